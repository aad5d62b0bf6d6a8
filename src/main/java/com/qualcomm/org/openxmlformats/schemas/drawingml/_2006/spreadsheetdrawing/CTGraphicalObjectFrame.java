/*
 * Holds a graphic frame's graphic, transform and attributes. startElement reads fPublished and
 * macro before delegating; attachChild checks two namespace ids in turn, taking graphic from id 0
 * and xfrm from id 7, and passes anything else, such as a graphic element under id 7, to
 * ElementHandlerDefault.attachChild.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.spreadsheetdrawing;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGraphicalObject;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTransform2D;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Handler for CT_GraphicalObjectFrame (xdr:graphicFrame): the graphic (namespace 0) and its
 * transform; the non-visual properties go to the default attach behaviour.
 */
public class CTGraphicalObjectFrame extends ElementHandlerDefault {

	public CTGraphicalObject graphic;
	public CTTransform2D xfrm;
	public Boolean fPublished;
	public String macro;

	public CTGraphicalObjectFrame(int nsId, ElementNames elementNames) {
		super(nsId, elementNames);
	}

	public void setGraphic(CTGraphicalObject val) {
		graphic = val;
	}

	public void setXfrm(CTTransform2D val) {
		xfrm = val;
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

		// fPublished goes through getBoolean while macro is stored as the raw attribute text;
		// either one missing leaves its field unset.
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
		// The id-0 block returns only for graphic; other id-0 children fail the id-7 test below
		// and reach the default attach.
		if (((ElementHandlerDefault) eh).namespaceId == 0)
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
				case ElementNames.ID_graphic:
					setGraphic((CTGraphicalObject) eh);
					return;
			}

		if (((ElementHandlerDefault) eh).namespaceId == 7)
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
				case ElementNames.ID_xfrm:
					setXfrm((CTTransform2D) eh);
					return;
			}

		super.attachChild(eh);
	}
}
