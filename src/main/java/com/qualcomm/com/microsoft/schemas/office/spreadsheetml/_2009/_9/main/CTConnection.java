/*
 * Records a connection element's culture and embeddedDataId attributes in startElement and keeps
 * the calculated-members child given to attachChild. Any other child goes to the base class.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTCalculatedMembers;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTConnection extends ElementHandlerDefault
{
    public CTCalculatedMembers calculatedMembers;
    /**
     * Both strings hold the attribute text as read, and each stays null when its attribute is
     * absent.
     */
    public String culture;
    public String embeddedDataId;

    public CTConnection(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    public void setCalculatedMembers(CTCalculatedMembers val)
    {
        this.calculatedMembers = val;
    }
    public void setCulture(String val)
    {
        this.culture = val;
    }
    public void setEmbeddedDataId(String val)
    {
        this.embeddedDataId = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String attrVal;
        attrVal = getValue(atts, "culture");
        if(attrVal != null) setCulture(attrVal);
        attrVal = getValue(atts, "embeddedDataId");
        if(attrVal != null) setEmbeddedDataId(attrVal);
        // The fields are filled before the base class sees the element.
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler eh)
    {
        // Only namespace 60 with ordinal 658 is taken here. A second such child replaces the
        // first, because the setter assigns rather than appends.
        switch(((ElementHandlerDefault)eh).namespaceId)
        {
            case 60:
                switch(((ElementHandlerDefault)eh).elementId.ordinal())
                {
                    case 658:
                        setCalculatedMembers((CTCalculatedMembers)eh);
                        return;
                }
                break;
        }
        super.attachChild(eh);
    }
}
