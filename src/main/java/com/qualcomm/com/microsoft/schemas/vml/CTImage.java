/*
 * Captures the attributes and selected child handlers of one XML element during a SAX parse.
 * startElement reads sixty-three attributes by name into public fields. Most are kept as raw
 * strings; the rest become enum values, BigInteger or Float through fromValue or base-class
 * helpers. It then calls the base startElement. attachChild appends children matching twenty-three
 * fixed namespace and ordinal pairs to egShapeElements and passes all others to the base class.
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
 * Within this class, the attribute fields are written only by startElement, and egShapeElements
 * only by attachChild, both through the setters.
 */
public class CTImage extends ElementHandlerDefault {
    /**
     * Holds children from several namespaces in the order attachChild received them. The entries
     * share only the ElementHandlerDefault type, so a reader must check each one's namespaceId and
     * elementId to tell them apart. The list is null when no matching child was attached.
     */
    public List<ElementHandlerDefault> egShapeElements;
    /**
     * This and every other STTrueFalse field hold the value returned by STTrueFalse.fromValue, or
     * null when the attribute was absent.
     */
    public STTrueFalse allowincell;
    public STTrueFalse allowoverlap;
    public String alt;
    public STTrueFalse bilevel;
    public String blacklevel;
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
     * Holds the attribute named class, which cannot be a Java field name because class is a
     * keyword.
     */
    public String clazz;
    public STTrueFalse clip;
    public STTrueFalse cliptowrap;
    public STConnectorType connectortype;
    public String coordorigin;
    public String coordsize;
    public String cropbottom;
    public String cropleft;
    public String cropright;
    public String croptop;
    /**
     * dgmlayout, dgmlayoutmru, dgmnodekind and regroupid are the only BigInteger fields, and they
     * are filled through getBigInteger instead of kept as text.
     */
    public BigInteger dgmlayout;
    public BigInteger dgmlayoutmru;
    public BigInteger dgmnodekind;
    public STTrueFalse doubleclicknotify;
    public String fillcolor;
    public STTrueFalse filled;
    public STTrueFalse forcedash;
    public String gain;
    public String gamma;
    public STTrueFalse grayscale;
    public STTrueFalse hr;
    public STHrAlign hralign;
    public String href;
    public STTrueFalse hrnoshade;
    /**
     * hrpct and spt are the only Float fields, parsed by getFloat. The boxed type lets null mean
     * the attribute was absent, which a primitive zero could not express.
     */
    public Float hrpct;
    public STTrueFalse hrstd;
    public String id;
    public STInsetMode insetmode;
    public STTrueFalse insetpen;
    /**
     * The only field typed STTrueFalseBlank; every other boolean-like attribute in this class uses
     * STTrueFalse.
     */
    public STTrueFalseBlank ole;
    public STTrueFalse oleicon;
    public STTrueFalse oned;
    /**
     * Like the crop, gain, gamma and color attributes, this is kept as the raw attribute string,
     * with no parsing or range check.
     */
    public String opacity;
    public STTrueFalse preferrelative;
    public STTrueFalse print;
    public BigInteger regroupid;
    public String spid;
    public Float spt;
    public String src;
    public String strokecolor;
    public STTrueFalse stroked;
    public String strokeweight;
    /**
     * Stored as a single unparsed string; nothing in this class splits it into separate
     * properties.
     */
    public String style;
    public String target;
    public String title;
    public STTrueFalse userdrawn;
    public STTrueFalse userhidden;
    public String wrapcoords;
    public CTImage(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    /**
     * Appends rather than replaces. Each call adds one entry and creates the list on the first
     * call, so repeated children are all kept in arrival order.
     */
    public void setEgShapeElements(ElementHandlerDefault val) {
        if (egShapeElements == null)
            egShapeElements = new ArrayList<ElementHandlerDefault>();
        egShapeElements.add(val);
    }

    public void setAllowincell(STTrueFalse val) {
        this.allowincell = val;
    }

    public void setAllowoverlap(STTrueFalse val) {
        this.allowoverlap = val;
    }

    public void setAlt(String val) {
        this.alt = val;
    }

    public void setBilevel(STTrueFalse val) {
        this.bilevel = val;
    }

    public void setBlacklevel(String val) {
        this.blacklevel = val;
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

    public void setCoordorigin(String val) {
        this.coordorigin = val;
    }

    public void setCoordsize(String val) {
        this.coordsize = val;
    }

    public void setCropbottom(String val) {
        this.cropbottom = val;
    }

    public void setCropleft(String val) {
        this.cropleft = val;
    }

    public void setCropright(String val) {
        this.cropright = val;
    }

    public void setCroptop(String val) {
        this.croptop = val;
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

    public void setGain(String val) {
        this.gain = val;
    }

    public void setGamma(String val) {
        this.gamma = val;
    }

    public void setGrayscale(STTrueFalse val) {
        this.grayscale = val;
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

    public void setSrc(String val) {
        this.src = val;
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
     * Each attribute is looked up independently, so their order in the tag has no effect and any
     * subset may be present. A null from getValue skips the setter, leaving that field as it was.
     * If a conversion throws, the attributes after it in this sequence are not stored and the base
     * startElement is not called.
     */
    public void startElement (String uri, String localName, String qName, Attributes atts)  throws SAXException {
        String attrVal;
        // Enum-valued attributes are converted as soon as they are read, and the original string
        // is not kept anywhere.
        if ((attrVal = getValue(atts, "allowincell")) != null) {
            setAllowincell(STTrueFalse.fromValue(attrVal));
        }
        if ((attrVal = getValue(atts, "allowoverlap")) != null) {
            setAllowoverlap(STTrueFalse.fromValue(attrVal));
        }
        if ((attrVal = getValue(atts, "alt")) != null) {
            setAlt(attrVal);
        }
        if ((attrVal = getValue(atts, "bilevel")) != null) {
            setBilevel(STTrueFalse.fromValue(attrVal));
        }
        if ((attrVal = getValue(atts, "blacklevel")) != null) {
            setBlacklevel(attrVal);
        }
        if ((attrVal = getValue(atts, "borderbottomcolor")) != null) {
            setBorderbottomcolor(attrVal);
        }
        if ((attrVal = getValue(atts, "borderleftcolor")) != null) {
            setBorderleftcolor(attrVal);
        }
        if ((attrVal = getValue(atts, "borderrightcolor")) != null) {
            setBorderrightcolor(attrVal);
        }
        if ((attrVal = getValue(atts, "bordertopcolor")) != null) {
            setBordertopcolor(attrVal);
        }
        if ((attrVal = getValue(atts, "bullet")) != null) {
            setBullet(STTrueFalse.fromValue(attrVal));
        }
        if ((attrVal = getValue(atts, "button")) != null) {
            setButton(STTrueFalse.fromValue(attrVal));
        }
        // bwmode, bwnormal and bwpure all convert through STBWMode.fromValue, so they accept the
        // same set of values.
        if ((attrVal = getValue(atts, "bwmode")) != null) {
            setBwmode(STBWMode.fromValue(attrVal));
        }
        if ((attrVal = getValue(atts, "bwnormal")) != null) {
            setBwnormal(STBWMode.fromValue(attrVal));
        }
        if ((attrVal = getValue(atts, "bwpure")) != null) {
            setBwpure(STBWMode.fromValue(attrVal));
        }
        if ((attrVal = getValue(atts, "chromakey")) != null) {
            setChromakey(attrVal);
        }
        // Looked up under the attribute name class but stored through setClazz.
        if ((attrVal = getValue(atts, "class")) != null) {
            setClazz(attrVal);
        }
        if ((attrVal = getValue(atts, "clip")) != null) {
            setClip(STTrueFalse.fromValue(attrVal));
        }
        if ((attrVal = getValue(atts, "cliptowrap")) != null) {
            setCliptowrap(STTrueFalse.fromValue(attrVal));
        }
        // connectortype, hralign and insetmode each convert through their own enum type from the
        // office schema package.
        if ((attrVal = getValue(atts, "connectortype")) != null) {
            setConnectortype(STConnectorType.fromValue(attrVal));
        }
        // coordorigin and coordsize are stored exactly as written; they are not split or parsed
        // here.
        if ((attrVal = getValue(atts, "coordorigin")) != null) {
            setCoordorigin(attrVal);
        }
        if ((attrVal = getValue(atts, "coordsize")) != null) {
            setCoordsize(attrVal);
        }
        if ((attrVal = getValue(atts, "cropbottom")) != null) {
            setCropbottom(attrVal);
        }
        if ((attrVal = getValue(atts, "cropleft")) != null) {
            setCropleft(attrVal);
        }
        if ((attrVal = getValue(atts, "cropright")) != null) {
            setCropright(attrVal);
        }
        if ((attrVal = getValue(atts, "croptop")) != null) {
            setCroptop(attrVal);
        }
        // Numeric attributes go through the base-class helper getBigInteger before storage, so the
        // field holds a number instead of the attribute text.
        if ((attrVal = getValue(atts, "dgmlayout")) != null) {
            setDgmlayout(getBigInteger(attrVal));
        }
        if ((attrVal = getValue(atts, "dgmlayoutmru")) != null) {
            setDgmlayoutmru(getBigInteger(attrVal));
        }
        if ((attrVal = getValue(atts, "dgmnodekind")) != null) {
            setDgmnodekind(getBigInteger(attrVal));
        }
        if ((attrVal = getValue(atts, "doubleclicknotify")) != null) {
            setDoubleclicknotify(STTrueFalse.fromValue(attrVal));
        }
        if ((attrVal = getValue(atts, "fillcolor")) != null) {
            setFillcolor(attrVal);
        }
        if ((attrVal = getValue(atts, "filled")) != null) {
            setFilled(STTrueFalse.fromValue(attrVal));
        }
        if ((attrVal = getValue(atts, "forcedash")) != null) {
            setForcedash(STTrueFalse.fromValue(attrVal));
        }
        if ((attrVal = getValue(atts, "gain")) != null) {
            setGain(attrVal);
        }
        if ((attrVal = getValue(atts, "gamma")) != null) {
            setGamma(attrVal);
        }
        if ((attrVal = getValue(atts, "grayscale")) != null) {
            setGrayscale(STTrueFalse.fromValue(attrVal));
        }
        if ((attrVal = getValue(atts, "hr")) != null) {
            setHr(STTrueFalse.fromValue(attrVal));
        }
        if ((attrVal = getValue(atts, "hralign")) != null) {
            setHralign(STHrAlign.fromValue(attrVal));
        }
        if ((attrVal = getValue(atts, "href")) != null) {
            setHref(attrVal);
        }
        if ((attrVal = getValue(atts, "hrnoshade")) != null) {
            setHrnoshade(STTrueFalse.fromValue(attrVal));
        }
        // getFloat turns the text into a Float; spt further down uses the same helper.
        if ((attrVal = getValue(atts, "hrpct")) != null) {
            setHrpct(getFloat(attrVal));
        }
        if ((attrVal = getValue(atts, "hrstd")) != null) {
            setHrstd(STTrueFalse.fromValue(attrVal));
        }
        if ((attrVal = getValue(atts, "id")) != null) {
            setId(attrVal);
        }
        if ((attrVal = getValue(atts, "insetmode")) != null) {
            setInsetmode(STInsetMode.fromValue(attrVal));
        }
        if ((attrVal = getValue(atts, "insetpen")) != null) {
            setInsetpen(STTrueFalse.fromValue(attrVal));
        }
        // The only conversion through STTrueFalseBlank in this method.
        if ((attrVal = getValue(atts, "ole")) != null) {
            setOle(STTrueFalseBlank.fromValue(attrVal));
        }
        if ((attrVal = getValue(atts, "oleicon")) != null) {
            setOleicon(STTrueFalse.fromValue(attrVal));
        }
        if ((attrVal = getValue(atts, "oned")) != null) {
            setOned(STTrueFalse.fromValue(attrVal));
        }
        if ((attrVal = getValue(atts, "opacity")) != null) {
            setOpacity(attrVal);
        }
        if ((attrVal = getValue(atts, "preferrelative")) != null) {
            setPreferrelative(STTrueFalse.fromValue(attrVal));
        }
        if ((attrVal = getValue(atts, "print")) != null) {
            setPrint(STTrueFalse.fromValue(attrVal));
        }
        if ((attrVal = getValue(atts, "regroupid")) != null) {
            setRegroupid(getBigInteger(attrVal));
        }
        if ((attrVal = getValue(atts, "spid")) != null) {
            setSpid(attrVal);
        }
        if ((attrVal = getValue(atts, "spt")) != null) {
            setSpt(getFloat(attrVal));
        }
        if ((attrVal = getValue(atts, "src")) != null) {
            setSrc(attrVal);
        }
        if ((attrVal = getValue(atts, "strokecolor")) != null) {
            setStrokecolor(attrVal);
        }
        if ((attrVal = getValue(atts, "stroked")) != null) {
            setStroked(STTrueFalse.fromValue(attrVal));
        }
        if ((attrVal = getValue(atts, "strokeweight")) != null) {
            setStrokeweight(attrVal);
        }
        if ((attrVal = getValue(atts, "style")) != null) {
            setStyle(attrVal);
        }
        if ((attrVal = getValue(atts, "target")) != null) {
            setTarget(attrVal);
        }
        if ((attrVal = getValue(atts, "title")) != null) {
            setTitle(attrVal);
        }
        if ((attrVal = getValue(atts, "userdrawn")) != null) {
            setUserdrawn(STTrueFalse.fromValue(attrVal));
        }
        if ((attrVal = getValue(atts, "userhidden")) != null) {
            setUserhidden(STTrueFalse.fromValue(attrVal));
        }
        // The last attribute read; like the other text fields, it is stored without validation.
        if ((attrVal = getValue(atts, "wrapcoords")) != null) {
            setWrapcoords(attrVal);
        }
        // Called only after all sixty-three attribute checks have run.
        super.startElement(uri, localName, qName, atts);
    }


    /**
     * Routes a child handler by its namespaceId and its elementId ordinal. Each namespace has its
     * own switch, and the switches run in turn. Each one tests a single namespace, so at most one
     * can match, and a child that matches none reaches super.attachChild. Example: namespace 30
     * with ordinal 735 passes the namespace-29 switch and is added by the second. Namespace 29
     * with ordinal 26 matches no case there, because 26 is listed only under namespace 32, so it
     * goes to the base class.
     */
    @Override
    public void attachChild(IElementHandler eh) {
        // The casts are unconditional, so eh must be an ElementHandlerDefault or a
        // ClassCastException is thrown before any routing. Matching uses elementId.ordinal(), so
        // these case numbers depend on the declaration order of ElementNames.
        switch(((ElementHandlerDefault)eh).namespaceId) {
            case 29:
                switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
                    // Every matching case here and in the later switches does the same thing: it
                    // appends to egShapeElements and returns. The case lists only decide which
                    // children are kept here and which are passed up.
                    case 1201:
                        setEgShapeElements((ElementHandlerDefault)eh);
                        return;
                    case 1300:
                        setEgShapeElements((ElementHandlerDefault)eh);
                        return;
                    case 1373:
                        setEgShapeElements((ElementHandlerDefault)eh);
                        return;
                    case 1449:
                        setEgShapeElements((ElementHandlerDefault)eh);
                        return;
                    case 1883:
                        setEgShapeElements((ElementHandlerDefault)eh);
                        return;
                    case 2241:
                        setEgShapeElements((ElementHandlerDefault)eh);
                        return;
                    case 2435:
                        setEgShapeElements((ElementHandlerDefault)eh);
                        return;
                    case 2604:
                        setEgShapeElements((ElementHandlerDefault)eh);
                        return;
                    case 2607:
                        setEgShapeElements((ElementHandlerDefault)eh);
                        return;
                }
        }
        // Reached only when the child's namespace is not 29, or its ordinal is not one of the nine
        // listed above.
        switch(((ElementHandlerDefault)eh).namespaceId) {
            case 30:
                switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
                    case 661:
                        setEgShapeElements((ElementHandlerDefault)eh);
                        return;
                    case 735:
                        setEgShapeElements((ElementHandlerDefault)eh);
                        return;
                    case 1180:
                        setEgShapeElements((ElementHandlerDefault)eh);
                        return;
                    case 1598:
                        setEgShapeElements((ElementHandlerDefault)eh);
                        return;
                    case 2295:
                        setEgShapeElements((ElementHandlerDefault)eh);
                        return;
                    case 2304:
                        setEgShapeElements((ElementHandlerDefault)eh);
                        return;
                }
        }
        // Namespace 31 contributes a single ordinal.
        switch(((ElementHandlerDefault)eh).namespaceId) {
            case 31:
                switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
                    case 2606:
                        setEgShapeElements((ElementHandlerDefault)eh);
                        return;
                }
        }
        // Namespace 32 also contributes a single ordinal.
        switch(((ElementHandlerDefault)eh).namespaceId) {
            case 32:
                switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
                    case 26:
                        setEgShapeElements((ElementHandlerDefault)eh);
                        return;
                }
        }
        // Six ordinals in namespace 33 are collected, including the run 585 to 587. Ordinals 588
        // to 590 are not listed, so they go to the base class.
        switch(((ElementHandlerDefault)eh).namespaceId) {
            case 33:
                switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
                    case 409:
                        setEgShapeElements((ElementHandlerDefault)eh);
                        return;
                    case 585:
                        setEgShapeElements((ElementHandlerDefault)eh);
                        return;
                    case 586:
                        setEgShapeElements((ElementHandlerDefault)eh);
                        return;
                    case 587:
                        setEgShapeElements((ElementHandlerDefault)eh);
                        return;
                    case 591:
                        setEgShapeElements((ElementHandlerDefault)eh);
                        return;
                    case 2825:
                        setEgShapeElements((ElementHandlerDefault)eh);
                        return;
                }
        }
        // Any child not matched above, including every child from other namespaces, is handed to
        // the base class, and this class keeps no reference to it.
        super.attachChild(eh);
    }

}
