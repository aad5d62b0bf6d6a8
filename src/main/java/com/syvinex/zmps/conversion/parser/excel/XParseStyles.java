/*
 * Loads the workbook stylesheet and turns parts of it into lookup tables on the shared Xlsx2PS.
 * The constructor parses the part at once. When the styleSheet element ends, the whole parsed
 * object is stored in xlsx.stylesheet. After that, custom number formats are registered with
 * xlsx.pifmt, fonts become TextProperties appended to xlsx.textPropsList, and table styles are
 * appended to xlsx.tableStylesList. All three helpers read xlsx.stylesheet, so it is assigned
 * before they run.
 */
package com.syvinex.zmps.conversion.parser.excel;

import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTColor;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTFont;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTFontName;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTFontSize;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTNumFmt;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTStylesheet;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTTableStyle;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.STUnderlineValues;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.OPC.IOpcPart;
import com.syvinex.zmps.conversion.layout.TextProperties;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.ISAXEventListener;
import com.syvinex.zmps.conversion.xmlCommon.SAXContentHandler;

import java.io.IOException;
import java.util.ListIterator;
import java.util.Vector;

import org.xml.sax.SAXException;

public class XParseStyles implements ISAXEventListener {

	private Xlsx2PS xlsx;
	class Style
	{
		long fontId;
		long numFmtId;
	}
	
	XParseStyles(Xlsx2PS xlsx, IOpcPart part) throws IOException,SAXException
	{
		this.xlsx = xlsx;
		SAXContentHandler saxHandler = new SAXContentHandler();
		saxHandler.enableUnsupportedIgnore();
		saxHandler.setListenerEndElement(this,28,ElementNames.fromInt(2450));
		saxHandler.parse(part);
	}
	
	public void startElement(SAXContentHandler sch) {
		SAXContentHandler.EHTracker ehTracker = sch.getAncestor(0);

		switch (ehTracker.elementId.ordinal())
		{
		default:
			Log.logPrintf( 2, "ParseStyles: Unknown Element\n");
		}
		
	}
	
	public void endElement(SAXContentHandler sch) {
		SAXContentHandler.EHTracker ehTracker = sch.getAncestor(0);

		switch (ehTracker.elementId.ordinal())
		{
		case 2450:
		{
			xlsx.stylesheet = (CTStylesheet)ehTracker.elementHandler;
			
			addIFMT();
			addFont();
			addTableStyle();
		}
		break;

		default:
			Log.logPrintf( 2, "ParseStyles: Unknown Element\n");
		}		
	}
	
	/**
	 * Appends table styles in list order, looping up to the count attribute rather than the list
	 * size. When there is no count attribute, nothing is added. Null entries are skipped.
	 */
	private void addTableStyle(){
		if ( xlsx.stylesheet == null ||
		     xlsx.stylesheet.tableStyles == null ||
		     xlsx.stylesheet.tableStyles.count == null)
			return;
		
		int count = xlsx.stylesheet.tableStyles.count.intValue();
		
		// The list is created only when absent, so styles from a further parse are appended after
		// existing ones.
		if (xlsx.tableStylesList == null) {
			xlsx.tableStylesList = new Vector<CTTableStyle>();
		}
		
		for(int i=0; i<count; i++){
			CTTableStyle tablestyle = xlsx.stylesheet.tableStyles.tableStyle.get(i);
			
			if (tablestyle != null)
				xlsx.tableStylesList.add(tablestyle);
		}
		
	}
	
	/**
	 * Registers each custom format code with pifmt under its numFmtId, cast to int; null entries
	 * are skipped.
	 */
	private void addIFMT(){
		
		if ( xlsx.stylesheet == null ||
		     xlsx.stylesheet.numFmts == null ||
		     xlsx.stylesheet.numFmts.numFmt == null)
			return;
		
		int count = xlsx.stylesheet.numFmts.numFmt.size();
		
		for(int i=0; i<count; i++)
		{
			CTNumFmt nf = xlsx.stylesheet.numFmts.numFmt.get(i);
			if (nf != null)
				xlsx.pifmt.set((int)nf.numFmtId, nf.formatCode);
		}
		
	}
	
	/**
	 * Builds one TextProperties per font, in font order. A null font, or one without a child list,
	 * adds no entry, so later fonts move up one position in textPropsList. When the count
	 * attribute is present it sets the loop bound; otherwise the list size does.
	 */
	private void addFont()
	{
		if ( xlsx.stylesheet == null ||
		     xlsx.stylesheet.fonts == null)
			return;
		
		// Unlike table styles, a missing count attribute falls back to the size of the font list.
		int count = (xlsx.stylesheet.fonts.count != null)
				? xlsx.stylesheet.fonts.count.intValue()
				: xlsx.stylesheet.fonts.font.size();
		
		if (xlsx.textPropsList == null) {
			xlsx.textPropsList = new Vector<TextProperties>();
		}
		
		
		for(int i=0; i<count; i++)
		{
			CTFont font = xlsx.stylesheet.fonts.font.get(i);
		
			if (font != null &&
					font.nameOrCharsetOrFamily != null)
			{
				TextProperties textProps = new TextProperties(xlsx.dl);
				
				ListIterator it = font.nameOrCharsetOrFamily.listIterator();
				while (it.hasNext()) {
					ElementHandlerDefault eh = (ElementHandlerDefault) it.next();
					
					// Each child element sets one property; children with other ids are ignored,
					// so unset properties keep the TextProperties defaults.
					switch (eh.elementId.ordinal())
					{
					case 1727:
						textProps.setRequestedTargetFontName(((CTFontName)eh).val);
						break;
					case 769:
						textProps.rgb = xlsx.getColor( (CTColor)eh, -1.0);
						break;
					case 2700:
						String cdata = eh.getCDATA();
						// An underline value maps single and single accounting to 1, double and
						// double accounting to 3, and anything else to 0. An underline element
						// with no value means single, 1.
						if (cdata != null )
						{
							STUnderlineValues v = STUnderlineValues.fromValue(cdata);
							
							switch (v)
							{
							case SINGLE:
							case SINGLE_ACCOUNTING:
								textProps.underline = 1;
								break;
							case DOUBLE:
							case DOUBLE_ACCOUNTING:
								textProps.underline = 3;
								break;
							default:
								textProps.underline = 0;
									
							}
							
						}
						else
							textProps.underline = 1;						
						break;
						
					case 2428:
						// The element's presence turns strike on, and only an explicit false turns
						// it off again. Bold and italic below follow the same rule.
						textProps.strike = 1;
						if (eh.getBoolean() != null)
						{
							if (eh.getboolean()==false)
								textProps.strike = 0;
						}
						break;
					case 488:
						textProps.bold = true;
						if (eh.getBoolean() != null)
						{
							if (eh.getboolean()==false)
								textProps.bold = false;
						}
						break;
					case 1431:
						textProps.italic = true;
						if (eh.getBoolean() != null)
						{
							if (eh.getboolean()==false)
								textProps.italic = false;
						}
						break;
					case 2488:
						// Stored in half points and truncated: size 10.5 gives 21, while 10.3
						// gives 20.6, which becomes 20.
						textProps.halfPoints = (int)(2.0 * ((CTFontSize)eh).val);
						break;
					
					default:
						break;
							
					}
				}
				
				xlsx.textPropsList.add(textProps);
			}
		}
		
	}
}
