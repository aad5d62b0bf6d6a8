/*
 * Parses one animation value point: the fmla attribute as raw text, the tm attribute as a list of
 * string tokens, and a val child handler. startElement reads both attributes before delegating to
 * the base class. attachChild routes a namespace-24 val child to the val field and passes anything
 * else on.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTLTimeAnimateValue extends ElementHandlerDefault {

	public CTTLAnimVariant val;
	public String fmla;
	/**
	 * Null until a tm attribute is seen; its entries stay as unparsed strings.
	 */
	public List<String> tm;

    public CTTLTimeAnimateValue(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setVal(CTTLAnimVariant val)
    {
        this.val = val;
    }
    public void setFmla(String val)
    {
        fmla = val;
    }
    public void setTm(String val)
    {
        if (tm == null)
        {
            tm = new ArrayList<String>();
        }
        tm.add(val);
    }
    /**
     * Splits on runs of commas and whitespace, so "0, 0.5 1" yields "0", "0.5" and "1".
     * String.split drops trailing empty tokens but keeps a leading one, so " 0,1" yields "", "0"
     * and "1". Tokens are appended after any already in tm.
     */
    public void setManyTm(String val)
    {
        String regex = "([,]|\\s)+";
        String[] tokens = val.split(regex);
        for (int i = 0; i < tokens.length; i++)
        {
            setTm(tokens[i]);
        }
    }




    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String attrVal;
        attrVal = getValue(atts, "fmla");
        if (attrVal != null)
        {
            setFmla(attrVal);
        }
        attrVal = getValue(atts, "tm");
        if (attrVal != null)
        {
            setManyTm(attrVal);
        }
        super.startElement(uri, localName, qName, atts);
    }


    @Override
    public void attachChild(IElementHandler eh)
    {
        if(((ElementHandlerDefault) eh).namespaceId == 24)
        {
            switch(((ElementHandlerDefault) eh).elementId.ordinal())
            {
                case ElementNames.ID_val:
                    setVal((CTTLAnimVariant)eh);
                    return;

            }
        }        
        super.attachChild(eh);
    }




}
