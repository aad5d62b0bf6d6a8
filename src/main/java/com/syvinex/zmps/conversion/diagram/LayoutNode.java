/*
 * Builds a tree of diagram layout nodes and works out each node's size, position, margins and font
 * sizes from the constraints and rules parsed for it. addChild grows the tree, reusing a child
 * that has the same name, and resolves a node's moveWith partner by a name search from the root.
 * addConstraint queues each constraint and assigns plain literals at once, so siblings met later
 * can already reference them. applyConstraints then evaluates the queue against the constraintVars
 * of this node, its parent and the referenced nodes. A reference to a value that is not yet set is
 * stored as a negative marker and recomputed on demand by resolveForwardRef. For composite
 * parents, collectBiggestComposite runs on the children and then computeCompositeShifts runs on
 * the parent, giving the alignment offsets that later positions add on.
 */
package com.syvinex.zmps.conversion.diagram;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTConstraint;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTConstraints;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTLayoutNode;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTNumericRule;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTPt;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTRules;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.STAlgorithmType;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.STBoolOperator;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.STConstraintRelationship;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.STElementType;
import com.syvinex.zmps.conversion.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LayoutNode { 
	String name;
	STElementType ptType;
	int level;
	/**
	 * Receives the last literal primfontsz applied to this node; its start value 1000 is the same
	 * unset marker as the secondary size below.
	 */
	double maxPrimFontSz=1000;
	double maxSecFontSz=1000;  // Caution - 1000 means not set

	List<LayoutNode> children=new ArrayList<LayoutNode>();
	LayoutNode parent;
	/**
	 * At the start of applyConstraints, this node copies its l and t from this node.
	 */
	LayoutNode moveWith=null;
	LayoutNode centerCycle=null;
	double centerSize;
	double centerCtrX;
	double centerCtrY;
	/**
	 * When set, a w or h constraint that leaves the value unchanged records its computed value
	 * here as childWidth or childHeight.
	 */
	LayoutNode hierRoot=null;
	double hierWidth=0;
	double hierHeight=0;
	double childWidth=0;
	double childHeight=0;
	STAlgorithmType algType1;
	String algType2;
	Double ar;
	/**
	 * In computeCompositeShifts, 0 gives no shift, 1 centres and 2 aligns to the far edge; -1
	 * matches no case and leaves the shift as it was.
	 */
	int hAlign=-1;
	int vAlign=-1;
	/**
	 * Widest child width under a composite node, raised by collectBiggestComposite on each child.
	 */
	double hMax=0;
	double vMax=0;
	/**
	 * Added to this node's l when a child's position is taken from it, either by a reference to
	 * its w or h or by an l constraint with no value.
	 */
	double hShift=0;
	double vShift=0;
	String shapeType=null;
	Double rot;
	double slope=0.;
	CTPt pres=null;
	boolean behind=false;
	HashMap<Integer, Double> adjLst=new HashMap<Integer, Double>();
	/**
	 * addChild copies this map into each new child, and connector nodes with a diam constraint add
	 * the key "originnode" to it.
	 */
	HashMap<String, String> paramLst=new HashMap<String, String>();  // uninterpreted parms
	boolean bulletEnabled=false;
	int chMax=-1;
	int chPref=-1;
	String dir=new String("norm");
	String resizeHandles=new String("");
	CTConstraints parsedConstraints;
	/**
	 * Order matters: constraints run first to last, and applyConstraints moves self-referencing
	 * ones to the end.
	 */
	List<Constraint> activeConstraints= new ArrayList<Constraint>();
	CTRules activeRules=null;
	ConstraintVars constraintVars=new ConstraintVars();
	boolean contentCenteredX=true;
	boolean contentCenteredY=true;
	
	boolean inheritWidth=false;  // when set, children take over this node's width
	boolean inheritHeight=false;
	
	boolean hideGeom=false;
	boolean lMargProp=false; // use to mark when margin is expressed prop to fontSz
	boolean rMargProp=false;
	boolean tMargProp=false;
	boolean bMargProp=false;
	
	boolean keepShapeRotated=false;
	int zOrderOff=0;
	
	PointList presPoints;
	
	LayoutNode(String name) {this.name=name; constraintVars.nodeName=name;}
	
	/**
	 * If a child of that name already exists it is returned unchanged, so its level, inherited
	 * parameters and moveWith stay as first set.
	 */
	LayoutNode addChild(CTLayoutNode node) {
		LayoutNode lnp=getChild(node.name);
		Log.logPrintf(11,"Node "+node.name);
		
		if (lnp==null) {
		Log.logPrintf(11, " (new parented by %s)", name);
		LayoutNode parent=this;
		lnp=new LayoutNode(node.name);
		parent.children.add(lnp);
		lnp.parent=parent;
		lnp.level=parent.level+1;
		Log.logPrintf(11,            " nlevel=%d", lnp.level);
		// propagate unparsed parms
		lnp.paramLst.putAll(parent.paramLst);
		// resolve the node this one moves with
		if (node.moveWith != null) {
			// The search starts at the root, so the moveWith target must already be in the tree;
			// if it is not, moveWith stays null.
			lnp.moveWith=getLayoutNode(node.moveWith);
			String foundName=lnp.moveWith==null ? "" : lnp.moveWith.name;
			Log.logPrintf(11," moveWith  node "+node.moveWith+" found as "+foundName);
			
		}

		}
		Log.logPrintf(11,"\n");
		return lnp;
	}
	
	/**
	 * Searches only the direct children and returns the first whose name matches.
	 */
	LayoutNode getChild(String name) {
		for (int i=0;i<children.size(); i++) {
			LayoutNode child=children.get(i);
			if (child.name.equals(name))return child;
		}
		return null;
	}
	
    /**
     * Climbs to the root and searches below it; the root's own name is never matched.
     */
    LayoutNode getLayoutNode(String name) {
    	LayoutNode par=this;
    	while (par.parent != null) {par=par.parent;}
    	return par.getLayoutChildren(name);
    }
	
	/**
	 * Depth-first, pre-order search in which the first match wins, so with duplicate names the
	 * earliest in tree order is returned.
	 */
	LayoutNode getLayoutChildren(String name) {
		LayoutNode ans=null;
		for (int i=0;i<children.size(); i++) {
			LayoutNode ch=children.get(i);
			if (ch.name.equals(name)) {
				ans=ch; break;
			} else {
				ans=ch.getLayoutChildren(name);
				if (ans != null) break;
			}
		}
		return ans;
	}

	/**
	 * When no relationship is given, the constraint applies to this node itself.
	 */
	LayoutNode findForLayout(CTConstraint constraint) {
		if (constraint._for==null) return this;
		return findLayout(constraint.ptType, constraint.forName, constraint._for);
	}
	
	LayoutNode findRefLayout(CTConstraint constraint) {
		if (constraint.refFor==null) return this;
		return findLayout(constraint.refPtType, constraint.refForName, constraint.refFor);
	}
	
	/**
	 * For CH, each child in order is tested by name, then by point type, then by a name equal to
	 * the point type's value. A node with a single child returns that child even when nothing
	 * matches. For example, with children "a" and "b" and name "b", "a" fails, the list size is 2
	 * so the loop goes on, and "b" is returned. DES recurses depth-first, and any other
	 * relationship logs and returns null.
	 */
	LayoutNode findLayout(STElementType pt, String name, STConstraintRelationship rel) {
		if (rel==STConstraintRelationship.CH) {
			for (int i=0;i<children.size(); i++) {
				LayoutNode child=children.get(i);
				if (name != null && child.name.equals(name)) return child;
				if (pt != null) {
					if (child.ptType != null && child.ptType==pt) return child;
					if (child.name != null && child.name.equals(pt.value())) return child;  // node named after the point type
				}
				if (children.size()==1) return child;
			}
		}
		else if (rel==STConstraintRelationship.DES) {
			for (int i=0;i<children.size(); i++) {
				LayoutNode child=children.get(i);
				if (name != null && child.name.equals(name)) return child;
				if (pt != null && child.ptType==pt) return child;
				LayoutNode des=child.findLayout(pt, name, rel);
				if (des != null) return des;
			}
		}
		else {oops("non-CH relationship"); }
		return null;
	}
	
	/**
	 * A refType makes this a reference to refNode, with a factor that defaults to 1; otherwise the
	 * constraint is a literal.
	 */
	void addConstraint(CTConstraint parsedConstraint, LayoutNode refNode) {
		Constraint constraint=new Constraint();
		constraint.type=parsedConstraint.type.value();
		if (parsedConstraint.op != null && parsedConstraint.op !=STBoolOperator.NONE) constraint.op=parsedConstraint.op.value(); 
		
		if (parsedConstraint.refType != null) /* constraint refers to another node's value, not a literal */ {
			constraint.refNode=refNode;
			constraint.refType=parsedConstraint.refType.value();
			if (parsedConstraint.fact==null) constraint.fact=1.d;
			else constraint.fact=parsedConstraint.fact;
		}
		else { // it is a literal
			// A literal of 0 leaves val null, so applySingleConstraint treats it as having no
			// value: l and t fall back to the parent and margins become 0.
			if (parsedConstraint.val != null && parsedConstraint.val != 0) constraint.val=parsedConstraint.val;
		}
		activeConstraints.add(constraint);
		// Let's try to assign literals when we meet them (we MUST, consider next sibling!)
		if (constraint.refNode==null && constraint.val != null && constraint.op==null) {
			constraintVars.set(constraint.type, constraint.val);
		}
	}
	
	void dumpActiveConstraints() {
		for (Constraint constraint : activeConstraints) {
			Log.logPrintf(11,"  activeConstraint %s := ", constraint.type);
			if (constraint.refNode != null) Log.logPrintf(11, constraint.refNode.name +":" +constraint.refType +" * %.2f", constraint.fact);
			else if (constraint.val != null) Log.logPrintf(11, "%.2f", constraint.val);
			else Log.logPrintf(11, "<no value>");
			if (constraint.op != null) Log.logPrintf(11, " op=%s\n", constraint.op);
			 else Log.logPrintf(11, "\n");
		}
	}
	
	/**
	 * Needs a parent node, since the inherit flags and several fallbacks read it.
	 */
	void applyConstraints(int fontSz) {
		
		// Copying l and t from moveWith first makes them set, so this node's own l and t literals
		// are later skipped as already set.
		if (moveWith != null) {
			constraintVars.set("l", moveWith.constraintVars.get("l"));
			constraintVars.set("t", moveWith.constraintVars.get("t"));
		}
		
		// #1) Let's propagate "inheritHeight" from parent if that be the case
		if (parent.inheritHeight)
		constraintVars.set("h", parent.constraintVars.get("h"));
		if (parent.inheritWidth)
		constraintVars.set("w", parent.constraintVars.get("w"));
		
		// #2) Apply constraints in order; the list itself may be reordered while running
		int i=0;
		int size=activeConstraints.size();
		int shifted=0;
		for (i=0; i<size; i++) {
			Constraint constraint=activeConstraints.get(i);
			// if a refNode is "myself", move constraint to the end
			while (constraint.refNode != null && 
					constraint.refNode.equals(this) &&
					i < size -1 -shifted
					) {
				activeConstraints.remove(i);
				activeConstraints.add(constraint);
				constraint=activeConstraints.get(i);
				shifted++;
			}
			applySingleConstraint(this, constraint, fontSz, true);
		}
		// Runs after every constraint so that the derived values see the final inputs.
		constraintVars.derive(this);
	}
	
	/**
	 * Works on node, which is this node except when resolveForwardRef passes the referenced node;
	 * some checks still read this node's own fields.
	 */
	private void applySingleConstraint(LayoutNode node, Constraint constraint, int fontSz, boolean debug) {
		if (debug) Log.logPrintf(11,"  applying constraint %s := ", constraint.type);
		
		String typeName=constraint.type.toLowerCase();
		boolean isTransformed=false;
		boolean isPositionX=typeName.equals("l") || typeName.equals("r") ||  typeName.equals("ctrx");
		boolean isPositionY=typeName.equals("t") || typeName.equals("b") ||  typeName.equals("ctry");
		boolean isFontSize=typeName.equalsIgnoreCase("primfontsz") || typeName.equalsIgnoreCase("secfontsz");
		boolean isMargin=typeName.equals("lmarg") || typeName.equals("rmarg") || typeName.equals("tmarg") || typeName.equals("bmarg");
		if (constraint.refNode != null) {
			// Preparations.
			// #1: Convert refType to lowercase
			String refTypeName=constraint.refType.toLowerCase(); // to treat secfontsz as secFontSz 
			boolean isRefFontSize=refTypeName.equalsIgnoreCase("primfontsz") || refTypeName.equalsIgnoreCase("secfontsz");
			boolean isRefRelative=refTypeName.equals("w") || refTypeName.equals("h");
			// An fontSz of 0 or 1000 means no font size was supplied.
			if (isRefFontSize && fontSz != 0 && fontSz != 1000 && !constraint.refNode.constraintVars.isSet(refTypeName)) {
				node.constraintVars.set("primfontsz", fontSz);
			}
			// Preparations done.
			
			// #1 Special case of diam: remember the origin node for connectors
			STAlgorithmType algType1=node.algType1;
			STAlgorithmType algType11=this.algType1;
			// For connector nodes, a diam constraint records which node it was measured from.
			if (STAlgorithmType.CONN.equals(algType1) && typeName.equals("diam")) {
				node.paramLst.put("originnode", constraint.refNode.name);
			}
			
			if (constraint.refNode.constraintVars.isSet(refTypeName)) {
				double dval=constraint.refNode.constraintVars.get(refTypeName);

				// A font-size reference used by a constraint that is not a font size takes the
				// supplied fontSz in place of the referenced value.
				if (isRefFontSize && !isFontSize && fontSz != 0 && fontSz != 1000) {
					dval=fontSz;
					node.constraintVars.set("fontSz", fontSz);
					}
				
				// A negative value is the unresolved-reference marker set below, so the referenced
				// node's own constraint is evaluated again.
				if (dval < 0.) {
					dval=resolveForwardRef(constraint.refNode, refTypeName, fontSz);
				}
				double fact=constraint.fact;
				dval*=fact;
				
				if (debug) Log.logPrintf(11, constraint.refNode.name +":" +constraint.refType +" * %.2f", constraint.fact);
				// Converts points to millimetres, because 1 pt = 25.4/72 mm. For example, w=10
				// with fact 2 gives 20 × 0.35278 ≈ 7.06.
				if (isMargin && isRefRelative && constraint.fact > 1) {
					dval*=0.35277777777777775;  // points to mm
					if (debug) Log.logPrintf(11, " (REF primFontSz to MM)");
				}
				
				// Example: fontSz 18 with fact 0.5 gives 9 pt, which becomes 3.175 mm. Margins
				// computed this way are flagged as proportional to the font size.
				if (isRefFontSize && !isFontSize) {
					isTransformed=true;  // used at the very end
					dval*=0.35277777777777775;  // points to mm
					if (debug ) Log.logPrintf(11, " (points are converted to MM)");
					
					if (typeName.equalsIgnoreCase("lmarg")) node.lMargProp=true;
					if (typeName.equalsIgnoreCase("rmarg")) node.rMargProp=true;
					if (typeName.equalsIgnoreCase("tmarg")) node.tMargProp=true;
					if (typeName.equalsIgnoreCase("bmarg")) node.bMargProp=true;
				}

				
				// A position computed from a width or height is relative to the referenced node.
				// For example, l=10, hShift=2, w=40 and fact 0.5 give 20+12=32.
				if (isPositionX && isRefRelative) {
					double refLeft=constraint.refNode.constraintVars.get("l")+constraint.refNode.hShift;
					dval+=refLeft;
				}
				else if (isPositionY && isRefRelative) {
					double refTop=constraint.refNode.constraintVars.get("t")+constraint.refNode.vShift;
					dval+=refTop;
				}
				
				// assign value
				if (!node.constraintVars.isSet(constraint.type)) {
					node.constraintVars.set(constraint.type, dval);
					if (debug) Log.logPrintf(11," => %.2f\n", dval);
				}
				else {
					if (constraint.op != null) {
						double oldval=node.constraintVars.get(constraint.type);
						// lte can only lower the value and gte can only raise it.
						if (constraint.op.equalsIgnoreCase("lte")) {
							if (oldval > dval) {
								node.constraintVars.set(constraint.type, dval);
								if (debug)Log.logPrintf(11," => (LTE) %.2f\n", dval);
							}
							else {if (debug)Log.logPrintf(11," (LTE) did not change\n");}
						} else 
						if (constraint.op.equalsIgnoreCase("gte")) {
							if (oldval < dval) {
								node.constraintVars.set(constraint.type, dval);
								if (debug) Log.logPrintf(11," => (GTE) %.2f\n", dval);
							}
							else {if (debug) Log.logPrintf(11," (GTE) did not change\n");}
						} else
						if (constraint.op.equalsIgnoreCase("equ")) {
							// equ overwrites only when the reference is the node itself or the
							// node it moves with.
							if (node==constraint.refNode || node.moveWith==constraint.refNode) {
							node.constraintVars.set(constraint.type, dval);
							if (debug) Log.logPrintf(11," => (EQU) %.2f\n", dval);
							}
							else {if (debug) Log.logPrintf(11," (EQU) did not change\n");}
						}
						else if (constraint.op.equalsIgnoreCase("none")) {
							if (debug) Log.logPrintf(11," (NONE) did not change\n");
						}
					}
					else 
					if (constraint.fact.doubleValue() !=1F  && !isTransformed ||
							constraint.fact.doubleValue() ==1F && !constraint.type.equals(constraint.refType)
							) 
					{
						node.constraintVars.set(constraint.type, dval);
						if (debug) Log.logPrintf(11," => %.2f\n", dval);
					}
					else {
						if (node.hierRoot != null) {
							if (typeName.equals("w")) {node.hierRoot.childWidth = dval;}

							if (typeName.equals("h")) node.hierRoot.childHeight = dval;
						}


						if (debug) Log.logPrintf(11," did not change\n");
					}
							
				}

				
			}
			else {
				if (debug) Log.logPrintf(11,"  "+constraint.refNode.name +":" +constraint.refType +" * %.2f", constraint.fact);
				if (debug)Log.logPrintf(11, " => ref not set, return -fact\n");
				// Stores -fact as a marker for a forward reference. For example, fact 0.25 is
				// stored as -0.25 and later resolved by resolveForwardRef.
				node.constraintVars.set(constraint.type, -constraint.fact);
			}
		}
		else if (constraint.val != null){
			double dval=constraint.val; 
			if(debug) Log.logPrintf(11,"%.2f", constraint.val);
			// Nonzero absolute margins are ignored; margins come only from references or from the
			// zero default.
			if (isMargin && dval != 0.) {
				if(debug)Log.logPrintf(11,"<absoulte value not allowed!>\n");
				return;
			}
			if (constraint.val.isInfinite() || constraint.val.isNaN()) {
				if (debug) oops("Skipping bogus value"); return;
			}
			// A literal 1 on a variable that is not yet set copies the parent's value, which then
			// counts as set, so the assignment below is skipped unless override applies.
			if (!constraintVars.isSet(typeName) && dval == 1.d) {
				node.constraintVars.set(typeName,node.parent. constraintVars.get(typeName));
				Log.logPrintf(11, " (from parent)");
			}
			if (typeName.equalsIgnoreCase("primfontsz")) maxPrimFontSz=dval;
			if (typeName.equalsIgnoreCase("secfontsz")) maxSecFontSz=dval;
			
			// Literal positions are offsets from the parent. For example, a parent l of 50 and a
			// literal l of 5 give 55.
			if (isPositionX) {dval+=node.parent.constraintVars.get("l"); 
			Log.logPrintf(11, " (adj.to parL)");
			}
			else if (isPositionY) {dval+=node.parent.constraintVars.get("t"); 
			Log.logPrintf(11, " (adj.to parT)");}
			boolean override=false;
			if (
					(typeName.equals("w") && dval==1.d && parent.inheritWidth) ||
					(typeName.equals("h") && dval==1.d && parent.inheritHeight)
					) 
				override=true;
			if (constraintVars.isSet(typeName) && !override) {
				if (debug) Log.logPrintf(11, " is already set, do not change to %.2f\n", dval);
			}
			else {
				node.constraintVars.set(typeName, dval);
				if (debug) Log.logPrintf(11," => %.2f\n", dval);
			}


		}
		else if (constraint.type.equals("l")){ 

			if (debug) Log.logPrintf(11,"<no value: using parent>\n");
			// With no value, l is the parent's left edge plus its composite alignment shift.
			node.constraintVars.set(constraint.type, parent.constraintVars.get("l")+parent.hShift);

		}

		else if (constraint.type.equals("t")) {
			if (debug) Log.logPrintf(11,"<no value: using parent>\n");
			node.constraintVars.set(constraint.type, parent.constraintVars.get("t")+parent.vShift);
		}
		else if ((shapeType != null && shapeType.equals("line"))&&(constraint.type.equals("w") || constraint.type.equals("h"))) {
			if (debug) Log.logPrintf(11,"<no value, set to 0.1>\n");
			node.constraintVars.set(constraint.type, 0.1);
		}
		else if (typeName.equalsIgnoreCase("lmarg") || typeName.equalsIgnoreCase("rmarg") || typeName.equalsIgnoreCase("tmarg") || typeName.equalsIgnoreCase("bmarg") ) {
			if (debug) Log.logPrintf(11,"<no value, set to 0>\n");
			node.constraintVars.set(constraint.type, 0.d);
		}
		else {
			if (debug) Log.logPrintf(11,"<definition, no value>\n");
		}

	}
	

	
	/**
	 * Font-size rules are stored under names ending in "Ruled", so they sit beside the constraint
	 * values; getPrimFszRuled and getSecFszRuled read them. Once a font rule has been seen,
	 * fontRuled stays true and the NaN or infinite check on fact is skipped for every later rule.
	 */
	void applyRules() {
		if (activeRules==null || activeRules.rule==null) return;
		int numRules=activeRules.rule.size();
		boolean fontRuled=false;
		for (int i=0; i<numRules; i++) {
			CTNumericRule rule=activeRules.rule.get(i);
			String ruleName=rule.type.value();
			if (ruleName.equals("primFontSz") || 
				ruleName.equals("secFontSz")) {			
				ruleName+="Ruled";
				fontRuled=true;
			}
			
			if (Double.isNaN(rule.val) || Double.isInfinite(rule.val)) continue;
			if (!fontRuled && (
					Double.isNaN(rule.fact) || 
					Double.isInfinite(rule.fact))) continue;
			
			Log.logPrintf(11,"  applying rule for "+ruleName+" := %.2f\n", rule.val);
			constraintVars.set(ruleName, rule.val);
		}		
	}
	
	/**
	 * Must run on every child before the parent's computeCompositeShifts, which reads hMax and
	 * vMax.
	 */
	public void collectBiggestComposite() {
		if (parent==null || parent.algType1==null) return;
		if (parent.algType1.equals(STAlgorithmType.COMPOSITE)) {
			double w= constraintVars.get("w");
			double h= constraintVars.get("h");
			if (w>parent.hMax)  parent.hMax=w;
			if (h>parent.vMax)  parent.vMax=h;
		}
		
	}

	/**
	 * Example: w=100 and hMax=60 give hShift 20 when hAlign is 1 and 40 when it is 2; a child
	 * wider than the parent gives 0. When no child was collected, hMax takes the value w, and the
	 * shift is 0.
	 */
	public void computeCompositeShifts() {
		if (algType1==null) return;
		if (algType1.equals(STAlgorithmType.COMPOSITE)) {
			Log.logPrintf(11,"Composite hMax=%.2f vMax=%.2f", hMax, vMax);
			double w=constraintVars.get("w");
			if (hMax == 0.) hMax=w;
			switch (hAlign) {
				case 0: hShift=0; break;
				case 1: hShift=Math.max(0, (w-hMax)/2.); break;
				case 2: hShift=Math.max(0, w-hMax); break;
			}
			
			double h=constraintVars.get("h");
			if (vMax == 0.) vMax=h;
			switch (vAlign) {
				case 0: vShift=0; break;
				case 1: vShift=Math.max(0, (h-vMax)/2.); break;
				case 2: vShift=Math.max(0, h-vMax); break;
			}
			Log.logPrintf(11," hShift=%.2f vShift=%.2f\n", hShift, vShift);
		} 
	}
	
	/**
	 * Re-applies the first constraint on the node whose type matches the name, ignoring case, and
	 * returns the result. A result that is still negative is returned as its absolute value, and a
	 * node with no matching constraint yields 0.
	 */
	private double resolveForwardRef(LayoutNode node, String name, int fontSz) {
		double ans=0;
		List<Constraint> nodeConstraints=node.activeConstraints;
		for (Constraint constraint : nodeConstraints) {
			if (constraint.type.equalsIgnoreCase(name)) {
				Log.logPrintf(11, " [reevaluate "+node.name+".activeConstraint "+ constraint.type +" := ");
				applySingleConstraint(node, constraint, fontSz, false);
				ans=node.constraintVars.get(name);
				if (ans<0.) {
					oops(node.name +"."+ name +" is not resolved, returning ABS.");
					ans=-ans;
				}
				if (constraint.refNode != null) Log.logPrintf(11, constraint.refNode.name +":" +constraint.refType +" * %.2f = %.2f] ", constraint.fact, ans);
				return ans;
			}
		}
		return 0;
	}
	
	/**
	 * These getters cut the stored double to an int, so 10.8 becomes 10.
	 */
	int getPrimFszConstr() {
		return (int)constraintVars.get("primFontSz");
	}

	int getPrimFszRuled() {
		return (int)constraintVars.get("primFontSzRuled");
	}

	int getSecFszConstr() {
		return (int)constraintVars.get("secFontSz");
	}

	int getSecFszRuled() {
		return (int)constraintVars.get("secFontSzRuled");
	}

	private void oops(String o) {Log.logPrintf(11, "!!!oops: %s\n", o);	}
}
