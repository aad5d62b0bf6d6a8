/*
 * Holds one formula element: twelve attributes read when the element starts, plus the text of one
 * child element. startElement converts seven flags with getBoolean and si with getLong, and t with
 * STCellFormulaType.fromValue. It keeps r1, r2 and ref as text and then delegates to the base
 * handler. attachChild takes the CDATA of the child with ordinal 2755 in namespace 28 and stores
 * it as _value. All other children go to the base class. A CTCell keeps this handler itself as its
 * own child.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTCellFormula extends ElementHandlerDefault {
    /**
     * _value is not an attribute. It is set only from a child's CDATA through setValue, and it
     * stays null until such a child is attached.
     */
    public String _value;
    /**
     * The seven Boolean flags, from aca through dtr, stay null when their attribute is absent,
     * which is distinct from an explicit false.
     */
    public Boolean aca;
    public Boolean bx;
    public Boolean ca;
    public Boolean del1;
    public Boolean del2;
    public Boolean dt2D;
    public Boolean dtr;
    public String r1;
    public String r2;
    public String ref;
    /**
     * si is the only numeric attribute and is parsed to a Long.
     */
    public Long si;
    public STCellFormulaType t;
    public CTCellFormula( int namespaceId, ElementNames elementId) { super( namespaceId, elementId); }
    public void setValue(String val) {_value = val;}
    public void setAca(Boolean val) {aca = val;}
    public void setBx(Boolean val) {bx = val;}
    public void setCa(Boolean val) {ca = val;}
    public void setDel1(Boolean val) {del1 = val;}
    public void setDel2(Boolean val) {del2 = val;}
    public void setDt2D(Boolean val) {dt2D = val;}
    public void setDtr(Boolean val) {dtr = val;}
    public void setR1(String val) {r1 = val;}
    public void setR2(String val) {r2 = val;}
    public void setRef(String val) {ref = val;}
    public void setSi(Long val) {si = val;}
    public void setT(STCellFormulaType val) {t = val;}


    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal;
            // Each attribute is fetched, skipped when null and otherwise converted and stored; the
            // blocks do not depend on each other.
            attrVal = getValue(atts, "aca");
            if(attrVal != null ){
                setAca( getBoolean(attrVal) );
            }
            attrVal = getValue(atts, "bx");
            if(attrVal != null ){
                setBx( getBoolean(attrVal) );
            }
            attrVal = getValue(atts, "ca");
            if(attrVal != null ){
                setCa( getBoolean(attrVal) );
            }
            attrVal = getValue(atts, "del1");
            if(attrVal != null ){
                setDel1( getBoolean(attrVal) );
            }
            attrVal = getValue(atts, "del2");
            if(attrVal != null ){
                setDel2( getBoolean(attrVal) );
            }
            attrVal = getValue(atts, "dt2D");
            if(attrVal != null ){
                setDt2D( getBoolean(attrVal) );
            }
            attrVal = getValue(atts, "dtr");
            if(attrVal != null ){
                setDtr( getBoolean(attrVal) );
            }
            // r1, r2 and ref are stored as raw text with no parsing or validation.
            attrVal = getValue(atts, "r1");
            if(attrVal != null ){
                setR1( attrVal );
            }
            attrVal = getValue(atts, "r2");
            if(attrVal != null ){
                setR2( attrVal );
            }
            attrVal = getValue(atts, "ref");
            if(attrVal != null ){
                setRef( attrVal );
            }
            attrVal = getValue(atts, "si");
            if(attrVal != null ){
                setSi( getLong(attrVal) );
            }
            attrVal = getValue(atts, "t");
            if(attrVal != null ){
                // STCellFormulaType.fromValue decides how unknown values are treated.
                setT( STCellFormulaType.fromValue(attrVal) );
            }
        // Delegation happens after every attribute field has been set.
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler p) {
        // cases are ElementNames ordinals of children in namespace 28
        if (((ElementHandlerDefault) p).namespaceId == 28) switch ( ((ElementHandlerDefault) p).elementId.ordinal() ) {
            // The child handler is dropped and only its text is kept. If more than one such child
            // is attached, the last text wins.
            case 2755:
                setValue(((ElementHandlerDefault) p).getCDATA());
                return;
            // Other ordinals and other namespaces are handed to the base class.
            default: break;
        }
        super.attachChild(p);
    }

}
