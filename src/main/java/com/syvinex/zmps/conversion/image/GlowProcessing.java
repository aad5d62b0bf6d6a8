/*
 * Paints a glow by setting every pixel to the glow color. Each pixel's alpha slot gets a
 * transparency value chosen by how deep the pixel lies in a border band sizeTwips wide. Two lookup
 * tables map distance to transparency: one for the glow band and one for an optional soft edge
 * that fades inward from the band. addGlowTransparency rebuilds both tables before painting, so
 * callers need no other setup. The soft-edge table starts from the glow's transparency, so it
 * needs glowProps as well.
 */
package com.syvinex.zmps.conversion.image;

import com.syvinex.java.util.Array;

class GlowProcessing {
	private GlowProperties glowProps;
	private SoftEdgeProperties softEdgeProps;
	/**
	 * Entries run from 0 to 255, where 255 means fully transparent; both tables stay null until
	 * addGlowTransparency runs.
	 */
	private int[] glowLUT, softEdgeLUT;
	private boolean hasSoftEdge;
	
	GlowProcessing(GlowProperties glow, SoftEdgeProperties softEdge) {
		this.glowProps = glow;
		this.softEdgeProps = softEdge;
		hasSoftEdge = false;
		if (softEdgeProps != null)
			hasSoftEdge = true;
	} 
	
	GlowProcessing(GlowProcessing copy) {
		if (copy.glowProps != null)
			this.glowProps = new GlowProperties(copy.glowProps);
		else
			this.glowProps = null;
		if (copy.softEdgeProps != null)
			this.softEdgeProps = new SoftEdgeProperties(copy.softEdgeProps);
		else
			this.softEdgeProps = null;
		// Properties are copied through their copy constructors and tables through Array.copy, and
		// null stays null.
		if (copy.glowLUT != null)
			this.glowLUT = Array.copy(copy.glowLUT);
		else
			this.glowLUT = null;
		if (copy.softEdgeLUT != null)
			this.softEdgeLUT = Array.copy(copy.softEdgeLUT);
		else
			this.softEdgeLUT = null;
		hasSoftEdge = copy.hasSoftEdge;
	}

	public int[] getGlowLUT() {
		return glowLUT;
	}

	/**
	 * Setting this to true needs non-null soft-edge properties, because the table and corner
	 * lookups read softEdgeProps.
	 */
	public void setHasSoftEdge(boolean hasSoftEdge) {
		this.hasSoftEdge = hasSoftEdge;
	}

	private void calcGlowTransparencyLUT() {
		if (glowProps == null)
			return;
		//glow size = 3*oneThirdGlowSize
		int oneThirdGlowSize = (int) (glowProps.sizeTwips / 3.0 + 0.5);
		double glowStep = (255 - glowProps.transparency) / (double) oneThirdGlowSize;
		glowLUT = new int[glowProps.sizeTwips];
		Array.set(glowLUT, 255); //full transparency
		// A step near zero means the base transparency is 255, so the table stays fully
		// transparent.
		if (glowStep > -1e-4 && glowStep < 1e-4) //if glow=0%
			return;
	    Array.set(glowLUT, glowProps.transparency, 0, oneThirdGlowSize); //solid color

	    int step = 1;
	    for (int i = oneThirdGlowSize; i < 2*oneThirdGlowSize; i++) { //glow transparency   
	    	int glowValue = (int) (glowProps.transparency + step*glowStep + 0.5);
	    	// Rounded values above 255 are skipped, which leaves the 255 fill in place.
	    	if (glowValue < 256)
	    		glowLUT[i] = glowValue;
	    	step++;
	    }
	}
	
    private void calcSoftEdgeTransparencyLUT() {
        if (!hasSoftEdge || glowProps == null) //disregard LUT creation if glow processing is not enabled
        	return;
        // Example: soft-edge size 4 with glow transparency 55 gives halfGlowSize 2, a step of 100
        // and the table 55,55,155,255.
        int halfGlowSize = (int) (softEdgeProps.sizeTwips / 2.0 + 0.5);
        double glowStep = (255 - glowProps.transparency) / (double) halfGlowSize;
        softEdgeLUT = new int[softEdgeProps.sizeTwips];
        Array.set(softEdgeLUT, 255); //full transparency
        if (glowStep > -1e-4 && glowStep < 1e-4) //if glow=0%
        	return;
        Array.set(softEdgeLUT, glowProps.transparency, 0, halfGlowSize); //solid color
        
        int step = 1;
        for (int i = halfGlowSize; i < softEdgeProps.sizeTwips; i++) { //transparency gain
            int glowValue = (int) (glowProps.transparency + step*glowStep + 0.5);
            if (glowValue < 256)
            	softEdgeLUT[i] = glowValue;
            step++;
        }
    }	
	
	private int calcGlowSoftEdgeTransparencyRoundedCorners(int xPos, int yPos, int width, int height) {
		// distHorzL is 0 at x = sizeTwips - 1 and sizeTwips - 1 at x = 0. Taking the larger of the
		// left and right values gives the depth into the nearer border band, and a negative result
		// means the interior.
		int distHorzL = glowProps.sizeTwips - xPos - 1; //-1 to be used as an index of glowLUT  
		int distHorzR = xPos - width + glowProps.sizeTwips + 1;
		int distHorz = Math.max(distHorzL, distHorzR);
		int distVertL = glowProps.sizeTwips - yPos - 1;
		int distVertR = yPos - height + glowProps.sizeTwips + 1;
		int distVert = Math.max(distVertL, distVertR);
		
		//cases
		if (distHorz < 0 && distVert < 0 && hasSoftEdge) {//corners
			//horz
			if (0 < distHorz + softEdgeProps.sizeTwips) {
				//vert
				if (0 < distVert + softEdgeProps.sizeTwips) {
					// This distance is measured from the interior point sizeTwips in from both
					// bands, so a larger distDiag is nearer the band and indexes toward the solid
					// end. E.g. size 4 with both distances -1 gives round(sqrt(18)) = 4 and
					// softEdgeLUT[0].
					int distDiag = (int) Math.round(Math.sqrt((distHorz + softEdgeProps.sizeTwips)*(distHorz + softEdgeProps.sizeTwips) + (distVert + softEdgeProps.sizeTwips)*(distVert + softEdgeProps.sizeTwips))); 
					if (distDiag < softEdgeProps.sizeTwips) {
						return softEdgeLUT[softEdgeProps.sizeTwips - distDiag - 1];
					} else {
						return softEdgeLUT[0]; 
					}
				} else
					return softEdgeLUT[Math.abs(distHorz)]; //horz forward
			} else if (0 < distVert + softEdgeProps.sizeTwips)
				return softEdgeLUT[Math.abs(distVert)]; //vert forward
			else
				return 255;
		} else if (distVert >= 0 && distHorz >= 0) { //inside corners
			// Pixels that lie in both bands use the radial distance, which rounds the outer
			// corners; e.g. distHorz 3 and distVert 4 give 5, which reads glowLUT[5] when
			// sizeTwips exceeds 5.
			int distDiag = (int) Math.round(Math.sqrt(distHorz*distHorz + distVert*distVert));
			if (distDiag < glowProps.sizeTwips)
				return glowLUT[distDiag]; 
			else
				return 255;
		} else if (distHorz < 0 && distVert >= 0 && distVert < glowProps.sizeTwips) { //horizontal gradients
			return glowLUT[distVert];
		} else if (distVert < 0 && distHorz >= 0 && distHorz < glowProps.sizeTwips) { //vertical gradients
			return glowLUT[distHorz];			
		} else //any other position is fully transparent
			return 255;
	}

	
	void addGlowTransparency(DOImage image) {
		calcGlowTransparencyLUT();
		calcSoftEdgeTransparencyLUT();
		int destIdx = 0;
		int alphaIdx = 0;

		for (int r = 0; r < image.height; r++) {
			for (int c = 0; c < image.width; c++) {
				// The transparency is stored as a byte, so 255 becomes -1.
				int transparency = calcGlowSoftEdgeTransparencyRoundedCorners(c, r, image.width, image.height);
				// Without a plane, transparency fills byte 0 and RGB fills bytes 1 to 3, so the
				// image must have 4 channels; with a plane, each pixel takes 3 RGB bytes.
				if (image.alphaChannel == null) 
					image.rgbChannels[destIdx++] = (byte) transparency;
				else
					image.alphaChannel[alphaIdx++] = (byte) transparency;  
				// Every pixel's color is overwritten with the glow color, whatever it held before.
				image.rgbChannels[destIdx++] = glowProps.byteR;
				image.rgbChannels[destIdx++] = glowProps.byteG;
				image.rgbChannels[destIdx++] = glowProps.byteB;
			}
		}
	}
	
			
}
