/*
 * Gathers a combo box's list items and its lastValue attribute. startElement copies lastValue,
 * when present, before delegating to ElementHandlerDefault. attachChild appends each namespace 35
 * child with ordinal 1581 to listItem in arrival order, and any other child goes to the base
 * class.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTSdtComboBox extends ElementHandlerDefault {

    /**
     * Null, not empty, when no item was attached, so readers must check it before iterating.
     */
    public List<CTSdtListItem> listItem;
    public String lastValue;
    // constructor 
    public CTSdtComboBox(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    /**
     * Creates the list on first use and appends, so every repeated item is kept: three item
     * children give a list of size three.
     */
    public void setListItem(CTSdtListItem listItem) {
        if (this.listItem == null)
            this.listItem = new ArrayList<CTSdtListItem>();

        this.listItem.add(listItem);
    }

    public void setLastValue(String lastValue) {
        this.lastValue = lastValue;
    }

    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes attrs) throws SAXException {
        // processing Attributes

        String s = getValue(attrs, "lastValue");
        // When the attribute is absent, lastValue keeps its previous value.
        if (s != null)
        setLastValue(s);
        
        // let the base class do the rest
        super.startElement(namespaceURI, localName, qName, attrs);
    }

    @Override
    public void attachChild(IElementHandler child) {

        // dispatching based on namespace and element id (ElementNames ordinal)
        if (((ElementHandlerDefault) child).namespaceId == 35) {
            switch (((ElementHandlerDefault) child).elementId.ordinal()) {

                case 1581:
                    setListItem((CTSdtListItem) child);
                    return;

            }
        }

        // let the base class handle the default cases
        super.attachChild(child);

    }
}
