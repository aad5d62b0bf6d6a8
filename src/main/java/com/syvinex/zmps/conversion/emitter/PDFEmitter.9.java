package com.syvinex.zmps.conversion.emitter;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.SeekableInput;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitterapi.IDrawingProperties;
import com.syvinex.zmps.conversion.emitterapi.IImageProperties;
import com.syvinex.zmps.conversion.emitterapi.ITextProperties;
import com.syvinex.zmps.conversion.layout.Coords;
import java.util.Locale;
import java.util.Vector;

/**
 * Emitter that writes PDF output.
 */
public class PDFEmitter extends PDLEmitter
{
	
	private int					pdfFileSize				= 	0;
	private StringBuffer		scaledPath				=	new StringBuffer();
	private PDFPage				pageObj;
	private boolean				emptyPath				=	false;
	private boolean				tilingImage				=	false;
	private int					tilingWidth				=	0;
	private int					tilingHeight			=	0;
	private boolean				doInternalMatrixCal		=	false;
	private boolean				doClip					=	false;
	private boolean				pictureFill				=	false;
	private double[]			currentMatrix			=	new double[6];
	private ITextProperties		currentPrinterTextProps;
	private int					imageBytesLinePos		=	0;
	private int					nAlphaBytes				=	0;
	private byte[]				softMaskBytes;
	private boolean				croppedImage			=	false;
	private boolean				imagePictureFill		=	false;
	private IImageProperties	imageProps;
	private Vector<String>		fontFileVector;
	private boolean				wordArtText				=	false;
	private IDrawingProperties	wordArtDrawProps		=	null;
	private int					currentImageObjNum		=	-1;
	private boolean				reUseImage				=	false;
	
	/**
	 * Writes image bytes to the pdf; alpha bytes are collected for the soft mask.
	 */
	@Override
	public void
	imageBytes( byte[] Data, int length )
	{
		int		dataValueType = imageProps.getImageBytesType( );
		// Alpha bytes of type 'l' go to the soft mask buffer, while every other type is written
		// straight to the file unless the image is being reused.
		if (  dataValueType ==  'l'  )
		{
			nAlphaBytes += length;
			
			// This assumes softMaskBytes was set to an array, possibly empty, before the first
			// image; a null buffer would fail here.
			if ( softMaskBytes.length == 0 ) 
			{
				softMaskBytes =  new byte[length];
				System.arraycopy( Data, 0, softMaskBytes, 0, length );
			} 
			else 
			{
				int newSize;
				byte[] newArray;
				
				// Each call regrows the buffer by copying, so the cost grows with the square of
				// the number of chunks; the final array holds all alpha bytes in arrival order.
				newSize = length + softMaskBytes.length;
				newArray = new byte[newSize];
				System.arraycopy( softMaskBytes, 0, newArray, 0, softMaskBytes.length );
				System.arraycopy( Data, 0, newArray, softMaskBytes.length, length);
				softMaskBytes = newArray;
			}
		}
		else
		{
			if ( !reUseImage ) {
			   imageBytesWritten += emitDataBytes( Data, length );
			}
		}
	}
	/**
	 * Closes the image stream and paints the image.
	 */
	@Override
    public void	
	imageEnd( )
	{
        boolean pptBinary = ApplicationInfo.isPowerPoint() && !ApplicationInfo.isXml;

		// A reused image already has its object in the file, so no stream is closed and no new
		// bytes are written for it.
		if ( !reUseImage ) {
			emitPDFString(  "\nendstream\n"  );
			imageBytesLinePos = 0;
			emitPDFString(  "endobj\n\n"  );
		}
	
		/*
		 * Output the soft mask and the length object
		 */
		if ( !reUseImage ) {
			// The soft mask must follow the image's endobj, because emitSoftMaskObject opens a new
			// object at the current file offset.
			if ( softMaskBytes != null && softMaskBytes.length > 0 ) 
			{
				   emitSoftMaskObject( );
				   emitDataBytes(  softMaskBytes,  softMaskBytes.length  );
				   emitPDFString(  "\nendstream\n"  );
				   imageBytesLinePos = 0;
				   emitPDFString(  "endobj\n\n"  );
			}
			// The length object records only the image bytes counted by imageBytesWritten; the
			// soft mask's length is written inline instead.
			emitLengthObject( imageBytesWritten );
		}
	   if ( tilingImage )
	   {
		   emitPatternObject(imageProps);
	   }
	   else
	   {
		   int fillType = -1;
		   if ( wordArtDrawProps != null  ) {
			   fillType = wordArtDrawProps.getFill().getFillType();
		   }
		   if ( doInternalMatrixCal ) {
		      // This local hides the emptyPath field, so only the clip decision below sees it; the
		      // field stays unchanged here.
		      boolean emptyPath = false;

	   		  pictureFill = true;
	   		  if ( checkScaledPath() ) {
	   		   	// A scaled path holding only "h\n" is a lone closepath, so drawing it and clipping
	   		   	// with "W n" would leave no visible area.
	   		   	if ( scaledPath.toString().equalsIgnoreCase("h\n") ) {
	   		  		emptyPath = true;
	   		  	} else {
	   		    	dumpScaledPath();
	   		  	}
	   		  }
   		      if ( doClip && !emptyPath ) {
   		    	 emitPDFStreamString(  "W n\n"  );
   		    	 doClip = false;
   		      }
   		      if( check3DPictureFillMatrixOp() ) {
   		    	 boolean dump = true;
   		    	 // Fill type 3 defers the 3D picture fill matrix until after any word art text is
   		    	 // emitted below.
   		    	 if ( fillType == 3 ) {
   		    		 dump = false;
   		    	 }
   		    	 if ( dump ) {
   		    	    dump3DPictureFillMatrixOp();
   		    	    empty3DPictureFillMatrixOp();
   		    	 }
   		      } else {
   		    	 // The translation's y is negated because page coordinates here run downward while
   		    	 // PDF user space runs upward; the tiling path in emitPatternObject passes it
   		    	 // unnegated.
   		    	 emitPDFStreamString(  String.format(Locale.US, "%f %f %f %f %f %f cm\n",
   								                        new Double(currentMatrix[0]),
   								                        new Double(currentMatrix[1]),
   								                        new Double(currentMatrix[2]),
   								                        new Double(currentMatrix[3]),
   								                        new Double(currentMatrix[4]),
   								                        new Double(-currentMatrix[5])) );
   		      }
			} 
		   if ( wordArtText ) {
			   emitPDFStreamString("BT\n");
			   emitPDFStreamString("4 Tr\n");
			   dumpWordArtTextPath();
			   emitPDFStreamString ("ET\n");
			   dumpWordArtTextImageFillPath(); // Dump All Image Fill
			   emptyWordArtTextImageFillPath();
		   }
		   if ( fillType == 3 ) {
   		      dump3DPictureFillMatrixOp(); // Dump 3D Picture Fill
		      empty3DPictureFillMatrixOp();
		   }
		   // Shift the origin down one unit before painting the image
		   emitPDFStreamString("1 0 0 1 0 -1 cm\n");
		   emitPDFStreamString(  String.format( "/IM%d Do\n",
				             	                new Integer(currentImageObjNum) ));
	   }
	   
	   // The buffer is reset to empty rather than null, so the next image's alpha bytes start a
	   // new mask via the length-zero branch.
	   if ( softMaskBytes != null && softMaskBytes.length > 0 ) {
	       softMaskBytes = new byte[0];
	   }
	   tilingImage = false;
	   
	   // Cropped and picture-filled images leave their paths cleared
  		  if ( croppedImage || (imagePictureFill && !pptBinary) ) 
  		  { 
  		    	emptyConstructedPath();
  		    	emptyScaledPath();
		    	emptyPath = true;
	  		    if ( croppedImage ) {
	  		    	croppedImage = false;
	  		    }
	  		    if ( imagePictureFill ) {
	  		    	imagePictureFill = false;
	  		    }
    	   }
		
		    // Word art text leaves its graphics state open, so it is not restored here.
		    if ( !wordArtText ) {
		    	grestore( );
		    }
	}
	private 
	void
	emitPatternObject( IImageProperties	iProps )
	{
		float    width;
		float    height;
		int   objNum;
		String	currentPattern;
		String	streamData;
		  
		objNum = newObjectNumber( );
		currentPattern = "P" + objNum;
		pageObj.setPDFResourcePatternHtable( currentPattern, objNum );

		// The offset is recorded before the object header is written, so the cross-reference entry
		// points at "N 0 obj".
		setPDFResourceOffsetHtable(  objNum, pdfFileSize  );
		tilingImage = true;
		// Tile size in points: the scaled width divided by the tile count, times the source width,
		// over 20. For example, getWidth 400, tilingWidth 4 and getSrcWidth 100 give 400/4*100/20
		// = 500.
		width = (float)iProps.getWidth() / tilingWidth * iProps.getSrcWidth()/20f;
		height = (float)iProps.getHeight() / tilingHeight * iProps.getSrcHeight()/20f; 

		int imageObjRef = currentImageObjNum; 
		streamData = 
				String.format(Locale.US, "%f 0 0 %f 0 0 cm /IM%d Do", 
									  new Float(width), new Float(height), new Integer(imageObjRef));
		emitPDFString(  String.format( "%d 0 obj\n", 
				             	       new Integer(objNum) )  );
		
		emitPDFString(  "<<\n/Type /Pattern\n"  );
		emitPDFString(  "/PatternType 1\n"  );
		emitPDFString(  "/PaintType 1\n"  );
		emitPDFString(  "/TilingType 1\n"  ); 
		emitPDFString(  String.format( Locale.US, "/BBox [0 0 %f %f]\n",
		                               new Float(width),
		                               new Float(height)) );
		emitPDFString(  String.format( Locale.US, "/XStep %f\n",
                                       new Float(width)) );
		emitPDFString(  String.format( Locale.US, "/YStep %f\n",
                                       new Float(height)) );
		emitPDFString(  "/Resources << /ProcSet [/PDF /ImageB]\n"  );
		emitPDFString(  String.format( "              /XObject << /IM%d %d 0 R>>\n",
									   new Integer(currentImageObjNum),
							           new Integer(currentImageObjNum)) );
		emitPDFString(  "           >>\n"  );
		// The stream length is the character count of streamData; this matches the byte count only
		// because the format output is ASCII.
		emitPDFString(  String.format( "/Length %d\n", 
				                       new Integer(streamData.length()) )  );
		emitPDFString(  ">>\n"  );
		emitPDFString(  "stream\n"  );
		emitPDFString(  String.format( "%s\n", 
				                       streamData )  );
		emitPDFString(  "endstream\n"  );
		emitPDFString(  "endobj\n\n"  );
		if ( wordArtText ) {
			emitPDFStreamString("BT\n");
			emitPDFStreamString("7 Tr\n");
			dumpWordArtTextPath();
			emitPDFStreamString ("ET\n");
			dumpWordArtTextImageFillPath();
			emptyWordArtTextPath();
			emptyWordArtTextImageFillPath();
			// Clearing the printer text properties ends text-based painting once the pattern has
			// filled the word art.
			currentPrinterTextProps = null; // Turn off printerText, we are done
			if ( doInternalMatrixCal ) {
			   pictureFill = true;
			   emitPDFStreamString (String.format(Locale.US, "%f %f %f %f %f %f cm\n" ,
			                                      new Double(currentMatrix[0]),
			                                      new Double(currentMatrix[1]),
			                                      new Double(currentMatrix[2]),
			                                      new Double(currentMatrix[3]),
			                                      new Double(currentMatrix[4]),
			                                      new Double(currentMatrix[5])));
			}
		 } else {
			pictureFill = true;
 		    if ( checkScaledPath() ) {
  			  dumpScaledPath();
  		    }
  		    if ( doClip ) {
  		    	emitPDFStreamString(  "W n\n"  );
  		    	doClip = false;
  		    }
      		emitPDFStreamString("" +  String.format(Locale.US, "%f %f %f %f %f %f cm\n",
      						                        new Double(currentMatrix[0]),
      						                        new Double(currentMatrix[1]),
      						                        new Double(currentMatrix[2]),
      						                        new Double(currentMatrix[3]),
      						                        new Double(currentMatrix[4]),
      						                        new Double(currentMatrix[5])));
		 }
		emitPDFStreamString("1 0 0 1 0 -1 cm\n");
		emitPDFStreamString("/Pattern cs\n");
		emitPDFStreamString("" + String.format("/P%d scn\n", new Integer(objNum)));
		// A unit square is filled with the pattern after the preceding cm operators map it onto
		// the image area.
		emitPDFStreamString("" + String.format("" + "0 0 1 1 re f\n" + "", new Integer(objNum)));
	}
	@Override
    public void
	setShadingPattern( int fgcol, double shade )
	{
		// Shade is scaled to 16.16 fixed point, so 0.5 becomes 32768 and 1.0 becomes 65536.
		int opacity = (int)(shade *(double)(0x10000));
		int objNum  = emitTransGraphicObject( opacity );
		
		emitPDFStreamString("" + String.format("/GS%d gs\n", new Integer(objNum)));
		// Opacity is an int here, so it equals 1 only for a shade of exactly 1/65536; every other
		// shade sets the color.
		if ( opacity != 1f ) {
		   setRGBColor( fgcol, false, true );
		}
	}
	private 
	void
	emitPredefinedMaskImage( double shade )
	{		
		StringBuffer	shadingImageData = new StringBuffer();
		String			currentImage;
		int     objNum=0;
		
		shadingImageData = generateShadingImageData( shade );
		objNum = newObjectNumber();
		currentImage = "IM" + currentImageObjNum;
		Log.logPrintf ( 4, "PDF Image XObject %s\n", currentImage);
		setPDFResourceObjNumHtable( currentImage, objNum, null );
		pageObj.setPDFResourceImageHtable(currentImage, currentImageObjNum);
		setPDFResourceOffsetHtable(  objNum, pdfFileSize  );
		// Output image object
		emitPDFString(  String.format( "%d 0 obj\n", 
				                             	       new Integer(objNum) )  );
		emitPDFString(  "<<\n/Type /XObject\n"  );
		emitPDFString(  "/Subtype /Image\n"  );
		emitPDFString(  "/Width 8\n"  );
		emitPDFString(  "/Height 8\n"  );
		emitPDFString(  "/BitsPercomponent 1\n"  );
		emitPDFString(  "/ImageMask true\n"  );
		emitPDFString(  "/Decode [1 0]\n" );
		emitPDFString(  "/Filter /ASCIIHexDecode\n" );
		emitPDFString(  "/Length 64>>\n" );
		emitPDFString(  "stream\n"  );
		emitPDFString(  String.format( "%s\n", 
				                             	       shadingImageData )  );
		emitPDFString( "endstream\n"  );
		emitPDFString( "endobj\n\n"  );
	}
	private
	void
	emitPatternWithMaskImage( int fgcol )
	{
		int        objNum=0;
		String		currentPattern;
		String		streamData;
		
		objNum = newObjectNumber();
		currentPattern = "P" + objNum;
		pageObj.setPDFResourcePatternHtable( currentPattern, objNum );
		setPDFResourceOffsetHtable(  objNum, pdfFileSize  );
		/*
		 * Pattern stream painting the mask image, in the shadow color if one is set
		 */
		if ( fgcol != 0 ) {
			// The color is packed with red in the low byte and blue in the high byte, so 0x0000FF
			// gives 1.000 0.000 0.000.
			streamData =  String.format(Locale.US,  "%.3f %.3f %.3f rg\n",
								               new Double((fgcol&0x000000FF)/255.0),
								               new Double(((fgcol&0x0000FF00)>>8)/255.0),
								               new Double(((fgcol&0x00FF0000)>>16)/255.0) );
			streamData =  streamData + 
					      String.format( "0.6 0 0 1 0 0 cm /IM%d Do", new Integer(objNum-1) );
		} else {
			streamData =  String.format( "0.6 0 0 1 0 0 cm /IM%d Do", new Integer(objNum-1) );
		}
		
		emitPDFString(  String.format( "%d 0 obj\n", 
				                             	       new Integer(objNum) )  );
		emitPDFString(  "<<\n/Type /Pattern\n"  );
		emitPDFString(  "/PatternType 1\n"  );
		emitPDFString(  "/PaintType 1\n"  );
		emitPDFString(  "/TilingType 1\n"  ); 
		emitPDFString(  String.format( "/BBox [0 0 1 1]\n")  );
		emitPDFString(  String.format( "/XStep 1\n")  );
		emitPDFString(  String.format( "/YStep 1\n") );
		emitPDFString(  "/Resources << /ProcSet [/PDF /ImageB]\n"  );
		emitPDFString(  String.format( "              /XObject << /IM%d %d 0 R>>\n",
																	 new Integer(objNum-1), new Integer(objNum-1)  )  );
			emitPDFString(  "           >>\n"  );

		emitPDFString(  String.format( "/Length %d\n", 
				                       new Integer(streamData.length()) ) );
		emitPDFString(  ">>\n"  );
		// setRGBColor writes after "stream" and before the data, so its output lands inside the
		// stream body that /Length above does not count.
		emitPDFString(  "stream\n"
				              );
		if ( fgcol != 0 ) {
			setRGBColor( fgcol );
		}
		emitPDFString(  String.format( "%s\n", 
				                       streamData )  );
		emitPDFString( "endstream\n"  );
		emitPDFString( "endobj\n\n"  );
	
			/*
			 * Select the pattern object as the fill color
			 */
		 emitPDFStreamString("" + "/Pattern cs\n" + ""  );
		 emitPDFStreamString("" + String.format("/P%d scn\n", new Integer(objNum))); 
	}
	private 
	StringBuffer
	generateShadingImageData( double shade )
	{
		StringBuffer	result = new StringBuffer();
		int        x, y;
		double        cutOff;
		double        accumulated;
		int			byteValue = 0;
		
		Log.logPrintf( 4, "Start to emit PDF Image byte \n");
		
		if ( shade == 0 ) {
			cutOff = 256;
		} else {
			// One mask bit is set every cutOff cells, so shade 0.25 sets every fourth bit; shade 0
			// uses 256, past the last cell index of 255, so no bit is ever set.
			cutOff = 1 / shade;
		}
		accumulated = cutOff;
		// Each row emits one byte as two hex digits, so 32 rows give the 64 characters that the
		// /Length 64 of the shading mask image declares.
		for ( y = 0; y < 32; y++ ) {
			byteValue = 0;
			for ( x = 0; x < 8; x++ ) {
				byteValue = byteValue << 1;
				// Cells are numbered row-major from 0 to 255 across all 32 bytes, so the spacing
				// carries over from one byte to the next rather than restarting per row.
				if ( (y*8+x) >= accumulated ) {
					byteValue += 1;
					accumulated += cutOff;
				}
			}
			result.append( String.format("%02X", new Integer(byteValue)) );
		}
		return result;
	}
	/**
	 * Opens the soft mask image object; the caller writes the mask bytes and closes the stream.
	 */
	private 
	void
	emitSoftMaskObject( )
	{
		String	currentImage;
		int objNum = 0;
		
		objNum = newObjectNumber();
		// The object is registered as "Im" for the object-number table but as "IM" for the page
		// image resources.
		currentImage = "Im" + objNum;
		Log.logPrintf ( 4, "PDF Image XObject %s\n", currentImage);
		setPDFResourceObjNumHtable( currentImage, objNum, null );
		currentImage = "IM" + objNum;
		pageObj.setPDFResourceImageHtable(currentImage, objNum );
		/*
		 * Output image object
		 */
		setPDFResourceOffsetHtable(  objNum, pdfFileSize  );
		emitPDFString(  String.format( "%d 0 obj\n", 
				                             	       new Integer(objNum) )  );
		emitPDFString(  "<<\n/Type /XObject\n"  );
		emitPDFString(  "/Subtype /Image\n"  );
		emitPDFString(  "/ColorSpace /DeviceGray\n"  );
		emitPDFString(  String.format( "/Width %d\n", 
				                             	       new Integer(imageProps.getSrcWidth()) )  );
		
		emitPDFString(  String.format( "/Height %d\n", 
				                             	       new Integer(imageProps.getSrcHeight()) )  );
		emitPDFString(  String.format( "/BitsPerComponent %d\n", 
				                             	       new Integer(imageProps.getBitsPerComp()) )  );
		emitPDFString(  "/Decode [1 0]\n" );
		emitPDFString(  "/Filter /FlateDecode\n" );
		// /Length is set from the mask buffer, so the buffer must be complete before this object
		// is opened.
		emitPDFString(  String.format( "/Length %d\n", 
                       new Integer(softMaskBytes.length) ) );
		emitPDFString(  ">>\n" );
		emitPDFString(  "stream\n"  );
		
		imageBytesLinePos = 0;
	}

	public int
	emitDataBytes( byte[] Data, int	length )
	{
		emitFile.write( Data,  0,  length );
		// pdfFileSize tracks every byte written so that later objects can record their file
		// offsets.
		pdfFileSize += length;
		return length;
	}
	private int imageBytesWritten = 0;
	@Override
    public TrueTypeDownload
	openTTFontFile( SeekableInput	    inSeekable,
			        String              sourceFile,
			        PSTargetFontStyle   fontStyle,
			        String              glyphFontName,
			        String              showFontName
			        )
	{

		TTDLFont = PDFTrueType.openFontFile( inSeekable, 
							                 sourceFile,
					                         fontStyle,
					                         glyphFontName,
					                         showFontName );
		
		return TTDLFont;
	}
	@Override
    public void 
	sendTrueTypeBytes( String s ) 
	{
		fontFileVector.add(s);
		fontFileCharCount+=s.length();
	}
	@Override
    public void 
	drawSimpleBox (double x, double y, double w, double h, double lw,
	        		   int lc, int fc)
	{
		gsave( );
		if ( fc != -1 ) {
			// The top byte is masked off so that a color carrying a high byte is not mistaken for
			// the -1 sentinel meaning "no fill" or "no line".
			fc &= 0x00FFFFFF;
			setRGBColor( fc );
			rectFill( x, y, w, h );
		}
		if ( lc != -1 ) {
			lc &= 0x00FFFFFF;
			setLineWidth( lw );
			setRGBColor( lc );
			setNoDash( );
			rectStroke( x, y, w, h );
		}
		grestore( );
	}
	@Override
    public void 
	drawQuadrilateral(final Coords pt1,
	        		  final Coords pt2,
	        		  final Coords pt3,
	        		  final Coords pt4,
	        		  int lineWidth,
	        		  int lc, 
	        		  int fc,
	        		  int opacity )
	{
		gsave( );
		emptyPath = true;
		moveTo( pt1.x, pt1.y );
		lineTo( pt2.x, pt2.y );
		lineTo( pt3.x, pt3.y );
		lineTo( pt4.x, pt4.y );
		closePath( );
		if ( fc != -1 ) {
			fc &= 0x00FFFFFF;
			setRGBColor( fc );
			fill( opacity, 0 );
		}
		if ( lc != -1 ) {
			lc &= 0x00FFFFFF;
			setLineWidth( lineWidth );
			setRGBColor( lc );
			setNoDash( );
			stroke( );
		}
		grestore( );
	}

	@Override
    public  void	
	drawLine( final Coords C1, final Coords C2, boolean emitGSave )
	{
		if ( emitGSave )  gsave( );
		drawLine( C1, C2 ); 
		if ( emitGSave )  grestore( );
	}
	@Override
    public  void	
	shadeGeoAxial( final Coords a0, final Coords  a1,
			           int c0, int c1 , boolean extend)
	{
	    
		int         objNum = 0;
		String      currentShading;
		
		Log.logPrintf( debugDraw( 1 ), "shadeGeoAxial (%d,%d)->(%d,%d)", 
				                        (int)a0.x, (int)a0.y, (int)a1.x, (int)a1.y );
		Log.logPrintf( debugDraw( 1 ), " with C0=0x%X C1=0x%X\n",  c0, c1 );
			               
		// The suppress check comes after logging, so suppressed calls are still logged but
		// allocate no object number.
		if (  emitSuppress  )
		{
			return;
		}
		objNum = newObjectNumber( );

		currentShading = "Sh" + objNum;
		if ( pageObj != null ) {
		   pageObj.setPDFResourceShadingHtable( currentShading, objNum ); 
		}
		setPDFResourceOffsetHtable(  objNum, pdfFileSize  );
		/* 
		 * Start to emit the shading resource object 
		*/

		emitPDFString(  String.format( "%d 0 obj\n", 
				             	       new Integer(objNum) )  );
		emitPDFString(  "<< /ShadingType 2\n"  );
		emitPDFString(  "   /ColorSpace /DeviceRGB\n" );
		emitPDFString(  String.format( "   /Coords [%d %d %d %d]\n", 
				                       new Integer( ZMath.round(a0.x)),
				                       new Integer( ZMath.round( -a0.y)),
				                       new Integer( ZMath.round(a1.x)),
				                       new Integer( ZMath.round( -a1.y))
				                       ) );

		emitPDFString(  "   /Function <<\n"  );

		emitPDFString(  "     /FunctionType 2\n"  );
		emitPDFString(  "     /Domain [0 1]\n"  );
		if ( extend ) {
		   emitPDFString(  "     /Extend [true true]\n"  );
		} else {
		   emitPDFString(  "     /Extend [false false]\n"  );	
		}
		emitPDFString(  "     /Range [ 0 1 0 1 0 1]\n"  );
		emitPDFString(  String.format(Locale.US,  "     /C0 [%.3f %.3f %.3f]\n",
				             	                   new Double((c0&0x000000FF)/255.0),
				                                   new Double(((c0&0x0000FF00)>>8)/255.0),
				                                   new Double(((c0&0x00FF0000)>>16)/255.0)) );
		
		emitPDFString(  String.format(Locale.US, "     /C1 [%.3f %.3f %.3f]\n",
						                           new Double((c1&0x000000FF)/255.0),
						                           new Double(((c1&0x0000FF00)>>8)/255.0),
						                           new Double(((c1&0x00FF0000)>>16)/255.0) ));
		
		emitPDFString(  "     /N 1 >>\n"  );

		emitPDFString(  ">>\n" +
						"endobj\n\n");
		emitShadingPatternObject( objNum );
		if ( doInternalMatrixCal ){
			if ( !wordArtText ) {
				pictureFill = true;
				if ( doClip ) {
                   if ( checkScaledPath() ) {
                      dumpScaledPath();
                	}
                	emitPDFStreamString(  "W n\n"  );
					doClip = false;
				}
			}
            // BX and EX mark the q/Q-wrapped shading as a compatibility section, and the matrix
            // applies only inside q and Q.
            emitPDFStreamString( "BX q " + String.format(Locale.US, "%f %f %f %f %f %f cm" ,
                                                         new Double(currentMatrix[0]),
                                                         new Double(currentMatrix[1]),
                                                         new Double(currentMatrix[2]),
                                                         new Double(currentMatrix[3]),
                                                         new Double(currentMatrix[4]),
                                                         new Double(currentMatrix[5]) )
					             + " /Sh" + objNum + " sh" + " Q" +" EX\n" );
		}
		if ( wordArtText ) {
			emitPDFStreamString( "BX q 1 0 0 1 0 0 cm /Sh" + objNum + " sh Q" + " EX\n" );
		}
		emptyPath = true;
	}

	private int fontFileCharCount;
}
