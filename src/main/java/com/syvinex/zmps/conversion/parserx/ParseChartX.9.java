package com.syvinex.zmps.conversion.parserx;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTLvl;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTManualLayout;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTMultiLvlStrData;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTNumVal;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTRelId;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTStrVal;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTTickMark;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTTx;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTValAx;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.STBuiltInUnit;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.STTimeUnit;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTRegularTextRun;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextLineBreak;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextParagraph;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.OPC.IOpcPart;
import com.syvinex.zmps.conversion.OPC.OpcRelationshipId;
import com.syvinex.zmps.conversion.excelchart.GOAxis;
import com.syvinex.zmps.conversion.excelchart.GOAxisBuildInUnit;
import com.syvinex.zmps.conversion.excelchart.GOData;
import com.syvinex.zmps.conversion.excelchart.GOSeries;
import com.syvinex.zmps.conversion.excelchart.GOText;
import com.syvinex.zmps.conversion.excelchart.IndexedCategories;

import java.util.ArrayList;
import java.util.List;

public class ParseChartX extends ParseChart {

	private GOAxis firstXAxis;
    private int chartStyleId;
    private String formatCode;
	

	private void addToLabelArrayMultiLvl(CTMultiLvlStrData indata,
			GOSeries currentSeries, int intlvl) {
		if (indata == null)
			return;
		String catName;
        if(indata.ptCount!= null)
        	currentSeries.maxStInmultilvl = (int) Long.valueOf(indata.ptCount.val).intValue();
        if (indata.lvl != null) {
        	List pt = indata.lvl;
        	int lvlcount = pt.size();
        	int maxIdx =0;
        	int index=0; int inx0=0; int inx1=0;
        	if(intlvl>=1){
        		// Collect the labels of index 0 and index 1 from every level
        		String idx0[] = new String[lvlcount];
        		String idx1[] = new String[lvlcount];
	        	for (int i = 0; i < lvlcount; i++) {
	        		Object temp = (Object) pt.get(i);
	    			if (temp != null && temp instanceof CTLvl) {
	    				CTLvl get = (CTLvl) temp;
	    				List tpt = get.pt;
	    				
	    				if(tpt!=null){
		    				for (int j = 0; j < tpt.size(); j++) {
		    					temp = (Object) tpt.get(j);
		    					if (temp != null && temp instanceof CTStrVal) {
									catName = ((CTStrVal) temp).v;
									int id = (int) ((CTStrVal) temp).idx;
									maxIdx = Math.max(maxIdx,id);
									if(id==0){
										idx0[inx0] = catName;
										inx0++;
									}else if(id==1){
										idx1[inx1] = catName;
										inx1++;
									}
								}
		    						    					
		    				}
		    				
	    				}			    				
	    			}					    			
	       		}		        	 
	        	// The array is sized for every index-0 and index-1 label, so an array created by
	        	// an earlier call is reused and may be too short for this one.
	        	if (currentSeries.labelArray == null) 
	        		currentSeries.labelArray = new String[inx0+inx1];
               // Index-0 labels go in first and index-1 labels after them, each group copied from
               // the last level read back to the first.
               for(int ind0=inx0-1; ind0 >= 0;ind0--){
	        	   if(idx0[ind0] != null){
	        		currentSeries.labelArray[index] = idx0[ind0];
	        	    index++;
	        	   }
	           }
	       	   for(int ind1=inx1-1; ind1 >= 0;ind1--){
	        	   if(idx1[ind1] != null){
	        	    currentSeries.labelArray[index] = idx1[ind1];
	        	    index++;
	        	   }
	           }
	       	   // In this mode cValx is the count of labels copied, not the highest index plus one.
	       	   currentSeries.cValx = index;
	       	   return;
	       }else if(intlvl<1) 
       		   currentSeries.multiLvlList = new ArrayList();
       	
        	
        	for (int i = 0; i < pt.size(); i++) {
        		Object temp = (Object) pt.get(i);
    			if (temp != null && temp instanceof CTLvl) {
    				CTLvl get = (CTLvl) temp;
    				List tpt = get.pt;
    				
    				if(tpt!=null){
	    				// The first level's point count becomes the reference, and flvlequal is
	    				// cleared when any later level has a different count.
	    				if(i==0)
	    					intlvl = tpt.size();
	    				else{
	    					if(intlvl != tpt.size())
	    						currentSeries.flvlequal =false;
	    				}
	    				IndexedCategories tempmap = new IndexedCategories(tpt.size());
	    				
	    				for (int j = 0; j < tpt.size(); j++) {
	    					temp = (Object) tpt.get(j);
	    					if (temp != null && temp instanceof CTStrVal) {
								Integer id = (int)((CTStrVal) temp).idx;
								catName = ((CTStrVal) temp).v;
								tempmap.put(id, catName);
								maxIdx = Math.max(maxIdx,(int) ((CTStrVal) temp).idx);
							}
	    				}	    				
	    				currentSeries.multiLvlList.add(tempmap);
    				}
    				
    			}
        			
    		}
        	
        	// The count is the highest idx seen plus one, never lowered below an earlier series'
        	// value.
        	currentSeries.cValx = Math.max(currentSeries.cValx, maxIdx+1);
        }
		
	}
	
	private void addToLabelArray(List pt, GOSeries currentSeries, int num, int idseries, int ptCount) {
		if (pt == null)
			return;
		
		String catName;
		int idx;
		Object temp;
		double dval;
		// Arrays are sized from the larger of ptCount and num, so a point whose idx is at or past
		// that size is logged and skipped.
		int maxc=Math.max(ptCount,num);
		currentSeries.cValx = Math.max(currentSeries.cValx, maxc);

		for (int k = 0; k < pt.size(); k++) {
			temp = null;
			catName = null;
			// A value of -1 marks a point that is not a parsed number, and it is also what a
			// non-numeric category stores in labelArrayDouble.
			dval = -1;
			temp = (Object) pt.get(k);
			idx = 0;
			if (temp != null && temp instanceof CTStrVal) {
				catName = ((CTStrVal) temp).v;
				idx = (int) ((CTStrVal) temp).idx;
			} else if (temp != null && temp instanceof CTNumVal) {
				catName = ((CTNumVal) temp).v;
				idx = (int) ((CTNumVal) temp).idx;

					try {
						dval = Double.parseDouble(catName);
					} 
					catch (NumberFormatException nfe) {
						Log.logPrintf(2 ,"%s Not a number, skip\n", catName.toString());
					}
					// Only the first point of the first series seeds the axis range; every later
					// point can only widen it.
					if (k == 0 && idseries ==0) {
						firstXAxis.maximum=dval;
						firstXAxis.minimum=dval;
					}
					if (firstXAxis.maximum < dval)
						firstXAxis.maximum = dval;
					if (firstXAxis.minimum > dval)
						firstXAxis.minimum = dval;
					// The axis value array is sized once, from the first series that reaches here,
					// so longer later series are cut to that length.
					if(firstXAxis.axisValue == null)
						firstXAxis.axisValue = new double[currentSeries.cValx];
					if(idx< firstXAxis.axisValue.length)
						firstXAxis.axisValue[idx] = dval;
				}				
			Log.logPrintf(2,"Chart Category: %s\n", catName);
			
			if (currentSeries.labelArray == null) {
				currentSeries.labelArray = new String[currentSeries.cValx];
			}
			if (currentSeries.labelArrayDouble == null) {
				currentSeries.labelArrayDouble = new double[currentSeries.cValx];
			}
			if(idx < currentSeries.labelArray.length) {
				currentSeries.labelArrayDouble[idx] = dval;
				
				// The range is reset at idx 0 and not at k 0, so points given out of index order
				// can leave the range from an earlier call in place.
				if (idx == 0){
					currentSeries.lMin = dval;
					currentSeries.lMax = dval;
				}
				if (currentSeries.lMax < dval)
					currentSeries.lMax = dval;
				if (currentSeries.lMin > dval)
					currentSeries.lMin = dval;
				
				// Numeric categories are formatted with the chart's format code when one is set,
				// otherwise the raw text is kept.
				if (dval != -1 && formatCode!=null) {
					currentSeries.labelArray[idx] = go.cc.getCellString(dval, -1, formatCode);
				} else if(catName != null){
					currentSeries.labelArray[idx] = catName;
				}
			} else {
				Log.logPrintf(1,"!!! Skipping chart label out of range\n");
			}
		}
		// A flat range (all values equal, including all -1) drops the numeric array, so callers
		// must handle a null labelArrayDouble.
		if(currentSeries.lMax == currentSeries.lMin)
			currentSeries.labelArrayDouble = null;
		// Slots that no point filled become empty strings, so no label is ever null after this.
		for(int ii=0;ii<currentSeries.labelArray.length; ii++)
			if(currentSeries.labelArray[ii]==null)
				currentSeries.labelArray[ii]="";
		
	}
	


	/**
	 * Maps tick mark types: in is 1, out is 2 and cross is 3, with any other value giving 0; when
	 * no mark is given the major mark defaults to 2 (out).
	 */
	private int getMajorTickMark(CTTickMark theMark) {
		int returnv = 2;
		if (theMark != null) {
			if (theMark.val.value().equals("cross"))
				returnv = 3;
			else if (theMark.val.value().equals("in"))
				returnv = 1;
			else if (theMark.val.value().equals("out"))
				returnv = 2;
			else
				returnv = 0;
		}
		return returnv;
	}
	
	/**
	 * Same mapping as the major tick mark, but when no mark is given it defaults to 0.
	 */
	private int getMinorTickMark(CTTickMark theMark) {
		int returnv = 0;
		if (theMark != null) {
			if (theMark.val.value().equals("cross"))
				returnv = 3;
			else if (theMark.val.value().equals("in"))
				returnv = 1;
			else if (theMark.val.value().equals("out"))
				returnv = 2;
			else
				returnv = 0;
		}
		return returnv;
	}
	/**
	 * DAYS maps to 0, MONTHS to 1 and YEARS to 2, and null or any other unit falls back to 0.
	 */
	private int getTimeUnit(STTimeUnit stu) {
		int returnv = 0;
		if (stu != null) {
			if (stu.name().equals("DAYS"))
				returnv = 0;
			else if (stu.name().equals("MONTHS"))
				returnv = 1;
			else if (stu.name().equals("YEARS"))
				returnv = 2;
			else
				returnv = 0;
		}
		return returnv;
	}
	
	
	/**
	 * Resolves the relationship id against this part and parses the shapes it points to into the
	 * same output.
	 */
	private void checkParseUserShapes(CTRelId userShapes) {
		if (userShapes != null) {
			String rId = userShapes.id;
			OpcRelationshipId relId = new OpcRelationshipId(rId);
			IOpcPart userShapesPart = part.getRelatedPart(relId);
			new ParseUserShapesX(userShapesPart, go,
					contentBuf, themeData.clrMap, themeData.theme , themeData.colorMap);
		}
	}
	
	/**
	 * Returns null when the axis has no display units; a wtype of 1 marks the unit as belonging to
	 * a Y axis.
	 */
	private GOAxisBuildInUnit setBuiltInUnit(CTValAx aval, int wtype) {
		if (aval.dispUnits != null) {
			GOAxisBuildInUnit gobiu = new GOAxisBuildInUnit();
			if(wtype==1)
				gobiu.isY = true;
			if (aval.dispUnits.builtInUnit != null) {
				STBuiltInUnit biu = (STBuiltInUnit) aval.dispUnits.builtInUnit.val;
				// Stores the enum ordinal, so changing the order of STBuiltInUnit constants
				// changes the stored ids.
				gobiu.biuID = biu.ordinal();
			}
			if (aval.dispUnits.dispUnitsLbl != null) {
				gobiu.fbiuLabel = true;
				if (aval.dispUnits.dispUnitsLbl.layout != null
						&& aval.dispUnits.dispUnitsLbl.layout.manualLayout != null) {
					CTManualLayout ctm = aval.dispUnits.dispUnitsLbl.layout.manualLayout;
					gobiu.biuPos = setPos(ctm, 0.0, 0.0, 0, 0, 0);
				}
				if (aval.dispUnits.dispUnitsLbl.tx != null)
					gobiu.biuLabel = getCTTx(aval.dispUnits.dispUnitsLbl.tx);
			}
			return gobiu;
		} else
			return null;
	}

	/**
	 * Joins the paragraphs with newlines, but only once some text has been collected, so leading
	 * empty paragraphs add nothing.
	 */
	private GOText getCTTx(CTTx tx) {
		GOText gotext = new GOText();
		if (tx != null && tx.rich != null && tx.rich.p != null
				&& tx.rich.p.size() > 0) {
			for (int i = 0; i < tx.rich.p.size(); i++) {
				CTTextParagraph textp = tx.rich.p.get(i);
				if (textp.pPr != null) 
					gotext.textProps = setCTText(textp.pPr.defRPr, gotext.textProps, 0, true, false);
				if(i > 0 && gotext.textString.length() > 0)
					gotext.textString += "\n";
				if (textp.egTextRun != null && textp.egTextRun.size() > 0) {
					CTRegularTextRun previousText = null;
					for (int ii = 0; ii < textp.egTextRun.size(); ii++) {
						CTRegularTextRun r=null;
						String lineBrk = null;
						if (textp.egTextRun.get(ii) instanceof CTRegularTextRun) {
							r = (CTRegularTextRun) textp.egTextRun.get(ii);
						}else if (textp.egTextRun.get(ii) instanceof CTTextLineBreak) {
							// line breaks are kept as vertical tab characters
							char[] c = new char[1];
							c[0] = 0x0B;
				            lineBrk = String.valueOf(c);
				        }
						// A line break is only appended when the paragraph has more than one run,
						// and a run without text properties takes the previous run's properties.
						if(textp.egTextRun.size() >1) {
							if(r==null)
								gotext.textString += lineBrk;
							else
								gotext.textString += r.t;
						}else if(r!=null)
							gotext.textString += r.t;
						if (r != null) {
							if (textp.pPr != null && r.rPr != null)
								gotext.textProps = setCTText(r.rPr, gotext.textProps, 0, false, false);
							else if (textp.pPr == null && r.rPr != null)
								gotext.textProps = setCTText(r.rPr, gotext.textProps, 0, true, false);
						} else if(previousText != null)
							gotext.textProps = setCTText(previousText.rPr, gotext.textProps, 0, false, false);
						previousText = r;
					}
				} else if(textp.egTextRun == null)
					gotext.textString += "\n";
			}
		}
		return gotext;

	}
	
	private void setVaryColorData(GOData aData, int k, int count, boolean varyColors) {
        aData.id = k;
        aData.area.fillEnabled = false;
        aData.area.fls = 1;
        // All four colour fields get the same style colour for point k out of count points.
        aData.area.icvF = aData.area.rgbF = aData.area.icvB = aData.area.rgbB = 
                defaultChartStyle.getDataPointFillColor(chartStyleId, k, count, varyColors);
	}
	
}
