/*
 * Defines short constants from 0 to 16 that name document-structure states, such as the starts and
 * ends of sections, tables, paragraphs, boxes and rows; the class holds no instance state.
 */
package com.syvinex.zmps.conversion.layout;

public class DocumentState {
	/**
	 * Every constant has a distinct value, so one short identifies exactly one state.
	 */
	public static final short NONE = 0;
	public static final short DOCUMENTSTART = 1;
	public static final short SECTIONSTART = 2;
	public static final short SECTIONEND = 3;
	public static final short TABLESTART = 4;
	public static final short TABLEEND = 5;
	public static final short PARAGRAPHSTART = 6;
	public static final short PARAGRAPHEND = 7;
	public static final short TEXTEND = 8;
	public static final short BOXSTART = 9;
	public static final short BOXEND = 10;
	public static final short DRAWBOXEND = 11;
	public static final short ROWSTART = 12;
	public static final short ROWEND = 13;
	public static final short INLINEIMAGESTART = 14;
	public static final short STORYSTART = 15;
	public static final short EQUATIONSTART = 16;
}
