/*
 * Captures one element's field and formula attributes and up to two child handlers: an extension
 * list and a pivot area. startElement fills the attribute fields and then delegates to the base
 * handler. When a child handler is later attached, attachChild keeps it if its namespace is 28 and
 * its element ordinal matches one of the cases. Any other child is passed on to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTCalculatedItem extends ElementHandlerDefault {
    public CTExtensionList extLst;
    public CTPivotArea pivotArea;
    public Long field;
    public String formula;
    public CTCalculatedItem( int namespaceId, ElementNames elementId) { super( namespaceId, elementId); }
    public void setExtLst(CTExtensionList val) {extLst = val;}
    public void setPivotArea(CTPivotArea val) {pivotArea = val;}
    public void setField(Long val) {field = val;}
    public void setFormula(String val) {formula = val;}


    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal;
            // field is parsed to a Long, while formula is stored as the raw attribute text with no
            // conversion.
            attrVal = getValue(atts, "field");
            if(attrVal != null ){
                setField( getLong(attrVal) );
            }
            attrVal = getValue(atts, "formula");
            if(attrVal != null ){
                setFormula( attrVal );
            }
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler p) {
        // cases are ElementNames ordinals of children in namespace 28
        if (((ElementHandlerDefault) p).namespaceId == 28) switch ( ((ElementHandlerDefault) p).elementId.ordinal() ) {
            // A matching child is cast to the class kept for that ordinal. The setters overwrite,
            // so a second child with the same ordinal replaces the first.
            case 1170:
                setExtLst((CTExtensionList) p);
                return;
            case 1925:
                setPivotArea((CTPivotArea) p);
                return;
            // Unmatched ordinals, and children from other namespaces, continue to the base class's
            // attachChild.
            default: break;
        }
        super.attachChild(p);
    }

}
