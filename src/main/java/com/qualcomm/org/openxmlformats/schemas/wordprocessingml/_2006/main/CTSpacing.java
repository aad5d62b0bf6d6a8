package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.Measurement;
import com.syvinex.zmps.conversion.xmlCommon.ST_OnOff;

import java.math.BigInteger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * CT_Spacing
 *  This element specifies the spacing that shall be applied between
 *  lines of text within the contents of this paragraph. This setting
 *  is ignored if the lineRules (auto, atLeast) specified within
 *  it do not support multiple line spacing (automatic line heights
 *  or minimum line heights).
 */
public class CTSpacing extends ElementHandlerDefault
{
    /** attribute before */
    public Measurement before;

    /** attribute beforeLines */
    public BigInteger beforeLines;

    /** attribute beforeAutospacing */
    public ST_OnOff beforeAutospacing;

    /** attribute after */
    public Measurement after;

    /** attribute afterLines */
    public BigInteger afterLines;

    /** attribute afterAutospacing */
    public ST_OnOff afterAutospacing;

    /** attribute line */
    public Measurement line;

    /** attribute lineRule */
    public STLineSpacingRule lineRule;

    /**
     * Constructor for CTSpacing
     * Parameters:
     *     namespaceId - the namespace id
     *     elementId - the element id
     */
    public CTSpacing(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    public void setBefore(Measurement val)
    {
        this.before = val;
    }

    public void setBeforeLines(BigInteger val)
    {
        this.beforeLines = val;
    }

    public void setBeforeAutospacing(ST_OnOff val)
    {
        this.beforeAutospacing = val;
    }

    public void setAfter(Measurement val)
    {
        this.after = val;
    }

    public void setAfterLines(BigInteger val)
    {
        this.afterLines = val;
    }

    public void setAfterAutospacing(ST_OnOff val)
    {
        this.afterAutospacing = val;
    }

    public void setLine(Measurement val)
    {
        this.line = val;
    }

    public void setLineRule(STLineSpacingRule val)
    {
        this.lineRule = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts)
            throws SAXException
    {
        // Each attribute is parsed only when present, and independently of the others. Giving both
        // a measurement and its Lines counterpart, such as before and beforeLines, stores both; no
        // precedence between them is applied here.
        String attrVal = getValue(atts, "after");
        if (null != attrVal)
        {
            setAfter(new Measurement(attrVal));            
        }
        attrVal = getValue(atts, "afterAutospacing");
        if (null != attrVal)
        {
            setAfterAutospacing(ST_OnOff.fromValue(attrVal));            
        }
        attrVal = getValue(atts, "afterLines");
        if (null != attrVal)
        {
            // The field is a BigInteger, so line counts are not limited to int range.
            setAfterLines(getBigInteger(attrVal));            
        }
        attrVal = getValue(atts, "before");
        if (null != attrVal)
        {
            setBefore(new Measurement(attrVal));            
        }
        attrVal = getValue(atts, "beforeAutospacing");
        if (null != attrVal)
        {
            setBeforeAutospacing(ST_OnOff.fromValue(attrVal));            
        }
        attrVal = getValue(atts, "beforeLines");
        if (null != attrVal)
        {
            setBeforeLines(getBigInteger(attrVal));            
        }
        attrVal = getValue(atts, "line");
        if (null != attrVal)
        {
            // line is stored as a Measurement whatever lineRule says; the rule is kept separately
            // and not applied to the value here.
            setLine(new Measurement(attrVal));            
        }
        attrVal = getValue(atts, "lineRule");
        if (null != attrVal)
        {
            setLineRule(STLineSpacingRule.fromValue(attrVal));            
        }
        // The blocks above touch separate fields, so their order can change freely; all are set
        // before the base handler's startElement runs.
        super.startElement(uri, localName, qName, atts);
    }
}
