/*
 * Collects the repeated CTCalculatedItem children of one element into a list and records the
 * element's count attribute. startElement reads count before delegating to the base handler.
 * attachChild appends each child with ordinal 655 in namespace 28 and passes every other child to
 * the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTCalculatedItems extends ElementHandlerDefault {
    public List<CTCalculatedItem> calculatedItem;
    /**
     * count is stored exactly as read and is never compared with the size of the list.
     */
    public Long count;
    public CTCalculatedItems( int namespaceId, ElementNames elementId) { super( namespaceId, elementId); }
    /**
     * The list is created on the first item, so it stays null when no such child arrives, and
     * callers must check for null. Items are appended in the order they are attached, so repeated
     * items are all kept.
     */
    public void setCalculatedItem(CTCalculatedItem val) {
        if(calculatedItem == null){
           calculatedItem = new ArrayList<>();
        }
        calculatedItem.add( val ); }
    public void setCount(Long val) {count = val;}


    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal;
            attrVal = getValue(atts, "count");
            if(attrVal != null ){
                setCount( getLong(attrVal) );
            }
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler p) {
        // cases are ElementNames ordinals of children in namespace 28
        if (((ElementHandlerDefault) p).namespaceId == 28) switch ( ((ElementHandlerDefault) p).elementId.ordinal() ) {
            case 655:
                setCalculatedItem((CTCalculatedItem) p);
                return;
            default: break;
        }
        // Children not matched by the switch are handled by the base class.
        super.attachChild(p);
    }

}
