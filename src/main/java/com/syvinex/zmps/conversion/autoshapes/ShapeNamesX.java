/*
 * Turns shape names into integer shape type numbers through one static lookup table that is built
 * on first use and matched without regard to case. The table holds three groups: base names
 * numbered 0 to 202, alias names that reuse a base number, and extended names numbered 203 to 246.
 * getType and getTypeX share the table and the inited flag, so whichever runs first builds the
 * table and every later call only reads it. getType turns extended numbers and unknown names into
 * 1, while getTypeX returns extended numbers unchanged and turns only unknown names into 1.
 */
package com.syvinex.zmps.conversion.autoshapes;

import java.util.Hashtable;

/**
 * Every member is static and there is no instance state, so callers use the class methods directly
 * and all callers in the program see the same table once it is built.
 */
public class ShapeNamesX {

        /** 
         * Static hashtable mapping the lower-case name of an AutoShape
         * to its shape type number.
         */
        private static Hashtable<String,Integer> typeNames;

        /**
         * Guards the lazy build. It stays false until a getter's call to init() has returned, then
         * stays true, so the table is filled once rather than on every lookup. Both getters test
         * and set it in the same way, so neither needs the other to have run first.
         */
        private static boolean inited = false;

        /**
         * Equals one more than the largest number put into the table (246, for "teardrop"). Every
         * number the table holds therefore lies from 0 up to, but not including, this value, and
         * that holds only while no entry is given 247 or more.
         */
        public static final int XML_SHAPE_MAX = 247;

        /**
         * Init the hash table of shape names.
         */
        private static void init() {
                // Each call creates a fresh table, so the old contents are never merged with the
                // new. Capacity 400 with Hashtable's default load factor of 0.75 gives a resize
                // threshold of 300. That is above the 258 entries added below (203 base, 11
                // aliases, 44 extended), so the table is not rehashed while it fills. Every key is
                // lower case because the getters lower-case the name before the lookup; a key
                // added here with an upper-case letter could never be found.
                typeNames = new Hashtable<String,Integer>(400);
                // Base names take the numbers 0 through 202 in order with no gaps. Both getters
                // return these numbers unchanged, and each key appears only once in the whole
                // table, so no later put overwrites an earlier one. If a key were repeated,
                // Hashtable.put would keep only the later number.
                typeNames.put( "hand_draw", new Integer( 0 ) );
                typeNames.put( "rect", new Integer( 1 ) );
                typeNames.put( "roundrectangle", new Integer( 2 ) );
                typeNames.put( "ellipse", new Integer( 3 ) );
                typeNames.put( "diamond", new Integer( 4 ) );
                typeNames.put( "isocelestriangle", new Integer( 5 ) );
                typeNames.put( "righttriangle", new Integer( 6 ) );
                typeNames.put( "parallelogram", new Integer( 7 ) );
                typeNames.put( "trapezoid", new Integer( 8 ) );
                typeNames.put( "hexagon", new Integer( 9 ) );
                typeNames.put( "octagon", new Integer( 10 ) );
                typeNames.put( "plus", new Integer( 11 ) );
                typeNames.put( "star", new Integer( 12 ) );
                typeNames.put( "arrow", new Integer( 13 ) );
                typeNames.put( "thickarrow", new Integer( 14 ) );
                typeNames.put( "homeplate", new Integer( 15 ) );
                typeNames.put( "cube", new Integer( 16 ) );
                typeNames.put( "balloon", new Integer( 17 ) );
                typeNames.put( "seal", new Integer( 18 ) );
                typeNames.put( "arc", new Integer( 19 ) );
                typeNames.put( "line", new Integer( 20 ) );
                typeNames.put( "plaque", new Integer( 21 ) );
                typeNames.put( "can", new Integer( 22 ) );
                typeNames.put( "donut", new Integer( 23 ) );
                typeNames.put( "textsimple", new Integer( 24 ) );
                typeNames.put( "textoctagon", new Integer( 25 ) );
                typeNames.put( "texthexagon", new Integer( 26 ) );
                typeNames.put( "textcurve", new Integer( 27 ) );
                typeNames.put( "textwave", new Integer( 28 ) );
                typeNames.put( "textring", new Integer( 29 ) );
                typeNames.put( "textoncurve", new Integer( 30 ) );
                typeNames.put( "textonring", new Integer( 31 ) );
                typeNames.put( "straightconnector1", new Integer( 32 ) );
                typeNames.put( "bentconnector2", new Integer( 33 ) );
                typeNames.put( "bentconnector3", new Integer( 34 ) );
                typeNames.put( "bentconnector4", new Integer( 35 ) );
                typeNames.put( "bentconnector5", new Integer( 36 ) );
                typeNames.put( "curvedconnector2", new Integer( 37 ) );
                typeNames.put( "curvedconnector3", new Integer( 38 ) );
                typeNames.put( "curvedconnector4", new Integer( 39 ) );
                typeNames.put( "curvedconnector5", new Integer( 40 ) );
                typeNames.put( "callout1", new Integer( 41 ) );
                typeNames.put( "callout2", new Integer( 42 ) );
                typeNames.put( "callout3", new Integer( 43 ) );
                typeNames.put( "accentcallout1", new Integer( 44 ) );
                typeNames.put( "accentcallout2", new Integer( 45 ) );
                typeNames.put( "accentcallout3", new Integer( 46 ) );
                typeNames.put( "bordercallout1", new Integer( 47 ) );
                typeNames.put( "bordercallout2", new Integer( 48 ) );
                typeNames.put( "bordercallout3", new Integer( 49 ) );
                typeNames.put( "accentbordercallout1", new Integer( 50 ) );
                typeNames.put( "accentbordercallout2", new Integer( 51 ) );
                typeNames.put( "accentbordercallout3", new Integer( 52 ) );
                typeNames.put( "ribbon", new Integer( 53 ) );
                typeNames.put( "ribbon2", new Integer( 54 ) );
                typeNames.put( "chevron", new Integer( 55 ) );
                typeNames.put( "pentagon", new Integer( 56 ) );
                typeNames.put( "nosmoking", new Integer( 57 ) );
                typeNames.put( "seal8", new Integer( 58 ) );
                typeNames.put( "seal16", new Integer( 59 ) );
                typeNames.put( "seal32", new Integer( 60 ) );
                typeNames.put( "wedgerectcallout", new Integer( 61 ) );
                typeNames.put( "wedgerrectcallout", new Integer( 62 ) );
                typeNames.put( "wedgeellipsecallout", new Integer( 63 ) );
                typeNames.put( "wave", new Integer( 64 ) );
                typeNames.put( "foldedcorner", new Integer( 65 ) );
                typeNames.put( "leftarrow", new Integer( 66 ) );
                typeNames.put( "downarrow", new Integer( 67 ) );
                typeNames.put( "uparrow", new Integer( 68 ) );
                typeNames.put( "leftrightarrow", new Integer( 69 ) );
                typeNames.put( "updownarrow", new Integer( 70 ) );
                typeNames.put( "irregularseal1", new Integer( 71 ) );
                typeNames.put( "irregularseal2", new Integer( 72 ) );
                typeNames.put( "lightningbolt", new Integer( 73 ) );
                typeNames.put( "heart", new Integer( 74 ) );
                // Lookups only lower-case the name and keep underscores and other characters as
                // they are. "PICTURE_FRAME" finds 75, but "pictureframe" or "picture frame" misses
                // and gives 1. The same holds for "hand_draw", "user_def", "host_control" and
                // "text_box".
                typeNames.put( "picture_frame", new Integer( 75 ) );
                typeNames.put( "quadarrow", new Integer( 76 ) );
                typeNames.put( "leftarrowcallout", new Integer( 77 ) );
                typeNames.put( "rightarrowcallout", new Integer( 78 ) );
                typeNames.put( "uparrowcallout", new Integer( 79 ) );
                typeNames.put( "downarrowcallout", new Integer( 80 ) );
                typeNames.put( "leftrightarrowcallout", new Integer( 81 ) );
                typeNames.put( "updownarrowcallout", new Integer( 82 ) );
                typeNames.put( "quadarrowcallout", new Integer( 83 ) );
                typeNames.put( "bevel", new Integer( 84 ) );
                typeNames.put( "leftbracket", new Integer( 85 ) );
                typeNames.put( "rightbracket", new Integer( 86 ) );
                typeNames.put( "leftbrace", new Integer( 87 ) );
                typeNames.put( "rightbrace", new Integer( 88 ) );
                typeNames.put( "leftuparrow", new Integer( 89 ) );
                typeNames.put( "bentuparrow", new Integer( 90 ) );
                typeNames.put( "bentarrow", new Integer( 91 ) );
                typeNames.put( "seal24", new Integer( 92 ) );
                typeNames.put( "stripedrightarrow", new Integer( 93 ) );
                typeNames.put( "notchedrightarrow", new Integer( 94 ) );
                typeNames.put( "blockarc", new Integer( 95 ) );
                typeNames.put( "smileyface", new Integer( 96 ) );
                typeNames.put( "verticalscroll", new Integer( 97 ) );
                typeNames.put( "horizontalscroll", new Integer( 98 ) );
                typeNames.put( "circulararrow", new Integer( 99 ) );
                // User_def sits in the middle of the base range, so both getters return 100 for it
                // like any other base name.
                typeNames.put( "user_def", new Integer( 100 ) );
                typeNames.put( "uturnarrow", new Integer( 101 ) );
                typeNames.put( "curvedrightarrow", new Integer( 102 ) );
                typeNames.put( "curvedleftarrow", new Integer( 103 ) );
                typeNames.put( "curveduparrow", new Integer( 104 ) );
                typeNames.put( "curveddownarrow", new Integer( 105 ) );
                typeNames.put( "cloudcallout", new Integer( 106 ) );
                typeNames.put( "ellipseribbon", new Integer( 107 ) );
                typeNames.put( "ellipseribbon2", new Integer( 108 ) );
                typeNames.put( "flowchartprocess", new Integer( 109 ) );
                typeNames.put( "flowchartdecision", new Integer( 110 ) );
                typeNames.put( "flowchartinputoutput", new Integer( 111 ) );
                typeNames.put( "flowchartpredefinedprocess", new Integer( 112 ) );
                typeNames.put( "flowchartinternalstorage", new Integer( 113 ) );
                typeNames.put( "flowchartdocument", new Integer( 114 ) );
                typeNames.put( "flowchartmultidocument", new Integer( 115 ) );
                typeNames.put( "flowchartterminator", new Integer( 116 ) );
                typeNames.put( "flowchartpreparation", new Integer( 117 ) );
                typeNames.put( "flowchartmanualinput", new Integer( 118 ) );
                typeNames.put( "flowchartmanualoperation", new Integer( 119 ) );
                typeNames.put( "flowchartconnector", new Integer( 120 ) );
                typeNames.put( "flowchartpunchedcard", new Integer( 121 ) );
                typeNames.put( "flowchartpunchedtape", new Integer( 122 ) );
                typeNames.put( "flowchartsummingjunction", new Integer( 123 ) );
                typeNames.put( "flowchartor", new Integer( 124 ) );
                typeNames.put( "flowchartcollate", new Integer( 125 ) );
                typeNames.put( "flowchartsort", new Integer( 126 ) );
                typeNames.put( "flowchartextract", new Integer( 127 ) );
                typeNames.put( "flowchartmerge", new Integer( 128 ) );
                typeNames.put( "flowchartofflinestorage", new Integer( 129 ) );
                typeNames.put( "flowchartonlinestorage", new Integer( 130 ) );
                typeNames.put( "flowchartmagnetictape", new Integer( 131 ) );
                typeNames.put( "flowchartmagneticdisk", new Integer( 132 ) );
                typeNames.put( "flowchartmagneticdrum", new Integer( 133 ) );
                typeNames.put( "flowchartdisplay", new Integer( 134 ) );
                typeNames.put( "flowchartdelay", new Integer( 135 ) );
                typeNames.put( "textplaintext", new Integer( 136 ) );
                typeNames.put( "textstop", new Integer( 137 ) );
                typeNames.put( "texttriangle", new Integer( 138 ) );
                typeNames.put( "texttriangleinverted", new Integer( 139 ) );
                typeNames.put( "textchevron", new Integer( 140 ) );
                typeNames.put( "textchevroninverted", new Integer( 141 ) );
                typeNames.put( "textringinside", new Integer( 142 ) );
                typeNames.put( "textringoutside", new Integer( 143 ) );
                typeNames.put( "textarchupcurve", new Integer( 144 ) );
                typeNames.put( "textarchdowncurve", new Integer( 145 ) );
                typeNames.put( "textcirclecurve", new Integer( 146 ) );
                typeNames.put( "textbuttoncurve", new Integer( 147 ) );
                typeNames.put( "textarchuppour", new Integer( 148 ) );
                typeNames.put( "textarchdownpour", new Integer( 149 ) );
                typeNames.put( "textcirclepour", new Integer( 150 ) );
                typeNames.put( "textbuttonpour", new Integer( 151 ) );
                typeNames.put( "textcurveup", new Integer( 152 ) );
                typeNames.put( "textcurvedown", new Integer( 153 ) );
                typeNames.put( "textcascadeup", new Integer( 154 ) );
                typeNames.put( "textcascadedown", new Integer( 155 ) );
                typeNames.put( "textwave1", new Integer( 156 ) );
                typeNames.put( "textwave2", new Integer( 157 ) );
                typeNames.put( "textwave3", new Integer( 158 ) );
                typeNames.put( "textwave4", new Integer( 159 ) );
                typeNames.put( "textinflate", new Integer( 160 ) );
                typeNames.put( "textdeflate", new Integer( 161 ) );
                typeNames.put( "textinflatebottom", new Integer( 162 ) );
                typeNames.put( "textdeflatebottom", new Integer( 163 ) );
                typeNames.put( "textinflatetop", new Integer( 164 ) );
                typeNames.put( "textdeflatetop", new Integer( 165 ) );
                typeNames.put( "textdeflateinflate", new Integer( 166 ) );
                typeNames.put( "textdeflateinflatedeflate", new Integer( 167 ) );
                typeNames.put( "textfaderight", new Integer( 168 ) );
                typeNames.put( "textfadeleft", new Integer( 169 ) );
                typeNames.put( "textfadeup", new Integer( 170 ) );
                typeNames.put( "textfadedown", new Integer( 171 ) );
                typeNames.put( "textslantup", new Integer( 172 ) );
                typeNames.put( "textslantdown", new Integer( 173 ) );
                typeNames.put( "textcanup", new Integer( 174 ) );
                typeNames.put( "textcandown", new Integer( 175 ) );
                typeNames.put( "flowchartalternateprocess", new Integer( 176 ) );
                typeNames.put( "flowchartoffpageconnector", new Integer( 177 ) );
                typeNames.put( "callout90", new Integer( 178 ) );
                typeNames.put( "accentcallout90", new Integer( 179 ) );
                typeNames.put( "bordercallout90", new Integer( 180 ) );
                typeNames.put( "accentbordercallout90", new Integer( 181 ) );
                typeNames.put( "leftrightuparrow", new Integer( 182 ) );
                typeNames.put( "sun", new Integer( 183 ) );
                typeNames.put( "moon", new Integer( 184 ) );
                typeNames.put( "bracketpair", new Integer( 185 ) );
                typeNames.put( "bracepair", new Integer( 186 ) );
                typeNames.put( "seal4", new Integer( 187 ) );
                typeNames.put( "doublewave", new Integer( 188 ) );
                typeNames.put( "actionbuttonblank", new Integer( 189 ) );
                typeNames.put( "actionbuttonhome", new Integer( 190 ) );
                typeNames.put( "actionbuttonhelp", new Integer( 191 ) );
                typeNames.put( "actionbuttoninformation", new Integer( 192 ) );
                typeNames.put( "actionbuttonforwardnext", new Integer( 193 ) );
                typeNames.put( "actionbuttonbackprevious", new Integer( 194 ) );
                typeNames.put( "actionbuttonend", new Integer( 195 ) );
                typeNames.put( "actionbuttonbeginning", new Integer( 196 ) );
                typeNames.put( "actionbuttonreturn", new Integer( 197 ) );
                typeNames.put( "actionbuttondocument", new Integer( 198 ) );
                typeNames.put( "actionbuttonsound", new Integer( 199 ) );
                typeNames.put( "actionbuttonmovie", new Integer( 200 ) );
                typeNames.put( "host_control", new Integer( 201 ) );
                // This is the last base entry. 202 is the largest number getType can return,
                // because its cut-off starts at 203, one past this value. A new base shape
                // numbered 203 or more would come back as 1 from getType unless that cut-off moves
                // with it.
                typeNames.put( "text_box", new Integer( 202 ) );              
                
                //Alias Autoshapes

                // 2
                typeNames.put( "roundrect", new Integer( 2 ) );

                // 5
                typeNames.put( "triangle", new Integer( 5 ) );

                // 6
                typeNames.put( "rttriangle", new Integer( 6 ) );

                // 13
                typeNames.put( "rightarrow", new Integer( 13 ) );

                // 62
                typeNames.put( "wedgeroundrectcallout", new Integer( 62 ) );

                // 187
                typeNames.put( "star4", new Integer( 187 ) );

                // 12
                typeNames.put( "star5", new Integer( 12 ) );

                // 58
                typeNames.put( "star8", new Integer( 58 ) );

                // 59
                typeNames.put( "star16", new Integer( 59 ) );

                // 92
                typeNames.put( "star24", new Integer( 92 ) );

                // 60
                typeNames.put( "star32", new Integer( 60 ) );


                // Extended shapes, only returned as-is by getTypeX
                typeNames.put("chartplus", new Integer(203));
                // The extended group runs in order from 203 ("chartplus", just above) to 246.
                // getType turns all of these into 1 because they reach its cut-off, so only
                // getTypeX reports them. The alias entries placed before this group add a second
                // key for an existing base number; for example "roundrect" and "roundrectangle"
                // both give 2. A number therefore does not name a single key.
                typeNames.put("chartstar", new Integer(204));
                typeNames.put("chartx", new Integer(205));
                typeNames.put("chord", new Integer(206));
                typeNames.put("cloud", new Integer(207));
                typeNames.put("corner", new Integer(208));
                typeNames.put("cornertabs", new Integer(209));
                typeNames.put("decagon", new Integer(210));
                typeNames.put("diagstripe", new Integer(211));
                typeNames.put("dodecagon", new Integer(212));
                typeNames.put("frame", new Integer(213));
                typeNames.put("funnel", new Integer(214));
                typeNames.put("gear6", new Integer(215));
                typeNames.put("gear9", new Integer(216));
                typeNames.put("halfframe", new Integer(217));
                typeNames.put("heptagon", new Integer(218));
                typeNames.put("leftcirculararrow", new Integer(219));
                typeNames.put("leftrightcirculararrow", new Integer(220));
                typeNames.put("leftrightribbon", new Integer(221));
                typeNames.put("lineinv", new Integer(222));
                typeNames.put("mathdivide", new Integer(223));
                typeNames.put("mathequal", new Integer(224));
                typeNames.put("mathminus", new Integer(225));
                typeNames.put("mathmultiply", new Integer(226));
                typeNames.put("mathnotequal", new Integer(227));
                typeNames.put("mathplus", new Integer(228));
                typeNames.put("nonisoscelestrapezoid", new Integer(229));
                // For example, "Pie" is lower-cased to "pie" and gives 230 from getTypeX but 1
                // from getType.
                typeNames.put("pie", new Integer(230));
                typeNames.put("piewedge", new Integer(231));
                typeNames.put("plaquetabs", new Integer(232));
                typeNames.put("round1rect", new Integer(233));
                typeNames.put("round2diagrect", new Integer(234));
                typeNames.put("round2samerect", new Integer(235));
                typeNames.put("snip1rect", new Integer(236));
                typeNames.put("snip2diagrect", new Integer(237));
                typeNames.put("snip2samerect", new Integer(238));
                typeNames.put("sniproundrect", new Integer(239));
                typeNames.put("squaretabs", new Integer(240));
                // Star names fall into two groups. "star4", "star5", "star8", "star16", "star24"
                // and "star32" are aliases of base numbers (187, 12, 58, 59, 92 and 60), while
                // "star6", "star7", "star10" and "star12" are extended. So getType("star8") gives
                // 58, but getType("star6") gives 1.
                typeNames.put("star10", new Integer(241));
                typeNames.put("star12", new Integer(242));
                typeNames.put("star6", new Integer(243));
                typeNames.put("star7", new Integer(244));
                typeNames.put("swoosharrow", new Integer(245));
                // At 246 this is the highest number in the table, one below XML_SHAPE_MAX.
                // Extended entries added after it should keep numbers at or above 203 so that
                // getType still turns them into 1.
                typeNames.put("teardrop", new Integer(246));

        }

        /**
         * Get the shape type id, give its English name.
         * @param name English name of the shape.
         * @return the shape type id; unknown and extended shapes give 1.
         */
        public static int getType(String name) {
                // Init if we have to
                if(!inited) {
                        // The flag is set only after init() returns, so a partly built table is
                        // never marked as done by this step. The name must not be null:
                        // toLowerCase is called on it below, which would throw a
                        // NullPointerException before any lookup.
                        init();
                        inited = true;
                }

                // Fetch the key
                Object tn = typeNames.get(name.toLowerCase());
                // A null from get means the lower-cased name is not a key. For example, "Triangle"
                // becomes "triangle", which is an alias, and returns 5. "Isoscelestriangle"
                // misses, because the base key is spelled "isocelestriangle", and gives 1.
                if(tn == null) {
                        // Unknown names return 1, the same number "rect" gives. The result alone
                        // cannot tell a rectangle from a name that was not recognized; callers
                        // that need to know must check the name some other way.
                        return 1;
                }
                
                // The cast cannot fail, because init() stores only Integer values.
                int num = ((Integer)tn).intValue();
                // Extended shapes fall back to a rectangle
                if (num >= 203) {
                        // Any extended number from 203 to 246 becomes 1, the number of "rect". For
                        // example, "Chord" becomes "chord", finds 206 and returns 1, while
                        // "Chevron" finds 55 and keeps it.
                        num = 1;
                }

                // The result is always between 0 and 202: base and alias numbers come back as they
                // are, and every other case has already become 1.
                return num;
        }

        /**
         * Get the shape type id including extended shapes; unknown names give 1.
         */
        public static int getTypeX(String name) {
                // Init if we have to
                if(!inited) {
                        // This is the same lazy build as in getType, using the same flag and
                        // table. Calling getTypeX first builds the table, and later calls to
                        // getType then only read it.
                        init();
                        inited = true;
                }

                // Fetch the key
                Object tn = typeNames.get(name.toLowerCase());
                // The miss rule is the same as in getType. The name is lower-cased but not
                // otherwise changed, and a name with no key gives 1. As in getType, a null name
                // throws in toLowerCase before this check is reached.
                if(tn == null) {
                        return 1;
                }
                // There is no cut-off here, so extended names return their own numbers: "cloud"
                // gives 207 here but 1 from getType. Base and alias names give the same result
                // from both getters, for example "rightarrow" gives 13 from each.
                int num = ((Integer)tn).intValue();
                
                // The result can be any number from 0 to 246, so it stays below XML_SHAPE_MAX
                // while the table is unchanged.
                return num;
        }
}
