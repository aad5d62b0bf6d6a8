/*
 * Collects one pivot-area reference element during SAX parsing. startElement copies each attribute
 * that is present into a boxed field, then runs the base handling. The parser's finished child
 * handlers come back through attachChild, which stores the extension list and appends each index
 * child. createChild builds the handler for index children itself and leaves every other child to
 * the ElementHandlerDefault base. A field stays null when its attribute or child is absent, so
 * null means "not given" rather than false or zero.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPivotAreaReference extends ElementHandlerDefault {
    
    /**
     * Set by attachChild from a child element. It stays null if no such child arrives, and a
     * second such child replaces the first.
     */
    public CTExtensionList extLst;
    /**
     * Holds every index child in the order attachChild receives them. The list is created lazily,
     * so it is null, not empty, when the element has no index children.
     */
    public List<CTIndex> x;
    
    /**
     * The attribute fields are boxed so that null marks an attribute absent from the element, as
     * distinct from an explicit false or 0.
     */
    public Boolean avgSubtotal;
    public Boolean byPosition;
    public Long count;
    public Boolean countASubtotal;
    public Boolean countSubtotal;
    public Boolean defaultSubtotal;
    public Long field;
    public Boolean maxSubtotal;
    public Boolean minSubtotal;
    public Boolean productSubtotal;
    public Boolean relative;
    public Boolean selected;
    public Boolean stdDevPSubtotal;
    public Boolean stdDevSubtotal;
    public Boolean sumSubtotal;
    public Boolean varPSubtotal;
    public Boolean varSubtotal;

    public CTPivotAreaReference(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }
    
    public void setExtLst(CTExtensionList val) {
        this.extLst = val;
    }
    
    /**
     * Appends rather than replaces, so repeated calls accumulate. The list is allocated on the
     * first call; for example, three index children give a list of size three.
     */
    public void setX(CTIndex val) {
        if (this.x == null) {
            this.x = new ArrayList<CTIndex>();
        }
        this.x.add(val);
    }
    
    public void setAvgSubtotal(Boolean val) {
        this.avgSubtotal = val;
    }
    
    public void setByPosition(Boolean val) {
        this.byPosition = val;
    }
    
    public void setCount(Long val) {
        this.count = val;
    }
    
    public void setCountASubtotal(Boolean val) {
        this.countASubtotal = val;
    }
    
    public void setCountSubtotal(Boolean val) {
        this.countSubtotal = val;
    }
    
    public void setDefaultSubtotal(Boolean val) {
        this.defaultSubtotal = val;
    }
    
    public void setField(Long val) {
        this.field = val;
    }
    
    public void setMaxSubtotal(Boolean val) {
        this.maxSubtotal = val;
    }
    
    public void setMinSubtotal(Boolean val) {
        this.minSubtotal = val;
    }
    
    public void setProductSubtotal(Boolean val) {
        this.productSubtotal = val;
    }
    
    public void setRelative(Boolean val) {
        this.relative = val;
    }
    
    public void setSelected(Boolean val) {
        this.selected = val;
    }
    
    public void setStdDevPSubtotal(Boolean val) {
        this.stdDevPSubtotal = val;
    }
    
    public void setStdDevSubtotal(Boolean val) {
        this.stdDevSubtotal = val;
    }
    
    public void setSumSubtotal(Boolean val) {
        this.sumSubtotal = val;
    }
    
    public void setVarPSubtotal(Boolean val) {
        this.varPSubtotal = val;
    }
    
    public void setVarSubtotal(Boolean val) {
        this.varSubtotal = val;
    }

    /**
     * Looks up each attribute by name, converts it with the base class's getBoolean or getLong,
     * and stores it only when present. Each read writes a different field, so their order has no
     * effect.
     */
    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal = null;
        attrVal = getValue(atts, "avgSubtotal");
        if (attrVal != null) {
            setAvgSubtotal(getBoolean(attrVal));
        }
        attrVal = getValue(atts, "byPosition");
        if (attrVal != null) {
            setByPosition(getBoolean(attrVal));
        }
        attrVal = getValue(atts, "count");
        if (attrVal != null) {
            setCount(getLong(attrVal));
        }
        attrVal = getValue(atts, "countASubtotal");
        if (attrVal != null) {
            setCountASubtotal(getBoolean(attrVal));
        }
        attrVal = getValue(atts, "countSubtotal");
        if (attrVal != null) {
            setCountSubtotal(getBoolean(attrVal));
        }
        attrVal = getValue(atts, "defaultSubtotal");
        if (attrVal != null) {
            setDefaultSubtotal(getBoolean(attrVal));
        }
        attrVal = getValue(atts, "field");
        if (attrVal != null) {
            setField(getLong(attrVal));
        }
        attrVal = getValue(atts, "maxSubtotal");
        if (attrVal != null) {
            setMaxSubtotal(getBoolean(attrVal));
        }
        attrVal = getValue(atts, "minSubtotal");
        if (attrVal != null) {
            setMinSubtotal(getBoolean(attrVal));
        }
        attrVal = getValue(atts, "productSubtotal");
        if (attrVal != null) {
            setProductSubtotal(getBoolean(attrVal));
        }
        attrVal = getValue(atts, "relative");
        if (attrVal != null) {
            setRelative(getBoolean(attrVal));
        }
        attrVal = getValue(atts, "selected");
        if (attrVal != null) {
            setSelected(getBoolean(attrVal));
        }
        attrVal = getValue(atts, "stdDevPSubtotal");
        if (attrVal != null) {
            setStdDevPSubtotal(getBoolean(attrVal));
        }
        attrVal = getValue(atts, "stdDevSubtotal");
        if (attrVal != null) {
            setStdDevSubtotal(getBoolean(attrVal));
        }
        attrVal = getValue(atts, "sumSubtotal");
        if (attrVal != null) {
            setSumSubtotal(getBoolean(attrVal));
        }
        attrVal = getValue(atts, "varPSubtotal");
        if (attrVal != null) {
            setVarPSubtotal(getBoolean(attrVal));
        }
        attrVal = getValue(atts, "varSubtotal");
        if (attrVal != null) {
            setVarSubtotal(getBoolean(attrVal));
        }
        // The base handling runs last, after every attribute field has been filled.
        super.startElement(uri, localName, qName, atts);
    }

    /**
     * Both checks cast the child to ElementHandlerDefault, so a child handler of any other
     * IElementHandler type would throw ClassCastException. The cases match on the ElementNames
     * enum ordinal, which follows the enum's declaration order, so reordering that enum changes
     * which children land here. A child that is unmatched, or that has a namespace id other than
     * 28, goes to the base attachChild.
     */
    @Override
    public void attachChild(IElementHandler eh) {
        if (((ElementHandlerDefault) eh).namespaceId == 28) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
            case 1170:
                setExtLst((CTExtensionList)eh);
                return;
                
            case 2838:
                setX((CTIndex)eh);
                return;
                
            default: break;
            }
        }
        super.attachChild(eh);
    }
    
    /**
     * Only ordinal 2838 in namespace 28 gets a handler built here: a CTIndex, which attachChild
     * later appends to x. Every other child is left to the base createChild.
     */
    @Override
    public IElementHandler createChild(int namespaceId, ElementNames elementId) {
        if (namespaceId == 28) {
            switch (elementId.ordinal()) {
            case 2838:
                return new CTIndex(28, elementId);
              
            default: break;
            }
        }
        return super.createChild(namespaceId, elementId);
    }

}
