/*
 * Holds a rectangle as corner coordinates x1,y1 and x2,y2, plus flags and multipliers that the
 * copy constructor carries along.
 */
package com.syvinex.zmps.conversion.excelchart;

public class GOPos
{
	public int x1=0,y1=0,x2=0,y2=0,mdTopLt=0,mdBotRt=0;
	public boolean tempUsed= false;
	public boolean xMode=false,yMode=false;
	public double xMultiple=0.0,yMultiple=0.0;
	/**
	 * Arguments come as both x values and then both y values, unlike the x1, y1, x2, y2 field
	 * order.
	 */
	public void setPos (int ox1, int ox2, int oy1, int oy2)
	{
		x1 = ox1; x2 = ox2;
		y1 = oy1; y2 = oy2;
	}
	
	public void print(String data)
	{
		if(data.length()>0)
		{
			System.out.println(data+" : ");
		}
		System.out.println("x1 : "+x1+" x2 : "+x2+" y1 : "+y1+" y2 : "+y2);
	}
	
	public GOPos ()
	{
	}
	
	/**
	 * A null copy leaves every field at its default.
	 */
	public GOPos (GOPos copy)
	{
		if( copy == null )
			return;
		
		this.setPos( copy.x1, copy.x2, copy.y1, copy.y2 );
		
		mdTopLt = copy.mdTopLt;
		mdBotRt = copy.mdBotRt;
		tempUsed = copy.tempUsed;
		xMultiple = copy.xMultiple;
		yMultiple = copy.yMultiple;
		xMode = copy.xMode;
		yMode = copy.yMode;
	}
	
}
