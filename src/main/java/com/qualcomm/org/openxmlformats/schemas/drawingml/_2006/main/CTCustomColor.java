/*
 * Models a named custom color. startElement copies the name attribute. attachChild files a
 * namespace-0 child into one of six color fields chosen by its element-id ordinal and hands
 * anything else to the base class. Nothing here prevents several color fields from being set at
 * once. Each field keeps the last matching child.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTCustomColor extends ElementHandlerDefault {

    public CTCustomColor(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }


    /**
     * Each color field holds the last child of its kind or null. Name is null when the attribute
     * was absent.
     */
    public CTHslColor hslClr;
    public String name;
    public CTPresetColor prstClr;
    public CTSchemeColor schemeClr;
    public CTScRgbColor scrgbClr;
    public CTSRgbColor srgbClr;
    public CTSystemColor sysClr;

    public void setHslClr(CTHslColor val) {
        hslClr = val;
    }

    public void setName(String val) {
        name = val;
    }

    public void setPrstClr(CTPresetColor val) {
        prstClr = val;
    }

    public void setSchemeClr(CTSchemeColor val) {
        schemeClr = val;
    }

    public void setScrgbClr(CTScRgbColor val) {
        scrgbClr = val;
    }

    public void setSrgbClr(CTSRgbColor val) {
        srgbClr = val;
    }

    public void setSysClr(CTSystemColor val) {
        sysClr = val;
    }


    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal;

        attrVal = getValue(atts,"name");
        if(attrVal != null){
            setName(attrVal);
        }

        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler eh) {
        if(((ElementHandlerDefault)eh).namespaceId == 0){
            // Each ordinal maps to exactly one field and one cast type. For example, 2392 is cast
            // to CTSRgbColor and stored in srgbClr, so a child of another class carrying that
            // ordinal would throw ClassCastException.
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {

                case 1423:
                    setHslClr((CTHslColor)eh);
                    return;

                case 2010:
                    setPrstClr((CTPresetColor)eh);
                    return;

                case 2202:
                    setSchemeClr((CTSchemeColor)eh);
                    return;

                case 2204:
                    setScrgbClr((CTScRgbColor)eh);
                    return;

                case 2392:
                    setSrgbClr((CTSRgbColor)eh);
                    return;

                case 2487:
                    setSysClr((CTSystemColor)eh);
                    return;

            }
        }

        super.attachChild(eh);
    }

}
