/*
 * Reads the optional type attribute into an STTickMarksType during startElement, before the base
 * class's startElement runs. In attachChild it keeps a namespace-69 child with ordinal 1170 as
 * extLst. All unmatched children go to the base class.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTickMarks extends ElementHandlerDefault {
	public CTTickMarks(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

    public CTExtensionList extLst;
    public void setExtLst( CTExtensionList val ){
        this.extLst=val;
    }

    /**
     * Null when the attribute is absent; fromValue is then never called.
     */
    public STTickMarksType type;
    public void setType( STTickMarksType val ){
        this.type=val;
    }

    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes atts) throws SAXException {
        String attValue = getValue(atts, "type");
        if (attValue != null)
            setType(STTickMarksType.fromValue(attValue));
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler eh) {
        // A second matching child replaces the first rather than being merged with it.
        if (((ElementHandlerDefault)eh).namespaceId == 69) {
            switch( ((ElementHandlerDefault)eh).elementId.ordinal() ){
                case 1170:
                    setExtLst((CTExtensionList)eh);
                    return;
                default:
                    break;
            }
        }
        super.attachChild(eh);
    }
}
