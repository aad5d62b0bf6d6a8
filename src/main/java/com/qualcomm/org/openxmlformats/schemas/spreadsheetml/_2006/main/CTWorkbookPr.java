/*
 * Reads the attributes of a workbook-properties element into typed fields. startElement checks
 * each known attribute by name and converts the present values with getBoolean, getLong or the
 * matching enumeration's fromValue. It stores them through the setters and then passes the
 * attributes on to the base class. No child elements are handled here, so everything this class
 * holds comes from that single attribute pass.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTWorkbookPr extends ElementHandlerDefault {
	/**
	 * Boxed types are used throughout, so null means the attribute was absent, which is distinct
	 * from an explicit false.
	 */
	public Boolean date1904; 
	/**
	 * Typed as an enumeration and filled from the attribute text through STObjects.fromValue.
	 */
	public STObjects showObjects; 
	public Boolean showBorderUnselectedTables; 
	public Boolean filterPrivacy; 
	public Boolean promptedSolutions; 
	public Boolean showInkAnnotation; 
	public Boolean backupFile; 
	public Boolean saveExternalLinkValues; 
	/**
	 * Filled through STUpdateLinks.fromValue, in the same way as showObjects.
	 */
	public STUpdateLinks updateLinks; 
	/**
	 * The only plain string field. The attribute text is stored unchanged, so an empty attribute
	 * gives an empty string rather than null.
	 */
	public String codeName; 
	public Boolean hidePivotFieldList; 
	public Boolean showPivotChartFilter; 
	public Boolean allowRefreshQuery; 
	public Boolean publishItems; 
	
	public Boolean checkCompatibility; 
	public Boolean autoCompressPictures; 
	public Boolean refreshAllConnections; 
	public Boolean dateCompatibility; 
	/**
	 * The only numeric field here; it is filled through getLong rather than getBoolean.
	 */
	public Long defaultThemeVersion; 
 

	public CTWorkbookPr(int ns,ElementNames id) {
		super(ns,id);
 	} 
	public void setDate1904(Boolean val) { 
		date1904 = val; 
	} 
	 
	public void setShowObjects(STObjects val) { 
		showObjects = val; 
	} 
	 
	public void setShowBorderUnselectedTables(Boolean val) { 
		showBorderUnselectedTables = val; 
	} 
	 
	public void setFilterPrivacy(Boolean val) { 
		filterPrivacy = val; 
	} 
	 
	public void setPromptedSolutions(Boolean val) { 
		promptedSolutions = val; 
	} 
	 
	public void setShowInkAnnotation(Boolean val) { 
		showInkAnnotation = val; 
	} 
	 
	public void setBackupFile(Boolean val) { 
		backupFile = val; 
	} 
	 
	public void setSaveExternalLinkValues(Boolean val) { 
		saveExternalLinkValues = val; 
	} 
	 
	public void setUpdateLinks(STUpdateLinks val) { 
		updateLinks = val; 
	} 
	 
	public void setCodeName(String val) { 
		codeName = val; 
	} 
	 
	public void setHidePivotFieldList(Boolean val) { 
		hidePivotFieldList = val; 
	} 
	 
	public void setShowPivotChartFilter(Boolean val) { 
		showPivotChartFilter = val; 
	} 
	 
	public void setAllowRefreshQuery(Boolean val) { 
		allowRefreshQuery = val; 
	} 
	 
	public void setPublishItems(Boolean val) { 
		publishItems = val; 
	} 
	 
	public void setCheckCompatibility(Boolean val) { 
		checkCompatibility = val; 
	} 
	 
	public void setAutoCompressPictures(Boolean val) { 
		autoCompressPictures = val; 
	} 
	 
	public void setRefreshAllConnections(Boolean val) { 
		refreshAllConnections = val; 
	} 
	 
	public void setDateCompatibility(Boolean val) { 
		dateCompatibility = val; 
	} 
	 
	public void setDefaultThemeVersion(Long val) { 
		defaultThemeVersion = val; 
	} 
	 
	public void startElement(String uri, String localName, 
			String name, Attributes atts) throws SAXException { 
		// Each block follows the same pattern. getValue yields null when the attribute is missing
		// and the setter is then skipped, so no field is ever reset. Calling startElement again on
		// the same handler leaves earlier values in place for any attribute the new element omits.
		String val = getValue(atts,"date1904");
		if (val!=null) 
			{ 
				// The rules for turning the string into a Boolean live in getBoolean, so which
				// spellings count as true is decided there, not in this class.
				Boolean o = getBoolean(val);
				setDate1904(o);
			} 
		val = getValue(atts,"showObjects");
		if (val!=null) 
			setShowObjects(STObjects.fromValue(val));
		val = getValue(atts,"showBorderUnselectedTables");
		if (val!=null) 
			{ 
				Boolean o = getBoolean(val);
				setShowBorderUnselectedTables(o);
			} 
		val = getValue(atts,"filterPrivacy");
		if (val!=null) 
			{ 
				Boolean o = getBoolean(val);
				setFilterPrivacy(o);
			} 
		val = getValue(atts,"promptedSolutions");
		if (val!=null) 
			{ 
				Boolean o = getBoolean(val);
				setPromptedSolutions(o);
			} 
		val = getValue(atts,"showInkAnnotation");
		if (val!=null) 
			{ 
				Boolean o = getBoolean(val);
				setShowInkAnnotation(o);
			} 
		val = getValue(atts,"backupFile");
		if (val!=null) 
			{ 
				Boolean o = getBoolean(val);
				setBackupFile(o);
			} 
		val = getValue(atts,"saveExternalLinkValues");
		if (val!=null) 
			{ 
				Boolean o = getBoolean(val);
				setSaveExternalLinkValues(o);
			} 
		val = getValue(atts,"updateLinks");
		if (val!=null) 
			setUpdateLinks(STUpdateLinks.fromValue(val));
		val = getValue(atts,"codeName");
		if (val!=null) 
			setCodeName(val);
		val = getValue(atts,"hidePivotFieldList");
		if (val!=null) 
			{ 
				Boolean o = getBoolean(val);
				setHidePivotFieldList(o);
			} 
		val = getValue(atts,"showPivotChartFilter");
		if (val!=null) 
			{ 
				Boolean o = getBoolean(val);
				setShowPivotChartFilter(o);
			} 
		val = getValue(atts,"allowRefreshQuery");
		if (val!=null) 
			{ 
				Boolean o = getBoolean(val);
				setAllowRefreshQuery(o);
			} 
		val = getValue(atts,"publishItems");
		if (val!=null) 
			{ 
				Boolean o = getBoolean(val);
				setPublishItems(o);
			} 
		val = getValue(atts,"checkCompatibility");
		if (val!=null) 
			{ 
				Boolean o = getBoolean(val);
				setCheckCompatibility(o);
			} 
		val = getValue(atts,"autoCompressPictures");
		if (val!=null) 
			{ 
				Boolean o = getBoolean(val);
				setAutoCompressPictures(o);
			} 
		val = getValue(atts,"refreshAllConnections");
		if (val!=null) 
			{ 
				Boolean o = getBoolean(val);
				setRefreshAllConnections(o);
			} 
		val = getValue(atts,"dateCompatibility");
		if (val!=null) 
			{ 
				Boolean o = getBoolean(val);
				setDateCompatibility(o);
			} 
		val = getValue(atts,"defaultThemeVersion");
		if (val!=null) 
			{ 
				// The single conversion to Long in this method; all other non-enumeration
				// attributes except codeName go through getBoolean.
				Long o = getLong(val);
				setDefaultThemeVersion(o);
			} 
 
		// Called last, after every field above has been assigned.
		super.startElement(uri,localName,name,atts);
	} 
	 
}
