package com.syvinex.zmps.conversion.xmlCommon;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syvinex.zmps.conversion.DirectOfficeConvert;
import com.syvinex.zmps.conversion.TestDocuments;
import java.io.File;
import java.nio.file.Path;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDResources;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A run marked bold with w:b w:val="on" (as POI writes it) is set in the bold face. */
class ST_OnOffTest {

	@TempDir
	Path dir;

	@Test
	void boldOnRunUsesTheBoldFace() throws Exception {
		File pdf = dir.resolve("letter.pdf").toFile();
		DirectOfficeConvert.main(new String[] { "-i" + TestDocuments.docx(dir), "-o" + pdf, "-sEmitter=PDF" });
		StringBuilder names = new StringBuilder();
		try (PDDocument doc = PDDocument.load(pdf)) {
			PDResources res = doc.getPage(0).getResources();
			for (COSName n : res.getFontNames())
				names.append(res.getFont(n).getName()).append(' ');
		}
		assertTrue(names.toString().contains("Calibri-B"), names.toString());
	}
}
