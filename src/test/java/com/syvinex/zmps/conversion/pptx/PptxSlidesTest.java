/*
 * Builds small presentations in memory with Apache POI and converts each through convert, which
 * writes the PPTX and passes its bytes to PdfOfficeConverter. TestDocuments then reads back the
 * PDF's text for a table stripped of its properties. It also reads the stroke colours, for
 * pictures styled by scheme colour and for a placeholder whose outline must stay off a sibling
 * that shares its layout placeholder.
 */
package com.syvinex.zmps.conversion.pptx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.itextpdf.pdfoffice.PdfOfficeConverter;
import com.syvinex.zmps.conversion.TestDocuments;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import org.apache.poi.sl.usermodel.PictureData;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFPictureData;
import org.apache.poi.xslf.usermodel.XSLFPictureShape;
import org.apache.poi.xslf.usermodel.SlideLayout;
import org.apache.poi.xslf.usermodel.XSLFSlide;
import org.apache.poi.xslf.usermodel.XSLFTable;
import org.apache.poi.xslf.usermodel.XSLFTableRow;
import org.apache.poi.xslf.usermodel.XSLFTextShape;
import org.junit.jupiter.api.Test;
import org.openxmlformats.schemas.drawingml.x2006.main.CTShapeStyle;
import org.openxmlformats.schemas.presentationml.x2006.main.CTPicture;
import org.openxmlformats.schemas.presentationml.x2006.main.CTShape;

/** Slides made with POI and converted through the public API. */
class PptxSlidesTest {

    /**
     * The show is closed once written, so each slide show can be converted only once; the PDF is
     * built wholly in memory and returned as bytes.
     */
    private static byte[] convert(XMLSlideShow show) throws Exception {
        ByteArrayOutputStream pptx = new ByteArrayOutputStream();
        show.write(pptx);
        show.close();
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        PdfOfficeConverter.convertOfficePresentationToPdf(new ByteArrayInputStream(pptx.toByteArray()), pdf);
        return pdf.toByteArray();
    }

    @Test
    void tableWithoutTablePropertiesKeepsItsCells() throws Exception {
        XMLSlideShow show = new XMLSlideShow();
        XSLFTable table = show.createSlide().createTable();
        table.setAnchor(new Rectangle(50, 50, 300, 60));
        for (int r = 0; r < 2; r++) {
            XSLFTableRow row = table.addRow();
            row.setHeight(30);
            for (int c = 0; c < 2; c++) {
                row.addCell().setText("Cell" + r + c);
            }
        }
        table.setColumnWidth(0, 150);
        table.setColumnWidth(1, 150);
        // Removing tblPr gives the case under test, a table with no table properties; the check
        // limits the unset to a table that has them.
        if (table.getCTTable().isSetTblPr()) {
            table.getCTTable().unsetTblPr();
        }
        String text = TestDocuments.pdfText(convert(show));
        assertTrue(text.contains("Cell00") && text.contains("Cell11"), text);
    }

    @Test
    void pictureOutlinesTakeTheirOwnStyleColour() throws Exception {
        XMLSlideShow show = new XMLSlideShow();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4 by 4 RGB image, left black, is enough picture data, since only the outlines are
        // inspected.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        XSLFPictureData data = show.addPicture(png.toByteArray(), PictureData.PictureType.PNG);
        XSLFSlide slide = show.createSlide();
        String[] colours = {"accent1", "accent2"};
        for (int i = 0; i < colours.length; i++) {
            XSLFPictureShape pic = slide.createPicture(data);
            pic.setAnchor(new Rectangle(50 + 250 * i, 100, 200, 150));
            // Each picture's style references (line idx 2, fill, effect) all carry that picture's
            // scheme colour, so the first outline must come from accent1 and the second from
            // accent2.
            String clr = "<a:schemeClr xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\" val=\""
                    + colours[i] + "\"/>";
            ((CTPicture) pic.getXmlObject()).setStyle(CTShapeStyle.Factory.parse(
                    "<xml-fragment xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\">"
                    + "<a:lnRef idx=\"2\">" + clr + "</a:lnRef><a:fillRef idx=\"0\">" + clr + "</a:fillRef>"
                    + "<a:effectRef idx=\"0\">" + clr + "</a:effectRef><a:fontRef idx=\"minor\"/></xml-fragment>"));
        }
        // POI's default theme has accent1 4F81BD and accent2 C0504D.
        List<String> strokes = TestDocuments.pdfStrokeColours(convert(show));
        // Colours come back as fractions with two decimals: 4F81BD gives 79/255=0.31,
        // 129/255=0.51, 189/255=0.74, and C0504D gives 192/255=0.75, 80/255=0.31, 77/255=0.30.
        assertTrue(strokes.contains("0.31 0.51 0.74") && strokes.contains("0.75 0.31 0.30"), strokes.toString());
    }

    /**
     * Two body placeholders on one slide take the layout's single body placeholder; the red outline of the
     * first is its own and stays off the second. Each outline sets its colour twice.
     */
    @Test
    void placeholderOutlineStaysOffTheLayoutEntry() throws Exception {
        XMLSlideShow show = new XMLSlideShow();
        XSLFSlide slide = show.createSlide(show.getSlideMasters().get(0).getLayout(SlideLayout.TITLE_AND_CONTENT));
        XSLFTextShape body = slide.getPlaceholder(1);
        CTShape second = slide.getXmlObject().getCSld().getSpTree().addNewSp();
        // The second shape starts as a full copy of the body placeholder, so it keeps the same
        // placeholder type; shape id 9 and placeholder index 2 make it a separate shape.
        second.set(body.getXmlObject().copy());
        second.getNvSpPr().getCNvPr().setId(9);
        second.getNvSpPr().getNvPr().getPh().setIdx(2);
        // Set after the copy, so the copy carries no red line of its own.
        body.setLineColor(Color.RED);
        List<String> strokes = TestDocuments.pdfStrokeColours(convert(show));
        // Pure red is written 1.00 0.00 0.00; exactly two matches one red outline, while a red
        // outline on the copy too would give four.
        assertEquals(2, Collections.frequency(strokes, "1.00 0.00 0.00"), strokes.toString());
    }
}
