/*
 * Parses a shadow element. startElement converts up to eight attributes, each to its own type
 * (enum, Long, Integer or raw String). attachChild keeps a colour child from namespace 53: ordinal
 * 2392 as a CTSRgbColor or 2202 as a CTSchemeColor. Both colour fields can be set if both children
 * appear, since nothing here chooses between them. Attributes are handled before the base
 * startElement runs, and children arrive later through attachChild.
 */
package com.qualcomm.com.microsoft.schemas.office.word._2010.wordml;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTShadow extends ElementHandlerDefault {

    public CTSchemeColor schemeClr;
    public CTSRgbColor srgbClr;
    public STRectAlignment algn;
    /**
     * Wrapper types let an absent attribute stay null, so it can be told apart from an explicit
     * zero.
     */
    public Long blurRad;
    public Integer dir;
    public Long dist;
    public Integer kx;
    public Integer ky;
    public String  sx;
    public String  sy;

    public CTShadow(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void  setSchemeClr(CTSchemeColor schemeClr) {
        this.schemeClr = schemeClr;
    }

    public void  setSrgbClr(CTSRgbColor srgbClr) {
        this.srgbClr = srgbClr;
    }

    public void  setAlgn(STRectAlignment algn) {
        this.algn = algn;
    }

    public void  setBlurRad(Long blurRad) {
        this.blurRad = blurRad;
    }

    public void  setDir(Integer dir) {
        this.dir = dir;
    }

    public void  setDist(Long dist) {
        this.dist = dist;
    }

    public void  setKx(Integer kx) {
        this.kx = kx;
    }

    public void  setKy(Integer ky) {
        this.ky = ky;
    }

    public void  setSx(String sx) {
        this.sx = sx;
    }

    public void  setSy(String sy) {
        this.sy = sy;
    }


    @Override
    public void  startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String value;
        if ((value = getValue(atts, "algn")) != null) {
            setAlgn(STRectAlignment.fromValue(value));
        }
        if ((value = getValue(atts, "blurRad")) != null) {
            // blurRad and dist go through getLong while dir, kx and ky use getInteger, so the two
            // groups differ in value range. Widening one means changing both the field type and
            // the converter call.
            setBlurRad(getLong(value));
        }
        if ((value = getValue(atts, "dir")) != null) {
            setDir(getInteger(value));
        }
        if ((value = getValue(atts, "dist")) != null) {
            setDist(getLong(value));
        }
        if ((value = getValue(atts, "kx")) != null) {
            setKx(getInteger(value));
        }
        if ((value = getValue(atts, "ky")) != null) {
            setKy(getInteger(value));
        }
        if ((value = getValue(atts, "sx")) != null) {
            // sx and sy are kept as the unparsed attribute text.
            setSx(value);
        }
        if ((value = getValue(atts, "sy")) != null) {
            setSy(value);
        }
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void  attachChild(IElementHandler eh) {
        if (((ElementHandlerDefault)eh).namespaceId == 53) {
            switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
                case 2392:{
                    setSrgbClr((CTSRgbColor) eh);
                    return;
                }
                case 2202:{
                    setSchemeClr((CTSchemeColor) eh);
                    return;
                }
            }
        }
        super.attachChild(eh);
    }
}
