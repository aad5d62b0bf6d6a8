/*
 * Collects the formatting attributes and child elements of one text character-properties element
 * during SAX parsing. startElement turns the element's attributes into typed public fields.
 * attachChild stores each child handler in the field chosen by its ElementNames ordinal. Fields
 * are null until their attribute or child is seen, and a repeated child overwrites the earlier
 * one. Several fields share a type, so only the ordinal tells them apart.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTextCharacterProperties extends ElementHandlerDefault {

    /**
     * Attribute fields are boxed so that null means the attribute was absent, rather than false or
     * zero.
     */
    public Boolean b;
    public Boolean i;
    public STTextStrikeType strike;
    public Integer sz;
    public String altLang;
    public STTextUnderlineType u;
    /**
     * baseline, bmk, lang, altLang and spc keep the raw attribute text. sz and kern are parsed
     * with getInteger, and smtId with getLong.
     */
    public String baseline;
    public String bmk;
    public STTextCapsType cap;
    public Boolean dirty;
    public Boolean err;
    public Integer kern;
    public Boolean kumimoji;
    public String lang;
    public Boolean noProof;
    public Boolean normalizeH;
    public Boolean smtClean;
    public Long smtId;
    public String spc;
    /**
     * Child fields are filled only through attachChild. blipFill, noFill, pattFill, solidFill,
     * gradFill and grpFill are set independently, so more than one can be non-null if more than
     * one of those children arrives.
     */
    public CTBlipFillProperties blipFill;
    /**
     * ln and uLn are both CTLineProperties. attachChild sends ordinal 1584 to ln and 2703 to uLn.
     */
    public CTLineProperties ln;
    public CTNoFillProperties noFill;
    public CTPatternFillProperties pattFill;
    public CTSolidColorFillProperties solidFill;
    public CTTextUnderlineFillGroupWrapper uFill;
    public CTLineProperties uLn;
    /**
     * latin, ea, cs and sym share CTTextFont and differ only in the ordinal attachChild matches:
     * 1519, 1105, 852 and 2484.
     */
    public CTTextFont latin;
    public CTTextFont ea;
    public CTTextFont cs;
    public CTTextFont sym;
    /**
     * hlinkClick takes ordinal 1411 and hlinkMouseOver takes 1413; both hold a CTHyperlink.
     */
    public CTHyperlink hlinkClick;
    public CTHyperlink hlinkMouseOver;
    /**
     * rtl arrives as a child CTBoolean handler, not as an attribute, so startElement never sets
     * it.
     */
    public CTBoolean rtl;
    public CTOfficeArtExtensionList extLst;
    public CTColor highlight;
    public CTTextUnderlineLineFollowText uLnTx;
    public CTTextUnderlineFillFollowText uFillTx;
    public CTEffectList effectLst;
    public CTEffectContainer effectDag;
    public CTGroupFillProperties grpFill;
    public CTGradientFillProperties gradFill;

    /**
     * namespaceId and elementId go straight to the base class. A parent's attachChild reads them
     * to decide which field receives this handler.
     */
    public CTTextCharacterProperties(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    /**
     * Setters overwrite without checks, so the last call wins. startElement calls them only for
     * attributes that yield a non-null value.
     */
    public void setB(Boolean b) {
        this.b = b;
    }

    public void setI(Boolean i) {
        this.i = i;
    }

    public void setStrike(STTextStrikeType strike) {
        this.strike = strike;
    }

    public void setSz(Integer sz) {
        this.sz = sz;
    }

    public void setAltLang(String altLang) {
        this.altLang = altLang;
    }

    public void setU(STTextUnderlineType u) {
        this.u = u;
    }

    public void setBaseline(String baseline) {
        this.baseline = baseline;
    }

    public void setBmk(String bmk) {
        this.bmk = bmk;
    }

    public void setCap(STTextCapsType cap) {
        this.cap = cap;
    }

    public void setDirty(Boolean dirty) {
        this.dirty = dirty;
    }

    public void setErr(Boolean err) {
        this.err = err;
    }

    public void setKern(Integer kern) {
        this.kern = kern;
    }

    public void setKumimoji(Boolean kumimoji) {
        this.kumimoji = kumimoji;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setNoProof(Boolean noProof) {
        this.noProof = noProof;
    }

    public void setNormalizeH(Boolean normalizeH) {
        this.normalizeH = normalizeH;
    }

    public void setSmtClean(Boolean smtClean) {
        this.smtClean = smtClean;
    }

    public void setSmtId(Long smtId) {
        this.smtId = smtId;
    }

    public void setSpc(String spc) {
        this.spc = spc;
    }

    public void setBlipFill(CTBlipFillProperties blipFill) {
        this.blipFill = blipFill;
    }

    public void setLn(CTLineProperties ln) {
        this.ln = ln;
    }

    public void setNoFill(CTNoFillProperties noFill) {
        this.noFill = noFill;
    }

    public void setPattFill(CTPatternFillProperties pattFill) {
        this.pattFill = pattFill;
    }

    public void setSolidFill(CTSolidColorFillProperties solidFill) {
        this.solidFill = solidFill;
    }

    public void setUFill(CTTextUnderlineFillGroupWrapper uFill) {
        this.uFill = uFill;
    }

    public void setULn(CTLineProperties uLn) {
        this.uLn = uLn;
    }

    public void setLatin(CTTextFont latin) {
        this.latin = latin;
    }

    public void setEa(CTTextFont ea) {
        this.ea = ea;
    }

    public void setCs(CTTextFont cs) {
        this.cs = cs;
    }

    public void setSym(CTTextFont sym) {
        this.sym = sym;
    }

    public void setHlinkClick(CTHyperlink hlinkClick) {
        this.hlinkClick = hlinkClick;
    }

    public void setHlinkMouseOver(CTHyperlink hlinkMouseOver) {
        this.hlinkMouseOver = hlinkMouseOver;
    }

    public void setRtl(CTBoolean rtl) {
        this.rtl = rtl;
    }

    public void setExtLst(CTOfficeArtExtensionList extLst) {
        this.extLst = extLst;
    }

    public void setHighlight(CTColor highlight) {
        this.highlight = highlight;
    }

    public void setULnTx(CTTextUnderlineLineFollowText uLnTx) {
        this.uLnTx = uLnTx;
    }

    public void setUFillTx(CTTextUnderlineFillFollowText uFillTx) {
        this.uFillTx = uFillTx;
    }

    public void setEffectLst(CTEffectList effectLst) {
        this.effectLst = effectLst;
    }

    public void setEffectDag(CTEffectContainer effectDag) {
        this.effectDag = effectDag;
    }

    public void setGrpFill(CTGroupFillProperties grpFill) {
        this.grpFill = grpFill;
    }

    public void setGradFill(CTGradientFillProperties gradFill) {
        this.gradFill = gradFill;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {

        String value = getValue(attributes, "altLang");
        if (value != null)
            setAltLang(value);
        value = getValue(attributes, "b");
        if (value != null)
            setB(getBoolean(value));
        value = getValue(attributes, "baseline");
        if (value != null)
            setBaseline(value);
        value = getValue(attributes, "bmk");
        if (value != null)
            setBmk(value);
        // Enum attributes cap, strike and u are mapped with their type's fromValue. Booleans such
        // as b and i go through getBoolean.
        value = getValue(attributes, "cap");
        if (value != null)
            setCap(STTextCapsType.fromValue(value));
        value = getValue(attributes, "dirty");
        if (value != null)
            setDirty(getBoolean(value));
        value = getValue(attributes, "err");
        if (value != null)
            setErr(getBoolean(value));
        value = getValue(attributes, "i");
        if (value != null)
            setI(getBoolean(value));
        value = getValue(attributes, "kern");
        if (value != null)
            setKern(getInteger(value));
        value = getValue(attributes, "kumimoji");
        if (value != null)
            setKumimoji(getBoolean(value));
        value = getValue(attributes, "lang");
        if (value != null)
            setLang(value);
        value = getValue(attributes, "noProof");
        if (value != null)
            setNoProof(getBoolean(value));
        value = getValue(attributes, "normalizeH");
        if (value != null)
            setNormalizeH(getBoolean(value));
        value = getValue(attributes, "smtClean");
        if (value != null)
            setSmtClean(getBoolean(value));
        // smtId is the only attribute parsed as Long, through getLong rather than getInteger.
        value = getValue(attributes, "smtId");
        if (value != null)
            setSmtId(getLong(value));
        value = getValue(attributes, "spc");
        if (value != null)
            setSpc(value);
        value = getValue(attributes, "strike");
        if (value != null)
            setStrike(STTextStrikeType.fromValue(value));
        value = getValue(attributes, "sz");
        if (value != null)
            setSz(getInteger(value));
        value = getValue(attributes, "u");
        if (value != null)
            setU(STTextUnderlineType.fromValue(value));
        // Runs after all attribute reads so ElementHandlerDefault still receives the element
        // event.
        super.startElement(uri, localName, qName, attributes);
    }

    @Override
    public void attachChild(IElementHandler object) {
        if (((ElementHandlerDefault) object).namespaceId == (0)) {
            // cases are ElementNames ordinals
            switch (((ElementHandlerDefault) object).elementId.ordinal()) {
                case 553:
                    setBlipFill((CTBlipFillProperties) object);
                    break;
                case 852:
                    setCs((CTTextFont) object);
                    break;
                case 1105:
                    setEa((CTTextFont) object);
                    break;
                case 1111:
                    setEffectDag((CTEffectContainer) object);
                    break;
                case 1113:
                    setEffectLst((CTEffectList) object);
                    break;
                case 1170:
                    setExtLst((CTOfficeArtExtensionList) object);
                    break;
                case 1327:
                    setGradFill((CTGradientFillProperties) object);
                    break;
                case 1358:
                    setGrpFill((CTGroupFillProperties) object);
                    break;
                case 1409:
                    setHighlight((CTColor) object);
                    break;
                case 1411:
                    setHlinkClick((CTHyperlink) object);
                    break;
                case 1413:
                    setHlinkMouseOver((CTHyperlink) object);
                    break;
                case 1519:
                    setLatin((CTTextFont) object);
                    break;
                case 1584:
                    setLn((CTLineProperties) object);
                    break;
                case 1747:
                    setNoFill((CTNoFillProperties) object);
                    break;
                case 1885:
                    setPattFill((CTPatternFillProperties) object);
                    break;
                case 2159:
                    setRtl((CTBoolean) object);
                    break;
                case 2354:
                    setSolidFill((CTSolidColorFillProperties) object);
                    break;
                case 2484:
                    setSym((CTTextFont) object);
                    break;
                // The four underline children sit on consecutive ordinals 2701 to 2704. Case order
                // in a switch has no effect, so listing 2702 before 2701 changes nothing.
                case 2702:
                    setUFillTx((CTTextUnderlineFillFollowText) object);
                    break;
                case 2701:
                    setUFill((CTTextUnderlineFillGroupWrapper) object);
                    break;
                case 2704:
                    setULnTx((CTTextUnderlineLineFollowText) object);
                    break;
                case 2703:
                    setULn((CTLineProperties) object);
                    break;
                // Unlisted ordinals, and any namespace other than 0 below, go to the base
                // attachChild unchanged.
                default:
                    super.attachChild(object);
                    break;
            }
        } else {
            super.attachChild(object);
        }
    }
}
