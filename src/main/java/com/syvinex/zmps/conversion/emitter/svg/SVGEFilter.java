/*
 * Writes a fixed filter with id "solid", covering 0,0 at unit width and height and holding one red
 * feFlood. The tags around it come from SVGUtil.startBlock and SVGUtil.endBlock for the filter
 * element id.
 */
package com.syvinex.zmps.conversion.emitter.svg;

public class SVGEFilter {
public String adddefaultSolidFilter() {
	StringBuffer sb=new StringBuffer();
	sb.append(SVGUtil.startBlock(SVG2String.SVG_ELEMENT_ID.SVGE_filter));
	sb.append(" x="+SVGUtil.inbrackets("0"));
	sb.append(" y="+SVGUtil.inbrackets("0"));
	sb.append(" width="+SVGUtil.inbrackets("1"));
	sb.append(" height="+SVGUtil.inbrackets("1"));
	sb.append(" id=\"solid\" >");
	sb.append("<feFlood flood-color=\"red\" />");
	sb.append(SVGUtil.endBlock(SVG2String.SVG_ELEMENT_ID.SVGE_filter));
	return sb.toString();
}
}
