/*
 * Turns Windows metafile records and escapes into drawing state and output written to the
 * ContentBuffer given at construction. Record and escape numbers are named for logging by the two
 * lookup methods. Graphic objects go into a table whose freed slots are reused lowest index first.
 * Escape records can record where an MTEF body sits, open and close a path, or save, restore and
 * narrow the clip polygon and clip rectangle. Logical coordinates are mapped to box units through
 * the current device context's window origin and extent, with an extra viewport scale in
 * anisotropic mode; lines are clipped to a rectangle before drawing, and character spacing is
 * scaled the same way.
 */
package com.syvinex.zmps.conversion.parser;

import com.seisw.util.geom.Clip;
import com.seisw.util.geom.PolyBase;
import com.seisw.util.geom.PolyDefault;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.contentbuffer.ContentBuffer;
import com.syvinex.zmps.conversion.layout.Coords;

import java.util.ArrayList;
import java.util.Vector;

/**
 * WMF is {@link MetaFile} extentions that implement Microsoft WMF file work
 * 
 */
public class WMF extends MetaFile {

	/**
	 * Record function numbers compared with a record's function field; getRecordName names many of
	 * them, and a code without a case there comes back as UNKNOWN.
	 */
	public static final int META_EOF = 0x0000;
	public static final int META_REALIZEPALETTE = 0x0035;
	public static final int META_SETPALENTRIES = 0x0037;
	public static final int META_SETBKMODE = 0x0102;
	public static final int META_SETMAPMODE = 0x0103;
	public static final int META_SETROP2 = 0x0104;
	public static final int META_SETRELABS = 0x0105;
	public static final int META_SETPOLYFILLMODE = 0x0106;
	public static final int META_SETSTRETCHBLTMODE = 0x0107;
	public static final int META_SETTEXTCHAREXTRA = 0x0108;
	public static final int META_RESTOREDC = 0x0127;
	public static final int META_RESIZEPALETTE = 0x0139;
	public static final int META_DIBCREATEPATTERNBRUSH = 0x0142;
	public static final int META_SETLAYOUT = 0x0149;
	public static final int META_SETBKCOLOR = 0x0201;
	public static final int META_SETTEXTCOLOR = 0x0209;
	public static final int META_OFFSETVIEWPORTORG = 0x0211;
	public static final int META_LINETO = 0x0213;
	public static final int META_MOVETO = 0x0214;

	public static final int META_OFFSETCLIPRGN = 0x0220;
	public static final int META_FILLREGION = 0x0228;
	public static final int META_SETMAPPERFLAGS = 0x0231;
	
    public static final int META_SELECTPALETTE = 0x0234;
    
	public static final int META_POLYGON = 0x0324;
	public static final int META_POLYLINE = 0x0325;

    public static final int META_SETTEXTJUSTIFICATION = 0x020A;    

    public static final int META_SETWINDOWORG = 0x020B;

    public static final int META_SETWINDOWEXT = 0x020C;

    public static final int META_SETVIEWPORTORG = 0x020D;      

    public static final int META_SETVIEWPORTEXT = 0x020E;

    public static final int META_OFFSETWINDOWORG = 0x020F;

    public static final int META_SCALEWINDOWEXT = 0x0410;    

    public static final int META_SCALEVIEWPORTEXT = 0x0412;

	public static final int META_EXCLUDECLIPRECT = 0x0415;

	public static final int META_INTERSECTCLIPRECT = 0x0416;

    public static final int META_ELLIPSE = 0x0418;    

    public static final int META_FLOODFILL = 0x0419;

    public static final int META_FRAMEREGION = 0x0429;

	public static final int META_ANIMATEPALETTE = 0x0436;

	public static final int META_TEXTOUT = 0x0521;

	public static final int META_POLYPOLYGON = 0x0538;	

    public static final int META_EXTFLOODFILL = 0x0548;

    public static final int META_RECTANGLE = 0x041B;    
	
    public static final int META_SETPIXEL = 0x041F;
    
    public static final int META_ROUNDRECT = 0x061C;	

    public static final int META_PATBLT = 0x061D;

    public static final int META_SAVEDC = 0x001E;

    public static final int META_PIE = 0x081A;

    public static final int META_STRETCHBLT = 0x0B23;	

    public static final int META_ESCAPE = 0x0626;
    
	public static final int META_INVERTREGION = 0x012A;

	public static final int META_PAINTREGION = 0x012B;	

    public static final int META_SELECTCLIPREGION = 0x012C;

    public static final int META_SELECTOBJECT = 0x012D;

    public static final int META_SETTEXTALIGN = 0x012E;    

    public static final int META_ARC = 0x0817;

    public static final int META_CHORD = 0x0830;	

    public static final int META_BITBLT = 0x0922;

    public static final int META_EXTTEXTOUT = 0x0A32;

    public static final int META_SETDIBTODEV = 0x0D33;	

    public static final int META_DIBBITBLT = 0x0940;

    public static final int META_DIBSTRETCHBLT = 0x0B41;

    public static final int META_STRETCHDIB = 0x0F43;

    public static final int META_DELETEOBJECT = 0x01F0;
    
	public static final int META_CREATEPALETTE = 0x00F7;

	public static final int META_CREATEPATTERNBRUSH = 0x01F9;	

    public static final int META_CREATEPENINDIRECT = 0x02FA;

    public static final int META_CREATEFONTINDIRECT = 0x02FB;

    public static final int META_CREATEBRUSHINDIRECT = 0x02FC;    

    public static final int META_CREATEREGION = 0x06FF;
    
	/**
	 * The suffix is an ordinal, not the bit count: BI_BITCOUNT_2 is 4 and BI_BITCOUNT_6 is 32.
	 */
	public static final int BI_BITCOUNT_0 = 0;
	public static final int BI_BITCOUNT_1 = 1;
	public static final int BI_BITCOUNT_2 = 4;
	public static final int BI_BITCOUNT_3 = 8;
	public static final int BI_BITCOUNT_4 = 16;
	public static final int BI_BITCOUNT_5 = 24;
	public static final int BI_BITCOUNT_6 = 32;
	
	/**
	 * Mapping mode numbers; boxX, boxY and scaleCharWidth single out MM_ANISOTROPIC to apply
	 * scaleViewport, and every other mode takes the plain ratio.
	 */
	public static final int MM_TEXT = 1;
	public static final int MM_LOMETRIC = 2;
	public static final int MM_HIMETRIC = 3;
	public static final int MM_LOENGLISH = 4;
	public static final int MM_HIENGLISH = 5;
	public static final int MM_TWIPS = 6;
	/** X and Y scales equal */
	public static final int MM_ISOTROPIC = 7;
	/** X and Y scales may be different*/
	public static final int MM_ANISOTROPIC = 8;
	
	/** Not compressed */
	public static final int BI_RGB = 0;
	/** 8 bit RLE encoding */
	public static final int BI_RLE8 = 1;
	/** 4 bit RLE encoding */
	public static final int BI_RLE4 = 2;
	/** 16 bit / 32 bit RGB bit fields */
	public static final int BI_BITFIELDS = 3;
	/** JPEG */
	public static final int BI_JPEG = 4;
	/** PNG */
	public static final int BI_PNG = 5;

	/** Not compressed */
	public static final int BI_CMYK = 11;
	/** 8 bit RLE encoding */
	public static final int BI_CMYKRLE8 = 12;
	/** 4 bit RLE encoding */
	public static final int BI_CMYKRLE4 = 13;
    /** Current position is not updated */
	public static final int TA_NOUPDATECP = 0;

	/** Align to left */
	public static final int TA_LEFT = 0;

	/** Align to top */
	public static final int TA_TOP = 0;

	/** Update current position */
	public static final int TA_UPDATECP = 1;

	/** Align to right */
	public static final int TA_RIGHT = 2;

	/** Align to center */
	public static final int TA_CENTER = 6;

	/** Align to bottom */
	public static final int TA_BOTTOM = 8;

	/** Align to baseline */
	public static final int TA_BASELINE = 24;

	/**
	 * The zero-valued alignment constants above cannot be tested with a bitwise AND, since any
	 * value ANDed with 0 is 0, so they hold when their bits are clear; TA_CENTER (6) also contains
	 * the TA_RIGHT bit (2), so 6 & TA_RIGHT is nonzero.
	 */
	public static final int TA_RTLREADING = 256;
	
	/**
	 * Separate bits for the outcode built by checkPointPosition, so one point can carry two of
	 * them, e.g. LEFT|TOP is 0x03.
	 */
	private static final int LEFT = 0x01;

	private static final int TOP = 0x02;

	private static final int RIGHT = 0x04;

	private static final int BOTTOM = 0x08;
	
	/**
	 * Maps a record function number to a short name for log output; META_EOF gives "END" and any
	 * number without a case gives "UNKNOWN".
	 */
	static String getRecordName(int val) {
		String s = "UNKNOWN";

		switch (val) {
		case META_EOF:
			s = "END";
			break;
		case META_SAVEDC:
			s = "SAVEDC";
			break;
		case META_REALIZEPALETTE:
			s = "REALISEPALETTE";
			break;
		case META_CREATEPALETTE:
			s = "CREATEPALETTE";
			break;
		case META_SETBKMODE:
			s = "SETBKMODE";
			break;
		case META_SETMAPMODE:
			s = "SETMAPMODE";
			break;
		case META_SETROP2:
			s = "SETROP2";
			break;
		case META_SETRELABS:
			s = "SETRELABS";
			break;
		case META_SETPOLYFILLMODE:
			s = "SETPOLYFILLMODE";
			break;
		case META_SETSTRETCHBLTMODE:
			s = "SETSTRETCHBLTMODE";
			break;
		case META_SETTEXTCHAREXTRA:
			s = "SETTEXTCHAREXTRA";
			break;
		case META_RESTOREDC:
			s = "RESTOREDC";
			break;
		case META_DIBCREATEPATTERNBRUSH:
			s = "DIBCREATEPATTERNBRUSH";
			break;
		case META_SETBKCOLOR:
			s = "SETBKCOLOR";
			break;
		case META_SETTEXTCOLOR:
			s = "SETTEXTCOLOR";
			break;
        case META_SETTEXTJUSTIFICATION:
            s = "SETTEXTJUSTIFICATION";
            break;		    
		case META_SETWINDOWORG:
			s = "SETWINDOWORG";
			break;
		case META_SETWINDOWEXT:
			s = "SETWINDOWEXT";
			break;
		case META_MOVETO:
			s = "MOVETO";
			break;
		case META_LINETO:
			s = "LINETO";
			break;
		case META_EXCLUDECLIPRECT:
			s = "EXCLUDECLIPRECT";
			break;
		case META_INTERSECTCLIPRECT:
			s = "INTERSECTCLIPRECT";
			break;
		case META_SELECTCLIPREGION:
			s = "SELECTCLIPREGION";
			break;
		case META_SETTEXTALIGN:
			s = "SETTEXTALIGN";
			break;
		case META_DELETEOBJECT:
			s = "DELETEOBJECT";
			break;
		case META_SELECTOBJECT:
			s = "SELECTOBJECT";
			break;
        case META_EXTTEXTOUT:
            s = "EXTTEXTOUT";
            break;		    
		case META_TEXTOUT:
			s = "TEXTOUT";
			break;
		case META_STRETCHDIB:
			s = "STRETCHDIB";
			break;
		case META_ESCAPE:
			s = "ESCAPE";
			break;

        case META_CREATEREGION:
            s = "CREATEREGION";
            break;			
		case META_CREATEBRUSHINDIRECT:
			s = "CREATEBRUSHINDIRECT";
			break;
		case META_CREATEFONTINDIRECT:
			s = "CREATEFONTINDIRECT";
			break;
		case META_CREATEPENINDIRECT:
			s = "CREATEPENINDIRECT";
			break;
		case META_POLYGON:
			s = "POLYGON";
			break;
		case META_POLYPOLYGON:
			s = "POLYPOLYGON";
			break;
		case META_POLYLINE:
			s = "POLYLINE";
			break;

        case META_SCALEVIEWPORTEXT:
            s = "SCALEVIEWPORTEXT";
            break;
            
		case META_PATBLT:
			s = "PATBLT";
			break;
        case META_ELLIPSE:
            s = "ELLIPSE";
            break;

		case META_SELECTPALETTE:    
		    s = "SELECTPALETTE";
	            break;
			
		case META_ARC:
			s = "ARC";
			break;
			
		case META_RECTANGLE:
		    s = "RECTANGLE";
		    	break;
        
		}

		return s;
	}

	/**
	 * Maps an escape function number to a name for log output; 15, 4096, 4097 and 4098 are the
	 * numbers parseEscape acts on, and gaps such as 36 fall through to "UNKNOWN".
	 */
	static String getEscapeName(int val) {
		String s = "UNKNOWN";

		switch (val) {
		case 1:
			s = "NEWFRAME";
			break;
		case 2:
			s = "ABORTDOC";
			break;
		case 3:
			s = "NEXTBAND";
			break;
		case 4:
			s = "SETCOLORTABLE";
			break;
		case 5:
			s = "GETCOLORTABLE";
			break;
		case 6:
			s = "FLUSHOUT";
			break;
		case 7:
			s = "DRAFTMODE";
			break;
		case 8:
			s = "QUERYESCSUPPORT";
			break;
		case 9:
			s = "SETABORTPROC";
			break;
		case 10:
			s = "STARTDOC";
			break;
		case 11:
			s = "ENDDOC";
			break;
		case 12:
			s = "GETPHYSPAGESIZE";
			break;
		case 13:
			s = "GETPRINTINGOFFSET";
			break;
		case 14:
			s = "GETSCALINGFACTOR";
			break;
		case 15:
			s = "META_ESCAPE_ENHANCED_METAFILE";
			break;
		case 16:
			s = "SETPENWIDTH";
			break;
		case 17:
			s = "SETCOPYCOUNT";
			break;
		case 18:
			s = "SETPAPERSOURCE";
			break;
		case 19:
			s = "PASSTHROUGH";
			break;
		case 20:
			s = "GETTECHNOLOGY";
			break;
		case 21:
			s = "SETLINECAP";
			break;
		case 22:
			s = "SETLINEJOIN";
			break;
		case 23:
			s = "SETMITERLIMIT";
			break;
		case 24:
			s = "BANDINFO";
			break;
		case 25:
			s = "DRAWPATTERNRECT";
			break;
		case 26:
			s = "GETVECTORPENSIZE";
			break;
		case 27:
			s = "GETVECTORBRUSHSIZE";
			break;
		case 28:
			s = "ENABLEDUPLEX";
			break;
		case 29:
			s = "GETSETPAPERBINS";
			break;
		case 30:
			s = "GETSETPRINTORIENT";
			break;
		case 31:
			s = "ENUMPAPERBINS";
			break;
		case 32:
			s = "SETDIBSCALING";
			break;
		case 33:
			s = "EPSPRINTING";
			break;
		case 34:
			s = "ENUMPAPERMETRICS";
			break;
		case 35:
			s = "GETSETPAPERMETRICS";
			break;
		case 37:
			s = "POSTSCRIPT_DATA";
			break;
		case 38:
			s = "POSTSCRIPT_IGNORE";
			break;
		case 42:
			s = "GETDEVICEUNITS";
			break;
		case 256:
			s = "GETEXTENDEDTEXTMETRICS";
			break;
		case 258:
			s = "GETPAIRKERNTABLE";
			break;
		case 512:
			s = "EXTTEXTOUT";
			break;
		case 513:
			s = "GETFACENAME";
			break;
		case 514:
			s = "DOWNLOADFACE";
			break;
		case 2049:
			s = "METAFILE_DRIVER";
			break;
		case 3073:
			s = "QUERYDIBSUPPORT";
			break;
		case 4096:
			s = "BEGIN_PATH";
			break;
		case 4097:
			s = "CLIP_TO_PATH";
			break;
		case 4098:
			s = "END_PATH";
			break;
		case 4110:
			s = "OPEN_CHANNEL";
			break;
		case 4111:
			s = "DOWNLOADHEADER";
			break;
		case 4112:
			s = "CLOSE_CHANNEL";
			break;
		case 4115:
			s = "POSTSCRIPT_PASSTHROUGH";
			break;
		case 4116:
			s = "ENCAPSULATED_POSTSCRIPT";
			break;
		case 4117:
			s = "POSTSCRIPT_IDENTIFY";
			break;
		case 4118:
			s = "POSTSCRIPT_INJECTION";
			break;
		case 4119:
			s = "CHECKJPEGFORMAT";
			break;
		case 4120:
			s = "CHECKPNGFORMAT";
			break;
		case 4121:
			s = "GET_PS_FEATURESETTING";
			break;
		case 4122:
			s = "MXDC_ESCAPE";
			break;
		case 4568:
			s = "SPCLPASSTHROUGH2";
			break;

		}

		return s;
	}

	/**
	 * Parameters for XORed DIB
	 */
	static class XoredDIBparams {
		
		int p;

		int sz;

		int hash;

		boolean last;
	}

	/**
	 * Constructs object writing to the given {@link ContentBuffer}
	 *  
	 */
	public WMF(ContentBuffer cb)
    {
	    // Only the buffer is set here; wmfObjectTable and poolOfIndicies must be assigned before
	    // addObjectInWMFTable runs, because it dereferences both.
	    this.cb = cb;
    }
	 
	ArrayList<XoredDIBparams> xoredDIBlist;

	int xoredDIBcount;
	
	/**
	 * An object's index is its position in this vector, and poolOfIndicies holds the Integer
	 * positions of freed slots that may be filled again.
	 */
	Vector<MetaGraphicObject> wmfObjectTable;
	
    Vector poolOfIndicies;
    
    /**
     * Set by parseEscape when output is disabled: the stream offset of the MTEF body, six bytes
     * past the start of the signature, and its length up to the end of the escape's parameters.
     */
    public int startMTEFbody;
    public int lengthMTEFbody;

    /**
     * One level of clip state for CLIP_SAVE and CLIP_RESTORE; a second save overwrites the first,
     * and the rectangle corners are saved only when both are set, so a save without a rectangle
     * keeps the previously saved corners.
     */
    private PolyBase savedClipPoly = null;
    private Coords savedClipRectLeftTop = null;
    private Coords savedClipRectRightBot = null;
	
	/**
     * Adds object to WMF object table
     * 
     * @param ob
     *            MetaGraphicObject object
     */
    void addObjectInWMFTable(MetaGraphicObject ob) {
        
        // minIndex starts at the table size, meaning append, and drops to the smallest pooled
        // index below it; pool entries at or above the size can never be picked.
        int size = wmfObjectTable.size();
        int minIndex = size;
        int poolSize = poolOfIndicies.size();
        
        if(poolSize > 0){
            for(int i = 0; i < poolSize; i++){
                Integer xObj = (Integer)poolOfIndicies.elementAt(i);
                int x = xObj.intValue();
                if(x < minIndex)
                    minIndex = x;
            }
        }
        
        // Example: size 5 and pool {3, 1} give minIndex 1, so slot 1 is overwritten and the pool
        // becomes {3}; an empty pool appends at index 5.
        if(minIndex != size)
            wmfObjectTable.setElementAt(ob, minIndex);
        else
            wmfObjectTable.addElement(ob);
        
        // Passing an Integer object selects Vector.remove(Object), which deletes the matching
        // entry by equals, not the element at that position.
        poolOfIndicies.remove(new Integer(minIndex));

    }
    
    /**
     * Parses WMF escape commands
     * 
     * @param s_meta
     *            META stream
     * @param p
     *            parametrs start pointer
     * @param sz
     *            parameters size in bytes
     * @return false, if an enhanced metafile comment carries no DSMT signature
     */
    boolean parseEscape(WBFStream s_meta, int p, int sz, int func, boolean outputEnable) {

        // Stays true except in the single case tested after the signature search.
        boolean fFound = true;

        // Function 15 is the enhanced-metafile escape; the first 8 parameter bytes are compared
        // with two tags that gate whether the MTEF position is recorded.
        if (func == 15) {
            boolean mathType = s_meta.getString8c(p, 8).equals("MathType");
            boolean appsMFCC = s_meta.getString8c(p, 8).equals("AppsMFCC");
            int recordFunction = -1;
            int escapetype = -1;

            // The two shorts at offsets 4 and 8 are read only when the parameters are longer than
            // 10 bytes; otherwise both stay -1 and can never match the 0 and 0x90 test below.
            if (sz > 10) {
                recordFunction = s_meta.getShort(p + 4);
                escapetype = s_meta.getShort(p + 8);
            }
            
            // The scan checks sz - 14 start positions from p + 10, each reading 4 bytes, so the
            // last byte read is p + sz - 2; for sz = 20 it tries p + 10 to p + 15, and for sz of
            // 14 or less it does not run.
            int ind = p + 10;
            int len = sz - 14;

            // search for the "DSMT" signature of the MTEF body
            boolean found = false;
            while (len > 0 && !found) {
                found = (s_meta.getByte(ind) == (byte)0x44 &&
                        s_meta.getByte(ind+1) == (byte)0x53 &&
                        s_meta.getByte(ind+2) == (byte)0x4D &&
                        s_meta.getByte(ind+3) == (byte)0x54);
                if (!found) {
                    ind++;
                    len--;
                }                
            }
            // Six bytes past the first signature byte, or -1 when no signature was found.
            int start = found ? ind+6 : -1; 
            
            // The method returns false only here: no signature, a record function of 0 and an
            // escape type of 0x90.
            if (!found && recordFunction == 0 && escapetype == 0x90) {
                fFound = false;
            }
            // Example: p = 100, sz = 60, signature at 120 gives start 126 and length 60 - 26 = 34;
            // nothing is recorded while output is enabled.
            if (!outputEnable && (mathType || appsMFCC) && start != -1) {
                lengthMTEFbody = sz - (start-p); 
                startMTEFbody = start;
            }

        }
        else {
            // 4096 starts a new path, 4098 only clears pathInProgress and keeps the path for a
            // later clip, and any other number is ignored.
            switch (func) {
            case 4096: 
                path = new PSPath();
                pathInProgress = true;
                break;
            case 4097: {
                // At least 2 parameter bytes are needed for the clip function; without them it
                // stays -1 and lands in the default branch, which only logs.
                int clipFunction = -1;
                if (sz >= 2)
                    clipFunction = s_meta.getShort(p);

                Log.logPrintf(Blip.debug(1),"ClipFunction %d: ", clipFunction);

                switch (clipFunction) {
                // The saved clip values are kept in fields, so a CLIP_RESTORE arriving in a later
                // call restores them.
                case 0: //CLIP_SAVE
                    // References are stored, not copies.
                    savedClipPoly = clipPoly;
                    if (currentContext != null && 
                        currentContext.clipRectLeftTop != null && currentContext.clipRectRightBot != null) {
                        savedClipRectLeftTop = currentContext.clipRectLeftTop; 
                        savedClipRectRightBot = currentContext.clipRectRightBot;
                    }
                    Log.logPrintf(Blip.debug(1),"CLIP_SAVE.\n");
                    break;

                case 1: //CLIP_RESTORE
                    // Without an earlier CLIP_SAVE the saved fields are still null, so a restore
                    // sets the clip polygon and both rectangle corners to null.
                    clipPoly = savedClipPoly; 
                    if (currentContext != null) {
                        currentContext.clipRectLeftTop= savedClipRectLeftTop; 
                        currentContext.clipRectRightBot = savedClipRectRightBot;
                    }
                    Log.logPrintf(Blip.debug(1),"CLIP_RESTORE.\n");
                    break;

                case 2: //CLIP_INCLUSIVE
                    // Acts only when a path exists; the clip polygon becomes the path's clipping
                    // path, narrowed by the current clip rectangle when both corners are set, and
                    // without a path the clip is left as it was.
                    if (path != null) {
                        clipPoly = path.getClippingPath();
                        if (currentContext != null && 
                                currentContext.clipRectLeftTop != null && currentContext.clipRectRightBot != null) {
                             // The rectangle is a closed ring of five points with the first
                             // repeated, e.g. (0,0), (10,0), (10,5), (0,5), (0,0).
                             PolyBase rect = new PolyDefault();
                             rect.add(currentContext.clipRectLeftTop.x, currentContext.clipRectLeftTop.y);
                             rect.add(currentContext.clipRectRightBot.x, currentContext.clipRectLeftTop.y);
                             rect.add(currentContext.clipRectRightBot.x, currentContext.clipRectRightBot.y);
                             rect.add(currentContext.clipRectLeftTop.x, currentContext.clipRectRightBot.y);
                             rect.add(currentContext.clipRectLeftTop.x, currentContext.clipRectLeftTop.y);
                            
                             PolyBase result = Clip.intersection(clipPoly, rect); 
                             clipPoly = result; 
                        }
                        // Setting path to null makes the path usable for one clip only; a further
                        // CLIP_INCLUSIVE without a new BEGIN_PATH changes nothing.
                        path = null;
                    }
                    Log.logPrintf(Blip.debug(1),"CLIP_INCLUSIVE.\n");
                    break;

                default:
                    Log.logPrintf(Blip.debug(1),"UNKNOWN!\n");
                }
                break;
            }
            case 4098:
                pathInProgress = false;
                break;
            }
        }
        
        return fFound;
    }
    
    public void parseMTEF(WBFStream s_meta, int p, int sz){

    }
	
    /**
     * Builds an outcode for a point against the box from (minX, minY) of the given width and
     * height; points on an edge are inside, and a width or height of zero or less marks both sides
     * on that axis. Example: minX 0, width 10 gives LEFT for x = -1, nothing for x = 10, RIGHT for
     * x = 11.
     */
    private int checkPointPosition(double x, double y, double minX, double minY, double width, double height) {
        int out = 0;

        if(width <= 0)
            out|=LEFT|RIGHT;
        else
            if(x < minX)
                out|=LEFT;
            else
                if(x > (minX + width))
                    out|=RIGHT;

        if(height <= 0.)
            out|=TOP|BOTTOM;
        else
            if(y < minY)
                out|=TOP;
            else
                if(y > (minY + height))
                    out|=BOTTOM;

        return out;
    }

    /**
     * Clips the segment to the rectangle, draws the clipped part with coordinates truncated to int
     * and moves the current position to its clipped end; a segment wholly outside draws nothing,
     * leaves the position alone and returns false.
     */
    boolean clipLine(double x1, double y1, double x2, double y2, double minX, double maxX, double minY, double maxY,
            Pen cPen, boolean outputEnable) {
      
        double[] ans = clip2rect(x1, y1, x2, y2, minX, maxX, minY, maxY);
        if (ans == null) {
            return false;
        }
        
        drawLine((int)ans[0], (int)ans[1], (int)ans[2], (int)ans[3], cPen);
        
        movetoX = (int)ans[2];
        movetoY = (int)ans[3];

        return true;
    }

    private double[] clip2rect(double x1, double y1, double x2, double y2, double xMin, double xMax, double yMin,
                       double yMax) {
      // Trivial rejection: both ends on the same outer side of a vertical edge.
      if (x1 < xMin && x2 < xMin) {
            return null;
      }
      if (x1 > xMax && x2 > xMax) {
            return null;
      }
      double dx = x2-x1;
      double dy = y2-y1;
      // A vertical segment has no slope, so its y values are simply clamped to the range after
      // rejecting ends that are both above or both below.
      if (dx == 0) {
          
          if (y1 < yMin && y2 < yMin) return null;
          if (y1 > yMax && y2 > yMax) return null;
          if (y1 < yMin) { y1 = yMin; }
          if (y1 > yMax) { y1 = yMax; }
          if (y2 < yMin) { y2 = yMin; }
          if (y2 > yMax) { y2 = yMax; }
          
      } else {
          // Each end outside a vertical edge slides along the line onto that edge, then the ends
          // are checked and moved against the horizontal edges using 1/k. Example: (-5,0) to
          // (5,10) in x 0..10, y 0..8 has k = 1, so the first end becomes (0,5) and the second,
          // above 8, becomes (3,8).
          double k = dy / dx;
          
          if (x1 < xMin) {
              y1 += (k * (xMin - x1));
              x1 = xMin; 
          } else if (x1 > xMax) {
              y1 -= (k * (x1 - xMax));
              x1 = xMax; 
          } 
          if (x2 < xMin) {
              y2 += (k * (xMin - x2));
              x2 = xMin; 
          } else if (x2 > xMax) {
              y2 -= (k * (x2 - xMax));
              x2 = xMax; 
          }
          
          
          // A horizontal segment (k = 0) keeps y1 == y2, so an end outside the y range means both
          // are and the segment is rejected here; the divisions by k below are reached only for
          // ends inside the range or when k is nonzero.
          if (y1 < yMin && y2 < yMin) {
              return null;
          }
          if (y1 > yMax && y2 > yMax) {
              return null;
          }
          if (y1 < yMin) { 
              x1 += ((yMin - y1) / k); 
              y1 = yMin; 
          } else if (y1 > yMax) { 
              x1 -= ((y1 - yMax) / k);
              y1 = yMax; 
          }
          if (y2 < yMin) { 
              x2 += ((yMin - y2) / k); 
              y2 = yMin; 
          } else if (y2 > yMax) { 
              x2 -= ((y2 - yMax) / k);
              y2 = yMax; 
          }
          
      }
      double[] result = new double[4];
      result[0] = x1;
      result[1] = y1;
      result[2] = x2;
      result[3] = y2;
      return result;
    }
    
    
	/**
	 * Maps a logical x into box units as boxWidth * (x - window origin x) / window extent x,
	 * truncated; e.g. boxWidth 200, origin 0, extent 1000 maps x = 250 to 50. In anisotropic mode
	 * the truncated value is then multiplied by scaleViewport.x and truncated again.
	 * currentContext must be non-null.
	 */
	@Override
	public int boxX(int x)
    {
		int scale;
		if(currentContext.getMapMode() == MM_ANISOTROPIC){
		    scale = (int)((int)(boxWidth * (x - currentContext.getWindowOrig().x) / currentContext.getWindowsExt().x) * scaleViewport.x);
		} else {
		    scale = (int)(boxWidth * (x - currentContext.getWindowOrig().x) / currentContext.getWindowsExt().x);
		}
			
        return scale;
    }

    /**
     * Same mapping as boxX on the vertical axis, using boxHeight, the window origin and extent y
     * and scaleViewport.y.
     */
    @Override
    public int boxY(int y)
    {
    	int scale;
		if(currentContext.getMapMode() == MM_ANISOTROPIC){
		    scale = (int)((int)(boxHeight * (y - currentContext.getWindowOrig().y) / currentContext.getWindowsExt().y) * scaleViewport.y);
		} else {
		    scale = (int)(boxHeight * (y - currentContext.getWindowOrig().y) / currentContext.getWindowsExt().y);
		}
        
        return scale;
    }

    /**
     * Narrows the current clip rectangle to its overlap with the given one; a null context does
     * nothing. With no existing rectangle, or one that does not overlap, the given rectangle
     * replaces it: with (0,0)-(10,10) set, (5,5)-(20,20) yields (5,5)-(10,10) while
     * (20,20)-(30,30) becomes the clip as is.
     */
    void setClipIntersectionRegion(int leftRect, int topRect, int rightRect, int bottomRect, MetaDeviceContext currentContext) {
        
        if(currentContext == null)
            return; 
        
        if (currentContext.clipRectLeftTop != null) {
            Coords i_leftTop = new Coords(0.0, 0.0);
            Coords i_righBot = new Coords(0.0, 0.0);
            boolean intersect =
                rectIntersection(leftRect, topRect, rightRect, bottomRect, i_leftTop, i_righBot, currentContext);
            if (!intersect) {
                currentContext.clipRectLeftTop = new Coords(leftRect,topRect); 
                currentContext.clipRectRightBot = new Coords(rightRect,bottomRect);
            } else {
                // Copies are stored so the clip rectangle does not share the Coords objects filled
                // in by rectIntersection.
                currentContext.clipRectLeftTop = i_leftTop.copy(); 
                currentContext.clipRectRightBot = i_righBot.copy();
            }
        } else {
            currentContext.clipRectLeftTop = new Coords(leftRect,topRect);
            currentContext.clipRectRightBot = new Coords(rightRect,bottomRect);
        }

    }
    
    /**
     * Writes the overlap of the given rectangle and the context's clip rectangle into the two
     * output Coords and returns true; it returns false without writing when the context or clip
     * rectangle is absent or the two are disjoint.
     */
    private boolean rectIntersection(double r_left, double r_top, double r_right, double r_bottom, 
            Coords i_leftTop, Coords i_righBot, MetaDeviceContext currentContext) {

        boolean intersect = false;
        
        if(currentContext == null)
            return intersect; 
        
        if (currentContext.clipRectLeftTop != null) {
	        // Comparisons are strict against the far edge, so rectangles that only touch, e.g.
	        // r_left equal to the clip's right edge, count as disjoint.
	        if (r_left >= currentContext.clipRectRightBot.x 
	                || r_top >= currentContext.clipRectRightBot.y
	                    || r_right <= currentContext.clipRectLeftTop.x 
	                        || r_bottom <= currentContext.clipRectLeftTop.y) {
	            return intersect;
	        }
	        
	        double top    = Math.max(r_top,    currentContext.clipRectLeftTop.y);
	        double left   = Math.max(r_left,   currentContext.clipRectLeftTop.x);
	        double right  = Math.min(r_right,  currentContext.clipRectRightBot.x);
	        double bottom = Math.min(r_bottom, currentContext.clipRectRightBot.y);
	        
	        i_leftTop.x = left; i_leftTop.y = top; 
	        i_righBot.x = right; i_righBot.y = bottom;
	        intersect = true;
        } else {
            intersect = false;
        }
        return intersect;
    }
    
    /**
     * Scales a character spacing from logical units to box units with the same ratio as boxX, or
     * the vertical ratio when rot is 90, multiplying by the viewport scale in anisotropic mode;
     * e.g. boxWidth 2000 and extent 1000 turn 3 into 6. A null context or a zero extent returns
     * the spacing unscaled, and any negative result is returned as 0.
     */
    @Override
    public double scaleCharWidth(int charSpacing, int rot) {
		
    	int spacing = charSpacing;
    	
    	if(currentContext == null || currentContext.getWindowsExt().y == 0. || currentContext.getWindowsExt().x == 0.)
    		return spacing < 0 ? 0 : spacing;
    	
    	double scaleX = 0;
    	
        if(currentContext.getMapMode() == MM_ANISOTROPIC){
        		if(currentContext.getWindowsExt().x != 0){
                	
        			scaleX = boxWidth/currentContext.getWindowsExt().x * scaleViewport.x;
                	
        			if (rot == 90) {
        			    scaleX = boxHeight/currentContext.getWindowsExt().y * scaleViewport.y;
        			}
        			spacing = (int)(scaleX * charSpacing);
        		}
        } else {
        	if(currentContext.getWindowsExt().x != 0){
        		scaleX = boxWidth/currentContext.getWindowsExt().x;
            	
        		if (rot == 90) {
        		    scaleX = boxHeight/currentContext.getWindowsExt().y;
        		}
        		spacing = (int)(scaleX * charSpacing);
        	}
        }
        
        if(spacing < 0)
        	return 0;
        
		return spacing;
    
    }
    
    
}
