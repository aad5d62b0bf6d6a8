/*
 * Shared state and drawing helpers for metafile playback into a ContentBuffer. It tracks the
 * output frame and box sizes, the current device context, the selected brush, pen, font and raster
 * op, and path and clipping state. drawLine and the static setDPforShapes turn primitives into
 * DrawingProperties, where a null-pen or null-brush style switches off the line or fill.
 * setImageProperties attaches a pattern image and is also called from PSPath. scalePenWidth reads
 * currentContext, which starts null, so a context must be installed before any width is scaled.
 */
package com.syvinex.zmps.conversion.parser;

import com.seisw.util.geom.PolyBase;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.contentbuffer.ContentBuffer;
import com.syvinex.zmps.conversion.image.ImageProperties;
import com.syvinex.zmps.conversion.layout.Coords;
import com.syvinex.zmps.conversion.layout.DrawingItem;
import com.syvinex.zmps.conversion.layout.DrawingProcessing;
import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.layout.FillProperties;
import com.syvinex.zmps.conversion.layout.RasterOp;
import com.syvinex.zmps.conversion.emitterapi.IImageProperties;

import java.util.Hashtable;

public class MetaFile
{
	protected ContentBuffer     cb;

	int movetoX = 0;
	int movetoY = 0;
	PSPath path;
	boolean pathInProgress = false;	// currently building a path?
	boolean emfBitMap = false;
	String fontName;
	PolyBase clipPoly=null;
	PolyBase currentClippingPath;	
	public boolean	outputEnable;
	public long		frameLeftDev,frameTopDev;
	public float	frameWidthDev,frameHeightDev;
	public int		srcLeft = 0, srcRight = 0;
	public int		srcTop  = 0, srcBottom = 0;
	
	public int			boxWidth;
	public int			boxHeight;
	public int			srcWidth;
	public int			srcHeight;
	int			windowOrgX = 0;
	int			windowOrgY = 0;
	int			windowWidth;
	int			windowHeight;
	int			textAlignMode;
	boolean			glyphIndString = false;
	Coords			scaleViewport = new Coords (1.0, 1.0);
	Coords groupScaleFactor;
	public MetaDeviceContext currentContext=null;

	Brush currentBrush;
	Pen currentPen;
	Font currentFont;
	RasterOp currentROP=new RasterOp();
	DrawingProperties    currentClippingRegion;
	int emfGroupRot = 0;
	
	
	MetaDeviceContext getCurrentContext(){
		return currentContext;
	}
	void initGraphicState()
	{
		currentBrush = new Brush(0,0,0); // Black solid
		currentPen   = new Pen  (0,0); // Black
		currentFont  = new Font ();
		currentFont.fontName="TimesNewRoman";
		currentFont.textSize=32.0f;
	}
	int  fillOpacity           = 0x10000;
	
	/**
	 * Looks up the brush and pen stored in the object table under two fixed keys. A missing key
	 * yields null, and an entry of another type throws ClassCastException. The font is always
	 * replaced with a new one of fixed size and name.
	 */
	void setCurrentGraphicState(Hashtable<Long, MetaGraphicObject> emfObTable)
	{
		currentBrush = (Brush)emfObTable.get(new Long(0x80000004L));
		currentPen   = (Pen)emfObTable.get(new Long(0x80000007L));
		currentFont= new Font(32,"Arial");
	}
	/**
	 * Rewrites four specific escaped names to the Latin names assigned below and leaves any other
	 * name as it is. fontName must be non-null, since equals is called on it.
	 */
	void fixFont() 
	{
		if(fontName.equals("\uFF2D\uFF33 \uFF30\u30B4\u30B7\u30C3\u30AF"))
		{
			fontName = "MS PGothic";
		}
		if(fontName.equals("\uFF2D\uFF33 \u30B4\u30B7\u30C3\u30AF"))
		{
			fontName = "MS Gothic";
		}
		if(fontName.equals("\uFF2D\uFF33 \u660E\u671D"))
		{
			fontName = "MS Mincho";
		}
		if(fontName.equals("\uFF2D\uFF33 \uFF30\u660E\u671D"))
		{
			fontName = "MS PMincho";
		}
	}

	/**
	 * Emits nothing while output is disabled. A pen with style 5 still produces an item, only
	 * marked as having no line, wrapped in a single start/end pair on the content buffer.
	 */
	void drawLine(int x1, int y1, int x2, int y2, Pen cPen) {
		if (!outputEnable) 
			return;
		Log.logPrintf(Blip.debug(1), "drawLine frm %d,%d to %d,%d\n", x1,y1,x2,y2);
		DrawingProperties new_dp;
		boolean noline = false;
		if (cPen.penStyle == 5) // null pen
			noline = true;
		new_dp = DrawingProcessing.drawLine(x1,y1,x2,y2,noline,cPen.penColor, cPen.penWidth);
		DrawingItem item = new DrawingItem(new_dp);
		cb.drawingItemStart(item);
		cb.drawingItemEnd();
	}
	
	/**
	 * doImage gets the source pixel size, while Height and Width get the box extent from dp. For
	 * example, a box from 100 to 300 across and 50 to 150 down gives Width 200 and Height 100. The
	 * buffer is attached as given, and any earlier iProps on dp is replaced.
	 */
	static void setImageProperties(DrawingProperties dp,int srcH,int srcW,int bufLen,byte [] databuffer){
		/* Get the Image */
		int ht = dp.getBottom() - dp.getTop();
		int width = dp.getRight() - dp.getLeft();
		ImageProperties iProps = new ImageProperties(dp);
		iProps.doImage.height = srcH;
		iProps.doImage.width = srcW;
		iProps.Height = ht;
		iProps.Width = width;
		iProps.doImage.channels = 3;
		iProps.outputImageType = IImageProperties.IMAGE_FORMAT_MetafileDIB;
		dp.iProps = iProps;
		dp.iProps.data = databuffer;
		dp.iProps.Height = dp.getBottom() - dp.getTop();
		dp.iProps.Width = dp.getRight() - dp.getLeft();
	}
	static DrawingProperties setDPforShapes(int left,int top,int right,int bottom,int shapeType,boolean fill,boolean line,int fillOpacity,Brush currentBrush,Pen currentPen,RasterOp currentROP)
	{
		DrawingProperties    dp = new DrawingProperties();
		Log.logPrintf(2, "fillcolor %x\n",currentBrush.getBrushColor());
		dp.shapeType = shapeType;
		dp.enableTextOverflow = true;
		if(dp.fillProps != null)
			dp.fillProps.setFillEnabled(false);
		dp.setLeft(left);
		dp.setRight(right);
		dp.setTop(top);
		dp.setBottom(bottom);
		if (line && currentPen.penStyle != 5) { // not a null pen
			dp.line.noLine = false;
			dp.line.lineColor = currentPen.penColor;
		} else
			dp.line.noLine = true;
		// Brush style 1 counts as a null brush and leaves fill off. Any other style enables fill
		// with the brush colour and the given opacity. A pattern buffer then sets fill type 1 and
		// takes the foreground colour from the pen, not the brush.
		if (fill && currentBrush.getBrushStyle() != 1) { // not a null brush
				if (dp.fillProps == null)
					dp.fillProps = new FillProperties();
				dp.fillProps.foregroundColor = currentBrush.getBrushColor();
				dp.fillProps.foregroundOpacity = fillOpacity;
				dp.fillProps.setFillEnabled(true);
				if (currentBrush.patternBuf != null) {	
					dp.fillProps.fillType = 1;
					dp.fillProps.foregroundColor = currentPen.penColor;
					setImageProperties(dp,currentBrush.getSrcH(),currentBrush.getSrcW(),currentBrush.patternBuf.length,currentBrush.patternBuf);
				}
				// Checked after the pattern, so a hatched brush ends with fill type 10 even if it
				// also carries a pattern buffer.
				if (currentBrush.getBrushStyle() == 2) { // hatched brush
					dp.fillProps.fillType = 10;
					dp.fillProps.metaHatchType = currentBrush.brushHatch;
				}
		}
		dp.line.lineWidth = currentPen.penWidth;
		dp.ropCode = currentROP.copy();
		return dp;
	}


	/**
	 * Returns the width unchanged unless the map mode is MM_TEXT or MM_ANISOTROPIC. In MM_TEXT it
	 * scales by boxWidth over windowWidth in integer arithmetic, for example 2 * 1000 / 500 = 4,
	 * so windowWidth must be nonzero there.
	 */
	int scalePenWidth(int penWidth) {
		if(currentContext.getMapMode()==WMF.MM_TEXT)
			penWidth = penWidth * boxWidth / windowWidth;

		// Applies the transform's m11, then boxWidth over the window extent, truncating toward
		// zero. For example, width 3, m11 1.0, box 800 and extent 400 give 6. A zero extent skips
		// this step.
		if (currentContext.getWindowsExt().x != 0 &&
		currentContext.getMapMode()==WMF.MM_ANISOTROPIC) { // user unit scaling
			float x;
			x = penWidth * currentContext.getxForm().m11;
			penWidth = (int)(x * boxWidth/ currentContext.getWindowsExt().x );
		}

		return penWidth;
	}
	
	/**
	 * boxX, boxY, invboxX, invboxY and scaleCharWidth all return their input unchanged, and the
	 * inverse mappings ignore their scale-factor argument.
	 */
	public int boxX (int x) {
		return x;
	}
	public int boxY (int y) {
		return y;
	}
	public double invboxX (double x, double groupScaleFactorX) {
		return x;
	}
	public double invboxY (double y, double groupScaleFactorY) {
		return y;
		
	}
	public double scaleCharWidth (int charSpacing, int rot) {
		return charSpacing;
		
	}
	
	/**
	 * Keeps the low 16 bits and sign-extends them: 0xFFFF gives -1, 0x8000 gives -32768 and
	 * 0x12345 gives 0x2345.
	 */
	public int signMe(int v)
	{
		short ans = (short) v;
		return (int) ans;
	}
	public int getBoxWidth() {
		return boxWidth;
	}
	public void setBoxWidth(int boxWidth) {
		this.boxWidth = boxWidth;
	}
	public int getBoxHeight() {
		return boxHeight;
	}
	public void setBoxHeight(int boxHeight) {
		this.boxHeight = boxHeight;
	}
}
