package com.syvinex.zmps.conversion.xmlCommon;

import java.util.ArrayList;
import java.util.HashMap;

public class ElementNames {

    private static HashMap<String, ElementNames> elementToId = new HashMap<>(2856);
    private static ArrayList<ElementNames> idToElement = new ArrayList<>(2856);

    /*
     * element name ids 1800 to 1999.
     */

    private static void peNamesInit10() {

        ElementNames en = null;

        en = new ElementNames("nvGrpSpPr", 1800);
        elementToId.put("nvGrpSpPr", en);
        idToElement.add(en);

        en = new ElementNames("nvPicPr", 1801);
        elementToId.put("nvPicPr", en);
        idToElement.add(en);

        en = new ElementNames("nvPr", 1802);
        elementToId.put("nvPr", en);
        idToElement.add(en);

        en = new ElementNames("nvSpPr", 1803);
        elementToId.put("nvSpPr", en);
        idToElement.add(en);

        en = new ElementNames("nwCell", 1804);
        elementToId.put("nwCell", en);
        idToElement.add(en);

        en = new ElementNames("oMath", 1805);
        elementToId.put("oMath", en);
        idToElement.add(en);

        en = new ElementNames("oMathPara", 1806);
        elementToId.put("oMathPara", en);
        idToElement.add(en);

        en = new ElementNames("oMathParaPr", 1807);
        elementToId.put("oMathParaPr", en);
        idToElement.add(en);

        en = new ElementNames("objDist", 1808);
        elementToId.put("objDist", en);
        idToElement.add(en);

        en = new ElementNames("object", 1809);
        elementToId.put("object", en);
        idToElement.add(en);

        en = new ElementNames("objectDefaults", 1810);
        elementToId.put("objectDefaults", en);
        idToElement.add(en);

        en = new ElementNames("objectEmbed", 1811);
        elementToId.put("objectEmbed", en);
        idToElement.add(en);

        en = new ElementNames("objectLink", 1812);
        elementToId.put("objectLink", en);
        idToElement.add(en);

        en = new ElementNames("objectPr", 1813);
        elementToId.put("objectPr", en);
        idToElement.add(en);

        en = new ElementNames("oblob", 1814);
        elementToId.put("oblob", en);
        idToElement.add(en);

        en = new ElementNames("oc", 1815);
        elementToId.put("oc", en);
        idToElement.add(en);

        en = new ElementNames("octagon", 1816);
        elementToId.put("octagon", en);
        idToElement.add(en);

        en = new ElementNames("oddFooter", 1817);
        elementToId.put("oddFooter", en);
        idToElement.add(en);

        en = new ElementNames("oddHeader", 1818);
        elementToId.put("oddHeader", en);
        idToElement.add(en);

        en = new ElementNames("odso", 1819);
        elementToId.put("odso", en);
        idToElement.add(en);

        en = new ElementNames("odxf", 1820);
        elementToId.put("odxf", en);
        idToElement.add(en);

        en = new ElementNames("ofPieChart", 1821);
        elementToId.put("ofPieChart", en);
        idToElement.add(en);

        en = new ElementNames("ofPieType", 1822);
        elementToId.put("ofPieType", en);
        idToElement.add(en);

        en = new ElementNames("off", 1823);
        elementToId.put("off", en);
        idToElement.add(en);

        en = new ElementNames("olap", 1824);
        elementToId.put("olap", en);
        idToElement.add(en);

        en = new ElementNames("olapPr", 1825);
        elementToId.put("olapPr", en);
        idToElement.add(en);

        en = new ElementNames("oldFormula", 1826);
        elementToId.put("oldFormula", en);
        idToElement.add(en);

        en = new ElementNames("oleChartEl", 1827);
        elementToId.put("oleChartEl", en);
        idToElement.add(en);

        en = new ElementNames("oleItem", 1828);
        elementToId.put("oleItem", en);
        idToElement.add(en);

        en = new ElementNames("oleItems", 1829);
        elementToId.put("oleItems", en);
        idToElement.add(en);

        en = new ElementNames("oleLink", 1830);
        elementToId.put("oleLink", en);
        idToElement.add(en);

        en = new ElementNames("oleObj", 1831);
        elementToId.put("oleObj", en);
        idToElement.add(en);

        en = new ElementNames("oleObject", 1832);
        elementToId.put("oleObject", en);
        idToElement.add(en);

        en = new ElementNames("oleObjects", 1833);
        elementToId.put("oleObjects", en);
        idToElement.add(en);

        en = new ElementNames("oleSize", 1834);
        elementToId.put("oleSize", en);
        idToElement.add(en);

        en = new ElementNames("oledbPr", 1835);
        elementToId.put("oledbPr", en);
        idToElement.add(en);

        en = new ElementNames("oneCellAnchor", 1836);
        elementToId.put("oneCellAnchor", en);
        idToElement.add(en);

        en = new ElementNames("opEmu", 1837);
        elementToId.put("opEmu", en);
        idToElement.add(en);

        en = new ElementNames("optimizeForBrowser", 1838);
        elementToId.put("optimizeForBrowser", en);
        idToElement.add(en);

        en = new ElementNames("order", 1839);
        elementToId.put("order", en);
        idToElement.add(en);

        en = new ElementNames("orgChart", 1840);
        elementToId.put("orgChart", en);
        idToElement.add(en);

        en = new ElementNames("orientation", 1841);
        elementToId.put("orientation", en);
        idToElement.add(en);

        en = new ElementNames("origin", 1842);
        elementToId.put("origin", en);
        idToElement.add(en);

        en = new ElementNames("ostorage", 1843);
        elementToId.put("ostorage", en);
        idToElement.add(en);

        en = new ElementNames("ostream", 1844);
        elementToId.put("ostream", en);
        idToElement.add(en);

        en = new ElementNames("otherStyle", 1845);
        elementToId.put("otherStyle", en);
        idToElement.add(en);

        en = new ElementNames("outerShdw", 1846);
        elementToId.put("outerShdw", en);
        idToElement.add(en);

        en = new ElementNames("outline", 1847);
        elementToId.put("outline", en);
        idToElement.add(en);

        en = new ElementNames("outlineLvl", 1848);
        elementToId.put("outlineLvl", en);
        idToElement.add(en);

        en = new ElementNames("outlinePr", 1849);
        elementToId.put("outlinePr", en);
        idToElement.add(en);

        en = new ElementNames("outlineViewPr", 1850);
        elementToId.put("outlineViewPr", en);
        idToElement.add(en);

        en = new ElementNames("oval", 1851);
        elementToId.put("oval", en);
        idToElement.add(en);

        en = new ElementNames("overflowPunct", 1852);
        elementToId.put("overflowPunct", en);
        idToElement.add(en);

        en = new ElementNames("overlap", 1853);
        elementToId.put("overlap", en);
        idToElement.add(en);

        en = new ElementNames("overlay", 1854);
        elementToId.put("overlay", en);
        idToElement.add(en);

        en = new ElementNames("overrideClrMapping", 1855);
        elementToId.put("overrideClrMapping", en);
        idToElement.add(en);

        en = new ElementNames("p", 1856);
        elementToId.put("p", en);
        idToElement.add(en);

        en = new ElementNames("pBdr", 1857);
        elementToId.put("pBdr", en);
        idToElement.add(en);

        en = new ElementNames("pPr", 1858);
        elementToId.put("pPr", en);
        idToElement.add(en);

        en = new ElementNames("pPrChange", 1859);
        elementToId.put("pPrChange", en);
        idToElement.add(en);

        en = new ElementNames("pPrDefault", 1860);
        elementToId.put("pPrDefault", en);
        idToElement.add(en);

        en = new ElementNames("pRg", 1861);
        elementToId.put("pRg", en);
        idToElement.add(en);

        en = new ElementNames("pStyle", 1862);
        elementToId.put("pStyle", en);
        idToElement.add(en);

        en = new ElementNames("page", 1863);
        elementToId.put("page", en);
        idToElement.add(en);

        en = new ElementNames("pageBreakBefore", 1864);
        elementToId.put("pageBreakBefore", en);
        idToElement.add(en);

        en = new ElementNames("pageField", 1865);
        elementToId.put("pageField", en);
        idToElement.add(en);

        en = new ElementNames("pageFields", 1866);
        elementToId.put("pageFields", en);
        idToElement.add(en);

        en = new ElementNames("pageItem", 1867);
        elementToId.put("pageItem", en);
        idToElement.add(en);

        en = new ElementNames("pageMargins", 1868);
        elementToId.put("pageMargins", en);
        idToElement.add(en);

        en = new ElementNames("pageSetUpPr", 1869);
        elementToId.put("pageSetUpPr", en);
        idToElement.add(en);

        en = new ElementNames("pageSetup", 1870);
        elementToId.put("pageSetup", en);
        idToElement.add(en);

        en = new ElementNames("pages", 1871);
        elementToId.put("pages", en);
        idToElement.add(en);

        en = new ElementNames("pan", 1872);
        elementToId.put("pan", en);
        idToElement.add(en);

        en = new ElementNames("pane", 1873);
        elementToId.put("pane", en);
        idToElement.add(en);

        en = new ElementNames("panose1", 1874);
        elementToId.put("panose1", en);
        idToElement.add(en);

        en = new ElementNames("paperSrc", 1875);
        elementToId.put("paperSrc", en);
        idToElement.add(en);

        en = new ElementNames("par", 1876);
        elementToId.put("par", en);
        idToElement.add(en);

        en = new ElementNames("parallelogram", 1877);
        elementToId.put("parallelogram", en);
        idToElement.add(en);

        en = new ElementNames("param", 1878);
        elementToId.put("param", en);
        idToElement.add(en);

        en = new ElementNames("parameter", 1879);
        elementToId.put("parameter", en);
        idToElement.add(en);

        en = new ElementNames("parameters", 1880);
        elementToId.put("parameters", en);
        idToElement.add(en);

        en = new ElementNames("parentCm", 1881);
        elementToId.put("parentCm", en);
        idToElement.add(en);

        en = new ElementNames("parentLabelLayout", 1882);
        elementToId.put("parentLabelLayout", en);
        idToElement.add(en);

        en = new ElementNames("path", 1883);
        elementToId.put("path", en);
        idToElement.add(en);

        en = new ElementNames("pathLst", 1884);
        elementToId.put("pathLst", en);
        idToElement.add(en);

        en = new ElementNames("pattFill", 1885);
        elementToId.put("pattFill", en);
        idToElement.add(en);

        en = new ElementNames("patternFill", 1886);
        elementToId.put("patternFill", en);
        idToElement.add(en);

        en = new ElementNames("pauseEvt", 1887);
        elementToId.put("pauseEvt", en);
        idToElement.add(en);

        en = new ElementNames("pctHeight", 1888);
        elementToId.put("pctHeight", en);
        idToElement.add(en);

        en = new ElementNames("pctPosHOffset", 1889);
        elementToId.put("pctPosHOffset", en);
        idToElement.add(en);

        en = new ElementNames("pctPosVOffset", 1890);
        elementToId.put("pctPosVOffset", en);
        idToElement.add(en);

        en = new ElementNames("pctWidth", 1891);
        elementToId.put("pctWidth", en);
        idToElement.add(en);

        en = new ElementNames("penClr", 1892);
        elementToId.put("penClr", en);
        idToElement.add(en);

        en = new ElementNames("pentagon", 1893);
        elementToId.put("pentagon", en);
        idToElement.add(en);

        en = new ElementNames("people", 1894);
        elementToId.put("people", en);
        idToElement.add(en);

        en = new ElementNames("period", 1895);
        elementToId.put("period", en);
        idToElement.add(en);

        en = new ElementNames("permEnd", 1896);
        elementToId.put("permEnd", en);
        idToElement.add(en);

        en = new ElementNames("permStart", 1897);
        elementToId.put("permStart", en);
        idToElement.add(en);

        en = new ElementNames("person", 1898);
        elementToId.put("person", en);
        idToElement.add(en);

        en = new ElementNames("personal", 1899);
        elementToId.put("personal", en);
        idToElement.add(en);

        en = new ElementNames("personalCompose", 1900);
        elementToId.put("personalCompose", en);
        idToElement.add(en);

        en = new ElementNames("personalReply", 1901);
        elementToId.put("personalReply", en);
        idToElement.add(en);

        en = new ElementNames("perspective", 1902);
        elementToId.put("perspective", en);
        idToElement.add(en);

        en = new ElementNames("pgBorders", 1903);
        elementToId.put("pgBorders", en);
        idToElement.add(en);

        en = new ElementNames("pgMar", 1904);
        elementToId.put("pgMar", en);
        idToElement.add(en);

        en = new ElementNames("pgNum", 1905);
        elementToId.put("pgNum", en);
        idToElement.add(en);

        en = new ElementNames("pgNumType", 1906);
        elementToId.put("pgNumType", en);
        idToElement.add(en);

        en = new ElementNames("pgSz", 1907);
        elementToId.put("pgSz", en);
        idToElement.add(en);

        en = new ElementNames("ph", 1908);
        elementToId.put("ph", en);
        idToElement.add(en);

        en = new ElementNames("phant", 1909);
        elementToId.put("phant", en);
        idToElement.add(en);

        en = new ElementNames("phantPr", 1910);
        elementToId.put("phantPr", en);
        idToElement.add(en);

        en = new ElementNames("phoneticPr", 1911);
        elementToId.put("phoneticPr", en);
        idToElement.add(en);

        en = new ElementNames("photoAlbum", 1912);
        elementToId.put("photoAlbum", en);
        idToElement.add(en);

        en = new ElementNames("pic", 1913);
        elementToId.put("pic", en);
        idToElement.add(en);

        en = new ElementNames("picLocks", 1914);
        elementToId.put("picLocks", en);
        idToElement.add(en);

        en = new ElementNames("pict", 1915);
        elementToId.put("pict", en);
        idToElement.add(en);

        en = new ElementNames("picture", 1916);
        elementToId.put("picture", en);
        idToElement.add(en);

        en = new ElementNames("pictureFormat", 1917);
        elementToId.put("pictureFormat", en);
        idToElement.add(en);

        en = new ElementNames("pictureOptions", 1918);
        elementToId.put("pictureOptions", en);
        idToElement.add(en);

        en = new ElementNames("pictureStackUnit", 1919);
        elementToId.put("pictureStackUnit", en);
        idToElement.add(en);

        en = new ElementNames("pie", 1920);
        elementToId.put("pie", en);
        idToElement.add(en);

        en = new ElementNames("pie3DChart", 1921);
        elementToId.put("pie3DChart", en);
        idToElement.add(en);

        en = new ElementNames("pieChart", 1922);
        elementToId.put("pieChart", en);
        idToElement.add(en);

        en = new ElementNames("pieWedge", 1923);
        elementToId.put("pieWedge", en);
        idToElement.add(en);

        en = new ElementNames("pitch", 1924);
        elementToId.put("pitch", en);
        idToElement.add(en);

        en = new ElementNames("pivotArea", 1925);
        elementToId.put("pivotArea", en);
        idToElement.add(en);

        en = new ElementNames("pivotAreas", 1926);
        elementToId.put("pivotAreas", en);
        idToElement.add(en);

        en = new ElementNames("pivotCache", 1927);
        elementToId.put("pivotCache", en);
        idToElement.add(en);

        en = new ElementNames("pivotCacheDecoupled", 1928);
        elementToId.put("pivotCacheDecoupled", en);
        idToElement.add(en);

        en = new ElementNames("pivotCacheDefinition", 1929);
        elementToId.put("pivotCacheDefinition", en);
        idToElement.add(en);

        en = new ElementNames("pivotCacheIdVersion", 1930);
        elementToId.put("pivotCacheIdVersion", en);
        idToElement.add(en);

        en = new ElementNames("pivotCacheRecords", 1931);
        elementToId.put("pivotCacheRecords", en);
        idToElement.add(en);

        en = new ElementNames("pivotCaches", 1932);
        elementToId.put("pivotCaches", en);
        idToElement.add(en);

        en = new ElementNames("pivotChange", 1933);
        elementToId.put("pivotChange", en);
        idToElement.add(en);

        en = new ElementNames("pivotChanges", 1934);
        elementToId.put("pivotChanges", en);
        idToElement.add(en);

        en = new ElementNames("pivotEdit", 1935);
        elementToId.put("pivotEdit", en);
        idToElement.add(en);

        en = new ElementNames("pivotEdits", 1936);
        elementToId.put("pivotEdits", en);
        idToElement.add(en);

        en = new ElementNames("pivotField", 1937);
        elementToId.put("pivotField", en);
        idToElement.add(en);

        en = new ElementNames("pivotFields", 1938);
        elementToId.put("pivotFields", en);
        idToElement.add(en);

        en = new ElementNames("pivotFilter", 1939);
        elementToId.put("pivotFilter", en);
        idToElement.add(en);

        en = new ElementNames("pivotFmt", 1940);
        elementToId.put("pivotFmt", en);
        idToElement.add(en);

        en = new ElementNames("pivotFmts", 1941);
        elementToId.put("pivotFmts", en);
        idToElement.add(en);

        en = new ElementNames("pivotHierarchies", 1942);
        elementToId.put("pivotHierarchies", en);
        idToElement.add(en);

        en = new ElementNames("pivotHierarchy", 1943);
        elementToId.put("pivotHierarchy", en);
        idToElement.add(en);

        en = new ElementNames("pivotOptions", 1944);
        elementToId.put("pivotOptions", en);
        idToElement.add(en);

        en = new ElementNames("pivotOptions16", 1945);
        elementToId.put("pivotOptions16", en);
        idToElement.add(en);

        en = new ElementNames("pivotRow", 1946);
        elementToId.put("pivotRow", en);
        idToElement.add(en);

        en = new ElementNames("pivotSelection", 1947);
        elementToId.put("pivotSelection", en);
        idToElement.add(en);

        en = new ElementNames("pivotSource", 1948);
        elementToId.put("pivotSource", en);
        idToElement.add(en);

        en = new ElementNames("pivotTable", 1949);
        elementToId.put("pivotTable", en);
        idToElement.add(en);

        en = new ElementNames("pivotTableData", 1950);
        elementToId.put("pivotTableData", en);
        idToElement.add(en);

        en = new ElementNames("pivotTableDefinition", 1951);
        elementToId.put("pivotTableDefinition", en);
        idToElement.add(en);

        en = new ElementNames("pivotTableReference", 1952);
        elementToId.put("pivotTableReference", en);
        idToElement.add(en);

        en = new ElementNames("pivotTableReferences", 1953);
        elementToId.put("pivotTableReferences", en);
        idToElement.add(en);

        en = new ElementNames("pivotTableStyleInfo", 1954);
        elementToId.put("pivotTableStyleInfo", en);
        idToElement.add(en);

        en = new ElementNames("pivotTableUISettings", 1955);
        elementToId.put("pivotTableUISettings", en);
        idToElement.add(en);

        en = new ElementNames("pivotTables", 1956);
        elementToId.put("pivotTables", en);
        idToElement.add(en);

        en = new ElementNames("pixelsPerInch", 1957);
        elementToId.put("pixelsPerInch", en);
        idToElement.add(en);

        en = new ElementNames("placeholder", 1958);
        elementToId.put("placeholder", en);
        idToElement.add(en);

        en = new ElementNames("plaque", 1959);
        elementToId.put("plaque", en);
        idToElement.add(en);

        en = new ElementNames("plaqueTabs", 1960);
        elementToId.put("plaqueTabs", en);
        idToElement.add(en);

        en = new ElementNames("playEvt", 1961);
        elementToId.put("playEvt", en);
        idToElement.add(en);

        en = new ElementNames("plcHide", 1962);
        elementToId.put("plcHide", en);
        idToElement.add(en);

        en = new ElementNames("plotArea", 1963);
        elementToId.put("plotArea", en);
        idToElement.add(en);

        en = new ElementNames("plotArea3D", 1964);
        elementToId.put("plotArea3D", en);
        idToElement.add(en);

        en = new ElementNames("plotAreaRegion", 1965);
        elementToId.put("plotAreaRegion", en);
        idToElement.add(en);

        en = new ElementNames("plotSurface", 1966);
        elementToId.put("plotSurface", en);
        idToElement.add(en);

        en = new ElementNames("plotVisOnly", 1967);
        elementToId.put("plotVisOnly", en);
        idToElement.add(en);

        en = new ElementNames("plus", 1968);
        elementToId.put("plus", en);
        idToElement.add(en);

        en = new ElementNames("polyline", 1969);
        elementToId.put("polyline", en);
        idToElement.add(en);

        en = new ElementNames("pos", 1970);
        elementToId.put("pos", en);
        idToElement.add(en);

        en = new ElementNames("posOffset", 1971);
        elementToId.put("posOffset", en);
        idToElement.add(en);

        en = new ElementNames("position", 1972);
        elementToId.put("position", en);
        idToElement.add(en);

        en = new ElementNames("positionH", 1973);
        elementToId.put("positionH", en);
        idToElement.add(en);

        en = new ElementNames("positionV", 1974);
        elementToId.put("positionV", en);
        idToElement.add(en);

        en = new ElementNames("postSp", 1975);
        elementToId.put("postSp", en);
        idToElement.add(en);

        en = new ElementNames("prSet", 1976);
        elementToId.put("prSet", en);
        idToElement.add(en);

        en = new ElementNames("preSp", 1977);
        elementToId.put("preSp", en);
        idToElement.add(en);

        en = new ElementNames("predDERef", 1978);
        elementToId.put("predDERef", en);
        idToElement.add(en);

        en = new ElementNames("presLayoutVars", 1979);
        elementToId.put("presLayoutVars", en);
        idToElement.add(en);

        en = new ElementNames("presOf", 1980);
        elementToId.put("presOf", en);
        idToElement.add(en);

        en = new ElementNames("presenceInfo", 1981);
        elementToId.put("presenceInfo", en);
        idToElement.add(en);

        en = new ElementNames("present", 1982);
        elementToId.put("present", en);
        idToElement.add(en);

        en = new ElementNames("presentation", 1983);
        elementToId.put("presentation", en);
        idToElement.add(en);

        en = new ElementNames("presentationPr", 1984);
        elementToId.put("presentationPr", en);
        idToElement.add(en);

        en = new ElementNames("presetShapeDefinitions", 1985);
        elementToId.put("presetShapeDefinitions", en);
        idToElement.add(en);

        en = new ElementNames("presetTableStyles", 1986);
        elementToId.put("presetTableStyles", en);
        idToElement.add(en);

        en = new ElementNames("presetTextWarpDefinitions", 1987);
        elementToId.put("presetTextWarpDefinitions", en);
        idToElement.add(en);

        en = new ElementNames("prevCondLst", 1988);
        elementToId.put("prevCondLst", en);
        idToElement.add(en);

        en = new ElementNames("printBodyTextBeforeHeader", 1989);
        elementToId.put("printBodyTextBeforeHeader", en);
        idToElement.add(en);

        en = new ElementNames("printColBlack", 1990);
        elementToId.put("printColBlack", en);
        idToElement.add(en);

        en = new ElementNames("printFormsData", 1991);
        elementToId.put("printFormsData", en);
        idToElement.add(en);

        en = new ElementNames("printFractionalCharacterWidth", 1992);
        elementToId.put("printFractionalCharacterWidth", en);
        idToElement.add(en);

        en = new ElementNames("printOptions", 1993);
        elementToId.put("printOptions", en);
        idToElement.add(en);

        en = new ElementNames("printPostScriptOverText", 1994);
        elementToId.put("printPostScriptOverText", en);
        idToElement.add(en);

        en = new ElementNames("printSettings", 1995);
        elementToId.put("printSettings", en);
        idToElement.add(en);

        en = new ElementNames("printTwoOnOne", 1996);
        elementToId.put("printTwoOnOne", en);
        idToElement.add(en);

        en = new ElementNames("printerSettings", 1997);
        elementToId.put("printerSettings", en);
        idToElement.add(en);

        en = new ElementNames("prism", 1998);
        elementToId.put("prism", en);
        idToElement.add(en);

        en = new ElementNames("prnPr", 1999);
        elementToId.put("prnPr", en);
        idToElement.add(en);

    }

}
