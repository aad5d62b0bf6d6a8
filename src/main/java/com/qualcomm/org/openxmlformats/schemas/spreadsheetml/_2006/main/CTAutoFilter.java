/*
 * Captures a filter element. startElement stores the ref attribute before passing on to the base
 * handler, and attachChild routes each finished child handler by ordinal into extLst, sortState or
 * the filterColumn list. The single-valued children are overwritten if repeated, so the last one
 * attached wins, while filter columns build up in attach order. Children with an unlisted ordinal,
 * or with a namespaceId other than 28, fall through to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTAutoFilter extends ElementHandlerDefault
{
	public CTExtensionList extLst;
	public List<CTFilterColumn> filterColumn;
	public CTSortState sortState;
	public String ref;
	public CTAutoFilter(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}
	public void setExtLst(CTExtensionList val)
	{
		extLst=val;
	}
	public void setFilterColumn(CTFilterColumn val)
	{
		// The list is created on first use and stays null when no filter column child appears.
		if(filterColumn==null)
			filterColumn=new ArrayList<CTFilterColumn>();
		filterColumn.add((CTFilterColumn)val);
	}
	public void setSortState(CTSortState val)
	{
		sortState=val;
	}
	public void setRef(String val)
	{
		ref=val;
	}
	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts)throws SAXException
	{
		String attrVal=getValue(atts,"ref");
		if(attrVal!=null)
		{
			this.setRef(attrVal);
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
				case 1170:
				{
					setExtLst((CTExtensionList)eh);
					return;
				}
				case 1211:
				{
					setFilterColumn((CTFilterColumn)eh);
					return;
				}
				case 2357:
				{
					setSortState((CTSortState)eh);
					return;
				}
			}
		}
		super.attachChild(eh);
	}
}
