package com.syvinex.zmps.conversion.parser;

/**
 * Excel page column breaks
 *
 */
public class PageColBreak {

    public PageColBreak()
    {
        col = 0;
        rowStart = 0;
        rowEnd = 0;
        disabled = false;
        visited = false;
    }

    public PageColBreak(int column, int startRow, int endRow)
    {
        col = 0;
        rowStart = 0;
        rowEnd = 0;
        disabled = false;
        visited = false;
        col = column;
        rowStart = startRow;
        rowEnd = endRow;
    }

    /**
     * Returns true if a page break should be inserted before
     * row rowNum in column columnIn.  Row and column numbers are zero based.
     *
     * @param rowNum a <code>int</code> row number of the row to check
     * @param columnIn a <code>int</code> column number of the column to check
     * @return a <code>boolean</code> if a page break should be inserted
     */
    public boolean pageBreak(int rowNum, int columnIn)
    {
        // Callers pass zero-based indices but the stored bounds are one-based, e.g. row 0 matches
        // rowStart 1.
        rowNum++;
        columnIn++;
        boolean breakit = false;
        if(rowNum >= rowStart && rowNum <= rowEnd && columnIn == col)
            breakit = true;
        // A disabled or visited break never fires.
        if(disabled | visited)
            return false;
        else
            return breakit;
    }

    public int col;
    public int rowStart;
    public int rowEnd;
    public boolean disabled;
    public boolean visited;
}
