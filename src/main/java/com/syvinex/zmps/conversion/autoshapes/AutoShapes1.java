/*
 * Maps shape type numbers to geometry descriptions through one static table, built once when the
 * class is initialized, from per-shape data fields pulled in by static import from
 * AutoShapes1Data. Each non-null entry is a GeometryProperties built from a fixed argument layout:
 * the shape's name string, three byte values, then the sidN Commands, Steps, Params, Guides,
 * Value, Parameter1 and Parameter2 fields, then ten integers, then the sidN InscribeX and
 * InscribeY fields, then two closing integers. The ten integers start with the shape's own values
 * and are padded with -1. For example, Rect passes none, RightArrow passes two (16200, 5400) and
 * Callout3 passes eight. In every entry the two closing integers are either both 0 or both 10800.
 * Callers use the type number directly as the array index.
 */
package com.syvinex.zmps.conversion.autoshapes;

import static com.syvinex.zmps.conversion.autoshapes.AutoShapes1Data.*;

import com.syvinex.zmps.conversion.layout.GeometryProperties;

/**
 * Position in shapes1 is the only link between a type number and its geometry, so the entry for
 * type N must stay at index N. Index 0 is a null placeholder, so every shape built from sidN data
 * lands at index N; for example, Bevel, built from the sid84 fields, is element 84. Inserting or
 * removing one element shifts every later shape to the wrong number. The array has 101 elements,
 * so valid indices run from 0 to 100, and any larger type number throws
 * ArrayIndexOutOfBoundsException. The null slots are 0, 18, 20, 24, 31 to 40, 75 and 100, and code
 * that reads an entry has to check for them before use.
 */
public class AutoShapes1
{
	// Geometry definitions indexed by shape type; null where no geometry is defined
	public static final GeometryProperties shapes1[] = {
		null,
		/* Shape 1 - Rectangle */
		new GeometryProperties("Rect", (byte)1, (byte)1, (byte)0,
							   sid1Commands, sid1Steps, sid1Params, sid1Guides, sid1Value,
		                       sid1Parameter1, sid1Parameter2, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
		                       sid1InscribeX, sid1InscribeY, 0, 0),
		/* Shape 2 - Round Rectangle */
		new GeometryProperties("RoundRectangle", (byte)1, (byte)2, (byte)0,
				   sid2Commands, sid2Steps, sid2Params, sid2Guides, sid2Value,
                   sid2Parameter1, sid2Parameter2, 2700, -1, -1, -1, -1, -1, -1, -1, -1, -1,
                   sid2InscribeX, sid2InscribeY, 10800, 10800),
		/* Shape 3 - Oval */
		new GeometryProperties("Oval", (byte)1, (byte)2, (byte)0,
				   sid3Commands, sid3Steps, sid3Params, sid3Guides, sid3Value,
                   sid3Parameter1, sid3Parameter2, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
                   sid3InscribeX, sid3InscribeY, 0, 0),
		/* Shape 4 - Diamond */
		new GeometryProperties("Diamond", (byte)1, (byte)1, (byte)0,
				   sid4Commands, sid4Steps, sid4Params, sid4Guides, sid4Value,
                   sid4Parameter1, sid4Parameter2, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
                   sid4InscribeX, sid4InscribeY, 0, 0),
		/* Shape 5 - Isosceles Triangle */
		new GeometryProperties("IsoscelesTriangle", (byte)1, (byte)1, (byte)0,
				   sid5Commands, sid5Steps, sid5Params, sid5Guides, sid5Value,
                   sid5Parameter1, sid5Parameter2, 10800, -1, -1, -1, -1, -1, -1, -1, -1, -1,
                   sid5InscribeX, sid5InscribeY, 0, 0),
		/* Shape 6 - Right Triangle */
		new GeometryProperties("RightTriangle", (byte)1, (byte)1, (byte)0,
				   sid6Commands, sid6Steps, sid6Params, sid6Guides, sid6Value,
                   sid6Parameter1, sid6Parameter2, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
                   sid6InscribeX, sid6InscribeY, 0, 0),
        /* Shape 7 - Parallelogram */
		new GeometryProperties("Parallelogram", (byte)1, (byte)1, (byte)0,
				   sid7Commands, sid7Steps, sid7Params, sid7Guides, sid7Value,
                   sid7Parameter1, sid7Parameter2, 5400, -1, -1, -1, -1, -1, -1, -1, -1, -1,
                   sid7InscribeX, sid7InscribeY, 0, 0),
        /* Shape 8 - Trapezoid */
		new GeometryProperties("Trapezoid", (byte)1, (byte)1, (byte)0,
				   sid8Commands, sid8Steps, sid8Params, sid8Guides, sid8Value,
                   sid8Parameter1, sid8Parameter2, 5400, -1, -1, -1, -1, -1, -1, -1, -1, -1,
                   sid8InscribeX, sid8InscribeY, 0, 0),
		/* Shape 9 - Hexagon */
		new GeometryProperties("Hexagon", (byte)1, (byte)1, (byte)0,
				   sid9Commands, sid9Steps, sid9Params, sid9Guides, sid9Value,
                   sid9Parameter1, sid9Parameter2, 5400, -1, -1, -1, -1, -1, -1, -1, -1, -1,
                   sid9InscribeX, sid9InscribeY, 0, 0),
		/* Shape 10 - Octagon */
		new GeometryProperties("Octagon", (byte)1, (byte)1, (byte)0,
				   sid10Commands, sid10Steps, sid10Params, sid10Guides, sid10Value,
                   sid10Parameter1, sid10Parameter2, 6326, -1, -1, -1, -1, -1, -1, -1, -1, -1,
                   sid10InscribeX, sid10InscribeY, 10800, 10800),
		/* Shape 11 - Plus */
		new GeometryProperties("Plus", (byte)1, (byte)1, (byte)0,
				   sid11Commands, sid11Steps, sid11Params, sid11Guides, sid11Value,
                   sid11Parameter1, sid11Parameter2, 5400, -1, -1, -1, -1, -1, -1, -1, -1, -1,
                   sid11InscribeX, sid11InscribeY, 10800, 10800),
		/* Shape 12 - Star */
		new GeometryProperties("Star", (byte)1, (byte)1, (byte)0,
				   sid12Commands, sid12Steps, sid12Params, sid12Guides, sid12Value,
                   sid12Parameter1, sid12Parameter2, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
                   sid12InscribeX, sid12InscribeY, 0, 0),
		/* Shape 13 - Right Arrow */
		new GeometryProperties("RightArrow", (byte)0, (byte)1, (byte)2,
				   sid13Commands, sid13Steps, sid13Params, sid13Guides, sid13Value,
                   sid13Parameter1, sid13Parameter2, 16200, 5400, -1, -1, -1, -1, -1, -1, -1, -1,
                   sid13InscribeX, sid13InscribeY, 0, 0),
		/* Shape 14 - Can Slice */
		new GeometryProperties("CanSlice", (byte)0, (byte)2, (byte)0,
				   sid14Commands, sid14Steps, sid14Params, sid14Guides, sid14Value,
                   sid14Parameter1, sid14Parameter2, 786432, 7864320, 8100, -1, -1, -1, -1,
                   -1, -1, -1, sid14InscribeX, sid14InscribeY, 0, 0),
		/* Shape 15 - Home Plate */
		new GeometryProperties("HomePlate", (byte)1, (byte)1, (byte)0,
				   sid15Commands, sid15Steps, sid15Params, sid15Guides, sid15Value,
                   sid15Parameter1, sid15Parameter2, 16200, -1, -1, -1, -1, -1, -1, -1, -1, -1,
                   sid15InscribeX, sid15InscribeY, 0, 0),
		/* Shape 16 - Cube */
		new GeometryProperties("Cube", (byte)1, (byte)2, (byte)0,
				   sid16Commands, sid16Steps, sid16Params, sid16Guides, sid16Value,
                   sid16Parameter1, sid16Parameter2, 5400, -1, -1, -1, -1, -1, -1, -1, -1, -1,
                   sid16InscribeX, sid16InscribeY, 10800, 10800),
		/* Shape 17 - Balloon */
		new GeometryProperties("Balloon", (byte)0, (byte)1, (byte)0,
				   sid17Commands, sid17Steps, sid17Params, sid17Guides, sid17Value,
                   sid17Parameter1, sid17Parameter2, 1350, -1, -1, -1, -1, -1, -1, -1, -1, -1,
                   sid17InscribeX, sid17InscribeY, 0, 0),
        /* Shape 18 - No name given */
		null,
		/* Shape 19 - Arc */
		new GeometryProperties("Arc", (byte)1, (byte)2, (byte)0,
				   sid19Commands, sid19Steps, sid19Params, sid19Guides, sid19Value,
                   sid19Parameter1, sid19Parameter2, -5898240, 0, 0, 21600, 21600, -1, -1, -1, -1, -1,
                   sid19InscribeX, sid19InscribeY, 0, 0),
        /* Shape 20 - No name given */
		null,
		/* Shape 21 - Plaque */
		new GeometryProperties("Plaque", (byte)1, (byte)1, (byte)0,
				   sid21Commands, sid21Steps, sid21Params, sid21Guides, sid21Value,
                   sid21Parameter1, sid21Parameter2, 3600, -1, -1, -1, -1, -1, -1, -1, -1, -1,
                   sid21InscribeX, sid21InscribeY, 10800, 10800),
		/* Shape 22 - Can */
		new GeometryProperties("Can", (byte)1, (byte)2, (byte)0,
				   sid22Commands, sid22Steps, sid22Params, sid22Guides, sid22Value,
                   sid22Parameter1, sid22Parameter2, 5400, -1, -1, -1, -1, -1, -1, -1, -1, -1,
                   sid22InscribeX, sid22InscribeY, 0, 0),
		/* Shape 23 - Donut */
		new GeometryProperties("Donut", (byte)0, (byte)2, (byte)0,
				   sid23Commands, sid23Steps, sid23Params, sid23Guides, sid23Value,
                   sid23Parameter1, sid23Parameter2, 5400, -1, -1, -1, -1, -1, -1, -1, -1, -1,
                   sid23InscribeX, sid23InscribeY, 0, 0),
        /* Shape 24 - No name given */
		null,
		/* Shape 25 - Cone */
		new GeometryProperties("Cone", (byte)0, (byte)2, (byte)0,
				   sid25Commands, sid25Steps, sid25Params, sid25Guides, sid25Value,
                   sid25Parameter1, sid25Parameter2, 5400, -1, -1, -1, -1, -1, -1, -1, -1, -1,
                   sid25InscribeX, sid25InscribeY, 0, 0),
        /* Shape 26 - Pyramid */
		new GeometryProperties("Pyramid", (byte)0, (byte)2, (byte)0,
				   sid26Commands, sid26Steps, sid26Params, sid26Guides, sid26Value,
                   sid26Parameter1, sid26Parameter2, 5400, -1, -1, -1, -1, -1, -1, -1, -1, -1,
                   sid26InscribeX, sid26InscribeY, 10800, 10800),
        /* Shape 27 - Trapezoid Cube */
		new GeometryProperties("TrapezoidCube", (byte)0, (byte)2, (byte)0,
				   sid27Commands, sid27Steps, sid27Params, sid27Guides, sid27Value,
                   sid27Parameter1, sid27Parameter2, 5400, 2700, -1, -1, -1, -1, -1, -1, -1, -1,
                   sid27InscribeX, sid27InscribeY, 10800, 10800),
        /* Shape 28 - Slanted Cube */
		new GeometryProperties("SlantedCube", (byte)0, (byte)2, (byte)0,
				   sid28Commands, sid28Steps, sid28Params, sid28Guides, sid28Value,
                   sid28Parameter1, sid28Parameter2, 5400, 2700, -1, -1, -1, -1, -1, -1, -1, -1,
                   sid28InscribeX, sid28InscribeY, 10800, 10800),
         /* Shape 29 - Slanted Pyramid */
		new GeometryProperties("SlantedPyramid", (byte)0, (byte)2, (byte)0,
				   sid29Commands, sid29Steps, sid29Params, sid29Guides, sid29Value,
                   sid29Parameter1, sid29Parameter2, 5400, 2700, -1, -1, -1, -1, -1, -1, -1, -1,
                   sid29InscribeX, sid29InscribeY, 10800, 10800),
         /* Shape 30 - Slanted Trapezoid Cube */
		new GeometryProperties("SlantedTrapezoidCube", (byte)0, (byte)2, (byte)0,
				   sid30Commands, sid30Steps, sid30Params, sid30Guides, sid30Value,
                   sid30Parameter1, sid30Parameter2, 5400, 2700, 2700, -1, -1, -1, -1, -1, -1, -1,
                   sid30InscribeX, sid30InscribeY, 10800, 10800),
        /* Shape 31 - No name given */
		null,
		/* Shape 32 - No name given */
		null,
		/* Shape 33 - No name given */
		null,
		/* Shape 34 - No name given */
		null,
		/* Shape 35 - No name given */
		null,
		/* Shape 36 - No name given */
		null,
		/* Shape 37 - No name given */
		null,
		/* Shape 38 - No name given */
		null,
		/* Shape 39 - No name given */
		null,
		/* Shape 40 - No name given */
		null,
		/* Shape 41 - Callout 1 */
		new GeometryProperties("Callout1", (byte)1, (byte)1, (byte)0,
 				   sid41Commands, sid41Steps, sid41Params, sid41Guides, sid41Value,
                   sid41Parameter1, sid41Parameter2, -8280, 24300, -1800, 4050, -1, -1, -1, -1, -1, -1,
                   sid41InscribeX, sid41InscribeY, 0, 0),
        /* Shape 42 - Callout 2 */
 		new GeometryProperties("Callout2", (byte)1, (byte)1, (byte)0,
 				   sid42Commands, sid42Steps, sid42Params, sid42Guides, sid42Value,
                   sid42Parameter1, sid42Parameter2, -10080, 24300, -3600, 4050, -1800, 4050, -1, -1, -1,
                   -1, sid42InscribeX, sid42InscribeY, 0, 0),
        /* Shape 43 - Callout 3 */
 		new GeometryProperties("Callout3", (byte)1, (byte)1, (byte)0,
 				   sid43Commands, sid43Steps, sid43Params, sid43Guides, sid43Value,
                   sid43Parameter1, sid43Parameter2, 23400, 24400, 25200, 21600, 25200, 4050, 23400, 4050, -1, -1,
                   sid43InscribeX, sid43InscribeY, 0, 0),
        /* Shape 44 - Accent Callout 1 */
 		new GeometryProperties("AccentCallout1", (byte)1, (byte)1, (byte)0,
 				   sid44Commands, sid44Steps, sid44Params, sid44Guides, sid44Value,
                   sid44Parameter1, sid44Parameter2, -8280, 24300, -1800, 4050, -1, -1, -1, -1, -1, -1,
                   sid44InscribeX, sid44InscribeY, 0, 0),
        /* Shape 45 - Accent Callout 2 */
 		new GeometryProperties("AccentCallout2", (byte)1, (byte)1, (byte)0,
 				   sid45Commands, sid45Steps, sid45Params, sid45Guides, sid45Value,
                   sid45Parameter1, sid45Parameter2, -10080, 24300, -3600, 4050, -1800, 4050, -1, -1, -1,
                   -1, sid45InscribeX, sid45InscribeY, 0, 0),
         /* Shape 46 - Accent Callout 3 */
  		new GeometryProperties("AccentCallout3", (byte)1, (byte)1, (byte)0,
  				   sid46Commands, sid46Steps, sid46Params, sid46Guides, sid46Value,
                   sid46Parameter1, sid46Parameter2, 23400, 24400, 25200, 21600, 25200, 4050, 23400, 4050, -1, -1,
                   sid46InscribeX, sid46InscribeY, 0, 0),
         /* Shape 47 - Border Callout 1 */
  		new GeometryProperties("BorderCallout1", (byte)1, (byte)1, (byte)0,
  				   sid47Commands, sid47Steps, sid47Params, sid47Guides, sid47Value,
                   sid47Parameter1, sid47Parameter2, -8280, 24300, -1800, 4050, -1, -1, -1, -1, -1, -1,
                   sid47InscribeX, sid47InscribeY, 0, 0),
         /* Shape 48 - Border Callout 2 */
  		new GeometryProperties("BorderCallout2", (byte)1, (byte)1, (byte)0,
  				   sid48Commands, sid48Steps, sid48Params, sid48Guides, sid48Value,
                   sid48Parameter1, sid48Parameter2, -10080, 24300, -3600, 4050, -1800, 4050, -1, -1, -1,
                   -1, sid48InscribeX, sid48InscribeY, 0, 0),
        /* Shape 49 - Border Callout 3 */
  		new GeometryProperties("BorderCallout3", (byte)1, (byte)1, (byte)0,
  				   sid49Commands, sid49Steps, sid49Params, sid49Guides, sid49Value,
                   sid49Parameter1, sid49Parameter2, 23400, 24400, 25200, 21600, 25200, 4050, 23400, 4050, -1, -1,
                   sid49InscribeX, sid49InscribeY, 0, 0),
        /* Shape 50 - Accent Border Callout 1 */
  		new GeometryProperties("AccentBorderCallout1", (byte)1, (byte)1, (byte)0,
  				   sid50Commands, sid50Steps, sid50Params, sid50Guides, sid50Value,
                   sid50Parameter1, sid50Parameter2, -8280, 24300, -1800, 4050, -1, -1, -1, -1, -1, -1,
                   sid50InscribeX, sid50InscribeY, 0, 0),
        /* Shape 51 - Accent Border Callout 2 */
  		new GeometryProperties("AccentBorder", (byte)1, (byte)1, (byte)0,
  				   sid51Commands, sid51Steps, sid51Params, sid51Guides, sid51Value,
                   sid51Parameter1, sid51Parameter2, -10080, 24300, -3600, 4050, -1800, 4050, -1, -1, -1,
                   -1, sid51InscribeX, sid51InscribeY, 0, 0),
        /* Shape 52 - Accent Border Callout 3 */
  		new GeometryProperties("AccentBorderCallout3", (byte)1, (byte)1, (byte)0,
  				   sid52Commands, sid52Steps, sid52Params, sid52Guides, sid52Value,
                   sid52Parameter1, sid52Parameter2, 23400, 24400, 25200, 21600, 25200, 4050, 23400, 4050, -1, -1,
                   sid52InscribeX, sid52InscribeY, 0, 0),
        /* Shape 53 - Ribbon */
  		new GeometryProperties("Ribbon", (byte)0, (byte)1, (byte)0,
  				   sid53Commands, sid53Steps, sid53Params, sid53Guides, sid53Value,
                   sid53Parameter1, sid53Parameter2, 5400, 2700, -1, -1, -1, -1, -1, -1, -1, -1,
                   sid53InscribeX, sid53InscribeY, 0, 0),
         /* Shape 54 - Ribbon 2 */
   		new GeometryProperties("Ribbon2", (byte)0, (byte)1, (byte)0,
   				   sid54Commands, sid54Steps, sid54Params, sid54Guides, sid54Value,
                   sid54Parameter1, sid54Parameter2, 5400, 18900, -1, -1, -1, -1, -1, -1, -1, -1,
                   sid54InscribeX, sid54InscribeY, 0, 0),
        /* Shape 55 - Chevron */
   		new GeometryProperties("Chevron", (byte)0, (byte)1, (byte)0,
   				   sid55Commands, sid55Steps, sid55Params, sid55Guides, sid55Value,
                   sid55Parameter1, sid55Parameter2, 16200, -1, -1, -1, -1, -1, -1, -1, -1, -1,
                   sid55InscribeX, sid55InscribeY, 0, 0),
         /* Shape 56 - Pentagon */
   		new GeometryProperties("Pentagon", (byte)1, (byte)1, (byte)0,
   				   sid56Commands, sid56Steps, sid56Params, sid56Guides, sid56Value,
                   sid56Parameter1, sid56Parameter2, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
                   sid56InscribeX, sid56InscribeY, 0, 0),
         /* Shape 57 - No Smoking */
   		new GeometryProperties("NoSmoking", (byte)0, (byte)1, (byte)0,
   				   sid57Commands, sid57Steps, sid57Params, sid57Guides, sid57Value,
                   sid57Parameter1, sid57Parameter2, 2700, -1, -1, -1, -1, -1, -1, -1, -1, -1,
                   sid57InscribeX, sid57InscribeY, 0, 0),
         /* Shape 58 - Seal 8 */
   		new GeometryProperties("Seal8", (byte)1, (byte)1, (byte)0,
   				   sid58Commands, sid58Steps, sid58Params, sid58Guides, sid58Value,
                   sid58Parameter1, sid58Parameter2, 2538, -1, -1, -1, -1, -1, -1, -1, -1, -1,
                   sid58InscribeX, sid58InscribeY, 0, 0),
        /* Shape 59 - Seal 16 */
   		new GeometryProperties("Seal16", (byte)1, (byte)1, (byte)0,
   				   sid59Commands, sid59Steps, sid59Params, sid59Guides, sid59Value,
                   sid59Parameter1, sid59Parameter2, 2700, -1, -1, -1, -1, -1, -1, -1, -1, -1,
                   sid59InscribeX, sid59InscribeY, 0, 0),
        /* Shape 60 - Seal 32 */
   		new GeometryProperties("Seal32", (byte)1, (byte)1, (byte)0,
   				   sid60Commands, sid60Steps, sid60Params, sid60Guides, sid60Value,
                   sid60Parameter1, sid60Parameter2, 2700, -1, -1, -1, -1, -1, -1, -1, -1, -1,
                   sid60InscribeX, sid60InscribeY, 0, 0),
            /* Shape 61 - Callout Rectangular */
   		new GeometryProperties("WedgeRectCallout", (byte)0, (byte)1, (byte)0,
   				   sid61Commands, sid61Steps, sid61Params, sid61Guides, sid61Value,
                   sid61Parameter1, sid61Parameter2, 1350, 25920, -1, -1, -1, -1, -1, -1, -1, -1,
                   sid61InscribeX, sid61InscribeY, 0, 0),
        /* Shape 62 - Callout Round Rectangle*/
   		new GeometryProperties("WedgeRRectCallout", (byte)0, (byte)1, (byte)0,
   				   sid62Commands, sid62Steps, sid62Params, sid62Guides, sid62Value,
                   sid62Parameter1, sid62Parameter2, 1350, 25920, -1, -1, -1, -1, -1, -1, -1, -1,
                   sid62InscribeX, sid62InscribeY, 0, 0),
         /* Shape 63 - Callout Elliptical*/
   		new GeometryProperties("WedgeEllipseCallout", (byte)0, (byte)1, (byte)0,
   				   sid63Commands, sid63Steps, sid63Params, sid63Guides, sid63Value,
                   sid63Parameter1, sid63Parameter2, 1350, 25920, -1, -1, -1, -1, -1, -1, -1, -1,
                   sid63InscribeX, sid63InscribeY, 0, 0),
         /* Shape 64 - Wave*/
   		new GeometryProperties("Wave", (byte)0, (byte)1, (byte)0,
   				   sid64Commands, sid64Steps, sid64Params, sid64Guides, sid64Value,
                   sid64Parameter1, sid64Parameter2, 2809, 10800, -1, -1, -1, -1, -1, -1, -1, -1,
                   sid64InscribeX, sid64InscribeY, 0, 0),
          /* Shape 65 - Folded Corner */
   		new GeometryProperties("FoldedCorner", (byte)0, (byte)1, (byte)0,
   				   sid65Commands, sid65Steps, sid65Params, sid65Guides, sid65Value,
                   sid65Parameter1, sid65Parameter2, 18900, -1, -1, -1, -1, -1, -1, -1, -1, -1,
                   sid65InscribeX, sid65InscribeY, 0, 0),
          /* Shape 66 - Left Arrow*/
   		new GeometryProperties("LeftArrow", (byte)0, (byte)1, (byte)0,
   				   sid66Commands, sid66Steps, sid66Params, sid66Guides, sid66Value,
                   sid66Parameter1, sid66Parameter2, 5400, 5400, -1, -1, -1, -1, -1, -1, -1, -1,
                   sid66InscribeX, sid66InscribeY, 0, 0),
          /* Shape 67 - Down Arrow*/
   		new GeometryProperties("DownArrow", (byte)0, (byte)1, (byte)0,
   				   sid67Commands, sid67Steps, sid67Params, sid67Guides, sid67Value,
                   sid67Parameter1, sid67Parameter2, 16200, 5400, -1, -1, -1, -1, -1, -1, -1, -1,
                   sid67InscribeX, sid67InscribeY, 0, 0),
           /* Shape 68 - Up Arrow*/
   		new GeometryProperties("UpArrow", (byte)0, (byte)1, (byte)0,
   				   sid68Commands, sid68Steps, sid68Params, sid68Guides, sid68Value,
                   sid68Parameter1, sid68Parameter2, 5400, 5400, -1, -1, -1, -1, -1, -1, -1, -1,
                   sid68InscribeX, sid68InscribeY, 0, 0),
           /* Shape 69 - Left Right Arrow*/
   		new GeometryProperties("LeftRightArrow", (byte)0, (byte)1, (byte)0,
   				   sid69Commands, sid69Steps, sid69Params, sid69Guides, sid69Value,
                   sid69Parameter1, sid69Parameter2, 4320, 5400, -1, -1, -1, -1, -1, -1, -1, -1,
                   sid69InscribeX, sid69InscribeY, 0, 0),
            /* Shape 70 - Up Down Arrow*/
   		new GeometryProperties("UpDownArrow", (byte)0, (byte)1, (byte)0,
   				   sid70Commands, sid70Steps, sid70Params, sid70Guides, sid70Value,
                   sid70Parameter1, sid70Parameter2, 5400, 4320, -1, -1, -1, -1, -1, -1, -1, -1,
                   sid70InscribeX, sid70InscribeY, 0, 0),
        /* Shape 71 - Irregular Seal 1*/
   		new GeometryProperties("IrregularSeal1", (byte)1, (byte)1, (byte)0,
   				   sid71Commands, sid71Steps, sid71Params, sid71Guides, sid71Value,
                   sid71Parameter1, sid71Parameter2, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
                   sid71InscribeX, sid71InscribeY, 0, 0),
           /* Shape 72 -  Irregular Seal 2*/
   		new GeometryProperties("IrregularSeal2", (byte)1, (byte)1, (byte)0,
   				   sid72Commands, sid72Steps, sid72Params, sid72Guides, sid72Value,
                   sid72Parameter1, sid72Parameter2, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
                   sid72InscribeX, sid72InscribeY, 0, 0),
      /* Shape 73 - LightningBolt */
   		new GeometryProperties("LightningBolt", (byte)0, (byte)1, (byte)0,
   				   sid73Commands, sid73Steps, sid73Params, sid73Guides, sid73Value,
                   sid73Parameter1, sid73Parameter2, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
                   sid73InscribeX, sid73InscribeY, 0, 0),
         /* Shape 74 - Heart */
   		new GeometryProperties("Heart", (byte)1, (byte)1, (byte)0,
   				   sid74Commands, sid74Steps, sid74Params, sid74Guides, sid74Value,
                   sid74Parameter1, sid74Parameter2, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
                   sid74InscribeX, sid74InscribeY, 0, 0),      
         /* Shape 75 - No name given */
		null,
         /* Shape 76 - Quad Arrow */
   		new GeometryProperties("QuadArrow", (byte)0, (byte)1, (byte)0,
   				   sid76Commands, sid76Steps, sid76Params, sid76Guides, sid76Value,
                   sid76Parameter1, sid76Parameter2, 6480, 8640, 4320, -1, -1, -1, -1, -1, -1, -1,
                   sid76InscribeX, sid76InscribeY, 0, 0),
         /* Shape 77 - Left Arrow Callout */
    	new GeometryProperties("LeftArrowCallout", (byte)0, (byte)1, (byte)0,
    		   	sid77Commands, sid77Steps, sid77Params, sid77Guides, sid77Value,
                sid77Parameter1, sid77Parameter2, 7200, 5400, 3600, 8100, -1, -1, -1, -1, -1, -1,
                sid77InscribeX, sid77InscribeY, 0, 0),
          /* Shape 78 - Right Arrow Callout */
    	new GeometryProperties("RightArrowCallout", (byte)0, (byte)1, (byte)0,
    		   	sid78Commands, sid78Steps, sid78Params, sid78Guides, sid78Value,
                sid78Parameter1, sid78Parameter2, 14400, 5400, 18000, 8100, -1, -1, -1, -1, -1, -1,
                sid78InscribeX, sid78InscribeY, 0, 0),
           /* Shape 79 - Up Arrow Callout */
    	new GeometryProperties("UpArrowCallout", (byte)0, (byte)1, (byte)0,
    		   	sid79Commands, sid79Steps, sid79Params, sid79Guides, sid79Value,
                sid79Parameter1, sid79Parameter2, 7200, 5400, 3600, 8100, -1, -1, -1, -1, -1, -1,
                sid79InscribeX, sid79InscribeY, 0, 0),
            /* Shape 80 -  Down Arrow Callout */
    	new GeometryProperties("DownArrowCallout", (byte)0, (byte)1, (byte)0,
    		   	sid80Commands, sid80Steps, sid80Params, sid80Guides, sid80Value,
                sid80Parameter1, sid80Parameter2, 14400, 5400, 18000, 8100, -1, -1, -1, -1, -1, -1,
                sid80InscribeX, sid80InscribeY, 0, 0),
       /* Shape 81 -  LeftRight Arrow Callout */
    	new GeometryProperties("LeftRightArrowCallout", (byte)0, (byte)1, (byte)0,
    		   	sid81Commands, sid81Steps, sid81Params, sid81Guides, sid81Value,
                sid81Parameter1, sid81Parameter2, 5400, 5400, 2700, 8100, -1, -1, -1, -1, -1, -1,
                sid81InscribeX, sid81InscribeY, 0, 0),
       /* Shape 82 - UpDown Arrow Callout */
    	new GeometryProperties("UpDownArrowCallout", (byte)0, (byte)1, (byte)0,
    		   	sid82Commands, sid82Steps, sid82Params, sid82Guides, sid82Value,
                sid82Parameter1, sid82Parameter2, 5400, 5400, 2700, 8100, -1, -1, -1, -1, -1, -1,
                sid82InscribeX, sid82InscribeY, 0, 0),
       /* Shape 83 - Cloud Callout */
    	new GeometryProperties("CloudCallout", (byte)0, (byte)1, (byte)0,
    		   	sid83Commands, sid83Steps, sid83Params, sid83Guides, sid83Value,
                sid83Parameter1, sid83Parameter2, 5400, 8100, 2700, 9450, -1, -1, -1, -1, -1, -1,
                sid83InscribeX, sid83InscribeY, 0, 0),
       /* Shape 84 - Bevel */
    	new GeometryProperties("Bevel", (byte)1, (byte)2, (byte)0,
    		   	sid84Commands, sid84Steps, sid84Params, sid84Guides, sid84Value,
                sid84Parameter1, sid84Parameter2, 2700, -1, -1, -1, -1, -1, -1, -1, -1, -1,
                sid84InscribeX, sid84InscribeY, 10800, 10800),
       /* Shape 85 - Left Bracket */
    	new GeometryProperties("LeftBracket", (byte)0, (byte)2, (byte)2,
    		   	sid85Commands, sid85Steps, sid85Params, sid85Guides, sid85Value,
                sid85Parameter1, sid85Parameter2, 1800, -1, -1, -1, -1, -1, -1, -1, -1, -1,
                sid85InscribeX, sid85InscribeY, 0, 0),
          /* Shape 86 - Right Bracket */
    	new GeometryProperties("RightBracket", (byte)0, (byte)2, (byte)2,
    		   	sid86Commands, sid86Steps, sid86Params, sid86Guides, sid86Value,
                sid86Parameter1, sid86Parameter2, 1800, -1, -1, -1, -1, -1, -1, -1, -1, -1,
                sid86InscribeX, sid86InscribeY, 0, 0),
          /* Shape 87 - Left Brace */
    	new GeometryProperties("LeftBrace", (byte)0, (byte)1, (byte)2,
    		   	sid87Commands, sid87Steps, sid87Params, sid87Guides, sid87Value,
                sid87Parameter1, sid87Parameter2, 1800, 10800, -1, -1, -1, -1, -1, -1, -1, -1,
                sid87InscribeX, sid87InscribeY, 0, 0),
       /* Shape 88 - Right Brace */
    	new GeometryProperties("RightBrace", (byte)0, (byte)1, (byte)0,
    		   	sid88Commands, sid88Steps, sid88Params, sid88Guides, sid88Value,
                sid88Parameter1, sid88Parameter2, 1800, 10800, -1, -1, -1, -1, -1, -1, -1, -1,
                sid88InscribeX, sid88InscribeY, 0, 0),
       /* Shape 89 - LeftUp Arrow  */
    	new GeometryProperties("LeftUpArrow", (byte)0, (byte)1, (byte)0,
    		   	sid89Commands, sid89Steps, sid89Params, sid89Guides, sid89Value,
                sid89Parameter1, sid89Parameter2, 9257, 18514, 6171, -1, -1, -1, -1, -1, -1, -1,
                sid89InscribeX, sid89InscribeY, 0, 0),
        /* Shape 90 - Bent Up Arrow  */
    	new GeometryProperties("BentUpArrow", (byte)0, (byte)1, (byte)0,
    		   	sid90Commands, sid90Steps, sid90Params, sid90Guides, sid90Value,
                sid90Parameter1, sid90Parameter2, 9257, 18514, 7200, -1, -1, -1, -1, -1, -1, -1,
                sid90InscribeX, sid90InscribeY, 0, 0),
       /* Shape 91 - Bent Arrow  */
    	new GeometryProperties("BentArrow", (byte)0, (byte)1, (byte)0,
    		   	sid91Commands, sid91Steps, sid91Params, sid91Guides, sid91Value,
                sid91Parameter1, sid91Parameter2, 13500, 3600, -1, -1, -1, -1, -1, -1, -1, -1,
                sid91InscribeX, sid91InscribeY, 0, 0),
        /* Shape 92 - Seal24  */
    	new GeometryProperties("Seal24", (byte)1, (byte)1, (byte)0,
    		   	sid92Commands, sid92Steps, sid92Params, sid92Guides, sid92Value,
                sid92Parameter1, sid92Parameter2, 2700, -1, -1, -1, -1, -1, -1, -1, -1, -1,
                sid92InscribeX, sid92InscribeY, 0, 0),
         /* Shape 93 - StripedRightArrow  */
    	new GeometryProperties("StripedRightArrow", (byte)0, (byte)1, (byte)0,
    		   	sid93Commands, sid93Steps, sid93Params, sid93Guides, sid93Value,
                sid93Parameter1, sid93Parameter2, 16200, 5400, -1, -1, -1, -1, -1, -1, -1, -1,
                sid93InscribeX, sid93InscribeY, 0, 0),
         /* Shape 94 - NotchedRightArrow  */
    	new GeometryProperties("NotchedRightArrow", (byte)0, (byte)1, (byte)0,
    		   	sid94Commands, sid94Steps, sid94Params, sid94Guides, sid94Value,
                sid94Parameter1, sid94Parameter2, 16200, 5400, -1, -1, -1, -1, -1, -1, -1, -1,
                sid94InscribeX, sid94InscribeY, 0, 0),
         /* Shape 95 - Block Arc  */
    	new GeometryProperties("BlockArc", (byte)0, (byte)1, (byte)0,
    		   	sid95Commands, sid95Steps, sid95Params, sid95Guides, sid95Value,
                sid95Parameter1, sid95Parameter2, 11796480, 5400, -1, -1, -1, -1, -1, -1, -1, -1,
                sid95InscribeX, sid95InscribeY, 0, 0),
         /* Shape 96 - Smiley Face  */
    	new GeometryProperties("SmileyFace", (byte)1, (byte)2, (byte)0,
    		   	sid96Commands, sid96Steps, sid96Params, sid96Guides, sid96Value,
                sid96Parameter1, sid96Parameter2, 17520, -1, -1, -1, -1, -1, -1, -1, -1, -1,
                sid96InscribeX, sid96InscribeY, 0, 0),
         /* Shape 97 - Vertical Scroll  */
    	new GeometryProperties("VerticalScroll", (byte)0, (byte)2, (byte)0,
    		   	sid97Commands, sid97Steps, sid97Params, sid97Guides, sid97Value,
                sid97Parameter1, sid97Parameter2, 2700, -1, -1, -1, -1, -1, -1, -1, -1, -1,
                sid97InscribeX, sid97InscribeY, 10800, 10800),
         /* Shape 98 - Horizontal Scroll  */
    	new GeometryProperties("HorizontalScroll", (byte)0, (byte)2, (byte)0,
    		   	sid98Commands, sid98Steps, sid98Params, sid98Guides, sid98Value,
                sid98Parameter1, sid98Parameter2, 2700, -1, -1, -1, -1, -1, -1, -1, -1, -1,
                sid98InscribeX, sid98InscribeY, 10800, 10800),
          /* Shape 99 - Circular Arrow  */
    	new GeometryProperties("CircularArrow", (byte)0, (byte)1, (byte)0,
    		   	sid99Commands, sid99Steps, sid99Params, sid99Guides, sid99Value,
                sid99Parameter1, sid99Parameter2, -11796480, 0, 5400, -1, -1, -1, -1, -1, -1, -1,
                sid99InscribeX, sid99InscribeY, 0, 0),
         /* Shape 100 - No name given */
		null,
	};

}
