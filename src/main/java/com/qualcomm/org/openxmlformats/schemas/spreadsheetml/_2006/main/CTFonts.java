/*
 * Gathers the font children of a fonts container into a list in attachment order and records its
 * count attribute. startElement parses count with getLong before the base handler runs.
 * attachChild appends each namespace-28 font child and forwards anything else to the base class.
 * The stored count is not compared with the number of fonts collected.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Handler for the CT_Fonts element.
 */
public class CTFonts extends ElementHandlerDefault {

    /**
     * The list is created lazily on the first font child, so null means none were attached.
     * Duplicates are kept.
     */
    public List<CTFont> font;
    public Long count;

    
    public CTFonts(int namespace, ElementNames id) {
        super(namespace, id);
    }
    
    public void setFont(CTFont font) {
        if (this.font == null)
            this.font = new ArrayList<CTFont>();
        this.font.add(font);
    }

    public void setCount(Long count) {
        this.count = count;
    }

    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException 
    {
        String val;
        val = getValue(atts,"count");
        if (val != null)
            setCount(getLong(val));

        super.startElement(namespaceURI, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler element) 
    {
        ElementHandlerDefault elementDefault = (ElementHandlerDefault) element;
        
        // The default case clears handled, so other namespace-28 children also reach
        // super.attachChild.
        boolean handled = false;

        if (elementDefault.namespaceId == 28)
        {
            handled = true;
            
           switch (elementDefault.elementId.ordinal())
            {
                case ElementNames.ID_font : setFont((CTFont) element); break;
                default: handled = false;
            }
        }
        
        if (!handled)
            super.attachChild(element);
    }
}
