// Stand-in for the com.itextpdf.kernel class DocumentProperties (setEventCountingMetaInfo), used by
// com.itextpdf.pdfoffice.PdfOfficeProcessor's empty-document fallback; not the maker's code.
package com.itextpdf.kernel.pdf;

import com.itextpdf.commons.actions.contexts.IMetaInfo;

/**
 * Options of a new {@link PdfDocument}.
 */
public class DocumentProperties {
    IMetaInfo metaInfo;

    public DocumentProperties setEventCountingMetaInfo(IMetaInfo metaInfo) {
        this.metaInfo = metaInfo;
        return this;
    }
}
