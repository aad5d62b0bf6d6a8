/*
 * Opens an image stream and copies its pixels into DOImage byte arrays. The constructor tries the
 * Image reader when DOSettings.useZoranImageAccess is set, and falls back to ImageIO when that
 * yields nothing. In draft quality it works out a sampling factor, which shrinks the sizes that
 * getWidth and getHeight report. getRGBScale then fills the DOImage in one of three ways: pixel
 * for pixel, every n-th pixel in draft mode, or averaged over 2x2 blocks. The DOImage arrays must
 * already be sized to match the reported dimensions.
 */
package com.syvinex.zmps.conversion.image;

import com.syvinex.image.Image;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.Log;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

class ImageHandler 
{
	//change draft here
	private final int draftModeScaleDownFactor=6;
	private final int draftModeScaleReferenceFactor=75;
	/**
	 * Size threshold for draft sampling: 450 pixels per side.
	 */
	private final int draftModePixelLimit=150*3;
	
	private BufferedImage 	bImage=null;
	//alternatives-these are zoran-java image access lib.
	Image					zImage=null;		
	
	private InputStream 	workingStream;
	
	private int srcWidth=0;
	private int srcHeight=0;
	private int effectiveWidth=0;
	private int effectiveHeight=0;
	private int draftModeSampleFactor=1;
	
	public int getSrcWidth(){return srcWidth;}
	public int getSrcHeight(){return srcHeight;}
	
	/**
	 * Reads the stream only once. Whichever reader succeeds decides which of zImage or bImage is
	 * non-null, and every later method follows that choice.
	 */
	ImageHandler(ImageStream stream,ImageProperties parent) throws IOException
	{
		boolean gotImage=false;
		
		workingStream=stream.getStream();
		if(DOSettings.useZoranImageAccess)
		{
			zImage=Image.imageFactory(workingStream);
			if(zImage!=null) gotImage=true;
		}
		if(zImage==null) 
		{
			try{ bImage=ImageIO.read(workingStream);} catch (Exception ex) {Log.logPrintf(1, "Died trying to open stream: %s\n",ex.getMessage());}
			if(bImage!=null) gotImage=true; 				
		}
		// Throws only when no reader succeeded and a non-metafile input type is known. A metafile,
		// or an unknown null type, continues with zero dimensions.
		if((!gotImage) && (parent.inputImageType!=null && !parent.inputImageTypeIsMetaFile()))
		{
			if(parent.inputImageType==null) parent.inputImageType=ImageProperties.INPUT_IMAGE_TYPE.UNKNOWN;
			Log.logPrintf(5,"Unsupported image BLIP type=UNKNOWN\n");
			throw new IOException("Could not open image data stream");
		}
		
		// Raw dimensions are captured before effectiveWidth and effectiveHeight are set, because
		// getWidth and getHeight return the reduced sizes from then on.
		srcWidth=getWidth();srcHeight=getHeight();
		if(DOSettings.draftQuality)
		{
			//draft effect
			int sampleW=(srcWidth+(draftModePixelLimit-1))/draftModePixelLimit;
			int sampleH=(srcHeight+(draftModePixelLimit-1))/draftModePixelLimit;
			//sample only when both dimensions exceed the limit
			if(sampleW>1 && sampleH>1)// we scale down quality
			{
				// Example: a 1000x600 image gives sampleW=(1000+449)/450=3 and sampleH=2, so the
				// factor is 2 and the effective size is 500x300. A 400x2000 image gives sampleW=1,
				// so the factor stays 1.
				draftModeSampleFactor=Math.min(sampleW,sampleH);
			}
			effectiveWidth=srcWidth/draftModeSampleFactor;effectiveHeight=srcHeight/draftModeSampleFactor;
		}
			
	}
	int getWidth()
	{
		// Zero means no draft size was set, so the loaded image's own width is reported; with no
		// image loaded the result is 0.
		if(effectiveWidth!=0) return(effectiveWidth);
		int res=0;
		if(zImage!=null) res=zImage.getWidth();
		if(bImage!=null) res=bImage.getWidth();		
		return res;		
	}
	int getHeight()
	{
		if(effectiveHeight!=0) return(effectiveHeight);
		int res=0;
		if(zImage!=null) res=zImage.getHeight();
		if(bImage!=null) res=bImage.getHeight();		
		return res;		
	}
	/**
	 * Pixels are written in order, three or four bytes each, as described below. Only scaleDown
	 * values of 1 and 2 produce output.
	 */
	void getRGBScale(DOImage doImage,boolean hasAlpha,boolean needsAlpha)
	{
		if(doImage.rgbChannels==null) return; //no rgbChannels no rgb scale
		int[] rgbRow1=null;int[] rgbRow2=null;
		int valTL=0,valTR=0,valBL=0,valBR=0;
		int tmp=0,outIdx=0,alphaIdx=0;
		
		if(doImage.scaleDown==1)
		{
			if(draftModeSampleFactor>1)
			{
				int prevRow=0;
				int[] rgbRow=new int[srcWidth];
				for(int row=0;row<doImage.height;row++)
				{
					if(bImage!=null){
						// ImageIO can jump straight to source row row*factor.
						bImage.getRGB(0, row*draftModeSampleFactor, srcWidth, 1, rgbRow, 0, srcWidth);						
					}
					else if(zImage!=null)
					{
						//read through the rows since the previous sampled row
						if(row==0)
						{
							zImage.getRGB(0, row*draftModeSampleFactor, srcWidth, 1, rgbRow, 0, srcWidth);
						}
						else //skip rows..no cache
							{	
								// The Image reader is advanced one row at a time, from the
								// previously sampled position up to just before row*factor, and
								// rgbRow keeps the last row read.
								for(int rowIdx=prevRow*draftModeSampleFactor;rowIdx<row*draftModeSampleFactor;rowIdx++)
								{
									zImage.getRGB(0, rowIdx, srcWidth, 1, rgbRow, 0, srcWidth);
									
								}
								prevRow=row;
							}
						}
												
					for(int col=0;col<doImage.width;col++)
					{
						// Takes every factor-th source column. Alpha goes to the alpha plane when
						// one exists; otherwise it is stored ahead of red, green and blue in
						// rgbChannels, but only if hasAlpha or needsAlpha is set.
						int intVal=rgbRow[col*draftModeSampleFactor];
						if(doImage.alphaChannel!=null){
							doImage.alphaChannel[alphaIdx++]=  (byte)(intVal>>24);}
						else if(hasAlpha||needsAlpha){
							doImage.rgbChannels[outIdx++]=  (byte)(intVal>>24);}
						//ARGB pixel: red, green, blue
						doImage.rgbChannels[outIdx++]=  (byte)(intVal>>16);
						doImage.rgbChannels[outIdx++]=  (byte)(intVal>>8);
						doImage.rgbChannels[outIdx++]=  (byte)intVal;
					}				
				}
			}else{//normal
				int[] rgbRow=new int[srcWidth];
				// Here the factor is 1, so every source row and column is copied.
				for(int row=0;row<srcHeight;row+=draftModeSampleFactor)
				{
					if(bImage!=null) 
						{
							bImage.getRGB(0, row, srcWidth, 1, rgbRow, 0, srcWidth);							
						}
					else if(zImage!=null)
					{
						zImage.getRGB(0, row, srcWidth, 1, rgbRow, 0, srcWidth);
					}
					for(int col=0;col<srcWidth;col+=draftModeSampleFactor)
					{
						int intVal=rgbRow[col];
						if(doImage.alphaChannel!=null) 
							{
								doImage.alphaChannel[alphaIdx++]=  (byte)(intVal>>24);
							}else if(hasAlpha||needsAlpha){doImage.rgbChannels[outIdx++]=  (byte)(intVal>>24);}
					
						//ARGB pixel: red, green, blue
						doImage.rgbChannels[outIdx++]=  (byte)(intVal>>16);
						doImage.rgbChannels[outIdx++]=  (byte)(intVal>>8);
						doImage.rgbChannels[outIdx++]=  (byte)intVal;
					}				
				}//for(int row
			}//else normal
		}//scalemode=1
		
		if(doImage.scaleDown==2)//average 2x2 blocks
		{
			// Each output row averages source rows row and row+1, over twice the output width.
			for(int row=0;row<doImage.height*doImage.scaleDown;row+=doImage.scaleDown)
			{
				if(bImage!=null){
					rgbRow1=new int[doImage.width*doImage.scaleDown];
					rgbRow2=new int[doImage.width*doImage.scaleDown];
					bImage.getRGB(0, row, doImage.width*doImage.scaleDown, 1, rgbRow1, 0, doImage.width*doImage.scaleDown);
					bImage.getRGB(0, row+1, doImage.width*doImage.scaleDown, 1, rgbRow2, 0, doImage.width*doImage.scaleDown);
				}
				else if(zImage!=null)
				{
					rgbRow1=zImage.getRGBRow(0, row, doImage.width*doImage.scaleDown, 1, 0, doImage.width*doImage.scaleDown);
					rgbRow2=zImage.getRGBRow(0, row+1, doImage.width*doImage.scaleDown, 1, 0, doImage.width*doImage.scaleDown);					
				}
				for(int col=0;col<doImage.width*doImage.scaleDown;col+=doImage.scaleDown)
				{
					// With neither reader present the four corner values keep their previous
					// contents.
					if(rgbRow1!=null) {valTL=rgbRow1[col];valTR=rgbRow1[col+1];}
					if(rgbRow2!=null) {valBL=rgbRow2[col];valBR=rgbRow2[col+1];}
					
					//calculate alpha
					tmp=(ZMath.getByte4Int(valTL,3)+ZMath.getByte4Int(valTR,3)+ZMath.getByte4Int(valBL,3)+ZMath.getByte4Int(valBR,3))/4;
					
					
					// Averages use integer division: alphas 255, 255, 0, 0 give 510/4=127. Here
					// alpha is written only when hasAlpha or needsAlpha is set, even if an alpha
					// plane exists.
					if(hasAlpha||needsAlpha){
						if(doImage.alphaChannel!=null) doImage.alphaChannel[alphaIdx++]=(byte)tmp;	
						else doImage.rgbChannels[outIdx++]=(byte)tmp;
					}
					//average each rgb channel
					tmp=(ZMath.getByte4Int(valTL,2)+ZMath.getByte4Int(valTR,2)+ZMath.getByte4Int(valBL,2)+ZMath.getByte4Int(valBR,2))/4;
					doImage.rgbChannels[outIdx++]=  (byte)tmp;
					tmp=(ZMath.getByte4Int(valTL,1)+ZMath.getByte4Int(valTR,1)+ZMath.getByte4Int(valBL,1)+ZMath.getByte4Int(valBR,1))/4;
					doImage.rgbChannels[outIdx++]=  (byte)tmp;
					tmp=(ZMath.getByte4Int(valTL,0)+ZMath.getByte4Int(valTR,0)+ZMath.getByte4Int(valBL,0)+ZMath.getByte4Int(valBR,0))/4;
					doImage.rgbChannels[outIdx++]=  (byte)tmp;
				}
			}
		}

	}
	/**
	 * Returns false when no image is loaded; if both readers held an image, bImage's answer would
	 * win.
	 */
	boolean hasAlpha()
	{
		boolean res=false;
		if(zImage!=null)
			res=zImage.getColorModel().hasAlpha();
		if(bImage!=null)
			res=bImage.getColorModel().hasAlpha();
		return res;
	}
}
