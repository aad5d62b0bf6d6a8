/*
 * Extends the footnote-property handler with a list of footnote references. Children in namespace
 * 35 with ordinal 1278 are created here as CTFtnEdnSepRef and appended to footnote. Every other
 * child falls through to CTFtnProps, which handles position, number format, start and restart
 * before deferring to its own base class.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Document Footnote Properties
 */
public class CTFtnDocProps extends CTFtnProps {

    /**
     * Null until the first reference is attached, then holds references in attach order; repeated
     * ids are not filtered.
     */
    public List<CTFtnEdnSepRef> footnote;

    /**
     * CTFtnDocProps constructor.
     */
    public CTFtnDocProps(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    /**
     * Adds Footnote.
     */
    public void setFootnote(CTFtnEdnSepRef val) {
        if (footnote == null) {
            footnote = new ArrayList<CTFtnEdnSepRef>();
        }
        footnote.add(val);
    }

    /**
     * Method is used to attach element handler of child element to current element handler object.
     */
    @Override
    public void attachChild(IElementHandler eh) {

        // child elements are matched by namespace id and ElementNames ordinal
        if (((ElementHandlerDefault) eh).namespaceId == 35) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal()) {

                case 1278:
                    setFootnote((CTFtnEdnSepRef) eh);
                    return;

                default:
                    break;
            }
        }
        // A child with ordinal 1278 in another namespace, or with any other ordinal, is handed to
        // CTFtnProps.attachChild.
        super.attachChild(eh);
    }

    /** {@inheritDoc} */
    @Override
    public IElementHandler createChild(int namespaceId, ElementNames elementId) {
        if (namespaceId == 35) {
            switch (elementId.ordinal()) {

                case 1278:
                    return new CTFtnEdnSepRef(35, elementId);

                default:
                    break;
            }
        }
        return super.createChild(namespaceId, elementId);
    }
}
