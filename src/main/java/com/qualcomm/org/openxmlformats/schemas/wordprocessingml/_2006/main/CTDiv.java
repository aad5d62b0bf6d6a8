/*
 * Builds one node of a recursive structure: the start tag supplies a numeric id, and attachChild
 * stores recognised children in typed fields. CTDivs children are kept in a list, and each CTDivs
 * in turn holds further CTDiv nodes, so the structure can nest to any depth. Children outside
 * namespace 35 or with unlisted ordinals go to the base attachChild.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTDiv extends ElementHandlerDefault
{
	public CTOnOff blockQuote;
	public CTOnOff bodyDiv;
	public CTDivBdr divBdr;
	/**
	 * Null until the first CTDivs child arrives; later ones are appended in arrival order.
	 */
	public List<CTDivs> divsChild;
	public CTSignedTwipsMeasure marBottom;
	public CTSignedTwipsMeasure marLeft;
	public CTSignedTwipsMeasure marRight;
	public CTSignedTwipsMeasure marTop;
	/**
	 * Set from the id attribute via getBigInteger; left null when the attribute is absent.
	 */
	public BigInteger id;
	
	public CTDiv(int namespaceId, ElementNames elementId) 
	{
		super(namespaceId, elementId);
	}	
	
	public void setBlockQuote(CTOnOff val)
	{
		blockQuote = val;
	}
	
	public void setBodyDiv(CTOnOff val)
	{
		bodyDiv = val;
	}
	
	public void setDivBdr(CTDivBdr val)
	{
		divBdr = val;
	}
	
	public void setDivsChild(CTDivs val)
	{
		if(divsChild == null){
			divsChild = new ArrayList<CTDivs>();
		}	
		
		divsChild.add(val);
	}
	
	public void setMarBottom(CTSignedTwipsMeasure val)
	{
		marBottom = val;
	}
	
	public void setMarLeft(CTSignedTwipsMeasure val)
	{
		marLeft = val;
	}
	
	public void setMarRight(CTSignedTwipsMeasure val)
	{
		marRight = val;
	}
	
	public void setMarTop(CTSignedTwipsMeasure val)
	{
		marTop = val;
	}
	
	public void setId(BigInteger val)
	{
		id = val;
	}
	
	@Override
	public void startElement(String namespaceURI, String localName, String rawName, Attributes atts) throws SAXException
	{
		String value;
		
		value = getValue(atts, "id");
		if(value != null)
		{
			setId(getBigInteger(value));
		}
		
		super.startElement(namespaceURI, localName, rawName, atts);
	}
	
	@Override
	public void attachChild(IElementHandler child)
	{
		// case labels are ElementNames ordinals
		if(((ElementHandlerDefault)child).namespaceId == 35)
		{
			switch(((ElementHandlerDefault)child).elementId.ordinal())
			{
			// Each cast assumes the handler for that ordinal has the matching type, otherwise
			// ClassCastException is thrown; single-valued fields keep only the last child of their
			// ordinal.
			case 556:
				setBlockQuote((CTOnOff)child);
				return;
			case 565:
				setBodyDiv((CTOnOff)child);
				return;
			case 1015:
				setDivBdr((CTDivBdr)child);
				return;
			case 1018:
				setDivsChild((CTDivs)child);
				return;
			case 1644:
				setMarBottom((CTSignedTwipsMeasure)child);
				return;
			case 1646:
				setMarLeft((CTSignedTwipsMeasure)child);
				return;
			case 1647:
				setMarRight((CTSignedTwipsMeasure)child);
				return;
			case 1648:
				setMarTop((CTSignedTwipsMeasure)child);
				return;
			default:
				break;
			}
		}
        
		super.attachChild(child);
	}
}
