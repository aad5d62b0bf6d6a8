/*
 * Collects the reply structure of Word extended comments. When the commentsEx element starts, the
 * listener registers itself as the child listener; at the end of each commentEx it appends to two
 * parallel lists. One list records whether the entry has a paraIdParent. The other records the
 * one-based position of the latest entry without one.
 */
package com.syvinex.zmps.conversion.docx;

import com.qualcomm.com.microsoft.schemas.office.word._2012.wordml.CTCommentEx;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.SAXContentHandler;

import java.util.ArrayList;
import java.util.HashMap;

public class CommentExListener extends BaseListener {

    /**
     * Both lists are indexed by the order in which commentEx elements end.
     */
    ArrayList<Boolean> paraParent = null;
    ArrayList<Integer> idList = null;
    public HashMap<Boolean, Integer> commentsEx = null;
    private SAXContentHandler sch;
    public int count = 0;
    /**
     * Starts at 1, so a reply that appears before any top-level entry maps to the first entry.
     */
    private int lastParent = 1;

    @Override
    public void endElement(SAXContentHandler saxHandler) {
        // Keeps the first handler it receives and ignores any later one.
        if(sch == null) {
            sch = saxHandler;
        }
        Log.logPrintf(2, "Start event received in " + this.getClass().getName() + "\n");
        SAXContentHandler.EHTracker ehTracker = sch.getAncestor(0);
        if (paraParent == null) {
            paraParent = new ArrayList<Boolean>();
        }
        if (idList == null) {
            idList = new ArrayList<Integer>();
        }
        switch (ehTracker.elementId.ordinal()) {
            case ElementNames.ID_commentEx: // commentEx element
                count++;
                CTCommentEx cmntEx = (CTCommentEx) ehTracker.elementHandler;
                // Example: entries top, reply, reply, top give paraParent [false, true, true,
                // false] and idList [1, 1, 1, 4].
                if (cmntEx.paraIdParent != null) {
                    paraParent.add(new Boolean(true));
                    idList.add(new Integer(lastParent));
                }
                else {
                    lastParent = count;
                    paraParent.add(new Boolean(false));
                    idList.add(new Integer(lastParent));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void startElement(SAXContentHandler sch) {

        Log.logPrintf(2, "Start event received in " + this.getClass().getName() + "\n");

        SAXContentHandler.EHTracker ehTracker = sch.getAncestor(0);

        switch (ehTracker.elementId.ordinal()) {
            case ElementNames.ID_commentsEx:
                sch.setChildListener(this);
                break;
            default:
                break;
        }
    }

    private void processReply() {

    }

}
