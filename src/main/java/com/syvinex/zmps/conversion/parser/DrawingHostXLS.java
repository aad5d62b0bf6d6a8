/*
 * Adapts the shared drawing parser to Excel input by forwarding to a ParseXls converter.
 * hostLocation turns the anchor into a scaled rectangle and makes the shape current in the
 * converter, and for shape type 201 it updates the graphic-object location. setHostChildPos does
 * the same from bounds already set on the shape. hostText links the shape to the converter's
 * current text record. getTextBoxNum and inPrinting then filter text boxes by whether the
 * converter finds that text printable.
 */
package com.syvinex.zmps.conversion.parser;

import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.parser.excel.ParseXls;

public class DrawingHostXLS extends DrawingHost {
	private ParseXls xls;


	public DrawingHostXLS(ParseXls xls){this.xls=xls;}
	
	int convertHostControl(ShapeProperties sp) {
		Log.logPrintf(2,"Draw XLS Chart\n");
		xls.drawGO();
		return(sp.drawing.shapeType);
	}		
	void convertTextBox(ShapeProperties props){
		Log.logPrintf(2,"Parsing convertTextBox XLS data records\n");
		props.drawing.fillProps.foregroundColor=getDrawingColor(props.drawing.valueFGC);
		xls.flushText();
	}
	void hostText(WBFStream stream, int p, int lim,ShapeProperties props){
		Log.logPrintf(2,"Parsing hostText XLS data records, p = 0x%x, lim =  0x%x\n",p,lim);
		// Uses the converter's current text index rather than reading the record. Without a text
		// record vector the shape keeps its box number.
		int num = xls.TextInd;
		if (xls.txoVector==null) return;
		if (num<=xls.txoVector.size()){
			props.textBoxNum=num;
			xls.updateTextCount();
		}else
			Log.logPrintf(1,"Skipping reference to missing text record\n");
	}
    public void setHostChildPos(ShapeProperties props){
		Rect r=new Rect();
		r.left=props.drawing.getLeft();
		r.right=props.drawing.getRight();
		r.top=props.drawing.getTop();
		r.bottom=props.drawing.getBottom();
		xls.myShape=props;
        xls.currentRect=r;
		if (props.drawing.shapeType == 201) {
			// New GO has been found in the file. If it has a
			// previous rectangle then commit the current one
			// and start a new one.
			xls.updateGOLocation(true);
		}
    }
	void hostLocation(WBFStream stream, int p, int lim,ShapeProperties props){
		Log.logPrintf(2,"Parsing hostLocation XLS data records, p = 0x%x, lim =  0x%x\n",p,lim);
		Rect r=new Rect();
		// Each edge comes from a pair of 16-bit values given to the scaler: left from p+2 and p+4,
		// top from p+6 and p+8, right from p+10 and p+12, bottom from p+14 and p+16.
		r.left=xls.scaleW(stream.getShort(p+2),stream.getShort(p+4));
		r.top=xls.scaleH(stream.getShort(p+6),stream.getShort(p+8));
		r.right=xls.scaleW(stream.getShort(p+10),stream.getShort(p+12));
		r.bottom=xls.scaleH(stream.getShort(p+14),stream.getShort(p+16));
		// Empty or inverted boxes are widened to one unit, e.g. left 40 and right 40 gives right
		// 41.
		if (r.right<=r.left) r.right=r.left+1;
		if (r.bottom<=r.top) r.bottom=r.top+1;
		props.drawing.setLeft(r.left);
		props.drawing.setTop(r.top);
		props.drawing.setRight(r.right);
		props.drawing.setBottom(r.bottom);
		xls.myShape=props;
        xls.currentRect=r;
		if (props.drawing.shapeType == 201) {
			// New GO has been found in the file. If it has a
			// previous rectangle then commit the current one
			// and start a new one.
			xls.updateGOLocation(false);
		}
		Log.logPrintf(2,"Host-defined location scaled TLRB:%d/%d/%d/%d\n",
				r.top,r.left,r.right,r.bottom);
	}
	public void hostData(WBFStream stream, int p, int lim,ShapeProperties props){
		Log.logPrintf(2,"Parsing hostData XLS data records, p = 0x%x, lim =  0x%x\n",p,lim);
		// Data records are only dumped to the log, not interpreted.
		stream.dumpBytesChar(p,lim-p);
	}
	Rect getPageSize(){
		Rect r=new Rect();
		r.top=0;
		r.left=0;
		r.right=xls.pl.Width;
		r.bottom=xls.pl.Height;
		return(r);
	}
	/**
	 * Values flagged with 0x08000000 go through the workbook palette using their low byte. Other
	 * values are returned as RGB.
	 */
	public int getDrawingColor(int val) {
		int rgb = val;
		if ((val & 0x08000000) != 0) {
			rgb = xls.xlsColor.colorIndex(val & 0xff,-1);// color codes here are 8 bit indexes
		}
		return rgb;
	}
	boolean convertBlip(WBFStream stream, ShapeProperties sp) {
		return(xls.parseBlips.convertFBSE(sp));
	}
	int getTextBoxNum(int num) {
		int rnum = num;
		// Negative numbers pass through unchanged, and a box whose text is not printable maps to
		// -1.
		if (num < 0) return num;
		if (!xls.checkTextPrintable(num))
				rnum = -1;
		return rnum;
	}
	boolean inPrinting(ShapeProperties sp){
		// Shapes without a text box always print. Others print only when their text is printable.
		return(sp.textBoxNum < 0 || getTextBoxNum(sp.textBoxNum) >= 0);
	}
}
