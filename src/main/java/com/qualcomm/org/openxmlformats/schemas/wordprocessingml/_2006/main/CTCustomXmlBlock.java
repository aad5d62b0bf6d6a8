/*
 * Collects one custom XML block element while SAX parsing, into public fields that later code
 * reads directly. startElement copies the element and uri attributes. createChild builds nested
 * handlers for two ids in namespace 35 and leaves every other id to the base class. attachChild
 * sorts each finished child: ordinal 896 goes into the single customXmlPr slot, a fixed set of ids
 * goes into one ordered content list, and anything else goes to the base class.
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
 * This is the handler for CT_CustomXmlBlock
 */
public class CTCustomXmlBlock extends ElementHandlerDefault{

	
	/**
	 * Constructor  
	 */
	public CTCustomXmlBlock(int namespaceId, ElementNames elementId) {
		// The namespace id and element enum are passed to the base class; attachChild in this
		// package routes a child by reading its namespaceId and elementId fields.
		super(namespaceId, elementId);
	}

   /** 
    * Store the child element of customXmlBlock customXmlPr
	*/
   public  CTCustomXmlPr customXmlPr;
   /**
    * Only one customXmlPr is kept, so a second matching child replaces the first instead of being
    * added.
    */
   public  void  setCustomXmlPr( CTCustomXmlPr customXmlPr ) {
	   this.customXmlPr = customXmlPr;
   }

   /** 
    * Store the list of children of group EG_ContentBlockContent
    */
   public List<ElementHandlerDefault> egContentBlockContent;
   /**
    * The list is created lazily, so egContentBlockContent stays null until the first content child
    * arrives, and readers must check for null as well as empty. Children are appended in arrival
    * order, and duplicates are kept.
    */
   public void setEgContentBlockContent(ElementHandlerDefault  egContentBlockContent){
	   if (this.egContentBlockContent == null)
		   this.egContentBlockContent = new ArrayList<ElementHandlerDefault>();
		  // Despite the indentation, this add is outside the if and runs on every call, including
		  // the first one that creates the list.
		  this.egContentBlockContent.add(egContentBlockContent);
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
	  // When getValue returns null, the field keeps its previous value, which is null on a new
	  // handler.
	  if (attrVal != null)
		      setElement( attrVal);
	  /** 
	   * Set the attribute uri
	   */
	  attrVal = getValue(atts, "uri");
	  // The method's uri parameter shadows the field, so the attribute value reaches the field
	  // only through setUri.
	  if (attrVal != null)
		      setUri( attrVal);
      // Both attributes are stored before the base class does its own start handling.
      super.startElement(uri, localName, qName, atts); 
   }	
      
   
       /**
     * Attach a child to this element 
	 */
	public void attachChild(IElementHandler child){
	   // Every child is cast to ElementHandlerDefault before its ids are read, so a handler of
	   // another IElementHandler type throws ClassCastException here. A namespace 16 child whose
	   // ordinal is not listed drops out of the switch and is checked again below.
	   if(((ElementHandlerDefault)child).namespaceId == 16){
		   // The cases match on the enum ordinal, so inserting or reordering ElementNames
		   // constants shifts these numbers and reroutes children.
		   switch(((ElementHandlerDefault)child).elementId.ordinal()){
			   case 1805:
				     setEgContentBlockContent((ElementHandlerDefault) child ); 
				   return;
                case 1806:
				     setEgContentBlockContent((ElementHandlerDefault) child ); 
				   return;
		   }
	   }
        if(((ElementHandlerDefault)child).namespaceId == 35){
		   switch(((ElementHandlerDefault)child).elementId.ordinal()){
			   case 574:
			         setEgContentBlockContent((ElementHandlerDefault) child ); 
				   return;
                case 575:
				     setEgContentBlockContent((ElementHandlerDefault) child ); 
				   return;
                case 796:
				     setEgContentBlockContent((ElementHandlerDefault) child ); 
				   return;
                case 797:
				     setEgContentBlockContent((ElementHandlerDefault) child ); 
				   return;
                // Ordinal 883 is the id that createChild turns into a nested CTCustomXmlBlock, so
                // nested blocks become entries in this same content list.
                case 883:
				     setEgContentBlockContent((ElementHandlerDefault) child ); 
				   return;
                case 888:
				     setEgContentBlockContent((ElementHandlerDefault) child ); 
				   return;
                case 889:
				     setEgContentBlockContent((ElementHandlerDefault) child ); 
				   return;
                case 890:
				     setEgContentBlockContent((ElementHandlerDefault) child ); 
				   return;
                case 891:
				     setEgContentBlockContent((ElementHandlerDefault) child ); 
				   return;
                case 892:
				     setEgContentBlockContent((ElementHandlerDefault) child ); 
				   return;
                case 893:
				     setEgContentBlockContent((ElementHandlerDefault) child ); 
				   return;
                case 894:
				     setEgContentBlockContent((ElementHandlerDefault) child ); 
				   return;
                case 895:
				     setEgContentBlockContent((ElementHandlerDefault) child ); 
				   return;
                case 896:
				     // This is the only case kept apart from the list, and the cast throws if the
				     // handler is not a CTCustomXmlPr.
				     setCustomXmlPr((CTCustomXmlPr) child );
				   return;
                case 976:
				     setEgContentBlockContent((ElementHandlerDefault) child ); 
				   return;
                case 1461:
				     setEgContentBlockContent((ElementHandlerDefault) child ); 
				   return;
                case 1708:
				     setEgContentBlockContent((ElementHandlerDefault) child ); 
				   return;
                case 1709:
				     setEgContentBlockContent((ElementHandlerDefault) child ); 
				   return;
                case 1710:
				     setEgContentBlockContent((ElementHandlerDefault) child ); 
				   return;
                case 1711:
				     setEgContentBlockContent((ElementHandlerDefault) child ); 
				   return;
                case 1712:
				     setEgContentBlockContent((ElementHandlerDefault) child ); 
				   return;
                case 1713:
				     setEgContentBlockContent((ElementHandlerDefault) child ); 
				   return;
                case 1856:
				     setEgContentBlockContent((ElementHandlerDefault) child ); 
				   return;
                case 1896:
				     setEgContentBlockContent((ElementHandlerDefault) child ); 
				   return;
                case 1897:
				     setEgContentBlockContent((ElementHandlerDefault) child ); 
				   return;
                case 2001:
				     setEgContentBlockContent((ElementHandlerDefault) child ); 
				   return;
                // Ordinal 2206 is built by createChild as a CTSdtBlock and is stored alongside the
                // other content.
                case 2206:
				     setEgContentBlockContent((ElementHandlerDefault) child ); 
				   return;
                case 2517:
				     setEgContentBlockContent((ElementHandlerDefault) child ); 
				   return;
		   }
	   }
 
  
     // A child matched by neither switch, for example namespace 35 with ordinal 1, is passed to
     // the base attachChild instead of being stored in this object.
     super.attachChild(child);
  }       	

       /**
     * Create a child for this element 
	 */
	 public  IElementHandler createChild(int namespaceId, ElementNames elementId) {

		   // For example, createChild(35, ordinal 883) returns a fresh CTCustomXmlBlock, so blocks
		   // can nest to any depth. Ordinal 896, or any namespace 16 id, falls through to
		   // super.createChild.
		   if(namespaceId == 35){
			   switch(elementId.ordinal()){
				   case 883:
					   return new CTCustomXmlBlock(namespaceId, elementId);					
				   case 2206:
					   return new CTSdtBlock(namespaceId, elementId);					
		   }
	   }
	   
       return super.createChild(namespaceId, elementId);
    } 
}
