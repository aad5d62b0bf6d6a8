// Stand-in for the com.itextpdf.commons marker interface IMetaInfo, used by
// com.itextpdf.pdfoffice (converter properties, product event); not the maker's code.
package com.itextpdf.commons.actions.contexts;

/**
 * Marker for the caller's information attached to an event.
 */
public interface IMetaInfo {
}
