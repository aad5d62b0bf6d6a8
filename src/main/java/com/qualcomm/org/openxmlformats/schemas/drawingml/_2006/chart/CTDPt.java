/*
 * Collects the settings of one chart data point from its child elements. attachChild maps each
 * child handler with namespace id 1 onto one public field through its setter, choosing the field
 * by element ordinal, and passes anything else to the base class. Every field holds at most one
 * handler, so a repeated child replaces the earlier one. A field stays null when its child never
 * appears.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

/**
  * Data Point
 */
public class CTDPt extends ElementHandlerDefault {

	public CTBoolean bubble3D;
	public void setBubble3D(CTBoolean val) { bubble3D = val; }

	public CTUnsignedInt explosion;
	public void setExplosion(CTUnsignedInt val) { explosion = val; }

	public CTExtensionList extLst;
	public void setExtLst(CTExtensionList val) { extLst = val; }

	public CTUnsignedInt idx;
	public void setIdx(CTUnsignedInt val) { idx = val; }

	public CTBoolean invertIfNegative;
	public void setInvertIfNegative(CTBoolean val) { invertIfNegative = val; }

	public CTMarker marker;
	public void setMarker(CTMarker val) { marker = val; }

	public CTPictureOptions pictureOptions;
	public void setPictureOptions(CTPictureOptions val) { pictureOptions = val; }

	public CTShapeProperties spPr;
	public void setSpPr(CTShapeProperties val) { spPr = val; }


	public CTDPt(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	
	
	/**
	 * Cases 1168 and 1442 both expect a CTUnsignedInt, so explosion and idx differ only by the
	 * child's ordinal. Swapping those ordinals would silently exchange the two values without any
	 * error.
	 */
	public void attachChild(IElementHandler eh) {
		int namespaceId = ((ElementHandlerDefault)eh).namespaceId;
		
		if (namespaceId == 1) {
                        switch (((ElementHandlerDefault)eh).elementId.ordinal()) {

				case 617: setBubble3D((CTBoolean)eh); return;
				
				case 1168: setExplosion((CTUnsignedInt)eh); return;
				
				case 1170: setExtLst((CTExtensionList)eh); return;
				
				case 1442: setIdx((CTUnsignedInt)eh); return;
				
				case 1474: setInvertIfNegative((CTBoolean)eh); return;
				
				case 1650: setMarker((CTMarker)eh); return;
				
				case 1918: setPictureOptions((CTPictureOptions)eh); return;
				
				case 2368: setSpPr((CTShapeProperties)eh); return;

			}
		}
		super.attachChild(eh);
	}

	
}
