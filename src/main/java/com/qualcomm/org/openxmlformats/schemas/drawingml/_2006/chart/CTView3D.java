/*
 * Stores the child elements of a 3-D view element in typed fields. attachChild uses the same
 * dispatch as the value-axis handler: it sends each namespace-1 child, by element id, to its
 * setter with a cast, and it passes all other children to the superclass.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTView3D extends ElementHandlerDefault {
    public CTRotX rotX;
    public CTRotY rotY;
    public CTDepthPercent depthPercent;
    public CTHPercent hPercent;
    public CTBoolean rAngAx;
    public CTPerspective perspective;
    public CTExtensionList extLst;
    
	public CTView3D(int namespaceId, ElementNames elementId) { super(namespaceId, elementId); }
	
	/**
	 * Setters overwrite, so a repeated child keeps the last value, and each field stays null until
	 * it is set.
	 */
	public void setRotX(CTRotX val){ rotX = val; }
	public void setRotY(CTRotY val){ rotY = val; }
	public void setDepthPercent(CTDepthPercent val){ depthPercent = val; }
	public void setHPercent(CTHPercent val){ hPercent = val; }
	public void setRAngAx(CTBoolean val){ rAngAx = val; }
	public void setPerspective(CTPerspective val){ perspective = val; }
	public void setExtLst(CTExtensionList val){ extLst = val; }

	@Override
	public void attachChild(IElementHandler eh) {
		// A child that does not extend ElementHandlerDefault fails this cast; a child with a
		// matching id but the wrong handler class fails the cast in its case.
		if (((ElementHandlerDefault)eh).namespaceId == 1) {
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
				case ElementNames.ID_rotX: setRotX((CTRotX)eh); return;
				case ElementNames.ID_rotY: setRotY((CTRotY)eh); return;
				case ElementNames.ID_depthPercent: setDepthPercent((CTDepthPercent)eh); return;
				case ElementNames.ID_hPercent: setHPercent((CTHPercent)eh); return;
				case ElementNames.ID_rAngAx: setRAngAx((CTBoolean)eh); return;
				case ElementNames.ID_perspective: setPerspective((CTPerspective)eh); return;
				case ElementNames.ID_extLst: setExtLst((CTExtensionList)eh); return;
				default:
					break;
				}
		}
		// Reached only when no case matched and returned.
		super.attachChild(eh);
	}
}
