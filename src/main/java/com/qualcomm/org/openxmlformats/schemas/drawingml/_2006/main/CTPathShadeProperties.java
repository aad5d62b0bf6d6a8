/*
 * Captures path shading settings from one element. startElement reads the path attribute and
 * converts it with STPathShadeType.fromValue, and attachChild keeps a default-namespace fillToRect
 * child as a CTRelativeRect. Other children go to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPathShadeProperties extends ElementHandlerDefault {
    public STPathShadeType path;  // attribute
    public CTRelativeRect fillToRect;

    public CTPathShadeProperties(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setFillToRect(CTRelativeRect val) {
        this.fillToRect = val;
    }

    public void setPath(STPathShadeType val) {
        this.path = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, 
                           Attributes atts) throws SAXException {
        // An absent path attribute leaves path unchanged, which is null on a fresh handler; the
        // field is set before the base startElement runs.
        String val = this.getValue(atts, "path");
        if(val != null) {
            this.setPath(STPathShadeType.fromValue(val));
        }    
 
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler eh) {
        switch (((ElementHandlerDefault) eh).namespaceId) {
            case 0: //Default
                switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                    // A second fillToRect child replaces the first one.
                    case ElementNames.ID_fillToRect:
                        this.setFillToRect((CTRelativeRect) eh);
                        return;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        super.attachChild(eh);
    }


}
