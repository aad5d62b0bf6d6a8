/*
 * Fills a handler from up to twelve attributes and two kinds of repeatable children. startElement
 * converts each present attribute by kind: b, f, i, st, u and un through getBoolean; cp and in
 * through getLong; bc and fc through getHexBinary into byte arrays; c and v are kept as text.
 * Within namespace id 28, attachChild appends CTTuples children (ordinal 2658) to tpls and CTX
 * children (ordinal 2838) to x. Any other child goes to the base attachChild.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTString extends ElementHandlerDefault {
	public CTString( int namespaceId, ElementNames elementId) {
		super( namespaceId, elementId);
	}

	public List<CTTuples> tpls;

	/**
	 * Both lists start null and are created on the first matching child, so an element without
	 * such children leaves them null, not empty.
	 */
	public void setTpls( CTTuples val) {
		if( tpls == null)
			tpls = new ArrayList<CTTuples>();
		tpls.add( val);
	}

	public List<CTX> x;

	public void setX( CTX val) {
		if( x == null)
			x = new ArrayList<CTX>();
		x.add( val);
	}

	public Boolean b;

	public void setB( Boolean val) {
		b = val;
	}

	public byte[] bc;

	/**
	 * setBc stores the given array reference as is, so later changes to that array show through
	 * this field.
	 */
	public void setBc( byte[] val) {
		bc = val;
	}

	public String c;

	public void setC( String val) {
		c = val;
	}

	public Long cp;

	public void setCp( Long val) {
		cp = val;
	}

	public Boolean f;

	public void setF( Boolean val) {
		f = val;
	}

	public byte[] fc;

	public void setFc( byte[] val) {
		fc = val;
	}

	public Boolean i;

	public void setI( Boolean val) {
		i = val;
	}

	public Long in;

	public void setIn( Long val) {
		in = val;
	}

	public Boolean st;

	public void setSt( Boolean val) {
		st = val;
	}

	public Boolean u;

	public void setU( Boolean val) {
		u = val;
	}

	public Boolean un;

	public void setUn( Boolean val) {
		un = val;
	}

	public String v;

	public void setV( String val) {
		v = val;
	}

	@Override
			public void startElement( String uri, String localName, String qName, Attributes atts) throws SAXException {
		String tempVal = getValue( atts, "b");
		if( tempVal != null)
			setB( getBoolean( tempVal));
		tempVal = getValue( atts, "bc");
		if( tempVal != null)
			setBc( getHexBinary( tempVal));
		tempVal = getValue( atts, "c");
		if( tempVal != null)
			setC( tempVal);
		tempVal = getValue( atts, "cp");
		if( tempVal != null)
			setCp( getLong( tempVal));
		tempVal = getValue( atts, "f");
		if( tempVal != null)
			setF( getBoolean( tempVal));
		tempVal = getValue( atts, "fc");
		if( tempVal != null)
			setFc( getHexBinary( tempVal));
		tempVal = getValue( atts, "i");
		if( tempVal != null)
			setI( getBoolean( tempVal));
		tempVal = getValue( atts, "in");
		if( tempVal != null)
			setIn( getLong( tempVal));
		tempVal = getValue( atts, "st");
		if( tempVal != null)
			setSt( getBoolean( tempVal));
		tempVal = getValue( atts, "u");
		if( tempVal != null)
			setU( getBoolean( tempVal));
		tempVal = getValue( atts, "un");
		if( tempVal != null)
			setUn( getBoolean( tempVal));
		tempVal = getValue( atts, "v");
		if( tempVal != null)
			setV( tempVal);
		// The base start handling runs only after every attribute field has been set.
		super.startElement( uri, localName, qName, atts);
	}

	@Override
			public void attachChild( IElementHandler eh) {
		switch( ((ElementHandlerDefault) eh).namespaceId) {
		case 28:
			switch( ((ElementHandlerDefault) eh).elementId.ordinal()) {
			// Both ordinals share one namespace check. Adding another child kind means adding a
			// case here plus a field and setter for it.
			case 2658:
				setTpls(  (CTTuples) eh);
				return;
			case 2838:
				setX(  (CTX) eh);
				return;

			default:
				break;
			}
			break;

		default:
			break;
		}
		super.attachChild( eh);
	}
}
