/*
 * Represents a datastore item: startElement captures the itemID attribute before base processing,
 * and attachChild keeps the schemaRefs child from namespace 13, sending every other child to the
 * base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.customxml;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTDatastoreItem extends ElementHandlerDefault {

    public CTDatastoreSchemaRefs schemaRefs;
    public String itemID;

	public CTDatastoreItem(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setSchemaRefs(CTDatastoreSchemaRefs schemaRefs) {
		this.schemaRefs = schemaRefs;
	}

	public void setItemID(String itemID) {
		this.itemID = itemID;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {

		// itemID stays null when the attribute is missing.
		String attrVal = getValue(atts, "itemID");
		if (attrVal != null)
			setItemID(attrVal);

		super.startElement(uri, localName, qName, atts);
	}

	@Override
	public void attachChild(IElementHandler child) {
		int namespaceId = ((ElementHandlerDefault)child).namespaceId;
		// custom XML namespace; cases are ElementNames ordinals
		if (namespaceId == 13)
		{
			switch (((ElementHandlerDefault)child).elementId.ordinal())
			{
			    // A second schemaRefs child replaces the first one rather than merging with it.
			    case 2200: // schemaRefs
			        setSchemaRefs((CTDatastoreSchemaRefs) child);
			        return;
			}
		}
		super.attachChild(child);
	}


}
