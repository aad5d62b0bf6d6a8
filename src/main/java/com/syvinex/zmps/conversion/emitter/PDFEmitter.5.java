package com.syvinex.zmps.conversion.emitter;
import com.syvinex.java.util.ConversionException;
import com.syvinex.java.util.SortComparator;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitterapi.ITextProperties;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

public class PDFEmitter extends PDLEmitter {
    
    private class PDFFontLookup {//link/description to lookup glyphs in a multi glyphs child font encoding 
    
                
        Vector glyphList = null;     //list of glyph inds in a multi glyphs child font encoding
        Vector widthList = null;     //corresponding glyph widths
        Hashtable unicodes = null;   //list of glyphs found via their unicode
        byte[] glyphsInUse = null;   //table to flag which glyphs are in use
        Hashtable substitions = new Hashtable();//remap glyph substitutions
        PSTargetFontStyle PStfs = null;//Postscript target font style for printing
        
        PDFFontLookup(PSTargetFontStyle tfs){//constructor
            
            glyphList = new Vector();    //list of glyph inds in a multi glyphs child font encoding
            widthList = new Vector();    //corresponding glyph widths
            unicodes = new Hashtable();  //list of glyphs found via their unicode
            glyphsInUse = new byte[256*256];//table to flag which glyphs are in use
           
            PStfs = tfs;    //Postscript target font style for printing
              
        }
    }
    
    //////////////////////////////////////////////////////////////////////////////////
    private Unicode2PSCID uni2CID = null;         //Unicode to PostScript ID  
    
    private String currentFont;                   //name of the font currently being emitted
    private int pdfFileSize = 0;                  //current file position (offset) in the PDF output
    private ITextProperties currentCacheTextProps; //text properties used for resource caching
    
    private int[] multiMasterWidthArray = new int[239];

    private static PDFFontsList PDFFontGlyphList = null;//a list of the base fonts/glyph lists being printed
            
    //vector to hold TrueType font
    private Vector<String> fontFileVector = null;
    private int fontFileCharCount = 0;
      
    private String MMEncodingKey = "MultiMasterEncoding";
       
    /**
     * Returns {first, last} character codes. The last code is left at 0 when no glyph list exists
     * for the current font; a multimaster font overrides it with 238.
     */
    private int[] firstCharLastChar(ITextProperties textProps, Encoding encoding){
        
        int[] firstLast = new int[2];
        
        firstLast[0] = 0;              //the first character of the font
        
        PDFFontLookup glyphLookup = PDFFontGlyphList.retrieveGlyphList(currentFont);
        if(glyphLookup !=null)
            firstLast[1] = glyphLookup.glyphList.size() - 1; //the last character of the font
        
        if ( textProps.getMultiMaster() != null )
            firstLast[1] = multiMasterWidthArray.length - 1;
        
        return firstLast;  //returns the first and last character numbers
    }
    
    private void emitMMEncoding(ITextProperties textProps){
        
        String[] glyphNames = textProps.getMultiMaster().getMMEncoding(); //get list glyph names use by MultiMaster font

        int objNum = newObjectNumber();
        setPDFResourceObjNumHtable(currentFont + "Encoding", objNum,null); 
                              //set the objNum to be the current one
        setPDFResourceOffsetHtable(objNum, pdfFileSize);
                              //remember the current file position (offset) for this object
              
        emitPDFString( String.format("%d 0 obj\n", new Integer(objNum) ));
        emitPDFString("<< /Type /Encoding\n" );
        
        //emit a difference array for the multimaster encoding
        emitPDFString("/Differences\n[ "); 
        for (int i=0; i< glyphNames.length; i++){
            emitPDFString( String.format("%d %s\n", new Integer(i),glyphNames[i]) ); //<glyph index glyph name>
        } //end for(int i=0; i<glyphNames
        
        emitPDFString( "]\n>>\nendobj\n\n" );
    } //end emitMMEncoding
    
    @Override
    public void emitEncoding( Encoding encoding, String encodeName ){
     
        int objNum = newObjectNumber();
   
        if (encoding.getMultiMasterEncoding() && (!DOSettings.multimasterTrueType)){//issue encoding as Multimaster encoding
            
            // Only one multimaster encoding object is written per document. A later encoding
            // reuses the first one and is marked downloaded without emitting anything.
            int lookup = getPDFResourceObjNum(MMEncodingKey, null);//check for existing multimaster encoding
            
            if (lookup != 0){
                encoding.downloaded = true;
                // The multimaster flag is cleared so that later calls treat this encoding as
                // already handled.
                encoding.setMultiMasterEncoding(false);
                return;
            }
            setPDFResourceObjNumHtable(MMEncodingKey, objNum,null); //remember this file placement
        }
        else
            //set the objNum to be the current one            
            setPDFResourceObjNumHtable(currentFont+"Encoding", objNum,currentCacheTextProps);

        setPDFResourceOffsetHtable(objNum, pdfFileSize);
        
        //remember the current file position (offset) for this object

        emitPDFString( String.format("%d 0 obj\n", new Integer(objNum) ));
        emitPDFString( "<< /Type /Encoding\n" );
        
        //emit a difference array for the encoding
        emitPDFString("/Differences\n[ "); 
        
        if ( encoding.getMultiMasterEncoding() ){
           for (int i=0; i< Encoding.multiMasterGlyph.length; i++){
            emitPDFString( String.format("%d /%s\n", new Integer(i),Encoding.multiMasterGlyph[i]) ); //<glyph index glyph name>
            } //end for(int i=0; i<glyphNames
           
           if (!DOSettings.multimasterTrueType)//create MultiMaster Encoding
           encoding.setMultiMasterEncoding(false);
           
        } //end if ( encoding.getMultiMasterEncoding() ) 
        else{
            String fontName = getBuiltinFontCacheName(currentFont, currentCacheTextProps);

            // Glyph 0 is stored before sorting so the list is never empty and always holds an
            // entry for index 0.
            PDFFontGlyphList.storeGlyphIndex(fontName, 0, 0,0,null,null);//mark space character as used (unicode 0x0020)
            
            PDFFontLookup glyphLookup = PDFFontGlyphList.retrieveGlyphList(fontName);  //get list & width of glyph indexes used
            Collections.sort(glyphLookup.glyphList, new SortComparator());//sort the list of glyphs
          
            // Space is put at code 32 only when the sorted list already has at least 32 entries,
            // because insertElementAt fails past the end of the Vector. Shorter lists get no space
            // entry.
            if ( glyphLookup.glyphList.size() >= 32) { //add space at 0x0020
                glyphLookup.glyphList.insertElementAt(new Integer(0), 32 );//create 0x0020 entry for space for encoding list
           
                // The width list gets a matching entry so that glyphList and widthList stay
                // index-aligned; emitMetrics reads both by the same position.
                glyphLookup.widthList.insertElementAt(new Integer(0), 32 );//insert dummy entry to corresspond to above
            }
             
            for (int i=0; i< glyphLookup.glyphList.size(); i++){//emit the glyph encoding for font        
                Integer glyphInd = (Integer)glyphLookup.glyphList.elementAt(i);
                String name = encoding.getGlyphName(glyphInd); //Glyph description name
                
                if (glyphLookup.substitions!=null){
                    String subName = (String)glyphLookup.substitions.get(glyphInd);//check for a glyph substitution
                    if( (subName !=null) && (!subName.equals(name))) name = subName;//override glyph name
                }           
                
                name = remapName(name);//some special character names need to be remapped for pdf   
                // The code written is the position in the sorted list, not the glyph index. The
                // /Widths array in emitMetrics must follow the same order for the codes to line
                // up.
                emitPDFString( String.format("%d /%s\n", new Integer(i),name) ); //<glyph sequential index glyph name>
            } //end for(int i=0; i<glyphNames.length; i++){
        }
        emitPDFString( "]\n>>\nendobj\n\n" );
        encoding.downloaded = true;
        
    }//end public void emitEncoding( Encoding encoding,  String encodeName )
    
    @Override
    public void emitMetrics( Encoding encoding, ITextProperties textProps, boolean verticalWriting ) {
        
        int width = 0;
        String glyphName=null;
        
        int nGlyphs
            = ( encoding == null ) ? textProps.getFontMetrics().getnWidths() : encoding.nGlyphs;
        
        FontCodings fontCodings = getFontCodings( textProps );

        PSTargetFontStyle tfs = (PSTargetFontStyle)textProps.getTargetFontStyle();
        
        String fontName = tfs.printerFontName;
    
        //skip object out if a PDF 1.4 standard font
        if (isPDF14StandardFonts(fontName))
            return;
        
        int objNum = newObjectNumber(); //set the objNum to be the current one
        
        int nextObjNum = objNum;
        
        PDFFontGlyphList.storeGlyphIndex(currentFont, 0, 0,0,textProps,null);//mark space character as used (unicode 0x0020)

        PDFFontLookup glyphLookup = PDFFontGlyphList.retrieveGlyphList(currentFont); 
        
        objNum = setPDFResourceObjNumHtable(currentFont + "WidthTable", objNum,currentCacheTextProps);
        
        // If an earlier width table is cached under the same key, the existing number is returned
        // and the freshly allocated number is given back. Nothing else may allocate between these
        // two steps.
        if(objNum != nextObjNum)//duplicate width table, release objName
            putBackObjectNumber();
        
        setPDFResourceOffsetHtable(objNum, pdfFileSize);
              //remember the current file offset for this object

        emitPDFString( String.format("%d 0 obj\n[", new Integer(objNum) ));
 
             
        // The object header is already written before this check. When the metrics are downloaded,
        // the closing "]\nendobj" is skipped as well, because it sits inside this block.
        if ( ! isMetricsDownloaded( textProps ) ){  //add check for downloaded metrics
            
            int[] unis = null; 
            if ( fontCodings.isCID )
                unis = FontCodeConversion.glind2unis( fontCodings, nGlyphs );
            
            if ( (encoding != null) && (textProps.getMultiMaster() != null) ) {
               
                int i;
                // Widths past getnWidths keep the value from the previous glyph, because width is
                // carried over from the last iteration.
                for (i = 0; i< nGlyphs; i++){//set glyph encodings used
                    if (i < textProps.getFontMetrics().getnWidths())
                        width = textProps.getFontMetrics().getWidths()[i];
               
                 //translate a single character
                    if ( (encoding != null) && (encoding.startMAC))
                        glyphName = ( i < 258 ) ? MACglyphs.MACglyphNames[i] : encoding.getGlyphName(i-258);
                    else if (encoding != null) {
                        glyphName = encoding.getGlyphName(i);
                        glyphName = remapName(glyphName); 
                    }
                    
                    int widthInd =  recodeMMGlyph(textProps, glyphName, width);//get MM encoding mapped to a MM index for the width list
                    // Width is scaled from font units to the PDF 1000-unit glyph space, with
                    // integer division; e.g. width 1024 with uPerEm 2048 gives 500. The slot comes
                    // from recodeMMGlyph, so every index it returns must be below 239.
                    multiMasterWidthArray[widthInd] = (width * 1000) /  textProps.getFontMetrics().getuPerEm();
                } //end for (i = 0; i< nGlyphs; i++)
                
                //emit one width for every encoded glyph
                for (i = 0; i< multiMasterWidthArray.length; i++){
                    // Slots no glyph filled are written as 1000 so that every one of the 239 codes
                    // gets a nonzero full-em width.
                    if (multiMasterWidthArray[i]==0)
                        multiMasterWidthArray[i]= 1000;
                    emitPDFString(String.format("%d ", new Integer(multiMasterWidthArray[i])));
                }
            } //end (encoding != null) && (textProps.getMultiMaster != null) )
            else{
                for (int i=0; i< glyphLookup.glyphList.size(); i++){//emit all glyph widths for font
               
               
                    Integer glyphWidth = (Integer)glyphLookup.widthList.elementAt(i);
                    width = glyphWidth.intValue();
                    PSTargetFontFamily fontFamily = (PSTargetFontFamily)textProps.getTargetFontFamily();

                    // For CID fonts the CID is worked out but no width is written, so the array
                    // gets no entries for these glyphs. Only non-CID glyphs produce output.
                    if (fontCodings.isCID) {
                        int id = unis[i];    //adobe ID number (cid)

                        if ((id >= 0)&& (!fontFamily.isT42)) {
                            int cid = 0;

                            // The converter is built lazily on first use and kept for the life of
                            // the emitter. A failure is rethrown as a ConversionException.
                            if (uni2CID == null) { //one-time initialization
                                try {
                                    uni2CID = new Unicode2PSCID();
                                } catch (Exception ex) {
                                    throw new ConversionException(
                                            "Couldn't map Unicode to a PostScript ID: " + ex.getMessage(), ex);
                                }
                            } //end if(uni2CID == null)
                        
                            cid = uni2CID.convert(id);
                        } //end if ((id >= 0)&&(!fontFamily.isT42))
                    } //end if (fontCodings.isCID)
                    
                    else{ //non-CID     
                        // The width is rounded rather than truncated; e.g. 1000 units at 2048 per
                        // em gives 488.28, which rounds to 488.
                        emitPDFString( String.format( " %d",
                                               new Integer( ZMath.round(( width * 1000f ) /  textProps.getFontMetrics().getuPerEm() ) ) ) );   
                    } //end else non-CID    
                } //end for
            } //end if (encoding==null || !multimaster) 
        
        emitPDFString( "]\nendobj\n\n" ); 
            
        }//end if (isMetricsDownloaded(textProps)) 
    } //end emitMetrics
    
    /**
     * Returns 1000-unit widths in multimaster encoding order, packed with no gaps. Names with no
     * match are skipped, so later widths shift down. The result is null if the metrics are already
     * downloaded.
     */
    private int[] getMultiMasterWidths(ITextProperties textProps, Encoding encoding){
        
        int nWidths = 0;
        int[] widths = null;
        int nGlyphs = encoding.nGlyphs;
        String[] mmEncoding = null;
        
        if ( isMetricsDownloaded(textProps) )
        return null;
        
        mmEncoding = textProps.getMultiMaster().getMMEncoding();

        // The array holds 256 widths, so the multimaster encoding may have at most 256 matched
        // names.
        widths = new int[256];
        //extract relavant widths from MultiMaster font
        for (int i=0; i<mmEncoding.length;i++){
            String mmGlyph = mmEncoding[i];//local copy
            
            for (int j=0;j<nGlyphs;j++){
                String glyphName = encoding.getGlyphName(j);
                glyphName =remapName(glyphName);
                if (glyphName.equals(mmGlyph)&&(j < textProps.getFontMetrics().getnWidths()) ){ //found corresponding glyph 
                    double gWidth = textProps.getFontMetrics().getWidths()[j];
                    gWidth = (gWidth * 1000.0)/textProps.getFontMetrics().getuPerEm();
                    // Truncated toward zero; e.g. 1023 units at 2048 per em gives 499.5, stored as
                    // 499.
                    widths[nWidths++] = (int)gWidth;
                    break;
                }
            }
        }
        return widths;
    }
    
      /**
       * Returns 0 on success. Any other value is either the converter's error code or 1. In test
       * mode the font is converted but nothing is emitted and no object number is allocated.
       */
      private int emitMMFontFile2(boolean testMode,ITextProperties textProps, Encoding encoding){
    
    //one time initalizations
    final int RET_SUCCESS = 0;
    final int RET_ERROR = 1;
    int objNum = 0;
    int scriptType =0;
    int scriptStyle =0;
    int[] widths = null;
    int style = -1;  
    boolean embolden =false;
    double weight = 0.0;
    String fileName = "";
    MultiMasterToTrueType mm2TrueType = null;
    
    if (textProps!=null){ //must be a MultiMaster Font
        embolden = textProps.isBold(); 
        
        fileName= textProps.getMultiMaster().getMMFileName();   //MM font file Name
        weight = textProps.getMultiMaster().weight;             //MM learned font weight
        // Zero and negative weights become -1, the value that means no weight is passed on.
        if (weight <= 0)weight = -1.0;                          //flag no weight returned 
        
        if (embolden && (weight > 0)){
            int boldWeight = textProps.getMultiMaster().boldWeight; //default bold font wieight
            
            if (textProps.isItalic())
            boldWeight = textProps.getMultiMaster().boldItalicWeight;   //default bold italic wieight
            
            if (boldWeight <= 0)
            weight += (int)(weight * (textProps.getEmboldeningFactor()*20.0) );
            else
            weight = boldWeight ; //if specified, use bold weight for MM font
        }
        style = textProps.getMultiMaster().opticalSize; //MM's opticalSize

        scriptType = textProps.getMultiMaster().scriptType; //MM's Font Series
        if (scriptType > 0){//since font learned using MM's script fonts
            scriptStyle = textProps.getMultiMaster().style; //MM's style to use for Script Fonts
            if (scriptStyle > 0) style = scriptStyle;       //use script Style flag
        }
        // Zero and negative styles become -1, the value that means no style is passed on.
        if (style <= 0)
            style = -1;//flag no style to be passed back

        widths = getMultiMasterWidths(textProps,encoding);
        if (widths ==null) return RET_ERROR ;
        
        Log.logPrintf(4,"Emitting MultiMaster for: %s as TrueType \n",fileName);
        Log.logPrintf(4,"Emitting MultiMaster Weight: %f\n",weight);
    }
    
     //fix for illegal wieghts reported for Casual Scripts
    if (fileName.contains("CasualScriptMM.ps") || fileName.contains("CasualHandMM.ps")){
        
        if (style < 0) 
            style = 1;
        if (weight < 0)
            weight = 1;
    } 
    
    
    // This covers a null textProps, where widths were never computed.
    if (widths==null) return RET_ERROR;

    mm2TrueType = new MultiMasterToTrueType(fileName,widths,(int)weight,style);
    
    if (mm2TrueType.errorCode != 0){
        return (mm2TrueType.errorCode);
    }
   
    if (mm2TrueType.fontData == null){
           return RET_ERROR ;
      }
    
    if (testMode) 
        return RET_SUCCESS; //just parsing for test purposes
    
    objNum = newObjectNumber();
    
    Integer objNumI = new Integer(objNum);
    
    //remember this file offset in the document
    setPDFResourceOffsetHtable(objNum, pdfFileSize);
    setPDFResourceObjNumHtable(currentFont + "FontFile2", objNumI,null);

    emitPDFString( String.format("%d 0 obj\n", objNumI ));
    int nBytes = 0;//byte array cound
    nBytes = mm2TrueType.fontData.length;
    // Length and Length1 are both the raw byte count, since the stream is written without a
    // filter.
    emitPDFString( String.format("<< /Length %d /Length1 %d >>\n", new Integer(nBytes), new Integer(nBytes)));
    emitPDFString( "stream\n");
    
    emitDataBytes(mm2TrueType.fontData, nBytes);
    
    emitPDFString( "\nendstream\n" );
    emitPDFString( "endobj\n" );
            
     return RET_SUCCESS; //succesfully created and emitted a MultiMaster font as a TrueType font
}//end private int emitMMFontFile2()

 private void emitFontFile2( ITextProperties textProps ) {       
        
        PSTargetFontStyle tfs = (PSTargetFontStyle)textProps.getTargetFontStyle();
         // Buffer and count are reset before writeHeader, which fills them through this emitter.
         // The /Length written below depends on fontFileCharCount being complete by then.
         fontFileVector = new Vector<String>();
         fontFileCharCount=0;

         if (tfs.trueTypeDLFont!=null)
                tfs.trueTypeDLFont.setEmitter(this);
         
         int objNum = newObjectNumber();
        
        Integer objNumI = new Integer(objNum);
        
        //remember this file offset in the document
        setPDFResourceOffsetHtable(objNum, pdfFileSize);
        setPDFResourceObjNumHtable(tfs.printerFontName + "FontFile2", objNumI,null);

        PDFFontGlyphList.storeGlyphIndex(tfs.printerFontName, 0, 0,0,textProps,null);//mark space character as used (Unicode 0x0020)
          
        PDFFontLookup glyphLookup = PDFFontGlyphList.retrieveGlyphList(tfs.printerFontName);  //get list & width of glyph indexes used
        Collections.sort(glyphLookup.glyphList, new SortComparator());//sort the list of glyphs
      
         if (tfs.trueTypeDLFont!=null)
             tfs.trueTypeDLFont.writeHeader(glyphLookup.glyphList,glyphLookup.glyphsInUse,emitFile);
       
        
        
        emitPDFString( String.format("%d 0 obj\n", objNumI ));
        emitPDFString( String.format("<< /Filter /ASCIIHexDecode /Length %d >>\n", new Integer(fontFileCharCount)));
        emitPDFString( "stream\n");
        
        
        for (int vi = 0; vi < fontFileVector.size(); vi++){
            emitPDFString(fontFileVector.get(vi));
        }
         
        emitPDFString( "\nendstream\nendobj\n\n" );

            
     // The buffer is cleared afterwards so a later font does not inherit this font's data.
     fontFileVector = new Vector<String>();
   fontFileCharCount=0;
     
    } //end emitFontFile2
    
    public void emitFontDescriptorObject( ITextProperties textProps, Encoding encoding ,int subFontType ) {

        int objNum = 0;
        int ff2ObjNum = -1;
        int fontType = pdfFontType( textProps );
        boolean multiMaster = false;
        
        PSTargetFontStyle tfs = (PSTargetFontStyle)textProps.getTargetFontStyle();

        PSTargetFontFamily fontFamily =
        (PSTargetFontFamily)(PSTargetFontFamily)textProps.getTargetFontFamily();

        int flags = 0;
        
        if ( textProps.getMultiMaster() != null )multiMaster = true;
        
               
        if (( fontType == 2 ) && (subFontType == 0))
            return;//no font descriptor for this font sub type

        // TrueType font files are emitted at most once per printer font name. The cache lookup
        // prevents a second copy.
        if (( fontType == 2 ) && (subFontType == 4)) {
        
            ff2ObjNum = getPDFResourceObjNum(tfs.printerFontName + "FontFile2", null);
            
            if (ff2ObjNum <= 0) {
                emitFontFile2(textProps); //emit a TrueType font file subset
                ff2ObjNum = getPDFResourceObjNum(tfs.printerFontName + "FontFile2", null);//get accurate obj num
            }
        } else if (DOSettings.multimasterTrueType && (multiMaster)){//make a TrueType font file from MultiMaster Font
            
            int val = emitMMFontFile2(false,textProps,encoding);
            
            // A single failure switches multimaster-to-TrueType conversion off for the rest of the
            // run, because the setting is static.
            if  (val != 0 ){//attempted conversion failed, disable further TrueType MultiMaster attempts
                DOSettings.multimasterTrueType = false;
                Log.logPrintf(4,"MultiMaster to TrueType conversion failed !\n");
                Log.logPrintf(4,"MultiMaster to TrueType conversion now disabled.\n");
            }
            // On failure this lookup may find no FontFile2. In that case ff2ObjNum holds whatever
            // getPDFResourceObjNum returns for a missing key.
            ff2ObjNum = getPDFResourceObjNum(currentFont + "FontFile2", null);
        }
      
        objNum = newObjectNumber();       
        Integer objNumI = new Integer( objNum );

        setPDFResourceOffsetHtable(objNum, pdfFileSize);
        setPDFResourceObjNumHtable(currentFont + "FontDescriptor", objNumI,currentCacheTextProps);
        //remember this file offset in the document

        emitPDFString( String.format("%d 0 obj\n", objNumI ));
        emitPDFString( "<<\n/Type /FontDescriptor\n" );
        
        emitPDFString( String.format("/FontName /%s\n", currentFont ) );
        
        double fuScale = 1.0;
      
        int uPerEm = textProps.getFontMetrics().getuPerEm();

        // Font units are scaled to the 1000-unit PDF glyph space; e.g. with uPerEm 2048 a yMax of
        // 1854 becomes 905. uPerEm must not be zero.
        fuScale = 1000.0 / uPerEm;
        int xMin = (int )(textProps.getFontMetrics().getxMin() * fuScale );
        int yMin = (int )(textProps.getFontMetrics().getyMin() * fuScale );
        int xMax = (int )(textProps.getFontMetrics().getxMax() * fuScale );
        int yMax = (int )(textProps.getFontMetrics().getyMax() * fuScale );
        
        int extra = 0;
        
        xMin-=extra;
        xMax+=extra;
        yMin-=extra;
        yMax+=extra;
        
        emitPDFString( String.format("/FontBBox [%d %d %d %d]\n",
                new Integer( xMin ), new Integer( yMin ),
                new Integer( xMax ), new Integer( yMax ) ) );   
        
        
        // Ascent and Descent are written unscaled, in the font's own units.
        fuScale = 1.0;
        emitPDFString( String.format("/Ascent %d\n", new Integer(  (int )( textProps.getFontMetrics().getMaxAscender() *fuScale)) ) );

        emitPDFString( String.format("/Descent %d\n", new Integer( textProps.getFontMetrics().getMaxDescender() ) ) );
        
        //logic to handle multiMaster fonts optical variations
        if ( multiMaster ){//for MultiMaster , accomodate optical sizes          
            if (textProps.getMultiMaster().serif)
                flags = 0x22; //Serif bit + Nonsymbolic bit
            else
                flags = 0x20;//Nonsymbolic bit only
        } //end if (multiMaster)
        else
            flags = 0x22; //Serif bit + Nonsymbolic bit
        
        emitPDFString( String.format("/Flags %d\n", new Integer( flags ) ) );
        
        // Only a T42-family TrueType subset or font type 5 refers to the FontFile2 object.
        // Otherwise ff2ObjNum is unused.
        if (((fontType == 2 ) && (fontFamily.isT42))||
               (fontType == 5)) 
            emitPDFString( String.format("/FontFile2 %d 0 R\n", new Integer(ff2ObjNum)));
        
        
        // The default StemV is a quarter of the weight class; e.g. 400 gives 100.0.
        double stemV = textProps.getFontMetrics().getUsWeightClass()/4.0;
        
        if(!DOSettings.multimasterTrueType && (multiMaster)){//for MultiMaster , accomodate optical sizes          

            textProps.getTargetFontFamily().getFontTablePanose();

            double originalStemV = textProps.getFontMetrics().getUsWeightClass();
                  if (tfs.printerFontName.equalsIgnoreCase("Wide-Latin")){
                      stemV = originalStemV;             //keep the original stroke weight
                  }
               
                  if (tfs.printerFontName.equalsIgnoreCase("Impact")){
                      stemV = originalStemV;
                  }
                  
                  if (tfs.printerFontName.contains("Gill-Sans")&&tfs.printerFontName.contains("Bold")){//allow VeryBold Gill Sans through
                      stemV = originalStemV;
                  }
                  
                   if (tfs.printerFontName.contains("Braggadocio")){//allow VeryBold Braggadocio through
                      stemV = originalStemV;
                  }
                  
        }
         // Locale.US makes the decimal separator a period regardless of the system locale, as PDF
         // syntax requires.
         emitPDFString( String.format(Locale.US, "/StemV %f\n", new Double( stemV ) ) );        
       
        emitPDFString( "/ItalicAngle 0\n" );
        emitPDFString( "/CapHeight 1000\n" );

           emitPDFString( ">>\nendobj\n\n" );
    } //emitFontDescriptorObject
   
}
