package com.syvinex.zmps.conversion.layout;

public class CharWithWarp {
	Coords charBaseLeft;
	public Coords charBaseRight;
	private Coords charBaseCenter;
	public Coords charTopLeft;
	public Coords charTopRight;
	private Coords charTopCenter;
    private double descenderFraction = 0.2; // TODO: use some nice factor
    
	double skewX;
	double skewY;
	double scaleX;
	double scaleY;
	double rot;        
    
	@SuppressWarnings("unused")
	CharWithWarp(TextWithWarp tww, TextProperties textProps,
	        double baseL, double baseR, double tw,
	        int textVerticalType,
	        int lineCount, int lineOffset, boolean lastDescender,
			double maxAscenderWA, double maxDescenderWA,
			double inscribeOffsetY, double inscribeScaleY) {
        
        double dpLeft = tww.dp.getLeft();
        Coords bottomWarpLineLeft = getWarpedPoint(tww.baseLineList, tww.cumBaseLengths, tww.totBaseLen, baseL - dpLeft, false);
        // Both base points are sampled on the baseline path at offsets relative to the left edge
        // of tww.dp; the right one uses right=true so an offset of 0 is nudged inward.
        Coords bottomWarpLineRight = getWarpedPoint(tww.baseLineList, tww.cumBaseLengths, tww.totBaseLen, baseR - dpLeft, true);
        if (tww.cumTopLengths != null) {
            // Maps a base offset onto the top path proportionally; e.g. a base length of 200 and
            // top length of 100 put base offset 50 at top offset 25.
            double topOffsetRatio = tww.totTopLen / tww.totBaseLen;
            Coords topWarpLineLeft = getWarpedPoint(tww.topLineList, tww.cumTopLengths, tww.totTopLen, topOffsetRatio*(baseL - dpLeft), false);
            Coords topWarpLineRight = getWarpedPoint(tww.topLineList, tww.cumTopLengths, tww.totTopLen, topOffsetRatio*(baseR - dpLeft), true);
            
            double asc = maxAscenderWA;
            double desc = maxDescenderWA;
            // All lines except the final line have a "full" descender space; the final line has its descender size
            // This is shaky because the number of lines is pre-warped instead of warped (which would be right),
            // but it should be pretty good
            // TODO: warped descender sizes?
            double bottomDesc = 0;
            double topAsc = asc*0.9; // TODO: avoid semi-magic number
            if(lastDescender) {
            	bottomDesc=desc;
            }
            else
            {
            	bottomDesc = descenderFraction*desc; 
            }
            
            // Total pre-warp height of the text block; e.g. bottomDesc 2, asc 10, desc 10, three
            // lines: 2 + 2*20 + 9 = 51.
            double preWarpLinesHeight = bottomDesc + (lineCount-1)*(asc+desc) + topAsc;
            // Fraction of the way from the bottom warp line to the top one; line 0 with bottomDesc
            // 2 of 51 gives about 0.04.
            double charBaseRatio = (bottomDesc + lineOffset*(asc+desc))/preWarpLinesHeight; 
            // The following character top calculation is wrong in that it makes ascenders plus descenders repeatable;
            // should be just the ascender (without touching the underlying pre-warp method too much)
            double charTopRatio = (bottomDesc + lineOffset*(asc+desc) + asc)/preWarpLinesHeight; 
                        
            charBaseLeft = interpolate(bottomWarpLineLeft, topWarpLineLeft, charBaseRatio);
            charBaseRight = interpolate(bottomWarpLineRight, topWarpLineRight, charBaseRatio);
            charTopLeft = interpolate(bottomWarpLineLeft, topWarpLineLeft, charTopRatio);
            charTopRight = interpolate(bottomWarpLineRight, topWarpLineRight, charTopRatio);
            
            // The inscribe mapping is applied to y only, after interpolation, so x stays in warped
            // path space.
            charBaseLeft.y = inscribeOffsetY + inscribeScaleY * charBaseLeft.y;
            charBaseRight.y = inscribeOffsetY + inscribeScaleY * charBaseRight.y;
            charTopLeft.y = inscribeOffsetY + inscribeScaleY * charTopLeft.y;
            charTopRight.y = inscribeOffsetY + inscribeScaleY * charTopRight.y;

	        if(textVerticalType==4 || textVerticalType==5) {
                // rotates the four corners by one position (TODO: should swap only top/bottom instead, rest follows...)
            	Coords tc = charBaseLeft;
            	charBaseLeft=charBaseRight;
            	charBaseRight=charTopRight;
            	charTopRight=charTopLeft;
            	charTopLeft=tc;
	        }            

            // Centres are taken after any corner rotation, so they follow the reassigned corners.
            charBaseCenter = interpolate(charBaseLeft, charBaseRight, 0.5);
            charTopCenter = interpolate(charTopLeft, charTopRight, 0.5);

            double dx = charBaseRight.x - charBaseLeft.x; 
            double dy = charBaseRight.y - charBaseLeft.y;
            // Slope and width of the base edge are measured per unit of tw; a tw of zero gives
            // infinite or NaN values.
            skewY = dy / tw;
            scaleX = dx / tw;
            
            final double tinyScale = 0.01; // TODO: avoid semi-magic number
			// Only type 0 is clamped; a scale of exactly 0 becomes +0.01.
			if (textVerticalType == 0 && scaleX < tinyScale && scaleX > -tinyScale) {
	            // Avoid a (near) zero horizontal scale
            	// TODO: figure out something better; negative values for vertical text?
	            scaleX = (scaleX >= 0) ? tinyScale : -tinyScale;
            }
            
            dx = charTopCenter.x - charBaseCenter.x; 
            dy = charBaseCenter.y - charTopCenter.y; // Because +y is downward
            // Vertical skew and scale are relative to the ascender, with dy flipped because +y is
            // downward; asc of zero gives infinite or NaN values.
            skewX = dx / asc;
            scaleY = dy / asc;
        }
        else {
            charBaseLeft = bottomWarpLineLeft;
            charBaseRight = bottomWarpLineRight;

            // The bottom line is the final line, which has the actual maxdescender, other lines have the fraction
            double descenderShift = textProps.maxDescender;
            if(!lastDescender) descenderShift=descenderFraction*descenderShift ;
            // Without a top path, the base points are shifted by the descender before the rotation
            // is measured and before the inscribe mapping.
            charBaseLeft.y -= descenderShift;
            charBaseRight.y -= descenderShift; // TODO: this is ugly
            rot = Math.toDegrees(rotationR(charBaseLeft, charBaseRight));

            charBaseLeft.y = inscribeOffsetY + inscribeScaleY * charBaseLeft.y;
            charBaseRight.y = inscribeOffsetY + inscribeScaleY * charBaseRight.y;
            // scaleY is never set before this point in this branch, so it is still the field
            // default of 0 here.
            scaleY = inscribeScaleY * scaleY;
            
        }
    }
 
    /**
     * @param pathOffset Offset along the path; clamped to the path length. An offset
     * lying exactly at the start (for a right point) or at the end (for a left point)
     * is moved one unit inward.
     */
    private Coords getWarpedPoint(Path2Poly.Poly2D lineList, double[] cumLengths, double totLen, double pathOffset, boolean right) { // TODO: use ratio, or not?
        // Offsets are clamped into [0, totLen] before the segment search.
        if(pathOffset<0) pathOffset = 0; // TODO: reset dx/dy, or not?
        else if (pathOffset > totLen) pathOffset = totLen;
        // With totLen 0 both nudges apply in turn, so a right point ends at offset 1 and a left
        // point at -1.
        if (pathOffset == 0 && right) pathOffset += 1;
        if (pathOffset == totLen && !right) pathOffset -= 1;
        int sz = cumLengths != null ? cumLengths.length : 0;
        int i = 0;
        // Finds the last segment whose start is at or before the offset; when no later start
        // exceeds the offset, i ends at sz-1, the final vertex.
        for(i=0; i<sz-1; i++) {
            if(cumLengths[i+1] > pathOffset) break;
        }
        double warpedX = lineList != null ? lineList.getX(i) : 0, warpedY = lineList != null ? lineList.getY(i) : 0;
        // Zero-length segments and a missing path skip interpolation and return the vertex itself;
        // with no path the point is (0,0).
        if(i<sz-1 && cumLengths[i+1] != cumLengths[i] && lineList != null) {
            double segRatio = (pathOffset - cumLengths[i]) / (cumLengths[i+1] - cumLengths[i]);
            warpedX += segRatio*(lineList.getX(i+1) - lineList.getX(i));
            warpedY += segRatio*(lineList.getY(i+1) - lineList.getY(i));
        }
        return new Coords(warpedX, warpedY);
    }

    private Coords interpolate(Coords c1, Coords c2, double ratio) { // coords of line segments...
        double dx = ratio*(c2.x - c1.x);
        double dy = ratio*(c2.y - c1.y);
        return new Coords(c1.x + dx, c1.y + dy);
    }

    private double rotationR(Coords c1, Coords c2){
        // A vertical pair returns -pi/2 when c2 lies above c1 in the +y-down direction, otherwise
        // pi/2; this also covers equal points.
        if(c1.x == c2.x) return(c1.y > c2.y) ? -Math.PI/2 : Math.PI/2;
        double dx = (c2.x - c1.x);
        double dy = (c2.y - c1.y);
        double ans = Math.atan(dy / dx);
        // atan only covers -pi/2..pi/2, so a leftward-pointing pair is turned by pi; e.g. from
        // (0,0) to (-1,0) gives pi.
        if(c2.x < c1.x) ans += Math.PI; // TODO: pi?
        return ans;
    }
}
