/*
 * Carries one picture or image fill from its encoded bytes to pixel buffers and then to an
 * emitted, positioned image, keeping display geometry in twips and pixel data in a DOImage.
 * setUnCroppedImgParams and setPicEffects run first: they record the crop geometry and decide
 * which effects, recolouring and alpha the image needs. readImageIntoBuffer then sniffs the bytes,
 * trying a JPEG header, then a raw DIB header, then a general image decoder. It picks a decoder
 * and output format, allocates the buffers, and runs the recolour, transparency and raster-op
 * steps. applyEffects paints glow, soft-edge and reflection alpha with processors built during
 * that read, and dispatchFullImage computes scale, translation and rotation and emits the image;
 * flags such as needsAlpha, hasAlpha, decoderType and outputImageType link these steps, so their
 * order matters.
 */
package com.syvinex.zmps.conversion.image;

import com.syvinex.image.PNG;
import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.Array;
import com.syvinex.java.util.DORect;
import com.syvinex.java.util.Matrix;
import com.syvinex.java.util.RotatedRect;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitterapi.IImageProperties;
import com.syvinex.zmps.conversion.layout.ColorChangeProperties;
import com.syvinex.zmps.conversion.layout.Coords;
import com.syvinex.zmps.conversion.layout.DrawingEffects;
import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.layout.FillProperties;
import com.syvinex.zmps.conversion.layout.RasterOp;
import com.syvinex.zmps.conversion.layout.TileProperties;
import com.syvinex.zmps.conversion.parser.Brush;
import com.syvinex.zmps.conversion.parser.DIB;
import com.syvinex.zmps.conversion.parser.EMF;
import com.syvinex.zmps.conversion.parser.IImageDataReader;
import com.syvinex.zmps.conversion.parser.MetaDeviceContext;
import com.syvinex.zmps.conversion.parser.WBFStreamBuffer;

import java.io.IOException;

/**
 * Implements IImageProperties so the emitter can read format, geometry, transform and tiling data
 * through the accessors at the end of the class while emitImage runs.
 */
public class ImageProperties implements IImageProperties
{
	public int				contentID;
	/**
	 * When set, the image bytes can be fetched again from this reader, so releaseInternal may drop
	 * data after use; the copy constructor shares this reference rather than copying it.
	 */
	public IImageDataReader	dataReader					= null;

	public boolean			fillShape					= false;
	public double	        overFlowHeight				= 0;

	/**
	 * Display size in twips, taken from the drawing bounds in the constructor; the decoded pixel
	 * size lives separately in doImage.width and doImage.height, and getWidth/getHeight add the
	 * glow sizeAdjustment to these values.
	 */
	public int				Width;
	public int				Height;
	public byte[]			data;
	public short			bitsPerComp					= 8;
	/**
	 * INVALID means the bytes have not been sniffed yet: inferDecoderAndImageType only runs its
	 * JPEG, DIB and decoder checks while the value is still INVALID, and dispatchFullImage resets
	 * it to INVALID after an image-handler emit so the next read sniffs again.
	 */
	public int				outputImageType				= IMAGE_FORMAT_INVALID;

	public boolean			hasAlpha					= false;

	/**
	 * Set by checkRecoloring when the recolour settings mark a transparent colour; after decoding,
	 * recolor.addTransp is applied to the pixels.
	 */
	private boolean         needsTranspColor            = false; // Image transparency

	/**
	 * When set, decoded pixels are recoloured with the fill foreground and background colours;
	 * checkDIB clears it, together with needsRecolor, after a successful DIB pattern extension.
	 */
	public boolean			needsPatternColors			= false;

	/**
	 * Set by checkTransparency only when the emitter cannot apply the raster op itself; it forces
	 * an alpha channel and later makes ropCode.addROPColor run on the pixels.
	 */
	private boolean			needsROPemulation			= false;

	private boolean			tiled						= false;
	/**
	 * For example, 32768 halves each alpha value in addTransparency, and 65536 leaves the image
	 * fully opaque.
	 */
	public int	            opacity					    = 65536; // alpha channel multiplier for hasAlpha or needsAlpha image alpha channel
	private boolean         colorChangeAlpha            = false;
	/**
	 * Used by the glow path to rotate unCropRotImg by its negative, and by dispatchFullImage,
	 * which sends its negative as rotateZ to the emitter for non-fill images.
	 */
	private int				rotation					= 0;

	/**
	 * Rebuilt at the start of every dispatchFullImage call; the emitter reads it through
	 * getEffProps.
	 */
	private EmitterData		iPropsEmitData;
	/**
	 * Built during dispatchFullImage and cleared at the end of that call, so getTransform returns
	 * a matrix only while emitImage is running.
	 */
	private Transform		imageTransform;

	public boolean			hasGlow						= false;
	private GlowProcessing	glowProc;

	private boolean			hasSoftEdge					= false;
	private SoftEdgeProcessing	softEdgeProc;

	private boolean			hasReflection				= false;
	private ReflectionProcessing	reflectionProc;

	public boolean			hasGradientFill				= false;

	/**
	 * Set only by the glow path: sizeAdjustment is twice the glow size and widens
	 * getWidth/getHeight, while posAdjustment is the negative glow size and shifts the emit point
	 * up and left by the same amount.
	 */
	private int				sizeAdjustment				= 0;
	private double			posAdjustment				= 0;

	/**
	 * Defaults stay in use until JFIF density data in checkJPEG or PNG metadata in checkPNG
	 * replaces them; setTilingParameters uses them to turn twips into tile pixels.
	 */
	private int				dpiX						= 75;
	private int				dpiY						= 75;

	// keeps the data reference when it was set from outside
	public boolean			dataOverridden				= false;

	/**
	 * Only one of the stream-based handlers is used for a given image, chosen by decoderType; the
	 * copy constructor resets all of them, so a copy must decode again.
	 */
	private ImageStream		imageStream;
	private ImageHandler	imageHandler;

	private DIBHandler		dibHandler;

	private SinglePixelHandler	singleHandler;

	/**
	 * A flip negates the emitted scale on that axis and moves the translation to the opposite edge
	 * in dispatchFullImage.
	 */
	private boolean			flipV						= false;
	private boolean			flipH						= false;

	public int	            imageBytesType				= 101;

	/**
	 * Read only on the fill-shape path of dispatchFullImage, and only when dProps.iProps is
	 * present.
	 */
	public boolean			keepAspectRatio				= false;

	/**
	 * NONE emits the raw stream bytes unchanged (JPEG passthrough), DIB decodes through
	 * DIBHandler, SINGLEPIXEL through SinglePixelHandler, and IMAGEHANDLER through the general
	 * ImageHandler.
	 */
	public enum DECODER_TYPE { IMAGEHANDLER, NONE, DIB, SINGLEPIXEL };
	public DECODER_TYPE     decoderType                 = DECODER_TYPE.IMAGEHANDLER;
	/**
	 * Raised by effects, recolouring, non-opaque opacity and raster-op emulation; it forces an
	 * AlphaRGB output format and makes addTransparency write an alpha value for every pixel.
	 */
	public boolean			needsAlpha				    = false;

	private boolean         needsRecolor                = false;
	private boolean         needsColorChange            = false;

	/**
	 * Rectangle of the whole uncropped image in twips; cropImageTwips stays null until
	 * setUnCroppedImgParams finds a crop, and the glow path widens this rectangle.
	 */
	public DORect			unCropImgTwips				= new DORect();
	public DORect			cropImageTwips;

	// following are extra to keep rectangular blip image Geo covering unrotated image
	private Coords			cropTopLeftTwips;
	private Coords			cropBottomRightTwips;

	/**
	 * Corner sets for the cropped and uncropped image, each in an unrotated and a rotated form;
	 * setInitialImageDimensions gives all four a default before any geometry is known.
	 */
	private RotatedRect		unCropImg;
	private RotatedRect		cropImg;
	private RotatedRect		unCropRotImg;
	private RotatedRect		cropRotImg;

	public enum INPUT_IMAGE_TYPE { UNKNOWN, JPEG, PNG, TIFF, WMF, EMF };
	public INPUT_IMAGE_TYPE inputImageType              = null; // stays null until set from the input format

	/**
	 * "JPEG" is matched as a case-sensitive substring, so "image/JPEG" maps to JPEG, while every
	 * other name must match the whole string ignoring case; anything else gives UNKNOWN.
	 */
	public INPUT_IMAGE_TYPE string2ImageType(final String blipTypeStr)
	{
		if( blipTypeStr.contains("JPEG") || blipTypeStr.equalsIgnoreCase("JPG") )
			return INPUT_IMAGE_TYPE.JPEG;
		else if ( blipTypeStr.equalsIgnoreCase("png") )
			return INPUT_IMAGE_TYPE.PNG;
		else if ( blipTypeStr.equalsIgnoreCase("tif") || blipTypeStr.equalsIgnoreCase("tiff") )
			return INPUT_IMAGE_TYPE.TIFF;
		else if ( blipTypeStr.equalsIgnoreCase("wmf") )
			return INPUT_IMAGE_TYPE.WMF;
		else if ( blipTypeStr.equalsIgnoreCase("emf") )
			return INPUT_IMAGE_TYPE.EMF;
		else
			return INPUT_IMAGE_TYPE.UNKNOWN;
	}

	/**
	 * Holds pixel width, height, channels, colour space, the rgb and alpha buffers, crop ratios
	 * and scaleDown for the decoded image.
	 */
	public DOImage			doImage						= new DOImage();

	/**
	 * With a dataReader present, setParamFromStream rebuilds data from the EMF stretch-DIB record
	 * at offset emf_p using the current device context, raster op and brush.
	 */
	public boolean			parseEmfBitMap				= false;
	public int				emf_p						= -1;
	public Brush			emf_currentBrush			= null;
	public RasterOp			emf_currentROP				= null;
	public MetaDeviceContext emf_currentContext			= null;
	private float			emf_frameWidthDev			= -1;
	private float			emf_frameHeightDev			= -1;
	private int				emf_boxWidth				= -1;
	private int				emf_boxHeight				= -1;


	/**
	 * Starts with an unsniffed format and no handlers, sizing the image in twips from the drawing
	 * bounds, so a 2000 by 1000 twip shape gives Width 2000 and Height 1000.
	 */
	public ImageProperties(DrawingProperties dp)
	{
		this.outputImageType = IMAGE_FORMAT_INVALID;
		this.Width = (dp.getRight() - dp.getLeft());
		this.Height = (dp.getBottom() - dp.getTop());

		this.imageStream = null;
		this.imageHandler = null;
		this.dibHandler = null;

		// Emitter data exists from the start so getEffProps has a value before the first dispatch.
		iPropsEmitData = new EmitterData();

		// Must come after Width and Height are set, because the default corner rectangles are
		// built from them.
		setInitialImageDimensions();
	}

	//+
	// This copy constructor duplicates the object.
	//-
	public ImageProperties(ImageProperties copy)
	{
		// Value fields are copied, pixel data, rectangles and effect processors get their own
		// copies, the dataReader is shared, and the decode handlers and stream start empty;
		// keepAspectRatio, hasGradientFill, parseEmfBitMap and the emf_ fields are not copied and
		// keep their defaults.
		contentID                   = copy.contentID;
		if( copy.dataReader != null )
		{
			this.dataReader             = copy.dataReader;
		}
		else
			this.dataReader = null;

		this.inputImageType         = copy.inputImageType; 

		if(copy.unCropImgTwips != null)
			this.unCropImgTwips         = copy.unCropImgTwips.copy();

		this.fillShape				= copy.fillShape;
		this.overFlowHeight			= copy.overFlowHeight;

		this.Width					= copy.Width;
		this.Height					= copy.Height;

		// A separate copy lets either object's pixels be changed or released without affecting the
		// other.
		if(copy.data != null )
			this.data					= Array.copy(copy.data);
		else
			this.data = null;
		this.bitsPerComp			= copy.bitsPerComp;
		this.outputImageType        = copy.outputImageType;

		this.hasAlpha               = copy.hasAlpha;
		this.needsTranspColor       = copy.needsTranspColor;
		this.colorChangeAlpha       = copy.colorChangeAlpha;

		this.needsPatternColors     = copy.needsPatternColors;
		this.needsROPemulation      = copy.needsROPemulation;

		this.tiled                  = copy.tiled;
		this.opacity                = copy.opacity;
		this.rotation               = copy.rotation;

		this.hasGlow                = copy.hasGlow;
	    if( copy.glowProc != null )
			this.glowProc               = new GlowProcessing( copy.glowProc );
		else
			this.glowProc = null;

	    if( copy.iPropsEmitData != null )
			this.iPropsEmitData         = new EmitterData( copy.iPropsEmitData );
		else
			this.iPropsEmitData = null;

	    if( copy.cropImageTwips != null )
			this.cropImageTwips = copy.cropImageTwips.copy();
	    if( copy.cropTopLeftTwips != null )
			this.cropTopLeftTwips = copy.cropTopLeftTwips.copy();
	    if( copy.cropBottomRightTwips != null )
			this.cropBottomRightTwips = copy.cropBottomRightTwips.copy();
	    if( copy.unCropImg != null )
			this.unCropImg = copy.unCropImg.copy();
	    if( copy.cropImg != null )
			this.cropImg = copy.cropImg.copy();
	    if( copy.unCropRotImg != null )
			this.unCropRotImg = copy.unCropRotImg.copy();
	    if( copy.cropRotImg != null )
			this.cropRotImg = copy.cropRotImg.copy();

		this.hasSoftEdge            = copy.hasSoftEdge;
	    if( copy.softEdgeProc != null )
			this.softEdgeProc           = new SoftEdgeProcessing( copy.softEdgeProc );
		else
			this.softEdgeProc = null;

		this.hasReflection          = copy.hasReflection;
	    if( copy.reflectionProc != null )
			this.reflectionProc         = new ReflectionProcessing( copy.reflectionProc );
		else
			this.reflectionProc = null;

		this.sizeAdjustment   = copy.sizeAdjustment;
		this.posAdjustment   = copy.posAdjustment;

		this.dpiX                   = copy.dpiX;
		this.dpiY                   = copy.dpiY;

		this.dataOverridden         = copy.dataOverridden;

		// Handlers hold a stream position and decoder state tied to the source object, so the copy
		// starts without them and readImageIntoBuffer has to build new ones.
		this.imageStream            = null;
		this.imageHandler           = null;

		this.dibHandler             = null;
		this.singleHandler          = null;

		this.flipV                  = copy.flipV;
		this.flipH                  = copy.flipH;

		this.imageBytesType         = copy.imageBytesType;

		this.decoderType            = copy.decoderType;
		this.needsAlpha             = copy.needsAlpha;

		this.needsRecolor           = copy.needsRecolor;
		this.needsColorChange       = copy.needsColorChange;

		this.doImage                = copy.doImage.copy();
	}

	public boolean inputImageTypeIsMetaFile()
	{
      if( inputImageType == INPUT_IMAGE_TYPE.EMF || inputImageType == INPUT_IMAGE_TYPE.WMF )
		  return true;
	  else
		  return false;
	}
	
	/**
	 * Writes one alpha byte per pixel. Without source alpha, a single value derived from opacity
	 * is used for every pixel; with source alpha, each pixel's own alpha is scaled by opacity. The
	 * byte goes to the separate alpha plane when there is one, otherwise into the first byte of
	 * each interleaved pixel.
	 */
	private void addTransparency(DOImage local_doImage)
	{
		if(local_doImage == null)
			return;

		int	local_opacity = -1;

		if (!hasAlpha) // add opacity only if the foreground image does not have transparency
		{
			// 65536 needs its own branch because the 8-bit scaling below would give (65536 >> 8) &
			// 0xFF = 0, turning a fully opaque image transparent.
			if (opacity == 65536) // fully opaque
				local_opacity = ZMath.Opacity.OPAQUE_UINT8.getValueInt();
			else
			{
				// For example, opacity 32768 gives (32768 >> 8) & 0xFF = 128; results at or below
				// TRANSPARENT_UINT8 are clamped to that value.
				int alpha_scalar = (opacity >> 8) & 0xFF; // scale 16.16 opacity down to 8 bits
				if (alpha_scalar > ZMath.Opacity.TRANSPARENT_UINT8.getValueInt())
					local_opacity = alpha_scalar;
                else
                	local_opacity = ZMath.Opacity.TRANSPARENT_UINT8.getValueInt();
			}				
		}

		for (int r = 0; r < local_doImage.height; r++)
		{
			for (int c = 0; c < local_doImage.width; c++)
			{
				// Interleaved buffers hold channels bytes per pixel with alpha first, so pixel (r,
				// c) starts at (r * width + c) * channels; a separate alpha plane has one byte per
				// pixel at r * width + c.
				int idx = -1;
				if( local_doImage.alphaChannel == null )
					idx = (r * local_doImage.width * local_doImage.channels) + (c * local_doImage.channels);
				else
					idx = (r * local_doImage.width) + c;

				if (hasAlpha) {
					int alpha_scalar;
					if( local_doImage.alphaChannel == null )
						alpha_scalar = ZMath.byte2uint( local_doImage.rgbChannels[idx] );
					else
						alpha_scalar = ZMath.byte2uint( local_doImage.alphaChannel[idx] );
					// For example, source alpha 200 with opacity 32768 gives 200 * 32768 / 65536 =
					// 100; anything above OPAQUE_UINT8 is clamped.
					alpha_scalar = (alpha_scalar * opacity) / 65536;
					if (alpha_scalar > ZMath.Opacity.OPAQUE_UINT8.getValueInt())
						local_opacity = ZMath.Opacity.OPAQUE_UINT8.getValueInt();
					else
						local_opacity = alpha_scalar;
				}

				if( local_doImage.alphaChannel == null )
					local_doImage.rgbChannels[idx] = (byte)local_opacity;
				else
					local_doImage.alphaChannel[idx] = (byte)local_opacity;
			}
		}
	}

	/**
	 * Gives all four corner rectangles the default box from (0,0) to (Width, Height), each as its
	 * own copy so later setters can replace one without changing the others; rectangles that
	 * already exist are left as they are.
	 */
	private void setInitialImageDimensions() {
		if (this.unCropImg == null) {
			this.unCropImg = new RotatedRect(new Coords(0, 0), new Coords(this.Width, 0), new Coords(0, this.Height),
					new Coords(this.Width, this.Height));
		}
		if (this.cropImg == null) {
			this.cropImg = this.unCropImg.copy();
		}
		if (this.cropRotImg == null) {
			this.cropRotImg = this.unCropImg.copy();
		}
		if (this.unCropRotImg == null) {
			this.unCropRotImg = this.unCropImg.copy();
		}
	}

	/**
	 * Must run before readImageIntoBuffer, because it sets needsAlpha, needsRecolor and the effect
	 * flags that select the output format and the post-decode steps. Recolouring and transparency
	 * are checked before the effects, and each step only ever raises needsAlpha.
	 */
	public void setPicEffects(final DrawingProperties dProps)
	{
		//================================
		// recolor
		checkRecoloring(dProps);

		checkTransparency(dProps);

		if (dProps.effect != null) 
		{
			if (dProps.effect.isGlow)
			{
				if (dProps.shapeType == 1 || dProps.shapeType == 75) // check if the shape is rectangle or picture frame
				{
					hasGlow = true;
					needsAlpha = true;
				}
			}
			if (dProps.effect.isSoftEdge)
			{
				if ( dProps.shapeType == 1 || dProps.shapeType == 75 || dProps.shapeType == 238)
				{
					hasSoftEdge = true;
					needsAlpha = true;
				}
				// For this shape type the display size becomes the non-rotated scaled size, and
				// the outline is switched off while the soft edge is drawn.
				if( dProps.shapeType == 238 )
				{
					this.Width = (int)dProps.nonRotatedScaledWidth();
					this.Height = (int)dProps.nonRotatedScaledHeight();
					if( dProps.line != null )
						dProps.line.noLine = true;
				}
			}
			if (dProps.isReflection) 
			{
				hasReflection = true;
				needsAlpha = true;
				dProps.effect.reflProps.size = dProps.effect.reflProps.size;
				// unCroppedReflRatio is filled by setUnCroppedImgParams when the drawing has a
				// reflection, so for a cropped image that call has to come first; uncropped images
				// start and end the reflection at 0.
				dProps.effect.reflProps.start = doImage.isCropped ? doImage.unCroppedReflRatio.x : 0.0;
				dProps.effect.reflProps.end = doImage.isCropped ? doImage.unCroppedReflRatio.y : 0.0;
			}
		}
	}

	/**
	 * A fill shape takes its alpha multiplier from a non-opaque fill foreground opacity; otherwise
	 * an opacity already below 65536 still demands an alpha channel.
	 */
	private void checkTransparency(final DrawingProperties dProps)
	{
		if(	this.fillShape && (dProps.fillProps.foregroundOpacity != 65536) )
		{
			this.opacity        = dProps.fillProps.foregroundOpacity;
			this.needsAlpha     = true;
		}
		else if( opacity != 65536 )
			this.needsAlpha = true;

		// setRop returning false means the emitter cannot apply this raster op itself; only the
		// two ternary ops listed are then emulated through alpha and later per-pixel colour
		// changes.
		if(	!dProps.emitter.setRop( dProps.ropCode.getOpcode() ) )
		{
			if ( dProps.ropCode.getType() == 1 )
			{
				int ternaryRop = dProps.ropCode.getTernary();
				switch (ternaryRop) 
				{
					case 8913094:   // SRCAND
					case 15597702:  // SRCPAINT
						needsAlpha = true;         // needsAlpha is unique to ImageProperties
						needsROPemulation = true;  // needsROPemulation is unique to ImageProperties
						break;

					default:
						break;
				}
			}
		}
	}

	/**
	 * Records whether any recolouring is needed. A transparent colour, or any applied
	 * colour-change pair that uses alpha (an alpha source or target other than -1, or its useAlpha
	 * flag), forces an alpha channel.
	 */
	private void checkRecoloring(final DrawingProperties dProps)
	{
		needsRecolor = dProps.recolor.changed();
		if (needsRecolor)
		{
			if( dProps.recolor.changedPictureTransparent() )
			{
				this.needsTranspColor = true;
				this.needsAlpha = true;
			}
			if( dProps.recolor.changedColorChangePairs() )
			{
				this.needsColorChange = true;
				for( int i=0; i<dProps.recolor.colorChangePairs.size(); i++ )
				{
					ColorChangeProperties colorChangePair = dProps.recolor.colorChangePairs.get(i);
					if( colorChangePair.isApplyColorChange() )
					{
						// check if alpha is used in the target color or the alpha channel option is set
						if( colorChangePair.isUseAlpha() || colorChangePair.getAlphaFrom() != -1 || colorChangePair.getAlphaTo() != -1 )
							this.needsAlpha = true;
					}
				}
			}
		}
	}

	/**
	 * Walks the JPEG marker segments to read bit depth, size, component count and JFIF density. It
	 * returns true whether or not the bytes are JPEG, and false only on a read error. Non-JPEG
	 * input leaves outputImageType INVALID so the DIB check runs next.
	 */
	private boolean checkJPEG(final ImageStream stream)
	{
		final byte[]	byte5 = new byte[5];

		try {
			int byte1 = stream.readUnsignedByte();
			int byte2 = stream.readUnsignedByte();

			// A JPEG starts with the SOI marker FF D8; anything else rewinds the stream so the
			// next check can read from the first byte.
			if( byte1 != 0xff || byte2 != 0xd8 )
			{
				stream.reset();
				return true;
			}

			// The loop exits only on an SOF marker or an exception from the stream.
			for (;;)
			{
				byte1 = stream.readUnsignedByte();
				byte2 = stream.readUnsignedByte();

				if( byte1 == 0xff && 0xc0 <= byte2 && byte2 <= 0xc3 /* SOF marker */ )
				{
					// Skips the two-byte segment length; SOF then holds precision, height, width
					// and component count in that order.
					stream.skipBytes(2);

					this.bitsPerComp        = (short)stream.readUnsignedByte();
					this.doImage.height             = stream.readUnsignedShort();
					this.doImage.width              = stream.readUnsignedShort();
					this.doImage.channels           = stream.readUnsignedByte();

					this.outputImageType    = IMAGE_FORMAT_RGB;
					// With nothing to change in the pixels, the raw JPEG bytes are emitted
					// unchanged and no decoder runs.
					if( !needsAlpha && !needsRecolor && !needsPatternColors )
					{
						this.outputImageType = IMAGE_FORMAT_JPEG;
						this.decoderType = DECODER_TYPE.NONE;
					}

					// stop searching, this is JPEG
					break;
				} else if( byte1 == 0xff && byte2 == 0xe0 )
				{
					// The segment length counts its own two bytes, so they are subtracted before
					// reading the payload.
					int length = (stream.readUnsignedShort() - 2);
					if( length > 0 )
					{
						if( length >= 5 )
						{
							int	byte5size = stream.read(byte5, 0, 5);
							length -= byte5size;                
						      
							if (byte5size == 5 && byte5[0] == 0x4a    /* J */ && byte5[1] == 0x46    /* F */ &&
								byte5[2] == 0x49    /* I */ && byte5[3] == 0x46    /* F */ && byte5[4] == 0x00    /* 0 */)
							{
								// After the five JFIF identifier bytes, at least seven bytes must
								// remain: two for version, one for units, and two each for X and Y
								// density.
								if( length >= 7 )
								{
									stream.skipBytes(2);	// 	version info
									byte1 = stream.readUnsignedByte();
									length -=3;
									if( byte1 == 1 || byte1 == 2 )
									{
										dpiX = stream.readUnsignedShort();
										dpiY = stream.readUnsignedShort();
										length -= 4;
										// For example, 118 dots per centimetre becomes (int)(118 *
										// 2.54) = 299 dpi; units value 0 leaves the defaults
										// untouched.
										if( byte1 == 2 ) // 2: units are dots per centimeter
										{
											// convert to dots per inch
											dpiX = (int)(dpiX * 2.54);
											dpiY = (int)(dpiY * 2.54);
										}
									}
								}
							}
						}
						// Skips whatever part of the APP0 payload was not read, so the next read
						// lands on the following marker.
						stream.skipBytes(length);
					}
				} else
				{
					// Any other segment is skipped whole using its length, which again includes
					// the two length bytes.
					int length = stream.readUnsignedShort();
					stream.skipBytes(length - 2);
				}
			}

			stream.reset();
			return true;
		} catch (IOException e) {
			Log.logPrintf( 1, "Error reading image bytes: " + e.getMessage());
			return false;
		}
	}

	/**
	 * Recognises a raw DIB by its info-header size and lets DIB.extendDIB prepare the pattern
	 * data. Like checkJPEG, it returns true when the bytes are not a DIB and false only on
	 * failure.
	 */
	private boolean checkDIB(final ImageStream stream, final int foregroundColor, final int backgroundColor)
	{
		try {
			// The first four bytes are the header size in little-endian order; a DIB info header
			// is 40 bytes, so only 28 00 00 00 matches.
			int byte1 = stream.readUnsignedByte();  // debug: It's bmpInfoHeaderSize
			int byte2 = stream.readUnsignedByte();  // debug: It's bmpInfoHeaderSize
			int byte3 = stream.readUnsignedByte();  // debug: It's bmpInfoHeaderSize
			int byte4 = stream.readUnsignedByte();  // debug: It's bmpInfoHeaderSize

			// DIBInfoHeader size
			if( byte1 != 0x28 || (byte2|byte3|byte4) != 0 )
			{
				stream.reset();
				return true;
			}

			// test for extendability of the DIB
			if (!DIB.extendDIB(data, this, foregroundColor, backgroundColor)) 
			{
				Log.logPrintf( 3, "DIB pattern image extension failed. Drawing a single color bounding shape instead.\n");
				return false;
			}

			// extendDIB receives this object, and hasAlpha is read only after it returns, so the
			// extended pixels decide between AlphaRGB and RGB instead of needsAlpha.
			needsAlpha = false;
			if (hasAlpha)
				outputImageType = IMAGE_FORMAT_AlphaRGB;
			else
				outputImageType = IMAGE_FORMAT_RGB;
			decoderType = DECODER_TYPE.DIB;
			if (needsPatternColors) {
				needsPatternColors = false; // Tell Recolor do nothing for patterns, hasAlpha will take effect
				needsRecolor = false;
			}

			stream.reset();
			return true;
		} catch (IOException e) {
			Log.logPrintf( 1, "Error reading image bytes: " + e.getMessage());
			return false;
		}
	}

	//PNG DPI update
	private void checkPNG() {
		// PNG DPI is only available when the general decoder built a PNG image; a reported 0 means
		// no value, so the current DPI (75 unless changed) is kept.
		if (decoderType == DECODER_TYPE.IMAGEHANDLER && imageHandler.zImage != null && imageHandler.zImage instanceof PNG) {
			int dpi = ((PNG)imageHandler.zImage).getDpiX();
			if (dpi != 0) 
				setDpiX(dpi);
			dpi = ((PNG)imageHandler.zImage).getDpiY();
			if (dpi != 0) 
				setDpiY(dpi);
		}
	}

	/**
	 * Upgrades a plain format to a compressed one when the emitter lists it: RGB becomes
	 * RGB_Flate, and AlphaRGB becomes whichever of the separate-alpha or screened Flate formats
	 * appears first in supportedFormats. Every other format stays as it is.
	 */
	private void setFinalImageType(final int[] supportedFormats)
	{
		switch (outputImageType)  //finalize Image type based on supportedFormats
		{
		case IMAGE_FORMAT_RGB:
			for (int idx = 0; idx < supportedFormats.length; ++idx) 
				if (supportedFormats[idx] == IMAGE_FORMAT_RGB_Flate) 
				{
					outputImageType = IMAGE_FORMAT_RGB_Flate;
					break;
				}
			break;

		case IMAGE_FORMAT_AlphaRGB: 
			for (int idx = 0; idx < supportedFormats.length; ++idx)
			{
				if (supportedFormats[idx] == IMAGE_FORMAT_AlphaRGB_Flate_SeparateAlpha)
				{
					outputImageType = IMAGE_FORMAT_AlphaRGB_Flate_SeparateAlpha;
					break;
				}
				else if (supportedFormats[idx] == IMAGE_FORMAT_ScreenedRGB_Flate)
				{
					outputImageType = IMAGE_FORMAT_ScreenedRGB_Flate;
					break;
				}
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Turns preset formats into decoder choices, then sniffs the stream in a fixed order: JPEG,
	 * then DIB, then the general decoder. Each later check runs only while outputImageType is
	 * still INVALID. It returns false after releasing data when a check or the decoder fails.
	 */
	private boolean inferDecoderAndImageType(final ImageStream stream, final int fillForegroundColor, final int fillBackgroundColor)
	{
        if( outputImageType == IMAGE_FORMAT_SinglePixel )
		{
			decoderType = DECODER_TYPE.SINGLEPIXEL;
			outputImageType = IMAGE_FORMAT_RGB;
		}
		if( outputImageType == IMAGE_FORMAT_MetafileDIB ) // could come from WMF
		{
			decoderType = DECODER_TYPE.DIB;
			outputImageType = IMAGE_FORMAT_RGB;
		}else if( outputImageType == IMAGE_FORMAT_MetafileAlphaDIB ) // could come from WMF
		{
			decoderType = DECODER_TYPE.DIB;
			outputImageType = IMAGE_FORMAT_AlphaRGB;
		}
        if( outputImageType == IMAGE_FORMAT_INVALID && !checkJPEG(stream) )
		{
			releaseInternal();
			return false;
		}
        if( outputImageType == IMAGE_FORMAT_INVALID && !checkDIB(stream, fillForegroundColor, fillBackgroundColor) )
		{
			releaseInternal();
			return false;
		}
		// The general decoder also provides the pixel size here; its output is always treated as
		// three colour channels plus optional alpha.
		if (outputImageType == IMAGE_FORMAT_INVALID)  // It's not JPEG nor DIB. See if ImageHandler can decode it
		{
			try
			{
				if (!setupImageHandler(stream)) 
				{
					Log.logPrintf(3, "Image Decoding failed. Drawing a single color bounding shape instead.\n");
					releaseInternal();
					return false;
				}
				hasAlpha = imageHandler.hasAlpha();
				doImage.channels = 3; 
				checkPNG();
			} catch (Exception e)
			{
				Log.logPrintf(1, "Unsupported Image Format : Decoding Failed. ");
				releaseInternal();
				return false;
			}
		}

		if (outputImageType == IMAGE_FORMAT_INVALID)
		{
			if (hasAlpha) {
				outputImageType = IMAGE_FORMAT_AlphaRGB;
			} else {
				outputImageType = IMAGE_FORMAT_RGB;
			}
		}
		// This overrides any earlier choice, including RGB from checkJPEG, because alpha emulation
		// needs an interleaved alpha channel.
		if (needsAlpha)
			outputImageType = IMAGE_FORMAT_AlphaRGB;  //Emulate ROP2 with alpha channel

		// Draft output always decodes through the general decoder, even for a JPEG that would
		// otherwise pass through raw.
		if (DOSettings.draftQuality) {
			// For draft conversion we want all images to be just RGB
			// No alpha
			if (outputImageType == IMAGE_FORMAT_JPEG)
				outputImageType = IMAGE_FORMAT_RGB;
			decoderType = DECODER_TYPE.IMAGEHANDLER;
		}

		return true;
	}

	/**
	 * Builds the handler that matches decoderType. The general decoder is only created here if
	 * sniffing has not already made one. DIB decoding needs the drawing properties, and
	 * single-pixel decoding works from data.
	 */
	private boolean setupImageDecodeHandler(final ImageStream stream, final DrawingProperties dProps)
	{
        if (decoderType == ImageProperties.DECODER_TYPE.IMAGEHANDLER && imageHandler == null)
		{
			try
			{
				if(!setupImageHandler(stream)) 
				{
					Log.logPrintf(3, "Image Decoding failed. Drawing a single color bounding shape instead.\n");
					releaseInternal();
					return false;
				}
				hasAlpha = imageHandler.hasAlpha();
				doImage.channels = 3; 
			} catch( Exception e)
			{
				Log.logPrintf( 1, "Unsupported Image Format : Decoding Failed. ");
				releaseInternal();
				return false;
			}
		}

        if (decoderType == ImageProperties.DECODER_TYPE.DIB)
		{
			if (dProps == null) {
				Log.logPrintf(3, "Image Decoding failed. DIB needs DrawingProperties.\n");
				releaseInternal();
				return false;
			}
			dibHandler = new DIBHandler(hasAlpha, needsTranspColor, needsROPemulation, needsPatternColors, dProps);
		}
        if (decoderType == ImageProperties.DECODER_TYPE.SINGLEPIXEL)
		{
			singleHandler = new SinglePixelHandler(data);
		}
		return true;
	}

	/**
	 * Converts the crop ratios to pixel rectangles and prepares the effect processors used later
	 * by applyEffects. The glow branch also resizes the twip geometry and the pixel buffer size.
	 * It must run after the pixel size and scaleDown are known and before buffers are allocated.
	 */
	private void preComputePicEffects(final DrawingEffects dpEffects, final FillProperties dpFillProps, final int dpRotation, final double dpMaxHeight2DRotatedImgScale)
	{
		// assuming the ratio decides
		if( this.doImage.cropLocationRatio == null )
			this.doImage.cropLocationRatio = new DORect(0,0,1,1);
		// need to alloc pixels
		doImage.cropLocationPixels = new DORect();
		// For example, a crop ratio x of 0.25 on a 400-pixel-wide image gives a crop x of 100
		// pixels.
		this.doImage.cropLocationPixels.x = Math.round(this.doImage.cropLocationRatio.x * this.doImage.width);
		this.doImage.cropLocationPixels.w = Math.round(this.doImage.cropLocationRatio.w * this.doImage.width);
		this.doImage.cropLocationPixels.y = Math.round(this.doImage.cropLocationRatio.y * this.doImage.height);
		this.doImage.cropLocationPixels.h = Math.round(this.doImage.cropLocationRatio.h * this.doImage.height);


		if( dpEffects == null )
			return;

		// Mirrors the crop vertically: with height 400, y 50 and h 100, y becomes 400 - (50 + 100)
		// = 250.
		if( !this.fillShape && this.hasReflection )
		{
			// flip crop location rectangle on the Y axis (top and bottom)
			this.doImage.cropLocationPixels.y = this.doImage.height - (doImage.cropLocationPixels.y + doImage.cropLocationPixels.h );
		}

		// Soft edges effect, skipped when glow is present
        if( this.hasSoftEdge && !this.hasGlow )
		{
			// Scales the soft-edge size from twips to pixels by the pixel-to-twip width ratio; for
			// example, 200 twips on a 400-pixel image shown 8000 twips wide gives 10 pixels.
			dpEffects.softEdgeProps.sizePixels = dpEffects.softEdgeProps.sizeTwips * this.doImage.width / this.Width;

			if( dpEffects.softEdgeProps.sizePixels == 0)
				dpEffects.softEdgeProps.sizePixels = 1;  // 1 pixel at least needs to exist

			// A zero size turns the effect off, but the processor below is still built.
			if(dpEffects.softEdgeProps.sizeTwips == 0 )
				this.hasSoftEdge = false;

			this.softEdgeProc = new SoftEdgeProcessing(dpEffects.softEdgeProps, this.doImage.width, this.doImage.height, this.doImage.cropLocationPixels);
			this.softEdgeProc.displayWidth = this.Width;
			this.softEdgeProc.displayHeight = this.Height;
			// A zero fill opacity keeps the shape's own fill from being painted under the softened
			// image.
			if( dpFillProps != null )
				dpFillProps.foregroundOpacity = 0; // circumventing the fill shape draw
		}

		// Glow effect
		if( this.hasGlow )
		{
			// For example, a glow of 100 twips on a 2000 by 1000 twip image at x 500 gives an
			// uncropped box 2200 by 1200 starting at x 400, so the glow fits around the picture.
			this.sizeAdjustment   = dpEffects.glowProps.sizeTwips * 2;
			this.posAdjustment = - dpEffects.glowProps.sizeTwips;
			if( this.cropImageTwips != null )
			{
				this.unCropImgTwips.w = (int)(this.cropImageTwips.w + this.sizeAdjustment);
				this.unCropImgTwips.h = (int)(this.cropImageTwips.h + this.sizeAdjustment);
				this.unCropImgTwips.x = (int)(this.cropImageTwips.x + this.posAdjustment);
				this.unCropImgTwips.y = (int)(this.cropImageTwips.y + this.posAdjustment);
			}
			else
			{
				this.unCropImgTwips.w = this.getWidth(); 
				this.unCropImgTwips.h = this.getHeight();
				this.unCropImgTwips.x += this.posAdjustment;
				this.unCropImgTwips.y += this.posAdjustment;
			}
			RotatedRect tmpRotatedRect = new RotatedRect( new Coords(this.unCropImgTwips.x, this.unCropImgTwips.y),
														  new Coords(this.unCropImgTwips.x + this.unCropImgTwips.w, this.unCropImgTwips.y),
														  new Coords(this.unCropImgTwips.x, this.unCropImgTwips.y + this.unCropImgTwips.h),
														  new Coords(this.unCropImgTwips.x + this.unCropImgTwips.w, this.unCropImgTwips.y + this.unCropImgTwips.h) );
			this.setUnCropImg(tmpRotatedRect);


			this.setUnCropRotImg(this.unCropImg.copy()); // preparing unCropRotImg to be rotated next
			// The rotated copy turns about its own centre by the negative rotation, the same sign
			// dispatchFullImage uses for rotateZ.
			if( rotation != 0 )
				this.unCropRotImg.rotateCoords(-rotation, this.unCropRotImg.getCenter());

			this.setCropImg(this.unCropImg.copy());
			this.setCropRotImg(this.unCropRotImg.copy());

			this.setCropRotImg(null);

			// When the glow path downscaled the pixel buffer, the glow size is divided by the same
			// factor so it keeps its proportion in the smaller image.
			int srcSizeGlow = dpEffects.glowProps.sizeTwips;
			if( this.doImage.scaleDown > 1 )
				srcSizeGlow /= this.doImage.scaleDown;
			dpEffects.glowProps.sizeTwips = srcSizeGlow;

			if( dpEffects.softEdgeProps != null )
			{
				dpEffects.softEdgeProps.sizePixels /= this.doImage.scaleDown;
				dpEffects.softEdgeProps.sizeTwips /= this.doImage.scaleDown;
			}

			// grow the image by the glow size on every side
			this.doImage.width += 2*dpEffects.glowProps.sizeTwips;
			this.doImage.height += 2*dpEffects.glowProps.sizeTwips;

			// Built only after the buffer has grown, so the processor works on the final pixel
			// size.
			this.glowProc = new GlowProcessing(dpEffects.glowProps, dpEffects.softEdgeProps);

			srcSizeGlow = dpEffects.glowProps.sizeTwips;
			// Records the grown pixel size as the uncropped size for later glow and reflection
			// work.
			this.doImage.unCroppedDimensions = new Coords(this.doImage.width, this.doImage.height);

			dpFillProps.foregroundOpacity = 0;
		}

		if( this.hasReflection )
		{
			// The processor gets its own copy of the crop rectangle, so later changes to
			// cropLocationPixels do not reach it.
			DORect cropROIPixels = new DORect(doImage.cropLocationPixels.x, doImage.cropLocationPixels.y, doImage.cropLocationPixels.w, doImage.cropLocationPixels.h);
			// dpEffects.reflProps.size is already modified
			if (this.hasGlow){
				// Only the upper 16 bits of the drawing rotation are passed to the reflection
				// processor.
				this.reflectionProc = new ReflectionProcessing( dpEffects.reflProps, this.doImage.width, this.doImage.height, (dpRotation >> 16) & 0x0000ffff, dpMaxHeight2DRotatedImgScale, cropROIPixels, this.hasGlow );
			}
			else{
				this.reflectionProc = new ReflectionProcessing( dpEffects.reflProps, this.doImage.width, this.doImage.height, (dpRotation >> 16) & 0x0000ffff, dpMaxHeight2DRotatedImgScale, cropROIPixels, this.hasGlow );
			}

		}
	}

	/**
	 * Returns false when nothing should be drawn or decoding fails. Normal images are sniffed and
	 * decoded from the stream. Glow and gradient images skip the stream and get a blank AlphaRGB
	 * buffer sized from the display size, to be painted later. Both paths then pick the final
	 * format, precompute effects and allocate the buffers.
	 */
	public boolean readImageIntoBuffer(final DrawingProperties dProps)	// Reads from dataReader into doImage.rgbChannels and doImage.alphaChannel
	{
		if ( dProps == null )
			return false;

		// nothing to draw when a tile scale is zero
		if( dProps.fillProps != null && dProps.fillProps.tileProps != null && (dProps.fillProps.getFillTileScaleX() == 0 || dProps.fillProps.getFillTileScaleY() == 0) )
			return false;

		if( !hasGlow && !hasGradientFill )
		{
			if( !initImageStream() )
				return false;
			if( !setParamFromStream(dProps) )
				return false;
			if( decoderType == ImageProperties.DECODER_TYPE.IMAGEHANDLER || decoderType == ImageProperties.DECODER_TYPE.SINGLEPIXEL) // downsize large images
			{
				// For example, if DOSettings.maxImageDimension were 4000, a 5000 by 3000 image
				// would become 2500 by 1500 with scaleDown 2; passthrough JPEG and DIB keep their
				// full size.
				if( doImage.width >= DOSettings.maxImageDimension || doImage.height >= DOSettings.maxImageDimension )
				{
					doImage.scaleDown = 2;
					doImage.width /= doImage.scaleDown;
					doImage.height /= doImage.scaleDown;
				}
			}
		}
		else
		{
			if (this.hasGradientFill) // when gradient is generated to fill the shape
				hasAlpha = true;
			doImage.width = this.Width;
			doImage.height = this.Height;
			outputImageType = IMAGE_FORMAT_AlphaRGB;

			// The scale is chosen so the image plus glow on both sides fits within 2100: a 4000 by
			// 1000 image with a 100 glow gives 4200 by 1200, ceil(2.0) = 2, so the buffer becomes
			// 2000 by 500.
			float maxSide = 2100.0F;  // if we downscale then glow shows less size glow
			if ( this.hasGlow && (doImage.width >= maxSide || doImage.height >= maxSide) )
			{
				int tmpGlowSize = dProps.effect.glowProps.sizeTwips;
				int tmpSrcWidth = doImage.width + (2 * tmpGlowSize);
				int tmpSrcHeight = doImage.height + (2 * tmpGlowSize);
				doImage.scaleDown = Math.max( (int)Math.ceil( (tmpSrcWidth / maxSide ) ), (int)Math.ceil( (tmpSrcHeight / maxSide) ) );
				doImage.width /= doImage.scaleDown;
				doImage.height /= doImage.scaleDown;
			}

			if( this.hasGradientFill && dProps.fillProps != null )
			{
				GradientProperties gdProps = dProps.fillProps.gradFillProps;
				// Two colours allow 256, three allow 512, and six or more reach the 1024 cap. For
				// example, 2000 by 1000 with a 256 limit becomes 256 by 128, keeping the aspect
				// ratio.
				int maxGradientImageSide = 256;
				// more than 2 colors get more room to prevent down sampling that causes aliasing
				if( gdProps.colors.length > 2 )
					maxGradientImageSide = (gdProps.colors.length - 1) * 256;
				// limit max size
				if ( maxGradientImageSide > 1024 )
					maxGradientImageSide = 1024;
				if( doImage.width > maxGradientImageSide || doImage.height > maxGradientImageSide)
				{
					if( doImage.width > doImage.height )
					{
						doImage.height = (int)((double)maxGradientImageSide * doImage.height / doImage.width);
						doImage.width = maxGradientImageSide;
					}
					else
					{
						doImage.width = (int)((double)maxGradientImageSide * doImage.width / doImage.height);
						doImage.height = maxGradientImageSide;
					}
				}
				dProps.blipSecondaryFill = false;
			}
		}

		// -- finalize Image type based on supportedFormats
		setFinalImageType(dProps.emitter.getSupportedImageFormats()); 

		// This is where glow width and height growth painted into the image are added
		preComputePicEffects(dProps.effect, dProps.fillProps, dProps.rotation, dProps.maxHeight2DRotatedImgScale);

		// ------------------------------------------------------
		// Allocate image
		if (decoderType != ImageProperties.DECODER_TYPE.NONE) 
		{
			// Sizes are checked as longs before allocation, so an oversized image logs and returns
			// false instead of overflowing the int array length.
			long pixelCount = (long)doImage.width * (long)doImage.height;
			int allocChannels = doImage.channels;
			// Interleaved alpha needs four bytes per pixel; the separate-alpha format keeps the
			// colour channels and adds a one-byte-per-pixel plane instead.
			if( (hasAlpha || needsAlpha) && outputImageType != IMAGE_FORMAT_AlphaRGB_Flate_SeparateAlpha )
				allocChannels = 4;
			if( doImage.width < 0 || doImage.height < 0 || allocChannels < 0 ||
				pixelCount > Integer.MAX_VALUE || pixelCount * allocChannels > Integer.MAX_VALUE )
			{
				Log.logPrintf( 1, "Image dimensions too large: " + doImage.width + "x" + doImage.height + "x" + allocChannels + "\n");
				releaseInternal();
				return false;
			}
			if( hasAlpha || needsAlpha )
			{
				if( outputImageType == IMAGE_FORMAT_AlphaRGB_Flate_SeparateAlpha ) // put into alpha with 1 channel
					doImage.alphaChannel = new byte[(doImage.width * doImage.height )];
				else
					doImage.channels = 4;
			}
			doImage.rgbChannels = new byte[(doImage.width * doImage.height * doImage.channels)];

			int totalBytes = doImage.rgbChannels.length;
			if( doImage.alphaChannel != null )
				totalBytes += doImage.alphaChannel.length;
			// Allocations above 30 MiB (1048576 bytes each) are logged with their dimensions.
			if (totalBytes / (double)1048576 > 30)
			{
				Log.logPrintf( 5, "DstWidth : " + doImage.width );
				Log.logPrintf( 5, "DstHeight : " + doImage.height );
				Log.logPrintf( 5, "DstChannels : " + doImage.channels );
				Log.logPrintf( 5, "Allocate " + totalBytes / (double)1048576 + " Mbs for image");
			}
		}             
		
		// glow and gradient fill images don't need imageStream
		if( !hasGlow && !hasGradientFill )
		{
			try
			{
				// Passthrough emits the stream from its first byte, so it must be rewound after
				// sniffing moved it.
				if( decoderType == DECODER_TYPE.NONE )
					imageStream.reset();

				switch (decoderType) 
				{
					case NONE:
					{   //just read the whole stream into memory
						// The raw encoded bytes replace the allocated buffer; no pixels are
						// decoded for passthrough.
						doImage.rgbChannels = imageStream.getBuff();
						break;
					}

					case DIB:
					{
						dibHandler.readUncompressedImage(data, doImage);    
						break;
					}

					case IMAGEHANDLER:
					case SINGLEPIXEL:
					{
                        // Pattern recolouring, colour changes and addTransparency run in that
                        // order, and all of them work on alpha values where 255 means opaque.
                        if( decoderType == DECODER_TYPE.SINGLEPIXEL )
							singleHandler.getRGB(doImage, hasAlpha, needsAlpha);
						else
							imageHandler.getRGBScale(doImage, hasAlpha, needsAlpha);

						// recolor needs access to both the color fill properties and image format
						if ( needsPatternColors && dProps.fillProps != null )
							dProps.recolor.changeColors(doImage, inputImageType, needsAlpha, dProps.fillProps.foregroundColor, dProps.fillProps.backgroundColor);

						// A colour change that produced alpha makes the image transparent from now
						// on, and getColorChangeAlpha reports it.
						if ( needsColorChange &&
								dProps.recolor.changeColors(doImage, dProps.recolor.colorChangePairs, inputImageType, needsAlpha) )
						{
							hasAlpha = true;
							this.colorChangeAlpha = true;
						}

						// add alpha channels for non-alpha formats
						if ( needsAlpha )
						{
							addTransparency(doImage);
							hasAlpha = true;
						}   
						break;
					}

					default:
						Log.logPrintf(1, "Unknown decoderType %d\n", decoderType.ordinal()); 
						releaseInternal();
						return false;
				}
				// After every alpha write above, alpha is stored inverted, 255 minus the value, in
				// either the separate plane or the first byte of each pixel; the transparency,
				// recolour and raster-op steps below therefore see the inverted form.
				if( hasAlpha )
				{
					if( doImage.alphaChannel != null )
					{
						// invert the alpha channel
						for (int i = 0; i < doImage.alphaChannel.length; i++)
							doImage.alphaChannel[i] = (byte)(0xFF - ZMath.byte2uint( doImage.alphaChannel[i] ));
					}
					else
					{
						for (int r = 0; r < doImage.height; r++)
						{
							for (int c = 0; c < doImage.width; c++)
							{
								int idx = (r * doImage.width * doImage.channels) + (c * doImage.channels);
								doImage.rgbChannels[idx] = (byte)(0xFF - ZMath.byte2uint( doImage.rgbChannels[idx] ));
							}
						}
					}
				}
				// If we should be emulating Recolor transparent color, do it here
				// assume rgbChannels is in SRGB format
				if( needsTranspColor )
					dProps.recolor.addTransp(doImage, inputImageType);

				if( needsRecolor )
					dProps.recolor.recolorImage(doImage, hasAlpha);

				if ( needsROPemulation )
					dProps.ropCode.addROPColor(doImage);

				return true;
			} catch( IOException e)
			{
				// A read error releases data and reports failure; runtime errors also release data
				// but are rethrown to the caller.
				Log.logPrintf(1, "Error reading image bytes: " + e.getMessage());
				releaseInternal();
				return false;
			} catch( RuntimeException r)
			{
				releaseInternal();
				throw r;
			}
		}
		else
		{
			// scaleDown has already been applied to the glow size in preComputePicEffects, so it
			// is reset to keep later readers from dividing a second time.
			if( doImage.scaleDown > 1 )
			{
				doImage.scaleDown = 1;
			}
		}
		return true;
	}

	/**
	 * Must follow readImageIntoBuffer, which builds the processors used here. Soft edge is skipped
	 * when glow is present, matching preComputePicEffects, and the image is marked as transparent
	 * whenever any effect ran.
	 */
	public void applyEffects(final boolean flipAlphaVerticallyForReflection)
	{
		if( !hasGlow && !hasSoftEdge && !hasReflection )
            return;
		if( hasGlow && glowProc != null )
			this.glowProc.addGlowTransparency(this.doImage);
		if( hasSoftEdge && !hasGlow )
			this.softEdgeProc.addSoftEdgeTransparency(this.doImage, hasGradientFill);
		if( hasReflection )
		{
			this.reflectionProc.addReflTransparency(this.doImage, hasSoftEdge, hasGlow);
			if( flipAlphaVerticallyForReflection )
				this.doImage.flipAlphaVertically(); //  Some imports and exports of reflections require that the alpha be flipped vertically

		}
		this.hasAlpha = true; // mark this image as an image with transparency
	}

	/**
	 * Glow images do not read encoded bytes, so no stream is made for them.
	 */
	private boolean initImageStream()
	{
		if ( hasGlow )
			return true;
		
		try 
		{
            imageStream				= new ImageStream(data, this.dataReader);	//let ImageStream make a copy of data if needed
		} catch (IOException e)
		{
			Log.logPrintf(1, "Error decoding image data: " + e.getMessage());
			releaseInternal();
			return false;
		}
        // When the bytes came only from the reader, data takes the stream's buffer so that DIB and
        // single-pixel decoding can use it.
        if (data == null)
			data = imageStream.getBuff();
		return true;
	}

	/**
	 * Prepares decoding from the stream. It optionally rebuilds data from an EMF bitmap record,
	 * infers format and decoder, builds the handler and sets the colour space. The first failing
	 * step makes it return false.
	 */
	private boolean setParamFromStream(final DrawingProperties dProps)
	{
		if( parseEmfBitMap && this.dataReader != null )
		{
			byte[] streamBuffer = this.dataReader.get();
			WBFStreamBuffer s_meta = new WBFStreamBuffer(streamBuffer);

			data = EMF.emrSTRETCHDIBITS(s_meta, this.emf_p, this.emf_currentContext, this.emf_currentROP, this.emf_currentBrush, this.emf_boxWidth, this.emf_boxHeight, emf_frameWidthDev, emf_frameHeightDev, this.doImage.height );
            s_meta = null;
            streamBuffer = null;
			if( data == null )
				return false;
		}

		// ------------------------------------------  Find out image type. If it's JPEG or TIFF, change the outputImageType
		if( !inferDecoderAndImageType(imageStream, dProps.fillProps.foregroundColor, dProps.fillProps.backgroundColor) )
			return false;
		// limits max generated image size
		if( this.outputImageType == IMAGE_FORMAT_JPEG && this.tiled )
		{
			// A huge tiled JPEG is decoded instead of passed through when both tile scales exceed
			// 2, so the large-image downsizing in readImageIntoBuffer can apply.
			if( doImage.width >= DOSettings.maxImageDimension || doImage.height >= DOSettings.maxImageDimension )
			{
                if( dProps.fillProps.getFillTileScaleX() > 2 && dProps.fillProps.getFillTileScaleY() > 2 )
				{
					this.outputImageType = IMAGE_FORMAT_RGB;
					decoderType = ImageProperties.DECODER_TYPE.IMAGEHANDLER;
				}
			}
		}
		if( !setupImageDecodeHandler( imageStream, dProps) )
			return false;
		
		// Alpha is not counted as a colour channel: one remaining channel means gray, four mean
		// CMYK, and any other count, including three, means RGB.
		switch( doImage.channels - (this.hasAlpha ? 1 : 0) )
		{
		case 1:
            doImage.colorSpace = eColorSpace.Gray;
			break;
		case 4:
            doImage.colorSpace = eColorSpace.CMYK;
			break;
		default:
		case 3:
            doImage.colorSpace = eColorSpace.RGB;
			break;
		}
		return true;
	}

	/**
	 * Computes where and how the emitter draws the image and emits it. Fill shapes get a
	 * unit-square transform scaled to the fill area and concatenated onto the emitter. Placed
	 * pictures get scale, translation and optional rotation in twips. The call ends by releasing
	 * handlers, stream and data.
	 */
	public boolean dispatchFullImage (final DrawingProperties dProps)
	{
		if( dProps == null )
			return false;

		iPropsEmitData = new EmitterData();

		// The imageData and image alpha channels will be emitted, 
		// image transforms and modifiers are to be determined and passed here (to the emitter/mapper)
		iPropsEmitData.setProperties(this.outputImageType, this.doImage.colorSpace);        

		if( fillShape )
		{
			// A texture fill that does not rotate with the shape undoes the shape's rotation and
			// flips on the emitter first.
			if( dProps.fillProps.fillType == 3 && !dProps.fillProps.rotWithShape )
			{
				if( dProps.rotationDeg != 0 && ( dProps.effect == null || dProps.effect.is3D ) )
					dProps.emitter.rotate(-dProps.rotationDeg);
				if( dProps.flipH )
					dProps.emitter.concat(-1, 0, 0, 1, 0, 0);
				// This toggles dProps.flipV itself, so the change is still visible to later users
				// of the drawing properties.
				if( this.hasReflection )
					dProps.flipV = !dProps.flipV;
				if( dProps.flipV )
					dProps.emitter.concat(1.0, 0, 0, -1.0, 0, 0);

			}

			if( doImage.isCropped )
			{
				this.Width = (int) this.unCropImgTwips.w;
				this.Height = (int) this.unCropImgTwips.h;
			}
			else
			{
				this.Width = (int)dProps.nonRotatedScaledWidth();
				this.Height = (int)dProps.nonRotatedScaledHeight();
			}         

			Coords leftTop = new Coords(dProps.getLeft(), dProps.getTop());
			boolean isStretched = dProps.fillProps.stretchImage(dProps, leftTop);

			double widthRatio = 1;
			double heightRatio = 1;


			// The ratio starts at 1, adds 0.1 unless is2016 is true, then adds the absolute
			// extension; for example, -0.2 gives 1.3, so a 1000-twip width becomes 1300.
			if( dProps.extendedFillX != 0 && ( ApplicationInfo.isXml || (!ApplicationInfo.isXml && dProps.fillProps.fillType != 3 )) )
			{
				widthRatio = 1.0;
				if (!ApplicationInfo.is2016())
					widthRatio += 0.1;
				if( dProps.extendedFillX < 0.0 )
					widthRatio -= dProps.extendedFillX; // add abs
				else
					widthRatio += dProps.extendedFillX;

				this.Width = (int)((double)this.Width * widthRatio);
			}
			if( dProps.extendedFillY != 0 && ( ApplicationInfo.isXml || (!ApplicationInfo.isXml && dProps.fillProps.fillType != 3 )) )
			{
				heightRatio = 1.0;
				if (!ApplicationInfo.is2016())
						heightRatio += 0.1;
				if( dProps.extendedFillY < 0.0 )
					heightRatio -= dProps.extendedFillY;
				else
					heightRatio += dProps.extendedFillY;
				this.Height = (int)(this.Height * heightRatio);
			}               

			// The image is drawn into a unit square, so the scale equals the target size, divided
			// by the geometry scale when that is finite and non-zero.
			double scaleX = this.Width;
			double scaleY = this.Height;

			if( dProps.geoScaleX == 0 || dProps.geoScaleY == 0 )
			{
				Log.logPrintf(5,"Warning: geoScaling is ZERO!\n");
			}   
			else if( Double.isInfinite(dProps.geoScaleX) || Double.isInfinite(dProps.geoScaleY) )
			{
				Log.logPrintf(5,"Warning: geoScaling is INFINITE!\n");
			}   
			else
			{
				scaleX /= dProps.geoScaleX;
				scaleY /= dProps.geoScaleY;
			}               

			double translateX = 0;
			double translateY = 0;

			// With a ratio of 1 the translation is -0.5, which centres the unit image on the
			// origin. With a ratio of 1.3, a negative extension gives 0.5 / 1.3 - 1 = -0.615 and a
			// positive one gives -0.5 / 1.3 = -0.385.
			if( dProps.extendedFillX < 0.0 )
				translateX = ( 0.5 / widthRatio  ) - 1.0;
			else
				translateX = -0.5 / widthRatio;
			if( dProps.extendedFillY < 0.0 )
				translateY = ( 0.5 / heightRatio  ) - 1.0;
			else

				translateY = -0.5 / heightRatio;

			// Cropped texture fills are placed relative to the uncropped image box, so the visible
			// part lines up with the crop.
			if( dProps.isCropped() && dProps.fillProps.fillType == 3 )
			{
				// align cropped texture fills to the uncropped image
				translateX = - ( ( dProps.getLeft() - this.unCropImgTwips.x + dProps.nonRotatedScaledWidth() / 2 ) / this.unCropImgTwips.w );
				translateY = - ( ( dProps.getTop() - this.unCropImgTwips.y + dProps.nonRotatedScaledHeight() / 2 ) / this.unCropImgTwips.h );
			}

			if( isStretched && dProps.fillProps.fillType == 3 )
			{
                translateX = -( (dProps.getPoint().x - leftTop.x) / (double)this.Width );
                translateY = -( (dProps.getPoint().y - leftTop.y) / (double)this.Height );
			}
			// Handle fillToRect

			if(	dProps.pieSliceBoundingBox != null && dProps.fillPieCenter != null && dProps.fillCenter != null )
			{
				// A pie-slice fill uses the slice bounding box as the scale and the offset between
				// the two centres, in box units, as the translation.
				scaleX = dProps.pieSliceBoundingBox.w;
				scaleY = dProps.pieSliceBoundingBox.h;

				translateX = dProps.fillPieCenter.x - dProps.fillCenter.x - dProps.pieSliceBoundingBox.x;
	            translateY = dProps.fillPieCenter.y - dProps.fillCenter.y - dProps.pieSliceBoundingBox.y;

				translateX /= scaleX;
	            translateY /= scaleY;

			}

			// keep the image aspect ratio
			if( dProps.iProps != null && keepAspectRatio )
			{
				// Shrinks one axis to keep the pixel aspect: 300 by 600 gives aspect 0.5 and
				// halves scaleX, while 600 by 300 gives aspect 2 and halves scaleY.
				int imgW = doImage.width;
				int imgH = doImage.height;
				if( imgW != imgH && imgW != 0 && imgH != 0 )
				{
					double aspect = (double)imgW / (double)imgH;
					if( aspect < 1.0 )	// portrait.  Change x scale
						scaleX *= aspect;
					else				// landscape.  Change y scale
						scaleY /= aspect;
				}
			}

			iPropsEmitData.setScaleX( scaleX );
			iPropsEmitData.setScaleY( scaleY );
			// Translations were worked out in unit-square terms and are multiplied by the scale
			// here to get emitter units.
			iPropsEmitData.setTranslateX( scaleX * translateX );
			iPropsEmitData.setTranslateY( scaleY * translateY );

			this.imageTransform = new Transform( iPropsEmitData.getRotateZ(), 0.0, 0.0, iPropsEmitData.getScaleX(), iPropsEmitData.getScaleY(),
														iPropsEmitData.getTranslateX(), iPropsEmitData.getTranslateY() );

			// The first two columns of the three matrix rows become the six affine coefficients
			// passed to concat.
			Matrix imageTxMat = this.imageTransform.getTransform();
			if(imageTxMat != null)
			{
				dProps.emitter.concat(imageTxMat.getData(0,0), imageTxMat.getData(0, 1),
										imageTxMat.getData(1, 0), imageTxMat.getData(1, 1),
										imageTxMat.getData(2, 0), imageTxMat.getData(2, 1));
			}
		}
		else
		{
			// A flip negates the scale and moves the origin to the far edge, so the flipped image
			// covers the same box: x 1000 and width 500 give scale -500 and translate 1500.
			iPropsEmitData.setScaleX( isFlippedHorizontally() ? -this.unCropImgTwips.w : this.unCropImgTwips.w );
			iPropsEmitData.setScaleY( isFlippedVertically() ? -this.unCropImgTwips.h : this.unCropImgTwips.h );

			if( this.getRotation() == 0 )
			{
				iPropsEmitData.setTranslateX( this.unCropImgTwips.x + ( isFlippedHorizontally() ? this.unCropImgTwips.w : 0 ) );
				iPropsEmitData.setTranslateY( this.unCropImgTwips.y + ( isFlippedVertically() ? this.unCropImgTwips.h : 0 ) );
			}
			else
			{
				iPropsEmitData.setRotateZ( -this.getRotation() );
				// A rotated image is anchored at a corner of the rotated uncropped box, chosen by
				// the flips: top-left normally, bottom-right for both flips, top-right for
				// horizontal only, bottom-left for vertical only.
				Coords translatePoint = Coords.copy( this.unCropRotImg.TL );

				// when flipped, the translate point must flip with it
				if( isFlippedHorizontally() && isFlippedVertically() )
					translatePoint = Coords.copy(this.unCropRotImg.BR);
				else
				{
					if( isFlippedHorizontally() )
						translatePoint = Coords.copy(this.unCropRotImg.TR);
					if( isFlippedVertically() )
						translatePoint = Coords.copy(this.unCropRotImg.BL);
				}

				iPropsEmitData.setTranslateX( translatePoint.x );
				iPropsEmitData.setTranslateY( translatePoint.y );
			}
			this.imageTransform = new Transform( iPropsEmitData.getRotateZ(), 0.0, 0.0, iPropsEmitData.getScaleX(), iPropsEmitData.getScaleY(),
														iPropsEmitData.getTranslateX(), iPropsEmitData.getTranslateY() );
		}

        if (dProps.fillProps != null)
		{
			iPropsEmitData.noFill = !dProps.fillProps.isFillEnabled();
			iPropsEmitData.opacity = dProps.fillProps.getForegroundOpacity();
			iPropsEmitData.rgb = dProps.fillProps.getForegroundColor();
		}

		if(dProps.fillProps != null )
			setTilingParameters(dProps.fillProps.tileProps, dProps.fillProps.getFillType());

		boolean tweakedFill = false;
        // The shape fill stays on only when the image can show through (alpha, transparency,
        // recolouring or raster-op emulation); otherwise it is switched off just for this emit.
        boolean fillNeeds = this.hasAlpha | this.needsAlpha | this.needsTranspColor | this.needsRecolor | this.needsROPemulation;
		if( dProps.fillProps != null && ( dProps.fillProps.fillEnabled & fillNeeds ) != dProps.fillProps.fillEnabled )
		{
			tweakedFill = true;
			dProps.fillProps.fillEnabled &= fillNeeds;
			Log.logPrintf( 3, "ImageProperties tweaked dProps.fill=" + (dProps.fillProps.fillEnabled ? "TRUE" : "FALSE") + "\n");
		}

		Coords pt = dProps.getPoint();
		Coords point = new Coords( pt.x + this.posAdjustment, pt.y + this.posAdjustment );    // offset by the glow position adjustment
		dProps.emitter.emitImage(dProps, point);

		// A tweaked fill is toggled back after the emit, so the shape keeps its own fill setting.
		if( tweakedFill )
		{
			// The fill is only tweaked when it was on and ends up off, so toggling it restores the
			// original true.
			dProps.fillProps.fillEnabled = !dProps.fillProps.fillEnabled;
		}

		// release imageHandler so we can dynamically create the correct type for next image
		if (this.decoderType == ImageProperties.DECODER_TYPE.IMAGEHANDLER ) 
		{
			// Dropping the handler and resetting the format makes the next read sniff and decode
			// from scratch.
			imageHandler = null;
			outputImageType = IMAGE_FORMAT_INVALID;
		}

		imageStream = null;
		releaseInternal();
		imageTransform = null;
		return true;
	}

	/**
	 * Tile size defaults to the pixel size; tiled images convert the display size in twips to
	 * pixels at the image DPI, then apply the tile percentage scale.
	 */
	private void setTilingParameters(final TileProperties tileProps, final int fillType)
	{
		iPropsEmitData.tilingWidth = getSrcWidth();			// default
		iPropsEmitData.tilingHeight = getSrcHeight();		

		if ( ! isTiled() )
			return;

		iPropsEmitData.tiling = true;

		iPropsEmitData.dpiX = getDpiX();
		iPropsEmitData.dpiY = getDpiY();

		// Fill type 1 always uses the fixed pattern DPI from DOSettings, not the image DPI.
		if( fillType == 1 )
			iPropsEmitData.dpiX = iPropsEmitData.dpiY = DOSettings.patternMagicDPI;

		// convert twips back to pixels
		iPropsEmitData.tilingWidth = (int)(this.getWidth() / 1440.0F * iPropsEmitData.dpiX);
		// At 1440 twips per inch, 2880 twips at 96 dpi gives 2880 / 1440 * 96 = 192 pixels.
		iPropsEmitData.tilingHeight = (int)(this.getHeight() / 1440.0F * iPropsEmitData.dpiY);

		if(tileProps != null)
		{
			// Tile scale is a percentage: sx 50 doubles a 192-pixel tile to 384.
			if( tileProps.sx != 100 )
				iPropsEmitData.tilingWidth = (int)((float)iPropsEmitData.tilingWidth * 100.0 / tileProps.sx);
			if( tileProps.sy != 100 )
				iPropsEmitData.tilingHeight = (int)((float)iPropsEmitData.tilingHeight * 100.0 / tileProps.sy);
		}

		// A tile size that truncates to zero falls back to the display size so the emitter never
		// gets an empty tile.
		if( iPropsEmitData.tilingWidth == 0 )
			iPropsEmitData.tilingWidth = this.getWidth();
		if( iPropsEmitData.tilingHeight == 0 )
			iPropsEmitData.tilingHeight = this.getHeight();
	}

	/**
	 * Bytes that came from dataReader are dropped to free memory, since they can be read again;
	 * data that was set from outside is kept.
	 */
	public void releaseInternal() 
	{
		if (dataReader != null && !dataOverridden)
		{
			data = null;
		}
	}

    /**
     * Returns false, with a log for exceptions, when the general decoder cannot be built or
     * reports a non-positive size; on success doImage holds the decoded pixel size.
     */
    public boolean setupImageHandler(final ImageStream input)
	{
		try 
		{
			imageHandler = new ImageHandler(input, this);
			if (imageHandler == null)
				return false;
			doImage.width = imageHandler.getWidth();
			doImage.height = imageHandler.getHeight();
			if (doImage.width <= 0 || doImage.height <= 0) 
			{
				return false;
			}
			return true;
		} catch (Exception e)
		{
			Log.logPrintf(1, "Error decoding image data: " + e.getMessage());
			return false;
		}
	}

	@Override
	public boolean isFlippedHorizontally()
	{
		return this.flipH;
	}

	@Override
	public boolean isFlippedVertically()
	{
		return this.flipV;
	}

	public void setFlipHorizontal(final boolean flip)
	{
		this.flipH = flip;
	}
	public void setFlipVertical(final boolean flip)
	{
		this.flipV = flip;
	}

	/**
	 * Turns the crop spans from dProps into the uncropped twip rectangle, the cropped rectangle,
	 * crop ratios for pixel cropping and reflection start/end ratios. It then rebuilds the
	 * unrotated corner sets from them. It must run before setPicEffects for cropped reflections.
	 */
	public void setUnCroppedImgParams( final int left, final int top, final DrawingProperties dProps, final boolean flipCropParams )
	{
		Coords cropSpanLeftTop    = new Coords(0,0);
		Coords cropSpanRightBot   = new Coords(0,0);
		Coords cropReflStartEnd   = new Coords(0,0);

		if( this.doImage.isCropped )
			dProps.getCropParams((int)this.cropImageTwips.w, (int)this.cropImageTwips.h, cropSpanLeftTop, cropSpanRightBot, cropReflStartEnd, flipCropParams);
		else	//not cropped
			dProps.getCropParams(this.Width, this.Height, cropSpanLeftTop, cropSpanRightBot, cropReflStartEnd, flipCropParams);

		// Capture cropping info
		this.cropTopLeftTwips = Coords.copy(cropSpanLeftTop);
		this.cropBottomRightTwips = Coords.copy(cropSpanRightBot);

		int croppedWidthLeft = 0;
		int croppedWidthRight = 0;
		int croppedHeightTop = 0;
		int croppedHeightBottom = 0;

		croppedWidthLeft = (int)cropSpanLeftTop.x;
		croppedHeightTop = (int)cropSpanLeftTop.y;

		croppedHeightBottom = (int)cropSpanRightBot.y;
		croppedWidthRight = (int)cropSpanRightBot.x;
		
		// get image geometry
		if( croppedWidthLeft != 0 || croppedWidthRight != 0 || croppedHeightTop != 0 || croppedHeightBottom != 0 )
		{
			// The first crop found records the current display box as the cropped rectangle; later
			// calls keep the earlier cropped size at the new position.
			if(!doImage.isCropped)
			{
				this.cropImageTwips = new DORect(left, top, this.Width, this.Height);
				doImage.isCropped = true;
			}
			else
				this.cropImageTwips = new DORect(left, top, this.cropImageTwips.w, this.cropImageTwips.h);
		}

		// For example, a cropped image at left 500, 1000 wide, with crops of 100 on the left and
		// 200 on the right, gives an uncropped x of 400 and width of 1300.
		this.unCropImgTwips.x = left - croppedWidthLeft;

		if( !doImage.isCropped)
		{
			this.unCropImgTwips.w = this.Width;
			this.unCropImgTwips.h = this.Height;
		}
		else 
		{
			this.unCropImgTwips.w = (int)(this.cropImageTwips.w + croppedWidthRight + croppedWidthLeft);
			this.unCropImgTwips.h = (int)(this.cropImageTwips.h + croppedHeightTop + croppedHeightBottom);
		}

		this.unCropImgTwips.y = top - croppedHeightTop;

		if( doImage.isCropped )
		{
			// Continuing that example, the ratios are x 100/1300 and w 1000/1300, which
			// preComputePicEffects later multiplies by the pixel width.
			this.doImage.cropLocationRatio = new DORect(croppedWidthLeft / this.unCropImgTwips.w, croppedHeightTop / this.unCropImgTwips.h, this.cropImageTwips.w / this.unCropImgTwips.w, this.cropImageTwips.h / this.unCropImgTwips.h);
		}
		else 
			this.doImage.cropLocationRatio = new DORect(0.0, 0.0, 1.0, 1.0);

		if( dProps.isReflection )
		{
			this.doImage.unCroppedReflRatio = new Coords(0.0, 0.0);
			this.doImage.unCroppedReflRatio.x = cropReflStartEnd.x;
			this.doImage.unCroppedReflRatio.y = cropReflStartEnd.y;
		}
		RotatedRect tmpRotatedRect = new RotatedRect( new Coords(this.unCropImgTwips.x, this.unCropImgTwips.y),
													  new Coords(this.unCropImgTwips.x + this.unCropImgTwips.w, this.unCropImgTwips.y),
													  new Coords(this.unCropImgTwips.x, this.unCropImgTwips.y + this.unCropImgTwips.h),
													  new Coords(this.unCropImgTwips.x + this.unCropImgTwips.w, this.unCropImgTwips.y + this.unCropImgTwips.h) );
		this.setUnCropImg(tmpRotatedRect);

		// Set the cropped image placement
		//
		if( this.cropImageTwips != null )
		{
			tmpRotatedRect = new RotatedRect( new Coords(this.cropImageTwips.x, this.cropImageTwips.y),
											  new Coords(this.cropImageTwips.x + this.cropImageTwips.w, this.cropImageTwips.y),
											  new Coords(this.cropImageTwips.x, this.cropImageTwips.y + this.cropImageTwips.h),
											  new Coords(this.cropImageTwips.x + this.cropImageTwips.w, this.cropImageTwips.y + this.cropImageTwips.h) );
			this.setCropImg(tmpRotatedRect);
		}
	}

	public void setOverFlowHt( final double offTheBoxHt )
	{
		// A zero argument leaves the field at zero, so the next non-zero value is still taken.
		if( this.overFlowHeight == 0 )	// only the first value is kept
			this.overFlowHeight = offTheBoxHt;
	}

// accessors -------------------------------------------------------------------------------
	@Override
	public int getWidth ()
	{
		// Includes the glow growth, so with a 100-twip glow a 2000-twip image reports 2200.
		return (this.Width + this.sizeAdjustment);
	}

	@Override
	public int getHeight ()
	{
		return (this.Height + this.sizeAdjustment);
	}

	@Override
	public int getRotation ()
	{
		return this.rotation;
	}

	public void setRotation ( final int rotation )
	{
		this.rotation = rotation;
	}    

	@Override
	public int getImageFormat()
	{
		return this.outputImageType;
	}

	@Override
	public int getUnCroppedImgX()
	{
		return (int)this.unCropImgTwips.x;
	}

	@Override
	public int getUnCroppedImgWidth()
	{
		return (int)this.unCropImgTwips.w;
	}

	@Override
	public int getUnCroppedImgY()	
	{
		return (int)this.unCropImgTwips.y;
	}

	@Override
	public int getUnCroppedImgHeight()
	{
		return (int)this.unCropImgTwips.h;
	}

	@Override
	public boolean isFillShape ()
	{
		return this.fillShape;
	}

	@Override
	public boolean isTiled()
	{
		return this.tiled;
	}

	@Override
	public int getSrcWidth() 
	{
		// When the pixel size is still unknown, the display size in twips is stored and returned
		// instead.
		if(this.doImage.width == 0)
			this.doImage.width = getWidth();

		return this.doImage.width;
	}

	@Override
	public int getSrcHeight()
	{
		if(this.doImage.height == 0)
			this.doImage.height = getHeight();

		return this.doImage.height;
	}

	@Override
	public Coords getRotPointTL() 
	{
		// These are null when no cropped rotated rectangle exists, which is always the case after
		// the glow path clears it in preComputePicEffects.
		if( this.cropRotImg != null )
			return this.cropRotImg.TL;
		else
			return null;
	}

	@Override
	public Coords getRotPointTR()
	{
		if( this.cropRotImg != null )
			return this.cropRotImg.TR;
		else
			return null;
	}

	@Override
	public Coords getRotPointBR()
	{
		if( this.cropRotImg != null )
			return this.cropRotImg.BR;
		else
			return null;
	}

	@Override
	public Coords getRotPointBL() 
	{
		if( this.cropRotImg != null )
			return this.cropRotImg.BL;
		else
			return null;
	}

	@Override
	public Coords getUnCroppedRotTL()
	{
		if( this.unCropRotImg != null )
			return this.unCropRotImg.TL;
		else
			return null;
	}


	@Override
	public int getColorSpace()
	{
		return this.doImage.colorSpace;
	}

	@Override
	public short getBitsPerComp () 
	{
		return this.bitsPerComp;
	}

	@Override
	public int getDpiX()
	{
		return this.dpiX;
	}

	@Override
	public int getDpiY()
	{
		return this.dpiY;
	}

	@Override
	public boolean isAnimated() 
	{
		return false;
	}

	@Override
	public int getImageBytesType()
	{
		return this.imageBytesType;
	}

	@Override
	public Matrix getTransform() 
	{
		// Non-null only while dispatchFullImage is running, because it builds the transform and
		// clears it before returning.
		if( this.imageTransform != null )
			return this.imageTransform.getTransform();
		return null;
	}

	@Override
	public EmitterData getEffProps()
	{
		return this.iPropsEmitData;
	}

	public byte [] getRgbChannels()
	{
		return doImage.rgbChannels;
	}

	public byte[] getAlphaChannel()
	{
		return doImage.alphaChannel;
	}

	public boolean getColorChangeAlpha() {
		return colorChangeAlpha;
	}

	/**
	 * Drops both pixel buffers, logging the freed size when it is above 30 MiB; the object stays
	 * usable for geometry queries afterwards.
	 */
	public void deleteImageChannels() 
	{
		if( this.doImage == null)
			return;
		int totalBytes = 0;
		if( doImage.rgbChannels != null )
			totalBytes += doImage.rgbChannels.length;
		if( doImage.alphaChannel != null )
			totalBytes += doImage.alphaChannel.length;
		if ( totalBytes / (double)1048576 > 30 )
			Log.logPrintf( 5, "Free " + totalBytes / (double)1048576 + " Mbs for image");
		deleteRgbChannels();
		deleteAlphaChannel();
	}

	private void deleteRgbChannels()
	{
		if(doImage.rgbChannels != null)
		{
			doImage.rgbChannels = null;
		}
	}

	private void deleteAlphaChannel() 
	{
		if(doImage.alphaChannel != null)
		{
			doImage.alphaChannel = null;
		}
	}

	public void deleteEmitterData()
	{
		if(iPropsEmitData != null)
		{
			iPropsEmitData = null;
		}
	}

	public RotatedRect getUnCropImg()
	{
		return unCropImg;
	}

	public void setUnCropImg(final RotatedRect unCropImg)
	{
		this.unCropImg = unCropImg;
	}

	public void setUnCropImgTwipsHeight(final double height)
	{
		this.unCropImgTwips.h = height;
	}

	public void setUnCropImgTwipsWidth(final double width)
	{
		this.unCropImgTwips.w = width;
	}

	public RotatedRect getCropImg()
	{
		return cropImg;
	}

	public void setCropImg(final RotatedRect cropImg)
	{
		this.cropImg = cropImg;
	}

	public RotatedRect getCropRotImg()
	{
		return cropRotImg;
	}

	public void setCropRotImg(final RotatedRect cropRotImg)
	{
		this.cropRotImg = cropRotImg;
	}

	public RotatedRect getUnCropRotImg()
	{
		return unCropRotImg;
	}

	public void setUnCropRotImg(final RotatedRect unCropRotImg)
	{
		this.unCropRotImg = unCropRotImg;
	}

	public void setTiled(final boolean tiled)
	{
		this.tiled = tiled;
	}

	public void setDpiX(final int dpiX)
	{
		this.dpiX = dpiX;
	}

	public void setDpiY(final int dpiY)
	{
		this.dpiY = dpiY;
	}
}
