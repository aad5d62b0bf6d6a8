/*
 * Builds SVG path data one command at a time and writes it as a d attribute. Each add2Path call
 * scales its coordinates with SVGUnits.scalepos, appends the command letter from a static map, and
 * then appends as many coordinate pairs as that command takes. getCoords wraps everything gathered
 * so far. The buffer is only ever appended to, so one instance holds one path, with commands in
 * call order.
 */
package com.syvinex.zmps.conversion.emitter.svg;

import java.util.HashMap;

public class SVGEPath extends SVGEShapes {

	/**
	 * Ids 0 to 9 map to the uppercase absolute commands, and 10 to 19 to the lowercase relative
	 * ones.
	 */
	public static final int SVGEPATH_m=0;
	public static final int SVGEPATH_l=1;
	public static final int SVGEPATH_h=2;
	public static final int SVGEPATH_v=3;
	public static final int SVGEPATH_c=4;
	public static final int SVGEPATH_s=5;
	public static final int SVGEPATH_q=6;
	public static final int SVGEPATH_t=7;
	public static final int SVGEPATH_a=8;
	public static final int SVGEPATH_z=9;
	
	public static final int SVGEPATH_dm=10;
	public static final int SVGEPATH_dl=11;
	public static final int SVGEPATH_dh=12;
	public static final int SVGEPATH_dv=13;
	public static final int SVGEPATH_dc=14;
	public static final int SVGEPATH_ds=15;
	public static final int SVGEPATH_dq=16;
	public static final int SVGEPATH_dt=17;
	public static final int SVGEPATH_da=18;
	public static final int SVGEPATH_dz=19;

	private static HashMap<Integer, String > EnameToString;
	
	 static {
	    	 EnameToString=new HashMap<Integer, String >(20);
		
	    	 svgPathInit();
	    	 
	     }
	private static void svgPathInit() {
		   	  EnameToString.put(new Integer(SVGEPATH_m),"M");      	   
		   	  EnameToString.put(new Integer(SVGEPATH_l),"L");
		   	  EnameToString.put(new Integer(SVGEPATH_h),"H");
		   	  EnameToString.put(new Integer(SVGEPATH_v),"V");
		   	  EnameToString.put(new Integer(SVGEPATH_c),"C");
		   	  EnameToString.put(new Integer(SVGEPATH_s),"S");
		   	  EnameToString.put(new Integer(SVGEPATH_q),"Q");
		   	  EnameToString.put(new Integer(SVGEPATH_t),"T");
		   	  EnameToString.put(new Integer(SVGEPATH_a),"A");
		   	  EnameToString.put(new Integer(SVGEPATH_z),"Z");
		   	  
		   	  EnameToString.put(new Integer(SVGEPATH_dm),"m");      	   
		   	  EnameToString.put(new Integer(SVGEPATH_dl),"l");
		   	  EnameToString.put(new Integer(SVGEPATH_dh),"h");
		   	  EnameToString.put(new Integer(SVGEPATH_dv),"v");
		   	  EnameToString.put(new Integer(SVGEPATH_dc),"c");
		   	  EnameToString.put(new Integer(SVGEPATH_ds),"s");
		   	  EnameToString.put(new Integer(SVGEPATH_dq),"q");
		   	  EnameToString.put(new Integer(SVGEPATH_dt),"t");
		   	  EnameToString.put(new Integer(SVGEPATH_da),"a");
		   	  EnameToString.put(new Integer(SVGEPATH_dz),"z");
		   	  
		   	  
	   	  }     
	    /**
	     * Returns null for an id outside 0 to 19; StringBuffer.append then writes the text "null"
	     * into the path.
	     */
	    private String getElementByID(int svgid) {
		    	String result=null;
		    	Integer svgidAsInteger=new Integer(svgid);
		    	if(	EnameToString.containsKey(svgidAsInteger)){
		    		result=EnameToString.get(svgidAsInteger);
		    	}
	    	return result;   
	       }


	
	private StringBuffer pathsb =new StringBuffer(); 
	
	public void  add2Path(
		int	  command,
		int	  count,
		int	  x1,
		int	  y1,
		int	  x2,
		int	  y2,
		int	  x3,
		int	  y3){
		if(pathsb==null){pathsb =new StringBuffer() ; }
		// All six coordinates are scaled, even for commands that use fewer of them.
		x1=SVGUnits.scalepos(x1);
		y1=SVGUnits.scalepos(y1);
		x2=SVGUnits.scalepos(x2);
		y2=SVGUnits.scalepos(y2);
		x3=SVGUnits.scalepos(x3);
		y3=SVGUnits.scalepos(y3);
		
		pathsb.append(getElementByID(command));
		// When count is zero or less, only the command letter is written.
		if(count>0){
		switch (command){
			// With no break, arc commands fall through into the closepath case and so also write
			// only their letter.
			case SVGEPATH_da:
			case SVGEPATH_a: {
				//cannot do them now
			}
			case SVGEPATH_dz:
			case SVGEPATH_z:	{
				// only command no individual points
				break;
			}
			case  SVGEPATH_dh:
			case  SVGEPATH_h:{
				// Example: an h command with x1 scaling to 12 writes "H12 ".
				pathsb.append(SVGUtil.int2str(x1)+" ");

				break;
			}
			case  SVGEPATH_dv:
			case  SVGEPATH_v:{
				pathsb.append(SVGUtil.int2str(y1)+" ");

				break;
			}
			// Moves, lines and smooth quadratics take one point; for example, SVGEPATH_l with x1
			// and y1 scaling to 30 and 40 writes "L30,40 ".
			case SVGEPATH_m:
			case SVGEPATH_l:
			case SVGEPATH_dm:
			case SVGEPATH_dl:
			case SVGEPATH_dt:
			case SVGEPATH_t: {
				pathsb.append(SVGUtil.int2str(x1)+","+SVGUtil.int2str(y1)+
						" ");
				break;
			}
			// Cubic curves write both control points and then the end point, three pairs in total.
			case SVGEPATH_dc:
			case SVGEPATH_c:{
				pathsb.append(SVGUtil.int2str(x1)+","+SVGUtil.int2str(y1)+
						" ");
				pathsb.append(SVGUtil.int2str(x2)+","+SVGUtil.int2str(y2)+
						" ");
				pathsb.append(SVGUtil.int2str(x3)+","+SVGUtil.int2str(y3)+
						" ");
				break;
			}
			// Smooth cubics and quadratics write a control point and then an end point.
			case SVGEPATH_s:
			case SVGEPATH_q:
			case SVGEPATH_ds:
			case SVGEPATH_dq:
			{
				pathsb.append(SVGUtil.int2str(x1)+","+SVGUtil.int2str(y1)+
						" ");
				pathsb.append(SVGUtil.int2str(x2)+","+SVGUtil.int2str(y2)+
						" ");
			break;
			}
		}
		}
	}
	
	
	/**
	 * After a move to 10,20 and a line to 30,40, the result is d="M10,20 L30,40 ", keeping the
	 * trailing space and with no space before d.
	 */
	public  String getCoords(){
		if(pathsb==null){return "";}
		StringBuffer sb =new StringBuffer() ; 
		sb.append("d=\""+pathsb.toString());
		sb.append("\"");
		return sb.toString();
	}
	
	
	public boolean isSimpleShape()
	{
		return false;
	}

	
}
