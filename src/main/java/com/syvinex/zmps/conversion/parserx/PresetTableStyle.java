/*
 * Reads the bundled preset table style XML and extracts the differential formats (dxf entries) of
 * the one preset named in the constructor. The constructor runs a SAX parse with this object as
 * end-element listener. When the presetTableStyles element closes, endElement maps styleName to
 * the matching preset child. getTableStyles then takes that preset's dxf list and table style
 * list, and getDefaultTableProps passes each table style to getTablestyle. getTablestyle turns
 * each style element's dxfId into an entry of the dxf list and stores it in a public field for
 * that element type, which callers read after construction.
 */
package com.syvinex.zmps.conversion.parserx;

import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTDxf;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTDxfs;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTPresetTableStyle;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTPresetTableStyles;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTTableStyle;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTTableStyleElement;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTTableStyles;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.ISAXEventListener;
import com.syvinex.zmps.conversion.xmlCommon.SAXContentHandler;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Holds the formats of one preset. Every format field stays null until the parse finds the preset
 * named in the constructor, and a name with no match leaves them all null.
 */
public class PresetTableStyle implements ISAXEventListener
{
	/**
	 * Bit mask tested by debug(). At its initial value 0 no bit can match, so debug() returns 0
	 * for every flag until this is changed.
	 */
	int debugFlags = 0;
	/**
	 * Preset name to look up. endElement passes it to ElementNames.enumByName, and getTablestyle
	 * tests it for the case-sensitive substring Pivot to choose between 0-based and 1-based dxf
	 * indexes.
	 */
	String styleName;
	/**
	 * Source package name
	 */
	String packageName = getClass().getPackage().getName();
	/**
	 * Dxf list of the selected preset. getTablestyle indexes its dxf list, so getTableStyles has
	 * to fill it before any style element is looked up.
	 */
	private CTDxfs ctd;
	/**
	 * Table style list of the selected preset, or whatever setTableStyles stored last;
	 * getDefaultTableProps walks it.
	 */
	private CTTableStyles tableStyles;
	/**
	 * dxfId of the style element handled most recently. Each case in getTablestyle overwrites it,
	 * so after a full pass it holds the id of the final element, whatever its type.
	 */
	public Long dxfId;
	/**
	 * Looked-up formats, one field per element type. Each keeps the value from the last matching
	 * element across all table styles. A field stays null when the preset has no such element, or
	 * when that type is only looked up for names containing Pivot.
	 */
	public CTDxf wholeTableStyle;
	public CTDxf headerRowStyle;
	public CTDxf totalRowStyle;
	public CTDxf firstColumn;
	public CTDxf lastColumn;
	public CTDxf firstRowStripe;
	public CTDxf firstColumnStripe;
	public CTDxf thirdRowSubheading;
	public CTDxf secondRowSubheading;
	public CTDxf firstRowSubheading;
	public CTDxf thirdColumnSubheading;
	public CTDxf secondColumnSubheading;
	public CTDxf firstColumnSubheading;
	public CTDxf thirdSubtotalRow;
	public CTDxf secondSubtotalRow;
	public CTDxf firstSubtotalRow;
	public CTDxf blankRow;
	public CTDxf thirdSubtotalColumn;
	public CTDxf secondSubtotalColumn;
	public CTDxf firstSubtotalColumn;
	public CTDxf firstHeaderCell;
	public CTDxf secondRowStripe;
	public CTDxf secondColumnStripe;
	public CTDxf pageFieldValues;
	public CTDxf pageFieldLabels;
		
	/**
	 * Returns the table style list taken from the matched preset, or the value last set through
	 * setTableStyles, and null if neither has happened.
	 */
	public CTTableStyles getTableStyles() 
	{
			return tableStyles;
	}
	
	/**
	 * Replaces the list that getDefaultTableProps walks. Indexes are still taken into ctd, which
	 * comes only from the parsed preset.
	 */
	public void setTableStyles(CTTableStyles tableStyles) 
	{
			this.tableStyles = tableStyles;
	}

	
	/**
	 * All parsing happens here, so the public format fields are complete once the constructor
	 * returns. If the resource cannot be opened, a message is logged and every field stays null.
	 */
	public PresetTableStyle(String styleName) throws FileNotFoundException, IOException
	{
		InputStream is = null;
		String presetShapesFilePath = "xml/presetTableStyles.xml";
		// Must be set before the parse starts, because endElement runs from inside
		// saxHandler.parse and reads styleName both to pick the preset and to choose the index
		// base.
		this.styleName = styleName;
		SAXContentHandler saxHandler = new SAXContentHandler();
		saxHandler.enableUnsupportedIgnore();
		// Registers this object for end-element events, so the whole extraction is driven from
		// endElement while the parse below runs.
		saxHandler.setListenerEndElement(this
			, 28
			, ElementNames.fromInt(1986)
		);
		is = DOSettings.getResourceAsStream(presetShapesFilePath, true);
		if (is != null) 
		{
			saxHandler.parse(is);
			// The stream is closed here after parsing; an IOException from close propagates out of
			// the constructor.
			is.close();
		}
		else 
		{
			Log.logPrintf(2, "ParseSheet: Could not open %s\n", presetShapesFilePath);
		}
	}

	@Override
	public void startElement(SAXContentHandler sch)
	{
		// The tracker at ancestor depth 0 supplies the element id for the switch.
		SAXContentHandler.EHTracker ehTracker = sch.getAncestor(0);
		// No element id has its own case, so every element reported to this method is logged as
		// unknown at level 2.
		switch (ehTracker.elementId.ordinal()) 
		{
			default:
				Log.logPrintf(2, "ParseSheet: Unknown Element\n");
				break;
		}
	}


	@Override
	public void endElement(SAXContentHandler sch)
	{
		// The depth-0 tracker supplies both the element id and the handler object that the parse
		// built for that element.
		SAXContentHandler.EHTracker ehTracker = sch.getAncestor(0);
		// Stays null unless the closing element is presetTableStyles and styleName selects a
		// preset field that was filled. A null value skips extraction at the end of this method.
		CTPresetTableStyle cts = null;
		switch (ehTracker.elementId.ordinal()) 
		{
			case ElementNames.ID_presetTableStyles:
			{
				// The handler holds one field per preset child, filled while its content was
				// parsed.
				CTPresetTableStyles eh = (CTPresetTableStyles)ehTracker.elementHandler;
				// For TableStyleMedium9 the lookup gives the entry whose ordinal matches
				// ID_TableStyleMedium9, and cts becomes eh.tableStyleMedium9. A name unknown to
				// ElementNames returns null here, and cts stays null.
				ElementNames elementID = ElementNames.enumByName(styleName);
				if(elementID != null)
				{
					// case values are the ElementNames ordinals of the preset style names
					switch (elementID.ordinal())
					{
						case ElementNames.ID_TableStyleDark1: 							cts = eh.tableStyleDark1; break;
						case ElementNames.ID_TableStyleDark10: 							cts = eh.tableStyleDark10; break;
						case ElementNames.ID_TableStyleDark11: 							cts = eh.tableStyleDark11; break;
						case ElementNames.ID_TableStyleDark2: 							cts = eh.tableStyleDark2; break;
						case ElementNames.ID_TableStyleDark3: 							cts = eh.tableStyleDark3; break;
						case ElementNames.ID_TableStyleDark4: 							cts = eh.tableStyleDark4; break;
						case ElementNames.ID_TableStyleDark5: 							cts = eh.tableStyleDark5; break;
						case ElementNames.ID_TableStyleDark6: 							cts = eh.tableStyleDark6; break;
						case ElementNames.ID_TableStyleDark7: 							cts = eh.tableStyleDark7; break;
						case ElementNames.ID_TableStyleDark8: 							cts = eh.tableStyleDark8; break;
						case ElementNames.ID_TableStyleDark9: 							cts = eh.tableStyleDark9; break;
						case ElementNames.ID_TableStyleLight1: 							cts = eh.tableStyleLight1; break;
						case ElementNames.ID_TableStyleLight10: 							cts = eh.tableStyleLight10; break;
						case ElementNames.ID_TableStyleLight11: 							cts = eh.tableStyleLight11; break;
						case ElementNames.ID_TableStyleLight12: 							cts = eh.tableStyleLight12; break;
						case ElementNames.ID_TableStyleLight13: 							cts = eh.tableStyleLight13; break;
						case ElementNames.ID_TableStyleLight14: 							cts = eh.tableStyleLight14; break;
						case ElementNames.ID_TableStyleLight15: 							cts = eh.tableStyleLight15; break;
						case ElementNames.ID_TableStyleLight16: 							cts = eh.tableStyleLight16; break;
						case ElementNames.ID_TableStyleLight17: 							cts = eh.tableStyleLight17; break;
						case ElementNames.ID_TableStyleLight18: 							cts = eh.tableStyleLight18; break;
						case ElementNames.ID_TableStyleLight19: 							cts = eh.tableStyleLight19; break;
						case ElementNames.ID_TableStyleLight2: 							cts = eh.tableStyleLight2; break;
						case ElementNames.ID_TableStyleLight20: 							cts = eh.tableStyleLight20; break;
						case ElementNames.ID_TableStyleLight21: 							cts = eh.tableStyleLight21; break;
						case ElementNames.ID_TableStyleLight3: 							cts = eh.tableStyleLight3; break;
						case ElementNames.ID_TableStyleLight4: 							cts = eh.tableStyleLight4; break;
						case ElementNames.ID_TableStyleLight5: 							cts = eh.tableStyleLight5; break;
						case ElementNames.ID_TableStyleLight6: 							cts = eh.tableStyleLight6; break;
						case ElementNames.ID_TableStyleLight7: 							cts = eh.tableStyleLight7; break;
						case ElementNames.ID_TableStyleLight8: 							cts = eh.tableStyleLight8; break;
						case ElementNames.ID_TableStyleLight9: 							cts = eh.tableStyleLight9; break;
						case ElementNames.ID_TableStyleMedium1: 							cts = eh.tableStyleMedium1; break;
						case ElementNames.ID_TableStyleMedium10: 							cts = eh.tableStyleMedium10; break;
						case ElementNames.ID_TableStyleMedium11: 							cts = eh.tableStyleMedium11; break;
						case ElementNames.ID_TableStyleMedium12: 							cts = eh.tableStyleMedium12; break;
						case ElementNames.ID_TableStyleMedium13: 							cts = eh.tableStyleMedium13; break;
						case ElementNames.ID_TableStyleMedium14: 							cts = eh.tableStyleMedium14; break;
						case ElementNames.ID_TableStyleMedium15: 							cts = eh.tableStyleMedium15; break;
						case ElementNames.ID_TableStyleMedium16: 							cts = eh.tableStyleMedium16; break;
						case ElementNames.ID_TableStyleMedium17: 							cts = eh.tableStyleMedium17; break;
						case ElementNames.ID_TableStyleMedium18: 							cts = eh.tableStyleMedium18; break;
						case ElementNames.ID_TableStyleMedium19: 							cts = eh.tableStyleMedium19; break;
						case ElementNames.ID_TableStyleMedium2: 							cts = eh.tableStyleMedium2; break;
						case ElementNames.ID_TableStyleMedium20: 							cts = eh.tableStyleMedium20; break;
						case ElementNames.ID_TableStyleMedium21: 							cts = eh.tableStyleMedium21; break;
						case ElementNames.ID_TableStyleMedium22: 							cts = eh.tableStyleMedium22; break;
						case ElementNames.ID_TableStyleMedium23: 							cts = eh.tableStyleMedium23; break;
						case ElementNames.ID_TableStyleMedium24: 							cts = eh.tableStyleMedium24; break;
						case ElementNames.ID_TableStyleMedium25: 							cts = eh.tableStyleMedium25; break;
						case ElementNames.ID_TableStyleMedium26: 							cts = eh.tableStyleMedium26; break;
						case ElementNames.ID_TableStyleMedium27: 							cts = eh.tableStyleMedium27; break;
						case ElementNames.ID_TableStyleMedium28: 							cts = eh.tableStyleMedium28; break;
						case ElementNames.ID_TableStyleMedium3: 							cts = eh.tableStyleMedium3; break;
						case ElementNames.ID_TableStyleMedium4: 							cts = eh.tableStyleMedium4; break;
						case ElementNames.ID_TableStyleMedium5: 							cts = eh.tableStyleMedium5; break;
						case ElementNames.ID_TableStyleMedium6: 							cts = eh.tableStyleMedium6; break;
						case ElementNames.ID_TableStyleMedium7: 							cts = eh.tableStyleMedium7; break;
						case ElementNames.ID_TableStyleMedium8: 							cts = eh.tableStyleMedium8; break;
						case ElementNames.ID_TableStyleMedium9: 							cts = eh.tableStyleMedium9; break;
						case ElementNames.ID_PivotStyleDark1: 							cts = eh.pivotStyleDark1; break;
						case ElementNames.ID_PivotStyleDark10: 							cts = eh.pivotStyleDark10; break;
						case ElementNames.ID_PivotStyleDark11: 							cts = eh.pivotStyleDark11; break;
						case ElementNames.ID_PivotStyleDark12: 							cts = eh.pivotStyleDark12; break;
						case ElementNames.ID_PivotStyleDark13: 							cts = eh.pivotStyleDark13; break;
						case ElementNames.ID_PivotStyleDark14: 							cts = eh.pivotStyleDark14; break;
						case ElementNames.ID_PivotStyleDark15: 							cts = eh.pivotStyleDark15; break;
						case ElementNames.ID_PivotStyleDark16: 							cts = eh.pivotStyleDark16; break;
						case ElementNames.ID_PivotStyleDark17: 							cts = eh.pivotStyleDark17; break;
						case ElementNames.ID_PivotStyleDark18: 							cts = eh.pivotStyleDark18; break;
						case ElementNames.ID_PivotStyleDark19: 							cts = eh.pivotStyleDark19; break;
						case ElementNames.ID_PivotStyleDark2: 							cts = eh.pivotStyleDark2; break;
						case ElementNames.ID_PivotStyleDark20: 							cts = eh.pivotStyleDark20; break;
						case ElementNames.ID_PivotStyleDark21: 							cts = eh.pivotStyleDark21; break;
						case ElementNames.ID_PivotStyleDark22: 							cts = eh.pivotStyleDark22; break;
						case ElementNames.ID_PivotStyleDark23: 							cts = eh.pivotStyleDark23; break;
						case ElementNames.ID_PivotStyleDark24: 							cts = eh.pivotStyleDark24; break;
						case ElementNames.ID_PivotStyleDark25: 							cts = eh.pivotStyleDark25; break;
						case ElementNames.ID_PivotStyleDark26: 							cts = eh.pivotStyleDark26; break;
						case ElementNames.ID_PivotStyleDark27: 							cts = eh.pivotStyleDark27; break;
						case ElementNames.ID_PivotStyleDark28: 							cts = eh.pivotStyleDark28; break;
						case ElementNames.ID_PivotStyleDark3: 							cts = eh.pivotStyleDark3; break;
						case ElementNames.ID_PivotStyleDark4: 							cts = eh.pivotStyleDark4; break;
						case ElementNames.ID_PivotStyleDark5: 							cts = eh.pivotStyleDark5; break;
						case ElementNames.ID_PivotStyleDark6: 							cts = eh.pivotStyleDark6; break;
						case ElementNames.ID_PivotStyleDark7: 							cts = eh.pivotStyleDark7; break;
						case ElementNames.ID_PivotStyleDark8: 							cts = eh.pivotStyleDark8; break;
						case ElementNames.ID_PivotStyleDark9: 							cts = eh.pivotStyleDark9; break;
						case ElementNames.ID_PivotStyleLight1: 							cts = eh.pivotStyleLight1; break;
						case ElementNames.ID_PivotStyleLight10: 							cts = eh.pivotStyleLight10; break;
						case ElementNames.ID_PivotStyleLight11: 							cts = eh.pivotStyleLight11; break;
						case ElementNames.ID_PivotStyleLight12: 							cts = eh.pivotStyleLight12; break;
						case ElementNames.ID_PivotStyleLight13: 							cts = eh.pivotStyleLight13; break;
						case ElementNames.ID_PivotStyleLight14: 							cts = eh.pivotStyleLight14; break;
						case ElementNames.ID_PivotStyleLight15: 							cts = eh.pivotStyleLight15; break;
						case ElementNames.ID_PivotStyleLight16: 							cts = eh.pivotStyleLight16; break;
						case ElementNames.ID_PivotStyleLight17: 							cts = eh.pivotStyleLight17; break;
						case ElementNames.ID_PivotStyleLight18: 							cts = eh.pivotStyleLight18; break;
						case ElementNames.ID_PivotStyleLight19: 							cts = eh.pivotStyleLight19; break;
						case ElementNames.ID_PivotStyleLight2: 							cts = eh.pivotStyleLight2; break;
						case ElementNames.ID_PivotStyleLight20: 							cts = eh.pivotStyleLight20; break;
						case ElementNames.ID_PivotStyleLight21: 							cts = eh.pivotStyleLight21; break;
						case ElementNames.ID_PivotStyleLight22: 							cts = eh.pivotStyleLight22; break;
						case ElementNames.ID_PivotStyleLight23: 							cts = eh.pivotStyleLight23; break;
						case ElementNames.ID_PivotStyleLight24: 							cts = eh.pivotStyleLight24; break;
						case ElementNames.ID_PivotStyleLight25: 							cts = eh.pivotStyleLight25; break;
						case ElementNames.ID_PivotStyleLight26: 							cts = eh.pivotStyleLight26; break;
						case ElementNames.ID_PivotStyleLight27: 							cts = eh.pivotStyleLight27; break;
						case ElementNames.ID_PivotStyleLight28: 							cts = eh.pivotStyleLight28; break;
						case ElementNames.ID_PivotStyleLight3: 							cts = eh.pivotStyleLight3; break;
						case ElementNames.ID_PivotStyleLight4: 							cts = eh.pivotStyleLight4; break;
						case ElementNames.ID_PivotStyleLight5: 							cts = eh.pivotStyleLight5; break;
						case ElementNames.ID_PivotStyleLight6: 							cts = eh.pivotStyleLight6; break;
						case ElementNames.ID_PivotStyleLight7: 							cts = eh.pivotStyleLight7; break;
						case ElementNames.ID_PivotStyleLight8: 							cts = eh.pivotStyleLight8; break;
						case ElementNames.ID_PivotStyleLight9: 							cts = eh.pivotStyleLight9; break;
						case ElementNames.ID_PivotStyleMedium1: 							cts = eh.pivotStyleMedium1; break;
						case ElementNames.ID_PivotStyleMedium10: 							cts = eh.pivotStyleMedium10; break;
						case ElementNames.ID_PivotStyleMedium11: 							cts = eh.pivotStyleMedium11; break;
						case ElementNames.ID_PivotStyleMedium12: 							cts = eh.pivotStyleMedium12; break;
						case ElementNames.ID_PivotStyleMedium13: 							cts = eh.pivotStyleMedium13; break;
						case ElementNames.ID_PivotStyleMedium14: 							cts = eh.pivotStyleMedium14; break;
						case ElementNames.ID_PivotStyleMedium15: 							cts = eh.pivotStyleMedium15; break;
						case ElementNames.ID_PivotStyleMedium16: 							cts = eh.pivotStyleMedium16; break;
						case ElementNames.ID_PivotStyleMedium17: 							cts = eh.pivotStyleMedium17; break;
						case ElementNames.ID_PivotStyleMedium18: 							cts = eh.pivotStyleMedium18; break;
						case ElementNames.ID_PivotStyleMedium19: 							cts = eh.pivotStyleMedium19; break;
						case ElementNames.ID_PivotStyleMedium2: 							cts = eh.pivotStyleMedium2; break;
						case ElementNames.ID_PivotStyleMedium20: 							cts = eh.pivotStyleMedium20; break;
						case ElementNames.ID_PivotStyleMedium21: 							cts = eh.pivotStyleMedium21; break;
						case ElementNames.ID_PivotStyleMedium22: 							cts = eh.pivotStyleMedium22; break;
						case ElementNames.ID_PivotStyleMedium23: 							cts = eh.pivotStyleMedium23; break;
						case ElementNames.ID_PivotStyleMedium24: 							cts = eh.pivotStyleMedium24; break;
						case ElementNames.ID_PivotStyleMedium25: 							cts = eh.pivotStyleMedium25; break;
						case ElementNames.ID_PivotStyleMedium26: 							cts = eh.pivotStyleMedium26; break;
						case ElementNames.ID_PivotStyleMedium27: 							cts = eh.pivotStyleMedium27; break;
						case ElementNames.ID_PivotStyleMedium28: 							cts = eh.pivotStyleMedium28; break;
						case ElementNames.ID_PivotStyleMedium3: 							cts = eh.pivotStyleMedium3; break;
						case ElementNames.ID_PivotStyleMedium4: 							cts = eh.pivotStyleMedium4; break;
						case ElementNames.ID_PivotStyleMedium5: 							cts = eh.pivotStyleMedium5; break;
						case ElementNames.ID_PivotStyleMedium6: 							cts = eh.pivotStyleMedium6; break;
						case ElementNames.ID_PivotStyleMedium7: 							cts = eh.pivotStyleMedium7; break;
						case ElementNames.ID_PivotStyleMedium8: 							cts = eh.pivotStyleMedium8; break;
						case ElementNames.ID_PivotStyleMedium9: 							cts = eh.pivotStyleMedium9; break;
		
						// Known element names that are not presets land here and leave cts null.
						default: break;
					}
					
				}
		 
				break;
			}
			default:
				// Any other element id is logged at the level debug(1) returns: 2 when bit 1 of
				// debugFlags is set, otherwise 0.
				Log.logPrintf(debug(1), "ParseSheet: Unknown Element\n");
				break;
		}	

		// Extraction runs once for each closing presetTableStyles element, and only if a filled
		// preset was found.
		if(cts != null )
			getTableStyles(cts);
	}
	/**
	 * Maps a flag bit to a log level. For example, with debugFlags 3 and f 1, 1 & 3 is 1, which is
	 * nonzero, so the method returns 2. With debugFlags 0 it returns 0 for any f.
	 */
	private int debug(int f)
	{
		if ((f & debugFlags) != 0)
			return 2;
		return 0;
	
	}

	/**
	 * Picks the preset's dxf list and table style list out of its generic child list, then looks
	 * up the formats. If several children share a type, the later one wins because each match
	 * overwrites the field.
	 */
	private void getTableStyles(CTPresetTableStyle ctPresetTableStyle) {

		List<ElementHandlerDefault> anyObject = ctPresetTableStyle.any;
		for (int i = 0; i < anyObject.size(); i++)
		{
			// Both type tests run for every child. This lets the dxf list appear before or after
			// the table styles in the XML, since both are collected before any lookup.
			if(anyObject.get(i) instanceof CTDxfs)
				ctd = (CTDxfs) anyObject.get(i);
			if(anyObject.get(i) instanceof CTTableStyles)
				tableStyles = (CTTableStyles) anyObject.get(i);
		}
		// Runs only after the loop, so ctd is already set when the first dxfId is looked up.
		getDefaultTableProps();
	
	}
	
	/**
	 * Looks up the formats of every table style in list order, and does nothing when tableStyles
	 * or its style list is null. A later style overwrites any field an earlier style already set.
	 */
	public void getDefaultTableProps()
	{	
		if(tableStyles != null && tableStyles.tableStyle != null)
		{
			for (int tbs = 0; tbs < tableStyles.tableStyle.size(); tbs++)
			{
				CTTableStyle get = tableStyles.tableStyle.get(tbs);
				// The index base used inside depends on styleName, not on this table style's own
				// name.
				getTablestyle(get);
					
			}
		}
	
		
	}
	/**
	 * Looks up the format of each element of one table style according to the element's type,
	 * writing the shared public fields and dxfId.
	 */
	public void getTablestyle(CTTableStyle instyle)
	{
		List<CTTableStyleElement> tableStylEle = instyle.tableStyleElement;
		
		for (int tbe = 0; tbe < tableStylEle.size(); tbe++) 
		{
			CTTableStyleElement getOne = tableStylEle.get(tbe);
			
			// Names without Pivot treat dxfId as 1-based; names with Pivot treat it as 0-based.
			// For example, dxfId 3 gives ctd.dxf.get(2) for TableStyleLight1 but ctd.dxf.get(3)
			// for PivotStyleLight1.
			switch (getOne.type) {
			// Whole table, header row, first and last column, first stripes and total row are
			// looked up for both kinds of preset, using the index base described above.
			case WHOLE_TABLE:
				dxfId = getOne.dxfId;
				if(styleName.contains("Pivot"))
					wholeTableStyle = ctd.dxf.get(dxfId.intValue());
				else
					wholeTableStyle = ctd.dxf.get(dxfId.intValue()-1);
				break;
			
			case HEADER_ROW:
				dxfId = getOne.dxfId;
				if(styleName.contains("Pivot"))
					headerRowStyle = ctd.dxf.get(dxfId.intValue());
				else
					headerRowStyle = ctd.dxf.get(dxfId.intValue()-1);
				break;
			case FIRST_COLUMN:
				dxfId = getOne.dxfId;
				if(styleName.contains("Pivot"))
					firstColumn = ctd.dxf.get(dxfId.intValue());
				else
					firstColumn = ctd.dxf.get(dxfId.intValue()-1);
				break;
			case LAST_COLUMN:
				dxfId = getOne.dxfId;
				if(styleName.contains("Pivot"))
					lastColumn = ctd.dxf.get(dxfId.intValue());
				else
					lastColumn = ctd.dxf.get(dxfId.intValue()-1);
				break;
			// Last header cell, both total cells and both page field types only record dxfId; no
			// format field is set for them.
			case LAST_HEADER_CELL:
				dxfId = getOne.dxfId;
				break;
			// Looked up for pivot names only, with dxfId used directly as the index; a table style
			// preset leaves firstHeaderCell null.
			case FIRST_HEADER_CELL:
				dxfId = getOne.dxfId;
				if(styleName.contains("Pivot"))
					firstHeaderCell = ctd.dxf.get(dxfId.intValue());
				break;
			case LAST_TOTAL_CELL:
				dxfId = getOne.dxfId;
				break;
			case FIRST_TOTAL_CELL:
				dxfId = getOne.dxfId;
				break;			
			case PAGE_FIELD_LABELS:
				dxfId = getOne.dxfId;
				break;
			case PAGE_FIELD_VALUES:
				dxfId = getOne.dxfId;
				break;
			// Looked up for both kinds of preset, like the whole-table case; only the index base
			// differs.
			case FIRST_COLUMN_STRIPE:
				dxfId = getOne.dxfId;	
				if(styleName.contains("Pivot"))
					firstColumnStripe = ctd.dxf.get(dxfId.intValue());
				else
					firstColumnStripe = ctd.dxf.get(dxfId.intValue()-1);
				break;		
			case FIRST_ROW_STRIPE:
				dxfId = getOne.dxfId;
				if(styleName.contains("Pivot"))
					firstRowStripe = ctd.dxf.get(dxfId.intValue());
				else
					firstRowStripe = ctd.dxf.get(dxfId.intValue()-1);
				break;		
			// Looked up for both kinds of preset, so a table style's total row gets dxfId minus
			// one as its index.
			case TOTAL_ROW:
				dxfId = getOne.dxfId;
				if(styleName.contains("Pivot"))
					totalRowStyle = ctd.dxf.get(dxfId.intValue());
				else
					totalRowStyle = ctd.dxf.get(dxfId.intValue()-1);
				break;
			// From here on, subtotal, blank row, subheading and second stripe elements are looked
			// up only for names containing Pivot, with dxfId used directly as the index. For other
			// names only dxfId changes.
			case FIRST_SUBTOTAL_COLUMN:
				dxfId = getOne.dxfId;
				if(styleName.contains("Pivot"))
					firstSubtotalColumn = ctd.dxf.get(dxfId.intValue());
				break;
			case SECOND_SUBTOTAL_COLUMN:
				dxfId = getOne.dxfId;
				if(styleName.contains("Pivot"))
					secondSubtotalColumn = ctd.dxf.get(dxfId.intValue());
				break;
			case THIRD_SUBTOTAL_COLUMN:
				dxfId = getOne.dxfId;
				if(styleName.contains("Pivot"))
					thirdSubtotalColumn = ctd.dxf.get(dxfId.intValue());
				break;			
			case FIRST_SUBTOTAL_ROW:
				dxfId = getOne.dxfId;
				if(styleName.contains("Pivot"))
					firstSubtotalRow = ctd.dxf.get(dxfId.intValue());
				break;
			case SECOND_SUBTOTAL_ROW:
				dxfId = getOne.dxfId;
				if(styleName.contains("Pivot"))
					secondSubtotalRow = ctd.dxf.get(dxfId.intValue());
				break;
			case THIRD_SUBTOTAL_ROW:
				dxfId = getOne.dxfId;
				if(styleName.contains("Pivot"))
					thirdSubtotalRow = ctd.dxf.get(dxfId.intValue());
				break;		
				
			// Blank rows follow the pivot-only rule; a table style preset leaves blankRow null.
			case BLANK_ROW:
				dxfId = getOne.dxfId;
				if(styleName.contains("Pivot"))
					blankRow = ctd.dxf.get(dxfId.intValue());
				break;		
			// The three column subheading levels are each stored in their own field, so a style
			// can set any of them independently.
			case FIRST_COLUMN_SUBHEADING:
				dxfId = getOne.dxfId;
				if(styleName.contains("Pivot"))
					firstColumnSubheading = ctd.dxf.get(dxfId.intValue());
				break;
			case SECOND_COLUMN_SUBHEADING:
				dxfId = getOne.dxfId;
				if(styleName.contains("Pivot"))
					secondColumnSubheading = ctd.dxf.get(dxfId.intValue());
				break;
			case THIRD_COLUMN_SUBHEADING:
				dxfId = getOne.dxfId;
				if(styleName.contains("Pivot"))
					thirdColumnSubheading = ctd.dxf.get(dxfId.intValue());
				break;
					
			// The row subheadings mirror the column subheadings above, with one field per level.
			case FIRST_ROW_SUBHEADING:
				dxfId = getOne.dxfId;	
				if(styleName.contains("Pivot"))
					firstRowSubheading = ctd.dxf.get(dxfId.intValue());
				break;
			case SECOND_ROW_SUBHEADING:
				dxfId = getOne.dxfId;
				if(styleName.contains("Pivot"))
					secondRowSubheading = ctd.dxf.get(dxfId.intValue());
				break;
			case THIRD_ROW_SUBHEADING:
				dxfId = getOne.dxfId;
				if(styleName.contains("Pivot"))
					thirdRowSubheading = ctd.dxf.get(dxfId.intValue());
				break;
			
			// Unlike the first stripes, the second stripes stay null for table style presets.
			case SECOND_ROW_STRIPE:
				dxfId = getOne.dxfId;
				if(styleName.contains("Pivot"))
					secondRowStripe = ctd.dxf.get(dxfId.intValue());
				break;
			case SECOND_COLUMN_STRIPE:
				dxfId = getOne.dxfId;
				if(styleName.contains("Pivot"))
					secondColumnStripe = ctd.dxf.get(dxfId.intValue());
				break;
		
		
	
			// Any other element type is skipped and leaves both dxfId and the format fields as
			// they were.
			default:
				break;
			}
		}
		
	}
	
}
