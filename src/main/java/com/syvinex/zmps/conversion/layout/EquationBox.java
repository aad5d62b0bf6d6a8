/*
 * Adapts one equation's EquationProperties to the LayoutBox interface, so general layout code can
 * place, count and shade equation text. Origin, margins, width and height are read straight from
 * eqProps on each call, so changes made to the equation are seen at once. Text flow, rotation and
 * vertical type come from the parent only for inline overlay or phonetic root items that have a
 * parent; otherwise fixed defaults apply. The line count lives on eqProps, and updateLineCount
 * raises it.
 */
package com.syvinex.zmps.conversion.layout;

import com.syvinex.zmps.conversion.emitterapi.TextFlow;

import java.util.Vector;

/*
 * EquationBox 
 */
public class EquationBox  extends LayoutBox {
	EquationProperties eqProps;
	
	public EquationBox(EquationProperties props) {
		super();
		eqProps = props;
	}
	
	@Override
	public boolean isEquationBox() {
		return true;
	}

	@Override
	public Vector textList() {
		Vector tList = null;
		tList = eqProps.textLayoutList();
		return tList;
	}
	
	@Override
	public TextFlow getTextFlow() {
		// All four tests must hold to inherit the parent's flow; a null root item, a block
		// equation or a missing parent all fall through to HOR_LTR.
		if(eqProps.rootItem() != null && (eqProps.rootItem().isEqOverlay() || eqProps.rootItem().isEqPhonetic()) && eqProps.inLine && eqProps.getParent() != null) {       	
			return eqProps.getParent().getTextFlow();
		} else {    		
		    return TextFlow.HOR_LTR;
		}
	}
   
	@Override
	public int textRotBasedOnTxtFlow()  {
		// Overlay and phonetic roots are tested separately, but both give the parent's rotation;
		// anything else gets 0.
		if(eqProps.rootItem() != null && eqProps.rootItem().isEqOverlay() && eqProps.inLine && eqProps.getParent() != null) {
			return eqProps.getParent().textRotBasedOnTxtFlow();
		} 
		if(eqProps.rootItem() != null && eqProps.rootItem().isEqPhonetic() && eqProps.inLine && eqProps.getParent() != null) {
			return eqProps.getParent().textRotBasedOnTxtFlow();
		} 
		return 0;
	}
	
	@Override
	public int getTextVerticalType() {
		// Only overlay roots take the parent's vertical type; an inline phonetic root with a
		// parent still returns 0 here.
		if(eqProps.rootItem() != null && eqProps.rootItem().isEqOverlay() && eqProps.inLine && eqProps.getParent() != null) {       	
			return eqProps.getParent().getTextVerticalType();
		}
		return 0;
	}
	
	//Inline overlay or phonetic equations without a parent use the page body text flow
	@Override
	public boolean usePageBodyTextFlow() {
		// This covers the case getTextFlow leaves at HOR_LTR: an inline overlay or phonetic root
		// with no parent.
		if(eqProps.rootItem() != null && eqProps.inLine && eqProps.getParent() == null && (eqProps.rootItem().isEqOverlay() || eqProps.rootItem().isEqPhonetic())) {
			return true;
		}
		return false;
	}
	
	@Override
	public Coords origin() {
		return eqProps.origin;
	}
	
	@Override
	public double leftMargin(TextFlow textFlow) {
		return eqProps.leftMargin;
	}
	
	@Override
	public double rightMargin(TextFlow textFlow) {
		return eqProps.rightMargin;
	}
	
	@Override
	public double bottomMargin() {
		return eqProps.bottomMargin;
	}
	
	@Override
	public double topMargin() {
		return eqProps.topMargin;
	}
	
	@Override
	public EquationProperties equationRef() {
		return eqProps;
	}
	
	@Override
	public Vector equationList() {
		// The list comes from the equation's layout object, not from eqProps itself.
		return eqProps.layout.equationList;
	}
	
	@Override
	public boolean wrapText() {
		return false;
	}
	
	@Override
	public double width() {
		return eqProps.widthValue;
	}
	
	@Override
	public double inscribedWidth() {
		// The inscribed width equals the full width, widthValue.
		return eqProps.widthValue;
	}
	
	@Override
	public double height() {
		return eqProps.heightValue;
	}
	
	@Override
	public int verticalAlignment() {
		return 0;
	}
	
	@Override
	public boolean isInline() {
		return eqProps.inLine;
	}
	
	@Override
	public int linesOfText() {
		return eqProps.lineCount;
	}
	
	@Override
	public void updateLineCount() {
		// The count is kept on eqProps, and linesOfText reads it back.
		eqProps.lineCount++;
	}
	
	@Override
	int contentID() {
		return eqProps.contentID;
	}

	// shading rectangle minimum x for equation text
	@Override
	double shadingBoxMinX(DocLayout layout, TextLayout tlayout, double invalue) {
		// The minimum x for shading is returned unchanged.
		return invalue;
	}
	
	// shading rectangle minimum y for equation text
	@Override
	double shadingBMinY(DocLayout layout, TextLayout tlayout, double invalue) {
		// For example, text with equType 2 is shaded from the equation's minimum y, while equType
		// 1 or 3 keeps the caller's y.
		double rval = eqProps.minimumY();
		//for equation types 3 and 1 keep the passed in value
		if (tlayout != null  && tlayout.textProps != null  && 
			(tlayout.textProps.equType ==  3  ||   tlayout.textProps.equType ==  1 ) ) {
			rval = invalue;
		}
		return rval;
	}
	
	// shading rectangle maximum height for equation text
	@Override
	double shadingBoxMaxHeight(DocLayout layout, TextLayout tlayout, double invalue) {
		double rval = eqProps.heightValue;
		//for equation types 3 and 1 there is no extra height
		if (tlayout != null  && tlayout.textProps != null  && 
			(tlayout.textProps.equType ==  3  ||   tlayout.textProps.equType ==  1 ) ) {
			rval = 0.0;
		}
		return rval;
	}
	
	// shading rectangle maximum width for equation text
	@Override
	double shadingBoxMaxWidth(DocLayout layout, TextLayout tlayout, double invalue) {
		double rval = invalue;
		// The maximum width is worked out by eqProps from the caller's value.
		rval = eqProps.shadingMaxWidth(invalue);
		return rval;
	}
	
}//End Class EquationBox
