package com.syvinex.zmps.conversion.parserx;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTAdjPoint2D;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGeomRect;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPath2D;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPath2DArcTo;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPath2DClose;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPath2DCubicBezierTo;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPath2DLineTo;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPath2DList;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPath2DMoveTo;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.STPathFillMode;
import com.syvinex.java.util.ArrayList_short;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ISAXEventListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Turns drawing path and guide data into the shape's geometry tables.
 */
public class ParseDrawingsX implements ISAXEventListener {
	 
	public ShapePropertiesX myShape;
	
	private int guideResult;
	public int swingAngleCount = -1;
	public int startAngleCount = -1;
	private int pathAngleCount = -1;

	//##########################################################################################
	//	Parse the position information
	HashMap<String, Integer> guideMapping;

	private void parsePathLst(CTPath2DList pathLst){
		short currop=(short)127;		//max value - effectively null
		short lastop=(short)127;
		short opInd=(short)0;
	 	ArrayList_short pathCom = new ArrayList_short(100);
 		ArrayList_short pathSteps = new ArrayList_short(100);
 		List<Integer> pointsList =  new ArrayList<Integer>();

		myShape.drawing.shapeType=100;

		// CTPath2DList: a list of divided path, Each path will have different coordinate
		List<CTPath2D> path = pathLst.path;				
		if (path == null)
			return;
		
 		for(int pa=0; pa< path.size(); pa++) {
 			CTPath2D p2d = path.get(pa);

 			// Each path with w and h overwrites the shape's geometry size, so the last sized path
 			// sets geoRight/geoBottom. A zero w or h gives an infinite or NaN ratio.
 			if (p2d.w != null && p2d.h != null) { //path has its own size: store it and the ratio of the old size to it
 				int newRight 	= p2d.w.intValue();
 				// For example, an old geoRight of 21600 and a new w of 10800 give a ratio of 2.0.
 				double rightRatio 	= (double) myShape.drawing.geo.geoRight/newRight;
 				myShape.drawing.geo.geoRight = newRight;
 				myShape.drawing.geo.propPathWidth = rightRatio;   
 				int newBottom	= p2d.h.intValue();
 				double bottomRatio 	= (double) myShape.drawing.geo.geoBottom/newBottom;
 				myShape.drawing.geo.geoBottom = newBottom;
 				myShape.drawing.geo.propPathHeight = bottomRatio;
 			} else {

 				// No path size given: pick up the render size and mark the shape
 				myShape.drawing.geo.xLimo = myShape.drawing.getRight()-myShape.drawing.getLeft();
 				myShape.drawing.geo.yLimo = myShape.drawing.getBottom()-myShape.drawing.getTop();

 				myShape.drawing.isXML=true;
 			}

			STPathFillMode fill = p2d.fill;
			Boolean line = p2d.stroke;
			List<ElementHandlerDefault> cmd = p2d.closeOrMoveToOrLnTo;		//close, moveTo, lnTo, arcTo and cubicBezTo elements in order

			if(cmd != null){
				//Big paths with a single moveTo are broken up where a lineTo returns to the start point
				boolean breakUpBigPaths=false;
				// Paths with fewer than 1000 commands are never broken up, and one extra moveTo
				// turns breaking up off for the whole path.
				if(cmd.size()>=1000){
					int moveToCount=0;
					breakUpBigPaths=true;
					for(int cnt=0; cnt<cmd.size();cnt++){
						ElementHandlerDefault eh = cmd.get(cnt);
						if(eh instanceof CTPath2DMoveTo){
							moveToCount++;
							if(moveToCount>1){
								breakUpBigPaths=false;
								break;
							}
						}
					}
				}

				 int moveToCount=0;
				 CTPath2DMoveTo firstMoveTo=null;
				 String fmtOrigX=null;
				 String fmtOrigY=null;
				 boolean needMoveTo=true;
				 for(int cnt=0; cnt<cmd.size();cnt++){		//For all coordinate had each commands
	 				ElementHandlerDefault eh = cmd.get(cnt);
	 				//guarantee a moveTo at the start of close patterns
	 				if(eh instanceof CTPath2DMoveTo){
	 					CTPath2DMoveTo getPoints = (CTPath2DMoveTo)eh;
	 					moveToCount++;
	 					needMoveTo=false;
	 					if(moveToCount==1 && breakUpBigPaths){
	 						firstMoveTo=getPoints;
	 						fmtOrigX = firstMoveTo.pt.x.get(0);
	 						fmtOrigY = firstMoveTo.pt.y.get(0);
	 					}else{
	 						firstMoveTo=null;//more than one we dont care
	 						fmtOrigX = null;
	 						fmtOrigY = null;
	 					}
	 					currop=(short)2;
	 					// Repeated commands of the same kind share one pathCom entry, and
	 					// pathSteps counts how many times it repeats. 127 marks that no command
	 					// has been seen yet.
	 					if (lastop != (short)127 && currop != lastop) opInd++;
	 					pathCom.set(opInd, currop);
	 					setPoints(getPoints, pointsList);
	 					pathSteps.increment(opInd);
	 				}     				
					if(eh instanceof CTPath2DLineTo) {
						CTPath2DLineTo getPoints = (CTPath2DLineTo)eh;
						// A lineTo back to the first moveTo point is written as a close (3) and
						// adds no points. The next lineTo then starts a new subpath.
						if(firstMoveTo!=null && needMoveTo==false && 
								getPoints.pt.x.get(0).contentEquals(fmtOrigX) &&
								getPoints.pt.y.get(0).contentEquals(fmtOrigY)
								){
							needMoveTo=true;
		  				    currop=(short)3;							
		  				    if (lastop != (short)127 && currop != lastop) opInd++;
		  					pathCom.set(opInd, currop);
		  					//Don't worry about path points on this one since they already exist on the moveTo
		  					pathSteps.increment(opInd);
		  					continue;
						}else if(needMoveTo==true && firstMoveTo!=null){						
							needMoveTo=false;
							String newX=getPoints.pt.x.get(0);
							String newY=getPoints.pt.y.get(0);

							//Replace for the calc.
							firstMoveTo.pt.x.set(0, newX);
							firstMoveTo.pt.y.set(0, newY);
							currop=(short)2;
	 	  				    if (lastop != (short)127 && currop != lastop) opInd++;
	 	  					pathCom.set(opInd, currop);
	 	  					setPoints(firstMoveTo, pointsList);
	 	  					pathSteps.increment(opInd);
							//put back
							firstMoveTo.pt.x.set(0, fmtOrigX);
							firstMoveTo.pt.y.set(0, fmtOrigY);

	  	  					// Set here because continue skips the lastop update at the end of the
	  	  					// loop. The close branch above does not set it.
	  	  					lastop=currop;
	  	  					continue;
						}else{						
							currop=(short)0;						
							if (lastop != (short)127 && currop != lastop) opInd++;
							pathCom.set(opInd, currop);
							setPoints(getPoints, pointsList);
							pathSteps.increment(opInd);
						}
					} 
	  				if(eh instanceof CTPath2DArcTo) {
						CTPath2DArcTo getPoints = (CTPath2DArcTo)eh;					
						currop=(short)100;										
						if (lastop != (short)127 && currop != lastop) opInd++;
						pathCom.set(opInd, currop);
						setPoints(getPoints, pointsList);
						pathSteps.increment(opInd);
					} 
	 				if(eh instanceof CTPath2DCubicBezierTo) {
						CTPath2DCubicBezierTo getPoints = (CTPath2DCubicBezierTo)eh;										
						currop=(short)1;															
						if (lastop != (short)127 && currop != lastop) opInd++;
						pathCom.set(opInd, currop);
						setPoints(getPoints, pointsList);
						pathSteps.increment(opInd);
					} 
	 				if(eh instanceof CTPath2DClose) {																
						CTPath2DClose getPoints = (CTPath2DClose)eh;										
						currop=(short)3;															
						if (lastop != (short)127 && currop != lastop) opInd++;
						pathCom.set(opInd, currop);
						setPoints(getPoints, pointsList);
						pathSteps.increment(opInd);
					} 
	 				lastop=currop;
				}		// End of for loop
			}
			if(fill != null){
				// Fill, no-stroke and the end marker (4) always get a new entry of their own, so
				// they are never merged with a drawing command.
				opInd++;
				String fv=fill.value();
				// A fill value not listed here leaves this entry at whatever pathCom gives, but
				// still counts a step.
				if(fv.equals("none")){pathCom.set(opInd,(short)30);}
				else if (fv.equals("lighten")){pathCom.set(opInd,(short)52);}
				else if (fv.equals("lightenLess")){pathCom.set(opInd,(short)53);}
				else if (fv.equals("darken")){pathCom.set(opInd,(short)54);}
				else if (fv.equals("darkenLess")){pathCom.set(opInd,(short)55);}
				pathSteps.increment(opInd);
			}
			if(line != null){
				if(line==false){
					opInd++;
					pathCom.set(opInd,(short)31);
					pathSteps.increment(opInd);
				}
			}
			opInd++;
			pathCom.set(opInd,(short)4);
			pathSteps.increment(opInd);
 		}
 		
  		//Transfer to output
 		if(pointsList!=null){
 			myShape.drawing.geo.nPathParams = pointsList.size();
 			myShape.drawing.geo.pathParams = new int[myShape.drawing.geo.nPathParams];

			int i;
 			for (i=0;i <pointsList.size(); i++) {
 				Integer indiPoint=pointsList.get(i);
 				myShape.drawing.geo.pathParams[i] = indiPoint.intValue();
 			}
 			// opInd is the last index used, so count = opInd + 1.
 			opInd++;
 			myShape.drawing.geo.nPathCommands = opInd;
 			myShape.drawing.geo.pathCommands = new short[opInd]; 			
 			myShape.drawing.geo.pathSteps = new short[opInd];

 			for (i=0;i <opInd; i++) {
 				myShape.drawing.geo.pathCommands[i] = pathCom.get(i);
 				myShape.drawing.geo.pathSteps[i] = pathSteps.get(i);
 			}
 		}
	}
	
	private void parseRect(CTGeomRect rect){
		List<String> bottom = rect.b;
		List<String> top = rect.t;
		List<String> left = rect.l;
		List<String> right = rect.r;

		//Replace these kinds only.  Fail on complex...
		if(top!=null && top.size()==1 && left!=null && left.size()==1 && bottom!=null && bottom.size()==1&& right!=null && right.size()==1){
			String geoTop=top.get(0);
			String geoLeft=left.get(0);
			String geoBottom=bottom.get(0);
			String geoRight=right.get(0);

			// Only edges that differ from the plain shape edges "t", "l", "b" and "r" are written
			// out as inscribe values.
			if(geoTop!=null && geoLeft!=null && geoBottom!=null && geoRight!=null &&
			   geoTop.equals("t")==false && geoLeft.equals("l")==false && geoBottom.equals("b")==false && geoRight.equals("r")==false
			  ){
				//x,y of the two inscribed corners
				myShape.drawing.geo.nInscribe = 2;
				myShape.drawing.geo.inscribeX = new int[2];
				myShape.drawing.geo.inscribeY = new int[2];
				myShape.drawing.geo.inscribeX[0] = getEdgeValue(geoLeft);
				myShape.drawing.geo.inscribeX[1] = getEdgeValue(geoRight);
				myShape.drawing.geo.inscribeY[0] = getEdgeValue(geoTop);
				myShape.drawing.geo.inscribeY[1] = getEdgeValue(geoBottom);
				return;
			}
		}
		Log.logPrintf(2,"Skipping unrecognized <rect> format\n");
	}

	/**
	 * Throws on an empty string, and parseInt throws if a digit-led edge is not a whole number.
	 */
	private int getEdgeValue(String edge){
		char f=edge.charAt(0);
		int edgeValue=0;
		switch(f){
		case '0':
		case '1':
		case '2':
		case '3':
		case '4':
		case '5':
		case '6':
		case '7':
		case '8':
		case '9':
			// Numeric edges are divided by 635, so 63500 becomes 100. Integer division drops any
			// remainder.
			edgeValue=Integer.parseInt(edge)/635;
			break;
		case 'T':
		case 'f':
			// Guide names here add 134217728 (1<<27) to the low 16 bits of the mapped index, so
			// index 5 becomes 134217733. A name missing from guideMapping gives 134217728.
			edgeValue=134217728 + (getResult(guideMapping, edge)&0xFFFF);
			break;
		case 'b':
			edgeValue=myShape.drawing.getBottom();
			break;
		case 'l':
			edgeValue=myShape.drawing.getLeft();
			break;
		case 'r':
			edgeValue=myShape.drawing.getRight();
			break;
		case 't':
			edgeValue=myShape.drawing.getTop();
			break;
		default:
			if(Character.isLetter(f)==true){
				// Unlike the 'T'/'f' case, this adds whatever the last getResult call left in
				// guideResult and does no lookup for this edge, so the result depends on earlier
				// calls.
				edgeValue=134217728 + guideResult;
			}
			break;
		}	
		return edgeValue;
	}


	private void setPoints(Object inPoints, List pointsList){

		CTPath2DMoveTo pointsM = null;
		CTPath2DLineTo pointsL = null;
		CTPath2DClose pointsC = null;		
		CTPath2DCubicBezierTo pointsB = null;
		CTPath2DArcTo pointsAT = null;
		CTAdjPoint2D points = null;
		
		
		if (inPoints != null){
			if (inPoints instanceof CTPath2DMoveTo)
				pointsM = (CTPath2DMoveTo) inPoints;
			if (inPoints instanceof CTPath2DLineTo)
				pointsL = (CTPath2DLineTo) inPoints;				
			if (inPoints instanceof CTPath2DClose)
				pointsC = (CTPath2DClose) inPoints;				
			if (inPoints instanceof CTPath2DCubicBezierTo)
				pointsB = (CTPath2DCubicBezierTo) inPoints;				
			if (inPoints instanceof CTPath2DArcTo)
				pointsAT = (CTPath2DArcTo) inPoints;			

			if ((pointsM!=null) || (pointsL!=null) || (pointsC!=null) || (pointsB!=null)){
				if(pointsM != null)		
					points = pointsM.pt;
				if(pointsL != null)			
					points = pointsL.pt;
				if(pointsB != null) {
					List<CTAdjPoint2D> pointsListl;
					
					pointsListl = pointsB.pt;
					for(int pl=0; pl< pointsListl.size(); pl++){
						CTAdjPoint2D pointsbl = pointsListl.get(pl);
						calculatePoints(pointsbl, pointsList);
					}
				}
				if(points!=null)
					calculatePoints(points, pointsList);
			}
			if (pointsAT!=null){
				if(pointsAT.wr!=null){
					String pt = pointsAT.wr.get(0);					
					if(pt.startsWith("f")){
						// Arc values that start with "f" are stored as 134217728 plus the guide
						// index. Other values must parse as an int or this throws.
						int mapIndex=(short)getResult(guideMapping, pt);
						pointsList.add(new Integer(134217728 + mapIndex));
					}
					else{
						pointsList.add(new Integer(Integer.parseInt(pt)));
					}
					pathAngleCount++;
				}
				if(pointsAT.hr!=null){
					String pt = pointsAT.hr.get(0);
					if(pt.startsWith("f")){
						int mapIndex=(short)getResult(guideMapping, pt);
						pointsList.add(new Integer(134217728 + mapIndex));
					}else{
						pointsList.add(new Integer(Integer.parseInt(pt)));
					}
					pathAngleCount++;
				}
				if(pointsAT.stAng!=null){
					if(pointsAT.stAng.startsWith("f")){
						int mapIndex=(short)getResult(guideMapping, pointsAT.stAng);
						pointsList.add(new Integer(134217728 + mapIndex));
					}else{
						pointsList.add(new Integer(Integer.parseInt(pointsAT.stAng)));
					}
					pathAngleCount++;
					// Records the running parameter position of the last start angle. Only the
					// last arc in the shape is kept.
					startAngleCount = pathAngleCount;
				}
				if(pointsAT.swAng!=null){
					if(pointsAT.swAng.startsWith("f")){
						int mapIndex=(short)getResult(guideMapping, pointsAT.swAng);
						pointsList.add(new Integer(134217728 +mapIndex));
					}else{
						pointsList.add(new Integer(Integer.parseInt(pointsAT.swAng)));
					}					
					pathAngleCount++;
					swingAngleCount = pathAngleCount;
				}
			}
		}//End of Check for NULL points
	}

	private void calculatePoints(CTAdjPoint2D points, List pointsList){ //MoveTo, LineTo and CubicBezierTo.

		if(points!=null){
			List<String> pointX = points.x;
			List<String> pointY = points.y;
		
			for(int px=0; px< pointX.size(); px++){
				int positionX=0;
				if(pointX.get(px).startsWith("f")){
					int mapIndex=(short)getResult(guideMapping, pointX.get(px));
					positionX=134217728 + mapIndex;
				}else
					positionX=Integer.parseInt(pointX.get(px));
			
				pointsList.add(new Integer(positionX));
				// Each coordinate advances pathAngleCount, so start and swing angle positions
				// count every parameter added before them.
				pathAngleCount++;
			}

			for(int py=0; py< pointY.size(); py++){
				int positionY=0;
				if(pointY.get(py).startsWith("f")){
					int mapIndex=(short)getResult(guideMapping, pointY.get(py));
					positionY=134217728 + mapIndex;
				}else
					positionY=Integer.parseInt(pointY.get(py));

				pointsList.add(new Integer(positionY));
				pathAngleCount++;
			}
		}
	}

	//##########################################################################################
	//	Parse guide formula
	private void setGuide(HashMap guideMapping, String formulaCommand, String par1, String par2, String par3, int index) {
		
		if(formulaCommand!=null){
			if (formulaCommand.equals("*/"))	myShape.drawing.geo.guidesSG[index] = 1;				
			// Later checks overwrite earlier ones, so a "val" formula first gets 17 here and is
			// then changed to 4 when its first parameter is "ss".
			if (formulaCommand.equals("+-"))	myShape.drawing.geo.guidesSG[index] = 0;
			if (formulaCommand.equals("+/"))	myShape.drawing.geo.guidesSG[index] = 18;
			if (formulaCommand.equals("?:"))	myShape.drawing.geo.guidesSG[index] = 6;
			if (formulaCommand.equals("abs"))	myShape.drawing.geo.guidesSG[index] = 3;
			if (formulaCommand.equals("at2"))	myShape.drawing.geo.guidesSG[index] = 8;
			if (formulaCommand.equals("cat2"))	myShape.drawing.geo.guidesSG[index] = 11;
			if (formulaCommand.equals("cos"))	myShape.drawing.geo.guidesSG[index] = 10;
			if (formulaCommand.equals("max"))	myShape.drawing.geo.guidesSG[index] = 5;
			if (formulaCommand.equals("min"))	myShape.drawing.geo.guidesSG[index] = 4;
			if (formulaCommand.equals("mod"))	myShape.drawing.geo.guidesSG[index] = 7;
			if (formulaCommand.equals("sat2"))	myShape.drawing.geo.guidesSG[index] = 12;
			if (formulaCommand.equals("sin"))	myShape.drawing.geo.guidesSG[index] = 9;
			if (formulaCommand.equals("sqrt"))	myShape.drawing.geo.guidesSG[index] = 13;
			if (formulaCommand.equals("tan"))	myShape.drawing.geo.guidesSG[index] = 16;
			if (formulaCommand.equals("val"))	myShape.drawing.geo.guidesSG[index] = 17;
			if (formulaCommand.equals("val")){  
				if(par1!=null && par1.equalsIgnoreCase("ss")){
					myShape.drawing.geo.guidesSG[index] = 4;
				}
			}
			if (formulaCommand.equals("pin"))	myShape.drawing.geo.guidesSG[index] = 19;
		
		}

		// 	pars - each may be a number or a guide name
		if(par1!=null ){
			// Throws on an empty string. Values that start with neither a digit nor a letter, such
			// as "-5", are ignored.
			char firstChar=par1.charAt(0);
			if(Character.isDigit(firstChar)==true) setDigit(par1, null, null, index);
			if(Character.isLetter(firstChar)==true) setLetter(guideMapping, par1, null, null, index);
		}
		if(par2!=null ){
			char firstChar=par2.charAt(0);
			if(Character.isDigit(firstChar)==true) setDigit(null, par2, null, index);
			if(Character.isLetter(firstChar)==true) setLetter(guideMapping, null, par2, null, index);
		}
		if(par3!=null ){
			char firstChar=par3.charAt(0);
			if(Character.isDigit(firstChar)==true) setDigit(null, null, par3, index);
			if(Character.isLetter(firstChar)==true) setLetter(guideMapping, null, null, par3, index);
		}	
	}

	private void setDigit(String par1, String par2, String par3, int index) {
		
		if(par1!=null ){
			int val=Integer.parseInt(par1);
			myShape.drawing.geo.guidesValue[index] = val;
			// Warns when adding the 1<<27 offset would reach or pass Integer.MAX_VALUE.
			if(((long)val+134217728) >= Integer.MAX_VALUE){
				Log.logPrintf(1,"Warning: possible overflow/underflow in guide formula: val=0x%x\n",val);
			}
		}
		if(par2!=null ){
			myShape.drawing.geo.guidesPar1[index] = Integer.parseInt(par2);
		}
		if(par3!=null ){
			myShape.drawing.geo.guidesPar2[index] = Integer.parseInt(par3);
		}		
	}
			
	private void setLetter(HashMap guideMapping, String par1, String par2, String par3, int index) {
		if(par1!=null){			//par1 may be a digit or a letter
			if(par1.equals("w") )	myShape.drawing.geo.guidesValue[index] = 322;
			else if(par1.equals("h") )	myShape.drawing.geo.guidesValue[index] = 323;
			else if(par1.equals("ss") ){
				myShape.drawing.geo.guidesValue[index] = 323;
				myShape.drawing.geo.guidesPar1[index] = 322;
				// "ss" also fills the second parameter slot (width), so this adds the 1<<29 flag
				// as well as the 1<<28 flag added below for the first parameter.
				myShape.drawing.geo.guidesSG[index] = myShape.drawing.geo.guidesSG[index] + 536870912;
			}else{
				// The looked-up index is cut to a short, so a mapped value above 32767 becomes
				// negative.
				int mapIndex=(short)getResult(guideMapping, par1);
				myShape.drawing.geo.guidesResult[index] = mapIndex;
				myShape.drawing.geo.guidesValue[index] = (int)myShape.drawing.geo.guidesResult[index];
			}
			myShape.drawing.geo.guidesSG[index] = myShape.drawing.geo.guidesSG[index] + 268435456;
		}
		if(par2!=null){								//par2 may be a digit or a letter
			if(par2.equals("w") )		myShape.drawing.geo.guidesPar1[index] = 322;
			else if(par2.equals("h") )	myShape.drawing.geo.guidesPar1[index] = 323;
			else{
				int mapIndex=(short)getResult(guideMapping, par2);			
				myShape.drawing.geo.guidesResult[index] = mapIndex;
				myShape.drawing.geo.guidesPar1[index] = (int)myShape.drawing.geo.guidesResult[index];
			}
			myShape.drawing.geo.guidesSG[index] = myShape.drawing.geo.guidesSG[index] + 536870912;//1 << 29
		}
		if(par3 != null){			//par3 may be a digit or a letter
			if(par3.equals("w") )		myShape.drawing.geo.guidesPar2[index] = 322;
			else if(par3.equals("h") )	myShape.drawing.geo.guidesPar2[index] = 323;
			else{
				int mapIndex=(short)getResult(guideMapping, par3);			
				myShape.drawing.geo.guidesResult[index] = mapIndex;
				myShape.drawing.geo.guidesPar2[index] = (int)myShape.drawing.geo.guidesResult[index];
			}
			myShape.drawing.geo.guidesSG[index] = myShape.drawing.geo.guidesSG[index] + 1073741824;
		}
	}
		
	private int getResult(HashMap<String, Integer> guideMapping, String par1){
		// Leaves the result in guideResult as a side effect. Unknown names give 0.
		guideResult=0;
		Integer val = guideMapping.get(par1);
		if(val != null){
			guideResult=val.intValue();
		}
		return guideResult;
	}

}
