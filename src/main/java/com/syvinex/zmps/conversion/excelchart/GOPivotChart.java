/*
 * Gathers the pivot-table details behind an Excel pivot chart and draws its drop-zone field names
 * as text onto a GraphicObject. The constructor finds the pivot table whose name appears in the
 * chart's pivot source and copies its data, row and column field names into three name arrays. It
 * then applies each chart extension in turn to set the drop-zone and field-button flags.
 * getAdjustCatY and getAdjustDataY report the extra space a visible category or data zone needs,
 * and drawtext adds one GOText per name to the object's text list, so the names must be set before
 * drawing.
 */
package com.syvinex.zmps.conversion.excelchart;

import com.qualcomm.com.microsoft.schemas.office.drawing._2007._8._2.chart.CTPivotOptions;
import com.qualcomm.com.microsoft.schemas.office.drawing._2014.chart.CTPivotOptions16;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTExtension;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTExtensionList;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart.CTPivotSource;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTColFields;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTDataField;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTDataFields;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTField;
import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTRowFields;
import com.syvinex.zmps.conversion.layout.TextProperties;
import com.syvinex.zmps.conversion.parser.excel.ParsePivotTable;

import java.util.ArrayList;

public class GOPivotChart
{
	/** Pivot Chart extension drop zone series */
	public boolean dropZoneSeries = false; 
	
	/** Pivot Chart series names */
	public String [] pivotLegendName = null;
	
	/** Pivot Chart extension drop zone categories */
	public boolean dropZoneCategories = false; 
	
	/** Pivot Chart series category labels */	
	public String [] pivotCatName = null;
	
	/** Pivot Chart extension drop zone data */
	public boolean dropZoneData = false; 
	
	/** Pivot Chart series Data labels */	
	public String [] pivotDataName = null;
	
	
	/** Pivot Chart extension drop zone filter */
	public boolean dropZoneFilter = false;
	
	/** Pivot Chart field Button */
	public boolean showExpandCollapseFieldButtons = false;
	
	
	public GOPivotChart(CTExtensionList et,CTPivotSource psource,ArrayList<ParsePivotTable> ptableList)
	{
		if(psource!=null&&ptableList!=null)
		{
			String psname = psource.name;
			if(psname!=null)
			{
				for(int i=0;i<ptableList.size();i++)
				{
					ParsePivotTable ptable =ptableList.get(i);
					// Matching uses contains, so the first table in list order whose name is a
					// substring of the source name wins; e.g. a source ending in PivotTable12 also
					// matches a table named PivotTable1 if that one is listed first.
					if(ptable!=null&&psname.contains(ptable.getName())){
						setPivotTable(ptable);
						break;
					}
				}
			}
		}
		// Extensions are applied in list order, so a later one of the same kind overrides flags
		// set by an earlier one.
		if(et!=null){
			ArrayList<CTExtension> etl = (ArrayList<CTExtension>)et.ext;
			if(etl!=null&&etl.size()>0){
				for(int i=0;i<etl.size();i++)
				{
         			CTExtension ext = etl.get(i);	
		            setPivotTableExtension(ext);
				}
			}
		}
	}	
	
	
	/**
	 * Name arrays go into new arrays, so either object can replace entries without affecting the
	 * other; a null array in copy stays null here, and copy itself must not be null.
	 */
	public GOPivotChart(GOPivotChart copy)
	{
        dropZoneSeries = copy.dropZoneSeries; 
        if(copy.pivotLegendName!=null){
	       pivotLegendName = new String[copy.pivotLegendName.length];
	       System.arraycopy(copy.pivotLegendName, 0, pivotLegendName, 0, copy.pivotLegendName.length);
        }
        dropZoneCategories = copy.dropZoneCategories; 
        if(copy.pivotCatName!=null){
	       pivotCatName = new String[copy.pivotCatName.length];
	       System.arraycopy(copy.pivotCatName, 0, pivotCatName, 0, copy.pivotCatName.length);
        }
        dropZoneData = copy.dropZoneData; 
        if(copy.pivotDataName!=null){
	       pivotDataName = new String[copy.pivotDataName.length];
	       System.arraycopy(copy.pivotDataName, 0, pivotDataName, 0, copy.pivotDataName.length);
        }
        dropZoneFilter = copy.dropZoneFilter;
        showExpandCollapseFieldButtons = copy.showExpandCollapseFieldButtons;
	}
	
	/**
	 * Each of the three sections runs only when its count is positive and the cache holds strictly
	 * more names than the count; otherwise that array keeps its previous value. Each entry first
	 * takes the cache name at the same position, then is overridden from the field list when an
	 * entry exists there.
	 */
	public void setPivotTable(ParsePivotTable ptable)
	{
        if(ptable!=null){
        	CTDataFields fields =ptable.getDataFields();
        	if(fields!=null&&fields.count!=null){
           	  int namecount = fields.count.intValue();
              String [] cachename = ptable.getCacheName();
        	  if(namecount>0&&cachename!=null&&cachename.length>namecount)
        	  {
           	    pivotDataName = new String[namecount];
           	    for(int ind=0;ind<namecount;ind++)
           	    {
           		  // E.g. count 2 with cache names Region, Product, Sales starts the data names as
           		  // Region and Product.
           		  pivotDataName[ind] = cachename[ind];
           		  if(fields.dataField!=null&&ind<fields.dataField.size())
           		  {
           		    CTDataField tfield = fields.dataField.get(ind);
           		    if(tfield!=null)
           		    {
           		      pivotDataName[ind] = tfield.name;
           		    }
           		  }
           	    }
        	  }
        	}
        	// Row Fields
        	CTRowFields rfields =ptable.getRowFields();
        	if(rfields!=null&&rfields.count!=null){
           	  int tcount = rfields.count.intValue();
              String [] cachename = ptable.getCacheName();
        	  if(tcount>0&&cachename!=null&&cachename.length>tcount)
        	  {
        		pivotCatName = new String[tcount];
           	    for(int catind=0;catind<tcount;catind++)
           	    {
           	      pivotCatName[catind] = cachename[catind]+"  ";
           	      if(rfields.field!=null&&catind<rfields.field.size())
           	      {
           	        CTField tfield = rfields.field.get(catind);
           	        // tfield.x is an index into the cache names; out-of-range indices keep the
           	        // positional fallback, including negative ones such as the data field index.
           	        if(tfield!=null&&tfield.x>=0&&tfield.x<cachename.length)
           	        {
           	          // With the same cache, a row field whose x is 1 gives the entry "Product"
           	          // followed by two spaces.
           	          pivotCatName[catind] = cachename[tfield.x]+"  ";
           	        }
           	      }
           	    }
        	  }
        	}
        	// Col fields
        	CTColFields cfields =ptable.getColFields();
        	if(cfields!=null&&cfields.count!=null){
           	  int tcount = cfields.count.intValue();
              String [] cachename = ptable.getCacheName();
        	  if(tcount>0&&cachename!=null&&cachename.length>tcount)
        	  {
        		pivotLegendName = new String[tcount];
           	    for(int catind=0;catind<tcount;catind++)
           	    {
           	      pivotLegendName[catind] = cachename[catind];
           	      if(cfields.field!=null&&catind<cfields.field.size())
           	      {
           	        CTField tfield = cfields.field.get(catind);
           	        if(tfield!=null)
           	        {
           	          // -2 refers to the data (values) field
           	          if(tfield.x==-2){
           	        	 // The data caption stands in for the values field, which has no cache
           	        	 // name of its own.
           	        	 pivotLegendName[catind] = ptable.getDataCaption();
           	          }
           	          else if(tfield.x<cachename.length)
           	          {
           	            pivotLegendName[catind] = cachename[tfield.x];
           	          }
           	        }
           	      }
           	    }
        	  }
        	}
        }		
	}
	
	
	/**
	 * Only CTPivotOptions with dropZonesVisible true touch the four drop-zone flags, and each flag
	 * changes only when its element is present; otherwise flags keep earlier values, false by
	 * default. CTPivotOptions16 sets just the field-button flag, and any other extension content
	 * is ignored.
	 */
	public void setPivotTableExtension(CTExtension ext)
	{
    	if(ext!=null&&ext.any!=null){
		  if(ext.any instanceof CTPivotOptions)
		  {
		    CTPivotOptions pivotoption = (CTPivotOptions)ext.any;
		    if(pivotoption.dropZonesVisible!=null&&pivotoption.dropZonesVisible.getboolean())
		    {
		      if(pivotoption.dropZoneCategories!=null)
		      {
		    	  dropZoneCategories = pivotoption.dropZoneCategories.getboolean();
		      }
		      if(pivotoption.dropZoneData!=null)
		      {
		    	  dropZoneData = pivotoption.dropZoneData.getboolean();
		      }
		      if(pivotoption.dropZoneFilter!=null)
		      {
		    	  dropZoneFilter = pivotoption.dropZoneFilter.getboolean();
		      }
		      if(pivotoption.dropZoneSeries!=null)
		      {
		    	  dropZoneSeries = pivotoption.dropZoneSeries.getboolean();
		      }
		    }
          
		  }
	      else if(ext.any instanceof CTPivotOptions16){
    	    CTPivotOptions16 op16 = (CTPivotOptions16)ext.any;
    	    if(op16.showExpandCollapseFieldButtons!=null){
    		   showExpandCollapseFieldButtons = op16.showExpandCollapseFieldButtons.getboolean();	
    	    }
	    }
	  }
		
	}
	
	
	/**
	 * Returns 400 under exactly the condition in which drawtext draws category labels, else 0.
	 */
	public int getAdjustCatY(){
		int rvalue = 0;
		if(dropZoneCategories&&pivotCatName!=null&&pivotCatName.length>0){
			rvalue=400;
		}
		return rvalue;
	}
	
	/**
	 * Returns 400 under exactly the condition in which drawtext draws data labels, else 0.
	 */
	public int getAdjustDataY(){
		int rvalue = 0;
		if(dropZoneData&&pivotDataName!=null&&pivotDataName.length>0){
			rvalue = 400;
		}
		return rvalue;
	}
	
	/**
	 * Category names sit with their bottom 200 above the frame's bottom, starting 150 right of its
	 * left edge; data names hang from 200 below the frame's top, starting 240 in. Only y2 is set
	 * for categories and only y1 for data, the other staying 0, which is how addTExt tells the two
	 * anchors apart. go and its chartFrame must be non-null whenever either zone is drawn.
	 */
	public void drawtext(GraphicObject go){
		if(dropZoneCategories&&pivotCatName!=null&&pivotCatName.length>0){
			GOPos pos = new GOPos();
			pos.x1 =go.chartFrame.pos.x1+150;
			pos.y2 =go.chartFrame.pos.y2-200;
			addTExt(pivotCatName,pos,go);
		}
		 if(dropZoneData&&pivotDataName!=null&&pivotDataName.length>0){
			 GOPos pos = new GOPos();
			 pos.x1 =go.chartFrame.pos.x1+240;
			 pos.y1 =go.chartFrame.pos.y1+200;
			 addTExt(pivotDataName,pos,go);
		 }
	}
	
	
	/**
	 * Lays the non-null names out in a row from pos.x1, each box starting where the previous
	 * ended, e.g. a start of 1150 and widths 300 and 500 give x ranges 1150 to 1450 and 1450 to
	 * 1950; a null name is skipped without leaving a gap.
	 */
	private void addTExt(String []instring,GOPos pos,GraphicObject go)
	{
		int swidth = 0;
		int initx = pos.x1;
		for(int iname=0;iname<instring.length;iname++)
		{
			
			String dname = instring[iname];
			if(dname!=null)
			{
				GOText temp = new GOText();
				temp.at=0;
				// A fresh frame per name keeps every text box's position separate.
				temp.tf = getPivotFrame(go);
				TextProperties tp=go.getDefaultFont();
				swidth =(int) go.getStringWidthWithSpace(tp, dname);
				// Fallback height, used when go has no cc to measure with.
				int sheight = 200;
				if(go.cc!=null){
    			   sheight = (int)go.cc.getStringHeight(tp);
				}
				temp.tf.pos.x1=initx;
				temp.tf.pos.x2=temp.tf.pos.x1 + swidth;
    			// With y1 >= y2 the box hangs down from y1, otherwise it sits on y2; the category
    			// row reaches the second branch only while its y2 is positive.
    			if(pos.y1>=pos.y2){
    			  temp.tf.pos.y1 = pos.y1;
    			  temp.tf.pos.y2 = temp.tf.pos.y1 + sheight;
    			}
    			else {
        			temp.tf.pos.y2 = pos.y2;
        			temp.tf.pos.y1 = temp.tf.pos.y2 - sheight;
    			}
				temp.textString = dname;
				go.textList.add(temp);
				initx =temp.tf.pos.x2;
			}
		}
	}
	
	/**
	 * Starts from a copy of the chart frame's settings when one exists, then drops the area, turns
	 * fill off and gives a fresh zero position for the caller to set, so the label box is unfilled
	 * and placed independently of the chart frame.
	 */
	public GOFrame  getPivotFrame(GraphicObject go)
	{
		GOFrame rvalue= new GOFrame();
		if(go!=null&&go.chartFrame!=null)
		{
			rvalue = new GOFrame(go.chartFrame);
		}
		rvalue.area=null;
		rvalue.noFill=true;
		rvalue.pos = new GOPos();
		return rvalue;
	}
}
