/*
 * Stores the integer val attribute of its element. startElement converts val with getInteger when
 * getValue gives non-null, leaves val untouched otherwise, and then passes the event to the base
 * class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTextBulletSizePercent extends ElementHandlerDefault {
    
    /**
     * Boxed so that null, meaning never read, stays distinct from an explicit 0.
     */
    public Integer val;

    public CTTextBulletSizePercent(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setVal(Integer val) {
        this.val = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        
        String value = getValue(attributes, "val");
        if (value != null)
            setVal(getInteger(value));
        super.startElement(uri, localName, qName, attributes);
    }
}
