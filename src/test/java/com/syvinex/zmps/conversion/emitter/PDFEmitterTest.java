package com.syvinex.zmps.conversion.emitter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.syvinex.zmps.conversion.DirectOfficeConvert;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.file.Path;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPageSz;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The PDF media box is the smallest listed sheet that holds the document's page. */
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
			// 2000 x 4900 twips is 100 x 245 pt at 20 twips per point.
			size.setW(BigInteger.valueOf(2000));
			size.setH(BigInteger.valueOf(4900));
			doc.write(os);
		}
		File pdf = dir.resolve("small.pdf").toFile();
		// Each option has its value joined on with no space.
		DirectOfficeConvert.main(new String[] { "-i" + in, "-o" + pdf, "-sEmitter=PDF" });
		try (PDDocument doc = PDDocument.load(pdf)) {
			PDRectangle box = doc.getPage(0).getMediaBox();
			// 230 x 323 pt, rounded, is the C7 sheet in points.
			assertEquals(230, Math.round(box.getWidth()));
			assertEquals(323, Math.round(box.getHeight()));
		}
	}
}
