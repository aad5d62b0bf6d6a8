/*
 * Reads the id and uniqueName attributes of its element when the element starts, and keeps the
 * xmlPr and extLst child handlers passed to attachChild. Everything else is left to the
 * superclass.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTXmlCellPr extends ElementHandlerDefault {

    public CTXmlPr xmlPr;
    /**
     * Primitive long, so, unlike the other fields, it cannot signal an absent attribute and holds
     * 0 until an id is parsed.
     */
    public long id;
    public String uniqueName;
    public CTExtensionList extLst;

    public CTXmlCellPr(int ns, ElementNames eId) {
        super(ns, eId);
    }

    public void setXmlPr(CTXmlPr val) {
        xmlPr = val;
    }

    public void setId(long val) {
        id = val;
    }

    public void setUniqueName(String val) {
        uniqueName = val;
    }

    public void setExtLst(CTExtensionList val) {
        extLst = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        String val;

        val = getValue(attributes, "id");
        if (val != null) {
            // Uses the inherited getlong, whose result fits the primitive setter, rather than the
            // boxed getLong that CTXf uses.
            setId(getlong(val));
        }
        val = getValue(attributes, "uniqueName");
        if (val != null) {
            setUniqueName(val);
        }
        super.startElement(uri, localName, qName, attributes);
    }

    @Override
    public void attachChild(IElementHandler indi) {
        if (((ElementHandlerDefault)indi).namespaceId == 28) {
            // Case labels are ElementNames ordinals
            switch (((ElementHandlerDefault)indi).elementId.ordinal()) {
                // Ordinal 2846 routes to xmlPr and 1170 to extLst, both only in namespace 28; a
                // repeat replaces the earlier handler.
                case 2846: {
                    setXmlPr((CTXmlPr) indi);
                    return;
                }
                case 1170: {
                    setExtLst((CTExtensionList) indi);
                    return;
                }
            }
        }
        super.attachChild(indi);
    }

}
