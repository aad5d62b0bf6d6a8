/*
 * Collects the attributes and some child elements of one XML shape element as a SAX parser reports
 * them. When the element opens, startElement looks up each known attribute by name, converts the
 * text to the field's type and stores it through the matching setter. The conversions are an enum
 * lookup through fromValue, a BigInteger, a Float, a Base64Binary, or the plain string. It then
 * passes the event on to the inherited handler. Each child handler given to attachChild is matched
 * on its namespace ID and element ordinal; matches are appended to one shared list, and all others
 * go to the inherited attachChild. A field stays null unless startElement finds a non-null value
 * for its attribute or a caller sets it directly.
 */
package com.qualcomm.com.microsoft.schemas.vml;

import com.qualcomm.com.microsoft.schemas.office.office.STBWMode;
import com.qualcomm.com.microsoft.schemas.office.office.STConnectorType;
import com.qualcomm.com.microsoft.schemas.office.office.STHrAlign;
import com.qualcomm.com.microsoft.schemas.office.office.STInsetMode;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.sharedtypes.STTrueFalse;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.sharedtypes.STTrueFalseBlank;
import com.syvinex.zmps.conversion.xmlCommon.Base64Binary;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTShape extends ElementHandlerDefault {

    /**
     * Set from the "spt" attribute through the inherited getFloat; null until that attribute is
     * seen.
     */
    public Float spt;
    public STTrueFalse allowincell;
    public STTrueFalse filled;
    public STTrueFalse oned;
    public STTrueFalse preferrelative;
    public String path;
    public String adj;
    /**
     * Filled by wrapping the raw attribute text in a Base64Binary; any decoding is up to that
     * class.
     */
    public Base64Binary gfxdata;
    public String borderleftcolor;
    public String borderrightcolor;
    public String bordertopcolor;
    public String borderbottomcolor;
    /**
     * Like the other String fields here, this keeps the attribute text exactly as getValue
     * returned it, with no parsing or checking.
     */
    public String type;
    public String title;
    public String alt;
    public String coordsize;
    public String coordorigin;
    public String strokecolor;
    public String wrapcoords;
    public String fillcolor;
    public String style;
    public String id;
    public String href;
    public String target;
    public String opacity;
    /**
     * The one flag typed STTrueFalseBlank rather than STTrueFalse, so its text goes through that
     * type's fromValue.
     */
    public STTrueFalseBlank ole;
    public STTrueFalse stroked;
    public STTrueFalse hr;
    public STTrueFalse bullet;
    public STHrAlign hralign;
    public STTrueFalse allowoverlap;
    public STTrueFalse hrnoshade;
    public Float hrpct;
    public String strokeweight;
    public STTrueFalse insetpen;
    public STTrueFalse hrstd;
    public String chromakey;
    public String equationxml;
    public STTrueFalse oleicon;
    public STConnectorType connectortype;
    public STTrueFalse button;
    public String spid;
    public STTrueFalse userhidden;
    public STTrueFalse userdrawn;
    public STBWMode bwmode;
    public STTrueFalse cliptowrap;
    public STBWMode bwnormal;
    /**
     * The four BigInteger fields are parsed with the inherited getBigInteger, so they are not
     * limited to the int range.
     */
    public BigInteger dgmlayout;
    public BigInteger dgmnodekind;
    public BigInteger dgmlayoutmru;
    public BigInteger regroupid;
    public STTrueFalse doubleclicknotify;
    public STInsetMode insetmode;
    public STBWMode bwpure;
    public STTrueFalse clip;
    public STTrueFalse forcedash;
    /**
     * Holds the XML attribute named "class"; the field needs another name because class is a Java
     * keyword.
     */
    public String clazz;
    public STTrueFalse print;
    /**
     * Created on the first accepted child by setPathOrFormulasOrHandles and null until then, so
     * readers must check for null before iterating. Entries keep the order of the attachChild
     * calls, duplicates are kept, and element kinds are mixed in one list.
     */
    public List<ElementHandlerDefault> pathOrFormulasOrHandles;

    /**
     * The setters store their argument as given, including null, and replace any earlier value;
     * startElement calls them only with converted non-null attribute text.
     */
    public void setSpt(Float aSpt) {
        spt = aSpt;
    }

    public void setAllowincell(STTrueFalse aAllowincell) {
        allowincell = aAllowincell;
    }

    public void setFilled(STTrueFalse aFilled) {
        filled = aFilled;
    }

    public void setOned(STTrueFalse aOned) {
        oned = aOned;
    }

    public void setPreferrelative(STTrueFalse aPreferrelative) {
        preferrelative = aPreferrelative;
    }

    public void setPath(String aPath) {
        path = aPath;
    }

    public void setAdj(String aAdj) {
        adj = aAdj;
    }

    public void setGfxdata(Base64Binary aGfxdata) {
        gfxdata = aGfxdata;
    }

    public void setBorderleftcolor(String aBorderleftcolor) {
        borderleftcolor = aBorderleftcolor;
    }

    public void setBorderrightcolor(String aBorderrightcolor) {
        borderrightcolor = aBorderrightcolor;
    }

    public void setBordertopcolor(String aBordertopcolor) {
        bordertopcolor = aBordertopcolor;
    }

    public void setBorderbottomcolor(String aBorderbottomcolor) {
        borderbottomcolor = aBorderbottomcolor;
    }

    public void setType(String aType) {
        type = aType;
    }

    public void setTitle(String aTitle) {
        title = aTitle;
    }

    public void setAlt(String aAlt) {
        alt = aAlt;
    }

    public void setCoordsize(String aCoordsize) {
        coordsize = aCoordsize;
    }

    public void setCoordorigin(String aCoordorigin) {
        coordorigin = aCoordorigin;
    }

    public void setStrokecolor(String aStrokecolor) {
        strokecolor = aStrokecolor;
    }

    public void setWrapcoords(String aWrapcoords) {
        wrapcoords = aWrapcoords;
    }

    public void setFillcolor(String aFillcolor) {
        fillcolor = aFillcolor;
    }

    public void setStyle(String aStyle) {
        style = aStyle;
    }

    public void setId(String aId) {
        id = aId;
    }

    public void setHref(String aHref) {
        href = aHref;
    }

    public void setTarget(String aTarget) {
        target = aTarget;
    }

    public void setOpacity(String aOpacity) {
        opacity = aOpacity;
    }

    public void setOle(STTrueFalseBlank aOle) {
        ole = aOle;
    }

    public void setStroked(STTrueFalse aStroked) {
        stroked = aStroked;
    }

    public void setHr(STTrueFalse aHr) {
        hr = aHr;
    }

    public void setBullet(STTrueFalse aBullet) {
        bullet = aBullet;
    }

    public void setHralign(STHrAlign aHralign) {
        hralign = aHralign;
    }

    public void setAllowoverlap(STTrueFalse aAllowoverlap) {
        allowoverlap = aAllowoverlap;
    }

    public void setHrnoshade(STTrueFalse aHrnoshade) {
        hrnoshade = aHrnoshade;
    }

    public void setHrpct(Float aHrpct) {
        hrpct = aHrpct;
    }

    public void setStrokeweight(String aStrokeweight) {
        strokeweight = aStrokeweight;
    }

    public void setInsetpen(STTrueFalse aInsetpen) {
        insetpen = aInsetpen;
    }

    public void setHrstd(STTrueFalse aHrstd) {
        hrstd = aHrstd;
    }

    public void setChromakey(String aChromakey) {
        chromakey = aChromakey;
    }

    public void setEquationxml(String aEquationxml) {
        equationxml = aEquationxml;
    }

    public void setOleicon(STTrueFalse aOleicon) {
        oleicon = aOleicon;
    }

    public void setConnectortype(STConnectorType aConnectortype) {
        connectortype = aConnectortype;
    }

    public void setButton(STTrueFalse aButton) {
        button = aButton;
    }

    public void setSpid(String aSpid) {
        spid = aSpid;
    }

    public void setUserhidden(STTrueFalse aUserhidden) {
        userhidden = aUserhidden;
    }

    public void setUserdrawn(STTrueFalse aUserdrawn) {
        userdrawn = aUserdrawn;
    }

    public void setBwmode(STBWMode aBwmode) {
        bwmode = aBwmode;
    }

    public void setCliptowrap(STTrueFalse aCliptowrap) {
        cliptowrap = aCliptowrap;
    }

    public void setBwnormal(STBWMode aBwnormal) {
        bwnormal = aBwnormal;
    }

    public void setDgmlayout(BigInteger aDgmlayout) {
        dgmlayout = aDgmlayout;
    }

    public void setDgmnodekind(BigInteger aDgmnodekind) {
        dgmnodekind = aDgmnodekind;
    }

    public void setDgmlayoutmru(BigInteger aDgmlayoutmru) {
        dgmlayoutmru = aDgmlayoutmru;
    }

    public void setRegroupid(BigInteger aRegroupid) {
        regroupid = aRegroupid;
    }

    public void setDoubleclicknotify(STTrueFalse aDoubleclicknotify) {
        doubleclicknotify = aDoubleclicknotify;
    }

    public void setInsetmode(STInsetMode aInsetmode) {
        insetmode = aInsetmode;
    }

    public void setBwpure(STBWMode aBwpure) {
        bwpure = aBwpure;
    }

    public void setClip(STTrueFalse aClip) {
        clip = aClip;
    }

    public void setForcedash(STTrueFalse aForcedash) {
        forcedash = aForcedash;
    }

    public void setClazz(String aClazz) {
        clazz = aClazz;
    }

    public void setPrint(STTrueFalse aPrint) {
        print = aPrint;
    }

    /**
     * Despite the set prefix this appends: the first call creates the list and each later call
     * adds to it, so two accepted children give a two-entry list rather than the second replacing
     * the first.
     */
    public void setPathOrFormulasOrHandles(ElementHandlerDefault aPathOrFormulasOrHandles) {
        if (pathOrFormulasOrHandles == null) {
            pathOrFormulasOrHandles = new ArrayList<ElementHandlerDefault> ();
        }
        pathOrFormulasOrHandles.add(aPathOrFormulasOrHandles);
    }

    /**
     * Create the CTShape with the specified namespaceId/elementId.
     *
     * @param aNamespaceId namespace-ID for this element.
     * @param aElementId   element within the namespace-ID for this element.
     */
    public CTShape(int aNamespaceId, ElementNames aElementId) {
        // Only hands the two IDs to the base handler; no field of this class is given a value
        // until startElement or a setter runs.
        super(aNamespaceId, aElementId);
    } //end of constructor CTShape()


    /**
     * Each attribute is read by its unqualified name, and only a non-null value leads to
     * conversion and storage. Absent attributes therefore leave their fields as they were. For
     * example, an element with only fillcolor and filled sets those two fields, and every other
     * field keeps its earlier value. The lookups are independent of one another, so their order
     * does not affect the result.
     */
    public void startElement(String namespaceURI, String localName, String qName, Attributes xmlAttrs) throws SAXException {
        String s = getValue(xmlAttrs, "adj");
        if (s != null) {
            setAdj(s);
        }
        // Flag attributes go through STTrueFalse.fromValue; what happens to text that type does
        // not recognise is decided there, not here.
        s = getValue(xmlAttrs, "allowincell");
        if (s != null) {
            setAllowincell(STTrueFalse.fromValue(s));
        }
        s = getValue(xmlAttrs, "allowoverlap");
        if (s != null) {
            setAllowoverlap(STTrueFalse.fromValue(s));
        }
        s = getValue(xmlAttrs, "alt");
        if (s != null) {
            setAlt(s);
        }
        s = getValue(xmlAttrs, "borderbottomcolor");
        if (s != null) {
            setBorderbottomcolor(s);
        }
        s = getValue(xmlAttrs, "borderleftcolor");
        if (s != null) {
            setBorderleftcolor(s);
        }
        s = getValue(xmlAttrs, "borderrightcolor");
        if (s != null) {
            setBorderrightcolor(s);
        }
        s = getValue(xmlAttrs, "bordertopcolor");
        if (s != null) {
            setBordertopcolor(s);
        }
        s = getValue(xmlAttrs, "bullet");
        if (s != null) {
            setBullet(STTrueFalse.fromValue(s));
        }
        s = getValue(xmlAttrs, "button");
        if (s != null) {
            setButton(STTrueFalse.fromValue(s));
        }
        // bwmode, bwnormal and bwpure all share the STBWMode type and are converted the same way.
        s = getValue(xmlAttrs, "bwmode");
        if (s != null) {
            setBwmode(STBWMode.fromValue(s));
        }
        s = getValue(xmlAttrs, "bwnormal");
        if (s != null) {
            setBwnormal(STBWMode.fromValue(s));
        }
        s = getValue(xmlAttrs, "bwpure");
        if (s != null) {
            setBwpure(STBWMode.fromValue(s));
        }
        s = getValue(xmlAttrs, "chromakey");
        if (s != null) {
            setChromakey(s);
        }
        // The XML name is "class", but the value goes to clazz.
        s = getValue(xmlAttrs, "class");
        if (s != null) {
            setClazz(s);
        }
        s = getValue(xmlAttrs, "clip");
        if (s != null) {
            setClip(STTrueFalse.fromValue(s));
        }
        s = getValue(xmlAttrs, "cliptowrap");
        if (s != null) {
            setCliptowrap(STTrueFalse.fromValue(s));
        }
        s = getValue(xmlAttrs, "connectortype");
        if (s != null) {
            setConnectortype(STConnectorType.fromValue(s));
        }
        s = getValue(xmlAttrs, "coordorigin");
        if (s != null) {
            setCoordorigin(s);
        }
        s = getValue(xmlAttrs, "coordsize");
        if (s != null) {
            setCoordsize(s);
        }
        // dgmlayout, dgmlayoutmru, dgmnodekind and regroupid are the attributes converted with
        // getBigInteger; any parse failure comes from that method.
        s = getValue(xmlAttrs, "dgmlayout");
        if (s != null) {
            setDgmlayout(getBigInteger(s));
        }
        s = getValue(xmlAttrs, "dgmlayoutmru");
        if (s != null) {
            setDgmlayoutmru(getBigInteger(s));
        }
        s = getValue(xmlAttrs, "dgmnodekind");
        if (s != null) {
            setDgmnodekind(getBigInteger(s));
        }
        s = getValue(xmlAttrs, "doubleclicknotify");
        if (s != null) {
            setDoubleclicknotify(STTrueFalse.fromValue(s));
        }
        s = getValue(xmlAttrs, "equationxml");
        if (s != null) {
            setEquationxml(s);
        }
        s = getValue(xmlAttrs, "fillcolor");
        if (s != null) {
            setFillcolor(s);
        }
        s = getValue(xmlAttrs, "filled");
        if (s != null) {
            setFilled(STTrueFalse.fromValue(s));
        }
        s = getValue(xmlAttrs, "forcedash");
        if (s != null) {
            setForcedash(STTrueFalse.fromValue(s));
        }
        // The text is wrapped in a new Base64Binary instead of being stored as a string.
        s = getValue(xmlAttrs, "gfxdata");
        if (s != null) {
            setGfxdata(new Base64Binary(s));
        }
        s = getValue(xmlAttrs, "hr");
        if (s != null) {
            setHr(STTrueFalse.fromValue(s));
        }
        s = getValue(xmlAttrs, "hralign");
        if (s != null) {
            setHralign(STHrAlign.fromValue(s));
        }
        s = getValue(xmlAttrs, "href");
        if (s != null) {
            setHref(s);
        }
        s = getValue(xmlAttrs, "hrnoshade");
        if (s != null) {
            setHrnoshade(STTrueFalse.fromValue(s));
        }
        // hrpct and spt are the only attributes converted with getFloat.
        s = getValue(xmlAttrs, "hrpct");
        if (s != null) {
            setHrpct(getFloat(s));
        }
        s = getValue(xmlAttrs, "hrstd");
        if (s != null) {
            setHrstd(STTrueFalse.fromValue(s));
        }
        s = getValue(xmlAttrs, "id");
        if (s != null) {
            setId(s);
        }
        s = getValue(xmlAttrs, "insetmode");
        if (s != null) {
            setInsetmode(STInsetMode.fromValue(s));
        }
        s = getValue(xmlAttrs, "insetpen");
        if (s != null) {
            setInsetpen(STTrueFalse.fromValue(s));
        }
        // The only attribute converted with STTrueFalseBlank.fromValue; the other flags use
        // STTrueFalse.
        s = getValue(xmlAttrs, "ole");
        if (s != null) {
            setOle(STTrueFalseBlank.fromValue(s));
        }
        s = getValue(xmlAttrs, "oleicon");
        if (s != null) {
            setOleicon(STTrueFalse.fromValue(s));
        }
        s = getValue(xmlAttrs, "oned");
        if (s != null) {
            setOned(STTrueFalse.fromValue(s));
        }
        s = getValue(xmlAttrs, "opacity");
        if (s != null) {
            setOpacity(s);
        }
        // This stores the attribute's string in the field path; path-like child elements are
        // handled separately by attachChild and go into pathOrFormulasOrHandles.
        s = getValue(xmlAttrs, "path");
        if (s != null) {
            setPath(s);
        }
        s = getValue(xmlAttrs, "preferrelative");
        if (s != null) {
            setPreferrelative(STTrueFalse.fromValue(s));
        }
        s = getValue(xmlAttrs, "print");
        if (s != null) {
            setPrint(STTrueFalse.fromValue(s));
        }
        s = getValue(xmlAttrs, "regroupid");
        if (s != null) {
            setRegroupid(getBigInteger(s));
        }
        s = getValue(xmlAttrs, "spid");
        if (s != null) {
            setSpid(s);
        }
        s = getValue(xmlAttrs, "spt");
        if (s != null) {
            setSpt(getFloat(s));
        }
        s = getValue(xmlAttrs, "strokecolor");
        if (s != null) {
            setStrokecolor(s);
        }
        s = getValue(xmlAttrs, "stroked");
        if (s != null) {
            setStroked(STTrueFalse.fromValue(s));
        }
        s = getValue(xmlAttrs, "strokeweight");
        if (s != null) {
            setStrokeweight(s);
        }
        s = getValue(xmlAttrs, "style");
        if (s != null) {
            setStyle(s);
        }
        s = getValue(xmlAttrs, "target");
        if (s != null) {
            setTarget(s);
        }
        s = getValue(xmlAttrs, "title");
        if (s != null) {
            setTitle(s);
        }
        s = getValue(xmlAttrs, "type");
        if (s != null) {
            setType(s);
        }
        s = getValue(xmlAttrs, "userdrawn");
        if (s != null) {
            setUserdrawn(STTrueFalse.fromValue(s));
        }
        s = getValue(xmlAttrs, "userhidden");
        if (s != null) {
            setUserhidden(STTrueFalse.fromValue(s));
        }
        s = getValue(xmlAttrs, "wrapcoords");
        if (s != null) {
            setWrapcoords(s);
        }

        // The inherited startElement runs last, so every attribute field is already set when the
        // base handling of this event runs.
        super.startElement(namespaceURI, localName, qName, xmlAttrs);
    }

    /**
     * Sorts a child handler by its namespaceId and the ordinal of its elementId. A match on any
     * listed pair appends the child to pathOrFormulasOrHandles and returns at once, skipping the
     * inherited attachChild. Every check casts the child to ElementHandlerDefault, so a child of
     * any other IElementHandler type would throw ClassCastException.
     */
    public void attachChild(IElementHandler aChild) {
        // Recognised children are collected here; anything else goes to the default handling.
        if (((ElementHandlerDefault) aChild).namespaceId == 29) {
            // The case labels are enum ordinals, so they depend on the declaration order of
            // ElementNames; reordering or inserting constants there shifts which elements match.
            switch (((ElementHandlerDefault) aChild).elementId.ordinal()) {
                case 1883:
                    setPathOrFormulasOrHandles((ElementHandlerDefault) aChild);
                    return;
                case 2241:
                    setPathOrFormulasOrHandles((ElementHandlerDefault) aChild);
                    return;
            }
        }
        // A further set of ordinals for the same namespace. A child of that namespace not matched
        // here goes on to the later checks and then to the inherited method.
        if (((ElementHandlerDefault) aChild).namespaceId == 29) {
            switch (((ElementHandlerDefault) aChild).elementId.ordinal()) {
                case 1449:
                    setPathOrFormulasOrHandles((ElementHandlerDefault) aChild);
                    return;
                case 1201:
                    setPathOrFormulasOrHandles((ElementHandlerDefault) aChild);
                    return;
                case 1373:
                    setPathOrFormulasOrHandles((ElementHandlerDefault) aChild);
                    return;
                case 2607:
                    setPathOrFormulasOrHandles((ElementHandlerDefault) aChild);
                    return;
                case 2435:
                    setPathOrFormulasOrHandles((ElementHandlerDefault) aChild);
                    return;
                case 2604:
                    setPathOrFormulasOrHandles((ElementHandlerDefault) aChild);
                    return;
                case 1300:
                    setPathOrFormulasOrHandles((ElementHandlerDefault) aChild);
                    return;
            }
        }
        // For example, a child with namespaceId 30 and ordinal 661 is appended and the method
        // returns. A child with namespaceId 30 and ordinal 26 matches no case here. It also fails
        // the namespace 32 check, so it ends at the inherited attachChild.
        if (((ElementHandlerDefault) aChild).namespaceId == 30) {
            switch (((ElementHandlerDefault) aChild).elementId.ordinal()) {
                case 1456:
                    setPathOrFormulasOrHandles((ElementHandlerDefault) aChild);
                    return;
                case 1180:
                    setPathOrFormulasOrHandles((ElementHandlerDefault) aChild);
                    return;
                case 2304:
                    setPathOrFormulasOrHandles((ElementHandlerDefault) aChild);
                    return;
                case 661:
                    setPathOrFormulasOrHandles((ElementHandlerDefault) aChild);
                    return;
                case 2295:
                    setPathOrFormulasOrHandles((ElementHandlerDefault) aChild);
                    return;
                case 735:
                    setPathOrFormulasOrHandles((ElementHandlerDefault) aChild);
                    return;
                case 1156:
                    setPathOrFormulasOrHandles((ElementHandlerDefault) aChild);
                    return;
                case 1598:
                    setPathOrFormulasOrHandles((ElementHandlerDefault) aChild);
                    return;
            }
        }
        // Only two ordinals are accepted for namespace 31.
        if (((ElementHandlerDefault) aChild).namespaceId == 31) {
            switch (((ElementHandlerDefault) aChild).elementId.ordinal()) {
                case 2606:
                    setPathOrFormulasOrHandles((ElementHandlerDefault) aChild);
                    return;
                case 1487:
                    setPathOrFormulasOrHandles((ElementHandlerDefault) aChild);
                    return;
            }
        }
        // Only ordinal 26 is accepted for namespace 32.
        if (((ElementHandlerDefault) aChild).namespaceId == 32) {
            switch (((ElementHandlerDefault) aChild).elementId.ordinal()) {
                case 26:
                    setPathOrFormulasOrHandles((ElementHandlerDefault) aChild);
                    return;
            }
        }
        // Six ordinals are accepted for namespace 33. They land in the same list as every other
        // accepted child, so a reader must inspect each entry's IDs to tell the kinds apart.
        if (((ElementHandlerDefault) aChild).namespaceId == 33) {
            switch (((ElementHandlerDefault) aChild).elementId.ordinal()) {
                case 409:
                    setPathOrFormulasOrHandles((ElementHandlerDefault) aChild);
                    return;
                case 2825:
                    setPathOrFormulasOrHandles((ElementHandlerDefault) aChild);
                    return;
                case 587:
                    setPathOrFormulasOrHandles((ElementHandlerDefault) aChild);
                    return;
                case 591:
                    setPathOrFormulasOrHandles((ElementHandlerDefault) aChild);
                    return;
                case 585:
                    setPathOrFormulasOrHandles((ElementHandlerDefault) aChild);
                    return;
                case 586:
                    setPathOrFormulasOrHandles((ElementHandlerDefault) aChild);
                    return;
            }
        }
        // Reached only when no namespace and ordinal pair above matched, including every child
        // from a namespace outside 29 to 33; such children are not added to
        // pathOrFormulasOrHandles.
        super.attachChild(aChild);
    }

} //end of class
