package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.UnicodeList;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;

import java.util.Vector;

public class TwoLinesInOne
	{
	public static final int LINE_BREAK	  = 1;	
	public static final int REFLOW		  = 2;
	public static final int OBSTRUCTION	  = 3;
	public static final int COLUMN_BREAK  = 4;
	
	
	public	int			contentID,
						halfPoints;
	public int totalGlyphCount = 0;
	public	boolean		hasBrackets = false;
	public	char		bracketUnicode = '\u0000';
	public	TextLayout	firstLayout,
						lastLayout;
	int		glyphsDispatched = 0,
			nGlyphsEmitted = 0,
			bracketID = -1,
			reflowCount = 0,
			paraSpacingType;
	private	int			lineCount, line1SpaceCount = 0, line2SpaceCount = 0,
						pageBreakID = -1, paragraphHeight;

	private short		multiLineSpace;	

	double	span = -1,
			height,
			totalTextWidth = 0;
	boolean	replayInProgress;
	private boolean hasWhiteSpace = false;
	private float saveMaxDescender, lastLineHeight;
	public	float getSaveMaxDescender()
	{
		return saveMaxDescender;
	}
	private double	line1Width = 0, line2Width = 0, lastLineBottom, saveAsianCompression;
	Coords	origin,
			newPoint;
	private Coords lastPoint = null;
	private LineMetrics lastLineMetrics;
	Vector	textList = new Vector();
	LayoutBox parentBox;
	TextFlow	textFlow;
	boolean	wrapText = false;
	private Vector	emittedList = null,
					parentTextList = null,
					firstLineList = new Vector(),
					lastLineList = new Vector();
	private	double	shiftTwips = 0.;
	double	currentMaxLineTop = 0,
			currentMaxLineBottom = 0;

	public TwoLinesInOne()
		{
		}

	public TwoLinesInOne(TwoLinesInOne init, DocLayout dLayout)
		{
		contentID = init.contentID;
		origin = init.origin.copy();
		saveMaxDescender = dLayout.getPrevMaxDescender();
		saveAsianCompression = dLayout.getAsianCompressionAdjust();
		if ( dLayout.paragraph != null )
			{
			lastLineHeight = dLayout.paragraph.lastLineHeight;
			lastLineBottom = dLayout.paragraph.lastLineBottom;
			lastPoint = dLayout.paragraph.lastPoint;
			lastLineMetrics = dLayout.paragraph.lastLineMetrics;
			lineCount = dLayout.paragraph.lineCount;
			multiLineSpace = dLayout.paragraph.multiLineSpace;
			paragraphHeight = dLayout.paragraph.height;
			paraSpacingType = dLayout.paragraph.lineSpacingType();
			}
		span = init.span;
		wrapText = init.wrapText;
		reflowCount = init.reflowCount;
		height = init.height;
		halfPoints = init.halfPoints;

		totalTextWidth = init.totalTextWidth;
		nGlyphsEmitted = init.nGlyphsEmitted;
		glyphsDispatched = init.glyphsDispatched;
		textFlow = dLayout.currentTextFlow( false );
		totalGlyphCount = init.totalGlyphCount;
		hasBrackets = init.hasBrackets;
		parentTextList = dLayout.currentTextList();
		bracketUnicode = init.bracketUnicode;
		parentBox = dLayout.currentLayoutBox();
		currentMaxLineTop = init.currentMaxLineTop;
		currentMaxLineBottom = init.currentMaxLineBottom;
		}

	boolean setUpReplay( TwoLinesBox tlBox )
		{
		boolean	lineBreakPending = false,
				isLatin = true;
		int		lSize = 0, txtCount = 0, startInd = -1, endInd = -1,
				glyphCount, glyphCountToMargin = 0, spaceCountToMargin = 0;
		double	rightMargin = tlBox.getRightMargin(),
				tlTextSpan;
		Coords	testPoint;
		Vector	layoutList = tlBox.textList();
		TextLayout	txtLayout;
		Coords	startPoint = origin;
		LayoutBox drawItemBox = tlBox.dLayout.currentDrawingItemBox();


		if ( newPoint != null && !startPoint.isEqual(newPoint) )
			{
			startPoint = newPoint.copy();
			newPoint = null;
			}
		if ( layoutList == null )
			return false;
		lSize = layoutList.size();
		if ( lSize == 0 )
			return false;
		totalTextWidth = textWidth();
		glyphCount = 0;
		for ( int i = 0; i < lSize; i++ )
			{
			txtLayout = (TextLayout) layoutList.elementAt( i );
			if ( txtLayout.text == null || txtLayout.textProps == null )
				continue;
			glyphCount += txtLayout.text.length();
			if ( txtLayout.text != null && txtLayout.text.indexOf(" ") >= 0 )
				hasWhiteSpace = true;
			if ( isLatin )
				{
				TextProperties textProps = txtLayout.textProps;
				isLatin = TextProperties.isLatinString(txtLayout.text);
				}
			}
		for ( int i = 0; i < lSize; i++ )
			{
			txtLayout = (TextLayout) layoutList.elementAt( i );
			if  (txtLayout.emitted || txtLayout.textProps == null)
				continue;
			if ( !txtLayout.textProps.twoLinesInOne )
				continue;
			if ( txtCount == 0 )
				startInd = i;
			endInd = i;
			txtCount += txtLayout.text.length();
			if ( txtCount > glyphCount/2 )
				break;
			}
		int		tlGlyphCount = 0;
		tlTextSpan = 0;  
		for ( int ind = startInd; ind <= endInd; ind++ )
			{
			txtLayout = (TextLayout) layoutList.elementAt( ind );
			if ( ind == 0 )
				firstLayout = txtLayout;
			else lastLayout = txtLayout;
			int loopGlyphCount = glyphCount;
			int textLength = 0;  
			if ( txtLayout.text != null )
			{
				textLength = txtLayout.text.length(); 
			}
			for ( int i = 0; i < textLength; i++ )
				{
				char	unicode;
				unicode = txtLayout.text.charAt( i );
				double  glyphWidth = txtLayout.textProps.glyphWidthTwips(unicode);
				// A single glyph in vertical flow takes the layout's own width
				if ( textFlow.isVertical() && textLength == 1 )
					{
					glyphWidth = txtLayout.textWidth;
					}
				tlTextSpan += glyphWidth;
				tlGlyphCount += 1;
				testPoint = Coords.advance( startPoint, tlTextSpan, 0, textFlow );
				if ( !breaksMargin( testPoint, rightMargin, textFlow )  )
					{
					glyphCountToMargin += 1;
					if ( unicode == (char) 0x20 )
						spaceCountToMargin += 1;
					}
				if ( tlGlyphCount >= loopGlyphCount/2 && ( !isLatin || hasWhiteSpace ) )
					{
					if ( unicode != ' ' && hasWhiteSpace )
						continue;
					ind = endInd + 1;
					break;
					}
				}
			}
		if ( glyphCount > 0 )
			{
			span = tlTextSpan;
			tlBox.dLayout.twoLinesTextState = this;
			if ( startPoint != null )
				{
				testPoint = Coords.advance( startPoint, span, 0, textFlow );
				boolean lineBreak = breaksMargin( testPoint, rightMargin, textFlow );
				if (drawItemBox != null && !drawItemBox.wrapText())
				{
					lineBreak = false;
				}
				if ( lineBreak )
					{
					double originToMargin = rightMargin - origin.x;
					if ( textFlow.isVertical() )
						originToMargin = rightMargin - origin.y;
					if ( !isLatin && glyphCountToMargin >= 2 )
						span = originToMargin;
					else if ( isLatin && spaceCountToMargin > 0 )
						span = originToMargin;
					else
						{
						lineBreakPending = true;
						testPoint = Coords.advance( startPoint, span, 0, textFlow );
						startPoint = testPoint.copy(); 
						tlBox.dLayout.twoLinesTextState = null;
						if ( hasBrackets && parentTextList != null )
							{
							int		pSize = parentTextList.size();
							if ( pSize > 0 )
								{
								txtLayout = (TextLayout) parentTextList.elementAt( pSize - 1 );
								parentTextList.remove( pSize - 1 );
								bracketID = txtLayout.textProps.contentID;
								}
							}
						}
					}
				tlBox.dLayout.page.setCurrentPoint( tlBox.dLayout, startPoint );
				}
			layoutList.clear();
			}
		wrapText = true;
		return lineBreakPending;
		}

	/**
	 * 
	 * @param tlBox
	 * @return	0	The box has been placed and the current point advanced.
	 * 			Otherwise LINE_BREAK, REFLOW, OBSTRUCTION or COLUMN_BREAK.
	 */
	int advance( TwoLinesBox tlBox )
		{
		if ( tlBox == null )
			return 0;
		int		i;
		char	lastUniFirstLine = '\u0000';
		float lastUniWidth = 0;
		double	advance, lastLineWidth = 0;
		double	rightMargin = tlBox.getRightMargin(),
				fittedWidth = 0;
		Vector	txtList;
		TextLayout	txtLayout, lastLayout = null, firstLayout = null;
		Coords	pointNew = null, testPoint;
		LayoutBox drawItemBox = tlBox.dLayout.currentDrawingItemBox();
		pointNew = tlBox.dLayout.page.getCurrentPoint();
		if ( pointNew == null )
			return 0;
		txtList = tlBox.textList();
		if ( tlBox.linesOfText() < 2 )
			{
			double	lHeight = tlBox.dLayout.dumpText( txtList, false );
			if ( tlBox.dLayout.discardTextInProgress )
				{
				int		stat = 0;	// stat => status
				if ( tlBox.dLayout.newColumn )
					stat = 4; // column break
				return stat;
				}
			height = lHeight;			
			}
		if ( txtList != null && txtList.size() > 0 )
			{
			txtLayout = (TextLayout) txtList.firstElement();
			firstLayout = (TextLayout) txtList.firstElement();
			lastLayout = (TextLayout) txtList.lastElement();
			if ( lastLayout == null )
				return 0;
			if ( tlBox.linesOfText() > 1 )
				height += txtLayout.baselineHeight;
			for ( i = txtList.size() - 1; i >= 0; i-- )
				{
				txtLayout = (TextLayout) txtList.elementAt( i );
				if ( textFlow.isHorizontal() && txtLayout.point.y == lastLayout.point.y
						|| textFlow.isVertical() && txtLayout.point.x == lastLayout.point.x )
					{
					double scale = 1;
					if ( textFlow.isHorizontal() && txtLayout.textProps.scaleX != 0 )
						scale = txtLayout.textProps.scaleX;
					else if ( textFlow.isVertical() && txtLayout.textProps.scaleY != 0 )
						scale = txtLayout.textProps.scaleY;

					lastLineWidth += txtLayout.textWidth * scale;
					}
				fittedWidth += txtLayout.textWidth;
				if ( (textFlow.isHorizontal() && txtLayout.point.y == firstLayout.point.y
						|| textFlow.isVertical() && txtLayout.point.x == firstLayout.point.x) 
						&& lastUniFirstLine == '\u0000' && txtLayout.text != null )
					{
					lastUniFirstLine = txtLayout.text.charAt( txtLayout.text.length() - 1 );
					lastUniWidth = txtLayout.textProps.glyphWidthTwips( lastUniFirstLine );
					}
				}
			}
		advance = span;
		if ( lastUniFirstLine == '\u3001' || lastUniFirstLine == '\u3000' )
			// Ideographic comma or space
			{
			if ( fittedWidth - lastLineWidth > lastLineWidth )
				// The first line is the wider one:
				// add its last glyph's width to the advance
				advance = advance + lastUniWidth;
			}
		testPoint = Coords.advance( origin, advance, 0, textFlow );
		if ( textFlow.isHorizontal() )
			pointNew.x = testPoint.x;
		else pointNew.y = testPoint.y;
		if ( tlBox.linesOfText() > 1 )
			if ( lastLineWidth > span )
				testPoint = Coords.advance( pointNew, lastLineWidth - span, 0, textFlow );
		pointNew = testPoint.copy();
		if ( textFlow.isHorizontal() )
			pointNew.y = origin.y;
		else pointNew.x = origin.x;
		restoreState( tlBox.dLayout );
		boolean lineBreak = false;
		lineBreak = tlBox.dLayout.endOfLine( pointNew, rightMargin );
		if ( lineBreak )
			{
			if ( drawItemBox != null )
				if (!drawItemBox.wrapText())
					lineBreak = false;
			}
		if ( lineBreak )
			{
			double	overFlow = pointNew.x - rightMargin;
			if ( textFlow.isVertical() )
				overFlow = pointNew.y - rightMargin; 
			if ( lastLayout != null )
				if ( textFlow.isHorizontal() && lastLayout.point.x + lastLayout.textWidth <= rightMargin + overFlow )
					return LINE_BREAK;
				else if ( textFlow.isVertical() && lastLayout.point.y + lastLayout.textWidth <= rightMargin + overFlow )
					return LINE_BREAK;
			}
		int		retStat = 0;
		if ( reflowCount == 0 ) // Only try reflowing once
			{
			Coords	reflowPoint = obstruction( tlBox );
			if ( reflowPoint == null )
				{
				reflowCount = rebalanceLine( tlBox.dLayout );
				if ( reflowCount > 0 )
					retStat = REFLOW;
				}
			else
				{
				pointNew = reflowPoint.copy();
				retStat = OBSTRUCTION;
				}
			}
		if ( reflowCount == 1 )
			tlBox.dLayout.page.setCurrentPoint( tlBox.dLayout, origin );
		else tlBox.dLayout.page.setCurrentPoint( tlBox.dLayout, pointNew );
		tlBox.dLayout.twoLinesTextState.reflowCount = reflowCount;
		return retStat;
		}
	
	void draw( TwoLinesBox tlBox, double rotation )
		{
		if ( textList != null )
			{
			DrawingProperties dProps;
			boolean inTextBox = parentBox != null && parentBox.isTextBox();

			if ( inTextBox && rotation != 0 )
				{
				dProps = ((DrawItemBox) parentBox).itemBox.drawProps;
				dProps.rotateText( tlBox.dLayout, textList );
				}
			firstLayout = (TextLayout) textList.firstElement();
			lastLayout = (TextLayout) textList.lastElement();
			tlBox.dLayout.dumpFittedText( textList, -1, true, false, false,
					rotation, origin, span, height, null );
			}
		}

	TextLayout createTextLayout( TwoLinesBox tlBox )
		{
		int line1Size = 0, line2Size = 0, pointSize = halfPoints;
		TextLayout tlLayout = new TextLayout( tlBox.twoLines.origin.x, tlBox.twoLines.origin.y,
																		tlBox.dLayout.paragraph );

		line1Size = maxPointSizeLine( 1 );
		if ( tlBox.linesOfText() > 1 )
			line2Size = maxPointSizeLine( 2 );
		if ( line1Size != line2Size )
			pointSize = line1Size + line2Size;
		if ( textList != null )
			{
			firstLayout = (TextLayout) textList.firstElement();
			lastLayout = (TextLayout) textList.lastElement();
			TextProperties	newProps = (TextProperties) firstLayout.textProps.copy();
			newProps.iss = 0;
			newProps.halfPoints = pointSize;
			newProps.pointSizeTwips = newProps.halfPoints * 10;
			tlLayout.textProps = (TextProperties) newProps.copy();
			tlLayout.textProps.getFontMetricsCodings( tlLayout.textProps.getTargetFontFamily() );
			}
		tlLayout.lBox = tlBox;
		tlLayout.text = "";
		parentTextList.addElement( tlLayout );
		if ( tlBox.dLayout.paragraph.justification == 3 )
			applyJustify( tlBox );
		return tlLayout;
		}

	public void shift( DocLayout layout, double x, double y )
		{
		layout.page.adjustText( textList, x, y, -1, true );
		}
	
	private void shift( DocLayout layout, Vector list, double x, double y )
		{
		layout.page.adjustText( list, x, y, -1, true );
		}
	
	double lastLineDescender( DocLayout dl )
		{
		double	descender = 0;
		TextLayout txtLayout = null;
		if ( textList != null && textList.size() > 0 )
			{
			txtLayout = (TextLayout) textList.lastElement();
			descender = txtLayout.maxLineDescender;
			}
		return descender;
		}
	
	private int maxPointSizeLine( int line )
	{
		if(textList == null) return 0;
		int lineNumber = -1;
		int lSize = textList.size();
		int maxSize = 0;
		String trimStr = "";
		TextLayout txtLayout;
		TextLayout first = null;
		TextLayout last = null;
		if( line == 1 )
		{
			line1Width = 0;
			line1SpaceCount = 0;
		}
		if( line == 2 )
		{
			line2Width = 0;
			line2SpaceCount = 0;
		}
		lSize = textList.size();
		first = (TextLayout) textList.firstElement();
		last = (TextLayout) textList.lastElement();

		switch( line )
		{
			case 1 : 
			{
					 lineNumber = first.lineNo;
					 break;
			}
			case 2 : 
			{
					 lineNumber = last.lineNo;
			}
		}

		for ( int i = 0; i < lSize; i++ )
			{
			txtLayout = (TextLayout) textList.elementAt( i );
			if ( txtLayout.lineNo == lineNumber )
				{
				maxSize = Math.max( txtLayout.textProps.halfPoints, maxSize );
				if ( lineNumber == first.lineNo )
					{
					line1Width = line1Width + txtLayout.textWidth;
					trimStr = trimStr + txtLayout.text;
					firstLineList.addElement( txtLayout );
					}
				else
					{
					line2Width = line2Width + txtLayout.textWidth;
					trimStr = trimStr + txtLayout.text;
					lastLineList.addElement( txtLayout );
					}
				}
			}
		int spaceCount = 0;
		trimStr = trimStr.trim();
		char unicode;
		char previousUnicode;
		for( int j = 0; j < trimStr.length(); j++ )
			{
				unicode = trimStr.charAt( j );
				previousUnicode = 0;
				if( j > 0 )
					previousUnicode = trimStr.charAt( j - 1 );
				if( unicode == ' ' && previousUnicode != ' ' )
					spaceCount++;
			}
		if( line == 1 )
				line1SpaceCount = spaceCount;
		else
			if( line == 2 )
				line2SpaceCount = spaceCount;


		return maxSize;
	}

		void lineBreak( DocLayout dLayout )
				{
				nGlyphsEmitted = glyphsEmitted();
				boolean	columnBreak = dLayout.newColumn;
				double	lineHeight,
						rightMargin = dLayout.page.currentRightMargin( dLayout );
				Coords	pointCurrent = dLayout.page.getCurrentPoint();
				Vector	lTextList = dLayout.currentTextList();
				if ( nGlyphsEmitted > 0 && nGlyphsEmitted != totalGlyphCount )
					{
					TextLayout txtLayout = null;
					textList.clear();
					textList = emittedList;
					txtLayout = (TextLayout) textList.firstElement();
					createTextLayout( (TwoLinesBox) txtLayout.lBox );
					}
				lineHeight = dLayout.dumpText( lTextList, false );
				if ( lineHeight > 0 )
					{
					Coords	point = origin.copy(),
					newPoint;
					rightMargin = dLayout.postLineBreak( point, lineHeight, rightMargin, false );
					newPoint = dLayout.updateTextList( lTextList, point, rightMargin, null, -1 );
					if ( dLayout.twoLinesTextState != null )
						{
						dLayout.twoLinesTextState.origin = newPoint.copy();
						dLayout.twoLinesTextState.nGlyphsEmitted += nGlyphsEmitted;
						dLayout.twoLinesTextState.wrapText = false;
						dLayout.twoLinesTextState.span = 0;
						dLayout.twoLinesTextState.totalTextWidth = 0;
						}
					dLayout.moveTo = true;
					if ( columnBreak )
						dLayout.page.setCurrentPoint( dLayout, pointCurrent );
					}
				if ( hasBrackets && lTextList != null )
					{
					TextLayout txtLayout = (TextLayout) lTextList.lastElement();
					if ( txtLayout.textProps.twoLinesInOne && txtLayout.text != null )
						{
						char unicode = 0;
						if ( txtLayout.text.length() == 1 )
							unicode = txtLayout.text.charAt( 0 );
						if ( unicode == bracketUnicode )
							{
							lTextList.remove( txtLayout );
							bracketID = txtLayout.textProps.contentID;
							}
						}
					}
				}

	private double textWidth()
		{
		int		size = 0;
		double	totalWidth = 0.;
		if ( textList != null && textList.size() > 0 )
			size = textList.size();
		for ( int i = size - 1; i >= 0; i-- )
			{
			TextLayout txtLayout = (TextLayout) textList.elementAt( i );
			totalWidth = totalWidth + txtLayout.width();
			}
		return totalWidth;
		}

	 // Counts the glyphs already emitted in the first two lines and collects their layouts in emittedList
	private int glyphsEmitted()
		{
		int		i = 0, lineCount = 0, glyphsEmitted = 0;
		boolean	done = false;
		double	startCoord = 0.;

		if ( textList != null && !textList.isEmpty() )
			{
			TextLayout txtLayout = (TextLayout) textList.firstElement();
			while ( (!done) && i < textList.size() )
				{
				txtLayout = (TextLayout) textList.elementAt( i );
				if ( textFlow.isHorizontal() && txtLayout.point.y != startCoord ||
						textFlow.isVertical() && txtLayout.point.x != startCoord )
					{
					if ( ++lineCount > 2 )
						done = true;
					if ( textFlow.isHorizontal() )
						startCoord = txtLayout.point.y;
					else startCoord = txtLayout.point.x;
					}
				if ( lineCount > 2 )
					break;
				if ( txtLayout.emitted )
					{
					UnicodeList uList = new UnicodeList( txtLayout.text );
					glyphsEmitted += uList.length();
					if ( emittedList == null )
						{
						emittedList = new Vector();
						}
					txtLayout.emitted = false;
					emittedList.addElement( txtLayout );
					}
				i++;
				}
			return glyphsEmitted;
		}
		return 0;
		}

	int fittedGlyphsCount()
		{
		int size = 0, totalGlyphs = 0;
		if ( textList != null && textList.size() > 0 )
			size = textList.size();
		for ( int i = size - 1; i >= 0; i-- )
			{
			TextLayout txtLayout = (TextLayout) textList.elementAt( i );
			totalGlyphs = totalGlyphs + txtLayout.text.length();
			}
		return totalGlyphs;
		}

	double maxWidth()
		{
		double	rate = Math.max( line1Width, line2Width );
		return rate;
		}

	int replayID( TwoLinesBox tlBox )
		{
		int	replayID = tlBox.contentID();
		if ( bracketID > 0 )
			{
			replayID = bracketID;
			bracketID = -1;
			}
		if ( pageBreakID > 0 )
			replayID = pageBreakID;
		return replayID;
		}

	private int rebalanceLine( DocLayout dLayout )
		{
		double		lineDelta = 0, newSpan = 0;
		maxPointSizeLine( 1 );
		maxPointSizeLine( 2 );
		lineDelta = line1Width - line2Width;
		if( lineDelta != 0 &&
				( (line1SpaceCount > 0) || (line2SpaceCount > 0) ) )
			{
			int size = 0;
			boolean firstLine = true;
			double wordWidth = 0;
			Vector scanList = firstLineList;
			if( line2Width > line1Width )
				{
				scanList = lastLineList;
				firstLine = false;
				}
			size = scanList.size();
			char unicode;
			char prevUnicode = 0;
			boolean leadingSpace = true;
			boolean done = false;

			for ( int i = 0; i < size && !done; i++ )
				{
				int textLength = 0;  
				String scanStr = "";
				TextLayout txtLayout = (TextLayout) scanList.elementAt( i );
				if ( txtLayout.text != null )
				{
					scanStr = txtLayout.text; 
					textLength = txtLayout.text.length(); 
				}

				for( int j = 0; j < scanStr.length(); j++ )
					{
					unicode = scanStr.charAt( j );
					if( firstLine && line2Width != 0 ) // Measure the last word of the first line
						{
						if( prevUnicode == ' ' && unicode != ' ' )
							wordWidth = 0;
						}
					else
						{
						if ( unicode == ' ' && leadingSpace )
							continue;
						else if( unicode == ' ' && !leadingSpace )
							{
							done = true;
							break;
							}
						}
					if ( textLength == 1 )
						{
						wordWidth += txtLayout.textWidth;
						}
					else
						wordWidth += txtLayout.textProps.glyphWidthTwips( unicode );
					prevUnicode = unicode;
					leadingSpace = false;
					}
				}
			if( line2Width == 0 && line1SpaceCount == 1 )
				{
				newSpan = wordWidth; 
				}
			else if( line2Width + wordWidth < line1Width )
				newSpan = line1Width - wordWidth;
			else if( line1Width + wordWidth < line2Width )
				newSpan = line1Width + wordWidth;
			}
		else newSpan = rebalanceLine();
		if ( newSpan != 0 )
			{
			dLayout.twoLinesTextState.span = newSpan;
			dLayout.twoLinesTextState.glyphsDispatched = 0;
			return 1;
			}
		return 0;
		}

	private double rebalanceLine()
		{
		boolean		isLatin = true;
		double		line2Width = totalTextWidth - line1Width;
		TextLayout	first = (TextLayout) textList.firstElement(), lastLine1 = null, txtLayout = null;
		for ( int i = 0; i < textList.size(); i++ )
			{	
			txtLayout = (TextLayout) textList.elementAt( i );
			if ( txtLayout.lineNo != first.lineNo )
				break;
			lastLine1 = txtLayout;
			if ( isLatin )
				{
				TextProperties textProps = txtLayout.textProps;
				isLatin = TextProperties.isLatinString( txtLayout.text );
				}
			}
		if ( isLatin )
			return 0;
		double	gWidth1 = 0., gWidth2 = 0;
		if ( lastLine1 != null && lastLine1.text != null )
			{
			int		ind = lastLine1.text.length();
			char	unicode1 = lastLine1.text.charAt( ind - 1 );
			if ( unicode1 == ' ' || unicode1 == '\u3000' )
				return 0;
			if ( ind == 1 )
				gWidth1 = lastLine1.textWidth;
			else gWidth1 = lastLine1.textProps.glyphWidthTwips( unicode1 );
			}
		if ( txtLayout != null && txtLayout.text != null )
			{
			int		ind = txtLayout.text.length();
			char	unicode2 = txtLayout.text.charAt( ind - 1 );
			if ( ind == 1 )
				gWidth2 = txtLayout.textWidth;
			else gWidth2 = txtLayout.textProps.glyphWidthTwips( unicode2 );
			}
		double	newSpan = 0;
		if ( line2Width + gWidth1 < line1Width )
			newSpan = span - gWidth1;
		else if ( line1Width + gWidth2 <= line2Width )
			newSpan = span + gWidth2;
		return newSpan;
		}

	private Coords obstruction( TwoLinesBox tlBox )
		{
		int		size = 0, glyphCount = 0;
		Coords	nextPoint = null;
		LayoutBox	lBox = null;
		Vector	removeList = new Vector();
		if ( textList != null )
			size = textList.size();
		for ( int i = 0; i < size; i++ )
			{
			TextLayout txtLayout = (TextLayout) textList.elementAt( i );
			LayoutBox	hBox = txtLayout.getHorObstruction();
			if ( hBox != null )
				lBox = hBox;
			}
		if ( lBox != null )
			{
			nextPoint = lBox.origin();
			nextPoint.x = lBox.advanceX( tlBox.dLayout );
			for ( int i = 0; i < size; i++ )
				{
				TextLayout txtLayout = (TextLayout) textList.elementAt( i );
				if ( txtLayout.point.x == nextPoint.x && txtLayout.text != null )
					{
					glyphCount += txtLayout.text.length();
					removeList.addElement( txtLayout );
					}
				}
			}
		if ( glyphCount > 0 && glyphCount < totalGlyphCount )
			{
			for ( int i = 0; i < removeList.size(); i++ )
				{
				TextLayout txtLayout = (TextLayout) removeList.elementAt( i );
				textList.removeElement( txtLayout );
				}
			createTextLayout( tlBox );
			tlBox.dLayout.twoLinesTextState.nGlyphsEmitted = totalGlyphCount - glyphCount;
			tlBox.dLayout.twoLinesTextState.span = 0;
			tlBox.dLayout.twoLinesTextState.wrapText = false;
			tlBox.dLayout.twoLinesTextState.reflowCount = 0;
			nextPoint.y = origin.y;
			tlBox.dLayout.prevMaxDescender = tlBox.dLayout.twoLinesTextState.saveMaxDescender;
			return nextPoint;
			}
		return null;
		}
	
	boolean breaksMargin( Coords point, double rMargin, TextFlow flow )
		{
		boolean	result = false;

		if ( flow.isHorizontal() )
			result = Coords.isAfterInTxtAxis( point.x, rMargin, textFlow );
		else if ( flow.isVertical() )
			result = Coords.isAfterInTxtAxis( point.y, rMargin, textFlow );
		return result;
		}

	Coords verticalWritingAdjustment( DocLayout dLayout, TextLayout container, boolean pageBody, int textAxisXorY )
		{
		Coords		shifted = new Coords( 0., 0. );
		TextLayout	txtLayout = (TextLayout) textList.firstElement();
		if ( pageBody )
			{
			for ( int i = 0; i < textList.size(); i++ )
				{
				TextLayout tLayout = (TextLayout) textList.elementAt( i );
				if ( txtLayout.textProps.isVerticalWriting() )
					shifted.x = txtLayout.maxLineAscender;
				if ( txtLayout.textProps.getVertWGlyphRot() > 0 )
					shifted.y = txtLayout.maxLineDescender;
				if ( !tLayout.applyTxtAxisAdjust() )
					shifted.x = 0.;
				tLayout.point.x += shifted.x;
				tLayout.point.y += shifted.y;
				}			
			}
		else
			{
			if ( txtLayout.textProps.isVerticalWriting() )
				if ( container.baselineHeight < height )
					shifted.x = height - container.baselineHeight;
			shift( dLayout, shifted.x, shifted.y );
			}
		return shifted;
		}

	void restoreState( DocLayout dLayout )
		{
		dLayout.prevMaxDescender = saveMaxDescender;
		dLayout.setAsianCompressionAdjust( saveAsianCompression );
		if ( dLayout.paragraph != null )
			{
			dLayout.paragraph.lastLineHeight = lastLineHeight;
			dLayout.paragraph.lastLineBottom = lastLineBottom;
			dLayout.paragraph.lastPoint = lastPoint;
			dLayout.paragraph.lastLineMetrics = lastLineMetrics;
			dLayout.paragraph.lineCount = lineCount;
			dLayout.paragraph.height = paragraphHeight;
			dLayout.paragraph.multiLineSpace = multiLineSpace;
			}
		}

	int replayLine( DocLayout dl, boolean replayParagraph )
		{
		int		size = 0, replayID = contentID, pendingCount = 0;
		TextLayout	textLayout;
		Vector	newList = new Vector();
		if ( !replayParagraph )
			{
			if ( parentTextList != null )
				size = parentTextList.size();
			for ( int i = 0; i < size; i++ )
				{
				textLayout = (TextLayout) parentTextList.elementAt( i );
				if ( textLayout.emitted )
					newList.add( textLayout );
				else
					{
					pendingCount++;
					if ( pendingCount == 1 )
						if (textLayout.textProps != null)
							replayID = textLayout.textProps.contentID;
					}
				}
			parentTextList = newList;
			}
		restoreState( dl );
		dl.twoLinesTextState = null;
		dl.activeRemove();
		return replayID;
		}

	private void applyJustify( TwoLinesBox tlBox )
		{
		int			lineNum = 1, fromInd = -1, toInd = -1;
		TextLayout	layout, targetLayout = (TextLayout) textList.firstElement();
		if ( line2Width < line1Width )
			{
			lineNum = 2;
			targetLayout = (TextLayout) textList.lastElement();
			}
		Vector justifyList = new Vector();
		int oldjustification = targetLayout.paragraph.justification;
		for ( int i = 0; i < textList.size(); i++ )
			{
			layout = (TextLayout) textList.elementAt( i );
			if ( layout.lineNo == targetLayout.lineNo )
				{
				layout.emitted = false;
				justifyList.addElement( layout );
				}
			else
				{
				if ( fromInd < 0 )
					fromInd = i;
				toInd = i;
				}
			}
		TextLayout first = (TextLayout) justifyList.firstElement();
		boolean hardlinebreak = false;
		tlBox.dLayout.justifyLine( justifyList, first, hardlinebreak, false, true );
		int startInd = 0;
		if ( lineNum == 1 )
			startInd = fromInd;
		for ( int i = startInd; i <= toInd; i++ )
			{
			TextLayout txtLayout = (TextLayout) textList.elementAt( i );
			if ( lineNum == 1 )
				justifyList.add( txtLayout );
			else justifyList.add( i - startInd, txtLayout );
			}
		textList = justifyList;
		}
	
	Coords maxPoint()
		{
		TextLayout txtLayout = null;
		if ( textList != null && textList.size() > 0 )
			{
			txtLayout = (TextLayout) textList.lastElement();
			return txtLayout.point;
			}
		return null;
		}
	}
