/*
 * Holds a data bar element read during SAX parsing. startElement copies its maxLength, minLength
 * and showValue attributes into boxed fields. attachChild then receives parsed children, adding
 * cfvo children to a list and storing a color child.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTDataBar extends ElementHandlerDefault
{

    /**
     * Created lazily by setCfvo, so it stays null if no cfvo child is attached; children are kept
     * in the order they were attached.
     */
    public List<CTCfvo> cfvo;
    public CTColor color;
    /**
     * Boxed so that null means the attribute was absent; the same holds for minLength and
     * showValue.
     */
    public Long maxLength;
    public Long minLength;
    public Boolean showValue;

    public CTDataBar(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    public void setCfvo(CTCfvo val)
    {
        if (this.cfvo == null)
            this.cfvo = new ArrayList<CTCfvo>();
        this.cfvo.add(val);
    }

    public void setColor(CTColor val)
    {
        this.color = val;
    }

    public void setMaxLength(Long val)
    {
        this.maxLength = val;
    }

    public void setMinLength(Long val)
    {
        this.minLength = val;
    }

    public void setShowValue(Boolean val)
    {
        this.showValue = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        String attrVal;
        // Each attribute is parsed only when present, and then the inherited startElement runs
        // with the same arguments.
        attrVal = getValue(atts, "maxLength"); //$NON-NLS-1$
        if (attrVal != null)
            setMaxLength(getLong(attrVal));
        attrVal = getValue(atts, "minLength"); //$NON-NLS-1$
        if (attrVal != null)
            setMinLength(getLong(attrVal));
        attrVal = getValue(atts, "showValue"); //$NON-NLS-1$
        if (attrVal != null)
            setShowValue(getBoolean(attrVal));
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler eh)
    {
        if (((ElementHandlerDefault) eh).namespaceId == 28)
        {
            switch (((ElementHandlerDefault) eh).elementId.ordinal())
            {
                case 697:
                    setCfvo((CTCfvo) eh);
                    return;

                case 769:
                    // A second color child would overwrite the first, because setColor keeps just
                    // one value.
                    setColor((CTColor) eh);
                    return;
            }
        }
        super.attachChild(eh);
    }
}
