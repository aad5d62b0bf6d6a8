/*
 * Holds layout and styling properties read from one element's attributes: four Integer edges, two
 * Long sizes, a CSS class string and a position value converted through
 * STSurveyPosition.fromValue. Every attribute field is a boxed type, so any attribute missing from
 * the element stays null. CTSurvey, CTSurveyQuestion and CTSurveyQuestions all attach instances of
 * this class, each under its own element ordinal. The only child this class keeps itself is an
 * extension list.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main;

import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExtensionList;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTSurveyElementPr extends ElementHandlerDefault {
    
    public CTExtensionList extLst;
    /**
     * The edges bottom, left, right and top are Integer, while height and width are Long;
     * startElement uses the matching getInteger or getLong helper for each.
     */
    public Integer bottom;
    public String cssClass;
    public Long height;
    public Integer left;
    public STSurveyPosition position;
    public Integer right;
    public Integer top;
    public Long width;
    
    public CTSurveyElementPr(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }
    
    public void setExtLst(CTExtensionList val) {
        extLst = val;
    }
    
    public void setBottom(Integer val) {
        bottom = val;
    }
    
    public void setCssClass(String val) {
        cssClass = val;
    }
    
    public void setHeight(Long val) {
        height = val;
    }
    
    public void setLeft(Integer val) {
        left = val;
    }
    
    public void setPosition(STSurveyPosition val) {
        position = val;
    }
    
    public void setRight(Integer val) {
        right = val;
    }
    
    public void setTop(Integer val) {
        top = val;
    }
    
    public void setWidth(Long val) {
        width = val;
    }
    
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal = null;
        
        attrVal = getValue(atts, "bottom");
        if(attrVal != null) setBottom(getInteger(attrVal));
        
        attrVal = getValue(atts, "cssClass");
        if(attrVal != null) setCssClass(attrVal);
        
        attrVal = getValue(atts, "height");
        if(attrVal != null) setHeight(getLong(attrVal));
        
        attrVal = getValue(atts, "left");
        if(attrVal != null) setLeft(getInteger(attrVal));
        
        attrVal = getValue(atts, "position");
        // The raw text is handed to STSurveyPosition.fromValue, and the conversion rules live in
        // that type.
        if(attrVal != null) setPosition(STSurveyPosition.fromValue(attrVal));
        
        attrVal = getValue(atts, "right");
        if(attrVal != null) setRight(getInteger(attrVal));
        
        attrVal = getValue(atts, "top");
        if(attrVal != null) setTop(getInteger(attrVal));
        
        attrVal = getValue(atts, "width");
        if(attrVal != null) setWidth(getLong(attrVal));

        // The base startElement runs only after all eight attributes have been copied into fields.
        super.startElement(uri, localName, qName, atts);
    }
    
    public void attachChild(IElementHandler eh) {
         boolean found = false;
        if(((ElementHandlerDefault) eh).namespaceId == 61) {
            // children are matched by their ElementNames ordinal
            switch(((ElementHandlerDefault) eh).elementId.ordinal()) {
                // Ordinal 1170 in namespace 61 is the only child kept here. The same pair selects
                // extLst in CTSurvey, CTSurveyQuestion, CTTableSlicerCache, CTTimeline and
                // CTTimelineCacheDefinition too.
                case 1170: { setExtLst((CTExtensionList) eh); found = true; } break;
                default: break;
                }
        }
        if(!found)
            super.attachChild(eh);
    }
}
