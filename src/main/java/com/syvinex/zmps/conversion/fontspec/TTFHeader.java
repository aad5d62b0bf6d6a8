/*
 * Parses one TrueType font, or one member of a TrueType collection, from a SeekableInput and
 * copies its metrics, character maps and glyph names into a PSTargetFontStyle, its FontCodings and
 * an Encoding. The constructor walks the table directory once. For each known table it jumps to
 * that table and then returns to the saved directory position, so several tables depend on fields
 * set by tables read earlier in the walk. After construction the object keeps the directory
 * entries, the loca offsets and the input. Later calls use these to read tables or glyphs, to
 * append decompressed loca, glyf and cvt data to the input's byte array, and to rewrite directory
 * offsets, lengths and the loca format in a byte image of the file.
 */
package com.syvinex.zmps.conversion.fontspec;

import com.syvinex.java.util.ConversionException;
import com.syvinex.java.util.SeekableInput;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitter.Encoding;
import com.syvinex.zmps.conversion.emitter.FontCodeConversion;
import com.syvinex.zmps.conversion.emitter.FontCodings;
import com.syvinex.zmps.conversion.emitter.MACglyphs;
import com.syvinex.zmps.conversion.emitter.PSTargetFontStyle;
import com.syvinex.zmps.conversion.emitter.Unicode2glyphName;

import java.util.Vector;

public class TTFHeader 
   {  public String suffix = "";
      public SeekableInput inSeekable;
      public TTFTable[] tables;
      /**
       * Set from maxp, then overwritten by the post branch, so when post comes after maxp in the
       * directory the post count is the one kept.
       */
      public int nGlyphs;
      /**
       * Loca entry width taken from head: 0 means 16-bit entries holding half offsets, and any
       * other value means 32-bit byte offsets.
       */
      public int locaForm;
      public int fsType;
      public FontCodings fontCodings;
      /**
       * Holds the whole kern table as big-endian shorts; a second kern table replaces the first
       * after a log line.
       */
      public short[] t_kern = null;      // Kerning 
      /**
       * Bit masks for the flag byte of each point in a simple glyph outline.
       */
      final static int FLAG_ON_CURVE             = 0x01;
      final static int FLAG_X_BYTE               = 0x02;
      final static int FLAG_Y_BYTE               = 0x04;
      final static int FLAG_REPEAT_FLAGS         = 0x08;
      final static int FLAG_X_SAME_POSITIVE      = 0x10;
      final static int FLAG_Y_SAME_POSITIVE      = 0x20;
      /**
       * These are absolute positions in the input: the loca and glyf starts, the two-byte loca
       * format field inside head, and this font's offset table, which is 0 unless a collection
       * member was chosen.
       */
      private int locaTableOffset;
      private int glyfTableOffset;
      private int locaFormOffset;
      private int fontOffset;
      /**
       * Offsets are relative to the glyf start, with one more entry than there are glyphs, so
       * glyph g spans entries g to g+1.
       */
      private int[] glyfOffsets;
      /**
       * Size of the format 12 map array; code points at or above this value are dropped.
       */
      private int uLimit = 0x120000;     
      /**
       * Filled outside the constructor; applyNewTables appends each non-null array to the input
       * bytes.
       */
      byte[] decompressedLOCA = null;    // compact decompressed loca table
      byte[] decompressedGLYF = null;    // compact decompressed glyf table
      byte[] decompressedCVT = null;     // compact decompressed cvt table
      /**
       * One bounding box per glyph, left null for glyphs whose outline is shorter than 10 bytes.
       */
      private GlyphMaxTTF[] glyphMaxList = null;
      public boolean hasGlyphs = false;
      
      /**
       * One table directory record; applyNewTables may later change its offset and length.
       */
      public static class TTFTable 
         { public String name;
           public int tag;
           public int checkSum;
           public int offset;
           public int length;
           
           public TTFTable(String tableName, int tableCheckSum, int tableOffset, int tableLength)
              { name = new String(tableName);
                // Packs the first four chars big-endian, so "head" gives 0x68656164; a name
                // shorter than four chars throws.
                int newTag = (tableName.charAt(0)<<24)
                            +(tableName.charAt(1)<<16)
                            +(tableName.charAt(2)<<8)
                            +(tableName.charAt(3)<<0);
                this.tag = newTag;
                checkSum = tableCheckSum;
                offset = tableOffset;
                length = tableLength;
              }
         }
      /**
       * Bounding box read from the 10-byte header of a glyph outline, just after the contour
       * count.
       */
      public static class GlyphMaxTTF 
         { public int xMin;
           public int yMin;
           public int xMax;
           public int yMax;
                     
         }
      /**
       * Builds all state in one pass. It throws ConversionException when a "#n" name is not a
       * collection, when the head magic is wrong, when there are zero horizontal metrics, when the
       * cmap yields no code points, or when the post header check fails. glyphTable belongs to the
       * caller and grows as new glyph names are found.
       */
      public TTFHeader(String fileName, 
                       SeekableInput inSeekable, 
                       String encodingClass, 
                       PSTargetFontStyle fontStyle, 
                       Encoding encoding,
                       Vector<String> glyphTable)
         { int nWidths=0;
           short nSegs=0;
           byte[] buffer = new byte[1024];
           int tableAddress=0;
           this.inSeekable = inSeekable;
           // A "#n" suffix picks the n-th font of a collection, counting from 1: for "x.ttc#2" one
           // 4-byte entry of the offset list is skipped and the stream seeks to the second font's
           // offset table.
           int fontIndex = fileName.indexOf('#');
           if (fontIndex != -1)
              { // font suffix number present
                int fontNumber = Integer.parseInt(fileName.substring(fontIndex+1));
                suffix = fileName.substring(fontIndex);
                fileName = fileName.substring(0, fontIndex);
                inSeekable.readFully(buffer, 0, 4);
                String ttcf = new String(buffer, 0, 4);
                if (!ttcf.equals("ttcf"))
                   throw new ConversionException(fileName+" is not a TTC file");
                inSeekable.skipBytes(4);
                int numFonts = inSeekable.readInt();
                if (numFonts < fontNumber)
                   throw new ConversionException(fileName+" has font count problem");
                inSeekable.skipBytes(4*(fontNumber-1));
                tableAddress = inSeekable.readInt();
                inSeekable.seek(tableAddress);
              }
           // u2g4 takes the format 4 results and u2g12 the format 12 results, with -1 meaning
           // unmapped; the two are merged after the walk.
           int[]          u2g4 = new int[0x10000]; 
           int[]          u2g12 = new int[uLimit]; 
           int maxUni = 0;
           int i;
           for (i=0; i<uLimit; i++)
              { if (i<65536)
                   u2g4[i]=-1;
                u2g12[i]=-1;
              }
           inSeekable.readInt();  // dont care about TTF Version here
           int numTables = inSeekable.readUnsignedShort();
           tables = new TTFTable[numTables];
           this.fontCodings = fontStyle.fontCodings;
           inSeekable.skipBytes(6);       // skip searchRange/entrySelector/rangeShift;
           // The tags of all records are read into buffer in one go, then the stream is sent back
           // to the first record to read the numbers.
           inSeekable.readFully(buffer, 0, 16*numTables);
           // Directory records start 12 bytes past the offset table; for a single font
           // tableAddress is 0, and collection table offsets are absolute anyway.
           inSeekable.seek(tableAddress+12);
           fontOffset = tableAddress;
           char[] uniStart = null;           
           char[] uniEnd = null;             
           char[] delta = null;
           char[] offsetIndexes = null;
           for (i=0; i<numTables; i++)
              { String name = new String(buffer, i*16, 4);
                // The stream walks the same 16-byte record: the first int goes into checkSum, the
                // next four bytes are skipped, and the last two ints become the table's offset and
                // length.
                int checkSum = inSeekable.readInt();
                inSeekable.skipBytes(4);   // skip unused offset value
                int offset = inSeekable.readInt();
                int tableLength = inSeekable.readInt();
                // Each branch below seeks into its table and must seek back here; otherwise the
                // next record would be read from the wrong place.
                int savePosition = inSeekable.getFilePointer();
                tables[i] = new TTFTable(name, checkSum, offset, tableLength);
                if (name.equals("kern"))
                   { inSeekable.seek(offset);
                     if (t_kern != null)
                        Log.logPrintf(1, "!!! Can't handle multiple kerning tables\n");
                     t_kern = new short[tableLength/2];
                     for (int kernIndex = 0; kernIndex < tableLength/2; kernIndex++)
                        { t_kern[kernIndex]=inSeekable.readShort();  
                        }
                     inSeekable.seek(savePosition);
                   }
                else if (name.equals("head"))
                   { // PROCESS head TABLE
                     inSeekable.seek(offset);
                     inSeekable.readInt();  // we dont care about version
                     inSeekable.skipBytes(8); // Revision, checkSumAdjustment
                     int magic = inSeekable.readInt();
                     if (magic != 0x5f0f3cf5)
                        { Log.logPrintf(1, "Wrong magic number in TTF head table\n");
                          throw new ConversionException("Wrong magic number in TTF head table");
                        }
                     // Units per em sits 18 bytes in and the bounding box at 36. Six bytes after
                     // the box comes the loca format, whose absolute position is kept for
                     // setLocaForm.
                     inSeekable.seek(offset+18);
                     fontStyle.fontMetrics.setuPerEm(inSeekable.readShort());
                     inSeekable.seek(offset+36);
                     fontStyle.fontMetrics.setxMin(inSeekable.readShort());
                     fontStyle.fontMetrics.setyMin(inSeekable.readShort());
                     fontStyle.fontMetrics.setxMax(inSeekable.readShort());
                     fontStyle.fontMetrics.setyMax(inSeekable.readShort());
                     inSeekable.skipBytes(6);
                     locaFormOffset = inSeekable.getFilePointer();
                     locaForm = (int)inSeekable.readShort();
                     inSeekable.seek(savePosition);
                   }
                else if (name.equals("loca"))
                   { locaTableOffset = offset;
                     inSeekable.seek(offset);
                     byte[] locaData = new byte[tableLength];
                     inSeekable.read(locaData);
                     int locaCt;
                     if (locaForm == 0) 
                        locaCt = tableLength/2; 
                     else 
                        locaCt = tableLength/4;
                     glyfOffsets = new int[locaCt]; 
                     int dataOffset=0;
                     int byte0,byte1,byte2,byte3;
                     if (locaForm == 0)
                        { for (int g=0; g<locaCt; g++)
                             {  byte0 = locaData[dataOffset++] & 0xff;
                                byte1 = locaData[dataOffset++] & 0xff;
                                // Short entries store half the offset: bytes 0x01 0x02 give 258,
                                // that is 516 bytes.
                                glyfOffsets[g] = ((byte0<<8) + byte1)*2;
                             }
                        }
                     else
                        { for (int g=0; g<locaCt; g++)
                             {  byte0 = locaData[dataOffset++] & 0xff;
                                byte1 = locaData[dataOffset++] & 0xff;
                                byte2 = locaData[dataOffset++] & 0xff;
                                byte3 = locaData[dataOffset++] & 0xff;
                                // Since + binds tighter than <<, this folds the four bytes
                                // big-endian: 00 00 01 04 gives 260.
                                glyfOffsets[g] = (((byte0<<8) + byte1<<8) + byte2<<8) + byte3;
                             }
                        }
                     inSeekable.seek(savePosition);
                   }
                 else if (name.equals("glyf"))
                   { glyfTableOffset = offset;   // indicates that font has outlines
                     hasGlyphs = true;
                   }
                else if (name.equals("maxp"))
                   { inSeekable.seek(offset+4); // -- skip TT_FIXED version
                     nGlyphs = inSeekable.readUnsignedShort();
                     inSeekable.seek(savePosition);
                   }
                else if (name.equals("hhea"))
                   { // GET nWidths from hhea TABLE
                     // Ascender, descender and line gap are the first three shorts after the
                     // version; the descender is stored as a positive value.
                     inSeekable.seek(offset+4);
                     fontStyle.fontMetrics.setMaxAscender(inSeekable.readShort());
                     fontStyle.fontMetrics.setMaxDescender(Math.abs(inSeekable.readShort()));
                     fontStyle.fontMetrics.setLineGap(inSeekable.readShort());
                     inSeekable.readShort(); // don't care about maxAdvanceWidth at the moment
                     // The metric count is the table's last two bytes. It is read unsigned, so
                     // only zero fails the check below.
                     inSeekable.seek(offset+(tableLength-2));
                     nWidths = inSeekable.readUnsignedShort();
                     fontStyle.fontMetrics.setnWidths(nWidths);
                     if (nWidths <= 0)
                        throw new ConversionException(fileName+"has no width vaules");
                     inSeekable.seek(savePosition);
                   }
                else if (name.equals("OS/2"))
                   { // GET OTHER INFO FROM OS/2 TABLE
                     // Fields are consumed strictly in file order, so every read and skip here
                     // must match the layout; adding or removing one shifts every value after it.
                     inSeekable.seek(offset+2); // -- skip dovTablveVersion
                     inSeekable.readShort();    // don't care about xAvgCharWidth at the moment
                     fontStyle.fontMetrics.setUsWeightClass(inSeekable.readShort());
                     inSeekable.readShort();    // don't care about usWidthClass at the moment
                     fsType = (int)inSeekable.readShort();
                     inSeekable.skipBytes(2);
                     fontStyle.fontMetrics.setSubSize(inSeekable.readShort());
                     inSeekable.skipBytes(2);
                     fontStyle.fontMetrics.setSubPos(inSeekable.readShort());
                     inSeekable.skipBytes(2);
                     fontStyle.fontMetrics.setSuperSize(inSeekable.readShort());
                     inSeekable.skipBytes(2);
                     fontStyle.fontMetrics.setSuperPos(inSeekable.readShort());
                     fontStyle.fontMetrics.setStrWidth(inSeekable.readShort());
                     fontStyle.fontMetrics.setStrPos(inSeekable.readShort());
                     inSeekable.skipBytes(2);
                     inSeekable.readByte(); inSeekable.readByte(); inSeekable.readByte(); // panose bytes
                     inSeekable.readByte(); inSeekable.readByte(); inSeekable.readByte(); inSeekable.readByte(); 
                     inSeekable.readByte(); inSeekable.readByte(); inSeekable.readByte(); 
                     inSeekable.readInt();      // don't care about the unicode ranges
                     inSeekable.readInt();
                     inSeekable.readInt();
                     inSeekable.readInt();
                     inSeekable.skipBytes(4);           // skip vendor achVendID; 
                     inSeekable.readShort(); inSeekable.readShort(); inSeekable.readShort();
                                                        // skip fsSelection, usFirstCharIndex, usLastCharIndex
                     inSeekable.readShort();    // don't care about sTypoAscender
                     Math.abs(inSeekable.readShort());  // don't care about sTypoDescender
                     inSeekable.readShort();    // don't care about sTypoLineGap
                     // Win ascent and descent are the last values taken, and the descent is stored
                     // as a positive number.
                     fontStyle.fontMetrics.setUsWinAscent(inSeekable.readShort());
                     fontStyle.fontMetrics.setUsWinDescent(Math.abs(inSeekable.readShort()));
                     inSeekable.seek(savePosition);
                   }
                else if (name.equals("cmap"))
                   { // GET ENCODING INFORMATION FROM 'CMAP' TABLE
                     int subFormat = 0;
                     inSeekable.seek(offset+2);   // skip version
                     // Each encoding record is a platform, an encoding and a 4-byte offset from
                     // the cmap start. Only platform 3 records are followed, and subSavePosition
                     // brings the stream back to the next record.
                     int numPlatforms = (int)inSeekable.readShort();
                     for (int pnum=0; pnum < numPlatforms; pnum++)
                        { int platform = inSeekable.readShort();
                          short subEncoding = inSeekable.readShort();
                          int subOffset = inSeekable.readInt();
                          if (platform == 3)
                             { // Microsoft encoding tables
                               int subSavePosition = inSeekable.getFilePointer();
                               // Every platform 3 record sets the encoding, so the last one in the
                               // cmap wins.
                               fontStyle.fontMetrics.setEncoding(subEncoding);
                               inSeekable.seek(offset+subOffset);
                               subFormat = inSeekable.readShort();
                               if (subFormat == 4)
                                  { // READ AND PROCESS 'CMAP' TABLE
                                    // value holds the subtable length in bytes until it is reused
                                    // below.
                                    int value = inSeekable.readUnsignedShort();
                                    inSeekable.skipBytes(2); 
                                    nSegs = (short) (inSeekable.readUnsignedShort()/2);
                                    inSeekable.skipBytes(6); // skip searchRange, entry, rangeShift
                                    uniEnd =  new char[nSegs]; 
                                    uniStart =  new char[nSegs];
                                    delta =  new char[nSegs];
                                    int j;
                                    for (j=0; j<nSegs; j++)  
                                       uniEnd[j] =  inSeekable.readChar(); 
                                    inSeekable.skipBytes(2);    // skip padding
                                    for (j=0; j<nSegs; j++) 
                                       uniStart[j] =  inSeekable.readChar(); 
                                    for (j=0; j<nSegs; j++) 
                                       delta[j] =  inSeekable.readChar();
                                    // Turns the byte length into 16-bit words and subtracts 8
                                    // header and padding words and the three segment arrays. What
                                    // is left is the range offset array plus the glyph id array:
                                    // length 64 with 4 segments gives 32-8-12 = 12 words.
                                    value = value/2-8-3*nSegs; 
                                    offsetIndexes =  new char[value];
                                    for (j=0; j<value; j++)     
                                       offsetIndexes[j] =  inSeekable.readChar(); 
                                    for (j=0; j<nSegs; j++)
                                       {  char start =  uniStart[j]; 
                                          char end = uniEnd[j];
                                          // Stops before 0xFFFF because a char counter wraps to 0
                                          // after it, and u<=end would then never fail.
                                          for (char u=start; u<=end && u!=65535; u++)
                                          {  int glind = 
                                                   FontCodeConversion.uni2glind_subformat4
                                                        (nSegs, 
                                                         uniStart, 
                                                         uniEnd, 
                                                         delta, 
                                                         offsetIndexes,
                                                         u);
                                             // A later platform 3 subtable overwrites earlier
                                             // entries for the same code point.
                                             u2g4[u] = glind;
                                             if (u > maxUni)
                                                maxUni = u;
                                          }
                                       }
                                  }
                               else if (subFormat == 12)
                                  { // read CMAP format=12 table
                                     inSeekable.skipBytes(2);    // gobble reserved
                                     inSeekable.readInt();       // subtable length
                                     inSeekable.skipBytes(4);    // gobble language
                                     int nGroups = inSeekable.readInt();
                                     for (int g=0; g<nGroups; g++)
                                        { int start = inSeekable.readInt();
                                          int end = inSeekable.readInt();
                                          int glind = inSeekable.readInt();
                                          int u;
                                          // Clamping to 0..uLimit-1 keeps the index inside u2g12,
                                          // and glind moves up by the amount start was raised so
                                          // each code point keeps its glyph. Example: start 0x41,
                                          // end 0x43, glyph 36 fills 0x41..0x43 with 36, 37 and
                                          // 38.
                                          int first = Math.max(start, 0);
                                          int last = Math.min(end, uLimit-1);
                                          glind += first - start;
                                          for (u=first; u<=last; u++)
                                             { u2g12[u] = glind++; }
                                          if (last-1 > maxUni)
                                             maxUni = last-1;
                                        }
                                  }
                               inSeekable.seek(subSavePosition);
                             }
                        }
                     inSeekable.seek(savePosition);
                     // The message reports the format of the last subtable examined.
                     if (maxUni == 0)
                        { String errorMessage = 
                                 "Issue with the cmap table, unsupported subFormat (%d), maxUni is 0";
                          throw new ConversionException(String.format(errorMessage, subFormat)); 
                        }
                   }
                else if (name.equals("post"))
                   { // CALC NGLYPHS
                      short nNewGlyphs = 0;
                      inSeekable.seek(offset);
                      // The version is read as two shorts: the first is used as the format, and a
                      // nonzero second short makes the constructor throw.
                      int format = (int)inSeekable.readShort();  // get format
                      if (inSeekable.readShort() != 0 && (format != 2 || format != 3))
                         throw new ConversionException(fileName+" logic error");
                      inSeekable.skipBytes(4);          // skip italicAngle
                      fontStyle.fontMetrics.setUlPos(inSeekable.readShort());  // underline position
                      fontStyle.fontMetrics.setUlWidth(inSeekable.readShort());
                      fontStyle.fontMetrics.setFixedPitch(inSeekable.readInt());
                      // CID fonts take the glyph count from hhea's metric count, and no name
                      // encoding is built here.
                      if (encodingClass.equals("CID"))
                         fontCodings.nGlyphs = (short) nWidths;
                      else if (format == 3)
                         { // TRUETYPE table
                           fontCodings.nGlyphs = nWidths * 2;
                           encoding.nGlyphs = nWidths * 2;
                           nGlyphs = nWidths * 2;
                           encoding.startMAC = false;
                           // The array is sized at twice the metric count and every slot starts as
                           // the .notdef name index.
                           encoding.encoding = new int[nGlyphs];
                           short maxIndex = 0;
                           int ndi = glyph2nameIndex(glyphTable, ".notdef");
                           for (int j=0; j<nGlyphs; j++)
                              encoding.encoding[j] = ndi;
                           int index, c, glyphIdIndex;
                           for (int seg=0; seg<nSegs; seg++)
                              { index = offsetIndexes[seg]/2;
                                for (c = uniStart[seg]; c <= uniEnd[seg]; c++)
                                   { int thisGlyphIndex, relInd = c - uniStart[seg];                      
                                     if (index == 0)
                                        { thisGlyphIndex = c+delta[seg]; }
                                     else
                                        { glyphIdIndex = seg + index;
                                          thisGlyphIndex = offsetIndexes[glyphIdIndex+relInd]+delta[seg]; }
                                     thisGlyphIndex %= 0x10000;
                                     String us = Unicode2glyphName.convert(c);
                                     int gni = glyph2nameIndex(glyphTable, us);
                                     if (thisGlyphIndex > maxIndex)
                                        maxIndex = (short) thisGlyphIndex;
                                     // Only the first name given to a glyph is kept. Indexes past
                                     // the array get no name but still raise maxIndex.
                                     if (thisGlyphIndex < nGlyphs && 
                                         nameIndex2glyph(glyphTable, encoding.encoding[thisGlyphIndex]).equals(".notdef"))
                                        encoding.encoding[thisGlyphIndex] = gni;
                                   }
                              }
                           // Example: nWidths 100 sizes the array at 200, and a largest index of
                           // 150 makes the count max(151, 100) = 151.
                           encoding.nGlyphs = fontCodings.nGlyphs = Math.max(maxIndex+1, nGlyphs/2);
                           if (encoding.nGlyphs < 0)
                              throw new ConversionException("negative glyph count");
                         }  
                      else
                         { // MACINTOSH TABLE
                           // GET NUMBER OF GLYPHS AND NEW GLYPH NAMES
                           inSeekable.skipBytes(16);    // skip memory usage fields
                           // Format 1 uses the 258 standard Macintosh names in order. Otherwise a
                           // glyph count is read, followed by one name index per glyph.
                           fontCodings.nGlyphs = (format == 1) ? 258 : inSeekable.readUnsignedShort();
                           encoding.nGlyphs = fontCodings.nGlyphs;
                           nGlyphs = fontCodings.nGlyphs;
                           encoding.startMAC = false;
                           short[] glyphIndex = new short[nGlyphs];
                           int j;
                           for (j=0; j<nGlyphs; j++)
                              { int value = glyphIndex[j] = (format == 1) ? (short) j : inSeekable.readShort();
                                // Indexes above 257 point at names stored in this table, in order;
                                // they are counted here to size newNames.
                                if (value > 257)
                                   nNewGlyphs +=1;
                              }
                           String[] newNames = new String[nNewGlyphs];
                           for (j=0; j<nNewGlyphs; j++)
                              { int value = (int)inSeekable.readByte();
                                byte[] glyphName =  new byte[value];
                                for (int k=0; k<value; k++)
                                    glyphName[k] = inSeekable.readByte();
                                newNames[j] = new String(glyphName);
                              }
                           // FIGURE OUT NAME FOR EACH GLYPH, MAPPING TO TRUETYPE NAMES
                           encoding.encoding = new int[nGlyphs];
                           for (j=0; j<nGlyphs; j++)
                              { String glyph = null;
                                int glind = glyphIndex[j]&0xffff;
                                // An index beyond both lists leaves glyph null, which
                                // glyph2nameIndex maps to entry 0.
                                if (glind < 258)
                                   { glyph = MACglyphs.MACglyphNames[glind];
                                   }
                                else if (glind - 258 < newNames.length)
                                   { glyph = newNames[glind - 258];
                                   }
                                encoding.encoding[j] = glyph2nameIndex(glyphTable, glyph);
                              }
                         }
                      inSeekable.seek(savePosition);
                   }
		 else if (name.equals("hmtx"))
		     {	inSeekable.seek(offset);
			     short[] widths = new short[nWidths];
			     for (int j=0; j<nWidths; j++)
				    { widths[j] = inSeekable.readShort();
				      inSeekable.readShort();  // lsb
				    }
			     fontStyle.fontMetrics.setWidths(widths);
			     inSeekable.seek(savePosition);
			} 
		 else if (name.equals("CFF "))
		     Log.logPrintf(1, "!!! OpenType CFF table not implemented\n");
               }
             // reconcile u2g4 and u2g12, then copy TTF to fontstyle
             for (int u=0; u<65536 && u < maxUni+1; u++)
                { int g4 = u2g4[u];
                  int g12 = u2g12[u];
                  if (g4 >= 0)
                     { if (g4 != g12)
                          { if (g12 == -1)
                               u2g12[u] = g4;
                            else
                               { Log.logPrintf(1, "COPYING uni=%d old glind=%d new glind=%d\n", u, g4, g12);
                                 u2g12[u] = g4;
                               }
                          }
                     }
                }
             // u2g is exactly maxUni+1 long, with -1 marking unmapped code points.
             fontCodings.u2g = (new int[maxUni+1]);
             for (int u=0; u<=maxUni; u++)
                fontCodings.u2g[u] = u2g12[u];
             
             // The map is packed with FontMetricsPack.packMap1 and the packed bytes are handed
             // straight to unpackMap1 together with fontCodings; the packed form is not kept.
             byte[] pm = FontMetricsPack.packMap1(fontCodings.u2g);
             FontMetricsPack.unpackMap1(fontCodings, pm);
             
             // Glyph g spans loca entries g and g+1, read as absolute positions through
             // getGlyfOffset. An outline needs at least 10 bytes to hold the contour count and the
             // four box shorts, and shorter ones stay null.
             if (glyfOffsets != null && glyfOffsets.length>1)
                { glyphMaxList = new GlyphMaxTTF[glyfOffsets.length - 1];
                  for (int g=0; g<glyphMaxList.length; g++)
                     { int off1 = this.getGlyfOffset(g);
                       int off2 = this.getGlyfOffset(g+1);
                       if (off2 - off1 >= 10)
                          { GlyphMaxTTF gm = new GlyphMaxTTF();  
                            inSeekable.seek(off1+2);  // skip numberOfContours
                            gm.xMin = inSeekable.readShort();
                            gm.yMin = inSeekable.readShort();
                            gm.xMax = inSeekable.readShort();
                            gm.yMax = inSeekable.readShort();
                            glyphMaxList[g] = gm;
                          }                   
                     }
                }
             fontStyle.fontMetrics.setGlyphMaxList(glyphMaxList);
         }               
      /**
       * Sums the lengths recorded in the directory; the directory itself and any padding are not
       * counted.
       */
      public int getTableTotal()
         { int ans = 0;
           for (int i=0; i<tables.length; i++)
              ans += tables[i].length;
           return ans;
         }
      /**
       * Writes form as a big-endian short at head's loca format position, so buffer indexes must
       * match input positions, as in a byte image of the whole file. locaForm changes too, but
       * offsets already decoded stay as they are.
       */
      public void setLocaForm(byte[] buffer, int form)
         { int index = this.locaFormOffset;
           buffer[index++] = (byte) (form >> 8);
           buffer[index  ] = (byte) (form);
           locaForm = form;
         }
      /**
       * Writes each table's current offset and length into its directory record: record i starts
       * at fontOffset+12+16*i, its offset at +8 and its length at +12. The check runs after the
       * writes, so the failing table's record is already changed when the exception is thrown.
       */
      public void updateTableBuffer(byte[]  buffer)
         { int bufferOffset=fontOffset+12;  // 12=sizeof(ttHEADER)
           int i;
           for (i=0; i<tables.length; i++)
              { TTFTable tbl = tables[i];
                int index = bufferOffset + i*16 + 8;
                storeInt(buffer, index, tbl.offset);
                storeInt(buffer, index+4, tbl.length);
                if (tbl.offset + tbl.length > buffer.length)
                   throw new ConversionException("Overflowing while updating TTF table");
              }
         }
      /**
       * Big-endian: 0x01020304 becomes bytes 01 02 03 04 starting at offset.
       */
      private void storeInt(byte[] data, int offset, int val)
         { data[offset++] = (byte) (val >> 24);
           data[offset++] = (byte) (val >> 16);
           data[offset++] = (byte) (val >>  8);
           data[offset++] = (byte) (val      );
         }
      /**
       * Returns the first exact name match, so four-char names with a trailing space such as "cvt
       * " must be passed with the space; logs and returns null when nothing matches.
       */
      public TTFTable getTable(String name)
         { for (int i=0; i<tables.length; i++)
              { TTFTable tbl = tables[i];
                if (tbl.name.equals(name))
                   return tbl ;  // found!
              }
           Log.logPrintf(1, "Can't find table %s\n", name);
           return null;
         }
      /**
       * Reads from the table's current offset, which after applyNewTables points into the appended
       * data.
       */
      public byte[] readTable(String name)
         { TTFTable tbl = getTable(name);
           if (tbl == null)
              return null;
           inSeekable.seek(tbl.offset);
           byte[] ans = new byte[tbl.length];
           inSeekable.readFully(ans, 0, tbl.length);
           return ans;
         }
      /**
       * Absolute position of glyph glind's data, or -1 when no loca table was read; an index
       * outside the loca array throws.
       */
      public int getGlyfOffset(int glind)
         { if (glyfOffsets == null)
              return -1;
           else
              return glyfOffsets[glind] + glyfTableOffset;
         }
      /**
       * Returns null for an empty glyph, and also when no loca was read, because both offsets are
       * then -1. g must be below the last loca index.
       */
      byte[] readGlyph(int g)
         { int off1 = getGlyfOffset(g);
           int off2 = getGlyfOffset(g+1);
           if (off2 < off1)
              throw new ConversionException("Negative glyph length");
           else if (off2 == off1)
              return null;
           else
              { byte[] ans = new byte[off2 - off1];
                inSeekable.seek(off1);
                inSeekable.readFully(ans, 0, off2 - off1);
                return ans;
              }
         }
      /**
       * Appends each non-null decompressed loca, glyf and cvt array, in that order, after the old
       * bytes, and points their directory entries at the copies. Old table data stays where it
       * was. Nothing happens when the input has no byte array.
       */
      void applyNewTables()
         { byte[] dataIn = inSeekable.myByteArray;
           if (dataIn != null)
              { 
                int oldSize = dataIn.length;
                int newSize = oldSize;
                int alignedLocaLength = 0; 
                int alignedGlyfLength = 0;
                int alignedCvtLength = 0; 
                if (decompressedLOCA != null)
                   { alignedLocaLength = roundUp4(decompressedLOCA.length);
                     // Each block is zero-padded to a multiple of 4: an old size of 1000 and a
                     // 202-byte loca put loca at 1000, padded to 204, so glyf would start at 1204.
                     newSize += alignedLocaLength;
                   }
                if (decompressedGLYF != null)
                   { alignedGlyfLength = roundUp4(decompressedGLYF.length);
                     newSize += alignedGlyfLength;
                   }
                if (decompressedCVT != null)
                   { alignedCvtLength = roundUp4(decompressedCVT.length);
                     newSize += alignedCvtLength;
                   }
                byte[] dataOut = new byte[newSize];
                int outIndex=0;
                for (int i=0; i<oldSize; i++)
                   dataOut[outIndex++] = dataIn[i];
                int i;
                int newLocaOffset, newGlyfOffset, newCvtOffset;
                newLocaOffset = newGlyfOffset = newCvtOffset = 0;
                if (decompressedLOCA != null)
                   { newLocaOffset = outIndex;
                     for (i=0; i<decompressedLOCA.length; i++)
                        dataOut[outIndex++] = decompressedLOCA[i];
                     for (; i<alignedLocaLength; i++)
                        dataOut[outIndex++] = 0;
                   }
                if (decompressedGLYF != null)
                   { newGlyfOffset = outIndex;
                     for (i=0; i<decompressedGLYF.length; i++)
                        dataOut[outIndex++] = decompressedGLYF[i];
                     for (; i<alignedGlyfLength; i++)
                        dataOut[outIndex++] = 0;
                   }
                if (decompressedCVT != null)
                   { newCvtOffset = outIndex;
                     for (i=0; i<decompressedCVT.length; i++)
                        dataOut[outIndex++] = decompressedCVT[i];
                     for (; i<alignedCvtLength; i++)
                        dataOut[outIndex++] = 0;
                   }
                // Recorded lengths leave out the padding. locaTableOffset and glyfTableOffset
                // follow the move so that getGlyfOffset reads the new glyf. A new offset of 0
                // means no replacement.
                for (i=0; i<tables.length; i++) 
                   { TTFTable tbl = tables[i];
                     if (tbl.name.equals("loca") && newLocaOffset > 0)
                        { tables[i].offset = newLocaOffset;
                          tables[i].length = decompressedLOCA.length;
                          locaTableOffset = newLocaOffset;
                        }
                     if (tbl.name.equals("glyf") && newGlyfOffset > 0)
                        { tables[i].offset = newGlyfOffset;
                          tables[i].length = decompressedGLYF.length;
                          glyfTableOffset = newGlyfOffset;
                        }
                     if (tbl.name.equals("cvt ") && newCvtOffset > 0)
                        { tables[i].offset = newCvtOffset;
                          tables[i].length = decompressedCVT.length;
                        }
                   }
                // Swapping the array makes later seeks and reads use the enlarged image.
                inSeekable.myByteArray = dataOut;
              }
         }
      /**
       * Rounds up to a multiple of 4: 5 gives 8, 8 stays 8, 0 stays 0.
       */
      private int roundUp4(int i)
         { int ans = i + 3;
           ans = ans - ans%4;
           return ans;   
         }
      /**
       * An index beyond the table yields "no_glyphName" rather than throwing.
       */
      private String nameIndex2glyph(Vector gt, int i)
         { if (i < gt.size())
              return (String) gt.elementAt(i);
           else
              return "no_glyphName";
         }
      /**
       * Linear search for the name. When it is not found, the name is appended to the caller's
       * vector and its new index returned, so each name appears once. A null name maps to 0.
       */
      private int glyph2nameIndex(Vector<String> glyphTable, String g)
         { if (g == null)
              return 0;
           for (int i=0; i<glyphTable.size(); i++)
              if (glyphTable.elementAt(i).equals(g))
                 return i;
           int index = glyphTable.size();
           glyphTable.addElement(g); 
           return index;
         }
      /**
       * Prints each table's name, offset and length, then its bytes in hex, 16 per line. A read
       * error silently ends that table's bytes.
       */
      private void dump()
         { System.out.printf("dumping...\n");
           for (int i=0; i<tables.length; i++)
              { TTFTable tbl = tables[i];
                System.out.printf("%s %d/%d\n", 
                                  tbl.name, new Integer(tbl.offset), new Integer(tbl.length));
                try  { int j, k=0, b;
                       inSeekable.seek(tbl.offset);
                       for (j=0; j<tbl.length; j++)
                          { b = inSeekable.readByte()&0xff;
                            System.out.printf(" %02x", new Integer(b));
                            k++;
                            if (k>=16)
                               { System.out.printf("\n");
                                 k=0;
                               } 
                          }
                    }
                catch (Exception e) {}
                System.out.printf("\n");
              }
         }
   }
