package com.syvinex.zmps.conversion.emitter;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syvinex.zmps.conversion.DirectOfficeConvert;
import com.syvinex.zmps.conversion.TestDocuments;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The PrintEngine emitter logs its drawing calls to the log file named by -l. */
class PrintEngineGlueTest {

	@TempDir
	Path dir;

	@Test
	void docxDrawingCallsGoToTheLog() throws Exception {
		File log = dir.resolve("pe.log").toFile();
		// The -l option names the log file.
		DirectOfficeConvert.main(new String[] { "-i" + TestDocuments.docx(dir), "-o" + dir.resolve("pe.out"),
				"-sEmitter=PrintEngine", "-l" + log });
		String text = Files.readString(log.toPath());
		// Both a page call and a text call must reach the log; the text comes from the sample
		// document.
		assertTrue(text.contains("++ pageStart") && text.contains("++ textOut: Quarterly Report"), text);
	}
}
