/*
 * Holds the settings for replacing one color, and optionally one alpha value, with another: an
 * on/off flag, a source and target RGB, and a source and target alpha. The copy constructor and
 * copy() carry over every field. Because all fields are primitives, changing the copy leaves the
 * original as it was.
 */
package com.syvinex.zmps.conversion.layout;

public class ColorChangeProperties {
	/**
	 * Starts disabled, and the color and alpha values stay -1 until a setter is called.
	 */
	private boolean applyColorChange = false;
	private int rgbFrom = -1;
	private int rgbTo = -1;
	private boolean useAlpha = false;
	private int alphaFrom = -1;
	private int alphaTo = -1;

	public ColorChangeProperties() {
	}
	
	public ColorChangeProperties(ColorChangeProperties copy) {
		this.applyColorChange = copy.applyColorChange;
		this.rgbFrom = copy.rgbFrom;
		this.rgbTo = copy.rgbTo;
		this.useAlpha = copy.useAlpha;
		this.alphaFrom = copy.alphaFrom;
		this.alphaTo = copy.alphaTo;
	}

	public ColorChangeProperties copy() {
		return new ColorChangeProperties(this);
	}

	public boolean isApplyColorChange() {
		return applyColorChange;
	}

	public void setApplyColorChange(boolean applyColorChange) {
		this.applyColorChange = applyColorChange;
	}

	public int getRgbFrom() {
		return rgbFrom;
	}

	// swaps the red and blue bytes
	public void setRgbFrom(int rgbFrom_ZmColor) {
		// The top byte is kept, and the middle byte passes through unchanged; for example,
		// 0x00112233 is stored as 0x00332211.
		this.rgbFrom = (rgbFrom_ZmColor & 0xFF000000) | ((rgbFrom_ZmColor << 16) & 0xFF0000) | (rgbFrom_ZmColor & 0x00FF00) | ((rgbFrom_ZmColor >> 16) & 0x0000FF);
	}

	public int getRgbTo() {
		return rgbTo;
	}

	// swaps the red and blue bytes
	public void setRgbTo(int rgbTo_ZmColor) {
		this.rgbTo = (rgbTo_ZmColor & 0xFF000000) | ((rgbTo_ZmColor << 16) & 0xFF0000) | (rgbTo_ZmColor & 0x00FF00) | ((rgbTo_ZmColor >> 16) & 0x0000FF);
	}

	public boolean isUseAlpha() {
		return useAlpha;
	}

	public void setUseAlpha(boolean useAlpha) {
		this.useAlpha = useAlpha;
	}

	public int getAlphaFrom() {
		return alphaFrom;
	}

	public void setAlphaFrom(int alphaFrom) {
		this.alphaFrom = alphaFrom;
	}

	public int getAlphaTo() {
		return alphaTo;
	}

	public void setAlphaTo(int alphaTo) {
		this.alphaTo = alphaTo;
	}

}
