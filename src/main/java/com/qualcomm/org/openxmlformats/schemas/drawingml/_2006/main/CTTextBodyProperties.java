/*
 * Holds the attributes and child elements of one text-body-properties element while a SAX parse
 * runs. startElement converts each known attribute into a typed public field. attachChild takes
 * each child handler passed to it and stores it in the field picked by the child's ElementNames
 * ordinal. A field stays null when its attribute or child never arrives, so readers must treat
 * null as "absent" and not as a default. Anything not recognised is handed on to
 * ElementHandlerDefault.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTTextBodyProperties extends ElementHandlerDefault {

    /**
     * Every field uses a boxed type or an object reference, so null can mark an attribute or child
     * that was never seen; nothing here assigns a default.
     */
    public Boolean compatLnSpc;
    public Boolean forceAA;
    public Boolean fromWordArt;
    public STTextHorzOverflowType horzOverflow;
    /**
     * lIns, rIns, tIns and bIns keep the raw attribute text without numeric parsing. numCol, rot
     * and spcCol are parsed with getInteger.
     */
    public String lIns;
    public Integer numCol;
    public String rIns;
    public Integer rot;
    public Boolean rtlCol;
    public Integer spcCol;
    public Boolean spcFirstLastPara;
    public String tIns;
    public Boolean upright;
    public STTextVerticalType vert;
    public STTextVertOverflowType vertOverflow;
    public STTextWrappingType wrap;
    public STTextAnchoringType anchor;
    public Boolean anchorCtr;
    public String bIns;
    /**
     * Child-element fields are filled only from attachChild, each one on its own. noAutofit,
     * normAutofit and spAutoFit can all be non-null if more than one of those children arrives.
     */
    public CTTextNoAutofit noAutofit;
    public CTTextNormalAutofit normAutofit;
    public CTPresetTextShape prstTxWarp;
    public CTShape3D sp3D;
    public CTFlatText flatTx;
    public CTTextShapeAutofit spAutoFit;
    public CTScene3D scene3D;
    public CTOfficeArtExtensionList extLst;

    /**
     * attachChild methods such as the one below read a handler's namespaceId and elementId to
     * choose a field. The values given here therefore decide where a parent stores this handler.
     */
    public CTTextBodyProperties(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }

    /**
     * Setters overwrite without checks, so the last call wins. startElement calls them only for
     * attributes whose value is non-null.
     */
    public void setCompatLnSpc(Boolean compatLnSpc) {
        this.compatLnSpc = compatLnSpc;
    }

    public void setForceAA(Boolean forceAA) {
        this.forceAA = forceAA;
    }

    public void setFromWordArt(Boolean fromWordArt) {
        this.fromWordArt = fromWordArt;
    }

    public void setHorzOverflow(STTextHorzOverflowType horzOverflow) {
        this.horzOverflow = horzOverflow;
    }

    public void setLIns(String lIns) {
        this.lIns = lIns;
    }

    public void setNumCol(Integer numCol) {
        this.numCol = numCol;
    }

    public void setRIns(String rIns) {
        this.rIns = rIns;
    }

    public void setRot(Integer rot) {
        this.rot = rot;
    }

    public void setRtlCol(Boolean rtlCol) {
        this.rtlCol = rtlCol;
    }

    public void setSpcCol(Integer spcCol) {
        this.spcCol = spcCol;
    }

    public void setSpcFirstLastPara(Boolean spcFirstLastPara) {
        this.spcFirstLastPara = spcFirstLastPara;
    }

    public void setTIns(String tIns) {
        this.tIns = tIns;
    }

    public void setUpright(Boolean upright) {
        this.upright = upright;
    }

    public void setVert(STTextVerticalType vert) {
        this.vert = vert;
    }

    public void setVertOverflow(STTextVertOverflowType vertOverflow) {
        this.vertOverflow = vertOverflow;
    }

    public void setWrap(STTextWrappingType wrap) {
        this.wrap = wrap;
    }

    public void setAnchor(STTextAnchoringType anchor) {
        this.anchor = anchor;
    }

    public void setAnchorCtr(Boolean anchorCtr) {
        this.anchorCtr = anchorCtr;
    }

    public void setBIns(String bIns) {
        this.bIns = bIns;
    }

    public void setNoAutofit(CTTextNoAutofit noAutofit) {
        this.noAutofit = noAutofit;
    }

    public void setNormAutofit(CTTextNormalAutofit normAutofit) {
        this.normAutofit = normAutofit;
    }

    public void setPrstTxWarp(CTPresetTextShape prstTxWarp) {
        this.prstTxWarp = prstTxWarp;
    }

    public void setSp3D(CTShape3D sp3D) {
        this.sp3D = sp3D;
    }

    public void setFlatTx(CTFlatText flatTx) {
        this.flatTx = flatTx;
    }

    public void setSpAutoFit(CTTextShapeAutofit spAutoFit) {
        this.spAutoFit = spAutoFit;
    }

    public void setScene3D(CTScene3D scene3D) {
        this.scene3D = scene3D;
    }

    public void setExtLst(CTOfficeArtExtensionList extLst) {
        this.extLst = extLst;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {

        // Enum attributes are mapped with the target type's fromValue. Booleans go through the
        // base class getBoolean and integers through getInteger.
        String value = getValue(attributes, "anchor");
        if (value != null)
            setAnchor(STTextAnchoringType.fromValue(value));
        value = getValue(attributes, "anchorCtr");
        if (value != null)
            setAnchorCtr(getBoolean(value));
        value = getValue(attributes, "bIns");
        if (value != null)
            setBIns(value);
        value = getValue(attributes, "compatLnSpc");
        if (value != null)
            setCompatLnSpc(getBoolean(value));
        value = getValue(attributes, "forceAA");
        if (value != null)
            setForceAA(getBoolean(value));
        value = getValue(attributes, "fromWordArt");
        if (value != null)
            setFromWordArt(getBoolean(value));
        value = getValue(attributes, "horzOverflow");
        if (value != null)
            setHorzOverflow(STTextHorzOverflowType.fromValue(value));
        value = getValue(attributes, "lIns");
        if (value != null)
            setLIns(value);
        value = getValue(attributes, "numCol");
        if (value != null)
            setNumCol(getInteger(value));
        value = getValue(attributes, "rIns");
        if (value != null)
            setRIns(value);
        value = getValue(attributes, "rot");
        if (value != null)
            setRot(getInteger(value));
        value = getValue(attributes, "rtlCol");
        if (value != null)
            setRtlCol(getBoolean(value));
        value = getValue(attributes, "spcCol");
        if (value != null)
            setSpcCol(getInteger(value));
        value = getValue(attributes, "spcFirstLastPara");
        if (value != null)
            setSpcFirstLastPara(getBoolean(value));
        value = getValue(attributes, "tIns");
        if (value != null)
            setTIns(value);
        value = getValue(attributes, "upright");
        if (value != null)
            setUpright(getBoolean(value));
        value = getValue(attributes, "vert");
        if (value != null)
            setVert(STTextVerticalType.fromValue(value));
        value = getValue(attributes, "vertOverflow");
        if (value != null)
            setVertOverflow(STTextVertOverflowType.fromValue(value));
        value = getValue(attributes, "wrap");
        if (value != null)
            setWrap(STTextWrappingType.fromValue(value));
        // The base class also needs the element event. Dropping this call would skip whatever
        // ElementHandlerDefault does on element start.
        super.startElement(uri, localName, qName, attributes);
    }

    @Override
    public void attachChild(IElementHandler object) {
        if (((ElementHandlerDefault) object).namespaceId == (0)) {
            // cases are ElementNames ordinals
            switch (((ElementHandlerDefault) object).elementId.ordinal()) {
                case 1231:
                    setFlatTx((CTFlatText) object);
                    break;
                case 1763:
                    setNormAutofit((CTTextNormalAutofit) object);
                    break;
                case 1739:
                    setNoAutofit((CTTextNoAutofit) object);
                    break;
                case 2015:
                    setPrstTxWarp((CTPresetTextShape) object);
                    break;
                case 2196:
                    setScene3D((CTScene3D) object);
                    break;
                case 2364:
                    setSp3D((CTShape3D) object);
                    break;
                case 2365:
                    setSpAutoFit((CTTextShapeAutofit) object);
                    break;
                // Ordinal 1170 is also the one CTTextCharacterProperties maps to its own extLst.
                case 1170:
                    setExtLst((CTOfficeArtExtensionList) object);
                    break;
                // Ordinals not listed here, and children from any other namespace below, go to the
                // base attachChild unchanged.
                default:
                    super.attachChild(object);
                    break;
            }
        } else {
            super.attachChild(object);
        }
    }
}
