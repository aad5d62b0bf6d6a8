/*
 * Converts a multimaster font resource into TrueType data through a native method, keeping the
 * result in fontData. The constructor checks its inputs, loads the native library on first use,
 * makes the font file available as a path (copying the resource to a temporary file when not
 * native), calls the native conversion and then deletes any temporary file. If the library cannot
 * be loaded, errorCode becomes 1 and fontData stays null.
 */
package com.syvinex.zmps.conversion.emitter;

import com.syvinex.java.util.ConversionException;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class MultiMasterToTrueType {

	// The native conversion library is loaded on first use.
	
	private int[] widths;
	private int weight;
	private int style;
	/* 
	 * Set to 1 when the native library cannot be loaded
	 */
	protected int errorCode = 0;
	/* the file holding the multimaster font data */	
	private String mmFileName = null;
	private static boolean libLoaded = false;
	private static boolean isNative  = true;
	/*
	 * the truetype data
	 */
	protected byte[] fontData = null;

	/*
	 * Converts the given multimaster font resource and sets fontData.
	 */
	protected MultiMasterToTrueType(String resourcename, int[] charWidths, int fontWeight, int fontStyle){
		
		// One width per 8-bit character code is needed, so fewer than 256 entries are rejected;
		// longer arrays pass.
		if(charWidths.length < 256)
			throw new ConversionException("undersized character width list passed.");
		
		if(resourcename == null)
			throw new ConversionException("Invalid resource name (null)");

		File tmpFile=null;
		
		widths = charWidths;
		weight = fontWeight;
		style = fontStyle;

		// The library load is shared by all instances through static flags; a failed load leaves
		// libLoaded false, so the next construction tries again.
		if(!libLoaded) {

			isNative = false;
			
			try {
				System.loadLibrary("MultiMasterToTrueType");
			} catch(Throwable ex) {
		
				// Returning here skips the conversion, so callers must check errorCode or a null
				// fontData.
				errorCode = 1;
				Log.logPrintf(1,"Unable to load JNI component for MultiMasterToTrueType: %s\n",
						ex.getMessage());
				return;
			}
			
			libLoaded = true;
		}
					
				
		if(isNative) {
			mmFileName = DOSettings.getPathToResource(resourcename);
		} else {
			mmFileName = "";
			/* Create a temporary font file */
			InputStream tmpis = null;
			FileOutputStream tmpos = null;
			
			try{
				tmpis = DOSettings.getResourceAsStream(resourcename,true);
					
				// The temporary copy gives the native code a real file path even when the resource
				// is not a plain file.
				tmpFile = File.createTempFile("fnt",".mm");		
				tmpos = new FileOutputStream(tmpFile);

				mmFileName = tmpFile.getAbsolutePath();				
				
				byte[] data = new byte[16384];
				int bytesRead =0;
				
				try {
					while(( bytesRead = tmpis.read(data) )>=0) { tmpos.write(data,0,bytesRead);};
				} catch(IOException ex) {
					// Read errors are ignored.
				}
			}
			catch(Throwable ex) {
				throw new ConversionException("Unable to create temporary files for MultiMasterToTrueType: " + ex.getMessage());
			} finally {
				if(tmpis != null) try { tmpis.close(); } catch(IOException ex) { }
				if(tmpos != null) try { tmpos.close(); } catch(IOException ex) { }
			}
		}
		
		// Libraries loaded, resources available. Proceed with actual conversion.
		try {
			// The native method takes no arguments, so mmFileName, widths, weight and style must
			// all be set before this call.
			fontData=convertMMToTT();
		} catch (Throwable ex) {
			// The temporary file is deleted on failure as well as on success.
			if(!isNative && tmpFile != null) {
				if(!tmpFile.delete()) 
					Log.logPrintf(1, "Unable to delete MultiMasterToTrueType tmpFile\n");
				tmpFile = null;
			}
			throw new ConversionException("Unexpected MultiMaster to True Type conversion error:" + ex.getMessage() + ex.getMessage());
		}
		if(!isNative && tmpFile != null && !tmpFile.delete())
			Log.logPrintf(1, "Unable to delete MultiMasterToTrueType tmpFile\n");
	}

	protected int getWeight()
	{
		return weight;
	}
	
	protected int getStyle()
	{
		return style;
	}
	
	private native byte[] convertMMToTT();
}
