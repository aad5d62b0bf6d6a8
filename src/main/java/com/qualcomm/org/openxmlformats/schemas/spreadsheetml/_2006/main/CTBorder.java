/*
 * Describes a border element. startElement reads the diagonalDown, diagonalUp and outline
 * attributes with getBoolean into nullable Boolean fields, then defers to the base handler.
 * attachChild places each CTBorderPr child into one of nine edge slots chosen by its ordinal, all
 * under namespaceId 28. Each slot holds one handler, so a repeated edge element replaces the
 * earlier one. An unlisted ordinal or another namespace falls through to
 * ElementHandlerDefault.attachChild.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTBorder extends ElementHandlerDefault
{
	/**
	 * All nine edge fields share the CTBorderPr type, so only the case number in attachChild
	 * decides which slot a child lands in. Changing a case value moves that child to a different
	 * side.
	 */
	public CTBorderPr bottom;
	public CTBorderPr diagonal;
	public CTBorderPr end;
	public CTBorderPr horizontal;
	public CTBorderPr left;
	public CTBorderPr right;
	public CTBorderPr start;
	public CTBorderPr top;
	public CTBorderPr vertical;
	public Boolean diagonalDown;
	public Boolean diagonalUp;
	public Boolean outline;
	public CTBorder(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}
	public void setBottom(CTBorderPr val)
	{
		bottom=val;
	}
	public void setDiagonal(CTBorderPr val)
	{
		diagonal=val;
	}
	public void setEnd(CTBorderPr val)
	{
		end=val;
	}
	public void setHorizontal(CTBorderPr val)
	{
		horizontal=val;
	}
	public void setLeft(CTBorderPr val)
	{
		left=val;
	}
	public void setRight(CTBorderPr val)
	{
		right=val;
	}
	public void setStart(CTBorderPr val)
	{
		start=val;
	}
	public void setTop(CTBorderPr val)
	{
		top=val;
	}
	public void setVertical(CTBorderPr val)
	{
		vertical=val;
	}
	public void setDiagonalDown(Boolean val)
	{
		diagonalDown=val;
	}
	public void setDiagonalUp(Boolean val)
	{
		diagonalUp=val;
	}
	public void setOutline(Boolean val)
	{
		outline=val;
	}
	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts)throws SAXException
	{
		String attrVal=getValue(atts,"diagonalDown");
		if(attrVal!=null)
		{
			this.setDiagonalDown(getBoolean(attrVal));
		}
		attrVal=getValue(atts,"diagonalUp");
		if(attrVal!=null)
		{
			this.setDiagonalUp(getBoolean(attrVal));
		}
		attrVal=getValue(atts,"outline");
		if(attrVal!=null)
		{
			this.setOutline(getBoolean(attrVal));
		}
		super.startElement(uri, localName, qName, atts);
	}
	@Override
	public void attachChild(IElementHandler eh)
	{
		if(((ElementHandlerDefault)eh).namespaceId==28)
		{
			// child elements are matched by their ElementNames ordinal
			switch(((ElementHandlerDefault)eh).elementId.ordinal())
			{
				// For example, a child with ordinal 592 is stored as bottom and one with 2652 as
				// top. Each case returns, so the base attachChild is not also called for that
				// child.
				case 592:
				{
					setBottom((CTBorderPr)eh);
					return;
				}
				case 991:
				{
					setDiagonal((CTBorderPr)eh);
					return;
				}
				case 1137:
				{
					setEnd((CTBorderPr)eh);
					return;
				}
				case 1417:
				{
					setHorizontal((CTBorderPr)eh);
					return;
				}
				case 1533:
				{
					setLeft((CTBorderPr)eh);
					return;
				}
				case 2121:
				{
					setRight((CTBorderPr)eh);
					return;
				}
				case 2408:
				{
					setStart((CTBorderPr)eh);
					return;
				}
				case 2652:
				{
					setTop((CTBorderPr)eh);
					return;
				}
				case 2768:
				{
					setVertical((CTBorderPr)eh);
					return;
				}
			}
		}
		super.attachChild(eh);
	}
}
