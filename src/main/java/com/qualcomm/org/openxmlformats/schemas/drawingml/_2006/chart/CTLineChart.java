/*
 * Builds the model of a 2D line chart from its child elements. createChild supplies the handlers
 * for series and for the ordinal 1650 child. attachChild then sorts namespace-1 children by
 * element ordinal into the setters. Series and axis ids are kept as lists in document order; every
 * other child is single-valued and the last one wins. Children the switches do not recognise are
 * passed to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTLineChart extends ElementHandlerDefault {
	
	public CTGrouping grouping;
	public CTBoolean varyColors;
	/**
	 * Null until a series is attached, so readers must check before iterating.
	 */
	public List<CTLineSer> ser;
	public CTDLbls dLbls;
	public CTChartLines dropLines;
	public CTChartLines hiLowLines;
	public CTUpDownBars upDownBars;
	public CTBoolean marker;
	/**
	 * Axis ids collected in arrival order; null when none.
	 */
	public List<CTUnsignedInt> axId;
	public CTBoolean smooth;
	public CTExtensionList extLst;
	
	

	public CTLineChart(int nse, ElementNames en) {
		super(nse, en);
	}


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


	public void setGrouping(CTGrouping grouping) {
		this.grouping = grouping;
	}


	public void setHiLowLines(CTChartLines hiLowLines) {
		this.hiLowLines = hiLowLines;
	}


	public void setMarker(CTBoolean marker) {
		this.marker = marker;
	}


	/**
	 * Appends to the lazily created list rather than replacing it.
	 */
	public void setSer(CTLineSer ser) {
		if ( this.ser == null) {
			this.ser = new ArrayList<CTLineSer>();
		}
		this.ser.add(ser);
	}


	public void setSmooth(CTBoolean smooth) {
		this.smooth = smooth;
	}


	public void setUpDownBars(CTUpDownBars upDownBars) {
		this.upDownBars = upDownBars;
	}


	public void setVaryColors(CTBoolean varyColors) {
		this.varyColors = varyColors;
	}

	/* (non-Javadoc)
	 * @see com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault#attachChild(com.syvinex.zmps.conversion.xmlCommon.IElementHandler)
	 */
	@Override
	public void attachChild(IElementHandler object) {
		// The cast requires an ElementHandlerDefault child. Each case then casts to its setter's
		// type, so the handler that was created must match.
		if ( ((ElementHandlerDefault)object).namespaceId == 1) {
			
			// cases are ElementNames ordinals
			switch (((ElementHandlerDefault)object).elementId.ordinal()) {
			case 482:
				setAxId((CTUnsignedInt)object);return;
			case 907:
				setDLbls((CTDLbls)object);return;
			case 1091:
				setDropLines((CTChartLines)object);return;
			case 1170:
				setExtLst((CTExtensionList)object);return;
			case 1354:
				setGrouping((CTGrouping)object);return;
			case 1394:
				setHiLowLines((CTChartLines)object);return;
			// The cast to CTBoolean relies on createChild building this ordinal as a CTBoolean.
			// CTLineSer casts the same ordinal to CTMarker instead.
			case 1650:
				setMarker((CTBoolean)object);return;
			case 2227:
				setSer((CTLineSer)object);return;
			case 2343:
				setSmooth((CTBoolean)object);return;
			case 2729:
				setUpDownBars((CTUpDownBars)object);return;
			case 2763:
				setVaryColors((CTBoolean)object);return;
				
				
			}
		}
		super.attachChild(object);
	}
	
	
	/* (non-Javadoc)
	 * @see com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault#createChild(int, com.syvinex.zmps.conversion.xmlCommon.ElementNames)
	 */
	@Override
	public IElementHandler createChild(int namespaceId, ElementNames tag) {
		if ( namespaceId == 1) {
			switch ( tag.ordinal()) {
			case 2227:
				return new CTLineSer(1, tag);

			// Overrides the base handler for this ordinal so that attachChild can cast the child
			// to CTBoolean for setMarker. This shows that the handler type for an ordinal depends
			// on the parent class.
			case 1650:
				return new CTBoolean(1, tag);
			}
		}
			
		return super.createChild(namespaceId, tag);
	}

	
}
