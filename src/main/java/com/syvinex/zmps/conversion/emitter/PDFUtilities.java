package com.syvinex.zmps.conversion.emitter;

import com.syvinex.zmps.conversion.emitterapi.ITextProperties;
import com.syvinex.zmps.conversion.layout.TextProperties;

import java.util.Vector;

/**
 * <P>This class contains small utility functions used in various places
 * in the PDF emitters.  One use of this class is to collect the many
 * dictionaries of parameters into one place.  This class collects
 * the many dictionaries of parameters needed in various places in
 * the processing.
 */
public class PDFUtilities {

  /* more understandable mini-dictionary data structure */
  static class Dictionary {
     Vector<String> names = new Vector<String>();
     Vector<String> values = new Vector<String>();
     
     /* set a name/value pair into a Dictionary */
     void set(String name, String value) {
         int i = getIndex(name);
         if (i >= 0)
             values.set(i, value);
         else {
             names.add(name);
             values.add(value);
         }
     }
     
     /* get a name/value from a Dictionary */
     String get(String name) {
         int i = getIndex(name);
         if (i>=0) {
             return values.get(i);
         }
         else
             return null;
     }
     
     /* turn a dicitionary into a string for writing */
     StringBuffer dump() {
         StringBuffer ans = new StringBuffer("<<\n");
         for (int i=0; i<names.size(); i++) {
             String name = names.get(i);
             String val = values.get(i);
             ans.append("  " + name + "  " + val + "\n");
         }
         ans.append(">>\n");
         return ans;
     }
     
     /* get index of a name in a Dictionary (-1 if not found) */
     int getIndex(String name) {
         for (int i=0; i<names.size(); i++) {
             if (names.get(i).equals(name))
                 return i;
         }
         return -1;
     }

     /* get a String representation */
     @Override
     public String toString() {
         return names.size() + " entries";
     }
  }
  
  /* rectangular link area and URI target of a link */
  static class Annotation {
      double x1;
      double y1;
      double x2;
      double y2;
      String URI;
  }
  
  /* convert link info to Annotation object (null if link info not present) */
  static Annotation getAnnotation(double x, double y, String text, ITextProperties textProps) {
      TextProperties myTextProps = (TextProperties) textProps;
      String hlt = myTextProps.getHyperlinkTarget();
      if (hlt != null) {
          Annotation ans = new Annotation();
          ans.x1 = x;
          ans.y1 = y - myTextProps.getMaxDescender(false);
          double w = (textProps.textWidth(text, false));
          ans.x2 = ans.x1 + w;
          ans.y2 = ans.y1 + myTextProps.getMaxAscender(false);
          ans.URI = hlt;
          return ans;
      }
      return null;
  }
  
  /**
   * Converts a string to PDFDocEncoding or UTF-16BE with a byte order mark,
   * as appropriate.
   * @param s the string to convert
   * @return byte array containing the encoded string
   */
  static byte[] getPDFString(String s) {
      byte[] ans;
      ans = getPDFDocEncoding(s);
      if (ans != null)
          return ans;
      ans = getUTF16BE(s);
      return ans;
  }
  
  /**
   * Map from PDFDocEncoding code points to Unicode code points.
   * The array consists of pairs of {CharCode, CodePoint} values.
   */
  private static char[] PDFDocEncodingMap = {};
  
  /**
   * Converts a string to PDFDocEncoding.
   * @param s the Unicode string to convert
   * @return byte array containing the encoded string, or null if it cannot be
   * completely converted
   */
  private static byte[] getPDFDocEncoding(String s) {
      byte[] ans = new byte[s.length()];
      char c;
      for (int i = 0; i < s.length(); i++) {
          c = s.charAt(i);
          if (c >= 256) {
              boolean found = false;
              for(int j = 0; j < PDFDocEncodingMap.length; j += 2) {
                  if (PDFDocEncodingMap[j+1] == c) {
                      c = PDFDocEncodingMap[j];
                      found = true;
                      break;
                  }
              }
              if (!found)
                  return null;
          }
          ans[i] = (byte) c;
      }
      return ans;
  }
  
  /**
   * Converts a string to UTF-16BE with a byte order mark.
   * @param s the Unicode string to convert
   * @return byte array containing the encoded string
   */
  private static byte[] getUTF16BE(String s) {
      int len = s.length();
      byte ans[] = new byte[2 + 2*len];
      // Byte order Mark
      ans[0] = (byte) 0xfe;
      ans[1] = (byte) 0xff;
      int c, j = 2;
      for (int i = 0; i < len; i++) {
          c = s.charAt(i);
          ans[j++] = (byte) (c >> 8);
          ans[j++] = (byte) c;
      }
      return ans;
  }

}
