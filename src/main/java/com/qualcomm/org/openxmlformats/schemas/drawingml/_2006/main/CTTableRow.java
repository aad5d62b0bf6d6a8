/*
 * Collects one table row during SAX parsing. startElement copies the h attribute string, and
 * attachChild files each namespace-0 child handler either into extLst or onto the tc list, passing
 * anything else to the superclass.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTableRow extends ElementHandlerDefault {
    public CTOfficeArtExtensionList extLst;
    /**
     * Cell handlers in the order they were attached. The list stays null until the first cell
     * arrives, so a row with no cells leaves it null rather than empty.
     */
    public List<CTTableCell> tc;
    public String h;

    public CTTableRow(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setExtLst(CTOfficeArtExtensionList val) {
        extLst = val;
    }

    public void setTc(CTTableCell val) {
        if (tc == null) {
            tc = new ArrayList<CTTableCell>();
        }
        tc.add(val);
    }

    public void setH(String val) {
        h = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts)
        throws SAXException {
        // h is kept as the raw string. When the attribute is absent the field keeps its prior
        // value, and the superclass still runs afterwards.
        String attrVal = getValue(atts, "h");
        if (attrVal != null) {
            setH(attrVal);
        }
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler child) {
        // Only children in namespace 0 are routed here. The cast assumes every child extends
        // ElementHandlerDefault; any other type throws ClassCastException.
        if (((ElementHandlerDefault) child).namespaceId == 0) {
            switch (((ElementHandlerDefault) child).elementId.ordinal()) {
            case 1170:
                setExtLst((CTOfficeArtExtensionList)child);
                return;
            // Each cell is appended, never replaced, so repeated cells are all kept.
            case 2542:
                setTc((CTTableCell)child);
                return;
            }
        }
        super.attachChild(child);
    }
}
