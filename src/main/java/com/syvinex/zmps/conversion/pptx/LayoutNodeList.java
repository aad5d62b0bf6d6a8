/*
 * Walks a diagram layout definition tree and records, for each named layout node, the algorithm
 * type, its linear direction parameter and the shape type found beneath it. Construction starts at
 * the definition's root layout node. parseLayoutNode and parseAlgOrShapeOrPresOf then call each
 * other through nested layout nodes, choose and forEach elements, while constraints are only
 * logged. Each layout node gets its own LayoutNodeProperties, and values found under choose and
 * forEach children go into the enclosing node's object. get looks up the recorded properties by
 * node name.
 */
package com.syvinex.zmps.conversion.pptx;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTAlgorithm;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTChoose;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTConstraint;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTConstraints;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTDiagramDefinition;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTForEach;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTLayoutNode;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTParameter;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTShape;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.CTWhen;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.STAxisType;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram.STParameterId;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

public class LayoutNodeList
{
	/**
	 * Both tables are keyed by layout node name. Unnamed nodes are still parsed, including their
	 * nested nodes, but are stored in neither table.
	 */
	private Hashtable<String, CTLayoutNode> nodeHash;
	private Hashtable<String, LayoutNodeProperties> propsHash;
	
	LayoutNodeList(CTDiagramDefinition ld)
	{
		nodeHash = new Hashtable<String, CTLayoutNode>();
		propsHash = new Hashtable<String, LayoutNodeProperties>();
		parseLayoutNode(ld.layoutNode);
	}
	
	/**
	 * Returns null for a name that was not recorded.
	 */
	LayoutNodeProperties get(String name)
	{
		return propsHash.get(name);
	}
	
	private void parseLayoutNode(CTLayoutNode node)
	{
		Log.logPrintf(11, "Diagram layout node: %s\n", node.name);
		// Indent shifts are paired as +4 and -4, so each nested node logs one level deeper.
		Log.shiftIndent(11, 4);
		
		if (node.name != null) 
		{
			// A later node with the same name replaces the earlier entry in both tables.
			nodeHash.put(node.name, node);
		}
		// A new object per node keeps values from nested layoutNode children out of this node,
		// since each nested node builds its own.
		LayoutNodeProperties lnp = new LayoutNodeProperties();
		parseAlgOrShapeOrPresOf(node.algOrShapeOrPresOf, lnp);
		Log.logPrintf(11, "Adding layout name=" + node.name + 
			" type=" + lnp.shapeType + "\n");
		
		if (node.name != null)
		{
			propsHash.put(node.name, lnp);			
		}
	
		Log.shiftIndent(11, -4);		
	}
	
	private void parseAlgOrShapeOrPresOf(List<ElementHandlerDefault> children, LayoutNodeProperties lnp)
	{
		if (children == null) return;
		
		for (ElementHandlerDefault eh : children)
		{
			// Children of any other kind match no case and are skipped.
			switch (eh.elementId.ordinal())
			{
				case ElementNames.ID_choose: // choose
				{
					CTChoose choose = (CTChoose) eh;
					// Only the first 'if' branch of a choose is followed; any other branches are
					// ignored.
					CTWhen when = choose._if.get(0);
					
					parseAlgOrShapeOrPresOf(when.algOrShapeOrPresOf, lnp);
				}
				break;
				case ElementNames.ID_forEach: // forEach
				{
					parseForEach((CTForEach) eh, lnp);
				}
				break;
				case ElementNames.ID_alg: // algorithm
				{
					CTAlgorithm alg = (CTAlgorithm) eh;
					Log.logPrintf(11, "Algorithm type: %s\n",
						alg.type.value());
					
					// A later algorithm under the same node, including one inside choose or
					// forEach, overwrites this value.
					lnp.algType1 = alg.type;
					
					if (alg.param != null)
					{
						List<CTParameter> paramList = alg.param;
						for (CTParameter param : paramList)
						{
							Log.logPrintf(11, "Parameter " + param.type.value() + 
								": %s\n", param.val);
							// Only the linear direction parameter is kept; all other parameters
							// are only logged.
							if (param.type == STParameterId.LIN_DIR)
							{
								lnp.algType2 = param.val;
							}
						}
					}
				}
				break;
				case ElementNames.ID_shape: // shape
				{
					CTShape shape = (CTShape) eh;
					Log.logPrintf(11, "Shape type %s\n", shape.type);
					// A shape without a type leaves any type found earlier in place.
					if (shape.type != null)
					{
						lnp.shapeType = shape.type;
					}
				}
				break;
				case ElementNames.ID_layoutNode: // layoutNode
				{
					parseLayoutNode((CTLayoutNode) eh);
				}
				break;
				case ElementNames.ID_constrLst: // constraints
				{
					CTConstraints constraints = (CTConstraints) eh;
					if (constraints.constr != null) {
						List<CTConstraint> constrList = constraints.constr;
						Iterator constrIter = constrList.iterator();
						while (constrIter.hasNext()) {
							// Constraints are only logged and never change the properties.
							ElementHandlerDefault constrEH = (CTConstraint) constrIter.next();
							CTConstraint constrElId = (CTConstraint)constrEH;
							Log.logPrintf(11, "Constraint type:" + constrElId.type.value() + 
							" for:" + constrElId._for + " forName:" + 
							constrElId.forName + " refType:" + constrElId.refType + " fact:" + constrElId.fact +
							" ptType:" + constrElId.ptType + " refType:" + constrElId.refType + "\n");
						}
					}
				}
				break;
			}
		}
	}
	
	private void parseForEach(CTForEach node, LayoutNodeProperties lnp)
	{
		// Only the first axis is read. The forEach's children are parsed once into the same
		// properties, whatever the axis is.
		STAxisType stAxis = node.axis.get(0); // assume just one
		Log.logPrintf(11, "ForEach axis=%s\n", stAxis.value());
		Log.shiftIndent(11, 4);
		
		parseAlgOrShapeOrPresOf(node.algOrShapeOrPresOf, lnp);
		
		Log.shiftIndent(11, -4);
	}
}
