package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

/*
<complexType name="CT_WebSettings">  
    <!--General Web Page Settings   -->
  
    <choice minOccurs="0">  
        <!--4.3.3.10 optimizeForBrowser (Optimize Document for Particular Web Browser)-->
  
        <element name="optimizeForBrowser" type="CT_OptimizeForBrowser"/>  
        <!--8.2.5.2 relyOnVML (Always rely on VML)-->
  
        <element name="relyOnVML" type="CT_OnOff"/>  
        <!--8.2.5.1 allowPNG (Allow PNG as a graphics format)-->
  
        <element name="allowPNG" type="CT_OnOff"/>  
        <!--8.2.5.3 saveSmartTagsAsXml (Save smart tags as XML)-->
  
        <element name="saveSmartTagsAsXml" type="CT_OnOff"/>  
        <!--4.3.3.11 doNotRelyOnCSS (Do not rely on CSS)-->
  
        <element name="doNotRelyOnCSS" type="CT_OnOff"/>  
        <!--4.3.3.12 doNotSaveAsSingleFile (Do not save document as single file)-->
  
        <element name="doNotSaveAsSingleFile" type="CT_OnOff"/>  
        <!--4.3.3.13 doNotOrganizeInFolder (Do not organize document named files in a folder)-->
  
        <element name="doNotOrganizeInFolder" type="CT_OnOff"/>  
        <!--4.3.3.14 doNotUseLongFileNames (Do not use long file names)-->
  
        <element name="doNotUseLongFileNames" type="CT_OnOff"/>  
        <!--8.2.5.4 pixelsPerInch (Resolution at which to optimize the document)-->
  
        <element name="pixelsPerInch" type="CT_DecimalNumber"/>  
        <!--8.2.5.6 frameset (Frames Position)-->
  
        <element name="frameset" type="CT_Frameset"/>  
        <!--8.2.5.5 targetScreenSz (Target resolution when optimizing for web browsers)-->
  
        <element name="targetScreenSz" type="CT_TargetScreenSz"/>  
        <!--4.3.3.7 encoding (Encoding of Document when Saved To Plain Text or as HTML)-->
  
        <element name="encoding" type="CT_String" minOccurs="0"/>  
        <!--8.2.1 divs (List of Web Page Divs)-->
  
        <element name="divs" type="CT_Divs" minOccurs="0"/>  
    </choice>  
</complexType>  
*/
public class CTWebSettings extends ElementHandlerDefault {

    /**
     * The schema shows a single choice, but the code accepts every listed child. A repeated
     * element overwrites the earlier one.
     */
    public CTOptimizeForBrowser optimizeForBrowser;
    public CTOnOff relyOnVML;
    public CTOnOff allowPNG;
    public CTOnOff saveSmartTagsAsXml;
    public CTOnOff doNotRelyOnCSS;
    public CTOnOff doNotSaveAsSingleFile;
    public CTOnOff doNotOrganizeInFolder;
    public CTOnOff doNotUseLongFileNames;
    public CTDecimalNumber pixelsPerInch;
    public CTFrameset frameset;
    public CTTargetScreenSz targetScreenSz;
    public CTString encoding;
    public CTDivs divs;

    //<editor-fold defaultstate="collapsed" desc="Constructor">
    public CTWebSettings(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Setters">
    public void setAllowPNG(CTOnOff val) {
        this.allowPNG = val;
    }

    public void setDivs(CTDivs val) {
        this.divs = val;
    }

    public void setDoNotOrganizeInFolder(CTOnOff val) {
        this.doNotOrganizeInFolder = val;
    }

    public void setDoNotRelyOnCSS(CTOnOff val) {
        this.doNotRelyOnCSS = val;
    }

    public void setDoNotSaveAsSingleFile(CTOnOff val) {
        this.doNotSaveAsSingleFile = val;
    }

    public void setDoNotUseLongFileNames(CTOnOff val) {
        this.doNotUseLongFileNames = val;
    }

    public void setEncoding(CTString val) {
        this.encoding = val;
    }

    public void setFrameset(CTFrameset val) {
        this.frameset = val;
    }

    public void setOptimizeForBrowser(CTOptimizeForBrowser val) {
        this.optimizeForBrowser = val;
    }

    public void setPixelsPerInch(CTDecimalNumber val) {
        this.pixelsPerInch = val;
    }

    public void setRelyOnVML(CTOnOff val) {
        this.relyOnVML = val;
    }

    public void setSaveSmartTagsAsXml(CTOnOff val) {
        this.saveSmartTagsAsXml = val;
    }

    public void setTargetScreenSz(CTTargetScreenSz val) {
        this.targetScreenSz = val;
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="attachChild">
    @Override
    public void attachChild(IElementHandler eh) {
        
        // child elements are matched by element ordinal
        if (((ElementHandlerDefault)eh).namespaceId == 0x23) {
            // The ordinals must match the element name ordinals for namespace 0x23. If
            // ElementNames is reordered, these cases bind children to the wrong fields.
            switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
                // Each cast assumes createChild built the matching handler type for that ordinal.
                // A mismatch throws ClassCastException here.
                case 1838:
                    setOptimizeForBrowser((CTOptimizeForBrowser) eh);
                    return;
                case 2096:
                    setRelyOnVML((CTOnOff) eh);
                    return;
                case 388:
                    setAllowPNG((CTOnOff) eh);
                    return;
                case 2186:
                    setSaveSmartTagsAsXml((CTOnOff) eh);
                    return;
                case 1038:
                    setDoNotRelyOnCSS((CTOnOff) eh);
                    return;
                case 1039:
                    setDoNotSaveAsSingleFile((CTOnOff) eh);
                    return;
                case 1037:
                    setDoNotOrganizeInFolder((CTOnOff) eh);
                    return;
                case 1050:
                    setDoNotUseLongFileNames((CTOnOff) eh);
                    return;
                // pixelsPerInch uses the decimal-number handler, and its value is read by
                // CTDecimalNumber rather than here.
                case 1957:
                    setPixelsPerInch((CTDecimalNumber) eh);
                    return;
                case 1305:
                    setFrameset((CTFrameset) eh);
                    return;
                case 2514:
                    setTargetScreenSz((CTTargetScreenSz) eh);
                    return;
                case 1134:
                    setEncoding((CTString) eh);
                    return;
                case 1017:
                    setDivs((CTDivs) eh);
                    return;
                default:
                    break;
            }
        }

        // Unmatched children, and all children outside namespace 0x23, are passed to the base
        // handler.
        super.attachChild(eh);
    }
    //</editor-fold>

}
