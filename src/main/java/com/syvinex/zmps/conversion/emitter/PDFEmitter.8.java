package com.syvinex.zmps.conversion.emitter;

import com.syvinex.java.util.Matrix;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitterapi.IDrawingProperties;
import com.syvinex.zmps.conversion.emitterapi.IFillProperties;
import com.syvinex.zmps.conversion.emitterapi.IImageProperties;
import com.syvinex.zmps.conversion.emitterapi.ITextProperties;
import com.syvinex.zmps.conversion.image.EmitterData;
import com.syvinex.zmps.conversion.layout.Coords;
import java.util.Hashtable;
import java.util.Locale;

public class PDFEmitter extends PDLEmitter {
	
	private boolean useShadingPatternForFill = false;
	private String clipPathName;
	private int gsClipPathCount=0;
	private int nObj=0;
	private int pdfFileSize=0;	
	//to keep track of dispatchWordArt path being dumped
	private int dispatchWordArtPathCount=0;
	
	private StringBuffer constructedPath = new StringBuffer();
	private StringBuffer scaledPath = new StringBuffer();
	private StringBuffer clipPath = new StringBuffer();

	private PDFPage pageObj;
	
	private Hashtable gstateHtable = new Hashtable();
	
    private boolean clipColorState = false;
	private boolean emptyPath=false;    //control path emptying for all LineStyle
	
	//image properties
	private boolean tilingImage = false;
	private int tilingWidth=0;
	private int tilingHeight=0;
	
	//text properties
	private int currentPositionX, currentPositionY;
	
	//Matrix parameters	
	private double clipTranslateMatrixX = 0.0;
	private double clipTranslateMatrixY = 0.0;
	private double translateMatrixX = 0.0;
	private double translateMatrixY = 0.0;
	private boolean doInternalMatrixCal = false;
	private boolean doClip = false;	
	private int clipCount = 0;
	private boolean pictureFill = false;	
	private boolean doneShapeFill = false;
	private double[] currentMatrix = new double[6];
	
	private int currentPrinterColor;
	private ITextProperties currentPrinterTextProps;
	
	private int imageBytesLinePos = 0;
	
	//Fields relating to emitter data
	private int nAlphaBytes = 0;
	private byte[] softMaskBytes;
	private int imageBytesWritten = 0;
	
	private int currentImageFormat = 100;
	
	private boolean imagePictureFill = false;
	
	private IImageProperties imageProps;
	
	
	
	/**
	 * wordArtText will be used only for dispatchWordArt
	 * 
	 * */
	private boolean wordArtText = false;
	
	/**
	 * strokeAfterFillForWordArt will be used only for dispatchWordArt
	 * 
	 */
	private boolean strokeAfterFillForWordArt=false;
    private int clipSaveCount = 0;
    private int currentImageObjNum = -1;
    private boolean reUseImage = false;


	
	
	private class GState{  //inner class w.r.to PDFEmitter class

		int lineCap=0,lineJoin=0;
		int refCount=0;
        boolean strokedPath = false;
		double[] gsMatrix = new double[6];
		StringBuffer gsConstructedPath = new StringBuffer();
		StringBuffer gsScaledPath = new StringBuffer();
		
		GState(){}  //default constructor
		
		GState(GState gs){  //copy constructor
			this.lineCap = gs.lineCap;
			this.lineJoin = gs.lineJoin;
			this.refCount = gs.refCount;
            this.strokedPath = gs.strokedPath;
			this.gsConstructedPath.append(gs.gsConstructedPath);
			this.gsScaledPath.append(gs.gsScaledPath);
		}
	}
	
	private GState currentGState = new GState();
	

	
	
	
	
	/**
	 * Set Line Width
	 */
	public void setLineWidth(double width) {
		
		endText();

		if (width < 0.0)
			width = -width;  //Negative widths are translated to their absolute value.
		
		emitPDFStreamString(String.format(Locale.US, "%.2f w\n", new Double (width)));
	}

	/**
	 * Set No Dash
	 */
	public void setNoDash() {
		
		endText();
		
		emitPDFStreamString( "[] 0 d\n");		
	}

	/**
	 * Set Dash
	 * This procedure accepts a list of numbers (dash)
	 * that represents the on/off sequence of a dash pattern,
	 * and a numeric offset (offset) that represents a phase within
	 * that pattern.
	 */
	public void setDash(int[] dash, int offset) {
		
		endText();
		
		emitPDFStreamString( "[");
		for (int i=0; i<dash.length; i++) {
			emitPDFStreamString( String.format("%d ", new Integer(dash[i])));
		}
		
		emitPDFStreamString( String.format( "] %d d\n", new Integer(offset)));
	}

	/**
	 * Set Line Cap Style
	 * @param cap : the Line Cap style
	 */
	public void setLineCap(int cap) {
		
		emitPDFStreamString(String.format("%d J\n", new Integer(cap)));
		currentGState.lineCap=cap;
	}

	/**
	 * Set Line Join Style
	 * @param join : the Line Join style
	 */
	public void setLineJoin(int join) {
		
		emitPDFStreamString( String.format( "%d j\n", new Integer(join)));
		currentGState.lineJoin=join;
	}

	

	/**
	 * Fill
	 */
	public void fill(int opacity, int fillMode) 
	{		
		boolean transEmitted=false;
		 
		// The printer colour holds red in the low byte, green in the next and blue in the third.
		// For example 0x0000FF gives "1.000 0.000 0.000 rg", which is pure red.
		emitPDFStreamString( String.format(Locale.US, "%.3f %.3f %.3f rg\n",
				new Double((currentPrinterColor & 0xFF) / 255.0),
				new Double(((currentPrinterColor & 0xFF00) >> 8) / 255.0),
				new Double(((currentPrinterColor & 0xFF0000) >> 16) / 255.0)));
				
			
				
		if(wordArtText==false)
		{
		  if (doInternalMatrixCal){
			
			// makes use of internal translation and coordinate system to scale the width and height
			 if(doClip)
			{
				 // A state saved as "ClippedGS" is turned into a clip here. The first cm shifts
				 // the saved scaled path to where it was recorded. The two cm that follow undo the
				 // clip offset and the current offset, so the fill path lands in the current
				 // coordinates.
				 if(clipPathName != null && clipPathName.equals("ClippedGS"))
				 {
		             GState gsGet = (GState) gstateHtable.get(clipPathName);
		             
		             if (gsGet.gsScaledPath.length() != 0){
		                 String out = String.format(Locale.US, "1 0 0 1 -%.3f %.3f cm\n",
								new Double(translateMatrixX), new Double(translateMatrixY));
		                 emitPDFStreamString(out);
		              //No need to check path presence
		                 emitPDFStreamString(gsGet.gsScaledPath.toString());

		                 emitPDFStreamString( "W n\n");
		                 

		                 out = String.format(Locale.US, "1 0 0 1 -%.3f %.3f cm\n",
		                         new Double(clipTranslateMatrixX), new Double(clipTranslateMatrixY));
		                 emitPDFStreamString(out);
		                   out = String.format(Locale.US, "1 0 0 1 %.3f -%.3f cm\n",
		                     new Double(translateMatrixX), new Double(translateMatrixY));
		                  emitPDFStreamString( out);
		                }
		             
		             // The saved clip is applied only once, and clearing the name means later
		             // fills do not apply it again.
		             clipPathName = null;
		             gsClipPathCount = 0;

				 }
				else
				{
				// An opacity of 65536 means fully opaque, so no transparency graphics state is
				// needed. Any other value gets its own /GS object before painting.
				if(opacity!=65536)
				{
				int transGraphicObjNum=0;
				transGraphicObjNum=emitTransGraphicObject(opacity);	
				emitPDFStreamString( String.format("/GS%d gs\n", new Integer(transGraphicObjNum)));
				transEmitted=true;
				}
				if(checkScaledPath())
				{
					
				dumpScaledPath();
				emptyPath=true;
				}
				emitPDFStreamString("W n\n");
				}				
			  }
			
			if(checkScaledPath())
			{
			
			dumpScaledPath();
			emptyPath=true;
			}
			
			doneShapeFill = true;
		   }
		   
		   else
		   {
			   if(checkConstructedPath())
			   {
		
				   dumpConstructedPath();
				   emptyPath=true;
				}
			  
		   }
		 
		   // The clip branch may already have set the transparency state. transEmitted keeps it
		   // from being emitted a second time for the same fill.
		   if(opacity!=65536 && transEmitted==false)
		   {
				int transGraphicObjNum=0;
				transGraphicObjNum=emitTransGraphicObject(opacity);
				emitPDFStreamString( String.format("/GS%d gs\n", new Integer(transGraphicObjNum)));	
			}
		    emitPDFStreamString("f\n");
		 
		}
		else
		{
			
			//first dispatch the path, then apply mode operator (indicating clipping path) 
			//and emit the image path
			
		    dumpWordArtTextImageFillPath();

	        emitPDFStreamString("BT\n");

	        // Render mode 4 fills the glyphs and adds them to the clip, so the image fill path
	        // emitted just before is painted through the WordArt text shape.
	        emitPDFStreamString("4 Tr\n");

	        int transGraphicObjNum=0;
	        transGraphicObjNum=emitTransGraphicObject(opacity);
	        emitPDFStreamString(String.format("/GS%d gs\n", new Integer(transGraphicObjNum)));

	        dumpWordArtTextPath();

	        emitPDFStreamString("ET\n");
	      
	        // When a stroke is still to follow, the WordArt paths must stay in place, so they are
	        // cleared only when no stroke comes after.
	        if(!strokeAfterFillForWordArt){
	        	wordArtText=false;
	        	emptyWordArtTextPath();
		        emptyWordArtTextImageFillPath();
	        }
	        
	        currentPrinterTextProps=null;
		}
		
	}

	/**
	 * Fill a Rectangle
	 * 
	 * @param x
	 *            : the lower left coordinate
	 * @param y
	 *            : the lower left coordinate
	 * @param w : the width
	 * @param h : the height
	 */
	public void rectFill(double x, double y, double w, double h)
	{
		if (emitSuppress)
			return;
		
		
		if (useShadingPatternForFill)
		{
			if (checkConstructedPath())
			{
				dumpConstructedPath();
			}
			
			// y and h are negated because the incoming coordinates grow downwards while PDF user
			// space grows upwards. The shading flag is used only once.
			emitPDFStreamString( String.format(Locale.US, "%f %f %f %f re f\n", new Double(x), new Double(-y), new Double(w), new Double(-h)));
			useShadingPatternForFill=false;
		}
		else
		{				
			if (doInternalMatrixCal && wordArtText == false) {
				
				pictureFill = true;

				if (checkScaledPath() && doClip == false) {

					dumpScaledPath();

				}

				// The clip is applied only for the first picture fill after clip(). clipCount
				// blocks any repeat on the same clip.
				if (doClip && clipCount == 0) {

					dumpScaledPath();

					emitPDFStreamString("W n\n");

					clipCount++;
				}
			}

			if (wordArtText && checkWordArtTextPath()) {
				dumpWordArtTextImageFillPath();
				if(dispatchWordArtPathCount==0){
					emitPDFStreamString("BT\n");
					// Render mode 7 only adds the glyphs to the clip. It is done just for the
					// first WordArt path, so the clip is not intersected again on later paths.
					emitPDFStreamString("7 Tr\n");
					dumpWordArtTextPath();			
					emitPDFStreamString("ET\n");
				}
				emptyWordArtTextImageFillPath();
			}
			if (doInternalMatrixCal) {

				// A WordArt rectangle with an identity matrix can use a plain re operator. In
				// every other case the four corners are mapped through currentMatrix and drawn as
				// a closed polygon, because a rotated or skewed rectangle cannot be written with
				// re.
				if (wordArtText && identityMatrix(currentMatrix))
					emitPDFStreamString(String
							.format(Locale.US, "%f %f %f %f re f\n", new Double(x),
									new Double(-y), new Double(w), new Double(-h)));
				else {
					double x1 = transformedXPosition(x, -y, currentMatrix);
					double y1 = transformedYPosition(x, -y, currentMatrix);
					double x2 = transformedXPosition(x + w, -y, currentMatrix);
					double y2 = transformedYPosition(x + w, -y, currentMatrix);
					double x3 = transformedXPosition(x + w, -y - h, currentMatrix);
					double y3 = transformedYPosition(x + w, -y - h, currentMatrix);
					double x4 = transformedXPosition(x, -y - h, currentMatrix);
					double y4 = transformedYPosition(x, -y - h, currentMatrix);

					emitPDFStreamString(String.format(Locale.US, "%f %f m\n", new Double(x1), new Double(y1)));
					emitPDFStreamString(String.format(Locale.US, "%f %f l\n", new Double(x2), new Double(y2)));
					emitPDFStreamString(String.format(Locale.US, "%f %f l\n", new Double(x3), new Double(y3)));
					emitPDFStreamString(String.format(Locale.US, "%f %f l\n", new Double(x4), new Double(y4)));
					emitPDFStreamString("h f\n");
				}
			} else {
				emitPDFStreamString(String.format(Locale.US, "%f %f %f %f re f\n", new Double(x), new Double(-y), new Double(w), new Double(-h)));
			}

		}
		
		
	}

	/**
	 * Stroke a Rectangle
	 * 
	 * @param x
	 *            : the lower left coordinate
	 * @param y
	 *            : the lower left coordinate
	 * @param w : the width
	 * @param h : the height
	 */
	public void rectStroke(double x, double y, double w, double h) {
		
		if(emitSuppress)
			return;
		
		emitPDFStreamString( String.format(Locale.US, "%f %f %f %f re S\n", new Double(x), new Double(-y), new Double(w), new Double(-h)));
		}

	
	/**
	 * Stroke a Path
	 */
	public void stroke() {
		
		emitPDFStreamString( String.format(Locale.US, "%.3f %.3f %.3f RG\n",
				new Double((currentPrinterColor & 0xFF) / 255.0),
				new Double(((currentPrinterColor & 0xFF00) >> 8) / 255.0),
				new Double(((currentPrinterColor & 0xFF0000) >> 16) / 255.0)));
		

		if(wordArtText==false)
		{
		      if (doInternalMatrixCal){
		
			   if (checkScaledPath()){
				   dumpScaledPath();
				   //after dumping path set emptyPath=true
				   emptyPath=true;
			   }
		      }
		      else{
			     if(checkConstructedPath()){
		
				    dumpConstructedPath();
				    //after dumping path set emptyPath=true
				    emptyPath=true;
			    }
		    }
			
            // After a path has been stroked while the EMF clip is pending, that clip is marked as
            // used, so imageStart will not realise it.
            if (emptyPath&& clipPathName != null && clipPathName.equals("ClippedEMFGS")) {
                GState gsGet = (GState) gstateHtable.get("ClippedEMFGS");
                gsGet.strokedPath = true;
            }
			emitPDFStreamString("S\n");
		}
		else
		{
			//first dispatch the path, then apply mode operator (indicating clipping path) 
			//and emit the image path
			
			dumpWordArtTextImageFillPath();
			
			emitPDFStreamString("BT\n");

	        emitPDFStreamString("1 Tr\n");

	        dumpWordArtTextPath();

	        emitPDFStreamString("ET\n");	       
	       
	        if(!strokeAfterFillForWordArt){
	        	wordArtText=false;
	        	emptyWordArtTextPath();
		        emptyWordArtTextImageFillPath();
	        }
	        
	        currentPrinterTextProps=null;
		}
	}

	
	/**
	 * Closes a Path
	 */
	public void closePath() {
		
		//If emitSuppress is set to true, do not process this method
		if(emitSuppress)
			return;
		
		int lastIndex=-1;
		
		Coords p1 = pageInfo.getSavePoint();
				
		// only add a close operator when the path does not already end with one
		if (constructedPath.length() > 0)
			lastIndex=constructedPath.lastIndexOf("\nh\n");
		
			
		if (lastIndex == -1 || lastIndex != constructedPath.length() - 3)
			addConstructedPath("h\n");
		
		lastIndex=-1;
		
		if (scaledPath.length() > 0)
			lastIndex=scaledPath.lastIndexOf("\nh\n");
		
			
		if (lastIndex == -1 || lastIndex != scaledPath.length() - 3)
			addScaledPath("h\n");		
		
		
		
		// The current point goes back to the saved start point, with y negated to match the
		// flipped PDF coordinates.
		currentPositionX=(int)p1.x;
		currentPositionY=(int)-p1.y;
	}

	/**
	 * Blanks the path under construction.
	 */
	public void newPath() {
		
		if(checkConstructedPath())
			emptyPath=true;
		
		
		if (doInternalMatrixCal)
		{
			// In matrix mode the path buffers are reset by adding "n" and a new origin, rather
			// than writing to the stream. A stream "n" is emitted only when a picture or shape
			// fill has already been drawn.
			addConstructedPath("n\n");
			addConstructedPath("0 0 m\n");
			
			addScaledPath("n\n");
			addScaledPath("0 0 m\n");	
			
			if (pictureFill || doneShapeFill)
			  emitPDFStreamString("n\n");
			
			if (check3DPictureFillMatrixOp()) {
				empty3DPictureFillMatrixOp();
			}
		}
		else{
			emitPDFStreamString("n\n");
			
		}
		if(wordArtText)
			emptyWordArtTextPath();
		
		Log.logPrintf(debugDraw(1), "newpath\n");
	}

	/**
	 * Save into Graphic States 
	 * @param name  : the name of state to be saved
	 */  
	public void saveGS(String name) {

		if (emitSuppress)
			return;

		GState gsGet = (GState) gstateHtable.get(name);
		
		//a repeated EMF clip save accumulates its paths into the existing state
        if(name.equalsIgnoreCase("ClippedEMFGS")&& gsClipPathCount >0 && gsGet!=null){

            gsGet.refCount++;
            
            gsGet.gsConstructedPath.append(constructedPath);
            gsGet.gsScaledPath.append(scaledPath);
            gsClipPathCount++;
            return;
        }
	  	       
	      clipTranslateMatrixX = translateMatrixX;
	      clipTranslateMatrixY = translateMatrixY;
	      
	      // With no translation, the state shares the live path buffers instead of copying them.
	      // Later edits to those buffers therefore reach the saved state until the GState copy
	      // below is made.
	      if ( (clipTranslateMatrixX == 0.0) && (clipTranslateMatrixY == 0.0))
	      {
	    	  currentGState.gsConstructedPath=constructedPath;
	    	  currentGState.gsScaledPath=scaledPath;
	      }
	      else
	      {
	    	  // Any non-zero translation is placed in front of the saved path as a cm, so
	    	  // replaying the path later moves it back to where it was recorded.
	    	  String out =String.format(Locale.US, "1 0 0 1  %.3f -%.3f cm\n",
	  	                new Double(clipTranslateMatrixX), new Double(clipTranslateMatrixY)); 	  
	    	  StringBuffer gs = new StringBuffer(out); 
	    	  StringBuffer gs1 = new StringBuffer(out);
	    	  gs.append(constructedPath);
	    	  currentGState.gsConstructedPath= new StringBuffer(gs.toString());
	    	  gs1.append(scaledPath);
	    	  currentGState.gsScaledPath= new StringBuffer(gs1.toString());
	      }
	      	      
	    GState gs = new GState(currentGState);

	    gs.refCount++;
	    
	    copyMatrix(gs.gsMatrix, currentMatrix);
	  	gstateHtable.put(new String (name), gs);
	  	
	  	// Only consecutive EMF clip saves are counted. Any other save name resets the count, so
	  	// the accumulation branch above does not apply across them.
	  	if(name.equalsIgnoreCase("ClippedEMFGS"))
	  		gsClipPathCount++;
	  	else
	  		gsClipPathCount =0;
	}

	/**
	 * Restore Graphic States 
	 * @param name : the name of state to be restored
	 */   
	public void restoreGS(String name) 
	{		
		if (emitSuppress)
			return;
		
        // Restoring only records which state to use. The clip is realised later by fill or
        // imageStart.
        clipPathName = name;
        emptyPath = true;	
	
	}

	/**
	 * Intersect Current Clipping with Current Path
	 */
	public void clip() {

		if (emitSuppress)
			return;
		
		
		emptyClipPath(); 
		if (doInternalMatrixCal)
		{
			// In matrix mode the clip is deferred. The scaled path is kept and applied by the next
			// fill instead of being emitted now.
			clipPath = scaledPath;
			doClip = true;
		}
		else if (wordArtText == false)
	    {
			if (checkConstructedPath())
				dumpConstructedPath();
			emitPDFStreamString("W n\n");
		}
	}

	/**
	 * Set Custom Rectangular Clip
	 * 
	 * @param x
	 *            : the lower-left coordinate
	 * @param y
	 *            : the lower-left coordinate
	 * @param w : the width
	 * @param h : the height
	 */
	public void rectClip(double x, double y, double w, double h) {
		
		emitPDFStreamString( String.format(Locale.US, "%f %f %f %f re\n", new Double(x), new Double(-y), new Double(w), new Double(-h)));
		emitPDFStreamString("W n\n");
		
		emptyPath=true; 
		
		currentPositionX=(int)(currentPositionX+w);
		currentPositionY=(int)(currentPositionY-h);
	}

	/**
	 * InitClip : clip the drawing to the current page size.
	 */
	public void initClip() {
        if (emitSuppress)
            return;
        // The page size is divided by 20 to get points, which suggests it is held in twentieths of
        // a point. For example 12240 x 15840 gives 612 x 792.
        int Width = pageWidth / 20;
        int Height = pageHeight / 20;
        int clipWidth = Width;
        int clipHeight = Height;
        // The clip sizes are swapped into portrait order so they can be compared with the paper
        // entry.
        if (clipWidth > clipHeight) {
            clipHeight = Width;
            clipWidth = Height;
        }
        PaperTable pt = new PaperTable();
        PaperTableEntry pte = pt.bestFit(Width, Height);
        int mediaWidth = pte.getWidth();
        int mediaHeight = pte.getHeight();
        // A clip is added only when the best-fitting paper size is more than 5 points larger in
        // either dimension.
        if (mediaWidth - clipWidth > 5 || mediaHeight - clipHeight > 5) {
            if (Width < Height)
                rectClip(0, 0, clipWidth, -clipHeight);
            else
                rectClip(0, 0, clipHeight, -clipWidth);
        }
    }
	
	/**
	* Save the current clip state.
	*/
	public void clipSave() {
		
		if (!emitSuppress && DOSettings.newinitclip) {
			endText(); 
			emitGsave();
		    
		    clipColorState = true;
		    clipSaveCount++;
		}
	}
		
	/**
	* Restore previously saved clip state.
	*/
	public void clipRestore() {
		
		if (!emitSuppress && DOSettings.newinitclip) {

			// A restore without a matching save is logged and ignored, so it never emits an
			// unbalanced Q operator.
			if (clipSaveCount <= 0) {
				Log.logPrintf(4,"clip restore underflow detected !!:\n");
				return;
			}
			clipSaveCount--;
			endText();
		    emitGrestore();
		    // clipColorState is false only when some other call has cleared it since the matching
		    // save. In that case the fill colour is emitted again after the restore.
		    if (clipColorState == false) 
		    {
		    	emitPDFStreamString(String.format(Locale.US, "%.3f %.3f %.3f rg\n",
						new Double((currentPrinterColor & 0xFF) / 255.0),
						new Double(((currentPrinterColor & 0xFF00) >> 8) / 255.0),
						new Double(((currentPrinterColor & 0xFF0000) >> 16) / 255.0)));
		    }
		    clipColorState = false;
		    currentPrinterTextProps=null;
		}
		
	}
	
	/**
	* Returns the array of supported Image Formats via the DZ Emitter API
	*/
	public int [] getSupportedImageFormats() {
		
		// The array has five slots but only three are set. The last two stay 0.
		int[] supportedImageFormats = new int[5];
		supportedImageFormats[0] = 1;
		supportedImageFormats[1] = 7;
		supportedImageFormats[2] = 8;
    return supportedImageFormats;
  }
	

	/**
	 *  Dispatching Image
	 *  @param x : x position
	 *  @param y : y position
	 *  @param iProps Image properties that we can glean info from
	 *  @param dProps Drawing properties that we can glean info from
	 */
	public void imageStart(int x, int y, IImageProperties iProps, IDrawingProperties dProps) 
	{
	   imageStart(x, y, iProps, dProps, -1);
	}

    public void imageStart(int x, int y, IImageProperties iProps, IDrawingProperties dProps, int reUseObjNum) {
        imageProps = iProps;
        // The blank-page counter is reset, because drawing an image marks the page as having
        // content.
        blankPageWatchdog = 0; // reset blankPageWatchdog

        nAlphaBytes = 0;

        //Get fill props to see if it has an opacity
        IFillProperties fProps = dProps.getFill();

        nImages++;

        EmitterData emitData = iProps.getEffProps();
        String currentImage;
        // A non-negative reUseObjNum points the page at an image object that already exists. In
        // that case no object header or dictionary is written for it.
        if (reUseObjNum >= 0) {
            reUseImage = true;
            currentImageObjNum = reUseObjNum;
        } else {
            reUseImage = false;
            currentImageObjNum = newObjectNumber();
        }
        currentImage = "Im" + currentImageObjNum;
        pageObj.setPDFResourceImageHtable(currentImage, currentImageObjNum);
        if (!reUseImage) {
            setPDFResourceObjNumHtable(currentImage, currentImageObjNum, null);
            setPDFResourceOffsetHtable(currentImageObjNum, pdfFileSize);
            emitPDFString(String.format("%d 0 obj\n", new Integer (currentImageObjNum)));
            emitPDFString("<<\n/Type /XObject\n");
            emitPDFString("/Subtype /Image\n");
        }
        imageObjNumWritten = currentImageObjNum;

        currentImageFormat = iProps.getImageFormat();
        switch (currentImageFormat) {
        case 7:
            softMaskBytes = new byte[0];
            break;
        default:
            break;

        }

        tilingImage = emitData.tiling;
        tilingWidth = emitData.tilingWidth;
        tilingHeight = emitData.tilingHeight;
        double wRatio;
        double hRatio;
        Matrix imageTxMat;
        // WordArt images are drawn inside the text clip already open, so no separate graphics save
        // is pushed for them.
        if (wordArtText == false)
            gsave();

        if (iProps.isFillShape()) {

            // PictureFill - Needed for pdf

            if (tilingImage == false) {
                imagePictureFill = true;

                wRatio = ((double) iProps.getSrcWidth()) / ((double) iProps.getWidth());
                hRatio = ((double) iProps.getSrcHeight()) / ((double) iProps.getHeight());

                if (fProps != null) {

                    switch (fProps.getFillDzType()) {
                    // stretched image fill
                    case 8:

                        // Stretched fills correct the aspect ratio only when the source-to-target
                        // ratios differ by more than 0.01, which keeps rounding noise from adding
                        // transforms.
                        if ((hRatio - wRatio) > 0.01) {

                            translate(0.0, -1.0);
                            scale(1.0, hRatio / wRatio);

                        } else if ((wRatio - hRatio) > 0.01) {

                            scale(wRatio / hRatio, 1.0);
                        }

                        break;
                    }
                }
            }

        } else {
            //If previous save with "GSClip" has not been used before,
            // Check whether we need to realize the clipstate
        	GState gsGet = (GState) gstateHtable.get("ClippedEMFGS");
        	// A pending EMF clip that has not been used by a stroke is realised here, before the
        	// image is drawn.
        	if((clipPathName !=null)&& clipPathName.equals("ClippedEMFGS")&& !gsGet.strokedPath) {
        		
                if(iProps.getRotation()!=0)
            	 {
            		clipRotatedImage(iProps);
            	 }
        		
        		// A state saved more than once holds its accumulated paths with their offsets
        		// already in them. A single save needs the translation emitted separately.
        		if(gsGet.refCount>1)
        			clipPath=gsGet.gsScaledPath;
        		else{
        			String out =String.format("1 0 0 1 %f -%f cm\n",
        	            		new Double(clipTranslateMatrixX),
        	            		new Double(clipTranslateMatrixY));
        			emitPDFStreamString(out);	
        		}
        		
        		dumpClipPath();
        		emitPDFStreamString( "W n\n");
        		        		
        		// This undoes the clip translation emitted above, so the image transform starts
        		// from the unshifted space.
        		emitPDFStreamString(String.format("1 0 0 1 -%f %f cm\n", new Double(clipTranslateMatrixX), new Double(clipTranslateMatrixY)));
        		        		
        		clipPathName = null;
        		gsClipPathCount = 0;        		        		
        		
            }
            else if (iProps.getRotation() == 0)
                rectClip(x, y, iProps.getWidth(), iProps.getHeight());
            else {
                clipRotatedImage(iProps);
            }
        	
            imageTxMat = iProps.getTransform();
            if (null != imageTxMat) {
                concat(imageTxMat.getData(0, 0), imageTxMat.getData(0, 1), imageTxMat.getData(1, 0),
                        imageTxMat.getData(1, 1), imageTxMat.getData(2, 0), imageTxMat.getData(2, 1));
            }
        }
        if (!reUseImage) {
            if (emitData.hasAlpha) {
                // The alpha channel counts as one more component in the sample data, so
                // numComponents goes up before the dictionary is written.
                emitData.numComponents++;
                // The soft mask is referenced by the object number right after nObj, so the mask
                // must be the next object written once this image is done.
                emitPDFString(String.format("/SMask %d 0 R\n",new Integer (nObj + 1)));
            }
            emitPDFString(String.format("/ColorSpace %s\n", emitData.deviceColor));

            if (emitData.filterName.length() > 0)
                emitPDFString(String.format("/Filter %s\n", emitData.filterName));

            emitPDFString(String.format("/Width %d\n",new Integer (iProps.getSrcWidth())));
            emitPDFString(String.format("/Height %d\n", new Integer (iProps.getSrcHeight())));
            emitPDFString(String.format("/BitsPerComponent %d\n",new Integer (iProps.getBitsPerComp())));
            emitPDFString(String.format("/Decode [" + emitData.decodeArray + "]\n"));

            /*
             * With a soft mask the mask takes the next object number,
             * so the stream length object follows it.
             */
            if (emitData.hasAlpha) {
                // With a soft mask, object nObj + 1 is the mask, so the length object is nObj + 2;
                // without one it is nObj + 1. Both numbers must agree with the order in which the
                // later objects are written.
                emitPDFString(String.format("/Length %d 0 R",Integer.valueOf(nObj + 2)));
            } else {
                emitPDFString(String.format("/Length %d 0 R", Integer.valueOf(nObj +1)));
            }

            emitPDFString(">>\n");

            emitPDFString("stream\n");
        }
        // Initialise pointers
        imageBytesWritten = 0;
        imageBytesLinePos = 0;
    }
	
}
