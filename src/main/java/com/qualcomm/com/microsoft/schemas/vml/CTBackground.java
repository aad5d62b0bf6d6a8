/*
 * Holds the attributes and fill child of one VML background element during a SAX parse.
 * startElement converts the black-and-white mode, filled and target screen size attributes through
 * their enums' fromValue and keeps fillcolor and id as text. It stores each present attribute and
 * then calls the base handler. attachChild keeps one specific namespace and ordinal pair as the
 * fill and passes every other child to the base class.
 */
package com.qualcomm.com.microsoft.schemas.vml;

import com.qualcomm.com.microsoft.schemas.office.office.STBWMode;
import com.qualcomm.com.microsoft.schemas.office.office.STScreenSize;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.sharedtypes.STTrueFalse;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * SAX element handler for the VML background element.
 */
public class CTBackground extends ElementHandlerDefault {
    /**
     * Set by attachChild. If more than one matching child arrives, each replaces the previous one,
     * so only the last is kept.
     */
    public CTFill fill;
    public STBWMode bwmode;
    public STBWMode bwnormal;
    public STBWMode bwpure;
    /**
     * Kept as raw attribute text and set independently of the fill child, so both can be present
     * at once.
     */
    public String fillcolor;
    public STTrueFalse filled;
    public String id;
    public STScreenSize targetscreensize;

    public CTBackground(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setFill(CTFill val) {
        this.fill = val;
    }

    public void setBwmode(STBWMode val) {
        this.bwmode = val;
    }

    public void setBwnormal(STBWMode val) {
        this.bwnormal = val;
    }

    public void setBwpure(STBWMode val) {
        this.bwpure = val;
    }

    public void setFillcolor(String val) {
        this.fillcolor = val;
    }

    public void setFilled(STTrueFalse val) {
        this.filled = val;
    }

    public void setId(String val) {
        this.id = val;
    }

    public void setTargetscreensize(STScreenSize val) {
        this.targetscreensize = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        // Each present attribute is converted and stored. An absent one leaves its field null on a
        // fresh handler.
        String attrVal = getValue(atts, "bwmode");
        if (attrVal != null) {
            setBwmode(STBWMode.fromValue(attrVal));
        }
        attrVal = getValue(atts, "bwnormal");
        if (attrVal != null) {
            setBwnormal(STBWMode.fromValue(attrVal));
        }
        attrVal = getValue(atts, "bwpure");
        if (attrVal != null) {
            setBwpure(STBWMode.fromValue(attrVal));
        }
        attrVal = getValue(atts, "fillcolor");
        if (attrVal != null) {
            setFillcolor(attrVal);
        }
        attrVal = getValue(atts, "filled");
        if (attrVal != null) {
            setFilled(STTrueFalse.fromValue(attrVal));
        }
        attrVal = getValue(atts, "id");
        if (attrVal != null) {
            setId(attrVal);
        }
        attrVal = getValue(atts, "targetscreensize");
        if (attrVal != null) {
            setTargetscreensize(STScreenSize.fromValue(attrVal));
        }
        // Runs after all attribute fields are set, so the base handling already sees them.
        super.startElement(uri, localName, qName, atts);
    }

    /**
     * Stores the fill child element, matched by namespace id and element ordinal;
     * anything else goes to the default handling.
     */
    @Override
    public void attachChild(IElementHandler eh) {
        // The pair of namespace 29 and ordinal 1201 is the one CTArc appends to its shape list.
        // Here the handler is cast to CTFill, so the handler built for that pair must be a CTFill.
        if (((ElementHandlerDefault) eh).namespaceId == 29) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
            case 1201:
                setFill((CTFill) eh);
                return;
            default:
                break;
            }
        }
        // Any other child, including other ordinals in namespace 29, goes to the base handling and
        // leaves fill unchanged.
        super.attachChild(eh);
    }
}
