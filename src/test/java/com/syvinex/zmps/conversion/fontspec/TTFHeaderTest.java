package com.syvinex.zmps.conversion.fontspec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import com.syvinex.java.util.SeekableInput;
import com.syvinex.zmps.conversion.emitter.Encoding;
import com.syvinex.zmps.conversion.emitter.FontCodings;
import com.syvinex.zmps.conversion.emitter.FontMetrics;
import com.syvinex.zmps.conversion.emitter.PSTargetFontStyle;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Vector;
import org.junit.jupiter.api.Test;

/** The subscript and superscript metrics come from their own fields of the OS/2 table. */
class TTFHeaderTest {

	@Test
	void os2SubscriptAndSuperscriptAreNotSwapped() throws Exception {
		String path = "/usr/share/fonts/truetype/liberation2/LiberationSerif-Regular.ttf";
		assumeTrue(new File(path).exists(), "fonts-liberation2 not installed");
		PSTargetFontStyle style = new PSTargetFontStyle(new FontCodings(), new FontMetrics());
		// The constructor fills style.fontMetrics from the font; the header object itself is not
		// kept.
		new TTFHeader(path, SeekableInput.openFile(path, true), "CID", style, new Encoding(), new Vector<String>());

		// OS/2 by hand: ySubscriptYSize at 12, ySubscriptYOffset at 16, the superscript pair at 20 and 24
		ByteBuffer font = ByteBuffer.wrap(Files.readAllBytes(new File(path).toPath()));
		int os2 = -1;
		// numTables is the short at offset 4; 16-byte table records start at 12, each with its tag
		// at +0 and its offset at +8, so record 2 starts at 12 + 32 = 44.
		for (int i = 0, n = font.getShort(4); i < n; i++)
			if (font.getInt(12 + 16 * i) == 0x4F532F32) // "OS/2"
				os2 = font.getInt(12 + 16 * i + 8);
		FontMetrics m = style.fontMetrics;
		assertEquals(font.getShort(os2 + 12), m.getSubSize());
		assertEquals(font.getShort(os2 + 16), m.getSubPos());
		assertEquals(font.getShort(os2 + 20), m.getSuperSize());
		assertEquals(font.getShort(os2 + 24), m.getSuperPos());
	}
}
