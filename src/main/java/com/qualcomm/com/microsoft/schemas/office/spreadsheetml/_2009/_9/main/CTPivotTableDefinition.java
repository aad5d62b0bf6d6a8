/*
 * Gathers the settings of a pivot table definition. startElement copies ten optional attributes
 * into fields, converting text into an enum or a Boolean where the field type needs it and keeping
 * strings as given, and then calls the superclass. attachChild stores three kinds of child
 * handler, conditional formats, pivot changes and pivot edits, each in its own single field.
 * Attribute fields are filled at the start tag, and child fields only as each child is attached.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

@SuppressWarnings("all")
public class CTPivotTableDefinition extends ElementHandlerDefault {
    public CTConditionalFormats conditionalFormats;
    public CTPivotChanges pivotChanges;
    public CTPivotEdits pivotEdits;
    public STAllocationMethod allocationMethod;
    public String altText;
    public String altTextSummary;
    /**
     * All Boolean fields are boxed and start null, so an attribute that never appears can be told
     * apart from one written as false.
     */
    public Boolean autoApply;
    public Boolean calculatedMembersInFilters;
    public Boolean enableEdit;
    public Boolean fillDownLabelsDefault;
    public Boolean hideValuesRow;
    public Boolean visualTotalsForSets;
    public String weightExpression;

    public CTPivotTableDefinition(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setConditionalFormats(CTConditionalFormats val) {
        conditionalFormats = val;
    }

    public void setPivotChanges(CTPivotChanges val) {
        pivotChanges = val;
    }

    public void setPivotEdits(CTPivotEdits val) {
        pivotEdits = val;
    }

    public void setAllocationMethod(STAllocationMethod val) {
        allocationMethod = val;
    }

    public void setAltText(String val) {
        altText = val;
    }

    public void setAltTextSummary(String val) {
        altTextSummary = val;
    }

    public void setAutoApply(Boolean val) {
        autoApply = val;
    }

    public void setCalculatedMembersInFilters(Boolean val) {
        calculatedMembersInFilters = val;
    }

    public void setEnableEdit(Boolean val) {
        enableEdit = val;
    }

    public void setFillDownLabelsDefault(Boolean val) {
        fillDownLabelsDefault = val;
    }

    public void setHideValuesRow(Boolean val) {
        hideValuesRow = val;
    }

    public void setVisualTotalsForSets(Boolean val) {
        visualTotalsForSets = val;
    }

    public void setWeightExpression(String val) {
        weightExpression = val;
    }

    @Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        // allocationMethod is the only attribute converted through an enum's fromValue. The six
        // Boolean attributes go through getBoolean, and the three text attributes are stored
        // unchanged.
        String attrVal = getValue(atts, "allocationMethod");
        if (attrVal != null) setAllocationMethod(STAllocationMethod.fromValue(attrVal));
        attrVal = getValue(atts, "altText");
        if (attrVal != null) setAltText(attrVal);
        attrVal = getValue(atts, "altTextSummary");
        if (attrVal != null) setAltTextSummary(attrVal);
        attrVal = getValue(atts, "autoApply");
        if (attrVal != null) setAutoApply(getBoolean(attrVal));
        attrVal = getValue(atts, "calculatedMembersInFilters");
        if (attrVal != null) setCalculatedMembersInFilters(getBoolean(attrVal));
        attrVal = getValue(atts, "enableEdit");
        if (attrVal != null) setEnableEdit(getBoolean(attrVal));
        attrVal = getValue(atts, "fillDownLabelsDefault");
        if (attrVal != null) setFillDownLabelsDefault(getBoolean(attrVal));
        attrVal = getValue(atts, "hideValuesRow");
        if (attrVal != null) setHideValuesRow(getBoolean(attrVal));
        attrVal = getValue(atts, "visualTotalsForSets");
        if (attrVal != null) setVisualTotalsForSets(getBoolean(attrVal));
        attrVal = getValue(atts, "weightExpression");
        // weightExpression is kept as the raw attribute text; nothing here parses or checks it.
        if (attrVal != null) setWeightExpression(attrVal);
		super.startElement(uri, localName, qName, atts);
    }

    @Override
	public void attachChild(IElementHandler eh) {
        // Only children in namespace 60 with ordinal 809, 1934 or 1936 are kept here, and each
        // replaces any earlier child with the same ordinal. Every other child, including any from
        // another namespace, goes to super.attachChild.
        if (((ElementHandlerDefault)eh).namespaceId == 60) {
            switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
            case 809:
                setConditionalFormats((CTConditionalFormats)eh);
                return;
            case 1934:
                setPivotChanges((CTPivotChanges)eh);
                return;
            case 1936:
                setPivotEdits((CTPivotEdits)eh);
                return;
            default:
                break;
            }
        }
		super.attachChild(eh);
    }
}
