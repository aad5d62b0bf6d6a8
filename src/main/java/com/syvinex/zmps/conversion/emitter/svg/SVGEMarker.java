/*
 * Holds a marker's size and reference point and writes the marker's attributes followed by an
 * arrow path. By default the marker is 4 by 4 with its reference point at 0,0.
 */
package com.syvinex.zmps.conversion.emitter.svg;

public class SVGEMarker {
	String eName=null;
	int markerWidth=4	;
	int markerHeight=4;
	double refX=0;
	double refY=0;
	boolean fauto=true;
	int   orient=0;
	public SVGEMarker(){
		
	}
	
	
	public  void  setMarker(String  id,int markerWidth,int markerHeight,
								   double refX,double refY,	boolean fauto,	int   orient){
		eName= id;
		this.markerWidth=markerWidth;
		this.markerHeight=markerHeight;
		this.refX=refX;
		this.refY=refY;
	}
	public String getDefaultmarker(){
		StringBuffer sb=new StringBuffer();
		
		// The id is always "arrow" and orient is always "auto", whatever setMarker stored; refX
		// and refY are doubles, so they are written as 0.0 by default.
		sb.append("id=\"arrow\" "+
				"markerWidth=\""+markerWidth+"\""+
				" markerHeight=\""+markerHeight+"\""+
				" refX=\""+refX+"\""+
				" refY=\""+refY+"\""+
				" orient=\"auto\""+
				" markerUnits=\"strokeWidth\"");
		// The path is a closed triangle from 0,0 down to 0,6 and out to 9,3, filled red.
		sb.append("<path d=\"M0,0 L0,6 L9,3 z\" fill=\"#f00\" />");

				
		return sb.toString();
	}
	
	
	
}
