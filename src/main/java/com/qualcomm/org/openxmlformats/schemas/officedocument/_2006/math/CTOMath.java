/*
 * Collects the math-content child handlers of this element into one ordered list as a parser
 * attaches them. Each call to attachChild checks the child's namespace id (16 or 35) and then the
 * ordinal of its ElementNames id against a fixed set of cases. Every match is appended through
 * setEgoMathElements, and anything else goes to the base class's attachChild. The list is the only
 * state here, and its order is the order in which attachChild was called.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTOMath extends ElementHandlerDefault
{
	/**
	 * Stays null until the first matching child arrives, so readers must treat null as "no
	 * children". Repeated children are kept, because each match appends one entry.
	 */
	public List<ElementHandlerDefault> egoMathElements;

	
	public CTOMath(final int namespaceId, final ElementNames elementId)
	{
		super(namespaceId, elementId);
	}
	
	/**
	 * Creates the list on the first call and appends on every call. Nothing checks val, so a null
	 * argument becomes a null entry.
	 */
	public void setEgoMathElements(ElementHandlerDefault val)
	{
		if (egoMathElements == null)
			egoMathElements = new ArrayList<ElementHandlerDefault>();
		egoMathElements.add(val);
	}
	
	/**
	 * The ordinals are positions of constants in the ElementNames enum, so inserting or reordering
	 * constants there changes which children land in the list. The cast requires eh to be an
	 * ElementHandlerDefault; any other IElementHandler throws ClassCastException before any case
	 * is tested.
	 */
	@Override
	public void attachChild(IElementHandler eh)
	{
		// children are matched by namespace id and ElementNames ordinal
		if (((ElementHandlerDefault)eh).namespaceId == 16)
		{
			// All 22 cases do the same thing, so the switch only decides membership. For example,
			// a namespace-16 child with ordinal 1805 is appended. Ordinal 1807 in namespace 16
			// matches nothing, fails the namespace-35 test below and reaches super.attachChild.
			switch (((ElementHandlerDefault)eh).elementId.ordinal())
			{
				case 337:
					setEgoMathElements((ElementHandlerDefault)eh);
					return;
				case 504:
					setEgoMathElements((ElementHandlerDefault)eh);
					return;
				case 579:
					setEgoMathElements((ElementHandlerDefault)eh);
					return;
				case 594:
					setEgoMathElements((ElementHandlerDefault)eh);
					return;
				case 904:
					setEgoMathElements((ElementHandlerDefault)eh);
					return;
				case 1153:
					setEgoMathElements((ElementHandlerDefault)eh);
					return;
				case 1182:
					setEgoMathElements((ElementHandlerDefault)eh);
					return;
				case 1310:
					setEgoMathElements((ElementHandlerDefault)eh);
					return;
				case 1347:
					setEgoMathElements((ElementHandlerDefault)eh);
					return;
				case 1561:
					setEgoMathElements((ElementHandlerDefault)eh);
					return;
				case 1563:
					setEgoMathElements((ElementHandlerDefault)eh);
					return;
				case 1627:
					setEgoMathElements((ElementHandlerDefault)eh);
					return;
				case 1728:
					setEgoMathElements((ElementHandlerDefault)eh);
					return;
				case 1805:
					setEgoMathElements((ElementHandlerDefault)eh);
					return;
				case 1806:
					setEgoMathElements((ElementHandlerDefault)eh);
					return;
				case 1909:
					setEgoMathElements((ElementHandlerDefault)eh);
					return;
				case 2041:
					setEgoMathElements((ElementHandlerDefault)eh);
					return;
				case 2056:
					setEgoMathElements((ElementHandlerDefault)eh);
					return;
				case 2170:
					setEgoMathElements((ElementHandlerDefault)eh);
					return;
				case 2172:
					setEgoMathElements((ElementHandlerDefault)eh);
					return;
				case 2174:
					setEgoMathElements((ElementHandlerDefault)eh);
					return;
				case 2176:
					setEgoMathElements((ElementHandlerDefault)eh);
					return;
			}
		}
		// An ordinal counts only after the namespace id matches. A namespace-16 child that matched
		// no case also reaches this test, but cannot pass it.
		if (((ElementHandlerDefault)eh).namespaceId == 35)
		{
			// These 23 ordinals are a separate membership list, also appended without distinction.
			switch (((ElementHandlerDefault)eh).elementId.ordinal())
			{
				case 574:
					setEgoMathElements((ElementHandlerDefault)eh);
					return;
				case 575:
					setEgoMathElements((ElementHandlerDefault)eh);
					return;
				case 796:
					setEgoMathElements((ElementHandlerDefault)eh);
					return;
				case 797:
					setEgoMathElements((ElementHandlerDefault)eh);
					return;
				case 888:
					setEgoMathElements((ElementHandlerDefault)eh);
					return;
				case 889:
					setEgoMathElements((ElementHandlerDefault)eh);
					return;
				case 890:
					setEgoMathElements((ElementHandlerDefault)eh);
					return;
				case 891:
					setEgoMathElements((ElementHandlerDefault)eh);
					return;
				case 892:
					setEgoMathElements((ElementHandlerDefault)eh);
					return;
				case 893:
					setEgoMathElements((ElementHandlerDefault)eh);
					return;
				case 894:
					setEgoMathElements((ElementHandlerDefault)eh);
					return;
				case 895:
					setEgoMathElements((ElementHandlerDefault)eh);
					return;
				case 976:
					setEgoMathElements((ElementHandlerDefault)eh);
					return;
				case 1461:
					setEgoMathElements((ElementHandlerDefault)eh);
					return;
				case 1708:
					setEgoMathElements((ElementHandlerDefault)eh);
					return;
				case 1709:
					setEgoMathElements((ElementHandlerDefault)eh);
					return;
				case 1710:
					setEgoMathElements((ElementHandlerDefault)eh);
					return;
				case 1711:
					setEgoMathElements((ElementHandlerDefault)eh);
					return;
				case 1712:
					setEgoMathElements((ElementHandlerDefault)eh);
					return;
				case 1713:
					setEgoMathElements((ElementHandlerDefault)eh);
					return;
				case 1896:
					setEgoMathElements((ElementHandlerDefault)eh);
					return;
				case 1897:
					setEgoMathElements((ElementHandlerDefault)eh);
					return;
				case 2001:
					setEgoMathElements((ElementHandlerDefault)eh);
					return;
			}
		}
		// Reached only when no case returned, so each child is either stored here or handed to the
		// base class, never both.
		super.attachChild(eh);
	}
}
