package com.syvinex.zmps.conversion.emitter;

/**
 * A named paper size, width and height in points.
 */
public class PaperTableEntry {

	private String name;
	private int width;
	private int height;

	/**
	 * Width and height are kept as given, in points; nothing checks that they are positive.
	 */
	public PaperTableEntry(String name, int width, int height) {
		this.name = name;
		this.width = width;
		this.height = height;
	}

	public String getName() {
		return name;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
