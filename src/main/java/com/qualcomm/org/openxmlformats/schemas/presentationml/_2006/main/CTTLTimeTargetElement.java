/*
 * Records what a time condition targets. attachChild keeps a namespace-24 inkTgt, sldTgt, sndTgt
 * or spTgt child in its own field and passes any other child to the base class. No attributes are
 * read here. Nothing stops more than one field from being set, since each setter overwrites only
 * its own field.
 */
package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTEmbeddedWAVAudioFile;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTTLTimeTargetElement extends ElementHandlerDefault {

	/**
	 * inkTgt reuses the CTTLSubShapeId handler, so its data is the spid string; sldTgt is a
	 * CTEmpty handler.
	 */
	public CTTLSubShapeId inkTgt;
	public CTEmpty sldTgt;
	public CTEmbeddedWAVAudioFile sndTgt;
	public CTTLShapeTargetElement spTgt;

    public CTTLTimeTargetElement(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    public void setInkTgt(CTTLSubShapeId val)
    {
        inkTgt = val;
    }
    public void setSldTgt(CTEmpty val)
    {
        sldTgt = val;
    }
    public void setSndTgt(CTEmbeddedWAVAudioFile val)
    {
        sndTgt = val;
    }
    public void setSpTgt(CTTLShapeTargetElement val)
    {
        spTgt = val;
    }




    /**
     * An spTgt child arrives as a CTTLShapeTargetElement, which nests further target details of
     * its own.
     */
    @Override
    public void attachChild(IElementHandler eh)
    {
        if(((ElementHandlerDefault) eh).namespaceId == 24)
        {
            switch(((ElementHandlerDefault) eh).elementId.ordinal())
            {
                case ElementNames.ID_inkTgt:
                    setInkTgt((CTTLSubShapeId)eh);
                    return;

                case ElementNames.ID_sldTgt:
                    setSldTgt((CTEmpty)eh);
                    return;

                case ElementNames.ID_sndTgt:
                    setSndTgt((CTEmbeddedWAVAudioFile)eh);
                    return;

                case ElementNames.ID_spTgt:
                    setSpTgt((CTTLShapeTargetElement)eh);
                    return;

            }
        }        
        super.attachChild(eh);
    }




}
