/*
 * Holds the parsed state of one element as a SAX element handler. startElement copies the bwMode
 * and id attributes into public fields. attachChild then receives each finished child handler and
 * keeps three kinds, chosen by namespace id and element ordinal. Anything not matched here is left
 * to ElementHandlerDefault, and fields stay null until their attribute or child is seen.
 */
package com.qualcomm.com.microsoft.schemas.office.word._2010.wordml;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeArtExtensionList;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTransform2D;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.STBlackWhiteMode;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTWordContentPart extends ElementHandlerDefault
{
	public CTOfficeArtExtensionList extLst;
	public CTWordContentPartNonVisual nvContentPartPr;
	public CTTransform2D xfrm;
	public STBlackWhiteMode bwMode;
	public String id;
	
	public CTWordContentPart( int namespaceId, ElementNames elementId )
	{
		super (namespaceId, elementId);
	}
	
	public void setExtLst( CTOfficeArtExtensionList val )
		{ extLst = val; }
	
	public void setNvContentPartPr( CTWordContentPartNonVisual val )
		{ nvContentPartPr = val; }
	
	public void setXfrm( CTTransform2D val )
		{ xfrm = val; }
	
	public void setBwMode( STBlackWhiteMode val )
	{ bwMode = val; }
	
	public void setId( String val )
	{ id = val; }
	
	@Override
	public void startElement( String uri, String localName, String qName, Attributes atts )
			throws SAXException
	{
		String attrVal;
		
		// Each attribute is applied only when getValue returns non-null, so an absent attribute
		// leaves its field untouched.
		attrVal = getValue( atts, "bwMode" );
		if( attrVal != null ) {
			setBwMode( STBlackWhiteMode.fromValue(attrVal) );
		}

		attrVal = getValue( atts, "id" );
		if( attrVal != null ) {
			setId( attrVal );
		}
		
		// The base startElement runs after both fields are set.
		super.startElement(uri, localName, qName, atts);
	}
	
    @Override
    public void attachChild( IElementHandler eh ) {
        // The cast means every child must be an ElementHandlerDefault, or ClassCastException is
        // thrown. A child outside namespace 53, or with an unlisted ordinal, goes to the base
        // class.
        if( (( ElementHandlerDefault )eh).namespaceId == 53) {
        	// cases are ElementNames ordinals
        	switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
        	case 1170: setExtLst( (CTOfficeArtExtensionList)eh ); break;
        	case 1797: setNvContentPartPr( (CTWordContentPartNonVisual)eh ); break;
        	case 2843: setXfrm( (CTTransform2D)eh ); break;
        	default:
        		super.attachChild( eh );
        		break;
        	}
        } else {
        	super.attachChild( eh );
        }
    }
}
