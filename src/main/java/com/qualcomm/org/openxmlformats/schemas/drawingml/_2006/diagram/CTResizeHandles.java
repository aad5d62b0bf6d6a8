/*
 * Reads the single val attribute, converts it through STResizeHandlesStr.fromValue and stores the
 * result, then passes the element to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTResizeHandles extends ElementHandlerDefault {
    public STResizeHandlesStr val;

    /* constructors */
    public CTResizeHandles(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    /**
     * The parameter has the same name as the field, hence the explicit this; without it the
     * assignment would only change the parameter.
     */
    public void setVal(STResizeHandlesStr val) {
        this.val = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes atts) throws SAXException {
        String attrVal;
        attrVal = getValue(atts, "val");
        if ( attrVal != null)
            setVal(STResizeHandlesStr.fromValue(attrVal));

        super.startElement(uri, localName, qName, atts); // make sure to call base
    }

}
