/*
 * Reads one element's seven attributes into fields and keeps its extension-list child.
 * startElement stores hierarchy, mdx, memberName, name and parent as raw text. It converts set
 * with getBoolean and solveOrder with getInteger, and then delegates to the base handler.
 * attachChild keeps the child with ordinal 1170 in namespace 28 and passes all others to the base
 * class.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTCalculatedMember extends ElementHandlerDefault {
    public CTExtensionList extLst;
    public String hierarchy;
    public String mdx;
    public String memberName;
    public String name;
    public String parent;
    /**
     * Boxed types let null mean that the attribute was absent; startElement writes only the
     * attributes it finds.
     */
    public Boolean set;
    /**
     * solveOrder is read as an Integer, unlike the Long counts used by the collection handlers in
     * this package.
     */
    public Integer solveOrder;
    public CTCalculatedMember( int namespaceId, ElementNames elementId) { super( namespaceId, elementId); }
    public void setExtLst(CTExtensionList val) {extLst = val;}
    public void setHierarchy(String val) {hierarchy = val;}
    public void setMdx(String val) {mdx = val;}
    public void setMemberName(String val) {memberName = val;}
    public void setName(String val) {name = val;}
    public void setParent(String val) {parent = val;}
    public void setSet(Boolean val) {set = val;}
    public void setSolveOrder(Integer val) {solveOrder = val;}


    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal;
            // The five text attributes are stored verbatim, so an empty attribute gives an empty
            // string, not null.
            attrVal = getValue(atts, "hierarchy");
            if(attrVal != null ){
                setHierarchy( attrVal );
            }
            attrVal = getValue(atts, "mdx");
            if(attrVal != null ){
                setMdx( attrVal );
            }
            attrVal = getValue(atts, "memberName");
            if(attrVal != null ){
                setMemberName( attrVal );
            }
            attrVal = getValue(atts, "name");
            if(attrVal != null ){
                setName( attrVal );
            }
            attrVal = getValue(atts, "parent");
            if(attrVal != null ){
                setParent( attrVal );
            }
            attrVal = getValue(atts, "set");
            if(attrVal != null ){
                setSet( getBoolean(attrVal) );
            }
            attrVal = getValue(atts, "solveOrder");
            if(attrVal != null ){
                setSolveOrder( getInteger(attrVal) );
            }
        // The base handler is called only after all attribute fields are set.
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler p) {
        // cases are ElementNames ordinals of children in namespace 28
        if (((ElementHandlerDefault) p).namespaceId == 28) switch ( ((ElementHandlerDefault) p).elementId.ordinal() ) {
            // A second child with this ordinal overwrites the first, because setExtLst simply
            // assigns.
            case 1170:
                setExtLst((CTExtensionList) p);
                return;
            default: break;
        }
        super.attachChild(p);
    }

}
