/*
 * Reads the val attribute of a run vertical-alignment element into the shared-types
 * STVerticalAlignRun enum when the SAX parser opens the element, then calls the default handling.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.sharedtypes.STVerticalAlignRun;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/*
    <complexType name="CT_VerticalAlignRun">  
        <attribute name="val" type="s:ST_VerticalAlignRun" use="optional"/>  
    </complexType>  
 */
public class CTVerticalAlignRun extends ElementHandlerDefault {

    /**
     * Typed from the officedocument shared-types package rather than this one, matching the s:
     * prefix in the schema comment; null if val is absent.
     */
    public STVerticalAlignRun val;

    //<editor-fold defaultstate="collapsed" desc="Constructor">
    public CTVerticalAlignRun(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }
    //</editor-fold>
    
    //<editor-fold defaultstate="collapsed" desc="Setters">
    public void setVal(STVerticalAlignRun val) {
        this.val = val;
    }  
    //</editor-fold>
 
    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {

        String attrVal;

        attrVal = getValue(atts, "val");
        if (attrVal != null) {
            // Conversion runs only when the attribute exists; the default handler below is called
            // in either case.
            setVal(STVerticalAlignRun.fromValue(attrVal));
        }
    
        super.startElement(uri, localName, qName, atts);
    }  
}
