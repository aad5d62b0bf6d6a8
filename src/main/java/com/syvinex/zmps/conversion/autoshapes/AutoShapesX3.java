/*
 * Holds a fixed table of 44 shape geometry records, tagged 203 through 246 in trailing comments,
 * built once when the class is initialized. Each record is a GeometryProperties constructed from a
 * camelCase name, the same three byte values 0, 1 and 2, nine sid-prefixed constants pulled in
 * through the static import of AutoShapesX3Data, ten int values and a closing pair of ints. The
 * class declares no methods, and the array is its only member, so the order of entries and the
 * pairing of each entry with its own sid constants carry all of its meaning.
 */
package com.syvinex.zmps.conversion.autoshapes;

import static com.syvinex.zmps.conversion.autoshapes.AutoShapesX3Data.*;

import com.syvinex.zmps.conversion.layout.GeometryProperties;

/**
 * Serves only as a holder for the static shapesX3 table. It declares no constructor, so Java
 * supplies a public no-argument one, and an instance gives nothing beyond what the static field
 * already offers. The array is filled during this class's static initialization, so the first
 * access to shapesX3 reads every sid constant it names from AutoShapesX3Data at that moment, and
 * any failure there surfaces as a failure to initialize this class.
 */
public class AutoShapesX3 {

    /**
     * Position i holds the entry tagged 203 + i, so index 0 is chartPlus (203), index 3 is chord
     * (206) and index 43 is teardrop (246), and inserting or removing an entry shifts every later
     * position. Each entry reads the sid constants numbered like its tag. The ten ints list the
     * supplied values first and pad with -1 after the last one: chord gives two values and
     * leftRightCircularArrow gives five. A 0 is a real value, as in round2DiagRect (16667, 0). The
     * closing pair is 10, 10 for the three chart shapes, 43200, 43200 for cloud and 0, 0
     * elsewhere. final fixes only the array reference, and its slots stay assignable.
     */
    public final static GeometryProperties[] shapesX3 = new GeometryProperties[]    {

        new GeometryProperties("chartPlus", (byte) 0, (byte) 1,(byte) 2,
            sid203Commands,sid203Steps,sid203Params,sid203Guides,sid203Value,sid203Parameter1,sid203Parameter2,
            -1,-1,-1,-1,-1,-1,-1,-1,-1,-1,sid203InscribeX,sid203InscribeY,10,10),//203

        new GeometryProperties("chartStar", (byte) 0, (byte) 1,(byte) 2,
            sid204Commands,sid204Steps,sid204Params,sid204Guides,sid204Value,sid204Parameter1,sid204Parameter2,
            -1,-1,-1,-1,-1,-1,-1,-1,-1,-1,sid204InscribeX,sid204InscribeY,10,10),//204

        new GeometryProperties("chartX", (byte) 0, (byte) 1,(byte) 2,
            sid205Commands,sid205Steps,sid205Params,sid205Guides,sid205Value,sid205Parameter1,sid205Parameter2,
            -1,-1,-1,-1,-1,-1,-1,-1,-1,-1,sid205InscribeX,sid205InscribeY,10,10),//205

        new GeometryProperties("chord", (byte) 0, (byte) 1,(byte) 2,
            sid206Commands,sid206Steps,sid206Params,sid206Guides,sid206Value,sid206Parameter1,sid206Parameter2,
            2700000,16200000,-1,-1,-1,-1,-1,-1,-1,-1,sid206InscribeX,sid206InscribeY,0,0),//206

        new GeometryProperties("cloud", (byte) 0, (byte) 1,(byte) 2,
            sid207Commands,sid207Steps,sid207Params,sid207Guides,sid207Value,sid207Parameter1,sid207Parameter2,
            -1,-1,-1,-1,-1,-1,-1,-1,-1,-1,sid207InscribeX,sid207InscribeY,43200,43200),//207

        new GeometryProperties("corner", (byte) 0, (byte) 1,(byte) 2,
            sid208Commands,sid208Steps,sid208Params,sid208Guides,sid208Value,sid208Parameter1,sid208Parameter2,
            50000,50000,-1,-1,-1,-1,-1,-1,-1,-1,sid208InscribeX,sid208InscribeY,0,0),//208

        new GeometryProperties("cornerTabs", (byte) 0, (byte) 1,(byte) 2,
            sid209Commands,sid209Steps,sid209Params,sid209Guides,sid209Value,sid209Parameter1,sid209Parameter2,
            -1,-1,-1,-1,-1,-1,-1,-1,-1,-1,sid209InscribeX,sid209InscribeY,0,0),//209

        new GeometryProperties("decagon", (byte) 0, (byte) 1,(byte) 2,
            sid210Commands,sid210Steps,sid210Params,sid210Guides,sid210Value,sid210Parameter1,sid210Parameter2,
            -1,-1,-1,-1,-1,-1,-1,-1,-1,-1,sid210InscribeX,sid210InscribeY,0,0),//210

        new GeometryProperties("diagStripe", (byte) 0, (byte) 1,(byte) 2,
            sid211Commands,sid211Steps,sid211Params,sid211Guides,sid211Value,sid211Parameter1,sid211Parameter2,
            50000,-1,-1,-1,-1,-1,-1,-1,-1,-1,sid211InscribeX,sid211InscribeY,0,0),//211

        new GeometryProperties("dodecagon", (byte) 0, (byte) 1,(byte) 2,
            sid212Commands,sid212Steps,sid212Params,sid212Guides,sid212Value,sid212Parameter1,sid212Parameter2,
            -1,-1,-1,-1,-1,-1,-1,-1,-1,-1,sid212InscribeX,sid212InscribeY,0,0),//212

        new GeometryProperties("frame", (byte) 0, (byte) 1,(byte) 2,
            sid213Commands,sid213Steps,sid213Params,sid213Guides,sid213Value,sid213Parameter1,sid213Parameter2,
            12500,-1,-1,-1,-1,-1,-1,-1,-1,-1,sid213InscribeX,sid213InscribeY,0,0),//213

        new GeometryProperties("funnel", (byte) 0, (byte) 1,(byte) 2,
            sid214Commands,sid214Steps,sid214Params,sid214Guides,sid214Value,sid214Parameter1,sid214Parameter2,
            -1,-1,-1,-1,-1,-1,-1,-1,-1,-1,sid214InscribeX,sid214InscribeY,0,0),//214

        new GeometryProperties("gear6", (byte) 0, (byte) 1,(byte) 2,
            sid215Commands,sid215Steps,sid215Params,sid215Guides,sid215Value,sid215Parameter1,sid215Parameter2,
            15000,3526,-1,-1,-1,-1,-1,-1,-1,-1,sid215InscribeX,sid215InscribeY,0,0),//215

        new GeometryProperties("gear9", (byte) 0, (byte) 1,(byte) 2,
            sid216Commands,sid216Steps,sid216Params,sid216Guides,sid216Value,sid216Parameter1,sid216Parameter2,
            10000,1763,-1,-1,-1,-1,-1,-1,-1,-1,sid216InscribeX,sid216InscribeY,0,0),//216

        new GeometryProperties("halfFrame", (byte) 0, (byte) 1,(byte) 2,
            sid217Commands,sid217Steps,sid217Params,sid217Guides,sid217Value,sid217Parameter1,sid217Parameter2,
            33333,33333,-1,-1,-1,-1,-1,-1,-1,-1,sid217InscribeX,sid217InscribeY,0,0),//217

        new GeometryProperties("heptagon", (byte) 0, (byte) 1,(byte) 2,
            sid218Commands,sid218Steps,sid218Params,sid218Guides,sid218Value,sid218Parameter1,sid218Parameter2,
            -1,-1,-1,-1,-1,-1,-1,-1,-1,-1,sid218InscribeX,sid218InscribeY,0,0),//218

        new GeometryProperties("leftCircularArrow", (byte) 0, (byte) 1,(byte) 2,
            sid219Commands,sid219Steps,sid219Params,sid219Guides,sid219Value,sid219Parameter1,sid219Parameter2,
            12500,-1142319,1142319,10800000,12500,-1,-1,-1,-1,-1,sid219InscribeX,sid219InscribeY,0,0),//219

        new GeometryProperties("leftRightCircularArrow", (byte) 0, (byte) 1,(byte) 2,
            sid220Commands,sid220Steps,sid220Params,sid220Guides,sid220Value,sid220Parameter1,sid220Parameter2,
            12500,1142319,20457681,11942319,12500,-1,-1,-1,-1,-1,sid220InscribeX,sid220InscribeY,0,0),//220

        new GeometryProperties("leftRightRibbon", (byte) 0, (byte) 1,(byte) 2,
            sid221Commands,sid221Steps,sid221Params,sid221Guides,sid221Value,sid221Parameter1,sid221Parameter2,
            50000,50000,16667,-1,-1,-1,-1,-1,-1,-1,sid221InscribeX,sid221InscribeY,0,0),//221

        new GeometryProperties("lineInv", (byte) 0, (byte) 1,(byte) 2,
            sid222Commands,sid222Steps,sid222Params,sid222Guides,sid222Value,sid222Parameter1,sid222Parameter2,
            -1,-1,-1,-1,-1,-1,-1,-1,-1,-1,sid222InscribeX,sid222InscribeY,0,0),//222

        new GeometryProperties("mathDivide", (byte) 0, (byte) 1,(byte) 2,
            sid223Commands,sid223Steps,sid223Params,sid223Guides,sid223Value,sid223Parameter1,sid223Parameter2,
            23520,5880,11760,-1,-1,-1,-1,-1,-1,-1,sid223InscribeX,sid223InscribeY,0,0),//223

        new GeometryProperties("mathEqual", (byte) 0, (byte) 1,(byte) 2,
            sid224Commands,sid224Steps,sid224Params,sid224Guides,sid224Value,sid224Parameter1,sid224Parameter2,
            23520,11760,-1,-1,-1,-1,-1,-1,-1,-1,sid224InscribeX,sid224InscribeY,0,0),//224

        new GeometryProperties("mathMinus", (byte) 0, (byte) 1,(byte) 2,
            sid225Commands,sid225Steps,sid225Params,sid225Guides,sid225Value,sid225Parameter1,sid225Parameter2,
            23520,-1,-1,-1,-1,-1,-1,-1,-1,-1,sid225InscribeX,sid225InscribeY,0,0),//225

        new GeometryProperties("mathMultiply", (byte) 0, (byte) 1,(byte) 2,
            sid226Commands,sid226Steps,sid226Params,sid226Guides,sid226Value,sid226Parameter1,sid226Parameter2,
            23520,-1,-1,-1,-1,-1,-1,-1,-1,-1,sid226InscribeX,sid226InscribeY,0,0),//226

        new GeometryProperties("mathNotEqual", (byte) 0, (byte) 1,(byte) 2,
            sid227Commands,sid227Steps,sid227Params,sid227Guides,sid227Value,sid227Parameter1,sid227Parameter2,
            23520,6600000,11760,-1,-1,-1,-1,-1,-1,-1,sid227InscribeX,sid227InscribeY,0,0),//227

        new GeometryProperties("mathPlus", (byte) 0, (byte) 1,(byte) 2,
            sid228Commands,sid228Steps,sid228Params,sid228Guides,sid228Value,sid228Parameter1,sid228Parameter2,
            23520,-1,-1,-1,-1,-1,-1,-1,-1,-1,sid228InscribeX,sid228InscribeY,0,0),//228

        new GeometryProperties("nonIsoscelesTrapezoid", (byte) 0, (byte) 1,(byte) 2,
            sid229Commands,sid229Steps,sid229Params,sid229Guides,sid229Value,sid229Parameter1,sid229Parameter2,
            25000,25000,-1,-1,-1,-1,-1,-1,-1,-1,sid229InscribeX,sid229InscribeY,0,0),//229

        new GeometryProperties("pie", (byte) 0, (byte) 1,(byte) 2,
            sid230Commands,sid230Steps,sid230Params,sid230Guides,sid230Value,sid230Parameter1,sid230Parameter2,
            0,16200000,-1,-1,-1,-1,-1,-1,-1,-1,sid230InscribeX,sid230InscribeY,0,0),//230

        new GeometryProperties("pieWedge", (byte) 0, (byte) 1,(byte) 2,
            sid231Commands,sid231Steps,sid231Params,sid231Guides,sid231Value,sid231Parameter1,sid231Parameter2,
            -1,-1,-1,-1,-1,-1,-1,-1,-1,-1,sid231InscribeX,sid231InscribeY,0,0),//231

        new GeometryProperties("plaqueTabs", (byte) 0, (byte) 1,(byte) 2,
            sid232Commands,sid232Steps,sid232Params,sid232Guides,sid232Value,sid232Parameter1,sid232Parameter2,
            -1,-1,-1,-1,-1,-1,-1,-1,-1,-1,sid232InscribeX,sid232InscribeY,0,0),//232

        new GeometryProperties("round1Rect", (byte) 0, (byte) 1,(byte) 2,
            sid233Commands,sid233Steps,sid233Params,sid233Guides,sid233Value,sid233Parameter1,sid233Parameter2,
            16667,-1,-1,-1,-1,-1,-1,-1,-1,-1,sid233InscribeX,sid233InscribeY,0,0),//233

        new GeometryProperties("round2DiagRect", (byte) 0, (byte) 1,(byte) 2,
            sid234Commands,sid234Steps,sid234Params,sid234Guides,sid234Value,sid234Parameter1,sid234Parameter2,
            16667,0,-1,-1,-1,-1,-1,-1,-1,-1,sid234InscribeX,sid234InscribeY,0,0),//234

        new GeometryProperties("round2SameRect", (byte) 0, (byte) 1,(byte) 2,
            sid235Commands,sid235Steps,sid235Params,sid235Guides,sid235Value,sid235Parameter1,sid235Parameter2,
            16667,0,-1,-1,-1,-1,-1,-1,-1,-1,sid235InscribeX,sid235InscribeY,0,0),//235

        new GeometryProperties("snip1Rect", (byte) 0, (byte) 1,(byte) 2,
            sid236Commands,sid236Steps,sid236Params,sid236Guides,sid236Value,sid236Parameter1,sid236Parameter2,
            16667,-1,-1,-1,-1,-1,-1,-1,-1,-1,sid236InscribeX,sid236InscribeY,0,0),//236

        new GeometryProperties("snip2DiagRect", (byte) 0, (byte) 1,(byte) 2,
            sid237Commands,sid237Steps,sid237Params,sid237Guides,sid237Value,sid237Parameter1,sid237Parameter2,
            0,16667,-1,-1,-1,-1,-1,-1,-1,-1,sid237InscribeX,sid237InscribeY,0,0),//237

        new GeometryProperties("snip2SameRect", (byte) 0, (byte) 1,(byte) 2,
            sid238Commands,sid238Steps,sid238Params,sid238Guides,sid238Value,sid238Parameter1,sid238Parameter2,
            16667,0,-1,-1,-1,-1,-1,-1,-1,-1,sid238InscribeX,sid238InscribeY,0,0),//238

        new GeometryProperties("snipRoundRect", (byte) 0, (byte) 1,(byte) 2,
            sid239Commands,sid239Steps,sid239Params,sid239Guides,sid239Value,sid239Parameter1,sid239Parameter2,
            16667,16667,-1,-1,-1,-1,-1,-1,-1,-1,sid239InscribeX,sid239InscribeY,0,0),//239

        new GeometryProperties("squareTabs", (byte) 0, (byte) 1,(byte) 2,
            sid240Commands,sid240Steps,sid240Params,sid240Guides,sid240Value,sid240Parameter1,sid240Parameter2,
            -1,-1,-1,-1,-1,-1,-1,-1,-1,-1,sid240InscribeX,sid240InscribeY,0,0),//240

        new GeometryProperties("star10", (byte) 0, (byte) 1,(byte) 2,
            sid241Commands,sid241Steps,sid241Params,sid241Guides,sid241Value,sid241Parameter1,sid241Parameter2,
            42533,-1,-1,-1,-1,-1,-1,-1,-1,-1,sid241InscribeX,sid241InscribeY,0,0),//241

        new GeometryProperties("star12", (byte) 0, (byte) 1,(byte) 2,
            sid242Commands,sid242Steps,sid242Params,sid242Guides,sid242Value,sid242Parameter1,sid242Parameter2,
            37500,-1,-1,-1,-1,-1,-1,-1,-1,-1,sid242InscribeX,sid242InscribeY,0,0),//242

        new GeometryProperties("star6", (byte) 0, (byte) 1,(byte) 2,
            sid243Commands,sid243Steps,sid243Params,sid243Guides,sid243Value,sid243Parameter1,sid243Parameter2,
            28868,-1,-1,-1,-1,-1,-1,-1,-1,-1,sid243InscribeX,sid243InscribeY,0,0),//243

        new GeometryProperties("star7", (byte) 0, (byte) 1,(byte) 2,
            sid244Commands,sid244Steps,sid244Params,sid244Guides,sid244Value,sid244Parameter1,sid244Parameter2,
            34601,-1,-1,-1,-1,-1,-1,-1,-1,-1,sid244InscribeX,sid244InscribeY,0,0),//244

        new GeometryProperties("swooshArrow", (byte) 0, (byte) 1,(byte) 2,
            sid245Commands,sid245Steps,sid245Params,sid245Guides,sid245Value,sid245Parameter1,sid245Parameter2,
            25000,16667,-1,-1,-1,-1,-1,-1,-1,-1,sid245InscribeX,sid245InscribeY,0,0),//245

        new GeometryProperties("teardrop", (byte) 0, (byte) 1,(byte) 2,
            sid246Commands,sid246Steps,sid246Params,sid246Guides,sid246Value,sid246Parameter1,sid246Parameter2,
            100000,-1,-1,-1,-1,-1,-1,-1,-1,-1,sid246InscribeX,sid246InscribeY,0,0),//246

    };

    
}
