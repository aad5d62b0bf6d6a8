package com.syvinex.zmps.conversion.emitter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import com.syvinex.zmps.conversion.emitterapi.IDocLayout;
import com.syvinex.zmps.conversion.emitterapi.IPageLayout;
import com.syvinex.zmps.conversion.emitterapi.ITextProperties;
import com.syvinex.zmps.conversion.emitterapi.TextFlow;
import com.syvinex.zmps.conversion.layout.Coords;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.Test;

/** One page with a filled path and a text run in a printer-resident font, read back by Ghostscript. */
class PSEmitterTest {

	/**
	 * Answers depend on the method name only, and the arguments are ignored.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T fake(Class<T> type, java.util.function.Function<String, Object> answers) {
		// A name with no answer gets null, which the proxy cannot unbox for a primitive return
		// type.
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
				(proxy, method, args) -> answers.apply(method.getName()));
	}

	@Test
	void pageWithFilledPathAndTextIsValidPostScript() throws Exception {
		// The Ghostscript path is fixed; without it the test is skipped, not failed.
		File gs = new File("/usr/bin/gs");
		assumeTrue(gs.canExecute(), "ghostscript not installed");

		// A one-element array lets the lambda replace the save point; setNewSavePoint stores what
		// getSavePoint then returns.
		Coords[] savePoint = { new Coords(0, 0) };
		IPageLayout page = (IPageLayout) Proxy.newProxyInstance(IPageLayout.class.getClassLoader(),
				new Class<?>[] { IPageLayout.class }, (proxy, method, args) -> {
					switch (method.getName()) {
					// 12240 x 15840 twips is 8.5 x 11 in at 1440 twips per inch.
					case "getWidth": return 12240;
					case "getHeight": return 15840;
					case "getTextFlow": return TextFlow.HOR_LTR;
					case "getSavePoint": return savePoint[0];
					case "setNewSavePoint": savePoint[0] = (Coords) args[0]; return null;
					case "getPageCount": case "getTotalSections": return 1;
					case "getCurrentSection": return 0;
					case "getDocumentEnd": return true;
					default: return null;
					}
				});
		// Every IDocLayout method answers with the same page.
		IDocLayout layout = fake(IDocLayout.class, m -> page);

		// Helvetica, 1000 units per em, every ASCII glyph 600 units wide
		FontCodings codings = new FontCodings();
		codings.u2g = new int[128];
		for (int i = 0; i < 128; i++)
			codings.u2g[i] = i;
		FontMetrics metrics = new FontMetrics();
		metrics.setuPerEm((short) 1000);
		short[] widths = new short[128];
		java.util.Arrays.fill(widths, (short) 600);
		metrics.setWidths(widths);
		metrics.setnWidths(128);
		PSTargetFontStyle style = new PSTargetFontStyle(codings, metrics);
		style.printerFontName = "Helvetica";
		ITextProperties text = fake(ITextProperties.class, m -> {
			switch (m) {
			case "getTargetFontStyle": return style;
			case "getRequestedTargetFontName": return "Arial";
			// 480 twips is 24 pt.
			case "getFontSizeTwips": return 480;
			case "getScaleX": case "getScaleY": return 1.0;
			case "getRotation": case "getEmboldeningFactor": return 0.0;
			case "getItalicAngle": case "getSpaceAfter": return 0;
			case "getTextFlow": return TextFlow.HOR_LTR;
			// Boolean queries answer false, since null cannot be returned from a primitive boolean
			// method.
			default: return m.startsWith("is") || m.startsWith("has") || m.equals("paintingGlyphs") ? false : null;
			}
		});

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PSEmitter emitter = new PSEmitter("PostScript", out, page);
		emitter.docStart();
		emitter.pageStart(layout, 15840, 12240);
		emitter.setRGBColor(0x0000FF);
		// Three corners and closePath give a triangle 1 in to 4 in across and 1 in to 2 in down.
		emitter.moveTo(1440, 1440);
		emitter.lineTo(5760, 1440);
		emitter.lineTo(5760, 2880);
		emitter.closePath();
		emitter.fill(65536, 0);
		emitter.setRGBColor(0);
		emitter.moveTo(1440, 4320);
		emitter.textOut("Hello PostScript", text, false, 0);
		emitter.pageEnd(layout);
		emitter.docEnd(layout);
		emitter.jobEnd();

		File ps = File.createTempFile("psemitter", ".ps");
		ps.deleteOnExit();
		Files.write(ps.toPath(), out.toByteArray());
		// txtwrite turns the rendered page back into text and -sOutputFile=- sends it to standard
		// output; errors are merged into it so a failure prints them.
		Process p = new ProcessBuilder(gs.getPath(), "-q", "-dNOPAUSE", "-dBATCH", "-dSAFER",
				"-sDEVICE=txtwrite", "-sOutputFile=-", ps.getPath()).redirectErrorStream(true).start();
		// All output is read before waitFor, so a full pipe cannot stall Ghostscript.
		String extracted = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		assertTrue(p.waitFor(60, TimeUnit.SECONDS));
		assertEquals(0, p.exitValue(), extracted);
		// glyphs are placed at the target font widths (600 units here), so only the letters are compared
		assertTrue(extracted.replaceAll("\\s", "").contains("HelloPostScript"), extracted);
	}
}
