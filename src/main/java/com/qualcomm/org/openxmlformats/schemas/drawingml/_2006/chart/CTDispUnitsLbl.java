/*
 * Builds the label for display units from its child elements, with createChild and attachChild
 * working together. For the tx element in namespace id 1, createChild constructs a CTTx itself,
 * and attachChild later casts that same handler back to CTTx when storing it. Other children are
 * created by the base class, and they are attached by it too unless attachChild recognizes their
 * ordinal.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextBody;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

/**
  * Display Units Label
 */
public class CTDispUnitsLbl extends ElementHandlerDefault {

	public CTLayout layout;
	public void setLayout(CTLayout val) { layout = val; }

	public CTShapeProperties spPr;
	public void setSpPr(CTShapeProperties val) { spPr = val; }

	public CTTx tx;
	public void setTx(CTTx val) { tx = val; }

	public CTTextBody txPr;
	public void setTxPr(CTTextBody val) { txPr = val; }


	public CTDispUnitsLbl(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	
	
	/**
	 * The new CTTx is given namespace id 1 explicitly. This matches the check in attachChild, so
	 * the finished handler is routed to setTx rather than to the base class.
	 */
	public IElementHandler createChild(int namespaceId, ElementNames elementId) {
		if (namespaceId == 1) {
			switch (elementId.ordinal()) {
			
				case 2683:
					return new CTTx(1, elementId);			
			default:
				break;
			}
		}
		return super.createChild(namespaceId, elementId);
	}
	
	public void attachChild(IElementHandler eh) {
		int namespaceId = ((ElementHandlerDefault)eh).namespaceId;
		
		if (namespaceId == 1) {
                        switch (((ElementHandlerDefault)eh).elementId.ordinal()) {

				case 1520: setLayout((CTLayout)eh); return;
				
				case 2368: setSpPr((CTShapeProperties)eh); return;
				
				case 2683: setTx((CTTx)eh); return;
				
				case 2691: setTxPr((CTTextBody)eh); return;

			}
		}
		super.attachChild(eh);
	}

	
}
