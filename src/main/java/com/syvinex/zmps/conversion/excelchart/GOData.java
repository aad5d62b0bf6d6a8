/*
 * Holds one data series' formatting: marker, line, area and fill objects plus boolean flags. The
 * copy constructor rebuilds each non-null object through its own copy constructor.
 */
package com.syvinex.zmps.conversion.excelchart;

/**
 * <h3>GOData</h3>
 * <p>
 * This class holds the formatting settings of a data series.
 * </p>
 */

public class GOData {
	
	public int dsize = 0;
	public int id = 0;
	public GODataMarker dMarker = null;
	public boolean marker = false;
	public GOLine line = null;
	public GOArea area = null;
	
	public boolean hadFill = false;
	public GOGelFrame fillData = null;
	
	public boolean noFillFlag = false;
	public boolean noLineFlag = false;
	
	public boolean fSmoothedLine = false;
	public boolean fScatterLine = false;
	
	public boolean f3DBubbles = false;
	public boolean fArShadow = false;
	
	/**
	 * -1 is the default; the copy constructor carries it across unchanged.
	 */
	public int explosionPercent = -1;
		
    public GOData(){}
    
    // copy constructor
    public GOData(GOData d){
        // A null source leaves every field at its default, as the no-arg constructor does.
        if(d == null) return;
        dsize = d.dsize;
        id = d.id;
        // The copied marker still shares its area and line objects with the source marker.
        if(d.dMarker != null)
            dMarker = new GODataMarker(d.dMarker);

        if(d.line != null)
            line = new GOLine(d.line);
        
        if(d.area != null)
        	area = new GOArea(d.area);
       
        marker = d.marker;
        this.fSmoothedLine = d.fSmoothedLine;
        this.fScatterLine = d.fScatterLine;
        this.f3DBubbles = d.f3DBubbles;
        this.fArShadow = d.fArShadow;
        
        hadFill = d.hadFill;
        if(d.fillData != null)
			this.fillData = new GOGelFrame(d.fillData);
        
        explosionPercent = d.explosionPercent;
        noFillFlag = d.noFillFlag;
        noLineFlag = d.noLineFlag;
    }
    
}
