/*
 * SAX element handler that stores its element's type attribute as text and takes its value as
 * bytes from a child element: attachChild reads that child's content through getHexBinary into
 * _value and passes every other child to ElementHandlerDefault. CTCtxNode collects these handlers
 * in its property list.
 */
package com.qualcomm.com.microsoft.schemas.ink._2010.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

//
// Element handler class for CTProperty:
// handles its specific members and attributes
//
public class CTProperty extends ElementHandlerDefault
{
    /**
     * Null until the value child is attached; a later such child replaces the earlier bytes.
     */
    public byte[] _value;
    public String type;

    public CTProperty(int namespaceId,
                      ElementNames elementId)
    {
        super(namespaceId, elementId);
    }
    //
    //  set method for union member _value
    //
    public void setValue(byte[] val)
    {
        this._value = val;
    }
    //
    // property accessor methods
    //
    public void setType(String val)
    {
        this.type = val;
    }

    public void startElement(String uri, String localName, String qName, Attributes atts)
        throws SAXException
    {
        String attrVal = getValue(atts,"type");
        if(attrVal != null)
        {
            this.setType(attrVal);
        }
        super.startElement( uri, localName, qName, atts);
    }

    // child elements are matched by the ordinal of their ElementNames entry
    public void attachChild(IElementHandler eh)
    {
            // Same cast-and-ordinal matching as CTCtxNode.attachChild: only ordinal 2755 in
            // namespace 38 is taken, and any other child goes to the base handler.
            switch(((ElementHandlerDefault)eh).namespaceId)
            {
                case 38: 
                {
                        switch(((ElementHandlerDefault)eh).elementId.ordinal())
                        {
                        case 2755:
                                this.setValue(((ElementHandlerDefault)eh).getHexBinary());
                                return;
                        }
                    break;
                 }
                 default:
                 {
                    break;
                 }
            }
            super.attachChild(eh);
    }
}
