/*
 * Reads twelve attributes of its element into nullable fields and accepts two kinds of children: a
 * repeated CTX list and a single CTTuples. startElement converts the boolean attributes with
 * getBoolean, bc and fc with getHexBinary into byte arrays, and cp and in with getLong. It keeps c
 * and v as strings, then calls the base class. attachChild has no matching createChild here, so it
 * relies on the base class to build the children it casts.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTError
    extends ElementHandlerDefault
{

    /**
     * Ordinal 2838 is cast to CTX here but to CTIndex in CTDiscretePr, so the Java type of a child
     * depends on the parent handler, not on the ordinal alone.
     */
    public List<CTX> x;
    public Boolean i;
    public Boolean u;
    public Boolean f;
    public String c;
    /**
     * bc and fc hold the bytes that getHexBinary returns; the attribute text itself is not kept.
     */
    public byte[] bc;
    public String v;
    public byte[] fc;
    public Boolean b;
    public Long cp;
    public Boolean st;
    public Boolean un;
    public Long in;
    /**
     * tpls is set only through attachChild. A second CTTuples child replaces the first.
     */
    public CTTuples tpls;

    public CTError(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setX(CTX val) {
        if (x == null) {
            x = new ArrayList<CTX>();
        }
        x.add(val);
    }

    public void setI(Boolean val) {
        i = val;
    }

    public void setU(Boolean val) {
        u = val;
    }

    public void setF(Boolean val) {
        f = val;
    }

    public void setC(String val) {
        c = val;
    }

    public void setBc(byte[] val) {
        bc = val;
    }

    public void setV(String val) {
        v = val;
    }

    public void setFc(byte[] val) {
        fc = val;
    }

    public void setB(Boolean val) {
        b = val;
    }

    public void setCp(Long val) {
        cp = val;
    }

    public void setSt(Boolean val) {
        st = val;
    }

    public void setUn(Boolean val) {
        un = val;
    }

    public void setIn(Long val) {
        in = val;
    }

    public void setTpls(CTTuples val) {
        tpls = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts)
        throws SAXException
    {
        String attrVal;
        // Attributes are looked up in alphabetical order of name. The order does not affect the
        // result, because each attribute goes to its own field.
        attrVal = getValue(atts, "b");
        if (attrVal!= null) {
            setB(getBoolean(attrVal));
        }
        attrVal = getValue(atts, "bc");
        if (attrVal!= null) {
            setBc(getHexBinary(attrVal));
        }
        attrVal = getValue(atts, "c");
        if (attrVal!= null) {
            setC(attrVal);
        }
        attrVal = getValue(atts, "cp");
        if (attrVal!= null) {
            setCp(getLong(attrVal));
        }
        attrVal = getValue(atts, "f");
        if (attrVal!= null) {
            setF(getBoolean(attrVal));
        }
        attrVal = getValue(atts, "fc");
        if (attrVal!= null) {
            setFc(getHexBinary(attrVal));
        }
        attrVal = getValue(atts, "i");
        if (attrVal!= null) {
            setI(getBoolean(attrVal));
        }
        attrVal = getValue(atts, "in");
        if (attrVal!= null) {
            setIn(getLong(attrVal));
        }
        attrVal = getValue(atts, "st");
        if (attrVal!= null) {
            setSt(getBoolean(attrVal));
        }
        attrVal = getValue(atts, "u");
        if (attrVal!= null) {
            setU(getBoolean(attrVal));
        }
        attrVal = getValue(atts, "un");
        if (attrVal!= null) {
            setUn(getBoolean(attrVal));
        }
        attrVal = getValue(atts, "v");
        if (attrVal!= null) {
            setV(attrVal);
        }
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler eh) {
        if (((ElementHandlerDefault)eh).namespaceId == 28) {
            // cases are ElementNames ordinals
            switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
                case 2658:
                    setTpls((CTTuples) eh);
                    return;
                case 2838:
                    setX((CTX) eh);
                    return;
            }
        }
        // Children from other namespaces or with other ordinals go to the base class.
        super.attachChild(eh);
    }

}
