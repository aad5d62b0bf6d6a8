package com.syvinex.zmps.conversion.excelchart;

/**
 * <h3>GODataMarker</h3>
 * <p>
 * This class holds all data marker properties.
 * </p>
 */

public class GODataMarker {
	
	public boolean fillEnabled = true ;
	public int rgbF;
	public int rgbB;
	public int imk;
	public int miSize=100;
	public int flag;
	
	public boolean fAuto = true;
	public boolean fShowInt = true;
	public boolean fShowBrd = true;
		
	public GOArea m_goArea;
	public GOLine m_goLine;
	public boolean fAutoGen = false;

    public GODataMarker(){
    	m_goArea = new GOArea();
    	m_goLine = new GOLine(true);
    }
    
    // copy constructor; area and line are shared with the source
    public GODataMarker(GODataMarker d){
        if(d==null) return;
        rgbF = d.rgbF;   rgbB = d.rgbB;    imk = d.imk;       miSize = d.miSize;     flag = d.flag;
    	fillEnabled = d.fillEnabled;       fAuto = d.fAuto;   fShowInt = d.fShowInt; fShowBrd = d.fShowBrd;
  	    fAutoGen = d.fAutoGen;             m_goArea = d.m_goArea; m_goLine = d.m_goLine;

    }

}
