/*
 * Gathers the three non-visual children of a graphic frame, cNvPr, cNvGraphicFramePr and nvPr,
 * when they arrive under namespace id 24, and stores each in its own field. CTGraphicalObjectFrame
 * keeps the finished handler as nvGraphicFramePr. Children with other ids or namespaces are passed
 * to the base class's attachChild.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualDrawingProps;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualGraphicFrameProperties;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTGraphicalObjectFrameNonVisual extends ElementHandlerDefault
{
	public CTNonVisualGraphicFrameProperties cNvGraphicFramePr;
	public CTNonVisualDrawingProps cNvPr;
	/**
	 * These fields are null until the matching child is attached. A second child with the same id
	 * overwrites the first.
	 */
	public CTApplicationNonVisualDrawingProps nvPr;

	public CTGraphicalObjectFrameNonVisual(int namespace, ElementNames id)
	{
		super(namespace, id);
	}

	public void setCNvGraphicFramePr(CTNonVisualGraphicFrameProperties val)
	{
		cNvGraphicFramePr = val;
	}
	public void setCNvPr(CTNonVisualDrawingProps val)
	{
		cNvPr = val;
	}
	public void setNvPr(CTApplicationNonVisualDrawingProps val)
	{
		nvPr = val;
	}

@Override
public void attachChild(IElementHandler eh)
{

	// The child is cast to ElementHandlerDefault before its namespace is read, so a handler of
	// another type throws ClassCastException here. Each case also throws if the handler built for
	// that id is not the field's class.
	if (((ElementHandlerDefault)eh).namespaceId== 24)
	switch(((ElementHandlerDefault)eh).elementId.ordinal())
	{
		case ElementNames.ID_cNvGraphicFramePr: setCNvGraphicFramePr((CTNonVisualGraphicFrameProperties)eh); return;
		case ElementNames.ID_cNvPr: setCNvPr((CTNonVisualDrawingProps)eh); return;
		case ElementNames.ID_nvPr: setNvPr((CTApplicationNonVisualDrawingProps)eh); return;
	
	}

	super.attachChild(eh);
}

}
