/*
 * Assembles a handout master from its children under namespace id 24: cSld, clrMap, hf and extLst
 * each fill one field. createChild builds extLst as CTExtensionListModify so the cast in
 * attachChild matches. It leaves every other child, including cSld, clrMap and hf, for the base
 * class to create. Children with other ids or namespaces go to the base class's attachChild.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTColorMapping;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTHandoutMaster extends ElementHandlerDefault
{
	public CTColorMapping clrMap;
	public CTCommonSlideData cSld;
	public CTExtensionListModify extLst;
	/**
	 * Each field is null until its child is attached. A repeated child overwrites the earlier one.
	 */
	public CTHeaderFooter hf;

	public CTHandoutMaster(int namespace, ElementNames id)
	{
		super(namespace, id);
	}

	public void setClrMap(CTColorMapping val)
	{
		clrMap = val;
	}
	public void setCSld(CTCommonSlideData val)
	{
		cSld = val;
	}
	public void setExtLst(CTExtensionListModify val)
	{
		extLst = val;
	}
	public void setHf(CTHeaderFooter val)
	{
		hf = val;
	}

@Override
public void attachChild(IElementHandler eh)
{
	if (((ElementHandlerDefault)eh).namespaceId== 24)
	switch(((ElementHandlerDefault)eh).elementId.ordinal())
	{
		case ElementNames.ID_clrMap: setClrMap((CTColorMapping)eh); return;
		case ElementNames.ID_cSld: setCSld((CTCommonSlideData)eh); return;
		// This cast works only because createChild below builds extLst under namespace id 24 as a
		// CTExtensionListModify.
		case ElementNames.ID_extLst: setExtLst((CTExtensionListModify)eh); return;
		case ElementNames.ID_hf: setHf((CTHeaderFooter)eh); return;
		
	}

	super.attachChild(eh);
}

@Override
public IElementHandler createChild(int namespace, ElementNames id)
{
	if (namespace == 24)
	{
		switch (id.ordinal())
		{
			case ElementNames.ID_extLst: return new CTExtensionListModify(24, id);
			
		}
	}

	return  super.createChild(namespace, id);
}

}
