package com.syvinex.zmps.conversion.xmlCommon;

import java.util.ArrayList;
import java.util.HashMap;

public class ElementNames {

    private static HashMap<String, ElementNames> elementToId = new HashMap<>(2856);
    private static ArrayList<ElementNames> idToElement = new ArrayList<>(2856);

    // Registers element names 1200 to 1399 in both lookup tables.
    private static void peNamesInit7() {
        {
            ElementNames t = new ElementNames("filetime", 1200);
            elementToId.put("filetime", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("fill", 1201);
            elementToId.put("fill", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("fillClrLst", 1202);
            elementToId.put("fillClrLst", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("fillColor", 1203);
            elementToId.put("fillColor", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("fillOverlay", 1204);
            elementToId.put("fillOverlay", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("fillRect", 1205);
            elementToId.put("fillRect", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("fillRef", 1206);
            elementToId.put("fillRef", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("fillStyleLst", 1207);
            elementToId.put("fillStyleLst", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("fillToRect", 1208);
            elementToId.put("fillToRect", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("fills", 1209);
            elementToId.put("fills", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("filter", 1210);
            elementToId.put("filter", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("filterColumn", 1211);
            elementToId.put("filterColumn", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("filteredAreaSeries", 1212);
            elementToId.put("filteredAreaSeries", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("filteredBarSeries", 1213);
            elementToId.put("filteredBarSeries", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("filteredBubbleSeries", 1214);
            elementToId.put("filteredBubbleSeries", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("filteredCategoryTitle", 1215);
            elementToId.put("filteredCategoryTitle", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("filteredLineSeries", 1216);
            elementToId.put("filteredLineSeries", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("filteredPieSeries", 1217);
            elementToId.put("filteredPieSeries", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("filteredRadarSeries", 1218);
            elementToId.put("filteredRadarSeries", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("filteredScatterSeries", 1219);
            elementToId.put("filteredScatterSeries", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("filteredSeriesTitle", 1220);
            elementToId.put("filteredSeriesTitle", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("filteredSurfaceSeries", 1221);
            elementToId.put("filteredSurfaceSeries", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("filters", 1222);
            elementToId.put("filters", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("firstCol", 1223);
            elementToId.put("firstCol", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("firstFooter", 1224);
            elementToId.put("firstFooter", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("firstHeader", 1225);
            elementToId.put("firstHeader", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("firstRow", 1226);
            elementToId.put("firstRow", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("firstSliceAng", 1227);
            elementToId.put("firstSliceAng", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("fitText", 1228);
            elementToId.put("fitText", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("flash", 1229);
            elementToId.put("flash", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("flatBorders", 1230);
            elementToId.put("flatBorders", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("flatTx", 1231);
            elementToId.put("flatTx", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("fld", 1232);
            elementToId.put("fld", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("fldChar", 1233);
            elementToId.put("fldChar", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("fldData", 1234);
            elementToId.put("fldData", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("fldSimple", 1235);
            elementToId.put("fldSimple", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("flip", 1236);
            elementToId.put("flip", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("floor", 1237);
            elementToId.put("floor", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("flowChartAlternateProcess", 1238);
            elementToId.put("flowChartAlternateProcess", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("flowChartCollate", 1239);
            elementToId.put("flowChartCollate", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("flowChartConnector", 1240);
            elementToId.put("flowChartConnector", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("flowChartDecision", 1241);
            elementToId.put("flowChartDecision", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("flowChartDelay", 1242);
            elementToId.put("flowChartDelay", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("flowChartDisplay", 1243);
            elementToId.put("flowChartDisplay", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("flowChartDocument", 1244);
            elementToId.put("flowChartDocument", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("flowChartExtract", 1245);
            elementToId.put("flowChartExtract", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("flowChartInputOutput", 1246);
            elementToId.put("flowChartInputOutput", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("flowChartInternalStorage", 1247);
            elementToId.put("flowChartInternalStorage", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("flowChartMagneticDisk", 1248);
            elementToId.put("flowChartMagneticDisk", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("flowChartMagneticDrum", 1249);
            elementToId.put("flowChartMagneticDrum", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("flowChartMagneticTape", 1250);
            elementToId.put("flowChartMagneticTape", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("flowChartManualInput", 1251);
            elementToId.put("flowChartManualInput", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("flowChartManualOperation", 1252);
            elementToId.put("flowChartManualOperation", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("flowChartMerge", 1253);
            elementToId.put("flowChartMerge", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("flowChartMultidocument", 1254);
            elementToId.put("flowChartMultidocument", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("flowChartOfflineStorage", 1255);
            elementToId.put("flowChartOfflineStorage", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("flowChartOffpageConnector", 1256);
            elementToId.put("flowChartOffpageConnector", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("flowChartOnlineStorage", 1257);
            elementToId.put("flowChartOnlineStorage", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("flowChartOr", 1258);
            elementToId.put("flowChartOr", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("flowChartPredefinedProcess", 1259);
            elementToId.put("flowChartPredefinedProcess", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("flowChartPreparation", 1260);
            elementToId.put("flowChartPreparation", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("flowChartProcess", 1261);
            elementToId.put("flowChartProcess", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("flowChartPunchedCard", 1262);
            elementToId.put("flowChartPunchedCard", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("flowChartPunchedTape", 1263);
            elementToId.put("flowChartPunchedTape", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("flowChartSort", 1264);
            elementToId.put("flowChartSort", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("flowChartSummingJunction", 1265);
            elementToId.put("flowChartSummingJunction", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("flowChartTerminator", 1266);
            elementToId.put("flowChartTerminator", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("fltVal", 1267);
            elementToId.put("fltVal", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("flythrough", 1268);
            elementToId.put("flythrough", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("fmtId", 1269);
            elementToId.put("fmtId", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("fmtScheme", 1270);
            elementToId.put("fmtScheme", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("folHlink", 1271);
            elementToId.put("folHlink", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("foldedCorner", 1272);
            elementToId.put("foldedCorner", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("font", 1273);
            elementToId.put("font", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("fontRef", 1274);
            elementToId.put("fontRef", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("fontScheme", 1275);
            elementToId.put("fontScheme", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("fonts", 1276);
            elementToId.put("fonts", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("footerReference", 1277);
            elementToId.put("footerReference", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("footnote", 1278);
            elementToId.put("footnote", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("footnoteColumns", 1279);
            elementToId.put("footnoteColumns", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("footnoteLayoutLikeWW8", 1280);
            elementToId.put("footnoteLayoutLikeWW8", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("footnotePr", 1281);
            elementToId.put("footnotePr", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("footnoteRef", 1282);
            elementToId.put("footnoteRef", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("footnoteReference", 1283);
            elementToId.put("footnoteReference", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("footnotes", 1284);
            elementToId.put("footnotes", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("forEach", 1285);
            elementToId.put("forEach", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("forceUpgrade", 1286);
            elementToId.put("forceUpgrade", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("foregroundMark", 1287);
            elementToId.put("foregroundMark", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("forgetLastTabAlignment", 1288);
            elementToId.put("forgetLastTabAlignment", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("formControlPr", 1289);
            elementToId.put("formControlPr", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("formProt", 1290);
            elementToId.put("formProt", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("format", 1291);
            elementToId.put("format", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("formatCode", 1292);
            elementToId.put("formatCode", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("formats", 1293);
            elementToId.put("formats", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("formatting", 1294);
            elementToId.put("formatting", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("formsDesign", 1295);
            elementToId.put("formsDesign", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("formula", 1296);
            elementToId.put("formula", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("formula1", 1297);
            elementToId.put("formula1", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("formula2", 1298);
            elementToId.put("formula2", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("formulaRef", 1299);
            elementToId.put("formulaRef", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("formulas", 1300);
            elementToId.put("formulas", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("forward", 1301);
            elementToId.put("forward", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("frame", 1302);
            elementToId.put("frame", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("frameLayout", 1303);
            elementToId.put("frameLayout", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("framePr", 1304);
            elementToId.put("framePr", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("frameset", 1305);
            elementToId.put("frameset", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("framesetSplitbar", 1306);
            elementToId.put("framesetSplitbar", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("from", 1307);
            elementToId.put("from", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("ftr", 1308);
            elementToId.put("ftr", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("fullRef", 1309);
            elementToId.put("fullRef", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("func", 1310);
            elementToId.put("func", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("funcPr", 1311);
            elementToId.put("funcPr", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("functionGroup", 1312);
            elementToId.put("functionGroup", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("functionGroups", 1313);
            elementToId.put("functionGroups", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("funnel", 1314);
            elementToId.put("funnel", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("futureMetadata", 1315);
            elementToId.put("futureMetadata", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("gallery", 1316);
            elementToId.put("gallery", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("gamma", 1317);
            elementToId.put("gamma", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("gapDepth", 1318);
            elementToId.put("gapDepth", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("gapWidth", 1319);
            elementToId.put("gapWidth", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("gd", 1320);
            elementToId.put("gd", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("gdLst", 1321);
            elementToId.put("gdLst", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("gear6", 1322);
            elementToId.put("gear6", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("gear9", 1323);
            elementToId.put("gear9", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("glitter", 1324);
            elementToId.put("glitter", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("glossaryDocument", 1325);
            elementToId.put("glossaryDocument", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("glow", 1326);
            elementToId.put("glow", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("gradFill", 1327);
            elementToId.put("gradFill", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("gradientFill", 1328);
            elementToId.put("gradientFill", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("graphic", 1329);
            elementToId.put("graphic", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("graphicData", 1330);
            elementToId.put("graphicData", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("graphicEl", 1331);
            elementToId.put("graphicEl", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("graphicFrame", 1332);
            elementToId.put("graphicFrame", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("graphicFrameLocks", 1333);
            elementToId.put("graphicFrameLocks", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("gray", 1334);
            elementToId.put("gray", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("grayscl", 1335);
            elementToId.put("grayscl", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("green", 1336);
            elementToId.put("green", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("greenMod", 1337);
            elementToId.put("greenMod", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("greenOff", 1338);
            elementToId.put("greenOff", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("gridAfter", 1339);
            elementToId.put("gridAfter", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("gridBefore", 1340);
            elementToId.put("gridBefore", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("gridCol", 1341);
            elementToId.put("gridCol", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("gridSpacing", 1342);
            elementToId.put("gridSpacing", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("gridSpan", 1343);
            elementToId.put("gridSpan", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("gridlineMajor", 1344);
            elementToId.put("gridlineMajor", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("gridlineMinor", 1345);
            elementToId.put("gridlineMinor", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("group", 1346);
            elementToId.put("group", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("groupChr", 1347);
            elementToId.put("groupChr", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("groupChrPr", 1348);
            elementToId.put("groupChrPr", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("groupItems", 1349);
            elementToId.put("groupItems", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("groupLevel", 1350);
            elementToId.put("groupLevel", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("groupLevels", 1351);
            elementToId.put("groupLevels", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("groupMember", 1352);
            elementToId.put("groupMember", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("groupMembers", 1353);
            elementToId.put("groupMembers", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("grouping", 1354);
            elementToId.put("grouping", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("groups", 1355);
            elementToId.put("groups", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("grow", 1356);
            elementToId.put("grow", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("growAutofit", 1357);
            elementToId.put("growAutofit", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("grpFill", 1358);
            elementToId.put("grpFill", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("grpSp", 1359);
            elementToId.put("grpSp", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("grpSpLocks", 1360);
            elementToId.put("grpSpLocks", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("grpSpPr", 1361);
            elementToId.put("grpSpPr", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("gs", 1362);
            elementToId.put("gs", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("gsLst", 1363);
            elementToId.put("gsLst", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("guid", 1364);
            elementToId.put("guid", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("guide", 1365);
            elementToId.put("guide", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("guideLst", 1366);
            elementToId.put("guideLst", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("gutterAtTop", 1367);
            elementToId.put("gutterAtTop", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("h", 1368);
            elementToId.put("h", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("hMerge", 1369);
            elementToId.put("hMerge", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("hMode", 1370);
            elementToId.put("hMode", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("hPercent", 1371);
            elementToId.put("hPercent", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("halfFrame", 1372);
            elementToId.put("halfFrame", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("handles", 1373);
            elementToId.put("handles", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("handoutMaster", 1374);
            elementToId.put("handoutMaster", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("handoutMasterId", 1375);
            elementToId.put("handoutMasterId", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("handoutMasterIdLst", 1376);
            elementToId.put("handoutMasterIdLst", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("hasFormat", 1377);
            elementToId.put("hasFormat", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("hasPart", 1378);
            elementToId.put("hasPart", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("hasVersion", 1379);
            elementToId.put("hasVersion", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("hdr", 1380);
            elementToId.put("hdr", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("hdrShapeDefaults", 1381);
            elementToId.put("hdrShapeDefaults", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("headEnd", 1382);
            elementToId.put("headEnd", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("header", 1383);
            elementToId.put("header", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("headerFooter", 1384);
            elementToId.put("headerFooter", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("headerReference", 1385);
            elementToId.put("headerReference", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("headerSource", 1386);
            elementToId.put("headerSource", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("headers", 1387);
            elementToId.put("headers", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("heart", 1388);
            elementToId.put("heart", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("helpText", 1389);
            elementToId.put("helpText", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("heptagon", 1390);
            elementToId.put("heptagon", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("hexagon", 1391);
            elementToId.put("hexagon", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("hf", 1392);
            elementToId.put("hf", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("hiLoLine", 1393);
            elementToId.put("hiLoLine", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("hiLowLines", 1394);
            elementToId.put("hiLowLines", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("hidden", 1395);
            elementToId.put("hidden", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("hiddenEffects", 1396);
            elementToId.put("hiddenEffects", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("hiddenFill", 1397);
            elementToId.put("hiddenFill", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("hiddenLine", 1398);
            elementToId.put("hiddenLine", t);
            idToElement.add(t);
        }
        {
            ElementNames t = new ElementNames("hiddenScene3d", 1399);
            elementToId.put("hiddenScene3d", t);
            idToElement.add(t);
        }
    }
}
