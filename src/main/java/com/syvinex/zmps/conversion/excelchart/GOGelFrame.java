/*
 * Holds a buffered drawing, a size and a picture flag for a chart frame's fill.
 */
package com.syvinex.zmps.conversion.excelchart;

import com.syvinex.zmps.conversion.parser.BufferedDrawing;

public class GOGelFrame {
	public BufferedDrawing goBD;
	public int tSize = 0;
	public boolean isPic = false;
	int debugFlags = 0;
	public GOGelFrame(){
		goBD = new BufferedDrawing();	    
	}
	public GOGelFrame(GOGelFrame frame) {
		if (frame == null) {
			return;
		}
		// The copy shares the source's BufferedDrawing object. A null source or null drawing
		// leaves goBD null, unlike the no-argument constructor.
		if (frame.goBD != null) {
			goBD = frame.goBD;
		}
		tSize = frame.tSize;
		isPic = frame.isPic;
	}
}
