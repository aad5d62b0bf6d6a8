package com.syvinex.zmps.conversion.emitter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.DirectOfficeConvert;
import com.syvinex.zmps.conversion.TestDocuments;
import com.syvinex.zmps.conversion.fontspec.SystemTTF;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.file.Path;
import java.util.Arrays;
import org.apache.fontbox.ttf.TTFParser;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.common.PDStream;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType0Font;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPageSz;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The PDF media box and the TrueType fonts the PDF embeds. */
class PDFEmitterTest {

	@TempDir
	Path dir;

	@Test
	void pageGetsTheSmallestSheetThatFits() throws Exception {
		// 100 x 245 pt: C7 fits with the least spare; B6 has equal spare both ways
		File in = dir.resolve("small.docx").toFile();
		try (XWPFDocument doc = new XWPFDocument(); OutputStream os = new FileOutputStream(in)) {
			XWPFRun r = doc.createParagraph().createRun();
			r.setText("Small page");
			CTPageSz size = doc.getDocument().getBody().addNewSectPr().addNewPgSz();
			size.setW(BigInteger.valueOf(2000));
			size.setH(BigInteger.valueOf(4900));
			doc.write(os);
		}
		File pdf = dir.resolve("small.pdf").toFile();
		DirectOfficeConvert.main(new String[] { "-i" + in, "-o" + pdf, "-sEmitter=PDF" });
		try (PDDocument doc = PDDocument.load(pdf)) {
			PDRectangle box = doc.getPage(0).getMediaBox();
			assertEquals(230, Math.round(box.getWidth()));
			assertEquals(323, Math.round(box.getHeight()));
		}
	}

	@Test
	void embeddedFontLocaOffsetsNeverDecrease() throws Exception {
		// the glyphs used leave gaps of unused glyphs; each of those is empty, not at offset 0
		String fonts = "/usr/share/fonts/truetype/";
		assumeTrue(new File(fonts + "liberation2/LiberationSerif-Regular.ttf").exists(), "fonts-liberation2 not installed");
		String oldDir = SystemTTF.systemFontDir;
		SystemTTF.systemFontDir = fonts;
		File pdf = dir.resolve("letter.pdf").toFile();
		try {
			DirectOfficeConvert.main(new String[] { "-i" + TestDocuments.docx(dir), "-o" + pdf, "-sEmitter=PDF",
					"-sEnableSystemFonts=true" });
		} finally {
			SystemTTF.systemFontDir = oldDir;
			DOSettings.enableSystemFonts = false;
		}
		int embedded = 0;
		try (PDDocument doc = PDDocument.load(pdf)) {
			PDResources resources = doc.getPage(0).getResources();
			for (COSName name : resources.getFontNames()) {
				PDFont font = resources.getFont(name);
				if (!(font instanceof PDType0Font)) {
					continue;
				}
				PDStream file = ((PDType0Font) font).getDescendantFont().getFontDescriptor().getFontFile2();
				long[] loca = new TTFParser(true).parse(file.createInputStream()).getIndexToLocation().getOffsets();
				long[] sorted = loca.clone();
				Arrays.sort(sorted);
				assertTrue(Arrays.equals(sorted, loca), font.getName() + " " + Arrays.toString(loca));
				embedded++;
			}
		}
		assertTrue(embedded > 0, "no TrueType font embedded");
	}
}
