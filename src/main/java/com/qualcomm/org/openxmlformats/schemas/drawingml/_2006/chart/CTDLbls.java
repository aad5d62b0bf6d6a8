/*
 * Holds the parsed data-label settings of a chart element. As the parser finishes each child
 * element, attachChild receives its handler and uses the namespace id and element ordinal to store
 * it in the matching public field. The separator is kept as the child's character data rather than
 * as a handler. Single-valued fields are overwritten if the same child appears twice, so the last
 * one wins. Per-label children accumulate in dLbl in the order they are attached, and children
 * that match nothing are passed to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextBody;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

/**
  * Data Labels
 */
public class CTDLbls extends ElementHandlerDefault {

	public CTBoolean _delete;
	public void setDelete(CTBoolean val) { _delete = val; }

	/**
	 * Stays null until the first per-label child is attached, so readers must treat null as an
	 * empty list.
	 */
	public List<CTDLbl> dLbl;
	public void setDLbl(CTDLbl val) { 
		if (dLbl == null) dLbl = new ArrayList<CTDLbl>();
		dLbl.add(val); 
		}

	public CTDLblPos dLblPos;
	public void setDLblPos(CTDLblPos val) { dLblPos = val; }

	public CTExtensionList extLst;
	public void setExtLst(CTExtensionList val) { extLst = val; }

	public CTChartLines leaderLines;
	public void setLeaderLines(CTChartLines val) { leaderLines = val; }

	public CTNumFmt numFmt;
	public void setNumFmt(CTNumFmt val) { numFmt = val; }

	/**
	 * Stored as plain text taken from the child's character data, not as a handler object.
	 */
	public String separator;
	public void setSeparator(String val) { separator = val; }

	public CTBoolean showBubbleSize;
	public void setShowBubbleSize(CTBoolean val) { showBubbleSize = val; }

	public CTBoolean showCatName;
	public void setShowCatName(CTBoolean val) { showCatName = val; }

	public CTBoolean showLeaderLines;
	public void setShowLeaderLines(CTBoolean val) { showLeaderLines = val; }

	public CTBoolean showLegendKey;
	public void setShowLegendKey(CTBoolean val) { showLegendKey = val; }

	public CTBoolean showPercent;
	public void setShowPercent(CTBoolean val) { showPercent = val; }

	public CTBoolean showSerName;
	public void setShowSerName(CTBoolean val) { showSerName = val; }

	public CTBoolean showVal;
	public void setShowVal(CTBoolean val) { showVal = val; }

	public CTShapeProperties spPr;
	public void setSpPr(CTShapeProperties val) { spPr = val; }

	public CTTextBody txPr;
	public void setTxPr(CTTextBody val) { txPr = val; }


	public CTDLbls(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	
	
	/**
	 * Dispatch relies on ElementNames ordinals, so reordering that enum silently changes which
	 * setter each child reaches. Each cast assumes the handler for that ordinal is of the named
	 * type; a mismatch throws ClassCastException.
	 */
	public void attachChild(IElementHandler eh) {
		int namespaceId = ((ElementHandlerDefault)eh).namespaceId;
		
		// Only namespace id 1 enters the switch, so a child with any other namespace id goes to
		// the base class even if its ordinal matches a case.
		if (namespaceId == 1) {
                        switch (((ElementHandlerDefault)eh).elementId.ordinal()) {

				case 979: setDelete((CTBoolean)eh); return;
				
				case 905: setDLbl((CTDLbl)eh); return;
				
				case 906: setDLblPos((CTDLblPos)eh); return;
				
				case 1170: setExtLst((CTExtensionList)eh); return;
				
				case 1532: setLeaderLines((CTChartLines)eh); return;
				
				case 1782: setNumFmt((CTNumFmt)eh); return;
				
				case 2225: setSeparator(((ElementHandlerDefault)eh).getCDATA()); return;
				
				case 2268: setShowBubbleSize((CTBoolean)eh); return;
				
				case 2269: setShowCatName((CTBoolean)eh); return;
				
				case 2277: setShowLeaderLines((CTBoolean)eh); return;
				
				case 2278: setShowLegendKey((CTBoolean)eh); return;
				
				case 2282: setShowPercent((CTBoolean)eh); return;
				
				case 2284: setShowSerName((CTBoolean)eh); return;
				
				case 2285: setShowVal((CTBoolean)eh); return;
				
				case 2368: setSpPr((CTShapeProperties)eh); return;
				
				case 2691: setTxPr((CTTextBody)eh); return;

			}
		}
		super.attachChild(eh);
	}

	
}
