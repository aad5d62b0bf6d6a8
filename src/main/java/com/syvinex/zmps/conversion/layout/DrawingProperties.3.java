package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.autoshapes.AutoShapes;
import com.syvinex.zmps.conversion.autoshapes.AutoShapes1;
import com.syvinex.zmps.conversion.autoshapes.AutoShapes2;
import com.syvinex.zmps.conversion.autoshapes.AutoShapesX;
import com.syvinex.zmps.conversion.autoshapes.AutoShapesX1;
import com.syvinex.zmps.conversion.autoshapes.AutoShapesX2;
import com.syvinex.zmps.conversion.autoshapes.AutoShapesX3;
import com.syvinex.zmps.conversion.emitterapi.IDrawingProperties;
import com.syvinex.zmps.conversion.emitterapi.IEmitter;
import com.syvinex.zmps.conversion.image.ImageProperties;
import com.syvinex.zmps.conversion.parser.DrawingHost;
import com.syvinex.zmps.conversion.textwarp.TextWarpNames;

import java.util.HashMap;
import java.util.Vector;

/**
 * Holds one shape's drawing state (geometry, fill, line, effects, text) and emits it through the
 * shared emitter; draw() temporarily rewrites fields and restores some of them afterwards.
 */
public class DrawingProperties implements IDrawingProperties {
  public int shapeType;
  public int flags;
  public boolean enableTextOverflow = false;
  public boolean flipV = false;
  public boolean flipH = false;

	private int textVerticalType;

  public BinWordart bwart = null;

  public boolean bg = false;

  public IEmitter emitter;
  public DrawingPrimitives drp;

  public GeometryProperties geo = new GeometryProperties();   // Currently formed shape
  public FillProperties fillProps = new FillProperties(); // Fill style to apply on shape

  public boolean blipSecondaryFill = false;

  public LineProperties line = new LineProperties();  // Line (outline) style to apply on shape

  public DrawingEffects effect = null;  // Shadow, reflection and 3D effects to apply on shape.

  public ImageProperties iProps;
  public Vector textList;

  public boolean isXML = false;   // The shape is XML autoshape.
  
  public int valueFGC = -1;
  public int valueBGC = -1;
  public int valueLNC = -1;
  
  public HashMap<Integer,Integer> recolorTable = null;

  public double geoScaleX;
  public double geoScaleY;

  public DrawingHost dh = null;   // The drawing host
  boolean inShadow = false;   // Now processing a shadow
	
private boolean spAutoFit = false;

  public boolean isReflection = false;

  private DrawingProcessing drawProcess = new DrawingProcessing();

  void evaluateDrawingColors() {

        // Recoloring maps palette entries first; a mapped color is also recorded in valueLNC,
        // valueFGC or valueBGC so the host lookup below resolves it again.
        if( recolorTable != null ) {
      if ( line != null && recolorTable.get( new Integer( line.lineColor ) ) != null )
			valueLNC = line.lineColor = recolorTable.get( new Integer( line.lineColor ) ).intValue();
        if ( fillProps != null && recolorTable.get( new Integer( fillProps.foregroundColor ) ) != null ) 
			valueFGC = fillProps.foregroundColor = recolorTable.get( new Integer(fillProps.foregroundColor ) ).intValue();
        if ( fillProps != null && recolorTable.get( new Integer( fillProps.backgroundColor ) ) != null ) 
			valueBGC = fillProps.backgroundColor = recolorTable.get( new Integer( fillProps.backgroundColor ) ).intValue();
      }

		// Any value that is not -1 is treated as a host color index and replaced by the RGB the
		// host gives for it, overwriting the color set above.
		if( dh != null ) {
			if( valueLNC != -1 && line != null  )
				line.lineColor = colorRef2rgb( dh.getDrawingColor( valueLNC ) );
			if( valueFGC != -1 && fillProps != null  )
				fillProps.foregroundColor= colorRef2rgb( dh.getDrawingColor( valueFGC ) );
			if( valueBGC != -1 && fillProps != null  )
				fillProps.backgroundColor = colorRef2rgb( dh.getDrawingColor( valueBGC ) );
		}

  	// In PowerPoint, text is flagged bgDark unless the fill behind it is near white, meaning every
  	// channel is at least 240.
  	if ( ApplicationInfo.isPowerPoint() && textList != null && textList.size() > 0 ) {
			
  		// Get fill color of background 
  		// check colors
  			
  		boolean modify;
  		boolean bgFill;
  			
  		modify = false;
			
			// Without a drawing host the page background cannot be read, so only the shape's own
			// fill decides.
			bgFill = ( dh != null ) ? true : false;
				
			int fgr, fgg, fgb;
			int embossColor = -1;
			
				if( fillProps != null && fillProps.fillEnabled ) {
				embossColor = fillProps.foregroundColor;
				switch( fillProps.fillType  ) {
					// Colors are unpacked with red in the low byte, green next and blue above,
					// e.g. 0x00F0F0F0 gives 240 for each channel.
					case 0:
						fgr = fillProps.foregroundColor & 0xFF; 
						fgg = (fillProps.foregroundColor >> 8) & 0xFF;
						fgb = (fillProps.foregroundColor >> 16) & 0xFF;
						if( fgr < 240 || fgg < 240 || fgb < 240 )
							modify = true;
						bgFill = false;
						break;
					case 4:
					case 5:
					case 6:
					case 7:
						// With explicit fill colors present, the check is skipped and modify stays
						// false for these fill types.
						if( fillProps.nFillColors == 0 ) {
							fgr = fillProps.foregroundColor & 0xFF; 
							fgg = (fillProps.foregroundColor >> 8) & 0xFF;
							fgb = (fillProps.foregroundColor >> 16) & 0xFF;
							int bgr = fillProps.backgroundColor & 0xFF; 
							int bgg = (fillProps.backgroundColor >> 8) & 0xFF;
							int bgb = (fillProps.backgroundColor >> 16) & 0xFF;
							if( fgr < 240 || fgg < 240 || fgb < 240 || bgr < 240 || bgg < 240 || bgb < 240 )
								modify = true;
						}
						bgFill = false;
						break;
					// Only fill type 9 falls through to the page background check below.
					case 9:
					// bgFill remains true
						break;
					default:
						bgFill = false;
						break;
				}
			}
				
			if( bgFill ) {
				DrawingProperties bg = dh.getPageBG();
				embossColor = bg.fillProps.foregroundColor;
				// Background fill types 1, 2 and 3 always count as dark; type 3 takes its emboss
				// color from the shape's background color.
				if( bg.fillProps.fillType == 3 
						|| bg.fillProps.fillType == 1 
						|| bg.fillProps.fillType == 2 
				) {
					modify = true;
					if( bg.fillProps.fillType == 3 )
						if( fillProps != null )
							embossColor = fillProps.backgroundColor;
				}
				else {
		  		int bgc = bg.fillProps.foregroundColor;
					int bgr = bgc & 0xFF; 
					int bgg = (bgc >> 8) & 0xFF;
					int bgb = (bgc >> 16) & 0xFF;
					if( bgr < 240 || bgg < 240 || bgb < 240 )
							modify = true;
				}
				
			}

			for( int i = 0; i < textList.size(); i++ ) {
				
				TextLayout tl = (TextLayout) textList.get( i );
				
				if( tl != null && tl.textProps != null ) {
					if( modify ) {
						tl.textProps.bgDark = true;
						if( this.fillProps != null ) this.fillProps.bgDark = true;
					}
					tl.textProps.embossColor = embossColor;
				}
			}

  	}
  }


  
  public boolean isWordArt() {
    return ( bwart != null && DrawTypes.ShapeType.isWordArt( shapeType ) ) || getWordArt();
  }

  public boolean isAutoShape() {
	boolean fallback = false;
    // XML shapes below 247 are checked against the XML table first; if not predefined there, the
    // binary table is tried for types below 203.
    if ( isXML && shapeType < 247  ) {
		if (AutoShapesX.predefX[shapeType] == 1) return true;
		fallback = true;
	}
    if ( !(isXML && !fallback) && shapeType < 203 ) {
      if (AutoShapes.predef[shapeType] == 1) {
	      	// A match in the binary table switches the shape to non-XML handling.
	      	isXML = false;
	      	return true;
      }
    }
    return false;
  }

	public boolean isTextBox() {
		if( shapeType == 202 )
			return true;
		if( textList != null )
			return !textList.isEmpty();
		return false;
	}  

  private GeometryProperties setAutoShape(int type) {
    GeometryProperties g = geo;
    
    // Types 189 to 200 are always treated as XML autoshapes with the limits reset, so they fill
    // the shape box below.
    if ( type > 188 && type < 201 ) {
      isXML = true;
      g.yLimo = 0;
      g.xLimo = 0;
      if ( fillProps != null ) fillProps.delayedStroke = false;  // No delayed stroke for autoshapes
    }

    // Type 18 is drawn with the geometry of type 59, and adjust1 is reset to -1.
    if ( type == 18 ) {
    	type = 59;
    	geo.adjust1 = -1;
    }
    
    if( isXML ) {
    	// The XML tables are split at 93 and 203, so an index is offset by the start of its table.
    	if( type < 93 )
    		g = ( AutoShapesX1.shapesX1[type] ).copy();
    	else if( type < 203 )
    		g = ( AutoShapesX2.shapesX2[type - 93] ).copy();
    	else 
    		g = ( AutoShapesX3.shapesX3[type - 203] ).copy();
    	
    	// A limit of 0 means the shape uses its own width or height.
    	if ( g.xLimo == 0 ) g.xLimo = width();
    	if ( g.yLimo == 0 ) g.yLimo = height();
    	g.propHeight = 1.0;
    	g.propWidth = 1.0;
    }
    else {
      if ( type < 101 )
        g = ( AutoShapes1.shapes1[type] ).copy();
      else
        g = ( AutoShapes2.shapes2[type - 101] ).copy();

      // Proportions are taken relative to the shorter side, e.g. 200 by 100 gives propWidth 2.0
      // and propHeight 1.0.
      double ss = Math.min( nonRotatedScaledWidth(), nonRotatedScaledHeight() );
  
      if ( g.xLimo==0 && g.yLimo == 0 ) {
      	g.propHeight = 1.0;
        g.propWidth = 1.0;
      } else {
      	g.propHeight = nonRotatedScaledHeight() / ss;
      	g.propWidth = nonRotatedScaledWidth() / ss;
      }
    }
    
    return g;
  }
  
  void draw( DocLayout layout, boolean suppress ) {

    // When drawWaterMark returns false, nothing more is drawn.
    if ( !drawWaterMark( layout ) ) {
      return;
    }

    emitter = DocLayout.emitter;

    PathCreation.createPath( this, layout );

    boolean savedConvertible = false;
    int saveType = shapeType;
    FillProperties fPropsTemp = null;
    LineProperties lPropsTemp = null;
    DrawingEffects ePropsTemp = null;
    
    if ( shapeType == 202 && geo != null && line != null ) {
      // Text boxes use the line's join style
      geo.joins = line.lineJoinStyle;
    }
    
    boolean isClip = false;
    if ( fillProps != null	) {
			isClip = fillProps.fillType == 13 || fillProps.fillType == 15;
    }
    
 		if ( !suppress && DrawTypes.ShapeType.isWordArt( shapeType ) ) {
      if ( textList == null || textList.size() <= 0 ) {
      	// An empty WordArt draws nothing, but a pending EMF clip state is still reset.
      	if( isClip ) drawProcess.resetEMFClipDprops();	// Reset emfClipProperties
	      return;
      }
      savedConvertible = true;
      if( fillProps != null ) fPropsTemp = fillProps.copy();
      if( line != null ) lPropsTemp = line.copy();
      if( effect != null ) ePropsTemp = effect.copy();
      
      if( bwart != null && effect != null ) {
	      effect.setShadowPerspectiveX( 0 );
	      effect.setShadowPerspectiveY( 0 ); 
      }
      
      evaluateDrawingColors();

      Log.logPrintf( 5, "Printing converted wart %d\n", shapeType );
			for ( int j = 0; j < textList.size(); j++ ) {
				
				TextLayout tLayout = (TextLayout) textList.elementAt( j );
				
        // The warp index is looked up by the original shapeType, so this must run before shapeType
        // is replaced by 1 below.
        int wt = tLayout.textProps.prstTextWarpType = TextWarpNames.warpIndexXML[shapeType];
        
        tLayout.textProps.textFillProps = ( fillProps != null ? fillProps.copy() : null );
        tLayout.textProps.textLineProps = ( line != null ? line.copy() : null );
        tLayout.textProps.textEffectsProps = ( effect != null ? effect.copy() : null );
        tLayout.textProps.textFillImageProps = ( iProps != null ? iProps : null );
	      if( bwart != null ) {
	      	tLayout.textProps.wordArtCompatibility = true;
	      	textVerticalType = ( bwart.vertical ? 5 : 0 );
	      	if ( bwart.align == 2 ) {
	      		tLayout.paragraph.justification = 0;
	      	} else if ( bwart.align == 3 ) {
	      		tLayout.paragraph.justification = 2;
	      	} else {
	      		tLayout.paragraph.justification = 1;
	      	}
	        if ( tLayout.textProps.prstTextWarpAdjustValues == null ) {
		        tLayout.textProps.prstTextWarpAdjustValues = new int[10];
				    tLayout.textProps.prstTextWarpAdjustValues[0] = geo.adjust1;
		        tLayout.textProps.prstTextWarpAdjustValues[1] = geo.adjust2;
		        tLayout.textProps.prstTextWarpAdjustValues[2] = geo.adjust3;
		        tLayout.textProps.prstTextWarpAdjustValues[3] = geo.adjust4;
		        tLayout.textProps.prstTextWarpAdjustValues[4] = geo.adjust5;
		        tLayout.textProps.prstTextWarpAdjustValues[5] = geo.adjust6;
		        tLayout.textProps.prstTextWarpAdjustValues[6] = geo.adjust7;
		        tLayout.textProps.prstTextWarpAdjustValues[7] = geo.adjust8;
		        tLayout.textProps.prstTextWarpAdjustValues[8] = geo.adjust9;
		        tLayout.textProps.prstTextWarpAdjustValues[9] = geo.adjust10;
			      for( int i = 0; i < 10; i++ ) {
			      	// A value of -1 means the adjust is unset and is left unscaled.
			      	if( tLayout.textProps.prstTextWarpAdjustValues[i] != -1 ) {
			        	// Adjust values are rescaled by 1000/216 by default; for the first value
			        	// of warp types below 6, 12 or 13 the scale is 60000/65536 instead, e.g.
			        	// 65536 becomes 60000.
			        	double scale = 1000.0/216.0;
			      		if( i == 0 ) {
			      			if( wt < 6 || wt == 12 || wt == 13  ) {
			      				// Negative first values are shifted up by 45*65536*8 before
			      				// scaling, so they are scaled from a positive value.
			      				if( tLayout.textProps.prstTextWarpAdjustValues[i] < 0 ) 
			      					tLayout.textProps.prstTextWarpAdjustValues[i] += 45 * 65536 * 8;
 			      				scale = 60000.0/65536.0;
			            }
			      		}
			    			tLayout.textProps.prstTextWarpAdjustValues[i] *= scale;
			      	}
			      }
		    	}
	      }
      }
				// The text layouts already hold copies of fill, line and effect, so the carrying
				// shape is made invisible and only the text draws them.
				if( fillProps != null ) fillProps.fillEnabled = false;
				if( line != null ) line.noLine = true;
				effect = null;
				this.enableTextOverflow = true;

			// The WordArt is drawn as a plain rectangle autoshape; shapeType, fill, line and
			// effect are put back from the saved copies at the end of draw().
			shapeType = 1;
      geo = setAutoShape( shapeType );

    }

    // Shadows are drawn before the shape so the shape paints over them; inShadow tells
    // evaluateDrawingColors that the shadow is being drawn.
    if ( effect != null && effect.isShadow && !isClip && !suppress ) {
      inShadow = true;
      evaluateDrawingColors();
      if ( effect.shiftForShadow(this, false) ) {
        Log.logPrintf( 5, "Printing second shadow\n" );
        emitter.comment( "2nd shadow" );
        drawProcess.drawItem(this, layout, suppress);
				effect.restoreAfterShadow(this);
      }
      if ( effect.shiftForShadow(this, true) || effect.otherShadow() ) {
        Log.logPrintf( 5, "Printing first shadow\n" );
        emitter.comment( "1st shadow" );
        drawProcess.drawItem(this, layout, suppress);
        effect.restoreAfterShadow(this);
      }
      inShadow = false;
    }

	// A master background fill is drawn as clip (type 12), page background, then unclip (type 13);
	// fillType ends up at 13 afterwards.
	if ( fillProps != null && fillProps.isFillEnabled() && fillProps.fillType == 9 && dh != null && dh.useMasterBG() && shapeType != 75) { 
		fillProps.fillType = 12;
		// clip
		Log.logPrintf( 5, "Printing clip\n" );
		emitter.comment( "clip BG" );
		drawProcess.drawItem(this, layout, suppress);
		DrawingProperties bgdp = new DrawingProperties();
		copyDrawingProperties( dh.getPageBG(), bgdp );
		Log.logPrintf( 5, "Printing BG\n" );
		emitter.comment( "BG" );
		bgdp.drawProcess.drawItem(bgdp, layout, suppress);
		
		bg = true;
		fillProps.fillType = 13;
		// unclip
		Log.logPrintf( 5, "Printing unclip\n" );
		emitter.comment( "unclip BG" );
		drawProcess.drawItem(this, layout, suppress);
		bg = false;
	}
    else if ( effect != null && effect.isRefl && ( shapeType == 75 ||
            (fillProps != null && fillProps.fillType == 3) ||
            (fillProps != null && fillProps.fillType == 2) ||
            (fillProps != null && fillProps.fillType == 1) ) ) {
      // The reflection is a copy of this shape, vertically flipped and without shadow, drawn after
      // the shape itself.
      DrawingProperties refldp = new DrawingProperties( this );
      refldp.isReflection = true;
      refldp.blipSecondaryFill = false;

      refldp.flipV = !refldp.flipV; //reflection is vertical flip
      refldp.effect.isShadow = false;

      Log.logPrintf( 5, "Printing shape before reflection\n" );
      emitter.comment( "shape before reflection" );
      drawProcess.drawItem(this, layout, suppress);

      if ( refldp != null && refldp.iProps != null )
        refldp.iProps.decoderType = ImageProperties.DECODER_TYPE.IMAGEHANDLER;

      Log.logPrintf( 5, "Printing reflection\n" );
      emitter.comment( "reflection" );
      refldp.drawProcess.drawItem(refldp, layout, suppress);

    } else {
        if ( !suppress ) {
          Log.logPrintf( 5, "Printing simple shape\n" );
          emitter.comment( "simple shape" );
        }
        drawProcess.drawItem(this, layout, suppress);

    }
    
    // Restores only what was saved; geo, enableTextOverflow and textVerticalType keep the values
    // set for the WordArt pass.
    if ( savedConvertible ) {
    	shapeType = saveType;
    	if( fPropsTemp != null ) fillProps = fPropsTemp.copy();
    	if( lPropsTemp != null ) line = lPropsTemp.copy();
    	if( ePropsTemp != null ) effect = ePropsTemp.copy();
    }
  }
  
  public boolean isSpAutoFit() {
	return spAutoFit;
}

public void setSpAutoFit(boolean spAutoFit) {
	this.spAutoFit = spAutoFit;
}

  public void drawRectangle( int ox, int oy, int rx, int ry, double rot, DocLayout layout, double nonRotatedScaledWidth, double nonRotatedScaledHeight ) {
    // Flag bits 0x40 and 0x80 flip the shape horizontally and vertically in the same way as flipH
    // and flipV.
    boolean fhor = flipH || ( flags & 0x0040 ) != 0;
    boolean fver = flipV || ( flags & 0x0080 ) != 0;

    if (  shapeType == 75 && iProps != null && iProps.inputImageType != null && iProps.inputImageTypeIsMetaFile() ) {
      // metafile pictures are enlarged by the line width
      rx += line.lineWidth / 635;
      ry += line.lineWidth / 635;
    }

    Log.logPrintf( debug( 1 ), "Rectangle from origin=(%d,%d)\n", ox, oy );

    emitter = DocLayout.emitter;

    line.emitter = emitter;
    fillProps.emitter = emitter;
    drp = new DrawingPrimitives(emitter);
    line.drp = drp;
    fillProps.drp = drp;

    geo.geoLeft = 0;
    geo.geoTop = 0;
    geo.geoRight = ZMath.round( nonRotatedScaledWidth );
    geo.geoBottom = ZMath.round( nonRotatedScaledHeight );
    geo.boxLeft = geo.geoLeft;
    geo.boxTop = geo.geoTop;
    geo.boxRight = geo.geoRight;
    geo.boxBottom = geo.geoBottom;
    geoScaleX = 1.0;
    geoScaleY = 1.0;
    
    emitter.gsave();

    emitter.translate( ox, oy );
	if ( rot != 0 ) {
		// When flipped on both axes the rotation is negated, because the two flips together
		// reverse the direction of rotation.
		if( fhor && fver ) emitter.rotate( -rot );
		else emitter.rotate( rot );
	}

		if ( fhor ) {
			emitter.concat( -1,0,0,1,0,0 );
			if ( effect != null ) effect.flip3DIncHor();
		}
		if ( fver ) {
			emitter.concat( 1,0,0,-1,0,0 );
			if ( effect != null ) effect.flip3DIncVer();
		}
		
      // The unflipped and unscaled matrix is saved so that later fill and stroke code can return
      // to it.
      emitter.matrixSaveRestoreOn(true);
			emitter.saveMatrix( "UnscaledCTM" );

    if ( effect != null ) {
      effect.transformShadow(this);
      effect.transform3D(this);
    }

    // The path is built only if something will fill or stroke it; it is a 2rx by 2ry box centered
    // on the origin.
    if ( fillProps.isFillEnabled() || !line.noLine ) {
      // create the rectangle shape
      drp.moveTo( -rx, -ry );
      drp.rLineTo( 0, 2 * ry );
      drp.rLineTo( 2 * rx, 0 );
      drp.rLineTo( 0, -2 * ry );
      emitter.closePath();
    }

    if ( fillProps.isFillEnabled() ) {
      fillShape( -rx, -ry, 2 * rx, 2 * ry, emitter );
    }

    if ( !line.noLine ) {

      // For a solid, undashed line, the line's own color is copied into its fill.
      if ( line.lineFillProps != null &&
          ( (line.lineFillProps.fillColors != null && line.lineFillProps.fillColors.length > 0 &&
          shapeType == 1) || line.lineFillProps.fillType == 1 ) &&
          line.lineStyle == 0 && line.lineDashing == 0) {
        line.lineFillProps.foregroundColor = line.lineColor;
      }

      strokeShape();
    }
    emitter.matrixSaveRestoreOn(false);
	emitter.grestore();
  }

  boolean haveParams( int paramInd, int required ) {
    // True when paramInd plus required does not exceed nPathParams, e.g. index 4 with 2 required
    // needs at least 6 parameters.
    return (paramInd + required) <= geo.nPathParams;
  }
}
