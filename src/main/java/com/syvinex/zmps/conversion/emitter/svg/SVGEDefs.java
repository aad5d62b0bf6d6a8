/*
 * Holds one definition entry (type, index, name and attached object) and writes the attributes
 * that open its element. For a pattern, the DrawingProperties object's unrotated scaled bounds are
 * converted with SVGUnits.scalepos. Then an id, patternUnits="userSpaceOnUse", the coordinates
 * produced by SVGERect and a closing '>' are written.
 */
package com.syvinex.zmps.conversion.emitter.svg;

import com.syvinex.zmps.conversion.layout.DrawingProperties;

public class SVGEDefs {

	int type;
	int	ind;
	String dName;
	Object defObj;
	
		public void setType(int type) {
		this.type = type;
	}
		public int getInd() {
		return ind;
	}
	public void setInd(int ind) {
		this.ind = ind;
	}
	public String getdName() {
		return dName;
	}
	public void setdName(String dName) {
		this.dName = dName;
	}
	public Object getDefObj() {
		return defObj;
	}
	public void setDefObj(Object defObj) {
		this.defObj = defObj;
	}
		public String emitDef(){
			StringBuffer ssb= new StringBuffer();
			// Only index 10, the value of SVG2String.SVGID_pattern, produces output; any other
			// index or a null defObj gives an empty string.
			switch (ind){
			case 10: 	{ // pattern
					if(defObj!=null){
						DrawingProperties dProps=( DrawingProperties)defObj;
						int left=SVGUnits.scalepos(dProps.getNonRotatedScaledLeft());
						int top=SVGUnits.scalepos(dProps.getNonRotatedScaledTop());
						int right=SVGUnits.scalepos(dProps.getNonRotatedScaledRight());
						int bottom=SVGUnits.scalepos(dProps.getNonRotatedScaledBottom());
						 ssb.append(SVG2String.getSVGString(SVG2String.SVGID_id,dName));
						 ssb.append(SVG2String.getSVGString(SVG2String.SVGID_patternUnits ,SVG2String.USERSPACEONUSE));
						 SVGEShapes lshape=new SVGERect();
						// Width and height are differences of the scaled edges; for example, left
						// 5 and right 25 give a width of 20.
						String ss=lshape.getCoords(left, top, right-left, bottom-top);
						ssb.append(ss);
						ssb.append(">");
						}
					break;
					}
			
			}
			
			
			
			return ssb.toString();
		}
}
