/*
 * Holds the parts of a graphic-frame element as they are parsed: graphic from namespace id 0, and
 * nvGraphicFramePr, xfrm and extLst from namespace id 24. createChild supplies a
 * CTExtensionListModify for extLst so the later cast in attachChild matches, and leaves every
 * other child for the base class to build. attachChild then stores each recognised child in its
 * field, and unrecognised children go to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGraphicalObject;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTransform2D;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTGraphicalObjectFrame extends ElementHandlerDefault
{
	public CTExtensionListModify extLst;
	public CTGraphicalObject graphic;
	public CTGraphicalObjectFrameNonVisual nvGraphicFramePr;
	/**
	 * Each field is null until its child arrives. A repeated child replaces the earlier one, so
	 * the last occurrence wins.
	 */
	public CTTransform2D xfrm;

	public CTGraphicalObjectFrame(int namespace, ElementNames id)
	{
		super(namespace, id);
	}

	public void setExtLst(CTExtensionListModify val)
	{
		extLst = val;
	}
	public void setGraphic(CTGraphicalObject val)
	{
		graphic = val;
	}
	public void setNvGraphicFramePr(CTGraphicalObjectFrameNonVisual val)
	{
		nvGraphicFramePr = val;
	}
	public void setXfrm(CTTransform2D val)
	{
		xfrm = val;
	}

@Override
public void attachChild(IElementHandler eh)
{
	// The namespace test comes first, so a match under one namespace id is not tried under the
	// other. graphic is taken only from id 0 and xfrm only from id 24, and anything else reaches
	// the base class.
	if (((ElementHandlerDefault)eh).namespaceId== 0)
	switch(((ElementHandlerDefault)eh).elementId.ordinal())
	{
		case ElementNames.ID_graphic: setGraphic((CTGraphicalObject)eh); return;
		
	}

	if (((ElementHandlerDefault)eh).namespaceId== 24)
	switch(((ElementHandlerDefault)eh).elementId.ordinal())
	{
		case ElementNames.ID_extLst: setExtLst((CTExtensionListModify)eh); return;
		case ElementNames.ID_nvGraphicFramePr: setNvGraphicFramePr((CTGraphicalObjectFrameNonVisual)eh); return;
	
		case ElementNames.ID_xfrm: setXfrm((CTTransform2D)eh); return;
		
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
			// Built here rather than by the base class so that the extLst case in attachChild can
			// cast it to CTExtensionListModify.
			case ElementNames.ID_extLst: return new CTExtensionListModify(24, id);
			
		}
	}

	return  super.createChild(namespace, id);
}

}
