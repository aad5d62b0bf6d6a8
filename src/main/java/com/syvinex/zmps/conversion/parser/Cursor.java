/*
 * Walks the document text one character position (cp) at a time, mapping each cp to a byte offset
 * (fc) in the main stream through a piece table read from the table stream's complex part. Each
 * piece covers consecutive cps stored as 8-bit or 16-bit characters, so setCp and nextChar convert
 * cp to fc within a piece and jump to the next piece's fc when one ends. Beside that, the cursor
 * keeps indices into the document's text-run and paragraph lists, found by stepping from the
 * previous index and comparing text_base offsets. The piece table is static, shared by every
 * cursor until jobEnd clears it. A walk needs setCp and then setCpLim, because setCp clears the
 * limit and nextChar stops at it.
 */
package com.syvinex.zmps.conversion.parser;

import com.syvinex.java.util.ConversionException;
import com.syvinex.zmps.conversion.Log;

/**
 *
 * This Class is a cursor for Walking through
 * the Text of the whole Document
 */
public class Cursor {
    // cp of the current character
    int cp;

    int fc;     // Offset in WBFStream
    char theChar;  // theChar is the current character BEFORE nextChar
    char prevChar;
    /**
     * Index into doc.parseTexts.list of the text run holding fc.
     */
    int ti;
    /**
     * Index into doc.parseParas.list of the paragraph holding fc, kept current by updatePi.
     */
    int pi;
    private int debugFlags = 0;
    private int piece;
    private int pieceLim;
    private int cpLim;
    private boolean startsPara;
    private int prggrlCt = 0;
    private Doc2PS doc;
    private WBFStream s_main;   // main stream
    private WBFStream s_table;   // table stream
    /**
     * Holds piece_ct real pieces plus one extra entry whose cp is the limit cp of the last piece,
     * so list[i + 1].cp always bounds piece i.
     */
    private static Piece[] list;
    private static int piece_ct;

    private class Piece {

        int fc;             // FC, from COMPLEX part
        int fcLim;          // = fc + size of the piece in bytes
        int cp;             // CP, from PLCF portion
        boolean is16;
        boolean startsPara = false;
        int prcIndex = -1;
    }
// end Piece

    // Cursor is the "real text walker"
    Cursor(Doc2PS docp) {
        // The cursor starts at cp 0 in the first piece with cpLim 0, so isValid() is false until
        // setCpLim is called; startsPara is not computed here, unlike in setCp.
        init(docp);
        cp = 0;
        piece = 0;
        // and this is the last
        if (piece >= piece_ct - 1) {
            pieceLim = 0;
        } else {
            pieceLim = this.list[piece + 1].cp;
        }
        fc = this.list[piece].fc;
        ti = 0;
        pi = 0;
        prevChar = 0;
        if (this.list[piece].is16) {
            theChar = (char) s_main.getShort(fc);
        } else {
            theChar = (char) s_main.getByte(fc);
        }
        cpLim = 0;
    }

// end cursor
    public static void jobEnd() {
        list = null;
        piece_ct = 0;
    }
// end jobEnd

    /**
     * Reads the piece table from the complex part of the table stream.
     */
    private void init(Doc2PS docp) {
        doc = docp;
        s_main = doc.s_main;
        s_table = doc.s_table;
        // Reads the complex part's offset and length from fixed positions in the main stream
        // header; blocks of that part are then read from the table stream.
        int fcClx = s_main.getInt(418);
        int lcbClx = s_main.getInt(422);
        int limClx = fcClx + lcbClx;
        piece_ct = 0;
        for (int p = fcClx; p < limClx;) {
            int type = s_table.getByte(p++);
            // A type 1 block is skipped: its 2-byte size is added, then 2 more bytes for the size
            // field itself.
            if (type == 0x01) {
                Log.logPrintf(2,
                        "!!! Can't handle complex prggrl index=%d\n",
                        prggrlCt);
                prggrlCt++;
                p += s_table.getShort(p);
                p += 2;
            } else if (type == 0x02) {
                int bct = s_table.getInt(p);
                p += 4;
                // The block holds pct + 1 cps of 4 bytes followed by pct descriptors of 8 bytes,
                // so bct = 12 * pct + 4; for example, bct 40 gives 3 pieces.
                int pct = (bct - 4) / 12;
                if (piece_ct != 0) {
                    throw new ConversionException(
                            "Don't implement multiple piece tables");
                }
                list = new Piece[pct + 1];
                piece_ct = 0;

                int p1 = p;
                int p2 = p1 + (pct + 1) * 4;
                p += bct;
                // p now marks the end of the block, so the loop reads one descriptor per piece;
                // within each descriptor the fc is at offset 2 and the prm at offset 6.
                while (p2 < p) {
                    Piece pc = new Piece();
                    pc.cp = s_table.getInt(p1);
                    p1 += 4;
                    pc.fc = s_table.getInt(p2 + 2);
                    pc.is16 = true;
                    // A set 0x40000000 bit marks 8-bit text: the bit is cleared and the value
                    // halved to give the byte offset, so 0x40000800 becomes 0x400.
                    if ((pc.fc & 0x40000000) != 0) {
                        pc.is16 = false;
                        pc.fc = pc.fc & 0xBFFFFFFF;
                        pc.fc = pc.fc / 2;
                    }
                    int prm = s_table.getShort(p2 + 6);
                    /* COMPLEX OR SIMPLE? */
                    if ((prm & 0x01) == 0x01) {
                        pc.prcIndex = (prm >> 1) & 0x7fff;
                    } else if (prm != 0) {
                        Log.logPrintf(2,
                                "Skipping simple prm=0x%x piece=%d\n",
                                prm, piece_ct);
                    }
                    p2 += 8;
                    list[piece_ct++] = pc;
                }
                /* Make one last piece to contain the limit cp. This assumes that
                 * CP counts are contiguous. */
                Piece pc = new Piece();
                pc.cp = s_table.getInt(p1);
                list[piece_ct] = pc;
                // The first piece always starts a paragraph. Each later piece starts one only when
                // the previous piece's fcLim equals the text_base of the paragraph found for that
                // offset.
                boolean startsPara2 = true;
                for (int i = 0, pi2 = 0; i < piece_ct; i++) {
                    int size;
                    pc = list[i];
                    size = list[i + 1].cp - pc.cp;
                    // The piece's length in cps comes from the next entry's cp, and it is doubled
                    // for 16-bit text to give the byte limit; for example, cps 10 to 30 in a
                    // 16-bit piece at fc 1000 give fcLim 1040.
                    pc.fcLim = pc.fc + (pc.is16 ? 2 : 1) * size;
                    pc.startsPara = startsPara2;
                    Log.logPrintf(debug(1), "Piece %d startsPara=%d ",
                            i, (pc.startsPara ? 1 : 0));
                    Log.logPrintf(debug(1), "cp=%d fc=%d fcLim=%d is16=%d\n",
                            pc.cp, pc.fc, pc.fcLim, (pc.is16 ? 1 : 0));
                    if ((debugFlags & 1) != 0) {
                        pi2 = fc2pi(pc.fc, pi2);
                        while (true) {
                            int fc2 = doc.parseParas.list[pi2].text_base;
                            if (fc2 > pc.fcLim) {
                                break;
                            }
                            Log.logPrintf(2, "  pi=%d fc=%d\n",
                                    pi2, fc2);
                            pi2++;
                            if (pi2 > doc.parseParas.paraCt) {
                                break;
                            }
                        }
                        int ti2 = fc2ti(pc.fc, 0);
                        while (true) {
                            int fc2 = doc.parseTexts.list[ti2].text_base;
                            if (fc2 > pc.fcLim) {
                                break;
                            }
                            Log.logPrintf(2, "  ti=%d fc=%d\n",
                                    ti2, fc2);
                            ti2++;
                            if (ti2 > doc.parseTexts.textCt) {
                                break;
                            }
                        }
                    }
                    pi2 = fc2pi(pc.fcLim, pi2);
                    if (doc.parseParas.list[pi2].text_base == pc.fcLim) {
                        startsPara2 = true;
                    } else {
                        startsPara2 = false;
                    }
                }

            } else {
                Log.logPrintf(4,
                        "!!! Unknown complex block type %d\n", type);
                throw new ConversionException(
                        "Unknown complex block type");
            }
        }
    }
// end init

    Cursor(Cursor old) {
        // Copies the position and indices but not startsPara, which stays false until setCp or
        // nextChar recomputes it; the static piece table is shared, not copied.
        cp = old.cp;
        piece = old.piece;
        pieceLim = old.pieceLim;
        this.doc = old.doc;
        this.s_main = old.s_main;
        this.s_table = old.s_table;
        this.fc = old.fc;
        this.ti = old.ti;
        this.pi = old.pi;
        this.theChar = old.theChar;
        this.prevChar = old.prevChar;
        this.cpLim = old.cpLim;
    }
// end initializer (Cursor)

    int getPrcIndex(int piece) {
        return list[piece].prcIndex;
    }

// end int
    int getPieceIndex() {
        return piece;
    }

// end int
    int getPieceCount() {
        return piece_ct;
    }

// end int
    void setCp(int newCp) {
        cp = newCp;
        piece = 0;
        // Finds the last piece whose starting cp is at or below newCp; for example, with pieces
        // starting at cps 0, 100 and 250, setCp(120) selects piece 1 at byte offset 20, or 40 for
        // 16-bit text.
        while (piece + 1 < piece_ct && list[piece + 1].cp <= cp) {
            piece++;
        }
        if (piece + 1 >= piece_ct) {
            pieceLim = 0;
        } else {
            pieceLim = list[piece + 1].cp;
        }
        int fcOffset;
        if (list[piece].is16) {
            fcOffset = (cp - this.list[piece].cp) * 2;
        } else {
            fcOffset = cp - this.list[piece].cp;
        }
        fc = list[piece].fc + fcOffset;
        ti = fc2ti(fc, ti);
        updatePi();
        if (list[piece].is16) {
            theChar = (char) s_main.getShort(fc);
        } else {
            theChar = (char) s_main.getByte(fc);
        }
        // The limit is reset to 0, so the caller must call setCpLim after setCp before walking.
        prevChar = 0;
        cpLim = 0;
    }
// end setCp

    void setCpLim(int lim) {
        cpLim = lim;
    }

// end setCpLim
    int getCpLim() {
        return cpLim;
    }

// end getCpLim
    boolean isValid() {
        return cp < cpLim;
    }

// end isVaild
    boolean doesStartPara() {
        return startsPara;
    }

// end doesStartPara
    boolean doesStartPara(int piece) {
        return this.list[piece].startsPara;
    }

// end startsPara
    void nextChar() {
        // Advances one character, moving to the next piece when the cp reaches the current piece's
        // limit, and reading the new character at the resulting fc.
        cp++;
        if (list[piece].is16) {
            /*
         * fc is a byte index, so on an 8-bit stream fc++, on 16-bit, 
         * fc += 2.
         * so for 16-bit cahracters, the cp and fc may not be the same.
             */
            fc += 2;
        } else {
            fc += 1;
        }

        // get para, text offset indices
        int ti2 = ti;
        while (true) {
            // At the limit, theChar becomes 0 and the paragraph index and prevChar are left
            // unchanged.
            if (cp >= cpLim) {
                theChar = 0;
                return;
            }
            ti2 = fc2ti(fc, ti2);
            // The text-run index moves only when fc lands exactly on a run's start offset.
            if (doc.parseTexts.list[ti2].text_base == fc) {
                ti = ti2;
            }
            // The last piece has pieceLim 0, so it is never left by this test.
            if (cp < pieceLim || piece + 1 >= piece_ct) {
                break;
            }
            // cp past the end of piece
            piece++;
            if (piece + 1 >= piece_ct) {
                pieceLim = 0;
            } else {
                pieceLim = list[piece + 1].cp;
            }
            // The new piece may start anywhere in the stream, so fc jumps to its stored offset,
            // and the loop rechecks the limit and run index there.
            fc = list[piece].fc;
        }
        // cp before the end of the piece
        updatePi();
        prevChar = theChar;
        if (list[piece].is16) {
            theChar = (char) s_main.getShort(fc);
        } else {
            theChar = (char) s_main.getByte(fc);
        }
    }
// end nextChar

    void nextPara() {
        // Stops when the paragraph index changes or the cursor reaches cpLim, whichever comes
        // first.
        int pi1 = pi;
        while (isValid() && pi == pi1) {
            nextChar();
        }
    }
// end nextPara

    private int fc2pi(int fc, int pi1) {
        // Returns the last paragraph whose text_base is at or below fc, or 0 if there is none. The
        // search starts from the hint pi1, which is capped at paraCt, so scans that move forward
        // in order take few steps.
        int pi = pi1;
        if (pi > doc.parseParas.paraCt) {
            pi = doc.parseParas.paraCt;
        }
        while (pi + 1 < doc.parseParas.paraCt
                && fc >= doc.parseParas.list[pi + 1].text_base) {
            pi++;
        }
        while (pi > 0 && fc < doc.parseParas.list[pi].text_base) {
            pi--;
        }
        return pi;
    }
// end fc2pi

    private int fc2ti(int fc, int ti1) {
        // Same search as fc2pi, over the text-run list and textCt.
        int ti = ti1;
        if (ti > doc.parseTexts.textCt) {
            ti = doc.parseTexts.textCt;
        }
        while (ti + 1 < doc.parseTexts.textCt
                && fc >= doc.parseTexts.list[ti + 1].text_base) {
            ti++;
        }
        while (ti > 0 && fc < doc.parseTexts.list[ti].text_base) {
            ti--;
        }
        return ti;
    }
// end fc2ti

    private void updatePi() {
        // At the exact start of a piece, the paragraph-start flag computed in init is used; inside
        // a piece, it is true only when fc equals a paragraph's text_base.
        if (list[piece].fc == fc) {
            startsPara = list[piece].startsPara;
        } else {
            int pi2 = fc2pi(fc, pi);
            startsPara = (fc == doc.parseParas.list[pi2].text_base);
        }
        // Searches from the paragraph holding fc2 for a later paragraph start that lies no further
        // than the end of piece pj, stepping to the following pieces and their start offsets when
        // it lies beyond.
        int pj = piece;
        int fc2 = fc;
        while (true) {
            // find the para following fc2
            pi = fc2pi(fc2, pi);
            while (++pi < doc.parseParas.paraCt && doc.parseParas.list[pi + 1].text_base <= fc2) {
                continue;
            }
            // stop past the last para or when the para starts within this piece
            if (pi >= doc.parseParas.paraCt
                    || doc.parseParas.list[pi].text_base <= list[pj].fcLim) {
                break;
            }
            // otherwise continue with the next piece
            pj++;
            fc2 = list[pj].fc;
        }
        // The loop stops one paragraph past the target, so the index is stepped back by one.
        pi = pi - 1;
    }
// end updatePi

    private int debug(int f) {
        if ((f & debugFlags) != 0) {
            return 2;
        } else {
            return 0;
        }
    }
// end debug

    public boolean isLastChar() {
        // True when cp is the last position before cpLim; with cpLim at 0 that is cp -1, so it is
        // false until a limit is set.
        if (cp == cpLim - 1) {
            return true;
        }
        return false;
    }
// end isLastChar
}
// end cursor
