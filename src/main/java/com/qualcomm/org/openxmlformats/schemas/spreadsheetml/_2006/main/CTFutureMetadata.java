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
 * Future Metadata
 * 
 * 
 */
public class CTFutureMetadata extends ElementHandlerDefault
{
    /**
     * 
     * Future Metadata Block
     * 
     */
    public List<CTFutureMetadataBlock> bk;

    /**
     * 
     * Future Property Collection Name
     * 
     */
    public String name;

    /**
     * 
     * Block Count
     * 
     */
    public Long count;

    /**
     * 
     * Extension List
     * 
     */
    public CTExtensionList extLst;

    /**
     * bk, name, count and extLst all start null.
     */
    public CTFutureMetadata(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }


    /**
     * 
     * Sets the "bk" element
     *         
     *
     * @param    value        the "bk" element
     */
    public void setBk(CTFutureMetadataBlock value)
    {
        // Created on the first bk child, so a collection with no blocks keeps bk null.
        if (this.bk == null)
        {
            this.bk = new ArrayList<CTFutureMetadataBlock>();
        }
        // Appends in the order blocks appear. count is stored separately and is never compared
        // with this size.
        this.bk.add(value);
    }


    /**
     * 
     * Sets the "extLst" element
     *         
     *
     * @param    value        the "extLst" element
     */
    public void setExtLst(CTExtensionList value)
    {
        this.extLst = value;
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


    /**
     * 
     * Sets the "name" attribute
     *         
     *
     * @param    value        the "name" attribute
     */
    public void setName(String value)
    {
        this.name = value;
    }

	/**
	 * Reads both attributes before the superclass call, so they are available by the time children
	 * attach.
	 */
	@Override
    public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {
        String value;

        // read XML attribute fields
        value = this.getValue(attributes,"count");
        // count is a boxed Long, so null means the attribute was absent, distinct from zero.
        if (value != null)
        {
            this.setCount(this.getLong(value));
        }

        value = this.getValue(attributes,"name");
        if (value != null)
        {
            this.setName(value);
        }


        // enable sub field processing
        super.startElement(uri, localName, name, attributes);
        return;
    }

	/**
	 * Routes bk children into the list and extLst into its single field. A repeated extLst
	 * overwrites the earlier one.
	 */
	@Override
    public void attachChild(IElementHandler child) {
        switch (((ElementHandlerDefault) child).namespaceId)
        {
        case 28:
            // qualified element
            switch (((ElementHandlerDefault) child).elementId.ordinal())
            {
            case 541: // bk
                this.setBk((CTFutureMetadataBlock)child);
                return;
            case 1170: // extLst
                this.setExtLst((CTExtensionList)child);
                return;
            default:
                break;
            }
        // Reached both for other namespaces and for unmatched ids in namespace 28. In either case
        // the superclass handles the child.
        default:
            // Unqualified fields
            break;
        }

        // get the parent class to process this child
        super.attachChild(child);
	}



}
