package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.ST_HexColor;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/*
    <complexType name="CT_Underline">  
        <attribute name="val" type="ST_Underline" use="optional"/>  
        <attribute name="color" type="ST_HexColor" use="optional"/>  
        <attribute name="themeColor" type="ST_ThemeColor" use="optional"/>  
        <attribute name="themeTint" type="s:ST_UcharHexNumber" use="optional"/>  
        <attribute name="themeShade" type="s:ST_UcharHexNumber" use="optional"/>  
    </complexType>  
  
    <simpleType name="ST_Underline">  
        <union>  
            <simpleType>  
                <restriction base="xsd:string">  
                    <enumeration value="single"/>  
                    <enumeration value="words"/>  
                    <enumeration value="double"/>  
                    <enumeration value="thick"/>  
                    <enumeration value="dotted"/>  
                    <enumeration value="dottedHeavy"/>  
                    <enumeration value="dash"/>  
                    <enumeration value="dashedHeavy"/>  
                    <enumeration value="dashLong"/>  
                    <enumeration value="dashLongHeavy"/>  
                    <enumeration value="dotDash"/>  
                    <enumeration value="dashDotHeavy"/>  
                    <enumeration value="dotDotDash"/>  
                    <enumeration value="dashDotDotHeavy"/>  
                    <enumeration value="wave"/>  
                    <enumeration value="wavyHeavy"/>  
                    <enumeration value="wavyDouble"/>  
                    <enumeration value="none"/>  
                </restriction>  
            </simpleType>  
            <simpleType>  
                <restriction base="s:ST_OnOff">  
                    <enumeration value="0"/>  
                    <enumeration value="false"/>  
                </restriction>  
            </simpleType>  
        </union>  
    </simpleType>  
 */
public class CTUnderline extends ElementHandlerDefault {

    /**
     * Each field is set only when its attribute is present. Otherwise it stays null.
     */
    public STUnderline val;
    public ST_HexColor color;
    public STThemeColor themeColor;
    /**
     * themeTint and themeShade hold the raw bytes from the hex text. The schema types them as one
     * unsigned byte each, but getHexBinary's result is stored as returned.
     */
    public byte[] themeTint;
    public byte[] themeShade;

    //<editor-fold defaultstate="collapsed" desc="Constructor">
    public CTUnderline(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }
    //</editor-fold>
    
    //<editor-fold defaultstate="collapsed" desc="Setters">
    public void setColor(ST_HexColor val) {
        this.color = val;
    }

    public void setThemeColor(STThemeColor val) {
        this.themeColor = val;
    }

    public void setThemeShade(byte[] val) {
        this.themeShade = val;
    }  
 
 
    public void setThemeTint(byte[] val) {
        this.themeTint = val;
    }  
 
 
    public void setVal(STUnderline val) {
        this.val = val;
    }  
 
 
    //</editor-fold>
 
    //<editor-fold defaultstate="collapsed" desc="startElement">
    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {

        String attrVal;

        // The attributes are read independently, so reading val last has no effect on the others.
        attrVal = getValue(atts, "color");
        if (attrVal != null) {
            setColor(ST_HexColor.fromValue(attrVal));
        }
        attrVal = getValue(atts, "themeColor");
        if (attrVal != null) {
            setThemeColor(STThemeColor.fromValue(attrVal));
        }
        attrVal = getValue(atts, "themeShade");
        if (attrVal != null) {
            // The hex string goes through getHexBinary. For example, "BF" would give a single
            // byte.
            setThemeShade(getHexBinary(attrVal));
        }
        attrVal = getValue(atts, "themeTint");
        if (attrVal != null) {
            setThemeTint(getHexBinary(attrVal));
        }
        attrVal = getValue(atts, "val");
        if (attrVal != null) {
            // Per the schema, val may also be the on/off literals 0 or false. Mapping them is left
            // to STUnderline.fromValue.
            setVal(STUnderline.fromValue(attrVal));
        }
    
        // The generic element handling runs after all five attributes are stored.
        super.startElement(uri, localName, qName, atts);
    }  
    //</editor-fold>
    
}
