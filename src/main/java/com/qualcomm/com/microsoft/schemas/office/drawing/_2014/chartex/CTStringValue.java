/*
 * Holds one indexed string. startElement copies the idx attribute into a primitive long.
 * attachChild takes the character data of a namespace-69 child with ordinal 2755 as the text. The
 * child handler itself is not kept, only the string returned by its getCDATA.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTStringValue extends ElementHandlerDefault {

	public CTStringValue(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

    /**
     * Null until the matching child arrives; a second such child replaces the first.
     */
    public String _value;
    public void setValue( String val ){
        this._value=val;
    }

    /**
     * Defaults to 0 when the idx attribute is missing, which is indistinguishable from an explicit
     * idx of 0.
     */
    public long idx;
    public void setIdx( long val ){
        this.idx=val;
    }

    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes atts) throws SAXException {
        String attValue = getValue(atts, "idx");
        if (attValue != null)
            setIdx(getlong(attValue));
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler eh) {
        if (((ElementHandlerDefault)eh).namespaceId == 69) {
            switch( ((ElementHandlerDefault)eh).elementId.ordinal() ){
                case 2755:
                    setValue(((ElementHandlerDefault)eh).getCDATA());
                    return;
                default:
                    break;
            }
        }
        super.attachChild(eh);
    }
}
