/*
 * Gathers the children of a content element into one ordered list, egpContent, without building
 * any handler types of its own. There is no createChild override, so every child handler comes
 * from the superclass factory. attachChild then appends each child whose namespace and ordinal are
 * listed and passes the rest to super.attachChild. The list keeps document order and mixes
 * whatever handler types the superclass created.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTSdtContentRun extends ElementHandlerDefault {
    /**
     * Null until the first matching child is attached; callers must handle null as "no children"
     * and should expect repeated elements as separate entries.
     */
    public List<ElementHandlerDefault> egpContent;
    public CTSdtContentRun(int elNs, ElementNames elId) {
        super(elNs, elId);
    }

    /**
     * Lazily creates the ArrayList and appends, so the list only ever grows during a parse.
     */
    public void setEgpContent(ElementHandlerDefault val) {if(egpContent==null)egpContent=new ArrayList<ElementHandlerDefault>();egpContent.add(val);}

    /**
     * Casts each child to ElementHandlerDefault to read its namespace and ordinal, so a handler of
     * any other class throws ClassCastException. Namespace 16 accepts the same two ordinals as the
     * cell and row variants.
     */
    @Override public void attachChild(IElementHandler eh) {
        if(((ElementHandlerDefault)eh).namespaceId==16) switch(((ElementHandlerDefault)eh).elementId.ordinal()){
            case 1805 :
                setEgpContent((ElementHandlerDefault)eh);
                return;
            case 1806 :
                setEgpContent((ElementHandlerDefault)eh);
                return;
        }
        // This table covers every namespace 35 ordinal in the cell table except 2542 and adds 512,
        // 998, 1235, 1428, 2041, 2337 and 2454. Because createChild is not overridden, children
        // with ordinals 883 and 2206 are stored as whatever handler the superclass built.
        if(((ElementHandlerDefault)eh).namespaceId==35) switch(((ElementHandlerDefault)eh).elementId.ordinal()){
            case 512 :
                setEgpContent((ElementHandlerDefault)eh);
                return;
            case 574 :
                setEgpContent((ElementHandlerDefault)eh);
                return;
            case 575 :
                setEgpContent((ElementHandlerDefault)eh);
                return;
            case 796 :
                setEgpContent((ElementHandlerDefault)eh);
                return;
            case 797 :
                setEgpContent((ElementHandlerDefault)eh);
                return;
            case 883 :
                setEgpContent((ElementHandlerDefault)eh);
                return;
            case 888 :
                setEgpContent((ElementHandlerDefault)eh);
                return;
            case 889 :
                setEgpContent((ElementHandlerDefault)eh);
                return;
            case 890 :
                setEgpContent((ElementHandlerDefault)eh);
                return;
            case 891 :
                setEgpContent((ElementHandlerDefault)eh);
                return;
            case 892 :
                setEgpContent((ElementHandlerDefault)eh);
                return;
            case 893 :
                setEgpContent((ElementHandlerDefault)eh);
                return;
            case 894 :
                setEgpContent((ElementHandlerDefault)eh);
                return;
            case 895 :
                setEgpContent((ElementHandlerDefault)eh);
                return;
            case 976 :
                setEgpContent((ElementHandlerDefault)eh);
                return;
            case 998 :
                setEgpContent((ElementHandlerDefault)eh);
                return;
            case 1235 :
                setEgpContent((ElementHandlerDefault)eh);
                return;
            case 1428 :
                setEgpContent((ElementHandlerDefault)eh);
                return;
            case 1461 :
                setEgpContent((ElementHandlerDefault)eh);
                return;
            case 1708 :
                setEgpContent((ElementHandlerDefault)eh);
                return;
            case 1709 :
                setEgpContent((ElementHandlerDefault)eh);
                return;
            case 1710 :
                setEgpContent((ElementHandlerDefault)eh);
                return;
            case 1711 :
                setEgpContent((ElementHandlerDefault)eh);
                return;
            case 1712 :
                setEgpContent((ElementHandlerDefault)eh);
                return;
            case 1713 :
                setEgpContent((ElementHandlerDefault)eh);
                return;
            case 1896 :
                setEgpContent((ElementHandlerDefault)eh);
                return;
            case 1897 :
                setEgpContent((ElementHandlerDefault)eh);
                return;
            case 2001 :
                setEgpContent((ElementHandlerDefault)eh);
                return;
            case 2041 :
                setEgpContent((ElementHandlerDefault)eh);
                return;
            case 2206 :
                setEgpContent((ElementHandlerDefault)eh);
                return;
            case 2337 :
                setEgpContent((ElementHandlerDefault)eh);
                return;
            case 2454 :
                setEgpContent((ElementHandlerDefault)eh);
                return;
        }
        // Reached for any child not matched above, including namespace 35 ordinals 2542 and 2659,
        // which the cell and row tables accept.
        super.attachChild(eh);
    }
}
