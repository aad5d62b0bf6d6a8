/*
 * Collects a guide element's attributes and two kinds of children. startElement converts id to a
 * primitive long, orient through STDirection.fromValue and userDrawn to a Boolean, and keeps name
 * and pos as raw strings. attachChild keeps a CTColor or CTExtensionList child when the namespace
 * id is 51 and the ordinal is 739 or 1170, and hands everything else to the base class.
 */
package com.qualcomm.com.microsoft.schemas.office.powerpoint._2012.main;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTColor;
import com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTExtensionList;
import com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.STDirection;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTExtendedGuide extends ElementHandlerDefault {


	// attributes
	public long id;
	public String name;
	public STDirection orient;
	/**
	 * Held as the unparsed attribute text; no numeric conversion is done here.
	 */
	public String pos;
	public Boolean userDrawn;
	

	// children
	public CTColor clr;
	public CTExtensionList extLst;

	public CTExtendedGuide(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
		
	} // constructor

	
	
	public void setClr(CTColor val) {
		this.clr = val;
	}



	public void setExtLst(CTExtensionList val) {
		this.extLst = val;
	}



	public void setId(long val) {
		this.id = val;
	}



	public void setName(String val) {
		this.name = val;
	}



	public void setOrient(STDirection val) {
		this.orient = val;
	}



	public void setPos(String val) {
		this.pos = val;
	}



	public void setUserDrawn(Boolean val) {
		this.userDrawn = val;
	}



	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {

		String attrVal;
		// Each attribute is optional: when getValue gives null, the setter is skipped and the
		// field keeps whatever it held before.
		attrVal = getValue(atts, "id");
		if (attrVal != null) {
			this.setId(getlong(attrVal));
		}
				
		attrVal = getValue(atts, "name");
		if (attrVal != null) {
			this.setName(attrVal);
		}
				
		attrVal = getValue(atts, "orient");
		if (attrVal != null) {
			this.setOrient(STDirection.fromValue(attrVal));
		}
				
		attrVal = getValue(atts, "pos");
		if (attrVal != null) {
			this.setPos(attrVal);
		}
				
		attrVal = getValue(atts, "userDrawn");
		if (attrVal != null) {
			this.setUserDrawn(getBoolean(attrVal));
		}
				

		super.startElement(uri, localName, qName, atts);
	} // startElement


	@Override
	public void attachChild(IElementHandler eh) {

		// namespace and element ids are matched by their numeric ordinals
		if (((ElementHandlerDefault) eh).namespaceId == 51) {
			switch(((ElementHandlerDefault) eh).elementId.ordinal()) {
			case 739:
				this.setClr((CTColor) eh);
				break;
			case 1170:
				this.setExtLst((CTExtensionList) eh);
				break;
			default:
				super.attachChild(eh);
				break;
			}	
		} else {
			super.attachChild(eh);
		}

	} // attachChild
	
} // class
