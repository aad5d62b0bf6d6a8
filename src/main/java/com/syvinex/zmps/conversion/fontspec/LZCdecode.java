/*
 * Decompresses a byte stream whose literals, copy lengths and copy distances are each read through
 * their own adaptive Huffman tree, in the manner of an LZ coder. unpack copies the input slice and
 * passes it to MTX_LZCOMP_UnPackMemory. That method reads a run-length flag bit and a 24-bit
 * output length, sizes the symbol alphabet with SetDistRange, builds the three trees and calls
 * Decode. Decode rebuilds bytes into a window that begins with a fixed 7168-byte preload, so
 * copies may reach back before the first output byte. When the flag is set, each produced byte
 * also passes through a run-length escape state machine before it lands in the result. Several
 * helpers hand results back through instance fields, so one instance must not run two decodes at
 * once.
 */
package com.syvinex.zmps.conversion.fontspec;

import com.syvinex.java.util.ConversionException;

/*
 /**
 /*  LZCdecode (LZfN)
 /*
 /*
 /*  Decompression Wrapper.
 /*
 */

public class LZCdecode {

    // ** Unpack Guts
    private class LZCOMP {

        /**
         * Sliding window: the first 7168 bytes hold the preload from InitializeModel and the rest
         * receive each decoded byte, so its length is out_len + 7168.
         */
        byte[] ptr1;
        RUNLENGTHCOMP rlComp;
        MTX_MemHandler mem;
        BITIO bitIn;
        BITIO bitOut;
        long length1;
        /**
         * Decoded size, read as a 24-bit value from the stream; the Decode loop runs until this
         * many window positions are filled.
         */
        long out_len;
        AHUFF sym_ecoder;
        boolean usingRunLength;
        /**
         * Smallest n for which 8^n reaches out_len; DUP2 through NUM_SYMS are derived from it in
         * SetDistRange.
         */
        long num_DistRanges;
        long dist_max;
        long DUP2;
        long DUP4;
        long DUP6;
        long NUM_SYMS;
        AHUFF dist_ecoder;
        AHUFF len_ecoder;
    }

    private class RUNLENGTHCOMP {

        /**
         * The byte that introduces a run; it is taken from the first byte fed to the state
         * machine.
         */
        char escape;
        char count;
        /**
         * One of normalState, seenEscapeState or needByteState, or initialState before the first
         * byte arrives.
         */
        char state;
        MTX_MemHandler mem;
    }

    private class MTX_MemHandler {
    }

    // ** Handle BIO Routines
    private class BITIO {

        byte[] mem_bytes;
        long mem_index;
        long mem_size;
        /**
         * Bits still unread in input_bit_buffer; 0 means the next read loads a new byte.
         */
        short input_bit_count;
        /**
         * Holds the current byte, shifted left once per read so that the bit being returned sits
         * at 0x100.
         */
        short input_bit_buffer;
        long bytes_in;
        short output_bit_count;
        short output_bit_buffer;
        long bytes_out;
        char ReadOrWrite;
    }

    // ** AHuffMan Routines
    private class nodeType {

        /**
         * Indices into AHUFF.treeList: up is the parent slot, and left and right are the child
         * slots (NONE on leaves); code is the symbol on a leaf and negative on an interior node,
         * which is how tree walks detect a leaf.
         */
        short up;
        short left;
        short right;
        short code;
        /**
         * UpdateWeight keeps these weights non-increasing as the slot index rises.
         */
        long weight;
    }

    private class AHUFF {

        nodeType tree;
        /**
         * Slot 1 is the root and slot 0 is never linked; node objects move between slots through
         * SwapNodes.
         */
        nodeType[] treeList;
        short symbolIndex;
        /**
         * Maps each symbol to the slot holding its leaf; SwapNodes keeps it current.
         */
        short[] symbolIndexList;
        long bitCount;
        long bitCount2;
        long range;
        BITIO bio;
        int maxSymbol;
        long countA;
        long countB;
        long sym_count;
    }

    /**
     * Starting in initialState, which matches none of the other three states, makes the state
     * machine take the first byte it sees as the escape byte.
     */
    private RUNLENGTHCOMP MTX_RUNLENGTHCOMP_Create(MTX_MemHandler mem) {
        RUNLENGTHCOMP t = new RUNLENGTHCOMP();
        t.state = initialState;
        return t;
    }

    /**
     * Reader over the first memSize bytes of memPtr; because both bit counters start at 0, the
     * first input_bit call loads byte 0.
     */
    private BITIO MTX_BITIO_Create(MTX_MemHandler mem, byte[] memPtr, long memSize, char param) {

        BITIO t = new BITIO();


        t.mem_bytes = memPtr;

        t.mem_index = 0;
        t.mem_size = memSize;

        t.ReadOrWrite = param;

        t.input_bit_count = 0;
        t.input_bit_buffer = 0;
        t.bytes_in = 0;
        t.output_bit_count = 0;
        t.output_bit_buffer = 0;
        t.bytes_out = 0;

        return t;
    }

    /**
     * Bits come most significant first, so reading 3 bits 1,0,1 yields 0b101 = 5; decoding uses
     * this once, for the 24-bit output length.
     */
    long MTX_BITIO_ReadValue(BITIO t, long numberOfBits) {
        long value;

        value = 0;

        for (long i = numberOfBits - 1; i >= 0; i--) {
            value = value << 1;
            if (MTX_BITIO_input_bit(t)) {
                value |= 1;
            }
        }

        return value;
    }


    boolean MTX_BITIO_input_bit(BITIO t) {
        boolean ans;

        // The post-decrement makes each loaded byte serve eight calls: the load sets 7, and later
        // calls count down to 0 before the next load. Running past mem_size or the array end stops
        // decoding with ConversionException.
        if (t.input_bit_count-- == 0) {
            if (t.mem_index >= t.mem_size || t.mem_index >= t.mem_bytes.length) {
                throw new ConversionException("unpack index trouble...");
            }
            // A negative byte sign-extends, but the extra high bits only move further left and
            // never reach 0x100, so only the byte's own 8 bits come out.
            t.input_bit_buffer = (short) t.mem_bytes[(int) t.mem_index++];
            t.bytes_in++;
            t.input_bit_count = 7;
        }

        t.input_bit_buffer = (short) (t.input_bit_buffer << 1);

        // After k shifts, bit 0x100 holds the byte's bit 8-k, so bits are returned from bit 7 down
        // to bit 0.
        ans = (t.input_bit_buffer & 0x100) != 0;

        return (ans);
    }

    ;

    // ** Guts of MTX_LZCOMP_UnPackMemory()
    private char initialState = 'd';    // ** dummy value
    /**
     * States checked by MTX_RUNLENGTHCOMP_SaveBytes; any other value, such as initialState, falls
     * into the branch that stores the escape byte.
     */
    private char normalState = 0;
    private char seenEscapeState = 1;
    private char needByteState = 2;

    /**
     * Distance-range count of the current copy; DecodeLength writes it and Decode reads it right
     * after to call DecodeDistance2.
     */
    private long numDistRanges;

    /**
     * Builds an adaptive Huffman tree for symbols 0..rangeIn-1 as an implicit complete binary
     * tree, then skews the starting weights. It reads no input bits, so creating trees does not
     * advance the bit stream. The tree shape and these starting weights decide which bit paths map
     * to which symbols, so changing either changes how every stream decodes.
     */
    private AHUFF MTX_AHUFF_Create(MTX_MemHandler mem, BITIO bio, short rangeIn) {
        AHUFF t;
        final  short ROOT =  1;
        final  short NONE = (-1);  // ** for quick visual lookup
        final short MAX_SYMBOL = 255;

        t = new AHUFF();

        t.bio = bio;
        short range = rangeIn;
        t.range = rangeIn;
        t.bitCount = MTX_AHUFF_BitsUsed(rangeIn - 1);
        t.bitCount2 = 0;

        // Only alphabets of 257 to 511 symbols, such as sym_ecoder's, set bitCount2, which sends
        // them through the skewed weighting below. For range 267: 267-256 = 11, BitsUsed(10) = 4,
        // bitCount2 = 5. The 8-symbol length and distance trees leave it at 0.
        if (rangeIn > MAX_SYMBOL + 1 && rangeIn < (MAX_SYMBOL + 1) * 2) {
            rangeIn -= (MAX_SYMBOL + 1);
            t.bitCount2 = MTX_AHUFF_BitsUsed(rangeIn - 1);
            t.bitCount2++;
        }

        t.maxSymbol = range - 1;

        t.sym_count = 0;
        t.countB = 100;
        t.countA = 100;

        t.symbolIndexList = new short[range];
        // Slots 1..range-1 are interior and slots range..2*range-1 are leaves, with leaf range+i
        // holding symbol i. For range 8, root 1 has children 2 and 3, and symbol 0 sits in slot 8.
        t.treeList = new nodeType[2 * range];
        // ** make doubly-sure that there are no NULLs...
        for (int q = 0; q < t.treeList.length; q++) {
            t.treeList[q] = new nodeType();
        }

        short i;

        /*
         ** Initialize tree
         */

        short limit = (short) (2 * range);

        // Every node except the root gets parent i/2 and weight 1; init_weight then replaces
        // interior weights with the sums of their children.
        for (i = 2; i < (limit); i++) {
            t.treeList[i].up = (short) (i / 2);
            t.treeList[i].weight = 1;
        }

        for (i = 1; i < (range); i++) {
            t.treeList[i].left = (short) (2 * i);
            t.treeList[i].right = (short) ((2 * i) + 1);
        }
        // Interior slots, and the unused slot 0, get code NONE so that walks keep descending
        // through them.
        for (i = 0; i < range; i++) {

            t.treeList[i].code = NONE;

            t.treeList[range + i].code = i;
            t.treeList[range + i].left = NONE;
            t.treeList[range + i].right = NONE;

            t.symbolIndexList[i] = (short) (range + i);
        }

        // For range 8 this gives each leaf 1, slots 4..7 weight 2, slots 2..3 weight 4 and the
        // root 8.
        init_weight(t, ROOT);

        if (t.bitCount2 != 0) {

            // When the tree is built from NUM_SYMS, index 256 is the first copy code and 257 the
            // second, while range-3 is DUP2 and range-2 is DUP4. Each UpdateWeight call adds one
            // to a leaf, so DUP2 ends 12 above its start and DUP4 ends 6 above.
            UpdateWeight(t, t.symbolIndexList[256]);            // ** position of 256 within list
            UpdateWeight(t, t.symbolIndexList[256 + 1]);    // ** position of 256 + 1

            for (i = 0; i < 12; i++) {
                UpdateWeight(t, t.symbolIndexList[(range) - 3]); // ** 12 x weight of highest but one
            }

            for (i = 0; i < 6; i++) {
                UpdateWeight(t, t.symbolIndexList[(range) - 2]); // ** 6 x weight of highest
            }
        } else {
            // Small alphabets get each leaf raised twice, so all leaves end with equal weight 3.
            for (long j = 0; j < 2; j++) {
                for (i = 0; i < (range); i++) {
                    UpdateWeight(t, t.symbolIndexList[i]);
                }
            }
        }

        t.countB = 0;
        t.countA = 0;

        return t;
    }

     ;

    /*  InitWeight
     **  Initialize the weight in the Huffman tree at node "a"
     */

    private long init_weight(AHUFF t, int node) {
        // Post-order sum: leaves keep their weight and each interior node becomes the sum of its
        // two children, returned up the recursion.
        nodeType[] treeList = t.treeList;

        if (treeList[node].code < 0) {
            treeList[node].weight = init_weight(t, treeList[node].left)
                    + init_weight(t, treeList[node].right);
        }

        return treeList[node].weight;
    }

    /*
     **  MTX_AHUFF_BitsUsed
     **  Return the number of bits used to represent the input value
     **
     **  this is a useful function that is uaed in AHuffMan coding
     **  to determine how many bits to use for each coded smybol
     */

    private long MTX_AHUFF_BitsUsed(long x) {
        // ** reduce into && and comparisons etc.
        if (((x) & 0xffff0000) != 0) {
            // Binary search over bit groups that returns the 1-based position of the highest set
            // bit: 7 gives 3, 10 gives 4 and 255 gives 8. An input of 0 falls through to 1, the
            // same as 1.
            if (((x) & 0xff000000) != 0) {
                if (((x) & 0xf0000000) != 0) {
                    if (((x) & 0xc0000000) != 0) {
                        return (((x) & 0x80000000) != 0) ? 32 : 31;
                    } else {
                        return (((x) & 0x20000000) != 0) ? 30 : 29;
                    }
                }
                if (((x) & 0x0c000000) != 0) {
                    return (((x) & 0x08000000) != 0) ? 28 : 27;
                } else {
                    return (((x) & 0x02000000) != 0) ? 26 : 25;
                }
            } else {
                if (((x) & 0x00f00000) != 0) {
                    if (((x) & 0x00c00000) != 0) {
                        return (((x) & 0x00800000) != 0) ? 24 : 23;
                    } else {
                        return (((x) & 0x00200000) != 0) ? 22 : 21;
                    }
                }
                if (((x) & 0x000c0000) != 0) {
                    return (((x) & 0x00080000) != 0) ? 20 : 19;
                } else {
                    return (((x) & 0x00020000) != 0) ? 18 : 17;
                }
            }
        } else {
            if (((x) & 0x0000ff00) != 0) {
                if (((x) & 0x0000f000) != 0) {
                    if (((x) & 0x0000c000) != 0) {
                        return (((x) & 0x00008000) != 0) ? 16 : 15;
                    } else {
                        return (((x) & 0x00002000) != 0) ? 14 : 13;
                    }
                }
                if (((x) & 0x00000c00) != 0) {
                    return (((x) & 0x00000800) != 0) ? 12 : 11;
                } else {
                    return (((x) & 0x00000200) != 0) ? 10 : 9;
                }
            } else {
                if (((x) & 0x000000f0) != 0) {
                    if (((x) & 0x000000c0) != 0) {
                        return (((x) & 0x00000080) != 0) ? 8 : 7;
                    } else {
                        return (((x) & 0x00000020) != 0) ? 6 : 5;
                    }
                }
                if (((x) & 0x0000000c) != 0) {
                    return (((x) & 0x00000008) != 0) ? 4 : 3;
                } else {
                    return (((x) & 0x00000002) != 0) ? 2 : 1;
                }
            }
        }
    }

     ;

    /*
     **  walkHuff
     **
     */

    private void walkHuff(AHUFF t, String seq, int a, int indent) {

        // Recurses left, then right, into interior children only, appending '0' or '1' to the path
        // string; it changes neither the slots nor the weights.
        nodeType[] treeList = t.treeList;
        short child;

        child = treeList[a].left;
        if (treeList[(int) child].code < 0) {
            walkHuff(t, seq + '0', child, indent + 1);
        }

        child = treeList[a].right;
        if (treeList[(int) child].code < 0) {
            walkHuff(t, seq + '1', child, indent + 1);
        }


    }

     ;

    /*  ReadSymbol
     **
     **  Accepts a bitstream from "bio" and walks the Huffman tree until it reaches a
     **  lead node.
     **
     **  Uses "treeList", "left", "right" and "code" from AHUFF.
     */

    private short MTX_AHUFF_ReadSymbol(AHUFF t) {
        // Each input bit picks a child, 1 for right and 0 for left, from the root until a leaf
        // (code >= 0) is reached. In the plain layout before any weighting, a range-8 tree reading
        // bits 0,1,1 goes 1→2→5→11 and yields symbol 3.
        nodeType[] treeList = t.treeList;
        final  short ROOT =  1;
        short symbol;
        short node = ROOT;
        BITIO bio = t.bio;
        int bitCount = 0;

        do {
            node = MTX_BITIO_input_bit(bio) ? treeList[node].right
                    : treeList[node].left;
            symbol = treeList[node].code;

            bitCount++;
        } while (symbol < 0);

        // The leaf's weight rises right after decoding, so the codes used for the next symbol
        // already account for this one.
        UpdateWeight(t, node);
        return symbol;
    }

    /*  UpdateWeight
     **
     **  Given a node in the Huffman tree, re-evaluate the weight and sort order
     */

    private void UpdateWeight(AHUFF t, short node) {
        // Climbs from the node to the root, adding one at each level while keeping slots in
        // non-increasing weight order. Before each increment, the node is swapped into the lowest
        // slot above the root that holds its same weight. For example, if slots 5, 6 and 7 all
        // weigh 2 and slot 4 weighs 3, updating slot 7 moves it into slot 5, which then becomes 3.
        nodeType[] treeList = t.treeList;
        short other;
        final  short ROOT =  1;
        long weightA;

        while (node != ROOT) {
            weightA = treeList[node].weight;
            other = (short) (node - 1);   // * node to test sort order

            if (treeList[other].weight == weightA) {
                do {
                    other--;
                } while (treeList[other].weight == weightA);
                other++;
                if (other > ROOT) {
                    SwapNodes(t, node, other);
                    node = other;
                }
            }
            // After a swap, up is read from the new slot, so the climb continues from the correct
            // parent.
            treeList[node].weight = ++weightA;
            node = treeList[node].up;
        }

        // The root has no peers to reorder against, so it is only incremented.
        treeList[node].weight++;
    }

    ;

    /*  SwapNodes
     **  Given "nodeA" and "nodeB", switch their order in the
     **  Huffman tree
     */

    private void SwapNodes(AHUFF t, short nodeA, short nodeB) {
        // Parent links belong to slots, not node objects: the two objects trade places and each
        // slot keeps its old up. The children or symbolIndexList entry of each moved node are then
        // repointed to its new slot.
        nodeType[] treeList = t.treeList;
        short upa = treeList[nodeA].up;
        short upb = treeList[nodeB].up;

        nodeType tNode = treeList[nodeA];

        treeList[nodeA] = treeList[nodeB];
        treeList[nodeB] = tNode;
        treeList[nodeA].up = upa;
        treeList[nodeB].up = upb;

        short code = treeList[nodeA].code;

        if (code < 0) {
            treeList[treeList[nodeA].left].up = nodeA;
            treeList[treeList[nodeA].right].up = nodeA;
        } else {
            t.symbolIndexList[code] = nodeA;
        }

        code = treeList[nodeB].code;

        if (code < 0) {
            treeList[treeList[nodeB].left].up = nodeB;
            treeList[treeList[nodeB].right].up = nodeB;
        } else {
            t.symbolIndexList[code] = nodeB;
        }
    }

    //
    //  LZ Routines
    //

    private void InitializeModel(LZCOMP t, boolean compress) {
        // Fills the 7168-byte preload with the 32×96 byte pairs (k, j), which take 6144 bytes,
        // then with each value 0..255 four times, which fills the last 1024. Both conditions of
        // the second loop therefore run out together at i = 7168, the slot of decoded position 0.
        long j, k;
        int i;

        final  long preLoadSize = 7 * 1024;

        i = 0;

        for (k = 0; k < (1 << 5); k++) {
            for (j = 0; j < (3 << 5); j++) {
                t.ptr1[i++] = (byte) k;
                t.ptr1[i++] = (byte) j;
            }
        }

        j = 0;

        while ((i < preLoadSize) && (j < (1 << (1 << 3)))) {
            t.ptr1[i++] = (byte) j;
            t.ptr1[i++] = (byte) j;
            t.ptr1[i++] = (byte) j;
            t.ptr1[i++] = (byte) j;
            j++;
        }
    }

    ;

    /**
     * Picks the smallest n ≥ 1 with dist_max = 8^n ≥ length. For length 1000, the values 8, 64 and
     * 512 fall short and 4096 fits, so n = 4, DUP2 = 256 + 8·4 = 288, DUP4 = 289, DUP6 = 290 and
     * NUM_SYMS = 291. Symbols 256..DUP2-1 are copy codes, eight for each range count.
     */
    void SetDistRange(LZCOMP t, long length) {
        final  long len_width = 3;
        final  long dist_min = 1;
        final  long dist_width = 3;

        (t.num_DistRanges) = 1;

        t.dist_max = dist_min + (1L << (dist_width * (t.num_DistRanges))) - 1;

        while (t.dist_max < length) {
            (t.num_DistRanges)++;

            (t.dist_max) = dist_min + (1L << (dist_width * (t.num_DistRanges))) - 1;
        }

        (t.DUP2) = 256 + ((1L << len_width) * (t.num_DistRanges));

        t.DUP4 = ((t.DUP2) + 1);

        t.DUP6 = ((t.DUP4) + 1);

        t.NUM_SYMS = ((t.DUP6) + 1);
    }

    ;

    // ** Unpack Guts:


    byte[] unpack(byte[] dataIn, int off, int len) {
        // Copies len bytes starting at off, leaving dataIn unmodified, and decodes with version 0,
        // which reads the run-length flag bit; a fresh LZCOMP per call keeps tree and run-length
        // state separate between streams.
        LZCOMP t = new LZCOMP();    // ** this gets thrown away

        byte[] in2 = new byte[len];
        for (int j = 0; j < len; j++) {
            in2[j] = dataIn[off++];
        }
        byte[] dataOut = MTX_LZCOMP_UnPackMemory( /*LZCOMP*/ t, in2, len, (char) 0);

        return dataOut;
    }





    ;
    /**
     * The stream order is fixed: one run-length flag bit (absent for version 1), then the 24-bit
     * output length. Tree creation reads nothing, so the first Huffman-coded symbol begins right
     * after the length.
     */
    private byte[] MTX_LZCOMP_UnPackMemory(
            LZCOMP t,
            byte[] dataIn,
            long dataInSize,
            char version) {
        boolean usingRunLength;
        final  long len_width = 3;
        final  long dist_width = 3;
        final  long preLoadSize = 7 * 1024;

        t.ptr1 = null;

        t.rlComp = MTX_RUNLENGTHCOMP_Create(t.mem);
        t.bitIn = MTX_BITIO_Create(t.mem, dataIn, dataInSize, 'r');   /// 'r', 'w'

        // ** version 1 streams carry no run-length flag bit
        if (version == 1) {
            usingRunLength = false;
        } else {
            usingRunLength = MTX_BITIO_input_bit(t.bitIn);
        }
        t.usingRunLength = usingRunLength;
        t.dist_ecoder = MTX_AHUFF_Create(t.mem, t.bitIn, (short) (1 << dist_width));


        t.len_ecoder = MTX_AHUFF_Create(t.mem, t.bitIn, (short) (1 << len_width));


        // 24 bits limit out_len to at most 16777215.
        t.out_len = MTX_BITIO_ReadValue(t.bitIn, 24);

        // This must run before sym_ecoder is built, because NUM_SYMS sets that tree's alphabet
        // size.
        SetDistRange(t, t.out_len);

        long maxOutSize = t.out_len + preLoadSize;

        t.ptr1 = new byte[(int) maxOutSize];


        t.sym_ecoder = MTX_AHUFF_Create(t.mem, t.bitIn, (short) t.NUM_SYMS);
        ;

        walkHuff(t.sym_ecoder, "", (short) 1, 1);    // ** debugging
         
        byte[] dataOut = Decode(t);

        return dataOut;
    }

    /**
     * Index view over the window that starts at the end of the preload: index 0 is window byte
     * 7168, and indices down to -7168 read the preload. getChar masks to 0..255 so bytes compare
     * as unsigned values.
     */
    private class BytePtr {

        private byte[] data;
        private int offset;

        BytePtr(byte[] data, int offset) {
            this.data = data;
            this.offset = offset;
        }

        char getChar(int i) {
            return (char) (0xFF & data[offset + i]);
        }

        void set(int i, char c) {
            data[offset + i] = (byte) c;
        }
    }

    /**
     * Each symbol is a literal (<256), a repeat of the byte 2, 4 or 6 positions back, or a copy.
     * Every byte goes into the window at pos and, directly or through run-length expansion, into
     * dataOut at index. Without run-length, index equals pos and dataOut holds exactly out_len
     * bytes.
     */
    private byte[] Decode(
            LZCOMP t) {
        final  long max_2Byte_Dist = 512;
        long dataOutSize = t.out_len;
        byte[] dataOut = new byte[(int) dataOutSize];
        int pos = 0;
        long length;
        long distance;
        long start;
        long j;
        long index;


        InitializeModel(t, false);

        index = 0;
        pos = 0;

        boolean usingRunLength = t.usingRunLength;

        index = 0;

        final  long preLoadSize = 7 * 1024;

        BytePtr ptr1 = new BytePtr(t.ptr1, (int) preLoadSize);



        pos = 0;
        int symbol;
        char value;
        while (pos < t.out_len) {


            symbol = MTX_AHUFF_ReadSymbol(t.sym_ecoder);

            if (symbol < 256) {
                value = (char) symbol;
            } else if (symbol == t.DUP2) {
                value = ptr1.getChar(pos - 2);
            } else if (symbol == t.DUP4) {
                value = ptr1.getChar(pos - 4);
            } else if (symbol == t.DUP6) {
                value = ptr1.getChar(pos - 6);
            } else {
                // DecodeLength must come first: it recomputes the range count from the symbol,
                // ignoring the value passed in, and stores it in the field that the next call
                // reads.
                length = DecodeLength(t, symbol, numDistRanges);

                distance = DecodeDistance2(t, numDistRanges);

                // Copies at distance 512 or more carry one byte more than the decoded length.
                if (distance >= max_2Byte_Dist) {
                    length++;
                }

                // Each source byte lies distance + length - 1 positions before its target; with
                // pos 100, distance 26 and length 8, bytes 67..74 go to 100..107. Since distance ≥
                // 1, that gap is at least length, so a copy never reads bytes it is writing.
                start = pos - distance - length + 1;
                // Rejects copies that start below the preload or that would run past out_len.
                if (start < -preLoadSize || length > t.out_len - pos) {
                    throw new ConversionException("unpack index trouble...");
                }
                for (j = 0; j < length; j++) {
                    value = ptr1.getChar((int) (start + j));
                    ptr1.set(pos++, value);
                    if (usingRunLength) {
                        // The results come back through rlDataOut, rlDataOutSize and rlIndex, so
                        // they must be read right after each call.
                        MTX_RUNLENGTHCOMP_SaveBytes(t.rlComp, value, dataOut, dataOutSize, index);
                        dataOut = rlDataOut;
                        dataOutSize = rlDataOutSize;
                        index = rlIndex;
                    } else {
                        if (index >= dataOutSize) {
                            dataOutSize += (dataOutSize >> 1);
                        }
                        dataOut[(int) index++] = (byte) value;
                    }
                }
                continue;
            }
            ptr1.set(pos++, value);
            if (usingRunLength) {
                MTX_RUNLENGTHCOMP_SaveBytes(t.rlComp, value, dataOut, dataOutSize, index);
                dataOut = rlDataOut;
                dataOutSize = rlDataOutSize;
                index = rlIndex;
            } else {
                if (index >= dataOutSize) {
                    dataOutSize += (dataOutSize >> 1);
                }
                dataOut[(int) index++] = (byte) value;
            }

        }

        // The run-length buffer grows in steps and can be longer than the bytes written, so it is
        // cut to index.
        if (t.usingRunLength) {
            dataOut = realloc_byte(dataOut, index);
        }

        return dataOut;
    }

    /**
     * A copy symbol packs two values: (symbol-256)/8 + 1 is the distance-range count and
     * (symbol-256)%8 is the first 3-bit length group. Each group adds 2 value bits, and a set
     * 4-bit means another group follows from len_ecoder. For symbol 269: 13 gives 2 ranges and
     * group 5, so bits 1 and continue; the next group 2 ends it, value = (1<<2)|2 = 6, and the
     * length is 8.
     */
    private long DecodeLength(LZCOMP t, int symbol, long numDistRanges) {
        boolean firstTime;
        long value;
        long bits;
        boolean done;
        final  long len_min = 2;
        final  long len_width = 3;
        long bit_Range = 2;
        final  long mask = 1 << bit_Range;


        firstTime = symbol >= 0;
        value = 0;
        do {
            if (firstTime) {
                bits = symbol - 256;
                firstTime = false;
                numDistRanges = 1 + (bits / (1 << len_width));
                bits = bits % (1 << len_width);
            } else {
                bits = MTX_AHUFF_ReadSymbol(t.len_ecoder);
            }
            done = (bits & mask) == 0;
            bits &= ~mask;
            value <<= (int) bit_Range;
            value |= bits;
        } while (!done);

        value += (len_min);
        // ** the decoded range count is handed back through the field
        this.numDistRanges = numDistRanges;
        return value;
    }

    /**
     * Reads distRanges 3-bit symbols from dist_ecoder, most significant first, then adds 1; with 2
     * ranges and symbols 3 and 1, (3<<3)|1 = 25 gives distance 26.
     */
    private long DecodeDistance2(LZCOMP t, long distRanges ) {
        long value;
        long bits;
        value = 0;
        final  long dist_min = 1;
        final  long dist_width = 3;



        for (long i = distRanges; i > 0; i--) {
            bits = MTX_AHUFF_ReadSymbol(t.dist_ecoder);

            value <<= (int) dist_width;
            value |= bits;
        }

        value += (dist_min);

        return value;
    }

    /**
     * Run-length expansion, one byte per call. The first byte seen becomes escape; after that,
     * escape then 0 emits the escape byte itself, and escape, count c, byte b emits b c times.
     * With escape 0xFF, the bytes FF 03 41 give 41 41 41. Results go to the rl fields, not the
     * arguments.
     */
    private void MTX_RUNLENGTHCOMP_SaveBytes(RUNLENGTHCOMP t, char value, byte[] dataOutRef, long dataOutSizeRef, long indexRef) {
        byte[] dataOut = dataOutRef;
        long dataOutSize = dataOutSizeRef;
        long index = indexRef;
        if (t.state == normalState) {
            if (value == t.escape) {
                t.state = seenEscapeState;
            } else {
                // When full, the buffer grows by half of its size, and the bytes are copied by
                // realloc_byte.
                if (index >= dataOutSize) {
                    dataOutSize += (dataOutSize >> 1);
                    dataOut = realloc_byte(dataOut, dataOutSize);
                }
                dataOut[(int) index++] = (byte) value;
            }
        } else if (t.state == seenEscapeState) {
            t.count = value;
            if (value == 0) {
                if (index >= dataOutSize) {
                    dataOutSize += (dataOutSize >> 1);
                    dataOut = realloc_byte(dataOut, dataOutSize);
                }
                dataOut[(int) index++] = (byte) t.escape;
                t.state = normalState;
            } else {
                t.state = needByteState;
            }
            if (t.count > (char) 0xf618) {
            }
        } else if (t.state == needByteState) {
            // A run grows the buffer to fit the whole run plus half the old size.
            if (index + t.count > dataOutSize) {
                dataOutSize = index + t.count + (dataOutSize >> 1);
                dataOut = realloc_byte(dataOut, dataOutSize);
            }
            if (t.count + index > 20000) {
            }
            for (int i = (int) t.count; i > 0; i--) {
                dataOut[(int) index++] = (byte) value;
            }
            t.state = normalState;
        } else {
            t.escape = value;
            t.state = normalState;
        }

        // ** 'out'-variables are handed back through these fields
        this.rlDataOut = dataOut;
        this.rlDataOutSize = dataOutSize;
        this.rlIndex = index;
    }
    /**
     * Output of the last MTX_RUNLENGTHCOMP_SaveBytes call, which Decode reads back.
     */
    private byte[] rlDataOut;
    private long rlDataOutSize;
    private long rlIndex;

    /**
     * Returns a new array of length s holding the first min(s, data.length) bytes, so the same
     * call both grows buffers and trims the final result.
     */
    private byte[] realloc_byte(byte[] data, long s) {
        byte[] ans = new byte[(int) s];

        long cLength = s;

        if (data.length < s) {
            cLength = data.length;
        }

        for (int i = 0; i < cLength; i++) {
            ans[i] = data[i];
        }

        return ans;
    }

}
