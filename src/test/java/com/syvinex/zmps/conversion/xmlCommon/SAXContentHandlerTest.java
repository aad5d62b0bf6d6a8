/*
 * Feeds small XML parts to SAXContentHandler and uses an end-element listener, bound to one
 * namespace and element name, to catch the handler object built for that element. Each test then
 * checks the typed fields filled in: one for a WordprocessingML styles part, and one for a VML
 * part whose shape layout text holds an exclamation mark.
 */
package com.syvinex.zmps.conversion.xmlCommon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import com.qualcomm.com.microsoft.schemas.office.office.CTShapeLayout;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTString;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTStyle;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.CTStyles;
import com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main.STStyleType;

class SAXContentHandlerTest {

	/** A styles part: the root handler and w:basedOn come from the factory, w:type goes through STStyleType. */
	@Test
	void parsesStylesPartIntoHandlers() {
		String xml = "<w:styles xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\">"
				+ "<w:style w:type=\"character\" w:styleId=\"Strong\">"
				+ "<w:name w:val=\"Strong\"/><w:basedOn w:val=\"DefaultParagraphFont\"/>"
				+ "</w:style></w:styles>";
		// A one-slot array lets the anonymous listener hand the handler out, since a captured
		// local must be effectively final.
		IElementHandler[] root = new IElementHandler[1];
		SAXContentHandler sch = new SAXContentHandler();
		sch.setListenerEndElement(new ISAXEventListener() {
			// When w:styles ends, ancestor 0 is the element just closed, so this captures the root
			// handler.
			public void endElement(SAXContentHandler ch) { root[0] = ch.getAncestor(0).elementHandler; }
			public void startElement(SAXContentHandler ch) { }
		}, XMLNamespaces.ID_WORDPROCESSINGML_MAIN, ElementNames.enumByName("styles"));
		sch.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));

		assertTrue(root[0] instanceof CTStyles);
		CTStyle style = ((CTStyles) root[0]).style.get(0);
		assertEquals(STStyleType.CHARACTER, style.type);
		assertTrue(style.basedOn instanceof CTString);
		// The w:val attribute of w:basedOn lands in the val field of the CTString.
		assertEquals("DefaultParagraphFont", style.basedOn.val);
		assertNotNull(style.name);
	}

	/** A VML part mapping the PowerPoint namespace: a '!' in o:shapelayout's text must not blank the markup after it. */
	@Test
	void exclamationInShapeLayoutTextKeepsLaterMarkup() {
		// The '!' sits in the text of o:shapelayout just before its child o:idmap, the markup that
		// must still be read.
		String xml = "<xml xmlns:v=\"urn:schemas-microsoft-com:vml\" xmlns:o=\"urn:schemas-microsoft-com:office:office\""
				+ " xmlns:p=\"urn:schemas-microsoft-com:office:powerpoint\">"
				+ "<o:shapelayout v:ext=\"edit\">Note! <o:idmap v:ext=\"edit\" data=\"1\"></o:idmap></o:shapelayout></xml>";
		IElementHandler[] layout = new IElementHandler[1];
		SAXContentHandler sch = new SAXContentHandler();
		sch.enableUnsupportedIgnore();
		sch.setListenerEndElement(new ISAXEventListener() {
			public void endElement(SAXContentHandler ch) { layout[0] = ch.getAncestor(0).elementHandler; }
			public void startElement(SAXContentHandler ch) { }
		}, XMLNamespaces.ID_VML_OFFICE, ElementNames.enumByName("shapelayout"));
		sch.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));

		assertTrue(layout[0] instanceof CTShapeLayout);
		// A non-null idmap shows the child after 'Note! ' was parsed as an element and attached to
		// the shape layout.
		assertNotNull(((CTShapeLayout) layout[0]).idmap);
	}
}
