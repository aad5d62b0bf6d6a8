/*
 * Reads three attributes when the element starts: bldStep is parsed into STChartBuildStep, and
 * categoryIdx and seriesIdx go through the inherited getInteger. Each field is set only when its
 * attribute is present, and the superclass's startElement runs last.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * -- ---------------------------------------------------------------------
 * -	Complex Type: CT_AnimationChartElement
 * -- ---------------------------------------------------------------------
 */
public class CTAnimationChartElement extends ElementHandlerDefault {
    public STChartBuildStep bldStep;
    /**
     * A boxed Integer, so null means the attribute was absent, unlike an index of 0.
     */
    public Integer categoryIdx;
    public Integer seriesIdx;

    public CTAnimationChartElement(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setBldStep(STChartBuildStep val) {
        this.bldStep = val;
    }

    public void setCategoryIdx(Integer val) {
        this.categoryIdx = val;
    }

    public void setSeriesIdx(Integer val) {
        this.seriesIdx = val;
    }

    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String attrVal = getValue(atts, "bldStep");
        if (attrVal !=null) {
            // Any exception from STChartBuildStep.fromValue leaves startElement here, before the
            // two index attributes are read and before super.startElement runs.
            setBldStep(STChartBuildStep.fromValue(attrVal));
        }

        attrVal = getValue(atts, "categoryIdx");
        if (attrVal !=null) {
            setCategoryIdx(getInteger(attrVal));
        }

        attrVal = getValue(atts, "seriesIdx");
        if (attrVal !=null) {
            setSeriesIdx(getInteger(attrVal));
        }

        super.startElement(uri, localName, qName, atts);
    }

}
