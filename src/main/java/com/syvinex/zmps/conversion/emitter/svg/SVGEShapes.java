/*
 * Holds one shape's geometry (origin, size, point list, centre) together with its transform and
 * its stroke and fill settings, and renders them as SVG attribute text. initShape fills rotation,
 * stroke and fill from DrawingProperties. getSVGShape then joins coordinates, rounding, fill,
 * stroke and transform, and closes the start tag. Subclasses supply getCoords and the path
 * methods; the base versions only report through oops. setScale must come before setOriginal and
 * add2Pointlist, because those multiply the incoming coordinates by the current factors.
 */
package com.syvinex.zmps.conversion.emitter.svg;

import com.syvinex.java.util.ConversionException;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.layout.Coords;
import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.layout.FillProperties;

import java.util.Vector;

public class SVGEShapes
{
	/**
	 * initShape sets this to true, the copy constructor resets it to false, and copyFrom copies
	 * it.
	 */
	boolean init = false;
	private Coords translate;
	private double rotation;
	private Coords scale;
	/**
	 * These start at 1. setScale replaces each one only when the matching component is positive.
	 */
	private double scalex = 1, scaley = 1;
	
	private boolean isRounded = false;
	private int lineWidth = 0;
	/**
	 * -1 means unset. getLine writes no stroke colour while borderColor is negative. getFill
	 * writes fill "none" while fillColor is negative, and no fill-opacity while fillOpacity is
	 * negative.
	 */
	private int borderColor = -1;
	private int fillColor = -1;
	private int fillOpacity = -1;
	private int fillType = -1;
	/**
	 * 1 gives round and 2 gives square; any other value leaves the linecap attribute out.
	 */
	private int lineCap = 0;
	public void setLineCap(int lineCap)
	{
		this.lineCap = lineCap;
	}
	/**
	 * 1 gives round, 2 bevel, 3 arcs and 4 miter-clip; any other value leaves the linejoin
	 * attribute out.
	 */
	private int lineJoin = 0;
	public void setLineJoin(int lineJoin)
	{
		this.lineJoin = lineJoin;
	}

	
	/**
	 * pointlist is created on the first add2Pointlist. centerpoint is an "x y" string used as the
	 * rotation centre.
	 */
	Coords original, size;
	Vector<Coords> pointlist = null;
	String centerpoint = null;
	
	public SVGEShapes()
	{
	}
	
	public void setTranslate(Coords translate)
	{
		this.translate = translate;
	}
	public void setRotation(double rotation)
	{
		this.rotation = rotation;
	}
	
	public Coords getScale()
	{
		return scale;
	}

	/**
	 * For example, scale (2,0) sets scalex to 2 and keeps the old scaley. The scale field is
	 * stored as passed, even when it is null.
	 */
	public void setScale(Coords scale)
	{
		if (scale != null)
		{
			if (scale.x > 0)
				scalex = scale.x;
			if (scale.y > 0)
				scaley = scale.y;
		}
		this.scale = scale;
	}

	public int getFillType() 
	{
		return fillType;
	}

	public void setFillType(int fillType) 
	{
		this.fillType = fillType;
	}
	public Coords getOriginal()
	{
		return original;
	}
	public void setOriginal(Coords original)
	{
		// This scales the caller's Coords in place and keeps that object, so passing the same
		// object twice scales it twice.
		original.x = original.x*scalex;
		original.y = original.y*scaley;
		this.original = original;
	}
	public Coords getSize()
	{
		return size;
	}
	public void setSize(Coords size)
	{
		this.size = size;
	}
	public int getLineWidth()
	{
		return lineWidth;
	}
	public void setLineWidth(int lineWidth)
	{
		this.lineWidth = lineWidth;
	}
	public int getBorderColor()
	{
		return borderColor;
	}
	public void setBorderColor(int borderColor)
	{
		this.borderColor = borderColor;
	}
	public int getFillColor()
	{
		return fillColor;
	}
	public void setFillColor(int fillColor)
	{
		this.fillColor = fillColor;
	}
	public int getFillOpacity()
	{
		return fillOpacity;
	}
	public void setFillOpacity(int fillOpacity)
	{
		this.fillOpacity = fillOpacity;
	}
	
    public Vector<Coords> getPointlist()
    {
        return pointlist;
    }
    public void add2Pointlist(Coords incoords)
    {
        if (pointlist == null)
            pointlist = new Vector<Coords>();
        // The incoming object is changed and stored. With scale factors (2,3), the point (5,5) is
        // stored as (10,15).
        incoords.x = incoords.x * scalex;
        incoords.y = incoords.y * scaley;
        pointlist.add(incoords);
    }
    // Adds a point given relative to the last point in the list.
    public void add2LastPointlist(Coords incoords)
    {
        // Nothing is added until add2Pointlist has started the list, and the list needs at least
        // one point to use as the base.
        if (pointlist == null)
            return;

        incoords.x = incoords.x * scalex;
        incoords.y = incoords.y * scaley;
        Coords temp = pointlist.get(pointlist.size() - 1);
        if (temp != null)
        {
            // The relative offset is scaled before it is added. With scale 1, last point (10,10)
            // and offset (2,3), the stored point is (12,13).
            incoords.x += temp.x;
            incoords.y += temp.y;
        }
        pointlist.add(incoords);
    }
    
	/**
	 * The coordinate objects are duplicated with copy(). Here the colour fields still hold -1 from
	 * their initialisers, so the source colours are taken. fillType is not copied and stays -1.
	 */
	public SVGEShapes(SVGEShapes copy)
	{
		if (copy == null)
			return;
				
		if (copy.original != null)
			this.original = copy.original.copy();
		if (copy.size != null)
			this.size = copy.size.copy();
		if (copy.scale != null)
			this.scale = copy.scale.copy();
		if (copy.translate != null)
			this.translate = copy.translate.copy();
		this.init = false;
		this.rotation = copy.rotation;
		this.scalex = copy.scalex;
		this.scaley = copy.scaley;
		this.isRounded = copy.isRounded;
		
		this.lineWidth = copy.lineWidth;
		if (this.borderColor == -1)
			this.borderColor = copy.borderColor;
		if (this.fillColor == -1)
			this.fillColor = copy.fillColor;
		if (this.fillOpacity == -1)
			this.fillOpacity = copy.fillOpacity;
		
		this.lineCap = copy.lineCap;
		this.lineJoin = copy.lineJoin;

		this.centerpoint = copy.centerpoint;
		// The Vector is shared rather than duplicated, so points added through either shape appear
		// in both.
		if (copy.pointlist != null)
			this.pointlist = copy.pointlist;
	}
	
	/**
	 * Unlike the copy constructor, this also copies init and fillType. Where the source's
	 * original, size, centerpoint, scale, translate or point list is null, this shape keeps its
	 * own value.
	 */
	public void copyFrom(SVGEShapes copy)
	{
		if (copy == null)
			return;
				
		if (copy.original != null)
			this.original = copy.original.copy();
		if (copy.size != null)
			this.size = copy.size.copy();
		if (copy.centerpoint != null)
		    this.centerpoint = copy.centerpoint;
		if (copy.scale != null)
			this.scale = copy.scale.copy();
		if (copy.translate != null)
			this.translate = copy.translate.copy();
		this.init = copy.init;
		this.rotation = copy.rotation;
		this.scalex = copy.scalex;
		this.scaley = copy.scaley;
		this.isRounded = copy.isRounded;
		
		this.lineWidth = copy.lineWidth;
		this.borderColor = copy.borderColor;
		this.fillColor = copy.fillColor;
		this.fillOpacity = copy.fillOpacity;
		this.fillType = copy.fillType;
		this.lineCap = copy.lineCap;
		this.lineJoin = copy.lineJoin;
		
		if (copy.pointlist != null)
			this.pointlist = copy.pointlist;
	}
		
	/**
	 * Copies the style, the translate and the scale factors, but not the geometry, rotation, scale
	 * object, line cap or line join.
	 */
	public void copyMaster(SVGEShapes copy)
	{
		if (copy == null)
			return;
				
		if (copy.translate != null)
			this.translate = copy.translate.copy();
		this.scalex = copy.scalex;
		this.scaley = copy.scaley;
		this.isRounded = copy.isRounded;
		
		this.lineWidth = copy.lineWidth;
		this.borderColor = copy.borderColor;
		this.fillColor = copy.fillColor;
		this.fillOpacity = copy.fillOpacity;
		this.fillType = copy.fillType;
	}
	
	public String getRounded(int rx, int ry)
	{
		String ss  = "";
		// isRounded is set only by initShape when shapeType is 2.
		if (isRounded)
			ss = " rx=" + '\"' + SVGUtil.int2str(rx) + SVGUtil.quoteEnd +
			" ry=" + '\"' + SVGUtil.int2str(ry) + SVGUtil.quoteEnd;
		
		return ss;
	}

	public boolean isSimpleShape()
	{
		return true;
	}
	/**
	 * The attributes come out in a fixed order with a corner radius fixed at 10, ending in ">".
	 * The element name and the text that opens the tag must already have been written by the
	 * caller.
	 */
	public String getSVGShape()
	{
		StringBuffer sb = new StringBuffer();
		sb.append(getCoords());
		sb.append(getRounded(10,10));
		sb.append(getFill());
		sb.append(getLine());
		sb.append(getTransform());
		sb.append(">");
		return sb.toString();
	}
	
	public String getFill()
	{
		StringBuffer sb = new StringBuffer();
		if (fillColor >= 0)
			sb.append(SVG2String.getSVGStringHexColor(SVG2String.SVGID_fill, fillColor));
		else
			sb.append(SVG2String.getSVGString(SVG2String.SVGID_fill, "none"));
			
		if (this.fillOpacity >= 0)
			sb.append(SVG2String.getSVGString(SVG2String.SVGID_fillopacity, this.fillOpacity / 65536.0));
		return sb.toString();
	}
	
	private String getlinecap()
	{
		StringBuffer ss = new StringBuffer();
		// The attribute name and opening quote are built first; the default case throws them away
		// and returns an empty string.
		ss.append(SVG2String.getAttrByID(SVG2String.SVGID_strokelinecap)+"="+'\"');
		switch (this.lineCap)
		{
			case 1:
				ss.append(SVG2String.getValueByID(SVG2String.SVG_VALUE_ID.SVGV_round) + SVGUtil.quoteEnd);
				break;
			case 2:
				ss.append(SVG2String.getValueByID(SVG2String.SVG_VALUE_ID.SVGV_square) + SVGUtil.quoteEnd);
				break;
			default:
				return "";
		}
		return ss.toString();
	}
	
	private String getlinejoin()
	{
		StringBuffer ss = new StringBuffer();
		ss.append(SVG2String.getAttrByID(SVG2String.SVGID_strokelinejoin)+"="+'\"');
		switch (this.lineJoin)
		{
			case 1:
				ss.append(SVG2String.getValueByID(SVG2String.SVG_VALUE_ID.SVGV_round) + SVGUtil.quoteEnd);
				break;
			case 2:
				ss.append(SVG2String.getValueByID(SVG2String.SVG_VALUE_ID.SVGV_bevel) + SVGUtil.quoteEnd);
				break;
			case 3:
				ss.append(SVG2String.getValueByID(SVG2String.SVG_VALUE_ID.SVGV_arcs) + SVGUtil.quoteEnd);
				break;
			case 4:
				ss.append(SVG2String.getValueByID(SVG2String.SVG_VALUE_ID.SVGV_miterclip) + SVGUtil.quoteEnd);
				break;
			default:
				return "";
		}
		return ss.toString();
	}
	
	public String getLine()
	{
		StringBuffer sb = new StringBuffer();
		if (borderColor >= 0)
			sb.append(SVG2String.getSVGStringHexColor(SVG2String.SVGID_stroke, borderColor));
		sb.append(getlinecap());
		sb.append(getlinejoin());
		// A width of 0 or less leaves stroke-width out.
		if (lineWidth > 0)
			sb.append(SVG2String.getSVGString(SVG2String.SVGID_strokewidth, lineWidth));
		return sb.toString();
	}
	
	public String getTransform()
	{
		StringBuffer sb = new StringBuffer();
		// When there is a translate, the rotation is appended after it with no centre. centerpoint
		// is used only when there is no translate.
		if (translate != null)
		{
			sb.append(SVG2String.getAttrByID(SVG2String.SVGID_transform) + "="+SVGUtil.quoteEnd);
			sb.append(SVG2String.getAttrByID(SVG2String.SVGID_translate)+"(");
			sb.append(SVGUtil.int2str(translate.x)+","+SVGUtil.int2str(translate.y));
			sb.append(")");
			if (rotation != 0)
			{
				try 
				{
					String rs = Double.toString(rotation);
					sb.append(SVG2String.getAttrByID(SVG2String.SVGID_rotate)+
							"("+rs+")");
				} 
				catch (Exception e1) 
				{
				}
			}
			sb.append(SVGUtil.quoteEnd);
		}
		else if (rotation != 0)
		{
			sb.append(SVG2String.getAttrByID(SVG2String.SVGID_transform) + "="+SVGUtil.quoteEnd);
			try 
			{
				String rs = Double.toString(rotation);
				if (centerpoint != null)
				    sb.append(SVG2String.getAttrByID(SVG2String.SVGID_rotate)+
				            "("+rs+","+centerpoint+")");
				else
	                sb.append(SVG2String.getAttrByID(SVG2String.SVGID_rotate)+
	                        "("+rs+")");
			} 
			catch (Exception e1) 
			{
			}
			sb.append(SVGUtil.quoteEnd);
		}
		return sb.toString();
	}
	
	
	
	public boolean initShape(DrawingProperties dProps)
	{
		// init becomes true even when dProps is null and false is returned.
		init = true;
		if (dProps == null)
			return false;
		if (dProps.shapeType == 2)
			isRounded = true;
				
		rotation = dProps.rotation;
		if (rotation != 0)
		{
		    // The high 16 bits hold the whole degrees; e.g. 0x005A0000 gives 90. A result of 0
		    // falls back to rotation/65536.
		    rotation = (double)(dProps.rotation >> 16);
		    if (rotation == 0)
		        rotation = dProps.rotation/65536;
		}

		if (dProps.line != null && !dProps.line.noLine)
		{
			borderColor = dProps.line.lineColor;
			// The division is integer, so 25400 gives 2. Any result of 0 or less falls back to 2.
			lineWidth = dProps.line.lineWidth / 12700;
			if (lineWidth <= 0)
				lineWidth = 2;
		}
		
		// Opacity and fill type come only from the foreground settings of the fill.
		FillProperties fp = (FillProperties) dProps.getFill();
		if (fp != null)
		{
			int opacityf = 0;
			fillType = fp.getFillType();
			opacityf = fp.foregroundOpacity;
			// Foreground opacity is kept in 16.16 fixed point, as fill sets it; getFill scales it.
			fillOpacity = opacityf;
		}
		return true;
	}
	
	/**
	 * These helpers fill the unused coordinates with 0 and pass everything to add2Path, which in
	 * this class only reports through oops.
	 */
	public void add2PathNone(int command, int count)
	{
		add2Path(command, count, 0, 0, 0, 0, 0, 0);
	}
	public void add2PathOne(int command, int count, int x1, int y1)
	{
		add2Path(command, count, x1, y1, 0, 0, 0, 0);
	}
	public void add2PathTwo(int command, int count, int x1, int y1, int x2, int y2)
	{
		add2Path(command, count, x1, y1, x2, y2, 0, 0);
	}
	public void add2Path(int command, int count, int x1, int y1, int x2, int y2, int x3, int y3)
	{
		oops("add2Path");
	}
	
    public String getCoords()
    {
        oops("getCoords");
        return "";
    }

    public String getCoords(int ox, int oy, int sw, int sh)
    {
        oops("getCoords(int ox, int oy, int sw, int sh)");
        return "";
    }
    public String getQuadrilateral(Coords pt1, Coords pt2, Coords pt3, Coords pt4)
    {
        oops("getQuadrilateral");
        return "";
    }
    
    /**
     * While this is false, oops logs at level 7 instead of throwing a ConversionException, and the
     * caller receives an empty string.
     */
    private boolean missingIsFatal = false;
	private void oops(String s)
	{
	    if (missingIsFatal)
	        throw new ConversionException("Unimplemented SVGEShape method: " + s);
	    else
	        Log.logPrintf(7,
	            "Unimplemented SVGEShape method: " + s + "\n");
	}
}
