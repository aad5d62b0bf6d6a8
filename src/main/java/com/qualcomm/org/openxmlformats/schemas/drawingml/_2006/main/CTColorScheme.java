/*
 * Builds a color scheme from parse events. startElement copies the optional name attribute before
 * calling the base startElement. attachChild stores each finished namespace-0 child in one of
 * thirteen fields, chosen by the child's element-id ordinal, and sends any other child to the base
 * class. Every field stays null until its attribute or child arrives. A later child with the same
 * ordinal overwrites the earlier one.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTColorScheme extends ElementHandlerDefault {

    public CTColorScheme(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }


    /**
     * Each color slot holds the last matching child or stays null. No defaults are filled in for
     * slots that never receive a child.
     */
    public CTColor accent1;
    public CTColor accent2;
    public CTColor accent3;
    public CTColor accent4;
    public CTColor accent5;
    public CTColor accent6;
    public CTColor dk1;
    public CTColor dk2;
    public CTOfficeArtExtensionList extLst;
    public CTColor folHlink;
    public CTColor hlink;
    public CTColor lt1;
    public CTColor lt2;
    public String name;

    public void setAccent1(CTColor val) {
        accent1 = val;
    }

    public void setAccent2(CTColor val) {
        accent2 = val;
    }

    public void setAccent3(CTColor val) {
        accent3 = val;
    }

    public void setAccent4(CTColor val) {
        accent4 = val;
    }

    public void setAccent5(CTColor val) {
        accent5 = val;
    }

    public void setAccent6(CTColor val) {
        accent6 = val;
    }

    public void setDk1(CTColor val) {
        dk1 = val;
    }

    public void setDk2(CTColor val) {
        dk2 = val;
    }

    public void setExtLst(CTOfficeArtExtensionList val) {
        extLst = val;
    }

    public void setFolHlink(CTColor val) {
        folHlink = val;
    }

    public void setHlink(CTColor val) {
        hlink = val;
    }

    public void setLt1(CTColor val) {
        lt1 = val;
    }

    public void setLt2(CTColor val) {
        lt2 = val;
    }

    public void setName(String val) {
        name = val;
    }


    /**
     * The name attribute is read before the base startElement runs. When getValue returns null,
     * name keeps whatever value it already had.
     */
    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal;

        attrVal = getValue(atts,"name");
        if(attrVal != null){
            setName(attrVal);
        }

        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler eh) {
        // Only namespace 0 is matched. The cast assumes every attached handler is an
        // ElementHandlerDefault, because namespaceId and elementId are read from it.
        if(((ElementHandlerDefault)eh).namespaceId == 0){
            // Matching is on the enum ordinal, so reordering ElementNames would shift these
            // numbers and send children to the wrong fields. For example, ordinal 1607 lands in
            // lt1 and 1608 lands in lt2.
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {

                case 339:
                    setAccent1((CTColor)eh);
                    return;

                case 340:
                    setAccent2((CTColor)eh);
                    return;

                case 341:
                    setAccent3((CTColor)eh);
                    return;

                case 342:
                    setAccent4((CTColor)eh);
                    return;

                case 343:
                    setAccent5((CTColor)eh);
                    return;

                case 344:
                    setAccent6((CTColor)eh);
                    return;

                case 1019:
                    setDk1((CTColor)eh);
                    return;

                case 1020:
                    setDk2((CTColor)eh);
                    return;

                case 1170:
                    setExtLst((CTOfficeArtExtensionList)eh);
                    return;

                case 1271:
                    setFolHlink((CTColor)eh);
                    return;

                case 1410:
                    setHlink((CTColor)eh);
                    return;

                case 1607:
                    setLt1((CTColor)eh);
                    return;

                case 1608:
                    setLt2((CTColor)eh);
                    return;

            }
        }

        // This line is reached only for unmatched namespaces or ordinals, because every case
        // returns first.
        super.attachChild(eh);
    }

}
