package com.syvinex.zmps.conversion.parser;

import com.syvinex.zmps.conversion.Log;

/**
   Logs the properties of a document summary stream.

*/
public class DocumentSummary {

    /**
     * Parses only the first property set and only logs what it finds; nothing is returned or
     * stored.
     */
    public DocumentSummary(WBFStream es) {
/// i%Offset ByteOrder => H FEFFH from intel machines
/// i%Offset FormatID => H 0001H (OFMTID)
/// i%Offset OsVer => I PROIDs: 00040005H
/// i%Offset Reserved => C Empty
/// i%Offset CFs => I Number of property sets(0-2 to follow)
        int byteOrder = es.getShort(0);
        int sysId = es.getInt(4);
        Log.logPrintf(1, "Document Summary:\n");
        Log.logPrintf(1, "  byteOrder=%x sysId=%x\n", byteOrder, sysId);

/// i%Offset Reserved => C Empty
        es.getInt(24);
/// i%Offset FID => C PS FMTID
/// i%Offset foffset => I Offset in to property set
        int offset0 = es.getInt(44);
/// i%Offset Complete Prop Set
        int setOffset = offset0;
        // The int at the start of the set is read and discarded; the count of properties follows
        // it.
        es.getInt(offset0);
        offset0 += 4;
        int numProps = es.getInt(offset0);
        offset0 += 4;
        for (int pn=0; pn<numProps; pn++) {
            int pId = es.getInt(offset0);
            offset0 += 4;
            // Property offsets are relative to the start of the set, not the stream.
            int pOffset = setOffset + es.getInt(offset0);
            offset0 += 4;
            String pName = null;
            switch(pId) {
            case 1:
                pName = "CodePage";
                break;
            }
            int pType = es.getShort(pOffset);
            // The type is read as 16 bits, but the value starts 4 bytes after it.
            pOffset += 4;
            int pVal = -1;
            // Only type 0x02 is decoded; other types log pVal as -1.
            switch(pType) {
            case 0x02:
                pVal = es.getShort(pOffset);
                break;
            }
            if (pName != null)
                Log.logPrintf(1, "    pId=%d(" + pName +
                              ") pType=%d pVal=%d\n",
                              pId, pType, pVal);
            else
                Log.logPrintf(1, "    pId=%d pType=%d pVal=%d\n",
                              pId, pType, pVal);
        }
    }
}
