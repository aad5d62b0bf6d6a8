package com.syvinex.zmps.conversion.layout;

/**
 * An accent item; equationList element 0 is the accent run and element 1, when there is one, is
 * the base text.
 */
public class EquationAccent extends EquationItemProperties {

	    public EquationAccent() {
	        type = 11;
	    }

	    public EquationAccent(EquationAccent itemProps) {
	        super(itemProps);
	    }
	    
		@Override
		boolean isAccent() {
			return true;
		}

	    @Override
	    public Coords setNextPoint() {
	        double lineHeight = 0.0;
	        Coords point = origin.copy();

	        lineHeight = dumpText();
	        // While a page break is pending, the point at the origin is returned and neither the
	        // width nor the container is updated.
	        if (equation.pageBreakPending == true)
	            return point;
	        if (lineHeight != 0) {
	            point = equation.layout.page.getCurrentPoint();
	            height = lineHeight;
	            if (equationList.size() > 1) {
	            	realignNonSpacingMarksItem();
	            }
	        }
	        // The point taken from the page above is thrown away; the next point is always the
	        // origin moved right by the width.
	        point = origin.copy();
	        point.x += width;

	        EquationItemProperties container = null;
	        if (!equation.activeItemStack.empty()) {
	            container = equation.activeItemStack.peek();
	        }
	        if (container != null) {
	            container.width += width;
	            // An accent sits inline, so the container grows in width and takes the larger of
	            // the two heights.
	            container.height = Math.max(container.height, height);
	        }
	        equation.layout.page.setCurrentPoint(equation.layout, point);
	        
	        return point;
	    }
	    
	    private void realignNonSpacingMarksItem() {
	    	EquationTextRun accent = (EquationTextRun)equationList.firstElement();
	    	TextLayout accentLayout = null;
	    	TextLayout charLayout = null;

	    	if (accent != null) {
	    		accentLayout = accent.textLayoutAt(0);
	    	}
	    	// Stops unless the first run has a layout that is marked as an accent character.
	    	if (accentLayout == null || accentLayout.textProps == null || accentLayout.textProps.accentChar == false) 
	            return;
	    	EquationTextRun eItem = equationList.size() > 1 ? (EquationTextRun)equationList.elementAt(1) : null;
	    	double shiftY = 0.0;
	    	if (eItem != null) {
	    		charLayout = eItem.textLayoutAt(0);
	    		// Determine shift in vertical position.
		    	// Width of the base character is computed unscaled, therefore
		    	// scale accent width if base text has several characters.
		    	for (int i = 0; i < charLayout.text.length(); i++) {
		    		char ch = charLayout.text.charAt(i);
		    		if (Character.isUpperCase(ch) == true) {
		    			// A capital or an ascender letter raises the accent by a third of the max
		    			// ascender, and the search stops there.
		    			shiftY = -(charLayout.textProps.maxAscender / 3);
		    			break;
		    		}
		    		else
		    		if (ch == 'b'
		    		||	ch == 'd'
		    		||	ch == 'f'
		    		||	ch == 'h'
		    		||	ch == 'i'
		    		||	ch == 'j'
		    		||	ch == 'k'
		    		||	ch == 'l') {
		    			shiftY = -(charLayout.textProps.maxAscender / 3);
		    			break;
		    		}
		    		else
		    		if (ch == 0x2B1A) {
		    			shiftY = -(charLayout.textProps.maxAscender / 5);
		    		}
		    	}
		    	if (charLayout.text.length() > 1) {
		    		// Base text of n characters stretches the accent by n in x, for example "abc"
		    		// gives scaleX 3.
		    		accentLayout.textProps.scaleX = charLayout.text.length();
		    	}
	    	}
	    	int unicode = accentLayout.text.charAt(0);
	    	char ch = 0;
	    	double gWidth = 0.0;
	    	if (charLayout != null) {
	    		ch = charLayout.text.charAt(0);
	    		gWidth = charLayout.textProps.glyphWidthTwips(ch);
	    	}
			// Scale the shift for combining diacritical marks on wide base text
			if (accentLayout.textProps.scaleX > 1.0 
	        && unicode >= 0x0300 
	        && unicode <= 0x036F)
				gWidth *= accentLayout.textProps.scaleX;
			double shiftX = gWidth;
			// For the placeholder box character use a narrower shift.
			if (ch == 0x2B1A)
				shiftX = gWidth * 0.7;
	    	// Combining low line goes below the base
	    	if (unicode == 0x0332)
	    		shiftY = (accentLayout.textProps.maxDescender / 2);
	    	Coords moveToX = new Coords(shiftX, shiftY);
	    	if (accent != null)
	    		accent.shift(moveToX);
	    	if (unicode == 0x0332)
	    		shiftY = -shiftY;
	    	// The item height grows by the raise amount; for the low line the sign is flipped
	    	// back, so it grows by the drop.
	    	height += -shiftY;
	    }

	    
	    @Override
	    boolean isLinear() { return true; }		// used in shrinkToFit
	    
		// Return balance point to calculate proper
		// y position for the base item intransform.
		@Override
		double balancePoint(TextLayout txtLayout) { 
			double bPointY = 0;
			if(equationList.size() >= 2) {
				//Don't forget all the items are getting offsets to adjust to the page
				//Otherwise they'll always be at 0!!
				EquationItemProperties eItem = (EquationItemProperties)equationList.elementAt(1);
				TextLayout argText = eItem.textLayoutAt(0);
				bPointY = argText.point.y;				
			}
			return bPointY; 
		}
		
		double baseHeight() {
			double rHeight = 0.0;
			if(equationList != null && equationList.size() > 1) {
		       	TextLayout txtLayout = null;
				// Element 1, the base text, is read only when the list holds at least two
				// elements.
				EquationTextRun glyph = (EquationTextRun)equationList.elementAt(1);
				txtLayout = glyph.textLayoutAt(0);
				if(txtLayout != null) {
					rHeight = txtLayout.baselineHeight;
				}				
			}	
			return rHeight;
		}
		
		@Override
		double baseLine() {
			double baseLineY = -1.0;
			EquationItemProperties baseItem = null;
			if(equationList != null) {
				if(equationList.size() > 0) {
					if(equationList.size() > 1) {
			        	baseItem = (EquationItemProperties)equationList.elementAt(1);
					} else {
						baseItem = (EquationItemProperties)equationList.elementAt(0);
					}
					baseLineY = baseItem.baseLine();
				}
			}
			return baseLineY;
		}//End baseLine

}//End Class
