package com.syvinex.zmps.conversion.excelchart;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextBody;

/**
 * A multipurpose GraphicObject object that represents a frame in a chart.
 * 
 */
public class GOFrame{
	public int frt; // Specifies the frame content
	public boolean noLine = true; // Defines whether or not the frame has a border
	public boolean noFill = false; // Defines whether or not frame has a fill
	public boolean fAutoSize = false; // Defines whether or not to automatically resize each time its parent is resized
	public boolean fAutoPosition = false; // Defines whether or not the frame is positioned automatically
	public GOLine line;     // Line information for the frame's border
	public GOArea area;     // Background colors, fill pattern
	public GOPos pos;       // Frame position
	public GOPos orgPos;    // Original position of the frame
	public boolean wrapText = false;// Defines whether or not text wraps inside the frame
	public int dxTextLeft = 0; // Defines distance of text from the left border of the frame
	public int dyTextTop = 0;  // Defines distance of text from the top border of the frame
	public int dxTextRight = 0;// Defines distance of text from the right border of the frame
	public int dyTextBottom = 0;// Defines distance of text from the bottom border of the frame
	public boolean wordart = false;
	public GOGelFrame fillFrame = null;
	public CTTextBody txBody = null;
	public GOEffects goEffects = null;
	public GOEffects frameEffects;

	public GOFrame() {
		pos = new GOPos();
		orgPos = new GOPos();
		line = new GOLine();
		area = new GOArea();
		// The no-argument frame starts with white fore and back colours and fls 0.
		area.icvF = 0x00FFFFFF;
		area.rgbF = 0x00FFFFFF;
		area.icvB = 0x00FFFFFF;
		area.rgbB = 0x00FFFFFF;
		area.fls = 0;
	}

	/**
	 * A null source leaves every field null or default, pos and line included, unlike the
	 * no-argument constructor.
	 */
	public GOFrame(GOFrame frame) {
		if (frame == null) {
			return;
		}
		frt = frame.frt;// Specifies the frame content
		noLine = frame.noLine;// Defines whether or not the frame has a border
		noFill = frame.noFill; // Defines whether or not frame has a fill
		fAutoSize = frame.fAutoSize; // Defines whether or not to automatically resize each time its parent is resized
		fAutoPosition = frame.fAutoPosition;// Defines whether or not the frame is positioned automatically
		wrapText = frame.wrapText;// Defines whether or not text wraps inside the frame
		dxTextLeft = frame.dxTextLeft; // Defines distance of text from the left border of the frame
		dxTextRight = frame.dxTextRight;
		dyTextTop = frame.dyTextTop;  // Defines distance of text from the top border of the frame
		dyTextBottom = frame.dyTextBottom;// Defines distance of text from the bottom border of the frame
		pos = new GOPos(frame.pos);
		orgPos = new GOPos(frame.orgPos);
		line = new GOLine(frame.line);
		area = new GOArea(frame.area);
		// fillFrame is always non-null after a copy, even when the source had none; goEffects and
		// frameEffects are not copied and stay null.
		fillFrame = new GOGelFrame(frame.fillFrame);
		// txBody is shared with the source frame rather than copied.
		txBody = frame.txBody;
		wordart = frame.wordart;

	}
}
