/*
 * Gathers the schemaRef children of a schema references element into a list as the parser attaches
 * them; only namespace 13 children with the schemaRef ordinal are kept, and the rest go to the
 * base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.customxml;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTDatastoreSchemaRefs extends ElementHandlerDefault {

    public List<CTDatastoreSchemaRef> schemaRef;

	public CTDatastoreSchemaRefs(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setSchemaRef(CTDatastoreSchemaRef schemaRef) {
		// The list is created on the first reference, so it is null rather than empty when none
		// appear; references keep the order in which attachChild receives them, duplicates
		// included.
		if (this.schemaRef == null) {
			this.schemaRef = new ArrayList<CTDatastoreSchemaRef>();
		}
		this.schemaRef.add(schemaRef);
	}

	@Override
	public void attachChild(IElementHandler child) {
		int namespaceId = ((ElementHandlerDefault)child).namespaceId;
		// custom XML namespace; cases are ElementNames ordinals
		if (namespaceId == 13)
		{
			switch (((ElementHandlerDefault)child).elementId.ordinal())
			{
				case 2199: // schemaRef
					setSchemaRef((CTDatastoreSchemaRef) child);
					return ;
			}
		}
		super.attachChild(child);
	}


}
