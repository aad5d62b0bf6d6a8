/*
 * Holds one color as a packed int with a state flag and an alpha, and applies a list of
 * ColorVariation transforms to produce a new Color. The packed int is the source of truth. Most
 * transforms unpack it into the rgb array with int2rgb, edit rgb directly or go through the hsl
 * array via rgb2hsl and hsl2rgb, then repack with rgb2int. The rgb and hsl arrays are allocated
 * lazily and shared between these steps, so hsl2rgb needs rgb to be allocated already. The static
 * helpers darken, lighten and addsubColor do the same kind of per-channel work directly on packed
 * ints.
 */
package com.syvinex.java.util;

import java.util.List;

public class Color
{
	/**
	 * Three-way flag for whether a color is set; the int constructors and setColor only ever pick
	 * NOCOLOR or YESCOLOR, so AUTO arrives only through setColorState or the copy constructor.
	 */
	public enum ColorState
	{
		NOCOLOR(-1),
		AUTO(0),
		YESCOLOR(1);
		
		private final int value;	
		
		ColorState(int value)
		{
			this.value = value;
		}
		
		public int getValue()
		{
			return this.value;
		}
	}
	
	/**
	 * Index into the rgb array (R, G, B) or the hsl array (H, S, L); the two groups reuse indices
	 * 0 to 2 because each group addresses a different array.
	 */
	public enum ColorChannel
	{
		R(0) ,
		G(1) ,
		B(2) ,
		H(0) ,
		S(1) , 
		L(2);
		
		private final int value;
		
		ColorChannel(int value)
		{
			this.value = value;
		}
		
		public int getValue()
		{
			return this.value;
		}
	}
	

	// state 
	// -1 = no color, 
	//  0 = auto
	//  1 = explicit color
	private ColorState colorState = ColorState.NOCOLOR;
	
	/**
	 * Packed color where -1 means no color; the int constructors leave it at -1 when given a
	 * negative value.
	 */
	private int color = -1;
	
	// RGB array - index 0 - Red, 1 - Green, 2 - Blue
	private int[] rgb;
	// HSL array - index 0 - Hue, 1 - Saturation, 2 - Luminance
	private double[] hsl;
	// Alpha channel  - [0~1.0]
	private double alpha = 1d;
	// Gamma channel
	private double gamma = 0d;
	// list of color variations
	private List<ColorVariation> lColorVariation;
	
	public Color()
	{
		
	}
	
	public Color(int color)
	{
		if(color>=0)
		{
			this.color = color;
			this.colorState = ColorState.YESCOLOR;
		}
	}
	
	/**
	 * Alpha is stored only when color is non-negative; otherwise alpha stays 1 and the state stays
	 * NOCOLOR.
	 */
	public Color(int color, double alpha)
	{
		if(color>=0)
		{
			this.color = color;
			this.alpha = alpha;
			this.colorState = ColorState.YESCOLOR;
		}
	}
	
	/**
	 * Copies color, alpha, gamma and state only; rgb, hsl and the variation list are not copied,
	 * and the arrays start null until int2rgb or rgb2hsl allocates them.
	 */
	public Color(Color c)
	{
		this.color = c.color;
		this.alpha = c.alpha;
		this.gamma = c.gamma;		
		this.colorState = c.colorState;
	}
	
	/**
	 * Clamps each rgb entry into 0..255, so 300 becomes 255 and -5 becomes 0; callers run it after
	 * arithmetic that can leave the byte range.
	 */
	private void checkRGB()
	{
		if(this.rgb[0]<0)
			this.rgb[0] = 0;
		if(this.rgb[1]<0)
			this.rgb[1] = 0;
		if(this.rgb[2]<0)
			this.rgb[2] = 0;		
		if(this.rgb[0]>255)
			this.rgb[0] = 255;
		if(this.rgb[1]>255)
			this.rgb[1] = 255;
		if(this.rgb[2]>255)
			this.rgb[2] = 255;
	}
	
	/**
	 * Clamps each hsl entry into 0..1; hue is clamped rather than wrapped, so 0.9 plus an offset
	 * of 0.2 ends at 1.0.
	 */
	private void checkHSL()
	{
		if(this.hsl[0]<0)
			this.hsl[0] = 0;
		if(this.hsl[1]<0)
			this.hsl[1] = 0;
		if(this.hsl[2]<0)
			this.hsl[2] = 0;		
		if(this.hsl[0]>1)
			this.hsl[0] = 1;
		if(this.hsl[1]>1)
			this.hsl[1] = 1;
		if(this.hsl[2]>1)
			this.hsl[2] = 1;
	}
	
	/**
	 * Keeps alpha within 0..1 after ALPHAOFF or ALPHAMOD arithmetic.
	 */
	private void checkAlpha()
	{
		if(this.alpha<0)
			this.alpha = 0;
		if(this.alpha>1)
			this.alpha = 1;
	}
	
	/**
	 * Starts from a new Color built only from this.color, so this object is left unchanged and the
	 * result begins with alpha 1. It then applies each variation in list order, and order matters:
	 * TINT then SHADE differs from SHADE then TINT. A null list returns that fresh copy as is.
	 */
	public Color changeColorByVariation(List<ColorVariation> lcv)
	{
		Color outC = new Color(this.color);
		if(lcv==null)
			return outC;
		
		for(int i=0;i<lcv.size();i++)
		{
			ColorVariation cv = lcv.get(i);
			switch(cv.getColorTransform())
			{
				case TINT: outC.effectOfTINT(cv);
						break;
				case SHADE: outC.effectOfSHADE(cv);
							break;
				case COMP: outC.effectOfCOMP();
							break;
				case INV: outC.effectOfINV();
							break;
				case GRAY: outC.rgb2gray();
							break;
				// ALPHA sets alpha directly through setAlpha, without the clamping that ALPHAOFF
				// and ALPHAMOD apply.
				case ALPHA: outC.setAlpha(cv.getValue());
							break;
				case ALPHAOFF: outC.effectOfALPHAOFF(cv);
							break;
				case ALPHAMOD: outC.effectOfALPHAMOD(cv);
							break;
				case HUE: outC.effectOfHSL(cv, ColorChannel.H);
							break;
				case HUEOFF: outC.effectOfHSLOFF(cv, ColorChannel.H);
							break;	
				case HUEMOD: outC.effectOfHSLMOD(cv, ColorChannel.H);
							break;
				case SAT: outC.effectOfHSL(cv, ColorChannel.S);
							break;	
				case SATOFF: outC.effectOfHSLOFF(cv, ColorChannel.S);
							break;
				case SATMOD: outC.effectOfHSLMOD(cv, ColorChannel.S);
							break;
				case LUM: outC.effectOfHSL(cv, ColorChannel.L);
				  			break;	
				case LUMOFF: outC.effectOfHSLOFF(cv, ColorChannel.L);
							break;
				case LUMMOD: outC.effectOfHSLMOD(cv, ColorChannel.L);
							break;
				case RED: outC.effectOfRGB(cv, ColorChannel.R);
							break;
				case REDOFF: outC.effectOfRGBOFF(cv, ColorChannel.R);
							break;
				case REDMOD: outC.effectOfRGBMOD(cv, ColorChannel.R);
							break;
				case GREEN: outC.effectOfRGB(cv, ColorChannel.G);
						  	break;
				case GREENOFF: outC.effectOfRGBOFF(cv, ColorChannel.G);
						  	   break;
				case GREENMOD: outC.effectOfRGBMOD(cv, ColorChannel.G);
						  	   break;
				case BLUE: outC.effectOfRGB(cv, ColorChannel.B);
							break;
				case BLUEOFF: outC.effectOfRGBOFF(cv, ColorChannel.B);
						      break;	
				case BLUEMOD: outC.effectOfRGBMOD(cv, ColorChannel.B);
						      break;
				case GAMMA:	 outC.effectOfGAMMA(cv);
				          	 break;
				case INVGAMMA: outC.effectOfINVGAMMA(cv);
							break;
				default:
							break;
			}
		}
		return outC;
	}
	
	// convert the color to byte array blue component
	public byte getBlueByte()
	{
		// Here int2rgb only refreshes the rgb cache; the returned byte is read from color
		// directly.
		this.int2rgb();
		// The colours that GradientProcessing reads here are packed 0xBBGGRR, blue in the high
		// byte, so shifting by 16 yields blue; getRedByte likewise takes red from the low byte.
		return (byte)((this.color >> 16) & 0xFF);
	}
	
	// convert the color to byte array green component
	public byte getGreenByte()
	{
		this.int2rgb();
		return (byte)((this.color >> 8) & 0xFF);
	}
	
	// convert the color to byte array red component
	public byte getRedByte()
	{
		this.int2rgb();
		return (byte)((this.color) & 0xFF);
	}
	
	// convert the color in int to rgb array 
	private void int2rgb()
	{
	   // Bits 0-7 go to the B slot, bits 8-15 to G and bits 16-23 to R. The array is allocated on
	   // first use and overwritten on every call, so edits to rgb that rgb2int has not yet packed
	   // are lost.
	   if(this.rgb==null)
			this.rgb = new int[3];
	   this.rgb[ColorChannel.B.getValue()] = this.color & 255;
       this.rgb[ColorChannel.G.getValue()] = (this.color >> 8) & 255;
       this.rgb[ColorChannel.R.getValue()] = (this.color >> 16) & 255;
       
       this.checkRGB();
	}
	
	// convert the color in rgb array to int
	private void rgb2int()
	{
		// Mirrors int2rgb, with R in bits 16-23, G in 8-15 and B in 0-7, each entry masked to its
		// low 8 bits. A negative color such as -1 comes back as 0xFFFFFF after a round trip.
		this.color = ((0xFF & this.rgb[ColorChannel.R.getValue()]) << 16 ) + 
				((0xFF & this.rgb[ColorChannel.G.getValue()]) << 8 ) + 
				(0xFF & this.rgb[ColorChannel.B.getValue()]); 
	}
	
	// convert color form RGB model to HSL model
	private void rgb2hsl()
	{
		// Refreshes rgb from color first, so HSL is computed from the packed value rather than
		// from a stale cache.
		this.int2rgb();
		double v;
		double r = this.rgb[ColorChannel.R.getValue()]/255d;
		double g = this.rgb[ColorChannel.G.getValue()]/255d;
		double b = this.rgb[ColorChannel.B.getValue()]/255d;
		double m;
		
		// v is the largest channel and m the smallest, each scaled to 0..1; lightness is their
		// mean.
		v = Math.max(Math.max(r, g), b);
		m = Math.min(Math.min(r, g), b);
		
		double h = (v+m)/2;
		double s = h;
		double l = s;
		
		// A gray (max equal to min) has no hue or saturation, so both become 0 and l keeps the
		// mean.
		if(ZMath.compareDouble(v,m))
		{
		   h=0;
		   s=0;		   		       
		}else
		{
		   double d = v-m;
		   // Divides the spread by v+m when lightness is up to 0.5 and by 2-v-m above it; pure red
		   // gives l=0.5, d=1, s=1.
		   s = l>0.5?d/(2-v-m):d/(v+m);
		   // Hue depends on which channel is the maximum. The checks are not exclusive, so when
		   // two channels tie, the later formula is the one kept. Dividing by 6 maps the sector
		   // value into 0..1; pure green gives (0-0)/1+2=2, so h=1/3.
		   if(ZMath.compareDouble(v, r))
			   h = (g-b)/d + ((g<b)?6:0);
		   if(ZMath.compareDouble(v, g))
			   h = (b-r)/d+2;
		   if(ZMath.compareDouble(v, b))
			   h = (r-g)/d+4;
		   h = h/6;
		}	
		
		if(this.hsl==null)
			this.hsl = new double[3];
		
		this.hsl[ColorChannel.H.getValue()] = h;
		this.hsl[ColorChannel.S.getValue()] = s;
		this.hsl[ColorChannel.L.getValue()] = l;	
		this.checkHSL();
		
		// convert back to rgb from hsl in order to refresh rgb and int color
		this.hsl2rgb();
		// Each channel is floored on the way back, so color is rewritten from the HSL values
		// rather than kept as read.
		this.rgb2int();
	}
	
	// convert color form HSL model to RGB model
	private void hsl2rgb()
	{
		// Returns quietly when hsl is absent. Otherwise it writes into rgb, which must already be
		// allocated; setHSL and rgb2hsl both ensure that.
		if(this.hsl==null)
			return;
		
		double h = this.hsl[ColorChannel.H.getValue()];
		double s = this.hsl[ColorChannel.S.getValue()];
		double l = this.hsl[ColorChannel.L.getValue()];
		
		double r=0,g=0,b=0;
		
		// Zero saturation is a gray, so all channels equal l; l=0.5 gives floor(127.5)=127 for
		// each.
		if(ZMath.compareDouble(s,0)) 
		{
		     r = g = b = l; // achromatic
		}
		else 
		{			            
		    // q and p are the upper and lower channel levels for this lightness, and red, green
		    // and blue sample hue2rgb at hue shifted by about +1/3, 0 and -1/3. Pure red (h=0,
		    // s=1, l=0.5) gives q=1 and p=0, hence r=1, g=0, b=0.
		    double q = l < 0.5 ? l * (1 + s) : l + s - l * s;
		    double p = 2 * l - q;
		    r = hue2rgb(p, q, h + 0.33333);
		    g = hue2rgb(p, q, h);
		    b = hue2rgb(p, q, h - 0.33333);
		}
		
		// Flooring maps 0..1 onto 0..255, and a value of exactly 1 maps to 255.
		this.rgb[ColorChannel.R.getValue()] = (int)Math.floor(r * 255);
		this.rgb[ColorChannel.G.getValue()] = (int)Math.floor(g * 255);
		this.rgb[ColorChannel.B.getValue()] = (int)Math.floor(b * 255);
		this.rgb2int();		
	}
	
	/**
	 * Wraps t into 0..1, then returns a piecewise level: rising from p to q below about 1/6, flat
	 * at q up to 1/2, falling back to p up to about 2/3, and p after that. With p=0, q=1, t=0.1
	 * the result is 0.6.
	 */
	private double hue2rgb(double p, double q, double t)
	{
	   if(t < 0) 
	       t += 1;
	   if(t > 1) 
	       t -= 1;
	   if(t < 0.16666)
	       return p + (q - p) * 6 * t;
	 	   
	   if(t < 0.5) 
	       return q;
	   if(t < 0.66666 ) 
	       return p + (q - p) * (0.66666 - t) * 6;
	 	   
	   return p;
	 
	 }
	
	// tint transform
	public void effectOfTINT(ColorVariation cv)
	{
		// Moves each channel toward 255 by c*ratio + (1-ratio)*255, truncated. Ratio 1 keeps the
		// color and ratio 0 gives white; ratio 0.5 on 100 gives 177.
		double ratio = cv.getValue();
		this.int2rgb();
		double tmp = (1d-ratio)*255d;
		this.rgb[ColorChannel.R.getValue()] = (int)(ratio * this.rgb[ColorChannel.R.getValue()] + tmp);
		this.rgb[ColorChannel.G.getValue()] = (int)(ratio * this.rgb[ColorChannel.G.getValue()] + tmp);
		this.rgb[ColorChannel.B.getValue()] = (int)(ratio * this.rgb[ColorChannel.B.getValue()] + tmp);
		this.rgb2int();	
	}
	
	public void effectOfSHADE(ColorVariation cv)
	{
		// Scales each channel toward 0 by the ratio, truncated; 0.5 on 201 gives 100.
		double ratio = cv.getValue();
		this.int2rgb();
		this.rgb[ColorChannel.R.getValue()] = (int)(ratio * this.rgb[ColorChannel.R.getValue()]);
		this.rgb[ColorChannel.G.getValue()] = (int)(ratio * this.rgb[ColorChannel.G.getValue()]);
		this.rgb[ColorChannel.B.getValue()] = (int)(ratio * this.rgb[ColorChannel.B.getValue()]);		
		this.rgb2int();
	}
	
	public void effectOfCOMP()
	{
		// int2rgb has already clamped the channels to 0..255, so abs(c-255) equals 255-c; 30
		// becomes 225.
		this.int2rgb();
		this.rgb[ColorChannel.R.getValue()] = Math.abs(this.rgb[ColorChannel.R.getValue()]-255);
		this.rgb[ColorChannel.G.getValue()] = Math.abs(this.rgb[ColorChannel.G.getValue()]-255);
		this.rgb[ColorChannel.B.getValue()] = Math.abs(this.rgb[ColorChannel.B.getValue()]-255);
		this.rgb2int();	
	}
	
	public void effectOfINV()
	{
		// Delegates to effectOfCOMP, so the result equals COMP; the extra int2rgb and rgb2int
		// calls leave it unchanged.
		this.int2rgb();
		this.effectOfCOMP();
		this.rgb2int();	
	}
	
	public void rgb2gray()
	{
		this.int2rgb();
		// Weighted sum of the channels, truncated and written to all three; pure red at 255 gives
		// 76.
		int gray = (int)(0.299*this.rgb[ColorChannel.R.getValue()] 
				 + 0.587*this.rgb[ColorChannel.G.getValue()] 
				 + 0.114*this.rgb[ColorChannel.B.getValue()]);
		this.rgb[ColorChannel.R.getValue()] = gray;
		this.rgb[ColorChannel.G.getValue()] = gray;
		this.rgb[ColorChannel.B.getValue()] = gray;
		this.rgb2int();
	}
	
	public void effectOfALPHAOFF(ColorVariation cv)
	{
		double ratio = cv.getValue();
		// A zero ratio is skipped; any other value is added to alpha and clamped, so 0.8 plus 0.5
		// gives 1.
		if(Double.compare(ratio, 0d)!=0)
		{
		   this.alpha+=ratio;
		   this.checkAlpha();
		}
	}
	
	public void effectOfALPHAMOD(ColorVariation cv)
	{
		double ratio = cv.getValue();
		// A zero ratio leaves alpha unchanged rather than setting it to 0; otherwise alpha is
		// multiplied and clamped, so 0.8 times 0.5 gives 0.4.
		if(Double.compare(ratio, 0d)!=0)
		{
		   this.alpha*=ratio;
		   this.checkAlpha();
		}
	}
	
	/**
	 * HSL, HSLOFF and HSLMOD share one path: compute hsl from color, then set, add to or multiply
	 * the chosen channel, clamp it into 0..1, and rebuild rgb and color. SATMOD 0.5 on pure red
	 * takes s from 1 to 0.5.
	 */
	public void effectOfHSL(ColorVariation cv, ColorChannel channel)
	{
		double ratio = cv.getValue();
		this.int2rgb();
		this.rgb2hsl();
		this.hsl[channel.getValue()] = ratio;
		this.checkHSL();
		this.hsl2rgb();
		this.rgb2int();
	}
	
	public void effectOfHSLOFF(ColorVariation cv, ColorChannel channel)
	{
		double ratio = cv.getValue();
		this.int2rgb();
		this.rgb2hsl();
		this.hsl[channel.getValue()] += ratio;
		this.checkHSL();
		this.hsl2rgb();
		this.rgb2int();		
	}
	
	public void effectOfHSLMOD(ColorVariation cv, ColorChannel channel)
	{
		double ratio = cv.getValue();
		this.int2rgb();
		this.rgb2hsl();
		this.hsl[channel.getValue()] *= ratio;
		this.checkHSL();
		this.hsl2rgb();
		this.rgb2int();	
	}
	
	public void effectOfRGB(ColorVariation cv, ColorChannel channel)
	{
		double ratio = cv.getValue();
		this.int2rgb();
		// rgb2hsl ends with hsl2rgb; the channel is set afterwards and clamped, so the assigned
		// value is kept.
		this.rgb2hsl();
		// Treats ratio as a 0..1 fraction rounded to the nearest byte, so 0.5 gives 128; values
		// outside 0..1 are clamped by checkRGB.
		this.rgb[channel.getValue()] = (int)(ratio*255d+0.5);
		this.checkRGB();
		this.rgb2int();
	}
	
	public void effectOfRGBOFF(ColorVariation cv, ColorChannel channel)
	{
		double ratio = cv.getValue();
		this.int2rgb();
		// The offset is a fraction of 255 added to the channel and then clamped; 0.2 adds 51, so
		// 200 becomes 255.
		this.rgb[channel.getValue()] += (int)(ratio*255d+0.5);
		this.checkRGB();
		this.rgb2int();		
	}
	
	/**
	 * A channel of 200 with ratio 1.5 becomes 300 and is clamped to 255.
	 */
	public void effectOfRGBMOD(ColorVariation cv, ColorChannel channel)
	{
		double ratio = cv.getValue();
		this.int2rgb();
		// The channel is multiplied by the ratio, truncated, and clamped.
		this.rgb[channel.getValue()] = (int)(this.rgb[channel.getValue()]*ratio);
		this.checkRGB();
		this.rgb2int();	
	}
	
	public void effectOfGAMMA(ColorVariation cv)
	{
		
	}
	
	public void effectOfINVGAMMA(ColorVariation cv)
	{
		
	}
	
	public ColorState getColorState() 
	{
		return colorState;
	}

	public void setColorState(ColorState colorState) 
	{
		this.colorState = colorState;
	}

	public int getColor() 
	{
		return color;
	}

	/**
	 * Negative values mark no color. The rgb and hsl caches are left untouched here, so they
	 * reflect the new value only after int2rgb or rgb2hsl runs.
	 */
	public void setColor(int color) 
	{
		this.color = color;
		if(color<0)
			this.colorState = ColorState.NOCOLOR;
		else
			this.colorState = ColorState.YESCOLOR;
	}

	/**
	 * Fills rgb from color only when it has never been built. After that the same array is
	 * returned without re-reading color, and callers share that array rather than getting a copy.
	 */
	public int[] getARGB() 
	{
		if(this.rgb==null)
		{
			this.int2rgb();
			return this.rgb;
		}
		else
			return this.rgb;
	}

	/**
	 * Copies rgbVal only when it has exactly three entries, then repacks the current rgb into
	 * color; the color state is not changed.
	 */
	public void setARGB(int[] rgbVal) 
	{
		if(rgbVal!=null && rgbVal.length==3)
		{
			if(this.rgb==null)
				this.rgb = new int[3];
			for(int i=0;i<rgbVal.length;i++)
				this.rgb[i] = rgbVal[i];
		}
		this.rgb2int();
	}

	/**
	 * Computes hsl from color once; later calls return the same array as is, even if color has
	 * changed since. The rgb2hsl call also rewrites color through its HSL round trip.
	 */
	public double[] getHSL() 
	{
		if(this.hsl==null)
		{
			if(this.rgb==null)
				this.int2rgb();
			this.rgb2hsl();
			return hsl;
		}
		else
			return hsl;
	}

	/**
	 * Invalid input is ignored; the rgb cache is created if missing before hsl2rgb runs.
	 */
	public void setHSL(double[] hsvVal) 
	{
		if(hsvVal!=null && hsvVal.length==3)
		{
			if(this.hsl==null)
				this.hsl = new double[3];
			if(this.rgb==null)
				this.rgb = new int[3];
			// Values are copied as given; hsl2rgb reads them without clamping.
			for(int i=0;i<hsvVal.length;i++)
				this.hsl[i] = hsvVal[i];
			// update other color models according to HSL color model
			this.hsl2rgb();
			this.rgb2int();
		}
	}
	
	// input: gray scale amount for darken color, 255 leaves the color unchanged
	public static int darken(int amt, int rgb) 
	{
		// Reads red from the low byte and blue from bits 16-23, scales each channel by amt/255
		// with integer division, and repacks in the same layout; amt 128 turns red 255 into 128.
		// With amt 255 the input is returned unchanged, including any bits above 23.
		int r = rgb & 0xFF;
		int g = (rgb >> 8) & 0xFF;
		int b = (rgb >> 16) & 0xFF;
		int dark = rgb;
		if(amt!=255) 
		{
			r = (r*amt)/255;
			g = (g*amt)/255;
			b = (b*amt)/255;
			dark = (b<<8) + g;
			dark = (dark << 8) + r;
		}	
		return dark;
	}
	
	// input: gray scale amount for lighten color, 255 leaves the color unchanged
	public static int lighten(int amt, int rgb)
	{
		// Works on the distance to white. Each channel of 0xFFFFFF minus rgb is scaled by amt/255
		// and subtracted from white, so a lower amt gives a lighter color. Black with amt 128
		// gives 0x7F7F7F, and amt 0 gives 0xFFFFFF.
		int diff = 0xFFFFFF - rgb;
		int r = diff & 0xFF;
		int g = (diff >> 8) & 0xFF;
		int b = (diff >> 16) & 0xFF;
		int light = rgb;
		if(amt!=255) 
		{
			r = (r*amt)/255;
			g = (g*amt)/255;
			b = (b*amt)/255;
			light = (b<<8) + g;
			light = (light << 8) + r;
			light = 0xFFFFFF - light;
		} 		
		return light;
	}
	
	public static int addsubColor(int col1, int col2, boolean plus)
	{
		// Adds or subtracts channel by channel, capping at 255 or flooring at 0 so nothing carries
		// into the next channel; red 200 plus 100 gives 255. The result keeps the inputs' layout,
		// with red in the low byte.
		int r=0,g=0,b=0;
		int r1 = col1 & 0xFF;
		int g1 = (col1 >> 8) & 0xFF;
		int b1 = (col1 >> 16) & 0xFF;
		int r2 = col2 & 0xFF;
		int g2 = (col2 >> 8) & 0xFF;
		int b2 = (col2 >> 16) & 0xFF;
		if(plus)
		{
			r = r1+r2;
			g = g1+g2;
			b = b1+b2;
			if(r>0xFF)
			   r=0xFF;
			if(g>0xFF)
			   g=0xFF;
			if(b>0xFF)
			   b=0xFF;
		}else
		{
		  r = r1-r2;
		  g = g1-g2;
		  b = b1-b2;
		  if(r<0)
			  r=0;
		  if(g<0)
			  g=0;
		  if(b<0)
			  b=0;
		}
		int col = (b<<8) + g;
		col = (col << 8) + r;
		return col;
	}
	
	public double getAlpha() 
	{
		return alpha;
	}
	
	public int getAlpha16Bit()
	{
		// Scales alpha by 65536, rounds, and clamps into 0..65536; 0.5 gives 32768 and 1.0 gives
		// 65536.
		int tmp = (int)Math.round(this.alpha*65536d);
		if(tmp<0) tmp=0;
		if(tmp>65536) tmp=65536;
		return tmp;
	}
	
	public void setAlpha(double alpha) 
	{
		this.alpha = alpha;
	}

	public double getGamma() 
	{
		return gamma;
	}

	public void setGamma(double gamma) 
	{
		this.gamma = gamma;
	}

	public List<ColorVariation> getlColorVariation()
	{
		return lColorVariation;
	}

	public void setlColorVariation(List<ColorVariation> lColorVariation)
	{
		this.lColorVariation = lColorVariation;
	}
}
