/*
 * Parses the count attribute into a nullable Long and appends each matching child handler to a
 * list in the order attachChild receives it. Children that are not matched are passed to the base
 * class unchanged.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTCacheHierarchies extends ElementHandlerDefault {

    public CTCacheHierarchies(final int nsId, final ElementNames eId) {
        super(nsId, eId);
    }

    /**
     * The list is created lazily, so it is null until a hierarchy child has been attached; two
     * such children give a list of size two.
     */
    public void setCacheHierarchy(final CTCacheHierarchy value) {
        if (cacheHierarchy == null) {
            cacheHierarchy = new ArrayList<CTCacheHierarchy>();
        }
        cacheHierarchy.add(value);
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
            // If count is absent the field stays null; a present value is not checked against the
            // list length.
            setCount(getLong(val));
        }
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(final IElementHandler eh) {
        if (((ElementHandlerDefault) eh).namespaceId == 28) {
            // cases are ElementNames ordinals
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
            // The ordinal must stay aligned with ElementNames order; a matched child returns
            // early, so the base class never sees it.
            case 646:
                setCacheHierarchy((CTCacheHierarchy) eh);
                return;
            default:
                break;
            }
        }
        super.attachChild(eh);
    }

    public List<CTCacheHierarchy> cacheHierarchy;

    public Long count;

}
