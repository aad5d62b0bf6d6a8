/*
 * Builds the SVG points attribute for a polyline, from a shape's origin and point list or from
 * four given corners. Each coordinate is cut to an integer by SVGUtil.int2str. isSimpleShape
 * returns false here, where the base class returns true.
 */
package com.syvinex.zmps.conversion.emitter.svg;

import com.syvinex.zmps.conversion.layout.Coords;

public class SVGEPolyline extends SVGEShapes
{		
	public SVGEPolyline()
	{
		super();
	}
	
	public String getCoords()
	{
		String ss  = "";
		// An empty result means no points attribute is written. The origin and points were already
		// multiplied by the scale factors in setOriginal and add2Pointlist, so no scaling happens
		// here.
		if (this.pointlist == null || this.pointlist.size() <= 0 || this.original == null)
			return ss;

		// The origin is written first, followed by every point of the list.
		StringBuffer sb = new StringBuffer();
		sb.append(" points=\""); 
		double x1 = this.original.x;
		double y1 = this.original.y;
		// The origin leads the list. For example, origin (10,20) and points (30,40),(50,60) give
		// points="10,20 30,40 50,60 ", with a trailing space before the quote.
		sb.append(SVGUtil.int2str(x1) + "," + SVGUtil.int2str(y1) + " ");
		for (int i = 0; i < this.pointlist.size(); i++)
		{
			Coords temp = this.pointlist.elementAt(i);
			double x = temp.x;
			double y = temp.y;
			sb.append(SVGUtil.int2str(x) + "," + SVGUtil.int2str(y) + " ");
		}
		sb.append("\"");
		ss = sb.toString();
		return ss;
	}

	@Override
	public boolean isSimpleShape()
	{
		return false;
	}
	
	@Override
	public String getQuadrilateral(Coords pt1, Coords pt2, Coords pt3, Coords pt4)
	{
		String ss = "";
		// Unlike getCoords, this writes no space after the last pair, and it does not use the
		// stored origin or point list.
		ss = " points=\"" + 
				SVGUtil.int2str(pt1.x) + "," + SVGUtil.int2str(pt1.y) + " " +
				SVGUtil.int2str(pt2.x) + "," + SVGUtil.int2str(pt2.y) + " " +
				SVGUtil.int2str(pt3.x) + "," + SVGUtil.int2str(pt3.y) + " " +
				SVGUtil.int2str(pt4.x) + "," + SVGUtil.int2str(pt4.y) +
				"\"";
		return ss;
	}
}
