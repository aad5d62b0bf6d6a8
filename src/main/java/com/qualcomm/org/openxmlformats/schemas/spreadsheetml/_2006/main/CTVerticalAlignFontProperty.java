/*
 * Captures the optional val attribute of its element as an STVerticalAlignRun when the SAX parse
 * enters the element, then continues with the inherited start handling.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.sharedtypes.STVerticalAlignRun;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTVerticalAlignFontProperty extends ElementHandlerDefault
{
    // data
    public STVerticalAlignRun val;


    // constructor
    public CTVerticalAlignFontProperty(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    public void setVal(STVerticalAlignRun val)
    {
        this.val = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String attrValString;


        attrValString = getValue(atts, "val");

        if(attrValString != null)
        {
            // The attribute is converted only when present. When it is absent, val keeps its
            // earlier value, which is null on a fresh handler.
            setVal(STVerticalAlignRun.fromValue(attrValString));
        }


        // Delegating last means val is already set by the time the base start logic runs.
        super.startElement(uri, localName, qName, atts);
    }
}
