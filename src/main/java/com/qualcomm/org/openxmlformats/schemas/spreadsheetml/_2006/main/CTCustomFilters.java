/*
 * Parses a group of custom filters: startElement reads the optional and flag from the element's
 * attributes and then defers to the base handler, and attachChild gathers each finished child
 * handler in namespace 28 with the ordinal marked customFilter into a list, leaving other children
 * to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTCustomFilters
    extends ElementHandlerDefault
{
    public List<CTCustomFilter> customFilter;
    public Boolean and;

    public CTCustomFilters(int namespaceId, ElementNames elementId) { super(namespaceId, elementId); }

    /**
     * The list is made on the first filter, so customFilter is null, not empty, for a group with
     * no filters; filters are appended in the order they are attached.
     */
    public void setCustomFilter(CTCustomFilter val) {
        if (customFilter == null) {
            customFilter = new ArrayList<CTCustomFilter>();
        }
        this.customFilter.add(val);
    }

    public void setAnd(Boolean val) {
        this.and = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal;

        // Handle attributes here.

        attrVal = getValue(atts, "and");
        // When the attribute is missing, and stays null rather than defaulting to false.
        if (attrVal != null) {
            setAnd(getBoolean(attrVal));
        }

        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler eh) {
        switch(((ElementHandlerDefault) eh).namespaceId)
        {

            case 28:
                switch(((ElementHandlerDefault) eh).elementId.ordinal()){

                    case 875: // customFilter
                        setCustomFilter((CTCustomFilter)(eh));
                        return;
                }
                break;
        }
        super.attachChild(eh);
    }

}
