/*
 * Collects, from one slide's animation timing tree, the shape ids that are animated and an ordered
 * list of text-box entries for them. The constructor walks the top-level parallel time nodes and
 * the build list. process_par and process_seq recurse through nested nodes until process_set
 * records the shapes it targets, while process_bldp records build-paragraph shape ids. Both record
 * into spidList, which usesSpid reads once construction is done. Each Log.shiftIndent(10,4) is
 * matched by a -4 on the same path, so indentation ends where it started.
 */
package com.syvinex.zmps.conversion.pptx;

import com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTSlideTiming;
import com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLBuildParagraph;
import com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLSetBehavior;
import com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLTimeNodeParallel;
import com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTTLTimeNodeSequence;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class SlideTiming {

	/**
	 * Holds Integer shape ids, and as a set it keeps an id seen several times only once.
	 */
	private HashSet spidList          = new HashSet();
	/**
	 * Public, and getTxBoxBArray hands back this same list, so callers share it rather than a
	 * copy.
	 */
	public  List    txBoxBArray       = new ArrayList();
	/**
	 * Copied into each SendTxBBoxArry so entries keep their slide.
	 */
	private int     slideNumber 	  = 0;

	SlideTiming (CTSlideTiming st, int slideNumber) {
		this.slideNumber = slideNumber;
		Log.logPrintf(10,"Slide Timing\n");
		Log.shiftIndent(10,4);
		if (st.tnLst != null  &&  st.tnLst.parOrSeqOrExcl != null) {
			Log.logPrintf(10,"Slide Time Node List\n");
			Log.shiftIndent(10,4);

			List myList = st.tnLst.parOrSeqOrExcl;
			Iterator it = myList.iterator();
			while (it.hasNext( )) {
				ElementHandlerDefault child = (ElementHandlerDefault)it.next();
				// 1876 = parallel time node
				switch (child.elementId.ordinal()) {
				// At the top level only parallel nodes are followed, and other node kinds are
				// skipped.
				case ElementNames.ID_par:
					process_par((CTTLTimeNodeParallel)child);
					break;
				default:
					break;
				}
			}
			Log.shiftIndent(10,-4);
		}
		if (st.bldLst != null  &&  st.bldLst.bldPOrBldDgmOrBldOleChart != null) {
			Log.logPrintf(10,"Build List\n");
			Log.shiftIndent(10,4);
			List myList = st.bldLst.bldPOrBldDgmOrBldOleChart;
			Iterator it = myList.iterator();
			while (it.hasNext( )) {
				ElementHandlerDefault child = (ElementHandlerDefault)it.next();
				// 548 = build paragraph
				switch (child.elementId.ordinal()) {
				// Only build paragraphs add ids, and diagram and OLE chart builds are ignored.
				case ElementNames.ID_bldP:
					process_bldp((CTTLBuildParagraph)child);
					break;
				default:
					break;
				}
			}
			Log.shiftIndent(10,-4);
		}

		Log.shiftIndent(10,-4);
	} /* SlideTiming() */


	/**
	 * A long outside int range fails the equality test, so 4294967301, which casts to 5, returns
	 * false rather than matching shape 5.
	 */
	public boolean usesSpid (long spid) {
		boolean useSpid = false;

		// spids are stored as Integer values
		useSpid = spid == (int) spid  &&  spidList.contains(new Integer((int) spid));

		return useSpid;
	} /* usesSpid() */

	public List getTxBoxBArray () {
		return txBoxBArray;
	}


	/**
	 * Recurses depth-first, so the depth of the timing tree sets the call-stack depth.
	 */
	private void process_par (CTTLTimeNodeParallel eh) {
		Log.logPrintf(10,"Parallel Time Node\n");
		Log.shiftIndent(10,4);

		if (eh.cTn != null  &&  eh.cTn.childTnLst != null  &&  eh.cTn.childTnLst.parOrSeqOrExcl != null) {
			List myList = eh.cTn.childTnLst.parOrSeqOrExcl;
			Iterator it = myList.iterator();
			while (it.hasNext( )) {
				ElementHandlerDefault child = (ElementHandlerDefault)it.next();
				// 1876 = parallel, 2226 = sequence, 2235 = set behavior
				switch (child.elementId.ordinal()) {
				case ElementNames.ID_par:
					process_par((CTTLTimeNodeParallel)child);
					break;
				case ElementNames.ID_seq:
					process_seq((CTTLTimeNodeSequence)child);
					break;
				case ElementNames.ID_set:
					process_set((CTTLSetBehavior)child);
					break;
				default:
					break;
				}
			}
		}

		Log.shiftIndent(10,-4);
	} /* process_par() */


	private void process_seq (CTTLTimeNodeSequence eh) {
		Log.logPrintf(10,"Sequence Time Node\n");
		Log.shiftIndent(10,4);

		if (eh.cTn != null  &&  eh.cTn.childTnLst != null  &&  eh.cTn.childTnLst.parOrSeqOrExcl != null) {
			List myList = eh.cTn.childTnLst.parOrSeqOrExcl;
			Iterator it = myList.iterator();
			while (it.hasNext( )) {
				ElementHandlerDefault child = (ElementHandlerDefault)it.next();
				// 1876 = parallel, 2226 = sequence
				switch (child.elementId.ordinal()) {
				case ElementNames.ID_par:
					process_par((CTTLTimeNodeParallel)child);
					break;
				// A sequence directly inside a sequence is only logged and its children are not
				// visited.
				case ElementNames.ID_seq:
					Log.logPrintf(10,"Sequence\n");
					break;
				default:
					break;
				}
			}
		}

		Log.shiftIndent(10,-4);
	} /* process_seq() */


	private void process_set (CTTLSetBehavior eh) {
		Log.logPrintf(10,"Set Behavior\n");
		Log.shiftIndent(10,4);

		if (eh.cBhvr != null  &&  eh.cBhvr.tgtEl != null  &&  eh.cBhvr.tgtEl.spTgt != null) {
			Log.logPrintf(10,"spid %s\n",eh.cBhvr.tgtEl.spTgt.spid);
			// Integer.parseInt throws NumberFormatException on a non-numeric spid, which aborts
			// the constructor.
			spidList.add(new Integer(Integer.parseInt(eh.cBhvr.tgtEl.spTgt.spid)));
			// The flag is true when the target names a paragraph range within the shape's text,
			// and false when the whole shape is targeted.
			if (eh.cBhvr.tgtEl.spTgt.txEl != null  && eh.cBhvr.tgtEl.spTgt.txEl.pRg != null){
				SendTxBBoxArry tBBoxArray = new SendTxBBoxArry(Integer.parseInt(eh.cBhvr.tgtEl.spTgt.spid),true,slideNumber);
				if (txBoxBArray.isEmpty()) {
					txBoxBArray.add(tBBoxArray);
				}else {
					// Only the last entry is compared, so spids 5,5,7,5 give entries 5,7,5.
					SendTxBBoxArry obj = (SendTxBBoxArry) txBoxBArray.get(txBoxBArray.size() - 1);
					if (obj.spid != Integer.parseInt(eh.cBhvr.tgtEl.spTgt.spid)) {
						txBoxBArray.add(tBBoxArray);
					}
				}	
			} else {
				SendTxBBoxArry tBBoxArray = new SendTxBBoxArry(Integer.parseInt(eh.cBhvr.tgtEl.spTgt.spid),false,slideNumber);
				if (txBoxBArray.isEmpty()) {
					txBoxBArray.add(tBBoxArray);
				}else {
					SendTxBBoxArry obj = (SendTxBBoxArry) txBoxBArray.get(txBoxBArray.size() - 1);
					if (obj.spid != Integer.parseInt(eh.cBhvr.tgtEl.spTgt.spid)) {
						txBoxBArray.add(tBBoxArray);
					}
				}
			}
		}

		Log.shiftIndent(10,-4);
	} /* process_set() */


	private void process_bldp (CTTLBuildParagraph eh) {
		Log.logPrintf(10,"Build Paragraph\n");
		Log.shiftIndent(10,4);

		// Without a spid nothing is added, and with one the id joins the set that usesSpid checks.
		if (eh.spid != null) {
			Log.logPrintf(10,"spid %s\n",eh.spid);
			spidList.add(new Integer(Integer.parseInt(eh.spid)));
		}

		Log.shiftIndent(10,-4);
	} /* process_bldp() */

} /* SlideTiming{} */
