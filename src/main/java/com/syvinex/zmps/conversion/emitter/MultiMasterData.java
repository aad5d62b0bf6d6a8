/*
 * Holds the PostScript text and lookup tables used to emit multiple-master font styles. The nine
 * MM_ constants index both fileNames and the downloaded flags; fileNames stays null until init()
 * points it at the path list. generateWeight defines GenerateWeightVector, which BuildGlyph calls
 * by name, so it must be emitted before any glyph is rendered. buildChar1, the optional stroking
 * piece buildChar2 and buildChar3 are parts of one procedure body: buildChar1 opens BuildGlyph and
 * leaves a blended font on the stack, and buildChar3 draws with it and closes the procedure. The
 * FBBox fields follow as four-float tables, many sharing one array object.
 */
package com.syvinex.zmps.conversion.emitter;

public class MultiMasterData {
    /**
     * Style indices 0 to 8. Each one is both the position of that style's path in fileNamesCSR and
     * its slot in downloaded, so this order, the path list order and the array length of 9 must
     * stay in step.
     */
    public static final int MM_serif = 0;
    public static final int MM_sansSerif = 1;
    public static final int MM_smallSerif = 2;
    public static final int MM_smallSansSerif = 3;
    public static final int MM_monospaceSansSerif = 4;
    public static final int MM_serifAllCapSmallCap = 5;
    public static final int MM_scriptChancery = 6;
    public static final int MM_scriptElegant = 7;
    public static final int MM_scriptCasual = 8;

    /**
     * Relative font paths in MM_ index order; for example MM_monospaceSansSerif (4) selects the
     * fifth entry. The array is private, so outside code reaches it only through fileNames after
     * init().
     */
    private static String[] fileNamesCSR = {"CSR/PrimarySerifMM", "CSR/PrimarySansMM", "CSR/NeueSerifMM",
            "CSR/NeueSansMM", "CSR/MonospaceSansMM", "CSR/AllCapSmallCapMM", "CSR/ChanceryHandMM",
            "CSR/ElegantHandMM", "CSR/CasualHandMM"};

    /**
     * Null until init() runs, so indexing it before then throws NullPointerException. After init()
     * it refers to the same array object as fileNamesCSR, not a copy, so writing an element
     * through it also changes fileNamesCSR.
     */
    public static String[] fileNames = null;

    /**
     * Can be called repeatedly; each call just reassigns the same reference.
     */
    public static void init() {
        fileNames = fileNamesCSR;
    }

    /**
     * One flag per style index, sized to match the nine MM_ constants; Java fills a new boolean
     * array with false. Being static, the flags are shared by every user of the class, and nothing
     * here resets them once they are set.
     */
    public static boolean[] downloaded = new boolean[9];    // initialized to False


    public static boolean emitWeightVector = false;
    /**
     * Defines GenerateWeightVector, which turns a design width on the operand stack into a
     * weight-vector array for makeblendedfont. It reads the current font and the Fdict that
     * BuildGlyph defines, so it only works while BuildGlyph is running. It copies BlendAxisTypes
     * and fills each slot in turn: a Width axis gets the supplied width, another axis takes the
     * value Fdict holds under that axis name, and failing that the first design coordinate from
     * that axis's BlendDesignMap entry.
     */
    public static final String generateWeight =
            "/GenerateWeightVector {\n" +
                    "currentfont /FontInfo get /BlendAxisTypes get dup length array copy\n" +
                    "dup length 1 sub 0 exch 1 exch {1 index exch 2 copy get dup (Width)\n" +
                    " eq {pop 3 index put} {Fdict exch 2 copy known {get put}\n" +
                    "{pop /FontInfo get /BlendDesignMap get 1 index get 0 get 0 get put}\n" +
                    "ifelse} ifelse} for exch pop aload pop\n" +
                    "currentfont /NormalizeDesignVector get exec\n" +
                    "currentfont /ConvertDesignVector get exec\n" +
                    "currentfont /FontInfo get /BlendDesignPositions get length /ArrayLen exch def\n" +
                    "ArrayLen array 0 1 ArrayLen 1 sub\n" +
                    "{1 index exch dup ArrayLen 2 add exch sub index put} for\n" +
                    "ArrayLen {exch pop} repeat currentdict /ArrayLen undef\n" +
                    "} bind def\n" +
                    "";

    /**
     * Opens BuildGlyph for a Type 3 wrapper font; BuildChar only maps a code through Encoding to a
     * glyph name and calls BuildGlyph. The first %s names the multiple-master font found with
     * findfont, and the second is the stem of the temporary blended font name BLDFname. The target
     * width comes from Fdict's Metrics in thousandths of an em. An unknown glyph prints a message
     * and falls back to /space, and a width of 0 or less becomes 1000. setcachedevice receives
     * width/1000, so 600 gives 0.6, with FontBBox as the cache box.
     */
    public static final String buildChar1 =
            "/BuildChar \n" +
                    "{1 index /Encoding get exch get 1 index /BuildGlyph get exec} bind def\n" +
                    "/BuildGlyph {/Gname exch def /Fdict exch def\n" +
                    "/MMFname /%s def /BLDFname /%sBLD def\n" +
                    "Fdict /Metrics get dup Gname known not {\n" +
                    "Gname == ( not known!) == flush\n" +
                    "/Gname /space def} if\n" +
                    "Gname get dup 0 le {pop 1000} if dup /setWidth exch def\n" +
                    "1000 div 0 Fdict /FontBBox get {} forall setcachedevice\n" +
                    "currentdict /DesignWidth undef /getAdvanceWidth {\n" +
                    "GenerateWeightVector makeblendedfont BLDFname exch definefont setfont\n" +
                    "gsave initmatrix newpath Fdict /FontBBox get {} forall\n" +
                    "exch 3 index sub abs 2000 mul exch 2 index sub abs 2000 mul\n" +
                    "moveto pop pop currentpoint pop 1000 1000 scale\n" +
                    "/CharCodeStr 1 string def CharCodeStr 0 CharCode put\n" +
                    "CharCodeStr false charpath 0.001 0.001 scale currentpoint pop\n" +
                    "exch sub round grestore\n" +
                    "currentdict /CharCodeStr undef BLDFname undefinefont} def\n" +
                    "MMFname findfont /FontInfo get /BlendDesignMap get 1 get aload length\n" +
                    "dup 1 add -1 roll  aload pop pop /MinDesWidth exch def\n" +
                    "exch aload pop pop /MaxDesWidth exch def 2 sub\n" +
                    "MMFname findfont setfont\n" +
                    "/SpaceCode 32 def currentfont /Encoding get dup 0 exch\n" +
                    "{127 string cvs dup  Gname eq {pop dup /CharCode exch def exit}\n" +
                    "{/space eq {dup /SpaceCode exch def} if 1 add} ifelse\n" +
                    "} forall exch length ge {/CharCode SpaceCode def /Gname /space def} if\n" +
                    "currentfont MinDesWidth getAdvanceWidth exec /MinSetWidth exch def\n" +
                    "setWidth MinSetWidth le {\n" +
                    "/DesignWidth MinDesWidth def setWidth MinSetWidth ne\n" +
                    "{setWidth MinSetWidth div 1.0 scale} if {pop} repeat} {\n" +
                    "MMFname findfont setfont currentfont MaxDesWidth\n" +
                    "getAdvanceWidth exec /MaxSetWidth exch def setWidth MaxSetWidth ge {\n" +
                    "/DesignWidth MaxDesWidth def setWidth MaxSetWidth ne {\n" +
                    "setWidth MaxSetWidth sub 2000.0 div 0 translate} if {pop} repeat} {dup\n" +
                    "{1 sub exch aload pop pop dup MMFname findfont setfont currentfont exch\n" +
                    " getAdvanceWidth exec\n" +
                    "dup setWidth eq {pop /DesignWidth exch def {pop} repeat 0 exit}\n" +
                    "if dup setWidth gt {/MaxSetWidth exch def /MaxDesWidth exch def}\n" +
                    "{/MinSetWidth exch def /MinDesWidth exch def {pop} repeat 0 exit}\n" +
                    "ifelse} repeat pop currentdict /DesignWidth\n" +
                    "known not {MaxSetWidth MinSetWidth sub dup 0 eq\n" +
                    "{pop /DesignWidth MinDesWidth def}\n" +
                    "{setWidth MinSetWidth sub MaxDesWidth mul\n" +
                    "MaxSetWidth setWidth sub MinDesWidth mul add exch div round\n" +
                    "/DesignWidth exch def} ifelse} if} ifelse} ifelse\n" +
                    "MMFname findfont setfont currentfont DesignWidth\n" +
                    "GenerateWeightVector makeblendedfont BLDFname exch definefont\n" +
                    "";

    /**
     * Optional middle piece. It copies the font dictionary left on the stack, sets PaintType 2 so
     * glyphs are stroked rather than filled, and sets StrokeWidth to the integer formatted into
     * %d. It then defines the copy and leaves it for buildChar3's setfont. Because it works on a
     * copy, the blended font dictionary itself keeps its fill settings.
     */
    public static final String buildChar2 =
            "dup length dict copy dup /PaintType 2 put dup /StrokeWidth %d put dup\n" +
                    "definefont\n" +
                    "";

    /**
     * Closes BuildGlyph. It selects the font left on the stack, draws Gname at the glyph origin,
     * removes the temporary blended font and undefines the names BuildGlyph created, so no
     * per-glyph state carries into the next call. The closing brace and bind def only balance
     * because buildChar1 opened the procedure. The trailing currentdict end ends the current
     * dictionary and leaves it on the operand stack.
     */
    public static final String buildChar3 =
            "setfont 0 0 moveto\n" +
                    "Gname glyphshow BLDFname undefinefont\n" +
                    "currentdict /CharCode undef currentdict /Fdict undef\n" +
                    "currentdict /Gname undef\n" +
                    "currentdict /MMFname undef currentdict /BLDFname undef\n" +
                    "currentdict /setWidth undef currentdict /SpaceCode undef\n" +
                    "currentdict /MinSetWidth undef currentdict /MaxSetWidth undef\n" +
                    "currentdict /MinDesWidth undef currentdict /MaxDesWidth undef\n" +
                    "currentdict /DesignWidth undef currentdict /getAdvanceWidth undef\n" +
                    "} bind def currentdict end\n" +
                    "";

    /**
     * One four-float box per font family. Each field initialised with literals gets its own array,
     * so fields with equal values, such as CambriaFBBox and CandaraFBBox, are still independent
     * objects.
     */
    public static float[] AndaleMonoFBBox = {0.0f, -0.218f, 0.6f, 2.195f};
    public static float[] ArialBlackFBBox = {-0.194f, -0.307f, 1.688f, 2.503f};
    public static float[] ArialNarrowFBBox = {-0.182f, -0.307f, 1f, 2.5135f};
    public static float[] ArialRoundedMTBoldFBBox = {-0.174f, -0.211f, 1.185f, 1.946f};
    public static float[] BerlinSansFBFBBox = {-0.051f, -0.203f, 1.074f, 4.4635f};
    public static float[] BiondiFBBox = {-0.073f, -0.226f, 2.053f, 2.0475f};
    public static float[] BodoniMTCondensedFBBox = {-0.129f, -0.26f, 1.004f, 4.6145f};
    public static float[] BodoniMTBlackFBBox = {-0.132f, -0.251f, 1.212f, 4.692f};
    public static float[] BodoniMTPosterFBBox = {-0.157f, -0.216f, 1.006f, 1.9345f};
    public static float[] BrushScriptMTFBBox = {-0.208f, -0.338f, 1.0563f, 4.732f};
    public static float[] CalifornianFBFBBox = {-0.175f, -0.255f, 1.113f, 4.445f};
    public static float[] CalibriFBBox = {-0.476f, -0.194f, 1.214f, 4.6595f};
    public static float[] CambriaFBBox = {-0.468f, -0.284f, 1.115f, 4.5755f};
    public static float[] CandaraFBBox = {-0.468f, -0.284f, 1.115f, 4.5755f};
    public static float[] ColonnaMTFBBox = {-0.187f, -0.342f, 1.113f, 4.7955f};
    public static float[] ComicSansMSFBBox = {-0.093f, -0.288f, 1.187f, 1.051f};
    public static float[] ConsolasFBBox = {-0.432f, -0.302f, 0.677f, 4.826f};
    public static float[] ConstantiaFBBox = {-0.456f, -0.25f, 1.169f, 4.935f};
    public static float[] CorbelFBBox = {-0.553f, -0.239f, 1.11f, 4.6595f};
    public static float[] CurlzMTFBBox = {-0.063f, -0.3f, 0.942f, 4.882f};
    public static float[] FranklinGothicMediumFBBox = {-0.169f, -0.25f, 1.093f, 1.886f};
    public static float[] GillSansMTFBBox = {-0.162f, -0.282f, 1.041f, 4.578f};
    public static float[] GillSansMTCondensedFBBox = {-0.116f, -0.27f, 1.006f, 4.6145f};
    public static float[] GillSansMTExtCondensedFBBox = {-0.116f, -0.27f, 1.006f, 4.6145f};   // Same as the previous
    public static float[] GillSansUltraBoldFBBox = {-0.223f, -0.252f, 1.537f, 2.009f};
    public static float[] ImpactFBBox = {-0.094f, -0.203f, 1.006f, 1.811f};
    public static float[] GeorgiaFBBox = {-0.173f, -0.217f, 1.167f, 4.4795f};
    public static float[] LucidaConsoleFBBox = {0.000f, -0.211f, 0.603f, 1.434f};
    public static float[] LucidaGrandeFBBox = {-0.769f, -0.417f, 1.696f, 2.281f};
    public static float[] LucidaHandwritingFBBox = {-0.204f, -0.325f, 1.40595f, 1.794f};
    public static float[] MicrosoftSansSerifFBBox = {-0.580f, -0.210f, 1.386f, 1.9395f};
    public static float[] ModernNo20FBBox = {-0.003f, -0.209f, 0.999f, 4.2975f};
    public static float[] NewsGothicMTFBBox = {-0.155f, -0.224f, 1.349f, 1.9695f};
    public static float[] OldEnglishTextMTFBBox = {-0.195f, -0.216f, 1.344f, 2.223f};
    public static float[] PalaceScriptMTFBBox = {-0.291f, -0.263f, 1.18440f, 2.1925f};
    public static float[] PapyrusFBBox = {-0.227f, -0.521f, 1.688f, 5.1645f};
    public static float[] RockwellFBBox = {-0.148f, -0.223f, 1.054f, 2.0295f};
    public static float[] RockwellExtraBoldFBBox = {-0.204f, -0.219f, 1.268f, 2.1785f};
    public static float[] ScriptMTBoldFBBox = {-0.193f, -0.252f, 1.076f, 4.737f};
    public static float[] SegoeUIFBBox = {-0.432f, -0.251f, 1.483f, 2.4215f};
    public static float[] SegoeScriptFBBox = {-0.178f, -0.390f, 1.517f, 1.158f};
    public static float[] TwCenMTCondensedFBBox = {-0.176f, -0.241f, 1.010f, 4.6545f};
    public static float[] TwCenMTCondensedExtraBoldFBBox = {-0.157f, -0.269f, 1.039f, 4.5605f};
    public static float[] TwCenMTFBBox = {-0.183f, -0.278f, 1.053f, 4.692f};
    public static float[] TahomaFBBox = {-0.600f, -0.207f, 1.338f, 2.254f};
    public static float[] TrebuchetMSFBBox = {-0.086f, -0.262f, 1.082f, 2.013f};
    public static float[] VerdanaFBBox = {-0.050f, -0.207f, 1.447f, 2.135f};

    /**
     * Alias, not copy: CambriaMathFBBox and CambriaFBBox are one array, so an element written
     * through either is seen by both. Because the fields are public and not final, reassigning
     * either field later breaks the link without affecting the other.
     */
    public static float[] CambriaMathFBBox = CambriaFBBox;

    /**
     * These fields hold their own literal arrays. Some later fields alias them; for example,
     * EngraversMTFBBox and GloucesterMTExtraCondensedFBBox share AmericanTypewriterFBBox.
     */
    public static float[] AmericanTypewriterFBBox = {-0.485f, -0.180f, 4.195f, 1.7935f};
    public static float[] AmericanTypewriterBoldFBBox = {-0.516f, -0.205f, 4.848f, 1.769f};
    public static float[] AppleChanceryFBBox = {-0.227f, -0.411f, 2.545f, 2.4025f};
    public static float[] BaskervilleFBBox = {-0.505f, -0.246f, 1.006f, 1.727f};
    public static float[] BaskervilleBoldFBBox = {-0.537f, -0.248f, 1.149f, 1.734f};
    public static float[] BaskervilleItalicFBBox = {-0.482f, -0.238f, 2.79270f, 1.7235f};
    public static float[] BaskervilleBoldItalicFBBox = {-0.634f, -0.250f, 3.237820f, 1.741f};
    public static float[] BaskervilleOldFaceFBBox = {-0.151f, -0.179f, 2.363f, 1.783f};
    public static float[] Bauhaus93FBBox = {-0.113f, -0.233f, 2.666f, 2.5215f};
    public static float[] BellMTFBBox = {-0.207f, -0.266f, 2.325f, 1.7165f};
    public static float[] BellMTBoldFBBox = {-0.212f, -0.265f, 2.528f, 1.7095f};
    public static float[] BellMTItalicFBBox = {-0.203f, -0.266f, 2.383f, 1.7165f};
    public static float[] BookAntiquaBoldFBBox = {-0.134f, -0.337f, 1.193f, 4.861f};
    public static float[] BookAntiquaFBBox = {-0.134f, -0.337f, 1.193f, 4.861f};     // Same
    public static float[] BookAntiquaItalicFBBox = {-0.173f, -0.307f, 1.113f, 4.931f};
    public static float[] BookAntiquaBoldItalicFBBox = {-0.178f, -0.340f, 1.2516f, 4.8995f};
    public static float[] BritannicBoldFBBox = {-0.148f, -0.167f, 1.119f, 1.7445f};
    public static float[] CalistoMTFBBox = {-0.171f, -0.210f, 1.051f, 1.867f};
    public static float[] CalistoMTBoldFBBox = {-0.176f, -0.210f, 1.077f, 1.867f};
    public static float[] CalistoMTItalicFBBox = {-0.175f, -0.210f, 2.53234f, 1.867f};
    public static float[] CalistoMTBoldItalicFBBox = {-0.183f, -0.210f, 2.590218f, 1.867f};
    public static float[] ChalkDustFBBox = {0.000f, -0.288f, 1.194f, 0.806f};
    public static float[] FelixTitlingFBBox = {-0.180f, -0.236f, 1.148f, 1.8915f};
    public static float[] HarringtonFBBox = {-0.183f, -0.230f, 2.595f, 2.6825f};
    public static float[] ImprintMTShadowFBBox = {-0.184f, -0.24f, 1.037f, 1.8285f};
    public static float[] LucidaBrightFBBox = {-0.286f, -0.211f, 1.014f, 1.9205f};
    public static float[] LucidaBrightDemiFBBox = {-0.293f, -0.205f, 1.122f, 1.9205f};
    public static float[] LucidaBrightItalicFBBox = {-0.290f, -0.211f, 1.18020f, 1.9205f};
    public static float[] LucidaBrightDemiItalicFBBox = {-0.296f, -0.205f, 1.28520f, 1.9205f};
    public static float[] LucidaSansFBBox = {-0.293f, -0.250f, 1.006f, 1.9510f};
    public static float[] LucidaSansDemiFBBox = {-0.309f, -0.205f, 1.151f, 1.9205f};
    public static float[] LucidaSansItalicFBBox = {-0.250f, -0.250f, 1.155f, 1.9510f};
    public static float[] LucidaSansDemiItalicFBBox = {-0.313f, -0.205f, 1.30095f, 1.9205f};
    public static float[] LucidaSansTypewriterItalicFBBox = {-0.501f, -0.205f, 0.867f, 2.1155f};
    public static float[] LucidaSansTypewriterBoldItalicFBBox = {-0.496f, -0.205f, 0.668f, 2.1155f};
    public static float[] MatisseITCFBBox = {-0.150f, -0.288f, 1.12f, 1.059f};
    public static float[] MaturaMTScriptCapitalsFBBox = {-0.198f, -0.277f, 3.107f, 1.5695f};
    public static float[] MercuriusScriptMTBoldFBBox = {-0.400f, -0.330f, 1.125f, 1.115f};
    public static float[] MistralFBBox = {-0.150f, -0.247f, 2.15f, 1.671f};
    public static float[] MonotypeCorsivaFBBox = {-0.240f, -0.259f, 2.557f, 1.7865f};
    public static float[] OnyxFBBox = {-0.157f, -0.182f, 2.169f, 1.965f};
    public static float[] PerpetuaFBBox = {-0.152f, -0.303f, 2.164f, 1.573f};
    public static float[] PerpetuaBoldFBBox = {-0.157f, -0.303f, 1.019f, 1.573f};
    public static float[] PerpetuaItalicFBBox = {-0.230f, -0.303f, 2.242f, 1.573f};
    public static float[] PerpetuaBoldItalicFBBox = {-0.206f, -0.303f, 2.254f, 1.573f};
    public static float[] PlantagenetCherokeeFBBox = {-0.259f, -0.282f, 2.557f, 1.8145f};
    public static float[] PlaybillFBBox = {-0.086f, -0.171f, 1.42f, 1.7095f};
    public static float[] WideLatinFBBox = {-0.167f, -0.222f, 1.944f, 1.825f};

    /**
     * From here most fields refer to the single BiondiFBBox array, so one change to its contents
     * alters all of them. Java rejects a simple-name reference to a static field in an initializer
     * placed above that field's declaration, so each alias has to stay below the field it points
     * to.
     */
    public static float[] AbadiMTCondensedExtraBoldFBBox = BiondiFBBox;
    public static float[] AbadiMTCondensedLightFBBox = BiondiFBBox;
    public static float[] AcademyEngravedLETFBBox = BiondiFBBox;
    public static float[] AgencyFBFBBox = BiondiFBBox;
    public static float[] AlbertusMTStdFBBox = BiondiFBBox;
    public static float[] AlgerianFBBox = BiondiFBBox;
    public static float[] AmericanTypewriterCondensedFBBox = BiondiFBBox;
    public static float[] AmericanTypewriterCondensedLFBBox = BiondiFBBox;
    public static float[] AndroidClockLargeFBBox = BiondiFBBox;
    public static float[] AppleCasualFBBox = BiondiFBBox;
    public static float[] ArialNovaFBBox = BiondiFBBox;
    public static float[] ArialNovaCondFBBox = BiondiFBBox;
    public static float[] ArialNovaCondLightFBBox = BiondiFBBox;
    public static float[] ArialNovaLightFBBox = BiondiFBBox;
    public static float[] ArialUnicodeMSFBBox = BiondiFBBox;
    public static float[] BalkerFBBox = BiondiFBBox;
    public static float[] BaskervilleSemiboldFBBox = BiondiFBBox;
    public static float[] BeeskneesITCFBBox = BiondiFBBox;
    public static float[] BerlinSansFBDemiFBBox = BiondiFBBox;
    public static float[] BernardMTCondensedFBBox = BiondiFBBox;
    public static float[] BigCaslonFBBox = BiondiFBBox;
    public static float[] BitstreamCharterFBBox = BiondiFBBox;
    public static float[] BitstreamVeraSansFBBox = BiondiFBBox;
    public static float[] BitstreamVeraSansMonoFBBox = BiondiFBBox;
    public static float[] BitstreamVeraSerifFBBox = BiondiFBBox;
    public static float[] BlackadderITCFBBox = BiondiFBBox;
    public static float[] Blackletter686BTFBBox = BiondiFBBox;
    public static float[] BodoniMTFBBox = BiondiFBBox;
    public static float[] BodoniMTPosterCompressedFBBox = BiondiFBBox;
    public static float[] BookmanOldStyleFBBox = BiondiFBBox;
    public static float[] BradleyHandITCFBBox = BiondiFBBox;
    public static float[] BraggadocioFBBox = BiondiFBBox;
    public static float[] BroadwayFBBox = BiondiFBBox;
    public static float[] BroadwayBTFBBox = BiondiFBBox;
    public static float[] CalibriLightFBBox = BiondiFBBox;
    public static float[] Calligraph421BTFBBox = BiondiFBBox;
    public static float[] CapitalsFBBox = BiondiFBBox;
    public static float[] CastellarFBBox = BiondiFBBox;
    public static float[] CataneoBTFBBox = BiondiFBBox;
    public static float[] CentaurFBBox = BiondiFBBox;
    public static float[] CenturyFBBox = BiondiFBBox;
    public static float[] CenturyGothicFBBox = BiondiFBBox;
    public static float[] CenturySchoolbookFBBox = BiondiFBBox;
    public static float[] CenturySchoolbookLFBBox = BiondiFBBox;
    public static float[] ChalkboardFBBox = BiondiFBBox;
    public static float[] ChalkdusterFBBox = BiondiFBBox;
    public static float[] ChillerFBBox = BiondiFBBox;
    public static float[] ClockopiaFBBox = BiondiFBBox;
    public static float[] CochinFBBox = BiondiFBBox;
    public static float[] CooperBlackFBBox = BiondiFBBox;
    public static float[] CopperplateFBBox = BiondiFBBox;
    public static float[] CopperplateGothicBoldFBBox = BiondiFBBox;
    public static float[] CopperplateGothicLightFBBox = BiondiFBBox;
    public static float[] DejaVuSansFBBox = BiondiFBBox;
    public static float[] DejaVuSansCondensedFBBox = BiondiFBBox;
    public static float[] DejaVuSansMonoFBBox = BiondiFBBox;
    public static float[] DejaVuSerifFBBox = BiondiFBBox;
    public static float[] DejaVuSerifCondensedFBBox = BiondiFBBox;
    public static float[] DesdemonaFBBox = BiondiFBBox;
    public static float[] DialogFBBox = BiondiFBBox;
    public static float[] DidotFBBox = BiondiFBBox;
    public static float[] DomesticMannersFBBox = BiondiFBBox;
    public static float[] DroidSansFBBox = BiondiFBBox;
    public static float[] DroidSansMonoFBBox = BiondiFBBox;
    public static float[] DroidSerifFBBox = BiondiFBBox;
    public static float[] DustismoFBBox = BiondiFBBox;
    public static float[] EdwardianScriptITCFBBox = BiondiFBBox;
    public static float[] ElephantFBBox = BiondiFBBox;
    public static float[] English111VivaceBTFBBox = BiondiFBBox;
    /**
     * Shares AmericanTypewriterFBBox rather than BiondiFBBox.
     */
    public static float[] EngraversMTFBBox = AmericanTypewriterFBBox;
    public static float[] ErasBoldITCFBBox = BiondiFBBox;
    public static float[] ErasDemiITCFBBox = BiondiFBBox;
    public static float[] ErasLightITCFBBox = BiondiFBBox;
    public static float[] ErasMediumITCFBBox = BiondiFBBox;
    public static float[] ErasUltraITCFBBox = BiondiFBBox;
    public static float[] EurostileFBBox = BiondiFBBox;
    public static float[] FootlightMTLightFBBox = BiondiFBBox;
    public static float[] ForteFBBox = BiondiFBBox;
    public static float[] FranklinGothicBookFBBox = BiondiFBBox;
    public static float[] FranklinGothicDemiFBBox = BiondiFBBox;
    public static float[] FranklinGothicDemiCondFBBox = BiondiFBBox;
    public static float[] FranklinGothicHeavyFBBox = BiondiFBBox;
    public static float[] FranklinGothicMediumCondFBBox = BiondiFBBox;
    public static float[] FreeMonoFBBox = BiondiFBBox;
    public static float[] FreeSansFBBox = BiondiFBBox;
    public static float[] FreestyleScriptFBBox = BiondiFBBox;
    public static float[] FrenchScriptMTFBBox = BiondiFBBox;
    public static float[] FuturaFBBox = BiondiFBBox;
    public static float[] FuturaCondensedFBBox = BiondiFBBox;
    public static float[] GabriolaFBBox = BiondiFBBox;
    public static float[] GaramondFBBox = BiondiFBBox;
    public static float[] GaramondMTStdItalicAltFBBox = BiondiFBBox;
    public static float[] GarthGraphicProFBBox = BiondiFBBox;
    public static float[] GarthGraphicProCondFBBox = BiondiFBBox;
    public static float[] GarthGraphicProBlackFBBox = BiondiFBBox;
    public static float[] GarthGraphicProExtraBoldFBBox = BiondiFBBox;
    public static float[] GenevaFBBox = BiondiFBBox;
    public static float[] GentiumFBBox = BiondiFBBox;
    public static float[] GeorgiaProFBBox = BiondiFBBox;
    public static float[] GeorgiaProBlackFBBox = BiondiFBBox;
    public static float[] GeorgiaProCondFBBox = BiondiFBBox;
    public static float[] GeorgiaProCondBlackFBBox = BiondiFBBox;
    public static float[] GeorgiaProCondLightFBBox = BiondiFBBox;
    public static float[] GeorgiaProCondSemiBoldFBBox = BiondiFBBox;
    public static float[] GeorgiaProLightFBBox = BiondiFBBox;
    public static float[] GeorgiaProSemiBoldFBBox = BiondiFBBox;
    public static float[] GigiFBBox = BiondiFBBox;
    public static float[] GillFaciaMTStdFBBox = BiondiFBBox;
    public static float[] GillSansMTExtCondensedBoldFBBox = BiondiFBBox;
    public static float[] GillSansNovaFBBox = BiondiFBBox;
    public static float[] GillSansNovaCondFBBox = BiondiFBBox;
    public static float[] GillSansNovaCondLtFBBox = BiondiFBBox;
    public static float[] GillSansNovaCondUltraBoldFBBox = BiondiFBBox;
    public static float[] GillSansNovaCondXBdFBBox = BiondiFBBox;
    public static float[] GillSansNovaLightFBBox = BiondiFBBox;
    public static float[] GillSansNovaUltraBoldFBBox = BiondiFBBox;
    public static float[] GloucesterMTExtraCondensedFBBox = AmericanTypewriterFBBox;
    public static float[] GoudyOldStyleFBBox = BiondiFBBox;
    public static float[] GoudyStoutFBBox = BiondiFBBox;
    public static float[] HarlowSolidItalicFBBox = BiondiFBBox;
    /**
     * Shares the ArialRoundedMTBoldFBBox array.
     */
    public static float[] HaettenschweilerFBBox = ArialRoundedMTBoldFBBox;
    public static float[] HeadLineAFBBox = BiondiFBBox;
    public static float[] HelveticaNeueFBBox = BiondiFBBox;
    public static float[] HelveticaNeueBlackCondensedFBBox = BiondiFBBox;
    public static float[] HelveticaNeueBoldCondensedFBBox = BiondiFBBox;
    public static float[] HelveticaNeueLightFBBox = BiondiFBBox;
    public static float[] HelveticaNeueMediumFBBox = BiondiFBBox;
    public static float[] HelveticaNeueUltraLightFBBox = BiondiFBBox;
    public static float[] HerculanumFBBox = BiondiFBBox;
    public static float[] HighTowerTextFBBox = BiondiFBBox;
    public static float[] HoeflerTextFBBox = BiondiFBBox;
    public static float[] HoeflerTextBlackFBBox = BiondiFBBox;
    public static float[] HorleyOldStyleMTFBBox = BiondiFBBox;
    public static float[] HPSimplifiedFBBox = BiondiFBBox;
    public static float[] HPSimplifiedLightFBBox = BiondiFBBox;
    public static float[] InformalRomanFBBox = BiondiFBBox;
    public static float[] JokermanFBBox = BiondiFBBox;
    public static float[] JuiceITCFBBox = BiondiFBBox;
    public static float[] KristenITCFBBox = BiondiFBBox;
    public static float[] KunstlerScriptFBBox = BiondiFBBox;
    public static float[] LiberationMonoFBBox = BiondiFBBox;
    public static float[] LiberationSansFBBox = BiondiFBBox;
    public static float[] LiberationSansNarrowFBBox = BiondiFBBox;
    public static float[] LiberationSerifFBBox = BiondiFBBox;
    public static float[] LucidaBlackletterFBBox = BiondiFBBox;
    /**
     * Shares LucidaHandwritingFBBox.
     */
    public static float[] LucidaCalligraphyFBBox = LucidaHandwritingFBBox;
    /**
     * AmericanTypewriterCondensedFBBox is itself an alias, so this chain ends at BiondiFBBox. The
     * reference is copied during class initialisation, so reassigning the intermediate field
     * afterwards would not redirect this one.
     */
    public static float[] LucidaFaxFBBox = AmericanTypewriterCondensedFBBox;
    /**
     * These three fields share LucidaConsoleFBBox.
     */
    public static float[] LucidaSansTypewriterFBBox = LucidaConsoleFBBox;
    public static float[] LucidaSansTypewriterRegularFBBox = LucidaConsoleFBBox;
    public static float[] LucidaSansUnicodeFBBox = LucidaConsoleFBBox;
    public static float[] LuxiMonoFBBox = BiondiFBBox;
    public static float[] LuxiSansFBBox = BiondiFBBox;
    public static float[] LuxiSerifFBBox = BiondiFBBox;
    public static float[] MagnetoFBBox = BiondiFBBox;
    public static float[] MahoganyScriptStdFBBox = BiondiFBBox;
    public static float[] MaiandraGDFBBox = BiondiFBBox;
    public static float[] MarkerFeltThinFBBox = BiondiFBBox;
    public static float[] MarkerFeltWideFBBox = BiondiFBBox;
    public static float[] MeadBoldFBBox = BiondiFBBox;
    public static float[] MenloFBBox = BiondiFBBox;
    public static float[] MetalFontFBBox = BiondiFBBox;
    public static float[] MgOpenCanonicaFBBox = BiondiFBBox;
    public static float[] MgOpenCosmeticaFBBox = BiondiFBBox;
    public static float[] MgOpenModataFBBox = BiondiFBBox;
    public static float[] MgOpenModernaFBBox = BiondiFBBox;
    public static float[] MonacoFBBox = BiondiFBBox;
    public static float[] MSReferenceSansSerifFBBox = BiondiFBBox;
    public static float[] MVBoliFBBox = BiondiFBBox;
    public static float[] NeueHaasGroteskTextProFBBox = BiondiFBBox;
    public static float[] NiagaraEngravedFBBox = BiondiFBBox;
    public static float[] NiagaraSolidFBBox = BiondiFBBox;
    public static float[] NimbusMonoLFBBox = BiondiFBBox;
    public static float[] NimbusRomanNo9LFBBox = BiondiFBBox;
    public static float[] NimbusSansLFBBox = BiondiFBBox;
    public static float[] OptimaFBBox = BiondiFBBox;
    public static float[] OxalisFBBox = BiondiFBBox;
    public static float[] OxalisAlternateFBBox = BiondiFBBox;
    public static float[] PalatinoLinotypeFBBox = BiondiFBBox;
    public static float[] PalatinoFBBox = BiondiFBBox;
    public static float[] ParchmentFBBox = BiondiFBBox;
    public static float[] PenguinAttackFBBox = BiondiFBBox;
    public static float[] PepitaMTStdFBBox = BiondiFBBox;
    /**
     * Both alias AmericanTypewriterCondensedLFBBox, which is in turn BiondiFBBox.
     */
    public static float[] PerpetuaTitlingMTFBBox = AmericanTypewriterCondensedLFBBox;
    public static float[] PerpetuaTitlingMTLightFBBox = AmericanTypewriterCondensedLFBBox;
    public static float[] PlacardMTCondensedFBBox = BiondiFBBox;
    public static float[] PoorRichardFBBox = BiondiFBBox;
    public static float[] PristinaFBBox = BiondiFBBox;
    public static float[] QualcommOfficeBoldFBBox = BiondiFBBox;
    public static float[] QualcommOfficeLightFBBox = BiondiFBBox;
    public static float[] QualcommOfficeRegularFBBox = BiondiFBBox;
    public static float[] QualcommOfficeSemiboldFBBox = BiondiFBBox;
    public static float[] QualcommOfficeThinFBBox = BiondiFBBox;
    public static float[] RageItalicFBBox = BiondiFBBox;
    public static float[] RansomFBBox = BiondiFBBox;
    public static float[] RavieFBBox = BiondiFBBox;
    public static float[] RobotoFBBox = BiondiFBBox;
    public static float[] RobotoCondensedFBBox = BiondiFBBox;
    public static float[] RockwellCondensedFBBox = BiondiFBBox;
    public static float[] RockwellNovaFBBox = BiondiFBBox;
    public static float[] RockwellNovaCondFBBox = BiondiFBBox;
    public static float[] RockwellNovaCondLightFBBox = BiondiFBBox;
    public static float[] RockwellNovaExtraBoldFBBox = BiondiFBBox;
    public static float[] RockwellNovaLightFBBox = BiondiFBBox;
    public static float[] SegoeCondensedFBBox = BiondiFBBox;
    public static float[] SegoePrintFBBox = BiondiFBBox;
    public static float[] SegoeUILightFBBox = BiondiFBBox;
    public static float[] SegoeUISemiboldFBBox = BiondiFBBox;
    public static float[] SegoeUISemilightFBBox = BiondiFBBox;
    public static float[] ShowcardGothicFBBox = BiondiFBBox;
    public static float[] SitkaBannerFBBox = BiondiFBBox;
    public static float[] SitkaDisplayFBBox = BiondiFBBox;
    public static float[] SitkaHeadingFBBox = BiondiFBBox;
    public static float[] SitkaSmallFBBox = BiondiFBBox;
    public static float[] SitkaSubheadingFBBox = BiondiFBBox;
    public static float[] SitkaTextFBBox = BiondiFBBox;
    public static float[] SnapITCFBBox = BiondiFBBox;
    public static float[] Staccato222BTFBBox = BiondiFBBox;
    public static float[] StencilFBBox = BiondiFBBox;
    public static float[] Swis721BTFBBox = BiondiFBBox;
    public static float[] Swis721GreekLtBTFBBox = BiondiFBBox;
    public static float[] Swis721ThBTFBBox = BiondiFBBox;
    /**
     * Same chain as the Perpetua Titling fields, ending at BiondiFBBox.
     */
    public static float[] SylfaenFBBox = AmericanTypewriterCondensedLFBBox;
    public static float[] TempusSansITCFBBox = BiondiFBBox;
    public static float[] UbuntuFBBox = BiondiFBBox;
    public static float[] UbuntuCondensedFBBox = BiondiFBBox;
    public static float[] UbuntuLightFBBox = BiondiFBBox;
    public static float[] URWBookmanLFBBox = BiondiFBBox;
    public static float[] URWChanceryLFBBox = BiondiFBBox;
    public static float[] URWGothicLFBBox = BiondiFBBox;
    public static float[] URWPalladioLFBBox = BiondiFBBox;
    public static float[] UtopiaFBBox = BiondiFBBox;
    public static float[] VerdanaProFBBox = BiondiFBBox;
    public static float[] VerdanaProBlackFBBox = BiondiFBBox;
    public static float[] VerdanaProCondFBBox = BiondiFBBox;
    public static float[] VerdanaProCondBlackFBBox = BiondiFBBox;
    public static float[] VerdanaProCondLightFBBox = BiondiFBBox;
    public static float[] VerdanaProCondSemiBoldFBBox = BiondiFBBox;
    public static float[] VerdanaProLightFBBox = BiondiFBBox;
    public static float[] VerdanaProSemiboldFBBox = BiondiFBBox;
    public static float[] VinerHandITCFBBox = BiondiFBBox;
    public static float[] VivaldiFBBox = BiondiFBBox;
    public static float[] VladimirScriptFBBox = BiondiFBBox;
    public static float[] VrindaFBBox = BiondiFBBox;
    public static float[] WebdingsFBBox = BiondiFBBox;
    public static float[] Wingdings2FBBox = BiondiFBBox;
    public static float[] Wingdings3FBBox = BiondiFBBox;

    /**
     * Holds no array, so reading an element throws NullPointerException; a caller has to check for
     * null first.
     */
    public static float[] PMingLiUFBBox = null;
    /**
     * The remaining fields all alias BiondiFBBox.
     */
    public static float[] AvenirNextLTProFBBox = BiondiFBBox;
    public static float[] AvenirNextLTProLightFBBox = BiondiFBBox;
    public static float[] BemboFBBox = BiondiFBBox;
    public static float[] BiomeFBBox = BiondiFBBox;
    public static float[] CavoliniFBBox = BiondiFBBox;
    public static float[] DanteFBBox = BiondiFBBox;
    public static float[] DaytonaFBBox = BiondiFBBox;
    public static float[] DaytonaProCondensedFBBox = BiondiFBBox;
    public static float[] DaytonaProCondensedLightFBBox = BiondiFBBox;
    public static float[] DaytonaProLightFBBox = BiondiFBBox;
    public static float[] GrotesqueFBBox = BiondiFBBox;
    public static float[] GrotesqueLightFBBox = BiondiFBBox;
    public static float[] InkFreeFBBox = BiondiFBBox;
    public static float[] ModernLoveFBBox = BiondiFBBox;
    public static float[] ModernLoveCapsFBBox = BiondiFBBox;
    public static float[] ModernLoveGrungeFBBox = BiondiFBBox;
    public static float[] PosteramaFBBox = BiondiFBBox;
    public static float[] QuireSansFBBox = BiondiFBBox;
    public static float[] QuireSansProLightFBBox = BiondiFBBox;
    public static float[] SabonNextLTFBBox = BiondiFBBox;
    public static float[] SagonaBookFBBox = BiondiFBBox;
    public static float[] SagonaExtraLightFBBox = BiondiFBBox;
    public static float[] SelawikFBBox = BiondiFBBox;
    public static float[] SelawikSemiboldFBBox = BiondiFBBox;
    public static float[] SelawikLightFBBox = BiondiFBBox;
    public static float[] SourceSansProFBBox = BiondiFBBox;
    public static float[] SourceSansProExtraLightFBBox = BiondiFBBox;
    public static float[] SourceSansProLightFBBox = BiondiFBBox;
    public static float[] SourceSansProBlackFBBox = BiondiFBBox;
    public static float[] SourceSansProSemiboldFBBox = BiondiFBBox;
    public static float[] TheHandFBBox = BiondiFBBox;
    public static float[] TheHandBlackFBBox = BiondiFBBox;
    public static float[] TheHandExtrablackFBBox = BiondiFBBox;
    public static float[] TheHandLightFBBox = BiondiFBBox;
    public static float[] TheSerifHandFBBox = BiondiFBBox;
    public static float[] TheSerifHandBlackFBBox = BiondiFBBox;
    public static float[] TheSerifHandExtrablackFBBox = BiondiFBBox;
    public static float[] TheSerifHandLightFBBox = BiondiFBBox;
    public static float[] TisaOffcSerifProFBBox = BiondiFBBox;
    public static float[] TisaOffcSerifProThinFBBox = BiondiFBBox;
    public static float[] WalbaumDisplayFBBox = BiondiFBBox;
    public static float[] WalbaumDisplayHeavyFBBox = BiondiFBBox;
    public static float[] WalbaumDisplayLightFBBox = BiondiFBBox;
    public static float[] WalbaumDisplaySemiboldFBBox = BiondiFBBox;
    public static float[] WalbaumHeadingFBBox = BiondiFBBox;
    public static float[] WalbaumTextFBBox = BiondiFBBox;

    public static float[] AbadiExtraLightFBBox = BiondiFBBox;
    public static float[] OCRBFBBox = BiondiFBBox;

    public static float[] BierstadtFBBox = BiondiFBBox;
    public static float[] BierstadtDisplayFBBox = BiondiFBBox;
    public static float[] GrandviewFBBox = BiondiFBBox;
    public static float[] GrandviewDisplayFBBox = BiondiFBBox;
    public static float[] SeafordFBBox = BiondiFBBox;
    public static float[] SeafordDisplayFBBox = BiondiFBBox;
    public static float[] SkeenaFBBox = BiondiFBBox;
    public static float[] SkeenaDisplayFBBox = BiondiFBBox;
    public static float[] TenoriteFBBox = BiondiFBBox;
    public static float[] TenoriteDisplayFBBox = BiondiFBBox;
}
