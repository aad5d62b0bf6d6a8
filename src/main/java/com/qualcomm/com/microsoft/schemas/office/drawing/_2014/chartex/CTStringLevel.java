/*
 * Collects a list of string-valued children. startElement reads the ptCount attribute. createChild
 * builds a CTStringValue for ordinal 2016 in namespace 69, and attachChild adds a child with that
 * same ordinal to the pt list, so the cast there matches what createChild produced. Other children
 * go to the base class at both steps.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTStringLevel extends ElementHandlerDefault {
	public CTStringLevel(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

    /**
     * Entries are kept in arrival order; their own idx values are not used to place or sort them.
     */
    public List<CTStringValue> pt;
    public void setPt( CTStringValue val ){
        if(pt==null) pt=new ArrayList<CTStringValue>();
        pt.add(val);
    }

    /**
     * A primitive long, so it reads 0 when the attribute is absent; it is stored as given and is
     * not compared with the size of pt.
     */
    public long ptCount;
    public void setPtCount( long val ){
        this.ptCount=val;
    }

    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes atts) throws SAXException {
        String attValue = getValue(atts, "ptCount");
        if (attValue != null)
            setPtCount(getlong(attValue));
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler eh) {
        if (((ElementHandlerDefault)eh).namespaceId == 69) {
            switch( ((ElementHandlerDefault)eh).elementId.ordinal() ){
                case 2016:
                    setPt((CTStringValue)eh);
                    return;
                default:
                    break;
            }
        }
        super.attachChild(eh);
    }

    @Override
    public IElementHandler createChild(int namespaceId, ElementNames elementId) {
        if (namespaceId == 69) {
            switch( elementId.ordinal() ){
                case 2016:
                    return new CTStringValue(69, elementId);
                default:
                    break;
            }
        }
        return super.createChild(namespaceId, elementId);
    }
}
