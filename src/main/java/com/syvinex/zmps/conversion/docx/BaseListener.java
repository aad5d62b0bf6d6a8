/*
 * Abstract base for SAX event listeners that keeps the Docx2PS converter instance for its
 * subclasses to use.
 */
package com.syvinex.zmps.conversion.docx;

import com.syvinex.zmps.conversion.xmlCommon.ISAXEventListener;

public abstract class BaseListener
        implements ISAXEventListener
{
    protected Docx2PS docx2PS;

    protected BaseListener ()
    { }

    protected BaseListener (Docx2PS docx2PS)
    {
        this.docx2PS = docx2PS;
    }

}
