/*
 * Holds the parsed children of a chart legend element in public fields. attachChild receives each
 * child handler, checks that it is in namespace 1, and uses its element ordinal to pick the setter
 * that stores it; any other child goes to the base class. Legend entries build up in a list, while
 * every other kind of child keeps only the last one attached.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextBody;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTLegend extends ElementHandlerDefault {
	
	public CTLegendPos legendPos;
	/**
	 * Stays null until the first entry arrives, so readers must check for null rather than expect
	 * an empty list.
	 */
	public List<CTLegendEntry> legendEntry;
	public CTLayout layout;
	public CTBoolean overlay;
	public CTShapeProperties spPr;
	public CTTextBody txPr;
	public CTExtensionList extLst;
	
	
	public CTLegend (int nse, ElementNames en) {
		super( nse, en);
	
	}

	

	public void setExtLst(CTExtensionList extLst) {
		this.extLst = extLst;
	}

	


	public void setLayout(CTLayout layout) {
		this.layout = layout;
	}

	


	/**
	 * Despite the setter name, this appends: the list is created on the first call, and each later
	 * entry is added in arrival order, duplicates included.
	 */
	public void setLegendEntry(CTLegendEntry legendEntry) {
		if ( this.legendEntry == null) {
			this.legendEntry = new ArrayList<CTLegendEntry>();
		}
		this.legendEntry.add(legendEntry);
	}

	


	public void setLegendPos(CTLegendPos legendPos) {
		this.legendPos = legendPos;
	}

	


	public void setOverlay(CTBoolean overlay) {
		this.overlay = overlay;
	}

	


	public void setSpPr(CTShapeProperties spPr) {
		this.spPr = spPr;
	}

	


	public void setTxPr(CTTextBody txPr) {
		this.txPr = txPr;
	}



	/* (non-Javadoc)
	 * @see com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault#attachChild(com.syvinex.zmps.conversion.xmlCommon.IElementHandler)
	 */
	@Override
	public void attachChild(IElementHandler object) {
		
		// The cast assumes every child is an ElementHandlerDefault. Children outside namespace 1,
		// or with an ordinal not listed below, skip the switch and reach super.attachChild.
		if ( ((ElementHandlerDefault)object).namespaceId == 1) {
			// cases are ElementNames ordinals
			switch ( ((ElementHandlerDefault)object).elementId.ordinal()) {
			
			case 1170:
				setExtLst((CTExtensionList)object);
				return;
				
			case 1520:
				setLayout((CTLayout)object);
				return;
				
			case 1549:
				setLegendEntry((CTLegendEntry)object);
				return;
				
			case 1550:
				setLegendPos((CTLegendPos)object);
				return;
				
			case 1854:
				setOverlay((CTBoolean)object);
				return;
				
			case 2368:
				setSpPr((CTShapeProperties)object);
				return;
				
			case 2691:
				setTxPr((CTTextBody)object);
				return;
			}
		}	
		super.attachChild(object);
	}
	
	
}
