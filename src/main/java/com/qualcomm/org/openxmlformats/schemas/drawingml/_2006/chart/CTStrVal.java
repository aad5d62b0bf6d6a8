/*
 * Represents one string point. The idx attribute is parsed to a long at element start, and the
 * text of a v child with namespace id 1 is stored as the value when that child is attached. Other
 * children go to the superclass.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTStrVal extends ElementHandlerDefault
{
    /**
     * Defaults to 0 when idx is absent, which is the same value as an explicit idx of 0.
     */
    public long idx;
    public String v;

    public CTStrVal(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    public void setV(String val)
    {
        this.v = val;
    }

    public void setIdx(long val)
    {
        this.idx = val;
    }

    public void startElement(String namespaceURI, String localName, String qName, Attributes atts)
            throws SAXException
    {
        String value = getValue(atts, "idx");
        if (value != null)
        {
            // Parses the attribute string with the inherited getlong helper; idx is set before
            // super.startElement runs.
            setIdx(getlong(value));
        }
        super.startElement(namespaceURI, localName, qName, atts);
    }

    public void attachChild(IElementHandler child)
    {
        if (((ElementHandlerDefault) child).namespaceId == 1)
        {
            switch (((ElementHandlerDefault) child).elementId.ordinal())
            {
                case ElementNames.ID_v:
                    // Keeps only the v child's text, and a second v replaces the first.
                    setV(((ElementHandlerDefault) child).getCDATA());
                    return;
                default:
                    break;
            }
        }
        super.attachChild(child);
    }

}
