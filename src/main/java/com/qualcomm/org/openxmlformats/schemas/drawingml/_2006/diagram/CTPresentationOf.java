/*
 * Parses one element's attributes and children into public fields while the document is being
 * read. startElement reads six attributes, and each can hold several values separated by commas or
 * whitespace. Each setMany* method splits one attribute and hands every token, converted, to its
 * single-value setter, which appends it to that attribute's list. attachChild receives finished
 * child handlers and keeps the one with namespace id 4 and element ordinal 1170 in extLst; any
 * other child goes to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeArtExtensionList;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPresentationOf extends ElementHandlerDefault {
    /**
     * Each list stays null until its first value is added, so null means the attribute never
     * appeared. A non-null list holds at least one entry.
     */
    public List<STAxisType> axis;
    public List<Long> cnt;
    public List<Boolean> hideLastTrans;
    public List<STElementType> ptType;
    public List<Integer> st;
    public List<Integer> step;

    public CTOfficeArtExtensionList extLst;

    /* constructors */
    public CTPresentationOf(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setExtLst(CTOfficeArtExtensionList val) {
        extLst = val;
    }
    /**
     * Appends rather than replaces, so calling startElement twice on the same handler would gather
     * values from both calls.
     */
    public void setAxis(STAxisType val) {
        if(null == axis) axis = new ArrayList<STAxisType>();
        axis.add(val);
    }
    public void setManyAxis(String val) {
        // The pattern splits on any run of commas and whitespace, so "1, 2  3" gives the three
        // tokens "1", "2" and "3". Java drops trailing empty tokens but keeps a leading one, so "
        // 1" yields an empty first token that is still passed to fromValue.
        String[] tokens = val.split("([,]|\\s)+");
        for(int i=0;i<tokens.length;i++)
            setAxis(STAxisType.fromValue(tokens[i]));
    }
    public void setCnt(Long val) {
        if(null == cnt) cnt = new ArrayList<Long>();
        cnt.add( val);
    }
    public void setManyCnt(String val) {
        // Same splitting as setManyAxis; each token goes through getLong and is appended to cnt in
        // the order it appeared.
        String[] tokens = val.split("([,]|\\s)+");
        for(int i=0;i<tokens.length;i++)
            setCnt(getLong( tokens[i]));
    }
    public void setHideLastTrans(Boolean val) {
        if(null == hideLastTrans) hideLastTrans = new ArrayList<Boolean>();
        hideLastTrans.add( val);
    }
    public void setManyHideLastTrans(String val) {
        String[] tokens = val.split("([,]|\\s)+");
        for(int i=0;i<tokens.length;i++)
            setHideLastTrans(getBoolean( tokens[i]));
    }
    public void setPtType(STElementType val) {
        if(null == ptType) ptType = new ArrayList<STElementType>();
        ptType.add( val);
    }
    public void setManyPtType(String val) {
        String[] tokens = val.split("([,]|\\s)+");
        for(int i=0;i<tokens.length;i++)
            setPtType(STElementType.fromValue(tokens[i]));
    }
    public void setSt(Integer val) {
        if(null == st) st = new ArrayList<Integer>();
        st.add( val);
    }
    public void setManySt(String val) {
        String[] tokens = val.split("([,]|\\s)+");
        for(int i=0;i<tokens.length;i++)
            setSt(getInteger( tokens[i]));
    }
    public void setStep(Integer val) {
        if(null == step) step = new ArrayList<Integer>();
        step.add( val);
    }
    public void setManyStep(String val) {
        String[] tokens = val.split("([,]|\\s)+");
        for(int i=0;i<tokens.length;i++)
            setStep(getInteger( tokens[i]));
    }

    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes atts) throws SAXException {
        // Each attribute is looked up on its own; a missing one (null) leaves its list untouched
        // rather than creating an empty list.
        String attrVal;
        attrVal = getValue(atts, "axis");
        if ( attrVal != null)
            setManyAxis(attrVal);
        attrVal = getValue(atts, "cnt");
        if ( attrVal != null)
            setManyCnt(attrVal);
        attrVal = getValue(atts, "hideLastTrans");
        if ( attrVal != null)
            setManyHideLastTrans(attrVal);
        attrVal = getValue(atts, "ptType");
        if ( attrVal != null)
            setManyPtType(attrVal);
        attrVal = getValue(atts, "st");
        if ( attrVal != null)
            setManySt(attrVal);
        attrVal = getValue(atts, "step");
        if ( attrVal != null)
            setManyStep(attrVal);

        super.startElement(uri, localName, qName, atts); // make sure to call base
    }

    @Override
    public void attachChild( IElementHandler eh) {
        // The cast requires the attached handler to extend ElementHandlerDefault. The switch
        // compares the enum's ordinal, so it depends on ElementNames keeping its declared order.
        if ( ((ElementHandlerDefault)eh).namespaceId == 4) {
            switch (((ElementHandlerDefault)eh).elementId.ordinal()) {
                case 1170:
                    // setExtLst overwrites, so if several matching children arrive only the last
                    // is kept.
                    setExtLst( (CTOfficeArtExtensionList)eh);
                    return;
                default:
                    break;
            }
        }
        // Children not matched above, including any from other namespaces, are left to the base
        // class.
        super.attachChild(eh); // make sure to call base
    }
}
