package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.spreadsheetdrawing;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * 
 * <p>
 * Java class for CT_TwoCellAnchor complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="CT_TwoCellAnchor">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="from" type="{http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing}CT_Marker"/>
 *         &lt;element name="to" type="{http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing}CT_Marker"/>
 *         &lt;choice>
 *           &lt;element name="sp" type="{http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing}CT_Shape"/>
 *           &lt;element name="grpSp" type="{http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing}CT_GroupShape"/>
 *           &lt;element name="graphicFrame" type="{http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing}CT_GraphicalObjectFrame"/>
 *           &lt;element name="cxnSp" type="{http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing}CT_Connector"/>
 *           &lt;element name="pic" type="{http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing}CT_Picture"/>
 *           &lt;element name="contentPart" type="{http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing}CT_Rel"/>
 *         &lt;/choice>
 *         &lt;group ref="{http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing}EG_AnchorCommon"/>
 *       &lt;/sequence>
 *       &lt;attribute name="editAs" type="{http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing}ST_EditAs" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
public class CTTwoCellAnchor extends ElementHandlerDefault {

	/**
	 * Any element missing from the input leaves its field null, including from and to.
	 */
	public CTAnchorClientData clientData;
	public CTRel contentPart;
	public CTConnector cxnSp;
	public CTMarker from;
	public CTGraphicalObjectFrame graphicFrame;
	public CTGroupShape grpSp;
	public CTPicture pic;
	public CTShape sp;
	public CTMarker to;
	public STEditAs editAs;

	/**
	 * Constructor. Note that all required elements MUST be set by calling their
	 * setters.
	 */
	public CTTwoCellAnchor(int nsId, ElementNames elementNames) {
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
	 * Sets the value of the to property.
	 * 
	 * @param val
	 *            allowed object is {@link CTMarker }
	 * 
	 */
	public void setTo(CTMarker val) {
		to = val;
	}

	/**
	 * Sets the value of the editAs property.
	 * 
	 * @param val
	 *            allowed object is {@link STEditAs }
	 * 
	 */
	public void setEditAs(STEditAs val) {
		editAs = val;
	}

	/**
	 * editAs is converted with STEditAs.fromValue only when the attribute is present. Otherwise it
	 * stays null.
	 */
	@Override
	public void startElement(String uri, String local, String qName, Attributes attrs) throws SAXException {
		String val;

		val = getValue(attrs, "editAs");
		// An unrecognised editAs value reaches fromValue unchanged. Whatever fromValue does with
		// it happens inside startElement.
		if (val != null)
			setEditAs(STEditAs.fromValue(val));

		// The base start processing runs after editAs is captured.
		super.startElement(uri, local, qName, attrs);
	}

	/**
	 * The from and to fields are both CTMarker and are told apart only by ordinal, 1307 for from
	 * and 2651 for to. Swapping the numbers swaps the anchor corners.
	 */
	@Override
	public void attachChild(IElementHandler eh) {
		// children are matched by the ordinal of their ElementNames id
		if (((ElementHandlerDefault) eh).namespaceId == 7)
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
				// The choice members share ordinals with CTOneCellAnchor. More than one of them
				// can be stored, because nothing enforces the choice.
				case 734:
					setClientData((CTAnchorClientData) eh);
					return;
				case 825:
					setContentPart((CTRel) eh);
					return;
				case 901:
					setCxnSp((CTConnector) eh);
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
				case 2651:
					setTo((CTMarker) eh);
					return;
			}

		// Unmatched children go to the default attach behaviour.
		super.attachChild(eh);
	}
}
