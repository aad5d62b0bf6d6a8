/*
 * Holds a sparse, index-addressed list of BorderProperties for the sides of a box: four outer
 * sides, two inside lines and two diagonals. It also names the border-type codes. Reads go through
 * getForRead, which falls back to one shared static default for any missing slot, so callers must
 * not change what it returns. Writes go through getForWrite, which first stores a private copy of
 * the readable value in the slot. The list is created lazily, so a fresh instance reads every side
 * as the default until something is set. drawBorderBox gathers the slots and hands them to the
 * slot-0 border to draw.
 */
package com.syvinex.zmps.conversion.layout;

import com.syvinex.zmps.conversion.emitterapi.IEmitter;

import java.util.ArrayList;

public class BorderList {
    

    /**
     * Slot indices into the list; BorderListCell maps interior cell sides onto BL_INSIDEH and
     * BL_INSIDEV, and the diagonals take slots 6 and 7.
     */
    public static final int BL_TOP        = 0;
    public static final int BL_LEFT       = 1;
    public static final int BL_BOTTOM     = 2;
    public static final int BL_RIGHT      = 3;
    public static final int BL_INSIDEH    = 4;
    public static final int BL_INSIDEV    = 5;
    public static final int BL_DIAGONALUP = 6;
    public static final int BL_DIAGONALDOWN = 7;

    /**
     * Values stored by setType and read by getType; hasBorder counts only types from 1 to 254 as a
     * border, so BRC_NONE means no border.
     */
    public static final int BRC_NONE                 =  0;
    public static final int BRC_SINGLE               =  1;
    public static final int BRC_THICK                =  2;
    public static final int BRC_DOUBLE               =  3;
    public static final int BRC_HAIRLINE             =  5;
    public static final int BRC_DOT                  =  6;
    public static final int BRC_DASH_LARGE_GAP       =  7;
    public static final int BRC_DOT_DASH             =  8;
    public static final int BRC_DOT_DOT_DASH         =  9;
    public static final int BRC_TRIPLE               = 10;
    public static final int BRC_THIN_THICK_SMALL_GAP = 11;
    public static final int BRC_THICK_THIN_SMALL_GAP = 12;
    public static final int BRC_THIN_THICK_THIN_SMALL_GAP = 13;
    public static final int BRC_THIN_THICK_MEDIUM_GAP = 14;
    public static final int BRC_THICK_THIN_MEDIUM_GAP = 15;
    public static final int BRC_THIN_THICK_THIN_MEDIUM_GAP = 16;
    public static final int BRC_THIN_THICK_LARGE_GAP  = 17;
    public static final int BRC_THICK_THIN_LARGE_GAP  = 18;
    public static final int BRC_THIN_THICK_THIN_LARGE_GAP = 19;
    public static final int BRC_WAVE                   = 20;
    public static final int BRC_DOUBLE_WAVE            = 21;
    public static final int BRC_DASH_SMALL_GAP         = 22;
    public static final int BRC_DASH_DOT_STROKED       = 23;
    public static final int BRC_EMBOSS_3D              = 24;
    public static final int BRC_ENGRAVE_3D             = 25;
    public static final int BRC_TYPE_26                = 26;
    public static final int BRC_TYPE_27                = 27;
    public static final int BRC_OUTSET                 = 28;
    public static final int BRC_INSET                  = 29;

    
    /**
     * Null until the first write, and slots may hold null, which reads as the default.
     */
    private ArrayList<BorderProperties> list = null;
    /**
     * Shared by every instance and created by the first constructor call; getForRead hands it out
     * for empty slots, so changing it would change every unset border in every list.
     */
    protected static BorderProperties defaultProperties = null;

    public BorderList() {
	if (defaultProperties == null) {
	    defaultProperties = new BorderProperties();
	}
    }

    /**
     * The result holds copies of this list's non-null slots, so edits to it never reach this list.
     */
    BorderList copy() {
	BorderList ans = new BorderList();
	ans.copy(this);
	return ans;
    }

    /**
     * Fills this list with copies of each non-null slot of from, at the same indices; null slots
     * stay null through set's padding. If from has no list yet, this list is left unchanged.
     */
    void copy(BorderList from) {
	if (from.list == null) {
	    return;
	}
	list = new ArrayList<>();
	for (int i = 0; i < from.list.size(); i++) {
	    BorderProperties bp = from.list.get(i);
	    if (bp != null) {
		BorderProperties copy = bp.copy();
		this.set(i, copy);
	    }
	}
    }

    /**
     * Copies the readable value at fromIndex, which may be the shared default when that slot is
     * empty, so the target slot still ends up with its own instance.
     */
    public void copyBorderProperties(int toIndex, BorderList fromList,
	    int fromIndex) {
	BorderProperties fromProps = fromList.getForRead(fromIndex);
	copyBorderProperties(toIndex, fromProps);
    }

    public void copyBorderProperties(int index, BorderProperties bp) {
	BorderProperties copy = bp.copy();

	if (list == null) {
	    list = new ArrayList<>();
	}
	set(index, copy);
    }

    /**
     * Stores bp as given, without copying, and pads with nulls up to index; e.g. set(3, bp) on an
     * empty list gives [null, null, null, bp], while an index inside the list overwrites that
     * slot.
     */
    protected void set(int index, BorderProperties bp) {
	if (list == null) {
	    list = new ArrayList<>();
	}
	while (list.size() < index) {
	    list.add(null);
	}
	if (index < list.size()) {
	    list.set(index, bp);
	} else {
	    list.add(bp);
	}
    }

    /**
     * Appends at the next index, so which side bp becomes depends on how many slots already exist.
     */
    public void add(BorderProperties bp) {
	if (list == null) {
	    list = new ArrayList<>();
	}
	list.add(bp);
    }

    /* Clears out the list of borders.
     */
    public void reset() {
	// An empty list rather than null, so later reads still return the default for every slot.
	list = new ArrayList<>();
    }

    /* Returns a writable border, creating it if needed.
     */
    public BorderProperties getBorderProperties(int index) {
	return getForWrite(index);
    }

    /**
     * Compares effective values, so an unset slot takes part as the shared default.
     */
    boolean same(int index1, BorderList borders2, int index2) {
	BorderProperties border1,border2;
        
	border1 = getForRead(index1);
        border2 = borders2.getForRead(index2);
        
	return BorderProperties.same(border1, border2);
    }

    boolean drawable(int index) {
	BorderProperties border = getForRead(index);
	return BorderProperties.drawable(border);
    }

    /**
     * An unset slot gives the default border's pattern width.
     */
    public double getPatternWidthTwips(int index) {
	BorderProperties border = getForRead(index);
        
	return border.getPatternWidthTwips();
    }

    /* It is illegal to modify the border.
     */
    boolean isInherited(int index) {
	BorderProperties border = getForRead(index);
	return border.inHerited;
    }

    /**
     * Every setter goes through getForWrite, so setting one field on an unset slot first stores a
     * copy of the value getForRead would return and then changes only that copy.
     */
    void setInherited(int index, boolean val) {
	BorderProperties border = getForWrite(index);
	border.inHerited = val;
    }

    /* It is illegal to modify the border.
     */
    public int getRgb(int index) {
	BorderProperties border = getForRead(index);
	return border.rgb;
    }

    public void setRgb(int index, int val) {
	BorderProperties border = getForWrite(index);
	border.rgb = val;
    }

    /* It is illegal to modify the border.
     */
    public int getThemeIndex(int index) {
	BorderProperties border = getForRead(index);
	return border.themeindex;
    }

    public void setThemeIndex(int index, int val) {
	BorderProperties border = getForWrite(index);
	border.themeindex = val;
    }

    public void setShadowed(int index, boolean val) {
	BorderProperties border = getForWrite(index);
	border.shadowed = val;
    }

    /* It is illegal to modify the border.
     */
    public int getType(int index) {
	BorderProperties border = getForRead(index);
	return border.type;
    }

    /**
     * Codes up to 63 are stored unchanged; larger ones are remapped to 1000 and above. Traces: 207
     * becomes 177, then 140, stored as 1140; 172 and 173 swap first, so 172 is stored as 1136; 220
     * skips the first shift, drops by 31 to 189 and is stored as 1189; 210 is shifted by neither
     * step and stored as 1210.
     */
    public void setType(int index, int val) {
	BorderProperties border = getForWrite(index);
	if (val > 63) {
	    // Remap extended border type codes into the 1000+ range
	    if (val == 207) {
		val = 177;
	    }
	    if (val == 172) {
		val = 173;
	    } else if (val == 173) {
		val = 172;
	    }
	    if (val < 207) { 
		val = val - 37;  // Normalize
	    }
	    if (val > 213) {
		val = val - 31;  // Normalize
	    }
	    val = val + 1000;
	}
	border.type = val;
    }

    /* It is illegal to modify the border.
     */
    public double getWidth(int index) {
	BorderProperties border = getForRead(index);
	return border.width;
    }

    public void setWidth(int index, double val) {
	BorderProperties border = getForWrite(index);
	border.width = val;
    }

    double getWidthTwips(int index) {
	BorderProperties border = getForRead(index);
	return border.getWidthTwips();
    }

    /**
     * Checks only slots 0 to 5, so diagonal borders alone never make this true.
     */
    boolean hasBorders() {
	for (int i = 0; i < 6; i++) {
	    if (hasBorder(i)) {
		return true;
	    }
	}
	return false;
    }

    private boolean hasBorder(int index) {
	int type = getType(index);
	// Remapped codes of 1000 and above fall outside this range and count as no border.
	if (type > 0 && type < 255) {
	    return true;
	}
	return false;
    }

    /**
     * The slot-0 border does the drawing and receives all the others; getForWrite makes it a
     * stored instance of this list rather than the shared default.
     */
    void drawBorderBox(double x, double y, double width, double height,
		int fillPattern, IEmitter emitter, FillProperties fProps, 
                DrawingProperties imageDProps, DocLayout layout, double shearX, DrawingEffects drawEffects) {
	// We depend on there being a non-null 0 BorderProperties.
	BorderProperties border = getForWrite(0);
        
	BorderProperties borderTop = getForRead(BL_TOP);
	BorderProperties borderLeft = getForRead(BL_LEFT);
	BorderProperties borderBottom = getForRead(BL_BOTTOM);
	BorderProperties borderRight = getForRead(BL_RIGHT);
        
	BorderProperties border4 = null;
        
	// Inside lines are passed only when stored explicitly, otherwise as null, while the outer
	// sides and diagonals always get at least the default.
	if (isExplicit(BL_INSIDEH)) {
	    border4 = getForRead(BL_INSIDEH);
	}
        
	BorderProperties border5 = null;
        
	if (isExplicit(BL_INSIDEV)) {
	    border5 = getForRead(BL_INSIDEV);
	}
        
	BorderProperties borderDiagonalUp = getForRead(BL_DIAGONALUP);
	BorderProperties borderDiagonalDown = getForRead(BL_DIAGONALDOWN);
        
	border.drawBorderBox(x, y, width, height, borderTop, borderLeft,
		borderBottom, borderRight, border4, border5, borderDiagonalUp,
		borderDiagonalDown, fillPattern, emitter, fProps, imageDProps,
		layout, shearX, drawEffects);              
    }

    /* Returns true if a border has been set explicitly at the index.
     */
    boolean isExplicit(int index) {
	if (list == null) {
	    return false;
	}
	if (index < 0 || index >= list.size()) {
	    return false;
	}
	// Only this list's own slots count, not values a subclass's getForRead would fall back to.
	if (list.get(index) != null) {
	    return true;
	}
	return false;
    }

    /* Returns the explicitly set border at the index, or null.  Allows
       BorderListCell to do its own looking up.
     */
    protected BorderProperties getExplicit(int index) {
	if (list == null) {
	    return null;
	}
	if (index < 0 || index >= list.size()) {
	    return null;
	}
	return list.get(index);
    }

    /* Client must not modify the results.
     */
    protected BorderProperties getForRead(int index) {
	// Three cases fall back to the default: no list yet, an index out of range (negative
	// included), or a null slot.
	if (list == null) {
	    return defaultProperties;
	}
	if (index < 0 || index >= list.size()) {
	    return defaultProperties;
	}
	BorderProperties ans = list.get(index);
	if (ans == null) {
	    return defaultProperties;
	}
	return ans;
    }

    /* Returns the border at the index, storing a copy of the readable one
       if none has been set yet.
     */
    private BorderProperties getForWrite(int index) {
	if (list == null) {
	    list = new ArrayList<>();
	}
	BorderProperties ans = null;
	// An index past the end counts as empty; set then pads the list up to it.
	if (index < list.size()) {
	    ans = list.get(index);
	}
	if (ans == null) {
	    // Reads through getForRead, which subclasses override, so a new slot starts as a copy of
	    // the value it showed before, not always the default.
	    BorderProperties b2 = getForRead(index);
	    ans = b2.copy();
	    set(index, ans);
	}

	return ans;
    }
}
