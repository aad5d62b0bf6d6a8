/*
 * Builds the in-memory tree of a diagram's data model by SAX-parsing the data part and handing the
 * finished data-model element to processDataModel. Every point becomes a direct child of a
 * synthetic root; connections then add child and presOf links between those points. A second pass
 * over the connections reorders the links by their ordinals. Background, whole-shape settings and
 * a related drawing part are then copied into the owning Diagram. The lookup methods read root's
 * flat child list, so they need the parse to have reached the data-model element.
 */
package com.syvinex.zmps.conversion.diagram;

import com.qualcomm.com.microsoft.schemas.office.drawing._2008.diagram.CTDataModelExtBlock;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTCxn;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTDataModel;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTPt;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTPtList;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.STPtType;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeArtExtension;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.OPC.IOpcPart;
import com.syvinex.zmps.conversion.OPC.OpcRelationshipId;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.ISAXEventListener;
import com.syvinex.zmps.conversion.xmlCommon.SAXContentHandler;

import java.util.List;

public class DiagramData implements ISAXEventListener {
	private Diagram diag;
	DiagramPoint root;
	CTPtList modelPtLst;
	private IOpcPart dataPart;
	private IOpcPart part;

	private int offsetx;
	private int offsety;
	private int gwidth;
	private int gheight;

	DiagramData(Diagram diag, IOpcPart dataPart, IOpcPart part) {
		this.diag = diag;
		this.dataPart = dataPart;
		this.part = part;

		SAXContentHandler saxHandler = new SAXContentHandler();
		saxHandler.enableUnsupportedIgnore();
		// The listener fires at the element's end, when its whole subtree, including ptLst and
		// cxnLst, has been built.
		saxHandler.setListenerEndElement(this, 4, ElementNames.fromInt(924));
		saxHandler.parse(dataPart);
	}

	@Override
	public void startElement(SAXContentHandler sch) {
		// Only an end-element listener is registered, so any call here just logs.
		SAXContentHandler.EHTracker ehTracker = sch.getAncestor(0);
		switch (ehTracker.elementId.ordinal()) {
		default:
			Log.logPrintf(11, "DiagramData: Unknown Element\n");
		}
	}

	@Override
	public void endElement(SAXContentHandler sch) {
		SAXContentHandler.EHTracker ehTracker = sch.getAncestor(0);
		switch (ehTracker.elementId.ordinal()) {
		case 924:
			processDataModel((CTDataModel) ehTracker.elementHandler);
			break;
		default:
			Log.logPrintf(11, "DiagramData: Unknown Element\n");

		}
	}

	private void processDataModel(CTDataModel model) {
		modelPtLst = model.ptLst;
		root = new DiagramPoint(null, null);
		Log.logPrintf(11, "))dataModel\n");
		Log.shiftIndent(11, 4);
		// first pass; puts pts in list first

		for (CTPt pt : model.ptLst.pt) {
			// Each point starts with root as its parent; only a presParOf connection later
			// replaces it.
			DiagramPoint child = new DiagramPoint(pt, root);
			root.children.add(child);
		}

		if (model.cxnLst != null)
		for (CTCxn cxn : model.cxnLst.cxn) {
			// Lookups search root's flat list, so a connection naming an unknown id yields null
			// and is skipped below.
			DiagramPoint src = getDiagramPoint(cxn.srcId);
			DiagramPoint dest = getDiagramPoint(cxn.destId);
			int sOrd = (int) cxn.srcOrd;
			int dOrd = (int) cxn.destOrd;
			if (src != null && dest != null) {
				if (cxn.type == null) {
					src.children.add(dest);
					// shortId takes characters 33 to 37 of a modelId, or the whole id when it is
					// shorter.
					Log.logPrintf(11, "Added %d. children " + shortId(dest.pt.modelId) + " to " + shortId(src.pt.modelId) + " destOrd=%d\n", sOrd, dOrd);
				} else if (cxn.type.value().equalsIgnoreCase("presparof")) {
					// presParOf is the only connection type that rewires parent, which depth and
					// parent-axis selection later follow.
					dest.parent = src;
					src.children.add(dest);
					Log.logPrintf(11, "Added %d. pres children " + shortId(dest.pt.modelId) + " to " + shortId(src.pt.modelId) + " destOrd=%d\n", sOrd, dOrd);
				} else if (cxn.type.value().equalsIgnoreCase("presof")) {
					// presOf is stored on the destination, pointing back at the source.
					dest.presOf.add(src);
					Log.logPrintf(11, "Added %d. presOf " + shortId(src.pt.modelId) + " to " + shortId(dest.pt.modelId) + " srcOrd=%d\n", dOrd, sOrd);
				} else if (cxn.type.value().equalsIgnoreCase("parof")) {
					// parOf adds the link but leaves dest.parent as root.
					src.children.add(dest);
				}
			}
		}

		// this pass adjusts order based upon the connection ordinals
		if (model.cxnLst != null)
		for (CTCxn cxn : model.cxnLst.cxn) {
			DiagramPoint src = getDiagramPoint(cxn.srcId);
			DiagramPoint dest = getDiagramPoint(cxn.destId);
			int sOrd = (int) cxn.srcOrd;
			int dOrd = (int) cxn.destOrd;
			if (src != null && dest != null) {
				if (cxn.type == null) {
					//INFO - remove/add to move item to be in proper position queried
					src.children.remove(sOrd);
					// Puts dest at index srcOrd, replacing whatever entry sat there. An ordinal at
					// or past the list size throws IndexOutOfBoundsException.
					src.children.add(sOrd, dest);
				} else if (cxn.type.value().equalsIgnoreCase("presparof")) {
					dest.parent = src;
					//INFO - remove/add to move item to be in proper position queried
					src.children.remove(sOrd);
					src.children.add(sOrd, dest);
				} else if (cxn.type.value().equalsIgnoreCase("presof")) {
					// presOf entries are positioned by destOrd, not srcOrd.
					dest.presOf.remove(dOrd);
					dest.presOf.add(dOrd, src);
				} else if (cxn.type.value().equalsIgnoreCase("parof")) {
					//INFO - remove/add to move item to be in proper position queried
					src.children.remove(sOrd);
					src.children.add(sOrd, dest);
				}
			}
		}

		// debug print
		List<DiagramPoint> list = root.children;
		for (DiagramPoint child : list) {
			Log.logPrintf(11, "))point");

			// Filling a missing type with NODE also changes the model, so selection code that
			// calls pt.type.value() reads a non-null type.
			if (child.pt.type == null)
				child.pt.type = STPtType.NODE;
			Log.logPrintf(11, " type:" + child.pt.type.value() + " id=" + shortId(child.pt.modelId));
			String par = "";
			// The parent is root unless a presParOf connection set it.
			if (child.parent == root)
				par = "ROOT";
			else
				par = shortId(child.parent.pt.modelId);
			Log.logPrintf(11, " par=%s", par);

			if (child.pt.prSet != null && child.pt.prSet.presName != null)
				Log.logPrintf(11, " name:%s", child.pt.prSet.presName);
			
			if (child.children != null && child.children.size() > 0) {
				Log.logPrintf(11, "\n    ch=");
				for (DiagramPoint ch : child.children)
					Log.logPrintf(11, " " + shortId(ch.pt.modelId));
			}
			if (child.presOf != null && child.presOf.size() > 0) {
				Log.logPrintf(11, "\n    presOf=");
				for (DiagramPoint ch : child.presOf)
					Log.logPrintf(11, " " + shortId(ch.pt.modelId));
			}
			
			Log.logPrintf(11, "\n");
		}
		Log.logPrintf(11, "\n");
		Log.shiftIndent(11, -4);

		// put these in the diagram
		if (model.bg != null) {
			// bg and whole are copied only when present, so the diagram keeps any values it
			// already holds.
			diag.bg = model.bg;
		}
		if (model.whole != null)
			diag.whole = model.whole;

		if (model.extLst != null && model.extLst.ext != null) {
			List<CTOfficeArtExtension> list2 = model.extLst.ext;
			for (int i = 0; i < list2.size(); i++) {
				CTOfficeArtExtension ext = list2.get(i);
				Object exList = ext.any;
				// Only CTDataModelExtBlock entries carry a relationship id; it is resolved against
				// part, not dataPart.
				if (exList instanceof CTDataModelExtBlock) {
					CTDataModelExtBlock exList2 = (CTDataModelExtBlock) exList;
					OpcRelationshipId rid = new OpcRelationshipId(exList2.relId);
					//INFO - diagram drawing part
					IOpcPart diagDrawing = part.getRelatedPart(rid);
					// A later qualifying extension overwrites an earlier one, so the last match
					// wins.
					if (diagDrawing != null && diagDrawing.getName().contains("xml"))
						diag.drawingPart = diagDrawing;
				}
			}

		}

	}

	/**
	 * Gets position of diagram point
	 * 
	 * @param dpoint the diagram point
	 * 
	 * @return the position of the diagram point, or the number of points if it is not found
	 */
	public int getPosition(DiagramPoint dpoint) {
		//INFO - find diagram point
		int ans = 0;
		// The search compares with equals over root's flat list. For example, with three points
		// and no match the result is 3.
		List<DiagramPoint> dp = root.children;
		for (DiagramPoint child : dp) {
			if (child.equals(dpoint))
				break;
			ans++;
		}

		return ans;
	}

	private DiagramPoint getDiagramPoint(String id) {
		//INFO - get diagram point with model id. id comes from cnxLst elements
		List<DiagramPoint> list2 = root.children;
		// The scan returns the first point whose modelId matches, so a duplicate id after it can
		// never be found.
		for (DiagramPoint child : list2) {
			if (child.pt.modelId.equals(id))
				return child;
		}
		return null;
	}

	/**
	 * Gets CTPt at specified index in children list
	 * 
	 * @return the CTPt retrieved
	 */
	public CTPt getPoint(int ind) {
		//INFO - point retrieved from top level child
		return root.children.get(ind).pt;
	}

	/**
	 * For an id of 40 characters the result is the four characters at indices 33 to 36. A null id
	 * throws NullPointerException.
	 */
	static String shortId(String id) {
		return id.length() >= 37 ? id.substring(33, 37) : id;
	}

	private void oops(String o) {
		Log.logPrintf(11, "!!!oops: %s\n", o);
	}
}
