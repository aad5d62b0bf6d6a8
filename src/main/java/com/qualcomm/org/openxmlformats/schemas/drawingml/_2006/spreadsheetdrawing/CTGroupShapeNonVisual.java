package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.spreadsheetdrawing;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualDrawingProps;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTNonVisualGroupDrawingShapeProps;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

/**
 * 
 * <p>
 * Java class for CT_GroupShapeNonVisual complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="CT_GroupShapeNonVisual">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="cNvPr" type="{http://schemas.openxmlformats.org/drawingml/2006/main}CT_NonVisualDrawingProps"/>
 *         &lt;element name="cNvGrpSpPr" type="{http://schemas.openxmlformats.org/drawingml/2006/main}CT_NonVisualGroupDrawingShapeProps"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
public class CTGroupShapeNonVisual extends ElementHandlerDefault {
	/**
	 * These fields stay null until a matching child has been attached.
	 */
	public CTNonVisualGroupDrawingShapeProps cNvGrpSpPr;
	public CTNonVisualDrawingProps cNvPr;
	/**
	 * Constructor. Note that all required elements MUST be set by calling their
	 * setters.
	 */
	public CTGroupShapeNonVisual(int nsId, ElementNames elementNames) {
		super(nsId, elementNames);
	}

	/**
	 * Sets the value of the cNvGrpSpPr property.
	 * 
	 * @param val
	 *            allowed object is {@link CTNonVisualGroupDrawingShapeProps }
	 * 
	 */
	public void setCNvGrpSpPr(CTNonVisualGroupDrawingShapeProps val) {
		cNvGrpSpPr = val;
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
	 * Only handlers in namespace id 7 whose element ordinal is listed here are stored on this
	 * object. Anything else, including an unknown element, goes to the base handler. The cast to
	 * ElementHandlerDefault assumes every child handler extends that class.
	 */
	@Override
	public void attachChild(IElementHandler eh) {
		// children are matched by the ordinal of their ElementNames id
		if (((ElementHandlerDefault) eh).namespaceId == 7)
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
				// The ordinals 634 and 636 must match ElementNames entries. Reordering that enum
				// silently misroutes or drops children.
				case 634:
					setCNvGrpSpPr((CTNonVisualGroupDrawingShapeProps) eh);
					return;

				case 636:
					setCNvPr((CTNonVisualDrawingProps) eh);
					return;

			}

		// The switch does not match and falls through to the default attach behaviour.
		super.attachChild(eh);
	}

}
