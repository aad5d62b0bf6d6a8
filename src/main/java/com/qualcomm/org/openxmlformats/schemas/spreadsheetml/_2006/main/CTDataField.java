/*
 * Models one data field entry read by the SAX handler chain. startElement turns seven attributes
 * into integer, long, string and enum fields. attachChild keeps an extension list child and hands
 * other children to the inherited method. CTDataFields gathers these instances into its list.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTDataField extends ElementHandlerDefault
{

    /**
     * Set by attachChild when a child with ordinal 1170 in namespace 28 arrives; a later such
     * child replaces it.
     */
    public CTExtensionList extLst;
    /**
     * Parsed through getInteger, unlike baseItem and numFmtId, which go through getLong.
     */
    public Integer baseField;
    public Long baseItem;
    /**
     * Primitive, so it reads 0 when the fld attribute is absent. The other numeric fields are
     * boxed and stay null instead.
     */
    public long fld;
    public String name;
    public Long numFmtId;
    public STShowDataAs showDataAs;
    public STDataConsolidateFunction subtotal;

    public CTDataField(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    public void setExtLst(CTExtensionList val)
    {
        this.extLst = val;
    }

    public void setBaseField(Integer val)
    {
        this.baseField = val;
    }

    public void setBaseItem(Long val)
    {
        this.baseItem = val;
    }

    public void setFld(long val)
    {
        this.fld = val;
    }

    public void setName(String val)
    {
        this.name = val;
    }

    public void setNumFmtId(Long val)
    {
        this.numFmtId = val;
    }

    public void setShowDataAs(STShowDataAs val)
    {
        this.showDataAs = val;
    }

    public void setSubtotal(STDataConsolidateFunction val)
    {
        this.subtotal = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String attrVal;
        attrVal = getValue(atts, "baseField"); //$NON-NLS-1$
        if (attrVal != null)
            setBaseField(getInteger(attrVal));
        attrVal = getValue(atts, "baseItem"); //$NON-NLS-1$
        if (attrVal != null)
            setBaseItem(getLong(attrVal));
        attrVal = getValue(atts, "fld"); //$NON-NLS-1$
        if (attrVal != null)
            setFld(getlong(attrVal));
        attrVal = getValue(atts, "name"); //$NON-NLS-1$
        if (attrVal != null)
            setName(attrVal);
        attrVal = getValue(atts, "numFmtId"); //$NON-NLS-1$
        if (attrVal != null)
            setNumFmtId(getLong(attrVal));
        attrVal = getValue(atts, "showDataAs"); //$NON-NLS-1$
        // Both enum attributes are converted with the fromValue method of their type. The subtotal
        // attribute reuses STDataConsolidateFunction, the same type CTDataConsolidate uses for its
        // function attribute.
        if (attrVal != null)
            setShowDataAs(STShowDataAs.fromValue(attrVal));
        attrVal = getValue(atts, "subtotal"); //$NON-NLS-1$
        if (attrVal != null)
            setSubtotal(STDataConsolidateFunction.fromValue(attrVal));
        // Runs only after all the attributes are stored, and gets the unchanged arguments.
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler eh)
    {
        if (((ElementHandlerDefault) eh).namespaceId == 28)
        {
            switch (((ElementHandlerDefault) eh).elementId.ordinal())
            {
                case 1170:
                    setExtLst((CTExtensionList) eh);
                    return;
            }
        }
        super.attachChild(eh);
    }
}
