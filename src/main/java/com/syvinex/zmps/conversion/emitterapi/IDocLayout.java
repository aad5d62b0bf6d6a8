/*
 * Describes a document layout: its current page layout and a deprecated multi-pass flag.
 */
package com.syvinex.zmps.conversion.emitterapi;

public interface IDocLayout {
  
  @Deprecated
  boolean isMultiPass();
  
  IPageLayout getPage();
 }
