/*
 * Page layout: width and height of the current page, a settable save point, paper and page names,
 * text flow, and page and section counts.
 */
package com.syvinex.zmps.conversion.emitterapi;

import com.syvinex.zmps.conversion.layout.Coords;

public interface IPageLayout {
  
  Coords getSavePoint();
  void setNewSavePoint(Coords ptr);

  /** Height, width of the current page. */
  int getHeight();
  int getWidth();
  
  String getPaperSizeName();
  
  TextFlow getTextFlow();
  
  int getPageCount();
  int getTotalSections();
  boolean getDocumentEnd();
  int getCurrentSection();
  String getPageName();
}
