/*
 * startElement stores the element's optional name attribute as raw text before calling the base
 * startElement. attachChild keeps one kind of child, a CTOfficeArtExtensionList, in extLst, and
 * passes every other child to the base attachChild.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2012.timeslicer;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeArtExtensionList;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTimeline extends ElementHandlerDefault {

	public CTTimeline(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	// children
	public CTOfficeArtExtensionList extLst;
	public void setExtLst(CTOfficeArtExtensionList val) {
		this.extLst = val;
	}

	// attributes
	public String name;
	public void setName(String val) {
		this.name = val;
	}

	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {
		
		String attrVal;
		
		// read attributes
		if (null != ( attrVal = getValue(atts,"name" ) ) ) {
			setName(attrVal); // simple
		}
		
		super.startElement(uri, localName, qName, atts);
	}

	/**
	 * Only a child with namespaceId 47 and element ordinal 1170 is kept, and the method returns
	 * without reaching the base class. A second such child replaces the first. The argument must
	 * be an ElementHandlerDefault, or the cast throws ClassCastException.
	 */
	public void attachChild(IElementHandler eh) {
		switch( ((ElementHandlerDefault)eh).namespaceId ) {
		case 47:
			switch( ((ElementHandlerDefault)eh).elementId.ordinal() ) {
				case 1170:
					setExtLst((CTOfficeArtExtensionList)eh);
					return; // eject
			default:
				break;
			}
			break;
		default:
			break;
		}
		
		super.attachChild(eh);
		
	}

}
