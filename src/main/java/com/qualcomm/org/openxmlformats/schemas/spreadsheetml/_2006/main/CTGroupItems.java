package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * 
 * OLAP Group Items collection.
 * 
 * 
 */
public class CTGroupItems extends ElementHandlerDefault
{
    /**
     * 
     * Group item values of the supported item kinds, in document order
     * 
     */
    public List<ElementHandlerDefault> mOrNOrB;

    /**
     * 
     * OLAP Group Items Count
     * 
     */
    public Long count;

    /**
     * mOrNOrB stays null until the first matching child is attached.
     */
    public CTGroupItems(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }


    /**
     * 
     * Sets the "mOrNOrB" element
     *         
     *
     * @param    value        the "mOrNOrB" element
     */
    public void setMOrNOrB(ElementHandlerDefault value)
    {
        // Created lazily, so an element with none of the listed child kinds keeps mOrNOrB null.
        if (this.mOrNOrB == null)
        {
            this.mOrNOrB = new ArrayList<ElementHandlerDefault>();
        }
        // All accepted kinds share this one list in document order. Callers must inspect each
        // entry's runtime type or elementId to tell them apart.
        this.mOrNOrB.add(value);
    }


    /**
     * 
     * Sets the "count" attribute
     *         
     *
     * @param    value        the "count" attribute
     */
    public void setCount(Long value)
    {
        this.count = value;
    }

	@Override
    public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {
        String value;

        // read XML attribute fields
        value = this.getValue(attributes,"count");
        if (value != null)
        {
            this.setCount(this.getLong(value));
        }


        // enable sub field processing
        super.startElement(uri, localName, name, attributes);
        return;
    }

	/**
	 * Each of the six ordinals below adds to the same list. Adding a new item kind needs a case
	 * here, or the child falls through to the superclass.
	 */
	@Override
    public void attachChild(IElementHandler child) {
        switch (((ElementHandlerDefault) child).namespaceId)
        {
        case 28:
            // qualified element
            switch (((ElementHandlerDefault) child).elementId.ordinal())
            {
            // These cases differ only in the id they match. Each stores the child as a plain
            // ElementHandlerDefault.
            case 488:
                this.setMOrNOrB((ElementHandlerDefault)child);
                return;
            case 904:
                this.setMOrNOrB((ElementHandlerDefault)child);
                return;
            case 1104:
                this.setMOrNOrB((ElementHandlerDefault)child);
                return;
            case 1627:
                this.setMOrNOrB((ElementHandlerDefault)child);
                return;
            case 1726:
                this.setMOrNOrB((ElementHandlerDefault)child);
                return;
            case 2169:
                this.setMOrNOrB((ElementHandlerDefault)child);
                return;
            default:
                break;
            }
        default:
            // Unqualified fields
            break;
        }

        // get the parent class to process this child
        super.attachChild(child);
	}

    /**
     * Builds a CTBoolean only for ordinal 488. The other five kinds accepted in attachChild come
     * from the superclass createChild.
     */
    @Override
    public IElementHandler createChild(int namespaceId, ElementNames elementId)
    {
        switch (namespaceId)
        {
        case 28:
            // qualified element adding to list
            switch (elementId.ordinal())
            {
            case 488: // boolean item
                // Always passes 28 as the namespace, since this branch is only reached for
                // namespace 28.
                return new CTBoolean(28, elementId);
            default:
                break;
            }
        default:
            // Unqualified elements
            break;
        }
        // pass if not handled
        return super.createChild(namespaceId, elementId);
    }

}
