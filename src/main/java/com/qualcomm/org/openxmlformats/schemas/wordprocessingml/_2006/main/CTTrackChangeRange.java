package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/*
     <complexType name="CT_TrackChangeRange">  
        <complexContent>  
            <!-- A range of word markup that is tracked -->
            <extension base="CT_TrackChange">  
                <attribute ref="w:displacedByCustomXml" use="optional"/>  
            </extension>  
        </complexContent>  
    </complexType>  
  
    <!-- Indicates whether this track change is displaced by a custom XML tag  
            Markup tracking does not have a mechanism where an inserted or deleted range is just around some custom XML  
            markup.  Therefore an attribute for whether this markup is displaced from the actual document contents is used  
            instead.  For example, consider attempting to track a change of the following: 
     
            <Table>  
            <CustomXml>  
            <Row>Before Edit</Row>  
            <Row>After Edit</Row>  
            </CustomXml>  
            </Table>  
     
            In this case, this intent is that the top row has been deleted, however the custom XML tag still exists.  
            Therefore the contents of the top row are marked deleted, and the start of the range is displaced from the  
            contents of the range to the next immediate content of this custom XML markup.  In this scenario, this  
            attribute for the before mark would be 'prev' and for the after mark would be 'next'. -->
    <simpleType name="ST_DisplacedByCustomXml">  
        <union>  
            <!-- Next -->  
            <simpleType>  
                <restriction base="xsd:string">  
                    <enumeration value="next"/>  
                </restriction>  
            </simpleType>  
            <!-- Previous -->  
            <simpleType>  
                <restriction base="xsd:string">  
                    <enumeration value="prev"/>  
                </restriction>  
            </simpleType>  
            <!-- None -->  
            <simpleType>  
                <restriction base="xsd:string">  
                    <enumeration value="none"/>  
                </restriction>  
            </simpleType>  
        </union>  
    </simpleType>  
 */ 
public class CTTrackChangeRange extends CTTrackChange {

    /**
     * Null when the attribute is absent. Per the schema above, the legal values are next, prev and
     * none.
     */
    public STDisplacedByCustomXml displacedByCustomXml;

    //<editor-fold defaultstate="collapsed" desc="Constructor">
    public CTTrackChangeRange(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }
    //</editor-fold>
    
    //<editor-fold defaultstate="collapsed" desc="Setters">
    public void setDisplacedByCustomXml(STDisplacedByCustomXml val) {
        this.displacedByCustomXml = val;
    }  
    //</editor-fold>
 
    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {

        String attrVal;

        // Only displacedByCustomXml is read here. Author and date come from CTTrackChange through
        // the super call below.
        attrVal = getValue(atts, "displacedByCustomXml");
        if (attrVal != null) {
            // Conversion goes through STDisplacedByCustomXml.fromValue, so a value outside next,
            // prev and none is handled however that method handles it.
            setDisplacedByCustomXml(STDisplacedByCustomXml.fromValue(attrVal));
        }
    
        // The super chain reads author, date and the CTMarkup attributes, so this call must stay.
        super.startElement(uri, localName, qName, atts);
    }  
}
