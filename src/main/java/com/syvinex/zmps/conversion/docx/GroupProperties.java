/*
 * Fills the group's coordinate box (left, top, right, bottom, inherited from the layout-level
 * group properties) from one of three sources. The sources are a VML group's coordorigin and
 * coordsize, a VML style's width and height, or a DrawingML group transform's child offset and
 * extent. Each setter derives right and bottom as origin plus extent, so within a setter the
 * origin is settled before the far corner is computed.
 */
package com.syvinex.zmps.conversion.docx;

import com.qualcomm.com.microsoft.schemas.vml.CTGroup;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGroupTransform2D;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;
import com.syvinex.zmps.conversion.xmlCommon.Measurement;
import com.syvinex.zmps.conversion.xmlCommon.SAXContentHandler;

public class GroupProperties extends com.syvinex.zmps.conversion.layout.GroupProperties {

	public GroupProperties(DrawingProperties _drawProps) {
		super(_drawProps);
	}

	/**
	 * Always returns false without reading any of its arguments.
	 */
	public static boolean layout(Docx2PS _docx2PS, SAXContentHandler _sch, IElementHandler _eh) {
		return false;
	}

	/**
	 * Each list is used only when it has at least two entries; if coordorigin is missing, left and
	 * top keep their previous values and the size is added to those. Example: origin converting to
	 * 100,200 twips and size to 1000,500 gives right 1100 and bottom 700.
	 */
	public void set(CTGroup group) {
		Measurement[] coordOrigin;
		Measurement[] coordSize;

		coordOrigin = Measurement.parseMeasurements(group.coordorigin);
		coordSize = Measurement.parseMeasurements(group.coordsize);
		if ((coordOrigin != null) && (coordOrigin.length > 1)) {
			this.groupOriginLeft = (int)coordOrigin[0].getTWIP();
			this.groupOriginTop = (int)coordOrigin[1].getTWIP();
		}
		if ((coordSize != null) && (coordSize.length > 1)) {
			this.groupOriginRight = (int)(this.groupOriginLeft + coordSize[0].getTWIP());
			this.groupOriginBottom = (int)(this.groupOriginTop + coordSize[1].getTWIP());
		}
	}

	/**
	 * A missing width or height leaves the previous right or bottom in place.
	 */
	public void set(VmlStyle vmlStyle) {
		this.groupOriginLeft = 0;
		this.groupOriginTop = 0;
		if (vmlStyle.width != null) {
			this.groupOriginRight = (int)vmlStyle.width.getTWIP();
		}
		if (vmlStyle.height != null) {
			this.groupOriginBottom = (int)vmlStyle.height.getTWIP();
		}
	}

	/**
	 * Offsets go through getValue rather than getTWIP, and the extent is summed as a long before
	 * narrowing to int; a null transform or missing chOff leaves the old origin.
	 */
	public void set(CTGroupTransform2D xfrm) {
		long l;
		
		if (xfrm != null) {
			if (xfrm.chOff != null) {
				if (xfrm.chOff.x != null) {
					Measurement m = new Measurement(xfrm.chOff.x, 1L);
					this.groupOriginLeft = (int)m.getValue();
				}
				if (xfrm.chOff.y != null) {
					Measurement m = new Measurement(xfrm.chOff.y, 1L);
					this.groupOriginTop = (int)m.getValue();
				}
			}
			if (xfrm.chExt != null) {
				l = this.groupOriginLeft + xfrm.chExt.cx; 
				this.groupOriginRight = (int)l;
				l = this.groupOriginTop + xfrm.chExt.cy; 
				this.groupOriginBottom = (int)l;
			}
		}
	}
}
