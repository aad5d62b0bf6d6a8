/*
 * Writes circle attributes: ox and oy become cx and cy, sw becomes r, and sh is ignored.
 */
package com.syvinex.zmps.conversion.emitter.svg;

public class SVGECircle extends SVGEShapes {
	

	//center point x, y
	//radius
	public  String getCoords(int ox,int oy,int sw,int sh){
		String ss=	" cx=\""+SVGUtil.int2str(ox)+SVGUtil.quoteEnd+
				" cy=\""+SVGUtil.int2str(oy)+SVGUtil.quoteEnd+
				" r=\""+SVGUtil.int2str(sw)+SVGUtil.quoteEnd;
		
		return ss;
		}

}
