/*
 * Builds the model of a 3D line chart from its child elements. createChild makes a CTLineSer
 * handler for series children in namespace 1, and attachChild later routes that child and the
 * other namespace-1 children by element ordinal into the setters. Series and axis ids collect in
 * lists in document order; the other children are single-valued, so a repeat replaces the earlier
 * one. Children that neither method recognises are handed to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTLine3DChart extends ElementHandlerDefault {
	/**
	 * Series in arrival order; null until the first series is attached.
	 */
	public List<CTLineSer> ser;
	public CTDLbls dLbls;
	public CTGapAmount gapDepth;
	public CTChartLines dropLines;
	public CTGrouping grouping;
	public CTBoolean varyColors;
	/**
	 * Axis ids in arrival order; null when none were attached.
	 */
	public List<CTUnsignedInt> axId;
	public CTExtensionList extLst;

	public CTLine3DChart(int nse, ElementNames en) {
		super(nse, en);
	}

	
	/**
	 * Appends rather than replaces, creating the list on first use.
	 */
	public void setAxId(CTUnsignedInt axId) {
		if ( this.axId == null) {
			this.axId = new ArrayList<CTUnsignedInt>();
		}
		this.axId.add(axId);
	}

	
	public void setDLbls(CTDLbls lbls) {
		dLbls = lbls;
	}

	
	public void setDropLines(CTChartLines dropLines) {
		this.dropLines = dropLines;
	}

	
	public void setExtLst(CTExtensionList extLst) {
		this.extLst = extLst;
	}

	
	public void setGapDepth(CTGapAmount depth) {
		this.gapDepth = depth;
	}

	
	public void setGrouping(CTGrouping grouping) {
		this.grouping = grouping;
	}

	
	public void setSer(CTLineSer ser) {
		if ( this.ser == null) {
			this.ser = new ArrayList<CTLineSer>();
		}
		this.ser.add(ser);
	}

	
	public void setVaryColors(CTBoolean varyColors) {
		this.varyColors = varyColors;
	}

	/* (non-Javadoc)
	 * @see com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault#attachChild(com.syvinex.zmps.conversion.xmlCommon.IElementHandler)
	 */
	@Override
	public void attachChild(IElementHandler object) {
		// The cast assumes an ElementHandlerDefault child. Each case then needs the child to have
		// been built with the matching class, which createChild guarantees for ordinal 2227.
		if ( ((ElementHandlerDefault)object).namespaceId == 1) {
			// cases are ElementNames ordinals
			switch(((ElementHandlerDefault)object).elementId.ordinal()) {
			case 482:
				setAxId((CTUnsignedInt)object);
				return;
				
			case 907:
				setDLbls((CTDLbls)object);
				return;
				
			case 1091:
				setDropLines((CTChartLines)object);
				return;
				
			case 1170:
				setExtLst((CTExtensionList)object);
				return;
				
			case 1318:
				setGapDepth((CTGapAmount)object);
				return;

			case 1354:
				setGrouping((CTGrouping)object);
				return;
				
			case 2227:
				setSer((CTLineSer)object);
				return;
				
			case 2763:
				setVaryColors((CTBoolean)object);
				return;
			}
		}
		super.attachChild(object);
	}
	
	/* (non-Javadoc)
	 * @see com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault#createChild(int, com.syvinex.zmps.conversion.xmlCommon.ElementNames)
	 */
	@Override
	public IElementHandler createChild(int namespaceId, ElementNames tag) {
		// Only series children get a specific handler here; every other tag, and any tag outside
		// namespace 1, is built by the base class. The new CTLineSer carries namespace 1 and the
		// same tag, which is what lets attachChild match it to setSer.
		if ( namespaceId == 1) {
			switch ( tag.ordinal()) {
			case 2227:
				return new CTLineSer(1, tag);
			}
		}
		return super.createChild(namespaceId, tag);
	}
	
	
}
