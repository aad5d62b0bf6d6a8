/*
 * Builds a group-shape handler. The group's own nvGrpSpPr, grpSpPr and extLst children each fill a
 * single field. Children with ids sp, grpSp, graphicFrame, cxnSp, pic and contentPart all go into
 * one mixed list, in the order attachChild receives them. createChild supplies a
 * CTExtensionListModify for extLst and leaves every other child to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGroupShapeProperties;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTGroupShape extends ElementHandlerDefault
{
	public CTExtensionListModify extLst;
	public CTGroupShapeProperties grpSpPr;
	public CTGroupShapeNonVisual nvGrpSpPr;
	/**
	 * Null for a group with none of the six listed kinds. Because the kinds share one list,
	 * callers tell the entries apart by each entry's elementId or runtime class.
	 */
	public List <ElementHandlerDefault> spOrGrpSpOrGraphicFrame;

	public CTGroupShape(int namespace, ElementNames id)
	{
		super(namespace, id);
	}

	public void setExtLst(CTExtensionListModify val)
	{
		extLst = val;
	}
	public void setGrpSpPr(CTGroupShapeProperties val)
	{
		grpSpPr = val;
	}
	public void setNvGrpSpPr(CTGroupShapeNonVisual val)
	{
		nvGrpSpPr = val;
	}
	public void setSpOrGrpSpOrGraphicFrame(ElementHandlerDefault val)
	{
		// Creating the list on first add keeps it null when empty. Repeated or mixed children are
		// simply appended.
		if (spOrGrpSpOrGraphicFrame == null)spOrGrpSpOrGraphicFrame = new ArrayList<ElementHandlerDefault>();
		spOrGrpSpOrGraphicFrame.add(val);
	}

@Override
public void attachChild(IElementHandler eh)
{
	if (((ElementHandlerDefault)eh).namespaceId== 24)
	switch(((ElementHandlerDefault)eh).elementId.ordinal())
	{
		case ElementNames.ID_extLst: setExtLst((CTExtensionListModify)eh); return;
		case ElementNames.ID_grpSpPr: setGrpSpPr((CTGroupShapeProperties)eh); return;
		case ElementNames.ID_nvGrpSpPr: setNvGrpSpPr((CTGroupShapeNonVisual)eh); return;
		// All six cases feed the same list, so document order across kinds survives. For example,
		// sp, then pic, then sp attach at indices 0, 1 and 2.
		case ElementNames.ID_sp: setSpOrGrpSpOrGraphicFrame((ElementHandlerDefault)eh); return;
		case ElementNames.ID_grpSp: setSpOrGrpSpOrGraphicFrame((ElementHandlerDefault)eh); return;
		case ElementNames.ID_graphicFrame: setSpOrGrpSpOrGraphicFrame((ElementHandlerDefault)eh); return;
		case ElementNames.ID_cxnSp: setSpOrGrpSpOrGraphicFrame((ElementHandlerDefault)eh); return;
		case ElementNames.ID_pic: setSpOrGrpSpOrGraphicFrame((ElementHandlerDefault)eh); return;
		case ElementNames.ID_contentPart: setSpOrGrpSpOrGraphicFrame((ElementHandlerDefault)eh); return;
		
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
			// Created here so that the extLst case in attachChild can cast it to
			// CTExtensionListModify.
			case ElementNames.ID_extLst: return new CTExtensionListModify(24, id);
			
		}
	}

	return  super.createChild(namespace, id);
}

}
