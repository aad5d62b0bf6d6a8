/*
 * Declares what layout needs from an object placed inside a run of text. This covers its size and
 * its ascender, descender and line gap for building lines, and methods to position, shift, replay
 * and rotate it. dumpInlineObject receives a position, a draw flag, a scale and the owning
 * TextLayout, and further flags describe how the object is rendered.
 */
package com.syvinex.zmps.conversion.layout;

/**
  * Interface for items that appear enclosed in LI, SPAN, etc.
  */
public interface InlineDrawingObject {

void dumpInlineObject(final double x,final double y,
                             final boolean draw,final double scale,
                             final DocLayout dLayout, final TextLayout owningTextLayout);
int height();
int width();
float maxDescender();
float maxAscender();
float maxLineGap();

void updateObjectPosition(final Coords position,final DocLayout dLayout);
void setInlineObjectPosition(final Coords position);
boolean setupObjectReplay(final DocLayout dLayout,final Coords origin,final Coords distance);
void shift(final Coords origin);
Coords textOrigin();
Coords equationOrigin();
double balancePoint(TextLayout textLayout);

boolean isOverLay();
boolean isCombined();
boolean isEmphasis();
boolean drawCharacterBorder();
boolean isPhonetic();
boolean drawUnderLine();
int getContentID();
TextLayout getInlineTextLayout();
TextProperties getInlineTextProps();
void adjustForParentRotation(double angle);
void setClipToObstruction(boolean adjusted);
boolean getClipToObstruction();

int getVerticalAdjustment();

/** Save the reference number info for any hyperlinked boxes */
public void saveRefForLinkedBoxes(DocLayout docLayout);

}
