package com.syvinex.image;

import com.syvinex.java.util.AccumTime;
import com.syvinex.zmps.conversion.Log;

import java.io.DataInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * An Image contains a series of pixels that can represent color values in
 * a variety of formats. The Image is represented by its dimensions: width,
 * height, and stride. The format of each pixel is defined by the color model.
 */
public abstract class Image {
   protected int width = 0 ; 
   protected int height = 0 ;
   protected int stride = 0 ;
   protected int bitDepth = 0 ;
   protected ZColorModel cm = null ;
   
   protected DataInputStream is = null ;
   private static Hashtable handlers = null ;
   protected int imageNumber = 0 ;
   public static long cumMillis = 0 ;
   
   static {
      init() ;
   }
   
   /**
    * Get the type of the image.
    */
   public int getType() { return 0 ; }
   
   /**
    * Inner class: each instance is bound to one Image and forwards alpha queries to it.
    */
   public class ZColorModel {
      Image mParent ;
      
      ZColorModel( Image parent ) {
         mParent = parent ;
      }
      
      public boolean hasAlpha() {
         return mParent.hasAlphaHelper() ;
      }
   }
   
   /**
    * Logs the total time and then calls init(), which clears the handler table and the timer, so
    * handlers registered at run time must be registered again after each job.
    */
   public static void jobEnd()
   {
      Log.logPrintf( 1, "Image processing total %.1f sec\n", cumMillis/1000.0 ) ;
      AccumTime.report() ;
      init() ;
   }
   
   /**
    * Replaces the handler table with a new one holding only PNG, and zeroes the cumulative time.
    */
   static void init() 
   {
      /* Add some handlers */
      handlers = new Hashtable() ;
      
      // PNG is instantiated here only to obtain its Class for registration.
      Object pngHack = new PNG() ;
      registerImageHandler( pngHack.getClass() ) ;
      
      cumMillis = 0 ;
   }
   
   /**
    * Creates a new Image.
    */
   public Image() {
   }
   
   /**
    * Return the width of the Image.
    * @return the width of the Image in pixels.
    */
   public int getWidth() {
      return width ;
   }
   
   /**
    * Return the height of the Image.
    * @return the height of the Image in pixels.
    */
   public int getHeight() {
      return height ;
   }
   
   /**
    * @return true if the image is in color and false if the image is in grayscale.
    */
   public abstract boolean isColor() ;
   
   /**
    * Determines if the image has an alpha channel.
    * @return true if the image has an alpha channel and false if there is
    * no alpha channel.
    */
   public abstract boolean hasAlpha() ;
   
   /**
    * Lets ZColorModel reach the abstract hasAlpha through its parent reference.
    */
   private boolean hasAlphaHelper() {
      return hasAlpha() ;
   }
   
   /**
    * Get the pixels from the image for a particular area of the image into 
    * an array of integer pixels.
    * @return an array of color values
    */
   public int[] getRGB(int x, int y, int w, int h, int[] rgbArray, 
                       int offset, int scansize) {
      // The subclass may fill rgbArray itself; results is then copied over it.
      int[] results = getPixels(x, y, w, rgbArray) ;
      
      // A null array is replaced by one sized w*h, e.g. a 4x3 area gives 12 ints.
      if (rgbArray == null) {
         rgbArray = new int[w * h] ;
      }
      if (rgbArray != null) {
         // getPixels returns the whole row y, so w pixels from x are copied to offset.
         System.arraycopy(results, x, rgbArray, offset, Math.min(w, Math.min(results.length - x, rgbArray.length - offset))) ;
      }
      
      return rgbArray ;
   }
   
   /**
    * Get a one-dimensional array of pixels in the RGB color model. Only a 
    * portion of the total image can be returned.
    * @param x The X coordinate of the upper left pixel to return
    * @param y The Y coordinate of the upper left pixel to return
    */
   public int[] getRGBRow(int x, int y, int w, int h, 
                          int offset, int scansize) {
      return getPixels(x, y, w) ;
   }

   
   /**
    * Get a single row of pixels from the Image.
    */
   protected abstract int[] getPixels(int x, int y, int width) ;
   
   /**
    * Get RGB values of a section of the Image.
    */
   protected abstract int[] getPixels(int x, int y, int width, int[] rgbArray) ;
   
   /**
    * Set the width of the image. This method should be called only 
    * by the particular handlers for the different image formats.
    * @param w
    */
   protected void setWidth(int w) {
      width = w ;
   }
   
   /**
    * Set the height of the image. This method should be called only 
    * by the particular handlers for the different image formats.
    * @param h
    */
   protected void setHeight(int h) {
      height = h ;
   }
   
   /**
    * Created lazily, and the same instance is returned on every later call.
    */
   public ZColorModel getColorModel() {
      if (cm == null) {
         cm = new ZColorModel(this);
      }
      return cm ;
   }
   
   /**
    * Set the InputStream source for this image. A few notes about input streams:
    * 1) The handling code must call setInputStream before calling initialize.
    * 2) Calling this method does not perform any reads from the stream.
    * 3) A DataInputStream is just a wrapper around an InputStream. To get it back, just check to see
    * if it's already a DataInputStream, and if so cast it. Else make a new DataInputStream from the
    * InputStream.
    * @param inputstream
    */
   protected void setInputStream(InputStream inputstream) {
      if (inputstream instanceof DataInputStream) {
         is = (DataInputStream) inputstream ;
      } else {
         is = new DataInputStream(inputstream) ;
      }
   }
   
   /**
    * Peek into the stream to see if the particular stream can be decoded
    * by the handler.
    * @param is
    * @return true if the stream can be decoded, false otherwise.
    */
   protected abstract boolean canDecode(InputStream is) ;
   
   /**
    * Initialize the Image.
    */
   protected abstract void initialize() throws ImageErrorException ;
   
   /**
    * Asks each registered prototype whether it can decode the stream, then builds a new instance
    * of the first class that can. Table order is not defined, so when two handlers accept a
    * stream, which one wins is unspecified.
    */
   public static Image imageFactory(InputStream is) {
      Image img = null ;
      
      Enumeration e = handlers.keys();
      while (e.hasMoreElements()) {
         String className = (String) e.nextElement() ;
         Image ci = (Image) handlers.get(className) ;
         // canDecode receives the shared stream, so a handler that reads from it changes what
         // later handlers and the new image see.
         if (ci.canDecode(is)) {
            FileOutputStream fos = null ;
            try {
               if (false) {
                  throw (IOException) null ;
               }
               img = (Image) Class.forName(className).newInstance();
               img.setInputStream(is) ;
               // imgCount is pre-incremented, so image numbers start at 1.
               img.imageNumber = ++imgCount ;
               img.initialize() ;
               // Any failure is logged and the search continues, so null is returned when no
               // handler succeeds.
               return img ; 
            } catch (IOException ex) {
               Logger.getLogger(Image.class.getName()).log(Level.SEVERE, null, ex);
            } catch (ImageErrorException ex) {
               Logger.getLogger(Image.class.getName()).log(Level.SEVERE, null, ex);
            } catch (InstantiationException ex) {
               Logger.getLogger(Image.class.getName()).log(Level.SEVERE, null, ex);
            } catch (IllegalAccessException ex) {
               Logger.getLogger(Image.class.getName()).log(Level.SEVERE, null, ex);
            } catch (ClassNotFoundException ex) {
               Logger.getLogger(Image.class.getName()).log(Level.SEVERE, null, ex);
            } catch (Exception ex) {
               Logger.getLogger(Image.class.getName()).log(Level.SEVERE, null, ex);
            }
            try {
               if (fos != null) {
                  fos.close();
               }
            } catch (IOException ex) {
               Logger.getLogger(Image.class.getName()).log(Level.SEVERE, null, ex);
            }
         }
      }
      return null ;
   }
   
   /**
    * Add an image handler to the list so that it can be found by the image factory.
    * @param handlerClassName
    */ 
   public static final void registerImageHandler(String handlerClassName) {
      try {
         Class c = Class.forName(handlerClassName) ;
         registerImageHandler(c) ;
      } catch (ClassNotFoundException ex) {
         Logger.getLogger(Image.class.getName()).log(Level.SEVERE, null, ex);
      }
   }
   
   /**
    * Add an image handler to the list so that it can be found by the image factory.
    * @param c
    */ 
   public static final void registerImageHandler(Class c) {
      if (c == null) {
         return ;
      }
      String handlerClassName = c.getName() ;
      try {
         Image ci = (Image)c.newInstance();
         handlers.put(handlerClassName, ci) ;
      } catch (InstantiationException ex) {
         Logger.getLogger(Image.class.getName()).log(Level.SEVERE, null, ex);
      } catch (IllegalAccessException ex) {
         Logger.getLogger(Image.class.getName()).log(Level.SEVERE, null, ex);
      } catch (Exception ex) {
         Logger.getLogger(Image.class.getName()).log(Level.SEVERE, null, ex);
      }
   }
   
   public int getBitDepth() {
      return bitDepth ;
   }
   
   protected static int imgCount = 0 ;
}
