package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.qualcomm.com.microsoft.schemas.office.excel._2006.main.CTSqref;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Handler for one ignoredError entry; all flags are boxed Booleans, so null means the attribute
 * was not given.
 */
public class CTIgnoredError extends ElementHandlerDefault {
    /**
     * sqref comes from a child element in namespace 48, not from an attribute.
     */
    public CTSqref sqref;
    public Boolean calculatedColumn;
    public Boolean emptyCellReference;
    public Boolean evalError;
    public Boolean formula;
    public Boolean formulaRange;
    public Boolean listDataValidation;
    public Boolean numberStoredAsText;
    public Boolean twoDigitTextYear;
    public Boolean unlockedFormula;

    public CTIgnoredError(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setSqref(CTSqref val) {
        this.sqref = val;
    }

    public void setCalculatedColumn(Boolean val) {
        this.calculatedColumn = val;

    }

    public void setEmptyCellReference(Boolean val) {
        this.emptyCellReference = val;

    }

    public void setEvalError(Boolean val) {
        this.evalError = val;

    }

    public void setFormula(Boolean val) {
        this.formula = val;

    }

    public void setFormulaRange(Boolean val) {
        this.formulaRange = val;

    }

    public void setListDataValidation(Boolean val) {
        this.listDataValidation = val;

    }

    public void setNumberStoredAsText(Boolean val) {
        this.numberStoredAsText = val;

    }

    public void setTwoDigitTextYear(Boolean val) {
        this.twoDigitTextYear = val;

    }

    public void setUnlockedFormula(Boolean val) {
        this.unlockedFormula = val;

    }

    /**
     * Each flag attribute is parsed only when present; the rest stay null rather than defaulting
     * to false.
     */
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        String val = getValue(attributes, "calculatedColumn");
        if (val != null) { // If it exists in the xml, initialize the variable.
            setCalculatedColumn(getBoolean(val));
        }

        val = getValue(attributes, "emptyCellReference");
        if (val != null) { // If it exists in the xml, initialize the variable.
            setEmptyCellReference(getBoolean(val));
        }

        val = getValue(attributes, "evalError");
        if (val != null) { // If it exists in the xml, initialize the variable.
            setEvalError(getBoolean(val));
        }

        val = getValue(attributes, "formula");
        if (val != null) { // If it exists in the xml, initialize the variable.
            setFormula(getBoolean(val));
        }

        val = getValue(attributes, "formulaRange");
        if (val != null) { // If it exists in the xml, initialize the variable.
            setFormulaRange(getBoolean(val));
        }

        val = getValue(attributes, "listDataValidation");
        if (val != null) { // If it exists in the xml, initialize the variable.
            setListDataValidation(getBoolean(val));
        }

        val = getValue(attributes, "numberStoredAsText");
        if (val != null) { // If it exists in the xml, initialize the variable.
            setNumberStoredAsText(getBoolean(val));
        }

        val = getValue(attributes, "twoDigitTextYear");
        if (val != null) { // If it exists in the xml, initialize the variable.
            setTwoDigitTextYear(getBoolean(val));
        }

        val = getValue(attributes, "unlockedFormula");
        if (val != null) { // If it exists in the xml, initialize the variable.
            setUnlockedFormula(getBoolean(val));
        }
        // Attributes are stored before the base start handling runs.
        super.startElement(uri,localName,qName,attributes);
    }
    /**
     * This class matches namespace 48, unlike the namespace 60 checks used by its sibling
     * handlers.
     */
    public void attachChild(IElementHandler eh) {
        if (((ElementHandlerDefault) eh).namespaceId == 48) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {        // Initialize the correct variable depending on the child
                // A repeated sqref child overwrites the earlier one.
                case 2388: // sqref
                    setSqref((CTSqref) eh);
                    return;
                default:
                    break;
            }
        }
        super.attachChild(eh);
    }
}
