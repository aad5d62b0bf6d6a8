package com.syvinex.zmps.conversion.emitter;

import com.syvinex.java.util.ApplicationInfo;
import com.syvinex.java.util.ConversionException;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitterapi.IDocLayout;
import com.syvinex.zmps.conversion.emitterapi.ITextProperties;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;
import com.syvinex.zmps.conversion.layout.PageSelection;

import java.io.BufferedOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import java.util.zip.Deflater;

//-------------------------------------------------------------------------------------------------
public class PDFEmitter extends PDLEmitter 
{
  //-----------------------------------------------------------------------------------------------
  private class PDFFontLookup
  {
    Vector glyphList = null;
    Vector widthList = null;
    Hashtable unicodes = null;
    byte[] glyphsInUse = null;
    Hashtable substitions = new Hashtable();
    PSTargetFontStyle PStfs = null;

    //-----------------------------------------------------------------------------------------------
    PDFFontLookup(PSTargetFontStyle tfs)
    {
      glyphList = new Vector();
      widthList = new Vector();
      unicodes = new Hashtable();
      glyphsInUse = new byte[65536];
      PStfs = tfs;
    }
  }

  private boolean multiSheet         = false;
  private boolean beginText          = false;
  private  String currentFont;
  private int nObj = 0;					/* total number of objects in PDF file */
  private int pdfFileSize   = 0;                        /* number of bytes in PDF file */
  private int totalPagesProduced = 0;			/* Total number of pages processed */

  private StringBuffer pageStream = new StringBuffer();				// Content stream
  private PDFPage pageObj;				/* storage for a PDF page object */
  private Hashtable offsetHtable = new Hashtable();
  private Hashtable pageHtable = new Hashtable();
  private Hashtable pdfResourceHtable = new Hashtable();
  private Hashtable fontCachePDF   = new  Hashtable();

  private int  xrefoffset;                              /* Offset to beginning of Xref table */
  private int  infoObjNum = 0;                          /* Object number for document info object */
		
   private ITextProperties currentPrinterTextProps;

  private static PDFFontsList PDFFontGlyphList;
  private boolean spaceAfterUsed = false;		/* Indicates if a spaceafter tag was emited */
  private int gSaveCount = 0;				/* Number of active gsave operations */
  private int clipSaveCount = 0;				/* Number of active gsave within clipping ops */
  private Vector<PDFUtilities.Annotation> annotationList = null;
  private IDocLayout dLayout = null;			/* use exclusively for filePerPage excel handling */

 //-------------------------------------------------------------------------------------------------
  @Override
  public void pageStart(IDocLayout layout,double height,double width)
  {
    boolean suppress = false,startGroup = true;
    int pageNumber = -1;
    double handoutScale = 1.0;

    /* save this in case there is a new PDF file to be created at the end of the page */

    dLayout = layout;
    currentPrinterTextProps=null;
    pageTextFlow = layout.getPage().getTextFlow();
    if(emitSuppress )
      suppress = true;
    
    // In file-per-page mode every page after the first opens a new output stream and restarts the
    // document header. The first page is written to the stream that was already set up.
    if(DOSettings.isFilePerPage() && totalPagesProduced > 0 && !suppress)
    {
      int nSections = dLayout.getPage().getTotalSections();
      pageNumber = -1;
      // A multi-section Excel page gets an explicit page number for its output file name.
      // Otherwise -1 is passed.
      if(ApplicationInfo.isExcel() && nSections > 1)
        pageNumber = totalPagesProduced+1;
      OutputStream out = definePageOutputStream(layout,pageNumber);
      realPrintStream=  new PrintStream(new BufferedOutputStream(out,50000));
      emitFile = realPrintStream;
      docStart();			/* simulate a whole new document here */
    }
    if(!suppress)
    {
      // Counts pages that are not suppressed. Once the count exceeds blankPageLimit, conversion
      // aborts with a ConversionException.
      blankPageWatchdog++;
      if (blankPageWatchdog > blankPageLimit)
      {
        throw new ConversionException("Too many blank pages after page "+(layout.getPage().getPageCount()));
      }
  
    }
    pageHeight  =  ZMath.round (height);    
    pageWidth   =  ZMath.round (width);
    annotationList = new Vector();	/* separate vector per page */
    
    // Page sizes are in twentieths of a point, so dividing by 20 gives points. For example, 12240
    // / 20 = 612 pt.
    int Width  = pageWidth  / 20;       /* convert to points (using floats fails) */
    int Height = pageHeight / 20;
    if (! suppress)
    {
      if (startGroup)
      {
        PaperTable pt = new PaperTable();
        PaperTableEntry pte = pt.bestFit(Width,Height);

        totalPagesProduced++;		/* count pages produced in this job */
        int mediaWidth = pte.getWidth();
        int mediaHeight = pte.getHeight();
      
        int totalPages = totalPagesProduced;
        // In file-per-page mode each file holds one page, so the page object is created as page 1.
        if(DOSettings.isFilePerPage())
          totalPages = 1;
        pageObj = new PDFPage (totalPages,pdfFileSize,mediaWidth,mediaHeight,Width,Height);
        
        // pass in size of boundingbox as width and height in pt
        // (1 inch = 72 pt).
        
        /* Generate cliping area in PDF stream (invisible) */
        initClip();		/* insert into Content Stream */
      }

      // translate needs to go more or less here to convert to points
      // so the y offset needs translating into points as well.
      scale(.05*handoutScale, .05*handoutScale);
      translate(0,-pageHeight);
    }
    spaceAfterUsed = false;
  }
  //-----------------------------------------------------------------------------------------------
  @Override
  public void pageEnd(IDocLayout layout)
  {
    currentPrinterTextProps=null;
    if(emitSuppress)
      return;

    // A page object exists only when the page was not suppressed. Its content stream has to be
    // emitted before the page object, because the page object refers to pdfStreamObjNum.
    if(pageObj != null)
    {
      emitPageContentStreamObject();
      emitPageObject();
      pageObj = null;
    }
    // In file-per-page mode each page closes its own document. Object numbering, the byte offset,
    // the gsave counters and all per-file tables are reset, so the next file starts from object 1
    // at offset 0.
    if(DOSettings.isFilePerPage())
    {
      docEnd(layout);
      nObj = 0;
      pdfFileSize   = 0;   
      gSaveCount = 0;		/* Number of active gsave operations */
      clipSaveCount = 0;	/* Number of active gsave within clipping ops */
      offsetHtable.clear();
      pageHtable.clear();
      pdfResourceHtable.clear();
      fontCachePDF.clear();
    }
    
    emitFile.flush();
    if(DOSettings.isFilePerPage())
    {
      Log.logPrintf(1,"Output file created: %s\n",pgOutputStream.fileName);
      closePageOutputStream();
    } 
    return;
  }
  //-----------------------------------------------------------------------------------------------
  /* Layout has these flags:
   * 	inDocument (might be restricting physical pages output)
   *	getDocumentEnd()
   * 	getStartNextDocument()
   * This is called at the end of layout for any internal cleanup.
   * As Excel may not have an intervening pageEnd() call, it might not
   * be a true "end of document".
   * 
   * If this is not a true "end of document" in file-per-page mode, the font glyph
   * usage is reset instead of discarding the font list.
  */
  @Override
  public void docEnd(IDocLayout layout)
  {
    boolean saveState = emitSuppress;
    multiSheet = false;
    // No page was produced, so no document body, xref table or trailer is written. Only the font
    // job is ended.
    if(totalPagesProduced == 0)
    {
       if(TTDLFont != null)
          TTDLFont.jobEnd();
      return;
    }
    if(DOSettings.isFilePerPage())
    {
      // An empty page table means this file already closed in pageEnd, so nothing is written a
      // second time.
      if(pageHtable.isEmpty())
        return;
    }
    
    // In Excel mode without file-per-page, docEnd can be called at a false document end. Writing
    // the trailer is deferred until the last section, or until the page selection is done.
    if(!DOSettings.isFilePerPage() && ApplicationInfo.isExcel() && !DOSettings.isScanning() && dLayout != null)
    {
      if(DOSettings.selectedPages != null)
      {
        // not sure yet how to resolve page range selection.
        if(PageSelection.allDone(layout.getPage().getPageCount()))
          return;
      }
      else
      {
        int nSections = dLayout.getPage().getTotalSections();
        int currentSection = dLayout.getPage().getCurrentSection();
        if(nSections > 1 && currentSection < nSections-1)
          return;
      }
    }
    
    // see if suppressed pages used for subset generation.
    emitSuppress = false;
      emitPagesObject();
      emitInfoObject();
      emitXreftable();
      emitTrailer();
      emitFile.flush();

    emitSuppress = saveState;
    // check for false end of document used by Excel processing
    
    boolean clearList = true;
    if(!DOSettings.isFilePerPage() || !ApplicationInfo.isExcel())
    {
      // In file-per-page mode, when the document has not really ended, the font list is kept. Only
      // the glyph usage of downloaded TrueType fonts is reset, so the next file subsets its own
      // glyphs.
      if(DOSettings.isFilePerPage())
      {
        boolean documentEnd = dLayout.getPage().getDocumentEnd();
        if(!documentEnd && PDFFontGlyphList != null)
        {
          clearList = false;
          // clear out internal flag so it can start new document and accumulate new font support info
          Enumeration<String> enumKey = PDFFontGlyphList.hTable.keys();
          while(enumKey.hasMoreElements())
          {
            String key = enumKey.nextElement();
            PDFFontLookup lkup = (PDFFontLookup)PDFFontGlyphList.hTable.get(key);
            if(lkup.PStfs != null && lkup.PStfs.trueTypeDLFont != null)
              lkup.glyphsInUse = new byte[65536];
          }
        }
      }
      if(clearList)
        PDFFontGlyphList = null;
    }
    if(TTDLFont != null)
      TTDLFont.jobEnd();
  }
  //-----------------------------------------------------------------------------------------------
  // Compress Content Stream and output
  // compress data to output file

  private int emitFlateEncodedString(StringBuffer inString,int objNum)
  {
    byte[] rawContent = new byte[1000];
    int k = 0;
    int compressedBytesTotal = 0;
    int compressedLength = 0;
    Deflater compresser = null;
    byte[] compressedContent = new byte[2000];

    // The /Length is an indirect reference to the next object number, objNum+1. The compressed
    // size is only known after the stream is written, so emitLengthObject must allocate exactly
    // that next number right after endStream.
    emitPDFString(String.format("<< /Filter /FlateDecode /Length %d 0 R>>\nstream\n",objNum+1));
//  Instantiate a Deflater
    compresser = new Deflater(2);

// loop through content stream and put into compressed file
// in 1000byte chunks
    {
      // Walks the content stream in 1000-character chunks, counting j down from the total length.
      // For a 2500-character stream, j takes 2500, 1500 and 500, so the chunks hold 1000, 1000 and
      // 500 characters. An empty stream skips the loop entirely: finish() is never called and no
      // compressed bytes are written.
      for (int j = pageStream.length(); j > 0; j-= 1000)
      {
        int limit = Math.min(j, 1000);

      // Loop through string and convert it to a byte array    (convert StringBuffer to byte[])
        for (int i = 0; i < limit; i++)
          rawContent[i] = (byte)pageStream.charAt(k + i);

        k += 1000;

        compresser.setInput(rawContent, 0, limit);
        // Only the last chunk (j <= 1000) calls finish(), so the deflater flushes its remaining
        // output and the stream ends exactly once.
        if (j <= 1000)
          compresser.finish();

        compressedLength = 1;
        // Keeps calling deflate until it returns 0, so the output buffer is drained before the
        // next chunk is fed to the deflater.
        while (compressedLength >0)
        {
          compressedLength = compresser.deflate(compressedContent);
          if (compressedLength > 0)
          {
            emitFile.write(compressedContent, 0, compressedLength);    // binary output
            compressedBytesTotal += compressedLength; // this is an int but I don't expect it to ever exceed 2Gb!!
          }
        }
            
        // On the last chunk the native resources of the deflater are released. It must not be used
        // after this.
        if (j <=1000)
        {
          compresser.end();
          compresser = null;
        }
      }
    }
  return compressedBytesTotal;
  }
  //-----------------------------------------------------------------------------------------------
  private void endStream(int streamLength)
  {
    pdfFileSize += streamLength;
    emitPDFString("\nendstream\nendobj\n");
  }
  //-----------------------------------------------------------------------------------------------
  private void emitLengthObject(int streamLength)
  {
    int objNum = newObjectNumber();
    setPDFResourceOffsetHtable(objNum,pdfFileSize);
    emitPDFString(String.format("%d 0 obj\n",new Integer(objNum)));
    emitPDFString(String.format("    %d\n",new Integer(streamLength)));
    emitPDFString("endobj\n\n");
  }
  //-----------------------------------------------------------------------------------------------
  public void emitPageContentStreamObject()
  {
    int contentBytesWritten = 0;
  //  Emit the content stream
    if(beginText)
    {
      pageStream.append("ET\n");
      beginText = false;
    }
   
    // Any open text block is closed with ET before the stream is written, so the content stream
    // never ends inside BT/ET.
    int objNum = newObjectNumber();
    if(pageObj != null)
      pageObj.pdfStreamObjNum = objNum;
    setPDFResourceOffsetHtable(objNum,pdfFileSize);
    emitPDFString(String.format("%d 0 obj\n",new Integer(objNum)));
    if(DOSettings.contentCompressionEnabled)
    {
      contentBytesWritten  = emitFlateEncodedString(pageStream,objNum);
      if(contentBytesWritten < 0)
        contentBytesWritten = 0;
    }
    else
    {
      emitPDFString(String.format("<< /Length %d 0 R>>\nstream\n",objNum+1));  
      emitFile.print(pageStream);
      contentBytesWritten =  pageStream.length();
    }
  //  Close Content File output stream
    endStream(contentBytesWritten);
    // This must be the next object allocated after the stream object, because the stream
    // dictionary refers to objNum+1 as its length.
    emitLengthObject(contentBytesWritten);
    // The buffer is cleared so the next page starts with an empty content stream.
    pageStream.setLength(0); 
  }

  //-----------------------------------------------------------------------------------------------
  public void emitPageObject()
  {
    Vector<Integer> annotationNums = null;
    int objNum = newObjectNumber();

    boolean sendAnnotations = true;
    if (sendAnnotations) 
      annotationNums = emitAnnotations(objNum);

    setPDFResourceOffsetHtable(objNum,pdfFileSize);
    setPDFPageObjNumHtable(totalPagesProduced,objNum);		/* record page object number by page */
    emitPDFString(String.format("%d 0 obj\n",new Integer(objNum)));
    emitPDFString("<< /Type /Page\n");
    emitPDFString("   /Parent 2 0 R\n");
    // When the crop width exceeds the crop height, the media width and height are swapped for
    // landscape.
    if(pageObj.cropWidth > pageObj.cropHeight)
    { // landscape
      emitPDFString(String.format("   /MediaBox [ 0 0 %d %d ]\n",new Integer(pageObj.pageHeight),
          new Integer(pageObj.pageWidth)));
    }
    else
    {
      emitPDFString(String.format("   /MediaBox [ 0 0 %d %d ]\n",new Integer(pageObj.pageWidth),
      new Integer(pageObj.pageHeight)));    
    }
    emitPDFString(String.format("   /CropBox [ 0 0 %d %d ]\n",new Integer(pageObj.cropWidth),
            new Integer(pageObj.cropHeight)));
    emitPDFString(String.format("   /Contents %d 0 R\n",new Integer(pageObj.pdfStreamObjNum)));
    if (annotationNums != null && annotationNums.size() > 0) 
    {
      emitPDFString("   /Annots [");
      for (int i=0; i<annotationNums.size(); i++) 
      {
	emitPDFString(" "+annotationNums.get(i).intValue()+" 0 R");
      }
      emitPDFString(" ]\n");
    }
    emitPDFString("   /Resources << /ProcSet [/PDF /Text /ImageB /ImageC /ImageI]\n");
    if(!pageObj.fontHtable.isEmpty())
    {
      emitPDFString("                /Font <<");
      Enumeration fonts = pageObj.fontHtable.elements();
      while(fonts.hasMoreElements())
      {
        String str = fonts.nextElement().toString();  
        emitPDFString(String.format("/F%s %s 0 R ",str,str));
      }
      emitPDFString(">>\n");
    }
    if(!pageObj.imageHtable.isEmpty())
    {
      emitPDFString("                /XObject <<");
      Enumeration images = pageObj.imageHtable.elements();
      while(images.hasMoreElements())
      {
        String str = images.nextElement().toString();
        emitPDFString(String.format("/IM%s %s 0 R ",str,str));
      }
      emitPDFString(">>\n");
    }
    if(!pageObj.shadingHtable.isEmpty())
    {
      emitPDFString("                /Shading <<");
      Enumeration shading = pageObj.shadingHtable.elements();
      while(shading.hasMoreElements())
      {
        String str = shading.nextElement().toString(); 
        emitPDFString(String.format("/Sh%s %s 0 R ",str,str));
      }
      emitPDFString(">>\n");
    } 
    if(!pageObj.graphicStateHtable.isEmpty())
    {
      Enumeration keys = pageObj.graphicStateHtable.keys();
      emitPDFString("                /ExtGState <<");
      while(keys.hasMoreElements())
      {
        String str = keys.nextElement().toString();
        // The ExtGState keys carry a two-character prefix. The rest of the key is the object
        // number.
        String objNumStr = str.substring(2);
        emitPDFString(String.format("/%s %s 0 R ",str,objNumStr));
      }
      emitPDFString(">>\n");
    }
    if(!pageObj.patternHtable.isEmpty())
    {
      emitPDFString("                /Pattern <<");
      Enumeration gs = pageObj.patternHtable.elements();
      while(gs.hasMoreElements())
      {
        String str = gs.nextElement().toString(); 
        emitPDFString(String.format("/P%s %s 0 R ",str,str));
      }
      emitPDFString(">>\n");
    }
    emitPDFString("              >>\n>>\nendobj\n\n");
  }
  //-----------------------------------------------------------------------------------------------
  private Vector<Integer> emitAnnotations(int pageObjNum)
  {
    /* create and emit a new set of annotation dictionary objects,
     * with an action object for each, and add to the given
     * page dictionary object.
     */
    Vector<Integer> ans = new Vector();

    for (int i=0; i<annotationList.size(); i++) 
    {
      PDFUtilities.Annotation annotation = annotationList.get(i);

      PDFUtilities.Dictionary action = new PDFUtilities.Dictionary();
      action.set("/Type", "/Action");
      action.set("/S", "/URI");
      action.set("/URI", "("+annotation.URI+")");
      int actionObjNum = emitDictionaryObject(action);

      /* text item relative to upper left of page */
      PDFUtilities.Dictionary annotationObject = new PDFUtilities.Dictionary();
      annotationObject.set("/Type", "/Annot");
      annotationObject.set("/Subtype", "/Link");
      annotationObject.set("/P", pageObjNum+" 0 R");
      // Annotation coordinates are in twentieths of a point. The y values are added to the media
      // box height, which turns top-relative coordinates into PDF's bottom-left origin.
      double mediaBoxHeight = pageHeight/20;
      double x1 = annotation.x1/20.0;
      double x2 = annotation.x2/20.0;
      double y1 = mediaBoxHeight + annotation.y1/20.0;
      double y2 = mediaBoxHeight + annotation.y2/20.0;
      String rect = "["+x1+" "+y1+" "+x2+" "+y2+"]";
      annotationObject.set("/Rect", rect);
      annotationObject.set("/Border", "[0 0 0]");
      annotationObject.set("/A", actionObjNum+" 0 R");
      int annotationObjNum = emitDictionaryObject(annotationObject);
      ans.add(new Integer(annotationObjNum));
    }

    return ans;
  }
  //-----------------------------------------------------------------------------------------------
  private int emitDictionaryObject(PDFUtilities.Dictionary dict)
  {
    StringBuffer content = dict.dump();
    int objNum = newObjectNumber();
    setPDFResourceOffsetHtable(objNum,pdfFileSize);
    emitPDFString(String.format("%d 0 obj\n",new Integer(objNum)));
    emitPDFStringRaw(content);
    emitPDFString("endobj\n\n");

    return objNum;
  }
 //-----------------------------------------------------------------------------------------------
  /* emit the Pages Object (obj # 2) */
  
  public void emitPagesObject()
  {
    // The pages tree always uses object 2, which the page objects name as /Parent. The trailer
    // names the root as object 1.
    setPDFResourceOffsetHtable(2,pdfFileSize);
    emitPDFString("2 0 obj\n<< /Type /Pages\n");
    // /Kids is opened only when pages exist, yet the closing "]" is always emitted.
    if(!pageHtable.isEmpty())
      emitPDFString("   /Kids [ ");
    int emitTotalPages = totalPagesProduced;
    if(DOSettings.isFilePerPage())
    {
      int objNum = getPDFPageObjNum(emitTotalPages);
      emitPDFString(String.format("%d 0 R ",new Integer(objNum)));
      emitTotalPages = 1;
    }
    else
    {
    // Page numbers run from 1. Pages with no recorded object number (0) are left out of /Kids, but
    // /Count still uses the full total.
    for(int i = 1;i <=emitTotalPages;i++)
      {
        int objNum = getPDFPageObjNum(i);
        if(objNum != 0)
          emitPDFString(String.format("%d 0 R ",new Integer(objNum)));
      }
    }
    emitPDFString(String.format("]\n   /Count %d\n>>\nendobj\n\n",new Integer(emitTotalPages)));
   }
  //-----------------------------------------------------------------------------------------------
  /* Emit the Information object    */

  public void emitInfoObject()
  {
    infoObjNum = newObjectNumber();
    setPDFResourceOffsetHtable(infoObjNum,pdfFileSize);
    emitPDFString(String.format("%d 0 obj\n",new Integer(infoObjNum)));
    emitPDFString("<<\n");
    emitPDFString("   /Producer (");
    byte[] prodBytes = PDFUtilities.getPDFString(DOSettings.PDFProducer); 
    emitDataBytes(prodBytes,prodBytes.length);
    emitPDFString(")\n");
    emitPDFString(">>\nendobj\n\n");
  }
  //-----------------------------------------------------------------------------------------------
  /* Emit the Xref table  */

  public void emitXreftable()
  {
    int offset;
    xrefoffset = pdfFileSize;
    emitPDFString("xref\n");
    // The subsection starts at object 0, so it holds nObj+1 entries.
    emitPDFString(String.format("0 %d\n",new Integer(nObj+1)));
    emitPDFString("0000000000 65535 f \n");
    for(int i = 1;i <= nObj;i++)
    {
      offset = getPDFResourceOffset(i);
      // A missing offset is written as a free entry and logged. The xref table still needs one
      // entry per number so the positions stay aligned.
      if(offset == 0)
        emitPDFString(String.format("%010d 00000 f \n",new Integer(0)));
      else
        emitPDFString(String.format("%010d 00000 n \n",new Long(int2uint(offset))));
      if (offset == 0) {
        Log.logPrintf(4,"Invalid Xref Object offset found (0) !\n");
      }
           
   }
  }
  //-----------------------------------------------------------------------------------------------
   /* emit PDF trailer                                     */

  public void emitTrailer()
  {
    long xro;
    emitPDFString("trailer\n");
    emitPDFString(String.format("<< /Size %d\n",new Integer(nObj + 1)));
    emitPDFString("   /Root 1 0 R\n");
    emitPDFString(String.format("   /Info %d 0 R\n",new Integer(infoObjNum)));
    xro = int2uint(xrefoffset);
    emitPDFString(String.format(">>\nstartxref\n%d\n",new Long(xro)));
    // The "%%" marker is emitted as two separate "%%" strings to produce the end-of-file marker.
    String str = "%%";
    emitPDFString(str);//cannot add directly because of escape handling
    emitPDFString(str);
    emitPDFString("EOF\n");
  }
  //-----------------------------------------------------------------------------------------------
  /*------------------------------------------------------------------ */
  /*    int2uint (i)                                                    */
  /*                                                                    */
  /*    convert int to unsigned int as a long to avoid overflow error   */
  /*------------------------------------------------------------------ */

  private long int2uint(int i)
  {
    long ans;
    long mask;
    // The mask keeps the low 32 bits. For example, -1 becomes 4294967295.
    ans = (long)i;
    mask = 0xffffffffL;
    return ans & mask;
  }
  //-----------------------------------------------------------------------------------------------
  //-----------------------------------------------------------------------------------------------
  /*                                                                    */
  /*    Font handling and caching                                       */
  /*                                                                    */
  /**********************************************************************/

  private void checkMMConversion(ITextProperties textProps)
  {
  }
  
  @Override
  public void setFontProperties(ITextProperties textProps)
  {
      int i = 0;
    String encodeName;
    String vertTextFlow = "";
    boolean mmDownLoad = false;
    boolean encodingEmitted = false;
	  FontCodings fontCodings = getFontCodings(textProps);
	  // Nothing is emitted for a font that is not installed.
	  if(!fontInstalled(textProps))
		  return;
	  
	  if(fontCodings.isCID)
      encodeName = new String("CMapCID");
  else
      encodeName = new String("Encoding");
    
  encodeName += new Integer(fontCodings.encodingIndex).toString();
  if ((textProps.getTextFlow() == TextFlow.TB_RTL)
          && (textProps.isVerticalWriting() == true))
    vertTextFlow = "-V";
	    
  PSTargetFontFamily fontFamily = (PSTargetFontFamily)textProps.getTargetFontFamily();
  String winFont = fontFamily.winName;
  PSTargetFontStyle tfs = (PSTargetFontStyle)textProps.getTargetFontStyle();
  String selectedFont = tfs.printerFontName;
  currentFont = selectedFont;
    /* convert '#' to '-' */
  currentFont = currentFont.replace('#','-');
  String metricsFont = selectedFont.startsWith("TimesNewRoman")? selectedFont : winFont+'_'+selectedFont;
  // The cache key combines the metrics font, the encoding name and the vertical suffix. Each
  // distinct combination emits its font objects once per file, and later uses only rescale.
  String cachedFont = metricsFont+'-'+encodeName+vertTextFlow;
  Log.logPrintf(4,textProps.getRequestedTargetFontName()+" ----> " +cachedFont +"\n");

	  if(textProps.getMultiMaster() != null)
	  {
		  textProps.getMultiMaster().definePDFMMfont();
	  }

	  // When suppressed, the font setup above still runs, but no PDF objects are written or
	  // cached.
	  if(emitSuppress)
      return;
  /* output encoding and metrics objects for font if not already done so */

  if(fontCachePDF.containsKey(cachedFont))
  {
    scaleFont(textProps, selectedFont);
    return;
  }
  
  fontCachePDF.put(cachedFont,"");
	
  nFonts++;
  
  short index = fontCodings.encodingIndex;
	  
  // Non-CID fonts get their encoding emitted here once. encodingEmitted stops the multimaster
  // branch from emitting it again.
  if (!fontCodings.isCID)
  {
    Encoding encoding = getEncoding(index, textProps);
    if (textProps.getMultiMaster() != null)
      encoding.setMultiMasterEncoding(true);
	emitEncoding(encoding, encodeName);
	encodingEmitted = true;
  }
	 

  // TODO: Add multiMaster processing here
  // for CID font too? (ala bitmap?)
  if (fontCodings.isCID)
  {
  	  boolean vertical = false;
      if (textProps.isAsianFontName())
    	  vertical = true;

  	  if(fontFamily.isT42) 
	  { // dynamically downloaded true type font
		if(vertTextFlow.equals("-V"))
			vertical = true;

        // With incremental download, the metrics of downloaded TrueType CID fonts are not written
        // here.
        if(!DOSettings.incrementalFontDownload){
          emitMetrics(null, textProps, vertical);
        }
	  }
	  else  // generic Japanese/Chinese font
	  {
		if (vertTextFlow.equals("-V"))
			vertical = true;
		emitMetrics(null, textProps, vertical);
	  }
  }
  else
  {
    if(textProps.getMultiMaster() != null)
    {
      try 
      {
	    Encoding encoding = getEncoding(index, textProps);
	    if(DOSettings.multimasterTrueType)
	      mmDownLoad = true;
        // The encoding is emitted here only when multimaster TrueType conversion is off and it was
        // not already emitted.
        if(!DOSettings.multimasterTrueType && !encodingEmitted){
          encoding.setMultiMasterEncoding(true);
		  emitEncoding(encoding, encodeName);
        }
		emitMetrics(encoding, textProps, false);
        Log.logPrintf(4,"MultiMaster font substitution for %s\n",selectedFont);
	  } 
      catch(ConversionException e)
      { 
      }
	}
    // A plain emitMetrics call runs only when multimaster TrueType download was not chosen. Note
    // that the multimaster branch above has already emitted metrics once.
    if(!mmDownLoad)
    {
   	  Encoding encoding = getEncoding(index, textProps);
      emitMetrics(encoding,textProps,false);
      
    }
  }

  Encoding encoding = getEncoding(index, textProps);
  if(mmDownLoad && DOSettings.multimasterTrueType)
    {
	int val = emitMMFontFile2(true, textProps,encoding);
	// One failed multimaster-to-TrueType conversion turns the feature off globally for the rest of
	// the run.
	if(val != 0)
      {
	  	DOSettings.multimasterTrueType = false;
	    Log.logPrintf(4,"MultiMaster to TrueType conversion failed !\n");
	    Log.logPrintf(4,"MultiMaster to TrueType conversion now disabled.\n");
      }
	}

  // write out the font descriptor as a shell and a subtype0 font.
  // Actually, we may decide to treat type 1c fonts like bitmap storage - ie a special case
  
  emitFontDescriptorObject(textProps,encoding,0);
  emitFontObject(textProps,encoding,0);		//  type0 font object
   	 
  scaleFont(textProps, selectedFont);
  }  
}
