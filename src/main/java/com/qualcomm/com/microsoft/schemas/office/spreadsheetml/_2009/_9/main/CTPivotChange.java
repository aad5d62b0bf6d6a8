/*
 * Handles one pivot change element. startElement reads allocationMethod through the
 * STAllocationMethod.fromValue lookup and weightExpression as a raw string, and attachChild keeps
 * three kinds of child: extLst, editValue and tupleItems. CTPivotChanges collects these handlers
 * into its pivotChange list in document order.
 */
package com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTPivotChange extends ElementHandlerDefault {
    public com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTPivotEditValue editValue;
    public com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExtensionList extLst;
    public com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTTupleItems tupleItems;
    /**
     * Null when allocationMethod is absent; the field holds the looked-up value, not the raw
     * attribute text.
     */
    public com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.STAllocationMethod allocationMethod;
    public String weightExpression;
    public CTPivotChange(int namespaceId, ElementNames elementId) {
        super(namespaceId, elementId);
    }
    public void setEditValue(com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTPivotEditValue val) {editValue = val;}
    public void setExtLst(com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExtensionList val) {extLst = val;}
    public void setTupleItems(com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTTupleItems val) {tupleItems = val;}
    public void setAllocationMethod(com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.STAllocationMethod val) {allocationMethod = val;}
    public void setWeightExpression(String val) {weightExpression = val;}
    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String attrVal = getValue(atts, "allocationMethod");
        if (attrVal != null) setAllocationMethod(com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.STAllocationMethod.fromValue(attrVal));
        attrVal = getValue(atts, "weightExpression");
        if (attrVal != null) setWeightExpression(attrVal);
        super.startElement(uri, localName, qName, atts);
    }
    @Override
    public void attachChild(IElementHandler eh) {
      // The namespace test comes first, so a child whose ordinal matches but whose namespaceId is
      // not 60 is passed to the inherited attachChild instead. The case labels are ElementNames
      // ordinals, so they shift if that enum is reordered, and the extLst case uses the same
      // ordinal as in CTOlapSlicerCache. A repeated child of one kind overwrites the previous one.
      if (((ElementHandlerDefault) eh).namespaceId == 60) {
        switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
                case 1170: setExtLst((com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main.CTExtensionList) eh); return;
                case 1107: setEditValue((com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTPivotEditValue) eh); return;
                case 2680: setTupleItems((com.qualcomm.com.microsoft.schemas.office.spreadsheetml._2009._9.main.CTTupleItems) eh); return;
        }
      }
      super.attachChild(eh);
    }
  }
