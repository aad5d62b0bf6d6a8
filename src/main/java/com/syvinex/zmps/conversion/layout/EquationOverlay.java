package com.syvinex.zmps.conversion.layout;

import com.syvinex.zmps.conversion.emitterapi.TextFlow;

import java.util.Vector;


/**
 * 
 * Equation overlay types, namely 
 * - Enclosed
 * - Combined
 * - Emphasis mark
 * 
 */
public class EquationOverlay extends EquationItemProperties {

	/**
	 * Specifies the overlay type
	 */
	private int overlayType;

	/**
	 * These are the overlayType values; balancePoint tests the value 3, which is EMPHASIS,
	 * directly.
	 */
	public static final int ENCLOSE = 1;
	public static final int COMBINED = 2;
	public static final int EMPHASIS = 3;
	
	/**
	 * Vertical height between the two lines that the overlay sits on
	 */
	public int gapHeight;
	
	/**
	 * Specifies the top of the two overlay lines
	 */
	public boolean top;
	/**
	 * Vertical offset of the overlay, in points
	 */
	public int upNum;

	private EquationElement firstLine;

	/*
	 * For enclosed character case, second line
	 * contains the enclosing character
	 */
	private EquationElement secondLine;
	/*
	 * We store the text flow to be used for the operator
	 * until we know what that is from the parent.
	 */
	private TextFlow tFlow = TextFlow.HOR_LTR;
	
	/**
	 * We need to hold on to the the maximum line metric of the layout
	 * because if the line is not in any way connected to the immediate
	 * start of the text, then the actual metric is not shared by the 
	 * character, because some of them may overlay adjacent in-line.
	 */
	private LineMetrics lineMaxMetrics;
	
	public EquationOverlay() {
		
	}

	/**
	 * Copies the type and metrics; the two lines, the text flow and the cached line metrics are
	 * not copied.
	 */
	public EquationOverlay(EquationOverlay itemProps){
		super(itemProps);
		overlayType = itemProps.overlayType;
		top = itemProps.top;
		gapHeight = itemProps.gapHeight;
		upNum = itemProps.upNum;
	}
	
	/**
	 * Getter for firstLine
	 */
	public EquationElement getFirstLine() {
		return firstLine;
	}

	/**
	 * Setter for first line
	 */
	public void setFirstLine(EquationElement firstLine) {
		this.firstLine = firstLine;
	}

	/**
	 * Getter for secondLine
	 */
	public EquationElement getSecondLine() {
		return secondLine;
	}
	
	/**
	 * Setter for second line
	 */
	public void setSecondLine(EquationElement secondLine) {
		this.secondLine = secondLine;
	}

	/**
	 * Returns the overlay type.
	 */
	public int getoverlayType() {
		return overlayType;
	}

	public void setoverlayType(int overlayType) {
		this.overlayType = overlayType;
	}

	/**
	 * Getter for upNum
	 */
	public int getUpNum() {
		return upNum;
	}

	/**
	 * Setter for upNum
	 */
	public void setUpNum(int upNum) {
		this.upNum = upNum;
	}

	@Override
	Coords setNextPoint() {
		double lineHeight = 0.0;
		Coords point = origin.copy();
		
		lineHeight = dumpText();

		// Failure due to EOP, abort object layout.
		if (equation.pageBreakPending) {
			return point;
		}

		// If nothing failed, then the current point changes to where
		// the text emission terminated.
		
 
		if (lineHeight != 0.0) {
			point = equation.layout.page.getCurrentPoint();
		}
		// The point always goes back to the origin, so an overlay leaves the current point
		// unchanged whatever was emitted.
		point.y = origin.y;
		point.x = origin.x;
		
		if( lineHeight != 0.0)
			height = lineHeight;
		
        TextLayout tl = textLayoutAt( 0 );
        float belowBaseLineDist = (float)maxDescender( getTextRuns(), overlayType ); 
		float asc = (float)maxAscender( getTextRuns(), true ); 
  
        
		// The line metrics are built once; upNum and gapHeight are scaled by 20, taken as points
		// to twips; for example, an upNum of 3 adds 60.
		if( tl != null &&  lineMaxMetrics == null )
		{
			
			if( isEqEmphasisMark() )
				lineMaxMetrics = new LineMetrics((float)(asc+asc*.25), belowBaseLineDist, 0.0f, 0.0f, equation.layout.page);
			else
				lineMaxMetrics = new LineMetrics(asc+(float)(upNum*20), belowBaseLineDist+(float)((gapHeight-upNum)*20), 0.0f, 0.0f, equation.layout.page);		
			
		}
		
		height =  maxAscender( getTextRuns(), true ); 
		
    	if(overlayType == COMBINED ){	
    		height = asc + (gapHeight*20);
    	}
    	else if(overlayType == EMPHASIS ){	
    		
    		// In vertical flow, width and height swap, and the extent across the line becomes the
    		// emphasis depth.
    		if( getTextFlow().isVertical() ){
    			height = width;
    			width =  asc + asc*.25 + belowBaseLineDist;
    		}
    		else{
    			height =  asc + asc*.25 + belowBaseLineDist;
    		}
    	
    	
    	}else{
		
    		// The enclose case sizes from the equation's first item, which must be an
    		// EquationOverlay, taking the largest child width and height.
    		int size = 0;
			EquationOverlay overlay = null;
    		if( equation.equationList != null ){
    			overlay = (EquationOverlay)equation.equationList.get(0);
    		
    			if( overlay.equationList != null )
    				size = overlay.equationList.size();
    		}
		
    		for(int i = 0; i < size; i++ )
    		{
    			EquationElement elem = (EquationElement)overlay.equationList.get(i);

    			width = Math.max(width, elem.width);
    			height = Math.max(height, elem.height);
    		
    		}
    	}
		
		equation.layout.page.setCurrentPoint(equation.layout, point);
		return point;
	}

	Coords setNextPoint(Coords point, double widthIn,
							EquationItemProperties container,
							double lineHeight, Vector txtList,
							EquationProperties eq ) {
		
		// A copy is made only to read the container's gapHeight and upNum; the shifts below never
		// change the container.
		EquationOverlay combinedChar = new EquationOverlay( (EquationOverlay)container ); 
		
		// A container holding one element is the first line; one holding two elements is the base
		// line. Any other count returns null.
		if (container.equationList != null
				&& container.equationList.size() == 1) {  // for both the raised and base overlay

			// The first line is lowered by gapHeight, scaled by 20.
			point.y += (combinedChar.gapHeight * 20);
			
			container.width = Math.max(widthIn, container.width);
			container.height = lineHeight;
    	    if( isEqEmphasisMark() )
    	    {
    	    	EquationItemProperties eItem = (EquationItemProperties) container.equationList.elementAt(0);
    	    	EquationTextRun textRunItem = null;
    	    	if( eItem != null && eItem.equationList != null )
    	    		textRunItem = (EquationTextRun)eItem.equationList.elementAt(0);
    	    	    	    	    	
    	    	TextLayout textL = null;
    	    	
    	    	if( eItem != null && eItem.equation != null && eItem.equation.textProps != null )
    	    		combinedChar.tFlow = eItem.equation.textProps.textFlow;
    	    	
    	    	container.setTextFlow( combinedChar.tFlow );
    	    	
    	    	if( textRunItem == null || textRunItem.textList == null || textRunItem.textList.size() <= 0 )
    	    		return point;

    	    	textL = (TextLayout)textRunItem.textList.get(0);

    	    	char ch = ' ';
    	    	
    	    	if( textL != null ){
    	    	
    	    		// For an emphasis mark, the point moves a quarter of the ascender along the
    	    		// flow, and the glyph is raised by 0.23 of the ascender.
    	    		point = Coords.advance( point, 0, textL.textProps.maxAscender*0.25,  container.getTextFlow() );

    	    		
    	    		ch = textL != null ? textL.text.charAt( 0 ) : ' ';
  	    		
    	    		textL.point = Coords.advance( textL.point, 0, -1*textL.textProps.maxAscender*.23,  container.getTextFlow() );
					
    	    		// The glyph U+FE45 is raised a further 0.15 of the ascender.
    	    		if( ch == 0xfe45 ) // hack, move it up some
    	    			textL.point = Coords.advance( textL.point, 0, -1*textL.textProps.maxAscender*.15,  container.getTextFlow() );

    	    	
    	    	}
    	    }
			eq.layout.page.setCurrentPoint(eq.layout, point);
			return point;
		} else if (container.equationList != null
				&& container.equationList.size() == 2) {  // for the base char (and over char if it exists)
			
			point = Coords.advance( point, 0, lineHeight,  container.getTextFlow() );
			
			container.width = Math.max(widthIn, container.width);
			container.height += lineHeight;
			Coords ccCoord = new Coords(0, 0);
			ccCoord.x = point.x;
			// The next current point is offset vertically by (upNum - gapHeight) * 20; the
			// returned point only advances by the line height.
			ccCoord.y = point.y + (combinedChar.upNum - combinedChar.gapHeight) * 20;
			if( isEqEmphasisMark()  )
			{
				ccCoord = Coords.advance( point, 0, lineHeight,  container.getTextFlow() );
				EquationItemProperties eItem1 = (EquationItemProperties) container.equationList.elementAt(0);
				EquationItemProperties eItem2 = (EquationItemProperties) container.equationList.elementAt(1);
				EquationTextRun textRunItem1 = (EquationTextRun)eItem1.equationList.elementAt( 0 );
				EquationTextRun textRunItem2 = (EquationTextRun)eItem2.equationList.elementAt( 0 );
				
				TextLayout textL1 = textRunItem1.textList != null && textRunItem1.textList.size() > 0 ? (TextLayout)textRunItem1.textList.get(0) : null;
				TextLayout textL2 = textRunItem2.textList != null && textRunItem2.textList.size() > 0 ? (TextLayout)textRunItem2.textList.get(0) : null;

				char ch1 = textL1 != null ? textL1.text.charAt( 0 ) : ' ';				
				char ch2 = textL2 != null ? textL2.text.charAt( 0 ) : ' ';

				double gWidth = textL2 != null ? textL2.textProps.glyphWidthTwips( ch2 ) : 0.0d;
				
				// U+FE45 as the mark gets no horizontal centering, and the container takes the
				// base line's width.
				if( ch1 == 0xfe45 )
				{ 
					gWidth = 0.0;
					container.width = widthIn; // width of the bottom
				}
					 
				// The mark moves right by a quarter of the base glyph's width; for example, a
				// width of 200 gives 50.
				Coords moveToX = new Coords( (gWidth/4), 0.0 );	// try to center it more

				eItem1.shift( moveToX );
				
			}
			
			eq.layout.page.setCurrentPoint(eq.layout, ccCoord);
			return point;
		}
		return null;
	}

	@Override
	public LineMetrics getLineMaxMetrics() {
		return lineMaxMetrics;
	}
	
	@Override
	boolean isEqOverlay(){
		return true;
	}

	@Override
	boolean isEqCombined() {
		return overlayType == COMBINED;
	}

	@Override
	boolean isEqEmphasisMark() {
		return overlayType == EMPHASIS;
	}
	
	@Override
	void fitTextItem() {

		int nItems = 0;
		if (equationList != null) {
			nItems = equationList.size();
		}

		for (int i = 0; i < nItems; i++) {
			EquationItemProperties eItem = (EquationItemProperties) equationList.elementAt(i);

			// Items of type 18 hold several text runs, each fitted by its parent's overlay kind;
			// other items are taken to be text runs themselves.
			if( eItem.type == 18 )
			{
				int size = eItem.equationList.size();

				for ( int j = 0; j < size; j++)
				{
					EquationTextRun textRunItem = (EquationTextRun) eItem.equationList.elementAt(j);

					if (  eItem.parent != null && eItem.parent.isEqCombined() ) {
						
						textRunItem.fitOverLayText( COMBINED );

					} 
					else if ( eItem.parent != null && eItem.parent.isEqEmphasisMark() ) {

						textRunItem.fitOverLayText( EMPHASIS );
					
					}else if ( eItem.parent != null && eItem.parent.isEqOverlay() ) {
						
						textRunItem.fitOverLayText( 0 );
						
					}

				}

			}else{

				EquationTextRun textRunItem = (EquationTextRun) equationList.elementAt(i);

				textRunItem.fitOverLayText( overlayType );
		
			}

		}
		
	}
	

	/*************************************************************************
	 * Return either the top or bottom of where the text is located.
	 * 
	 ************************************************************************/
	@Override
	double balancePoint( TextLayout txtLayout ){
		// The emphasis mark balances on the second layout's baseline, or 0 if there is none.
		if ( overlayType == 3 ){
			TextLayout tl2 = null;
			if  ( equationList.size() > 1 ){
				tl2 = textLayoutAt( 1 );
			}
			if  ( tl2 != null ){
				return tl2.point.y;
			}
			return 0;
			
		} else {
			double bPointY = 0.0;
			TextLayout tl1 = textLayoutAt( 0 );
			if  ( tl1 != null ){
				bPointY = tl1.baselineHeight;
			}
			// Other overlays use the first baseline plus the origin, raised by upNum * 20.
			bPointY = bPointY + origin.y + (upNum*20);

			return bPointY;
		}

	}

}
