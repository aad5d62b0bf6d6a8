package com.syvinex.java.util;

/** The java ArrayList class stores the data as Integer objects, which is rather inefficient
    for large volumes of data. This implementation stores primitive ints instead.
    <p>
    Initial implementation with 100 int elements allocated; the storage is grown to 
    twice the requested index when an element beyond it is set.
 */ 

public class 
ArrayList_int 
  {
  private int [] data;
  private int d_size  = 0;         // keep track of current size, can be quite large
  private int maxSet  = -1;           // and the largest element that has been set -1 for 0 size
  
  public
  ArrayList_int ()
    {
    d_size = 100;
    data = new int [ d_size];
    }

  public
  ArrayList_int (int initialSize)
    {
    d_size = initialSize;
    data = new int [ d_size];
    }

  public int
  size 
    ()
    { return maxSet + 1; }

  public void
  add
    (int val)
    {
    set (maxSet + 1, val);
    }

  public void
  set
    (int index, int val)
    {
    if (index >= d_size)
      {
      // Same growth rule as ArrayList_byte: twice the requested index, capped at 100000000
      // elements, and always at least one past the requested index.
      int newSize = Math.max (index * 2, index + 1);
      if (newSize > 100000000)
        throw new ConversionException ("Runaway array growth");
      int [] newData = new int [ newSize];
      for (int i = 0; i < d_size; ++ i)
        newData [i] = data  [i];
      d_size = newSize;
      data = newData;
      }
    data [ index] = val;
    if (index > maxSet)
      maxSet = index;
    }

  public int
  get
    (int index)
    {
    if (index > maxSet)
      throw new ConversionException ("Array overflow");
    return data [index];
    }
    
  public byte []
  getBytes
    ()
    {
    // Each int is written as 4 bytes with the most significant byte first. For example, 258
    // becomes 00 00 01 02.
    byte ans [] = new byte [ size () * 4];  // to write these out in msb sequence
    int outIndex = 0;
    for (int i = 0; i < size (); ++ i)
      {
      int val = get (i);
      ans [outIndex ++] = (byte) (val >> 24);
      ans [outIndex ++] = (byte) (val >> 16);
      ans [outIndex ++] = (byte) (val >> 8);
      ans [outIndex ++] = (byte) (val);
      }
    return ans;
    }

  public void
  increment
    (int index)
    {
    // Increment on an index beyond the last one set first sets that slot to zero, which extends
    // size() to index+1.
    if (index > maxSet)
      set (index, 0);
    int val = get (index) + 1;
    set (index, val);
    }
  }
