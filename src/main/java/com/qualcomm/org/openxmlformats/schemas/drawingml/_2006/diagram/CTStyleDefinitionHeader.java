/*
 * Turns one style definition header element into fields: startElement reads the minVer, resId and
 * uniqueId attributes, createChild builds the category, description and name handlers, and
 * attachChild files finished children by namespace id and ElementNames ordinal. It matches
 * CTStyleDefinition except for the resId attribute and the missing style label and scene children.
 * Unmatched children go to the superclass in both methods.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeArtExtensionList;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTStyleDefinitionHeader extends ElementHandlerDefault {
    public CTSDCategories catLst;
    /**
     * Null until the first desc child is attached; then one entry per child, in the order
     * attachChild receives them. title works the same way.
     */
    public List<CTSDDescription> desc;
    public CTOfficeArtExtensionList extLst;
    public List<CTSDName> title;
    public String minVer;
    /**
     * Set from the resId attribute through getInteger; stays null when the attribute is absent.
     */
    public Integer resId;
    public String uniqueId;

    public CTStyleDefinitionHeader(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setCatLst(CTSDCategories val) {
        catLst = val;
    }

    public void setDesc(CTSDDescription val) {
        if (desc == null) {
            desc = new ArrayList<CTSDDescription>();
        }
        desc.add(val);
    }

    public void setExtLst(CTOfficeArtExtensionList val) {
        extLst = val;
    }

    public void setTitle(CTSDName val) {
        if (title == null) {
            title = new ArrayList<CTSDName>();
        }
        title.add(val);
    }

    public void setMinVer(String val) {
        minVer = val;
    }

    public void setResId(Integer val) {
        resId = val;
    }

    public void setUniqueId(String val) {
        uniqueId = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts)
            throws SAXException {
        // Only attributes getValue finds are copied, so missing ones keep their fields null; all
        // three are stored before super.startElement runs.
        String attrVal;
        if ((attrVal = getValue(atts, "minVer")) != null) {
            setMinVer(attrVal);
        }
        if ((attrVal = getValue(atts, "resId")) != null) {
            setResId(getInteger(attrVal));
        }
        if ((attrVal = getValue(atts, "uniqueId")) != null) {
            setUniqueId(attrVal);
        }
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler eh) {
        // Casts every child to ElementHandlerDefault to read its namespace and element id; a
        // matched ordinal returns at once, so the child is not also passed to the superclass.
        switch (((ElementHandlerDefault) eh).namespaceId) {
            case 4:
                // cases are ElementNames ordinals
                switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                    case 674:
                        setCatLst((CTSDCategories) eh);
                        return;
                    case 983:
                        setDesc((CTSDDescription) eh);
                        return;
                    // 1170 is not built by createChild here, so this cast relies on
                    // super.createChild yielding a CTOfficeArtExtensionList for it.
                    case 1170:
                        setExtLst((CTOfficeArtExtensionList) eh);
                        return;
                    case 2640:
                        setTitle((CTSDName) eh);
                        return;
                }
                break;
        }
        // Any other namespace, or a namespace 4 ordinal with no case, ends here.
        super.attachChild(eh);
    }

    @Override
    public IElementHandler createChild(int namespaceId, ElementNames elementId) {
        // Only ordinals 674, 983 and 2640 are built here, always with namespace 4 and the given
        // elementId; all others fall to super.createChild.
        switch (namespaceId) {
            case 4:
                // cases are ElementNames ordinals
                switch (elementId.ordinal()) {
                    case 674:
                        return new CTSDCategories(4, elementId);
                    case 983:
                        return new CTSDDescription(4, elementId);
                    case 2640:
                        return new CTSDName(4, elementId);
                }
                break;
        }
        return super.createChild(namespaceId, elementId);
    }
}
