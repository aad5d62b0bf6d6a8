package com.qualcomm.com.microsoft.schemas.vml;

import com.qualcomm.com.microsoft.schemas.office.office.CTStrokeChild;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.sharedtypes.STTrueFalse;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.math.BigDecimal;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Java content class for CT_Stroke complex type.
 * 
 */
public class CTStroke extends ElementHandlerDefault {
    /**
     * Each field stays null until startElement finds the matching attribute, so null means the
     * attribute was absent rather than a default value.
     */
    public String althref;
    public String color;
    public String color2;
    public String dashstyle;
    public STStrokeArrowType endarrow;
    public STStrokeArrowLength endarrowlength;
    public STStrokeArrowWidth endarrowwidth;
    public STStrokeEndCap endcap;
    public STFillType filltype;
    public STTrueFalse forcedash;
    public String href;
    /**
     * relId holds the id attribute in the relationships namespace, while id holds the unqualified
     * one; the two are read separately and never overwrite each other.
     */
    public String relId;
    public String id;
    public STTrueFalse imagealignshape;
    public STImageAspect imageaspect;
    public String imagesize;
    public STTrueFalse insetpen;
    public STStrokeJoinStyle joinstyle;
    public STStrokeLineStyle linestyle;
    public BigDecimal miterlimit;
    public STTrueFalse on;
    public String opacity;
    /**
     * relid is the plain attribute named "relid", distinct from relId, which comes from the
     * namespaced id.
     */
    public String relid;
    public String src;
    public STStrokeArrowType startarrow;
    public STStrokeArrowLength startarrowlength;
    public STStrokeArrowWidth startarrowwidth;
    public String title;
    public String weight;
    /**
     * The five child fields stay null unless attachChild receives the matching child element; a
     * repeated child replaces the earlier one.
     */
    public CTStrokeChild left;
    public CTStrokeChild top;
    public CTStrokeChild right;
    public CTStrokeChild bottom;
    public CTStrokeChild column;

    public CTStroke(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    /**
     * Sets the value of the left property.
     * 
     */
    public void setLeft(CTStrokeChild val) {
        this.left = val;
    }

    /**
     * Sets the value of the top property.
     * 
     */
    public void setTop(CTStrokeChild val) {
        this.top = val;
    }

    /**
     * Sets the value of the right property.
     * 
     */
    public void setRight(CTStrokeChild val) {
        this.right = val;
    }

    /**
     * Sets the value of the bottom property.
     * 
     */
    public void setBottom(CTStrokeChild val) {
        this.bottom = val;
    }

    /**
     * Sets the value of the column property.
     * 
     */
    public void setColumn(CTStrokeChild val) {
        this.column = val;
    }

    /**
     * Sets the value of the althref property.
     * 
     */
    public void setAlthref(String val) {
        this.althref = val;
    }

    /**
     * Sets the value of the color property.
     * 
     */
    public void setColor(String val) {
        this.color = val;
    }

    /**
     * Sets the value of the color2 property.
     * 
     */
    public void setColor2(String val) {
        this.color2 = val;
    }

    /**
     * Sets the value of the dashstyle property.
     * 
     */
    public void setDashstyle(String val) {
        this.dashstyle = val;
    }

    /**
     * Sets the value of the endarrow property.
     * 
     */
    public void setEndarrow(STStrokeArrowType val) {
        this.endarrow = val;
    }

    /**
     * Sets the value of the endarrowlength property.
     * 
     */
    public void setEndarrowlength(STStrokeArrowLength val) {
        this.endarrowlength = val;
    }

    /**
     * Sets the value of the endarrowwidth property.
     * 
     */
    public void setEndarrowwidth(STStrokeArrowWidth val) {
        this.endarrowwidth = val;
    }

    /**
     * Sets the value of the endcap property.
     * 
     */
    public void setEndcap(STStrokeEndCap val) {
        this.endcap = val;
    }

    /**
     * Sets the value of the filltype property.
     * 
     */
    public void setFilltype(STFillType val) {
        this.filltype = val;
    }

    /**
     * Sets the value of the forcedash property.
     * 
     */
    public void setForcedash(STTrueFalse val) {
        this.forcedash = val;
    }

    /**
     * Sets the value of the href property.
     * 
     */
    public void setHref(String val) {
        this.href = val;
    }

    /**
     * Sets the value of the relId property.
     * 
     */
    public void setRelId(String val) {
        this.relId = val;
    }

    /**
     * Sets the value of the id property.
     * 
     */
    public void setId(String val) {
        this.id = val;
    }

    /**
     * Sets the value of the imagealignshape property.
     * 
     */
    public void setImagealignshape(STTrueFalse val) {
        this.imagealignshape = val;
    }

    /**
     * Sets the value of the imageaspect property.
     * 
     */
    public void setImageaspect(STImageAspect val) {
        this.imageaspect = val;
    }

    /**
     * Sets the value of the imagesize property.
     * 
     */
    public void setImagesize(String val) {
        this.imagesize = val;
    }

    /**
     * Sets the value of the insetpen property.
     * 
     */
    public void setInsetpen(STTrueFalse val) {
        this.insetpen = val;
    }

    /**
     * Sets the value of the joinstyle property.
     * 
     */
    public void setJoinstyle(STStrokeJoinStyle val) {
        this.joinstyle = val;
    }

    /**
     * Sets the value of the linestyle property.
     * 
     */
    public void setLinestyle(STStrokeLineStyle val) {
        this.linestyle = val;
    }

    /**
     * Sets the value of the miterlimit property.
     * 
     */
    public void setMiterlimit(BigDecimal val) {
        this.miterlimit = val;
    }

    /**
     * Sets the value of the on property.
     * 
     */
    public void setOn(STTrueFalse val) {
        this.on = val;
    }

    /**
     * Sets the value of the opacity property.
     * 
     */
    public void setOpacity(String val) {
        this.opacity = val;
    }

    /**
     * Sets the value of the relid property.
     * 
     */
    public void setRelid(String val) {
        this.relid = val;
    }

    /**
     * Sets the value of the src property.
     * 
     */
    public void setSrc(String val) {
        this.src = val;
    }

    /**
     * Sets the value of the startarrow property.
     * 
     */
    public void setStartarrow(STStrokeArrowType val) {
        this.startarrow = val;
    }

    /**
     * Sets the value of the startarrowlength property.
     * 
     */
    public void setStartarrowlength(STStrokeArrowLength val) {
        this.startarrowlength = val;
    }

    /**
     * Sets the value of the startarrowwidth property.
     * 
     */
    public void setStartarrowwidth(STStrokeArrowWidth val) {
        this.startarrowwidth = val;
    }

    /**
     * Sets the value of the title property.
     * 
     */
    public void setTitle(String val) {
        this.title = val;
    }

    /**
     * Sets the value of the weight property.
     * 
     */
    public void setWeight(String val) {
        this.weight = val;
    }

    /**
     * Copies every present attribute into its field before passing the event to the superclass.
     * Enumerated attributes go through fromValue, which throws IllegalArgumentException on a value
     * outside the enum, so one bad attribute aborts the whole element.
     */
    public void startElement(String uri, String localName, String qName, Attributes atts)
            throws SAXException {
        String attrVal;
        if ((attrVal = getValue(atts, "althref")) != null)
            setAlthref(attrVal);
        if ((attrVal = getValue(atts, "color")) != null)
            setColor(attrVal);
        if ((attrVal = getValue(atts, "color2")) != null)
            setColor2(attrVal);
        if ((attrVal = getValue(atts, "dashstyle")) != null)
            setDashstyle(attrVal);
        if ((attrVal = getValue(atts, "endarrow")) != null)
            setEndarrow(STStrokeArrowType.fromValue(attrVal));
        if ((attrVal = getValue(atts, "endarrowlength")) != null)
            setEndarrowlength(STStrokeArrowLength.fromValue(attrVal));
        if ((attrVal = getValue(atts, "endarrowwidth")) != null)
            setEndarrowwidth(STStrokeArrowWidth.fromValue(attrVal));
        if ((attrVal = getValue(atts, "endcap")) != null)
            setEndcap(STStrokeEndCap.fromValue(attrVal));
        if ((attrVal = getValue(atts, "filltype")) != null)
            setFilltype(STFillType.fromValue(attrVal));
        if ((attrVal = getValue(atts, "forcedash")) != null)
            setForcedash(STTrueFalse.fromValue(attrVal));
        if ((attrVal = getValue(atts, "href")) != null)
            setHref(attrVal);
        // Looked up by namespace URI, so it picks up a prefixed relationships id whatever prefix
        // the document binds to that URI.
        if ((attrVal = getValue(atts, "http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id")) != null)
            setRelId(attrVal);
        // The empty namespace selects only the unprefixed id, keeping it apart from the
        // relationships id read just above.
        if ((attrVal = getValue(atts, "", "id")) != null)
            setId(attrVal);
        if ((attrVal = getValue(atts, "imagealignshape")) != null)
            setImagealignshape(STTrueFalse.fromValue(attrVal));
        if ((attrVal = getValue(atts, "imageaspect")) != null)
            setImageaspect(STImageAspect.fromValue(attrVal));
        if ((attrVal = getValue(atts, "imagesize")) != null)
            setImagesize(attrVal);
        if ((attrVal = getValue(atts, "insetpen")) != null)
            setInsetpen(STTrueFalse.fromValue(attrVal));
        if ((attrVal = getValue(atts, "joinstyle")) != null)
            setJoinstyle(STStrokeJoinStyle.fromValue(attrVal));
        if ((attrVal = getValue(atts, "linestyle")) != null)
            setLinestyle(STStrokeLineStyle.fromValue(attrVal));
        // The text is converted by getBigDecimal rather than kept as a string, unlike weight and
        // opacity, which are stored unparsed.
        if ((attrVal = getValue(atts, "miterlimit")) != null)
            setMiterlimit(getBigDecimal(attrVal));
        if ((attrVal = getValue(atts, "on")) != null)
            setOn(STTrueFalse.fromValue(attrVal));
        if ((attrVal = getValue(atts, "opacity")) != null)
            setOpacity(attrVal);
        if ((attrVal = getValue(atts, "relid")) != null)
            setRelid(attrVal);
        if ((attrVal = getValue(atts, "src")) != null)
            setSrc(attrVal);
        if ((attrVal = getValue(atts, "startarrow")) != null)
            setStartarrow(STStrokeArrowType.fromValue(attrVal));
        if ((attrVal = getValue(atts, "startarrowlength")) != null)
            setStartarrowlength(STStrokeArrowLength.fromValue(attrVal));
        if ((attrVal = getValue(atts, "startarrowwidth")) != null)
            setStartarrowwidth(STStrokeArrowWidth.fromValue(attrVal));
        if ((attrVal = getValue(atts, "title")) != null)
            setTitle(attrVal);
        if ((attrVal = getValue(atts, "weight")) != null)
            setWeight(attrVal);
        // The superclass runs after the fields are filled, so anything it does with this handler
        // already sees the parsed attributes.
        super.startElement(uri, localName, qName, atts);
    }

    /**
     * Routes the known stroke child elements to their fields and returns early; any other child,
     * or one from another namespace, goes to the superclass instead.
     */
    public void attachChild(IElementHandler eh) {
        // namespace id and element ordinals of the office stroke child elements
        if (((ElementHandlerDefault) eh).namespaceId == 30)
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                // These ordinals depend on the declaration order of ElementNames, so adding or
                // reordering constants there silently changes which child goes to which field.
                case 1533:
                    setLeft((CTStrokeChild) eh);
                    return;
                case 2652:
                    setTop((CTStrokeChild) eh);
                    return;
                case 2121:
                    setRight((CTStrokeChild) eh);
                    return;
                case 592:
                    setBottom((CTStrokeChild) eh);
                    return;
                case 789:
                    setColumn((CTStrokeChild) eh);
                    return;
            }
        super.attachChild(eh);
    }

}
