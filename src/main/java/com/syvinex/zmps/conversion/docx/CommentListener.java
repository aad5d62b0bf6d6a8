/*
 * Collects the comments part into a map keyed by comment id, records which comment ids the body
 * references in the current section, and later writes each referenced comment as a shaded header
 * paragraph followed by the comment's own content. endElement fills the map, addToCurSectRefIDs
 * records references, and dispatchComments walks the recorded ids in order. While it runs it keeps
 * indexToNtBeingDispatched and autoRefIDCount current, and the dispatch* string builders read
 * both. The comment map must be filled before dispatchComments runs, because every recorded id is
 * looked up in it.
 */
package com.syvinex.zmps.conversion.docx;

import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTComment;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTMarkup;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTP;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.layout.DocLayout;
import com.syvinex.zmps.conversion.layout.PageNumbering;
import com.syvinex.zmps.conversion.layout.TabInfo;
import com.syvinex.zmps.conversion.layout.TextProperties;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;
import com.syvinex.zmps.conversion.xmlCommon.SAXContentHandler;

import java.math.BigInteger;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommentListener extends BaseListener {

    private Docx2PS docx2PS;

    /**
     * Running comment number used in header labels and page-number keys; it is incremented before
     * each comment is labelled.
     */
    private int autoRefIDCount;

    /**
     * Number at which the next call to dispatchComments resumes counting, so numbering continues
     * across sections.
     */
    private int autoRefIDCountStartAt;

    /**
     * True while comments are being written, so references met inside comment text are not
     * recorded as new references.
     */
    private boolean dispatchingNotesFlag;

    /**
     * Ids referenced in the current section, in the order they were met; null when none are
     * pending.
     */
    private ArrayList<BigInteger> curSectRefIDs;

    private ArrayList<String> curSectRefIDsTxtString;

    private ArrayList<String> curSectRefInitial;

    /**
     * Counts every recorded reference across sections; dispatchComments does not reset it.
     */
    private int totalContinuousCommentCount;

    /**
     * Handler captured on the first endElement call and passed to every layout call for comment
     * content.
     */
    private SAXContentHandler sch;

    /**
     * Position in curSectRefIDs read by dispatchInitial, dispatchLeftString, dispatchAuthor and
     * dispatchRightString; -1 until a reference is recorded.
     */
    private int indexToNtBeingDispatched;

    /**
     * Parsed comments keyed by id, created on the first comment; a repeated id replaces the
     * earlier entry.
     */
    private HashMap<BigInteger, CTComment> comments;

    private int noOfComment;

    public CommentListener(Docx2PS docx2PS) {

        this.autoRefIDCount = 0;
        this.autoRefIDCountStartAt = 0;
        this.dispatchingNotesFlag = false;
        this.curSectRefIDs = null;
        this.curSectRefIDsTxtString = null;
        this.curSectRefInitial = null;
        this.totalContinuousCommentCount = 0;

        this.indexToNtBeingDispatched = -1;

        this.comments = null;

        this.noOfComment = 0;
        this.docx2PS = docx2PS;
    }

    /**
     * True only for the last section, for example section 2 when there are 3 sections.
     */
    public boolean showNotes(final int sectionNumber, final int numSections) {
        if (sectionNumber == (numSections - 1)) {
            return true;
        }
        return false;
    }

    /**
     * True when at least one reference is waiting to be written; it becomes false once
     * dispatchComments clears the list.
     */
    public boolean curSectState() {
        if (curSectRefIDs != null && curSectRefIDs.size() > 0) {
            return true;
        }
        return false;

    }

    void incrAutoRefIDCount() {
        autoRefIDCount++;
    }

    void addToCurSectRefIDs(final BigInteger id) {
        // ids are not collected while the comments themselves are being dispatched
        if (dispatchingNotesFlag == false) {
            totalContinuousCommentCount++;
            if (curSectRefIDs == null) {
                curSectRefIDs = new ArrayList<BigInteger>();
            }
            curSectRefIDs.add(id);
            // the body labels the reference just added through dispatchInitial
            indexToNtBeingDispatched = curSectRefIDs.size() - 1;
        }
    }

    /**
     * Returns true when at least one recorded id was processed, even if no page number was found
     * for it. Example: with autoRefIDCountStartAt at 3 and two ids pending, the comments are
     * numbered 4 and 5, and the next section starts from 5.
     */
    public boolean dispatchComments() throws ParseException {

        dispatchingNotesFlag = true;
        boolean dispatchedNotes = false;

        // Restarting from the saved value keeps numbering stable for each batch of comments.
        autoRefIDCount = autoRefIDCountStartAt;
        if (curSectRefIDs != null && curSectRefIDs.size() > 0) {

            for (int i = 0; i < curSectRefIDs.size(); i++) {
                indexToNtBeingDispatched = i;
                final BigInteger refID = curSectRefIDs.get(i);
                final CTComment note = comments.get(refID);
                // The counter is bumped before the header is built because the dispatch helpers
                // use it as the running comment number; they read the per-section list at
                // indexToNtBeingDispatched.
                autoRefIDCount++;

                final DocLayout docLayout = docx2PS.docLayout;
                // When emitter output is disabled, the comment is laid out without a page lookup.
                // When output is enabled and no page map exists, nothing is written for the
                // comment.
                if (DocLayout.emitter.outputDisabled()) {
                    commentAnnotation();
                    layout(note);
                } else if (PageNumbering.pnMap != null) {
                    // the comment is only laid out when a page number is known for it
                    final Integer pageNum = PageNumbering.pnMap.get(this.dispatchInitial());
                    if (pageNum != null) {
                        commentAnnotation();
                        layout(note);
                    }
                }

                final TextProperties tp = new TextProperties(docx2PS.docLayout);
                tp.setRequestedTargetFontName("<default>");
                tp.halfPoints = 24;
                dispatchedNotes = true;
            }
            // Clearing the lists makes the next section start with no pending references.
            curSectRefIDs = null;
            curSectRefIDsTxtString = null;
        }
        autoRefIDCountStartAt = autoRefIDCount;
        dispatchingNotesFlag = false;
        return dispatchedNotes;
    }

    /**
     * Builds the header paragraph for the comment at indexToNtBeingDispatched. The label text
     * comes first, then the author and the date, each starting with a tab.
     */
    private void commentAnnotation() {

        final ParagraphProperties pp = new ParagraphProperties(docx2PS, sch, true);
        pp.multiLineSpace = 1;
        pp.height = 240;
        pp.text2right = 100;
        pp.text2left = 100;
        pp.text2top = 30;
        pp.text2bottom = 30;
        pp.backgroundColor = 13421823;
        docx2PS.dispatcher.paragraphStart(pp);

        final TextProperties tp = new TextProperties(docx2PS.docLayout);
        tp.setRequestedTargetFontName("Segoe UI");
        tp.halfPoints = 18;
        tp.bold = true;
        tp.commentPresent = true;

        final BorderProperties top = new BorderProperties();
        top.set(4.0, 1, 0xff);
        final BorderProperties left = new BorderProperties();
        left.set(4.0, 1, 0xff);
        final BorderProperties bottom = new BorderProperties();
        bottom.set(8.0, 1, 0xff);
        final BorderProperties right = new BorderProperties();
        right.set(8.0, 1, 0xff);

        pp.borders.add(top);
        pp.borders.add(left);
        pp.borders.add(bottom);
        pp.borders.add(right);

        docx2PS.contentBuffer.processText(dispatchLeftString(), tp);

        // Example: page width 12240 with margins of 1440 gives rightX 10800 and centerX (10800 +
        // 1440) / 2 = 6120.
        final int rightX = docx2PS.docLayout.page.Width - docx2PS.docLayout.page.getRightMargin();
        final int centerX = (rightX + docx2PS.docLayout.page.getLeftMargin()) / 2;

        // Only the midpoint stop and the right-margin stop are left, so the two tab-prefixed
        // strings land on them.
        pp.tabList.reset();
        final TabInfo centerTab = new TabInfo(centerX, 1, 0);
        pp.tabList.add(centerTab);

        final TabInfo rightTab = new TabInfo(rightX, 2, 0);
        pp.tabList.add(rightTab);

        docx2PS.contentBuffer.processText(dispatchAuthor(), tp);
        docx2PS.contentBuffer.processText(dispatchRightString(), tp);

        docx2PS.dispatcher.paragraphEnd(pp, null);
    }

    /**
     * Concatenates the initials with the running number, for example "AB" and 4 give "AB4". Java
     * renders null initials as "null4".
     */
    String dispatchInitial() {

        final BigInteger refID = curSectRefIDs.get(indexToNtBeingDispatched);
        final CTComment comm = comments.get(refID);
        final String initial = comm.initials + autoRefIDCount;

        return (initial);
    }

    /**
     * Produces text such as "Page 2 : Commented [AB4R1]", or "Page # : Commented [AB4]" when there
     * is no page map.
     */
    String dispatchLeftString() {
        final BigInteger refID = curSectRefIDs.get(indexToNtBeingDispatched);
        final CTComment comm = comments.get(refID);
        String reply = "";
        // The lists in commentListenerExt are zero-based, and the counter has already been
        // incremented, so entry autoRefIDCount - 1 belongs to the current comment.
        final Boolean bVal = docx2PS.commentListenerExt.paraParent == null ? Boolean.FALSE
                : docx2PS.commentListenerExt.paraParent.get(autoRefIDCount - 1);

        if (bVal) {
            final Integer iVal = docx2PS.commentListenerExt.idList.get(autoRefIDCount - 1);
            reply = "R" + iVal;
        }
        String initial = comm.initials + autoRefIDCount;
        initial = " : Commented [" + initial + reply + "]";
        if (PageNumbering.pnMap == null) {
            return ("Page #" + initial);
        } else {
            final Integer iVal = PageNumbering.pnMap.get(comm.initials + autoRefIDCount);
            return ("Page " + iVal + initial);
        }
    }

    String dispatchAuthor() {
        final BigInteger refID = curSectRefIDs.get(indexToNtBeingDispatched);
        final CTComment comm = comments.get(refID);
        return ("\t" + comm.author);
    }

    /**
     * Returns an empty string when the comment has no date. The text must contain a "T" separating
     * a year-month-day part from an hour:minute:second part.
     */
    String dispatchRightString() {
        final BigInteger refID = curSectRefIDs.get(indexToNtBeingDispatched);
        final CTComment comm = comments.get(refID);
        if (comm.date == null) {
            return ("");
        }
        final String dateTime = comm.date.getCDATA();
        final String[] parts = dateTime.split("T");
        final String[] dateParts = parts[0].split("-");
        // Reorders year-month-day into month/day/year.
        final String date = dateParts[1] + "/" + dateParts[2] + "/" + dateParts[0];

        final String[] timeParts = parts[1].split(":");

        String AMPM = "";
        // Hours above 12 are reduced by 12, hour 12 stays 12 and is marked PM, and "00" stays as
        // written and is marked AM. Example: "14:05:09Z" becomes "2:05:09 PM". A seconds part
        // without "Z" gets no AM or PM suffix.
        if (Integer.parseInt(timeParts[0]) >= 12) {
            if (Integer.parseInt(timeParts[0]) > 12) {
                timeParts[0] = Integer.toString(Integer.parseInt(timeParts[0]) - 12);
            }
            AMPM = timeParts[2].replaceAll("Z", " PM");
        } else {
            AMPM = timeParts[2].replaceAll("Z", " AM");
        }

        return ("\t" + date + " " + timeParts[0] + ":" + timeParts[1] + ":" + AMPM);
    }

    private void layout(final CTComment comment) throws ParseException {
        // Lays out the comment's block-level children with the same dispatcher used for body
        // content.
        layout(comment.egBlockLevelElts);
    }

    private void layout(final BigInteger refID) throws ParseException {
        final CTComment note = comments.get(refID);
        // Sets the flag around the layout so references inside the comment are not collected.
        dispatchingNotesFlag = true;
        layout(note);
        dispatchingNotesFlag = false;

    }

    /**
     * Entries that are not element handlers are skipped.
     */
    private void layout(final List<? extends Object> objList) throws ParseException {
        if (objList != null) {
            for (int objIndex = 0; objIndex < objList.size();
                    objIndex++) {
                final Object obj = objList.get(objIndex);
                if (obj instanceof IElementHandler) {
                    layout((IElementHandler) obj);
                }
            }
        }
    }

    /**
     * Paragraphs go through the CTP overload; every other handler goes straight to the dispatcher.
     * Both use the handler captured in sch.
     */
    private boolean layout(final IElementHandler eh) throws ParseException {

        if (eh instanceof CTP) {
            return layout((CTP) eh);
        }
        return docx2PS.dispatcher.layout(sch, eh);

    }

    private boolean layout(final CTP ctP) throws ParseException {
        return docx2PS.dispatcher.layout(sch, ctP);

    }

    public void resetNoOfComment() {
        noOfComment = 0;
    }

    public void incrNoOfComment() {
        noOfComment += 1;
    }

    public int getNoOfComment() {
        return noOfComment;
    }

    @Override
    public void endElement(final SAXContentHandler saxHandler) {
        if (sch == null) {
            sch = saxHandler;
        }
        Log.logPrintf(2, "Start event received in " + getClass().getName() + "\n");
        final SAXContentHandler.EHTracker ehTracker = sch.getAncestor(0);
        switch (ehTracker.elementId.ordinal()) {
            case ElementNames.ID_comment: { // end of a single comment item
                if (comments == null) {
                    comments = new HashMap<BigInteger, CTComment>();
                }
                final CTComment cmnt = (CTComment) ehTracker.elementHandler;
                // The same handler object is read as CTMarkup to get the id used as the map key.
                final CTMarkup cmntM = (CTMarkup) ehTracker.elementHandler;
                final BigInteger refID = cmntM.id;
                comments.put(refID, cmnt);
                break;
            }

            default:
                break;
        }
    }

    @Override
    public void startElement(final SAXContentHandler sch) {
        Log.logPrintf(2, "Start event received in " + getClass().getName() + "\n");
        final SAXContentHandler.EHTracker ehTracker = sch.getAncestor(0);
        switch (ehTracker.elementId.ordinal()) {
            case ElementNames.ID_comments:  // start of the comments container
                // Registering as child listener on the container is how endElement receives each
                // comment.
                sch.setChildListener(this);
                break;
            default:
                break;
        }
    }

}
