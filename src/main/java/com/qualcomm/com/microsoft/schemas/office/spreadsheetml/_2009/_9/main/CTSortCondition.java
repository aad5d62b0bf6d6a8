/*
 * Reads the attributes of one sort condition when the element starts and stores each in a public
 * field, converting flags, ids and enumerated values to their types. Every field has a reference
 * type, so a field stays null unless its attribute gives a non-null value; a missing value can
 * then be told apart from false or zero. Children are left to the inherited handling.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.STSortBy;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * sortCondition 
 *  
 * Sort Condition Attributes
 */
public class CTSortCondition extends ElementHandlerDefault 
{
    public String customList;
    public Boolean descending;
    public Long dxfId;
    public Long iconId;
    public STIconSetType iconSet;
    public String ref;
    public STSortBy sortBy;
    
    public CTSortCondition(int namespaceId, ElementNames elementId) 
    {
        super(namespaceId, elementId);     

    }
    
    public void setCustomList(String val)
    {
        customList = val;
    }

    public void setDescending(Boolean val)
    {
        descending = val;
    }

    public void setDxfId(Long val)
    {
        dxfId = val;
    }

    public void setIconId(Long val)
    {
        iconId = val;
    }

    public void setIconSet(STIconSetType val)
    {
        iconSet = val;
    }
    
    public void setRef(String val)
    {
        ref = val;
    }

    public void setSortBy(STSortBy val)
    {
        sortBy = val;
    }
    
    
    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String attrVal;
        
        attrVal= getValue(atts, "customList");
        if(attrVal != null)
            setCustomList(attrVal);
        
        attrVal= getValue(atts, "descending");
        // The value is converted by the inherited getBoolean. Because the field is a Boolean, it
        // stays null when this branch is skipped, rather than becoming false.
        if(attrVal != null)
            setDescending(getBoolean(attrVal));
        
        attrVal= getValue(atts, "dxfId");
        if(attrVal != null)
            setDxfId(getLong(attrVal));
        
        attrVal= getValue(atts, "iconId");
        if(attrVal != null)
            setIconId(getLong(attrVal));
        
        attrVal= getValue(atts, "iconSet");
        // iconSet and sortBy are mapped from text by the fromValue methods of their enum types.
        // sortBy uses STSortBy from the 2006 spreadsheetml package.
        if(attrVal != null)
            setIconSet(STIconSetType.fromValue(attrVal));
        
        attrVal= getValue(atts, "ref");
        if(attrVal != null)
            setRef(attrVal);
        
        attrVal= getValue(atts, "sortBy");
        if(attrVal != null)
            setSortBy(STSortBy.fromValue(attrVal));
        
        // All seven attributes are handled before the inherited startElement is called.
        super.startElement(uri, localName, qName, atts);
    }    
}
