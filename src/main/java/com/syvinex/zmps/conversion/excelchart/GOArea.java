/*
 * Holds one chart area's fill settings: raw color and index fields, DrawingML blip, gradient,
 * pattern and shadow objects, an image reader, and foreground and background solid colors. The
 * copy constructor shares the DrawingML objects and the reader, but builds new Color objects for
 * the solid fills. The solid-fill setters merge an incoming color into the stored one, ranked by
 * color state.
 */
package com.syvinex.zmps.conversion.excelchart;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTBlipFillProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGradientFillProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOuterShadowEffect;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPatternFillProperties;
import com.syvinex.java.util.Color;
import com.syvinex.zmps.conversion.parser.IImageDataReader;

public class GOArea {
	public int rgbF;
	public int rgbB;
	public boolean fillEnabled = false;
	public int  fls;
	public int f2;
	public int find;
	public int bind = 9;
	public int icvF;
	public int icvB;
	public boolean isAuto = true;
	public boolean invertN = false;
	public CTBlipFillProperties blipFill;
	public CTGradientFillProperties gradFill;
	public CTPatternFillProperties patternFill;
    public CTOuterShadowEffect shadowEffect;
    public IImageDataReader imageReader;
	public boolean roundedCorners = false;
	public int transparency = 65536;

	/**
	 * Read and changed only through the setters below, which merge rather than replace.
	 */
	private Color foregroundSolidFill;
	private Color backgroundSolidFill;
	public GOGelFrame imageFill = null;
	
	public GOArea(){}
	public GOArea(GOArea copy)
	{
		if(copy == null)
			return;
		rgbF = copy.rgbF;
		rgbB = copy.rgbB;
		fls = copy.fls;
		f2 = copy.f2;
		find = copy.find;
		bind = copy.bind;
		icvF = copy.icvF;
		icvB = copy.icvB;
		isAuto = copy.isAuto;
		invertN = copy.invertN;
		fillEnabled = copy.fillEnabled;
		roundedCorners = copy.roundedCorners;
		transparency = copy.transparency;
		blipFill = copy.blipFill;
		gradFill = copy.gradFill;
		patternFill = copy.patternFill;
		shadowEffect = copy.shadowEffect;
		imageReader = copy.imageReader;
		if(copy.foregroundSolidFill != null)
		{
			foregroundSolidFill = new Color(copy.getForegroundSolidFill());
		}
		if(copy.backgroundSolidFill != null)
		{
			backgroundSolidFill = new Color(copy.getBackgroundSolidFill());
		}
	}
	
	public Color getForegroundSolidFill() {
		return foregroundSolidFill;
	}
	/**
	 * Null is ignored and the first color is stored as a new Color. After that, color and state
	 * are replaced only when the incoming state value is at least the current one, while alpha and
	 * gamma are always taken. For example, a stored state of 2 and an incoming state of 1 keeps
	 * the color but takes the new alpha.
	 */
	public void setForegroundSolidFill(Color solidFill) {
		if(solidFill == null) return;
		if(foregroundSolidFill == null)
		{
			foregroundSolidFill = new Color(solidFill);
			return;
		}
		if(solidFill.getColorState().getValue() >= foregroundSolidFill.getColorState().getValue())
		{
			foregroundSolidFill.setColorState(solidFill.getColorState());
			foregroundSolidFill.setColor(solidFill.getColor());
		}
		foregroundSolidFill.setAlpha(solidFill.getAlpha());
		foregroundSolidFill.setGamma(solidFill.getGamma());
	}

	public Color getBackgroundSolidFill() {
		return backgroundSolidFill;
	}
	/**
	 * Same merge rule as the foreground setter.
	 */
	public void setBackgroundSolidFill(Color solidFill) {
		if(solidFill == null) return;
		if(backgroundSolidFill == null)
		{
			backgroundSolidFill = new Color(solidFill);
			return;
		}
		if(solidFill.getColorState().getValue() >= backgroundSolidFill.getColorState().getValue())
		{
			backgroundSolidFill.setColorState(solidFill.getColorState());
			backgroundSolidFill.setColor(solidFill.getColor());
		}
		backgroundSolidFill.setAlpha(solidFill.getAlpha());
		backgroundSolidFill.setGamma(solidFill.getGamma());
	}
	/**
	 * After clearing, the next setter call stores the incoming color whole, whatever its state.
	 */
	public void setBackgroundToNull ()
	{
		backgroundSolidFill = null;
	}
	public void setForegroundToNull ()
	{
		foregroundSolidFill = null;
	}
	
}
