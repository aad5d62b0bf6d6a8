/*
 * Routes parsed element handlers to the drawing, paragraph and table layout code, and keeps the
 * shared state that layout needs. That state is stacks of paragraph and table properties, a group
 * nesting counter, and the shape-type definitions seen so far. layout marks the element in flight,
 * tries each handler in a fixed order through layoutDispatch, and then claims the element. Both
 * stacks are created on the first push and dropped when their last entry is popped, so peek and
 * pop return null when nothing is pending.
 */
package com.syvinex.zmps.conversion.docx;

import com.qualcomm.com.microsoft.schemas.vml.CTShapetype;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTSdtBlock;
import com.syvinex.java.util.ConversionException;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;
import com.syvinex.zmps.conversion.xmlCommon.SAXContentHandler;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class Dispatch {

    private Docx2PS docx2PS;

    /**
     * Element currently being dispatched; null between dispatches.
     */
    private IElementHandler ehInFlight;

    /**
     * Nesting depth changed by groupStart and groupEnd.
     */
    private int groupCnt;

    protected Stack<TableProperties> tableStack;
    protected Stack<ParagraphProperties> paragraphStack;

    /**
     * Shape types in the order they were registered, with at most one per id; null until the first
     * one is registered.
     */
    private List<CTShapetype> shapeTypes;

    private Dispatch() {
        ehInFlight = null;
        groupCnt = 0;
        tableStack = null;
        paragraphStack = null;
        shapeTypes = null;
    }

    public Dispatch(final Docx2PS docx2PS) {
        this();
        this.docx2PS = docx2PS;
    }

    /**
     * Returns null when no shape types exist, when id is null, or when no match is found. A
     * leading "#" is stripped, so "#t1" matches id "t1".
     */
    public CTShapetype getShapetype(String id) {
        CTShapetype shapeType = null;
        if (shapeTypes != null && id != null) {
            if (id.startsWith("#")) {
                id = id.substring(1);
            }
            final int shapeTypeIndex = shapeTypesIndexOf(id);
            if (shapeTypeIndex >= 0) {
                shapeType = shapeTypes.get(shapeTypeIndex);
            }
        }
        return shapeType;
    }

    public void groupEnd() {
        --groupCnt;
    }

    public void groupStart() {
        ++groupCnt;
    }

    /**
     * True while more groupStart calls than groupEnd calls have been made.
     */
    public boolean inGroup() {
        if (groupCnt > 0) {
            return true;
        } else {
            return false;
        }
    }

    private boolean layoutDispatch(final SAXContentHandler sch, final IElementHandler eh) throws ParseException {

        // Thread.interrupted also clears the interrupt flag, so an interruption turns into a
        // single ConversionException.
        if (Thread.interrupted()) {
            throw (new ConversionException("Interrupted"));
        }
        // Handlers are tried in order, and the first one that reports success ends the search.
        // Shape types are only registered, not drawn.
        if (eh instanceof CTShapetype) {
            return layout((CTShapetype) eh);
        }
        if (DrawingProperties.layout(docx2PS, sch, eh)) {
            return true;
        }
        if (ParagraphProperties.layout(docx2PS, sch, eh)) {
            return true;
        }
        if (TableProperties.layout(docx2PS, sch, eh)) {
            return true;
        }
        if (eh instanceof CTSdtBlock) {
            // A block content control is unwrapped and its children are dispatched one by one;
            // this branch always reports success.
            layout(sch, ((CTSdtBlock) eh).sdtContent.egContentBlockContent);
            return true;
        }
        return false;
    }

    public boolean layout(final SAXContentHandler sch, final IElementHandler eh) throws ParseException {

        /*
         * An element that is already being dispatched is not dispatched again.
         */
        if (eh == ehInFlight) {
            return false;
        }
        // While this element is being dispatched, a nested call that routes the same element back
        // returns false.
        ehInFlight = eh;
        final boolean result = layoutDispatch(sch, eh);
        // Claimed after dispatch whether or not any handler accepted it.
        eh.claim();
        ehInFlight = null;
        return result;
    }

    /**
     * List entries that are not element handlers are skipped.
     */
    public void layout(final SAXContentHandler sch, final List<? extends Object> objList) throws ParseException {
        if (objList != null) {
            for (int objIndex = 0; objIndex < objList.size();
                    objIndex++) {
                final Object obj = objList.get(objIndex);
                if (obj instanceof IElementHandler) {
                    layout(sch, (IElementHandler) obj);
                }
            }
        }
    }

    /**
     * A new definition replaces any earlier one with the same id, so lookups return the latest
     * definition.
     */
    public boolean layout(final CTShapetype ctShapetype) {
        if (shapeTypes == null) {
            shapeTypes = new ArrayList<CTShapetype>();
        } else {
            final int shapeIndex = shapeTypesIndexOf(ctShapetype.id);
            if (shapeIndex >= 0) {
                shapeTypes.remove(shapeIndex);
            }
        }
        shapeTypes.add(ctShapetype);
        return true;
    }

    /**
     * A null pp is ignored. For a deleted paragraph, hideNextParagraph is called before the
     * paragraph is ended.
     */
    public void paragraphEnd(final ParagraphProperties pp, final FontProperties endCharProps) {
        if (pp != null) {
            if (pp.isDeleted) {
                docx2PS.contentBuffer.hideNextParagraph();
            }
            docx2PS.contentBuffer.paragraphEnd(endCharProps);
        }
    }

    public ParagraphProperties paragraphPeek() {
        ParagraphProperties pp = null;

        if (paragraphStack != null) {
            pp = paragraphStack.peek();
        }
        return pp;
    }

    public ParagraphProperties paragraphPop() {
        ParagraphProperties pp = null;

        if (paragraphStack != null) {
            pp = paragraphStack.pop();
            // Dropping the empty stack keeps the rule that a non-null stack is never empty, so
            // peek is safe.
            if (paragraphStack.isEmpty()) {
                paragraphStack = null;
            }

        }
        return pp;
    }

    public void paragraphPush(final ParagraphProperties pp) {
        if (paragraphStack == null) {
            paragraphStack = new Stack<ParagraphProperties>();
        }
        paragraphStack.push(pp);
    }

    public void paragraphStart(final ParagraphProperties pp) {
        docx2PS.contentBuffer.paragraphStart(pp);
    }

    /**
     * Searches from the end of the list; every stored shape type must have a non-null id for the
     * equals call.
     */
    private int shapeTypesIndexOf(String id) {
        int i = shapeTypes.size();
        while (--i >= 0) {
            final CTShapetype shapeType = shapeTypes.get(i);
            if (shapeType.id.equals(id)) {
                return i;
            }
        }
        return -1;
    }

    public TableProperties tablePeek() {
        TableProperties pp = null;

        if (tableStack != null) {
            pp = tableStack.peek();
        }
        return pp;
    }

    public TableProperties tablePop() {
        TableProperties pp = null;

        if (tableStack != null) {
            pp = tableStack.pop();
            if (tableStack.isEmpty()) {
                tableStack = null;
            }
        }
        return pp;
    }

    public void tablePush(final TableProperties pp) {
        if (tableStack == null) {
            tableStack = new Stack<TableProperties>();
        }
        tableStack.push(pp);
    }
}
