package com.qualcomm.com.microsoft.schemas.office.office;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.qualcomm.com.microsoft.schemas.vml.CTImage;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerFactory;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;

import org.junit.jupiter.api.Test;
import org.xml.sax.helpers.AttributesImpl;

/** Black-and-white mode attributes of a VML image. */
class STBWModeTest {

    /** The schema spells the light grayscale mode "lightGrayscale". */
    @Test
    void lightGrayscaleBwmodeParses() throws Exception {
        AttributesImpl atts = new AttributesImpl();
        // The attribute belongs to the VML office namespace, not the element's VML namespace, and
        // its value must match the schema spelling exactly.
        atts.addAttribute("urn:schemas-microsoft-com:office:office", "bwmode", "o:bwmode", "CDATA", "lightGrayscale");
        // 29 is the VML namespace in the handler factory
        CTImage image = (CTImage) ElementHandlerFactory.getClass(29, ElementNames.fromInt(ElementNames.ID_image));
        // Attributes are read in startElement, so bwmode is set once this call returns.
        image.startElement("urn:schemas-microsoft-com:vml", "image", "v:image", atts);
        assertEquals(STBWMode.LIGHT_GRAY_SCALE, image.bwmode);
    }
}
