/*
 * Records a connection site. startElement keeps the ang attribute as raw text. attachChild stores
 * a namespace-0 child with ordinal 1970 as pos and passes other children to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTConnectionSite extends ElementHandlerDefault {

    public CTConnectionSite(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }


    public CTAdjPoint2D pos;
    /**
     * ang is stored unparsed, so any numeric reading of the angle happens wherever this field is
     * used. It is null when the attribute was absent.
     */
    public String ang;

    public void setPos(CTAdjPoint2D val) {
        pos = val;
    }

    public void setAng(String val) {
        ang = val;
    }


    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal;

        attrVal = getValue(atts,"ang");
        if(attrVal != null){
            setAng(attrVal);
        }

        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler eh) {
        if(((ElementHandlerDefault)eh).namespaceId == 0){
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {

                // A second matching child replaces pos instead of accumulating, and the cast
                // assumes the child is a CTAdjPoint2D.
                case 1970:
                    setPos((CTAdjPoint2D)eh);
                    return;

            }
        }

        super.attachChild(eh);
    }

}
