/*
 * Captures one element's attributes and nested children as public fields while a SAX parse runs.
 * startElement reads up to eleven optional attributes, converts each through the base class
 * helpers, stores it in a boxed field, and then passes the event to the base handler. attachChild
 * is called once for each finished child. It files tpls and x children into lists and passes every
 * other child to the base class. Each field stays null unless its attribute or child actually
 * appeared, so readers must null-check every one.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * <p>Java class for CT_Missing complex type.</p>
 *
 */
public class CTMissing extends ElementHandlerDefault {

    /**
     * setTpls creates this list when the first tuples child arrives, so it is null rather than
     * empty when there were none. Entries keep document order, and repeated children are all kept.
     */
    public List<CTTuples> tpls;
    public List<CTX> x;
    public Boolean b;
    /**
     * Holds the bytes that getHexBinary produced from the bc attribute; fc below is filled the
     * same way from its own attribute.
     */
    public byte[] bc;
    public String c;
    public Long cp;
    public Boolean f;
    public byte[] fc;
    public Boolean i;
    public Long in;
    public Boolean st;
    public Boolean u;
    public Boolean un;

    public CTMissing( int namespaceId, ElementNames elementId ) {
        super(namespaceId, elementId);
    }

    /**
     * Despite the set prefix this appends rather than replaces, so two calls leave two entries in
     * tpls.
     */
    public void setTpls( CTTuples val ) {
        if ( tpls == null ) {
            tpls = new ArrayList<>();
        }
        tpls.add(val);
    }

    public void setX( CTX val ) {
        if ( x == null ) {
            x = new ArrayList<>();
        }
        x.add(val);
    }

    public void setB( Boolean val ) {
        this.b = val;
    }

    public void setBc( byte[] val ) {
        this.bc = val;
    }

    public void setC( String val ) {
        this.c = val;
    }

    public void setCp( Long val ) {
        this.cp = val;
    }

    public void setF( Boolean val ) {
        this.f = val;
    }

    public void setFc( byte[] val ) {
        this.fc = val;
    }

    public void setI( Boolean val ) {
        this.i = val;
    }

    public void setIn( Long val ) {
        this.in = val;
    }

    public void setSt( Boolean val ) {
        this.st = val;
    }

    public void setU( Boolean val ) {
        this.u = val;
    }

    public void setUn( Boolean val ) {
        this.un = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal;

        // Each attribute is looked up on its own, so the order of these blocks has no effect. An
        // absent attribute leaves its field as it was instead of clearing it.
        attrVal = getValue(atts, "b");
        if ( attrVal != null ) {
            setB( getBoolean(attrVal) );
        }

        attrVal = getValue(atts, "bc");
        if ( attrVal != null ) {
            setBc( getHexBinary(attrVal) );
        }

        attrVal = getValue(atts, "c");
        if ( attrVal != null ) {
            setC( attrVal );
        }

        attrVal = getValue(atts, "cp");
        if ( attrVal != null ) {
            setCp( getLong(attrVal) );
        }

        attrVal = getValue(atts, "f");
        if ( attrVal != null ) {
            setF( getBoolean(attrVal) );
        }

        attrVal = getValue(atts, "fc");
        if ( attrVal != null ) {
            setFc( getHexBinary(attrVal) );
        }

        attrVal = getValue(atts, "i");
        if ( attrVal != null ) {
            setI( getBoolean(attrVal) );
        }

        attrVal = getValue(atts, "in");
        if ( attrVal != null ) {
            setIn( getLong(attrVal) );
        }

        attrVal = getValue(atts, "st");
        if ( attrVal != null ) {
            setSt( getBoolean(attrVal) );
        }

        attrVal = getValue(atts, "u");
        if ( attrVal != null ) {
            setU( getBoolean(attrVal) );
        }

        attrVal = getValue(atts, "un");
        if ( attrVal != null ) {
            setUn( getBoolean(attrVal) );
        }

        // The base handler is called only after the fields are filled, so its handling of the same
        // event sees this element's values already set.
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler eh) {
        // The cast assumes every child is an ElementHandlerDefault; any other IElementHandler
        // throws ClassCastException here.
        if (((ElementHandlerDefault) eh).namespaceId == 28) {
            // Matching on ordinal() ties these case numbers to the declaration order of
            // ElementNames. Inserting or reordering constants there silently changes which child
            // lands in which list.
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 2658: // tpls
                    setTpls((CTTuples) eh);
                    return;
                case 2838: // x
                    setX((CTX) eh);
                    return;
                // Unmatched ids, and children from any other namespace, fall through to the base
                // class attachChild.
                default:
                    break;
            }
        }

        super.attachChild(eh);
    }

}
