/*
 * Parses a numeric data block. createChild builds a CTNumVal for each pt element, and attachChild
 * later receives the finished children. It appends points to pt and stores the formatCode text,
 * ptCount and extLst. The createChild override is what makes the CTNumVal cast in attachChild hold
 * for pt children.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTNumData extends ElementHandlerDefault{

	public String formatCode;
	/**
	 * Null until the first pt child; points are kept in attach order, and nothing here checks the
	 * list length against ptCount.
	 */
	public List<CTNumVal> pt;
	public CTUnsignedInt ptCount;
	public CTExtensionList extLst;

	public CTNumData(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	

	public void setExtLst(CTExtensionList val)
	{ 	extLst = val ;
	}

	public void setFormatCode(String val)
	{ 	formatCode = val ;
	}

	public void setPt(CTNumVal val)
	{  	if(pt == null)
		pt = new ArrayList<CTNumVal>();
	pt.add(val);
	}

	public void setPtCount(CTUnsignedInt val)
	{ 	ptCount = val ;
	}

	public void attachChild(IElementHandler eh) 
	{
		if(((ElementHandlerDefault)eh).namespaceId==1) 
		{
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
			case ElementNames.ID_formatCode:
				// Here formatCode comes from a child element's getCDATA text, not from an
				// attribute.
				this.setFormatCode(((ElementHandlerDefault)eh).getCDATA());
				return;
			case ElementNames.ID_ptCount:
				this.setPtCount((CTUnsignedInt)eh);
				return;
			case ElementNames.ID_pt:
				this.setPt((CTNumVal)eh);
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
	public IElementHandler createChild(int namespaceId,ElementNames elementId){
		// Only pt in namespaceId 1 gets a dedicated CTNumVal; every other element is created by
		// the base class.
		if (namespaceId==1) 
		{
			switch (elementId.ordinal()) 
			{
			case ElementNames.ID_pt:
					// The literal 1 matches the namespace test in attachChild, so this handler is
					// routed to setPt when it is attached back.
					return new CTNumVal(1, elementId);
			default:
				break;
			}
		}
		return super.createChild(namespaceId, elementId);
	}
}
