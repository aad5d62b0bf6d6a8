/*
 * Holds the text of a chart text element as a rich text body, a string reference, or both,
 * depending on which children appear; attachChild fills them in as those children finish.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextBody;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTTx extends ElementHandlerDefault {
    
	public CTTextBody rich;
	public CTStrRef strRef;
	
	public CTTx(final int namespaceId, final ElementNames elementId) {
		super(namespaceId, elementId);

	}

	public void setRich(final CTTextBody rich)
	{
		this.rich = rich;
	}
	
	public void setStrRef(final CTStrRef strRef)
	{
		this.strRef = strRef;
	}
	
	@Override
	public void attachChild(final IElementHandler c) 
	{
		// Children outside namespace 1, or with any other ordinal, are passed to
		// super.attachChild. A repeated rich or strRef child replaces the earlier one.
		switch(((ElementHandlerDefault)c).namespaceId)
		{
		case 1:
			switch(((ElementHandlerDefault)c).elementId.ordinal()) 
			{
				case 2119:
					setRich((CTTextBody)c);
					return;
					
				case 2422:
					setStrRef((CTStrRef)c);
					return;
					
				default:
					break;
			}
		}
		super.attachChild(c);
	}

}
