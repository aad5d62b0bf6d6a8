package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * 
 * Gradient Stop
 * 
 * 
 */
public class CTGradientStop extends ElementHandlerDefault
{
    /**
     * 
     * Color
     * 
     */
    public CTColor color;

    /**
     * 
     * Stop Position
     * 
     */
    public double position;

    /**
     * position is a primitive double, so it is 0.0 until set.
     */
    public CTGradientStop(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }


    /**
     * 
     * Sets the "color" element
     *         
     *
     * @param    value        the "color" element
     */
    public void setColor(CTColor value)
    {
        this.color = value;
    }


    /**
     * 
     * Sets the "position" attribute
     *         
     *
     * @param    value        the "position" attribute
     */
    public void setPosition(double value)
    {
        this.position = value;
    }

	/**
	 * Reads position before the superclass call, so it is set before any color child attaches.
	 */
	@Override
    public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {
        String value;

        // read XML attribute fields
        value = this.getValue(attributes,"position");
        // When the attribute is absent, position stays 0.0. That cannot be told apart from an
        // explicit position of 0.
        if (value != null)
        {
            // Uses getdouble, returning a primitive, to match the primitive field; the other
            // classes use the boxed getDouble.
            this.setPosition(this.getdouble(value));
        }


        // enable sub field processing
        super.startElement(uri, localName, name, attributes);
        return;
    }

	@Override
    public void attachChild(IElementHandler child) {
        switch (((ElementHandlerDefault) child).namespaceId)
        {
        case 28:
            // qualified element
            switch (((ElementHandlerDefault) child).elementId.ordinal())
            {
            // A repeated color child replaces the earlier one.
            case 769: // color
                this.setColor((CTColor)child);
                return;
            default:
                break;
            }
        default:
            // Unqualified fields
            break;
        }

        // get the parent class to process this child
        super.attachChild(child);
	}



}
