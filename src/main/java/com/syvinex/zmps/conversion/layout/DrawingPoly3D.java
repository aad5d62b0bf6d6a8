package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.Point3D;
import com.syvinex.java.util.Poly3D;

/** represents a poly3
 *
 */
public class DrawingPoly3D {
	/**
	 * Stores the poly3
	 */
    Poly3D poly3 = new Poly3D();
    
    /**
     * Stores whether the poly is closed
     */
    boolean closed = false;
    
    /**
     * Stores whether the poly is singular
     */
    boolean singular = false;
    
    /**
     * Stores the surface type of the poly.
     */
    int surfaceType;
    
    /**
     * Stores whether the poly is outermost
     */
    boolean outermost = true;
    
    /**
     * Stores the index of the poly
     */
    int index = 1;
    /**
     * Stores the z max value of the poly
     */
    public double zmax=0;
    /**
     * Stores the z min value of the poly
     */
    public double zmin=0;
    /**
     * Stores the max x value of the poly
     */
    public double xmax=0;
    /**
     * Stores the min x value of the poly
     */
    public double xmin=0;
    /**
     * Stores the max y value of the poly
     */
    public double ymax=0;
    /**
     * Stores the min y value of the poly
     */
    public double ymin=0;
    /**
     * Stores the projection distance of the poly
     */
    public double projDistMax = 0;
    /**
     * Stores the fill properties of the poly
     */
    FillProperties fill;
    /**
     * Stores the line properties of the poly
     */
    LineProperties line;
    /**
     * Stores the poly color
     */
    int[] polyColor = null;
    /**
     * Stores normal vector of the poly
     */
    Point3D normal;
    
    /**
     * Storing the fill, line and normal to the constructor.
     * @param fp
     * @param lp
     * @param norm
     */
    DrawingPoly3D(FillProperties fp, LineProperties lp, Point3D norm) {
        // Fill, line and normal are copied, so later changes to the arguments do not reach this
        // poly.
        this.fill = (fp == null ? null : fp.copy());
        this.line = lp == null ? null : lp.copy();
        this.normal = (norm == null ? null : new Point3D(norm));
    }
    /**
     * Finds the min and max values of x, y and z, skipping points
     * equal to close or end after the first one
     * @param close
     * @param end
     */
    void boundingBox(Point3D close,Point3D end) {
    int size = poly3.getNumPoints();
    // An empty poly keeps its previous bounds, which start at 0.
    if(size>0)
    {
       xmin=xmax=poly3.getX(0); 
       ymin=ymax=poly3.getY(0); 
       zmin=zmax=poly3.getZ(0);
    }
    // Index 0 sets the starting bounds even when it equals close or end; later points that equal
    // close or end are skipped.
    for(int i=1; i<size; i++){
    	Point3D p3 = poly3.getPoint(i);
    	if(!p3.equal(close) && !p3.equal(end)){
    		if(p3.x > xmax) 
    			xmax = p3.x;
    		if(p3.x < xmin)
    			xmin = p3.x;
    		if(p3.y > ymax)
    			ymax = p3.y;
    		if(p3.y < ymin)
    			ymin = p3.y;
    		if(p3.z > zmax) 
    			zmax = p3.z;
    		if(p3.z < zmin)
    			zmin = p3.z;
    	}
	}
  }

  /**
   * Tests if the finite length vectors point towards viewer
   */
  public boolean isVisible(boolean proxRender){
	  boolean visible = true;

	  // A poly with no normal, or with a null normal vector, is never visible.
	  if(normal ==null)
		  return false;

	  // The proxRender flag reverses the facing test: normally only normals with z less than or
	  // equal to 0 are visible, and with proxRender only those with z greater than or equal to 0.
	  if(normal.isNull())
		  visible = false;
	  else if ((normal.z > 0) && !proxRender)
		  visible = false;
	  else if ((normal.z < 0) && proxRender)
		  visible = false;

	  return visible;
  }
    
}
