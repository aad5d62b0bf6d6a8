/*
 * Records the five string attributes of a file-version element verbatim, with no parsing or
 * validation, when the element starts, and then passes the event to the base handler. Values are
 * kept as text, so fields such as lastEdited are neither compared nor converted here. An absent
 * attribute leaves its field null.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Handler for the CT_FileVersion element.
 */
public class CTFileVersion extends ElementHandlerDefault {

    public String appName;
    public String lastEdited;
    public String lowestEdited;
    public String rupBuild;
    public String codeName;


    public CTFileVersion(int namespace, ElementNames id) {
        super(namespace, id);
    }
    
    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    public void setLastEdited(String lastEdited) {
        this.lastEdited = lastEdited;
    }

    public void setLowestEdited(String lowestEdited) {
        this.lowestEdited = lowestEdited;
    }

    public void setRupBuild(String rupBuild) {
        this.rupBuild = rupBuild;
    }

    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException 
    {
        // Each value is stored as-is and only when getValue returns non-null. If startElement runs
        // twice on the same handler, earlier values survive for any attribute missing the second
        // time.
        String val;
        val = getValue(atts,"appName");
        if (val != null)
            setAppName(val);

        val = getValue(atts,"codeName");
        if (val != null)
            setCodeName(val);

        val = getValue(atts,"lastEdited");
        if (val != null)
            setLastEdited(val);

        val = getValue(atts,"lowestEdited");
        if (val != null)
            setLowestEdited(val);

        val = getValue(atts,"rupBuild");
        if (val != null)
            setRupBuild(val);

        super.startElement(namespaceURI, localName, qName, atts);
    }

}
