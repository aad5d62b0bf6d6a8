/*
 * Collects footnote or endnote definitions from their part and lays them out later when the body
 * refers to them. During part parsing, startElement keeps the first SAX handler and takes child
 * events for the notes root, and endElement stores each finished note by id. During body layout,
 * references raise the running counters and are recorded with their number text per section
 * through addToCurSectRefIDS. dispatchNotes then replays the recorded notes, renumbering from the
 * count saved at the batch start. setEndNoteProps and setFootNoteProps reset the number format and
 * starting counts from section properties.
 */
package com.syvinex.zmps.conversion.docx;

import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTEdnProps;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTFtnEdn;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTFtnProps;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTP;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.STEdnPos;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.STFtnPos;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.STNumberFormat;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.STRestartNumber;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;
import com.syvinex.zmps.conversion.xmlCommon.SAXContentHandler;
import com.syvinex.zmps.conversion.xmlCommon.ST_Parsers;

import java.math.BigInteger;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EndNtFootNtListener extends BaseListener {
    private Docx2PS docx2PS;
    /**
     * Number of the latest auto-numbered reference; it drives the text from getAutoNumTextString.
     */
    private int autoRefIDCount = 0;
    /**
     * Count at the start of the current batch of notes; dispatchNotes rewinds to it so replayed
     * notes get the numbers their references received.
     */
    private int autoRefIDCountStartAt = 0;
    /**
     * Endnotes default to lower roman; the constructor switches footnote listeners to decimal.
     */
    private STNumberFormat numFmt = STNumberFormat.LOWER_ROMAN;
    /**
     * Parallel to curSectRefIDsTxtString: index i holds a note id and the number text recorded for
     * its reference.
     */
    private ArrayList curSectRefIDs = null;
    private ArrayList curSectRefIDsTxtString = null;

    private STEdnPos pos = STEdnPos.DOC_END;
    private STFtnPos footNotePos = STFtnPos.SECT_END;

    /**
     * Filled lazily by endElement; a repeated id replaces the earlier note.
     */
    private HashMap notes = null;  // CTFtnEdn by id
    /**
     * First SAX handler seen, reused by every later layout call.
     */
    private SAXContentHandler sch;
    /**
     * Counts every reference across all sections, so continuous numbering can resume after a
     * per-section restart.
     */
    private int totalContinuousNoteCount = 0;
    /**
     * True while notes are being laid out, so references met inside note content do not advance
     * the counters.
     */
    private boolean dispatchingNotesFlag = false;
    private int indexToNtBeingDispatched = -1;

    private int type = 0;
    public static final int END_NOTES = 0;
    public static final int FOOT_NOTES = 1;

    public boolean footNoteRefID = false;

    public EndNtFootNtListener(Docx2PS docx2PS, int inType) {
        this.docx2PS = docx2PS;
        this.type = inType;
        if (type == FOOT_NOTES) {
            numFmt = STNumberFormat.DECIMAL;
        }
    }

    /**
     * Both lists are created together on first use and filled in step, keeping their indices
     * aligned.
     */
    public void addToCurSectRefIDS(BigInteger id, Object autoTxtString) {
        if (curSectRefIDs == null) {
            curSectRefIDs = new ArrayList();
        }
        if (curSectRefIDsTxtString == null) {
            curSectRefIDsTxtString = new ArrayList();
        }
        curSectRefIDs.add(id);
        curSectRefIDsTxtString.add(autoTxtString);
    }

    void incrAutoRefIDCount() {
        if (!dispatchingNotesFlag) {
            autoRefIDCount++;
            totalContinuousNoteCount++;
        }
    }

    /**
     * While dispatching with placement other than section end, returns the text recorded for the
     * note being laid out, or null before any index is set; otherwise formats autoRefIDCount with
     * the current number format.
     */
    public String getAutoNumTextString() {
        String txt = null;
        if (dispatchingNotesFlag && pos != STEdnPos.SECT_END) {
            if (indexToNtBeingDispatched != -1) {
                txt = (String)curSectRefIDsTxtString.get(indexToNtBeingDispatched);
            }
        } else {
            txt = ST_Parsers.getFormattedString(numFmt, autoRefIDCount);
        }
        return txt;
    }

    /**
     * Restart per section starts at numStart - 1 or 0. Continuous restart resumes from the total count
     * offset by numStart - 1, so numStart 1 after 4 notes gives 4, and the next reference is 5.
     */
    public void setEndNoteProps(CTEdnProps endnotePr) {
        // The format is reset on each call so a section without numFmt does not inherit the
        // previous section's format.
        numFmt = STNumberFormat.LOWER_ROMAN;
        if (endnotePr != null) {
            if (endnotePr.numFmt != null) {
                numFmt = endnotePr.numFmt.val;
            }
            if (endnotePr.numRestart != null) {
                if (endnotePr.numRestart.val == STRestartNumber.EACH_SECT) {
                    autoRefIDCount = 0;
                    if (endnotePr.numStart != null) {
                        autoRefIDCount = endnotePr.numStart.val.intValue() - 1;
                    }
                    autoRefIDCountStartAt = autoRefIDCount;
                } else if (endnotePr.numRestart.val == STRestartNumber.CONTINUOUS) {
                    autoRefIDCount = totalContinuousNoteCount;
                    if (endnotePr.numStart != null) {
                        autoRefIDCount += endnotePr.numStart.val.intValue() - 1;
                    }
                }
                autoRefIDCountStartAt = autoRefIDCount;
            } else if (endnotePr.numStart != null) {
                autoRefIDCount = totalContinuousNoteCount + endnotePr.numStart.val.intValue() - 1;
                autoRefIDCountStartAt = autoRefIDCount;
            }
        }
        // Endnote placement comes from the document settings, so it is the same for every section.
        this.pos = docx2PS.settingsListener.endNotePos;
    }

    /**
     * The last section always shows notes; earlier sections only when notes go at section end, so
     * with three sections, sections 0 and 1 need SECT_END and section 2 always qualifies.
     */
    public boolean showNotes(int sectionNumber, int numSections) {
        if (sectionNumber < numSections - 1 && pos == STEdnPos.SECT_END) {
            return true;
        } else if (sectionNumber == numSections - 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Rewinds the counter to the batch start and increments it before each note, so with a start
     * of 2 and three recorded notes they are laid out as 3, 4 and 5. The final count becomes the
     * next batch start, the recorded lists are cleared, and the result tells whether any note was
     * laid out.
     */
    public boolean dispatchNotes(boolean endNotesPresent) throws ParseException {
        dispatchingNotesFlag = true;
        boolean dispatchedNotes = false;
        autoRefIDCount = autoRefIDCountStartAt;
        if (curSectRefIDs != null && curSectRefIDs.size() > 0) {
            this.docx2PS.contentBuffer.sectionEndNtFootNtStart(0);
            for (int i = 0; i < curSectRefIDs.size(); i++) {
                indexToNtBeingDispatched = i;
                BigInteger refID = (BigInteger)curSectRefIDs.get(i);
                CTFtnEdn note = (CTFtnEdn)notes.get(refID);
                autoRefIDCount++;
                layout(note);
                dispatchedNotes = true;
            }
            this.docx2PS.contentBuffer.sectionEndNtFootNtEnd(0);
            curSectRefIDs = null;
            curSectRefIDsTxtString = null;
        }
        autoRefIDCountStartAt = autoRefIDCount;
        dispatchingNotesFlag = false;
        return dispatchedNotes;
    }

    private void layout(CTFtnEdn endNote) throws ParseException {
        layout(endNote.egBlockLevelElts);
    }

    /**
     * Lays out one note immediately, with the dispatch flag set so references inside it are not
     * counted.
     */
    void layout(BigInteger refID) throws ParseException {
        CTFtnEdn note = (CTFtnEdn)notes.get(refID);
        dispatchingNotesFlag = true;
        layout(note);
        dispatchingNotesFlag = false;
    }

    /**
     * Entries that are not element handlers are skipped; a null list does nothing.
     */
    public void layout(List<? extends Object> objList) throws ParseException {
        if (objList != null) {
            for (int objIndex = 0; objIndex < objList.size(); objIndex++) {
                Object obj = objList.get(objIndex);
                if (obj instanceof IElementHandler) {
                    IElementHandler eh = (IElementHandler)obj;
                    layout(eh);
                }
            }
        }
    }

    /**
     * Paragraphs go through the paragraph overload and other elements straight to the dispatcher;
     * both use the stored SAX handler.
     */
    public boolean layout(IElementHandler eh) throws ParseException {
        if (eh instanceof CTP) {
            return layout((CTP)eh);
        }
        return docx2PS.dispatcher.layout(sch, eh);
    }

    private boolean layout(CTP ctP) throws ParseException {
        return docx2PS.dispatcher.layout(sch, ctP);
    }


    @Override
    public void endElement(SAXContentHandler sch) {
        Log.logPrintf(2, "End event received in " + getClass().getName() + "\n");
        // Endnote and footnote elements are stored in the same map, so one listener holds
        // whichever kind its part contains.
        SAXContentHandler.EHTracker ehTracker = sch.getAncestor(0);
        switch (ehTracker.elementId.ordinal()) {
            case ElementNames.ID_endnote: {  // endnote
                if (notes == null) {
                    notes = new HashMap();
                }
                CTFtnEdn endNt = (CTFtnEdn)ehTracker.elementHandler;
                BigInteger refID = endNt.id;
                notes.put(refID, endNt);
            }
            break;
            case ElementNames.ID_footnote: {  // footnote
                if (notes == null) {
                    notes = new HashMap();
                }
                CTFtnEdn footNt = (CTFtnEdn)ehTracker.elementHandler;
                BigInteger frefID = footNt.id;
                notes.put(frefID, footNt);
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void startElement(SAXContentHandler saxHandler) {
        // Only the first handler is kept, since later layout calls need a single handler.
        if (sch == null) {
            sch = saxHandler;
        }
        Log.logPrintf(2, "Start event received in " + getClass().getName() + "\n");
        SAXContentHandler.EHTracker ehTracker = saxHandler.getAncestor(0);

        switch (ehTracker.elementId.ordinal()) {
            case ElementNames.ID_endnotes: {
                // Registering as child listener routes the events of the individual notes to this
                // listener.
                saxHandler.setChildListener(this);
            }
            break;
            case ElementNames.ID_footnotes: {
                saxHandler.setChildListener(this);
            }
            break;
            default:
                break;
        }
    }

    public static void jobEnd() {
        resetStatics();
    }

    public static void resetStatics() {

    }

    /**
     * Mirrors setEndNoteProps with a decimal default format.
     */
    public void setFootNoteProps(CTFtnProps footNotePr) {
        numFmt = STNumberFormat.DECIMAL;
        if (footNotePr != null) {
            if (footNotePr.numFmt != null) {
                numFmt = footNotePr.numFmt.val;
            }
            if (footNotePr.numRestart != null) {
                if (footNotePr.numRestart.val == STRestartNumber.EACH_SECT) {
                    autoRefIDCount = 0;
                    if (footNotePr.numStart != null) {
                        autoRefIDCount = footNotePr.numStart.val.intValue() - 1;
                    }
                    autoRefIDCountStartAt = autoRefIDCount;
                } else if (footNotePr.numRestart.val == STRestartNumber.CONTINUOUS) {
                    autoRefIDCount = totalContinuousNoteCount;
                    if (footNotePr.numStart != null) {
                        autoRefIDCount += footNotePr.numStart.val.intValue() - 1;
                    }
                }
                autoRefIDCountStartAt = autoRefIDCount;
            } else if (footNotePr.numStart != null) {
                autoRefIDCount = totalContinuousNoteCount + footNotePr.numStart.val.intValue() - 1;
                autoRefIDCountStartAt = autoRefIDCount;
            }
        }
        // Footnotes are always treated as placed at section end, so showNotes releases them every
        // section and getAutoNumTextString always formats the running count.
        this.pos = STEdnPos.SECT_END;
    }


}
