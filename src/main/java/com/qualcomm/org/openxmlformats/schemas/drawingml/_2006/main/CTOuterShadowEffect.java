package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Handles a shadow-effect element. It reads up to nine attributes as the element opens and holds
 * one child for each of six colour kinds. startElement converts most attributes to enum, Long,
 * Integer or Boolean values before delegating to the base class. attachChild stores a recognised
 * colour child by ordinal in namespace 0. All fields begin null, and those whose attribute or
 * child never appears stay null.
 */
public class CTOuterShadowEffect extends ElementHandlerDefault {
	
	/**
	 * Each colour kind has its own field, so several kinds can be set at once if the document
	 * supplies them. Within one kind, the last child attached wins.
	 */
	public CTHslColor hslClr;
	public CTPresetColor prstClr;
	public CTSchemeColor schemeClr;
	public CTScRgbColor scrgbClr;
	public CTSRgbColor srgbClr;
	public CTSystemColor sysClr;
	public STRectAlignment algn;
	public Long blurRad;
	public Integer dir;
	public Long dist;
	public Integer kx;
	public Integer ky;
	public Boolean rotWithShape;
	/**
	 * sx and sy are kept as raw strings, unlike the numeric attributes, which are converted.
	 */
	public String sx;
	public String sy;
		
	public CTOuterShadowEffect(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	
	public void setHslClr(CTHslColor val) {
		this.hslClr = val;
	}
	
	public void setPrstClr(CTPresetColor val) {
		this.prstClr = val;
	}
	
	public void setSchemeClr(CTSchemeColor val) {
		this.schemeClr = val;
	}
	
	public void setScrgbClr(CTScRgbColor val) {
		this.scrgbClr = val;
	}
	
	public void setSrgbClr(CTSRgbColor val) {
		this.srgbClr = val;
	}
	
	public void setSysClr(CTSystemColor val) {
		this.sysClr = val;
	}
	
	public void setAlgn(STRectAlignment val) {
		this.algn = val;
	}
	
	public void setBlurRad(Long val) {
		this.blurRad = val;
	}
	
	public void setDir(Integer val) {
		this.dir = val;
	}
	
	public void setDist(Long val) {
		this.dist = val;
	}
	
	public void setKx(Integer val) {
		this.kx = val;
	}
	
	public void setKy(Integer val) {
		this.ky = val;
	}
	
	public void setRotWithShape(Boolean val) {
		this.rotWithShape = val;
	}
	
	public void setSx(String val) {
		this.sx = val;
	}
	
	public void setSy(String val) {
		this.sy = val;
	}
	
	@Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		String attrVal = null;
		
		// algn is converted through STRectAlignment.fromValue, so its result depends on that
		// method for values it does not recognise.
		attrVal = this.getValue(atts, "algn");
		if ( attrVal != null ) {
			this.setAlgn(STRectAlignment.fromValue(attrVal));
		}
		
		// blurRad and dist are parsed as Long, while dir, kx and ky are parsed as Integer. Each is
		// set only when its attribute is present.
		attrVal = this.getValue(atts, "blurRad");
		if ( attrVal != null ) {
			this.setBlurRad(this.getLong(attrVal));
		}
		
		attrVal = this.getValue(atts, "dir");
		if ( attrVal != null ) {
			this.setDir(this.getInteger(attrVal));
		}
		
		attrVal = this.getValue(atts, "dist");
		if ( attrVal != null ) {
			this.setDist(this.getLong(attrVal));
		}
		
		attrVal = this.getValue(atts, "kx");
		if ( attrVal != null ) {
			this.setKx(this.getInteger(attrVal));
		}
		
		attrVal = this.getValue(atts, "ky");
		if ( attrVal != null ) {
			this.setKy(this.getInteger(attrVal));
		}
		
		attrVal = this.getValue(atts, "rotWithShape");
		if ( attrVal != null ) {
			this.setRotWithShape(this.getBoolean(attrVal));
		}
		
		attrVal = this.getValue(atts, "sx");
		if ( attrVal != null ) {
			this.setSx(attrVal);
		}
		
		attrVal = this.getValue(atts, "sy");
		if ( attrVal != null ) {
			this.setSy(attrVal);
		}
		
		super.startElement(uri, localName, qName, atts);
    }
	
	@Override
    public void attachChild(IElementHandler eh) {
		// Six ordinals map one-to-one onto the six colour fields. Any other child, or any child
		// outside namespace 0, goes to super.attachChild.
		if ( ((ElementHandlerDefault) eh).namespaceId == 0 ) {
			switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
			
				// The cast needs a child with ordinal 1423 to be a CTHslColor. The remaining cases
				// follow the same rule for their own classes.
				case 1423:
					this.setHslClr((CTHslColor)eh);
					return;
			
				case 2010:
					this.setPrstClr((CTPresetColor)eh);
					return;
			
				case 2202:
					this.setSchemeClr((CTSchemeColor)eh);
					return;
			
				case 2204:
					this.setScrgbClr((CTScRgbColor)eh);
					return;
			
				case 2392:
					this.setSrgbClr((CTSRgbColor)eh);
					return;
			
				case 2487:
					this.setSysClr((CTSystemColor)eh);
					return;
			
				default:
					break;
			}
		}
		super.attachChild(eh);
    }
}
