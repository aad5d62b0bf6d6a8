/*
 * Builds the in-memory form of a survey element during SAX parsing. startElement stores the
 * description, guid, id and title attributes. attachChild routes each child handler to a field by
 * its namespace id and element ordinal. Three of the fields share the type CTSurveyElementPr and
 * are told apart only by the ordinal the child carries.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main;

import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExtensionList;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTSurvey extends ElementHandlerDefault {
    
    /**
     * descriptionPr, surveyPr and titlePr are all CTSurveyElementPr; ordinals 985, 2477 and 2642
     * decide which one a child fills.
     */
    public CTSurveyElementPr   descriptionPr;
    public CTExtensionList extLst;
    public CTSurveyQuestions   questions;
    public CTSurveyElementPr   surveyPr;
    public CTSurveyElementPr   titlePr;
    public String description;
    public String guid;
    /**
     * Primitive long, so if the id attribute is absent the field keeps 0.
     */
    public long id;
    public String title;
    
    public CTSurvey(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }
    
    public void setDescriptionPr(CTSurveyElementPr val) {
        descriptionPr = val;
    }
    
    public void setExtLst(CTExtensionList val) {
        extLst = val;
    }
    
    public void setQuestions(CTSurveyQuestions val) {
        questions = val;
    }
    
    public void setSurveyPr(CTSurveyElementPr val) {
        surveyPr = val;
    }
    
    public void setTitlePr(CTSurveyElementPr val) {
        titlePr = val;
    }
    
    public void setDescription(String val) {
        description = val;
    }
    
    public void setGuid(String val) {
        guid = val;
    }
    
    public void setId(long val) {
        id = val;
    }
    
    public void setTitle(String val) {
        title = val;
    }
    
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal = null;
        
        attrVal = getValue(atts, "description");
        if(attrVal != null) setDescription(attrVal);
        
        attrVal = getValue(atts, "guid");
        if(attrVal != null) setGuid(attrVal);
        
        attrVal = getValue(atts, "id");
        if(attrVal != null) setId(getlong(attrVal));
        
        attrVal = getValue(atts, "title");
        if(attrVal != null) setTitle(attrVal);

        super.startElement(uri, localName, qName, atts);
    }
    
    public void attachChild(IElementHandler eh) {
         boolean found = false;
        // The cast to ElementHandlerDefault assumes every attached handler extends it; any other
        // IElementHandler would throw ClassCastException here.
        if(((ElementHandlerDefault) eh).namespaceId == 61) {
            // children are matched by their ElementNames ordinal
            switch(((ElementHandlerDefault) eh).elementId.ordinal()) {
                // These are single-valued slots: a second child with the same ordinal replaces the
                // first rather than adding to it.
                case 985: { setDescriptionPr((CTSurveyElementPr) eh); found = true; } break;
                case 1170: { setExtLst((CTExtensionList) eh); found = true; } break;
                case 2038: { setQuestions((CTSurveyQuestions) eh); found = true; } break;
                case 2477: { setSurveyPr((CTSurveyElementPr) eh); found = true; } break;
                case 2642: { setTitlePr((CTSurveyElementPr) eh); found = true; } break;
                default: break;
                }
        }
        // Children from other namespaces or with unlisted ordinals fall through to the base
        // handler unchanged.
        if(!found)
            super.attachChild(eh);
    }
}
