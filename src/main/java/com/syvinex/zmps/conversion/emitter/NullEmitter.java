package com.syvinex.zmps.conversion.emitter;

import com.syvinex.java.util.SeekableInput;
import com.syvinex.zmps.conversion.emitterapi.IPageLayout;
import com.syvinex.zmps.conversion.emitterapi.IImageProperties;

import java.io.OutputStream;

/*
 * Minimal emitter built on PDLEmitter.
 */
public class NullEmitter extends PDLEmitter {

	
    /**
     * Creates a PDLEmitter with no changes to its setup.
     */
    public NullEmitter(String sPDLName, OutputStream emitterBuf ,IPageLayout layout) {
        super(sPDLName, emitterBuf ,layout);
    }


    
	/** Start of document. */
    @Override
    public void docStart() {
        // Shared document-start work is done first, then the internal font cache is cleared for
        // the new document.
        docStartCommon();
        resetInternalFontCache();
    }
    
    /**
     * Supported image formats: 1, 7 and 8; the last entry is left 0.
     */
    @Override
    public int[] getSupportedImageFormats() {
        return new int [] { IImageProperties.IMAGE_FORMAT_RGB_Flate , IImageProperties.IMAGE_FORMAT_AlphaRGB_Flate_SeparateAlpha , IImageProperties.IMAGE_FORMAT_JPEG , IImageProperties.IMAGE_FORMAT_RGB } ;
    }
    
    /**
     * Opens Truetype font file for glyph downloading. Returns instance of appropriate
     * TruetypeDownload object.
     */
    @Override
    public TrueTypeDownload openTTFontFile(SeekableInput inSeekable, String sSourceFile,
            PSTargetFontStyle fontStyle,String tspoolPSFontName,String fontFamilyName 
    		){
    	// The stored TTDLFont is returned too, so the caller and the emitter hold the same
    	// download object.
    	this.TTDLFont = T42Font.openFontFile(inSeekable, sSourceFile, fontStyle, 
    			tspoolPSFontName, fontFamilyName);
    		
    	return this.TTDLFont;
    }
    
    
}
