/*
 * Handles a model time-grouping element. startElement copies the columnId, columnName and
 * tableName attributes into fields, and attachChild collects nested calculated-time-column
 * handlers into a list in the order they are attached. Children outside one fixed namespace and
 * element ordinal go to the superclass.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2014._11.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class  CTModelTimeGrouping  extends ElementHandlerDefault{
	public String columnId;
	public String columnName;
	public String tableName;
	/**
	 * Created on the first matching child, and stays null when the element has none.
	 */
	public List<CTCalculatedTimeColumn> calculatedTimeColumn;
	public CTModelTimeGrouping(int namespaceId, ElementNames elementId){
		super(namespaceId, elementId);
	}
	
	public void setCalculatedTimeColumn(CTCalculatedTimeColumn val){
		if (calculatedTimeColumn == null){
			calculatedTimeColumn = new ArrayList<CTCalculatedTimeColumn>();
		}
		calculatedTimeColumn.add(val);
	}
	
	public void setColumnId(String val){
		this.columnId = val;
	}
	
	public void setColumnName(String val){
		this.columnName = val;
	}
	
	public void setTableName(String val){
		this.tableName = val;
	}
	
	public void startElement(String uri, String localName, String qName,
            Attributes atts) throws SAXException {
				String attrVal;
		
		// Absent attributes are skipped, so their fields keep their previous values, which are
		// null for a fresh handler.
		attrVal = getValue(atts, "columnId");
		if(attrVal != null) setColumnId(attrVal);
		
		attrVal = getValue(atts, "columnName");
		if(attrVal != null) setColumnName(attrVal);
		
		attrVal = getValue(atts, "tableName");
		if(attrVal != null) setTableName(attrVal);
		
		super.startElement(uri, localName, qName, atts);
	}
	
	public void attachChild(IElementHandler eh){
		// The child is cast before it is checked, so every child passed in must be an
		// ElementHandlerDefault.
		if (((ElementHandlerDefault)eh).namespaceId == 73) {
	    	switch (((ElementHandlerDefault)eh).elementId.ordinal()){
			case 659:
				setCalculatedTimeColumn((CTCalculatedTimeColumn)eh);
				return;
			default:
				break;
	    	}
		};
		super.attachChild(eh);
	}
}
