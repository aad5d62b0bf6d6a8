/*
 * Reads the layout properties of one frame-properties element from its attributes when the element
 * opens, and keeps each one in a typed public field. Sizes and positions (h, w, x, y, hSpace,
 * vSpace) become Measurement objects, and the line count becomes a BigInteger. The other
 * attributes are converted through the fromValue method of their enumeration type. No child
 * elements are handled here, and every field stays null until its attribute appears.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.sharedtypes.STXAlign;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.sharedtypes.STYAlign;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.Measurement;
import com.syvinex.zmps.conversion.xmlCommon.ST_OnOff;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTFramePr extends ElementHandlerDefault {
    public ST_OnOff anchorLock;
    public STDropCap dropCap;
    public Measurement h;
    public STHAnchor hAnchor;
    public STHeightRule hRule;
    public Measurement hSpace;
    /**
     * Held as a BigInteger, so a large line count cannot overflow an int or long inside this
     * class.
     */
    public BigInteger lines;
    public STVAnchor vAnchor;
    public Measurement vSpace;
    public Measurement w;
    public STWrap wrap;
    public Measurement x;
    public STXAlign xAlign;
    public Measurement y;
    public STYAlign yAlign;

    public CTFramePr(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setAnchorLock(ST_OnOff val) {
        this.anchorLock = val;
    }

    public void setDropCap(STDropCap val) {
        this.dropCap = val;
    }

    public void setH(Measurement val) {
        this.h = val;
    }

    public void setHAnchor(STHAnchor val) {
        this.hAnchor = val;
    }

    public void setHRule(STHeightRule val) {
        this.hRule = val;
    }

    public void setHSpace(Measurement val) {
        this.hSpace = val;
    }

    public void setLines(BigInteger val) {
        this.lines = val;
    }

    public void setVAnchor(STVAnchor val) {
        this.vAnchor = val;
    }

    public void setVSpace(Measurement val) {
        this.vSpace = val;
    }

    public void setW(Measurement val) {
        this.w = val;
    }

    public void setWrap(STWrap val) {
        this.wrap = val;
    }

    public void setX(Measurement val) {
        this.x = val;
    }

    public void setXAlign(STXAlign val) {
        this.xAlign = val;
    }

    public void setY(Measurement val) {
        this.y = val;
    }

    public void setYAlign(STYAlign val) {
        this.yAlign = val;
    }

    /**
     * Fifteen attributes are checked one after another, each converted only when present, and the
     * base handler runs after all of them. If any converter or the Measurement constructor throws,
     * the method ends at that point: the earlier fields are already set and the later attributes
     * are never read.
     */
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal = getValue(atts, "anchorLock");
        if(attrVal != null)
            setAnchorLock(ST_OnOff.fromValue(attrVal));
        attrVal = getValue(atts, "dropCap");
        if(attrVal != null)
            setDropCap(STDropCap.fromValue(attrVal));
        attrVal = getValue(atts, "h");
        // Each measurement attribute gets its own new Measurement built from the raw text, so h
        // and w, for example, never share an instance.
        if(attrVal != null)
            setH(new Measurement(attrVal));
        attrVal = getValue(atts, "hAnchor");
        if(attrVal != null)
            setHAnchor(STHAnchor.fromValue(attrVal));
        attrVal = getValue(atts, "hRule");
        if(attrVal != null)
            setHRule(STHeightRule.fromValue(attrVal));
        attrVal = getValue(atts, "hSpace");
        if(attrVal != null)
            setHSpace(new Measurement(attrVal));
        attrVal = getValue(atts, "lines");
        if(attrVal != null)
            setLines(getBigInteger(attrVal));
        attrVal = getValue(atts, "vAnchor");
        if(attrVal != null)
            setVAnchor(STVAnchor.fromValue(attrVal));
        attrVal = getValue(atts, "vSpace");
        if(attrVal != null)
            setVSpace(new Measurement(attrVal));
        attrVal = getValue(atts, "w");
        if(attrVal != null)
            setW(new Measurement(attrVal));
        attrVal = getValue(atts, "wrap");
        if(attrVal != null)
            setWrap(STWrap.fromValue(attrVal));
        // x and xAlign are stored independently. When both are given, this method does not choose
        // between an absolute position and an alignment; the same holds for y and yAlign.
        attrVal = getValue(atts, "x");
        if(attrVal != null)
            setX(new Measurement(attrVal));
        attrVal = getValue(atts, "xAlign");
        if(attrVal != null)
            setXAlign(STXAlign.fromValue(attrVal));
        attrVal = getValue(atts, "y");
        if(attrVal != null)
            setY(new Measurement(attrVal));
        attrVal = getValue(atts, "yAlign");
        if(attrVal != null)
            setYAlign(STYAlign.fromValue(attrVal));
        super.startElement(uri, localName, qName, atts);
    }

}
