/*
 * Walks binary drawing records, each opening with an 8-byte header that packs version, instance
 * and type into one int and is followed by a payload size, and turns the shapes and groups they
 * describe into drawing items in a ContentBuffer. An optional prescan in the constructor indexes
 * the shape containers it finds (header offset, spid and a running z-order) and the offsets of
 * 0xF007 records, so later calls can find a shape by spid. The scan methods fill a ShapeProperties
 * from a shape's child records and property tables without emitting anything. The convert methods
 * scan first and then emit, through DrawingHost callbacks and the ContentBuffer group and item
 * brackets. convertProperties reads a table of id/value entries and then the variable-length data
 * of complex entries in the same order, and can restart over a master shape's properties.
 * Unsupported features are tallied in static counters shared by all instances.
 */
package com.syvinex.zmps.conversion.parser;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.ConversionException;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.compatibility.MissingFeatures;
import com.syvinex.zmps.conversion.contentbuffer.ContentBuffer;
import com.syvinex.zmps.conversion.image.ImageProperties;
import com.syvinex.zmps.conversion.layout.Coords;
import com.syvinex.zmps.conversion.layout.DrawingItem;
import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.layout.FillProperties;
import com.syvinex.zmps.conversion.layout.GroupProperties;
import com.syvinex.zmps.conversion.layout.LineProperties;

import java.util.Vector;

public class ParseDrawings {
	/**
	 * Mask used by debug(): a category bit survives the AND only if it is set here, and with 15
	 * all four categories 1, 2, 4 and 8 pass.
	 */
	private int 			debugFlags = 15;
	/**
	 * Static, so it is shared by all instances; this class only increments it, handing one value
	 * to each 0xF00A record met during prescan.
	 */
	static int	z_order = 0;
	/**
	 * Host callbacks for page size, master shapes, placeholders, text boxes, pictures and printing
	 * decisions; most scan and convert paths call into it.
	 */
	DrawingHost dh;
		
	/**
	 * Prescan entry for one shape container: shape_base is the offset of the 8-byte header to
	 * re-parse later, spid is -1 until the shape's 0xF00A record supplies it, and z_order holds
	 * the counter value taken at that point.
	 */
	private class ShapeRef {
		int spid;
		int shape_base;
		long z_order;
	}
	/**
	 * Prescanned ShapeRefs in walk order; shape_ct mirrors its size, and both grow only in
	 * prescanRecord and prescanGroup.
	 */
	private Vector	shapeRefs = new Vector();
	private int 	shape_ct = 0;

	/**
	 * Header offsets of 0xF007 records, stored from index 1 because BLIP_ct starts at 1, so slot 0
	 * stays empty; prescanRecord doubles the array when it is full.
	 */
	int	BLIP_FBSEs[];
	private int	BLIP_ct = 1;
	/**
	 * Set through setParseBlips; scanDocumentContainer skips image registration while it is null,
	 * and convertFBSE reads its delayStream for 36-byte records.
	 */
	private ParseBlips parseBlips = null;
	
	/**
	 * Holds the instance field of the record last examined by convertFBSE and is overwritten on
	 * each call.
	 */
	private int msoBLIPtype = 1;
	/**
	 * Indexes into missingNames and into the counter array registered for it, so the constants,
	 * the names and the counters must stay in the same order.
	 */
	private static final int missingControl = 0;
	private static final int missingMacPICT	= 1;
	private static final int missingTIFF 		= 2;
	private static final int missing4PlaneJPEG = 3;
	private static final int missingOtherImageFormat = 4;
	private static final int missingPresetFill = 5;
	/**
	 * Counters returned by MissingFeatures.registerUnimplemented for missingNames; static and
	 * assigned only while still null, so all instances add to the same tallies.
	 */
	private static int[] missingCounts = null;
	private static final String[] missingNames = {
		"Image Control",
		"Macintosh PICT",
		"TIFF",
		"JPEG data in YCCK or CMYK color space",
		"Other Image Format",
		"Preset fill"
	};
	
	/**
	 * Registers the missing-feature names the first time, then returns unless prescanDoc is set.
	 * Otherwise the ints at offsets 554 and 558 of the main stream give the start and byte count
	 * of the drawing data in the table stream, which is prescanned. A start or count that is not
	 * positive leaves nothing indexed, so getPageBox then returns null and convertDrawingBox logs
	 * every spid as not found.
	 */
	public ParseDrawings(WBFStream s_main, WBFStream s_table, DrawingHost dh, boolean prescanDoc) {
		this.dh = dh;
		if (missingCounts == null) {
			missingCounts = MissingFeatures.registerUnimplemented(missingNames);
		}
		// Starting capacity only; prescanRecord grows the array by doubling.
		BLIP_FBSEs = new int[500];
		if (!prescanDoc)
			return;
		int base = s_main.getInt(554);
		int ct = s_main.getInt(558);
		int p;
		int lim = base + ct;
		if (base <= 0 || ct <= 0)
			return;
		// Each pass prescans one top-level record and adds one to its end offset. A failed record
		// returns -1, which becomes 0 and falls below base (known positive here), ending the loop;
		// otherwise the walk stops once p reaches lim or beyond. Example: base 100 and lim 140
		// with one record of 8 + 32 bytes: the call returns 140, p becomes 141 and the loop ends.
		for (p = base; p >= base && p < lim; p = prescanRecord(s_table, p, lim), p++)
			;
		// lim + 1 is what a walk ending exactly at lim leaves after the trailing increment; any
		// other value, such as 0 after a failed record, is logged.
		if (p != lim + 1)
			Log.logPrintf(debug(1), "!!! Pointer mismatch scanning drawings p=%d lim=%d\n", p, lim);
	}

	/**
	 * Needed before any path that reaches convertFBSE with a 36-byte record, because that path
	 * reads parseBlips.delayStream.
	 */
	public void setParseBlips(ParseBlips parseBlips) {
		this.parseBlips = parseBlips;
	}
	/**
	 * Builds the page background from the last prescanned shape and returns null when nothing was
	 * prescanned. The result is bgProps.drawing only when its background flag is set and its fill
	 * is enabled; otherwise it is null.
	 */
	DrawingProperties getPageBox(WBFStream stream, ContentBuffer cb) {
		if (shape_ct <= 0)
			return null;
		ShapeProperties bgProps = new ShapeProperties();
		// Without an enclosing box, the candidate covers the whole parsed page, its text insets
		// match the outer bounds, and its zero-degree geometry is set around the page centre.
		if (cb.dl.currentBox() == null) {
			boolean isBinary = cb.dl.exchangeRotatedOffsets;
			bgProps.drawing.setLeft(bgProps.drawing.dxTextLeft = 0);
			bgProps.drawing.setRight(bgProps.drawing.dxTextRight = cb.dl.page.getParsedPageWidth());
			bgProps.drawing.setTop(bgProps.drawing.dyTextTop = 0);
			bgProps.drawing.setBottom(bgProps.drawing.dyTextBottom = cb.dl.page.getParsedPageHeight());
			Coords center = DrawingProperties.centerPoint(bgProps.drawing.getLeft(), bgProps.drawing.getTop(),
				bgProps.drawing.getRight(), bgProps.drawing.getBottom(), bgProps.drawing.getPoint());
			bgProps.drawing.setZeroDegreeScaledGeometry(isBinary, center);
		}

		// Uses the last ShapeRef the prescan added; its base points either at a group header, when
		// prescanGroup stored the group for its first shape, or at a plain shape container, and
		// getFbt tells which.
		int base = getShapeRef(shape_ct - 1).shape_base;
		int fbt = getFbt(stream, base);
		// 0xF003 = group container, 0xF004 = shape container
		if (fbt == 0xF003)
			convertGroup(stream, base, -1, 0, 0, 0, 0, cb);
		else if (fbt == 0xF004) {
			// A single shape is scanned into bgProps and drawn only when its shape record set
			// fBackground; the group branch above draws directly and leaves bgProps as prepared
			// earlier.
			scanShape(stream, base, -1, bgProps, cb);
			if (bgProps.drawing.fBackground)
				convertShape(stream, bgProps, cb);
		} else {
			throw new ConversionException("getPageBox(): bad record type");
		}
		return ((bgProps.drawing.bg && bgProps.drawing.fillProps.isFillEnabled()) ? bgProps.drawing : null);
	}
	/**
	 * Finds the prescanned ShapeRef whose spid matches the anchor by linear search in walk order,
	 * so the first match wins, and draws it inside the anchor's layout rectangle. An unknown spid
	 * is logged and ignored; a base that is neither a shape nor a group container throws
	 * ConversionException.
	 */
	void convertDrawingBox(WBFStream stream, ParseFSAs.FSAProperties fp, ContentBuffer cb)
	{
		int spid = fp.spid;
		int i;
		for (i = 0; i < shape_ct; i++)
			if (getShapeRef(i).spid == spid)
				break;
		if (i >= shape_ct) {
			Log.logPrintf(debug(1), "!!!can't find spid %d\n", spid);
			return;
		}
		int base = getShapeRef(i).shape_base;
		ShapeProperties sp = new ShapeProperties();
		// Starts from the anchor's offsets and enabled fill; scanShape may then overwrite these
		// from child anchors, properties or host callbacks, and its 0xF00A handling resets the
		// fill state by shape type.
		sp.drawing.keepTextFlat = true;
		sp.drawing.setLeft(fp.layout.getLeftOffset());
		sp.drawing.setTop(fp.layout.getTopOffset());
		sp.drawing.setRight(fp.layout.getRightOffset());
		sp.drawing.setBottom(fp.layout.getBottomOffset());
		sp.drawing.fillProps.setFillEnabled(true);
Log.logPrintf(debug(1), "noFill set to false by convertDrawingBox\n");

		int fbt = getFbt(stream, base);
		if (fbt == 0xF004) {
			scanShape(stream, base, -1, sp, cb);
			convertShape(stream, sp, cb);
		} else if (fbt == 0xF003) {
			// A group gets the anchor rectangle as the frame its children start from; convertGroup
			// substitutes the page size when that rectangle is empty or inverted.
			convertGroup(stream, base, -1,
				fp.layout.getLeftOffset(), fp.layout.getTopOffset(),
				fp.layout.getRightOffset(), fp.layout.getBottomOffset(),
				cb);
		} else {
			throw new ConversionException("convertDrawingBox() unexpected record type");
		}
	}
	/**
	 * Reads one record header at p, indexes it and descends into containers, returning the offset
	 * just past the record. When max is positive and the record would end beyond it, it logs and
	 * returns -1, which callers treat as a stop. Log level 5 is indented for the record and
	 * restored before the normal return.
	 */
	final private int prescanRecord(WBFStream stream, int p, int max) {
		int indent = Log.indents[5];
		Log.indent(5, indent + 4);
		int flags = stream.getInt(p); p += 4;
		int sz = stream.getInt(p); p += 4;
		if (max > 0 && p + sz > max) {
			Log.logPrintf(debug(1), "!!! whoops %x/%x/%x\n", p, p + sz, max);
			return -1;
		}
		// Example: flags 0xF00A0CA2 give ver 2 (low 4 bits), inst 0xCA (next 12 bits) and fbt
		// 0xF00A (high 16 bits).
		int ver = (flags & 0xf);
		int inst = ((flags >> 4) & 0xfff);
		int fbt = ((flags >> 16) & 0xffff);
		Log.logPrintf(debug(1), "Scan record 0x%x\n", fbt);
		int lim = p + sz;
		switch (fbt) {
		// A shape container gets a ShapeRef at its header, p - 8 because p is already past the 8
		// header bytes; spid stays -1 until its 0xF00A child is met during the recursion below.
		case 0xF004: {
			ShapeRef sr = new ShapeRef();
			sr.shape_base	= p - 8;
			sr.spid = -1;
			shapeRefs.addElement(sr);
			shape_ct++;
			break;
		}
		case 0xF007:
			// Example: with capacity 500 and BLIP_ct at 500, the array grows to 1000 before slot
			// 500 is written, so earlier offsets keep their indexes.
			if (BLIP_ct >= BLIP_FBSEs.length) {
				int[] grown = new int[BLIP_FBSEs.length * 2];
				System.arraycopy(BLIP_FBSEs, 0, grown, 0, BLIP_FBSEs.length);
				BLIP_FBSEs = grown;
			}
			BLIP_FBSEs[BLIP_ct++] = p - 8;
			Log.logPrintf(debug(1), "Blip i=%d\n", BLIP_ct - 1);
			break;
		// Relies on the enclosing 0xF004 having already added a ShapeRef, so the last entry
		// (shape_ct - 1) is this record's owner; the static counter is post-incremented, so the
		// next shape gets the following number.
		case 0xF00A: {
			int spid = stream.getInt(p);
			Log.logPrintf(debug(1), "Shape i=%d spid=%d type=%d\n", shape_ct - 1, spid, inst);
			getShapeRef(shape_ct - 1).spid = spid;
			getShapeRef(shape_ct - 1).z_order = z_order++;
			break;
		}
		case 0xF00D:
			Log.logPrintf(debug(1), "Host-defined text\n");
			break;
		default:			
			break;
		}
		// version 0xF marks a container record
		if (ver == 0x0f)
			prescanGroup(stream, p, p + sz);
		Log.indent(5, indent);
		return lim;
	}
	/**
	 * Walks the children of a container whose payload runs from parent_base to max, adding a
	 * ShapeRef for each shape container. The parent's type comes from the header 8 bytes before
	 * parent_base. A child that would run past max is logged and ends the walk; nested groups
	 * recurse here and other containers are walked with prescanRecord.
	 */
	private void prescanGroup(WBFStream stream, int parent_base, int max) {
		int indent = Log.indents[5];
		Log.indent(5, indent + 4);
		int parent_fbt = (stream.getInt(parent_base-8) >> 16) & 0xffff;
		boolean first = true;
		int sz;
		
		for (int p = parent_base; p < max; p += sz) {
			int flags = stream.getInt(p); p += 4;
			sz = stream.getInt(p); p += 4;
			if (p + sz > max) {
				Log.logPrintf(debug(1), "!!! whoops %x/%x/%x\n", p, p + sz, max);
				return;
			}
			int ver = (flags & 0xf);
			int fbt = ((flags >> 16) & 0xffff);
			Log.logPrintf(debug(1), "Scan Group record 0x%x\n", fbt);
			switch (fbt) {
			case 0xF004: {
				ShapeRef sr = new ShapeRef();
				// Inside a group the first shape container is the group's own shape, so its
				// ShapeRef points at the group header instead; a later spid lookup then yields the
				// whole group, which getFbt reports as 0xF003.
				if (parent_fbt == 0xF003 && first)
					sr.shape_base	= parent_base - 8;
				else
					sr.shape_base	= p - 8;
				sr.spid = -1;
				shapeRefs.addElement(sr);
				shape_ct++;
				first = false;
				break;
			}
			default:			
				break;
			}
			if (ver == 0x0f)
				if (fbt == 0xF003)
					prescanGroup(stream, p, p + sz);
				else {
					int lim = p + sz;
					// p2 >= 0 stops the walk once prescanRecord reports an overrun with -1.
					for (int p2 = p; p2 >= 0 && p2 < lim; p2 = prescanRecord(stream, p2, lim))
						;
				}
		}
		Log.indent(5, indent);
	}
	
	/**
	 * Parses one shape container at p into sp without emitting output and returns the offset just
	 * past it. When max is positive, the container must end exactly at max. A non-shape header, a
	 * child overrunning the container or an unknown child type throws ConversionException.
	 * Children are handled in file order, so later records can overwrite bounds, flags or fill set
	 * by earlier ones.
	 */
	final int scanShape(WBFStream stream, int p, int max, ShapeProperties sp, ContentBuffer cb) {
		int indent = Log.indents[5];
		Log.logPrintf(debug(4), "DRAW scanShape\n");
		Log.indent(5, indent + 4);
		int spid = 0;
		
		int fbt = getFbt(stream, p); p += 4;
		int sz = stream.getInt(p); p += 4;
		int lim = p + sz;
		if (max > 0 && lim != max)
			throw new ConversionException("scanShape(): bad limit");
		if (fbt != 0xF004)
			throw new ConversionException("scanShape() called on non-shape record");
		for (; p < lim; p += sz) {
			int flags = stream.getInt(p); p += 4;
			sz = stream.getInt(p); p += 4;
			if (p + sz > lim)
				throw new ConversionException("scanShape(): parse limit exceeded");
			int inst = ((flags >> 4) & 0xfff);
			fbt = ((flags >> 16) & 0xffff);
			Log.logPrintf(debug(1), "DRAWRecord %x (size=%d): ", fbt, sz);
			switch (fbt) {
			case 0xF009: {
				// 0xF009: the four ints, left, top, right and bottom, become the group origin that
				// convertGroup later copies into GroupProperties.
				Rect r = new Rect();
				Rect rorig = new Rect();
				r.left = rorig.left = stream.getInt(p);
				r.top = rorig.top = stream.getInt(p + 4);
				r.right = rorig.right = stream.getInt(p + 8);
				r.bottom = rorig.bottom = stream.getInt(p + 12);
				sp.groupOriginLeft = r.left;
				sp.groupOriginTop = r.top;
				sp.groupOriginRight = r.right;
				sp.groupOriginBottom = r.bottom;
				Log.logPrintf(debug(1), "Group shape LTRB=%d/%d/%d/%d\n", r.left, r.top, r.right, r.bottom);
				break;
			}
			case 0xF00A:
				// 0xF00A: only a positive spid is stored; the shape type comes from the instance
				// field, and flag bits 0x40, 0x80 and 0x400 turn on horizontal flip, vertical flip
				// and fBackground, which this case never clears.
				spid = stream.getInt(p);
				if (spid > 0)
					sp.drawing.setSpID(Integer.toString(spid));
				sp.drawing.shapeType = inst;
				sp.drawing.flags = stream.getInt(p + 4);		
				if ((sp.drawing.flags & 0x40) != 0)
					sp.drawing.flipH = true;
				if ((sp.drawing.flags & 0x80) != 0)
					sp.drawing.flipV = true;
				if ((sp.drawing.flags & 0x400) != 0)
					sp.drawing.fBackground = true;
				// fp is the low byte of the same flag word; when both bits of mask 5 are set, the
				// host's page size replaces any group origin read before.
				int fp = stream.getByte(p + 4);
				Log.logPrintf(debug(1), "Shape type=%d spid=%x flags=%x\n", inst, spid, sp.drawing.flags);
				if ((fp & 5) == 5) {
					Rect r = null;
					r = dh.getPageSize();
					sp.groupOriginLeft = r.left;
					sp.groupOriginTop = r.top;
					sp.groupOriginRight = r.right;
					sp.groupOriginBottom = r.bottom;
				}

				boolean fillEnabled;
				// Shape types in this list start with fill disabled and all others with fill
				// enabled; properties parsed later can change it.
				switch (sp.drawing.shapeType) {
				case 19: case 75: case 85: case 86: case 87: case 88: case 185: case 186: case 201:
					fillEnabled = false;
					break;
				default:
					fillEnabled = true;
					break;
				}
				sp.drawing.fillProps.setFillEnabled(fillEnabled);
				// Copies the z-order recorded for the first prescanned ShapeRef with the same
				// spid; with no prescan or no match, the z-order is left untouched.
				if (shape_ct > 0) {
					int i;
					for (i = 0; i < shape_ct; i++)
						if (getShapeRef(i).spid == spid)
							break;
					if (i < shape_ct)
						sp.drawing.setZOrder(getShapeRef(i).z_order);
				}
				break;
			case 0xF00B:
				Log.logPrintf(debug(1), "Properties ct=%d\n", inst);
				// Primary tables pass scanArrays true and the 0xF121/0xF122 tables below pass
				// false; the flag only changes whether pid 0x1bf is filtered for an XLS host.
				convertProperties(stream, p, inst, p + sz, sp, true);
				break;
			case 0xF00D:
				Log.logPrintf(debug(1), "Host-defined text sz=%d\n", sz);
				Log.indent(debug(1), indent + 4);
				dh.hostText(stream, p, p + sz, sp);
				Log.indent(debug(1), indent);
				break;
			case 0xF00F:
				Log.logPrintf(debug(1), "Child Anchor\n");
				// Child anchor: the bounds are overwritten first and then adjusted by
				// setHostChildPos, so childLocation receives the adjusted position.
				sp.drawing.setLeft(stream.getInt(p));
				sp.drawing.setTop(stream.getInt(p+4));
				sp.drawing.setRight(stream.getInt(p+8));
				sp.drawing.setBottom(stream.getInt(p+12));

				dh.setHostChildPos(sp);
				Log.logPrintf(debug(1), "  Rect TLBR %d/%d/%d/%d\n", sp.drawing.getTop(), sp.drawing.getLeft(), sp.drawing.getBottom(), sp.drawing.getRight());
				dh.childLocation(sp);
				break;
			case 0xF010:
				Log.logPrintf(debug(1), "Host-defined location sz=%d\n", sz);
				Log.indent(debug(1), indent + 8);
				dh.hostLocation(stream, p, p + sz, sp);
				Log.indent(debug(1), indent + 4);
				break;
			case 0xF011:
				Log.logPrintf(debug(1), "Host-specific sz=%d\n", sz);
				Log.indent(debug(1), indent + 8);
				dh.hostData(stream, p, p + sz, sp);
				Log.indent(debug(1), indent + 4);
				break;
			case 0xF121:
			case 0xF122:
				convertProperties(stream, p, inst, p + sz, sp, false);
				break;
			default:
				throw new ConversionException("Unexpected shape record type");
			}
		}
		// After all children, shapes met while replaying master objects are registered as on-slide
		// masters, and shapes met while replaying master slides without master objects as
		// off-slide masters, keyed by spid (0 when no 0xF00A record gave one). Case 769 in
		// convertProperties copies on-slide masters whole and takes only a few fields from the
		// others.
		if (dh.replayingMasterObjects()) {
			sp.drawing.onSlide = true;
			dh.addMasterShape(spid, sp.drawing);
		}

		if (!dh.useMasterObjects() && dh.replayingMasterSlides()) {
			sp.drawing.onSlide = false;
			dh.addMasterShape(spid, sp.drawing);
		}
		Log.logPrintf(debug(1), "After scanning shape sp.blipNum=%d\n", sp.blipNum);
		Log.indent(5, indent);
		return lim;
	}
	/**
	 * Parses a 0xF000 container's children into sp: image records go to parseBlips when it is set,
	 * property tables are merged into sp, and the other known records are only logged. When max is
	 * positive it must equal the container end, and an unknown child type throws
	 * ConversionException.
	 */
	void scanDocumentContainer(WBFStream stream, int p, int max, ShapeProperties sp, ContentBuffer cb)
	{
		int indent = Log.indents[5];
		Log.indent(5, indent + 4);
		int fbt = getFbt(stream, p); p += 4;
		int sz = stream.getInt(p); p += 4;
		int lim = p + sz;
		if (max > 0 && lim != max)
			throw new ConversionException("scanDocumentContainer(): bad limit");
		if (fbt != 0xF000)
			throw new ConversionException("scanDocumentContainer() called on non-document record");
		for (; p < lim; p += sz) {
			int flags = stream.getInt(p); p += 4;
			sz = stream.getInt(p); p += 4;
			if (p + sz > lim)
				throw new ConversionException("scanDocumentContainer(): parse limit exceeded");
			int inst = ((flags >> 4) & 0xfff);
			fbt = ((flags >> 16) & 0xffff);
			Log.logPrintf(debug(1), "DRAWRecord %x: ", fbt);
			switch (fbt) {
			case 0xF001:
				Log.logPrintf(debug(1), "All images ct=%d\n", inst);
				if (parseBlips != null)
					parseBlips.registerFBSEs(stream, p, p + sz);
				break;			
			case 0xF006:
				Log.logPrintf(debug(1), "Drawing Group Record\n");
				break;		
			case 0xF00B:
				Log.logPrintf(debug(1), "Properties\n");
				convertProperties(stream, p, inst, p + sz, sp, true);
				break;
			case 0xF11A:
				Log.logPrintf(debug(1), "Colors\n");
				break;
			case 0xF11E:
				Log.logPrintf(debug(1), "Colors\n");
				break;
			case 0xF122:
				Log.logPrintf(debug(1), "Properties 3\n");
				convertProperties(stream, p, inst, p + sz, sp, false);
				break;
			
			default:
				throw new ConversionException("Unexpected document record type");
			}
		}
	}
	
	/**
	 * Scan-only walk of a 0xF002 container: nothing is emitted, though scanShape can still
	 * register master shapes. Direct shapes are scanned one after another into the caller's sp, so
	 * later shapes overwrite earlier values in it, while groups build their own ShapeProperties.
	 */
	void scanSlideContainer(WBFStream stream, int p, int max, ShapeProperties sp, ContentBuffer cb)
	{
		// Takes its base indent from log level 8, or from level 2 when level 8 is 0, and applies
		// it to level 5.
		int indent = Log.indents[8];
		if (indent == 0)
			indent = Log.indents[2];
		Log.indent(5, indent);
		Log.logPrintf(debug(4), "DRAW scanSlideContainer p=%d\n", p);
		Log.indent(5, indent + 4);
		int fbt = getFbt(stream, p); p += 4;
		int sz = stream.getInt(p); p += 4;
		int lim = p + sz;
		if (max > 0 && lim != max)
			throw new ConversionException("scanSlideContainer(): bad limit");
		if (fbt != 0xF002)
			throw new ConversionException("scanSlideContainer() called on non-slide record");

		for (; p < lim; p += sz) {
			int flags = stream.getInt(p); p += 4;
			sz = stream.getInt(p); p += 4;
			if (p + sz > lim)
				throw new ConversionException("scanSlideContainer(): parse limit exceeded");
			int inst = ((flags >> 4) & 0xfff);
			fbt = ((flags >> 16) & 0xffff);
			Log.logPrintf(debug(1), "DRAWRecord %x (size=%d): ", fbt, sz);
			switch (fbt) {
			case 0xF003:
				Log.logPrintf(debug(1), "Shape Group (size=%d)\n", sz);
				scanGroup(stream, p - 8, p + sz, 0, 0, 0, 0, sp, cb);
				break;
			case 0xF004:
				Log.logPrintf(debug(1), "Shape (size=%d)\n", sz);
				scanShape(stream, p - 8, p + sz, sp, cb);
				break;
			case 0xF005: {
				Log.logPrintf(debug(1), "Solver (rule) container sz=%d\n", sz);
				break;
			}
			case 0xF008: {
				Log.logPrintf(debug(1), "FDG ID=%d ct=%d lastID=%x\n",
					inst, stream.getInt(p), stream.getInt(p+4));
				break;
			}
			case 0xF118:
				break;
			default:
				throw new ConversionException("Unexpected slide list record type");
			}
		}
		Log.indent(5, indent);
	}
	/**
	 * Emits a 0xF002 container: each direct shape is scanned into the shared sp and drawn at once,
	 * while a group is only remembered and drawn after the loop. With several groups, only the
	 * last one's offset survives. The group is drawn within sp's bounds as left by the shapes
	 * scanned before it.
	 */
	void convertSlideContainer(WBFStream stream, int p, int max, ShapeProperties sp, ContentBuffer cb)
	{
		Log.logPrintf(debug(4), "DRAW convertSlideContainer p=%d\n", p);
		Log.shiftIndent(5, 4);
		int fbt = getFbt(stream, p); p += 4;
		int sz = stream.getInt(p); p += 4;
		int lim = p + sz;
		if (max > 0 && lim != max)
			throw new ConversionException("convertSlideContainer(): bad limit");
		if (fbt != 0xF002)
			throw new ConversionException("convertSlideContainer() called on non-slide record");
		int groupBase = -1;
		int groupSize = -1;
		for (; p < lim; p += sz) {
			int flags = stream.getInt(p); p += 4;
			sz = stream.getInt(p); p += 4;
			if (p + sz > lim)
				throw new ConversionException("convertSlideContainer(): parse limit exceeded");
			int inst = ((flags >> 4) & 0xfff);
			fbt = ((flags >> 16) & 0xffff);
			Log.logPrintf(debug(1), "DRAWRecord %x: ", fbt);
			switch (fbt) {
			case 0xF003: {
				Log.logPrintf(debug(1), "Group\n");
				groupBase = p - 8;
				groupSize = p + sz;
				break;
			}
			case 0xF004: {
				Log.logPrintf(debug(1), "Shape\n");
				scanShape(stream, p - 8, p + sz, sp, cb);
				convertShape(stream, sp, cb);
				// A background shape triggers the UNDER watermark pass right after it is drawn, so
				// those watermarks follow the background in the content.
				if (sp.drawing.bg)
					Watermark.dispatchWatermarks( false, cb, Watermark.DrawOrder.UNDER);
				break;
			}
			case 0xF005: {
				Log.logPrintf(debug(1), "Solver sz=%d\n", sz);
				break;
			}
			case 0xF008: {
				Log.logPrintf(debug(1), "FDG ID=%d ct=%d lastID=%x\n",
					inst, stream.getInt(p), stream.getInt(p+4));
				break;
			}
			case 0xF118:
				break;
			default:
				throw new ConversionException("Unexpected slide list record type");
			}
		}
		// groupSize holds the group's end offset, which convertGroup takes as its max.
		if (groupBase >= 0)
			convertGroup(stream, groupBase, groupSize, sp.drawing.getLeft(), sp.drawing.getTop(),
				sp.drawing.getRight(), sp.drawing.getBottom(), cb);
		Log.shiftIndent(5, -4);
	}
	/**
	 * Scan-only counterpart of convertGroup: checks the 0xF003 header, scans the group's own shape
	 * record, which must have shape type 0, then scans each child shape or nested group starting
	 * from the given bounds. An overrun of max is logged and the call returns quietly; a walk that
	 * does not end exactly at the container end throws ConversionException.
	 */
	private void scanGroup(WBFStream stream, int p, int max, int left, int top, int right, int bottom,
		ShapeProperties parentSp, ContentBuffer cb)
	{
Log.logPrintf(debug(4), "DRAW scanGroup\n");
		int indent = Log.indents[5];
		int fbt = getFbt(stream, p); p += 4;
		int sz = stream.getInt(p); p += 4;
		if (max > 0 && p + sz > max) {
			Log.logPrintf(debug(1), "!!! whoops %x/%x/%x\n", p, p + sz, max);
			return;
		}
		if (fbt != 0xF003)
			throw new ConversionException("convertGroup() called on non-group record");
	
		int lim = p + sz;
		ShapeProperties sp = new ShapeProperties();
		sp.drawing.setLeft(left);
		sp.drawing.setTop(top);
		sp.drawing.setRight(right);
		sp.drawing.setBottom(bottom);

		Log.indent(5, indent + 2);
		scanShape(stream, p, -1, sp, cb);
		if (sp.drawing.shapeType != 0)
			throw new ConversionException("Expected type 0 in group");
		// skip the group's own shape record
		p = p + 8 + stream.getInt(p + 4);

		Log.indent(5, indent + 4);
		// Each child header gives type and size, and the next child starts 8 + c_sz bytes on;
		// every child gets a fresh ShapeProperties so values do not carry over between siblings.
		while (p < lim) {
			int c_fbt = getFbt(stream, p);
			int c_sz = stream.getInt(p + 4);
			sp = new ShapeProperties();
			sp.drawing.setLeft(left);
			sp.drawing.setTop(top);
			sp.drawing.setRight(right);
			sp.drawing.setBottom(bottom);
			if (c_fbt == 0xF004) {
				scanShape(stream, p, -1, sp, cb);
			} else if (c_fbt == 0xF003) {
				scanGroup(stream, p, p + sz, left, top, right, bottom, sp, cb);
			} else {
				throw new ConversionException("scanGroup() unexpected record type");
			}
			p = p + 8 + c_sz;
		}
		
		Log.indent(5, indent);
		if (p != lim)
			throw new ConversionException("scanGroup(): limit mismatch");
	}
			
	/**
	 * Draws a scanned shape in this order: stop when the host says it is not printed; offer a
	 * picture to dh.convertBlip and stop if that succeeds; let the host convert a control; then,
	 * unless the type is still 201 or a placeholder refuses it, emit WordArt or the shape with its
	 * text box between drawingItemStart and drawingItemEnd.
	 */
	private void convertShape(WBFStream stream, ShapeProperties sp, ContentBuffer cb)
	{
		
		if (!dh.inPrinting(sp))
			return;
		Log.logPrintf(debug(4), "DRAW convertShape\n");
		// Set before any output, so it stays set even when a later step returns early.
		sp.shapeEmitted = true;

		// blipNum 0 is logged and drawn as an ordinary shape; a positive number is offered to the
		// host first, with the host reference placed on sp.drawing before the call.
		if (sp.blipNum >= 0) {
			boolean done = false;
			if (sp.blipNum == 0) {
				Log.logPrintf(debug(1), "Hmm, skipping blipNum==0\n");
			} else {
				sp.drawing.dh = dh;
				done = dh.convertBlip(stream, sp);
			}
			if (done)
				return;
		}

		if (ApplicationInfo.isWord())
			sp.drawing.setTextUpright(true);
		DrawingItem item = new DrawingItem(sp.drawing);
		Log.logPrintf(debug(1), ">Shape type=%d blipNum=%d ", sp.drawing.shapeType, sp.blipNum);
		Log.logPrintf(debug(1), "TLBR=%d/%d/%d/%d\n", sp.drawing.getTop(), sp.drawing.getLeft(), sp.drawing.getBottom(), sp.drawing.getRight());
		int indent = Log.indents[5];
	   
		// shape type 201 is a host control
		if (sp.drawing.shapeType == 201) {
			Log.indent(5, indent + 4);
			// The host returns the type to continue with; if it is still 201, nothing more is
			// emitted for this shape.
			sp.drawing.shapeType = dh.convertHostControl(sp);
			Log.indent(5, indent);
		}
		if (sp.drawing.shapeType != 201 && dh.inPrinting(sp)) {
			int cph = dh.getActivePlaceholder();
			// With an active placeholder, a non-background shape is dropped when the host cannot
			// prepare it.
			if (cph != -1 && !sp.drawing.bg && !dh.prepareActivePlaceholder(cb, sp))
				return;
			
			// The background is drawn at most once per page: if the host already printed it,
			// return; otherwise the host records it and drawing continues.
			if (sp.drawing.bg) {
				if (dh.printedPageBG()) {
					Log.logPrintf(debug(2), "Do not draw BG, it was already drawn.\n");
					return;
				} else {
					dh.emitPageBG();
				}
			}
			boolean dispatchControl = true;
			if (sp.drawing.isWordArt())
			{
				cb.drawingItemStart(item);
				sp.drawing.processWordArt(cb, null, null);
			} else {
				// A mapped text box number in 0..19 with a stored placeholder swaps the shape for
				// a copy of that placeholder carrying this number; the copy keeps this shape's
				// image properties when it has a picture, and always takes this shape's ruler.
				int tbn = dh.getTextBoxNum(sp.textBoxNum);
				ShapeProperties sptb = sp;
				ImageProperties iProps = sp.drawing.iProps;
				if (tbn >= 0 && tbn < 20 && dh.getPlaceholder(tbn) != null) {
					sptb = dh.getPlaceholder(tbn).copy();
					sptb.textBoxNum = tbn;
				}
	  				if (sptb.blipNum > 0)
					sptb.drawing.iProps = iProps;
				sptb.ruler = sp.ruler;

				// Rebuilt from sptb, so the emitted item describes the placeholder copy when one
				// was chosen.
				item = new DrawingItem(sptb.drawing);

				// For these listed spids with bottom 10800 and right 14400, the item start and end
				// calls are suppressed while the text box is still converted, so its content goes
				// out without an enclosing drawing item.
				if (sp.drawing.getSpID() != null && 
					(sp.drawing.getSpID().equalsIgnoreCase("5121") || sp.drawing.getSpID().equalsIgnoreCase("7169") ||
					sp.drawing.getSpID().equalsIgnoreCase("8193") || sp.drawing.getSpID().equalsIgnoreCase("10241") ||
					sp.drawing.getSpID().equalsIgnoreCase("11265") || sp.drawing.getSpID().equalsIgnoreCase("12289") || 
					sp.drawing.getSpID().equalsIgnoreCase("13313") || sp.drawing.getSpID().equalsIgnoreCase("14337") || 
					sp.drawing.getSpID().equalsIgnoreCase("15361") || sp.drawing.getSpID().equalsIgnoreCase("16385") ) && 
					sp.drawing.getBottom() == 10800 && sp.drawing.getRight() == 14400) {
					dispatchControl = false;
				}
				if (dispatchControl)
					cb.drawingItemStart(item);
				if (sptb.textBoxNum >=  0) {
					Log.indent(5, indent + 4);
					dh.convertTextBox(sptb);
					Log.indent(5, indent);
				}
			}
			if (dispatchControl)
				cb.drawingItemEnd();
		}
	}
		
	/**
	 * Emits a group container: checks its header, scans the group's own shape record (type 0
	 * required), builds GroupProperties from it, then draws each child between drawingGroupStart
	 * and drawingGroupEnd. An overrun of max is logged and nothing is drawn. A child of another
	 * type, or a walk that does not end at the container end, throws ConversionException.
	 */
	private void convertGroup(WBFStream stream, int p, int max, int left, int top, int right, int bottom,
		ContentBuffer cb)
	{
Log.logPrintf(debug(4), "DRAW convertGroup\n");
		int indent = Log.indents[5];
		int fbt = getFbt(stream, p); p += 4;
		int sz = stream.getInt(p); p += 4;
		if (max > 0 && p + sz > max) {
			Log.logPrintf(debug(1), "!!! whoops %x/%x/%x\n", p, p + sz, max);
			return;
		}
		if (fbt != 0xF003)
			throw new ConversionException("convertGroup() called on non-group record");
	
		int lim = p + sz;
		boolean isDiagram = false;
		ShapeProperties sp = new ShapeProperties();
		// Example: getPageBox passes all zeros, left 0 is not below right 0, so the whole
		// rectangle becomes the page from dh.getPageSize().
		if (left >= right || top >= bottom) {
			Rect r = dh.getPageSize();
			left = r.left;
			top = r.top;
			right = r.right;
			bottom = r.bottom;
			Log.logPrintf(debug(1), "Replacing invalid origin with TLBR=%d/%d/%d/%d\n", top, left, bottom, right);
		}
		sp.drawing.setLeft(left);
		sp.drawing.setTop(top);
		sp.drawing.setRight(right);
		sp.drawing.setBottom(bottom);
		
		Log.indent(5, indent + 2);
		scanShape(stream, p, -1, sp, cb);
		if (sp.drawing.shapeType != 0)
			throw new ConversionException("Expected type 0 in group");
		// skip the group's own shape record
		p = p + 8 + stream.getInt(p + 4);

		// The origin comes from the group's 0xF009 record, or from the page size when scanShape's
		// flag test asked for it; an empty or inverted origin is replaced below.
		GroupProperties group = new GroupProperties(sp.drawing);
		group.groupOriginLeft = sp.groupOriginLeft;
		group.groupOriginTop = sp.groupOriginTop;
		group.groupOriginRight = sp.groupOriginRight;
		group.groupOriginBottom = sp.groupOriginBottom;

Log.logPrintf(debug(1), ">Group [convertGroup()]");
Log.logPrintf(debug(1), "TLBR=%d/%d/%d/%d\n", sp.drawing.getTop(), sp.drawing.getLeft(), sp.drawing.getBottom(), sp.drawing.getRight());
Log.logPrintf(debug(1), "  Origin TLBR=%d/%d/%d/%d\n", group.groupOriginTop, group.groupOriginLeft, group.groupOriginBottom, group.groupOriginRight);
		if (group.groupOriginLeft >= group.groupOriginRight || group.groupOriginTop >= group.groupOriginBottom) {
			Rect r = dh.getPageSize();
			group.groupOriginLeft = r.left;
			group.groupOriginTop = r.top;
			group.groupOriginRight = r.right;
			group.groupOriginBottom = r.bottom;
			Log.logPrintf(debug(1), "Replacing invalid group origin with TLBR=%d/%d/%d/%d\n", group.groupOriginTop, group.groupOriginLeft, group.groupOriginBottom, group.groupOriginRight);
		}
		// The diagram flag of the group's own shape is copied into each child before scanning, so
		// children inherit it; property 1280 can only set it, never clear it.
		isDiagram = sp.drawing.isDiagram;

		cb.drawingGroupStart(group);

		Log.indent(5, indent + 4);
		while (p < lim) {
			int c_fbt = getFbt(stream, p);
			int c_sz = stream.getInt(p + 4);
			sp = new ShapeProperties();
			// Each child starts from host defaults and then the parent's outer bounds rather than
			// the group origin; scanShape may overwrite these with the child's anchor.
			dh.initDrawingProperties(sp.drawing);
			sp.drawing.setLeft(left);
			sp.drawing.setTop(top);
			sp.drawing.setRight(right);
			sp.drawing.setBottom(bottom);
			sp.drawing.isDiagram = isDiagram;
			if (c_fbt == 0xF004) {
				scanShape(stream, p, -1, sp, cb);
				convertShape(stream, sp, cb);
			} else if (c_fbt == 0xF003) {
				convertGroup(stream, p, p + sz, left, top, right, bottom, cb);
			} else {
				throw new ConversionException("convertGroupInBox() unexpected record type");
			}
			p = p + 8 + c_sz;
		}
		
		cb.drawingGroupEnd();
		Log.indent(5, indent);
		if (p != lim)
			throw new ConversionException("convertGroupInBox(): limit mismatch");
	}
	/**
	 * Converts the 0xF007 record at p into a picture on sp.drawing and returns whether
	 * Blip.convert reported success. The instance field is the picture type: it picks a name for
	 * the log, and types other than 2, 3, 5, 6 and 7 are counted as unsupported unless master
	 * slides are being replayed.
	 */
	boolean convertFBSE(WBFStream stream, int p, int leftX, int topX, int righXt, int bottomX, ShapeProperties sp, ContentBuffer cb, boolean addPictureAnyway)
	{
		boolean done = false;
		int fbt = getFbt(stream, p);
		if (fbt != 0xF007)
			throw new ConversionException("Expected f007");
		int inst = getInst(stream, p);
		int sz = stream.getInt(p + 4);
		msoBLIPtype = inst;
		String typeName = null;
		switch (msoBLIPtype) {
		case 0:
			typeName = "loading error";
			break;
		case 1:
			typeName = "unknown";
			break;
		case 2:
			typeName = "EMF";
			break;
		case 3:
			typeName = "WMF";
			break;
		case 4:
			typeName = missingNames[missingMacPICT];
			break;
		case 5:
			typeName = "JFIF/JPEG";
			break;
		case 6:
			typeName = "PNG/GIF";
			break;
		case 7:
			typeName = "Windows DIB";
			break;
		case 17:
			typeName = missingNames[missingTIFF];
			break;
		case 18:
			typeName = missingNames[missing4PlaneJPEG];
			break;
		default:
			if (msoBLIPtype >= 32 || msoBLIPtype >= 255)
				typeName = "client-defined";
			else
				typeName = "illegal";
			break;
		}
		Log.logPrintf(debug(1), "FSBE BLIP type=%s\n", typeName);
		if (!dh.replayingMasterSlides() && msoBLIPtype != 5 && msoBLIPtype != 6 &&
			msoBLIPtype != 3 && msoBLIPtype != 2 && msoBLIPtype != 7) {
			// Types 4, 17 and 18 have their own counters; every other unsupported type goes to the
			// Other Image Format counter.
			switch (msoBLIPtype) {
			case 4:
				missingCounts[missingMacPICT]++;
				break;
			case 17:
				missingCounts[missingTIFF]++;
				break;
			case 18:
				missingCounts[missing4PlaneJPEG]++;
				break;
			default:
				missingCounts[missingOtherImageFormat]++;
				break;
			}
			Log.logPrintf(debug(1), "!!! Unsupported file format: %s\n", typeName);
		}
		// After the 8-byte header, the int at p + 28 is the offset used for the delay stream;
		// inline picture data starts 36 bytes past the payload start.
		p += 8;
		int blip_base = stream.getInt(p + 28);
		Blip blip;
		// a 36-byte record has its BLIP data in the delay stream
		if (sz == 36)
			blip = new Blip(parseBlips.delayStream, cb, blip_base);
		else
			blip = new Blip(stream, cb, p + 36);
		// A Blip whose parsed type is 0 is not converted, and the method then returns false.
		if (blip.msoBLIPtype != 0)
			done = blip.convert(sp.drawing, addPictureAnyway, null, null);
		return done;
	}
	
	/**
	 * Parses a property table of ct entries between p and lim into props. Each entry has a 16-bit
	 * id word (14-bit pid, an fBid bit and a complex bit) and a 32-bit value; for a complex entry
	 * with a nonzero value, the value is the byte length of extra data stored after the table. The
	 * table is parsed first, then the complex data in the same order, and finally PowerPoint
	 * background save or restore is applied.
	 */
	void convertProperties(WBFStream stream, int p, int ct, int lim, ShapeProperties props, boolean scanArrays)
	{
		final int FOPTE_RECORD_SIZE = 6;
		int indent = Log.indents[5];
		Log.indent(5, indent + 2);
		
		boolean gotMasterShape = false;
		boolean usePadding = true;

		int nComplex6 = 0;
		int nComplex8 = 0;
		int lComplex =  0;

		// Detect whether the property entries are padded to 8 bytes instead of 6
		int p3 = p;
		int in = 0;
		// First pass assumes 8-byte entries (2-byte id word, 2 padding bytes, 4-byte value) and
		// sums complex lengths; it stops after ct entries or once an entry would not fit before
		// lim.
		while (p3 + FOPTE_RECORD_SIZE + 2 <= lim) {
			int flags = stream.getShort(p3); p3 += 4;
			int fComplex = ((flags >> 15) & 0x1);
			int val = stream.getInt(p3); p3 += 4;
			if (fComplex != 0 && val != 0) {
				nComplex8++;
				lComplex += val;
			}
			in++;
			if (in == ct)
				break;
			if (p3 > lim)
				break;
		}
		
		// Padding is assumed only when the bytes left after complex data equal exactly ct * 8.
		// Example: ct 3, lim - p 30 and one complex length 6 give 30 - 6 = 24 = 3 * 8, so the
		// table is read as padded.
		if (p3 <= lim && (lim - p) - lComplex == ct * 8)
			usePadding =  true;
		else
			usePadding =  false;
	
		// Second pass re-reads the table as 6-byte entries; if that layout also accounts exactly
		// for the bytes, the unpadded reading wins. Example: ct 4 with no complex data and 24
		// bytes fails 4 * 8 in the first pass, so padding is already off.
		lComplex = 0;
		p3 = p;
		for (int i = 0; i < ct; i++) {
			int flags = stream.getShort(p3); p3 += 2;
			int fComplex = ((flags >> 15) & 0x1);
			int val = stream.getInt(p3); p3 += 4;
			if (fComplex != 0 && val != 0) {
				nComplex6++;
				lComplex += val;
			}
		}
		if (usePadding && (lim - p) - lComplex == ct * 6)
			usePadding =  false;
		
		// The complex-property arrays are sized from the count found by the pass whose layout was
		// chosen.
		int nComplex = usePadding ? nComplex8 : nComplex6;
		int[] cProps = new int[nComplex];
		int[] cLengths = new int[nComplex];
		short cIndex = 0;
		
		int ii = -1;
		int pStart = p;

		// ii and p sit outside a for header because the master-shape case resets both to restart
		// the table.
		while (++ii < ct) {
			int flags = stream.getShort(p); p += 2;
			if (usePadding)
				p += 2;
			int pid = ((flags >> 0) & 0x3fff);
			int fBid = ((flags >> 14) & 0x1);
			int fComplex = ((flags >> 15) & 0x1);
			int val = stream.getInt(p); p += 4;
Log.logPrintf(debug(1), "Drawing property %d/0x%x(" + getPropName(pid) + ")/%x/%x", pid, pid, fBid, fComplex);
Log.logPrintf(debug(1), " val=%x\n", val);
			
			// Ids 0x180..0x1bf go to setFillProperty and 0x1c0..0x1ff to the main line. Pid 0x1bf
			// is skipped only when the table is primary, the host is a DrawingHostXLS and val is
			// exactly 0x10000.
			if (pid >= 0x0180 && pid < 0x01c0) {
				if (pid != 0x1bf || !scanArrays || dh == null || !(dh instanceof DrawingHostXLS) ||
					val != 0x10000) {
					setFillProperty(props, pid - 0x180, 0x180, val);
				}
			} else if (pid >= 0x01c0 && pid < 0x0200) {
				setLineProperty(props, props.drawing.line, pid - 0x01c0, 0x01c0, val);
			} else if (pid >= 0x0540 && pid < 0x0680) {
				int range = (pid - 0x0540) / 64;
				int base = 0x0540 + range * 64;	
				switch (range)
				{
				case 0:	setLineProperty(props, props.drawing.getLineLeft(true),	pid - base, base, val); break;
				case 1:	setLineProperty(props, props.drawing.getLineTop(true),	pid - base, base, val); break;
				case 2:	setLineProperty(props, props.drawing.getLineRight(true),	pid - base, base, val); break;
				case 3:	setLineProperty(props, props.drawing.getLineBottom(true), pid - base, base, val); break;
				case 4:	setLineProperty(props, props.drawing.getLineColumn(true), pid - base, base, val); break;
				default:														break;
				}
			} else {
				int fraction;
				int iVal;

				switch (pid)
				{
				case 4:
					props.drawing.setRotation(val);
					break;
				case 62:
					props.drawing.flipV = val != 0;
					break;
				case 63:
					props.drawing.flipH = val != 0;
					break;
				// Ids listed here have no scalar effect; for 197, 325, 326, 337, 338, 341, 342,
				// 343, 407, 896 and 899 the complex data is still read after the table.
				case 115:
				case 127:
				case 191:
				case 197:
				case 261:
				case 262:
				case 325:
				case 326:
				case 337:
				case 338:
				case 341:
				case 342:
				case 343:
				case 344:
				case 383:
				case 407:
				case 772:
				case 895:
				case 896:
				case 899:
				case 904:
				case 1792:
					break;
				case 128:
					props.textID = val;
					break;
				case 129:
					props.drawing.dxTextLeft = val;
					break;
				case 130:
					props.drawing.dyTextTop = val;
					break;
				case 131:
					props.drawing.dxTextRight = val;
					break;
				case 132:
					props.drawing.dyTextBottom = val;
					break;
				case 133:
					props.drawing.wrapText = val != 2;
					break;
				case 135:
					switch (val) {
					case 0:
						props.drawing.textAlign = 0;
						break;
					case 1:
						props.drawing.textAlign = 1;
						break;
					case 2:
						props.drawing.textAlign = 2;
						break;
					case 3:
						props.drawing.textAlign = 3;
						break;
					case 4:
						props.drawing.textAlign = 4;
						break;
					case 5:
						props.drawing.textAlign = 5;
						break;
					case 6:
						props.drawing.textAlign = 6;
						break;
					case 7:
						props.drawing.textAlign = 7;
						break;
					case 8:
						props.drawing.textAlign = 8;
						break;
					case 9:
						props.drawing.textAlign = 9;
						break;
					default:
						break;
					}
					break;
				// Values 5 and 4 are folded onto 1 and 0 before the setter; all other values pass
				// through unchanged.
				case 136:
					if (val==5) val=1;
					if (val==4) val=0;
					props.drawing.setTextVerticalType(val);
					break;
				case 137:
					props.drawing.textDir = val;
					break;
				case 138:
					// Only a positive value is stored as the next shape id.
					if (val > 0)
						props.drawing.setNextSpID(Integer.toString(val));
					break;
				// Properties 194 and 195 write into bwart, which only 192 or the boolean group 255
				// create here; 195 keeps the integer part of val / 32768, so 1179648 becomes 36.
				case 192:
					props.drawing.bwart = props.drawing.newWA();
					break;
				case 194:
					props.drawing.bwart.align = val;
					break;
				case 195:
					props.drawing.bwart.size = val / 32768;
					break;
				case 255: {
					// each bit has a "use" flag in the upper 16 bits
					int mask1 = 1;
					int mask2 = 0x10000;
					// Example: val 0x00300030 sets italic (bit 4) and bold (bit 5); val 0x00000030
					// changes nothing because the use bits are clear. The log numbers each
					// property as 240 plus the bit.
					for (int i = 0; i < 16; i++) {
						if ((val & mask1) != 0 && (val & mask2) != 0) {
							if (props.drawing.bwart == null)
								props.drawing.bwart = props.drawing.newWA();
							String s = "";
							switch (i) {
							case 0:
								s = "gtextFStrikethrough";
								break;
							case 1:
								s = "gtextFSmallcaps";
								break;
							case 2:
								s = "gtextFShadow";
								break;
							case 3:
								s = "gtextFUnderline";
								break;
							case 4:
								s = "gtextFItalic";
								props.drawing.bwart.italic = true;
								break;
							case 5:
								s = "gtextFBold";
								props.drawing.bwart.bold = true;
								break;
							case 6:
								s = "gtextFDxMeasure";
								break;
							case 7:
								s = "gtextFNormalize";
								props.drawing.bwart.normalize = true;
								break;
							case 8:
								s = "gtextFBestFit";
								break;
							case 9:
								s = "gtextFShrinkFit";
								props.drawing.bwart.shrink = true;
								break;
							case 10:
								s = "gtextFStretch";
								props.drawing.bwart.stretch = true;
								break;
							case 11:
								s = "gtextFTight";
								break;
							case 12:
								s = "gtextFKern";
								break;
							case 13:
								s = "gtextFVertical";
								props.drawing.bwart.vertical = true;
								break;
							case 14:
								s = "fGtext";
								break;
							case 15:
								s = "gtextFReverseRows";
								break;
							default:
								break;
							}
							Log.logPrintf(debug(1), "Drawing boolean property %d " + s + "\n", 240 + i);
						}
						mask1 <<= 1;
						mask2 <<= 1;
					}
					break;
				}
				// The high 16 bits are the integer part and the low 16 bits the fraction; example
				// 0x00018000 gives int 1 and fraction 0x8000.
				case 256:
					fraction = val & 0xffff;
					iVal = (val >> 16) & 0xffff;
					props.drawing.cropFromTop.setFraction(fraction);
					props.drawing.cropFromTop.setIntValue(iVal);
					break;
				case 257:
					fraction = val & 0xffff;
					iVal = (val >> 16) & 0xffff;
					props.drawing.cropFromBottom.setFraction(fraction);
					props.drawing.cropFromBottom.setIntValue(iVal);
					break;
				case 258:
					fraction = val & 0xffff;
					iVal = (val >> 16) & 0xffff;
					props.drawing.cropFromLeft.setFraction(fraction);
					props.drawing.cropFromLeft.setIntValue(iVal);
					break;
				case 259:
					fraction = val & 0xffff;
					iVal = (val >> 16) & 0xffff;
					props.drawing.cropFromRight.setFraction(fraction);
					props.drawing.cropFromRight.setIntValue(iVal);
					break;
				case 260:
					// The picture number convertShape offers to the host; fill id 0x186 can also
					// set it.
					props.blipNum = val;
					Log.logPrintf(debug(1), "Setting blipnum to %d\n", val);
					break;
				case 263:
					props.drawing.recolor.setPictureTransparent(val);
					break;
				case 264:
					props.drawing.recolor.setContrastBinary(val);
					break;
				case 265:
					props.drawing.recolor.setBrightnessBinary(val);
					break;
				// Counted as a missing Image Control unless master slides are being replayed.
				case 266:
					if (!dh.replayingMasterSlides())
						missingCounts[missingControl]++;
					break;
				case 319:
					// Paired bit tests: a feature applies only when both its value bit and the use
					// bit 16 places higher are set.
					if ((val & 0x20002) == 0x20002)
						props.drawing.recolor.setBiLevel(true);
					if ((val & 0x40004) == 0x40004)
						props.drawing.recolor.setGray(true);
					break;
				case 320:
					// Geometry bounds are always kept, and become shape bounds only where that
					// bound is still 0; example geoRight 21600 replaces right only when right is
					// 0.
					props.drawing.geo.geoLeft = val;
					if (props.drawing.getLeft() == 0)
						props.drawing.setLeft(val);
					break;
				case 321:
					props.drawing.geo.geoTop = val;
					if (props.drawing.getTop() == 0)
						props.drawing.setTop(val);
					break;
				case 322:
					props.drawing.geo.geoRight = val;
					if (props.drawing.getRight() == 0)
						props.drawing.setRight(val);
					break;
				case 323:
					props.drawing.geo.geoBottom = val;
					if (props.drawing.getBottom() == 0)
						props.drawing.setBottom(val);
					break;
				case 324:
					props.drawing.geo.shapePath = (byte) val;
					break;
				case 327:
					props.drawing.geo.adjust1 = val;
					break;
				case 328:
					props.drawing.geo.adjust2 = val;
					break;
				case 329:
					props.drawing.geo.adjust3 = val;
					break;
				case 330:
					props.drawing.geo.adjust4 = val;
					break;
				case 331:
					props.drawing.geo.adjust5 = val;
					break;
				case 332:
					props.drawing.geo.adjust6 = val;
					break;
				case 333:
					props.drawing.geo.adjust7 = val;
					break;
				case 334:
					props.drawing.geo.adjust8 = val;
					break;
				case 335:
					props.drawing.geo.adjust9 = val;
					break;
				case 336:
					props.drawing.geo.adjust10 = val;
					break;
				case 339:
					props.drawing.geo.xLimo = val;
					break;
				case 340:
					props.drawing.geo.yLimo = val;
					break;
				case 512:
					props.drawing.getEffect(true).shadowType = val;
					break;
				case 513:
					props.drawing.getEffect(true).shadowColor = val;
					props.drawing.getEffect(true).shadowColorDefined = true;
					props.drawing.dh = dh;
					break;
				case 514:
					props.drawing.getEffect(true).shadowSecondColor = val;
					props.drawing.dh = dh;
					break;
				case 516:
					props.drawing.getEffect(true).shadowOpacity = val;
					break;
				case 517:
					props.drawing.getEffect(true).setShadowOffsetX(val);
					props.drawing.getEffect(true).shadowOffsetDefined = true;
					break;
				case 518:
					props.drawing.getEffect(true).setShadowOffsetY(val);
					props.drawing.getEffect(true).shadowOffsetDefined = true;
					break;
				case 519:
					props.drawing.getEffect(true).setShadowSecondOffsetX(val);
					break;
				case 520:
					props.drawing.getEffect(true).setShadowSecondOffsetY(val);
					break;
				case 521:
					// Scale, perspective and origin values are 16.16 fixed point, so val / 65536.0
					// gives the factor; 0x8000 becomes 0.5.
					props.drawing.getEffect(true).setShadowScaleXToX(val/65536.);
					break;
				case 522:
					props.drawing.getEffect(true).setShadowScaleYToX(val/65536.);
					break;
				case 523:
					props.drawing.getEffect(true).setShadowScaleXToY(val/65536.);
					break;
				case 524:
					props.drawing.getEffect(true).setShadowScaleYToY(val/65536.);
					break;
				case 525:
					props.drawing.getEffect(true).setShadowPerspectiveX(val/65536.);
					break;
				case 526:
					props.drawing.getEffect(true).setShadowPerspectiveY(val/65536.);
					break;
				case 528:
					props.drawing.getEffect(true).setShadowOriginX(val/65536.);
					break;
				case 529:
					props.drawing.getEffect(true).setShadowOriginY(val/65536.);
					break;
				case 575:
					props.drawing.getEffect(true).isShadow =  (val & 0x20002) == 0x20002;
					break;
				case 639:
					props.drawing.getEffect(true).shadowIsPerspective = (val & 0x10001) == 0x10001;
					break;
				case 644:
					props.drawing.getEffect(true).c3DExtrudeForward = val;
					break;
				case 645:
					props.drawing.getEffect(true).c3DExtrudeBackward = val;
					break;
				case 647:
					props.drawing.getEffect(true).c3DExtrusionColor = val;
					props.drawing.getEffect(true).got3DExtrusionColor = true;
					break;
				case 703:
					// The 3D flag needs both bits of 0x80008 and either enabled fill or a line;
					// shapes of the listed types keep their line, all others lose it.
					if ((props.drawing.fillProps.isFillEnabled() || !props.drawing.line.noLine) && (val & 0x80008) == 0x80008) {
						props.drawing.getEffect(true).is3D =  true;
						if (props.drawing.shapeType != 20 && props.drawing.shapeType != 33
							&& props.drawing.shapeType != 34 && props.drawing.shapeType != 35
							&& props.drawing.shapeType != 36 && props.drawing.shapeType != 37
							&& props.drawing.shapeType != 38 && props.drawing.shapeType != 39
							&& props.drawing.shapeType != 40)
							props.drawing.line.noLine = true;
					}
					if ((val & 0x40004) == 0x40004)
						props.drawing.getEffect(true).got3DExtrusionColor = false;
					if ((val & 0x20002) == 0x20002)
						props.drawing.getEffect(true).use3DExtrusionColor = true;
					// A use bit set with its value bit clear, 0x10000 without 0x1, turns
					// use3DLightFace off.
					if ((val & 0x10001) == 0x10000)
						props.drawing.getEffect(true).use3DLightFace = false;
					break;
				case 704:
					props.drawing.getEffect(true).c3DRotationAngleY = val;
					break;
				case 705:
					props.drawing.getEffect(true).c3DRotationAngleX = val;
					break;
				case 713:
					props.drawing.getEffect(true).c3DRenderMode = val;
					break;
				case 714:
					props.drawing.getEffect(true).c3DTolerance = val;
					break;
				case 715:
					props.drawing.getEffect(true).c3DViewpointX = val;
					break;
				case 716:
					props.drawing.getEffect(true).c3DViewpointY = val;
					break;
				case 717:
					props.drawing.getEffect(true).c3DViewpointZ = val;
					break;
				case 718:
					props.drawing.getEffect(true).c3DOriginX = val/65536.;
					break;
				case 719:
					props.drawing.getEffect(true).c3DOriginY = val/65536.;
					break;
				case 720:
					props.drawing.getEffect(true).c3DSkewAngle = val;
					break;
				case 721:
					props.drawing.getEffect(true).c3DSkewAmount = val;
					break;
				case 722:
					props.drawing.getEffect(true).c3DAmbientIntensity = val;
					break;
				case 723:
					props.drawing.getEffect(true).c3DPrimaryX = val;
					break;
				case 724:
					props.drawing.getEffect(true).c3DPrimaryY = val;
					break;
				case 725:
					props.drawing.getEffect(true).c3DPrimaryZ = val;
					break;
				case 726:
					props.drawing.getEffect(true).c3DPrimaryIntensity = val;
					break;
				case 727:
					props.drawing.getEffect(true).c3DSecondaryX = val;
					break;
				case 728:
					props.drawing.getEffect(true).c3DSecondaryY = val;
					break;
				case 729:
					props.drawing.getEffect(true).c3DSecondaryZ = val;
					break;
				case 730:
					props.drawing.getEffect(true).c3DSecondaryIntensity = val;
					break;
				case 767:
					// As above, use bit 0x40000 without value bit 0x4 turns parallel projection
					// off; the harsh flags are only ever set here.
					if ((val & 0x40004) == 0x40000)
						props.drawing.getEffect(true).is3DProjParallel = false;
					if ((val & 0x20002) == 0x20002)
						props.drawing.getEffect(true).is3DPrimaryHarsh = true;
					if ((val & 0x10001) == 0x10001)
						props.drawing.getEffect(true).is3DSecondaryHarsh = true;
					break;
				case 769:
					// master shape: restart parsing on top of the master's properties
					if (!gotMasterShape && (props.drawing.flags & 0x20) != 0) {
				   		// Applies only when shape flag 0x20 is set and no master was applied yet.
				   		// An on-slide master replaces props.drawing with its copy, clearing
				   		// lineFlags when the high halves of the old and new flags match; any other
				   		// master gives only textAlign and fillEnabled. Type and flags are
				   		// restored, then the whole table is parsed again from pStart over the new
				   		// base, and the complex list restarts.
				   		props.master = dh.getMasterShape(val);
				  		if (props.master != null) {
							int oldType = props.drawing.shapeType;
							int oldFlags = props.drawing.flags;
				  			if (props.master.onSlide) {
				  				int oldLineFlags = props.drawing.line.lineFlags;
				  				props.drawing = props.master.copy();
				  				int newLineFlags = props.drawing.line.lineFlags;
				  				if (oldLineFlags >> 16 == newLineFlags >> 16)
				  					props.drawing.line.lineFlags = 0;
				  				Log.logPrintf(2, "Restart parsing actual properties into master props id=%x.\n", val);
				  			} else {
								props.drawing.textAlign = props.master.textAlign;
								props.drawing.fillProps.fillEnabled = props.master.fillProps.fillEnabled;
								Log.logPrintf(2, "Restart parsing actual properties after taking some master props id=%x.\n", val);
				  			}
							props.drawing.shapeType = oldType;
							props.drawing.flags = oldFlags;
				  			
				  			ii = -1;
				  			p = pStart;
				  			cIndex  = 0;
				  			gotMasterShape = true;
				  			continue;
				  		} else {
							Log.logPrintf(2, "No master shape id=0x%X\n", val);
		  				}
		  			}
					break;
				case 771:
					props.drawing.connectorStyle = val;
					break;
				case 831:
					// bg needs both bits of 0x10001; flips are only set to true here, when both
					// their use bit (0x400000 or 0x800000) and value bit are set, otherwise
					// earlier flip values stay.
					props.drawing.bg = (val & 0x10001) == 0x10001;
					if ((val & 0x400040) == 0x400040)
						props.drawing.flipV = ((val >> 6) & 1) == 1;
					if ((val & 0x800080) == 0x800080)
						props.drawing.flipH = ((val >> 7) & 1) == 1;
					break;
				case 900:
		            // Integer division truncates toward zero; 1270 gives 2 and 634 gives 0.
		            props.drawing.dxWrapDistLeft = val/635;
					break;
				case 901:
	                props.drawing.dyWrapDistTop = val/635;
					break;
				case 902:
					props.drawing.dxWrapDistRight = val/635;
					break;
				case 903:
					props.drawing.dyWrapDistBottom = val/635;
					break;
				case 911:
					props.drawing.posh = val;
					break;
				case 912:
					props.drawing.posrelh = val;
					break;
				case 913:
					props.drawing.posv = val;
					break;
				case 914:
					props.drawing.posrelv = val;
					break;
				case 915:
					// A negative value leaves the rule off and hrPct unchanged; 918 applies a
					// width only while hrPct is non-negative.
					if (val >= 0) {
						props.drawing.horizontalRule = true;
						props.drawing.hrPct = val;
					}
					break;
				case 916:
					props.drawing.horizontalRule = true;
					switch (val) {
					case 0:
						props.drawing.hrAlign = 0;
						break;
					case 1:
						props.drawing.hrAlign = 1;
						break;
					case 2:
						props.drawing.hrAlign = 2;
						break;
					default:
						break;
					}
					break;
				case 917:
					props.drawing.horizontalRule = true;
					props.drawing.geo.propHeight = val;
					break;
				case 918:
					if (props.drawing.hrPct >= 0) {
						props.drawing.horizontalRule = true;
						props.drawing.geo.propWidth = val;
					}
					break;
				case 938:
					props.drawing.dhgt = val;
					break;
				case 959:
					// Group flags accumulate by OR across tables; an existing rule survives only
					// when bits 27 and 11 are both set in this value.
					props.drawing.groupFlags = props.drawing.groupFlags | val;
					if (props.drawing.horizontalRule) {
						props.drawing.horizontalRule = ((val >> 27) & 1) == 1;
						if (props.drawing.horizontalRule)
							props.drawing.horizontalRule = ((val >> 11) & 1) == 1;
					}
					break;
				case 1280:
					// Only ever sets the flag; nothing in this method clears it.
					props.drawing.isDiagram = true;
					break;
				case 1343:
					props.drawing.diagramFlags = val;
					break;
				case 1855:
					// Turns the line back on when both bits of 0x90009 are set; this case never
					// turns it off.
					if ((val & 0x90009) == 0x90009)
						props.drawing.line.noLine = false;
					break;

				default:
					Log.logPrintf(debug(1), "!!! Unimplemented drawing property %d(" + getPropName(pid) + ") %x/%x val=%x\n",
						pid, fBid, fComplex, val);
					break;
				}
			}
			// Recorded in table order for the data pass below; zero-length complex entries are
			// left out, matching the counting passes.
			if (fComplex != 0 && val != 0) {
				cProps[cIndex] = pid;
				cLengths[cIndex] = val;
				cIndex++;
			}
		}
	
		// complex property data follows the property table in the same order
		for (int j = 0; j < cIndex; j++) {
			// Stops and restores the indent once data would start at or past lim, leaving later
			// complex entries and the background step undone.
			if (p >= lim) {
				Log.logPrintf(debug(1), "Woops, over the record limit!\n");
				Log.indent(5, indent);						
				return;
			}
			int num, size;
			switch (cProps[j]) {
		
		case 192:
			// Expects bwart from property 192 and reads cLengths[j] bytes of 16-bit text.
			props.drawing.bwart.text = stream.getString16c(p, cLengths[j]);
			Log.logPrintf(debug(1), "Reading wordart text '%s'\n", props.drawing.bwart.text);
			p += cLengths[j];
			break;
		case 197:
			props.drawing.bwart.font = stream.getString16c(p, cLengths[j]);
			p += cLengths[j];
			break;
		case 325:
			
			// Array header: element count in a short, 2 skipped bytes, then element size in a
			// short; an unknown size skips 2 + num * size bytes so the next blob stays aligned.
			// Sizes 0xfff0 or 4 read num pairs of shorts, size 8 reads num pairs of ints.
			num = stream.getShort(p); p += 4;
			size = stream.getShort(p);
			if (size == 0xfff0 || size == 4) {
				p += 2;
				num *= 2;
				Log.logPrintf(debug(1), "Reading %d path X,Y data short\n", num);
				props.drawing.geo.nPathParams = num;
				props.drawing.geo.pathParams = new int[num];
				for (int i = 0; i < num; i++) {
					props.drawing.geo.pathParams[i] = stream.getShort(p);
					Log.logPrintf(debug(1), " %d", props.drawing.geo.pathParams[i]);
					p += 2;
				}
				Log.logPrintf(debug(1), "\n");
			} else if (size == 8) {
				p += 2;
				num *= 2;
				Log.logPrintf(debug(1), "Reading %d path X,Y data int with guides\n", num);
				props.drawing.geo.nPathParams = num;
				props.drawing.geo.pathParams = new int[num];
				for (int i = 0; i < num; i++) {
					int val = stream.getInt(p);
					// An int whose high 25 bits equal those of 0x80000000 refers to a guide: its
					// low 7 bits are kept and 0x08000000 is added after logging, so 0x80000003
					// becomes 0x08000003.
					boolean guide = (val & 0xffffff80) == 0x80000000;
					if (guide)
						props.drawing.geo.pathParams[i] = val & 0x7f;
					else
						props.drawing.geo.pathParams[i] = val;
					Log.logPrintf(debug(1), " %c%d", guide ? '@' : ' ', props.drawing.geo.pathParams[i]);
					if (guide)
						props.drawing.geo.pathParams[i] += 0x08000000;
					p += 4;
				}
				Log.logPrintf(debug(1), "\n");
			} else {
				Log.logPrintf(debug(1), "Unrecognized PathParams size=%d\n", size);
				props.drawing.geo.nPathParams = 0;
				p += 2 + num * size;
			}
			break;
		case 326:
			num = props.drawing.geo.nPathCommands = stream.getShort(p); p += 4;
			size = stream.getShort(p);
			if (size != 2) {
				Log.logPrintf(debug(1), "Unrecognized PathCommands size=%d\n", size);
				props.drawing.geo.nPathCommands = 0;
				p += 2 + num * size;
			} else {
				Log.logPrintf(debug(1), "Reading %d path commands/steps\n", num);
				p += 2;
				props.drawing.geo.pathCommands = new short[num];
				props.drawing.geo.pathSteps = new short[num];
				for (int i = 0; i < num; i++) {
					int val = stream.getShort(p);
					// Top 3 bits are the command and low 13 the step. Command 5 is extended: 20
					// plus bits 8..12 of the step, with the low 6 bits as count, quartered for 23
					// to 26. Example: 0xA308 gives command 23 with count 8, stored as 2.
					short comm = (short)((val >> 13) & 0x07);
					short step = (short)(val & 0x1fff);
					p += 2;
					if (comm == 5) {
						comm = props.drawing.geo.pathCommands[i] = (short)(((step >> 8) & 0x1f) + 20);
						props.drawing.geo.pathSteps[i] = (short)(step & 0x3f);
						// AT, AR, WA, WR
						if (comm == 23 || comm == 24 ||
							comm == 25 || comm == 26)
							props.drawing.geo.pathSteps[i] = (short)(props.drawing.geo.pathSteps[i] / 4);
					} else {
						props.drawing.geo.pathCommands[i] = comm;
						props.drawing.geo.pathSteps[i] = step;
					}
					Log.logPrintf(debug(1), "%s", getCommandName(props.drawing.geo.pathCommands[i]));
					Log.logPrintf(debug(1), "%d ", props.drawing.geo.pathSteps[i]);
				}
				Log.logPrintf(debug(1), "\n");
			}
			break;
		case 337:
		case 338:
		case 341:
			num = stream.getShort(p); p += 4;
			size = stream.getShort(p);
			// Read only to skip; these arrays are not kept.
			p += 2 + num * size;
			break;
		case 342:
			num = props.drawing.geo.nGuides = stream.getShort(p); p += 4;
			size = stream.getShort(p);
			if (size != 8) {
				Log.logPrintf(debug(1), "Unrecognized Guides size=%d\n", size);
				props.drawing.geo.nGuides = 0;
				p += 2 + num * size;
			} else {
				Log.logPrintf(debug(1), "Reading %d guides\n", num);
				p += 2;
				props.drawing.geo.guidesSG = new int[num];
				props.drawing.geo.guidesValue = new int[num];
				props.drawing.geo.guidesPar1 = new int[num];
				props.drawing.geo.guidesPar2 = new int[num];
				props.drawing.geo.guidesResult = new double[num];
				for (int i = 0; i < num; i++) {
					boolean isVal = false;
					boolean isPar1 = false;
					boolean isPar2 = false;
					char specVal = ' ';
					char specPar1 = ' ';
					char specPar2 = ' ';
					int value = stream.getShort(p);
					int val;
					// Low 10 bits are the operation; 0x2000, 0x4000 and 0x8000 mark value, first
					// and second parameter as references and add 0x10000000, 0x20000000 and
					// 0x40000000 to guidesSG, so 0x2002 gives 0x10000002. A marked operand with
					// bit 0x400 keeps only its low 10 bits.
					props.drawing.geo.guidesSG[i] = value & 0x3ff;
					if ((value & 0x2000) != 0) {
						isVal = true;
						specVal = '#';
						props.drawing.geo.guidesSG[i] += 0x10000000;
					}
					if ((value & 0x4000) != 0) {
						isPar1 = true;
						specPar1 = '#';
						props.drawing.geo.guidesSG[i] += 0x20000000;
					}
					if ((value & 0x8000) != 0) {
						isPar2 = true;
						specPar2 = '#';
						props.drawing.geo.guidesSG[i] += 0x40000000;
					}
					p += 2;
					props.drawing.geo.guidesValue[i] = val = stream.getShort(p);
					if (isVal && (val & 0x400) != 0) {
						specVal = '@';
						props.drawing.geo.guidesValue[i] = val & 0x3ff;
					}
					p += 2;
					props.drawing.geo.guidesPar1[i] = val = stream.getShort(p);
					if (isPar1 && (val & 0x400) != 0) {
						specPar1 = '@';
						props.drawing.geo.guidesPar1[i] = val & 0x3ff;
					}
					p += 2;
					props.drawing.geo.guidesPar2[i] = val = stream.getShort(p);
					if (isPar2 && (val & 0x400) != 0) {
						specPar2 = '@';
						props.drawing.geo.guidesPar2[i] = val & 0x3ff;
					}
					p += 2;
					Log.logPrintf(debug(1), "guide%d: ", i);
					Log.logPrintf(debug(1), "%s ", getGuideName(value & 0x1ff));
					Log.logPrintf(debug(1), "%c%d ", specVal, props.drawing.geo.guidesValue[i]);
					Log.logPrintf(debug(1), "%c%d %c%d\n", specPar1, props.drawing.geo.guidesPar1[i],
						specPar2, props.drawing.geo.guidesPar2[i]);
				}
			}
			break;
		case 343:
			num = stream.getShort(p); p += 4;
			size = stream.getShort(p);
			if (size != 16) {
				Log.logPrintf(debug(1), "Unrecognized Inscribe size=%d\n", size);
				props.drawing.geo.nInscribe = 0;
				p += 2 + num * size;
			} else {
				p += 2;
				Log.logPrintf(debug(1), "Reading %d text boxes\n", num);
				// Each 16-byte element holds two X/Y pairs, so num doubles, and each coordinate
				// uses the same guide encoding as the path vertices.
				num *= 2;
				props.drawing.geo.nInscribe = num;
				props.drawing.geo.inscribeX = new int[num];
				props.drawing.geo.inscribeY = new int[num];
				for (int i = 0; i < num; i++) {
					int val = stream.getInt(p);
					boolean guide = (val & 0xffffff80) == 0x80000000;
					if (guide)
						props.drawing.geo.inscribeX[i] = val & 0x7f;
					else
						props.drawing.geo.inscribeX[i] = val;
					Log.logPrintf(debug(1), " (%c%d,", guide ? '@' : ' ', props.drawing.geo.inscribeX[i]);
					if (guide)
						props.drawing.geo.inscribeX[i] += 0x08000000;
					p += 4;

					val = stream.getInt(p);
					guide = (val & 0xffffff80) == 0x80000000;
					if (guide)
						props.drawing.geo.inscribeY[i] = val & 0x7f;
					else
						props.drawing.geo.inscribeY[i] = val;
					Log.logPrintf(debug(1), " %c%d)\n", guide ? '@' : ' ', props.drawing.geo.inscribeY[i]);
					if (guide)
						props.drawing.geo.inscribeY[i] += 0x08000000;
					p += 4;
				}
			}
			break;
		
		case 390:
			Log.logPrintf(debug(1), "fill data size=%d \n", cLengths[j]);
			// Clamps the copy to the bytes left before lim but still advances by the full length;
			// length 100 with 40 bytes left copies 40 and moves p by 100.
			int bufLen = Math.max(0, Math.min(cLengths[j], lim - p));
			props.buf = new byte[bufLen];
			for (int i = 0; i < bufLen; i++) {
				props.buf[i] = (byte)stream.getByte(p);
				p++;
			}
			p += cLengths[j] - bufLen;
			break;
		case 391:
			Log.logPrintf(debug(1), "fillBlipName_complex=\"%s\"\n",
				stream.getString16c(p, cLengths[j]));
			p += cLengths[j];
			break;
		case 407:
			num = props.drawing.fillProps.nFillColors = stream.getShort(p); p += 4;
			size = stream.getShort(p);
			if (size != 8) {
				Log.logPrintf(debug(1), "Unrecognized fillColor size=%d\n", size);
				props.drawing.fillProps.nFillColors = 0;
				p += 2 + num * size;
			} else {
				Log.logPrintf(debug(1), "Reading %d fill colors and positions\n", num);
				p += 2;
				FillProperties fp = props.drawing.fillProps;
				fp.fillColors = new int[num];
				fp.fillPositions = new int[num];
				fp.fillOpacities = new int[num];
				for (int i = 0; i < num; i++) {
					fp.fillColors[i] =  stream.getInt(p);
					fp.fillPositions[i] =  stream.getInt(p + 4);
					// Opacity is interpolated from foreground to background by position / 65536,
					// using whatever opacities the table set; foreground 65536, background 0 and
					// position 32768 give 32768.
					fp.fillOpacities[i] = fp.foregroundOpacity + 
						(int)((fp.backgroundOpacity - fp.foregroundOpacity) * (fp.fillPositions[i]/65536.));

					p += 4 + 4;
				}
			}
			break;
		case 896:
			props.drawing.geo.name = stream.getString16c(p, cLengths[j]);
			Log.logPrintf(debug(1), "Reading shape name '%s'\n", props.drawing.geo.name);
			p += cLengths[j];
			break;
		case 899:
			// Each 8-byte element is an X int followed by a Y int.
			num = props.drawing.nWrapPoints = stream.getShort(p); p += 4;
			size = stream.getShort(p);
			if (size != 8) {
				Log.logPrintf(debug(1), "Unrecognized wrap size=%d\n", size);
				props.drawing.nWrapPoints = 0;
				p += 2 + num * size;
			} else {
				Log.logPrintf(debug(1), "Reading %d wrap point X/Y\n", num);
				p += 2;
				props.drawing.wrapPointsX = new int[num];
				props.drawing.wrapPointsY = new int[num];
				for (int i = 0; i < num; i++) {
					int x, y;
					x = props.drawing.wrapPointsX[i] = stream.getInt(p);
					y = props.drawing.wrapPointsY[i] = stream.getInt(p + 4);
					Log.logPrintf(debug(1), "(%d,%d) ", x, y);
					p += 4 + 4;
				}
				Log.logPrintf(debug(1), "\n");
			}
			break;
			
		default:
			p += cLengths[j];
			break;
		}
		}
		
		// PowerPoint backgrounds are saved with their picture number when the master background is
		// used and master slides are replayed, or else when not printing and not replaying master
		// objects. When printing, and master objects are being replayed or not used, props.drawing
		// is swapped for the saved background with this table's fill flags merged in.
		if (ApplicationInfo.isPowerPoint() && props.drawing.bg) {
			if (dh.useMasterBG()) {
				if (dh.replayingMasterSlides()) {
					Log.logPrintf(2, "Saving master BG.\n");
					props.drawing.blipNum = props.blipNum;
					dh.savePageBG(props.drawing);
				}
			} else if (!dh.inPrinting(props) && !dh.replayingMasterObjects()) {
				Log.logPrintf(2, "Saving slide BG.\n");
				props.drawing.blipNum = props.blipNum;
				dh.savePageBG(props.drawing);
			}

			if (dh.inPrinting(props) && (dh.replayingMasterObjects() || !dh.useMasterObjects())) {
				int fillFlags = props.drawing.fillProps.fillFlags;
			    props.drawing = dh.getPageBG();
			    props.blipNum = props.drawing.blipNum;
				// -1 marks unset fill flags: the stored ones become 0 before merging, and the
				// local ones are merged only when set.
				if (props.drawing.fillProps.fillFlags == -1)
					props.drawing.fillProps.fillFlags = 0;
				if (fillFlags != -1)
					props.drawing.fillProps.fillFlags = applyFlags(props.drawing.fillProps.fillFlags, fillFlags);
				if (dh.useMasterBG())
					Log.logPrintf(2, "Restoring master BG.\n");
				else
					Log.logPrintf(2, "Restoring slide BG.\n");
			}
		}
		Log.indent(5, indent);
		// A position mismatch is only logged, not thrown.
		if (p != lim)
			Log.logPrintf(debug(1), "Hmmm p=%d but lim=%d\n", p, lim);
	}
		
	/**
	 * Applies one fill property; pidOffset is relative to 0x180 and base only feeds the log name.
	 * Colour setters also attach the host to the drawing.
	 */
	private void setFillProperty(ShapeProperties sp, int pidOffset, int base, int val)
	{
		DrawingProperties dProps = sp.drawing;
		FillProperties fillProps = dProps.fillProps;
		switch (pidOffset + 0x180) {
		case 0x180:
			fillProps.fillType = val;
			break;
		case 0x181:
			dProps.valueFGC = val;
			fillProps.foregroundColor = val;
			dProps.dh = dh;
			break;
		case 0x182:
			fillProps.foregroundOpacity = val;
			break;
		case 0x183:
			dProps.valueBGC = val;
			fillProps.backgroundColor = val;
			dProps.dh = dh;
			break;
		case 0x184:
			fillProps.backgroundOpacity = val;
			break;
		case 0x186:
			// A fill picture number counts only for fill types 1 to 3; a value whose high 16 bits
			// are all ones is cut to its low half, so 0xFFFF0002 becomes 2.
			if ((fillProps.fillType == 3 || fillProps.fillType == 2 || fillProps.fillType == 1)) {
				if ((val &0xffff0000) == 0xffff0000)
					val = val & 0x0000ffff;
				sp.blipNum = val;
				Log.logPrintf(debug(1), "Setting fill blipnum to %d\n", val);
			}
			break;
		case 0x187:
		case 0x188:
		case 0x189:
		case 0x18a:
		case 0x191:
		case 0x192:
		case 0x193:
		case 0x194:
		case 0x198:
		case 0x199:
		case 0x19a:
		case 0x19b:
			break;
		case 0x18b:
			fillProps.fillAngle = val;
			break;
		case 0x18c:
			fillProps.fillFocus = val;
			break;
		case 0x18d:
			fillProps.fillToLeft = val;
			break;
		case 0x18e:
			fillProps.fillToTop = val;
			break;
		case 0x18f:
			fillProps.fillToRight = val;
			break;
		case 0x190:
			fillProps.fillToBottom = val;
			break;
		case 0x195:
			fillProps.fillDzType = val;
			break;
		case 0x196:
			// Setting a preset counts one missing Preset fill; a later 0x197 takes that count back
			// when a preset is set.
			fillProps.fillShadePreset = val;
missingCounts[missingPresetFill]++;
			break;
		case 0x197 :
if (fillProps.fillShadePreset != 0)
 missingCounts[missingPresetFill]--;
			break;
		case 0x19c:
			fillProps.fillShadeType = val;
			break;
		case 0x1bf:
			// Unset flags (-1) are seeded from the master shape's fill flags, or 0, before
			// applyFlags merges this value.
			if (fillProps.fillFlags == -1) {
				if (sp.master != null)
					fillProps.fillFlags = sp.master.fillProps.fillFlags;
				else
					fillProps.fillFlags = 0;
			}
			fillProps.fillFlags = applyFlags(fillProps.fillFlags, val);
			fillProps.fillBG = false;
			fillProps.rotWithShape = (val & 0x00200020) == 0x00200020;

			
			boolean updateFillFlag = true;
			// With use bit 0x400000 set, a non-background shape keeps its current fill state.
			if ((val & 0x00400000) == 0x00400000) {
				if (!dProps.bg)
					updateFillFlag = false;
			}

			boolean fillFlagNew;
			int ff = fillProps.fillFlags;
			if (updateFillFlag) {
				fillFlagNew = false;
				// Checks run top-down and the first match wins; with no match fill ends disabled.
				// Example: ff 0x00100010 enables fill and fillBG, while ff 0x00200020 with no
				// preset and no shade type keeps the current fill state.
				if ((ff & 0x00100010) == 0x00100010) {
					Log.logPrintf(debug(8), "Fill Style Boolean Properties fill case 13\n");
                	fillFlagNew = true;
                	fillProps.fillBG = true;
				} else if  ((ff & 0x00200020) == 0x00200020 &&
					(fillProps.fillShadePreset != 0 || (fillProps.fillShadeType != 0 && ff == val))) {
					Log.logPrintf(debug(8), "Fill with preset gradient\n");
				   	fillFlagNew = true;
				} else if  ((ff & 0x00200020) == 0x00200020) {
					fillFlagNew = fillProps.isFillEnabled();
				} else if ((ff & 0x00400040) == 0x00400040 && sp.blipNum != -1 && dProps.bg) {
					fillFlagNew = true;
				} else if ((ff & 0x00100000) == 0 && sp.blipNum != -1 &&
					(ff & 0x00040004) == 0x00040004) {
					Log.logPrintf(debug(8), "Fill Style Boolean Properties fill case 15\n");
					fillFlagNew = true;
				}
				// A shape with a picture and fill type 0 is switched to shape type 75 unless it
				// already has it.
				if (sp.blipNum != -1 && dProps.shapeType != 75 && fillProps.fillType == 0) {
					Log.logPrintf(debug(8), "Fill Style Boolean Properties fill case 7\n");
					dProps.shapeType = 75;
				}
				fillProps.setFillEnabled(fillFlagNew);
				// delayedStroke needs enabled fill, a non-background shape and use bit 0x10000 in
				// this value.
				fillProps.delayedStroke = fillProps.isFillEnabled() && !dProps.bg &&
					(val & 0x00010000) == 0x00010000;
					
			}
			break;
		
		default:
			Log.logPrintf(debug(1), "!!! Unimplemented fill property %d(" + getPropName(base + pidOffset) + ") val=%x\n", base + pidOffset, val);
			break;
		}
	}

	// Each of the low 8 bits is applied only when its "use" bit (bit + 16) is set in delta
	private int applyFlags(int flags, int delta) {
		int bitsModified = (flags >> 16) & 0xff;
		int bitsSet =  bitsModified & flags;
		int bitsCleared =  bitsModified & ~flags;
		int ans2 = flags | bitsSet;
		ans2 = ans2 & ~bitsCleared;
    	int use = 0x00010000;
    	int bit = 0x00000001;
		// Each use bit in delta is also kept in flags, recording which bits were ever specified.
		// Example: flags 0 and delta 0x00010001 give 0x00010001; a later delta 0x00010000 gives
		// 0x00010000, clearing bit 0.
		for (int i = 0; i < 8; i++) {
	    	if ((delta & use) != 0) {
	    		flags = (flags | use);
	    		if ((delta & bit) != 0)
	    			flags = (flags | bit);
	    		else
	    			flags = (flags & ~ bit);
	    	}
	    	use <<= 1;
	    	bit <<= 1;
	    }
		Log.logPrintf(debug(8), "applyFlags returning 0x%x\n", flags);
		return flags;
	}

	/**
	 * Applies one line property to lineProps, the main line or a side line; pidOffset is relative
	 * to the block base. Values narrowed to byte keep only their low 8 bits.
	 */
	private void setLineProperty(ShapeProperties sp, LineProperties lineProps, int pidOffset, int base, int val)
	{
		DrawingProperties dProps = sp.drawing;
		switch (pidOffset + 0x1c0) {
		case 0x1c0:
			lineProps.lineColor = val;
			// valueLNC follows only the main line colour, so side-line colours leave it unchanged.
			if (base == 0x1c0)
				dProps.valueLNC = val;
			dProps.dh = dh;
			break;
		case 0x1c1:
			lineProps.lineOpacity = val;
			break;
		case 0x1c4:
			lineProps.lineType  = (byte)val;
			break;
		case 0x1cb:
			lineProps.lineWidth  = val;
			break;
		case 0x1cc:
			lineProps.lineMiterLimit = val;
			break;
		case 0x1cd:
			lineProps.lineStyle  = (byte)val;
			break;
		case 0x1ce:
			lineProps.lineDashing  = (byte)val;
			break;
		case 0x1d0:
			lineProps.lineStartArrowhead = (byte)val;
			break;
		case 0x1d1:
			lineProps.lineEndArrowhead = (byte)val;
			break;
		case 0x1d2:
			lineProps.lineStartArrowWidth = (byte)val;
			break;
		case 0x1d3:
			lineProps.lineStartArrowLength = (byte)val;
			break;
		case 0x1d4:
			lineProps.lineEndArrowWidth = (byte)val;
			break;
		case 0x1d5:
			lineProps.lineEndArrowLength = (byte)val;
			break;
		case 0x1d6:
			lineProps.lineJoinStyle = (byte)val;
			break;
		case 0x1d7:
			lineProps.lineEndCapStyle = (byte)val;
			break;
		case 0x1ff:
			// A value with use bit 0x400000 but without bit 0x40 is ignored entirely; otherwise it
			// is ORed into lineFlags, so set bits stay set. Stroke is on when both bits of 0x80008
			// are set, or bit 0x10 and use bit 0x100000 are set with 0x80000 and 0x10000 clear;
			// 0x00100010 strokes, 0x00110010 alone does not.
			if ((val & 0x00400000) != 0)
				if ((val & 0x00400040) != 0x00400040)
						break;
			val = lineProps.lineFlags = lineProps.lineFlags | val;
			{
				boolean stroke = (val & 0x00080008) == 0x00080008 ||
					(val & 0x00190010) == 0x00100010;
				lineProps.noLine = !stroke;
				Log.logPrintf(debug(1), "Stroke=%d\n", lineProps.noLine ? 0 : 1);
			}
			break;
		
		default:
			Log.logPrintf(debug(1), "!!! Unimplemented line property %d(" + getPropName(base + pidOffset) + ") val=%x\n", base + pidOffset, val);
			break;
		}
	}
	/**
	 * Log-only lookup from property id to a name; ids not listed give UNKNOWN.
	 */
	private String getPropName(int val) {
		String s = "UNKNOWN";
		
		switch (val) {
		case 0x04: s ="rotation";break;
		case 0x3E: s ="flipV";break;
		case 0x3F: s ="flipH";break;
		
		case 0x7F: s = "UI-lockAgainstGrouping"; break;
		case 0x80: s = "UI-iTxid"; break;
		case 0x81: s = "textLeft"; break;
		case 0x82: s = "textTop"; break;
		case 0x83: s = "textRight"; break;
		case 0x84: s = "textBottom"; break;
		case 0x85: s = "WrapText"; break;
		case 0x87: s = "anchorText"; break;
		case 0x88: s = "txflTextFlow"; break;
		case 0x89: s = "textDir (*90)"; break;
		case 0x8a: s = "UI-hspNext"; break;
		case 0x8c: s = "unused140"; break;
		case 0x8d: s = "unused141"; break;

		case 0xBF: s = "Text Booleans"; break;
		case 0xC0: s = "gTextUnicode"; break;
		case 0xC2: s = "gTextAlign"; break;
		case 0xC3: s = "gTextSize"; break;
		case 0xC5: s = "gTextFont"; break;
		case 0xFF: s = "boolean group 255"; break;

		case 0x104: s = "blipNum"; break;
		case 0x105: s = "pibName"; break;
		case 0x106: s = "pibFlags"; break;
		case 0x108: s = "pictureContrast"; break;
		case 0x109: s = "pictureBrightness"; break;
		case 0x10c: s = "pictureDblCrMod"; break;
		case 0x10d: s = "pictureDblCrMod"; break;
		case 0x10e: s = "pictureLineCrMod"; break;
		case 0x13f: s = "Blip Booleans"; break;

		case 0x140: s = "geoLeft"; break;
		case 0x141: s = "geoTop"; break;
		case 0x142: s = "geoRight"; break;
		case 0x143: s = "geoBottom"; break;
		case 0x144: s = "shapePath"; break;
		case 0x145: s = "pVertices"; break;
		case 0x146: s = "pSegmentInfo"; break;
		case 0x147: s = "shapeAdjust1"; break;
		case 0x148: s = "shapeAdjust2"; break;
		case 0x149: s = "shapeAdjust3"; break;
		case 0x14a: s = "shapeAdjust4"; break;
		case 0x14b: s = "shapeAdjust5"; break;
		case 0x14c: s = "shapeAdjust6"; break;
		case 0x14d: s = "shapeAdjust7"; break;
		case 0x14e: s = "shapeAdjust8"; break;
		case 0x14f: s = "shapeAdjust9"; break;
		case 0x150: s = "shapeAdjust10"; break;
		case 0x151: s = "pConnectionSites"; break;
		case 0x152: s = "pConnectionSitesDir"; break;
		case 0x153: s = "xLimo"; break;
		case 0x154: s = "yLimo"; break;
		case 0x155: s = "pAdjustHandles"; break;
		case 0x156: s = "pGuides"; break;
		case 0x157: s = "pInscribe"; break;
		case 0x158: s = "connectionSitesType"; break;
		case 0x17F: s = "Geometry Booleans"; break;

		case 0x180: s = "fillType"; break;
		case 0x181: s = "fillFGcolor"; break;
		case 0x182: s = "fillFGopacity"; break;
		case 0x183: s = "fillBGcolor"; break;
		case 0x184: s = "fillBGopacity"; break;
		case 0x186: s = "fillBlip"; break;
		case 0x187: s = "fillBlipName"; break;
		case 0x188: s = "fillBlipFlags"; break;
		case 0x18b: s = "fillAngle"; break;
		case 0x18c: s = "fillFocus"; break;
		case 0x18d: s = "fillToLeft"; break;
		case 0x18e: s = "fillToTop"; break;
		case 0x18f: s = "fillToRight"; break;
		case 0x190: s = "fillToBottom"; break;
		case 0x191: s = "fillRectLeft"; break;
		case 0x192: s = "fillRectTop"; break;
		case 0x193: s = "fillRectRight"; break;
		case 0x194: s = "fillRectBottom"; break;
		case 0x195: s = "fillDzType"; break;
		case 0x196: s = "UI-fillShadePreset"; break;
		case 0x197: s = "fillShadeColors"; break;
		case 0x19C: s = "fillShadeType"; break;
		case 0x19E: s = "UI-colorExt"; break;
		case 0x19F: s = "UI-colorExtCMY"; break;
		case 0x1A0: s = "UI-colorExtMod"; break;
		case 0x1A1: s = "UI-colorExtWzName"; break;
		case 0x1A2: s = "UI-colorExt"; break;
		case 0x1A3: s = "UI-colorExtCMY"; break;
		case 0x1A4: s = "UI-colorExtMod"; break;
		case 0x1A5: s = "UI-colorExtWzName"; break;
		case 0x1A6: s = "UI-colorExtK"; break;
		case 0x1A7: s = "UI-colorExtK"; break;
		case 0x1BF: s = "Fill Booleans"; break;

		case 0x1C0: s = "lineColor"; break;
		case 0x1C2: s = "lineBackColor"; break;
		case 0x1C3: s = "lineCrMod"; break;
		case 0x1C4: s = "lineType"; break;
		case 0x1C5: s = "lineFillBlip"; break;
		case 0x1C6: s = "lineFillBlipName"; break;
		case 0x1C7: s = "lineFillBlipFlags"; break;
		case 0x1C8: s = "lineFillWidth"; break;
		case 0x1C9: s = "lineFillHeight"; break;
		case 0x1CA: s = "ineFillDztype"; break;
		case 0x1CB: s = "lineWidth"; break;
		case 0x1CC: s = "miterLimit"; break;
		case 0x1CD: s = "lineStyle"; break;
		case 0x1CE: s = "lineDashing"; break;
		case 0x1CF: s = "lineDashStyle"; break;
		case 0x1D0: s = "lineStartArrowHead"; break;
		case 0x1D1: s = "lineEndArrowHead"; break;
		case 0x1D2: s = "lineStartArrowWidth"; break;
		case 0x1D3: s = "lineStartArrowLength"; break;
		case 0x1D4: s = "lineEndArrowWidth"; break;
		case 0x1D5: s = "lineEndArrowLength"; break;
		case 0x1D6: s = "lineJoinStyle"; break;
		case 0x1D7: s = "lineEndCapStyle"; break;
		case 0x1D9: s = "lineColorExt"; break;
		case 0x1DA: s = "reserved474"; break;
		case 0x1E0: s = "reserved480"; break;
		case 0x1E1: s = "reserved481"; break;
		case 0x1E2: s = "reserved482"; break;
		case 0x1FF: s = "Line Booleans"; break;

		case 0x200: s = "shadowType"; break;
		case 0x201: s = "shadowColor"; break;
		case 0x202: s = "shadowHighlight"; break;
		case 0x203: s = "shadowCrMod"; break;
		case 0x204: s = "shadowOpacity"; break;
		case 0x205: s = "shadowOffsetX"; break;
		case 0x206: s = "shadowOffsetY"; break;
		case 0x207: s = "shadowSecondOffsetX"; break;
		case 0x208: s = "shadowSecondOffsetY"; break;
		case 0x209: s = "shadowScaleXtoX"; break;
		case 0x20a: s = "shadowScaleYtoX"; break;
		case 0x20b: s = "shadowScaleXtoY"; break;
		case 0x20c: s = "shadowScaleYtoY"; break;
		case 0x20d: s = "shadowPerspectiveX"; break;
		case 0x20e: s = "shadowPerspectiveY"; break;
		case 0x20f: s = "doc???"; break;
		case 0x210: s = "shadowOriginX"; break;
		case 0x211: s = "shadowOriginY"; break;
		case 0x212: s = "shadowColorExt"; break;
		case 0x213: s = "reserved531"; break;
		case 0x214: s = "shadowColorExtMod"; break;
		case 0x215: s = "reserved533"; break;
		case 0x216: s = "shadowHighlightExt"; break;
		case 0x217: s = "reserved535"; break;
		case 0x218: s = "shadowHighlightExtMod"; break;
		case 0x219: s = "reserved537"; break;
		case 0x21a: s = "reserved538"; break;
		case 0x21b: s = "reserved539"; break;
		case 0x23F: s = "Shadow Booleans"; break;

		case 0x27F: s = "fPerspective"; break;
		case 0x280: s = "UI-3DSpecularAmt"; break;
		case 0x281: s = "UI-3DDiffuseAmt"; break;
		case 0x282: s = "UI-3DShininess"; break;
		case 0x283: s = "UI-3DEdgeThickness"; break;
		case 0x284: s = "UI-3DextrudeForward"; break;
		case 0x285: s = "3DextrudeBackward"; break;
		case 0x286: s = "reserved646"; break;
		case 0x287: s = "3DextrusionColor"; break;
		case 0x288: s = "3DCrMod"; break;
		case 0x2BF: s = "3DObject Booleans"; break;

		case 0x2C0: s = "3DrotationAngleY"; break;
		case 0x2C1: s = "3DrotationAngleX"; break;
		case 0x2C2: s = "3DRotationAxisX"; break;
		case 0x2C3: s = "3DRotationAxisY"; break;
		case 0x2C4: s = "3DRotationAxisZ"; break;
		case 0x2C5: s = "3DRotationAngle"; break;
		case 0x2C6: s = "3DRotationCenterX"; break;
		case 0x2C7: s = "3DRotationCenterY"; break;
		case 0x2C8: s = "3DRotationCenterZ"; break;
		case 0x2C9: s = "3DrenderMode"; break;
		case 0x2CA: s = "3DTolerance"; break;
		case 0x2CB: s = "3DviewpointX"; break;
		case 0x2CC: s = "3DviewpointY"; break;
		case 0x2CD: s = "3DViewpointZ"; break;
		case 0x2CE: s = "3DoriginX"; break;
		case 0x2CF: s = "3DoriginY"; break;
		case 0x2D0: s = "3DskewAngle"; break;
		case 0x2D1: s = "3DskewAmount"; break;
		case 0x2D2: s = "3DlightAmbIntensity"; break;
		case 0x2D3: s = "3DlightPrimX"; break;
		case 0x2D4: s = "3DlightPrimY"; break;
		case 0x2D5: s = "3DlightPrimZ"; break;
		case 0x2D6: s = "3DlightPrimIntensity"; break;
		case 0x2D7: s = "3DlightSecX"; break;
		case 0x2D8: s = "3DlightSecY"; break;
		case 0x2D9: s = "3DlightSecZ"; break;
		case 0x2DA: s = "3DlightSecIntensity"; break;
		case 0x2FF: s = "3DStyle Booleans"; break;

		case 0x301: s = "hspMaster"; break;
		case 0x303: s = "connectorStyle"; break;
		case 0x304: s = "bwMode"; break;
		case 0x33F: s = "Shape Booleans"; break;

		case 0x380: s = "wzName"; break;
		case 0x383: s = "pWrapPolygonVertices"; break;
		case 0x384: s = "wrapDistLeft"; break;
		case 0x385: s = "wrapDistTop"; break;
		case 0x386: s = "wrapDistRight"; break;
		case 0x387: s = "wrapDistBottom"; break;
		case 0x388: s = "UI-lidRegroup"; break;
		case 0x38f: s = "posH"; break;
		case 0x390: s = "posrelH"; break;
		case 0x391: s = "posV"; break;
		case 0x392: s = "posrelV"; break;
		case 0x3AA: s = "UI-dhgtZorder"; break;
		case 0x3BF: s = "GroupShape Booleans"; break;

		case 0x500: s = "Diagram Type"; break;

		}
		return s;
	}
	/**
	 * Log-only name of a guide operation 0..17, other numbers giving an empty string; callers pass
	 * the low 9 bits of the operation word.
	 */
	private String getGuideName(int num) {
		String s = "";
		switch (num) {
		case 0: s = "sum"; break;
		case 1: s = "prod"; break;
		case 2: s = "mid"; break;
		case 3: s = "abs"; break;
		case 4: s = "min"; break;
		case 5: s = "max"; break;
		case 6: s = "if"; break;
		case 7: s = "mod"; break;
		case 8: s = "atan2"; break;
		case 9: s = "sin"; break;
		case 10: s = "cos"; break;
		case 11: s = "sinatan2"; break;
		case 12: s = "cosatan2"; break;
		case 13: s = "sqrt"; break;
		case 14: s = "sumangle"; break;
		case 15: s = "ellipse"; break;
		case 16: s = "tan"; break;
		case 17: s = "val"; break;
		
		}
		return s;
	}
	/**
	 * Log-only name of a path command as stored by convertProperties, including the 20-based
	 * extended commands; unknown numbers print as ?(n).
	 */
	private String getCommandName(int num) {
		String s = null;
		switch (num) {
		case 0x00: s = "L"; break;
		case 0x01: s = "C"; break;
		case 0x02: s = "M"; break;
		case 0x03: s = "X"; break;
		case 0x04: s = "E"; break;
		case 0x0a: s = "R"; break;
		case 0x0b: s = "V"; break;
		case 0x0c: s = "T"; break;
		case 0x15: s = "AE"; break;
		case 0x16: s = "AL"; break;
		case 0x17: s = "AT"; break;
		case 0x18: s = "AR"; break;
		case 0x19: s = "WA"; break;
		case 0x1a: s = "WR"; break;
		case 0x1b: s = "QX"; break;
		case 0x1c: s = "QY"; break;
		case 0x1d: s = "QB"; break;
		case 0x1e: s = "NF"; break;
		case 0x1f: s = "NS"; break;
		
		default:
			s = "?(" + new Integer(num).toString() + ")";
			break;
		}

		return s;
	}
	/**
	 * Maps a category bit to a log level: categories 1, 4 and 8 log at 5, category 2 at 2, and
	 * anything masked by debugFlags or combining bits at 0. Example: debug(3) gives 3 & 15 = 3,
	 * matching no case, so 0.
	 */
	private int debug(int f) {
		if ((f & debugFlags) == 1)
			return 5;
		if ((f & debugFlags) == 2)
			return 2;
		if ((f & debugFlags) == 4)
			return 5;
		if ((f & debugFlags) == 8)
			return 5;
		return 0;
	}

	/**
	 * Throws when i is outside the prescanned range, including -1 when nothing was prescanned.
	 */
	private ShapeRef getShapeRef(int i) {
		return (ShapeRef) shapeRefs.elementAt(i);
	}
	/**
	 * Type is the high 16 bits of the header's first int; 0xF003000F gives 0xF003.
	 */
	int getFbt(WBFStream stream, int p) {
		int flags = stream.getInt(p);
		int fbt = ((flags >> 16) & 0xffff);
		return fbt;
	}
	/**
	 * Instance is bits 4..15 of the same int; convertFBSE uses it as the picture type.
	 */
	private int getInst(WBFStream stream, int p) {
		int flags = stream.getInt(p);
		int inst = ((flags >> 4) & 0xfff);
		return inst;
	}

}
