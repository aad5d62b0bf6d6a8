/*
 * Collects each constraint child of a constraints element into constr, in the order attachChild
 * receives them. The list is created on the first one, so an element with no constraints leaves it
 * null.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTConstraints extends ElementHandlerDefault {

	public CTConstraints(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public List<CTConstraint> constr;

	public void setConstr(CTConstraint val) {
		if (this.constr == null) {
			constr = new ArrayList<CTConstraint>();
		}
		constr.add(val);
	}

	@Override
	public void attachChild(IElementHandler completedChild) {
		if(((ElementHandlerDefault) completedChild).namespaceId ==4){
			// cases are ElementNames ordinals
			switch(((ElementHandlerDefault) completedChild).elementId.ordinal()){ 
				// A matching child is cast to CTConstraint; unmatched children go to the base
				// handler.
				case 821: 
					setConstr((CTConstraint) completedChild); 
					return; 
				default:break;
			}
		}
		super.attachChild(completedChild);
	}
}
