/*
 * Gathers the connection children of a parsed element: attachChild appends each child whose
 * ordinal matches through setConnection and hands every other child to the superclass.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

public class CTConnections extends ElementHandlerDefault {
	
	public List<CTConnection> connection;
	
	public CTConnections(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

	/**
	 * @param val is the connection descriptions.
	 */
	public void setConnection(CTConnection val) {
		// The list stays null until the first match, so an element without connection children
		// leaves it null; each later child is appended in attach order.
		if(connection == null) {
			connection = new ArrayList<CTConnection>();
		}
		connection.add(val);
	}
	
	@Override
	public void attachChild(IElementHandler eh) {
		// children of namespace 28 are matched by their ElementNames ordinal
		if (((ElementHandlerDefault) eh).namespaceId == 28) {
			switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
			case 817:
				setConnection ((CTConnection)eh);
				return;
			default:
				break;
			}
		}
		super.attachChild(eh);
	}
}
