/*
 * Captures one data validation rule while parsing. startElement reads twelve optional attributes
 * into boxed, string or enum fields. attachChild stores the range reference and up to two formula
 * handlers. Each child field holds a single value, so a repeated child of the same kind replaces
 * the earlier one. Unmatched children go to the base class.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.qualcomm.com.microsoft.schemas.office.excel._2006.main.CTSqref;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.STDataValidationErrorStyle;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.STDataValidationImeMode;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.STDataValidationOperator;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.STDataValidationType;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTDataValidation extends ElementHandlerDefault
{
    /**
     * formula1 and formula2 have the same type, so only ordinals 1297 and 1298 tell them apart in
     * attachChild.
     */
    public CTDataValidationFormula formula1;
    public CTDataValidationFormula formula2;
    /**
     * Filled from namespace 48 with ordinal 2388, the same pair that CTConditionalFormatting uses
     * for its sqref.
     */
    public CTSqref sqref;

    /**
     * The boolean flags are boxed, so null marks an absent attribute as distinct from false.
     */
    public Boolean allowBlank;
    /**
     * error, errorTitle, prompt and promptTitle keep the raw attribute text unchanged.
     */
    public String error;
    public STDataValidationErrorStyle errorStyle;
    public String errorTitle;
    public STDataValidationImeMode imeMode;
    /**
     * The setter is setOperator and the attribute read is operator; only the field carries the
     * leading underscore.
     */
    public STDataValidationOperator _operator;
    public String prompt;
    public String promptTitle;
    public Boolean showDropDown;
    public Boolean showErrorMessage;
    public Boolean showInputMessage;
    public STDataValidationType type;

    public CTDataValidation(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    public void setFormula1(CTDataValidationFormula val)
    {
        this.formula1 = val;
    }
    public void setFormula2(CTDataValidationFormula val)
    {
        this.formula2 = val;
    }
    public void setSqref(CTSqref val)
    {
        this.sqref = val;
    }
    public void setAllowBlank(Boolean val)
    {
        this.allowBlank = val;
    }
    public void setError(String val)
    {
        this.error = val;
    }
    public void setErrorStyle(STDataValidationErrorStyle val)
    {
        this.errorStyle = val;
    }
    public void setErrorTitle(String val)
    {
        this.errorTitle = val;
    }
    public void setImeMode(STDataValidationImeMode val)
    {
        this.imeMode = val;
    }
    public void setOperator(STDataValidationOperator val)
    {
        this._operator = val;
    }
    public void setPrompt(String val)
    {
        this.prompt = val;
    }
    public void setPromptTitle(String val)
    {
        this.promptTitle = val;
    }
    public void setShowDropDown(Boolean val)
    {
        this.showDropDown = val;
    }
    public void setShowErrorMessage(Boolean val)
    {
        this.showErrorMessage = val;
    }
    public void setShowInputMessage(Boolean val)
    {
        this.showInputMessage = val;
    }
    public void setType(STDataValidationType val)
    {
        this.type = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        // Enum attributes go through their fromValue methods and string attributes are stored as
        // read. A null from getValue skips the setter, so the field keeps its earlier value, which
        // is null on a fresh handler.
        String attrVal;
        attrVal = getValue(atts, "allowBlank");
        if(attrVal != null) setAllowBlank(getBoolean(attrVal));
        attrVal = getValue(atts, "error");
        if(attrVal != null) setError(attrVal);
        attrVal = getValue(atts, "errorStyle");
        if(attrVal != null) setErrorStyle(STDataValidationErrorStyle.fromValue(attrVal));
        attrVal = getValue(atts, "errorTitle");
        if(attrVal != null) setErrorTitle(attrVal);
        attrVal = getValue(atts, "imeMode");
        if(attrVal != null) setImeMode(STDataValidationImeMode.fromValue(attrVal));
        attrVal = getValue(atts, "operator");
        if(attrVal != null) setOperator(STDataValidationOperator.fromValue(attrVal));
        attrVal = getValue(atts, "prompt");
        if(attrVal != null) setPrompt(attrVal);
        attrVal = getValue(atts, "promptTitle");
        if(attrVal != null) setPromptTitle(attrVal);
        attrVal = getValue(atts, "showDropDown");
        if(attrVal != null) setShowDropDown(getBoolean(attrVal));
        attrVal = getValue(atts, "showErrorMessage");
        if(attrVal != null) setShowErrorMessage(getBoolean(attrVal));
        attrVal = getValue(atts, "showInputMessage");
        if(attrVal != null) setShowInputMessage(getBoolean(attrVal));
        attrVal = getValue(atts, "type");
        if(attrVal != null) setType(STDataValidationType.fromValue(attrVal));
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler eh)
    {
        // Namespace 48 is checked for the range and namespace 60 for the two formulas, so an
        // ordinal that matches under the other namespace is not taken. Example: namespace 48 with
        // ordinal 1297 reaches super.attachChild instead of setFormula1.
        switch(((ElementHandlerDefault)eh).namespaceId)
        {
            case 48:
                switch(((ElementHandlerDefault)eh).elementId.ordinal())
                {
                    case 2388:
                        setSqref((CTSqref)eh);
                        return;
                }
                break;

            case 60:
                switch(((ElementHandlerDefault)eh).elementId.ordinal())
                {
                    case 1297:
                        setFormula1((CTDataValidationFormula)eh);
                        return;
                    case 1298:
                        setFormula2((CTDataValidationFormula)eh);
                        return;
                }
                break;
        }
        super.attachChild(eh);
    }
}
