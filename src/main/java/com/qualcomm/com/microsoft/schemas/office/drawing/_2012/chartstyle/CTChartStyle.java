/*
 * Gathers one chart style definition during SAX parsing: startElement reads the optional id
 * attribute into a Long before the base class handles the element, and attachChild files each
 * child handler from namespace id 45 into the field named after its element. Most of those
 * children are CTStyleEntry objects; dataPointMarkerLayout is a CTMarkerLayout and extLst is an
 * extension list from the drawingml main package. A child that matches no case, or comes from
 * another namespace, is passed to the base class, and an element that never appears leaves its
 * field null.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2012.chartstyle;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTChartStyle extends ElementHandlerDefault {

    /**
     * Left null when the element has no id attribute; startElement sets it from the attribute text
     * through getLong.
     */
    public Long id;
    /**
     * Each CTStyleEntry field keeps the handler of the same-named child; a second child with the
     * same name replaces the first, so only the last one survives.
     */
    public CTStyleEntry axisTitle;
    public CTStyleEntry categoryAxis;
    public CTStyleEntry chartArea;
    public CTStyleEntry dataLabel;
    public CTStyleEntry dataLabelCallout;
    public CTStyleEntry dataPoint;
    public CTStyleEntry dataPoint3D;
    public CTStyleEntry dataPointLine;
    public CTStyleEntry dataPointMarker;
    /**
     * The one slot typed CTMarkerLayout rather than CTStyleEntry; its case in attachChild casts to
     * match.
     */
    public CTMarkerLayout dataPointMarkerLayout;
    public CTStyleEntry dataPointWireframe;
    public CTStyleEntry dataTable;
    public CTStyleEntry downBar;
    public CTStyleEntry dropLine;
    public CTStyleEntry errorBar;
    /**
     * Fully qualified because the type lives in the drawingml main package, which this file does
     * not import.
     */
    public com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeArtExtensionList extLst;
    public CTStyleEntry floor;
    public CTStyleEntry gridlineMajor;
    public CTStyleEntry gridlineMinor;
    public CTStyleEntry hiLoLine;
    public CTStyleEntry leaderLine;
    public CTStyleEntry legend;
    public CTStyleEntry plotArea;
    public CTStyleEntry plotArea3D;
    public CTStyleEntry seriesAxis;
    public CTStyleEntry seriesLine;
    public CTStyleEntry title;
    public CTStyleEntry trendline;
    public CTStyleEntry trendlineLabel;
    public CTStyleEntry upBar;
    public CTStyleEntry valueAxis;
    public CTStyleEntry wall;
    
    /**
     * The ids passed here go to the base constructor; handlers in this package route a child by
     * reading namespaceId and elementId from it, as attachChild below does.
     */
    public CTChartStyle(int namespaceId, ElementNames elementId) {
        super(namespaceId,elementId);
    }

    /**
     * Like the setters that follow, a plain assignment with no null check, so passing null clears
     * the slot.
     */
    public void setAxisTitle(CTStyleEntry val) {
        axisTitle = val;
    }

    public void setCategoryAxis(CTStyleEntry val) {
        categoryAxis = val;
    }

    public void setChartArea(CTStyleEntry val) {
        chartArea = val;
    }

    public void setDataLabel(CTStyleEntry val) {
        dataLabel = val;
    }

    public void setDataLabelCallout(CTStyleEntry val) {
        dataLabelCallout = val;
    }

    public void setDataPoint(CTStyleEntry val) {
        dataPoint = val;
    }

    public void setDataPoint3D(CTStyleEntry val) {
        dataPoint3D = val;
    }

    public void setDataPointLine(CTStyleEntry val) {
        dataPointLine = val;
    }

    public void setDataPointMarker(CTStyleEntry val) {
        dataPointMarker = val;
    }

    public void setDataPointMarkerLayout(CTMarkerLayout val) {
        dataPointMarkerLayout = val;
    }

    public void setDataPointWireframe(CTStyleEntry val) {
        dataPointWireframe = val;
    }

    public void setDataTable(CTStyleEntry val) {
        dataTable = val;
    }

    public void setDownBar(CTStyleEntry val) {
        downBar = val;
    }

    public void setDropLine(CTStyleEntry val) {
        dropLine = val;
    }

    public void setErrorBar(CTStyleEntry val) {
        errorBar = val;
    }

    public void setExtLst(com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeArtExtensionList val) {
        extLst = val;
    }

    public void setFloor(CTStyleEntry val) {
        floor = val;
    }

    public void setGridlineMajor(CTStyleEntry val) {
        gridlineMajor = val;
    }

    public void setGridlineMinor(CTStyleEntry val) {
        gridlineMinor = val;
    }

    public void setHiLoLine(CTStyleEntry val) {
        hiLoLine = val;
    }

    public void setLeaderLine(CTStyleEntry val) {
        leaderLine = val;
    }

    public void setLegend(CTStyleEntry val) {
        legend = val;
    }

    public void setPlotArea(CTStyleEntry val) {
        plotArea = val;
    }

    public void setPlotArea3D(CTStyleEntry val) {
        plotArea3D = val;
    }

    public void setSeriesAxis(CTStyleEntry val) {
        seriesAxis = val;
    }

    public void setSeriesLine(CTStyleEntry val) {
        seriesLine = val;
    }

    public void setTitle(CTStyleEntry val) {
        title = val;
    }

    public void setTrendline(CTStyleEntry val) {
        trendline = val;
    }

    public void setTrendlineLabel(CTStyleEntry val) {
        trendlineLabel = val;
    }

    public void setUpBar(CTStyleEntry val) {
        upBar = val;
    }

    public void setValueAxis(CTStyleEntry val) {
        valueAxis = val;
    }

    public void setWall(CTStyleEntry val) {
        wall = val;
    }

    public void setId(Long val) {
        id = val;
    }

    /**
     * Attribute handling comes before the call to the base startElement, so id is already stored
     * when the base class sees the element.
     */
    @Override
    public void startElement(String uri, String localName,
                             String qName, Attributes atts)
            throws SAXException {
            String attrVal;
            attrVal = getValue(atts, "id");
            // Only a present attribute triggers the conversion; an absent one leaves any earlier
            // id in place.
            if (attrVal != null)
                setId(this.getLong(attrVal));
        super.startElement(uri, localName, qName, atts);
    }

    /**
     * Routes an already built child handler to its field: both ids are read from the child after
     * casting it to ElementHandlerDefault, and each matched case returns at once so the child is
     * not also given to the base class.
     */
    @Override
    public void attachChild(IElementHandler eh) {
        // Only namespace id 45 is examined; a child with a matching element name in any other
        // namespace falls through to the base class untouched.
        if (((ElementHandlerDefault)eh).namespaceId == 45) {
            // Case labels are int constants compared with the enum ordinal, so each ID_ constant
            // must equal the ordinal of its ElementNames value for the match to happen.
            switch (((ElementHandlerDefault) eh).elementId.ordinal()){
                case ElementNames.ID_axisTitle:
                    // The cast requires the handler created for this element to be a CTStyleEntry;
                    // any other type throws ClassCastException here rather than falling through.
                    setAxisTitle((CTStyleEntry) eh);
                    return;
                case ElementNames.ID_categoryAxis:
                    setCategoryAxis((CTStyleEntry) eh);
                    return;
                case ElementNames.ID_chartArea:
                    setChartArea((CTStyleEntry) eh);
                    return;
                case ElementNames.ID_dataLabel:
                    setDataLabel((CTStyleEntry) eh);
                    return;
                case ElementNames.ID_dataLabelCallout:
                    setDataLabelCallout((CTStyleEntry) eh);
                    return;
                case ElementNames.ID_dataPoint:
                    setDataPoint((CTStyleEntry) eh);
                    return;
                case ElementNames.ID_dataPoint3D:
                    setDataPoint3D((CTStyleEntry) eh);
                    return;
                case ElementNames.ID_dataPointLine:
                    setDataPointLine((CTStyleEntry) eh);
                    return;
                case ElementNames.ID_dataPointMarker:
                    setDataPointMarker((CTStyleEntry) eh);
                    return;
                case ElementNames.ID_dataPointMarkerLayout:
                    // Differs from its neighbours: this child must be a CTMarkerLayout.
                    setDataPointMarkerLayout((CTMarkerLayout) eh);
                    return;
                case ElementNames.ID_dataPointWireframe:
                    setDataPointWireframe((CTStyleEntry) eh);
                    return;
                case ElementNames.ID_dataTable:
                    setDataTable((CTStyleEntry) eh);
                    return;
                case ElementNames.ID_downBar:
                    setDownBar((CTStyleEntry) eh);
                    return;
                case ElementNames.ID_dropLine:
                    setDropLine((CTStyleEntry) eh);
                    return;
                case ElementNames.ID_errorBar:
                    setErrorBar((CTStyleEntry) eh);
                    return;
                case ElementNames.ID_extLst:
                    // The extension list is stored as the handler object, so its entries stay
                    // reachable through extLst.
                    setExtLst((com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeArtExtensionList) eh);
                    return;
                case ElementNames.ID_floor:
                    setFloor((CTStyleEntry) eh);
                    return;
                case ElementNames.ID_gridlineMajor:
                    setGridlineMajor((CTStyleEntry) eh);
                    return;
                case ElementNames.ID_gridlineMinor:
                    setGridlineMinor((CTStyleEntry) eh);
                    return;
                case ElementNames.ID_hiLoLine:
                    setHiLoLine((CTStyleEntry) eh);
                    return;
                case ElementNames.ID_leaderLine:
                    setLeaderLine((CTStyleEntry) eh);
                    return;
                case ElementNames.ID_legend:
                    setLegend((CTStyleEntry) eh);
                    return;
                case ElementNames.ID_plotArea:
                    setPlotArea((CTStyleEntry) eh);
                    return;
                case ElementNames.ID_plotArea3D:
                    setPlotArea3D((CTStyleEntry) eh);
                    return;
                case ElementNames.ID_seriesAxis:
                    setSeriesAxis((CTStyleEntry) eh);
                    return;
                case ElementNames.ID_seriesLine:
                    setSeriesLine((CTStyleEntry) eh);
                    return;
                // A repeated title overwrites the earlier one; unlike CTColorStyle, nothing here
                // collects children into lists.
                case ElementNames.ID_title:
                    setTitle((CTStyleEntry) eh);
                    return;
                case ElementNames.ID_trendline:
                    setTrendline((CTStyleEntry) eh);
                    return;
                case ElementNames.ID_trendlineLabel:
                    setTrendlineLabel((CTStyleEntry) eh);
                    return;
                case ElementNames.ID_upBar:
                    setUpBar((CTStyleEntry) eh);
                    return;
                case ElementNames.ID_valueAxis:
                    setValueAxis((CTStyleEntry) eh);
                    return;
                case ElementNames.ID_wall:
                    setWall((CTStyleEntry) eh);
                    return;
            }
        }
        // Reached for unmatched element ids and for other namespaces, and never after a matched
        // case, because each case returns.
        super.attachChild(eh);
    }
}
