/*
 * Reads the nine attributes of one member property element into fields, then defers to the base
 * handler; it does no child routing of its own. field is the only primitive, so it alone reads 0
 * when absent, while the other eight fields stay null.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * A_CT_MemberProperty-CT_MemberProperty
 *  Member property
 */
public class CTMemberProperty extends ElementHandlerDefault {

    // Attributes

    /**
     * A_CT_MemberProperty-field
     *  Field
     */
    public long field;

    /**
     * A_CT_MemberProperty-level
     *  Level
     */
    public Long level;

    /**
     * A_CT_MemberProperty-name
     *  Property Name
     */
    public String name;

    /**
     * A_CT_MemberProperty-nameLen
     *  Caption Length
     */
    public Long nameLen;

    /**
     * A_CT_MemberProperty-pLen
     *  Child Level Count
     */
    public Long pLen;

    /**
     * A_CT_MemberProperty-pPos
     *  Child Position
     */
    public Long pPos;

    /**
     * A_CT_MemberProperty-showAsCaption
     *  Display As Name
     */
    public Boolean showAsCaption;

    /**
     * A_CT_MemberProperty-showCell
     *  Display in Cell
     */
    public Boolean showCell;

    /**
     * A_CT_MemberProperty-showTip
     *  Display in Tool Tip
     */
    public Boolean showTip;

    public CTMemberProperty(final int ns, final ElementNames el) { super(ns, el); }

    // Attribute access

    public void setField(final long field) { this.field = field; }

    public void setLevel(final Long level) { this.level = level; }

    public void setName(final String name) { this.name = name; }

    public void setNameLen(final Long nameLen) { this.nameLen = nameLen; }

    public void setPLen(final Long pLen) { this.pLen = pLen; }

    public void setPPos(final Long pPos) { this.pPos = pPos; }

    public void setShowAsCaption(final Boolean showAsCaption) {
        this.showAsCaption = showAsCaption;
    }

    public void setShowCell(final Boolean showCell) {
        this.showCell = showCell;
    }

    public void setShowTip(final Boolean showTip) {
        this.showTip = showTip;
    }

    @Override
    public void startElement(final String uri,
                             final String localName,
                             final String name,
                             final Attributes atts) throws SAXException {
        // Attributes are read in field order through one reused local, and each is stored only
        // when present. The parameter name hides the field of the same name, so setName is what
        // fills the field, while super.startElement receives the element's name.
        String val = getValue(atts, "field");
        // getlong fills the primitive field, while every other numeric attribute goes through
        // getLong into a boxed Long. A missing field attribute therefore reads as 0 and cannot be
        // told apart from field="0".
        if (null != val) setField(getlong(val));
        val = getValue(atts, "level");
        if (null != val) setLevel(getLong(val));
        val = getValue(atts, "name");
        if (null != val) setName(val);
        val = getValue(atts, "nameLen");
        if (null != val) setNameLen(getLong(val));
        val = getValue(atts, "pLen");
        if (null != val) setPLen(getLong(val));
        val = getValue(atts, "pPos");
        if (null != val) setPPos(getLong(val));
        // The three show flags go through getBoolean. An absent flag stays null, so callers must
        // handle null before unboxing it.
        val = getValue(atts, "showAsCaption");
        if (null != val) setShowAsCaption(getBoolean(val));
        val = getValue(atts, "showCell");
        if (null != val) setShowCell(getBoolean(val));
        val = getValue(atts, "showTip");
        if (null != val) setShowTip(getBoolean(val));
        super.startElement(uri, localName, name, atts);
    }
}
