/*
 * Collects the top-level contents of a styles element. attachChild stores a document defaults
 * child and a latent styles child in single fields and appends every style child to a list.
 * createChild builds the CTStyle handlers for style elements itself, so each style gets its own
 * child routing before it reaches attachChild. Other children go to the base class both when they
 * are created and when they are attached.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTStyles extends ElementHandlerDefault {

	public CTDocDefaults docDefaults;
	public CTLatentStyles latentStyles;
	/**
	 * Null until the first style child is attached; after that it holds every style in the order
	 * attached.
	 */
	public List<CTStyle> style;

	public void setDocDefaults(final CTDocDefaults value) {
		docDefaults = value;
	}

	public void setLatentStyles(final CTLatentStyles value) {
		latentStyles = value;
	}

	public void setStyle(final CTStyle value) {
		if (style == null)
			style = new ArrayList<CTStyle>();
		style.add(value);
	}



	public CTStyles(final int namespaceId, final ElementNames elementId) {
		super(namespaceId, elementId);
	}



	/**
	 * The docDefaults and latentStyles cases overwrite on a repeat, while ordinal 2437 appends.
	 * Each cast needs the matching handler type, and for 2437 that is the CTStyle that createChild
	 * returns.
	 */
	@Override
	public void attachChild(final IElementHandler child) {
		switch (((ElementHandlerDefault) child).namespaceId) {
		case 35: {
			// cases are ElementNames ordinals of the child element
			switch (((ElementHandlerDefault) child).elementId.ordinal()) {

			case 1056:
				setDocDefaults((CTDocDefaults)child);
				return;
			case 1518:
				setLatentStyles((CTLatentStyles)child);
				return;
			case 2437:
				setStyle((CTStyle)child);
				return;
			default:
				break;
			}
		}
		default:
			break;
		}
		super.attachChild(child);
	}

	@Override
	public IElementHandler createChild(final int namespaceId, final ElementNames elementId) {
		switch (namespaceId) {
		case 35: {
			switch (elementId.ordinal()) {

			case 2437:
				return new CTStyle(35, elementId);

			default:
				break;
			}
		}
		default:
			break;
		}
		return super.createChild(namespaceId, elementId);
	}

}
