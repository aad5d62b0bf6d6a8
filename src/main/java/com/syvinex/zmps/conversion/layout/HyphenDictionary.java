/*
 * Loads a hyphenation word list once, in the constructor, into a table that maps each word to the
 * positions where it may be broken. Lookups try the word itself and then the word without a
 * trailing s.
 */
package com.syvinex.zmps.conversion.layout;

import com.syvinex.java.util.ConversionException;
import com.syvinex.zmps.conversion.DOSettings;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.logging.Level;
import java.util.logging.Logger;

public class HyphenDictionary {
	
	private Hashtable<String, DataWrapper> hyphenDictionary = null;
	
	private static class DataWrapper {
		byte[] data;
		DataWrapper(byte[] d) {
			data = d;
		}
	}
	
	public HyphenDictionary() {

		InputStream is = DOSettings.getResourceAsStream("Dictionary.txt", true);

		// Without the resource the table stays null and every lookup returns null.
		if (is == null) {
			return;
		}
	
		hyphenDictionary = new Hashtable<String, DataWrapper>();

		BufferedReader br = new BufferedReader(new InputStreamReader(is));
		String word = null;

		try {
			while ((word = br.readLine()) != null) {
				char[] charArray = word.toCharArray();
				char[] realChars = new char[word.length()];
				byte[] hyphenPoints = new byte[word.length()];
				int realCharCt = 0, hyphenCt = 0;
				for (int i = 0; i < charArray.length; i++) {
					// Either marker character records a break at the number of real characters
					// read so far: hy, marker, phen gives key hyphen and points [2]. Positions
					// must fit in a byte, so more than 127 characters before a marker aborts the
					// load with an unchecked exception.
					if (charArray[i] == 65533 || charArray[i] == 165) {					
						
						if (realCharCt > 127) {
							throw new ConversionException(
									"Can't handle dictionary words > 127 chars");
						} else {
							hyphenPoints[hyphenCt++] = (byte) realCharCt;
						}
					}

					else {
						realChars[realCharCt++] = charArray[i];
					}
				}
				String key = new String(realChars, 0, realCharCt);
				byte[] val = new byte[hyphenCt];
				for (int i = 0; i < hyphenCt; i++) {
					val[i] = hyphenPoints[i];
				}				
				
				// A repeated word replaces the earlier entry.
				hyphenDictionary.put(key, new DataWrapper(val));
			}

		} catch (IOException ex) {
			Logger.getLogger(HyphenDictionary.class.getName()).log(
					Level.SEVERE, null, ex);
		}

	}

	/**
	 * Lowercases first, so a null word throws even without a table. Tries the exact word, then the
	 * word minus a trailing s, so cats falls back to cat. The stored array itself is returned.
	 */
	public byte[] getHyphenPoints(String inputText) {
		inputText = inputText.toLowerCase();
		if (hyphenDictionary == null)
			return null;
		DataWrapper w = null;
		w = hyphenDictionary.get(inputText);
		if (w != null) {
			return w.data;
		}
		
		// Does the word end in 's'?  If so strip it
		int length = inputText.length();
		
		if (length > 0 && inputText.charAt(length - 1) == 's') {
			w = hyphenDictionary.get(inputText.substring(0, length - 1));
			if (w != null) {
				return w.data;
			}
		}
		
		return null;
	}
}
