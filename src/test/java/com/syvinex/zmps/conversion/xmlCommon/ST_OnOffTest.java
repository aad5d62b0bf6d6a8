/*
 * Converts Word documents to PDF through DirectOfficeConvert's command line and inspects the
 * result. With PDFBox it checks that the shared test document's first page uses the bold Calibri
 * face. With TestDocuments it checks that a generated document holding a red VML rectangle gives a
 * fill operator.
 */
package com.syvinex.zmps.conversion.xmlCommon;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syvinex.zmps.conversion.DirectOfficeConvert;
import com.syvinex.zmps.conversion.TestDocuments;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.xmlbeans.XmlObject;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A run marked bold with w:b w:val="on" (as POI writes it) is set in the bold face. */
class ST_OnOffTest {

	@TempDir
	Path dir;

	@Test
	void boldOnRunUsesTheBoldFace() throws Exception {
		File pdf = dir.resolve("letter.pdf").toFile();
		// Each value follows its switch with no space, as in -i<path> and -o<path>; -sEmitter=PDF
		// selects PDF output.
		DirectOfficeConvert.main(new String[] { "-i" + TestDocuments.docx(dir), "-o" + pdf, "-sEmitter=PDF" });
		StringBuilder names = new StringBuilder();
		try (PDDocument doc = PDDocument.load(pdf)) {
			PDResources res = doc.getPage(0).getResources();
			// Collects the names of every font resource on the first page, separated by spaces.
			for (COSName n : res.getFontNames())
				names.append(res.getFont(n).getName()).append(' ');
		}
		assertTrue(names.toString().contains("Calibri-B"), names.toString());
	}

	/** A VML rectangle with filled="true" (the true literal of ST_TrueFalse) is filled. */
	@Test
	void filledTrueRectangleIsFilled() throws Exception {
		File docx = dir.resolve("box.docx").toFile();
		try (XWPFDocument doc = new XWPFDocument(); OutputStream os = new FileOutputStream(docx)) {
			// The paragraph's content is replaced by a run holding only a VML rectangle, filled
			// red and with stroked="f".
			doc.createParagraph().getCTP().set(XmlObject.Factory.parse("<xml-fragment"
					+ " xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\" xmlns:v=\"urn:schemas-microsoft-com:vml\">"
					+ "<w:r><w:pict><v:rect style=\"width:100pt;height:50pt\" fillcolor=\"#ff0000\" filled=\"true\" stroked=\"f\"/>"
					+ "</w:pict></w:r></xml-fragment>"));
			doc.write(os);
		}
		File pdf = dir.resolve("box.pdf").toFile();
		DirectOfficeConvert.main(new String[] { "-i" + docx, "-o" + pdf, "-sEmitter=PDF" });
		Map<String, Integer> ops = TestDocuments.pdfOperators(Files.readAllBytes(pdf.toPath()));
		// f is the PDF operator that fills a path, so its presence shows the rectangle was painted
		// filled.
		assertTrue(ops.containsKey("f"), ops.toString());
	}
}
