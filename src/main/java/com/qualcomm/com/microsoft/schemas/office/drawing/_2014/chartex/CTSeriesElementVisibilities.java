/*
 * Reads five optional true/false attributes from the start tag into Boolean fields, then defers to
 * the base class's startElement. Each field stays null when its attribute is absent, so callers
 * can tell an unset flag from an explicit false. It routes no children of its own.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTSeriesElementVisibilities extends ElementHandlerDefault {
	public CTSeriesElementVisibilities(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

    /**
     * Null means the attribute was not present; otherwise getBoolean's result is stored as is.
     */
    public Boolean connectorLines;
    public void setConnectorLines( Boolean val ){
        this.connectorLines=val;
    }

    public Boolean meanLine;
    public void setMeanLine( Boolean val ){
        this.meanLine=val;
    }

    public Boolean meanMarker;
    public void setMeanMarker( Boolean val ){
        this.meanMarker=val;
    }

    public Boolean nonoutliers;
    public void setNonoutliers( Boolean val ){
        this.nonoutliers=val;
    }

    public Boolean outliers;
    public void setOutliers( Boolean val ){
        this.outliers=val;
    }

    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes atts) throws SAXException {
        // The five lookups are independent, so any subset may appear, and the order of the reads
        // does not change the result.
        String attValue = getValue(atts, "connectorLines");
        if (attValue != null)
            setConnectorLines(getBoolean(attValue));
        attValue = getValue(atts, "meanLine");
        if (attValue != null)
            setMeanLine(getBoolean(attValue));
        attValue = getValue(atts, "meanMarker");
        if (attValue != null)
            setMeanMarker(getBoolean(attValue));
        attValue = getValue(atts, "nonoutliers");
        if (attValue != null)
            setNonoutliers(getBoolean(attValue));
        attValue = getValue(atts, "outliers");
        if (attValue != null)
            setOutliers(getBoolean(attValue));
        super.startElement(uri, localName, qName, atts);
    }
}
