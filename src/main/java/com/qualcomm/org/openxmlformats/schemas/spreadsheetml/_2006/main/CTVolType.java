/*
 * Handles an element with an optional type attribute, read as an STVolDepType, and repeated
 * CTVolMain children. startElement records type before the inherited start handling runs.
 * attachChild appends children with namespaceId 28 and ElementNames ordinal 1632 to main in
 * arrival order, and all other children go to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTVolType extends ElementHandlerDefault
{
    // data
    public STVolDepType type;

    // sub-handlers definitions
    public List<CTVolMain> main;

    // constructor
    public CTVolType(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    // sub-handlers handling
    public void setMain(CTVolMain val)
    {
        // main is created lazily, so it is null, not empty, when no matching child was attached.
        if(this.main == null)
            this.main = new ArrayList<CTVolMain>();
        this.main.add(val);
    }

    public void setType(STVolDepType val)
    {
        this.type = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String attrValString;

        attrValString = getValue(atts, "type");

        if(attrValString != null)
        {
            // type is set only when the attribute is present; otherwise it stays null.
            setType(STVolDepType.fromValue(attrValString));
        }

        super.startElement(uri, localName, qName, atts);
    }


    @Override
    public void attachChild(IElementHandler eh)
    {
        if(((ElementHandlerDefault) eh).namespaceId == 28)
        {
            // cases are ordinals of ElementNames
            switch(((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 1632:
                    this.setMain((CTVolMain) eh);
                    // Returning here keeps the base class from also receiving this child.
                    return;
            }
        }
        super.attachChild(eh);
    }
}
