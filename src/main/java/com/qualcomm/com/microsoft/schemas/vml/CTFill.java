/*
 * Populates a VML fill handler from a SAX start tag and collects one nested child fill from the
 * office schema. startElement reads each known attribute, converts the typed ones through the enum
 * fromValue methods or getBigDecimal, and stores them in public fields before handing the event to
 * the base class. When the parser needs a child, createChild builds the office CTFill for
 * namespace 30, ordinal 1201. attachChild then stores that child in the fill field. Every other
 * child goes to ElementHandlerDefault.
 */
package com.qualcomm.com.microsoft.schemas.vml;

import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.sharedtypes.STTrueFalse;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTFill extends ElementHandlerDefault {
  /**
   * The namespace id and element id are kept by the base class. Parent handlers read them back as
   * namespaceId and elementId to decide where to attach this instance.
   */
  public CTFill( int namespaceId, ElementNames elementId ) {
    super( namespaceId, elementId );
  }

  /* content */
  public com.qualcomm.com.microsoft.schemas.office.office.CTFill fill;
  /* attributes */
  public STTrueFalse alignshape;
  public String althref;
  /**
   * This is the only attribute here held as a number. getBigDecimal converts it, while colors,
   * sizes and positions stay as raw strings.
   */
  public java.math.BigDecimal angle;
  public STImageAspect aspect;
  public String color;
  public String color2;
  public String colors;
  public STTrueFalse detectmouseclick;
  public String focus;
  public String focusposition;
  public String focussize;
  public String href;
  /**
   * relId, relid and id are three separate fields. relId comes from the relationships-namespace id
   * attribute, relid from a plain relid attribute, and id from the no-namespace id attribute.
   */
  public String relId;
  public String id;
  public STFillMethod method;
  public STTrueFalse on;
  public String opacity;
  public String opacity2;
  public String origin;
  public String position;
  public STTrueFalse recolor;
  public String relid;
  public STTrueFalse rotate;
  public String size;
  public String src;
  public String title;
  public STFillType type;

  /* set content */
  public void setFill( com.qualcomm.com.microsoft.schemas.office.office.CTFill val ) {
    // This is a plain overwrite, not a list. If several matching children arrive, only the last
    // one attached is kept.
    this.fill = val;
  }

  /* set attributes */
  public void setAlignshape( STTrueFalse val ) {
    this.alignshape = val;
  }

  public void setAlthref( String val ) {
    this.althref = val;
  }

  public void setAngle( java.math.BigDecimal val ) {
    this.angle = val;
  }

  public void setAspect( STImageAspect val ) {
    this.aspect = val;
  }

  public void setColor( String val ) {
    this.color = val;
  }

  public void setColor2( String val ) {
    this.color2 = val;
  }

  public void setColors( String val ) {
    this.colors = val;
  }

  public void setDetectmouseclick( STTrueFalse val ) {
    this.detectmouseclick = val;
  }

  public void setFocus( String val ) {
    this.focus = val;
  }

  public void setFocusposition( String val ) {
    this.focusposition = val;
  }

  public void setFocussize( String val ) {
    this.focussize = val;
  }

  public void setHref( String val ) {
    this.href = val;
  }

  public void setRelId( String val ) {
    this.relId = val;
  }

  public void setId( String val ) {
    this.id = val;
  }

  public void setMethod( STFillMethod val ) {
    this.method = val;
  }

  public void setOn( STTrueFalse val ) {
    this.on = val;
  }

  public void setOpacity( String val ) {
    this.opacity = val;
  }

  public void setOpacity2( String val ) {
    this.opacity2 = val;
  }

  public void setOrigin( String val ) {
    this.origin = val;
  }

  public void setPosition( String val ) {
    this.position = val;
  }

  public void setRecolor( STTrueFalse val ) {
    this.recolor = val;
  }

  public void setRelid( String val ) {
    this.relid = val;
  }

  public void setRotate( STTrueFalse val ) {
    this.rotate = val;
  }

  public void setSize( String val ) {
    this.size = val;
  }

  public void setSrc( String val ) {
    this.src = val;
  }

  public void setTitle( String val ) {
    this.title = val;
  }

  public void setType( STFillType val ) {
    this.type = val;
  }

  //
  // overrides
  //
  public void startElement( String uri, String localName, String qName, Attributes atts ) throws SAXException {
    // Each attribute follows the same pattern: if getValue returns null, the setter is skipped. A
    // field therefore keeps its earlier value, which is null on a fresh handler. The typed
    // attributes pass through fromValue, so a value that conversion rejects fails here, before the
    // base class sees the event.
    String attrVal = getValue( atts, "alignshape" );
    if ( attrVal != null ) {
      this.setAlignshape( STTrueFalse.fromValue( attrVal ) );
    }
    attrVal = getValue( atts, "althref" );
    if ( attrVal != null ) {
      this.setAlthref( attrVal );
    }
    attrVal = getValue( atts, "angle" );
    if ( attrVal != null ) {
      // getBigDecimal turns the text into a decimal. For example, angle="90" is stored as
      // BigDecimal 90.
      this.setAngle( getBigDecimal( attrVal ) );
    }
    attrVal = getValue( atts, "aspect" );
    if ( attrVal != null ) {
      this.setAspect( STImageAspect.fromValue( attrVal ) );
    }
    attrVal = getValue( atts, "color" );
    if ( attrVal != null ) {
      this.setColor( attrVal );
    }
    attrVal = getValue( atts, "color2" );
    if ( attrVal != null ) {
      this.setColor2( attrVal );
    }
    attrVal = getValue( atts, "colors" );
    if ( attrVal != null ) {
      this.setColors( attrVal );
    }
    attrVal = getValue( atts, "detectmouseclick" );
    if ( attrVal != null ) {
      this.setDetectmouseclick( STTrueFalse.fromValue( attrVal ) );
    }
    attrVal = getValue( atts, "focus" );
    if ( attrVal != null ) {
      this.setFocus( attrVal );
    }
    attrVal = getValue( atts, "focusposition" );
    if ( attrVal != null ) {
      this.setFocusposition( attrVal );
    }
    attrVal = getValue( atts, "focussize" );
    if ( attrVal != null ) {
      this.setFocussize( attrVal );
    }
    attrVal = getValue( atts, "href" );
    if ( attrVal != null ) {
      this.setHref( attrVal );
    }
    // This lookup names the relationships namespace URI explicitly. Because of that, a namespaced
    // id lands in relId and is not mixed up with the unqualified id read next.
    attrVal = getValue( atts, "http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id" );
    if ( attrVal != null ) {
      this.setRelId( attrVal );
    }
    // Passing an empty namespace URI targets the unqualified id attribute, keeping it apart from
    // the relationship id read above.
    attrVal = getValue( atts, "", "id" );
    if ( attrVal != null ) {
      this.setId( attrVal );
    }
    attrVal = getValue( atts, "method" );
    if ( attrVal != null ) {
      this.setMethod( STFillMethod.fromValue( attrVal ) );
    }
    attrVal = getValue( atts, "on" );
    if ( attrVal != null ) {
      this.setOn( STTrueFalse.fromValue( attrVal ) );
    }
    attrVal = getValue( atts, "opacity" );
    if ( attrVal != null ) {
      this.setOpacity( attrVal );
    }
    attrVal = getValue( atts, "opacity2" );
    if ( attrVal != null ) {
      this.setOpacity2( attrVal );
    }
    attrVal = getValue( atts, "origin" );
    if ( attrVal != null ) {
      this.setOrigin( attrVal );
    }
    attrVal = getValue( atts, "position" );
    if ( attrVal != null ) {
      this.setPosition( attrVal );
    }
    attrVal = getValue( atts, "recolor" );
    if ( attrVal != null ) {
      this.setRecolor( STTrueFalse.fromValue( attrVal ) );
    }
    attrVal = getValue( atts, "relid" );
    if ( attrVal != null ) {
      this.setRelid( attrVal );
    }
    attrVal = getValue( atts, "rotate" );
    if ( attrVal != null ) {
      this.setRotate( STTrueFalse.fromValue( attrVal ) );
    }
    attrVal = getValue( atts, "size" );
    if ( attrVal != null ) {
      this.setSize( attrVal );
    }
    attrVal = getValue( atts, "src" );
    if ( attrVal != null ) {
      this.setSrc( attrVal );
    }
    attrVal = getValue( atts, "title" );
    if ( attrVal != null ) {
      this.setTitle( attrVal );
    }
    attrVal = getValue( atts, "type" );
    if ( attrVal != null ) {
      this.setType( STFillType.fromValue( attrVal ) );
    }

    // The base class runs only after every field is set. Any base logic that runs at start-tag
    // time sees a fully populated handler.
    super.startElement( uri, localName, qName, atts );
  }

  // child elements are matched by namespace id and ElementNames ordinal
  public void attachChild( IElementHandler eh ) {
    // The cast assumes every child is an ElementHandlerDefault; any other IElementHandler throws
    // ClassCastException here. The match depends on enum ordinal positions, so reordering
    // ElementNames changes which element 1201 refers to.
    if ( ( ( ElementHandlerDefault )eh ).namespaceId == 30 ) {
      switch ( ( ( ElementHandlerDefault )eh ).elementId.ordinal() ) {
      case 1201:
	// The cast to the office CTFill matches what createChild builds for the same namespace and
	// ordinal. The two switches must be kept in step.
	this.setFill( ( com.qualcomm.com.microsoft.schemas.office.office.CTFill )eh );
	return;
      }
    }
    super.attachChild( eh );
  }

  public IElementHandler createChild( int namespaceId, ElementNames elementId ) {
    // Only this namespace and ordinal get a dedicated handler type. Every other element is created
    // by the base class.
    if ( namespaceId == 30 ) {
      switch ( elementId.ordinal() ) {
      case 1201:
	// The ElementNames constant passed in is reused, so the child reports the same ordinal that
	// attachChild later tests.
	return new com.qualcomm.com.microsoft.schemas.office.office.CTFill( 30, elementId );
      }
    }
    // Children created here are not one of the pairs matched in attachChild, so they end up in
    // super.attachChild.
    return super.createChild( namespaceId, elementId );
  }
}
