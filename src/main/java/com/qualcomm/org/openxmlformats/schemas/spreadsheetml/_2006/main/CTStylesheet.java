/*
 * Assembles a handler from its child handlers alone and reads no attributes. For namespace id 28,
 * attachChild maps eleven ElementNames ordinals to eleven single-valued fields, such as borders,
 * fonts, fills, cellXfs and numFmts, casting each child to the matching type. Children outside
 * that set go to the base attachChild.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTStylesheet extends ElementHandlerDefault {
	public CTStylesheet( int namespaceId, ElementNames elementId) {
		super( namespaceId, elementId);
	}

	/**
	 * Each field holds at most one child. If a second child with the same ordinal arrives, its
	 * setter overwrites the earlier one.
	 */
	public CTBorders borders;

	public void setBorders( CTBorders val) {
		borders = val;
	}

	public CTCellStyles cellStyles;

	public void setCellStyles( CTCellStyles val) {
		cellStyles = val;
	}

	public CTCellStyleXfs cellStyleXfs;

	public void setCellStyleXfs( CTCellStyleXfs val) {
		cellStyleXfs = val;
	}

	public CTCellXfs cellXfs;

	public void setCellXfs( CTCellXfs val) {
		cellXfs = val;
	}

	public CTColors colors;

	public void setColors( CTColors val) {
		colors = val;
	}

	public CTDxfs dxfs;

	public void setDxfs( CTDxfs val) {
		dxfs = val;
	}

	public CTExtensionList extLst;

	public void setExtLst( CTExtensionList val) {
		extLst = val;
	}

	public CTFills fills;

	public void setFills( CTFills val) {
		fills = val;
	}

	public CTFonts fonts;

	public void setFonts( CTFonts val) {
		fonts = val;
	}

	public CTNumFmts numFmts;

	public void setNumFmts( CTNumFmts val) {
		numFmts = val;
	}

	public CTTableStyles tableStyles;

	public void setTableStyles( CTTableStyles val) {
		tableStyles = val;
	}

	@Override
			public void attachChild( IElementHandler eh) {
		// The cast to ElementHandlerDefault assumes every child passed in extends it. Any other
		// IElementHandler would throw ClassCastException before the switch is reached.
		switch( ((ElementHandlerDefault) eh).namespaceId) {
		case 28:
			switch( ((ElementHandlerDefault) eh).elementId.ordinal()) {
			case 588:
				setBorders(  (CTBorders) eh);
				return;
			case 690:
				setCellStyleXfs(  (CTCellStyleXfs) eh);
				return;
			case 691:
				setCellStyles(  (CTCellStyles) eh);
				return;
			case 694:
				setCellXfs(  (CTCellXfs) eh);
				return;
			case 784:
				setColors(  (CTColors) eh);
				return;
			case 1101:
				setDxfs(  (CTDxfs) eh);
				return;
			case 1170:
				setExtLst(  (CTExtensionList) eh);
				return;
			case 1209:
				setFills(  (CTFills) eh);
				return;
			case 1276:
				setFonts(  (CTFonts) eh);
				return;
			case 1783:
				setNumFmts(  (CTNumFmts) eh);
				return;
			case 2506:
				setTableStyles(  (CTTableStyles) eh);
				return;

			default:
				break;
			}
			break;

		default:
			break;
		}
		super.attachChild( eh);
	}
}
