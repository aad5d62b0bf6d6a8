/*
 * Builds one cell's data from its element's attributes and child elements. startElement converts
 * cm, s and vm to Long, ph to Boolean and t through STCellType.fromValue, and keeps r as text; it
 * then delegates to the base handler. attachChild keeps up to four kinds of child. Three are
 * stored as handler objects: the CTExtensionList, the CTCellFormula and the CTRst. For ordinal
 * 2748 it keeps only the child's CDATA text, which it stores in v.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTCell extends ElementHandlerDefault {
    public CTExtensionList extLst;
    public CTCellFormula f;
    public CTRst is;
    /**
     * v holds a String taken from a child's CDATA, not the child handler itself.
     */
    public String v;
    public Long cm;
    public Boolean ph;
    public String r;
    public Long s;
    public STCellType t;
    public Long vm;
    public CTCell( int namespaceId, ElementNames elementId) { super( namespaceId, elementId); }
    public void setExtLst(CTExtensionList val) {extLst = val;}
    public void setF(CTCellFormula val) {f = val;}
    public void setIs(CTRst val) {is = val;}
    public void setV(String val) {v = val;}
    public void setCm(Long val) {cm = val;}
    public void setPh(Boolean val) {ph = val;}
    public void setR(String val) {r = val;}
    public void setS(Long val) {s = val;}
    public void setT(STCellType val) {t = val;}
    public void setVm(Long val) {vm = val;}


    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal;
            // An absent attribute leaves its field null, and each present one is converted and
            // stored independently of the others.
            attrVal = getValue(atts, "cm");
            if(attrVal != null ){
                setCm( getLong(attrVal) );
            }
            attrVal = getValue(atts, "ph");
            if(attrVal != null ){
                setPh( getBoolean(attrVal) );
            }
            attrVal = getValue(atts, "r");
            if(attrVal != null ){
                setR( attrVal );
            }
            attrVal = getValue(atts, "s");
            if(attrVal != null ){
                setS( getLong(attrVal) );
            }
            attrVal = getValue(atts, "t");
            if(attrVal != null ){
                setT( STCellType.fromValue(attrVal) );
            }
            attrVal = getValue(atts, "vm");
            if(attrVal != null ){
                setVm( getLong(attrVal) );
            }
        // Fields are filled before the base handler runs, so its work during this call sees them.
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler p) {
        // cases are ElementNames ordinals of children in namespace 28
        if (((ElementHandlerDefault) p).namespaceId == 28) switch ( ((ElementHandlerDefault) p).elementId.ordinal() ) {
            case 1170:
                setExtLst((CTExtensionList) p);
                return;
            case 1182:
                setF((CTCellFormula) p);
                return;
            case 1478:
                setIs((CTRst) p);
                return;
            // For this ordinal only the result of getCDATA is kept and the child handler is
            // dropped. If several such children arrive, the last one overwrites the earlier text.
            case 2748:
                setV(((ElementHandlerDefault) p).getCDATA());
                return;
            // Unmatched ordinals, and children from namespaces other than 28, fall through to the
            // base class.
            default: break;
        }
        super.attachChild(p);
    }

}
