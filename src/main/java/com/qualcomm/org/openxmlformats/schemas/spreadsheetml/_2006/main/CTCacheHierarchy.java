/*
 * Reads the attributes of one element into public fields and keeps up to three kinds of child
 * handler. startElement walks a fixed list of attribute names, converts each present value to
 * String, Boolean, Integer, Long or long, and then hands the element to the base class.
 * attachChild later routes recognised children into single-valued fields. Most fields are null
 * when their attribute or child was not in the input, but count is a primitive long, so an absent
 * count reads as 0.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTCacheHierarchy extends ElementHandlerDefault {

    public CTCacheHierarchy(final int nsId, final ElementNames eId) {
        super(nsId, eId);
    }

    public void setExtLst(CTExtensionList extLst) {
        this.extLst = extLst;
    }

    public void setFieldsUsage(final CTFieldsUsage fieldsUsage) {
        this.fieldsUsage = fieldsUsage;
    }

    public void setGroupLevels(final CTGroupLevels groupLevels) {
        this.groupLevels = groupLevels;
    }

    public void setAllCaption(final String allCaption) {
        this.allCaption = allCaption;
    }

    public void setAllUniqueName(final String allUniqueName) {
        this.allUniqueName = allUniqueName;
    }

    public void setAttribute(final Boolean attribute) {
        this.attribute = attribute;
    }

    public void setCaption(final String caption) {
        this.caption = caption;
    }

    /**
     * Takes a primitive long, unlike the Long setters elsewhere in these handlers, so it cannot
     * record absence; when no count attribute is seen the field keeps its default of 0.
     */
    public void setCount(final long count) {
        this.count = count;
    }

    public void setDefaultMemberUniqueName(final String defaultMemberUniqueName) {
        this.defaultMemberUniqueName = defaultMemberUniqueName;
    }

    public void setDimensionUniqueName(final String dimensionUniqueName) {
        this.dimensionUniqueName = dimensionUniqueName;
    }

    public void setDisplayFolder(final String displayFolder) {
        this.displayFolder = displayFolder;
    }

    public void setHidden(final Boolean hidden) {
        this.hidden = hidden;
    }

    public void setIconSet(final Integer iconSet) {
        this.iconSet = iconSet;
    }

    public void setKeyAttribute(final Boolean keyAttribute) {
        this.keyAttribute = keyAttribute;
    }

    public void setMeasure(final Boolean measure) {
        this.measure = measure;
    }

    public void setMeasureGroup(final String measureGroup) {
        this.measureGroup = measureGroup;
    }

    public void setMeasures(final Boolean measures) {
        this.measures = measures;
    }

    public void setMemberValueDatatype(final Integer memberValueDatatype) {
        this.memberValueDatatype = memberValueDatatype;
    }

    public void setOneField(final Boolean oneField) {
        this.oneField = oneField;
    }

    public void setParentSet(final Long parentSet) {
        this.parentSet = parentSet;
    }

    public void setSet(final Boolean set) {
        this.set = set;
    }

    public void setTime(final Boolean time) {
        this.time = time;
    }

    public void setUnbalanced(final Boolean unbalanced) {
        this.unbalanced = unbalanced;
    }

    public void setUnbalancedGroup(final Boolean unbalancedGroup) {
        this.unbalancedGroup = unbalancedGroup;
    }

    public void setUniqueName(final String uniqueName) {
        this.uniqueName = uniqueName;
    }

    @Override
    public void startElement(final String uri, final String localName, final String qName,
            final Attributes atts) throws SAXException {
        // Attributes are checked one at a time in a fixed order; each missing one skips its
        // setter, and attribute names not in this list are not read here.
        String val;
        val = getValue(atts, "allCaption");
        if (val != null) {
            setAllCaption(val);
        }
        val = getValue(atts, "allUniqueName");
        if (val != null) {
            setAllUniqueName(val);
        }
        val = getValue(atts, "attribute");
        if (val != null) {
            setAttribute(getBoolean(val));
        }
        val = getValue(atts, "caption");
        if (val != null) {
            setCaption(val);
        }
        val = getValue(atts, "count");
        if (val != null) {
            // Uses getlong rather than getLong to match the primitive setter: count="5" stores 5,
            // while a missing attribute leaves 0, which cannot be told apart from an explicit
            // count="0".
            setCount(getlong(val));
        }
        val = getValue(atts, "defaultMemberUniqueName");
        if (val != null) {
            setDefaultMemberUniqueName(val);
        }
        val = getValue(atts, "dimensionUniqueName");
        if (val != null) {
            setDimensionUniqueName(val);
        }
        val = getValue(atts, "displayFolder");
        if (val != null) {
            setDisplayFolder(val);
        }
        val = getValue(atts, "hidden");
        if (val != null) {
            setHidden(getBoolean(val));
        }
        val = getValue(atts, "iconSet");
        if (val != null) {
            setIconSet(getInteger(val));
        }
        val = getValue(atts, "keyAttribute");
        if (val != null) {
            setKeyAttribute(getBoolean(val));
        }
        val = getValue(atts, "measure");
        if (val != null) {
            setMeasure(getBoolean(val));
        }
        val = getValue(atts, "measureGroup");
        if (val != null) {
            setMeasureGroup(val);
        }
        val = getValue(atts, "measures");
        if (val != null) {
            setMeasures(getBoolean(val));
        }
        val = getValue(atts, "memberValueDatatype");
        if (val != null) {
            setMemberValueDatatype(getInteger(val));
        }
        val = getValue(atts, "oneField");
        if (val != null) {
            setOneField(getBoolean(val));
        }
        val = getValue(atts, "parentSet");
        if (val != null) {
            // parentSet, by contrast, is a nullable Long, so its absence stays visible as null.
            setParentSet(getLong(val));
        }
        val = getValue(atts, "set");
        if (val != null) {
            setSet(getBoolean(val));
        }
        val = getValue(atts, "time");
        if (val != null) {
            setTime(getBoolean(val));
        }
        val = getValue(atts, "unbalanced");
        if (val != null) {
            setUnbalanced(getBoolean(val));
        }
        val = getValue(atts, "unbalancedGroup");
        if (val != null) {
            setUnbalancedGroup(getBoolean(val));
        }
        val = getValue(atts, "uniqueName");
        if (val != null) {
            setUniqueName(val);
        }
        // The base handler is called only after every listed attribute has been stored on this
        // object.
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(final IElementHandler eh) {
        // Children outside namespace 28, or whose element ordinal is not one of the three cases
        // below, are passed on to the base class.
        if (((ElementHandlerDefault) eh).namespaceId == 28) {
            // cases are ElementNames ordinals
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
            // Case values are positions in ElementNames, so reordering that enum changes the
            // routing without any error. Each case returns early, and a repeated child of the same
            // kind overwrites the earlier one because these fields hold single references.
            case 1170:
                setExtLst((CTExtensionList) eh);
                return;
            case 1196:
                setFieldsUsage((CTFieldsUsage) eh);
                return;
            case 1351:
                setGroupLevels((CTGroupLevels) eh);
                return;
            default:
                break;
            }
        }
        super.attachChild(eh);
    }

    public CTExtensionList extLst;

    public CTFieldsUsage fieldsUsage;

    public CTGroupLevels groupLevels;

    public String allCaption;

    public String allUniqueName;

    public Boolean attribute;

    public String caption;

    /**
     * Primitive, so 0 means either an explicit zero or no count attribute at all.
     */
    public long count;

    public String defaultMemberUniqueName;

    public String dimensionUniqueName;

    public String displayFolder;

    /**
     * The Boolean flags here are boxed: null means the attribute was absent, which is distinct
     * from false.
     */
    public Boolean hidden;

    public Integer iconSet;

    public Boolean keyAttribute;

    public Boolean measure;

    public String measureGroup;

    public Boolean measures;

    public Integer memberValueDatatype;

    public Boolean oneField;

    public Long parentSet;

    public Boolean set;

    public Boolean time;

    public Boolean unbalanced;

    public Boolean unbalancedGroup;

    public String uniqueName;

}
