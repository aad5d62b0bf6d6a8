package com.qualcomm.com.microsoft.schemas.office.drawing._2010.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Handler for a picture effect element: it keeps at most one handler per effect kind, plus the
 * optional visible flag.
 */
public class CTPictureEffect extends ElementHandlerDefault
{
    /**
     * A repeated child of the same kind replaces the earlier one, because each setter overwrites
     * the field rather than appending.
     */
    public CTPictureEffectBlur artisticBlur;
    public CTPictureEffectCement artisticCement;
    public CTPictureEffectChalkSketch artisticChalkSketch;
    public CTPictureEffectCrisscrossEtching artisticCrisscrossEtching;
    public CTPictureEffectCutout artisticCutout;
    public CTPictureEffectFilmGrain artisticFilmGrain;
    public CTPictureEffectGlass artisticGlass;
    public CTPictureEffectGlowDiffused artisticGlowDiffused;
    public CTPictureEffectGlowEdges artisticGlowEdges;
    public CTPictureEffectLightScreen artisticLightScreen;
    public CTPictureEffectLineDrawing artisticLineDrawing;
    public CTPictureEffectMarker artisticMarker;
    public CTPictureEffectMosiaicBubbles artisticMosiaicBubbles;
    public CTPictureEffectPaintBrush artisticPaintBrush;
    public CTPictureEffectPaintStrokes artisticPaintStrokes;
    public CTPictureEffectPastelsSmooth artisticPastelsSmooth;
    public CTPictureEffectPencilGrayscale artisticPencilGrayscale;
    public CTPictureEffectPencilSketch artisticPencilSketch;
    public CTPictureEffectPhotocopy artisticPhotocopy;
    public CTPictureEffectPlasticWrap artisticPlasticWrap;
    public CTPictureEffectTexturizer artisticTexturizer;
    public CTPictureEffectWatercolorSponge artisticWatercolorSponge;
    public CTPictureEffectBackgroundRemoval backgroundRemoval;
    public CTPictureEffectBrightnessContrast brightnessContrast;
    public CTPictureEffectColorTemperature colorTemperature;
    public CTPictureEffectSaturation saturation;
    public CTPictureEffectSharpenSoften sharpenSoften;
    /**
     * Stays null when the visible attribute is absent, so null means "not given" and is not the
     * same as false.
     */
    public Boolean visible;

    /**
     * Constructor
     *
     * @param namespaceId namespace ID
     * @param elementId   element ID
     */
    public CTPictureEffect(int namespaceId, ElementNames elementId)
    {
        super(namespaceId, elementId);
    }

    /**
     * Called in response to child element
     *
     * @param val CTPictureEffectBlur instance
     */
    public void setArtisticBlur(CTPictureEffectBlur val)
    {
        artisticBlur = val;
    }

    /**
     * Called in response to child element
     *
     * @param val CTPictureEffectCement instance
     */
    public void setArtisticCement(CTPictureEffectCement val)
    {
        artisticCement = val;
    }

    /**
     * Called in response to child element
     *
     * @param val CTPictureEffectChalkSketch instance
     */
    public void setArtisticChalkSketch(CTPictureEffectChalkSketch val)
    {
        artisticChalkSketch = val;
    }

    /**
     * Called in response to child element
     *
     * @param val CTPictureEffectCrisscrossEtching instance
     */
    public void setArtisticCrisscrossEtching(CTPictureEffectCrisscrossEtching val)
    {
        artisticCrisscrossEtching = val;
    }

    /**
     * Called in response to child element
     *
     * @param val CTPictureEffectCutout instance
     */
    public void setArtisticCutout(CTPictureEffectCutout val)
    {
        artisticCutout = val;
    }

    /**
     * Called in response to child element
     *
     * @param val CTPictureEffectFilmGrain instance
     */
    public void setArtisticFilmGrain(CTPictureEffectFilmGrain val)
    {
        artisticFilmGrain = val;
    }

    /**
     * Called in response to child element
     *
     * @param val CTPictureEffectGlass instance
     */
    public void setArtisticGlass(CTPictureEffectGlass val)
    {
        artisticGlass = val;
    }

    /**
     * Called in response to child element
     *
     * @param val CTPictureEffectGlowDiffused instance
     */
    public void setArtisticGlowDiffused(CTPictureEffectGlowDiffused val)
    {
        artisticGlowDiffused = val;
    }

    /**
     * Called in response to child element
     *
     * @param val CTPictureEffectGlowEdges instance
     */
    public void setArtisticGlowEdges(CTPictureEffectGlowEdges val)
    {
        artisticGlowEdges = val;
    }

    /**
     * Called in response to child element
     *
     * @param val CTPictureEffectLightScreen instance
     */
    public void setArtisticLightScreen(CTPictureEffectLightScreen val)
    {
        artisticLightScreen = val;
    }

    /**
     * Called in response to child element
     *
     * @param val CTPictureEffectLineDrawing instance
     */
    public void setArtisticLineDrawing(CTPictureEffectLineDrawing val)
    {
        artisticLineDrawing = val;
    }

    /**
     * Called in response to child element
     *
     * @param val CTPictureEffectMarker instance
     */
    public void setArtisticMarker(CTPictureEffectMarker val)
    {
        artisticMarker = val;
    }

    /**
     * Called in response to child element
     *
     * @param val CTPictureEffectMosiaicBubbles instance
     */
    public void setArtisticMosiaicBubbles(CTPictureEffectMosiaicBubbles val)
    {
        artisticMosiaicBubbles = val;
    }

    /**
     * Called in response to child element
     *
     * @param val CTPictureEffectPaintBrush instance
     */
    public void setArtisticPaintBrush(CTPictureEffectPaintBrush val)
    {
        artisticPaintBrush = val;
    }

    /**
     * Called in response to child element
     *
     * @param val CTPictureEffectPaintStrokes instance
     */
    public void setArtisticPaintStrokes(CTPictureEffectPaintStrokes val)
    {
        artisticPaintStrokes = val;
    }

    /**
     * Called in response to child element
     *
     * @param val CTPictureEffectPastelsSmooth instance
     */
    public void setArtisticPastelsSmooth(CTPictureEffectPastelsSmooth val)
    {
        artisticPastelsSmooth = val;
    }

    /**
     * Called in response to child element
     *
     * @param val CTPictureEffectPencilGrayscale instance
     */
    public void setArtisticPencilGrayscale(CTPictureEffectPencilGrayscale val)
    {
        artisticPencilGrayscale = val;
    }

    /**
     * Called in response to child element
     *
     * @param val CTPictureEffectPencilSketch instance
     */
    public void setArtisticPencilSketch(CTPictureEffectPencilSketch val)
    {
        artisticPencilSketch = val;
    }

    /**
     * Called in response to child element
     *
     * @param val CTPictureEffectPhotocopy instance
     */
    public void setArtisticPhotocopy(CTPictureEffectPhotocopy val)
    {
        artisticPhotocopy = val;
    }

    /**
     * Called in response to child element
     *
     * @param val CTPictureEffectPlasticWrap instance
     */
    public void setArtisticPlasticWrap(CTPictureEffectPlasticWrap val)
    {
        artisticPlasticWrap = val;
    }

    /**
     * Called in response to child element
     *
     * @param val CTPictureEffectTexturizer instance
     */
    public void setArtisticTexturizer(CTPictureEffectTexturizer val)
    {
        artisticTexturizer = val;
    }

    /**
     * Called in response to child element
     *
     * @param val CTPictureEffectWatercolorSponge instance
     */
    public void setArtisticWatercolorSponge(CTPictureEffectWatercolorSponge val)
    {
        artisticWatercolorSponge = val;
    }

    /**
     * Called in response to child element
     *
     * @param val CTPictureEffectBackgroundRemoval instance
     */
    public void setBackgroundRemoval(CTPictureEffectBackgroundRemoval val)
    {
        backgroundRemoval = val;
    }

    /**
     * Called in response to child element
     *
     * @param val CTPictureEffectBrightnessContrast instance
     */
    public void setBrightnessContrast(CTPictureEffectBrightnessContrast val)
    {
        brightnessContrast = val;
    }

    /**
     * Called in response to child element
     *
     * @param val CTPictureEffectColorTemperature instance
     */
    public void setColorTemperature(CTPictureEffectColorTemperature val)
    {
        colorTemperature = val;
    }

    /**
     * Called in response to child element
     *
     * @param val CTPictureEffectSaturation instance
     */
    public void setSaturation(CTPictureEffectSaturation val)
    {
        saturation = val;
    }

    /**
     * Called in response to child element
     *
     * @param val CTPictureEffectSharpenSoften instance
     */
    public void setSharpenSoften(CTPictureEffectSharpenSoften val)
    {
        sharpenSoften = val;
    }

    /**
     * @param val Boolean value
     */
    public void setVisible(Boolean val)
    {
        visible = val;
    }

    /**
     * Process attributes
     *
     * @param uri
     * @param localName
     * @param qName
     * @param atts
     * @throws org.xml.sax.SAXException
     */
    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
        // Attributes are read before the base startElement runs, so the fields are set before any
        // child element is handled.
        String attrVal = getValue(atts, "visible");
        if (attrVal != null)
        {
            // The conversion is left to getBoolean; an attribute that is present but empty is
            // still passed to it.
            setVisible(getBoolean(attrVal));
        }

        // call default start element
        super.startElement(uri, localName, qName, atts);
    }

    /**
     * Called by child end tag
     *
     * @param obj
     */
    @Override
    public void attachChild(IElementHandler obj)
    {
        // known children are matched by namespace id and element ordinal
        if (((ElementHandlerDefault) obj).namespaceId == 41)
        {
            // Children are told apart by the ordinal of their ElementNames value, so these case
            // numbers depend on the declaration order of that enum; adding or reordering its
            // constants shifts every ordinal and silently routes children to the wrong setter or
            // to the default.
            switch (((ElementHandlerDefault) obj).elementId.ordinal())
            {
                // Each case casts obj to the concrete handler type, so the element factory must
                // build exactly this class for the matching ordinal, or the cast throws
                // ClassCastException.
                case 432:
                    setArtisticBlur((CTPictureEffectBlur)obj);
                    return;
                case 433:
                    setArtisticCement((CTPictureEffectCement)obj);
                    return;
                case 434:
                    setArtisticChalkSketch((CTPictureEffectChalkSketch)obj);
                    return;
                case 435:
                    setArtisticCrisscrossEtching((CTPictureEffectCrisscrossEtching)obj);
                    return;
                case 436:
                    setArtisticCutout((CTPictureEffectCutout)obj);
                    return;
                case 437:
                    setArtisticFilmGrain((CTPictureEffectFilmGrain)obj);
                    return;
                case 438:
                    setArtisticGlass((CTPictureEffectGlass)obj);
                    return;
                case 439:
                    setArtisticGlowDiffused((CTPictureEffectGlowDiffused)obj);
                    return;
                case 440:
                    setArtisticGlowEdges((CTPictureEffectGlowEdges)obj);
                    return;
                case 441:
                    setArtisticLightScreen((CTPictureEffectLightScreen)obj);
                    return;
                case 442:
                    setArtisticLineDrawing((CTPictureEffectLineDrawing)obj);
                    return;
                case 443:
                    setArtisticMarker((CTPictureEffectMarker)obj);
                    return;
                case 444:
                    setArtisticMosiaicBubbles((CTPictureEffectMosiaicBubbles)obj);
                    return;
                case 445:
                    setArtisticPaintBrush((CTPictureEffectPaintBrush)obj);
                    return;
                case 446:
                    setArtisticPaintStrokes((CTPictureEffectPaintStrokes)obj);
                    return;
                case 447:
                    setArtisticPastelsSmooth((CTPictureEffectPastelsSmooth)obj);
                    return;
                case 448:
                    setArtisticPencilGrayscale((CTPictureEffectPencilGrayscale)obj);
                    return;
                case 449:
                    setArtisticPencilSketch((CTPictureEffectPencilSketch)obj);
                    return;
                case 450:
                    setArtisticPhotocopy((CTPictureEffectPhotocopy)obj);
                    return;
                case 451:
                    setArtisticPlasticWrap((CTPictureEffectPlasticWrap)obj);
                    return;
                case 452:
                    setArtisticTexturizer((CTPictureEffectTexturizer)obj);
                    return;
                case 453:
                    setArtisticWatercolorSponge((CTPictureEffectWatercolorSponge)obj);
                    return;
                case 495:
                    setBackgroundRemoval((CTPictureEffectBackgroundRemoval)obj);
                    return;
                case 599:
                    setBrightnessContrast((CTPictureEffectBrightnessContrast)obj);
                    return;
                case 781:
                    setColorTemperature((CTPictureEffectColorTemperature)obj);
                    return;
                case 2182:
                    setSaturation((CTPictureEffectSaturation)obj);
                    return;
                case 2250:
                    setSharpenSoften((CTPictureEffectSharpenSoften)obj);
                    return;
            }
        }
        // Children outside namespace 41, or with an ordinal not listed above, are left to the base
        // class handling.
        super.attachChild(obj);
    }
}
