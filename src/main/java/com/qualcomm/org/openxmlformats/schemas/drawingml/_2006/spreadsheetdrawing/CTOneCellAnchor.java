package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.spreadsheetdrawing;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPositiveSize2D;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

/**
 * 
 * <p>
 * Java class for CT_OneCellAnchor complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="CT_OneCellAnchor">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;choice minOccurs="0">
 *         &lt;element name="sp" type="{http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing}CT_Shape"/>
 *         &lt;element name="grpSp" type="{http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing}CT_GroupShape"/>
 *         &lt;element name="graphicFrame" type="{http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing}CT_GraphicalObjectFrame"/>
 *         &lt;element name="cxnSp" type="{http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing}CT_Connector"/>
 *         &lt;element name="pic" type="{http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing}CT_Picture"/>
 *         &lt;element name="contentPart" type="{http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing}CT_Rel"/>
 *       &lt;/choice>
 *       &lt;group ref="{http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing}EG_AnchorCommon"/>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
public class CTOneCellAnchor extends ElementHandlerDefault {

	/**
	 * Fields not present in the element remain null. Consumers must check for null before use,
	 * including on required parts such as from.
	 */
	public CTAnchorClientData clientData;
	public CTRel contentPart;
	public CTConnector cxnSp;
	public CTPositiveSize2D ext;
	public CTMarker from;
	public CTGraphicalObjectFrame graphicFrame;
	public CTGroupShape grpSp;
	public CTPicture pic;
	public CTShape sp;

	/**
	 * Constructor. Note that all required elements MUST be set by calling their
	 * setters.
	 */
	public CTOneCellAnchor(int nsId, ElementNames elementNames) {
		super(nsId, elementNames);
	}

	/**
	 * Sets the value of the clientData property.
	 * 
	 * @param val
	 *            allowed object is {@link CTAnchorClientData }
	 * 
	 */
	public void setClientData(CTAnchorClientData val) {
		clientData = val;
	}

	/**
	 * Sets the value of the contentPart property.
	 * 
	 * @param val
	 *            allowed object is {@link CTRel }
	 * 
	 */
	public void setContentPart(CTRel val) {
		contentPart = val;
	}

	/**
	 * Sets the value of the cxnSp property.
	 * 
	 * @param val
	 *            allowed object is {@link CTConnector }
	 * 
	 */
	public void setCxnSp(CTConnector val) {
		cxnSp = val;
	}

	/**
	 * Sets the value of the ext property.
	 * 
	 * @param val
	 *            allowed object is {@link CTPositiveSize2D }
	 * 
	 */
	public void setExt(CTPositiveSize2D val) {
		ext = val;
	}

	/**
	 * Sets the value of the from property.
	 * 
	 * @param val
	 *            allowed object is {@link CTMarker }
	 * 
	 */
	public void setFrom(CTMarker val) {
		from = val;
	}

	/**
	 * Sets the value of the graphicFrame property.
	 * 
	 * @param val
	 *            allowed object is {@link CTGraphicalObjectFrame }
	 * 
	 */
	public void setGraphicFrame(CTGraphicalObjectFrame val) {
		graphicFrame = val;
	}

	/**
	 * Sets the value of the grpSp property.
	 * 
	 * @param val
	 *            allowed object is {@link CTGroupShape }
	 * 
	 */
	public void setGrpSp(CTGroupShape val) {
		grpSp = val;
	}

	/**
	 * Sets the value of the pic property.
	 * 
	 * @param val
	 *            allowed object is {@link CTPicture }
	 * 
	 */
	public void setPic(CTPicture val) {
		pic = val;
	}

	/**
	 * Sets the value of the sp property.
	 * 
	 * @param val
	 *            allowed object is {@link CTShape }
	 * 
	 */
	public void setSp(CTShape val) {
		sp = val;
	}

	/**
	 * Every member of the choice has its own field, so a document with more than one of them sets
	 * several fields. Nothing here enforces the schema's one-of rule.
	 */
	@Override
	public void attachChild(IElementHandler eh) {
		// children are matched by the ordinal of their ElementNames id
		if (((ElementHandlerDefault) eh).namespaceId == 7)
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
				// The ordinals 734, 825, 901, 1307, 1332, 1359, 1913 and 2363 are shared with
				// CTTwoCellAnchor. They must stay in step with ElementNames.
				case 734:
					setClientData((CTAnchorClientData) eh);
					return;
				case 825:
					setContentPart((CTRel) eh);
					return;
				case 901:
					setCxnSp((CTConnector) eh);
					return;
				// Case 1169 maps ext, which only a one-cell anchor has. A two-cell anchor uses
				// "to" instead.
				case 1169:
					setExt((CTPositiveSize2D) eh);
					return;
				case 1307:
					setFrom((CTMarker) eh);
					return;
				case 1332:
					setGraphicFrame((CTGraphicalObjectFrame) eh);
					return;
				case 1359:
					setGrpSp((CTGroupShape) eh);
					return;
				case 1913:
					setPic((CTPicture) eh);
					return;
				case 2363:
					setSp((CTShape) eh);
					return;
			}

		// Unknown children are handed to the default attach behaviour.
		super.attachChild(eh);
	}
}
