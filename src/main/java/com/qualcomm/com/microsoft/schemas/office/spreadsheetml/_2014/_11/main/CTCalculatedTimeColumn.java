/*
 * Captures the attributes of a calculated time column when its element starts. Each of the four
 * attributes that is present is converted and stored through its setter, and then the superclass
 * sees the same start event.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2014._11.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class  CTCalculatedTimeColumn  extends ElementHandlerDefault{
	public String columnId;
	public String columnName;
	/**
	 * Null when the attribute is absent.
	 */
	public STModelTimeGroupingContentType contentType;
	/**
	 * A primitive, so an absent attribute leaves it false.
	 */
	public boolean isSelected;
	public CTCalculatedTimeColumn(int namespaceId, ElementNames elementId){
		super(namespaceId, elementId);
	}
	
	public void setColumnId(String val){
		this.columnId = val;
	}
	
	public void setColumnName(String val){
		this.columnName = val;
	}
	
	public void setContentType(STModelTimeGroupingContentType val){
		this.contentType = val;
	}
	
	public void setIsSelected(boolean val){
		this.isSelected = val;
	}
	
	public void startElement(String uri, String localName, String qName,
            Attributes atts) throws SAXException {
				String attrVal;
		
		attrVal = getValue(atts, "columnId");
		if(attrVal != null) setColumnId(attrVal);
		
		attrVal = getValue(atts, "columnName");
		if(attrVal != null) setColumnName(attrVal);
		
		attrVal = getValue(atts, "contentType");
		// An unknown keyword makes fromValue throw IllegalArgumentException here. In that case the
		// isSelected attribute and super.startElement that follow are never reached.
		if(attrVal != null) setContentType(STModelTimeGroupingContentType.fromValue(attrVal));
		
		attrVal = getValue(atts, "isSelected");
		if(attrVal != null) setIsSelected(getboolean(attrVal));
		
		super.startElement(uri, localName, qName, atts);
	}
}
