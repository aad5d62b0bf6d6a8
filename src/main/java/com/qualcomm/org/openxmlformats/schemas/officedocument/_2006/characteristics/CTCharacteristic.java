/*
 * Copies four attributes from the start tag into fields before delegating to the superclass
 * startElement. Three attributes are stored as raw strings. The relation attribute is converted to
 * STRelation, so its text must match one of that enum's lower-case values exactly.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.characteristics;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTCharacteristic  extends ElementHandlerDefault {
	 public CTCharacteristic(int namespaceId, ElementNames elementId) {
		    super(namespaceId, elementId);
		  }
	 public String name;
	 public STRelation relation;
	 public String val;
	 public String vocabulary;
		public void setName(String val) {
			name = val;
		}

		public void setRelation(STRelation val) {
			relation = val;
		}

		public void setVal(String val) {
			this.val = val;
		}

		public void setVocabulary(String val) {
			vocabulary = val;
		}
		@Override
		public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException  {
			String attrVal;
			attrVal = getValue(atts, "name");
			if (attrVal != null) {
				this.setName(attrVal);
			}
			attrVal = getValue(atts, "relation");
			if (attrVal != null) {
				// fromValue throws an IllegalArgumentException for unknown text, for example "GE"
				// in upper case. That exception ends startElement at this point, so val and
				// vocabulary are never read and super.startElement is never called.
				this.setRelation(STRelation.fromValue(attrVal));
			}
			attrVal = getValue(atts, "val");
			if (attrVal != null) {
				this.setVal(attrVal);
			}
			attrVal = getValue(atts, "vocabulary");
			if (attrVal != null) {
				this.setVocabulary(attrVal);
			}
			super.startElement(uri, localName, qName, atts);
		}


}
