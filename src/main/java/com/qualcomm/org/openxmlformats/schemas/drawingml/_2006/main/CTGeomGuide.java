/*
 * Records a geometry guide's "name" and "fmla" attributes as unparsed strings when its start tag
 * is read.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTGeomGuide extends ElementHandlerDefault{

    public String name;
    public String fmla;

    public CTGeomGuide(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setFmla(String val) {
        this.fmla = val;
    }

    public void setName(String val) {
        this.name = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attVal;
        // fmla is read before name, but the two are independent. Each missing attribute leaves its
        // field unchanged, and the formula text is stored without being evaluated.
        if ((attVal = getValue(atts, "fmla")) != null) {
            setFmla(attVal);
        }
        if ((attVal = getValue(atts, "name")) != null) {
            setName(attVal);
        }
        super.startElement(uri, localName, qName, atts);
    }
}
