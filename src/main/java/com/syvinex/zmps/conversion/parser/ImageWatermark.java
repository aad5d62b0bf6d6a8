/*
 * Draws an image file as a page watermark. dispatch() first loads the image to learn its pixel
 * size, then scales it to a percentage of the page height, keeps the aspect ratio, and emits one
 * drawing item with the image, optionally inside a paragraph and box. The data reader created
 * while loading is reused by the drawing item's image properties, and imageWidth and imageHeight
 * are shared between setSize(), getSize() and setImageProps().
 */
package com.syvinex.zmps.conversion.parser;

import com.syvinex.java.util.ConversionException;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.contentbuffer.ContentBuffer;
import com.syvinex.zmps.conversion.image.ImageProperties;
import com.syvinex.zmps.conversion.image.ImageStream;
import com.syvinex.zmps.conversion.layout.BoxProperties;
import com.syvinex.zmps.conversion.layout.Coords;
import com.syvinex.zmps.conversion.layout.DrawingItem;
import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.layout.FillProperties;

import java.io.File;
import java.io.IOException;

public class ImageWatermark extends Watermark {
    private String imageLocation = null;
    /**
     * Percentage of the page height the image is scaled to.
     */
    private int imageScale       = 25; // In percentage
    int imageWidth;
    int imageHeight;
    private int srcWidth;
    private int srcHeight;
    private ImageDataReaderAbsolutePath dataReader;

    public void setImageLocation(String path) {
        if (path != null) {
            imageLocation = path;
        } else {
            // A null path keeps the previous location and only logs.
            Log.logPrintf(1, "Watermark image location is missing\n");
        }
    }
    
    public void setImageSize(Long sizeScale) {
        if (sizeScale != null) {
            // A null scale keeps the current percentage.
            imageScale = sizeScale.intValue();
        }
    }

    @Override
    public void dispatch(boolean needBox, ContentBuffer cBuffer) {
        cb = cBuffer;
        
        if (imageLocation == null)
            return;

        // These first box and drawing properties use the size before setSize() has run; they are
        // needed only to set up the image source.
        BoxProperties bp = getBoxProperties(getSize());         
        DrawingProperties dp = getDrawingProperties(bp, needBox);     
        // setUpImageSource either returns true or throws, so the drawing branch runs whenever it
        // returns.
        boolean imagePresent = setUpImageSource(dp);
        if(imagePresent)
        {
            // The size can only be computed now that the source width and height are known, so the
            // box and drawing properties are rebuilt with it.
            setSize();
            bp = getBoxProperties(getSize());
            dp = getDrawingProperties(bp, needBox);
            
            if (needBox) {
                cb.paragraphStart(getParaProperties());
                cb.boxStart(bp);
            }
            
            dp.fillProps = new FillProperties();
            dp.fillProps.fillType = 3;        
            dp.fillProps.rotWithShape = true;            

            setImageProps(dp);
            dp.shapeType = 202;
            cb.drawingItemStart(new DrawingItem(dp));         
            cb.drawingItemEnd();

            if (needBox) {
                cb.boxEnd();
                cb.paragraphEnd();
            }
        }

    }

   /**
    * Checks that the file exists, reads its bytes through an ImageDataReaderAbsolutePath and hands
    * them to the image handler to obtain the source pixel size. A missing file, a stream that
    * cannot be built or a handler that rejects the data each throw ConversionException.
    */
   private boolean setUpImageSource(DrawingProperties dp) 
    {
        File f = new File(imageLocation);
        if ( f.exists() ) {
            dataReader = new ImageDataReaderAbsolutePath(imageLocation);
            ImageProperties iProps = new ImageProperties(dp);
            
            // Create data reader for image data from absolute path
            iProps.dataReader = dataReader;
            byte[] buf = iProps.dataReader.get();
            
            // Create the ImageHandler input stream from bytes
            iProps.data = buf;
            ImageStream input = null;
            try {
                input = new ImageStream(buf, null);
            } catch (IOException e) {
                throw new ConversionException("Issue with watermark Input Image\n");
            }
            if(iProps.setupImageHandler(input))
            {
                srcHeight = iProps.getSrcHeight();
                srcWidth = iProps.getSrcWidth();
                return true;
            }
            else
            {
                throw new ConversionException("Issue with watermark Input Image\n");
            }
        } else {
            throw new ConversionException("Watermark image not found\n");
        }
    }   
    
    private Coords getSize() {
        return new Coords(imageWidth, imageHeight);
    }
    private void setImageProps(DrawingProperties dp)
    {
        if(imageLocation != null)
        {
            ImageProperties iProps;
            // A fresh ImageProperties is attached to the drawing, taking the watermark opacity and
            // the same data reader, so the bytes are read from the file again when needed.
            dp.iProps = new ImageProperties(dp);
            iProps = dp.iProps;                  
            dp.iProps.opacity = (int) getOpacity();
            iProps.dataReader = dataReader;
            iProps.Height = imageHeight;
            iProps.Width = imageWidth;
        }
    }

    private void setSize() {
        cb.dl.page.getParsedPageWidth();
        int pgHeight = cb.dl.page.getParsedPageHeight();       
        // Integer arithmetic: a 25% scale on a page height of 15840 gives 3960, and an 800x600
        // source then gives a width of 800 * 3960 / 600 = 5280.
        imageHeight = imageScale * pgHeight / 100;   
        imageWidth = srcWidth * imageHeight / srcHeight;

    }
}
