/*
 * Collects two kinds of child handler of one parsed element into public fields as they finish.
 * attachChild is called once per child, keeps those in namespace 53 with ordinal 630 or 636, and
 * passes every other child to ElementHandlerDefault.
 */
package com.qualcomm.com.microsoft.schemas.office.word._2010.wordml;

import com.qualcomm.com.microsoft.schemas.office.drawing._2010.main.CTNonVisualInkContentPartProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualDrawingProps;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTWordContentPartNonVisual extends ElementHandlerDefault
{
	public CTNonVisualDrawingProps cNvPr;
	public CTNonVisualInkContentPartProperties cNvContentPartPr;
	
	public CTWordContentPartNonVisual( int namespaceId, ElementNames elementId )
	{
		super( namespaceId, elementId );
	}
	
	public void setCNvContentPartPr( CTNonVisualInkContentPartProperties val )
		{ cNvContentPartPr = val; }
	
	public void setCNvPr( CTNonVisualDrawingProps val )
		{ cNvPr = val; }
	
	@Override
	public void attachChild( IElementHandler eh )
	{
		// A second child with the same ordinal overwrites the first, since each setter only
		// replaces its field. A handler that is not an ElementHandlerDefault throws
		// ClassCastException at this cast.
		if( (( ElementHandlerDefault )eh).namespaceId == 53) {
			// cases are ElementNames ordinals
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
			case 630: setCNvContentPartPr( (CTNonVisualInkContentPartProperties)eh ); break;
			case 636: setCNvPr( (CTNonVisualDrawingProps)eh ); break;
        	default:
        		super.attachChild( eh );
        		break;
        	}
        } else {
        	super.attachChild( eh );
        }
	}
}
