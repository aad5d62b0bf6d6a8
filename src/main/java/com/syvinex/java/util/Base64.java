/*
 * Converts between Base64 text and raw bytes using the A-Z, a-z, 0-9, '+', '/' alphabet with '='
 * padding. Decoding sizes its output from the text length minus the padding count, then packs each
 * four-character group into a 24-bit value split into three bytes. Encoding reads three bytes at a
 * time and emits four alphabet characters. Two private encVal overloads map a character to its
 * 6-bit value and a 6-bit value back to its character.
 */
package com.syvinex.java.util;

/**
 * Simple Base64 decoding and encoding helpers.
 */
public class Base64 {

  public static byte[] base64Binary(String val) {

    // Null or empty input returns null rather than an empty array.
    if ((val == null) || (val.length() == 0))
      return null;

    int sizeAdjustment = 0;

    // Two padding characters mean the last group carries one byte, and one means it carries two.
    if (val.contains("==")) {
      sizeAdjustment = 2;

    } else if (val.contains("=")) {
      sizeAdjustment = 1;

    }

    // Account for Padding Characters in the calculation
    int byteCount = ((val.length() * 3) / 4) - sizeAdjustment;

    // "QUJD" gives 3 bytes and "QQ==" gives 3 - 2 = 1; each pass reads four characters, so the
    // input length is expected to be a multiple of four.
    byte[] hexBytes = new byte[byteCount];
    for (int i = 0, j = 0; i < val.length() && j < byteCount; i += 4, j += 3) {

      // Each character supplies 6 bits, the first in the highest position, and '=' decodes to 0,
      // so padding adds only zero bits.
      long intermediate = (encVal(val.charAt(i)) << 18)
          + (encVal(val.charAt(i + 1)) << 12)
          + (encVal(val.charAt(i + 2)) << 6) + (encVal(val.charAt(i + 3)));

      hexBytes[j] = (byte) (((intermediate & 0x00FF0000) >> 16));

      // These bounds checks drop the bytes that padding stands in for in the final group.
      if (((j + 1) < byteCount))
        hexBytes[j + 1] = (byte) (((intermediate & 0x0000FF00) >> 8));

      if (((j + 2) < byteCount))
        hexBytes[j + 2] = (byte) ((intermediate & 0x000000FF));

    }

    return hexBytes;

  }

  /**
   * Maps an alphabet character to 0-63 by its offset from 'A', 'a' or '0'; any other character,
   * including '=', yields 0.
   */
  private static byte encVal(char c) {
    byte res = 0;
    if (c >= 'A' && c <= 'Z') {
      res = (byte) (c - 65);
    } else if (c >= 'a' && c <= 'z') {
      res = (byte) ((c - 97) + 26);
    } else if (c >= '0' && c <= '9') {
      res = (byte) ((c - 48) + 52);
    } else {
      switch (c) {
        case '+':
          res = 62;
          break;
        case '/':
          res = 63;
          break;
        default:
          res = 0;
          break;
      }
    }

    return res;
  }

  public static byte[] base64Binary(byte[] val, int length) {
    if ((val == null) || length == 0)

      return null;

    // Account for Padding Characters in the calculation
    int byteCount = ((length + 2) / 3) * 4;

    // Output is always a multiple of four characters, so 5 input bytes give ((5+2)/3)*4 = 8.
    byte[] base64 = new byte[byteCount];
    for (int i = 0, j = 0; i < length && j < byteCount; i += 3, j += 4) {
      int padding = 0;
      // Masking with 0xff turns a negative byte such as -1 into 255, so the shifts below work on 8
      // unsigned bits.
      int d1 = val[i];
      // signed to unsigned byte conversion
      d1 = (char) d1 & 0xff;
      int d2 = 0;
      if (i + 1 < length) {
        d2 = val[i + 1];
        // signed to unsigned byte conversion
        d2 = (char) d2 & 0xff;
      } else {
        // Padding is set to 2 here and kept below when d3 is also absent; the
        // second-to-last output slot is chosen by padding > 1.
        padding = 2;
      }

      int d3 = 0;
      // A padding of 1 means only the third byte is missing and gives one '='; a lone trailing
      // byte keeps padding 2 and ends as two '='.
      if (i + 2 < length) {
        d3 = val[i + 2];
        // signed to unsigned byte conversion
        d3 = (char) d3 & 0xff;
      } else if (padding == 0) {
        padding = 1;
      }

      // The four characters take d1's top 6 bits, then d1's low 2 with d2's high 4, then d2's low
      // 4 with d3's high 2, then d3's low 6; the bytes 77, 97, 110 give 19, 22, 5, 46, which is
      // "TWFu".
      base64[j] = (byte) encVal((d1 & 0xfc) >> 2);
      if ((j + 1 < byteCount)) {
        base64[j + 1] = (byte) encVal(((d2 & 0xf0) >> 4) + ((d1 & 3) << 4));
      }
      if (j + 2 < byteCount) {
        if (padding > 1) {
          base64[j + 2] = (byte) '=';
        } else {
          base64[j + 2] = (byte) encVal(((d3 & 0xc0) >> 6) + ((d2 & 0xf) << 2));
        }
      }
      if (j + 3 < byteCount) {
        if (padding > 0) {
          base64[j + 3] = (byte) '=';
        } else {
          base64[j + 3] = (byte) encVal(d3 & 0x3f);
        }
      }
    }

    return base64;

  }

  /**
   * Inverts the character decoder: 0-25 add 65, 26-51 add 71 and 52-61 subtract 4, while any value
   * outside 0-63 yields char 0.
   */
  private static char encVal(int i) {
    char c = 0;
    if (i == 63) {
      c = '/';
    } else if (i == 62) {
      c = '+';
    } else if (i >= 0 && i <= 25) {
      c = (char) (i + 65);
    } else if (i > 25 && i <= 51) {
      c = (char) (i + 71);
    } else if (i > 51 && i <= 61) {
      c = (char) (i - 4);
    }
    return c;
  }
}
