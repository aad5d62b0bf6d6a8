/*
 * Renders one gradient stop element with its offset and stop-color attributes.
 */
package com.syvinex.zmps.conversion.emitter.svg;

public class SVGEStop
{
	 double offset;
	 String stopColor = null;
	 double stopOpacity = -1;

	 static String os = "offset=";
	 static String scs = "stop-color=";
	 static String sos = "stop-opacity=";
	 
	 public SVGEStop(double offsetin, String stopColorin, double stopopacityin)
	 {
		 offset = offsetin;
		 stopColor = stopColorin;
		 stopOpacity = stopopacityin;
	 }
	 
	 public String getStop()
	 {
	 	StringBuffer sb = new StringBuffer();
	 	sb.append(SVGUtil.startBlock(SVG2String.SVG_ELEMENT_ID.SVGE_stop));
	 	// The offset is written with Double.toString, so 0.5 is written as "0.5".
	 	sb.append(os+SVGUtil.inbrackets(Double.toString(offset)));
	 	sb.append(scs+SVGUtil.inbrackets(stopColor));
	 	sb.append(SVGUtil.endBlock(SVG2String.SVG_ELEMENT_ID.SVGE_stop));
	 	return sb.toString();
	 }
}
