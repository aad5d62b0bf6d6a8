/*
 * Collects the questions of a survey. attachChild appends each CTSurveyQuestion child to a list in
 * arrival order and keeps one CTSurveyElementPr as the group's properties. There is no
 * startElement override here, so attributes are left to the base handler.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTSurveyQuestions extends ElementHandlerDefault {
    
    /**
     * Created on the first question child; null, not empty, if none arrive.
     */
    public List<CTSurveyQuestion>   question;
    public CTSurveyElementPr   questionsPr;
    
    public CTSurveyQuestions(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }
    
    public void setQuestion(CTSurveyQuestion val) {
        if(question == null) question = new ArrayList<CTSurveyQuestion>();
        question.add(val);
    }
    
    public void setQuestionsPr(CTSurveyElementPr val) {
        questionsPr = val;
    }
    
    public void attachChild(IElementHandler eh) {
         boolean found = false;
        if(((ElementHandlerDefault) eh).namespaceId == 61) {
            // children are matched by their ElementNames ordinal
            switch(((ElementHandlerDefault) eh).elementId.ordinal()) {
                // Ordinal 2036 adds to the question list, while 2039 sets questionsPr and replaces
                // any earlier one.
                case 2036: { setQuestion((CTSurveyQuestion) eh); found = true; } break;
                case 2039: { setQuestionsPr((CTSurveyElementPr) eh); found = true; } break;
                default: break;
                }
        }
        if(!found)
            super.attachChild(eh);
    }
}
