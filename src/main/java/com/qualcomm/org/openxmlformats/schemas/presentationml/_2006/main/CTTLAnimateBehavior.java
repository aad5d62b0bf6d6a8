package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Handler for an animate behavior: by, from and to are kept as raw strings, calcmode and valueType
 * are converted to enums.
 */
public class CTTLAnimateBehavior extends ElementHandlerDefault{


    public CTTLCommonBehaviorData cBhvr;
    public CTTLTimeAnimateValueList tavLst;
    public String by;
    public STTLAnimateBehaviorCalcMode calcmode;
    public String from;
    public String to;
    public STTLAnimateBehaviorValueType valueType;

    public CTTLAnimateBehavior(int namespace, ElementNames elementId) {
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
     * Sets the value of the tavLst property.
     * 
     * @param value
     *     allowed object is
     *     {@link CTTLTimeAnimateValueList }
     *     
     */
    public void setTavLst(CTTLTimeAnimateValueList value) {
        this.tavLst = value;
    }

    /**
     * Sets the value of the by property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBy(String value) {
        this.by = value;
    }

    /**
     * Sets the value of the calcmode property.
     * 
     * @param value
     *     allowed object is
     *     {@link STTLAnimateBehaviorCalcMode }
     *     
     */
    public void setCalcmode(STTLAnimateBehaviorCalcMode value) {
        this.calcmode = value;
    }

    /**
     * Sets the value of the from property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFrom(String value) {
        this.from = value;
    }

    /**
     * Sets the value of the to property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTo(String value) {
        this.to = value;
    }

    /**
     * Sets the value of the valueType property.
     * 
     * @param value
     *     allowed object is
     *     {@link STTLAnimateBehaviorValueType }
     *     
     */
    public void setValueType(STTLAnimateBehaviorValueType value) {
        this.valueType = value;
    }

	@Override
	public void startElement(String namespaceURI, String localName,
			String qName, Attributes atts) throws SAXException {

	    String attVal;

	    // Set Optional Attributes for this item
	    attVal = getValue(atts, "by");
	    if (attVal != null) {
			this.setBy(attVal);
		}

	    attVal = getValue(atts, "calcmode");
	    if (attVal != null) {
			// The enum conversion runs only when the attribute is present, so calcmode stays null
			// otherwise; how unknown text is handled is up to fromValue.
			this.setCalcmode(STTLAnimateBehaviorCalcMode.fromValue(attVal));
		}

	    attVal = getValue(atts, "from");
	    if (attVal != null) {
			this.setFrom(attVal);
		}

	    attVal = getValue(atts, "to");
	    if (attVal != null) {
			this.setTo(attVal);
		}

	    attVal = getValue(atts, "valueType");
	    if (attVal != null) {
			this.setValueType(STTLAnimateBehaviorValueType.fromValue(attVal));
		}

	    // Attributes are stored before the base handler runs so it sees them already set.
	    super.startElement(namespaceURI, localName, qName, atts);
	}

	@Override
	public void attachChild(IElementHandler child) {

		// Only namespace 24 children with the cBhvr or tavLst ordinals are stored; everything else
		// goes to the base handler.
		switch (((ElementHandlerDefault)child).namespaceId) {
		case 24: // presentationml namespace
		{
			switch (((ElementHandlerDefault) child).elementId.ordinal()) {
				// Ordinal 625 is treated as cBhvr here and in the other behavior handlers, so they
				// all depend on the same enum order.
				case 625: // cBhvr
				{
					setCBhvr(((CTTLCommonBehaviorData) child));
				}
				return;
				case 2516: // tavLst
				{
					setTavLst(((CTTLTimeAnimateValueList) child));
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
		// Reached only when no case returned, so a stored child is never also passed upward.
		super.attachChild(child);
	}



}
