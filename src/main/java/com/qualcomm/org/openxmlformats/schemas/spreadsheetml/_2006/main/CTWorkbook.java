/*
 * Builds the in-memory form of a workbook element as a SAX handler. startElement reads the
 * optional conformance attribute and then hands the attributes to the base class. When a child
 * element starts, createChild supplies its handler: a CTDefinedNames for element 973 of namespace
 * 28, and anything else from the base class. attachChild takes each finished child handler and
 * stores it in the field that matches its namespace and element ordinal. Children it does not
 * recognise go on to the base class's attachChild.
 */
package com.qualcomm.org.openxmlformats.schemas.spreadsheetml._2006.main;

import com.qualcomm.org.openxmlformats.schemas.officedocument._2006.sharedtypes.STConformanceClass;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ElementNames;
import com.syvinex.zmps.conversion.xmlCommon.IElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CTWorkbook extends ElementHandlerDefault {
	/**
	 * The only child kept as a list, because setFileRecoveryPr appends instead of replacing. It
	 * stays null until the first such child arrives, so a workbook with no recovery children has a
	 * null list, not an empty one.
	 */
	public List<CTFileRecoveryPr> fileRecoveryPr; 
	public CTFileVersion fileVersion; 
	public CTFileSharing fileSharing; 
	public CTWorkbookPr workbookPr; 
	public CTWorkbookProtection workbookProtection; 
	public CTBookViews bookViews; 
	public CTSheets sheets; 
	public CTFunctionGroups functionGroups; 
	public CTExternalReferences externalReferences; 
	public CTDefinedNames definedNames; 
	public CTCalcPr calcPr; 
	public CTOleSize oleSize; 
	public CTCustomWorkbookViews customWorkbookViews; 
	public CTPivotCaches pivotCaches; 
	public CTSmartTagPr smartTagPr; 
	public CTSmartTagTypes smartTagTypes; 
	public CTWebPublishing webPublishing; 
	public CTWebPublishObjects webPublishObjects; 
	public CTExtensionList extLst; 

	/**
	 * Taken from an attribute of the workbook element itself, not from a child element; it is null
	 * when the attribute is absent.
	 */
	public STConformanceClass conformance; 

	public CTWorkbook(int ns,ElementNames id) {
		super(ns,id);
 	} 
	/**
	 * Adds rather than replaces, so two recovery children give a list of two in arrival order. The
	 * list is created only on the first call.
	 */
	public void setFileRecoveryPr(CTFileRecoveryPr val) { 
		if (fileRecoveryPr==null) fileRecoveryPr = new ArrayList<CTFileRecoveryPr>();
		fileRecoveryPr.add(val); 
	} 
	 
	/**
	 * This setter and the other single-valued setters overwrite, so if the same child appears
	 * twice only the last one is kept.
	 */
	public void setFileVersion(CTFileVersion val) { 
		fileVersion = val; 
	} 
	 
	public void setFileSharing(CTFileSharing val) { 
		fileSharing = val; 
	} 
	 
	public void setWorkbookPr(CTWorkbookPr val) { 
		workbookPr = val; 
	} 
	 
	public void setWorkbookProtection(CTWorkbookProtection val) { 
		workbookProtection = val; 
	} 
	 
	public void setBookViews(CTBookViews val) { 
		bookViews = val; 
	} 
	 
	public void setSheets(CTSheets val) { 
		sheets = val; 
	} 
	 
	public void setFunctionGroups(CTFunctionGroups val) { 
		functionGroups = val; 
	} 
	 
	public void setExternalReferences(CTExternalReferences val) { 
		externalReferences = val; 
	} 
	 
	public void setDefinedNames(CTDefinedNames val) { 
		definedNames = val; 
	} 
	 
	public void setCalcPr(CTCalcPr val) { 
		calcPr = val; 
	} 
	 
	public void setOleSize(CTOleSize val) { 
		oleSize = val; 
	} 
	 
	public void setCustomWorkbookViews(CTCustomWorkbookViews val) { 
		customWorkbookViews = val; 
	} 
	 
	public void setPivotCaches(CTPivotCaches val) { 
		pivotCaches = val; 
	} 
	 
	public void setSmartTagPr(CTSmartTagPr val) { 
		smartTagPr = val; 
	} 
	 
	public void setSmartTagTypes(CTSmartTagTypes val) { 
		smartTagTypes = val; 
	} 
	 
	public void setWebPublishing(CTWebPublishing val) { 
		webPublishing = val; 
	} 
	 
	public void setWebPublishObjects(CTWebPublishObjects val) { 
		webPublishObjects = val; 
	} 
	 
	public void setExtLst(CTExtensionList val) { 
		extLst = val; 
	} 
	 
	public void setConformance(STConformanceClass val) { 
		conformance = val; 
	} 
	 
	public void startElement(String uri, String localName, 
			String name, Attributes atts) throws SAXException { 
		// Parsed before the base class is called. When the attribute is missing, conformance keeps
		// the value it already had, which is null on a fresh handler.
		String val = getValue(atts,"conformance");
		if (val!=null) 
			setConformance(STConformanceClass.fromValue(val)); 
		 
		super.startElement(uri,localName,name,atts);
	} 
	 
	/**
	 * Only element 973 of namespace 28 gets a handler built here; every other id, and every other
	 * namespace, is left to the base class.
	 */
	public IElementHandler createChild(int ns, ElementNames id) {
		if (ns==28)
		switch(id.ordinal()) {
		case 973:
			// Built with the same namespace and id, so attachChild later sees namespace 28 and
			// ordinal 973 and stores it through setDefinedNames.
			return new CTDefinedNames(28, id);
		default:
		}
        return super.createChild(ns,id);
	}
	public void attachChild(IElementHandler eh) {
		// cases are ElementNames ordinals of the spreadsheetml namespace (28)
		if (((ElementHandlerDefault)eh).namespaceId ==28)
		switch(((ElementHandlerDefault)eh).elementId.ordinal()) {
		case 573:
			// Each case casts to a concrete class, so a handler of another class that arrives with
			// one of these ordinals throws ClassCastException instead of falling through.
			setBookViews((CTBookViews)eh);
			return;
		case 653:
			setCalcPr((CTCalcPr)eh);
			return;
		case 882:
			setCustomWorkbookViews((CTCustomWorkbookViews)eh);
			return;
		case 973:
			setDefinedNames((CTDefinedNames)eh);
			return;
		case 1170:
			setExtLst((CTExtensionList)eh);
			return;
		case 1177:
			setExternalReferences((CTExternalReferences)eh);
			return;
		case 1197:
			// The one case that accumulates, through the list-appending setter.
			setFileRecoveryPr((CTFileRecoveryPr)eh);
			return;
		case 1198:
			setFileSharing((CTFileSharing)eh);
			return;
		case 1199:
			setFileVersion((CTFileVersion)eh);
			return;
		case 1313:
			setFunctionGroups((CTFunctionGroups)eh);
			return;
		case 1834:
			setOleSize((CTOleSize)eh);
			return;
		case 1932:
			setPivotCaches((CTPivotCaches)eh);
			return;
		case 2265:
			setSheets((CTSheets)eh);
			return;
		case 2338:
			setSmartTagPr((CTSmartTagPr)eh);
			return;
		case 2340:
			setSmartTagTypes((CTSmartTagTypes)eh);
			return;
		case 2798:
			setWebPublishObjects((CTWebPublishObjects)eh);
			return;
		case 2799:
			setWebPublishing((CTWebPublishing)eh);
			return;
		case 2817:
			setWorkbookPr((CTWorkbookPr)eh);
			return;
		case 2818:
			setWorkbookProtection((CTWorkbookProtection)eh);
			return;
		default:
			break;
		}
		// Reached only by unmatched children, since every matched case returns first.
		super.attachChild(eh);
	}

}
