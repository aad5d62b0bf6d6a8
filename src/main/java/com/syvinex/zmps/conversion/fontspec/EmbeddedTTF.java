package com.syvinex.zmps.conversion.fontspec;

import com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTEmbeddedFontList;
import com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTEmbeddedFontListEntry;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTFont;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTFontsList;
import com.syvinex.java.util.ArrayList_byte;
import com.syvinex.java.util.ArrayList_int;
import com.syvinex.java.util.ArrayList_short;
import com.syvinex.java.util.ConversionException;
import com.syvinex.java.util.SeekableInput;
import com.syvinex.zmps.conversion.FontInfoManager;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.OPC.IOpcPart;
import com.syvinex.zmps.conversion.OPC.OpcRelationshipId;
import com.syvinex.zmps.conversion.ResourceManager;
import com.syvinex.zmps.conversion.emitter.Encoding;
import com.syvinex.zmps.conversion.emitter.FontCodings;
import com.syvinex.zmps.conversion.emitter.FontMetrics;
import com.syvinex.zmps.conversion.emitter.PDLEmitter;
import com.syvinex.zmps.conversion.emitter.PSTargetFontFamily;
import com.syvinex.zmps.conversion.emitter.PSTargetFontStyle;
import com.syvinex.zmps.conversion.emitterapi.IEmitter;
import com.syvinex.zmps.conversion.parser.IImageDataReader;
import com.syvinex.zmps.conversion.parser.ImageDataReaderImagePart;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Vector;

/**
 * The static fields hold the state of one document at a time. The instance fields hold the
 * per-font stream positions, and one instance is created per matching family.
 */
public class EmbeddedTTF {
  private static int debugFlags = 0;  // Nonzero compares against original fonts, bit 2 also dumps data
  private static CTEmbeddedFontList ctEmbeddedFontList = null;
  private static CTFontsList ctFontsList = null;
  private static IOpcPart part = null;
  private static IEmitter emitter = null;
  private static int embeddedFontCount = 0;

  /** Input stream to read the glyph instructions from */
  private SeekableInput si3 = null;
  /** Current index to pushData buffer */
  int pushIndex = 0;

  /**
  Class to describe a coordinate packing entry.
  <p>
  Each point of an MTX glyph has one flag byte; its low 7 bits select
  one entry of the coordinate encoding table.  For each entry:
  <ul>
  <li>byteCount - total bytes used, including the flag byte
  <li>Xbits - number of bits to hold X values (0, 4, 8, 12 or 16)
  <li>Ybits - number of bits to hold Y values (0, 4, 8, 12 or 16)
  <li>deltaX - positive value to add to X value
  <li>deltaY - positive value to add to Y value
  <li>Xsign - 1 if X values are positive, 0 if negative
  <li>Ysign - 1 if Y values are positive, 0 if negative
  </ul>
  <p>
  The data that follows the flag bytes holds the X value in the high
  significant bits, and the Y value in the low significant bits.
  */
  private static class CE {
    int byteCount;
    int Xbits, Ybits, deltaX, deltaY, Xsign, Ysign;

    CE(int byteCount, int Xbits, int Ybits,
          int deltaX, int deltaY, int Xsign, int Ysign) {
      this.byteCount = byteCount;
      this.Xbits = Xbits;
      this.Ybits = Ybits;
      this.deltaX = deltaX;
      this.deltaY = deltaY;
      this.Xsign = Xsign;
      this.Ysign = Ysign;
    }
  }
  private static CE[] coordEncoding = {
  new CE(2,0,8, 0,0,1,0),
  new CE(2,0,8, 0,0,1,1),
  new CE(2,0,8, 0,256,1,0),
  new CE(2,0,8, 0,256,1,1),
  new CE(2,0,8, 0,512,1,0),
  new CE(2,0,8, 0,512,1,1),
  new CE(2,0,8, 0,768,1,0),
  new CE(2,0,8, 0,768,1,1),
  new CE(2,0,8, 0,1024,1,0),
  new CE(2,0,8, 0,1024,1,1),
  new CE(2,8,0, 0,0,0,1),
  new CE(2,8,0, 0,0,1,1),
  new CE(2,8,0, 256,0,0,1),
  new CE(2,8,0, 256,0,1,1),
  new CE(2,8,0, 512,0,0,1),
  new CE(2,8,0, 512,0,1,1),
  new CE(2,8,0, 768,0,0,1),
  new CE(2,8,0, 768,0,1,1),
  new CE(2,8,0, 1024,0,0,1),
  new CE(2,8,0, 1024,0,1,1),
  new CE(2,4,4, 1,1,0,0),
  new CE(2,4,4, 1,1,1,0),
  new CE(2,4,4, 1,1,0,1),
  new CE(2,4,4, 1,1,1,1),
  new CE(2,4,4, 1,17,0,0),
  new CE(2,4,4, 1,17,1,0),
  new CE(2,4,4, 1,17,0,1),
  new CE(2,4,4, 1,17,1,1),
  new CE(2,4,4, 1,33,0,0),
  new CE(2,4,4, 1,33,1,0),
  new CE(2,4,4, 1,33,0,1),
  new CE(2,4,4, 1,33,1,1),
  new CE(2,4,4, 1,49,0,0),
  new CE(2,4,4, 1,49,1,0),
  new CE(2,4,4, 1,49,0,1),
  new CE(2,4,4, 1,49,1,1),
  new CE(2,4,4, 17,1,0,0),
  new CE(2,4,4, 17,1,1,0),
  new CE(2,4,4, 17,1,0,1),
  new CE(2,4,4, 17,1,1,1),
  new CE(2,4,4, 17,17,0,0),
  new CE(2,4,4, 17,17,1,0),
  new CE(2,4,4, 17,17,0,1),
  new CE(2,4,4, 17,17,1,1),
  new CE(2,4,4, 17,33,0,0),
  new CE(2,4,4, 17,33,1,0),
  new CE(2,4,4, 17,33,0,1),
  new CE(2,4,4, 17,33,1,1),
  new CE(2,4,4, 17,49,0,0),
  new CE(2,4,4, 17,49,1,0),
  new CE(2,4,4, 17,49,0,1),
  new CE(2,4,4, 17,49,1,1),
  new CE(2,4,4, 33,1,0,0),
  new CE(2,4,4, 33,1,1,0),
  new CE(2,4,4, 33,1,0,1),
  new CE(2,4,4, 33,1,1,1),
  new CE(2,4,4, 33,17,0,0),
  new CE(2,4,4, 33,17,1,0),
  new CE(2,4,4, 33,17,0,1),
  new CE(2,4,4, 33,17,1,1),
  new CE(2,4,4, 33,33,0,0),
  new CE(2,4,4, 33,33,1,0),
  new CE(2,4,4, 33,33,0,1),
  new CE(2,4,4, 33,33,1,1),
  new CE(2,4,4, 33,49,0,0),
  new CE(2,4,4, 33,49,1,0),
  new CE(2,4,4, 33,49,0,1),
  new CE(2,4,4, 33,49,1,1),
  new CE(2,4,4, 49,1,0,0),
  new CE(2,4,4, 49,1,1,0),
  new CE(2,4,4, 49,1,0,1),
  new CE(2,4,4, 49,1,1,1),
  new CE(2,4,4, 49,17,0,0),
  new CE(2,4,4, 49,17,1,0),
  new CE(2,4,4, 49,17,0,1),
  new CE(2,4,4, 49,17,1,1),
  new CE(2,4,4, 49,33,0,0),
  new CE(2,4,4, 49,33,1,0),
  new CE(2,4,4, 49,33,0,1),
  new CE(2,4,4, 49,33,1,1),
  new CE(2,4,4, 49,49,0,0),
  new CE(2,4,4, 49,49,1,0),
  new CE(2,4,4, 49,49,0,1),
  new CE(2,4,4, 49,49,1,1),
  new CE(3,8,8, 1,1,0,0),
  new CE(3,8,8, 1,1,1,0),
  new CE(3,8,8, 1,1,0,1),
  new CE(3,8,8, 1,1,1,1),
  new CE(3,8,8, 1,257,0,0),
  new CE(3,8,8, 1,257,1,0),
  new CE(3,8,8, 1,257,0,1),
  new CE(3,8,8, 1,257,1,1),
  new CE(3,8,8, 1,513,0,0),
  new CE(3,8,8, 1,513,1,0),
  new CE(3,8,8, 1,513,0,1),
  new CE(3,8,8, 1,513,1,1),
  new CE(3,8,8, 257,1,0,0),
  new CE(3,8,8, 257,1,1,0),
  new CE(3,8,8, 257,1,0,1),
  new CE(3,8,8, 257,1,1,1),
  new CE(3,8,8, 257,257,0,0),
  new CE(3,8,8, 257,257,1,0),
  new CE(3,8,8, 257,257,0,1),
  new CE(3,8,8, 257,257,1,1),
  new CE(3,8,8, 257,513,0,0),
  new CE(3,8,8, 257,513,1,0),
  new CE(3,8,8, 257,513,0,1),
  new CE(3,8,8, 257,513,1,1),
  new CE(3,8,8, 513,1,0,0),
  new CE(3,8,8, 513,1,1,0),
  new CE(3,8,8, 513,1,0,1),
  new CE(3,8,8, 513,1,1,1),
  new CE(3,8,8, 513,257,0,0),
  new CE(3,8,8, 513,257,1,0),
  new CE(3,8,8, 513,257,0,1),
  new CE(3,8,8, 513,257,1,1),
  new CE(3,8,8, 513,513,0,0),
  new CE(3,8,8, 513,513,1,0),
  new CE(3,8,8, 513,513,0,1),
  new CE(3,8,8, 513,513,1,1),
  new CE(4,12,12, 0,0,0,0),
  new CE(4,12,12, 0,0,1,0),
  new CE(4,12,12, 0,0,0,1),
  new CE(4,12,12, 0,0,1,1),
  new CE(5,16,16, 0,0,0,0),
  new CE(5,16,16, 0,0,1,0),
  new CE(5,16,16, 0,0,0,1),
  new CE(5,16,16, 0,0,1,1),
  };

  /**
  * Remember the embedded font list and the part it was parsed from.
  * Lists without embedded fonts clear any earlier list.
  * @param opcPart is the OPC part where the embeddedFontList was parsed.
  * @param embeddedFontList is the CTEmbeddedFontList for this slide
  */
  public static void setCTEmbeddedFontList(
    IOpcPart opcPart,
    CTEmbeddedFontList embeddedFontList
  ) {
    // Each setter clears both lists, so only the list from the most recent call is searched. The
    // part is later used to resolve the relationship ids of that list.
    part = opcPart;
    ctEmbeddedFontList = null;
    ctFontsList = null;
    if (embeddedFontList != null && embeddedFontList.embeddedFont != null) {
      ctEmbeddedFontList = embeddedFontList;
    }
  }

  /**
  * Remember the fonts list and the part it was parsed from.
  * Lists without fonts clear any earlier list.
  * @param opcPart is the OPC part where the fontsList was parsed.
  * @param fontsList  is the CTFontsList for this document
  */
  public static void setCTFontsList(
    IOpcPart opcPart,
    CTFontsList fontsList
  ) {
    part = opcPart;
    ctEmbeddedFontList = null;
    ctFontsList = null;
    if (fontsList != null && fontsList.font != null) {
      ctFontsList = fontsList;
    }
  }

  /**
  * Get a PSTargetFontFamily for this embedded font.
  * <p>
  * Each embedded style of the matching font is decoded and registered
  * as a dynamic resource, and the family is prepared for download
  * through the emitter.
  * @param embeddedFontFamilyName is the name of the font we want
  * @param emitterArg is the Emitter to use to contact the printer.
  * @return the PSTargetFontFamily, or null if we don't have that font.
  */
  public static PSTargetFontFamily lookupFont(
    String embeddedFontFamilyName,
    IEmitter emitterArg
  ) {
    emitter = emitterArg;
    PSTargetFontFamily ans = null;
    if (ctEmbeddedFontList != null) {
      // Only the candidate name is normalized here, so callers must pass an already normalized
      // name for equals to match.
      for (int i=0; i < ctEmbeddedFontList.embeddedFont.size(); i++) {
        CTEmbeddedFontListEntry entry = ctEmbeddedFontList.embeddedFont.get(i);
        String candidateName = FontInfoManager.normalizeFontName(entry.font.typeface);
        if (candidateName.equals(embeddedFontFamilyName)) {
          EmbeddedTTF ettf = new EmbeddedTTF();
          // The counter makes printer names unique across lookups, such as "embeddedFont0_r". It
          // only advances when a family is returned.
          String printerFontFamilyName = "embeddedFont" + Integer.toString(embeddedFontCount);
          // Start with guesses for the individual font names
          ans = new PSTargetFontFamily(
                    embeddedFontFamilyName,
                    printerFontFamilyName + "_r",
                    embeddedFontFamilyName + "_r",
                    printerFontFamilyName + "_b",
                    embeddedFontFamilyName + "_b",
                    printerFontFamilyName + "_i",
                    embeddedFontFamilyName + "_i",
                    printerFontFamilyName + "_bi",
                    embeddedFontFamilyName + "_bi",
                    0.0125,
                    true,
                    null);
          // In this branch, a matching entry yields a family even when no style decodes.
          if (entry.regular != null) {
            PSTargetFontStyle tfs = ettf.getEmbeddedFontStyle(
              entry.regular.id,
              embeddedFontFamilyName,
              embeddedFontFamilyName + "_r",
              null);
            if (tfs != null) {
            ans.setRegularIsEmbedded(true);
            ans.setRegularCodings(tfs.fontCodings);
            ans.setRegularMetrics(tfs.fontMetrics);
            }
          }
          if (entry.bold != null) {
            PSTargetFontStyle tfs = ettf.getEmbeddedFontStyle(
              entry.bold.id,
              embeddedFontFamilyName,
              embeddedFontFamilyName + "_b",
              null);
            if (tfs != null) {
            ans.setBoldIsEmbedded(true);
            ans.setBoldCodings(tfs.fontCodings);
            ans.setBoldMetrics(tfs.fontMetrics);
            }
          }
          if (entry.italic != null) {
            PSTargetFontStyle tfs = ettf.getEmbeddedFontStyle(
              entry.italic.id,
              embeddedFontFamilyName,
              embeddedFontFamilyName + "_i",
              null);
            if (tfs != null) {
            ans.setItalicIsEmbedded(true);
            ans.setItalicCodings(tfs.fontCodings);
            ans.setItalicMetrics(tfs.fontMetrics);
            }
          }
          if (entry.boldItalic != null) {
            PSTargetFontStyle tfs = ettf.getEmbeddedFontStyle(
              entry.boldItalic.id,
              embeddedFontFamilyName,
              embeddedFontFamilyName + "_bi",
              null);
            if (tfs != null) {
            ans.setBolditalicIsEmbedded(true);
            ans.setBolditalicCodings(tfs.fontCodings);
            ans.setBolditalicMetrics(tfs.fontMetrics);
            }
          }
        }
      }
    } else if (ctFontsList != null) {
      for (int i=0; i < ctFontsList.font.size(); i++) {
        CTFont entry = ctFontsList.font.get(i);
        String candidateName = FontInfoManager.normalizeFontName(entry.name);
        if (candidateName.equals(embeddedFontFamilyName)) {
          EmbeddedTTF ettf = new EmbeddedTTF();
          String printerFontFamilyName = "embeddedFont" + Integer.toString(embeddedFontCount);
          // Start with guesses for the individual font names
          ans = new PSTargetFontFamily(
                    embeddedFontFamilyName,
                    printerFontFamilyName + "_r",
                    embeddedFontFamilyName + "_r",
                    printerFontFamilyName + "_b",
                    embeddedFontFamilyName + "_b",
                    printerFontFamilyName + "_i",
                    embeddedFontFamilyName + "_i",
                    printerFontFamilyName + "_bi",
                    embeddedFontFamilyName + "_bi",
                    0.0125,
                    true,
                    null);
          boolean embOK = false;
          if (entry.embedRegular != null) {
            PSTargetFontStyle tfs = ettf.getEmbeddedFontStyle(
              entry.embedRegular.id,
              embeddedFontFamilyName,
              embeddedFontFamilyName + "_r",
              entry.embedRegular.fontKey);
            if (tfs != null) {
            ans.setRegularIsEmbedded(true);
            ans.setRegularCodings(tfs.fontCodings);
            ans.setRegularMetrics(tfs.fontMetrics);
            embOK = true;
            }
          }
          if (entry.embedBold != null) {
            PSTargetFontStyle tfs = ettf.getEmbeddedFontStyle(
              entry.embedBold.id,
              embeddedFontFamilyName,
              embeddedFontFamilyName + "_b",
              entry.embedBold.fontKey);
            if (tfs != null) {
            ans.setBoldIsEmbedded(true);
            ans.setBoldCodings(tfs.fontCodings);
            ans.setBoldMetrics(tfs.fontMetrics);
            embOK = true;
            }
          }
          if (entry.embedItalic != null) {
            PSTargetFontStyle tfs = ettf.getEmbeddedFontStyle(
              entry.embedItalic.id,
              embeddedFontFamilyName,
              embeddedFontFamilyName + "_i",
              entry.embedItalic.fontKey);
            if (tfs != null) {
            ans.setItalicIsEmbedded(true);
            ans.setItalicCodings(tfs.fontCodings);
            ans.setItalicMetrics(tfs.fontMetrics);
            embOK = true;
            }
          }
          if (entry.embedBoldItalic != null) {
            PSTargetFontStyle tfs = ettf.getEmbeddedFontStyle(
              entry.embedBoldItalic.id,
              embeddedFontFamilyName,
              embeddedFontFamilyName + "_bi",
              entry.embedBoldItalic.fontKey);
            if (tfs != null) {
            ans.setBolditalicIsEmbedded(true);
            ans.setBolditalicCodings(tfs.fontCodings);
            ans.setBolditalicMetrics(tfs.fontMetrics);
            embOK = true;
            }
          }
          // In the fonts-list branch, a family is returned only if at least one style decoded.
          if (!embOK) {
            ans = null;  // fontsList name exists but nothing is embedded
          }
        }
      }
    }
    if (ans != null) {
      // Prepare the family for download through the emitter.
      ans.initEmbeddedDownload((PDLEmitter)emitter);
      // Increment the number of embedded fonts found, used as index to get unique names
      embeddedFontCount++;
    }
    return ans;
  }

  /**
  * Get the details of one particular embedded font style for
  * this embedded TTF
  * @param rid is the relationship id (key into the opcPart)
  * @param embeddedFontFamilyName is the font name we want
  * @param resourceName is the name for the decompressed TTF file
  * @param fontKey is the guid, if not null. Otherwise assume not obfuscated.
  * @return the newly created PSTargetFontStyle (or null if not embedded)
  */
  private PSTargetFontStyle getEmbeddedFontStyle(
    String rid,
    String embeddedFontFamilyName,
    String resourceName,
    String fontKey
  ) {
    OpcRelationshipId opcRid = new OpcRelationshipId(rid);
    IOpcPart imagePart = part.getRelatedPart(opcRid);
    IImageDataReader dataReader = new ImageDataReaderImagePart(imagePart);
    PSTargetFontStyle embeddedFontStyle = null;
    if (dataReader != null) {
      Log.logPrintf(16, "**** Decoding embedded font %d: ", embeddedFontCount);
      Log.logPrintf(16, "%s\n", resourceName);

      // Read in the entire file, as one byte array.
      byte[] data = dataReader.get();
      Log.logPrintf(16, "Fonts size compressed=%d\n", data.length);

      // Obfuscated fonts are handled separately
      if (fontKey != null) {
        return getEmbeddedFontStyleObfuscated(data, fontKey, resourceName);
      }
      TTFHeader ttfh = null;
      try {
        // See that this is an embedded TTF
        DataInputStream stream = new DataInputStream(new ByteArrayInputStream(data));
        // A truncated header reads as 0 here, which then fails the version check.
        int EOTSize = readLittleInt(stream);
        int fontDataSize = readLittleInt(stream);
        int version = readLittleInt(stream);
        if (version != 0x00020002) {
          throw new ConversionException("Can't recognize embedded font data");
        }
        Log.logPrintf(16, "EOT type 3\n");
        int flags = readLittleInt(stream);
        // These header bytes and the next two shorts are read only to step past them; their values
        // are unused.
        stream.skip(16);
        readLittleShort(stream);  // charset
        readLittleShort(stream);  // reserved
        // The font data sits at the end of the EOT record. For example, EOTSize 5000 and
        // fontDataSize 4200 put the MTX data at offset 800.
        int MTXbase = EOTSize - fontDataSize;
        Log.logPrintf(16, "Font size EOT compressed=%d\n", EOTSize);
        Log.logPrintf(16, "Font size MTX compressed=%d\n", fontDataSize);
        // When this bit is clear, the method returns null and the caller treats the style as not
        // embedded.
        if ((flags & 0x0004) != 0) {  // embedded
          //  Get the 3 parts, and decompress them.
          stream = new DataInputStream(new ByteArrayInputStream(data));
          stream.skip(MTXbase);
          stream.readByte();  // tag
          // The 3-byte value after the tag is skipped. The next two values are the offsets of the
          // second and third blocks, relative to MTXbase.
          read3(stream);
          //  The first part starts after the 10 byte MTX header
          int packBase = 10;
          int cbGLY2 = read3(stream);
          int cbGLY3 = read3(stream);
          int packEnd = fontDataSize;
          // The blocks must lie in order inside the font data, and the record must fit in the
          // array. For example, with fontDataSize 1000, cbGLY2 400 and cbGLY3 700, the blocks are
          // bytes 10..399, 400..699 and 700..999.
          if (fontDataSize < packBase
              || EOTSize > data.length
              || MTXbase < 0
              || cbGLY2 < packBase
              || cbGLY3 < cbGLY2
              || packEnd < cbGLY3) {
            throw new ConversionException("Invalid embedded font data sizes");
          }
          LZCdecode lzc = new LZCdecode();
          byte[] part1 = lzc.unpack(data,
                            MTXbase + packBase,
                            cbGLY2 - packBase);
          byte[] part2 = lzc.unpack(data,
                            MTXbase + cbGLY2,
                            cbGLY3 - cbGLY2);
          byte[] part3 = lzc.unpack(data,
                            MTXbase + cbGLY3,
                            packEnd - cbGLY3);
          Log.logPrintf(16, "Font size LZCdecode part 1 %d => %d\n",
              (cbGLY2 - packBase), part1.length);
          Log.logPrintf(16, "Font size LZCdecode part 2 %d => %d\n",
              (cbGLY3 - cbGLY2), part2.length);
          Log.logPrintf(16, "Font size LZCdecode part 3 %d => %d\n",
             (packEnd - cbGLY3), part3.length);
          //  Reconstruct the font header
          SeekableInput inSeekable = SeekableInput.openArray(part1);
          embeddedFontStyle = new PSTargetFontStyle(
                                new FontCodings(),
                                new FontMetrics());
          Encoding encoding = new Encoding();
          Vector<String> glyphTable = new Vector<String>();
          embeddedFontStyle.embeddedFlag = true;
          ttfh = new TTFHeader(
                        "byte array",
                        inSeekable,
                        "CID",
                        embeddedFontStyle,
                        encoding,
                        glyphTable);
          // The total is taken before decompression, for the size log after it.
          int tableTotal = ttfh.getTableTotal();
          //  Now fix that font up with the 2 extra streams from decompression.
          //  Most of the job is decompressing glyf.
          decompressMTX(ttfh, part2, part3);
          Log.logPrintf(16, "Font TTF table totals %d => %d\n",
                tableTotal, ttfh.getTableTotal());
          // Import the final byte array as a resource
          ResourceManager.addDynamicResource("fonts/TrueType/" + resourceName, ttfh.inSeekable.myByteArray);
          // Optionally compare it to the original file
          if (debugFlags != 0) {
            String compareFontName = lookupOrigFontName(resourceName);
            if (compareFontName == null) {
              // Retry, with known aliases
              String aliasFont = TargetFontSpec.alias(embeddedFontFamilyName);
              if (aliasFont != null) {
                embeddedFontFamilyName = aliasFont;
                compareFontName = lookupOrigFontName(embeddedFontFamilyName);
              }
            }
            if (compareFontName != null) {
              // Directory holding the original font files
              String pathName = "T:/Engineering/MSO_Conv/Fonts/" + compareFontName;
              Log.logPrintf(1, "Comparing to %s\n", pathName);
              try {
                // Strip a "#n" collection index from the file name
                String pn2 = pathName;
                int index = pathName.indexOf(0x0023);
                if (index > 0) pn2 = pathName.substring(0,index);
                SeekableInput siRef = SeekableInput.openFile(pn2, true);
                PSTargetFontStyle testTtfFontStyle = new PSTargetFontStyle(
                  new FontCodings(), new FontMetrics());
                encoding = new Encoding();
                glyphTable = new Vector<String>();
                TTFHeader ttfhOrig = new TTFHeader(
                                         pathName,
                                         siRef, "CID", testTtfFontStyle, encoding, glyphTable);
                boolean fatal = true;
                // Fonts whose name starts with "tahoma" are compared without throwing on a
                // mismatch.
                if (embeddedFontFamilyName.startsWith("tahoma")) {
                  fatal = false; // tahoma mismatches are only reported
                }
                compareGlyphs(ttfhOrig, ttfh, fatal);
                compareTable(ttfhOrig, ttfh, "cvt ");
              } catch (Exception e) {
                Log.logPrintf(1, "Error opening file " + pathName + "\n" + e);
                throw new ConversionException(e.toString());
              }
            } else {
              Log.logPrintf(1, "!!!! Can't find original font for %s\n", resourceName);
            }
          }
        }   // if embedded properly
      } catch (Exception e) {
        Log.logPrintf(1, "%s\n", e.toString());
        throw new ConversionException(e.toString());
      }
    } // if dataReader created
    return embeddedFontStyle;
  }

  /**
  * Deobfuscate the obfuscated ODTTF files, then store font as usual.
  * @param data is the obfuscated font data
  * @param fontKey contains the 32 hex digits
  * @param resourceName is the final TTF file name
  * @return final PSTargetFontStyle as done normally in getEmbeddedFontStyle
  */
  private PSTargetFontStyle getEmbeddedFontStyleObfuscated(byte[] data, String fontKey, String resourceName) {
    PSTargetFontStyle embeddedFontStyle = null;

    // First convert from string of hex digits to 16 bytes, in reverse order
    byte[] guid = new byte[16];
    int fontKeyIndex = 0;
    int guidIndex =0 ;
    // Braces and hyphens are skipped, and each pair of hex digits fills guid from the end. For a
    // key "{00112233-4455-6677-8899-AABBCCDDEEFF}", guid[15] is 0x00 and guid[0] is 0xFF.
    while (fontKeyIndex < fontKey.length()) {
      if (fontKey.charAt(fontKeyIndex) == '-' ||
          fontKey.charAt(fontKeyIndex) == '{' ||
          fontKey.charAt(fontKeyIndex) == '}') {
        fontKeyIndex++;
        continue;
      }
      if (guidIndex >= 16) break;   // Too many hex digits
      int val1 = hexDigit2num(fontKey.charAt(fontKeyIndex++));
      int val2 = hexDigit2num(fontKey.charAt(fontKeyIndex++));
      int val = ((val1 << 4) & 0xf0) | (val2 & 0x0f);
      guid[15-guidIndex++] = (byte)val;
    }
    // The key must contain exactly 32 hex digits, with no characters left after the 16th byte.
    if (fontKeyIndex != fontKey.length()
        || guidIndex != 16) {
      throw new ConversionException("Problem interpreting guid");
    }

    // XOR the first 32 bytes of the font with the guid
    for (int i=0; i < 16; i++) {
      data[i] ^= guid[i];
      data[i+16] = (byte)(data[i+16] ^ guid[i]);
    }
    // Now create the font resource
    SeekableInput inSeekable = SeekableInput.openArray(data);
    embeddedFontStyle = new PSTargetFontStyle(
                            new FontCodings(),
                            new FontMetrics());
    Encoding encoding = new Encoding();
    Vector<String> glyphTable = new Vector<String>();
    embeddedFontStyle.embeddedFlag = true;
    TTFHeader ttfh = new TTFHeader("byte array", inSeekable,
            "CID",
            embeddedFontStyle,
            encoding,
            glyphTable);

    // Import the final byte array as a resource
    ResourceManager.addDynamicResource("fonts/TrueType/" + resourceName, ttfh.inSeekable.myByteArray);
    return embeddedFontStyle;
  }

  /**
   * Convert hex digit to integer value
   * @param hex is a digit 0-9 or A-F.  Lowercase also allowed.
   * @return 0-15 for hex digits, 0 for other characters
  */
  private int hexDigit2num(char hex) {
    if (hex >= '0' && hex <= '9') return hex - '0';
    if (hex >= 'a' && hex <= 'z') return 10 + hex - 'a';
    if (hex >= 'A' && hex <= 'Z') return 10 + hex - 'A';
    return 0;
  }

  /**
  * Convert printerFontName to the file names of some of the source fonts.
  * @param fontName is the printer font name for some embedded font
  * @return the original font file name, or null
  */
  private String lookupOrigFontName(String fontName) {
    if (fontName.equals("qualcomm-office-regular_r")) return "QualcommOffice-Regular.ttf";
    if (fontName.equals("qualcomm-office-regular_b")) return "QualcommOffice-Bold.ttf";
    if (fontName.equals("qualcomm-office-regular_i")) return "QualcommOffice-RegularItalic.ttf";
    if (fontName.equals("qualcomm-office-regular_bi")) return "QualcommOffice-Regular.ttf";
    if (fontName.equals("qualcomm-office-light_r")) return "QualcommOffice-Light.ttf";
    if (fontName.equals("qualcomm-office-light_i")) return "QualcommOffice-LightItalic.ttf";
    if (fontName.equals("calibri_r")) return "calibri.ttf";
    if (fontName.equals("calibri_b")) return "calibrib.ttf";
    if (fontName.equals("calibri_i")) return "calibrii.ttf";
    if (fontName.equals("calibri_bi")) return "calibriz.ttf";
    if (fontName.equals("cambria_r")) return "cambria.ttc#0";
    // The part after "#" selects a font inside a collection file, and it is stripped before the
    // file is opened.
    if (fontName.equals("cambria-math_r")) return "cambria.ttc#2";
    if (fontName.equals("impact_r")) return "impact.ttf";
    if (fontName.equals("tahoma_r")) return "tahoma.ttf";
    if (fontName.equals("arial-unicode-ms_r")) return "arialuni.ttf";
    if (fontName.equals("comic-sans-ms_r")) return "comic.ttf";
    if (fontName.equals("cooper-black_r")) return "coopbl.ttf";
    if (fontName.equals("Microsoft-JhengHei_r")) return "msjh.ttf";
    if (fontName.equals("palatino-linotype_r")) return "pala.ttf";
    return null;
  }

  /**
  * Compare glyph information.
  * <p>
  * This is only used for testing, while debugging the MTX decompression.
  * @param h1 is TTFHeader for first font
  * @param h2 is TTFHeader for second font
  * @param fatal is true if unequal return should throw ConversionException
  */
  private void compareGlyphs(TTFHeader h1, TTFHeader h2, boolean fatal) {
    FontUtil fUtil1 = new FontUtil();
    FontUtil fUtil2 = new FontUtil();
    if (h1.nGlyphs != h2.nGlyphs) {
      Log.logPrintf(1, "!! Differing glyph count\n");
    }
    int nGlyphs = h1.nGlyphs;
    if (h2.nGlyphs < nGlyphs) {
      nGlyphs = h2.nGlyphs;
    }
    for (int i=0; i < nGlyphs; i++) {
      byte[] d1 = h1.readGlyph(i);
      byte[] d2 = h2.readGlyph(i);
      if (d1 == null || d2 == null) {
        continue;
      }
      fUtil1.scanGlyph(d1);
      fUtil2.scanGlyph(d2);
      compareShortArrays(fUtil1.header, fUtil2.header, "header Glyph " + Integer.toString(i), fatal);
      // A first header value of -1 means numContours -1, which marks a compound glyph whose body
      // is component records rather than points.
      if (fUtil1.header[0] == (short)0xFFFF) {
        compareByteArrays(fUtil1.compoundParts, fUtil2.compoundParts, "compound parts Glyph " + Integer.toString(i), fatal);
      } else {
        compareFlagArrays(fUtil1.flagList, fUtil2.flagList, "flags Glyph " + Integer.toString(i), fatal);
        compareShortArrays(fUtil1.xValues, fUtil2.xValues, "xValues Glyph " + Integer.toString(i), fatal);
        compareShortArrays(fUtil1.yValues, fUtil2.yValues, "yValues Glyph " + Integer.toString(i), fatal);
      }
      compareShortArrays(fUtil1.pushData, fUtil2.pushData, "pushData Glyph " + Integer.toString(i), fatal);
      compareByteArrays(fUtil1.instructions, fUtil2.instructions, "instr Glyph " + Integer.toString(i), fatal);
    }
  }

  /**
  * Handle the limited diagnostic of this class.
  * @param e is the diagnostic to log.
  * @param fatal is true if logic should throw ConversionException
  */
  private void myError(String e, boolean fatal) {
    Log.logPrintf(1, e + "\n");
    if (fatal) {
      throw new ConversionException(e);
    }
  }

  /**
  * Compare a byte data table, by table name.
  * <p>
  * This is only used for testing, while debugging the MTX decompression.
  * @param h1 is TTFHeader for first font
  * @param h2 is TTFHeader for second font
  * @param name is the table name, in 4 chars
  */
  private void compareTable(TTFHeader h1, TTFHeader h2, String name) {
    byte[] t1 = h1.readTable(name);
    byte[] t2 = h2.readTable(name);
    compareByteArrays(t1,t2,name,true);  // Fatal while testing
  }

  /**
  * Compare array byte values.
  * <p>
  * This is only used for testing, while debugging the MTX decompression.
  * @param data1 is the first array, expected
  * @param data2 is the second array, actual
  * @param tag is a label to print if differences found
  * @param fatal is true if first difference causes exception
  */
  private void compareByteArrays(byte[] data1, byte[] data2, String tag, boolean fatal) {
    if (data1 == null && data2 == null)  return;
    if (data1 == null) {
      myError(tag + ": First data missing", fatal);
      return;
    }
    if (data2 == null) {
      myError(tag + ": Second data missing", fatal);
      return;
    }
    if (data1.length != data2.length) {
      myError(tag + ": Data length mismatch", fatal);
    }
    int compCt = data1.length;
    if (data2.length < compCt) {
      compCt = data2.length;
    }
    int dumpBase = 0;
    for (int i=0; i < compCt; i++) {
      if (data1[i] != data2[i]) {
        myError(tag + ": Data mismatch starting at index " + Integer.toString(i), fatal);
        if ((debugFlags & 2) != 0) {
          // Dump the surrounding bytes, 8 before and after
          int from = i-8;
          if (from < dumpBase) from = dumpBase;
          int to = i+8;
          if (to > compCt) to = compCt;
          for (int j=from; j < to; j++) {
            Log.logPrintf(1, "  %d: 0x%02x 0x%02x\n", j, data1[j]&0x0ff, data2[j]&0x0ff);
          }
          dumpBase = to;
          // The dump resumes searching after the dumped range, and dumpBase keeps later dumps from
          // repeating bytes.
          i = to;
          continue;
        }
        return;
      }
    }
  }

  /**
  * Compare flag byte array values.
  * <p>
  * This is only used for testing, while debugging the MTX decompression.
  * @param data1 is the first array, expected
  * @param data2 is the second array, actual
  * @param tag is a label to print if differences found
  * @param fatal is true if first difference causes exception
  */
  private void compareFlagArrays(byte[] data1, byte[] data2, String tag, boolean fatal) {
    if (data1 == null && data2 == null)  return;
    if (data1 == null) {
      myError(tag + ": First data missing", fatal);
      return;
    }
    if (data2 == null) {
      myError(tag + ": Second data missing", fatal);
      return;
    }
    if (data1.length != data2.length) {
      myError(tag + ": Data length mismatch", fatal);
    }
    int compCt = data1.length;
    if (data2.length < compCt) {
      compCt = data2.length;
    }
    for (int i=0; i < compCt; i++) {
      // The other flag bits can differ between two valid encodings of the same points, because of
      // short, same and repeat choices.
      byte flag1 = (byte)(data1[i] & 0x01);   // Compare only the on-curve bit
      byte flag2 = (byte)(data2[i] & 0x01);
      if (flag1 != flag2) {
        Log.logPrintf(1, "Data mismatch starting at index %d\n", i);
        Log.logPrintf(1, "  %d: 0x%04x 0x%x\n", i, flag1, flag2);
        myError(tag + ": Data mismatch starting at index " + Integer.toString(i), fatal);
        if ((debugFlags & 2) != 0) {
          continue;
        }
        return;
      }
    }
  }

  /**
  * Compare signed short array values.
  * <p>
  * This is only used for testing, while debugging the MTX decompression.
  * @param data1 is the first array, expected
  * @param data2 is the second array, actual
  * @param tag is a label to print if differences found
  * @param fatal is true if first difference causes exception
  */
  private void compareShortArrays(short[] data1, short[] data2, String tag, boolean fatal) {
    if (data1 == null && data2 == null)  return;
    if (data1 == null) {
      myError(tag + ": First data missing", fatal);
      return;
    }
    if (data2 == null) {
      myError(tag + ": Second data missing", fatal);
      return;
    }
    if (data1.length != data2.length) {
      myError(tag + ": Data length mismatch", fatal);
    }
    int compCt = data1.length;
    if (data2.length < compCt) {
      compCt = data2.length;
    }
    int lastDump = -1;
    for (int i=0; i < compCt; i++) {
      if (data1[i] != data2[i]) {
        myError(tag + ": Data mismatch starting at index " + Integer.toString(i), fatal);
        if ((debugFlags & 2) != 0) {
          // Dump the surrounding values, 8 before and after
          int from = i-8;
          if (from < (lastDump+1)) from = (lastDump+1);
          int to = i+8;
          if (to > compCt) to = compCt;
          for (int j=from; j < to; j++) {
            Log.logPrintf(1, "  %d: %d %d\n", j, data1[j], data2[j]);
          }
          // lastDump keeps the next dump from repeating values already printed.
          lastDump = to;
          i = to;
          continue;
        }
        return;
      }
    }
  }

  /**
  * Some parts of the font are uncompressed, and some were
  * compressed separately, requiring 2 more data streams.
  * <p>
  * Only glyf and cvt are compressed, the rest of the
  * font tables are inherited as is, then the cvt and glyf
  * tables are replaced with the ones decompressed here.
  * <p>
  * The glyph definitions have several parts: The header
  * or box size, the structure of the coordinates, and the
  * grid-fit instructions.  These parts are compressed
  * separately in the MTX data.
  * @param ttfh contains data from the decompressed, else uncompressed, parts
  * @param dataIn2 is the PUSH data stream
  * @param dataIn3 is the INSTRUCTION stream
  */
  private void decompressMTX(
    TTFHeader ttfh,
    byte[] dataIn2, byte[] dataIn3)
  {
    byte[] compressedGLYF = ttfh.readTable("glyf");
    if (compressedGLYF != null) {
      boolean bigLoca = false;
      // indexToLocFormat 1 means long loca offsets
      if (ttfh.locaForm == 1) {
        bigLoca = true;
      }
      decompressGLYF(ttfh, compressedGLYF, dataIn2, dataIn3, bigLoca);
    }
    byte[] compressedCVT = ttfh.readTable("cvt ");
    if (compressedCVT != null) {
      decompressCVT(ttfh, compressedCVT);
    }
    // The glyf, loca and cvt replacements are stored in ttfh first, then applied together.
    ttfh.applyNewTables();
    ttfh.updateTableBuffer(ttfh.inSeekable.myByteArray);
  }

  /**
  * Decompress the MTX glyf table, merging 3 streams.
  * <p>
  * This uncompresses the coordinates and instructions of all the
  * glyphs of a vector font, in that 3-part format.
  * @param ttfh holds other info about the font
  * @param dataIn1 is the stream with the coordinate data
  * @param dataIn2 is the stream with push instruction opcode data
  * @param dataIn3 is the stream with other glyph instruction data
  * @param bigLoca is true for the long loca form
  */
  private void decompressGLYF(
    TTFHeader ttfh,
    byte[] dataIn1,
    byte[] dataIn2,
    byte[] dataIn3,
    boolean bigLoca)
  {
    int nMissingGlyphs = 0;
    int nSimpleGlyphs = 0;
    int nCompoundGlyphs = 0;
    ArrayList_short locaOutShort = new ArrayList_short();
    ArrayList_int locaOutInt = new ArrayList_int();
    // Instructions are read sequentially from si3 by addInstructionData as glyphs are rebuilt.
    si3 =  SeekableInput.openArray(dataIn3);
    SeekableInput si = SeekableInput.openArray(dataIn1);
    // The whole push stream is expanded before any glyph is rebuilt, and pushIndex then walks it
    // from 0.
    ArrayList_short pushData = decodePushData(dataIn2);
    pushIndex = 0;

    //  Unpack the glyf data.
    ArrayList_byte dataOut = new ArrayList_byte();
    int nGlyphs = 0;

    while (si.getFilePointer() < dataIn1.length) {
      int off = dataOut.size();
      // The short loca form stores offset/2. This relies on every earlier glyph having been padded
      // to an even length.
      locaOutShort.add((short)(dataOut.size()/2));
      locaOutInt.add(dataOut.size());
      nGlyphs++;
      int numContours = si.readShort();
      // A missing glyph writes no bytes, so its loca entry equals the next one and gives it zero
      // length.
      if (numContours == 0) {
        // Missing glyph
        nMissingGlyphs++;
        continue;
      }
      // These are sentinels that the first point always overrides, because numPoints is at least
      // 1. A box read with the 0x7fff marker can still be widened by the points.
      short xMin = 0x7fff;
      short yMin = 0x7fff;
      short xMax = (short)0x8000;
      short yMax = (short)0x8000;
      if (numContours == (short)0x7fff) {
        // Mark of a glyph packed with explicit bounding box
        numContours = si.readShort();
        xMin = si.readShort();
        yMin = si.readShort();
        xMax = si.readShort();
        yMax = si.readShort();
      }
      if (numContours >= 0) { // Regular glyf
        nSimpleGlyphs++;
        short lastPoint = 0;
        short[] contours = new short[numContours];
        // Endpoints of contours
        for (int i=0; i < numContours; i++) {
          // Each value adds to the previous endpoint, and the first value is the first endpoint
          // itself. Values 3 and 4 give endpoints 3 and 7, which is 8 points.
          int np = get255USHORT(si);
          lastPoint += np;
          contours[i] = lastPoint;
        }
        int numPoints = lastPoint+1;
        // lastPoint is a short, so sums above 32767 wrap negative and are rejected here along with
        // empty outlines.
        if (numPoints <= 0) {
          throw new ConversionException("Invalid point count in embedded font");
        }
        byte[] inFlagList = new byte[numPoints];
        byte[] outFlagList = new byte[numPoints];
        short[] xDeltaList = new short[numPoints];
        short[] yDeltaList = new short[numPoints];
        if (numPoints > 0) {
          short xAbs = 0;
          short yAbs = 0;
          // Flags for each point
          for (int i=0; i < numPoints; i++) {
            byte inFlags  = si.readByte();
            inFlagList[i] = inFlags;
          }
          //  Coordinate data
          int valBytes = 0;
          int valsOffset = si.getFilePointer();
          for (int i=0; i < numPoints; i++) {
            int inFlags = inFlagList[i];
            // The table has exactly 128 entries, so any 7-bit index is valid. Bit 7 is kept apart
            // and only marks the point as off-curve.
            CE ce  = coordEncoding[inFlags & 0x007f];
            valBytes += (ce.byteCount-1);
            short xDelta = 0;
            short yDelta = 0;
            if (ce.Xbits == 4) {
              int val = si.readByte();
              // For byte 0x3A, this gives xDelta 3 and yDelta 10. Entry 20, (2,4,4, 1,1,0,0), then
              // makes them -4 and -11.
              xDelta = (short)((val >> 4) & 0x0f);
              yDelta = (short)(val & 0x0f);
            } else if (ce.Xbits == 12) {
              int val1 = si.readByte();
              int val2 = si.readByte();
              int val3 = si.readByte();
              // For bytes 0x12 0x34 0x56, this gives xDelta 0x123 and yDelta 0x456 before the
              // entry's deltas and signs are applied.
              xDelta = (short)(((val1 << 4) & 0xff0) | ((val2 >> 4) & 0x00f));
              yDelta = (short)(((val2 << 8) & 0xf00) | (val3 & 0x0ff));
            } else if (ce.Xbits == 16) {
              xDelta = si.readShort();
              yDelta = si.readShort();
            } else {
              // Entries with one 8-bit axis read one byte and leave the other delta at zero. The
              // 8/8 entries read two bytes, X first.
              if (ce.Xbits == 8) xDelta = (short)(si.readByte() & 0xff);
              if (ce.Ybits == 8) yDelta = (short)(si.readByte() & 0xff);
            }
            // valBytes counts byteCount-1 bytes per point, because the flag byte was read earlier.
            // Reading more or fewer than the table says would put the stream out of step.
            if (valsOffset + valBytes != si.getFilePointer()) {
              throw new ConversionException("Mismatched scanning of MTX glyph paramters:");
            }
            xDelta += ce.deltaX;
            yDelta += ce.deltaY;
            if (ce.Xsign == 0) xDelta *= -1;
            if (ce.Ysign == 0) yDelta *= -1;
            xAbs += xDelta;
            yAbs += yDelta;
            xDeltaList[i] = xDelta;
            yDeltaList[i] = yDelta;
            if (xAbs < xMin)  xMin = xAbs;
            if (yAbs < yMin)  yMin = yAbs;
            if (xAbs > xMax)  xMax = xAbs;
            if (yAbs > yMax)  yMax = yAbs;
            byte outFlags = 0x00;
            // Bit 0x80 clear in the MTX flag means the point is on the curve, which is TrueType
            // flag bit 0x01.
            if ((inFlags & 0x80) == 0) outFlags |= 0x01;
            // The TrueType flags are derived from the delta. 0 sets only the "same" bit. 1..255 is
            // a short positive byte. -255..-1 is a short byte with the sign bit clear. Anything
            // else, for example -300, gets neither bit and is written as a word below.
            if (xDelta == 0) {
              outFlags |= 0x10;
            } else if (xDelta >= 0 && xDelta < 256) {
              outFlags |= 0x02;
              outFlags |= 0x10;
            } else if (xDelta > -256 && xDelta < 0) {
              outFlags |= 0x02;
            }
            if (yDelta == 0) {
              outFlags |= 0x20;
            } else if (yDelta >= 0 && yDelta < 256) {
              outFlags |= 0x04;
              outFlags |= 0x20;
            } else if (yDelta > -256 && yDelta < 0) {
              outFlags |= 0x04;
            }
            outFlagList[i] = outFlags;
          }
        }
        // Define bounding box
        dataOut.addShort((short)numContours);
        dataOut.addShort(xMin);
        dataOut.addShort(yMin);
        dataOut.addShort(xMax);
        dataOut.addShort(yMax);
        // Write out contour endpoints
        for (int i=0; i < numContours; i++) {
          dataOut.addShort(contours[i]);
        }
        int pushCount = get255USHORT(si);
        int codeSize = get255USHORT(si);
        // Only simple glyphs are held to a code size of 0..10000.
        if (codeSize < 0 || codeSize > 10000) {
          throw new ConversionException("Invalid MTX code size");
        }
        // Add pushData instructions
        addInstructionData(pushCount, pushData, codeSize, dataOut);
        // Add flag and X and Y data
        for (int i=0; i < numPoints; i++) {
          byte outFlags = outFlagList[i];
          dataOut.add(outFlags);
        }
        for (int i=0; i < numPoints; i++) {
          byte outFlags = outFlagList[i];
          short arg = xDeltaList[i];
          if ((outFlags & 0x02) != 0) {
            // A short coordinate is stored as its magnitude, with the sign carried in bit 0x10, so
            // -5 is written as byte 5. Zero deltas with the "same" bit write nothing.
            if ((outFlags & 0x10) == 0) arg *= -1;
            dataOut.add((byte)arg);
          }  else if ((outFlags & 0x10) == 0) {
            dataOut.addShort(arg);
          }
        }
        for (int i=0; i < numPoints; i++) {
          byte outFlags = outFlagList[i];
          short arg = yDeltaList[i];
          // Same rule as X, using bits 0x04 and 0x20.
          if ((outFlags & 0x04) != 0) {
            if ((outFlags & 0x20) == 0) arg *= -1;
            dataOut.add((byte)arg);
          }  else if ((outFlags & 0x20) == 0) {
            dataOut.addShort(arg);
          }
        }
      } else {  // is compound glyph
        nCompoundGlyphs++;
        // Compound glyphs are written with numContours -1, followed by the explicit box read from
        // the MTX stream.
        dataOut.addShort((short)-1);
        xMin = si.readShort();
        yMin = si.readShort();
        xMax = si.readShort();
        yMax = si.readShort();
        dataOut.addShort(xMin);
        dataOut.addShort(yMin);
        dataOut.addShort(xMax);
        dataOut.addShort(yMax);
        // Must have compound parts
        boolean more = true;
        boolean haveInstructions = false;
        while (more) {
          short flags = si.readShort();
          // These are TrueType component flags. 0x0020 means more components follow, 0x0100 means
          // instructions follow the last component, and 0x0001 means the arguments are words
          // rather than bytes.
          more = ((flags & 0x0020) != 0);
          if ((flags & 0x0100) != 0) haveInstructions = true;
          boolean wordArgs = ((flags & 0x0001) != 0);
          short glyphIndex = si.readShort();
          short arg1;
          short arg2;
          if (wordArgs) {
            arg1 = si.readShort();
            arg2 = si.readShort();
          } else {
            arg1 = si.readByte();
            arg2 = si.readByte();
          }
          dataOut.addShort(flags);
          dataOut.addShort(glyphIndex);
          if (wordArgs) {
            dataOut.addShort(arg1);
            dataOut.addShort(arg2);
          } else {
            dataOut.add((byte)arg1);
            dataOut.add((byte)arg2);
          }
          // Transform words are a 2x2 matrix (0x0080), separate X and Y scales (0x0040), or one
          // scale (0x0008), checked in that priority.
          int transformCount = 0;
          if ((flags & 0x0080) != 0) {
            transformCount = 4;
          }  else if ((flags & 0x0040) != 0) {
            transformCount = 2;
          } else if ((flags & 0x0008) != 0) {
            transformCount = 1;
          }
          for (int i=0; i < transformCount; i++) {
            short val = si.readShort();
            dataOut.addShort(val);
          }
        }
        if (haveInstructions) {
          int pushCount = get255USHORT(si);
          int codeSize = get255USHORT(si);
          addInstructionData(pushCount, pushData, codeSize, dataOut);
        }
      }
      // Pad each glyph to an even length
      off = dataOut.size();
      // An odd-sized glyph gets one zero byte. For example, 37 bytes becomes 38.
      int extra = off % 2;
      if (extra > 0) {
        for (; extra < 2; extra++) {
          dataOut.add((byte)0);
        }
      }
    }
    // loca always has nGlyphs+1 entries, and the last one is the total glyf length.
    locaOutShort.add((short)(dataOut.size()/2));
    locaOutInt.add(dataOut.size());
    // All three streams must be consumed exactly. Any leftover or overrun byte means the glyph
    // structure was misread.
    if (si.getFilePointer() != dataIn1.length) {
      throw new ConversionException("Logic problem unpacking glyf data buf1");
    }
    if (pushIndex != pushData.size()) {
      throw new ConversionException("Logic problem unpacking glyf data buf2");
    }
    if (si3.getFilePointer() != dataIn3.length) {
      throw new ConversionException("Logic problem unpacking glyf data buf3");
    }
    Log.logPrintf(16, "Decoded glyf table with %d glyphs\n", nGlyphs);
    Log.logPrintf(16, "  %d missing glyphs\n", nMissingGlyphs);
    Log.logPrintf(16, "  %d simple glyphs\n", nSimpleGlyphs);
    Log.logPrintf(16, "  %d compound glyphs\n", nCompoundGlyphs);

    byte[] outData = dataOut.getBytes();
    ttfh.decompressedGLYF = outData;
    // Short loca offsets are stored halved in 16 bits, so the highest even offset it can hold is
    // 131070. At 131072 bytes the font switches to the long form, and the header's format is
    // updated to match.
    if (dataOut.size() >= 131072)  {
      bigLoca = true;
      ttfh.setLocaForm(ttfh.inSeekable.myByteArray, 1);
    }
    if (bigLoca) {
      outData = locaOutInt.getBytes();
    } else {
      outData = locaOutShort.getBytes();
    }
    ttfh.decompressedLOCA = outData;
  }

  /**
  * Decompress an MTX CVT table.
  * <p>
  * Unlike GLYF, CVT doesn't require recombining streams.
  * @param ttfh holds other info about the font
  * @param dataIn is the stream with the CVT data
  */
  private void decompressCVT(TTFHeader ttfh, byte[] dataIn) {
    ArrayList_short dataOut = new ArrayList_short();
    int i = 0;
    // The first two bytes are the big-endian count of CVT values. It is checked against the
    // decoded count after the loop.
    int ct = ((dataIn[i] & 0x0ff) << 8);
    i++;
    ct += (dataIn[i]&0x0ff);
    i++;
    short prevVal = 0;
    while (i < dataIn.length) {
      int valOut = 0;
      int  b1 =  dataIn[i++] &0x0ff;
      // Bytes 248..255 give 238*(b1-247)+b2. For example, 0xF8 0x05 gives 243.
      if (b1 >= 248 && b1 <= 255) {  // 248-255
        int  b2 = dataIn[i++] &0x0ff;
        valOut = (238 * (b1 - 247)) + b2;
      } else if (b1 >= 239 && b1 <= 247) {  // 239-247
        int  b2 = dataIn[i++] &0x0ff;
        valOut = -((238 * (b1 - 239)) + b2);
      } else if (b1 == 238) {
        int  b2 = dataIn[i++] &0x0ff;
        int  b3 = dataIn[i++] &0x0ff;
        valOut = (b2 << 8) + b3;
      } else {
        valOut = b1;
      }
      // Each decoded value is a delta from the previous CVT entry, wrapped to 16 bits.
      short newVal = (short)(prevVal + valOut);
      dataOut.add(newVal);
      prevVal = newVal;
    }
    if (ct != dataOut.size()) {
      Log.logPrintf(1, "Invalid MTX CVT table\n");
      throw new ConversionException("Invalid MTX CVT table");
    }
    byte[] outData = dataOut.getBytes();
    ttfh.decompressedCVT = outData;
  }

  /**
  * Helper for decompressGLYF.
  * <p>
  * Parsing the instructions requires decoding the push data
  * stream into a short array list.
  * @param dataIn is the compressed push data stream
  * @return decoded form of the push stream
  */
  private ArrayList_short decodePushData(byte[] dataIn) {
    SeekableInput siPush = SeekableInput.openArray(dataIn);
    ArrayList_short pushData = new ArrayList_short();
    int i = 0;
    while (siPush.getFilePointer() < dataIn.length) {
      int code = (siPush.readByte() & 0xff);
      if (code == 0xfb) {
        // Pattern A, x, A with A taken from 2 values back
        short A = pushData.get(i - 2);
        pushData.add(A);
        pushData.add((short)Read255Short(siPush));
        pushData.add(A);
        i += 3;
        continue;
      }
      if (code == 0xfc) {
        // Pattern A, x, A, y, A with A taken from 2 values back
        short A = pushData.get(i - 2);
        pushData.add(A);
        pushData.add((short)Read255Short(siPush));
        pushData.add(A);
        pushData.add((short)Read255Short(siPush));
        pushData.add(A);
        i += 5;
        continue;
      }
      // single word
      siPush.seek(siPush.getFilePointer()-1);  // Rewind to reread first byte
      pushData.add((short)Read255Short(siPush));
      i += 1;
    }
    if (siPush.getFilePointer() != dataIn.length) {
      throw new ConversionException("length mismatch MTX part 2");
    }
    return pushData;
  }

// Add push & interpret instruction data to glyph
  /**
  * Helper for decompressGLYF.
  * <p>
  * The push instruction opcode data streams was decompressed into
  * a pushData array list of short values.  The actual binary
  * instruction slots imply how to pick off words or bytes, based
  * on whether all counts values fit into bytes or not.  Since we
  * want to handle any inputs here, this has to be flexible.  That
  * happens here when we add instructions to glyph in progress.
  * Since the push instructions will be immediately followed by
  * the instructions themselves, this method takes care of those too.
  * <p>
  * Another nuance of the target TTF format is that the 2-byte count
  * can be followed by 1-byte opcodes or 2-byte opcodes.  If any of
  * the individual stack items pushed get advanced to a 2-byte push
  * instruction that has to be applied to all.
  * @param pushCount is the count of words or byte series
  * @param pushData send all the push instruction opcode data
  * @param codeSize is the count of final instructions to follow
  * @param dataOut accepts the compilation of instructions
  */
  private void addInstructionData(
    int pushCount,
    ArrayList_short pushData,
    int codeSize,
    ArrayList_byte dataOut)
  {
    if (pushCount < 0) throw new ConversionException("Invalid MTX push count");
    if (codeSize < 0)  throw new ConversionException("Invalid MTX instruction count");
    if (pushCount > 0) {
      // If any item is >= 256 then push must be NPUSHW else NPUSHB
      boolean useWords = false;
      for (int i=0; i < pushCount; i++) {
        // Any value outside 0..255, including any negative value, needs word pushes. One word item
        // forces words for the whole group.
        if ((pushData.get(pushIndex+i) & 0xff00) != 0) {
          useWords = true;
        }
      }
      if (useWords) {
        // PUSHB and PUSHW encode counts 1..8 in the opcode itself. With 3 byte items and codeSize
        // 10, this writes length 1+3+10 = 14 and opcode 0xB2. With words, it writes length 17 and
        // opcode 0xBA.
        if (pushCount <= 8) {
          dataOut.addShort((short)(1 + (pushCount * 2)+ codeSize));
          dataOut.add((byte)(0xb8 + (pushCount - 1)));
          for (int i=0; i < pushCount; i++) {
            // pushIndex is shared across every glyph of the font, so pushData must hold at least
            // pushIndex+pushCount values.
            dataOut.addShort(pushData.get(pushIndex++));
          }
        } else {
          // Write as multiple NPUSHW instructions of at most 128 items each
          int pushGroupCount = (pushCount+127) / 128;
          dataOut.addShort((short)((2 * pushGroupCount)+ (pushCount * 2)+ codeSize));
          int pc2 = pushCount;
          while (pc2 > 0) {
            int thisCount = pc2;
            if (thisCount > 128) thisCount = 128;
            dataOut.add((byte)0x41);  // NPUSHW
            dataOut.add((byte)thisCount);
            for (int i=0; i < thisCount; i++) {
              dataOut.addShort(pushData.get(pushIndex++));
            }
            pc2 -= thisCount;
          }
        }
      } else {
        if (pushCount <= 8) {
          dataOut.addShort((short)(1 + pushCount + codeSize));
          dataOut.add((byte)(0xb0 + (pushCount - 1)));
          for (int i=0; i < pushCount; i++) {
            dataOut.add((byte)pushData.get(pushIndex++));
          }
        } else {
          // Write as multiple NPUSHB instructions of at most 128 items each
          int pushGroupCount = (pushCount+127) / 128;
          dataOut.addShort((short)((2 * pushGroupCount)+ pushCount + codeSize));
          int pc2 = pushCount;
          while (pc2 > 0) {
            int thisCount = pc2;
            if (thisCount > 128) thisCount = 128;
            dataOut.add((byte)0x40);  // NPUSHB
            dataOut.add((byte)thisCount);
            for (int i=0; i < thisCount; i++) {
              dataOut.add((byte)pushData.get(pushIndex++));
            }
            pc2 -= thisCount;
          }
        }
      }
    } else {
      // With no pushes, the instruction length is just codeSize.
      dataOut.addShort((short)codeSize);
    }
    // Instruction bytes are copied unchanged from the third stream. si3 advances across all
    // glyphs, so glyph order must match the stream.
    for (int i=0; i < codeSize; i++) {
      int code = si3.readByte() & 0xff;
      dataOut.add((byte)code);
    }
  }

  /**
   * Interpret the next 1 to 3 bytes as a 255USHORT.
   * @param si is input stream
   * @return the integer value
  */
  private int get255USHORT(SeekableInput si) {
    // Codes 0..252 are literal values. 0xff adds 253, so 0xff 0x10 gives 269. 0xfe adds 506, so
    // 0xfe 0x10 gives 522. 0xfd is followed by a big-endian word, so 0xfd 0x01 0x00 gives 256.
    int code = si.readByte()&0xff;
    int val1;
    if (code == 0xff) {
      val1 = si.readByte()&0xff;
      return 253+val1;
    }
    if (code == 0xfe) {
      val1 = si.readByte()&0xff;
      return 506+val1;
    }
    if (code == 0xfd) {
      val1 = si.readShort()&0xffff;
      return val1;
    }
    return code;
  }

  /**
  * Read the next item of pushData input, in 255Short form.
  * @param si is the input stream
  * @return a short integer
  */
  private int Read255Short(SeekableInput si) {
    int code = si.readByte()&0xff;
    int value;
    // A word value comes back as 0..65535, not sign-extended. Callers cast it to short, so 0xFFFF
    // becomes -1.
    if (code == 0xfd) {
      value = si.readByte();
      value = value << 8;
      value = value & 0xff00;
      int temp =  si.readByte();
      value = value | (temp&0xff);
    } else {
      int sign = 1;  // +
      // A leading 0xfa negates the value that follows, so 0xfa 0x07 gives -7.
      if (code == 0xfa) {
        sign = -1;   // -
        code = si.readByte()&0xff;
      }
      // 0xff adds 250, so 0xff 0x05 gives 255. 0xfe adds 500, so 0xfe 0x0A gives 510.
      if (code == 0xff) {
        value = si.readByte()&0xff;
        value += 0xfa;
      } else if (code == 0xfe) {
        value = si.readByte()&0xff;
        value += 0x01f4;
      } else {
        value = code;
      }
      value *= sign;
    }
    return value;
  }

  /**
  * Read next 32 bits, assumed to be in little Endian format.
  * @param stream DataInputStream for the next byte
  * @return 32-bit signed integer
  */
  private int readLittleInt(DataInputStream stream) {
    int ans = 0;
    try {
      // The bytes 01 02 03 04 read as 0x04030201. If the stream ends early, the assignment never
      // happens and 0 is returned.
      ans = (stream.readByte()&0xff)
          | ((stream.readByte()&0xff)<<8)
          | ((stream.readByte()&0xff)<<16)
          | ((stream.readByte()&0xff)<<24);
    } catch (Exception e) {
    }
    return ans;
  }

  /**
  * Read next 16 bits, assumed to be in little Endian format.
  * @param stream DataInputStream for the next byte
  * @return 16-bit unsigned integer
  */
  private int readLittleShort(DataInputStream stream) {
    int ans = 0;
    try {
      ans = (stream.readByte()&0xff)
          | ((stream.readByte()&0xff)<<8);
    } catch (Exception e) {
    }
    return ans;
  }

  /**
  * Read next 24 bits, assumed to be in big Endian format.
  * @param stream is the byte stream to get them from
  * @return is positive 24 bit value
  */
  private int read3(DataInputStream stream) {
    int ans = 0;
    try {
      // The bytes 00 01 90 read as 400. A short stream yields 0, which fails the size checks
      // above.
      ans =  ((stream.readByte()&0xff)<<16)
          | ((stream.readByte()&0xff)<<8)
          | (stream.readByte()&0xff);
    } catch (Exception e) {
    }
    return ans;
  }
}
