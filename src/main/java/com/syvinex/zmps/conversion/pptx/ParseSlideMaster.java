/*
 * Parses one slide master part and copies what it holds into the shared Pptx2PS object: header and
 * footer flags, the title, body and other text styles, the color map, the background and the
 * master's placeholder shapes. The constructor registers this object as an end-element listener
 * and parses at once, so every field is filled by the time construction returns. endElement
 * handles the slide master element: it passes the background to scanBackground and the shape tree
 * to scanFrameList, which builds a PlaceholderProperties for each plain shape. Callers then find
 * those placeholders through getPlaceholder.
 */
package com.syvinex.zmps.conversion.pptx;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTTextListStyle;
import com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTBackground;
import com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTShape;
import com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main.CTSlideMaster;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.OPC.IOpcPart;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.ISAXEventListener;
import com.syvinex.zmps.conversion.xmlCommon.SAXContentHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ParseSlideMaster implements ISAXEventListener {
    private Pptx2PS pptx;
    private IOpcPart part;
    private IOpcPart themePart;
    /**
     * Starts as an empty list and is replaced by the master's own shape list when the master has a
     * shape tree.
     */
    List slideMasterSpTree = new ArrayList();
    List<PlaceholderProperties> placeholders = new ArrayList<PlaceholderProperties>();
    /**
     * Filled by scanBackground from the master's cSld background; 5 is only the starting capacity.
     */
    List backgrounds = new ArrayList( 5);// backgrounds common to all slides

    ParseSlideMaster(Pptx2PS pptx, IOpcPart part, IOpcPart themePart) {
    	this.pptx = pptx;
    	this.part = part;
    	this.themePart = themePart;
        SAXContentHandler saxHandler = new SAXContentHandler();
        saxHandler.enableUnsupportedIgnore();
        // The listener has to be registered before parse, because parse delivers the endElement
        // callbacks while it runs.
        saxHandler.setListenerEndElement( this, 24, ElementNames.fromInt( 2314));
        saxHandler.parse( part);
    }

    /**
     * No element has its own case here, so each start event only logs.
     */
    public void startElement(SAXContentHandler sch) {
        SAXContentHandler.EHTracker ehTracker = sch.getAncestor( 0);
        switch (ehTracker.elementId.ordinal()) {
			default:
				Log.logPrintf( 2, "ParseSlideMaster: Unknown Element\n");
				break;
		}
    }

    public void endElement(SAXContentHandler sch) {
        SAXContentHandler.EHTracker ehTracker = sch.getAncestor( 0);
        switch (ehTracker.elementId.ordinal()) {
            case ElementNames.ID_sldMaster://SlideMaster:
                CTSlideMaster eh = ( CTSlideMaster)ehTracker.elementHandler;
                // Built only to reach presProps, which all three paragraph property lists below
                // are built against.
                MainListener ml = new MainListener();//this is just to get access to presProps
                // Each header/footer value the master gives replaces the value in Pptx2PS (true by
                // default); values the master leaves out keep whatever was there.
                if (eh.hf != null) {
                    if (eh.hf.dt != null)
                        pptx.date = eh.hf.dt;
                    
                    if (eh.hf.ftr != null)
                        pptx.ftr = eh.hf.ftr;
                    
                    if (eh.hf.hdr != null)
                        pptx.hdr = eh.hf.hdr;
                    
                    if (eh.hf.sldNum != null)
                        pptx.sldNum = eh.hf.sldNum;
                }
                // Each style is stored twice: the raw CTTextListStyle for later merging, and a
                // PPTParagraphPropertiesList resolved against the presentation properties and
                // tagged "master".
                if (eh.txStyles != null) {
                    if (eh.txStyles.titleStyle != null) {
                        CTTextListStyle tStyle = eh.txStyles.titleStyle;
                        pptx.slideMasterTitleProps = tStyle;
                        pptx.titleProps = new PPTParagraphPropertiesList(tStyle, ml.presProps, "master");
                    }
                    if (eh.txStyles.bodyStyle != null) {
                        CTTextListStyle tStyle = eh.txStyles.bodyStyle;
                        pptx.slideMasterBodyProps = tStyle;
                        pptx.bodyProps = new PPTParagraphPropertiesList(tStyle, ml.presProps, "master");
                    }
                    if (eh.txStyles.otherStyle != null) {
                        CTTextListStyle tStyle = eh.txStyles.otherStyle;
                        pptx.slideMasterOtherProps = tStyle;
                        pptx.otherProps = new PPTParagraphPropertiesList(tStyle, ml.presProps, "master");
                    }
                }

                if (eh.clrMap != null) {//to support color mapping
                    pptx.clrMap = eh.clrMap;
                }

                if ((eh.cSld != null) && (eh.cSld.bg != null)) {
                    CTBackground background = eh.cSld.bg;
                    scanBackground(background);
                }

                if ((eh.cSld != null) && (eh.cSld.spTree != null) && (eh.cSld.spTree.spOrGrpSpOrGraphicFrame != null)) {
                    // The master's list replaces the empty default, so anyone reading
                    // slideMasterSpTree later sees the master's shapes in document order.
                    slideMasterSpTree = (ArrayList)eh.cSld.spTree.spOrGrpSpOrGraphicFrame;
                    scanFrameList(slideMasterSpTree); // Obtain SlideMaster's placeholders.
                }
                break;
			default:
				Log.logPrintf( 2, "ParseSlideMaster: Unknown Element\n");
				break;
        }
    }
    
    private void scanBackground(CTBackground background) {
        backgrounds.add(background);
    }
    
    /**
     * Only plain shapes become placeholders. Connectors, graphic frames, group shapes and pictures
     * are skipped without a log, and any other element id is logged. Group shapes are not opened,
     * so shapes nested inside a group are never collected.
     */
    private void scanFrameList(List frames) {
        Iterator it = frames.iterator();
        ElementHandlerDefault frame;

        while(it.hasNext() == true) {
            frame = (ElementHandlerDefault)it.next();

            switch (frame.elementId.ordinal()) {
            case ElementNames.ID_sp://Shape:
                scanShape((CTShape)frame);
                break;

            case ElementNames.ID_cxnSp:
            case ElementNames.ID_graphicFrame:
            case ElementNames.ID_grpSp:
            case ElementNames.ID_pic:
                break;

            default:
				Log.logPrintf( 2, "ParseSlideMaster: Unknown Element\n");
            }
        }
    }
    
    /**
     * idx stays -1 when the shape has no ph element or its ph has no idx, and type keeps the
     * PlaceholderProperties default when ph has no type. parseShape fills the shape properties
     * first, then initMasterPPTPPL sets up the master paragraph lists. Each shape gets its own
     * entry, including shapes that are not placeholders.
     */
    private void scanShape(CTShape eh) {
        PlaceholderProperties ph = new PlaceholderProperties();

        // The id is a long in the parsed element and is narrowed to int here.
        ph.id = (int)eh.nvSpPr.cNvPr.id;
        ph.idx = -1;

        if(eh.nvSpPr.nvPr.ph != null) {
            if (eh.nvSpPr.nvPr.ph.idx != null)
                ph.idx = (int)eh.nvSpPr.nvPr.ph.idx.longValue();
            
            if (eh.nvSpPr.nvPr.ph.type != null) {
                ph.type = eh.nvSpPr.nvPr.ph.type.value();
            }
        }

        // Parse placeholder spPr and txBody to create PlaceholderProperties.

        ph.parseShape(eh, pptx, part, null, null,false);
        ph.initMasterPPTPPL( eh, pptx);

        // Save to list of placeholders.

        placeholders.add(ph);
    }

    /**
     * Forwards to PlaceholderProperties.lookup over the list that the constructor's parse filled;
     * what counts as a match is decided entirely by lookup.
     */
    public PlaceholderProperties getPlaceholder(long idx, long id, String t, boolean txBox) {
        return (PlaceholderProperties.lookup(placeholders, idx, id, t,txBox));
    }
}
