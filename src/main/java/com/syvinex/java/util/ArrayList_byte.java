package com.syvinex.java.util;

/** The java ArrayList class stores the data as Byte objects, which is rather inefficient
    for large volumes of data. This implementation stores primitive bytes instead.
    <p>
    Initial implementation with 100 byte elements allocated; the storage is grown to 
    twice the requested index when an element beyond it is set.
 */ 

public class 
ArrayList_byte 
  {
  private byte [] data;
  private int d_size  = 0;         // keep track of current size, can be quite large
  /**
   * size() is maxSet+1, so any gap left by a direct set() counts as zeros inside the size.
   */
  private int maxSet  = -1;           // and the largest element that has been set -1 for 0 size
  
  public
  ArrayList_byte ()
    {
    d_size = 100;
    data = new byte [ d_size];
    }

  public
  ArrayList_byte (int initialSize)
    {
    d_size = initialSize;
    data = new byte [ d_size];
    }

  public int
  size 
    ()
    { return maxSet + 1; }

  public void
  add
    (byte val)
    {
    set (maxSet + 1, val);
    }

  public void
  addShort
    (short val)
    {
    // The high byte is written first.
    add ((byte) ((val >> 8) & 0xFF));
    add ((byte) (val & 0xFF));
    }
    
  public void
  set
    (int index, byte val)
    {
    // Grows to twice the index rather than twice the old size. For example, set(150) on 100 slots
    // grows to 300. The result is capped at 100000000. An initialSize of 0 with set(0) grows to
    // a single slot.
    if (index >= d_size)
      {
      int newSize = Math.max (index * 2, index + 1);
      if (newSize > 100000000)
        throw new ConversionException ("Runaway array growth");
      byte [] newData = new byte [ newSize];
      for (int i = 0; i < d_size; ++ i)
        newData [i] = data  [i];
      d_size = newSize;
      data = newData;
      }
    data [ index] = val;
    if (index > maxSet)
      maxSet = index;
    }

  public byte
  get
    (int index)
    {
    // Only the upper bound is checked, so a negative index throws ArrayIndexOutOfBoundsException
    // instead.
    if (index > maxSet)
      throw new ConversionException ("Array overflow");
    return data [index];
    }
    
  public byte []
  getBytes
    ()
    {
    byte ans [] = new byte [ size ()];
    for (int i = 0; i < ans.length; ++ i)
      ans [i] = get (i);
    return ans;
    }

  public void
  increment
    (int index)
    {
    if (index > maxSet)
      set (index, (byte) 0);
    // Wraps from 127 to -128.
    byte val = (byte) (get (index) + 1);
    set (index, val);
    }
  }
