/*
 * Builds one element from its start tag and children. startElement converts the optional type
 * attribute with STStringDimensionType.fromValue. attachChild appends each child in namespace 69
 * whose ordinal is 1182 or 1612 to one shared content list. Because both kinds land in the same
 * list, their document order is kept, but callers must check each entry's elementId to tell them
 * apart.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTStringDimension extends ElementHandlerDefault {
	public CTStringDimension(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

    /**
     * Created on the first matching child, so it is null, not empty, when none arrive.
     */
    public List<ElementHandlerDefault> content;
    public void setContent( ElementHandlerDefault val ){
        if(content==null) content=new ArrayList<ElementHandlerDefault>();
        content.add(val);
    }

    public STStringDimensionType type;
    public void setType( STStringDimensionType val ){
        this.type=val;
    }

    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes atts) throws SAXException {
        String attValue = getValue(atts, "type");
        if (attValue != null)
            setType(STStringDimensionType.fromValue(attValue));
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler eh) {
        if (((ElementHandlerDefault)eh).namespaceId == 69) {
            switch( ((ElementHandlerDefault)eh).elementId.ordinal() ){
                // Both cases store the handler unchanged; only its ordinal distinguishes the two
                // kinds.
                case 1182:
                    setContent(((ElementHandlerDefault)eh));
                    return;
                case 1612:
                    setContent(((ElementHandlerDefault)eh));
                    return;
                default:
                    break;
            }
        }
        super.attachChild(eh);
    }
}
