/*
 * Collects the children of a content element into one ordered list, and supplies dedicated handler
 * types for two of them. While parsing, the base class asks createChild for a handler when a child
 * element starts and later passes the finished handler to attachChild. createChild builds the two
 * special types and leaves every other child to the superclass. attachChild appends any child
 * whose namespace and ordinal appear in its tables to egContentCellContent and sends the rest to
 * super.attachChild. The list therefore keeps document order and can hold handlers of mixed types.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTSdtContentCell extends ElementHandlerDefault {
    /**
     * Stays null until the first matching child is attached, so readers must treat null as "no
     * content" rather than expect an empty list; duplicate children are kept as separate entries.
     */
    public List<ElementHandlerDefault> egContentCellContent;
    public CTSdtContentCell(int elNs, ElementNames elId) {
        super(elNs, elId);
    }

    /**
     * Creates the ArrayList lazily and appends, so children attached in the order A, B, A leave
     * the list as [A, B, A].
     */
    public void setEgContentCellContent(ElementHandlerDefault val) {if(egContentCellContent==null)egContentCellContent=new ArrayList<ElementHandlerDefault>();egContentCellContent.add(val);}

    /**
     * Each child is cast to ElementHandlerDefault to read namespaceId and elementId, so a handler
     * of another class throws ClassCastException here. The namespace 16 table is checked first. A
     * namespace 16 child with an unlisted ordinal then fails the namespace 35 test and reaches
     * super.attachChild.
     */
    @Override public void attachChild(IElementHandler eh) {
        if(((ElementHandlerDefault)eh).namespaceId==16) switch(((ElementHandlerDefault)eh).elementId.ordinal()){
            case 1805 :
                setEgContentCellContent((ElementHandlerDefault)eh);
                return;
            case 1806 :
                setEgContentCellContent((ElementHandlerDefault)eh);
                return;
        }
        // Every case does the same thing and returns at once, so only whether the ordinal is in
        // the table matters; adding a case is all it takes to route that child into the list.
        if(((ElementHandlerDefault)eh).namespaceId==35) switch(((ElementHandlerDefault)eh).elementId.ordinal()){
            case 574 :
                setEgContentCellContent((ElementHandlerDefault)eh);
                return;
            case 575 :
                setEgContentCellContent((ElementHandlerDefault)eh);
                return;
            case 796 :
                setEgContentCellContent((ElementHandlerDefault)eh);
                return;
            case 797 :
                setEgContentCellContent((ElementHandlerDefault)eh);
                return;
            case 883 :
                setEgContentCellContent((ElementHandlerDefault)eh);
                return;
            case 888 :
                setEgContentCellContent((ElementHandlerDefault)eh);
                return;
            case 889 :
                setEgContentCellContent((ElementHandlerDefault)eh);
                return;
            case 890 :
                setEgContentCellContent((ElementHandlerDefault)eh);
                return;
            case 891 :
                setEgContentCellContent((ElementHandlerDefault)eh);
                return;
            case 892 :
                setEgContentCellContent((ElementHandlerDefault)eh);
                return;
            case 893 :
                setEgContentCellContent((ElementHandlerDefault)eh);
                return;
            case 894 :
                setEgContentCellContent((ElementHandlerDefault)eh);
                return;
            case 895 :
                setEgContentCellContent((ElementHandlerDefault)eh);
                return;
            case 976 :
                setEgContentCellContent((ElementHandlerDefault)eh);
                return;
            case 1461 :
                setEgContentCellContent((ElementHandlerDefault)eh);
                return;
            case 1708 :
                setEgContentCellContent((ElementHandlerDefault)eh);
                return;
            case 1709 :
                setEgContentCellContent((ElementHandlerDefault)eh);
                return;
            case 1710 :
                setEgContentCellContent((ElementHandlerDefault)eh);
                return;
            case 1711 :
                setEgContentCellContent((ElementHandlerDefault)eh);
                return;
            case 1712 :
                setEgContentCellContent((ElementHandlerDefault)eh);
                return;
            case 1713 :
                setEgContentCellContent((ElementHandlerDefault)eh);
                return;
            case 1896 :
                setEgContentCellContent((ElementHandlerDefault)eh);
                return;
            case 1897 :
                setEgContentCellContent((ElementHandlerDefault)eh);
                return;
            case 2001 :
                setEgContentCellContent((ElementHandlerDefault)eh);
                return;
            case 2206 :
                setEgContentCellContent((ElementHandlerDefault)eh);
                return;
            case 2542 :
                setEgContentCellContent((ElementHandlerDefault)eh);
                return;
        }
        // Reached for any child outside both tables, for example a namespace 35 child with ordinal
        // 2659, which no case here lists.
        super.attachChild(eh);
    }

    /**
     * Only namespace 35 gets special handlers: ordinal 883 yields CTCustomXmlCell and 2206 yields
     * CTSdtCell. Both ordinals are also in attachChild's table, so these handlers end up in
     * egContentCellContent. Any other pair, including an unmatched ordinal in namespace 35, falls
     * out of both switches to super.createChild.
     */
    @Override public IElementHandler createChild(int nsId, ElementNames elId) {
        switch(nsId){
            case 35 :switch(elId.ordinal()){
                case 883 :
                    return new CTCustomXmlCell(nsId,elId);
                case 2206 :
                    return new CTSdtCell(nsId,elId);
            }
        }
        return super.createChild(nsId, elId);
    }
}
