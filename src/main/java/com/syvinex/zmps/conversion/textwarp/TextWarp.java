/*
 * Builds one shared table of text warp preset geometries as a public static array of
 * GeometryProperties, where each entry pairs a preset name with shape data held in TextWarpData.
 * There are no methods, and the whole table is assembled once, when the class initializes. Entry i
 * takes every data reference from the TextWarpData fields whose names begin with sid followed by
 * i. Positions and data therefore stay matched only while the table and TextWarpData are edited
 * together.
 */
package com.syvinex.zmps.conversion.textwarp;

import com.syvinex.zmps.conversion.layout.GeometryProperties;

/** Geometry definitions for the text warp presets (textWarp nodes).
	 */
public class TextWarp {
   
	/**
	 * Forty entries, ordered by ascending String comparison of their names, from textArchDown at
	 * index 0 to textWave4 at index 39. Every entry passes the same bytes 0, 1 and 2 and the same
	 * trailing 0, 0. Only the name, the sid data set and the first two of the ten int slots
	 * differ. Slots three to ten are -1 in all entries. The second slot is -1 except in eight
	 * entries: the four Pour variants (25000 for textArchDownPour, 50000 for the other three) and
	 * the four wave presets (0). For example, textArchUpPour reads 10800000, 50000, then eight -1
	 * values.
	 */
	final static public GeometryProperties[] textWarpDefs = {
	      new GeometryProperties(
	         "textArchDown",  (byte)0x0, (byte)0x1, (byte)0x2,
	         TextWarpData.sid0Commands,  TextWarpData.sid0Steps,  TextWarpData.sid0Params,  TextWarpData.sid0Guides, //guides
	         TextWarpData.sid0Value, TextWarpData.sid0Parameter1, TextWarpData.sid0Parameter2,
	         0,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,
	         TextWarpData.sid0InscribeX,  TextWarpData.sid0InscribeY, 0,0
	         ), 
	      new GeometryProperties(
	         "textArchDownPour",  (byte)0x0, (byte)0x1, (byte)0x2,
	         TextWarpData.sid1Commands,  TextWarpData.sid1Steps,  TextWarpData.sid1Params,  TextWarpData.sid1Guides, //guides
	         TextWarpData.sid1Value, TextWarpData.sid1Parameter1, TextWarpData.sid1Parameter2,
	         0,  25000,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,
	         TextWarpData.sid1InscribeX,  TextWarpData.sid1InscribeY, 0,0
	         ), 
	      new GeometryProperties(
	         "textArchUp",  (byte)0x0, (byte)0x1, (byte)0x2,
	         TextWarpData.sid2Commands,  TextWarpData.sid2Steps,  TextWarpData.sid2Params,  TextWarpData.sid2Guides, //guides
	         TextWarpData.sid2Value, TextWarpData.sid2Parameter1, TextWarpData.sid2Parameter2,
	         10800000,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,
	         TextWarpData.sid2InscribeX,  TextWarpData.sid2InscribeY, 0,0
	         ), 
	      new GeometryProperties(
	         "textArchUpPour",  (byte)0x0, (byte)0x1, (byte)0x2,
	         TextWarpData.sid3Commands,  TextWarpData.sid3Steps,  TextWarpData.sid3Params,  TextWarpData.sid3Guides, //guides
	         TextWarpData.sid3Value, TextWarpData.sid3Parameter1, TextWarpData.sid3Parameter2,
	         10800000,  50000,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,
	         TextWarpData.sid3InscribeX,  TextWarpData.sid3InscribeY, 0,0
	         ), 
	      new GeometryProperties(
	         "textButton",  (byte)0x0, (byte)0x1, (byte)0x2,
	         TextWarpData.sid4Commands,  TextWarpData.sid4Steps,  TextWarpData.sid4Params,  TextWarpData.sid4Guides, //guides
	         TextWarpData.sid4Value, TextWarpData.sid4Parameter1, TextWarpData.sid4Parameter2,
	         10800000,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,
	         TextWarpData.sid4InscribeX,  TextWarpData.sid4InscribeY, 0,0
	         ), 
	      new GeometryProperties(
	         "textButtonPour",  (byte)0x0, (byte)0x1, (byte)0x2,
	         TextWarpData.sid5Commands,  TextWarpData.sid5Steps,  TextWarpData.sid5Params,  TextWarpData.sid5Guides, //guides
	         TextWarpData.sid5Value, TextWarpData.sid5Parameter1, TextWarpData.sid5Parameter2,
	         10800000,  50000,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,
	         TextWarpData.sid5InscribeX,  TextWarpData.sid5InscribeY, 0,0
	         ), 
	      new GeometryProperties(
	         "textCanDown",  (byte)0x0, (byte)0x1, (byte)0x2,
	         TextWarpData.sid6Commands,  TextWarpData.sid6Steps,  TextWarpData.sid6Params,  TextWarpData.sid6Guides, //guides
	         TextWarpData.sid6Value, TextWarpData.sid6Parameter1, TextWarpData.sid6Parameter2,
	         14286,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,
	         TextWarpData.sid6InscribeX,  TextWarpData.sid6InscribeY, 0,0
	         ), 
	      new GeometryProperties(
	         "textCanUp",  (byte)0x0, (byte)0x1, (byte)0x2,
	         TextWarpData.sid7Commands,  TextWarpData.sid7Steps,  TextWarpData.sid7Params,  TextWarpData.sid7Guides, //guides
	         TextWarpData.sid7Value, TextWarpData.sid7Parameter1, TextWarpData.sid7Parameter2,
	         85714,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,
	         TextWarpData.sid7InscribeX,  TextWarpData.sid7InscribeY, 0,0
	         ), 
	      new GeometryProperties(
	         "textCascadeDown",  (byte)0x0, (byte)0x1, (byte)0x2,
	         TextWarpData.sid8Commands,  TextWarpData.sid8Steps,  TextWarpData.sid8Params,  TextWarpData.sid8Guides, //guides
	         TextWarpData.sid8Value, TextWarpData.sid8Parameter1, TextWarpData.sid8Parameter2,
	         44444,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,
	         TextWarpData.sid8InscribeX,  TextWarpData.sid8InscribeY, 0,0
	         ), 
	      new GeometryProperties(
	         "textCascadeUp",  (byte)0x0, (byte)0x1, (byte)0x2,
	         TextWarpData.sid9Commands,  TextWarpData.sid9Steps,  TextWarpData.sid9Params,  TextWarpData.sid9Guides, //guides
	         TextWarpData.sid9Value, TextWarpData.sid9Parameter1, TextWarpData.sid9Parameter2,
	         44444,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,
	         TextWarpData.sid9InscribeX,  TextWarpData.sid9InscribeY, 0,0
	         ), 
	      new GeometryProperties(
	         "textChevron",  (byte)0x0, (byte)0x1, (byte)0x2,
	         TextWarpData.sid10Commands,  TextWarpData.sid10Steps,  TextWarpData.sid10Params,  TextWarpData.sid10Guides, //guides
	         TextWarpData.sid10Value, TextWarpData.sid10Parameter1, TextWarpData.sid10Parameter2,
	         25000,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,
	         TextWarpData.sid10InscribeX,  TextWarpData.sid10InscribeY, 0,0
	         ), 
	      new GeometryProperties(
	         "textChevronInverted",  (byte)0x0, (byte)0x1, (byte)0x2,
	         TextWarpData.sid11Commands,  TextWarpData.sid11Steps,  TextWarpData.sid11Params,  TextWarpData.sid11Guides, //guides
	         TextWarpData.sid11Value, TextWarpData.sid11Parameter1, TextWarpData.sid11Parameter2,
	         75000,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,
	         TextWarpData.sid11InscribeX,  TextWarpData.sid11InscribeY, 0,0
	         ), 
	      new GeometryProperties(
	         "textCircle",  (byte)0x0, (byte)0x1, (byte)0x2,
	         TextWarpData.sid12Commands,  TextWarpData.sid12Steps,  TextWarpData.sid12Params,  TextWarpData.sid12Guides, //guides
	         TextWarpData.sid12Value, TextWarpData.sid12Parameter1, TextWarpData.sid12Parameter2,
	         10800000,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,
	         TextWarpData.sid12InscribeX,  TextWarpData.sid12InscribeY, 0,0
	         ), 
	      new GeometryProperties(
	         "textCirclePour",  (byte)0x0, (byte)0x1, (byte)0x2,
	         TextWarpData.sid13Commands,  TextWarpData.sid13Steps,  TextWarpData.sid13Params,  TextWarpData.sid13Guides, //guides
	         TextWarpData.sid13Value, TextWarpData.sid13Parameter1, TextWarpData.sid13Parameter2,
	         10800000,  50000,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,
	         TextWarpData.sid13InscribeX,  TextWarpData.sid13InscribeY, 0,0
	         ), 
	      new GeometryProperties(
	         "textCurveDown",  (byte)0x0, (byte)0x1, (byte)0x2,
	         TextWarpData.sid14Commands,  TextWarpData.sid14Steps,  TextWarpData.sid14Params,  TextWarpData.sid14Guides, //guides
	         TextWarpData.sid14Value, TextWarpData.sid14Parameter1, TextWarpData.sid14Parameter2,
	         45977,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,
	         TextWarpData.sid14InscribeX,  TextWarpData.sid14InscribeY, 0,0
	         ), 
	      new GeometryProperties(
	         "textCurveUp",  (byte)0x0, (byte)0x1, (byte)0x2,
	         TextWarpData.sid15Commands,  TextWarpData.sid15Steps,  TextWarpData.sid15Params,  TextWarpData.sid15Guides, //guides
	         TextWarpData.sid15Value, TextWarpData.sid15Parameter1, TextWarpData.sid15Parameter2,
	         45977,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,
	         TextWarpData.sid15InscribeX,  TextWarpData.sid15InscribeY, 0,0
	         ), 
	      new GeometryProperties(
	         "textDeflate",  (byte)0x0, (byte)0x1, (byte)0x2,
	         TextWarpData.sid16Commands,  TextWarpData.sid16Steps,  TextWarpData.sid16Params,  TextWarpData.sid16Guides, //guides
	         TextWarpData.sid16Value, TextWarpData.sid16Parameter1, TextWarpData.sid16Parameter2,
	         18750,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,
	         TextWarpData.sid16InscribeX,  TextWarpData.sid16InscribeY, 0,0
	         ), 
	      new GeometryProperties(
	         "textDeflateBottom",  (byte)0x0, (byte)0x1, (byte)0x2,
	         TextWarpData.sid17Commands,  TextWarpData.sid17Steps,  TextWarpData.sid17Params,  TextWarpData.sid17Guides, //guides
	         TextWarpData.sid17Value, TextWarpData.sid17Parameter1, TextWarpData.sid17Parameter2,
	         50000,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,
	         TextWarpData.sid17InscribeX,  TextWarpData.sid17InscribeY, 0,0
	         ), 
	      new GeometryProperties(
	         "textDeflateInflate",  (byte)0x0, (byte)0x1, (byte)0x2,
	         TextWarpData.sid18Commands,  TextWarpData.sid18Steps,  TextWarpData.sid18Params,  TextWarpData.sid18Guides, //guides
	         TextWarpData.sid18Value, TextWarpData.sid18Parameter1, TextWarpData.sid18Parameter2,
	         35000,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,
	         TextWarpData.sid18InscribeX,  TextWarpData.sid18InscribeY, 0,0
	         ), 
	      new GeometryProperties(
	         "textDeflateInflateDeflate",  (byte)0x0, (byte)0x1, (byte)0x2,
	         TextWarpData.sid19Commands,  TextWarpData.sid19Steps,  TextWarpData.sid19Params,  TextWarpData.sid19Guides, //guides
	         TextWarpData.sid19Value, TextWarpData.sid19Parameter1, TextWarpData.sid19Parameter2,
	         25000,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,
	         TextWarpData.sid19InscribeX,  TextWarpData.sid19InscribeY, 0,0
	         ), 
	      new GeometryProperties(
	         "textDeflateTop",  (byte)0x0, (byte)0x1, (byte)0x2,
	         TextWarpData.sid20Commands,  TextWarpData.sid20Steps,  TextWarpData.sid20Params,  TextWarpData.sid20Guides, //guides
	         TextWarpData.sid20Value, TextWarpData.sid20Parameter1, TextWarpData.sid20Parameter2,
	         50000,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,
	         TextWarpData.sid20InscribeX,  TextWarpData.sid20InscribeY, 0,0
	         ), 
	      new GeometryProperties(
	         "textDoubleWave1",  (byte)0x0, (byte)0x1, (byte)0x2,
	         TextWarpData.sid21Commands,  TextWarpData.sid21Steps,  TextWarpData.sid21Params,  TextWarpData.sid21Guides, //guides
	         TextWarpData.sid21Value, TextWarpData.sid21Parameter1, TextWarpData.sid21Parameter2,
	         6250,  0,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,
	         TextWarpData.sid21InscribeX,  TextWarpData.sid21InscribeY, 0,0
	         ), 
	      new GeometryProperties(
	         "textFadeDown",  (byte)0x0, (byte)0x1, (byte)0x2,
	         TextWarpData.sid22Commands,  TextWarpData.sid22Steps,  TextWarpData.sid22Params,  TextWarpData.sid22Guides, //guides
	         TextWarpData.sid22Value, TextWarpData.sid22Parameter1, TextWarpData.sid22Parameter2,
	         33333,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,
	         TextWarpData.sid22InscribeX,  TextWarpData.sid22InscribeY, 0,0
	         ), 
	      new GeometryProperties(
	         "textFadeLeft",  (byte)0x0, (byte)0x1, (byte)0x2,
	         TextWarpData.sid23Commands,  TextWarpData.sid23Steps,  TextWarpData.sid23Params,  TextWarpData.sid23Guides, //guides
	         TextWarpData.sid23Value, TextWarpData.sid23Parameter1, TextWarpData.sid23Parameter2,
	         33333,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,
	         TextWarpData.sid23InscribeX,  TextWarpData.sid23InscribeY, 0,0
	         ), 
	      new GeometryProperties(
	         "textFadeRight",  (byte)0x0, (byte)0x1, (byte)0x2,
	         TextWarpData.sid24Commands,  TextWarpData.sid24Steps,  TextWarpData.sid24Params,  TextWarpData.sid24Guides, //guides
	         TextWarpData.sid24Value, TextWarpData.sid24Parameter1, TextWarpData.sid24Parameter2,
	         33333,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,
	         TextWarpData.sid24InscribeX,  TextWarpData.sid24InscribeY, 0,0
	         ), 
	      new GeometryProperties(
	         "textFadeUp",  (byte)0x0, (byte)0x1, (byte)0x2,
	         TextWarpData.sid25Commands,  TextWarpData.sid25Steps,  TextWarpData.sid25Params,  TextWarpData.sid25Guides, //guides
	         TextWarpData.sid25Value, TextWarpData.sid25Parameter1, TextWarpData.sid25Parameter2,
	         33333,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,
	         TextWarpData.sid25InscribeX,  TextWarpData.sid25InscribeY, 0,0
	         ), 
	      new GeometryProperties(
	         "textInflate",  (byte)0x0, (byte)0x1, (byte)0x2,
	         TextWarpData.sid26Commands,  TextWarpData.sid26Steps,  TextWarpData.sid26Params,  TextWarpData.sid26Guides, //guides
	         TextWarpData.sid26Value, TextWarpData.sid26Parameter1, TextWarpData.sid26Parameter2,
	         18750,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,
	         TextWarpData.sid26InscribeX,  TextWarpData.sid26InscribeY, 0,0
	         ), 
	      new GeometryProperties(
	         "textInflateBottom",  (byte)0x0, (byte)0x1, (byte)0x2,
	         TextWarpData.sid27Commands,  TextWarpData.sid27Steps,  TextWarpData.sid27Params,  TextWarpData.sid27Guides, //guides
	         TextWarpData.sid27Value, TextWarpData.sid27Parameter1, TextWarpData.sid27Parameter2,
	         60000,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,
	         TextWarpData.sid27InscribeX,  TextWarpData.sid27InscribeY, 0,0
	         ), 
	      new GeometryProperties(
	         "textInflateTop",  (byte)0x0, (byte)0x1, (byte)0x2,
	         TextWarpData.sid28Commands,  TextWarpData.sid28Steps,  TextWarpData.sid28Params,  TextWarpData.sid28Guides, //guides
	         TextWarpData.sid28Value, TextWarpData.sid28Parameter1, TextWarpData.sid28Parameter2,
	         40000,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,
	         TextWarpData.sid28InscribeX,  TextWarpData.sid28InscribeY, 0,0
	         ), 
	      new GeometryProperties(
	         "textPlain",  (byte)0x0, (byte)0x1, (byte)0x2,
	         TextWarpData.sid29Commands,  TextWarpData.sid29Steps,  TextWarpData.sid29Params,  TextWarpData.sid29Guides, //guides
	         TextWarpData.sid29Value, TextWarpData.sid29Parameter1, TextWarpData.sid29Parameter2,
	         50000,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,
	         TextWarpData.sid29InscribeX,  TextWarpData.sid29InscribeY, 0,0
	         ), 
	      new GeometryProperties(
	         "textRingInside",  (byte)0x0, (byte)0x1, (byte)0x2,
	         TextWarpData.sid30Commands,  TextWarpData.sid30Steps,  TextWarpData.sid30Params,  TextWarpData.sid30Guides, //guides
	         TextWarpData.sid30Value, TextWarpData.sid30Parameter1, TextWarpData.sid30Parameter2,
	         60000,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,
	         TextWarpData.sid30InscribeX,  TextWarpData.sid30InscribeY, 0,0
	         ), 
	      new GeometryProperties(
	         "textRingOutside",  (byte)0x0, (byte)0x1, (byte)0x2,
	         TextWarpData.sid31Commands,  TextWarpData.sid31Steps,  TextWarpData.sid31Params,  TextWarpData.sid31Guides, //guides
	         TextWarpData.sid31Value, TextWarpData.sid31Parameter1, TextWarpData.sid31Parameter2,
	         60000,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,
	         TextWarpData.sid31InscribeX,  TextWarpData.sid31InscribeY, 0,0
	         ), 
	      new GeometryProperties(
	         "textSlantDown",  (byte)0x0, (byte)0x1, (byte)0x2,
	         TextWarpData.sid32Commands,  TextWarpData.sid32Steps,  TextWarpData.sid32Params,  TextWarpData.sid32Guides, //guides
	         TextWarpData.sid32Value, TextWarpData.sid32Parameter1, TextWarpData.sid32Parameter2,
	         44445,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,
	         TextWarpData.sid32InscribeX,  TextWarpData.sid32InscribeY, 0,0
	         ), 
	      new GeometryProperties(
	         "textSlantUp",  (byte)0x0, (byte)0x1, (byte)0x2,
	         TextWarpData.sid33Commands,  TextWarpData.sid33Steps,  TextWarpData.sid33Params,  TextWarpData.sid33Guides, //guides
	         TextWarpData.sid33Value, TextWarpData.sid33Parameter1, TextWarpData.sid33Parameter2,
	         55555,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,
	         TextWarpData.sid33InscribeX,  TextWarpData.sid33InscribeY, 0,0
	         ), 
	      new GeometryProperties(
	         "textStop",  (byte)0x0, (byte)0x1, (byte)0x2,
	         TextWarpData.sid34Commands,  TextWarpData.sid34Steps,  TextWarpData.sid34Params,  TextWarpData.sid34Guides, //guides
	         TextWarpData.sid34Value, TextWarpData.sid34Parameter1, TextWarpData.sid34Parameter2,
	         25000,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,
	         TextWarpData.sid34InscribeX,  TextWarpData.sid34InscribeY, 0,0
	         ), 
	      new GeometryProperties(
	         "textTriangle",  (byte)0x0, (byte)0x1, (byte)0x2,
	         TextWarpData.sid35Commands,  TextWarpData.sid35Steps,  TextWarpData.sid35Params,  TextWarpData.sid35Guides, //guides
	         TextWarpData.sid35Value, TextWarpData.sid35Parameter1, TextWarpData.sid35Parameter2,
	         50000,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,
	         TextWarpData.sid35InscribeX,  TextWarpData.sid35InscribeY, 0,0
	         ), 
	      new GeometryProperties(
	         "textTriangleInverted",  (byte)0x0, (byte)0x1, (byte)0x2,
	         TextWarpData.sid36Commands,  TextWarpData.sid36Steps,  TextWarpData.sid36Params,  TextWarpData.sid36Guides, //guides
	         TextWarpData.sid36Value, TextWarpData.sid36Parameter1, TextWarpData.sid36Parameter2,
	         50000,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,
	         TextWarpData.sid36InscribeX,  TextWarpData.sid36InscribeY, 0,0
	         ), 
	      new GeometryProperties(
	         "textWave1",  (byte)0x0, (byte)0x1, (byte)0x2,
	         TextWarpData.sid37Commands,  TextWarpData.sid37Steps,  TextWarpData.sid37Params,  TextWarpData.sid37Guides, //guides
	         TextWarpData.sid37Value, TextWarpData.sid37Parameter1, TextWarpData.sid37Parameter2,
	         12500,  0,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,
	         TextWarpData.sid37InscribeX,  TextWarpData.sid37InscribeY, 0,0
	         ), 
	      new GeometryProperties(
	         "textWave2",  (byte)0x0, (byte)0x1, (byte)0x2,
	         TextWarpData.sid38Commands,  TextWarpData.sid38Steps,  TextWarpData.sid38Params,  TextWarpData.sid38Guides, //guides
	         TextWarpData.sid38Value, TextWarpData.sid38Parameter1, TextWarpData.sid38Parameter2,
	         12500,  0,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,
	         TextWarpData.sid38InscribeX,  TextWarpData.sid38InscribeY, 0,0
	         ), 
	      new GeometryProperties(
	         "textWave4",  (byte)0x0, (byte)0x1, (byte)0x2,
	         TextWarpData.sid39Commands,  TextWarpData.sid39Steps,  TextWarpData.sid39Params,  TextWarpData.sid39Guides, //guides
	         TextWarpData.sid39Value, TextWarpData.sid39Parameter1, TextWarpData.sid39Parameter2,
	         6250,  0,  -1,  -1,  -1,  -1,  -1,  -1,  -1,  -1,
	         TextWarpData.sid39InscribeX,  TextWarpData.sid39InscribeY, 0,0
	         )    };

}
