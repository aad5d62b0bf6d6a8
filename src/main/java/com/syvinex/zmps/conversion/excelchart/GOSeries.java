/*
 * Holds one chart series: its values, blanks, category labels and their numeric range, data
 * labels, styles and per-chart-type settings such as bubble, error bar, trendline and
 * box-and-whisker options. The copy constructor duplicates most arrays and lists so a copy can be
 * changed on its own. setNonRepeatList turns the per-label ids in labelArrayStringId into a list
 * of distinct ids, and getStringById maps a position in that list back to the first label carrying
 * that id, so setNonRepeatList must run first. setFirstLabel2LabelArray builds labelArray from
 * multi-level categories and records the smallest and largest numeric label in lMin and lMax.
 */
package com.syvinex.zmps.conversion.excelchart;

import com.syvinex.java.util.StringUtil;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.parser.excel.ExcelConstants;

import java.util.ArrayList;
import java.util.Vector;

public class GOSeries
{
	public int sdtX=0,sdtY=0,cValx=0,cValy=0,sdtBSize=0;
	public boolean showNegBubbles=false,bubble3D=false;
    public GOPos cellColRow = new GOPos();
    public Vector<GOPos> valueRowColVector = null;
    public double valueArray[] = null;
    public int blankArray[] = null;
    public int valuePrintArray[] = null;
    public double vMin=0.0, vMax=0.0;
    public int binNum=0;
    public double binWidth=0.0;
    public boolean banner=false;
    public boolean labelSet=false;
    public int labelArrayDim[] = {0,0};
	public String labelArray[] = null;
	public double labelArrayDouble[] = null;
	/**
	 * Parallel to labelArray: entry i is the id of label i, and several positions may share an id.
	 */
	public int labelArrayStringId[] = null;
	/**
	 * Distinct ids from labelArrayStringId in first-seen order, built by setNonRepeatList;
	 * nonRepeatIdCount is its length.
	 */
	public int labelArrayStringIdNonRepeat[] = null;
	public int nonRepeatIdCount=0;
	public ArrayList <IndexedCategories> multiLvlList;
    public int maxStInmultilvl=0;
    public boolean flvlequal=true;
    /**
     * Set to the number of category levels when a deeper level is met while flvlequal is false;
     * otherwise stays 1.
     */
    public int intSecondLvl=1;
	/**
	 * Range of the numeric labels, written by setFirstLabel2LabelArray.
	 */
	public double lMin=0.0, lMax=0.0;
	public int lArrayCount=0;
	public boolean fnodata= false;
	public Vector<GOText> dataLabelList = null; 
	public boolean showLeaderLines = false; 
	public GOLine leaderLine = null;
	public ExcelConstants.ChartLabelPos seriesDataLabelPosition = ExcelConstants.ChartLabelPos.UNKNOWN;
				    		
	public int colorInt = 0;
	public String seriesName = new String();
	public int imft = -1;  // index mark format, -1 is default
	public String formatCode=null;
	
	public GOStyle dataSeriesStyle = null;
	public ArrayList<GOStyle> dataPointStyle = null;
	
	public GOData goData = new GOData();
	public Vector <GOData> dataList = null;
	public boolean fLEdeleted = false;
	public int serToCrtId = 0;
	public Vector <GOBubbleChart> bubbleInfoList= null;
	public GOErrorBar errorBar;
	public GOTrendline trendLine;
	double [] percentValue;
	//Boxandwhiskers
	public boolean fShowInnerPoints = true;
	public boolean fShowOutlierPoints = true;
	public boolean fShowMeanMarkers = true;
	public boolean fShowMeanLine = false;
	public int quartileCal = 1; //1 is exclusive method calculation, 2 is inclusive method calculation
	public int[] subtotalsIdx;
	
	public GOSeries()
	{
	}

	/**
	 * Arrays become new arrays, and the position, data, bubble and data-label lists become new
	 * Vectors of elements built by each type's copy constructor, so adding or removing items on
	 * the copy leaves the source lists unchanged. leaderLine, trendLine, errorBar and subtotalsIdx
	 * stay shared references. The distinct-id list, nonRepeatIdCount, multiLvlList and
	 * dataPointStyle are not copied, so getStringById on the copy returns its fallback until
	 * setNonRepeatList runs.
	 */
	public GOSeries(GOSeries copy)
	{
		if( copy == null )
			return;
		this.sdtX=copy.sdtX;
		this.sdtY =copy.sdtY;
		this.cValx=copy.cValx;
		this.cValy=copy.cValy;
		this.sdtBSize=copy.sdtBSize;
		this.showNegBubbles =copy.showNegBubbles;
		this.bubble3D =copy.bubble3D;
        // The GOPos copy constructor accepts null and then yields a zeroed position.
        this.cellColRow  =new GOPos(copy.cellColRow);  
		this.vMin  = copy.vMin;
		this.vMax  = copy.vMax;
		this.lMin  = copy.lMin;
		this.lMax  = copy.lMax;
		this.lArrayCount =copy.lArrayCount;  
		this.colorInt  = copy.colorInt;
		this.seriesName  = copy.seriesName;
		this.goData = new GOData(copy.goData);
		this.imft =copy.imft;
		this.labelSet =copy.labelSet;
		this.formatCode =copy.formatCode;
		this.fLEdeleted  = copy.fLEdeleted;
		this.serToCrtId =copy.serToCrtId;
		this.fnodata =copy.fnodata;
        if(copy.labelArray==null){
        	this.labelArray=null;
        }
        else  
        {
        	this.labelArray = new String[copy.labelArray.length];
		    System.arraycopy(copy.labelArray, 0, this.labelArray, 0,copy.labelArray.length);
	    }
        if(copy.labelArrayDouble==null){
        	this.labelArrayDouble=null;
        }
        else  
        {
        	this.labelArrayDouble = new double[copy.labelArrayDouble.length];
		    System.arraycopy(copy.labelArrayDouble, 0, this.labelArrayDouble, 0,copy.labelArrayDouble.length);
	    }
        if(copy.labelArrayStringId==null){
        	this.labelArrayStringId=null;
        }
        else  
        {
        	this.labelArrayStringId = new int[copy.labelArrayStringId.length];
		    System.arraycopy(copy.labelArrayStringId, 0, this.labelArrayStringId, 0,copy.labelArrayStringId.length);
	    }
        if(copy.valueArray==null){
        	this.valueArray=null;
        }
        else  
        {
        	this.valueArray = new double[copy.valueArray.length];
		    System.arraycopy(copy.valueArray, 0, this.valueArray, 0,copy.valueArray.length);
	    }
        if(copy.blankArray==null){
        	this.blankArray = null;
        }
        else  
        {
        	this.blankArray = new int[copy.blankArray.length];
		    System.arraycopy(copy.blankArray, 0, this.blankArray, 0,copy.blankArray.length);
	    }
        
        if(copy.valuePrintArray==null){
        	this.valuePrintArray = null;
        }
        else  
        {
        	this.valuePrintArray = new int[copy.valuePrintArray.length];
		    System.arraycopy(copy.valuePrintArray, 0, this.valuePrintArray, 0,copy.valuePrintArray.length);
	    }
        
        if(copy.valueRowColVector==null){
        	this.valueRowColVector =null;
        }
        else  
        {
        	this.valueRowColVector = new Vector<>();
	        for(int i=0;i<copy.valueRowColVector.size();i++)
	        {
	        	GOPos aPos =new GOPos(copy.valueRowColVector.get(i));
	        	this.valueRowColVector.add(aPos);
	        }
        }
        if(copy.dataList==null){
        	this.dataList =null;
        }
        else  
        {
        	this.dataList = new Vector<>();
	        for(int i=0;i<copy.dataList.size();i++)
	        {
	        	GOData aData =new GOData(copy.dataList.get(i));
	        	this.dataList.add(aData);
	        }
        }
        if(copy.bubbleInfoList==null){
        	this.bubbleInfoList =null;
        }
        else  
        {
        	this.bubbleInfoList = new Vector<>();
	        for(int i=0;i<copy.bubbleInfoList.size();i++)
	        {
	        	GOBubbleChart aData =new GOBubbleChart(copy.bubbleInfoList.get(i));
	        	this.bubbleInfoList.add(aData);
	        }
        }
        this.showLeaderLines = copy.showLeaderLines ;
        this.seriesDataLabelPosition = copy.seriesDataLabelPosition;
        this.leaderLine  = copy.leaderLine ;
        this.trendLine = copy.trendLine;
        this.errorBar = copy.errorBar;
        this.maxStInmultilvl = copy.maxStInmultilvl;
        this.flvlequal = copy.flvlequal;
        this.intSecondLvl = copy.intSecondLvl;
        this.subtotalsIdx = copy.subtotalsIdx;
        //Boxandwhiskers
        this.fShowInnerPoints = copy.fShowInnerPoints;
        this.fShowOutlierPoints = copy.fShowOutlierPoints;
        this.fShowMeanMarkers = copy.fShowMeanMarkers;
        this.fShowMeanLine = copy.fShowMeanLine;
        this.quartileCal = copy.quartileCal;
        
        // The style is copied only when present; otherwise it stays null.
        if(copy.getDataSeriesStyle()!=null)
        {
        	this.dataSeriesStyle = new GOStyle(copy.getDataSeriesStyle());
        }
        if(copy.dataLabelList==null){
        	this.dataLabelList = null;
        }
        else  
        {
        	this.dataLabelList = new Vector<>();
	        for(int i=0;i<copy.dataLabelList.size();i++)
	        {
	        	GOText labelData =new GOText(copy.dataLabelList.get(i));
	        	this.dataLabelList.add(labelData);
	        }
        }
	}


	/**
	 * Collects the distinct values of labelArrayStringId in first-seen order, e.g. [3,1,3,2] gives
	 * [3,1,2] and a count of 3. Each value is searched linearly among those kept so far, so the
	 * work grows with the square of the label count. A null id array returns early and leaves any
	 * earlier result untouched.
	 */
	void setNonRepeatList()
	{
	  if(this.labelArrayStringId==null){
		  return;
	  }
	  
	  this.nonRepeatIdCount=0;
	  Vector<Integer> temp =new Vector<Integer>();
	  
      for(int i=0;i<this.labelArrayStringId.length;i++)
      {
    	 int newvalue=this.labelArrayStringId[i];
    	 boolean found =false;
    	 for(int j=0;j<temp.size();j++)
    	 {
    	   int uniquevalue= temp.get(j);
    	   if(newvalue==uniquevalue)
    	   {
    		   found=true;
    	   }
    	 }
    	 if(!found)
    	 {
    		 temp.add(new Integer(newvalue));
    		 this.nonRepeatIdCount++;
    	 }
      }
      
      this.labelArrayStringIdNonRepeat=new int[this.nonRepeatIdCount]; 
	  for(int j=0;j<temp.size();j++)
	  {
	    int uniquevalue= temp.get(j);
	    if(j<this.labelArrayStringIdNonRepeat.length)
	    {
	    	labelArrayStringIdNonRepeat[j]=uniquevalue;
	    }
	  }
      
	}
	
	/**
	 * Level 0 fills labelArray with that level's labels for keys 0 to maxStInmultilvl-1 that
	 * exist, packed to the front; each later level, while flvlequal holds, appends its labels
	 * after a newline to the entries in the same order. E.g. level 0 {0:Q1, 1:Q2} and level 1
	 * {0:East, 1:West} give Q1 and East on two lines, then Q2 and West.
	 */
	public void setFirstLabel2LabelArray()
	{
		if( multiLvlList!=null && multiLvlList.size()>0)
		{
		  for(int j=0;j<multiLvlList.size();j++)
		  {
		    IndexedCategories tempmap =multiLvlList.get(j);
		   if(this.labelArray==null){
		    // Sized from the first level only when no labelArray exists yet; an existing array
		    // keeps its length, and labelcount stops at that length.
		    this.labelArray =new String[tempmap.size()];
		    }
		    int labelcount=0;
		    // Keys missing from the map are skipped without advancing labelcount, which packs the
		    // labels together.
		    for(int i=0;i<this.maxStInmultilvl;i++)
		    {
		     Integer idx =new Integer(i);
		     String temps = tempmap.get(idx);
		     if(temps!=null && labelcount<labelArray.length)
		     {
		    	 if(j==0)
		    	 {
		    	   labelArray[labelcount]=temps;
		    	   labelcount++;
		    	 }
		    	 else
		    	 {
		    		 if(flvlequal)
		    		 {
		    		   labelArray[labelcount] = labelArray[labelcount]+"\n"+ temps;
		    		   labelcount++;
		    		 }
		    		 else
		    		 {
		    			 intSecondLvl=multiLvlList.size();
		    		 }
		    	 }
		     }
		    }
		  }
		}
		// Scans every label, including ones set elsewhere, for numbers; lMin and lMax change only
		// if at least one label parses, e.g. " 5", "x" and "-2" give lMin -2 and lMax 5.
		if(this.labelArray!=null)
		{
		   boolean firsttime=true;
		   for(int iid=0;iid<this.labelArray.length;iid++)
		   {
			   if(labelArray[iid]!=null)
			   {
			     String ss = labelArray[iid].trim();
			     boolean fnumber =StringUtil.isNumeric(ss);
			     if(fnumber)
			     {
			        try
		            {
		              double dval = Double.valueOf(ss.trim());
		              // The first numeric label seeds both bounds, so values left from earlier
		              // calls are replaced rather than compared.
		              if(firsttime)
		              {
			            lMin=dval;
			            lMax=dval;
			            firsttime=false;
		              }
		              if(lMax<dval)
		              {
		    	          lMax=dval;
		              }
		              if(lMin>dval)
		              {
		    	         lMin=dval;
		              }
		            }
			        catch ( NumberFormatException nfe)
			        {
			      	   // Labels that StringUtil.isNumeric accepts but Double.valueOf rejects are
			      	   // logged and left out of the range.
			      	   Log.logPrintf(2,"%s Not a number, skip\n",ss);
			        }	
			     }
			   }
		   }
		}
	}
	
	public GOStyle getDataSeriesStyle(){
		return dataSeriesStyle;
	}
	
	public void setDataSeriesStyle(GOStyle ds){
		dataSeriesStyle = ds;
	}
	
	
	/** label id starting value is 0 */
	public String getStringById(int id,String ostring )
	{
		String rvalue=ostring;
		if(labelArrayStringIdNonRepeat==null||id>=labelArrayStringIdNonRepeat.length||labelArrayStringId==null||labelArray==null){
			return rvalue;
		}
		int tempid=labelArrayStringIdNonRepeat[id];
		for(int ti=0;ti<labelArrayStringId.length;ti++){
			if(tempid==labelArrayStringId[ti])
			{
				if(labelArray!=null&&ti<labelArray.length)
				{
				  rvalue = labelArray[ti];
				  break;
				}
			}
		}
		return rvalue;
	}
}
