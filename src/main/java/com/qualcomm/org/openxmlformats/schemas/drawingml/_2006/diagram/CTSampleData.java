/*
 * Holds one boolean attribute and one child model. startElement converts useDef with getBoolean.
 * attachChild stores the child with ordinal 924 in namespace 4 as dataModel, so dataModel is set
 * only after that child has been fully parsed and attached. Other children go to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTSampleData extends ElementHandlerDefault {
    public CTDataModel dataModel;
    /**
     * A Boolean wrapper, so null records that useDef was absent, which is different from an
     * explicit false.
     */
    public Boolean useDef;


    /* constructors */
    public CTSampleData(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setDataModel(CTDataModel val) {
        dataModel = val;
    }
    public void setUseDef(Boolean val) {
        useDef = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes atts) throws SAXException {
        String attrVal;
        attrVal = getValue(atts, "useDef");
        if ( attrVal != null)
            setUseDef(getBoolean(attrVal));

        super.startElement(uri, localName, qName, atts); // make sure to call base
    }

    @Override
    public void attachChild( IElementHandler eh) {
        if ( ((ElementHandlerDefault)eh).namespaceId == 4) {
            switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
                case 924:
                    setDataModel( (CTDataModel)eh);
                    return;
                default:
                    break;
            }
        }
        super.attachChild(eh); // make sure to call base
    }
}
