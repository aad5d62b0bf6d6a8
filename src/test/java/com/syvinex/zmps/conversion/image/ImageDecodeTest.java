package com.syvinex.zmps.conversion.image;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syvinex.zmps.conversion.emitter.NullEmitter;
import com.syvinex.zmps.conversion.layout.Coords;
import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.layout.PageLayout;

import java.io.ByteArrayOutputStream;

import org.junit.jupiter.api.Test;

/** Decoding of uncompressed DIB pixels into a DOImage, as ImageProperties drives it, and the image dispatch. */
class ImageDecodeTest {

    /**
     * A 24-bit DIB (3 bytes a pixel, bottom-up) that needs a transparency colour is read into a
     * 4-channel image whose alpha byte comes first; the source has no alpha, so the alpha byte is
     * left for the transparency pass and the colours land in their own pixels.
     */
    @Test
    void twentyFourBitDibWithTransparencyColourKeepsEachPixelsColours() {
        DOImage image = new DOImage();
        image.width = 2;
        image.height = 1;
        image.channels = 4;
        image.rgbChannels = new byte[8];
        byte[] bgr = {3, 2, 1, 6, 5, 4};

        new DIBHandler(false, true, false, false, null).readUncompressedImage(bgr, image);

        assertArrayEquals(new byte[] {0, 1, 2, 3, 0, 4, 5, 6}, image.rgbChannels);
    }

    /** An image that needs no alpha or recolour work is emitted with the shape's fill off, which is on again after. */
    @Test
    void plainImageIsEmittedWithTheShapeFillOff() {
        DrawingProperties dp = new DrawingProperties();
        dp.fillProps.setFillEnabled(true);
        boolean[] fillAtEmit = {true};
        dp.emitter = new NullEmitter("Null", new ByteArrayOutputStream(), new PageLayout(15840, 12240)) {
            @Override
            public void emitImage(DrawingProperties props, Coords topLeft) {
                fillAtEmit[0] = props.fillProps.isFillEnabled();
            }
        };
        dp.iProps = new ImageProperties(dp);

        dp.iProps.dispatchFullImage(dp);

        assertFalse(fillAtEmit[0], "fill on at the emit");
        assertTrue(dp.fillProps.isFillEnabled(), "fill off after the emit");
    }
}
