/*
 * Gathers one element's children into seven typed fields: shape properties, marker, data label,
 * invertIfNegative, explosion, bubble3D and a unique id. attachChild matches each child handler
 * passed to it by namespace and element ordinal, casts it to the expected type and stores it
 * through the setter. No attributes are read, and attachChild is the only method overridden.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chart;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTBoolean;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTDLbl;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTMarker;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTUnsignedInt;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTCategoryFilterException extends ElementHandlerDefault {

	public CTCategoryFilterException(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	// children
	public CTShapeProperties spPr;
	public void setSpPr(CTShapeProperties val) {
		this.spPr = val;
	}
	public CTMarker marker;
	public void setMarker(CTMarker val) {
		this.marker = val;
	}
	public CTDLbl dLbl;
	public void setDLbl(CTDLbl val) {
		this.dLbl = val;
	}
	public CTBoolean invertIfNegative;
	public void setInvertIfNegative(CTBoolean val) {
		this.invertIfNegative = val;
	}
	public CTUnsignedInt explosion;
	public void setExplosion(CTUnsignedInt val) {
		this.explosion = val;
	}
	public CTBoolean bubble3D;
	public void setBubble3D(CTBoolean val) {
		this.bubble3D = val;
	}
	public CTChartUniqueID uniqueId;
	public void setUniqueId(CTChartUniqueID val) {
		this.uniqueId = val;
	}

	/**
	 * All seven accepted children have namespaceId 67. Within that namespace, ordinals 617, 905,
	 * 1168, 1474, 1650, 2368 and 2718 each map to one field and return at once, skipping the base
	 * class. Any other ordinal, or any namespace other than 67, falls through to
	 * super.attachChild. A repeated child overwrites the earlier one.
	 */
	public void attachChild(IElementHandler eh) {
		switch( ((ElementHandlerDefault)eh).namespaceId ) {
		case 67:
			switch( ((ElementHandlerDefault)eh).elementId.ordinal() ) {
				case 617:
					setBubble3D((CTBoolean)eh);
					return; // eject
				case 905:
					setDLbl((CTDLbl)eh);
					return; // eject
				case 1168:
					setExplosion((CTUnsignedInt)eh);
					return; // eject
				case 1474:
					setInvertIfNegative((CTBoolean)eh);
					return; // eject
				case 1650:
					setMarker((CTMarker)eh);
					return; // eject
				case 2368:
					setSpPr((CTShapeProperties)eh);
					return; // eject
				case 2718:
					setUniqueId((CTChartUniqueID)eh);
					return; // eject
			default:
				break;
			}
			break;
		default:
			break;
		}
		
		super.attachChild(eh);
		
	}

}
