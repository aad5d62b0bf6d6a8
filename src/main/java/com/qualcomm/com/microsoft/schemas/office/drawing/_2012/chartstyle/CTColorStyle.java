/*
 * Builds a color style from SAX events: startElement stores the optional id attribute (through
 * getLong) and the meth attribute, and attachChild sorts children by namespace id. Color elements
 * in namespace id 0 all go into one egColorChoice list in document order, while namespace id 45
 * supplies the extLst handler and any number of variation entries; everything else reaches the
 * base class.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2012.chartstyle;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeArtExtensionList;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTColorStyle extends ElementHandlerDefault {

    /**
     * One list for all six color kinds, so the order in which different color elements appear is
     * kept; null until the first color child arrives.
     */
    public List<ElementHandlerDefault> egColorChoice;
    public CTOfficeArtExtensionList extLst;
    /**
     * Null rather than empty when no variation child occurs, so readers must check for null.
     */
    public List<CTColorStyleVariation> variation;
    public Long id;
    public String meth;

    public CTColorStyle(int namespaceId, ElementNames elementId) {
        super(namespaceId,elementId);
    }

    /**
     * Appends rather than replaces: the list is created on the first call, and duplicates are
     * kept.
     */
    public void setEgColorChoice(ElementHandlerDefault val) {
        if (egColorChoice == null)
            egColorChoice = new ArrayList<ElementHandlerDefault>();
        egColorChoice.add(val);
    }

    public void setExtLst(CTOfficeArtExtensionList val) {
        extLst = val;
    }

    public void setVariation(CTColorStyleVariation val) {
        if (variation == null)
            variation = new ArrayList<CTColorStyleVariation>();
        variation.add(val);
    }

    public void setId(Long val) {
        id = val;
    }

    public void setMeth(String val) {
        meth = val;
    }

    @Override
    public void startElement(String uri, String localName,
                             String qName, Attributes atts)
            throws SAXException {
            String attrVal;
            attrVal = getValue(atts, "id");
            if (attrVal != null)
                setId(this.getLong(attrVal));
            // meth is kept as the raw attribute string with no conversion, unlike id.
            attrVal = getValue(atts, "meth");
            if (attrVal != null)
                setMeth(attrVal);
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler eh) {
        if (((ElementHandlerDefault)eh).namespaceId == 0) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()){
                // All six color cases share one body; each appends to the same list, so children
                // keep their arrival order whatever their kind.
                case ElementNames.ID_hslClr:
                    setEgColorChoice((ElementHandlerDefault) eh);
                    return;
                case ElementNames.ID_prstClr:
                    setEgColorChoice((ElementHandlerDefault) eh);
                    return;
                case ElementNames.ID_schemeClr:
                    setEgColorChoice((ElementHandlerDefault) eh);
                    return;
                case ElementNames.ID_scrgbClr:
                    setEgColorChoice((ElementHandlerDefault) eh);
                    return;
                case ElementNames.ID_srgbClr:
                    setEgColorChoice((ElementHandlerDefault) eh);
                    return;
                case ElementNames.ID_sysClr:
                    setEgColorChoice((ElementHandlerDefault) eh);
                    return;
            }
        }
        // Checked only after the namespace 0 switch found no match, so a child is routed at most
        // once.
        if (((ElementHandlerDefault)eh).namespaceId == 45) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()){
                case ElementNames.ID_extLst:
                    setExtLst((CTOfficeArtExtensionList) eh);
                    return;
                case ElementNames.ID_variation:
                    setVariation((CTColorStyleVariation) eh);
                    return;
            }
        }
        super.attachChild(eh);
    }
}
