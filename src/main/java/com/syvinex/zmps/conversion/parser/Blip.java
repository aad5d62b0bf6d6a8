/*
 * Turns picture bytes from an Office document into drawing items on a content buffer. The
 * constructors fill data and msoBLIPtype, either from an OfficeArt BLIP record (inflating
 * compressed metafiles) or by sniffing the first bytes of a file. convert then routes on that
 * type: rasters become one picture item whose ImageProperties carry the bytes, while EMF and WMF
 * open a metafile group sized to the target box, replay their records against an EMF or WMF state
 * object, and close the group even if playback throws. A static cache lets parsed pictures be
 * shared within a job until jobEnd clears it, and debugFlags gates logging through debug().
 */
package com.syvinex.zmps.conversion.parser;

import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.contentbuffer.ContentBuffer;
import com.syvinex.zmps.conversion.image.ImageProperties;
import com.syvinex.zmps.conversion.layout.Coords;
import com.syvinex.zmps.conversion.layout.DrawingItem;
import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.layout.GroupProperties;
import com.syvinex.zmps.conversion.layout.RecolorProperties;
import com.syvinex.zmps.conversion.layout.TextProperties;

import java.io.ByteArrayOutputStream;
import java.util.Hashtable;
import java.util.Stack;
import java.util.Vector;
import java.util.zip.Inflater;

/**
 * A picture (BLIP): the bytes of an image and its format. convert draws it into a drawing's box:
 * rasters (JPEG, PNG, DIB, TIFF, ...) go to the image package as one picture item; EMF and WMF
 * are played record by record into a group spanning the box, through MetaFile/EMF/WMF and
 * MetaFileProcessing.
 */
public class Blip {
	/**
	 * Bit mask tested by debug(); with 0, every debug() call returns level 0.
	 */
	static int debugFlags = 0;

	/** Pictures already read, by blip number (binary files) or relationship id. */
	private static Hashtable<Object, Blip> cache = new Hashtable<Object, Blip>();

	/** MSO blip type: 2 EMF, 3 WMF, 4 PICT, 5 JPEG, 6 PNG, 7 DIB, 17 TIFF, 18 CMYK JPEG; 0 unknown. */
	public int msoBLIPtype = 0;
	/**
	 * For metafile records this holds the decompressed metafile; null means nothing usable was
	 * read.
	 */
	private byte[] data;
	/**
	 * Only passed on to ImageProperties for raster pictures; may be null.
	 */
	private IImageDataReader dataReader;
	/**
	 * Receives every drawing item and group that convert produces.
	 */
	private ContentBuffer cb;

	/**
	 * The reader is read once, here, and the result is sniffed; a null reader leaves data null and
	 * the type 0, so convert draws at most the bare shape.
	 */
	public Blip(IImageDataReader reader, ContentBuffer cb) {
		this.cb = cb;
		this.dataReader = reader;
		if (reader != null)
			setData(reader.get());
	}

	/**
	 * buf itself becomes data, and its type comes from its first bytes rather than any declared
	 * format.
	 */
	public Blip(byte[] buf, ContentBuffer cb) {
		this.cb = cb;
		setData(buf);
	}

	/** Reads an OfficeArt BLIP record (header, one or two 16-byte UIDs, then the picture). */
	public Blip(WBFStream s, ContentBuffer cb, int p) {
		this.cb = cb;
		// The top 12 bits of the first header word are the instance; the low 4 bits are dropped by
		// the shift.
		int inst = s.getShort(p) >> 4;
		int recType = s.getShort(p + 2);
		int len = s.getInt(p + 4);
		// Record types are counted from 0xF018, so 0xF01A gives 2 and 0xF01B gives 3, matching
		// msoBLIPtype.
		int type = recType - 0xF018;
		// An odd instance means a second 16-byte UID follows the first, so the payload starts 32
		// bytes after the 8-byte header instead of 16; for p = 100 with an odd instance, q = 140.
		int q = p + 8 + ((inst & 1) != 0 ? 32 : 16);
		// Types 2 to 4 carry a 34-byte metafile header before the picture bytes.
		if (type == 2 || type == 3 || type == 4) {
			// OfficeArtMetafileHeader: cbSize, rcBounds, ptSize, cbSave, compression, filter
			int cbSize = s.getInt(q);
			// cbSave is the stored length, which may be compressed, so it sizes the buffer that is
			// copied.
			int cbSave = s.getInt(q + 28);
			int compression = s.getByte(q + 32);
			byte[] buf = new byte[cbSave];
			s.getBytes(q + 34, buf, 0, cbSave);
			// A compression byte of 0 means the bytes are deflated and are inflated with cbSize,
			// the uncompressed size, as a hint; any other value keeps them as stored.
			if (compression == 0)
				buf = inflate(buf, cbSize);
			data = buf;
		} else if (type >= 5) {
			// The record ends at p + 8 + len. With p = 0, len = 1000 and one UID, q = 24, so 1008
			// - 25 = 983 bytes are copied; a negative size becomes an empty array.
			int sz = p + 8 + len - (q + 1); // one tag byte precedes the picture
			data = new byte[Math.max(sz, 0)];
			s.getBytes(q + 1, data, 0, data.length);
		}
		// Type 1, and any type that matches neither branch, leaves data null and is recorded as
		// type 0.
		msoBLIPtype = (data == null) ? 0 : type;
		Log.logPrintf(debug(1), "Blip record type %d, %d bytes\n", msoBLIPtype, data == null ? 0 : data.length);
	}

	private void setData(byte[] buf) {
		data = buf;
		msoBLIPtype = sniff(buf);
	}

	/** The blip type from the first bytes of a picture file. */
	static int sniff(byte[] b) {
		// Null or fewer than 8 bytes gives 0, which convert treats as unusable.
		if (b == null || b.length < 8)
			return 0;
		// An EMF starts with record type 1 and carries " EMF" at offset 40, so more than 44 bytes
		// are required.
		if (b.length > 44 && b[0] == 1 && b[1] == 0 && b[2] == 0 && b[3] == 0
				&& b[40] == ' ' && b[41] == 'E' && b[42] == 'M' && b[43] == 'F')
			return 2;
		// These four bytes are the same key that playWMF compares as the int 0x9AC6CDD7, read in
		// little-endian order.
		if ((b[0] & 0xFF) == 0xD7 && (b[1] & 0xFF) == 0xCD && (b[2] & 0xFF) == 0xC6 && (b[3] & 0xFF) == 0x9A)
			return 3;
		// A WMF without the placeable header: type 1 or 2 in the first word, then header size 9.
		if ((b[0] == 1 || b[0] == 2) && b[1] == 0 && b[2] == 9 && b[3] == 0)
			return 3;
		if ((b[0] & 0xFF) == 0xFF && (b[1] & 0xFF) == 0xD8)
			return 5;
		if ((b[0] & 0xFF) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G')
			return 6;
		// A leading header size of 40 marks a DIB.
		if (b[0] == 40 && b[1] == 0 && b[2] == 0 && b[3] == 0)
			return 7;
		// Both TIFF byte-order marks are accepted.
		if ((b[0] == 'I' && b[1] == 'I') || (b[0] == 'M' && b[1] == 'M'))
			return 17;
		// Type 1 is drawn as a raster of UNKNOWN input type.
		return 1; // other raster formats (BMP, GIF, ...) are left to the image decoder
	}

	/**
	 * size is only the initial capacity, at least 64; the output grows as needed.
	 */
	private static byte[] inflate(byte[] in, int size) {
		Inflater inf = new Inflater();
		inf.setInput(in);
		ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(size, 64));
		byte[] chunk = new byte[8192];
		try {
			while (!inf.finished()) {
				int n = inf.inflate(chunk);
				// When no output comes and more input or a dictionary is needed, the loop stops,
				// so truncated data yields the bytes inflated so far.
				if (n == 0 && (inf.needsInput() || inf.needsDictionary()))
					break;
				out.write(chunk, 0, n);
			}
		} catch (java.util.zip.DataFormatException e) {
			// Corrupt data is logged and the partial output is still returned.
			Log.logPrintf(1, "Blip: bad compressed metafile: " + e.getMessage() + "\n");
		} finally {
			// The Inflater is released on every path, including errors.
			inf.end();
		}
		return out.toByteArray();
	}

	/** A raster picture can stand on its own as a shape's picture fill; a metafile cannot. */
	public boolean isStandAloneBlip() {
		// Types 0 and 4 also count as stand-alone here, although convert does not draw them as
		// pictures.
		return msoBLIPtype != 2 && msoBLIPtype != 3;
	}

	public boolean convert(DrawingProperties dp, Coords groupScale, Coords groupOffset) {
		// With addAnyway false, an unusable picture sends nothing and returns false.
		return convert(dp, false, groupScale, groupOffset);
	}

	/**
	 * Draws the picture into dp's box. An unreadable or unsupported picture is sent as the bare
	 * shape when addAnyway is set. groupScale, when given, is the scale of an enclosing group.
	 */
	public boolean convert(DrawingProperties dp, boolean addAnyway, Coords groupScale, Coords groupOffset) {
		// A null dp returns false even when addAnyway is set.
		if (dp == null)
			return false;
		// PICT (4) is treated as unusable, as are missing data and type 0.
		if (data == null || msoBLIPtype == 0 || msoBLIPtype == 4) {
			Log.logPrintf(debug(1), "Blip: no usable picture (type %d)\n", msoBLIPtype);
			if (addAnyway) {
				// The bare shape is one drawing item with no picture data set by this method.
				cb.drawingItemStart(new DrawingItem(dp));
				cb.drawingItemEnd();
			}
			// The result tells the caller whether anything was sent to the buffer.
			return addAnyway;
		}
		if (msoBLIPtype == 2 || msoBLIPtype == 3)
			return playMetafile(dp, groupScale);

		// An existing iProps is kept; only its reader, bytes and input type are overwritten.
		if (dp.iProps == null)
			dp.iProps = new ImageProperties(dp);
		ImageProperties ip = dp.iProps;
		ip.dataReader = dataReader;
		ip.data = data;
		// 18 shares the JPEG input type; 1 and 7 fall to UNKNOWN and are left to the image
		// package.
		switch (msoBLIPtype) {
		case 5:
		case 18:
			ip.inputImageType = ImageProperties.INPUT_IMAGE_TYPE.JPEG;
			break;
		case 6:
			ip.inputImageType = ImageProperties.INPUT_IMAGE_TYPE.PNG;
			break;
		case 17:
			ip.inputImageType = ImageProperties.INPUT_IMAGE_TYPE.TIFF;
			break;
		default:
			ip.inputImageType = ImageProperties.INPUT_IMAGE_TYPE.UNKNOWN;
		}
		// Shape type 0 means none was set, so the picture-frame type is used.
		if (dp.shapeType == 0)
			dp.shapeType = 75; // picture frame
		Log.logPrintf(debug(1), ">Shape [Blip.convert()] raster type=%d ", msoBLIPtype);
		Log.logPrintf(debug(1), "LTRB=%d/%d/%d/%d\n", dp.getLeft(), dp.getTop(), dp.getRight(), dp.getBottom());
		// Start and end come back to back, so the picture is a single leaf item.
		cb.drawingItemStart(new DrawingItem(dp));
		cb.drawingItemEnd();
		return true;
	}

	/** Plays an EMF or WMF into a group whose child space is the box (0,0)-(width,height). */
	private boolean playMetafile(DrawingProperties dp, Coords groupScale) {
		// The box size is in the drawing's units; an empty or inverted box returns false before
		// any group is opened, so no group is left unclosed.
		int w = dp.getRight() - dp.getLeft();
		int h = dp.getBottom() - dp.getTop();
		if (w <= 0 || h <= 0)
			return false;
		GroupProperties group = new GroupProperties(dp);
		// Child space 0..w by 0..h lets the boxX/boxY results of the players map straight onto the
		// box.
		group.groupOriginLeft = 0;
		group.groupOriginTop = 0;
		group.groupOriginRight = w;
		group.groupOriginBottom = h;
		group.setMetafile(true);
		cb.drawingGroupStart(group);
		WBFStreamBuffer s = new WBFStreamBuffer(data);
		boolean ok;
		// The finally block pairs drawingGroupEnd with drawingGroupStart even when playback
		// throws; the exception still propagates.
		try {
			if (msoBLIPtype == 2)
				ok = playEMF(s, w, h, groupScale);
			else
				ok = playWMF(s, w, h, groupScale);
		} finally {
			cb.drawingGroupEnd();
		}
		// Both players return true, so the result is true whenever the box is non-empty.
		return ok;
	}

	// ---------------------------------------------------------------- EMF

	private boolean playEMF(WBFStreamBuffer s, int w, int h, Coords groupScale) {
		EMF mf = new EMF(cb);
		mf.boxWidth = w;
		mf.boxHeight = h;
		// Without an enclosing group the scale is 1:1.
		mf.groupScaleFactor = groupScale != null ? groupScale : new Coords(1.0, 1.0);
		int size = data.length;
		// header: rclBounds (device), rclFrame (0.01 mm), ..., szlDevice (pixels), szlMillimeters
		int fl = s.getInt(24), ft = s.getInt(28), fr = s.getInt(32), fb = s.getInt(36);
		double devX = s.getInt(72), devY = s.getInt(76), mmX = s.getInt(80), mmY = s.getInt(84);
		// A zero or negative millimetre size falls back to 1 px/mm.
		double pxPerMmX = mmX > 0 ? devX / mmX : 1, pxPerMmY = mmY > 0 ? devY / mmY : 1;
		mf.frameLeftDev = Math.round(fl / 100.0 * pxPerMmX);
		mf.frameTopDev = Math.round(ft / 100.0 * pxPerMmY);
		mf.frameWidthDev = (float) ((fr - fl) / 100.0 * pxPerMmX);
		mf.frameHeightDev = (float) ((fb - ft) / 100.0 * pxPerMmY);
		// When the frame has no positive size, rclBounds (offsets 8 to 20, device units) is used
		// instead, with each size at least 1.
		if (mf.frameWidthDev <= 0 || mf.frameHeightDev <= 0) {
			mf.frameWidthDev = Math.max(1, s.getInt(16) - s.getInt(8));
			mf.frameHeightDev = Math.max(1, s.getInt(20) - s.getInt(12));
			mf.frameLeftDev = s.getInt(8);
			mf.frameTopDev = s.getInt(12);
		}
		// pass 1 gathers the logical extent (used by the unmapped modes), pass 2 draws
		for (int pass = 0; pass < 2; pass++) {
			mf.outputEnable = pass == 1;
			if (mf.outputEnable) {
				// The extent left by pass 1 sets the logical size for pass 2; each size is at
				// least 1, so an empty extent still gives a positive size.
				mf.srcWidth = Math.max(1, mf.srcRight - mf.srcLeft);
				mf.srcHeight = Math.max(1, mf.srcBottom - mf.srcTop);
			}
			// All per-pass state is rebuilt here, so pass 2 starts exactly as pass 1 did: context,
			// graphic state, path, handle table with stock objects, save stack and text colour.
			mf.currentContext = new MetaDeviceContext();
			mf.initGraphicState();
			mf.path = null;
			mf.pathInProgress = false;
			Hashtable<Long, MetaGraphicObject> table = new Hashtable<Long, MetaGraphicObject>();
			mf.populateTableWithStockObject(table);
			Stack<MetaDeviceContext> saved = new Stack<MetaDeviceContext>();
			int textColor = 0;
			int p = 0;
			// Each record starts with a type and a size; a size below 8, or one running past the
			// data, ends playback without an error.
			while (p + 8 <= size) {
				int type = s.getInt(p);
				int sz = s.getInt(p + 4);
				if (sz < 8 || p + sz > size)
					break;
				if (mf.outputEnable)
					Log.logPrintf(debug(4), "EMR %s\n", EMF.getEMFRecordName(type));
				MetaDeviceContext ctx = mf.currentContext;
				switch (type) {
				// Jumping p to the end ends the loop; continue skips the p += sz step.
				case EMF.EMR_EOF:
					p = size;
					continue;
				case EMF.EMR_SETMAPMODE:
					ctx.setMapMode(s.getInt(p + 8));
					break;
				case EMF.EMR_SETWINDOWEXTEX:
					ctx.setWindowsExt(new Coords(s.getInt(p + 8), s.getInt(p + 12)));
					ctx.isSetWindowExt = true;
					break;
				case EMF.EMR_SETWINDOWORGEX:
					ctx.setWindowOrig(new Coords(s.getInt(p + 8), s.getInt(p + 12)));
					break;
				case EMF.EMR_SETVIEWPORTEXTEX:
					ctx.setViewPortExt(new Coords(s.getInt(p + 8), s.getInt(p + 12)));
					break;
				case EMF.EMR_SETVIEWPORTORGEX:
					ctx.setViewPortOrig(new Coords(s.getInt(p + 8), s.getInt(p + 12)));
					break;
				case EMF.EMR_SETWORLDTRANSFORM:
					ctx.setxForm(readXForm(s, p + 8));
					break;
				case EMF.EMR_MODIFYWORLDTRANSFORM: {
					// The mode follows the 24-byte XFORM: 1 resets to identity and ignores m, 2
					// multiplies on the left, 3 on the right, 4 replaces; other values change
					// nothing.
					int mode = s.getInt(p + 32);
					TransFormMatrix m = readXForm(s, p + 8);
					if (mode == 1)
						ctx.setxForm(new TransFormMatrix());
					else if (mode == 2)
						ctx.getxForm().leftMultiply(m);
					else if (mode == 3)
						ctx.getxForm().rightMultiply(m);
					else if (mode == 4)
						ctx.setxForm(m);
					break;
				}
				case EMF.EMR_SAVEDC:
					// Saves go on a stack local to this pass.
					saved.push(MetaDeviceContext.copy(ctx));
					break;
				case EMF.EMR_RESTOREDC: {
					// A negative n pops -n entries and restores the last one popped, so n = -2
					// discards the newest save and restores the one below it. n of 0 or more
					// restores nothing. Pen, brush and font are taken back from the restored
					// context.
					int n = s.getInt(p + 8);
					MetaDeviceContext back = null;
					for (int i = 0; i < -n && !saved.isEmpty(); i++)
						back = saved.pop();
					if (back != null) {
						mf.currentContext = back;
						mf.currentPen = back.pen;
						mf.currentBrush = back.brush;
						mf.currentFont = back.font;
					}
					break;
				}
				case EMF.EMR_SETPOLYFILLMODE:
					ctx.polyFillMode = s.getInt(p + 8);
					break;
				case EMF.EMR_SETBKMODE:
					ctx.backgroundMode = s.getInt(p + 8);
					break;
				case EMF.EMR_SETBKCOLOR:
					// Only the low 24 bits of the COLORREF are kept.
					ctx.backgroundColor = s.getInt(p + 8) & 0xFFFFFF;
					break;
				case EMF.EMR_SETTEXTCOLOR:
					// The text colour is a local variable, not part of the context, so SAVEDC and
					// RESTOREDC do not change it.
					textColor = s.getInt(p + 8) & 0xFFFFFF;
					break;
				case EMF.EMR_SETTEXTALIGN:
					mf.textAlignMode = s.getInt(p + 8);
					break;
				case EMF.EMR_CREATEPEN: {
					// Handle at 8, style in the low 4 bits at 12, width at 16, colour at 24; the
					// table is keyed by the unsigned handle.
					Pen pen = new Pen(s.getInt(p + 12) & 0xF, s.getInt(p + 24) & 0xFFFFFF);
					// emfWidth gives 0 in pass 1, which needs no widths.
					pen.penWidth = emfWidth(s.getInt(p + 16), mf);
					table.put(s.getUnsignedInt(p + 8), pen);
					break;
				}
				case EMF.EMR_EXTCREATEPEN: {
					// Style at 28, width at 32, brush style at 36, colour at 40; a BS_NULL brush
					// makes the pen invisible.
					Pen pen = new Pen(s.getInt(p + 28) & 0xF, s.getInt(p + 40) & 0xFFFFFF);
					if (s.getInt(p + 36) == Brush.BS_NULL)
						pen.penStyle = Pen.PS_NULL;
					pen.penWidth = emfWidth(s.getInt(p + 32), mf);
					table.put(s.getUnsignedInt(p + 8), pen);
					break;
				}
				case EMF.EMR_CREATEBRUSHINDIRECT:
					table.put(s.getUnsignedInt(p + 8),
							new Brush(s.getInt(p + 12), s.getInt(p + 16) & 0xFFFFFF, s.getInt(p + 20)));
					break;
				case EMF.EMR_EXTCREATEFONTINDIRECTW: {
					int q = p + 12; // LOGFONTW
					// LOGFONTW starts at 12 and has its face name of up to 32 UTF-16 characters at
					// 28. The size is scaled only in pass 2, because the scaling needs srcTop and
					// srcHeight from pass 1; pass 1 uses 20.
					Font f = new Font(0, s.getString16cz(q + 28, 32));
					f.textSize = mf.outputEnable ? Math.abs(EMF.scaleEMFTextSize(Math.abs(s.getInt(q)), ctx,
							w, h, mf.frameWidthDev, mf.frameHeightDev, mf.srcTop, mf.srcHeight)) / 10.0f : 20;
					f.orientation = s.getInt(q + 8) / 10;
					// A weight of 600 or more counts as bold.
					f.bold = s.getInt(q + 16) >= 600;
					f.italic = s.getByte(q + 20) != 0;
					f.underline = s.getByte(q + 21) != 0;
					f.strikeOut = s.getByte(q + 22) != 0;
					f.charSet = s.getByte(q + 23);
					table.put(s.getUnsignedInt(p + 8), f);
					break;
				}
				case EMF.EMR_SELECTOBJECT: {
					// A handle not in the table, such as a deleted one, is ignored.
					MetaGraphicObject ob = table.get(s.getUnsignedInt(p + 8));
					if (ob != null)
						ob.setCurrentGraphicObject(mf);
					break;
				}
				case EMF.EMR_DELETEOBJECT:
					table.remove(s.getUnsignedInt(p + 8));
					break;
				case EMF.EMR_RECTANGLE:
				case EMF.EMR_ELLIPSE:
				case EMF.EMR_ROUNDRECT: {
					// Corners are mapped to the box and then ordered with min/max, so a flipped
					// rectangle still draws.
					int l = mf.boxX(s.getInt(p + 8)), t = mf.boxY(s.getInt(p + 12));
					int r = mf.boxX(s.getInt(p + 16)), b = mf.boxY(s.getInt(p + 20));
					if (type == EMF.EMR_RECTANGLE)
						MetaFileProcessing.drawRectangle(Math.min(l, r), Math.min(t, b), Math.max(l, r), Math.max(t, b), true, true, mf);
					else if (type == EMF.EMR_ELLIPSE)
						MetaFileProcessing.drawEllipse(Math.min(l, r), Math.min(t, b), Math.max(l, r), Math.max(t, b), true, true, mf);
					else
						MetaFileProcessing.drawRoundedRectangle(Math.min(l, r), Math.min(t, b), Math.max(l, r), Math.max(t, b), true, true, mf);
					break;
				}
				case EMF.EMR_MOVETOEX:
					mf.movetoX = s.getInt(p + 8);
					mf.movetoY = s.getInt(p + 12);
					// Inside a path, MoveTo starts a subpath (op 2) instead of drawing; the
					// position stays in logical units and is mapped when used.
					if (mf.pathInProgress && mf.path != null)
						mf.path.addToPath(new int[] { mf.boxX(mf.movetoX), mf.boxY(mf.movetoY) }, (short) 2);
					break;
				case EMF.EMR_LINETO: {
					int x = s.getInt(p + 8), y = s.getInt(p + 12);
					// Inside a path the point is appended (op 0); otherwise a line is drawn from
					// the current position. In both cases the point becomes the new position.
					if (mf.pathInProgress && mf.path != null)
						mf.path.addToPath(new int[] { mf.boxX(x), mf.boxY(y) }, (short) 0);
					else
						mf.drawLine(mf.boxX(mf.movetoX), mf.boxY(mf.movetoY), mf.boxX(x), mf.boxY(y), mf.currentPen);
					mf.movetoX = x;
					mf.movetoY = y;
					break;
				}
				case EMF.EMR_POLYGON:
				case EMF.EMR_POLYGON16:
				case EMF.EMR_POLYLINE:
				case EMF.EMR_POLYLINE16:
				case EMF.EMR_POLYLINETO:
				case EMF.EMR_POLYLINETO16: {
					boolean is16 = type == EMF.EMR_POLYGON16 || type == EMF.EMR_POLYLINE16 || type == EMF.EMR_POLYLINETO16;
					boolean polygon = type == EMF.EMR_POLYGON || type == EMF.EMR_POLYGON16;
					boolean lineTo = type == EMF.EMR_POLYLINETO || type == EMF.EMR_POLYLINETO16;
					// The point count follows the 16-byte bounds, and the points start at 28, 4
					// bytes each for 16-bit records and 8 otherwise.
					int n = s.getInt(p + 24);
					MetaFileProcessing.drawPoly(s, p + 28, n, is16, mf.currentPen.penColor, mf.currentBrush.getBrushColor(),
							true, polygon, polygon, false, !polygon, !lineTo, mf, cb, 0);
					if (n > 0) {
						// The last point becomes the current position: with n = 3 in a 16-bit
						// record at p = 0, it lies at 28 + 8 = 36.
						int last = p + 28 + (n - 1) * (is16 ? 4 : 8);
						mf.movetoX = is16 ? mf.signMe(s.getShort(last)) : s.getInt(last);
						mf.movetoY = is16 ? mf.signMe(s.getShort(last + 2)) : s.getInt(last + 4);
					}
					break;
				}
				case EMF.EMR_POLYBEZIER:
				case EMF.EMR_POLYBEZIER16:
				case EMF.EMR_POLYBEZIERTO:
				case EMF.EMR_POLYBEZIERTO16: {
					boolean is16 = type == EMF.EMR_POLYBEZIER16 || type == EMF.EMR_POLYBEZIERTO16;
					boolean to = type == EMF.EMR_POLYBEZIERTO || type == EMF.EMR_POLYBEZIERTO16;
					// The current path and its state are passed along, so curves recorded while a
					// path is open go into the path.
					MetaFileProcessing.drawPolyBezierCurve(s, p + 28, s.getInt(p + 24), is16, mf.currentPen.penColor,
							true, !to, mf.path, mf.pathInProgress, mf);
					break;
				}
				case EMF.EMR_POLYPOLYGON:
				case EMF.EMR_POLYPOLYGON16:
				case EMF.EMR_POLYPOLYLINE:
				case EMF.EMR_POLYPOLYLINE16: {
					boolean is16 = type == EMF.EMR_POLYPOLYGON16 || type == EMF.EMR_POLYPOLYLINE16;
					boolean fill = type == EMF.EMR_POLYPOLYGON || type == EMF.EMR_POLYPOLYGON16;
					// The polygon count is at 24 and the total point count at 28; the per-polygon
					// counts and then the points follow from 32.
					MetaFileProcessing.drawPolyPoly(s, p + 32, s.getInt(p + 24), s.getInt(p + 28), is16, true, fill, mf);
					break;
				}
				case EMF.EMR_BEGINPATH:
					// Any unfinished path is discarded.
					mf.path = new PSPath();
					mf.pathInProgress = true;
					break;
				case EMF.EMR_ENDPATH:
					mf.pathInProgress = false;
					break;
				case EMF.EMR_CLOSEFIGURE:
					if (mf.path != null)
						mf.path.addToPath(null, (short) 3);
					break;
				case EMF.EMR_ABORTPATH:
					mf.path = null;
					mf.pathInProgress = false;
					break;
				case EMF.EMR_FILLPATH:
				case EMF.EMR_STROKEPATH:
				case EMF.EMR_STROKEANDFILLPATH:
					// The path is drawn only in pass 2 and only when not empty, but it is cleared
					// in both passes. FILLPATH only fills, STROKEPATH only strokes, and
					// STROKEANDFILLPATH does both.
					if (mf.path != null && mf.outputEnable && !mf.path.isZeroParamPath())
						mf.path.draw(mf.currentBrush, mf.currentPen, type != EMF.EMR_FILLPATH,
								type != EMF.EMR_STROKEPATH, cb, w, h, ctx);
					mf.path = null;
					mf.pathInProgress = false;
					break;
				case EMF.EMR_EXTTEXTOUTA:
				case EMF.EMR_EXTTEXTOUTW: {
					// EMRTEXT holds the reference point, the character count, the string offset
					// measured from the record start, the options, and a rectangle at 20 to 32.
					int q = p + 36; // EMRTEXT
					int x = s.getInt(q), y = s.getInt(q + 4), n = s.getInt(q + 8);
					int off = s.getInt(q + 12), options = s.getInt(q + 16);
					if (n <= 0 || !mf.outputEnable) {
						// The reference point goes through boxX/boxY even when nothing is drawn;
						// the results are discarded.
						mf.boxX(x);
						mf.boxY(y);
						break;
					}
					String text = type == EMF.EMR_EXTTEXTOUTW ? s.getString16c(p + off, n) : s.getString8c(p + off, n);
					// Options bit 0x2 (ETO_OPAQUE in GDI) is passed as the rectangle flag.
					MetaFileProcessing.drawTextBox(mf.boxX(x), mf.boxY(y), text, null, null, (options & 0x2) != 0,
							mf.boxX(s.getInt(q + 20)), mf.boxY(s.getInt(q + 24)), mf.boxX(s.getInt(q + 28)), mf.boxY(s.getInt(q + 32)),
							false, true, textColor, mf, cb);
					break;
				}
				case EMF.EMR_STRETCHDIBITS: {
					// Source size at 40 and 44, destination corner at 24 and 28, and destination
					// size at 72 and 76; the corners are mapped before the pass check, so they are
					// mapped in pass 1 too.
					int srcW = s.getInt(p + 40), srcH = s.getInt(p + 44);
					int x = mf.boxX(s.getInt(p + 24)), y = mf.boxY(s.getInt(p + 28));
					int x2 = mf.boxX(s.getInt(p + 24) + s.getInt(p + 72)), y2 = mf.boxY(s.getInt(p + 28) + s.getInt(p + 76));
					if (!mf.outputEnable)
						break;
					byte[] buf = EMF.emrSTRETCHDIBITS(s, p, ctx, mf.currentROP, mf.currentBrush, w, h,
							mf.frameWidthDev, mf.frameHeightDev, Math.abs(srcH));
					// A null buffer from emrSTRETCHDIBITS draws nothing.
					if (buf != null)
						MetaFileProcessing.drawBitMap(Math.abs(srcH), Math.abs(srcW), Math.abs(y2 - y), Math.abs(x2 - x),
								Math.min(x, x2), Math.min(y, y2), new RecolorProperties(), false, type, sz, p, mf, cb, buf, null);
					break;
				}
				case EMF.EMR_COMMENT:
					// EMF+ comment records are only tallied under missingEmfPlus in
					// ParseBlips.missingCounts.
					if (sz >= 16 && s.getInt(p + 12) == 0x2B464D45 && ParseBlips.missingCounts != null) // "EMF+"
						ParseBlips.missingCounts[ParseBlips.missingEmfPlus]++;
					break;
				default:
					break;
				}
				// Unknown records are skipped by their size.
				p += sz;
			}
		}
		return true;
	}

	private static TransFormMatrix readXForm(WBFStream s, int q) {
		// The six floats are eM11, eM12, eM21, eM22, eDx and eDy.
		return new TransFormMatrix(s.getFloat(q), s.getFloat(q + 4), s.getFloat(q + 8), s.getFloat(q + 12),
				s.getFloat(q + 16), s.getFloat(q + 20));
	}

	private static int emfWidth(int width, EMF mf) {
		// Returns 0 in pass 1 or when there is no frame width; otherwise returns the scaled width,
		// made non-negative.
		if (!mf.outputEnable || mf.frameWidthDev <= 0)
			return 0;
		return Math.abs(EMF.scaleEMFWidth(width, mf.currentContext, mf.boxWidth, mf.frameWidthDev));
	}

	// ---------------------------------------------------------------- WMF

	private boolean playWMF(WBFStreamBuffer s, int w, int h, Coords groupScale) {
		WMF mf = new WMF(cb);
		mf.boxWidth = w;
		mf.boxHeight = h;
		mf.groupScaleFactor = groupScale != null ? groupScale : new Coords(1.0, 1.0);
		// WMF is played in a single pass with output on; there is no extent pass as there is for
		// EMF.
		mf.outputEnable = true;
		mf.currentContext = new MetaDeviceContext();
		mf.initGraphicState();
		mf.wmfObjectTable = new Vector<MetaGraphicObject>();
		// Indices of deleted slots are collected here.
		mf.poolOfIndicies = new Vector();
		int size = data.length;
		int p = 0;
		MetaDeviceContext ctx = mf.currentContext;
		// Bounds of the placeable header set the window: 0,0,1000,500 gives origin (0,0) and
		// extent 1000x500. The header is 22 bytes long.
		if (s.getInt(0) == 0x9AC6CDD7) { // placeable header: bounding box in logical units
			int l = s.getSignedShort(6), t = s.getSignedShort(8), r = s.getSignedShort(10), b = s.getSignedShort(12);
			ctx.setWindowOrig(new Coords(l, t));
			ctx.setWindowsExt(new Coords(Math.max(1, r - l), Math.max(1, b - t)));
			p = 22;
		}
		// The header size is given in 16-bit words at offset 2, so a size of 9 skips 18 bytes.
		p += s.getShort(p + 2) * 2; // META_HEADER
		Stack<MetaDeviceContext> saved = new Stack<MetaDeviceContext>();
		int textColor = 0;
		while (p + 6 <= size) {
			// The size is in 16-bit words, the function is at 4 and the parameters at 6; a size
			// below 6 bytes or function 0 ends playback.
			int sz = s.getInt(p) * 2;
			int func = s.getShort(p + 4);
			int q = p + 6;
			if (sz < 6 || func == 0)
				break;
			Log.logPrintf(debug(4), "WMF %s\n", WMF.getRecordName(func));
			ctx = mf.currentContext;
			switch (func) {
			case 0x020B: // SETWINDOWORG
				// WMF stores parameters in reverse order, y before x.
				ctx.setWindowOrig(new Coords(s.getSignedShort(q + 2), s.getSignedShort(q)));
				break;
			case 0x020C: // SETWINDOWEXT
				ctx.setWindowsExt(new Coords(s.getSignedShort(q + 2), s.getSignedShort(q)));
				ctx.isSetWindowExt = true;
				break;
			case 0x0103: // SETMAPMODE
				ctx.setMapMode(s.getShort(q));
				break;
			case 0x0106: // SETPOLYFILLMODE
				ctx.polyFillMode = s.getShort(q);
				break;
			case 0x0201: // SETBKCOLOR
				ctx.backgroundColor = s.getInt(q) & 0xFFFFFF;
				break;
			case 0x0102: // SETBKMODE
				ctx.backgroundMode = s.getShort(q);
				break;
			case 0x0209: // SETTEXTCOLOR
				textColor = s.getInt(q) & 0xFFFFFF;
				break;
			case 0x012E: // SETTEXTALIGN
				mf.textAlignMode = s.getShort(q);
				break;
			case 0x001E: // SAVEDC
				saved.push(MetaDeviceContext.copy(ctx));
				break;
			case 0x0127: // RESTOREDC
				// Only the most recent save is restored; the record's parameter is not read.
				if (!saved.isEmpty()) {
					MetaDeviceContext back = saved.pop();
					mf.currentContext = back;
					mf.currentPen = back.pen;
					mf.currentBrush = back.brush;
					mf.currentFont = back.font;
				}
				break;
			case 0x02FA: { // CREATEPENINDIRECT
				Pen pen = new Pen(s.getShort(q) & 0xF, s.getInt(q + 6) & 0xFFFFFF);
				// Pen width is scaled from window units to the box: a width of 20 with a box 500
				// wide and a window extent of 1000 gives 10.
				pen.penWidth = Math.abs((int) (s.getSignedShort(q + 2) * (double) w / ctx.getWindowsExt().x));
				mf.addObjectInWMFTable(pen);
				break;
			}
			case 0x02FC: // CREATEBRUSHINDIRECT
				mf.addObjectInWMFTable(new Brush(s.getShort(q), s.getInt(q + 2) & 0xFFFFFF, s.getShort(q + 6)));
				break;
			case 0x02FB: { // CREATEFONTINDIRECT
				// The face name starts at 18 and is limited to 32 bytes and to what the record
				// holds.
				Font f = new Font(0, s.getString8cz(q + 18, Math.min(32, sz - 24)));
				// Height at 0 is scaled by the box height over the window height and divided by
				// 10, as in the EMF case.
				f.textSize = (float) Math.abs(s.getSignedShort(q) * (double) h / ctx.getWindowsExt().y) / 10.0f;
				f.orientation = s.getSignedShort(q + 4) / 10;
				f.bold = s.getSignedShort(q + 8) >= 600;
				f.italic = s.getByte(q + 10) != 0;
				f.underline = s.getByte(q + 11) != 0;
				f.strikeOut = s.getByte(q + 12) != 0;
				f.charSet = s.getByte(q + 13);
				mf.addObjectInWMFTable(f);
				break;
			}
			case 0x00F7: // CREATEPALETTE
			case 0x01F9: // CREATEPATTERNBRUSH
			case 0x0142: // DIBCREATEPATTERNBRUSH
			case 0x06FF: // CREATEREGION
				// The placeholder keeps later object indices equal to the ones the file uses.
				mf.addObjectInWMFTable(new Brush(Brush.BS_NULL, 0, 0)); // holds the table slot
				break;
			case 0x012D: { // SELECTOBJECT
				int i = s.getShort(q);
				// Out-of-range or deleted indices are ignored.
				if (i < mf.wmfObjectTable.size() && mf.wmfObjectTable.elementAt(i) != null)
					mf.wmfObjectTable.elementAt(i).setCurrentGraphicObject(mf);
				break;
			}
			case 0x01F0: { // DELETEOBJECT
				int i = s.getShort(q);
				if (i < mf.wmfObjectTable.size()) {
					// The slot is emptied rather than removed, so other indices do not shift.
					mf.wmfObjectTable.setElementAt(null, i);
					mf.poolOfIndicies.add(new Integer(i));
				}
				break;
			}
			case 0x041B: // RECTANGLE
			case 0x0418: // ELLIPSE
			case 0x061C: { // ROUNDRECT (corner size first)
				// ROUNDRECT starts with the corner height and width, so its coordinates start 4
				// bytes later; all coordinates are in reverse order (bottom, right, top, left).
				int o = func == 0x061C ? 4 : 0;
				int b = mf.boxY(s.getSignedShort(q + o)), r = mf.boxX(s.getSignedShort(q + o + 2));
				int t = mf.boxY(s.getSignedShort(q + o + 4)), l = mf.boxX(s.getSignedShort(q + o + 6));
				if (func == 0x041B)
					MetaFileProcessing.drawRectangle(Math.min(l, r), Math.min(t, b), Math.max(l, r), Math.max(t, b), true, true, mf);
				else if (func == 0x0418)
					MetaFileProcessing.drawEllipse(Math.min(l, r), Math.min(t, b), Math.max(l, r), Math.max(t, b), true, true, mf);
				else
					MetaFileProcessing.drawRoundedRectangle(Math.min(l, r), Math.min(t, b), Math.max(l, r), Math.max(t, b), true, true, mf);
				break;
			}
			case 0x0214: // MOVETO
				mf.movetoY = s.getSignedShort(q);
				mf.movetoX = s.getSignedShort(q + 2);
				break;
			case 0x0213: { // LINETO
				int y = s.getSignedShort(q), x = s.getSignedShort(q + 2);
				mf.drawLine(mf.boxX(mf.movetoX), mf.boxY(mf.movetoY), mf.boxX(x), mf.boxY(y), mf.currentPen);
				mf.movetoX = x;
				mf.movetoY = y;
				break;
			}
			case 0x0324: // POLYGON
			case 0x0325: { // POLYLINE
				boolean polygon = func == 0x0324;
				MetaFileProcessing.drawPoly(s, q + 2, s.getShort(q), true, mf.currentPen.penColor, mf.currentBrush.getBrushColor(),
						false, polygon, polygon, false, !polygon, true, mf, cb, 0);
				break;
			}
			case 0x0538: { // POLYPOLYGON
				int n = s.getShort(q), total = 0;
				for (int i = 0; i < n; i++)
					total += s.getShort(q + 2 + 2 * i);
				MetaFileProcessing.drawPolyPoly(s, q + 2, n, total, true, false, true, mf);
				break;
			}
			case 0x0521: { // TEXTOUT
				int n = s.getShort(q);
				// The string is padded to an even length: with n = 5 the y coordinate sits at q +
				// 8 and x at q + 10.
				int yq = q + 2 + ((n + 1) & ~1);
				String text = s.getString8c(q + 2, n);
				int x = mf.boxX(s.getSignedShort(yq + 2)), y = mf.boxY(s.getSignedShort(yq));
				if (n > 0)
					MetaFileProcessing.drawTextBox(x, y, text, null, null, false, x, y, x, y, false, false, textColor, mf, cb);
				break;
			}
			case 0x0A32: { // EXTTEXTOUT
				int y = mf.boxY(s.getSignedShort(q)), x = mf.boxX(s.getSignedShort(q + 2));
				int n = s.getShort(q + 4), options = s.getShort(q + 6);
				int r1 = x, r2 = y, r3 = x, r4 = y, t = q + 8;
				// A rectangle follows only when the opaque (0x2) or clipped (0x4) option is set.
				if ((options & 0x6) != 0) {
					r1 = mf.boxX(s.getSignedShort(t));
					r2 = mf.boxY(s.getSignedShort(t + 2));
					r3 = mf.boxX(s.getSignedShort(t + 4));
					r4 = mf.boxY(s.getSignedShort(t + 6));
					t += 8;
				}
				if (n > 0)
					MetaFileProcessing.drawTextBox(x, y, s.getString8c(t, n), null, null, (options & 0x2) != 0,
							r1, r2, r3, r4, false, false, textColor, mf, cb);
				break;
			}
			case 0x0F43: { // STRETCHDIB: rop (4), usage, srcH, srcW, ySrc, xSrc, destH, destW, yDst, xDst, DIB
				int destH = s.getSignedShort(q + 14), destW = s.getSignedShort(q + 16);
				int yDst = s.getSignedShort(q + 18), xDst = s.getSignedShort(q + 20);
				// The colour usage word follows the 4-byte raster operation and decides the
				// palette entry size in drawWmfDib.
				drawWmfDib(s, q + 22, s.getShort(q + 4), xDst, yDst, destW, destH, func, sz, p, mf);
				break;
			}
			case 0x0B41: { // DIBSTRETCHBLT: rop, srcH, srcW, ySrc, xSrc, destH, destW, yDst, xDst, DIB
				if (sz <= 28)
					break; // no bitmap: a pattern blit
				int destH = s.getSignedShort(q + 12), destW = s.getSignedShort(q + 14);
				int yDst = s.getSignedShort(q + 16), xDst = s.getSignedShort(q + 18);
				drawWmfDib(s, q + 20, 0, xDst, yDst, destW, destH, func, sz, p, mf);
				break;
			}
			default:
				break;
			}
			p += sz;
		}
		return true;
	}

	private void drawWmfDib(WBFStream s, int dibStart, int usage, int xDst, int yDst, int destW, int destH,
			int func, int sz, int p, WMF mf) {
		// Header size at 0, width at 4, height at 8, bit count at 14, colours used at 32.
		int headerSize = s.getInt(dibStart);
		int bitCount = s.getShort(dibStart + 14);
		int colors = s.getInt(dibStart + 32);
		// A colours-used count of 0 at 8 bits or fewer means a full palette of 1 << bitCount
		// entries.
		if (colors == 0 && bitCount <= 8)
			colors = 1 << bitCount;
		// Palette entries are 2 bytes with usage 1 and 4 otherwise: an 8-bit DIB with a 40-byte
		// header and 256 colours has its bits at dibStart + 1064.
		int bits = dibStart + headerSize + colors * (usage == 1 ? 2 : 4);
		// x holds the height made positive and y holds the width.
		Coords hw = new Coords(Math.abs(s.getInt(dibStart + 8)), s.getInt(dibStart + 4));
		DIB dib = new DIB();
		dib.parseDIBObject(s, dibStart, bits, hw, usage, null, false, false, true, 0, true, mf.currentROP, mf.currentBrush);
		byte[] buf = dib.getImgBuf();
		if (buf == null)
			return;
		int x = mf.boxX(xDst), y = mf.boxY(yDst), x2 = mf.boxX(xDst + destW), y2 = mf.boxY(yDst + destH);
		// drawBitMap gets the source height, then the width, then the destination size and corner,
		// as in the EMF case.
		MetaFileProcessing.drawBitMap((int) Math.abs(hw.x), (int) Math.abs(hw.y), Math.abs(y2 - y), Math.abs(x2 - x),
				Math.min(x, x2), Math.min(y, y2), new RecolorProperties(), false, func, sz, p, mf, cb, buf, null);
	}

	// ---------------------------------------------------------------- statics

	/** Log level for debug output: 2 if any of flags f are set, else 0. */
	public static int debug(int f) {
		// Flags are ORed: debug(5) returns 2 when flag 1 or flag 4 is set.
		if ((f & debugFlags) != 0)
			return 2;
		return 0;
	}

	/** Makes textProps the content buffer's current font before text from a metafile is measured. */
	static void setFont(TextProperties textProps, ContentBuffer cb) {
		cb.setFont(textProps);
	}

	public static Blip copyFromCache(Object key) {
		// A null key gives null; otherwise the stored Blip, or null if none.
		return key == null ? null : cache.get(key);
	}

	public static void addToCache(Object key, Blip blip) {
		// A null key or Blip is ignored; an existing entry under the same key is replaced.
		if (key != null && blip != null)
			cache.put(key, blip);
	}

	/** Forgets the pictures of the finished job. */
	public static void jobEnd() {
		// Cached Blips are shared static state, so they live until this is called.
		cache.clear();
	}
}
