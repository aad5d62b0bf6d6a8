package com.syvinex.zmps.conversion.layout;

import java.util.Vector;

public class EquationArrays extends EquationItemProperties {
		/**
		 * 0 = left, 1 = center, 2 = right.
		 */
		int		       baseJc = 1;			// horizontal justification (0=left, 1=center, 2=right), default=1
		boolean		   maxDist = false;
		boolean			objDist = false;
		int[]		   rSp;
		/**
		 * 0 = auto, 1 = auto depending on contents, 2 = exact, 3 = at least.
		 */
		int		       rSpRule = 0;				// vertical spacing rule =0 auto, 1=like 0 but depend on contents, 2=exactly define, 3=at least define
	    public EquationArrays() {
	        type = 17;
	    }
	    
	    public EquationArrays(EquationArrays itemProps) {
	        super(itemProps);
    		baseJc= itemProps.baseJc;
    		maxDist= itemProps.maxDist;
    		objDist= itemProps.objDist;
    		rSpRule= itemProps.rSpRule;
	    	if (itemProps.rSp != null && itemProps.rSp.length > 0) {
	    		int aSize = itemProps.rSp.length;
	    		rSp = new int[aSize];
	    		for (int i = 0; i < itemProps.rSp.length; i++)
	    			rSp[i] = itemProps.rSp[i];
	    	}
	    }
	    
	    @Override
	    Coords setNextPoint() {
	        EquationItemProperties container = null;
	    	
	        Coords point = origin.copy();
	        if (!equation.activeItemStack.empty())
	            container = equation.activeItemStack.peek();

	        if (container != null) {
	            container.width += width;
	            // The array advances horizontally, so the container's height is maxed rather
	            // than added to.
	            container.height = Math.max(container.height, height);
	        }
	        point.x += width;
	        equation.layout.page.setCurrentPoint(equation.layout, point);
	        return point;
	    }
	    
		// One or zero elements.  Used in 'fitItemIsLinear'.
    	@Override
    	boolean isLinear() {
	    	int nElements = 0;
	        if (equationList != null) 
	        	nElements = equationList.size();
            return nElements <= 1;
        }

    	@Override
    	boolean isArray() { return true; }	// used in shrinkToFit
	    
    	@Override
    	boolean fitItemIsLinear() {
    		boolean linear = isLinear();
    		if (linear == false && parent != null && parent.parent != null) {
    			// A multi-row array that is the subscript of an n-ary operator is still fitted as
    			// linear.
    			if (parent.isSubscript() && parent.parent.isNaryOperator())
    				linear = true;
    		}
    		return linear;
    	}
    	
		// Return balance point to calculate proper
		// y position for the base item intransform.
		@Override
		double balancePoint(TextLayout txtLayoutIn) { 
	    	int nElements = 0;
	    	double bPoint = origin.y + (height / 2);
	        if (equationList != null) 
	        	nElements = equationList.size();
	        if ((nElements % 2) != 0) {
	        	// With an odd count, the balance point is the bottom of the middle row, for
	        	// example row 2 of 3.
	        	int midElement = ((nElements + 1) / 2);
	        	EquationItemProperties eqElement = (EquationItemProperties)equationList.elementAt(midElement - 1);
	        	bPoint = (eqElement.origin.y + eqElement.height);
	        }
	        else {
	        	double maxAscender = 0.0;
	        	Vector txtRun = new Vector();
	        	completeTextRun(txtRun);
	        	for (int i = 0; i < txtRun.size(); i++) {
	        		TextLayout txtLayout = (TextLayout)txtRun.elementAt(i);
	        		maxAscender = Math.max(maxAscender, txtLayout.maxLineAscender);
	        	}
	        	// With an even count, the balance point is half the height plus half the largest
	        	// line ascender in the array's text.
	        	bPoint += (maxAscender / 2);
	        }
			return bPoint; 
		}

}//End Class
