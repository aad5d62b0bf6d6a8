/*
 * Collects guide children under namespace id 24 into a list, one CTGuide per element in attach
 * order. Other children go to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTGuideList extends ElementHandlerDefault
{
	/**
	 * Null until the first guide attaches, so a guide list with no guides leaves this null rather
	 * than empty.
	 */
	public List <CTGuide> guide;

	public CTGuideList(int namespace, ElementNames id)
	{
		super(namespace, id);
	}

	public void setGuide(CTGuide val)
	{
		if (guide == null)guide =  new ArrayList <CTGuide> ();
		guide.add(val);
	}

@Override
public void attachChild(IElementHandler eh)
{
	if (((ElementHandlerDefault)eh).namespaceId== 24)
	switch(((ElementHandlerDefault)eh).elementId.ordinal())
	{
		case ElementNames.ID_guide: setGuide((CTGuide)eh); return;
		
	}

	super.attachChild(eh);
}


}
