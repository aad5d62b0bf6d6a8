package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.spreadsheetdrawing;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualDrawingProps;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualDrawingShapeProps;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

/**
 * 
 * <p>
 * Java class for CT_ShapeNonVisual complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="CT_ShapeNonVisual">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="cNvPr" type="{http://schemas.openxmlformats.org/drawingml/2006/main}CT_NonVisualDrawingProps"/>
 *         &lt;element name="cNvSpPr" type="{http://schemas.openxmlformats.org/drawingml/2006/main}CT_NonVisualDrawingShapeProps"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
public class CTShapeNonVisual extends ElementHandlerDefault {

	/**
	 * Each field stays null until its child element has been attached.
	 */
	public CTNonVisualDrawingProps cNvPr;
	public CTNonVisualDrawingShapeProps cNvSpPr;

	/**
	 * Constructor. Note that all required elements MUST be set by calling their
	 * setters.
	 */
	public CTShapeNonVisual(int nsId, ElementNames elementNames) {
		super(nsId, elementNames);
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
	 * Sets the value of the cNvSpPr property.
	 * 
	 * @param val
	 *            allowed object is {@link CTNonVisualDrawingShapeProps }
	 * 
	 */
	public void setCNvSpPr(CTNonVisualDrawingShapeProps val) {
		cNvSpPr = val;
	}

	/**
	 * The ordinals 636 and 637 select cNvPr and cNvSpPr. A repeated element overwrites the earlier
	 * one.
	 */
	@Override
	public void attachChild(IElementHandler eh) {
		// children are matched by the ordinal of their ElementNames id
		if (((ElementHandlerDefault) eh).namespaceId == 7)
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
				case 636:
					setCNvPr((CTNonVisualDrawingProps) eh);
					return;

				case 637:
					setCNvSpPr((CTNonVisualDrawingShapeProps) eh);
					return;

			}

		// All other children go to the base handler.
		super.attachChild(eh);
	}

}
