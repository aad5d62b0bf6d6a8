package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * This is the handler for CT_CustomXmlPr
 */
public class CTCustomXmlPr extends ElementHandlerDefault{

	
	/**
	 * Constructor  
	 */
	public CTCustomXmlPr(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

   /** 
    * Store the list of children of CT_Attr
    */
   public List<CTAttr> attr;
   /**
    * Each call appends, so repeated attr children are all kept in document order; the list is null
    * until the first one.
    */
   public void setAttr(CTAttr  attr){
	   if (this.attr == null)
		   this.attr = new ArrayList<CTAttr>();
		  this.attr.add(attr);
   }

   /** 
    * Store the child element of customXmlPr placeholder
	*/
   public  CTString placeholder;
   /**
    * A later placeholder replaces an earlier one.
    */
   public  void  setPlaceholder( CTString placeholder ) {
	   this.placeholder = placeholder;
   }

    
       /**
     * Attach a child to this element 
	 */
	public void attachChild(IElementHandler child){
	   // Only namespace 35 ordinals 456 and 1958 are kept here; the cast assumes the child extends
	   // ElementHandlerDefault.
	   if(((ElementHandlerDefault)child).namespaceId == 35){
		   switch(((ElementHandlerDefault)child).elementId.ordinal()){
			   case 456:
				     // The cast requires the superclass createChild to have produced a CTAttr for
				     // this ordinal, since it is not built here.
				     setAttr((CTAttr) child );
				   return;
                case 1958:
				     setPlaceholder((CTString) child );
				   return;
		   }
	   }
 
  
     // Unmatched children go to the superclass handling.
     super.attachChild(child);
  }       	

       /**
     * Create a child for this element 
	 */
	 public  IElementHandler createChild(int namespaceId, ElementNames elementId) {

		   if(namespaceId == 35){
			   switch(elementId.ordinal()){
				   // Only the placeholder gets a specific handler here; attr children rely on the
				   // superclass to build them.
				   case 1958:
					   return new CTString(namespaceId, elementId);					
		   }
	   }
	   
       return super.createChild(namespaceId, elementId);
    } 
}
