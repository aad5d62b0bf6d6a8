/*
 * Splits raw TrueType glyph records into their parts and logs their hinting instructions and
 * outline points. scanGlyph reads one glyph through a single SeekableInput cursor and fills the
 * instance fields: the five-short header, then either the packed component records of a compound
 * glyph or the per-point flags and x and y values of a simple glyph, plus the values pushed by the
 * leading push instructions and the instruction bytes that follow them. Each call sets only the
 * fields its path reaches, so fields from an earlier glyph can remain. dumpGlyph and
 * dumpInstructions walk instruction bytes, name each opcode through dumpCode and the static ocList
 * table, and log push operands, flags and point values at log level 1.
 */
package com.syvinex.zmps.conversion.fontspec;

import com.syvinex.java.util.ArrayList_byte;
import com.syvinex.java.util.ArrayList_short;
import com.syvinex.java.util.ConversionException;
import com.syvinex.java.util.SeekableInput;
import com.syvinex.zmps.conversion.Log;

/**
 * This class has a set of utility methods that takes apart glyph data.
 */
public class FontUtil
{
    /**
     * Five values filled by scanGlyph: the contour count, negative for a compound glyph, then the
     * four shorts that dumpGlyph reads as xmin, ymin, xmax and ymax.
     */
    short[]     header;
    /**
     * One flag byte per point of a simple glyph, with repeat runs already expanded, so its length
     * equals the point count lastPoint + 1.
     */
    byte[]      flagList;
    /**
     * Per-point x values of a simple glyph, signed and stored as decoded from the data, not summed
     * into absolute positions.
     */
    short[]     xValues;
    /**
     * Per-point y values, decoded with the same rules as xValues but from flag bits 4 and 0x20.
     */
    short[]     yValues;
    /**
     * Component records of a compound glyph packed back to back: flags, glyph index, two arguments
     * as bytes or shorts, then zero, one, two or four transform shorts.
     */
    byte[]      compoundParts;
    /**
     * Values taken from the push instructions at the start of the instruction stream, kept in the
     * order they were pushed.
     */
    short[]     pushData;
    /**
     * Instruction bytes; once scanGlyph finishes this holds only the bytes after the leading
     * pushes.
     */
    byte[]      instructions;

    /**
     * Table entry naming one opcode or a contiguous opcode range, with its stack inputs and
     * outputs as display text.
     */
    static class OC
    {
        String      name;
        /**
         * Inclusive range bounds; dumpCode matches a code when codeFirst <= code <= codeLast.
         */
        int         codeFirst;
        int         codeLast;
        /**
         * Descriptive text of what the instruction pops and pushes; dumpCode reads only the name
         * and the range, not these strings.
         */
        String      pops;
        String      pushes;

        /**
         * Entries in ocList pass 0 as codeLast for single-opcode instructions and a real end value
         * for ranges such as PUSHB's 0xb0..0xb7.
         */
        OC(String name, int codeFirst, int codeLast, String pops, String pushes)
        {
            this.name = name;
            this.codeFirst = codeFirst;
            // A codeLast of 0 collapses the range to the one opcode, so ABS, given 0x64 and 0,
            // matches only 0x64.
            if (codeLast != 0)
                this.codeLast = codeLast;
            else
                this.codeLast = this.codeFirst;
            this.pops = pops;
            this.pushes = pushes;
        }
    }

    // TrueType instruction names with their opcode ranges and stack effects.
    static OC[] ocList = new OC[] {

        new OC("NPUSHB"         , 0x40           , 0x40,              "-"                 , "-"				),
        new OC("NPUSHW"         , 0x41           , 0x41 ,             "-"                 , "-"				),
        new OC("PUSHB"          , 0xb0           , 0xb7 ,             "-"            , "-"				),
        new OC("PUSHW"          , 0xb8           , 0xbf,              "-"              , "-"				),

        new OC("AA"				, 0x7F		    ,0               ,   "p"                 , "-"				),
        new OC("ABS"            , 0x64          , 0               ,  "n"                 , "|n|"				),
        new OC("ADD"			, 0x60          , 0               ,   "n2, n1"            , "(n1 + n2)"				),
        new OC("ALIGNPTS"       , 0x27          , 0               ,   "p2, p1"            , "-"				),
        new OC("ALIGNRP"        , 0x3c          , 0               ,   "p1, p2, ... , ploopvalue"                 , "-"				),
        new OC("AND"			, 0x5A          , 0               ,   "e2, e1"            , "b"				),

        new OC("CALL"           , 0x2B          , 0               ,   "f"                 , "-"				),
        new OC("CEILING"        , 0x67          , 0               ,   "n"                 , "\u00c8n"				),
        new OC("CINDEX"         , 0x25          , 0               ,   "k"                 , "ek"				),
        new OC("CLEAR"          , 0x22          , 0               ,   "all items on the stack", "-"				),
        new OC("DEBUG"          , 0x4F          , 0               ,   "n"                 , "-"				),
        new OC("DELTAC1,"       , 0x73          , 0               ,   "argn, cn, argn-1,cn-1, , arg1, c1", "-"							),
        new OC("DELTAC2"        , 0x74          , 0               , "argn, cn, argn-1,cn-1, , arg1, c1",   "-"							),
        new OC("DELTAC3"        , 0x75          , 0               , "argn, cn, argn-1,cn-1, , arg1, c1",   "-"							),
        new OC("DELTAP1"        , 0x5D          , 0               , "argn, pn, argn-1, pn-1, , arg1, p1",   "-"							),
        new OC("DELTAP2"        , 0x71          , 0               , "argn, pn, argn-1, pn-1, , arg1, p1",   "-"							),
        new OC("DELTAP3"        , 0x72          , 0               , "argn, pn, argn-1, pn-1, , arg1, p1",   "-"							),
        new OC("DEPTH"			, 0x24          , 0               ,   "-"                 , "n"				),
        new OC("DIV"			, 0x62          , 0               ,   "n2, n1"                 , "(n1 * 64)/ n2" 				),
        new OC("DUP"			, 0x20          , 0               ,   "e"                 , "e, e"				),

        new OC("EIF"			, 0x59          , 0               ,   "-"                 , "-"				),
        new OC("ELSE"           , 0x1B          , 0               ,   "-"                 , "-"				),
        new OC("ENDF"           , 0x2D          , 0               ,   "-"                 , "-"				),
        new OC("EQ"			    , 0x54          , 0               ,   "e2, e1"            , "b"				),
        new OC("EVEN"			, 0x57          , 0               ,   "e"                 , "b"				),

        new OC("FDEF"			, 0x2C          , 0               ,   "f"                 , "-"				),
        new OC("FLIPOFF"        , 0x4E          , 0               ,   "-"                 , "-"				),
        new OC("FLIPON"         , 0x4D          , 0               ,   "-"                 , "-"				),
        new OC("FLIPPT"         , 0x80          , 0               ,   "p1, p2, ..., ploopvalue", "-"				),
        new OC("FLIPRGOFF"      , 0x82          , 0               ,   "h, l"                 , "-"				),
        new OC("FLIPRGON"       , 0x81          , 0               ,   "h, l"                 , "-"				),
        new OC("FLOOR"          , 0x66          , 0               ,   "n"                   , "\u00cen\u00b0"				),

        new OC("GC[a]"			, 0x46          , 0x47            ,   "p"                 , "c"				),
        new OC("GETINFO"        , 0x88          , 0               ,   "selector"                 , "result"				),
        new OC("GFV"            , 0x0D		    , 0               ,   "-"                 , "px, py"				),
        new OC("GPV"	        , 0x0C          , 0               ,   "-"                 , "px, py"				),
        new OC("GT"			    , 0x52          , 0               ,   "e2, e1"            , "b"				),
        new OC("GTEQ"			, 0x53          , 0               ,   "e2, e1"            , "b"				),

        new OC("IDEF"			, 0x89          , 0               ,   "f"                 , "-"				),
        new OC("IF"			    , 0x58          , 0               ,   "e"                 , "-"				),
        new OC("INSTCTRL"       , 0x8E          , 0               ,   "s, v"                 , "-"				),
        new OC("IP"				, 0x39          , 0               ,   "p1, p2, ... , ploopvalue"                 , "-"				),
        new OC("ISECT"			, 0x0F          , 0               ,   "a1, a0, b1, b0, p"                 , "-"				),
        new OC("IUP[a]"         , 0x30          , 0x31            ,   "-"                 , "-"				),

        new OC("JMPR"           , 0x1C          , 0               ,   "offset"            , "-"				),
        new OC("JROF"    		, 0x79          , 0               ,   "e, offset"            , "-"				),
        new OC("JROT"			, 0x78          , 0               ,   "e, offset"            , "-"				),

        new OC("LOOPCALL"       , 0x2A          , 0               ,   "f, count"             , "-"				),
        new OC("LT"			    , 0x50          , 0               ,   "e2, e1"            , "b"				),
        new OC("LTEQ"			, 0x51          , 0               ,   "e2, e1"            , "b"				),

        new OC("MAX"			, 0x8B          , 0               ,   "e2, e1"            , "max(e1, e2)"				),
        new OC("MD[a]"			, 0x49          , 0x4A            ,   "p2,p1"             , "d"				),
        new OC("MDAP[ a ]"      , 0x2E          , 0x2F            ,   "p"                 , "-"				),
        new OC("MDRP[abcde]"    , 0xC0          , 0xDF            ,   "p"                 , "-"				),
        new OC("MIAP[a]"        , 0x3E          , 0x3F            ,   "n, p"              , "-"				),
        new OC("MIN"	        , 0x8C          , 0               ,   "e2, e1"            , "min(e1, e2)"				),
        new OC("MINDEX"			, 0x26          , 0               ,   "k"                 , "ek"				),
        new OC("MIRP[abcde]"    , 0xE0          , 0xFF            ,   "n, p"                 , "-"				),
        new OC("MPPEM"          , 0x4B			, 0               ,   "-"                 , "ppem"				),
        new OC("MPS"	        , 0x4C          , 0               ,   "-"                 , "pointSize"				),
        new OC("MSIRP[a]"       , 0x3A          , 0x3B            ,   "d, p"              , "-"				),
        new OC("MUL"			, 0x63          , 0               ,   "n2, n1"            , "(n1 * n2)/64" 	),

        new OC("NEG"			, 0x65          , 0               ,   "n"                 , "-n"				),
        new OC("NEQ"			, 0x55          , 0               ,   "e2, e1"            , "b"				),
        new OC("NOT"			, 0x5C          , 0               ,   "e"                 , "( not e )"				),
        new OC("NROUND[ab]"     , 0x6C          , 0x6F            ,   "n1"                , "n2"				),

        new OC("ODD"			, 0x56          , 0               ,   "e"                 , "b"				),
        new OC("OR"				, 0x5B          , 0               ,   "e2, e1"            , "b"				),

        new OC("POP"			, 0x21          , 0               ,   "e"                 , "-"				),

        new OC("RCVT"           , 0x45          , 0               ,   "location"                 , "value"				),
        new OC("RDTG"			, 0x7D          , 0               ,   "-"                 , "-"				),
        new OC("ROFF"           , 0x7A          , 0               ,   "-"                 , "-"				),
        new OC("ROLL"			, 0x8A          , 0               ,   "a,b,c"             , "b,a,c"				),
        new OC("ROUND[ab]"      , 0x68          , 0x6B            ,   "n1"                , "n2"				),
        new OC("RS"				, 0x43          , 0               ,   "n"                , "v"				),
        new OC("RTDG"			, 0x3D          , 0               ,   "-"                 , "-"				),
        new OC("RTG"			, 0x18          , 0               ,   "-"                 , "-"				),
        new OC("RTHG"			, 0x19          , 0               ,   "-"                 , "-"				),
        new OC("RUTG"			, 0x7C          , 0               ,   "-"                 , "-"				),

        new OC("S45ROUND"		, 0x77          , 0               ,   "n"                 , "-"				),
        new OC("SANGW"			, 0x7E          , 0               ,   "weight"            , "-"				),
        new OC("SCANCTRL"       , 0x85          , 0               ,   "n"                 , "-"				),
        new OC("SCANTYPE"       , 0x8D          , 0               ,   "n"                 , "-"				),
        new OC("SCFS"			, 0x48          , 0               ,   "c, p"                 , "-"				),
        new OC("SCVTCI"			, 0x1D          , 0               ,   "n"                 , "-"				),
        new OC("SDB"			, 0x5E          , 0               ,   "n"                 , "-"				),
        new OC("SDPVTL[a]"      , 0x86          , 0x87            ,   "p2, p1"            , "-"				),
        new OC("SDS"			, 0x5F          , 0               ,   "n"                 , "-"				),
        new OC("SFVFS"			, 0x0B          , 0               ,   "y, x"              , "-"				),
        new OC("SFVTCA[a]"      , 0x04          , 0x05            ,   "-"                 , "-"				),
        new OC("SFVTL[a]"       , 0x08          , 0x09            ,   "p2, p1"            , "-"				),
        new OC("SFVTPV"			, 0x0E          , 0               ,   "-"                 , "-"				),
        new OC("SHC[a]"         , 0x34          , 0x35            ,   "c"                 , "-"				),
        new OC("SHP[a]"			, 0x32          , 0x33            ,   "p1, p2, ..., ploopvalue", "-"				),
        new OC("SHPIX"			, 0x38          , 0               ,   "d, p1, p2, ..., ploopvalue", "-"				),
        new OC("SHZ[a]"			, 0x36          , 0x37            ,   "e"                 , "-"				),
        new OC("SLOOP"			, 0x17          , 0               ,   "n"                 , "-"				),
        new OC("SMD"			, 0x1A          , 0               ,   "distance"          , "-"				),
        new OC("SPVFS"			, 0x0A          , 0               ,   "y, x"              , "-"				),
        new OC("SPVTCA[a]"      , 0x02          , 0x03            ,   "-"                 , "-"				),
        new OC("SPVTL[a]"		, 0x06          , 0x07            ,   "p2, p1"            , "-"				),
        new OC("SROUND"			, 0x76          , 0               ,   "n"                 , "-"				),
        new OC("SRP0"			, 0x10          , 0               ,   "p"                 , "-"				),
        new OC("SRP1"			, 0x11          , 0               ,   "p"                 , "-"				),
        new OC("SRP2"			, 0x12          , 0               ,   "p"                 , "-"				),
        new OC("SSW"			, 0x1F          , 0               ,   "n"                 , "-"				),
        new OC("SSWCI"			, 0x1E          , 0               ,   "n"                 , "-"				),
        new OC("SUB"			, 0x61          , 0               ,   "n2, n1"            , "(n1 - n2)" 					),
        new OC("SVTCA[a]"       , 0x00          , 0x01            ,   "-"                 , "-"				),
        new OC("SWAP"			, 0x23          , 0               ,   "e2, e1"            , "e1, e2"				),
        new OC("SZP0"			, 0x13          , 0               ,   "n"                 , "-"				),
        new OC("SZP1"			, 0x14          , 0               ,   "n"                 , "-"				),
        new OC("SZP2"			, 0x15          , 0               ,   "n"                 , "-"				),
        new OC("SZPS"			, 0x16          , 0               ,   "n"                 , "-"				),

        new OC("UTP"			, 0x29          , 0               ,   "p"                 , "-"				),

        new OC("WCVTF"			, 0x70          , 0               ,   "n, l"              , "-"				),
        new OC("WCVTP"			, 0x44          , 0               ,   "v, l"              , "-"				),
        new OC("WS"			    , 0x42          , 0               ,   "v, l"              , "-"				),
	};

	/**
	 * Logs the opcode at offset with its table name, or a no-name line when code lies in no
	 * entry's range. The lookup scans ocList linearly and stops at the first entry whose range
	 * holds code, so entry order decides the name if ranges overlap. For example 0xC5 is at least
	 * MDRP's start 0xC0 and at most its end 0xDF, so it logs as MDRP[abcde].
	 */
	private void dumpCode(int offset, int code)
	{
        OC oc = null;

        for (int j = 0; j < ocList.length; j++)
        {
            OC loc = ocList[j];
            if (code >= loc.codeFirst && code <= loc.codeLast)
            {
                oc = loc;
                break;
            }
        }

        if (oc != null)
        {
            // The offset and opcode go out first; the name follows on the same line and ends it,
            // so push operands that callers log next appear on the following line.
            Log.logPrintf(1, "%d: Instr 0x%x", offset, code);
            Log.logPrintf(1, " %s\n", oc.name);
        }
        else
        {
            // Unknown codes still end the line, keeping later operand output aligned the same way.
            Log.logPrintf(1, "No name for code 0x%x\n", code);
        }
	}

    /**
     * This method splits out a glyph into the components we care about:
     *      header (5 shorts)
     *      for compound glyphs, the component records
     *      for simple glyphs, the flags and the x and y values
     *      values pushed by the leading push instructions
     *      array of the remaining instructions
     */

    void scanGlyph(byte[] glyph)
	{
	    // A null glyph returns at once and leaves every field as set by any earlier call.
	    if (glyph == null)
	        return;

        // All reads below share this one cursor, so their order must follow the glyph layout
        // exactly: header, then components or contour ends, instruction block, flags, x values and
        // y values.
        SeekableInput si = SeekableInput.openArray(glyph);

        // Kept signed: a negative count marks a compound glyph and selects the branch below.
        short numContours = si.readShort();

        // A new header array is made on each call, replacing the previous glyph's header.
        header = new short[5];
        header[0] = numContours;
        header[1] = si.readShort();
        header[2] = si.readShort();
        header[3] = si.readShort();
        header[4] = si.readShort();

        int i;

        if (numContours < 0)
        {
            boolean                 more = true;
            boolean                 hasInst = false;
            ArrayList_byte gParts = new ArrayList_byte();

            // Reads component records until one lacks flag 0x20, the bit that says another
            // component follows; a glyph with one component runs the loop once.
            while (more)
            {
                short flags = si.readShort();
                more = (flags & 0x20) != 0;
                // Bit 0x100 on any component record means an instruction block follows the last
                // record.
                if ((flags & 0x100) != 0)
                    hasInst = true;

                // Bit 1 selects 16-bit arguments; otherwise both arguments are single bytes, so a
                // record's argument part is four or two bytes.
                boolean twoLongArgs = (flags & 1) != 0;

                short glyphIndex = si.readShort();
                // Flags and glyph index go first so each packed record starts with the same two
                // shorts as in the source.
                gParts.addShort(flags);
                gParts.addShort(glyphIndex);

                if (twoLongArgs)
                {
                    short a = si.readShort();
                    short b = si.readShort();
                    gParts.addShort(a);
                    gParts.addShort(b);
                }
                else
                {
                    byte a = si.readByte();
                    byte b = si.readByte();
                    gParts.add(a);
                    gParts.add(b);
                }

                // Transform size in shorts: bit 0x80 gives a 2x2 matrix (4), 0x40 separate x and y
                // scales (2), 8 a single scale (1). The tests run in that order, so 0x80 wins when
                // several bits are set; with none the record carries no transform.
                int toRead = 0;

                if ((flags & 0x80) != 0)
                    toRead = 4;
                else if ((flags & 0x40) != 0)
                    toRead = 2;
                else if ((flags & 8) != 0)
                    toRead = 1;

                for (i = 0; i < toRead; i++)
                {
                    short val = si.readShort();
                    gParts.addShort(val);
                }
            }

            // The packed records replace compoundParts; flag and point fields from a previous
            // simple glyph are not cleared.
            compoundParts = gParts.getBytes();

            // Without bit 0x100 no instruction data is read, and instructions and pushData keep
            // their previous values.
            if (hasInst)
            {
                // The length is an unsigned 16-bit count, so the mask turns a raw short of -1 into
                // 65535 instead of a negative array size.
                int i_length = si.readShort() & 0xFFFF;
                instructions = new byte[i_length];
                si.readFully(instructions, 0, i_length);

                // Read position within the instruction bytes; when the scan below stops it marks
                // where the first non-push instruction begins.
                int i_offset = 0;

                /*
                    Collect the values pushed by the leading PUSHB/PUSHW/NPUSHB/NPUSHW
                    instructions; scanning stops at the first other instruction.
                 */

                ArrayList_short pData = new ArrayList_short();

                // Each push branch checks that its operands fit before reading them, so a push
                // running past the end throws ConversionException instead of indexing out of
                // range.
                while (i_offset < i_length)
                {
                    // Masked to 0..255 so the range tests compare against unsigned opcode values.
                    int code = instructions[i_offset] & 0xFF;

                    // This isn't a complete disassembly

                    // PUSHB [bbbbbbbb, bbbbbbbb, ...]

                    if (code >= 0xb0 && code <= 0xb7)
                    {
                        // PUSHB carries its byte count in the low three bits: 0xb2 gives ct 3, so
                        // three operand bytes follow and the offset advances by 4.
                        int ct = code - 0xb0 + 1;
                        if (i_offset + 1 + ct > i_length)
                            throw new ConversionException("Truncated push instruction");
                        for (i = 0; i < ct; i++)
                        {
                            // The cast sign-extends the byte, so an operand of 0xF0 is stored as
                            // -16.
                            pData.add((short) instructions[i_offset + 1 + i]);
                        }
                        i_offset += 1 +  ct;
                    }

                    // PUSHW [bbbbbbbbcccccccc, bbbbbbbbcccccccc, ...]

                    else if (code >= 0xb8 && code <= 0xbf)
                    {
                        // PUSHW counts words: 0xb9 gives ct 2, four operand bytes, and the offset
                        // advances by 5.
                        int ct = code - 0xb8 + 1;
                        if (i_offset + 1 + 2 * ct > i_length)
                            throw new ConversionException("Truncated push instruction");
                        for (i = 0; i < ct; i++)
                        {
                            int val1 = instructions[i_offset + 1 + (2 * i)] & 0xFF;
                            int val2 = instructions[i_offset + 1 + (2 * i) + 1] & 0xFF;
                            // Big-endian pairs: bytes 0xFF 0xFE form 0xFFFE, stored as -2 after
                            // the short cast.
                            pData.add((short) ((val1 << 8) | val2));
                        }
                        i_offset += 1 +  2 * ct;
                    }

                    // NPUSHB [cccccccc, nnnnnnnn, nnnnnnnn, ...]

                    else if (code == 0x40)
                    {
                        // The count byte must exist before it is read, so an NPUSHB as the final
                        // byte throws here.
                        if (i_offset + 1 >= i_length)
                            throw new ConversionException("Truncated push instruction");
                        // Count comes from the next byte, 0..255; a count of 0 pushes nothing and
                        // the offset advances by 2.
                        int ct = instructions[i_offset + 1] & 0xFF;
                        if (i_offset + 2 + ct > i_length)
                            throw new ConversionException("Truncated push instruction");
                        for (i = 0; i < ct; i++)
                        {
                            pData.add((short) instructions[i_offset + 2 + i]);
                        }
                        i_offset += 2 +  ct;
                    }

                    // NPUSHW [cccccccc, nnnnnnnnnnnnnnnn, nnnnnnnnnnnnnnnn, ...]

                    else if (code == 0x41)
                    {
                        if (i_offset + 1 >= i_length)
                            throw new ConversionException("Truncated push instruction");
                        // NPUSHW counts words, so ct 3 needs six operand bytes after the count and
                        // the whole instruction spans 8 bytes.
                        int ct = instructions[i_offset + 1] & 0xFF;
                        if (i_offset + 2 + 2 * ct > i_length)
                            throw new ConversionException("Truncated push instruction");
                        for (i = 0; i < ct; i++)
                        {
                            int val1 = instructions[i_offset + 2 + (2 * i)] & 0xFF;
                            int val2 = instructions[i_offset + 2 + (2 * i) + 1] & 0xFF;
                            pData.add((short) ((val1 << 8) | val2));
                        }
                        i_offset += 2 +  2 * ct;
                    }
                    else
                        break;
                }

                // pushData is replaced even when no push came first, giving an empty array in that
                // case.
                pushData = pData.getShorts();

                // Keep only the instructions that follow the leading pushes.

                byte[] newInstrs = new byte[i_length - i_offset];

                // Copies the tail past the pushes; when every byte was a push the new array is
                // empty.
                for (i = 0; i < newInstrs.length; i++)
                    newInstrs[i] = instructions[i_offset + i];

                instructions = newInstrs;
            }
            // Compound glyphs store no flags or coordinates, so flagList, xValues and yValues are
            // left as they were.
            return;
        }

        // Each contour end is a point index and only the last one is kept: it is the highest
        // index, so the point count is lastPoint + 1. With zero contours lastPoint stays -1 and
        // the flag and coordinate arrays come out empty.
        int lastPoint = -1;
        for (i = 0; i < numContours; i++)
            lastPoint = si.readShort();

        // The simple-glyph instruction block sits after the contour ends and uses the same
        // unsigned length and push scan as the compound branch.
        int i_length = si.readShort() & 0xFFFF;
        instructions = new byte[i_length];
        si.readFully(instructions, 0, i_length);

        int i_offset = 0;

        /*
            Collect the values pushed by the leading PUSHB/PUSHW/NPUSHB/NPUSHW
            instructions; scanning stops at the first other instruction.
         */

        ArrayList_short pData = new ArrayList_short();

        // Stops at the first non-push opcode. For example bytes b0 05 2b: PUSHB pushes 5 and
        // advances to offset 2, 0x2b is not a push, so pushData becomes {5} and instructions
        // becomes {0x2b}.
        while (i_offset < i_length)
        {
            int code = instructions[i_offset] & 0xFF;

            // This isn't a complete disassembly

            // PUSHB [bbbbbbbb, bbbbbbbb, ...]

            if (code >= 0xb0 && code <= 0xb7)
            {
                int ct = code - 0xb0 + 1;
                if (i_offset + 1 + ct > i_length)
                    throw new ConversionException("Truncated push instruction");
                for (i = 0; i < ct; i++)
                {
                    pData.add((short) instructions[i_offset + 1 + i]);
                }
                i_offset += 1 +  ct;
            }

            // PUSHW [bbbbbbbbcccccccc, bbbbbbbbcccccccc, ...]

            else if (code >= 0xb8 && code <= 0xbf)
            {
                int ct = code - 0xb8 + 1;
                if (i_offset + 1 + 2 * ct > i_length)
                    throw new ConversionException("Truncated push instruction");
                for (i = 0; i < ct; i++)
                {
                    int val1 = instructions[i_offset + 1 + (2 * i)] & 0xFF;
                    int val2 = instructions[i_offset + 1 + (2 * i) + 1] & 0xFF;
                    pData.add((short) ((val1 << 8) | val2));
                }
                i_offset += 1 +  2 * ct;
            }

            // NPUSHB [cccccccc, nnnnnnnn, nnnnnnnn, ...]

            else if (code == 0x40)
            {
                if (i_offset + 1 >= i_length)
                    throw new ConversionException("Truncated push instruction");
                int ct = instructions[i_offset + 1] & 0xFF;
                if (i_offset + 2 + ct > i_length)
                    throw new ConversionException("Truncated push instruction");
                for (i = 0; i < ct; i++)
                {
                    pData.add((short) instructions[i_offset + 2 + i]);
                }
                i_offset += 2 +  ct;
            }

            // NPUSHW [cccccccc, nnnnnnnnnnnnnnnn, nnnnnnnnnnnnnnnn, ...]

            else if (code == 0x41)
            {
                if (i_offset + 1 >= i_length)
                    throw new ConversionException("Truncated push instruction");
                int ct = instructions[i_offset + 1] & 0xFF;
                if (i_offset + 2 + 2 * ct > i_length)
                    throw new ConversionException("Truncated push instruction");
                for (i = 0; i < ct; i++)
                {
                    int val1 = instructions[i_offset + 2 + (2 * i)] & 0xFF;
                    int val2 = instructions[i_offset + 2 + (2 * i) + 1] & 0xFF;
                    pData.add((short) ((val1 << 8) | val2));
                }
                i_offset += 2 +  2 * ct;
            }
            else
                break;
        }

        // Must be taken before instructions is replaced, since both come from the same scan.
        pushData = pData.getShorts();

        // Keep only the instructions that follow the leading pushes.

        byte[] newInstrs = new byte[i_length - i_offset];

        for (i = 0; i < newInstrs.length; i++)
            newInstrs[i] = instructions[i_offset + i];

        instructions = newInstrs;


        /*
            Now store flags, taking into account repetition bits.
         */

        int repeatCt = 0;
        // flag lives outside the loop so points covered by a repeat reuse the last byte read.
        byte flag = 0;
        ArrayList_byte ff = new ArrayList_byte();
        // Flags are run-length coded: a flag with bit 8 is followed by a repeat count, and the
        // same flag then serves that many further points. For example bytes 0x09 0x02 give three
        // points with flag 0x09, the first from the read and two more while repeatCt counts down
        // 2, 1.
        for (i = 0; i <= lastPoint; i++)
        {
            if (repeatCt > 0)
                repeatCt--;
            else
            {
                flag = si.readByte();
                // The count is read unsigned, so up to 255 repeats follow one flag byte.
                if ((flag & 8) != 0)
                    repeatCt = si.readByte() & 0xFF;
            }
            ff.add(flag);
        }

        flagList = ff.getBytes();

        if (flagList.length != lastPoint + 1)
            throw new ConversionException("Mismatch flag count");

        // The x values start right after the last flag byte, so the flag loop must consume exactly
        // its bytes first.
        xValues = new short[lastPoint + 1];
        for (i = 0; i <= lastPoint; i++)
        {
            flag = flagList[i];

            int fullX = 0;

            // Bit 2 means a one-byte magnitude whose sign comes from bit 0x10: set is positive,
            // clear is negative. For example flag 0x12 with byte 0x05 gives 5, while flag 0x02
            // with the same byte gives -5.
            if ((flag & 0x2) != 0)
            {
                fullX = si.readByte() & 0xFF;
                if ((flag & 0x10) == 0)
                    fullX *= -1;
            } else if ((flag & 0x10) == 0)
            {
                // Without bit 2, bit 0x10 set reads no bytes and leaves the value 0; clear reads a
                // full 16-bit value, which the short cast below makes signed, so 0xFFF6 becomes
                // -10.
                fullX = si.readShort() & 0xFFFF;
            }

            // The cast keeps byte-form values unchanged, since they lie within -255..255.
            xValues[i] = (short) fullX;
        }
        // y values follow all x values in the data, so this loop must run after the x loop.
        yValues = new short[lastPoint + 1];
        for (i = 0; i <= lastPoint; i++)
        {
            flag = flagList[i];

            int fullY = 0;

            // Same rule as x with bit 4 for a one-byte magnitude and bit 0x20 for its sign or for
            // a zero value.
            if ((flag & 0x4) != 0)
            {
                fullY = si.readByte() & 0xFF;
                if ((flag & 0x20) == 0)
                    fullY *= -1;
            } else if ((flag & 0x20) == 0)
            {
                fullY = si.readShort() & 0xFFFF;
            }

            // As for x, a full-width value 0xFFFF ends up as -1.
            yValues[i] = (short) fullY;
        }
	}

    /**
     * Logs each instruction in i_seq with its byte offset and, for the four push forms, their
     * operands in hex. Any other opcode advances by one byte, since pushes are the only
     * instructions with inline operand bytes.
     */
    private void dumpInstructions(byte[] i_seq)
    {
        int i = 0;

        while (i < i_seq.length)
        {
            int code = i_seq[i] & 0xFF;
            // The offset is taken before i moves past the opcode, so it points at the opcode
            // itself.
            dumpCode(i, code);
            i++;

            int j;

            if (code >= 0xb0 && code <= 0xb7)
            {
                int bCt = code - 0xb0 + 1;
                // Operand bounds are checked first, so a truncated PUSHB throws
                // ConversionException instead of reading past the array.
                if (i + bCt > i_seq.length)
                    throw new ConversionException("Truncated push instruction");
                for (j = 0; j < bCt; j++)
                {
                    int val = i_seq[i++] & 0xFF;
                    Log.logPrintf(1, " 0x%02x", val);
                }
                Log.logPrintf(1, "\n");
            }
            else if (code >= 0xb8 && code <= 0xbf)
            {
                int wCt = code - 0xb8 + 1;
                if (i + 2 * wCt > i_seq.length)
                    throw new ConversionException("Truncated push instruction");
                for (j = 0; j < wCt; j++)
                {
                    // Big-endian word printed unsigned as four hex digits: bytes 0x12 0x34 log as
                    // 0x1234.
                    int val = ((i_seq[i] & 0xFF) << 8) + (i_seq[i + 1] & 0xFF);
                    i += 2;
                    Log.logPrintf(1, " 0x%04x", val);
                }
                Log.logPrintf(1, "\n");
            }
            else if (code == 0x40)
            {
                if (i >= i_seq.length)
                    throw new ConversionException("Truncated push instruction");
                // The count byte sits right after the opcode; the check above it rejects a stream
                // that ends before the count.
                int bCt = i_seq[i++] & 0xFF;
                if (i + bCt > i_seq.length)
                    throw new ConversionException("Truncated push instruction");
                for (j = 0; j < bCt; j++)
                {
                    int val = i_seq[i] & 0xFF;
                    i++;
                    Log.logPrintf(1, " 0x%02x", val);
                }
                Log.logPrintf(1, "\n");
            }
            else if (code == 0x41)
            {
                if (i >= i_seq.length)
                    throw new ConversionException("Truncated push instruction");
                // NPUSHW's count is in words, so wCt 2 needs four more bytes.
                int wCt = i_seq[i++] & 0xFF;
                if (i + 2 * wCt > i_seq.length)
                    throw new ConversionException("Truncated push instruction");
                for (j = 0; j < wCt; j++)
                {
                    int val = ((i_seq[i] & 0xFF) << 8) + (i_seq[i + 1] & 0xFF);
                    i += 2;
                    Log.logPrintf(1, " 0x%04x", val);
                }
                Log.logPrintf(1, "\n");
            }
        }
    }

    /**
     * Logs a simple glyph's instructions, expanded flags and per-point values straight from the
     * raw bytes, using locals only and leaving the instance fields untouched. An empty array
     * returns at once, and a compound glyph returns after its header with nothing logged.
     */
    public void dumpGlyph(byte[] glyph)
	{
	    if (glyph.length == 0)
	        return;

		SeekableInput si = SeekableInput.openArray(glyph);

		// The header is read in full to move the cursor past it; only the contour count decides
		// anything below.
		int numContours = si.readShort();
		int xmin = si.readShort();
		int ymin = si.readShort();
		int xmax = si.readShort();
		int ymax = si.readShort();
		int i;

        if (numContours < 0)
        {
            return;
        }

		int lastPoint = -1;
		for (i = 0; i < numContours; i++)
			lastPoint = si.readShort() & 0xFFFF;

		// Same unsigned 16-bit length as in scanGlyph.
		int i_length = si.readShort() & 0xFFFF;
        byte[] instructions = new byte[i_length];
        si.readFully(instructions, 0, i_length);

        i = 0;

        // Decodes pushes the same way as dumpInstructions, inline over the local array; any other
        // opcode advances by one byte.
        while (i < instructions.length)
        {
            int code = instructions[i++] & 0xFF;
            dumpCode(si.getFilePointer(), code);

            int j;

            if (code >= 0xb0 && code <= 0xb7)
            {
                int bCt = code - 0xb0 + 1;
                if (i + bCt > instructions.length)
                    throw new ConversionException("Truncated push instruction");
                for (j = 0; j < bCt; j++)
                {
                    int val = instructions[i++] & 0xFF;
                    Log.logPrintf(1, " 0x%02x", val);
                }
                Log.logPrintf(1, "\n");
            }
            else if (code >= 0xb8 && code <= 0xbf)
            {
                int wCt = code - 0xb8 + 1;
                if (i + 2 * wCt > instructions.length)
                    throw new ConversionException("Truncated push instruction");
                for (j = 0; j < wCt; j++)
                {
                    int val = ((instructions[i] & 0xFF) << 8) + (instructions[i + 1] & 0xFF);
                    i += 2;
                    Log.logPrintf(1, " 0x%04x", val);
                }
                Log.logPrintf(1, "\n");
            }
            else if (code == 0x40)
            {
                if (i >= instructions.length)
                    throw new ConversionException("Truncated push instruction");
                int bCt = instructions[i++] & 0xFF;
                if (i + bCt > instructions.length)
                    throw new ConversionException("Truncated push instruction");
                for (j = 0; j < bCt; j++)
                {
                    int val = instructions[i++] & 0xFF;
                    Log.logPrintf(1, " 0x%02x", val);
                }
                Log.logPrintf(1, "\n");
            }
            else if (code == 0x41)
            {
                if (i >= instructions.length)
                    throw new ConversionException("Truncated push instruction");
                int wCt = instructions[i++] & 0xFF;
                if (i + 2 * wCt > instructions.length)
                    throw new ConversionException("Truncated push instruction");
                for (j = 0; j < wCt; j++)
                {
                    int val = ((instructions[i] & 0xFF) << 8) + (instructions[i + 1] & 0xFF);
                    i += 2;
                    Log.logPrintf(1, " 0x%04x", val);
                }
                Log.logPrintf(1, "\n");
            }
        }

        /*
            Now read flags
         */

        int repeatCt = 0;
        byte flag = 0;
        // Sized from the last contour end, so every point gets exactly one flag.
        byte[] flags = new byte[lastPoint + 1];

        // Same run-length expansion as in scanGlyph, with each flag byte and repeat count also
        // logged.
        for (i = 0; i <= lastPoint; i++)
        {
			if (repeatCt > 0)
				repeatCt--;
            else
            {
                flag = si.readByte();
                Log.logPrintf(1, "Flag 0x%x\n", flag);
                if ((flag & 0x8) != 0)
                {
                    repeatCt = si.readByte() & 0xFF;
                    Log.logPrintf(1, "Repeating flag %d times\n", repeatCt);
                }
            }
            flags[i] = flag;
        }

		// Decoding here differs from scanGlyph: a one-byte value is kept unsigned with no sign
		// from bit 0x10, and bit 0x10 without bit 2 repeats the previous point's value held in
		// lastX instead of giving 0.
		int lastX = 0;
        int[] xValues = new int[lastPoint + 1];
        for (i = 0; i <= lastPoint; i++)
        {
            flag = flags[i];
            int fullX = 0;

			if ((flag & 2) != 0)
            {
				// For example flag 0x02 with byte 0x05 logs 5 here, where scanGlyph would store
				// -5.
				fullX = si.readByte() & 0xFF;
			}
			else if ((flag & 0x10) != 0)
            {
				// With no earlier point lastX is 0, so a first point flagged this way gets 0.
				fullX = lastX;
			}
			else
            {
				// The full value stays unsigned, so 0xFFF6 logs as 65526.
				fullX = si.readShort() & 0xFFFF;
			}
            xValues[i] = fullX;
			lastX = fullX;
		}

		// Same decoding as x using bit 4 for one byte and bit 0x20 for repeating the previous
		// value.
		int lastY = 0;
        int[] yValues = new int[lastPoint + 1];
        for (i = 0; i <= lastPoint; i++)
        {
            flag = flags[i];
            int fullY = 0;

			if ((flag & 4) != 0)
            {
				fullY = si.readByte() & 0xFF;
			}
			else if ((flag & 0x20) != 0)
            {
				fullY = lastY;
			}
			else
            {
				fullY = si.readShort() & 0xFFFF;
			}
            yValues[i] = fullY;
			lastY = fullY;
		}

		// Pairs are logged after both loops because all x values precede all y values in the data.
		Log.logPrintf(1, "Full values:\n");
        for (i = 0; i <= lastPoint; i++)
        {
			Log.logPrintf(1, "  x/y=%d/%d\n", xValues[i], yValues[i]);
		}

        // Any bytes left after the y values are reported as a count rather than treated as an
        // error.
        int afp = si.getFilePointer();
        if (afp != glyph.length)
            Log.logPrintf(1, "%d bytes not consumed at end of glyph\n", glyph.length - afp);
    }
}
