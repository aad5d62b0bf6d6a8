/*
 * Resolves theme-relative colors and fonts from a parsed Office theme into concrete values, and
 * supplies the color arithmetic they need. A scheme color, in DrawingML or Word 2010 form, goes
 * through getSchemeClr: it picks a color scheme (an extra scheme named by the shared
 * ParseTheme.clrSchemeName, an override, or the theme's own), remaps the color name through the
 * slide and Word color maps, reads the sRGB or system color, and then runs the element's
 * transforms through transform. A Word theme color goes through getClrScheme, which maps the name
 * the same way and applies tint or shade with tintOrShadeHexColor. Colors travel as ints packed
 * 0x00BBGGRR by rgb2i, with red in the low byte, and two HSL models coexist: doubles in degrees
 * and percent for hue offsets and applyThemeTint, and bytes on a 0..240 scale packed by RGBtoHSL
 * for the saturation and luminance transforms. getFont, getFillList and getLineList read the
 * theme's font and format schemes.
 */
package com.syvinex.zmps.conversion.parserx;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTAngle;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTBaseStylesOverride;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTColor;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTColorMapping;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTColorScheme;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTColorSchemeAndMapping;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTFontCollection;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTLineStyleList;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeStyleSheet;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPercentage;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPositiveFixedPercentage;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTSchemeColor;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTSupplementalFont;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.STColorSchemeIndex;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.STSchemeColorVal;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTColorSchemeMapping;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTLanguage;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.STTheme;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.STThemeColor;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.STWmlColorSchemeIndex;
import com.syvinex.java.util.ConversionException;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.layout.TransparentRGB;
import com.syvinex.zmps.conversion.pptx.ParseTheme;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.ST_HexColor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Supporting class to parse theme values. Contains useful static methods and no real parsing
 * 
 *
 */
public class ParseThemeX {
    /**
     * Tags for which channel convertRGBtoHSL found to be largest, which selects its hue formula.
     */
    private static final int RGBCOMP_R = 1;
    private static final int RGBCOMP_G = 2;
    private static final int RGBCOMP_B = 3;

    /**
     * Full scale of hue, saturation and luminance in the packed integer model; hue 240 is a full
     * turn, so HLSMAX/6 = 40 units is 60 degrees and HLSMAX/3 = 80 is 120 degrees.
     */
    public static final int HLSMAX = 240;
    /**
     * Largest channel value; transform also clamps its final channels to this.
     */
    public static final int RGBMAX = 255;
    
   /**
    * Because it has a return type, Java treats this as an ordinary instance method with an empty
    * body rather than a constructor, so the class keeps its implicit default constructor.
    */
   public void ParseThemeX(){
       
    }

/**
 * Resolves a scheme color reference to an RGB value with opacity, throwing ConversionException
 * when theme or its themeElements is null. override selects whether clrSchemeOverride or the
 * theme's own scheme is used; clrMap and colorMap remap logical names such as tx1 to scheme slots
 * before lookup, and the element's own transforms are applied last.
 */
public static TransparentRGB getSchemeClr(CTSchemeColor schemeClr,
                                   CTOfficeStyleSheet theme,
                                   CTColorMapping clrMap,
                                   CTBaseStylesOverride clrSchemeOverride,
                                   boolean override,
                                   CTColorSchemeMapping colorMap,
                                   com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTSchemeColor schemeClr2010) {
	
  // Holds the default state of TransparentRGB until a scheme color is found, so a name that
  // resolves to no slot still passes its default rgb into the transforms.
  TransparentRGB ans = new TransparentRGB();	
  String val=null;
  String schemeVal =null;
  int colorId = -1;
  
  // When both elements carry a value, the 2010 one wins because it is read second; schemeVal keeps
  // this name before any map rewrites val, and transform uses it to recognise tx1.
  if ((schemeClr!=null) && (schemeClr.val!=null)) {
     val = schemeClr.val.value();
     schemeVal = val;
  }
  if((schemeClr2010!=null) && (schemeClr2010.val!=null)) {
      val = schemeClr2010.val.value();
      schemeVal = val;
  }
  
  // The switches below treat ids 0..11 as bg1, tx1, bg2, tx2, accent1..accent6, hlink and
  // folHlink, and 12..15 as dk1, dk2, lt1 and lt2; any other id, including whatever a null val
  // yields, matches no case.
  colorId = SchemeColorMapping.getId(val);
  CTColor color = null;
  // Find the colour in the theme, check for colorMap, mapped name and return theme colour
  if(theme!=null && 
     theme.themeElements != null) {  // doc theme

    CTColorSchemeAndMapping extraColorScheme = null;
    CTColorScheme scheme = null;
    // Extra schemes are only searched when a scheme name has been set on ParseTheme; the name is
    // compared ignoring case, while the empty-name branches use an exact match.
    if(ParseTheme.clrSchemeName != null && theme.extraClrSchemeLst != null &&
       theme.extraClrSchemeLst.extraClrScheme != null)  {
      for(int i=0;i<theme.extraClrSchemeLst.extraClrScheme.size();i++) {
        extraColorScheme = theme.extraClrSchemeLst.extraClrScheme.get(i);
        if(ParseTheme.clrSchemeName.equalsIgnoreCase(extraColorScheme.clrScheme.name)) {
          CTColorSchemeAndMapping schemeMapping = theme.extraClrSchemeLst.
                                                         extraClrScheme.get(i);
          // The scheme==null guard keeps the first matching extra scheme, and its clrMap replaces
          // the caller's map for the rest of this call; later matches in the loop change nothing.
          if(override && scheme==null) {
            clrMap = schemeMapping.clrMap;
            scheme = schemeMapping.clrScheme;
          }
        }
        else if(ParseTheme.clrSchemeName.equals("") && 
                clrSchemeOverride!=null && override) {
          // With an empty scheme name, the first entry whose name differs ends the search with
          // either the override scheme or the theme scheme, depending on override.
          scheme = clrSchemeOverride.clrScheme;
          break;
        }
        else if(ParseTheme.clrSchemeName.equals("") && !override) {
          scheme = theme.themeElements.clrScheme;
          break;
        }
      }
    }

    // Fallback when no extra scheme applied: without override the theme scheme is used; with
    // override the override scheme is preferred and the theme scheme is the fallback. scheme stays
    // null only when the chosen source has no clrScheme.
    if(scheme==null &&
        theme!=null &&
        theme.themeElements != null && 
        theme.themeElements.clrScheme!=null && !override)
        scheme = theme.themeElements.clrScheme;	
    else if (scheme == null && 
      override && clrSchemeOverride!=null && clrSchemeOverride.clrScheme!=null)
      scheme = clrSchemeOverride.clrScheme;
    else if(scheme == null &&
      override && (clrSchemeOverride==null || clrSchemeOverride.clrScheme==null) &&
      theme!=null && theme.themeElements != null &&
      theme.themeElements.clrScheme != null)   // clr override
      scheme = theme.themeElements.clrScheme;    

    // Slide color map step, traced: tx1 has id 1, so clrMap.tx1 is read; if it is DK_1, val
    // becomes "dk1" and the id is recomputed to 12. Names already naming a slot (ids 12..15) leave
    // mapped false, and val is kept.
    if(clrMap!=null) {
      // First convert color to STSchemeColorVal using clrMap mapping
      STColorSchemeIndex index = clrMap.bg1;
      // index is only read when mapped stays true, which means one of the cases has replaced it; a
      // null map field there would make the enum switch throw NullPointerException.
      boolean mapped = true;

      switch (colorId) {
        case 0:
          index =clrMap.bg1;
          break;          
        case 1:
          index =clrMap.tx1;
          break;
        case 2:
          index =clrMap.bg2;
          break;
        case 3:
          index =clrMap.tx2;
          break;
        case 4:
          index =clrMap.accent1;
          break;
        case 5:
          index =clrMap.accent2;
          break;
        case 6:
          index =clrMap.accent3;
          break;
        case 7:
          index =clrMap.accent4;
          break;
        case 8:
          index =clrMap.accent5;
          break;
        case 9:
          index =clrMap.accent6;
          break;
        case 10:
          index =clrMap.hlink;
          break;
        case 11:
          index =clrMap.folHlink;
          break;
        default:
          mapped = false;
          break;                      
      }

      if (mapped) {
        // Each slide-map slot is rewritten as the matching DrawingML scheme name, so
        // SchemeColorMapping.getId can turn it back into an id.
        switch (index) {
          case ACCENT_1:
            val = STSchemeColorVal.ACCENT_1.value();
            break;
          case ACCENT_2:
            val = STSchemeColorVal.ACCENT_2.value();
            break; 
          case ACCENT_3:
            val = STSchemeColorVal.ACCENT_3.value();
            break; 
          case ACCENT_4:
            val = STSchemeColorVal.ACCENT_4.value();
            break;
          case ACCENT_5:
            val = STSchemeColorVal.ACCENT_5.value();
            break;
          case ACCENT_6:
            val = STSchemeColorVal.ACCENT_6.value();
            break;
          case HLINK:
            val = STSchemeColorVal.HLINK.value();
            break;
          case FOL_HLINK:
            val = STSchemeColorVal.FOL_HLINK.value();
            break;
          case DK_1:
            val = STSchemeColorVal.DK_1.value();
            break;
          case LT_1:
            val = STSchemeColorVal.LT_1.value();
            break;
          case DK_2:
            val = STSchemeColorVal.DK_2.value();
            break;
          case LT_2:
            val = STSchemeColorVal.LT_2.value();
            break;
          default:
            break;
        }
      }

    // Recomputing the id here lets the Word map and the scheme lookup below see the remapped name
    // instead of the original one.
    colorId = SchemeColorMapping.getId(val);
    }
    // Word settings map, applied after the slide map, so a name can pass through both; its fields
    // are named t1, t2, hyperlink and followedHyperlink, and its slot values are converted to the
    // same DrawingML scheme names.
    if(colorMap!=null) {  // check for word theme color map
      // First convert color to STSchemeColorVal using colorMap mapping
      STWmlColorSchemeIndex indexhack = colorMap.bg1;
      boolean mapped = true;

      // As with the slide map, ids 12..15 and unknown ids leave mapped false, so val and colorId
      // carry over unchanged.
      switch (colorId) {
       case 0:
          indexhack =colorMap.bg1;
          break;          
        case 1:
          indexhack =colorMap.t1;
          break;
        case 2:
          indexhack =colorMap.bg2;
          break;
        case 3:
          indexhack =colorMap.t2;
          break;
        case 4:
          indexhack =colorMap.accent1;
          break;
        case 5:
          indexhack =colorMap.accent2;
          break;
        case 6:
          indexhack =colorMap.accent3;
          break;
        case 7:
          indexhack =colorMap.accent4;
          break;
        case 8:
          indexhack =colorMap.accent5;
          break;
        case 9:
          indexhack =colorMap.accent6;
          break;
        case 10:
          indexhack =colorMap.hyperlink;
          break;
        case 11:
          indexhack =colorMap.followedHyperlink;
          break;
        default:
          mapped = false;
          break;                      
      }

      if (mapped) {
        switch (indexhack) {
          case ACCENT_1:
            val = STSchemeColorVal.ACCENT_1.value();
            break;
          case ACCENT_2:
            val = STSchemeColorVal.ACCENT_2.value();
            break; 
          case ACCENT_3:
            val = STSchemeColorVal.ACCENT_3.value();
            break; 
          case ACCENT_4:
            val = STSchemeColorVal.ACCENT_4.value();
            break;
          case ACCENT_5:
            val = STSchemeColorVal.ACCENT_5.value();
            break;
          case ACCENT_6:
            val = STSchemeColorVal.ACCENT_6.value();
            break;
          case HYPERLINK:
            val = STSchemeColorVal.HLINK.value();
            break;
          case FOLLOWED_HYPERLINK:
            val = STSchemeColorVal.FOL_HLINK.value();
            break;
          case DARK_1:
            val = STSchemeColorVal.DK_1.value();
            break;
          case LIGHT_1:
            val = STSchemeColorVal.LT_1.value();
            break;
          case DARK_2:
            val = STSchemeColorVal.DK_2.value();
            break;
          case LIGHT_2:
            val = STSchemeColorVal.LT_2.value();
            break;
            default:
            break;
        }
      }
    // Refreshes the id so the slot switch uses the Word-mapped name.
    colorId = SchemeColorMapping.getId(val);
    }

    // A phClr reference returns the default ans at once, skipping both the scheme lookup and every
    // transform.
    if(val!=null && val.equalsIgnoreCase(STSchemeColorVal.PH_CLR.value())) { // Copy Parent shape color
      return ans;
    }
    // Two ids share each of the first four slots, so bg1 (0) and lt1 (14) both read lt1, and tx1
    // (1) and dk1 (12) both read dk1; an unknown id leaves color null and ans keeps its default
    // rgb.
    if(scheme!=null)
      switch (colorId) {        
        case 0:
          color = scheme.lt1;
          break;
        case 14:
          color = scheme.lt1;
          break;
        case 1:
          color = scheme.dk1;
          break;
        case 12:
          color = scheme.dk1;
          break;
        case 2:  // equiv vml schemeClr
          color = scheme.lt2;
          break;
        case 15:  // equiv vml schemeClr
          color = scheme.lt2;
          break;
        case 3:  // equiv vml schemeClr
          color = scheme.dk2;
          break;
        case 13:  // equiv vml schemeClr
          color = scheme.dk2;
          break;
        case 4:
          color = scheme.accent1;
          break;
        case 5:
          color = scheme.accent2;
          break;
        case 6:
          color = scheme.accent3;
          break; 
        case 7:
          color = scheme.accent4;
          break;
        case 8:
          color = scheme.accent5;
          break;
        case 9:  
          color = scheme.accent6;
          break;
        case 10:
          color = scheme.hlink;
          break;
        case 11:
          color = scheme.folHlink;
          break;
        default:
          break;
      }

      // sRGB takes priority; for a system color the stored lastClr value is used as its RGB.
      if(color!=null) {
        if(color.srgbClr!=null) {
          ST_HexColor cval = color.srgbClr.val;
          ans.setRgb(rgb2i(cval.r, cval.g, cval.b));
        }
        else if(color.sysClr!=null) {
          ST_HexColor cval = color.sysClr.lastClr;
          ans.setRgb(rgb2i(cval.r, cval.g, cval.b));          
        }
      }

    // Transforms start from the rgb resolved above and receive the original, unmapped name, so the
    // tx1 rule for tinting follows what the document asked for rather than the mapped slot.
    if (schemeClr!=null &&
        schemeClr.egColorTransform!=null) {
      ans = transform((ArrayList) schemeClr.egColorTransform, 
      											  ans.getRgb(), 
      											  schemeVal);
    }
    
    
    
    // Word 2010 transforms run after the DrawingML ones and start from the rgb produced by them.
    if(schemeClr2010!=null &&
        schemeClr2010.egColorTransform!=null){
            ans=transform((ArrayList)schemeClr2010.egColorTransform, ans.getRgb(), schemeVal);
     
        }
    }
  else
   throw new ConversionException("No theme for color lookup");
  return ans;
}

/**
 * Blends toward black with percent as the weight of the color; for example percent 0.5 on r=200
 * gives 100. Results stay doubles and are not rounded or clamped here.
 */
public static double[] rgbAddShade(double r, double g, double b, double percent) {
  double rgb[] = new double[3];
  // The (1 - percent) * 0 term is zero, so each channel is simply scaled by percent.
  rgb[0] = (percent * r) + (1 - percent) * 0;
  rgb[1] = (percent * g) + (1 - percent) * 0;
  rgb[2] = (percent * b) + (1 - percent) * 0;
  return rgb;
}


/**
 * Blends toward white with percent as the weight of the color: r=0 at percent 0.75 gives 0.75*0 +
 * 0.25*255 = 63.75.
 */
public static double[] rgbAddTint(double percent, double r, double g, double b, boolean isTextColor) {
  double rgb[] = new double[3];
  // rgbColor is 0 only when all three channels truncate to 0, i.e. pure black.
  int rgbColor = rgb2i((int)r, (int)g, (int)b);
  rgb[0] = (percent * r) + (1 - percent) * 255;
  rgb[1] = (percent * g) + (1 - percent) * 255;
  rgb[2] = (percent * b) + (1 - percent) * 255;
  // black text colours get a stronger tint
  if (rgbColor == 0 && percent > 0.5 && percent < 0.95 && isTextColor) {
    // Black text with a tint between 0.5 and 0.95 has its weight lowered by 0.28: 0.75 becomes
    // 0.47, so r = 0.53*255 = 135.15 instead of 63.75.
    percent = percent - 0.28;
    rgb[0] = (percent * r) + (1 - percent) * 255;
    rgb[1] = (percent * g) + (1 - percent) * 255;
    rgb[2] = (percent * b) + (1 - percent) * 255;
  }
  return rgb;
}


/**
 * Applies a list of color transform elements in list order, carrying r, g and b as doubles from
 * one step to the next; rgb is a 0x00BBGGRR int. Each step touches only the channels or opacity it
 * names, unrecognised elements are logged and skipped, and the channels are clamped and repacked
 * once at the end.
 */
public static TransparentRGB transform(ArrayList transforms, int rgb, String schemeVal){
  TransparentRGB ans = new TransparentRGB(rgb); 
  // Unpacks the 0x00BBGGRR layout, so the low byte is red.
  double r = rgb & 0xff;
  double g = (rgb>>8) & 0xff;
  double b = (rgb>>16) & 0xff;
  double h=0;
  // Order matters: lumMod followed by lumOff gives a different result than the reverse, since each
  // step reads the color left by the previous one.
  for (int i=0; i<transforms.size();i++){
    ElementHandlerDefault transform = (ElementHandlerDefault) transforms.get(i);
    boolean OK = false;
    double ratio = 0.0;
    int elementID = -1;
    double hue = 0;
    int lum = 0;
    int sat = 0;
    String sRatio=null;
    // Any CTAngle counts as recognised, but only hueOff changes the color.
    if (transform instanceof CTAngle) {
      double[] hsl=null;
      double[] rgbA=null;
      // The angle value is divided by 60000 to get degrees. The shifted hue wraps into 0..360,
      // and a negative result wraps as well.
      if ( ((CTAngle)transform).elementId.ordinal()==ElementNames.ID_hueOff){
       //hue
         hue = ((CTAngle)transform).val/60000.0;
         // A zero offset skips the HSL round trip, which would otherwise shift channels through
         // its rounding.
         if (hue != 0){
           hsl = convertRGBtoHSL(r, g, b);
           // The double modulo keeps the hue in 0..360 for negative offsets as well: 300 + 90 =
           // 390 gives 30, and 30 - 120 = -90 gives (-90 + 360) % 360 = 270.
           h = ((hsl[0] + hue) % 360 + 360) % 360;
           if (h > 360){
        	   h= h - 360;
           }
           if (h < 0){
        	   h = 0; 
           }
           hsl[0] = h;
           // convertHSLtoRGB returns all zeros if any component falls outside its range, so an
           // out-of-range HSL value turns the color black.
           rgbA = convertHSLtoRGB(hsl, r, g, b);
           r =  rgbA[0];
           g = rgbA[1];
           b = rgbA[2];
         }
       
      }
      OK = true;
    }
    else if(transform instanceof CTPercentage || transform instanceof com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTPercentage) {
      // Both namespaces share one path; the value string is parsed as a double and divided by
      // 100000, so "50000" means 0.5, and a value that does not parse throws
      // NumberFormatException.
      sRatio = (transform instanceof CTPercentage)?((CTPercentage)transform).val:
        (((com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTPercentage) transform).val);
      elementID = (transform instanceof CTPercentage)?
          transform.elementId.ordinal():
            ((ElementHandlerDefault)((com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTPercentage) transform)).elementId.ordinal();
      ratio = Double.parseDouble(sRatio)/100000.0;
      OK = true;
      switch (elementID) {
        // alphaOff is accepted, so it is not logged, but it has no effect on rgb or opacity.
        case ElementNames.ID_alphaOff:
          break;
        case ElementNames.ID_sat:
          
          // In all six saturation and luminance cases a ratio of exactly zero leaves the color
          // untouched, including the absolute sat and lum forms.
          if(Double.compare(ratio, 0.0)!=0){
            rgb =  rgb2i((int)r, (int)g, (int)b); 
            int hsb = RGBtoHSL(rgb);
            // Absolute saturation: ratio times 240, clamped; for example 0.5 sets S to 120.
            sat = (int)(ratio *HLSMAX);
            if (sat < 0)
              sat = 0;
            else if(sat > HLSMAX)
              sat = HLSMAX;
            // The 0xff00ff mask keeps the hue and luminance bytes and replaces only the saturation
            // byte.
            hsb = (hsb&0xff00ff ) | ((sat<<8 ) & 0xff00 );
            rgb = HSLtoRGB(hsb);
            r = ( rgb & 0xff);
            g = ((rgb>>8) & 0xff);
            b = ((rgb>>16) & 0xff);
            
          }
          break;
        case ElementNames.ID_satMod:
          
          if(Double.compare(ratio, 0.0)!=0){
            rgb =  rgb2i((int)r, (int)g, (int)b); 
            int hsb = RGBtoHSL(rgb);
            // Scales the current saturation byte and rounds half up: S=200 with ratio 0.6 gives
            // (int)120.5 = 120.
            sat =(int)(ratio * ((hsb>>8)&0xff) + 0.5f);
            if (sat < 0)
              sat = 0;
            else if(sat > HLSMAX)
              sat = HLSMAX;
            hsb = (hsb&0xff00ff ) | ((sat<<8 ) & 0xff00 );
            rgb = HSLtoRGB(hsb);
            r = ( rgb & 0xff);
            g = ((rgb>>8) & 0xff);
            b = ((rgb>>16) & 0xff);
            
          }
          break;
        case ElementNames.ID_satOff:
        
        if(Double.compare(ratio, 0.0)!=0){
          rgb =  rgb2i((int)r, (int)g, (int)b); 
          int hsl = RGBtoHSL(rgb);
          sat = (( hsl >> 8) & 0xff);
          // Adds ratio*240 with +0.5 rounding; the int cast truncates toward zero, so S=100 with
          // ratio -0.25 adds (int)(-59.5) = -59, giving 41 before clamping.
          sat += (int)(ratio * HLSMAX + 0.5f);
          if (sat < 0)
              sat = 0;
            else if(sat > HLSMAX)
              sat = HLSMAX;
            hsl = (hsl & 0xff00ff ) | ((sat << 8 ) & 0xff00 );
          rgb = HSLtoRGB(hsl);
          r = (rgb&0xff);
          g = ((rgb>>8)&0xff);
          b = ((rgb>>16)&0xff);
        }
        break;
              
        case ElementNames.ID_lum:
          if(Double.compare(ratio, 0.0)!=0){
            rgb =  rgb2i((int)r, (int)g, (int)b); 
            int hsb = RGBtoHSL(rgb);
            // Absolute luminance on the same 0..240 scale; 0.5 gives L=120.
            lum = (int)(ratio *HLSMAX);
            if (lum < 0)
              lum = 0;
            else if(lum > HLSMAX)
              lum = HLSMAX;
            // The 0xffff mask keeps hue and saturation and replaces only the luminance byte at
            // bits 16..23.
            hsb = (hsb&0xffff ) | ((lum<<16 ) & 0xff0000 );
            rgb = HSLtoRGB(hsb);
            r = ( rgb & 0xff);
            g = ((rgb>>8) & 0xff);
            b = ((rgb>>16) & 0xff);
            
          }
        break;
        
        case ElementNames.ID_lumMod:
          if(Double.compare(ratio, 0.0)!=0){
            rgb =  rgb2i((int)r, (int)g, (int)b); 
            int hsb = RGBtoHSL(rgb);
            // Scales the current luminance: L=200 with 75000 (0.75) gives (int)150.5 = 150.
            lum =(int)(ratio * ((hsb>>16)&0xff) + 0.5f);
            if (lum < 0)
              lum = 0;
            else if(lum > HLSMAX)
              lum = HLSMAX;
            hsb = (hsb&0xffff ) | ((lum<<16 ) & 0xff0000 );
            rgb = HSLtoRGB(hsb);
            r = ( rgb & 0xff);
            g = ((rgb>>8) & 0xff);
            b = ((rgb>>16) & 0xff);
            
          }
        break;
        
        case ElementNames.ID_lumOff:
          
          if(Double.compare(ratio, 0.0)!=0){
            rgb =  rgb2i((int)r, (int)g, (int)b); 
            int hsl = RGBtoHSL(rgb);
            lum = (( hsl >> 16) & 0xff);
            // Adds an offset on the 0..240 scale: L=120 with 40000 (0.4) adds 96, giving 216
            // before clamping.
            lum += (int)(ratio * HLSMAX + 0.5f);
            if (lum < 0)
                lum = 0;
              else if(lum > HLSMAX)
                lum = HLSMAX;
              hsl = (hsl & 0xffff ) | ((lum << 16 ) & 0xff0000 );
            rgb = HSLtoRGB(hsl);
            r = (rgb&0xff);
            g = ((rgb>>8)&0xff);
            b = ((rgb>>16)&0xff);
          }
          
        break; 
              
      default:
        // Any other percentage element, such as a hue or a red or green channel one, is reported
        // by the log below.
        OK=false;
        break;
      }

    }
    else if (transform instanceof CTPositiveFixedPercentage ||
    		transform instanceof com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTPositiveFixedPercentage) {     
      OK = true;
      sRatio = (transform instanceof CTPositiveFixedPercentage)?((CTPositiveFixedPercentage)transform).val: 
      				(((com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTPositiveFixedPercentage) transform).val);
      elementID = (transform instanceof CTPositiveFixedPercentage)?
          ((CTPositiveFixedPercentage)transform).elementId.ordinal():
            			((com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTPositiveFixedPercentage) transform)
            			.elementId.ordinal();
      
      // Unlike CTPercentage these values go through Integer.parseInt, so a value with a decimal
      // point throws NumberFormatException; 25000 means 0.25.
      ratio = Integer.parseInt(sRatio)/100000.0;
      if (elementID == ElementNames.ID_tint) {
      	boolean isTextColor = false;
        if (schemeVal != null && schemeVal.equalsIgnoreCase(STSchemeColorVal.TX_1.value()))
          isTextColor = true;
      	// isTextColor is decided by schemeVal, so the stronger black-text tint of rgbAddTint
      	// applies only when tx1 was requested, whatever it mapped to.
      	double tintedVals[] = rgbAddTint(ratio, r, g, b, isTextColor);
      	r = tintedVals[0];
      	g = tintedVals[1];
      	b = tintedVals[2];
      }
      else if (elementID == ElementNames.ID_alpha) {
        // Alpha scales the current opacity and truncates, leaving rgb alone; two alpha entries of
        // 0.5 leave a quarter of the starting opacity.
        ans.setOpacity((int)(ans.getOpacity()*ratio));
      }
      else if (elementID == ElementNames.ID_shade) {
      	// rgbAddShade takes percent last, unlike rgbAddTint, which takes it first.
      	double shadedVals[] = rgbAddShade(r, g, b, ratio);
      	r = shadedVals[0];
      	g = shadedVals[1];
      	b = shadedVals[2];
      }
      else
        OK = false;
    }
    // Logged at level 2 with the element's id name; processing continues with the next transform.
    if (!OK)
      Log.logPrintf(2,"Unrecognized color transformation: %s\n",transform.elementId.toString());

  }
  // Only the upper bound is clamped here; rgb2i then masks each truncated channel to eight bits.
  if(r>RGBMAX) r = RGBMAX;
  if(g>RGBMAX) g = RGBMAX;
  if(b>RGBMAX) b = RGBMAX;
  
  ans.setRgb(rgb2i((int)r, (int)g, (int)b));
  return ans;
}

/**
 * 
 * Assuming HSL to be computed in the space of:
 * H: 0:360
 * S: 0:100%
 * L: 0:100%
 * @param r
 * @param g
 * @param b
 * @return
 */
private static double[] convertRGBtoHSL(double r, double g, double b) {
	// For a gray input every comparison ties, so the blue branch is taken with delta 0; (0/0 + 4)
	// is NaN and Math.round(NaN) is 0, giving hue 0 while the delta check gives saturation 0.
	double[] hsl = new double[3];
	double h =0.0;
	double s =0.0;
	double l =0.0;

	//Assuming RGB are in space of [0 255]
	double newR = r/255;
	double newG = g/255;
	double newB = b/255;

	//Determine max and min color comp
	int cMaxIs = 1;		//for R
	double cMax = newR;
	// On ties the later channel wins the maximum: when g equals b, red is only chosen if strictly
	// larger than blue.
	if(Double.compare(newG, newB)>0) {
		if(Double.compare(newR,newG)>0) {
			cMaxIs = RGBCOMP_R;
			cMax = newR;
		} else {
			cMaxIs = RGBCOMP_G;
			cMax = newG;
		}
	} else {
		if(Double.compare(newR,newB)>0) {
			cMaxIs = RGBCOMP_R;
			cMax = newR;
		} else {
			cMaxIs = RGBCOMP_B;
			cMax = newB;
		}
	}
	double cMin;
	if(Double.compare(newG, newB)<0) {
		if(Double.compare(newR,newG)<0)
			cMin = newR;
		else 
			cMin = newG;
	} else {
		if(Double.compare(newR, newB)<0)
			cMin = newR;
		else
			cMin = newB;
	}
	

	//Compute H
	double delta = cMax - cMin;
	// Worked case: pure red (1, 0, 0) has max R, delta 1, and hue from (0 - 0)/1 reduced with
	// ZMath.getMod by 6, i.e. 0 degrees.
	if(cMaxIs == RGBCOMP_R) {
		double numerator = (newG-newB)/delta;
		double divisor = 6.0;
		double remainder = ZMath.getMod(numerator, divisor);
		// Hue is rounded to whole degrees, and S and L below to whole percent, so an HSL round
		// trip can move each channel by a few units.
		h = Math.round(60.0*remainder);
	} else if(cMaxIs == RGBCOMP_G) {
		h = Math.round(60.0*(((newB - newR)/delta)+ 2.0));
	} else if(cMaxIs == RGBCOMP_B) {
		h = Math.round(60.0*(((newR - newG)/delta)+ 4.0));
	} 
	
	
	//Compute L
	l = (cMax + cMin)/2.0;

	
	//Compute S
	if(delta == 0.0){
		s = 0.0;
	} else {
		// For pure red l = 0.5 and delta = 1, so s = 1/(1 - 0) = 1, and the result is {0, 100,
		// 50}.
		s = delta/(1-Math.abs(2*l-1));
	}

	//Scale to 0:100%
	s = Math.round(s*100);
	l = Math.round(l*100);
	
	hsl[0] = h;
	hsl[1] = s;
	hsl[2] = l;
 	return hsl;
}

/**
 * Converts a hue in degrees and saturation and lightness in percent back to 0..255 channels as
 * unrounded doubles; callers truncate them with int casts.
 */
private static double[] convertHSLtoRGB(double[] hsl, double r, double g, double b) {
	double[] rgb = new double[3];
	
	double h = hsl[0];
	double s = hsl[1];
	double l = hsl[2];
	
	//Convert back to space of [0 1]
	s = s/100.0;
	l = l/100.0;
	
	//Check if input H,S,L are in their respective ranges
	if(!(h>=0 && h<360)) return rgb;
	if(!(s>=0 && s<=1)) return rgb;
	if(!(l>=0 && l<=1)) return rgb;
	
	
	//Compute R,G,B
	double newR = 0.0;
	double newG = 0.0;
	double newB = 0.0;
	
	// c is the chroma, x the second-largest component within the current 60-degree sector, and m
	// the amount added to every channel so lightness comes out right.
	double c = (1-Math.abs(2*l-1))*s;
	double numerator = h/60.0;
	double divisor = 2.0;
	double remainder = ZMath.getMod(numerator, divisor);
	double x = c*(1-Math.abs(remainder-1));
	double m = l - (c/2.0);
	
	//Get R', G', B' from h
	if(h>=0 && h<60) {
		// For {0, 100, 50}: c = 1, x = 1*(1 - |0 - 1|) = 0 and m = 0, so the sector gives (1, 0,
		// 0) and the result is (255, 0, 0).
		newR = c;
		newG = x;
		newB = 0.0;
	} else if(h>=60 && h<120) {
		newR = x;
		newG = c;
		newB = 0.0;
	} else if(h>=120 && h<180) {
		newR = 0.0;
		newG = c;
		newB = x;
	} else if(h>=180 && h<240) {
		newR = 0.0;
		newG = x;
		newB = c;
	} else if(h>=240 && h<300) {
		newR = x;
		newG = 0.0;
		newB = c;
	} else if(h>=300 && h<360) {
		newR = c;
		newG = 0.0;
		newB = x;
	}
	
	//Compute final R, G, B values
	r = (newR + m)*255;
	g = (newG + m)*255;
	b = (newB + m)*255;
	
	rgb[0] = r;
	rgb[1] = g;
	rgb[2] = b;
	
	return rgb;
}


/**
 * Hue byte written for grays by RGBtoHSL; HSLtoRGB ignores the hue whenever saturation is 0, so
 * this value never changes a converted color.
 */
private static int UNDEFINED = (160); 

/**
 * RGBtoHSL()
 * Returns a WORD consisting of Hue, Saturation, & Luminance:
 * Each component is represented in a single byte: H is bits 0..7,
 * S is bits 8..15, L is bits 16..23.
 */
public static int RGBtoHSL(int lRGBColor)
{
  int R, G, B;                  // input RGB values
  int H, L, S;                  // output HLS values
  int cMax, cMin;
  int Rdelta, Gdelta, Bdelta; /* intermediate value: % of spread from max */

  // Input uses the 0x00BBGGRR layout produced by rgb2i.
  R = (lRGBColor & 0xff);         /* get R, G, and B out of DWORD */
  G = ((lRGBColor>>8) & 0xff);
  B = ((lRGBColor>>16) & 0xff);

  cMax = R > G ? R : G;
  if (B > cMax)
    cMax = B;
  cMin = R < G ? R : G;
  if (B < cMin)
    cMin = B;


  // Integer lightness rounded by adding RGBMAX before dividing: pure red gives (255*240 + 255)/510
  // = 61455/510 = 120.
  L = ( ( ( (cMax + cMin) * HLSMAX ) + RGBMAX ) / ( 2 * RGBMAX ) );

  if (cMax == cMin)           /* r=g=b --> achromatic case */
  {                               /* saturation */
    S = 0;                          /* hue */
    H = UNDEFINED;
  }
  else                        /* chromatic case */
  {                               /* saturation */
    // Saturation is divided by the spread on the nearer side of mid-lightness; the added
    // half-divisor rounds the integer division. Pure red gives (61200 + 127)/255 = 240.
    if (L <= (HLSMAX/2) )
      S = ( ( (cMax - cMin) * HLSMAX) + ((cMax + cMin) / 2) ) /
              (cMax + cMin);
    else
      S = ( ( (cMax - cMin) * HLSMAX) +
            ((2 * RGBMAX - cMax - cMin) / 2) ) /
          (2 * RGBMAX - cMax - cMin);

   /* hue */
    Rdelta = ( ( (cMax - R) * (HLSMAX/6) ) + ((cMax - cMin) / 2) ) /
        (cMax - cMin);
    // Each delta is the channel's distance from the maximum scaled to one sixth of the hue circle
    // (40 units); for pure red both Gdelta and Bdelta are 40, so H = 40 - 40 = 0.
    Gdelta = ( ( (cMax - G) * (HLSMAX/6) ) + ((cMax - cMin) / 2) ) /
        (cMax - cMin);
    Bdelta = ( ( (cMax - B) * (HLSMAX/6) ) + ((cMax - cMin) / 2) ) /
        (cMax - cMin);

    // The base hue is 0, 80 or 160 for red, green or blue as the largest channel.
    if (R == cMax)
      H = Bdelta - Gdelta;
    else if (G == cMax)
      H = (HLSMAX/3) + Rdelta - Bdelta;
    else /* B == cMax */
      H = ( ( 2 * HLSMAX ) / 3) + Gdelta - Rdelta;

    // Wraps the hue back into 0..240; it is only produced in the chromatic branch.
    if (H < 0)
      H += HLSMAX;
    if (H > HLSMAX)
      H -= HLSMAX;
  }

  // All three values are at most 240, so each fits its byte; pure red packs as 0 | (240 << 8) |
  // (120 << 16).
  return ((H & 0xff) | ((S<<8) & 0xff00 ) | ((L<<16) & 0xff0000));
}

/**
 * Interpolates one channel on the 240-unit hue circle between the low value n1 and the high value
 * n2: a rising ramp below 40, n2 up to 120, a falling ramp up to 160, n1 beyond. Offsets of ±80
 * from HSLtoRGB are wrapped first.
 */
private static int HueToRGB(int n1, int n2, int hue)
/* range check: note values passed add/subtract thirds of range */
{
  if (hue < 0)
    hue += HLSMAX;

  if (hue > HLSMAX)
    hue -= HLSMAX;

  if (hue < (HLSMAX/6))
    return(n1 + (((n2-n1) * hue + (HLSMAX/12)) / (HLSMAX/6)));   /* 0-60 */
  else if (hue < (HLSMAX/2))
    return(n2);                                              /* 60-180 */
  else if (hue < ((HLSMAX*2)/3))
    return(n1 + (((n2-n1)*(((HLSMAX*2)/3)-hue) + (HLSMAX/12))/(HLSMAX/6)));                                           /* 180-240 */
  else
    return(n1);                                              /* 240-360 */
}

/*
 * HSLtoRGB()
 * Convert passed-in values of Hue, Saturation, & Luminance to RGB.
 * They seem to be from 0-HLSMAX.
 * Each component is read from a single byte: H is bits 0..7,
 * S is bits 8..15, L is bits 16..23.
 */
public static int HSLtoRGB(int lHSLColor)
{
  // Inverse of RGBtoHSL on the same packed 0..240 layout; output is packed 0x00BBGGRR.
  int R = 0;
  int B = 0;
  int G = 0;
  int Magic1, Magic2;           /* calculated magic numbers (really!) */
  int hue = lHSLColor & 0xff;
  int sat = ((lHSLColor>>8) & 0xff);
  int lum = ((lHSLColor>>16) & 0xff);

  if (sat == 0)                  /* achromatic case */
  {
  // Gray case: every channel is lum*255/240, so lum 120 gives 127.
  R = G = B = (lum * RGBMAX) / HLSMAX;
    if (hue != UNDEFINED)
    {
      /* ERROR */
    }
  }
  else                        /* chromatic case */
  {
    /* set up magic numbers */
    if (lum <= (HLSMAX/2))
      Magic2 = (lum * (HLSMAX + sat) + (HLSMAX/2) ) / HLSMAX;
    else
      Magic2 = lum + sat - ((lum * sat) + (HLSMAX/2)) / HLSMAX;
    // Magic2 is the highest channel level and Magic1 the lowest, both on the 0..240 scale; pure
    // red (H 0, S 240, L 120) gives Magic2 = 57720/240 = 240 and Magic1 = 0.
    Magic1 = 2 * lum - Magic2;

    /* get RGB, change units from HLSMAX to RGBMAX */
    R = (HueToRGB(Magic1,Magic2, hue+(HLSMAX/3))*RGBMAX +
         (HLSMAX/2))/HLSMAX;
    // Tracing pure red: R uses hue 80, which is below 120 and yields 240, then (240*255 + 120)/240
    // = 255; G uses hue 0, which yields 0; B uses hue -80, wrapped to 160, which yields n1 = 0.
    G = (HueToRGB(Magic1,Magic2,hue)*RGBMAX + (HLSMAX/2)) / HLSMAX;
    B = (HueToRGB(Magic1,Magic2,hue-(HLSMAX/3))*RGBMAX +
         (HLSMAX/2))/HLSMAX;
  }
  // Masking keeps each channel in its own byte even if a rounded value exceeded 255.
  return (R & 0xff) | ((G<<8 ) & 0xff00 ) | ((B<<16) & 0xff0000);

}


/**
 * Logs a list of transforms at level 11 on one line; only tint, shade and alpha among the
 * fixed-percentage elements and lumOff, lumMod and satMod among the percentage ones are printed,
 * with values already divided by 100000.
 */
public static void printTransforms(ArrayList transforms) {
	if(transforms == null)
		return;

	int n = transforms.size();
	if (n > 0) {
		Log.logPrintf(11, "transforms: ");
		for (int i = 0; i < n; i++) {
			ElementHandlerDefault transform = (ElementHandlerDefault) transforms
					.get(i);
			// Only the DrawingML CTPositiveFixedPercentage and CTPercentage classes are tested, so
			// other transform objects add nothing to the line.
			if (transform instanceof CTPositiveFixedPercentage) {
				String sRatio = (transform instanceof CTPositiveFixedPercentage) ? ((CTPositiveFixedPercentage) transform).val
						: ((com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTPositiveFixedPercentage) transform).val;
				int elementID = (transform instanceof CTPositiveFixedPercentage) ? transform.elementId
						.ordinal()
						: ((ElementHandlerDefault) ((com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTPositiveFixedPercentage) transform))
								.elementId.ordinal();
				double ratio = Integer.parseInt(sRatio) / 100000.0;
				if (elementID == ElementNames.ID_tint)
					Log.logPrintf(11, " tint=%.2f", ratio);
				else if (elementID == ElementNames.ID_shade)
					Log.logPrintf(11, " shade=%.2f", ratio);
				else if (elementID == ElementNames.ID_alpha)
					Log.logPrintf(11, " alpha=%.2f", ratio);
			} else if (transform instanceof CTPercentage) {
				String sRatio = (transform instanceof CTPercentage) ? ((CTPercentage) transform).val
						: ((com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTPercentage) transform).val;
				int elementID = (transform instanceof CTPercentage) ? ((CTPercentage) transform).elementId
						.ordinal()
						: ((com.qualcomm.com.microsoft.schemas.office.word._2010.wordml.CTPercentage) transform).elementId
								.ordinal();
				double ratio = Double.parseDouble(sRatio) / 100000.0;
				if (elementID == ElementNames.ID_lumOff)
					Log.logPrintf(11, " lumoff=%.2f", ratio);
				else if (elementID == ElementNames.ID_lumMod)
					Log.logPrintf(11, " lummod=%.2f", ratio);
				else if (elementID == ElementNames.ID_satMod)
					Log.logPrintf(11, " satmod=%.2f", ratio);
			}
		}
		Log.logPrintf(11, "\n");
	}

}
/**
 * Applies either a tint or a shade to a hex color, using -1 as "absent"; when both are given the
 * tint wins. Returns a 0x00BBGGRR int.
 */
public static int tintOrShadeHexColor(double tint,double  shade, ST_HexColor cval) {
  int ans=0;
  if (tint != -1) {
    ST_HexColor tempVal = new ST_HexColor();
    // A positive tint is the weight of white, the reverse of rgbAddTint: tint 0.25 on r=100 gives
    // 63.75 + 75 = 138.75, truncated to 138.
    if (tint > 0) {
      tempVal.r = (int)((tint * 255) + ((1 - tint) * cval.r));
      tempVal.g = (int)((tint * 255) + ((1 - tint) * cval.g));
      tempVal.b = (int)((tint * 255) + ((1 - tint) * cval.b));
    }
    else {
      // A tint of zero or below scales the color down: tint -0.25 on r=200 gives 150, and tint 0
      // leaves it unchanged.
      tempVal.r = (int)(((1 + tint) * cval.r));
      tempVal.g = (int)(((1 + tint) * cval.g));
      tempVal.b = (int)(((1 + tint) * cval.b));
    }
    ans = rgb2i(tempVal.r, tempVal.g, tempVal.b);
  }
  else if (shade!=-1) {
    ST_HexColor tempVal = new ST_HexColor();
    // A negative shade gives black; zero does too, through the multiplication below.
    if (shade < 0){
      tempVal.r = 0;
      tempVal.g = 0;
      tempVal.b = 0;
    }
    else {
      // The shade multiplies each channel and is clamped to 255, so 0.5 on r=200 gives 100 and 1.5
      // on 200 gives 255.
      tempVal.r = (int)(shade * cval.r);
      if (tempVal.r > 255)
        tempVal.r = 255;
      tempVal.g = (int)(shade * cval.g);
      if (tempVal.g > 255)
        tempVal.g = 255;
      tempVal.b = (int)(shade * cval.b);
      if (tempVal.b > 255)
        tempVal.b = 255;      
    }
    ans = rgb2i(tempVal.r, tempVal.g, tempVal.b);
  }
  else // no shade or tint
    ans = rgb2i(cval.r, cval.g, cval.b);

  
  // A color with neither tint nor shade is packed as it is.
  return ans;
}

/**
 * Resolves a Word theme color name to a packed 0x00BBGGRR int, or -1 when no scheme slot or color
 * is found. The name passes through the Word settings map, then the slide map, then selects a slot
 * in the override scheme or the theme scheme, and the tint or shade is applied to that slot's
 * color.
 */
public static int getClrScheme(STThemeColor themeClr,
                               CTOfficeStyleSheet theme,
                               CTColorSchemeMapping clrSchemeMap,
                               double tint,
                               double shade,
                               CTColorMapping clrMap,
                               CTBaseStylesOverride clrSchemeOverride) {
  // -1 is returned unchanged when scheme is null, the name matches no slot, or the slot has
  // neither an sRGB nor a system color.
  int ans=-1; 
  STThemeColor val=null;
  CTColor color = null;
  CTColorScheme scheme = null;

    val = themeClr;
  // A non-null theme must have themeElements, since it is dereferenced without a check; an
  // override scheme then replaces the theme scheme whenever it has one.
  if(theme!=null)
    scheme = theme.themeElements.clrScheme;
  if (clrSchemeOverride!=null && clrSchemeOverride.clrScheme != null)
    scheme = clrSchemeOverride.clrScheme;

  if(clrSchemeMap!=null) {  // check for word theme color map
    // First convert color to STSchemeColorVal using colorSchemeMap mapping
    STWmlColorSchemeIndex index = clrSchemeMap.bg1;
    boolean mapped = true;

    // Switching on a null enum throws NullPointerException, so themeClr must be set whenever a map
    // or scheme is present.
    switch (val) {
      case BACKGROUND_1 :
        index = clrSchemeMap.bg1;
        break;          
      case TEXT_1:
        index = clrSchemeMap.t1;
        break;
      case BACKGROUND_2:
        index = clrSchemeMap.bg2;
        break;
      case TEXT_2:
        index = clrSchemeMap.t2;
        break;
      case ACCENT_1:
        index = clrSchemeMap.accent1;
        break;
      case ACCENT_2:
        index = clrSchemeMap.accent2;
        break;
      case ACCENT_3:
        index = clrSchemeMap.accent3;
        break;
      case ACCENT_4:
        index = clrSchemeMap.accent4;
        break;
      case ACCENT_5:
        index = clrSchemeMap.accent5;
        break;
      case ACCENT_6:
        index = clrSchemeMap.accent6;
        break;
      case HYPERLINK:
        index = clrSchemeMap.hyperlink;
        break;
      case FOLLOWED_HYPERLINK:
        index = clrSchemeMap.followedHyperlink;
        break;
      default:
        mapped = false;
        break;                      
    }

    // Trace: TEXT_1 with t1 set to DARK_1 becomes DARK_1, which the slide map below leaves alone,
    // so the scheme's dk1 is read.
    if (mapped) {
      switch (index) {
        case ACCENT_1:
          val = STThemeColor.ACCENT_1;
          break;
        case ACCENT_2:
          val = STThemeColor.ACCENT_2;
          break; 
        case ACCENT_3:
          val = STThemeColor.ACCENT_3;
          break; 
        case ACCENT_4:
          val = STThemeColor.ACCENT_4;
          break;
        case ACCENT_5:
          val = STThemeColor.ACCENT_5;
          break;
        case ACCENT_6:
          val = STThemeColor.ACCENT_6;
          break;
        case HYPERLINK:
          val = STThemeColor.HYPERLINK;
          break;
        case FOLLOWED_HYPERLINK:
          val = STThemeColor.FOLLOWED_HYPERLINK;
          break;
        case DARK_1:
          val = STThemeColor.DARK_1;
          break;
        case LIGHT_1:
          val = STThemeColor.LIGHT_1;
          break;
        case DARK_2:
          val = STThemeColor.DARK_2;
          break;
        case LIGHT_2:
          val = STThemeColor.LIGHT_2;
          break;
        default:
          break;
        }
      }
    }

  // getClrMapVal leaves names such as DARK_1 unchanged, so a name already mapped to a slot by the
  // Word map passes through.
  if(clrMap!=null) {  // check for slide theme color map
    // First convert color to STSchemeColorVal using clrMap mapping
    val = getClrMapVal(clrMap, val);
  }

  // Each of the first four slots is reachable by two names, e.g. BACKGROUND_1 and LIGHT_1 both
  // read lt1.
  if(scheme!=null)
    switch (val) {        
      case BACKGROUND_1 :
        color = scheme.lt1;
        break;
      case LIGHT_1 :
        color = scheme.lt1;
        break;
      case TEXT_1:
        color = scheme.dk1;
        break;
      case DARK_1:
        color = scheme.dk1;
        break;
      case BACKGROUND_2:  // equiv vml schemeClr
        color = scheme.lt2;
        break;
      case LIGHT_2:  // equiv vml schemeClr
        color = scheme.lt2;
        break;
      case TEXT_2:  // equiv vml schemeClr
        color = scheme.dk2;
        break;
      case DARK_2:  // equiv vml schemeClr
        color = scheme.dk2;
        break;
      case ACCENT_1:
        color = scheme.accent1;
        break;
      case ACCENT_2:
        color = scheme.accent2;
        break;
      case ACCENT_3:
        color = scheme.accent3;
        break; 
      case ACCENT_4:
        color = scheme.accent4;
        break;
      case ACCENT_5:
        color = scheme.accent5;
        break;
      case ACCENT_6:  
        color = scheme.accent6;
        break;
      case HYPERLINK:
        color = scheme.hlink;
        break;
      case FOLLOWED_HYPERLINK:
        color = scheme.folHlink;
        break;
      default:
        break;
    }

  // sRGB takes priority; a system color falls back to its stored lastClr value.
  if(color!=null) {
    if(color.srgbClr!=null) {
      ST_HexColor cval = color.srgbClr.val;
      ans =  tintOrShadeHexColor(tint, shade, cval);
    }
    else if(color.sysClr!=null) {
      ST_HexColor cval = color.sysClr.lastClr;
      ans = tintOrShadeHexColor(tint, shade, cval);          
    }
  }

  return ans;
}

/**
 * Modify rgb color using tintInverse (a lightness value in range 255:0 , where 255 leaves 
 * rgb untouched
 * @param rgb
 * @param tint
 * @return
 */
public static int applyThemeTint(int rgb, double tint) {
    // A negative rgb or a tint of -1 is returned unchanged; otherwise only the lightness moves,
    // toward white, and hue and saturation pass through the rounded HSL conversion.
    if(rgb>=0 && tint != -1) {
        double[] hsl = convertRGBtoHSL((rgb&0xff), (rgb>>8)&0xff, (rgb>>16)&0xff);
        //[0 255] to [0 1]
        double tintPct = (tint/255);
        // The new lightness is L*pct + (1 - pct) on a 0..1 scale: L 50% with tint 128 gives pct
        // 0.502 and 0.5*0.502 + 0.498 = 0.749, tint 255 keeps L, and tint 0 gives 1, i.e. white.
        double newL = ((hsl[2]/100)*tintPct) + (1-tintPct);
        hsl[2] = newL*100;
        double[] rgbA = convertHSLtoRGB(hsl, (rgb&0xff), (rgb>>8)&0xff, (rgb>>16)&0xff);
        rgb = rgb2i((int)rgbA[0], (int)rgbA[1], (int)rgbA[2]);
    }
    return rgb;
}


  
  /**
   * Picks the theme typeface for a theme font slot: the major or minor collection and its ea, cs
   * or latin entry, or a language key that selects a supplemental font by script. Returns null
   * when documentTheme is null, and otherwise needs themeElements and fontScheme to be present.
   */
  public static String getFont(STTheme themeFontType, CTLanguage themeFontLang, 
      CTOfficeStyleSheet documentTheme,
      String asiaScript, String bidiScript) {

    String themeFontLangVal =null;
    String themeFontName = null;
    CTFontCollection fontList = null;

    // Only documentTheme is checked here; a null themeFontType would make the switch throw
    // NullPointerException.
    if (documentTheme == null) // Do NOT bother doing theme font lookup if theme is null
      return null;

    // Theme types not listed leave fontList and the language key null, so the method returns null.
    switch(themeFontType) {
      case MAJOR_EAST_ASIA:
        fontList = documentTheme.themeElements.fontScheme.majorFont; 
        // If the run declares an East Asian language, the caller's asiaScript becomes the key for
        // the supplemental font search instead of the ea typeface; without a match below, the name
        // stays null.
        if (themeFontLang==null || themeFontLang.eastAsia ==null) {    
          themeFontName = fontList.ea.typeface;
        }
        else
          themeFontLangVal = asiaScript;
        break;
      case MAJOR_BIDI:
        fontList = documentTheme.themeElements.fontScheme.majorFont; 
        if (themeFontLang==null || themeFontLang.bidi ==null) {    
          themeFontName = fontList.cs.typeface;
        }
        else
          themeFontLangVal = bidiScript;
        break;
      case MAJOR_ASCII:
      case MAJOR_H_ANSI:
        fontList = documentTheme.themeElements.fontScheme.majorFont; 
        if (themeFontLang==null || themeFontLang.val ==null) {    
          themeFontName = fontList.latin.typeface;
        }
        else     
          themeFontLangVal = themeFontLang.val;
        // The latin typeface is always set for the ASCII and hAnsi slots, so a language value only
        // serves as the key for a supplemental font that may replace it.
        themeFontName = fontList.latin.typeface;
        break;
      case MINOR_EAST_ASIA:  
        fontList = documentTheme.themeElements.fontScheme.minorFont;
        if (themeFontLang==null || themeFontLang.eastAsia ==null) {      
          themeFontName = fontList.ea.typeface;
        }
        else
          themeFontLangVal = asiaScript;
      break;
      case MINOR_BIDI:
        fontList = documentTheme.themeElements.fontScheme.minorFont;
        if (themeFontLang==null || themeFontLang.bidi ==null) {      
          themeFontName = fontList.cs.typeface;
        }
        else
          themeFontLangVal = bidiScript;
      break;
      case MINOR_ASCII:
      case MINOR_H_ANSI:
        fontList = documentTheme.themeElements.fontScheme.minorFont;
        if (themeFontLang==null || themeFontLang.val ==null) {      
          themeFontName = fontList.latin.typeface;
        }
        else
          themeFontLangVal = themeFontLang.val;       
        themeFontName = fontList.latin.typeface;
      break;
    }
    // English and German languages use the latin theme font
    if (themeFontLangVal != null && (themeFontLangVal.toLowerCase().startsWith("en-") || themeFontLangVal.toLowerCase().startsWith("de-"))) {
    	// The latin typeface is set here before the supplemental search, so a script entry equal
    	// to the language key can still replace it.
    	themeFontName = fontList.latin.typeface;
    } 
    // The first supplemental font whose script equals the key, ignoring case, wins; when none
    // match, the name chosen earlier is kept.
    if (fontList!= null && fontList.font!=null && themeFontLangVal != null) {
      Iterator<CTSupplementalFont> supplementalFonts = fontList.font.iterator();
      CTSupplementalFont currentFont;
      while (supplementalFonts.hasNext()) {
        currentFont = supplementalFonts.next();
        if (themeFontLangVal.equalsIgnoreCase(currentFont.script)) {
          themeFontName = currentFont.typeface;
          break;
        }
      }
    }
    return themeFontName;
    }
  
  /**
   * Chooses the theme fill list by style index: 1..999 read the fill style list and values above
   * 1000 the background fill style list; 0, negatives and exactly 1000 return null, as does any
   * missing link in the chain.
   */
  public static List getFillList(int idx, CTOfficeStyleSheet theme) {

    List<ElementHandlerDefault> fillStyleList = null;

    if (theme != null && theme.themeElements != null && theme.themeElements.fmtScheme != null) {
        if (idx > 0 && idx < 1000) {
          if (theme.themeElements.fmtScheme.fillStyleLst != null)
            fillStyleList = theme.themeElements.fmtScheme.fillStyleLst.egFillProperties;
        } else if (idx > 1000) {
          if (theme.themeElements.fmtScheme.bgFillStyleLst != null)  
            fillStyleList = theme.themeElements.fmtScheme.bgFillStyleLst.egFillProperties;
        }
    }
    return fillStyleList;
  }


  /**
   * Returns the theme's line style list, or null when theme, themeElements, fmtScheme or
   * lnStyleLst is missing.
   */
  public static CTLineStyleList getLineList(int idx, CTOfficeStyleSheet theme) {
    CTLineStyleList lineStyleList = null;
    if (theme != null && theme.themeElements != null && theme.themeElements.fmtScheme != null &&
        theme.themeElements.fmtScheme.lnStyleLst != null) {
        lineStyleList = theme.themeElements.fmtScheme.lnStyleLst;
    }
    return lineStyleList;
  }

  /**
 * @param r
 * @param g
 * @param b
 * @return an integer with the red green and blue values in the form 0x00BBGGRR
 */
public static int rgb2i(int r, int g, int b){
  int ans=0;
  
  
  // Each channel is masked to eight bits, so out-of-range values wrap instead of saturating (256
  // becomes 0, -1 becomes 255); r=0x12, g=0x34, b=0x56 packs to 0x563412.
  ans = ((0xff& b ) <<16)+ ((0xff&g) <<8 )+(0xff&r);
  return ans;
  }

/**
 * Inverse of rgb2i: returns red, green and blue as doubles from the low, middle and third bytes.
 */
public static double[] i2rgb(int rgb){
  double[] i2rgb = new double[3];
  
  i2rgb[0]= (rgb & 0xff);
  i2rgb[1] = ((rgb >> 8 )& 0xff);
  i2rgb[2] = ((rgb >> 16 ) & 0xff);
   
  return i2rgb;
  }

public static int orgb2obgr(int orgb){
    int obgr = 0;
    // Swaps the low and third bytes and keeps the middle one; the top byte is dropped, so
    // 0x00112233 becomes 0x00332211.
    obgr = ((orgb << 16 ) & 0xff0000) | (orgb & 0xff00 ) | ((orgb >> 16)& 0xff); 
    return obgr;
}



/*************************** Private methods *********************************/
// private static methods used by above  public methods

      /**
       * Return copy of input val name mapped using clrMap fields
       * @param clrMap
       * @param val
       * @return
       */
    private static STThemeColor getClrMapVal(CTColorMapping clrMap, STThemeColor val) {
      if (clrMap == null)
        return val;
      // First convert color to STSchemeColorVal using clrMap mapping
      STColorSchemeIndex index = clrMap.bg1;
      // rval starts as the input, so names with no slide-map field (the DARK, LIGHT and other
      // direct slot names) and slots outside the twelve listed are returned unchanged.
      STThemeColor rval = val;
      boolean mapped = true;

      // Trace: BACKGROUND_1 reads clrMap.bg1; if that is LT_1, the result is LIGHT_1.
      switch (val) {
        case BACKGROUND_1 :
          index = clrMap.bg1;
          break;          
        case TEXT_1:
          index = clrMap.tx1;
          break;
        case BACKGROUND_2:
          index = clrMap.bg2;
          break;
        case TEXT_2:
          index = clrMap.tx2;
          break;
        case ACCENT_1:
          index = clrMap.accent1;
          break;
        case ACCENT_2:
          index = clrMap.accent2;
          break;
        case ACCENT_3:
          index = clrMap.accent3;
          break;
        case ACCENT_4:
          index = clrMap.accent4;
          break;
        case ACCENT_5:
          index = clrMap.accent5;
          break;
        case ACCENT_6:
          index = clrMap.accent6;
          break;
        case HYPERLINK:
          index = clrMap.hlink;
          break;
        case FOLLOWED_HYPERLINK:
          index = clrMap.folHlink;
          break;
        default:
          mapped = false;
          break;                      
      }

      if (mapped) {
        // Converts the DrawingML slot enum to the Word theme color enum that getClrScheme's slot
        // switch understands.
        switch (index) {
          case ACCENT_1:
            rval = STThemeColor.ACCENT_1;
            break;
          case ACCENT_2:
            rval = STThemeColor.ACCENT_2;
            break; 
          case ACCENT_3:
            rval = STThemeColor.ACCENT_3;
            break; 
          case ACCENT_4:
            rval = STThemeColor.ACCENT_4;
            break;
          case ACCENT_5:
            rval = STThemeColor.ACCENT_5;
            break;
          case ACCENT_6:
            rval = STThemeColor.ACCENT_6;
            break;
          case HLINK:
            rval = STThemeColor.HYPERLINK;
            break;
          case FOL_HLINK:
            rval = STThemeColor.FOLLOWED_HYPERLINK;
            break;
            case DK_1:
            rval = STThemeColor.DARK_1;
            break;
          case LT_1:
            rval = STThemeColor.LIGHT_1;
            break;
          case DK_2:
            rval = STThemeColor.DARK_2;
            break;
          case LT_2:
            rval = STThemeColor.LIGHT_2;
            break;
          default:
            break;
        }
      }

      // Returns the mapped name, or the input when nothing mapped.
      return rval;
  }

}
