package com.syvinex.zmps.conversion.emitter;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * 
 * This class holds data for each PDF resource
 * 
 * 
 */

public class PDFResource {
	
	/* instance variables
	 */
	protected int resourceObjNum;
	protected int resourceOffset;
	protected int pdfStreamObjNum; 
	/**
	 * Each table maps a resource name to its PDF object number, except graphicStateHtable, which
	 * maps a name to its object number and alpha.
	 */
	public Hashtable ht = new Hashtable();
	public Hashtable fontHtable = new Hashtable();
    public Hashtable imageHtable = new Hashtable();
    public Hashtable shadingHtable = new Hashtable();
    public Hashtable graphicStateHtable = new Hashtable();
    public Hashtable patternHtable = new Hashtable();

    /* Nested data class to store graphic state resource details */
    private class PDFGSResourceData {

        private int objNumber;
        private float alphaValue;

        private PDFGSResourceData(int objNum, float alpha) {
            this.objNumber = objNum;
            this.alphaValue = alpha;
        }
    }

	/**
	 * Class constructor
	 */
	public PDFResource() {
		resourceObjNum = 0;
		resourceOffset = 0;
	}
	
	
	/**
	 * Class constructor
	 * @param objNum PDF object number
	 * @param objOffet stream offset
	 */
	public PDFResource(int objNum, int objOffet) {
		resourceObjNum = objNum;
		resourceOffset = objOffet;
	}
	
	/** setPDFResourceFontHtable
	 * Defines object number of font resource.
	 * @param name name of font
	 * @param objNum object number
	 */
	public void setPDFResourceFontHtable(String name, int objNum){
		// Putting a name a second time replaces its earlier object number.
		fontHtable.put(name, new Integer(objNum));
	}
	
	/** getPDFResourceFontObjNum
	 * Returns font resource object number.
	 * @param name name of font
	 */
	public int getPDFResourceFontObjNum(String name){
        Integer fontObjNum = (Integer)fontHtable.get(name);
        if (fontObjNum == null){
            // -1 means no font of that name; object numbers themselves are positive.
            return -1;
        }
        return fontObjNum.intValue();
    }


    /** setPDFResourceImageHtable
     * Defines object number of image resource.
     * @param name name of image
    */
   public void setPDFResourceImageHtable(String name, int objNum){
       imageHtable.put(name, new Integer(objNum));
    }

    /** getPDFResourceImageObjNum
     * Returns image resource object number.
     * @param name name of image
    */
    public int getPDFResourceImageObjNum(String name){
        Integer imageObjNum = (Integer) imageHtable.get(name);
        if (imageObjNum == null) {
            return -1;
        }
        return imageObjNum.intValue();
    }

    /** setPDFResourceShadingHtable
     * Defines object number of shading resource.
     * @param name name of shading
     */
   public void setPDFResourceShadingHtable(String name, int objNum){
       shadingHtable.put(name, new Integer(objNum));
    }

    /** getPDFResourceShadingObjNum
     * Returns shading resource object number.
     * @param name name of shading
     */
	public int getPDFResourceShadingObjNum(String name){
        Integer shadingObjNum = (Integer) shadingHtable.get(name);
        if (shadingObjNum == null) {
            return -1;
        }
        return shadingObjNum.intValue();
    }

    /** setPDFResourceGSHtable
     * Defines object number of graphic state resource.
     * @param name name of graphic state
     * @param objNum object number
     * @param alpha transparency value
     */
    public void setPDFResourceGSHtable(String name, int objNum, float alpha){
        // The name is only used as the key; lookup goes by alpha value.
        PDFGSResourceData GSData = new PDFGSResourceData(objNum, alpha);
        this.graphicStateHtable.put(name, GSData);
    }
    
    /** getPDFResourceGSHtable
     * Returns GS resource object number. Returns zero if no matching resource is found.
     * @param alpha transparency value
     */
    public int getPDFResourceGSHtable(float alpha){

        PDFGSResourceData value;
        String key;
        int objNum = 0;
        // Linear scan; with several entries of equal alpha, which one is returned depends on
        // Hashtable enumeration order.
        Enumeration keys = this.graphicStateHtable.keys();
        while(keys.hasMoreElements()) {
            key = (String)keys.nextElement();
            value = (PDFGSResourceData)this.graphicStateHtable.get(key);
            // Exact float equality, so an alpha must match the stored value bit for bit to be
            // found.
            if(value.alphaValue == alpha) {
                objNum = value.objNumber;
                break;
            }
        }
        // 0 means no match, unlike the other getters, which return -1.
        return objNum;
    }

    /** setPDFResourcePatternHtable
     * Defines object number of pattern resource.
     * @param name name of pattern
    */
    public void setPDFResourcePatternHtable(String name, int objNum){
        patternHtable.put(name, new Integer(objNum));
    }

}
