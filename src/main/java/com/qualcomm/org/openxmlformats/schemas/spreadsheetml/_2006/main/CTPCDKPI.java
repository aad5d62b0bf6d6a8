/*
 * Stores the eleven string attributes of one element verbatim, with no parsing or checks, and then
 * hands the start event to the superclass. Each field stays null unless its attribute is present
 * or a setter was called.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPCDKPI extends ElementHandlerDefault {
	public String caption;
	public String displayFolder;
	public String goal;
	public String measureGroup;
	public String parent;
	public String status;
	public String time;
	public String trend;
	public String uniqueName;
	/**
	 * Holds the XML attribute named value and is written by setValue; it is the one field whose
	 * name differs from its attribute name.
	 */
	public String _value;
	public String weight;
	public CTPCDKPI(int namespaceId, ElementNames elementId ) {
		super( namespaceId, elementId);
	}
	public void setCaption( String val) {
		caption = val;
	}
	public void setDisplayFolder( String val) {
		displayFolder = val;
	}
	public void setGoal( String val) {
		goal = val;
	}
	public void setMeasureGroup( String val) {
		measureGroup = val;
	}
	public void setParent( String val) {
		parent = val;
	}
	public void setStatus( String val) {
		status = val;
	}
	public void setTime( String val) {
		time = val;
	}
	public void setTrend( String val) {
		trend = val;
	}
	public void setUniqueName( String val) {
		uniqueName = val;
	}
	public void setValue( String val) {
		_value = val;
	}
	public void setWeight( String val) {
		weight = val;
	}
	/**
	 * A missing attribute leaves its field untouched, so calling this twice on one instance merges
	 * the two attribute sets rather than clearing the old values.
	 */
	public void startElement (String uri, String localName, String qName, Attributes atts ) throws SAXException {
		String attrVal;
		attrVal = getValue( atts, "caption");
		if( attrVal != null) {
			setCaption(attrVal);
		}
		attrVal = getValue( atts, "displayFolder");
		if( attrVal != null) {
			setDisplayFolder(attrVal);
		}
		attrVal = getValue( atts, "goal");
		if( attrVal != null) {
			setGoal(attrVal);
		}
		attrVal = getValue( atts, "measureGroup");
		if( attrVal != null) {
			setMeasureGroup(attrVal);
		}
		attrVal = getValue( atts, "parent");
		if( attrVal != null) {
			setParent(attrVal);
		}
		attrVal = getValue( atts, "status");
		if( attrVal != null) {
			setStatus(attrVal);
		}
		attrVal = getValue( atts, "time");
		if( attrVal != null) {
			setTime(attrVal);
		}
		attrVal = getValue( atts, "trend");
		if( attrVal != null) {
			setTrend(attrVal);
		}
		attrVal = getValue( atts, "uniqueName");
		if( attrVal != null) {
			setUniqueName(attrVal);
		}
		attrVal = getValue( atts, "value");
		if( attrVal != null) {
			setValue(attrVal);
		}
		attrVal = getValue( atts, "weight");
		if( attrVal != null) {
			setWeight(attrVal);
		}
	// The superclass sees the same Attributes object after all eleven values are copied out.
	super.startElement(uri,localName,qName,atts);
	}
}
