/*
 * Handler for one VML element in a SAX-driven conversion. Its job is to turn the element's
 * start-tag attributes into typed public fields and to collect a fixed set of child handlers into
 * one list. startElement reads each known attribute by name and converts it before storing it.
 * Flag-like and enumerated attributes go through the fromValue methods of the ST types, five
 * numeric ones go through the inherited getBigInteger and getFloat, and the rest are kept as raw
 * text. Only after all of that does it hand control to the base class. attachChild receives child
 * handlers that have already been built. It appends those whose namespace id and element ordinal
 * appear in its table to pathOrFormulasOrHandles and passes every other child to the base class.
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
 * A XML complex type.
 */
@SuppressWarnings("all")
public class CTRoundRect extends ElementHandlerDefault
{
    /**
     * The list of VML children.
     */
    public List<ElementHandlerDefault> pathOrFormulasOrHandles;

    /**
     * Adds a child element to the list of children.
     *
     * @param val the element to add to the list
     */
    public void setPathOrFormulasOrHandles(ElementHandlerDefault val)
    {
        // The list is created lazily on the first matching child. An element with no matching
        // children therefore leaves the field null, not empty, and code reading it must allow for
        // null.
        if (pathOrFormulasOrHandles == null) {
            pathOrFormulasOrHandles = new ArrayList<>();
        }
        // Each call appends in the order attachChild delivers children. Duplicates are kept and
        // earlier entries are never replaced, even though the method is named like a setter.
        pathOrFormulasOrHandles.add(val);
    }

    /**
     * Attribute allowincell
     */
    public STTrueFalse allowincell;
    /**
     * Like every setter here, this one stores whatever it is given, including null. A second start
     * tag handled by the same instance overwrites the earlier value.
     */
    public void setAllowincell(STTrueFalse val)
    {
        allowincell = val;
    }

    /**
     * Attribute allowoverlap
     */
    public STTrueFalse allowoverlap;
    public void setAllowoverlap(STTrueFalse val)
    {
        allowoverlap = val;
    }

    /**
     * Attribute alt
     */
    public String alt;
    public void setAlt(String val)
    {
        alt = val;
    }

    /**
     * Attribute arcsize
     */
    public String arcsize;
    /**
     * arcsize is kept exactly as the attribute text, with no numeric parsing. Of the number-like
     * attributes, only hrpct and spt are turned into Float, and only dgmlayout, dgmlayoutmru,
     * dgmnodekind and regroupid into BigInteger.
     */
    public void setArcsize(String val)
    {
        arcsize = val;
    }

    /**
     * Attribute borderbottomcolor
     */
    public String borderbottomcolor;
    public void setBorderbottomcolor(String val)
    {
        borderbottomcolor = val;
    }

    /**
     * Attribute borderleftcolor
     */
    public String borderleftcolor;
    public void setBorderleftcolor(String val)
    {
        borderleftcolor = val;
    }

    /**
     * Attribute borderrightcolor
     */
    public String borderrightcolor;
    public void setBorderrightcolor(String val)
    {
        borderrightcolor = val;
    }

    /**
     * Attribute bordertopcolor
     */
    public String bordertopcolor;
    public void setBordertopcolor(String val)
    {
        bordertopcolor = val;
    }

    /**
     * Attribute bullet
     */
    public STTrueFalse bullet;
    public void setBullet(STTrueFalse val)
    {
        bullet = val;
    }

    /**
     * Attribute button
     */
    public STTrueFalse button;
    public void setButton(STTrueFalse val)
    {
        button = val;
    }

    /**
     * Attribute bwmode
     */
    public STBWMode bwmode;
    public void setBwmode(STBWMode val)
    {
        bwmode = val;
    }

    /**
     * Attribute bwnormal
     */
    public STBWMode bwnormal;
    public void setBwnormal(STBWMode val)
    {
        bwnormal = val;
    }

    /**
     * Attribute bwpure
     */
    public STBWMode bwpure;
    public void setBwpure(STBWMode val)
    {
        bwpure = val;
    }

    /**
     * Attribute chromakey
     */
    public String chromakey;
    public void setChromakey(String val)
    {
        chromakey = val;
    }

    /**
     * Attribute class
     */
    public String clazz;
    /**
     * The XML attribute is named "class", which is a Java keyword and cannot be a field name.
     * startElement therefore routes the "class" attribute to this setter and the clazz field.
     */
    public void setClazz(String val)
    {
        clazz = val;
    }

    /**
     * Attribute clip
     */
    public STTrueFalse clip;
    public void setClip(STTrueFalse val)
    {
        clip = val;
    }

    /**
     * Attribute cliptowrap
     */
    public STTrueFalse cliptowrap;
    public void setCliptowrap(STTrueFalse val)
    {
        cliptowrap = val;
    }

    /**
     * Attribute connectortype
     */
    public STConnectorType connectortype;
    public void setConnectortype(STConnectorType val)
    {
        connectortype = val;
    }

    /**
     * Attribute coordorigin
     */
    public String coordorigin;
    public void setCoordorigin(String val)
    {
        coordorigin = val;
    }

    /**
     * Attribute coordsize
     */
    public String coordsize;
    public void setCoordsize(String val)
    {
        coordsize = val;
    }

    /**
     * Attribute dgmlayout
     */
    public BigInteger dgmlayout;
    /**
     * Takes the BigInteger that startElement obtains from the inherited getBigInteger. BigInteger
     * has no fixed upper bound, so large attribute values are not truncated by the field type.
     */
    public void setDgmlayout(BigInteger val)
    {
        dgmlayout = val;
    }

    /**
     * Attribute dgmlayoutmru
     */
    public BigInteger dgmlayoutmru;
    public void setDgmlayoutmru(BigInteger val)
    {
        dgmlayoutmru = val;
    }

    /**
     * Attribute dgmnodekind
     */
    public BigInteger dgmnodekind;
    public void setDgmnodekind(BigInteger val)
    {
        dgmnodekind = val;
    }

    /**
     * Attribute doubleclicknotify
     */
    public STTrueFalse doubleclicknotify;
    public void setDoubleclicknotify(STTrueFalse val)
    {
        doubleclicknotify = val;
    }

    /**
     * Attribute fillcolor
     */
    public String fillcolor;
    public void setFillcolor(String val)
    {
        fillcolor = val;
    }

    /**
     * Attribute filled
     */
    public STTrueFalse filled;
    public void setFilled(STTrueFalse val)
    {
        filled = val;
    }

    /**
     * Attribute forcedash
     */
    public STTrueFalse forcedash;
    public void setForcedash(STTrueFalse val)
    {
        forcedash = val;
    }

    /**
     * Attribute hr
     */
    public STTrueFalse hr;
    public void setHr(STTrueFalse val)
    {
        hr = val;
    }

    /**
     * Attribute hralign
     */
    public STHrAlign hralign;
    public void setHralign(STHrAlign val)
    {
        hralign = val;
    }

    /**
     * Attribute href
     */
    public String href;
    public void setHref(String val)
    {
        href = val;
    }

    /**
     * Attribute hrnoshade
     */
    public STTrueFalse hrnoshade;
    public void setHrnoshade(STTrueFalse val)
    {
        hrnoshade = val;
    }

    /**
     * Attribute hrpct
     */
    public Float hrpct;
    /**
     * The boxed Float lets null mean the attribute never appeared, which a primitive float could
     * not separate from 0.0.
     */
    public void setHrpct(Float val)
    {
        hrpct = val;
    }

    /**
     * Attribute hrstd
     */
    public STTrueFalse hrstd;
    public void setHrstd(STTrueFalse val)
    {
        hrstd = val;
    }

    /**
     * Attribute id
     */
    public String id;
    public void setId(String val)
    {
        id = val;
    }

    /**
     * Attribute insetmode
     */
    public STInsetMode insetmode;
    public void setInsetmode(STInsetMode val)
    {
        insetmode = val;
    }

    /**
     * Attribute insetpen
     */
    public STTrueFalse insetpen;
    public void setInsetpen(STTrueFalse val)
    {
        insetpen = val;
    }

    /**
     * Attribute ole
     */
    public STTrueFalseBlank ole;
    /**
     * ole alone uses STTrueFalseBlank instead of STTrueFalse. The set of accepted literals for
     * this attribute is therefore decided by a different enum's fromValue.
     */
    public void setOle(STTrueFalseBlank val)
    {
        ole = val;
    }

    /**
     * Attribute oleicon
     */
    public STTrueFalse oleicon;
    public void setOleicon(STTrueFalse val)
    {
        oleicon = val;
    }

    /**
     * Attribute oned
     */
    public STTrueFalse oned;
    public void setOned(STTrueFalse val)
    {
        oned = val;
    }

    /**
     * Attribute opacity
     */
    public String opacity;
    public void setOpacity(String val)
    {
        opacity = val;
    }

    /**
     * Attribute preferrelative
     */
    public STTrueFalse preferrelative;
    public void setPreferrelative(STTrueFalse val)
    {
        preferrelative = val;
    }

    /**
     * Attribute print
     */
    public STTrueFalse print;
    public void setPrint(STTrueFalse val)
    {
        print = val;
    }

    /**
     * Attribute regroupid
     */
    public BigInteger regroupid;
    public void setRegroupid(BigInteger val)
    {
        regroupid = val;
    }

    /**
     * Attribute spid
     */
    public String spid;
    public void setSpid(String val)
    {
        spid = val;
    }

    /**
     * Attribute spt
     */
    public Float spt;
    /**
     * spt shares the Float conversion with hrpct; both come from the inherited getFloat.
     */
    public void setSpt(Float val)
    {
        spt = val;
    }

    /**
     * Attribute strokecolor
     */
    public String strokecolor;
    public void setStrokecolor(String val)
    {
        strokecolor = val;
    }

    /**
     * Attribute stroked
     */
    public STTrueFalse stroked;
    public void setStroked(STTrueFalse val)
    {
        stroked = val;
    }

    /**
     * Attribute strokeweight
     */
    public String strokeweight;
    public void setStrokeweight(String val)
    {
        strokeweight = val;
    }

    /**
     * Attribute style
     */
    public String style;
    public void setStyle(String val)
    {
        style = val;
    }

    /**
     * Attribute target
     */
    public String target;
    public void setTarget(String val)
    {
        target = val;
    }

    /**
     * Attribute title
     */
    public String title;
    public void setTitle(String val)
    {
        title = val;
    }

    /**
     * Attribute userdrawn
     */
    public STTrueFalse userdrawn;
    public void setUserdrawn(STTrueFalse val)
    {
        userdrawn = val;
    }

    /**
     * Attribute userhidden
     */
    public STTrueFalse userhidden;
    public void setUserhidden(STTrueFalse val)
    {
        userhidden = val;
    }

    /**
     * Attribute wrapcoords
     */
    public String wrapcoords;
    public void setWrapcoords(String val)
    {
        wrapcoords = val;
    }

    /**
     * The two values are passed unchanged to the base constructor. A parent's attachChild later
     * matches this handler by the base's namespaceId and elementId fields, as this class's own
     * attachChild does with its children.
     */
    public CTRoundRect(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    /**
     * Start element dispatcher.
     *
     * @param uri       document namespace URI
     * @param localName document element
     * @param qName     document prefixed element name
     * @param atts      stored element attributes
     * @throws SAXException passed exception
     */
    @Override
    public void startElement(String uri, String localName, String qName,
        Attributes atts) throws SAXException
    {
        // One variable is reused for every lookup. Each block below reads one attribute and calls
        // the setter only when the lookup returns non-null. An absent attribute therefore leaves
        // its field untouched: null on a fresh instance, or the value from any earlier call.
        String attrVal;

        // Each block writes a different field, so the order of the blocks has no effect on the
        // stored values, only on which conversion runs first.
        attrVal = getValue(atts, "allowincell");
        if (attrVal != null) {
            // The text is converted before assignment. If fromValue throws on unrecognised text,
            // the exception leaves startElement at once, the attributes after this one stay unset
            // and super.startElement is not reached.
            setAllowincell(STTrueFalse.fromValue(attrVal));
        }

        attrVal = getValue(atts, "allowoverlap");
        if (attrVal != null) {
            setAllowoverlap(STTrueFalse.fromValue(attrVal));
        }

        attrVal = getValue(atts, "alt");
        if (attrVal != null) {
            setAlt(attrVal);
        }

        attrVal = getValue(atts, "arcsize");
        if (attrVal != null) {
            setArcsize(attrVal);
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
            // bwmode, bwnormal and bwpure all share the STBWMode conversion, so the same literals
            // are valid for all three.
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

        // The attribute name is looked up as "class" while the value is stored through setClazz;
        // changing one without the other breaks the mapping.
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
            // connectortype is the only attribute converted through STConnectorType.
            setConnectortype(STConnectorType.fromValue(attrVal));
        }

        attrVal = getValue(atts, "coordorigin");
        if (attrVal != null) {
            setCoordorigin(attrVal);
        }

        attrVal = getValue(atts, "coordsize");
        if (attrVal != null) {
            setCoordsize(attrVal);
        }

        attrVal = getValue(atts, "dgmlayout");
        if (attrVal != null) {
            // Unlike the enum-typed attributes, the text is handed to the inherited getBigInteger;
            // whatever it returns for non-numeric text is what gets stored.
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

        attrVal = getValue(atts, "hr");
        if (attrVal != null) {
            setHr(STTrueFalse.fromValue(attrVal));
        }

        attrVal = getValue(atts, "hralign");
        if (attrVal != null) {
            // hralign is the only attribute converted through STHrAlign.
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

        attrVal = getValue(atts, "hrpct");
        if (attrVal != null) {
            // hrpct is converted by the inherited getFloat and stored boxed.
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
            // insetmode is the only attribute converted through STInsetMode.
            setInsetmode(STInsetMode.fromValue(attrVal));
        }

        attrVal = getValue(atts, "insetpen");
        if (attrVal != null) {
            setInsetpen(STTrueFalse.fromValue(attrVal));
        }

        attrVal = getValue(atts, "ole");
        if (attrVal != null) {
            // Here STTrueFalseBlank.fromValue is used, not STTrueFalse.fromValue, matching the
            // field type of ole.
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

        attrVal = getValue(atts, "regroupid");
        if (attrVal != null) {
            // regroupid follows the same BigInteger path as the three dgm attributes.
            setRegroupid(getBigInteger(attrVal));
        }

        attrVal = getValue(atts, "spid");
        if (attrVal != null) {
            setSpid(attrVal);
        }

        attrVal = getValue(atts, "spt");
        if (attrVal != null) {
            // spt is converted by getFloat like hrpct.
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
            // strokeweight stays a raw string. Units or number formats in it are not interpreted
            // here.
            setStrokeweight(attrVal);
        }

        attrVal = getValue(atts, "style");
        if (attrVal != null) {
            // style is stored as one unparsed string, so any properties inside it are not split
            // here.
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
            // wrapcoords is the last attribute read. Any attribute not named in these blocks is
            // ignored by this method.
            setWrapcoords(attrVal);
        }

        // The base class runs only after every field has been filled. Its start handling therefore
        // sees this handler with its attributes already copied, and it is skipped entirely if a
        // conversion above throws.
        super.startElement(uri, localName, qName, atts);
    }

    /**
     * Collects the known child elements of the namespaces 29 to 33
     * into the children list; all others go to the default handling.
     */
    @Override
    public void attachChild(IElementHandler eh)
    {
        // eh must be an ElementHandlerDefault, or the cast throws ClassCastException. A child
        // matches only if both its namespace id and its element ordinal are listed. For example,
        // namespace 31 with ordinal 2606 is stored, but namespace 29 with ordinal 2606 is not,
        // because namespace 29 lists 2604 and 2607 but not 2606.
        if ((((ElementHandlerDefault)eh).namespaceId == 29)) {
            // The match uses the enum ordinal, which follows the declaration order of
            // ElementNames. Inserting or reordering constants there shifts these numbers and
            // silently changes which children are collected.
            switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
                case 1201:
                    setPathOrFormulasOrHandles((ElementHandlerDefault)eh);
                    // Returning here means a matched child is never passed to super.attachChild.
                    // It is held only in pathOrFormulasOrHandles.
                    return;
                case 1300:
                    setPathOrFormulasOrHandles((ElementHandlerDefault)eh);
                    return;
                case 1373:
                    setPathOrFormulasOrHandles((ElementHandlerDefault)eh);
                    return;
                case 1449:
                    setPathOrFormulasOrHandles((ElementHandlerDefault)eh);
                    return;
                case 1883:
                    setPathOrFormulasOrHandles((ElementHandlerDefault)eh);
                    return;
                case 2241:
                    setPathOrFormulasOrHandles((ElementHandlerDefault)eh);
                    return;
                case 2435:
                    setPathOrFormulasOrHandles((ElementHandlerDefault)eh);
                    return;
                case 2604:
                    setPathOrFormulasOrHandles((ElementHandlerDefault)eh);
                    return;
                case 2607:
                    setPathOrFormulasOrHandles((ElementHandlerDefault)eh);
                    return;
                // No match breaks out to the next namespace test. Since a child has a single
                // namespaceId, at most one of these blocks can store it.
                default:
                    break;
            }
        }
        // Namespace 30 contributes six ordinals, all appended to the same list as the namespace 29
        // matches, with no separate bucket per kind.
        if ((((ElementHandlerDefault)eh).namespaceId == 30)) {
            switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
                case 661:
                    setPathOrFormulasOrHandles((ElementHandlerDefault)eh);
                    return;
                case 735:
                    setPathOrFormulasOrHandles((ElementHandlerDefault)eh);
                    return;
                case 1180:
                    setPathOrFormulasOrHandles((ElementHandlerDefault)eh);
                    return;
                case 1598:
                    setPathOrFormulasOrHandles((ElementHandlerDefault)eh);
                    return;
                case 2295:
                    setPathOrFormulasOrHandles((ElementHandlerDefault)eh);
                    return;
                case 2304:
                    setPathOrFormulasOrHandles((ElementHandlerDefault)eh);
                    return;
                default:
                    break;
            }
        }
        // Namespace 31 has a single listed ordinal, 2606.
        if ((((ElementHandlerDefault)eh).namespaceId == 31)) {
            switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
                case 2606:
                    setPathOrFormulasOrHandles((ElementHandlerDefault)eh);
                    return;
                default:
                    break;
            }
        }
        // Namespace 32 has a single listed ordinal, 26.
        if ((((ElementHandlerDefault)eh).namespaceId == 32)) {
            switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
                case 26:
                    setPathOrFormulasOrHandles((ElementHandlerDefault)eh);
                    return;
                default:
                    break;
            }
        }
        // Namespace 33 lists six ordinals. Together with the other blocks that makes 23 namespace
        // and ordinal pairs that go into the list.
        if ((((ElementHandlerDefault)eh).namespaceId == 33)) {
            switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
                case 409:
                    setPathOrFormulasOrHandles((ElementHandlerDefault)eh);
                    return;
                case 585:
                    setPathOrFormulasOrHandles((ElementHandlerDefault)eh);
                    return;
                case 586:
                    setPathOrFormulasOrHandles((ElementHandlerDefault)eh);
                    return;
                case 587:
                    setPathOrFormulasOrHandles((ElementHandlerDefault)eh);
                    return;
                case 591:
                    setPathOrFormulasOrHandles((ElementHandlerDefault)eh);
                    return;
                case 2825:
                    setPathOrFormulasOrHandles((ElementHandlerDefault)eh);
                    return;
                default:
                    break;
            }
        }
        // Reached for every child that matched no pair, including children from namespaces other
        // than 29 to 33. Those children get only the base class's handling.
        super.attachChild(eh);
    }
}
