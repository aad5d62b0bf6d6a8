/*
 * Reads up to five on/off view flags from an element's attributes at SAX start time, storing each
 * in its own ST_OnOff field before passing the event to the default handler. The flags are
 * independent: a missing attribute leaves only its own field null and does not stop the others
 * from being read.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.ST_OnOff;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTrackChangesView extends ElementHandlerDefault {

    /**
     * Each of these five fields is null when its attribute was not present on the element, so null
     * carries a meaning of its own that callers need to handle.
     */
    public ST_OnOff comments;
    public ST_OnOff formatting;
    public ST_OnOff inkAnnotations;
    public ST_OnOff insDel;
    public ST_OnOff markup;

    //<editor-fold defaultstate="collapsed" desc="Constructor">
    public CTTrackChangesView(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Setters">
    public void setComments(ST_OnOff val) {
        this.comments = val;
    }

    public void setFormatting(ST_OnOff val) {
        this.formatting = val;
    }

    public void setInkAnnotations(ST_OnOff val) {
        this.inkAnnotations = val;
    }

    public void setInsDel(ST_OnOff val) {
        this.insDel = val;
    }

    public void setMarkup(ST_OnOff val) {
        this.markup = val;
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="startElement">
    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {

        // Reused for every lookup, so each block assigns it before testing it and never relies on
        // the previous flag's value.
        String attrVal;

        // The same lookup, null check and ST_OnOff.fromValue conversion repeats for each flag; for
        // example, an element with only insDel set fills insDel and leaves the other four null.
        attrVal = getValue(atts, "comments");
        if (attrVal != null) {
            setComments(ST_OnOff.fromValue(attrVal));
        }
        attrVal = getValue(atts, "formatting");
        if (attrVal != null) {
            setFormatting(ST_OnOff.fromValue(attrVal));
        }
        attrVal = getValue(atts, "inkAnnotations");
        if (attrVal != null) {
            setInkAnnotations(ST_OnOff.fromValue(attrVal));
        }
        attrVal = getValue(atts, "insDel");
        if (attrVal != null) {
            setInsDel(ST_OnOff.fromValue(attrVal));
        }
        attrVal = getValue(atts, "markup");
        if (attrVal != null) {
            setMarkup(ST_OnOff.fromValue(attrVal));
        }
        // Called after all five flags are stored, so the default handling runs with this element's
        // fields already set.
        super.startElement(uri, localName, qName, atts);
    }
    //</editor-fold>
    
}
