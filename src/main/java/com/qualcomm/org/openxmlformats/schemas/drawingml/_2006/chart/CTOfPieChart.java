/*
 * Assembles a chart element from its children. createChild makes a CTPieSer for every ser element
 * in namespaceId 1. attachChild routes each finished child in that namespace by element id into
 * one of eleven fields and falls back to super.attachChild for anything unmatched. ser and
 * serLines gather repeated children into lists; every other field holds one child, and a repeat
 * overwrites it.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTOfPieChart extends ElementHandlerDefault{

	public CTBoolean varyColors;
	/**
	 * Created on the first ser child; series stay in the order they were attached.
	 */
	public List<CTPieSer> ser;
	public CTDLbls dLbls;
	public CTOfPieType ofPieType;
	public CTGapAmount gapWidth;
	public CTSplitType splitType;
	public CTDouble splitPos;
	/**
	 * Like ser, this list is built lazily, so null means no serLines element was seen and repeated
	 * ones are all kept.
	 */
	public List<CTChartLines> serLines;
	public CTCustSplit custSplit;
	public CTSecondPieSize secondPieSize;
	public CTExtensionList extLst;

	public CTOfPieChart(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	

	public void setCustSplit(CTCustSplit val)
	{ 	custSplit = val ;
	}

	public void setDLbls(CTDLbls val)
	{ 	dLbls = val ;
	}

	public void setExtLst(CTExtensionList val)
	{ 	extLst = val ;
	}

	public void setGapWidth(CTGapAmount val)
	{ 	gapWidth = val ;
	}

	public void setOfPieType(CTOfPieType val)
	{ 	ofPieType = val ;
	}

	public void setSecondPieSize(CTSecondPieSize val)
	{ 	secondPieSize = val ;
	}

	/**
	 * Despite the set prefix, this appends to the list rather than replacing it.
	 */
	public void setSer(CTPieSer val)
	{  	if(ser == null)
		ser = new ArrayList<CTPieSer>();
	ser.add(val);
	}

	public void setSerLines(CTChartLines val)
	{  	if(serLines == null)
		serLines = new ArrayList<CTChartLines>();
	serLines.add(val);
	}

	public void setSplitPos(CTDouble val)
	{ 	splitPos = val ;
	}

	public void setSplitType(CTSplitType val)
	{ 	splitType = val ;
	}

	public void setVaryColors(CTBoolean val)
	{ 	varyColors = val ;
	}
	
	public void attachChild(IElementHandler eh) 
	{
		if(((ElementHandlerDefault)eh).namespaceId==1) 
		{
			// Each id maps to exactly one field and returns at once, so case order has no effect
			// and only unmatched ids reach the base call.
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
			case ElementNames.ID_ofPieType:
				this.setOfPieType((CTOfPieType)eh);
				return;
			case ElementNames.ID_varyColors:
				this.setVaryColors((CTBoolean)eh);
				return;
			case ElementNames.ID_ser:
				this.setSer((CTPieSer)eh);
				return;
			case ElementNames.ID_dLbls:
				this.setDLbls((CTDLbls)eh);
				return;
			case ElementNames.ID_gapWidth:
				this.setGapWidth((CTGapAmount)eh);
				return;
			case ElementNames.ID_splitType:
				this.setSplitType((CTSplitType)eh);
				return;
			case ElementNames.ID_splitPos:
				this.setSplitPos((CTDouble)eh);
				return;
			case ElementNames.ID_custSplit:
				this.setCustSplit((CTCustSplit)eh);
				return;
			case ElementNames.ID_secondPieSize:
				this.setSecondPieSize((CTSecondPieSize)eh);
				return;
			case ElementNames.ID_serLines:
				this.setSerLines((CTChartLines)eh);
				return;
			case ElementNames.ID_extLst:
				this.setExtLst((CTExtensionList)eh);
				return;
				default:
					break;
			}
		}
		super.attachChild(eh);
	}
	/**
	 * Only ser needs a dedicated handler here, which makes the CTPieSer cast in attachChild hold;
	 * other children come from the base createChild.
	 */
	public IElementHandler createChild(int namespaceId,ElementNames elementId){
		if (namespaceId==1) 
		{
			switch (elementId.ordinal()) 
			{
			case ElementNames.ID_ser:
					return new CTPieSer(1, elementId);
			default:
				break;
			}
		}
		return super.createChild(namespaceId, elementId);
	}
}
