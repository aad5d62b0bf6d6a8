/*
 * Builds an in-memory model of a diagram definition element while a SAX parser walks it.
 * startElement copies three string attributes into fields. createChild makes handlers for catLst,
 * desc and title children in namespace id 4, and attachChild later stores each finished child
 * handler in the field matching its element id. desc and title may repeat and are kept as lists in
 * arrival order, while every other child slot holds a single handler. Anything not matched goes to
 * the superclass.
 */
package com.qualcomm.org.openxmlformats.schemas.drawingml._2006.diagram;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTOfficeArtExtensionList;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTDiagramDefinition extends ElementHandlerDefault {

  public CTCategories catLst;

  public CTSampleData clrData;

  /**
   * Null until the first desc child is attached, because setDesc creates the list lazily, so a
   * reader must treat null as no desc elements.
   */
  public List<CTDescription> desc;

  public CTOfficeArtExtensionList extLst;

  public CTLayoutNode layoutNode;

  public CTSampleData sampData;

  public CTSampleData styleData;

  public List<CTName> title;

  public String defStyle;

  public String minVer;

  public String uniqueId;

  public void setCatLst(CTCategories val) {
    catLst = val;
  }

  public void setClrData(CTSampleData val) {
    clrData = val;
  }

  /**
   * Appends rather than replaces, so two desc children give a list of size two in document order.
   */
  public void setDesc(CTDescription val) {
    if (desc == null)
      desc = new ArrayList<CTDescription>();
    desc.add(val);
  }

  public void setExtLst(CTOfficeArtExtensionList val) {
    extLst = val;
  }

  public void setLayoutNode(CTLayoutNode val) {
    layoutNode = val;
  }

  public void setSampData(CTSampleData val) {
    sampData = val;
  }

  public void setStyleData(CTSampleData val) {
    styleData = val;
  }

  public void setTitle(CTName val) {
    if (title == null)
      title = new ArrayList<CTName>();
    title.add(val);
  }

  public void setDefStyle(String val) {
    defStyle = val;
  }

  public void setMinVer(String val) {
    minVer = val;
  }

  public void setUniqueId(String val) {
    uniqueId = val;
  }

  public CTDiagramDefinition(int namespaceId, ElementNames elementId) {
    super(namespaceId, elementId);
  }

  /**
   * Attributes are stored before super.startElement runs, and an absent attribute leaves its field
   * null on a new handler.
   */
  public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
    String attrVal;

    // 1 defStyle
    attrVal = getValue(atts, "defStyle");
    if (attrVal != null)
      setDefStyle(attrVal);

    // 2 minVer
    attrVal = getValue(atts, "minVer");
    if (attrVal != null)
      setMinVer(attrVal);

    // 3 uniqueId
    attrVal = getValue(atts, "uniqueId");
    if (attrVal != null)
      setUniqueId(attrVal);

    super.startElement(namespaceURI, localName, qName, atts);

  }

  /**
   * Dispatches on the child's namespace id and the ordinal of its element name. eh must be an
   * ElementHandlerDefault, because it is cast before any check. A repeated single-valued element
   * overwrites its slot, so the last one wins.
   */
  public void attachChild(IElementHandler eh) {
    if (((ElementHandlerDefault) eh).namespaceId == 4) {
      switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
      // 1 catLst
      case ElementNames.ID_catLst:
        setCatLst((CTCategories) eh);
        return;

      // 2 clrData
      case ElementNames.ID_clrData:
        // clrData, sampData and styleData share the CTSampleData type, and only the element id
        // decides which field gets the handler.
        setClrData((CTSampleData) eh);
        return;

      // 3 desc
      case ElementNames.ID_desc:
        setDesc((CTDescription) eh);
        return;

      // 4 extLst
      case ElementNames.ID_extLst:
        setExtLst((CTOfficeArtExtensionList) eh);
        return;

      // 5 layoutNode
      case ElementNames.ID_layoutNode:
        setLayoutNode((CTLayoutNode) eh);
        return;

      // 6 sampData
      case ElementNames.ID_sampData:
        setSampData((CTSampleData) eh);
        return;

      // 7 styleData
      case ElementNames.ID_styleData:
        setStyleData((CTSampleData) eh);
        return;

      // 8 title
      case ElementNames.ID_title:
        setTitle((CTName) eh);
        return;

      }
    }
    super.attachChild(eh);
  }

  /**
   * Only catLst, desc and title are built here. clrData, extLst, layoutNode, sampData and
   * styleData come from super.createChild, and the casts in attachChild need those handlers to
   * have the matching types.
   */
  public IElementHandler createChild(int namespaceId, ElementNames elementId) {
    if (namespaceId == 4) {
      switch (elementId.ordinal()) {
      // 1 catLst
      case ElementNames.ID_catLst:
        return new CTCategories(4, elementId);

      // 2 desc
      case ElementNames.ID_desc:
        return new CTDescription(4, elementId);

      // 3 title
      case ElementNames.ID_title:
        return new CTName(4, elementId);
      }
    }
    return super.createChild(namespaceId, elementId);
  }
}
