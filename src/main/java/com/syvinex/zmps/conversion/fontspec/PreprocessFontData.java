/*
 * Reads the TrueType font files named by TargetFontSpec and generates Java source for the font
 * tables plus binary metrics files. main sets the source folder and the check flag, then
 * dumpMetricsAndEncodings derives the output paths, writes FontNameTable.java, and runs each style
 * of every family through processFile. processFile calls buildFontTables to parse one font into
 * the shared fields targetFontStyle, ttfh and packedMapping, and then writes that font's metrics
 * and codings. Encodings are deduplicated into one shared array by getEncodingIndex, and glyph
 * names accumulate in the static glyphTable across all fonts. The metrics writers must be closed
 * before the written Current.dfm is reread and checked.
 */
package com.syvinex.zmps.conversion.fontspec;

import com.syvinex.java.util.ConversionException;
import com.syvinex.java.util.SeekableInput;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.compatibility.MissingFeatures;
import com.syvinex.zmps.conversion.emitter.Encoding;
import com.syvinex.zmps.conversion.emitter.FontCodings;
import com.syvinex.zmps.conversion.emitter.FontMetrics;
import com.syvinex.zmps.conversion.emitter.MACglyphs;
import com.syvinex.zmps.conversion.emitter.PSTargetFontFamily;
import com.syvinex.zmps.conversion.emitter.PSTargetFontStyle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.Vector;
import java.util.zip.CRC32;

/**
 *  Utility class which reads the font TTFs specified in TargetFontSpec
 *    and generates FontNameTable.java, FontData.java, FontData2.java, CodeData.java
 *    and Encodings.java, plus the Current.dfm, Delta.dfm and Extended.dfmz metrics files.
 */
public class PreprocessFontData {

  /**
   * Folder holding the source font files. main replaces it with its first argument, and
   * buildFontTables resolves it through caseInsensitiveFile before appending each file name.
   */
  private String baseDirSourceTTF = "T:\\Engineering\\MSO_Conv\\Fonts";

  // The checksum FontInfoManager expects of the baseline Standard.dfm.
  private static final long standardChecksum = 3148149949L;

  /**
   * Root under which the generated code and metrics folders are placed. dumpMetricsAndEncodings
   * fills it and the three paths below only while it is still null.
   */
  private String outputBasePath;


  private String outputCodePath;
  private String outputResourcesPath;
  private String outputMetricsPath;

  /**
   * Platform path separator, set by the constructor. It is static, so path building only works
   * after an instance has been created.
   */
  private static String _fs_;

  /**
   * CRC of the font spec from getSpecChecksum. It is written into FontNameTable.java and passed
   * when closing and rereading the metrics files, so the generated code and the metrics data carry
   * the same value.
   */
  private long checksum;



  /**
   * Folds every spec entry into one CRC32, in list order: the flag booleans as 1 or 0, then the
   * names, weights, optical size and style fields. CRC32.update(int) takes only the low eight
   * bits, so a weight of 400 contributes the same byte as 144. Reordering these updates or the
   * entries changes the result, as does any change to a covered field.
   */
  public static long getSpecChecksum()
  {
    TargetFontSpec spec = new TargetFontSpec();

    CRC32 crc = new CRC32();

    for (TargetFontSpec.TFS e : spec.fontNameList)
    {
      crc.update(e.fNoMM ? 1 : 0);
      crc.update(e.isCID ? 1 : 0);
      crc.update(e.isT42 ? 1 : 0);

      crc.update(e.winName.getBytes());
      crc.update(e.regularFileName.getBytes());
      crc.update(e.boldFileName.getBytes());
      crc.update(e.italicFileName.getBytes());
      crc.update(e.bolditalicFileName.getBytes());


      crc.update(e.weight);
      crc.update(e.boldWeight);
      crc.update(e.italicWeight);
      crc.update(e.bolditalicWeight);
      crc.update(e.opticalSize);

      crc.update(e.fSerif ? 1 : 0);
      crc.update(e.fCaps ? 1 : 0);
      crc.update(e.fReducedHeight ? 1 : 0);
      crc.update(e.scriptType);
      crc.update(e.style);
    }

    return crc.getValue();
  }
  
  private String getBaseDirGeneratedFontCode()
  {
    String packageName = this.getClass().getPackage().getName();
    packageName = packageName.replaceFirst("fontspec", "fontdata");
    packageName = packageName.replace('.',_fs_.charAt(0));
    
    String dirProject = DOSettings.DO_PROJECT;
    if (dirProject == null)
      dirProject = System.getProperty("user.dir");

    return dirProject + _fs_ + packageName + _fs_;
  }
  
  private String getBaseDirGeneratedFontData()
  {
    return DOSettings.getPathToResource("Fonts");
  }
  
  /**
   * Private, so instances come only from main. Sets the shared separator that every path string
   * below depends on.
   */
  private PreprocessFontData()
  {
    _fs_ = System.getProperty("file.separator");

  }

  /**
   * Starts CodeData.java with the generated-file warning; the caller adds the package, the imports
   * and the class header.
   */
  private static void fontMetricIntro(PrintWriter out)
  {
	out.println(doNotEditWarning);
  }

  /**
   * Writes the warning, package line, imports and class opening of FontData or FontData2, with a
   * column legend as a comment. The caller appends the metrics constants, the fontDataInit method
   * and the closing braces.
   */
  private static void fontMetricIntroFontData(PrintWriter out, String packageStatement, String className)
  {
	out.println(doNotEditWarning);
	out.println(packageStatement);
	
	
    out.println("import com.syvinex.zmps.conversion.emitter.FontMetrics;");
    out.println("import com.syvinex.zmps.conversion.emitter.PSTargetFontFamily;\n");
    
    out.println("public class " + className);

    out.println("{ //                                                                                                   maxAscender typoAscender maxDescender typoDescender     lineGap  typoLinegap         xMin         yMin         xMax         yMax       uPerEm        ulPos      ulWidth       strPos     strWidth     superPos    superSize       subPos      subSize  WeightClass   WidthClass  fsSelection  FirstCharInd   LastCharInd     encoding   fixedPitch CharRange1 CharRange2 CharRange3 CharRange4   PANOSE0   PANOSE1   maxWidth     avgWidth nWidths");
  }


  /**
   * Returns the slot of encodingArray that holds an encoding equal to the given one, adding a copy
   * at the first empty slot when none matches; a slot with nGlyphs 0 ends the used part. Entries
   * are compared by glyph count first, where an encoding starting with the MAC glyph set counts as
   * 258. Two such MAC entries match at once; otherwise the glyph indexes are compared one by one.
   * For example, if slot 0 holds a 300-glyph encoding and another font brings the same 300
   * indexes, 0 is returned and nothing is added.
   */
  private static short getEncodingIndex(Encoding encoding, Encoding[] encodingArray)
  {
    short i = 0;

    int PSGlyphs = encoding.startMAC?258:encoding.nGlyphs;

    // Scanning stops at the first empty slot, so the array needs a zero-count slot past the last
    // stored encoding.
    while (encodingArray[i].nGlyphs !=0)
    {
      if (PSGlyphs == encodingArray[i].nGlyphs)
      {
        if (encoding.startMAC && encodingArray[i].startMAC)
         return i;

        if (encoding.startMAC)
        	break;

        // not startMAC: compare the glyph indices one by one

        int i0 = 0;

        int nGlyphs = PSGlyphs;

        // Counts leading equal glyph indexes; only a run as long as the whole encoding counts as a
        // match.
        while (i0 < nGlyphs)
        {
          if (encoding.encoding[i0] != encodingArray[i].encoding[i0])
          {
            break;
          }

          i0++;
        }

        if (i0 != nGlyphs)
         i++;
        else
         return i;
      }
      else
        i++;
    }

    // No stored encoding matched, so the copy goes into the empty slot that ended the scan.
    encodingArray[i] = encoding.copy();

    return i;
  }


  /**
   * Writes FontNameTable.java into the given folder. It holds the spec checksum, one
   * PSTargetFontFamily for each spec entry not marked supported == -1, and then a MultiMaster
   * constant for each such entry that is neither fNoMM, CID nor T42. If the file cannot be opened,
   * the error is reported and nothing is written.
   */
  private void preprocessFontTable( String outDirName)
  {
    String listFileName = String.format("%sFontNameTable.java",outDirName + _fs_);

    PrintStream fl;
    try {
      System.out.printf("Opening font code for write: %s\n", listFileName);
      File listOutFile = new File(listFileName);
      OutputStream listOutStream = new FileOutputStream(listOutFile);
      fl = new PrintStream(listOutStream);
    } catch (Exception e) {
      System.err.println("Error writing to file "+listFileName + "\n" + e);
      return;
    }

    fl.println(doNotEditWarning);
    fl.printf("package com.syvinex.zmps.conversion.fontdata;\n");
    fl.printf("import com.syvinex.zmps.conversion.emitter.PSTargetFontFamily;\n");
    fl.printf("import com.syvinex.zmps.conversion.emitter.MultiMaster;\n");
    fl.printf("import com.syvinex.zmps.conversion.emitter.MultiMasterData;\n\n");
    fl.println("public class FontNameTable {");
    // Printed as a hex long literal, so a value above Integer.MAX_VALUE still compiles in the
    // generated class.
    fl.printf("    static public long specChecksum = 0x%xL;   // for detecting mismatches\n",new Long(checksum));
    fl.println("    public PSTargetFontFamily fontNameTable[] =");
    fl.println("    {   //               winName PSName fileName PSboldName boldFileName PSitalicName italicFileName PSbolditalicName bolditalicFileName ");
    fl.println("        //      bFactor isT42 MM");

    TargetFontSpec tfsTable = new TargetFontSpec();
    
    TargetFontSpec.TFS [] fonts = tfsTable.fontNameList;
        
    for (int index = 0; index < fonts.length; )
    {
      TargetFontSpec.TFS tfs = fonts[index++];
      
      // Strips hyphens, dots and spaces to form part of a Java identifier. For example, a winName
      // of Foo Sans-Pro 2.0 gives FooSansPro20 and the reference MM_FooSansPro20. The dot is
      // escaped because replaceAll takes a regular expression.
      String strippedName = tfs.winName.replaceAll("-","");
      strippedName = strippedName.replaceAll("\\.","");
      strippedName = strippedName.replaceAll(" ","");

      String mmSpec;

      // Only entries that are neither fNoMM, CID nor T42 refer to a MultiMaster. The second loop
      // declares a constant under the same condition, so every MM_ reference emitted here has a
      // declaration.
      if (!tfs.fNoMM && !tfs.isCID && !tfs.isT42)
        mmSpec = "MM_"+strippedName;
      else
        mmSpec = "null";

      if (tfs.supported == -1)
        continue;

      fl.printf("        new PSTargetFontFamily(\"%s\", ",tfs.winName);
      // Only T42 fonts carry PostScript names. For the rest, the word null is written inside the
      // quotes, so the generated code passes that text as a string.
      String psName = tfs.isT42?tfs.PSregularName:"null";
      fl.printf("\"%s\", \"%s\", ",psName,tfs.regularFileName);
      psName = tfs.isT42?tfs.PSboldName:"null";
      fl.printf("\"%s\", \"%s\", ",psName,tfs.boldFileName);
      psName = tfs.isT42?tfs.PSitalicName:"null";
      fl.printf("\"%s\", \"%s\", ",psName,tfs.italicFileName);
      psName = tfs.isT42?tfs.PSbolditalicName:"null";
      fl.printf("\"%s\", \"%s\", ",psName,tfs.bolditalicFileName);

      fl.printf("\n                ");

      // Every entry gets the same bFactor value.
      fl.printf("0.0125, ");


      fl.printf("%s, ",tfs.isT42?"true":"false");

      fl.printf("%s",mmSpec);
      fl.printf("),\n");
    }

    fl.println("    };\n");

    fl.println("    //  name weight boldWeight italicWeight bolditalicWeight opticalSize fontBBox monoSpaced serif caps reducedHeight scriptType style");

    for (int index = 0; index < fonts.length; )
    {
      TargetFontSpec.TFS tfs = fonts[index++];
      if (tfs.supported == -1)
        continue;

      if (tfs.fNoMM || tfs.isCID || tfs.isT42)
        continue;

      String strippedName = tfs.winName.replaceAll("-","");
      strippedName = strippedName.replaceAll("\\.","");
      strippedName = strippedName.replaceAll(" ","");


      // The weights and optical size are written with (short) casts. The bounding box is a
      // reference to a MultiMasterData field named after the stripped name, which
      // FontNameTable.java does not declare, so that field must exist for the generated class to
      // compile.
      fl.printf("    private static final MultiMaster MM_%s = new MultiMaster(\"%s\", ",strippedName,tfs.winName);
      fl.printf("(short)%d, ",new Integer(tfs.weight));
      fl.printf("(short)%d, ",new Integer(tfs.boldWeight));
      fl.printf("(short)%d, ",new Integer(tfs.italicWeight));
      fl.printf("(short)%d, ",new Integer(tfs.bolditalicWeight));
      fl.printf("(short)%d, ",new Integer(tfs.opticalSize));
      fl.printf("MultiMasterData.%sFBBox, ",strippedName);
      fl.printf("%s, ",tfs.monoSpaced?"true":"false");
      fl.printf("%s, ",tfs.fSerif?"true":"false");
      fl.printf("%s, ",tfs.fCaps?"true":"false");
      fl.printf("%s, ",tfs.fReducedHeight?"true":"false");
      fl.printf("%d, ",new Integer(tfs.scriptType));
      fl.printf("%d",new Integer(tfs.style));


      fl.printf(");\n");
    }

    fl.println("}");

    fl.close();

  }

  /**
   * Header printed first in every generated Java file.
   */
  private static final String doNotEditWarning = "/* Copyright (c) 2013-2015 Sample Vendor Co.  All rights reserved. */\n" +
          "// Do not change this file, automatically generated by PreprocessFontData.java.";
  /**
   * winName of the family being processed. It prefixes every metrics array name, such as Foo
   * Sans_r_w for regular widths, and the final check rebuilds the same name.
   */
  private String targetName;
  /**
   * Style filled by the latest buildFontTables call. processFile reads its metrics and codings
   * right after, and dumpMetricsAndEncodings keeps the regular one for the final check.
   */
  private PSTargetFontStyle targetFontStyle;
  /**
   * Parser of the latest font; processFile takes its kerning table from here.
   */
  private TTFHeader ttfh;
  /**
   * Packed Unicode-to-glyph map of the latest font, written as the _pm array.
   */
  private byte packedMapping[];

  /**
   * Per-block and per-code-point counters fed by logGlyphs. They are allocated in
   * dumpMetricsAndEncodings before the first font is read, because logGlyphs indexes them
   * directly.
   */
  private int blockRefs[] = null;
  private int glyphRefs[] =  null;
  /**
   * Running byte totals for the summary: four bytes per width entry and two per kerning short.
   */
  private int tot_m_wl_sz = 0;
  private int tot_m_kern_sz = 0;



  /**
   * Family list from the spec, used by every per-family loop.
   */
  private PSTargetFontFamily[] targetFontFamilyTable;


  /**
   * Writer for Current.dfm, linked to the Delta and Extended writers. processFile and the
   * glyph-name and encoding steps all write through it.
   */
  private FontMetricsWriter fmw;
  
  // families with an index above this go to FontData2.java
  private static final int fdLimit = 500;



  /**
   * Reads one font file and emits its data: a FontMetrics constant into fd, a FontCodings constant
   * into CDemitFile, and the packed map, widths, optional kerning and optional glyph bounds into
   * the metrics writer. CID fonts get no Encoding and encoding index 0. Other fonts get the index
   * of a matching or newly added entry in encodingArray. Returns false, writing nothing, when no
   * widths were found.
   */
  private boolean processFile(String fileName, String encodingClass, String title, String requestedTargetFontName, PrintWriter fd, PrintWriter CDemitFile, Encoding[] encodingArray)
  {
    Encoding encoding = encodingClass.equals( "CID" )? null : new Encoding();

    buildFontTables(fileName,encodingClass,encoding);

    // buildFontTables returns quietly when the file cannot be opened, leaving a style without
    // widths. The width check here is what reports that case.
    if (targetFontStyle.fontMetrics.getWidths()==null)
    {
      System.err.println("No info available for "+fileName);

      return false;
    }

    int wLength = targetFontStyle.fontMetrics.getWidths().length;


    String filler = "";

    String parFormat = "    public static final FontMetrics %sMetrics%s = new FontMetrics((short)%5d,(short)%5d,(short)%5d,(short)%5d,(short)%5d,(short)%5d,(short)%5d,(short)%5d,(short)%5d,(short)%5d,(short)%5d,(short)%5d,(short)%5d,(short)%5d,(short)%5d,(short)%5d,(short)%5d,(short)%5d,(short)%5d,(short)%5d,(short)%5d,%6d);\n";

    // Pads the constant name to 40 characters so the columns line up under the legend; a name of
    // 40 or more characters gets no padding.
    for (int j=0;j<40-requestedTargetFontName.length();j++) filler += " ";

    // The arguments below must follow the parameter order of the FontMetrics constructor that the
    // generated line calls.
    fd.printf(parFormat,
              requestedTargetFontName, filler,
              new Integer(targetFontStyle.fontMetrics.getMaxAscender()),
              new Integer(targetFontStyle.fontMetrics.getUsWinAscent()),
              new Integer(targetFontStyle.fontMetrics.getMaxDescender()),
              new Integer(targetFontStyle.fontMetrics.getUsWinDescent()),
              new Integer(targetFontStyle.fontMetrics.getLineGap()),
              new Integer(targetFontStyle.fontMetrics.getxMin()),
              new Integer(targetFontStyle.fontMetrics.getyMin()),
              new Integer(targetFontStyle.fontMetrics.getxMax()),
              new Integer(targetFontStyle.fontMetrics.getyMax()),
              new Integer(targetFontStyle.fontMetrics.getuPerEm()),
              new Integer(targetFontStyle.fontMetrics.getUlPos()),
              new Integer(targetFontStyle.fontMetrics.getUlWidth()),
              new Integer(targetFontStyle.fontMetrics.getStrPos()),
              new Integer(targetFontStyle.fontMetrics.getStrWidth()),
              new Integer(targetFontStyle.fontMetrics.getSuperPos()),
              new Integer(targetFontStyle.fontMetrics.getSuperSize()),
              new Integer(targetFontStyle.fontMetrics.getSubPos()),
              new Integer(targetFontStyle.fontMetrics.getSubSize()),
              new Integer(targetFontStyle.fontMetrics.getUsWeightClass()),
              new Integer(targetFontStyle.fontMetrics.getEncoding()),
              new Integer(targetFontStyle.fontMetrics.getFixedPitch()),
              new Integer(targetFontStyle.fontMetrics.getnWidths()));


    filler = "";

    for (int j=0;j<40-requestedTargetFontName.length();j++) filler += " ";

    // Must come after buildFontTables has filled encoding, since the comparison and the copy use
    // its glyph indexes.
    targetFontStyle.fontCodings.encodingIndex = encoding==null?0:getEncodingIndex(encoding, encodingArray);


    // Array names are winName, style letter and kind, for example Foo Sans_b_w for bold widths.
    // The check at the end looks up the regular _w name.
    fmw.writeByteArray(targetName+"_"+title+"_pm",packedMapping);
    fmw.writeShortArray(targetName+"_"+title+"_w",targetFontStyle.fontMetrics.getWidths());
    // Kerning is optional, and each short counts two bytes in the total.
    if (ttfh.t_kern != null)
    {
    	fmw.writeShortArray(targetName+"_"+title+"_kern",ttfh.t_kern);
    	tot_m_kern_sz += (ttfh.t_kern.length*2);
    }
    // The four per-glyph bound arrays are written together, through the extended-array method,
    // whenever glyph xmax data exists.
    if (targetFontStyle.fontMetrics.getGlyphxmax() != null)
    {
      fmw.writeExtShortArray(targetName+"_"+title+"_xm",targetFontStyle.fontMetrics.getGlyphxmax());
      fmw.writeExtShortArray(targetName+"_"+title+"_xn",targetFontStyle.fontMetrics.getGlyphxmin());
      fmw.writeExtShortArray(targetName+"_"+title+"_ym",targetFontStyle.fontMetrics.getGlyphymax());
      fmw.writeExtShortArray(targetName+"_"+title+"_yn",targetFontStyle.fontMetrics.getGlyphymin());
    }
    
    // Widths plus left side bearings: 256 entries add 1024 bytes.
    tot_m_wl_sz += (4*wLength);
    Log.logPrintf(1,"widths + lsbs: %d bytes\n",(4*wLength));
    
    // Codings constant with glyph count, encoding class (PS, MM or CID) and encoding index. It is
    // named like the metrics constant, with Codings in place of Metrics.
    parFormat = "    public static final FontCodings %sCodings%s = new FontCodings(%5d, \"%s\", (short)%5d); \n";
    CDemitFile.printf(parFormat,
                        requestedTargetFontName, filler,
                        new Integer(targetFontStyle.fontCodings.nGlyphs),
                        encodingClass,
                        new Short(targetFontStyle.fontCodings.encodingIndex));
    

    return true;
  }



  /**
   * Runs the whole generation in a fixed order. It derives the paths, computes the checksum,
   * writes FontNameTable.java, opens FontData, FontData2 and CodeData, opens the metrics writers
   * and processes the four styles of every family. It then closes the init methods, writes the
   * glyph names and Encodings.java, closes Current.dfm, optionally rereads and checks it, and logs
   * a summary. A failure to open a generated Java file reports and returns early. A failure to
   * create the metrics folder, or a failed check, throws ConversionException.
   */
  private void dumpMetricsAndEncodings()
  {
    
    String packageName = this.getClass().getPackage().getName();
    packageName = packageName.replaceFirst("fontspec", "fontdata");
    String packageStatement = "package\t"+packageName+";\n";
    
    // Paths come from the project folder, or from user.dir, going up one level when user.dir lacks
    // the package folder. For example, with user.dir /w/proj/tools and no com/syvinex folder below
    // it, the base becomes /w/proj.
    if (outputBasePath == null)
    {
      String localPath = packageName.replace('.',_fs_.charAt(0));
      outputBasePath = DOSettings.DO_PROJECT;
      if (outputBasePath == null)
      {
        outputBasePath = System.getProperty("user.dir");
        if (!new File(outputBasePath+_fs_+localPath).isDirectory())
        {
          int lastFS = outputBasePath.lastIndexOf(_fs_,outputBasePath.length()-1);
          if (lastFS > 0) outputBasePath = outputBasePath.substring(0,lastFS);
        }
      }
      outputCodePath = outputBasePath+_fs_+localPath;
      // Resources sit beside fontdata: the first fontdata in the code path becomes resources, and
      // the metrics go to its fonts/Metrics subfolder.
      outputResourcesPath = outputCodePath.replaceFirst("fontdata","resources");
      String Metrics =_fs_+"fonts"+_fs_+"Metrics";
      outputMetricsPath = outputResourcesPath + Metrics;
    }
    
    Log.logPrintf(1, "Writing into fontdata dir = %s\n",outputCodePath);

    
    TargetFontSpec tfs = new TargetFontSpec();
    this.targetFontFamilyTable = tfs.fontNameList;
    
    // Computed before preprocessFontTable, which prints it.
    checksum = getSpecChecksum();


    preprocessFontTable(outputCodePath);
    
    String FDfileName = outputCodePath+_fs_+"FontData.java";
    String FD2fileName = outputCodePath+_fs_+"FontData2.java";
    String CDfileName = outputCodePath+_fs_+"CodeData.java";
    // One encoding slot per style of each family. Every slot starts with nGlyphs 0, the empty
    // marker at which getEncodingIndex and the Encodings loops stop.
    Encoding[] encodingArray = new Encoding[targetFontFamilyTable.length*4];
    // Generated constant names per family, in regular, bold, italic, bold italic order. null marks
    // a style without a file or one that processFile rejected.
    String[][] fontTable = new String[targetFontFamilyTable.length][4];
    
    int i;
    for (i=0;i<targetFontFamilyTable.length*4;i++)
    {
      encodingArray[i] = new Encoding();
      encodingArray[i].nGlyphs = 0;
    }
    PrintWriter FDemitFile;
    PrintWriter FD2emitFile;
    try {
      System.out.printf("Opening font code for write: %s\n",FDfileName);
      File FDoutFile = new File(FDfileName);
      File FD2outFile = new File(FD2fileName);
      FileOutputStream FDoutStream = new FileOutputStream(FDoutFile);
      FileOutputStream FD2outStream = new FileOutputStream(FD2outFile);
      FDemitFile = new PrintWriter(FDoutStream);
      FD2emitFile = new PrintWriter(FD2outStream);
    } catch (Exception e) {
      System.err.println("Error writing to file "+FDfileName + "\n" + e);
      return;
    }

    fontMetricIntroFontData(FDemitFile,packageStatement,"FontData");
    fontMetricIntroFontData(FD2emitFile,packageStatement,"FontData2");
    
    PrintWriter CDemitFile;
    try {
      System.out.printf("Opening font code for write: %s\n",CDfileName);
      File CDoutFile = new File(CDfileName);
      FileOutputStream CDoutStream = new FileOutputStream(CDoutFile);
      CDemitFile = new PrintWriter(CDoutStream);
    } catch (Exception e) {
      System.err.println("Error writing to file "+CDfileName + "\n" + e);
      return;
    }

    fontMetricIntro(CDemitFile);
    CDemitFile.println(packageStatement);
    CDemitFile.println("import com.syvinex.zmps.conversion.emitter.FontCodings;");
    CDemitFile.println("import com.syvinex.zmps.conversion.emitter.PSTargetFontFamily;\n");

    CDemitFile.println("public class CodeData");
    CDemitFile.println("{ //                                                                                                     nSegments  searchRange  entrySelect   rangeShift nOffsetIndex nGlyphs enc. class&index");
    
   

    
    // The metrics folder is created on demand. If that fails, the open Java writers are closed
    // before throwing.
    File fmdir =  new File(outputMetricsPath);
    if (!fmdir.exists())
    {
      if (!fmdir.mkdirs())
      {
        FDemitFile.close();
        FD2emitFile.close();
        CDemitFile.close();
    	throw new ConversionException("Could not create metrics directory: " + outputMetricsPath);
      }
    }
    
    // Sized for code points below 0x400000, as 64*256 blocks of 256 each.
    blockRefs = new int[256*64];
    glyphRefs = new int[256*64*256];

    System.out.printf("Opening complete font data for write: %s\n",outputMetricsPath+_fs_+"Current.dfm");
    // fmw is the writer all later calls go through. The Delta and Extended writers are reached
    // only through its alternateFmw and extendedFmr links.
    fmw = new FontMetricsWriter(outputMetricsPath+_fs_+"Current.dfm");
    System.out.printf("Opening delta font data for write: %s\n",outputMetricsPath+_fs_+"Delta.dfm");
    FontMetricsWriter fmwDelta = new FontMetricsWriter(outputMetricsPath+_fs_+"Delta.dfm");
    fmw.alternateFmw = fmwDelta;
    System.out.printf("Opening extended font data for write: %s\n",outputMetricsPath+_fs_+"Extended.dfmz");
    FontMetricsWriter fmwExtented = new FontMetricsWriter(outputMetricsPath+_fs_+"Extended.dfmz");
    fmw.extendedFmr = fmwExtented;


    // Init the fmr of both Delta.dfm and Extended.dfmz from the baseline Standard.dfm
    if (SeekableInput.openResource("fonts/Metrics/Standard.dfm", false) != null)
    {
      fmwDelta.baseFmr = new FontMetricsReader("Standard.dfm",true,standardChecksum);
      fmwExtented.baseFmr = new FontMetricsReader("Standard.dfm",true,standardChecksum);
    }
    else
    {
      // No baseline: the complete set is also written as Standard.dfm, with the checksum the
      // reader expects of it, and Delta.dfm, what differs from it, is empty.
      System.out.printf("No Standard.dfm baseline; writing one: %s\n",outputMetricsPath+_fs_+"Standard.dfm");
      FontMetricsWriter fmwStandard = new FontMetricsWriter(outputMetricsPath+_fs_+"Standard.dfm");
      fmwStandard.fixedChecksum = new Long(standardChecksum);
      fmw.alternateFmw = fmwStandard;
      fmwDelta.close(checksum);
    }

    // Regular style of each family, kept for the width check after Current.dfm is closed. It stays
    // null for a family whose regular file is missing or rejected.
    PSTargetFontStyle[] saveRegularStyles = new PSTargetFontStyle[targetFontFamilyTable.length];

    for (i=0;i<targetFontFamilyTable.length;i++)
    {
      PSTargetFontFamily fontFamily = targetFontFamilyTable[i];
      String title;
      String eClass;
      Encoding[] currentEncodingArray;
      this.targetName = fontFamily.winName;
      // CID families get no shared encoding array, so processFile gives them no Encoding. The
      // others are MM when the family has a MultiMaster and PS otherwise.
      if(fontFamily.isCID) {
        eClass = new String("CID");
        currentEncodingArray = null;
      } else {
        eClass = fontFamily.multiMaster == null
                ? new String("PS") : new String("MM");
        currentEncodingArray = encodingArray;
      }

      PrintWriter fd = FDemitFile;
      // Families at index 501 and above go to FontData2, while index 500 still goes to FontData.
      // The init loop below uses the same test, so each setter lands in the class that declares
      // its constant.
      if (i > fdLimit) fd = FD2emitFile;

      if (fontFamily.regularFileName.length() != 0)
      {
        // Constant names are the winName without hyphens, dots or spaces, plus a style suffix. For
        // example, Foo Sans-Pro gives FooSansPro, FooSansProBold, FooSansProItalic and
        // FooSansProBoldItalic.
        String requestedTargetFontName = fontFamily.winName;
        requestedTargetFontName = requestedTargetFontName.replace("-","");
        requestedTargetFontName = requestedTargetFontName.replace(".","");
        requestedTargetFontName = requestedTargetFontName.replace(" ","");
        title = "r";

        // The name is recorded only on success, so the init methods refer only to constants that
        // were written.
        if (processFile(fontFamily.regularFileName,eClass, title,  requestedTargetFontName, fd, CDemitFile, currentEncodingArray))
        {
          fontTable[i][0] = requestedTargetFontName;
          saveRegularStyles[i] = targetFontStyle;
        }
      } else {
        fontTable[i][0] = null;
      }
      if ( fontFamily .boldFileName.length() != 0)
      {
        String requestedTargetFontName = fontFamily.winName;
        requestedTargetFontName = requestedTargetFontName.replace("-","");
        requestedTargetFontName = requestedTargetFontName.replace(".","");
        requestedTargetFontName = requestedTargetFontName.replace(" ","");
        requestedTargetFontName = requestedTargetFontName.concat( "Bold");
        title = "b";
        if (processFile(fontFamily.boldFileName, eClass, title, requestedTargetFontName, fd, CDemitFile, currentEncodingArray))
        {
          fontTable[i][1] = requestedTargetFontName;
        }
      } else {
        fontTable[i][1] = null;
      }

      if (fontFamily.italicFileName.length() != 0)
      {
        String requestedTargetFontName = fontFamily.winName;
        requestedTargetFontName = requestedTargetFontName.replace("-","");
        requestedTargetFontName = requestedTargetFontName.replace(".","");
        requestedTargetFontName = requestedTargetFontName.replace(" ","");
        requestedTargetFontName = requestedTargetFontName.concat( "Italic" );
        title = "i";
        if (processFile(fontFamily.italicFileName, eClass, title, requestedTargetFontName, fd, CDemitFile, currentEncodingArray))
        {
          fontTable[i][2] = requestedTargetFontName;
        }
      } else {
        fontTable[i][2] = null;
      }

      if (fontFamily.bolditalicFileName.length() != 0){
        String requestedTargetFontName = fontFamily.winName;
        requestedTargetFontName = requestedTargetFontName.replace("-","");
        requestedTargetFontName = requestedTargetFontName.replace(".","");
        requestedTargetFontName = requestedTargetFontName.replace(" ","");
        requestedTargetFontName = requestedTargetFontName.concat( "BoldItalic" );

        title = "bi";
        if (processFile(fontFamily.bolditalicFileName, eClass, title, requestedTargetFontName, fd, CDemitFile, currentEncodingArray))
        {
          fontTable[i][3] = requestedTargetFontName;
        }
      } else {
        fontTable[i][3] = null;
      }
    }

    // Both classes get a fontDataInit that attaches the metrics constants to the family list.
    FDemitFile.println();
    FDemitFile.println("    public static void fontDataInit(PSTargetFontFamily fontFamilyList[])");
    FDemitFile.println("    {");

    FD2emitFile.println();
    FD2emitFile.println("    public static void fontDataInit(PSTargetFontFamily fontFamilyList[])");
    FD2emitFile.println("    {");

    int j;
    // generatedIndex counts positions in the generated family table, while i counts spec entries.
    int generatedIndex = 0;
    for (i=0;i<targetFontFamilyTable.length;i++)
    {
      if (tfs.fontNameList[i].supported == -1)
        continue;
      PrintWriter fd = FDemitFile;
      if (i > fdLimit) fd = FD2emitFile;

      // Column j picks the setter: 0 regular, 1 bold, 2 italic, 3 bold italic.
      for (j = 0;j < 4; j++)
      {
        if (fontTable[i][j] != null)
        {
          if (j==0)
           fd.printf("\tfontFamilyList[%d].setRegularMetrics(%sMetrics);\n",
                     new Integer(generatedIndex),
                     fontTable[i][j]);
          if (j==1)
           fd.printf("\tfontFamilyList[%d].setBoldMetrics(%sMetrics);\n",
                     new Integer(generatedIndex),
                     fontTable[i][j]);
          if (j==2)
           fd.printf("\tfontFamilyList[%d].setItalicMetrics(%sMetrics);\n",
                     new Integer(generatedIndex),
                     fontTable[i][j]);
          if (j==3)
           fd.printf("\tfontFamilyList[%d].setBolditalicMetrics(%sMetrics);\n",
                     new Integer(generatedIndex),
                     fontTable[i][j]);

        }
      }

      // generatedIndex goes up only for supported families, as FontNameTable leaves the
      // unsupported ones out, so the indexes match the generated table.
      generatedIndex++;
    }

    FDemitFile.println("    }");
    FDemitFile.println("}");
    // Closing flushes the PrintWriter, so FontData and FontData2 are complete at this point.
    FDemitFile.close();
    
    FD2emitFile.println("    }");
    FD2emitFile.println("}");
    FD2emitFile.close();

    CDemitFile.println();

    CDemitFile.println("    public static void codeDataInit(PSTargetFontFamily fontInfoList[])");
    CDemitFile.println("    {");
    
    // Counts the same way as fontDataInit, so the codings and metrics of one family go to the same
    // list position.
    generatedIndex = 0;
    for (i=0;i<targetFontFamilyTable.length;i++)
    {
      if (tfs.fontNameList[i].supported == -1)
        continue;
      for (j = 0;j < 4; j++)
      {
        if (fontTable[i][j] != null)
        {
          if (j==0)
            CDemitFile.printf("\tfontInfoList[%d].setRegularCodings(%sCodings);\n",
                              new Integer(generatedIndex), fontTable[i][j]);
          if (j==1)
           CDemitFile.printf("\tfontInfoList[%d].setBoldCodings(%sCodings);\n",
                             new Integer(generatedIndex), fontTable[i][j]);
          if (j==2)
           CDemitFile.printf("\tfontInfoList[%d].setItalicCodings(%sCodings);\n",
                             new Integer(generatedIndex), fontTable[i][j]);
          if (j==3)
           CDemitFile.printf("\tfontInfoList[%d].setBolditalicCodings(%sCodings);\n",
                             new Integer(generatedIndex), fontTable[i][j]);
        }
      }
      generatedIndex++;
    }

    CDemitFile.println("    }");
    CDemitFile.println("}");
    CDemitFile.close();



    // Write out the glyph names

    int glyphStorageSize = 1; // for size of unique glyph count
    // Glyph names from every font are packed into one char array: the count, then for each name
    // its length and its characters. For example, names A and Bb give 2, 1, A, 2, B, b, six chars
    // in all. The count and each length are stored as one char, so they must fit in 16 bits.
    for (j = 0; j < glyphTable.size(); ++j)
    {
      String glyphName = glyphTable.elementAt(j);
      glyphStorageSize += 1 + glyphName.length(); // for size of names
    }

    char[] glyphStorage = new char[glyphStorageSize];

    glyphStorage[0] = (char) glyphTable.size();

    int p = 1;
    for (j = 0; j < glyphTable.size(); ++j)
    {
      String glyphName = glyphTable.elementAt(j);
      glyphStorage[p++] = (char)glyphName.length();
      for (int k = 0; k < glyphName.length(); ++k)
        glyphStorage[p++] = glyphName.charAt(k);
    }

    // Written into Current.dfm as glyphNames; encodings refer to these names by position.
    fmw.writeCharArray("glyphNames",glyphStorage);

    // And the Encoding Array

    int EAglyphCount = 0;

    String EAfileName = outputCodePath+_fs_+"Encodings.java";
    PrintWriter EAemitFile;

    try {
      System.out.printf("Opening font code for write: %s\n",EAfileName);
      File EAoutFile = new File(EAfileName);
      FileOutputStream EAoutStream = new FileOutputStream(EAoutFile);
      EAemitFile = new PrintWriter(EAoutStream);
    } catch (Exception e) {
      System.err.println("Error writing to file "+EAfileName + "\n" + e);
      return;
    }

    EAemitFile.println(doNotEditWarning);
    EAemitFile.println(packageStatement);
    EAemitFile.println("import com.syvinex.zmps.conversion.emitter.Encoding;\n");
    EAemitFile.println("public class Encodings");
    EAemitFile.printf("{\n");
    EAemitFile.printf("\tpublic static final Encoding [] encodingArray =\n");
    EAemitFile.printf("\t{\n");
    
    EAglyphCount=0;
    i = 0;
    // Marks each stored encoding of at least 258 glyphs whose first 258 glyph names equal the MAC
    // glyph list, so it is flagged startMAC in Encodings.java.
    while (encodingArray[i].nGlyphs !=0)
    {
      if (encodingArray[i].startMAC){
        i++;
        continue;
      }

      if (encodingArray[i].nGlyphs < 258){
        i++;
        continue;
      }

      // See if the Encoding starts with the standard MAC glyphs
      for (j = 0; j < 258; ++j)
      {
        int ind = encodingArray[i].encoding[j];
        // Encoding entries are positions in the shared glyphTable.
        String str = glyphTable.elementAt(ind);
        if (!str.equals(MACglyphs.MACglyphNames[j]))
         break;
      }

      if (j == 258)
       encodingArray[i].startMAC = true;

      i++;
    }
    i=0;
    EAemitFile.printf("\t\t//            nGlyphs     down startMAC                 index\n");
    // Writes one Encoding line per stored encoding, with its glyph count and startMAC flag. It
    // also stores the full glyph index array in Current.dfm, named Encoding plus the slot number,
    // such as Encoding0.
    while (encodingArray[i].nGlyphs != 0)
    {
      int start = encodingArray[i].startMAC? 258:0;

      // Masked so the count is read as an unsigned 16-bit value.
      int nGlyphs= 0xffff & encodingArray[i].nGlyphs;
      int [] data = new int[nGlyphs];


      for (j = start; j < nGlyphs; ++j)
      {
        int glyphNameIndex = encodingArray[i].encoding[j];
        data[j] = glyphNameIndex;
      }

      // The slot number is echoed as a comment because the position in the generated array is the
      // index stored in the codings constants.
      EAemitFile.printf("\t\tnew Encoding (%d, false, %s, null), // %d\n",
              new Integer(nGlyphs),
              start == 0?"false":"true ",
              new Integer(i));



      if (start == nGlyphs)
       EAemitFile.printf("\n\t\t");

      EAglyphCount += nGlyphs;

      String name = "Encoding"+i;
      fmw.writeShortArray(name,encodingArray[i].encoding);
      
      i++;
      
    }
    EAemitFile.println("\t};");
    EAemitFile.println("}");
    
    EAemitFile.close();
    Log.logPrintf(1,"    Encodings.java glyphs=%d\n",EAglyphCount );

    // Closing finishes Current.dfm with the checksum. It must come before the check below, which
    // rereads the file.
    fmw.close(checksum);

    int failedFonts = 0;

    // Reload the written metrics from resources and check the regular widths

    DOSettings.USE_FILE_RESOURCES = true;

    // With file resources pointed at outputResourcesPath, the check reads the Current.dfm just
    // written.
    if (DOSettings.checkFonts)
    {
      DOSettings.setResourcePath(outputResourcesPath);

      FontMetricsReader fmr = new FontMetricsReader("Current.dfm",false,checksum);

      for (i=0;i<targetFontFamilyTable.length;i++)
      {
        PSTargetFontFamily fontFamily = targetFontFamilyTable[i];

        this.targetName = fontFamily.winName;

        Log.logPrintf(1,"Checking %s...",targetName);

        try
        {
          // Each family's stored regular widths must match the widths kept in saveRegularStyles.
          // The first mismatch, or a family without a saved regular style, ends in
          // ConversionException.
          fmr.mustMatch(fmr.findDataShorts(targetName+"_"+"r"+"_"+"w"),saveRegularStyles[i].fontMetrics.getWidths());

          Log.logPrintf(1," OK\n");
        }
        catch (Exception e)
        {
          failedFonts++;
          Log.logPrintf(1," FAILED!\n");
          throw new ConversionException("Font check failed");
        }
      }

    }

    if (failedFonts > 0)
    {
      Log.logPrintf(1,
              "WARNING: %d target fonts failed to encode properly; see earlier warnings/errors",
              failedFonts);
    }

    // Final wrap up reporting

    FontMetricsPack.report();

    // Summary of totals and folders; the Delta and Extended figures come from counters kept by
    // FontMetricsWriter.
    Log.logPrintf(1,"Preprocessing complete.\n");
    Log.logPrintf(1,"    Total width/lsb metrics stored: %d bytes\n",tot_m_wl_sz);
    Log.logPrintf(1,"    Total kern metrics stored: %d bytes\n",tot_m_kern_sz);
    Log.logPrintf(1,"    Data replaced in Standard.dfm: %d bytes\n",FontMetricsWriter.replacementCount);
    Log.logPrintf(1,"    Delta.dfm _pm bytes: %d bytes\n",FontMetricsWriter.deltaStats.getOrDefault("_pm", 0));
    Log.logPrintf(1,"    Delta.dfm _w bytes: %d bytes\n",FontMetricsWriter.deltaStats.getOrDefault("_w", 0));
    Log.logPrintf(1,"    Delta.dfm _kern bytes: %d bytes\n",FontMetricsWriter.deltaStats.getOrDefault("_kern", 0));
    Log.logPrintf(1,"    Delta.dfm OTHER bytes: %d bytes\n",FontMetricsWriter.deltaStats.getOrDefault("OTHER", 0));
    Log.logPrintf(1,"    Extended.dfmz _xm bytes: %d bytes\n",FontMetricsWriter.deltaStats.getOrDefault("_xm", 0));
    Log.logPrintf(1,"    Extended.dfmz _xn bytes: %d bytes\n",FontMetricsWriter.deltaStats.getOrDefault("_xn", 0));
    Log.logPrintf(1,"    Extended.dfmz _yn bytes: %d bytes\n",FontMetricsWriter.deltaStats.getOrDefault("_yn", 0));
    Log.logPrintf(1,"    Extended.dfmz _ym bytes: %d bytes\n",FontMetricsWriter.deltaStats.getOrDefault("_ym", 0));
    Log.logPrintf(1,"    TTFs read from: %s\n",baseDirSourceTTF);
    Log.logPrintf(1,"\n");
    Log.logPrintf(1,"    Generated code is in: %s\n",outputCodePath);
    Log.logPrintf(1,"    Generated data is in: %s\n",outputMetricsPath);
    Log.logPrintf(1,"    Update the following in your build area:\n");
    Log.logPrintf(1,"         fontdata/*\n");
    Log.logPrintf(1,"         Delta.dfm\n");
    Log.logPrintf(1,"         Extended.dfmz\n");
    Log.logPrintf(1,"    Run clean build\n");
  }

  /**
   * Returns a File for the name. When that file does not exist, it returns the first entry in the
   * parent folder whose name matches ignoring case. For example, if /fonts/ttf is missing but
   * /fonts/TTF exists, the latter is returned. With no match the nonexistent File is returned, and
   * a null name gives null.
   */
  private File caseInsensitiveFile(String filename)
  {
    File f = null;

    if (filename != null)
    {
      f = new File(filename);
      if (!f.exists())
      {
        // try a case-insensitive match in the parent directory
        File targetFile = new File(filename);
        File fileBaseDir = f.getParentFile();

        if ((fileBaseDir != null) && (fileBaseDir.exists()))
        {
          String files[] = fileBaseDir.list();

          if (files != null)
          {
            int i;
            for (i=0;i<files.length;++i)
            {
              if (targetFile.getName().equalsIgnoreCase(files[i]))
              {
                f = new File(fileBaseDir.getPath() + _fs_ + files[i]);
                break;
              }
            }
          }
        }
      }
    }
    return f;
  }







  private static String nameIndex2glyph(int i)
  {
    if (i < glyphTable.size())
      return glyphTable.elementAt(i);
    else
      return "no_glyphName";
  }

  private static Vector<String> glyphTable = new Vector<String>();

  /**
   * Parses one font into fresh targetFontStyle, ttfh and packedMapping, and also fills encoding
   * and adds to glyphTable. An open failure leaves an empty style, which processFile then rejects.
   */
  private void buildFontTables(String fileName, String type, Encoding encoding)
  {
      // a "#n" suffix selects a font inside a file that contains several fonts

      int fontNumber = 0;
      String fileNameBase = fileName;
      // For example, Family.ttc#2 gives the file Family.ttc and font number 2; a non-numeric
      // suffix makes parseInt throw NumberFormatException. TTFHeader still receives the full name,
      // suffix included.
      int fontIndex = fileName.indexOf('#');
      if (fontIndex != -1) {
        fontNumber = Integer.parseInt(fileName.substring(fontIndex + 1));
        fileNameBase = fileName.substring(0, fontIndex);
      }

      // The File from caseInsensitiveFile is turned into its path string here.
      String pathName = caseInsensitiveFile(baseDirSourceTTF) + _fs_ + fileNameBase;

      SeekableInput si;
      try {
        si = SeekableInput.openFile(pathName, true);
      } catch (Exception e) {
        System.err.println("Error opening file "+pathName + "\n" + e);
        targetFontStyle = new PSTargetFontStyle(new FontCodings(), new FontMetrics());
        return;
      }

      Log.logPrintf( 1, "Reading "+pathName+"#%d ...\n", fontNumber);

      targetFontStyle = new PSTargetFontStyle(new FontCodings(), new FontMetrics());

      // TTFHeader fills the style, the encoding and the shared glyphTable, so the glyph indexes in
      // every encoding refer to one table covering all fonts.
      ttfh = new TTFHeader(fileName, si, type, targetFontStyle, encoding, glyphTable);
      // count glyph usage per Unicode block
      logGlyphs(targetFontStyle.fontCodings);

      // The packed map replaces the full Unicode-to-glyph array, which is dropped after packing
      // and logging.
      packedMapping = FontMetricsPack.packMap1(targetFontStyle.fontCodings.u2g);

      targetFontStyle.fontCodings.u2g = null;


      si.close();
    }

    /**
     * Counts each mapped code point (glyph index 0 or more) in its block and on its own; entries
     * below 0 are skipped. For example, U+20AC adds to block 0x20 and to entry 0x20AC.
     */
    private void logGlyphs(FontCodings fc)
    {
      for (int u = 0; u < fc.u2g.length; u++)
      {
        if (fc.u2g[u] >= 0)
        {
          blockRefs[u/256]++;
          glyphRefs[u]++;
        }
      }
    }

    private void reportGlyphs()
    {
      Log.logPrintf( 1, "Glyph usage report\n");

      for (int i = 0; i < blockRefs.length; i++)
      {
        int bct = blockRefs[i];
        if (bct > 0)
        {
          Log.logPrintf( 1, "  %3xXX:", i);

          int start = -1;
          for (int j = 0; j < 256; j++)
          {
            int gct = glyphRefs[256*i + j];
            if (gct == 0 && start != -1)
            {
              if (start < j-1)
                Log.logPrintf( 1, " %x-%x", start, j-1);
              else
                Log.logPrintf( 1, " %x", j-1);
              start = -1;
            }
            if (gct > 0 && start == -1)
              start = j;
          }

          if (start != -1)
          {
            // ending in 0xff
            if (start < 0xff)
              Log.logPrintf( 1, " %x-%x", start, 0xff);
            else
              Log.logPrintf( 1, " %x", 0xff);
            start = -1;
          }

          Log.logPrintf( 1, "\n");

        } // if
      } // for
    } // reportGlyphs

  /**
   * Argument: the folder of the source TTFs (default T:\Engineering\MSO_Conv\Fonts). Output goes
   * under DO_PROJECT (or user.dir): com/syvinex/zmps/conversion/fontdata and
   * com/syvinex/zmps/conversion/resources/fonts/Metrics.
   */
  public static void main(String[] args)
  {
	// Logs go to standard output, and the first argument replaces the source font folder.
	Log.setStream(System.out);
    PreprocessFontData preprocessor = new PreprocessFontData();
    if (args.length > 0)
      preprocessor.baseDirSourceTTF = args[0];

    // -DDO_CHECKFONTS=false on the command line skips checking the written metrics
    DOSettings.checkFonts = System.getProperty("DO_CHECKFONTS","true").matches("[tT1].*");

    MissingFeatures.init();

    // Runs the whole generation once the settings above are in place.
    preprocessor.dumpMetricsAndEncodings();
  }

 }
