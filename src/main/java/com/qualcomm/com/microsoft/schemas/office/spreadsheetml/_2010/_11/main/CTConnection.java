/*
 * Builds one connection record from SAX events in two phases. First, startElement reads five
 * attributes, converting four with getBoolean and keeping id as text, and then calls the base
 * handler. Later, as each child element finishes, attachChild uses its namespace id and element
 * ordinal to route it into one of five property fields, one of which uses the CTTextPr type from
 * the 2006 main package. Unknown children are forwarded to the base class, and each field holds at
 * most one child.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main;

import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTTextPr;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTConnection extends ElementHandlerDefault {

		// attributes data
	public Boolean autoDelete;
	public Boolean excludeFromRefreshAll;
	public String id;
	public Boolean model;
	public Boolean usedByAddin;

	public CTConnection(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	/**
	 * These child property holders are filled only by attachChild, and each stays null when the
	 * element lacks that child.
	 */
	public CTDataFeedPr dataFeedPr ;
	public CTModelTextPr modelTextPr ;
	public CTOledbPr oledbPr ;
	public CTRangePr rangePr ;
	public CTTextPr textPr ;
	 public void setAutoDelete (Boolean val) {
		 autoDelete = val;
	 }

	 public void setExcludeFromRefreshAll (Boolean val) {
		 excludeFromRefreshAll = val;
	 }

	 public void setId (String val) {
		 id = val;
	 }

	 public void setModel (Boolean val) {
		 model = val;
	 }

	 public void setUsedByAddin (Boolean val) {
		 usedByAddin = val;
	 }

	 /**
	  * Plain assignment, so a repeated child of the same kind overwrites the earlier one.
	  */
	 public void setDataFeedPr(CTDataFeedPr val) {
		 dataFeedPr = val;
	 	
	 	
	 }

	 public void setModelTextPr(CTModelTextPr val) {
		 modelTextPr = val;
	 	
	 	
	 }

	 public void setOledbPr(CTOledbPr val) {
		 oledbPr = val;
	 	
	 	
	 }

	 public void setRangePr(CTRangePr val) {
		 rangePr = val;
	 	
	 	
	 }

	 public void setTextPr(CTTextPr val) {
		 textPr = val;
	 	
	 	
	 }

	@Override
	 public void startElement(String namespaceURI,
		     String localName,
		     String qName,
		     Attributes atts)
		  		throws SAXException { 
		 
		String val; 
		
		// All four flags are Boolean wrappers, so each stays null unless its attribute appears;
		// null means not stated, not false.
		val = getValue(atts, "autoDelete");
		if (val != null) {
			setAutoDelete(getBoolean(val) ); 
		}


		val = getValue(atts, "excludeFromRefreshAll");
		if (val != null) {
			setExcludeFromRefreshAll(getBoolean(val) ); 
		}


		val = getValue(atts, "id");
		if (val != null) {
			setId(val); 
		}


		val = getValue(atts, "model");
		if (val != null) {
			setModel(getBoolean(val) ); 
		}


		val = getValue(atts, "usedByAddin");
		if (val != null) {
			setUsedByAddin(getBoolean(val) ); 
		}


		
		super.startElement(namespaceURI, localName, qName, atts);

	}



	@Override
	public void attachChild (IElementHandler eh) {

		// element ids are ElementNames ordinals
		switch (((ElementHandlerDefault) eh).namespaceId) {
		case 61:
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {

				case 915: 
					setDataFeedPr((CTDataFeedPr)eh );
					break;

				case 1699: 
					setModelTextPr((CTModelTextPr)eh );
					break;

				case 1835: 
					setOledbPr((CTOledbPr)eh );
					break;

				case 2064: 
					setRangePr((CTRangePr)eh );
					break;

				// The CTTextPr child is matched under the same namespace id as the four others.
				case 2593: 
					setTextPr((CTTextPr)eh );
					break;
			
				default: // send up the chain  
					super.attachChild(eh);
			}
			break;

		default: // send up the chain 
			super.attachChild(eh);

			
		}

	}

	
}
