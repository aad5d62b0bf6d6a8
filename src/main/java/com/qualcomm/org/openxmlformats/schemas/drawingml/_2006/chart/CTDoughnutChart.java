/*
 * Assembles a doughnut chart from child elements. createChild builds a CTPieSer for each series
 * element, and attachChild appends each finished series to ser in the order attached. Labels,
 * first slice angle, hole size, color variation and extensions are each stored in a single field.
 * Children outside namespace id 1, or with unmatched ordinals, go to the base class for both
 * creation and attachment.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

/**
  * Doughnut Chart
 */
public class CTDoughnutChart extends ElementHandlerDefault {

	public CTDLbls dLbls;
	public void setDLbls(CTDLbls val) { dLbls = val; }

	public CTExtensionList extLst;
	public void setExtLst(CTExtensionList val) { extLst = val; }

	public CTFirstSliceAng firstSliceAng;
	public void setFirstSliceAng(CTFirstSliceAng val) { firstSliceAng = val; }

	public CTHoleSize holeSize;
	public void setHoleSize(CTHoleSize val) { holeSize = val; }

	/**
	 * Null until the first series is attached, so a chart with no series leaves it null rather
	 * than empty.
	 */
	public List<CTPieSer> ser;
	public void setSer(CTPieSer val) {
		if (ser == null) ser = new ArrayList<CTPieSer>();
		ser.add(val);
	}

	public CTBoolean varyColors;
	public void setVaryColors(CTBoolean val) { varyColors = val; }


	public CTDoughnutChart(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	
	
	/**
	 * Creating the series handler here is what makes the CTPieSer cast in attachChild hold for
	 * ordinal 2227.
	 */
	public IElementHandler createChild(int namespaceId, ElementNames elementId) {
		if (namespaceId == 1) {
			switch (elementId.ordinal()) {
			
				case 2227:
					return new CTPieSer(1, elementId);			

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

				case 907: setDLbls((CTDLbls)eh); return;
				
				case 1170: setExtLst((CTExtensionList)eh); return;
				
				case 1227: setFirstSliceAng((CTFirstSliceAng)eh); return;
				
				case 1414: setHoleSize((CTHoleSize)eh); return;
				
				case 2227: setSer((CTPieSer)eh); return;
				
				case 2763: setVaryColors((CTBoolean)eh); return;

			}
		}
		super.attachChild(eh);
	}

	
}
