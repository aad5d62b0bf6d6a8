/*
 * Turns one slide part into calls on the layout callback pptx.cb. The constructor opens a
 * page-sized section, box and drawing group, runs a SAX parse of the slide, then closes them and
 * adds comment boxes and an optional comment annexure section. The end handler for the slide
 * element draws the backgrounds of master, layout and slide, then the shape trees of master,
 * layout and slide in that order. Each tree goes through sendFrameList, which hands each element
 * to the shape, group, picture, connector or graphic-frame sender. Each sender reaches the
 * callback through placeholderStart and placeholderEnd, and tables go through sendTable, which
 * layers table-style parts under cell settings. Instance fields such as count, grpId, text,
 * override, clrMap, myShape and imageData carry state from call to call, so the order of calls
 * matters.
 */
package com.syvinex.zmps.conversion.pptx;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.compatibility.CTCompat;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTRelIds;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTBaseStylesOverride;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTColorMapping;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGroupTransform2D;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTLineProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTRegularTextRun;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTSRgbColor;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTSchemeColor;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTSolidColorFillProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTable;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTableBackgroundStyle;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTableCell;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTableCellBorderStyle;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTableCellProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTableCol;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTablePartStyle;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTableProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTableRow;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTableStyle;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTableStyleList;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextCharacterProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextParagraph;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextTabStop;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.STOnOffStyleType;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.STTextVerticalType;
import com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTBackground;
import com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTComment;
import com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTConnector;
import com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTGraphicalObjectFrame;
import com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTGroupShape;
import com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTOleObject;
import com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTPicture;
import com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTShape;
import com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTSlide;
import com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTSlideTiming;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTBooleanProperty;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTColor;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTDxf;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.STThemeColor;
import com.syvinex.java.util.ConversionException;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.OPC.IOpcPart;
import com.syvinex.zmps.conversion.OPC.OpcRelationshipId;
import com.syvinex.zmps.conversion.compatibility.MissingFeatures;
import com.syvinex.zmps.conversion.diagram.Diagram;
import com.syvinex.zmps.conversion.docx.VmlStyle;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;
import com.syvinex.zmps.conversion.image.ImageProperties;
import com.syvinex.zmps.conversion.layout.BoxProperties;
import com.syvinex.zmps.conversion.layout.CellProperties;
import com.syvinex.zmps.conversion.layout.DocLayout;
import com.syvinex.zmps.conversion.layout.DrawingBox;
import com.syvinex.zmps.conversion.layout.DrawingEffects;
import com.syvinex.zmps.conversion.layout.DrawingItem;
import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.layout.FillProperties;
import com.syvinex.zmps.conversion.layout.GroupProperties;
import com.syvinex.zmps.conversion.layout.LineProperties;
import com.syvinex.zmps.conversion.layout.PageLayout;
import com.syvinex.zmps.conversion.layout.ParagraphProperties;
import com.syvinex.zmps.conversion.layout.RecolorProperties;
import com.syvinex.zmps.conversion.layout.RowProperties;
import com.syvinex.zmps.conversion.layout.TableProperties;
import com.syvinex.zmps.conversion.layout.TextProperties;
import com.syvinex.zmps.conversion.layout.TransparentRGB;
import com.syvinex.zmps.conversion.parser.Blip;
import com.syvinex.zmps.conversion.parser.IImageDataReader;
import com.syvinex.zmps.conversion.parser.ImageDataReaderImagePart;
import com.syvinex.zmps.conversion.parser.ShapeProperties;
import com.syvinex.zmps.conversion.parser.Watermark;
import com.syvinex.zmps.conversion.parserx.ParseDrawingsX;
import com.syvinex.zmps.conversion.parserx.ParseLinePropertiesX;
import com.syvinex.zmps.conversion.parserx.ParseThemeX;
import com.syvinex.zmps.conversion.parserx.ParseVMLDrawingsX;
import com.syvinex.zmps.conversion.parserx.PresetTableStyle;
import com.syvinex.zmps.conversion.parserx.ShapePropertiesX;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.ISAXEventListener;
import com.syvinex.zmps.conversion.xmlCommon.SAXContentHandler;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Building an instance performs the whole conversion of one slide; there is no separate run
 * method. It receives SAX end events from its own parser. Most instance fields are scratch state
 * that each shape, group or table overwrites in turn, so the methods depend on the order in which
 * endElement drives them.
 */
public class ParseSlide implements ISAXEventListener {

	/**
	 * Rebuilt by placeholderStart for every emitted item and by applyVMLMetrics for every VML
	 * shape. sendGroup, sendShape, sendTable and parseVML hand its drawing to ParseDrawingsX.use
	 * as the target, so the item emitted last decides which drawing those calls receive.
	 */
	public ShapeProperties myShape;
	private Pptx2PS pptx;
	private IOpcPart part;
	/**
	 * Created in the constructor only when nSlides is not -1. endElement, sendShape and
	 * sendPicture read placeholders, backgrounds and shape trees from it and from its slideMaster.
	 */
	private ParseSlideLayout slideLayout;
	private DocLayout dl;
	private int slideNumber;

	private String align;
	private String name;
	private Integer indent;
	private Integer fontSize;
	private Integer leftMargin;
	private Integer rightMargin;
	private String bulletFont;
	private String bulletChar;
	private boolean flag;
	private Integer defaultTabSize;
	private Boolean bulletNone;
	private boolean txBox;
	private String autoNumType;
	private Integer stringToBeFormatted;
	private String formattedString;
	private String pictureBullet;
	private Integer bulletSizePercentage;
	private Integer bulletSizePoints;
	private int bulletSize;
	private float spaceBeforePoints;
	private float spaceBeforePercentage;
	private float spaceAfterPercentage;
	private float spaceAfterPoints;
	private int indentLevel;
	private String fontName;
	/**
	 * Set from the presentation page size in the constructor. placeholderStart compares each
	 * drawing's width and height with these values, and the comment annexure reuses them for its
	 * page.
	 */
	private int pageWidth;
	private int pageHeight;
	private CTSchemeColor bulletColorScheme;
	private CTSchemeColor schemeColor;
	private int fontColor;
	private int bulletColor;
	/**
	 * Nesting depth of groups while a shape tree is sent. endElement resets it to 0 before each of
	 * the master, layout and slide trees. sendGroup converts a group's offset from EMU only at
	 * depth 0, raises the depth before its children and lowers it afterwards.
	 */
	private int count = 0;
	private CTSRgbColor srgbColor;
	private CTSRgbColor bulletColorSrgb;
	/**
	 * Whether the current colour mapping overrides the master's. It starts from the layout's flag
	 * for the slide and is passed to every ParseDrawingsX.use and parseColors call below.
	 */
	private boolean override = false;
	private float fontScale = 0;
	/**
	 * Counter that processVMLDrawing uses to build the relationship ids "rId1", "rId2" and so on
	 * when a VML part yields no shapes. It starts at 1 and grows by one for each such frame on
	 * this slide.
	 */
	private int frameCount = 1;
	private float lineSpacePercentage;
	private float lineSpacePoints;
	private int endParaFontSize;
	private boolean textBold = false;
	private String placeholderSize = null;
	private List<CTTextTabStop>  tabPos;
	List referenceList;
	private boolean tab = false;
	/**
	 * Built when the timing element ends. Timing is a child of the slide element, so this is set
	 * before the slide's end handler draws shapes, and placeholderStart can then tag animated
	 * shapes with their id.
	 */
	private SlideTiming slideTiming = null;
	/**
	 * Id of the group being sent, or -1 outside any group; placeholderStart uses it to tag the
	 * children of an animated group. sendGroup clears it on entry and again after its children, so
	 * a sibling that follows a nested group sees -1.
	 */
	private int grpId = -1;
	private String previousFont = "Arial";

	/**
	 * Colour mapping for the slide's own content. The ID_sld handler chooses it from the slide's
	 * clrMapOvr, and sendShape may replace it with the layout's mapping.
	 */
	private CTColorMapping clrMap = null;
	/**
	 * VML shapes returned by parseVML. applyVMLMetrics and processVMLDrawing iterate over it, so
	 * each of them needs a parseVML call before it.
	 */
	List imageData;              //for OLE objects

	/**
	 * Static, so the features are registered once for the process and every slide adds to the same
	 * counters. The two constants below index into it; sendShape increments index 0 for each text
	 * shape seen when nSlides is -1.
	 */
	public static int missingCounts[] = null;
	public static final int missingNotes = 0;
	public static final int missingColumns = 1;
	/**
	 * The position of each string matches the index constant declared above it, so reordering the
	 * array would change which counter each constant addresses.
	 */
	private static final String[] unsupportedFeatures = {"UF-XX2 Powerpoint Notes",
	                                                     "Multiple Columns in Text Boxes"
	                                                    };

	private final IOpcPart slideLayoutPart;
	private final IOpcPart slideMasterpart;
	private final IOpcPart themePart;
	private int paraId;
	private int nSlides;
	/**
	 * True while the current item has a text body. placeholderStart and placeholderEnd skip
	 * drawingItemStart and drawingItemEnd when it is true, and sendPicture, sendConnector,
	 * sendChart, sendTable and scanBackground clear it before their own items.
	 */
	private boolean text = false;
	/**
	 * Drawing item most recently created by placeholderStart. convertTxBody receives it, so text
	 * conversion works on the shape that was just started.
	 */
	DrawingItem item;
	private String slideLayoutType;
	/**
	 * Becomes true as soon as any graphic frame is dispatched on this slide and is not cleared
	 * anywhere in this class. From then on endElement skips its VML passes for the master and for
	 * the slide part.
	 */
	private boolean graphicFrame = false;
	/**
	 * Fill, image properties and recolor of the background scanned last. Backgrounds are scanned
	 * master, layout, slide, so the slide's own background wins when it has one. sendShape gives
	 * these values to shapes whose useBgFill is true.
	 */
	private FillProperties slideBackgroundFill;
	private ImageProperties slideBackgroundImageProps;
	private RecolorProperties slideBackgroundRecolor;
	private byte[] imageDataBuf;
	/**
	 * Bottom border and starting row of the last row-spanning cell seen by setTableBorders. They
	 * let the last merged row of a table take that bottom border when its own cell has none.
	 */
	private CTLineProperties savelnB;
	private int saveRowCount;

	/**
	 * Opens the page structure, parses the slide, then closes the structure. With nSlides equal to
	 * -1 no section, box, group, layout or comment output is produced and only the shape scan
	 * runs. firstSlideNum is subtracted from slideNumber so that sectionEnd receives a zero-based
	 * slide position.
	 */
	ParseSlide(Pptx2PS pptx, IOpcPart part, DocLayout dl, int slideNumber,
			int nSlides, IOpcPart slideLayoutPart, IOpcPart slideMasterPart,
			IOpcPart themePart, int firstSlideNum) {
		this.pptx = pptx;
		this.part = part;
		this.dl = dl;
		this.slideNumber = slideNumber;
		this.slideLayoutPart = slideLayoutPart;
		this.slideMasterpart = slideMasterPart;
		this.themePart = themePart;
		this.nSlides = nSlides;

		// Registration happens on the first instance only; later instances find the static array
		// already filled.
		if (missingCounts == null) {			
			missingCounts = MissingFeatures.registerUnimplemented ( unsupportedFeatures );
		}

		// ZMP Slide Start
		if (nSlides != -1) {
			/*
			 * Emit the animation timing of this slide, if there is any.
			 */
			AnimationX.emitTiming(this.part, DocLayout.emitter);

			// Loading the layout, master and theme before parsing makes their placeholders,
			// backgrounds and shape trees available to the end handler that runs during the parse.
			slideLayout = new ParseSlideLayout(pptx, slideLayoutPart,
					slideMasterPart, themePart);
			PageLayout pl = new PageLayout();
			pl.paperSizeName = pptx.pageProperties.paperSizeName;
			// The page length becomes the drawing width and the page width becomes its height.
			// Both are also kept in fields for the size check in placeholderStart.
			pageWidth = pptx.pageProperties.length;
			pl.Width = pptx.pageProperties.length;
			pageHeight = pptx.pageProperties.width;
			pl.Height = pptx.pageProperties.width;
			pl.setParsedPageHeight ( pageHeight );
			pl.setParsedPageWidth ( pageWidth );

			/* Section start */
			Log.logPrintf(2, ">Section\n");
			// Everything the slide emits until the sectionEnd call below belongs to this section.
			pptx.cb.sectionStart (pl, 0, 0, null, false);
			// A page-sized box with zero margins and zero offsets, so drawings on the slide are
			// placed relative to the top-left corner of the page.
			BoxProperties bp = new BoxProperties();
			bp.setLeftOffset(0);
			bp.setRightOffset(pl.Width);
			bp.setTopOffset(0);
			bp.setBottomOffset(pl.Height);
			bp.xRelativeTo = 1;
			bp.yRelativeTo = 1;
			bp.getPoint().x = 0.0;
			bp.getPoint().y = 0.0;
			bp.topMargin = 0;
			bp.bottomMargin = 0;
			bp.leftMargin = 0;
			bp.rightMargin = 0;
			Log.logPrintf(2,
					">Box [pageStart()] x=%d/%d y=%d/%d\n",
					bp.getLeftOffset() + bp.leftMargin,
					bp.getRightOffset() - bp.rightMargin,
					bp.getTopOffset() + bp.topMargin,
					bp.getBottomOffset() - bp.bottomMargin);
			pptx.cb.boxStart (bp);
			// The outer group spans the whole page and its origin rectangle equals its bounds, so
			// child coordinates map one-to-one onto page coordinates.
			DrawingProperties dp = new DrawingProperties();
			dp.scaleY = 0.0;
			dp.scaleX = 0.0;
			dp.setLeft(0);
			dp.setTop(0);
			dp.setRight(pl.Width);
			dp.setBottom(pl.Height);
			GroupProperties group = new GroupProperties(dp);
			group.groupOriginLeft = 0;
			group.groupOriginTop = 0;
			group.groupOriginRight = pl.Width;
			group.groupOriginBottom = pl.Height;
			Log.logPrintf(2, ">Group [pageStart()]\n");
			Log.shiftIndent(2, 4);
			pptx.cb.drawingGroupStart (group);
		}

		// Unsupported elements are ignored instead of stopping the parse.
		SAXContentHandler saxHandler = new SAXContentHandler ();
		saxHandler.enableUnsupportedIgnore ();

		/*
		 * Only the end element handlers are listened to here: the element
		 * handler is filled while parsing and its data is dispatched when the
		 * element ends (slide and slide timing).
		 */
		saxHandler.setListenerEndElement (this, 24,
				ElementNames.fromInt(2305));
		// A second end-element registration; this class does its work only on end events.
		saxHandler.setListenerEndElement (this, 24,
				ElementNames.fromInt(2638));
		// The end-element callbacks run during this call, so the section, box and group opened
		// above are still open while every background and shape is emitted.
		saxHandler.parse (part);

		Log.shiftIndent(2, -4);
		if (nSlides != -1) {
			// Group and box are closed in the reverse order of opening, before the comment boxes
			// are placed on the page.
			pptx.cb.drawingGroupEnd();

			pptx.cb.boxEnd();

			// Comment Links:
			if ( (DOSettings.getCommentMode() == 1) &&
					(pptx.commentListener != null) && 
					(pptx.commentListener.commentList != null)   ) {
				// Each comment becomes a small filled box at the comment's position that holds the
				// author's initials followed by the comment index.
				int size = pptx.commentListener.commentList.size();
				for(int i = 0; i < size; i++) {
					HashMap<Long,String[]> authorInfo = pptx.commentAuthor.get() ;
					CTComment comm = pptx.commentListener.commentList.get(i);

					// The author map is keyed by author id, and element 1 of the stored array is
					// used as the initials. With initials "AB" and comment index 3 the label reads
					// "AB3".
					String[] nameInitial = authorInfo.get(comm.authorId);
					String initial = nameInitial[1] + Long.toString(comm.idx);

					TextProperties tp = new TextProperties(pptx.dl);
					tp.setRequestedTargetFontName( "<default>" ) ;
					tp.halfPoints = 20 ;
					pptx.cb.setFont(tp);
					// The label is measured in the default font at 20 half-points; the box is 30
					// units wider and 10 units taller than the text, which leaves padding around
					// it.
					int width = ZMath.round(tp.textWidth(initial, false)) + 30;
					int ht = ZMath.round(tp.height()) + 10 ;

					// Comment positions are parsed from text and passed through scale, which
					// multiplies by 2.5; a position of 576 becomes 1440.
					int x = scale ( Integer.parseInt(comm.pos.x) ) ;
					int y = scale ( Integer.parseInt(comm.pos.y) ) ;

					// The box offsets are relative on both axes to the same frame, the comment-box
					// flag keeps it apart from ordinary boxes, and the box holds one drawing item
					// with one paragraph.
					BoxProperties bp = new BoxProperties ();
					bp.setCommentBox(true);
					bp.wrap1 = 3 ;
					bp.wrap2 = 0 ;
					bp.setLeftOffset(x);
					bp.setRightOffset(x + width);
					bp.setTopOffset(y);
					bp.setBottomOffset(y + ht);
					bp.xRelativeTo = 3 ;
					bp.yRelativeTo = 3 ;
					bp.setCommentBox(true) ;
					pptx.cb.boxStart (bp);

					DrawingProperties boxDP = new DrawingProperties();
					boxDP.setLeft(x);
					boxDP.setRight(x + width);
					boxDP.setTop(y);
					boxDP.setBottom(y + ht);
					boxDP.dxTextLeft = 0;
					boxDP.dxTextRight = 0;
					boxDP.dyTextBottom = 0;
					boxDP.dyTextTop = 0;
					boxDP.shapeType = 1;

					boxDP.line.noLine = false;

					// A fixed fill colour at full opacity (65536), with the fill enabled, marks
					// the comment box.
					boxDP.fillProps.foregroundColor = 0xcefaf6;
					boxDP.fillProps.backgroundColor = 0xFFFFFF;
					boxDP.fillProps.foregroundOpacity = 65536 ;
					boxDP.fillProps.fillType = 0;
					boxDP.fillProps.setFillEnabled(true);
					boxDP.enableTextOverflow = true;
					pptx.cb.drawingItemStart ( new DrawingItem(boxDP) );

					ParagraphProperties ppBox = new ParagraphProperties();
					pptx.cb.paragraphStart(ppBox);
					pptx.cb.processText(initial, tp);
					pptx.cb.paragraphEnd();

					pptx.cb.drawingItemEnd();
					pptx.cb.boxEnd();

					// The box just closed is the last entry of nonBehindTextBoxList. Moving it
					// into commentPPTextBoxList keeps comment boxes in their own list, separate
					// from the slide's text boxes.
					int sizeBox = pptx.dl.nonBehindTextBoxList.size();
					DrawingBox box = (DrawingBox) pptx.dl.nonBehindTextBoxList.get(sizeBox - 1);
					pptx.dl.commentPPTextBoxList.addElement(box);
					pptx.dl.nonBehindTextBoxList.remove(sizeBox - 1);
				}
			}

			// The second argument is the slide's zero-based position counted from the first
			// converted slide.
			pptx.cb.sectionEnd (nSlides, slideNumber - firstSlideNum);

			// Add Comments as Annexure to the side of the content.
			if ( (DOSettings.getCommentMode() == 1) &&
					(pptx.commentListener != null) && 
					(pptx.commentListener.commentList != null)   ) {
				// The annexure is a second section with the slide's page size, emitted only when
				// the slide has at least one comment. The listener writes through the current
				// callback, and it is set to null afterwards so these comments are not dispatched
				// again.
				if(pptx.commentListener.commentList.size() > 0) {
					PageLayout pl = new PageLayout();
					pl.paperSizeName = pptx.pageProperties.paperSizeName;
					pl.Width = pageWidth;
					pl.Height = pageHeight;
					pl.setParsedPageHeight ( pageHeight );
					pl.setParsedPageWidth ( pageWidth );
					/* Section start */
					pptx.cb.sectionStart (pl, 0, 0, null, false);
					/* Invoke Comment Listener */
					pptx.commentListener.cb = pptx.cb;
					// The slide number selects which comments the listener writes into the
					// annexure section.
					pptx.commentListener.dispatchComment(slideNumber);
					/* Section End */
					pptx.cb.sectionEnd (nSlides + 1, slideNumber - firstSlideNum + 1);
					/*Comment Listener End */
					pptx.commentListener = null;
				}
			}
			// Comment ANNEXURE END
		}
	}

	/**
	 * The constructor registers no start listeners, so every start event that reaches this method
	 * only writes a log line.
	 */
	@Override
	public void startElement (SAXContentHandler sch) {
		SAXContentHandler.EHTracker ehTracker = sch.getAncestor(0);

		switch (ehTracker.elementId.ordinal()) {
		default:
			Log.logPrintf(2, "ParseSlide: Unknown Element\n");
			break;
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void endElement (SAXContentHandler sch)
	{
		// Ancestor 0 is the element that just ended, and its handler already holds all of its
		// parsed children.
		SAXContentHandler.EHTracker ehTracker = sch.getAncestor(0);

		switch (ehTracker.elementId.ordinal()) {

		case ElementNames.ID_sld: // slide
		{
			// At this point the handler holds the complete parsed slide, so every background and
			// drawing is emitted from here in stacking order.
			CTSlide eh = (CTSlide)ehTracker.elementHandler;
			/*
			 *  Set hiding (section visibility) flag based on hidden slide XML flag.
			 *  Keep this here so that apply to ALL the elements in this slide.
			 *  Also keep hiding info so that apply ONLY to these elements appearing in this slide.
			 */
			if ( (null != eh.show) && (! DOSettings.printHiddenSlides) && (! eh.show) )
			{
				// The section is hidden only when the slide is marked as not shown and hidden
				// slides are not being printed. The flag is set before any drawing is sent, so it
				// covers all of them.
				dl.sectionHide((null != eh.show) && (! DOSettings.printHiddenSlides) && (! eh.show));
			}
			// The slide starts from the layout's override flag; only an override mapping on the
			// slide itself changes it here.
			override = slideLayout.override;
			// A master mapping in clrMapOvr keeps the presentation-wide map. An override mapping
			// replaces it and is also written to pptx.clrMap, so the master backgrounds below are
			// resolved with it as well.
			if (eh.clrMapOvr != null && eh.clrMapOvr.masterClrMapping != null) {
				clrMap = pptx.clrMap;
			}
			if (eh.clrMapOvr != null
					&& eh.clrMapOvr.overrideClrMapping != null) {
				override = true;
				clrMap = eh.clrMapOvr.overrideClrMapping;
				if (clrMap != null) {
					pptx.clrMap = clrMap;
				} else if (clrMap == null) {
					clrMap = pptx.clrMap;
				}
			}
			/* Parse Slide Master Background */
			int mbg;
			CTBackground bg;
			// Backgrounds are drawn master first, then layout, then slide, each with its own part
			// and colour mapping. Later ones paint over earlier ones, and the background fields
			// end up holding the last one scanned.
			for (mbg = 0; mbg < slideLayout.slideMaster.backgrounds.size(); mbg++) {
				bg = (CTBackground) slideLayout.slideMaster.backgrounds.get(mbg);
				scanBackground(bg, pptx.clrMap, override, slideMasterpart);
			}
			/* Parse Slide Layout Background */
			int lbg;
			for (lbg = 0; lbg < slideLayout.backgrounds.size(); lbg++) {
				bg = (CTBackground) slideLayout.backgrounds.get(lbg);
				scanBackground(bg, slideLayout.clrMap, slideLayout.override,
						slideLayoutPart);
			}
			/* Parse Slide Background using Slide Color Mapping */
			if (eh.cSld != null && eh.cSld.bg != null) {
				// The slide's own background uses the mapping chosen above rather than the
				// layout's.
				bg = eh.cSld.bg;
				scanBackground(bg, clrMap, override, part);
			}
			/* Parse Slide from the slide structure */
			/* Get Watermark for Section. */
			Watermark.dispatchWatermarks(false , pptx.cb, Watermark.DrawOrder.UNDER);
			/*
			 * Send SlideMaster Drawings
			 * showMasterSp is set to true by default for slide master.
			 */
			boolean master = false;
			boolean layout = false;
			boolean slide = false;
			// Master shapes are sent only when the layout shows the master and the slide does not
			// set showMasterSp to false.
			if (slideLayout.showMaster
					&& ( (eh.showMasterSp == null)
							|| ( (eh.showMasterSp != null) && eh.showMasterSp) ) ) {
				master = true;
				layout = false;
				slide = false;
				// Reset so that top-level groups in this tree take the EMU-conversion branch in
				// sendGroup.
				count = 0;
				if (slideLayout.slideMasterSpTree != null) {
					try {
						// With master true and slide false, sendShape looks placeholders up on the
						// master and draws only shapes that are not placeholders.
						sendFrameList(
								slideLayout.slideMasterSpTree,
								false, slide,
								null, null, master, layout, slideMasterpart, null);
					} catch (ParseException ex) {
						Logger.getLogger(
								ParseSlide.class.getName()).log(
										Level.SEVERE, null, ex);
					} catch (FileNotFoundException ex) {
						Logger.getLogger(
								ParseSlide.class.getName()).log(
										Level.SEVERE, null, ex);
					} catch (IOException ex) {
						Logger.getLogger(
								ParseSlide.class.getName()).log(
										Level.SEVERE, null, ex);
					}
				}
				// The master's VML drawing is read only when no graphic frame has been sent yet. A
				// fresh ShapeProperties is needed because parseVML hands myShape.drawing to
				// ParseDrawingsX.
				if (!graphicFrame && slideMasterpart != null) {
					IOpcPart vmlDrawing = slideMasterpart.getRelatedPart
							("http://schemas.openxmlformats.org/officeDocument/2006/relationships/vmlDrawing");
					if (vmlDrawing != null) {
						myShape = new ShapeProperties();
						parseVML(vmlDrawing);
						applyVMLMetrics (imageData);
					}
				}
			}
			/* Send SlideLayout Drawings */
			master = false;
			layout = true;
			slide = false;
			count = 0;
			// Layout shapes depend only on showMasterSp, not on the layout's own showMaster flag.
			if ( ( (eh.showMasterSp == null)
					|| ( (eh.showMasterSp != null) && eh.showMasterSp) )
					&& (null != slideLayout.slideLayoutSpTree) ) {
				// The layout type is recorded so that sendShape can skip text conversion for
				// layout shapes on an "objonly" layout.
				slideLayoutType = slideLayout.slideLayoutType;
				try {
					sendFrameList (
							slideLayout.slideLayoutSpTree,
							false, slide,
							null, null, master, layout, slideLayoutPart, null);
				} catch (ParseException ex) {
					Logger.getLogger(ParseSlide.class.getName())
					.log (Level.SEVERE, null, ex);
				} catch (FileNotFoundException ex) {
					Logger.getLogger(ParseSlide.class.getName())
					.log (Level.SEVERE, null, ex);
				} catch (IOException ex) {
					Logger.getLogger(ParseSlide.class.getName())
					.log (Level.SEVERE, null, ex);
				}
			}
			/* Send slide Drawings */
			if ((eh.cSld != null) && (eh.cSld.spTree != null)
					&& (eh.cSld.spTree.spOrGrpSpOrGraphicFrame != null)) {

				// Slide shapes are sent with slide true, so sendShape resolves their placeholders
				// through layout and master and draws placeholders as well.
				ArrayList frames = (ArrayList) eh.cSld.spTree.spOrGrpSpOrGraphicFrame;

				master = false;
				layout = false;
				slide = true;
				count = 0;
				try {
					try {
						sendFrameList(frames, false, slide, null, null,
								master, layout, part, null);
					} catch (FileNotFoundException ex) {
						Logger.getLogger(ParseSlide.class.getName())
						.log (Level.SEVERE, null, ex);
					} catch (IOException ex) {
						Logger.getLogger(ParseSlide.class.getName())
						.log (Level.SEVERE, null, ex);
					}
				} catch (ParseException ex) {
					Logger.getLogger(ParseSlide.class.getName())
					.log(Level.SEVERE, null, ex);
				}

				/* Overlap Watermark for Section. */
				if (DOSettings.isWaterMarkEnabled() ) {
					// Overlay watermarks come after all slide shapes and are emitted only for
					// slides that have a shape tree.
					Watermark.dispatchWatermarks(false , pptx.cb, Watermark.DrawOrder.OVER);
				}
			}
			// The slide's own VML is read last, after all DrawingML shapes, and only while no
			// graphic frame has been sent.
			if (!graphicFrame && part != null) {
				IOpcPart vmlDrawing = part
						.getRelatedPart("http://schemas.openxmlformats.org/officeDocument/2006/relationships/vmlDrawing");
				if (vmlDrawing != null) {
					parseVML(vmlDrawing);
					applyVMLMetrics (imageData);
				}
			}
			break;
		}
		case ElementNames.ID_timing: // slide timing
		{
			CTSlideTiming eh = (CTSlideTiming)ehTracker.elementHandler;
			// Keeping the timing on the instance lets placeholderStart match shape ids against
			// animation targets.
			slideTiming = new SlideTiming(eh, slideNumber);
			break;
		}
		default:
		{
			Log.logPrintf(2, "ParseSlide: Unknown Element\n");
		}
		}
	}

	/**
	 * Sends a list of present drawing list (pictures, shapes, group shapes or
	 * connectors ).
	 * 
	 * @param frames
	 * @param useDimensionsAsIs
	 * @param slide
	 * @param groupFill
	 * @param groupEff
	 * @param master
	 * @param layout
	 * @param part
	 */
	@SuppressWarnings("unchecked")
	private void sendFrameList(List frames, boolean useDimensionsAsIs, boolean slide,
			FillProperties grpFill, DrawingEffects groupEff, boolean master, boolean layout, IOpcPart part, 
			IImageDataReader dataReader)
	throws ParseException, FileNotFoundException, IOException {
		// Frames are sent in document order, which is also their drawing order. Only shapes
		// receive the group fill, group effects and image reader; pictures, connectors and graphic
		// frames are sent without them.
		Iterator it = frames.iterator();
		while (it.hasNext()) {
			ElementHandlerDefault frame = ((ElementHandlerDefault) it.next());
			switch (frame.elementId.ordinal()) {

			case ElementNames.ID_sp: // shape
			{
				sendShape ((CTShape) frame, useDimensionsAsIs, grpFill, groupEff, part, master, layout, slide, dataReader );
				break;
			}

			case ElementNames.ID_grpSp: // group shape
			{
				// Groups pass true here, so their children keep their coordinates in the group's
				// child space instead of being divided by 635.
				sendGroup(
						(CTGroupShape) frame,
						true, master, layout, part,
						slide);
				break;
			}

			case ElementNames.ID_pic: // picture
			{
				// Pictures and connectors receive the flag passed to this call, so inside a group
				// they also keep their coordinates as given.
				sendPicture((CTPicture) frame,
						useDimensionsAsIs, part);
				break;
			}

			case ElementNames.ID_cxnSp: // connector
			{
				sendConnector(
						(CTConnector) frame,
						useDimensionsAsIs, part);
				break;
			}

			case ElementNames.ID_graphicFrame: // graphic frame
			{
				// Set before dispatch, so the later VML passes in endElement are skipped for the
				// rest of this slide.
				graphicFrame = true;
				sendGraphicFrame(
						(CTGraphicalObjectFrame) frame,
						master, layout, useDimensionsAsIs, part);
				break;
			}
			default:
			{
				Log.logPrintf(2, "ParseSlideMaster: Unknown Element\n");
			}
			}
		}
	}

	/**
	 * Sends a list of drawing present inside of the group to a send XXXX method
	 * and sets the appropriate properties like rotation etc
	 * 
	 * @param eh
	 * @param useDimensionsAsIs
	 * @param master
	 * @param layout
	 * @param part
	 * @param slide
	 * @throws java.text.ParseException
	 * @throws java.io.FileNotFoundException
	 * @throws java.io.IOException
	 */
	private void sendGroup(CTGroupShape eh, boolean useDimensionsAsIs, boolean master,
			boolean layout, IOpcPart part, boolean slide)
	throws ParseException, FileNotFoundException, IOException {
		// Cleared first, so an id left by an earlier group is not used when this group has no id
		// of its own.
		grpId = -1;
		Log.logPrintf(2, "File contains groups.\n");
		if (eh.spOrGrpSpOrGraphicFrame != null) {
			int x = 0, y = 0, cx = 0, cy = 0, oLeft = 0, oTop = 0, oWidth = 0, oHeight = 0, degrees = 0;
			boolean flipH = false, flipV = false;

			if (eh.nvGrpSpPr != null && eh.nvGrpSpPr.cNvPr != null) {
				// Stored so placeholderStart can tag this group's children when the group is an
				// animation target.
				grpId = (int) eh.nvGrpSpPr.cNvPr.id;
			}

			if (eh.grpSpPr != null && eh.grpSpPr.xfrm != null) {
				x = Integer.parseInt(eh.grpSpPr.xfrm.off.x.trim());
				y = Integer.parseInt(eh.grpSpPr.xfrm.off.y.trim());
			}
			if (eh.grpSpPr != null && eh.grpSpPr.xfrm != null) {
				// Every transform part is optional and a missing one leaves its zeros; a group
				// without chExt gets an empty origin rectangle.
				CTGroupTransform2D xfrm = eh.grpSpPr.xfrm;
				if (xfrm.off != null) {
					x = Integer.parseInt(eh.grpSpPr.xfrm.off.x.trim());
					y = Integer.parseInt(eh.grpSpPr.xfrm.off.y.trim());
				}
				if (xfrm.ext != null) {
					cx = (int) eh.grpSpPr.xfrm.ext.cx;
					cy = (int) eh.grpSpPr.xfrm.ext.cy;
				}
				if (xfrm.chOff != null) {
					oLeft = Integer.parseInt(eh.grpSpPr.xfrm.chOff.x.trim());
					oTop = Integer.parseInt(eh.grpSpPr.xfrm.chOff.y.trim());
				}
				if (xfrm.chExt != null) {
					oWidth = (int) eh.grpSpPr.xfrm.chExt.cx;
					oHeight = (int) eh.grpSpPr.xfrm.chExt.cy;
				}
				if (xfrm.rot != null) {
					// rotation is given in 60000ths of a degree
					degrees = ZMath.roundFirstDigit(xfrm.rot.doubleValue() / 60000.0);
				}
				if (xfrm.flipH != null) {
					flipH = xfrm.flipH;
				}
				if (xfrm.flipV != null) {
					flipV = xfrm.flipV;
				}
			}

			FillProperties groupFill = null;
			DrawingEffects groupEff = null;
			IImageDataReader dataReader = null;
			DrawingProperties dp = new DrawingProperties();
			if (degrees != 0) {
				// The angle is stored in the upper 16 bits, so 90 degrees becomes 5898240. A zero
				// angle leaves the default rotation untouched.
				dp.setRotation(degrees << 16);
			}

			// Group 3D scene settings become effects that every child shape receives.
			if (eh.grpSpPr != null && eh.grpSpPr.scene3D != null) {
				ParseDrawingsX pdx = new ParseDrawingsX(pptx.cb);
				pdx.use(part, dp, pptx.theme, clrMap, pptx.clrSchemeOverride, override, null);

				groupEff = new DrawingEffects();
				pdx.set3DEffect (eh.grpSpPr.scene3D, groupEff, false, false);
			}

			// Gradient, solid and picture fills are checked in that order and each writes into
			// dp.fillProps. Children receive that object as groupFill, so the last fill present
			// defines what they inherit.
			if (eh.grpSpPr != null && eh.grpSpPr.gradFill != null) {
				ParseDrawingsX pdx = new ParseDrawingsX(pptx.cb);
				pdx.use(part, dp, pptx.theme, clrMap, pptx.clrSchemeOverride, override, null);
				pdx.checkParseGradFill(eh.grpSpPr.gradFill, override,
						pptx.clrSchemeOverride, null, -1, dp.fillProps, null);
				groupFill = dp.fillProps;
			}
			if (eh.grpSpPr != null && eh.grpSpPr.solidFill != null) {
				ParseDrawingsX pdx = new ParseDrawingsX(pptx.cb);
				// The solid colour is resolved with myShape.drawing as the ParseDrawingsX target,
				// but the result is written into this group's own fill.
				pdx.use(part, myShape.drawing, pptx.theme, clrMap, pptx.clrSchemeOverride, override, null);
				dp.fillProps.foregroundColor = pdx.parseColors(eh.grpSpPr.solidFill.srgbClr,
						eh.grpSpPr.solidFill.scrgbClr,
						eh.grpSpPr.solidFill.prstClr,
						eh.grpSpPr.solidFill.sysClr,
						eh.grpSpPr.solidFill.schemeClr, null, -1, false, override,
						pptx.clrSchemeOverride, null, null).getRgb();
				groupFill = dp.fillProps;
			}

			if (eh.grpSpPr != null && eh.grpSpPr.blipFill != null) {
				ParseDrawingsX pdx = new ParseDrawingsX(pptx.cb);
				pdx.use(part, myShape.drawing, pptx.theme, clrMap, pptx.clrSchemeOverride, override, null);
				dp.iProps = new ImageProperties(dp);
				// The returned reader goes to the child shapes, which install it in their image
				// properties so they draw the group's picture.
				dataReader = pdx.checkParseBlipFill(eh.grpSpPr.blipFill, part,
						true, false, false, null, dp.fillProps, dp);
				groupFill = dp.fillProps;
			}

			// Only an outermost group (count 0) converts offset and extent from EMU to twips by
			// dividing by 635, so 914400 becomes 1440. Nested groups keep their values as given in
			// the parent's child coordinate space.
			if (count == 0) {
				dp.setLeft(x/635);
				dp.setTop(y/635);
				dp.setRight(dp.getLeft() + cx/635);
				dp.setBottom(dp.getTop() + cy/635);
			} else {
				dp.setLeft(x);
				dp.setTop(y);
				dp.setRight(dp.getLeft() + cx);
				dp.setBottom(dp.getTop() + cy);
			}
			if (flipH) {
				dp.flipH = flipH;
			}
			if (flipV) {
				dp.flipV = flipV;
			}
			// Raised before the children are sent so nested groups take the raw-coordinate branch,
			// and lowered again after this group closes.
			count++;

			// The origin rectangle is the child offset and extent. A child placed at chOff maps to
			// the group's top-left corner, and one at chOff plus chExt maps to its bottom-right
			// corner.
			GroupProperties group = new GroupProperties(dp);
			group.groupOriginLeft = oLeft;
			group.groupOriginTop = oTop;
			group.groupOriginRight = oLeft + oWidth;
			group.groupOriginBottom = oTop + oHeight;
			Log.logPrintf(2,">Group x/y=%d/%d origin x/y=%d/%d\n",
					dp.getLeft(), dp.getTop(),
					group.groupOriginLeft, group.groupOriginTop);
			pptx.cb.drawingGroupStart (group);
			Log.shiftIndent(2, 4);
			{
				ArrayList frames = (ArrayList) eh.spOrGrpSpOrGraphicFrame;
				// Children receive this group's fill, effects and image reader. Nested groups
				// inside them get these values only through their own grpSpPr.
				sendFrameList(frames, useDimensionsAsIs,
						slide, groupFill,
						groupEff, master, layout, part, dataReader);
			}
			Log.shiftIndent (2, -4);
			pptx.cb.drawingGroupEnd();
			// Cleared after the children, so later siblings in an enclosing group are not tagged
			// with this group's id.
			grpId = -1;
			count--;
		}

	}

	/**
	 * Send/dispatches the Shapes to the callback.
	 * 
	 * @param eh
	 * @param useDimensionsAsIs
	 * @param groupFill
	 * @param groupEff
	 * @param part
	 * @param master
	 * @param layout
	 * @param slide
	 * @throws java.text.ParseException
	 */
	private void sendShape(CTShape eh, boolean useDimensionsAsIs, FillProperties groupFill,
			DrawingEffects groupEff, IOpcPart part, boolean master, boolean layout, boolean slide, 
			IImageDataReader dataReader)
	throws ParseException {

		// When nSlides is -1, shapes with a text body are only counted in the first
		// missing-feature counter and nothing is emitted for them.
		if (eh.txBody != null && nSlides == -1) {
			missingCounts[0]++;
		} else {

			long id=-1, idx=-1;
			String placeholderType = null;
			// placeholderSize and txBox are fields, so they are reset for each shape before the
			// shape's own values are read.
			placeholderSize = null;
			PlaceholderProperties ph = null;
			txBox = false;
			if (eh.nvSpPr != null) {
				if (eh.nvSpPr.cNvPr != null) {
					id = (int) eh.nvSpPr.cNvPr.id;
					name = eh.nvSpPr.cNvPr.name;
				}
				if (eh.nvSpPr.nvPr != null) {
					if (eh.nvSpPr.nvPr.ph != null
							&& eh.nvSpPr.nvPr.ph.idx != null) {
						idx = eh.nvSpPr.nvPr.ph.idx;
					}
					if (eh.nvSpPr.nvPr.ph != null
							&& eh.nvSpPr.nvPr.ph.type != null) {
						placeholderType = eh.nvSpPr.nvPr.ph.type.value();
					}
					if (eh.nvSpPr.nvPr.ph != null
							&& eh.nvSpPr.nvPr.ph.sz != null) {
						placeholderSize = eh.nvSpPr.nvPr.ph.sz.value();
					}
					if (eh.nvSpPr.nvPr.userDrawn != null) {
					}
				}
				// A name containing "Rectangle" marks the shape as a text box, unless cNvSpPr
				// states txBox explicitly, in which case that value wins.
				if(name != null && name.contains("Rectangle")) {
					txBox = true;
				}
				if ((eh.nvSpPr.cNvSpPr != null)
						&& (eh.nvSpPr.cNvSpPr.txBox != null)) {
					txBox = eh.nvSpPr.cNvSpPr.txBox;
				}
				// Returning here emits nothing, so hidden shapes leave no drawing item and no
				// text.
				if (eh.nvSpPr.cNvPr != null && eh.nvSpPr.cNvPr.hidden != null) {
					if (eh.nvSpPr.cNvPr.hidden) {
						// hidden shapes are not displayed.
						return;
					}
				}
			}

			if (slide) {
				// For slide shapes the lookup order is: layout by idx, id and type; for ctrTitle,
				// layout by "title"; then master; then master again with subTitle mapped to
				// "body"; finally an empty placeholder that carries the shape id.
				ph = slideLayout.getPlaceholder(idx, id, placeholderType, this.txBox);
				// If no ctrTitle placeholder is found, look for a title
				// placeholder. If both are missing, search on the slide master.
				if (ph == null && placeholderType != null
						&& placeholderType.equalsIgnoreCase("ctrTitle")) {
					placeholderType = "title";
					ph = slideLayout.getPlaceholder(idx, id,placeholderType, this.txBox);
				}
				if (ph == null) {
					PlaceholderProperties phfromMaster =
							slideLayout.slideMaster.getPlaceholder(idx, id, placeholderType,this.txBox);
					if (phfromMaster != null) {
						ph = phfromMaster;
					} else if (phfromMaster == null) {
						// If subtitle is not found, search for body.
						if (placeholderType != null
								&& placeholderType.equalsIgnoreCase("subTitle")) {
							placeholderType = "body";
						}
						phfromMaster =
								slideLayout.slideMaster.getPlaceholder(
										idx, id, placeholderType, this.txBox);
						if (phfromMaster != null) {
							ph = phfromMaster;
						} else {
							ph = new PlaceholderProperties();
						}
						ph.id = id;
					}
				}
				// A content placeholder without its own transform takes position and size from the
				// layout's body placeholder, and the type is set to "body" for the rest of this
				// call.
				if ((eh.spPr.xfrm == null)
						&& (placeholderType == null)
						&& (name != null)
						&& (name.contains("Content Placeholder"))) {
					placeholderType = "body";
					PlaceholderProperties xfrmfromSlideLayout =
							slideLayout.getPlaceholder(idx, id,
									placeholderType, this.txBox);
					if (xfrmfromSlideLayout != null) {
						ph.phx = xfrmfromSlideLayout.phx;
						ph.phy = xfrmfromSlideLayout.phy;
						ph.cx = xfrmfromSlideLayout.cx;
						ph.cy = xfrmfromSlideLayout.cy;
					}
				}
			}

			// For master and layout trees the placeholder comes directly from the master or
			// layout, replacing any earlier lookup.
			if (master) {
				ph = slideLayout.slideMaster.getPlaceholder(idx, id, placeholderType, this.txBox);
			} else if (layout) {
				ph = slideLayout.getPlaceholder(idx, id,
						placeholderType, this.txBox);
			}

			// A shape that matches no placeholder gets a fresh one that holds only its id and idx.
			if (ph == null) {
				ph = new PlaceholderProperties();
				ph.id = id;
				ph.idx = idx;
			}

			if (placeholderType != null) {
				ph.type = placeholderType;
			}
			if (idx != -1) {
				ph.idx = idx;
			}

			// parseShape lays the shape's own properties over the values inherited from the
			// placeholder, using the group fill and effects when they are given.
			ph.parseShape(eh, pptx, part, groupFill, groupEff, this.override);

			// shapes in a group with a picture fill use the group's image data.
			if (dataReader != null) {
				// Image properties are created when missing so that the group's image reader can
				// be installed.
				if (ph.dp.iProps == null) {
					ph.dp.iProps = new ImageProperties(ph.dp);
				}
				ph.dp.iProps.dataReader = dataReader;
			}
			/*
			 * Master and layout shapes are drawn only when they are not
			 * placeholders; slide shapes are always drawn.
			 */
			if ((master || layout)
					&& ph.idx == -1 && ph.type == null || slide) {
				// Items reaching this point are either slide shapes or master and layout shapes
				// that are not placeholders; master and layout placeholders are drawn only through
				// the slide shapes that use them.
				if (!ph.wordart && !ph.wordArtVertical) {
					ph.id = id;
					text = false;
					if (eh.txBody != null) {
						text = true;
					}
					// A shape with useBgFill takes the fill, recolor and image of the background
					// scanned last.
					if (eh.useBgFill != null && eh.useBgFill) {
						ph.dp.fillProps = slideBackgroundFill;
						ph.dp.recolor = slideBackgroundRecolor;
						ph.dp.iProps = slideBackgroundImageProps;
					}
					placeholderStart(ph, useDimensionsAsIs, 0, 0, false, text);
					if (eh.txBody != null && ph.paragraphList != null) {
						ParseDrawingsX pdx = new ParseDrawingsX(pptx.cb);
						// When the layout overrides the colour map, its flag and map replace the
						// instance fields; they stay in place for every later shape on this slide.
						if (slideLayout.override) {
							override = slideLayout.override;
							if (slideLayout.clrMap != null) {
								clrMap = slideLayout.clrMap;
							}
						}
						pdx.use(part, myShape.drawing, pptx.theme, clrMap, pptx.clrSchemeOverride, override, null);
						// Text is converted unless this is a layout shape on a layout whose type
						// is "objonly".
						if (! layout || slideLayoutType == null || 
								!(slideLayoutType.equalsIgnoreCase("objonly")) ) {
							pdx.convertTxBody (
									pptx,
									null, 
									item,
									eh.txBody.lstStyle,
									ph,
									txBox,
									pptx.cb,
									slideNumber, name, false, -1, null, null, -1, null, null, placeholderType, true, false);
						}
					}
					placeholderEnd(text);
					Log.logPrintf(2, "$$Shape Properties id=%d\n", id);
				} else {
					// Word Art
					text = false;
					if (eh.txBody != null) {
						text = true;
					}
					// Word art goes through the same start and text conversion, but without the
					// layout colour override and the "objonly" check.
					placeholderStart(ph, useDimensionsAsIs, 0, 0, false, text);
					if (eh.txBody != null && ph.paragraphList != null) {
						ParseDrawingsX pdx = new ParseDrawingsX(pptx.cb);
						pdx.use(part, myShape.drawing, pptx.theme, clrMap,
								pptx.clrSchemeOverride, override, null);
						pdx.convertTxBody (
								pptx,
								null, item,
								eh.txBody.lstStyle,
								ph, txBox,
								pptx.cb,
								slideNumber, name, false, -1, null, null, -1, null, null, placeholderType, true, false);
					}
					if (!(ph.wordart || ph.wordArtVertical) ){
						placeholderEnd(text);
					}
				}
			}
		}
	}


	/**
	 * Send/dispatches the pictures (nvPicPr) to the placeholderStart() and the
	 * placeholderEnd().
	 * 
	 * @param eh
	 * @param useDimensionsAsIs
	 * @param part
	 */
	private void sendPicture(CTPicture eh, boolean useDimensionsAsIs, IOpcPart part) {
		// A fresh placeholder per picture; the id is set before parsing so the animation check in
		// placeholderStart can match it.
		PlaceholderProperties ph = new PlaceholderProperties();
		text = false;
		if (eh.nvPicPr != null && eh.nvPicPr.cNvPr != null) {
			ph.id = eh.nvPicPr.cNvPr.id;
		}
		ph.parsePicture(eh, pptx, part,themePart, this.override);

		// A picture with no position or size borrows them from the layout placeholder with the
		// same idx and type, or from the master when the layout has none. idx stays 0 when the
		// attribute is absent or 0.
		if (ph.phx == 0 && ph.phy == 0 && ph.cx == 0 && ph.cy == 0) {
			long idx = 0;
			String type = null;
			if (eh.nvPicPr != null && eh.nvPicPr.nvPr != null
					&& eh.nvPicPr.nvPr.ph != null) {
				if (eh.nvPicPr.nvPr.ph.idx != null && eh.nvPicPr.nvPr.ph.idx != 0) {
					idx = eh.nvPicPr.nvPr.ph.idx;
				}
				if (eh.nvPicPr.nvPr.ph.type != null) {
					type = eh.nvPicPr.nvPr.ph.type.value();
				}
			}
			PlaceholderProperties dimensionsImage =
					slideLayout.getPlaceholder(idx, 0, type,this.txBox);
			if (dimensionsImage == null) {
				dimensionsImage = slideLayout.slideMaster.getPlaceholder(idx, 0, type,this.txBox);
			}
			if (dimensionsImage != null) {
				ph.phx = dimensionsImage.phx;
				ph.phy = dimensionsImage.phy;
				ph.cx = dimensionsImage.cx;
				ph.cy = dimensionsImage.cy;

				// Use the slide image when the path info is available in the layout properties.

				// Example: When the slide image is wrapped around a shape in the layout...
				// we want to use the slide image but with the layout position info.
				
				if (ph.dp.iProps != null && ph.dp.iProps.dataReader != null &&
						dimensionsImage.dp.geo.nPathCommands > 0 && dimensionsImage.dp.geo.nPathParams > 0) {
					// When the slide picture has image data and the borrowed placeholder has
					// custom path geometry, the layout placeholder itself is reused with the
					// slide's image and parsed again. The image is then drawn with the layout's
					// outline at the layout's position.
					dimensionsImage.dp.iProps = ph.dp.iProps;
					ph = dimensionsImage;
					ph.parsePicture(eh, pptx, part,themePart, this.override);
				}
			}
		}
		// A picture that still has no position or size at all is not emitted.
		if (ph.phx != 0 || ph.phy != 0 || ph.cx != 0 || ph.cy != 0) {
			placeholderStart(ph, useDimensionsAsIs, 0, 0, false, text);
			placeholderEnd (text);
		}
	}

	/**
	 * Connectors are parsed into a fresh placeholder and emitted as a drawing item without text;
	 * group fills and effects do not reach them.
	 */
	private void sendConnector(CTConnector eh, boolean useDimensionsAsIs, IOpcPart part) {
		PlaceholderProperties ph = new PlaceholderProperties();
		text = false;

		ph.parseConnector(eh, pptx, part, this.override);

		placeholderStart(ph, useDimensionsAsIs, 0, 0, false, text);
		placeholderEnd(text);
	}
	/**
	 * Sends the Graphic frame to respective handlers like table etc.
	 * 
	 * @param eh
	 * @param master
	 * @param layout
	 * @param useDimensionsAsIs
	 * @param part
	 * @throws java.text.ParseException
	 * @throws java.io.FileNotFoundException
	 * @throws java.io.IOException
	 */
	private void sendGraphicFrame(CTGraphicalObjectFrame eh, boolean master,
			boolean layout, boolean useDimensionsAsIs, IOpcPart part)
	throws ParseException, FileNotFoundException, IOException {
		// Graphic frames start as shape type 1, positioned in EMU from their own transform. The
		// graphic data URI selects the diagram or chart path, and the first element of
		// graphicData.any selects the table, OLE or compatibility path.
		PlaceholderProperties ph = new PlaceholderProperties();
		ph.shapeTypeNum = 1;
		int x = 0, y = 0, cx = 0, cy = 0;

		if (eh.xfrm != null) {
			if (eh.xfrm.off != null) {
				ph.phx = Integer.parseInt(eh.xfrm.off.x.trim());
				ph.phy = Integer.parseInt(eh.xfrm.off.y.trim());
			}
			if (eh.xfrm.ext != null) {
				ph.cx = (int) eh.xfrm.ext.cx;
				ph.cy = (int) eh.xfrm.ext.cy;
			}
			if (eh.xfrm.flipH != null) {
				ph.dp.flipH = eh.xfrm.flipH;
			}
			if (eh.xfrm.flipV != null) {
				ph.dp.flipV = eh.xfrm.flipV;
			}
			// The URI is examined only inside the transform check, so a frame without a transform
			// takes neither the diagram nor the chart path.
			if (eh.graphic.graphicData.uri != null) {
				if (eh.graphic.graphicData.uri.equals
						("http://schemas.openxmlformats.org/drawingml/2006/diagram")) {
					x = 0;
					y = 0;
					if (eh.xfrm.off != null) {
						x = Integer.parseInt(eh.xfrm.off.x.trim());
						y = Integer.parseInt(eh.xfrm.off.y.trim());
					}
					cx = 0;
					cy = 0;
					if (eh.xfrm.ext != null) {
						cx = (int) eh.xfrm.ext.cx;
						cy = (int) eh.xfrm.ext.cy;
					}
					// The diagram element carries the relationship ids of its data, layout,
					// quick-style and colour parts; nothing is sent when the data id is missing.
					List any = eh.graphic.graphicData.any;
					if (any != null && any.size() > 0) {
						Object any0 = any.get(0);
						if (any0 != null && any0 instanceof CTRelIds) {
							String dm = ((CTRelIds) any0).dm;
							String lo = ((CTRelIds) any0).lo;
							String qs = ((CTRelIds) any0).qs;
							String cs = ((CTRelIds) any0).cs;
							if (dm != null) {
								sendDiagram(pptx, part, dm, lo, qs, cs, ph, x, y,
										cx, cy, useDimensionsAsIs);
							}
						}
					}
				}
				if (eh.graphic.graphicData.uri
						.equals("http://schemas.openxmlformats.org/drawingml/2006/chart")) {
					ParseDrawingsX pdx = new ParseDrawingsX(pptx.cb);
					pdx.use(part, ph.dp, pptx.theme, pptx.clrMap, pptx.clrSchemeOverride,
							override, null);
					// The colour-scheme override is saved and restored around chart parsing, so an
					// override applied while the chart is parsed does not carry into later shapes.
					CTBaseStylesOverride oldClrSchemeOverride = pptx.clrSchemeOverride;
					pdx.checkParseGraphicalObjectFrameXLSX(eh, useDimensionsAsIs,
							pptx, null);
					pptx.clrSchemeOverride = oldClrSchemeOverride;
				}
			}
		}

		if (eh.graphic != null && eh.graphic.graphicData != null
				&& eh.graphic.graphicData.any != null) {
			ArrayList any = (ArrayList) eh.graphic.graphicData.any;
			// Table, OLE object and compatibility shape are each tested separately against the
			// same first element.
			if (any.get(0) != null && any.get(0) instanceof CTTable) {
				CTTable table = (CTTable) any.get(0);
				sendTable(table, ph);
			}
			if (any.get(0) != null && any.get(0) instanceof CTOleObject) {
				CTOleObject cTOleObject = (CTOleObject) any.get(0);
				String progId = cTOleObject.progId;
				if (progId.equalsIgnoreCase("equation.DSMT4")) {
				}
				String spid = cTOleObject.spid;
				// The OLE image height and width are passed on and become the image size in
				// placeholderStart.
				int height = cTOleObject.imgH;
				int width = cTOleObject.imgW;
				processVMLDrawing (
						spid, height, width, master, layout, useDimensionsAsIs, ph);
			}
			if (any.get(0) != null && any.get(0) instanceof CTCompat) {
				CTCompat ctc = (CTCompat) any.get(0);
				String spid = ctc.spid;
				// A compatibility shape passes no size, so placeholderStart falls back to the
				// frame's own extent.
				processVMLDrawing (spid,0,0,master,layout,useDimensionsAsIs, ph);
			}
		}
	}

	/**
	 * Sends the parsed table properties to callback.
	 * 
	 * @param table
	 * @param ph
	 * @throws java.text.ParseException
	 * @throws java.io.FileNotFoundException
	 * @throws java.io.IOException
	 */
	private void sendTable(CTTable table, PlaceholderProperties ph)
	throws ParseException, FileNotFoundException, IOException {
		// Style parts are collected first. Each cell's fill is then layered in a fixed order:
		// table background, whole table, banded columns, banded rows, last column, last row, first
		// column, first row, the previous spanned cell's colour, and finally the cell's own fill,
		// image and 3D settings. Each later source that is present replaces what came before.
		int[] widths = null;

		CTTableBackgroundStyle tableBg = null;
		CTDxf wholeTableStyleDef = null;
		CTDxf headerRowStyleDef = null;
		CTTablePartStyle wholeTable = null;
		CTTablePartStyle band1H = null;
		CTTablePartStyle band2H = null;
		CTTablePartStyle band1V = null;
		CTTablePartStyle band2V = null;
		CTTablePartStyle lastColStyle = null;
		CTTablePartStyle firstColStyle = null;
		CTTablePartStyle lastRowStyle = null;
		CTTablePartStyle firstRowStyle = null;
		TableProperties tp = null;
		int previousCellColor = -1;
		int previousCellTextColor = -1;
		STOnOffStyleType previousCellTextBold = null;
		boolean haveSetTableBorders = false;
		boolean rowSpan = false;
		boolean gridSpan = false;
		boolean bandRow = false;
		boolean bandCol = false;
		int styleFGColor = -1;
		int styleBGColor = -1;
		int textColor = -1;
		int noOfRows = 0;
		STOnOffStyleType bold = null;
		CTLineProperties lp = null;

		ParseDrawingsX pdx = new ParseDrawingsX(pptx.cb);

		// tblPr is optional; a table without it is sent with empty table properties.
		if (table != null && table.tblPr == null)
			table.tblPr = new CTTableProperties(table.namespaceId, ElementNames.enumByName("tblPr"));
		// Everything from tableStart down is emitted only inside this branch, and tp is created
		// only here.
		if (table != null && table.tblPr != null) {
			tp = new TableProperties();
			tp.wrapCode = 0;
			tp.pptTable = true;
			tp.enforceExactHeight = true;
			// The frame height in EMU becomes the exact table height in twips; a cy of 3048000
			// gives 4800.
			tp.exactHeight = ph.cy/635;
			if (table.tblPr.bandCol != null && table.tblPr.bandCol) {
				bandCol = true;
			}
			if (table.tblPr.bandRow != null && table.tblPr.bandRow) {
				bandRow = true;
			}
			if (table.tblPr.lastCol != null && table.tblPr.lastCol) {
				tp.lastColumn = true;
			}
			if (table.tblPr.lastRow != null && table.tblPr.lastRow) {
				tp.lastRow = true;
			}
			if (table.tblPr.firstCol != null && table.tblPr.firstCol) {
				tp.firstColumn = true;
			}
			if (table.tblPr.firstRow != null && table.tblPr.firstRow) {
				tp.isFirstRow = true;
			}
			if (table.tblPr.rtl != null && table.tblPr.rtl) {
				tp.setRTLTable(true);
			}
			// The built-in default styles are searched with a case-insensitive id match. Every
			// matching entry overwrites the collected parts, so the last match wins.
			if (table.tblPr.tableStyleId != null) {
				ParseDefaultTableStyles pds = new ParseDefaultTableStyles();
				CTTableStyleList tableStyleList = pds.getTableStyleList();
				List<CTTableStyle> tableStyles = null;
				if(tableStyleList != null) {
					tableStyles = tableStyleList.tblStyle;
					CTTableStyle tableStyle = null;
					for (int style = 0; style < tableStyles.size(); style++) {
						tableStyle = tableStyles.get(style);
						if (tableStyle.styleId.equalsIgnoreCase(table.tblPr.tableStyleId)) {
							tableBg = tableStyle.tblBg;
							wholeTable = tableStyle.wholeTbl;
							band1H = tableStyle.band1H;
							band2H = tableStyle.band2H;
							band1V = tableStyle.band1V;
							band2V = tableStyle.band2V;
							lastColStyle = tableStyle.lastCol;
							lastRowStyle = tableStyle.lastRow;
							firstColStyle = tableStyle.firstCol;
							firstRowStyle = tableStyle.firstRow;
						}
					}
				}
			}

			if (table.tblPr.tableStyleId != null && pptx.tableStyleList != null) {

				// When the table uses the presentation's default style id and that id is the
				// literal shown, the preset named style supplies the whole-table and header-row
				// definitions used for first-row cells.
				if (pptx.tableStyleList.def != null
						&& table.tblPr.tableStyleId
						.equalsIgnoreCase(pptx.tableStyleList.def)
						&& pptx.tableStyleList.def
						.equalsIgnoreCase("{5C22544A-7EE6-4342-B048-85BDC9FD1C3A}")) {

					PresetTableStyle pts = new PresetTableStyle("TableStyleMedium2");
					wholeTableStyleDef = pts.wholeTableStyle;
					headerRowStyleDef = pts.headerRowStyle;

					/* When the presentation has no table styles of its own,
					 * use the first default table style.
					 */

					if(pptx.tableStyleList.tblStyle == null) {
						// Without table styles in the presentation, the first entry of the
						// built-in list is used whatever its id.
						ParseDefaultTableStyles pds = new ParseDefaultTableStyles();
						CTTableStyleList tableStyleList = pds.getTableStyleList();
						List<CTTableStyle> tableStyles = null;
						if(tableStyleList != null) {
							tableStyles = tableStyleList.tblStyle;
							CTTableStyle tableStyle = tableStyles.get(0);
							if(tableStyle != null) {
								tableBg = tableStyle.tblBg;
								wholeTable = tableStyle.wholeTbl;
								band1H = tableStyle.band1H;
								band2H = tableStyle.band2H;
								band1V = tableStyle.band1V;
								band2V = tableStyle.band2V;
								lastColStyle = tableStyle.lastCol;
								lastRowStyle = tableStyle.lastRow;
								firstColStyle = tableStyle.firstCol;
								firstRowStyle = tableStyle.firstRow;
							}
						}
					} else {
						// Otherwise the presentation's own list is searched for an exact id match,
						// and each match overwrites the parts.
						List<CTTableStyle> tableStyles = pptx.tableStyleList.tblStyle;
						for (int i = 0; i < tableStyles.size(); i++) {
							CTTableStyle tableStyle = tableStyles.get(i);
							if ( table.tblPr.tableStyleId == null ? tableStyle.styleId == null : table.tblPr.tableStyleId.equals(tableStyle.styleId)) {
								if (tableStyle != null) {
									tableBg = tableStyle.tblBg;
									wholeTable = tableStyle.wholeTbl;
									band1H = tableStyle.band1H;
									band2H = tableStyle.band2H;
									band1V = tableStyle.band1V;
									band2V = tableStyle.band2V;
									lastColStyle = tableStyle.lastCol;
									lastRowStyle = tableStyle.lastRow;
									firstColStyle = tableStyle.firstCol;
									firstRowStyle = tableStyle.firstRow;
								}
							}
						}
					}
				}
				// The presentation's own styles are matched case-sensitively after the built-in
				// search, so a match here replaces one found there.
				if (pptx.tableStyleList.tblStyle != null) {
					List<CTTableStyle> tableStyleList = pptx.tableStyleList.tblStyle;
					for (int tblStyl = 0; tblStyl < tableStyleList.size(); tblStyl++) {
						CTTableStyle tableStyle = tableStyleList.get(tblStyl);
						if (tableStyle != null
								&& tableStyle.styleId.equals(table.tblPr.tableStyleId)) {
							tableBg = tableStyle.tblBg;
							wholeTable = tableStyle.wholeTbl;
							band1H = tableStyle.band1H;
							band2H = tableStyle.band2H;
							band1V = tableStyle.band1V;
							band2V = tableStyle.band2V;
							lastColStyle = tableStyle.lastCol;
							lastRowStyle = tableStyle.lastRow;
							firstColStyle = tableStyle.firstCol;
							firstRowStyle = tableStyle.firstRow;
						}
					}
				}
			}
			text = false;
			Log.logPrintf(2, ">Table [graphicFrame]\n");
			// The frame is started as a drawing item before tableStart; the placeholderEnd after
			// tableEnd closes it.
			placeholderStart(ph, false, 0, 0, false, text);
			pdx.use(part, myShape.drawing, pptx.theme, clrMap, pptx.clrSchemeOverride,
					override, null);
			pptx.cb.tableStart(tp);
			Log.shiftIndent(2, 4);
		}
		if (table != null && table.tblGrid != null
				&& table.tblGrid.gridCol != null) {
			ArrayList gridCols = (ArrayList) table.tblGrid.gridCol;
			widths = new int[gridCols.size()];
			for (int i = 0; i < widths.length; i++) {
				CTTableCol tc = (CTTableCol) gridCols.get(i);
				// Column widths go from EMU to twips with integer division; 1828800 becomes 2880.
				widths[i] = (Integer.parseInt(tc.w)) / 635;
			}
		}
		if (table != null && table.tr != null) {
			ArrayList rows = (ArrayList) table.tr;
			ListIterator rowsList = rows.listIterator();
			// rowCount is 1-based, so the first row is 1 and the last row equals rows.size().
			int rowCount = 1;
			int styleFontColor = -1;
			while (rowsList.hasNext()) {

				// Each row's text colour and bold start from the whole-table style, then the first
				// row's style. textColor keeps the last value other than -1, so it carries across
				// rows and cells until another style sets it.
				if (wholeTable != null && wholeTable.tcTxStyle != null) {
					int textColorLocal = pdx.parseColors(wholeTable.tcTxStyle.srgbClr,
							wholeTable.tcTxStyle.scrgbClr,
							wholeTable.tcTxStyle.prstClr,
							wholeTable.tcTxStyle.sysClr,
							wholeTable.tcTxStyle.schemeClr, null, -1, false,
							override, pptx.clrSchemeOverride, null, null).getRgb();
					if (textColorLocal != -1) {
						textColor = textColorLocal;
					}
					bold = wholeTable.tcTxStyle.b;
				}
				if (tp.isFirstRow && rowCount == 1 && firstRowStyle != null && firstRowStyle.tcTxStyle != null) {
					int textColorLocal = pdx.parseColors(
							firstRowStyle.tcTxStyle.srgbClr,
							firstRowStyle.tcTxStyle.scrgbClr,
							firstRowStyle.tcTxStyle.prstClr,
							firstRowStyle.tcTxStyle.sysClr,
							firstRowStyle.tcTxStyle.schemeClr, null, -1,
							false, override, pptx.clrSchemeOverride, null, null).getRgb();
					if (textColorLocal != -1) {
						textColor = textColorLocal;
					}
					bold = firstRowStyle.tcTxStyle.b;
				}
				CTTableRow row = (CTTableRow) rowsList.next();
				RowProperties rp = new RowProperties();
				if (row != null && row.h != null) {
					// Row height in EMU becomes twips as a double; 381000 gives 600.0.
					rp.height = Integer.parseInt(row.h)/635.0;
				}
				// These trackers are cleared per row, so a spanned cell cannot take colours from
				// the previous row's last cell.
				previousCellColor = -1;
				previousCellTextBold = null;
				previousCellTextColor = -1;
				Log.logPrintf(2, "$$Row\n");
				Log.logPrintf(2, ">Row [graphicFrame]\n");
				pptx.cb.rowStart(rp);
				Log.shiftIndent(2, 4);
				if (row != null && row.tc != null) {
					ArrayList cells = (ArrayList) row.tc;
					int colNum = 0;
					while (colNum < cells.size()) {
						Log.logPrintf(2, "$$Cell\n");
						// Outside a styled first row the whole-table text style is applied again
						// for each cell; last-row, first-column and last-column styles then
						// override it in that order, so the last-column style wins in a corner
						// cell.
						if ( (! tp.isFirstRow || firstRowStyle == null
								|| (tp.isFirstRow && rowCount != 1))
								&& (wholeTable != null) && (wholeTable.tcTxStyle != null) ) {
							int textColorLocal = pdx.parseColors(
									wholeTable.tcTxStyle.srgbClr,
									wholeTable.tcTxStyle.scrgbClr,
									wholeTable.tcTxStyle.prstClr,
									wholeTable.tcTxStyle.sysClr,
									wholeTable.tcTxStyle.schemeClr, null, -1, false,
									override, pptx.clrSchemeOverride, null, null).getRgb();
							if (textColorLocal != -1) {
								textColor = textColorLocal;
							}
							bold = wholeTable.tcTxStyle.b;
						}
						if (tp.lastRow && lastRowStyle != null
								&& rowCount == rows.size() && (lastRowStyle.tcTxStyle != null)) {
							int textColorLocal = pdx.parseColors(
									lastRowStyle.tcTxStyle.srgbClr,
									lastRowStyle.tcTxStyle.scrgbClr,
									lastRowStyle.tcTxStyle.prstClr,
									lastRowStyle.tcTxStyle.sysClr,
									lastRowStyle.tcTxStyle.schemeClr, null, -1,
									false, override, pptx.clrSchemeOverride, null, null).getRgb();
							if (textColorLocal != -1) {
								textColor = textColorLocal;
							}
							bold = lastRowStyle.tcTxStyle.b;
						}
						if (tp.firstColumn && colNum == 0
								&& firstColStyle != null && (firstColStyle.tcTxStyle != null) ) {
							int textColorLocal = pdx.parseColors(
									firstColStyle.tcTxStyle.srgbClr,
									firstColStyle.tcTxStyle.scrgbClr,
									firstColStyle.tcTxStyle.prstClr,
									firstColStyle.tcTxStyle.sysClr,
									firstColStyle.tcTxStyle.schemeClr, null, -1,
									false, override, pptx.clrSchemeOverride, null, null).getRgb();
							if (textColorLocal != -1) {
								textColor = textColorLocal;
							}
							bold = firstColStyle.tcTxStyle.b;
						}
						if (tp.lastColumn && lastColStyle != null
								&& colNum == cells.size() - 1
								&& (lastColStyle.tcTxStyle != null) ) {
							int textColorLocal = pdx.parseColors(lastColStyle.tcTxStyle.srgbClr,
									lastColStyle.tcTxStyle.scrgbClr,
									lastColStyle.tcTxStyle.prstClr,
									lastColStyle.tcTxStyle.sysClr,
									lastColStyle.tcTxStyle.schemeClr, null, -1,
									false, override, pptx.clrSchemeOverride, null, null).getRgb();
							if (textColorLocal != -1) {
								textColor = textColorLocal;
							}
							bold = lastColStyle.tcTxStyle.b;
						}
						CTTableCell cell = (CTTableCell) cells.get(colNum);
						CellProperties cp = new CellProperties();

						Log.logPrintf(2, ">Cell [graphicFrame]\n");

						// noOfCells is 0 unless the cell has gridSpan. The rowSpan and gridSpan
						// flags are declared for the whole table, so once a cell sets them they
						// stay true for every later cell.
						int noOfCells = 0;
						boolean vMerge = false;
						if (cell.gridSpan != null) {
							noOfCells = cell.gridSpan;
							gridSpan = true;
						}
						if (cell.hMerge != null) {
						}
						if (cell.rowSpan != null) {
							// noOfRows keeps the most recent rowSpan value and is passed to
							// setTableBorders for every later cell.
							noOfRows = cell.rowSpan;
							rowSpan = true;
						}
						if (cell.vMerge != null) {
							vMerge = cell.vMerge;
						}

						// A spanned cell sums the widths of the grid columns it covers. At column
						// 1 with gridSpan 2 and widths 1000, 2000 and 3000 the cell is 5000 wide;
						// indexes past the grid are skipped.
						if (noOfCells != 0 && widths != null) {
							for (int index = colNum; index < colNum + noOfCells && index < widths.length; index++) {
								cp.width += widths[index];
							}
						} else if (widths != null && colNum < widths.length) {
							cp.width = widths[colNum];
						}
						
						// Merge bookkeeping runs for every cell, including cells without tcPr.
						checkAndParseVerticalMerge ( cell, noOfCells, rowCount, colNum, cp, tp );
						Log.shiftIndent(2, 4);
						// All styling below depends on tcPr. A cell without it keeps default
						// CellProperties and receives only its width and merge data.
						if (cell.tcPr != null) {
							if (tp.isFirstRow && rowCount == 1) {

								if (headerRowStyleDef != null
										&& headerRowStyleDef.font != null
										&& headerRowStyleDef.font.nameOrCharsetOrFamily != null) {
									List<ElementHandlerDefault> fontProps = headerRowStyleDef.font.nameOrCharsetOrFamily;
									for (int tmp = 0; tmp < fontProps.size(); tmp++) {
										ElementHandlerDefault prop = fontProps.get(tmp);
										if (prop instanceof CTBooleanProperty) {
										}
									}
								}

								// A solid pattern fill in the header definition yields foreground
								// and background colours from a theme index and a tint. When
								// bgColor sets neither, it reuses the theme and tint read for
								// fgColor.
								if (headerRowStyleDef != null
										&& headerRowStyleDef.fill != null
										&& headerRowStyleDef.fill.patternFill != null
										&& headerRowStyleDef.fill.patternFill.
										patternType.value().equalsIgnoreCase(("solid"))) {
									long theme = 0;
									double tint = 0.0;
									if (headerRowStyleDef.fill.patternFill.fgColor != null) {
										if (headerRowStyleDef.fill.patternFill.fgColor.theme != null) {
											theme = headerRowStyleDef.fill.patternFill.fgColor.theme;
										}
										if (headerRowStyleDef.fill.patternFill.fgColor.tint != null) {
											tint = headerRowStyleDef.fill.patternFill.fgColor.tint;
										}
										styleFGColor = getThemeColor(theme, tint);
									}
									if (headerRowStyleDef.fill.patternFill.bgColor != null) {
										if (headerRowStyleDef.fill.patternFill.bgColor.theme != null) {
											theme = headerRowStyleDef.fill.patternFill.bgColor.theme;
										}
										if (headerRowStyleDef.fill.patternFill.bgColor.tint != null) {
											tint = headerRowStyleDef.fill.patternFill.bgColor.tint;
										}
										styleBGColor = getThemeColor(theme, tint);
									}
								}
								// A colour entry in the whole-table font definition becomes the
								// style font colour that convertTxBody receives for first-row
								// cells.
								if (wholeTableStyleDef != null
										&& wholeTableStyleDef.font != null
										&& wholeTableStyleDef.font.nameOrCharsetOrFamily != null) {
									List<ElementHandlerDefault> fontStyle = wholeTableStyleDef.font.nameOrCharsetOrFamily;
									if (fontStyle != null) {
										for (int temp = 0; temp < fontStyle.size(); temp++) {
											ElementHandlerDefault get = fontStyle.get(temp);
											if (get instanceof CTColor) {
												CTColor fontStyleColor = (CTColor) get;
												long theme = 0;
												double tint = 0.0;
												if (fontStyleColor.theme != null) {
													theme = fontStyleColor.theme;
												}
												if (fontStyleColor.tint != null) {
													tint = fontStyleColor.tint;
												}
												styleFontColor = getThemeColor(theme, tint);
											}
										}
									}
								}
								// Written for every first-row cell even when the header definition
								// gave no colour, in which case -1 is written.
								cp.fillProps.foregroundColor = styleFGColor; 
								cp.fillProps.backgroundColor = styleBGColor;
							}

							/* Fill Properties */
							if (tableBg != null) {
								if (tableBg.fillRef != null) {
									// fillRef idx is 1-based, so subtracting 1 gives the index for
									// parseFillStyle. The background is then set equal to the
									// foreground, and the opacity comes from the colour
									// transforms, or 65536 (full) when there are none.
									int idx = (int) tableBg.fillRef.idx - 1;
									if (tableBg.fillRef.schemeClr != null) {
										cp.fillProps = cp.fillProps.copy();
										pdx.parseFillStyle(idx, tableBg.fillRef.schemeClr,
												cp.fillProps);
										cp.fillProps.backgroundColor = cp.fillProps.foregroundColor;
										// Opacity
										int alpha = 65536;
										if (tableBg.fillRef.schemeClr.egColorTransform != null) {
											alpha = pdx.getOpacityValue(tableBg.fillRef.schemeClr.egColorTransform);
										}
										cp.fillProps.foregroundOpacity = cp.fillProps.backgroundOpacity = alpha;
									}
								}
								if (tableBg.fill != null) {
									if (tableBg.fill.solidFill != null) {
										cp.fillProps = cp.fillProps.copy();
										TransparentRGB aRgb = pdx.parseColors(tableBg.fill.solidFill.srgbClr,
												tableBg.fill.solidFill.scrgbClr,
												tableBg.fill.solidFill.prstClr,
												tableBg.fill.solidFill.sysClr,
												tableBg.fill.solidFill.schemeClr,
												null, -1, false, override,
												pptx.clrSchemeOverride, null, null);
										cp.fillProps.foregroundColor = aRgb.getRgb();
										cp.fillProps.backgroundColor = cp.fillProps.foregroundColor;
										cp.fillProps.foregroundOpacity =
												cp.fillProps.backgroundOpacity = aRgb.getOpacity();
										// The fill type is set to 0 only when a colour was
										// resolved and it is not white 0xFFFFFF; otherwise the
										// fill type keeps its earlier value.
										if (cp.fillProps.foregroundColor != -1 && cp.fillProps.foregroundColor != 16777215) {
											cp.fillProps.fillType = 0;
										}
									}
									if (tableBg.fill.gradFill != null) {
										cp.fillProps = cp.fillProps.copy();
										pdx.checkParseGradFill(tableBg.fill.gradFill,
												override,
												pptx.clrSchemeOverride,
												null, -1, cp.fillProps, null);
									}
								}
							}
							if (wholeTable != null && wholeTable.tcStyle != null) {
								if (wholeTable.tcStyle.fill != null) {
									if (wholeTable.tcStyle.fill.solidFill != null) {
										cp.fillProps = cp.fillProps.copy();
										TransparentRGB aRgb = pdx.parseColors(wholeTable.tcStyle.fill.solidFill.srgbClr,
												wholeTable.tcStyle.fill.solidFill.scrgbClr,
												wholeTable.tcStyle.fill.solidFill.prstClr,
												wholeTable.tcStyle.fill.solidFill.sysClr,
												wholeTable.tcStyle.fill.solidFill.schemeClr,
												null, -1, false, override,
												pptx.clrSchemeOverride, null, null);
										cp.fillProps.foregroundColor = aRgb.getRgb();											
										cp.fillProps.backgroundColor = cp.fillProps.foregroundColor;
										cp.fillProps.foregroundOpacity =
												cp.fillProps.backgroundOpacity = aRgb.getOpacity();
										if (cp.fillProps.foregroundColor != -1 && cp.fillProps.foregroundColor != 16777215) {
											cp.fillProps.fillType = 0;
										}
									}
									if (wholeTable.tcStyle.fill.gradFill != null) {
										cp.fillProps = cp.fillProps.copy();
										pdx.checkParseGradFill(
												wholeTable.tcStyle.fill.gradFill,
												override,
												pptx.clrSchemeOverride,
												null, -1, cp.fillProps, null);
									}
								}
								if (wholeTable.tcStyle.tcBdr != null) {
									setTableBorders (wholeTable.tcStyle.tcBdr,
											lp, cp, rowCount, rows.size(), cell.tcPr, rowSpan,
											vMerge, noOfRows);
								}
							}
							// Banded columns and rows apply both borders and fills; the band
							// chosen depends on the cell's position.
							if (bandCol) {
								// Column bands count colNum from 0, so even indexes (first, third,
								// ...) take band2V and odd indexes take band1V.
								if (colNum % 2 == 0) {
									if (band2V != null && band2V.tcStyle != null) {
										if (band2V.tcStyle.tcBdr != null) {
											setTableBorders(
													band2V.tcStyle.tcBdr,
													lp, cp, rowCount, rows.size(), cell.tcPr, rowSpan,
													vMerge, noOfRows);
										}
										if (band2V.tcStyle.fill != null) {
											if (band2V.tcStyle.fill.solidFill != null) {
												cp.fillProps = cp.fillProps.copy();
												TransparentRGB aRgb = pdx.parseColors(band2V.tcStyle.fill.solidFill.srgbClr,
														band2V.tcStyle.fill.solidFill.scrgbClr,
														band2V.tcStyle.fill.solidFill.prstClr,
														band2V.tcStyle.fill.solidFill.sysClr,
														band2V.tcStyle.fill.solidFill.schemeClr,
														null, -1, false, override,
														pptx.clrSchemeOverride, null, null);
												cp.fillProps.foregroundColor = aRgb.getRgb();												
												cp.fillProps.backgroundColor = cp.fillProps.foregroundColor;
												cp.fillProps.foregroundOpacity =
														cp.fillProps.backgroundOpacity = aRgb.getOpacity();
												if (cp.fillProps.foregroundColor != -1 && cp.fillProps.foregroundColor != 16777215) {
													cp.fillProps.fillType = 0;
												}
											}
											if (band2V.tcStyle.fill.gradFill != null) {
												cp.fillProps = cp.fillProps.copy();
												pdx.checkParseGradFill(band2V.tcStyle.fill.gradFill,
														override,
														pptx.clrSchemeOverride,
														null, -1, cp.fillProps, null);
											}
										}
									}
								} else if (band1V != null) {
									if (band1V.tcStyle != null
											&& band1V.tcStyle.tcBdr != null) {
										setTableBorders(band1V.tcStyle.tcBdr,
												lp, cp, rowCount, rows.size(), cell.tcPr,
												rowSpan, vMerge, noOfRows);
									}
									if (band1V.tcStyle.fill != null) {

										if (band1V.tcStyle.fill.solidFill != null) {
											cp.fillProps = cp.fillProps.copy();
											TransparentRGB aRgb = pdx.parseColors(band1V.tcStyle.fill.solidFill.srgbClr,
													band1V.tcStyle.fill.solidFill.scrgbClr,
													band1V.tcStyle.fill.solidFill.prstClr,
													band1V.tcStyle.fill.solidFill.sysClr,
													band1V.tcStyle.fill.solidFill.schemeClr,
													null, -1, false, override,
													pptx.clrSchemeOverride, null, null);
											cp.fillProps.foregroundColor = aRgb.getRgb();
											cp.fillProps.backgroundColor = cp.fillProps.foregroundColor;
											cp.fillProps.foregroundOpacity =
													cp.fillProps.backgroundOpacity = aRgb.getOpacity();
											if (cp.fillProps.foregroundColor != -1 && cp.fillProps.foregroundColor != 16777215) {
												cp.fillProps.fillType = 0;
											}
										}
										if (band1V.tcStyle.fill.gradFill != null) {
											cp.fillProps = cp.fillProps.copy();
											pdx.checkParseGradFill(
													band1V.tcStyle.fill.gradFill,
													override,
													pptx.clrSchemeOverride,
													null, -1, cp.fillProps, null);
										}
									}
								}
							}
							if (bandRow) {
								// Row bands count rowCount from 1, so odd rows (first, third, ...)
								// take band2H and even rows take band1H.
								if (rowCount % 2 != 0) {
									if ( band2H != null && band2H.tcStyle != null ) {
										if (band2H.tcStyle.tcBdr != null) {
											setTableBorders( band2H.tcStyle.tcBdr,
													lp, cp, rowCount, rows.size(), cell.tcPr, rowSpan,
													vMerge, noOfRows);
										}
										if (band2H.tcStyle.fill != null) {
											if (band2H.tcStyle.fill.solidFill != null) {
												cp.fillProps = cp.fillProps.copy();
												TransparentRGB aRgb = pdx.parseColors(band2H.tcStyle.fill.solidFill.srgbClr,
														band2H.tcStyle.fill.solidFill.scrgbClr,
														band2H.tcStyle.fill.solidFill.prstClr,
														band2H.tcStyle.fill.solidFill.sysClr,
														band2H.tcStyle.fill.solidFill.schemeClr,
														null, -1, false, override,
														pptx.clrSchemeOverride, null, null);
												cp.fillProps.foregroundColor = aRgb.getRgb();
												cp.fillProps.backgroundColor = cp.fillProps.foregroundColor;
												cp.fillProps.foregroundOpacity =
														cp.fillProps.backgroundOpacity = aRgb.getOpacity();
												if (cp.fillProps.foregroundColor != -1 && cp.fillProps.foregroundColor != 16777215) {
													cp.fillProps.fillType = 0;
												}
											}

											if (band2H.tcStyle.fill.gradFill != null) {
												cp.fillProps = cp.fillProps.copy();
												pdx.checkParseGradFill( band2H.tcStyle.fill.gradFill,
														override,
														pptx.clrSchemeOverride,
														null, -1, cp.fillProps, null);
											}
										}
									}
								} else if (band1H != null && band1H.tcStyle != null) {
									if (band1H.tcStyle.tcBdr != null) {
										setTableBorders(band1H.tcStyle.tcBdr,
												lp, cp, rowCount, rows.size(), cell.tcPr,
												rowSpan, vMerge, noOfRows);
									}
									if (band1H.tcStyle.fill != null) {
										if (band1H.tcStyle.fill.solidFill != null) {
											cp.fillProps = cp.fillProps.copy();
											TransparentRGB aRgb = pdx.parseColors(band1H.tcStyle.fill.solidFill.srgbClr,
													band1H.tcStyle.fill.solidFill.scrgbClr,
													band1H.tcStyle.fill.solidFill.prstClr,
													band1H.tcStyle.fill.solidFill.sysClr,
													band1H.tcStyle.fill.solidFill.schemeClr,
													null, -1, false, override,
													pptx.clrSchemeOverride, null, null);
											cp.fillProps.foregroundColor = aRgb.getRgb();
											cp.fillProps.backgroundColor = cp.fillProps.foregroundColor;
											cp.fillProps.foregroundOpacity =
													cp.fillProps.backgroundOpacity = aRgb.getOpacity();
											if (cp.fillProps.foregroundColor != -1 && cp.fillProps.foregroundColor != 16777215) {
												cp.fillProps.fillType = 0;
											}
											// When the table has a background style and its style
											// id contains the literal shown, the band-1 row fill
											// is forced to full opacity.
											if ((tableBg != null)
													&& (table.tblPr != null)
													&& (table.tblPr.tableStyleId.contains("47FA"))) {
												cp.fillProps.foregroundOpacity = cp.fillProps.backgroundOpacity = 65536;
											}
										}

										if (band1H.tcStyle.fill.gradFill != null) {
											cp.fillProps = cp.fillProps.copy();
											pdx.checkParseGradFill(
													band1H.tcStyle.fill.gradFill,
													override,
													pptx.clrSchemeOverride,
													null, -1, cp.fillProps, null);
										}
									}
								}
							}
							// The last column is the last tc element of the row, which is counted
							// in cells rather than grid columns.
							if (tp.lastColumn && lastColStyle != null
									&& colNum == cells.size() - 1) {
								if (lastColStyle.tcStyle != null) {
									if (lastColStyle.tcStyle.tcBdr != null) {
										setTableBorders(
												lastColStyle.tcStyle.tcBdr,
												lp, cp, rowCount, rows.size(), cell.tcPr,
												rowSpan, vMerge, noOfRows);
									}
									if (lastColStyle.tcStyle.fill != null) {
										if (lastColStyle.tcStyle.fill.solidFill != null) {
											cp.fillProps = cp.fillProps.copy();
											TransparentRGB aRgb = pdx.parseColors(lastColStyle.tcStyle.fill.solidFill.srgbClr,
													lastColStyle.tcStyle.fill.solidFill.scrgbClr,
													lastColStyle.tcStyle.fill.solidFill.prstClr,
													lastColStyle.tcStyle.fill.solidFill.sysClr,
													lastColStyle.tcStyle.fill.solidFill.schemeClr,
													null, -1, false, override,
													pptx.clrSchemeOverride, null, null);
											cp.fillProps.foregroundColor = aRgb.getRgb();
											cp.fillProps.backgroundColor = cp.fillProps.foregroundColor;
											cp.fillProps.foregroundOpacity =
													cp.fillProps.backgroundOpacity = aRgb.getOpacity();
											if (cp.fillProps.foregroundColor != -1 && cp.fillProps.foregroundColor != 16777215) {
												cp.fillProps.fillType = 0;
											}
										}
										if (lastColStyle.tcStyle.fill.gradFill != null) {
											cp.fillProps = cp.fillProps.copy();
											pdx.checkParseGradFill(
													lastColStyle.tcStyle.fill.gradFill,
													override,
													pptx.clrSchemeOverride,
													null, -1, cp.fillProps, null);
										}
									}
								}
							}
							if (tp.lastRow && lastRowStyle != null
									&& rowCount == rows.size()
									&& lastRowStyle.tcStyle != null) {
								if (lastRowStyle.tcStyle.tcBdr != null) {
									setTableBorders(
											lastRowStyle.tcStyle.tcBdr,
											lp, cp, rowCount, rows.size(), cell.tcPr,
											rowSpan, vMerge, noOfRows);
								}
								if (lastRowStyle.tcStyle.fillRef != null) {
									int idx = (int) lastRowStyle.tcStyle.fillRef.idx - 1;
									if (lastRowStyle.tcStyle.fillRef.schemeClr != null) {
										cp.fillProps = cp.fillProps.copy();
										pdx.parseFillStyle(idx,	lastRowStyle.tcStyle.fillRef.schemeClr , cp.fillProps);
										cp.fillProps.backgroundColor = cp.fillProps.foregroundColor;
										// Opacity
										int alpha = 65536;
										if (lastRowStyle.tcStyle.fillRef.schemeClr.egColorTransform != null) {
											alpha = pdx.getOpacityValue(lastRowStyle.tcStyle.fillRef.schemeClr.egColorTransform);
										}
										cp.fillProps.foregroundOpacity = cp.fillProps.backgroundOpacity = alpha;
									}
								}
								if (lastRowStyle.tcStyle.fill != null) {
									if (lastRowStyle.tcStyle.fill.solidFill != null) {
										cp.fillProps = cp.fillProps.copy();
										TransparentRGB aRgb = pdx.parseColors(lastRowStyle.tcStyle.fill.solidFill.srgbClr,
												lastRowStyle.tcStyle.fill.solidFill.scrgbClr,
												lastRowStyle.tcStyle.fill.solidFill.prstClr,
												lastRowStyle.tcStyle.fill.solidFill.sysClr,
												lastRowStyle.tcStyle.fill.solidFill.schemeClr,
												null, -1, false, override,
												pptx.clrSchemeOverride, null, null);
										cp.fillProps.foregroundColor = aRgb.getRgb();
										cp.fillProps.backgroundColor = cp.fillProps.foregroundColor;
										cp.fillProps.foregroundOpacity =
												cp.fillProps.backgroundOpacity = aRgb.getOpacity();
										if (cp.fillProps.foregroundColor != -1 && cp.fillProps.foregroundColor != 16777215) {
											cp.fillProps.fillType = 0;
										}
									}
									if (lastRowStyle.tcStyle.fill.gradFill != null) {
										cp.fillProps = cp.fillProps.copy();
										pdx.checkParseGradFill(
												lastRowStyle.tcStyle.fill.gradFill,
												override,
												pptx.clrSchemeOverride,
												null, -1, cp.fillProps, null);
									}
								}
							}
							if (tp.firstColumn && firstColStyle != null
									&& colNum == 0
									&& firstColStyle.tcStyle != null) {
								if (firstColStyle.tcStyle.tcBdr != null) {
									setTableBorders(
											firstColStyle.tcStyle.tcBdr,
											lp, cp, rowCount, rows.size(), cell.tcPr,
											rowSpan, vMerge, noOfRows);
								}
								if (firstColStyle.tcStyle.fill != null) {
									if (firstColStyle.tcStyle.fill.solidFill != null) {
										cp.fillProps = cp.fillProps.copy();
										TransparentRGB aRgb = pdx.parseColors(firstColStyle.tcStyle.fill.solidFill.srgbClr,
												firstColStyle.tcStyle.fill.solidFill.scrgbClr,
												firstColStyle.tcStyle.fill.solidFill.prstClr,
												firstColStyle.tcStyle.fill.solidFill.sysClr,
												firstColStyle.tcStyle.fill.solidFill.schemeClr,
												null, -1, false, override,
												pptx.clrSchemeOverride, null, null);
										cp.fillProps.foregroundColor = aRgb.getRgb();
										cp.fillProps.backgroundColor = cp.fillProps.foregroundColor;
										cp.fillProps.foregroundOpacity =
												cp.fillProps.backgroundOpacity = aRgb.getOpacity();
										if (cp.fillProps.foregroundColor != -1 && cp.fillProps.foregroundColor != 16777215) {
											cp.fillProps.fillType = 0;
										}
									}
									if (firstColStyle.tcStyle.fill.gradFill != null) {
										cp.fillProps = cp.fillProps.copy();
										pdx.checkParseGradFill(
												firstColStyle.tcStyle.fill.gradFill,
												override,
												pptx.clrSchemeOverride,
												null, -1, cp.fillProps, null);
									}
								}
							}
							if (tp.isFirstRow
									&& firstRowStyle != null
									&& rowCount == 1
									&& firstRowStyle.tcStyle != null) {
								if (firstRowStyle.tcStyle.tcBdr != null) {
									setTableBorders(
											firstRowStyle.tcStyle.tcBdr,
											lp, cp, rowCount, rows.size(), cell.tcPr,
											rowSpan, vMerge, noOfRows);
								}
								if (firstRowStyle.tcStyle.fillRef != null) {
									int idx = (int) firstRowStyle.tcStyle.fillRef.idx - 1;
									if (firstRowStyle.tcStyle.fillRef.schemeClr != null) {
										cp.fillProps = cp.fillProps.copy();
										pdx.parseFillStyle(idx, firstRowStyle.tcStyle.fillRef.schemeClr,
												cp.fillProps);
										cp.fillProps.backgroundColor = cp.fillProps.foregroundColor;
										// Opacity
										int alpha = 65536;
										if (firstRowStyle.tcStyle.fillRef.schemeClr.egColorTransform != null) {
											alpha = pdx.getOpacityValue(firstRowStyle.tcStyle.fillRef.schemeClr.egColorTransform);
										}
										cp.fillProps.foregroundOpacity = cp.fillProps.backgroundOpacity = alpha;
									}
								}
								if (firstRowStyle.tcStyle.fill != null) {
									if (firstRowStyle.tcStyle.fill.solidFill != null) {
										cp.fillProps = cp.fillProps.copy();
										TransparentRGB aRgb = pdx.parseColors(firstRowStyle.tcStyle.fill.solidFill.srgbClr,
												firstRowStyle.tcStyle.fill.solidFill.scrgbClr,
												firstRowStyle.tcStyle.fill.solidFill.prstClr,
												firstRowStyle.tcStyle.fill.solidFill.sysClr,
												firstRowStyle.tcStyle.fill.solidFill.schemeClr,
												null, -1, false, override,
												pptx.clrSchemeOverride, null, null);
										cp.fillProps.foregroundColor = aRgb.getRgb();										
										cp.fillProps.backgroundColor = cp.fillProps.foregroundColor;
										cp.fillProps.foregroundOpacity =
												cp.fillProps.backgroundOpacity = aRgb.getOpacity();
										if (cp.fillProps.foregroundColor != -1 && cp.fillProps.foregroundColor != 16777215) {
											cp.fillProps.fillType = 0;
										}
									}
									if (firstRowStyle.tcStyle.fill.gradFill != null) {
										cp.fillProps = cp.fillProps.copy();
										pdx.checkParseGradFill(
												firstRowStyle.tcStyle.fill.gradFill,
												override, pptx.clrSchemeOverride,
												null, -1, cp.fillProps, null);
									}
								}
							}
							// Inside a span, the previous cell's fill colour, text colour and bold
							// replace the values just computed, the colours only when both values
							// are resolved.
							if (gridSpan) {
								if (colNum < colNum + noOfCells) {
									if (previousCellColor != -1							
											&& cp.fillProps.foregroundColor != -1 ) {
										cp.fillProps.backgroundColor = cp.fillProps.foregroundColor = previousCellColor;
									}
									if (previousCellTextColor != -1
											&& textColor != -1) {
										textColor = previousCellTextColor;
									}
									if (previousCellTextBold != null) {
										bold = previousCellTextBold;
									}
								}
							}
							// Fill Properties
							if (cell.tcPr.noFill != null) {
								// noFill discards every fill layered above and leaves both colours
								// at -1.
								cp.fillProps = new FillProperties();
								cp.fillProps.foregroundColor = cp.fillProps.backgroundColor = -1;
							}
							if (cell.tcPr.solidFill != null) {
								cp.fillProps = cp.fillProps.copy();
								TransparentRGB aRgb = pdx.parseColors(cell.tcPr.solidFill.srgbClr, cell.tcPr.solidFill.scrgbClr,
										cell.tcPr.solidFill.prstClr, cell.tcPr.solidFill.sysClr,
										cell.tcPr.solidFill.schemeClr, null, -1, false,	override, pptx.clrSchemeOverride, null, null);

								cp.fillProps.foregroundColor = aRgb.getRgb();
								cp.fillProps.backgroundColor = cp.fillProps.foregroundColor;
								cp.fillProps.foregroundOpacity =
										cp.fillProps.backgroundOpacity = aRgb.getOpacity();
								if (cp.fillProps.foregroundColor != -1 && cp.fillProps.foregroundColor != 16777215) {
									cp.fillProps.fillType = 0;
								}
							}
							if (cell.tcPr.gradFill != null) {
								cp.fillProps = cp.fillProps.copy();
								pdx.checkParseGradFill(cell.tcPr.gradFill,
										override, pptx.clrSchemeOverride,
										null, -1, cp.fillProps, null);
							}
							// An image fill gets its own drawing properties that share the cell's
							// fill object; the callback is attached when the output image type is
							// 104.
							if (cell.tcPr.blipFill != null) {
								cp.imageDProps = new DrawingProperties();
								cp.imageDProps.shapeType = 1;
								cp.imageDProps.fillProps = cp.fillProps;
								cp.imageDProps.iProps = new ImageProperties(
										cp.imageDProps);
								pdx.checkParseBlipFill(cell.tcPr.blipFill,
										part, true, false, false,
										schemeColor, cp.fillProps,
										cp.imageDProps);
								if (cp.imageDProps.iProps != null
										&& cp.imageDProps.iProps.outputImageType == 104) {
									cp.imageDProps.cb = pptx.cb;
								}
							}
							if (cell.tcPr.cell3D != null) {
								if (cell.tcPr.cell3D.prstMaterial != null) {
									if (cp.drawingEffects == null) {
										cp.drawingEffects = new DrawingEffects();
									}
									pdx.setPrstMaterial(cell.tcPr.cell3D.prstMaterial,
											cp.drawingEffects);
								}
								if (cell.tcPr.cell3D.bevel != null) {

									if (cp.drawingEffects == null) {
										cp.drawingEffects = new DrawingEffects();
									}

									pdx.setBevel(null, cp.drawingEffects, cell.tcPr.cell3D.bevel);
								}
								if (cell.tcPr.cell3D.lightRig != null) {
									if (cp.drawingEffects == null) {
										cp.drawingEffects = new DrawingEffects();
									}
									pdx.setLightRig(cell.tcPr.cell3D.lightRig,
											cp.drawingEffects);
								}
							}

							// vertical alignment of the cell text
							if (cell.tcPr.anchor != null) {
								// T gives 0, CTR gives 1, B gives 2, and any other anchor gives 0;
								// cells without an anchor keep the default.
								switch (cell.tcPr.anchor) {
								case T:
									cp.vertAlign = 0;
									break;
								case CTR:
									cp.vertAlign = 1;
									break;
								case B:
									cp.vertAlign = 2;
									break;
								default:
									cp.vertAlign = 0;
								}
							}

							// vert, vert270 and wordArtVert rotate the cell text.
							setCellTxtDirection ( cp, cell.tcPr.vert );

							// default cell margins
							cp.leftMargin = 144.0;
							cp.rightMargin = 144.0;
							cp.topMargin = 72.0;
							cp.bottomMargin = 72.0;
							// Defaults are 144 twips left and right and 72 top and bottom (0.1 and
							// 0.05 inch). Each margin attribute replaces its default after
							// conversion from EMU, so 91440 gives 144.0.
							if (cell.tcPr.marB != null) {
								cp.bottomMargin = Double.parseDouble(cell.tcPr.marB)/635.0;
							}
							if (cell.tcPr.marT != null) {
								cp.topMargin = Double.parseDouble(cell.tcPr.marT)/635.0;
							}
							if (cell.tcPr.marR != null) {
								cp.rightMargin = Double.parseDouble(cell.tcPr.marR)/635.0;
								// When the right margin is less than 50 for right-aligned
								// italic text, the last character gets cut off.
								if(cp.rightMargin < 50.0) {
									// Only the first paragraph's alignment and the rPr of its
									// first run are examined. A first run that is not italic, or a
									// paragraph not aligned right, keeps the small margin.
									boolean adjM = false;
									boolean italicF = false;
									if (cell.txBody != null && cell.txBody.p != null) {

										CTTextParagraph ctp = cell.txBody.p.get(0);
										String rval = "";
										if (ctp.pPr != null) {
											if (ctp.pPr.algn != null) {
												rval = ctp.pPr.algn.value();
											}
										}
										if (ctp.egTextRun != null) {
											CTRegularTextRun ctr = (CTRegularTextRun) ctp.egTextRun.get(0);
											CTTextCharacterProperties tcpp = ctr.rPr;
											if (tcpp.i != null) {
												if (tcpp.i) {
													italicF = true;
												}
											}
										}
										if (rval.equalsIgnoreCase("r")) {
											if (italicF) {
												adjM = true;
											}
										}
									}
									if(adjM) {
										cp.rightMargin = 50.0;
									}
								}
							}
							if (cell.tcPr.marL != null) {
								cp.leftMargin = Double.parseDouble(cell.tcPr.marL)/635.0;
							}

							// Default borders apply only to a plain table: no span seen so far, no
							// table style or style id, and no explicit border on the cell.
							if ( ! rowSpan && ! gridSpan 
									&& table.tblPr != null && table.tblPr.tableStyle == null
									&& table.tblPr.tableStyleId == null
									&& (cell.tcPr == null || (cell.tcPr != null
											&& cell.tcPr.lnB == null
											&& cell.tcPr.lnR == null
											&& cell.tcPr.lnL == null
											&& cell.tcPr.lnT == null))) {

								// Once any cell has taken the explicit branch, later cells that
								// qualify for defaults receive no borders from this block.
								if (! haveSetTableBorders) {
									setDefaultTableBorders(cp);
								}
							} else {

								haveSetTableBorders = true;
								setTableBorders (null, lp, cp, rowCount, rows.size(), cell.tcPr,
										rowSpan, vMerge, noOfRows);
							}
						}
						// cellStart comes after every property is settled, so the callback sees
						// the final fill, borders and margins.
						pptx.cb.cellStart(cp);

						if (cell.txBody != null) {
							ph.paragraphList = cell.txBody.p;
							// The style font colour survives only in the first row while no text
							// colour is resolved; in every other case it is cleared before the
							// text is converted.
							if (!(rowCount == 1) || (rowCount == 1 && textColor != -1)
									|| (colNum == 0 && textColor != -1)) {
								styleFontColor = -1;
							}
							pdx.convertTxBody(pptx, null, item,
									cell.txBody.lstStyle,
									ph, txBox,pptx.cb,
									slideNumber, name, true, textColor, bold, null, styleFontColor, null, null, null, true, false);
						}
						Log.shiftIndent(2, -4);
						// This cell's colours and bold are kept so that the next cell of a span
						// can reuse them.
						previousCellColor = cp.fillProps.foregroundColor;
						previousCellTextBold = bold;
						if (styleFontColor == -1) {
							previousCellTextColor = textColor;
						} else {
							previousCellTextColor = styleFontColor;
						}
						pptx.cb.cellEnd();
						// Advances past every grid column the cell spans; a cell with gridSpan 3
						// at column 0 moves the index to 3.
						if (noOfCells <= 0) {
							colNum++;
						}else {
							colNum += noOfCells;
						}
					}
				}
				Log.shiftIndent(2, -4);
				pptx.cb.rowEnd();
				// Counted after the row closes, so last-row checks compare the 1-based row number
				// with rows.size().
				rowCount++;
			}
			Log.shiftIndent(2, -4);
			pptx.cb.tableEnd();
			placeholderEnd(text);
		}
	}
	
	/* Set the cell text direction from the vert attribute of the table cell. */
	private void setCellTxtDirection ( CellProperties cp, STTextVerticalType vert ) {
		// null and any value not listed leave the cell's text type unchanged.
		if (vert ==  STTextVerticalType.VERT) {
			// Verticle text direction LTR
			cp.setTextVerticalType((short) 3);
		} else if (vert == STTextVerticalType.VERT_270) {
			// Verticle text direction RTL
			cp.setTextVerticalType((short) 2);
		} else if (vert == STTextVerticalType.EA_VERT) {
			// East Asian vertical text direction
			cp.setTextVerticalType((short) 1);
		} else if (vert == STTextVerticalType.WORD_ART_VERT) {
			// Word art vertical type
			cp.setTextVerticalType((short) 5);
		} else if (vert == STTextVerticalType.WORD_ART_VERT_RTL) {
			cp.setTextVerticalType((short) 4);
		}
	}
	
	/**
	 * A cell with rowSpan opens a merge record in tp; later vMerge cells find it by position.
	 * mergePosition is 1 for the start cell, 2 for a continuation and 3 for the continuation on
	 * the merge's last row, and the status moves among 102, 101 and 103 to match.
	 */
	private void checkAndParseVerticalMerge(CTTableCell cell, int noOfCells, int rowCount,
			int colNum, CellProperties cp, TableProperties tp) {
		
		if (cell.rowSpan != null) {
			TableProperties.Merge m = tp.newMerge();
			m.startRow = rowCount;
			// The merge ends rowSpan minus 1 rows after the start; rowSpan 3 starting in row 2
			// ends in row 4.
			m.endRow = m.startRow + cell.rowSpan.intValue() - 1;
			// Merge columns are 1-based: colNum 1 gives startCol 2, and a gridSpan of 2 extends
			// endCol to 3.
			m.startCol = colNum + 1;
			m.endCol = m.startCol;
			if (noOfCells > 0) {
				m.endCol += (noOfCells - 1);
			}
			m.status = 102;
			cp.mergePosition = 1;
			cp.mergeID = tp.mergeCt;
			// The merge id is the record's index in tp.merges, and mergeCt counts the records
			// added so far.
			tp.merges[tp.mergeCt++] = m;
		} else if (cell.vMerge != null && cell.vMerge) {
			cp.mergePosition = 2;
			// A continuation cell finds its merge by row and 1-based column; when none covers it,
			// the cell keeps position 2 without a merge id.
			int mergeId = isMergedCell (tp, rowCount, colNum + 1);
			if (mergeId != -1) {
				cp.mergeID = mergeId;
				TableProperties.Merge thisMerge = tp.merges[mergeId];
				thisMerge.status = 101;
				if (thisMerge.endRow == rowCount) {
					cp.mergePosition = 3;
					thisMerge.status = 103;
				}
			}
		}
	}
	
	/**
	 * Returns the index of the first merge whose row and column ranges contain the given row and
	 * 1-based column, or -1 when none does or no merges exist.
	 */
	private int isMergedCell (TableProperties tp, int rowNum, int colNum) {
		if (tp.merges != null) {
			for (int i = 0; i < tp.merges.length; i++) {
				TableProperties.Merge thisMerge = tp.merges[i];
				if (thisMerge != null
						&& rowNum >= thisMerge.startRow
						&& rowNum <= thisMerge.endRow
						&& colNum >= thisMerge.startCol
						&& colNum <= thisMerge.endCol) {
					return i;
				}
			}
		}
		return -1;
	}

	/**
	 * Sends the parsed Chart properties to CallBack.
	 * 
	 * @param pptx
	 * @param part
	 * @param spid
	 * @param ph
	 * @param useDimensionsAsIs
	 * @param vml
	 */
	private void sendChart(Pptx2PS pptx, IOpcPart part, String spid,
			PlaceholderProperties ph, int height, int width, boolean useDimensionsAsIs, 
			ParseVMLDrawingsX.VMLData vml) {
		// The given part becomes the image source through a reader, so the image is read from the
		// part instead of from bytes held on the placeholder.
		if (part != null) {
			IImageDataReader dataReader = new ImageDataReaderImagePart(part);
			{
				// Shape type 75 set here makes placeholderStart route the item through Blip when
				// image data is present.
				ph.dp.shapeType = 75;
				ph.shapeTypeNum = ph.dp.shapeType;
				ph.dp.iProps.dataReader = dataReader;
				ph.dp.iProps.data = null;
				ph.imageData = null;
				ph.imageNBytes = 0;

				// When VML data is given, its crop, fill, line and recolor table replace the
				// frame's values; missing entries leave the frame's values.
				if ( vml != null ) {
					ph.dp.cropFromLeft = vml.cropFromLeft;
					ph.dp.cropFromBottom = vml.cropFromBottom;
					ph.dp.cropFromRight = vml.cropFromRight;
					ph.dp.cropFromTop = vml.cropFromTop;

					if (vml.fillProps != null) {
						ph.dp.fillProps = vml.fillProps;
					}
					if (vml.lineProps != null) {
						ph.dp.line = vml.lineProps;
					}
					
					// Apply recolor table
					if (vml.recolorTable != null) {
						ph.dp.recolorTable = vml.recolorTable;
					}
				}
			}
		}
		// The item is emitted even when the part is null, with the frame's own properties and the
		// given size.
		text = false;
		placeholderStart(ph, useDimensionsAsIs, width, height, false, text);
		placeholderEnd(text);
	}

	/**
	 * The four relationship ids are resolved against the given part. DOSettings.enableDiagrams
	 * chooses between the full Diagram renderer and ParseDiagramData; both do their work in the
	 * constructor and the object is not kept.
	 */
	void sendDiagram(Pptx2PS pptx, IOpcPart part, String dataRelId,
			String layoutRelId, String styleRelId, String colorsRelId,
			PlaceholderProperties ph, int x, int y, int cx, int cy, boolean group) {
		IOpcPart dataPart;
		IOpcPart layoutPart;
		IOpcPart stylePart;
		IOpcPart colorsPart;
		OpcRelationshipId rid = new OpcRelationshipId(dataRelId);
		dataPart = part.getRelatedPart(rid);
		rid = new OpcRelationshipId(layoutRelId);
		layoutPart = part.getRelatedPart(rid);
		rid = new OpcRelationshipId(styleRelId);
		stylePart = part.getRelatedPart(rid);
		rid = new OpcRelationshipId(colorsRelId);
		colorsPart = part.getRelatedPart(rid);
		if (DOSettings.enableDiagrams) {
			new Diagram(part, pptx.cb, pptx.theme, pptx.clrMap, null, dataPart,
					layoutPart, stylePart, colorsPart, null, x, y, cx, cy,
					group, pptx.clrSchemeOverride, override, null);
		} else {
			new ParseDiagramData(pptx, this, dataPart, layoutPart, stylePart, colorsPart, ph, x, y, cx, cy, group);
		}
	}

	/*--------------------------------------------------------------------------------+
	 | PLACEHOLDER: BEGIN
	 +--------------------------------------------------------------------------------*/
	private void placeholderStart(
			PlaceholderProperties ph, boolean useDimensionsAsIs, int width, int height, 
			boolean tbl, boolean text) {

		// Builds myShape from ph.dp, copies geometry, fill, crop and line into its drawing, then
		// emits either an image through Blip or a drawing item. Each call is paired with
		// placeholderEnd by its callers.
		ph.dp.enableTextOverflow = true;
		myShape = new ShapeProperties(ph.dp);
		myShape.groupOriginLeft = 0;
		myShape.groupOriginBottom = 0;
		myShape.groupOriginRight = 0;
		myShape.groupOriginTop = 0;
		// Callers that pass true keep coordinates as given; otherwise EMU is divided by 635, so
		// phx 914400 and cx 1828800 give left 1440 and right 4320.
		if (useDimensionsAsIs) {
			myShape.drawing.setLeft(ph.phx);
			myShape.drawing.setTop(ph.phy);
			myShape.drawing.setRight(ph.phx + ph.cx);
			myShape.drawing.setBottom(ph.phy + ph.cy);
		} else {
			myShape.drawing.setLeft(ph.phx/635);
			myShape.drawing.setTop(ph.phy/635);
			myShape.drawing.setRight(myShape.drawing.getLeft() + ph.cx/635);
			myShape.drawing.setBottom(myShape.drawing.getTop() + ph.cy/635);
		}
		myShape.drawing.dxTextLeft = ph.dxTextLeft;
		myShape.drawing.dxTextRight = ph.dxTextRight;
		myShape.drawing.dyTextTop = ph.dyTextTop;
		myShape.drawing.dyTextBottom = ph.dyTextBottom;
		myShape.drawing.textAlign = ph.verticalAlign;
		myShape.drawing.setTextUpright(ph.rotateText);

		// anchorCenter maps the top/center/bottom alignments to their centered variants
		if (ph.anchorCenter && ph.verticalAlign == 0) {
			// With anchorCenter, 0 becomes 3, 1 becomes 4 and 2 becomes 5; other alignments stay
			// as copied.
			myShape.drawing.textAlign = 3;
		}
		if (ph.anchorCenter && ph.verticalAlign == 1) {
			myShape.drawing.textAlign = 4;
		}
		if (ph.anchorCenter && ph.verticalAlign == 2) {
			myShape.drawing.textAlign = 5;
		}

		myShape.drawing.setTextVerticalType(ph.vertical);

		myShape.drawing.keepTextFlat = ph.keepTextFlat;

		if (ph.shapeRotation != 0) {
			myShape.drawing.setRotation(ph.shapeRotation);
		}
		// wrap=none
		if (ph.wrap != null && ph.wrap.equals("none")) {
			// Only "none" and "square" change wrapping; any other value leaves the drawing's
			// default.
			myShape.drawing.wrapText = false;
		}
		// wrap=square
		else if (ph.wrap != null && ph.wrap.equals("square")) {
			myShape.drawing.wrapText = true;
		}
		myShape.drawing.valueFGC = ph.dp.valueFGC;
		myShape.drawing.fillProps.foregroundColor = ph.dp.fillProps.foregroundColor;
		myShape.drawing.fillProps.backgroundColor = ph.dp.fillProps.backgroundColor;
		myShape.drawing.fillProps.fillType = ph.dp.fillProps.fillType;
		myShape.drawing.fillProps.fillAngle = ph.dp.fillProps.fillAngle;
		myShape.drawing.fillProps.setFillEnabled(ph.dp.fillProps.isFillEnabled());
		myShape.drawing.fillProps.fillToBottom = ph.dp.fillProps.fillToBottom;
		myShape.drawing.fillProps.fillToLeft = ph.dp.fillProps.fillToLeft;
		myShape.drawing.fillProps.fillToRight = ph.dp.fillProps.fillToRight;
		myShape.drawing.fillProps.fillToTop = ph.dp.fillProps.fillToTop;
		myShape.drawing.fillProps.fillFocus = ph.dp.fillProps.fillFocus;
		myShape.drawing.fillProps.nFillColors = ph.dp.fillProps.nFillColors;
		myShape.drawing.fillProps.fillColors = ph.dp.fillProps.fillColors;
		myShape.drawing.fillProps.fillPositions = ph.dp.fillProps.fillPositions;
		myShape.drawing.geo.nPathCommands = ph.dp.geo.nPathCommands;
		myShape.drawing.geo.nPathParams = ph.dp.geo.nPathParams;
		myShape.drawing.geo.nInscribe = ph.dp.geo.nInscribe;
		myShape.drawing.geo.inscribeX = ph.dp.geo.inscribeX;
		myShape.drawing.geo.inscribeY = ph.dp.geo.inscribeY;
		myShape.drawing.geo.pathCommands = ph.dp.geo.pathCommands;
		myShape.drawing.geo.pathParams = ph.dp.geo.pathParams;
		myShape.drawing.geo.pathSteps = ph.dp.geo.pathSteps;
		myShape.drawing.geo.boxBottom = ph.dp.geo.boxBottom;
		myShape.drawing.geo.boxLeft = ph.dp.geo.boxLeft;
		myShape.drawing.geo.boxRight = ph.dp.geo.boxRight;
		myShape.drawing.geo.boxTop = ph.dp.geo.boxTop;
		myShape.drawing.cropFromBottom = ph.dp.cropFromBottom;
		myShape.drawing.cropFromLeft = ph.dp.cropFromLeft;
		myShape.drawing.cropFromRight = ph.dp.cropFromRight;
		myShape.drawing.cropFromTop = ph.dp.cropFromTop;
		myShape.drawing.line = ph.dp.line;
		// Explicit width and height from the OLE and chart callers take precedence over the
		// placeholder extent. The extent is used only when both are 0, and both sources are
		// divided by 635 unless coordinates are kept as given.
		if (null != myShape.drawing.iProps) {
			if (useDimensionsAsIs) {
				if (width == 0 && height == 0) {
					myShape.drawing.iProps.Width = ph.cx;
					myShape.drawing.iProps.Height = ph.cy;
				} else {
					myShape.drawing.iProps.Width = width;
					myShape.drawing.iProps.Height = height;
				}
			} else {
				if (width == 0 && height == 0) {
					myShape.drawing.iProps.Width = ph.cx/635;
					myShape.drawing.iProps.Height = ph.cy/635;
				} else {
					myShape.drawing.iProps.Width = width/635;
					myShape.drawing.iProps.Height = height/635;
				}
			}
		}

		// A drawing already of type 75 keeps that type; any other takes the placeholder's shape
		// type number.
		if (myShape.drawing.shapeType != 75) {
			myShape.drawing.shapeType = ph.shapeTypeNum;
		}
		
		// The shape's own id is checked before the group id. A directly animated shape also
		// receives the text-box array, while a child of an animated group receives the group id
		// instead.
		if ((this.slideTiming != null) && (this.slideTiming.usesSpid(ph.id))) {
			myShape.drawing.slideNumber = this.slideNumber;
			myShape.drawing.animationSpid = ph.id;
			myShape.drawing.txBoxBArray = this.slideTiming.getTxBoxBArray();
		} else if ((this.slideTiming != null) && (this.slideTiming.usesSpid(grpId))) {
			myShape.drawing.slideNumber = this.slideNumber;
			myShape.drawing.animationSpid = ph.id;
			myShape.drawing.animationGroupId = grpId;
		}

		// A wordart drawing group is not treated as an image.
		if (ph.dp.iProps != null && ph.dp.iProps.dataReader != null&& ! ph.wordart) {
			// A texture-filled shape that holds text is drawn as a shape, not as an image.
			if ( ( myShape.drawing.fillProps.fillType == 3 
					&& ! text) || myShape.drawing.shapeType == 75) {
				// This route is taken for a texture fill (type 3) without text, or for type 75;
				// Blip.convert writes the image to the callback itself, so no drawing item is
				// started here.
				Blip blip = new Blip(ph.dp.iProps.dataReader, pptx.cb);
				blip.convert(myShape.drawing, null, null);
				blip = null;
			} else {
				// Any other item that has image data is started as an ordinary drawing item unless
				// it carries text.
				item = new DrawingItem(myShape.drawing);
				if (! text) {
					pptx.cb.drawingItemStart(item);
				}
			}
		} else {
			item = new DrawingItem(myShape.drawing);
			Log.logPrintf(2,
					">Drawing Item type=%d rot=%d ",
					myShape.drawing.shapeType,
					myShape.drawing.getRotation(TextFlow.HOR_LTR) >> 16);
			Log.logPrintf(2,
					"LTRB=%d/%d/%d/%d\n",
					myShape.drawing.getLeft(),
					myShape.drawing.getTop(),
					myShape.drawing.getRight(),
					myShape.drawing.getBottom());
			// Items larger than the page log a message, but both branches start the item in the
			// same way.
			if (((myShape.drawing.getRight() - myShape.drawing.getLeft()) <= pageWidth)
					&& ((myShape.drawing.getBottom() - myShape.drawing.getTop()) <= pageHeight)) {
				if (! text) {
					pptx.cb.drawingItemStart(item);
				}
			}
			// Shapes larger than the page are logged, then drawn anyway.
			else {
				Log.logPrintf(2,
						">Bad Object Geometry: Dimensions of the object go off the page dimensions ",
						myShape.drawing.getLeft(),
						myShape.drawing.getTop(),
						myShape.drawing.getRight(),
						myShape.drawing.getBottom());
				if (! text) {
					pptx.cb.drawingItemStart(item);
				}
			}
		}

		// Column settings are copied only for more than one column, after the item has been
		// started.
		if (ph.numCols != null && ph.numCols > 1) {
			myShape.drawing.numCol = ph.numCols;
			if (myShape.drawing.numCol > 1) {
				myShape.drawing.multiColumnTB = true;
			}
			if (ph.spaceCols != null && ph.spaceCols > 0) {
				myShape.drawing.spaceCol = ph.spaceCols;
			}
			if (ph.rtlCol) {
				myShape.drawing.setRtlCol(ph.rtlCol);
			}
		}

		// Undone by the matching shift in placeholderEnd.
		Log.shiftIndent(2, 4);
	}

	/**
	 * Closes the item opened by placeholderStart; items with text were not started there and are
	 * not ended here.
	 */
	private void placeholderEnd(boolean text) {
		Log.shiftIndent(2, -4);

		if (! text) {
			pptx.cb.drawingItemEnd();
		}
		text = false;
	}
	/*--------------------------------------------------------------------------------+
	 | PLACEHOLDER: END
	 +--------------------------------------------------------------------------------*/

	public int scale(float x) {

		// Multiplies by 1440/576, which is 2.5, and truncates; 576 gives 1440 and 3 gives 7.
		return (int) ((x * 1440.0F) / 576.0F);
	}

	/**
	 * Emits one background as a full-page item and stores its fill, image properties and recolor
	 * so that later shapes with useBgFill can reuse them.
	 */
	public void scanBackground(CTBackground background, CTColorMapping clrMap1,
			boolean override1, IOpcPart part) {
		PlaceholderProperties pp = new PlaceholderProperties();
		if (pp.phx == 0 && pp.phy == 0 && pp.cx == 0 && pp.cy == 0) {
			pp.phx = 0;
			pp.phy = 0;

			// The page size in twips is multiplied by 635 back into EMU, so placeholderStart's
			// division by 635 restores it; 14400 becomes 9144000 and then 14400 again.
			pp.cx = (pptx.pageProperties.length)*635;
			pp.cy = (pptx.pageProperties.width)*635;
		}
		pp.parseBackground(background, pptx, part, override1,
				pptx.clrSchemeOverride, themePart, clrMap1);

		// Stored before the item is emitted, so each later scan overwrites them and the last
		// background scanned is the one kept.
		slideBackgroundFill = pp.dp.fillProps;
		slideBackgroundImageProps = pp.dp.iProps;
		slideBackgroundRecolor = pp.dp.recolor;
		text = false;
		placeholderStart(pp, false, 0, 0, false, text);
		placeholderEnd(text);
	}

	/**
	 * Writes one side of a cell border: 0 top, 1 left, 2 bottom, 3 right, matching the positions
	 * setTableBorders assigns. Each case repeats the same steps for its own index.
	 */
	private void setBorderProperties (CellProperties cp,
			LineProperties lineProp, int i, CTLineProperties lp) {
		switch (i) {
		case 0:
		{
			int lineWidth = lineProp.lineWidth;
			int lineDashing = lineProp.lineDashing;
			int lineStyle = lineProp.lineStyle;

			// With no line, the width becomes 0 and both style codes -1.
			if (lineProp.noLine) {
				lineWidth = 0;
				lineDashing = -1;
				lineStyle = -1;
			}

			// The border type comes from the dash code when prstDash is set, otherwise from the
			// compound style when cmpd is set; with neither, the type stays unchanged.
			if ( lp.prstDash != null ) {
				cp.borders.setType( 0, lineDashing );
			} else if (lp.cmpd != null) {
				cp.borders.setType( 0, lineStyle );
			}

			// EMU is divided by 635 into twips, by 20 into points, then multiplied by 8; a width
			// of 12700 gives 20, then 1, then 8. A "dbl" compound line takes a third of that,
			// about 2.67.
			cp.borders.setWidth(0, (((lineWidth / 635.0) / 20.0) * 8));
			if (lp.cmpd != null) {
				if (lp.cmpd.value().equalsIgnoreCase("dbl")) {
					cp.borders.setWidth(0, ((((lineWidth / 635.0) / 20.0) * 8) / 3));
				}
			}
			// Colour precedence is scheme, then sRGB, then scRGB; scheme colours use this slide's
			// mapping, and a line without a solid fill leaves the colour unchanged.
			if (lp.solidFill != null && lp.solidFill.schemeClr != null) {
				cp.borders.setRgb(
						0,
						ParseThemeX.getSchemeClr (
								lp.solidFill.schemeClr,
								pptx.theme, clrMap,
								pptx.clrSchemeOverride, false, null, null) .getRgb());
			} else if (lp.solidFill != null && lp.solidFill.srgbClr != null) {
				cp.borders.setRgb(0, lp.solidFill.srgbClr.val.getInt());
			} else if (lp.solidFill != null && lp.solidFill.scrgbClr != null) {
				cp.borders.setRgb(
						0,
						ParseThemeX.rgb2i(Integer.parseInt(lp.solidFill.scrgbClr.r),
								Integer.parseInt(lp.solidFill.scrgbClr.g),
								Integer.parseInt(lp.solidFill.scrgbClr.b)));
			}
			break;
		}
		case 1:
		{
			// Same steps as side 0, written to index 1, the left side.
			int lineWidth = lineProp.lineWidth;
			int lineDashing = lineProp.lineDashing;
			int lineStyle = lineProp.lineStyle;

			if (lineProp.noLine) {
				lineWidth = 0;
				lineDashing = -1;
				lineStyle = -1;
			}

			if ( lp.prstDash != null ) {
				cp.borders.setType( 1, lineDashing );
			} else if (lp.cmpd != null) {
				cp.borders.setType( 1, lineStyle );
			}

			cp.borders.setWidth(1, (((lineWidth / 635.0) / 20.0) * 8));

			if (lp.cmpd != null) {
				if (lp.cmpd.value().equalsIgnoreCase("dbl")) {
					cp.borders.setWidth(1, ((((lineWidth / 635.0) / 20.0) * 8) / 3));
				}
			}

			if (lp.solidFill != null && lp.solidFill.schemeClr != null) {
				cp.borders.setRgb(
						1,
						ParseThemeX.getSchemeClr (
								lp.solidFill.schemeClr,
								pptx.theme, clrMap,
								pptx.clrSchemeOverride, false, null, null).getRgb());
			} else if (lp.solidFill != null && lp.solidFill.srgbClr != null) {
				cp.borders.setRgb(1, lp.solidFill.srgbClr.val.getInt());
			} else if (lp.solidFill != null && lp.solidFill.scrgbClr != null) {
				cp.borders.setRgb(
						1,
						ParseThemeX.rgb2i(Integer.parseInt(lp.solidFill.scrgbClr.r),
								Integer.parseInt(lp.solidFill.scrgbClr.g),
								Integer.parseInt(lp.solidFill.scrgbClr.b)));
			}
			break;
		}
		case 2:
		{
			// Same steps as side 0, written to index 2, the bottom side.
			int lineWidth = lineProp.lineWidth;
			int lineDashing = lineProp.lineDashing;
			int lineStyle = lineProp.lineStyle;

			if (lineProp.noLine) {
				lineWidth = 0;
				lineDashing = -1;
				lineStyle = -1;
			}

			if ( lp.prstDash != null ) {
				cp.borders.setType( 2, lineDashing );
			} else if (lp.cmpd != null) {
				cp.borders.setType( 2, lineStyle );
			}

			cp.borders.setWidth(2, (((lineWidth / 635.0) / 20.0) * 8));
			if (lp.cmpd != null) {
				if (lp.cmpd.value().equalsIgnoreCase("dbl")) {
					cp.borders.setWidth(2, ((((lineWidth / 635.0) / 20.0) * 8) / 3));
				}
			}

			if (lp.solidFill != null && lp.solidFill.schemeClr != null) {
				cp.borders.setRgb(2, ParseThemeX.getSchemeClr
						(lp.solidFill.schemeClr, pptx.theme,
								clrMap, pptx.clrSchemeOverride, false, null, null).getRgb());
			} else if (lp.solidFill != null && lp.solidFill.srgbClr != null) {
				cp.borders.setRgb(2, lp.solidFill.srgbClr.val.getInt());
			} else if (lp.solidFill != null && lp.solidFill.scrgbClr != null) {
				cp.borders.setRgb(2,
						ParseThemeX.rgb2i(Integer.parseInt(lp.solidFill.scrgbClr.r),
								Integer.parseInt(lp.solidFill.scrgbClr.g),
								Integer.parseInt(lp.solidFill.scrgbClr.b)));
			}
			break;
		}
		case 3:
		{
			// Same steps as side 0, written to index 3, the right side.
			int lineWidth = lineProp.lineWidth;
			int lineDashing = lineProp.lineDashing;
			int lineStyle = lineProp.lineStyle;

			if (lineProp.noLine) {
				lineWidth = 0;
				lineDashing = -1;
				lineStyle = -1;
			}
			if ( lp.prstDash != null ) {
				cp.borders.setType( 3, lineDashing );
			} else if (lp.cmpd != null) {
				cp.borders.setType( 3, lineStyle );
			}
			cp.borders.setWidth(3, (((lineWidth / 635.0) / 20.0) * 8));
			if (lp.cmpd != null) {
				if (lp.cmpd.value().equalsIgnoreCase("dbl")) {
					cp.borders.setWidth(3, ((((lineWidth / 635.0) / 20.0) * 8) / 3));
				}
			}

			if (lp.solidFill != null && lp.solidFill.schemeClr != null) {
				cp.borders.setRgb(
						3,
						ParseThemeX.getSchemeClr (
								lp.solidFill.schemeClr,
								pptx.theme, clrMap,
								pptx.clrSchemeOverride, false, null, null).getRgb());
			} else if (lp.solidFill != null && lp.solidFill.srgbClr != null) {
				cp.borders.setRgb(3, lp.solidFill.srgbClr.val.getInt());
			} else if (lp.solidFill != null && lp.solidFill.scrgbClr != null) {
				cp.borders.setRgb(
						3,
						ParseThemeX.rgb2i(Integer.parseInt(lp.solidFill.scrgbClr.r),
								Integer.parseInt(lp.solidFill.scrgbClr.g),
								Integer.parseInt(lp.solidFill.scrgbClr.b)));
			}
			break;
		}
		}
	}

	/**
	 * Maps a theme index to a scheme colour with the tint applied: 0 to 3 are dark 1, light 1,
	 * dark 2 and light 2; 4 to 9 are accents 1 to 6; 10 and 11 are the hyperlink colours. Any
	 * other index gives -1, so 4 selects ACCENT_1.
	 */
	private int getThemeColor(long th, double tint) {
		int rgb = -1;

		switch ((int) th) {
		case 0:

			rgb = ParseThemeX.getClrScheme (STThemeColor.DARK_1, pptx.theme,
					null, tint, -1, null, null);
			break;
		case 1:
			rgb = ParseThemeX.getClrScheme (STThemeColor.LIGHT_1, pptx.theme,
					null, tint, -1, null, null);
			break;
		case 2:
			rgb = ParseThemeX.getClrScheme (STThemeColor.DARK_2, pptx.theme,
					null, tint, -1, null, null);
			break;
		case 3:
			rgb = ParseThemeX.getClrScheme (STThemeColor.LIGHT_2, pptx.theme,
					null, tint, -1, null, null);
			break;
		case 4:
			rgb = ParseThemeX.getClrScheme (STThemeColor.ACCENT_1, pptx.theme,
					null, tint, -1, null, null);
			break;
		case 5:
			rgb = ParseThemeX.getClrScheme (STThemeColor.ACCENT_2, pptx.theme,
					null, tint, -1, null, null);
			break;
		case 6:
			rgb = ParseThemeX.getClrScheme (STThemeColor.ACCENT_3, pptx.theme,
					null, tint, -1, null, null);
			break;
		case 7:
			rgb = ParseThemeX.getClrScheme (STThemeColor.ACCENT_4, pptx.theme,
					null, tint, -1, null, null);
			break;
		case 8:
			rgb = ParseThemeX.getClrScheme (STThemeColor.ACCENT_5, pptx.theme,
					null, tint, -1, null, null);
			break;
		case 9:
			rgb = ParseThemeX.getClrScheme (STThemeColor.ACCENT_6, pptx.theme,
					null, tint, -1, null, null);
			break;
		case 10:
			rgb = ParseThemeX.getClrScheme (STThemeColor.HYPERLINK, pptx.theme,
					null, tint, -1, null, null);
			break;
		case 11:
			rgb = ParseThemeX.getClrScheme (STThemeColor.FOLLOWED_HYPERLINK,
					pptx.theme,
					null, tint, -1, null, null);
			break;
		default:
			rgb = -1;
			break;
		}
		return rgb;
	}

	/**
	 * Fills lnProp from the line element through ParseLinePropertiesX, converts its dash and style
	 * into border codes, then writes the given side.
	 */
	private void applyBorders (int position,
			CTLineProperties lp, LineProperties lnProp, CellProperties cp ) {
		ParseLinePropertiesX plx = new ParseLinePropertiesX(lnProp);
		plx.setLineProperties(lp, null);
		lnProp = plx.getLineProperties();
		// The dash and style codes are converted before setBorderProperties reads them.
		lnProp.lineDashing = plx.getBorderDash(lnProp.lineDashing);
		lnProp.lineStyle = plx.getBorderStyle(lnProp.lineStyle);
		setBorderProperties(cp, lnProp, position, lp);
	}

	/**
	 * Sets cell borders from one of two sources: a style's tcBdr when given, otherwise the cell's
	 * own tcPr lines. The lp argument is reassigned to whichever line element is applied.
	 */
	private void setTableBorders(
			CTTableCellBorderStyle tcBdr, CTLineProperties lp, CellProperties cp,
			int rowCount, int numRows, CTTableCellProperties tcPr,
			boolean rowSpan, boolean vMerge, int rowSpanNumRows) {
		int position = -1;
		LineProperties lnProp;
		// In a style, a side with ln is fully parsed; a side with only lnRef gets type 1, the
		// default line width and the referenced scheme colour.
		if (tcBdr != null) {
			if (tcBdr.top != null) {
				lnProp = new LineProperties();
				if (tcBdr.top.ln != null) {
					lp = tcBdr.top.ln;
					position = 0;
					applyBorders ( position, lp, lnProp, cp );
				} else if (tcBdr.top.lnRef != null) {
					// The width divides by 635 with integer division before dividing by 20.0, so a
					// default width below 635 gives 0.
					cp.borders.setType(0, 1);
					cp.borders.setWidth(0,
							(((lnProp.lineWidth / 635) / 20.0) * 8));
					if (tcBdr.top.lnRef.schemeClr != null) {
						cp.borders.setRgb( 0,
								ParseThemeX.getSchemeClr (tcBdr.top.lnRef.schemeClr,
										pptx.theme,
										clrMap, pptx.clrSchemeOverride, false, null, null)
										.getRgb());
					}
				}
			}
			if (tcBdr.left != null) {
				lnProp = new LineProperties();
				if (tcBdr.left.ln != null) {
					lp = tcBdr.left.ln;
					position = 1;
					applyBorders ( position, lp, lnProp, cp );
				} else if (tcBdr.left.lnRef != null) {
					cp.borders.setType(1, 1);
					cp.borders.setWidth(1, (((lnProp.lineWidth / 635) / 20.0) * 8));
					if (tcBdr.left.lnRef.schemeClr != null) {
						cp.borders.setRgb(
								1,
								ParseThemeX.getSchemeClr(tcBdr.left.lnRef.schemeClr,
										pptx.theme,
										clrMap, pptx.clrSchemeOverride, false, null, null).getRgb());
					}
				}
			}
			if (tcBdr.bottom != null) {
				lnProp = new LineProperties();
				if (tcBdr.bottom.ln != null) {
					lp = tcBdr.bottom.ln;
					position = 2;
					lnProp = new LineProperties();
					applyBorders ( position, lp, lnProp, cp );
				} else if (tcBdr.bottom.lnRef != null) {
					cp.borders.setType(2, 1);
					cp.borders.setWidth(2, (((lnProp.lineWidth / 635) / 20.0) * 8));
					if (tcBdr.bottom.lnRef.schemeClr != null) {
						cp.borders.setRgb(2, ParseThemeX.getSchemeClr(
								tcBdr.bottom.lnRef.schemeClr, pptx.theme, clrMap,
								pptx.clrSchemeOverride, false, null, null).getRgb());
					}
				}
			}
			if (tcBdr.right != null) {
				lnProp = new LineProperties();
				if (tcBdr.right.ln != null) {
					lp = tcBdr.right.ln;
					position = 3;
					lnProp = new LineProperties();
					applyBorders ( position, lp, lnProp, cp );
				} else if (tcBdr.right.lnRef != null) {
					cp.borders.setType(3, 1);
					cp.borders.setWidth(3, (((lnProp.lineWidth / 635) / 20.0) * 8));
					if (tcBdr.right.lnRef.schemeClr != null) {
						cp.borders.setRgb( 3, ParseThemeX.getSchemeClr (
								tcBdr.right.lnRef.schemeClr, pptx.theme, clrMap,
								pptx.clrSchemeOverride, false, null, null).getRgb());
					}
				}
			}
		} else if (tcPr != null) {
			
			// The start cell of a row span saves its bottom border and its row for the merged rows
			// below it.
			if ( rowSpan && ! vMerge ) {
				savelnB = tcPr.lnB;
				saveRowCount = rowCount;
			}
			// On the table's last row, if the span ends there and the cell has no bottom border,
			// the saved one is copied into tcPr. A 3-row span starting at row 2 of a 4-row table
			// copies it on row 4.
			if ( rowSpan && vMerge && ( rowCount == (saveRowCount + rowSpanNumRows - 1) ) &&
					(rowCount == numRows) && ( tcPr.lnB == null) && (savelnB != null) ) {
				tcPr.lnB = savelnB;
			}
			if (tcPr.lnT != null) {
				lp = tcPr.lnT;
				position = 0;
				lnProp = new LineProperties();
				applyBorders ( position, lp, lnProp, cp );
			}
			if (tcPr.lnL != null) {
				lp = tcPr.lnL;
				position = 1;
				lnProp = new LineProperties();
				applyBorders ( position, lp, lnProp, cp );
			}
			if (tcPr.lnB != null) {
				lp = tcPr.lnB;
				position = 2;
				lnProp = new LineProperties();
				applyBorders ( position, lp, lnProp, cp );
			}
			if (tcPr.lnR != null) {
				lp = tcPr.lnR;
				position = 3;
				lnProp = new LineProperties();
				applyBorders ( position, lp, lnProp, cp );

			}
			// With both side lines present, a missing bottom on any row but the last is taken from
			// the right line and a missing top from the left line. This runs after the cell's own
			// sides, so it only fills gaps.
			if (tcPr.lnL != null && tcPr.lnR != null) {
				if ((tcPr.lnB == null)&& rowCount != numRows) {
					lp = tcPr.lnR;
					position = 2;
					lnProp = new LineProperties();
					applyBorders ( position, lp, lnProp, cp );
				}
				if ((tcPr.lnT == null)) {
					lp = tcPr.lnL;
					position = 0;
					lnProp = new LineProperties();
					applyBorders ( position, lp, lnProp, cp );
				}
			}
		}
	}

	/**
	 * Parses every shape of the given VML part into imageData, with a ParseDrawingsX bound to this
	 * slide's part and the current myShape.drawing; myShape must be set before the call.
	 */
	private void parseVML(IOpcPart vmlDrawing) {
		ParseVMLDrawingsX pvm = new ParseVMLDrawingsX();
		ParseDrawingsX pdx = new ParseDrawingsX(pptx.cb);
		pdx.myShape = new ShapePropertiesX();
		// The slide part is bound here even when the VML came from the master.
		pdx.use(part, myShape.drawing, pptx.theme, clrMap, pptx.clrSchemeOverride, override, null);
		imageData = pvm.convertShapeData(vmlDrawing, pptx, true, null,
				null, null, pptx.cb, pdx);
	}

	/**
	 * Emits each VML shape that has an image as its own image through Blip, with bounds from its
	 * style in twips.
	 */
	private void applyVMLMetrics(List imageData) {
		VmlStyle metrics = null;

		for (int i = 0; i < imageData.size(); i++) {
			// A fresh ShapeProperties per entry; metrics is declared outside the loop, so an entry
			// without a style reuses the previous entry's size.
			myShape = new ShapeProperties();

			ParseVMLDrawingsX.VMLData get = (ParseVMLDrawingsX.VMLData) imageData
					.get(i);
			if (get.style != null) {
				metrics = new VmlStyle(get.style);

				if (metrics != null) {
					myShape.drawing.setLeft((int) metrics.left.getTWIP());
					myShape.drawing.setTop((int) metrics.top.getTWIP());
					myShape.drawing.setRight(
							(int) (metrics.left.getTWIP() + metrics.width.getTWIP()));
					myShape.drawing.setBottom(
							(int) (metrics.top.getTWIP() + metrics.height.getTWIP()));
				}
			}
			// The whole image part is read into a buffer of its reported size before conversion.
			if (get.image != null) {
				InputStream is = get.image.getPartInputStream();
				int sz = (int) get.image.getSize();
				byte[] buf = new byte[sz];

				// Read into the buffer, handling short reads and EOF.
				int rdsz = 0;
				// A read may return fewer bytes than asked, so reading continues at the offset
				// reached until the buffer is full or the stream ends.
				int rdtotal = 0;
				try {
					do {
						if (is != null) {
							rdsz = is.read(buf, rdtotal, sz - rdtotal);
						}
						if (rdsz >= 0) {
							rdtotal += rdsz;
							if (rdtotal >= sz) {
								break;
							}
						} else {
							break;
						}
					} while (true);
					if (is != null) {
						is.close();
					}
				} catch (IOException ex) {
					// The stream is closed before the error is rethrown, and a failure while
					// closing is ignored.
					try {
						if (is != null) {
							is.close();
						}
					} catch ( IOException e ) { }
					// The method declares no checked exceptions, so the failure is wrapped in
					// ConversionException.
					throw new ConversionException(ex.toString(), ex);
				}

				myShape.drawing.iProps = new ImageProperties(myShape.drawing);
				if (metrics != null) {
					myShape.drawing.iProps.Height = (int) metrics.height.getTWIP();
					myShape.drawing.iProps.Width = (int) metrics.width.getTWIP();
				}
				// Type 75 with no outline and no fill, so only the image is drawn.
				myShape.drawing.shapeType = 75;
				myShape.drawing.line.noLine = true;
				myShape.drawing.fillProps.fillEnabled = false;
				Blip blip = new Blip(buf, pptx.cb);
				blip.convert(myShape.drawing, null, null);
			}
		}
	}

	/**
	 * Chooses the VML part of the master, the layout or the slide according to the flags; a
	 * missing part throws ConversionException. Each VML shape whose id equals spid is sent through
	 * sendChart with its own image part.
	 */
	private void processVMLDrawing(String spid, int height, int width, 
			boolean master, boolean layout, boolean useDimensionsAsIs,
			PlaceholderProperties ph) {
		IOpcPart vmlDrawing = null;
		if(master && slideMasterpart != null) {
			vmlDrawing = slideMasterpart.getRelatedPart
					("http://schemas.openxmlformats.org/officeDocument/2006/relationships/vmlDrawing");
		} else if(layout && slideLayoutPart != null) {
			vmlDrawing = slideLayoutPart.getRelatedPart
					("http://schemas.openxmlformats.org/officeDocument/2006/relationships/vmlDrawing");
		} else {
			vmlDrawing = part
					.getRelatedPart("http://schemas.openxmlformats.org/officeDocument/2006/relationships/vmlDrawing");
		}
		if (vmlDrawing == null) {
			throw new ConversionException(
					"Can't find vmlDrawing in sendGraphicFrame()");
		}
		parseVML (vmlDrawing);
		// Several VML shapes with the same id each produce an item.
		for (int vml = 0; vml < imageData.size(); vml++) {
			ParseVMLDrawingsX.VMLData get = (ParseVMLDrawingsX.VMLData) imageData.get(vml);
			if (get.shapeId.equals(spid)) {
				sendChart(pptx, get.image, spid, ph, height, width, useDimensionsAsIs, get);
			}
		}

		// When the VML part yields no shapes, the image comes from the VML part's relationship
		// "rId" plus frameCount, or "rId1" when that id is not found; the second such frame on a
		// slide tries "rId2".
		if (imageData.isEmpty()) { // no VML shapes: take the image by relationship id
			String rid = "rId" + frameCount;
			OpcRelationshipId r = new OpcRelationshipId(rid);
			IOpcPart relatedPart = vmlDrawing.getRelatedPart(r);
			if (relatedPart == null) { // fall back to the first relationship
				r = new OpcRelationshipId("rId1");
				relatedPart = vmlDrawing.getRelatedPart(r);
			}
			sendChart(pptx, relatedPart, spid,
					ph, height, width, useDimensionsAsIs, null);
			// Raised once per frame taken by relationship id, so the next such frame tries the
			// next id.
			frameCount++;
		}
	}

	/**
	 * This method returns the alpha value if specified in document otherwise
	 * opacity is 100%
	 * 
	 * @param pdx
	 * @param solidFill
	 * @return
	 */
	private int getAlphaValue(ParseDrawingsX pdx, CTSolidColorFillProperties solidFill) {
		// Colours are checked in the order sRGB, preset, scheme, scRGB, system, and each one with
		// transforms replaces the value, so the last one present wins.
		int alpha = 65536; // 100% opacity for all the shapes.
		if (solidFill.srgbClr != null) {
			if( solidFill.srgbClr.egColorTransform != null ) {
				alpha = pdx.getOpacityValue(solidFill.srgbClr.egColorTransform);
			}
		}
		if (solidFill.prstClr != null) {
			if( solidFill.prstClr.egColorTransform != null ) {
				alpha = pdx.getOpacityValue(solidFill.prstClr.egColorTransform);
			}
		}
		if (solidFill.schemeClr != null) {
			if( solidFill.schemeClr.egColorTransform != null ) {
				alpha = pdx.getOpacityValue(solidFill.schemeClr.egColorTransform);
			}
		}
		if (solidFill.scrgbClr != null) {
			if( solidFill.scrgbClr.egColorTransform != null ) {
				alpha = pdx.getOpacityValue(solidFill.scrgbClr.egColorTransform);
			}
		}
		if (solidFill.sysClr != null) {
			if( solidFill.sysClr.egColorTransform != null ) {
				alpha = pdx.getOpacityValue(solidFill.sysClr.egColorTransform);
			}
		}
		return alpha;
	}

	/* Sets all four cell borders from the default line properties. */
	private void setDefaultTableBorders(CellProperties cp) {
		// All four sides get type 1, the default line colour and a width of (lineWidth / 635,
		// integer division) / 20 × 8 / 3. A default width of 12700 would give 20, then 1.0, then
		// about 2.67.
		LineProperties defLineProps = new LineProperties();
		cp.borders.setType(1, 1);
		cp.borders.setRgb(1, defLineProps.lineColor);
		cp.borders.setWidth(1, (((defLineProps.lineWidth / 635) / 20.0) * 8 ) / 3);

		cp.borders.setType(0, 1);
		cp.borders.setRgb(0, defLineProps.lineColor);
		cp.borders.setWidth(0, (((defLineProps.lineWidth / 635) / 20.0) * 8) / 3);

		cp.borders.setType(3, 1);
		cp.borders.setRgb(3, defLineProps.lineColor);
		cp.borders.setWidth(3, (((defLineProps.lineWidth / 635) / 20.0) * 8) / 3);

		cp.borders.setType(2, 1);
		cp.borders.setRgb(2, defLineProps.lineColor);
		cp.borders.setWidth(2, (((defLineProps.lineWidth / 635) / 20.0) * 8) / 3);
	}
}
