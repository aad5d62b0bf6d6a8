/*
 * Captures a pivot edit value in two steps. startElement reads the valueType attribute into an
 * enum, and the value text comes from the character data of a child handler that attachChild
 * receives. Because the two are set at different points, _value stays null until that child is
 * attached.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

@SuppressWarnings("all")
public class CTPivotEditValue extends ElementHandlerDefault {
    public String _value;
    public STPivotEditValueType valueType;

    public CTPivotEditValue(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setValue(String val) {
        _value = val;
    }

    public void setValueType(STPivotEditValueType val) {
        valueType = val;
    }

    @Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal = getValue(atts, "valueType");
        // An absent attribute leaves valueType null. A present one is converted by
        // STPivotEditValueType.fromValue, and that method decides what happens to text it does not
        // recognise.
        if (attrVal != null) setValueType(STPivotEditValueType.fromValue(attrVal));
		super.startElement(uri, localName, qName, atts);
    }

    @Override
	public void attachChild(IElementHandler eh) {
        if (((ElementHandlerDefault)eh).namespaceId == 60) {
            switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
            case 2755:
                // The text is taken from the child handler rather than from this element, so
                // _value holds whatever getCDATA collected for ordinal 2755 in namespace 60. A
                // second such child overwrites it.
                setValue(((ElementHandlerDefault)eh).getCDATA());
                return;
            default:
                break;
            }
        }
		super.attachChild(eh);
    }
}
