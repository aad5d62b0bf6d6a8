package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.extended_properties;

import com.syvinex.zmps.conversion.xmlCommon.Base64Binary;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

/**
 *		digSig (Digital Signature Information)
 *
 *		Digital Signature Information
 *
 *		Child element:
 *
 *		blob (Binary Blob)
*/
public class CTDigSigBlob extends ElementHandlerDefault
{
	public Base64Binary blob;	

	public CTDigSigBlob(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}	

	public void setBlob(Base64Binary val)
	{
		this.blob = val;
	}

	@Override
	public void attachChild(IElementHandler eh) 
	{
		// children are matched by namespace id and element ordinal
		if (((ElementHandlerDefault) eh).namespaceId == 19)
		{		
			// A child in namespace 19 whose element ordinal is 554 is kept as the blob; any other
			// child, or this ordinal under another namespace, falls through to the default
			// handling below.
			switch	(((ElementHandlerDefault) eh).elementId.ordinal())
			{
				case 554:
					setBlob((Base64Binary) eh);
					return;				
			}
		}
		// Unmatched children reach the base class, so an unexpected element is not lost here, and
		// a repeated blob replaces the earlier one.
		super.attachChild(eh);
	}	
}
