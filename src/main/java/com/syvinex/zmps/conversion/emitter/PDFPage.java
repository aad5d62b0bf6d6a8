package com.syvinex.zmps.conversion.emitter;

/**
 *
 * This class holds data for each PDF page in a document
 *
 */

public class PDFPage extends PDFResource {
	
	/* instance variables
	 */
	public int pageWidth;
	/**
	 * Page and crop sizes are stored exactly as given, with no check that the crop fits inside the
	 * page.
	 */
	public int pageHeight;
	public int cropWidth;
	public int cropHeight;


	/**
	 * Class constructor
	 * @param objNum PDF object number
	 * @param offset stream offset
	 * @param pWidth page width
	 * @param pHeight page height
	 * @param cWidth crop width
	 * @param cHeight crop height
	 */
	public PDFPage(int objNum, int offset, int pWidth, int pHeight, 
			int cWidth, int cHeight) {
		super(objNum,offset);
		pageWidth = pWidth;
		pageHeight = pHeight;
		cropWidth = cWidth;
		cropHeight = cHeight;
	}

}
