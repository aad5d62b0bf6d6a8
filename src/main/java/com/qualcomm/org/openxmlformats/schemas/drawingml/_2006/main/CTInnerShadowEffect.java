/*
 * Handler for one XML element in a SAX-driven parse. startElement copies the blurRad and dist
 * attributes into Long fields and dir into an Integer field, then hands the element to the base
 * class. attachChild files namespace-0 child handlers of six color classes into matching fields,
 * and anything the switch does not match goes to the base class attachChild.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTInnerShadowEffect extends ElementHandlerDefault {


	public CTInnerShadowEffect(int namespaceId,ElementNames elementId) {
		super(namespaceId,elementId);
	}


	/**
	 * Each attribute field stays null when its attribute is absent, because startElement calls a
	 * setter only for a non-null value.
	 */
	public Long blurRad;
	public Integer dir;
	public Long dist;
	
	/**
	 * Several color children may be set at once; a repeated child of the same name replaces the
	 * earlier one, because each setter simply overwrites.
	 */
	public CTHslColor hslClr;
	public CTPresetColor prstClr;
	public CTSchemeColor schemeClr;
	public CTScRgbColor scrgbClr;
	public CTSRgbColor srgbClr;
	public CTSystemColor sysClr;
	
	public void setHslClr(CTHslColor val) {
		hslClr = ((CTHslColor)val);
	}
	
	public void setPrstClr(CTPresetColor val) {
		prstClr = ((CTPresetColor)val);
	}
	
	public void setSchemeClr(CTSchemeColor val) {
		schemeClr = ((CTSchemeColor)val);
	}
	
	public void setScrgbClr(CTScRgbColor val) {
		scrgbClr = ((CTScRgbColor)val);
	}
	
	public void setSrgbClr(CTSRgbColor val) {
		srgbClr = ((CTSRgbColor)val);
	}
	
	public void setSysClr(CTSystemColor val) {
		sysClr = ((CTSystemColor)val);
	}
	
	public void setBlurRad(Long val) {
		blurRad = ((Long)val);
	}
	
	public void setDir(Integer val) {
		dir = ((Integer)val);
	}
	
	public void setDist(Long val) {
		dist = ((Long)val);
	}
	
	
	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal;

		attrVal = getValue(atts,"blurRad");
		if (attrVal != null) {
			setBlurRad(getLong(attrVal));
		}


		attrVal = getValue(atts,"dir");
		if (attrVal != null) {
			setDir(getInteger(attrVal));
		}


		attrVal = getValue(atts,"dist");
		if (attrVal != null) {
			setDist(getLong(attrVal));
		}

		super.startElement(uri,localName,qName,atts);
	}

	@Override
	public void attachChild(IElementHandler eh) {
		// This cast throws ClassCastException unless the child handler extends
		// ElementHandlerDefault. Each case cast below likewise requires the handler built for that
		// name to be of the field's class.
		if(((ElementHandlerDefault)eh).namespaceId == 0) {
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
			case ElementNames.ID_hslClr:
				setHslClr((CTHslColor)eh);
				return;
			case ElementNames.ID_prstClr:
				setPrstClr((CTPresetColor)eh);
				return;
			case ElementNames.ID_schemeClr:
				setSchemeClr((CTSchemeColor)eh);
				return;
			case ElementNames.ID_scrgbClr:
				setScrgbClr((CTScRgbColor)eh);
				return;
			case ElementNames.ID_srgbClr:
				setSrgbClr((CTSRgbColor)eh);
				return;
			case ElementNames.ID_sysClr:
				setSysClr((CTSystemColor)eh);
				return;
			default:
			}
		}
		super.attachChild(eh);
	}


}
