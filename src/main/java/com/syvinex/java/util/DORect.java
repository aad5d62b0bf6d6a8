/*
 * Axis-aligned rectangle of doubles with its four corners cached as Coords; the corners put y+h at
 * the bottom, so y grows downward. The fields are public, so changing x, y, w or h leaves the
 * corners stale until updateCorners runs. The transform methods return new rectangles and leave
 * this one unchanged.
 */
package com.syvinex.java.util;

import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.layout.Coords;

public class DORect
{
   public double x;
   public double y;
   public double w;
   public double h;
   
   public Coords TL;
   public Coords BL;
   public Coords TR;
   public Coords BR;
   
   /**
    * Leaves all values at 0 and the corners null; call updateCorners before reading the corners.
    */
   public DORect()
   {
	   
   }
   
   public DORect(double valX, double valY, double valW, double valH)
   {
	   this.x = valX;
	   this.y = valY;
	   this.w = valW;
	   this.h = valH;
	   TL = new Coords(valX,valY);
	   BL = new Coords(valX,valY+valH);
	   TR = new Coords(valX+valW,valY);
	   BR = new Coords(valX+valW,valY+valH);
   }
   
    public DORect copy()
    {
	   return new DORect(x,y,w,h);
    }
   
    public void updateCorners()
    {
	   this.TL = new Coords(this.x,this.y);
	   this.BL = new Coords(this.x,this.y+this.h);
	   this.TR = new Coords(this.x+this.w,this.y);
	   this.BR = new Coords(this.x+this.w,this.y+this.h);
    }
    
    /**
     * True only when all four values match 0 through compareDouble; the corners are ignored.
     */
    public boolean isZero()
    {
    	if(ZMath.compareDouble(this.x, 0d) && ZMath.compareDouble(this.y, 0d) && ZMath.compareDouble(this.w, 0d)
       	   && ZMath.compareDouble(this.h, 0d))
    		return true;
    	else
    		return false;
    }
    
    public DORect modifyRect(double margin)
    {
    	return  modifyRect(margin, margin);
    }
    
    /**
     * Grows the size by width and height in total while keeping the center fixed; a margin of 10
     * moves x and y by -5 and adds 10 to w and h, and negative values shrink the rectangle.
     */
    public DORect modifyRect(double width, double height)
    {
    	return new DORect(this.x - width/2d,this.y - height/2d,this.w + width,this.h + height);
    }
    
    public DORect multiply(double multiple)
    {
    	return multiply(multiple, multiple);
    }
    
    /**
     * Scales the origin as well as the size, so the rectangle also moves relative to 0,0;
     * (10,10,5,5) times 2 gives (20,20,10,10).
     */
    public DORect multiply(double width_multiple, double height_multiple)
    {
    	return new DORect(this.x * width_multiple,this.y * height_multiple,this.w * width_multiple,this.h * height_multiple);
    }
    
    public Coords getCenter()
    {
    	return new Coords(this.x + this.w/2d, this.y + this.h/2d);
    }
    
    public double getArea()
    {
    	return this.w * this.h;
    }
    
    
    public DORect translate(double horizontal, double vertical)
    {
    	return new DORect(this.x + horizontal, this.y + vertical, this.w, this.h);
    }
    
    /**
     * Measures between the two centers through Coords.distance, not between the nearest edges.
     */
    public double distance2Rect(DORect r)
    {
    	return this.getCenter().distance(r.getCenter());
    }
    
    /**
     * Compares x, y, w and h with compareDouble; the cached corners are not compared.
     */
    public boolean equal2(DORect r)
    {
    	return (ZMath.compareDouble(this.x, r.x) && ZMath.compareDouble(this.y, r.y) && ZMath.compareDouble(this.w, r.w) 
    			&& ZMath.compareDouble(this.h, r.h)) ? true : false;
    }
    
    public void print(String rectName)
    {
    	Log.logPrintf(1,rectName + " : x="+x+", y="+y+", w="+w+", h="+h+"\n");
    }
}
