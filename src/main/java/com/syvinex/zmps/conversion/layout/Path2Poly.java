package com.syvinex.zmps.conversion.layout;

import com.seisw.util.geom.PolyBase;
import com.seisw.util.geom.PolyDefault;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitterapi.IPathConstruct;
import com.syvinex.zmps.conversion.parser.Bezier2Poly;

import java.util.Vector;

/**
 * Path2Poly converts vector path data to 2 dimensional polygons,
 * flattening curves and arcs into lists of points.
 * It also collects glyph paths through the IPathConstruct interface.
 */

public class Path2Poly implements IPathConstruct
{

	/**
	 * Glyph path commands and their parameters are kept in order of arrival; the counters must
	 * match the list sizes.
	 */
	Vector<Short> pathCommandList = new Vector<Short>();
	Vector<Double> pathParamList = new Vector<Double>();
	int nPathCommands = 0;
	int nPathParams = 0;
	static final double EPS = .001;
	static final double JTOL = 1;
	static final double ATOL = 1;
	static final int UNDEF = -1;

	Path2Poly() 
	{
	}
	
	//polygon of double coordinates
	//which also checks that a new point is not the same as the previous point
	public class Poly2D
	{
		Vector<Coords> poly2;

		Poly2D() 
		{ 
			poly2 = new Vector<Coords>();
		}
		
		int getNumPoints() {return poly2.size();}
		
		void add(double xin, double yin)
		{
			//add to poly if there is no previous point
			//or difference between previous point
			//and new point exceeds eps

			int size = poly2.size();
			Coords last = new Coords(0,0);
			// The (0,0) default is only compared when the list is empty, which is always accepted,
			// so its value never matters.
			if(size != 0)
				last = poly2.get(size-1);

			if((size == 0)
					|| ((Math.abs(last.x-xin) > EPS) ||
							(Math.abs(last.y-yin) > EPS))
			)
			{
				poly2.add(new Coords(xin, yin));
			}
		}
		
		
		void add(Coords pt2D)
		{
			//add to poly if poly is empty
			//or difference between previous point
			//and new point exceeds eps
			int size = poly2.size();
			Coords last = new Coords(0,0);
			if(size != 0)
				last = poly2.get(size-1);

			if((size == 0) ||
					(Math.abs(last.x-pt2D.x) > EPS) ||
					(Math.abs(last.y-pt2D.y) > EPS))
				
				poly2.add(pt2D);
		}
		
		/**
		 * Points from the Bezier flattening are appended as they are, so repeats can remain here.
		 */
		void add(PolyBase poly)
		{
			//append all points of a PolyBase
			//without checking for duplicate points
			int size = poly.getNumPoints();
			for(int i = 0; i < size; i++)
			{
				Coords pt2D = new Coords(poly.getX(i), poly.getY(i));
				poly2.add(pt2D);
			}
		}
		
		

		// put point x,y at index i
		void putPoint(int i, double x, double y) 
		{
			int size = poly2.size();
			if(i < size)
			{
				Coords pt = new Coords(x, y);
				poly2.set(i, pt);
			}
		}
		
		// put point Coords point at index i
		void putPoint(int i, Coords pt)
		{
			int size = poly2.size();
			if(i < size)
			{
				poly2.set(i, pt);
			}
		}

		// 		retrieve point at i
		Coords getPoint(int i)
		{
			int size = poly2.size();
			if(i < size)
				return poly2.get(i);
			else
				return null;
		}

		// retrieve point x value at i
		double getX(int i)
		{
			int size = poly2.size();
			if(i < size)
			{
				Coords pt2D = poly2.get(i);
				return pt2D.x;
			}
			else
				return 0;
		}
		
		// retrieve point y value at i
		double getY(int i)
		{
			int size = poly2.size();
			if(i < size)
			{
				Coords pt2D = poly2.get(i);
				return pt2D.y;
			}
			else
				return 0;
		}
	}	

	//polygon together with its drawing attributes
	public class DrawingPoly2D
	{
		Poly2D poly2;
		
		boolean closed = false;	//whether the polyline is self closed
		boolean singular = false;	//whether to be drawn by itself
		
		//-1 means undefined
		int fill = UNDEF;		//fill yes or no
		int line = UNDEF;		//stroke yes or no
		byte accent = 0;		//whether to draw callout accent
		
		int cw = UNDEF;			//the clockwiseness  of the polygon

		DrawingPoly2D()
		{
			poly2 = new Poly2D();
		}
	}
	
	//factory method for newPoly
	public Poly2D newPoly()
	{
		return new Poly2D();
	}
	
	/**
	 * Walks the path commands, running each one "steps" times (0 counts as 1), and turns them into
	 * polygons. x and y hold the current point across commands. optimize removes near-duplicate
	 * and in-line points afterwards.
	 */
	public DrawingPolyList2D createDrawingPolyList2D(DrawingProperties dProps, boolean optimize)
	{
		GeometryProperties mygeo = dProps.geo;
		
		//current polygon
		DrawingPolyList2D dplist = new DrawingPolyList2D();
		DrawingPoly2D drawPoly = new DrawingPoly2D();
		//nothing here yet, don't know anything
		
		double subPathStartX = 0;
		double subPathStartY = 0;
		int i, j, pind = 0;
		double x = 0, y = 0, prevx = 0, prevy = 0;
		double a, da = 10, sa, ea, ia, rx, ry, rx2, ry2, ox, oy;
		double l, t, r, b, sx, sy, ex, ey;
		
		
		boolean done, first;
		String commName = "";
		
		for(i = 0; i < mygeo.nPathCommands; i++)
		{
			int steps = mygeo.pathSteps[i];
			//treat 0 steps as 1
			if(steps == 0) steps = 1;
			
			boolean startWithMove = false;
			
			//initialize angle of ellipse
			ia = 0;
		
			int cmd = mygeo.pathCommands[i];
			for(j = 0; j < steps; j++)
			{
				switch(cmd)
				{
					case 0: //Line
					{
						if(haveParams(mygeo, pind, 2))
						{
							prevx = x;
							prevy = y;
							x = getCenteredScaledPointX(dProps, mygeo.pathParams[pind++]);
							y = getCenteredScaledPointY(dProps, mygeo.pathParams[pind++]);
							Log.logPrintf(14, "Line from (%.2f,%.2f) to (%.2f,%.2f)\n", prevx, prevy, x, y);
							drawPoly.poly2.add(x, y);
							drawPoly.cw = UNDEF; //invalidate cw
						}
					}
					break;
					
					case 1: //Bezier
					{
						if(haveParams(mygeo, pind, 6))
						{
							//Bezier Segmentation
							int size = drawPoly.poly2.getNumPoints();
							if(size != 0)
							{
								prevx = drawPoly.poly2.getX(size-1);
								prevy = drawPoly.poly2.getY(size-1);
							}
							else
							{
								prevx = subPathStartX;
								prevy = subPathStartY;
							}
							
							PolyBase poly2D = new PolyDefault();
							double param0 = getCenteredScaledPointX(dProps, mygeo.pathParams[pind++]);
							double param1 = getCenteredScaledPointY(dProps, mygeo.pathParams[pind++]);
							double param2 = getCenteredScaledPointX(dProps, mygeo.pathParams[pind++]);
							double param3 = getCenteredScaledPointY(dProps, mygeo.pathParams[pind++]);
							x = getCenteredScaledPointX(dProps, mygeo.pathParams[pind++]);
							y = getCenteredScaledPointY(dProps, mygeo.pathParams[pind++]);

							//exact curves, not open
							Bezier2Poly b2p = new Bezier2Poly(prevx, prevy,
								param0, param1,
								param2, param3,
								x, y,
								poly2D, false);
							drawPoly.poly2.add(poly2D);
							drawPoly.poly2.add(x, y);
							
							Log.logPrintf(14, "Bezier curve from (%.2f,%.2f) to (%.2f,%.2f)\n", prevx, prevy, x, y);
							Log.logPrintf(14, " is converted to %d polylines in %d recursive levels\n",
									b2p.numBezierPolyLines+1, b2p.numRecursiveBezierLevels);
							drawPoly.cw = UNDEF; //invalidate cw
						}
					}
					break;
					
					case 2: //Move
					{
						if(haveParams(mygeo, pind, 2))
						{
							// A subpath of one point is dropped when a new Move starts.
							if(drawPoly.poly2.getNumPoints() > 1)
							{
								//calculate cw
								if(drawPoly.cw == UNDEF)
									drawPoly.cw = getCW(dProps, drawPoly);
								
								//move on to the next polygon
								//bubble whether this is nor or ns (if one of both)
								if((drawPoly.fill != UNDEF)||(drawPoly.line != UNDEF))
									bubbleNFNS(dplist, (drawPoly.fill == 0), (drawPoly.line == 0));
								
								//we're finished with this line finish off
								dplist.add(drawPoly);
							}
								
								//now put on a new line
								drawPoly = new DrawingPoly2D();
							x = subPathStartX = getCenteredScaledPointX(dProps, mygeo.pathParams[pind++]);
							y = subPathStartY = getCenteredScaledPointY(dProps, mygeo.pathParams[pind++]);
							Log.logPrintf(14, "Move to (%.2f,%.2f)\n", x, y);
							drawPoly.poly2.add(x, y);
						}
					}
					break;
					
					case 3: //Close
					{
						Log.logPrintf(14, "Close to (%.2f,%.2f)\n", subPathStartX, subPathStartY);
						//if there is already a point there and the close is within a pixel
						//replace this with the closed part
						int ilast = drawPoly.poly2.getNumPoints()-1;
						Coords plast = drawPoly.poly2.getPoint(ilast);
						double dist = Math.sqrt((plast.x-subPathStartX)*(plast.x-subPathStartX) +
								(plast.y-subPathStartY)*(plast.y-subPathStartY));
						if(dist < JTOL)
						{
							drawPoly.poly2.putPoint(ilast, subPathStartX, subPathStartY);
						}
						else
							drawPoly.poly2.add(subPathStartX, subPathStartY);
						drawPoly.closed = true;
						
						//reclacualte cw if x,y not same as subPathStartx,y
						if((Math.abs(x-subPathStartX) > EPS)
							||
							(Math.abs(y-subPathStartY) > EPS))
							drawPoly.cw = UNDEF; //invalidate cw
					}
					break;
					
					case 4: //End
					{
						if(drawPoly.poly2.getNumPoints() > 1)
						{
							//don't know yet whether this one will be drawn by itself
							//depends on the following
							if((drawPoly.fill != UNDEF) ||
								(drawPoly.line != UNDEF) ||
								dProps.isXML  /*! Special exception */
							)
								drawPoly.singular = true;
								
							//no fill closes the polygon
							//unless it's a callout tail, when it is the last command
							if((drawPoly.fill == 0) &&
									!isCalloutTail(dProps.shapeType) &&
									(i+1 == mygeo.nPathCommands))
								drawPoly.closed = true;
							
							//calculate cw if closed
							//$$ TODO may have to do it in other cases of non line drawing
							if(drawPoly.closed)
							{
								if(drawPoly.cw == UNDEF)
									drawPoly.cw = getCW(dProps, drawPoly);
							}
							
							//bubble whether this is nor or ns
							//if one of both
							if((drawPoly.fill != UNDEF)||(drawPoly.line != UNDEF))
								bubbleNFNS(dplist, (drawPoly.fill == 0), (drawPoly.line == 0));
							
							dplist.add(drawPoly);
						}
						
						drawPoly = new DrawingPoly2D();
					}
					break;
					
					case 10: //RLine
					{
						if(haveParams(mygeo, pind, 2))
						{
							double dx = getScaledPointX(dProps, mygeo.pathParams[pind++]);
							double dy = getScaledPointY(dProps, mygeo.pathParams[pind++]);
							Log.logPrintf(14, "Relative line from (%.2f,%.2f) to (%.2f,%.2f)\n", x, y, x+dx, y+dy);
							x += dx;
							y += dy;
							drawPoly.poly2.add(x, y);
							drawPoly.cw = UNDEF; //invalidate cw
						}
					}
					break;
					
					case 11: //RBezier
					{
						if(haveParams(mygeo, pind, 6))
						{
							//Bezier Segmentation
							int size = drawPoly.poly2.getNumPoints();
							if(size != 0)
							{
								prevx = drawPoly.poly2.getX(size-1);
								prevy = drawPoly.poly2.getY(size-1);
							}
							else
							{
								prevx = subPathStartX;
								prevy = subPathStartY;
							}
							PolyBase poly2D = new PolyDefault();
							double param0 = prevx + getScaledPointX(dProps, mygeo.pathParams[pind++]);
							double param1 = prevy + getScaledPointY(dProps, mygeo.pathParams[pind++]);
							double param2 = prevx + getScaledPointX(dProps, mygeo.pathParams[pind++]);
							double param3 = prevy + getScaledPointY(dProps, mygeo.pathParams[pind++]);
							x = prevx + getScaledPointX(dProps, mygeo.pathParams[pind++]);
							y = prevy + getScaledPointY(dProps, mygeo.pathParams[pind++]);
							
							//exact curves, not open
							Bezier2Poly b2pr = new Bezier2Poly(prevx, prevy,
								param0, param1,
								param2, param3,
								x, y,
								poly2D, false);
							
							drawPoly.poly2.add(poly2D);
							drawPoly.poly2.add(x, y);
							
							Log.logPrintf(14, "Relative Bezier curve from (%.2f,%.2f) to (%.2f,%.2f)\n", prevx, prevy, x, y);
							Log.logPrintf(14, " is converted to %d polylines in %d recursive levels\n",
								b2pr.numBezierPolyLines+1, b2pr.numRecursiveBezierLevels);
							drawPoly.cw = UNDEF; //invalidate cw
						}
					}
					break;
					
					// Relative move adds the point to the current polygon and does not start a new
					// one or reset the subpath start.
					case 12: //RMove
					{
						if(haveParams(mygeo, pind, 2))
						{
							x += getScaledPointX(dProps, mygeo.pathParams[pind++]);
							y += getScaledPointY(dProps, mygeo.pathParams[pind++]);
							Log.logPrintf(14, "Relative move to (%.2f,%.2f)\n", x, y);
							drawPoly.poly2.add(x, y);
						}
					}
					break;
					
					case 22: //AL
					{
						// Falls through to AE on purpose. AL is AE with a move first, so the arc
						// starts a new subpath.
						startWithMove = true;
					}
					
					case 21: //AE
				  	{
						if(haveParams(mygeo, pind, 6))
						{
							//rotated ellipse
							ox = getCenteredScaledPointX(dProps, mygeo.pathParams[pind++]);
							oy = getCenteredScaledPointY(dProps, mygeo.pathParams[pind++]);
							rx = getScaledPointX(dProps, mygeo.pathParams[pind++]); 
							rx2 = rx*rx;
							ry = getScaledPointY(dProps, mygeo.pathParams[pind++]); 
							ry2 = ry*ry;
					   		sa = dProps.getAngle(mygeo.pathParams[pind++])/65536.0;
					   		ia = dProps.getAngle(mygeo.pathParams[pind++])/65536.0;
					   		ea = sa+ia;
					   		a = sa;
					   		da = dfi(Math.sqrt(rx2+ry2), Math.abs(ia));
					   		
					   		//bypass if radii or ellipse fraction is too small
					   		if(!(rx2 < EPS) && !(ry2 < EPS)
					   			&& !(Math.abs(ia) < EPS))
					   		{
						   		int na = 0;
						   		done = false;
						   		first = true;
						   		
						   		while(!done)
						   		{
						   			// Sine is negated because the y axis points down, so positive
						   			// angles go anticlockwise on screen.
						   			double sina = -Math.sin(Math.toRadians(a));
						   			double sina2  = sina*sina;
						   			double cosa = Math.cos(Math.toRadians(a));
									double cosa2 = cosa*cosa;
									
						   			// Radius of the ellipse in direction a, split into an x part:
						   			// x = rx*ry*|cos| / sqrt(ry²cos² + rx²sin²). y comes from the
						   			// ellipse equation, and the signs come back from cos and sin
						   			// afterwards.
						   			x = Math.sqrt((cosa2*rx2*ry2)/(cosa2*ry2+sina2*rx2));
						   			
						   			//rounding errors
									double xr2 = 1-(x*x)/(rx2);
									if(xr2 < 0) xr2 = 0;
									y = Math.abs(ry)*Math.sqrt(xr2);
						   				
						   			x *= Math.signum(cosa);
						   			y *= Math.signum(sina);
						   				
						   			x += ox;
						   			y += oy;
	
									//if AL, it is a move first  - start it up quick
						   			if(startWithMove && first && (drawPoly.poly2.getNumPoints() > 1))
						   			{
										//calculate CW
										if((drawPoly.closed) &&(drawPoly.cw == UNDEF))
											drawPoly.cw = getCW(dProps, drawPoly);
										
										if((drawPoly.fill != UNDEF)||(drawPoly.line != UNDEF))
											bubbleNFNS(dplist, (drawPoly.fill == 0), (drawPoly.line == 0));
										
										//we're finished with this line finish off
										dplist.add(drawPoly);
										
										//make a new polygon
										drawPoly = new DrawingPoly2D();
						   			}
							   			
						   			//enter this point
						   			drawPoly.poly2.add(x, y);
						   			
						   			na++;
						   			
						   			// The step follows the sweep direction, and the loop ends
						   			// after the end angle has been passed.
						   			a = (ia > 0)?a+da:a-da;
						   			done = (ia > 0)?(a > ea):(a < ea);
						   			
						   			//remember the first point
						   			if(first)
						   			{
						   				commName = "AE";
										if(startWithMove)
										{
											//start of subpath here for AL
											subPathStartX = x;
											subPathStartY = y;
											commName = "AL";
										}
										prevx = x;
										prevy = y;
						   				first = false;
						   			}
						   		}
								
								Log.logPrintf(14, commName + " ellipse with o=(%.2f,%.2f) r=(%.2f,%.2f)\n", ox, oy, rx, ry);
								Log.logPrintf(14, " from (%.2f,%.2f) to (%.2f,%.2f)", prevx, prevy, x, y);
						   		Log.logPrintf(14, " in %d steps,", na);
						   		Log.logPrintf(14, " dfi=%.2f\n", da);
								
								//CW rotation
						   		if(drawPoly.cw == UNDEF)
						   			drawPoly.cw = (ia < 0)?1:0;						   			
					   		 
					   		 	//treat the following steps as a normal arc drawing command
					   		 	if(cmd == 22)
					   		 	{
					   		 		cmd = 21;
					   		 		startWithMove = false;
					   		 	}
					   		 }
				  		}
					}
					break;
					
					// WR, AR, WA and AT fall through in a chain. The first case reached sets the
					// direction (-1 means clockwise, 1 anticlockwise) and the "ia == 0" tests keep
					// that choice. WR and AR also start with a move.
					case 26: //WR
					{
						//normally would go clockwise
						if(ia == 0) ia = -1;
						startWithMove = true;
					}
					case 24: //AR
					{
						//normally would go anticlockwise
						if(ia == 0) ia = 1;
						startWithMove = true;
					}
					case 25: //WA
					{
						//normally would go clockwise
						if(ia == 0) ia = -1;
					}
					case 23: //AT
						{
							//normally would go anticlockwise
							if(ia == 0) ia = 1;
							if(haveParams(mygeo, pind, 8))
							{
								l = getCenteredScaledPointX(dProps, mygeo.pathParams[pind++]);
								t = getCenteredScaledPointY(dProps, mygeo.pathParams[pind++]);
								r = getCenteredScaledPointX(dProps, mygeo.pathParams[pind++]);
								b = getCenteredScaledPointY(dProps, mygeo.pathParams[pind++]);
								sx  = getCenteredScaledPointX(dProps, mygeo.pathParams[pind++]);
								sy = getCenteredScaledPointY(dProps, mygeo.pathParams[pind++]);
								ex = getCenteredScaledPointX(dProps, mygeo.pathParams[pind++]);
								ey = getCenteredScaledPointY(dProps, mygeo.pathParams[pind++]);
								
								ox = (l+r)/2.0;
								oy = (t+b)/2.0;
								rx = (r-l)/2.0; 
								rx2 = rx*rx;
								ry = (b-t)/2.0; 
								ry2 = ry*ry;
								
								if(!(rx2 < EPS) && !(ry2 < EPS))
								{						
									// Angles are measured with y flipped (oy-sy) so they match the
									// screen-down convention of the sweep loop.
									sa = Math.toDegrees(Math.atan2(oy-sy, sx-ox));
									ea = Math.toDegrees(Math.atan2(oy-ey, ex-ox));
									
									//figure out angles
									if(ia > 0)
									{
										if (ea < sa) ea += 360.0;
									} 
									else
									{
										if (ea > sa) ea -= 360.0;
									}
									
									a = sa;
									// From here ia holds the signed sweep in degrees, not just the
									// direction sign.
									ia = ea-sa;
									da = dfi(Math.sqrt(rx2+ry2), Math.abs(ia));
									
									int na = 0;
									done = false;
									first = true;
									while(!done)
									{
										double sina = -Math.sin(Math.toRadians(a));
										double sina2  = sina*sina;
										double cosa = Math.cos(Math.toRadians(a));
										double cosa2 = cosa*cosa;
												
										x = Math.sqrt((cosa2*rx2*ry2)/(cosa2*ry2+sina2*rx2));
												
										//rounding errors
										double xr2 = 1-(x*x)/(rx2);
										if(xr2 < 0) xr2 = 0;
										y = Math.abs(ry)*Math.sqrt(xr2);
															
										x *= Math.signum(cosa);
											y *= Math.signum(sina);
															
											x += ox;
											y += oy;
															
										//if AR, it is a move first  - start it up quick
											if(startWithMove && first && (drawPoly.poly2.getNumPoints() > 1))
											{
												//calculate CW
												if((drawPoly.closed) &&(drawPoly.cw == UNDEF))
													drawPoly.cw = getCW(dProps, drawPoly);
															
												if((drawPoly.fill != UNDEF)||(drawPoly.line != UNDEF))
													bubbleNFNS(dplist, (drawPoly.fill == 0), (drawPoly.line == 0));
															
												dplist.add(drawPoly);
															
												//make a new polygon
												drawPoly = new DrawingPoly2D();
											}
															
											//enter this point
											drawPoly.poly2.add(x, y);
															
											na++;
											a = (ia > 0)?a+da:a-da;
											done = (ia > 0)?(a > ea):(a < ea);
															
										//remember the first point
										if(first)
										{
							   				commName = (ia>0)?"AT":"WA";
											if(startWithMove)
											{
												commName = (ia>0)?"AR":"WR";
												//start of subpath here for AR
												subPathStartX = x;
												subPathStartY = y;
											}
											prevx = x;
											prevy = y;
											first = false;
							   			}
									}
															
									Log.logPrintf(14, commName + " ellipse with o=(%.2f,%.2f) r=(%.2f,%.2f)\n", ox, oy, rx, ry);
									Log.logPrintf(14, " from (%.2f,%.2f) to (%.2f,%.2f)", prevx, prevy, x, y);
									Log.logPrintf(14, " in %d steps,", na);
									Log.logPrintf(14, " dfi=%.2f\n", da);
											
									if(drawPoly.cw == UNDEF)
									   	drawPoly.cw = (ia < 0)?1:0;
									   			
									// Later steps continue as plain AT or WA, so only the first
									// step starts a new subpath.
									if(cmd == 24)
									{
										//change back to normal 23
										cmd = 23;
										startWithMove = false;
									}
									
									if(cmd == 26)
									{
										cmd = 25;
										startWithMove = false;
									}
								//end of if center and radius OK
								}
						}
					}
					break;
					
					// QX draws a quarter ellipse that starts along x. The centre is (start x, end
					// y) and the quadrant comes from the relative positions.
					case 27: //QX
					{
						//just geometric ellipse arc
						if(haveParams(mygeo, pind, 2))
						{
							//start point
							sx = x;
							sy = y;
							ex = getCenteredScaledPointX(dProps, mygeo.pathParams[pind++]);
							ey = getCenteredScaledPointY(dProps, mygeo.pathParams[pind++]);
							ox = sx;
							oy = ey;
					   	 	rx = ex-sx;
					   		rx2 = rx*rx;
					   		ry = ey-sy;
					   		ry2 = ry*ry;
					   		
					   		//bypass if radii are too small
					   		if(!(rx2 < EPS) && !(ry2 < EPS))
					   		{
					   			//get angles
					   			sa = 0;
					   			ia = 0;
					   			
					   			if((ex >= ox)&&(sy >= oy)) {sa = 270; ia = 90;}
					   			else if((ex >= ox)&&(sy < oy)) {sa = 90; ia = -90;}
					   			else if((ex < ox)&&(sy >= oy)) {sa = 270; ia = -90;}
					   			else if ((ex < ox)&&(sy < oy)) {sa = 90; ia = 90;}
					   			
					   			//ea is the ending a, a remains the same and goes from sa to ea
					   			ea = sa+ia;
					   			
					   			//calculate arc
						 	  	a = sa;
							   	da = dfi(Math.sqrt(rx2+ry2), Math.abs(ia));
							   			
							   	int na = 0;
							   	done = false;
							   	first = true;
							   			
							   	while(!done)
							   	{
							   		double sina = -Math.sin(Math.toRadians(a));
							   		double sina2  = sina*sina;
							   		double cosa = Math.cos(Math.toRadians(a));
							   		double cosa2 = cosa*cosa;
								
							   		x = Math.sqrt((cosa2*rx2*ry2)/(cosa2*ry2+sina2*rx2));
									
							   		//rounding errors
							   		double xr2 = 1-(x*x)/(rx2);
							   		if(xr2 < 0) xr2 = 0;
							   		y = Math.abs(ry)*Math.sqrt(xr2);
								
							   		x *= Math.signum(cosa);
							   		y *= Math.signum(sina);
								
							   		x += ox;
							   		y += oy;
		
						   			drawPoly.poly2.add(x, y);
						   					   			
						   			a = (ia > 0)?a+da:a-da;
						   			done = (ia > 0)?(a > ea):(a < ea);
						   			na++;
						   			
						   			//remember the first point
						   			if(first)
						   			{
										prevx = x;
										prevy = y;
										first = false;
						   			}
							   	}
								
								Log.logPrintf(14, "QX ellipse with o=(%.2f,%.2f) r=(%.2f,%.2f)\n", ox, oy, rx, ry);
								Log.logPrintf(14, " from (%.2f,%.2f) to (%.2f,%.2f)", prevx, prevy, x, y);
						   		Log.logPrintf(14, " in %d steps,", na);
						   		Log.logPrintf(14, " dfi=%.2f\n", da);

								//CW rotation
						   		if(drawPoly.cw == UNDEF)
						   			drawPoly.cw = (ia < 0)?1:0;
	
					  			//now continue with the rest of the ellipse (side effect)
				   				cmd = 28;
					   		}
				  		}
					}
					break;
					
					case 28: //QY
					{
						//just geometric ellipse arc
						if(haveParams(mygeo, pind, 2))
						{
							//start point
							sx = x;
							sy = y;
							ex = getCenteredScaledPointX(dProps, mygeo.pathParams[pind++]);
							ey = getCenteredScaledPointY(dProps, mygeo.pathParams[pind++]);
							ox = ex;
							oy = sy;
					   	 	rx = ex-sx;
					   		rx2 = rx*rx;
					   		ry = ey-sy;
					   		ry2 = ry*ry;
					   		
					   		//bypass if radii too small
					   		if(!(rx2 < EPS) && !(ry2 < EPS))
					   		{
					   			//get angles
					   			sa = 0;
					   			ia = 0;
					   			
					   			if((ey >= oy)&&(sx < ox)) {sa = 180; ia = 90;}
					   			else if((ey >= oy)&&(sx >= ox)) {sa = 0; ia = -90;}
					   			else if((ey < oy)&&(sx < ox)) {sa = 180; ia = -90;}
					   			else if ((ey < oy)&&(sx >= ox)) {sa = 0; ia = 90;}
					   			
					   			//ea is the ending a, a remains the same and goes from sa to ea
					   			ea = sa+ia;
					   			
					   			//calculate arc
						 	  	a = sa;
							   	da = dfi(Math.sqrt(rx2+ry2), Math.abs(ia));
							   			
							   	int na = 0;
							   	done = false;
							   	first = true;
							   			
							   	while(!done)
							   	{
							   		double sina = -Math.sin(Math.toRadians(a));
							   		double sina2  = sina*sina;
							   		double cosa = Math.cos(Math.toRadians(a));
							   		double cosa2 = cosa*cosa;
								
							   		x = Math.sqrt((cosa2*rx2*ry2)/(cosa2*ry2+sina2*rx2));
									
						 	   		//rounding errors
							   		double xr2 = 1-(x*x)/rx2;
							   		if(xr2 < 0) xr2 = 0;
							   		y = Math.abs(ry)*Math.sqrt(xr2);
								
							   		x *= Math.signum(cosa);
							   		y *= Math.signum(sina);
								
							   		x += ox;
							   		y += oy;
		
					   				drawPoly.poly2.add(x, y);
						   			
						   			a = (ia > 0)?a+da:a-da;
						   			done = (ia > 0)?(a > ea):(a < ea);
						   			na++;
						   			
						   			//remember the first point
						   			if(first)
						   			{
										prevx = x;
										prevy = y;
										first = false;
						   			}
							   	}
								
								Log.logPrintf(14, "QY ellipse with o=(%.2f,%.2f) r=(%.2f,%.2f)\n", ox, oy, rx, ry);
								Log.logPrintf(14, " from (%.2f,%.2f) to (%.2f,%.2f)", prevx, prevy, x, y);
						   		Log.logPrintf(14, " in %d steps,", na);
						   		Log.logPrintf(14, " dfi=%.2f\n", da);
	
								//CW rotation
						   		if(drawPoly.cw == UNDEF)
						   			drawPoly.cw = (ia < 0)?1:0;
						   			
				   				// Switches back to QX for the next step of the same command.
				   				cmd = 27;
					   		}
				  		}
					}
					break;
					
					case 29: //Q
					{
						if(haveParams(mygeo, pind, 4))
						{
							//Quad to Poly Bezier Segmentation
							int size = drawPoly.poly2.getNumPoints();
							if(size != 0)
							{
								prevx = drawPoly.poly2.getX(size-1);
								prevy = drawPoly.poly2.getY(size-1);
							}
							else
							{
								prevx = subPathStartX;
								prevy = subPathStartY;
							}
							
							PolyBase poly2D = new PolyDefault();
							double param0 = getCenteredScaledPointX(dProps, mygeo.pathParams[pind++]);
							double param1 = getCenteredScaledPointY(dProps, mygeo.pathParams[pind++]);
							x = getCenteredScaledPointX(dProps, mygeo.pathParams[pind++]);
							y = getCenteredScaledPointY(dProps, mygeo.pathParams[pind++]);
							
							//exact curves, not open
							Bezier2Poly qb2p = new Bezier2Poly(prevx, prevy,
								param0, param1,
								x, y,
								x, y,
								poly2D, false);
					
							drawPoly.poly2.add(poly2D);
							drawPoly.poly2.add(x, y);
							
							Log.logPrintf(14, "Q Bezier curve from (%.2f,%.2f) to (%.2f,%.2f)\n", prevx, prevy, x, y);
							Log.logPrintf(14, " is converted to %d polylines in %d recursive levels\n",
									qb2p.numBezierPolyLines+1, qb2p.numRecursiveBezierLevels);
						} 
					}
					break;
					
					case 30: //NOFILL
						drawPoly.fill = 0;
						Log.logPrintf(14, "No fill\n");
						break;
						
					case 31: //NOSTROKE
						drawPoly.line = 0;
						Log.logPrintf(14, "No stroke\n");
						break;
				
					case 52: //ACCENT BAR
						drawPoly.accent = 1;
						break;
						
					case 53: //ACCENT BAR DOUBLE
						drawPoly.accent = 2;
						break;
						
					case 54: //BORDER CALLOUT
						drawPoly.accent = 3;
						break;
						
					case 55: //AUTO_CALLOUT
						drawPoly.accent = 4;
						break;
							
					// The arc starts at the current point, so the centre is worked out backwards
					// from the start angle.
					case 100: //XA (arcTo)
					{
						if(haveParams(mygeo, pind, 4))
						{
							//arc starts at the current point
							prevx = x;
							prevy = y;
							
							rx = getScaledPointX(dProps, mygeo.pathParams[pind++]); 
							rx2 = rx*rx;
							ry = getScaledPointY(dProps, mygeo.pathParams[pind++]); 
							ry2 = ry*ry;
					   		a = dProps.getAngle(mygeo.pathParams[pind++])/65536.0;
					   		ia = dProps.getAngle(mygeo.pathParams[pind++])/65536.0;
					   		da = dfi(Math.sqrt(rx2+ry2), Math.abs(ia));
					   		
					   		//bypass if radii and val are too small
					   		if(!(rx2 < EPS) && !(ry2 < EPS)
					   			&& !(Math.abs(ia) < EPS))
					   		{
							   	//convert the angles to the internal direction
							   	sa = 360-a;
							   	ea = 360-(a+ia);
							   	ia = ea-sa;
							   	
							   	if((sa < -360)||(ea < -360))
								{
									sa += 360;
									ea += 360;
								}
							   		
								if((sa > 360)||(ea > 360))
								{
								    sa -= 360;
									ea -= 360;
								}
								
								// The y radius is divided by the frame's height-to-width ratio
								// (further adjusted by xLimo/yLimo when both are non-zero) so the
								// ellipse shape matches the scaled frame. The loop samples with
								// rym but scales y by ry.
								double hwratio = dProps.nonRotatedScaledHeight()/dProps.nonRotatedScaledWidth();
								if((mygeo.xLimo != 0) && (mygeo.yLimo != 0))
									hwratio *= (double)mygeo.xLimo/mygeo.yLimo;
								
							   	double rym = ry/hwratio;
							   	double rym2 = rym*rym;
							   	
							   	//start point
							   	double sc = Math.cos(Math.toRadians(sa));
							   	double ss = Math.sin(Math.toRadians(sa));
							   	double sdenom = Math.sqrt(rym2*sc*sc + rx2*ss*ss);
							   	double dsx = rx*rym*sc/sdenom;
							   	ox = prevx - dsx;
							   	double dsy = rx*ry*ss/sdenom;
							   	oy = prevy + dsy;
							   	
							   	//end point
							   	double ec = Math.cos(Math.toRadians(ea));
							   	double es = Math.sin(Math.toRadians(ea));
							   	double edenom = Math.sqrt(rym2*ec*ec + rx2*es*es);
							   	// ex and ey are only used in the log output; the drawn arc ends
							   	// wherever the sweep stops.
							   	double dex = rx*rym*ec/edenom;
							   	ex = ox + dex;
							   	double dey = rx*ry*es/edenom;
							   	ey = oy - dey;
							   		
						   			a = sa;
								int na = 0;
								done = false;
							   			
							   	while(!done)
							  	{
							   		double sina = -Math.sin(Math.toRadians(a));
							   		double sina2  = sina*sina;
							   		double cosa = Math.cos(Math.toRadians(a));
							   		double cosa2 = cosa*cosa;
								
							   		x = Math.sqrt((cosa2*rx2*rym2)/(cosa2*rym2+sina2*rx2));

									//rounding errors
							   		double xr2 = 1-(x*x)/(rx2);
							   		if(xr2 < 0) xr2 = 0;
							   		y = Math.abs(ry)*Math.sqrt(xr2);									
								
							   		x *= Math.signum(cosa);
							   		y *= Math.signum(sina);
								
							   		x += ox;
							   		y += oy;
	
						   			drawPoly.poly2.add(x, y);
						   			
						   			na++;
						   			
						   			a = (ia > 0)?a+da:a-da;
									done = (ia > 0)?(a > ea):(a < ea);								
							   	}
							   	
								Log.logPrintf(14, "XA (arcTo) ellipse with o=(%.2f,%.2f) r=(%.2f,%.2f)\n", ox, oy, rx, ry);
								Log.logPrintf(14, " from (%.2f,%.2f) to (%.2f,%.2f)", prevx, prevy, x, y);
						   		Log.logPrintf(14, " e=(%.2f,%.2f) dfi=%.2f", ex, ey, da);
						   		Log.logPrintf(14, " in %d steps\n", na);

								//CW rotation
						   		if(drawPoly.cw == UNDEF)
						   			drawPoly.cw = (ia < 0)?1:0;
					   		 }
					   					
				  		}	
					}
					break;		
					
					// Command 101 is consumed without drawing; its two parameters are skipped so
					// later commands read the right values.
					case 101:
					{
						//skip the two parameters of this command
						if(haveParams(mygeo, pind, 2))
							pind += 2;
					}
					break;							
									
					default:
						Log.logPrintf(14, "Unimplemented command %d\n", cmd);
						break;
				}
			}
		}

		//finished off the final point if there is one
		if(drawPoly.poly2.getNumPoints() > 0)
		{
			drawPoly.singular = true;
			dplist.add(drawPoly);
		}		

		//clean up
		if(!optimize) return dplist;

		DrawingPolyList2D outList = new DrawingPolyList2D();
		
		// Keeps the first and last points and drops middle points that lie within JTOL of the
		// previous input point, or that sit on an exactly vertical or horizontal run. Each polygon
		// needs at least one point for getPoint(0).
		int lsize = dplist.size();
		int removed = 0;
		for(i = 0; i < lsize; i++)
		{
			DrawingPoly2D inPoly = dplist.get(i);
			DrawingPoly2D outPoly = new DrawingPoly2D();
			int psize = inPoly.poly2.getNumPoints();
			//set some properties in this context
			outPoly.accent = inPoly.accent;
			outPoly.closed = inPoly.closed;
			outPoly.cw = inPoly.cw;
			outPoly.fill = inPoly.fill;
			outPoly.line = inPoly.line;
			outPoly.singular = inPoly.singular;
			
			//recreate points
			//clean up identical and inline points
			
			//take first point
			double dist;
			Coords plast = inPoly.poly2.getPoint(0);
			outPoly.poly2.add(plast);
				
			//filter out
			for(j = 1; j < psize-1; j++)
			{
				Coords pcurr = inPoly.poly2.getPoint(j);
				Coords pnext = inPoly.poly2.getPoint(j+1);					

				//within a pixel
				dist = Math.sqrt((plast.x-pcurr.x)*(plast.x-pcurr.x) +
						(plast.y-pcurr.y)*(plast.y-pcurr.y));

				//inline
				boolean invert = (pcurr.x == plast.x) &&
				(pcurr.x == pnext.x);

				boolean inhor = (pcurr.y == plast.y) &&
				(pcurr.y == pnext.y);

				if(!(dist > JTOL) ||
						(invert) ||
						(inhor))
				{
					//dont include it
					removed++;
				}
				else
				{
					outPoly.poly2.add(pcurr);
				}
				
				// Distance is measured from the previous input point, even if that point was
				// removed.
				plast = pcurr;

			}
				
				//write off the last point
			outPoly.poly2.add(inPoly.poly2.getPoint(psize-1));

			//now write off poly
			outList.add(outPoly);
		}

		Log.logPrintf(14, "Removed %d identical or inline points.\n", removed);
		return outList;
	}

	/**
	 * Pushes a no-fill or no-stroke setting back onto the earlier polygons of the list that have
	 * no attributes yet and are not singular, marking them singular too. It stops at the first
	 * polygon that already has fill, line or singular set. It does nothing when both flags are
	 * true or both are false.
	 */
	private void bubbleNFNS(DrawingPolyList2D dpl, boolean nf, boolean ns)
	{
		int index = dpl.size()-1;
		
		//only bubble if nf or ns (but not both)
		if(!(nf ^ ns))
			return;
		
		//bubble backwards
		//stop bubbling when a line or fill has been set
		//mark as singular, bubble nf, ns or both and continue if neither have been set
		for(; index >= 0; index--)
		{
			DrawingPoly2D dp = dpl.get(index);
			
			// A polygon that already carries its own attributes or is drawn alone ends the run
			// that the setting applies to.
			if(dp.line != UNDEF || dp.fill != UNDEF || dp.singular) break;
			dp.singular = true;
			if(nf) dp.fill = 0;
			if(ns) dp.line = 0;
		}
	}
	
	/**
	 * Shape types 41 to 52 count as callout tails.
	 */
	private boolean isCalloutTail(int type)
	{
		return (type > 40) && (type < 53);
	}
	
	/**
	 * True when "required" parameters remain from paramInd onward. Without enough parameters a
	 * command is skipped and does not consume any.
	 */
	private boolean haveParams(GeometryProperties geo, int paramInd, int required)
	{
		return (paramInd+required) <= geo.nPathParams;
	}
	
	/**
	 * Picks an angle step (degrees) so the arc splits into a whole number of equal segments,
	 * capped at 30 degrees per segment. Example: r=100 gives d10 about 17.45, factor about 0.348,
	 * step about 28.7 degrees; for ia=90 that rounds to 3 segments of 30, returned as 29.999 so
	 * the loop end test passes the end angle only after the last point. If ia is small enough that
	 * the segment count rounds to 0, the division gives infinity, so callers only use the result
	 * for non-tiny sweeps.
	 */
	private double dfi(double r, double ia)
	{
		//estimate the angle step for an arc of radius r
		//round to a whole number of segments over ia
		//max is 30 degrees
		
		double ans = 10;
		double factor = 1;
		double delta = 144.0;
		double d10 = r*Math.PI/18.0;
		if(delta > d10)
			factor = Math.sqrt(d10/delta);
		
		ans = factor*Math.toDegrees(delta/r);
		ans = Math.min(30, ans);
		
		double segs = ia/ans;
		int isegs = ZMath.round(segs);
		ans = ia/isegs;
		// Shrinking the step by EPS keeps floating point drift from stopping the sweep one point
		// early, so the end angle itself is still emitted.
		return ans-EPS;		//make small
	}
	
	/**
	 * Relative values are only scaled, not centred. A zero width gives infinity here, unlike the
	 * centred version.
	 */
	private double getScaledPointX(DrawingProperties dProps, int geoParam) 
	{
		GeometryProperties mygeo = dProps.geo;
		int width = mygeo.width();
		double geoScaleX = dProps.nonRotatedScaledWidth()/(double)width;
		
		double sx = dProps.getCoordX(geoParam)*geoScaleX;
		
		return sx;
	}
	
	private double getScaledPointY(DrawingProperties dProps, int geoParam) 
	{
		GeometryProperties mygeo = dProps.geo;
		int height = mygeo.height();
		double geoScaleY = dProps.nonRotatedScaledHeight()/(double)height;
		
		double sy = dProps.getCoordY(geoParam)*geoScaleY;
		
		return sy;
	}

	private double getCenteredScaledPointX(DrawingProperties dProps, int geoParam) 
	{
		GeometryProperties mygeo = dProps.geo;
		DrawingEffects eff = dProps.effect;
		// Centres coordinates on the geometry box, then scales to the drawing size. A zero width
		// falls back to a scale of 1.
		int offsetX = -(mygeo.geoLeft+mygeo.geoRight)/2;
		int width = mygeo.width();
		double geoScaleX = (width != 0)?dProps.nonRotatedScaledWidth()/(double)width:1;
		
		int x = dProps.getCoordX(geoParam);
		double csx = (x+offsetX)*geoScaleX;
		
		//3D effects
		//shift by the offset of the 3D rotation center
		if((eff != null) && (eff.c3DRotationCenterX != 0))
			csx += dProps.getPoint().x - eff.c3DRotationCenterX;
				
		return csx;
	}
	
	private double getCenteredScaledPointY(DrawingProperties dProps, int geoParam) 
	{
		GeometryProperties mygeo = dProps.geo;
		DrawingEffects eff = dProps.effect;
		int offsetY = -(mygeo.geoTop+mygeo.geoBottom)/2;
		int height = mygeo.height();
		double geoScaleY = (height != 0)?dProps.nonRotatedScaledHeight()/(double)height:1;
		
		int y = dProps.getCoordY(geoParam);
		double csy = (y+offsetY)*geoScaleY;

		//3D effects
		//shift by the offset of the 3D rotation center
		if((eff != null) && (eff.c3DRotationCenterY != 0))
			csy += dProps.getPoint().y - eff.c3DRotationCenterY;
		
		return csy;
	}
	
	//return orientation of the polygon
	//1: CW
	//0: CCW
	private int getCW(DrawingProperties dProps, DrawingPoly2D drawPoly)
	{
		//origin is top left
		int size = drawPoly.poly2.getNumPoints();
		double sum = 0;
		for(int i = 0; i < size-1; i++)
			sum += ((drawPoly.poly2.getY(i+1)+drawPoly.poly2.getY(i))
				*(drawPoly.poly2.getX(i+1)-drawPoly.poly2.getX(i)));
		
		int cw = sum < 0?1:0;
		Log.logPrintf(13, "CW sum=%2f retuns " + (cw==1?"CW":"CCW") + "\n", sum);
		return cw;
	}
	
	/**
	 * Builds a one-step-per-command geometry from the collected glyph path, converting font units
	 * to twips, and flattens it without optimisation.
	 */
	public DrawingPolyList2D convertGlyphPath(DrawingProperties dProps, TextProperties textProps)
	{
		DrawingProperties glyphProps = new DrawingProperties(dProps);
		GeometryProperties mygeo = glyphProps.geo = new GeometryProperties();
		mygeo.nPathCommands = nPathCommands;
		mygeo.pathCommands = new short[nPathCommands];
		mygeo.pathSteps = new short[nPathCommands];
		mygeo.pathParams = new int[nPathParams];
		//scale parameters from font units to twips
		
		for(int i = 0; i < nPathCommands; i++)
		{
			mygeo.pathCommands[i] = pathCommandList.get(i).shortValue();
			mygeo.pathSteps[i] = 1;
		}
	  
		for(int i = 0; i < nPathParams; i++)
		{
			// The font scale factor is set before each conversion, once per parameter.
			textProps.setFontUnitsScaleFactor();
			// Parameters are cut to whole font units before conversion.
			int fUnits = pathParamList.get(i).intValue();
			mygeo.pathParams[i] = (int)(textProps.toTwips(fUnits));
		}
		
		return createDrawingPolyList2D(glyphProps, false);
	}
	
	/**
	 * Each builder method appends the command code that createDrawingPolyList2D expects, together
	 * with its parameter count.
	 */
	@Override
	public void moveTo(double x, double y)
	{ 
		pathCommandList.add(new Short((short)2)); 
		pathParamList.add(new Double(x));
		pathParamList.add(new Double(y));
		nPathCommands++;
		nPathParams += 2;
	}
	
	@Override
	public void lineTo(double x, double y)
	{
		pathCommandList.add(new Short((short)0)); 
		pathParamList.add(new Double(x));
		pathParamList.add(new Double(y));
		nPathCommands++;
		nPathParams += 2;
	}
	
	@Override
	public void bezierTo(double x1, double y1, double x2, double y2, double x3, double y3)
	{
		pathCommandList.add(new Short((short)1)); 
		pathParamList.add(new Double(x1));
		pathParamList.add(new Double(y1));
		pathParamList.add(new Double(x2));
		pathParamList.add(new Double(y2));
		pathParamList.add(new Double(x3));
		pathParamList.add(new Double(y3));
		nPathCommands++;
		nPathParams += 6;		
	}
	
	/**
	 * Close and End take no parameters, so the parameter count stays unchanged.
	 */
	@Override
	public void close() {pathCommandList.add(new Short((short)3)); nPathCommands++;}
	
	@Override
	public void end() {pathCommandList.add(new Short((short)4)); nPathCommands++;}
}
