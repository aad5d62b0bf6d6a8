/*
 * Paints colour and opacity gradients straight into the byte arrays of a DOImage, following the
 * stops, types and angles held in a GradientProperties. renderGradient picks linear or radial
 * rendering; linearGradient turns each pair of neighbouring stops into a pixel span and hands it
 * to the horizontal or vertical painter, and radialGradient colours pixels by their distance from
 * a centre point. Each span runs from the first stop's colour toward the second's, so a stop's own
 * colour is reached where the next span begins. Spans are painted in stop order, so later spans
 * overwrite any pixels shared with earlier ones.
 */
package com.syvinex.zmps.conversion.image;

import com.syvinex.java.util.Color;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.Log;

public class GradientProcessing 
{
	//horizontal linear transition
	private static void horzLinearGradient(int startWidthPosition,int stopWidthPosition,Color c1,Color c2,int g1,int g2, DOImage doImage)
	{
		// An empty or reversed span, or one reaching outside the image width, paints nothing; two
		// stops at the same position therefore add no pixels.
		int gradientLength=stopWidthPosition-startWidthPosition;
		if(gradientLength<=0 || startWidthPosition<0 || stopWidthPosition>doImage.width) return;
		//redChannel
		int c1_r=ZMath.byte2uint(c1.getRedByte());
		int c2_r=ZMath.byte2uint(c2.getRedByte());
		//increment per position
		double r_step=(double)(c2_r-c1_r)/(double)gradientLength;

		//greenChannel
		int c1_g=ZMath.byte2uint(c1.getGreenByte());
		int c2_g=ZMath.byte2uint(c2.getGreenByte());
		double g_step=(double)(c2_g-c1_g)/(double)gradientLength;
		
		//blueChannel
		int c1_b=ZMath.byte2uint(c1.getBlueByte());
		int c2_b=ZMath.byte2uint(c2.getBlueByte());
		double b_step=(double)(c2_b-c1_b)/(double)gradientLength;	

		//make row that will be copied for needed number of rows
		byte[] row_lut=new byte[gradientLength*3];
		// Builds one packed RGB row that is copied into every image row. Example: red 200 to 100
		// over 4 pixels gives a step of -25 and values 200, 175, 150, 125; the end colour itself
		// is left for the next span.
		for(int idx=0;idx<gradientLength;idx++)
		{	
			row_lut[idx*3+0]=(byte)(c1_r+r_step*idx);
			row_lut[idx*3+1]=(byte)(c1_g+g_step*idx);
			row_lut[idx*3+2]=(byte)(c1_b+b_step*idx);
		}
			//make lut for alphaChannel
		double grad_step=(double)(g2-g1)/(double)gradientLength;		
		// Opacity is interpolated the same way, one byte per pixel, from g1 toward g2.
		byte[] alpha_lut=new byte[gradientLength*3];
		for(int idx=0;idx<gradientLength;idx++)
		{
			alpha_lut[idx]=(byte)(g1+grad_step*idx);
		}
		
		int idx;
		//filling gradient in doImage
		for(int r=0;r<doImage.height;r++)
		{
			// The RGB offset counts doImage.channels bytes per pixel, while the alpha plane uses
			// one byte per pixel at (row*width+column).
			idx=r*doImage.width*doImage.channels+startWidthPosition*doImage.channels;
			System.arraycopy(row_lut, 0, doImage.rgbChannels, idx, gradientLength*3);	
			idx=r*doImage.width+startWidthPosition;
			System.arraycopy(alpha_lut, 0, doImage.alphaChannel, idx, gradientLength);
		}
	}
	
	//vertical linear transition
	private static void vertLinearGradient(int startHeightPosition,int stopHeightPosition,Color c1,Color c2, DOImage doImage)
	{
		int gradientLength=stopHeightPosition-startHeightPosition;
		// Same interpolation as the horizontal case, but along rows: each row from start up to
		// (not including) stop gets one colour across its full width, and opacity is left
		// unchanged.
		if(gradientLength<=0 || startHeightPosition<0 || stopHeightPosition>doImage.height) return;
		//redChannel
		int c1_r=ZMath.byte2uint(c1.getRedByte());
		int c2_r=ZMath.byte2uint(c2.getRedByte());
		//increment per position
		double r_step=(double)(c2_r-c1_r)/(double)gradientLength;

		//greenChannel
		int c1_g=ZMath.byte2uint(c1.getGreenByte());
		int c2_g=ZMath.byte2uint(c2.getGreenByte());
		double g_step=(double)(c2_g-c1_g)/(double)gradientLength;
		
		//blueChannel
		int c1_b=ZMath.byte2uint(c1.getBlueByte());
		int c2_b=ZMath.byte2uint(c2.getBlueByte());
		double b_step=(double)(c2_b-c1_b)/(double)gradientLength;	
		
		int rowIdx;
		byte red,green,blue;
		//filling gradient in doImage
		for(int r=startHeightPosition;r<stopHeightPosition;r++)
		{
			// Row start in the RGB array; the inner loop then writes three bytes per pixel across
			// the row.
			rowIdx=r*doImage.width*doImage.channels;
			red=(byte)(c1_r+r_step*(r-startHeightPosition));
			green=(byte)(c1_g+g_step*(r-startHeightPosition));
			blue=(byte)(c1_b+b_step*(r-startHeightPosition));
			for(int c=0;c<doImage.width*3;c+=3)
			{
				doImage.rgbChannels[rowIdx+c+0]=red;
				doImage.rgbChannels[rowIdx+c+1]=green;
				doImage.rgbChannels[rowIdx+c+2]=blue;
			}
		}
	}
	
	/**
	 * Only angles 0, 90, 180 and 270 are handled; any other angle leaves the image untouched. Stop
	 * positions in 0...1 are scaled by the width or height and truncated to whole pixels.
	 */
	private static void linearGradient(GradientProperties gdProps, DOImage doImage)
	{
		Color c1,c2;
		int g1,g2;
		int startWidthPosition,stopWidthPosition;
		switch(gdProps.angle)
		{
			// Left to right. Example: width 101 with stops 0, 0.5, 1 gives spans [0,50) and
			// [50,101).
			case 0: for(int p=0;p<gdProps.position.length-1;p++)
					{
						startWidthPosition=(int)(gdProps.position[p]*doImage.width);
						stopWidthPosition=(int)(gdProps.position[p+1]*doImage.width);
						c1=gdProps.colors[p];
						c2=gdProps.colors[p+1];
						g1=gdProps.transparency[p];
						g2=gdProps.transparency[p+1];						
						horzLinearGradient(startWidthPosition, stopWidthPosition, c1, c2, g1, g2, doImage);
					}
					break;
			case 90:
				for(int p=0;p<gdProps.position.length-1;p++)
				{
					startWidthPosition=(int)(gdProps.position[p]*doImage.height);
					stopWidthPosition=(int)(gdProps.position[p+1]*doImage.height);
					c1=gdProps.colors[p];
					c2=gdProps.colors[p+1];					
					vertLinearGradient(startWidthPosition, stopWidthPosition, c1, c2, doImage);
				}
				break;
			case 180:
				// Mirrored form of angle 0, walking the stops backwards and flipping each position
				// with 1-pos. Example: width 100, stops 0, 0.3, 1: the first span is 0..70 from
				// colors[2] to colors[1], then 70..100 from colors[1] to colors[0].
				for(int p=gdProps.position.length-1;p>0;p--)
				{
					startWidthPosition=(int)((1-gdProps.position[p])*doImage.width);
					stopWidthPosition=(int)((1-gdProps.position[p-1])*doImage.width);
					c1=gdProps.colors[p];
					c2=gdProps.colors[p-1];
					g1=gdProps.transparency[p];
					g2=gdProps.transparency[p-1];
					horzLinearGradient(startWidthPosition, stopWidthPosition, c1, c2, g1, g2, doImage);
				}
				break;
			// Mirrored form of angle 90, taking the stops in reverse order from the top.
			case 270:
				for(int p=gdProps.position.length-1;p>0;p--)
				{
					startWidthPosition=(int)((1-gdProps.position[p])*doImage.height);
					stopWidthPosition=(int)((1-gdProps.position[p-1])*doImage.height);
					c1=gdProps.colors[p];
					c2=gdProps.colors[p-1];
					vertLinearGradient(startWidthPosition, stopWidthPosition, c1, c2, doImage);
				}
				break;			
		}	
	}
	/**
	 * The centre sits at fractions toLeft and toTop of the width and height, and stop positions
	 * are scaled by the distance from that centre to the farthest corner. Each segment makes one
	 * full pass over the image, so the cost grows with the number of stops.
	 */
	private static void radialGradient(GradientProperties gdProps,DOImage doImage)
	{
		//center of the ellipse
		int centerRow=(int)(doImage.height*gdProps.toTop);
		int centerCol=(int)(doImage.width*gdProps.toLeft);
		
		//largest extent from the center in each direction
		int euclideanWidth=centerCol;
		int euclideanHeight=centerRow;
		// Example: width 100 with toLeft 0.25 puts the centre at column 25, so the horizontal
		// extent becomes 75; with a 50-row image centred at row 25 the radius is
		// sqrt(75*75+25*25), about 79.
		if(euclideanWidth<(doImage.width-euclideanWidth)) 
			euclideanWidth=(doImage.width-euclideanWidth);
		if(euclideanHeight<(doImage.height-euclideanHeight))
			euclideanHeight=(doImage.height-euclideanHeight);
			
		double[] euclideanDistance=new double[euclideanWidth*euclideanHeight];
		for(int r=0;r<euclideanHeight;r++)
			for(int c=0;c<euclideanWidth;c++)
			{
				//distance table
				euclideanDistance[r*euclideanWidth+c]=Math.sqrt((double)(r*r)+c*c);
			}
		//max possible distance from the center, that is a radius for the farthest element of the image
		double gradientRadius=Math.sqrt((double)(euclideanWidth*euclideanWidth)+euclideanHeight*euclideanHeight);
		
		
			double startWidthPosition,stopWidthPosition;
			double gradientLength;
			Color c1,c2;
			int g1,g2;
			//for single gradient
			int c1_r, c1_g, c1_b, c2_r, c2_g, c2_b;
			double r_step, g_step, b_step, grad_step;
			double dist_r, dist_c, idx;
			int src_r, src_c, channelIdx;
			for(int p=0;p<gdProps.position.length-1;p++)
			{
				//skip zero-length segments
				if(ZMath.compareDouble((gdProps.position[p+1]-gdProps.position[p]), 0)==true) continue;
				
				// Segment bounds are distances from the centre, in pixels.
				startWidthPosition=gdProps.position[p]*gradientRadius;
				stopWidthPosition=gdProps.position[p+1]*gradientRadius;
				gradientLength=stopWidthPosition-startWidthPosition;
				
								
				c1=gdProps.colors[p];
				c2=gdProps.colors[p+1];

				//redChannel
				c1_r=ZMath.byte2uint(c1.getRedByte());
				c2_r=ZMath.byte2uint(c2.getRedByte());
				
				//increment per position
				r_step=(double)(c2_r-c1_r)/gradientLength;

				//greenChannel
				c1_g=ZMath.byte2uint(c1.getGreenByte());
				c2_g=ZMath.byte2uint(c2.getGreenByte());
				g_step=(double)(c2_g-c1_g)/gradientLength;
				
				//blueChannel
				c1_b=ZMath.byte2uint(c1.getBlueByte());
				c2_b=ZMath.byte2uint(c2.getBlueByte());
				b_step=(double)(c2_b-c1_b)/gradientLength;

				g1=gdProps.transparency[p];
				g2=gdProps.transparency[p+1];
				grad_step=(double)(g2-g1)/gradientLength;

				for(int r=0;r<doImage.height;r++)
				{
					dist_r=Math.abs(r-centerRow);
					src_r=r*doImage.width*doImage.channels;
					for(int c=0;c<doImage.width;c++)
					{
							dist_c=Math.abs(c-centerCol);
							src_c=c*doImage.channels;
							// Distance of this pixel from the centre, compared against the segment
							// bounds below.
							idx=Math.sqrt(dist_r*dist_r+dist_c*dist_c);
							channelIdx=0;						
							
							// The first segment takes every distance up to stop+1, clamping nearer
							// pixels to its start colour. Middle segments take start+1 up to
							// stop+1. The last segment takes everything from start+1 outward,
							// clamping farther pixels to its end colour. With only two stops the
							// first branch takes precedence, and the last-segment branch paints
							// the pixels beyond stop+1.
							if(p==0 && idx<=stopWidthPosition+1)
							{
								if(idx<startWidthPosition) idx=startWidthPosition;
								//synch point +1
								//if channels==4, alpha in any case
								if(doImage.channels==4)
								{
									// With four channels the opacity byte is stored first in the
									// pixel, ahead of red, green and blue; otherwise it goes into
									// the separate alpha plane.
									doImage.rgbChannels[src_r+src_c+channelIdx]=(byte)(g1+grad_step*(idx-startWidthPosition));
									channelIdx++;
								}else//insert from alpha
									doImage.alphaChannel[r*doImage.width+c]=(byte)(g1+grad_step*(idx-startWidthPosition));
									
								doImage.rgbChannels[src_r+src_c+channelIdx]=(byte)(c1_r+r_step*(idx-startWidthPosition));channelIdx++;
								doImage.rgbChannels[src_r+src_c+channelIdx]=(byte)(c1_g+g_step*(idx-startWidthPosition));channelIdx++;
								doImage.rgbChannels[src_r+src_c+channelIdx]=(byte)(c1_b+b_step*(idx-startWidthPosition));
								
							}else if(p>0 && (p<gdProps.position.length-2) && (startWidthPosition+1)<=idx && idx<=(stopWidthPosition+1))
							{
								// idx>=(startWidthPosition+1), not idx>startWidthPosition, since the synch point belongs to the previous segment
								//synch point +1
								//if channels==4, alpha in any case
								if(doImage.channels==4)
								{
									doImage.rgbChannels[src_r+src_c+channelIdx]=(byte)(g1+grad_step*(idx-startWidthPosition));
									channelIdx++;
								}else//insert from alpha
									doImage.alphaChannel[r*doImage.width+c]=(byte)(g1+grad_step*(idx-startWidthPosition));
								doImage.rgbChannels[src_r+src_c+channelIdx]=(byte)(c1_r+r_step*(idx-startWidthPosition));channelIdx++;
								doImage.rgbChannels[src_r+src_c+channelIdx]=(byte)(c1_g+g_step*(idx-startWidthPosition));channelIdx++;
								doImage.rgbChannels[src_r+src_c+channelIdx]=(byte)(c1_b+b_step*(idx-startWidthPosition));
							
							}else if((p==gdProps.position.length-2) && (startWidthPosition+1)<=idx)  //the last segment
							{
								// Clamping keeps pixels beyond the last stop at the final stop's
								// colour and opacity instead of extrapolating.
								if(idx>stopWidthPosition) idx=stopWidthPosition;
								//synch point
								//if channels==4, alpha in any case
								if(doImage.channels==4)
								{
									doImage.rgbChannels[src_r+src_c+channelIdx]=(byte)(g1+grad_step*(idx-startWidthPosition));
									channelIdx++;
								}else//insert from alpha
									doImage.alphaChannel[r*doImage.width+c]=(byte)(g1+grad_step*(idx-startWidthPosition));
								doImage.rgbChannels[src_r+src_c+channelIdx]=(byte)(c1_r+r_step*(idx-startWidthPosition));channelIdx++;
								doImage.rgbChannels[src_r+src_c+channelIdx]=(byte)(c1_g+g_step*(idx-startWidthPosition));channelIdx++;
								doImage.rgbChannels[src_r+src_c+channelIdx]=(byte)(c1_b+b_step*(idx-startWidthPosition));
							}
							//else just skip
				
					}
				}
			}		
		
	}
	
	/**
	 * Entry point. PATH and RECTANGULAR types are accepted but paint nothing. A null type makes
	 * the enum switch throw a NullPointerException.
	 */
	public static void renderGradient(GradientProperties gdProps,DOImage doImage)	
	{
		switch(gdProps.type)
		{
			case LINEAR:		
				linearGradient(gdProps,doImage);
				break;
			case RADIAL:
				radialGradient(gdProps,doImage);
				break;
			case PATH:
				break;
			case RECTANGULAR:
				break;
			default:Log.logPrintf(5,"WRONG GRADIENT TYPE");
		}
	}
}
