/*
 * Captures a 2D transform: the flipH, flipV and rot attributes are read in startElement, and the
 * off and ext child elements are stored by attachChild. The attributes are converted through
 * getBoolean and getInteger before the base startElement runs. Children in namespace 0 whose
 * ordinal matches are kept in off or ext; every other child goes to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTransform2D extends ElementHandlerDefault {
	public CTPoint2D off; 
	public CTPositiveSize2D ext; 
	public Integer rot; 
	public Boolean flipH; 
	public Boolean flipV; 
	
	public CTTransform2D(int nsId, ElementNames elementId) {
		super(nsId, elementId);
	}

	public void setExt(CTPositiveSize2D val) {
		this.ext = val;
	}

	public void setOff(CTPoint2D val) {
		this.off = val;
	}

	public void setFlipH(Boolean val) {
		this.flipH = val;
	}

	public void setFlipV(Boolean val) {
		this.flipV = val;
	}

	public void setRot(Integer val) {
		this.rot = val;
	}

	/**
	 * Each attribute is set only when getValue returns non-null, so any missing one leaves its
	 * field null rather than false or zero.
	 */
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String val;
		val = getValue(atts, "flipH");
		if (val != null) {
			setFlipH(getBoolean(val)); 
		}
		val = getValue(atts, "flipV");
		if (val != null) {
			setFlipV(getBoolean(val)); 
		}
		val = getValue(atts, "rot");
		if (val != null) {
			setRot(getInteger(val)); 
		}
		super.startElement(uri, localName, qName, atts);
	}
	
	/**
	 * The case order does not matter, since each case returns; a repeated off or ext child
	 * replaces the one stored before it.
	 */
	public void attachChild(IElementHandler element) {
		// children in the default namespace, keyed by ElementNames ordinal
		if (((ElementHandlerDefault) element).namespaceId == 0) {
			switch (((ElementHandlerDefault) element).elementId.ordinal()) {
				case 1823: {
					setOff((CTPoint2D)element);
					return;
				}
				case 1169: {
					setExt((CTPositiveSize2D)element);
					return;
				}
			}
		}
		super.attachChild(element);
	}
}
