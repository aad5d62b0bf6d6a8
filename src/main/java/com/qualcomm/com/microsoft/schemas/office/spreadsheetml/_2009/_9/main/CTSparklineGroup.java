/*
 * Collects the settings of one sparkline group while a SAX-style parse runs. startElement copies
 * the group's attributes into typed public fields. attachChild then receives each finished child
 * handler and stores either the handler itself (the colors and the sparklines container) or, for
 * the f child, only its text. Fields the document leaves unset stay null, so readers must treat
 * null as absent. Children are matched by namespace id plus the ElementNames ordinal, and anything
 * that does not match goes to the base class.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTColor;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * <p>Java class for CT_SparklineGroup complex type.
 */
public class CTSparklineGroup extends ElementHandlerDefault {
  /**
   * Each color field holds the child handler object passed to attachChild. A second child with the
   * same id replaces the first, so the last one wins.
   */
  public CTColor colorSeries;
  public CTColor colorNegative;
  public CTColor colorAxis;
  public CTColor colorMarkers;
  public CTColor colorFirst;
  public CTColor colorLast;
  public CTColor colorHigh;
  public CTColor colorLow;
  /**
   * Holds the container handler whose own list gathers the individual sparkline children. It stays
   * null when the group has no such child.
   */
  public CTSparklines sparklines;
  /**
   * Filled from the text of the f child through getCDATA when that child is attached, not from an
   * attribute.
   */
  public String f;
  /**
   * The Boolean, Double and enum fields below are filled only from attributes in startElement. The
   * boxed types let null mean that the attribute was missing, which a primitive could not express.
   */
  public Boolean dateAxis;
  public STDispBlanksAs displayEmptyCellsAs;
  public Boolean markers;
  public Boolean high;
  public Boolean low;
  public Boolean first;
  public Boolean last;
  public Boolean negative;
  public Boolean displayXAxis;
  public Boolean displayHidden;
  public Double lineWeight;
  public STSparklineType type;
  public Boolean rightToLeft;
  public Double manualMax;
  public Double manualMin;
  public STSparklineAxisMinMax maxAxisType;
  public STSparklineAxisMinMax minAxisType;

  /**
   * Parent handlers dispatch on the base class's namespaceId and elementId when this object is
   * attached to them.
   */
  public CTSparklineGroup( final int  namespaceId,
                           final ElementNames elementId )
  {
    super(namespaceId, elementId);
  }

  // interface for setting the extracted values from the xml
  public void setColorAxis (final CTColor val) { this.colorAxis = val; } // Axis color
  public void setColorFirst (final CTColor val) { this.colorFirst = val; } // First point color
  public void setColorHigh (final CTColor val) { this.colorHigh = val; } // High point color
  public void setColorLast (final CTColor val) { this.colorLast = val; } // Last point color
  public void setColorLow (final CTColor val) { this.colorLow = val; } // LowPoint color
  public void setColorMarkers (final CTColor val) { this.colorMarkers = val; } // Markers Group Color
  public void setColorNegative (final CTColor val) { this.colorNegative = val; } // Color of negative points
  public void setColorSeries (final CTColor val) { this.colorSeries = val; } // Series color
  public void setF (final String val) { this.f = val; } // Sparkline group reference formula
  public void setSparklines (final CTSparklines val) { this.sparklines = val; }
  public void setDateAxis (final Boolean val) { this.dateAxis = val; } // Show Date Axis
  public void setDisplayEmptyCellsAs (final STDispBlanksAs val) { this.displayEmptyCellsAs = val; } // how empty cells are displayed
  public void setDisplayHidden (final Boolean val) { this.displayHidden = val; } // display hidden values
  public void setDisplayXAxis (final Boolean val) { this.displayXAxis = val; } 
  public void setFirst (final Boolean val) { this.first = val; } // Show First Marker               (colorFirst)
  public void setHigh (final Boolean val) { this.high = val; } // Show High Marker
  public void setLast (final Boolean val) { this.last = val; } // Show Last Marker
  public void setLineWeight (final Double val) { this.lineWeight = val; } // Line Weight
  public void setLow (final Boolean val) { this.low = val; } // Show Low Marker
  public void setManualMax (final Double val) { this.manualMax = val; } // Manual Group Max
  public void setManualMin (final Double val) { this.manualMin = val; } // Manual Group Min
  public void setMarkers (final Boolean val) { this.markers = val; } // Show Markers                 (colorMarkers) Group Markers Visibility
  public void setMaxAxisType (final STSparklineAxisMinMax val) { this.maxAxisType = val; } // Max Axis Setting
  public void setMinAxisType (final STSparklineAxisMinMax val) { this.minAxisType = val; } // Min Axis Setting
  public void setNegative (final Boolean val) { this.negative = val; } // Show Negative Marker
  public void setRightToLeft (final Boolean val) { this.rightToLeft = val; } // Right To Left
  public void setType (final STSparklineType val) { this.type = val; } // Sparkline Type

  /**
   * Checks each optional attribute on its own. A missing attribute skips its setter and keeps the
   * field's current value. A present one is converted by the base helpers or the enum's fromValue
   * before it is stored. For example, with dateAxis present and lineWeight absent, dateAxis is set
   * and lineWeight stays null. Only after all attributes are read is the event passed to the base
   * class.
   */
  @Override
  public void startElement( final String uri, 
                            final String localName, 
                            final String qName, 
                            final Attributes atts ) throws SAXException
  {
    String attrVal;

    // The assignment inside the condition lets one local carry each attribute's raw text. It is
    // overwritten at every check, so its value only matters inside the setter call that follows.
    if ( null != (attrVal = getValue(atts, "dateAxis")) )
      setDateAxis(getBoolean(attrVal));

    if ( null != (attrVal = getValue(atts, "displayEmptyCellsAs")) )
      setDisplayEmptyCellsAs(STDispBlanksAs.fromValue(attrVal));

    if ( null != (attrVal = getValue(atts, "displayHidden")) )
      setDisplayHidden(getBoolean(attrVal));

    if ( null != (attrVal = getValue(atts, "displayXAxis")) )
      setDisplayXAxis(getBoolean(attrVal));

    if ( null != (attrVal = getValue(atts, "first")) )
      setFirst(getBoolean(attrVal));

    if ( null != (attrVal = getValue(atts, "high")) )
      setHigh(getBoolean(attrVal));

    if ( null != (attrVal = getValue(atts, "last")) )
      setLast(getBoolean(attrVal));

    if ( null != (attrVal = getValue(atts, "lineWeight")) )
      setLineWeight(getDouble(attrVal));

    if ( null != (attrVal = getValue(atts, "low")) )
      setLow(getBoolean(attrVal));

    if ( null != (attrVal = getValue(atts, "manualMax")) )
      setManualMax(getDouble(attrVal));

    if ( null != (attrVal = getValue(atts, "manualMin")) )
      setManualMin(getDouble(attrVal));

    if ( null != (attrVal = getValue(atts, "markers")) )
      setMarkers(getBoolean(attrVal));

    if ( null != (attrVal = getValue(atts, "maxAxisType")) )
      setMaxAxisType(STSparklineAxisMinMax.fromValue(attrVal));

    if ( null != (attrVal = getValue(atts, "minAxisType")) )
      setMinAxisType(STSparklineAxisMinMax.fromValue(attrVal));

    if ( null != (attrVal = getValue(atts, "negative")) )
      setNegative(getBoolean(attrVal));

    if ( null != (attrVal = getValue(atts, "rightToLeft")) )
      setRightToLeft(getBoolean(attrVal));

    if ( null != (attrVal = getValue(atts, "type")) )
      setType(STSparklineType.fromValue(attrVal));

    // Base handling runs last, after this object's own fields are populated.
    super.startElement(uri, localName, qName, atts);
  }

  // interface for attaching the SubElements:
  @Override
  public void attachChild( final IElementHandler eh )
  {
    // <elements>
    if ( ((ElementHandlerDefault)eh).namespaceId == 48 )
    {
      // The switch is on ordinal(), an int, so the labels are plain enum positions. Adding or
      // reordering ElementNames constants ahead of these would silently send children to the wrong
      // setter.
      switch ( ((ElementHandlerDefault)eh).elementId.ordinal() )
      {
        case 1182 : // f
          // Only the child's text is kept; the child handler object itself is not stored here.
          setF(((ElementHandlerDefault)eh).getCDATA());
          // Returning skips the base attachChild, so a matched child is never also handled by the
          // superclass.
          return;
        default:
          break;
      }
    }

    // Reached when the namespace is not 48 or the ordinal fell through the first switch.
    if ( ((ElementHandlerDefault)eh).namespaceId == 60 )
    {
      switch ( ((ElementHandlerDefault)eh).elementId.ordinal() )
      {
        case 770 : // colorAxis
          // The cast assumes the handler created for this id is a CTColor; any other handler type
          // here fails with ClassCastException.
          setColorAxis((CTColor)eh);
          return;
        case 772: // colorFirst
          setColorFirst((CTColor)eh);
          return;
        case 773: // colorHigh
          setColorHigh((CTColor)eh);
          return;
        case 774: // colorLast
          setColorLast((CTColor)eh);
          return;
        case 775: // colorLow
          setColorLow((CTColor)eh);
          return;
        case 776: // colorMarkers
          setColorMarkers((CTColor)eh);
          return;
        case 777: // colorNegative
          setColorNegative((CTColor)eh);
          return;
        case 779: // colorSeries
          setColorSeries((CTColor)eh);
          return;
        case 2377: // sparklines
          // The sparklines handler is stored whole, so the list it has already collected becomes
          // reachable through this group.
          setSparklines((CTSparklines)eh);
          return;
        default:
          break;
      }
    }

    // delegate all the other sets to base class
    super.attachChild(eh);
  }

}
