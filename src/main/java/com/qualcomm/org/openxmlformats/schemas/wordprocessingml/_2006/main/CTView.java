/*
 * Turns the required val attribute of a view element into an STView value when the SAX start event
 * fires, then hands the event to the default element handling.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/*
    <complexType name="CT_View">  
        <!--View Type Enumeration Value   -->
        
        <attribute name="val" type="ST_View" use="required"/>  
    </complexType>  
*/
public class CTView extends ElementHandlerDefault {

    /**
     * Null when the element lacks val, even though the schema marks it required; nothing in
     * startElement rejects that case.
     */
    public STView val;

    //<editor-fold defaultstate="collapsed" desc="Constructor">
    public CTView(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }
    //</editor-fold>
    
    //<editor-fold defaultstate="collapsed" desc="Setters">
    public void setVal(STView val) {
        this.val = val;
    }  
    //</editor-fold>
 
    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {

        String attrVal;

        attrVal = getValue(atts, "val");
        if (attrVal != null) {
            // STView.fromValue does the mapping from attribute text; the null check keeps an
            // absent attribute from reaching it.
            setVal(STView.fromValue(attrVal));
        }
    
        super.startElement(uri, localName, qName, atts);
    }  
}
