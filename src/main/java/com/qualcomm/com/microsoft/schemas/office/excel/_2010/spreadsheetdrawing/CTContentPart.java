/*
 * Builds a content-part object from SAX events. startElement stores the bwMode and id attributes.
 * attachChild picks four kinds of child handler by namespace id and element ordinal and stores
 * each in a typed field. Any other child, including any from another namespace, is passed to the
 * base class, and a child field stays null until its handler has been attached.
 */
package com.qualcomm.com.microsoft.schemas.office.excel._2010.spreadsheetdrawing;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeArtExtensionList;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTransform2D;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.STBlackWhiteMode;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTContentPart extends ElementHandlerDefault
{

	public CTContentPart(int namespaceId, ElementNames elementId) 
	{
		super(namespaceId, elementId);
	}

	public CTOfficeArtExtensionList extLst;
	public CTContentPartNonVisual nvContentPartPr;
	public CTApplicationNonVisualDrawingProps nvPr;
	public CTTransform2D xfrm;
	public STBlackWhiteMode bwMode;
	public String id;
	
	public void setExtLst(CTOfficeArtExtensionList val)
	{
		extLst = val;
	}
	
	public void setNvContentPartPr(CTContentPartNonVisual val)
	{
		nvContentPartPr = val;
	}
	
	public void setNvPr(CTApplicationNonVisualDrawingProps val)
	{
		nvPr = val;
	}
	
	public void setXfrm(CTTransform2D val)
	{
		xfrm = val;
	}
	
	public void setBwMode(STBlackWhiteMode val)
	{
		bwMode = val;
	}
	
	public void setId( String val)
	{
		id = val;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException
	{
		String attrVal = null;
		
		attrVal = getValue(atts, "bwMode" );
		if( attrVal != null )
		{
			// The raw text goes through STBlackWhiteMode.fromValue, so that method decides what
			// happens on an unrecognised value.
			setBwMode( STBlackWhiteMode.fromValue(attrVal));
		}
		attrVal = getValue(atts, "id" );
		if( attrVal != null )
		{			
			setId(attrVal);
		}

		super.startElement(uri, localName, qName, atts);
	}
	

	@Override
	public void attachChild(IElementHandler eh)
	{
		// Each matched ordinal casts the child to one specific class, so a handler at that ordinal
		// of any other class causes a ClassCastException; a repeated child replaces the earlier
		// one.
		if( ((ElementHandlerDefault)eh).namespaceId == 0x31){
			switch(((ElementHandlerDefault)eh).elementId.ordinal()){
				case 0x492:
					setExtLst((CTOfficeArtExtensionList)eh);
			        return;
				case 0x705:
					setNvContentPartPr((CTContentPartNonVisual)eh);
			        return;
				case 0x70a:
					setNvPr((CTApplicationNonVisualDrawingProps)eh);
			        return;
				case 0xb1b:
					setXfrm((CTTransform2D)eh);
			        return;
				default:
					break;
			}
		}
		super.attachChild(eh);
	}
}
