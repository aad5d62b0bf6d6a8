/*
 * Reads the attributes of one XML start element into the public fields of a SAX element handler.
 * When startElement is called, it looks up nine attributes by name. Plain-text attributes are
 * stored as strings, and true/false ones are converted through STTrueFalse or STTrueFalseBlank.
 * Control then passes to the base handler. The public fields are the result: a parent such as
 * CTHandles keeps a reference to the handler and reads them.
 */
package com.qualcomm.com.microsoft.schemas.vml;

import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.sharedtypes.STTrueFalse;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.sharedtypes.STTrueFalseBlank;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Every field starts null and stays null unless its attribute is present; the class supplies no
 * default values.
 */
public class CTH extends ElementHandlerDefault{
    public STTrueFalse invx;
    public STTrueFalse invy;
    public String map;
    public String polar;
    public String position;
    public String radiusrange;
    public STTrueFalseBlank _switch;
    public String xrange;
    public String yrange;
    public CTH(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setInvx(STTrueFalse val) {
        this.invx = val;
    }

    public void setInvy(STTrueFalse val) {
        this.invy = val;
    }

    public void setMap(String val) {
        this.map = val;
    }

    public void setPolar(String val) {
        this.polar = val;
    }

    public void setPosition(String val) {
        this.position = val;
    }

    public void setRadiusrange(String val) {
        this.radiusrange = val;
    }

    public void set_switch(STTrueFalseBlank val) {
        this._switch = val;
    }

    public void setXrange(String val) {
        this.xrange = val;
    }

    public void setYrange(String val) {
        this.yrange = val;
    }

    /**
     * Each attribute is checked on its own, so any subset may appear, in any order within the tag.
     * A null from getValue skips the setter, so fields for absent attributes keep their previous
     * value. Calling this twice on one object overwrites only the fields present the second time.
     */
    public void startElement (String uri, String localName, String qName, Attributes atts)  throws SAXException {
        String attrVal;
        if ((attrVal = getValue(atts, "invx")) != null) {
            setInvx(STTrueFalse.fromValue(attrVal));
        }
        if ((attrVal = getValue(atts, "invy")) != null) {
            setInvy(STTrueFalse.fromValue(attrVal));
        }
        if ((attrVal = getValue(atts, "map")) != null) {
            setMap(attrVal);
        }
        if ((attrVal = getValue(atts, "polar")) != null) {
            setPolar(attrVal);
        }
        if ((attrVal = getValue(atts, "position")) != null) {
            setPosition(attrVal);
        }
        if ((attrVal = getValue(atts, "radiusrange")) != null) {
            setRadiusrange(attrVal);
        }
        // The attribute named switch is stored in _switch, and it is the only one in this class
        // converted through STTrueFalseBlank instead of STTrueFalse.
        if ((attrVal = getValue(atts, "switch")) != null) {
            set_switch(STTrueFalseBlank.fromValue(attrVal));
        }
        if ((attrVal = getValue(atts, "xrange")) != null) {
            setXrange(attrVal);
        }
        if ((attrVal = getValue(atts, "yrange")) != null) {
            setYrange(attrVal);
        }
        // Runs last, after all nine attributes are stored; if a fromValue conversion throws, this
        // call is never reached.
        super.startElement(uri, localName, qName, atts);
    }

}
