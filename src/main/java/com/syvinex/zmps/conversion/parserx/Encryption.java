/*
 * Reads an encryption-info header, either from a WBFStream at an offset or from a raw XML stream,
 * and copies the key parameters into nested KeyData, PasswordKeyEncryptor and DataIntegrity
 * holders as the SAX handler calls endElement for selected elements. setPassword then derives keys
 * from a password by salted, repeated hashing, decrypts the stored key value and checks the
 * password against the decrypted verifier pair. decryptStream depends on state that setPassword
 * leaves behind: the transformation string, the cipher c and the decrypted key value. So
 * setPassword must succeed before decryptStream returns data. decryptStream then decrypts in
 * 4096-byte segments, each with its own IV derived from the key data salt and the segment number.
 */
package com.syvinex.zmps.conversion.parserx;

import com.qualcomm.com.microsoft.schemas.office._2006.encryption.CTDataIntegrity;
import com.qualcomm.com.microsoft.schemas.office._2006.encryption.CTKeyData;
import com.qualcomm.com.microsoft.schemas.office._2006.encryption.CTKeyEncryptor;
import com.qualcomm.com.microsoft.schemas.office._2006.keyencryptor.password.CTPasswordKeyEncryptor;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.parser.WBFStream;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.ISAXEventListener;
import com.syvinex.zmps.conversion.xmlCommon.SAXContentHandler;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Encryption extends InputStream implements ISAXEventListener
{
	public KeyData getKeyData()
	{
		return keyData;
	}

	public PasswordKeyEncryptor getPasswordKeyEncryptor()
	{
		return passwordKeyEncryptor;
	}

	/**
	 * Clears the cached digests and drops both key holders. setPassword reads passwordKeyEncryptor
	 * without a null check, so it must not be called after this; decryptStream returns null
	 * instead.
	 */
	public void cleanup()
	{
		if ( keyData != null )
		{
			keyData.cleanup();
			keyData = null;
		}
		if ( passwordKeyEncryptor != null )
		{
			passwordKeyEncryptor.cleanup();
			passwordKeyEncryptor = null;
		}
	}

	@Override
	public int read() throws IOException
	{
		throw new UnsupportedOperationException( "Not supported yet." );
	}

	/**
	 * True once encryption-info XML has been parsed, either by the version 4.4 branch or by the
	 * stream constructor; it does not mean a password has matched.
	 */
	public boolean isValid()
	{
		return validEncryption;
	}

	/**
	 * Parameters shared by the data key and the password key, filled from XML attributes by
	 * parseKeyData and parseEncryptedKeyData; sizes arrive as longs and are narrowed to int there.
	 */
	private class CommonKeyFields
	{
		/**
		 * Set only by PasswordKeyEncryptor's constructor; getMessageDigest reaches the hash
		 * algorithm name through it.
		 */
		Encryption parent;
		protected int saltSize, blockSize, keyBits, hashSize;
		protected String cipherAlgorithm, cipherChaining, hashAlgorithm;
		protected byte[] saltValue;
		protected MessageDigest md;

		@Override
		public String toString()
		{
			return cipherAlgorithm
				+ "(" + keyBits + "bits) "
				+ cipherChaining + " "
				+ hashAlgorithm + "(" + hashSize + "bits)";
		}
		public long getSaltSize()
		{
			return saltSize;
		}
		public long getBlockSize()
		{
			return blockSize;
		}
		public long getKeyBits()
		{
			return keyBits;
		}
		public long getHashSize()
		{
			return hashSize;
		}
		public String getCipherAlgorithm()
		{
			return cipherAlgorithm;
		}
		public String getCipherChaining()
		{
			return cipherChaining;
		}
		public String getHashAlgorithm()
		{
			return hashAlgorithm;
		}
		public byte[] getSaltValue()
		{
			return saltValue;
		}
		/**
		 * Creates the digest on first use and caches it, so every caller shares one instance and
		 * must reset it before hashing, as hashConcat does. An unknown algorithm name falls back
		 * to SHA-512; if that also fails, the logged result is null.
		 */
		public MessageDigest getMessageDigest()
		{
			if ( md == null )
			{
				try
				{
					md = MessageDigest.getInstance( parent.passwordKeyEncryptor.hashAlgorithm );
				}
				catch ( NoSuchAlgorithmException ex )
				{
					try
					{
						md = MessageDigest.getInstance( "SHA-512" );
						Log.logPrintf( 2, "  Got " + md.getProvider().getName() + "\n" );
					}
					catch ( NoSuchAlgorithmException ex1 )
					{
						Log.logPrintf( 1, "Exception: " + ex1.getMessage() + "\n" );
					}
				}
			}
			return md;
		}    // getMessageDigest()

		/**
		 * Dropping the cached digest makes the next getMessageDigest call look up the algorithm
		 * again.
		 */
		public void cleanup()
		{
			if ( md != null )
			{
				md = null;
			}
		}    // cleanup()

	}    // class CommonKeyFields

	/**
	 * Describes the cipher for the document data; decryptStream uses its blockSize to size each IV
	 * and its saltValue to derive it.
	 */
	public class KeyData extends CommonKeyFields
	{
		public KeyData()
		{
			super();
		}
	}    // class KeyData

	/**
	 * Password-based key description plus the encrypted verifier pair and encrypted key value;
	 * setPassword fills intermediateKey and decryptedKeyValue, decryptStream fills secretKey.
	 */
	public class PasswordKeyEncryptor extends CommonKeyFields
	{
		private PasswordKeyEncryptor(Encryption aParent)
		{
			super();
			parent = aParent;
		}
		/**
		 * Number of extra hash rounds in createAgileKey; setPassword rejects values below 0 or
		 * above maxSpinCount before any hashing.
		 */
		long spinCount;
		byte[] encryptedVerifierHashInput;
		byte[] encryptedVerifierHashValue;
		byte[] encryptedKeyValue;
		SecretKeySpec intermediateKey, secretKey;
		/**
		 * Stays null until setPassword decrypts it and is reset to null when the verifier does not
		 * match, which makes decryptStream return null.
		 */
		byte[] decryptedKeyValue;
	}    // class PasswordKeyEncryptor

	/**
	 * Holds the encrypted HMAC key and value copied from base64 text by parseDataIntegrity.
	 */
	private class DataIntegrity
	{
		byte[] encryptedHmacKey;
		byte[] encryptedHmacValue;
	}    // class DataIntegrity

	/**
	 * Major and minor numbers read from the first two 16-bit fields of the header.
	 */
	private class Version
	{
		int major, minor;

		public Version(int major, int minor)
		{
			this.major = major;
			this.minor = minor;
		}
	}

	private boolean validEncryption = false;
	/**
	 * Cipher set up by setPassword with the intermediate key; decryptStream requires it to be
	 * non-null but decrypts with its own cipher instance.
	 */
	protected Cipher c;
	private DataIntegrity dataIntegrity;
	private KeyData keyData;
	private PasswordKeyEncryptor passwordKeyEncryptor;
	private Version version;
	/**
	 * Transformation string built by setPassword from cipherAlgorithm with CBC and no padding
	 * fixed, so a cipherAlgorithm of AES gives "AES/CBC/NoPadding"; decryptWithBlockKey and
	 * decryptStream reuse it.
	 */
	private String algorithm;
	// Block keys used in agile key derivation:
	private final static byte[] agileVerifierHashInputBlockKey =
	{ (byte)0xfe, (byte)0xa7, (byte)0xd2, (byte)0x76, (byte)0x3b, (byte)0x4b, (byte)0x9e, (byte)0x79 };
	private final static byte[] agileVerifierHashValueBlockKey =
	{ (byte)0xd7, (byte)0xaa, (byte)0x0f, (byte)0x6d, (byte)0x30, (byte)0x61, (byte)0x34, (byte)0x4e};
	private final static byte[] agileKeyValueBlockKey =
	{ (byte)0x14, (byte)0x6e, (byte)0x0b, (byte)0xe7, (byte)0xab, (byte)0xac, (byte)0xd0, (byte)0xd6 };
	private final static byte[] agileDataIntegritySaltBlockKey =
	{ (byte)0x5f, (byte)0xb2, (byte)0xad, (byte)0x01, (byte)0x0c, (byte)0xb9, (byte)0xe1, (byte)0xf6 };
	private final static byte[] agileDataIntegrityHmacBlockKey =
	{ (byte)0xa0, (byte)0x67, (byte)0x7f, (byte)0x02, (byte)0xb2, (byte)0x2c, (byte)0x84, (byte)0x33 };
	// Largest spin count that the agile encryption format allows.
	private final static long maxSpinCount = 10000000L;
	/**
	 * Key bytes from the most recent setPassword call, derived with agileKeyValueBlockKey.
	 */
	private byte[] initialKeyBytes = null;

	@Override()
	public String toString()
	{
		return "KeyData: " + ( keyData == null ? "(null)" : keyData.toString() )
			+ " KeyEncryptor: " + ( passwordKeyEncryptor == null ? "(null)" : passwordKeyEncryptor.toString() );
	}    // toString()

	/**
	 * Dispatches on the version read at startOffset: 4.4 is parsed as XML and marks the object
	 * valid, minor 2 with major 2 to 4 is only logged, and anything else is reported as
	 * unrecognised, leaving validEncryption false.
	 */
	public Encryption(WBFStream ws, int startOffset)
	{
		int offset = startOffset;
		version = new Version( ws.getShort( offset ), ws.getShort( offset + 2 ) );

		offset += 4;
		if ( version.major == 4 && version.minor == 4 )
		{
			offset += 4;   // skip reserved field (4 bytes)
			// Everything after the 8 bytes of version and reserved field is taken as XML; a stream
			// of size 1024 read from startOffset 0 gives 1016 bytes copied from offset 8.
			int infoStreamSize = ws.size - startOffset - 8;
			byte[] xmlBuf = new byte[infoStreamSize];
			ws.getBytes( offset, xmlBuf, 0, infoStreamSize );
			ByteArrayInputStream xmlStream = new ByteArrayInputStream( xmlBuf );

			parseXmlEncryptionInfo( xmlStream );
			validEncryption = true;
			Log.logPrintf( 1, "Got Agile EncryptionInfo (version " + version.major + "." + version.minor + ") object: " + this.toString() + "\n" );
		}    // if 
		else if ( ( version.major == 2 || version.major == 3 || version.major == 4 ) && version.minor == 2 )
		{
			// The header flags and size are read and the offset advanced, but no further fields of
			// this layout are read and validEncryption stays false.
			int headerFlags = ws.getInt( offset );
			offset += 4;
			int headerSize = ws.getInt( offset );
			offset += 4;
			Log.logPrintf( 1, "Got Standard EncryptionInfo (version " + version.major + "." + version.minor + "); not supported\n" );
		}
		else
		{
			Log.logPrintf( 1, "EncryptionInfo (version " + version.major + "." + version.minor + ") not recognized or supported\n" );
		}
	}

	/**
	 * Registers this object for end-element callbacks before parsing, so parse() calls endElement
	 * synchronously and the key holders are filled by the time it returns. The stream is closed
	 * afterwards; a failed close is only logged.
	 */
	private void parseXmlEncryptionInfo(InputStream is)
	{
		SAXContentHandler saxHandler = new SAXContentHandler();

		saxHandler.setListenerEndElement( this, 64, ElementNames.fromInt( 1136 ) );
		saxHandler.setListenerEndElement( this, 64, ElementNames.fromInt( 1499 ) );
		saxHandler.setListenerEndElement( this, 65, ElementNames.fromInt( 1135 ) );

		if ( is != null )
		{
			saxHandler.parse( is );
			try
			{
				is.close();
			}
			catch ( IOException ex )
			{
				Log.logPrintf( 1, "Failed to close EncryptionInfo stream." );
			}
		}
		else
		{
			Log.logPrintf( 2, "Could not open %s\n", "EncryptionInfo" );
		}
	}    // parseXmlEncryptionInfo()

	/**
	 * Accepts the XML directly, without the binary version prefix, and marks the object valid
	 * whatever the XML contained.
	 */
	public Encryption(InputStream is)
	{
		parseXmlEncryptionInfo( is );
		validEncryption = true;
	}

	/**
	 * At end of interesting elements, copy into keyData, encryptedKeyData or
	 * dataIntegrity elements.
	 *
	 * @param sch a SAXContentHandler when called from an object instantiated by
	 *  the contentHandler.
	 */
	@Override
	public void endElement(SAXContentHandler sch)
	{
		// Ancestor 0 is the element that just ended; for encryptedKey its parent, ancestor 1,
		// decides how the element is read.
		SAXContentHandler.EHTracker ehTracker = sch.getAncestor( 0 );
		// Cases are ElementNames ordinals.
		switch ( ehTracker.elementId.ordinal() )
		{
			case ElementNames.ID_dataIntegrity:
				parseDataIntegrity( (CTDataIntegrity)ehTracker.elementHandler );
				break;
			case ElementNames.ID_encryptedKey:
			{
				SAXContentHandler.EHTracker parent = sch.getAncestor( 1 );
				switch ( parent.elementId.ordinal() )
				{
					case ElementNames.ID_keyEncryptor:
					{
						// Only a key encryptor whose uri matches the password-encryptor URI is
						// copied. matches() treats the URI as a regular expression that must cover
						// the whole attribute; any other uri is logged and ignored.
						CTKeyEncryptor ctKeyEncryptor = (CTKeyEncryptor)parent.elementHandler;
						// Look at uri attribute to determine the key encryptor type
						if (  ctKeyEncryptor.uri.matches( "http://schemas.microsoft.com/office/2006/keyEncryptor/password" ) )
						{
							parseEncryptedKeyData( (CTPasswordKeyEncryptor)ehTracker.elementHandler );
						}
						else
						{
							Log.logPrintf( 1, "Unsupported Certificate Encryptor found.\n" );
						}
						break;
					}
					default:
						break;
				}    // switch
				break;
			}
			case ElementNames.ID_encryption:
			{
				Log.logPrintf( 2, "Need to handle additional Encryption data?\n" );
				break;
			}
			case ElementNames.ID_keyData:
			{
				parseKeyData( (CTKeyData)ehTracker.elementHandler );
				break;
			}
			default:
				break;
		}    // switch
	}    // endElement()

	@Override
	public void startElement(SAXContentHandler sch)
	{
		// Nothing to do here.  All elements of interest are end elements.
	}

	/**
	 * Returns true only when the password reproduces the stored verifier hash; any crypto
	 * exception is logged and yields false. On success c, algorithm, intermediateKey and
	 * decryptedKeyValue are left ready for decryptStream.
	 */
	public boolean setPassword(String pw)
	{
		boolean isValid = false;

		algorithm = "";
		algorithm += passwordKeyEncryptor.cipherAlgorithm;
		algorithm += "/";
		algorithm += "CBC";
		algorithm += "/NoPadding";
		// keyBits is turned into a byte count by shifting: 256 bits gives a 32-byte key, while any
		// value below 8 gives 0 and is rejected here.
		if ( passwordKeyEncryptor.spinCount < 0 || passwordKeyEncryptor.spinCount > maxSpinCount
			|| ( passwordKeyEncryptor.keyBits >> 3 ) <= 0 )
		{
			Log.logPrintf( 1, "Invalid spin count or key size in EncryptionInfo.\n" );
			return false;
		}
		if ( pw != null )
		{
			try
			{
				// Passwords are hashed as UTF-16LE, so "ab" becomes the four bytes 61 00 62 00.
				byte[] pwBytes = pw.getBytes( "UTF-16LE" );
				initialKeyBytes = createAgileKey(
					passwordKeyEncryptor.getMessageDigest(),
					passwordKeyEncryptor.saltValue, pwBytes,
					agileKeyValueBlockKey,
					( passwordKeyEncryptor.keyBits >> 3 ) );
				passwordKeyEncryptor.intermediateKey = new SecretKeySpec( initialKeyBytes, passwordKeyEncryptor.cipherAlgorithm );

				// The password salt doubles as the CBC IV; if its length differs from the cipher
				// block size, init throws InvalidAlgorithmParameterException, which is caught
				// below.
				IvParameterSpec iv = new IvParameterSpec( passwordKeyEncryptor.saltValue );
				c = Cipher.getInstance( algorithm );

				showBytes( "iv", iv.getIV() );
				c.init( Cipher.DECRYPT_MODE, passwordKeyEncryptor.intermediateKey, iv );
				Log.logPrintf( 2, "Block size for cipher is %d\n", c.getBlockSize() );
				showBytes( "encryptedKeyValue", passwordKeyEncryptor.encryptedKeyValue );

				// decryptBuffer returns whole decrypted blocks of the encrypted key value, or null
				// on failure.
				passwordKeyEncryptor.decryptedKeyValue = decryptBuffer( c, passwordKeyEncryptor.encryptedKeyValue );
				// Now that we've finished with this buffer, we should call
				// c.doFinal() to get whatever was left in Cipher:  
				try
				{
					// With NoPadding, doFinal() only flushes the cipher. A block-size error here
					// is logged and leaves isValid to the verifier check below.
					byte[] lastBytes = c.doFinal();
					// But we don't expect anything since we're reading with NoPadding!
					if ( lastBytes != null && lastBytes.length > 0 )
					{
						Log.logPrintf( 1, "Unexpected bytes remaining from Cipher.\n" );
					}
				}
				catch ( IllegalBlockSizeException ex )
				{
					Log.logPrintf( 1, ex.getMessage() );
				}
				catch ( BadPaddingException ex )
				{
					Log.logPrintf( 1, ex.getMessage() );
				}

				// Each verifier field is decrypted with a key derived from the same password but a
				// different block key, through a fresh cipher, so c's state is not disturbed.
				byte[] verifierInput = decryptWithBlockKey( pwBytes, agileVerifierHashInputBlockKey, passwordKeyEncryptor.encryptedVerifierHashInput );
				byte[] verifierHash = decryptWithBlockKey( pwBytes, agileVerifierHashValueBlockKey, passwordKeyEncryptor.encryptedVerifierHashValue );
				if ( verifierInput != null && verifierHash != null )
				{
					MessageDigest vmd = passwordKeyEncryptor.getMessageDigest();
					vmd.reset();
					// The decrypted verifier input is cut or zero-padded to saltSize and hashed.
					// The decrypted hash value is cut to the digest length before comparing. With
					// SHA-512 both sides are 64 bytes.
					byte[] expected = vmd.digest( fixKey( verifierInput, passwordKeyEncryptor.saltSize, (byte)0 ) );
					isValid = MessageDigest.isEqual( expected, fixKey( verifierHash, expected.length, (byte)0 ) );
				}
				if ( !isValid )
				{
					Log.logPrintf( 1, "Password does not match EncryptionInfo verifier.\n" );
					passwordKeyEncryptor.decryptedKeyValue = null;
				}
			}
			catch ( NoSuchAlgorithmException ex )
			{
				Log.logPrintf( 1, "Failed to find encryption algorithm.\n" );
			}
			catch ( NoSuchPaddingException ex )
			{
				Log.logPrintf( 1, "Failed to find encryption padding scheme.\n" );
			}
			catch ( InvalidKeyException ex )
			{
				Log.logPrintf( 1, "Failed to find valid encryption key.\n" );
			}
			catch ( InvalidAlgorithmParameterException ex )
			{
				Log.logPrintf( 1, "Failed to find valid encryption parameter.\n" );
			}
			catch ( UnsupportedEncodingException ex )
			{
				Log.logPrintf( 1, "Failed to find encryption encoding.\n" );
			}
		}    // if
		return isValid;
	}    // setPassword()

	/**
	 * Logs one line per byte at level 2; a null array logs nothing.
	 */
	private static void showBytes(String label, byte[] bytes)
	{
		for ( int j = 0; bytes != null && j < bytes.length; j++ )
		{
			Log.logPrintf( 2, label + "[%d] = (byte)0x%02x;\n", j, bytes[j] & 0xff );
		}
	}    // showBytes()

	// Decrypts a verifier field with a key derived from the password and the given block key.
	private byte[] decryptWithBlockKey(byte[] pwBytes, byte[] blockKey, byte[] encrypted)
		throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException
	{
		// Same derivation as the key value in setPassword, differing only in blockKey, with the
		// password salt again used as IV.
		byte[] key = createAgileKey( passwordKeyEncryptor.getMessageDigest(), passwordKeyEncryptor.saltValue, pwBytes, blockKey, ( passwordKeyEncryptor.keyBits >> 3 ) );
		Cipher vc = Cipher.getInstance( algorithm );
		vc.init( Cipher.DECRYPT_MODE, new SecretKeySpec( key, passwordKeyEncryptor.cipherAlgorithm ), new IvParameterSpec( passwordKeyEncryptor.saltValue ) );
		return decryptBuffer( vc, encrypted );
	}    // decryptWithBlockKey()

	// Hashes the concatenation of the two buffers.
	private byte[] hashConcat(MessageDigest md, byte[] buf1, byte[] buf2)
	{
		// The digest object is shared and cached, so the reset discards any leftover input that
		// would otherwise be folded into this hash.
		md.reset();
		md.update( buf1 );
		md.update( buf2 );
		return md.digest();
	}    // hashConcat()

	/**
	 * Returns sizeHint decrypted bytes, or null when setPassword has not succeeded, the sizes are
	 * inconsistent, or any read or cipher step fails.
	 */
	public byte[] decryptStream(InputStream is, long sizeHint)
	{
		int segmentSize = 4096;
		byte[] inbuf = new byte[segmentSize];
		byte[] clearbuf = null;
		if ( !isValid() || c == null || passwordKeyEncryptor == null || passwordKeyEncryptor.decryptedKeyValue == null )
		{
			return null;
		}

		try
		{
			// sizeHint must fit in an int and must not exceed is.available(); for example, a hint
			// of 10000 with only 9000 bytes available returns null.
			if ( sizeHint < 0 || sizeHint > Integer.MAX_VALUE || sizeHint > is.available() )
			{
				Log.logPrintf( 1, "Invalid size of encrypted stream.\n" );
				return null;
			}
			clearbuf = new byte[(int)sizeHint];
			Cipher newC = Cipher.getInstance( algorithm );
			// The declared data block size must equal the cipher's block size, because the IV
			// built below is cut or padded to keyData.blockSize.
			if ( keyData == null || keyData.blockSize <= 0 || keyData.blockSize != newC.getBlockSize() )
			{
				Log.logPrintf( 1, "Invalid block size in EncryptionInfo.\n" );
				return null;
			}

			int segNum = 0;
			int bytesLeft = (int)sizeHint;
			boolean finalCalled = false;

			int totalBytesRead = 0;
			while ( 0 < is.available() && totalBytesRead <= sizeHint )
			{
				int bytesRead = 0;

				// Each segment gets its own IV, derived from the key data salt
				// and the segment number.
				byte[] newIVHash = hashConcat( passwordKeyEncryptor.getMessageDigest(), keyData.saltValue, intToBytes( segNum ) );
				byte[] newIV = fixKey( newIVHash, keyData.blockSize, (byte)0x36 );
				IvParameterSpec iv = new IvParameterSpec( newIV );
				// Reinitialising for every segment restarts the CBC chain, so each 4096-byte
				// segment decrypts independently of the ones before it.
				passwordKeyEncryptor.secretKey = new SecretKeySpec( passwordKeyEncryptor.decryptedKeyValue, passwordKeyEncryptor.cipherAlgorithm );
				newC.init( Cipher.DECRYPT_MODE, passwordKeyEncryptor.secretKey, iv );

				// Fills the buffer until 4096 bytes are read or no more are available; a read
				// returning -1 is turned into an IOException.
				for ( int i = 0; 0 < is.available() && i < segmentSize; i += bytesRead )
				{
					bytesRead = is.read( inbuf, i, segmentSize - i );
					if ( bytesRead < 0 )
					{
						throw new IOException( "Oops!" );
					}
				}

				if ( c != null && bytesRead > 0 )
				{
					// The segment number advances only when bytes were read, keeping IV numbering
					// in step with the segments actually decrypted.
					++segNum;
					// The whole 4096-byte buffer is decrypted; the copy below is capped at
					// bytesLeft. With sizeHint 5000, segment 0 copies 4096 bytes and segment 1
					// copies the remaining 904.
					byte[] retbuf = newC.update( inbuf );
					if ( retbuf == null || retbuf.length == 0 )
					{
						finalCalled = true;
						retbuf = newC.doFinal();
					}
					if ( retbuf != null )
					{
						System.arraycopy( retbuf, 0, clearbuf, totalBytesRead, Math.min( retbuf.length, bytesLeft ) );
						totalBytesRead += retbuf.length;
						bytesLeft -= retbuf.length;
					}
				}
			}    // while
			// Finishes the cipher unless doFinal already ran inside the loop.
			if ( !finalCalled )
			{
				byte[] lastBytes = newC.doFinal();
				// We don't expect anything here;  we're reading with NoPadding!
				if ( lastBytes != null && lastBytes.length > 0 )
				{
					Log.logPrintf( 1, "Unexpected bytes remaining from Cipher.\n" );
				}
			}
		}
		catch ( IOException ex )
		{
			// Each failure below logs the message and discards the partly filled output.
			Log.logPrintf( 1, "Exception" + ex.getMessage() + "\n" );
			clearbuf = null;
		}
		catch ( IllegalBlockSizeException ex )
		{
			Log.logPrintf( 1, "Exception" + ex.getMessage() + "\n" );
			clearbuf = null;
		}
		catch ( BadPaddingException ex )
		{
			Log.logPrintf( 1, "Exception" + ex.getMessage() + "\n" );
			clearbuf = null;
		}
		catch ( NoSuchAlgorithmException ex )
		{
			Log.logPrintf( 1, "Exception" + ex.getMessage() + "\n" );
			clearbuf = null;
		}
		catch ( NoSuchPaddingException ex )
		{
			Log.logPrintf( 1, "Exception" + ex.getMessage() + "\n" );
			clearbuf = null;
		}
		catch ( InvalidKeyException ex )
		{
			Log.logPrintf( 1, "Exception" + ex.getMessage() + "\n" );
			clearbuf = null;
		}
		catch ( InvalidAlgorithmParameterException ex )
		{
			Log.logPrintf( 1, "Exception" + ex.getMessage() + "\n" );
			clearbuf = null;
		}

		return clearbuf;
	}    // decryptStream()

	/**
	 * Computes H = hash(salt + pw), then spinCount rounds of H = hash(round index as 4
	 * little-endian bytes + H), then hash(H + blockKey). The result is cut or padded with 0x36 to
	 * hashSize bytes. A spinCount of 100000 therefore costs 100002 digests. Any null input returns
	 * null.
	 */
	private byte[] createAgileKey(MessageDigest md, byte[] salt, byte[] pw, byte[] blockKey, int hashSize)
	{
		byte[] result = null;

		if (  salt != null && pw != null && blockKey != null )
		{
			byte[] myDigest = hashConcat( md, salt, pw );
			displayDigest( "Initial ", myDigest );
			for ( int spin = 0; spin < passwordKeyEncryptor.spinCount; spin++ )
			{
				myDigest = hashConcat( md, intToBytes( spin ), myDigest );
				if ( spin == 0 )
				{
					displayDigest( "  First ", myDigest );
				}
			}
			myDigest = hashConcat( md, myDigest, blockKey );
			displayDigest( "  Final ", myDigest );

			result = fixKey( myDigest, hashSize, (byte)0x36 );
		}

		return result;
	}

	/**
	 * Logs only the digest length, never its bytes.
	 */
	void displayDigest(String prefix, byte[] digestBytes)
	{
		Log.logPrintf( 2, prefix );
		if ( digestBytes != null )
		{
			Log.logPrintf( 2, "Digest of %d bytes\n", digestBytes.length );
		}
		else
		{
			Log.logPrintf( 2, "Oops!\n" );
		}
	}

	/**
	 * Decrypts the buffer with c.update(), falling back to c.doFinal() when
	 * update() returns nothing.
	 */
	private byte[] decryptBuffer(Cipher c, byte[] encryptedKeyValue)
	{
		byte[] retbuf = null;

		// An empty input returns null. Otherwise update returns every complete block, and doFinal
		// is tried only when update produced nothing; its exceptions are logged and leave null.
		if ( c != null && encryptedKeyValue.length > 0 )
		{
			retbuf = c.update( encryptedKeyValue );
			if ( retbuf == null || retbuf.length == 0 )
			{
				try
				{
					retbuf = c.doFinal();
				}
				catch ( IllegalBlockSizeException ex )
				{
					Log.logPrintf( 1, "Exception" + ex.getMessage() + "\n" );
				}
				catch ( BadPaddingException ex )
				{
					Log.logPrintf( 1, "Exception" + ex.getMessage() + "\n" );
				}
			}
		}
		return retbuf;
	}    // decryptBuffer()

	/**
	 * Adjust the input byte[] to conform to Java's required array length.  This
	 * method can either truncate or extend the source byte array.
	 * @param src input byte[] buffer containing bytes to be used as a key.
	 * @param len length of the desired, potentially modified byte[] array.
	 * @param padValue value to use to pad the result if needed.
	 * @return new modified byte[] buffer of length len depending on initial
	 * buffer length len.
	 */
	private byte[] fixKey(byte[] src, int len, byte padValue)
	{
		// A 64-byte digest fitted to 32 keeps its first 32 bytes; a 20-byte source fitted to 32
		// gets 12 bytes of padValue appended.
		byte[] result = new byte[len];
		int endPosition = Math.min( len, src.length );
		System.arraycopy( src, 0, result, 0, endPosition );
		for ( int i = endPosition; i < len; i++ )
		{
			result[i] = padValue;
		}
		return result;
	}

	private byte[] intToBytes(int anInt)
	{
		// Little-endian order: 258 becomes 02 01 00 00.
		byte[] buffer = new byte[4];
		for ( int i = 0; i < 4; ++i )
		{
			buffer[i] = (byte)( ( anInt >> ( 8 * i ) ) & 0xff );
		}
		return buffer;
	}

	//
	// Helper methods from this point forward.
	//    
	/**
	* Copy elements of interest from sch of type CTDataIntegrity to DataIntegrity dataIntegrity
	* @param ctDataIntegrity
	*/
	private void parseDataIntegrity(CTDataIntegrity ctDataIntegrity)
	{
		// Created on first use; a later dataIntegrity element overwrites the earlier values.
		if ( dataIntegrity == null )
		{
			dataIntegrity = new DataIntegrity();
		}
		dataIntegrity.encryptedHmacKey = ctDataIntegrity.encryptedHmacKey.getBase64Binary();
		dataIntegrity.encryptedHmacValue = ctDataIntegrity.encryptedHmacValue.getBase64Binary();
	}    // parseDataIntegrity()

	/**
	* Copy elements of interest from sch of type CTKeyData to KeyData keyData
	* @param ctKeyData
	*/
	private void parseKeyData(CTKeyData ctKeyData)
	{
		// Reuses an existing KeyData, so a second keyData element overwrites the first.
		if ( getKeyData() == null )
		{
			keyData = new KeyData();
		}
		keyData.cipherAlgorithm = ctKeyData.cipherAlgorithm;
		keyData.cipherChaining = ctKeyData.cipherChaining;
		keyData.hashAlgorithm = ctKeyData.hashAlgorithm;
		keyData.blockSize = (int)ctKeyData.blockSize;
		keyData.hashSize = (int)ctKeyData.hashSize;
		keyData.keyBits = (int)ctKeyData.keyBits;
		keyData.saltSize = (int)ctKeyData.saltSize;
		keyData.saltValue = ctKeyData.saltValue.getBase64Binary();
	}    // parseKeyData()

	/**
	* Copy elements of interest from sch of type CTPasswordKeyEncryptor to Encryption.PasswordKeyEncryptor passwordKeyEncryptor
	* @param ctPasswordKeyEncryptor
	*/
	private void parseEncryptedKeyData(CTPasswordKeyEncryptor ctPasswordKeyEncryptor)
	{
		// Passes this object as parent so the new holder's getMessageDigest can find the hash
		// algorithm name.
		if ( getPasswordKeyEncryptor() == null )
		{
			passwordKeyEncryptor = new PasswordKeyEncryptor( this );
		}
		passwordKeyEncryptor.cipherAlgorithm = ctPasswordKeyEncryptor.cipherAlgorithm;
		passwordKeyEncryptor.cipherChaining = ctPasswordKeyEncryptor.cipherChaining;
		passwordKeyEncryptor.hashAlgorithm = ctPasswordKeyEncryptor.hashAlgorithm;
		passwordKeyEncryptor.blockSize = (int)ctPasswordKeyEncryptor.blockSize;
		passwordKeyEncryptor.hashSize = (int)ctPasswordKeyEncryptor.hashSize;
		passwordKeyEncryptor.keyBits = (int)ctPasswordKeyEncryptor.keyBits;
		passwordKeyEncryptor.saltSize = (int)ctPasswordKeyEncryptor.saltSize;
		passwordKeyEncryptor.saltValue = ctPasswordKeyEncryptor.saltValue.getBase64Binary();
		passwordKeyEncryptor.spinCount = ctPasswordKeyEncryptor.spinCount;
		passwordKeyEncryptor.encryptedVerifierHashInput = ctPasswordKeyEncryptor.encryptedVerifierHashInput.getBase64Binary();
		passwordKeyEncryptor.encryptedVerifierHashValue = ctPasswordKeyEncryptor.encryptedVerifierHashValue.getBase64Binary();
		passwordKeyEncryptor.encryptedKeyValue = ctPasswordKeyEncryptor.encryptedKeyValue.getBase64Binary();
	}    // parseEncryptedKeyData()
}    // class Encryption
