/*
 * Collects one element's parsed content into public fields during SAX parsing. startElement runs
 * on the start tag. It copies each attribute that is present into its field through the setters,
 * then hands off to the base class's startElement. As each finished child handler is passed to
 * attachChild, the child is kept only if it is in namespace 69, and its element ordinal picks
 * where it goes. Repeatable children are appended to lists created on first use. Single-valued
 * children overwrite their field, so the last one wins. Children that match no case go to the base
 * class's attachChild.
 */
package com.qualcomm.com.microsoft.schemas.office.drawing._2014.chartex;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTShapeProperties;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTSeries extends ElementHandlerDefault {
	public CTSeries(int namespaceId, ElementNames elementId) {
		super(namespaceId, elementId);
	}

    /**
     * One Long per matching child, in arrival order; duplicates are all kept, and the list is null
     * rather than empty when none arrive.
     */
    public List<Long> axisId;
    public void setAxisId( Long val ){
        if(axisId==null) axisId=new ArrayList<Long>();
        axisId.add(val);
    }

    public CTDataId dataId;
    public void setDataId( CTDataId val ){
        this.dataId=val;
    }

    public CTDataLabels dataLabels;
    public void setDataLabels( CTDataLabels val ){
        this.dataLabels=val;
    }

    /**
     * Each matching child is appended, so several of them on one element are all retained.
     */
    public List<CTDataPoint> dataPt;
    public void setDataPt( CTDataPoint val ){
        if(dataPt==null) dataPt=new ArrayList<CTDataPoint>();
        dataPt.add(val);
    }

    public CTExtensionList extLst;
    public void setExtLst( CTExtensionList val ){
        this.extLst=val;
    }

    public CTSeriesLayoutProperties layoutPr;
    public void setLayoutPr( CTSeriesLayoutProperties val ){
        this.layoutPr=val;
    }

    public CTShapeProperties spPr;
    public void setSpPr( CTShapeProperties val ){
        this.spPr=val;
    }

    public CTText tx;
    public void setTx( CTText val ){
        this.tx=val;
    }

    //attributes
    public Long formatIdx;
    public void setFormatIdx(Long val){
        this.formatIdx=val;
    }
    /**
     * A Boolean wrapper, so null means the hidden attribute was absent rather than false.
     */
    public Boolean hidden;
    public void setHidden(Boolean val){
        this.hidden=val;
    }
    public STSeriesLayout layoutId;
    public void setLayoutId(STSeriesLayout val){
        this.layoutId=val;
    }
    public Long ownerIdx;
    public void setOwnerIdx(Long val){
        this.ownerIdx=val;
    }
    public String uniqueId;
    public void setUniqueId(String val){
        this.uniqueId=val;
    }

    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes atts) throws SAXException {
        // Every attribute is optional: when a lookup returns null its setter is skipped and the
        // field stays null. layoutId is turned into an enum by STSeriesLayout.fromValue, while
        // uniqueId is kept as the raw string.
        String attValue = getValue(atts, "formatIdx");
        if (attValue != null)
            setFormatIdx(getLong(attValue));
        attValue = getValue(atts, "hidden");
        if (attValue != null)
            setHidden(getBoolean(attValue));
        attValue = getValue(atts, "layoutId");
        if (attValue != null)
            setLayoutId(STSeriesLayout.fromValue(attValue));
        attValue = getValue(atts, "ownerIdx");
        if (attValue != null)
            setOwnerIdx(getLong(attValue));
        attValue = getValue(atts, "uniqueId");
        if (attValue != null)
            setUniqueId(attValue);
        super.startElement(uri, localName, qName, atts);
    }

    @Override
    public void attachChild(IElementHandler eh) {
        // The casts assume each child handler extends ElementHandlerDefault. Each case also
        // assumes the handler for that ordinal is the type its setter takes; otherwise a
        // ClassCastException is thrown.
        if (((ElementHandlerDefault)eh).namespaceId == 69) {
            switch( ((ElementHandlerDefault)eh).elementId.ordinal() ){
                case 486:
                    // The child handler is not stored here; only the Long returned by its getLong
                    // is appended.
                    setAxisId(((ElementHandlerDefault)eh).getLong());
                    return;
                case 918:
                    setDataId((CTDataId)eh);
                    return;
                case 923:
                    setDataLabels((CTDataLabels)eh);
                    return;
                case 932:
                    setDataPt((CTDataPoint)eh);
                    return;
                case 1170:
                    setExtLst((CTExtensionList)eh);
                    return;
                case 1525:
                    setLayoutPr((CTSeriesLayoutProperties)eh);
                    return;
                case 2368:
                    setSpPr((CTShapeProperties)eh);
                    return;
                case 2683:
                    setTx((CTText)eh);
                    return;
                default:
                    break;
            }
        }
        super.attachChild(eh);
    }
}
