/*
 * Describes a line by its two end points and writes them as x1, y1, x2 and y2.
 */
package com.syvinex.zmps.conversion.emitter.svg;

import com.syvinex.zmps.conversion.layout.Coords;

public class SVGELine extends SVGEShapes {

	public  SVGELine(){
		super();
		
	}
	public SVGELine(int v1,int v2,int v3,int v4){
		
		original= new Coords(v1, v2); 
		// size holds the end point, not a width and height, so getCoords passes it straight to x2
		// and y2.
		size= new Coords(v3,v4);
		// midpoint between start (v1,v2) and end (v3,v4)
		centerpoint=Integer.toString((v1+ v3)/2)+" "+ Integer.toString((v2+ v4)/2); 
		
	}
	
	public  String getCoords(int ox,int oy,int sw,int sh){
		String ss=	" x1=\""+SVGUtil.int2str(ox)+SVGUtil.quoteEnd+
				" y1=\""+SVGUtil.int2str(oy)+SVGUtil.quoteEnd+
				" x2=\""+SVGUtil.int2str(sw)+SVGUtil.quoteEnd+
				" y2=\""+SVGUtil.int2str(sh)+SVGUtil.quoteEnd;
		return ss;
		}
	
	public  String getCoords(){
		
		
		return getCoords( (int)original.x,  (int)original.y ,(int)size.x ,(int)size.y );
		
		
		}
}
