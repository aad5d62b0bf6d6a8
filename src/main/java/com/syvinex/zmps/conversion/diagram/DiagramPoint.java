package com.syvinex.zmps.conversion.diagram;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTForEach;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTPresentationOf;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTPt;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTWhen;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.STAxisType;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.STElementType;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.STPtType;
import com.syvinex.zmps.conversion.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Node in the tree built by DiagramData. The synthetic root has a null pt and a null parent, and
 * the code uses both as the marker for the top.
 */
public class DiagramPoint {
	CTPt pt;
	String mid = ""; // short id
	DiagramPoint parent;
	double top;
	double left;
	double width;
	double height;
	double rot = 0;
	boolean centered = false;

	boolean set = false;
	boolean printed = false;

	DiagramPoint next = null;

	List<DiagramPoint> children;
	List<DiagramPoint> presOf;

	DiagramPoint(CTPt pt, DiagramPoint par) {
		this.pt = pt;
		if (pt != null)
			mid = DiagramData.shortId(pt.modelId);
		parent = par;
		children = new ArrayList<DiagramPoint>();  //get child nodes
		presOf = new ArrayList<DiagramPoint>();
	}

	//INFO - following functions select certain diagram points
	int selectCount(CTWhen when) {
		PointList list = selectPoints(when);
		return list.size();
	}

	PointList selectPoints(CTWhen when) {
		//INFO - condition axis select points
		return selectPoints(when.axis, when.ptType, when.st, when.cnt);
	}
	
	PointList selectPoints(CTForEach forEach) {
		//INFO - just select points based upon the forEach
		return selectPoints(forEach.axis, forEach.ptType, forEach.st, forEach.cnt);
	}

	PointList selectPoints(CTPresentationOf presOf) {
		//INFO - just select points based upon presentation
		return selectPoints(presOf.axis, presOf.ptType, presOf.st, presOf.cnt);
	}

	/**
	 * Walks the axes in order, one step per entry. Entry i of the ptType, st and cnt lists goes
	 * with axis i. When ptType, st or cnt is non-null it must have at least as many entries as the
	 * axis list, except where ptType is only read after a size check.
	 */
	private PointList selectPoints(List<STAxisType> l_axis, List<STElementType> l_ptType, List<Integer> l_st, List<Long> l_cnt) {
		PointList ans = new PointList();

		DiagramPoint cur = this;
		int i = 0;

		// no axis selects nothing
		if (l_axis == null)
			return ans;

		for (STAxisType axis : l_axis) {

			if (STAxisType.SELF == axis || STAxisType.DES_OR_SELF == axis) {
				if (l_ptType == null) {
					ans.add(cur);
				} else {
					// For self-like axes ptType is indexed without a size check.
					STElementType etype = l_ptType.get(i);
					if (cur.pt != null) {
						// Assumes every non-root point's type was filled in, which DiagramData's
						// debug loop does.
						if (cur.pt.type.value().equals(etype.value())) {
							addIndep(ans, cur);
						}
					}
					// handle"parTrans"
					if (etype.equals(STElementType.PAR_TRANS)) {
						// parTrans
						boolean foundSelf = false;
						DiagramPoint par;
						// For the root, or a point without a parent, the search starts in its own
						// children, and the first match is taken.
						if (cur.pt == null || cur.parent == null) {
							foundSelf = true;
							par = cur;
						} else
							par = cur.parent;
						for (DiagramPoint parTrans : par.children) {
							if (!foundSelf) {
								if (parTrans.equals(cur))
									foundSelf = true;
							} else {
								// Only the first transition of the requested type after cur among
								// its parent's children is picked.
								if (parTrans.pt.type.value().equals(etype.value())) {
									addIndep(ans, parTrans);
									break;

								}
							}
						}
					}
				}
			}

			switch (axis) {
			case ROOT:
				ans.add(getRoot());
				break;
			case SELF:
				// done above
				break;
			case CH: {
				// children
				STElementType etype = STElementType.NODE;
				if (l_ptType != null && i < l_ptType.size()) {
					etype = l_ptType.get(i);
				}
				List<DiagramPoint> list = cur.children;
				for (DiagramPoint child : list) {
					if (child.pt.type.value().equals(etype.value())) {
						addIndep(ans, child);
					}
				}
				break;
			}
			case DES:
			case DES_OR_SELF:
				// descendants
				STElementType etype = STElementType.NODE;
				if (l_ptType != null && i < l_ptType.size()) {
					etype = l_ptType.get(i);
				}
				getDesc(etype, cur, ans);
				break;
			case FOLLOW_SIB: {
				// following sibling of the requested type (sibTrans by default)
				boolean foundSelf = false;
				STElementType etype2 = STElementType.SIB_TRANS;
				if (l_ptType != null && i < l_ptType.size()) {
					etype2 = l_ptType.get(i);
				}
				if (cur.parent != null) {
					List<DiagramPoint> plst = cur.parent.children;
					for (DiagramPoint sibTrans : plst) {
						if (!foundSelf) {
							if (sibTrans.equals(cur))
								foundSelf = true;
						} else {
							if (sibTrans.pt.type.value().equals(etype2.value())) {
								addIndep(ans, sibTrans);
								break;

							}
						}
					}
				}
			}
				break;
			case PAR:
				if (cur.parent != null) {
					ans.add(cur.parent);
				} else {
					// no parent: select children of the requested type (doc by default)
					STElementType etype3 = STElementType.DOC;
					if (l_ptType != null && i < l_ptType.size()) {
						etype3 = l_ptType.get(i);
					}

					List<DiagramPoint> list = cur.children;
					for (DiagramPoint child : list) {
						if (child.pt.type.value().equals(etype3.value())) {
							addIndep(ans, child);
						}
					}

				}
				break;
			default:
				oops("axis:" + axis.value());
			}
			// handle st, cnt
			int st = 0;
			if (l_st != null) {
				if (l_st.get(i) != null) {
					// st counts from 1 in the model and is clamped to 0. For example, st=2 with
					// cnt=3 keeps entries at indexes 1, 2 and 3 where present. cnt=0 means no
					// limit.
					st = l_st.get(i) - 1;
				}
			}
			int cnt = 0;
			if (l_cnt != null) {
				if (l_cnt.get(i) != null) {
					cnt = (int) (long) l_cnt.get(i);
				}
			}
			if (st < 0)
				st = 0;
			PointList ans2 = new PointList();
			if (cnt == 0) {
				for (int n = st; n < ans.size(); ++n) {
					ans2.add(ans.get(n));
				}
			} else {
				for (int n = st; n < ans.size() && (cnt > 0); ++n, cnt--) {
					ans2.add(ans.get(n));
				}
			}

			ans = ans2;

			i++;
			// Intermediate steps continue from only the first selected point. An empty result
			// stops the walk and returns an empty list.
			if (l_axis.size() > i) {
				if (ans.size() != 1) {
					// TODO: need exception to handle multiple intermediate?
					oops("Prescreening axis has more points!");
				}
				if (ans.size() > 0) {
					cur = ans.get(0);
				} else {
					break;
				}
				ans = new PointList();
			}
		}
		return ans;

	}

	/**
	 * Skips pt when it is already a child of any point already selected, so descendants of
	 * selected points are not listed twice. It does not skip exact duplicates.
	 */
	private void addIndep(PointList pl, DiagramPoint pt) {
		boolean found = false;
		for (int i = 0; i < pl.size(); i++) {
			DiagramPoint cp = pl.get(i);
			for (int j = 0; j < cp.children.size(); j++) {
				DiagramPoint ch = cp.children.get(j);
				if (ch.equals(pt)) {
					found = true;
				}
			}
		}
		if (!found)
			pl.add(pt);
	}

	private DiagramPoint getRoot() {
		DiagramPoint par = this;
		while (par.parent != null) {
			par = par.parent;
		}
		return par;
	}

	/**
	 * Descends only through children of the matching type, so a matching point below a
	 * non-matching one is not found.
	 */
	private void getDesc(STElementType et, DiagramPoint pt, PointList l) {
		List<DiagramPoint> list2 = pt.children;
		for (DiagramPoint child : list2) {
			if (child.pt.type.value().equals(et.value())) {
				l.add(child);
				getDesc(et, child, l);
			}
		}
	}

	/**
	 * Counts parent links up to the root. Cyclic parent links from connections would never end.
	 */
	public int getDepth() {
		//INFO - go to top level of diagram
		int ans = 0;
		DiagramPoint par = this;
		while (par.parent != null) {
			par = par.parent;
			ans++;
		}
		return ans;
	}

	/**
	 * Finds pt's tree node by identity among the root's children and reports whether this point
	 * appears in that node's presOf list.
	 */
	public boolean isDiagramPointPresOf(CTPt pt) {
		
		//INFO - checks data models presOf list for model 'pt';if model is in list, true is returned
		//		 takes presOf def; then iterates data model presOf list to determine if CTPt 'pt' is in list
		
		//get root of data model tree
		//INFO - we need children to get to each one
		DiagramPoint root = this.getRoot();
		
		//number of children at root (nodes)
		int num = root.children.size();
		DiagramPoint presof = null;
		List<DiagramPoint> presofList = null;
				
		//loop data model
		for (int i = 0; i < num; i++) {
			
			//diagram point
			DiagramPoint dp = root.children.get(i);
			
			//INFO - pt is current model point
			if (dp.pt == pt) {
				presof = dp;
				break;
			}
		}
		
		//check point
		if (presof != null) {
			presofList = presof.presOf;
		}
			
		if (presofList != null && presofList.size() > 0) {

			//loop presOf data
			int ls = presofList.size();
			for (int i = 0; i < ls; i++) {
				DiagramPoint pop = presofList.get(i);
				if (pop == this)
					return true;
			}
		}
		return false;
	}

	
	/**
	 * Searches only this point's direct children for a pres point with the given name. With a
	 * non-null data point it must also be associated with that point's modelId. prSet and presName
	 * must be set on every pres child.
	 */
	public DiagramPoint getPresPoint(String nodeName, DiagramPoint dataPoint) {
		int num = children.size();
		
		String modelName = (dataPoint.pt == null) ? null : dataPoint.pt.modelId;
		
		for (int i = 0; i < num; i++) {
			DiagramPoint dp = children.get(i);

			// TODO: presName could match in more than one spot in a diagram
			STPtType type = dp.pt.type;
			STPtType type1 = dp.pt.type;

			if (type.equals(STPtType.PRES) && dp.pt.prSet.presName.equals(nodeName))
				if (modelName == null)
					return dp;
				else if (dp.pt.prSet.presAssocID.equals(modelName))
					return dp;
		}
		return null;
	}

	private void oops(String o) {
		Log.logPrintf(11, "!!!oops: %s\n", o);
	}
}
