/*
 * Captures the displayText and value attributes of a list item as raw strings. startElement sets
 * each one only when it is present and then defers to the superclass; the item has no children of
 * its own.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTSdtListItem extends ElementHandlerDefault {
    public String displayText;
    /**
     * Holds the value attribute; it is named _value and set through setValue.
     */
    public String _value;
    public CTSdtListItem(int elNs, ElementNames elId) {
        super(elNs, elId);
    }

    public void setDisplayText(String val) {
        displayText=val;
    }
    public void setValue(String val) {
        _value=val;
    }

    /**
     * The two attributes are independent: either, both or neither may be present, and each missing
     * one leaves its field null. Both are read before super.startElement runs.
     */
    @Override public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {String attrVal;
        if((attrVal=getValue(atts,"displayText"))!=null)
        {
            setDisplayText(attrVal);
        }
        if((attrVal=getValue(atts,"value"))!=null)
        {
            setValue(attrVal);
        }
        super.startElement(uri,localName,qName,atts);}
}
