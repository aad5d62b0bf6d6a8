package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * 
 * Gradient
 * 
 * 
 */
public class CTGradientFill extends ElementHandlerDefault
{
    /**
     * 
     * Gradient Stop
     * 
     */
    public List<CTGradientStop> stop;

    /**
     * 
     * Gradient Type
     * 
     */
    public STGradientType type;

    /**
     * 
     * Gradient Degree
     * 
     */
    public Double degree;

    /**
     * 
     * Gradient Left
     * 
     */
    public Double left;

    /**
     * 
     * Gradient Right
     * 
     */
    public Double right;

    /**
     * 
     * Gradient Top
     * 
     */
    public Double top;

    /**
     * 
     * Gradient Bottom
     * 
     */
    public Double bottom;

    /**
     * stop and every attribute field start null. Absent attributes stay null rather than taking a
     * numeric default.
     */
    public CTGradientFill(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }


    /**
     * 
     * Sets the "stop" element
     *         
     *
     * @param    value        the "stop" element
     */
    public void setStop(CTGradientStop value)
    {
        // Created on the first stop child, so a fill without stops leaves stop null.
        if (this.stop == null)
        {
            this.stop = new ArrayList<CTGradientStop>();
        }
        // Preserves document order of the stops.
        this.stop.add(value);
    }


    /**
     * 
     * Sets the "bottom" attribute
     *         
     *
     * @param    value        the "bottom" attribute
     */
    public void setBottom(Double value)
    {
        this.bottom = value;
    }


    /**
     * 
     * Sets the "degree" attribute
     *         
     *
     * @param    value        the "degree" attribute
     */
    public void setDegree(Double value)
    {
        this.degree = value;
    }


    /**
     * 
     * Sets the "left" attribute
     *         
     *
     * @param    value        the "left" attribute
     */
    public void setLeft(Double value)
    {
        this.left = value;
    }


    /**
     * 
     * Sets the "right" attribute
     *         
     *
     * @param    value        the "right" attribute
     */
    public void setRight(Double value)
    {
        this.right = value;
    }


    /**
     * 
     * Sets the "top" attribute
     *         
     *
     * @param    value        the "top" attribute
     */
    public void setTop(Double value)
    {
        this.top = value;
    }


    /**
     * 
     * Sets the "type" attribute
     *         
     *
     * @param    value        the "type" attribute
     */
    public void setType(STGradientType value)
    {
        this.type = value;
    }

	/**
	 * Each numeric attribute is parsed with getDouble into a boxed Double, so a missing one stays
	 * null and is distinct from 0.0. Attributes are read before the superclass call.
	 */
	@Override
    public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {
        String value;

        // read XML attribute fields
        value = this.getValue(attributes,"bottom");
        if (value != null)
        {
            this.setBottom(this.getDouble(value));
        }

        value = this.getValue(attributes,"degree");
        if (value != null)
        {
            this.setDegree(this.getDouble(value));
        }

        value = this.getValue(attributes,"left");
        if (value != null)
        {
            this.setLeft(this.getDouble(value));
        }

        value = this.getValue(attributes,"right");
        if (value != null)
        {
            this.setRight(this.getDouble(value));
        }

        value = this.getValue(attributes,"top");
        if (value != null)
        {
            this.setTop(this.getDouble(value));
        }

        value = this.getValue(attributes,"type");
        if (value != null)
        {
            // Converted with fromValue. Text with no matching enum value depends on how fromValue
            // treats it.
            this.setType(STGradientType.fromValue(value));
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
            // Ordinal 2414 in namespace 28 is appended as a stop. Other children go to the
            // superclass.
            case 2414: // stop
                this.setStop((CTGradientStop)child);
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
