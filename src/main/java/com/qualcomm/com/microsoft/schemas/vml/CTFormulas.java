/*
 * Collects child formula handlers into an ordered list. Handlers reporting namespace 29 and
 * ordinal 1182 are cast to CTF and appended; all others go to the base class.
 */
package com.qualcomm.com.microsoft.schemas.vml;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTFormulas extends ElementHandlerDefault {
  public CTFormulas( int namespaceId, ElementNames elementId ) {
    super( namespaceId, elementId );
  }

  /* content */
  public java.util.List<CTF> f;

  /* set content */
  public void setF( CTF val ) {
    // The list is created lazily, so f stays null until the first matching child arrives. Callers
    // must check for null before iterating.
    if ( this.f == null ) {
      this.f = new java.util.ArrayList<CTF>();
    }
    // Children are appended in attach order. Duplicates are kept, so three matching children yield
    // a list of size three.
    this.f.add( val );
  }

  //
  // overrides
  //
  // child elements are matched by namespace id and ElementNames ordinal
  public void attachChild( IElementHandler eh ) {
    if ( ( ( ElementHandlerDefault )eh ).namespaceId == 29 ) {
      switch ( ( ( ElementHandlerDefault )eh ).elementId.ordinal() ) {
      case 1182:
	// If a handler with this namespace and ordinal is not a CTF, the cast throws
	// ClassCastException.
	this.setF( ( CTF )eh );
	return;
      }
    }
    super.attachChild( eh );
  }
}
