package com.syvinex.zmps.conversion.emitter;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.DirectOfficeConvert;
import com.syvinex.zmps.conversion.TestDocuments;
import com.syvinex.zmps.conversion.fontspec.SystemTTF;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Pattern;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each PostScript job of one JVM sends the header of a downloaded TrueType font again. */
class T42FontTest {

	@TempDir
	Path dir;

	@Test
	void secondJobSendsTheFontHeaderAgain() throws Exception {
		String fonts = "/usr/share/fonts/truetype/";
		assumeTrue(new File(fonts + "liberation2/LiberationSerif-Regular.ttf").exists(), "fonts-liberation2 not installed");
		// systemFontDir is static, so it is changed for the whole JVM and put back in the finally
		// block.
		String oldDir = SystemTTF.systemFontDir;
		SystemTTF.systemFontDir = fonts;
		try {
			File in = TestDocuments.docx(dir);
			// Two jobs in one JVM: whatever is kept between jobs must not stop the second from
			// carrying the font header.
			for (String name : new String[] { "1.ps", "2.ps" }) {
				File ps = dir.resolve(name).toFile();
				DirectOfficeConvert.main(new String[] { "-i" + in, "-o" + ps, "-sEmitter=PostScript",
						"-sEnableSystemFonts=true" });
				// ISO-8859-1 maps each byte to one char, so binary font data in the output decodes
				// without loss.
				String out = new String(Files.readAllBytes(ps.toPath()), StandardCharsets.ISO_8859_1);
				assertTrue(Pattern.compile("-glyphs \\d+ CIDT42Begin").matcher(out).find(), name);
			}
		} finally {
			SystemTTF.systemFontDir = oldDir;
			// Reset so that later tests in this JVM do not run with system fonts on.
			DOSettings.enableSystemFonts = false;
		}
	}
}
