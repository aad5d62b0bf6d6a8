/*
 * Turns small integer ids into SVG element names, attribute names and keyword values, and builds
 * attribute text from them. Three static maps are filled once when the class loads. Each lookup
 * method reads one map and returns null for an id it does not hold. The getSVGString family wraps
 * a looked-up attribute name around a string, integer, double, colour or url reference. These
 * builders return an empty string rather than null when the id has no attribute name, so callers
 * can append the result without checking it.
 */
package com.syvinex.zmps.conversion.emitter.svg;

import java.util.HashMap;

public class SVG2String {
	/**
	 * Namespace declarations for the root svg element, written with no leading space, so the
	 * caller must supply the separator.
	 */
	public static final  String SVGHEADER="xmlns=\"http://www.w3.org/2000/svg\"" ;
	public static final  String SVGHEADER2="xmlns:xlink=\"http://www.w3.org/1999/xlink\"" ;
	/**
	 * Keyword values for the patternUnits and gradientUnits attributes, passed as the string
	 * argument of getSVGString.
	 */
	public static final String USERSPACEONUSE="userSpaceOnUse";
	public static final String OBJECTBOUNDINGBOX="objectBoundingBox";

     /**
      * Maps element id to tag name; it is filled once by svgElementInit and read only by
      * getElementByID.
      */
     private static HashMap<Integer, String > EnameToString;
     /**
      * Maps attribute id to attribute name; most names carry a leading space, so consecutive
      * attributes can be concatenated straight after a tag name.
      */
     private static HashMap<Integer, String > attriToString;
     private static HashMap<Integer, String > valueToString;
    
     static {
    	 // The maps must exist before the three init methods run, or the first put would throw
    	 // NullPointerException; the numbers are initial capacities, not limits.
    	 EnameToString=new HashMap<Integer, String >(100);
    	 attriToString=new HashMap<Integer, String >(100);
    	 valueToString=new HashMap<Integer, String >(10);
    	 svgElementInit();
    	 svgAttributeInit();
    	 svgvALUEInit();
     }
    /**
     * Ids 0 to 13 and 20 to 31 are mapped; 14 to 19 have no tag, so getElementByID returns null
     * for them.
     */
    public static class SVG_ELEMENT_ID {
     public  static final int SVGE_svg=0 ;
     public  static final int SVGE_defs=1;
     public  static final int SVGE_g=2;
     public  static final int SVGE_font=3;
     public  static final int SVGE_text=4;
     public  static final int SVGE_image=5;
     public  static final int SVGE_clippath=6;
     public  static final int SVGE_marker=7;
     public  static final int SVGE_style=8;
     public  static final int SVGE_symbol=9;
     public  static final int SVGE_stop=10;
     public  static final int SVGE_use=11;
     public  static final int SVGE_mesh=12;
     public  static final int SVGE_switch=13;
     public  static final int SVGE_rect=20;
     public  static final int SVGE_circle=21;
     public  static final int SVGE_ellipse=22;
     public  static final int SVGE_line=23;
     public  static final int SVGE_polyline=24;
     public  static final int SVGE_polygon=25;
     public  static final int SVGE_path=26;
     public  static final int SVGE_filter=27;
     public  static final int SVGE_feFlood=28;
     public  static final int SVGE_feComposite=29;
     public  static final int SVGE_lineargradient=30;
     public  static final int SVGE_radialgradient=31;

    }

    /**
     * Tag names keep SVG's camel case, such as clipPath and linearGradient, because SVG element
     * names are case-sensitive.
     */
    private static void svgElementInit() {
	   	  EnameToString.put(new Integer(SVG_ELEMENT_ID.SVGE_svg),"svg");      	   
	   	  EnameToString.put(new Integer(SVG_ELEMENT_ID.SVGE_defs),"defs");
	   	  EnameToString.put(new Integer(SVG_ELEMENT_ID.SVGE_g),"g");
	   	  EnameToString.put(new Integer(SVG_ELEMENT_ID.SVGE_font),"font");
	   	  EnameToString.put(new Integer(SVG_ELEMENT_ID.SVGE_text),"text");
	   	  EnameToString.put(new Integer(SVG_ELEMENT_ID.SVGE_image),"image");
	   	  EnameToString.put(new Integer(SVG_ELEMENT_ID.SVGE_clippath),"clipPath");
	   	  EnameToString.put(new Integer(SVG_ELEMENT_ID.SVGE_marker),"marker");
	   	  EnameToString.put(new Integer(SVG_ELEMENT_ID.SVGE_style),"style");
	   	  EnameToString.put(new Integer(SVG_ELEMENT_ID.SVGE_symbol),"symbol");
	   	  EnameToString.put(new Integer(SVG_ELEMENT_ID.SVGE_stop),"stop");
	   	  EnameToString.put(new Integer(SVG_ELEMENT_ID.SVGE_use),"use");
	   	  EnameToString.put(new Integer(SVG_ELEMENT_ID.SVGE_mesh),"mesh");
	   	  EnameToString.put(new Integer(SVG_ELEMENT_ID.SVGE_switch),"switch");
   	  
	   	  EnameToString.put(new Integer(SVG_ELEMENT_ID.SVGE_rect),"rect");
	   	  EnameToString.put(new Integer(SVG_ELEMENT_ID.SVGE_circle),"circle");
	   	  EnameToString.put(new Integer(SVG_ELEMENT_ID.SVGE_ellipse),"ellipse");
	   	  EnameToString.put(new Integer(SVG_ELEMENT_ID.SVGE_line),"line");
	   	  EnameToString.put(new Integer(SVG_ELEMENT_ID.SVGE_polyline),"polyline");
	   	  EnameToString.put(new Integer(SVG_ELEMENT_ID.SVGE_polygon),"polygon");
	   	  EnameToString.put(new Integer(SVG_ELEMENT_ID.SVGE_path),"path");
	   	  
	   	  EnameToString.put(new Integer(SVG_ELEMENT_ID.SVGE_filter),"filter");
	   	  EnameToString.put(new Integer(SVG_ELEMENT_ID.SVGE_feFlood),"feFlood");
	   	  EnameToString.put(new Integer(SVG_ELEMENT_ID.SVGE_feComposite),"feComposite");
	   	  EnameToString.put(new Integer( SVG_ELEMENT_ID.SVGE_lineargradient),"linearGradient");
	   	  EnameToString.put(new Integer( SVG_ELEMENT_ID.SVGE_radialgradient),"radialGradient");
   	  }     
     
    
   /**
    * Attribute ids share one numbering with the keyword words normal through oblique (30 to 35),
    * which live in the same map; 19, 29, 38 and 39 are unassigned and look up as null.
    */
   public static final int SVGID_width=0;
   public static final int SVGID_height=1;
   public static final int SVGID_fill=2;
   public static final int SVGID_fontfamily=3;
   public static final int SVGID_fontsize=4;
   public static final int SVGID_fontweight=5;
   public static final int SVGID_fontstyle=6;
   public static final int SVGID_stroke=7;
   public static final int SVGID_strokewidth=8;
   public static final int SVGID_opacity=9;
   public static final int SVGID_pattern=10;
   public static final int SVGID_patternUnits=11;
   public static final int SVGID_id=12;
   public static final int SVGID_url=13;
   public static final int SVGID_auto=14;
   public static final int SVGID_fillopacity=15;
   public static final int SVGID_transform=16;
   public static final int SVGID_translate=17;
   public static final int SVGID_rotate=18;
   
  
   
   public static final int SVGID_markerwidth=20;
   public static final int SVGID_markerheight=21;
   public static final int SVGID_refx=22;
   public static final int SVGID_refy=23;
   public static final int SVGID_orient=24;
   public static final int SVGID_markerunits=25;
   public static final int SVGID_markerstart=26;
   public static final int SVGID_markermid=27;
   public static final int SVGID_markerend=28;
   public static final int SVGID_normal=30;
   public static final int SVGID_bold=31;
   public static final int SVGID_bolder=32;
   public static final int SVGID_lighter=33;
   public static final int SVGID_italic=34;
   public static final int SVGID_oblique=35;
   public static final int SVGID_gradientunits=36;
   public static final int SVGID_gradienttransform=37;
   
   public static final int SVGID_strokesasharray=40;
   public static final int SVGID_strokelinecap=41;
   public static final int SVGID_strokelinejoin=42;
   
   
   /**
    * Each entry is the text written before the equals sign; a second put with an existing key
    * would replace the earlier name, so the ids must stay distinct.
    */
   private static void svgAttributeInit() {
	   	  attriToString.put(new Integer(SVGID_width),    	 " width");
	   	  attriToString.put(new Integer(SVGID_height),   	 " height");
	   	  attriToString.put(new Integer(SVGID_fill),
	   			  " fill");
	   	  attriToString.put(new Integer(SVGID_fontfamily) , " font-family");
	   	  attriToString.put(new Integer(SVGID_fontweight),    " font-weight");
	   	  attriToString.put(new Integer(SVGID_fontsize) ,	 " font-size");
	   	  attriToString.put(new Integer(SVGID_fontstyle)   , " font-style");
	   	  attriToString.put(new Integer(SVGID_stroke) , " stroke");
	   	  attriToString.put(new Integer(SVGID_strokewidth) , " stroke-width");
	   	  attriToString.put(new Integer(SVGID_opacity ) , " opacity");
	   	  attriToString.put(new Integer(SVGID_pattern) ,	"pattern");
	   	  attriToString.put(new Integer(SVGID_patternUnits) ,  " patternUnits");
	   	  
	   	  attriToString.put(new Integer(SVGID_id),		 " id");
	   	  attriToString.put(new Integer(SVGID_url),		 " url");
	   	  attriToString.put(new Integer(SVGID_auto) ,	         " auto");
	   	  attriToString.put(new Integer(SVGID_fillopacity) , " fill-opacity");
	   	  
	   	 
	   	  attriToString.put(new Integer(SVGID_transform) , " transform");
	   	  attriToString.put(new Integer(SVGID_translate) , " translate");
	   	  attriToString.put(new Integer(SVGID_rotate) , " rotate");	   


	   	  attriToString.put(new Integer(SVGID_markerwidth) , " markerWidth");
	   	  attriToString.put(new Integer(SVGID_markerheight) ,	 " markerHeight");
	   	  attriToString.put(new Integer(SVGID_refx)  , " refX");
	   	  attriToString.put(new Integer(SVGID_refy) , " refY");
	   	  attriToString.put(new Integer(SVGID_orient) , " orient");
	   	  attriToString.put(new Integer(SVGID_markerunits) , " markerUnits");
	   	  attriToString.put(new Integer(SVGID_markerstart) ,	" marker-start");
	   	  attriToString.put(new Integer(SVGID_markermid)  , " marker-mid");
	   	  attriToString.put(new Integer(SVGID_markerend) , " marker-end");
	   	  
	   	  

	   	  // These font weight and style keywords are fetched with getAttrByID and used as
	   	  // attribute values, as SVGEFont does for bold and italic.
	   	  attriToString.put(new Integer(SVGID_normal) ,	 " normal");
	   	  attriToString.put(new Integer(SVGID_bold) , " bold");
	   	  attriToString.put(new Integer(SVGID_bolder)  , " bolder");
	   	  attriToString.put(new Integer(SVGID_lighter) ,	 " lighter");
	   	  attriToString.put(new Integer(SVGID_italic) , " italic");
	   	  attriToString.put(new Integer(SVGID_oblique) , " oblique");
	   	  
	   	  attriToString.put(new Integer(SVGID_gradientunits) ,	 " gradientUnits");
	   	  attriToString.put(new Integer(SVGID_gradienttransform) ,	 " gradientTransform");
	   	  
	   	attriToString.put(new Integer( SVGID_strokesasharray), " stroke-dasharray");
	   	attriToString.put(new Integer( SVGID_strokelinecap), " stroke-linecap");
	   	attriToString.put(new Integer( SVGID_strokelinejoin), " stroke-linejoin");

	   			}     

   /**
    * Line cap keywords are numbered 1 to 3 and line join keywords 4 to 7; 0 has no entry, so
    * getValueByID(0) returns null.
    */
   public static class SVG_VALUE_ID {
	     public  static final int SVGV_butt=1 ;
	     public  static final int SVGV_round=2;
	     public  static final int SVGV_square=3;
	   	
	     public  static final int SVGV_miter=4;
	     public  static final int SVGV_bevel=5;
	     public  static final int SVGV_arcs=6;
	     public  static final int SVGV_miterclip=7;

	    }

	   /**
	    * Value names have no leading space because they go inside quotes; for example,
	    * SVGV_miterclip gives miter-clip.
	    */
	   private static void svgvALUEInit() {
	   valueToString.put(new Integer(SVG_VALUE_ID.SVGV_butt),    	 "butt");
	   valueToString.put(new Integer(SVG_VALUE_ID.SVGV_round),    	 "round");
	   valueToString.put(new Integer(SVG_VALUE_ID.SVGV_square),    	 "square");

	   valueToString.put(new Integer(SVG_VALUE_ID.SVGV_miter),    	 "miter");
	   valueToString.put(new Integer(SVG_VALUE_ID.SVGV_bevel),    	 "bevel");
	   valueToString.put(new Integer(SVG_VALUE_ID.SVGV_arcs),    	 "arcs");
	   valueToString.put(new Integer(SVG_VALUE_ID.SVGV_miterclip),    	 "miter-clip");
	   }
   
	    /**
	     * Returns the tag name, or null for an id with no entry, such as 15; getValueByID and
	     * getAttrByID follow the same pattern on their own maps.
	     */
	    public static String getElementByID(int svgid) {
	    	String result=null;
	    	Integer svgidAsInteger=new Integer(svgid);
	    	if(	EnameToString.containsKey(svgidAsInteger)){
	    		result=EnameToString.get(svgidAsInteger);
	    	}
    	return result;   
       }

	    public static String getValueByID(int svgid) {
	    	String result=null;
	    	Integer svgidAsInteger=new Integer(svgid);
	    	if(	valueToString.containsKey(svgidAsInteger)){
	    		result=valueToString.get(svgidAsInteger);
	    	}
    	return result;   
       }

 	    /**
 	     * The returned name keeps its leading space; for example, SVGID_strokewidth gives "
 	     * stroke-width".
 	     */
 	    public static String getAttrByID(int svgid) {
 	    	String result=null;
 	    	Integer svgidAsInteger=new Integer(svgid);
 	    	if(	attriToString.containsKey(svgidAsInteger)){
 	    		result=attriToString.get(svgidAsInteger);
 	    	}
     	return result;   
       }
 	    
 	    /**
 	     * Writes the name, an equals sign, an opening quote, the value and then SVGUtil.quoteEnd;
 	     * SVGID_width with "10" begins ` width="10`. An empty value still writes the attribute,
 	     * while an unmapped id returns "".
 	     */
 	    public static String getSVGString(int svgid,String instring) {
 	    	String rs="";
 	    	String result =getAttrByID(svgid);
 	    	if(result!=null && result.length()>0){
 	    		rs = result +"=\""+instring+SVGUtil.quoteEnd;
 	    	}
 	    	return rs;
 	    }   	
 	    /**
 	     * Builds a functional reference rather than an attribute: SVGID_url with "grad1" gives "
 	     * url(#grad1)", with no equals sign or quotes, so the caller places it inside an attribute
 	     * value.
 	     */
 	    public static String getSVGStringURL(int svgid,String instring) {
 	    	String rs="";
 	    	String result =getAttrByID(svgid);
 	    	if(result!=null && result.length()>0){
 	    		rs = result +"(#"+instring+")";
 	    	}
 	    	return rs;
 	    }  
 	    
 	    /**
 	     * Integer.toString always returns at least one character, so the output depends only on
 	     * the id lookup; SVGID_height with 300 begins ` height="300`.
 	     */
 	    public static String getSVGString(int svgid,int innumber) {
 	    	String rs="";
 	    	String result =getAttrByID(svgid);
 	    	if(result!=null && result.length()>0){
 	    		String numberstring = Integer.toString(innumber) ;
 	    		if(numberstring!=null && numberstring.length()>0){
 	    			rs = result +"=\""+numberstring+SVGUtil.quoteEnd;
 	 	    	}
 	    	}
 	    	return rs;
 	    }
 	    
 	    /**
 	     * Double.toString always includes a decimal point or an exponent, so 2 is written as 2.0
 	     * and 0.0001 as 1.0E-4.
 	     */
 	    public static String getSVGString(int svgid,double innumber) {
 	    	String rs="";
 	    	String result =getAttrByID(svgid);
 	    	if(result!=null && result.length()>0){
 	    		String numberstring = Double.toString(innumber) ;
 	    		if(numberstring!=null && numberstring.length()>0){
 	    			rs = result +"=\""+numberstring+SVGUtil.quoteEnd;
 	 	    	}
 	    	}
 	    	return rs;
 	    }
 	    
 	    
 	    /**
 	     * Places '#' before SVGUtil.rgbToString's output inside the quotes; if that helper returns
 	     * null or an empty string, the whole attribute is dropped and "" is returned.
 	     */
 	    public static String getSVGStringHexColor(int svgid,int innumber) {
 	    	String rs="";
 	    	String result =getAttrByID(svgid);
 	    	if(result!=null && result.length()>0){
 	    		String numberstring = SVGUtil.rgbToString(innumber);
 	    		
 	    		if(numberstring!=null && numberstring.length()>0){
 	    			rs = result +"=\"#"+numberstring+SVGUtil.quoteEnd;
 	 	    	}
 	    	}
 	    	return rs;
 	    }
 
 	    
 	    /**
 	     * Opens an xlink:href data URI for an image subtype such as png; the caller must append
 	     * the base64 payload and the closing quote.
 	     */
 	    public static String getSVGImageType(String type) {
 	    	//data:[<mimetype>][;charset=<charset>][;base64],<encoded data>
 	    	return "xlink:href=\"data:image/"+type+" ;base64,";
 	    }
   
}
