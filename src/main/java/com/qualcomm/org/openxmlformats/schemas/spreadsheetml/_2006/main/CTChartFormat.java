/*
 * Reads the chart, format and series attributes of one element and keeps a single CTPivotArea
 * child. chart and format are primitive long fields filled through getlong, while series is a
 * nullable Boolean, so only series can show that its attribute was absent.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTChartFormat extends ElementHandlerDefault {
    public CTPivotArea pivotArea;

    /**
     * Reads 0 when no chart attribute is present; for example, an element with only series set
     * leaves both chart and format at 0.
     */
    public long chart;

    public long format;

    public Boolean series;

    public CTChartFormat(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    /**
     * A second pivot area child would replace the first, because this is an assignment, not a list
     * add.
     */
    public void setPivotArea(CTPivotArea val) { pivotArea=val; }

    public void setChart(long val) { chart=val; }

    public void setFormat(long val) { format=val; }

    public void setSeries(Boolean val) { series=val; }

    public void startElement(String uri, String lName, String qName, Attributes attrs) throws SAXException {
        String attrValue;
        // set the attributes values
        attrValue = getValue(attrs,"chart");
        if( attrValue != null ) setChart(getlong(attrValue));

        attrValue = getValue(attrs,"format");
        if( attrValue != null ) setFormat(getlong(attrValue));

        attrValue = getValue(attrs,"series");
        if( attrValue != null ) setSeries(getBoolean(attrValue));

        super.startElement(uri,lName,qName,attrs);
    }

    public void attachChild(IElementHandler eh) {

        // Children outside namespaceId 28, or inside it but not at ordinal 1925, are passed
        // unchanged to the inherited attachChild.
        if (((ElementHandlerDefault)eh).namespaceId == 28) {
            switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
                case 1925 : {
                    this.setPivotArea((CTPivotArea)eh);
                    break;
                }
                default : {
                    super.attachChild(eh);
                    break;
                }
            }
        } else {
            super.attachChild(eh);
        }
    }
}
