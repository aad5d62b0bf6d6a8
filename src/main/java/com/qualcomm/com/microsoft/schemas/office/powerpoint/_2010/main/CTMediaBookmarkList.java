/*
 * Handler that builds a list of bookmark child handlers. It appends each child that attachChild
 * recognises by namespace id and element ordinal, and sends the rest to the default handler.
 */
package com.qualcomm.com.microsoft.schemas.office.powerpoint._2010.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTMediaBookmarkList extends ElementHandlerDefault{

    /**
     * Created on the first bookmark, so a list element with no bookmarks leaves this null rather
     * than empty.
     */
    public List<CTMediaBookmark> bmk;

    public void setBmk(CTMediaBookmark bmk){
        if (this.bmk == null){
            this.bmk = new ArrayList<CTMediaBookmark>();
        }
        this.bmk.add(bmk);
    }

    public CTMediaBookmarkList(int namespaceId, ElementNames elementId){
        super(namespaceId, elementId);
    }


    @Override
    public void attachChild(IElementHandler eh) {

        if (((ElementHandlerDefault)eh).namespaceId==50){
            switch (((ElementHandlerDefault)eh).elementId.ordinal()){
                // Children with namespace 50 and ordinal 561 are cast to CTMediaBookmark and
                // appended in attachment order. Duplicates are not filtered.
                case 561:
                    setBmk((CTMediaBookmark)eh);
                    break;
                default:
                    super.attachChild(eh);
                    break;
            }
        }else {
            super.attachChild(eh);
        }
    }

}
