/*
 * Collects a numeric reference. attachChild keeps the f child's text, the numCache child as a
 * CTNumData and the extLst child. Any other child is deferred to the base class. numCache uses the
 * same CTNumData type that CTNumDataSource uses for numLit.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTNumRef extends ElementHandlerDefault{

	public String f;
	public CTNumData numCache;
	public CTExtensionList extLst;

	public CTNumRef(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	

	public void setExtLst(CTExtensionList val)
	{ 	extLst = val ;
	}

	public void setF(String val)
	{ 	f = val ;
	}

	public void setNumCache(CTNumData val)
	{ 	numCache = val ;
	}

	public void attachChild(IElementHandler eh) 
	{
		if(((ElementHandlerDefault)eh).namespaceId==1) 
		{
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
			case ElementNames.ID_f:
				// f keeps only the child's getCDATA text; the handler is dropped after this call.
				this.setF(((ElementHandlerDefault)eh).getCDATA());
				return;
			case ElementNames.ID_numCache:
				this.setNumCache((CTNumData)eh);
				return;
			case ElementNames.ID_extLst:
				this.setExtLst((CTExtensionList)eh);
				return;
				default:
					break;
			}
		}
		super.attachChild(eh);
	}	
}
