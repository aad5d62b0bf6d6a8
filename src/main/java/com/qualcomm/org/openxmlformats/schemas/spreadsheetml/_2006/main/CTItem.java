/*
 * Captures the attributes of one item element during a SAX-style parse. startElement reads eleven
 * optional attributes, converts each to its field's type, stores it through the matching setter,
 * and then hands control to the base handler. A field stays null when the element lacks its
 * attribute, so a consumer can tell an absent attribute from a present one.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTItem extends ElementHandlerDefault {

    /**
     * These nine Boolean fields, plus one String and one Long, are filled only from the attribute
     * of the same name. They use boxed types so that null marks an absent attribute.
     */
    public Boolean c ;
    public Boolean d ;
    public Boolean e ;
    public Boolean f ;
    public Boolean h ;
    public Boolean m ;
    public String n ;
    public Boolean s ;
    public Boolean sd ;
    /**
     * This is converted by STItemType.fromValue rather than getBoolean, and it is the only
     * enumerated attribute read here.
     */
    public STItemType t ;
    public Long x ;

    public CTItem(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setC(Boolean val) {
        c = val;
    }

    public void setD(Boolean val) {
        d = val;
    }

    public void setE(Boolean val) {
        e = val;
    }

    public void setF(Boolean val) {
        f = val;
    }

    public void setH(Boolean val) {
        h = val;
    }

    public void setM(Boolean val) {
        m = val;
    }

    public void setN(String val) {
        n = val;
    }

    public void setS(Boolean val) {
        s = val;
    }

    public void setSd(Boolean val) {
        sd = val;
    }

    public void setT(STItemType val) {
        t = val;
    }

    public void setX(Long val) {
        x = val;
    }


	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {
                // Each attribute is read, null-checked and stored in turn. A missing attribute
                // leaves its field untouched. For example, an element carrying only t and x sets
                // those two fields and leaves the other nine null.
                String attrVal = getValue(atts, "c");
                if (attrVal != null) {
                        setC(getBoolean(attrVal));
                }
                attrVal = getValue(atts, "d");
                if (attrVal != null) {
                        setD(getBoolean(attrVal));
                }
                attrVal = getValue(atts, "e");
                if (attrVal != null) {
                        setE(getBoolean(attrVal));
                }
                attrVal = getValue(atts, "f");
                if (attrVal != null) {
                        setF(getBoolean(attrVal));
                }
                attrVal = getValue(atts, "h");
                if (attrVal != null) {
                        setH(getBoolean(attrVal));
                }
                attrVal = getValue(atts, "m");
                if (attrVal != null) {
                        setM(getBoolean(attrVal));
                }
                // n is the only attribute kept as raw text without conversion.
                attrVal = getValue(atts, "n");
                if (attrVal != null) {
                        setN(attrVal);
                }
                attrVal = getValue(atts, "s");
                if (attrVal != null) {
                        setS(getBoolean(attrVal));
                }
                attrVal = getValue(atts, "sd");
                if (attrVal != null) {
                        setSd(getBoolean(attrVal));
                }
                attrVal = getValue(atts, "t");
                if (attrVal != null) {
                        setT(STItemType.fromValue(attrVal));
                }
                // x goes through getLong and fills the one Long field.
                attrVal = getValue(atts, "x");
                if (attrVal != null) {
                        setX(getLong(attrVal));
                }
                // The base handler runs only after every field is filled, so anything it does with
                // this element already sees them.
                super.startElement(uri, localName, qName, atts);
	}






}
