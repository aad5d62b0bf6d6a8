/*
 * Takes the cNvPr, cNvGrpSpPr and nvPr children under namespace id 24 into separate fields,
 * matching the pattern of CTGraphicalObjectFrameNonVisual. CTGroupShape stores the finished
 * handler as nvGrpSpPr. Any other child is passed to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualDrawingProps;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualGroupDrawingShapeProps;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTGroupShapeNonVisual extends ElementHandlerDefault
{
	public CTNonVisualGroupDrawingShapeProps cNvGrpSpPr;
	public CTNonVisualDrawingProps cNvPr;
	/**
	 * Each field is null until its child arrives, and a repeated child replaces the earlier one.
	 */
	public CTApplicationNonVisualDrawingProps nvPr;

	public CTGroupShapeNonVisual(int namespace, ElementNames id)
	{
		super(namespace, id);
	}

	public void setCNvGrpSpPr(CTNonVisualGroupDrawingShapeProps val)
	{
		cNvGrpSpPr = val;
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

	// Only namespace id 24 is matched. The same element ids under any other namespace fall through
	// to the base class unchanged.
	if (((ElementHandlerDefault)eh).namespaceId== 24)
	switch(((ElementHandlerDefault)eh).elementId.ordinal())
	{
		case ElementNames.ID_cNvGrpSpPr: setCNvGrpSpPr((CTNonVisualGroupDrawingShapeProps)eh); return;
		case ElementNames.ID_cNvPr: setCNvPr((CTNonVisualDrawingProps)eh); return;
		case ElementNames.ID_nvPr: setNvPr((CTApplicationNonVisualDrawingProps)eh); return;
	
	}

	super.attachChild(eh);
}

}
