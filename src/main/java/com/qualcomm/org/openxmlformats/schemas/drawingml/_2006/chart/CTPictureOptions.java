/*
 * Collects up to five child element handlers for one element: three CTBoolean flags, a picture
 * format and a stack unit. The parser passes each finished child to attachChild, which picks the
 * field from the namespace id and the ordinal of the child's element id. Children that match none
 * of these cases go to the base class.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.chart;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTPictureOptions
    extends ElementHandlerDefault
{
    public CTBoolean applyToEnd; // element
    public CTBoolean applyToFront; // element
    public CTBoolean applyToSides; // element
    public CTPictureFormat pictureFormat; // element
    public CTPictureStackUnit pictureStackUnit; // element

    public CTPictureOptions (int namespaceId, ElementNames elementId) {
        super (namespaceId, elementId);
    }

    public void setApplyToEnd (CTBoolean val) {
        applyToEnd = val;
    }

    public void setApplyToFront (CTBoolean val) {
        applyToFront = val;
    }

    public void setApplyToSides (CTBoolean val) {
        applyToSides = val;
    }

    public void setPictureFormat (CTPictureFormat val) {
        pictureFormat = val;
    }

    public void setPictureStackUnit (CTPictureStackUnit val) {
        pictureStackUnit = val;
    }

    /**
     * Each setter overwrites, so if a child kind appears twice the last one attached wins. The
     * cast to ElementHandlerDefault assumes every child handler derives from it.
     */
    public void attachChild (IElementHandler eh) {
        if (((ElementHandlerDefault) eh).namespaceId == 1) {
            switch (((ElementHandlerDefault) eh).elementId.ordinal ()) {
                case 422: {
                    // The three flag cases differ only in their ordinals (422, 423 and 424), so
                    // swapping two ordinals would silently swap the fields.
                    setApplyToEnd ((CTBoolean) eh);
                    return;
                }
                case 423: {
                    setApplyToFront ((CTBoolean) eh);
                    return;
                }
                case 424: {
                    setApplyToSides ((CTBoolean) eh);
                    return;
                }
                case 1917: {
                    setPictureFormat ((CTPictureFormat) eh);
                    return;
                }
                case 1919: {
                    setPictureStackUnit ((CTPictureStackUnit) eh);
                    return;
                }
            }
        }

        super.attachChild (eh);
    }
}
