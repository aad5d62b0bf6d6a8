/*
 * Collects numFmt children into a list and reads the optional count attribute. count is stored
 * exactly as given and is never compared with the size of the numFmt list, so the two can
 * disagree.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * <p>Java class for CT_NumFmts complex type.</p>
 *
 */
public class CTNumFmts extends ElementHandlerDefault {

    /**
     * Null until the first numFmt child is attached; after that, entries are appended in document
     * order and duplicates are kept.
     */
    public List<CTNumFmt> numFmt;
    public Long count;

    public CTNumFmts( int namespaceId, ElementNames elementId ) {
        super(namespaceId, elementId);
    }

    public void setNumFmt( CTNumFmt val ) {
        if ( numFmt == null ) {
            numFmt = new ArrayList<>();
        }
        numFmt.add(val);
    }

    public void setCount( Long val ) {
        this.count = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal;

        attrVal = getValue(atts, "count");
        if ( attrVal != null ) {
            // count stays null when the attribute is absent, so callers must check for null before
            // unboxing.
            setCount( getLong(attrVal) );
        }

        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler eh) {
        // Only children in namespace 28 whose ordinal matches numFmt are kept here, and that
        // ordinal depends on the declaration order in ElementNames. Every other child goes to the
        // base attachChild.
        if (((ElementHandlerDefault) eh).namespaceId == 28) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 1782: // numFmt
                    setNumFmt((CTNumFmt) eh);
                    return;
                default:
                    break;
            }
        }

        super.attachChild(eh);
    }
}
