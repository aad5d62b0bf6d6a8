package com.syvinex.java.util;

import com.syvinex.zmps.conversion.DOSettings;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.Vector;

/**
 * Almost like RandomAccessFile, but able to read data from internal Java object.
 * 
 * Present implementation utilizes a shared list of instances. Each instance is associated either with file or with resource 
 */
public class SeekableInput
{
	/** Data source name. */
	public String inputPath;
	
	/**
	 * Shared registry of opened sources; closed entries become null instead of being removed, so
	 * indexes stay valid during jobEnd().
	 */
	private static Vector<SeekableInput> list = new Vector<SeekableInput>();
	/** Java array if this instance reads data from Java array */
	public byte[] myByteArray;
	private String resourceName = null; 
	private String customFileName = null;		// Handling custom font file path
		
	private DataInputStream inputStream;
	private RandomAccessFile raf;
	/** Offset within data source, where next read operation will start */
	private int currentOffset = 0;			// Location where input currently posits
	/** Temporary buffer for scalar data */
	private byte[] buf = new byte[4];
	
	/** System instances are utilized to access data bases and should not be closed. */
	public boolean system = false;			// When 'true', this SeekableInput is utilized to access DO System. It should not be 'closed' at end of job.
	
	SeekableInput()
	{
	}

	/**
	 * Matches by resource name or by inputPath, so file paths are found here too.
	 */
	private static SeekableInput lookupByResourceName(String resourceName)
	{
		for (int i = 0; i < list.size(); i++)
		{
			SeekableInput si = list.get(i);
			if (si != null)
			{
				if (si.resourceName != null && si.resourceName.equals(resourceName))
					return si;
				else if (si.inputPath != null && si.inputPath.equals(resourceName))
					return si;
			}
		}
		return null;
	}
	
	
	private static SeekableInput lookupByCustomFileName(String customFileName)
	{
		for (int i = 0; i < list.size(); i++)
		{
			SeekableInput si = list.get(i);
			if (si != null)
			{
				if (si.customFileName != null && si.customFileName.equals(customFileName))
					return si;
				else if (si.inputPath != null && si.inputPath.equals(customFileName))
					return si;
			}
		}
		return null;
	}
	
	/**
	 * Nulls only the first matching slot of this source.
	 */
	private void removeResource()
	{
		for (int i = 0; i < list.size(); i++)
		{
			SeekableInput si = list.get(i);
			if (si != null){
				if(si.resourceName != null && resourceName != null && si.resourceName.equals(resourceName))
				{
					list.set(i, null);
					return;
				}
				else if(si.inputPath != null && inputPath != null && si.inputPath.equals(inputPath))
				{
					list.set(i, null);		
					return;
				}				
			}
		}
	}

	/**
	 * Opens SeekableInput, associated with file
	 * @param filePath inputPath path
	 * @param required When 'true' and the inputPath does not exist, ConversionException will be thrown
	 * @return Existing or newly created SeekableInput instance, null if there is no inputPath on filePath
	 */
	public static SeekableInput openFile(String filePath, boolean required)
	{
		File f = new File(filePath);
		
		String fPath = f.getPath();
		SeekableInput ans = lookupByResourceName(fPath);
		if (ans != null)
		{
			ans.seek(0);
			return ans;
		}
		
		if (f.exists())
		{
			try {
				// Open failures are swallowed; with 'required' false the caller just gets null.
				RandomAccessFile rif = new RandomAccessFile(f,"r");
				ans = new SeekableInput();
				ans.inputPath = fPath;
				ans.raf = rif;
				list.add(ans);
			} catch (Exception e) {
			}
		}
		
		if (required && ans == null)
			throw new ConversionException("Missing required resource \"" + filePath + "\"");
		
		return ans;
	}
	
	/**
	 * Opens SeekableInput, associated with resource
	 * @param resourceName Resource name
	 * @param required When 'true' and the resource does not exist, ConversionException will be thrown
	 * @return Existing or newly created SeekableInput instance, null if there is no resource 'resourceName'
	 */
	public static SeekableInput openResource(String resourceName, boolean required)
	{
		SeekableInput ans = lookupByResourceName(resourceName);
		if (ans != null)
		{
			ans.seek(0);
			return ans;
		}
		
		InputStream is = DOSettings.getResourceAsStream(resourceName, required);
		if (is != null)
		{
			ans = new SeekableInput();
			ans.inputPath = resourceName;
			ans.resourceName = resourceName;
			ans.inputStream = new DataInputStream(is);
			if (ans.inputStream != null)
				list.add(ans);
		}

		if (required && ans == null)
			throw new ConversionException("Missing required resource \"" + resourceName + "\"");
		
		return ans;
	}

	
	/**
	 * Opens SeekableInput, associated with custom inputPath, which is handled by ttfFileName option.
	 * @param ttfFileName TTF file name (customFileName path)
	 * @param required When 'true' and the inputPath does not exist, ConversionException will be thrown
	 * @return Existing or newly created SeekableInput instance, null if there is no inputPath on custom path
	 */
	public static SeekableInput openResourceCustom(String ttfFileName, boolean required)
	{
		SeekableInput ans = lookupByCustomFileName(ttfFileName);
		if (ans != null)
		{
			ans.seek(0);
			return ans;
		}
		
		InputStream is = null;
		try
		{
			is = new FileInputStream(ttfFileName);
		}
		catch (FileNotFoundException e)
		{
			if (required)
				throw new ConversionException("Missing required resource \"" + ttfFileName + "\"");
		}
		if (is != null)
		{
			ans = new SeekableInput();
			ans.inputPath = ttfFileName;
			ans.customFileName = ttfFileName;
			
			ans.inputStream = new DataInputStream(is);
			if (ans.inputStream != null)
				list.add(ans);
		}

		if (required && ans == null)
			throw new ConversionException("Missing required resource \"" + ttfFileName + "\"");
		
		return ans;
	}

	/**
	 * Opens SeekableInput, associated with Java byte array.
	 * @param data Byte array to associate with this instance.
	 * @return New SeekableInput instance, associated with 'data'
	 */
	public static SeekableInput openArray(byte[] data)
	{
		SeekableInput ans = new SeekableInput();
		ans.myByteArray = data;
		ans.currentOffset = 0;
		return ans;
	}

	/**
	 * Sets position for next read operation.
	 * @param desiredOffset Desired offset
	 */
	public void seek(int desiredOffset)
	{
		if (myByteArray != null)
		{
			this.currentOffset = desiredOffset;
			return;
		}
		try
		{
			if (resourceName != null)
			{
				// Streams cannot rewind, so a backward seek re-opens and skips from zero.
				if (desiredOffset < currentOffset)
				{
					inputStream.close();
					inputStream = new DataInputStream(DOSettings.getResourceAsStream(resourceName, true));
					currentOffset = 0;
				}
				if (desiredOffset > currentOffset)
				{
					inputStream.skipBytes(desiredOffset - currentOffset);
				}
			}
			else if (customFileName != null) 
			{
				if (desiredOffset < currentOffset)
				{
					inputStream.close();
					try { 
						inputStream = new DataInputStream(new FileInputStream(customFileName));
					} catch (Exception e) {
						 throw new ConversionException("Can't re-open file in SeekableInput"); 						 
					}
					currentOffset = 0;
				}
				if (desiredOffset > currentOffset)
				{
					inputStream.skipBytes(desiredOffset - currentOffset);
				}					
			}
			else
			{
				// File sources use the real file position.
				raf.seek(desiredOffset);
			}
			this.currentOffset = desiredOffset;
		}
		catch (Exception e)
		{
			throw new ConversionException(e.toString(), e);
		}
	}

	/** Reads fixed count of bytes. Low level primitive, used for implementing higher level read functions. */
	public void readFully(byte[] buf, int bufOffset, int len)
	{
		// For array sources, overrun of either buffer throws, and bytes read before the overrun
		// are already copied and counted.
		if (bufOffset < 0 || len < 0)
			throw new ConversionException("Invalid SeekableInput parameters");
		if (this.myByteArray != null){
			while (len > 0) 
			{
				if (bufOffset >= buf.length || this.currentOffset >= this.myByteArray.length)
					throw new ConversionException("Buffer overrun in SeekableInput");
				
				buf[bufOffset++] = this.myByteArray[this.currentOffset++];
				len--;
			}
			return;

		}
		try
		{
			if (resourceName != null || customFileName != null) // special case
			{
				// read() may return fewer bytes, so loop until 'len' is done; zero or end of
				// stream throws.
				while (len > 0) {
					int rslt = inputStream.read(buf, bufOffset, len);
					if (rslt <= 0)
						throw new ConversionException("Can't read all metrics data");
					
					bufOffset += rslt;
					currentOffset += rslt;
					len -= rslt;
				}
			}
			else
			{
				raf.readFully(buf, bufOffset, len);
			}
			// After the stream loop 'len' is zero, so only the file branch adds here.
			currentOffset += len;
		}
		catch (Exception e)
		{
			throw new ConversionException("Cannot process seekable data: " + e.toString(), e);
		}
	}

	/** Reads sufficient amount of bytes for entire 'buf' 
	 * @param buf 'buf' to read data into */
	public void read(byte[] buf)
	{
		readFully(buf, 0, buf.length);
	}
	
	/** Skips specified amount of data */
	public void skipBytes(int count)
	{
		seek(currentOffset + count);
	}
	/**
	 * One-byte integer
	 */
	public byte readByte()
	{
		readFully(buf, 0, 1);
		return buf[0];
	}
	public int readUnsignedByte()
	{
		readFully(buf, 0, 1);
		int ans = buf[0] & 0x00FF;
		return ans;
	}
	/**
	 * Two-byte integer. Big-endian, i.e. the most significant byte goes in front.
	 */
	public short readShort()
	{
		// Big-endian: bytes 0x12,0x34 give 0x1234.
		readFully(buf, 0, 2);
		short ans = (short)(((buf[0] & 0x00FF) << 8) + (buf[1] & 0x00FF));
		return ans;
	}
	/**
	 * Uses the two-byte value as a UTF-16 unit, no sign extension issue after cast.
	 */
	public char readChar()
	{
		return (char)readShort();
	}
	public int readUnsignedShort()
	{
		readFully(buf, 0, 2);
		int ans = ((buf[0] & 0x00FF) << 8) + (buf[1] & 0x00FF);
		return ans;
	}

	/**
	 * Four-byte integer. Big-endian, i.e. the most significant byte goes in front.
	 */
	public int readInt()
	{
		// Big-endian: 0x00,0x00,0x01,0x02 give 258; a first byte of 0x80 or more gives a negative
		// result.
		readFully(buf, 0, 4);
		int ans =   ((buf[0] & 0x00FF) << 24) 
				  + ((buf[1] & 0x00FF) << 16) 
				  + ((buf[2] & 0x00FF) <<  8) 
				  + ((buf[3] & 0x00FF) <<  0);
		return ans;
	}
	
	/** Returns current location inside the data source */
	public int getFilePointer()
	{
		return this.currentOffset;
	}
	
	/** Closes this instance. */
	public void close()
	{
		if (this.inputStream != null)
		{
			try
			{
				inputStream.close();
				this.removeResource();
			}
			catch (Exception e) {
			}
		}
		if (this.raf != null)
		{
			try
			{
				raf.close();
				this.removeResource();
			}
			catch (Exception e) {
			}
		}
	}
	/** Returns data source name */
	@Override
	public String toString()
	{
		return this.inputPath;
	}
	
	/**
	 * Closes every registered instance except 'system' ones, then starts a fresh registry holding only the 'system' ones.
	 */
	public static void jobEnd()
	{
		Vector<SeekableInput> kept = new Vector<SeekableInput>();
		for (int i = 0; i < list.size(); i++)
		{
			SeekableInput si = list.get(i);
			// Entries of instances closed earlier are null
			if (si != null && si.system)
				kept.add(si);
			else if (si != null)
				si.close();
		}
		list = kept;
	}
}
