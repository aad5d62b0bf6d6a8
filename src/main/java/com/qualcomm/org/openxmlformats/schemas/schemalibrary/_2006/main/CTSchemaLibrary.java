/*
 * Gathers the schema children of a library element into a list. As each finished child handler is
 * attached, attachChild checks its namespaceId and elementId ordinal and appends the matching ones
 * through setSchema. All other children go to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.schemalibrary._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTSchemaLibrary extends ElementHandlerDefault
{
	public List<CTSchema> schema;
	public CTSchemaLibrary(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}
	public void setSchema(CTSchema val)
	{
		// The list is created on the first match and keeps attach order, duplicates included.
		if(schema==null)
			schema=new ArrayList<CTSchema>();
		schema.add((CTSchema)val);
	}
	@Override
	public void attachChild(IElementHandler eh)
	{
		if(((ElementHandlerDefault)eh).namespaceId==27)
		{
			// child elements are matched by their ElementNames ordinal
			switch(((ElementHandlerDefault)eh).elementId.ordinal())
			{
				case 2197:
				{
					setSchema((CTSchema)eh);
					return;
				}
			}
		}
		super.attachChild(eh);
	}
}
