/*
 * Describes an ellipse by its centre and radii and writes them as cx, cy, rx and ry attributes.
 * The four-argument constructor turns a bounding box into the stored centre and half-sizes that
 * the no-argument getCoords reads.
 */
package com.syvinex.zmps.conversion.emitter.svg;

import com.syvinex.zmps.conversion.layout.Coords;

public class SVGEEllipse extends SVGEShapes {
	
	public  SVGEEllipse(){
		super();
		
	}
	/**
	 * The box (10,20,50,40) gives w 40 and h 20, so the centre is 30,30 and the radii are 20 and
	 * 10; integer division drops any odd remainder.
	 */
	public SVGEEllipse(int v1,int v2,int v3,int v4){
		int w = v3-v1;
		int h= v4-v2;
		original= new Coords(v1+w/2, v2+h/2); 
		size= new Coords(w/2,h/2);
		centerpoint=Integer.toString((int)original.x)+" "+ Integer.toString((int)original.y); 
		
	}
	
	public  String getCoords(){
		return getCoords( (int)original.x,  (int)original.y ,(int)size.x ,(int)size.y );
		}
	
	//center point x, y
	//radius
	public  String getCoords(int ox,int oy,int sw,int sh){
		String ss=	" cx=\""+SVGUtil.int2str(ox)+SVGUtil.quoteEnd+
				" cy=\""+SVGUtil.int2str(oy)+SVGUtil.quoteEnd+
				" rx=\""+SVGUtil.int2str(sw)+SVGUtil.quoteEnd+
				" ry=\""+SVGUtil.int2str(sh)+SVGUtil.quoteEnd;
		
		return ss;
		}
	
}
