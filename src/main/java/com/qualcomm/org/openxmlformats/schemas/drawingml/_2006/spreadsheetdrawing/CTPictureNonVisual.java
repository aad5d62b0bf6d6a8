package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.spreadsheetdrawing;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualDrawingProps;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualPictureProperties;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

/**
 * 
 * <p>
 * Java class for CT_PictureNonVisual complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="CT_PictureNonVisual">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="cNvPr" type="{http://schemas.openxmlformats.org/drawingml/2006/main}CT_NonVisualDrawingProps"/>
 *         &lt;element name="cNvPicPr" type="{http://schemas.openxmlformats.org/drawingml/2006/main}CT_NonVisualPictureProperties"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
public class CTPictureNonVisual extends ElementHandlerDefault {

	/**
	 * Each field stays null until its child element has been attached.
	 */
	public CTNonVisualPictureProperties cNvPicPr;
	public CTNonVisualDrawingProps cNvPr;

	/**
	 * Constructor. Note that all required elements MUST be set by calling their
	 * setters.
	 */
	public CTPictureNonVisual(int nsId, ElementNames elementNames) {
		super(nsId, elementNames);
	}

	/**
	 * Sets the value of the cNvPicPr property.
	 * 
	 * @param val
	 *            allowed object is {@link CTNonVisualPictureProperties }
	 * 
	 */
	public void setCNvPicPr(CTNonVisualPictureProperties val) {
		cNvPicPr = val;
	}

	/**
	 * Sets the value of the cNvPr property.
	 * 
	 * @param val
	 *            allowed object is {@link CTNonVisualDrawingProps }
	 * 
	 */
	public void setCNvPr(CTNonVisualDrawingProps val) {
		cNvPr = val;
	}

	/**
	 * The ordinal 636 for cNvPr is shared with the other non-visual property handlers. 635 selects
	 * the picture-specific properties.
	 */
	@Override
	public void attachChild(IElementHandler eh) {
		// children are matched by the ordinal of their ElementNames id
		if (((ElementHandlerDefault) eh).namespaceId == 7)
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
				case 635:
					setCNvPicPr((CTNonVisualPictureProperties) eh);
					return;

				case 636:
					setCNvPr((CTNonVisualDrawingProps) eh);
					return;

			}

		// Children that are not recognised are passed to the base handler.
		super.attachChild(eh);
	}
}
