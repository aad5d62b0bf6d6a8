/*
 * Records one element's twelve optional attributes and its tpls and x children while SAX events
 * arrive. startElement converts each attribute that is present and stores it, then delegates to
 * the base handler. attachChild appends matching children to lazily created lists and forwards all
 * others upward. Apart from v, every field stays null when its attribute or child is missing. v is
 * a primitive that defaults to 0.0.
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
 * <p>Java class for CT_Number complex type.</p>
 *
 */
public class CTNumber extends ElementHandlerDefault {

    /**
     * Stays null until setTpls runs for the first time; x below works the same way. Readers must
     * therefore handle null as well as a populated list.
     */
    public List<CTTuples> tpls;
    public List<CTX> x;
    public Boolean b;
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
    /**
     * Because v is a primitive double, a missing v attribute leaves 0.0. That cannot be told apart
     * from an explicit zero, unlike the boxed fields above.
     */
    public double v;

    public CTNumber( int namespaceId, ElementNames elementId ) {
        super(namespaceId, elementId);
    }

    /**
     * Appends rather than overwrites, so each tuples child is kept in arrival order.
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

    public void setV( double val ) {
        this.v = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal;

        // The lookups are independent of one another. A missing attribute skips only its own
        // setter and leaves the matching field at its earlier value.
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

        attrVal = getValue(atts, "v");
        if ( attrVal != null ) {
            // getdouble supplies a primitive here, matching the double field, whereas getLong
            // feeds the boxed cp and in.
            setV( getdouble(attrVal) );
        }

        // Delegation happens last, so whatever the base handler does with this event runs after
        // all twelve attributes are stored.
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler eh) {
        // Casting to ElementHandlerDefault throws ClassCastException for any child handler that
        // does not extend it.
        if (((ElementHandlerDefault) eh).namespaceId == 28) {
            // The case numbers are ElementNames ordinals, so reordering that enum changes which
            // child is routed where. A wrong handler type under a matching id fails on the cast
            // below.
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 2658: // tpls
                    setTpls((CTTuples) eh);
                    return;
                case 2838: // x
                    setX((CTX) eh);
                    return;
                default:
                    // Children that are not claimed here, including all from other namespaces, are
                    // passed on to the base attachChild.
                    break;
            }
        }

        super.attachChild(eh);
    }

}
