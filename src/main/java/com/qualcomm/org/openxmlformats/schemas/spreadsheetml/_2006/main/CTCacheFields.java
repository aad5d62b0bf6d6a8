/*
 * Gathers the repeated child handlers of one element into a list and records its count attribute.
 * startElement reads the attribute, attachChild collects the children, and the two share only the
 * public fields.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTCacheFields extends ElementHandlerDefault {

    public CTCacheFields(final int nsId, final ElementNames eId) {
        super(nsId, eId);
    }

    /**
     * Appends rather than replaces, creating the list on first use; with no matching child the
     * list stays null.
     */
    public void setCacheField(final CTCacheField value) {
        if (cacheField == null) {
            cacheField = new ArrayList<CTCacheField>();
        }
        cacheField.add(value);
    }

    public void setCount(final Long count) {
        this.count = count;
    }

    @Override
    public void startElement(final String uri, final String localName, final String qName,
            final Attributes atts) throws SAXException {
        String val;
        val = getValue(atts, "count");
        if (val != null) {
            // The count is stored as given; nothing here compares it with the number of children
            // actually attached.
            setCount(getLong(val));
        }
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(final IElementHandler eh) {
        if (((ElementHandlerDefault) eh).namespaceId == 28) {
            // cases are ElementNames ordinals
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
            // Only ordinal 643 in namespace 28 is kept; the number must track ElementNames
            // declaration order, and every other child goes to the base handler.
            case 643:
                setCacheField((CTCacheField) eh);
                return;
            default:
                break;
            }
        }
        super.attachChild(eh);
    }

    public List<CTCacheField> cacheField;

    public Long count;

}
