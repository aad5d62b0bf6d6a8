/*
 * Per-device-context drawing state for metafile playback: mapping mode, window and viewport
 * origins and extents, a transform matrix, optional clip corners, polygon fill mode, background
 * and clip-region values, and the selected brush, pen and font. The constructor sets neutral
 * defaults: mode 1, unit extents, zero origins, no clip corners and clip region -1, plus fresh
 * style objects. The static copy builds a separate context from an existing one, so a caller can
 * hold one context per saved state and return to it later.
 */
package com.syvinex.zmps.conversion.parser;

import com.syvinex.zmps.conversion.layout.Coords;

public class MetaDeviceContext {
	private int mapMode;
	private TransFormMatrix xForm;
	private Coords viewPortExt;
	private Coords windowsExt;
	private Coords windowOrig;
	private Coords viewPortOrig;
	boolean isSetWindowExt=false;			/* user mode scaling */
	Coords clipRectLeftTop=null,clipRectRightBot=null;/* x1,y1,x2,y2===scaled */
	public int polyFillMode;
	int backgroundColor;
	int backgroundMode;
	int clipRegion;

	Brush brush;
	Pen pen;
	Font font;
	public MetaDeviceContext()
	{
		mapMode=1;
		viewPortExt=new Coords(1.,1.);
		viewPortOrig=new Coords(0.,0.);
		windowOrig=new Coords(0.,0.);
		windowsExt=new Coords(1.,1.);
		isSetWindowExt=false;
		xForm=new TransFormMatrix();
		clipRectLeftTop=null;
		clipRectRightBot=null;
		polyFillMode=0;
		clipRegion=-1;
		brush=new Brush();
		pen=new Pen();
		font=new Font();
	}
	/**
	 * Starts from a default context and overwrites the fields listed below. Extents, origins and
	 * the transform go through their own copy() calls. The clip corners, pen, brush and font are
	 * assigned by reference, so both contexts share those objects, and a change made to one of
	 * them in place shows in both.
	 */
	static MetaDeviceContext copy(MetaDeviceContext currentContext) {
		MetaDeviceContext context =new MetaDeviceContext();
		context.mapMode = currentContext.mapMode;
		context.viewPortExt = currentContext.viewPortExt.copy();
		context.windowsExt = currentContext.windowsExt.copy();
		context.viewPortOrig = currentContext.viewPortOrig.copy();
		context.windowOrig = currentContext.windowOrig.copy();
		context.isSetWindowExt = currentContext.isSetWindowExt;
		context.xForm = currentContext.xForm.copy();
		context.polyFillMode =currentContext.polyFillMode;
		context.clipRectLeftTop =currentContext.clipRectLeftTop;
		context.clipRectRightBot =currentContext.clipRectRightBot;
		context.clipRegion=currentContext.clipRegion;
		context.pen=currentContext.pen;
		context.brush=currentContext.brush;
		context.font=currentContext.font;

		return context;
	}
	public int getMapMode() {
		return mapMode;
	}
	public void setMapMode(int mapMode) {
		this.mapMode = mapMode;
	}
	public TransFormMatrix getxForm() {
		return xForm;
	}
	public void setxForm(TransFormMatrix xForm) {
		this.xForm = xForm;
	}
	public Coords getViewPortExt() {
		return viewPortExt;
	}
	public void setViewPortExt(Coords viewPortExt) {
		this.viewPortExt = viewPortExt;
	}
	public Coords getWindowsExt() {
		return windowsExt;
	}
	public void setWindowsExt(Coords windowsExt) {
		this.windowsExt = windowsExt;
	}
	public Coords getWindowOrig() {
		return windowOrig;
	}
	public void setWindowOrig(Coords windowOrig) {
		this.windowOrig = windowOrig;
	}
	public Coords getViewPortOrig() {
		return viewPortOrig;
	}
	public void setViewPortOrig(Coords viewPortOrig) {
		this.viewPortOrig = viewPortOrig;
	}
	
}
