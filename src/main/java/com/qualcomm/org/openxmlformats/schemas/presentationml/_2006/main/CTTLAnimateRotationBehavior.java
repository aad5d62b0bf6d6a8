package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Handler for a rotation animation; by, from and to are boxed Integers read from attributes, not
 * child elements.
 */
public class CTTLAnimateRotationBehavior extends ElementHandlerDefault {

    public CTTLCommonBehaviorData cBhvr;
    public Integer by;
    public Integer from;
    public Integer to;

    public CTTLAnimateRotationBehavior(int namespace, ElementNames elementId) {
		super(namespace, elementId);
	}

	/**
     * Sets the value of the cBhvr property.
     * 
     * @param value
     *     allowed object is
     *     {@link CTTLCommonBehaviorData }
     *     
     */
    public void setCBhvr(CTTLCommonBehaviorData value) {
        this.cBhvr = value;
    }

    /**
     * Sets the value of the by property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setBy(Integer value) {
        this.by = value;
    }

    /**
     * Sets the value of the from property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setFrom(Integer value) {
        this.from = value;
    }

    /**
     * Sets the value of the to property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setTo(Integer value) {
        this.to = value;
    }

	@Override
	public void startElement(String namespaceURI, String localName,
			String qName, Attributes atts) throws SAXException {

		String attVal;

		// Set Optional Attributes for this item
	    attVal = getValue(atts, "by");
	    if (attVal != null) {
			// Boxed fields stay null when absent, so a missing value is distinct from 0; parse
			// failures depend on getInteger.
			this.setBy(getInteger(attVal));
		}

		attVal = getValue(atts, "from");
	    if (attVal != null) {
			this.setFrom(getInteger(attVal));
		}

		attVal = getValue(atts, "to");
	    if (attVal != null) {
			this.setTo(getInteger(attVal));
		}

	    super.startElement(namespaceURI, localName, qName, atts);
	}

	@Override
	public void attachChild(IElementHandler child) {

		// Only the cBhvr child is stored; every other child goes to the base handler.
		switch (((ElementHandlerDefault)child).namespaceId) {
		case 24: // presentationml namespace
		{
			switch (((ElementHandlerDefault) child).elementId.ordinal()) {
				case 625: // cBhvr
				{
					setCBhvr(((CTTLCommonBehaviorData) child));
				}
				return;
			}
		}
			break;
		default:
		{
		}
		break;
		}
		super.attachChild(child);
	}

}
