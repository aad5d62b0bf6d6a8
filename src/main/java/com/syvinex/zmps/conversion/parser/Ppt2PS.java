/*
 * Converts a binary slide presentation into pages by walking its record tree and passing text and
 * drawings to PptLayout and ParseDrawings. The constructor runs process() for an optional scanning
 * pass and then a rendering pass; process() finds the newest user edit, resolves the document's
 * persist reference and hands its offset to dumpRecords(). dumpRecords() dispatches on record type
 * and recurses into containers; an ordinary slide atom replays its masters' records, and the
 * previous slide is printed by pageFinish() when the next slide starts or the document ends.
 * convertStyleTextProp(), scanPF() and scanCF() fill PptLayout's shared run lists, which
 * flushText() reads.
 */
package com.syvinex.zmps.conversion.parser;

import com.syvinex.java.text.DateFormat;
import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.ConversionException;
import com.syvinex.java.util.InvalidFormatException;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.compatibility.MissingFeatures;
import com.syvinex.zmps.conversion.contentbuffer.ContentBuffer;
import com.syvinex.zmps.conversion.emitterapi.IEmitter;
import com.syvinex.zmps.conversion.layout.AsianTypography;
import com.syvinex.zmps.conversion.layout.DocLayout;
import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.layout.PageLayout;
import com.syvinex.zmps.conversion.layout.PageNumbering;
import com.syvinex.zmps.conversion.layout.PageSelection;
import com.syvinex.zmps.conversion.layout.TabInfo;
import com.syvinex.zmps.conversion.layout.TextProperties;
import com.syvinex.zmps.conversion.xmlCommon.ST_Parsers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Vector;

public class Ppt2PS {
	/**
	 * Bit mask tested by debug(); with the value 1, every debug(1) call returns log level 2, and
	 * clearing the bit would make those calls return 0.
	 */
	int debugFlags = 1;


	/**
	 * Instance of the latest SlideListWithText record (4080), or -1 before one is read. Value 1
	 * makes slide atoms register master entries and stop, and makes main-master and header/footer
	 * containers be stored and skipped; value 2 stops SlidePersistAtom from following its slide.
	 */
	int	myListType = -1;
	
	/**
	 * Language ids for date text: lcid1 picks the DateFormat locale in getDateTimeString(), and
	 * both are overwritten by a TextSpecInfoAtom only when it follows a GenericDateMCAtom that had
	 * nothing to substitute.
	 */
	int lcid1 = 1033;
	int lcid2 = 0;

	/**
	 * When set, a TextHeaderAtom keeps the current shape instead of replacing it with a copy of
	 * the placeholder shape chosen by the record instance.
	 */
	boolean inHostText = false;
	
	/**
	 * s_slides holds the records the parser walks; process() points s_drawing at the same stream,
	 * so offsets stored from either are interchangeable.
	 */
	private WBFStream s_slides;
	public WBFStream s_drawing;
	private WBFStream s_user;
	/**
	 * Opened from the Pictures stream in process() and handed to ParseBlips for picture data.
	 */
	WBFStream s_bstore;

	ParseDrawings parseDrawings;
	ParseBlips parseBlips;

	final static int DateTime = 7;
	final static int SlideNumber = 8;
	final static int Footer = 9;
	final static int Header = 10;

	Placeholder newPlaceholder(){
		return new Placeholder();
	}
	/**
	 * Stored formatting for one text placeholder slot: the shape copy, the text type and the
	 * paragraph, character and hyperlink run lists captured by dumpText() while placeholders are
	 * collected, later copied back into PptLayout by flushText() before that slot's text is sent.
	 */
	public class Placeholder{
		int index;
		int type;		// as in OEPlaceholderAtom
		int textType;	// as in TextHeaderAtom
		ShapeProperties shape = null;
		
		Vector PFlist = new Vector();
		Vector CFlist = new Vector();
		Vector HLlist = new Vector();

	}
	/**
	 * Placeholder slots indexed by text box number or placeholder type; only indexes 0 to 19 are
	 * collected or looked up, so a textBoxNum of 100 marks text that bypasses them. pageFinish()
	 * replaces the array, so slots do not carry over to the next page.
	 */
	Placeholder placeholders[] = new Placeholder[20];
	/**
	 * The eight placeholder bytes of the latest SlideAtom, read again after master replay because
	 * the replayed master slide atoms overwrite them.
	 */
	int slidePHolders[] = new int[8];
	/**
	 * Placeholder from an OEPlaceholderAtom with a negative placement id; such placeholders are
	 * not stored in the placeholders array.
	 */
	Placeholder movedPlaceholder;
	public Placeholder currentPlaceholder;
	boolean omitTitlePagePlaceholders = false;

	/**
	 * Header, footer and date strings taken from CString records inside a HeadersFooters
	 * container; the header, footer and generic date MC atoms later put them in place of a leading
	 * '*' in the shape text.
	 */
	String footer = null;
	String header = null;
	String dateTime = null;
	
	/**
	 * Entry for a master recorded from the master slide list: its id, persist offset and flags,
	 * plus indices into slides linking a title master to its master (-1 when unlinked).
	 */
	private class Slide{
		int id;				// master slide id
		boolean title;		// true if it is a master slide title
		int flags;			// flags
		int offset;			// offset in the document
		int masterTitleInd;	// index of the master title slide
		int masterSlideInd;	// index of the master slide
	}
	/**
	 * Grows by doubling in addSlide(); numSlides counts the filled entries.
	 */
	Slide slides[] = new Slide[200];
	int numSlides;

	int currentSlideID;
	
	public int slideNum;
	public int firstSlideNum;

	/**
	 * Pairs a shape id with its drawing properties; numMasterShapes must stay equal to the size of
	 * masterShapes because both lookup loops run on the counter.
	 */
	private class MasterShape{
		int spid;
		DrawingProperties shape;
	}
	private Vector masterShapes = new Vector();
	private int numMasterShapes;
	
	public ShapeProperties myShape;
	public boolean convertedShapeID = false;

	boolean inMainMaster;

	/**
	 * Offset and remaining length of StyleTextProp9Atom entries still to be consumed; scanPF()
	 * advances the offset one entry per paragraph. numberingType is -1 for slide-local data,
	 * otherwise the text type named by the preceding extension header, and the data applies only
	 * when it matches the current text type.
	 */
	private int numberingDataPtr = 0;
	private int numberingDataLen = 0;
	private int numberingType = -1;
	private int extensionSlide = 0;
	private int extensionType = 0;
	/**
	 * Per text type (record instance 0 to 8), offset and length of TxMasterStyle9Atom data; a zero
	 * offset means no master numbering for that type, and a new printable slide clears the
	 * offsets.
	 */
	private int masterExtDataPtr[] = new int[9];
	private int masterExtDataLen[] = new int[9];


	DocLayout dl;

	ContentBuffer cb;
	PptLayout pptl;
	
	public boolean isHeader = false;
	public boolean isFooter = false;
	public boolean isDateTime = false;
	public boolean isSlideNumber = false;

	/**
	 * Date text computed when a HeadersFootersAtom shows the date with a format other than 13;
	 * format 13 takes the text from the date CString instead.
	 */
	String formattedDateTime = null;
	private int formatDateTime = 0;

	private boolean inHeaderFooter = false;
	private boolean inMasterSlide = false;
	public boolean inTitleSlide = false;
	private boolean inMasterTitle = false;
	/**
	 * Set while dumpRecords() re-walks master records for the current slide; it keeps slide atoms
	 * from opening pages and keeps text from being flushed while masters are replayed.
	 */
	public boolean replayingMasterSlides = false;
	/**
	 * Set while replayMasterObjects() converts stored master drawings, which lets
	 * OEPlaceholderAtom register placeholders outside the master list.
	 */
	public boolean replayingMasterObjects = false;
	
	public boolean useMasterBG = false;
	public boolean useMasterObjects = false;
	public boolean collectPlaceholders = false;
	private boolean inMasterStyles = false;
	private boolean collectMasterSlideObjects = false;
	private boolean collectMasterTitleObjects = false;

	/**
	 * Body offsets (just past the 8-byte header) and sizes of records saved for later replay; a
	 * zero offset or size means nothing was stored. The master slide and title pointers come from
	 * drawing containers seen while masters are replayed.
	 */
	private int ptrMasterSlide = 0;
	private int szMasterSlide = 0;
	private int ptrMasterTitle = 0;
	private int szMasterTitle = 0;
	private int ptrMainMaster = 0;
	private int szMainMaster = 0;
	private int ptrHeaderFooter = 0;
	private int szHeaderFooter = 0;
	private int ptrMasterStyle = 0;
	private int szMasterStyle = 0;

	/**
	 * ptrSlide is the body of the latest Slide container and ptrPrevSlide the one before it. A
	 * page is finished when the next slide's SlideAtom is reached, after ptrSlide has already
	 * moved, so pageFinish() replays ptrPrevSlide; EndDocument copies ptrSlide into it so the
	 * final slide is printed too.
	 */
	private int ptrSlide = 0;
	private int ptrPrevSlide = 0;
	private int szSlide = 0;
	private int szPrevSlide = 0;
	/**
	 * Slide type captured at the latest Slide container and restored by replaySlideObjects()
	 * before the slide records are walked again.
	 */
	private int printingSlideType = 0;
	
	/**
	 * True while pageFinish() replays records; SlideAtom and RoundTripShapeID12 handling skip
	 * their first-pass work, and drawing containers skip master object replay.
	 */
	public boolean inPrintingPhase = false;

	/**
	 * inKinsoku is true while the children of an SrKinsoku container are walked, so CString and
	 * KinsokuAtom records fill kinsoku; scanPF() copies kinsoku into paragraphs that carry East
	 * Asian line-break flags.
	 */
	private boolean inKinsoku;
	private AsianTypography kinsoku;
	/**
	 * True when the latest interactive info atom has action 4; only then are text link ranges
	 * added to the hyperlink list.
	 */
	private boolean linkAction;

	/**
	 * Set while the children of a TxInteractiveInfo container (4082) are walked, so dumpText()
	 * does not store text into a placeholder in the middle of it; a TextCharsAtom clears it.
	 */
	private boolean deferPrinting;

	DrawingHost dh;

	/**
	 * pageActive marks a started page that still has to be finished; pageCount numbers finished
	 * pages and is passed to pageEnd().
	 */
	private boolean pageActive = false;
	private int pageCount = 0;
	
	/**
	 * Counters shared by all instances and registered once; noComments, noNotes and noFonts index
	 * both this array and the noFeatures names, in the same order.
	 */
	private static int missingCounts[] = null;
	private static final int noComments = 0;
	private static final int noNotes = 1;
	private static final int noFonts = 2;
	private static String noFeatures[] = {
		"UF-XX1 Powerpoint Comment",
		"UF-XX2 Powerpoint Note",
		"Embedded TTF",
	};

	/**
	 * Registers the unsupported-feature names on first use, then optionally runs a scanning pass
	 * so the slide count is known before rendering; a page selection that uses the last page
	 * forces that pass. PageNumbering gets slideNum as the total, which is still 0 when no
	 * scanning pass ran on this object. The rendering pass runs process() again, which rebuilds
	 * the layout, buffer and parser objects from scratch.
	 */
	public Ppt2PS(WBFDoc wbfd, WBFStream s_slides, IEmitter emitter)
								throws InvalidFormatException {
		if (missingCounts == null) {
			missingCounts = MissingFeatures.registerUnimplemented(noFeatures);
		}
		ApplicationInfo.setApplicationInfo(false, 1, 2003);
		boolean preScan = DOSettings.isPreScanEnabled(false);
		if (PageSelection.usingLast()) {
			preScan = true;
		}
		
		if (preScan) {
		DOSettings.setScanning(true);
		process(wbfd, s_slides, emitter);
		}
		
		
		ApplicationInfo.setApplicationInfo(false, 1, 2003);
		PageNumbering.setTotalPages(slideNum);
		if (DOSettings.enableRender) {
			DOSettings.setScanning(false);
			// process() creates a new ContentBuffer, so the scanning pass's buffer is dropped
			// here.
			cb = null;
			process(wbfd, s_slides, emitter);
		}
		
	}
	
	/**
	 * Builds a fresh layout, content buffer, drawing host and parsers, then finds the document
	 * container through the Current User stream and walks it. The drawing parser gets the blip
	 * parser before any record is walked. Without a Current User stream nothing is parsed, but the
	 * final page is still finished and the document ended.
	 */
	void process(WBFDoc wbfd, WBFStream s_slides, IEmitter emitter) throws InvalidFormatException {
		this.s_slides = s_slides;
		this.s_drawing = s_slides;

		dl = new DocLayout("file", emitter);
		cb = new ContentBuffer(dl);
		pptl = new PptLayout(cb, dl, s_slides);
        dh = new DrawingHostPowerpoint(this);
		parseDrawings = new ParseDrawings(s_slides, s_drawing, dh, false);
		s_bstore = wbfd.openStream("Pictures");
		parseBlips = new ParseBlips(cb,s_bstore);
		parseDrawings.setParseBlips(parseBlips);
		
		// Counts ColorScheme atoms in this pass; the first one seen becomes the master scheme.
		pptl.colorSchemeIndex = 0;

		s_user =  wbfd.openStream("Current User");
		if (s_user != null) {
			// The Current User stream holds a fixed signature at offset 12; any other value aborts
			// with InvalidFormatException before a record is read.
			int p = 12;
			int magic = s_user.getInt(p);
			if (magic != -476987297) {
				throw new InvalidFormatException("Can't find PPT magic number");
			}
			// Offset 16 gives the position of the newest user edit atom in the slides stream; the
			// user name length at 20 only places the logged release field.
			p = 16;
			int userEdit = s_user.getInt(p);
			int lenUserName = s_user.getShort(p + 4);
			Log.logPrintf(debug(1),
					"docFile v%d, sw v%d.%d, rel v%d\n",
					s_user.getShort(p + 6),
					s_user.getByte(p + 8),
					s_user.getByte(p + 9),
					s_slides.getInt(p + 10 + lenUserName));
			// The document persist reference sits 16 bytes into the user edit atom body (after its
			// 8-byte header); getPersistOffset() turns it into a stream offset and dumpRecords()
			// with limit -1 walks that single document container.
			int docRef = s_slides.getInt(userEdit + 8 + 16);
			int docOffset = getPersistOffset(docRef);			
			dumpRecords(s_slides, docOffset, -1, null);
		}
		// Prints the last slide, because the walk only finishes a page when the next slide starts.
		pageFinish(true);
		cb.documentEnd();
		// Header/footer state is cleared so a second pass does not start with flags left from this
		// one.
		pageActive = false;
		inHeaderFooter = false;
		isHeader = false;
		isFooter = false;
		isDateTime = false;
		isSlideNumber = false;
}
	
	/**
	 * Resolves a persist id to a stream offset by walking the user edit chain from newest to
	 * oldest, so a newer edit's entry wins. Each persist directory is a list of blocks: a 32-bit
	 * header whose low 16 bits are the first id and whose top bits (value >> 20) are the count,
	 * followed by that many 4-byte offsets; a block with base 5 and count 3 covers ids 5, 6 and 7.
	 * Throws ConversionException when no edit lists the id.
	 */
	private int getPersistOffset(int psrRef) {
		WBFStream stream = s_slides;
		int userEdit = s_user.getInt(16);
		 while (userEdit > 0) {
			// The edit atom's persist directory offset is 12 bytes into its body; the directory's
			// size sits 4 bytes into its own header.
			int p = stream.getInt(userEdit + 8 + 12);
			int sz = stream.getInt(p+4);

			p = p+8;
			int lim = p+sz;
			while (p < lim) {
				int val = stream.getInt(p);
				int base = val & 0xffff;
				int seq = val>>20;
				p += 4;
				while (seq > 0) {
					int offset = stream.getInt(p);
					if (base == psrRef) return offset;
					p += 4;
					--seq;
					++base;
				}
			}

			// Moves to the previous edit; a zero or negative offset ends the chain.
			userEdit = stream.getInt(userEdit + 8 + 8);   // previous edit
		}
		 throw new ConversionException("Can't find persistent reference");
	}

	/**
	 * Appends a master entry with no title link; when the array is full it is doubled first, so
	 * 200 entries become 400.
	 */
	private void addSlide(int id, int offset, int flags) {
		if (numSlides >= slides.length) {
			slides = Arrays.copyOf(slides, slides.length * 2);
		}
		slides[numSlides] = new Slide();
		slides[numSlides].id = id;
		slides[numSlides].offset = offset;
		slides[numSlides].flags = flags;
		slides[numSlides].title = false;
		slides[numSlides].masterTitleInd = -1;
		slides[numSlides].masterSlideInd = -1;
		
		numSlides++;
	}
	
	/**
	 * Linear search returning the index of the first entry with the id, or -1.
	 */
	private int getSlide(int id) {
		for (int i = 0; i < numSlides; i++) {
			if (slides[i].id == id) {
				return i;
			}
		}
		return -1;
	}
	

	//	Keeps the shape information from the master.
	
	public void addMasterShape(int id, DrawingProperties dp) {
		// Replaces the shape of an existing entry with the same id, otherwise appends a new entry
		// and bumps the counter, so ids stay unique.
		MasterShape msOld = null;
		MasterShape ms = null;
		if (!masterShapes.isEmpty()) {
			for (int i = 0; i < numMasterShapes; i++) {
				ms = (MasterShape)masterShapes.elementAt(i);
				if (ms.spid == id) {
					ms.shape = dp;
					msOld = ms;
					break;
				}
			}
		}
		if (msOld == null) {
			ms = new MasterShape();
			ms.spid = id;
			ms.shape = dp;
			masterShapes.add(ms);
			numMasterShapes++;
		}
	}

	
	/**
	 * Returns the shape stored for the id, or null when the list is empty or no entry matches; i
	 * reaching numMasterShapes marks the miss.
	 */
	public DrawingProperties getMasterShape(int id) {
		MasterShape ms = null;
		if (masterShapes.isEmpty()) {
			return null;
		}
		ms = (MasterShape)masterShapes.elementAt(0);
		int i;
		for (i = 0; i < numMasterShapes; i++) {
			ms = (MasterShape)masterShapes.elementAt(i);
			if (ms.spid == id) {
				break;
			}
		}
		return i == numMasterShapes ? null : ms.shape;
	}

	/**
	 * Walks records from p until lim, dispatching on each 8-byte header: 4-bit version, 12-bit
	 * instance, 16-bit type and 32-bit size. A negative lim means a single record: after its
	 * header is read lim becomes 0, so the loop ends once that record and its children are done.
	 * Containers (version 15) not marked skip are walked recursively after pending text is
	 * collected; the walk also stops at EndDocument, at a SlideAtom in the master list, or when a
	 * slide is outside the page range.
	 */
	public void dumpRecords(WBFStream stream, int p, int lim, ShapeProperties prop) {

		
		// offsetDateTime tracks how far earlier date substitutions in the same text have shifted
		// later positions; afterDateTime lets the next TextSpecInfoAtom set the date language.
		int offsetDateTime = 0;
		boolean skipPrinting = false;
		boolean afterDateTime = false;

			Log.logPrintf(2, "DumpRecords from %d lim %d\n", p, lim);

		while (lim < 0 || (p < lim)) {
			int indent = Log.indents[2];
			int h1 = stream.getShort(p);
			// Example: a first word of 0x0FFF gives version 15 (a container) and instance 0xFF.
			int ver = h1 & 0xf;
			int inst = (h1 >> 4) & 0xfff;
			int type = stream.getShort(p + 2) & 0xffff;
			int sz = stream.getInt(p + 4);
			boolean skip = false;
			// A negative size would move p backwards and could loop forever, so it aborts the
			// conversion.
			if (sz < 0)
				throw new ConversionException("ppt dumpRecords(): negative record size");

			if (lim < 0)
				lim = 0;
			// From here p is the record body; the record ends at p + sz.
			p += 8;

			if (type <= 14101)
				Log.logPrintf(debug(1), "%d ", type);
			else
				Log.logPrintf(debug(1), "0x%x ", type);

			Log.logPrintf(debug(1), "(ver=0x%02x inst=0x%03x size=%d) ",
				ver, inst, sz);

			// Records with type 0xF000 and above are drawing data handed to ParseDrawings with a
			// shape spanning the full page; dumpRecords() does not walk their children itself.
			if ((type & 0xf000) == 0xF000) { // Drawing


				Log.logPrintf(debug(1),"\n");
				Log.indent(debug(1), indent + 4);

				myShape = new ShapeProperties();
				myShape.drawing.setLeft(0);
				myShape.drawing.setRight(dl.page.Width);
				myShape.drawing.setTop(0);
				myShape.drawing.setBottom(dl.page.Height);
				
				// parse document container
				if (type == 0xF000) {
					parseDrawings.scanDocumentContainer(stream, p - 8, p + sz, myShape, pptl.cb);
					
					// parse slide container
				} else if (type == 0xF002) {
					// During master replay only the drawing of the master this slide uses is kept:
					// its body position is stored for replayMasterObjects() and the other pointer
					// is cleared, so at most one of the two is replayed later.
					if (replayingMasterSlides) {
						if (collectMasterSlideObjects && inMasterSlide) {
								// replaying a master slide
							ptrMasterSlide = p;
							szMasterSlide = sz;

							szMasterTitle = 0;
							ptrMasterTitle = 0;
							Log.logPrintf(debug(1), "Storing master slide " +
									"objects from 0x%X\n", p);
						}
						if (collectMasterTitleObjects && inMasterTitle) {
								// replaying a master title 
							ptrMasterTitle = p;
							szMasterTitle = sz;

							szMasterSlide = 0;
							ptrMasterSlide = 0;
							Log.logPrintf(debug(1), "Storing master title " +
									"objects from 0x%X\n", p);
						}
						if ((collectMasterSlideObjects && inMasterSlide) ||
							(collectMasterTitleObjects && inMasterTitle)) {

							
							parseDrawings.scanSlideContainer(stream, p-8, p+sz,
										myShape, pptl.cb);
						} else {
							Log.logPrintf(debug(1),
								"Skip drawing objects from master if not directly "
								+ "referenced.\n");
						}
					} else if (pptl.currentSlideType == 0) {
							// not a master slide
						if (!inPrintingPhase) {
							// Before a normal slide's drawing is converted, master objects are
							// replayed with placeholder collection on, so master text formatting
							// is stored for the slide's own placeholders; myShape is saved around
							// the call.
							collectPlaceholders = true;
							ShapeProperties tempShape = myShape.copy();
							replayMasterObjects();
							myShape = tempShape;
						}
						parseDrawings.convertSlideContainer(stream, p-8, 
								p+sz, myShape, pptl.cb);
					} else if (pptl.currentSlideType == 2) {
							// Slide type 2 is counted as an unimplemented feature and its drawings
							// are not converted.
							missingCounts[noNotes]++;
						} else {
							throw new ConversionException ("Unexpected slide list type");
					}
				} else if (type == 0xF144) {
					Log.logPrintf(debug(1), 
						"PPT skipping drawing containter type 0x%x\n", type);
				} else {
					// Any other drawing record at this level is treated as corrupt input.
					throw new ConversionException ("ppt dumpRecords(): Unexpected record type");
				}

				Log.indent(debug(1), indent);
				// The drawing parser has consumed the body, so the container recursion below must
				// not walk it again.
				skip = true;
			} else {
				int value;
				switch (type) {
				case 1000:
					Log.logPrintf(debug(1),"[Document]\n");
					break;
				case 1001:	// DocumentAtom
					Log.logPrintf(debug(1), "DocumentAtom\n");
					Log.indent(debug(1), indent + 2);
					// Slide size is in master units of 1/576 inch; scale() turns it into twips, so
					// 5760 becomes 14400 (ten inches).
					PptLayout.dl.page.Width = stream.getInt(p);	// in master unit (1/576 inch)
					
					Log.logPrintf(debug(1), "slideSize.x=%d, ", PptLayout.dl.page.Width);
					PptLayout.dl.page.Width = scale(PptLayout.dl.page.Width);
					PptLayout.dl.page.Height = stream.getInt(p+4);		// in master units
					Log.logPrintf(debug(1), "slideSize.y=%d ", PptLayout.dl.page.Height);
					PptLayout.dl.page.Height = scale(PptLayout.dl.page.Height);
					PptLayout.dl.page.setParsedPageHeight(PptLayout.dl.page.Height);
					PptLayout.dl.page.setParsedPageWidth(PptLayout.dl.page.Width);
					int t = stream.getShort(p+34); // slide size type (1 - Letter, 2 - A4)
					if (t < PptLayout.slideSizeTypeNames.length){
						Log.logPrintf(debug(1), 
								"- %s\n", PptLayout.slideSizeTypeNames[t]);
						if (t == 1)
							PptLayout.dl.page.paperSizeName = "letter";
						if (t == 2)
							PptLayout.dl.page.paperSizeName = "A4";
					}
					else
						Log.logPrintf(debug(1), "- ILLEGAL SIZE!!!\n");
					Log.logPrintf(debug(1), "in twips: Page.Width=%d, Page.Height=%d\n",
							PptLayout.dl.page.Width, PptLayout.dl.page.Height);
					// slideNum starts one below the first slide number because each printable
					// SlideAtom increments it before use: a first number of 1 gives 0 here and 1
					// on the first slide.
					firstSlideNum = stream.getShort(p+32);
					Log.logPrintf(debug(1), "first slide is #%d\n", firstSlideNum);
					slideNum = firstSlideNum-1;
					if (stream.getByte(p+36) > 0)
						Log.logPrintf(debug(1), "saved with fonts\n");
					// A nonzero byte 37 of the document atom sets omitTitlePagePlaceholders.
					omitTitlePagePlaceholders = stream.getByte(p+37) > 0;
					Log.indent(debug(1), indent);	
					break;
				case 1002:	// EndDocument
					Log.logPrintf(debug(1),"EndDocument\n");
					// Makes the last slide the one pageFinish(true) replays at the end of
					// process().
					ptrPrevSlide = ptrSlide;
					szPrevSlide = szSlide;
					break;
				case 1006:
					Log.logPrintf(debug(1), "[Slide]\n");
					Log.indent(debug(1),0);
					// Only real slides, not master list entries or master replays, move the slide
					// pointers, so pageFinish() replays the slide that was current before this
					// one.
					if ((myListType != 1) && !replayingMasterSlides) {
						Log.logPrintf(debug(1), "***New slide\n");
						ptrPrevSlide = ptrSlide;
						szPrevSlide = szSlide;
						printingSlideType = pptl.currentSlideType;
						ptrSlide = p;
						szSlide = sz;
					}		

					Log.indent(debug(1), indent);
					break;

				case 1007:	// SlideAtom
					String typeNames[] = {"Title slide", "Title and body slide", "Title master slide", "(Not used)",
							"Master notes layout", "Notes title/body layout",
							"Handout layout, therefore it doesn't have placeholders except header, footer, and date",
							"Only title placeholder", "Body of the slide has 2 columns and a title",
							"Slide's body has 2 rows and a title",
							"Body contains 2 columns, right column has 2 rows",
							"Body contains 2 columns, left column has 2 rows",
							"Body contains 2 rows, bottom row has 2 columns",
							"Body contains 2 rows, top row has 2 columns",
							"4 objects", "Big object", "Blank slide",
							"Vertical title on the right, body on the left",
							"Vertical title on the right, body on the left split into 2 rows"
					};
					int geom;
					int master;
					int ns;

					// When pageFinish() replays a slide's records this atom is seen again;
					// breaking here keeps it from opening another page or replaying masters twice.
					if (inPrintingPhase)
						break;

					
					// Body layout: layout code at 0, eight placeholder bytes at 4 to 11, master id
					// at 12, notes id at 16 and flags at 20.
					geom = stream.getInt(p);
					String geomName = (geom >= 0 && geom < typeNames.length) ?
							typeNames[geom] : "unknown";
					Log.logPrintf(debug(1), "SlideAtom for slideID=%d geom=%d plchldr=", 
										currentSlideID, geom);
					for (int i = 0; i < 8; i++) {
						slidePHolders[i] = stream.getByte(p + 4 + i);
						Log.logPrintf(debug(1), "%d", slidePHolders[i]);
						if (i < 7)
							Log.logPrintf(debug(1), "/");
					}
					master = stream.getInt(p + 12);
					int flags = stream.getShort(p + 20);
					Log.logPrintf(debug(1), " mstr=0x%x flags=0x%x\n", master, flags);

					// An unset first or last page (-1) leaves the range open at that end; 60000
					// serves as the open upper bound.
					int startSlideNum = DOSettings.printfirst;
					if(startSlideNum == -1)
						startSlideNum = 0;
					int endSlideNum = DOSettings.printlast;
					if(endSlideNum == -1)
						endSlideNum = 60000;

					if ((replayingMasterSlides == false) &&
							pptl.pagePrintable(pptl.currentSlideType)) {
							// A slide outside the range still advances slideNum so numbering stays
							// right, and skipPrinting ends this record walk so none of its content
							// is processed. Example: printfirst 3 and slideNum 0 give 1 < 3, so
							// slide 1 is skipped.
							if(slideNum+1 < startSlideNum || slideNum+1 > endSlideNum){
								skipPrinting = true;
								slideNum++;
								Log.logPrintf(debug(1), "Skipping slide %d, printing only %d-%d.\n",
										slideNum, startSlideNum, endSlideNum);				
								break;
							}
						// The previous slide's page is printed only now, because its records are
						// replayed when the next slide begins.
						if (pageActive) {
							Log.logPrintf(8, "$$ finishing active page on " +
								"type 1007(SlideAtom)\n");
							Log.shiftIndent(8, 4);
							pageFinish(false);
							Log.shiftIndent(8, -4);
						}

						PageLayout pl = new PageLayout();
						pageActive = true;
						// Each setter's result is passed into the next call, pushing zero through
						// the left and right margins of both page objects; the next line does the
						// same for top and bottom.
						pl.setLeftMargin(pl.setRightMargin(PptLayout.dl.page.setLeftMargin(PptLayout.dl.page.setRightMargin(0))));
						pl.setTopMargin(pl.setBottomMargin(PptLayout.dl.page.setTopMargin(PptLayout.dl.page.setBottomMargin(0))));
						Log.logPrintf(8, "$$ starting page on type 1007" +
								"(SlideAtom): %s\n", geomName);
						pptl.pageStart();
						// Incremented after the page starts, so flushText() sees the number of the
						// slide on this page.
						++slideNum;
					
						// reset master num props for the new slide
						numberingDataPtr = 0;
						for (int i = 0; i < 9; i++) {
							masterExtDataPtr[i] = 0;
						}
					} else {
						Log.logPrintf(8, "$$ type 1007(SlideAtom): %s\n",
							geomName);
					}
					// A slide with no master id is itself a master; layout 0 is a title slide and
					// layout 2 a master title.
					inMasterSlide = (master == 0);
					inTitleSlide = (geom == 0);
					inMasterTitle = (geom == 2);

					// In the master list, a title master that names a master is linked both ways:
					// the master records the title's index, and the title records the master's
					// index and is marked as a title.
					if (myListType == 1 && inMasterTitle
							&& ! inMasterSlide) {
						int ind;
							// master title in a master slide
						ind = getSlide(master);
						if (ind >= 0 && ind < slides.length) {
							slides[ind].masterTitleInd = getSlide(currentSlideID);
						}
						ind = getSlide(currentSlideID);
						if (ind >= 0 && ind < slides.length) {
							slides[ind].masterSlideInd = getSlide(master);
							slides[ind].title = true;
						}
					}
					// Master list entries only need the registration above; after this break the
					// loop stops at the SlideAtom check further down, leaving the rest of the
					// master container unread.
					if (myListType == 1) {
						Log.logPrintf(debug(1),"Skipping rest of the master " +
								"container now.\n");
						break;
					}
					// Cleared before master replay so replayed records start from non-master
					// settings; the real values are set from this slide's flags afterwards.
					pptl.useMasterColors = false;
					useMasterBG = false;
					useMasterObjects = false;
					pptl.buPicList.clear();

					// Decides which masters to replay: a title master brings its linked master
					// slide and itself, an ordinary master only itself. The matching collect flag
					// lets the replay store only that master's drawing container.
					if ((myListType != 1) &&
									 !replayingMasterSlides) {
						int masterSlideInd = -1;
						int masterTitleInd = -1;
						int masterSlideID = -1;
						int masterTitleID = -1;
						collectMasterTitleObjects = false;
						collectMasterSlideObjects = false;
						int ind = getSlide(master);
						if (ind >= 0 && slides[ind].title) {
							masterSlideInd = slides[ind].masterSlideInd;
							if (masterSlideInd >= 0)
								masterSlideID = slides[masterSlideInd].id;
							else
								masterSlideInd = -1;
							masterTitleInd = ind;
							masterTitleID = slides[ind].id;
							collectMasterTitleObjects = true;
						} else if (ind >= 0) {
							masterSlideInd = ind;
							masterSlideID = slides[ind].id;
							collectMasterSlideObjects = true;
						}
						
						// replaying master records to get theme settings
						replayingMasterSlides = true;
						// Master records are replayed in a fixed order: master slide, master
						// title, stored text master styles, main master with a fresh shape, then
						// header/footer records. The stored style region starts at the first
						// TxMasterStyleAtom and is closed by PPDrawing.
						inMasterStyles = false;
						Log.logPrintf(8,
							"$$ dumping records on type %d("+
							getTypeName(type)+")\n", type);
						Log.shiftIndent(8, 4);
						if (masterSlideInd != -1) {
							Log.logPrintf(debug(1),
								"Replaying master slide=%x from slot=%d\n",
								masterSlideID,masterSlideInd);
							dumpRecords(stream, slides[masterSlideInd].offset,
											-1,myShape);
						}
						if (masterTitleInd != -1) {
							Log.logPrintf(debug(1),
								"Replaying master title=%x from slot=%d\n",
								masterTitleID,masterTitleInd);
							dumpRecords(stream, slides[masterTitleInd].offset,
											-1,myShape);
						}
						if (ptrMasterStyle != 0 && szMasterStyle != 0) {
							Log.logPrintf(debug(1), 
								"Replaying master style records from 0x%X\n", ptrMasterStyle);
							dumpRecords(stream, ptrMasterStyle - 8, ptrMasterStyle + szMasterStyle, myShape);
						}
						if (ptrMainMaster != 0 && szMainMaster != 0) {
							Log.logPrintf(debug(1), 
								"Replaying main master records from 0x%X\n", ptrMainMaster);
							// Main master records start from an empty shape so text from earlier
							// records does not carry into them.
							myShape = new ShapeProperties();
							dumpRecords(stream, ptrMainMaster - 8, ptrMainMaster + szMainMaster, myShape);
						}
						if (ptrHeaderFooter != 0 && szHeaderFooter != 0) {
							Log.logPrintf(debug(1), 
								"Replaying header & footer records from 0x%X\n", ptrHeaderFooter);
							dumpRecords(stream, ptrHeaderFooter - 8, ptrHeaderFooter + szHeaderFooter, myShape);
						}
						Log.shiftIndent(8, -4);

						Log.logPrintf(debug(1), "Finished replaying master slides and records.\n");
							
						Log.logPrintf(debug(1), 
							"Returning to SlideAtom slideID=%x geom=%d plchldr=", currentSlideID, geom);
						// The replayed slide atoms overwrote slidePHolders, so they are read back
						// from this atom.
						for (int i = 0; i < 8; i++) {
							slidePHolders[i] = stream.getByte(p + 4 + i);
							Log.logPrintf(debug(1), "%d", slidePHolders[i]);
							if (i < 7)
								Log.logPrintf(debug(1), "/");
						}
						Log.logPrintf(debug(1), " mstr=0x%x flags=0x%x\n", master, flags);
						// Cleared only after all replays finish, so slide atoms inside the masters
						// do not start pages or replay again.
						replayingMasterSlides = false;
					}

					// Flag bits: 0x1 follow master objects, 0x2 use master colors, 0x4 use master
					// background.
					pptl.useMasterColors = ((flags & 0x2) == 0x2);
					useMasterBG = ((flags & 0x4) == 0x4);
					useMasterObjects = ((flags & 0x1) == 0x1);

					// Set again because the master replay overwrote these from the masters' own
					// slide atoms.
					inMasterSlide = (master == 0);

					inMasterTitle = (geom == 2);
					inTitleSlide = (geom == 0);

					ns = stream.getInt(p + 16);
					if (ns != 0) {
						Log.logPrintf(debug(1), 
							"  Notes Slide ID: %x"+geomName+"\n", ns);
					} else {
						Log.logPrintf(debug(1), "  No notes slide\n");
					}				
					break;
				case 1010:
					Log.logPrintf(debug(1), "[Environment...]\n");
					break;
				case 1011:	// SlidePersistAtom
					int psrRef;
					int offset;

					// Body: persist id at 0, flags at 4 and slide id at 12; the id is resolved to
					// a stream offset before the slide is walked.
					psrRef = stream.getInt(p);
					offset = getPersistOffset(psrRef);
					flags = stream.getInt(p+4);
					Log.logPrintf(debug(1), "SlidePersistAtom");
					currentSlideID = stream.getInt(p+12);
					Log.indent(debug(1), indent+4);
					Log.logPrintf(debug(1), "  ref=%x offset=%x", psrRef, offset);
					// In the master list each persist entry is registered so later slides can find
					// their master by id.
					if (myListType == 1) {
						addSlide(currentSlideID, offset, flags);
						Log.logPrintf(debug(1), "  masterID=%x flags=%x\n", 
									currentSlideID, flags);
					} else {
						Log.logPrintf(debug(1), " slideID=%x\n", 
									currentSlideID);
					}

					// Pending text is collected before the walk jumps to the persisted slide,
					// which is processed as a single record (limit -1).
					if (myListType != 2) {
						dumpText();
						Log.logPrintf(8, "$$ dumping records on type %d("+
							getTypeName(type)+")\n", type);
						Log.shiftIndent(8, 4);
						dumpRecords(stream, offset, -1, myShape);
						Log.shiftIndent(8, -4);
					}
					Log.indent(debug(1), indent);	
					break;
					
				case 1016:	{// List
					Log.logPrintf(debug(1), "[List...]\n");
					// fall thru...
					}
				case 1017:		// EnvironmentChild
				case 4121:		// NoteTopicAtom (reserved)
					break;
				// Containers marked skip are not walked into by the recursion after the switch.
				case 1018:
					Log.logPrintf(debug(1), "[SlideViewInfo...]\n");
					skip = true;
					break;
					
				case 1019:	// GuideAtom
					Log.logPrintf(debug(1), "GuideAtom\n");
					break;
				case 1020:
					Log.logPrintf(debug(1), "[ViewInfo]\n");
					break;
				case 1021:	// ViewInfoAtom
					Log.logPrintf(debug(1), "ViewInfoAtom\n");
					break;
				case 1022:	// SlideViewInfoAtom
					Log.logPrintf(debug(1), "SlideViewInfoAtom\n");
					break;
				case 1023:
					Log.logPrintf(debug(1), "[VBAInfo...]\n");
					skip = true;
					break;
				case 1033:
					Log.logPrintf(debug(1), "[ExObjList]\n");
					break;
				case 1034:	// ExObjListAtom
					Log.logPrintf(debug(1), "ExObjListAtom\n");
					break;
				case 1035:	// PPDrawingGroup
					Log.logPrintf(debug(1), "[PPDrawingGroup]\n");
					// A new drawing group starts with an empty shape.
					myShape = new ShapeProperties();
					break;
				case 1036:	// PPDrawing
					Log.logPrintf(debug(1), "[PPDrawing]\n");
					// A PPDrawing closes the run of text master style atoms: the stored size runs
					// from the first style body to this record's header at p - 8. Example: styles
					// from 1000 and a PPDrawing body at 1500 give size 492, so replay covers 992
					// to 1492.
					if (inMasterStyles) {
						szMasterStyle = p - ptrMasterStyle - 8;
					}
					inMasterStyles = false;
					break;
				case 1038:
					Log.logPrintf(debug(1), "Theme (xml)\n");
					break;
				case 1039:
					Log.logPrintf(debug(1), "ColorMapping (xml)\n");
					break;
				case 1043:
					Log.logPrintf(debug(1), "[NotesTextViewInfo...]\n");
					skip = true;
					break;
					
				case 1044:
					Log.logPrintf(debug(1), "[NormalViewSetInfo...]\n");
					skip = true;
					break;
					
				case 1045:	// NormalViewSetInfoAtom
					Log.logPrintf(debug(1), "[NormalViewSetInfoAtom]\n");
					break;
				case 1054:
					Log.logPrintf(debug(1), "SlideLayout (xml)\n");
					break;
				case 1055: // RoundTripShapeID12
					// Until a RoundTripShapeCheckSum is seen, an id from 0 to 19 picks a
					// placeholder slot when none is current; convertedShapeID then blocks further
					// picks.
					if (!convertedShapeID && !inPrintingPhase) {
						int id = stream.getInt(p);
						if (currentPlaceholder == null && id >= 0 && id < 20)
							currentPlaceholder = placeholders[id];
						if (currentPlaceholder != null)
							Log.logPrintf(debug(1), "[RoundTripShapeID12] id=%d type=%d\n",
										id, currentPlaceholder.type);
					}
					break;
				case 1059:
					Log.logPrintf(debug(1), "TextStyle (xml)\n");
					break;
				case 1060:
					Log.logPrintf(debug(1), "HeaderFooterDefaults12\n");
					break;
				case 1062:
					Log.logPrintf(debug(1), "RoundTripShapeCheckSum\n");
					// Also clears currentPlaceholder so a later shape does not inherit it.
					convertedShapeID = true;
					currentPlaceholder = null;
					break;
				case 1064:
					Log.logPrintf(debug(1), "TebleStyleList (xml)\n");
					break;
				case 2000:	{	// MainMaster
					Log.logPrintf(debug(1), "[MainMaster...]\n");
					inMainMaster = true;

					// In the master list the main master body is stored for replay on every slide
					// and not walked now.
					if (myListType == 1) {
						Log.logPrintf(debug(1),
							"Storing main master records from 0x%X\n", p);
						ptrMainMaster = p;
						szMainMaster = sz;
						skip = true;
						Log.logPrintf(debug(1), "Skipping rest of the main " +
								"master records now.\n");
					}

					//make a copy of the current colorfamily
					for (int i=0; i<8; i++){
						// The master color scheme starts as a copy of whatever scheme is current.
						pptl.masterColorSchemeRGB[i] = pptl.currentColorSchemeRGB[i];
					}
					break; }
				case 2005: // FontCollection
					Log.logPrintf(debug(1), "[FontCollection]\n");
					pptl.fontNameList.clear();
					break;
				case 2006: // FontCollection10
					Log.logPrintf(debug(1), "[FontCollection10]\n");
					break;
				case 2032: // ColorScheme
					Log.logPrintf(debug(1), "ColorSchemeAtom[%d]\n", pptl.colorSchemeIndex);
					Log.indent(debug(1),indent+2);
					// A new array is created so other holders of the previous scheme array keep
					// its values.
					pptl.currentColorSchemeRGB = new int[8];
					for (int n=0; n<8; n++){
						// Three bytes of each 4-byte entry are read little-endian into 0xBBGGRR:
						// bytes 0x10, 0x20, 0x30 yield 0x302010; the fourth byte is ignored.
						value = stream.getByte(p+n*4) & 0xff;
						value += (stream.getByte(p+n*4+1) & 0xff)<<8;
						value += (stream.getByte(p+n*4+2) & 0xff)<<16;
						pptl.currentColorSchemeRGB[n] = value;
						Log.logPrintf(debug(1),"%s:", PptLayout.colorSchemeNames[n]);
						Log.logPrintf(debug(1), " %06x (BBGGRR)\n", value);
					}
					pptl.colorSchemeIndex++;
					// The first scheme in the document becomes the master scheme; in list type 0
					// each scheme also becomes the active one.
					if (pptl.colorSchemeIndex == 1) {
						for (int i=0; i<8; i++){
							pptl.masterColorSchemeRGB[i] = pptl.currentColorSchemeRGB[i];
						}
					}
					if (myListType == 0) {
						for (int i=0; i<8; i++){
							pptl.colorSchemeRGB[i] = pptl.currentColorSchemeRGB[i];
						}
					}
					Log.indent(debug(1),indent);
					break;
				case 2040:
					Log.logPrintf(debug(1), "BlipCollection\n");
					break;
				case 2041:
					int winBlipType = stream.getByte(p);
					Log.logPrintf(debug(1), "BlipEntity /w winBlipType="+winBlipType+"\n");
					// Records the bullet picture data, skipping a fixed 27-byte prefix of the
					// body.
					pptl.buPicList.addElement(new PptLayout.BuPic(p+27, sz-27));
					break;
				case 3011: 	{// OEPlaceholderAtom
					int placementID = stream.getInt(p);
					int placeholderType = stream.getByte(p+4);
					Placeholder ph;
					Log.logPrintf(debug(1), "OEPlaceHolderAtom ID=%d type=%d\n",
																placementID, placeholderType);
					// Placeholder atoms are registered only in the master list or while master
					// records or objects are replayed.
					if (myListType != 1 &&
						!replayingMasterSlides && !replayingMasterObjects)
						break;
					// An existing placeholder of the same type is reused, so repeated atoms update
					// one slot.
					if (isPHolderDefined(placeholderType))
						ph = placeholders[placeholderType];
					else
						ph = newPlaceholder();
					ph.type = placeholderType;
					currentPlaceholder = ph;
					// A negative placement id keeps the placeholder out of the array; types 7 to
					// 19 are stored at the index equal to their type.
					if (placementID < 0) {
						movedPlaceholder = ph;
					} else {
						if (placeholderType >= 7 && placeholderType < placeholders.length) {
							ph.index = placeholderType;
							placeholders[placeholderType] = ph;
						}
					}}
					break;
				case 3031: 	// GRatioAtom
					Log.logPrintf(debug(1), "GRatioAtom\n");
					break;
				case 3034: 	// GPointAtom
					Log.logPrintf(debug(1), "GPointAtom\n");
					break;
				case 3035: 	// OEShapeAtom
					Log.logPrintf(debug(1), "OEShapeAtom\n");
					break;
				case 3037: 
					Log.logPrintf(debug(1), "OEPlaceholderNewPlaceholderId12\n");
					break;
				case 3998: 
					int cph = stream.getInt(p);
					// Out-of-range indexes are logged and ignored.
					if (cph < 0 || cph >= placeholders.length) {
						Log.logPrintf(debug(1), "OutlineTextRefAtom " +
								"index %d out of range\n", cph);
						break;
					}
					// While collecting, the current shape is saved as that slot's shape; otherwise
					// a slot with text supplies a copy of its shape for this text.
					if (collectPlaceholders) {
						if (placeholders[cph] == null)
							placeholders[cph] = newPlaceholder();
						myShape.textBoxNum = cph;
						placeholders[cph].shape = myShape.copy();
					} else if (placeholders[cph] != null && 
							   placeholders[cph].shape != null &&
							   placeholders[cph].shape.text != null) {
						myShape = placeholders[cph].shape.copy();
						myShape.textBoxNum = cph;
					}
					Log.logPrintf(debug(1), "OutlineTextRefAtom " +
										"placeholders[%d]\n", cph);
					break ;
				case 3999:	// TextHeaderAtom
					// Pending text is collected before a new text sequence starts; an invalid text
					// type falls back to 0.
					dumpText();
					int txType = stream.getInt(p);
					Log.logPrintf(debug(1), "**TextHeaderAtom inst=%d txType=%d", inst, txType);
					if (txType < 0 || txType >= PptLayout.txTypeNames.length) {
						Log.logPrintf(debug(1),"(INVALID TYPE - using: ");
						txType = 0;
					} else
						Log.logPrintf(debug(1),"(");
					Log.logPrintf(debug(1),"%s)\n",PptLayout.txTypeNames[txType]);
					Log.indent(debug(1),indent+2);
					// Formatting lists are cleared so runs from the previous text do not apply to
					// this one.
					pptl.PFPropsList.clear();
					pptl.CFPropsList.clear();
					if (pptl.hlinkList != null) 
						pptl.hlinkList.clear();
					pptl.currentTextType = txType;
					Log.logPrintf(debug(1),"**Starting text sequence of ");
					if (txType < PptLayout.txTypeNames.length)
						Log.logPrintf(debug(1),"%s", PptLayout.txTypeNames[txType]);
					else
						Log.logPrintf(debug(1),"ILLEGAL TYPE!!!");
					Log.logPrintf(debug(1)," type\n");
					Log.indent(debug(1),indent);
					// Outside host text, the shape comes from the placeholder slot named by the
					// record instance when that slot has a shape.
					if (myShape == null)
						myShape = new ShapeProperties();
					else if (!inHostText && inst < placeholders.length && placeholders[inst] != null && placeholders[inst].shape != null)
						myShape = placeholders[inst].shape.copy();
					// Text outside placeholders gets box number 100, beyond the 0 to 19 range used
					// for placeholder collection and lookup.
					if(myShape.textBoxNum == -1)
						myShape.textBoxNum = 100;
					break;
				case 4000:	// TextCharsAtom
					// The body is UTF-16, so the character count is half the byte size; a new text
					// also resets date shifting and interactive deferral.
					myShape.text = stream.getString16c(p, sz/2);
					offsetDateTime = 0;
					deferPrinting = false;
					Log.logPrintf(debug(1), "**TextCharsAtom %s\n", myShape.text);
					Log.logPrintf(8, "$$ TextAtom: %s\n", myShape.text);
					break;
				case 4001:	// StyleTextPropAtom
					Log.logPrintf(debug(1), "StyleTextPropAtom\n");
					Log.indent(debug(1),indent+2);
					convertStyleTextProp(p, sz);
					Log.indent(debug(1), indent);
					break;
				case 4002:
					Log.logPrintf(debug(1), "MasterTextPropAtom\n");
					Log.indent(debug(1),indent+2);
					convertMasterTextProp(p, sz);
					Log.indent(debug(1), indent);
					break;
				case 4003:
					Log.logPrintf(debug(1), "TxMasterStyleAtom\n");
					Log.indent(debug(1),indent+2);
					// An out-of-range instance is logged and processed as text type 1.
					if (inst < PptLayout.txTypeNames.length)
						Log.logPrintf(debug(1), "Text type: %d "+
								PptLayout.txTypeNames[inst]+"\n", inst);
					else {
						Log.logPrintf(debug(1), "ILLEGAL Text type!!!");
						inst = 1;
					}	
					convertTxMasterStyleProp(p, sz, inst);
					Log.indent(debug(1), indent);
					// The first style atom of a run marks where the stored master style region
					// starts.
					if (! inMasterStyles) {
						inMasterStyles = true;
						ptrMasterStyle = p;
					}
					break;
				case 4004:	// TxCFExceptionAtom
					Log.logPrintf(debug(1), "TxCFExceptionAtom\n");
					Log.indent(debug(1),indent+2);
					// Character exceptions start from a copy of the master font properties for the
					// current text type and indent level.
					pptl.currentCFProps.textProps = pptl.masterFontProps[pptl.currentTextType].textPropsList[pptl.currentPFProps.indentLevel];
					pptl.currentCFProps.textProps = (TextProperties) pptl.currentCFProps.textProps.copy();
					scanCF(p, sz, null);
					Log.indent(debug(1),indent);
					break;
				case 4005:	// TxPFExceptionAtom
					Log.logPrintf(debug(1), "TxPFExceptionAtom\n");
					Log.indent(debug(1),indent+2);
					// Paragraph exceptions start from default PF properties and are read as a
					// non-base-master block.
					pptl.currentPFProps = new PptLayout.PFProperties();
					scanPF(p, sz ,false, pptl.currentTextType, 0);
					Log.indent(debug(1), indent);
					break;
				case 4006:
					Log.logPrintf(debug(1), "TextRulerAtom\n");
					// Parses the ruler fields into the current shape; flushText() and printText()
					// copy it into the layout.
					myShape.ruler = parseRuler(stream, p, lim);
					break;				
				case 4008:
					// 8-bit text: one byte per character.
					myShape.text = stream.getString8c(p, sz);
					offsetDateTime = 0;
					Log.logPrintf(debug(1), "**TextBytesAtom %s\n", myShape.text);
					Log.logPrintf(8, "$$ TextBytesAtom: %s\n", myShape.text);				

					break;
				case 4009:
					Log.logPrintf(debug(1), "TxSIStyleAtom\n");
					break;
				case 4010: {	// TextSpecInfoAtom
					String l1 = "default";
					String l2 = "default";
					int p1 = p;
					int languageID1 = 0;
					int languageID2 = 0;
					int langID1 = 0;
					int langID2 = 0;
					boolean alterLcid = false;
					int lflags;
					int n = 0;
					// Each spec-info entry is an 8-byte prefix (count, then flags) plus optional
					// fields, and each entry with flag bit 4 is applied to the next CF run by
					// position, not by its character count. The loop stops at the end of the body
					// or once every CF run has a language.
					if (pptl.CFPropsList != null)
						while (p1-p < sz && n < pptl.CFPropsList.size()) {
							lflags = stream.getInt(p1+4);
							p1 += 8;  // dcnt + flags
							// Bit 1 carries a 2-byte field that is skipped; when it is the only
							// flag set, later language ids get 1024 added.
							if ((lflags & 1) != 0) {
								p1 += 2;  // we'll skip this field 
								if (lflags == 1)
									alterLcid = true;
							}
							// Bit 2 gives the main language id; bit 4 gives the East Asian one and
							// completes the entry for the current CF run.
							if ((lflags & 2) != 0){
								languageID1 = stream.getShort(p1);
								if (languageID1 != 0 && alterLcid)
									languageID1 += 1024;
								// After a date atom with nothing to substitute, these ids set the
								// locale used for later date formatting.
								if (afterDateTime)
									lcid1 = languageID1;
								l1 = "";
								p1 += 2;
							}
							if ((lflags & 4) != 0){
								languageID2 = stream.getShort(p1);
								if (languageID2 != 0 && alterLcid)
									languageID2 += 1024;
								if (afterDateTime)
									lcid2 = languageID2;
								langID1 = languageID1;
								langID2 = languageID2;
								PptLayout.CFProperties cfProps = (PptLayout.CFProperties) pptl.CFPropsList.elementAt(n);
								cfProps.textProps.setAltLangEastAsia(languageID2);
								cfProps.textProps.setLang(languageID1);
								// Right-to-left languages turn on RTL and, when present, switch
								// the requested font to the East Asian alternate.
								if (ST_Parsers.isRTLLang(cfProps.textProps.lang)) {
									cfProps.textProps.setRtl(true);
									if (cfProps.textProps.asianAlternateTargetFontName != null)
										cfProps.textProps.setRequestedTargetFontName(cfProps.textProps.asianAlternateTargetFontName);
								}
								n++;
								l2 = "";
								p1 += 2;
							}
						}
					// CF runs not reached by an entry get the last languages read, so a single
					// entry can cover the whole text.
					if (pptl.CFPropsList != null && n+1 <= pptl.CFPropsList.size())
							for (; n < pptl.CFPropsList.size(); n++) {	//copy the master CF language properties
								PptLayout.CFProperties cfProps = 
									(PptLayout.CFProperties) pptl.CFPropsList.elementAt(n);
								cfProps.textProps.setAltLangEastAsia(langID2);
								cfProps.textProps.setLang(langID1);
								
								if (ST_Parsers.isRTLLang(cfProps.textProps.lang)) {
									cfProps.textProps.setRtl(true);
									if (cfProps.textProps.asianAlternateTargetFontName != null)
										cfProps.textProps.setRequestedTargetFontName(cfProps.textProps.asianAlternateTargetFontName);
								}
							}
					Log.logPrintf(debug(1),
							"TextSpecInfoAtom "+l1+" lcid=0x%x "+l2+" alt=0x%x\n",lcid1, lcid2);
					// The date language comes only from the first spec-info atom after a date
					// atom.
					afterDateTime = false;
					}
					break;
				case 4011:
					Log.logPrintf(debug(1), "DefaultRulerAtom\n");
					break;
				case 4012:
					Log.logPrintf(debug(1), "StyleTextProp9Atom\n");
					// Inside the main master, numbering data is kept only when the preceding
					// extension header named this slide, and it is tagged with that header's text
					// type; elsewhere it is local data for any text type.
					if (inMainMaster) {
						if (extensionSlide == currentSlideID) {
							numberingDataPtr = p;
							numberingDataLen = sz;
							numberingType = extensionType;
							Log.logPrintf(debug(1), "Adding master numberingDataPtr="+numberingDataPtr+
									" for type=" + numberingType + "\n");
						}
					} else {
						numberingDataPtr = p;
						numberingDataLen = sz;
						numberingType = -1;
						Log.logPrintf(debug(1), "Adding local numberingDataPtr="+numberingDataPtr+"\n");
					}
					break;
				case 4013:
					Log.logPrintf(debug(1), "TxMasterStyle9Atom\n");
					// Instances 0 to 8 each hold master numbering data for one text type; other
					// instances are logged and ignored.
					if (inst < masterExtDataPtr.length) {
						masterExtDataPtr[inst] = p;
						masterExtDataLen[inst] = sz;
						Log.logPrintf(debug(1), 
								"Adding master extension DataPtr="+masterExtDataPtr[inst]+
								" for type=" + inst + "\n");
					} else {
						Log.logPrintf(debug(1), "ILLEGAL master extension type=%d\n", inst);
					}
					break;
				case 4015:
					// Only instance 1 names a slide and text type; any other instance sets the
					// slide to -1 so no main-master numbering matches.
					if (inst == 1) {
						extensionSlide = stream.getInt(p);
						extensionType = stream.getInt(p+4);
						Log.logPrintf(debug(1), "OutlineTextPropsHeaderExAtom " +
								"slideID=%x type=%d\n", extensionSlide, extensionType);
					} else {
						extensionSlide = -1;
					}
					break;
				case 4016:
					Log.logPrintf(debug(1), "TextDefaults9Atom\n");
					break;
				case 4017:
					Log.logPrintf(debug(1), "StyleTextProp10Atom\n");
					break;
				case 4018:
					Log.logPrintf(debug(1), "TxMasterStyle10Atom\n");
					break;
				case 4020:
					Log.logPrintf(debug(1), "TextDefaults10Atom\n");
					break;
				case 4023:	
					// Font names are appended in record order, so the list index is the font index
					// used by character and bullet formatting; FontCollection clears the list
					// first.
					pptl.fontNameList.addElement(stream.getString16n(p));
					Log.logPrintf(debug(1), "FontEntityAtom %s\n", (String) pptl.fontNameList.lastElement());
					break;
				case 4024: 
					{
						Log.logPrintf(debug(1), "FontEmbedData\n");
						// Embedded font data is counted as an unimplemented feature.
						missingCounts[noFonts]++;
					}
					break;
				case 4026: 
					{
						// The body is UTF-16 text of sz/2 characters.
						String cs = stream.getString16c(p, sz/2);
						Log.logPrintf(debug(1), "CString \"%s\"\n", cs);
						if (cs.contains("Equation"))
							dl.equationStartWarning();
						// Inside a HeadersFooters container, instance 0 holds user date text (used
						// only with format 13), instance 1 the header and instance 2 the footer.
						// Each replaces the shape text when it is empty or a '*' template, so text
						// "*" with the string "Q3" becomes "Q3".
						if (inHeaderFooter) {
							if (inst == 0 && isDateTime
									&& formatDateTime == 13)
							{
								String dateTimeText = myShape.text;
								myShape.isDatetime = true;
								if (dateTimeText == null ||
										dateTimeText.startsWith("*")) {
									// The date text replaces only the leading '*', keeping
									// anything after it.
									String s = (dateTimeText != null) ?
										cs + dateTimeText.substring(1) : cs;
									myShape.text = s;
									dateTime = s;
									Log.logPrintf(debug(1),
										"[%s] from CString is placed into " +
										"dateTime\n", s);
								}
							}
							if (inst == 1 && isHeader) {
								header = cs;
								String headerText = myShape.text;
								if (headerText == null ||
										headerText.startsWith("*")) {
									myShape.text = cs;
									myShape.isHeader = true;
									Log.logPrintf(debug(1),
										"[%s] from CString is placed into header\n",
										cs);
								}
							}
							if (inst == 2 && isFooter) {
								footer = cs;
								String footerText = myShape.text;
								if (footerText == null ||
										footerText.startsWith("*")) {
									myShape.text = cs;
									myShape.isFooter = true;
									Log.logPrintf(debug(1),
										"[%s] from CString is placed into " +
										"footer\n", cs);
								}
							}
						} else {
							// Outside header/footer, strings within an SrKinsoku container are the
							// line start (instance 1) and line end (instance 0) character sets.
							if (inKinsoku && kinsoku != null) {
								if (inst == 1) {
									kinsoku.startLine = cs;
								}
								if (inst == 0) {
									kinsoku.endLine = cs;
								}
							}
						}
					}
					break;
					case 4040: // SrKinsoku
					Log.logPrintf(debug(1), "[SrKinsoku]\n");
					kinsoku = new AsianTypography();
					inKinsoku = true;	// the sub-records are processed
					break;	
				case 4041: // Handout
					Log.logPrintf(debug(1), "[Handout]\n");
					// Handout containers are not walked.
					skip = true;
					break;	
				case 4050:
					Log.logPrintf(debug(1), "KinsokuAtom\n");
					if (inKinsoku && kinsoku != null) {
						kinsoku.firstLastChar = stream.getShort(p);
					}
					break;
				case 4051:
					Log.logPrintf(debug(1), "ExHyperlinkAtom\n");
					break;
				case 4055: // ExHyperlink
					Log.logPrintf(debug(1), "[ExHyperlink]\n");
					
					break;
				case 4056: // SlideNumberMCAtom
					Log.logPrintf(debug(1), "SlideNumberMCAtom\n");
					// Marks the current shape as a slide number field, filled in by flushText().
					myShape.isSlidenumber = true;
					break;				
				case 4057	: // HeadersFooters
					Log.logPrintf(debug(1), "[HeadersFooters]\n");
					// Instance 4 does not switch on header/footer handling; in the master list the
					// body is stored for replay (except instance 4) and not walked now.
					if (inst != 4) {
						inHeaderFooter = true;
					}
					if (myListType == 1) {
						if (inst != 4) {
							Log.logPrintf(debug(1), "Storing header & footer " +
								"records from 0x%X\n", p);
							ptrHeaderFooter = p;
							szHeaderFooter = sz;
						}
						skip = true;
						Log.logPrintf(debug(1), "Skipping rest of the header " +
										"& footer records now.\n");
					}
					break;
				case 4058	:	// HeadersFootersAtom
					Log.logPrintf(debug(1), "HeadersFootersAtom\n");

					// Body: date format at 0 and flags at 2; outside a HeadersFooters container
					// the atom is ignored.
					int format = stream.getShort(p);
					flags = stream.getShort(p+2);
					Log.logPrintf(debug(1), "format=%d flags=0x%x\n", format, flags);
					if (!inHeaderFooter) {
						Log.logPrintf(debug(1),
							"Skipping repeated HeadersFootersAtom\n");
						break;
					}
					formatDateTime = format;
					// Flag bits: 0x1 show date, 0x4 user-defined date (forces format 13), 0x8
					// slide number, 0x10 header, 0x20 footer.
					isHeader = (flags & 0x10) != 0;
					isFooter = (flags & 0x20) != 0;
					isSlideNumber = (flags & 0x8) != 0;
					isDateTime = (flags & 0x1) != 0;
					if ((flags & 0x4) != 0) {
						if (formatDateTime != 13)
							Log.logPrintf(debug(1),
								"Force formatDateTime=13 for user timeDate!\n");
						formatDateTime = 13;
					}
					// Only automatic dates are formatted here, using the lcid1 current at this
					// moment.
					if (isDateTime && formatDateTime != 13) {
						formattedDateTime = getDateTimeString(format);
					}
					break;
				case 4063:	{// TxInteractiveInfoAtom
					// Body holds the start and end character positions of a link range.
					int startLink = stream.getInt(p);
					int endLink = stream.getInt(p+4);
					Log.logPrintf(debug(1), "TxInteractiveInfoAtom  start=%d end=%d l=%d",
												startLink, endLink, endLink-startLink);
					if (linkAction && pptl.hlinkList != null) {
						PptLayout.Hlink lastLink = null;
						if (pptl.hlinkList.size() > 0)
							lastLink = (PptLayout.Hlink) pptl.hlinkList.lastElement();
						// A range starting where the last one ended extends it, so [0,5) then
						// [5,9) become one range [0,9).
						if (lastLink != null && (lastLink.endLink == startLink)) {
							lastLink.endLink = endLink;	
						} else {
							pptl.hlinkList.addElement(new PptLayout.Hlink(startLink, endLink));
						}
						Log.logPrintf(debug(1), " recorded");
					}
					Log.logPrintf(debug(1), "\n");
					break;
					}
				case 4071	: { // RecolorInfoAtom
					Log.logPrintf(debug(1), "RecolorInfoAtom\n");
					int recolorFlags = stream.getShort(p);
					// Bit 0 enables recoloring; the color and fill counts together give the number
					// of 44-byte entries starting 12 bytes into the body.
					boolean recolor = ((recolorFlags & 0x01) == 0x01);
					int rcnColors = stream.getShort(p + 2);
					int rcnFills = stream.getShort(p + 4);
					// A fresh table replaces any earlier one on this shape, even when recoloring
					// is off.
					myShape.drawing.recolorTable = new HashMap();
					int toColorR, toColorG, toColorB, toColor, fromColorR, fromColorG, fromColorB, fromColor;
					int pc = p + 12;
					if (recolor) {
						for (int rcn = 0; rcn < rcnColors + rcnFills; rcn++){
							int recolorType = stream.getByte(pc + 10 + rcn*44);
							boolean apply = ((stream.getShort(pc + rcn*44) & 0x01) == 0x01);
							// Only applied entries of type 0 are used; each channel is the high
							// byte of its 16-bit field (0xFF00 gives 0xFF), packed blue, green,
							// red.
							if (apply && recolorType == 0) {
							// the next only RGBColor
								fromColorR = (stream.getShort(pc+12 + rcn*44)&0xFF00)>>8;
								fromColorG = (stream.getShort(pc+14 + rcn*44)&0xFF00)>>8;
								fromColorB = (stream.getShort(pc+16 + rcn*44)&0xFF00)>>8;
								fromColor = (fromColorB<<16) + (fromColorG<<8) + fromColorR;
								toColorR = (stream.getShort(pc+2 + rcn*44)&0xFF00)>>8;
								toColorG = (stream.getShort(pc+4 + rcn*44)&0xFF00)>>8;
								toColorB = (stream.getShort(pc+6 + rcn*44)&0xFF00)>>8;
								toColor = (toColorB<<16) + (toColorG<<8) + toColorR;
								// A target index below 8 replaces the RGB target with scheme color
								// 0x08000000 + index, the same scheme form scanCF() stores.
								int toIndex = stream.getByte(pc + 8 + rcn*44);
								if (toIndex < 8) {
									toColor = 0x08000000 + toIndex;
								}
								myShape.drawing.recolorTable.put(new Integer(fromColor),new Integer(toColor));
							}
						}
					}
					break; }
				case 4078: // ExControl
					Log.logPrintf(debug(1), "[ExControl]\n");
					break;
				case 4080: // SlideListWithText
					Log.logPrintf(debug(1), "[SlideListWithText]\n");
					Log.logPrintf(8, "$$ SlideListWithText inst=%d\n", inst);
					// The list instance sets myListType and the slide type; instances 3 and above
					// get slide type 3, which a slide drawing container outside master replay
					// rejects.
					myListType = inst;
					Log.indent(debug(1),indent+2);
					if (inst < 3){
						pptl.currentSlideType  = inst;
						Log.logPrintf(debug(1), "%s\n", PptLayout.slideTypeNames[pptl.currentSlideType]);
					} else {
						pptl.currentSlideType = 3;
						Log.logPrintf(debug(1), "ILLEGAL Collection instance!\n");
					}
					Log.indent(debug(1),indent);

					break;
				case 4082:
					Log.logPrintf(debug(1), "[TxInteractiveInfo]\n");
					break;
				case 4083: {// TxInteractiveInfoAtom
					// Action at offset 8; action 4 turns on recording of the following text link
					// ranges.
					int action = stream.getByte(p + 8);
					int linkType = stream.getByte(p + 12);
					Log.logPrintf(debug(1), "TxInteractiveInfoAtom action=%d\n", action);					
					linkAction = (action == 4);
					if (linkAction){
						Log.logPrintf(debug(1), " linkType=%d", linkType);
					}
					Log.logPrintf(debug(1), "\n");
					break;
					}
				case 4085: // UserEditAtom
					Log.logPrintf(debug(1), "UserEditAtom\n");
					break;
				case 4086: // CurrentUserAtom
					Log.logPrintf(debug(1), "CurrentUserAtom\n");
					break;
				case 4087: { // DateTimeMCAtom
					Log.logPrintf(debug(1), "DateTimeMCAtom\n");
					// The stored position is shifted by earlier substitutions in this text, then
					// the single placeholder character there is replaced by the formatted date.
					// Example: a 10-character date grows the text by 9, so offsetDateTime rises by
					// 9 and the PF and CF runs containing the position grow by 9.
					int dtind = stream.getInt(p) + offsetDateTime;
					int dtform = stream.getByte(p+4);

					String dtstr = getDateTimeString(dtform);
					int dtlen = dtstr.length();
					myShape.text = myShape.text.substring(0,dtind) + dtstr +
												myShape.text.substring(dtind+1);
					offsetDateTime += (dtlen-1);
					Log.logPrintf(debug(1), "Replaced %d. char with dateTime in format=%d =", 
														dtind, dtform);
					Log.logPrintf(debug(1), "[%s] -> ", dtstr);					
					Log.logPrintf(debug(1), "[%s]\n", myShape.text);
					// Only the first run that contains the position is lengthened, keeping run
					// totals equal to the text length.
					int passedLength = 0;
					for (int i = 0; i < pptl.PFPropsList.size(); i++) {
						int currentLength = ((PptLayout.PFProperties)
							pptl.PFPropsList.elementAt(i)).runLength;
						if (dtind < passedLength + currentLength) {
							((PptLayout.PFProperties)
								pptl.PFPropsList.elementAt(i)).runLength += dtlen - 1;
							break;
						} else {
							passedLength += currentLength;
						}
					}
					passedLength = 0;
					for (int i = 0; i < pptl.CFPropsList.size(); i++) {
						int currentLength = ((PptLayout.CFProperties)
							pptl.CFPropsList.elementAt(i)).runLength;
						if (dtind < passedLength + currentLength) {
							((PptLayout.CFProperties)
								pptl.CFPropsList.elementAt(i)).runLength += dtlen - 1;
							break;
						} else {
							passedLength += currentLength;
						}
					}
					break; }
				case 4088:
					Log.logPrintf(debug(1), "GenericDateMCAtom\n");
					myShape.isDatetime = true;
					// A '*' template takes the stored date string, and the first PF and CF runs
					// are set to cover the whole new text: with text "*" and a 10-character date,
					// tl is 0 and both runs become 10. Otherwise the next TextSpecInfoAtom sets
					// the date language.
					if(myShape.text.startsWith("*") && dateTime != null){
						int tl = myShape.text.length() - 1;
						myShape.text = dateTime + myShape.text.substring(1);
						((PptLayout.PFProperties) pptl.PFPropsList.elementAt(0)).runLength = tl + dateTime.length();
						((PptLayout.CFProperties) pptl.CFPropsList.elementAt(0)).runLength = tl + dateTime.length();
					} else
						afterDateTime = true;
					break;
				case 4089:
					Log.logPrintf(debug(1), "HeaderMCAtom\n");
					// Same substitution for the header string; without a stored header the
					// template stays for flushText().
					myShape.isHeader = true;
					if(myShape.text.startsWith("*") && header != null){
						int tl = myShape.text.length() - 1;
						myShape.text = header + myShape.text.substring(1);
						((PptLayout.PFProperties) pptl.PFPropsList.elementAt(0)).runLength = tl + header.length();
						((PptLayout.CFProperties) pptl.CFPropsList.elementAt(0)).runLength = tl + header.length();
					}
					break;
				case 4090:
					Log.logPrintf(debug(1), "FooterMCAtom\n");
					// Same substitution for the footer string.
					myShape.isFooter = true;
					if(myShape.text.startsWith("*") && footer != null){
						int tl = myShape.text.length() - 1;
						myShape.text = footer + myShape.text.substring(1);
						((PptLayout.PFProperties) pptl.PFPropsList.elementAt(0)).runLength = tl + footer.length();
						((PptLayout.CFProperties) pptl.CFPropsList.elementAt(0)).runLength = tl + footer.length();
					}
					break;
				case 4091:
					Log.logPrintf(debug(1), "ExControlAtom\n");					
					break;
				case 4117: { // RTFDateTimeMCAtom
					Log.logPrintf(debug(1), "RTFDateTimeMCAtom\n");
					// Body: a 4-byte text position, then up to 64 UTF-16 characters ending at a
					// zero; apostrophes are dropped, and the character at the position is replaced
					// by the result when the text is long enough.
					int textPosition = stream.getInt(p);
					p += 4;
					String dateTime = "";
					for (int i=0; i<64; i++){
						char c = (char) stream.getShort(p); p += 2;
						if (c == 0)
							break;
						if (c == '\'')
							continue;
						dateTime += c;
					}
					if (myShape.text != null && myShape.text.length() > textPosition) {
						myShape.text = myShape.text.substring(0, textPosition) + dateTime + myShape.text.substring(textPosition + 1);
					} 
					break; }
				case 5000: // ProgTags
					Log.logPrintf(debug(1), "ProgTags\n");
					break;
				case 5002: // ProgBinaryTag
					Log.logPrintf(debug(1), "ProgBinaryTag\n");
					break;
				case 5003: { // BinaryTag
					Log.logPrintf(debug(1), "BinaryTag\n");
					// Forcing version 15 makes the container recursion below walk this tag's body.
					ver = 15;
					}
					break;
				case 6000: // PrintOptions
					Log.logPrintf(debug(1), "PrintOptions\n");
					break;
				case 6001: // PersistPtrFullBlock
					Log.logPrintf(debug(1), "[PersistPtrFullBlock]\n");
					break;
				case 6002: { // PersistPtrIncrementalBlock
					Log.logPrintf(debug(1), "[PersistPtrIncrementalBlock]\n");
					int val = stream.getInt(p);
					Log.logPrintf(debug(1), "base=%d seq=%d\n", val>>20, val&0xFFFFF);
					break; }
				case 10001: // GScalingAtom
					Log.logPrintf(debug(1), "GScalingAtom\n");
					break;
				case 10002: // GrColorAtom
					Log.logPrintf(debug(1), "GrColorAtom\n");
					break;
				case 12000: // Comment10Container
					Log.logPrintf(debug(1), "Comment10Container\n");
					// Comment containers are counted as an unimplemented feature.
					missingCounts[noComments]++;
					break;
				default:
					Log.logPrintf(debug(1), "%04x: Ver=%d Inst=%d ",
						p -8, ver, inst);
					Log.logPrintf(debug(1), "Type=%d %x Sz=%x\n", type, type, sz);
					break;
				}
			}
			// EndDocument, a master list SlideAtom or a skipped slide ends this walk after the
			// current record.
			if ((type == 1002) || ((type == 1007) && (myListType == 1)) || skipPrinting){
				break;	// end of document, master slide atom or skipped slide
			}
			// Children are walked only after pending text is collected; the main master,
			// header/footer, interactive and kinsoku flags stay set during the child walk and are
			// cleared once it returns.
			if (ver == 0xf && !skip) {
				if (type == 4082) 
					deferPrinting = true;
				dumpText();
				Log.logPrintf(8, "$$ dumping records on type %d("+
						getTypeName(type)+")\n", type);
				Log.shiftIndent(8, 4);
				dumpRecords(stream, p, p + sz, myShape);
				if (type == 2000)
					inMainMaster = false;
				if (type == 4057)
					inHeaderFooter = false;
				if (type == 4082)
					deferPrinting = false;
				if (type == 4040)
					inKinsoku = false;
				Log.shiftIndent(8, -4);
			}
			// p is already past the header, so adding sz lands on the next sibling record.
			p = p + sz;
		}
		// Text left in the shape at the end of a walk is collected as well.
		dumpText();
	}

	/**
	 * Reads a ruler atom: a 4-byte flag word followed only by the fields whose bits are set. Bit 1
	 * gives the level count, bit 0 the default tab, bit 2 a tab list, and bits 3 to 7 and 8 to 12
	 * the left margins and indents of levels 0 to 4, read interleaved as margin 0, indent 0,
	 * margin 1 and so on. Missing fields are stored as -1, and lengths go through scale().
	 */
	private PptLayout.Ruler parseRuler(WBFStream stream, int loc, int lim) {
		int p = loc;
		
		PptLayout.Ruler myRuler = new PptLayout.Ruler();
		int flags = stream.getInt(p);
		p += 4;

		if (hasFlag(flags, 1)) {
			myRuler.numLevels = stream.getShort(p);
			Log.logPrintf(debug(1), " ruler numLevels = %d\n", myRuler.numLevels);
			p += 2;
		} else {
			myRuler.numLevels = -1;
			Log.logPrintf(debug(1), " default ruler numLevels = %d\n", myRuler.numLevels);
		}
		
		if (hasFlag(flags, 0)) {
			myRuler.autoTab = scale(stream.getShort(p));
			Log.logPrintf(debug(1), " ruler autoTab = %d\n", myRuler.autoTab);
			p += 2;
		} else {
			myRuler.autoTab = -1;
			Log.logPrintf(debug(1), " default ruler autoTab = %d\n", myRuler.autoTab);
		}
		
		// Each tab stop is a 2-byte position and a 2-byte alignment (0 left, 1 center, 2 right, 3
		// decimal); reading stops early at lim, leaving tabCount below the declared count.
		if (hasFlag(flags, 2)) {
			int pos;
			int px = s_slides.getShort(p) & 0xffff;
			
			myRuler.tabList = new int[ px ];
			myRuler.tabJust = new int[ px ];
			myRuler.tabCount = 0;
			p += 2;
			Log.logPrintf(debug(1), " %d ruler tab stops: ", px);
			for (int i = 0; i < px && p < lim; i++) {
				pos = scale(s_slides.getShort(p));
				Log.logPrintf(debug(1), "at %d: ", pos);
				p += 2;
				int flag = s_slides.getShort(p);
				p += 2;
				switch (flag)
				{
				case 0:
					Log.logPrintf(debug(1), "Left, ");
					break;
				case 1:
					Log.logPrintf(debug(1), "Center, ");
					break;
				case 2:
					Log.logPrintf(debug(1), "Right, ");
					break;					
				case 3:
					Log.logPrintf(debug(1), "Decimal, ");
					break;
				default:
					Log.logPrintf(debug(1), "ILLEGAL:0x%x, ",flag);
					break;
				}
				myRuler.tabList[myRuler.tabCount] = pos;
				myRuler.tabJust[myRuler.tabCount] = flag;
				myRuler.tabCount++;
			}
			Log.logPrintf(debug(1), "\n");
		} else {
			// A tab count of -1 marks a ruler without its own tab list.
			myRuler.tabCount = -1;
		}
		
		if (hasFlag(flags, 3)) {
			myRuler.leftMargin[0] = scale(stream.getShort(p));
			Log.logPrintf(debug(1), " ruler LM0 = %d\n", myRuler.leftMargin[0]);
			p += 2;
		} else {
			myRuler.leftMargin[0] = -1;
     		Log.logPrintf(debug(1), " default ruler LM0 = %d\n", myRuler.leftMargin[0]);
		}
		
		if (hasFlag(flags, 8)) {
			myRuler.indent[0] = scale(stream.getShort(p));
			Log.logPrintf(debug(1), " ruler indent0 = %d\n", myRuler.indent[0]);
			p += 2;
		} else {
			myRuler.indent[0] = -1;
			Log.logPrintf(debug(1), " default ruler indent0 = %d\n", myRuler.indent[0]);
		}

		if (hasFlag(flags, 4)) {
			myRuler.leftMargin[1] = scale(stream.getShort(p));
			Log.logPrintf(debug(1), " ruler LM1 = %d\n", myRuler.leftMargin[1]);
			p += 2;
		} else {
			myRuler.leftMargin[1] = -1;
			Log.logPrintf(debug(1), " default ruler LM1 = %d\n", myRuler.leftMargin[1]);
		}		
		
		if (hasFlag(flags, 9)) {
			myRuler.indent[1] = scale(stream.getShort(p));
			Log.logPrintf(debug(1), " ruler indent1 = %d\n", myRuler.indent[1]);
			p += 2;
		} else {
			myRuler.indent[1] = -1;
			Log.logPrintf(debug(1), " default ruler indent1 = %d\n", myRuler.indent[1]);
		}			

		if (hasFlag(flags, 5)) {
			myRuler.leftMargin[2] = scale(stream.getShort(p));
			Log.logPrintf(debug(1), " ruler LM2 = %d\n", myRuler.leftMargin[2]);
			p += 2;
		} else {
			myRuler.leftMargin[2] = -1;
			Log.logPrintf(debug(1), " default ruler LM2 = %d\n", myRuler.leftMargin[2]);
		}		
		
		if (hasFlag(flags, 10)) {
			myRuler.indent[2] = scale(stream.getShort(p));
			Log.logPrintf(debug(1), " ruler indent2 = %d\n", myRuler.indent[2]);
			p += 2;
		} else {
			myRuler.indent[2] = -1;
			Log.logPrintf(debug(1), " default ruler indent2 = %d\n", myRuler.indent[2]);
		}			
		
		if (hasFlag(flags, 6)) {
			myRuler.leftMargin[3] = scale(stream.getShort(p));
			Log.logPrintf(debug(1), " ruler LM3 = %d\n", myRuler.leftMargin[3]);
			p += 2;
		} else {
			myRuler.leftMargin[3] = -1;
			Log.logPrintf(debug(1), " default ruler LM3 = %d\n", myRuler.leftMargin[3]);
		}		
		
		if (hasFlag(flags, 11)) {
			myRuler.indent[3] = scale(stream.getShort(p));
			Log.logPrintf(debug(1), " ruler indent3 = %d\n", myRuler.indent[3]);
			p += 2;
		} else {
			myRuler.indent[3] = -1;
			Log.logPrintf(debug(1), " default ruler indent3 = %d\n", myRuler.indent[3]);
		}			

		if (hasFlag(flags, 7)) {
			myRuler.leftMargin[4] = scale(stream.getShort(p));
			Log.logPrintf(debug(1), " ruler LM4 = %d\n", myRuler.leftMargin[4]);
			p += 2;
		} else {
			myRuler.leftMargin[4] = -1;
			Log.logPrintf(debug(1), " default ruler LM4 = %d\n", myRuler.leftMargin[4]);
		}		
		
		if (hasFlag(flags, 12)) {
			myRuler.indent[4] = scale(stream.getShort(p));
			Log.logPrintf(debug(1), " ruler indent4 = %d\n", myRuler.indent[4]);
			p += 2;
		} else {
			myRuler.indent[4] = -1;
			Log.logPrintf(debug(1), " default ruler indent4 = %d\n", myRuler.indent[4]);
		}
		
		return myRuler;		
	}
	
	

	/**
	 * Converts the stored master slide and master title drawing containers into the current page
	 * when the slide follows master objects, with replayingMasterObjects set so their placeholder
	 * atoms register slots. myShape is swapped for an empty shape during the replay and restored
	 * afterwards.
	 */
	public void replayMasterObjects() {
		ShapeProperties tempShape = myShape.copy();
		myShape = new ShapeProperties();
		if (useMasterObjects && ptrMasterSlide != 0 && szMasterSlide != 0) {
			replayingMasterObjects = true;
			Log.logPrintf(debug(1), "Replaying master slide objects " +
					"from 0x%X\n", ptrMasterSlide);
			parseDrawings.convertSlideContainer(s_drawing, ptrMasterSlide-8,
					ptrMasterSlide + szMasterSlide, myShape, pptl.cb);
			replayingMasterObjects = false;
			Log.logPrintf(debug(1), "Finished replaying master slide " +
					"objects from 0x%X\n", ptrMasterSlide);
		}
		if (useMasterObjects && ptrMasterTitle != 0 && szMasterTitle != 0) {
			replayingMasterObjects = true;
			Log.logPrintf(debug(1), "Replaying master title objects " +
					"from 0x%X\n", ptrMasterTitle);
			parseDrawings.convertSlideContainer(s_drawing, ptrMasterTitle-8,
					ptrMasterTitle + szMasterTitle,	myShape, pptl.cb);
			replayingMasterObjects = false;
			Log.logPrintf(debug(1), "Finished replaying master title objects " +
					"from 0x%X\n", ptrMasterTitle);
		}
		myShape = tempShape;
	}

	/**
	 * Walks the previous slide's records again under its own slide type, now in the printing phase
	 * so text is flushed rather than collected; watermarks are then drawn over the page when
	 * enabled.
	 */
	private void replaySlideObjects () {
		pptl.currentSlideType = printingSlideType;
		dumpRecords(s_drawing,  ptrPrevSlide,
				ptrPrevSlide + szPrevSlide, myShape);

		if(DOSettings.isWaterMarkEnabled()){
			Watermark.dispatchWatermarks(false, cb, Watermark.DrawOrder.OVER);
		}
	}

	/**
	 * Returns the offset of the entry for the given indent level in master numbering data by
	 * skipping the entries before it. The data starts with a 2-byte level count; each entry is a
	 * 4-byte flag word, 2 optional bytes for bit 0x800000, 2 for 0x2000000, 4 for 0x1000000, then
	 * a 4-byte CF extension mask. When the level is not below the count, the first entry (p + 2)
	 * is returned; level 2 with two 8-byte entries gives p + 18.
	 */
	private int getMasterExtData(int p, int sz, int index) {
		int ans = p + 2;
		int ptr = p + 2;
		int ind = 0;
		int flags = 0;
		boolean isNum = false;
		int start = 0;
		int levels = s_slides.getShort(p);

		if (index < levels && ptr < p + sz)
			while (ind < index) {
				flags = s_slides.getInt(ptr);
				ptr += 4;

				if ((flags & 0x800000) != 0) {
					ptr += 2;
				}

				if ((flags & 0x2000000) != 0 ) {
					isNum = s_slides.getShort(ptr) == 1;
					ptr += 2;
				}
				
				if ((flags & 0x1000000) != 0 ) {
					start = s_slides.getShort(ptr+2);
					ptr += 4;
				}
				
				// isNumbering and start are only tracked while skipping; they do not change the
				// returned offset.
				if (isNum && start == 0) {
					start = 1;
				}
								
				int cfExt = s_slides.getInt(ptr);	// for now I don't know what to do with them
				ptr += 4;

				if (cfExt != 0) {
					Log.logPrintf(debug(1),
						"Unimplemented CF extensions in Prop9 master atom!\n");
				}
				ind++;
			}
		ans = ptr;
		return ans;
	}	

	/**
	 * Reads one numbering entry at p into the current PF properties and returns its byte length,
	 * negated when a CF or SI extension mask is nonzero. Optional fields set the picture bullet
	 * index (signed), whether the bullet is numbered, and the schema and start; numbering with
	 * start 0 becomes schema 3 starting at 1. Example: only 0x02000000 set, with SI, gives 4 + 2 +
	 * 4 + 4 = 14 bytes; an entry without optional fields and with SI is 12 bytes.
	 */
	private int getNumberingData(int p, boolean haveSI) {
		int start;
		int schema;
		
		// These defaults mean no picture bullet and no numbering, and stay when the entry has none
		// of the optional fields.
		pptl.currentPFProps.bulletBlipIndex = -1;
		pptl.currentPFProps.numberingSchema = -1;
		pptl.currentPFProps.numberingStart = 0;

		int nBytes = 0;
		int ind = p;

		int value = s_slides.getInt(ind);
		int si = haveSI ? 1 : 0;
		Log.logPrintf(debug(1),
			" numberingDataPointer="+p+" ->value=0x"+Integer.toHexString(value)+" SI="+si+"\n");
		ind += 4;
		nBytes += 4;

		// The mask 0x03800000 covers the three optional fields; with none set, only the extension
		// masks follow.
		if ((value & 0x03800000) != 0) {

			boolean isNumbering = false;
			schema = 0;
			start = 0;

			if ((value & 0x00800000) != 0) {
				pptl.currentPFProps.bulletBlipIndex = signShort(s_slides.getShort(ind));
				ind += 2;
				nBytes += 2;
			}

			if ((value & 0x02000000) != 0 ) {
				isNumbering = s_slides.getShort(ind) == 1;
				ind += 2;
				nBytes += 2;
			}

			if ((value & 0x01000000) != 0 ) {
				schema = s_slides.getShort(ind);
				start = s_slides.getShort(ind+2);
				ind += 4;
				nBytes += 4;
			}

			if (isNumbering) {
				if (start == 0) {
					pptl.currentPFProps.numberingSchema = 3;
					pptl.currentPFProps.numberingStart = 1;
				} else {
					pptl.currentPFProps.numberingSchema = schema;
					pptl.currentPFProps.numberingStart = start;
				}
			}
		}
		
		int cfExtMask = s_slides.getInt(ind);	// for now I don't know what to do with them
		ind += 4;
		nBytes += 4;

		int siExtMask = 0;
		// Only slide-local entries carry the SI mask; master entries are read with haveSI false.
		if (haveSI) {
			siExtMask = s_slides.getInt(ind);	// for now I don't know what to do with them
			ind += 4;
			nBytes += 4;
		}
		
		// The negative length still tells callers how far to advance, after they flip the sign.
		if (cfExtMask != 0 || siExtMask != 0) {
			return -nBytes;
		}

		return nBytes;
	}
	
	/**
	 * Maps a few record types to names for the replay log lines; any other type gives UNKNOWN.
	 */
	private String getTypeName(int t) {
		String ans;
		
		switch (t) {
		case 0x03E8:
			ans = "Document";
			break;
		case 0x03ee:
			ans = "Slide";
			break;
		case 0x03F2:
			ans = "Environment";
			break;
		case 0x03F3:
			ans = "SlidePersistAtom";
			break;
		case 0x03F8:
			ans = "List";
			break;
		case 0x040B:
			ans = "PPDrawingGroup";
			break;
		case 0x040C:
			ans = "PPDrawing";
			break;
		case 0x07D0:
			ans = "MainMaster";
			break;
		case 0x07D5:
			ans = "FontCollection";
			break;
		case 0x0FD9:
			ans = "HeadersAndFooters";
			break;
		case 0x0FF0:
			ans = "SlideListWithText";
			break;
		case 0x1388:
			ans = "ProgTags";
			break;
		case 0x1389:
			ans = "5001???";
			break;
		case 0x138A:
			ans = "ProgBinaryTag";
			break;
		case 0x138B:
			ans = "BinaryTag";
			break;
		default:
			ans = "UNKNOWN";
			break;
		}
		return ans;
	}
	
	/**
	 * Tests one bit by position, so shift 2 tests 0x4.
	 */
	private boolean hasFlag(int flags, int shift) {
		int f = 1 << shift;
		if ((flags & f) != 0)
			return true;
		return false;
	}

	/**
	 * True only for an in-range slot that is already filled.
	 */
	private boolean isPHolderDefined(int ph) {
		return (ph >= 0 && ph < placeholders.length && placeholders[ph] != null);
	}

	/**
	 * Converts master units (576 per inch) to twips (1440 per inch) as x times 2.5 in integer
	 * math, multiplying first: 100 becomes 250 and 3 becomes 7. The product overflows int when the
	 * absolute value of x is above 1491308.
	 */
	public int scale(int x) {
		return x * 1440 / 576;
	}
	
	/**
	 * Decodes a style text property atom into PptLayout's PF and CF run lists. Both lists must
	 * cover the text plus one terminating character, so text of length 8 needs runs totalling 9.
	 * Paragraph runs come first, each a 4-byte length then a block read by scanPF(); character
	 * runs follow, each split at paragraph boundaries so every CF piece lies inside one PF run.
	 * Totals above the limit, nonpositive lengths, reading past the body or unread bytes at the
	 * end throw ConversionException.
	 */
	private void convertStyleTextProp(int p, int rsz) {
		int lim = p + rsz;
		int totalRunLim;
		int runLen, usedPFchars;
		Vector tempCFPropsList = new Vector(0);
		int myTextLen = 0;
		if (myShape.text != null)
			myTextLen = myShape.text.length();

		pptl.PFPropsList.clear();
		pptl.CFPropsList.clear();
		
		int totalRunLen = 0;
		totalRunLim = myTextLen + 1;	// ending \000 can be considered
		// paragraph format properties
		while (true) {
			if (totalRunLen > totalRunLim)
				throw new ConversionException("convertStyleTextProp: "
															+"PF run length overflow");
			if (totalRunLen == totalRunLim)
				break;
			if (p > lim)
				throw new ConversionException("convertStyleTextProp: "
															+"PF run data overflow");
			if (p == lim)
				break;
			runLen = s_slides.getInt(p);
			p += 4;
			Log.logPrintf(debug(1),"PF run length=%d\n", runLen);
			if (runLen <= 0)
				throw new ConversionException("convertStyleTextProp: "
															+"PF run data negative size");

			// Each PF run starts from the master paragraph properties of the current text type at
			// the indent level left by the previous run.
			int saveIndentLevel = pptl.currentPFProps.indentLevel;
			pptl.currentPFProps = new PptLayout.PFProperties();
			pptl.currentPFProps.indentLevel = saveIndentLevel;
			pptl.currentPFProps.paraProps = pptl.masterPFProps[pptl.currentTextType].pfProperties[pptl.currentPFProps.indentLevel].paraProps.copy();

			p = scanPF(p, lim-p, false, pptl.currentTextType, 0);

			pptl.currentPFProps.runLength = runLen;
			
			// A bullet whose color came from the master scheme on a bullet-only level gets -1, so
			// it follows the font color.
			if (pptl.currentPFProps.bulletColorInheritedMaster &&
				pptl.currentPFProps.hasBulletOnly) {
					pptl.currentPFProps.bulletColor =  -1;
					Log.logPrintf(debug(1),"bullet color changed to font color\n");
			}
			totalRunLen += runLen;
			pptl.PFPropsList.addElement(pptl.currentPFProps);
		}
		// Text not covered by PF runs gets one extra run with master properties for the rest,
		// sized from the text length.
		if (totalRunLen < totalRunLim) {
			Log.logPrintf(debug(1),
				"PF runs don't cover whole text - adding a master\n");
			int saveIndentLevel = pptl.currentPFProps.indentLevel;
			pptl.currentPFProps = new PptLayout.PFProperties();
			pptl.currentPFProps.runLength = myTextLen - totalRunLen;
			pptl.currentPFProps.indentLevel = saveIndentLevel;				
			pptl.currentPFProps.paraProps = pptl.masterPFProps[pptl.currentTextType].pfProperties[pptl.currentPFProps.indentLevel].paraProps.copy();
			pptl.PFPropsList.addElement(pptl.currentPFProps);
		}
		// CF splitting walks the PF list from its first run; later runs are taken as copies so the
		// stored PF entries stay unchanged.
		pptl.currentPFProps = (PptLayout.PFProperties) pptl.PFPropsList.firstElement();
		pptl.PFListElementCounter = 0;	
		// go with characters
		usedPFchars = 0;
		totalRunLen = 0;
		while (true) {
			if (totalRunLen > totalRunLim)
				throw new ConversionException("convertStyleTextProp: "
															+"CF run length overflow");
			if (totalRunLen == totalRunLim)
				break;
			if (p > lim)
				throw new ConversionException("convertStyleTextProp: "
															+"CF run data overflow");
			if (p == lim)
				break;
			runLen = s_slides.getInt(p);
			p += 4;
			Log.logPrintf(debug(1),"CF length=%d\n", runLen);
			if (runLen <= 0)
				throw new ConversionException("convertStyleTextProp: "
															+"CF run data negative size");

			tempCFPropsList.clear();
			// Splits one CF run at PF boundaries; each piece starts from master font properties
			// for the indent level of the PF run it falls in. Example: PF runs of 5 and 4 and a CF
			// run of 9 produce pieces of 5 and 4.
			do {
				pptl.currentCFProps = new PptLayout.CFProperties();
				pptl.currentCFProps.textProps = pptl.masterFontProps[pptl.currentTextType].textPropsList[pptl.currentPFProps.indentLevel];
				pptl.currentCFProps.textProps = (TextProperties) pptl.currentCFProps.textProps.copy();
				
				if (runLen <= pptl.currentPFProps.runLength - usedPFchars){
					pptl.currentCFProps.runLength = runLen;
					tempCFPropsList.addElement(pptl.currentCFProps);
					usedPFchars += runLen;
					totalRunLen += runLen;
					runLen = 0;
					if (usedPFchars >= pptl.currentPFProps.runLength){
						pptl.PFListElementCounter++;
						if (pptl.PFListElementCounter < pptl.PFPropsList.size()) {
							pptl.currentPFProps = ((PptLayout.PFProperties) pptl.PFPropsList.elementAt(pptl.PFListElementCounter)).copy();
							usedPFchars = 0;
						} 
					}
				} else {						
					// Once the PF runs are used up, the remaining CF length is taken as one piece.
					pptl.currentCFProps.runLength = (pptl.PFListElementCounter < pptl.PFPropsList.size()) ?
							pptl.currentPFProps.runLength - usedPFchars : runLen;
					tempCFPropsList.addElement(pptl.currentCFProps);
					totalRunLen += pptl.currentCFProps.runLength;
					runLen -= pptl.currentCFProps.runLength;										
					pptl.PFListElementCounter++;
					if (pptl.PFListElementCounter < pptl.PFPropsList.size()) {
						pptl.currentPFProps = ((PptLayout.PFProperties) pptl.PFPropsList.elementAt(pptl.PFListElementCounter)).copy();
						usedPFchars = 0;
					} 	
				}
			} while (runLen > 0);
			
			// One CF property block follows the run length and is applied to every piece of this
			// run.
			p = scanCF(p, lim-p, tempCFPropsList);
			pptl.CFPropsList.addAll(tempCFPropsList);
		}
		// Characters not covered by CF runs get a run with master font properties for the current
		// level.
		if (totalRunLen < totalRunLim) {
			pptl.currentCFProps = new PptLayout.CFProperties();
			pptl.currentCFProps.runLength = totalRunLim - totalRunLen;
			Log.logPrintf(debug(1),
				"CF runs don't cover whole text - adding %d chars from master\n",
					pptl.currentCFProps.runLength);
			pptl.currentCFProps.textProps = pptl.masterFontProps[pptl.currentTextType].textPropsList[pptl.currentPFProps.indentLevel];
			pptl.currentCFProps.textProps = (TextProperties) pptl.currentCFProps.textProps.copy();
			pptl.CFPropsList.addElement(pptl.currentCFProps.copy());
		}
		// Unread or overrun bytes mean the runs and the body size disagree.
		if(p != lim){
			throw new ConversionException("convertStyleTextProp: data mismatch");			
		}
	}

	/**
	 * Reads 4-byte run lengths with 2-byte indent levels until the runs cover the text or the body
	 * ends, but only logs them; nothing is stored. Bodies shorter than 6 bytes cannot hold one run
	 * and are ignored.
	 */
	private void convertMasterTextProp(int p, int rsz) {
		int lim = p + rsz;
		int runLen, totalLen=0, indentlevel, myTextLen = 0;
		if (myShape.text != null)
			myTextLen = myShape.text.length();

		if (rsz < 6){
			Log.logPrintf(debug(1), "NOT ENOUGH DATA FOR PF FORMATTING!!!\n");
			return;
		}
		do{
			runLen = s_slides.getInt(p);
			totalLen += runLen;
			p += 4;
			Log.logPrintf(debug(1), "(PF length=%d)\n", runLen);
			indentlevel = s_slides.getShort(p);
			p += 2;
			Log.logPrintf(debug(1), "Paragraph Formatting run: indentlevel=%d (and no flags for this atom).\n",
			indentlevel);
		} while (totalLen < myTextLen && p < lim);
	}	

	/**
	 * Builds master PF and CF properties for each indent level of one text type from a master
	 * style atom: a 2-byte level count, then per level a PF block and a CF block. Type 6 starts
	 * from type 0 and types 5, 7 and 8 from type 1, while results are stored under the atom's own
	 * type. Base types have no indent field in the PF block, and their levels above 0 inherit CF
	 * from the previous level. pptl.currentCFProps must already be set.
	 */
	private void convertTxMasterStyleProp(int p, int rsz, int textType) {
		boolean baseType;
		int lim = p + rsz;
		int indentlevels;
		int sourceTextType;
		boolean hasBulletOnlyLevel1 = false;

		indentlevels = s_slides.getShort(p);
		p += 2;
		Log.logPrintf(debug(1), "%d indent levels...", indentlevels);
		switch (textType) {
		case 6:		// body
			sourceTextType = 0;
			baseType = false;
			break;
		case 5:		// centered body
		case 7:		// half body
		case 8:		// half centered body 
			baseType = false;
			sourceTextType = 1;
			break;
		default:	// base type
			baseType = true;
			sourceTextType = textType;
		};
		if (baseType) {
			Log.logPrintf(debug(1), " for a base type.\n");
		} else {
			Log.logPrintf(debug(1), " for a derived type.\n");
		}
		int levelcounter = 0;
		// Stops at the declared level count or at the end of the body, whichever comes first.
		for (levelcounter = 0; levelcounter < indentlevels && p < lim; ) {
			// paragraph formatting properties
			pptl.currentTextType = textType;
			pptl.currentPFProps = new PptLayout.PFProperties();
			pptl.currentPFProps.indentLevel = levelcounter;
			pptl.currentPFProps = pptl.masterPFProps[sourceTextType].pfProperties[levelcounter].copy();
			// Other source types start without a bullet color and with font 0. For source type 4
			// during master replay no PF or CF bytes are read, so the copied master properties
			// stand.
			if (sourceTextType != 4) {
				pptl.currentPFProps.bulletColor = -1;
				pptl.currentPFProps.bulletFont = 0;
			}
			if (sourceTextType != 4 ||
					! replayingMasterSlides)
				p = scanPF(p, lim-p, baseType, sourceTextType, levelcounter);
	
			// Once level 1 has bullet flags of exactly 1, that level and every later one are
			// marked bullet-only.
			if (pptl.currentPFProps.bulletFlags == 1 && levelcounter == 1)
				hasBulletOnlyLevel1 = true;

			if (hasBulletOnlyLevel1) {
				Log.logPrintf(debug(1), "Setting hasBulletOnly for level="+levelcounter+".\n");
				pptl.currentPFProps.hasBulletOnly = true;	// to render bullets in neat colors TODO: needs to be solved another way
			}
			// Stored under the atom's text type at the level the PF scan settled on.
			pptl.masterPFProps[pptl.currentTextType].pfProperties[pptl.currentPFProps.indentLevel] = pptl.currentPFProps;				

			// character formatting properties

			if (p < lim){
				pptl.currentCFProps.textProps = pptl.masterFontProps[sourceTextType].textPropsList[pptl.currentPFProps.indentLevel];
				pptl.currentCFProps.textProps = (TextProperties) pptl.currentCFProps.textProps.copy();
				// base types inherit from the previous level
				if (baseType && levelcounter > 0) {
					pptl.currentCFProps.textProps = pptl.masterFontProps[sourceTextType].textPropsList[levelcounter - 1];
					pptl.currentCFProps.textProps = (TextProperties) pptl.currentCFProps.textProps.copy();
				}
			
				if (sourceTextType != 4 ||
						! replayingMasterSlides)
					p = scanCF(p, lim-p, null);
				
				pptl.masterFontProps[pptl.currentTextType].textPropsList[pptl.currentPFProps.indentLevel] = pptl.currentCFProps.textProps;
			}
			++levelcounter;
		}
	}
		
	/**
	 * Reads one paragraph formatting block at p and returns the offset after it, leaving the
	 * result in pptl.currentPFProps. A non-base block starts with a 2-byte indent level and a
	 * 4-byte flag word and restarts from a copy of the master properties at that level; a base
	 * master block has only the flag word and, above level 0, starts from the previous level.
	 * Flagged fields follow in PFRunOrder, not in bit order, and bulleted paragraphs also consume
	 * numbering entries from the Prop9 data.
	 */
	private int scanPF(int p, int sz, boolean baseMaster, int masterType, int baseIndent) {
		int lim = p + sz;
		int value, flags, RunIndex, strIndex;
		boolean wasAsianFlag, wasBulletFlag;
		int bulletFlags = 0;
		// Byte order of the optional fields; bits 0 to 3 share one bullet flag field and bits 17
		// to 19 one line-break field, so each is read once.
		int PFRunOrder[] = { 0, 1, 2, 3, 7, 4, 6, 5, 11, 12, 13, 14, 8, 10, 15, 20, 16, 17, 18, 19, 21 };
		int indent = Log.indents[2];
		
		if (! baseMaster) {
			value = s_slides.getShort(p);
			p += 2;
			flags = s_slides.getInt(p);
			p += 4;
			Log.logPrintf(debug(1), "Paragraph Formatting run: indentlevel=%d, flags=0x%x (usable: 0x%x)\n",
								value, flags, flags & 0x3FFFFF);
			// Levels outside 0 to 4 are logged and the current level is kept.
			if (value >=0 && value < 5){
				pptl.currentPFProps.indentLevel = value;
			} else {
				Log.logPrintf(debug(1), 
					"Indentlevel out of bounds!!! (using current %d instead)\n", 
								pptl.currentPFProps.indentLevel);
			}
			pptl.currentPFProps = pptl.masterPFProps[masterType].pfProperties[pptl.currentPFProps.indentLevel].copy();
			pptl.currentPFProps.bulletFontInherited = true;			
		} else {		// base master
			flags = s_slides.getInt(p);
			p += 4;
			Log.logPrintf(debug(1), 
					"Paragraph Formatting run: (no indentlevel for base master), flags=0x%x (usable: 0x%x)\n",
							flags, flags & 0x3FFFFF);
			if (baseIndent > 0) {
				pptl.currentPFProps = pptl.masterPFProps[masterType].pfProperties[baseIndent-1].copy();
				// A scheme index of 1 to 7 in the top byte of the inherited bullet color marks it
				// as coming from the master scheme.
				int masterColInd = (pptl.currentPFProps.bulletColor>>24) & 0xf;
				if (masterColInd > 0 && masterColInd < 8) {
					pptl.currentPFProps.bulletColorInheritedMaster = true;
				}

				pptl.currentPFProps.indentLevel = baseIndent;
				pptl.currentPFProps.bulletFontInherited = true;
			}
		}

		wasAsianFlag = false;
		wasBulletFlag = false;
		Log.indent(debug(1),indent+2);
		bulletFlags = pptl.currentPFProps.bulletFlags;

		// Local numbering applies when present and either untagged or tagged for this text type;
		// otherwise master data for the type and level supplies bullet picture and numbering
		// defaults.
		boolean isNumberingData = numberingDataPtr != 0 
				&& (numberingType == -1 || numberingType == pptl.currentTextType); 
		if (! isNumberingData && masterExtDataPtr[pptl.currentTextType] != 0) {
			int ptrMaster = getMasterExtData(masterExtDataPtr[pptl.currentTextType], 
					masterExtDataLen[pptl.currentTextType], pptl.currentPFProps.indentLevel);
			int bytesRead = getNumberingData(ptrMaster, false);
			if (bytesRead < 0) {
				Log.logPrintf(debug(1), 
						"Unimplemented CF extension in Prop9 atom!\n");
				bytesRead = - bytesRead;
			}
		}

		// Fields are read while flagged entries remain and the body has bytes left; the loop ends
		// early at lim.
		for (RunIndex = 0; RunIndex < PFRunOrder.length && p < lim; RunIndex++) {
			if (hasFlag(flags, PFRunOrder[RunIndex])) {
				switch (PFRunOrder[RunIndex]) {
				case 0:	//bullet flags
				case 1:
				case 2:
				case 3:
					if (! wasBulletFlag){
						bulletFlags = s_slides.getShort(p);
						Log.logPrintf(debug(1), "bullet flags: 0x%x\n", bulletFlags);
						pptl.currentPFProps.bulletFlags = bulletFlags;
						if ((bulletFlags & 0x01) != 0) {
							if (isNumberingData) {
								PptLayout.PFProperties lastPFProps = null;
								if (pptl.PFPropsList != null && pptl.PFPropsList.size() > 0)
									lastPFProps = (PptLayout.PFProperties) pptl.PFPropsList.lastElement();
								
								// A new entry is read while data remains, or when no previous run
								// on this level had numbering or a picture bullet; otherwise the
								// previous run continues, so numbering at start 3 on the same
								// level gives start 4.
								if (numberingDataLen > 0
										|| (lastPFProps == null
												|| lastPFProps.indentLevel != pptl.currentPFProps.indentLevel
												|| (lastPFProps.numberingSchema == -1
														&& lastPFProps.bulletBlipIndex == -1)))
								{
									int bytesRead = getNumberingData(numberingDataPtr, true);
									if (bytesRead < 0) {
										Log.logPrintf(debug(1), 
											"Unimplemented CF / SI extensions in Prop9 atom!\n");
										bytesRead = - bytesRead;
									}
									// The data pointer advances past the consumed entry whatever
									// the sign of the returned length was.
									numberingDataPtr += bytesRead;
									numberingDataLen -= bytesRead;
									if (pptl.currentPFProps.numberingSchema != -1) {
										Log.logPrintf(debug(1), 
											" numberingSchema="+pptl.currentPFProps.numberingSchema+
											" start="+pptl.currentPFProps.numberingStart+"\n");
									}
									if (pptl.currentPFProps.bulletBlipIndex != -1) {
										Log.logPrintf(debug(1), 
											" bulletBlipIndex="+pptl.currentPFProps.bulletBlipIndex+"\n");
									}
									// A 12-byte entry has no optional fields, so the master data
									// for this level supplies the bullet details.
									if (bytesRead == 12) {
										if (masterExtDataPtr[pptl.currentTextType] != 0) {
											int ptrMaster = getMasterExtData(masterExtDataPtr[pptl.currentTextType], 
													masterExtDataLen[pptl.currentTextType], pptl.currentPFProps.indentLevel);
											int bRead = getNumberingData(ptrMaster, false);
											if (bRead < 0) {
												Log.logPrintf(debug(1), 
													"Unimplemented CF extension in Prop9 atom!\n");
											}
										}
									}
								} else {
									pptl.currentPFProps.numberingSchema = lastPFProps.numberingSchema;
									pptl.currentPFProps.bulletBlipIndex = lastPFProps.bulletBlipIndex;
									if (lastPFProps.bulletBlipIndex != -1) {
										Log.logPrintf(debug(1), " using last picture bullet "+lastPFProps.bulletBlipIndex+
												" on level "+lastPFProps.indentLevel+"\n");
									} else {
										pptl.currentPFProps.numberingStart = lastPFProps.numberingStart + 1;
										Log.logPrintf(debug(1), " using last numbering schema "+lastPFProps.numberingSchema+
												" on level "+lastPFProps.indentLevel+"\n");
									}
								}
							}

							if ((bulletFlags & 0x02) != 0){
								pptl.currentPFProps.buHasTypeface = true;	// TODO check this
							}
							if ((bulletFlags & 0x03) != 0){
								pptl.currentPFProps.buHasColor = true;	// TODO  check this
							}
							if ((bulletFlags & 0x04) != 0){
								pptl.currentPFProps.buHasSize = true;	// TODO check this
							}
							// With bullet flag 0x02 and paragraph flag bit 1, the bullet font
							// becomes the index of one fixed font name, if the font list holds it.
							if ((bulletFlags & 0x02) != 0  && (flags & 0x02) != 0){ // bullet font flag and bullet typeface flag both set
								for (strIndex = 0; strIndex < pptl.fontNameList.size(); strIndex++){
									String candidate = 
										(String) pptl.fontNameList.elementAt(strIndex);
									if(candidate.equals("Wingdings")){
									pptl.currentPFProps.bulletFont = strIndex;
										break;
									}
								}
							}
						}
						p += 2;
						wasBulletFlag = true;
					}
					break;
				case 4:
					value = s_slides.getShort(p);
					p += 2;
					// Typeface, color and size fields are consumed when flagged but applied only
					// when bullet flag bits 0x02, 0x04 and 0x08 respectively are set.
					if((bulletFlags & 0x02) != 0) {
						pptl.currentPFProps.bulletFont = value;
						Log.logPrintf(debug(1), "bullet typeface: 0x%x\n", pptl.currentPFProps.bulletFont);
						pptl.currentPFProps.bulletFontInherited = false;
					}
					break;
				case 5:
					value = s_slides.getInt(p);
					p += 4;
					if ((bulletFlags & 0x04) != 0){
						pptl.currentPFProps.bulletColor = value;
						pptl.currentPFProps.bulletColorInheritedMaster = false;

						// A scheme index of 0 to 7 with bullet color enabled becomes the master
						// scheme color.
						if (pptl.currentPFProps.buHasColor && value >=0 && value < 8){
								pptl.currentPFProps.bulletColor = pptl.masterColorSchemeRGB[value];
								pptl.currentPFProps.bulletColorInheritedMaster = true;
						}
						
						Log.logPrintf(debug(1), "bullet color: 0x%x\n", pptl.currentPFProps.bulletColor);
					}
					break;
				case 6:
					value = s_slides.getShort(p);
					p += 2;
					if((bulletFlags & 0x08) != 0){
						// Positive sizes are a percent of the first character, negative ones
						// points.
						pptl.currentPFProps.bulletSize = value;						
						if (value >=0)
							Log.logPrintf(debug(1), "bullet size: %d%% of first char\n", value);
						else
							Log.logPrintf(debug(1), "bullet size: %d pts\n", -value);
					}
					break;
				case 7:
					pptl.currentPFProps.bulletChar = s_slides.getShort(p);
					Log.logPrintf(debug(1), "bullet char: 0x%x\n", pptl.currentPFProps.bulletChar);
					p += 2;
					break;
				case 8:
					pptl.currentPFProps.paraProps.setLeftIndent(scale(s_slides.getShort(p)));					
					Log.logPrintf(debug(1), "left margin: %d\n",
						pptl.currentPFProps.paraProps.getLeftIndent());
					p += 2;
					break;
				case 10:
					pptl.currentPFProps.paraProps.setLeftIndent1(scale(s_slides.getShort(p)));
					Log.logPrintf(debug(1), "first line indent: %d\n",
						pptl.currentPFProps.paraProps.getLeftIndent1());
					p += 2;
					break;
				case 11:	// Para Alignment
					Log.logPrintf(debug(1), "para aligment: ");
					value = s_slides.getShort(p);
					p += 2;					
					if (value < 7){
						pptl.currentPFProps.paraProps.justification = value;
						switch (value){
							case 0: Log.logPrintf(debug(1), "left \n");
								break;
							case 1: Log.logPrintf(debug(1), "center \n");
								break;
							case 2: Log.logPrintf(debug(1), "right \n");
								break;
							case 3: Log.logPrintf(debug(1), "justify \n");
								break;
							case 4: Log.logPrintf(debug(1), "distributed \n");
								break;
							case 5: Log.logPrintf(debug(1), "Thai distributed \n");
								break;	
							case 6: Log.logPrintf(debug(1), "justify low\n");
								break;								
							}
					} else 
						Log.logPrintf(debug(1), "ILLEGAL!!! \n");
					break;
				case 12:
					value = signShort(s_slides.getShort(p));
					p += 2;
					pptl.currentPFProps.paraProps.variableLineHeight = true;
					// Line spacing 100 is single; other positive values are percent stored as 2.4
					// times the value (150 gives 360); negative values are master units scaled and
					// kept negative.
					if (value == 100){
						pptl.currentPFProps.paraProps.multiLineSpace = 0;
						pptl.currentPFProps.paraProps.height = 0;
						Log.logPrintf(debug(1), "single line spacing\n");
					} else if (value >=0 && value != 100) {
						pptl.currentPFProps.paraProps.multiLineSpace = 1;
						pptl.currentPFProps.paraProps.height = (int) (2.4 * value);
						Log.logPrintf(debug(1), "line spacing: %d%% of height\n", value);
					} else {
						pptl.currentPFProps.paraProps.multiLineSpace = 0;
						pptl.currentPFProps.paraProps.height = scale(value);
						Log.logPrintf(debug(1), "line spacing: %d MCs\n", -value);
					}
					break;
				case 13:
					value = signShort(s_slides.getShort(p));
					p += 2;
					// Positive spacing is a percent stored as a negative number; zero or negative
					// spacing is master units stored as a positive twip value, so -72 becomes 180.
					if (value > 0){
						pptl.currentPFProps.paraProps.spaceBefore = -value;
						Log.logPrintf(debug(1), "line space before: %d%% of height\n", value);
					}
					else{
						pptl.currentPFProps.paraProps.spaceBefore = scale(-value);
						Log.logPrintf(debug(1), "line space before: %d MCs\n", -value);
					}
					break;
				case 14:
					value = signShort(s_slides.getShort(p));
					p += 2;
					if (value > 0){
						pptl.currentPFProps.paraProps.spaceAfter = -value;
						Log.logPrintf(debug(1), "line space after: %d%% of height\n", value);
					} else {
						pptl.currentPFProps.paraProps.spaceAfter = scale(-value);
						Log.logPrintf(debug(1), "line space after: %d MCs\n", -value);
					}
					break;
				case 15:
					pptl.currentPFProps.paraProps.autoTab = scale(s_slides.getShort(p));
					Log.logPrintf(debug(1), "default tab size: %d\n", pptl.currentPFProps.paraProps.autoTab);
					p += 2;
					break;
				case 16:
					Log.logPrintf(debug(1), "pfBaseline: 0x%x\n", s_slides.getShort(p));
					p += 2;
					break;
				case 17:
				case 18:
				case 19:
					// Line-break flags take effect only after an SrKinsoku record has created
					// kinsoku; the paragraph gets its own copy.
					if(! wasAsianFlag){
						value = s_slides.getShort(p);
						if(kinsoku != null) {
							kinsoku.lineBreak = value;
							pptl.currentPFProps.paraProps.asianTypo = new AsianTypography(kinsoku);
							Log.logPrintf(debug(1), "East Asian line break flags: 0x%x\n", value);
						}
						wasAsianFlag = true;
						p += 2;
					}
					break;
				case 20:
					int tabstops = s_slides.getShort(p);
					pptl.currentPFProps.paraProps.tabList.reset();
					p += 2;
					Log.logPrintf(debug(1), "%d tab stops: ", tabstops);
					for (int i = 0; i < tabstops && p < lim; i++) {
						int pos = scale(s_slides.getShort(p));
						Log.logPrintf(debug(1), "at %d: ", pos);
						p += 2;
						int flag = s_slides.getShort(p);
						p += 2;
						switch (flag)
						{
						case 0:
							Log.logPrintf(debug(1), "Left, ");
							break;
						case 1:
							Log.logPrintf(debug(1), "Center, ");
							break;
						case 2:
							Log.logPrintf(debug(1), "Right, ");
							break;					
						case 3:
							Log.logPrintf(debug(1), "Decimal, ");
							break;
						default:
							Log.logPrintf(debug(1), "ILLEGAL:0x%x, ",flag);
							break;
						}
						TabInfo ti = new TabInfo(pos, flag, 0);
						pptl.currentPFProps.paraProps.tabList.add(ti);
					}
					Log.logPrintf(debug(1), "\n");
					break;
				case 21:
					Log.logPrintf(debug(1), "text direction: ");
					switch (s_slides.getShort(p)) {
					case 0:
						Log.logPrintf(debug(1), "Left to Right\n");
						break;
					case 1:
						// Right-to-left direction is set on the current CF properties, not on the
						// paragraph.
						pptl.currentCFProps.textProps.setRtl(true);
						Log.logPrintf(debug(1), "Right to Left\n");
						break;
					default:
						Log.logPrintf(debug(1), "ILLEGAL!\n");
						break;
					}
					p += 2;
					break;
				default:
					Log.logPrintf(debug(1), "PROBLEM WITH PFRunOrder[]!!!\n");
					break;
				}
			}
		}			
		// When the paragraph has no bullet and the next Prop9 entry has a zero flag word, that
		// 12-byte empty entry is skipped so later entries stay aligned with their paragraphs;
		// master data for the level is then applied.
		if (((! wasBulletFlag) || ((bulletFlags & 0x01) == 0)) && isNumberingData 
				&& s_slides.getInt(numberingDataPtr) == 0) {
			// zero for first char flags and last char flags
			if (s_slides.getInt(numberingDataPtr+4) + s_slides.getInt(numberingDataPtr+8) != 0) {
				Log.logPrintf(debug(1), 
					"Unwanted CF / SI extensions in Prop9 atom!\n");
				if (debug(1) != 0)
					s_slides.dumpBytesX(numberingDataPtr, 12);
			}
			Log.logPrintf(debug(1), 
					"Advancing numberingDataPtr="+numberingDataPtr+" with 12.\n");
			numberingDataPtr += 12;
			numberingDataLen -= 12;
			
			if (masterExtDataPtr[pptl.currentTextType] != 0) {
				int ptrMaster = getMasterExtData(masterExtDataPtr[pptl.currentTextType], 
						masterExtDataLen[pptl.currentTextType], pptl.currentPFProps.indentLevel);
				int bRead = getNumberingData(ptrMaster, false);
				if (bRead < 0) {
					Log.logPrintf(debug(1), 
						"Unimplemented CF extension in Prop9 atom!\n");
				}
			}
		}
		
		Log.indent(debug(1),indent);
		return p;		
	}

	/**
	 * Reads one character formatting block and returns the offset after it. A 4-byte flag word is
	 * followed by a 2-byte style word when any of its low 16 bits is set, then the fields named in
	 * CFRunOrder. Each value goes to every entry of CFList when it is non-empty, otherwise to
	 * pptl.currentCFProps.
	 */
	private int scanCF(int p, int sz, Vector CFList) {
		int lim = p + sz;
		int CFRunOrder[] = { 16, 21, 22, 23, 17, 18, 19 };
		int indent = Log.indents[debug(1)];
		
		int flags = s_slides.getInt(p);
		p += 4;
		Log.logPrintf(debug(1), "Character Formatting run: flags=0x%x (usable: 0x%x)\n", flags, flags & 0xFFFFFF);
		
		Log.indent(debug(1),indent+2);
		
		if ((p < lim) && ((flags & 0xFFFFFF) != 0)){	// normal style
			if ((flags & 0x0000FFFF) != 0) {
				int value = s_slides.getShort(p);
				p += 2;
				
				int extNib = value & 0x3C00;	// bit extension, doesn't fit into the documented main atom. Ignore?
				if (extNib != 0) Log.logPrintf(debug(1),
					"style flags extension nibble: 0x%x\n", extNib>>10);
				Log.logPrintf(debug(1), "style flags: 0x%x (", value);

				// Style bits: 0 bold, 1 italic, 2 underline, 4 shadow, 7 kumimoji, 9 emboss.
				boolean styleBold = hasFlag(value, 0);
				if (CFList != null && ! CFList.isEmpty()) {
					for (int n = 0; n < CFList.size(); n++)
						((PptLayout.CFProperties)CFList.elementAt(n)).textProps.bold = styleBold;
				} else {
					pptl.currentCFProps.textProps.bold = styleBold;
				}

				Log.logPrintf(debug(1), "bold=%d,", styleBold ? 1:0);

				boolean styleItalic = hasFlag(value, 1);
				if (CFList != null && ! CFList.isEmpty()) {
					for (int n = 0; n < CFList.size(); n++)
						((PptLayout.CFProperties)CFList.elementAt(n)).textProps.italic = styleItalic;
				} else {
					pptl.currentCFProps.textProps.italic = styleItalic;
				}

				Log.logPrintf(debug(1), "italic=%d,", styleItalic ? 1:0);

				int styleUline =  hasFlag(value, 2) ? 1 : 0;
				if (CFList != null && ! CFList.isEmpty()) {
					for (int n = 0; n < CFList.size(); n++)
						((PptLayout.CFProperties)CFList.elementAt(n)).textProps.underline = styleUline;
				} else {
					pptl.currentCFProps.textProps.underline = styleUline;
				}

				Log.logPrintf(debug(1), "underlined=%d,", styleUline==1 ? 1:0);


				boolean kumimoji = hasFlag(value, 7);
				if (CFList != null && ! CFList.isEmpty()) {
					for (int n = 0; n < CFList.size(); n++)
						((PptLayout.CFProperties)CFList.elementAt(n)).textProps.setKumimoji(kumimoji);
				} else {
					pptl.currentCFProps.textProps.setKumimoji(kumimoji);
				}


				boolean styleShadow = hasFlag(value, 4);
				if (CFList != null && ! CFList.isEmpty()) {
					for (int n = 0; n < CFList.size(); n++)
						((PptLayout.CFProperties)CFList.elementAt(n)).textProps.shadow = styleShadow;
				} else {
					pptl.currentCFProps.textProps.shadow = styleShadow;
				}

				Log.logPrintf(debug(1), "shadowed=%d,", styleShadow ? 1:0);

				boolean styleEmboss = hasFlag(value, 9);
				if (CFList != null && ! CFList.isEmpty()) {
					for (int n = 0; n < CFList.size(); n++)
						((PptLayout.CFProperties)CFList.elementAt(n)).textProps.emboss = styleEmboss;
				} else {
					pptl.currentCFProps.textProps.emboss = styleEmboss;
				}

				Log.logPrintf(debug(1), "embossed=%d,", styleEmboss ? 1:0);
				Log.logPrintf(debug(1), ")\n");
			}
			for (int RunIndex = 0; RunIndex < CFRunOrder.length && p < lim; RunIndex++) {
				if (hasFlag(flags, CFRunOrder[RunIndex])) {
					int  value;
					switch (CFRunOrder[RunIndex]) {
					case 16:  // typeface font index
						value = s_slides.getShort(p);
						p += 2;
						Log.logPrintf(debug(1), "typeface: 0x%x ", value);
						// Font indexes outside the font list are logged and ignored, but the field
						// is still consumed.
						if (value>=0 && value<pptl.fontNameList.size()) {
							String name = (String)pptl.fontNameList.elementAt(value);
							if (CFList != null && ! CFList.isEmpty()) {
								for (int n = 0; n < CFList.size(); n++)
									((PptLayout.CFProperties)CFList.elementAt(n)).textProps.setRequestedTargetFontName(name);
							} else {
								pptl.currentCFProps.textProps.setRequestedTargetFontName(name);
							}
							Log.logPrintf(debug(1), "= %s\n", name);
						} else {
							Log.logPrintf(debug(1), "- WRONG INDEX VALUE!\n");
						}
						break;
					case 17:  // size
						value = s_slides.getShort(p);
						p += 2;
						Log.logPrintf(debug(1), "size: %d pts\n", value);
						if (CFList != null && ! CFList.isEmpty()) {
							for (int n = 0; n < CFList.size(); n++) {
								((PptLayout.CFProperties)CFList.elementAt(n)).textProps.halfPoints = value*2;
							}
						} else {
							// Sizes are points and are stored as half points, so 18 becomes 36.
							pptl.currentCFProps.textProps.halfPoints = value*2;
						}
						break;
					case 18:  // color
						Log.logPrintf(debug(1), "color: ");
						// The fourth byte selects the color form: 0xfe means the first three bytes
						// are 0xBBGGRR, 0xff means undefined, and any other value below the scheme
						// size is a scheme index stored as 0x08000000 + index. Each form consumes
						// 4 bytes.
						value = s_slides.getByte(p + 3) & 0xff;
						switch (value){
						case 0xfe:
							value = s_slides.getByte(p++) & 0xff;
							value += (s_slides.getByte(p++) & 0xff)<< 8;
							value += (s_slides.getByte(p++) & 0xff)<< 16;
							Log.logPrintf(debug(1), "%06x (BBGGRR)\n", value);
							if (CFList != null && ! CFList.isEmpty()) {
								for (int n = 0; n < CFList.size(); n++) {
									TextProperties textProps = 
											((PptLayout.CFProperties)CFList.elementAt(n)).textProps;
									((PptLayout.CFProperties)CFList.elementAt(n)).textProps.rgbUnderline = value; 
									textProps.rgb = value;				// manual color
								}
							} else {
								TextProperties textProps = pptl.currentCFProps.textProps;
								pptl.currentCFProps.textProps.rgbUnderline = value;
								textProps.rgb = value;				// manual color
							}
							p++;						// skip the index byte
							break;
						case 0xff:
							value = -1;
							Log.logPrintf(debug(1), "undefined\n");
							p += 4;
							break;
						default:
							if (value < pptl.colorSchemeRGB.length) {
								value = 0x08000000 + value;
								Log.logPrintf(debug(1), "0x%X\n", value);
								if (CFList != null && ! CFList.isEmpty()) {
									for (int n = 0; n < CFList.size(); n++) {
										TextProperties textProps = 
												((PptLayout.CFProperties)CFList.elementAt(n)).textProps;
										((PptLayout.CFProperties)CFList.elementAt(n)).textProps.rgbUnderline = value; 
										textProps.rgb = value;				// scheme color
									}
								} else {
									TextProperties textProps = pptl.currentCFProps.textProps;
									pptl.currentCFProps.textProps.rgbUnderline = value;
									textProps.rgb = value;				// scheme color
								}
							} else {
								Log.logPrintf(debug(1), "0x%x - ILLEGAL INDEX!!!\n", value);
							}
							p += 4;
							break;
						}
						break;
					case 19: {// position
						Log.logPrintf(debug(1), "position: ");
						value = signShort(s_slides.getShort(p));
						p += 2;
						// Position is a signed percent: 0 is the baseline, positive is superscript
						// and negative subscript, both at 0.66 size with shift ratio value/100, so
						// 30 gives 0.3.
						if (value ==0) {
							Log.logPrintf(debug(1), "on baseline\n");
							if (CFList != null && ! CFList.isEmpty()) {
								for (int n = 0; n < CFList.size(); n++) {
									((PptLayout.CFProperties)CFList.elementAt(n)).textProps.iss = 0;
								}
							} else {
								pptl.currentCFProps.textProps.iss = 0;
							}
						} else if (value > 0){
							Log.logPrintf(debug(1), "superscripted by %d%%\n", value);
							if (CFList != null && ! CFList.isEmpty()) {
								for (int n = 0; n < CFList.size(); n++) {
									((PptLayout.CFProperties)CFList.elementAt(n)).textProps.iss = 1;
									((PptLayout.CFProperties)CFList.elementAt(n)).textProps.currentScriptRatio = 0.66;
									((PptLayout.CFProperties)CFList.elementAt(n)).textProps.superscript_shiftY_ratio = value / 100F;
								}
							} else {
								pptl.currentCFProps.textProps.iss = 1;
								pptl.currentCFProps.textProps.currentScriptRatio = 0.66;
								pptl.currentCFProps.textProps.superscript_shiftY_ratio = value / 100F;
							}
						} else {
							Log.logPrintf(debug(1), "subscripted by %d%%\n", value);
							if (CFList != null && ! CFList.isEmpty()) {
								for (int n = 0; n < CFList.size(); n++) {
									((PptLayout.CFProperties)CFList.elementAt(n)).textProps.iss = 2;
									((PptLayout.CFProperties)CFList.elementAt(n)).textProps.currentScriptRatio = 0.66;
									((PptLayout.CFProperties)CFList.elementAt(n)).textProps.subscript_shiftY_ratio = -value / 100F;
								}
							} else {
								pptl.currentCFProps.textProps.iss = 2;
								pptl.currentCFProps.textProps.currentScriptRatio = 0.66;
								pptl.currentCFProps.textProps.subscript_shiftY_ratio = -value / 100F;
							}
						} 
					
						break;						
					}
					case 21:	// old typeface
						value = s_slides.getShort(p);
						Log.logPrintf(debug(1), "OldTypeface: 0x%x ", value);
						if (value>=0 && value<pptl.fontNameList.size()) {
							String name = (String) pptl.fontNameList.elementAt(value);
							// Spaces in these alternate font names become hyphens.
							name = name.replace(' ','-');
							Log.logPrintf(debug(1), "= %s\n", name);
							if (CFList != null && ! CFList.isEmpty()) {
								for (int n = 0; n < CFList.size(); n++)
									((PptLayout.CFProperties)CFList.elementAt(n)).textProps.asianAlternateTargetFontName = name;
							} else {
								pptl.currentCFProps.textProps.asianAlternateTargetFontName = name;
							}
						} else {
							Log.logPrintf(debug(1), "- WRONG INDEX VALUE!\n");
						}
						p += 2;
						break;
					case 22:
						Log.logPrintf(debug(1), "ANSITypeface: 0x%x\n", s_slides.getShort(p));
						p += 2;
						break;
					case 23:								
						value = s_slides.getShort(p);
						Log.logPrintf(debug(1), "SymbolTypeface: 0x%x ", value);
						if (value>=0 && value<pptl.fontNameList.size()) {
							String name = (String) pptl.fontNameList.elementAt(value);
							name = name.replace(' ','-');
							Log.logPrintf(debug(1), "= %s\n", name);
							if (CFList != null && ! CFList.isEmpty()) {
								for (int n = 0; n < CFList.size(); n++)
									((PptLayout.CFProperties)CFList.elementAt(n)).textProps.replacementSymbolFontName = name;
							} else {
								pptl.currentCFProps.textProps.replacementSymbolFontName = name;
							}
						} else {
							Log.logPrintf(debug(1), "- WRONG INDEX VALUE!\n");
						}
						p += 2;
						break;
					default:
						Log.logPrintf(debug(1), "PROBLEM WITH CFRunOrder[]!!!\n");
						break;						
					}
				}
			}
		} else
			Log.logPrintf(debug(1), "no more data in CF run\n");
		Log.indent(debug(1),indent);
		return p;
	}
	
	/**
	 * Sign-extends the low 16 bits: 0xFFB8 becomes -72 and 0x0064 stays 100.
	 */
	private int signShort(int v) {
		short ans = (short)v;

		return ans;
	}

	/** Today's date/time in PowerPoint's date/time placeholder format 0-12 (short date, long date,
	 * ..., h:mm:ss AM/PM), in the language of the text (lcid1). */
	private String getDateTimeString(int format) {
		return new DateFormat(lcid1).getDate(format);
	}

	/**
	 * Maps a debug bit to a log level: 2 when the bit is set in debugFlags, otherwise 0.
	 */
	private int debug(int f) {
		if ((f & debugFlags) != 0)
			return 2;
		return 0;
	}
	
	/**
	 * Single point through which flushText() and printText() hand text to the layout.
	 */
	private void sendText(String text) {
		pptl.processLine(text);
	}
	
	/**
	 * Sends a shape's text to the layout unless placeholders are being collected, masters are
	 * being replayed or the page type is not printable. Text in a placeholder slot first restores
	 * that slot's run lists and text type, which needs the slot to exist. Date, slide number,
	 * header and footer fields are filled or suppressed from the header/footer flags before
	 * sending.
	 */
	public void flushText(ShapeProperties shape) {
		if (shape == null)
			return;
		if (shape.text == null)
			return;
		if (! collectPlaceholders && ! replayingMasterSlides &&
				pptl.pagePrintable(pptl.currentSlideType)) {
			Log.logPrintf(debug(1), "Flushing a text...\n");
			pptl.ruler = (shape.ruler == null) ? null : shape.ruler.copy();
			boolean printable = true;
			String oldText = null;

			if (shape.textBoxNum >= 0 && shape.textBoxNum < 20) {
				int cph = shape.textBoxNum;
				pptl.PFPropsList = new Vector();
				pptl.PFPropsList.addAll(placeholders[cph].PFlist);
				pptl.CFPropsList = new Vector();
				pptl.CFPropsList.addAll(placeholders[cph].CFlist);
				pptl.hlinkList = new Vector();
				pptl.hlinkList.addAll(placeholders[cph].HLlist);

				pptl.currentTextType = placeholders[cph].textType;
			}
				
			// Date fields print only when dates are on or the text sits outside placeholders; a
			// '*' template is replaced by the formatted date and the first runs are sized to it.
			if (shape.isDatetime) {
				printable = false;
				if (isDateTime || shape.textBoxNum == 100) {
					printable = true;
					if (shape.text == null || 
							(shape.text != null && shape.text.startsWith("*"))) {
						if (formattedDateTime != null) {
							shape.text = formattedDateTime;
							((PptLayout.PFProperties) pptl.PFPropsList.elementAt(0)).runLength = 
								((PptLayout.CFProperties) pptl.CFPropsList.elementAt(0)).runLength =
															shape.text.length();
							Log.logPrintf(2, "Formatted [%s] is placed into dateTime\n", 
																					shape.text);
							Log.logPrintf(2, "Printing dateTime=[%s]\n", shape.text);
						}
					}
				}
			}
			if (shape.isSlidenumber) {
				printable = false;
				// The first '*' is replaced by the slide number and the run containing it is
				// lengthened: "Slide *" on slide 12 becomes "Slide 12" and that run grows by 1.
				// The template is kept in oldText and restored after sending, so later pages
				// substitute again.
				if (isSlideNumber || shape.textBoxNum == 100) {
					printable = true;
					String sns = new Integer(slideNum).toString();
					int snsLen = sns.length();
					if (shape.text != null) {
						oldText = shape.text;
						int starIndex = shape.text.indexOf('*');
						if (starIndex != -1) {
							shape.text = shape.text.substring(0, starIndex) +
									sns + shape.text.substring(starIndex + 1);
							int passedLength = 0;
							for (int i = 0; i < pptl.PFPropsList.size(); i++) {
								int currentLength = ((PptLayout.PFProperties)
									pptl.PFPropsList.elementAt(i)).runLength;
								if (starIndex < passedLength + currentLength) {
									((PptLayout.PFProperties)
										pptl.PFPropsList.elementAt(i)).runLength += snsLen - 1;
									break;
								} else {
									passedLength += currentLength;
								}
							}
							passedLength = 0;
							for (int i = 0; i < pptl.CFPropsList.size(); i++) {
								int currentLength = ((PptLayout.CFProperties)
									pptl.CFPropsList.elementAt(i)).runLength;
								if (starIndex < passedLength + currentLength) {
									((PptLayout.CFProperties)
										pptl.CFPropsList.elementAt(i)).runLength += snsLen - 1;
									break;
								} else {
									passedLength += currentLength;
								}
							}
						}
					} else {
						shape.text = sns;
						((PptLayout.PFProperties) pptl.PFPropsList.elementAt(0)).runLength = 
								snsLen;
						((PptLayout.CFProperties) pptl.CFPropsList.elementAt(0)).runLength = 
								snsLen;
					}
					Log.logPrintf(2, "Printing slideNumber=[%s]\n", shape.text);
				}
			}
			if (! isFooter && shape.isFooter) {
				printable = false;
			}
			if (! isHeader && shape.isHeader) {
				printable = false;
			}
			// A field outside placeholders that still starts with '*' loses the '*', and the first
			// PF and CF runs shrink by one.
			if ((shape.isDatetime || shape.isSlidenumber ||
					shape.isHeader || shape.isFooter) &&
					shape.textBoxNum == 100 && 
					shape.text != null && shape.text.startsWith("*")) {
				shape.text = shape.text.substring(1);
				if (pptl.CFPropsList != null)	
					((PptLayout.CFProperties)pptl.CFPropsList.elementAt(0)).runLength--;
				if (pptl.PFPropsList != null)
					((PptLayout.PFProperties)pptl.PFPropsList.elementAt(0)).runLength--;
			}
			if (! printable)
				return;

			shape.drawing.dh = dh;

			sendText(shape.text);

			// Restoring the template, or clearing the text, after sending keeps the same text from
			// being sent twice.
			shape.textEmitted = true;
			if (oldText != null)
				shape.text = oldText;
			else
				shape.text = null;
		}
	}

	/**
	 * Sends the shape's text with its ruler, skipping only missing text, master replay and
	 * unprintable pages; unlike flushText() it neither restores placeholder formatting nor fills
	 * fields.
	 */
	public void printText(ShapeProperties shape) {
		if (shape == null)
			return;
		if (shape.text == null ||
				replayingMasterSlides ||
				! pptl.pagePrintable(pptl.currentSlideType))
			return;

		Log.logPrintf(debug(1), "Printing a text...\n");
		shape.drawing.dh = dh;

		pptl.ruler = (shape.ruler == null) ? null : shape.ruler.copy();
		
		sendText(shape.text);

		shape.textEmitted = true;
	}
	
	/**
	 * While placeholders are collected and no interactive container is pending, saves the current
	 * text shape with copies of the PF, CF and link lists and the text type into its slot, then
	 * clears the text so it is not collected again. Text outside slots 0 to 19, or outside
	 * collection, is left in the shape.
	 */
	private void dumpText() {
		if (myShape != null && myShape.text != null) {
			int cph;
			if (myShape.textBoxNum >= 0 && myShape.textBoxNum < 20
					&& collectPlaceholders && ! deferPrinting) {
				cph = myShape.textBoxNum;
				Log.logPrintf(debug(1), "Collecting placeholders[%d] ", cph);
				Log.logPrintf(debug(1), "LTBR=%d,%d,%d,%d\n",
						myShape.drawing.getLeft(), myShape.drawing.getTop(),
						myShape.drawing.getRight(), myShape.drawing.getBottom());
				if (placeholders[cph] == null)
					placeholders[cph] = newPlaceholder();
				placeholders[cph].shape = myShape.copy();
				placeholders[cph].PFlist = new Vector();
				placeholders[cph].PFlist.addAll(pptl.PFPropsList);
				placeholders[cph].CFlist = new Vector();
				placeholders[cph].CFlist.addAll(pptl.CFPropsList);
				placeholders[cph].HLlist = new Vector();
				placeholders[cph].HLlist.addAll(pptl.hlinkList);
				placeholders[cph].textType = pptl.currentTextType;
				myShape.text = null;
			}
		}
	}
		
	/**
	 * Prints the page for the previous slide: with collection off and in the printing phase,
	 * master objects are replayed first and then the previous slide's records, and the layout ends
	 * the page. The placeholder array is replaced so the next slide collects from scratch.
	 */
	private void pageFinish(boolean lastPage) {
		Log.logPrintf(debug(1), "Printing phase...\n");
		collectPlaceholders = false;
		inPrintingPhase = true;
		replayMasterObjects();
		// Cleared so the slide replay does not attach text to a placeholder left over from
		// collection.
		currentPlaceholder = null;
		replaySlideObjects();
		inPrintingPhase = false;

		pptl.pageEnd(pageCount, lastPage);
		placeholders = new Placeholder[20];
		pageCount++;
	}

	/**
	 * Maps a text type to a placeholder code: 0 gives 13, 1 gives 14, 2 gives 12, 3 to 8 give 0,
	 * and other values are logged and give -1.
	 */
	private int getPlaceholder(int type) {
		int t2 = -1;
				// TODO: logic is not verified yet
		switch (type){
		case 0:	// title, slide title
			t2 = 13;	// TODO: not all centered
			break;
		case 1:
			t2 = 14;
			break;
		case 2:
			t2 = 12;
			break;
		case 3:
			t2 = 0;
			break;
		case 4:
			t2 = 0;	
			break;
		case 5:
			t2 = 0;
			break;
		case 6:
			t2 = 0;
			break;
		case 7:	// body, outline text
			t2 = 0;
			break;
		case 8:
			t2 = 0;
			break;
		default:
			Log.logPrintf(debug(1), "!!! Unknown text type %d\n", type);
			break;
		}
		return t2;
	}
	
	

}
