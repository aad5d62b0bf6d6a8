/*
 * Parses the six attributes of a location element into fields in startElement, then calls the base
 * handler. It does no child routing of its own.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTLocation extends ElementHandlerDefault {

    /**
     * colPageCount and rowPageCount are boxed Long and stay null when absent. The three first*
     * fields are primitive long and read as 0 when absent, so for those an absent attribute and an
     * explicit 0 look the same.
     */
    public Long colPageCount;
    public long firstDataCol ;
    public long firstDataRow ;
    public long firstHeaderRow ;
    public String ref ;
    public Long rowPageCount;

    public CTLocation(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setColPageCount(Long val) {
        colPageCount = val;
    }

    public void setFirstDataCol(long val) {
        firstDataCol = val;
    }

    public void setFirstDataRow(long val) {
        firstDataRow = val;
    }

    public void setFirstHeaderRow(long val) {
        firstHeaderRow = val;
    }

    public void setRef(String val) {
        ref = val;
    }

    public void setRowPageCount(Long val) {
        rowPageCount = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes atts) throws SAXException {
        String attrVal = getValue(atts, "colPageCount");
        if (attrVal != null) {
            setColPageCount(getLong(attrVal));
        }
        // Primitive fields are filled through getlong and the boxed ones through getLong, matching
        // each setter's parameter type.
        attrVal = getValue(atts, "firstDataCol");
        if (attrVal != null) {
            setFirstDataCol(getlong(attrVal));
        }
        attrVal = getValue(atts, "firstDataRow");
        if (attrVal != null) {
            setFirstDataRow(getlong(attrVal));
        }
        attrVal = getValue(atts, "firstHeaderRow");
        if (attrVal != null) {
            setFirstHeaderRow(getlong(attrVal));
        }
        // ref is kept as raw text and is not split or checked here.
        attrVal = getValue(atts, "ref");
        if (attrVal != null) {
            setRef(attrVal);
        }
        attrVal = getValue(atts, "rowPageCount");
        if (attrVal != null) {
            setRowPageCount(getLong(attrVal));
        }
        super.startElement(uri, localName, qName, atts);
        return;
    }


}
