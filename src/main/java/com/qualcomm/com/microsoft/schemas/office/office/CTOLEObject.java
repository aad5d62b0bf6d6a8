/*
 * Builds an OLE object record from two sources: the attributes of its own start tag, read in
 * startElement, and the text of certain child elements, collected in attachChild. Child handlers
 * in namespace 30 with element ordinal 58, 89 or 94 are consumed here, and their CDATA is copied
 * into fieldCodes, linkType or lockedField. Any other child goes to the base attachChild.
 */
package com.qualcomm.com.microsoft.schemas.office.office;

import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.sharedtypes.STTrueFalseBlank;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTOLEObject extends ElementHandlerDefault {
	public String fieldCodes;
	public String linkType;
	public STTrueFalseBlank lockedField;
	public STOLEDrawAspect drawAspect;
	public String id;
	public String objectID;
	public String progID;
	public String shapeID;
	public STOLEType type;
	public STOLEUpdateMode updateMode;
	public CTOLEObject(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	public void setFieldCodes(String val){ this.fieldCodes = val; }
	public void setLinkType(String val){ this.linkType = val; }
	public void setLockedField(STTrueFalseBlank val){ this.lockedField = val; }
	public void setDrawAspect(STOLEDrawAspect val){ this.drawAspect = val; }
	public void setId(String val){ this.id = val; }
	public void setObjectID(String val){ this.objectID = val; }
	public void setProgID(String val){ this.progID = val; }
	public void setShapeID(String val){ this.shapeID = val; }
	public void setType(STOLEType val){ this.type = val; }
	public void setUpdateMode(STOLEUpdateMode val){ this.updateMode = val; }
	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException { 
		String attrVal;
		// The literal names passed to getValue mix case: DrawAspect, ObjectID, ProgID, ShapeID,
		// Type and UpdateMode are capitalised, while id is lowercase.
		attrVal = getValue(atts, "DrawAspect");
		if(attrVal != null){
			setDrawAspect(STOLEDrawAspect.fromValue(attrVal));
		}
		attrVal = getValue(atts, "id");
		if(attrVal != null){
			setId(attrVal);
		}
		attrVal = getValue(atts, "ObjectID");
		if(attrVal != null){
			setObjectID(attrVal);
		}
		attrVal = getValue(atts, "ProgID");
		if(attrVal != null){
			setProgID(attrVal);
		}
		attrVal = getValue(atts, "ShapeID");
		if(attrVal != null){
			setShapeID(attrVal);
		}
		attrVal = getValue(atts, "Type");
		if(attrVal != null){
			setType(STOLEType.fromValue(attrVal));
		}
		attrVal = getValue(atts, "UpdateMode");
		if(attrVal != null){
			setUpdateMode(STOLEUpdateMode.fromValue(attrVal));
		}
		super.startElement(uri, localName, qName, atts);
	}
	public void attachChild(IElementHandler elementHandler) { 
			// The outer switch has only case 30, and the inner switch has no default. An unmatched
			// namespace or ordinal therefore drops through to the base call below.
			switch(((ElementHandlerDefault)elementHandler).namespaceId){
				case 30:
					switch(((ElementHandlerDefault)elementHandler).elementId.ordinal()){
						case 58: this.setFieldCodes(((ElementHandlerDefault)elementHandler).getCDATA()); return;
						case 89: this.setLinkType(((ElementHandlerDefault)elementHandler).getCDATA()); return;
						// lockedField is parsed from the child's text with
						// STTrueFalseBlank.fromValue, while the other two children keep their text
						// unconverted. A later child with the same ordinal overwrites the earlier
						// value.
						case 94: this.setLockedField(STTrueFalseBlank.fromValue(((ElementHandlerDefault)elementHandler).getCDATA())); return;
					}
			}
		 super.attachChild(elementHandler); 
		 } 
	}
