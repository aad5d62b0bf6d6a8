/*
 * Parses a compound binary file from a stream: it checks the header, loads the FAT sectors into
 * one byte array and follows FAT and DIF sectors to build the sector chain. It then reads the
 * directory entries and walks their sibling/child tree to give each stream a path. It also builds
 * the mini-sector chain. openStream matches a path and returns a WBFStream, which resolves its
 * offsets through sectChain or miniChain and through s_miniData.
 */
package com.syvinex.zmps.conversion.parser;

import com.syvinex.java.util.ConversionException;
import com.syvinex.java.util.InvalidFormatException;
import com.syvinex.zmps.conversion.Log;

import java.io.IOException;
import java.io.InputStream;

/**
 * WBFDoc represents the top-level WordBasic document stream.
 * This is used to obtain a sequence of individual WBFStream objects.
 */
public class WBFDoc extends WindowsBinaryFile
{
	public String in_name;
	/**
	 * Holds the header followed by as many sectors as the FAT can describe; bytes past size stay
	 * zero.
	 */
	byte[] data; // entire MS-Word document stream
	int size;
	/**
	 * Each entry gives the next sector index of a chain; WBFStream stops following a chain at a
	 * negative entry.
	 */
	int[] sectChain;
	int[] miniChain;
	private int[] dirAddresses;
	private String[] streamNames;
	private String[] streamPaths;
	private WBFStream s_dir;
	private WBFStream s_mini;
	/**
	 * Special parent stream to retrieve the raw data of all mini-streams (s_miniData).
	 */
	WBFStream s_miniData;
	private int dirCount;
	/**
	 * log2 of the sector size, read from header offset 30; 9 means 512-byte sectors.
	 */
	int sectShift;
	int sectSize;
	int miniShift;
	int miniSize;

	public WBFDoc(InputStream in) throws InvalidFormatException
	{
		final int HEADER_SIZE = 512;
		int i;

		try
		{
			// STEP 1: Read in full header.
			data = new byte[HEADER_SIZE];
			if (in.readNBytes(data, 0, HEADER_SIZE) != HEADER_SIZE)
				throw new IOException("Read of 512 byte header failed");

			// STEP 2: Verify OLE2 Compound Binary file signature
			// (header words are read little-endian)
			// D0CF11E0 A1B11AE1 = Compound Binary
			// "{\rt" = RTF
			int m0 = getInt(0);
			int m1 = getInt(4);
			Log.logPrintf(2, "Magic number %x %x\n", m0, m1);
			if (m0 != 0xE011CFD0 || m1 != 0xE11AB1A1)
			{
				if (m0 == 0x74725C7B)
					throw new InvalidFormatException("Unsupported RTF format");
				throw new InvalidFormatException("Not a Windows Compound Binary file");
			}
	
			// STEP 3: Parse header
			sectShift = getShort(30);
			// These bounds keep 1 << shift a positive int.
			if (sectShift < 2 || sectShift > 30)
				throw new InvalidFormatException("Invalid sector size");
			sectSize = 1 << sectShift;
			if (sectSize != 512)
				Log.logPrintf(2, "!!! Unusual sector size=%d; proceeding...\n", sectSize);
			miniShift = getShort(32);
			if (miniShift < 0 || miniShift > 30)
				throw new InvalidFormatException("Invalid mini-sector size");
			miniSize = 1 << miniShift;
			if (miniSize != 64)
				Log.logPrintf(2, "!!! Unusual mini-sector size=%d; proceeding...\n", miniSize);
			int fatSectCt = getInt(44);
			// Each FAT sector holds sectSize/4 four-byte entries, and each entry covers one
			// sector; with 512-byte sectors that is 128 * 512 = 65536 bytes.
			long bytesPerFatSect = (long) (sectSize/4) * sectSize;
			// This bound keeps HEADER_SIZE + fatByteCt within int range.
			if (fatSectCt < 0 || fatSectCt > (Integer.MAX_VALUE - HEADER_SIZE) / bytesPerFatSect)
				throw new InvalidFormatException("Invalid FAT sector count");
			
			// STEP 4: Read in all FAT sectors.
			int fatByteCt = (int) (fatSectCt * bytesPerFatSect);
			Log.logPrintf(2, "Allocating %d bytes for %d FAT data\n", fatByteCt, fatSectCt);
			byte[] data2 = new byte[HEADER_SIZE + fatByteCt];
			for (i = 0; i < HEADER_SIZE; i++)
				data2[i] = data[i];
			data = data2;

			Log.logPrintf(2, "Reading %d bytes...\n", HEADER_SIZE + in.available());
			// Reading stops as soon as available() reports nothing, so size can be less than
			// data.length.
			while (i < data2.length)
			{
				int avail = in.available();
				if (avail <= 0)
					break;
				int rdsz = avail;
				if (rdsz > data2.length - i)
					rdsz = data2.length - i;
				int n = in.read(data, i, rdsz);
				if (n < 0)
					break;
				i += n;
			}
			size = i;

			// STEP 5: Create FAT sector array
			sectChain = new int[fatSectCt * (sectSize/4)];
			int chain_i = 0;
			int fsi = 0;
			// The header lists the first 109 FAT sector numbers from offset 76 (76 + 109*4 = 512).
			// Sector n starts at 512 + n*sectSize because sector 0 follows the header.
			while (fsi < 109 && fsi < fatSectCt)
			{
				int fat_sect = getInt(76 + (4*fsi));
				int fat_offset = HEADER_SIZE + (sectSize*fat_sect);
				for (i = 0; i < sectSize/4; i++)
				{
					int index = chain_i++;
					int value = getInt(fat_offset + i*4);
					sectChain[index] = value;
					
				}
				fsi++;
			}

			// STEP 6: Add DIF sector array
			int sectDif = getInt(68);
			// Any remaining FAT sector numbers come from a chain of DIF sectors. Each DIF sector
			// supplies up to 127 numbers, and the int at offset 508 gives the next DIF sector.
			while (fsi < fatSectCt)
			{
				Log.logPrintf(2, "Reading DIF sector 0x%x\n", sectDif);
				int dif_offset = HEADER_SIZE + (sectSize*sectDif);
				int dif_i = 0;
				while (dif_i < 127 && fsi < fatSectCt)
				{				
					int fat_sect = getInt(dif_offset + (4*dif_i));
					if( fat_sect < 0) {
						throw new InvalidFormatException("Corrupt FAT file");
					}
					int fat_offset = HEADER_SIZE + (sectSize*fat_sect);
					for (i = 0; i < sectSize/4; i++)
					{						
							int index = chain_i++;
							int value = getInt(fat_offset + (i*4));
							sectChain[index] = value;
					}
					fsi++;
					dif_i++;
				}
				sectDif = getInt(dif_offset + 508);
			}
			Log.logPrintf(2, "Final DIF sector 0x%x\n", sectDif);

			// STEP 7: Initialize directory sector array
			s_dir = new WBFStream(this, getInt(48), false, null);
			// Directory entries are 128 bytes each. The directory size is counted in whole
			// sectors, so unused trailing entries are included in dirCount.
			dirCount = s_dir.size / 128;
			dirAddresses = new int[dirCount];
			streamNames = new String[dirCount];
			streamPaths = new String[dirCount];
			for (int di = 0; di < dirCount; di++)
				dirAddresses[di] = s_dir.getOffset(di*128);
			for (int s = 0; s < dirCount; s++)
			{
				int dirAddress = dirAddresses[s];
				getInt(dirAddress+120);
				// Entry 0 is always named "Root Entry", whatever name it stores.
				int nmsz = getShort(dirAddress+64);
				if (s == 0)
					streamNames[0] = "Root Entry";
				else
				{
					streamNames[s] = getString16c(dirAddress, nmsz);
					if (streamNames[s].length() > 256)
						throw new InvalidFormatException("streamNames longer than 256");
				}
			}
			
			// STEP 8: Traverse directory tree, recording all stream names.
			traverse(0, "");
			
			// STEP 9: Get data for s_miniData
			int doc_offset = dirAddresses[0];
			// The root entry's start sector locates the container of all mini-streams. It must be
			// set before any mini WBFStream is built, because those map their offsets through
			// s_miniData.
			int _sectStart = getInt(doc_offset+116);
			s_miniData = new WBFStream(this, _sectStart, false, null);
			
			// STEP 10: Retrieve miniSector array
			s_mini = new WBFStream(this, getInt(60), false, null);
			int miniSectCt = getInt(64);
			// The mini FAT starts at the sector given at header offset 60, with its sector count
			// at offset 64. The count may not exceed the sectors in that chain.
			if (miniSectCt < 0 || miniSectCt > s_mini.size / sectSize)
				throw new InvalidFormatException("Invalid mini FAT sector count");
			int miniChainCt = (sectSize/4) * miniSectCt;
			miniChain = new int[miniChainCt];			
			for (int msi = 0; msi < miniChainCt; msi++)
				miniChain[msi] = s_mini.getInt(msi*4);
		}
		catch (IOException e)
		{
			// I/O failures are rethrown as unchecked ConversionException.
			throw new ConversionException(e.toString(), e);
		}
	}
	
	/**
	 * Recursively assigns paths. The child (entry offset 76) gets dir + name + "/", while the left
	 * and right siblings (offsets 68 and 72) share dir. A negative index means no entry, and an
	 * index past dirCount throws. Entries that are never reached keep a null path, so openStream
	 * skips them.
	 */
	private void traverse(int s, String dir)
	{	
		if( s < 0 ) {
			// stream does not exist.
			return;
		}
		if( s >= 0 && s < streamPaths.length) {
			String path = dir + streamNames[s] + "";
			streamPaths[s] = path;
			int dirAddress = dirAddresses[s];
			int _secStart = 0;
			_secStart = getInt(dirAddress+116);
			int _ulSize = getInt(dirAddress+120);
			int type = getByte(dirAddress+66);
			int left = getInt(dirAddress+68);
			int right = getInt(dirAddress+72);		
			int child = getInt(dirAddress+76);
			
			Log.logPrintf(2, "Stream %d: S/Sz:%d/%d  ", s, _secStart, _ulSize);
			Log.logPrintf(2, "T:%d L:%d R:%d C:%d  ", type, left, right, child);
			Log.logPrintf(2, "%s \n", path);
			
			traverse(child, dir+streamNames[s]+"/");
			traverse(left, dir);
			traverse(right, dir);
		
		}
		else {
			throw new InvalidFormatException("Corrupt FAT file");
		}
	}
	

	/**
	 * Open a stream for the specified path.
	 * @param name Specifies full stream path relative to the
	 *   root WordBasic document stream.  Ex: "TblData/Text"
	 */
	public WBFStream openStream(String name)
	{
		// Matching ignores case; for example, "TblData/Text" is looked up as "Root
		// Entry/TblData/Text".
		String path = "Root Entry/" + name;
		for (int s = 0; s < dirCount; s++)
		{
			boolean valid = false;
			valid = (streamPaths[s] != null &&
								 streamPaths[s].equalsIgnoreCase(path));

			if (!valid) continue;
			
			// Streams smaller than the cutoff at header offset 56 live in mini sectors. The root
			// entry never does, because its sectors hold the mini-stream data itself.
			int _ulMiniSectorCutoff = getInt(56);
			int doc_offset = dirAddresses[s];
			int _sectStart = getInt(doc_offset+116);
			int _ulSize = getInt(doc_offset+120);
			WBFStream ans;
			if (s != 0 && _ulSize < _ulMiniSectorCutoff)
				ans = new WBFStream(this, _sectStart, true, name);
			else
				ans = new WBFStream(this, _sectStart, false, name);
			// The constructor sizes the stream in whole sectors; this replaces that value with the
			// stored byte length.
			ans.size = _ulSize;
			
			return ans;
		}
		// Returns null when no stream path matches.
		return null;
	}
	
	/**
	 * byte[] data is the entire content of this document.
	 */
	public int getOffset(int i)
	{
		// Offsets map to themselves, because data holds the whole file from its first byte.
		return i;
	}

	public int getByte(int offset)
	{
		int i = getOffset(offset);
		// An offset outside data reads as 0 instead of throwing.
		if( i < 0 || (i > data.length - 1)) { //out of range
			return 0;
		}
		int ans = data[i];
		return 0xFF & ans;
	}
}
