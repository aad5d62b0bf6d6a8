/*
 * Turns a VML style attribute string into public fields that describe a shape's position, size,
 * wrapping, rotation, flipping, and text and font settings. The parsing constructor splits the
 * string on semicolons and passes each piece to processNameValuePair. That method splits the name
 * from the value at the first colon and dispatches on the exact, case-sensitive name. Keyword
 * values go through small private lookup methods that map a word to one of the int constants and
 * fall back to a fixed default for unknown words; lengths become Measurement objects and numbers
 * are parsed directly. A field keeps its initializer when its property is absent, and a property
 * given twice keeps its last value.
 */
package com.syvinex.zmps.conversion.docx;

import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.xmlCommon.Measurement;

/**
 * The constructor fills an instance once; the class itself never changes the fields afterwards,
 * although they are public and writable.
 */
public class VmlStyle
{
    /**
     * Private, so code outside the class must go through the parsing constructor; nothing inside
     * the class calls this one.
     */
    private VmlStyle()
    {
    }

    // Parses a CSS-like VML style attribute of the form "name:value;name:value;..."
    public VmlStyle( String styleAttr )
    {
        // A null attribute yields an object that holds only the field initializers.
        if( styleAttr != null )
        {
            // String.split drops trailing empty strings, so a trailing semicolon adds nothing. An
            // empty segment between two semicolons reaches processNameValuePair as an empty
            // string, has no colon, and is ignored.
            String[] styles = styleAttr.split(";");
    
            for( int i = 0; i < styles.length; i++ )
            {
                // Pairs are applied left to right, so "width:10pt;width:20pt" leaves width built
                // from "20pt". A NumberFormatException from a numeric property stops the loop and
                // escapes the constructor, so no instance is produced.
                processNameValuePair(styles[i]);
            }
        }
    }

    /**
     * Codes stored in mPosition by position(); static is both the field default and the fallback
     * for unknown words.
     */
    public static final int POSITION_STATIC   = 0;
    public static final int POSITION_ABSOLUTE = 1;
    public static final int POSITION_RELATIVE = 2;

    /**
     * Codes stored in mVisibility; inherit is both the default and the fallback, so only "hidden"
     * changes the field.
     */
    public static final int VISIBILITY_HIDDEN  = 0;
    public static final int VISIBILITY_INHERIT = 1;

    /**
     * Codes stored in mLayoutFlow by layoutFlow().
     */
    public static final int LAYOUT_FLOW_HORIZONTAL            = 0;
    public static final int LAYOUT_FLOW_VERTICAL              = 1;
    public static final int LAYOUT_FLOW_VERTICAL_IDEOGRAPHIC  = 2;
    public static final int LAYOUT_FLOW_HORIZONTAL_IDEOGRAPHIC= 3;

    /**
     * Set from layout-flow; stays horizontal when the property is absent or its word is not
     * recognized.
     */
    public int mLayoutFlow = LAYOUT_FLOW_HORIZONTAL;

    /**
     * Matches by exact equals, so "vertical" gives 1 while "Vertical" falls through to 0.
     */
    private static int layoutFlow(String val)
    {
        if (val.equals("horizontal"))               return LAYOUT_FLOW_HORIZONTAL;
        if (val.equals("vertical"))                 return LAYOUT_FLOW_VERTICAL;
        if (val.equals("vertical-ideographic"))     return LAYOUT_FLOW_VERTICAL_IDEOGRAPHIC;
        if (val.equals("horizontal-ideographic"))   return LAYOUT_FLOW_HORIZONTAL_IDEOGRAPHIC;

        return LAYOUT_FLOW_HORIZONTAL;
    }

    /**
     * Codes for mso-position-horizontal; absolute is both the field default and the fallback.
     */
    public static final int MSO_POSITION_HORIZONTAL_ABSOLUTE= 0;
    public static final int MSO_POSITION_HORIZONTAL_LEFT    = 1;
    public static final int MSO_POSITION_HORIZONTAL_CENTER  = 2;
    public static final int MSO_POSITION_HORIZONTAL_RIGHT   = 3;
    public static final int MSO_POSITION_HORIZONTAL_INSIDE  = 4;
    public static final int MSO_POSITION_HORIZONTAL_OUTSIDE = 5;

    public int mMsoPositionHorizontal      = MSO_POSITION_HORIZONTAL_ABSOLUTE;

    /**
     * Codes for mso-position-horizontal-relative, produced by msoPositionHorizontalRelative.
     */
    public static final int MSO_POSITION_HORIZONTAL_RELATIVE_MARGIN         = 0;
    public static final int MSO_POSITION_HORIZONTAL_RELATIVE_PAGE           = 1;
    public static final int MSO_POSITION_HORIZONTAL_RELATIVE_TEXT           = 2;
    public static final int MSO_POSITION_HORIZONTAL_RELATIVE_CHAR           = 3;
    public static final int MSO_POSITION_HORIZONTAL_RELATIVE_LEFTMARGINAREA = 4;
    public static final int MSO_POSITION_HORIZONTAL_RELATIVE_RIGHTMARGINAREA= 5;
    public static final int MSO_POSITION_HORIZONTAL_RELATIVE_INSIDEMARGINAREA= 6;
    public static final int MSO_POSITION_HORIZONTAL_RELATIVE_OUTSIDEMARGINAREA= 7;

    /**
     * Stays -1 only when the property is absent; any present value, even an unknown word, is
     * mapped to one of the constants above.
     */
    public int mMsoPositionHorizontalRelative  = -1; // unspecified

    /**
     * Codes for mso-position-vertical; absolute is both the field default and the fallback.
     */
    public static final int MSO_POSITION_VERTICAL_ABSOLUTE  = 0;  
    public static final int MSO_POSITION_VERTICAL_TOP       = 1;
    public static final int MSO_POSITION_VERTICAL_CENTER    = 2;
    public static final int MSO_POSITION_VERTICAL_BOTTOM    = 3;
    public static final int MSO_POSITION_VERTICAL_INSIDE    = 4;
    public static final int MSO_POSITION_VERTICAL_OUTSIDE   = 5;

    public int mMsoPositionVertical        = MSO_POSITION_VERTICAL_ABSOLUTE;

    /**
     * Codes for mso-position-vertical-relative, produced by msoPositionVerticalRelative.
     */
    public static final int MSO_POSITION_VERTICAL_RELATIVE_MARGIN          = 0;
    public static final int MSO_POSITION_VERTICAL_RELATIVE_PAGE            = 1;
    public static final int MSO_POSITION_VERTICAL_RELATIVE_TEXT            = 2;
    public static final int MSO_POSITION_VERTICAL_RELATIVE_LINE            = 3;
    public static final int MSO_POSITION_VERTICAL_RELATIVE_TOPMARGINAREA   = 4;
    public static final int MSO_POSITION_VERTICAL_RELATIVE_BOTTOMMARGINAREA= 5;
    public static final int MSO_POSITION_VERTICAL_RELATIVE_INSIDEMARGINAREA= 6;
    public static final int MSO_POSITION_VERTICAL_RELATIVE_OUTSIDEMARGINAREA= 7;

    /**
     * As with the horizontal field, -1 survives only an absent property; an unknown word becomes
     * the text code, 2.
     */
    public int mMsoPositionVerticalRelative    = -1; // unspecified

    /**
     * Codes for mso-width-relative.
     */
    public static final int MSO_WIDTH_RELATIVE_MARGIN           = 0;
    public static final int MSO_WIDTH_RELATIVE_PAGE             = 1;
    public static final int MSO_WIDTH_RELATIVE_LEFTMARGINAREA   = 2;
    public static final int MSO_WIDTH_RELATIVE_RIGHTMARGINAREA  = 3;
    public static final int MSO_WIDTH_RELATIVE_INNERMARGINAREA  = 4;
    public static final int MSO_WIDTH_RELATIVE_OUTERMARGINAREA  = 5;

    /**
     * -1 when mso-width-relative is absent; a present but unknown value becomes
     * MSO_WIDTH_RELATIVE_PAGE (1), not -1.
     */
    public int mMsoWidthRelative               = -1;

    /**
     * Codes for mso-height-relative.
     */
    public static final int MSO_HEIGHT_RELATIVE_MARGIN          = 0; 
    public static final int MSO_HEIGHT_RELATIVE_PAGE            = 1; 
    public static final int MSO_HEIGHT_RELATIVE_TOPMARGINAREA   = 2; 
    public static final int MSO_HEIGHT_RELATIVE_BOTTOMMARGINAREA= 3; 
    public static final int MSO_HEIGHT_RELATIVE_INNERMARGINAREA = 4; 
    public static final int MSO_HEIGHT_RELATIVE_OUTERMARGINAREA = 5; 

    /**
     * -1 when mso-height-relative is absent; an unknown word becomes MSO_HEIGHT_RELATIVE_PAGE (1).
     */
    public int mMsoHeightRelative              = -1;

    /**
     * Refers to a constant declared further down, which Java allows because it is a compile-time
     * constant; tightening is also the fallback of vTextSpacingMode.
     */
    public int mVTextSpacingMode               = V_TEXT_SPACING_MODE_TIGHTENING;

    /**
     * The unspecified code equals the initial mMsoWrapStyle, so an absent property and an unknown
     * wrap word give the same result.
     */
    public static final int MSO_WRAP_STYLE_UNSPECIFIED  = -1; 
    public static final int MSO_WRAP_STYLE_NONE         = 0;
    public static final int MSO_WRAP_STYLE_SQUARE       = 1;
    public static final int MSO_WRAP_STYLE_THROUGH      = 2;
    public static final int MSO_WRAP_STYLE_TIGHT        = 3;
    public static final int MSO_WRAP_STYLE_TOP_AND_BOTTOM = 4;

    public int mMsoWrapStyle                   = -1;

    /**
     * Codes for text-decoration; none is both the default and the fallback.
     */
    public static final int TEXT_DECORATION_NONE        = 0;
    public static final int TEXT_DECORATION_UNDERLINE   = 1;
    public static final int TEXT_DECORATION_OVERLINE    = 2;
    public static final int TEXT_DECORATION_LINE_THROUGH= 3;
    public static final int TEXT_DECORATION_BLINK       = 4;

    public int mTextDecoration                 = TEXT_DECORATION_NONE;

    /**
     * Codes for v-text-align; left is both the default and the fallback.
     */
    public static final int V_TEXT_ALIGN_LEFT               = 0;
    public static final int V_TEXT_ALIGN_RIGHT              = 1;
    public static final int V_TEXT_ALIGN_CENTER             = 2;
    public static final int V_TEXT_ALIGN_JUSTIFY            = 3;
    public static final int V_TEXT_ALIGN_LETTER_JUSTIFY     = 4;
    public static final int V_TEXT_ALIGN_STRETCH_JUSTIFY    = 5;
    
    public int mVTextAlign                     = V_TEXT_ALIGN_LEFT;

    /**
     * The anchor codes are not contiguous: no keyword maps to 1, since top is 0 and middle is 2.
     */
    public static final int V_TEXT_ANCHOR_TOP                  = 0;
    public static final int V_TEXT_ANCHOR_MIDDLE               = 2;
    public static final int V_TEXT_ANCHOR_BOTTOM               = 3;
    public static final int V_TEXT_ANCHOR_TOP_CENTER           = 4;
    public static final int V_TEXT_ANCHOR_MIDDLE_CENTER        = 5;
    public static final int V_TEXT_ANCHOR_BOTTOM_CENTER        = 6;
    public static final int V_TEXT_ANCHOR_TOP_BASELINE         = 7;
    public static final int V_TEXT_ANCHOR_BOTTOM_BASELINE      = 8;
    public static final int V_TEXT_ANCHOR_TOP_CENTER_BASELINE  = 9;
    public static final int V_TEXT_ANCHOR_BOTTOM_CENTER_BASELINE= 10;

    public int mVTextAnchor                    = V_TEXT_ANCHOR_TOP;

    /**
     * Codes for v-text-spacing-mode; only the exact word "tracking" yields 1.
     */
    public static final int V_TEXT_SPACING_MODE_TIGHTENING = 0;
    public static final int V_TEXT_SPACING_MODE_TRACKING   = 1;

    public int mPosition                       = POSITION_STATIC;
    public int mVisibility                      = VISIBILITY_INHERIT;

    /**
     * Measurement fields stay null unless their property appears; each is built from the trimmed
     * value text, for example "12pt".
     */
    public Measurement height                   = null;
    public Measurement left                     = null;

    public Measurement marginBottom             = null;
    public Measurement marginLeft               = null;
    public Measurement marginRight              = null;
    public Measurement marginTop                = null;

    /**
     * These flags start false. The parser sets them true for "true" or "1", and
     * mso-fit-shape-to-text also accepts "t". Any other value sets them back to false.
     */
    public boolean msoDirectionAltContext       = false;
    public boolean msoFitShapeToText            = false;
    public boolean msoFitTextToShape            = false;
    /**
     * -1 marks an absent percentage. A present value goes through Integer.parseInt, so "50" gives
     * 50, while "50.5" throws.
     */
    public int msoHeightPercent                 = -1;
    public int msoTopPercent                    = -1;
    public boolean msoLayoutFlowAltBottomToTop  = false;
    /**
     * The trimmed value of mso-next-textbox, stored as a string with no further processing.
     */
    public String msoNextTextbox                = null;

    public Measurement msoWrapDistanceBottom    = null;
    public Measurement msoWrapDistanceLeft      = null;
    public Measurement msoWrapDistanceRight     = null;
    public Measurement msoWrapDistanceTop       = null;
    /**
     * True only for "true" or "1"; any other value of mso-wrap-edited sets it false.
     */
    public boolean msoWrapEdited                = false;

    public Measurement top                      = null;
    public Measurement width                    = null;

    /**
     * Same -1 convention and Integer.parseInt parsing as the other percent fields.
     */
    public int msoWidthPercent                  = -1;

    /**
     * Null when rotation is absent; otherwise holds the number computed by the rotation branch,
     * whose scale depends on the value's suffix.
     */
    public Long rotation                        = null;
    /**
     * True only after z-index:auto; in that case zOrder is left untouched, so it stays null unless
     * an earlier z-index entry set it.
     */
    public boolean zOrderAuto                   = false;
    public Long zOrder                          = null;

    /**
     * Integer parsed from mso-rotate; 0 when absent.
     */
    public int msoRotate                        = 0;

    /**
     * 0.0 when mso-text-scale is absent, otherwise Float.parseFloat of its value.
     */
    public float msoTextScale               = 0.0F;

    /**
     * Set either by the individual font-* properties or by position from the font shorthand,
     * whichever comes later in the attribute.
     */
    public String fontFamily               = null;
    public Measurement fontSize            = null;
    public String fontStyle                = null;
    public String fontVariant              = null;
    public String fontWeight               = null;

    /**
     * True only for "true" or "1".
     */
    public boolean msoTextShadow            = false;

    /**
     * v-rotate-letters and v-text-reverse accept "true", "1" or "t"; v-same-letter-heights accepts
     * "true" or "1"; v-text-kern accepts "1" or anything that starts with "t".
     */
    public boolean vRotateLetters           = false;
    public boolean vSameLetterHeights       = false;
    public boolean vTextKern                = false;
    public boolean vTextReverse             = false;

    /**
     * Spacing in percent, 100 when absent; the v-text-spacing branch shows how "f" values are
     * scaled into this range.
     */
    public int vTextSpacing                 = 100;

    /**
     * Only the exact value "rtl" sets this; any other direction value sets it false.
     */
    public boolean directionRTL             = false; // false is LTR, the default.

    /**
     * Each flip entry resets both flags: "flip:x" sets xFlip true and yFlip false, and "flip:xy"
     * sets both true.
     */
    public boolean xFlip                        = false;
    public boolean yFlip                        = false;

    /**
     * Unknown words fall back to static, the same as the field default.
     */
    private static int position( String val )
    {
        if( val.equals("static") )      return POSITION_STATIC;
        if( val.equals("absolute") )    return POSITION_ABSOLUTE;
        if( val.equals("relative") )    return POSITION_RELATIVE;

        return POSITION_STATIC;
    }

    /**
     * Unknown words fall back to absolute, matching the field default.
     */
    private static int msoPositionHorizontal(String val)
    {
        if( val.equals("absolute"))     return MSO_POSITION_HORIZONTAL_ABSOLUTE;
        if( val.equals("left"))         return MSO_POSITION_HORIZONTAL_LEFT;
        if( val.equals("center"))       return MSO_POSITION_HORIZONTAL_CENTER;
        if( val.equals("right"))        return MSO_POSITION_HORIZONTAL_RIGHT;
        if( val.equals("inside"))       return MSO_POSITION_HORIZONTAL_INSIDE;
        if( val.equals("outside"))      return MSO_POSITION_HORIZONTAL_OUTSIDE;

        return MSO_POSITION_HORIZONTAL_ABSOLUTE;
    }


    /**
     * Unlike the field's -1 default, an unrecognized word here returns the text code, 2.
     */
    private static int msoPositionHorizontalRelative(String val)
    {
        // Set the offset relative to this anchor.
        if( val.equals("margin"))               
            return MSO_POSITION_HORIZONTAL_RELATIVE_MARGIN;

        if( val.equals("page"))                 
            return MSO_POSITION_HORIZONTAL_RELATIVE_PAGE;

        if( val.equals("text"))                 
            return MSO_POSITION_HORIZONTAL_RELATIVE_TEXT;

        if( val.equals("char"))                 
            return MSO_POSITION_HORIZONTAL_RELATIVE_CHAR;

        if( val.equals("left-margin-area"))     
            return MSO_POSITION_HORIZONTAL_RELATIVE_LEFTMARGINAREA;

        if( val.equals("right-margin-area"))    
            return MSO_POSITION_HORIZONTAL_RELATIVE_RIGHTMARGINAREA;

        if( val.equals("inside-margin-area"))   
            return MSO_POSITION_HORIZONTAL_RELATIVE_INSIDEMARGINAREA;

        if( val.equals("outside-margin-area"))  
            return MSO_POSITION_HORIZONTAL_RELATIVE_OUTSIDEMARGINAREA;

        return MSO_POSITION_HORIZONTAL_RELATIVE_TEXT;
    }

    /**
     * Returns -1 for anything unrecognized, the same as the field's initial value.
     */
    private static int msoWrapStyle(String val)
    {
        if( val.equals("none"))             return MSO_WRAP_STYLE_NONE;
        if( val.equals("square"))           return MSO_WRAP_STYLE_SQUARE;
        if( val.equals("through"))          return MSO_WRAP_STYLE_THROUGH;
        if( val.equals("tight"))            return MSO_WRAP_STYLE_TIGHT;
        if( val.equals("top-and-bottom"))   return MSO_WRAP_STYLE_TOP_AND_BOTTOM;

        return MSO_WRAP_STYLE_UNSPECIFIED;
    }

    /**
     * Unknown words fall back to absolute, matching the field default.
     */
    private static int msoPositionVertical(String val)
    {
        if (val.equals("absolute"))return MSO_POSITION_VERTICAL_ABSOLUTE;
        if (val.equals("top"))     return MSO_POSITION_VERTICAL_TOP;
        if (val.equals("center"))  return MSO_POSITION_VERTICAL_CENTER;
        if (val.equals("bottom"))  return MSO_POSITION_VERTICAL_BOTTOM;
        if (val.equals("inside"))  return MSO_POSITION_VERTICAL_INSIDE;
        if (val.equals("outside")) return MSO_POSITION_VERTICAL_OUTSIDE;

        return MSO_POSITION_VERTICAL_ABSOLUTE;
    }

    /**
     * An unrecognized word returns the text code, 2, rather than the field's -1.
     */
    private static int msoPositionVerticalRelative(String val)
    {
        // Set the offset relative to this anchor.
        if( val.equals("margin"))
            return MSO_POSITION_VERTICAL_RELATIVE_MARGIN;

        if( val.equals("page"))
            return MSO_POSITION_VERTICAL_RELATIVE_PAGE;

        if( val.equals("text"))               
            return MSO_POSITION_VERTICAL_RELATIVE_TEXT;

        if( val.equals("line"))               
            return MSO_POSITION_VERTICAL_RELATIVE_LINE;

        if( val.equals("top-margin-area"))
            return MSO_POSITION_VERTICAL_RELATIVE_TOPMARGINAREA;

        if( val.equals("bottom-margin-area"))
            return MSO_POSITION_VERTICAL_RELATIVE_BOTTOMMARGINAREA;

        if( val.equals("inside-margin-area"))
            return MSO_POSITION_VERTICAL_RELATIVE_INSIDEMARGINAREA;

        if( val.equals("outside-margin-area"))
            return MSO_POSITION_VERTICAL_RELATIVE_OUTSIDEMARGINAREA;

        return MSO_POSITION_VERTICAL_RELATIVE_TEXT;
    }

    /**
     * The fallback is page, so an unknown word gives 1.
     */
    private static int msoHeightRelative(String val)
    {
        if (val.equals("margin"))           return MSO_HEIGHT_RELATIVE_MARGIN;
        if (val.equals("page"))             return MSO_HEIGHT_RELATIVE_PAGE;
        if (val.equals("top-margin-area"))  return MSO_HEIGHT_RELATIVE_TOPMARGINAREA;
        if (val.equals("bottom-margin-area"))return MSO_HEIGHT_RELATIVE_BOTTOMMARGINAREA;
        if (val.equals("inner-margin-area"))return MSO_HEIGHT_RELATIVE_INNERMARGINAREA;
        if (val.equals("outer-margin-area"))return MSO_HEIGHT_RELATIVE_OUTERMARGINAREA;
        
        return MSO_HEIGHT_RELATIVE_PAGE;
    }

    /**
     * The fallback is page, so an unknown word gives 1.
     */
    private static int msoWidthRelative(String val)
    {
        if (val.equals("margin"))           return MSO_WIDTH_RELATIVE_MARGIN;
        if (val.equals("page"))             return MSO_WIDTH_RELATIVE_PAGE;
        if (val.equals("left-margin-area")) return MSO_WIDTH_RELATIVE_LEFTMARGINAREA;
        if (val.equals("right-margin-area"))return MSO_WIDTH_RELATIVE_RIGHTMARGINAREA;
        if (val.equals("inner-margin-area"))return MSO_WIDTH_RELATIVE_INNERMARGINAREA;
        if (val.equals("outer-margin-area"))return MSO_WIDTH_RELATIVE_OUTERMARGINAREA;
        
        return MSO_WIDTH_RELATIVE_PAGE;
    }

    /**
     * Handles one segment from the constructor. Name and value are split at the first colon only,
     * so "a:b:c" gives name "a" and value "b:c". A segment with no colon leaves value null and is
     * skipped entirely.
     */
    private void processNameValuePair( String nvPair )
    {
        String name = nvPair;
        String value = null;
        int colonIndex = nvPair.indexOf(':');
        if( colonIndex >= 0 )
        {
            // Both sides are trimmed, so " width : 10pt " yields name "width" and value "10pt".
            name  = nvPair.substring(0, colonIndex).trim();
            value = nvPair.substring(colonIndex + 1).trim();
        }

        if( value != null )
        {
            // Names are compared with equals, so they are case-sensitive and only the first
            // matching branch runs. An unknown name falls through every branch and changes
            // nothing.
            if (name.equals("flip"))
            {
                // contains matches the letter anywhere in the value, so the order of x and y does
                // not matter.
                this.xFlip = value.contains("x");
                this.yFlip = value.contains("y");
            }
            else if (name.equals("height")          || name.equals("   height"))
            {
                this.height = new Measurement(value);
            }
            else if (name.trim().equals("left"))
            {
                left = new Measurement(value);
            }
            else if (name.equals("margin-bottom"))      this.marginBottom =   new Measurement(value);
            else if (name.equals("margin-left")     || name.equals("   margin-left"))     this.marginLeft   =   new Measurement(value);
            else if (name.equals("margin-right"))       this.marginRight =    new Measurement(value);
            else if (name.equals("margin-top"))         this.marginTop  =     new Measurement(value);
        
            else if (name.equals("mso-top-percent"))                    this.msoTopPercent = Integer.parseInt(value);
            else if (name.equals("mso-height-percent"))                 this.msoHeightPercent = Integer.parseInt(value);
            else if (name.equals("mso-position-horizontal"))            this.mMsoPositionHorizontal = msoPositionHorizontal(value);
            else if (name.equals("mso-position-horizontal-relative"))   this.mMsoPositionHorizontalRelative = msoPositionHorizontalRelative(value);
            else if (name.equals("mso-position-vertical"))              this.mMsoPositionVertical = msoPositionVertical(value);
            else if (name.equals("mso-position-vertical-relative"))     this.mMsoPositionVerticalRelative = msoPositionVerticalRelative(value);
            else if (name.equals("mso-width-relative"))                 this.mMsoWidthRelative = msoWidthRelative(value);
            else if (name.equals("mso-height-relative"))                this.mMsoHeightRelative = msoHeightRelative(value);
            else if (name.equals("mso-width-percent"))                  this.msoWidthPercent = Integer.parseInt(value);
        
            else if (name.equals("mso-wrap-distance-bottom"))           this.msoWrapDistanceBottom = new Measurement(value);
            else if (name.equals("mso-wrap-distance-left"))             this.msoWrapDistanceLeft   = new Measurement(value);
            else if (name.equals("mso-wrap-distance-right"))            this.msoWrapDistanceRight  = new Measurement(value);
            else if (name.equals("mso-wrap-distance-top"))              this.msoWrapDistanceTop    = new Measurement(value);
            else if (name.equals("mso-wrap-edited"))                    this.msoWrapEdited         = value == null || value.equals("true") || value.equals("1");
            else if (name.equals("mso-wrap-style"))                     this.mMsoWrapStyle = msoWrapStyle(value);
        
            else if (name.equals("position"))           this.mPosition      = position(value);
            else if (name.equals("rotation"))
            {
                // Four forms are handled. An "fd" suffix keeps the number as given, "rad" converts
                // radians to whole degrees, and "f" or no suffix shifts degrees left by 16 bits.
                // For example, "45" gives 45 << 16 = 2949120.
                long rot;
                if (value.endsWith("fd"))
                    rot = Long.parseLong(value.substring(0, value.length() - 2)); // strip the "fd" suffix
                else if (value.endsWith("rad"))
                {
                    rot = Long.parseLong(value.substring(0, value.length() - 3)); // strip the "rad" suffix
                    // The cast truncates toward zero: "3rad" gives 180 * 3 / π ≈ 171.89, stored as
                    // 171. The number is parsed as a long first, so a fractional value such as
                    // "1.5rad" makes Long.parseLong throw.
                    rot = (long)((180.0 * ((double)rot) / Math.PI));
                }
                else if (value.endsWith("f"))
                    rot = Long.parseLong(value.substring(0, value.length() - 1)) << 16; // degrees times 65536
                else
                    rot = Long.parseLong(value) << 16; // degrees times 65536
                
                // Reached only if the parse above succeeded; otherwise the exception leaves
                // rotation as it was.
                this.rotation   =   new Long(rot);
            }
            else if (name.equals("top"))
            {
                this.top        =   new Measurement(value);
            }
            else if (name.equals("visibility"))         this.mVisibility = visibility(value);
            else if (name.equals("width"))
            {
                this.width          =   new Measurement(value);
            }
            else if (name.equals("z-index"))
            {
                // z-index:auto sets the flag and leaves zOrder as it was. Any other value must
                // parse as a long, for example "-5" gives -5, or a NumberFormatException escapes.
                this.zOrderAuto =   value.equals("auto");
                if( ! this.zOrderAuto )
                    this.zOrder = new Long(value);
            }
        
            else if (name.equals("direction"))          this.directionRTL   = value.equals("rtl");
            else if (name.equals("layout-flow"))        this.mLayoutFlow         = layoutFlow(value);
        
            else if (name.equals("mso-direction-alt"))  this.msoDirectionAltContext = value == null || value.equals("true") || value.equals("1");
            else if (name.equals("mso-fit-shape-to-text"))this.msoFitShapeToText    = value == null || value.equals("true") || value.equals("1") || value.equals("t");
            else if (name.equals("mso-fit-text-to-shape"))this.msoFitTextToShape    = value == null || value.equals("true") || value.equals("1");
        
            else if (name.equals("mso-layout-flow-alt"))this.msoLayoutFlowAltBottomToTop    =   value != null && value.equals("bottom-to-top");
            else if (name.equals("mso-next-textbox"))   this.msoNextTextbox     =   value;
            else if (name.equals("mso-rotate"))         this.msoRotate          =   Integer.parseInt(value);
        
            else if (name.equals("mso-text-scale"))     this.msoTextScale = Float.parseFloat(value);
        
            else if (name.equals("v-text-anchor"))      this.mVTextAnchor           = vTextAnchor(value);
        
            else if (name.equals("font"))
            {
                // Font shorthand token order:
                //
                //      font-style
                //      font-variant
                //      font-weight
                //      font-size
                //      line-height (unused)
                //      font-family

                // Space or comma could separate font characteristics, numbers etc.
                String[] tokens = value.split(",\\s*|\\s+");

                // Tokens are assigned purely by position. For "italic normal bold 12pt normal
                // Arial", style, variant, weight, size and family are filled, index 4 is skipped,
                // and any token after index 5 is ignored. A value with fewer than six tokens sets
                // only the leading fields.
                for( int i = 0; i < tokens.length; i++ )
                {
                    switch( i )
                    {
                        case 0: this.fontStyle     =   tokens[0]; break;
                        case 1: this.fontVariant   =   tokens[1]; break;
                        case 2: this.fontWeight    =   tokens[2]; break;
                        // Index 3 is the only token turned into a Measurement; the others are
                        // stored as raw strings.
                        case 3: this.fontSize      =   new Measurement(tokens[3]); break;
                        case 5: this.fontFamily    =   tokens[5]; break;
                    }
                }
            }
            else if (name.equals("font-family"))
            {
                // -----------------------------------------------------------
                // Remove leading and trailing double-quotes around fonts
                // with multiple words in their names:
                // -----------------------------------------------------------
                this.fontFamily =  value;
                // Only double quotes are stripped, one at each end, so a family written as "Times
                // New Roman" inside quotes becomes Times New Roman.
                this.fontFamily = removeLeadingAndTrailingQuotes(this.fontFamily);
            }
            else if (name.equals("font-size"))          this.fontSize   =   new Measurement(value); 
            else if (name.equals("font-style"))         this.fontStyle  =   value;
            else if (name.equals("font-variant"))       this.fontVariant    = value;
            else if (name.equals("font-weight"))        this.fontWeight   = value;
        
            else if (name.equals("mso-text-shadow"))    this.msoTextShadow      =    value == null || value.equals("true") || value.equals("1");
        
            else if (name.equals("text-decoration"))    this.mTextDecoration     =   textDecoration(value);
        
            else if (name.equals("v-rotate-letters"))   this.vRotateLetters     =   value == null || value.equals("true") || value.equals("1") || value.equals("t");
            else if (name.equals("v-same-letter-heights"))  this.vSameLetterHeights =   value == null || value.equals("true") || value.equals("1");
            else if (name.equals("v-text-align"))       this.mVTextAlign        =   vTextAlign(value); // Ex: "v-text-align:justify", or "v-text-align:center"
            else if (name.equals("v-text-kern"))        this.vTextKern          =   value == null || value.startsWith("t") || value.equals("1");
            else if (name.equals("v-text-reverse"))     this.vTextReverse       =   value == null || value.equals("true") || value.equals("1") || value.equals("t");
            else if (name.equals("v-text-spacing-mode"))this.mVTextSpacingMode      =   vTextSpacingMode(value);
            else if (name.equals("v-text-spacing"))
            {
                // "f" values are 16.16 fixed point; convert to percent
                if (value.endsWith("f"))
                    this.vTextSpacing   =   100 * Integer.parseInt(value.substring(0, value.length()-1)) / 65536;
                else
                {
                    // Without the "f" suffix, the value is taken as a percent already and passed
                    // through ZMath.round, so "80" stays 80. The "f" branch multiplies before
                    // dividing in int arithmetic so the fraction is not lost early: "32768f" gives
                    // 3276800 / 65536 = 50.
                    this.vTextSpacing   =   ZMath.round(Float.parseFloat(value));
                }
            }
        }
    }

    /**
     * Each end is checked on its own, so a lone leading or trailing quote is also removed. A value
     * that is just one quote becomes an empty string, because the first step empties it and the
     * second finds no quote.
     */
    private static String removeLeadingAndTrailingQuotes( String val )
    {
        if( val.startsWith( "\""))
            val = val.substring(1);

        if( val.endsWith("\""))
            val = val.substring( 0, val.length() - 1);

        return val;
    }

    /**
     * Unknown words give none, the same as the field default.
     */
    private static int textDecoration(String val)
    {
        if (val.equals("none"))         return TEXT_DECORATION_NONE;
        if (val.equals("underline"))    return TEXT_DECORATION_UNDERLINE;
        if (val.equals("overline"))     return TEXT_DECORATION_OVERLINE;
        if (val.equals("line-through")) return TEXT_DECORATION_LINE_THROUGH;
        if (val.equals("blink"))        return TEXT_DECORATION_BLINK;
        
        return TEXT_DECORATION_NONE;
    }

    /**
     * Only "hidden" changes anything; every other word gives inherit.
     */
    private static int visibility(String val)
    {
        if (val.equals("hidden")) return VISIBILITY_HIDDEN;
        if (val.equals("inherit"))return VISIBILITY_INHERIT;
        
        return VISIBILITY_INHERIT;
    }

    /**
     * Unknown words give left, the same as the field default.
     */
    private static int vTextAlign(String val)
    {
        if (val.equals("left"))                 return V_TEXT_ALIGN_LEFT;
        if (val.equals("right"))                return V_TEXT_ALIGN_RIGHT;
        if (val.equals("center"))               return V_TEXT_ALIGN_CENTER;
        if (val.equals("justify"))              return V_TEXT_ALIGN_JUSTIFY;
        if (val.equals("letter-justify"))       return V_TEXT_ALIGN_LETTER_JUSTIFY;
        if (val.equals("stretch-justify"))      return V_TEXT_ALIGN_STRETCH_JUSTIFY;
        
        return V_TEXT_ALIGN_LEFT;
    }

    /**
     * Unknown words give top (0), the same as the field default.
     */
    private static int vTextAnchor(String val)
    {
        if (val.equals("top"))                  return V_TEXT_ANCHOR_TOP;
        if (val.equals("middle"))               return V_TEXT_ANCHOR_MIDDLE;
        if (val.equals("bottom"))               return V_TEXT_ANCHOR_BOTTOM;
        if (val.equals("top-center"))           return V_TEXT_ANCHOR_TOP_CENTER;
        if (val.equals("middle-center"))        return V_TEXT_ANCHOR_MIDDLE_CENTER;
        if (val.equals("bottom-center"))        return V_TEXT_ANCHOR_BOTTOM_CENTER;
        if (val.equals("top-baseline"))         return V_TEXT_ANCHOR_TOP_BASELINE;
        if (val.equals("bottom-baseline"))      return V_TEXT_ANCHOR_BOTTOM_BASELINE;
        if (val.equals("top-center-baseline"))  return V_TEXT_ANCHOR_TOP_CENTER_BASELINE;
        if (val.equals("bottom-center-baseline"))return V_TEXT_ANCHOR_BOTTOM_CENTER_BASELINE;
        
        return V_TEXT_ANCHOR_TOP;
    }

    /**
     * Any word other than "tracking" gives tightening, the field's default.
     */
    private static int vTextSpacingMode(String val)
    {
        if( val.equals("tightening")) return V_TEXT_SPACING_MODE_TIGHTENING;
        if( val.equals("tracking"))   return V_TEXT_SPACING_MODE_TRACKING;

        return V_TEXT_SPACING_MODE_TIGHTENING;
    }

}
