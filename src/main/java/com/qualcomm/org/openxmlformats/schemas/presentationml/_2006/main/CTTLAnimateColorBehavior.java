package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTColor;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Handler for a color animation; by, from and to arrive as child elements, clrSpc and dir as
 * attributes.
 */
public class CTTLAnimateColorBehavior  extends ElementHandlerDefault {

 
    public CTTLByAnimateColorTransform by;
    public CTTLCommonBehaviorData cBhvr;
    public CTColor from;
    public CTColor to;
    public STTLAnimateColorSpace clrSpc;
    public STTLAnimateColorDirection dir;

    public CTTLAnimateColorBehavior(int namespace, ElementNames elementId) {
		super(namespace, elementId);
	}

    /**
     * Sets the value of the by property.
     * 
     * @param value
     *     allowed object is
     *     {@link CTTLByAnimateColorTransform }
     *     
     */
    public void setBy(CTTLByAnimateColorTransform value) {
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
     *     {@link CTColor }
     *     
     */
    public void setFrom(CTColor value) {
        this.from = value;
    }

    /**
     * Sets the value of the to property.
     * 
     * @param value
     *     allowed object is
     *     {@link CTColor }
     *     
     */
    public void setTo(CTColor value) {
        this.to = value;
    }

    /**
     * Sets the value of the clrSpc property.
     * 
     * @param value
     *     allowed object is
     *     {@link STTLAnimateColorSpace }
     *     
     */
    public void setClrSpc(STTLAnimateColorSpace value) {
        this.clrSpc = value;
    }

    /**
     * Sets the value of the dir property.
     * 
     * @param value
     *     allowed object is
     *     {@link STTLAnimateColorDirection }
     *     
     */
    public void setDir(STTLAnimateColorDirection value) {
        this.dir = value;
    }

	@Override
	public void startElement(String namespaceURI, String localName,
			String qName, Attributes atts) throws SAXException {

		String attVal;

		// Set Optional Attributes for this item
	    attVal = getValue(atts, "clrSpc");
	    if (attVal != null) {
			// Both attributes become enums through fromValue and stay null when missing.
			this.setClrSpc(STTLAnimateColorSpace.fromValue(attVal));
		}

	    attVal = getValue(atts, "dir");
	    if (attVal != null) {
			this.setDir(STTLAnimateColorDirection.fromValue(attVal));
		}
	    super.startElement(namespaceURI, localName, qName, atts);
	}

	@Override
	public void attachChild(IElementHandler child) {

		// Children in other namespaces skip straight to the base handler.
		switch (((ElementHandlerDefault)child).namespaceId) {
		case 24: // presentationml namespace
		{
			switch (((ElementHandlerDefault) child).elementId.ordinal()) {
				// Ordinals 623, 1307 and 2651 mean by, from and to here as in the motion and scale
				// handlers, but the casts differ by class.
				case 623: // by
				{
					setBy(((CTTLByAnimateColorTransform) child));
				}
				return;
				case 625: // cBhvr
				{
					setCBhvr(((CTTLCommonBehaviorData) child));
				}
				return;
				case 1307: // from
				{
					// from and to are cast to CTColor, so the factory must have built CTColor for
					// these ordinals under this parent.
					setFrom(((CTColor) child));
				}
				return;
				case 2651: // to
				{
					setTo(((CTColor) child));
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
		// Unmatched children fall back to the base class.
		super.attachChild(child);
	}
}
