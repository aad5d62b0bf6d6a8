package com.syvinex.zmps.conversion.emitter;

import com.syvinex.java.util.ConversionException;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitterapi.ITextProperties;

import java.io.InputStream;

/**
 * 
 * This class holds font metric data for a master font comprising
 * multiple intermediate weight and width fonts.
 * Also used to include a master font in PDF.
 *
 */

public class MultiMaster {
	
	/* instance variables
	 */
	public String name;
	public short weight;		// weight of the base font
	public short boldWeight;	// weight of the bold version of this font
	public short italicWeight;	// weight of the italic version of this font
	public short boldItalicWeight;	// weight of the bold italic version of this font
	public short opticalSize;
	public float[] fontBBox = new float[4];
	public boolean monoSpaced;
	public boolean serif;
	public boolean caps;
	public boolean reducedHeight;
	public int scriptType;
	public int style;
	public static final double[] charusWidthClass = {0.0, 0.5, 0.625, 0.75, 0.875, 1.0, 
			1.125, 1.25, 1.5, 2.0};
	
	// the name of the MM font file without extension
	private String mmFontPath;
	private String mmFontName;
	
	/**
	 * Class constructor
	 * @param fName multimaster font name
	 * @param fWeight function weight
	 * @param fBWeight function bold weight
	 * @param fIWeight function italic weight
	 * @param fBIWeight function bold italic weight
	 * @param fOpticalSize function optical size
	 * @param fBBox font bounding box
	 * @param fMonoSpaced font is monospaced
	 * @param fSerif font is serif
	 * @param fCaps font contains only capitals
	 * @param reduce font has reduced height
	 * @param fScriptType script type
	 * @param fStyle font style
	 */
	public MultiMaster(String fName, short fWeight, short fBWeight, 
			short fIWeight, short fBIWeight, short fOpticalSize, 
			float[] fBBox, boolean fMonoSpaced, boolean fSerif, boolean fCaps, 
			boolean reduce, int fScriptType, int fStyle) {
		name = fName;
		weight = fWeight;
		boldWeight = fBWeight;
		italicWeight = fIWeight;
		boldItalicWeight = fBIWeight;
		opticalSize = fOpticalSize;
		fontBBox = fBBox;
		monoSpaced = fMonoSpaced;
		serif = fSerif;
		caps = fCaps;
		reducedHeight = reduce;
		scriptType = fScriptType;
		style = fStyle;
	}
	
	/** definePDFMMfont
	 * Set the multimaster font path and name for use in PDF.
	 * @deprecated
	 */
	@Deprecated
	public void definePDFMMfont(){
		// Deprecated path: only fills mmFontPath and mmFontName from the table entry for this
		// font's multimaster type and emits nothing.
		int mmType = getMMtype();
		// set the font path
		mmFontPath = MultiMasterData.fileNames[mmType];
		// The font name is the part after the last '/', or the whole entry when it has no '/'.
		int lastIndex = mmFontPath.lastIndexOf('/');
		if (lastIndex >= 0)
			mmFontName = mmFontPath.substring(lastIndex+1);
		else
			mmFontName = mmFontPath;
	}
	/** defineMMfont
	 * Define a symbolic PostScript font for embedding in PostScript document
	 * @param encoding the encoding being used (can be shared between
	 *  	font instances)
	 * @param fontName the name of the postscript font
	 * @param encodeName name of the encoding variable
	 * @param textProps the text properties of the font to be used
	 * @param emitter PDL file being generated
	 * @param outline flag for outline font creation
	 */
	public void defineMMfont(Encoding encoding, String fontName, String encodeName,
			ITextProperties textProps, PDLEmitter emitter, boolean outline) {
		// The multimaster type picks both the file-name table entry and which global parameters
		// the font dictionary gets further down.
		int mmType = getMMtype();
		// Starts from the base weight; it is replaced only when the text is bold.
		int weightOut = (int)weight;
		// set the font path
		mmFontPath = MultiMasterData.fileNames[mmType];
		int lastIndex = mmFontPath.lastIndexOf('/');
		if (lastIndex >= 0)
			mmFontName = mmFontPath.substring(lastIndex+1);
		else
			mmFontName = mmFontPath;
		
		// bold?
		if (textProps.isBold()) {
			// ...yes, use given bold value if valid
			weightOut = boldWeight;
			// Bold italic takes precedence over plain bold when both flags are set.
			if(textProps.isItalic()) {
				weightOut = boldItalicWeight;
			}
			// ...else derive it from the emboldening factor
			if(weightOut <= 0) {
				// The gap is the base weight times twenty times the emboldening factor, e.g.
				// weight 400 with factor 0.05 gives 400 + 400 = 800.
				double gap = weight * (textProps.getEmboldeningFactor() * 20.0);
				weightOut = weight + (int)gap;
			}
		}
		
		// The flag is static shared data, so GenerateWeightVector is written once per run of
		// emission, and every later font's BuildGlyph relies on that first definition.
		if (!MultiMasterData.emitWeightVector){
			/* weight vector procedure is emitted only once */
			emitter.emitFile.printf( "/GenerateWeightVector {\n"
			+"currentfont /FontInfo get /BlendAxisTypes get dup length array copy\n"
			+"dup length 1 sub 0 exch 1 exch {1 index exch 2 copy get dup (Width)\n"
			+" eq {pop 3 index put} {Fdict exch 2 copy known {get put}\n"
			+"{pop /FontInfo get /BlendDesignMap get 1 index get 0 get 0 get put}\n"
			+"ifelse} ifelse} for exch pop aload pop\n"
			+"currentfont /NormalizeDesignVector get exec\n"
			+"currentfont /ConvertDesignVector get exec\n"
			+"currentfont /FontInfo get /BlendDesignPositions get length /ArrayLen exch def\n"
			+"ArrayLen array 0 1 ArrayLen 1 sub\n"
			+"{1 index exch dup ArrayLen 2 add exch sub index put} for\n"
			+"ArrayLen {exch pop} repeat currentdict /ArrayLen undef\n"
			+"} bind def\n");
			/* flag to say done it */
			MultiMasterData.emitWeightVector = true;
		}
		// is this font already downloaded?
		downLoadFont(emitter);
		
		// now assign it
		Log.logPrintf(4, mmFontPath+"\n");
		
		/* provide the font metric data for this specific font and instance */
 		emitter.emitMetrics(encoding, textProps, false);
	
		/* now define the font */
		if(outline) {
			emitter.emitFile.printf("%%Font: %s-Outline\n", fontName);
		} else {
			emitter.emitFile.printf("%%Font: %s\n", fontName);
		}
		emitter.emitFile.printf("8 dict begin\n");
		emitter.emitFile.printf("/FontType 3 def\n");
		if (outline) {
			emitter.emitFile.printf("/PaintType 2 def\n");
		} else {
			emitter.emitFile.printf("/PaintType 0 def\n");
		}
		emitter.emitFile.printf("/Encoding %s def\n", encodeName);
		emitter.emitFile.printf("/FontMatrix [1 0 0 1 0 0] def\n");
		// The third box value is doubled, so the declared box is twice as wide as the stored
		// metric.
		emitter.emitFile.printf("/FontBBox [ %1.4f %1.4f %1.4f %1.4f ] def\n",
				new Float(fontBBox[0]),new Float(fontBBox[1]),
				new Float(fontBBox[2]*2),new Float(fontBBox[3]));
		// The Metrics name must match the dictionary written by emitMetrics just above, because
		// BuildGlyph looks glyph widths up in it.
		emitter.emitFile.printf("/Metrics %s def\n", emitter.getMetricsName(textProps));
		/* global parameters */
		switch (mmType) {
		case 5:
			emitter.emitFile.printf("/Weight %d def\n",new Integer(weightOut));
			emitter.emitFile.printf("/OpticalSize %d def\n",new Integer((int)opticalSize));
			break;
		case 6:
		case 7:
			emitter.emitFile.printf("/OpticalSize %d def\n",new Integer((int)opticalSize));
			break;
		case 8:
			emitter.emitFile.printf("/Style %d def\n",new Integer(style));
			emitter.emitFile.printf("/Weight %d def\n",new Integer(weightOut));
			break;
		default:
			emitter.emitFile.printf("/Weight %d def\n",new Integer(weightOut));
			break;
		}

		// work out the line weight for the outline based on the emboldening factor
		int lw = (int)(textProps.getEmboldeningFactor() * 1440.0);
		// Emit procedures
		emitter.emitFile.printf(
				"/BuildChar \n"
				+"{1 index /Encoding get exch get 1 index /BuildGlyph get exec} bind def\n"
				+"/BuildGlyph {/Gname exch def /Fdict exch def\n"
				+"/MMFname /%s def /BLDFname /%sBLD def\n"
				+"Fdict /Metrics get dup Gname known not {\n"
				+"Gname == ( not known!) == flush\n"
				+"/Gname /space def} if\n"
				+"Gname get dup 0 le {pop 1000} if dup /setWidth exch def\n"
				+"1000 div 0 Fdict /FontBBox get {} forall setcachedevice\n"
				+"currentdict /DesignWidth undef /getAdvanceWidth {\n"
				+"GenerateWeightVector makeblendedfont BLDFname exch definefont setfont\n"
				+"gsave initmatrix newpath Fdict /FontBBox get {} forall\n"
				+"exch 3 index sub abs 2000 mul exch 2 index sub abs 2000 mul\n"
				+"moveto pop pop currentpoint pop 1000 1000 scale\n"
				+"/CharCodeStr 1 string def CharCodeStr 0 CharCode put\n"
				+"CharCodeStr false charpath 0.001 0.001 scale currentpoint pop\n"
				+"exch sub round grestore\n"
				+"currentdict /CharCodeStr undef BLDFname undefinefont} def\n"
				+"MMFname findfont /FontInfo get /BlendDesignMap get 1 get aload length\n"
				+"dup 1 add -1 roll  aload pop pop /MinDesWidth exch def\n"
				+"exch aload pop pop /MaxDesWidth exch def 2 sub\n"
				+"MMFname findfont setfont\n"
				+"/SpaceCode 32 def currentfont /Encoding get dup 0 exch\n"
				+"{127 string cvs dup  Gname eq {pop dup /CharCode exch def exit}\n"
				+"{/space eq {dup /SpaceCode exch def} if 1 add} ifelse\n"
				+"} forall exch length ge {/CharCode SpaceCode def /Gname /space def} if\n"
				+"currentfont MinDesWidth getAdvanceWidth exec /MinSetWidth exch def\n"
				+"setWidth MinSetWidth le {\n"
				+"/DesignWidth MinDesWidth def setWidth MinSetWidth ne\n"
				+"{setWidth MinSetWidth div 1.0 scale} if {pop} repeat} {\n"
				+"MMFname findfont setfont currentfont MaxDesWidth\n"
				+"getAdvanceWidth exec /MaxSetWidth exch def setWidth MaxSetWidth ge {\n"
				+"/DesignWidth MaxDesWidth def setWidth MaxSetWidth ne {\n"
				+"setWidth MaxSetWidth sub 2000.0 div 0 translate} if {pop} repeat} {dup\n"
				+"{1 sub exch aload pop pop dup MMFname findfont setfont currentfont exch\n"
				+" getAdvanceWidth exec\n"
				+"dup setWidth eq {pop /DesignWidth exch def {pop} repeat 0 exit}\n"
				+"if dup setWidth gt {/MaxSetWidth exch def /MaxDesWidth exch def}\n"
				+"{/MinSetWidth exch def /MinDesWidth exch def {pop} repeat 0 exit}\n"
				+"ifelse} repeat pop currentdict /DesignWidth\n"
				+"known not {MaxSetWidth MinSetWidth sub dup 0 eq\n"
				+"{pop /DesignWidth MinDesWidth def}\n"
				+"{setWidth MinSetWidth sub MaxDesWidth mul\n"
				+"MaxSetWidth setWidth sub MinDesWidth mul add exch div round\n"
				+"/DesignWidth exch def} ifelse} if} ifelse} ifelse\n"
				+"MMFname findfont setfont currentfont DesignWidth\n"
				+"GenerateWeightVector makeblendedfont BLDFname exch definefont\n",
				mmFontName, mmFontName);
		// Outline fonts copy the blended font with PaintType 2 and the stroke width, so glyphs are
		// stroked instead of filled.
		if (outline){
			emitter.emitFile.printf(
					"dup length dict copy dup /PaintType 2 put dup /StrokeWidth %d put dup\n"
					+"definefont\n",
					new Integer(lw));
		}
		// Every temporary name BuildGlyph defined is undefined again so that no state carries over
		// from one glyph to the next.
		emitter.emitFile.printf("setfont 0 0 moveto\n"
				+"Gname glyphshow BLDFname undefinefont\n"
				+"currentdict /CharCode undef currentdict /Fdict undef\n"
				+"currentdict /Gname undef\n"
				+"currentdict /MMFname undef currentdict /BLDFname undef\n"
				+"currentdict /setWidth undef currentdict /SpaceCode undef\n"
				+"currentdict /MinSetWidth undef currentdict /MaxSetWidth undef\n"
				+"currentdict /MinDesWidth undef currentdict /MaxDesWidth undef\n"
				+"currentdict /DesignWidth undef currentdict /getAdvanceWidth undef\n"
				+"} bind def "
				+"currentdict end\n");
		/* define font */
		if(outline) {
			// The PostScript name gets a -Metrics suffix, plus -Outline for outline fonts, so the
			// two variants of one font do not collide.
			emitter.emitFile.printf("/%s-Metrics-Outline exch definefont pop\n",fontName);
		} else {
			emitter.emitFile.printf("/%s-Metrics exch definefont pop\n",fontName);
		}
	}

	/**
	 * Get the postscript name of the multimaster font used for this font description
	 * @return the multimaster font name
	 */
	String getMMFontName(){
		// Fills the name lazily, only on the first call where neither define method has set it
		// yet.
		if (mmFontName==null){
			int mmType = getMMtype();
			// set the font path
			mmFontPath = MultiMasterData.fileNames[mmType];
			int lastIndex = mmFontPath.lastIndexOf('/');
			if (lastIndex >= 0)
				mmFontName = mmFontPath.substring(lastIndex+1);
			else
				mmFontName = mmFontPath;
		}
		return mmFontName;
	}

	/** getMMFileName
	 * return the MultiMaster file name and path to be used for the font data
	 */
	public String getMMFileName(){
		int mmType = getMMtype();
		// The path holds a capital-M "Multimaster" folder; downLoadFont also tries the
		// "MultiMaster" spelling.
		String fontName = "fonts/Multimaster/"+MultiMasterData.fileNames[mmType]+".ps";
		return fontName;
	}

	/** getMMtype
	 * return multi-master font type
	 */
	public int getMMtype(){
		// Script types 1 to 3 map straight to types 6 to 8 whatever the other flags; all other
		// script types choose from 0 to 5 by the style flags.
		int mmType;
		// type of font
		switch (scriptType){
		case 1: mmType = 6; break;
		case 2: mmType = 7; break;
		case 3: mmType = 8; break;
		default:
			// Monospaced fonts are always type 4, whether or not they are serif.
			if (monoSpaced){
				if (serif){
					mmType = 4;
				}
				else {
					mmType = 4;
				}
			}
			else {
				if (serif){
					// For serif fonts, caps is checked before reduced height, so a caps font with
					// reduced height is type 5.
					if (caps){
						mmType = 5;
					}
					else if (reducedHeight){
						mmType = 2;
					}
					else {
						mmType = 0;
					}
				}
				else {
					if (reducedHeight){
						mmType = 3;
					}
					else {
						mmType = 1;
					}
				}
			}
			break;
		}
		return mmType;
	}

	/** getMMEncoding
	 * return the default font encoding vector
	 */
	public String[] getMMEncoding(){
		String[] encoding = null;
		encoding = MultiMasterEncodings.FreeTypeEncoding;
		return encoding;
	}

	/** downLoadFont
	Download a version of the current multi-master font if not already buffered
	 */
	private void downLoadFont(PDLEmitter emitter){
		// Each multimaster type is copied into the output once, tracked by a static per-type flag.
		boolean download = false;
		String resourceName = null;
		int mmType = getMMtype();
		// check if this type already downloaded
		if (!MultiMasterData.downloaded[mmType]){
			download = true;
			resourceName = "fonts/Multimaster/"+MultiMasterData.fileNames[mmType]+".ps";
		}
		if (download){
			InputStream inStream;
			try {
				inStream = DOSettings.getResourceAsStream(resourceName,false);
				// A missing resource under the first spelling is retried under the second; only
				// the retry throws when the file is absent.
				if (inStream == null) {
					String resourceName2 = "fonts/MultiMaster/"+MultiMasterData.fileNames[mmType]+".ps";
					/* exception if absent */
					inStream = DOSettings.getResourceAsStream(resourceName2,true);
				}
			}
			catch (Exception e) {
				String msg = "Error opening font resource: " + resourceName + "\n"
				+ e.getMessage() 
				+ "\n";
				Log.logPrintf(1,msg);
				// The message names the first resource path even when the failure came from the
				// second spelling.
				throw new ConversionException(msg,e);
			}
			try {
				int numBytes;
				byte[] buffer = new byte[1024];
				// read returns -1 at end of stream; a count of 0 writes nothing and the loop
				// carries on.
				while ((numBytes = inStream.read(buffer)) >=0 )
					emitter.emitFile.write(buffer,0,numBytes);
				inStream.close();
			}
			catch (Exception e) {
				String msg = "Error reading font resource: " + resourceName + "\n"
				+ e.getMessage() 
				+ "\n";
				Log.logPrintf(1,msg);
				try { inStream.close(); } catch (Exception eClose) {}
				throw new ConversionException(msg,e);
			}
			// mark this as downloaded
			MultiMasterData.downloaded[mmType] = true;
		}
	}
}
