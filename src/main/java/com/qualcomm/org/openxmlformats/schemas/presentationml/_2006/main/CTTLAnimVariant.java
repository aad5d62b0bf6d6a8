package com.qualcomm.org.openxmlformats.schemas.presentationml._2006.main;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTColor;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

/**
 * Holds whichever typed value child was attached; the handler itself reads no attributes.
 */
public class CTTLAnimVariant extends ElementHandlerDefault{

    public CTTLAnimVariantBooleanVal boolVal;
    public CTColor clrVal;
    public CTTLAnimVariantFloatVal fltVal;
    public CTTLAnimVariantIntegerVal intVal;
    public CTTLAnimVariantStringVal strVal;

    public CTTLAnimVariant(int namespace, ElementNames elementId) {
		super(namespace, elementId);

	}

	/**
     * Sets the value of the boolVal property.
     * 
     * @param value
     *     allowed object is
     *     {@link CTTLAnimVariantBooleanVal }
     *     
     */
    public void setBoolVal(CTTLAnimVariantBooleanVal value) {
        this.boolVal = value;
    }

    /**
     * Sets the value of the clrVal property.
     * 
     * @param value
     *     allowed object is
     *     {@link CTColor }
     *     
     */
    public void setClrVal(CTColor value) {
        this.clrVal = value;
    }

    /**
     * Sets the value of the fltVal property.
     * 
     * @param value
     *     allowed object is
     *     {@link CTTLAnimVariantFloatVal }
     *     
     */
    public void setFltVal(CTTLAnimVariantFloatVal value) {
        this.fltVal = value;
    }

    /**
     * Sets the value of the intVal property.
     * 
     * @param value
     *     allowed object is
     *     {@link CTTLAnimVariantIntegerVal }
     *     
     */
    public void setIntVal(CTTLAnimVariantIntegerVal value) {
        this.intVal = value;
    }

    /**
     * Sets the value of the strVal property.
     * 
     * @param value
     *     allowed object is
     *     {@link CTTLAnimVariantStringVal }
     *     
     */
    public void setStrVal(CTTLAnimVariantStringVal value) {
        this.strVal = value;
    }

	@Override
	public void attachChild(IElementHandler child) {

		// A child from any namespace other than 24 skips the inner switch and goes to the base
		// handler.
		switch (((ElementHandlerDefault)child).namespaceId) {
		case 24: // presentationml namespace
		{
			// Dispatch is by ordinal in ElementNames, so reordering that enum silently changes
			// which case matches.
			switch (((ElementHandlerDefault) child).elementId.ordinal()) {
				case 577: // boolVal
				{
					// The cast assumes the child for this ordinal was built as this class; a
					// different handler type throws ClassCastException.
					setBoolVal(((CTTLAnimVariantBooleanVal) child));
				}
				// Each matched case returns so the child is not also passed to the base handler.
				return;
				case 1468: // intVal
				{
					setIntVal(((CTTLAnimVariantIntegerVal) child));
				}
				return;
				case 1267: // fltVal
				{
					setFltVal(((CTTLAnimVariantFloatVal) child));
				}
				return;
				case 2423: // strVal
				{
					setStrVal(((CTTLAnimVariantStringVal) child));
				}
				return;
				case 750: // clrVal
				{
					setClrVal(((CTColor) child));
				}
				return;
			}
		}
			break;
		default:
		{
		}
		break;
		}
		// Reached for unmatched namespaces or ordinals, letting the base class decide what to do
		// with them.
		super.attachChild(child);
	}


}
