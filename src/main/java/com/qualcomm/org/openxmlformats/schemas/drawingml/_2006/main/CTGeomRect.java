/*
 * Reads the l, t, r and b attributes of a rectangle element and splits each one into separate
 * tokens stored in four string lists. For each attribute present, startElement calls the matching
 * setMany method, which splits the text and passes every token to the single-value setter that
 * appends it. Nothing is converted to numbers.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTGeomRect extends ElementHandlerDefault{

    public List<String> l;
    public List<String> t;
    public List<String> r;
    public List<String> b;

    public CTGeomRect(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setB(String val) {
        // Each list is created on its first token, so a field stays null if its attribute was
        // absent.
        if (this.b == null)
            b = new ArrayList<String>();
        this.b.add(val);
    }

    public void setManyB(String val) {
        // A run of commas and whitespace acts as one separator, so "a, b  c" gives "a", "b", "c".
        // A leading separator yields an empty first token (" a" gives "", "a"), trailing
        // separators add nothing, and an empty attribute gives one empty token.
        String[] words = val.split("([,]|\\s)+");
        for (int i = 0; i < words.length; i++) {
            setB(words[i]);
        }
    }

    public void setL(String val) {
        if (this.l == null)
            l = new ArrayList<String>();
        this.l.add(val);
    }

    public void setManyL(String val) {
        String[] words = val.split("([,]|\\s)+");
        for (int i = 0; i < words.length; i++) {
            setL(words[i]);
        }
    }

    public void setR(String val) {
        if (this.r == null)
            r = new ArrayList<String>();
        this.r.add(val);
    }

    public void setManyR(String val) {
        String[] words = val.split("([,]|\\s)+");
        for (int i = 0; i < words.length; i++) {
            setR(words[i]);
        }
    }

    public void setT(String val) {
        if (this.t == null)
            t = new ArrayList<String>();
        this.t.add(val);
    }

    public void setManyT(String val) {
        String[] words = val.split("([,]|\\s)+");
        for (int i = 0; i < words.length; i++) {
            setT(words[i]);
        }
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attVal;
        // Because the setters append, handling a second start tag on the same object adds its
        // tokens after the first ones instead of replacing them.
        if ((attVal = getValue(atts, "b")) != null) {
            setManyB(attVal);
        }
        if ((attVal = getValue(atts, "l")) != null) {
            setManyL(attVal);
        }
        if ((attVal = getValue(atts, "r")) != null) {
            setManyR(attVal);
        }
        if ((attVal = getValue(atts, "t")) != null) {
            setManyT(attVal);
        }
        super.startElement(uri, localName, qName, atts);
    }
}
