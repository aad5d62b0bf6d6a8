/*
 * Gathers the settings of a chart data table as its child elements finish parsing. attachChild
 * routes each child in namespace id 1 by element ordinal to one setter, which stores the handler
 * in a public field. Every other child is handed to the base class. Fields remain null when their
 * child is absent, and a repeated child overwrites the earlier value.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextBody;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

/**
  * Data Table
 */
public class CTDTable extends ElementHandlerDefault {

	public CTExtensionList extLst;
	public void setExtLst(CTExtensionList val) { extLst = val; }

	public CTBoolean showHorzBorder;
	public void setShowHorzBorder(CTBoolean val) { showHorzBorder = val; }

	public CTBoolean showKeys;
	public void setShowKeys(CTBoolean val) { showKeys = val; }

	public CTBoolean showOutline;
	public void setShowOutline(CTBoolean val) { showOutline = val; }

	public CTBoolean showVertBorder;
	public void setShowVertBorder(CTBoolean val) { showVertBorder = val; }

	public CTShapeProperties spPr;
	public void setSpPr(CTShapeProperties val) { spPr = val; }

	public CTTextBody txPr;
	public void setTxPr(CTTextBody val) { txPr = val; }


	public CTDTable(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	
	
	/**
	 * The four border, key and outline flags all arrive as CTBoolean, so only the ordinal
	 * distinguishes them. A wrong ordinal would set the wrong flag without any error or cast
	 * failure.
	 */
	public void attachChild(IElementHandler eh) {
		int namespaceId = ((ElementHandlerDefault)eh).namespaceId;
		
		if (namespaceId == 1) {
                        switch (((ElementHandlerDefault)eh).elementId.ordinal()) {

				case 1170: setExtLst((CTExtensionList)eh); return;
				
				case 2275: setShowHorzBorder((CTBoolean)eh); return;
				
				case 2276: setShowKeys((CTBoolean)eh); return;
				
				case 2281: setShowOutline((CTBoolean)eh); return;
				
				case 2286: setShowVertBorder((CTBoolean)eh); return;
				
				case 2368: setSpPr((CTShapeProperties)eh); return;
				
				case 2691: setTxPr((CTTextBody)eh); return;

			}
		}
		super.attachChild(eh);
	}

	
}
