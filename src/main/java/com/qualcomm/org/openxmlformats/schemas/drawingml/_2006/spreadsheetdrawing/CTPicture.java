package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.spreadsheetdrawing;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTBlipFillProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeStyle;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * 
 * <p>
 * Java class for CT_Picture complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="CT_Picture">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="nvPicPr" type="{http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing}CT_PictureNonVisual"/>
 *         &lt;element name="blipFill" type="{http://schemas.openxmlformats.org/drawingml/2006/main}CT_BlipFillProperties"/>
 *         &lt;element name="spPr" type="{http://schemas.openxmlformats.org/drawingml/2006/main}CT_ShapeProperties"/>
 *         &lt;element name="style" type="{http://schemas.openxmlformats.org/drawingml/2006/main}CT_ShapeStyle" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="macro" type="{http://www.w3.org/2001/XMLSchema}string" default="" />
 *       &lt;attribute name="fPublished" type="{http://www.w3.org/2001/XMLSchema}boolean" default="false" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
public class CTPicture extends ElementHandlerDefault {

	public CTBlipFillProperties blipFill;
	public CTPictureNonVisual nvPicPr;
	public CTShapeProperties spPr;
	public CTShapeStyle style;
	/**
	 * This is a Boolean rather than a boolean so that null can mean the attribute was not present.
	 */
	public Boolean fPublished;
	public String macro;

	/**
	 * Constructor. Note that all required elements MUST be set by calling their
	 * setters.
	 */
	public CTPicture(int nsId, ElementNames elementNames) {
		super(nsId, elementNames);
	}

	/**
	 * Sets the value of the blipFill property.
	 * 
	 * @param val
	 *            allowed object is {@link CTBlipFillProperties }
	 * 
	 */
	public void setBlipFill(CTBlipFillProperties val) {
		blipFill = val;
	}

	/**
	 * Sets the value of the nvPicPr property.
	 * 
	 * @param val
	 *            allowed object is {@link CTPictureNonVisual }
	 * 
	 */
	public void setNvPicPr(CTPictureNonVisual val) {
		nvPicPr = val;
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
	 * Attributes are applied before the base startElement runs, so they are set by the time
	 * children attach.
	 */
	@Override
	public void startElement(String uri, String local, String qName, Attributes attrs) throws SAXException {
		String val;

		// An absent attribute leaves the field null rather than the schema default. macro stays
		// null, not empty, and fPublished stays null, not false.
		val = getValue(attrs, "fPublished");
		if (val != null)
			setFPublished(getBoolean(val));

		val = getValue(attrs, "macro");
		if (val != null)
			setMacro(val);

		// This call must remain so the base class can do its own start processing.
		super.startElement(uri, local, qName, attrs);
	}

	/**
	 * The ordinals 2368 and 2437 are the same as in CTShape, so spPr and style resolve the same
	 * way in both.
	 */
	@Override
	public void attachChild(IElementHandler eh) {
		// children are matched by the ordinal of their ElementNames id
		if (((ElementHandlerDefault) eh).namespaceId == 7)
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
				case 553:
					setBlipFill((CTBlipFillProperties) eh);
					return;
				case 1801:
					setNvPicPr((CTPictureNonVisual) eh);
					return;
				case 2368:
					setSpPr((CTShapeProperties) eh);
					return;
				case 2437:
					setStyle((CTShapeStyle) eh);
					return;
			}

		// Children that are not matched, such as ones from another namespace, go to the base
		// handler.
		super.attachChild(eh);
	}
}
