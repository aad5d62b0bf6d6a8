/*
 * Captures two optional attributes and two kinds of children for one element. startElement reads
 * relNeededHidden as a Boolean and sourceDataName as text, then calls the base class. For children
 * in namespace 61, attachChild appends ordinal 369 children to activeTabTopLevelEntity and stores
 * the ordinal 1170 child as extLst. The first kind may therefore repeat, while a later extension
 * list replaces an earlier one. All other children go to super.attachChild.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main;

import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExtensionList;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * CT_PivotTableUISettings
 */
public class CTPivotTableUISettings extends ElementHandlerDefault
{
    /**
     * Null until the first matching child arrives; repeated children are all kept, in arrival
     * order.
     */
    public List<CTFieldListActiveTabTopLevelEntity> activeTabTopLevelEntity;
    /**
     * Holds a single value, so only the last matching child is kept.
     */
    public CTExtensionList extLst;
    /**
     * A Boolean wrapper, null when the attribute is missing, so an absent attribute and false stay
     * distinct.
     */
    public Boolean relNeededHidden;
    public String sourceDataName;

    public CTPivotTableUISettings(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    public void setActiveTabTopLevelEntity(CTFieldListActiveTabTopLevelEntity val)
    {
        if (activeTabTopLevelEntity == null)
        {
            activeTabTopLevelEntity = new ArrayList<CTFieldListActiveTabTopLevelEntity>();
        }
        activeTabTopLevelEntity.add(val);
    }

    public void setExtLst(CTExtensionList val)
    {
        extLst = val;
    }

    public void setRelNeededHidden(Boolean val)
    {
        relNeededHidden = val;
    }

    public void setSourceDataName(String val)
    {
        sourceDataName = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String attrVal;

        attrVal = getValue(atts, "relNeededHidden");
        if (attrVal != null)
            setRelNeededHidden(getBoolean(attrVal));
        attrVal = getValue(atts, "sourceDataName");
        if (attrVal != null)
            setSourceDataName(attrVal);
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler eh)
    {
        if (((ElementHandlerDefault) eh).namespaceId == 61)
        {
            switch (((ElementHandlerDefault) eh).elementId.ordinal())
            {
                case 369:
                    setActiveTabTopLevelEntity((CTFieldListActiveTabTopLevelEntity) eh);
                    return;
                case 1170:
                    // The cast requires the handler for this ordinal to be a CTExtensionList, or a
                    // ClassCastException results.
                    setExtLst((CTExtensionList) eh);
                    return;
            }
        }
        super.attachChild(eh);
    }
}
