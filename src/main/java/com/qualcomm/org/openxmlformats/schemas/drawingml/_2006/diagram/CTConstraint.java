/*
 * Parses one layout constraint. startElement reads up to eleven optional attributes. It converts
 * fact and val to Double, converts the relationship, operator, element type and constraint type
 * strings to enums through their fromValue methods, and keeps forName and refForName as strings.
 * The ref-prefixed fields parallel _for, forName, ptType and type, each filled from its own
 * attribute. attachChild keeps only an extension list child; every other child goes to the base
 * handler.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeArtExtensionList;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTConstraint extends ElementHandlerDefault {

	public CTConstraint(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	/**
	 * Boxed, so null means the fact attribute was absent.
	 */
	public Double fact;
	/**
	 * Named with an underscore because for is a Java keyword; the XML attribute is still read as
	 * "for".
	 */
	public STConstraintRelationship _for;
	public String forName;
	public STBoolOperator op;
	public STElementType ptType;
	public STConstraintRelationship refFor;
	public String refForName;
	public STElementType refPtType;
	public STConstraintType refType;
	public CTOfficeArtExtensionList extLst;
	public STConstraintType type;
	public Double val;

	public void setFact(Double val) {
		this.fact = val;

	}

	public void set_for(STConstraintRelationship val) {
		this._for = val;

	}

	public void setForName(String val) {
		this.forName = val;

	}

	public void setOp(STBoolOperator val) {
		this.op = val;

	}

	public void setPtType(STElementType val) {
		this.ptType = val;

	}

	public void setRefFor(STConstraintRelationship val) {
		this.refFor = val;

	}

	public void setRefForName(String val) {
		this.refForName = val;

	}

	public void setRefPtType(STElementType val) {
		this.refPtType = val;

	}

	public void setRefType(STConstraintType val) {
		this.refType = val;

	}

	public void setExtLst(CTOfficeArtExtensionList val) {
		this.extLst = val;

	}

	public void setType(STConstraintType val) {
		this.type = val;

	}

	public void setVal(Double val) {
		this.val = val;

	}

	@Override
	public void startElement(String uri, String localName,
			String qName, Attributes atts) throws SAXException {
		// Each attribute is read independently. Any subset may be present, and each missing one
		// leaves its field as it was.
		String value;
		value = getValue(atts, "fact");
		if(value != null) { 
			setFact(getDouble(value));
		}
		value = getValue(atts, "for");
		if(value != null) { 
			set_for(STConstraintRelationship.fromValue(value));
		}
		value = getValue(atts, "forName");
		if(value != null) { 
			setForName(value);
		}
		value = getValue(atts, "op");
		if(value != null) { 
			setOp(STBoolOperator.fromValue(value));
		}
		value = getValue(atts, "ptType");
		if(value != null) { 
			setPtType(STElementType.fromValue(value));
		}
		value = getValue(atts, "refFor");
		if(value != null) { 
			setRefFor(STConstraintRelationship.fromValue(value));
		}
		value = getValue(atts, "refForName");
		if(value != null) { 
			setRefForName(value);
		}
		value = getValue(atts, "refPtType");
		if(value != null) { 
			setRefPtType(STElementType.fromValue(value));
		}
		value = getValue(atts, "refType");
		if(value != null) { 
			setRefType(STConstraintType.fromValue(value));
		}
		value = getValue(atts, "type");
		if(value != null) { 
			setType(STConstraintType.fromValue(value));
		}
		// val and fact are both converted by getDouble and differ only in the attribute name read.
		value = getValue(atts, "val");
		if(value != null) { 
			setVal(getDouble(value));
		}
		super.startElement(uri, localName, qName, atts);
	}

	@Override
	public void attachChild(IElementHandler completedChild) {
		// Only ordinal 1170 in namespace 4 is captured, into extLst, and a second such child
		// replaces the first.
		if(((ElementHandlerDefault) completedChild).namespaceId ==4){
			// cases are ElementNames ordinals
			switch(((ElementHandlerDefault) completedChild).elementId.ordinal()){ 
				case 1170: 
					setExtLst((CTOfficeArtExtensionList) completedChild); 
					return; 
				default:break;
			}
		}
		super.attachChild(completedChild);
	}
}
