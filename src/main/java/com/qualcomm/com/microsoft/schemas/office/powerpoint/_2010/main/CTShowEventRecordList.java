/*
 * Gathers event record children of seven different element ordinals into one mixed list and keeps
 * the order in which they are attached. Every matching ordinal in namespace 50 goes to the same
 * setter, while other children fall through to the base attachChild.
 */
package com.qualcomm.com.microsoft.schemas.office.powerpoint._2010.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * CT_ShowEventRecordList
**/
public class CTShowEventRecordList extends ElementHandlerDefault {

	/**
	 * Typed as ElementHandlerDefault because it holds several record classes; readers must use
	 * instanceof or elementId to tell the entries apart.
	 */
	public List<ElementHandlerDefault> triggerEvtOrPlayEvtOrStopEvt;

	public CTShowEventRecordList(int namespaceId, ElementNames elementId){
		super(namespaceId, elementId);
	}


	public void setTriggerEvtOrPlayEvtOrStopEvt(ElementHandlerDefault val ){
		// Null until the first record is added, so an empty record list leaves the field null.
		if(triggerEvtOrPlayEvtOrStopEvt == null)triggerEvtOrPlayEvtOrStopEvt = new ArrayList<ElementHandlerDefault>();
		triggerEvtOrPlayEvtOrStopEvt.add(val);
	}
	@Override
	public void attachChild(IElementHandler eh){
		switch(((ElementHandlerDefault)eh).namespaceId){

		case 50:
			// cases are ElementNames ordinals of the event record elements
			switch(((ElementHandlerDefault)eh).elementId.ordinal()){

			// All seven cases make the same call and only list the ordinals that are accepted; to
			// accept a new record kind, add its ordinal here.
			case 1778:
				this.setTriggerEvtOrPlayEvtOrStopEvt((ElementHandlerDefault)eh);
				break;

			case 1887:
				this.setTriggerEvtOrPlayEvtOrStopEvt((ElementHandlerDefault)eh);
				break;

			case 1961:
				this.setTriggerEvtOrPlayEvtOrStopEvt((ElementHandlerDefault)eh);
				break;

			case 2107:
				this.setTriggerEvtOrPlayEvtOrStopEvt((ElementHandlerDefault)eh);
				break;

			case 2219:
				this.setTriggerEvtOrPlayEvtOrStopEvt((ElementHandlerDefault)eh);
				break;

			case 2415:
				this.setTriggerEvtOrPlayEvtOrStopEvt((ElementHandlerDefault)eh);
				break;

			case 2675:
				this.setTriggerEvtOrPlayEvtOrStopEvt((ElementHandlerDefault)eh);
				break;

			default:
				super.attachChild(eh);
				break;
			}
			break;
		default:
			super.attachChild(eh);
			break;
		}
	}

}
