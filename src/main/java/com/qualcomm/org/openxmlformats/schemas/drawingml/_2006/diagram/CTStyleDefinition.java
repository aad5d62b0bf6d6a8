/*
 * Turns one style definition element read by SAX into fields. startElement copies the minVer and
 * uniqueId attributes. createChild builds handlers for known children, and attachChild files each
 * finished child into a field or list, keyed by namespace id and ElementNames ordinal. Both
 * methods use ordinals 674, 983, 2443 and 2640, so a child built by createChild matches a case in
 * attachChild. Anything outside namespace 4, or any ordinal with no case, goes to the superclass.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeArtExtensionList;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTScene3D;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTStyleDefinition extends ElementHandlerDefault {
    public CTSDCategories catLst;
    /**
     * Holds every desc child in document order; stays null until the first one arrives, so readers
     * must test for null, not for an empty list. styleLbl and title behave the same way.
     */
    public List<CTSDDescription> desc;
    public CTOfficeArtExtensionList extLst;
    public CTScene3D scene3D;
    public List<CTStyleLabel> styleLbl;
    public List<CTSDName> title;
    /**
     * Raw attribute text, left null when the attribute is absent.
     */
    public String minVer;
    public String uniqueId;

    public CTStyleDefinition(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setCatLst(CTSDCategories val) {
        catLst = val;
    }

    /**
     * Appends rather than replaces: the list is created on the first call and each later call adds
     * one more entry, duplicates included.
     */
    public void setDesc(CTSDDescription val) {
        if (desc == null) {
            desc = new ArrayList<CTSDDescription>();
        }
        desc.add(val);
    }

    public void setExtLst(CTOfficeArtExtensionList val) {
        extLst = val;
    }

    public void setScene3D(CTScene3D val) {
        scene3D = val;
    }

    public void setStyleLbl(CTStyleLabel val) {
        if (styleLbl == null) {
            styleLbl = new ArrayList<CTStyleLabel>();
        }
        styleLbl.add(val);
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

    public void setUniqueId(String val) {
        uniqueId = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts)
            throws SAXException {
        // Each attribute is copied only when getValue returns non-null, so an absent attribute
        // leaves its field untouched; both fields are set before super.startElement runs.
        String attrVal;
        if ((attrVal = getValue(atts, "minVer")) != null) {
            setMinVer(attrVal);
        }
        if ((attrVal = getValue(atts, "uniqueId")) != null) {
            setUniqueId(attrVal);
        }
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler eh) {
        // Both casts assume every child is an ElementHandlerDefault. The outer switch reads
        // namespaceId and the inner one the ordinal of elementId, and a matched case returns so
        // the superclass never sees that child.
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
                    // Ordinals 1170 and 2196 have no case in createChild, so those handlers come
                    // from super.createChild, and these casts need it to return a
                    // CTOfficeArtExtensionList and a CTScene3D for them.
                    case 1170:
                        setExtLst((CTOfficeArtExtensionList) eh);
                        return;
                    case 2196:
                        setScene3D((CTScene3D) eh);
                        return;
                    case 2443:
                        setStyleLbl((CTStyleLabel) eh);
                        return;
                    case 2640:
                        setTitle((CTSDName) eh);
                        return;
                }
                break;
        }
        // Reached for any other namespace, and for a namespace 4 child whose ordinal matched no
        // case.
        super.attachChild(eh);
    }

    @Override
    public IElementHandler createChild(int namespaceId, ElementNames elementId) {
        // New handlers get namespace 4 fixed and keep the caller's elementId, which is exactly
        // what attachChild later switches on.
        switch (namespaceId) {
            case 4:
                // cases are ElementNames ordinals
                switch (elementId.ordinal()) {
                    case 674:
                        return new CTSDCategories(4, elementId);
                    case 983:
                        return new CTSDDescription(4, elementId);
                    case 2443:
                        return new CTStyleLabel(4, elementId);
                    case 2640:
                        return new CTSDName(4, elementId);
                }
                break;
        }
        return super.createChild(namespaceId, elementId);
    }
}
