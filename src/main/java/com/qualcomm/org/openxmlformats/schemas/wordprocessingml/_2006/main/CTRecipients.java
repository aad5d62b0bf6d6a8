package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTRecipients extends ElementHandlerDefault {

    /*

        Elements handled by this class:

        recipientData CT_RecipientData

    */

    public List<CTRecipientData> recipientData;

    public CTRecipients(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);

    }

    /**
     * The list is allocated on the first call and keeps every entry in arrival order, duplicates
     * included. It stays null when no child arrives.
     */
    public void setRecipientData(CTRecipientData val) {
        if (recipientData == null)
            recipientData = new ArrayList<CTRecipientData>();

        recipientData.add(val);
    }

    @Override
    public void attachChild(IElementHandler eh) {
        if (((ElementHandlerDefault) eh).namespaceId == 35) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 2075:
                    setRecipientData((CTRecipientData) eh);
                    break;
                default:
                    super.attachChild(eh);
            }

            return;
        }
        super.attachChild(eh);
    }

    /**
     * Chooses the handler type before the child element is parsed, and attachChild later receives
     * the same object.
     */
    @Override
    public IElementHandler createChild(int namespaceId, ElementNames elementId) {
        IElementHandler ih;
         if (namespaceId == 35) {
            switch (elementId.ordinal()) {
               case 2075:
                   // The new handler carries namespace id 35, so the namespace check in
                   // attachChild routes it to setRecipientData.
                   ih= new CTRecipientData(35, elementId);
                   break;
               default:
                   ih= super.createChild(namespaceId, elementId);
            }
        }
        else {
            // Children from any other namespace get whatever handler the superclass creates.
            ih=super.createChild(namespaceId, elementId);
        }
        return ih;
    }

}
