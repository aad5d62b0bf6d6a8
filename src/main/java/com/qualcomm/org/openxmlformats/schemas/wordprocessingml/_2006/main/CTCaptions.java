package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * This table stores information about all caption types used within the linked to or embedded document.
 *
 */
public class CTCaptions  extends ElementHandlerDefault {


	
	public CTAutoCaptions		autoCaptions;
	public  List<CTCaption>	caption;
	


	public CTCaptions(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}
	
	/**
	 * @param autoCaptions the autoCaptions to set
	 */
	public void setAutoCaptions(CTAutoCaptions autoCaptions) {
		this.autoCaptions = autoCaptions;
	}

	/**
	 * @param caption the caption to set
	 */
	public void setCaption(CTCaption caption) {
		if(this.caption==null){
			this.caption=new ArrayList<CTCaption>();
		}
		this.caption.add(caption);
	}

	/**
	 * Children whose namespace id or element ordinal is not matched fall through to the base
	 * handler.
	 */
	@Override
	public void attachChild(IElementHandler eh) {
		// 35 is the namespace id; 467 and 670 are the element ordinals of autoCaptions and caption
		if(((ElementHandlerDefault)eh).namespaceId==35){
			// The switch depends on ElementNames ordinals, so reordering that enum would send
			// children to the wrong case.
			int eleId=((ElementHandlerDefault)eh).elementId.ordinal();
			switch(eleId){
			case 467:
				// A later autoCaptions child replaces an earlier one.
				setAutoCaptions((CTAutoCaptions)eh);
				break;
			case 670:
				setCaption((CTCaption)eh);
				break;
			default:
				super.attachChild(eh);				
			}
		}else{
			super.attachChild(eh);
		}
	}

}
