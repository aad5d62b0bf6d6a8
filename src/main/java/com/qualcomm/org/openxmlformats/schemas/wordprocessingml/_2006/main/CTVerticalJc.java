/*
 * Turns the val attribute of a vertical justification element into an STVerticalJc value at SAX
 * start time and then passes the event to the default handler.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/*
    <complexType name="CT_VerticalJc">  
        <!-- Vertical Alignment Type -->
        
        <attribute name="val" type="ST_VerticalJc" use="required"/>  
    </complexType>  
 */
public class CTVerticalJc extends ElementHandlerDefault {

    /**
     * The schema marks val as required, but this code does not enforce it: an element without the
     * attribute leaves this field null and raises no error here.
     */
    public STVerticalJc val;

    //<editor-fold defaultstate="collapsed" desc="Constructor">
    public CTVerticalJc(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }
    //</editor-fold>
    
    //<editor-fold defaultstate="collapsed" desc="Setters">
    public void setVal(STVerticalJc val) {
        this.val = val;
    }  
    //</editor-fold>
 
    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {

        String attrVal;

        attrVal = getValue(atts, "val");
        if (attrVal != null) {
            // The text is converted by STVerticalJc.fromValue only after the null check, so an
            // absent attribute never reaches the conversion.
            setVal(STVerticalJc.fromValue(attrVal));
        }
    
        super.startElement(uri, localName, qName, atts);
    }  
}
