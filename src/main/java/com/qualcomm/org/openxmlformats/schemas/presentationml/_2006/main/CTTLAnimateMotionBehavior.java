package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Handler for a motion animation; point children are created here as CTTLPoint and stored on
 * attach.
 */
public class CTTLAnimateMotionBehavior extends ElementHandlerDefault {
    public CTTLPoint by;
    public CTTLCommonBehaviorData cBhvr;
    public CTTLPoint from;
    public CTTLPoint rCtr;
    public CTTLPoint to;
    public STTLAnimateMotionBehaviorOrigin origin;
    public String path;
    public STTLAnimateMotionPathEditMode pathEditMode;
    public String ptsTypes;
    public Integer rAng;

    public CTTLAnimateMotionBehavior(int namespace, ElementNames elementId) {
		super(namespace, elementId);
	}

	/**
     * Sets the value of the by property.
     * 
     * @param value
     *     allowed object is
     *     {@link CTTLPoint }
     *     
     */
    public void setBy(CTTLPoint value) {
        this.by = value;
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
     * Sets the value of the from property.
     * 
     * @param value
     *     allowed object is
     *     {@link CTTLPoint }
     *     
     */
    public void setFrom(CTTLPoint value) {
        this.from = value;
    }

    /**
     * Sets the value of the rCtr property.
     * 
     * @param value
     *     allowed object is
     *     {@link CTTLPoint }
     *     
     */
    public void setRCtr(CTTLPoint value) {
        this.rCtr = value;
    }

    /**
     * Sets the value of the to property.
     * 
     * @param value
     *     allowed object is
     *     {@link CTTLPoint }
     *     
     */
    public void setTo(CTTLPoint value) {
        this.to = value;
    }

    /**
     * Sets the value of the origin property.
     * 
     * @param value
     *     allowed object is
     *     {@link STTLAnimateMotionBehaviorOrigin }
     *     
     */
    public void setOrigin(STTLAnimateMotionBehaviorOrigin value) {
        this.origin = value;
    }

    /**
     * Sets the value of the path property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPath(String value) {
        this.path = value;
    }

    /**
     * Sets the value of the pathEditMode property.
     * 
     * @param value
     *     allowed object is
     *     {@link STTLAnimateMotionPathEditMode }
     *     
     */
    public void setPathEditMode(STTLAnimateMotionPathEditMode value) {
        this.pathEditMode = value;
    }

    /**
     * Sets the value of the ptsTypes property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPtsTypes(String value) {
        this.ptsTypes = value;
    }

    /**
     * Sets the value of the rAng property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setRAng(Integer value) {
        this.rAng = value;
    }

	@Override
	public void startElement(String namespaceURI, String localName,
			String qName, Attributes atts) throws SAXException {

		String attVal;
		// Set Optional Attributes for this item
		attVal = getValue(atts, "origin");
		if (attVal != null) {
			// Each attribute is applied only when present, so missing ones leave their fields
			// null.
			this.setOrigin(STTLAnimateMotionBehaviorOrigin.fromValue(attVal));
		}

		attVal = getValue(atts, "path");
		if (attVal != null) {
			this.setPath(attVal);
		}

		attVal = getValue(atts, "pathEditMode");
		if (attVal != null) {
			this.setPathEditMode(STTLAnimateMotionPathEditMode.fromValue(attVal));
		}

		attVal = getValue(atts, "ptsTypes");
		if (attVal != null) {
			this.setPtsTypes(attVal);
		}

		attVal = getValue(atts, "rAng");
		if (attVal != null) {
			// rAng is a boxed Integer, so null means absent and 0 is a real angle; parse failures
			// depend on getInteger.
			this.setRAng(getInteger(attVal));
		}

		super.startElement(namespaceURI, localName, qName, atts);
	}

	@Override
	public void attachChild(IElementHandler child) {

		// A namespace 24 child with a listed ordinal is stored and returns; any other goes to the
		// base handler.
		switch (((ElementHandlerDefault)child).namespaceId) {
		case 24: // presentationml namespace
		{
			switch (((ElementHandlerDefault) child).elementId.ordinal()) {
				case 623: // by
				{
					setBy(((CTTLPoint) child));
				}
				return;
				case 625: // cBhvr
				{
					setCBhvr(((CTTLCommonBehaviorData) child));
				}
				return;
				case 1307: // from
				{
					setFrom(((CTTLPoint) child));
				}
				return;
				// rCtr is cast to CTTLPoint, but createChild below does not build it, so the base
				// createChild must return a CTTLPoint for this ordinal or the cast fails.
				case 2045: // rCtr
				{
					setRCtr(((CTTLPoint) child));
				}
				return;
				case 2651: // to
				{
					setTo(((CTTLPoint) child));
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
		// Reached only when no case matched.
		super.attachChild(child);
	}

	/**
	 * Builds CTTLPoint for by, from and to so attachChild can cast them; every other element is
	 * created by the base class.
	 */
	@Override
	public IElementHandler createChild(int namespace, ElementNames elementId) {

		switch (namespace) {
			case 24: { // presentationml namespace
				// Each case returns, so the lack of break statements does not let control fall
				// into the next case.
				switch (elementId.ordinal()) {
					case 623: { // by
						return (new CTTLPoint(namespace, elementId));
					}
					case 1307: { // from
						return (new CTTLPoint(namespace, elementId));
					}
					case 2651: { // to
						return (new CTTLPoint(namespace, elementId));
					}
				}
			}
		}
		// Also reached when an inner switch matches nothing, since the outer case has no break.
		return super.createChild(namespace, elementId);
	}

}
