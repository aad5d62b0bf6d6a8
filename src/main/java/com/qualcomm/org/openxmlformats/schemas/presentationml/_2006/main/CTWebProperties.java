/*
 * Captures the web-publishing settings of a presentation. startElement converts nine optional
 * attributes: six become Booleans, two become enum values through fromValue, and encoding is kept
 * as raw text. attachChild keeps only an extension-list child. Fields start null and are set only
 * for attributes that are present, so null means absent rather than false.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTWebProperties extends ElementHandlerDefault {
    public Boolean allowPng;
    public STWebColorType clr;
    /**
     * Stored exactly as given, with no check against any list of encodings.
     */
    public String encoding;
    public STWebScreenSize imgSz;
    public Boolean organizeInFolders;
    public Boolean relyOnVml;
    public Boolean resizeGraphics;
    public Boolean showAnimation;
    public Boolean useLongFilenames;
    /**
     * The only field filled from a child element rather than from an attribute.
     */
    public CTExtensionList extLst;
    
    public CTWebProperties(int namespaceID, ElementNames elementID) {
        super(namespaceID, elementID);
    }

    public void setExtLst(CTExtensionList val) {
        extLst = val;
    }

    public void setAllowPng(Boolean val) {
        allowPng = val;
    }

    public void setClr(STWebColorType val) {
        clr = val;
    }

    public void setEncoding(String val) {
        encoding = val;
    }

    public void setImgSz(STWebScreenSize val) {
        imgSz = val;
    }

    public void setOrganizeInFolders(Boolean val) {
        organizeInFolders = val;
    }

    public void setRelyOnVml(Boolean val) {
        relyOnVml = val;
    }

    public void setResizeGraphics(Boolean val) {
        resizeGraphics = val;
    }

    public void setShowAnimation(Boolean val) {
        showAnimation = val;
    }

    public void setUseLongFilenames(Boolean val) {
        useLongFilenames = val;
    }
    
    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        String val;
        // Attributes are read in a fixed sequence, each behind a null check so that a missing one
        // skips its setter. If converting one value throws, for example inside a fromValue call,
        // the later attributes stay unset and super.startElement is never reached.
        val = getValue(attributes, "allowPng");
        if (val != null) {
            setAllowPng(getBoolean(val));
        }
        val = getValue(attributes, "clr");
        if (val != null) {
            setClr(STWebColorType.fromValue(val));
        }
        val = getValue(attributes, "encoding");
        if (val != null) {
            setEncoding(val);
        }
        val = getValue(attributes, "imgSz");
        if (val != null) {
            setImgSz(STWebScreenSize.fromValue(val));
        }
        val = getValue(attributes, "organizeInFolders");
        if (val != null) {
            setOrganizeInFolders(getBoolean(val));
        }
        val = getValue(attributes, "relyOnVml");
        if (val != null) {
            setRelyOnVml(getBoolean(val));
        }
        val = getValue(attributes, "resizeGraphics");
        if (val != null) {
            setResizeGraphics(getBoolean(val));
        }
        val = getValue(attributes, "showAnimation");
        if (val != null) {
            setShowAnimation(getBoolean(val));
        }
        val = getValue(attributes, "useLongFilenames");
        if (val != null) {
            setUseLongFilenames(getBoolean(val));
        }
        // The base class's start-element handling runs only after every present attribute has been
        // stored.
        super.startElement(uri, localName, qName, attributes);
    }
    
    @Override
    public void attachChild(IElementHandler ch) {
        switch (((ElementHandlerDefault) ch).namespaceId) {
            // extLst is the only child kept, and a repeated one replaces the earlier one. Every
            // other child goes to super.attachChild.
            case 24: switch (((ElementHandlerDefault) ch).elementId.ordinal()) {
                case 1170: setExtLst((CTExtensionList) ch);
                    return;
                default:
                    break;
                }
            default:
                break;
        }
        super.attachChild(ch);
    }
}
