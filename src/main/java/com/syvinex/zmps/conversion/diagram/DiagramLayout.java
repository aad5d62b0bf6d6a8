/*
 * Turns a diagram layout definition into positioned shapes and text. The constructor SAX-parses
 * the layout part, and when the layout definition element closes and diagrams are enabled,
 * processLayoutDef walks the definition against the diagram's data points. A parse pass builds a
 * LayoutNode tree, resolving forEach, choose and presOf against the points, and collects z-order
 * values and style labels; constrainLayoutNode then attaches each node's constraints. Print passes
 * run once per z value: first with emit false to measure text and lower the shared flexible font
 * sizes, then with emit true to send drawing items, paragraphs and text to diag.cb. doAlg places
 * data points for the linear, cycle, snake, pyramid and hierarchy algorithms, and printLayoutNode
 * reads those placements back as constraints.
 */
package com.syvinex.zmps.conversion.diagram;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTAdj;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTAlgorithm;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTChoose;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTConstraint;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTConstraints;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTDiagramDefinition;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTForEach;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTLayoutNode;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTLayoutVariablePropertySet;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTNumericRule;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTOtherwise;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTParameter;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTPresentationOf;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTPt;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTRules;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTShape;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTStyleLabel;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTWhen;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.STAlgorithmType;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.STClrAppMethod;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.STConstraintRelationship;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.STElementType;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.STParameterId;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.STPtType;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTRegularTextRun;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextBody;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextCharacterProperties;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextParagraph;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.STTextCapsType;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.STTextStrikeType;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.STTextUnderlineType;
import com.syvinex.java.util.ZMath;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.OPC.IOpcPart;
import com.syvinex.zmps.conversion.autoshapes.ShapeNamesX;
import com.syvinex.zmps.conversion.layout.DrawingItem;
import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.layout.ParagraphProperties;
import com.syvinex.zmps.conversion.layout.TextProperties;
import com.syvinex.zmps.conversion.parserx.ParseDrawingsX;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.ISAXEventListener;
import com.syvinex.zmps.conversion.xmlCommon.SAXContentHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * The constructor registers this object as the end-element listener. Only the close of the layout
 * definition element does any work; every other start or end event is just logged.
 */
public class DiagramLayout implements ISAXEventListener {

	/**
	 * Supplies everything the layout reads and writes: the data point tree, styles, colours,
	 * effects, the graphic rectangle, and the callback target cb that receives drawing items and
	 * text.
	 */
	private Diagram diag;
	
	/**
	 * Seeded with 0 at the start of processLayoutDef. The parse pass adds each distinct shape
	 * zOrderOff, and a lower value is added when some nodes are drawn behind. After sorting, every
	 * print phase runs the whole tree once per value.
	 */
	private ArrayList<Integer> zValues = new ArrayList<Integer>();	// z-order elements
	/**
	 * Holds the z value of the print pass in progress. printLayoutNode still recurses into every
	 * node, but only emits or measures a node whose zOrderOff equals this value.
	 */
	private int currentZ;

	/**
	 * Bounds the per-level font array. Layout levels index it directly, and processLayoutDef
	 * resets entries 1 to 11 before measuring.
	 */
	private static final int maxLevel = 12;
	/**
	 * Smallest fitting primary font size per layout level, found in the measuring pass and used by
	 * the emitting pass for flexible text. The value 1000 marks a level where nothing was
	 * measured.
	 */
	private int[] commonFlexPrimFontSz = new int[maxLevel];
	/**
	 * Same role as the primary array but for secondary text, and kept as a single value for all
	 * levels; 1000 again means unset.
	 */
	private int commonFlexSecFontSz;
	
	/**
	 * Reset to 0 for each layout definition. getTextBodyProps then sets it to the level of the
	 * first node whose vertical anchor it has to work out.
	 */
	private int topLevel;
	
	/**
	 * Static, so it is shared by all instances. It is set when a centered cycle node is printed,
	 * and is consumed by the very next layout node printed, which then becomes that cycle's center
	 * image.
	 */
	private static boolean startedCenteredCycle = false;
	/**
	 * The cycle node whose center image is still pending. The next printLayoutNode call stores
	 * itself into this node's centerCycle.
	 */
	private LayoutNode centeredCycleNode;
	
	/**
	 * When true, every emitted coordinate is multiplied by 635 just before the drawing item
	 * starts.
	 */
	private boolean group = false;	// Diagram is drawn in a group
	/**
	 * Parsed once in the constructor; nothing else reads it afterwards.
	 */
	private IOpcPart layoutPart;
	/**
	 * Passed to ParseDrawingsX when a presentation point's own shape properties are parsed.
	 */
	private IOpcPart dataPart;
	
	/**
	 * Pairs a forEach name with its element, so that a later forEach carrying a ref to that name
	 * can reuse the referenced body.
	 */
	private class ForEachDef {
		String name;
		CTForEach fe;
	}
	
	/**
	 * Kept in order of first appearance. printForEach relies on this order, treating the entry
	 * just before a referenced one as its enclosing forEach.
	 */
	private List<ForEachDef> forEachDefs = new ArrayList<ForEachDef>();
		
	// Adds the found ref into repo and returns -1. In case that same ref already exists,
	// returns index of the already existing ref but does not add anything.
	private int addForEachDef(String name, CTForEach fe) {
		for(int i = 0; i < forEachDefs.size(); i++) {
			if(forEachDefs.get(i).name.equals(name)) {
				return i;
			}
		}
		
		ForEachDef fed = new ForEachDef();
		fed.name = name;
		fed.fe = fe;
		forEachDefs.add(fed);
		
		return -1;
	}
	
	/**
	 * Linear search by name. Returns the index of the first definition with that name, or -1 when
	 * none exists, which parseForEach and printForEach treat as an unresolved ref.
	 */
	private int getForEachInd(String name) {
		int ans = -1;
		for(int i = 0; i < forEachDefs.size(); i++) {
			if(forEachDefs.get(i).name.equals(name)) {
				ans = i;
				break;
			}
		}
		return ans;
	}
	
	/**
	 * Links a style label to the node count that DiagramColors uses when it picks a colour style
	 * for that label.
	 */
	private class StyleItem {
		String name;
		int nodes;
	}
	
	/**
	 * Count of entries in styles. Both fields are static, so they are shared by every
	 * DiagramLayout; initStyles clears them at the start of each layout definition.
	 */
	private static int nums = 0;
	private static Vector styles = new Vector();

	/**
	 * Records a label only the first time it is seen. A repeated label keeps its original count,
	 * so for "a" added with 3 and then with 5, getStyleNodes("a") returns 3. A null label is
	 * ignored.
	 */
	private void addStyleLbl(String sname, int numNodes) {
		if(sname == null) {
			return;
		}
		
		// With an empty list this shortcut has the same effect as the general path below, where
		// the loop would end with i equal to nums, which is 0.
		if(styles.isEmpty()) {
			StyleItem si = new StyleItem();
			si.name = sname;
			si.nodes = numNodes;
			styles.add(si);
			nums++;
			return;
		}
		
		int i;
		StyleItem si;
		for(i = 0; i < nums; i++) {
			si = (StyleItem)styles.elementAt(i);
			if(si.name.equals(sname)) {
				break;
			}
		}
		
		if(i == nums) {
			si = new StyleItem();
			si.name = sname;
			si.nodes = numNodes;
			styles.add(si);
			nums++;
		}
	}
	
	/**
	 * Returns 1 for a null label and 0 for a label that was never registered; otherwise it returns
	 * the count stored by addStyleLbl.
	 */
	private int getStyleNodes(String sname) {
		if(sname == null) {
			return 1;
		}
		
		StyleItem si;
		int num = 0;
		for(int i = 0; i < nums; i++) {
			si = (StyleItem)styles.elementAt(i);
			if(si.name.equals(sname)) {
				num = si.nodes;
				break;
			}
		}
		return num;
	}
	
	/**
	 * Overwrites the count of the first entry with this label. Unknown or null labels change
	 * nothing.
	 */
	private void setStyleNodes(String sname, int num) {
		if(sname == null) {
			return;
		}
		
		StyleItem si;
		for(int i = 0; i < nums; i++) {
			si = (StyleItem)styles.elementAt(i);
			if(si.name.equals(sname)) {
				si.nodes = num;
				break;
			}
		}
	}
	
	/*
	  Sort the zValues array into an ascending order.
	*/
	private void sortAscending(ArrayList<Integer> al)
	{
	    // Bubble sort in place, repeating passes until one makes no swap. For example [0, 2, -1]
	    // becomes [0, -1, 2] after the first pass and [-1, 0, 2] after the second, and the third
	    // pass confirms the order.
	    boolean swapped = true;

	    while(swapped) {
	        swapped = false;
	        for(int i = 0; i < al.size() - 1; i++) {
	            Integer curVal  = al.get(i);
	            Integer nextVal = al.get(i + 1);
	            if(curVal > nextVal) {
	            	Integer tmpVal = curVal;
	                al.set(i, nextVal);
	                al.set(i + 1, tmpVal);
	                swapped = true;
	            }
	        }
	    }
	}
	
	/**
	 * All layout work happens inside this constructor, because the parse call reaches endElement
	 * synchronously. That is why the fields must be assigned before the handler is created.
	 */
	DiagramLayout(Diagram diag, IOpcPart layoutPart, IOpcPart dataPart, boolean group) {
		this.diag = diag;
		this.group = group;
		this.layoutPart = layoutPart;
		this.dataPart = dataPart;
		
		SAXContentHandler saxHandler = new SAXContentHandler();
		saxHandler.enableUnsupportedIgnore();
		saxHandler.setListenerEndElement(this, 4, ElementNames.fromInt(1521));
		saxHandler.parse(layoutPart);
	}

  /**
   * Every start event reaches the default branch and is only logged, so nothing is built until
   * elements close.
   */
  @Override
  public void startElement(SAXContentHandler sch)
  { // Start element event handler
    
      // Collect prefix and local name for the element
      SAXContentHandler.EHTracker ehTracker = sch.getAncestor(0);
      switch(ehTracker.elementId.ordinal()) {
        default:
          Log.logPrintf(11, "ParseDiagram: Unknown Element\n");
      } // switch
  }

  /**
   * Runs when an element closes, so by then the layout definition's handler already holds its full
   * child tree.
   */
  @Override
  public void endElement(SAXContentHandler sch) { // End element event handler
      // Collect prefix and local name for the element
      SAXContentHandler.EHTracker ehTracker = sch.getAncestor(0);
      switch (ehTracker.elementId.ordinal()) {
      case 1521:	// layout definition
        // With diagrams disabled, the definition is parsed but nothing is laid out or emitted.
        if (DOSettings.enableDiagrams) {
          processLayoutDef((CTDiagramDefinition)ehTracker.elementHandler);
        }
        break;
      default:
        Log.logPrintf(11, "ParseDiagram: Unknown Element\n");
      } // switch
  }	
	
	/**
	 * Clears the shared static style registry, so that labels and counts from an earlier diagram
	 * do not leak into this one.
	 */
	private void initStyles() {
		styles.removeAllElements();
		nums = 0;
	}
	
	/**
	 * Runs the phases in a fixed order. Parse builds the tree, constrain attaches constraints, the
	 * root box is set, a measuring print pass runs per z value, the tree is reset and constrained
	 * again, and finally the emitting print pass runs per z value. The root box must be set after
	 * every constrain step, because the constrain steps rebuild constraint state.
	 */
	private void processLayoutDef(CTDiagramDefinition layoutDef) {
		
		// init root node
		LayoutNode root = new LayoutNode("root");
		root.level = 0;
		topLevel = 0;
		
		initStyles();
		
		// Diagrams with a 3D effect use its zoom factor, and flat diagrams use 1.0. Zoom scales
		// text box sizes and font sizes during printing.
		double zoom  = (diag.eff!=null&&diag.eff.is3D)?diag.eff.c3DZoom:1.0;
		
		// Z-values collection phase
		zValues.add(new Integer(0));
		// Builds one LayoutNode child under root for the top layout node, descending through the
		// data tree from its root point.
		parseLayoutNode(layoutDef.layoutNode, root, diag.data.root);
		
		
		// We must sort z-order zValues
		sortAscending(zValues);
		
		Log.logPrintf(11, "\n");
		
		// constrain phase
		constrainLayoutNode(root);

		Log.logPrintf(11, "\n");
		
		// The root box is the diagram's graphic rectangle. Its left is cx - zw/2, which works back
		// to offsetx; for example, offsetx 10 with width 100 gives cx 60 and l 10.
		double zw = diag.gwidth;
		double zh = diag.gheight;
		double cx = diag.offsetx + diag.gwidth/2;
		double cy = diag.offsety + diag.gheight/2;
		
		root.constraintVars.set("w", zw);
		root.constraintVars.set("h", zh);
		root.constraintVars.set("l", cx - zw/2);
		root.constraintVars.set("t", cy - zh/2);
		
		
		if(Double.compare(zoom, 1.) != 0) {
			Log.logPrintf(11, "Zoomed by %.2f\n", zoom);
		}
		
		// Level 0 is not reset; levels 1 to 11 start at the 1000 sentinel so that any measured
		// size is smaller.
		for(int l = 1; l < maxLevel; l++) {
			commonFlexPrimFontSz[l] = 1000;
		}
		commonFlexSecFontSz = 1000;
		Log.logPrintf(11, "))Common flexible font size determination phase: %s\n", diag.layoutName);
		
		// Measuring pass: emit is false, so nodes apply their own ruled sizes and only lower the
		// shared flexible sizes, and nothing is sent to cb.
		for(int i = 0; i < zValues.size(); i++) 
		{
			Integer z = zValues.get(i);
			currentZ = z;
			printLayoutNode(layoutDef.layoutNode, root, diag.data.root, zoom, new Boolean(false));
		}
		
		for(int l = 1; l < maxLevel; l++) {
			String cfpfs = commonFlexPrimFontSz[l]!=1000?Integer.toString(commonFlexPrimFontSz[l]):"undefined" ;
			Log.logPrintf(11, "))Common flexible primary font size on level %d is " + cfpfs + "\n", l);
		}
		String cfsfs = commonFlexSecFontSz!=1000?Integer.toString(commonFlexSecFontSz):"undefined";
		Log.logPrintf(11, "))Common flexible secondary font size is " + cfsfs + "\n");
		
		// Behind nodes are marked while connectors are printed in the measuring pass. They get a
		// new z value one below the current smallest, so the emitting pass draws them first; for
		// example, [0, 2] becomes [-1, 0, 2].
		int lowestZ = 0;
		
		if(areNodesBehind(root)==true){
			lowestZ = zValues.get(0) - 1;
			zValues.add(new Integer(lowestZ));
			sortAscending(zValues);
			setZoffForNodesBehind(root, lowestZ);	
		}
		
		// The measuring pass mutated the nodes' constraint variables, so every descendant gets
		// fresh variables and an empty active list before the constraints are attached again.
		unconstrainChildren(root, true);
		
		// constrain phase
		constrainLayoutNode(root);
		root.constraintVars.set("w", zw);
		root.constraintVars.set("h", zh);
		root.constraintVars.set("l", cx - zw/2);
		root.constraintVars.set("t", cy - zh/2);
		DiagramColors.initStyleClrInds();
		
		Log.logPrintf(11, "))Print phase: %s\n", diag.layoutName);
		// Emitting pass. Each node's text now uses the shared flexible size of its level as
		// measured above.
		for(int i = 0; i < zValues.size(); i++)
		{
			Integer z = zValues.get(i);
			currentZ = z;
			printLayoutNode(layoutDef.layoutNode, root, diag.data.root, zoom, new Boolean(true));
			
			// Once the behind nodes have been drawn at the lowest z, the tree is constrained again
			// from scratch, so the remaining z passes start from the same state the behind pass
			// started with.
			if (areNodesBehind(root)==true && currentZ == lowestZ) {
				unconstrainChildren(root, true);
				
				// calculate again
				constrainLayoutNode(root);
				
				// and again!
				root.constraintVars.set("w", zw);
				root.constraintVars.set("h", zh);
				root.constraintVars.set("l", cx - zw/2);
				root.constraintVars.set("t", cy - zh/2);
				DiagramColors.initStyleClrInds();
			}
		}				
	
	}

	/**
	 * Walks all descendants, but not the node passed in, and moves each behind node to levelZ.
	 */
	private void setZoffForNodesBehind(LayoutNode node, int levelZ) {

		for(int i = 0; i < node.children.size(); i++) {
			LayoutNode child = node.children.get(i);
			if(child.behind) {
				child.zOrderOff = levelZ;
			}
			setZoffForNodesBehind(child, levelZ);
		}
	}
	
	/**
	 * True when any descendant is marked behind. Below a behind child it stops searching, since
	 * the answer is already true.
	 */
	private boolean areNodesBehind(LayoutNode node) {
		
		boolean ans = false;
		
		for(int i = 0; i < node.children.size(); i++) {
			LayoutNode child = node.children.get(i);
			if(child.behind) {
				ans = true;
			} else {
				ans = ans || areNodesBehind(child);
			}
		}
			
		return ans;
	}
	
	/**
	 * Creates the LayoutNode for one layout node, reads its algorithm, shape, presOf, rules and
	 * constraints, and recurses into nested nodes through parseAlgOrShapeOrPresOf. It then infers
	 * the point type and registers the node's style label.
	 */
	private void parseLayoutNode(CTLayoutNode node, LayoutNode parent, DiagramPoint dpoint) {
		Log.logPrintf(11, "))layout node:%s\n", node.name);
		Log.shiftIndent(11, 4);
		
		CTStyleLabel loStyle = null;
		int numNodes = 1;
		
		LayoutNode lnp = parent.addChild(node);
		
		parseAlgOrShapeOrPresOf(node.algOrShapeOrPresOf, lnp, dpoint);
		
		// Check for the type
		if(lnp.ptType == null) {
			if(dpoint.pt != null) {
				if(dpoint.pt.type != null) {
					switch(dpoint.pt.type) {
						case NODE:
							lnp.ptType = STElementType.NODE;
							break;
						case SIB_TRANS:
							lnp.ptType = STElementType.SIB_TRANS;
							break;
						case PAR_TRANS:
							lnp.ptType = STElementType.PAR_TRANS;
							break;
						default:
							break;
					}
				}
			}
		}
		
		// Looks up the presentation point named after this layout node relative to dpoint; a
		// missing one leaves pres null.
		DiagramPoint datap = diag.data.root.getPresPoint(node.name, dpoint);
		lnp.pres = datap!=null?datap.pt:null;
		
		if(lnp.pres != null) {
			if(lnp.pres.prSet != null) {
				// Writes the label back into the parsed layout node, so printLayoutNode later
				// finds it without repeating the lookup.
				if(node.styleLbl == null) {
					node.styleLbl = lnp.pres.prSet.presStyleLbl;	
				}
				if(lnp.pres.prSet.presStyleCnt != null) {
					numNodes = lnp.pres.prSet.presStyleCnt;
				}
			}
		}
		
		loStyle = diag.styles.getDefStyle();
		// Unlabelled nodes share the key "default" plus the default style's name. The print phase
		// builds the same key to find their count.
		String sn = (node.styleLbl==null)?"default"+loStyle.name:node.styleLbl;
		addStyleLbl(sn, numNodes);
		
		Log.logPrintf(11, "shape " + lnp.shapeType + " uses " + sn + " style with %d nodes.\n", numNodes);
		
		Log.shiftIndent(11, -4);
	}	
	
	/**
	 * Prints one layout node for the current z pass. It resets the node's constraints, seeds them
	 * from the data point's placement, and applies rules and constraints. It then handles centered
	 * cycle images and connector limits and recurses into the children. If the node's z matches,
	 * it builds a shape, then either emits it with its text (emit true) or measures the text to
	 * lower the shared flexible font sizes (emit false).
	 */
	private void printLayoutNode(CTLayoutNode node, LayoutNode parent, DiagramPoint dpoint, double zoom, Boolean emit) {
		Log.logPrintf(11, "node: %s\n", node.name);
		
		// Only nodes created in the parse pass are printed; an unknown name ends the call without
		// drawing anything.
		LayoutNode lnp = parent.getChild(node.name);
		if(lnp == null) {
			return;
		}
		
		lnp.hierRoot = parent.hierRoot;

		DiagramPoint datap = diag.data.root.getPresPoint(node.name, dpoint);
		lnp.pres = datap!=null?datap.pt:null;
		// Characters 33 to 37 of the model id, or the whole of a shorter id, are only a short tag
		// for logging.
		String dataModel = dpoint.pt!=null?DiagramData.shortId(dpoint.pt.modelId):"NONE";
		String presModel = lnp.pres!=null?DiagramData.shortId(lnp.pres.modelId):"NONE";
		Log.logPrintf(11, "starting with dataPoint " + dataModel + " and presPoint " + presModel + "\n");
		
		// Fresh variables on every visit keep a previous data point's position from carrying over
		// when a forEach prints the same node for several points.
		unconstrainNode(lnp);
		
		// useDpoint means the point carries a placement and is this node's presentation. hasDchild
		// means the node has child layout nodes. Either one causes the placement to be consumed
		// further down, so it is applied only once.
		boolean useDpoint = dpoint==null?false:(dpoint.set==true&&dpoint.isDiagramPointPresOf(lnp.pres));
		boolean hasDchild = dpoint==null?false:(lnp.children!=null&&lnp.children.size()>0);
		
		// A placement made by doAlg or printForEach becomes constraints. Centered points give a
		// center, other points give left and top, and a width or height of -1 marks a dimension
		// left open. A hierarchy root then copies that open dimension from its parent.
		if(dpoint!=null && dpoint.set==true) {
			if(dpoint.centered) {
				lnp.constraintVars.set("ctrX", dpoint.left);
				lnp.constraintVars.set("ctrY", dpoint.top);
				Log.logPrintf(11, "Adding constraints ctrX=%.2f ctrY=%.2f\n", dpoint.left, dpoint.top);
			}else{
				lnp.constraintVars.set("l", dpoint.left);
				lnp.constraintVars.set("t", dpoint.top);
				Log.logPrintf(11, "Adding constraints l=%.2f", dpoint.left);
				if(!ZMath.dequal(dpoint.width, -1)) {
					lnp.constraintVars.set("w", dpoint.width);
					Log.logPrintf(11, " w=%.2f", dpoint.width);
				}else{
					if(lnp.algType1.equals(STAlgorithmType.HIER_ROOT)) {
						double parentW = parent.constraintVars.get("w");
						lnp.constraintVars.set("w", parentW);
						Log.logPrintf(11, " w=%.2f", parentW);
					}
				}
				if(!ZMath.dequal(dpoint.height, -1)) {
					lnp.constraintVars.set("h", dpoint.height);
					Log.logPrintf(11, " h=%.2f", dpoint.height);
				}else{
					if(lnp.algType1.equals(STAlgorithmType.HIER_ROOT)) {
						double parentH = parent.constraintVars.get("h");
						lnp.constraintVars.set("h", parentH);
						Log.logPrintf(11, " h=%.2f", parentH);
					}
				}
				Log.logPrintf(11, " t=%.2f\n", dpoint.top);
			}

			lnp.rot = new Double(dpoint.rot);	

		}
		
		// Rules are applied before constraints, so the constraint step sees the values the rules
		// produced.
		lnp.applyRules();
		
		// The emitting pass sizes text with the shared flexible size of the node's level. The
		// measuring pass uses the node's own ruled size instead.
		if(emit) {
			Log.logPrintf(11, " lnp.level=%d\n", lnp.level);
			lnp.applyConstraints(commonFlexPrimFontSz[lnp.level]);
			lnp.computeCompositeShifts();
		}else{
			lnp.applyConstraints(lnp.getPrimFszRuled());
			lnp.collectBiggestComposite();
		}
		
		// The first node printed after a centered cycle becomes its center image. When emitting,
		// it uses the center that doAlg stored; when measuring, it derives one from the cycle's
		// box. For a radial list that is 3/8 of the width, and otherwise parentH/(3+2*sp); for
		// example, height 90 with sp 0 gives 30.
		if(startedCenteredCycle && centeredCycleNode != null) {	// result of previous cycle
			startedCenteredCycle = false;
			centeredCycleNode.centerCycle = lnp;					// center image of previous cycle
			
			// recalculate cycle center
			double parentL = centeredCycleNode.constraintVars.get("l");
			double parentW = centeredCycleNode.constraintVars.get("w");
			double parentT = centeredCycleNode.constraintVars.get("t");
			double parentH = centeredCycleNode.constraintVars.get("h");
			
			// The spacing is stored negated, so a positive stored spacing makes sp negative, and
			// it is then clamped to 0.
			double sp = -centeredCycleNode.constraintVars.get("sp");
			if(sp < 0){
				sp = 0;
			}
			
			double ctrX;
			double ctrY;
			double size;
			
			if(emit) {
				ctrX = lnp.centerCtrX;
				ctrY = lnp.centerCtrY;
				size = lnp.centerSize;
			}else{
				ctrX = parentL + parentW/2;
				ctrY = parentT + parentH/2;
				if(centeredCycleNode.algType2.equals("radialList")) {
					size = parentW*3/8;
				}else{
					size = parentH/(3+2*sp);
				}
			}
			// All box variables are set from the chosen center and size, so left, right, top and
			// bottom agree with each other.
			lnp.constraintVars.set("ctrx", ctrX);
			lnp.constraintVars.set("ctry", ctrY);
			lnp.constraintVars.set("w", size);
			lnp.constraintVars.set("h", size);
			lnp.constraintVars.set("l", ctrX - size/2);
			lnp.constraintVars.set("t", ctrY - size/2);
			lnp.constraintVars.set("r", ctrX + size/2);
			lnp.constraintVars.set("b", ctrY + size/2);
		}
		
		boolean centered = false;
		String center;
		
		// The parameter value fNode marks a cycle with a center shape. A non-zero start angle
		// turns it into a radial list; otherwise it is a plain centered cycle.
		center = lnp.paramLst.get("ctrShpMap");
		if(center != null) {
			if(center.equalsIgnoreCase("fNode")) {
				centered = true;
			}
		}
		
		double stAng = 0;
		if(lnp.paramLst.get("stAng") != null) {
			stAng = Double.parseDouble(lnp.paramLst.get("stAng"));
		}
		if(centered) {
			lnp.algType2 = (stAng!=0)?new String("radialList"):new String("centeredCycle");
		}
		// Arms the static flag, so the next printed node becomes this cycle's center image.
		if(lnp.algType1.equals(STAlgorithmType.CYCLE) && centered) {
			startedCenteredCycle = true;
			centeredCycleNode = lnp;
		}
		
		// Limits a connector's length to the space between the shapes it joins. The available
		// distance is the placement width minus the begin and end padding. For example, with point
		// width 40 and no connDist, dist is 40; default paddings of 10 each cap dist at 20, so a
		// width of 30 shrinks to 20 and the box is re-centered.
		if(lnp.algType1.equals(STAlgorithmType.CONN)) { // add constraints to l/t/w/h on a relationship diagram
			double dist = lnp.constraintVars.get("connDist");
			double pointDist = (dpoint!=null&&dpoint.set==true)?dpoint.width:0;
			if(dist == 0 || dist > pointDist) {
				dist = pointDist;
			}
			
			boolean straight = true;
			String connRout = lnp.paramLst.get("connRout");
			if(connRout!=null) {
				straight = !(connRout.equals("curve"));
			}
			if(dist != 0 && straight == true) {
				double begPat = lnp.constraintVars.get("begPat");
				if(begPat == 0) {
					begPat = pointDist * 0.25;  // default should be 1/4 of the connUnit
				}
				
				double endPat = lnp.constraintVars.get("endPat");
				if(endPat == 0) {
					endPat = pointDist * 0.25;  // default should be 1/4 of the connUnit
				}
				
				if(dist > pointDist - begPat - endPat) {
					dist = pointDist - begPat - endPat;
				}
				double width = lnp.constraintVars.get("w");
				if(width > dist) {
					lnp.constraintVars.set("w", dist);
				}
				lnp.constraintVars.set("l", lnp.constraintVars.get("CtrX") - lnp.constraintVars.get("w")/2);
				lnp.constraintVars.set("t", lnp.constraintVars.get("CtrY") - lnp.constraintVars.get("h")/2);
				lnp.constraintVars.set("r", lnp.constraintVars.get("CtrX") + lnp.constraintVars.get("w")/2);
				lnp.constraintVars.set("b", lnp.constraintVars.get("CtrY") + lnp.constraintVars.get("h")/2);
			}
		}
		
		// Clears the placement, so the next node printed for this point does not reuse it.
		if(useDpoint||hasDchild) {
			dpoint.set = false;
		}
		
		CTStyleLabel loStyle = null;
		DiagramColors.StyleAtom ctStyleAtom = null;
		
		// Same fallback as in the parse pass. It is repeated because the parse pass only ran it
		// for nodes it visited with a presentation point.
		if(node.styleLbl == null && lnp.pres != null) {
			if(lnp.pres.prSet != null) {
				node.styleLbl = lnp.pres.prSet.presStyleLbl;
			}
		}  
		
		// The colour style depends on the label and on the node count recorded for that label
		// during parsing.
		if(node.styleLbl != null) {
			loStyle = diag.styles.getStyle(node.styleLbl);
			int nodes = getStyleNodes(node.styleLbl);
			Log.logPrintf(11, "style " + node.styleLbl + " has %d nodes with shape " + lnp.shapeType + ".\n", nodes);
			ctStyleAtom = diag.colors.getCTStyle(node.styleLbl, nodes);
		}else{
			loStyle = diag.styles.getDefStyle();
			int nodes = getStyleNodes("default"+loStyle.name);
			Log.logPrintf(11, "default style default"+loStyle.name+" is used with %d nodes", nodes);
			if(lnp.shapeType != null) {
				Log.logPrintf(11, " for shape " + lnp.shapeType);
			}
			Log.logPrintf(11, ".\n");
			ctStyleAtom = diag.colors.getDefCTStyle();
		}
		
		
		Log.shiftIndent(11, 4);
		// Children are printed before this node's own shape, so within one z pass the inner shapes
		// are emitted first. presOf handling inside this call also refills presPoints, which drive
		// the text counts below.
		printAlgOrShapeOrPresOf(node.algOrShapeOrPresOf, lnp, dpoint, zoom, emit);
		Log.shiftIndent(11, -4);
		
		// The z check comes after the recursion, so children whose z differs from this node's z
		// are still visited and can match their own pass.
		if(lnp.zOrderOff != currentZ) {
			Log.logPrintf(11, "Leaving %d order " + lnp.name + " while zorder=%d\n", lnp.zOrderOff, currentZ);
			return;
		}
		
		Frame frame = new Frame();
		
		frame.l = lnp.constraintVars.get("l");
		frame.w = lnp.constraintVars.get("w");
		frame.t = lnp.constraintVars.get("t");
		frame.h = lnp.constraintVars.get("h");

		
		Log.logPrintf(11, "))layout node:" + node.name + " z=%d\n", lnp.zOrderOff);
	
		Log.logPrintf(11, "  dimensions MM: ", node.name);
		Log.logPrintf(11, " %.2f/%.2f/%.2f", frame.l, frame.w, frame.l + frame.w);
		Log.logPrintf(11, " %.2f/%.2f/%.2f", frame.t, frame.h, frame.t + frame.h);
		Log.logPrintf(11, " shape:%s\n", lnp.shapeType);
		Log.logPrintf(11, "  alg:%s\n",lnp.algType1.toString());
		
		// numTexts counts representations that carry text, and numPrinted counts those already
		// emitted. Their difference decides whether data text is still pending for this node.
		int size = lnp.presPoints!=null?lnp.presPoints.size():0;
		
		int numTexts=0, numPrinted=0;
		Log.logPrintf(11, "ending with presPoint " + presModel + " and %d representations ", size);
        if(lnp.presPoints!=null) {
	        for(int i=0; i<lnp.presPoints.size(); i++) {
	            DiagramPoint dp = lnp.presPoints.get(i); 
	                Log.logPrintf(11, DiagramData.shortId(dp.pt.modelId) + " ");
	                if(dp.pt.t!=null) numTexts++;
	                if(dp.printed) numPrinted++;            
	        }
        }
		Log.logPrintf(11, "\n");
				
		CTTextBody textBody = null;
		// Text algorithm nodes with nothing new only log here. For other nodes, pending data text
		// is dropped unless the presentation point has custom neighbour factors, so only those
		// nodes print point text.
		if(lnp.algType1 == STAlgorithmType.TX) {
			
			if(numTexts==0 || numPrinted==lnp.presPoints.size()) {
				Log.logPrintf(11, "Do not print already printed text node\n");
			}
		} else {
			if(lnp.pres != null) {
		    		if (lnp.pres.prSet != null) {
			    			if (lnp.pres.prSet.custLinFactNeighborX != null || lnp.pres.prSet.custLinFactNeighborY != null) {
						} else {
							if(numTexts>0) {
								numTexts=0;
							}
						}
		    		}
			}
		}
		
		// A shape is built only when a shape type is known and the frame has non-zero width and
		// height.
		if((lnp.shapeType != null && frame.w != 0.0 && frame.h != 0.0) ) {
			
			// Set properties that are in common for all the shapes
			
			DrawingProperties dp = new DrawingProperties();
			
			dp.shapeType = ShapeNamesX.getTypeX(lnp.shapeType);
			
			LayoutNode srcNode = null;
			LayoutNode dstNode = null;
			
			// Connector shapes. The route and dimension parameters choose between a curved arc, a
			// bent relationship arrow and a straight arrow, and each branch moves and resizes the
			// frame itself.
			if(lnp.algType1.equals(STAlgorithmType.CONN)) {		// connector
				// either straight or parabolic two dimensional arrow can be specified:
				// straight standalone line, header, tailer and doubler (double header)
				// parabola on top of circle, top-right, right, bottom-right ...

				boolean begArrow = false;
				// Without begSty or endSty, a connector has an end arrow and no begin arrow. The
				// value "arr" adds an arrow, and "noArr", matched without regard to case, removes
				// it.
				boolean endArrow = true;

				String rout = lnp.paramLst.get("connRout");
				String dim = lnp.paramLst.get("dim");
				String begSty = lnp.paramLst.get("begSty");
				String endSty = lnp.paramLst.get("endSty");
				
				if(begSty != null) {
					if(begSty.equals("arr")) {
						begArrow = true;
					}
					if(begSty.equalsIgnoreCase("noarr")) {
						begArrow = false;
					}
				}
				
				if(endSty != null) {
					if(endSty.equals("arr")) {
						endArrow = true;
					}
					if(endSty.equalsIgnoreCase("noarr")) {
						endArrow = false;
					}
				}
				
				double srcl = 0.0;
				double srct = 0.0;
				double dstl = 0.0;
				double dstt = 0.0;
				double srcmx =0.0;
				double srcmy =0.0;
				double dstmx = 0.0;
				double dstmy = 0.0;
				double srcw = 0.0;
				double srch = 0.0;
				double dstw = 0.0;
				double dsth = 0.0;
				
				// The source node is looked up by name only. The destination falls back to the
				// parent when no dstNode parameter is set, so a missing source leaves its
				// coordinates at 0.
				String srcNodeName = lnp.paramLst.get("srcNode");
				if(srcNodeName != null) {
					srcNode = lnp.getLayoutNode(srcNodeName);
				}
				
				String dstNodeName = lnp.paramLst.get("dstNode");
				if(dstNodeName != null) {
					dstNode = lnp.getLayoutNode(dstNodeName);
				}else{
					dstNode = lnp.parent;
				}
				
				if(srcNode != null) {
					srcl = srcNode.constraintVars.get("l");
					srct = srcNode.constraintVars.get("t");
					
					srcmx = srcNode.constraintVars.get("ctrx");
					srcmy = srcNode.constraintVars.get("ctry");
					srch = srcNode.constraintVars.get("h");
					srcw = srcNode.constraintVars.get("w");
				}
				
				if(dstNode != null) {
					dstl = dstNode.constraintVars.get("l");
					dstt = dstNode.constraintVars.get("t");
					
					dstmx = dstNode.constraintVars.get("ctrx");
					dstmy = dstNode.constraintVars.get("ctry");
					dsth = dstNode.constraintVars.get("h");
					dstw = dstNode.constraintVars.get("w");
				}
				
				if(rout != null && rout.equals("curve")) {

					double ox, oy;
					double begAngle, endAngle;
					double diam = lnp.constraintVars.get("diam");

					// Diameters between -1 and 0 count as 0. The sign of the diameter then chooses
					// the arrow end, negative giving a begin arrow, before the style parameters
					// override it again.
					if (diam < 0 && diam >= -1) {
						diam = 0;
					}
					
					begArrow = diam<0;
					endArrow = diam>=0;
					
					if(begSty != null) {
						if(begSty.equals("arr")) {
							begArrow = true;
						}
						if(begSty.equalsIgnoreCase("noarr")) {
							begArrow = false;
						}
					}
					
					if(endSty != null) {
						if(endSty.equals("arr")) {
							endArrow = true;
						}
						if(endSty.equalsIgnoreCase("noarr")) {
							endArrow = false;
						}
					}
					
					// A one-dimensional curved connector becomes an arc around the parent's
					// center. Its diameter is the parent's smaller side minus twice the
					// connector's size. The arc spans 180/cnt degrees on each side of 270; for
					// example, cnt 4 gives 225 to 315.
					if(dim != null && dim.equals("1D")) {	// one dimensional connector
						dp.shapeType = 19;					// rotate shape and set adj1 angle
						dp.line.lineStartArrowhead = begArrow?(byte)1:(byte)0;
						dp.line.lineEndArrowhead = endArrow?(byte)1:(byte)0;
						
						begAngle = 0.0;
						endAngle = 360.;
						
						// find center of circle and adjust diameter
						ox = lnp.parent.constraintVars.get("ctrx");
						oy = lnp.parent.constraintVars.get("ctry");
						double parh = lnp.parent.constraintVars.get("h");
						double parw = lnp.parent.constraintVars.get("w");
						double connw = lnp.constraintVars.get("w")*2;
						double connh = lnp.constraintVars.get("h")*2;

						diam = (parw<parh)?(parw-connw):(parh-connh);
						
						// move and resize
						frame.l = ox - diam/2;
						frame.t = oy - diam/2;
						frame.h = diam;
						frame.w = diam;
						
						int cnt = 1;   // number of nodes
						if(lnp.pres != null) {
							if(lnp.pres.prSet != null) {
								if(lnp.pres.prSet.presStyleCnt != null) {
									cnt = lnp.pres.prSet.presStyleCnt;
								}
							}
						}
						double incAngle = 180.0/cnt;
						begAngle = 270 - incAngle;
						endAngle = 270 + incAngle;
						// The largest possible value is 270 + 180 with cnt 1, which wraps to 90.
						if(begAngle > 360) {
							begAngle = begAngle - 360;
						}
						if(endAngle > 360) {
							endAngle = endAngle - 360;
						}
						lnp.adjLst.put(new Integer(1), new Double(begAngle));	// begin angle
						lnp.adjLst.put(new Integer(2), new Double(endAngle));	// end angle
						
						// Marking the arc as behind makes processLayoutDef create a lower z pass,
						// so these arcs are drawn before the shapes they circle.
						lnp.behind = true;
					}else if(srcNode!=null && dstNode!=null){

						ox = lnp.constraintVars.get("l");	// left
						oy = lnp.constraintVars.get("t");	// top

						double arrowWidth = lnp.constraintVars.get("h");
						
						if(diam<0) { // swap source and destination
							double temp = srct;
							srct = dstt;
							dstt = temp;
							temp = srcl;
							srcl = dstl;
							dstl = temp;
						}
						
						diam = Math.abs(diam) + 1.5*arrowWidth;
						
						// move and resize
						frame.l = ox - diam/2;
						frame.t = oy - diam/2;
						frame.h = diam;
						frame.w = diam;
						
						// The vertical difference is taken as oy - srct and the result is negated,
						// turning screen coordinates into angles from 0 to 360. For example, a
						// source 10 right of and 10 above the center gives atan2(10, 10) = 45,
						// negated to -45, which becomes 315.
						begAngle = -Math.toDegrees(Math.atan2(oy-srct, srcl-ox));
						if(begAngle<0) {
							begAngle += 360;
						}
						
						endAngle = -Math.toDegrees(Math.atan2(oy-dstt, dstl-ox));
						if(endAngle<0) {
							endAngle += 360;
						}

						// The four begin and end arrow combinations each pick an arc shape. The
						// arc's angles go into the adjust list in degrees, and the head size goes
						// in as the ratio of arrow width to diameter.
						if(begArrow==false && endArrow==false) {	//no arrow
							dp.shapeType = 95;	// PARABOLA BACK
							
							lnp.adjLst.put(new Integer(1), new Double(begAngle));
							lnp.adjLst.put(new Integer(2), new Double(endAngle));	// end angle

							lnp.adjLst.put(new Integer(3), new Double(arrowWidth/diam));	// head size
						}
						
						if(begArrow==false && endArrow==true) {		// header
							dp.shapeType = 99;	// PARABOLA 2
							
							lnp.adjLst.put(new Integer(1), new Double(arrowWidth/diam/2));	// arrow width/2 factor
							
							lnp.adjLst.put(new Integer(2), new Double(5.0));	// delta angle for head point 1
							lnp.adjLst.put(new Integer(3), new Double(endAngle - 5));
							
							lnp.adjLst.put(new Integer(4), new Double(begAngle));			// begin angle
							
							lnp.adjLst.put(new Integer(5), new Double(arrowWidth/diam));	// head size
						}
						
						if(begArrow==true && endArrow==false) {	// like header but reversed
							dp.shapeType = 219;	// PARABOLA 2 REVERSED
							
							lnp.adjLst.put(new Integer(1), new Double(arrowWidth/diam/2));	// arrow width/2 factor
							
							lnp.adjLst.put(new Integer(2), new Double(-5.0));	// delta angle for head point 1
							lnp.adjLst.put(new Integer(3), new Double(begAngle + 5));
							
							lnp.adjLst.put(new Integer(4), new Double(endAngle));			// end angle
							
							lnp.adjLst.put(new Integer(5), new Double(arrowWidth/diam));	// head size
						}
						
						if(begArrow==true && endArrow==true) {		// doubler
							dp.shapeType = 220;	// PARABOLA 2 DOUBLE
							
							lnp.adjLst.put(new Integer(1), new Double(arrowWidth/diam/2));	// arrow width/2 factor
							
							lnp.adjLst.put(new Integer(2), new Double(5.0));	// delta angle for head 1 point 1
							lnp.adjLst.put(new Integer(4), new Double(begAngle + 5));
							lnp.adjLst.put(new Integer(3), new Double(endAngle - 5));		// delta angle for head 2 point 1
							
							lnp.adjLst.put(new Integer(5), new Double(arrowWidth/diam));	// head size
						}
					}else {	
						// Fallback when both ends are radial. The arc is centered on the parent
						// with diameter diam/2 plus the arrow width, and it swings around the
						// connector's own center. The swing angle in radians is twice width over
						// diameter; for example, width 10 and diameter 40 give 0.5 rad on each
						// side.
						String begPts = lnp.paramLst.get("begPts");
						String endPts = lnp.paramLst.get("endPts");
																										
						if(begPts != null && begPts.equals("radial") && endPts != null && endPts.equals("radial")){
							
							double newDiam;
											
							// find center of circle
							ox = lnp.parent.constraintVars.get("ctrx");
							oy = lnp.parent.constraintVars.get("ctry");
							
							double arrowWidth = lnp.constraintVars.get("h");
							newDiam = diam/2 + arrowWidth;
							
							double swing = lnp.constraintVars.get("w");
							double medx = lnp.constraintVars.get("ctrx");
							double medy = lnp.constraintVars.get("ctry");
							
							double angleRad = Math.atan2(medy - oy, medx - ox);
							double swingRad = (swing/newDiam)*2;
							
							// recalculate
							frame.l = ox - newDiam/2;
							frame.t = oy - newDiam/2;
							frame.h = newDiam;
							frame.w = newDiam;
							
							begAngle = Math.toDegrees(angleRad - swingRad);
													
							if(begAngle<0) {
								begAngle += 360;
							}
							
							endAngle = Math.toDegrees(angleRad + swingRad);
							if(endAngle<0) {
								endAngle += 360;
							}
							
							// The arc's direction lives entirely in its angles, so any rotation
							// from the placement is cleared.
							lnp.rot = 0.0;
							
							if(begArrow==false && endArrow==false) {	//no arrow
								dp.shapeType = 95;	// PARABOLA BACK
								
								lnp.adjLst.put(new Integer(1), new Double(begAngle));
								lnp.adjLst.put(new Integer(2), new Double(endAngle));	// end angle
	
								lnp.adjLst.put(new Integer(3), new Double(arrowWidth/newDiam));	// head size
							}
							
							if(begArrow==false && endArrow==true) {		// header
								dp.shapeType = 99;	// PARABOLA 2
								
								lnp.adjLst.put(new Integer(1), new Double(arrowWidth/newDiam/2));	// arrow width/2 factor
								
								lnp.adjLst.put(new Integer(2), new Double(5.0));	// delta angle for head point 1
								lnp.adjLst.put(new Integer(3), new Double(endAngle - 5));
								
								lnp.adjLst.put(new Integer(4), new Double(begAngle));			// begin angle
								
								lnp.adjLst.put(new Integer(5), new Double(arrowWidth/newDiam));	// head size
							}
							
							if(begArrow==true && endArrow==false) {	// like header but reversed
								dp.shapeType = 219;	// PARABOLA 2 REVERSED
								
								lnp.adjLst.put(new Integer(1), new Double(arrowWidth/newDiam/2));	// arrow width/2 factor
								
								lnp.adjLst.put(new Integer(2), new Double(-5.0));	// delta angle for head point 1
								lnp.adjLst.put(new Integer(3), new Double(begAngle + 5));
								
								lnp.adjLst.put(new Integer(4), new Double(endAngle));			// end angle
								
								lnp.adjLst.put(new Integer(5), new Double(arrowWidth/newDiam));	// head size
							}
							
							if(begArrow==true && endArrow==true) {		// doubler
								dp.shapeType = 220;	// PARABOLA 2 DOUBLE
								
								lnp.adjLst.put(new Integer(1), new Double(arrowWidth/newDiam/2));	// arrow width/2 factor
								
								lnp.adjLst.put(new Integer(2), new Double(5.0));	// delta angle for head 1 point 1
								lnp.adjLst.put(new Integer(4), new Double(begAngle + 5));
								lnp.adjLst.put(new Integer(3), new Double(endAngle - 5));		// delta angle for head 2 point 1
								
								lnp.adjLst.put(new Integer(5), new Double(arrowWidth/newDiam));	// head size
							}
						}
					}
				}else if(rout != null && rout.equals("bend")) {	// Bent arrow with rounded corners
					
					if(dim != null && dim.equals("1D")) {
						dp.shapeType = 33;	// RELATIONSHIP ARROW
						dp.line.lineStartArrowhead = begArrow?(byte)1:(byte)0;
						dp.line.lineEndArrowhead = endArrow?(byte)1:(byte)0;
						
						// Coordinates calculation
						double srcAdjX = srcw/2;
						double srcAdjY = srch;
						double dstAdjX = 0.0;
						double dstAdjY = dsth/2;
						
						String begPts = lnp.paramLst.get("begPts");
						if(begPts != null) {
							// The first letter picks the vertical attachment point, and the letter
							// at nexti picks the horizontal one. For example, "bR" attaches at the
							// bottom right, since the 'R' at index 1 gives the full width; a code
							// starting with "c" checks its own first letter and so attaches at the
							// center.
							int nexti = 1;
							if(begPts.startsWith("b")) {
								srcAdjY = srch;
							}
							if(begPts.startsWith("m")) {
								srcAdjY = srch/2;
								nexti = 3;
							}
							if(begPts.startsWith("c")) {
								srcAdjY = srch/2;
								nexti = 0;
							}

							if(begPts.charAt(nexti) == 'R') {
								srcAdjX = srcw;
							}
							if(begPts.charAt(nexti) == 'C' || begPts.charAt(nexti) == 'c') {
								srcAdjX = srcw/2;
							}
						}
						
						String endPts = lnp.paramLst.get("endPts");
						if(endPts != null) {
							int nexti = 1;
							if(endPts.startsWith("b")) {
								dstAdjY = dsth;
							}
							if(endPts.startsWith("m")) {
								dstAdjY = dsth/2;
								nexti = 3;
							}
							if(endPts.startsWith("c")) {
								dstAdjY = dsth/2;
								nexti = 0;
							}
							
							if(endPts.charAt(nexti) == 'R') {
								dstAdjX = dstw;
							}
							if(endPts.charAt(nexti) == 'C' || endPts.charAt(nexti) == 'c') {
								dstAdjX = dstw/2;
							}
						}
						
						frame.l = srcl + srcAdjX;
						frame.t = srct + srcAdjY;
						
						frame.w = dstl + dstAdjX - frame.l;
						frame.h = dstt + dstAdjY - frame.t;
							
						dp.flipH = true;
						dp.flipV = true;
					}
				}else{ // must be straight single headed arrow
					
					if(dim != null && dim.equals("1D")) {
						dp.shapeType = 20;
						dp.line.lineStartArrowhead = begArrow?(byte)1:(byte)0;
						dp.line.lineEndArrowhead = endArrow?(byte)1:(byte)0;
					}else{
						 // double headed
						if(begArrow == true && endArrow == true) { // doubler
							dp.shapeType = 69;						// 69 doubler arrow
						}
						
						if(begArrow==true && endArrow==false) {		// tailer
							dp.shapeType = 66;						// 66 tail arrow
						}
						
						if(begArrow==false && endArrow==true) {		// header
							dp.shapeType = 13;						// 13 head arrow
						}
						
						if(begArrow==false && endArrow==false) {	// single line
							dp.shapeType =  1;						// line
						}	
					}

					// With both nodes known, the frame becomes a horizontal strip 1 high whose
					// length is the distance between the two centers, centered on their midpoint.
					// For example, centers (0,0) and (30,40) give length 50, left -10 and top 20.
					if(srcNode != null && dstNode != null) {

						double length = Math.sqrt((dstmx-srcmx)*(dstmx-srcmx) + (dstmy-srcmy)*(dstmy-srcmy)	);
						
						frame.l = (srcmx + dstmx - length)/2;
						frame.t = (srcmy + dstmy)/2;
						frame.w = length;
						frame.h = 1.0;
					}
				}
			}
			
			// A slope passed down from a pyramid is applied to shape type 8. Only its magnitude
			// goes into the first adjust value, and a negative slope flips the shape vertically
			// instead.
			if(lnp.slope != 0 && dp.shapeType == 8) {
				if(lnp.slope<0) {
					dp.flipV = true;
					lnp.adjLst.put(new Integer(1), new Double(-lnp.slope));
				}else{
					lnp.adjLst.put(new Integer(1), new Double(lnp.slope));
				}
			}
			
			dp.isXML = true;
			
			double kx = 56.69291338582678;	// millimetres to twips
			double ky = 56.69291338582678;	// millimetres to twips
			
			if(lnp.rot != null) {
				// Rotation is stored in degrees times 65536; for example, 90 degrees becomes
				// 5898240.
				dp.rotation = (int)(lnp.rot * 65536);	// rotate shape
				if(lnp.algType1 == STAlgorithmType.SP) {
					// Pie shapes in plain shape nodes lose 10 percent of their size on each side,
					// keeping the same center.
					if(dp.shapeType == 215) {	// if pie shape
						double wm = frame.w*0.1;
						double hm = frame.h*0.1;
						frame.t = frame.t + hm;
						frame.l = frame.l + wm;
						frame.w = frame.w - 2.0*wm;
						frame.h = frame.h - 2.0*hm;
					}
				
				}
				// Counts as rotated when the whole number of quarter turns is odd. So 90 and 270
				// count, while 45 (0 quarter turns) and 180 do not.
				boolean rotated = ((int)(lnp.rot.doubleValue()/90.))%2==0?false:true;
				
				// Swaps width and height around the same center. For example, w 40 and h 20 give
				// temp 10, so the new box starts 10 further right and 10 higher, with w 20 and h
				// 40.
				if((lnp.keepShapeRotated == true) && (rotated == true)) {
					double temp = (frame.w - frame.h)/2;
					frame.l = frame.l + temp;
					frame.t = frame.t - temp;
					temp = frame.w;
					frame.w = frame.h;
					frame.h = temp;	
				}
				
				String txRot = lnp.paramLst.get("autoTxRot");
				// Unless text follows gravity, text direction turns with the shape, in negated
				// quarter turns; 90 degrees gives -1.
				if(txRot == null || !txRot.equals("grav")) {
					dp.textDir = -(int)(lnp.rot/90);				// flip text in the shape
				}
			}
			
			// The 3D rotation center is the diagram's center, in the same twip scale as the shape
			// bounds.
			if((diag.eff!=null&&diag.eff.is3D)){
				diag.eff.c3DRotationCenterXOrg = (int)((diag.offsetx + diag.gwidth/2) * kx);
				diag.eff.c3DRotationCenterYOrg = (int)((diag.offsety + diag.gheight/2) * ky);					
			}

			dp.setLeft((int)(frame.l * kx));
			dp.setRight((int)((frame.l + frame.w) * kx));
			dp.setTop((int)(frame.t * ky));
			dp.setBottom((int)((frame.t + frame.h) * ky));	
			
			int scale = 100000;		// usual adjustment value as base 100% scale
			
			// Reads adjust values 1 to 10. Missing ones become -1; others are multiplied by
			// 100000, so 0.25 becomes 25000. The listed angle slots use 60000 instead, so an angle
			// of 225 becomes 13500000.
			for(int j = 1; j < 11; j++) {	// adj parameters interpretation
				if((dp.shapeType == 19 && j == 1)
				|| (dp.shapeType == 227 && j == 2)
				|| (dp.shapeType == 95 && (j == 1 || j == 2))
				|| (dp.shapeType == 206 && (j == 1 || j == 2))
				|| (dp.shapeType == 230 && (j == 1 || j == 2))
				|| ((dp.shapeType == 99 || dp.shapeType == 219|| dp.shapeType == 220) && (j == 2 || j == 3 || j == 4))) {
					scale = 60000;	// angle adjustment value
				}
				
				int adjVal = lnp.adjLst.get(new Integer(j)) != null?(int)(lnp.adjLst.get(new Integer(j)).doubleValue() * scale):-1;
				
				if(j==1) dp.geo.adjust1 = adjVal;
				if(j==2) dp.geo.adjust2 = adjVal;
				if(j==3) dp.geo.adjust3 = adjVal;
				if(j==4) dp.geo.adjust4 = adjVal;
				if(j==5) dp.geo.adjust5 = adjVal;
				if(j==6) dp.geo.adjust6 = adjVal;
				if(j==7) dp.geo.adjust7 = adjVal;
				if(j==8) dp.geo.adjust8 = adjVal;
				if(j==9) dp.geo.adjust9 = adjVal;
				if(j==10) dp.geo.adjust10 = adjVal;
			}

			// A box with right before left or bottom before top is only logged. Nothing is emitted
			// for it, text included.
			if(dp.getRight() < dp.getLeft() || dp.getBottom() < dp.getTop()) {
				oops("bogus drawing");
			} else {
				
				if(loStyle != null && ctStyleAtom != null) {
					
					// set indexes
					int styleIdx = -1;
					STClrAppMethod meth = null;
					
					if(lnp.pres != null) {
						if(lnp.pres.prSet.presStyleIdx != null) {
							styleIdx = lnp.pres.prSet.presStyleIdx;
						}
					}
					
					// A presentation style index replaces the running colour index for fill, line
					// and text fill. The index is used with the span or cycle methods, or with the
					// repeat method when it lies below that list's colour count.
					meth = ctStyleAtom.style.fillClrLst.meth;
					if(styleIdx != -1) {
						if(meth == STClrAppMethod.SPAN || meth == STClrAppMethod.CYCLE || (meth == STClrAppMethod.REPEAT && styleIdx < ctStyleAtom.fillClrNum)) {
							ctStyleAtom.fillClrInd = styleIdx;
						}
					}
					
					meth = ctStyleAtom.style.linClrLst.meth;
					if(styleIdx != -1) {
						if(meth == STClrAppMethod.SPAN || meth == STClrAppMethod.CYCLE || (meth == STClrAppMethod.REPEAT && styleIdx < ctStyleAtom.linClrNum)) {
							ctStyleAtom.linClrInd = styleIdx;
						}
					}
					
					meth = ctStyleAtom.style.txFillClrLst.meth;
					if(styleIdx != -1) {
						if(meth == STClrAppMethod.SPAN || meth == STClrAppMethod.CYCLE || (meth == STClrAppMethod.REPEAT && styleIdx < ctStyleAtom.txFillClrNum)) {
							ctStyleAtom.txFillClrInd = styleIdx;
						}
					}
					
					diag.styles.getLineProps(loStyle.style, ctStyleAtom, dp);
					diag.styles.getFillProps(loStyle.style, ctStyleAtom, dp);
					diag.styles.get3DProps(loStyle, dp);
				}
					
				// Looks for text stored on another point. The point whose model id matches
				// presAssocID, ignoring case, supplies its text when its placeholder text name
				// contains "Tx" or "Text"; a later match replaces an earlier one.
				textBody = null;
				CTPt getAgain;
				if(lnp.pres != null) {
					if(lnp.pres.prSet != null) {	
						String presId = lnp.pres.prSet.presAssocID;	
						if(presId != null) {
							for(int in = 0; in < diag.data.modelPtLst.pt.size(); in++) {	//See if there is text associated with the shape
								getAgain = diag.data.modelPtLst.pt.get(in);
								if((getAgain.modelId != null) && (getAgain.modelId.equalsIgnoreCase(presId))) {
									if(getAgain.prSet.phldrT != null) {
										if(getAgain.prSet.phldrT.contains("Tx") || getAgain.prSet.phldrT.contains("Text")){ //Method used to paste it back into shape
											if(getAgain.t != null) {
														textBody = getAgain.t;
											}
										}
									}
								}
							}
						}
					}
				}
				
				ParseDrawingsX pdx = new ParseDrawingsX(diag.cb);
				TextProperties textProps = null;
				
				double boxWidth = 0.0;
				double boxHeight = 0.0;
				double textWidth = 0.0;
				double textHeight = 0.0;
				boolean startWithBullet = false;
				
				// Hidden geometry gets no line and no fill. A non-text node with no pending data
				// text returns at this point, so nothing is drawn for it.
				if(lnp.hideGeom == true) {	// hidden shape
					dp.line.noLine = true;
					dp.fillProps.fillEnabled = false;
					Log.logPrintf(11, "  hidden shape\n");
					
					//Check for text before continuing with the hidden shape
					if (lnp.algType1 != null) {
						if(!lnp.algType1.value().equalsIgnoreCase("tx")) {
							if(numTexts <= numPrinted){
								if(lnp.pres != null && lnp.pres.t != null && lnp.pres.t.p != null) {
									//Can have empty text pane, check for this
									for(int temp=0; temp<lnp.pres.t.p.size(); temp++){
										CTTextParagraph textPara = lnp.pres.t.p.get(temp);
										if(textPara.egTextRun == null){
											return;				
										}
									}
								}
								return;	// hide shape from drawing as pure geometrical element
							}
						}
					}
				} else if (lnp.pres != null && lnp.pres.spPr != null) {
						pdx.use(dataPart, dp, diag.theme, diag.clrMap, null, false, diag.colorMap);
						pdx.checkParseSpPr(lnp.pres.spPr, dataPart, diag.sheet,
								false, null, null, null, false, false, false, null);
						dp = pdx.getDrawingProps();
				}
				
				// With the parameter value "1", the first paragraph of the first point also gets a
				// bullet.
				if(lnp.paramLst.get("stBulletLvl") != null) {
					startWithBullet = lnp.paramLst.get("stBulletLvl").equals("1");
				}
				
				Log.shiftIndent(11, 4);
					
				DrawingItem dritem = new DrawingItem(dp);
				
				// added for connectors which sometimes scale-outs
				dp.setAutoShapeGeometry();
				// When the geometry has an inscribed text box, its bounds are stored as fractions
				// of the shape's extent, as xmin, ymin, xmax and ymax.
				if(dp.geo.nInscribe>1) {
					lnp.constraintVars.set("xmin", dp.geo.boxLeft/dp.geo.xLimo);
					lnp.constraintVars.set("ymin", dp.geo.boxTop/dp.geo.yLimo);
					lnp.constraintVars.set("xmax", dp.geo.boxRight/dp.geo.xLimo);
					lnp.constraintVars.set("ymax", dp.geo.boxBottom/dp.geo.yLimo);
				}

				// The drawing item is opened only when emitting, and it is closed at the end of
				// this method under the same condition.
				if(emit) {
					if(group) {
						dritem.currentItem().setLeft(dritem.currentItem().getLeft() * 635);
						dritem.currentItem().setTop(dritem.currentItem().getTop() * 635);
						dritem.currentItem().setRight(dritem.currentItem().getRight() * 635);
						dritem.currentItem().setBottom(dritem.currentItem().getBottom() * 635);
					}
					
					Log.logPrintf(11, "  >DrawingItem [Diagram] type=%d\n", dp.shapeType);
					diag.cb.drawingItemStart(dritem);
				}
				
				// Text found through presAssocID is kept only for text algorithm nodes that have
				// no pending data text.
				if(numTexts>numPrinted || (lnp.algType1!=null && lnp.algType1.value().equalsIgnoreCase("tx")==false)) {
					textBody = null;
				}

				// The text box starts as the frame converted to twips and scaled by zoom. It is
				// narrowed to the inscribed text rectangle when the geometry has one, and reduced
				// by the line width when a line is drawn.
				if(numTexts>numPrinted || textBody!=null) {
					
					boxWidth = frame.w * kx * zoom;
					
					if(dp.geo.nInscribe > 0) { 
						boxWidth = boxWidth * (dp.geo.boxRight - dp.geo.boxLeft) / dp.geo.xLimo;
					}
					
					if(!dp.line.noLine)	{// check for unavailable location of the text
						boxWidth  -= dp.line.getLineWidthTwips();	
					}	
					
					boxHeight = frame.h * ky * zoom;
					
					if(dp.geo.nInscribe > 0) { 
						boxHeight = boxHeight * (dp.geo.boxBottom - dp.geo.boxTop) / dp.geo.yLimo;
					}
					
					if(!dp.line.noLine)	{// check for unavailable location of the text
						boxHeight -= dp.line.getLineWidthTwips();
					}
				}
				
				int maxSz1 = (int)(lnp.getPrimFszConstr() * zoom);
				
				int ruleSz1 = lnp.getPrimFszRuled();
				int maxSz2 = (int)(lnp.getSecFszConstr() * zoom);
				
				int ruleSz2 = lnp.getSecFszRuled();
				
                // Secondary sizes are used only when the constrained secondary size is non-zero. A
                // negative initSz marks a flexible size in half points: a constrained 18 gives
                // -36, a non-zero ruled size replaces it, and -24 is the default.
                boolean usePrimary = (maxSz2 == 0 );
                int maxSz = (usePrimary?maxSz1:maxSz2);
                int ruleSz = (usePrimary?ruleSz1:ruleSz2);
                
                int initSz = -24;
			    if(maxSz != 0) {
		  		   initSz = -maxSz * 2;
				}
				
				// Each node's own largest allowed size can also lower the shared size for its
				// level.
				if (usePrimary) {
					if (lnp.maxPrimFontSz < commonFlexPrimFontSz[lnp.level]) {
						commonFlexPrimFontSz[lnp.level] = (int) lnp.maxPrimFontSz;
					}
				} else {
					if (lnp.maxSecFontSz < commonFlexSecFontSz) {
						commonFlexSecFontSz = (int) lnp.maxSecFontSz;
					}
				}
				
				if(ruleSz != 0) {
	                initSz = -ruleSz * 2;
				}
				
				// Data text path. Each representation's shape properties are applied, then each of
				// its paragraphs is sized and either emitted or measured.
				if(numTexts>numPrinted) {
					
					boolean firstPoint = true;
					boolean noFontScale = true;
					
					int i=0, j=0;
					DiagramPoint dpp;
		            for(int k=0; k<lnp.presPoints.size(); k++) {	// loop through all different representations
		            	dpp = lnp.presPoints.get(k);
		            	
		            	// Custom text on a point turns off font scaling. Scaling only matters when
		            	// emitting, and once turned off it stays off for the later points.
		            	if(dpp.pt.prSet != null && dpp.pt.prSet.custT != null) {
		            		noFontScale = !dpp.pt.prSet.custT;
		            	}
		            	noFontScale = noFontScale && emit;
		            	
		            	if(dpp.pt.spPr != null) {
		            			setSpPr(dp, pdx, dpp.pt.spPr);
		            	}
		            			

	
		            	textBody = dpp.pt.t;
					if(textBody!=null) {
						if(textBody.p != null) {
							for(i = 0; i < textBody.p.size(); i++) {
								
								CTTextParagraph para = textBody.p.get(i);
								CTRegularTextRun textRun = null;
								CTRegularTextRun ctRTR;
								ElementHandlerDefault element;
								String line = new String("");
								
								if(para!=null && para.egTextRun != null) {
									if(para.egTextRun.size() > 0 && para.egTextRun.get(0) instanceof CTRegularTextRun) {
										// The first regular text run of a paragraph supplies the
										// text properties.
										textRun = (CTRegularTextRun)para.egTextRun.get(0);	
									}
									for (j = 0; j < para.egTextRun.size(); j++) {
										element = para.egTextRun.get(j);
										if (element instanceof CTRegularTextRun) {
											ctRTR = (CTRegularTextRun) element;
											if (textRun == null) {
												textRun = ctRTR;
											}
											if (ctRTR.t != null) {
												line += ctRTR.t;
											}
										}
									}
								}
								
								// Only text algorithm nodes size or print paragraphs; other nodes
								// skip them.
								if(lnp.algType1 != null) {
									if(lnp.algType1.value().equalsIgnoreCase("tx")) {
										if(textRun!=null) {
											textProps = getTextProps(pdx, loStyle, ctStyleAtom, textRun, initSz, zoom);
											int hp = textProps.halfPoints;
											
											// A negative size is flexible. When emitting it takes
											// the shared size of the level, and when measuring it
											// uses its magnitude.
											if(hp < 0) {
												if(emit) {
													if (usePrimary ) { 
														hp = commonFlexPrimFontSz[lnp.level]*2;
													} else {
														hp = commonFlexSecFontSz*2;
													}
												}else{
													hp = -hp;
												}
											}
											int hor = getTextBodyProps(textBody, para, lnp, hp, startWithBullet, dp, numTexts, numPrinted);
										
											// Margins are subtracted once, for the first paragraph
											// of the first point. The measuring pass skips
											// proportional margins here, because it adds them to
											// the text size instead. For an inset made from a 2 mm
											// margin, 72000/635 gives 113, the same scale as frame
											// sizes times kx.
											if(firstPoint == true && i == 0) {
												int horMarg = 0, verMarg = 0;
												if(emit || lnp.lMargProp==false) {
													horMarg = horMarg + dp.dxTextLeft/635;
												}
												if(emit || lnp.rMargProp==false) {
													horMarg = horMarg + dp.dxTextRight/635;
												}
												if(emit || lnp.tMargProp==false) {
													verMarg = verMarg + dp.dyTextTop/635;
												}
												if(emit || lnp.bMargProp==false) {
													verMarg = verMarg + dp.dyTextBottom/635;
												}
												
												if((boxWidth - horMarg) > 0) {
													boxWidth = boxWidth - horMarg;
												} else {
													oops("too big horizontal margins omitted!");
												}
												
												if((boxHeight - verMarg) > 0) {
													boxHeight = boxHeight - verMarg;
												} else {
													oops("too big vertical margins omitted!");
												}
											}
										
											if(emit) {
												String bt = "";
												if(lnp.bulletEnabled) {
													// Every paragraph of later points gets a bullet.
													// Paragraphs of the first point get one only when
													// stBulletLvl asks for it.
													if(startWithBullet||firstPoint==false) {
														bt = bt + "\u2022 ";
													}
												}
												
												bt = bt + line;
												
												// Flexible text takes the shared size, drops to 75
												// percent for bullets, and is divided by zoom when
												// not scaled. If the line is wider than the box,
												// either wrapping is turned off or the size shrinks
												// by the ratio; for example, 32 half points with
												// text 2000 wide in a 1500 box becomes 24.
												if(textProps.halfPoints < 0) {	// flexible font size
													textProps.halfPoints = usePrimary?commonFlexPrimFontSz[lnp.level]*2:commonFlexSecFontSz*2;
													if(lnp.bulletEnabled) {
														if(startWithBullet||firstPoint==false) {
															textProps.halfPoints = (int)(textProps.halfPoints * 0.75);	// bullets are at 75% size
														}
													}
													if(noFontScale) {
														textProps.halfPoints = (int)(textProps.halfPoints/zoom);
													}
													
													textProps.initFontProperties();
													textWidth = textProps.textWidth(bt, false);
													
													double scaling = boxWidth / textWidth;

													if(scaling < 1.0) {
														if(noFontScale) {
															dp.wrapText = false;
														}else{
															int origSize = textProps.halfPoints;
															textProps.halfPoints = (int)Math.floor(textProps.halfPoints * scaling);
														Log.logPrintf(11, "halfPoints reduced from commonFlexFontSz=%d to %d to fit in a line\n", origSize, textProps.halfPoints);
														}
													}
												}else{
													if(lnp.bulletEnabled) {
														if(startWithBullet||firstPoint==false) {
															textProps.halfPoints = (int)(textProps.halfPoints * 0.75);	// bullets are at 75% size
														}
													}
												}
												
												// Single entry vertically centered
												if(dp.textAlign >= 6) {
													textProps.initFontProperties();
													textWidth = textProps.textWidth(bt, false);
													dp.textAlign = dp.textAlign - 6;
													double adjust = frame.w * kx - textWidth - dp.dxTextRight/635.0;
													dp.wrapText = false;
													dp.dxTextLeft = (int)(adjust * 635);
												}
												
												ParagraphProperties pp = new ParagraphProperties();
												pp.variableLineHeight = true;
												
												Log.logPrintf(11, ">Para [Diagram]\n");
												diag.cb.paragraphStart(pp);
												Log.shiftIndent(11, 4);
												Log.logPrintf(11, ">[%s]\n", bt);
												diag.cb.processText(bt, textProps);
												
												Log.shiftIndent(11, -4);
												diag.cb.paragraphEnd();
												
												// Marks the point as printed, which raises
												// numPrinted for later visits to the same node.
												dpp.printed = true;
											}else{
												// Measuring flexible text: the magnitude is used
												// with the 75 percent bullet rule. The widest line
												// sets textWidth, and line heights add up in
												// textHeight, using character height when there is a
												// single point. The negative marker is then
												// restored.
												if(textProps.halfPoints < 0) {
													int origSize = textProps.halfPoints;
													textProps.halfPoints = textProps.halfPoints * (-1);
													
													if(lnp.bulletEnabled) {
														if(startWithBullet||firstPoint==false) {
															textProps.halfPoints = (int)(textProps.halfPoints * 0.75);	// bullets are at 75% size
														}
													}
													
													textProps.initFontProperties();
													
													String bt = "";
													if(lnp.bulletEnabled) {
														if(startWithBullet||firstPoint==false) {
															bt = bt + "\u2022 ";
														}
													}
													bt = bt + line;
													
													double tw = textProps.textWidth(bt, false);
													if( tw > textWidth) {
														textWidth = tw;
													}
													
													double th = lnp.presPoints.size()==1?textProps.charHeight():textProps.height();
													textHeight = textHeight + th;
													
													textProps.halfPoints = origSize;
												}else{
													// Text with a fixed size only uses up box height, so
													// the remaining box is smaller for the flexible fit
													// below. The height is never taken below zero.
													textProps.initFontProperties();
													double th = textProps.height();
													if ((boxHeight - th) <= 0.0) {
														Log.logPrintf(11, "Avoiding negative height : boxHeight=%.2f th=%.2f\n", boxHeight, th);
								        			} else {
								        				boxHeight = boxHeight - th;
													}
												}
												
												
											}
										}
									}	
								}
							}
						}
					}
		            	
						firstPoint = false;
	                }
					
					// Scales the base size by how much the text must shrink to fit the box, in
					// width and height separately, and keeps the smaller result. For example,
					// initSz -36 gives base 18; box 3000 for text 4000 gives 13.5, and box 1000
					// for height 600 gives 30, so 13.5 is used and floored to 13 if smaller than
					// the shared size.
					if(emit==false && initSz < 0 && textWidth != 0 && textHeight != 0) {
						
						if(lnp.lMargProp==true) textWidth = textWidth + (dp.dxTextLeft/635.0);
						if(lnp.rMargProp==true) textWidth = textWidth + (dp.dxTextRight/635.0);
						if(lnp.tMargProp==true) textHeight = textHeight + (dp.dyTextTop/635.0);
						if(lnp.bMargProp==true) textHeight = textHeight + (dp.dyTextBottom/635.0);
						
						double fitSize = (boxWidth/textWidth)*(-initSz/2.0);
						Log.logPrintf(11, "Flexible text font ruleSz=%.2f textLength=%.2f boxWidth=%.2f fitSize=%.2f\n", -initSz/2.0, textWidth, boxWidth, fitSize);
						if((boxHeight/textHeight)*(-initSz/2.0) < fitSize) {
							fitSize = (boxHeight/textHeight)*(-initSz/2.0);
							Log.logPrintf(11, "fitSize reduced because of height to %.2f.\n", fitSize);
						}
						if (usePrimary ) {
							if( fitSize < commonFlexPrimFontSz[lnp.level]) {
								commonFlexPrimFontSz[lnp.level] = (int)Math.floor(fitSize);
							}
						} else {
							if( fitSize < commonFlexSecFontSz) {
								commonFlexSecFontSz = (int)Math.floor(fitSize);
							}
						}
					}
				}else if(textBody != null && lnp.pres.t!=null){		// text from drawing
					
					boolean firstPoint = true;
					boolean noFontScale = true;
					
					int i=0, j=0;
					
					noFontScale = noFontScale && emit;
					
					if(textBody!=null) {
						if(textBody.p != null) {
							for(i = 0; i < textBody.p.size(); i++) {
								
								CTTextParagraph para = textBody.p.get(i);
								CTRegularTextRun textRun = null;
								CTRegularTextRun ctRTR;
								ElementHandlerDefault element;
								String line = new String("");
								
								if(para!=null && para.egTextRun != null) {
									if(para.egTextRun.size() > 0 && para.egTextRun.get(0) instanceof CTRegularTextRun) {
										textRun = (CTRegularTextRun)para.egTextRun.get(0);	
									}
									for (j = 0; j < para.egTextRun.size(); j++) {
										element = para.egTextRun.get(j);
										if (element instanceof CTRegularTextRun) {
											ctRTR = (CTRegularTextRun) element;
											if (textRun == null) {
												textRun = ctRTR;
											}
											if (ctRTR.t != null) {
												line += ctRTR.t;
											}
										}
									}
								}
								
								if (textRun != null) {
										textProps = getTextProps(pdx, loStyle, ctStyleAtom, textRun, initSz, zoom);
										int hp = textProps.halfPoints;
										
										if(hp < 0) {
											if (emit) {
												if(usePrimary) {
													// This branch reads the common size of this level,
													// like the branch above.
													hp = commonFlexPrimFontSz[lnp.level] * 2;
												} else {
													hp = commonFlexSecFontSz * 2;
												}
												textProps.halfPoints = hp;
											}else{
												hp = -hp;
											}
										}

										int hor = getTextBodyProps(textBody, para, lnp, hp, startWithBullet, dp, numTexts, numPrinted);
										
										if(emit) {
											String bt = "";
											if(lnp.bulletEnabled) {
												if(startWithBullet||firstPoint==false) {
													bt = bt + "\u2022 ";
												}
											}
											
											bt = bt + line;
											
											if(textProps.halfPoints < 0) {	// flexible font size
												textProps.halfPoints = usePrimary?commonFlexPrimFontSz[lnp.level]*2:commonFlexSecFontSz*2;
												if(lnp.bulletEnabled) {
													if(startWithBullet||firstPoint==false) {
														textProps.halfPoints = (int)(textProps.halfPoints * 0.75);	// bullets are at 75% size
													}
												}
												if(noFontScale) {
													textProps.halfPoints = (int)(textProps.halfPoints/zoom);
												}
												
												textProps.initFontProperties();
												textWidth = textProps.textWidth(bt, false);
												
												double scaling = boxWidth / textWidth;

												if(scaling < 1.0) {
													if(noFontScale) {
														dp.wrapText = false;
													}else{
														int origSize = textProps.halfPoints;
														textProps.halfPoints = (int)Math.floor(textProps.halfPoints * scaling);
													Log.logPrintf(11, "halfPoints reduced from commonFlexFontSz=%d to %d to fit in a line\n", origSize, textProps.halfPoints);
													}
												}
											}else{
												if(lnp.bulletEnabled) {
													if(startWithBullet||firstPoint==false) {
														textProps.halfPoints = (int)(textProps.halfPoints * 0.75);	// bullets are at 75% size
													}
												}
											}
												


											ParagraphProperties pp = new ParagraphProperties();
											pp.variableLineHeight = true;
											pp.justification = hor;
											Log.logPrintf(11, ">Para [Diagram]\n");
											diag.cb.paragraphStart(pp);
											Log.shiftIndent(11, 4);
											Log.logPrintf(11, ">[%s]\n", bt);
											diag.cb.processText(bt, textProps);
											
											Log.shiftIndent(11, -4);
											diag.cb.paragraphEnd();
										}else{
											if(textProps.halfPoints < 0) {
												int origSize = textProps.halfPoints;
												textProps.halfPoints = textProps.halfPoints * (-1);
												
												if(lnp.bulletEnabled) {
													if(startWithBullet||firstPoint==false) {
														textProps.halfPoints = (int)(textProps.halfPoints * 0.75);	// bullets are at 75% size
													}
												}
												
												textProps.initFontProperties();
												
												String bt = "";
												if(lnp.bulletEnabled) {
													if(startWithBullet||firstPoint==false) {
														bt = bt + "\u2022 ";
													}
												}
												bt = bt + line;
												
												double tw = textProps.textWidth(bt, false);
												if( tw > textWidth) {
													textWidth = tw;
												}
												
												double th = (lnp.presPoints!=null&&lnp.presPoints.size()==1)?textProps.charHeight():textProps.height();
												textHeight = textHeight + th;
												
												textProps.halfPoints = origSize;
											}else{
												textProps.initFontProperties();
												double th = textProps.height();
												if ((boxHeight - th) <= 0.0) {
													Log.logPrintf(11, "Avoiding negative height : boxHeight=%.2f th=%.2f\n", boxHeight, th);
								        			} else {
								        				boxHeight = boxHeight - th;
													}
											}
											
											
										}
								}
							}
						}
					}
					
					if(emit==false && initSz < 0 && textWidth != 0 && textHeight != 0) {
						
						if(lnp.lMargProp==true) textWidth = textWidth + (dp.dxTextLeft/635.0);
						if(lnp.rMargProp==true) textWidth = textWidth + (dp.dxTextRight/635.0);
						if(lnp.tMargProp==true) textHeight = textHeight + (dp.dyTextTop/635.0);
						if(lnp.bMargProp==true) textHeight = textHeight + (dp.dyTextBottom/635.0);
						
						// initSz is always even, being -24 or twice a size, so the integer halving
						// here is exact.
						double fitSize = (boxWidth/textWidth)*(-initSz/2);
						Log.logPrintf(11, "Flexible text font ruleSz=%.2f textLength=%.2f boxWidth=%.2f fitSize=%.2f\n", -initSz/2, textWidth, boxWidth, fitSize);
						if((boxHeight/textHeight)*(-initSz/2) < fitSize) {
							fitSize = (boxHeight/textHeight)*(-initSz/2);
							Log.logPrintf(11, "fitSize reduced because of height to %.2f.\n", fitSize);
						}
						
						if (usePrimary ) {
							if( fitSize < commonFlexPrimFontSz[lnp.level]) {
								commonFlexPrimFontSz[lnp.level] = (int)Math.floor(fitSize);
							}
						} else {
							if( fitSize < commonFlexSecFontSz) {
								commonFlexSecFontSz = (int)Math.floor(fitSize);
							}
						}
					}
				}
				
				Log.shiftIndent(11, -4);
			
				// Closes the drawing item that was opened when emitting, after all its paragraphs.
				if (emit) {
					diag.cb.drawingItemEnd();
				}
			}
		}
	}
	
	/**
	 * Builds text properties from the style's font reference, or Times-New-Roman when there is no
	 * style, then lets the run's own properties override them. The flexible size initSz stays
	 * unless the run sets a size.
	 */
	private TextProperties getTextProps(ParseDrawingsX pdx, CTStyleLabel loStyle, DiagramColors.StyleAtom ctStyleAtom, CTRegularTextRun textRun, int initSz, double zoom) {
		TextProperties textProps = new TextProperties(diag.cb.dl);	
		
		// set font properties
		if(loStyle != null) {							
			diag.styles.getFontProps(loStyle.style.fontRef, ctStyleAtom, textProps);
			
		}else{
			textProps.setRequestedTargetFontName("Times-New-Roman");
		}
		
		// set 3D properties
		if(diag.eff!=null&&diag.eff.is3D){
			// 3D diagrams give each text run a copy of the effect settings.
			textProps.textEffectsProps = diag.eff.copy();
		}
		
		textProps.halfPoints = initSz;

		CTTextCharacterProperties textPr = textRun.rPr;
		if(textPr != null) {
			if(textPr.solidFill!=null) {
				textProps.rgb = pdx.parseColors(
						textPr.solidFill.srgbClr, 
						textPr.solidFill.scrgbClr, 
						textPr.solidFill.prstClr, 
						textPr.solidFill.sysClr, 
						textPr.solidFill.schemeClr, 
						null, -1, new Boolean(false), new Boolean(false), null, null
						, null).getRgb();
			}
			
			// Set font name
			if(textPr.latin != null) {
				if(textPr.latin.typeface != null) {
					if(!textPr.latin.typeface.startsWith("+m")) {	// +minor font
						textProps.setRequestedTargetFontName(textPr.latin.typeface);
					}
				}
			}
			
			// set font size
			if(textPr.sz != null) {
				// Run sizes are in hundredths of a point; dividing by 50 gives half points, scaled
				// by zoom. For example, 1800 at zoom 1 becomes 36. A set size is positive, so this
				// text is not treated as flexible.
				textProps.halfPoints = (int)(textPr.sz * zoom / 50);
			}
			
			// set bold
			if(textPr.b != null) {
				textProps.bold = textPr.b;
			}
			
			// set italic
			if(textPr.i != null) {
				textProps.italic = textPr.i;
			}
								
			// set strike-through
			if(textPr.strike != null) {
				if(textPr.strike.equals(STTextStrikeType.SNG_STRIKE)) {
					textProps.strikeThrough = true;
				}
				if(textPr.strike.equals(STTextStrikeType.DBL_STRIKE)) {
					textProps.doubleStrikethrough = true;
				}
			}
			
			// set underline								
			if(textPr.u != null) {
				if(textPr.u.equals(STTextUnderlineType.DASH)) {
					textProps.underline = 7;	// ULDASH	Dashed Underline (Word)
				}
				if(textPr.u.equals(STTextUnderlineType.DASH_HEAVY)) {
					textProps.underline = 23;	// ULHDASH	Heavy Dashed Underline (Word)
				}
				if(textPr.u.equals(STTextUnderlineType.DASH_LONG)) {
					textProps.underline = 39;	// ULLDASH	Long Dashed Underline (Word)
				}
				if(textPr.u.equals(STTextUnderlineType.DASH_LONG_HEAVY)) {
					textProps.underline = 55;	// ULHLDASH	Heavy Long Dashed Underline (Word)
				}
				if(textPr.u.equals(STTextUnderlineType.DBL)) {
					textProps.underline = 3;	// ULDOUBLE	Double Underline (Word)
				}
				if(textPr.u.equals(STTextUnderlineType.DOTTED)) {
					textProps.underline = 4;	// ULDOTTED	Dotted Underline (Word)
				}
				if(textPr.u.equals(STTextUnderlineType.DOTTED_HEAVY)) {
					textProps.underline = 20;	// ULHDOTTED	Heavy Dotted Underline (Word)
				}
				if(textPr.u.equals(STTextUnderlineType.DOT_DASH)) {
					textProps.underline = 9;	// ULDOTDASH	Dot Dash Underline (Word)
				}
				if(textPr.u.equals(STTextUnderlineType.DOT_DASH_HEAVY)) {
					textProps.underline = 25;	// ULHDOTDASH	Heavy Dot Dash Underline (Word)
				}
				if(textPr.u.equals(STTextUnderlineType.DOT_DOT_DASH)) {
					textProps.underline = 10;	// ULDOTDOTDASH	Dot Dot Dash Underline (Word)
				}
				if(textPr.u.equals(STTextUnderlineType.DOT_DOT_DASH_HEAVY)) {
					textProps.underline = 26;	// ULHDOTDOTDASH	Heavy Dot Dot Dash Underline (Word)
				}
				if(textPr.u.equals(STTextUnderlineType.HEAVY)) {
					textProps.underline = 6;	// ULTHICK	Thick Underline (Word)
				}
				if(textPr.u.equals(STTextUnderlineType.NONE)) {
					textProps.underline = 0;	// ULNONE	No Underline (Word)
				}
				if(textPr.u.equals(STTextUnderlineType.SNG)) {
					textProps.underline = 1;	// ULSINGLE	Underline
				}
				if(textPr.u.equals(STTextUnderlineType.WAVY)) {
					textProps.underline = 11;	// ULWAVY	Wavy Underline (Word)
				}
				if(textPr.u.equals(STTextUnderlineType.WAVY_DBL)) {
					textProps.underline = 43;	// ULDBLWAVE	Double Wave Underline (Word)
				}
				if(textPr.u.equals(STTextUnderlineType.WAVY_HEAVY)) {
					textProps.underline = 27;	// ULHWAVY	Heavy Wave Underline (Word)
				}
				if(textPr.u.equals(STTextUnderlineType.WORDS)) {
					textProps.underline = 2;	// ULWORD	Underline Words Only (Word)
				}

				// The underline colour follows the text colour known at this point.
				textProps.rgbUnderline = textProps.rgb;
			}

			// set caps
			if(textPr.cap!=null) {
				if(textPr.cap.equals(STTextCapsType.ALL)) {
					textProps.caps = true;
				}
				if(textPr.cap.equals(STTextCapsType.SMALL)) {
					textProps.smallCaps = true;
				}
			}
		}		
		
		return textProps;	
	}
	
	/**
	 * Works out the text insets and alignment codes for one paragraph and stores them on dp. hor
	 * is 0 left, 1 center, 2 right; vert is 0 top, 1 middle, 2 bottom. Insets come from the body
	 * properties, else from margin constraints, else from the font size, in which case the margin
	 * is marked proportional.
	 */
	private int getTextBodyProps(CTTextBody txBody, CTTextParagraph para, LayoutNode lnp, int pointsz, boolean startWithBullet, DrawingProperties dp, int numTexts, int numPrinted) {
			
		int dxTextLeft = -1;
		int dxTextRight = -1;
		int dyTextTop = -1;
		int dyTextBottom = -1;
		
		int vert = -1;
		int hor = -1;
		
		String align=null;
		
		if(para.pPr != null) {
			if(para.pPr.algn != null) {
				align = para.pPr.algn.value();
			}
		}
		
		if(align != null) {
			if(align.equals("ctr")) {
				hor = 1;
			}else if(align.equals("l")){
				hor = 0;
			}else if(align.equals("r")) {
				hor = 2;
			}else{
				// Alignments other than ctr, l and r are treated as left.
				hor = 0;	// interpreted as align left but could also be justify left or thai distribute left
			}
		}
		
		// check the text body properties for indents
		if(txBody != null) {
			if(txBody.bodyPr != null) {
				if(txBody.bodyPr.lIns != null) {
					// Body insets are read as integers and stored on dp unchanged.
					dxTextLeft = Integer.parseInt(txBody.bodyPr.lIns);
				}				
				if(txBody.bodyPr.tIns != null) {
					dyTextTop = Integer.parseInt(txBody.bodyPr.tIns);
				}
				
				if(txBody.bodyPr.rIns != null) {
					dxTextRight = Integer.parseInt(txBody.bodyPr.rIns);
				}
				
				if(txBody.bodyPr.bIns != null) {
					dyTextBottom = Integer.parseInt(txBody.bodyPr.bIns);
				}
				
				// Reset for every paragraph. The value "vert" gives 1 and "vert270" gives 2.
				dp.setTextVerticalType(0);
				if(txBody.bodyPr.vert != null) {
					if(txBody.bodyPr.vert.value().equalsIgnoreCase("vert")) { // rotate text 90
						dp.setTextVerticalType(1);
					}
					
					if(txBody.bodyPr.vert.value().equalsIgnoreCase("vert270")) { // rotate text -90
						dp.setTextVerticalType(2);
					}
				}
				
				if(txBody.bodyPr.anchor != null) {
					switch(txBody.bodyPr.anchor) {
						case T:
							vert = 0;
							break;
						case CTR:
							vert = 1;
							break;
						case B:
							vert = 2;
							break;
						default:
							vert = 0;
					}
				}
				
				if(txBody.bodyPr.wrap != null) {
					if(txBody.bodyPr.wrap.value().equals("none")) {
						dp.wrapText = false;
					}
					if(txBody.bodyPr.wrap.value().equals("square")) {
						dp.wrapText = true;
					}
					
				}
				
				// Overflow stays allowed unless the body gives a vertical overflow value other
				// than "overflow".
				dp.enableTextOverflow = true;								
				if(txBody.bodyPr.vertOverflow != null) {
					if(!txBody.bodyPr.vertOverflow.value().equalsIgnoreCase("overflow")) {
						dp.enableTextOverflow = false;
					}
				}
			}
		}
		
		if(lnp != null) {
			String parLtrAlign = lnp.paramLst.get(STParameterId.PAR_TX_LTR_ALIGN.value());
			String shpLtrAlignCh = lnp.paramLst.get(STParameterId.SHP_TX_LTR_ALIGN_CH.value());
			String verTxAnchor = lnp.paramLst.get(STParameterId.TX_ANCHOR_VERT.value());
			String horTxAnchor = lnp.paramLst.get(STParameterId.TX_ANCHOR_HORZ.value());
			String verTxAnchorCh = lnp.paramLst.get(STParameterId.TX_ANCHOR_VERT_CH.value());
			String horTxAnchorCh = lnp.paramLst.get(STParameterId.TX_ANCHOR_HORZ_CH.value());
			
			// Layout parameters override the paragraph's alignment. They are checked in the order
			// right, center, left, so a left setting wins when several match.
			if((horTxAnchor!=null&&horTxAnchor.equalsIgnoreCase("r"))||
			(horTxAnchorCh != null && horTxAnchorCh.equalsIgnoreCase("r")) ||
			(parLtrAlign != null && parLtrAlign.equalsIgnoreCase("r")) ||
			(shpLtrAlignCh != null && shpLtrAlignCh.equalsIgnoreCase("r"))) {
				hor = 2;
			}
			
			if((horTxAnchor!=null&&horTxAnchor.equalsIgnoreCase("ctr"))||
			(horTxAnchorCh != null && horTxAnchorCh.equalsIgnoreCase("ctr"))||
			(parLtrAlign != null && parLtrAlign.equalsIgnoreCase("ctr")) ||
			(shpLtrAlignCh != null && shpLtrAlignCh.equalsIgnoreCase("ctr"))) {
				hor = 1;
			}
			
			if((horTxAnchor!=null&&horTxAnchor.equalsIgnoreCase("l"))||
			(horTxAnchorCh != null && horTxAnchorCh.equalsIgnoreCase("l"))||
			(parLtrAlign != null && parLtrAlign.equalsIgnoreCase("l")) ||
			(shpLtrAlignCh != null && shpLtrAlignCh.equalsIgnoreCase("l")) ) {
				hor = 0;
			}
			
			// The vertical anchor from the body properties wins. Without one, the layout
			// parameters decide, and then the entry count.
			if(vert == -1) {
				if((verTxAnchor != null && verTxAnchor.equalsIgnoreCase("t")) || (verTxAnchorCh != null && verTxAnchorCh.equalsIgnoreCase("t"))) {
					vert = 0;
				}
				
				if((verTxAnchor != null && verTxAnchor.equalsIgnoreCase("mid")) || (verTxAnchorCh != null && verTxAnchorCh.equalsIgnoreCase("mid"))) {
					vert = 1;
				}
				
				if((verTxAnchor != null && verTxAnchor.equalsIgnoreCase("b")) || (verTxAnchorCh != null && verTxAnchorCh.equalsIgnoreCase("b"))) {
					vert = 2;
				}
				
				if(topLevel == 0) {
					topLevel = lnp.level;
				}
				
				//if one entry vertically centered
				if(lnp.presPoints != null && lnp.presPoints.size() == 1 && startWithBullet == false) {	// one entry vertically centered
					if(vert == -1) {
						vert = 1;
					}
					
					if(hor == -1) {
						hor = 1;
					}
					
				}else{	// more entries with bullets vertically top aligned
					if(numTexts>numPrinted) {	
						if(vert == -1) {
							vert = 0;
						}
						if(hor == -1) {
							hor = 0;
						}
					}else{	// more entries should be vertically centered generally
						if(vert == -1) {
							vert = 1;
						}
						
						if(hor == -1) {
							hor = 1;
						}
					}
				}	
			}
			
			if(vert == -1) {
				vert = 1;	
			}
			
			if(hor == -1) {
				hor = 1;
			}
			
			// When data text is pending, horizontal and vertical are combined as 3*hor + vert, so
			// right and middle give 7. Otherwise only the vertical code is stored.
			if(numTexts > numPrinted) {
				dp.textAlign = 3*hor + vert;
			}else{
				dp.textAlign = vert;
			}	
			
			// margins
			double prevPointsz = pointsz;
			// The fontSz constraint in points, doubled to half points, is the size the margins
			// were designed for.
			if(lnp.constraintVars.isSet("fontSz")) {
				prevPointsz = lnp.constraintVars.get("fontSz") * 2;
			}
			
			if(dxTextLeft == -1 && lnp.constraintVars.isSet("lMarg")) {
				// Converts a margin in millimetres to inset units; 2 mm gives 72000. A
				// proportional margin is rescaled with the font, so with fontSz 18 (36 half
				// points) and pointsz 24 it becomes 48000.
				dxTextLeft = (int)(lnp.constraintVars.get("lMarg")*56.69291338582678*635.0);
				if(lnp.lMargProp&&Double.compare(pointsz, prevPointsz)!=0) dxTextLeft = (int)(dxTextLeft*(pointsz/prevPointsz));
			}
			
			if(dxTextRight == -1 && lnp.constraintVars.isSet("rMarg")) {
				dxTextRight = (int)(lnp.constraintVars.get("rMarg")*56.69291338582678*635.0);
				if(lnp.rMargProp&&Double.compare(pointsz, prevPointsz)!=0) dxTextRight = (int)(dxTextRight*(pointsz/prevPointsz));
			}
			
			if(dyTextTop == -1 && lnp.constraintVars.isSet("tMarg")) {
				dyTextTop = (int)(lnp.constraintVars.get("tMarg")*56.69291338582678*635.0);
				if(lnp.tMargProp&&Double.compare(pointsz, prevPointsz)!=0) dyTextTop = (int)(dyTextTop*(pointsz/prevPointsz));
			}
			
			if(dyTextBottom == -1 && lnp.constraintVars.isSet("bMarg")) {
				dyTextBottom = (int)(lnp.constraintVars.get("bMarg")*56.69291338582678*635.0);
				if(lnp.bMargProp&&Double.compare(pointsz, prevPointsz)!=0) dyTextBottom = (int)(dyTextBottom*(pointsz/prevPointsz));
			}
		}
	
		if(dxTextLeft == -1) {
			// The fallback inset grows with the font size. For 36 half points, integer arithmetic
			// gives 36*914400/256 = 128587, and the margin is marked proportional for the fit
			// calculation.
			dxTextLeft = pointsz*914400/256;	// Autoshape X default internal horizontal margins
			if(lnp != null) lnp.lMargProp = true;
		}
		
		if(dxTextRight == -1) {
			dxTextRight = pointsz*914400/256;	// Autoshape X default internal horizontal margins
			if(lnp != null) lnp.rMargProp = true;
		}
		
		if(dyTextTop == -1) {
			dyTextTop = pointsz*914400/256;	// Autoshape X default internal vertical margins
			if(lnp != null) lnp.tMargProp = true;
		}
		
		if(dyTextBottom == -1) {
			dyTextBottom = pointsz*914400/256;	// Autoshape X default internal vertical margins
			if(lnp != null) lnp.bMargProp = true;
		}
		
		dp.dxTextLeft = dxTextLeft;
		dp.dxTextRight = dxTextRight;
		dp.dyTextTop = dyTextTop;
		dp.dyTextBottom = dyTextBottom;
	
		return hor;
	}
	
	/**
	 * Draws a placeholder for an unsupported layout: two crossing lines over the box, then an
	 * unfilled box holding the message in 36 point red text. Each item is opened and closed on its
	 * own. Note that the parameters come in top, left, bottom, right order.
	 */
	private void drawMissingItem(int t, int l, int b, int r, String text)
	{
		DrawingProperties dp = new DrawingProperties();
		dp.setLeft(l);
		dp.setRight(r);
		dp.setTop(t);
		dp.setBottom(b);
		
		if(group) {
			dp.setLeft(l * 635);
			dp.setRight(r * 635);
			dp.setTop(t * 635);
			dp.setBottom(b * 635);
		}

        dp.line.noLine = false;
        dp.shapeType = 20;
        diag.cb.drawingItemStart(new DrawingItem(dp));
		diag.cb.drawingItemEnd();
        
		// Each copy starts from the previous properties, so the second line keeps the box but is
		// flipped to draw the other diagonal.
		dp = new DrawingProperties(dp);
		dp.flipV = true;
		diag.cb.drawingItemStart(new DrawingItem(dp));
		diag.cb.drawingItemEnd();			
        
		dp = new DrawingProperties(dp);
		dp.shapeType = 1;
    	dp.flipV = false;	// reset Y axis flip
    	if(dp.fillProps != null) {
    		dp.fillProps.fillEnabled = false;
    	}
		diag.cb.drawingItemStart(new DrawingItem(dp));
			
	    ParagraphProperties ctp;

        ctp = new ParagraphProperties();
        diag.cb.paragraphStart(ctp);

        TextProperties textProps = new TextProperties();
		textProps.setRequestedTargetFontName("Times-New-Roman");
		textProps.halfPoints = 72;
		textProps.rgb = 255;	// red
			
		diag.cb.processText(text, textProps);
		diag.cb.paragraphEnd();
		diag.cb.drawingItemEnd();
	}
	
	/**
	 * Reads one level of a layout node's content into lnp, dispatching on element kind. Nested
	 * layout nodes, forEach and choose recurse back into the parse pass with the same data point
	 * or with selected child points.
	 */
	private void parseAlgOrShapeOrPresOf(List<ElementHandlerDefault> children, LayoutNode lnp, DiagramPoint dpoint) {
		
		ElementHandlerDefault eh;
		ElementHandlerDefault eh2;
		
		if(children!=null)
		for(int i=0; i<children.size(); i++) {
			eh = children.get(i);
			switch(eh.elementId.ordinal()) {		
				case 381:	// algorithm
					CTAlgorithm alg = (CTAlgorithm)eh;
					Log.logPrintf(11, "))alg type:%s", alg.type.value());
					lnp.algType1 = alg.type;
					if(alg.param != null) {
						for(int j = 0; j < alg.param.size(); j++) {
							CTParameter param = alg.param.get(j);
							Log.logPrintf(11, " "+param.type.value()+":%s", param.val);
							// The linear direction parameter becomes the node's secondary
							// algorithm type. The aspect ratio is parsed into ar, and every other
							// parameter is kept as text keyed by its id.
							if(param.type==STParameterId.LIN_DIR) {
								lnp.algType2 = param.val;
							}else if(param.type==STParameterId.AR) {
								lnp.ar = Double.valueOf(param.val.trim());	// ar parsing
								if(lnp.algType1 != STAlgorithmType.COMPOSITE) {
									oops("Can't handle ar on non-composite");
								}
							}else{
								lnp.paramLst.put(param.type.value(), param.val);
							}
						}					
					}
					Log.logPrintf(11, "\n");
					break;
				
				case 727:	// choose
					CTChoose choose = (CTChoose)eh;
					parseChoose(choose, lnp, dpoint);
					break;
				
				case 1285:	// forEach
					CTForEach fe = (CTForEach)eh;
					parseForEach(fe, lnp, dpoint);
					break;
					
				case 2167:	// rule list
					Log.logPrintf(11, "))ruleLst\n");
					CTRules rules = (CTRules)eh;
					if(rules.rule != null) {
						for(int j = 0; j < rules.rule.size(); j++) {
							eh2 = rules.rule.get(j);
							CTNumericRule rule = (CTNumericRule) eh2;
							Log.logPrintf(11, "  rule type:" + rule.type.value() + "\n");
						}
					}
					
					// Only the last rule list seen is kept for the node.
					lnp.activeRules = rules;
				
					break;
					
				case 822:	// constraint list
					// Potential trouble!
					// Let's be prepared for the same layout (e.g. built in) used more than once
					if(lnp.parsedConstraints != null) {	// skip if we parsed it before
						// A forEach can parse the same node once per data point, so only the first
						// constraint list is kept and the later copies are skipped.
						break;
					}
					
					Log.logPrintf(11, "))constrLst\n");
					CTConstraints constraints =(CTConstraints)eh;
					
					lnp.parsedConstraints = constraints;	// collect parsed constraints
					
					if(constraints.constr != null) {
						for(int j = 0; j < constraints.constr.size(); j++) {
							eh2 = constraints.constr.get(j);
							CTConstraint constraint = (CTConstraint) eh2;
							Log.logPrintf(11, " constraint type:" + constraint.type.value());
							if(constraint._for != null) {
								Log.logPrintf(11, " for:" + constraint._for);
							}
							if(constraint.forName != null) {
								Log.logPrintf(11, " forName:" + constraint.forName);
							}
							if(constraint.ptType != null) {
								Log.logPrintf(11, " ptType:" + constraint.ptType);
							}
							if(constraint.refType != null) {
								Log.logPrintf(11, " refType:" + constraint.refType);
							}
							if(constraint.refFor != null) {
								Log.logPrintf(11, " refFor:" + constraint.refFor);
							}
							if(constraint.refForName != null) {
								Log.logPrintf(11, " refForName:" + constraint.refForName);
							}
							if(constraint.refPtType != null) {
								Log.logPrintf(11, " refPtType:" + constraint.refPtType);
							}
							if(constraint.fact != null) {
								Log.logPrintf(11, " fact:" + constraint.fact);
							}
							if(constraint.op != null) {
								Log.logPrintf(11, " op:" + constraint.op);
							}
							if(constraint.val != null) {
								Log.logPrintf(11, " val:" + constraint.val);
							}
							Log.logPrintf(11, "\n");
						}
					}
					break;
					case 2243:	// shape
						CTShape shape = (CTShape)eh;
						Log.logPrintf(11, "))shape type:%s\n", shape.type);
						if(shape.type != null) {
							lnp.shapeType = shape.type;
							
							if(shape.adjLst != null) {
								if(shape.adjLst.adj != null) {
									for(int j = 0; j < shape.adjLst.adj.size(); j++) {
										CTAdj adj = shape.adjLst.adj.get(j);
										int idx = (int)(adj.idx);
										double val = adj.val;
										lnp.adjLst.put(idx, val);
									}
								}
								
							}
														
							if(shape.rot != null) {
								lnp.rot = shape.rot;
								// A shape with an explicit rotation keeps it, which the printing
								// step uses to swap width and height for quarter turns.
								lnp.keepShapeRotated = true;
							}
							
							if(shape.hideGeom != null) {
								lnp.hideGeom = shape.hideGeom;
							}
							
							if(shape.zOrderOff != null) {
								// Each distinct z offset is recorded once, so the print phase runs
								// one pass per value.
								if(zValues.indexOf(shape.zOrderOff) < 0) {
									zValues.add(shape.zOrderOff);
								}
								lnp.zOrderOff = shape.zOrderOff;
							}	
						}
						
						break;
						
					case 1980:	// presOf
						CTPresentationOf pres = (CTPresentationOf)eh;
						Log.logPrintf(11, "))presOf");
						if(pres.axis != null) {
							if(pres.axis.size() > 1) {
								Log.logPrintf(11, "(multi-valued) first");
							}
							Log.logPrintf(11, " axis:%s", pres.axis.get(0).value());
						}
						if(pres.ptType != null) {
							// With several point types, the last one listed is used.
							int last = pres.ptType.size() - 1;
							lnp.ptType = pres.ptType.get(last);
							if(pres.ptType.size() > 1) {
								Log.logPrintf(11, " last");
							}
							Log.logPrintf(11, " type:%s", lnp.ptType.value());						
						}
						Log.logPrintf(11, "\n");
						
						break;
					case 1524:	// layout node
						parseLayoutNode((CTLayoutNode)eh, lnp, dpoint);
						break;
					case 2760:	// variable list
						Log.logPrintf(11, "))varLst");
						CTLayoutVariablePropertySet vars = (CTLayoutVariablePropertySet)eh;
						if(vars.dir!=null) {
							if(vars.dir.val!=null) {
								Log.logPrintf(11, " dir:%s", vars.dir.val.value());
								lnp.dir =vars.dir.val.value();
							}
						}
						if(vars.resizeHandles!=null) {
							if(vars.resizeHandles.val!=null) {
								Log.logPrintf(11, " resizeHandles:%s", vars.resizeHandles.val.value());
								lnp.resizeHandles = vars.resizeHandles.val.value();
							}
						}
						if(vars.bulletEnabled!=null) {
							if(vars.bulletEnabled.val!=null) {
								lnp.bulletEnabled = vars.bulletEnabled.val;
								Log.logPrintf(11, " bulletEnabled:%s", lnp.bulletEnabled?"true":"false");
							}
						}
						if(vars.chMax!=null) {
							if(vars.chMax.val!=null) {
								lnp.chMax = vars.chMax.val;
								Log.logPrintf(11, " chMax=%d", lnp.chMax);
							}
						}
						if(vars.chPref!=null) {
							if(vars.chPref.val!=null) {
								lnp.chPref = vars.chPref.val;
								Log.logPrintf(11, " chPref=%d", lnp.chPref);
							}
						}
						
						Log.logPrintf(11, "\n");
						break;
						
					default:
						Log.logPrintf(11, "))Diagram ???\n");
			}
		}
	}
	
	/**
	 * Evaluates one if condition against lnp and the data point. An axis first selects points, and
	 * the position is known only when exactly one point is selected, otherwise it stays 0. The
	 * chosen function gives a value, which is compared with the condition's value; only the var
	 * function on dir compares text.
	 */
	private boolean evalWhen(CTWhen when, LayoutNode lnp, DiagramPoint dpoint, boolean debug) {
		
		boolean ready = false;
		int val = 0;
		int whenVal = 0;
				
		if(debug) {
			Log.logPrintf(11, "))if name:" + when.name);
			if(when.axis != null) {
				Log.logPrintf(11, " <axis>");
			}
			if(when.ptType != null) {
				Log.logPrintf(11, " <ptType>");
			}						
			if(when.st != null) {
				Log.logPrintf(11, " <st>");
			}
			if(when.cnt != null) {
				Log.logPrintf(11, " <cnt>");
			}
			Log.logPrintf(11, " func:" + when.func);
			if(when.arg != null) {
				Log.logPrintf(11, " arg:" + when.arg);
			}
			Log.logPrintf(11, " op:" + when.op);
			Log.logPrintf(11, " val:" + when.val);
			Log.logPrintf(11, "\n");
		}
		
		boolean stringVar = false;
		String sVal, sWhenVal;
		int position=0, listsize=0;
		PointList pl = null;
		
		if(dpoint != null) {
			if(when.axis  != null ) {
				pl = dpoint.selectPoints(when);
				if(pl.size()==1) {
					position = diag.data.getPosition(pl.get(0));
					// The list size is the number of children of the data root, which reverse
					// position is measured against; for example, size 5 and position 2 give 3.
					listsize = diag.data.root.children.size();
					String mid = dpoint.pt!=null?DiagramData.shortId(dpoint.pt.modelId):"ROOT";
					Log.logPrintf(11, "PointList selected by axis " + when.axis.get(0).value() + 
							" has "+mid+" point, position=%d\n", position);
				}else{
					Log.logPrintf(11, "PointList selected by axis " + when.axis.get(0).value() + 
							" has %d points\n", pl.size());
				}
			}
		}
		
		switch(when.func) {
		case VAR:
			if(when.arg != null) {
				sVal = "";
				sWhenVal = when.val;
				
				if(when.arg.equals("dir")) {
					sVal = lnp.dir;
					stringVar = true;
				} else if(when.arg.equals("chMax")) {
					val = lnp.chMax;
					whenVal = Integer.parseInt(when.val);
				} else if(when.arg.equals("chPref")) {
					val = lnp.chPref;
					whenVal = Integer.parseInt(when.val);
				}						
				if(stringVar) {
					switch(when.op) {
					case EQU:
						ready = sVal.equals(sWhenVal);
						break;
					default:
						if(debug) oops("op:" + when.op); 
					}
				}
			} 
			break;
			
		case CNT:
			if(dpoint != null) {
				val = dpoint.selectCount(when);
			}	 
			whenVal = Integer.parseInt(when.val);
			
			break;
			
		case POS_ODD:
			// Odd and even positions give 1 or 0, so a condition compares against "1" or "0".
			val = position%2!=0?1:0;
			whenVal = Integer.parseInt(when.val);
			break;
			
		case POS_EVEN:
			val = position%2==0?1:0;
			whenVal = Integer.parseInt(when.val);
			break;
			
		case POS:
			val = position;
			whenVal = Integer.parseInt(when.val);
			break;
			
		case REV_POS:
			val = (listsize - position);
			whenVal = Integer.parseInt(when.val);
			break;
			
		case DEPTH:
			val = 0;
			if(pl!=null && pl.size()!=0) 
			{
				// Depth is read from the first selected point only; extra points are just logged.
				val = pl.get(0).getDepth();
				if(pl.size()>1) {
					oops("More points for depth");
				}
			}else{
				oops("No point list for depth");
			}
			whenVal = Integer.parseInt(when.val);
			break;
			
		case MAX_DEPTH:
			val = 0;
			if(pl!=null && pl.size()!=0) 
			{
				DiagramPoint dp;
				int dep;
				// Maximum depth is taken over all selected points, and stays 0 when none are
				// selected.
				for(int i = 0; i < pl.size(); i++) {
					dp = pl.get(i);
					dep = dp.getDepth();
					if(dep > val) {
						val = dep;
					}
				}
			}else{
				oops("No point list for maxdepth");
			}
			whenVal = Integer.parseInt(when.val);
			break;
			
		default:
			if(debug) oops("func:" + when.func);
		}
			
		// Every function except var on dir ends in a numeric comparison of val with whenVal.
		if(stringVar == false) {	// numerical values

			switch(when.op) {
			case EQU:
				ready = val==whenVal?true:false;
				break;
			case GTE:
				ready = val >= whenVal;
				break;
			case GT:
				ready = val > whenVal;
				break;
			case LTE:
				ready = val <= whenVal;
				break;
			case LT:
				ready = val < whenVal;
				break;
			default:
				if(debug) oops("op:" + when.op);
			}
		}
		return ready;
	}
	
	/**
	 * Print-phase counterpart of the parse dispatch. It handles presOf, nested layout nodes,
	 * forEach and choose, and ignores algorithms, shapes, rules and constraints, which the parse
	 * pass already stored on the LayoutNode.
	 */
	private DiagramPoint printAlgOrShapeOrPresOf(List<ElementHandlerDefault> children, LayoutNode lnp, DiagramPoint dpoint, double zoom, Boolean emit) {
		
		ElementHandlerDefault eh;
		
		if(children!=null)
		for(int i=0; i<children.size(); i++) {
			eh = children.get(i);
			switch(eh.elementId.ordinal()){
				case 1980:	// presOf
					CTPresentationOf pres = (CTPresentationOf)eh;
					Log.logPrintf(11, "))presOf");
					if(pres.axis != null) {
						Log.logPrintf(11, " axis:%s", pres.axis.get(0).value());
					}
					Log.logPrintf(11, "\n");
					
					// presPoints is cleared on every presOf. Without an axis, or when nothing is
					// selected, the node ends up with no representations and so no data text.
					lnp.presPoints = null;
					if(pres.axis != null) {
						PointList list = dpoint.selectPoints(pres);
						if(list!=null&&list.size()>0) {
							lnp.presPoints = list;
						}else{
							oops("presOf with no target");
						}
					}

					break;
				case 1524:	// layout node
					printLayoutNode((CTLayoutNode)eh, lnp, dpoint, zoom, emit);
					break;
				case 1285:	// forEach
					CTForEach fe = (CTForEach)eh;
					printForEach(fe, lnp, dpoint, zoom, emit);
					break;
				case 727:	// choose
					CTChoose choose = (CTChoose)eh;
					dpoint = printChoose(choose, lnp, dpoint, zoom, emit);
					break;

				default:
					break;
			}
		}
		return dpoint;
	}
	
	/**
	 * Resolves a ref to an earlier named forEach; without a ref, the forEach registers itself
	 * under its name. The body is then parsed once for each selected data point, all against the
	 * same LayoutNode.
	 */
	private void parseForEach(CTForEach fe, LayoutNode lnp, DiagramPoint dpoint) {
		
		Log.logPrintf(11, "))forEach name:%s", fe.name);
		Log.logPrintf(11, "\n");
		
		Boolean inmacro=false;
		CTForEach savefe = null;
		
		if(fe.ref != null) {
			int mi = getForEachInd(fe.ref);
			if(mi != -1) {
				CTForEach macrofe = forEachDefs.get(mi).fe;
				Log.logPrintf(11, fe.name + " replaced by " + macrofe.name + "\n");
				savefe = fe;
				fe = macrofe;
				inmacro=true;
			}
		}else{
			addForEachDef(fe.name, fe);
		}
		
		PointList list = dpoint.selectPoints(fe);
		Log.logPrintf(11, "Selected %d points ", list.size());
		if(fe.axis != null) {
			Log.logPrintf(11, "for %d axis, first="+fe.axis.get(0), fe.axis.size());
		}
		Log.logPrintf(11, "\n");
		
		DiagramPoint childPoint;
		for(int i = 0; i < list.size(); i++){	// going through all the entries
			childPoint = list.get(i);
			Log.shiftIndent(11, 4);
			Log.logPrintf(11, "ParseForEach node " + lnp.name + " for point " + DiagramData.shortId(childPoint.pt.modelId) + "\n");
			parseAlgOrShapeOrPresOf(fe.algOrShapeOrPresOf, lnp, childPoint);
			Log.shiftIndent(11, -4);
		}
		
		if(inmacro) {
			fe = savefe;
			inmacro = false;
		}
	}
	
	/**
	 * Resolves a ref as the parse pass does. If the referenced forEach shares its first axis with
	 * the definition registered just before it, its missing point type, start and count are filled
	 * in from that entry. The selected points are linked into a ring and placed by doAlg or by
	 * connector geometry, then the body is printed once per point.
	 */
	private void printForEach(CTForEach fe, LayoutNode lnp, DiagramPoint dpoint, double zoom, Boolean emit) {
		
		CTForEach savefe = null;
		boolean inmacro = false;

		if(fe.ref != null) {
			int mi = getForEachInd(fe.ref);
			if(mi != -1) {
				CTForEach macrofe = forEachDefs.get(mi).fe;
				Log.logPrintf(11, fe.name + " replaced by " + macrofe.name + "\n");
				int prev;
				if(mi == 0) prev = 0;
				else prev = mi - 1;
				CTForEach wrapfe = forEachDefs.get(prev).fe;
				
				if(macrofe.axis != null && wrapfe.axis != null) {
					if(macrofe.axis.get(0) == wrapfe.axis.get(0)) {
						if(macrofe.ptType == null) macrofe.ptType = wrapfe.ptType;
						if(macrofe.st == null) macrofe.st = wrapfe.st;
						if(macrofe.cnt == null) macrofe.cnt = wrapfe.cnt;
					}
				}
				savefe = fe;
				fe = macrofe;
				inmacro = true;
			}
		}
		
		// Without an axis nothing can be selected, so the forEach is logged and skipped.
		if(fe.axis == null) {
			oops("No axis");
			return;
		}
		
		PointList list = dpoint.selectPoints(fe);
		
		// For two or more points, each point's next is set to the following one and the last wraps
		// back to the first. Sibling connectors read their neighbour through this link.
		int cnt = list.size();
		if(cnt > 1) {
			DiagramPoint first=null, prev=null, current;
			for(int i=0; i<cnt; i++){
				current = list.get(i);
				if(i==0) first=current;
				else prev.next = current;
				prev = current;
			}
			prev.next = first;
		}
		
		Log.logPrintf(11, "))forEach %s", fe.name);
		
		String axis="";
		DiagramPoint childPoint;
		
		if(fe.axis != null) {
			axis = fe.axis.get(0).value();
			Log.logPrintf(11, " axis:%s ", axis);
		}
		Log.logPrintf(11, "%d node(s)\n", cnt);
		
		// A following-sibling connector sits between dpoint and its next point. For example, a 10
		// by 10 box at (0,0) with its neighbour at (30,0) gives center (20,5), length 30 - 10 = 20
		// and angle 0.
		if(axis.equals("followSib")) {	// centered connector
			if(cnt > 0) {
				childPoint = list.get(0);
				double nextLeft = dpoint.next!=null?dpoint.next.left:dpoint.left;
				double nextTop = dpoint.next!=null?dpoint.next.top:dpoint.top;

				childPoint.centered = true;
				childPoint.left = (dpoint.left + nextLeft + dpoint.width)/2;
				childPoint.top  = (dpoint.top + nextTop + dpoint.height)/2;
				childPoint.width = childPoint.height = Math.sqrt((nextLeft-dpoint.left)*(nextLeft-dpoint.left) + (nextTop-dpoint.top)*(nextTop-dpoint.top)) - dpoint.width;
				childPoint.rot = Math.toDegrees(Math.atan2(nextTop-dpoint.top, nextLeft-dpoint.left));
				childPoint.set = true;
			}
		}
		
		// Placement by algorithm needs at least two points. A single point keeps whatever
		// placement it already has.
		if(cnt > 1) {
			doAlg(lnp, list);
		}
		
		boolean centered = false;
		String center = lnp.paramLst.get("ctrShpMap");
		if(center != null) {
			if(center.equalsIgnoreCase("fNode")) {
				centered = true;
			}
		}
		// A lone parent transition in a centered cycle becomes a connector from the center image
		// toward dpoint. Its length is the center distance minus both half widths, and it is
		// positioned out from the center along the connecting angle.
		if(cnt == 1) {
			if(centered) {	// connector from a point of a cycle to the center image
				childPoint = list.get(0);
				
				STPtType type = childPoint.pt.type;
				if(type.equals(STPtType.PAR_TRANS)) {
					if(childPoint.set==false) {
						if(dpoint.centered) {
							oops("Connector source and destination points should be not centered!");
						}
						
						double centerWidth = lnp.centerCycle.constraintVars.get("w");
						double centerHeight = lnp.centerCycle.constraintVars.get("h");
						
						double fromCtrX = lnp.centerCycle.constraintVars.get("l") + centerWidth/2;
						double fromCtrY = lnp.centerCycle.constraintVars.get("t") + centerHeight/2;
						
						double toCtrX = dpoint.left + dpoint.width/2;
						double toCtrY = dpoint.top + dpoint.height/2;
						
						childPoint.centered = true;
						childPoint.width = childPoint.height = Math.sqrt((toCtrX-fromCtrX)*(toCtrX-fromCtrX) + (toCtrY-fromCtrY)*(toCtrY-fromCtrY)) - dpoint.width/2 - centerWidth/2;
						childPoint.rot = Math.toDegrees(Math.atan2(toCtrY-fromCtrY, toCtrX-fromCtrX));
						childPoint.left = fromCtrX + ((centerWidth+childPoint.width)/2*Math.cos(Math.toRadians(childPoint.rot)));
						childPoint.top = fromCtrY + ((centerHeight+childPoint.height)/2*Math.sin(Math.toRadians(childPoint.rot)));
						
						childPoint.set = true;
					}
				}
			}

		}
		
		String text;
		
		for(int i = 0; i < list.size(); i++) {	// going through all the entries
			childPoint=list.get(i);
			text = simpleText(childPoint.pt);
			Log.logPrintf(11, "  NODE %s ", text);
			
			// A placed point seeds the node's left and top before its body is printed, so nodes
			// printed inside it start from that position.
			if(childPoint.set) {
				lnp.constraintVars.set("l", childPoint.left);
				lnp.constraintVars.set("t", childPoint.top);
				Log.logPrintf(11, " left/top %.2f/%.2f", childPoint.left, childPoint.top);
			}
			Log.logPrintf(11, "\n");
			
			Log.shiftIndent(11, 4);
			Log.logPrintf(11, "PrintForEach node " + lnp.name + " for point " + DiagramData.shortId(childPoint.pt.modelId) + "\n");
			printAlgOrShapeOrPresOf(fe.algOrShapeOrPresOf, lnp, childPoint, zoom, emit);	
			Log.shiftIndent(11, -4);
		}
	
		if(inmacro) {
			fe = savefe;
			inmacro = false;
		}
	}	
	
	/**
	 * Gives every descendant fresh constraint variables, and with active true also an empty list
	 * of active constraints, so the constraints can be attached again.
	 */
	private void unconstrainChildren(LayoutNode lnp, boolean active){
		for(int i = 0; i < lnp.children.size(); i++) {
			LayoutNode child = lnp.children.get(i);
			child.constraintVars = new ConstraintVars();
			if(active){
				child.activeConstraints = new ArrayList<Constraint>();
			}
			
			unconstrainChildren(child, active);
		}
	}
	
	private void unconstrainNode(LayoutNode lnp){
		lnp.constraintVars = new ConstraintVars();
	}
	
	/**
	 * Returns the text of the first run of the first paragraph, and only when that run is a
	 * regular text run; otherwise it returns null. It is used only for logging.
	 */
	private String simpleText(CTPt pt) {	
		String ans = null;
		if(pt.t != null) {
			CTRegularTextRun tr;
			CTTextParagraph tp;
			String t = null;
			
			if(pt.t.p != null) {
				if(pt.t.p.get(0) != null) {
					tp = pt.t.p.get(0);
					if(tp != null) {
						if(tp.egTextRun != null) {
							if(tp.egTextRun.get(0) instanceof CTRegularTextRun) {
								tr = (CTRegularTextRun)tp.egTextRun.get(0);
								if(tr != null){
									t = tr.t;
									if(ans == null) {
										ans = "";
									}
									ans = ans + t;
								}
							}
						}
					}
				}
			}
		}
		return ans;
	}
	
	/**
	 * The first if whose condition holds has its body parsed and ends the choice. The otherwise
	 * branch is parsed only when no if holds, and every exit undoes the log indentation it added.
	 */
	private void parseChoose(CTChoose choose, LayoutNode lnp, DiagramPoint dpoint) {
		
		Log.logPrintf(11, "))choose name: %s\n", choose.name);
		 Log.shiftIndent(11, 4);	        
		
		boolean ready;
		
		for(int i = 0; i < choose._if.size(); i++) {
			CTWhen when = choose._if.get(i);
			
			ready = evalWhen(when, lnp, dpoint, true);
			
			if(ready) {
				Log.shiftIndent(11, 4);
				parseAlgOrShapeOrPresOf(when.algOrShapeOrPresOf, lnp, dpoint);
				Log.shiftIndent(11, -4);
				
				Log.shiftIndent(11, -4);
				return;
			}
		}
		
		CTOtherwise other = choose._else;
		if(other == null) {
			Log.shiftIndent(11, -4);
			return;
		}
		Log.logPrintf(11, "))else name:" + other.name + "\n");
		Log.shiftIndent(11, 4);
		parseAlgOrShapeOrPresOf(other.algOrShapeOrPresOf, lnp, dpoint);
		Log.shiftIndent(11, -4);
		
		Log.shiftIndent(11, -4);
	}
	
	/**
	 * Same selection as parseChoose, but it prints the chosen branch and passes the returned data
	 * point back to the caller.
	 */
	private DiagramPoint printChoose(CTChoose choose, LayoutNode lnp, DiagramPoint dpoint, double zoom, Boolean emit) {
		Log.logPrintf(11, "))choose name: %s\n", choose.name);
		Log.shiftIndent(11, 4);
		
		boolean ready;
		
		for(int i = 0; i < choose._if.size(); i++) {
			CTWhen when = choose._if.get(i);
			
			ready = evalWhen(when, lnp, dpoint, true);
			
			if(ready) {
				Log.shiftIndent(11, 4);
				dpoint = printAlgOrShapeOrPresOf(when.algOrShapeOrPresOf, lnp, dpoint, zoom, emit);
				Log.shiftIndent(11, -4);
				
				Log.shiftIndent(11, -4);
				return dpoint;
			}
		}
		
		CTOtherwise other = choose._else;
		if(other == null) {
			Log.shiftIndent(11, -4);
			return dpoint;
		}
		Log.logPrintf(11, "))else name:" + other.name + "\n");
		Log.shiftIndent(11, 4);
		dpoint = printAlgOrShapeOrPresOf(other.algOrShapeOrPresOf, lnp, dpoint, zoom, emit);
		Log.shiftIndent(11, -4);
		
		Log.shiftIndent(11, -4);
		return dpoint;
	}
	
	/**
	 * For each parsed constraint, finds the node it applies to and the node it refers to, and adds
	 * it to the first node's active list. It then recurses depth first into all children, so the
	 * whole tree is constrained.
	 */
	private void constrainLayoutNode(LayoutNode parent) {
		
		ElementHandlerDefault eh2;
		
		Log.logPrintf(11, "))layout %s\n", parent.name);
		
		CTConstraints constraints = parent.parsedConstraints;
		
		if(constraints != null) {
			if(constraints.constr != null) {
				for(int j = 0; j < constraints.constr.size(); j++) {
					eh2 = constraints.constr.get(j);
					CTConstraint constraint = (CTConstraint) eh2;
					Log.logPrintf(11, "  constraint type:%s", constraint.type.value());
					if(constraint._for != null) {
						Log.logPrintf(11, " for:" + constraint._for);
					}
					if(constraint.forName != null) {
						Log.logPrintf(11, " forName:" + constraint.forName);
					}
					if(constraint.ptType != null) {
						Log.logPrintf(11, " ptType:" + constraint.ptType);
					}
					if(constraint.refType != null) {
						Log.logPrintf(11, " refType:" + constraint.refType);
					}
					if(constraint.refFor != null) {
						Log.logPrintf(11, " refFor:" + constraint.refFor);
					}
					if(constraint.refForName != null) {
						Log.logPrintf(11, " refForName:" + constraint.refForName);
					}
					if(constraint.refPtType != null) {
						Log.logPrintf(11, " refPtType:" + constraint.refPtType);
					}
					if(constraint.fact != null) {
						Log.logPrintf(11, " fact:" + constraint.fact);
					}
					if(constraint.op != null) {
						Log.logPrintf(11, " op:" + constraint.op);
					}
					if(constraint.val != null) {
						Log.logPrintf(11, " val:" + constraint.val);
					}
					Log.logPrintf(11, "\n");
					
					LayoutNode forNode = parent.findForLayout(constraint);
					if(forNode == null) {
						oops("no forNode");
					}else{
						LayoutNode refNode = parent.findRefLayout(constraint);
						forNode.addConstraint(constraint, refNode);						
					}					
				}
			}
		}
		
		parent.dumpActiveConstraints();
			
		Log.shiftIndent(11, 4);
		
		LayoutNode child;
		for(int i = 0; i < parent.children.size(); i++) {
			child = parent.children.get(i);
			constrainLayoutNode(child);
		}
		Log.shiftIndent(11, -4);
	}
	
	/**
	 * Places the selected data points inside lnp's box according to its algorithm. Sibling spacing
	 * comes from sibling transition or plain shape children, and the width-to-height ratio from
	 * node children. Results go into each point's left, top, width and height, with set marking
	 * them as placed.
	 */
	private void doAlg(LayoutNode lnp, PointList list) {
		
		double sibTransX = 0.0;
		double sibTransY = 0.0;
		double whRatio = 1.0;
		int cnt = list.size();
		int i = 0;
		
		double parentL = lnp.constraintVars.get("l");
		double parentW = lnp.constraintVars.get("w");
		double parentT = lnp.constraintVars.get("t");
		double parentH = lnp.constraintVars.get("h");
		
		LayoutNode ch;	// layout node child
		Constraint constr;	// layout constraint
		double fact;
		
		for(i = 0; i < lnp.children.size(); i++) {
			ch = lnp.children.get(i);
			// A width or height constraint without a value gives the spacing as a fraction of the
			// child size. An aspect ratio then shrinks one fraction to match the other; for
			// example, 0.4 and 0.2 with ratio 1 become 0.2 and 0.2.
			if(ch.ptType == STElementType.SIB_TRANS || ch.algType1==STAlgorithmType.SP) {
				for(int j = 0; j < ch.activeConstraints.size(); j++) {
					constr = ch.activeConstraints.get(j);
					
					fact = 0;
					if(constr.fact != null) {
						fact = constr.fact;
					}
					
					if(constr.type == "w" && constr.val==null) {
						sibTransX = fact;
					}
					if(constr.type == "h" && constr.val==null) {
						sibTransY = fact;
					}
				}
				
				if(sibTransX != 0 && sibTransY!=0 && ch.ar!=null) {	// correct sibTrans dimensions by ar
					double sibTransX2 = sibTransY * ch.ar;
					double sibTransY2 = sibTransX / ch.ar;
					
					if(sibTransX2 < sibTransX) {
						sibTransX = sibTransX2;
					}else{
						if(sibTransY2 < sibTransY) {
							sibTransY = sibTransY2;
						}
					}
				}
				Log.logPrintf(11, "sibTrans x=%.2f y=%.2f\n", sibTransX, sibTransY);
			}
			
			if(ch.ptType == STElementType.NODE) {
				for(int j = 0; j < ch.activeConstraints.size(); j++) {
					constr = ch.activeConstraints.get(j);
					
					fact = 1;
					if(constr.fact != null) {
						fact = constr.fact;
					}
					
					// Only constraints that refer to the node itself define its shape: w from h
					// gives the factor, h from w gives its inverse, and an explicit aspect ratio
					// overrides both.
					if(constr.refNode != null && constr.refNode.equals(ch)) {
						if(constr.type == "w" && constr.refType == "h") {
							whRatio = fact;
						}
						if(constr.type == "h" && constr.refType == "w") {
							whRatio = 1/fact;
						}
					}
				}
				if(ch.ar!=null) {
					whRatio = ch.ar;
				}
				Log.logPrintf(11, "whRatio=%.2f\n", whRatio);
			}
			
		}
		
		i = 0;
	
		if(lnp.algType1 == STAlgorithmType.LIN) {
			String dir = "fromL";
			if(lnp.algType2!=null) {
				dir = lnp.algType2;
			}
			
			if(dir.equalsIgnoreCase("fromL")||dir.equalsIgnoreCase("fromR")) {
				// Children share the width with gaps of sibTransX times a child width. For
				// example, width 100, three children and spacing 0.5 give child width 25 at lefts
				// 0, 37.5 and 75; fromR uses the reverse order.
				double childW = parentW / (cnt + (cnt - 1) * sibTransX);
				list.reset();
				while(list.hasNext()){	// going through all the entries
					DiagramPoint child = list.next();
					double newTop = parentT;
					
					child.width = childW;
					child.height = parentH;
					child.top = newTop;
					if(dir.equalsIgnoreCase("fromL")) {
						child.left = parentL + childW * (1 + sibTransX) * i;
					}else{
						child.left = parentL + childW * (1 + sibTransX) * (cnt - 1 - i);
					}
					
					child.set = true;
					i++;
				}
				
				lnp.contentCenteredX = false;
				
			}else if(dir.equalsIgnoreCase("fromT")||dir.equalsIgnoreCase("fromB")) {
				double childH = parentH / (cnt + (cnt - 1) * sibTransY);
				list.reset();
				while(list.hasNext()){	// going through all the entries
					DiagramPoint child = list.next();
					double newLeft = parentL;
					
					child.left = newLeft;
					child.width = parentW;
					child.height = childH;
					if(dir.equalsIgnoreCase("fromT")) {
						child.top = parentT + childH * (1 + sibTransY) * i;
					}else{
						child.top = parentT + childH * (1 + sibTransY) * (cnt - 1 - i);
					}
					
					child.set = true;
					i++;
				}
				lnp.contentCenteredY = false;
			}else{
				oops("dir:"+dir);
			}
		}else if(lnp.algType1 == STAlgorithmType.CYCLE) {
			
			boolean centered = false;
			String center = lnp.paramLst.get("ctrShpMap");
			if(center != null) {
				if(center.equalsIgnoreCase("fNode")) {
					centered = true;
				}
			}
			
			String rotp = lnp.paramLst.get("rotPath");
			boolean rotAlongPath = false;
			if(rotp != null) {
				if(rotp.equalsIgnoreCase("alongpath")) {
					rotAlongPath = true;
				}
			}
			
			boolean radialList = false;
			
			double stAng = 0;
			if(lnp.paramLst.get("stAng") != null) {
				stAng = Double.parseDouble(lnp.paramLst.get("stAng"));
			}
			
			if(stAng != 0 && centered) {
				radialList = true;
			}
			
			double spanAng = 360;
			if(lnp.paramLst.get("spanAng") != null) {
				spanAng = Double.parseDouble(lnp.paramLst.get("spanAng"));
			}
			
			double parentCtrX = parentL + parentW/2;
			double parentCtrY = parentT + parentH/2;
			
			// Sibling spacing is stored negated. Width constraints that refer to the sibling
			// spacing add their factors to a base of 1 before the two are multiplied.
			double sibSp = -lnp.constraintVars.get("sibSp");
			
			double sp = lnp.constraintVars.get("sp");
			
			// there can be factual sibSp for siblings
			Iterator<LayoutNode> childIterator = lnp.children.iterator();
			LayoutNode node;
			double sibSpFacts = 1;
			while (childIterator.hasNext()) {
				node = childIterator.next();
				Iterator<Constraint> constraintsIterator = node.activeConstraints.iterator();
				Constraint constraint;
				while (constraintsIterator.hasNext()) {
					constraint = constraintsIterator.next();
					if(constraint.type != null) {
						if(constraint.type.equals("w")) {
							if(constraint.refType != null) {
								if(constraint.refType.equalsIgnoreCase("sibsp")) {
									sibSpFacts = sibSpFacts + constraint.fact;
								}
							}
						}
					}
				}
			}
			
			double x = sibSp * sibSpFacts;
			
			// Radial lists lay their children along an arc beside a center shape, using fixed
			// geometry per child count. The diameter is capped at 3/5 of the center width (3/8 of
			// the parent width), and when the cap applies the center moves to the left edge.
			if(radialList) {

				double w, h, rad, cx, cy;
				double cw = parentW*3/8;
				cx = parentL + cw/2;	// cycle center is half off from the parent center
				cy = parentCtrY;
				double rnw = cw*3/5;
				if(cnt == 2) {
					if(stAng!=70 || spanAng!=40) {
						Log.logPrintf(11, "We are not prepared for stAng=%.2f / spanAng=%.2f, replacing with 70 and 40.\n", stAng, spanAng);
					}
					x = 0.6667;
					w = h = parentH/(2+x);
					rad = (parentH-w)/2/Math.sin(Math.toRadians(20.0));
				}else if(cnt == 3) {
					if(stAng!=60 || spanAng!=60) {
						Log.logPrintf(11, "We are not prepared for stAng=%.2f / spanAng=%.2f, replacing with 60 and 60.\n", stAng, spanAng);
					}
					x = 0.3858;
					w = h = parentH/(1+(1+x)*6/Math.PI);
					rad = parentH-w;
				}else if(cnt > 27) {
					if(stAng!=45 || spanAng!=90) {
						Log.logPrintf(11, "We are not prepared for stAng=%.2f / spanAng=%.2f, replacing with 45 and 90.\n", stAng, spanAng);
					}
					x = 0.5;
					double fact2 = Math.PI/Math.sqrt(2.0)/2.0;
					w = h = parentH*fact2/(fact2+(1+x)*(cnt-1));
					rad = (parentH-w)/Math.sqrt(2.0);
				}else{
					if(stAng!=45 || spanAng!=90) {
						Log.logPrintf(11, "We are not prepared for stAng=%.2f / spanAng=%.2f, replacing with 45 and 90.\n", stAng, spanAng);
					}
					
					x = 0.537-1.0/cnt;
					
					double fact2 = Math.PI/Math.sqrt(2.0)/2.0;
					w = h = parentH*fact2/(fact2+(1+x)*(cnt-1));
					rad = (parentH-w)/Math.sqrt(2.0);
				}
				
				cx = parentL + (parentW - (rad+w/2))/2;
				
				if(w>rnw) {
					h = w = rnw;
					cx = parentL + cw/2;
					rad = (2*parentW-cw-w/2);
				}
				
				cw = w*5/3;

				// Stores the center shape's size and position on the cycle's center image, where
				// printLayoutNode reads them back when emitting.
				lnp.centerCycle.centerSize = cw;
				lnp.centerCycle.centerCtrX = cx;
				lnp.centerCycle.centerCtrY = cy;
				
				double angleSt = Math.toRadians(stAng);
				double angleInc = Math.toRadians(spanAng)/(cnt-1);
				double rotation;
				list.reset();
				while(list.hasNext()){
					DiagramPoint child = list.next();
					rotation = angleSt + angleInc * i;
					
					if(rotAlongPath) {
						child.rot = Math.toDegrees(rotation);
					}
					
					child.left = cx - cw/2 + rad * Math.sin(rotation) - w/2;
					child.width = w;
					child.top = cy - rad * Math.cos(rotation) - h/2;
					child.height = h;
					child.set = true;
					i++;
				}
			}else{
				if(stAng!=0 || spanAng!=360) {
					Log.logPrintf(11, "We are not prepared for stAng=%.2f / spanAng=%.2f, replacing with 0 and 360.\n", stAng, spanAng);
				}
				
				stAng = 0;
				spanAng = 360;
				
				// A negative spacing becomes half its magnitude, so -0.4 gives 0.2.
				if(x<0.0) x = -x/2;
				
				double w, h, rad, size;
				// Each child count has its own fit of equal squares around a circle. For example,
				// two children in a 100 by 50 box with no spacing give size 25 and radius 12.5;
				// seven or more use size*pi/(cnt + x*(cnt+1) + pi) on the smaller side.
				if(cnt == 2) {
					if(parentH < parentW) {
						w = h = parentH/(2+x);
					}else{
						w = h = parentW;
					}
					rad = w*(1+x)/2;
				}else if(cnt == 3) {
					if(parentH < parentW) {
						w = h = parentH/(1+(1+x)*Math.sin(Math.toRadians(60.0)));
					}else{
						w = h = parentW/(2+x);
					}

					rad = w*(1+x)/2/Math.sin(Math.toRadians(60.0));
					
					if(parentH < parentW) {
						parentCtrY = parentT + rad + h/2;
					}
				}else if(cnt == 4) {
					w = h = parentW/(1+(1+x)*Math.sin(Math.toRadians(45.0)));
					rad = w*(1+x)/2/Math.sin(Math.toRadians(45.0));
				}else if(cnt == 5) {
					if(parentH < parentW) {
						w = h = parentH/(1+(1+x)*(Math.cos(Math.toRadians(54.0)) + Math.cos(Math.toRadians(18.0))));
					}else{
						w = h = parentW/(1+2*(1+x)*Math.cos(Math.toRadians(36.0)));
					}
					rad = w*(1+x)/2/Math.sin(Math.toRadians(36.0));
					
					if(parentH < parentW) {
						parentCtrY = parentT + rad + h/2;
					}
				}else if(cnt == 6) {
					if(parentH < parentW) {
						w = h = parentH/(2+x+2*(1+x)*Math.sin(Math.toRadians(30.0)));
					}else{
						w = h = parentW/(1+2*(1+x)*Math.cos(Math.toRadians(30.0)));
					}
					rad = w*(1+x);
				}else{
					size = Math.min(parentW, parentH);
					w = h = size*Math.PI/(cnt+x*(cnt+1)+Math.PI);
					rad = (size-w)/2;
				}
				
				if(centered) {
					// The center image fills the space inside the ring of children, enlarged by
					// the spacing factor sp.
					lnp.centerCycle.centerSize = (2*rad - w)/(1 - 2*sp);
					lnp.centerCycle.centerCtrX = parentCtrX;
					lnp.centerCycle.centerCtrY = parentCtrY;
				}
				
				// Angle 0 points up and angles grow clockwise on screen, because left adds rad*sin
				// and top subtracts rad*cos. With a half-step shift, four children sit at 45, 135,
				// 225 and 315 degrees.
				double angle = Math.toRadians(spanAng)/(cnt);
				double rotation;
				double shift = lnp.resizeHandles.equals("")?0.5:0.0; // ResizeHandles attribute needs rotation about half step
				
				list.reset();
				while(list.hasNext()){
					DiagramPoint child = list.next();
					rotation = angle * (i + shift);
					
					if(rotAlongPath) {
						child.rot = Math.toDegrees(rotation);
					}
					
					child.left = parentCtrX + rad * Math.sin(rotation) - w/2;
					child.width = w;					
					child.top = parentCtrY - rad * Math.cos(rotation) - h/2;
					child.height = h;
					child.set = true;
					i++;
				}
			}
		}else if(lnp.algType1 == STAlgorithmType.SNAKE) {
			double childW = parentW;
			double childH = parentH;
			
			int incSignX = 1;	// forward by default on X axis
			int incSignY = 1;
			
			// The first letter of grDir reverses the vertical direction with 'b', and the second
			// letter reverses the horizontal direction with 'R'.
			String grDir = lnp.paramLst.get("grDir");
			if(grDir != null) {
				if(grDir.charAt(0) == 'b') {
					incSignY = -1;	// backward on Y axis
				}
				
				if(grDir.charAt(1) == 'R') {
					incSignX = -1;	// backward on X axis
				}
			}
			
			String flowDir = lnp.paramLst.get("flowDir");
			String contDir = lnp.paramLst.get("contDir");

			boolean sameDir = false;
			if(contDir != null) {
				if(contDir.equalsIgnoreCase("sameDir")) {
					sameDir = true;	// stay on the same X direction when cycling Y axis breakpoints
				}
			}
			
			boolean off = false;
			String offs = lnp.paramLst.get("off");
			if(offs != null) {
				if(offs.equalsIgnoreCase("off")) {
					off = true;
				}
			}
			
			double offset = 0;
			
			// A row flow marks itself by setting incSignY to 0. The row-to-row offset is computed
			// while childH still equals parentH, and is rescaled later by childH/parentH.
			if(flowDir != null && flowDir.equalsIgnoreCase("row")) {
				if(off) {
					offset = childH * sibTransY * incSignY;
				}else{
					offset = childH * (1 + sibTransX * whRatio) * incSignY;
				}
				childW = parentW/(cnt+(cnt-1)*sibTransX);
				incSignY = 0;
			}
			
			if(flowDir != null && flowDir.equalsIgnoreCase("col")) {
				if(off) {
					offset = childW * sibTransX * incSignX;
				}else{
					offset = childW * (1 + sibTransY/whRatio) * incSignX;
				}
				childH = parentH/(cnt+(cnt-1)*sibTransY);
				
				incSignX = 0;
			}
			
			int bkpt=0;
			int turns=0;
			int breaks=0;
			
			boolean fullWidth = true;
			
			String bkpts = lnp.paramLst.get("bkpt");
			String bkptfvs = lnp.paramLst.get("bkPtFixedVal");
			
			// With a fixed breakpoint, there are bkpt children per row and turns extra rows. For
			// example, 4 children with bkpt 2 give 4/2 = 2, reduced to 1 because the division is
			// exact. The child box is then cut to the width-to-height ratio and centered in the
			// spare space.
			if(bkpts!=null && bkpts.equalsIgnoreCase("fixed") && bkptfvs!=null){
				bkpt = Integer.parseInt(bkptfvs);
				turns = cnt / bkpt;
				if(cnt%bkpt==0) {
					turns--;
				}
				breaks = bkpt - 1;
				if(bkpt==1 && off) {
					breaks = cnt - 1;
				}
				
				if(incSignY == 0) {
					childW = parentW/(breaks+1+sibTransX*(breaks));
					if(off) {
						childH = parentH/(1+sibTransY*turns);
					}else{
						childH = parentH/(turns + 1 + sibTransX * whRatio * turns);
					}
					fullWidth = childW/whRatio<childH;
				}else if(incSignX == 0) {
					childH = parentH/(breaks+1+sibTransY*(breaks));
					if(off) {
						childW = parentW/(1+sibTransX*turns);
					}else{
						childW = parentW/(turns + 1 + sibTransY/whRatio * turns);
					}
					fullWidth = !(childH*whRatio<childW);
				}
				
				if(fullWidth)  {
					parentT = parentT + parentH * (1 - (childW/whRatio)/childH)/2;
					childH = childW/whRatio;
				}else{
					parentL = parentL + parentW * (1 - (childH*whRatio)/childW)/2;
					childW = childH*whRatio;
				}
			}
			
			// find the breakpoint giving the biggest child size
			
			if(bkpt==0) {
				double size, sizeW=0, sizeH=0, childContraction, maxSize=0, maxW=0, maxH=0, maxContraction = 0;
				int bkpti, maxBkpti=1;
				boolean maxFullWidth = true;
				for(bkpti=1; bkpti<=cnt; bkpti++) {
					turns = cnt / bkpti;
					if(cnt%bkpti==0) {
						turns--;
					}
					if(incSignY == 0) {
						childW = parentW/(bkpti+sibTransX*(bkpti-1));
						sizeW = childW*childW/whRatio;
						
						if(off) {
							childH = parentH/(1+sibTransY*turns);
						}else{
							childH = parentH/(turns + 1 + sibTransX * whRatio * turns);	
						}													
						sizeH = childH*childH*whRatio;
					}else if(incSignX == 0) {
						childH = parentH/(bkpti + sibTransY*(bkpti-1));
						sizeH = childH*childH*whRatio;
						
						if(off) {
							childW = parentW/(1+sibTransX*turns);
						}else{
							childW = parentW/(turns + 1 + sibTransY/whRatio * turns);
						}
						sizeW = childW*childW/whRatio;
					}
					
					if(sizeW < sizeH) {
						size = sizeW;
						childContraction = (childW/whRatio)/childH;
						fullWidth = true;
					}else{
						size = sizeH;
						childContraction = (childH*whRatio)/childW;
						fullWidth = false;
					}

					if(size > maxSize) {
						maxSize = size;
						maxFullWidth = fullWidth;
						maxH = childH;
						maxW = childW;
						maxContraction = childContraction;
						maxBkpti = bkpti;
					}
				}
				
				bkpt = maxBkpti;
				turns = cnt/bkpt;
				if(cnt%bkpt==0) {
					turns--;
				}
				
				if(maxFullWidth) {
					childW = maxW;
					childH = childW/whRatio;
					parentT = parentT + parentH * (1 - maxContraction)/2;
				}else{
					childH = maxH;
					childW = childH*whRatio;
					parentL = parentL + parentW * (1 - maxContraction)/2;
				}
			}

			list.reset();
			
			int si = 0;
			int ti = 0;
			double adjCent = 0;
			
			breaks = bkpt - 1;
			
			// lastBk is the number of children in the last row; for example, 5 children in rows of
			// 2 give 1. The shorter last row is then centered with adjCent.
			int lastBk = cnt % bkpt;
			if(lastBk == 0) {
				lastBk = bkpt;
			}
			if(bkpt==1 && off) {
				breaks = cnt- 1;
			}
			
			Log.logPrintf(11, "SNAKE with %d breaks and %d turns ", breaks, turns);
			Log.logPrintf(11, "parentL=%.2f parentT=%.2f ", parentL, parentT);
			Log.logPrintf(11, "childW=%.2f childH=%.2f\n", childW, childH);
			
			while(list.hasNext()){
				DiagramPoint child = list.next();
				child.width = childW;
				child.height = childH;
				
				if(incSignY == 0) {
					
					if(ti == turns) {	// last turn can be uncompleted
						adjCent = (bkpt - lastBk) * childW * (1+sibTransX)/2;
						breaks = lastBk - 1;
					}
					
					child.top = parentT + offset*childH/parentH*ti;
					
					if(incSignX > 0) {
						child.left = parentL + adjCent + childW*(1 + sibTransX) * si;
					}else{
						child.left  = parentL + adjCent + childW*(1 + sibTransX) * (breaks - si);
					}
				}else{

					if(incSignX == 0) {
						if(ti == turns) {
							adjCent = (bkpt - lastBk) * childH * (1+sibTransY)/2;
							breaks = lastBk - 1;
						}

						child.left = parentL + offset*childW/parentW*ti;
							
						
						if(incSignY > 0) {
							child.top = parentT + adjCent + childH*(1 + sibTransY) * si;
						}else{
							child.top = parentT + adjCent + childH*(1 + sibTransY) * (breaks - si);
						}
					}
				}
				
				child.set = true;
				i++;
				
				// At the end of each row the column index restarts and the row index advances. The
				// direction reverses unless contDir is sameDir, which gives the snaking order.
				if(i%bkpt == 0) {
					if(bkpt == 1 && off) {
						si++;
					}else{
						si=0;
					}
					ti++;
					
					if(incSignY == 0 && sameDir==false) {
						incSignX = incSignX * (-1);
					}
					
					if(incSignX == 0 && sameDir==false) {
						incSignY = incSignY * (-1);
					}
	
				}else{
					si++;
				}
			}
		}else if(lnp.algType1 == STAlgorithmType.PYRA){ // Pyramid
			
			String dir = "fromB";	// from bottom by default
			if(lnp.algType2!=null) {
				dir = lnp.algType2;
			}
			
			// Rows share the height equally. Widths grow by parentW/cnt toward the bottom for
			// fromB and shrink for fromT, and each row is centered. For example, width 120, height
			// 90 and three rows give height 30, widths 40, 80 and 120, and slope 0.67.
			double childH = parentH / (cnt + (cnt - 1) * sibTransY);
			
			double slope = parentW/childH/cnt/2;	// find the slope
			
			list.reset();
			while(list.hasNext()){	// going through all the entries
				DiagramPoint child = list.next();
				
				child.height = childH;
				child.top = parentT + childH * (1 + sibTransY) * i;
				
				if(dir.equalsIgnoreCase("fromT")) {
					child.width = parentW * (cnt-i) / cnt;
					slope = -Math.abs(slope);
				}else{
					child.width = parentW * (i+1) / cnt;
				}
				child.left = parentL + (parentW - child.width)/2;
				
				child.set = true;
				i++;
			}
			
			// The slope goes to the named level node, where printing turns it into the shape's
			// adjust value.
			String lvlName = lnp.paramLst.get("pyraLvlNode");
			LayoutNode lvlNode = lnp.findLayout(null, lvlName, STConstraintRelationship.DES); // find node 'lvl1' or 'lvl2'...
			if(lvlNode != null) {
				lvlNode.slope = slope;	// set the slope to the 'lvlx' node
			}
			
			lnp.contentCenteredY = false;
		}else if(lnp.algType1 == STAlgorithmType.HIER_CHILD) {	// hierarchy
			
			double adjustX = 0;
			double adjustY = 0;
			double boxL = 0;
			double boxR = 0;
			double boxT = 0;
			double boxB = 0;
			double spRel = 0;	// relative spacing to the parent
			boolean rootParented = false;	// root is selected as the parent so the sibSp works correct
			
			LayoutNode parent = lnp.parent;
			
			if(parent != null) {
				if(parent.algType1 == STAlgorithmType.HIER_ROOT) {
					rootParented = true;
					lnp.hierRoot = parent;
					
					String hierAlign = parent.paramLst.get("hierAlign");
					if(hierAlign == null) {
						hierAlign = new String("tCtrCh");
					}
					// hierAlign="tCtrCh"   l/r/t/b/ + C/L/R + Ch 
										
					double alignOff = 0;
					boolean isSetAlignOff = parent.constraintVars.isSet("alignoff");
					if(isSetAlignOff) {
						alignOff = parent.constraintVars.get("alignOff"); 	// size off root is offseted from children
					}
					
					if(isSetAlignOff && (hierAlign.charAt(0)=='t' || hierAlign.charAt(0)=='b')) {
						if(hierAlign.charAt(1) == 'L') {
							adjustX = parent.constraintVars.get("w")*alignOff;
						}
						if(hierAlign.charAt(1) == 'C') {
							adjustX = parent.constraintVars.get("w")*alignOff/2;
						}
					}
					
					if(isSetAlignOff && (hierAlign.charAt(0)=='l' || hierAlign.charAt(0)=='r')) {
						if(hierAlign.charAt(1) == 'T') {
							adjustY = parent.constraintVars.get("h")*alignOff;
						}
						if(hierAlign.charAt(1) == 'C') {
							adjustY = parent.constraintVars.get("h")*alignOff/2;
						}
					}
					
					// Spacing values are stored negated. A stored negative value becomes a factor
					// of child size, and a stored positive one becomes an absolute distance; for
					// example, -0.1 gives a 0.1 factor, while 5 gives a gap of 5.
					spRel = -parent.constraintVars.get("sp");
					
					int ind=0;
					LayoutNode parentBox = null;
					do{
						parentBox = parent.children.get(ind++);
					}while(parentBox.algType1==STAlgorithmType.HIER_CHILD);
					
					boxL = parentBox.constraintVars.get("l");
					boxR = parentBox.constraintVars.get("r");
					boxT = parentBox.constraintVars.get("t");
					boxB = parentBox.constraintVars.get("b");
					
				}
			}
			
			double sibRel = -lnp.constraintVars.get("sibSp"); // sibling spacing can be expressed by an integer or with b sibTrans
			double sibAbs = 0;
			
			double spAbs = 0;
			
			if(sibRel < 0) {
				sibAbs = -sibRel;
				sibRel = 0;
			}
			if(spRel < 0) {
				spAbs = -spRel;
				spRel = 0;
			}
			
			String dir = "fromL";	// from left by default
			if(lnp.algType2!=null) {
				dir = lnp.algType2;
			}
			
			boolean l2r = dir.equalsIgnoreCase("fromL");
			boolean r2l = dir.equalsIgnoreCase("fromR");
			boolean t2b = dir.equalsIgnoreCase("fromT");
			boolean b2t = dir.equalsIgnoreCase("fromB");
			
			if(l2r || r2l) {
				if(rootParented) adjustX = (l2r?(boxR-parentL):(parentL+parentW - boxL));
				double childW = (parentW - adjustX - (cnt-1)*sibAbs - spAbs)/(cnt+(cnt-1)*sibRel + spRel);
				
				// The first hierarchy child under a root fixes the child width. Later ones reuse
				// it and record the total width of their row.
				if(rootParented) {
					if(parent.childWidth == 0) {
						parent.childWidth = childW;
					}else{
						childW = parent.childWidth;
						if(parent.hierWidth == 0) {
							parent.hierWidth = spAbs-sibAbs+cnt*(childW+sibAbs);
						}
					}
				}
				lnp.constraintVars.set("w", childW);
				
				list.reset();
				while(list.hasNext()){	// going through all the entries
					DiagramPoint child = list.next();
					
					child.width = childW;
					// A height of -1 leaves it open; printLayoutNode then skips it, and for
					// hierarchy roots it is copied from the parent instead.
					child.height = -1;
					
					child.top = parentT + adjustY; //Y axis is the same here
					
					if(l2r) {
						child.left = parentL + adjustX + spAbs + i*sibAbs + childW*(spRel + i*(1 + sibRel));
					}else{
						child.left = parentL + sibAbs*(cnt-1-i) + childW*(1 + sibRel)*(cnt-1-i);
					}
					
					child.set = true;
					i++;
				}
				
				lnp.contentCenteredX = false;					
			}else if(t2b || b2t) {
				if(rootParented) adjustY = (t2b?(boxB-parentT):(parentT+parentH - boxT));
				
				double childH = (parentH - adjustY - (cnt - 1)*sibAbs - spAbs) / (cnt + (cnt - 1) * sibRel + spRel);
				
				if(rootParented) {
					if(parent.childHeight == 0) {
						parent.childHeight = childH;
					}else{
						childH = parent.childHeight;
						if(parent.hierHeight == 0) {
							parent.hierHeight = spAbs-sibAbs+cnt*(childH+sibAbs);
						}
					}
				}
				lnp.constraintVars.set("h", childH);
				
				list.reset();
				while(list.hasNext()){	// going through all the entries
					DiagramPoint child = list.next();
					
					child.left = parentL + adjustX;	// X axis is the same here
					child.width = -1;
					child.height = childH;
					
					if(t2b) {						
						child.top = parentT+ adjustY + spAbs + i*sibAbs + childH*(spRel + i*(1 + sibRel));
					}else{
						child.top = parentT + sibAbs*(cnt-1-i) + childH*(1 + sibRel)*(cnt-1-i);
					}
					
					child.set = true;
					i++;
				}
				
				lnp.contentCenteredY = false;	
			}else{
				oops("dir:"+dir);
			}
		}else{
			// Any other algorithm is logged and covered by a placeholder spanning the diagram's
			// graphic size.
			oops("algType1:" + lnp.algType1);
			{
				drawMissingItem(0, 0, (int)diag.gheight, (int)diag.gwidth, "Unsupported algorithm: " + lnp.algType1);
			}
		}
	}
	
	private void oops(String o) {
		Log.logPrintf(11, "!!!oops: %s\n", o);
	}
	
	/**
	 * Parses a point's shape properties against the slide part into new properties, then combines
	 * them with dp through copyDrawingProperties.
	 */
	private void setSpPr(DrawingProperties dp, ParseDrawingsX pdx, CTShapeProperties spPr) {
		
		pdx.use(diag.slidePart, dp, diag.theme, diag.clrMap, null, false, diag.colorMap); 
		pdx.checkParseSpPr(spPr, diag.slidePart, diag.sheet,
				false, null, null, null, false, false, false, null);
		
		DrawingProperties newDp = pdx.getDrawingProps();
		dp.copyDrawingProperties(newDp, dp);			
	}
}
