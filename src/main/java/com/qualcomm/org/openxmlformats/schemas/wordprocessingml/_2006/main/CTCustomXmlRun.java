/*
 * Collects one custom XML run element from SAX events. Attributes are captured in startElement,
 * and child handlers are sorted in attachChild. Its content list accepts the widest id set of
 * these handlers, adding ordinals such as 512, 998, 1235, 1428, 2041, 2337 and 2454. The class
 * does not override createChild, so every nested handler, including a nested 883 or 2206, is built
 * by the base class.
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
 * This is the handler for CT_CustomXmlRun
 */
public class CTCustomXmlRun extends ElementHandlerDefault{

	
	/**
	 * Constructor  
	 */
	public CTCustomXmlRun(int namespaceId, ElementNames elementId) {
		// The namespace id and element enum reach the base class, and a parent's attachChild later
		// reads them back through the namespaceId and elementId fields.
		super(namespaceId, elementId);
	}

   /** 
    * Store the child element of customXmlRun customXmlPr
	*/
   public  CTCustomXmlPr customXmlPr;
   /**
    * Stores a single CTCustomXmlPr reference, and the last matching child wins.
    */
   public  void  setCustomXmlPr( CTCustomXmlPr customXmlPr ) {
	   this.customXmlPr = customXmlPr;
   }

   /** 
    * Store the list of children of group EG_PContent
    */
   public List<ElementHandlerDefault> egpContent;
   /**
    * The list comes into being on the first content child and is null before that. Entries keep
    * arrival order, and the same handler added twice appears twice.
    */
   public void setEgpContent(ElementHandlerDefault  egpContent){
	   if (this.egpContent == null)
		   this.egpContent = new ArrayList<ElementHandlerDefault>();
		  // The append executes on every call, whether or not the list was just created.
		  this.egpContent.add(egpContent);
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
	  // When getValue returns null, an earlier value of element is kept.
	  if (attrVal != null)
		      setElement( attrVal);
	  /** 
	   * Set the attribute uri
	   */
	  attrVal = getValue(atts, "uri");
	  // The uri parameter is the SAX namespace URI and hides the field, so assignment goes through
	  // setUri.
	  if (attrVal != null)
		      setUri( attrVal);
      // By the time the base class handles the start event, both attribute fields have been filled
      // in.
      super.startElement(uri, localName, qName, atts); 
   }	
      
   
       /**
     * Attach a child to this element 
	 */
	public void attachChild(IElementHandler child){
	   // A null child throws NullPointerException, and a child that is not an
	   // ElementHandlerDefault throws ClassCastException when its ids are read. Only ordinals 1805
	   // and 1806 are accepted from namespace 16.
	   if(((ElementHandlerDefault)child).namespaceId == 16){
		   // Matching by ordinal means the cases remap if ElementNames constants are reordered.
		   switch(((ElementHandlerDefault)child).elementId.ordinal()){
			   case 1805:
				     setEgpContent((ElementHandlerDefault) child ); 
				   return;
                case 1806:
				     setEgpContent((ElementHandlerDefault) child ); 
				   return;
		   }
	   }
        if(((ElementHandlerDefault)child).namespaceId == 35){
		   switch(((ElementHandlerDefault)child).elementId.ordinal()){
			   // Ordinal 512 is accepted only by this run handler's list among these handlers.
			   case 512:
				     setEgpContent((ElementHandlerDefault) child ); 
				   return;
                case 574:
				     setEgpContent((ElementHandlerDefault) child ); 
				   return;
                case 575:
				     setEgpContent((ElementHandlerDefault) child ); 
				   return;
                case 796:
				     setEgpContent((ElementHandlerDefault) child ); 
				   return;
                case 797:
				     setEgpContent((ElementHandlerDefault) child ); 
				   return;
                case 883:
				     setEgpContent((ElementHandlerDefault) child ); 
				   return;
                case 888:
				     setEgpContent((ElementHandlerDefault) child ); 
				   return;
                case 889:
				     setEgpContent((ElementHandlerDefault) child ); 
				   return;
                case 890:
				     setEgpContent((ElementHandlerDefault) child ); 
				   return;
                case 891:
				     setEgpContent((ElementHandlerDefault) child ); 
				   return;
                case 892:
				     setEgpContent((ElementHandlerDefault) child ); 
				   return;
                case 893:
				     setEgpContent((ElementHandlerDefault) child ); 
				   return;
                case 894:
				     setEgpContent((ElementHandlerDefault) child ); 
				   return;
                case 895:
				     setEgpContent((ElementHandlerDefault) child ); 
				   return;
                case 896:
				     // The only child stored outside the list, and it must be a CTCustomXmlPr or
				     // the cast throws.
				     setCustomXmlPr((CTCustomXmlPr) child );
				   return;
                case 976:
				     setEgpContent((ElementHandlerDefault) child ); 
				   return;
                case 998:
				     setEgpContent((ElementHandlerDefault) child ); 
				   return;
                case 1235:
				     setEgpContent((ElementHandlerDefault) child ); 
				   return;
                case 1428:
				     setEgpContent((ElementHandlerDefault) child ); 
				   return;
                case 1461:
				     setEgpContent((ElementHandlerDefault) child ); 
				   return;
                case 1708:
				     setEgpContent((ElementHandlerDefault) child ); 
				   return;
                case 1709:
				     setEgpContent((ElementHandlerDefault) child ); 
				   return;
                case 1710:
				     setEgpContent((ElementHandlerDefault) child ); 
				   return;
                case 1711:
				     setEgpContent((ElementHandlerDefault) child ); 
				   return;
                case 1712:
				     setEgpContent((ElementHandlerDefault) child ); 
				   return;
                case 1713:
				     setEgpContent((ElementHandlerDefault) child ); 
				   return;
                case 1896:
				     setEgpContent((ElementHandlerDefault) child ); 
				   return;
                case 1897:
				     setEgpContent((ElementHandlerDefault) child ); 
				   return;
                case 2001:
				     setEgpContent((ElementHandlerDefault) child ); 
				   return;
                case 2041:
				     setEgpContent((ElementHandlerDefault) child ); 
				   return;
                // Nested 2206 and 883 children are appended like any other content, since no local
                // createChild gives them special types.
                case 2206:
				     setEgpContent((ElementHandlerDefault) child ); 
				   return;
                case 2337:
				     setEgpContent((ElementHandlerDefault) child ); 
				   return;
                case 2454:
				     setEgpContent((ElementHandlerDefault) child ); 
				   return;
		   }
	   }
 
  
     // Any child outside the two case lists, such as namespace 35 with ordinal 897, is passed up
     // to the base attachChild.
     super.attachChild(child);
  }       	

}
