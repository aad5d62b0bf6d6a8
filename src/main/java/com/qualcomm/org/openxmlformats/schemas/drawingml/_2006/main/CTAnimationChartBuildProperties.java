/*
 * Reads two attributes at element start, then defers to the superclass: animBg is converted
 * through the inherited getBoolean, and bld is kept as text.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * -- ---------------------------------------------------------------------
 * -	Complex Type: CT_AnimationChartBuildProperties
 * -- ---------------------------------------------------------------------
 */
public class CTAnimationChartBuildProperties extends ElementHandlerDefault {
    /**
     * A boxed Boolean, so null marks an absent attribute and stays distinct from false.
     */
    public Boolean animBg;
    /**
     * Null when there is no bld attribute. It is not checked against any enum here.
     */
    public String bld;

    public CTAnimationChartBuildProperties(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setAnimBg(Boolean val) {
        this.animBg = val;
    }

    public void setBld(String val) {
        this.bld = val;
    }

    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        // Each attribute is checked on its own, so either, both or neither may be set.
        String attrVal = getValue(atts, "animBg");
        if (attrVal !=null) {
            setAnimBg(getBoolean(attrVal));
        }

        attrVal = getValue(atts, "bld");
        if (attrVal !=null) {
            setBld(attrVal);
        }

        super.startElement(uri, localName, qName, atts);
    }

}
