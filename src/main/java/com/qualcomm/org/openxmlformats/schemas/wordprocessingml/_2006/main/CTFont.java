/*
 * Collects one font entry of a word-processing document during a SAX parse. The name attribute is
 * read as the element opens. Each recognised child handler is stored in its own field when it is
 * attached, with the child's namespace id and element id choosing the field, and any unmatched
 * child goes to the base handler. Every field is public and stays null until its attribute or
 * child appears.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTFont extends ElementHandlerDefault {
    public CTString altName;
    public CTCharset charset;
    public CTFontRel embedBold;
    public CTFontRel embedBoldItalic;
    public CTFontRel embedItalic;
    public CTFontRel embedRegular;
    public CTFontFamily family;
    public CTOnOff notTrueType;
    public CTPanose panose1;
    public CTPitch pitch;
    public CTFontSig sig;
    public String name;

    public CTFont(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setAltName(CTString val) {
        this.altName = val;
    }

    public void setCharset(CTCharset val) {
        this.charset = val;
    }

    public void setEmbedBold(CTFontRel val) {
        this.embedBold = val;
    }

    public void setEmbedBoldItalic(CTFontRel val) {
        this.embedBoldItalic = val;
    }

    public void setEmbedItalic(CTFontRel val) {
        this.embedItalic = val;
    }

    public void setEmbedRegular(CTFontRel val) {
        this.embedRegular = val;
    }

    public void setFamily(CTFontFamily val) {
        this.family = val;
    }

    public void setNotTrueType(CTOnOff val) {
        this.notTrueType = val;
    }

    public void setPanose1(CTPanose val) {
        this.panose1 = val;
    }

    public void setPitch(CTPitch val) {
        this.pitch = val;
    }

    public void setSig(CTFontSig val) {
        this.sig = val;
    }

    public void setName(String val) {
        this.name = val;
    }

    /**
     * Copies the name attribute into name before the base handler sees the element; when the
     * attribute is absent the field keeps whatever it already held.
     */
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal = getValue(atts, "name");
        if(attrVal != null)
            setName(attrVal);
        super.startElement(uri, localName, qName, atts);
    }

    /**
     * Every handler passed in must be an ElementHandlerDefault, because it is cast before any
     * check. The cases compare against the ordinal of elementId, so each ID_ constant has to equal
     * its element's ordinal. For example, a namespace-35 child with the charset id is stored in
     * charset and the method returns; a second charset child overwrites the first.
     */
    public void attachChild(IElementHandler eh)
    {if (
     ((ElementHandlerDefault)eh).namespaceId==35)
     {switch((((ElementHandlerDefault)eh).elementId).ordinal())
     {
  case ElementNames.ID_altName: setAltName((CTString)eh); return;
  case ElementNames.ID_charset: setCharset((CTCharset)eh); return;
  case ElementNames.ID_embedBold: setEmbedBold((CTFontRel)eh); return;
  case ElementNames.ID_embedBoldItalic: setEmbedBoldItalic((CTFontRel)eh); return;
  case ElementNames.ID_embedItalic: setEmbedItalic((CTFontRel)eh); return;
  case ElementNames.ID_embedRegular: setEmbedRegular((CTFontRel)eh); return;
  case ElementNames.ID_family: setFamily((CTFontFamily)eh); return;
  case ElementNames.ID_notTrueType: setNotTrueType((CTOnOff)eh); return;
  case ElementNames.ID_panose1: setPanose1((CTPanose)eh); return;
  case ElementNames.ID_pitch: setPitch((CTPitch)eh); return;
  case ElementNames.ID_sig: setSig((CTFontSig)eh); return;
    // Ids with no case here leave the switch and reach the base call below.
    default:
     }
  }

 super.attachChild(eh);
}
}
