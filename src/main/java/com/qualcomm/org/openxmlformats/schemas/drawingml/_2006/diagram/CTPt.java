/*
 * Collects one element's three attributes and up to four known child handlers into public fields.
 * startElement copies cxnId and modelId as text and converts type through STPtType.fromValue, then
 * hands control to the base class. attachChild is called with each finished child. It routes
 * handlers in namespace 4 by element ordinal to extLst, prSet, spPr or t, casting each to the
 * matching type, and passes unmatched children to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeArtExtensionList;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextBody;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPt extends ElementHandlerDefault {
    public String cxnId;
    public String modelId;
    /**
     * These fields stay null when the matching attribute or child is absent. The setters
     * overwrite, so a repeated child leaves only the last one.
     */
    public STPtType type;

    public CTElemPropSet prSet;
    public CTShapeProperties spPr;
    public CTTextBody t;
    public CTOfficeArtExtensionList extLst;

    /* constructors */
    public CTPt(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setExtLst(CTOfficeArtExtensionList val) {
        extLst = val;
    }
    public void setPrSet(CTElemPropSet val) {
        prSet = val;
    }
    public void setSpPr(CTShapeProperties val) {
        spPr = val;
    }
    public void setT(CTTextBody val) {
        t = val;
    }
    public void setCxnId(String val) {
        cxnId = val;
    }
    public void setModelId(String val) {
        modelId = val;
    }
    public void setType(STPtType val) {
        type = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes atts) throws SAXException {
        String attrVal;
        attrVal = getValue(atts, "cxnId");
        if ( attrVal != null)
            setCxnId(attrVal);
        attrVal = getValue(atts, "modelId");
        if ( attrVal != null)
            setModelId(attrVal);
        attrVal = getValue(atts, "type");
        // Only type is converted; the two identifiers are stored as raw strings.
        if ( attrVal != null)
            setType(STPtType.fromValue(attrVal));

        super.startElement(uri, localName, qName, atts); // make sure to call base
    }

    @Override
    public void attachChild( IElementHandler eh) {
        if ( ((ElementHandlerDefault)eh).namespaceId == 4) {
            // The handler attached under each ordinal must be of the type cast to in that case, or
            // a ClassCastException is thrown.
            switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
                case 1170:
                    setExtLst( (CTOfficeArtExtensionList)eh);
                    return;
                case 1976:
                    setPrSet( (CTElemPropSet)eh);
                    return;
                case 2368:
                    setSpPr( (CTShapeProperties)eh);
                    return;
                case 2490:
                    setT( (CTTextBody)eh);
                    return;
                default:
                    break;
            }
        }
        super.attachChild(eh); // make sure to call base
    }
}
