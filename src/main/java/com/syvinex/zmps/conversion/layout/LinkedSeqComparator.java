package com.syvinex.zmps.conversion.layout;

import java.util.Comparator;

/**
 * Compares two {@link DrawingBox}es based on its linked sequence numbers.
 */
public class LinkedSeqComparator implements Comparator
   {
    public int compare(Object o1, Object o2)
        {
        DrawingBox dbox1 = (DrawingBox) o1;
        DrawingBox dbox2 = (DrawingBox) o2;

        // Ascending linked-sequence order; the subtraction can overflow for values of opposite
        // sign with large magnitude.
        return dbox1.getLinkedSequence() - dbox2.getLinkedSequence();
        }
   }
