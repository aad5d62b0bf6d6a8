/*
 * Stores a single vector child. attachChild keeps a namespace-19 child with ordinal 2764 in vector
 * by reference and passes every other child to the base class. CTProperties holds an instance of
 * this type as titlesOfParts.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.extended_properties;

import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.docpropsvtypes.CTVector;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTVectorLpstr extends ElementHandlerDefault
{
	public CTVector vector;	

	public CTVectorLpstr(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}	

	public void setVector(CTVector val)
	{
		this.vector = val;
	}

	@Override
	public void attachChild(IElementHandler eh) 
	{
		// children are matched by namespace id and element ordinal
		if (((ElementHandlerDefault) eh).namespaceId == 19)
		{		
			switch	(((ElementHandlerDefault) eh).elementId.ordinal())
			{
				// The cast requires a CTVector here, and a repeated vector child replaces the
				// earlier one.
				case 2764:
					setVector((CTVector) eh);
					return;				
			}
		}
		super.attachChild(eh);
	}	
}
