/*
 * Collects SimpleLiteral child handlers of one parsed element into any, in the order they are
 * attached. attachChild routes children with namespace id 25 and element ordinal 419 to setAny and
 * hands every other child to the inherited attachChild.
 */
package com.qualcomm.org.purl.dc.terms;

import com.qualcomm.org.purl.dc.elements._1.SimpleLiteral;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class ElementOrRefinementContainer 
	extends ElementHandlerDefault
{
	// child literals, collected in document order
	public List<SimpleLiteral> any;

	/**
	 * Constructor
	 */
	public ElementOrRefinementContainer(int namespaceId, ElementNames name)
	{
		super(namespaceId, name);
	}
	// ---------------------------- Set Methods ----------------------------------
	public void setAny(SimpleLiteral val)
	{
		if (this.any == null)
		{
			this.any = new ArrayList<SimpleLiteral>();
		}
		this.any.add( val);
	}

	@Override
	public void attachChild(IElementHandler eh)
	{
		if (((ElementHandlerDefault)eh).namespaceId == 25) {
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
				case 419:
					// A child with this id must be a SimpleLiteral, or the cast throws
					// ClassCastException.
					setAny((SimpleLiteral) eh);
					return;
				default:
					break;
			}
		}
		super.attachChild( eh);
	}
}
