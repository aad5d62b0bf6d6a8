/*
 * Handles a VML group element: it reads its many attributes at start-tag time and gathers matching
 * child handlers. startElement reads each attribute by unqualified name and converts typed values
 * through fromValue, getBigInteger or getFloat. It stores them in public fields, then passes the
 * event to the base class. attachChild checks each child's namespace id (29 to 33) and
 * ElementNames ordinal against 35 listed pairs. It appends every match, whatever its kind, to the
 * single pathOrFormulasOrHandles list and sends anything else to ElementHandlerDefault. This class
 * does not override createChild, so child handlers are constructed by the base class.
 */
package com.qualcomm.com.microsoft.schemas.vml;

import com.qualcomm.com.microsoft.schemas.office.office.STHrAlign;
import com.qualcomm.com.microsoft.schemas.office.office.STInsetMode;
import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.sharedtypes.STTrueFalse;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTGroup extends ElementHandlerDefault {
  /**
   * The ids stored through super are the values a parent handler compares when deciding whether to
   * keep this group.
   */
  public CTGroup( int namespaceId, ElementNames elementId ) {
    super( namespaceId, elementId );
  }

  /* content */
  public java.util.List<ElementHandlerDefault> pathOrFormulasOrHandles;
  /* attributes */
  public STTrueFalse allowincell;
  public STTrueFalse allowoverlap;
  public String alt;
  public String borderbottomcolor;
  public String borderleftcolor;
  public String borderrightcolor;
  public String bordertopcolor;
  public STTrueFalse bullet;
  public STTrueFalse button;
  /**
   * The field is named clazz because class is a Java reserved word. It is filled from the XML
   * attribute named class.
   */
  public String clazz;
  public String coordorigin;
  public String coordsize;
  /**
   * dgmlayout, dgmlayoutmru, dgmnodekind and regroupid are held as BigInteger via getBigInteger,
   * so values larger than a long still fit.
   */
  public java.math.BigInteger dgmlayout;
  public java.math.BigInteger dgmlayoutmru;
  public java.math.BigInteger dgmnodekind;
  public STTrueFalse doubleclicknotify;
  public STEditAs editas;
  public String fillcolor;
  public STTrueFalse filled;
  public STTrueFalse hr;
  public STHrAlign hralign;
  public String href;
  public STTrueFalse hrnoshade;
  /**
   * hrpct is the one Float attribute and is converted with getFloat. It stays null when the
   * attribute is absent rather than defaulting to zero.
   */
  public Float hrpct;
  public STTrueFalse hrstd;
  public String id;
  public STInsetMode insetmode;
  public STTrueFalse oned;
  public STTrueFalse print;
  public java.math.BigInteger regroupid;
  public String spid;
  public String style;
  public String tablelimits;
  public String tableproperties;
  public String target;
  public String title;
  public STTrueFalse userdrawn;
  public STTrueFalse userhidden;
  public String wrapcoords;

  /* set content */
  public void setPathOrFormulasOrHandles( ElementHandlerDefault val ) {
    // The list stays null until the first matching child, so a group with no recognized children
    // leaves pathOrFormulasOrHandles null, not empty.
    if ( this.pathOrFormulasOrHandles == null ) {
      this.pathOrFormulasOrHandles = new java.util.ArrayList<ElementHandlerDefault>();
    }
    // Every recognized child type shares this one list in document order. For example, a
    // namespace-29 child followed by a namespace-33 child gives a two-element list in that order.
    // Consumers must tell the kinds apart, for instance with instanceof.
    this.pathOrFormulasOrHandles.add( val );
  }

  /* set attributes */
  public void setAllowincell( STTrueFalse val ) {
    this.allowincell = val;
  }

  public void setAllowoverlap( STTrueFalse val ) {
    this.allowoverlap = val;
  }

  public void setAlt( String val ) {
    this.alt = val;
  }

  public void setBorderbottomcolor( String val ) {
    this.borderbottomcolor = val;
  }

  public void setBorderleftcolor( String val ) {
    this.borderleftcolor = val;
  }

  public void setBorderrightcolor( String val ) {
    this.borderrightcolor = val;
  }

  public void setBordertopcolor( String val ) {
    this.bordertopcolor = val;
  }

  public void setBullet( STTrueFalse val ) {
    this.bullet = val;
  }

  public void setButton( STTrueFalse val ) {
    this.button = val;
  }

  public void setClazz( String val ) {
    this.clazz = val;
  }

  public void setCoordorigin( String val ) {
    this.coordorigin = val;
  }

  public void setCoordsize( String val ) {
    this.coordsize = val;
  }

  public void setDgmlayout( java.math.BigInteger val ) {
    this.dgmlayout = val;
  }

  public void setDgmlayoutmru( java.math.BigInteger val ) {
    this.dgmlayoutmru = val;
  }

  public void setDgmnodekind( java.math.BigInteger val ) {
    this.dgmnodekind = val;
  }

  public void setDoubleclicknotify( STTrueFalse val ) {
    this.doubleclicknotify = val;
  }

  public void setEditas( STEditAs val ) {
    this.editas = val;
  }

  public void setFillcolor( String val ) {
    this.fillcolor = val;
  }

  public void setFilled( STTrueFalse val ) {
    this.filled = val;
  }

  public void setHr( STTrueFalse val ) {
    this.hr = val;
  }

  public void setHralign( STHrAlign val ) {
    this.hralign = val;
  }

  public void setHref( String val ) {
    this.href = val;
  }

  public void setHrnoshade( STTrueFalse val ) {
    this.hrnoshade = val;
  }

  public void setHrpct( Float val ) {
    this.hrpct = val;
  }

  public void setHrstd( STTrueFalse val ) {
    this.hrstd = val;
  }

  public void setId( String val ) {
    this.id = val;
  }

  public void setInsetmode( STInsetMode val ) {
    this.insetmode = val;
  }

  public void setOned( STTrueFalse val ) {
    this.oned = val;
  }

  public void setPrint( STTrueFalse val ) {
    this.print = val;
  }

  public void setRegroupid( java.math.BigInteger val ) {
    this.regroupid = val;
  }

  public void setSpid( String val ) {
    this.spid = val;
  }

  public void setStyle( String val ) {
    this.style = val;
  }

  public void setTablelimits( String val ) {
    this.tablelimits = val;
  }

  public void setTableproperties( String val ) {
    this.tableproperties = val;
  }

  public void setTarget( String val ) {
    this.target = val;
  }

  public void setTitle( String val ) {
    this.title = val;
  }

  public void setUserdrawn( STTrueFalse val ) {
    this.userdrawn = val;
  }

  public void setUserhidden( STTrueFalse val ) {
    this.userhidden = val;
  }

  public void setWrapcoords( String val ) {
    this.wrapcoords = val;
  }

  //
  // overrides
  //
  public void startElement( String uri, String localName, String qName, Attributes atts ) throws SAXException {
    // Each lookup uses the single-name getValue, including id, unlike the namespace-qualified id
    // lookups in CTFill. An absent attribute leaves its field at its earlier value, which is null
    // on a new handler.
    String attrVal = getValue( atts, "allowincell" );
    if ( attrVal != null ) {
      this.setAllowincell( STTrueFalse.fromValue( attrVal ) );
    }
    attrVal = getValue( atts, "allowoverlap" );
    if ( attrVal != null ) {
      this.setAllowoverlap( STTrueFalse.fromValue( attrVal ) );
    }
    attrVal = getValue( atts, "alt" );
    if ( attrVal != null ) {
      this.setAlt( attrVal );
    }
    attrVal = getValue( atts, "borderbottomcolor" );
    if ( attrVal != null ) {
      this.setBorderbottomcolor( attrVal );
    }
    attrVal = getValue( atts, "borderleftcolor" );
    if ( attrVal != null ) {
      this.setBorderleftcolor( attrVal );
    }
    attrVal = getValue( atts, "borderrightcolor" );
    if ( attrVal != null ) {
      this.setBorderrightcolor( attrVal );
    }
    attrVal = getValue( atts, "bordertopcolor" );
    if ( attrVal != null ) {
      this.setBordertopcolor( attrVal );
    }
    attrVal = getValue( atts, "bullet" );
    if ( attrVal != null ) {
      this.setBullet( STTrueFalse.fromValue( attrVal ) );
    }
    attrVal = getValue( atts, "button" );
    if ( attrVal != null ) {
      this.setButton( STTrueFalse.fromValue( attrVal ) );
    }
    // The XML name here is class, while the setter is setClazz; renaming either side must keep
    // this mapping.
    attrVal = getValue( atts, "class" );
    if ( attrVal != null ) {
      this.setClazz( attrVal );
    }
    attrVal = getValue( atts, "coordorigin" );
    if ( attrVal != null ) {
      this.setCoordorigin( attrVal );
    }
    attrVal = getValue( atts, "coordsize" );
    if ( attrVal != null ) {
      this.setCoordsize( attrVal );
    }
    attrVal = getValue( atts, "dgmlayout" );
    if ( attrVal != null ) {
      // getBigInteger parses the text; for example, dgmlayout="2" is stored as BigInteger 2.
      this.setDgmlayout( getBigInteger( attrVal ) );
    }
    attrVal = getValue( atts, "dgmlayoutmru" );
    if ( attrVal != null ) {
      this.setDgmlayoutmru( getBigInteger( attrVal ) );
    }
    attrVal = getValue( atts, "dgmnodekind" );
    if ( attrVal != null ) {
      this.setDgmnodekind( getBigInteger( attrVal ) );
    }
    attrVal = getValue( atts, "doubleclicknotify" );
    if ( attrVal != null ) {
      this.setDoubleclicknotify( STTrueFalse.fromValue( attrVal ) );
    }
    attrVal = getValue( atts, "editas" );
    if ( attrVal != null ) {
      this.setEditas( STEditAs.fromValue( attrVal ) );
    }
    attrVal = getValue( atts, "fillcolor" );
    if ( attrVal != null ) {
      this.setFillcolor( attrVal );
    }
    attrVal = getValue( atts, "filled" );
    if ( attrVal != null ) {
      this.setFilled( STTrueFalse.fromValue( attrVal ) );
    }
    attrVal = getValue( atts, "hr" );
    if ( attrVal != null ) {
      this.setHr( STTrueFalse.fromValue( attrVal ) );
    }
    attrVal = getValue( atts, "hralign" );
    if ( attrVal != null ) {
      this.setHralign( STHrAlign.fromValue( attrVal ) );
    }
    attrVal = getValue( atts, "href" );
    if ( attrVal != null ) {
      this.setHref( attrVal );
    }
    attrVal = getValue( atts, "hrnoshade" );
    if ( attrVal != null ) {
      this.setHrnoshade( STTrueFalse.fromValue( attrVal ) );
    }
    attrVal = getValue( atts, "hrpct" );
    if ( attrVal != null ) {
      // Parsing goes through getFloat, so hrpct="50" gives the Float 50.0.
      this.setHrpct( getFloat( attrVal ) );
    }
    attrVal = getValue( atts, "hrstd" );
    if ( attrVal != null ) {
      this.setHrstd( STTrueFalse.fromValue( attrVal ) );
    }
    // A plain id attribute is stored here. CTGroup has no separate relationship-id field.
    attrVal = getValue( atts, "id" );
    if ( attrVal != null ) {
      this.setId( attrVal );
    }
    attrVal = getValue( atts, "insetmode" );
    if ( attrVal != null ) {
      this.setInsetmode( STInsetMode.fromValue( attrVal ) );
    }
    attrVal = getValue( atts, "oned" );
    if ( attrVal != null ) {
      this.setOned( STTrueFalse.fromValue( attrVal ) );
    }
    attrVal = getValue( atts, "print" );
    if ( attrVal != null ) {
      this.setPrint( STTrueFalse.fromValue( attrVal ) );
    }
    attrVal = getValue( atts, "regroupid" );
    if ( attrVal != null ) {
      this.setRegroupid( getBigInteger( attrVal ) );
    }
    attrVal = getValue( atts, "spid" );
    if ( attrVal != null ) {
      this.setSpid( attrVal );
    }
    attrVal = getValue( atts, "style" );
    if ( attrVal != null ) {
      this.setStyle( attrVal );
    }
    attrVal = getValue( atts, "tablelimits" );
    if ( attrVal != null ) {
      this.setTablelimits( attrVal );
    }
    attrVal = getValue( atts, "tableproperties" );
    if ( attrVal != null ) {
      this.setTableproperties( attrVal );
    }
    attrVal = getValue( atts, "target" );
    if ( attrVal != null ) {
      this.setTarget( attrVal );
    }
    attrVal = getValue( atts, "title" );
    if ( attrVal != null ) {
      this.setTitle( attrVal );
    }
    attrVal = getValue( atts, "userdrawn" );
    if ( attrVal != null ) {
      this.setUserdrawn( STTrueFalse.fromValue( attrVal ) );
    }
    attrVal = getValue( atts, "userhidden" );
    if ( attrVal != null ) {
      this.setUserhidden( STTrueFalse.fromValue( attrVal ) );
    }
    attrVal = getValue( atts, "wrapcoords" );
    if ( attrVal != null ) {
      this.setWrapcoords( attrVal );
    }

    // The base class runs only after all attributes are stored, so it sees a fully populated
    // group.
    super.startElement( uri, localName, qName, atts );
  }

  // child elements are matched by namespace id and ElementNames ordinal
  public void attachChild( IElementHandler eh ) {
    // Every child is cast to ElementHandlerDefault; a handler of another IElementHandler type
    // throws ClassCastException. The case labels are enum ordinals, so they stay correct only
    // while ElementNames keeps its order.
    if ( ( ( ElementHandlerDefault )eh ).namespaceId == 29 ) {
      switch ( ( ( ElementHandlerDefault )eh ).elementId.ordinal() ) {
      // All twenty namespace-29 cases call the same setter, so adding a new child kind only needs
      // one more case label with the same body.
      case 425:
	this.setPathOrFormulasOrHandles( ( ElementHandlerDefault )eh );
	return;
      case 856:
	this.setPathOrFormulasOrHandles( ( ElementHandlerDefault )eh );
	return;
      case 1201:
	this.setPathOrFormulasOrHandles( ( ElementHandlerDefault )eh );
	return;
      case 1300:
	this.setPathOrFormulasOrHandles( ( ElementHandlerDefault )eh );
	return;
      case 1346:
	this.setPathOrFormulasOrHandles( ( ElementHandlerDefault )eh );
	return;
      case 1373:
	this.setPathOrFormulasOrHandles( ( ElementHandlerDefault )eh );
	return;
      case 1448:
	this.setPathOrFormulasOrHandles( ( ElementHandlerDefault )eh );
	return;
      case 1449:
	this.setPathOrFormulasOrHandles( ( ElementHandlerDefault )eh );
	return;
      case 1567:
	this.setPathOrFormulasOrHandles( ( ElementHandlerDefault )eh );
	return;
      case 1851:
	this.setPathOrFormulasOrHandles( ( ElementHandlerDefault )eh );
	return;
      case 1883:
	this.setPathOrFormulasOrHandles( ( ElementHandlerDefault )eh );
	return;
      case 1969:
	this.setPathOrFormulasOrHandles( ( ElementHandlerDefault )eh );
	return;
      case 2080:
	this.setPathOrFormulasOrHandles( ( ElementHandlerDefault )eh );
	return;
      case 2140:
	this.setPathOrFormulasOrHandles( ( ElementHandlerDefault )eh );
	return;
      case 2241:
	this.setPathOrFormulasOrHandles( ( ElementHandlerDefault )eh );
	return;
      case 2243:
	this.setPathOrFormulasOrHandles( ( ElementHandlerDefault )eh );
	return;
      case 2248:
	this.setPathOrFormulasOrHandles( ( ElementHandlerDefault )eh );
	return;
      case 2435:
	this.setPathOrFormulasOrHandles( ( ElementHandlerDefault )eh );
	return;
      case 2604:
	this.setPathOrFormulasOrHandles( ( ElementHandlerDefault )eh );
	return;
      case 2607:
	this.setPathOrFormulasOrHandles( ( ElementHandlerDefault )eh );
	return;
      }
    }
    // The namespace blocks are checked in sequence. A match in one returns at once, while a
    // non-match in every switch falls through to the next test.
    if ( ( ( ElementHandlerDefault )eh ).namespaceId == 30 ) {
      switch ( ( ( ElementHandlerDefault )eh ).elementId.ordinal() ) {
      case 661:
	this.setPathOrFormulasOrHandles( ( ElementHandlerDefault )eh );
	return;
      case 735:
	this.setPathOrFormulasOrHandles( ( ElementHandlerDefault )eh );
	return;
      case 992:
	this.setPathOrFormulasOrHandles( ( ElementHandlerDefault )eh );
	return;
      case 1180:
	this.setPathOrFormulasOrHandles( ( ElementHandlerDefault )eh );
	return;
      case 1598:
	this.setPathOrFormulasOrHandles( ( ElementHandlerDefault )eh );
	return;
      case 2295:
	this.setPathOrFormulasOrHandles( ( ElementHandlerDefault )eh );
	return;
      case 2304:
	this.setPathOrFormulasOrHandles( ( ElementHandlerDefault )eh );
	return;
      }
    }
    // Namespace 31 accepts only ordinal 2606; any other ordinal in this namespace continues to the
    // later checks and finally to the base class.
    if ( ( ( ElementHandlerDefault )eh ).namespaceId == 31 ) {
      switch ( ( ( ElementHandlerDefault )eh ).elementId.ordinal() ) {
      case 2606:
	this.setPathOrFormulasOrHandles( ( ElementHandlerDefault )eh );
	return;
      }
    }
    // Namespace 32 accepts only ordinal 26, appending it to the same shared list as the other
    // matches.
    if ( ( ( ElementHandlerDefault )eh ).namespaceId == 32 ) {
      switch ( ( ( ElementHandlerDefault )eh ).elementId.ordinal() ) {
      case 26:
	this.setPathOrFormulasOrHandles( ( ElementHandlerDefault )eh );
	return;
      }
    }
    // Six namespace-33 ordinals are accepted here. For example, a child with namespaceId 33 and
    // ordinal 585 is appended, while ordinal 588 is not listed and falls through.
    if ( ( ( ElementHandlerDefault )eh ).namespaceId == 33 ) {
      switch ( ( ( ElementHandlerDefault )eh ).elementId.ordinal() ) {
      case 409:
	this.setPathOrFormulasOrHandles( ( ElementHandlerDefault )eh );
	return;
      case 585:
	this.setPathOrFormulasOrHandles( ( ElementHandlerDefault )eh );
	return;
      case 586:
	this.setPathOrFormulasOrHandles( ( ElementHandlerDefault )eh );
	return;
      case 587:
	this.setPathOrFormulasOrHandles( ( ElementHandlerDefault )eh );
	return;
      case 591:
	this.setPathOrFormulasOrHandles( ( ElementHandlerDefault )eh );
	return;
      // This is the last listed pair. A child with namespaceId 33 and ordinal 2825 is appended and
      // returns before the base call.
      case 2825:
	this.setPathOrFormulasOrHandles( ( ElementHandlerDefault )eh );
	return;
      }
    }
    // This is reached only when no namespace and ordinal pair above matched, for example
    // namespaceId 29 with an unlisted ordinal. ElementHandlerDefault then decides what happens to
    // the child.
    super.attachChild( eh );
  }
}
