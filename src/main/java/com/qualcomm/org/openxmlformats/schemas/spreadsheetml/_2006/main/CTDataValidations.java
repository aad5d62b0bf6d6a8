/*
 * Collects data validation rules. startElement reads the count, disablePrompts, xWindow and
 * yWindow attributes. attachChild appends each CTDataValidation child in the order it arrives,
 * building one list of rules under this element.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTDataValidations extends ElementHandlerDefault
{

    /**
     * Created lazily by setDataValidation, and null when no rule child was attached.
     */
    public List<CTDataValidation> dataValidation;
    /**
     * Parsed from the attribute, but nothing here compares it with the size of dataValidation.
     */
    public Long count;
    public Boolean disablePrompts;
    /**
     * xWindow and yWindow are boxed values from getLong, and each stays null when its attribute is
     * missing.
     */
    public Long xWindow;
    public Long yWindow;

    public CTDataValidations(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    public void setDataValidation(CTDataValidation val)
    {
        if (this.dataValidation == null)
            this.dataValidation = new ArrayList<CTDataValidation>();
        this.dataValidation.add(val);
    }

    public void setCount(Long val)
    {
        this.count = val;
    }

    public void setDisablePrompts(Boolean val)
    {
        this.disablePrompts = val;
    }

    public void setXWindow(Long val)
    {
        this.xWindow = val;
    }

    public void setYWindow(Long val)
    {
        this.yWindow = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String attrVal;
        attrVal = getValue(atts, "count"); //$NON-NLS-1$
        if (attrVal != null)
            setCount(getLong(attrVal));
        attrVal = getValue(atts, "disablePrompts"); //$NON-NLS-1$
        if (attrVal != null)
            setDisablePrompts(getBoolean(attrVal));
        attrVal = getValue(atts, "xWindow"); //$NON-NLS-1$
        if (attrVal != null)
            setXWindow(getLong(attrVal));
        attrVal = getValue(atts, "yWindow"); //$NON-NLS-1$
        if (attrVal != null)
            setYWindow(getLong(attrVal));
        // The inherited startElement runs only after the four attributes are stored.
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler eh)
    {
        if (((ElementHandlerDefault) eh).namespaceId == 28)
        {
            switch (((ElementHandlerDefault) eh).elementId.ordinal())
            {
                // Only a child with ordinal 938 in namespace 28 is cast to CTDataValidation and
                // added. Any other child, including one from another namespace, goes to the
                // inherited attachChild.
                case 938:
                    setDataValidation((CTDataValidation) eh);
                    return;
            }
        }
        super.attachChild(eh);
    }
}
