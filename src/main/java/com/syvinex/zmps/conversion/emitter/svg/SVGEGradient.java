/*
 * Writes the opening attributes of a linear gradient with id "lineargradient", rotated 90 degrees,
 * followed by the single stop that SVGEStop produces.
 */
package com.syvinex.zmps.conversion.emitter.svg;

public class SVGEGradient {
	
	String idname=null;
	

	public String getLinearGradient()
	{
		
		
    	StringBuffer sb= new StringBuffer();
    	sb.append(" id=\"lineargradient\" gradientTransform="+SVGUtil.inbrackets("rotate(90)")+" >");
    	SVGEStop stoptemp=new SVGEStop(10.0,"yellow",0.0); 
    	sb.append(stoptemp.getStop());
    	
    	return sb.toString();
    	
		
	}

	private String setStop(){
		StringBuffer sb= new StringBuffer();
		
		
		
		
		return sb.toString();
	}
	
}
