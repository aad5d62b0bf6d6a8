/*
 * Captures connector locking flags and an extension list. startElement reads ten optional
 * attributes, converts each one that is present with getBoolean into its Boolean field, then calls
 * the base startElement. attachChild stores a namespace-0 child with ordinal 1170 as extLst and
 * sends the rest to the base class. A flag whose attribute is missing stays null, so unset can be
 * told apart from false.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTConnectorLocking extends ElementHandlerDefault {

    public CTConnectorLocking(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }


    public CTOfficeArtExtensionList extLst;
    /**
     * These are boxed Booleans, and null means the attribute was absent. Unboxing one in that
     * state, as in if (noMove), throws NullPointerException.
     */
    public Boolean noAdjustHandles;
    public Boolean noChangeArrowheads;
    public Boolean noChangeAspect;
    public Boolean noChangeShapeType;
    public Boolean noEditPoints;
    public Boolean noGrp;
    public Boolean noMove;
    public Boolean noResize;
    public Boolean noRot;
    public Boolean noSelect;

    public void setExtLst(CTOfficeArtExtensionList val) {
        extLst = val;
    }

    public void setNoAdjustHandles(Boolean val) {
        noAdjustHandles = val;
    }

    public void setNoChangeArrowheads(Boolean val) {
        noChangeArrowheads = val;
    }

    public void setNoChangeAspect(Boolean val) {
        noChangeAspect = val;
    }

    public void setNoChangeShapeType(Boolean val) {
        noChangeShapeType = val;
    }

    public void setNoEditPoints(Boolean val) {
        noEditPoints = val;
    }

    public void setNoGrp(Boolean val) {
        noGrp = val;
    }

    public void setNoMove(Boolean val) {
        noMove = val;
    }

    public void setNoResize(Boolean val) {
        noResize = val;
    }

    public void setNoRot(Boolean val) {
        noRot = val;
    }

    public void setNoSelect(Boolean val) {
        noSelect = val;
    }


    /**
     * Each attribute writes only its own field, so the order of these blocks has no effect. All of
     * them are set before super.startElement is invoked.
     */
    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal;

        // Example: noMove present with the other nine absent sets only noMove, to what getBoolean
        // returns for its text, and leaves the other nine null.
        attrVal = getValue(atts,"noAdjustHandles");
        if(attrVal != null){
            setNoAdjustHandles(getBoolean(attrVal));
        }

        attrVal = getValue(atts,"noChangeArrowheads");
        if(attrVal != null){
            setNoChangeArrowheads(getBoolean(attrVal));
        }

        attrVal = getValue(atts,"noChangeAspect");
        if(attrVal != null){
            setNoChangeAspect(getBoolean(attrVal));
        }

        attrVal = getValue(atts,"noChangeShapeType");
        if(attrVal != null){
            setNoChangeShapeType(getBoolean(attrVal));
        }

        attrVal = getValue(atts,"noEditPoints");
        if(attrVal != null){
            setNoEditPoints(getBoolean(attrVal));
        }

        attrVal = getValue(atts,"noGrp");
        if(attrVal != null){
            setNoGrp(getBoolean(attrVal));
        }

        attrVal = getValue(atts,"noMove");
        if(attrVal != null){
            setNoMove(getBoolean(attrVal));
        }

        attrVal = getValue(atts,"noResize");
        if(attrVal != null){
            setNoResize(getBoolean(attrVal));
        }

        attrVal = getValue(atts,"noRot");
        if(attrVal != null){
            setNoRot(getBoolean(attrVal));
        }

        attrVal = getValue(atts,"noSelect");
        if(attrVal != null){
            setNoSelect(getBoolean(attrVal));
        }

        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler eh) {
        // Only the extension list is matched here. The cast assumes the child is an
        // ElementHandlerDefault.
        if(((ElementHandlerDefault)eh).namespaceId == 0){
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {

                case 1170:
                    setExtLst((CTOfficeArtExtensionList)eh);
                    return;

            }
        }

        // This line is reached for any child outside namespace 0 or with an ordinal other than
        // 1170.
        super.attachChild(eh);
    }

}
