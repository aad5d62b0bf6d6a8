package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

/*
    <complexType name="CT_WR">  
        <complexContent>  
            <extension base="CT_R"/>  
        </complexContent>  
    </complexType>  
 */
public class CTWR extends CTR {

    //<editor-fold defaultstate="collapsed" desc="Constructor">
    public CTWR(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }
    //</editor-fold>

}
