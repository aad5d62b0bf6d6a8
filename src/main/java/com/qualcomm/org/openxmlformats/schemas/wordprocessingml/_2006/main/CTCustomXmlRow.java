/*
 * Collects one custom XML row element from SAX events. The element and uri attributes are stored
 * first, then nested handlers are created and attached. attachChild keeps ordinal 896 as the
 * single customXmlPr and appends the listed ids, including 2659, to an ordered row content list.
 * createChild builds nested CTSdtRow and CTCustomXmlRow handlers itself and leaves other ids to
 * the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * This is the handler for CT_CustomXmlRow
 */
public class CTCustomXmlRow extends ElementHandlerDefault{

	
	/**
	 * Constructor  
	 */
	public CTCustomXmlRow(int namespaceId, ElementNames elementId) {
		// The id pair passed here is what a parent's attachChild compares against its case lists.
		super(namespaceId, elementId);
	}

   /** 
    * Store the child element of customXmlRow customXmlPr
	*/
   public  CTCustomXmlPr customXmlPr;
   /**
    * The field holds at most one CTCustomXmlPr, and a later matching child overwrites it.
    */
   public  void  setCustomXmlPr( CTCustomXmlPr customXmlPr ) {
	   this.customXmlPr = customXmlPr;
   }

   /** 
    * Store the list of children of group EG_ContentRowContent
    */
   public List<ElementHandlerDefault> egContentRowContent;
   /**
    * Returns with the list non-null and one element longer. Before the first call the field is
    * null, not an empty list.
    */
   public void setEgContentRowContent(ElementHandlerDefault  egContentRowContent){
	   if (this.egContentRowContent == null)
		   this.egContentRowContent = new ArrayList<ElementHandlerDefault>();
		  // The add sits outside the null check, so every call appends, even though the
		  // indentation suggests otherwise.
		  this.egContentRowContent.add(egContentRowContent);
   }

   /**
	* CT_Attribute for element
	*/
   public String element;
   public void  setElement (String element) {
		  this.element = element;
   }

   /**
	* CT_Attribute for uri
	*/
   public String uri;
   public void  setUri (String uri) {
		  this.uri = uri;
   }

    
   /** 
     * This function is called when a XML element is encountered  start
     */
   public void startElement (String uri, String localName, String qName, Attributes atts) throws SAXException {	
	   
	  /** 
	   * Set the attribute element
	   */
	  String  attrVal = getValue(atts, "element");
	  // A missing attribute leaves the field untouched, so a new handler keeps null.
	  if (attrVal != null)
		      setElement( attrVal);
	  /** 
	   * Set the attribute uri
	   */
	  attrVal = getValue(atts, "uri");
	  // Inside this method the bare name uri refers to the parameter, so the attribute is stored
	  // through the setter.
	  if (attrVal != null)
		      setUri( attrVal);
      // Attribute capture happens before the base class's start handling runs.
      super.startElement(uri, localName, qName, atts); 
   }	
      
   
       /**
     * Attach a child to this element 
	 */
	public void attachChild(IElementHandler child){
	   // The child is cast before any check, so a non-ElementHandlerDefault child throws
	   // ClassCastException. Unmatched namespace 16 ordinals fall through to the namespace 35
	   // test.
	   if(((ElementHandlerDefault)child).namespaceId == 16){
		   // The case labels are enum ordinals, so they are tied to the current declaration order
		   // of ElementNames.
		   switch(((ElementHandlerDefault)child).elementId.ordinal()){
			   case 1805:
				     setEgContentRowContent((ElementHandlerDefault) child ); 
				   return;
                case 1806:
				     setEgContentRowContent((ElementHandlerDefault) child ); 
				   return;
		   }
	   }
        if(((ElementHandlerDefault)child).namespaceId == 35){
		   switch(((ElementHandlerDefault)child).elementId.ordinal()){
			   case 574:
				     setEgContentRowContent((ElementHandlerDefault) child ); 
				   return;
                case 575:
				     setEgContentRowContent((ElementHandlerDefault) child ); 
				   return;
                case 796:
				     setEgContentRowContent((ElementHandlerDefault) child ); 
				   return;
                case 797:
				     setEgContentRowContent((ElementHandlerDefault) child ); 
				   return;
                // Nested rows built by createChild for ordinal 883 are stored here as ordinary
                // content entries.
                case 883:
				     setEgContentRowContent((ElementHandlerDefault) child ); 
				   return;
                case 888:
				     setEgContentRowContent((ElementHandlerDefault) child ); 
				   return;
                case 889:
				     setEgContentRowContent((ElementHandlerDefault) child ); 
				   return;
                case 890:
				     setEgContentRowContent((ElementHandlerDefault) child ); 
				   return;
                case 891:
				     setEgContentRowContent((ElementHandlerDefault) child ); 
				   return;
                case 892:
				     setEgContentRowContent((ElementHandlerDefault) child ); 
				   return;
                case 893:
				     setEgContentRowContent((ElementHandlerDefault) child ); 
				   return;
                case 894:
				     setEgContentRowContent((ElementHandlerDefault) child ); 
				   return;
                case 895:
				     setEgContentRowContent((ElementHandlerDefault) child ); 
				   return;
                case 896:
				     // This is the only ordinal not added to the list, and the cast fails if the
				     // handler is not a CTCustomXmlPr.
				     setCustomXmlPr((CTCustomXmlPr) child );
				   return;
                case 976:
				     setEgContentRowContent((ElementHandlerDefault) child ); 
				   return;
                case 1461:
				     setEgContentRowContent((ElementHandlerDefault) child ); 
				   return;
                case 1708:
				     setEgContentRowContent((ElementHandlerDefault) child ); 
				   return;
                case 1709:
				     setEgContentRowContent((ElementHandlerDefault) child ); 
				   return;
                case 1710:
				     setEgContentRowContent((ElementHandlerDefault) child ); 
				   return;
                case 1711:
				     setEgContentRowContent((ElementHandlerDefault) child ); 
				   return;
                case 1712:
				     setEgContentRowContent((ElementHandlerDefault) child ); 
				   return;
                case 1713:
				     setEgContentRowContent((ElementHandlerDefault) child ); 
				   return;
                case 1896:
				     setEgContentRowContent((ElementHandlerDefault) child ); 
				   return;
                case 1897:
				     setEgContentRowContent((ElementHandlerDefault) child ); 
				   return;
                case 2001:
				     setEgContentRowContent((ElementHandlerDefault) child ); 
				   return;
                case 2206:
				     setEgContentRowContent((ElementHandlerDefault) child ); 
				   return;
                // Ordinal 2659 is specific to the row list; the block and cell handlers do not
                // accept it.
                case 2659:
				     setEgContentRowContent((ElementHandlerDefault) child ); 
				   return;
		   }
	   }
 
  
     // Unrecognised children, for example namespace 16 with ordinal 1807, go to the base
     // attachChild.
     super.attachChild(child);
  }       	

       /**
     * Create a child for this element 
	 */
	 public  IElementHandler createChild(int namespaceId, ElementNames elementId) {

		   // The order of the cases does not matter because each ordinal returns at once. For
		   // example, 2206 gives a CTSdtRow and 883 gives a CTCustomXmlRow, and everything else
		   // falls to super.createChild.
		   if(namespaceId == 35){
			   switch(elementId.ordinal()){
				   case 2206:
					   return new CTSdtRow(namespaceId, elementId);					
				   case 883:
					   return new CTCustomXmlRow(namespaceId, elementId);					
		   }
	   }
	   
       return super.createChild(namespaceId, elementId);
    } 
}
