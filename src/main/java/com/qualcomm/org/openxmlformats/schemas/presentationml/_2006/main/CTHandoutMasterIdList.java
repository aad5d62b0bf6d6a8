/*
 * Keeps the handoutMasterId child that arrives under namespace id 24. Anything else goes to the
 * base class.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTHandoutMasterIdList  extends ElementHandlerDefault
{
	/**
	 * This is a single field, not a list. If several handoutMasterId children arrive, each
	 * replaces the previous one and only the last remains.
	 */
	public CTHandoutMasterIdListEntry handoutMasterId;

	public CTHandoutMasterIdList(int namespace, ElementNames id)
	{
		super(namespace, id);
	}

	public void setHandoutMasterId(CTHandoutMasterIdListEntry val)
	{
		handoutMasterId = val;
	}

@Override
public void attachChild(IElementHandler eh)
{

	if (((ElementHandlerDefault)eh).namespaceId== 24)
	switch(((ElementHandlerDefault)eh).elementId.ordinal())
	{
		case ElementNames.ID_handoutMasterId: setHandoutMasterId((CTHandoutMasterIdListEntry)eh); return;
		
	}

	super.attachChild(eh);
}

}
