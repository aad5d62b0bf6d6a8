/*
 * Collects one conditional formatting element during SAX parsing. startElement reads the optional
 * pivot attribute and then passes the element to the base class. attachChild receives each
 * finished child handler and files it by its numeric namespace id and element ordinal. Rule
 * children build up in a list in the order they arrive, the range reference and extension list
 * each keep only the last one seen, and unmatched children go to the base class.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.qualcomm.com.microsoft.schemas.office.excel._2006.main.CTSqref;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExtensionList;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTConditionalFormatting extends ElementHandlerDefault
{
    /**
     * Created on the first rule child, so it stays null rather than empty when the element has no
     * rule children.
     */
    public List<CTCfRule> cfRule;
    public CTExtensionList extLst;
    public CTSqref sqref;
    /**
     * Boxed so that null means the pivot attribute was absent, which is different from false.
     */
    public Boolean pivot;

    public CTConditionalFormatting(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    public void setCfRule(CTCfRule val)
    {
        if(this.cfRule == null)
        {
            this.cfRule = new ArrayList<CTCfRule>();
        }
        this.cfRule.add(val);
    }
    public void setExtLst(CTExtensionList val)
    {
        this.extLst = val;
    }
    public void setSqref(CTSqref val)
    {
        this.sqref = val;
    }
    public void setPivot(Boolean val)
    {
        this.pivot = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String attrVal;
        attrVal = getValue(atts, "pivot");
        if(attrVal != null) setPivot(getBoolean(attrVal));
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler eh)
    {
        // Both switches key on raw numbers, and ordinal() follows the declaration order of
        // ElementNames, so reordering that enum changes which case a child hits. The casts need
        // every child to be an ElementHandlerDefault and each matched id to produce the cast type;
        // otherwise a ClassCastException is thrown. Example: namespace 60 with ordinal 696 appends
        // a rule, while namespace 48 with ordinal 696 falls through to super.attachChild.
        switch(((ElementHandlerDefault)eh).namespaceId)
        {
            case 48:
                switch(((ElementHandlerDefault)eh).elementId.ordinal())
                {
                    case 2388:
                        setSqref((CTSqref)eh);
                        return;
                }
                break;

            case 60:
                switch(((ElementHandlerDefault)eh).elementId.ordinal())
                {
                    case 696:
                        setCfRule((CTCfRule)eh);
                        return;
                    case 1170:
                        setExtLst((CTExtensionList)eh);
                        return;
                }
                break;
        }
        super.attachChild(eh);
    }
}
