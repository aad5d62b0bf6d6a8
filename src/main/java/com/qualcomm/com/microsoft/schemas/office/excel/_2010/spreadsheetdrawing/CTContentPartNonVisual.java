/*
 * Collects the two non-visual property children of a content part. attachChild checks each child's
 * namespace id and element ordinal, stores the two known kinds in typed fields, and leaves every
 * other child to the base class. No attributes are read, so the inherited startElement handles the
 * start tag unchanged.
 */
package com.qualcomm.com.microsoft.schemas.office.excel._2010.spreadsheetdrawing;

import com.qualcomm.com.microsoft.schemas.office.drawing._2010.main.CTNonVisualInkContentPartProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualDrawingProps;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTContentPartNonVisual extends ElementHandlerDefault
{
	public CTContentPartNonVisual(int namespaceId, ElementNames elementId) 
	{
		super(namespaceId, elementId);
	}

	public CTNonVisualInkContentPartProperties cNvContentPartPr;
	public CTNonVisualDrawingProps cNvPr;
	
	public void setCNvContentPartPr(CTNonVisualInkContentPartProperties val)
	{
		cNvContentPartPr = val;
	}
	
	public void setCNvPr(CTNonVisualDrawingProps val)
	{
		cNvPr = val;
	}
	
	@Override
	public void attachChild(IElementHandler eh)
	{
		// A second child with the same ordinal overwrites the first, and a handler of the wrong
		// class at a listed ordinal throws ClassCastException.
		if( ((ElementHandlerDefault)eh).namespaceId == 0x31){
			switch(((ElementHandlerDefault)eh).elementId.ordinal()){
				case 0x276:
					setCNvContentPartPr((CTNonVisualInkContentPartProperties)eh);
			        return;
				case 0x27c:
					setCNvPr((CTNonVisualDrawingProps)eh);
					return;
			}
		}
		super.attachChild(eh);
	}
}
