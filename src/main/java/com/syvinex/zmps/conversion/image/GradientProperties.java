package com.syvinex.zmps.conversion.image;

import com.syvinex.java.util.ArrayUtil;
import com.syvinex.java.util.Color;

//angle=0 goes left -> right
public class GradientProperties 
{	
	//zero-linear
	public enum GRADIENT_TYPE {LINEAR,RADIAL,RECTANGULAR,PATH};
	//gradient type
	public GRADIENT_TYPE type;
	//gradient angle in degrees; 0, 90, 180 and 270 are rendered
	public int angle;
	//gradient stop colors
	public Color[] colors=null;
	//positions of color mean 0...1.00
	public double[] position;
	//opacities 0...255 0-transparent 255-opaque
	public int[] transparency; 
	
	//center of gradient
	public double toLeft, toRight, toTop, toBottom;
	public int[] brightness;
	public boolean rotateWithShape=true;
	
	
	public GradientProperties(String type, int angle, int[]colors, int[] position, int[]transparency, boolean rotateWithShape, int toLeft, int toTop)
	{
	
		// On mismatched array lengths the object is left with null colors, position and
		// transparency.
		if(colors.length!=position.length||position.length!=transparency.length) 
			{
			return;		
			}
		if(type.equalsIgnoreCase("circle")) this.type=GRADIENT_TYPE.RADIAL;
			else if(type.equalsIgnoreCase("linear")) this.type=GRADIENT_TYPE.LINEAR;
			else  if(type.equalsIgnoreCase("shape")) this.type=GRADIENT_TYPE.PATH;
			else  if(type.equalsIgnoreCase("rect")) this.type=GRADIENT_TYPE.RECTANGULAR;
		
		this.angle=angle;
		//make sure the stops start at 0 and end at 0x10000 (1.0)
		if(position[0]!=0){
			colors=ArrayUtil.insertArray(colors, 0, colors[0]);
			position=ArrayUtil.insertArray(position, 0, 0);
			transparency=ArrayUtil.insertArray(transparency, 0, transparency[0]);
		}
		if(position[position.length-1]!=0x10000)
		{	
			int idx=position.length-1;
			colors=ArrayUtil.insertArray(colors, idx+1, colors[idx]);
			position=ArrayUtil.insertArray(position, idx+1, 0x10000);
			transparency=ArrayUtil.insertArray(transparency, idx+1, transparency[idx]);
		}
		//prepare colors
		this.colors=new Color[colors.length];
		for(int i=0;i<colors.length;i++)
		{
			this.colors[i]=new Color(colors[i]);
		}
		//positions are kept within 0...1.00 and in ascending order
		this.position=new double[position.length];
		// Each position is raised to at least the previous one, so an out-of-order stop becomes a
		// zero-length segment, e.g. 0x8000 then 0x4000 gives 0.5 and 0.5.
		int prevPosition=0;
		for(int i=0;i<position.length;i++)
		{
			int pos=Math.max(clampToUnit(position[i]),prevPosition);
			this.position[i]=(double)pos/0x10000;
			prevPosition=pos;
		}
		//prepare transparency
		this.transparency=new int[transparency.length];
		for(int i=0;i<transparency.length;i++)
		{
			// Opacity is rescaled from 0..65535 to 0..255, e.g. 32768 gives 127.
			this.transparency[i]=(int)(255.0*transparency[i]/65535.);
		}
		
		this.rotateWithShape=rotateWithShape;
		this.toLeft=(double)clampToUnit(toLeft)/0x10000;
		this.toTop=(double)clampToUnit(toTop)/0x10000;
	}
	
	private static int clampToUnit(int value)
	{
		// Values below 0 become 0 and above 0x10000 become 0x10000.
		return Math.min(Math.max(value,0),0x10000);
	}
}
