/*
 * Reads a data binding element. startElement parses five attributes into fields, and attachChild
 * stores the child handler as a single untyped value without checking its namespace or element id.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTDataBinding extends ElementHandlerDefault
{

    /**
     * Holds only the most recently attached child, because each attachChild call replaces it.
     */
    public ElementHandlerDefault any;
    public Long connectionID;
    /**
     * Unlike the other numeric field this one is primitive, so an absent DataBindingLoadMode
     * leaves it at Java's default 0, which looks the same as an explicit 0.
     */
    public long dataBindingLoadMode;
    public String dataBindingName;
    public Boolean fileBinding;
    public String fileBindingName;

    public CTDataBinding(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    public void setAny(ElementHandlerDefault val)
    {
        this.any = val;
    }

    public void setConnectionID(Long val)
    {
        this.connectionID = val;
    }

    public void setDataBindingLoadMode(long val)
    {
        this.dataBindingLoadMode = val;
    }

    public void setDataBindingName(String val)
    {
        this.dataBindingName = val;
    }

    public void setFileBinding(Boolean val)
    {
        this.fileBinding = val;
    }

    public void setFileBindingName(String val)
    {
        this.fileBindingName = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String attrVal;
        attrVal = getValue(atts, "ConnectionID"); //$NON-NLS-1$
        if (attrVal != null)
            setConnectionID(getLong(attrVal));
        attrVal = getValue(atts, "DataBindingLoadMode"); //$NON-NLS-1$
        // Uses getlong rather than getLong to match the primitive parameter of the setter.
        if (attrVal != null)
            setDataBindingLoadMode(getlong(attrVal));
        attrVal = getValue(atts, "DataBindingName"); //$NON-NLS-1$
        if (attrVal != null)
            setDataBindingName(attrVal);
        attrVal = getValue(atts, "FileBinding"); //$NON-NLS-1$
        if (attrVal != null)
            setFileBinding(getBoolean(attrVal));
        attrVal = getValue(atts, "FileBindingName"); //$NON-NLS-1$
        if (attrVal != null)
            setFileBindingName(attrVal);
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler eh)
    {
        // Every child is kept here whatever its namespace, and the inherited attachChild is never
        // called, so children of this element never reach the default handling.
        setAny((ElementHandlerDefault) eh);
    }
}
