/*
 * Collects the property children of a custom properties element during SAX parsing: the parser
 * hands each child handler to attachChild, which appends children in namespace 12 whose ordinal
 * marks a property and passes every other child to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.custom_properties;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTProperties extends ElementHandlerDefault {

    public List<CTProperty> property;

	public CTProperties(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public void setProperty(CTProperty property) {
		// The list is created on the first property, so the field is null rather than empty when
		// none arrive; entries keep the order in which attachChild receives them, duplicates
		// included.
		if (this.property == null) {
			this.property = new ArrayList<CTProperty>();
		}
		this.property.add(property);
	}

	@Override
	public void attachChild(IElementHandler child) {
		int namespaceId = ((ElementHandlerDefault)child).namespaceId;
		// custom properties namespace; cases are ElementNames ordinals
		if (namespaceId == 12)
		{
			switch (((ElementHandlerDefault)child).elementId.ordinal())
			{
				case 2003: // property
					setProperty((CTProperty) child);
					return ;
			}
		}
		super.attachChild(child);
	}


}
