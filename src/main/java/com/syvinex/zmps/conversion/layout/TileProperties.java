/*
 * Plain value holder for tile settings, with a constructor that copies another instance.
 */
package com.syvinex.zmps.conversion.layout;

public class TileProperties
{
	public String algn;
	public String flip;
	public int sx = 100;
	public int sy = 100;
	public int tx;
	public int ty;
	
	public TileProperties() {}
	
	public TileProperties(TileProperties copy)
	{
		// A null source leaves every field at its default: sx and sy at 100, tx and ty at 0, and
		// algn and flip null.
		if (copy == null) return;
		this.algn = copy.algn;
		this.flip = copy.flip;
		this.sx = copy.sx;
		this.sy = copy.sy;
		this.tx = copy.tx;
		this.ty = copy.ty;
		
	}

}
