/*
 * Collects the ext children that arrive under namespace id 24 into a list as the parser attaches
 * them. Any other child goes to the base class's attachChild.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTExtensionList extends ElementHandlerDefault
{
	/**
	 * Stays null until the first ext child is attached, so readers must check for null. After that
	 * it holds the children in the order attachChild received them.
	 */
	public List <CTExtension> ext;

	public CTExtensionList(int namespace, ElementNames id)
	{
		super(namespace, id);
	}

	public void setExt(CTExtension val)
	{
		// The list is created on first use, so an element with no ext children leaves the field
		// null rather than empty. Duplicates are simply appended.
		if (ext == null) ext = new ArrayList <CTExtension>();
		ext.add(val);	
	}

@Override
public void attachChild(IElementHandler eh)
{
	if (((ElementHandlerDefault)eh).namespaceId== 24)
	switch(((ElementHandlerDefault)eh).elementId.ordinal())
	{
		case ElementNames.ID_ext: setExt((CTExtension)eh); return;
		
	}

	super.attachChild(eh);
}


}
