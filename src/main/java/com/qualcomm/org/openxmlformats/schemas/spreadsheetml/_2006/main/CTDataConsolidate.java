/*
 * Captures a data consolidation element. startElement reads the function name and four boolean
 * flags from the attributes. attachChild takes a data references child and passes all other
 * children to the inherited method.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTDataConsolidate extends ElementHandlerDefault
{

    public CTDataRefs dataRefs;
    /**
     * Set from the attribute text through STDataConsolidateFunction.fromValue, and null when the
     * attribute is missing.
     */
    public STDataConsolidateFunction function;
    /**
     * The boolean flags are boxed, so null records an absent attribute and stays distinct from
     * false.
     */
    public Boolean leftLabels;
    public Boolean link;
    public Boolean startLabels;
    public Boolean topLabels;

    public CTDataConsolidate(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    public void setDataRefs(CTDataRefs val)
    {
        this.dataRefs = val;
    }

    public void setFunction(STDataConsolidateFunction val)
    {
        this.function = val;
    }

    public void setLeftLabels(Boolean val)
    {
        this.leftLabels = val;
    }

    public void setLink(Boolean val)
    {
        this.link = val;
    }

    public void setStartLabels(Boolean val)
    {
        this.startLabels = val;
    }

    public void setTopLabels(Boolean val)
    {
        this.topLabels = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String attrVal;
        attrVal = getValue(atts, "function"); //$NON-NLS-1$
        // The text is turned into an enum here, at element start, before the inherited handler
        // sees the attributes.
        if (attrVal != null)
            setFunction(STDataConsolidateFunction.fromValue(attrVal));
        attrVal = getValue(atts, "leftLabels"); //$NON-NLS-1$
        if (attrVal != null)
            setLeftLabels(getBoolean(attrVal));
        attrVal = getValue(atts, "link"); //$NON-NLS-1$
        if (attrVal != null)
            setLink(getBoolean(attrVal));
        attrVal = getValue(atts, "startLabels"); //$NON-NLS-1$
        if (attrVal != null)
            setStartLabels(getBoolean(attrVal));
        attrVal = getValue(atts, "topLabels"); //$NON-NLS-1$
        if (attrVal != null)
            setTopLabels(getBoolean(attrVal));
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler eh)
    {
        // A child is accepted only if it is in namespace 28 and its element ordinal is 934, and it
        // is then cast to CTDataRefs. Any other child goes to the inherited attachChild.
        if (((ElementHandlerDefault) eh).namespaceId == 28)
        {
            switch (((ElementHandlerDefault) eh).elementId.ordinal())
            {
                case 934:
                    setDataRefs((CTDataRefs) eh);
                    return;
            }
        }
        super.attachChild(eh);
    }
}
