/*
 * Gathers the fill children of a fills container into a list in arrival order and records its
 * count attribute. startElement parses count before the base handler runs. attachChild appends
 * each fill child in namespace 28 and passes anything else to the base class. The stored count is
 * not checked against the list size.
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
 * Handler for the CT_Fills element.
 */
public class CTFills extends ElementHandlerDefault {

    /**
     * The list is created on the first fill child, so null means no fill was attached. Duplicates
     * are all kept.
     */
    public List<CTFill> fill;
    /**
     * This is a boxed Long, so it is null when the count attribute is absent.
     */
    public Long count;

    
    public CTFills(int namespace, ElementNames id) {
        super(namespace, id);
    }
    
    public void setFill(CTFill fill) {
        if (this.fill == null)
            this.fill = new ArrayList<CTFill>();
        this.fill.add(fill);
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
        
        // The default branch clears handled, so a namespace-28 child other than fill still goes to
        // super.attachChild.
        boolean handled = false;

        if (elementDefault.namespaceId == 28)
        {
            handled = true;
            
           switch (elementDefault.elementId.ordinal())
            {
                case ElementNames.ID_fill :
                    setFill((CTFill) element);
                    break;
                default: handled = false;
            }
        }
        
        if (!handled)
            super.attachChild(element);
    }
}
