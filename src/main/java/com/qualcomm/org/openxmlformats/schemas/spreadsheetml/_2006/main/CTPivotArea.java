/*
 * Describes a pivot-table area from one SAX element. startElement reads twelve attributes into
 * nullable fields, and attachChild takes two child elements, references and an extension list.
 * Flags go through getBoolean, field through getInteger, fieldPosition through getLong, and axis
 * and type through their enum fromValue, while offset is kept as raw text. Fields whose attribute
 * or child never appears stay null. Matched children are stored by reference, and all others go to
 * the base attachChild.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPivotArea
	extends ElementHandlerDefault
{
	/**
	 * Set only by attachChild from child elements, not from attributes.
	 */
	public CTPivotAreaReferences references;
	public CTExtensionList extLst;
	/**
	 * Integer, while fieldPosition is a Long; each goes through its matching parser.
	 */
	public Integer field;
	public STPivotAreaType type;
	public Boolean dataOnly;
	public Boolean labelOnly;
	public Boolean grandRow;
	public Boolean grandCol;
	public Boolean cacheIndex;
	public Boolean outline;
	/**
	 * Kept as the attribute text without parsing.
	 */
	public String offset;
	public Boolean collapsedLevelsAreSubtotals;
	public STAxis axis;
	public Long fieldPosition;

	
	public CTPivotArea(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}

	public void setAxis(STAxis val)
	{axis = val;}
	public void setCacheIndex(Boolean val)
	{cacheIndex = val;}
	public void setCollapsedLevelsAreSubtotals(Boolean val)
	{collapsedLevelsAreSubtotals = val;}
	public void setDataOnly(Boolean val)
	{dataOnly = val;}
	public void setExtLst(CTExtensionList val)
	{extLst = val;}
	public void setField(Integer val)
	{field = val;}
	public void setFieldPosition(Long val)
	{fieldPosition = val;}
	public void setGrandCol(Boolean val)
	{grandCol = val;}
	public void setGrandRow(Boolean val)
	{grandRow = val;}
	 public void setLabelOnly(Boolean val)
		{labelOnly = val;}
	 public void setOffset(String val)
		{offset = val;}
	 public void setOutline(Boolean val)
		{outline = val;}
	 public void setReferences(CTPivotAreaReferences val)
		{references = val;	}
	 public void setType(STPivotAreaType val)
		{type = val;}

	@Override
	public void startElement(
			String			uri,			// 	Part of element interface: startElement
	   	String			localName,      //  Local name
	   	String			qName,          //  Element name
	  	Attributes		atts			//	XML attribute
	   	) throws SAXException
	{
		String str;
		// The checks are independent, so their alphabetical order has no effect on the result.
		if( (str=getValue(atts,"axis")) != null)
		{
			setAxis(STAxis.fromValue(str));
		}
		if( (str=getValue(atts,"cacheIndex")) != null)
		{
			setCacheIndex(getBoolean(str));
		}
		if( (str=getValue(atts,"collapsedLevelsAreSubtotals")) != null)
		{
			setCollapsedLevelsAreSubtotals(getBoolean(str));
		}
		if( (str=getValue(atts,"dataOnly")) != null)
		{
			setDataOnly(getBoolean(str));
		}
		if( (str=getValue(atts,"field")) != null)
		{
			setField(getInteger(str));
		}
		if( (str=getValue(atts,"fieldPosition")) != null)
		{
			setFieldPosition(getLong(str));
		}
		if( (str=getValue(atts,"grandCol")) != null)
		{
			setGrandCol(getBoolean(str));
		}
		if( (str=getValue(atts,"grandRow")) != null)
		{
			setGrandRow(getBoolean(str));
		}
		if( (str=getValue(atts,"labelOnly")) != null)
		{
			setLabelOnly(getBoolean(str));
		}
		if( (str=getValue(atts,"offset")) != null)
		{
			setOffset(str);
		}
		if( (str=getValue(atts,"outline")) != null)
		{
			setOutline(getBoolean(str));
		}
		if( (str=getValue(atts,"type")) != null)
		{
			setType(STPivotAreaType.fromValue(str));
		}
		// Runs after the attributes are stored.
		super.startElement(uri, localName, qName, atts);
		
	}
	@Override
	public void attachChild( IElementHandler eh)
	{
		// Cases are ElementNames ordinals in the main namespace
		switch(((ElementHandlerDefault)eh).namespaceId)
		{
		case 28:
			switch(((ElementHandlerDefault)eh).elementId.ordinal())
			{
			// A repeated references or extLst child replaces the earlier one, since each setter
			// assigns a single field.
			case 2086:setReferences((CTPivotAreaReferences)eh);return;
			// The cast relies on the ordinal match: a child with this ordinal must be a
			// CTExtensionList, or ClassCastException is thrown.
			case 1170:setExtLst((CTExtensionList)eh);return;
			default:
			}
		}
		super.attachChild(eh);
	}
}
