/*
 * Models a diagram definition header element during SAX parsing. Four attributes become fields:
 * resId goes through getInteger and the rest stay strings. createChild supplies catLst, desc and
 * title handlers for namespace id 4, and attachChild files finished children into their fields,
 * appending repeated desc and title entries to lists. It has the same catLst, desc, title and
 * extLst slots and the same three string attributes as CTDiagramDefinition, plus resId, but no
 * layout node or sample data.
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

public class CTDiagramDefinitionHeader extends ElementHandlerDefault {

  public CTCategories catLst;

  public List<CTDescription> desc;

  public CTOfficeArtExtensionList extLst;

  public List<CTName> title;

  public String defStyle;

  public String minVer;

  /**
   * Stays null when no resId attribute was present.
   */
  public Integer resId;

  public String uniqueId;

  public void setCatLst(CTCategories val) {
    catLst = val;
  }

  public void setDesc(CTDescription val) {
    if (desc == null)
      desc = new ArrayList<CTDescription>();
    desc.add(val);
  }

  public void setExtLst(CTOfficeArtExtensionList val) {
    extLst = val;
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

  public void setResId(Integer val) {
    resId = val;
  }

  public void setUniqueId(String val) {
    uniqueId = val;
  }

  public CTDiagramDefinitionHeader(int namespaceId, ElementNames elementId) {
    super(namespaceId, elementId);
  }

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

    // 3 resId
    attrVal = getValue(atts, "resId");
    // resId is the only attribute here converted before it is stored, and getInteger's result goes
    // straight into the field.
    if (attrVal != null)
      setResId(getInteger(attrVal));

    // 4 uniqueId
    attrVal = getValue(atts, "uniqueId");
    if (attrVal != null)
      setUniqueId(attrVal);

    super.startElement(namespaceURI, localName, qName, atts);

  }

  /**
   * A repeated catLst or extLst child overwrites the earlier handler, while desc and title
   * accumulate. Handlers outside namespace id 4, or with none of these four ids, fall through to
   * super.attachChild.
   */
  public void attachChild(IElementHandler eh) {
    if (((ElementHandlerDefault) eh).namespaceId == 4) {
      switch (((ElementHandlerDefault) eh).elementId.ordinal()) {
      // 1 catLst
      case ElementNames.ID_catLst:
        setCatLst((CTCategories) eh);
        return;

      // 2 desc
      case ElementNames.ID_desc:
        setDesc((CTDescription) eh);
        return;

      // 3 extLst
      case ElementNames.ID_extLst:
        setExtLst((CTOfficeArtExtensionList) eh);
        return;

      // 4 title
      case ElementNames.ID_title:
        setTitle((CTName) eh);
        return;

      }
    }
    super.attachChild(eh);
  }

  /**
   * extLst is not created here, so its handler comes from super.createChild and must be a
   * CTOfficeArtExtensionList for the cast in attachChild.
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
