package com.syvinex.zmps.conversion.parserx;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTEffectList;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGeomGuideList;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGroupTransform2D;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.spreadsheetdrawing.CTConnector;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.spreadsheetdrawing.CTGraphicalObjectFrame;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.spreadsheetdrawing.CTGroupShape;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.spreadsheetdrawing.CTMarker;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.spreadsheetdrawing.CTOneCellAnchor;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.spreadsheetdrawing.CTPicture;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.spreadsheetdrawing.CTShape;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.spreadsheetdrawing.CTTwoCellAnchor;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.contentbuffer.ContentBuffer;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;
import com.syvinex.zmps.conversion.layout.DrawingEffects;
import com.syvinex.zmps.conversion.layout.DrawingItem;
import com.syvinex.zmps.conversion.layout.GroupProperties;
import com.syvinex.zmps.conversion.parser.excel.XParseSheet;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ISAXEventListener;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Iterator;

public class ParseDrawingsX implements ISAXEventListener
{
	private CTGeomGuideList prstTxWarpAvLst;
	ContentBuffer cb;
	public ShapePropertiesX myShape;

	// This is true if there is WordArt in the sheet
	private boolean wordart = false;

	// To keep a copy of some information on the sheet (e.g. for scaling images)
	XParseSheet sheet;

	// Drawing group properties by indentation level
	private final GroupProperties groups[] = new GroupProperties[20];
	int groupLevel = 0;
	private String prstTxWarp;
	private boolean wordArtVert = false;
    private DrawingEffects textEffects;

    /**
	 * This checks whether the current row is in the list of rows which should not
	 * be printed.
	 */
	private boolean checkSendRow(Object anchor)
	{
		boolean doNotSend = false;
		CTMarker rfrom = null;
		if (anchor instanceof CTTwoCellAnchor) {
			rfrom = ((CTTwoCellAnchor)anchor).from;
		} else if (anchor instanceof CTOneCellAnchor) {
			rfrom = ((CTOneCellAnchor)anchor).from;
		}
		// Only the from-row counts; a drawing that starts on an unprinted row is suppressed even
		// if it spans printed rows. The loop does not stop at the first match, so duplicate
		// entries give the same result.
		if (sheet.doNotPrintRows != null && rfrom != null) {
	    	for (int i=0; i<sheet.doNotPrintRows.length; ++i) {
	    		if (rfrom.row == sheet.doNotPrintRows[i]) {
	    			doNotSend = true;
	    		}
			}
		}
		return doNotSend;
	}

	/**
	 * This checks whether the current row is in the list of hidden rows.
	 */
	private boolean checkHiddenRow(Object anchor)
	{
		boolean doNotDispatch = false;
		CTMarker rfrom = null;
		if (anchor instanceof CTTwoCellAnchor) {
			rfrom = ((CTTwoCellAnchor)anchor).from;
		} else if (anchor instanceof CTOneCellAnchor) {
			rfrom = ((CTOneCellAnchor)anchor).from;
		}
		// Same rule as checkSendRow but against the hidden-row list; anchors of other types have
		// no from-marker and are never treated as hidden.
		if (sheet.getHiddenRowsList() != null && rfrom != null) {
	    	for (int i=0; i<sheet.getHiddenRowsList().size(); ++i) {
	    		Integer val = (Integer)sheet.getHiddenRowsList().get(i);
	    		// val is unboxed for the comparison, so a null entry in the list would throw
	    		// NullPointerException.
	    		if (rfrom.row == val) {
	    			doNotDispatch = true;
	    		}
			}
		}
		return doNotDispatch;
	}


	/**
	 * Do any checks to the "from" and "to" anchors
	 * @param from
	 * @param to
	 */
	private void checkParseFromToXLSX(CTMarker from, CTMarker to)
	{
		// Set up the drawing position from the anchors
		if (from != null) {
			int col = from.col;
			// The offsets are decimal strings; a non-numeric value throws NumberFormatException.
			int colOff = Integer.parseInt(from.colOff);
			// In right-to-left sheets the from-marker fixes the right edge and the to-marker the
			// left edge, mirroring the left-to-right case.
			if (sheet.tablep.isRTL()) {
				myShape.drawing.setRight(sheet.scaleWInTwip(col, colOff, false));
			} else {
				myShape.drawing.setLeft(sheet.scaleWInTwip(col, colOff, false));
			}
			int row = from.row;
			int rowOff = Integer.parseInt(from.rowOff);
			myShape.drawing.setTop(sheet.scaleHInTwip(row, rowOff, false));
		}
		if (to != null) {
			int col = to.col;
			int colOff = Integer.parseInt(to.colOff);
			if (sheet.tablep.isRTL()) {
				myShape.drawing.setLeft(sheet.scaleWInTwip(col, colOff, false));
			} else {
				myShape.drawing.setRight(sheet.scaleWInTwip(col, colOff, false));
			}
			int row = to.row;
			int rowOff = Integer.parseInt(to.rowOff);
			myShape.drawing.setBottom(sheet.scaleHInTwip(row, rowOff, false));
		}
	}


	/**
	 * Convert the list of frames to the appropriate drawing elements
	 * @param frames The list of frames to convert
	 * @param group True if these are members of a group
	 * @throws ParseException
	 */
	private void convertFrameListXLSX(ArrayList<ElementHandlerDefault> frames, boolean group, String anchoringType, boolean doNotSend) throws ParseException
	{		
		for (Iterator it = frames.iterator(); it.hasNext();) {
			ElementHandlerDefault frame = (ElementHandlerDefault)it.next();
			// The ordinals select the element kind. Graphical object frames are the only kind
			// skipped when doNotSend is set, and that flag is passed down into nested groups.
			switch (frame.elementId.ordinal()){
			case 1332:	// graphical object frame
				if (!doNotSend)
					checkParseGraphicalObjectFrameXLSX((CTGraphicalObjectFrame)frame, false, null, null);
				break;
		
			case 1359:	// group shape
				convertGroupXLSX((CTGroupShape)frame, group, anchoringType, doNotSend);
				break;

			case 901:	// connector
				convertCxnXLSX((CTConnector)frame, group, anchoringType);
				break;

			case 1913:	// picture
				convertPictureXLSX((CTPicture)frame, group, anchoringType);
				break;

			case 2363:	// shape
				convertShapeXLSX((CTShape)frame, group, anchoringType);
				break;

			default:
				Log.logPrintf(2, "Unknown element in slide: %d\n",
						frame.elementId.toString());
			}
		}
	}


	/**
	 * Convert a CTConnector into drawing elements.
	 * @param cxn The CTConnector to convert
	 * @param group
	 */
	private void convertCxnXLSX(CTConnector cxn, boolean group, String anchoringType)
	{
		// A top-level connector may reuse properties already set up by the anchor, such as its
		// position; group members always start fresh.
		if (myShape == null || group) {
			myShape = new ShapePropertiesX();
		}
		checkParseCxnXLSX(cxn, anchoringType);
		
		DrawingItem item = new DrawingItem(myShape.drawing);
    	Log.logPrintf(2, ">Drawing Item type=%d [cxn] ", myShape.drawing.shapeType);
    	Log.logPrintf(2, "LTRB=%d/%d/%d/%d\n",
    			myShape.drawing.getLeft(), myShape.drawing.getTop(),
    			myShape.drawing.getRight(), myShape.drawing.getBottom());
    	cb.drawingItemStart(item);
    	Log.logPrintf(2, "Drawing Item Start\n");
    	cb.drawingItemEnd();
    	Log.logPrintf(2, "Drawing Item End\n");
    	// myShape is cleared after every emitted item so that the next top-level element starts
    	// from fresh properties.
    	myShape = null;
	}

	/**
	 * Convert a CTGroupShape and its children into drawing elements.
	 */
	private void convertGroupXLSX(CTGroupShape grpSp, boolean isGroup, String anchoringType, boolean doNotSend)
			throws ParseException
	{
		// Get the top level group properties
		if (grpSp.spOrGrpSpOrGraphicFrame != null) {
			int x=0, y=0, cx=0, cy=0;
			int oLeft=0, oTop=0, oWidth=0, oHeight=0;
			int rotation = 0;
			boolean flipH = false;
			boolean flipV = false;
			if (grpSp.grpSpPr != null && grpSp.grpSpPr.xfrm != null) {
				x = Integer.parseInt(grpSp.grpSpPr.xfrm.off.x.trim());
				y = Integer.parseInt(grpSp.grpSpPr.xfrm.off.y.trim());
			}
			// The offset is read only when off is present, so a transform with just an extent
			// leaves x and y at zero.
			if (grpSp.grpSpPr != null && grpSp.grpSpPr.xfrm != null) {
				//fill in values for the group object
				CTGroupTransform2D xfrm = grpSp.grpSpPr.xfrm;
				if (xfrm.off != null) {
					x = Integer.parseInt(grpSp.grpSpPr.xfrm.off.x.trim());
					y = Integer.parseInt(grpSp.grpSpPr.xfrm.off.y.trim());
				}
				if (xfrm.ext != null) {
					// The extents are narrowed to int, so values beyond the int range wrap around.
					cx = (int) grpSp.grpSpPr.xfrm.ext.cx;
					cy = (int) grpSp.grpSpPr.xfrm.ext.cy;
				}
				if (xfrm.chOff != null) {
					oLeft = Integer.parseInt(grpSp.grpSpPr.xfrm.chOff.x.trim());
					oTop = Integer.parseInt(grpSp.grpSpPr.xfrm.chOff.y.trim());
				}
				if (xfrm.chExt != null) {
					oWidth = (int) grpSp.grpSpPr.xfrm.chExt.cx;
					oHeight = (int) grpSp.grpSpPr.xfrm.chExt.cy;
				}
				if (xfrm.rot != null) {
					rotation = xfrm.rot;
				}
				if (xfrm.flipH != null) {
					flipH = xfrm.flipH;
				}
				if (xfrm.flipV != null) {
					flipV = xfrm.flipV;
				}
			}

			if (myShape == null) {
				myShape = new ShapePropertiesX();
			}
	    	
            // Shadow effects are read from the group properties and applied to the group's drawing
            // before the GroupProperties is built from it.
            if (grpSp.grpSpPr != null && grpSp.grpSpPr.effectLst != null){
            	CTEffectList el = grpSp.grpSpPr.effectLst;
            	if ((el.prstShdw != null) || (el.outerShdw != null))
            		setShadowEffect(null, el.prstShdw, el.outerShdw, myShape.drawing.getEffect(true));
            }
            
            // Set up any translation offsets before converting the elements
            if (anchoringType != null && anchoringType.equals("absolute")) {
    			// Absolute anchors give the group offset and extent in EMU; dividing by 635
    			// converts to twips and iscale applies the sheet scaling, then the page margin is
    			// added. Example: x = 914400 with iscale 1.0 gives 1440 twips plus the left
    			// margin.
    			myShape.drawing.setLeft((int)(x*sheet.iscale/635.0) +
    					sheet.pl.getLeftMargin(TextFlow.HOR_LTR));
    			myShape.drawing.setTop((int)(y*sheet.iscale/635.0) +
    					sheet.pl.getTopMargin(TextFlow.HOR_LTR));
    			myShape.drawing.setRight((int)(myShape.drawing.getLeft() + cx*sheet.iscale/635.0));
    			myShape.drawing.setBottom((int)(myShape.drawing.getTop() + cy*sheet.iscale/635.0));
            } else if (groupLevel > 1) {
            	myShape.drawing.setLeft(x);
            	myShape.drawing.setTop(y);
            	myShape.drawing.setRight(myShape.drawing.getLeft() + cx);
            	myShape.drawing.setBottom(myShape.drawing.getTop() + cy);
            } else if (groupLevel == 1 && rotation > 0) {
                // If the group is rotated, the offsets of all objects need to be exchanged
            	cb.dl.exchangeRotatedOffsets = true;
            }
            // Rotation arrives in 60000ths of a degree; it is cut to whole degrees, then shifted
            // into the high 16 bits. Example: 5400000 / 60000 = 90, stored as 90 << 16.
            myShape.drawing.setRotation(rotation / 60000 << 16);
            if (flipH)
            	myShape.drawing.flipH = flipH;
            if (flipV)
            	myShape.drawing.flipV = flipV;

            // Create the group object from the current drawing properties
            final GroupProperties group = new GroupProperties(myShape.drawing);

            // The child offset and extent define the coordinate space of the members; a zero width
            // or height here means an empty origin rectangle.
            if (anchoringType != null) {
				// Set up the group origin to handle scalings and translations for the members of the group
            	group.groupOriginLeft = oLeft;
            	group.groupOriginTop = oTop;
	    		group.groupOriginRight = group.groupOriginLeft + oWidth;
	    		group.groupOriginBottom = group.groupOriginTop + oHeight;
            }
	    	Log.logPrintf(2, ">Group ");
	    	Log.logPrintf(2, "LTRB=%d/%d/%d/%d ",
	    			myShape.drawing.getLeft(), myShape.drawing.getTop(),
	    			myShape.drawing.getRight(), myShape.drawing.getBottom());
	    	Log.logPrintf(2, "origin=%d/%d/%d/%d\n",
	    			group.groupOriginLeft, group.groupOriginTop, group.groupOriginRight, group.groupOriginBottom);

	    	// Set the group ready to process its children.
	    	groups[groupLevel++] = group;
	    	cb.drawingGroupStart(group);
	    	Log.shiftIndent(2, 4);
	    	// Process any children of the group
	    	@SuppressWarnings("unchecked")
			ArrayList<ElementHandlerDefault> frames = (ArrayList<ElementHandlerDefault>)grpSp.spOrGrpSpOrGraphicFrame;
	    	// Children are always converted with group set to true, so each member builds its own
	    	// ShapePropertiesX instead of reusing the group's.
	    	convertFrameListXLSX(frames, true, anchoringType, doNotSend);
	    	Log.shiftIndent(2, -4);
	    	cb.drawingGroupEnd();
	    	// If a child throws ParseException, this decrement is skipped and groupLevel stays
	    	// raised for the rest of the parse.
	    	groupLevel--;
        }
	}


	/**
	 * Convert a CTPicture onto drawing elements.
	 * @param pic The CTPicture to convert
	 * @param group True if the CTPicture is a member of a group.
	 */
	private void convertPictureXLSX(CTPicture pic, boolean group, String anchoringType)
	{
		myShape = new ShapePropertiesX();
		
		// Only grouped pictures are parsed; a top-level picture is emitted with fresh, unparsed
		// drawing properties.
		if (group) {
			checkParsePicXLSX(pic, anchoringType);
		} else {
			DrawingItem item = new DrawingItem(myShape.drawing);
	    	Log.logPrintf(2, ">Drawing Item type=%d [pic] ", myShape.drawing.shapeType);
	    	Log.logPrintf(2, "LTRB=%d/%d/%d/%d\n",
	    			myShape.drawing.getLeft(), myShape.drawing.getTop(),
	    			myShape.drawing.getRight(), myShape.drawing.getBottom());
	    	cb.drawingItemStart(item);
	    	Log.logPrintf(2, "Drawing Item Start\n");
	    	cb.drawingItemEnd();
	    	Log.logPrintf(2, "Drawing Item End\n");
		}
    	myShape = null;
	}

	/**
	 * Convert a CTShape onto drawing elements.
	 * @param shape The CTShape to convert
	 * @param group True if the CTShape is a member of a group.
	 * @throws ParseException
	 */
	private void convertShapeXLSX(CTShape shape, boolean group, String anchoringType) throws ParseException
	{
		// Gather the drawing properties of the shape.
		textEffects = null;
		// A top-level shape with myShape already set keeps those properties and skips
		// checkParseSpXLSX.
		if (myShape == null || group)
		{
			myShape = new ShapePropertiesX();
			checkParseSpXLSX(shape, anchoringType);
		}

		// Render the shape with its accompanying text properties.
		if (shape.txBody == null) {
			Log.logPrintf(2, ">Drawing Item type=%d ", myShape.drawing.shapeType);
			Log.logPrintf(2, "LTRB=%d/%d/%d/%d\n",
					myShape.drawing.getLeft(), myShape.drawing.getTop(),
					myShape.drawing.getRight(), myShape.drawing.getBottom());
			DrawingItem item = new DrawingItem(myShape.drawing);
			cb.drawingItemStart(item);
			Log.logPrintf(2, "Drawing Item Start\n");
			cb.drawingItemEnd();
			Log.logPrintf(2, "Drawing Item End\n");
			myShape = null;
		} else if (shape.txBody != null) {
			Log.logPrintf(2, ">Drawing Item type=%d ", myShape.drawing.shapeType);
			Log.logPrintf(2, "LTRB=%d/%d/%d/%d\n",
					myShape.drawing.getLeft(), myShape.drawing.getTop(),
					myShape.drawing.getRight(), myShape.drawing.getBottom());
			Log.shiftIndent(2, 4);
			DrawingItem item = new DrawingItem(myShape.drawing);
			// A shape with text is emitted through convertTxBody, which receives the DrawingItem,
			// rather than through drawingItemStart and drawingItemEnd here.
			convertTxBody(null, shape.txBody, item, null, null, false, null, -1, null, false, -1, null, anchoringType, -1, null, null, null, true, false);
			Log.shiftIndent(2, -4);
			// WordArt and text-warp state apply to one shape only and are reset so that they don't
			// leak into the next shape.
			wordart = false;
			wordArtVert = false;
			myShape = null;
			prstTxWarp = null;
			prstTxWarpAvLst = null;
		}
	}
}
