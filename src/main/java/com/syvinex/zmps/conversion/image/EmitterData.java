package com.syvinex.zmps.conversion.image;

import com.syvinex.java.util.DORect;
import com.syvinex.zmps.conversion.emitterapi.IImageProperties;
import com.syvinex.zmps.conversion.layout.Coords;

import java.util.Vector;

/**
 * Holds the transform, crop, fill and stream encoding settings used when an image is emitted.
 */
public class EmitterData {
	private double scaleX = 1;
	private double scaleY = 1;
	private double scaleZ = 1;
	private double translateX = 0;
	private double translateY = 0;
	private double translateZ = 0;
	private double rotateX = 0;
	private double rotateY = 0;
	private double rotateZ = 0;
	private DORect cropRect = null;
	private Vector<Coords> cropPath = null;
	public String filterName;
	public boolean hasAlpha;
	/**
	 * 65536 stands for full opacity on this fixed-point scale.
	 */
	public int opacity = 65536;
	public int rgb = 0;
	public boolean noFill = true;
	public boolean tiling = false;
	public double wRatio, hRatio;
	public int tilingWidth = 0;
	public int tilingHeight = 0;
	int dpiX;
	int dpiY;
	public String decodeArray = null;
	public String deviceColor = null;
	public int numComponents;

	/**
	 * Creates emitter data with no crop rectangle and no crop path.
	 */
	public EmitterData() {
		cropRect = null;
		cropPath = null;
	}

	// **** COPY CONSTRUCTOR ****
	EmitterData(EmitterData copy) {
		scaleX = copy.scaleX;
		scaleY = copy.scaleY;
		scaleZ = copy.scaleZ;
		translateX = copy.translateX;
		translateY = copy.translateY;
		translateZ = copy.translateZ;
		rotateX = copy.rotateX;
		rotateY = copy.rotateY;
		rotateZ = copy.rotateZ;
		cropRect = copy.cropRect;
		cropPath = copy.cropPath;
		filterName = copy.filterName;
		hasAlpha = copy.hasAlpha;
		opacity = copy.opacity;
		rgb = copy.rgb;
		noFill = copy.noFill;
		tiling = copy.tiling;
		wRatio = copy.wRatio;
		hRatio = copy.hRatio;
		tilingWidth = copy.tilingWidth;
		tilingHeight = copy.tilingHeight;
		dpiX = copy.dpiX;
		dpiY = copy.dpiY;
		decodeArray = copy.decodeArray;
		deviceColor = copy.deviceColor;
		numComponents = copy.numComponents;
	}

	/**
	 * @return the scaleX
	 */
	public double getScaleX() {
		return scaleX;
	}

	/**
	 * @return the scaleY
	 */
	public double getScaleY() {
		return scaleY;
	}

	/**
	 * @return the scaleZ
	 */
	public double getScaleZ() {
		return scaleZ;
	}

	/**
	 * @return the translateX
	 */
	public double getTranslateX() {
		return translateX;
	}

	/**
	 * @return the translateY
	 */
	public double getTranslateY() {
		return translateY;
	}

	/**
	 * @return the translateZ
	 */
	public double getTranslateZ() {
		return translateZ;
	}

	/**
	 * @return the rotateX
	 */
	public double getRotateX() {
		return rotateX;
	}

	/**
	 * @return the rotateY
	 */
	public double getRotateY() {
		return rotateY;
	}

	/**
	 * @return the rotateZ
	 */
	public double getRotateZ() {
		return rotateZ;
	}

	/**
	 * @param val the scaleX to set
	 */
	public void setScaleX(double val) {
		this.scaleX = val;
	}

	/**
	 * @param val the scaleY to set
	 */
	public void setScaleY(double val) {
		this.scaleY = val;
	}

	/**
	 * @param val the scaleZ to set
	 */
	public void setScaleZ(double val) {
		this.scaleZ = val;
	}

	/**
	 * @param val the translateX to set
	 */
	public void setTranslateX(double val) {
		this.translateX = val;
	}

	/**
	 * @param val the translateY to set
	 */
	public void setTranslateY(double val) {
		this.translateY = val;
	}

	/**
	 * @param val the translateZ to set
	 */
	public void setTranslateZ(double val) {
		this.translateZ = val;
	}

	/**
	 * @param val the rotateX to set
	 */
	public void setRotateX(double val) {
		this.rotateX = val;
	}

	/**
	 * @param val the rotateY to set
	 */
	public void setRotateY(double val) {
		this.rotateY = val;
	}

	/**
	 * @param val the rotateZ to set
	 */
	public void setRotateZ(double val) {
		this.rotateZ = val;
	}

	/**
	 * Adds the parameter to the scaleX.
	 * 
	 * @param val the amount to add to the scaleX
	 */
	public void addScaleX(double val) {
		this.scaleX += val;
	}

	/**
	 * Adds the parameter to the scaleY.
	 * 
	 * @param val the amount to add to the scaleY
	 */
	public void addScaleY(double val) {
		this.scaleY += val;
	}

	/**
	 * Adds the parameter to the scaleZ.
	 * 
	 * @param val the amount to add to the scaleZ
	 */
	public void addScaleZ(double val) {
		this.scaleZ += val;
	}

	/**
	 * Adds the parameter to the translateX.
	 * 
	 * @param val the amount to add to the translateX
	 */
	public void addTranslateX(double val) {
		this.translateX += val;
	}

	/**
	 * Adds the parameter to the translateY.
	 * 
	 * @param val the amount to add to the translateY
	 */
	public void addTranslateY(double val) {
		this.translateY += val;
	}

	/**
	 * Adds the parameter to the translateZ.
	 * 
	 * @param val the amount to add to the translateZ
	 */
	public void addTranslateZ(double val) {
		this.translateZ += val;
	}

	/**
	 * Adds the parameter to the rotateX.
	 * 
	 * @param val the amount to add to the rotateX
	 */
	public void addRotateX(double val) {
		this.rotateX += val;
	}

	/**
	 * Adds the parameter to the rotateY.
	 * 
	 * @param val the amount to add to the rotateY
	 */
	public void addRotateY(double val) {
		this.rotateY += val;
	}

	/**
	 * Adds the parameter to the rotateZ.
	 * 
	 * @param val the amount to add to the rotateZ
	 */
	public void addRotateZ(double val) {
		this.rotateZ += val;
	}

	/**
	 * Sets filterName and hasAlpha from the image type, and decodeArray, deviceColor and
	 * numComponents from the color space; unknown codes fall back to no filter, no alpha, and RGB.
	 */
	public void setProperties(int imageType, int colorSpace) {

		// image type code selects the stream filter and whether alpha is present
		switch (imageType) {
		case IImageProperties.IMAGE_FORMAT_RGB_Flate:
			filterName = "/FlateDecode";
			hasAlpha = false;
			break;
		case IImageProperties.IMAGE_FORMAT_ScreenedRGB_Flate:
		case IImageProperties.IMAGE_FORMAT_AlphaRGB_Flate_SeparateAlpha:
			filterName = "/FlateDecode";
			hasAlpha = true;
			break;
		case IImageProperties.IMAGE_FORMAT_AlphaRGB:
			filterName = "";
			hasAlpha = true;
			break;
		case IImageProperties.IMAGE_FORMAT_JPEG:
			filterName = "/DCTDecode";
			hasAlpha = false;
			break;
		default:
			filterName = "";
			hasAlpha = false;
			break;
		}

		switch (colorSpace) {
		case IImageProperties.eColorSpace.CMYK:
			// The CMYK decode array maps each of the four components from 1 down to 0, inverting
			// the stored values.
			decodeArray = "1 0 1 0 1 0 1 0";
			deviceColor = "/DeviceCMYK";
			numComponents = 4;
			break;
		case IImageProperties.eColorSpace.Gray:
			decodeArray = "0 1";
			deviceColor = "/DeviceGray";
			numComponents = 1;
			break;
		default:
			decodeArray = "0 1 0 1 0 1";
			deviceColor = "/DeviceRGB";
			numComponents = 3;
			break;
		}
	}

}
