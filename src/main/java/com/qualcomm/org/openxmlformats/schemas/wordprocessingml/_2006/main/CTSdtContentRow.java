/*
 * Gathers a content element's children into one ordered list and builds dedicated handlers for two
 * of them, mirroring the cell variant but with row-level types. createChild is called as each
 * child starts and returns CTCustomXmlRow or CTSdtRow for two ordinals, deferring to the
 * superclass otherwise. attachChild receives each finished child and appends it to
 * egContentRowContent when its namespace and ordinal are listed, or passes it to super.attachChild
 * otherwise.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTSdtContentRow extends ElementHandlerDefault {
    /**
     * Null until a matching child arrives, so consumers need a null check; entries stay in the
     * order the children were attached, repeats included.
     */
    public List<ElementHandlerDefault> egContentRowContent;
    public CTSdtContentRow(int elNs, ElementNames elId) {
        super(elNs, elId);
    }

    /**
     * Allocates the list on the first call only, so later calls just append.
     */
    public void setEgContentRowContent(ElementHandlerDefault val) {if(egContentRowContent==null)egContentRowContent=new ArrayList<ElementHandlerDefault>();egContentRowContent.add(val);}

    /**
     * The casts assume every child extends ElementHandlerDefault. The namespace 35 table matches
     * the cell variant except that it lists 2659 where that one lists 2542, so a namespace 35
     * child with ordinal 2542 goes to super.attachChild here.
     */
    @Override public void attachChild(IElementHandler eh) {
        if(((ElementHandlerDefault)eh).namespaceId==16) switch(((ElementHandlerDefault)eh).elementId.ordinal()){
            case 1805 :
                setEgContentRowContent((ElementHandlerDefault)eh);
                return;
            case 1806 :
                setEgContentRowContent((ElementHandlerDefault)eh);
                return;
        }
        // Each listed ordinal appends and returns immediately, so a child is stored at most once
        // even if it could match more than one block.
        if(((ElementHandlerDefault)eh).namespaceId==35) switch(((ElementHandlerDefault)eh).elementId.ordinal()){
            case 574 :
                setEgContentRowContent((ElementHandlerDefault)eh);
                return;
            case 575 :
                setEgContentRowContent((ElementHandlerDefault)eh);
                return;
            case 796 :
                setEgContentRowContent((ElementHandlerDefault)eh);
                return;
            case 797 :
                setEgContentRowContent((ElementHandlerDefault)eh);
                return;
            case 883 :
                setEgContentRowContent((ElementHandlerDefault)eh);
                return;
            case 888 :
                setEgContentRowContent((ElementHandlerDefault)eh);
                return;
            case 889 :
                setEgContentRowContent((ElementHandlerDefault)eh);
                return;
            case 890 :
                setEgContentRowContent((ElementHandlerDefault)eh);
                return;
            case 891 :
                setEgContentRowContent((ElementHandlerDefault)eh);
                return;
            case 892 :
                setEgContentRowContent((ElementHandlerDefault)eh);
                return;
            case 893 :
                setEgContentRowContent((ElementHandlerDefault)eh);
                return;
            case 894 :
                setEgContentRowContent((ElementHandlerDefault)eh);
                return;
            case 895 :
                setEgContentRowContent((ElementHandlerDefault)eh);
                return;
            case 976 :
                setEgContentRowContent((ElementHandlerDefault)eh);
                return;
            case 1461 :
                setEgContentRowContent((ElementHandlerDefault)eh);
                return;
            case 1708 :
                setEgContentRowContent((ElementHandlerDefault)eh);
                return;
            case 1709 :
                setEgContentRowContent((ElementHandlerDefault)eh);
                return;
            case 1710 :
                setEgContentRowContent((ElementHandlerDefault)eh);
                return;
            case 1711 :
                setEgContentRowContent((ElementHandlerDefault)eh);
                return;
            case 1712 :
                setEgContentRowContent((ElementHandlerDefault)eh);
                return;
            case 1713 :
                setEgContentRowContent((ElementHandlerDefault)eh);
                return;
            case 1896 :
                setEgContentRowContent((ElementHandlerDefault)eh);
                return;
            case 1897 :
                setEgContentRowContent((ElementHandlerDefault)eh);
                return;
            case 2001 :
                setEgContentRowContent((ElementHandlerDefault)eh);
                return;
            case 2206 :
                setEgContentRowContent((ElementHandlerDefault)eh);
                return;
            case 2659 :
                setEgContentRowContent((ElementHandlerDefault)eh);
                return;
        }
        super.attachChild(eh);
    }

    /**
     * Ordinal 883 in namespace 35 becomes CTCustomXmlRow and 2206 becomes CTSdtRow. Both are also
     * in attachChild's table, so they land in egContentRowContent. Unmatched ordinals in namespace
     * 35 and all other namespaces fall through to super.createChild.
     */
    @Override public IElementHandler createChild(int nsId, ElementNames elId) {
        switch(nsId){
            case 35 :switch(elId.ordinal()){
                case 883 :
                    return new CTCustomXmlRow(nsId,elId);
                case 2206 :
                    return new CTSdtRow(nsId,elId);
            }
        }
        return super.createChild(nsId, elId);
    }
}
