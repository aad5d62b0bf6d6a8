package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 *  CT_String
 *  This simple type wraps the element content and enables
 *  arbitrary element properties to be added in the future. This
 *  is the model to use for any elements which include only text
 *  content, but may include properties at some future time.
 */
public class CTString extends ElementHandlerDefault
{

    /** attribute val */
    public String val;

    /**
     * Constructor for CTString
     * Parameters:
     *     namespaceId - the namespace id
     *     elementId - the element id
     */
    public CTString(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    /**
     * The setter assigns directly, so passing null clears the value.
     */
    public void setVal(String val)
    {
        this.val = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts)
            throws SAXException
    {
        // The attribute is stored exactly as given, without trimming or checks; if val is absent
        // the field keeps its prior value, null on a fresh handler.
        String attrVal = getValue(atts, "val");
        if (null != attrVal)
        {
            setVal(attrVal);            
        }
        super.startElement(uri, localName, qName, atts);
    }
}
