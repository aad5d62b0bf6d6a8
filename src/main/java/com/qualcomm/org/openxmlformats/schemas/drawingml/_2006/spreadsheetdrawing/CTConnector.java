/*
 * Holds a connector's shape properties, style and two attributes. startElement copies fPublished,
 * converted by getBoolean, and macro, kept as raw text, before delegating; attachChild stores
 * namespace-7 spPr and style children and hands all others to ElementHandlerDefault.attachChild.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.spreadsheetdrawing;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeStyle;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Handler for CT_Connector (xdr:cxnSp): shape properties and style; the non-visual properties
 * go to the default attach behaviour.
 */
public class CTConnector extends ElementHandlerDefault {

	public CTShapeProperties spPr;
	public CTShapeStyle style;
	public Boolean fPublished;
	public String macro;

	public CTConnector(int nsId, ElementNames elementNames) {
		super(nsId, elementNames);
	}

	public void setSpPr(CTShapeProperties val) {
		spPr = val;
	}

	public void setStyle(CTShapeStyle val) {
		style = val;
	}

	public void setFPublished(Boolean val) {
		fPublished = val;
	}

	public void setMacro(String val) {
		macro = val;
	}

	@Override
	public void startElement(String uri, String local, String qName, Attributes attrs) throws SAXException {
		String val;

		// Absent attributes skip their setter and leave the field null on a new handler; present
		// ones are set before super.startElement runs.
		val = getValue(attrs, "fPublished");
		if (val != null)
			setFPublished(getBoolean(val));

		val = getValue(attrs, "macro");
		if (val != null)
			setMacro(val);

		super.startElement(uri, local, qName, attrs);
	}

	@Override
	public void attachChild(IElementHandler eh) {
		if (((ElementHandlerDefault) eh).namespaceId == 7)
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
				// A second spPr or style child replaces the first; the casts assume the handler
				// for each element id is the matching class.
				case ElementNames.ID_spPr:
					setSpPr((CTShapeProperties) eh);
					return;
				case ElementNames.ID_style:
					setStyle((CTShapeStyle) eh);
					return;
			}

		super.attachChild(eh);
	}
}
