/*
 * Builds the in-memory form of a pivot cache definition element while it is parsed. startElement
 * converts each attribute that is present to its field type (Boolean, Short, Long, Double, String
 * or DateTime), then hands over to the base class. attachChild receives the finished child
 * handlers and stores each known kind in its own single-valued field. Every field stays null when
 * its attribute or child is absent. Child handlers are created by the inherited createChild.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.DateTime;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPivotCacheDefinition extends ElementHandlerDefault {

    public CTCacheFields cacheFields;

    /**
     * The attribute fields are boxed so that null means the attribute was not present, as opposed
     * to false or 0.
     */
    public Boolean backgroundQuery;
    /**
     * Version attributes are converted to Short by getShort, whereas the counts use Long.
     */
    public Short createdVersion;
    public Boolean enableRefresh;
    public String id;
    public Boolean invalid;
    public Short minRefreshableVersion;
    public Long missingItemsLimit;
    public Boolean optimizeMemory;
    public Long recordCount;
    public String refreshedBy;
    /**
     * The numeric form of the refresh date, parsed by getDouble. The ISO form is kept separately
     * in refreshedDateIso, and either, both or neither may be set.
     */
    public Double refreshedDate;
    public DateTime refreshedDateIso;
    public Short refreshedVersion;
    public Boolean refreshOnLoad;
    public Boolean saveData;
    public Boolean supportAdvancedDrill;
    public Boolean supportSubquery;
    public Boolean useTupleCache;
    public Boolean upgradeOnRefresh;

    /**
     * Each child element field holds at most one handler and is filled by attachChild.
     */
    public CTCalculatedItems calculatedItems;
    public CTCalculatedMembers calculatedMembers;
    public CTCacheHierarchies cacheHierarchies;
    public CTTupleCache tupleCache;
    public CTCacheSource cacheSource;
    public CTMeasureDimensionMaps maps;
    public CTPCDKPIs kpis;
    public CTDimensions dimensions;
    public CTMeasureGroups measureGroups;

    public CTExtensionList extLst;

    public CTPivotCacheDefinition(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }
    
    /**
     * Each child setter replaces its field outright and is called from attachChild.
     */
    public void setCacheFields(CTCacheFields val) {
        this.cacheFields = val;
    }
    
    public void setCacheHierarchies(CTCacheHierarchies val) {
        this.cacheHierarchies = val;
    }
    
    public void setCacheSource(CTCacheSource val) {
        this.cacheSource = val;
    }
    
    public void setCalculatedItems(CTCalculatedItems val) {
        this.calculatedItems = val;
    }
    
    public void setCalculatedMembers(CTCalculatedMembers val) {
        this.calculatedMembers = val;
    }
    
    public void setDimensions(CTDimensions val) {
        this.dimensions = val;
    }
    
    public void setExtLst(CTExtensionList val) {
        this.extLst = val;
    }
    
    public void setKpis(CTPCDKPIs val) {
        this.kpis = val;
    }
    
    public void setMaps(CTMeasureDimensionMaps val) {
        this.maps = val;
    }
    
    public void setMeasureGroups(CTMeasureGroups val) {
        this.measureGroups = val;
    }
    
    public void setTupleCache(CTTupleCache val) {
        this.tupleCache = val;
    }

    /**
     * The attribute setters are called from startElement with values that are already converted.
     */
    public void setBackgroundQuery(Boolean val) {
        this.backgroundQuery = val;
    }

    public void setCreatedVersion(Short val) {
        this.createdVersion = val;
    }

    public void setEnableRefresh(Boolean val) {
        this.enableRefresh = val;
    }

    public void setId(String val) {
        this.id = val;
    }

    public void setInvalid(Boolean val) {
        this.invalid = val;
    }

    public void setMinRefreshableVersion(Short val) {
        this.minRefreshableVersion = val;
    }

    public void setMissingItemsLimit(Long val) {
        this.missingItemsLimit = val;
    }

    public void setOptimizeMemory(Boolean val) {
        this.optimizeMemory = val;
    }

    public void setRecordCount(Long val) {
        this.recordCount = val;
    }

    public void setRefreshedBy(String val) {
        this.refreshedBy = val;
    }

    public void setRefreshedDate(Double val) {
        this.refreshedDate = val;
    }

    public void setRefreshedDateIso(DateTime val) {
        this.refreshedDateIso = val;
    }

    public void setRefreshedVersion(Short val) {
        this.refreshedVersion = val;
    }

    public void setRefreshOnLoad(Boolean val) {
        this.refreshOnLoad = val;
    }

    public void setSaveData(Boolean val) {
        this.saveData = val;
    }

    public void setSupportAdvancedDrill(Boolean val) {
        this.supportAdvancedDrill = val;
    }

    public void setSupportSubquery(Boolean val) {
        this.supportSubquery = val;
    }

    public void setUseTupleCache(Boolean val) {
        this.useTupleCache = val;
    }

    public void setUpgradeOnRefresh(Boolean val) {
        this.upgradeOnRefresh = val;
    }

    /**
     * Looks up each attribute by name and converts it only when present. Each read touches a
     * different field, so their order has no effect, and the base startElement runs after all of
     * them.
     */
    @Override
    public void startElement(String uri, String localName,
            String qName, Attributes atts) throws SAXException {
        String attrVal = null;
        attrVal = getValue(atts, "backgroundQuery");
        if (attrVal != null) {
            setBackgroundQuery(getBoolean(attrVal));
        }
        attrVal = getValue(atts, "createdVersion");
        if (attrVal != null) {
            setCreatedVersion(getShort(attrVal));
        }
        attrVal = getValue(atts, "enableRefresh");
        if (attrVal != null) {
            setEnableRefresh(getBoolean(attrVal));
        }
        attrVal = getValue(atts, "id");
        if (attrVal != null) {
            setId(attrVal);
        }
        attrVal = getValue(atts, "invalid");
        if (attrVal != null) {
            setInvalid(getBoolean(attrVal));
        }
        attrVal = getValue(atts, "minRefreshableVersion");
        if (attrVal != null) {
            setMinRefreshableVersion(getShort(attrVal));
        }
        attrVal = getValue(atts, "missingItemsLimit");
        if (attrVal != null) {
            setMissingItemsLimit(getLong(attrVal));
        }
        attrVal = getValue(atts, "optimizeMemory");
        if (attrVal != null) {
            setOptimizeMemory(getBoolean(attrVal));
        }
        attrVal = getValue(atts, "recordCount");
        if (attrVal != null) {
            setRecordCount(getLong(attrVal));
        }
         
        // Kept as the raw string, the same as id.
        attrVal = getValue(atts, "refreshedBy");
        if (attrVal != null) {
            setRefreshedBy(attrVal);
        }
        attrVal = getValue(atts, "refreshedDate");
        if (attrVal != null) {
            setRefreshedDate(getDouble(attrVal));
        }
        
        // Parsing the ISO date text is left to the DateTime constructor, which receives the raw
        // attribute string.
        attrVal = getValue(atts, "refreshedDateIso");
        if (attrVal != null) {
            setRefreshedDateIso(new DateTime(attrVal));
        }
        attrVal = getValue(atts, "refreshedVersion");
        if (attrVal != null) {
            setRefreshedVersion(getShort(attrVal));
        }
        attrVal = getValue(atts, "refreshOnLoad");
        if (attrVal != null) {
            setRefreshOnLoad(getBoolean(attrVal));
        }
        attrVal = getValue(atts, "saveData");
        if (attrVal != null) {
            setSaveData(getBoolean(attrVal));   
        }
        
        attrVal = getValue(atts, "supportAdvancedDrill");
        if (attrVal != null) {
            setSupportAdvancedDrill(getBoolean(attrVal));
        }
        attrVal = getValue(atts, "supportSubquery");
        if (attrVal != null) {
            setSupportSubquery(getBoolean(attrVal));
        }
        // The attribute tupleCache is read into useTupleCache. The field named tupleCache holds
        // the child element of that name instead.
        attrVal = getValue(atts, "tupleCache");
        if (attrVal != null) {
            setUseTupleCache(getBoolean(attrVal));
        }
        attrVal = getValue(atts, "upgradeOnRefresh");
        if (attrVal != null) {
            setUpgradeOnRefresh(getBoolean(attrVal));
        }

        super.startElement(uri, localName, qName, atts);
    }

    /**
     * Eleven ordinals in namespace 28 map to the eleven child fields. A matched child returns at
     * once, so the base class never sees it, and a second child of the same kind overwrites the
     * first. The cast to ElementHandlerDefault assumes every child handler extends that class.
     * Matching on enum ordinals ties this switch to the declaration order of ElementNames.
     */
    @Override
    public void attachChild(IElementHandler eh) {
        if (((ElementHandlerDefault) eh).namespaceId == 28) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
            case 644:
                setCacheFields((CTCacheFields)eh);
                return;
            
            case 645:
                setCacheHierarchies((CTCacheHierarchies)eh);
                return;
                
            case 647:
                setCacheSource((CTCacheSource)eh);
                return;
                
            case 656:
                setCalculatedItems((CTCalculatedItems)eh);
                return;
                
            case 658:
                setCalculatedMembers((CTCalculatedMembers)eh);
                return;
            
            case 997:
                setDimensions((CTDimensions)eh);
                return;
                
            case 1170:
                setExtLst((CTExtensionList)eh);
                return;
            
            case 1506:
                setKpis((CTPCDKPIs)eh);
                return;
                
            case 1643:
                setMaps((CTMeasureDimensionMaps)eh);
                return;
            
            case 1671:
                setMeasureGroups((CTMeasureGroups)eh);
                return;
            
            case 2678:
                setTupleCache((CTTupleCache)eh);
                return;
               
            // Unknown ordinals fall through to the base attachChild below, as do children with any
            // other namespace id.
            default: break;
            }
        }
        super.attachChild(eh);
    }
}
