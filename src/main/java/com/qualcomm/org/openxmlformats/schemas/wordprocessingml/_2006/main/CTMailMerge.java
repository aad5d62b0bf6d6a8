/*
 * Collects the child elements of one element into sixteen typed public fields. It reads no
 * attributes and defines no startElement of its own. Each finished child handler is passed to
 * attachChild, which matches its ElementNames ordinal to a field, casts the child to that field's
 * type and stores it. Anything unmatched or from another namespace is sent to super.attachChild. A
 * field stays null until its child arrives, and a repeated child replaces the earlier handler.
 */
package com.qualcomm.org.openxmlformats.schemas.wordprocessingml._2006.main;

import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

public class CTMailMerge extends ElementHandlerDefault {
  public CTMailMerge(int namespaceId, ElementNames elementId) {
    super(namespaceId, elementId);
  }

  // element mainDocumentType
  public CTMailMergeDocType mainDocumentType = null;

  public void setMainDocumentType(CTMailMergeDocType c) {
    mainDocumentType = c;
  }

  // element linkToQuery
  public CTOnOff linkToQuery = null;

  public void setLinkToQuery(CTOnOff c) {
    linkToQuery = c;
  }

  // element dataType
  public CTMailMergeDataType dataType = null;

  public void setDataType(CTMailMergeDataType c) {
    dataType = c;
  }

  // element connectString
  public CTString connectString = null;

  public void setConnectString(CTString c) {
    connectString = c;
  }

  // element query
  public CTString query = null;

  public void setQuery(CTString c) {
    query = c;
  }

  // element dataSource
  public CTRel dataSource = null;

  public void setDataSource(CTRel c) {
    dataSource = c;
  }

  // element headerSource
  public CTRel headerSource = null;

  public void setHeaderSource(CTRel c) {
    headerSource = c;
  }

  // element doNotSuppressBlankLines
  public CTOnOff doNotSuppressBlankLines = null;

  public void setDoNotSuppressBlankLines(CTOnOff c) {
    doNotSuppressBlankLines = c;
  }

  // element destination
  public CTMailMergeDest destination = null;

  public void setDestination(CTMailMergeDest c) {
    destination = c;
  }

  // element mailSubject
  public CTString mailSubject = null;

  public void setMailSubject(CTString c) {
    mailSubject = c;
  }

  // element mailAsAttachment
  public CTOnOff mailAsAttachment = null;

  public void setMailAsAttachment(CTOnOff c) {
    mailAsAttachment = c;
  }

  // element viewMergedData
  public CTOnOff viewMergedData = null;

  public void setViewMergedData(CTOnOff c) {
    viewMergedData = c;
  }

  // element activeRecord
  public CTDecimalNumber activeRecord = null;

  public void setActiveRecord(CTDecimalNumber c) {
    activeRecord = c;
  }

  // element checkErrors
  public CTDecimalNumber checkErrors = null;

  public void setCheckErrors(CTDecimalNumber c) {
    checkErrors = c;
  }

  // element odso
  public CTOdso odso = null;

  public void setOdso(CTOdso c) {
    odso = c;
  }

  // element addressFieldName
  public CTString addressFieldName = null;

  public void setAddressFieldName(CTString c) {
    addressFieldName = c;
  }

  public void attachChild(IElementHandler eh) {
    // The namespace test first casts the child to ElementHandlerDefault, which throws
    // ClassCastException for any other handler class.
    if(((ElementHandlerDefault) eh).namespaceId == 35) {
      // children are matched by their ElementNames ordinal
      switch(((ElementHandlerDefault) eh).elementId.ordinal()) {
      // Several ordinals share one target type: four CTString slots (816, 2029, 1631, 372), four
      // CTOnOff slots (1576, 1042, 1629, 2774), two CTRel slots (935, 1386) and two
      // CTDecimalNumber slots (368, 720). The casts cannot catch a mismatch among these, so if the
      // ElementNames constants move, a child lands in the wrong field with no error.
      case 1633:
        setMainDocumentType((CTMailMergeDocType) eh);
        return;
      case 1576:
        setLinkToQuery((CTOnOff) eh);
        return;
      case 937:
        setDataType((CTMailMergeDataType) eh);
        return;
      case 816:
        setConnectString((CTString) eh);
        return;
      case 2029:
        setQuery((CTString) eh);
        return;
      case 935:
        setDataSource((CTRel) eh);
        return;
      case 1386:
        setHeaderSource((CTRel) eh);
        return;
      case 1042:
        setDoNotSuppressBlankLines((CTOnOff) eh);
        return;
      case 987:
        setDestination((CTMailMergeDest) eh);
        return;
      case 1631:
        setMailSubject((CTString) eh);
        return;
      case 1629:
        setMailAsAttachment((CTOnOff) eh);
        return;
      case 2774:
        setViewMergedData((CTOnOff) eh);
        return;
      case 368:
        setActiveRecord((CTDecimalNumber) eh);
        return;
      case 720:
        setCheckErrors((CTDecimalNumber) eh);
        return;
      case 1819:
        setOdso((CTOdso) eh);
        return;
      case 372:
        setAddressFieldName((CTString) eh);
        return;
      // Unlisted ordinals leave the switch through the empty default and reach the base
      // attachChild.
      default:
      }
    }
    super.attachChild(eh);
  }

}
