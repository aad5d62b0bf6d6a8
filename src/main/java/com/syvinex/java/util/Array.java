package com.syvinex.java.util;

/** Static class to provide additional Array methods for one dimensional arrays of primitives.
 */

public class 
Array {

  
  /**
   * Each copy() overload returns null for a null input and a new array of the same length
   * otherwise.
   */
  public static int [] 
  copy
    (int [] in)
    {
    if (in == null) return null;
    int [] out = new int [ in.length];
    System.arraycopy (in, 0, out, 0, in.length);
    return out;
    }
    
  public static double [] 
  copy
    (double [] in)
    {
    if (in == null) return null;
    double [] out = new double [ in.length];
    System.arraycopy (in, 0, out, 0, in.length);
    return out;
    }
    
  public static boolean [] 
  copy
    (boolean [] in)
    {
    if (in == null) return null;
    boolean [] out = new boolean [ in.length];
    System.arraycopy (in, 0, out, 0, in.length);
    return out;
    }
    
  public static byte []
  copy
    (byte [] in)
    {
    if (in == null) return null;
    byte [] out = new byte [ in.length];
    System.arraycopy (in, 0, out, 0, in.length);
    return out;
    }
    
  /** Copy a portion of an array, bounded by the from and to inclusive.
   */
  public static byte []
  copy
    (byte [] oldArray, int from, int to)
    {
    // Both bounds are inclusive, so from=2, to=4 copies 3 bytes. When to < from - 1 the length is
    // negative and NegativeArraySizeException is thrown.
    if (oldArray == null) return null;
    byte [] out = new byte [ to - from + 1];
    System.arraycopy (oldArray, from, out, 0, to - from + 1);
    return out;
    }
    
  /** Total of an array.   
   */
  public static int 
  sum 
    (byte [] in)
    {
    int total = 0;
    if (in == null) return total;
    for (int idx = 0; idx < in.length; ++ idx)
      total += ZMath.byte2uint (in [idx]);
    return total;
    }
    
    /** Total of an array.   
   */
  public static int 
  sum 
    (int [] in)
    {
    int total = 0;
    if (in == null) return total;
    for (int idx = 0; idx < in.length; ++ idx)
      total += in [idx];
    return total;
    }
    
      /** Total of an array.   
   */
  public static double
  sum 
    (double [] in)
    {
    double total = 0;
    if (in == null) return total;
    for (int idx = 0; idx < in.length; ++ idx)
      total += in [idx];
    return total;
    }
    
  /** Minimum value in an array.
   */
  public static int 
  min 
    (int [] in)
    {
    // Returns Integer.MAX_VALUE for a null or empty array. The same sentinel pattern is used in
    // the other min/max methods.
    int minVal = Integer.MAX_VALUE;
    if (in == null) return minVal;
    for (int idx = 0; idx < in.length; ++ idx)
      if (minVal > in [idx])
        minVal = in [idx];
    return minVal;
    }
    
  /** Minimum value in an array.
   */
  public static byte 
  min 
    (byte [] in)
    {
    byte minVal = Byte.MAX_VALUE;
    if (in == null) return minVal;
    for (int idx = 0; idx < in.length; ++ idx)
      if (minVal > in [idx])
        minVal = in [idx];
    return minVal;
    }
    
  /** Maximum value in an array.
   */
  public static int 
  max 
    (int [] in)
    {
    int maxVal = Integer.MIN_VALUE;
    if (in == null) return maxVal;
    for (int idx = 0; idx < in.length; ++ idx)
      if (maxVal < in [idx])
        maxVal = in [idx];
    return maxVal;
    }
    
  /** Maximum value in an array.
   */
  public static double
  max 
    (double [] in)
    {
    // Uses -Double.MAX_VALUE rather than Double.MIN_VALUE, because the latter is the smallest
    // positive value. NaN elements are never chosen.
    double maxVal = -Double.MAX_VALUE;
    if (in == null) return maxVal;
    for (int idx = 0; idx < in.length; ++ idx)
      if (maxVal < in [idx])
        maxVal = in [idx];
    return maxVal;
    }
    
  /** Maximum value in an array.
   */
  public static byte 
  max 
    (byte [] in)
    {
    byte maxVal = Byte.MIN_VALUE;
    if (in == null) return maxVal;
    for (int idx = 0; idx < in.length; ++ idx)
      if (maxVal < in [idx])
        maxVal = in [idx];
    return maxVal;
    }
    
  public static void
  set 
    (byte [] in, byte val)
    {
    for (int idx = 0; idx < in.length; ++ idx)
        in [idx] = val;
    }
    
  public static void
  set 
    (int [] in, int val)
    {
    for (int idx = 0; idx < in.length; ++ idx)
        in [idx] = val;
    }
    
  public static void
  set 
    (boolean [] in, boolean val)
    {
    for (int idx = 0; idx < in.length; ++ idx)
        in [idx] = val;
    }
    
  /**
   * min is inclusive and max is exclusive. Unlike the other methods, these set() methods throw
   * NullPointerException on a null array.
   */
  public static void
  set 
    (byte [] in, byte val, int min, int max)
    {
    for (int idx = min; idx < max; ++ idx)
        in [idx] = val;
    }
    
  public static void
  set 
    (int [] in, int val, int min, int max)
    {
    for (int idx = min; idx < max; ++ idx)
        in [idx] = val;
    }
    
  public static void
  set 
    (boolean [] in, boolean val, int min, int max)
    {
    for (int idx = min; idx < max; ++ idx)
        in [idx] = val;
    }
    
  /** Convert array of 24-bit values to array of bytes, three per value,
   *  most significant byte first.
   */
  public static byte []
  convert
    (int [] in)
    {
    if (in == null)
      return null;
    // Only the low 24 bits of each int are kept; the top byte is dropped. For example, 0x12345678
    // becomes 34 56 78.
    byte out [] = new byte [ in.length * 3];
    int outIdx = 0;
    for (int inIdx = 0; inIdx < in.length; ++ inIdx)
      {
      int intVal = in [inIdx];
      out [outIdx ++] = (byte) ((intVal >> 16));
      out [outIdx ++] = (byte) ((intVal >> 8));
      out [outIdx ++] = (byte) ((intVal));
      }
    return out;
    }
    
  /** Convert array of bytes, three per value, to array of 24-bit values.
   *  The first byte of each group is the most significant.
   */
  public static int []
  convert
    (byte [] in)
    {
    if (in == null)
      return null;
    // The length should be a multiple of 3. Otherwise the last group reads past the end and throws
    // ArrayIndexOutOfBoundsException.
    int out [] = new int [ in.length / 3];
    int outIdx = 0;
    for (int inIdx = 0; inIdx < in.length; inIdx += 3)
      {
      // The 0xFF masks undo sign extension, so byte 0x80 contributes 128, not -128.
      out [outIdx] = ((0xFF & in [inIdx + 0]) << 16)
                   + ((0xFF & in [inIdx + 1]) << 8)
                   + ((0xFF & in [inIdx + 2]));
           
      ++ outIdx;
      }
    return out;
    }
    
  }
