/*
 * Orders TextLayout objects by a single numeric key, descending by default. The key is the point's
 * x value, or its position along the text flow's advance axis when a TextFlow is given. When ID
 * sorting is enabled, the key is textLayoutID instead. Objects that are not TextLayouts get a key
 * of 0.
 */
package com.syvinex.zmps.conversion.layout;

import com.syvinex.zmps.conversion.emitterapi.TextFlow;

import java.util.Comparator;

public class PositionOrTxtIDComparator implements Comparator
{
	private TextFlow txtFlow = null;
    private boolean descendingOrder = true;
    private boolean sortOnTxtLID = false;

	public PositionOrTxtIDComparator(TextFlow tFlow, boolean descOrder, boolean sortOntxtLayoutID)
	{
		txtFlow = tFlow;
        descendingOrder = descOrder;
        sortOnTxtLID = sortOntxtLayoutID;
	}

    /**
     * Later settings override earlier ones for the key, so textLayoutID wins over the advance-axis
     * value, which wins over x; equal keys return 0.
     */
    public int compare(Object o1, Object o2)
    {
        double sortID1 = 0, sortID2 = 0;
        TextLayout tL;

        if(o1 instanceof TextLayout)
        {
            tL = (TextLayout)o1;
            sortID1 = tL.point.x;

            if(txtFlow != null)
				sortID1 = tL.point.txtAdvanceAxis(txtFlow);

			if(sortOnTxtLID)
                sortID1 = tL.textLayoutID;
        }
        if(o2 instanceof TextLayout)
        {
            tL = (TextLayout)o2;
            sortID2 = tL.point.x;

			if(txtFlow != null)
				sortID2 = tL.point.txtAdvanceAxis(txtFlow);

			if(sortOnTxtLID)
                sortID2 = tL.textLayoutID;
        }

        if(descendingOrder)
        {
            if(sortID1 < sortID2)
                return 1;
            if(sortID1 > sortID2)
                return -1;
            return 0;
        }
        else
        {
            if(sortID1 > sortID2)
                return 1;
            if(sortID1 < sortID2)
                return -1;
            return 0;
        }
    }
}
