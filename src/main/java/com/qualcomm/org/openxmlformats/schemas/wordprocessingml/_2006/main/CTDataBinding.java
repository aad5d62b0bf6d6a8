package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * This is the handler for CT_DataBinding
 */
public class CTDataBinding extends ElementHandlerDefault{

	
	/**
	 * Constructor  
	 */
	public CTDataBinding(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

   /**
	* CT_Attribute for prefixMappings
	*/
   public String prefixMappings;
   public void  setPrefixMappings (String prefixMappings) {
		  this.prefixMappings = prefixMappings;
   }

   /**
	* CT_Attribute for storeItemID
	*/
   public String storeItemID;
   public void  setStoreItemID (String storeItemID) {
		  this.storeItemID = storeItemID;
   }

   /**
	* CT_Attribute for xpath
	*/
   public String xpath;
   public void  setXpath (String xpath) {
		  this.xpath = xpath;
   }

    
   /** 
     * This function is called when a XML element is encountered  start
     */
   public void startElement (String uri, String localName, String qName, Attributes atts) throws SAXException {	
	   
	  /** 
	   * Set the attribute prefixMappings
	   */
	  String  attrVal = getValue(atts, "prefixMappings");
	  // Each attribute is optional, and an absent one leaves its field unchanged, null on a new
	  // handler.
	  if (attrVal != null)
		      setPrefixMappings( attrVal);
	  /** 
	   * Set the attribute storeItemID
	   */
	  attrVal = getValue(atts, "storeItemID");
	  if (attrVal != null)
		      setStoreItemID( attrVal);
	  /** 
	   * Set the attribute xpath
	   */
	  attrVal = getValue(atts, "xpath");
	  if (attrVal != null)
		      setXpath( attrVal);
      // All three attributes are stored before the superclass handles the start event; this class
      // collects no children of its own.
      super.startElement(uri, localName, qName, atts); 
   }	

}
