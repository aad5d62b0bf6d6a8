/*
 * Reads eighteen numeric attributes and one string attribute from its element into nullable fields
 * when the element starts, then passes the element on to the base class. Every attribute follows
 * the same step: look it up by name, and only when it is present convert it with getLong and store
 * it through its setter. The class handles no children, and nothing here checks how the values
 * relate to each other.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTDrawingHF
    extends ElementHandlerDefault
{

    /**
     * The Long fields use the boxed type, so null means the attribute was missing, which is
     * distinct from a parsed value of 0.
     */
    public Long lho;
    public Long lhf;
    public Long cho;
    public Long chf;
    public Long rho;
    public Long rhf;
    public Long lfo;
    public Long lff;
    public Long cfo;
    public Long cff;
    public Long rfo;
    public Long rff;
    public Long lhe;
    public Long che;
    public Long rhe;
    public Long lfe;
    public Long cfe;
    public Long rfe;
    /**
     * id is the only attribute kept as text, without conversion.
     */
    public String id;

    public CTDrawingHF(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    /**
     * The setters only assign, so calling one twice keeps the last value.
     */
    public void setLho(Long val) {
        lho = val;
    }

    public void setLhf(Long val) {
        lhf = val;
    }

    public void setCho(Long val) {
        cho = val;
    }

    public void setChf(Long val) {
        chf = val;
    }

    public void setRho(Long val) {
        rho = val;
    }

    public void setRhf(Long val) {
        rhf = val;
    }

    public void setLfo(Long val) {
        lfo = val;
    }

    public void setLff(Long val) {
        lff = val;
    }

    public void setCfo(Long val) {
        cfo = val;
    }

    public void setCff(Long val) {
        cff = val;
    }

    public void setRfo(Long val) {
        rfo = val;
    }

    public void setRff(Long val) {
        rff = val;
    }

    public void setLhe(Long val) {
        lhe = val;
    }

    public void setChe(Long val) {
        che = val;
    }

    public void setRhe(Long val) {
        rhe = val;
    }

    public void setLfe(Long val) {
        lfe = val;
    }

    public void setCfe(Long val) {
        cfe = val;
    }

    public void setRfe(Long val) {
        rfe = val;
    }

    public void setId(String val) {
        id = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts)
        throws SAXException
    {
        // attrVal is reused for every lookup. Each branch tests it right after its own getValue
        // call, so a missing attribute never carries the previous attribute's value into the next
        // setter.
        String attrVal;
        attrVal = getValue(atts, "lho");
        if (attrVal!= null) {
            // Conversion of the text is left to getLong. For example, lho="5" sets lho to 5L,
            // while an absent rhf leaves rhf null.
            setLho(getLong(attrVal));
        }
        attrVal = getValue(atts, "lhf");
        if (attrVal!= null) {
            setLhf(getLong(attrVal));
        }
        attrVal = getValue(atts, "cho");
        if (attrVal!= null) {
            setCho(getLong(attrVal));
        }
        attrVal = getValue(atts, "chf");
        if (attrVal!= null) {
            setChf(getLong(attrVal));
        }
        attrVal = getValue(atts, "rho");
        if (attrVal!= null) {
            setRho(getLong(attrVal));
        }
        attrVal = getValue(atts, "rhf");
        if (attrVal!= null) {
            setRhf(getLong(attrVal));
        }
        attrVal = getValue(atts, "lfo");
        if (attrVal!= null) {
            setLfo(getLong(attrVal));
        }
        attrVal = getValue(atts, "lff");
        if (attrVal!= null) {
            setLff(getLong(attrVal));
        }
        attrVal = getValue(atts, "cfo");
        if (attrVal!= null) {
            setCfo(getLong(attrVal));
        }
        attrVal = getValue(atts, "cff");
        if (attrVal!= null) {
            setCff(getLong(attrVal));
        }
        attrVal = getValue(atts, "rfo");
        if (attrVal!= null) {
            setRfo(getLong(attrVal));
        }
        attrVal = getValue(atts, "rff");
        if (attrVal!= null) {
            setRff(getLong(attrVal));
        }
        attrVal = getValue(atts, "lhe");
        if (attrVal!= null) {
            setLhe(getLong(attrVal));
        }
        attrVal = getValue(atts, "che");
        if (attrVal!= null) {
            setChe(getLong(attrVal));
        }
        attrVal = getValue(atts, "rhe");
        if (attrVal!= null) {
            setRhe(getLong(attrVal));
        }
        attrVal = getValue(atts, "lfe");
        if (attrVal!= null) {
            setLfe(getLong(attrVal));
        }
        attrVal = getValue(atts, "cfe");
        if (attrVal!= null) {
            setCfe(getLong(attrVal));
        }
        attrVal = getValue(atts, "rfe");
        if (attrVal!= null) {
            setRfe(getLong(attrVal));
        }
        attrVal = getValue(atts, "id");
        if (attrVal!= null) {
            setId(attrVal);
        }
        // The base startElement runs only after all nineteen attributes are stored, so every field
        // is set by the time it is called.
        super.startElement(uri, localName, qName, atts);
    }

}
