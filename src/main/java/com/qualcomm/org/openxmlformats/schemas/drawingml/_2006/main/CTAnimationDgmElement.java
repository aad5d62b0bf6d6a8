/*
 * Reads bldStep through STDgmBuildStep.fromValue and id as text when the element starts, then
 * defers to the superclass.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * -- ---------------------------------------------------------------------
 * -	Complex Type: CT_AnimationDgmElement
 * -- ---------------------------------------------------------------------
 */
public class CTAnimationDgmElement extends ElementHandlerDefault {
    /**
     * Stays null when bldStep is absent.
     */
    public STDgmBuildStep bldStep;
    public String id;

    public CTAnimationDgmElement(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setBldStep(STDgmBuildStep val) {
        this.bldStep = val;
    }

    public void setId(String val) {
        this.id = val;
    }

    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String attrVal = getValue(atts, "bldStep");
        if (attrVal !=null) {
            // An exception from fromValue leaves startElement here, so id is not read and
            // super.startElement is skipped.
            setBldStep(STDgmBuildStep.fromValue(attrVal));
        }

        attrVal = getValue(atts, "id");
        if (attrVal !=null) {
            // id is kept as text and is not checked for uniqueness or format here.
            setId(attrVal);
        }

        super.startElement(uri, localName, qName, atts);
    }

}
