package com.syvinex.java.util;

import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.excelchart.GOPos;
import com.syvinex.zmps.conversion.layout.Coords;

public class ZMath {
	private ZMath() { }	//Don't allow instantiation
	public enum Opacity {
		TRANSPARENT_UINT8(0x00),
    	OPAQUE_UINT8(0xff),
    	TRANSPARENT_UINT16(0x0000),
    	OPAQUE_UINT16(0xffff);
    	private final int value;
    	private Opacity(int value) { this.value = value; }
    	public int getValueInt() { return this.value; }
    	/**
    	 * OPAQUE_UINT16 loses its high byte here and comes back as (byte)0xff.
    	 */
    	public byte getValueByte() { return (byte)this.value; }
	}
	
	public enum Alpha {
		TRANSPARENT_UINT8(0x00),
    	OPAQUE_UINT8(0xff),
    	TRANSPARENT_UINT16(0x0000),
    	OPAQUE_UINT16(0xffff);
    	private final int value;
    	private Alpha(int value) { this.value = value; }
    	public int getValueInt() { return this.value; }
    	public byte getValueByte() { return (byte)this.value; }
	}
	
	public static final short twipsPerPoint = 20;
	public static final short twipsPerHalfPoint = 10;
	public static final int twipsPerInch = 1440;
	/**
	 * 1440 divided by 25.4.
	 */
	public static final double twipsPerMM = 56.69291338582678; // twipsPerInch / 25.4
	public static final double twipsPer8thPoint = twipsPerPoint / 8d; // 2.5
	
	public static final int emusPerInch = 914400;
	/**
	 * 914400 divides evenly by 72 and by 1440, so these integer divisions are exact.
	 */
	public static final int emusPerPoint = emusPerInch / 72; //12700
	public static final int emusPerTwips = emusPerInch / 1440; //635
	
	public static final int pptMCsPerInch = 576;
	public static final double emusPerMM = 36000.0; // emusPerInch / 25.4
	
	public static final int FCSIZE = 60;
	public static final int ZSPACE = 32;
	
	public static final int RGBWHITE = 0x00FFFFFF;
	public static final int RGBBLACK = 0x00000000;
	
	public static final boolean roundGlyphWidths = false;
    public static final double DO_EPSILON = 0.0001;
    
    private static final int ico[] = {
        0x00FFFFFF,      // WHITE
        0x00000000,      // BLACK
        0x00ff0000,      // RED
        0x00ffff00,      // YELLOW
        0x0000ff00,      // GREEN
        0x00ff00ff,      // FUCHSIA
        0x000000ff,      // BLUE
        0x0000ffff,      // AQUA
        0x00FFFFFF,      // WHITE
        0x00400000,      // MAROON
        0x00404000,      // OLIVE
        0x00004000,      // DARK GREEN
        0x00400040,      // PURPLE
        0x00000040,      // NAVY
        0x00004040,      // TEAL
        0x00404040,      // GRAY
        0x00c0c0c0,      // SILVER
    };
    
    public static int getico(int in, int visible) {
        int out;
        out = in;
        // Index 0 with visible 1 becomes 1, which maps to black instead of white.
        if (in==0 && visible==1) { out = 1; }
        if (out<0) { out = 0; }
        // Indices beyond the table are returned as they are, so callers get back the raw input.
        if (out < ico.length) { return ico[out]; }
        return in;
    }//public static int getico(int in, int visible)
	
    private static final double factor = 0.5;
    
    public static double log2base(double val, int base) {
        // default value is to use base 10
        if (base == 10)
            return Math.log10(val);
        else
            return (Math.log(val) / Math.log(base));
    } //public static double log2base(double val, int base)
    
    /**
     * Rounds up to the next power of 2; values of 0 or below give 1.
     */
    public static int nextPowerOf2(int v) {
    	if (v <= 0) { return 1; }
    	// The decrement keeps an exact power of 2 unchanged: 8 becomes 7 (0b111), which smears to
    	// 7 and then increments back to 8.
    	v--;
    	// Each shift copies the highest set bit into all lower bits; five shifts cover all 32
    	// bits, so 5 becomes 4, smears to 7, and returns 8.
    	v |= v >> 1;
    	v |= v >> 2;
    	v |= v >> 4;
    	v |= v >> 8;
    	v |= v >> 16;
    	// Inputs above 2^30 overflow here and give Integer.MIN_VALUE.
    	v++;
    	return v;
    } //public static int nextPowerOf2(int v)
    
    /**
     * Rounds a float to the nearest integer, half away from zero.
     */
    public static int round(float fVal) {
    	double newVal;
    	if (fVal<0) {
    		newVal = fVal-0.5d;
    	} // if (a<0)
    	else {
    		newVal = fVal+0.5d;
    	} // else
    	// The cast truncates toward zero, so the ±0.5 offset gives half away from zero: 2.5 gives
    	// 3 and -2.5 gives -3. Outside the int range the cast saturates.
    	int ret = (int)newVal;
    	return ret;
    } //public static int round(float fVal)
    
    /**
     * Rounds a double to the nearest integer, half away from zero, clamped to the int range.
     */
    public static int round(double dVal) {
    	double newVal;
    	if (dVal<0) {
    		newVal = dVal-0.5d;
	    	// Clamped here because the result would not fit in an int.
	    	if (newVal<=Integer.MIN_VALUE) { return Integer.MIN_VALUE; }
    	} // if (a<0)
    	else {
    		newVal = dVal+0.5d;
	    	if (newVal>=Integer.MAX_VALUE) { return Integer.MAX_VALUE; }
    	} // else
    	int ret = (int)newVal;
    	return ret;
    } //public static int round(double dVal)
    
    /**
     * Rounds a double to an integer, based on its first decimal digit.
     */
    public static int roundFirstDigit(double dVal) {
    	double val = ZMath.roundToPlace(dVal, 1);
    	// Looks at the second decimal, which roundToPlace(dVal, 1) has already set to zero, so
    	// this step rarely changes val.
    	if (((int)(val*100)%10)>5) { val = (100*val+10)/100; } // else round up the 2nd decimal value
    	val = ZMath.roundToPlace(val, 1);
    	// Only a first decimal above 5 rounds up; 2.5 and 2.6 give 2 and 3, and for negatives the
    	// ceiling moves toward zero.
    	if (((int)(val*10)%10)>5) { val = Math.ceil(val); } // else round up the first decimal value
    	else { val = Math.floor(val); }
    	return (int)val;
    } //public static int roundFirstDigit(double dVal)
    
    public static int roundSecondDigit(double dVal) {
    	double val = ZMath.roundToPlace(dVal, 2);
    	// Second decimal above 5 adds 0.1 to val; for example 1.46 becomes 1.56.
    	if (((int)(val*100)%10)>5) { val = (100*val+10)/100; } // else round up the 2nd decimal value
    	val = ZMath.roundToPlace(val, 1);
    	// With the example, 1.56 rounds to 1.6 at one place, so the result is 2.
    	if (((int)(val*10)%10)>5) { val = Math.ceil(val); } // else round up the first decimal value
    	else { val = Math.floor(val); }
    	return (int)val;
    } //public static int roundSecondDigit(double dVal)
    
    /**
     * Rounds a double value to the given number of decimal places.
     * @param value value being rounded
     * @param places number of decimal places to round to
     * @return rounded decimal value
     */
    public static double roundToPlace(double value, int places) {
    	// If the value is already too coarse for the requested precision, leave it unchanged
    	double rmax = value;
    	double fractPlace = (double)-places;
    	double rounder = 0.5*Math.pow(10.0, fractPlace);
    	// Two ulps above value give the finest step this double can still resolve; if half the
    	// rounding unit is no larger, rounding cannot change the value.
    	rmax = Math.nextAfter(rmax, Double.POSITIVE_INFINITY);	// Get the smallest number > value
    	rmax = Math.nextAfter(rmax, Double.POSITIVE_INFINITY);	// Get 2nd smallest number > value
    	rmax -= value;
    	// Example: value 1e17 with places 2 gives rounder 0.005 against a step of 32, so 1e17 is
    	// returned unchanged.
    	if (Double.compare(rounder, rmax)<=0) { return value; }
    	
        double multiplier = Math.pow(10, places);
        
        double newVal = multiplier * value;
        if (value < 0) {
        	// Negative values round half away from zero: -1.25 at 1 place gives -12.5 - 0.5 =
        	// -13.0, which is already whole and so floors to -13, giving -1.3.
        	newVal -= 0.5d;
        	// A non-integer result is moved up by one before the floor, so the floor acts as a
        	// ceiling here; -1.24 gives -12.9, then -11.9, floored to -12, giving -1.2.
        	if (Double.compare(newVal, Math.floor(newVal))!=0) { newVal += 1d; }
        } // if (a<0)
        else { newVal += 0.5d; }
        return Math.floor(newVal) / multiplier;
    } //public static double roundToPlace(double value, int places)
    
    public static float round2(float fVal, int sigBit) {
    	 // Works on raw IEEE bits: adds 1 at bit sigBit, then clears that bit and everything below
    	 // it. sigBit must be below the mantissa width or the exponent changes.
    	 int lVal = Float.floatToRawIntBits(fVal);
    	 int lInc = 1 << sigBit;
    	 lVal += lInc;
    	 // Example with sigBit 0: lInc is 1, and the mask ~1 clears bit 0 after the carry.
    	 int lMask = ~((lInc << 1) - 1);
    	 lVal &= lMask;
    	 return Float.intBitsToFloat(lVal);
    } //public static float round2(float fVal, int sigBit)
    
    public static double round2(double dVal, int sigBit) {
    	 long lVal = Double.doubleToRawLongBits(dVal);
    	 long lInc = 1L;
    	 lInc <<= sigBit;
    	 lVal += lInc;
    	 long lMask = ~((lInc << 1) - 1);
    	 lVal &= lMask;
    	 return Double.longBitsToDouble(lVal);
    } //public static double round2(double dVal, int sigBit)
    
    /**
    * Rounds a float to the specified number of mantissa bits, where rounding
    * is done in a non-biased half to even manner.
    * Values too large to round are returned unchanged.
    */
    public static float quantize2(float val, int quant) {
        // Scaling by 2^(quant+1) places one extra fraction bit in the integer's low bit; that bit
        // then decides the rounding.
        quant += 1;	//In order to round one place past the requested bit,
        			// to round correctly
        float fTmp = Math.scalb(val,quant);
        // Beyond the long range the cast would saturate, so the value is returned as it is.
        if (Math.abs(fTmp) >= Long.MAX_VALUE) {
            return val;
        } // if (Math.abs(fTmp)>=Long.MAX_VALUE)
        long lTmp = (long)fTmp;
        // Adds the odd low bit away from zero so the result has an even low bit. For example, 3
        // becomes 4 and -3 becomes -4.
        fTmp = lTmp + (lTmp < 0 ? -(lTmp & 1) : (lTmp & 1));
        return Math.scalb(fTmp, -quant);
    } //public static float quantize2(float val, int quant)
    
    /**
     * Rounds a double to the specified number of mantissa bits, where rounding
     * is done in a non-biased half to even manner.
     * Values too large to round are returned unchanged.
     */
     public static double quantize2(double val, int quant) {
         quant += 1;	//In order to round one place past the requested bit,
         			// to round correctly
         double dTmp = Math.scalb(val,quant);
         // Beyond the long range the cast would saturate, so the value is returned as it is.
         if (Math.abs(dTmp) >= Long.MAX_VALUE) {
             return val;	//If attempting to round outside of range, return original value
         } // if (Math.abs(dTmp)>=Long.MAX_VALUE)
         long lTmp = (long)dTmp;
         // Adds the odd low bit away from zero so the result has an even low bit. For example, 3
         // becomes 4 and -3 becomes -4.
         dTmp = lTmp + (lTmp < 0 ? -(lTmp & 1) : (lTmp & 1));
         return Math.scalb(dTmp, -quant);
     } //public static double quantize2(double val, int quant)
     
     public static boolean isOrthogonal(int angle) {
	   	 // Treats angle as 16.16 fixed point: the fraction must be zero and the whole degrees a
	   	 // multiple of 90. The >> is arithmetic, so negative multiples also pass.
	   	 return  ((angle & 0xFFFF) == 0 && ((angle >> 16) % 90) == 0);
     } //public static boolean isOrthogonal(int angle)
     
     public static boolean isOrthogonal(double angle) {
		 if (Double.isNaN(angle)) { return false; }
	   	 if (angle>(double)Integer.MAX_VALUE) { return false; }
	   	 if (angle<(double)Integer.MIN_VALUE) { return false; }
	   	 // Exact comparison, so 90.0000001 is not orthogonal; the int-range checks keep the long
	   	 // cast in getMod from saturating.
	   	 return  0==getMod(angle, 90.0);
     } //public static boolean isOrthogonal(double angle)
     
     public static boolean dequal(double double1, double double2) {
    	 return (Double.compare(double1, double2)==0);
     } //public static boolean dequal(double double1, double double2)
     
     /**
      * Gets the remainder of the numerator and the divisor, properly accommodating floating
      * 	point numbers.
      * @param numerator The numerator value
      * @param divisor The denominator value
      * @return the remainder, or modulus, produced by numerator divided by divisor
      */
     public static double getMod(double numerator, double divisor) {
    	   // Truncates toward zero, so the remainder takes the sign of numerator: getMod(-100, 90)
    	   // gives -10.
    	   long quotient = (long)(numerator / divisor);
    	   double remainder = numerator - (divisor * quotient);
    	   return remainder;
     } //public static double getMod(double numerator, double divisor)
     
     /**
      * Compares two double values with an epsilon equality
      */
     public static int compare(double v1, double v2, double epsilon) {
         
         // Differences of at most epsilon count as equal. The comparison is strict, so a
         // difference of exactly epsilon also returns 0, and NaN always gives 0.
         if( (v1-epsilon)-v2 > 0 ) {
           return 1;
         } //if( (v1-epsilon)-v2 > 0 )
         if( (v2-epsilon)-v1 > 0 ) {
           return -1;
         } //if( (v2-epsilon)-v1 > 0 )
         return 0;
     } //public static int compare(double v1, double v2, double epsilon)
     
     /**
      * Compares two float values with an epsilon equality
      */
     public static int compare(float v1, float v2, float epsilon) {
         
         if( (v1-epsilon)-v2 > 0 ) {
           return 1;
         } //if( (v1-epsilon)-v2 > 0 )
         if( (v2-epsilon)-v1 > 0 ) {
           return -1;
         } //if( (v2-epsilon)-v1 > 0 )
         return 0;
     } //public static int compare(float v1, float v2, float epsilon)
     
     /**
      * Compares two double values with an epsilon equality
      */
     public static int compare(double v1, double v2) {
    	 return compare(v1, v2, DO_EPSILON);
     } //public static int compare(double v1, double v2)
     
     /**
      * Compares two float values with an epsilon equality
      */
     public static int compare(float v1, float v2) {
    	 return compare(v1, v2, (float)DO_EPSILON);
     } //public static int compare(float v1, float v2)
     
     /**
      * Compares two double values with an epsilon equality
      */
     public static boolean compareDouble(double d1, double d2) {
         
         if (ZMath.compare(d1, d2)==0) { return true; }
         return false;
     } //public static boolean compareDouble(double d1, double d2)
     
     /**
      * Compares two double values with an epsilon equality
      */
     public static boolean compareDouble(double d1, double d2, double epsilon) {
         
         if (ZMath.compare(d1, d2, epsilon)==0) { return true; }
         return false;
     } //public static boolean compareDouble(double d1, double d2, double epsilon)
     
     /**
      * Gets the quarant of an angle.
      * @param deg the angle in degrees, in the range [0, 360]
      * @return an integer from 1 to 4 for the 90 degree quarant of the angle, or 0 if
      * 			the angle is outside the range
      */
     public static int getQuarant(double deg) {
         // Boundary angles belong to the lower quadrant; for example 90 gives 1 and 0 gives 1. Any
         // value outside [0, 360], and NaN, gives 0.
         int quarant = 0;      // Default to an invalid value; shouldn't be reached in testing
         if (deg>=0.0 && deg<=90.0) { quarant = 1; }
         else if (deg>90.0 && deg<=180.0) { quarant = 2; }
         else if (deg>180.0 && deg<=270.0) { quarant = 3; }
         else if (deg>270.0 && deg<=360.0) { quarant = 4; }
         
         return quarant;
     }//public static int getQuarant(double deg)
     
     /**
      * Gets the quarant of an angle, with quarants centered on 0, 90, 180 and 270 degrees.
      * @param deg the angle in degrees, in the range [-45, 405]
      * @return an integer from 1 to 4 for the quarant of the angle, or 0 if
      * 			the angle is outside the range
      */
     public static int getQuarant45(double deg) {
         int quarant = 0;      // Default to an invalid value; shouldn't be reached in testing
         // Both ends of the range wrap into quadrant 1, so 350 and -10 both give 1.
         if ((deg>=-45.0 && deg<=45.0) || (deg>315.0 && deg<=405.0)) { quarant = 1; }
         else if (deg>45.0 && deg<=135.0) { quarant = 2; }
         else if (deg>135.0 && deg<=225.0) { quarant = 3; }
         else if (deg>225.0 && deg<=315.0) { quarant = 4; }
         
         return quarant;
     }//public static int getQuarant45(double deg)
     
     /**
      * Get the point coordinate for a point at a given distance from a reference point,
      * at a given angle with respect to the reference point
      * @param cXY the reference point from which we calculate the coordinate
      * @param angle the angle of inclination to the point to be obtained
      * @param distance the magnitude of the vector between the two points
      * @return the coordinate of the point, having used geometry to obtain it, given its angle
      * 			and distance between the two points
      */
     public static Coords getCoordinate(Coords cXY, double angle, double distance) {
    	 // A zero distance returns the same cXY instance rather than a copy.
    	 if (compareDouble(distance,0)) { return cXY; }
    	 Coords coordinate = cXY.copy();
		 // After correctAngle the angle lies in (-1, 360], so getQuarant does not return 0 for
		 // finite input. Infinite angles reach the default branch and leave coordinate as an
		 // unchanged copy.
		 angle = correctAngle(angle);
         int q = getQuarant(angle);     // Get the quarant of the angle with min/max length
    
         // Maps to [-180, 180] and then takes the absolute value; sine and cosine are used as
         // magnitudes, and the quadrant supplies the signs.
         if (angle>180.0) { angle = angle-360.0; }
         if (angle<0.0) { angle = -angle; }
         double angleRadians = Math.toRadians(angle);
         double distanceXangleCos, distanceXangleSin;
         
         distanceXangleCos = (distance * Math.abs(Math.cos(angleRadians)));
         distanceXangleSin = (distance * Math.abs(Math.sin(angleRadians)));
         switch (q) {
           case 1:
    		 // Screen coordinates, so y grows downward: quadrant 1 moves right and up. Results are
    		 // truncated toward zero by the int cast.
    		 coordinate.x = (int)(cXY.x+distanceXangleCos);
             coordinate.y = (int)(cXY.y-distanceXangleSin);
             break;
           case 2:
        	 coordinate.x = (int)(cXY.x-distanceXangleCos);
             coordinate.y = (int)(cXY.y-distanceXangleSin);
             break;
           case 3:
        	   coordinate.x = (int)(cXY.x-distanceXangleCos);
        	   coordinate.y = (int)(cXY.y+distanceXangleSin);
             break;
           case 4:
        	   coordinate.x = (int)(cXY.x+distanceXangleCos);
        	   coordinate.y = (int)(cXY.y+distanceXangleSin);
             break;
           default:
               Log.logPrintf(1, Integer.toString(q) + " Invalid Quadrant");
         } //switch(q)
         
    	 return coordinate;
     } //public static Coords getCoordinate(Coords cXY, double angle, double distance)
     
     public static Coords getCoordinate(Coords cXY, double angle, double xDistance, double yDistance) {
    	    // Both distances near zero return cXY itself, not a copy.
    	    if (compareDouble(xDistance,0) && compareDouble(yDistance,0)) { return cXY; }
	    	Coords coordinate = cXY.copy();
			angle = correctAngle(angle);
	        int q = getQuarant(angle);     // Get the quarant of the angle with min/max length
	        
	        // Same folding as in the single-distance form; x scales with the cosine and y with the
	        // sine.
	        if (angle>180.0) { angle = angle-360.0; }
	        if (angle<0.0) { angle = -angle; }
	        double angleRadians = Math.toRadians(angle);
	        double xDistanceXangleCos, yDistanceXangleSin;
	        
	        xDistanceXangleCos = (xDistance * Math.abs(Math.cos(angleRadians)));
	        yDistanceXangleSin = (yDistance * Math.abs(Math.sin(angleRadians)));
	        switch (q) {
	          case 1:
	   		   coordinate.x = (int)(cXY.x+xDistanceXangleCos);
	           coordinate.y = (int)(cXY.y-yDistanceXangleSin);
	            break;
	          case 2:
	       	   coordinate.x = (int)(cXY.x-xDistanceXangleCos);
	           coordinate.y = (int)(cXY.y-yDistanceXangleSin);
	            break;
	          case 3:
	        	coordinate.x = (int)(cXY.x-xDistanceXangleCos);
	        	coordinate.y = (int)(cXY.y+yDistanceXangleSin);
	            break;
	          case 4:
	       	   coordinate.x = (int)(cXY.x+xDistanceXangleCos);
	       	   coordinate.y = (int)(cXY.y+yDistanceXangleSin);
	            break;
	          default:
	              Log.logPrintf(1, Integer.toString(q) + " Invalid Quadrant");
	        } //switch(q)
	        
	    	 return coordinate;
	    } //public static Coords getCoordinate(Coords cXY, double angle, double xDistance, double yDistance)
     
     /**
      * Corrects the starting angle to be between 0 and 360 degrees
      * @param ang original angle of a chart object
      * @return corrected angle
      */
     public static double correctAngle(double ang) {
         // Infinities are passed through, because the loops would never end on them. NaN fails
         // both loop tests and comes back unchanged.
         if ((ang == Double.POSITIVE_INFINITY) || (ang == Double.NEGATIVE_INFINITY) ) { 
             return ang; 
         }
         else return correctNegative(correctOverflow(ang));
     } //public static double correctAngle(double ang)
     
     /**
      * Corrects a negative angle by adding 360 degrees to it
      * @param ang the angle needing correction, if it is below 0.0 degrees
      * @return the corrected angle
      */
     public static double correctNegative(double ang) {
         // One addition is enough only after correctOverflow has bounded the angle to -360 or
         // above.
         if (ang<0.0) { ang += 360.0; }
         return ang;
     }//public static double correctNegative(double ang)
     
     /**
      * Corrects the angle to be within a correct range, if it is outside a range of -360 and 360 degrees
      * @param ang the angle needing correction
      * @return corrected angle
      */
     public static double correctOverflow(double ang) {
    	 // The threshold of 359 rather than 360 keeps 359.5 unchanged but maps 360 to 0. Angles
    	 // between -360 and 0 are left for correctNegative.
    	 while (ang > 359.0) {
             ang -= 360.0;
         } //while (ang > 359.0)
         // A value of exactly -360 stays, and correctNegative turns it into 0.
         while (ang < -360.0) {
             ang += 360.0;
         } //while (ang < -360.0)
         return ang;
     } //public static double correctOverflow(double ang)
     
     /**
      * Produces an angle which if rotated to, would produce the same point as a given
      * 	angle, but rotating in the opposite direction, either counter-clockwise from
      * 	0 degrees or clockwise from 360 degrees
      * @param ang the angle of which to produce the clock-wise equivalent
      * @return the angle with the same angle offset in the opposite direction, relative
      * 	to the range of 0 degrees to +/-360 degrees, being bound on the left by 0 degrees
      * 	clockwise, and on the right by 360 degrees counter-clockwise
      */
     public static double getAngleClockwise(double ang) {
         return (ang - 360.0);
     } //public static double getAngleClockwise(double ang)
    
    /**
    * Fast way to convert a signed byte into an unsigned byte
    */
    public static int byte2uint( byte b ) { 
    	int val = (int) b; 
    	return (val & 0xFF); 
    } //public static int byte2uint( byte b )
    
    public static void flipPointsHorz(Coords[] pts) {
    	double midX;
    	double minX, maxX;
    	// Empty arrays give an infinite midpoint, but the second loop never runs on them.
    	minX = Double.MAX_VALUE; maxX = -Double.MAX_VALUE;
    	for (int i=0;i<pts.length;i++) {
    		if (pts[i].x<minX) { minX = pts[i].x; }
    		if (pts[i].x>maxX) { maxX = pts[i].x; }
    	}
    	// Half the extent, not the centre of the points: the flipped x becomes (maxX-minX) - x, so
    	// a point set not starting at 0 is also shifted.
    	midX = (maxX-minX)/2.0;
    	for (int i=0;i<pts.length;i++) { pts[i].x = midX - (pts[i].x-midX); }
    } //public static void flipPointsHorz(Coords[] pts)
    
    public static void flipPointsVert(Coords[] pts) {
    	double midY;
    	double minY, maxY;
    	minY = Double.MAX_VALUE; maxY = -Double.MAX_VALUE;
    	for (int i=0;i<pts.length;i++) {
    		if (pts[i].y<minY) { minY = pts[i].y; }
    		if (pts[i].y>maxY) { maxY = pts[i].y; }
    	}
    	// Half the extent, not the centre of the points: the flipped y becomes (maxY-minY) - y, so
    	// a point set not starting at 0 is also shifted.
    	midY = (maxY-minY)/2.0;
    	for (int i=0;i<pts.length;i++) { pts[i].y = midY - (pts[i].y-midY); }
    } //public static void flipPointsVert(Coords[] pts)
    
    public static double lineSlope(Coords p1, Coords p2) {
    	// A vertical line gives an infinite slope, or NaN when the two points coincide.
    	return (p2.y-p1.y)/(p2.x-p1.x);
    } //public static double lineSlope(Coords p1, Coords p2)
    
    public static double angleBetween2Lines(double slope1, double slope2) {
    	// Returns radians in [0, pi/2]. Perpendicular slopes divide by zero here and give pi/2.
    	return Math.atan(Math.abs((slope1-slope2)/(1+(slope1*slope2))));
    } //public static double angleBetween2Lines(double slope1, double slope2)
    
    public static DORect goPos2Rect(GOPos gp) {
    	// Converts corner pairs to origin plus size; the width is negative if x2 < x1.
    	return new DORect(gp.x1, gp.y1, gp.x2-gp.x1, gp.y2-gp.y1);
    } //public static DORect goPos2Rect(GOPos gp)
    
    public static void setGOPosByRect(DORect r, GOPos gp) {
    	gp.x1 = (int)r.x; gp.y1 = (int)r.y;
    	// The casts truncate, so fractional rectangles lose their fraction at each corner.
    	gp.x2 = (int)(r.x + r.w); gp.y2 = (int)(r.y + r.h);
    } //public static void setGOPosByRect(DORect r, GOPos gp)
    
    public static boolean inRange(double x, double start, double stop) {
    	// Both ends are exclusive.
    	return ((start<x) && (x<stop));
    } //public static boolean inRange(double x, double start, double stop)
    
    //==================================================================================
    // Quicksort algorithm
    
    /*******************************************************************
     *  Sort the array in ascending order, does nothing if valueArr is null
     *******************************************************************/
    public static void quickSortWIndices(double[] valueArr) {
    	if (valueArr==null) { return; }
        quicksort(valueArr, null, 0, valueArr.length - 1);
    } //public static void quickSortWIndices(double[] valueArr)
    
    /*******************************************************************
     *  Sort the array in ascending order, moving the indices along with
     *  the values, does nothing if valueArr is null
     *******************************************************************/
    public static void quickSortWIndices(double[] valueArr, int[] indexArr) {
    	if (valueArr==null) { return; }
    	if (indexArr!=null) { quicksort(valueArr, indexArr, 0, valueArr.length - 1); }
    	else { quicksort(valueArr, null, 0, valueArr.length - 1); }
    } //public static void quickSortWIndices(double[] valueArr, int[] indexArr)
    
    // Quicksort
    public static void quicksort(double[] valueArr, int[] indexArr, int left, int right) {
        // Empty or one-element ranges end the recursion; right is -1 for an empty array, so length
        // 0 returns at once.
        if (right <= left) { return; }
        int i = partition(valueArr, indexArr, left, right);
        quicksort(valueArr, indexArr, left, i - 1);
        quicksort(valueArr, indexArr, i + 1, right);
    } //public static void quicksort(double[] valueArr, int[] indexArr, int left, int right)
    
    // Partition
    private static int partition(double[] valueArr, int[] indexArr, int left, int right) {
        // Hoare-style partition with valueArr[right] as pivot; on exit the pivot sits at index i,
        // everything left of i is not greater and everything right is not less.
        int i = left - 1;
        int j = right;
        while (true) {
            // Needs no bounds check: the scan stops at right at the latest, since the pivot is
            // never less than itself.
            while (isLess(valueArr[++i], valueArr[right])) {}     // scan right, scan left, check for scan complete, and exchange
            do { //while (isLess(valueArr[right], valueArr[--j]))
            	// Guards the leftward scan from running below left when every element exceeds the
            	// pivot.
            	if (j==left) { break; }
            } while (isLess(valueArr[right], valueArr[--j]));
            if (i >= j) { 
            	swapValueIndex(valueArr, indexArr, i, right);
            	break; 
            }
            swapValueIndex(valueArr, indexArr, i, j);
        } //while (true)
        return i;
    } //private static int partition(double[] valueArr, int[] indexArr, int left, int right)
    
    // is x < y ?
    private static boolean isLess(double x, double y) {
        return (x < y);
    } //private static boolean isLess(double x, double y)
    
    // exch a[i] and a[j]
    private static void swapValueIndex(double[] valueArr, int[] indexArr, int i, int j) {
    	// Values equal within DO_EPSILON are not exchanged, so their indexArr entries also stay
    	// put.
    	if (compareDouble(valueArr[i], valueArr[j])) { return; }
    	double dbTmp = valueArr[i];
        valueArr[i] = valueArr[j];
        valueArr[j] = dbTmp;
        if (indexArr!=null) {
	        int iTmp = indexArr[i];
	        indexArr[i] = indexArr[j];
	        indexArr[j] = iTmp;
        }
    } //private static void swapValueIndex(double[] valueArr, int[] indexArr, int i, int j)
    
    public static double getDistanceBetween2Pts(double x1, double y1, double x2, double y2) {
    	Coords c1 = new Coords(x1, y1), c2 = new Coords(x2, y2);
    	return c1.distance(c2);
    } //public static double getDistanceBetween2Pts(double x1, double y1, double x2, double y2)
    
    public static double getDistanceBetween2Pts(Point3D Pt1, Point3D Pt2) {
        return Math.sqrt((Pt1.x-Pt2.x)*(Pt1.x-Pt2.x)+(Pt1.y-Pt2.y)*(Pt1.y-Pt2.y)+(Pt1.z-Pt2.z)*(Pt1.z-Pt2.z));
    } //public static double getDistanceBetween2Pts(Point3D Pt1, Point3D Pt2)
    
    /**
     * Calculates the angle between two lines, assuming they both originate
     * from the same point.
     * @param center the one point from which both lines originate, representing the vertex of the two line segments
     * @param p1 the point on the other end of line segment L1
     * @param p2 the point on the other end of line segment L2
     * @return the angle in degrees, from 0.0 to 180.0, between line L1, and line L2
     */
    public static double angleBetween3Pts(Coords center, Coords p1, Coords p2) {
    	double cp1 = center.distance(p1);
    	double cp2 = center.distance(p2);
    	double p12 = p1.distance(p2);
    	// Law of cosines
    	return Math.toDegrees(Math.acos((((cp1*cp1)+(cp2*cp2))-(p12*p12))/(2*cp1*cp2)));
    } // public static double angleBetween3Pts(Coords center, Coords p1, Coords p2)
    
    /**
     * Used for calculating the number of iterations needed to produce
     * a given number of items, when points are interpolated into numbers
     * divisible by 3
     */
    public static int nearestDivisibleBy3(int x) {
    	// Java's % keeps the sign, so -1 and -2 are separate cases: 5 gives 6, 4 gives 3, -1 gives
    	// 0, and -2 gives -3.
    	switch (x%3) {
	    	case 0:
	    		break;
	    	case 2:
	    	case -1:
	    		x++;
	    		break;
	    	default:
	    		x--; 
    	} // switch (x%3)
    	return x;
    } // public static int nearestDivisibleBy3(int x)
    
    public static int getByte4Int(int number, int byteIdx) {
    	// Example: byteIdx 1 shifts by 8, so 0x12345678 gives 0x56. Index 0 is the lowest byte.
    	byteIdx = (byteIdx << 3); // Shift a count of 8 bits for the current iteration of the byte order index
    	int ret = number;
    	ret = ret >> byteIdx; // Shift the intended byte to the first 8 bits
    	ret = ret & 0x000000FF; // Get the last 8 bits (from those shifted into the last 8 bits
    	return ret;
    } // public static int getByte4Int(int number, int byteIdx)
}//public class ZMath
