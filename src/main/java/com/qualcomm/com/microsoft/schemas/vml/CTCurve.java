/*
 * Captures one XML element's attributes and selected child handlers into public fields during SAX
 * parsing, building on the ElementHandlerDefault base. When the element opens, startElement looks
 * up a fixed set of attribute names. It converts enumerated, integer and decimal attributes to
 * typed values, keeps the rest as raw text, stores each through its setter, then hands control to
 * the base class. As child handlers are attached, attachChild sends those matching a listed
 * namespace id and element ordinal into the shared egShapeElements list and passes every other
 * child to the base. On a new instance, a field stays null for any attribute or child that never
 * appears.
 */
package com.qualcomm.com.microsoft.schemas.vml;

import com.qualcomm.com.microsoft.schemas.office.office.STBWMode;
import com.qualcomm.com.microsoft.schemas.office.office.STConnectorType;
import com.qualcomm.com.microsoft.schemas.office.office.STHrAlign;
import com.qualcomm.com.microsoft.schemas.office.office.STInsetMode;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.sharedtypes.STTrueFalse;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.sharedtypes.STTrueFalseBlank;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Every field is public and mutable, so callers can read values directly as well as through the
 * setters. A null field means its attribute was never seen, which tells an absent attribute apart
 * from any parsed value.
 */
public class CTCurve extends ElementHandlerDefault {
    /**
     * Child handlers accepted by attachChild, in attach order. The list is created on the first
     * accepted child, so it is null rather than empty when none arrive, and callers must check for
     * null before iterating.
     */
    public List<ElementHandlerDefault> egShapeElements;
    /**
     * Each STTrueFalse field holds whatever STTrueFalse.fromValue returned for that attribute's
     * text.
     */
    public STTrueFalse allowincell;
    public STTrueFalse allowoverlap;
    public String alt;
    public String borderbottomcolor;
    public String borderleftcolor;
    public String borderrightcolor;
    public String bordertopcolor;
    public STTrueFalse bullet;
    public STTrueFalse button;
    public STBWMode bwmode;
    public STBWMode bwnormal;
    public STBWMode bwpure;
    public String chromakey;
    /**
     * Holds the "class" attribute; the field has a different name because class is a reserved word
     * in Java.
     */
    public String clazz;
    public STTrueFalse clip;
    public STTrueFalse cliptowrap;
    public STConnectorType connectortype;
    public String control1;
    public String control2;
    public String coordorigin;
    public String coordsize;
    /**
     * Filled through getBigInteger in startElement, so these values are arbitrary-precision and
     * not bounded by int or long.
     */
    public BigInteger dgmlayout;
    public BigInteger dgmlayoutmru;
    public BigInteger dgmnodekind;
    public STTrueFalse doubleclicknotify;
    public String fillcolor;
    public STTrueFalse filled;
    public STTrueFalse forcedash;
    public String from;
    public STTrueFalse hr;
    public STHrAlign hralign;
    public String href;
    public STTrueFalse hrnoshade;
    /**
     * hrpct and spt are boxed Float so that null can mark an absent attribute, where a primitive
     * float would default to zero.
     */
    public Float hrpct;
    public STTrueFalse hrstd;
    public String id;
    public STInsetMode insetmode;
    public STTrueFalse insetpen;
    /**
     * Typed as STTrueFalseBlank, unlike the other flag fields, which use STTrueFalse.
     */
    public STTrueFalseBlank ole;
    public STTrueFalse oleicon;
    public STTrueFalse oned;
    public String opacity;
    public STTrueFalse preferrelative;
    public STTrueFalse print;
    public BigInteger regroupid;
    public String spid;
    public Float spt;
    public String strokecolor;
    public STTrueFalse stroked;
    public String strokeweight;
    /**
     * style and the other String fields keep the attribute text exactly as read, with no parsing
     * or validation here.
     */
    public String style;
    public String target;
    public String title;
    public String to;
    public STTrueFalse userdrawn;
    public STTrueFalse userhidden;
    public String wrapcoords;

    /**
     * Both identifiers go to the base constructor; attachChild reads namespaceId and elementId
     * back from child handlers to route them.
     */
    public CTCurve(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    /**
     * Despite the set prefix, this appends rather than replaces. Calling it twice with the same
     * handler stores it twice, and a null argument is stored as a null entry.
     */
    public void setEgShapeElements(ElementHandlerDefault val) {
        // Lazy creation keeps egShapeElements null for elements with no matching children.
        if (this.egShapeElements == null) {
            this.egShapeElements = new ArrayList<>();
        }
        this.egShapeElements.add(val);
    }

    /**
     * This and the setters below only assign: a later call overwrites the earlier value, and
     * passing null clears the field.
     */
    public void setAllowincell(STTrueFalse val) {
        this.allowincell = val;
    }

    public void setAllowoverlap(STTrueFalse val) {
        this.allowoverlap = val;
    }

    public void setAlt(String val) {
        this.alt = val;
    }

    public void setBorderbottomcolor(String val) {
        this.borderbottomcolor = val;
    }

    public void setBorderleftcolor(String val) {
        this.borderleftcolor = val;
    }

    public void setBorderrightcolor(String val) {
        this.borderrightcolor = val;
    }

    public void setBordertopcolor(String val) {
        this.bordertopcolor = val;
    }

    public void setBullet(STTrueFalse val) {
        this.bullet = val;
    }

    public void setButton(STTrueFalse val) {
        this.button = val;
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

    public void setChromakey(String val) {
        this.chromakey = val;
    }

    public void setClazz(String val) {
        this.clazz = val;
    }

    public void setClip(STTrueFalse val) {
        this.clip = val;
    }

    public void setCliptowrap(STTrueFalse val) {
        this.cliptowrap = val;
    }

    public void setConnectortype(STConnectorType val) {
        this.connectortype = val;
    }

    public void setControl1(String val) {
        this.control1 = val;
    }

    public void setControl2(String val) {
        this.control2 = val;
    }

    public void setCoordorigin(String val) {
        this.coordorigin = val;
    }

    public void setCoordsize(String val) {
        this.coordsize = val;
    }

    public void setDgmlayout(BigInteger val) {
        this.dgmlayout = val;
    }

    public void setDgmlayoutmru(BigInteger val) {
        this.dgmlayoutmru = val;
    }

    public void setDgmnodekind(BigInteger val) {
        this.dgmnodekind = val;
    }

    public void setDoubleclicknotify(STTrueFalse val) {
        this.doubleclicknotify = val;
    }

    public void setFillcolor(String val) {
        this.fillcolor = val;
    }

    public void setFilled(STTrueFalse val) {
        this.filled = val;
    }

    public void setForcedash(STTrueFalse val) {
        this.forcedash = val;
    }

    public void setFrom(String val) {
        this.from = val;
    }

    public void setHr(STTrueFalse val) {
        this.hr = val;
    }

    public void setHralign(STHrAlign val) {
        this.hralign = val;
    }

    public void setHref(String val) {
        this.href = val;
    }

    public void setHrnoshade(STTrueFalse val) {
        this.hrnoshade = val;
    }

    public void setHrpct(Float val) {
        this.hrpct = val;
    }

    public void setHrstd(STTrueFalse val) {
        this.hrstd = val;
    }

    public void setId(String val) {
        this.id = val;
    }

    public void setInsetmode(STInsetMode val) {
        this.insetmode = val;
    }

    public void setInsetpen(STTrueFalse val) {
        this.insetpen = val;
    }

    public void setOle(STTrueFalseBlank val) {
        this.ole = val;
    }

    public void setOleicon(STTrueFalse val) {
        this.oleicon = val;
    }

    public void setOned(STTrueFalse val) {
        this.oned = val;
    }

    public void setOpacity(String val) {
        this.opacity = val;
    }

    public void setPreferrelative(STTrueFalse val) {
        this.preferrelative = val;
    }

    public void setPrint(STTrueFalse val) {
        this.print = val;
    }

    public void setRegroupid(BigInteger val) {
        this.regroupid = val;
    }

    public void setSpid(String val) {
        this.spid = val;
    }

    public void setSpt(Float val) {
        this.spt = val;
    }

    public void setStrokecolor(String val) {
        this.strokecolor = val;
    }

    public void setStroked(STTrueFalse val) {
        this.stroked = val;
    }

    public void setStrokeweight(String val) {
        this.strokeweight = val;
    }

    public void setStyle(String val) {
        this.style = val;
    }

    public void setTarget(String val) {
        this.target = val;
    }

    public void setTitle(String val) {
        this.title = val;
    }

    public void setTo(String val) {
        this.to = val;
    }

    public void setUserdrawn(STTrueFalse val) {
        this.userdrawn = val;
    }

    public void setUserhidden(STTrueFalse val) {
        this.userhidden = val;
    }

    public void setWrapcoords(String val) {
        this.wrapcoords = val;
    }

    /**
     * Runs once when the element opens. For each known attribute name it fetches the value, and a
     * null result counts as absent, so the matching field keeps whatever it already held instead
     * of being cleared. Attributes not on this list are not copied into any field.
     */
    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        // Flag-like attributes go through STTrueFalse.fromValue, and the converted value is stored
        // as returned.
        String attrVal = getValue(atts, "allowincell");
        if (attrVal != null) {
            setAllowincell(STTrueFalse.fromValue(attrVal));
        }
        attrVal = getValue(atts, "allowoverlap");
        if (attrVal != null) {
            setAllowoverlap(STTrueFalse.fromValue(attrVal));
        }
        // Free-text attributes such as alt are stored as-is, without conversion.
        attrVal = getValue(atts, "alt");
        if (attrVal != null) {
            setAlt(attrVal);
        }
        attrVal = getValue(atts, "borderbottomcolor");
        if (attrVal != null) {
            setBorderbottomcolor(attrVal);
        }
        attrVal = getValue(atts, "borderleftcolor");
        if (attrVal != null) {
            setBorderleftcolor(attrVal);
        }
        attrVal = getValue(atts, "borderrightcolor");
        if (attrVal != null) {
            setBorderrightcolor(attrVal);
        }
        attrVal = getValue(atts, "bordertopcolor");
        if (attrVal != null) {
            setBordertopcolor(attrVal);
        }
        attrVal = getValue(atts, "bullet");
        if (attrVal != null) {
            setBullet(STTrueFalse.fromValue(attrVal));
        }
        attrVal = getValue(atts, "button");
        if (attrVal != null) {
            setButton(STTrueFalse.fromValue(attrVal));
        }
        attrVal = getValue(atts, "bwmode");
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
        attrVal = getValue(atts, "chromakey");
        if (attrVal != null) {
            setChromakey(attrVal);
        }
        // The XML name "class" is read here but stored through setClazz.
        attrVal = getValue(atts, "class");
        if (attrVal != null) {
            setClazz(attrVal);
        }
        attrVal = getValue(atts, "clip");
        if (attrVal != null) {
            setClip(STTrueFalse.fromValue(attrVal));
        }
        attrVal = getValue(atts, "cliptowrap");
        if (attrVal != null) {
            setCliptowrap(STTrueFalse.fromValue(attrVal));
        }
        attrVal = getValue(atts, "connectortype");
        if (attrVal != null) {
            setConnectortype(STConnectorType.fromValue(attrVal));
        }
        attrVal = getValue(atts, "control1");
        if (attrVal != null) {
            setControl1(attrVal);
        }
        attrVal = getValue(atts, "control2");
        if (attrVal != null) {
            setControl2(attrVal);
        }
        attrVal = getValue(atts, "coordorigin");
        if (attrVal != null) {
            setCoordorigin(attrVal);
        }
        // coordsize, coordorigin and the other geometry attributes stay unparsed strings;
        // splitting them into numbers is left to whoever reads the fields.
        attrVal = getValue(atts, "coordsize");
        if (attrVal != null) {
            setCoordsize(attrVal);
        }
        // Numeric attributes are converted by the inherited helpers getBigInteger and getFloat
        // before storing. For example, dgmlayout="2" reaches setDgmlayout as the result of
        // getBigInteger("2").
        attrVal = getValue(atts, "dgmlayout");
        if (attrVal != null) {
            setDgmlayout(getBigInteger(attrVal));
        }
        attrVal = getValue(atts, "dgmlayoutmru");
        if (attrVal != null) {
            setDgmlayoutmru(getBigInteger(attrVal));
        }
        attrVal = getValue(atts, "dgmnodekind");
        if (attrVal != null) {
            setDgmnodekind(getBigInteger(attrVal));
        }
        attrVal = getValue(atts, "doubleclicknotify");
        if (attrVal != null) {
            setDoubleclicknotify(STTrueFalse.fromValue(attrVal));
        }
        attrVal = getValue(atts, "fillcolor");
        if (attrVal != null) {
            setFillcolor(attrVal);
        }
        attrVal = getValue(atts, "filled");
        if (attrVal != null) {
            setFilled(STTrueFalse.fromValue(attrVal));
        }
        attrVal = getValue(atts, "forcedash");
        if (attrVal != null) {
            setForcedash(STTrueFalse.fromValue(attrVal));
        }
        attrVal = getValue(atts, "from");
        if (attrVal != null) {
            setFrom(attrVal);
        }
        attrVal = getValue(atts, "hr");
        if (attrVal != null) {
            setHr(STTrueFalse.fromValue(attrVal));
        }
        attrVal = getValue(atts, "hralign");
        if (attrVal != null) {
            setHralign(STHrAlign.fromValue(attrVal));
        }
        attrVal = getValue(atts, "href");
        if (attrVal != null) {
            setHref(attrVal);
        }
        attrVal = getValue(atts, "hrnoshade");
        if (attrVal != null) {
            setHrnoshade(STTrueFalse.fromValue(attrVal));
        }
        // hrpct and spt are the only attributes routed through getFloat.
        attrVal = getValue(atts, "hrpct");
        if (attrVal != null) {
            setHrpct(getFloat(attrVal));
        }
        attrVal = getValue(atts, "hrstd");
        if (attrVal != null) {
            setHrstd(STTrueFalse.fromValue(attrVal));
        }
        attrVal = getValue(atts, "id");
        if (attrVal != null) {
            setId(attrVal);
        }
        attrVal = getValue(atts, "insetmode");
        if (attrVal != null) {
            setInsetmode(STInsetMode.fromValue(attrVal));
        }
        attrVal = getValue(atts, "insetpen");
        if (attrVal != null) {
            setInsetpen(STTrueFalse.fromValue(attrVal));
        }
        // ole is the one attribute converted with STTrueFalseBlank.fromValue instead of
        // STTrueFalse.fromValue.
        attrVal = getValue(atts, "ole");
        if (attrVal != null) {
            setOle(STTrueFalseBlank.fromValue(attrVal));
        }
        attrVal = getValue(atts, "oleicon");
        if (attrVal != null) {
            setOleicon(STTrueFalse.fromValue(attrVal));
        }
        attrVal = getValue(atts, "oned");
        if (attrVal != null) {
            setOned(STTrueFalse.fromValue(attrVal));
        }
        attrVal = getValue(atts, "opacity");
        if (attrVal != null) {
            setOpacity(attrVal);
        }
        attrVal = getValue(atts, "preferrelative");
        if (attrVal != null) {
            setPreferrelative(STTrueFalse.fromValue(attrVal));
        }
        attrVal = getValue(atts, "print");
        if (attrVal != null) {
            setPrint(STTrueFalse.fromValue(attrVal));
        }
        // regroupid goes through getBigInteger, like the three dgm attributes above.
        attrVal = getValue(atts, "regroupid");
        if (attrVal != null) {
            setRegroupid(getBigInteger(attrVal));
        }
        attrVal = getValue(atts, "spid");
        if (attrVal != null) {
            setSpid(attrVal);
        }
        attrVal = getValue(atts, "spt");
        if (attrVal != null) {
            setSpt(getFloat(attrVal));
        }
        attrVal = getValue(atts, "strokecolor");
        if (attrVal != null) {
            setStrokecolor(attrVal);
        }
        attrVal = getValue(atts, "stroked");
        if (attrVal != null) {
            setStroked(STTrueFalse.fromValue(attrVal));
        }
        attrVal = getValue(atts, "strokeweight");
        if (attrVal != null) {
            setStrokeweight(attrVal);
        }
        attrVal = getValue(atts, "style");
        if (attrVal != null) {
            setStyle(attrVal);
        }
        attrVal = getValue(atts, "target");
        if (attrVal != null) {
            setTarget(attrVal);
        }
        attrVal = getValue(atts, "title");
        if (attrVal != null) {
            setTitle(attrVal);
        }
        attrVal = getValue(atts, "to");
        if (attrVal != null) {
            setTo(attrVal);
        }
        attrVal = getValue(atts, "userdrawn");
        if (attrVal != null) {
            setUserdrawn(STTrueFalse.fromValue(attrVal));
        }
        attrVal = getValue(atts, "userhidden");
        if (attrVal != null) {
            setUserhidden(STTrueFalse.fromValue(attrVal));
        }
        attrVal = getValue(atts, "wrapcoords");
        if (attrVal != null) {
            setWrapcoords(attrVal);
        }
        // The base handler runs only after every attribute has been stored, so whatever it does at
        // element start already sees this element's fields filled.
        super.startElement(uri, localName, qName, atts);
    }

    /**
     * Decides where an attached child handler goes. The child's namespaceId picks one of five
     * blocks, and within that block its elementId ordinal must match a listed case for it to be
     * appended to egShapeElements, after which the method returns. Anything unmatched goes to
     * super.attachChild. For example, a child with namespaceId 33 and ordinal 585 is appended,
     * while ordinal 585 under namespaceId 31 matches no case and goes to the base.
     */
    @Override
    public void attachChild(IElementHandler eh) {
        // Every check casts the argument to ElementHandlerDefault, so a child of any other
        // IElementHandler type throws ClassCastException here.
        if (((ElementHandlerDefault) eh).namespaceId == 29) {
            // Cases compare enum ordinals, which are positions in the ElementNames declaration.
            // Inserting or reordering constants there shifts these numbers and silently changes
            // which children are captured.
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 1201:
                    setEgShapeElements((ElementHandlerDefault) eh);
                    return;
                case 1300:
                    setEgShapeElements((ElementHandlerDefault) eh);
                    return;
                case 1373:
                    setEgShapeElements((ElementHandlerDefault) eh);
                    return;
                case 1449:
                    setEgShapeElements((ElementHandlerDefault) eh);
                    return;
                case 1883:
                    setEgShapeElements((ElementHandlerDefault) eh);
                    return;
                case 2241:
                    setEgShapeElements((ElementHandlerDefault) eh);
                    return;
                case 2435:
                    setEgShapeElements((ElementHandlerDefault) eh);
                    return;
                case 2604:
                    setEgShapeElements((ElementHandlerDefault) eh);
                    return;
                case 2607:
                    setEgShapeElements((ElementHandlerDefault) eh);
                    return;
                // A miss breaks out of the switch and moves on to the next namespace test. Since
                // namespaceId can equal at most one tested value, at most one block can match.
                default:
                    break;
            }
        }
        // Same routing for namespaceId 30, with its own set of six ordinals.
        if (((ElementHandlerDefault) eh).namespaceId == 30) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 661:
                    setEgShapeElements((ElementHandlerDefault) eh);
                    return;
                case 735:
                    setEgShapeElements((ElementHandlerDefault) eh);
                    return;
                case 1180:
                    setEgShapeElements((ElementHandlerDefault) eh);
                    return;
                case 1598:
                    setEgShapeElements((ElementHandlerDefault) eh);
                    return;
                case 2295:
                    setEgShapeElements((ElementHandlerDefault) eh);
                    return;
                case 2304:
                    setEgShapeElements((ElementHandlerDefault) eh);
                    return;
                default:
                    break;
            }
        }
        // Namespaces 31 and 32 each accept a single ordinal.
        if (((ElementHandlerDefault) eh).namespaceId == 31) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 2606:
                    setEgShapeElements((ElementHandlerDefault) eh);
                    return;
                default:
                    break;
            }
        }
        if (((ElementHandlerDefault) eh).namespaceId == 32) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 26:
                    setEgShapeElements((ElementHandlerDefault) eh);
                    return;
                default:
                    break;
            }
        }
        // Ordinals 585, 586 and 587 are adjacent but are still listed one case at a time.
        if (((ElementHandlerDefault) eh).namespaceId == 33) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 409:
                    setEgShapeElements((ElementHandlerDefault) eh);
                    return;
                case 585:
                    setEgShapeElements((ElementHandlerDefault) eh);
                    return;
                case 586:
                    setEgShapeElements((ElementHandlerDefault) eh);
                    return;
                case 587:
                    setEgShapeElements((ElementHandlerDefault) eh);
                    return;
                case 591:
                    setEgShapeElements((ElementHandlerDefault) eh);
                    return;
                case 2825:
                    setEgShapeElements((ElementHandlerDefault) eh);
                    return;
                default:
                    break;
            }
        }
        // Reached only when no case above matched, so the base handler never sees children already
        // stored in egShapeElements.
        super.attachChild(eh);
    }
}
