/*
 * Gathers the children of a math argument element: a list of content handlers plus at most one
 * properties handler of each of two kinds. attachChild routes each attached child by namespace id
 * and ElementNames ordinal. In namespace 16, ordinal 429 goes to argPr and 853 goes to ctrlPr, and
 * the remaining listed ordinals are appended to egoMathElements. The namespace-16 and namespace-35
 * content lists are the same as CTOMath's, so a change to one class's lists must be mirrored in
 * the other to keep both accepting the same content. Unmatched children go to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.officedocument._2006.math;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTOMathArg extends ElementHandlerDefault
{
	/**
	 * Null until the first content child, and it keeps every match in attach order.
	 */
	public List<ElementHandlerDefault> egoMathElements;	
	/**
	 * Holds only the last child attached with ordinal 429, because each setArgPr call overwrites
	 * the previous one.
	 */
	public CTOMathArgPr argPr;	
	/**
	 * Last-wins like argPr, fed by ordinal 853 in namespace 16.
	 */
	public CTCtrlPr ctrlPr;	

	public CTOMathArg(final int namespaceId, final ElementNames elementId)
	{
		super(namespaceId, elementId);
	}
	
	public void setArgPr(CTOMathArgPr val)
	{
		argPr = val;
	}
	
	public void setCtrlPr(CTCtrlPr val)
	{
		ctrlPr = val;
	}
	
	/**
	 * Lazily creates the list, then appends. There is no duplicate or null check.
	 */
	public void setEgoMathElements(ElementHandlerDefault val)
	{
		if (egoMathElements == null)
			egoMathElements = new ArrayList<ElementHandlerDefault>();
		egoMathElements.add(val);
	}
	
	/**
	 * The cast requires eh to be an ElementHandlerDefault, or a ClassCastException is thrown
	 * before routing.
	 */
	@Override
	public void attachChild(IElementHandler eh)
	{
		// children are matched by namespace id and ElementNames ordinal
		if (((ElementHandlerDefault)eh).namespaceId == 16)
		{
			// The first 22 cases mirror CTOMath's namespace-16 list. The last two cast to a
			// specific handler type, so the handler built for ordinal 429 must be a CTOMathArgPr
			// and the one for 853 a CTCtrlPr, or the cast throws ClassCastException. Because the
			// ordinals follow ElementNames order, reordering that enum silently reroutes children.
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
				case 429:
					setArgPr((CTOMathArgPr)eh);
					return;
				case 853:
					setCtrlPr((CTCtrlPr)eh);
					return;
			}
		}
		// Reached when the namespace-16 switch did not return. Only namespace-35 children can
		// match here.
		if (((ElementHandlerDefault)eh).namespaceId == 35)
		{
			// These are the same 23 ordinals that CTOMath accepts, all appended to the content
			// list.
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
		// Receives only children that no case claimed.
		super.attachChild(eh);
	}
}
