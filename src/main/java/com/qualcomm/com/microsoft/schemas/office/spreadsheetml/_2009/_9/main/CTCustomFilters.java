/*
 * Groups custom filter entries. startElement reads the and attribute, and attachChild appends each
 * child with namespace id 60 and ordinal 875 to a list in document order. Other children go to the
 * base class.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTCustomFilters extends ElementHandlerDefault
{
    /**
     * Created only when the first custom filter child arrives, so it stays null when there are
     * none.
     */
    public List<CTCustomFilter> customFilter;
    /**
     * Boxed: null means the and attribute was absent, and callers must tell that apart from an
     * explicit false.
     */
    public Boolean and;

    public CTCustomFilters(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    public void setCustomFilter(CTCustomFilter val)
    {
        if(this.customFilter == null)
        {
            this.customFilter = new ArrayList<CTCustomFilter>();
        }
        this.customFilter.add(val);
    }
    public void setAnd(Boolean val)
    {
        this.and = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String attrVal;
        attrVal = getValue(atts, "and");
        if(attrVal != null) setAnd(getBoolean(attrVal));
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler eh)
    {
        switch(((ElementHandlerDefault)eh).namespaceId)
        {
            // The namespace must match too. Example: a child in namespace 48 with ordinal 875 does
            // not match and goes to super.attachChild.
            case 60:
                switch(((ElementHandlerDefault)eh).elementId.ordinal())
                {
                    case 875:
                        setCustomFilter((CTCustomFilter)eh);
                        return;
                }
                break;
        }
        super.attachChild(eh);
    }
}
