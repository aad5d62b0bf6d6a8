/*
 * Builds the in-memory form of one custom sheet view element during a SAX-style parse.
 * startElement first copies the element's attributes into boxed fields, converting flags with
 * getBoolean, numbers with getLong and enumerated values through the ST types' fromValue, and then
 * defers to the base handler. As child elements finish, attachChild routes each namespace 28 child
 * to its single-valued field by element ordinal, while createChild builds only the page setup
 * child itself and leaves every other child type to the base class. Fields for attributes or
 * children that never appear remain null.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTCustomSheetView
    extends ElementHandlerDefault
{
    /**
     * Each child field holds one handler; if the same child element appears twice, attachChild
     * overwrites the earlier handler with the later one.
     */
    public CTPane pane;
    public CTSelection selection;
    /**
     * rowBreaks and colBreaks share the CTPageBreak type, so only the element ordinal checked in
     * attachChild decides which field a page-break child lands in.
     */
    public CTPageBreak rowBreaks;
    public CTPageBreak colBreaks;
    public CTPageMargins pageMargins;
    public CTPrintOptions printOptions;
    public CTPageSetup pageSetup;
    public CTHeaderFooter headerFooter;
    public CTAutoFilter autoFilter;
    public CTExtensionList extLst;
    /**
     * Attribute fields are boxed so that null can mark an attribute absent from the element, as
     * distinct from false or zero.
     */
    public Long colorId;
    public Boolean filter;
    public Boolean filterUnique;
    public Boolean fitToPage;
    /**
     * Kept as the raw attribute text; no format check is made.
     */
    public String guid; // Custom Sheet View GUID
    public Boolean hiddenColumns;
    public Boolean hiddenRows;
    public Boolean outlineSymbols;
    public Boolean printArea;
    public Long scale;
    public Boolean showAutoFilter;
    public Boolean showFormulas;
    public Boolean showGridLines;
    public Boolean showPageBreaks;
    public Boolean showRowCol;
    public Boolean showRuler;
    public STSheetState state;
    public String topLeftCell;
    public STSheetViewType view;
    public Boolean zeroValues;

    public CTCustomSheetView(int namespaceId, ElementNames elementId) { super(namespaceId, elementId); }

    public void setPane(CTPane val) { this.pane = val;}

    public void setSelection(CTSelection val) { this.selection = val; }

    public void setRowBreaks(CTPageBreak val) { this.rowBreaks = val; }

    public void setColBreaks(CTPageBreak val) { this.colBreaks = val; }

    public void setPageMargins(CTPageMargins val) { this.pageMargins = val; }

    public void setPrintOptions(CTPrintOptions val) { this.printOptions = val; }

    public void setPageSetup(CTPageSetup val) { this.pageSetup = val; }

    public void setHeaderFooter(CTHeaderFooter val) { this.headerFooter = val; }

    public void setAutoFilter(CTAutoFilter val) { this.autoFilter = val; }

    public void setExtLst(CTExtensionList val) { this.extLst = val; }

    public void setColorId(Long val) { this.colorId = val; }

    public void setFilter(Boolean val) { this.filter = val; }

    public void setFilterUnique(Boolean val) { this.filterUnique = val; }

    public void setFitToPage(Boolean val) { this.fitToPage = val; }

    public void setGuid(String val) { this.guid = val; }

    public void setHiddenColumns(Boolean val) { this.hiddenColumns = val; }

    public void setHiddenRows(Boolean val) { this.hiddenRows = val; }

    public void setOutlineSymbols(Boolean val) { this.outlineSymbols = val; }

    public void setPrintArea(Boolean val) { this.printArea = val; }

    public void setScale(Long val) { this.scale = val; }

    public void setShowAutoFilter(Boolean val) { this.showAutoFilter = val; }

    public void setShowFormulas(Boolean val) { this.showFormulas = val; }

    public void setShowGridLines(Boolean val) { this.showGridLines = val; }

    public void setShowPageBreaks(Boolean val) { this.showPageBreaks = val; }

    public void setShowRowCol(Boolean val) { this.showRowCol = val; }

    public void setShowRuler(Boolean val) { this.showRuler = val; }

    public void setState(STSheetState val) { this.state = val; }

    public void setTopLeftCell(String val) { this.topLeftCell = val; }

    public void setView(STSheetViewType val) { this.view = val; }

    public void setZeroValues(Boolean val) { this.zeroValues = val; }


    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        // Each attribute below follows the same pattern: getValue returns null when the attribute
        // is missing and the setter is skipped, so any value set earlier on this handler is kept.
        String attrVal;

        // Handle attributes here.

        attrVal = getValue(atts, "colorId");
        // colorId and scale are the only numeric attributes here, both parsed with getLong into
        // Long fields.
        if (attrVal != null) {
            setColorId(getLong(attrVal));
        }

        attrVal = getValue(atts, "filter");
        if (attrVal != null) {
            setFilter(getBoolean(attrVal));
        }

        attrVal = getValue(atts, "filterUnique");
        if (attrVal != null) {
            setFilterUnique(getBoolean(attrVal));
        }

        attrVal = getValue(atts, "fitToPage");
        if (attrVal != null) {
            setFitToPage(getBoolean(attrVal));
        }

        attrVal = getValue(atts, "guid");
        if (attrVal != null) {
            setGuid(attrVal);
        }

        attrVal = getValue(atts, "hiddenColumns");
        if (attrVal != null) {
            setHiddenColumns(getBoolean(attrVal));
        }

        attrVal = getValue(atts, "hiddenRows");
        if (attrVal != null) {
            setHiddenRows(getBoolean(attrVal));
        }

        attrVal = getValue(atts, "outlineSymbols");
        if (attrVal != null) {
            setOutlineSymbols(getBoolean(attrVal));
        }

        attrVal = getValue(atts, "printArea");
        if (attrVal != null) {
            setPrintArea(getBoolean(attrVal));
        }

        attrVal = getValue(atts, "scale");
        if (attrVal != null) {
            setScale(getLong(attrVal));
        }

        attrVal = getValue(atts, "showAutoFilter");
        if (attrVal != null) {
            setShowAutoFilter(getBoolean(attrVal));
        }

        attrVal = getValue(atts, "showFormulas");
        if (attrVal != null) {
            setShowFormulas(getBoolean(attrVal));
        }

        attrVal = getValue(atts, "showGridLines");
        if (attrVal != null) {
            setShowGridLines(getBoolean(attrVal));
        }

        attrVal = getValue(atts, "showPageBreaks");
        if (attrVal != null) {
            setShowPageBreaks(getBoolean(attrVal));
        }

        attrVal = getValue(atts, "showRowCol");
        if (attrVal != null) {
            setShowRowCol(getBoolean(attrVal));
        }

        attrVal = getValue(atts, "showRuler");
        if (attrVal != null) {
            setShowRuler(getBoolean(attrVal));
        }

        attrVal = getValue(atts, "state");
        if (attrVal != null) {
            // state and view are matched against their enumerations through fromValue rather than
            // stored as text.
            setState(STSheetState.fromValue(attrVal));
        }

        attrVal = getValue(atts, "topLeftCell");
        if (attrVal != null) {
            // topLeftCell is kept verbatim, not parsed.
            setTopLeftCell(attrVal);
        }

        attrVal = getValue(atts, "view");
        if (attrVal != null) {
            setView(STSheetViewType.fromValue(attrVal));
        }

        attrVal = getValue(atts, "zeroValues");
        if (attrVal != null) {
            setZeroValues(getBoolean(attrVal));
        }

        // All attributes are stored before the base handler receives the element start.
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler eh){

        // The outer cast requires every attached handler to extend ElementHandlerDefault; any
        // other IElementHandler implementation would throw ClassCastException here.
        switch(((ElementHandlerDefault) eh).namespaceId)
        {
            case 28 :
                // Each case casts to its field's type, so the handler created for that ordinal
                // must be of that class or the cast throws ClassCastException; ordinals not
                // listed, and children from other namespaces, drop through to the base handler.
                switch (((ElementHandlerDefault) eh).elementId.ordinal())
                {
                    case 2221: // selection
                        setSelection((CTSelection)(eh));
                        return;
                    case 469: // autoFilter
                        setAutoFilter((CTAutoFilter)eh);
                        return;
                    case 760: // colBreaks
                        setColBreaks((CTPageBreak)eh);
                        return;
                    case 1170: // extLst
                        setExtLst((CTExtensionList)eh);
                        return;
                    case 1384: // headerFooter
                        setHeaderFooter((CTHeaderFooter)eh);
                        return;
                    case 1868: // pageMargins
                        setPageMargins((CTPageMargins)eh);
                        return;
                    case 1870: // pageSetup
                        setPageSetup((CTPageSetup)eh);
                        return;
                    case 1873: // pane
                        setPane((CTPane)eh);
                        return;
                    case 1993: // printOptions
                        setPrintOptions((CTPrintOptions)eh);
                        return;
                    case 2142: // rowBreaks
                        setRowBreaks((CTPageBreak)eh);
                        return;
                }//end namespace 28 nodes
        }//end parent handling nodes
        // Reached for any child not matched above, so those children get the base handler's
        // default handling.
        super.attachChild(eh);
    }

    @Override
    public IElementHandler createChild(int namespaceId, ElementNames elementId){

        // Only the namespace 28 child with the ordinal marked pageSetup is built here, as a
        // CTPageSetup; every other child, including pane, selection and the other fields filled in
        // attachChild, is created by the base class's createChild.
        switch (namespaceId)
        {
            case 28 :
            {
                switch(elementId.ordinal())
                {
                    // The new handler is only returned here; it is stored in pageSetup only when
                    // it is later passed to attachChild.
                    case 1870: { // pageSetup
                        CTPageSetup ctObject = new CTPageSetup(namespaceId, elementId);
                        return ctObject;
                    }
                }
            }
        }
        return super.createChild(namespaceId, elementId);
    }

}
