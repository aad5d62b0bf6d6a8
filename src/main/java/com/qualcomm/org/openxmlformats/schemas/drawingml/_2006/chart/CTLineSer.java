/*
 * Holds one series of a line chart, filled by attachChild. It matches namespace-1 children by
 * element ordinal and hands them to typed setters. Data points and trendlines are appended to
 * lists that stay null until the first one arrives; all other children are single-valued, and a
 * repeat replaces the earlier one. The handlers for these children come from the inherited
 * createChild, and their classes must match the casts below.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTLineSer extends ElementHandlerDefault {
	/**
	 * Data points in document order; null when there are none.
	 */
	public List<CTDPt> dPt;
	public CTErrBars errBars;
	public CTAxDataSource cat;
	public CTExtensionList extLst;
	public CTDLbls dLbls;
	public CTUnsignedInt order;
	public CTMarker marker;
	public CTNumDataSource val;
	public CTBoolean smooth;
	
	public CTUnsignedInt idx;
	
	/**
	 * Trendlines in document order; null when there are none.
	 */
	public List<CTTrendline> trendline;
	public CTSerTx tx;
	public CTShapeProperties spPr;

	public CTLineSer(int nse, ElementNames en) {
		super(nse, en);
	}

	
	public void setCat(CTAxDataSource cat) {
		this.cat = cat;
	}

	
	public void setDLbls(CTDLbls lbls) {
		dLbls = lbls;
	}

	
	/**
	 * Appends, creating the list on first use.
	 */
	public void setDPt(CTDPt pt) {
		if ( this.dPt == null) {
			this.dPt = new ArrayList<CTDPt>();
		}
		this.dPt.add(pt);
	}

	
	public void setErrBars(CTErrBars errBars) {
		this.errBars = errBars;
	}

	
	public void setExtLst(CTExtensionList extLst) {
		this.extLst = extLst;
	}

	
	public void setIdx(CTUnsignedInt idx) {
		this.idx = idx;
	}

	
	public void setMarker(CTMarker marker) {
		this.marker = marker;
	}

	
	public void setOrder(CTUnsignedInt order) {
		this.order = order;
	}

	
	public void setSmooth(CTBoolean smooth) {
		this.smooth = smooth;
	}

	
	public void setSpPr(CTShapeProperties spPr) {
		this.spPr = spPr;
	}

	
	/**
	 * Appends, creating the list on first use, so several trendlines can coexist.
	 */
	public void setTrendline(CTTrendline trendline) {
		if ( this.trendline == null) {
			this.trendline = new ArrayList<CTTrendline>();
		}
		this.trendline.add(trendline);
	}

	
	public void setTx(CTSerTx tx) {
		this.tx = tx;
	}

	
	public void setVal(CTNumDataSource val) {
		this.val = val;
	}
	
	/* (non-Javadoc)
	 * @see com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault#attachChild(com.syvinex.zmps.conversion.xmlCommon.IElementHandler)
	 */
	@Override
	public void attachChild(IElementHandler object) {
		// The cast assumes an ElementHandlerDefault child. Unmatched ordinals and other namespaces
		// fall through to super.attachChild.
		if ( ((ElementHandlerDefault)object).namespaceId == 1) {
			// cases are ElementNames ordinals
			switch (((ElementHandlerDefault)object).elementId.ordinal()) {
			case 672:
				setCat((CTAxDataSource)object);
				return;

			case 907:
				setDLbls((CTDLbls)object);
				return;
				
			case 909:
				setDPt((CTDPt)object);
				return;
				
			case 1158:
				setErrBars((CTErrBars)object);
				return;
				
			case 1170:
				setExtLst((CTExtensionList)object);
				return;
				
			case 1442:
				setIdx((CTUnsignedInt)object);
				return;
				
			// Casts to CTMarker, whereas CTLineChart builds and casts the same ordinal as
			// CTBoolean, so the expected class depends on the parent.
			case 1650:
				setMarker((CTMarker)object);
				return;
				
			case 1839:
				setOrder((CTUnsignedInt)object);
				return;
				
			case 2343:
				setSmooth((CTBoolean)object);
				return;
				
				
			case 2368:
				setSpPr((CTShapeProperties)object);
				return;
				
			case 2670:
				setTrendline((CTTrendline)object);
				return;
				
			case 2683:
				setTx( (CTSerTx)object);

				return;
				

			case 2751:
				setVal((CTNumDataSource)object);
				
				return;
			}
		}
			
		super.attachChild(object);
	}
	
	
}
