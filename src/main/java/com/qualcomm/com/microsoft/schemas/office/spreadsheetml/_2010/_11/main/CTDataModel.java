/*
 * Assembles a data model node from SAX events. startElement converts the minVersionLoad attribute
 * with getShort and stores it. attachChild then receives finished children and, by namespace id
 * and element ordinal, stores an extension list, the relationships container and the tables
 * container. Children with any other id go to the base handler. Individual relationships are
 * collected inside CTModelRelationships, so this class holds only that container.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2010._11.main;

import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExtensionList;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTDataModel extends ElementHandlerDefault {

		// attributes data
	public Short minVersionLoad;

	public CTDataModel(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	public CTExtensionList extLst ;
	public CTModelRelationships modelRelationships ;
	public CTModelTables modelTables ;
	 /**
	  * minVersionLoad is a Short wrapper, so it is left null when the attribute is absent rather
	  * than defaulting to 0.
	  */
	 public void setMinVersionLoad (Short val) {
		 minVersionLoad = val;
	 }

	 /**
	  * Each of the three child setters assigns, so a repeated child replaces the earlier one.
	  */
	 public void setExtLst(CTExtensionList val) {
		 extLst = val;
	 	
	 	
	 }

	 public void setModelRelationships(CTModelRelationships val) {
		 modelRelationships = val;
	 	
	 	
	 }

	 public void setModelTables(CTModelTables val) {
		 modelTables = val;
	 	
	 	
	 }

	@Override
	 public void startElement(String namespaceURI,
		     String localName,
		     String qName,
		     Attributes atts)
		  		throws SAXException { 
		 
		String val; 
		
		val = getValue(atts, "minVersionLoad");
		if (val != null) {
			setMinVersionLoad(getShort(val) ); 
		}


		
		super.startElement(namespaceURI, localName, qName, atts);

	}


	@Override
	public void attachChild (IElementHandler eh) {

		// element ids are ElementNames ordinals
		switch (((ElementHandlerDefault) eh).namespaceId) {
		case 61:
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {

				case 1170: 
					setExtLst((CTExtensionList)eh );
					break;

				case 1696: 
					setModelRelationships((CTModelRelationships)eh );
					break;

				case 1698: 
					setModelTables((CTModelTables)eh );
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
