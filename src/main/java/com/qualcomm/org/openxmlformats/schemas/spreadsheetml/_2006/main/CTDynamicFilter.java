/*
 * Parses the five attributes of its element into typed fields when the element starts. type goes
 * through STDynamicFilterType.fromValue, val and maxVal through getDouble, and valIso and
 * maxValIso through the DateTime string constructor. The class handles no children.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.DateTime;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTDynamicFilter
    extends ElementHandlerDefault
{

    public STDynamicFilterType type;
    /**
     * The Iso fields and the plain numeric fields are separate, and nothing here fills one from
     * the other.
     */
    public Double val;
    public DateTime valIso;
    public Double maxVal;
    public DateTime maxValIso;

    public CTDynamicFilter(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setType(STDynamicFilterType val) {
        type = val;
    }

    public void setVal(Double val) {
        // this.val is needed because the parameter val shadows the field. Without it the
        // assignment would write the parameter to itself.
        this.val = val;
    }

    public void setValIso(DateTime val) {
        valIso = val;
    }

    public void setMaxVal(Double val) {
        maxVal = val;
    }

    public void setMaxValIso(DateTime val) {
        maxValIso = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts)
        throws SAXException
    {
        String attrVal;
        attrVal = getValue(atts, "type");
        if (attrVal!= null) {
            // How an unknown type string is treated is up to fromValue. An absent attribute leaves
            // type null.
            setType(STDynamicFilterType.fromValue(attrVal));
        }
        attrVal = getValue(atts, "val");
        if (attrVal!= null) {
            setVal(getDouble(attrVal));
        }
        attrVal = getValue(atts, "valIso");
        if (attrVal!= null) {
            setValIso(new DateTime(attrVal));
        }
        attrVal = getValue(atts, "maxVal");
        if (attrVal!= null) {
            setMaxVal(getDouble(attrVal));
        }
        attrVal = getValue(atts, "maxValIso");
        if (attrVal!= null) {
            setMaxValIso(new DateTime(attrVal));
        }
        super.startElement(uri, localName, qName, atts);
    }

}
