/*
 * Collects one custom XML cell element from SAX events into public fields. Its attribute reading
 * and child routing follow the same steps as the block handler. The content list accepts ordinal
 * 2542 but not 1856 or 2517, and a nested 2206 id is built as a CTSdtCell. Children reach
 * attachChild one at a time and are kept in arrival order.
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
 * This is the handler for CT_CustomXmlCell
 */
public class CTCustomXmlCell extends ElementHandlerDefault{

	
	/**
	 * Constructor  
	 */
	public CTCustomXmlCell(int namespaceId, ElementNames elementId) {
		// The namespace id and element enum go to the base class; parents read them back from the
		// namespaceId and elementId fields when routing this handler.
		super(namespaceId, elementId);
	}

   /** 
    * Store the child element of customXmlCell customXmlPr
	*/
   public  CTCustomXmlPr customXmlPr;
   /**
    * A repeated customXmlPr child overwrites the earlier one, so only the last one is kept.
    */
   public  void  setCustomXmlPr( CTCustomXmlPr customXmlPr ) {
	   this.customXmlPr = customXmlPr;
   }

   /** 
    * Store the list of children of group EG_ContentCellContent
    */
   public List<ElementHandlerDefault> egContentCellContent;
   /**
    * Allocates the list on first use, so the field is null for a cell with no content children.
    * Later calls only append.
    */
   public void setEgContentCellContent(ElementHandlerDefault  egContentCellContent){
	   if (this.egContentCellContent == null)
		   this.egContentCellContent = new ArrayList<ElementHandlerDefault>();
		  // This line runs on every call; the if above guards only the allocation.
		  this.egContentCellContent.add(egContentCellContent);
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
	  // An absent attribute does not clear a value set earlier.
	  if (attrVal != null)
		      setElement( attrVal);
	  /** 
	   * Set the attribute uri
	   */
	  attrVal = getValue(atts, "uri");
	  // The field is written through setUri because the uri parameter here is the parser's
	  // namespace URI and hides the field.
	  if (attrVal != null)
		      setUri( attrVal);
      // The attribute fields are filled in before the base class processes the start event.
      super.startElement(uri, localName, qName, atts); 
   }	
      
   
       /**
     * Attach a child to this element 
	 */
	public void attachChild(IElementHandler child){
	   // If child is null, reading namespaceId throws NullPointerException, and a child that is
	   // not an ElementHandlerDefault throws ClassCastException. Two namespace 16 ordinals are
	   // accepted as cell content.
	   if(((ElementHandlerDefault)child).namespaceId == 16){
		   // Routing depends on the enum ordinal, so the numbers stay valid only while the
		   // ElementNames order is unchanged.
		   switch(((ElementHandlerDefault)child).elementId.ordinal()){
			   case 1805:
				     setEgContentCellContent((ElementHandlerDefault) child ); 
				   return;
                case 1806:
				     setEgContentCellContent((ElementHandlerDefault) child ); 
				   return;
		   }
	   }
        if(((ElementHandlerDefault)child).namespaceId == 35){
		   switch(((ElementHandlerDefault)child).elementId.ordinal()){
			   case 574:
				     setEgContentCellContent((ElementHandlerDefault) child ); 
				   return;
                case 575:
				     setEgContentCellContent((ElementHandlerDefault) child ); 
				   return;
                case 796:
				     setEgContentCellContent((ElementHandlerDefault) child ); 
				   return;
                case 797:
				     setEgContentCellContent((ElementHandlerDefault) child ); 
				   return;
                // Ordinal 883 is the id createChild builds as a nested CTCustomXmlCell, which then
                // lands in this list.
                case 883:
				     setEgContentCellContent((ElementHandlerDefault) child ); 
				   return;
                case 888:
				     setEgContentCellContent((ElementHandlerDefault) child ); 
				   return;
                case 889:
				     setEgContentCellContent((ElementHandlerDefault) child ); 
				   return;
                case 890:
				     setEgContentCellContent((ElementHandlerDefault) child ); 
				   return;
                case 891:
				     setEgContentCellContent((ElementHandlerDefault) child ); 
				   return;
                case 892:
				     setEgContentCellContent((ElementHandlerDefault) child ); 
				   return;
                case 893:
				     setEgContentCellContent((ElementHandlerDefault) child ); 
				   return;
                case 894:
				     setEgContentCellContent((ElementHandlerDefault) child ); 
				   return;
                case 895:
				     setEgContentCellContent((ElementHandlerDefault) child ); 
				   return;
                case 896:
				     // The cast assumes the handler for ordinal 896 is a CTCustomXmlPr and throws
				     // otherwise.
				     setCustomXmlPr((CTCustomXmlPr) child );
				   return;
                case 976:
				     setEgContentCellContent((ElementHandlerDefault) child ); 
				   return;
                case 1461:
				     setEgContentCellContent((ElementHandlerDefault) child ); 
				   return;
                case 1708:
				     setEgContentCellContent((ElementHandlerDefault) child ); 
				   return;
                case 1709:
				     setEgContentCellContent((ElementHandlerDefault) child ); 
				   return;
                case 1710:
				     setEgContentCellContent((ElementHandlerDefault) child ); 
				   return;
                case 1711:
				     setEgContentCellContent((ElementHandlerDefault) child ); 
				   return;
                case 1712:
				     setEgContentCellContent((ElementHandlerDefault) child ); 
				   return;
                case 1713:
				     setEgContentCellContent((ElementHandlerDefault) child ); 
				   return;
                case 1896:
				     setEgContentCellContent((ElementHandlerDefault) child ); 
				   return;
                case 1897:
				     setEgContentCellContent((ElementHandlerDefault) child ); 
				   return;
                case 2001:
				     setEgContentCellContent((ElementHandlerDefault) child ); 
				   return;
                case 2206:
				     setEgContentCellContent((ElementHandlerDefault) child ); 
				   return;
                // Ordinal 2542 is accepted here but not by the block handler, which accepts 1856
                // and 2517 instead.
                case 2542:
				     setEgContentCellContent((ElementHandlerDefault) child ); 
				   return;
		   }
	   }
 
  
     // Ids outside both switches are handed to the base class and are not recorded in any field of
     // this class.
     super.attachChild(child);
  }       	

       /**
     * Create a child for this element 
	 */
	 public  IElementHandler createChild(int namespaceId, ElementNames elementId) {

		   // For example, createChild(35, ordinal 2206) returns a CTSdtCell and ordinal 883
		   // returns another CTCustomXmlCell. Every other pair goes to the base factory.
		   if(namespaceId == 35){
			   switch(elementId.ordinal()){
				   case 883:
					   return new CTCustomXmlCell(namespaceId, elementId);					
				   case 2206:
					   return new CTSdtCell(namespaceId, elementId);					
		   }
	   }
	   
       return super.createChild(namespaceId, elementId);
    } 
}
