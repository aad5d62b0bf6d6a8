/*
 * Reads the lock flags of a lock element as the parser opens it. Eleven attributes are converted
 * with STTrueFalse.fromValue, and ext is converted with STExt. Each is stored only when present,
 * and then the base startElement runs. A null field means the attribute was absent, not that the
 * lock is off.
 */
package com.qualcomm.com.microsoft.schemas.office.office;

import com.qualcomm.com.microsoft.schemas.vml.STExt;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.sharedtypes.STTrueFalse;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTLock extends ElementHandlerDefault {
	/**
	 * Every flag field other than ext has the same three states: null when absent, otherwise
	 * whatever STTrueFalse.fromValue returns for the text.
	 */
	public STTrueFalse adjusthandles;
	public STTrueFalse aspectratio;
	public STTrueFalse cropping;
	public STExt ext;
	public STTrueFalse grouping;
	public STTrueFalse position;
	public STTrueFalse rotation;
	public STTrueFalse selection;
	public STTrueFalse shapetype;
	public STTrueFalse text;
	public STTrueFalse ungrouping;
	public STTrueFalse verticies;
	/**
	 * The constructor applies no defaults, so a handler that never sees an attribute reports null
	 * for it.
	 */
	public CTLock(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	public void setAdjusthandles(STTrueFalse val){ this.adjusthandles = val; }
	public void setAspectratio(STTrueFalse val){ this.aspectratio = val; }
	public void setCropping(STTrueFalse val){ this.cropping = val; }
	public void setExt(STExt val){ this.ext = val; }
	public void setGrouping(STTrueFalse val){ this.grouping = val; }
	public void setPosition(STTrueFalse val){ this.position = val; }
	public void setRotation(STTrueFalse val){ this.rotation = val; }
	public void setSelection(STTrueFalse val){ this.selection = val; }
	public void setShapetype(STTrueFalse val){ this.shapetype = val; }
	public void setText(STTrueFalse val){ this.text = val; }
	public void setUngrouping(STTrueFalse val){ this.ungrouping = val; }
	public void setVerticies(STTrueFalse val){ this.verticies = val; }
	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException { 
		String attrVal;
		// Lookups run in attribute-name order. Each writes its own field, so reordering them
		// changes nothing.
		attrVal = getValue(atts, "adjusthandles");
		if(attrVal != null){
			setAdjusthandles(STTrueFalse.fromValue(attrVal));
		}
		attrVal = getValue(atts, "aspectratio");
		if(attrVal != null){
			setAspectratio(STTrueFalse.fromValue(attrVal));
		}
		attrVal = getValue(atts, "cropping");
		if(attrVal != null){
			setCropping(STTrueFalse.fromValue(attrVal));
		}
		attrVal = getValue(atts, "ext");
		if(attrVal != null){
			setExt(STExt.fromValue(attrVal));
		}
		attrVal = getValue(atts, "grouping");
		if(attrVal != null){
			setGrouping(STTrueFalse.fromValue(attrVal));
		}
		attrVal = getValue(atts, "position");
		if(attrVal != null){
			setPosition(STTrueFalse.fromValue(attrVal));
		}
		attrVal = getValue(atts, "rotation");
		if(attrVal != null){
			setRotation(STTrueFalse.fromValue(attrVal));
		}
		attrVal = getValue(atts, "selection");
		if(attrVal != null){
			setSelection(STTrueFalse.fromValue(attrVal));
		}
		attrVal = getValue(atts, "shapetype");
		if(attrVal != null){
			setShapetype(STTrueFalse.fromValue(attrVal));
		}
		attrVal = getValue(atts, "text");
		if(attrVal != null){
			setText(STTrueFalse.fromValue(attrVal));
		}
		attrVal = getValue(atts, "ungrouping");
		if(attrVal != null){
			setUngrouping(STTrueFalse.fromValue(attrVal));
		}
		attrVal = getValue(atts, "verticies");
		if(attrVal != null){
			setVerticies(STTrueFalse.fromValue(attrVal));
		}
		// super.startElement comes after all the setters, so the base processing always runs with
		// every present lock flag already stored.
		super.startElement(uri, localName, qName, atts);
	}
}
