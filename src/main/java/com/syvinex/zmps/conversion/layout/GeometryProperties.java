/*
 * Holds one shape geometry (path commands, path parameters, adjustment values, guide formulas and
 * inscribed text-box corners) and turns it into concrete coordinates. A geometry comes either from
 * the long constructor, which keeps the caller's arrays, or from copy(), which gives it arrays of
 * its own. evaluateGuides must run before resolveGuides. evaluateGuides fills guidesResult from
 * the guide formulas, reading adjustments, bounds, limits and earlier results through getSpec.
 * resolveGuides then replaces flagged path parameters and inscribe coordinates with those results
 * and sets the box fields. saveDefinedGeometry and restoreDefinedGeometry keep one snapshot in
 * static fields shared by all instances, and main checks the predefined shape tables for guide
 * arrays of unequal length.
 */
package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ConversionException;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.autoshapes.AutoShapes;
import com.syvinex.zmps.conversion.autoshapes.AutoShapes1;
import com.syvinex.zmps.conversion.autoshapes.AutoShapes2;
import com.syvinex.zmps.conversion.autoshapes.AutoShapesX;
import com.syvinex.zmps.conversion.autoshapes.AutoShapesX1;
import com.syvinex.zmps.conversion.autoshapes.AutoShapesX2;
import com.syvinex.zmps.conversion.autoshapes.AutoShapesX3;

public class GeometryProperties extends Object{
  public
    String name            = "";   // Name of predefined shape

  public
		  int	geoLeft        = 0,    // Coordinates of geometry  bounding rectangle
				geoTop         = 0;

  public  int    geoRight         = 21600  ,  
                 geoBottom        = 21600  ;

  public
		  double boxLeft=0,        //coords of Text Box WRT
		         boxTop=0,                   // bounding rectangle
		         boxRight=21600,
		         boxBottom=21600;
      
  public
		  byte shapePath = 1,      // If 0 path is not defined
			   shapeGradFill,   //  if 1 shape should be gradient filled 
			   joins = 1,               // Line Joins: MiterJoin  BevelJoin  RoundJoin
			   caps  = 2;               // Line Caps:  ButtCap  SquareCap  RoundCap
  
  /**
   * Number of entries in pathCommands and pathSteps; both constructors set it from
   * pathCommands.length, and the copy constructor allocates both arrays with this length.
   */
  public
    int    nPathCommands = 0;    
  public
    short  pathCommands[];       // Commands describing path
  public
    short  pathSteps[];          // Number of parameter steps for this command
  public 
    int    nPathParams      = 0;  // number of following Adjust Handles definition commands
  /**
   * A positive entry with bit 0x08000000 set is a reference: resolveGuides replaces it with a
   * guide result when its low 27 bits are below nGuides, and otherwise with the getSpec value for
   * that code; other entries are used as they are.
   */
  public
    int    pathParams[];         // Path parameters and adjust handles definitions
  /**
   * An adjustment of -1 is skipped by restoreDefinedGeometry; getSpec returns adjust1 to adjust10
   * for codes 327 to 336 and xLimo, yLimo for codes 339 and 340, and in XML mode also for 322 and
   * 323.
   */
  public
		  int       adjust1  = -1,           // adjustments (up to 10)
			    adjust2  = -1,
			    adjust3  = -1,
			    adjust4  = -1,
			    adjust5  = -1,
			    adjust6  = -1,
			    adjust7  = -1,
			    adjust8  = -1,
			    adjust9  = -1,
			    adjust10 = -1,
			   xLimo=0, yLimo=0;
  public
    int     nGuides = 0;        // Number of guides
  /**
   * Per guide, the low 27 bits select the formula in evaluateGuides, and bits 0x10000000,
   * 0x20000000 and 0x40000000 mark value, par1 and par2 as getSpec codes rather than literal
   * numbers.
   */
  public
    int     guidesSG[];         // ShapeGuide main number and other
  public
    int     guidesValue[];      // Guide values or Specified values flag in high bit
  public
    int     guidesPar1[];       // Guide parameters or Specified values flag in high bit
  public
    int     guidesPar2[];       // Guide parameters or Specified values flag in high bit
  /**
   * Filled by evaluateGuides in guide order and read by getSpec for codes that match no fixed
   * case, so a guide can use the result of an earlier guide.
   */
  public
    double  guidesResult[];     // Calculated results of guides 
  /*****************************************************************************************/
  public
    int      nInscribe;          // Number of inscribing rectangles
  public
    int     inscribeX[];         // coordinates of inscribing rectangle1
  public
    int     inscribeY[];         // coordinates of inscribing rectangle2
  /**
   * Outside XML mode getSpec multiplies geoRight and geoBottom by propWidth and propHeight, and
   * evaluateGuides divides results based on those bounds back by them; propPathWidth and
   * propPathHeight scale the box right and bottom edges only when nonzero.
   */
  public
    double propWidth = 0,                     // properties of the geometry (optional)
           propHeight = 0,
           propPathWidth = 0,
           propPathHeight = 0;

  /*****************************************************************************************/

  public GeometryProperties(){
  }

  
  /**
   * Returns a copy with its own path, guide and inscribe arrays, so resolving guides on the copy
   * leaves this instance's arrays unchanged.
   */
  public GeometryProperties copy(){
    return new GeometryProperties(this);
  }
  

  /**
   * Stores the given arrays by reference, so later resolveGuides calls write into the caller's
   * params and inscribe arrays. Counts come from params, commands, gsgIn and inscribeXIn, so none
   * of these may be null. The other guide arrays are checked against nGuides only in
   * evaluateGuides, guidesResult starts as zeros, and the geo and box bounds keep their field
   * defaults.
   */
  public GeometryProperties(
    String shapeName,
    byte   fill,                // fill flag
    byte   join,                // join type
    byte   cap,                 // cap type
    short  []   commands,       // path commands
    short  []   steps,          // path steps
    int    []   params,         // path parameters (or pairs of adj.handles commands and parameters)
    int    [] gsgIn,            // guides predefinitions
    int    [] guidesValueIn,    // guides predefinitions
    int    [] guidesPar1In,     // guides predefinitions
    int    [] guidesPar2In,     // guides predefinitions
    int    adjustment1,         // adjustments
    int    adjustment2,
    int    adjustment3,
    int    adjustment4,
    int    adjustment5,
    int    adjustment6,
    int    adjustment7,
    int    adjustment8,
    int    adjustment9,
    int    adjustment10,
    int    []inscribeXIn,        // predefined inscribing rectangle coordinates
    int    []inscribeYIn,
    int    xLimoIn,
    int    yLimoIn
    ){

    shapePath=1;
    name             = shapeName;              
    shapeGradFill    = fill;                   
    joins            = join;                  
    caps             = cap;

    pathParams       = params;
    nPathParams      = pathParams.length;

    pathCommands     = commands;
    nPathCommands    = pathCommands.length;

    pathSteps        = steps;

    adjust1 =adjustment1;
    adjust2 =adjustment2;
    adjust3 =adjustment3;
    adjust4 =adjustment4;
    adjust5 =adjustment5;
    adjust6 =adjustment6;
    adjust7 =adjustment7;
    adjust8 =adjustment8;
    adjust9 =adjustment9;
    adjust10=adjustment10;

    xLimo=xLimoIn;
    yLimo=yLimoIn;

    guidesSG    =gsgIn;
    nGuides     =guidesSG.length;
    guidesValue =guidesValueIn;
    guidesPar1  =guidesPar1In;
    guidesPar2  =guidesPar2In;

    inscribeX = inscribeXIn;
    inscribeY = inscribeYIn;
    nInscribe = inscribeX.length;

    guidesResult = new double[nGuides];    
  }
  
  /**
   * Deep-copies every array, taking lengths from the source's count fields, so each source array
   * must be at least that long. guidesResult is newly allocated as zeros rather than copied, so
   * evaluateGuides must run again on the copy before its results are used.
   */
  public GeometryProperties(GeometryProperties copy){
    int    i;

    this.geoLeft  = copy.geoLeft;
    this.geoTop   = copy.geoTop; 
    this.geoRight = copy.geoRight;
    this.geoBottom= copy.geoBottom;
    this.boxLeft  = copy.boxLeft;
    this.boxTop   = copy.boxTop; 
    this.boxRight = copy.boxRight;
    this.boxBottom= copy.boxBottom;
    this.shapePath= copy.shapePath;

    this.name         = copy.name;    // Name of predefined shape
    this.shapeGradFill= copy.shapeGradFill;   
    this.joins        = copy.joins ;
    this.caps         = copy.caps;

    nPathParams       = copy.nPathParams;// number of following Adjust Handles definition commands
    pathParams        = new int[nPathParams];
    for(i=0; i<nPathParams;i++){
      pathParams[i]   = copy.pathParams[i];
    }

    nPathCommands     = copy.nPathCommands;
    pathCommands      = new short[nPathCommands];
    pathSteps         = new short[nPathCommands]; 
    for(i=0; i<nPathCommands;i++){
      pathCommands[i] = copy.pathCommands[i];
      pathSteps[i]    = copy.pathSteps[i];
    }


    this.adjust1 = copy.adjust1;          // adjustments
    this.adjust2 = copy.adjust2;
    this.adjust3 = copy.adjust3;
    this.adjust4 = copy.adjust4;
    this.adjust5 = copy.adjust5;
    this.adjust6 = copy.adjust6;
    this.adjust7 = copy.adjust7;
    this.adjust8 = copy.adjust8;
    this.adjust9 = copy.adjust9;
    this.adjust10= copy.adjust10;
    this.xLimo = copy.xLimo;
    this.yLimo = copy.yLimo;

    nGuides     = copy.nGuides;
    guidesSG    = new int[nGuides];
    guidesValue = new int[nGuides];
    guidesPar1  = new int[nGuides];
    guidesPar2  = new int[nGuides];
    guidesResult= new double[nGuides];

    for(i=0; i<nGuides; i++){
      this.guidesSG[i]    = copy.guidesSG[i];
      this.guidesValue[i] = copy.guidesValue[i];
      this.guidesPar1[i]  = copy.guidesPar1[i];
      this.guidesPar2[i]  = copy.guidesPar2[i];
    }

    nInscribe   = copy.nInscribe;
    inscribeX   = new int[nInscribe];
    inscribeY   = new int[nInscribe];

    for(i=0; i<nInscribe; i++){
      this.inscribeX[i]    = copy.inscribeX[i];
      this.inscribeY[i]    = copy.inscribeY[i];
    }
  }

  
  /**
   * Both use the raw bounds, without the propWidth or propHeight scaling applied in getSpec; with
   * the default bounds each returns 21600.
   */
  public int width(){return geoRight-geoLeft;}
  public int height(){return geoBottom-geoTop;}

  /**
   * Static, so one snapshot is shared by all instances and each save overwrites the last; saveP is
   * only replaced when the saved geometry has path parameters.
   */
  private static int save1=0,
                     save2=0,
                     save3=0,
                     save4=0,
                     save5=0,
                     save6=0,
                     save7=0,
                     save8=0,
                     save9=0,
                     saveNP=0,
                     save10=0,
                     saveP[],
                     saveLeft,
                     saveRight,
                     saveTop,
                     saveBottom;

  /**
   * Copies pathParams into a new array, so when resolveGuides later rewrites pathParams the
   * snapshot stays intact.
   */
  public void saveDefinedGeometry(){
    save1  = adjust1;
    save2  = adjust2;
    save3  = adjust3;
    save4  = adjust4;
    save5  = adjust5;
    save6  = adjust6;
    save7  = adjust7;
    save8  = adjust8;
    save9  = adjust9;
    save10 = adjust10;
    saveLeft   = geoLeft;
    saveRight  = geoRight;
    saveTop    = geoTop;
    saveBottom = geoBottom;
    saveNP = nPathParams;
    if(saveNP>0){
      saveP    = new int[saveNP];
      for(int i=0; i<saveNP; i++) saveP[i] = pathParams[i];
    }
  }

  /**
   * Needs a prior saveDefinedGeometry, since it reads the static snapshot. A saved value equal to
   * its default is treated as unset and not restored: -1 for adjustments, zero path parameters, 0
   * for left and top, 21600 for right and bottom. Example: a saved geoRight of 21600 leaves the
   * current geoRight as it is, while 43200 replaces it.
   */
  public void restoreDefinedGeometry(){
    if(save1 !=-1) adjust1  = save1;
    if(save2 !=-1) adjust2  = save2;
    if(save3 !=-1) adjust3  = save3;
    if(save4 !=-1) adjust4  = save4;
    if(save5 !=-1) adjust5  = save5;
    if(save6 !=-1) adjust6  = save6;
    if(save7 !=-1) adjust7  = save7;
    if(save8 !=-1) adjust8  = save8;
    if(save9 !=-1) adjust9  = save9;
    if(save10!=-1) adjust10 = save10; 
    if(saveNP> 0){
      nPathParams = saveNP;
      pathParams  = new int[saveNP];
      for(int i=0; i<saveNP; i++) pathParams[i] = saveP[i];
    }
    if(saveLeft  !=0 )geoLeft = saveLeft;
    if(saveRight !=21600 )geoRight = saveRight;
    if(saveTop   !=0 )geoTop   = saveTop;
    if(saveBottom!=21600 )geoBottom= saveBottom;
  }
  
  
  /**
   * Evaluates each guide once, in index order, storing the formula result in guidesResult. isxml
   * selects the angle unit (60000 or 65536 per degree) and whether right and bottom come from
   * xLimo and yLimo or from the scaled bounds. Results are doubles, so a zero divisor gives
   * infinity or NaN rather than an exception; resolveGuides later clamps these.
   */
  public void evaluateGuides(boolean isxml){
    if(nGuides == 0){return;}
    // All four input arrays must have nGuides entries; guidesResult is not checked here, so it
    // must also be at least that long.
    if(   guidesSG   .length != nGuides ||
          guidesValue.length != nGuides ||
          guidesPar1 .length != nGuides ||
          guidesPar2 .length != nGuides){
      throw new ConversionException("Guide arrays are different!");
    }

    boolean specValue;
    boolean specPar1;
    boolean specPar2;

    boolean valueWidth  = false,   // potentially width and height should be rescaled
            valueHeight = false;  

    int     func;

    double  value       ;
    double  par1        ;   
    double  par2        ;   


    for(int i=0; i<nGuides; i++){
      // Bits 28 to 30 flag which operands are getSpec codes; masking with 0x07FFFFFF also drops
      // bit 27 from the formula code.
      specValue      = (guidesSG[i] & 0x10000000) != 0;
      specPar1       = (guidesSG[i] & 0x20000000) != 0;
      specPar2       = (guidesSG[i] & 0x40000000) != 0;
      func           =  guidesSG[i] & 0x07FFFFFF;

      value          =  guidesValue[i];
      par1           =  guidesPar1[i];
      par2           =  guidesPar2[i];
      // Reset per guide so the width or height rescale below applies only to a guide whose own
      // value operand is code 322 or 323.
      valueWidth     = false;
      valueHeight    = false;

      if(specValue){
        valueWidth  = value == 322;
        valueHeight = value == 323;
        // A spec operand that names another guide reads guidesResult, which holds this pass's
        // result only for lower indices; higher indices still hold a previous pass's values or the
        // initial zeros.
        value       = getSpec((int)value, isxml);

      }
      if(specPar1 ){
        par1        = getSpec((int)par1, isxml);
      }
      if(specPar2 ){
        par2        = getSpec((int)par2, isxml);
      }

      // Example: func 1 with value 10800, par1 2 and par2 1 gives 10800 * 2 / 1 = 21600; func 19
      // with value 0 and par2 100 clamps par1 -5 to 0 and par1 150 to 100.
      switch(func){
        case 0:                                           // GsgSum        = 0x00,      
          guidesResult[i] = value + par1 - par2;
          break;
        case 1:                                           // GsgProduct    = 0x01, 
          guidesResult[i] = value * par1 / par2;
          break;
        case 2:                                           // GsgMean       = 0x02, 
          guidesResult[i] = (value + par1) / 2.0;
          break;
        case 3:                                           // GsgAbsolute   = 0x03, 
          guidesResult[i] = Math.abs(value);
          break;
        case 4:                                           // GsgMin        = 0x04, 
          guidesResult[i] = Math.min(value , par1);
          break;
        case 5:                                           // GsgMax        = 0x05, 
          guidesResult[i] = Math.max(value , par1);
          break;
        case 6:                                           // GsgClip       = 0x06, 
          guidesResult[i] = value > 0 ? par1 : par2;
          break;
        case 7:                                           // GsgPythagoras = 0x07, 
          guidesResult[i] = Math.sqrt(value * value + par1 * par1 + par2 * par2);
          break;
        case 8:                                           // GsgAtan       = 0x08, 
          // Example: value 0 and par1 1 give atan2 of pi/2, that is 90 degrees, stored as 5898240
          // outside XML and 5400000 in XML mode.
          guidesResult[i] = radToAngle(Math.atan2(par1, value), isxml);
          break;
        case 9:                                           // GsgSIN        = 0x09, 
          guidesResult[i] = value * Math.sin(angleToRad(par1, isxml));
          break;
        case 10:                                           // GsgCOS        = 0x0a, 
          guidesResult[i] = value * Math.cos(angleToRad(par1, isxml));
          break;
        case 11:                                           // GsgFlat       = 0x0b, 
          guidesResult[i] = value * Math.cos(Math.atan2(par2 , par1));
          break;
        case 12:                                           // GsgGasat      = 0x0c, 
          guidesResult[i] = value * Math.sin(Math.atan2(par2 , par1));
          break;
        case 13:                                           // GsgSqrt       = 0x0d, 
          guidesResult[i] = Math.sqrt(value);
          break;
        case 14:                                           // GsgAngle      = 0x0e, 
          // Only value is converted from the angle unit; par1 and par2 are taken as plain degrees
          // before the sum is converted back.
          guidesResult[i] = radToAngle(angleToRad(value, isxml) + Math.toRadians(par1) - Math.toRadians(par2), isxml);
          break;
        case 15:                                           // GsgEllipse    = 0x0f,  
          // Example: value 0 gives par2 and value equal to par1 gives 0; a value beyond par1 makes
          // the root NaN, which resolveGuides later turns into 0.
          guidesResult[i] = par2* Math.sqrt(1.0 - (value/par1 * value/par1));
          break;
        case 16:                                           // GsgTangens    = 0x10, 
          guidesResult[i] = value * Math.tan(angleToRad(par1 , isxml));
          break;
        case 17:                                           // GsgSpecValue  = 0x11, 
          guidesResult[i] = value;
          break;
        case 18:                                           // GsgFormula    = 0x12, 
          guidesResult[i] = (value + par1) / par2;
          break;
        case 19:                                           // GsgIf         = 0x13
          guidesResult[i] = par1 < value ? value : (par1 > par2 ? par2 : par1);
          break;
        // Unknown formula codes yield 0.
        default:
          guidesResult[i] = 0;
          break;
      }

      // Outside XML, undoes the propWidth or propHeight factor that getSpec put on the right or
      // bottom bound. Example: geoRight 21600, propWidth 2 and func 0 with zero parameters give
      // 43200, divided back to 21600. The division covers the whole result, whatever the formula.
      if(!isxml && valueWidth ) guidesResult[i] /= propWidth;
      if(!isxml && valueHeight) guidesResult[i] /= propHeight;
    }
  }
  

  /**
   * Call after evaluateGuides. Rewrites flagged pathParams entries and inscribe coordinates in
   * place with integer results, then derives the text box from the first two inscribe points.
   */
  public void resolveGuides(boolean isxml){
    int      ind;
    double   inscribe;
    double   guideResult;

    for(int i=0; i<nPathParams; i++){

      ind = pathParams[i] & 0x07FFFFFF;
      // only flagged parameters refer to a guide or a system value
      if(pathParams[i] > 0 && (pathParams[i] & 0x08000000) != 0){
          // Example: entry 0x08000000 | 3 with five guides becomes guidesResult[3] truncated to
          // int; entry 0x08000000 | 327 with fewer guides becomes adjust1.
          if(ind < nGuides){ //  if a guide
            guideResult = guidesResult[ind];
            // NaN maps to 0, and values outside the int range, including infinities from a zero
            // divisor, are clamped to the int limits before the cast.
            if(Double.isNaN(guideResult)){
              guideResult = 0;
            } else
            if(guideResult < Integer.MIN_VALUE){
              guideResult = Integer.MIN_VALUE;
            } else
            if(guideResult > Integer.MAX_VALUE){
              guideResult = Integer.MAX_VALUE;
            }
            pathParams[i] = (int)guideResult;
          } else {                           // or system value
            pathParams[i] = (int)getSpec(ind, isxml);
          }
      }
    }

    // Inscribe rectangle
    for(int i=0; i<nInscribe; i++){
      ind = inscribeX[i]&0x07FFFFFF;
      // Negative entries are zeroed before the flag test, so only non-negative entries can be
      // references.
      if(inscribeX[i] < 0)                  inscribeX[i] = 0;
      if((inscribeX[i] & 0x08000000) != 0){
        inscribe    = getSpec(ind, isxml);
        inscribeX[i]= (int) inscribe;
        // In XML mode with xLimo below 635, the spec value is multiplied by 21600 so it can be
        // stored as an int; the box code below divides it back, so 0.5 becomes 10800 here and 0.5
        // again in boxLeft.
        if (isxml&&xLimo < 635 ) 
          inscribeX[i]=(int) (inscribe*21600.0);  //  Converting to 0 - 21600 scale
      }
      // Also zeroes a negative spec result.
      if(inscribeX[i] < 0)                  inscribeX[i] = 0;

      ind = inscribeY[i]&0x07FFFFFF;
      if(inscribeY[i] < 0)                  inscribeY[i] = 0;
      if((inscribeY[i] & 0x08000000) != 0){
        inscribe    = getSpec(ind, isxml);
        inscribeY[i]= (int) inscribe;
        if (isxml&&yLimo < 635)
          inscribeY[i]=(int) (inscribe*21600.0);  //  Converting to 0 - 21600 scale
      }
      if(inscribeY[i] < 0)                  inscribeY[i] = 0;
    }

    // Reads indices 0 and 1, so a nonzero nInscribe requires at least two entries in both arrays;
    // later entries do not affect the box.
    if(nInscribe > 0){
      boxLeft   = inscribeX[0];
      boxTop    = inscribeY[0];
      boxRight  = inscribeX[1];
      boxBottom = inscribeY[1];
      // Zero counts as unset, so only a nonzero factor scales the right and bottom edges; left and
      // top are never scaled.
      if(propPathWidth  != 0){
        boxRight  *= propPathWidth;
      }
      if(propPathHeight  != 0){
        boxBottom *= propPathHeight;
      }

      if (isxml&&xLimo < 635){    //  Converting back from 0 - 21600 scale
        boxLeft/= 21600.0;
        boxRight/= 21600.0;
      }
      if (isxml&&yLimo < 635){    //  Converting back from 0 - 21600 scale
        boxTop/= 21600.0;
        boxBottom/= 21600.0;
      }

    }

  }
  
  /**
   * Maps a code to a value: 320 to 323 give the bounds, 327 to 336 the adjustments, 339 and 340
   * xLimo and yLimo, and any other code indexes guidesResult. Outside XML, right and bottom are
   * scaled by propWidth and propHeight; in XML they are xLimo and yLimo. A code past the guide
   * results, such as 324 when there are fewer guides, logs a warning and gives 0.
   */
  private double getSpec(int spec, boolean isxml){
    switch(spec){
      case  320:  // GsSpecLeft      = 0x140,
                    return geoLeft;
      case  321:  // GsSpecTop       = 0x141,
                    return geoTop;
      case  322:  // GsSpecRight     = 0x142,
                    return isxml ? xLimo : geoRight * propWidth;
      case  323:  // GsSpecBottom    = 0x143,
                    return isxml ? yLimo : geoBottom * propHeight;
      case  327:  // GsSpecAdjust1   = 0x147,
                    return adjust1;
      case  328:  // GsSpecAdjust2   = 0x148,
                    return adjust2;
      case  329:  // GsSpecAdjust3   = 0x149,
                    return adjust3;
      case  330:  // GsSpecAdjust4   = 0x14a,
                    return adjust4;
      case  331:  // GsSpecAdjust5   = 0x14b,
                    return adjust5;
      case  332:  // GsSpecAdjust6   = 0x14c,
                    return adjust6;
      case  333:  // GsSpecAdjust7   = 0x14d,
                    return adjust7;
      case  334:  // GsSpecAdjust8   = 0x14e,
                    return adjust8;
      case  335:  // GsSpecAdjust9   = 0x14f,
                    return adjust9;
      case  336:  // GsSpecAdjust10  = 0x150,
                    return adjust10;
      case  339:  // GsSpecXLimo     = 0x153,
                    return xLimo;
      case  340:  // GsSpecYLimo     = 0x154
                    return yLimo;
      default:
          if(guidesResult != null && spec < guidesResult.length ){
            return guidesResult[spec ];
          }
          Log.logPrintf(1, "Warning: var too big for guidesResult\n");
          return 0.0;
    }
  }

  /**
   * Converts a stored angle to radians: XML angles count 60000 per degree and others 65536, so
   * 5400000 in XML is 90 degrees.
   */
  private double angleToRad(double angle, boolean isxml){
    if(isxml)
                     return Math.toRadians(angle/60000);
    else return Math.toRadians(angle/65536);
  }

  /**
   * Inverse of angleToRad, so results stay in the same unit as the inputs.
   */
  private double radToAngle(double rad, boolean isxml){
    if(isxml)
                     return Math.toDegrees(rad)*60000.0;
    else return Math.toDegrees(rad)*65536.0;
  }
  
  /**
   * For each shape flagged nonzero in predef or predefX, reports any guide array whose length
   * differs from guidesSG. The later tables of each family continue the type numbering after the
   * earlier ones, so type indexes the shared predef array and is also the index the messages
   * print.
   */
  public static void main(String []args){ 

    GeometryProperties g = new GeometryProperties();
    int type, num, len;

    for(int i=0; i<AutoShapes1.shapes1.length; i++){
      type = i;
      if(AutoShapes.predef[type] != 0){
        g = AutoShapes1.shapes1[i];
        num = g.guidesSG.length;
        len = g.guidesValue.length; 
        if(len !=  num)
          System.out.printf("AutoShapes1[%d].guidesValue has incorrect size %d, should be %d!\n",
            type, len, num);
        len = g.guidesPar1.length;  
        if(len !=  num)
          System.out.printf("AutoShapes1[%d].guidesPar1 has incorrect size %d, should be %d!\n",
            type, len, num);
        len = g.guidesPar2.length;  
        if(len !=  num)
          System.out.printf("AutoShapes1[%d].guidesPar2 has incorrect size %d, should be %d!\n",
            type, len, num);
      }
    }
 
    for(int i=0; i<AutoShapes2.shapes2.length; i++){
      type = i+AutoShapes1.shapes1.length;
      if(AutoShapes.predef[type] != 0){
        g = AutoShapes2.shapes2[i];
        num = g.guidesSG.length;
        len = g.guidesValue.length; 
        if(len !=  num)
          System.out.printf("AutoShapes2[%d].guidesValue has incorrect size %d, should be %d!\n",
          type, len, num);
        len = g.guidesPar1.length;  
        if(len !=  num)
          System.out.printf("AutoShapes2[%d].guidesPar1 has incorrect size %d, should be %d!\n",
          type, len, num);
        len = g.guidesPar2.length;  
        if(len !=  num)
          System.out.printf("AutoShapes2[%d].guidesPar2 has incorrect size %d, should be %d!\n",
          type, len, num);
      }
    }
 
    for(int i=0; i<AutoShapesX1.shapesX1.length; i++){
      type = i;
      if(AutoShapesX.predefX[type] != 0){
        g = AutoShapesX1.shapesX1[i];
        num = g.guidesSG.length; 
        len = g.guidesValue.length; 
        if(len !=  num)
          System.out.printf("AutoShapesX1[%d].guidesValue has incorrect size %d, should be %d!\n", 
          type, len, num);
        len = g.guidesPar1.length;  
        if(len !=  num)
          System.out.printf("AutoShapesX1[%d].guidesPar1 has incorrect size %d, should be %d!\n", 
          type, len, num);
        len = g.guidesPar2.length;  
        if(len !=  num)
          System.out.printf("AutoShapesX1[%d].guidesPar2 has incorrect size %d, should be %d!\n", 
          type, len, num);
      }
    }
 
    for(int i=0; i<AutoShapesX2.shapesX2.length; i++){
      type = i+AutoShapesX1.shapesX1.length;
      if(AutoShapesX.predefX[type] != 0){
        g = AutoShapesX2.shapesX2[i];
        num = g.guidesSG.length; 
        len = g.guidesValue.length; 
        if(len !=  num)
          System.out.printf("AutoShapesX2[%d].guidesValue has incorrect size %d, should be %d!\n", 
            type, len, num);
        len = g.guidesPar1.length;  
        if(len !=  num)
          System.out.printf("AutoShapesX2[%d].guidesPar1 has incorrect size %d, should be %d!\n", 
            type, len, num);
        len = g.guidesPar2.length;  
        if(len !=  num)
          System.out.printf("AutoShapesX2[%d].guidesPar2 has incorrect size %d, should be %d!\n", 
        type, len, num);
      }
    }
 
    for(int i=0; i<AutoShapesX3.shapesX3.length; i++){
      type = i+AutoShapesX1.shapesX1.length+AutoShapesX2.shapesX2.length;
      if(AutoShapesX.predefX[type] != 0){
        g = AutoShapesX3.shapesX3[i];
        num = g.guidesSG.length; 
        len = g.guidesValue.length; 
        if(len !=  num)
          System.out.printf("AutoShapesX3[%d].guidesValue has incorrect size %d, should be %d!\n", 
          type, len, num);
        len = g.guidesPar1.length;  
        if(len !=  num)
          System.out.printf("AutoShapesX3[%d].guidesPar1 has incorrect size %d, should be %d!\n", 
          type, len, num);
        len = g.guidesPar2.length;  
        if(len !=  num)
          System.out.printf("AutoShapesX3[%d].guidesPar2 has incorrect size %d, should be %d!\n", 
          type, len, num);
      }
    }
  }
}
