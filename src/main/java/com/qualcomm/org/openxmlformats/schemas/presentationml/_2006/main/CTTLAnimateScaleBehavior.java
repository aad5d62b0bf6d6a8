package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Handler for a scale animation; by, from and to are point children, zoomContents is an attribute.
 */
public class CTTLAnimateScaleBehavior extends ElementHandlerDefault {

    public CTTLPoint by;
    public CTTLCommonBehaviorData cBhvr;
    public CTTLPoint from;
    public CTTLPoint to;
    public Boolean zoomContents;

    public CTTLAnimateScaleBehavior(int namespace, ElementNames elementId) {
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
     * Sets the value of the zoomContents property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setZoomContents(Boolean value) {
        this.zoomContents = value;
    }

	@Override
	public void startElement(String namespaceURI, String localName,
			String qName, Attributes atts) throws SAXException {

	    String attVal;

	    // Set Optional Attributes for this item
	    attVal = getValue(atts, "zoomContents");
	    if (attVal != null) {
			// zoomContents is a boxed Boolean, so null means absent rather than false.
			this.setZoomContents(getBoolean(attVal));
		}

	    super.startElement(namespaceURI, localName, qName, atts);
	}

	@Override
	public void attachChild(IElementHandler child) {

		switch (((ElementHandlerDefault)child).namespaceId) {
		case 24: // presentationml namespace
		{
			// by, from and to are cast to CTTLPoint, which matches what createChild below builds
			// for the same ordinals.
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
		super.attachChild(child);
	}

	/**
	 * Creates CTTLPoint for by, from and to; every other element, including cBhvr, is built by the
	 * base class.
	 */
	@Override
	public IElementHandler createChild(int namespace, ElementNames elementId) {

		switch (namespace) {
			case 24: { // presentationml namespace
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
		// Also reached for namespace 24 ordinals the inner switch does not list.
		return super.createChild(namespace, elementId);
	}
    
}
