/*
 * Parses a start-sound action: startElement reads the loop attribute before the base class runs,
 * and attachChild stores a matched embedded-audio child in snd. Both fields stay null when their
 * attribute or child is missing.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTEmbeddedWAVAudioFile;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTransitionStartSoundAction extends ElementHandlerDefault {
    /**
     * Boxed so that null can mean the attribute was absent, separate from an explicit false.
     */
    public Boolean loop;
    public CTEmbeddedWAVAudioFile snd;

    public CTTransitionStartSoundAction(int namespaceID, ElementNames elementID) {
        super(namespaceID, elementID);
    }

    public void setSnd(CTEmbeddedWAVAudioFile val) {
        snd = val;
    }

    public void setLoop(Boolean val) {
        loop = val;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        String val;
        val = getValue(attributes, "loop");
        if (val != null) {
            setLoop(getBoolean(val));
        }
        super.startElement(uri, localName, qName, attributes);
    }

    @Override
    public void attachChild(IElementHandler ch) {
        switch (((ElementHandlerDefault) ch).namespaceId) {
            // The ordinal 2345 child is looked up under namespace 24 even though its class comes
            // from the drawingml package. A child filed under any other namespace id goes to the
            // base class instead.
            case 24: switch (((ElementHandlerDefault) ch).elementId.ordinal()) {
                case 2345: setSnd((CTEmbeddedWAVAudioFile) ch);
                    return;
                default:
                    break;
                }
            default:
                break;
        }
        super.attachChild(ch);
    }
}
