/*
 * Reads the four optional boolean attributes of a file-recovery-properties element into nullable
 * Boolean fields when the SAX parser reports the element's start, and then hands the event on to
 * the base handler. A field stays null when its attribute is absent, so callers can tell a missing
 * flag from an explicit false.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Handler for the CT_FileRecoveryPr element.
 */
public class CTFileRecoveryPr extends ElementHandlerDefault {

    /**
     * These are boxed Booleans rather than primitives, so null means the attribute was not
     * present.
     */
    public Boolean autoRecover;
    public Boolean crashSave;
    public Boolean dataExtractLoad;
    public Boolean repairLoad;

    
    public CTFileRecoveryPr(int namespace, ElementNames id) {
        super(namespace, id);
    }
    
    public void setAutoRecover(Boolean autoRecover) {
        this.autoRecover = autoRecover;
    }

    public void setCrashSave(Boolean crashSave) {
        this.crashSave = crashSave;
    }

    public void setDataExtractLoad(Boolean dataExtractLoad) {
        this.dataExtractLoad = dataExtractLoad;
    }

    public void setRepairLoad(Boolean repairLoad) {
        this.repairLoad = repairLoad;
    }

    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException 
    {
        // Each attribute is checked separately, and only a non-null result from getValue reaches
        // getBoolean, so an absent attribute leaves its field untouched.
        String val;
        val = getValue(atts,"autoRecover");
        if (val != null)
            setAutoRecover(getBoolean(val));

        val = getValue(atts,"crashSave");
        if (val != null)
            setCrashSave(getBoolean(val));

        val = getValue(atts,"dataExtractLoad");
        if (val != null)
            setDataExtractLoad(getBoolean(val));

        val = getValue(atts,"repairLoad");
        if (val != null)
            setRepairLoad(getBoolean(val));

        // The base handler runs only after all four fields are stored.
        super.startElement(namespaceURI, localName, qName, atts);
    }


}
