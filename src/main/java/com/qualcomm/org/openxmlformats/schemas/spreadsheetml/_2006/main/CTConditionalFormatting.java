/*
 * Parses a conditional-formatting block for a set of cell ranges. startElement reads the pivot
 * flag and splits the sqref attribute into separate range strings, and attachChild gathers rule
 * children into a list and keeps one extension list. Unmatched children go to the superclass.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

 /**
 * Conditional formatting block for a given range of cells. 
 */
public class CTConditionalFormatting extends ElementHandlerDefault  {
		
		public List <CTCfRule> cfRule;
		public CTExtensionList extLst;
		public Boolean pivot;
		/**
		 * Holds one string per range after splitting; null until the attribute or setSqref
		 * supplies one.
		 */
		public List<String> sqref;

		public CTConditionalFormatting(
			final int namespaceId,
			final ElementNames elementId)	{
			super(namespaceId, elementId);
		}

		public void setCfRule(CTCfRule cfRule) {
				if (this.cfRule == null) {
					this.cfRule = new ArrayList<CTCfRule>();
				}
				this.cfRule.add(cfRule);
		}

		public void setExtLst(CTExtensionList extLst) {
			this.extLst = extLst;
		}
		
		public void setPivot (Boolean pivot) {
				this.pivot = pivot;
		}
		
		/**
		 * Appends rather than replaces, so calling startElement again adds to the earlier ranges.
		 */
		public void setSqref (String sqref) {
				if (this.sqref == null) {
					this.sqref = new ArrayList<String>();
				}
				this.sqref.add(sqref);
		}
		
	
		// splits a list of ranges separated by commas and/or whitespace
		public void setManySqref(String valInput){
			// Runs of commas and whitespace act as one separator, so "A1:B2, C3 D4" yields A1:B2,
			// C3 and D4. A leading separator produces an empty first string, trailing ones produce
			// none, and an empty input adds one empty string.
			String[] values = valInput.split("([,]|\\s)+");
			for (int i = 0; i < values.length; i++) {
				setSqref(values[i]);
			}
		}	

		public void startElement(String namespaceURI, String name, String qName, Attributes atts)
			throws SAXException {
			String val = null;
			val = getValue(atts, "pivot");
			if (val != null){
				setPivot(getBoolean(val));
			}
			val = getValue(atts, "sqref");
			if (val != null){
				setManySqref(val);
			}
			super.startElement(namespaceURI, name, qName, atts);
		}

		// children are matched by namespace id and ElementNames ordinal
		public void attachChild(IElementHandler appDefHandler) {
			if (((ElementHandlerDefault) appDefHandler).namespaceId == 28){
				switch (((ElementHandlerDefault) appDefHandler).elementId.ordinal()){
					case 696: setCfRule((CTCfRule)appDefHandler); return;
					case 1170: setExtLst((CTExtensionList)appDefHandler); return;
					default: break;
				}
			}
			super.attachChild(appDefHandler);
		}
	}
