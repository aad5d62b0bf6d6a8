/*
 * Collects the criteria of a filters element. Attributes give a blank flag and a calendar type
 * converted by STCalendarType.fromValue. Child filter and dateGroupItem handlers are appended to
 * two separate lists. startElement stores the attributes before the base handler runs, and
 * attachChild routes namespace-28 children by element id and forwards everything else. Because the
 * two kinds go to different lists, their relative order in the document is not kept.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.sharedtypes.STCalendarType;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Handler for the CT_Filters element.
 */
public class CTFilters extends ElementHandlerDefault {

    /**
     * Both lists are created lazily on the first matching child. Each is null until then and keeps
     * every duplicate in arrival order.
     */
    public List<CTFilter> filter;
    public List<CTDateGroupItem> dateGroupItem;
    public Boolean blank;
    public STCalendarType calendarType;

    
    public CTFilters(int namespace, ElementNames id) {
        super(namespace, id);
    }
    
    public void setDateGroupItem(CTDateGroupItem dateGroupItem) {
        if (this.dateGroupItem == null)
            this.dateGroupItem = new ArrayList<CTDateGroupItem>();
        this.dateGroupItem.add(dateGroupItem);
    }

    public void setFilter(CTFilter filter) {
        if (this.filter == null)
            this.filter = new ArrayList<CTFilter>();
        this.filter.add(filter);
    }

    public void setBlank(Boolean blank) {
        this.blank = blank;
    }

    public void setCalendarType(STCalendarType calendarType) {
        this.calendarType = calendarType;
    }

    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException 
    {
        String val;
        val = getValue(atts,"blank");
        if (val != null)
            setBlank(getBoolean(val));

        val = getValue(atts,"calendarType");
        // The value is converted only when present; otherwise calendarType stays null.
        if (val != null)
            setCalendarType(STCalendarType.fromValue(val));

        super.startElement(namespaceURI, localName, qName, atts);
    }
    
    @Override
    public void attachChild(IElementHandler element) 
    {
        ElementHandlerDefault elementDefault = (ElementHandlerDefault) element;
        
        // The default case clears handled, so unmatched namespace-28 children still go to the base
        // class.
        boolean handled = false;

        if (elementDefault.namespaceId == 28)
        {
            handled = true;
            
           switch (elementDefault.elementId.ordinal())
            {
                case ElementNames.ID_filter : setFilter((CTFilter) element); break;
                case ElementNames.ID_dateGroupItem : setDateGroupItem((CTDateGroupItem) element); break;
                default: handled = false;
            }
        }
        
        if (!handled)
            super.attachChild(element);
    }


}
