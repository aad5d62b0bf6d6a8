/*
 * Handler whose startElement converts the dir and rig attributes into enum values through each
 * enum's fromValue before delegating to the base class. attachChild keeps a namespace-0 rot child
 * as a CTSphereCoords. Other children go to the base class, and unset fields stay null.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTLightRig extends ElementHandlerDefault {


	public CTLightRig(int namespaceId,ElementNames elementId) {
		super(namespaceId,elementId);
	}


	public CTSphereCoords rot;
	public STLightRigDirection dir;
	public STLightRigType rig;
	
	public void setRot(CTSphereCoords val) {
		rot = ((CTSphereCoords)val);
	}
	
	public void setDir(STLightRigDirection val) {
		dir = ((STLightRigDirection)val);
		}
	
	public void setRig(STLightRigType val) {
		rig = ((STLightRigType)val);
		}
	
	
	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal;

		// Conversion happens only when the attribute is present; the setter receives whatever
		// fromValue returns for the string.
		attrVal = getValue(atts,"dir");
		if (attrVal != null) {
			setDir(STLightRigDirection.fromValue(attrVal));
			}


		attrVal = getValue(atts,"rig");
		if (attrVal != null) {
			setRig(STLightRigType.fromValue(attrVal));
			}

		super.startElement(uri,localName,qName,atts);
	}

	@Override
	public void attachChild(IElementHandler eh) {
		if(((ElementHandlerDefault)eh).namespaceId == 0) {
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
			// A second rot child replaces the first, since setRot overwrites.
			case ElementNames.ID_rot:
				setRot((CTSphereCoords)eh);
				return;
			default:
			}
		}
		super.attachChild(eh);
	}


}
