/*
 * Holds a translate, a rotation and a centre string for text, and renders them as a transform
 * attribute in the same way as SVGEShapes.getTransform. When a translate is set, it is written as
 * whole-number x and y, followed by a rotation when the rotation is not zero. With no translate,
 * only the rotation is written, and with neither, the result is empty.
 */
package com.syvinex.zmps.conversion.emitter.svg;

import com.syvinex.zmps.conversion.layout.Coords;

public class SVGEText
{
    private Coords translate;
    private double rotation;
    public void setTranslate(Coords translate)
    {
        this.translate = translate;
    }
    public void setRotation(double rotation)
    {
        this.rotation = rotation;
    }
    private String centerpoint = null;
    public void setCenterpoint(String centerpoint)
    {
        this.centerpoint = centerpoint;
    }
    
    public String getTransform()
    {
        StringBuffer sb = new StringBuffer();
        if (this.translate != null)
        {
            sb.append(SVG2String.getAttrByID(SVG2String.SVGID_transform) + "="+SVGUtil.quoteEnd);
            sb.append(SVG2String.getAttrByID(SVG2String.SVGID_translate)+"(");
            sb.append(SVGUtil.int2str(this.translate.x) + "," + 
                    SVGUtil.int2str(this.translate.y));
            sb.append(")");
            // A rotation of exactly 0 adds nothing. A non-zero value is written in Double.toString
            // form, so 45 becomes "45.0".
            if (this.rotation != 0)
            {
                try 
                {
                    String rs = Double.toString(this.rotation);
                    sb.append(SVG2String.getAttrByID(SVG2String.SVGID_rotate)+
                            "("+rs+")");
                } 
                catch (Exception e1)
                {
                }
            }
            sb.append(SVGUtil.quoteEnd);
        }
        else if (this.rotation != 0)
        {
            sb.append(SVG2String.getAttrByID(SVG2String.SVGID_transform) + "="+SVGUtil.quoteEnd);
            try 
            {
                String rs = Double.toString(this.rotation);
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

}
