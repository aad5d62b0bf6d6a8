/*
 * Collects the text of each header child element into a list of strings, in the order the children
 * are attached. Other children go to the base handler.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTHeaders extends ElementHandlerDefault  {

	public CTHeaders(int namespaceId, ElementNames elementId)
	{
		super(namespaceId, elementId);
	}	
	
	public List<String> header;
	
	public void setHeader(String val) {
		if(this.header == null) {
			this.header = new ArrayList<String>();
		}
		this.header.add(val);
	}	

	@Override
	public void attachChild(IElementHandler eh) {
		if(((ElementHandlerDefault)eh).namespaceId == 0) {		
			switch(((ElementHandlerDefault)eh).elementId.ordinal()){
				case ElementNames.ID_header:
					// Only the child's character data is kept, not its handler. The list stays
					// null if no header element occurs, and repeated headers each add an entry.
					setHeader(((ElementHandlerDefault)eh).getCDATA());
					break;
				default:
					super.attachChild(eh);
					break;
			}
		}
		else {
			super.attachChild(eh);
		}		
	}
}
