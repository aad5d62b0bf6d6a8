/*
 * Represents one survey question during parsing. startElement reads nine attributes: numbers go
 * through getlong or getLong, booleans through getBoolean, and the format and type strings through
 * fromValue on their enum types. attachChild keeps an extension list and a CTSurveyElementPr for
 * the question's own properties, and passes everything else to the base class. Instances end up in
 * the question list of CTSurveyQuestions, which adds them in the order they attach.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main;

import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExtensionList;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTSurveyQuestion extends ElementHandlerDefault {
    
    public CTExtensionList extLst;
    public CTSurveyElementPr   questionPr;
    /**
     * binding is a primitive long and defaults to 0 when absent; decimalPlaces is a boxed Long and
     * stays null instead.
     */
    public long binding;
    public Long decimalPlaces;
    public String defaultValue;
    public STQuestionFormat format;
    public String helpText;
    /**
     * Boxed Boolean, so it has three states: null when the attribute is missing, otherwise the
     * value getBoolean returned.
     */
    public Boolean required;
    public String rowSource;
    public String text;
    public STQuestionType type;
    
    public CTSurveyQuestion(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }
    
    public void setExtLst(CTExtensionList val) {
        extLst = val;
    }
    
    public void setQuestionPr(CTSurveyElementPr val) {
        questionPr = val;
    }
    
    public void setBinding(long val) {
        binding = val;
    }
    
    public void setDecimalPlaces(Long val) {
        decimalPlaces = val;
    }
    
    public void setDefaultValue(String val) {
        defaultValue = val;
    }
    
    public void setFormat(STQuestionFormat val) {
        format = val;
    }
    
    public void setHelpText(String val) {
        helpText = val;
    }
    
    public void setRequired(Boolean val) {
        required = val;
    }
    
    public void setRowSource(String val) {
        rowSource = val;
    }
    
    public void setText(String val) {
        text = val;
    }
    
    public void setType(STQuestionType val) {
        type = val;
    }
    
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal = null;
        
        attrVal = getValue(atts, "binding");
        if(attrVal != null) setBinding(getlong(attrVal));
        
        attrVal = getValue(atts, "decimalPlaces");
        if(attrVal != null) setDecimalPlaces(getLong(attrVal));
        
        attrVal = getValue(atts, "defaultValue");
        // defaultValue, helpText, rowSource and text are stored as the raw attribute text, with no
        // conversion.
        if(attrVal != null) setDefaultValue(attrVal);
        
        attrVal = getValue(atts, "format");
        // Both format and type are converted from the raw attribute text by fromValue on their
        // enum types.
        if(attrVal != null) setFormat(STQuestionFormat.fromValue(attrVal));
        
        attrVal = getValue(atts, "helpText");
        if(attrVal != null) setHelpText(attrVal);
        
        attrVal = getValue(atts, "required");
        if(attrVal != null) setRequired(getBoolean(attrVal));
        
        attrVal = getValue(atts, "rowSource");
        if(attrVal != null) setRowSource(attrVal);
        
        attrVal = getValue(atts, "text");
        if(attrVal != null) setText(attrVal);
        
        attrVal = getValue(atts, "type");
        if(attrVal != null) setType(STQuestionType.fromValue(attrVal));

        super.startElement(uri, localName, qName, atts);
    }
    
    public void attachChild(IElementHandler eh) {
         boolean found = false;
        if(((ElementHandlerDefault) eh).namespaceId == 61) {
            // children are matched by their ElementNames ordinal
            switch(((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 1170: { setExtLst((CTExtensionList) eh); found = true; } break;
                // Ordinal 2037 fills questionPr; a later child with that ordinal overwrites the
                // earlier one.
                case 2037: { setQuestionPr((CTSurveyElementPr) eh); found = true; } break;
                default: break;
                }
        }
        // Unmatched children, including any with another namespace id, go to the base handler.
        if(!found)
            super.attachChild(eh);
    }
}
