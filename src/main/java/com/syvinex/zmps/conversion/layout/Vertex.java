/*
 * Record of two points plus a normal, with a tolerant equality test used for lookups.
 */
package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.Point3D;

public class Vertex 
{
	Coords p1;
	Coords p2;
	Point3D normal;
	
	Vertex(Coords pt1, Coords pt2, Point3D n)
	{
		p1 = pt1;
		p2 = pt2;
		normal = n;
	}
	
	static boolean same(Vertex v1, Vertex v2)
	{
		// The point pairs must match within 0.01 in x and y, either in order or swapped. The
		// normals must then match within 0.6 on each of x, y and z.
		if((Math.abs(v1.p1.x - v2.p1.x)<0.01 && Math.abs(v1.p1.y - v2.p1.y)<0.01) && 
			(Math.abs(v1.p2.x - v2.p2.x)<0.01 && Math.abs(v1.p2.y - v2.p2.y)<0.01) || 
			(Math.abs(v1.p1.x - v2.p2.x)<0.01 && Math.abs(v1.p1.y - v2.p2.y)<0.01) && 
			(Math.abs(v1.p2.x - v2.p1.x)<0.01 && Math.abs(v1.p2.y - v2.p1.y)<0.01)) 
			if(Math.abs(v1.normal.x - v2.normal.x)<0.6 && Math.abs(v1.normal.y - v2.normal.y)<0.6 &&
					Math.abs(v1.normal.z - v2.normal.z)<0.6) 
			return true;
		return false;
	}
}
