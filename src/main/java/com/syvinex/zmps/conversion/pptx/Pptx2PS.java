/*
 * Drives conversion of one presentation package through an emitter. process runs the private
 * constructor once for a prescan pass and once for the render pass, as DOSettings enables each.
 * Every run builds a fresh layout and content buffer, writes the animation header and passes the
 * document part to MainListener. The parser classes in this package write their results into this
 * object's fields (theme, color map, text styles, header/footer flags, table styles), and later
 * stages read them from there.
 */
package com.syvinex.zmps.conversion.pptx;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTBaseStylesOverride;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTColorMapping;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeStyleSheet;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTableStyleList;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextListStyle;
import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.OPC.IOpcPackage;
import com.syvinex.zmps.conversion.OPC.IOpcPart;
import com.syvinex.zmps.conversion.compatibility.MissingFeatures;
import com.syvinex.zmps.conversion.contentbuffer.ContentBuffer;
import com.syvinex.zmps.conversion.emitterapi.IEmitter;
import com.syvinex.zmps.conversion.layout.DocLayout;
import com.syvinex.zmps.conversion.parser.ParseBlips;
import com.syvinex.zmps.conversion.parserx.ParseDrawingsX;

public class Pptx2PS {
	ContentBuffer cb;
	DocLayout dl;
	public CTOfficeStyleSheet theme;
	public CTBaseStylesOverride clrSchemeOverride;
	// to support color mapping
	public CTColorMapping clrMap;

	public ParseComments commentListener;
	public CommentAuthorListener commentAuthor;
	ParseDrawingsX parseDrawings;
	CTTableStyleList tableStyleList;
	// to handle presentation level properties
	PPTParagraphPropertiesList presProps, titleProps, bodyProps, otherProps;
	CTTextListStyle slideMasterBodyProps, slideMasterTitleProps,
			slideMasterOtherProps;
	/**
	 * All four are true by default; ParseSlideMaster replaces each one the master's hf element
	 * supplies.
	 */
	boolean date = true, ftr = true, hdr = true, sldNum = true;

	/**
	 * Static and shared by every run; it is registered once in process, and the slot at index
	 * missingFonts is incremented for each run that finds an embedded font part.
	 */
	public static int missingCounts[];
	public static final int missingFonts = 0;
	private static final String[] unsupportedFeatures = { "Embedded TTF" };

	PageDimensionsContainer pageProperties;

	public static class PageDimensionsContainer
	{
	    public int length = 0;
	    public int width = 0;
	    public String paperSizeName = null;
	    
	    private PageDimensionsContainer() {}

	    public PageDimensionsContainer(int _length, int _width, String _type)
	    {
	        length = _length;
	        width = _width;
	        paperSizeName = _type;
	    }
	}

	/**
	 * The layout is built before the content buffer because the buffer takes it. documentEnd runs
	 * only after MainListener has finished parsing the document part.
	 */
	private Pptx2PS(IOpcPackage ip, String docPartUri, IEmitter e) {
		dl = new DocLayout("file", e);
		cb = new ContentBuffer(dl);
		parseDrawings = new ParseDrawingsX(cb);
		AnimationX.emitHeader(DocLayout.emitter);
		new ParseBlips(cb, null);
		IOpcPart docPart;

		docPart = ip.getPart(docPartUri);
		// Only this one font part name is checked.
		IOpcPart embedFont = ip.getPart("ppt/fonts/font1.fntdata");
		if(embedFont != null)
			missingCounts[missingFonts]++;
		IOpcPart tableStylesPart = ip.getPart("ppt/tableStyles.xml");
		new MainListener(this, docPart, dl, tableStylesPart);
		cb.documentEnd();
	}


	/**
	 * missingCounts is registered on the first call only. When both passes are enabled, the
	 * scanning pass runs before the render pass, each with a fresh Pptx2PS.
	 */
	public static void process(IOpcPackage ip, String docPartUri, IEmitter e, int PS_version) {
		ApplicationInfo.setApplicationInfo( true, 1, PS_version);
		if (missingCounts == null) {
			// Initialize the first time
			missingCounts = MissingFeatures.registerUnimplemented(unsupportedFeatures);
		}
		if (DOSettings.isPreScanEnabled(false))
		{
			DOSettings.setScanning(true);
			new Pptx2PS(ip, docPartUri, e);
		}
		if (DOSettings.enableRender)
		{
			DOSettings.setScanning(false);
			new Pptx2PS(ip, docPartUri, e);
		}
	}


	public CTBaseStylesOverride getClrSchemeOverride() {
		return clrSchemeOverride;
	}

}
