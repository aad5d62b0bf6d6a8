// Stand-in for the com.itextpdf.commons class AbstractProductProcessITextEvent, the base of
// com.itextpdf.pdfoffice.actions.events.PdfOfficeProductEvent; not the maker's code.
package com.itextpdf.commons.actions;

import com.itextpdf.commons.actions.confirmations.EventConfirmationType;
import com.itextpdf.commons.actions.contexts.IMetaInfo;
import com.itextpdf.commons.actions.data.ProductData;
import com.itextpdf.commons.actions.sequence.SequenceId;

/**
 * An event that a product sends for one step of its process.
 */
public abstract class AbstractProductProcessITextEvent implements IEvent {
    private final SequenceId sequenceId;
    private final ProductData productData;
    private final IMetaInfo metaInfo;
    private final EventConfirmationType confirmationType;

    protected AbstractProductProcessITextEvent(SequenceId sequenceId, ProductData productData, IMetaInfo metaInfo,
            EventConfirmationType confirmationType) {
        this.sequenceId = sequenceId;
        this.productData = productData;
        this.metaInfo = metaInfo;
        this.confirmationType = confirmationType;
    }

    public abstract String getEventType();

    public String getProductName() {
        return productData.getProductName();
    }

    public ProductData getProductData() {
        return productData;
    }

    public SequenceId getSequenceId() {
        return sequenceId;
    }

    public IMetaInfo getMetaInfo() {
        return metaInfo;
    }

    public EventConfirmationType getConfirmationType() {
        return confirmationType;
    }
}
