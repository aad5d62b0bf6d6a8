/*
 * Adapts BorderList to a table cell. getForRead checks the cell's own slots, then a shared style
 * list, then the shared default. Four position flags pick outer or inside style borders; they
 * start true, so a cell counts as on every edge.
 */
package com.syvinex.zmps.conversion.layout;

public class BorderListCell extends BorderList {

    /**
     * Shared by reference; copying a cell copies this reference, not the style list.
     */
    public BorderListTable bordersStyle;
    private boolean isFirstRow = true;
    private boolean isLastRow  = true;
    private boolean isFirstColumn = true;
    private boolean isLastColumn = true;

    BorderListCell() {
    }

    BorderListCell(BorderListCell from) {
        copy(from);
    }

    private void copy(BorderListCell from) {

	super.copy(from);

	this.bordersStyle = from.bordersStyle;

	this.isFirstRow = from.isFirstRow;
	this.isLastRow = from.isLastRow;
	this.isFirstColumn = from.isFirstColumn;
	this.isLastColumn = from.isLastColumn;
    }

    /**
     * Creates the style list on the first call. Non-null entries replace the style slot at the
     * same index, stored without copying; null entries leave earlier style values in place.
     */
    public void setInheritStyle(BorderProperties[] borders) {

	if (bordersStyle == null) {
	    bordersStyle = new BorderListTable();
	}
	for (int i = 0; i < borders.length; i++) {
	    if (borders[i]!= null) {
		bordersStyle.set(i, borders[i]);
            }
	}
    }

    /* Return the proper index based on BL_INSIDE{HV}
     */
    private int inheritIndex(int index) {
        
	// Example: BL_TOP of a cell not in the first row maps to BL_INSIDEH, the line between rows;
	// diagonal and inside indices pass through unchanged.
	switch (index) {
            case BL_TOP:
                if (!isFirstRow) {
                    return BL_INSIDEH;
                } 
                break;
                
            case BL_BOTTOM:
                if (!isLastRow) {
                    return BL_INSIDEH;
                } 
                break;
                
            case BL_LEFT:
                if (!isFirstColumn) {
                    return BL_INSIDEV;
                } 
                break;
                
            case BL_RIGHT:
                if (!isLastColumn) {
                    return BL_INSIDEV;
                } 
                break;
                
            default:
                break;
	}
	return index;
    }

    /* Falls back to the style borders, using the inside borders for
     * interior cells.
     */
    @Override
    protected BorderProperties getForRead(int index) {
	BorderProperties ans = getExplicit(index);
        
	if (ans == null) {
	    if (this.bordersStyle != null) {
		int indexInherit = inheritIndex(index);
		// Uses getExplicit, so an unset style slot goes straight to the default rather than to a
		// further lookup.
		ans = this.bordersStyle.getExplicit(indexInherit);
	    }
	}
	if (ans == null) {
	    ans = defaultProperties;
	}
	return ans;
    }

}
