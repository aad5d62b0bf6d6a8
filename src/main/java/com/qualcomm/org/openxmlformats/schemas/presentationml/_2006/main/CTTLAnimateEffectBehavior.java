package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Handler for an effect animation: filter and prLst are kept as raw strings, transition is
 * converted to an enum.
 */
public class CTTLAnimateEffectBehavior extends ElementHandlerDefault{

   
    public CTTLCommonBehaviorData cBhvr;
    public CTTLAnimVariant progress;
    public String filter;
    public String prLst;
    public STTLAnimateEffectTransition transition;

    public CTTLAnimateEffectBehavior(int namespace, ElementNames elementId) {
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
     * Sets the value of the progress property.
     * 
     * @param value
     *     allowed object is
     *     {@link CTTLAnimVariant }
     *     
     */
    public void setProgress(CTTLAnimVariant value) {
        this.progress = value;
    }

    /**
     * Sets the value of the filter property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFilter(String value) {
        this.filter = value;
    }

    /**
     * Sets the value of the prLst property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPrLst(String value) {
        this.prLst = value;
    }

    /**
     * Sets the value of the transition property.
     * 
     * @param value
     *     allowed object is
     *     {@link STTLAnimateEffectTransition }
     *     
     */
    public void setTransition(STTLAnimateEffectTransition value) {
        this.transition = value;
    }

	@Override
	public void startElement(String namespaceURI, String localName,
			String qName, Attributes atts) throws SAXException {

		String attVal;
		// Set Optional Attributes for this item
		attVal = getValue(atts, "filter");
		if (attVal != null) {
			this.setFilter(attVal);
		}
		attVal = getValue(atts, "prLst");
		if (attVal != null) {
			this.setPrLst(attVal);
		}
		attVal = getValue(atts, "transition");
		if (attVal != null) {
			// transition stays null unless the attribute is present.
			this.setTransition(STTLAnimateEffectTransition.fromValue(attVal));
		}
		super.startElement(namespaceURI, localName, qName, atts);
	}

	@Override
	public void attachChild(IElementHandler child) {

		// Only cBhvr and progress children in namespace 24 are stored; all others reach the base
		// handler.
		switch (((ElementHandlerDefault)child).namespaceId) {
		case 24: // presentationml namespace
		{
			switch (((ElementHandlerDefault) child).elementId.ordinal()) {
				case 625: // cBhvr
				{
					setCBhvr(((CTTLCommonBehaviorData) child));
				}
				return;
				case 2000: // progress
				{
					// progress is cast to CTTLAnimVariant, so whatever created this child must
					// have produced that type.
					setProgress(((CTTLAnimVariant) child));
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
		// Reached only for unmatched children.
		super.attachChild(child);
	}
    
}
