/*
 * Collects one element's view settings during SAX parsing. The varScale attribute is read when the
 * element starts, and the origin and scale child handlers are stored as they are attached.
 * Children outside namespace id 24, or with other ordinals, are handed to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPoint2D;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTScale2D;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTCommonViewProperties extends ElementHandlerDefault {

	public CTCommonViewProperties(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public CTPoint2D origin;
	public CTScale2D scale;
	public Boolean varScale;

	public void setOrigin(CTPoint2D val) { origin = val; }
	public void setScale(CTScale2D val) { scale = val; }
	public void setVarScale(Boolean val) { varScale = val; }
	
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {

		String attrVal;
		// varScale stays null when the attribute is absent; getBoolean converts the text only when
		// it is present.
		attrVal = getValue(atts, "varScale");
		if(attrVal!=null) {
			setVarScale(getBoolean(attrVal));
		}
		super.startElement(uri, localName, qName, atts);
	}

	public void attachChild(IElementHandler eh) {

		if (((ElementHandlerDefault)eh).namespaceId==24 ) {
			// Ordinal 2190 is stored as scale and 1842 as origin, and a repeated child replaces
			// the earlier one. Each cast requires the attached handler to be of that field's type.
			switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
			case 2190: {
				setScale((CTScale2D) eh);
				return;
			}
			case 1842: {
				setOrigin((CTPoint2D) eh);
				return;
			}
			}
		}
		super.attachChild(eh);
	}
}
