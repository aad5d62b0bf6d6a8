/*
 * Builds a table of target font families, each row a TFS object that carries a family name, four
 * style file names and layout hints, and offers a static, case-insensitive lookup from other
 * family names to target family names. The table is the public instance field fontNameList. Its
 * initializer runs the private factory methods while a TargetFontSpec is being constructed. Each
 * factory creates one TFS through the enclosing instance, fills the inherited name and file-name
 * fields, then sets only its own group of hints and leaves every other hint at its declared
 * default. The alias pairs and their lookup are static, so they work without building the table,
 * and no method here reads fontNameList once it is filled.
 */
package com.syvinex.zmps.conversion.fontspec;

import com.syvinex.zmps.conversion.emitter.PSTargetFontFamily;

/**
* Table of target font families, each with its weight and style hints and
* the regular, bold, italic and bold-italic font file names.
*/
public class TargetFontSpec
{
    /**
     * Every new TargetFontSpec runs all of these factory calls again in array order, so each
     * instance holds its own separate TFS objects; the array is public and not final, so code
     * holding an instance can replace or change entries. Arguments are positional and the compiler
     * checks only their types, so swapping two int weights or two file names in a row still
     * compiles and stores wrong values. File names are kept exactly as written, including '#' plus
     * number suffixes on .ttc names and the same file given for more than one style, as in
     * Arial-Black or Lucida-Calligraphy.
     */
    public TFS[] fontNameList = new TFS[]
                                {
      mm("Abadi-MT-Condensed-Extra-Bold", 800, 1000, 800, 1000,    false,    true,    "AbadiMTCondensedExtraBold.ttf", "", "", ""),
      mm("Abadi-MT-Condensed-Light",      100,  300, 100,  300,    false,    true,    "AbadiMTCondensedLight.ttf",     "", "", ""),
      mm("Agency-FB",                     500,  800, 500,  800,    false,    false,   "AGENCYR.ttf",                   "AGENCYB.ttf", "", ""),
      mm("Albertus-MT-Std",               600,  800, 600,  800,    false,    false,   "",               "",                 "", ""),
      mmCaps("Algerian",                  500,  700, 500,  700,  1000,                 "ALGER.ttf",                   "", "", ""),
      mm("American-Typewriter",           450,  900, 450,  900,    true,     true,    "AmericanTypewriter.ttf",                "AmericanTypewriter-Bold.ttf", "", ""),
      mm("American-Typewriter-Condensed", 320,  520, 320,  520,    true,     true,    "AmericanTypewriter-Condensed.ttf",      "AmericanTypewriter-CondensedBold.ttf", "", ""),
      mm("American-Typewriter-Condensed-L",50, 200,  50,   200,    true,     true,    "AmericanTypewriter-CondensedLight.ttf", "", "", ""),
      mmMono("Andale-Mono",              -500,  100, -500,  100,   false,                 "andalemo.ttf",                "", "", ""),

      cid("Andalus",                                        "andlso_0.ttf",                   "", "", ""),
      mm("AndroidClock-Large",            50,  200,  50,   200,    false,   true,     "AndroidClock_Solid.ttf",      "", "", ""),
      mmCasual("Apple-Casual",           400,  800, 400,   800,         0,                 "AppleCasual.ttf",            "", "", ""),
      mmChancery("Apple-Chancery",          573,                                             "", "", "", ""),

      mmNone("Arial",          "arial.ttf",       "arialbd.ttf",    "ariali.ttf",  "arialbi.ttf"),

      mm("Arial-Unicode-MS",             500,  750, 500,   750,       false,   false,  "ARIALUNI.ttf",            "", "", ""),
      mm("Arial-Black",                  1053,   0,    0,     0,      false,   false,  "ariblk.ttf",              "ariblk.ttf", "", ""),
      mm("Arial-Narrow",   379,  725, 725,   725,    false,   false,   "arialn.ttf",      "arialnb.ttf",  "arialni.ttf",   "arialnbi.ttf"),
      mm("Arial-Rounded-MT-Bold",    695,   0,    0,     0,     false,  false,  "", "", "", ""),
      mmCasual("Balker",               1,  21,   11,   21,      0,                "BALKER__.ttf", "", "", ""),
      mm("Baskerville",              300, 700,  275,  700,     true,  true,     "Baskerville.ttf", "Baskerville-Bold.ttf", "Baskerville-Italic.ttf", "Baskerville-BoldItalic.ttf"),
      mm("Baskerville-Old-Face",    300,  600,  275,  600,      true,  true,    "BASKVILL.TTF",    "",                     "", ""),
      mm("Baskerville-Semibold",    600,  600,  600,  600,      true,  true,     "Baskerville-Semibold.ttf", "", "Baskerville-SemiboldItalic.ttf",  ""),
      mm("Bauhaus-93",             1100, 1100,  1100,1100,      false, false,    "",                           "", "", ""),
      mmCaps("Beesknees-ITC",     1200, 1400, 1200, 1400,          0,            "beesknees-itc-2.ttf",        "", "", ""),
      mm("Bell-MT",                 175,  450,  159,  430,      true,  true,     "",       "BELLB.TTF",       "BELLI.TTF", ""),
      mm("Berlin-Sans-FB",          400,  950,    0,  950,      false, true,     "",                 "", "", ""),
      mm("Berlin-Sans-FB-Demi",     750,  750,  750,  750,      false, true,     "",    "",                 "", ""),
      mm("Bernard-MT-Condensed",    700,  750,  500,  750,      true,  false,     "",    "",                 "", ""),
      mm("Big-Caslon",              240,  360,  240,  360,      true,  false,     "BigCaslon-Medium.ttf",    "",                 "", ""),
      mmCaps("Biondi",             400,   500,  400,  500,      0,             "biondi.ttf",                    "", "", ""),
      mm("Bitstream-Charter",       250,  450,  250,  450,      true,  true,     "Bitstream Charter.ttf",                    "", "", ""),
      mm("Bitstream-Vera-Sans",     500,  950,  500,  950,      false, false,     "",                    "", "", ""),
      mmMono("Bitstream-Vera-Sans-Mono", 100, 1000, 100, 1000,  false, "VeraMono.ttf",         "", "", ""),
      mm("Bitstream-Vera-Serif",    300,  600,  300,  600,      true,  false,     "",                    "", "", ""),
      mmChancery("Blackadder-ITC",           900,                                                "ITCBLKAD.ttf", "", "", ""),
      mm("Bodoni-MT",               450,  750,  450,  750,      true,  true,     "",                    "", "", ""),
      mm("Bodoni-MT-Black",         850,    0,    0,    0,      true,  true,     "",                    "", "", ""),
      mm("Bodoni-MT-Condensed",     340,  640,  340,  640,      true,  true,     "",                    "", "", ""),
      mm("Bodoni-MT-Poster-Compressed", 750,  900,  750,  900,      true,  true,     "",                 "", "", ""),
      mm("Book-Antiqua",            300,  416,  270,  357,      true,  false,    "BKANT.TTF",  "ANTQUAB.TTF",          "ANTQUAI.TTF", "ANTQUABI.TTF"),
      mm("Bookman-Old-Style",       300,  550,  300,  550,      true,  false,     "BOOKOS.ttf",    "",    "BOOKOSI.ttf", ""),
      mmChancery("Bradley-Hand-ITC",         900,                                          "BRADHITC.ttf",             "", "", ""),
      mm("Braggadocio",           1300, 1400, 1300, 1400,     false,  false,    "Braggadocio.ttf",           "", "", ""),
      mm("Britannic-Bold",         825,  925,  775,  875,     false,  false,    "BRITANIC.TTF",           "", "", ""),
      mm("Broadway",               900, 1000,  900, 1000,     false,  true,     "BROADW.ttf",                "", "", ""),
      mm("Broadway-BT",            950,  990,  950,  990,     false,  true,     "",                "", "", ""),
      mmCasual("Brush-Script-MT",400,  900,  400,  900,   800,          "brushsci.ttf",      "", "brushsci.ttf", ""),
      mm("Calibri",                210,  653,  630,  653,      false, true,     "calibri.ttf",          "calibrib.ttf", "calibrii.ttf", "calibriz.ttf"),
      mm("Calibri-Light",           75,  250,   75,  250,     false, true,     "CalibriL.ttf",              "", "", ""),
      mm("Californian-FB",          197,  297,    0,  297,     true, false,    "califr.ttf",              "califb.ttf",      "califi.ttf", ""),
      mm("Calisto-MT",              271,  425,  244,  375,     true, false,    "CALIST.TTF",              "CALISTB.TTF",      "CALISTI.TTF", "CALISTBI.TTF"),
      mm("Cambria",                 230,  667,  398,  667,     true, true,      "cambria.ttc#1",     "cambriab.ttf",   "cambriai.ttf", "cambriaz.ttf"),
      mm("Cambria-Math",            260,    0,    0,    0,     true, true,      "cambria.ttc#2",     "",               "", ""),

      mmCaps("Capitals",            600,  800,  600,  800,    500,              "CapitalsRegular.ttf",  "", "", ""),
      mm("Candara",                 140,  623,  623,  623,      false, true,    "candara.ttf",         "candarab.ttf", "candarai.ttf", "candaraz.ttf"),
      mmCaps("Castellar",           300,  400,  300,  400,      1000,          "CASTELAR.TTF",         "", "", ""),
      mm("Centaur",                 100,  400,   50,  375,     true, true,    "CENTAUR.TTF",         "", "", ""),
      mm("Century",                 300,  400,  300,  400,     true, false,    "CENTURY.ttf",    "",      "", ""),
      mm("Century-Gothic",          350,  750,  350,  750,     false, false,    "gothic.ttf",    "gothicb.ttf",        "gothici.ttf", "gothicbi.ttf"),
      mm("Century-Schoolbook",      300,  500,  300,  500,     true, false,    "censcbk.ttf",    "",        "", ""),
      mm("Century-Schoolbook-L",    300,  400,  300,  400,     true, false,    "century-schoolbook-l-roman.ttf",    "",        "", ""),
      mmCasual("Chalkboard",        310,  900,  100,  900,       0,            "Chalkboard.ttf",  "Chalkboard-Bold.ttf", "", ""),
      mmCasual("ChalkDust",         700, 1000,  700, 1000,       0,            "chalkdust.ttf",      "", "", ""),
      mmCasual("Chalkduster",       500, 1000,  500, 1000,     250,            "Chalkduster.ttf",      "", "", ""),
      mmCasual("Chiller",             0,  500,    0,  500,       0,             "CHILLER.ttf", "", "", ""),
      mm("Clockopia",               400,  650,  500,  650,      false,  false,    "Clockopia.ttf",         "", "",        ""),
      mm("Cochin",                  250,  400,  250,  400,      true, false,    "Cochin.ttf",    "Cochin-Bold.ttf",                 "Cochin-Italic.ttf", ""),
      mm("Colonna-MT",              200,  300,  200,  300,      true, true,     "colonna.ttf",         "", "", ""),
      mmCasual("Comic-Sans-MS",       0, 1000,    0, 1000,      0,              "comic.ttf", "comicbd.ttf", "", ""),
      mmMono("Consolas",            150,  850,  150,  850,      false,         "consola.ttf",        "consolab.ttf", "consolai.ttf", "consolaz.ttf"),
      mm("Constantia",              264,  405,  405,    0,      true, true,     "constan.ttf",         "constanb.ttf", "constani.ttf", "constanz.ttf"),
      mm("Cooper-Black",            730,  780,  730,  780,      true, false,    "coopbl.ttf",         "", "", ""),

      mmCaps("Copperplate",         300,   500,  300,  500,   500,              "Copperplate.ttf", "", "", ""),
      mmCaps("Copperplate-Gothic-Bold",500,700, 500,  650, 500,             "coprgtb.ttf", "", "", ""),
      mmCaps("Copperplate-Gothic-Light",200, 400, 200,  350, 500,             "coprgtl.ttf", "", "", ""),

      mm("Corbel",                  200,  350,  200,  350,      false, true,     "corbel.ttf",          "corbelb.ttf", "corbeli.ttf", "corbelz.ttf"),
      mmNone("Courier-New",   "cour.ttf",  "courbd.ttf",  "couri.ttf", "courbi.ttf"),

      mmChancery("",                      300,  "", "", "", ""),

      cid("DejaVu-Sans",     "DejaVuSans_0.ttf",        "DejaVuSans-Bold_0.ttf",          "DejaVuSans-Oblique_0.ttf",      "DejaVuSans-BoldOblique_0.ttf"),
      mm("DejaVu-Sans-Condensed", 500, 950, 500, 950,    false,  false,   "DejaVuSansCondensed_0.ttf",           "DejaVuSansCondensed-Bold_0.ttf", "DejaVuSansCondensed-Oblique_0.ttf",  "DejaVuSansCondensed-BoldOblique_0.ttf"),
      mmMono("DejaVu-Sans-Mono", 100, 1000, 100, 1000, false,           "DejaVuSansMono_0.ttf",                 "DejaVuSansMono-Bold_0.ttf",      "DejaVuSansMono-Oblique_0.ttf",       "DejaVuSansMono-BoldOblique_0.ttf"),
      mm("DejaVu-Serif",              300,  600, 300,  600,    true,  false,     "DejaVuSerif_0.ttf",            "DejaVuSerif-Bold_0.ttf",         "DejaVuSerif-Italic_0.ttf",        "DejaVuSerif-BoldItalic_0.ttf"),
      mm("DejaVu-Serif-Condensed",    300,  600, 300,  600,    true,  false,     "DejaVuSerifCondensed_0.ttf",   "DejaVuSerifCondensed-Bold_0.ttf","DejaVuSerifCondensed-Italic_0.ttf", "DejaVuSerifCondensed-BoldItalic_0.ttf"),

      mmCaps("Desdemona",           200,  300,  200,  300,  1000,       "Desdemona.ttf",  "", "", ""),
      mm("Dialog",               400,  600,  400,  600,   false, true,     "ufonts.com_dialog.ttf",  "", "", ""),
      mm("Didot",                250,  500,  250,  500,   true, true,      "Didot.ttf",   "Didot-Bold.ttf",  "Didot-Italic.ttf", ""),

      mmCasual("Domestic-Manners",     0,   50,  0,   50,      300,       "Domestic_Manners.ttf",  "", "",""),
      mm("Droid-Sans",               500,  800,  500,  800,   false, false,     "DroidSans.ttf",   "DroidSans-Bold.ttf",  "", ""),
      mmMono("Droid-Sans-Mono",        1,  400,    1,  400,   false,            "DroidSansMono.ttf",   "", "", ""),
      mm("Droid-Serif",              250,  500,  250,  500,   true, false,      "DroidSerif-Regular.ttf",   "DroidSerif-Bold.ttf",  "DroidSerif-Italic.ttf", "DroidSerif-BoldItalic.ttf"),
      mm("Dustismo",               100,  200,  100,  200,   false, true,     "Dustismo.ttf",   "dustismo_bold.ttf",  "dustismo_italic.ttf", "dustismo_bold_italic.ttf"),
      mmElegant("Edwardian-Script-ITC",       300,     "",        "", "", ""),
      mm("Elephant",                 600,  750,  400,  750,   true, false,      "ELEPHNT.ttf",    "", "ELEPHNTI.ttf", ""),
      mmElegant("English111-Vivace-BT",  300,                         "english-111-vivace-bt-3714.ttf",        "", "", ""),
      mmCaps("Engravers-MT",         416,    0,    0,    0,  1000,    "",        "", "", ""),
      mm("Eras-Bold-ITC",            800,  900,  800,  900,  false, true,      "ERASBD.ttf",    "", "", ""),
      mm("Eras-Demi-ITC",            500,  700,  500,  700,  false, true,      "ERASDEMI.ttf",    "", "", ""),
      mm("Eras-Light-ITC",           100,  200,  100,  200,  false, true,      "ERASLGHT.ttf",    "", "", ""),
      mm("Eras-Medium-ITC",          300,  450,  300,  450,  false, true,      "ERASMD.ttf",    "", "", ""),
      mm("Eras-Ultra-ITC",           950, 1000,  950, 1000,  false, true,      "Eras-Ultra-Itc.ttf",    "", "", ""),
      cid("Estrangelo-Edessa",          "estre.ttf",     "", "", ""),
      mm("Eurostile",                400,  500,  400,  500,  false, false,     "Eurosti.ttf",    "", "", ""),
      mmCaps("Felix-Titling",        150,  300,  150,  300,  1000,       "FELIXTI.ttf",  "", "", ""),
      mm("Footlight-MT-Light",       300,  500,  300,  500,   true, true,      "",    "", "", ""),
      mmCasual("Forte",                     800, 1000, 800, 1000, 600,       "FORTE.ttf",   "", "", ""),
      mm("Franklin-Gothic-Book",           200,  500,  200,  500, false, true,      "frabk.ttf",    "", "frabkit.ttf", ""),
      mm("Franklin-Gothic-Demi",           650,  850,  650,  850, false, true,      "FRADM.ttf",    "", "FRADMIT.ttf", ""),
      mm("Franklin-Gothic-Demi-Cond",      800,  950,  800,  950,  false, true,      "",    "", "", ""),
      mm("Franklin-Gothic-Heavy",          850,  950,  850,  950,  false, true,      "",    "", "FRAHVIT.ttf", ""),
      mm("Franklin-Gothic-Medium",         440, 0,     0,    0,  false, true,      "framd.ttf",    "", "framdit.ttf", ""),

      mm("Franklin-Gothic-Medium-Cond",    440, 540,  440,  540,  false, true,      "",    "", "", ""),
      mmMono("FreeMono",                 -1000, 500,  -1000,  500,   true,           "FreeMono.ttf",     "FreeMonoBold.ttf",   "FreeMonoOblique.ttf", "FreeMonoBoldOblique.ttf"),
      mm("FreeSans",                      400, 800,   400,  800,   false, false,      "FreeSans.ttf",     "FreeSansBold.ttf",   "FreeSansOblique.ttf", "FreeSansBoldOblique.ttf"),
      mmElegant("French-Script-MT",    500,     "FRSCRIPT.ttf",    "", "", ""),
      mmCasual("Freestyle-Script",         0,  200,    0,  200,   300,           "FREESCPT.ttf",     "", "", ""),
      mm("Futura",                  550,  950,   550,  950,   false, false,  "Futura-Medium.ttf",     "", "", "Futura-MediumItalic.ttf"),
      mm("Futura-Condensed",        550,  950,   550,  950,   false, false,   "Futura-CondensedMedium.ttf","Futura-CondensedExtraBold.ttf", "", ""),

      mmChancery("Gabriola",             900,                                                "Gabriola.ttf",             "", "", ""),
      mm("Garamond",                140,  440,  140,  440,     true, true,      "",         "garabd.ttf", "garait.ttf", ""),
      mm("Garamond-MT-Std-Italic-Alt",140,  440,  140,  440,   true, true,      "",         "", "", ""),
      mm("Garth-Graphic-Pro",       250,  450,  250,  450,     true, false,    "GarthGraphicPro-Regular.otf", "GarthGraphicPro-Bold.otf","GarthGraphicPro-Italic.otf", "GarthGraphicPro-BoldIt.otf"),
      mm("Garth-Graphic-Pro-Black", 650,  700,  650,  700,     true, false,    "GarthGraphicPro-Black.otf", "","", ""),
      mm("Garth-Graphic-Pro-Cond",  250,  400,  250,  400,     true, false,    "GarthGraphicPro-Cond.otf","GarthGraphicPro-BoldCn.otf","", ""),
      mm("Garth-Graphic-Pro-Extra-Bold", 550,  600,  550,  600, true, false,    "GarthGraphicPro-ExtraBold.otf", "","", ""),

      mm("Geneva",                  450,  600,  450,  600,     false, false,      "Geneva.ttf",     "", "", ""),
      mm("Gentium",                 200,  400,  200,  400,      true, true,     "Gentium-R.ttf",     "", "Gentium-I.ttf", ""),
      mm("Georgia",                 270,  470,  270,  470,      true, false,      "georgia.ttf",    "georgiab.ttf",  "georgiai.ttf", "georgiaz.ttf"),
      mmCasual("Gigi",                    0,  300,    0,  300,     800,           "", "", "",""),
      mm("Gill-Facia-MT-Std",       150,  350,  150,  350,      true, true,      "GillFaciaMTStd-Regular.otf", "",    "GillFaciaMTStd-Italic.otf", ""),
      mm("Gill-Sans-MT",            325,  650,  325,  650,     false, true,      "",    "",  "", "gilbi___.ttf"),
      mm("Gill-Sans-MT-Condensed",  410,    0,    0,    0,     false, false,     "",    "",  "", ""),
      mm("Gill-Sans-MT-Ext-Condensed",  410,0,    0,    0,     false, false,     "glecb.ttf",    "",  "", ""),
      mm("Gill-Sans-MT-Ext-Condensed-Bold",  610,   0,    0,    0,     false, false,     "",    "",  "", ""),
      mm("Gill-Sans-Ultra-Bold",   1450,    0,    0,    0,     false, false,     "gilsanub.ttf",    "",  "", ""),
      mm("Gloucester-MT-Extra-Condensed", 392,492,    392,   442,   true, false,     "GLECB.TTF",    "",  "", ""),
      mm("Goudy-Old-Style",         175,  350,  175,  350,      true, true,      "goudos.ttf",  "", "goudosi.ttf", ""),
      mmCaps("Goudy-Stout",          950,  1000,    950,  1000, 1000,                 "GOUDYSTO.ttf", "", "",    ""),
      mm("Haettenschweiler",       800, 1000,   750,  950,  false, false,       "HATTEN.TTF", "",  "",    ""),
      mmCasual("Harlow-Solid-Italic",700, 1000, 700, 1000,800 ,               "HARLOWSI.ttf","","",""),
      mmChancery("Harrington",          300,                                                 "HARNGTON.TTF","","",""),
      mm("HeadLineA",               950, 1000,   950, 1000,     false, true,      "",    "",  "",    ""),

      mmNone("Helvetica",         "Helvetica.ttf",         "Helvetica-Bold.ttf",       "Helvetica-Oblique.ttf",    "Helvetica-BoldOblique.ttf"),
      mm("Helvetica-Neue",         600,  800,  600,  800,     false, false,      "HelveticaNeue.ttf",                 "HelveticaNeue-Bold.ttf", "HelveticaNeue-Italic.ttf", "HelveticaNeue-BoldItalic.ttf"),
      mm("Helvetica-Neue-Black-Condensed",   900,  1100,  900,  1100, false, false,      "HelveticaNeue-CondensedBlack.ttf",    "", "", ""),
      mm("Helvetica-Neue-Bold-Condensed",    750,   950,  750,   950, false, false,      "HelveticaNeue-CondensedBold.ttf",      "", "", ""),
      mm("Helvetica-Neue-Light",             300,   400,  300,   400, false, false,      "HelveticaNeue-Light.ttf", "", "HelveticaNeue-LightItalic.ttf", ""),

      mm("Helvetica-Neue-Medium",            600,   800,  600,   800, false, false,      "HelveticaNeue-Medium.ttf", "", "", ""),
      mm("Helvetica-Neue-UltraLight",        100,   200,  100,   200, false, false,      "HelveticaNeue-UltraLight.ttf", "", "HelveticaNeue-UltraLightItalic.ttf", ""),

      mmCasual("Herculanum",             0, 1000,    0, 1000,           0,          "Herculanum_0.ttf",      "", "", ""),
      mm("High-Tower-Text",              200,   350,  200,  350,        true, false,           "HTOWERT.ttf",    "", "HTOWERTI.ttf", ""),
      mm("Hoefler-Text",            300, 500, 300, 500,              true, false,       "HoeflerText-Regular.ttf",     "HoeflerText-Black.ttf", "HoeflerText-Italic.ttf", "HoeflerText-BlackItalic.ttf"),
      mm("Hoefler-Text-Black",      500, 500, 500, 800,              true, false,       "HoeflerText-Black.ttf",     "", "HoeflerText-BlackItalic.ttf", ""),
      mm("HP-Simplified",           350, 800, 350, 800,              false, true,       "",     "HPSimplified.ttf", "HPSimplified_It.ttf", ""),

      mm("HP-Simplified-Light",     0, 250, 0, 250,                  false, true,       "",     "", "", ""),
      mm("Imprint-MT-Shadow",             300,   400,  350,  400,        true, false,           "IMPRISHA.TTF",    "", "", ""),
      mm("Impact",                  1300,   1400,  1300,  1400,        false, false,           "impact.ttf",    "", "", ""),
      mm("Informal-Roman",          200,   300,  200,  300,         true, true,           "INFROMAN.ttf",    "", "", ""),
      mm("Jokerman",                700,   800,  700,  800,         false, false,           "JOKERMAN.ttf",    "", "", ""),
      mm("Juice-ITC",               150,   250,  150,  250,         true, false,           "JUICE___.ttf",    "", "", ""),
      mmCasual("Kristen-ITC",            0,   600,    0,  600,            0,          "ITCKRIST.ttf",      "", "", ""),
      mmElegant("Kunstler-Script",   500,     "KUNSTLER.ttf","", "", ""),

      mmMono("Liberation-Mono",       0,   800,    0,  800,        false,           "LiberationMono-Regular.ttf",    "LiberationMono-Bold.ttf", "LiberationMono-Italic.ttf", "LiberationMono-BoldItalic.ttf"),
      mm("Liberation-Sans",         500,   800,  500,  800,        false, false,    "LiberationSans-Regular.ttf",    "LiberationSans-Bold.ttf", "LiberationSans-Italic.ttf", "LiberationSans-BoldItalic.ttf"),
      mm("Liberation-Sans-Narrow",  400,   700,  400,  700,        false, false,    "LiberationSansNarrow-Regular.ttf",   "LiberationSansNarrow-Bold.ttf", "LiberationSansNarrow-Italic.ttf", "LiberationSansNarrow-BoldItalic.ttf"),
      mm("Liberation-Serif",          325, 500,  325,  500,        true,  true,      "LiberationSerif-Regular.ttf",   "LiberationSerif-Bold.ttf", "LiberationSerif-Italic.ttf", "LiberationSerif-BoldItalic.ttf"),

      mm("Lucida-Blackletter",      400,   500,  400,  500,         true, false,           "LucidaBlackletter.ttf",    "", "", ""),
      mm("Lucida-Bright",           282,   423,  275,  416,         true, false,           "LBRITE.TTF", "LBRITED.TTF", "LBRITEI.TTF", "LBRITEDI.TTF"),
      mmChancery("Lucida-Calligraphy",500,"lcallig.ttf",   "", "lcallig.ttf",""),
      mmMono("Lucida-Console",       100, 450,  100,  450,     false,   "lucon.ttf",                "",   "", ""),
      mm("Lucida-Fax",               268, 725,  263,  725,     true, false,   "",                        "", "", ""),
      mm("Lucida-Grande",            758, 758,  758,    0,      false, true,  "lucida grande bold.ttf",  "lucida grande bold.ttf", "", ""),
      mmCasual("Lucida-Handwriting",    0,  500,    0,  500,      900,       "lhandw.ttf", "", "",""),
      mm("Lucida-Sans",             505,   758,  505,  745,     false, false,          "lsans.ttf", "lsansd.ttf", "lsansi.ttf", "lsansdi.ttf"),
      mmMono("Lucida-Sans-Typewriter",
                                    150,  1000,  150, 1000,     false,            "LTYPE.TTF", "LTYPEB.TTF", "LTYPEO.TTF", "LTYPEBO.TTF"),
      mm("Lucida-Sans-Unicode",     505,    0,    0,    0,      false, false,  "",  "", "", ""),
      mmMono("",                      0,   800,    0,  800,     true,  "", "luximb.ttf", "", "luximbi.ttf"),
      mm("",             400,   700,  400,  700,     false, false,  "", "",               "", ""),

      mm("",                  300,   500,  300,  500,     true, false,  "luxirr.ttf", "", "", ""),
      mmCasual("Magneto",             700,  1000,  700, 1000, 1000,          "MAGNETOB.ttf","", "", ""),
      mm("Maiandra-GD",              300,   600,  300,  600,   false, true,           "MAIAN.ttf",    "Maiandra_GD_Demi_Bold.ttf", "Maiandra_GD_Italic.ttf", ""),
      mmElegant("Mahogany-Script-Std", 300,     "MahoganyScriptStd.otf", "","", ""),
      mm("Marker-Felt-Thin",         800, 1000,  800, 1000,    false, false,         "MarkerFelt-Thin.ttf", "", "", ""),
      mm("Marker-Felt-Wide",        1000, 1200, 1000, 1200,    false, false,         "MarkerFelt-Wide.ttf", "", "", ""),
      cid("Marlett",                                "marlett.ttf",                   "", "", ""),
      mmCasual("Matisse-ITC",         200,  1000,  200, 1000, 0,            "Matisse-ITC-Regular.ttf", "", "", ""),
      mmChancery("Matura-MT-Script-Capitals",1,  "MATURASC.TTF", "","", ""),
      mmCasual("Mead-Bold",             0,   400,    0,  400, 0,             "mead-bold.ttf",           "", "", ""),
      mmMono("Menlo",                  50,   950,   50,  950, false,          "Menlo-Regular.ttf", "Menlo-Bold.ttf", "Menlo-Italic.ttf","Menlo-BoldItalic.ttf"),
      mmCasual("Mercurius-Script-MT-Bold", 700,  1000,  700, 1000, 500,     "mercurius-script-mt-bold.ttf",   "", "", ""),
      mm("Metal-Font",              1300, 1300, 1300, 1300,        false, true,            "METAL.ttf", "", "", ""),
      mm("MgOpen-Canonica",         250,  450,  250,  450,         true, true,            "MgOpenCanonicaRegular.ttf", "MgOpenCanonicaBold.ttf", "MgOpenCanonicaItalic.ttf", "MgOpenCanonicaBoldItalic.ttf"),
      mm("MgOpen-Cosmetica",        400,  900,  400,  900,        false, true,            "MgOpenCosmeticaRegular.ttf", "MgOpenCosmeticaBold.ttf", "MgOpenCosmeticaOblique.ttf", "MgOpenCosmeticaBoldOblique.ttf"),
      mmCasual("MgOpen-Modata",       1, 1000,    1, 1000,           0,          "MgOpenModataRegular.ttf", "MgOpenModataBold.ttf", "MgOpenModataOblique.ttf", "MgOpenModataBoldOblique.ttf"),
      mm("MgOpen-Moderna",          400,  800,  400,  800,        false, false,           "MgOpenModernaRegular.ttf", "MgOpenModernaBold.ttf", "MgOpenModernaOblique.ttf", "MgOpenModernaBoldOblique.ttf"),
      mmNone("Microsoft-Sans-Serif",       "micross.ttf",                   "", "", ""),
      mmElegant("Mistral",            300,     "MISTRAL.TTF", "","", ""),
      mmMono("Monaco",                100,                         450,   100,  450,     false,          "Monaco.ttf", "", "", ""),
      mm("Modern-No.-20",             276,   0,  0,  0,          true,  false,      "", "", "", ""),
      mmChancery("Monotype-Corsiva",       600,"MTCORSVA.TTF","","", ""),
      mmNone("Monotype-Sorts",       "mtsorts.ttf",               "", "", ""),
      mm("MS-Reference-Sans-Serif",        300,   450,  300,  450,    false,   true,          "REFSAN.ttf", "", "", ""),
      mmCasual("MV-Boli",                   0,   500,    0,  500,        500, "", "", "", ""),
      mm("News-Gothic-MT",            300,   400,  300,  400,    true,  false,          "", "", "", ""),
      mm("Niagara-Engraved",          150,   700,  150,  700,    true,   true,          "NIAGENG.ttf", "", "", ""),
      mm("Niagara-Solid",             350,   700,  350,  700,    true,   true,          "NIAGSOL.ttf", "", "", ""),

      mmMono("Nimbus-Mono-L",        -500,     0, -500,    0,             true,       "nimbus-mono-l-regular.ttf", "", "", ""),
      mm("Nimbus-Roman-No9-L",       300,   500,  300,  500,    true, true, "nimbus-roman-no9-l-regular.ttf", "", "", ""),
      mm("Nimbus-Sans-L",            200,   300,  200,  300,    false,  true,          "nimbus-sans-l-regular.ttf", "", "", ""),
      mm("Old-English-Text-MT",      526,     0,    0,    0,      true,  true,          "oldengl.ttf", "", "", ""),
      mm("",               371,   471,  371,  471,   true,  false,          "", "", "", ""),
      mm("Optima",                   600,   650,  600,  650,    false,  true,          "Optima-ExtraBlack.ttf", "", "", ""),
      mmElegant("Palace-Script-MT",    600,     "palscri.ttf", "","", ""),
      mm("Palatino",                250,   400,  250,  400,   true,  false,          "Palatino-Roman.ttf", "Palatino-Bold.ttf", "Palatino-Italic.ttf", "Palatino-BoldItalic.ttf"),

      mm("Palatino-Linotype",   250,   400,  250,  400,      true,  false,          "", "palab.ttf", "palai.ttf", "palabi.ttf"),
      mm("Papyrus",               1,   200,    1,  200,    false,  true,          "Papyrus-Condensed.ttf", "", "", ""),
      mmElegant("Parchment",        900,     "PARCHM.ttf", "","", ""),
      mmCasual("Penguin-Attack",    0, 300,    0,  300,    200,  "PenguinAttack.ttf", "", "",""),
      mmCasual("",                  0, 300,    0,  300,    200,  "", "", "",""),
      mm("Perpetua",              189, 725,  163,  725,    true,  true,          "", "", "", "PERBI___.TTF"),
      mmCaps("Perpetua-Titling-MT",  200,   600,  200,  600, 1000,          "PERTILI.TTF", "PERTIBD.TTF", "", ""),
      mmCaps("Perpetua-Titling-MT-Light",150,300, 150,  300, 1000,          "PERTILI.TTF", "", "", ""),
      mm("Placard-MT-Condensed",    650,   750,  650,  750,   false, false,     "Placard_MT_Condensed.ttf", "", "", ""),

      mm("Plantagenet-Cherokee",231,   431,    0,  431,  true,  false,           "plantc.ttf", "", "", ""),
      mm("Playbill",                376,   676,  376,  676,   true,  false,          "PLAYBILL.TTF", "", "", ""),
      mm("Poor-Richard",            300,   400,  300,  400,   true,  true,          "POORICH.ttf", "", "", ""),
      mmChancery("Pristina",             500,"PRISTINA.ttf",   "", "", ""),
      mmCasual("Rage-Italic",           0, 600,    0,  600,    900,  "", "", "",""),
      mm("Ransom",                   400,   600,  400,  600,   false, true,      "ransom.ttf", "ransom-bold.ttf", "ransom-italic.ttf", "ransom-bold-italic.ttf"),
      mm("Ravie",                    700,   750,  700,  750,   true,  false,      "RAVIE.ttf", "", "", ""),

      mm("Roboto",                   375,   750,  375,  750,   false, true,     "Roboto-Regular.ttf", "Roboto-Bold.ttf", "Roboto-Italic.ttf", "Roboto-BoldItalic.ttf"),
      mm("Roboto-Condensed",         375,   750,  375,  750,   false, true, "Roboto-Condensed.ttf", "Roboto-BoldCondensed.ttf", "Roboto-CondensedItalic.ttf", "Roboto-BoldCondensedItalic.ttf"),
      mm("Rockwell",                 400,   600,  400,  600,   true,  true,     "", "rockb.ttf", "rocki.ttf", "rockbi.ttf"),
      mm("Rockwell-Condensed",       400,   600,  400,  600,   true,  true,     "", "", "", ""),
      mm("Rockwell-Extra-Bold",      723,  1000,  723, 1000,   true,  true,     "rockeb.ttf", "", "", ""),

      mmElegant("Script-MT-Bold",         200,     "scriptbl.ttf", "","", ""),
      mm("Segoe-Condensed",                 400,   600,  400,  600,   false, false,     "segoe.ttf", "", "", ""),
      mmCasual("Segoe-Print",                   0,  700,    0,  700,   500,           "segoepr.ttf", "", "",""),
      mmCasual("Segoe-Script",                  0,  700,    0,  700,  1000,          "segoesc.ttf", "", "",""),

      mm("Segoe-UI",                        479, 875,  484,  875,    false, false,     "", "", "", ""),
      mm("Segoe-UI-Light",                  200,  300,  200,  300,   false, false,     "", "", "", ""),
      mm("Segoe-UI-Semibold",               600,  700,  600,  700,   false, false,     "seguisb.ttf", "", "", ""),

      mmCaps("Showcard-Gothic",             950, 1000,  950, 1000, 1000,              "SHOWG.ttf", "", "", ""),
      mm("",                 700,   750,  700,  750,    true,   false,     "", "", "", ""),
      mmCasual("Staccato222-BT",             50,  500,   50,  500,  1000,        "", "", "", ""),
      mmCaps("Stencil",                    750,  900,  750,  900,     1000,              "Stencil.ttf", "", "", ""),
      mm("Swis721-BT",                            700, 800,  700, 800,   false,    false,     "", "", "", ""),
      mm("Swis721Greek-Lt-BT",                    250, 400,  250, 400,   false,    false,     "", "", "", ""),
      mm("",                 100,   250,  100,  250,   false,  false,      "", "", "", ""),
      mm("",                 285,   485,  285,  485,   true,   true,      "", "", "", ""),
      mmNone("Symbol",                "symbol.ttf",               "", "", ""),
      mm("Tahoma",                                600, 1100,  600, 1100,   false,    false,     "tahoma.ttf", "tahomabd.ttf", "", ""),
      mm("Tempus-Sans-ITC",                       200, 300,  200, 300,   false,    false,     "TEMPSITC.ttf", "", "", ""),
      mmNone("Times-New-Roman",        "times.ttf",         "timesbd.ttf",    "timesi.ttf",  "timesbi.ttf"),
      mm("Trebuchet-MS",                484,   642,  628,    0,   false, false,     "trebuc.ttf", "trebucbd.ttf", "trebucit.ttf", "trebucbi.ttf"),
      mm("",                 192,   600,  192,  600,   false,   true,      "", "", "", ""),
      mm("",                 421,   632,  632,  0,     false,   true,      "", "", "", ""),
      mm("Tw-Cen-MT-Condensed-Extra-Bold",  748, 0,    0,  0,     false,   true,      "", "", "", ""),
      mm("Ubuntu",                  400,  800,   400,  800,   false, false,    "Ubuntu-R.ttf", "Ubuntu-B.ttf", "", ""),
      mm("Ubuntu-Condensed",        500,  700,   500,  700,   false, false,    "Ubuntu-C.ttf", "", "", ""),
      mm("Ubuntu-Light",            300,  700,   300,  700,   false, false,    "Ubuntu-L.ttf", "Ubuntu-M.ttf", "", "Ubuntu-MI.ttf"),

      mm("URW-Bookman-L",           300,  400,   300,  400,   true, false,     "urw-bookman-l-light.ttf", "", "", ""),
      mmChancery("URW-Chancery-L",           200,            "urw-chancery-l-medium-italic.ttf",     "", "", ""),
      mm("URW-Gothic-L",                          400, 500,    400, 500,   false, false,  "", "", "", ""),
      mm("URW-Palladio-L",                        250, 350,    250, 350,   true, false,   "urw-palladio-l-roman.ttf", "", "", ""),

      mm("Utopia",                  250,  450,   250,  450,   true, false,     "Utopia-Regular.ttf", "Utopia-Bold.ttf", "Utopia-Italic.ttf", "Utopia-BoldItalic.ttf"),

      mm("Verdana",                         484, 927,  911, 927,    false,    false,    "verdana.ttf", "verdanab.ttf", "verdanai.ttf", "verdanaz.ttf"),
      mmElegant("Vivaldi",           300,    "VIVALDII.ttf", "","", ""),
      mmElegant("Vladimir-Script",   100,    "VLADIMIR.ttf", "","", ""),
      mmCasual("Viner-Hand-ITC",0,400,0,400,300,        "VINERITC.ttf",         "", "", ""),
      mm("Vrinda",                                200,  500,    200,  500, false, true,          "vrinda.ttf", "vrindab.ttf", "", ""),
      cid("Webdings",                               "WebPics.ttf",                   "", "", ""),
      mm("Wide-Latin",                            790,  790,    790,  790, true, false,          "LATINWD.TTF", "", "", ""),
  cid("Wingdings", "wingding.ttf", "", "", ""),
  cid("Wingdings-2", "wingdng2.ttf", "", "", ""),
  cid("Wingdings-3", "wingdng3.ttf", "", "", ""),

  mmNone("",                  "",         "", "", ""),
  cid("Droid-Sans-Fallback", "DroidSansFull.ttf", "", "", ""),

  cid("HGGothicE", "HGRGE.ttc#1", "", "", ""),
  cid("HGPGothicE", "HGRGE.ttc#2", "", "", ""),
  cid("HGSGothicE", "HGRGE.ttc#3", "", "", ""),
  cid("", "HGRPRE.ttc#1", "", "", ""),
  cid("", "HGRPRE.ttc#2", "", "", ""),
  cid("", "HGRPRE.ttc#3", "", "", ""),
  cid("HGGyoshotai", "", "", "", ""),

  cid("HGPGyoshotai", "", "", "", ""),
  cid("HGSGyoshotai", "", "", "", ""),

  cid("HGKyokashotai", "", "", "", ""),
  cid("HGPKyokashotai", "", "", "", ""),

  cid("HGSKyokashotai", "", "", "", ""),

  cid("HGMinchoB", "", "", "", ""),
  cid("HGPMinchoB", "", "", "", ""),

  cid("HGSMinchoB", "", "", "", ""),
  cid("HGSoeiKakupoptai", "", "", "", ""),

  cid("", "", "", "", ""),
  cid("", "", "", "", ""),
  cid("HGMinchoE", "HGRME.ttc#1", "", "", ""),
  cid("HGPMinchoE", "HGRME.ttc#2", "", "", ""),
  cid("HGSMinchoE", "HGRME.ttc#3", "", "", ""),
  cid("HGGothicM", "", "", "", ""),
  cid("HGPGothicM", "", "", "", ""),
  cid("HGSGothicM", "", "", "", ""),
  cid("", "", "", "", ""),
  cid("", "", "", "", ""),

  cid("", "", "", "", ""),
  cid("HGSeikaishotaiPRO", "", "", "", ""),
  cid("HGMaruGothicMPRO", "", "", "", ""),

  cid("Hiragino-Kaku-Gothic-Std-W8", "", "", "", ""),
  cid("Hiragino-Kaku-Gothic-StdN-W8", "", "", "", ""),
  cid("Hiragino-Kaku-Gothic-ProN-W3", "", "", "", ""),

  cid("Hiragino-Kaku-Gothic-ProN-W6", "", "", "", ""),
  cid("Hiragino-Maru-Gothic-Pro-W4", "Hiragino Maru Gothic Pro W4.otf", "", "", ""),
  cid("Hiragino-Maru-Gothic-ProN-W4", "Hiragino Maru Gothic ProN W4.otf", "", "", ""),

  cid("Hiragino-Mincho-Pro-W3", "Hiragino Mincho Pro W3.otf", "", "", ""),
  cid("Hiragino-Mincho-ProN-W3", "Hiragino Mincho ProN W3.otf", "", "", ""),
  cid("Hiragino-Mincho-Pro-W6", "Hiragino Mincho Pro W6.otf", "", "", ""),
  cid("Hiragino-Mincho-ProN-W6", "Hiragino Mincho ProN W6.otf", "", "", ""),

  cid("Hiragino-Sans-GB-W3", "Hiragino Sans GB W3.otf", "", "", ""),
  cid("Hiragino-Sans-GB-W6", "Hiragino Sans GB W6.otf", "", "", ""),

  cid("IPAGothic", "", "", "", ""),
  cid("IPAPGothic", "", "", "", ""),

  cid("", "", "", "", ""),
  cid("IPAMincho", "", "", "", ""),
  cid("IPAPMincho", "", "", "", ""),
  cid("", "", "", "", ""),

  cid("IPAMonaGothic", "ipag-mona.ttf", "", "", ""),
  cid("IPAMonaPGothic", "", "", "", ""),
  cid("IPAMonaUIGothic", "ipagui-mona.ttf", "", "", ""),
  cid("IPAMonaMincho", "ipam-mona.ttf", "", "", ""),
  cid("IPAMonaPMincho", "ipamp-mona.ttf", "", "", ""),

  cid("Kochi-Mincho", "kochi-mincho-subst.ttf", "", "", ""),

  cid("", "", "", "", ""),
  cid("", "", "", "", ""),
  cid("", "", "", "", ""),
  cid("", "", "", "", ""),
  cid("", "", "", "", ""),
  cid("", "", "", "", ""),
  cid("", "", "", "", ""),
  cid("", "", "", "", ""),
  cid("", "", "", "", ""),
  cid("", "", "", "", ""),
  cid("", "", "", "", ""),
  cid("", "", "", "", ""),
  cid("", "", "", "", ""),
  cid("", "", "", "", ""),
  cid("", "", "", "", ""),
  cid("", "", "", "", ""),
  cid("", "", "", "", ""),
  cid("", "", "", "", ""),
  cid("", "", "", "", ""),
  cid("", "", "", "", ""),
  cid("", "", "", "", ""),
  cid("", "", "", "", ""),
  cid("", "", "", "", ""),

  cid("Meiryo", "meiryo_0.ttc#1", "meiryob_0.ttc#1", "meiryo_0.ttc#2", "meiryob.ttc#2"),
  cid("Meiryo-UI", "meiryo_0.ttc#3", "meiryob_0.ttc#3", "meiryo_0.ttc#4", "meiryob.ttc#4"),

  cid("Mona", "", "", "", ""),

  cid("MotoyaLCedar", "", "", "", ""),
  cid("MotoyaLMaru", "", "", "", ""),

  cid("MS-Gothic", "msgothic.ttc#1", "", "", ""),

  cid("MS-Mincho", "msmincho.ttc#1", "", "", ""),

  cid("MS-PGothic", "msgothic.ttc#3", "", "", ""),
  cid("MS-PMincho", "msmincho.ttc#2", "", "", ""),

  cid("MS-UI-Gothic", "msgothic.ttc#2", "", "", ""),
  cid("Osaka", "Osaka.ttc#1", "", "", ""),

  cid("Osaka-UI", "Osaka.ttc#2", "", "", ""),
  cid("Osaka-B", "Osaka.ttc#3", "", "", ""),

  cid("Sazanami-Gothic", "sazanami-gothic.ttf", "", "", ""),
  cid("Sazanami-Mincho", "sazanami-mincho_0.ttf", "", "", ""),

  cid("VL-Gothic", "VL-Gothic-Regular.ttf", "", "", ""),
  cid("VL-PGothic", "VL-PGothic-Regular.ttf", "", "", ""),

  cid("Yu-Gothic", "yugothic.ttf", "", "", ""),
  cid("Yu-Gothic-Light", "yugothil.ttf", "", "", ""),

  cid("Yu-Gothic-Medium", "", "", "", ""),
  cid("Yu-Gothic-UI", "", "", "", ""),

  cid("Yu-Gothic-UI-Light", "", "", "", ""),
  cid("Yu-Gothic-UI-Semibold", "", "", "", ""),

  cid("Yu-Gothic-UI-Semilight", "", "", "", ""),

  cid("Yu-Mincho", "yumin.ttf", "", "", ""),

  cid("Yu-Mincho-Demibold", "yumindb.ttf", "", "", ""),
  cid("Yu-Mincho-Light", "yuminl.ttf", "", "", ""),

  cid("", "AdobeFanHeitiStd-Bold.otf", "", "", ""),
  cid("Adobe-Heiti-Std-R", "AdobeHeitiStd-Regular.otf", "", "", ""),
  cid("Adobe-Ming-Std-L", "AdobeMingStd-Light.otf", "", "", ""),
  cid("Adobe-Song-Std-L", "AdobeSongStd-Light.otf", "", "", ""),

  cid("Apple-LiGothic", "", "", "", ""),

  cid("DengXian", "", "Dengb.ttf", "", ""),
  cid("DengXian-Light", "Dengl.ttf", "", "", ""),
  cid("", "", "", "", ""),

  cid("FangSong", "simfang.ttf", "", "", ""),
  cid("", "", "", "", ""),

  cid("", "", "", "", ""),
  cid("", "", "", "", ""),

  cid("", "", "", "", ""),
  cid("", "simli.ttf", "", "", ""),

  cid("Microsoft-JhengHei", "", "", "", ""),

  cid("Microsoft-JhengHei-Light", "", "", "", ""),
  cid("Microsoft-JhengHei-UI", "", "", "", ""),

  cid("Microsoft-JhengHei-UI-Light", "", "", "", ""),
  cid("Microsoft-YaHei", "", "", "", ""),

  cid("Microsoft-YaHei-Light", "", "", "", ""),
  cid("", "", "", "", ""),

  cid("Microsoft-YaHei-UI-Light", "", "", "", ""),
  cid("", "mingliu.ttc#1", "", "", ""),

  cid("", "mingliub.ttc#1", "", "", ""),
  cid("", "mingliu.ttc#3", "", "", ""),

  cid("", "mingliub.ttc#3", "", "", ""),
  cid("", "", "", "", ""),

  cid("MS-Song", "mssong.ttf", "", "", ""),
  cid("", "simsun.ttc#2", "", "", ""),

  cid("", "PMINGLIU.ttf", "", "", ""),
  cid("", "mingliub.ttc#1", "", "", ""),

  cid("", "", "", "", ""),
  cid("", "simsun.ttc#1", "", "", ""),

  cid("", "simsunb.ttf", "", "", ""),

  cid("STCaiyun", "stcaiyun.ttf", "", "", ""),
  cid("STFangsong", "stfangso.ttf", "", "", ""),

  cid("STHupo", "sthupo.ttf", "", "", ""),
  cid("STLiti", "stliti.ttf", "", "", ""),

  cid("", "", "", "", ""),
  cid("", "stxingka.ttf", "", "", ""),

  cid("", "", "", "", ""),
  cid("STZhongsong", "stzhongs.ttf", "", "", ""),

  cid("", "", "", "", ""),
  cid("WenQuanYi-Micro-Hei-Mono", "", "", "", ""),

  cid("", "", "", "", ""),

  cid("", "", "", "", ""),

  cid("", "", "", "", ""),
  cid("YouYuan", "simyou.ttf", "", "", ""),

  cid("Adobe-Myungjo-Std-M", "AdobeMyungjoStd-Medium.otf", "", "", ""),

  cid("", "", "", "", ""),
  cid("", "", "", "", ""),

  cid("", "", "", "", ""),
  cid("", "", "", "", ""),

  cid("Batang", "batang.ttc#1", "", "", ""),
  cid("BatangChe", "batang.ttc#2", "", "", ""),

  cid("Dotum", "gulim.ttc#3", "", "", ""),
  cid("DotumChe", "gulim.ttc#4", "", "", ""),

  cid("Gulim", "gulim.ttc#1", "", "", ""),
  cid("GulimChe", "gulim.ttc#2", "", "", ""),

  cid("Gungsuh", "batang.ttc#3", "", "", ""),
  cid("GungsuhChe", "batang.ttc#4", "", "", ""),

  cid("Malgun-Gothic", "malgun.ttf", "", "", ""),
  cid("NanumGothic", "NanumGothic.ttc#1", "NanumGothic.ttc#2", "", ""),

  cid("", "", "", "", ""),
  cid("Nanum-Brush-Script", "NanumScript.ttc#1", "", "", ""),

  cid("Nanum-Pen-Script", "NanumScript.ttc#2", "", "", ""),
  cid("", "", "", "", ""),

  cid("UnBatang", "Unbatang.ttf", "", "", ""),
  cid("", "", "", "", ""),

  cid("UnDinaru", "", "", "", ""),
  cid("UnDotum", "", "", "", ""),

  cid("UnGraphic", "", "UnGraphicBold.ttf", "", ""),
  cid("UnGungseo", "", "", "", ""),

  cid("UnJamoBatang", "UnJamoBatang.ttf", "", "", ""),
  cid("UnJamoDotum", "UnJamoDotum.ttf", "", "", ""),

  cid("UnJamoNovel", "UnJamoNovel.ttf", "", "", ""),
  cid("UnJamoSora", "UnJamoSora.ttf", "", "", ""),
  cid("", "", "", "", ""),
  cid("UnPenheulim", "UnPenheulim.ttf", "", "", ""),

  cid("", "", "", "", ""),
  cid("UnShinmun", "", "", "", ""),

  cid("", "", "", "", ""),
  cid("Angsana-New", "angsa_0.ttf", "angsab_0.ttf", "angsai_0.ttf", "angsaz_0.ttf"),
  cid("AngsanaUPC", "angsau_0.ttf", "angsaub_0.ttf", "angsaui_0.ttf", "angsauz_0.ttf"),

  cid("Browallia-New", "browa_0.ttf", "browab_0.ttf", "browai_0.ttf", "browaz_0.ttf"),
  cid("BrowalliaUPC", "browau_0.ttf", "browaub_0.ttf", "browaui_0.ttf", "browauz_0.ttf"),

  cid("Cordia-New", "cordia_0.ttf", "cordiab_0.ttf", "cordiai_0.ttf", "cordiaz_0.ttf"),
  cid("CordiaUPC", "cordiau_0.ttf", "cordiaub_0.ttf", "cordiaui_0.ttf", "cordiauz_0.ttf"),

  cid("DilleniaUPC", "", "", "", ""),
  cid("DokChampa", "dokchamp_0.ttf", "", "", ""),

  cid("Droid-Sans-Thai", "DroidSansThai.ttf", "", "", ""),
  cid("EucrosiaUPC", "upcel_0.ttf", "", "", ""),
  cid("FreesiaUPC", "", "", "", ""),

  cid("", "upcil_0.ttf", "", "", ""),
  cid("JasmineUPC", "", "", "", ""),

  cid("KodchiangUPC", "upckl_0.ttf", "", "upcki_0.ttf", ""),
  cid("Leelawadee", "leelawad_0.ttf", "leelawdb_0.ttf", "", ""),

  cid("", "upcll_0.ttf", "", "upcli_0.ttf", ""),
  cid("TH-Baijam", "", "THBaijamBold.ttf", "THBaijamItalic.ttf", "THBaijamBoldItalic.ttf"),

  cid("TH-Chakra-Petch", "THChakraPetch.ttf", "THChakraPetchBold.ttf", "THChakraPetchItalic.ttf", "THChakraPetchBoldItalic.ttf"),
  cid("TH-Charm-of-AU", "", "", "", ""),
  cid("TH-Charmonman", "THCharmonman.ttf", "THCharmonmanBold.ttf", "", ""),

  cid("", "THFahkwang.ttf", "THFahkwangBold.ttf", "THFahkwangItalic.ttf", "THFahkwangBoldItalic.ttf"),
  cid("", "", "", "", "THK2DJuly8BoldItalic.ttf"),

  cid("TH-Kodchasal", "THKodchasal.ttf", "THKodchasalBold.ttf", "THKodchasalItalic.ttf", "THKodchasalBoldItalic.ttf"),
  cid("", "", "", "", ""),

  cid("", "", "", "", ""),
  cid("TH-Mali-Grade-6", "THMaliGrade6.ttf", "THMaliGrade6Bold.ttf", "THMaliGrade6Italic.ttf", "THMaliGrade6BoldItalic.ttf"),

  cid("TH-Niramit-AS", "", "THNiramitASBold.ttf", "THNiramitASItalic.ttf", "THNiramitASBoldItalic.ttf"),
  cid("", "", "THSarabunBold.ttf", "THSarabunItalic.ttf", "THSarabunBoldItalic.ttf"),
  cid("", "", "", "", ""),
  cid("Droid-Arabic-Kufi", "DroidKufi-Regular.ttf", "", "", ""),

  cid("Droid-Arabic-Naskh", "DroidNaskh-Regular.ttf", "", "", ""),

  cid("Droid-Sans-Arabic", "DroidSansArabic.ttf", "", "", ""),
  cid("Droid-Sans-Armenian", "DroidSansArmenian.ttf", "", "", ""),

  cid("Droid-Sans-Ethiopic", "DroidSansEthiopic-Regular.ttf", "DroidSansEthiopic-Bold.ttf", "", ""),
  cid("Droid-Sans-Georgian", "DroidSansGeorgian.ttf", "", "", ""),

  cid("Droid-Sans-Hebrew", "DroidSansHebrew-Regular.ttf", "DroidSansHebrew-Bold.ttf", "", ""),

  mm("Academy-Engraved-LET",              200,  400,   200,  400,   true,  false,     "", "", "", ""),
  mm("Arial-Nova",                       500,  800,   500,  800,   false, false,    "ArialNova.ttf", "ArialNova-Bold.ttf", "ArialNova-Italic.ttf", "ArialNova-BoldItalic.ttf"),
  mm("Arial-Nova-Cond",                  500,  750,   500,  750,   false, false,    "ArialNovaCond.ttf", "ArialNovaCond-Bold.ttf", "ArialNovaCond-Italic.ttf", "ArialNovaCond-BoldItalic.ttf"),
  mm("Arial-Nova-Cond-Light",            300,  500,   300,  500,   false, false,    "ArialNovaCond-Light.ttf",      "",         "ArialNovaCond-LightItalic.ttf", ""),
  mm("Arial-Nova-Light",                 300,  500,   300,  500,   false, false,    "ArialNova-Light.ttf",          "",         "ArialNova-LightItalic.ttf", ""),
  mm("Blackletter686-BT",                200,  400,   200,  400,   true,  true, "", "", "", ""),
  mm("Calligraph421-BT",                 150,  350,   150,  350,   true,  true, "", "", "", ""),
  mmChancery("Cataneo-BT",                  1000,                              "", "", "", ""),
  cid("Dubai",                                           "DUBAI-REGULAR.TTF",            "DUBAI-BOLD.TTF",   "", ""),
  cid("Dubai-Light",                                     "DUBAI-LIGHT.TTF",              "",  "", ""),
  cid("Dubai-Medium",                                    "DUBAI-MEDIUM.TTF",             "",   "", ""),
  mm("Georgia-Pro",                      270,  570,   270,  570,     true, false,     "GeorgiaPro-Regular.ttf", "GeorgiaPro-Bold.ttf",    "GeorgiaPro-Italic.ttf", "GeorgiaPro-BoldItalic.ttf"),
  mm("Georgia-Pro-Black",                820,  820,   820,  820,     true, false,     "GeorgiaPro-Black.ttf",   "",                       "GeorgiaPro-BlackItalic.ttf", ""),
  mm("Georgia-Pro-Cond",                 220,  420,   220,  420,     true, false,     "GeorgiaPro-CondRegular.ttf", "GeorgiaPro-CondBold.ttf", "GeorgiaPro-CondItalic.ttf", "GeorgiaPro-CondBoldItalic.ttf"),
  mm("Georgia-Pro-Cond-Black",           770,  770,   770,  770,     true, false,     "GeorgiaPro-CondBlack.ttf",   "",                 "GeorgiaPro-CondBlackItalic.ttf", ""),
  mm("Georgia-Pro-Cond-Light",           120,  340,   120,  340,     true, false,     "GeorgiaPro-CondLight.ttf",   "",                 "GeorgiaPro-CondLightItalic.ttf", ""),
  mm("Georgia-Pro-Cond-SemiBold",        470,  470,   470,  470,     true, false,     "GeorgiaPro-CondSemiBold.ttf", "",                 "GeorgiaPro-CondSemiBoldItalic.ttf", ""),
  mm("Georgia-Pro-Light",                140,  270,   140,  270,     true, false,     "GeorgiaPro-Light.ttf",   "",                 "GeorgiaPro-LightItalic.ttf", ""),
  mm("Georgia-Pro-SemiBold",             470,  470,   470,  470,     true, false,     "GeorgiaPro-SemiBold.ttf", "",                 "GeorgiaPro-SemiboldItalic.ttf", ""),

  mm("Gill-Sans-Nova",                  325,  650,    320,   650,   false, true,      "GillSansNova.ttf",          "GillSansBoNova.ttf", "GillSansItNova.ttf", "GillSansBoItNova.ttf"),
  mm("Gill-Sans-Nova-Cond",             325,  650,    320,   650,   false, true,      "GillSansCondNova.ttf",      "GillSansCondBoNova.ttf", "GillSansCondItNova.ttf", "GillSansCondBoItNova.ttf"),
  mm("Gill-Sans-Nova-Cond-Lt",          75,   250,    75,    450,   false, true,      "GillSansCondLightNova.ttf", "",                       "GillSansCondLightItNova.ttf", ""),
  mm("Gill-Sans-Nova-Cond-Ultra-Bold",1100,  1100,   1100,  1100,   false, true,      "GillSansCondUltraBoNova.ttf", "",                       "", ""),
    mm("Gill-Sans-Nova-Cond-XBd",       950,   950,   950,   950,   false, true,      "GillSansCondExtraNova.ttf", "",                       "GillSansCondExtraItNova.ttf", ""),
  mm("Gill-Sans-Nova-Light",            75,   250,    75,   250,    false, true,      "GillSansLightNova.ttf",     "",                       "GillSansLightItNova.ttf", ""),
  mm("Gill-Sans-Nova-Ultra-Bold",     1200,  1200,   1200,  1200,   false, true,      "GillSansUltraBoNova.ttf", "",                       "", ""),

  mm("Horley-Old-Style-MT",                200,350,    200,  350,   true,  true,        "", "", "", ""),
  mm("NeueHaasGroteskText-Pro",            500,700,    500,  700,   false, false,       "", "", "", ""),

  mm("Oxalis",                        100,275,100,275,false,true,"","","",""),
  mm("OxalisAlternate",               75,275,75,275,false,true,"","","",""),
  mm("Qualcomm-Office-Bold",         725,725,725,725,false,true,"QualcommOffice-bold.ttf","","QualcommOffice-BoldItalic.ttf",""),

  mm("Qualcomm-Office-Light",         50,200,50,200,false,true,"QualcommOffice-Light.ttf","","QualcommOffice-LightItalic.ttf",""),

  mm("Qualcomm-Office-Regular",       175,375,175,375,false,true,"QualcommOffice-Regular.ttf","QualcommOffice-Bold.ttf","QualcommOffice-RegularItalic.ttf","QualcommOffice-BoldItalic.ttf"),

  mm("Qualcomm-Office-Semibold",      575,575,575,575,false,true,"QualcommOffice-Semibold.ttf","","QualcommOffice-SemiboldItalic.ttf",""),

  mm("Qualcomm-Office-Thin",          0,35,0,35,false,true,"QualcommOffice-Thin.ttf","","QualcommOffice-ThinItalic.ttf",""),

  mm("Rockwell-Nova",                           400,  600,   400,  600,   true, true,      "RockwellNova.ttf", "RockwellNova-Bold.ttf", "RockwellNova-Italic.ttf", "RockwellNova-BoldItalic.ttf"),
  mm("Rockwell-Nova-Cond",                      500,  700,   500,  700,   true, true,      "RockwellNovaCond.ttf", "RockwellNovaCond-Bold.ttf", "RockwellNovaCond-Italic.ttf", "RockwellNovaCond-BoldItalic.ttf"),
  mm("Rockwell-Nova-Cond-Light",                200,  500,   200,  500,   true, true,      "RockwellNovaCond-Light.ttf",        "",                      "RockwellNovaCond-LightItalic.ttf", ""),
  mm("Rockwell-Nova-Extra-Bold",               1200, 1200,  1200, 1200,   true, true,      "RockwellNova-ExtraBold.ttf",        "",                      "RockwellNova-ExtraBoldItalic.ttf", ""),
  mm("Rockwell-Nova-Light",                     200,  400,   200,  400,   true, true,      "RockwellNova-Light.ttf",            "",                      "RockwellNova-LightItalic.ttf", ""),

  mm("Segoe-UI-Semilight",                      325,  525,   325,  525,   false, false,     "", "", "", ""),
  mm("Sitka-Banner",200,500,200,500,true,false,"Sitka.ttc#6","","",""),
  mm("Sitka-Display",200,500,200,500,true,false,"Sitka.ttc#5","","",""),
  mm("Sitka-Heading",200,500,200,500,true,false,"Sitka.ttc#4","","",""),

  mm("Sitka-Small",200,500,200,500,true,false,"Sitka.ttc#1","","",""),
  mm("Sitka-Subheading",200,500,200,500,true,false,"Sitka.ttc#3","","",""),
  mm("Sitka-Text",200,500,200,500,true,false,"Sitka.ttc#2","","",""),

  mm("Verdana-Pro",                      484, 927,   911, 927,    false,false,    "VerdanaPro-Regular.ttf",      "VerdanaPro-Bold.ttf",    "VerdanaPro-Italic.ttf", "VerdanaPro-BoldItalic.ttf"),
  mm("Verdana-Pro-Black",               1150,1150,  1150,1150,    false,false,    "VerdanaPro-Black.ttf",        "",                       "VerdanaPro-BlackItalic.ttf", ""),
  mm("Verdana-Pro-Cond",                 484, 927,   911, 927,    false,false,    "VerdanaPro-CondRegular.ttf",  "VerdanaPro-CondBold.ttf", "VerdanaPro-CondItalic.ttf", "VerdanaPro-CondBoldItalic.ttf"),

  mm("Verdana-Pro-Cond-Black",          1150,1150,  1150,1150,    false,false,    "VerdanaPro-CondBlack.ttf",    "",                         "VerdanaPro-CondBlackItalic.ttf", ""),
  mm("Verdana-Pro-Cond-Light",           284, 427,   711, 427,    false,false,    "VerdanaPro-CondLight.ttf",    "",                         "VerdanaPro-CondLightItalic.ttf", ""),
  mm("Verdana-Pro-Cond-SemiBold",        800, 800,   800, 800,    false,false,    "VerdanaPro-CondSemiBold.ttf", "",                         "VerdanaPro-CondSemiBoldItalic.ttf", ""),
  mm("Verdana-Pro-Light",                284, 427,   711, 427,    false,false,    "VerdanaPro-Light.ttf",        "",                         "VerdanaPro-LightItalic.ttf", ""),
  mm("Verdana-Pro-Semibold",             800, 800,   800, 800,    false,false,    "VerdanaPro-SemiBold.ttf",     "",                         "VerdanaPro-SemiBoldItalic.ttf", ""),

  cid("Asana-Math",                                      "ASANA.TTC#2",  "", "", ""),
  cid("UD-Digi-Kyokasho-N-R",                                      "UDDigiKyokashoN-R.ttc#1",  "UDDigiKyokashoN-B.ttc#1", "", ""),
  cid("UD-Digi-Kyokasho-N-B",                                      "UDDigiKyokashoN-B.ttc#1",       "", "", ""),
  cid("UD-Digi-Kyokasho-NK-R",                                      "UDDigiKyokashoN-R.ttc#3",  "UDDigiKyokashoN-B.ttc#3", "", ""),
  cid("UD-Digi-Kyokasho-NK-B",                                      "UDDigiKyokashoN-B.ttc#3",       "", "", ""),
  cid("UD-Digi-Kyokasho-NP-R",                                      "UDDigiKyokashoN-R.ttc#2",  "UDDigiKyokashoN-B.ttc#2", "", ""),
  cid("UD-Digi-Kyokasho-NP-B",                                      "UDDigiKyokashoN-B.ttc#2",       "", "", ""),

  cid("Aldhabi",                 "aldhabi.ttf", "", "", ""),
  cid("Amiri",                   "Amiri-Regular.ttf", "Amiri-Bold.ttf", "Amiri-Slanted.ttf", "Amiri-BoldSlanted.ttf"),
  cid("Arabic-Typesetting",      "arabtype_1.ttf", "", "", ""),
  cid("Lateef",                  "LateefRegOT.ttf", "", "", ""),
  cid("Microsoft-Uighur",        "msuighur_0.ttf", "MSUIGHUB.ttf", "", ""),
  cid("Sakkal-Majalla",          "majalla_1.ttf", "majallab_1.ttf", "", ""),
  cid("Scheherazade",            "Scheherazade-Regular.ttf", "Scheherazade-Bold.ttf", "", ""),
  cid("Simplified-Arabic",       "simpo_1.ttf", "simpbdo_1.ttf", "", ""),
  cid("Simplified-Arabic-Fixed", "", "", "", ""),
  cid("Traditional-Arabic",      "trado_1.ttf", "tradbdo_1.ttf", "", ""),
  cid("Urdu-Typesetting",        "", "", "", ""),
  cid("Aharoni",                 "ahronbd_1.ttf", "", "", ""),
  cid("Alef",                    "Alef-Regular.ttf", "Alef-Bold.ttf", "", ""),
  cid("Arimo",                   "Arimo-Regular.ttf", "Arimo-Bold.ttf", "Arimo-Italic.ttf", "Arimo-BoldItalic.ttf"),
  cid("Cousine",                 "Cousine-Regular.ttf", "Cousine-Bold.ttf", "Cousine-Italic.ttf", "Cousine-BoldItalic.ttf"),
  cid("David",                   "david_1.ttf", "davidbd_1.ttf", "", ""),
  cid("",                        "frank_1.ttf", "", "", ""),
  cid("Gisha",                   "gisha_1.ttf", "gishabd_1.ttf", "", ""),
  cid("Levenim-MT",              "", "", "", ""),
  cid("Miriam-Fixed",            "", "", "", ""),
  cid("Miriam",                  "mriam_1.ttf", "", "", ""),
  cid("Narkisim",                "nrkis_1.ttf", "", "", ""),
  cid("",                        "", "", "", ""),
  cid("Tinos",                   "Tinos-Regular.ttf", "Tinos-Bold.ttf", "Tinos-Italic.ttf", "Tinos-BoldItalic.ttf"),
  cid("DroidSansThaiExtension",  "DroidSansThaiExtension.ttf", "", "", ""),
  cid("Aparajita",               "aparaj.ttf", "aparajb.ttf", "aparaji.ttf", "aparajbi.ttf"),
  cid("Kokila",                  "kokila.ttf", "kokilab.ttf", "kokilai.ttf", "kokilabi.ttf"),
  cid("Mangal",                  "mangal.ttf", "mangalb.ttf", "mangal_0.ttf", "mangalb_0.ttf"),
  cid("",                        "", "", "", ""),

  mm("Abadi-Extra-Light",                150,  300,   150,  300,   false, true,     "AbadiExtraLight.ttf", "", "", ""),
  mm("Avenir-Next-LT-Pro",               100,  500,   100,  500,   false, false,    "AvenirNextLtPro-Light.ttf", "", "AvenirNextLtPro-LightIt.ttf", ""),
  mm("Avenir-Next-LT-Pro-Light",         100,  500,   100,  450,   false, false,    "AvenirNextLtPro-Light.ttf", "", "AvenirNextLtPro-LightIt.ttf", ""),
  mm("Bembo",                            100,  300,   100,  300,   true,  true,     "BemboRegular.ttf", "", "", "BemboBoldItalic.ttf"),
  mm("Biome",                            200,  500,   200,  450,   false, false,    "BiomeRegular.ttf", "", "BiomeItalic.ttf", ""),
  mmCasual("Cavolini",                     0, 1000,     0, 1000,   0,               "CavoliniRegular.ttf", "CavoliniBold.ttf", "CavoliniItalic.ttf", "CavoliniBoldItalic.ttf"),
  mm("Dante",                            100,  300,   100,  300,   true,  true,     "DanteRegular.ttf", "", "", ""),
  mm("Daytona",                          200,  500,   200,  500,   false, false,    "DaytonaRegular.ttf", "DaytonaBold.ttf", "DaytonaItalic.ttf", "DaytonaBoldItalic.ttf"),
  mm("Daytona-Pro-Condensed",            150,  450,   150,  450,   false, false,    "DaytonaProCondensed.ttf", "", "", ""),
  mm("Daytona-Pro-Condensed-Light",       50,  150,    50,  150,   false, false,    "DaytonaProCondensedLight.ttf", "", "", ""),
  mm("Daytona-Pro-Light",                 50,  150,    50,  150,   false, false,    "DaytonaProLight.ttf", "", "DaytonaProLightItalic.ttf", ""),
  mm("Grotesque",                        200,  500,   200,  500,   false, false,    "GrotesqueRegular.ttf", "GrotesqueBold.ttf", "", ""),
  mm("Grotesque-Light",                  100,  400,   100,  400,   false, false,    "GrotesqueLight.ttf", "", "", ""),
  cid("Hadassah-Friedlaender",                                   "HadassahFriedlaender.ttf", "", "HadassahFriedlaenderBold.ttf", ""),
  mmCasual("",                             0,  200,     0,  200,   250,             "Inkfree.ttf", "", "", ""),
  cid("Leelawadee-UI",                                           "", "", "", ""),
  cid("Leelawadee-UI-Semilight",                                 "", "", "", ""),
  cid("Malgun-Gothic-Semilight",                                 "malgunsl.ttf", "", "", ""),
  cid("Microsoft-GothicNeo",                                     "MicrosoftGothicNeo.ttf", "MicrosoftGothicNeoBold.ttf", "", ""),
  cid("Microsoft-GothicNeo-Light",                               "MicrosoftGothicNeo.ttf", "MicrosoftGothicNeoBold.ttf", "", ""),
  mmChancery("Modern-Love",                  500,                                "ModernLoveRegular.ttf", "", "", ""),
  mmCaps("Modern-Love-Caps",             200,  500,   200,  500,   1000,            "ModernLoveCaps.ttf", "", "", ""),
  mmChancery("Modern-Love-Grunge",           500,                                "ModernLoveGrunge.ttf", "", "", ""),
  mmMono("",                             100,  200,   100,  200,   false,           "", "", "", ""),
  mm("Posterama",                        200,  500,   200,  500,   false, false,    "PosteramaRegular.ttf", "PosteramaBold.ttf", "PosteramaItalic.ttf", "PosteramaBoldItalic.ttf"),
  mm("Quire-Sans",                       200,  500,   200,  500,   false, false,    "QuireSansRegular.ttf", "QuireSansBold.ttf", "QuireSansItalic.ttf", "QuireSansBoldItalic.ttf"),
  mm("Quire-Sans-Pro-Light",             100,  200,   100,  200,   false, false,    "QuireSansProLight.ttf", "", "QuireSansProLightItalic.ttf", ""),
  mm("Sabon-Next-LT",                    200,  400,   200,  400,   true,  true,     "SabonNextLtRegular.ttf", "SabonNextLtBold.ttf", "SabonNextLtItalic.ttf", "SabonNextLtBoldItalic.ttf"),
  mm("Sagona-Book",                      150,  450,   150,  450,   true,  false,    "SagonaBookRegular.ttf", "SagonaBookBold.ttf", "SagonaBookItalic.ttf", "SagonaBookBoldItalic.ttf"),
  mm("Sagona-ExtraLight",                100,  200,   100,  200,   true,  false,    "SagonaExtraLight.ttf", "", "SagonaExtraLightItalic.ttf", ""),
  mm("Selawik",                          200,  500,   200,  500,   false, false,    "SelawikRegular.ttf", "SelawikBold.ttf", "", ""),
  mm("Selawik-Semibold",                 400,  600,   400,  600,   false, false,    "SelawikSemibold.ttf", "", "", ""),
  mm("Selawik-Light",                    100,  200,   100,  200,   false, false,    "SelawikLight.ttf", "", "", ""),
  mm("Source-Sans-Pro",                  150,  450,   150,  450,   false, true,     "SourceSansPro-Regular.ttf", "SourceSansPro-Bold.ttf", "SourceSansPro-Italic.ttf", "SourceSansPro-BoldItalic.ttf"),
  mm("Source-Sans-Pro-ExtraLight",        50,  250,    50,  250,   false, true,     "SourceSansPro-ExtraLight.ttf", "", "SourceSansPro-ExtraLightItalic.ttf", ""),
  mm("Source-Sans-Pro-Light",            100,  350,   100,  350,   false, true,     "SourceSansPro-Light.ttf", "", "SourceSansPro-LightItalic.ttf", ""),
  mm("Source-Sans-Pro-Black",            500,  700,   500,  700,   false, true,     "SourceSansPro-Black.ttf", "", "SourceSansPro-BlackItalic.ttf", ""),
  mm("Source-Sans-Pro-Semibold",         400,  600,   400,  600,   false, true,     "SourceSansPro-SemiBold.ttf", "", "SourceSansPro-SemiBoldItalic.ttf", ""),
  mmCasual("The-Hand",                     0,  100,     0,  100,   0,               "TheHandRegular.ttf", "TheHandBold.ttf", "", ""),
  mmCasual("The-Hand-Black",             100,  150,   100,  150,   0,               "TheHandBlack.ttf", "", "", ""),
  mmCasual("The-Hand-Extrablack",        200,  250,   200,  250,   0,               "TheHandExtrablack.ttf", "", "", ""),
  mmCasual("The-Hand-Light",               0,   50,     0,   50,   0,               "TheHandLight.ttf", "", "", ""),
  mmCaps("The-Serif-Hand",               100,  300,   100,  300,   0,               "TheSerifHandRegular.ttf", "TheSerifHandBold.ttf", "", ""),
  mmCaps("The-Serif-Hand-Black",         200,  400,   200,  400,   0,               "TheSerifHandBlack.ttf", "", "", ""),
  mmCaps("The-Serif-Hand-Extrablack",    300,  500,   300,  500,   0,               "TheSerifHandExtrablack.ttf", "", "", ""),
  mmCaps("The-Serif-Hand-Light",           0,  200,     0,  200,   0,               "TheSerifHandLight.ttf", "", "", ""),
  mm("",                                 100,  300,   100,  300,   true,  false,    "TisaOffcSerifProRegular.ttf", "", "TisaOffcSerifProItalic.ttf", "TisaOffcSerifProBoldItalic.ttf"),
  mm("Tisa-Offc-Serif-Pro-Thin",          50,  200,    50,  200,   true,  false,    "", "", "", ""),
  mm("Walbaum-Display",                  100,  500,   100,  500,   true,  false,    "WalbaumDisplayRegular.ttf", "WalbaumDisplayBold.ttf", "WalbaumDisplayItalic.ttf", "WalbaumDisplayBoldItalic.ttf"),
  mm("Walbaum-Display-Heavy",            600,  900,   600,  900,   true,  false,    "WalbaumDisplayHeavy.ttf", "", "WalbaumDisplayHeavyItalic.ttf", ""),
  mm("Walbaum-Display-Light",             50,  200,    50,  200,   true,  false,    "WalbaumDisplayLight.ttf", "", "WalbaumDisplayLightItalic.ttf", ""),
  mm("Walbaum-Display-Semibold",         200,  600,   200,  600,   true,  false,    "WalbaumDisplaySemibold.ttf", "", "WalbaumDisplaySemiboldItalic.ttf", ""),
  mm("Walbaum-Heading",                  150,  550,   150,  550,   true,  false,    "WalbaumHeadingRegular.ttf", "WalbaumHeadingBold.ttf", "WalbaumHeadingItalic.ttf", "WalbaumHeadingBoldItalic.ttf"),
  mm("Walbaum-Text",                     100,  400,   100,  400,   true,  false,    "WalbaumTextRegular.ttf", "WalbaumTextBold.ttf", "WalbaumTextItalic.ttf", "WalbaumtextBoldItalic.ttf"),
  mm("Bierstadt",                        150,  350,   150,  350,   false, true,     "", "", "", ""),
  mm("Bierstadt-Display",                125,  325,   125,  325,   false, true,     "", "", "", ""),
  mm("Grandview",                        100,  300,   100,  300,   false, false,    "", "", "", ""),
  mm("Grandview-Display",                 80,  280,    80,  280,   false, false,    "", "", "", ""),
  mm("Seaford",                          110,  375,   110,  375,   false, true,     "", "", "", ""),
  mm("Seaford-Display",                  100,  250,   100,  250,   false, true,     "", "", "", ""),
  mm("Skeena",                           200,  450,   200,  450,   false, true,     "", "", "", ""),
  mm("Skeena-Display",                   200,  450,   200,  450,   false, true,     "", "", "", ""),
  mm("Tenorite",                         120,  275,   120,  275,   false, true,     "", "", "", ""),
  mm("Tenorite-Display",                 120,  275,   120,  275,   false, true,     "", "", "", "")
                                };

    /**
    * Flat list of (alias name, target family name) pairs, searched by {@link #alias(String)}.
    */
    private static String[] aliases =      {
     "Amatic-SC",              "Courier-New",
     "Arial-MT-Black",         "Arial-Black",
     "Banner",                 "Courier-New",
     "Berlin-Sans-FB-Demi-Bold","Berlin-Sans-FB-Demi",
     "Botanical",              "Symbol",
     "Braggadocio-MT",         "Braggadocio",
     "Brush-Script",           "English111-Vivace-BT",
     "Brush-Script-std",       "Brush-Script-MT",
     "Busso",                  "Courier-New",
     "Calibre-Regular",        "Calibri",
     "Calibre-Semibold",       "Calibri",
     "Chaz",                   "Vrinda",
     "Cobalt",                 "Vrinda",
     "CommercialScript-BT",    "English111-Vivace-BT",
     "CommonBullets",          "Symbol",
     "Courier",                "Courier-New",
     "",                       "Verdana",
     "Enview",                 "Courier-New",
     "Euclid",                 "Bell-MT",
     "Flat-Brush",             "Courier-New",
     "FreeSerif",              "Times-New-Roman",
     "Futura-Com-ExtraBold",   "Courier-New",
     "Futura-Medium",          "Futura",
     "Garamond-MT-Std",        "Garamond",
     "Gill",                   "Gill-Sans-Ultra-Bold",
     "Helv",                   "Helvetica",
     "HPSimplified",           "HP-Simplified",
     "HPSimplified-Light",     "HP-Simplified-Light",
     "Jolt",                   "Courier-New",
     "Kingthings-Christmas-",  "Courier-New",
     "Kauflinn",               "Courier-New",
     "KS-SUDIN",               "",
     "Letter-Gothic",          "Nimbus-Mono-L",
     "Math-C",                 "Symbol",
     "Marker-Felt",            "Marker-Felt-Thin",
     "Modern-Regular",         "Modern-No.-20",
     "MS-Sans-Serif",          "Segoe-UI",
     "MS-Serif",               "Helvetica",
     "Mural-Script",           "English111-Vivace-BT",
     "OCR-A-Extended",         "Courier-New",
     "Optima-extrablack",      "Optima",
     "Papyrus-Condensed",      "Papyrus",
     "Permanent-Marker",       "Courier-New",
     "Roboto-Cn",              "Roboto-Condensed",
     "Qualcomm-Bold",          "Qualcomm-Office-Bold",
     "Qualcomm-Light",         "Qualcomm-Office-Light",
     "Qualcomm-Regular",       "Qualcomm-Office-Regular",
     "Qualcomm-Semibold",      "Qualcomm-Office-Semibold",
     "",                       "Segoe-UI",
     "Small-Fonts",            "Segoe-UI",
     "",                       "Arial-Black",
     "SymbolPS",               "Symbol",
     "Times",                  "Times-New-Roman",
     "",                       "Times-New-Roman",
     "",                       "Helvetica",
     "Univers-Condensed",      "Arial-Narrow",
     "VAG-Round",              "Gabriola",
     "Vivante-DTC",            "Courier-New",
     "WP-CyrillicA",           "Symbol",
     "WP-IconicSymbols",       "Symbol",
     "ZapfDingbats",           "",
     "Zapf-Dingbats",          "",
     "",                       "Corbel",
     "",                       "Courier-New",
     "",                       "Times-New-Roman",
     "",                       "Times-New-Roman",
     "Albertus-Extra-Bold",     "Arial",
     "Albertus-MT-STd",         "Arial",
     "Aparajita",               "Arial",
     "Aquiline-Extra-Bold",     "Arial",
     "Arial-Mori",              "Arial",
     "Arial-(W1)",              "Arial",
     "Arial-(WE)",              "Arial",
     "Arial-(WT)",              "Arial",
     "ArialMT",                 "Arial",
     "Baskerville-BE-Regular",  "Arial",

     "BernhardFashion-BT",      "Arial",
     "Binner-Gothic",           "Arial",

     "Boton-Regular",           "Arial",
     "Boulevard",               "Arial",
     "Calibri-Bold",            "Arial",
     "Chicago",                 "Arial",
     "Coronet",                 "Arial",
     "CorpoS",                  "Gill-Sans-MT",
     "",                        "Gill-Sans-MT",
     "Critter",                 "Arial",
     "Cutout",                  "Arial",
     "DOCBook-Mori",            "Arial",
     "Dutch-(scalable)",        "Arial",
     "Ebrima",                  "Arial",
     "ExPonto-Regular",         "Arial",
     "Futura-Bk",               "Arial",
     "Futura-Com-Light",        "Arial",
     "Futura-Hv",               "Arial",
     "Futura-Lt",               "Arial",
     "Futura-Md",               "Arial",
     "Gautami",                 "Arial",
     "",                        "Arial",
     "Gill-Sans",               "Arial",
     "GillSans-Bold",           "Arial",
     "Greymantle-MVB",          "Arial",
     "Guttman-Mantova",         "Arial",
     "Hobo",                    "Arial",
     "Horley-Old-Style",        "Horley-Old-Style-MT",
     "",                        "Arial",
     "",                        "Arial",
     "Latha",                   "Arial",
     "Lithos-Regular",          "Arial",
     "Ln-Western",              "Arial",
     "Lubalin-Graph",           "Arial",
     "Mahogany-Script-Std",     "Arial",
     "Marriage",                "Arial",
     "Metrosyle",               "Arial",
     "Mojo",                    "Arial",
     "Myriad-Roman",            "Arial",
     "Myriad-Tilt",             "Arial",
     "Ouch",                    "Arial",
     "",                        "Arial",
     "Pompeia-Inline",          "Arial",

     "Poppl-Laudatio-Regular",  "Arial",
     "Postino-Italic",          "Arial",
     "",                        "Arial",
     "Segoe", "Arial",
     "Segoe-Light", "Arial",
     "Segoe-Semibold", "Arial",
     "Shiruken-Boy", "Arial",
     "Spumoni-LP", "Arial",
     "",                        "Arial",
     "TektoMM",                 "Arial",

     "", "Arial",
     "", "Arial",
     "", "Arial",
     "", "Arial",
     "", "Arial",
     "", "Arial",
     "", "Arial",
     "", "Arial",
     "", "Arial",
     "", "Arial",
     "", "Arial",
     "", "Arial",
     "", "Arial",
     "", "Arial",
     "", "Arial",
     "", "Arial",
     "", "Arial",
     "", "Arial",
     "", "Arial",
     "", "Arial",
     "", "Arial",
     "", "Arial",
     "", "Arial",
     "", "Arial",

     "Tekton-BoldOblique",      "Arial-Narrow",
     "Typewriter",              "Arial",

     "TypoUpright-BT",          "Arial",
     "Xerox-Sans",              "Arial",

     "Univers",                 "Arial",
     "Univers-45-Light",        "Arial",
     "Univers-47-CondensedLight","Arial",
     "Xerox-Sans-Light",        "Arial",

     "",          "Arial",
     "Open-Sans",   "Arial",

     "",          "Yu-Gothic",
     "",          "Yu-Gothic-Light",
     "",          "Yu-Mincho",
     "",          "Yu-Mincho-Demibold",
     "",          "Yu-Mincho-Light",

     "Meiryo",         "MS-Gothic",
     "Meiryo UI",      "MS-PGothic",
     "MS UI Gothic",   "MS-PGothic",

     "",                           "MS-Gothic",
     "DFStarGothic-W12",           "MS-Gothic",

     "",                           "MS-Gothic",
     "DFPRomanOtori-W7",           "MS-Gothic",
     "",                           "MS-PGothic",
     "\uff2d\uff33 \uff30\u30b4\u30b7\u30c3\u30af",            "MS-PGothic",
     "\uff2d\uff33-\uff30\u30b4\u30b7\u30c3\u30af",            "MS-PGothic",
     "\uff2d\uff33 \u30b4\u30b7\u30c3\u30af",                  "MS-Gothic",
     "",                           "MS-Mincho",
     "",                           "MS-PMincho",

     "Meiryo-UI",           "Meiryo-UI",
     "MS-UI-Gothic",        "MS-UI-Gothic",
     "\uff2d\uff33-\uff30\u30b4\u30b7\u30c3\u30af",            "MS-PGothic",
     "\uff2d\uff33-\uff30\uff32\u30b4\u30b7\u30c3\u30af",      "MS-PGothic",
     "\uff2d\uff33-\u30b4\u30b7\u30c3\u30af",                  "MS-Gothic",
     "",                           "MS-Mincho",
     "",                           "MS-PMincho",
     "",                           "Osaka-B",
     "",                           "MS-Mincho",
     "\u5e73\u6210\u89d2\u30b4\u30b7\u30c3\u30af",             "MS-Gothic",
     "",                           "MS-Mincho",
     "",                           "MS-Gothic",

     "\uff28\uff27\u30b4\u30b7\u30c3\u30afE",                  "HGGothicE",
     "",            "HGGothicE",
     "",            "HGPGothicE",
     "",            "HGSGothicE",
     "",            "",
     "",            "",
     "",            "",
     "",            "",
     "",            "",
     "",            "",
     "",            "",
     "",            "HGKyokashoTai",
     "",            "",
     "",            "",
     "",            "HGKyokashoTai",
     "",            "HGMinchoB",
     "",            "HGPMinchoB",
     "",            "HGSMinchoB",
     "",            "",
     "",            "",
     "",            "",
     "",            "HGMinchoE",
     "",            "HGPMinchoE",
     "",            "HGSMinchoE",
     "",            "HGGothicM",
     "",            "HGPGothicM",
     "",            "HGSGothicM",
     "",            "",
     "",            "",
     "",            "",

     "",            "HGSeikaishotaiPRO",
     "",            "HGSeikaishotaiPRO",
     "",            "HGSeikaishotaiPRO",
     "",            "HGSeikaishotaiPRO",
     "",            "HGMaruGothicMPRO",
     "",            "HGMaruGothicMPRO",
     "",            "HGMaruGothicMPRO",

     "",               "Hiragino-Kaku-Gothic-ProN-W3",
     "",               "Hiragino-Kaku-Gothic-ProN-W3",
     "",               "Hiragino-Kaku-Gothic-ProN-W3",
     "",               "Hiragino-Kaku-Gothic-ProN-W6",
     "",               "Hiragino-Kaku-Gothic-ProN-W6",
     "",               "Hiragino-Kaku-Gothic-ProN-W6",
     "\u30d2\u30e9\u30ae\u30ce\u89d2\u30b47",               "Hiragino-Kaku-Gothic-ProN-W6",
     "",               "Hiragino-Kaku-Gothic-Std-W8",
     "",               "Hiragino-Kaku-Gothic-StdN-W8",
     "",               "Hiragino-Maru-Gothic-Pro-W4",
     "",               "Hiragino-Maru-Gothic-ProN-W4",
     "",               "Hiragino-Mincho-Pro-W3",
     "",               "Hiragino-Mincho-ProN-W3",
     "",               "Hiragino-Mincho-Pro-W6",
     "",               "Hiragino-Mincho-ProN-W6",
     "\u30e2\u30c8\u30e4L\u30b7\u30fc\u30bf\u309b3\u7b49\u5e45",   "MotoyaLCedar",
     "\u30e2\u30c8\u30e4L\u30de\u30eb\u30d9\u30ea3\u7b49\u5e45",   "MotoyaLMaru",

     "",           "IPAGothic",
     "",           "IPAPGothic",
     "",           "",

     "",           "IPAMincho",
     "",           "IPAPMincho",
     "",           "",
     "",           "HGGothicE",
     "",           "HGSeikaishotaiPRO",
     "\uff28\uff27\u4e38\u30b4\u30b7\u30c3\u30afM",              "HGMaruGothicMPRO",
     "\uff28\uff27\u4e38\u30b4\u30b7\u30c3\u30afB",              "HGMaruGothicMPRO",

     "",           "MS-Gothic",
     "",           "MS-PGothic",
     "",           "MS-Gothic",
     "",           "MS-PGothic",
     "\uff24\uff26\u7279\u592a\u30b4\u30b7\u30c3\u30af",                   "MS-Gothic",
     "\uff24\uff26\uff30\u7279\u592a\u30b4\u30b7\u30c3\u30af",             "MS-PGothic",
     "\uff24\uff26\u7279\u592a\u30b4\u30b7\u30c3\u30af\u4f53",             "MS-Gothic",
     "\uff24\uff26\uff30\u7279\u592a\u30b4\u30b7\u30c3\u30af\u4f53",       "MS-PGothic",

     "",           "MS-Mincho",
     "",           "MS-Mincho",
     "\uff24\uff26\u5e73\u6210\u30b4\u30b7\u30c3\u30af\u4f53W3",           "MS-Gothic",
     "\uff24\uff26\u5e73\u6210\u30b4\u30b7\u30c3\u30af\u4f53W5",           "MS-Gothic",
     "\uff24\uff26\uff27\u5e73\u6210\u30b4\u30b7\u30c3\u30af\u4f53W3",     "MS-Gothic",

     "\uff24\uff26\uff27\u5e73\u6210\u660e\u671d\u4f53W3",                 "MS-Mincho",

     "\uff24\uff26\uff27\u884c\u66f8\u4f53",                               "MS-Mincho",
     "\uff24\uff26\uff30\u5e73\u6210\u660e\u671d\u4f53W3",                 "MS-Mincho",
     "\uff24\uff26\u5e73\u6210\u660e\u671d\u4f53W3",                       "MS-Mincho",
     "",                           "MS-Mincho",
     "\uff24\uff26\uff30\u884c\u66f8\u4f53",                               "MS-Mincho",
     "\uff24\uff28\uff30\u884c\u66f8\u4f53",                               "MS-Gothic",

     "\uff24\uff26\uff30\u5e73\u6210\u30b4\u30b7\u30c3\u30af\u4f53W3",     "MS-Gothic",
     "\uff24\uff28\uff30\u5e73\u6210\u660e\u671d\u4f53W3",                 "MS-Mincho",

     "\uff24\uff28\uff30\u5e73\u6210\u660e\u671d\u4f53W7",                 "MS-Mincho",
     "\uff24\uff28\uff30\u7279\u592a\u30b4\u30b7\u30c3\u30af\u4f53",       "MS-Gothic",
     "",          "MS-Gothic",

     "",          "MS-Mincho",
     "",          "MS-Mincho",
     "\uff2a\uff33\uff30\u30b4\u30b7\u30c3\u30af",                         "MS-Gothic",
     "",          "MS-Mincho",
     "\u9752\u67f3\u758e\u77f3\u30d5\u30a9\u30f3\u30c82",                   "MS-Mincho",
     "\u4e38\u30b4\u30b7\u30c3\u30af\u2212\uff2d",                          "MS-Gothic",

     "",          "MS-Mincho",
     "",          "MS-Mincho",
     "",          "MS-Mincho",
     "",          "MS-Gothic",
     "",          "",
     "",          "MS-PGothic",
     "\uff2a\uff33\u30b4\u30b7\u30c3\u30af",                               "MS-Gothic",
     "",          "MS-Gothic",
     "",          "HGPGothicE",
     "",          "MS-Gothic",
     "Arphic-PKanteiryu-Heavy-JIS",         "MS-Gothic",
     "",          "MS-Gothic",
     "\uff21\uff32\u4e38\u30b4\u30b7\u30c3\u30af\u4f53\uff2d",             "MS-Gothic",

     "",          "MS-Gothic",
     "",          "MS-Mincho",
     "",          "MS-Gothic",
     "",          "MS-PGothic",
     "",          "MS-Mincho",
     "",          "MS-PGothic",
     "",          "MS-Gothic",
     "",          "MS-Mincho",
     "",          "MS-PMincho",
     "",          "MS-Mincho",
     "",          "MS-Gothic",

     "", "UD-Digi-Kyokasho-N-R",
     "", "UD-Digi-Kyokasho-N-B",
     "", "UD-Digi-Kyokasho-NK-R",
     "", "UD-Digi-Kyokasho-NK-B",
     "", "UD-Digi-Kyokasho-NP-R",
     "", "UD-Digi-Kyokasho-NP-B",

     "Adobe-Kaiti-Std-R", "",
     "", "Microsoft-JhengHei",
     "FangSong_GB2312", "FangSong",
     "", "Microsoft-YaHei",
     "", "",
     "", "",
     "", "FangSong",
     "", "FangSong",
     "", "STZhongsong",
     "", "STCaiyun",
     "", "",
     "", "",
     "", "\u65b9\u6b63\u4eff\u5b8b\u7b80\u4f53",
     "", "",
     "YouYuan", "",
     "", "",
     "", "",
     "", "",
     "", "",
     "\u65b9\u6b63\u5c0f\u6807\u5b8b\u7b80\u4f53", "FangSong",
     "", "",
     "", "",
     "", "",
     "", "",
     "", "Microsoft-YaHei",
     "", "",
     "", "Microsoft-JhengHei",
     "", "STHupo",
     "", "",
     "", "STFangsong",
     "", "",
     "", "",
     "", "",
     "", "",
     "", "",
     "", "",
     "", "",
     "", "Microsoft-YaHei",
     "", "Microsoft-YaHei",
     "", "Microsoft-YaHei",
     "", "Microsoft-YaHei",
     "\u5168\u65b0\u786c\u7b14\u884c\u4e66\u7b80", "",
     "", "",
     "", "Microsoft-JhengHei",
     "\u4e2d\u570b\u9f8d\u6bdb\u6977\u9ad4", "",
     "", "",
     "", "",
     "Microsoft-YaHei", "",
     "", "",
     "", "",
     "", "",
     "Microsoft-YaHei", "",
     "", "\u6587\u9f0e\u4e2d\u7279\u5ee3\u544a\u9ad4",
     "", "",
     "Microsoft-YaHei", "",
     "", "",
     "", "",
     "", "",
     "", "Microsoft-YaHei",
     "", "",
     "\u6587\u9f0e\u7c97\u92fc\u7b46\u884c\u6977", "",
     "", "",
     "\u65b9\u6b63\u4e66\u5b8b\u7b80\u4f53", "Microsoft-YaHei",
     "\u65b9\u6b63\u5170\u4ead\u7c97\u9ed1\u7b80\u4f53", "",
     "\u65b9\u6b63\u5170\u4ead\u9ed1\u7b80\u4f53", "",
     "", "Microsoft-YaHei",
     "", "Microsoft-YaHei",
     "\u65b9\u6b63\u7c97\u5029\u7b80\u4f53", "Microsoft-YaHei",
     "", "Microsoft-YaHei",
     "", "Microsoft-YaHei",
     "\u65b9\u6b63\u827a\u9ed1\u7b80\u4f53", "",
     "", "Microsoft-YaHei",
     "", "Microsoft-YaHei",
     "", "Microsoft-YaHei",
     "\u66f8\u6cd5\u5bb6\u9b4f\u7891\u9ad4", "Microsoft-YaHei",
     "", "Microsoft-YaHei",
     "\u6a19\u6977\u9ad4-WinCharSetFFFF-H", "Microsoft-YaHei",
     "\u6c49\u4eea\u5927\u96b6\u4e66\u7e41", "",
     "", "",
     "\u6c49\u4eea\u5c0f\u96b6\u4e66\u7b80", "",
     "", "",
     "", "",
     "", "Microsoft-YaHei",
     "\u738b\u6f22\u5b97\u92fc\u7b46\u884c\u6977\u7e41", "Microsoft-YaHei",
     "", "Microsoft-YaHei",
     "", "Microsoft-YaHei",
     "", "Microsoft-YaHei",
     "\u83ef\u5eb7\u4e2d\u7279\u5713\u9ad4", "",
     "", "Microsoft-JhengHei",
     "", "Microsoft-JhengHei",
     "", "Microsoft-JhengHei",
     "", "Microsoft-JhengHei",
     "", "Microsoft-JhengHei",
     "", "Microsoft-JhengHei",
     "", "Microsoft-YaHei",
     "", "Microsoft-YaHei",
     "", "",
     "\u83ef\u5eb7\u5c11\u5973\u6587\u5b57W3", "Microsoft-YaHei",
     "\u83ef\u5eb7\u5c11\u5973\u6587\u5b57W5", "Microsoft-JhengHei",
     "\u83ef\u5eb7\u5c11\u5973\u6587\u5b57W6", "",
     "", "Microsoft-JhengHei",
     "", "Microsoft-JhengHei",
     "", "Microsoft-JhengHei",
     "", "Microsoft-JhengHei",
     "", "Microsoft-JhengHei",
     "", "Microsoft-JhengHei",
     "", "",
     "", "",
     "", "Microsoft-JhengHei",
     "", "",
     "", "Microsoft-JhengHei",
     "", "Microsoft-JhengHei",
     "", "",
     "", "",
     "", "Microsoft-JhengHei",
     "", "Microsoft-JhengHei",
     "", "Microsoft-JhengHei",
     "", "",
     "", "",
     "\u8d85\u4e16\u7d00\u4e2d\u96b8\u66f8", "",
     "\u8d85\u4e16\u7d00\u4e2d\u9ed1\u9ad4", "",
     "", "",
     "", "Microsoft-JhengHei",
     "", "Microsoft-JhengHei",
     "", "",
     "", "Microsoft-JhengHei",
     "", "",
     "", "",
     "", "",
     "", "",
     "", "Microsoft-YaHei",
     "", "",
     "", "Microsoft-JhengHei",
     "", "Microsoft-JhengHei",
     "", "Microsoft-JhengHei",
     "", "",
     "", "",
     "", "",
     "", "",
     "", "Microsoft-YaHei",
     "", "Microsoft-JhengHei",
     "", "",
     "", "Gulim",
     "", "Malgun-Gothic",
     "", "Dotum",
     "", "Gulim",
     "HeadlineA", "",
     "", "UnGungseo",
     "", "Gulim",
     "", "DotumChe",
     "", "Gulim",
     "\ud734\uba3c\ub465\uadfc\ud5e4\ub4dc\ub77c\uc778", "Gulim",
     "", ""
      };

   /**
    * The body is empty because all the work happens earlier: Java runs the fontNameList
    * initializer, and with it every factory call, before this body, so a constructed object always
    * holds the full table. Being package-private, it limits construction to classes in this
    * package. The static alias lookup never needs an instance.
    */
   TargetFontSpec()
   {
   }

   /**
    * One row of the table. As a non-static inner class, each TFS holds a hidden reference to the
    * TargetFontSpec that created it and cannot exist without one. In this class, TFS objects are
    * created only by the factory methods below, which supply that reference implicitly. The class
    * adds hint fields on top of winName, the four file-name fields and isCID, which are inherited
    * through PSTargetFontFamily and also filled by the factories. None of these fields is private,
    * so code in this package reads and writes them directly.
    */
   class TFS extends PSTargetFontFamily
   {
      /**
       * Set to true only by mmNone and cid; every other factory leaves it false. Rows that have it
       * set never receive weight, serif, script, size or style hints in this class, so those
       * fields keep their zero or false defaults.
       */
      boolean fNoMM = false;
      /**
       * Hint for the regular style, filled by mm, mmCasual, mmMono and mmCaps; rows from mmNone,
       * mmChancery, mmElegant and cid keep 0. Nothing here bounds the value: the table runs from
       * negatives such as FreeMono's -1000 up to 1450 for Gill-Sans-Ultra-Bold, so readers cannot
       * assume the value is non-negative.
       */
      int weight;
      /**
       * Filled by the same four factories as weight. Some rows pass 0 here while weight is
       * non-zero, for example Arial-Black (1053, 0, 0, 0) and Franklin-Gothic-Medium (440, 0, 0,
       * 0). The factories store that 0 as is and never replace it with the regular value.
       */
      int boldWeight;
      /**
       * Filled by the same factories. The value need not lie between weight and boldWeight:
       * Verdana passes 484, 927, 911, 927, so its italic value is close to its bold one.
       * Californian-FB passes 0 here alongside non-zero regular and bold values.
       */
      int italicWeight;
      /**
       * Filled by the same factories. It may be 0 while the other three are not, as in Constantia
       * (264, 405, 405, 0) and Trebuchet-MS (484, 642, 628, 0). The factories impose no ordering
       * among the four weight values.
       */
      int bolditalicWeight;
      /**
       * Written only by mmChancery, mmElegant and mmCaps; it is 0 for rows from every other
       * factory. Examples from the table are 573 for Apple-Chancery, 1 for
       * Matura-MT-Script-Capitals, and 0, 500 or 1000 for capitals rows such as Biondi, Capitals
       * and Castellar.
       */
      int opticalSize;
      /**
       * Written only by mmCasual, so it is 0 for every row outside that group. It is also 0 for
       * many casual rows, such as Chiller or Kristen-ITC, so a zero does not show which factory
       * built a row. Non-zero examples are 800 for Brush-Script-MT and 1000 for Magneto.
       */
      int style;
      /**
       * Becomes true only in mmMono. A monospaced family entered through mm or any other factory
       * would therefore read as proportional here.
       */
      boolean monoSpaced = false;
      /**
       * mm and mmMono copy it from their argument, and mmChancery and mmCaps force it to true.
       * mmElegant, mmCasual, mmNone and cid never touch it, so rows from those four always report
       * false, whatever typeface their name suggests.
       */
      boolean fSerif = false;
      /**
       * Becomes true only in mmCaps; rows from every other factory keep false.
       */
      boolean fCaps = false;
      /**
       * Only mm writes it, from its argument. Rows from every other factory, including mmMono and
       * mmCaps whose inputs are otherwise similar, keep false.
       */
      boolean fReducedHeight = false;
      /**
       * Group code written by the script factories: 1 by mmChancery, 2 by mmElegant and 3 by
       * mmCasual. Every other factory leaves 0, so a non-zero value shows which of those three
       * factories built the row.
       */
      int scriptType = 0;
   }

   /**
    * Builds a row that carries only a family name and four style file names. It sets fNoMM but
    * does not assign isCID, which is what sets its rows apart from those built by cid. Weights,
    * sizes, style and every boolean hint keep their TFS defaults. Example: mmNone("Arial",
    * "arial.ttf", "arialbd.ttf", "ariali.ttf", "arialbi.ttf") gives winName Arial, fNoMM true, all
    * four weights 0 and fSerif false.
    */
   private TFS mmNone(final String a_targetName, String a_regularFileName, String a_boldFileName, String a_italicFileName, String a_bolditalicFileName)
   {
      // Inside an instance method, new TFS() means this.new TFS(), which binds the row to the
      // TargetFontSpec whose field initializer is running. The new object starts with the defaults
      // declared in TFS, so only the fields written afterwards differ from them. The same holds in
      // every factory below.
      TFS tfs = new TFS();
      // This is the only hint this factory sets. Because no weight is written, these rows have no
      // weight or style information at all, unlike rows built by mm.
      tfs.fNoMM = true;
      // The name is stored exactly as passed, hyphens and case included; no trimming or case
      // folding happens here, unlike the case-insensitive comparison in alias.
      tfs.winName = a_targetName;
      tfs.regularFileName = a_regularFileName;
      tfs.boldFileName = a_boldFileName;
      tfs.italicFileName = a_italicFileName;
      tfs.bolditalicFileName = a_bolditalicFileName;
      return tfs;
   }

   /**
    * General factory used for most Latin rows. It copies the four weight hints, the serif and
    * reduced-height flags and the four file names, and leaves scriptType, opticalSize and style at
    * 0 and monoSpaced, fCaps and fNoMM false. Example: mm("Baskerville", 300, 700, 275, 700, true,
    * true, ...) yields weight 300, boldWeight 700, italicWeight 275, bolditalicWeight 700, fSerif
    * true and fReducedHeight true. The weights are taken in the order regular, bold, italic,
    * bold-italic.
    */
   private TFS mm(String a_targetName, int a_weight, int a_boldWeight, int a_italicWeight, int a_bolditalicWeight, boolean a_fSerif, boolean a_fReducedHeight, String a_regularFileName, String a_boldFileName, String a_italicFileName, String a_bolditalicFileName)
   {
      TFS tfs = new TFS();
      tfs.winName = a_targetName;
      // The four weights are copied as passed, with no range check and no fallback, so zeros and
      // negative numbers in the table reach the row unchanged.
      tfs.weight = a_weight;
      tfs.boldWeight = a_boldWeight;
      tfs.italicWeight = a_italicWeight;
      tfs.bolditalicWeight = a_bolditalicWeight;
      // Both flags come straight from the caller, so the table row alone decides them. This is the
      // only factory where fReducedHeight can become true.
      tfs.fSerif = a_fSerif;
      tfs.fReducedHeight = a_fReducedHeight;
      // File names are stored verbatim. A suffix such as '#1' on cambria.ttc#1 stays part of the
      // string, and this class never splits it.
      tfs.regularFileName = a_regularFileName;
      tfs.boldFileName = a_boldFileName;
      tfs.italicFileName = a_italicFileName;
      tfs.bolditalicFileName = a_bolditalicFileName;
      return tfs;
   }

   /**
    * Builds a script-group row from an optical size and four file names only. It marks scriptType
    * 1 and forces fSerif to true. No weights are taken, so all four stay 0. Example:
    * mmChancery("Monotype-Corsiva", 600, "MTCORSVA.TTF", "", "", "") gives scriptType 1,
    * opticalSize 600, fSerif true and regularFileName MTCORSVA.TTF.
    */
   private TFS mmChancery(final String a_targetName, int a_opticalSize, final String a_regularFileName, final String a_boldFileName, final String a_italicFileName, final String a_boldItalicFileName)
   {
      TFS tfs = new TFS();
      // The value 1 separates these rows from the other script groups, which mmElegant marks with
      // 2 and mmCasual with 3. mmCaps also stores an optical size but leaves scriptType 0.
      tfs.scriptType = 1;
      tfs.winName = a_targetName;
      // Stored without scaling or clamping. Table values range from 1 for
      // Matura-MT-Script-Capitals to 1000 for Cataneo-BT.
      tfs.opticalSize = a_opticalSize;
      tfs.regularFileName = a_regularFileName;
      tfs.boldFileName = a_boldFileName;
      tfs.italicFileName = a_italicFileName;
      tfs.bolditalicFileName = a_boldItalicFileName;
      // Serif is fixed here rather than taken from an argument. The otherwise identical mmElegant
      // below has no such line, so apart from scriptType this flag is the only field that differs
      // between rows from the two factories.
      tfs.fSerif = true;
      return tfs;
   }

   /**
    * Same inputs and assignments as mmChancery, except that it writes scriptType 2 and leaves
    * fSerif false. Example: mmElegant("Vivaldi", 300, "VIVALDII.ttf", "", "", "") gives scriptType
    * 2, opticalSize 300, fSerif false and all four weights 0.
    */
   private TFS mmElegant(String a_targetName, int a_opticalSize, String a_regularFileName, String a_boldFileName, String a_italicFileName, String a_boldItalicFileName)
   {
      TFS tfs = new TFS();
      // This marker is the only thing that separates these rows from rows built by mmChancery,
      // apart from the serif flag that mmChancery forces. Moving an entry between the two
      // factories changes both fields at once.
      tfs.scriptType = 2;
      tfs.winName = a_targetName;
      tfs.opticalSize = a_opticalSize;
      tfs.regularFileName = a_regularFileName;
      tfs.boldFileName = a_boldFileName;
      tfs.italicFileName = a_italicFileName;
      tfs.bolditalicFileName = a_boldItalicFileName;
      return tfs;
   }


   /**
    * Builds a script-group row with four weights plus a style value. It marks scriptType 3 and
    * takes no serif flag or optical size, so fSerif stays false and opticalSize stays 0. Example:
    * mmCasual("Brush-Script-MT", 400, 900, 400, 900, 800, "brushsci.ttf", "", "brushsci.ttf", "")
    * gives weights 400, 900, 400 and 900, style 800 and scriptType 3, with the same file named for
    * both regular and italic.
    */
   private TFS mmCasual(String a_targetName, int a_regularWeight, int a_boldWeight, int a_italicWeight, int a_bolditalicWeight, int a_style, String a_regularFileName, String a_boldFileName, String a_italicFileName, String a_boldItalicFileName)
   {
      TFS tfs = new TFS();
      // Many casual rows pass 0 for style, for example Chiller and Kristen-ITC, so this marker,
      // not style, is what shows that a row was built here.
      tfs.scriptType = 3;
      tfs.winName = a_targetName;
      // This is the only place style is written. It receives the fifth int argument, after the
      // four weights, so a row that put the style first would still compile but shift every value
      // by one slot.
      tfs.style = a_style;
      tfs.weight = a_regularWeight;
      tfs.boldWeight = a_boldWeight;
      tfs.italicWeight = a_italicWeight;
      tfs.bolditalicWeight = a_bolditalicWeight;
      tfs.regularFileName = a_regularFileName;
      tfs.boldFileName = a_boldFileName;
      tfs.italicFileName = a_italicFileName;
      tfs.bolditalicFileName = a_boldItalicFileName;
      return tfs;
   }


   /**
    * Takes the same inputs as mm minus the reduced-height flag, and marks the row monospaced.
    * Example: mmMono("Andale-Mono", -500, 100, -500, 100, false, "andalemo.ttf", "", "", "") gives
    * weight -500, boldWeight 100, italicWeight -500, bolditalicWeight 100, monoSpaced true, fSerif
    * false and fReducedHeight false.
    */
   private TFS mmMono(String a_targetName, int a_weight, int a_boldWeight, int a_italicWeight, int a_bolditalicWeight, boolean a_fSerif, String a_regularFileName, String a_boldFileName, String a_italicFileName, String a_bolditalicFileName)
   {
      TFS tfs = new TFS();
      tfs.winName = a_targetName;
      tfs.weight = a_weight;
      tfs.boldWeight = a_boldWeight;
      tfs.italicWeight = a_italicWeight;
      tfs.bolditalicWeight = a_bolditalicWeight;
      // Set unconditionally, so every entry that goes through this factory is flagged whatever its
      // other arguments are. Moving a row to mm would drop the flag without any compile error.
      tfs.monoSpaced = true;
      // Unlike mmCaps and mmChancery, this factory lets the caller choose serif. The table passes
      // true for entries such as FreeMono and Nimbus-Mono-L and false for entries such as
      // Consolas.
      tfs.fSerif = a_fSerif;
      tfs.regularFileName = a_regularFileName;
      tfs.boldFileName = a_boldFileName;
      tfs.italicFileName = a_italicFileName;
      tfs.bolditalicFileName = a_bolditalicFileName;
      return tfs;
   }

   /**
    * Builds a capitals row from four weights and an optical size, forcing fSerif and fCaps to true
    * and leaving scriptType 0 and fReducedHeight false. Example: mmCaps("Stencil", 750, 900, 750,
    * 900, 1000, "Stencil.ttf", "", "", "") gives weights 750, 900, 750 and 900, opticalSize 1000,
    * fSerif true and fCaps true. There is no serif argument, so every capitals row reports serif
    * whatever its name.
    */
   private TFS mmCaps(String a_targetName, int a_regularWeight, int a_boldWeight, int a_italicWeight, int a_bolditalicWeight, int a_opticalSize, String a_regularFileName, String a_boldFileName, String a_italicFileName, String a_boldItalicFileName)
   {
      TFS tfs = new TFS();
      tfs.fSerif = true;
      tfs.fCaps = true;
      tfs.winName = a_targetName;
      // The optical size is the sixth argument, after the four weights. Table values here include
      // 0 (Biondi), 500 (Capitals) and 1000 (Castellar).
      tfs.opticalSize = a_opticalSize;
      tfs.weight = a_regularWeight;
      tfs.boldWeight = a_boldWeight;
      tfs.italicWeight = a_italicWeight;
      tfs.bolditalicWeight = a_bolditalicWeight;
      tfs.regularFileName = a_regularFileName;
      tfs.boldFileName = a_boldFileName;
      tfs.italicFileName = a_italicFileName;
      tfs.bolditalicFileName = a_boldItalicFileName;
      return tfs;
   }

   /**
    * Builds a row like mmNone but also sets the inherited isCID flag, which no other factory
    * writes. Example: cid("Meiryo", "meiryo_0.ttc#1", "meiryob_0.ttc#1", "meiryo_0.ttc#2",
    * "meiryob.ttc#2") gives fNoMM true, isCID true, all weights 0 and the four names stored
    * verbatim with their '#' suffixes.
    */
   private TFS cid(String a_targetName, String a_regularFileName, String a_boldFileName, String a_italicFileName, String a_bolditalicFileName)
   {
      TFS tfs = new TFS();
      // Set here just as in mmNone, so among the fields written in this class, rows from the two
      // factories differ only by the isCID assignment on the next line.
      tfs.fNoMM = true;
      tfs.isCID = true;
      tfs.winName = a_targetName;
      tfs.regularFileName = a_regularFileName;
      tfs.boldFileName = a_boldFileName;
      tfs.italicFileName = a_italicFileName;
      tfs.bolditalicFileName = a_bolditalicFileName;
      return tfs;
   }

    /**
    * Maps an alias name to its target font family name, ignoring case.
    * @param in -  name to map
    * @return null or the target family name
    */
   public  static String alias(String in)
   {
      // Keys sit at even indices and their targets at the following odd index, so the step of two
      // visits keys only. The array must hold complete pairs: with an odd length, a match on the
      // last key would read one slot past the end and throw ArrayIndexOutOfBoundsException. Each
      // call scans linearly from the start, with no index or cache built.
      for (int i = 0; i < aliases.length; i+=2)
      {
         // String.equalsIgnoreCase returns false for a null argument, so alias(null) matches
         // nothing and returns null. The first matching key wins, so a later duplicate key can
         // never be reached. Example: alias("TIMES") reaches the key Times and returns
         // Times-New-Roman. Spaces and hyphens are compared as they are, so "Meiryo UI" maps to
         // MS-PGothic while "Meiryo-UI" maps to itself. The lookup never consults fontNameList, so
         // a returned name need not appear in the table.
         if (aliases[i].equalsIgnoreCase(in))
            return aliases[i+1];
      }
      // null means no key matched. A key whose stored target is an empty literal, such as
      // ZapfDingbats, returns that literal instead, so callers get two different outcomes for
      // these cases.
      return null;
   }
}
