/*
 * Collects the attributes and child elements of one XML element into public fields while a SAX
 * parse runs. startElement reads a fixed set of attribute names, converts each present value to
 * String, Boolean, Integer or Long through the base-class helpers, and then hands the element to
 * the base class. attachChild later receives child handlers and routes the recognised ones into
 * fields. The two methods share only the public fields, and any field whose attribute or child
 * never appears stays null, so readers must treat null as absent.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTCacheField extends ElementHandlerDefault {

    public CTCacheField(final int nsId, final ElementNames eId) {
        super(nsId, eId);
    }

    public void setExtLst(final CTExtensionList extLst) {
        this.extLst = extLst;
    }

    public void setFieldGroup(final CTFieldGroup fieldGroup) {
        this.fieldGroup = fieldGroup;
    }

    /**
     * Unlike the other child setters this one appends rather than replaces: three mpMap children
     * yield a three-element list in the order they were attached. The list is created lazily, so
     * it stays null when no such child occurs.
     */
    public void setMpMap(final CTX mpMap) {
        if (this.mpMap == null) {
            this.mpMap = new ArrayList<CTX>();
        }
        this.mpMap.add(mpMap);
    }

    public void setSharedItems(final CTSharedItems sharedItems) {
        this.sharedItems = sharedItems;
    }

    public void setCaption(final String caption) {
        this.caption = caption;
    }

    public void setDatabaseField(final Boolean databaseField) {
        this.databaseField = databaseField;
    }

    public void setFormula(final String formula) {
        this.formula = formula;
    }

    public void setHierarchy(final Integer hierarchy) {
        this.hierarchy = hierarchy;
    }

    public void setLevel(final Long level) {
        this.level = level;
    }

    public void setMappingCount(final Long mappingCount) {
        this.mappingCount = mappingCount;
    }

    public void setMemberPropertyField(final Boolean memberPropertyField) {
        this.memberPropertyField = memberPropertyField;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setNumFmtId(final Long numFmtId) {
        this.numFmtId = numFmtId;
    }

    public void setPropertyName(final String propertyName) {
        this.propertyName = propertyName;
    }

    public void setServerField(final Boolean serverField) {
        this.serverField = serverField;
    }

    public void setSqlType(final Integer sqlType) {
        this.sqlType = sqlType;
    }

    public void setUniqueList(final Boolean uniqueList) {
        this.uniqueList = uniqueList;
    }

    @Override
    public void startElement(final String uri, final String localName, final String qName,
            final Attributes atts) throws SAXException {
        // Each attribute is looked up on its own; an absent one skips its setter, so the field
        // keeps its previous value, which is null on a fresh handler.
        String val;
        val = getValue(atts, "caption");
        if (val != null) {
            setCaption(val);
        }
        val = getValue(atts, "databaseField");
        if (val != null) {
            setDatabaseField(getBoolean(val));
        }
        val = getValue(atts, "formula");
        if (val != null) {
            setFormula(val);
        }
        val = getValue(atts, "hierarchy");
        if (val != null) {
            setHierarchy(getInteger(val));
        }
        val = getValue(atts, "level");
        if (val != null) {
            setLevel(getLong(val));
        }
        val = getValue(atts, "mappingCount");
        if (val != null) {
            setMappingCount(getLong(val));
        }
        val = getValue(atts, "memberPropertyField");
        if (val != null) {
            setMemberPropertyField(getBoolean(val));
        }
        val = getValue(atts, "name");
        if (val != null) {
            setName(val);
        }
        val = getValue(atts, "numFmtId");
        if (val != null) {
            setNumFmtId(getLong(val));
        }
        val = getValue(atts, "propertyName");
        if (val != null) {
            setPropertyName(val);
        }
        val = getValue(atts, "serverField");
        if (val != null) {
            setServerField(getBoolean(val));
        }
        val = getValue(atts, "sqlType");
        if (val != null) {
            setSqlType(getInteger(val));
        }
        val = getValue(atts, "uniqueList");
        if (val != null) {
            setUniqueList(getBoolean(val));
        }
        // Base-class handling runs only after every recognised attribute has been stored on this
        // object.
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(final IElementHandler eh) {
        // Only children in namespace 28 are candidates; any other child, or one whose element
        // ordinal matches no case, falls through to the base class.
        if (((ElementHandlerDefault) eh).namespaceId == 28) {
            // cases are ElementNames ordinals
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
            // Case numbers depend on the declaration order of ElementNames, so inserting or
            // reordering constants there changes which child lands in which field. Each matched
            // case returns, so the base class does not also receive that child.
            case 1170:
                // The cast requires that the handler built for this element is a CTExtensionList;
                // a second extLst child replaces the first, and the same holds for fieldGroup and
                // sharedItems.
                setExtLst((CTExtensionList) eh);
                return;
            case 1193:
                setFieldGroup((CTFieldGroup) eh);
                return;
            case 1716:
                setMpMap((CTX) eh);
                return;
            case 2249:
                setSharedItems((CTSharedItems) eh);
                return;
            default:
                break;
            }
        }
        super.attachChild(eh);
    }

    public CTExtensionList extLst;

    public CTFieldGroup fieldGroup;

    /**
     * Null until the first mpMap child arrives, then every such child in attachment order.
     */
    public List<CTX> mpMap;

    public CTSharedItems sharedItems;

    public String caption;

    /**
     * Boolean, Integer and Long fields are boxed so that null can mark an attribute that was not
     * present, as distinct from false or zero.
     */
    public Boolean databaseField;

    public String formula;

    public Integer hierarchy;

    public Long level;

    public Long mappingCount;

    public Boolean memberPropertyField;

    public String name;

    public Long numFmtId;

    public String propertyName;

    public Boolean serverField;

    public Integer sqlType;

    public Boolean uniqueList;

}
