/*
 * Handles a vertical-merge element by turning its optional val attribute into an STMerge value at
 * SAX start time, then passing the event on to the default handler. The schema comment lists the
 * only two string values, continue and restart.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/*
    <complexType name="CT_VMerge">  
        <attribute name="val" type="ST_Merge" use="optional"/>  
    </complexType>  
  
    <simpleType name="ST_Merge">  
        <restriction base="xsd:string">  
            <enumeration value="continue"/>  
            <enumeration value="restart"/>  
        </restriction>  
    </simpleType>  
 */
public class CTVMerge extends ElementHandlerDefault {

    /**
     * Null when val is absent; the schema marks the attribute optional, so callers have to handle
     * that case as well as the two listed values.
     */
    public STMerge val;

    //<editor-fold defaultstate="collapsed" desc="Constructor">
    public CTVMerge(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }
    //</editor-fold>
    
    //<editor-fold defaultstate="collapsed" desc="Setters">
    public void setVal(STMerge val) {
        this.val = val;
    }  
    //</editor-fold>
 
    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {

        String attrVal;

        attrVal = getValue(atts, "val");
        if (attrVal != null) {
            // STMerge.fromValue maps the attribute text, such as restart, to an STMerge; it is
            // reached only when the attribute exists.
            setVal(STMerge.fromValue(attrVal));
        }
    
        super.startElement(uri, localName, qName, atts);
    }  
}
