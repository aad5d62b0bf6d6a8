/*
 * Reads the x and y attributes when the element starts. Each attribute is split into tokens and
 * appended, in order, to its own string list, and only then does the superclass's startElement
 * run. The lists stay null until a value arrives and nothing here clears them, so a second
 * startElement on the same instance appends more tokens.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * -- ---------------------------------------------------------------------
 * -	Complex Type: CT_AdjPoint2D
 * -- ---------------------------------------------------------------------
 */
public class CTAdjPoint2D extends ElementHandlerDefault {
    public List<String> x;
    public List<String> y;

    public CTAdjPoint2D(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    /**
     * Creates the list on the first call, so x is null, not empty, when no x attribute was seen.
     */
    public void setX(String val) {
        if (this.x == null) {
            this.x = new ArrayList<>();
        }
        this.x.add(val);
    }

    // The attribute may hold several values separated by commas or whitespace.
    public void setManyX(String val) {
        // The pattern matches a run of commas and whitespace, so "10, 20  30" yields "10", "20"
        // and "30". A leading separator yields an empty first token, and an empty string yields
        // one empty token.
        String[] tokens = val.split("([,]|\\s)+");
        for (int i = 0; i < tokens.length; i++) {
            setX(tokens[i]);
        }
    }

    public void setY(String val) {
        if (this.y == null) {
            this.y = new ArrayList<>();
        }
        this.y.add(val);
    }

    public void setManyY(String val) {
        String[] tokens = val.split("([,]|\\s)+");
        for (int i = 0; i < tokens.length; i++) {
            setY(tokens[i]);
        }
    }

    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String attrVal = getValue(atts, "x");
        if (attrVal !=null) {
            setManyX(attrVal);
        }

        attrVal = getValue(atts, "y");
        if (attrVal !=null) {
            setManyY(attrVal);
        }

        super.startElement(uri, localName, qName, atts);
    }

}
