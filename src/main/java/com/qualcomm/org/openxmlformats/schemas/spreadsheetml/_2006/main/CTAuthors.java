/*
 * Collects author names as plain strings. When a child handler with namespaceId 28 and ordinal 463
 * is attached, attachChild takes that child's getCDATA() text and appends it through setAuthor.
 * The handler object itself is not kept, and other children go to
 * ElementHandlerDefault.attachChild.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTAuthors extends ElementHandlerDefault
{
	public List<String> author;
	public CTAuthors(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}
	public void setAuthor(String val)
	{
		// The list is built lazily, so it is null when no matching child was attached.
		if(author==null)
			author=new ArrayList<String>();
		author.add((String)val);
	}
	@Override
	public void attachChild(IElementHandler eh)
	{
		if(((ElementHandlerDefault)eh).namespaceId==28)
		{
			// child elements are matched by their ElementNames ordinal
			switch(((ElementHandlerDefault)eh).elementId.ordinal())
			{
				case 463:
				{
					setAuthor(((ElementHandlerDefault)eh).getCDATA());
					return;
				}
			}
		}
		super.attachChild(eh);
	}
}
