/*
 * Holds job-wide page numbering state in static fields: the total page count, the Excel sheet
 * start number, a bookmark-to-page table, an initial-to-page-count map, and per-page text recorded
 * under style names. Bookmarks are recorded only during the scanning pass and are stored upper
 * case, so later lookups ignore case. Style text is kept per zero-based page index and looked up
 * on the requested page first, then on earlier pages, then on later ones. jobEnd resets the
 * counters, the bookmark table and pnMap, but not the style tables.
 */
package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.zmps.conversion.DOSettings;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

/** 
 * Manages the state of current page, total pages, current Excel sheet, etc.  
*/
public class PageNumbering {
    private static int totalPages = 0;
    /**
     * Excel sheet start number; in Xml mode it is replaced for each sheet, otherwise it
     * accumulates.
     */
    private static int excelSheetStart = 0; //Starting number of excel sheet
    //Represents TOC
    private static Hashtable<String, Integer> tableOfContent = null; 
    public static HashMap<String, Integer> pnMap = null;

    /**
     * This is called to count the pages within sheet.
    **/
    protected static void incrementTotalPages() {
        ++totalPages;
        
    }
   
    //Helpers to manage the Excel sheet number
    public static void setExcelSheetStart(int sheetStart) {
        // Example, outside Xml mode: starting at 0, calls with 3 and then 2 leave the start at 5.
        if (ApplicationInfo.isXml) {
            excelSheetStart = sheetStart; // reset the start sheet number for each Xml sheet
        } else {
            excelSheetStart += sheetStart;	
        }
    }

    //retrieve the current sheet start number
    protected static int getExcelSheetStart() {
        return excelSheetStart;
    }

    public static void setTotalPages(int pages){
        totalPages = pages;	
    }

    protected static int getTotalPages(){
        return totalPages;
    }

    public static void jobEnd() {
        totalPages = 0;
        tableOfContent = null;
        excelSheetStart = 0;
        pnMap = null;
    }
    
    public static void addToPN (String initial, int pageCount) {
        if (pnMap == null) {
            pnMap = new HashMap();
        }
        // A later call with the same key overwrites the earlier count.
        pnMap.put(initial, new Integer(pageCount));
    }
    
    public static void addElementToTableOfContent(String bookM, int val) {
        if (DOSettings.isScanning()) {
	    if (tableOfContent == null) {
                tableOfContent = new Hashtable();
            }
            //bookmark names are stored upper case
            tableOfContent.put(bookM.toUpperCase(), new Integer(val));
        }
    }
    
    public static void updateTableOFContent(String bookMarkName, int pageCount) {
        // Only changes a table already created by addElementToTableOfContent, and only while
        // scanning.
        if (tableOfContent != null && DOSettings.isScanning() ) {
            tableOfContent.put(bookMarkName.toUpperCase(), new Integer(pageCount));
        }
    }
    
    public static String getBookMarkPageNum(String bookMarkName, int sectionPageNumStartAt) {
        String bval = null;
        if (tableOfContent != null && bookMarkName != null) {
            Integer val = tableOfContent.get(bookMarkName.toUpperCase());
            // Returns null both for an unknown bookmark and for a recorded page of 0. Example: a
            // stored 12 yields "12".
            if (val != null && val.intValue() != 0) {
                bval = Integer.toString(val.intValue());
            }
        }
        return bval;
    }
    
    /**
     * Texts added under one style on one page, kept in insertion order; getStyleText returns only
     * the first.
     */
    private static class StyleText {
        String styleName;
        Vector<String> pageTextStyleRefs;
        
        StyleText(String name) {
            styleName = name;
            pageTextStyleRefs = new Vector<String>();
        }
        
        public String getText(int index) {
            return (pageTextStyleRefs.get(index));
        }
        
        public void addText(String text) {
            pageTextStyleRefs.add(text);
        }
    }
    
    /**
     * Keyed by zero-based page index; each value maps a style name to its StyleText.
     */
    private static Hashtable<Integer, Hashtable> docStyleList = null;
    /**
     * Points to the map of the page last written by addPageStyle; getStyleText uses its own local
     * variable instead.
     */
    private static Hashtable<String, StyleText> pageStyleText = null;
    
    public static void addPageStyle(String style, String text, int pageNum) {
        if (style == null) return;
        
        if (docStyleList == null) docStyleList = new Hashtable<Integer, Hashtable>();
        Integer pgNum = new Integer(pageNum - 1); //Starts from 0 but pageNum starts from 1
        // A page map is created only when the table holds fewer entries than pageNum. Example:
        // calls for pages 1, 3 and then 2 create keys 0 and 2. Page 2 then finds size 2, so no map
        // is created, get(1) is null, and its text is dropped.
        if (docStyleList.size() < pageNum) {
            pageStyleText = new Hashtable<String, StyleText>();
            docStyleList.put(pgNum, pageStyleText);
        } 
        
        pageStyleText = docStyleList.get(pgNum);
        if (pageStyleText != null) {
            StyleText styleText = pageStyleText.get(style);
            if (styleText != null) {
                styleText.addText(text);
            } else {
                styleText = new StyleText(style);
                styleText.addText(text);
                pageStyleText.put(style, styleText);
            }
        }
    }
    
    //target page is 1 based here
    public static String getStyleText(String style, int pageNum) {
        StyleText styleText = null;
        Hashtable pageStyleText = null;
        if (docStyleList == null) return null;
        
        if (style != null) {
            //target page is 1 based here
            pageStyleText = docStyleList.get(new Integer(pageNum - 1));
            if (pageStyleText != null) {
                styleText = (StyleText) pageStyleText.get(style);
            }
            
            if (styleText == null) { //Search back
                for (int i = pageNum - 2; i >= 0; i--) {
                    pageStyleText = docStyleList.get(new Integer(i));
                    if (pageStyleText != null) {
                        styleText = (StyleText) pageStyleText.get(style);
                        if (styleText != null) break;
                    }
                }
            }
            
            if (styleText == null) { //Search forward
                for (int i = pageNum; i < docStyleList.size(); i++) {
                    pageStyleText = docStyleList.get(new Integer(i));
                    if (pageStyleText != null) {
                        styleText = (StyleText) pageStyleText.get(style);
                        if (styleText != null) break;
                    }
                }
            }
            
            if (styleText != null) {
                return styleText.getText(0);
            }
        }
        
        return null;
    }
    
   
}
