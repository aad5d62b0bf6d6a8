/*
 * Opens a DFM font metrics file from the resources or from a path that DOSettings supplies, checks
 * its header, and keeps its directory of named entries plus a table of segment offsets. A lookup
 * searches the directory by name, ignoring case, and reads the bytes between one segment offset
 * and the next. It inflates them when the input path contains Extended.dfmz, and on a miss falls
 * back to baseFmr and then extendedFmr. The typed accessors turn the raw bytes into big-endian
 * 16-bit arrays, and the file stays open for later seeks.
 */
package com.syvinex.zmps.conversion.fontspec;

import com.syvinex.java.util.ConversionException;
import com.syvinex.java.util.SeekableInput;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.InstallationErrorException;
import com.syvinex.zmps.conversion.Log;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.zip.Inflater;

public class FontMetricsReader {
	
	private String resourceName = null;
	private SeekableInput inFile = null;
	public  FontMetricsReader baseFmr;
	public  FontMetricsReader extendedFmr;
	/**
	 * One directory record: an entry name and the index of its segment in addresses.
	 */
	private class DirEntry {
		
		String name;
		int segment;
		
	}
	
	
	
	private ArrayList<DirEntry> dir = new ArrayList<DirEntry>();
	/**
	 * Segment start offsets; segment i spans from addresses[i] up to addresses[i+1].
	 */
	private int[] addresses;
	/**
	 * Reads a DFM font metrics file. Lookups that miss in this file
	 * fall back to baseFmr and then to extendedFmr.
	 * @param fileName
	 * @param isRes
	 * @param checksumNeeded
	 */
	
	public  FontMetricsReader(String fileName,boolean isRes,long checksumNeeded) {
		init(fileName, isRes,checksumNeeded);
	}

	/**
	 * A missing file whose name contains Extended.dfmz leaves inFile null and returns early with
	 * an empty directory, so lookups on that reader only reach its fallbacks; any other missing
	 * file raises InstallationErrorException.
	 */
	private void init(String fileName,boolean isRes,long checksumNeeded) {
		try {
			if (fileName != null) {
				String fontMetricsFile = "fonts/Metrics/" + fileName;					
				if (isRes) {
					resourceName = fontMetricsFile;
					if (fileName.contains("Extended.dfmz")) {
						inFile = SeekableInput.openResource(resourceName, false);
						if (inFile == null)
							return; // the extended file is optional
					}
					else {
						inFile = SeekableInput.openResource(resourceName, true);
					}
				}
				else {
					String pathName = DOSettings.getPathToResource(fontMetricsFile);
					if (pathName == null) {
						if (fileName.contains("Extended.dfmz"))
							return; // the extended file is optional
						throw new InstallationErrorException("FontMetrics inFile is null for fontMetricsFile %s" + fontMetricsFile);
					}
					if (pathName.contains("Extended.dfmz")) {
						inFile = SeekableInput.openFile(pathName, false);
						if (inFile == null)
							return;
					}
					else {
						inFile = SeekableInput.openFile(pathName, true);
					}
				}
			}
			// read header
			byte[] data = new byte[20];
			if (inFile == null)
				throw new InstallationErrorException("FontMetrics inFile is null for resourceName %s" + resourceName);
			// The header holds the magic at offset 0, the version at 4, the checksum as a
			// big-endian long at 8 and the directory size at 16; the version must be 104 and the
			// checksum must equal checksumNeeded.
			inFile.readFully(data, 0, 20);
			String magic = new String(data,0,4);
			if (!magic.equals("DFM "))
				throw new InstallationErrorException("Bad DFM magic number");
			int version = b2i(data,4);
			if (version != 104)
				throw new InstallationErrorException("Bad DFM version number");
			long checksum = b2l(data,8);
			if (checksum != checksumNeeded)
				throw new InstallationErrorException("DFM checksum mismatch. Got "
			           + String.format("0x%x", new Long(checksum))
			           + "; expected: "
			           + String.format("0x%x", new Long(checksumNeeded)));
			// read directory
			int dirSize = b2i(data,16);
			data = new byte[dirSize];
			inFile.readFully(data, 0, dirSize);
			int p = 0;
			while (p < dirSize) {
				// Each record is a 4-byte size, a 4-byte segment index and big-endian 16-bit name
				// characters; the size counts the index and the name, so a size of 12 means
				// (12-4)/2 = 4 characters, and the next record starts 16 bytes later.
				int hSize = b2i(data,p);
				DirEntry de = new DirEntry();
				de.segment = b2i(data,p+4);
				int cCount = (hSize-4)/2;
				de.name = b2S(data,p+8,cCount);
				dir.add(de);
				p += 4 + hSize;
			}
			// A fresh buffer: the directory of a delta file with no entries is empty.
			data = new byte[4];
			// A 4-byte length precedes the offset table, which is read as tableSize/4 big-endian
			// ints.
			inFile.readFully(data, 0, 4);
			int tableSize = b2i(data,0);
			data = new byte[tableSize];
			addresses = new int[tableSize/4];
			inFile.readFully(data, 0, tableSize);
			p = 0;
			for (int i = 0; p < tableSize; p += 4)
				addresses[i++] = b2i(data,p);
			
		}
		catch(InstallationErrorException iee) {
			throw iee;
		}
		catch(RuntimeException re) {
			throw new ConversionException(re.toString(),re);
		}
		catch(Exception e) {
			if (e instanceof ConversionException)
				throw (ConversionException)e;
			throw new ConversionException(e.toString(),e);
		}
	}

	/**
	 * Inflates the whole input in 1 KB steps into a stream sized at three times the input; any
	 * inflater error is logged and null is returned.
	 */
	private byte[]  inflaterData (byte []ans) {

		// Decompress the bytes
		Inflater decompresser = new Inflater();
        decompresser.setInput(ans);
        int InflaterFudge = 3;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(ans.length * InflaterFudge);
        byte[] buffer = new byte[1024];
        try {
            while (!decompresser.finished()) {
                int count = decompresser.inflate(buffer);
                outputStream.write(buffer, 0, count);
            }
            decompresser.end();
            outputStream.close();
          return outputStream.toByteArray();
        } catch (Exception ex) {
            Log.logPrintf(1,"inflaterData format error!\n");
        }
        return null;
	}
	
	private byte[] findData(String findName) {
		for (int i = 0; i < dir.size(); i++) {
			DirEntry de = dir.get(i);
			// The first name match wins; a read failure on a matched name throws instead of
			// falling back.
			if (de.name.equalsIgnoreCase(findName)) {
				try {
					int foundAddress = addresses[de.segment];
					int foundSize = addresses[de.segment+1] - foundAddress;
					byte[] ans = new byte[foundSize];
	
					inFile.seek(foundAddress);
					inFile.readFully(ans, 0, foundSize);
					if (inFile.inputPath.contains("Extended.dfmz")) {
						// the extended file is compressed in the DFM file
						ans = inflaterData(ans);
					}
	
					return ans;
					
				}
				catch (Exception e) {
					throw new ConversionException("Font metric data missing for "+findName,e);
				}
			}
		}
		// The search moves on only when no entry here matches: baseFmr's result is used if it is
		// not null, and otherwise whatever extendedFmr returns, and each of those may chain
		// through its own fallbacks.
		if (baseFmr != null) {
			byte [] ans = baseFmr.findData(findName);
			if (ans != null)
				return ans;
		}
		if (extendedFmr != null){
			return extendedFmr.findData(findName);
		}
		return null;
	}
		
	public int[] findDataInts16(String findName) {
		byte [] raw = findData(findName);
		if (raw == null)
			return null;
		int [] ans = new int[raw.length/2];
		int p = 0;
		for (int i = 0; i < ans.length; i++) {
			// Bytes are paired big-endian and masked, so 0xFF 0xFE gives 65534 rather than -2; an
			// odd trailing byte is dropped.
			int val = b2s(raw,p);  // signed read
			ans[i] = val&0xffff;    // coerced to integer for unsigned
			p += 2;
		}
		return ans;
	}

	public short[] findDataShorts(String findName) {
		byte [] raw = findData(findName);
		if (raw == null)
			return null;
		short [] ans = new short[raw.length/2];
		int p = 0;
		for (int i = 0; i < ans.length; i++) {
			ans[i] = b2s(raw,p);
			p += 2;
		}
		return ans;
	}

	public char[] findDataChars(String findName) {
		byte [] raw = findData(findName);
		if (raw == null)
			return null;
		char [] ans = new char[raw.length/2];
		int p = 0;
		for (int i = 0; i < ans.length; i++) {
			// Casting the signed short to char yields the same unsigned 16-bit value.
			ans[i] = (char)b2s(raw,p);
			p += 2;
		}
		return ans;
	}
	
	public byte[] findDataBytes(String findName) {
		return findData(findName);
	}

	/**
	 * Throws ConversionException unless both arrays have the same length and equal elements in
	 * order.
	 */
	public void mustMatch(short[] d1, short[] d2) {
		if (d1.length != d2.length)
			throw new ConversionException("Didn't match");
		for (int i = 0; i < d1.length; i++)
			if (d1[i] != d2[i])
				throw new ConversionException("Didn't match");
		
	}
	public void mustMatch(char[] d1, char[] d2) {
		if (d1.length != d2.length)
			throw new ConversionException("Didn't match");
		for (int i = 0; i < d1.length; i++)
			if (d1[i] != d2[i])
				throw new ConversionException("Didn't match");
		
	}
	/**
	 * Reads the eight bytes at p as a big-endian long.
	 */
	private long b2l(byte[]raw, int p) {
		long out =  (0xffL & raw[p++]);
		out <<= 8;
		out |=  (0xffL & raw[p++]);
		out <<= 8;
		out |=  (0xffL & raw[p++]);
		out <<= 8;
		out |=  (0xffL & raw[p++]);
		out <<= 8;
		out |=  (0xffL & raw[p++]);
		out <<= 8;
		out |=  (0xffL & raw[p++]);
		out <<= 8;
		out |=  (0xffL & raw[p++]);
		out <<= 8;
		out |=  (0xffL & raw[p  ]);
		return out;
	}
	
	
	private int b2i(byte[]raw, int p) {
		int out =  (0xff & raw[p++]);
		out <<= 8;
		out |= (0xff & raw[p++]);
		out <<= 8;
		out |= (0xff & raw[p++]);
		out <<= 8;
		out |= (0xff & raw[p  ]);
		return out;
	}
	

	/**
	 * The first byte becomes the high half, so the bytes 0x01 0x02 give 258.
	 */
	private short b2s(byte[]raw, int p) {
		short out =  (short)(0xff & raw[p++]);
		out <<= 8;
		out |= 0xff & raw[p];
		return out;
	}

	/**
	 * Reads cCount big-endian 16-bit code units, starting at p.
	 */
	private String b2S(byte[]raw, int p, int cCount) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < cCount; i++) {
			int c = (raw[p++] << 8) & 0xff00;
			c += raw[p++] & 0xff;
			sb.append((char)c);
		}
		return sb.toString();
	}
	
	@Override
	public String toString() {
		return inFile.toString();
		
	}
}
