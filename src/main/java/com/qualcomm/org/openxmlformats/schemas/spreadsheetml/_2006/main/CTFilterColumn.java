/*
 * Builds the model of one filter column. Attributes give the column id and two button flags. Child
 * handlers for colorFilter, customFilters, dynamicFilter, filters, iconFilter, top10 and an
 * extension list are each stored in their own field as they are attached. startElement fills the
 * attributes before delegating to the base handler, and attachChild routes namespace-28 children
 * by element id and forwards the rest. Each child field holds at most one handler, and a later one
 * of the same kind replaces the earlier.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Handler for the CT_FilterColumn element.
 */
public class CTFilterColumn extends ElementHandlerDefault {

    /**
     * This is a primitive long, unlike the boxed flags, so it stays 0 when colId is absent, the
     * same as an explicit 0.
     */
    public long colId;
    /**
     * The flags are boxed, so null means the attribute was missing.
     */
    public Boolean hiddenButton;
    public Boolean showButton;

    public CTColorFilter colorFilter;
    public CTCustomFilters customFilters;
    public CTDynamicFilter dynamicFilter;
    public CTFilters filters;
    public CTIconFilter iconFilter;
    public CTTop10 top10;
    public CTExtensionList extLst;



    public CTFilterColumn(int namespace, ElementNames id) {
        super(namespace, id);
    }
    
    public void setColorFilter(CTColorFilter colorFilter) {
        this.colorFilter = colorFilter;
    }

    public void setCustomFilters(CTCustomFilters customFilters) {
        this.customFilters = customFilters;
    }

    public void setDynamicFilter(CTDynamicFilter dynamicFilter) {
        this.dynamicFilter = dynamicFilter;
    }

    public void setExtLst(CTExtensionList list) {
        this.extLst = list;
    }

    public void setFilters(CTFilters filters) {
        this.filters = filters;
    }

    public void setIconFilter(CTIconFilter iconFilter) {
        this.iconFilter = iconFilter;
    }

    public void setTop10(CTTop10 top10) {
        this.top10 = top10;
    }

    public void setColId(long colId) {
        this.colId = colId;
    }

    public void setHiddenButton(Boolean hiddenButton) {
        this.hiddenButton = hiddenButton;
    }

    public void setShowButton(Boolean showButton) {
        this.showButton = showButton;
    }

    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException 
    {
        // Each attribute is stored only if getValue returns non-null; otherwise the field keeps
        // its previous value.
        String val;
        val = getValue(atts,"colId");
        if (val != null)
            setColId(getlong(val));

        val = getValue(atts,"hiddenButton");
        if (val != null)
            setHiddenButton(getBoolean(val));

        val = getValue(atts,"showButton");
        if (val != null)
            setShowButton(getBoolean(val));

        super.startElement(namespaceURI, localName, qName, atts);
    }


    @Override
    public void attachChild(IElementHandler element) 
    {
        ElementHandlerDefault elementDefault = (ElementHandlerDefault) element;
        
        // Any child outside namespace 28, or with an id not listed in the switch, reaches
        // super.attachChild.
        boolean handled = false;

        if (elementDefault.namespaceId == 28)
        {
            handled = true;
            
           switch (elementDefault.elementId.ordinal())
            {
                // Each case casts to the class expected for that id, so a mismatched handler
                // throws ClassCastException. extLst is matched here alongside the filter children.
                case ElementNames.ID_colorFilter : setColorFilter((CTColorFilter) element); break;
                case ElementNames.ID_customFilters : setCustomFilters((CTCustomFilters) element); break;
                case ElementNames.ID_dynamicFilter : setDynamicFilter((CTDynamicFilter) element); break;
                case ElementNames.ID_extLst : setExtLst((CTExtensionList) element); break;
                case ElementNames.ID_filters : setFilters((CTFilters) element); break;
                case ElementNames.ID_iconFilter : setIconFilter((CTIconFilter) element); break;
                case ElementNames.ID_top10 : setTop10((CTTop10) element); break;
                default: handled = false;
            }
        }
        
        if (!handled)
            super.attachChild(element);
    }
}
