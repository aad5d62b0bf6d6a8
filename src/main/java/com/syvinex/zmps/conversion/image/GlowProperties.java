/*
 * Holds a glow's 0xRRGGBB color, band size and base transparency, and splits the color into the
 * bytes GlowProcessing writes for each pixel.
 */
package com.syvinex.zmps.conversion.image;

public class GlowProperties {
	public int color;
	public int sizeTwips; //in twips
	public int transparency;
	byte byteR, byteG, byteB;
	
	public GlowProperties(int color, int size, int transparency) {
		this.color = color;
		this.sizeTwips = size;
		this.transparency = transparency;
		calcGlowColorByte();
	}
	
	/**
	 * The color bytes are copied as they are, not recomputed from color.
	 */
	public GlowProperties(GlowProperties copy) {
		this.color = copy.color;
		this.sizeTwips = copy.sizeTwips;
		this.transparency = copy.transparency;
		this.byteR = copy.byteR;
		this.byteG = copy.byteG;
		this.byteB = copy.byteB;
	}
	
	/**
	 * E.g. color 0x336699 gives byteR 0x33, byteG 0x66 and byteB 0x99.
	 */
	private void calcGlowColorByte() {	
		byteR = (byte) ((color >> 16) & 0xff);
		byteG = (byte) ((color >> 8) & 0xff);
		byteB = (byte) ((color) & 0xff);
	}	
}
