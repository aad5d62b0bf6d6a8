package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.spreadsheetdrawing;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeStyle;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextBody;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * 
 * <p>
 * Java class for CT_Shape complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="CT_Shape">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="nvSpPr" type="{http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing}CT_ShapeNonVisual"/>
 *         &lt;element name="spPr" type="{http://schemas.openxmlformats.org/drawingml/2006/main}CT_ShapeProperties"/>
 *         &lt;element name="txBody" type="{http://schemas.openxmlformats.org/drawingml/2006/main}CT_TextBody" minOccurs="0"/>
 *         &lt;element name="style" type="{http://schemas.openxmlformats.org/drawingml/2006/main}CT_ShapeStyle" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="macro" type="{http://www.w3.org/2001/XMLSchema}string" default="" />
 *       &lt;attribute name="textlink" type="{http://www.w3.org/2001/XMLSchema}string" default="" />
 *       &lt;attribute name="fLocksText" type="{http://www.w3.org/2001/XMLSchema}boolean" default="true" />
 *       &lt;attribute name="fPublished" type="{http://www.w3.org/2001/XMLSchema}boolean" default="false" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
public class CTShape extends ElementHandlerDefault {

	public CTShapeNonVisual nvSpPr;
	public CTShapeProperties spPr;
	public CTShapeStyle style;
	public CTTextBody txBody;
	/**
	 * Both flags are Boolean so that "not given" can be told apart from false.
	 */
	public Boolean fLocksText;
	public Boolean fPublished;
	public String macro;
	public String textlink;

	/**
	 * Constructor. Note that all required elements MUST be set by calling their
	 * setters.
	 */
	public CTShape(int nsId, ElementNames elementNames) {
		super(nsId, elementNames);
	}

	/**
	 * Sets the value of the nvSpPr property.
	 * 
	 * @param val
	 *            allowed object is {@link CTShapeNonVisual }
	 * 
	 */
	public void setNvSpPr(CTShapeNonVisual val) {
		nvSpPr = val;
	}

	/**
	 * Sets the value of the spPr property.
	 * 
	 * @param val
	 *            allowed object is {@link CTShapeProperties }
	 * 
	 */
	public void setSpPr(CTShapeProperties val) {
		spPr = val;
	}

	/**
	 * Sets the value of the style property.
	 * 
	 * @param val
	 *            allowed object is {@link CTShapeStyle }
	 * 
	 */
	public void setStyle(CTShapeStyle val) {
		style = val;
	}

	/**
	 * Sets the value of the txBody property.
	 * 
	 * @param val
	 *            allowed object is {@link CTTextBody }
	 * 
	 */
	public void setTxBody(CTTextBody val) {
		txBody = val;
	}

	/**
	 * Sets the value of the fLocksText property.
	 * 
	 */
	public void setFLocksText(Boolean val) {
		fLocksText = val;
	}

	/**
	 * Sets the value of the fPublished property.
	 * 
	 */
	public void setFPublished(Boolean val) {
		fPublished = val;
	}

	/**
	 * Sets the value of the macro property.
	 * 
	 * @param val
	 *            allowed object is {@link String }
	 * 
	 */
	public void setMacro(String val) {
		macro = val;
	}

	/**
	 * Sets the value of the textlink property.
	 * 
	 * @param val
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTextlink(String val) {
		textlink = val;
	}

	/**
	 * Each attribute is set only when present. Missing attributes leave null rather than the
	 * schema defaults: fLocksText true, fPublished false, and empty strings for the others.
	 */
	@Override
	public void startElement(String uri, String local, String qName, Attributes attrs) throws SAXException {
		String val;

		val = getValue(attrs, "fLocksText");
		// getBoolean interprets the attribute text. A null result means the attribute is absent,
		// not false.
		if (val != null)
			setFLocksText(getBoolean(val));

		val = getValue(attrs, "fPublished");
		if (val != null)
			setFPublished(getBoolean(val));

		val = getValue(attrs, "macro");
		if (val != null)
			setMacro(val);

		val = getValue(attrs, "textlink");
		if (val != null)
			setTextlink(val);

		// The base processing runs after the attributes, so they are in place before any child is
		// attached.
		super.startElement(uri, local, qName, attrs);
	}

	/**
	 * Elements are routed only by namespace id 7 and by ordinal. The ordinals must match the
	 * ElementNames enum.
	 */
	@Override
	public void attachChild(IElementHandler eh) {
		// children are matched by the ordinal of their ElementNames id
		if (((ElementHandlerDefault) eh).namespaceId == 7)
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
				case 1803:
					setNvSpPr((CTShapeNonVisual) eh);
					return;
				case 2368:
					setSpPr((CTShapeProperties) eh);
					return;
				case 2437:
					setStyle((CTShapeStyle) eh);
					return;
				case 2684:
					setTxBody((CTTextBody) eh);
					return;
			}

		// Unmatched or foreign-namespace children fall back to the base handler.
		super.attachChild(eh);
	}
}
