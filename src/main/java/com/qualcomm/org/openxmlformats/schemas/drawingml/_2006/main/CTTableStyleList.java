/*
 * Collects the table styles of a style list. startElement keeps the def attribute string, and
 * attachChild appends each namespace-0 CTTableStyle child to tblStyle, deferring everything else
 * to the superclass.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTableStyleList extends ElementHandlerDefault {
    /**
     * Created on the first style, so it is null for a list with no styles. Order follows
     * attachment, and duplicate styles are all kept.
     */
    public List<CTTableStyle> tblStyle;
    public String def;

    public CTTableStyleList(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setTblStyle(CTTableStyle val) {
        if (tblStyle == null) {
            tblStyle = new ArrayList<CTTableStyle>();
        }
        tblStyle.add(val);
    }

    public void setDef(String val) {
        def = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts)
        throws SAXException {
        // def is stored as raw text; this class does not compare it with the styleId of any
        // collected style.
        String attrVal = getValue(atts, "def");
        if (attrVal != null) {
            setDef(attrVal);
        }
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler child) {
        // The single case returns after appending; without that return the style would also reach
        // super.attachChild.
        if (((ElementHandlerDefault) child).namespaceId == 0) {
            switch (((ElementHandlerDefault) child).elementId.ordinal()) {
            case 2535:
                setTblStyle((CTTableStyle)child);
                return;
            }
        }
        super.attachChild(child);
    }
}
