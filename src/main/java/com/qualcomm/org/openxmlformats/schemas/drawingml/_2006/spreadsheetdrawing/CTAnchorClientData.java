/*
 * Reads the two flag attributes of a client-data element in startElement, converting each with
 * getBoolean before the default start handling runs. This handler has no child routing of its own.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.spreadsheetdrawing;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Handler for CT_AnchorClientData (xdr:clientData). Missing attributes stay null rather than the
 * schema default true.
 */
public class CTAnchorClientData extends ElementHandlerDefault {

	public Boolean fLocksWithSheet;
	public Boolean fPrintsWithSheet;

	public CTAnchorClientData(int nsId, ElementNames elementNames) {
		super(nsId, elementNames);
	}

	public void setFLocksWithSheet(Boolean val) {
		fLocksWithSheet = val;
	}

	public void setFPrintsWithSheet(Boolean val) {
		fPrintsWithSheet = val;
	}

	@Override
	public void startElement(String uri, String local, String qName, Attributes attrs) throws SAXException {
		String val;

		// An absent attribute skips its setter, leaving the field null on a new handler, so
		// callers must treat null as "not given" and pick their own default.
		val = getValue(attrs, "fLocksWithSheet");
		if (val != null)
			setFLocksWithSheet(getBoolean(val));

		val = getValue(attrs, "fPrintsWithSheet");
		if (val != null)
			setFPrintsWithSheet(getBoolean(val));

		super.startElement(uri, local, qName, attrs);
	}
}
