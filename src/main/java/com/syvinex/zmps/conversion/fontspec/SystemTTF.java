/*
 * Resolves font families named in a substitution table to TrueType files in the system font folder
 * and builds embedded PSTargetFontFamily objects from them. init loads the table once, keyed by
 * target name plus a style suffix, and jobEnd clears it so the next job reloads it.
 * lookupCustomFont reads the four style file names, parses each through getSystemFontStyle and
 * attaches codings and metrics for every style that loads; the regular style is required, the
 * others are optional. getSystemFontStyle yields null for fonts that are missing, fail to parse or
 * have fsType 2.
 */
package com.syvinex.zmps.conversion.fontspec;

import com.syvinex.java.util.ConversionException;
import com.syvinex.java.util.SeekableInput;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitter.Encoding;
import com.syvinex.zmps.conversion.emitter.FontCodings;
import com.syvinex.zmps.conversion.emitter.FontMetrics;
import com.syvinex.zmps.conversion.emitter.PDLEmitter;
import com.syvinex.zmps.conversion.emitter.PSTargetFontFamily;
import com.syvinex.zmps.conversion.emitter.PSTargetFontStyle;
import com.syvinex.zmps.conversion.emitterapi.IEmitter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.Vector;

public class SystemTTF {

	/**
	 * Folder of the system fonts: the DO_SYSTEM_FONTS system property or environment variable,
	 * e.g. /usr/share/fonts/truetype/, by default the Windows fonts folder.
	 */
	public static String systemFontDir = System.getProperty("DO_SYSTEM_FONTS",
			System.getenv("DO_SYSTEM_FONTS") != null ? System.getenv("DO_SYSTEM_FONTS") : "C:/Windows/Fonts/");

	/**
	 * Path of a font file in the system font folder; the file name may hold a sub-folder.
	 */
	public static String systemFontPath(String ttfName) {
		// A separator is added only when the folder lacks one: "C:/Windows/Fonts/" + "foo.ttf"
		// gives "C:/Windows/Fonts/foo.ttf", and "/usr/share/fonts" + "foo.ttf" gives
		// "/usr/share/fonts/foo.ttf".
		return systemFontDir.endsWith("/") || systemFontDir.endsWith("\\")
				? systemFontDir + ttfName : systemFontDir + "/" + ttfName;
	}

	/**
	 * Maps a target font name plus style suffix (_r, _b, _i, _bi) to the
	 * system font file name to use for that style.
	 */

	private static Hashtable<String, String> customSystemFontList = null;

	/**
	 * Dropping the table makes the next init read the resource again.
	 */
	public static void jobEnd() {
		customSystemFontList = null;
	}

	/**
	 * Runs at most once per job: the table is assigned before reading, so a missing resource or a
	 * read error leaves an empty or partial table that is not retried until jobEnd.
	 */
	static void init() {
		if (customSystemFontList != null)
			return;

		customSystemFontList = new Hashtable<String, String>();

		String usft = "fonts/SystemFontSubstitution.txt";
		InputStream inStream = null;

		try {
			inStream = DOSettings.getResourceAsStream(usft,
					false);

			if (inStream != null) {
				Log.logPrintf(1,
						"Loading font substitution table %s\n", usft);

				BufferedReader br = new BufferedReader(new InputStreamReader(
						inStream, "UTF-8"));
				String ln;
				while ((ln = br.readLine()) != null) {
					ln = ln.trim();
					// Blank lines and lines starting with '#' are comments.
					if (ln.length() == 0 || ln.charAt(0) == '#') {
						continue;
					} else {
						// Line format is target, regular[, bold[, italic[, bold italic]]]; e.g.
						// "Foo, foo.ttf, , fooi.ttf" stores Foo_r = foo.ttf and Foo_i = fooi.ttf
						// and skips the empty bold field. A later line for the same target
						// replaces the entries for the fields it fills.
						String nameList[] = ln.split(",");
						int len = nameList.length;
						if (len < 2) {
							Log.logPrintf(1,
									"Problem reading system font line: %s\n", ln);
							continue;
						}
						String targetName = nameList[0].trim();
						String regularName = nameList[1].trim();
						customSystemFontList.put(targetName + "_r", regularName);

						if (len > 2) {
							String boldName = nameList[2].trim();
							if (!boldName.equals(""))
								customSystemFontList.put(
										targetName + "_b", boldName);
						}

						if (len > 3) {
							String italicName = nameList[3].trim();
							if (!italicName.equals(""))
								customSystemFontList.put(
										targetName + "_i", italicName);
						}

						if (len > 4) {
							String bolditalicName = nameList[4].trim();
							if (!bolditalicName.equals(""))
								customSystemFontList.put(targetName + "_bi",
										bolditalicName);
						}
					}

				}
			}
		} catch (IOException e) {
			Log.logPrintf(1,
					"Problem reading font substitution table %s\n", usft);
		}
	}

	public static PSTargetFontFamily lookupCustomFont(
			String embeddedFontFamilyName, IEmitter emitter) {

		SystemTTF.init();

		// Without a regular entry null is returned, even if bold or italic entries exist for the
		// name.
		String customFontRegular = customSystemFontList
				.get(embeddedFontFamilyName + "_r");
		if (customFontRegular == null)
			return null;

		String ttfName_r = customFontRegular;
		String ttfName_b = customSystemFontList.get(embeddedFontFamilyName
				+ "_b");
		String ttfName_i = customSystemFontList.get(embeddedFontFamilyName
				+ "_i");
		String ttfName_bi = customSystemFontList.get(embeddedFontFamilyName
				+ "_bi");

		// The regular file must load; otherwise no family is built, whatever the other styles
		// hold.
		PSTargetFontStyle tfs = SystemTTF.getSystemFontStyle(ttfName_r);

		if (tfs != null) {

			String printerFontFamilyName = embeddedFontFamilyName;

			// may be null from value of customSystemFontList

			String bFile = "null";
			if (ttfName_b != null)
				bFile = ttfName_b;
			String iFile = "null";
			if (ttfName_i != null)
				iFile = ttfName_i;
			String biFile = "null";
			if (ttfName_bi != null)
				biFile = ttfName_bi;

			PSTargetFontFamily ans = new PSTargetFontFamily(
					embeddedFontFamilyName,
					printerFontFamilyName + "_r",
					ttfName_r,
					printerFontFamilyName + "_b",
					bFile,
					printerFontFamilyName + "_i",
					iFile,
					printerFontFamilyName + "_bi",
					biFile,
					0.0125,
					true,
					null);

			ans.setRegularIsEmbedded(true);

			ans.setRegularCodings(tfs.fontCodings);
			ans.setRegularMetrics(tfs.fontMetrics);

			// Each optional style is marked embedded only if its file loads; one that fails keeps
			// its file name in the family but gets no codings or metrics.
			if (ttfName_b != null) {
				tfs = SystemTTF.getSystemFontStyle(ttfName_b);
				if (tfs != null) {
					ans.setBoldIsEmbedded(true);
					ans.setBoldCodings(tfs.fontCodings);
					ans.setBoldMetrics(tfs.fontMetrics);
				}
			}

			if (ttfName_i != null) {
				tfs = SystemTTF.getSystemFontStyle(ttfName_i);
				if (tfs != null) {
					ans.setItalicIsEmbedded(true);
					ans.setItalicCodings(tfs.fontCodings);
					ans.setItalicMetrics(tfs.fontMetrics);
				}
			}

			if (ttfName_bi != null) {
				tfs = SystemTTF.getSystemFontStyle(ttfName_bi);
				if (tfs != null) {
					ans.setBolditalicIsEmbedded(true);
					ans.setBolditalicCodings(tfs.fontCodings);
					ans.setBolditalicMetrics(tfs.fontMetrics);
				}
			}

			// The emitter must be a PDLEmitter, or this cast throws ClassCastException.
			ans.initEmbeddedDownload((PDLEmitter)emitter);

			return ans;
		}

		return null;
	}

	private static PSTargetFontStyle getSystemFontStyle(String ttfName) {
		// Fonts are read from the system font folder by file name.
		String pathName = systemFontPath(ttfName);

		// A null result means the file could not be opened, and the style is skipped without
		// logging.
		SeekableInput si = SeekableInput.openResourceCustom(pathName,
				false);

		if (si != null) {
			Log.logPrintf(1,
					"Using System Font %s for metrics\n", pathName);
		} else {
			return null;
		}

		PSTargetFontStyle tfs = new PSTargetFontStyle(
				new FontCodings(), new FontMetrics());
		TTFHeader ttfh = null;
		try {
			// tfs is handed to the parser and returned afterwards, so its codings and metrics come
			// from this parse; the Encoding and glyph list are not kept.
			ttfh = new TTFHeader(
					ttfName,
					si,
					"CID",
					tfs,
					new Encoding(),
					new Vector<String>());
		} catch (ConversionException e) {
            String logMessage = "Error while initializing " +
            ttfName+", " + e.getMessage().toString();

            Log.logPrintf(1,
                "\n%s\n\n", logMessage);

			return null;
		}

		// An OS/2 fsType of 2 marks restricted-license embedding, so such a font is refused even
		// though it parsed.
		if (ttfh.fsType == 2) {
         	Log.logPrintf(
        		1,
        		"!!! Skipping non-embeddedable font %s\n",
        		ttfName);
			
			return null;
		}

		return tfs;
	}
}
