/*
 * Holds one data validation rule. startElement reads its flags, messages and enum settings, plus
 * the sqref attribute, which it splits into a list of ranges. attachChild takes the two formula
 * children as text through getCDATA and passes other children to the inherited attachChild.
 * Attribute values are stored in fields before the inherited startElement runs.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTDataValidation extends ElementHandlerDefault
{

    /**
     * The Boolean and enum fields are boxed, so null means the attribute was absent, not false or
     * a default value.
     */
    public Boolean allowBlank;
    public String error;
    public STDataValidationErrorStyle errorStyle;
    public String errorTitle;
    public STDataValidationImeMode imeMode;
    /**
     * Written by setOperator from the operator attribute.
     */
    public STDataValidationOperator _operator;
    public String prompt;
    public String promptTitle;
    /**
     * Null until the matching formula child is attached. It then holds that child's CDATA text,
     * not a parsed expression.
     */
    public String formula1;
    public String formula2;
    public Boolean showDropDown;
    public Boolean showErrorMessage;
    public Boolean showInputMessage;
    /**
     * Accumulates across calls: every setSqref or setManySqref call appends, so entries are never
     * replaced. The list stays null if no sqref value arrives.
     */
    public List<String> sqref;
    public STDataValidationType type;

    public CTDataValidation(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    /**
     * Sets the formula of the 1st operand of the data validation.
     */
    public void setFormula1(String val)
    {
        this.formula1 = val;
    }

    /**
     * Sets the formula of the 2nd operand of the data validation.
     */
    public void setFormula2(String val)
    {
        this.formula2 = val;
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

    /**
     * Appends a single range string and creates the list on first use.
     */
    public void setSqref(String val)
    {
        if (sqref == null)
            sqref = new ArrayList<String>();
        sqref.add(val);
    }

    /**
     * Splits on runs of commas and whitespace, so "A1:B2, C3  D4" gives A1:B2, C3 and D4. Under
     * String.split rules a trailing separator adds no entry, but a leading one adds an empty first
     * entry. A null argument throws NullPointerException.
     */
    public void setManySqref(String val)
    {
        String[] sqrefElement = val.split("([,]|\\s)+");
        for (int i = 0; i < sqrefElement.length; i++)
        {
            setSqref(sqrefElement[i]);
        }
    }

    public void setType(STDataValidationType val)
    {
        this.type = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String attrVal;
        attrVal = getValue(atts, "allowBlank"); //$NON-NLS-1$
        if (attrVal != null)
            setAllowBlank(getBoolean(attrVal));
        attrVal = getValue(atts, "error"); //$NON-NLS-1$
        if (attrVal != null)
            setError(attrVal);
        attrVal = getValue(atts, "errorStyle"); //$NON-NLS-1$
        if (attrVal != null)
            setErrorStyle(STDataValidationErrorStyle.fromValue(attrVal));
        attrVal = getValue(atts, "errorTitle"); //$NON-NLS-1$
        if (attrVal != null)
            setErrorTitle(attrVal);
        attrVal = getValue(atts, "imeMode"); //$NON-NLS-1$
        if (attrVal != null)
            setImeMode(STDataValidationImeMode.fromValue(attrVal));
        attrVal = getValue(atts, "operator"); //$NON-NLS-1$
        if (attrVal != null)
            setOperator(STDataValidationOperator.fromValue(attrVal));
        attrVal = getValue(atts, "prompt"); //$NON-NLS-1$
        if (attrVal != null)
            setPrompt(attrVal);
        attrVal = getValue(atts, "promptTitle"); //$NON-NLS-1$
        if (attrVal != null)
            setPromptTitle(attrVal);
        attrVal = getValue(atts, "showDropDown"); //$NON-NLS-1$
        if (attrVal != null)
            setShowDropDown(getBoolean(attrVal));
        attrVal = getValue(atts, "showErrorMessage"); //$NON-NLS-1$
        if (attrVal != null)
            setShowErrorMessage(getBoolean(attrVal));
        attrVal = getValue(atts, "showInputMessage"); //$NON-NLS-1$
        if (attrVal != null)
            setShowInputMessage(getBoolean(attrVal));
        attrVal = getValue(atts, "sqref"); //$NON-NLS-1$
        // The whole attribute value is split into separate ranges instead of being stored as one
        // string.
        if (attrVal != null)
            setManySqref(attrVal);
        attrVal = getValue(atts, "type"); //$NON-NLS-1$
        // Each check writes its own field, so the order of these attribute checks does not change
        // the result.
        if (attrVal != null)
            setType(STDataValidationType.fromValue(attrVal));
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler eh)
    {
        if (((ElementHandlerDefault) eh).namespaceId == 28)
        {
            switch (((ElementHandlerDefault) eh).elementId.ordinal())
            {
                case 1297:
                    // Formula children add their text rather than the handler itself. Ordinal 1297
                    // feeds formula1 and 1298 feeds formula2, and a repeated formula child
                    // overwrites the earlier text.
                    setFormula1(((ElementHandlerDefault) eh).getCDATA());
                    return;
                case 1298:
                    setFormula2(((ElementHandlerDefault) eh).getCDATA());
                    return;
            }
        }
        super.attachChild(eh);
    }
}
