/*
 * Parses one custom show element. startElement reads its id and name attributes, and attachChild
 * stores the slide list and extension list children by ordinal within namespace id 24. Other
 * children go to the base class, and a repeated child replaces the earlier one.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTCustomShow extends ElementHandlerDefault {

	public CTCustomShow(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTSlideRelationshipList sldLst;
	/**
	 * This is a primitive long, so id reads 0 when the attribute is absent, unlike the null left
	 * in name.
	 */
	public long id;
	public String name;
	public com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTExtensionList extLst;
	public void setExtLst(com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTExtensionList val) { extLst = val; }
	public void setSldLst(com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTSlideRelationshipList val) { sldLst = val; }
	public void setId(long val) { id = val; }
	public void setName(String val) { name = val; }
	
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {

		String attrVal;
		attrVal = getValue(atts, "id");
		if(attrVal!=null) {
			// getlong parses the attribute text into the primitive value passed to setId.
			setId(getlong(attrVal));
		}
		attrVal = getValue(atts, "name");
		if(attrVal!=null) {
			setName(attrVal);
		}
		super.startElement(uri, localName, qName, atts);
	}

	public void attachChild(IElementHandler eh) {

		if (((ElementHandlerDefault)eh).namespaceId==24 ) {
			// Ordinal 1170 becomes extLst and 2313 becomes sldLst. Each cast needs the attached
			// handler to be of that field's class.
			switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
			case 1170: {
				setExtLst((com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTExtensionList) eh);
				return;
			}
			case 2313: {
				setSldLst((com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTSlideRelationshipList) eh);
				return;
			}
			}
		}
		super.attachChild(eh);
	}
}
