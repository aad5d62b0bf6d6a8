/*
 * Gathers SimpleLiteral child handlers of one parsed element into the any list. attachChild
 * appends each child whose namespace id is 25 and element ordinal is 419 through setAny, and
 * passes every other child to the inherited attachChild.
 */
package com.qualcomm.org.purl.dc.elements._1;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class ElementContainer 
	extends ElementHandlerDefault
{
	// child literals, collected in document order
	public List<SimpleLiteral> any;

	/**
	 * Constructor
	 */
	public ElementContainer(int namespaceId, ElementNames name)
	{
		super(namespaceId, name);
	}
	// ---------------------------- Set Methods ----------------------------------
	public void setAny(SimpleLiteral val)
	{
		// The list is created on first use, so any remains null when no matching child has
		// arrived.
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
					setAny((SimpleLiteral) eh);
					return;
				default:
					break;
			}
		}
		super.attachChild( eh);
	}
}
