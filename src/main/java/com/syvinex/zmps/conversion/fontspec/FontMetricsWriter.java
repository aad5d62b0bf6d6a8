/*
 * Collects named binary tables in memory and, on close, writes them to a file that starts with the
 * text "DFM ": a fixed header with a checksum, a directory of names and indexes, an offset table,
 * then the table bytes in order. The write methods turn arrays into big-endian bytes and add them
 * either to the main directory or, deflated, to the extended directory. When a base reader is set,
 * close drops entries identical to the base and converts kern tables, so only a delta is written.
 * A writer may hand its main directory to an alternate writer and its extended directory to an
 * extended writer, and close writes those files after its own.
 */
package com.syvinex.zmps.conversion.fontspec;

import com.syvinex.java.util.ConversionException;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitter.KernTable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.Deflater;

public class FontMetricsWriter
{

    /**
     * Sum of the base entry lengths replaced by differing delta entries, accumulated across every
     * writer and never reset here.
     */
    static public int replacementCount = 0;
    /**
     * Bytes written per entry-type suffix (such as "_kern") or "OTHER", summed across all writers
     * whenever a base reader is set.
     */
    static public Hashtable<String, Integer> deltaStats = new Hashtable<String, Integer>();
    private String fileName;
    /**
     * Main tables in insertion order; an entry's position in this list is the index written to the
     * directory. Set to null once close has written it.
     */
    private ArrayList<DirEntry> dir = new ArrayList<DirEntry>();
    /**
     * Deflated tables from writeExtShortArray; written only by closeExt, either of this writer or
     * of a writer that is handed this list.
     */
    private ArrayList<DirEntry> extDir = new ArrayList<DirEntry>();
    /**
     * Receives this writer's dir list object at close, and is then closed with the same checksum.
     */
    FontMetricsWriter alternateFmw;
    /**
     * When set, close compares each entry with the same-named data here and writes only entries
     * that are new or that differ.
     */
    FontMetricsReader baseFmr;
    /**
     * Receives this writer's extDir list at close; its closeExt then writes that list to its own
     * file.
     */
    FontMetricsWriter extendedFmr;
    // Set for a file that always carries one checksum whatever it is closed with (Standard.dfm).
    Long fixedChecksum = null;

    /**
     * One named table; close replaces data in place when it converts a kern table.
     */
    private class DirEntry
    {

        String name;
        byte[] data;

        DirEntry(String p_name, byte[] p_data)
        {
            name = p_name;
            data = p_data;
        }
    }

    FontMetricsWriter(String p_fileName)
    {
        fileName = p_fileName;
    }

    // Stores ints as 16-bit values. Values outside the range (-128K, +128K]
    // are rejected before being truncated to two bytes.
    void writeShortArray(String name, int[] data)
    {
        byte d2[] = new byte[2 * data.length];
        int i, j;

        for (i = 0, j = 0; i < data.length; i++)
        {
            int c = data[i];
            if (c <= -0x20000 || c > 0x20000)
            {
                throw new ConversionException("Stored int out of range");
            }
            // Big-endian: -200 becomes 0xFF 0x38, and 300 becomes 0x01 0x2C.
            d2[j++] = (byte) ((c >> 8) & 0xFF);
            d2[j++] = (byte) (c & 0xFF);
        }
        dir.add(new DirEntry(name, d2));
    }

    // The following is used to read back the kern table for optimization.
    private short[] byte2short(byte[] data)
    {
        short[] ans = new short[data.length / 2];

        int val;
        int j = 0;
        int i;
        for (i = 0; i < ans.length; i++)
        {
            // The shift sign-extends the high byte and the low byte is masked, so 0xFF 0x38 reads
            // back as -256 + 56 = -200. An odd trailing byte is ignored.
            val = data[i * 2] << 8;
            val += 0xFF & data[i * 2 + 1];
            ans[j++] = (short) val;
        }
        return ans;
    }

    /**
     * Stores the given array reference as is, with no conversion or copy.
     */
    void writeByteArray(String name, byte[] data)
    {
        dir.add(new DirEntry(name, data));
    }

    void writeShortArray(String name, short[] data)
    {
        byte d2[] = new byte[2 * data.length];
        int i, j;

        for (i = 0, j = 0; i < data.length; i++)
        {
            int c = data[i];
            d2[j++] = (byte) ((c >> 8) & 0xFF);
            d2[j++] = (byte) (c & 0xFF);
        }
        dir.add(new DirEntry(name, d2));
    }

    /**
     * Packs the values like writeShortArray(short[]), then deflates the result and adds it to
     * extDir, so it appears only in the file that closeExt writes.
     */
    void writeExtShortArray(String name, short[] data)
    {

        byte d2[] = new byte[2 * data.length];
        int i, j;

        for (i = 0, j = 0; i < data.length; i++)
        {
            int c = data[i];
            d2[j++] = (byte) ((c >> 8) & 0xFF);
            d2[j++] = (byte) (c & 0xFF);
        }
        byte[] outdata = deflaterData(d2);
        extDir.add(new DirEntry(name, outdata));
    }

    /**
     * Each char is written as two big-endian bytes, the same layout c2b uses for directory names.
     */
    void writeCharArray(String name, char[] data)
    {
        byte d2[] = new byte[2 * data.length];
        int i, j;

        for (i = 0, j = 0; i < data.length; i++)
        {
            int c = data[i];
            d2[j++] = (byte) ((c >> 8) & 0xFF);
            d2[j++] = (byte) (c & 0xFF);
        }
        dir.add(new DirEntry(name, d2));
    }

    /**
     * Writes only when a stream is given; close and closeExt always pass an open one.
     */
    private void writeT(OutputStream os, byte[] b) throws IOException
    {
        if (os != null)
        {
            os.write(b);
        }
    }

    /**
     * Logs any IOException from closing instead of rethrowing it, so a close failure cannot hide
     * the exception already being handled.
     */
    private void close_finally(FileOutputStream out)
    {
        if (out != null)
        {
            try
            {
                out.close();
            } catch (IOException ex)
            {
                Logger.getLogger(FontMetricsWriter.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

    /**
     * Writes this writer's file, then the extended writer's file, then the alternate's; a failure
     * throws ConversionException before the other two are written. The directory is nulled after
     * writing, so each writer can be closed only once, and a second call fails on the null list.
     */
    void close(long checksum)
    {
        // A fixed checksum overrides the argument, and the overridden value is also what goes to
        // the extended and alternate writers.
        if (fixedChecksum != null)
        {
            checksum = fixedChecksum.longValue();
        }
        if (alternateFmw != null)
        {
            // Shares the list object, not a copy, so the alternate writes the list as the delta
            // pass below leaves it, with entries removed or converted.
            alternateFmw.dir = dir;
        }
        if (extendedFmr != null)
        {
            extendedFmr.extDir = extDir;
        }
        FileOutputStream out = null;
        try
        {
            out = new FileOutputStream(new File(fileName));
            int i, j;
            // The header is the 4-byte tag, a 4-byte int and an 8-byte checksum, 16 bytes in all.
            int hdrSize = 4 + 4 + 8;
            writeT(out, "DFM ".getBytes());
            writeT(out, i2b(104));
            writeT(out, l2b(checksum));

            if (baseFmr != null)
            {
                // remove those guys in dir that match base
                int deltaSize = 0;
                // The index advances only when an entry is kept, because a removal shifts the next
                // entry into position i.
                for (i = 0; i < dir.size();)
                {
                    byte[] baseData;
                    DirEntry de = dir.get(i);
                    baseData = baseFmr.findDataBytes(de.name);
                    if (baseData != null)
                    {
                        boolean matches = false;
                        // Entries count as equal only when their lengths and every byte match.
                        if (baseData.length == de.data.length)
                        {
                            matches = true;
                            for (j = 0; j < baseData.length; j++)
                            {
                                if (baseData[j] != de.data[j])
                                {
                                    matches = false;
                                    break;
                                }
                            }
                        }
                        if (matches)
                        {
                            dir.remove(i);
                            Log.logPrintf(1, "No need for delta entry: %s\n", de.name);
                            continue;
                        } else
                        {
                            Log.logPrintf(1, "****Replacing %d bytes in Standard.dfm,", baseData.length);
                            Log.logPrintf(1, " entry %s\n", de.name);
                            // Counts the base entry's length, not the new entry's.
                            replacementCount += baseData.length;
                        }
                    }
                    // Any kept entry whose name contains "_kern" is read back as shorts and
                    // re-encoded by KernTable, whether or not the base had it; deltaSize uses the
                    // converted length.
                    if (de.name.contains("_kern"))
                    {
                        KernTable kt = new KernTable();
                        byte[] new_kern = kt.convertToDOFormat(this.byte2short(de.data));
                        Log.logPrintf(1, "Converting kern table %d to %d bytes\n",
                                de.data.length, new_kern.length);
                        de.data = new_kern;
                    }
                    Log.logPrintf(1, "Adding/Overriding data for delta entry: %s\n", de.name);
                    deltaSize += de.data.length;

                    i++;
                }
                Log.logPrintf(1, "Total delta size = %d\n", deltaSize);
            }

            // Each directory entry takes 8 + 2 * name length bytes: a length int, an index int and
            // two bytes per char. For example, the names "a_kern" and "b" give 20 + 10 = 30.
            int dirBytes = 0;
            for (i = 0; i < dir.size(); i++)
            {
                DirEntry de = dir.get(i);
                dirBytes += (8 + 2 * de.name.length());
            }

            int entryIndex = 0;
            writeT(out, i2b(dirBytes));
            for (i = 0; i < dir.size(); i++)
            {
                DirEntry de = dir.get(i);
                // The per-entry length leaves out this length field itself and covers the index
                // int plus the name bytes.
                writeT(out, i2b(4 + 2 * de.name.length()));
                writeT(out, i2b(entryIndex));
                for (j = 0; j < de.name.length(); j++)
                {
                    writeT(out, c2b(de.name.charAt(j)));
                }
                entryIndex++;
            }

            // One start offset per entry, plus a final end offset.
            int tableBytes = 4 * dir.size() + 4;
            writeT(out, i2b(tableBytes));

            // The first data offset follows the header, the dirBytes field, the directory, the
            // tableBytes field and the table. With the two example names: 16 + 4 + 30 + 4 + 12 =
            // 66, and data of 10 and 6 bytes gives offsets 66 and 76, with end 82.
            int address = hdrSize + 4 + dirBytes + 4 + tableBytes;
            for (i = 0; i < dir.size(); i++)
            {
                DirEntry de = dir.get(i);
                if (de != null)
                {
                    writeT(out, i2b(address));
                    address += de.data.length;
                }
            }
            // With this end offset, each table's length, the last one included, equals the next
            // offset minus its own.
            writeT(out, i2b(address));
            for (i = 0; i < dir.size(); i++)
            {
                DirEntry de = dir.get(i);

                writeT(out, de.data);
                // Log each table and accumulate its size per entry type.

                if (baseFmr != null)
                {
                    // Scans back to the last underscore. The suffix from there, such as "_kern"
                    // from "Arial_kern", is the stats key, and a name without one is counted as
                    // "OTHER".
                    for (j = de.name.length() - 1; j >= 0 && de.name.charAt(j) != '_'; j--)
                    {
                    }
                    ;
                    String entryType;
                    if (j >= 0)
                    {
                        entryType = de.name.substring(j);
                    } else
                    {
                        entryType = "OTHER";
                    }
                    Log.logPrintf(1, "Writing %d ", de.data.length);
                    Log.logPrintf(1, "%s ", de.name);
                    Log.logPrintf(1, "%s\n", entryType);
                    Integer total1 = deltaStats.get(entryType);
                    int total1Val = total1 == null ? 0 : total1.intValue();
                    Integer total2 = new Integer(de.data.length + total1Val);
                    deltaStats.put(entryType, total2);
                }

            }


            // Nulls only this writer's reference; an alternate that holds the same list still has
            // it.
            dir = null;

            close_finally(out);
        } catch (RuntimeException re)
        {
            close_finally(out);
            // Every failure, including one while opening the file, is rethrown as
            // ConversionException carrying only the message text.
            throw new ConversionException(re.toString());
        } catch (Exception e)
        {
            close_finally(out);
            throw new ConversionException(e.toString());
        }
        if (extendedFmr != null)
        {
            extendedFmr.closeExt(checksum);
        }
        if (alternateFmw != null)
        {
            alternateFmw.close(checksum);
        }

    }

    /**
     * Writes extDir in the same layout as close, with no delta pass and no kern conversion. Stats
     * are gathered only when this writer has a base reader. Like close, it nulls its list, so it
     * runs only once.
     */
    void closeExt(long checksum)
    {
        FileOutputStream out = null;
        try
        {
            out = new FileOutputStream(new File(fileName));
            int i, j;
            int hdrSize = 4 + 4 + 8;
            writeT(out, "DFM ".getBytes());
            writeT(out, i2b(104));
            writeT(out, l2b(checksum));

            int dirBytes = 0;
            for (i = 0; i < extDir.size(); i++)
            {
                DirEntry de = extDir.get(i);
                dirBytes += (8 + 2 * de.name.length());
            }

            int entryIndex = 0;
            writeT(out, i2b(dirBytes));
            for (i = 0; i < extDir.size(); i++)
            {
                DirEntry de = extDir.get(i);
                writeT(out, i2b(4 + 2 * de.name.length()));
                writeT(out, i2b(entryIndex));
                for (j = 0; j < de.name.length(); j++)
                {
                    writeT(out, c2b(de.name.charAt(j)));
                }
                entryIndex++;
            }

            int tableBytes = 4 * extDir.size() + 4;
            writeT(out, i2b(tableBytes));

            int address = hdrSize + 4 + dirBytes + 4 + tableBytes;
            for (i = 0; i < extDir.size(); i++)
            {
                DirEntry de = extDir.get(i);
                if (de != null)
                {
                    writeT(out, i2b(address));
                    address += de.data.length;
                }
            }
            writeT(out, i2b(address));
            for (i = 0; i < extDir.size(); i++)
            {
                DirEntry de = extDir.get(i);

                writeT(out, de.data);
                // Log each table and accumulate its size per entry type.

                if (baseFmr != null)
                {
                    for (j = de.name.length() - 1; j >= 0 && de.name.charAt(j) != '_'; j--)
                    {
                    }
                    ;
                    String entryType;
                    if (j >= 0)
                    {
                        entryType = de.name.substring(j);
                    } else
                    {
                        entryType = "OTHER";
                    }
                    Log.logPrintf(1, "Writing %d ", de.data.length);
                    Log.logPrintf(1, "%s ", de.name);
                    Log.logPrintf(1, "%s\n", entryType);
                    Integer total1 = deltaStats.get(entryType);
                    int total1Val = total1 == null ? 0 : total1.intValue();
                    Integer total2 = new Integer(de.data.length + total1Val);
                    deltaStats.put(entryType, total2);
                }

            }


            extDir = null;

            close_finally(out);
        } catch (RuntimeException re)
        {
            close_finally(out);
            throw new ConversionException(re.toString());
        } catch (Exception e)
        {
            close_finally(out);
            throw new ConversionException(e.toString());
        }
    }

    /**
     * Compresses with a default Deflater (zlib format), draining the output in 1 KB chunks until
     * the stream is finished. Returns null after printing a message to stderr if an exception
     * occurs.
     */
    private byte[] deflaterData(byte[] data)
    {
        Deflater deflater = new Deflater();
        deflater.setInput(data);

        ByteArrayOutputStream outputStream =
                new ByteArrayOutputStream(data.length);

        // finish must come before the loop, or finished() never becomes true for this single
        // input.
        deflater.finish();
        byte[] buffer = new byte[1024];
        int count = 0;
        try
        {
            while (!deflater.finished())
            {
                count = deflater.deflate(buffer);
                outputStream.write(buffer, 0, count);
            }
            deflater.end();
            outputStream.close();
            return outputStream.toByteArray();
        } catch (Exception ex)
        {
            System.err.println("deflaterData format error!\n");
        }

        return null;
    }

    /**
     * Big-endian, most significant byte first, as in i2b and c2b.
     */
    private byte[] l2b(long in)
    {
        byte out[] = new byte[8];
        out[0] = (byte) ((in >> 56) & 0xff);
        out[1] = (byte) ((in >> 48) & 0xff);
        out[2] = (byte) ((in >> 40) & 0xff);
        out[3] = (byte) ((in >> 32) & 0xff);
        out[4] = (byte) ((in >> 24) & 0xff);
        out[5] = (byte) ((in >> 16) & 0xff);
        out[6] = (byte) ((in >> 8) & 0xff);
        out[7] = (byte) (in & 0xff);
        return out;
    }

    private byte[] i2b(int in)
    {
        byte out[] = new byte[4];
        out[0] = (byte) ((in >> 24) & 0xff);
        out[1] = (byte) ((in >> 16) & 0xff);
        out[2] = (byte) ((in >> 8) & 0xff);
        out[3] = (byte) (in & 0xff);
        return out;
    }

    private byte[] c2b(char in)
    {
        byte out[] = new byte[2];
        out[0] = (byte) ((in >> 8) & 0xff);
        out[1] = (byte) (in & 0xff);
        return out;
    }

    /**
     * Returns the output file name given to the constructor.
     */
    @Override
    public String toString()
    {
        return fileName;

    }
}
