package com.syvinex.zmps.conversion.xmlCommon;

import java.util.ArrayList;
import java.util.HashMap;

public class ElementNames {

    private static HashMap<String, ElementNames> elementToId = new HashMap<>(2856);
    private static ArrayList<ElementNames> idToElement = new ArrayList<>(2856);

    // Registers the element names with ids 200 to 399 in both lookup tables.
    private static void peNamesInit2() {
        ElementNames pivotStyleMedium3 = new ElementNames("PivotStyleMedium3", 200);
        elementToId.put("PivotStyleMedium3", pivotStyleMedium3);
        idToElement.add(pivotStyleMedium3);

        ElementNames pivotStyleMedium4 = new ElementNames("PivotStyleMedium4", 201);
        elementToId.put("PivotStyleMedium4", pivotStyleMedium4);
        idToElement.add(pivotStyleMedium4);

        ElementNames pivotStyleMedium5 = new ElementNames("PivotStyleMedium5", 202);
        elementToId.put("PivotStyleMedium5", pivotStyleMedium5);
        idToElement.add(pivotStyleMedium5);

        ElementNames pivotStyleMedium6 = new ElementNames("PivotStyleMedium6", 203);
        elementToId.put("PivotStyleMedium6", pivotStyleMedium6);
        idToElement.add(pivotStyleMedium6);

        ElementNames pivotStyleMedium7 = new ElementNames("PivotStyleMedium7", 204);
        elementToId.put("PivotStyleMedium7", pivotStyleMedium7);
        idToElement.add(pivotStyleMedium7);

        ElementNames pivotStyleMedium8 = new ElementNames("PivotStyleMedium8", 205);
        elementToId.put("PivotStyleMedium8", pivotStyleMedium8);
        idToElement.add(pivotStyleMedium8);

        ElementNames pivotStyleMedium9 = new ElementNames("PivotStyleMedium9", 206);
        elementToId.put("PivotStyleMedium9", pivotStyleMedium9);
        idToElement.add(pivotStyleMedium9);

        ElementNames presentationFormat = new ElementNames("PresentationFormat", 207);
        elementToId.put("PresentationFormat", presentationFormat);
        idToElement.add(presentationFormat);

        ElementNames printObject = new ElementNames("PrintObject", 208);
        elementToId.put("PrintObject", printObject);
        idToElement.add(printObject);

        ElementNames producerName = new ElementNames("ProducerName", 209);
        elementToId.put("ProducerName", producerName);
        idToElement.add(producerName);

        ElementNames productionCompany = new ElementNames("ProductionCompany", 210);
        elementToId.put("ProductionCompany", productionCompany);
        idToElement.add(productionCompany);

        ElementNames properties = new ElementNames("Properties", 211);
        elementToId.put("Properties", properties);
        idToElement.add(properties);

        ElementNames publicationTitle = new ElementNames("PublicationTitle", 212);
        elementToId.put("PublicationTitle", publicationTitle);
        idToElement.add(publicationTitle);

        ElementNames publisher = new ElementNames("Publisher", 213);
        elementToId.put("Publisher", publisher);
        idToElement.add(publisher);

        ElementNames recalcAlways = new ElementNames("RecalcAlways", 214);
        elementToId.put("RecalcAlways", recalcAlways);
        idToElement.add(recalcAlways);

        ElementNames recordingNumber = new ElementNames("RecordingNumber", 215);
        elementToId.put("RecordingNumber", recordingNumber);
        idToElement.add(recordingNumber);

        ElementNames refOrder = new ElementNames("RefOrder", 216);
        elementToId.put("RefOrder", refOrder);
        idToElement.add(refOrder);

        ElementNames relationship = new ElementNames("Relationship", 217);
        elementToId.put("Relationship", relationship);
        idToElement.add(relationship);

        ElementNames relationshipReference = new ElementNames("RelationshipReference", 218);
        elementToId.put("RelationshipReference", relationshipReference);
        idToElement.add(relationshipReference);

        ElementNames relationships = new ElementNames("Relationships", 219);
        elementToId.put("Relationships", relationships);
        idToElement.add(relationships);

        ElementNames relationshipsGroupReference = new ElementNames("RelationshipsGroupReference", 220);
        elementToId.put("RelationshipsGroupReference", relationshipsGroupReference);
        idToElement.add(relationshipsGroupReference);

        ElementNames reporter = new ElementNames("Reporter", 221);
        elementToId.put("Reporter", reporter);
        idToElement.add(reporter);

        ElementNames row = new ElementNames("Row", 222);
        elementToId.put("Row", row);
        idToElement.add(row);

        ElementNames rowHidden = new ElementNames("RowHidden", 223);
        elementToId.put("RowHidden", rowHidden);
        idToElement.add(rowHidden);

        ElementNames scaleCrop = new ElementNames("ScaleCrop", 224);
        elementToId.put("ScaleCrop", scaleCrop);
        idToElement.add(scaleCrop);

        ElementNames schema = new ElementNames("Schema", 225);
        elementToId.put("Schema", schema);
        idToElement.add(schema);

        ElementNames scriptExtended = new ElementNames("ScriptExtended", 226);
        elementToId.put("ScriptExtended", scriptExtended);
        idToElement.add(scriptExtended);

        ElementNames scriptLanguage = new ElementNames("ScriptLanguage", 227);
        elementToId.put("ScriptLanguage", scriptLanguage);
        idToElement.add(scriptLanguage);

        ElementNames scriptLocation = new ElementNames("ScriptLocation", 228);
        elementToId.put("ScriptLocation", scriptLocation);
        idToElement.add(scriptLocation);

        ElementNames scriptText = new ElementNames("ScriptText", 229);
        elementToId.put("ScriptText", scriptText);
        idToElement.add(scriptText);

        ElementNames secretEdit = new ElementNames("SecretEdit", 230);
        elementToId.put("SecretEdit", secretEdit);
        idToElement.add(secretEdit);

        ElementNames sel = new ElementNames("Sel", 231);
        elementToId.put("Sel", sel);
        idToElement.add(sel);

        ElementNames selType = new ElementNames("SelType", 232);
        elementToId.put("SelType", selType);
        idToElement.add(selType);

        ElementNames sharedDoc = new ElementNames("SharedDoc", 233);
        elementToId.put("SharedDoc", sharedDoc);
        idToElement.add(sharedDoc);

        ElementNames shortTitle = new ElementNames("ShortTitle", 234);
        elementToId.put("ShortTitle", shortTitle);
        idToElement.add(shortTitle);

        ElementNames signatureTime = new ElementNames("SignatureTime", 235);
        elementToId.put("SignatureTime", signatureTime);
        idToElement.add(signatureTime);

        ElementNames sizeWithCells = new ElementNames("SizeWithCells", 236);
        elementToId.put("SizeWithCells", sizeWithCells);
        idToElement.add(sizeWithCells);

        ElementNames slides = new ElementNames("Slides", 237);
        elementToId.put("Slides", slides);
        idToElement.add(slides);

        ElementNames source = new ElementNames("Source", 238);
        elementToId.put("Source", source);
        idToElement.add(source);

        ElementNames sourceType = new ElementNames("SourceType", 239);
        elementToId.put("SourceType", sourceType);
        idToElement.add(sourceType);

        ElementNames sources = new ElementNames("Sources", 240);
        elementToId.put("Sources", sources);
        idToElement.add(sources);

        ElementNames standardNumber = new ElementNames("StandardNumber", 241);
        elementToId.put("StandardNumber", standardNumber);
        idToElement.add(standardNumber);

        ElementNames stateProvince = new ElementNames("StateProvince", 242);
        elementToId.put("StateProvince", stateProvince);
        idToElement.add(stateProvince);

        ElementNames station = new ElementNames("Station", 243);
        elementToId.put("Station", station);
        idToElement.add(station);

        ElementNames tableStyleDark1 = new ElementNames("TableStyleDark1", 244);
        elementToId.put("TableStyleDark1", tableStyleDark1);
        idToElement.add(tableStyleDark1);

        ElementNames tableStyleDark10 = new ElementNames("TableStyleDark10", 245);
        elementToId.put("TableStyleDark10", tableStyleDark10);
        idToElement.add(tableStyleDark10);

        ElementNames tableStyleDark11 = new ElementNames("TableStyleDark11", 246);
        elementToId.put("TableStyleDark11", tableStyleDark11);
        idToElement.add(tableStyleDark11);

        ElementNames tableStyleDark2 = new ElementNames("TableStyleDark2", 247);
        elementToId.put("TableStyleDark2", tableStyleDark2);
        idToElement.add(tableStyleDark2);

        ElementNames tableStyleDark3 = new ElementNames("TableStyleDark3", 248);
        elementToId.put("TableStyleDark3", tableStyleDark3);
        idToElement.add(tableStyleDark3);

        ElementNames tableStyleDark4 = new ElementNames("TableStyleDark4", 249);
        elementToId.put("TableStyleDark4", tableStyleDark4);
        idToElement.add(tableStyleDark4);

        ElementNames tableStyleDark5 = new ElementNames("TableStyleDark5", 250);
        elementToId.put("TableStyleDark5", tableStyleDark5);
        idToElement.add(tableStyleDark5);

        ElementNames tableStyleDark6 = new ElementNames("TableStyleDark6", 251);
        elementToId.put("TableStyleDark6", tableStyleDark6);
        idToElement.add(tableStyleDark6);

        ElementNames tableStyleDark7 = new ElementNames("TableStyleDark7", 252);
        elementToId.put("TableStyleDark7", tableStyleDark7);
        idToElement.add(tableStyleDark7);

        ElementNames tableStyleDark8 = new ElementNames("TableStyleDark8", 253);
        elementToId.put("TableStyleDark8", tableStyleDark8);
        idToElement.add(tableStyleDark8);

        ElementNames tableStyleDark9 = new ElementNames("TableStyleDark9", 254);
        elementToId.put("TableStyleDark9", tableStyleDark9);
        idToElement.add(tableStyleDark9);

        ElementNames tableStyleLight1 = new ElementNames("TableStyleLight1", 255);
        elementToId.put("TableStyleLight1", tableStyleLight1);
        idToElement.add(tableStyleLight1);

        ElementNames tableStyleLight10 = new ElementNames("TableStyleLight10", 256);
        elementToId.put("TableStyleLight10", tableStyleLight10);
        idToElement.add(tableStyleLight10);

        ElementNames tableStyleLight11 = new ElementNames("TableStyleLight11", 257);
        elementToId.put("TableStyleLight11", tableStyleLight11);
        idToElement.add(tableStyleLight11);

        ElementNames tableStyleLight12 = new ElementNames("TableStyleLight12", 258);
        elementToId.put("TableStyleLight12", tableStyleLight12);
        idToElement.add(tableStyleLight12);

        ElementNames tableStyleLight13 = new ElementNames("TableStyleLight13", 259);
        elementToId.put("TableStyleLight13", tableStyleLight13);
        idToElement.add(tableStyleLight13);

        ElementNames tableStyleLight14 = new ElementNames("TableStyleLight14", 260);
        elementToId.put("TableStyleLight14", tableStyleLight14);
        idToElement.add(tableStyleLight14);

        ElementNames tableStyleLight15 = new ElementNames("TableStyleLight15", 261);
        elementToId.put("TableStyleLight15", tableStyleLight15);
        idToElement.add(tableStyleLight15);

        ElementNames tableStyleLight16 = new ElementNames("TableStyleLight16", 262);
        elementToId.put("TableStyleLight16", tableStyleLight16);
        idToElement.add(tableStyleLight16);

        ElementNames tableStyleLight17 = new ElementNames("TableStyleLight17", 263);
        elementToId.put("TableStyleLight17", tableStyleLight17);
        idToElement.add(tableStyleLight17);

        ElementNames tableStyleLight18 = new ElementNames("TableStyleLight18", 264);
        elementToId.put("TableStyleLight18", tableStyleLight18);
        idToElement.add(tableStyleLight18);

        ElementNames tableStyleLight19 = new ElementNames("TableStyleLight19", 265);
        elementToId.put("TableStyleLight19", tableStyleLight19);
        idToElement.add(tableStyleLight19);

        ElementNames tableStyleLight2 = new ElementNames("TableStyleLight2", 266);
        elementToId.put("TableStyleLight2", tableStyleLight2);
        idToElement.add(tableStyleLight2);

        ElementNames tableStyleLight20 = new ElementNames("TableStyleLight20", 267);
        elementToId.put("TableStyleLight20", tableStyleLight20);
        idToElement.add(tableStyleLight20);

        ElementNames tableStyleLight21 = new ElementNames("TableStyleLight21", 268);
        elementToId.put("TableStyleLight21", tableStyleLight21);
        idToElement.add(tableStyleLight21);

        ElementNames tableStyleLight3 = new ElementNames("TableStyleLight3", 269);
        elementToId.put("TableStyleLight3", tableStyleLight3);
        idToElement.add(tableStyleLight3);

        ElementNames tableStyleLight4 = new ElementNames("TableStyleLight4", 270);
        elementToId.put("TableStyleLight4", tableStyleLight4);
        idToElement.add(tableStyleLight4);

        ElementNames tableStyleLight5 = new ElementNames("TableStyleLight5", 271);
        elementToId.put("TableStyleLight5", tableStyleLight5);
        idToElement.add(tableStyleLight5);

        ElementNames tableStyleLight6 = new ElementNames("TableStyleLight6", 272);
        elementToId.put("TableStyleLight6", tableStyleLight6);
        idToElement.add(tableStyleLight6);

        ElementNames tableStyleLight7 = new ElementNames("TableStyleLight7", 273);
        elementToId.put("TableStyleLight7", tableStyleLight7);
        idToElement.add(tableStyleLight7);

        ElementNames tableStyleLight8 = new ElementNames("TableStyleLight8", 274);
        elementToId.put("TableStyleLight8", tableStyleLight8);
        idToElement.add(tableStyleLight8);

        ElementNames tableStyleLight9 = new ElementNames("TableStyleLight9", 275);
        elementToId.put("TableStyleLight9", tableStyleLight9);
        idToElement.add(tableStyleLight9);

        ElementNames tableStyleMedium1 = new ElementNames("TableStyleMedium1", 276);
        elementToId.put("TableStyleMedium1", tableStyleMedium1);
        idToElement.add(tableStyleMedium1);

        ElementNames tableStyleMedium10 = new ElementNames("TableStyleMedium10", 277);
        elementToId.put("TableStyleMedium10", tableStyleMedium10);
        idToElement.add(tableStyleMedium10);

        ElementNames tableStyleMedium11 = new ElementNames("TableStyleMedium11", 278);
        elementToId.put("TableStyleMedium11", tableStyleMedium11);
        idToElement.add(tableStyleMedium11);

        ElementNames tableStyleMedium12 = new ElementNames("TableStyleMedium12", 279);
        elementToId.put("TableStyleMedium12", tableStyleMedium12);
        idToElement.add(tableStyleMedium12);

        ElementNames tableStyleMedium13 = new ElementNames("TableStyleMedium13", 280);
        elementToId.put("TableStyleMedium13", tableStyleMedium13);
        idToElement.add(tableStyleMedium13);

        ElementNames tableStyleMedium14 = new ElementNames("TableStyleMedium14", 281);
        elementToId.put("TableStyleMedium14", tableStyleMedium14);
        idToElement.add(tableStyleMedium14);

        ElementNames tableStyleMedium15 = new ElementNames("TableStyleMedium15", 282);
        elementToId.put("TableStyleMedium15", tableStyleMedium15);
        idToElement.add(tableStyleMedium15);

        ElementNames tableStyleMedium16 = new ElementNames("TableStyleMedium16", 283);
        elementToId.put("TableStyleMedium16", tableStyleMedium16);
        idToElement.add(tableStyleMedium16);

        ElementNames tableStyleMedium17 = new ElementNames("TableStyleMedium17", 284);
        elementToId.put("TableStyleMedium17", tableStyleMedium17);
        idToElement.add(tableStyleMedium17);

        ElementNames tableStyleMedium18 = new ElementNames("TableStyleMedium18", 285);
        elementToId.put("TableStyleMedium18", tableStyleMedium18);
        idToElement.add(tableStyleMedium18);

        ElementNames tableStyleMedium19 = new ElementNames("TableStyleMedium19", 286);
        elementToId.put("TableStyleMedium19", tableStyleMedium19);
        idToElement.add(tableStyleMedium19);

        ElementNames tableStyleMedium2 = new ElementNames("TableStyleMedium2", 287);
        elementToId.put("TableStyleMedium2", tableStyleMedium2);
        idToElement.add(tableStyleMedium2);

        ElementNames tableStyleMedium20 = new ElementNames("TableStyleMedium20", 288);
        elementToId.put("TableStyleMedium20", tableStyleMedium20);
        idToElement.add(tableStyleMedium20);

        ElementNames tableStyleMedium21 = new ElementNames("TableStyleMedium21", 289);
        elementToId.put("TableStyleMedium21", tableStyleMedium21);
        idToElement.add(tableStyleMedium21);

        ElementNames tableStyleMedium22 = new ElementNames("TableStyleMedium22", 290);
        elementToId.put("TableStyleMedium22", tableStyleMedium22);
        idToElement.add(tableStyleMedium22);

        ElementNames tableStyleMedium23 = new ElementNames("TableStyleMedium23", 291);
        elementToId.put("TableStyleMedium23", tableStyleMedium23);
        idToElement.add(tableStyleMedium23);

        ElementNames tableStyleMedium24 = new ElementNames("TableStyleMedium24", 292);
        elementToId.put("TableStyleMedium24", tableStyleMedium24);
        idToElement.add(tableStyleMedium24);

        ElementNames tableStyleMedium25 = new ElementNames("TableStyleMedium25", 293);
        elementToId.put("TableStyleMedium25", tableStyleMedium25);
        idToElement.add(tableStyleMedium25);

        ElementNames tableStyleMedium26 = new ElementNames("TableStyleMedium26", 294);
        elementToId.put("TableStyleMedium26", tableStyleMedium26);
        idToElement.add(tableStyleMedium26);

        ElementNames tableStyleMedium27 = new ElementNames("TableStyleMedium27", 295);
        elementToId.put("TableStyleMedium27", tableStyleMedium27);
        idToElement.add(tableStyleMedium27);

        ElementNames tableStyleMedium28 = new ElementNames("TableStyleMedium28", 296);
        elementToId.put("TableStyleMedium28", tableStyleMedium28);
        idToElement.add(tableStyleMedium28);

        ElementNames tableStyleMedium3 = new ElementNames("TableStyleMedium3", 297);
        elementToId.put("TableStyleMedium3", tableStyleMedium3);
        idToElement.add(tableStyleMedium3);

        ElementNames tableStyleMedium4 = new ElementNames("TableStyleMedium4", 298);
        elementToId.put("TableStyleMedium4", tableStyleMedium4);
        idToElement.add(tableStyleMedium4);

        ElementNames tableStyleMedium5 = new ElementNames("TableStyleMedium5", 299);
        elementToId.put("TableStyleMedium5", tableStyleMedium5);
        idToElement.add(tableStyleMedium5);

        ElementNames tableStyleMedium6 = new ElementNames("TableStyleMedium6", 300);
        elementToId.put("TableStyleMedium6", tableStyleMedium6);
        idToElement.add(tableStyleMedium6);

        ElementNames tableStyleMedium7 = new ElementNames("TableStyleMedium7", 301);
        elementToId.put("TableStyleMedium7", tableStyleMedium7);
        idToElement.add(tableStyleMedium7);

        ElementNames tableStyleMedium8 = new ElementNames("TableStyleMedium8", 302);
        elementToId.put("TableStyleMedium8", tableStyleMedium8);
        idToElement.add(tableStyleMedium8);

        ElementNames tableStyleMedium9 = new ElementNames("TableStyleMedium9", 303);
        elementToId.put("TableStyleMedium9", tableStyleMedium9);
        idToElement.add(tableStyleMedium9);

        ElementNames tag = new ElementNames("Tag", 304);
        elementToId.put("Tag", tag);
        idToElement.add(tag);

        ElementNames template = new ElementNames("Template", 305);
        elementToId.put("Template", template);
        idToElement.add(template);

        ElementNames textHAlign = new ElementNames("TextHAlign", 306);
        elementToId.put("TextHAlign", textHAlign);
        idToElement.add(textHAlign);

        ElementNames textVAlign = new ElementNames("TextVAlign", 307);
        elementToId.put("TextVAlign", textVAlign);
        idToElement.add(textVAlign);

        ElementNames theater = new ElementNames("Theater", 308);
        elementToId.put("Theater", theater);
        idToElement.add(theater);

        ElementNames thesisType = new ElementNames("ThesisType", 309);
        elementToId.put("ThesisType", thesisType);
        idToElement.add(thesisType);

        ElementNames title = new ElementNames("Title", 310);
        elementToId.put("Title", title);
        idToElement.add(title);

        ElementNames titlesOfParts = new ElementNames("TitlesOfParts", 311);
        elementToId.put("TitlesOfParts", titlesOfParts);
        idToElement.add(titlesOfParts);

        ElementNames totalTime = new ElementNames("TotalTime", 312);
        elementToId.put("TotalTime", totalTime);
        idToElement.add(totalTime);

        ElementNames translator = new ElementNames("Translator", 313);
        elementToId.put("Translator", translator);
        idToElement.add(translator);

        ElementNames type = new ElementNames("Type", 314);
        elementToId.put("Type", type);
        idToElement.add(type);

        ElementNames types = new ElementNames("Types", 315);
        elementToId.put("Types", types);
        idToElement.add(types);

        ElementNames uIObj = new ElementNames("UIObj", 316);
        elementToId.put("UIObj", uIObj);
        idToElement.add(uIObj);

        ElementNames uRL = new ElementNames("URL", 317);
        elementToId.put("URL", uRL);
        idToElement.add(uRL);

        ElementNames vScroll = new ElementNames("VScroll", 318);
        elementToId.put("VScroll", vScroll);
        idToElement.add(vScroll);

        ElementNames vTEdit = new ElementNames("VTEdit", 319);
        elementToId.put("VTEdit", vTEdit);
        idToElement.add(vTEdit);

        ElementNames val = new ElementNames("Val", 320);
        elementToId.put("Val", val);
        idToElement.add(val);

        ElementNames validIds = new ElementNames("ValidIds", 321);
        elementToId.put("ValidIds", validIds);
        idToElement.add(validIds);

        ElementNames value = new ElementNames("Value", 322);
        elementToId.put("Value", value);
        idToElement.add(value);

        ElementNames version = new ElementNames("Version", 323);
        elementToId.put("Version", version);
        idToElement.add(version);

        ElementNames visible = new ElementNames("Visible", 324);
        elementToId.put("Visible", visible);
        idToElement.add(visible);

        ElementNames volume = new ElementNames("Volume", 325);
        elementToId.put("Volume", volume);
        idToElement.add(volume);

        ElementNames widthMin = new ElementNames("WidthMin", 326);
        elementToId.put("WidthMin", widthMin);
        idToElement.add(widthMin);

        ElementNames words = new ElementNames("Words", 327);
        elementToId.put("Words", words);
        idToElement.add(words);

        ElementNames writer = new ElementNames("Writer", 328);
        elementToId.put("Writer", writer);
        idToElement.add(writer);

        ElementNames year = new ElementNames("Year", 329);
        elementToId.put("Year", year);
        idToElement.add(year);

        ElementNames yearAccessed = new ElementNames("YearAccessed", 330);
        elementToId.put("YearAccessed", yearAccessed);
        idToElement.add(yearAccessed);

        ElementNames absPath = new ElementNames("absPath", 331);
        elementToId.put("absPath", absPath);
        idToElement.add(absPath);

        ElementNames absSizeAnchor = new ElementNames("absSizeAnchor", 332);
        elementToId.put("absSizeAnchor", absSizeAnchor);
        idToElement.add(absSizeAnchor);

        ElementNames absoluteAnchor = new ElementNames("absoluteAnchor", 333);
        elementToId.put("absoluteAnchor", absoluteAnchor);
        idToElement.add(absoluteAnchor);

        ElementNames abstractEntry = new ElementNames("abstract", 334);
        elementToId.put("abstract", abstractEntry);
        idToElement.add(abstractEntry);

        ElementNames abstractNum = new ElementNames("abstractNum", 335);
        elementToId.put("abstractNum", abstractNum);
        idToElement.add(abstractNum);

        ElementNames abstractNumId = new ElementNames("abstractNumId", 336);
        elementToId.put("abstractNumId", abstractNumId);
        idToElement.add(abstractNumId);

        ElementNames acc = new ElementNames("acc", 337);
        elementToId.put("acc", acc);
        idToElement.add(acc);

        ElementNames accPr = new ElementNames("accPr", 338);
        elementToId.put("accPr", accPr);
        idToElement.add(accPr);

        ElementNames accent1 = new ElementNames("accent1", 339);
        elementToId.put("accent1", accent1);
        idToElement.add(accent1);

        ElementNames accent2 = new ElementNames("accent2", 340);
        elementToId.put("accent2", accent2);
        idToElement.add(accent2);

        ElementNames accent3 = new ElementNames("accent3", 341);
        elementToId.put("accent3", accent3);
        idToElement.add(accent3);

        ElementNames accent4 = new ElementNames("accent4", 342);
        elementToId.put("accent4", accent4);
        idToElement.add(accent4);

        ElementNames accent5 = new ElementNames("accent5", 343);
        elementToId.put("accent5", accent5);
        idToElement.add(accent5);

        ElementNames accent6 = new ElementNames("accent6", 344);
        elementToId.put("accent6", accent6);
        idToElement.add(accent6);

        ElementNames accentBorderCallout1 = new ElementNames("accentBorderCallout1", 345);
        elementToId.put("accentBorderCallout1", accentBorderCallout1);
        idToElement.add(accentBorderCallout1);

        ElementNames accentBorderCallout2 = new ElementNames("accentBorderCallout2", 346);
        elementToId.put("accentBorderCallout2", accentBorderCallout2);
        idToElement.add(accentBorderCallout2);

        ElementNames accentBorderCallout3 = new ElementNames("accentBorderCallout3", 347);
        elementToId.put("accentBorderCallout3", accentBorderCallout3);
        idToElement.add(accentBorderCallout3);

        ElementNames accentCallout1 = new ElementNames("accentCallout1", 348);
        elementToId.put("accentCallout1", accentCallout1);
        idToElement.add(accentCallout1);

        ElementNames accentCallout2 = new ElementNames("accentCallout2", 349);
        elementToId.put("accentCallout2", accentCallout2);
        idToElement.add(accentCallout2);

        ElementNames accentCallout3 = new ElementNames("accentCallout3", 350);
        elementToId.put("accentCallout3", accentCallout3);
        idToElement.add(accentCallout3);

        ElementNames accessRights = new ElementNames("accessRights", 351);
        elementToId.put("accessRights", accessRights);
        idToElement.add(accessRights);

        ElementNames accrualMethod = new ElementNames("accrualMethod", 352);
        elementToId.put("accrualMethod", accrualMethod);
        idToElement.add(accrualMethod);

        ElementNames accrualPeriodicity = new ElementNames("accrualPeriodicity", 353);
        elementToId.put("accrualPeriodicity", accrualPeriodicity);
        idToElement.add(accrualPeriodicity);

        ElementNames accrualPolicy = new ElementNames("accrualPolicy", 354);
        elementToId.put("accrualPolicy", accrualPolicy);
        idToElement.add(accrualPolicy);

        ElementNames actionButtonBackPrevious = new ElementNames("actionButtonBackPrevious", 355);
        elementToId.put("actionButtonBackPrevious", actionButtonBackPrevious);
        idToElement.add(actionButtonBackPrevious);

        ElementNames actionButtonBeginning = new ElementNames("actionButtonBeginning", 356);
        elementToId.put("actionButtonBeginning", actionButtonBeginning);
        idToElement.add(actionButtonBeginning);

        ElementNames actionButtonBlank = new ElementNames("actionButtonBlank", 357);
        elementToId.put("actionButtonBlank", actionButtonBlank);
        idToElement.add(actionButtonBlank);

        ElementNames actionButtonDocument = new ElementNames("actionButtonDocument", 358);
        elementToId.put("actionButtonDocument", actionButtonDocument);
        idToElement.add(actionButtonDocument);

        ElementNames actionButtonEnd = new ElementNames("actionButtonEnd", 359);
        elementToId.put("actionButtonEnd", actionButtonEnd);
        idToElement.add(actionButtonEnd);

        ElementNames actionButtonForwardNext = new ElementNames("actionButtonForwardNext", 360);
        elementToId.put("actionButtonForwardNext", actionButtonForwardNext);
        idToElement.add(actionButtonForwardNext);

        ElementNames actionButtonHelp = new ElementNames("actionButtonHelp", 361);
        elementToId.put("actionButtonHelp", actionButtonHelp);
        idToElement.add(actionButtonHelp);

        ElementNames actionButtonHome = new ElementNames("actionButtonHome", 362);
        elementToId.put("actionButtonHome", actionButtonHome);
        idToElement.add(actionButtonHome);

        ElementNames actionButtonInformation = new ElementNames("actionButtonInformation", 363);
        elementToId.put("actionButtonInformation", actionButtonInformation);
        idToElement.add(actionButtonInformation);

        ElementNames actionButtonMovie = new ElementNames("actionButtonMovie", 364);
        elementToId.put("actionButtonMovie", actionButtonMovie);
        idToElement.add(actionButtonMovie);

        ElementNames actionButtonReturn = new ElementNames("actionButtonReturn", 365);
        elementToId.put("actionButtonReturn", actionButtonReturn);
        idToElement.add(actionButtonReturn);

        ElementNames actionButtonSound = new ElementNames("actionButtonSound", 366);
        elementToId.put("actionButtonSound", actionButtonSound);
        idToElement.add(actionButtonSound);

        ElementNames active = new ElementNames("active", 367);
        elementToId.put("active", active);
        idToElement.add(active);

        ElementNames activeRecord = new ElementNames("activeRecord", 368);
        elementToId.put("activeRecord", activeRecord);
        idToElement.add(activeRecord);

        ElementNames activeTabTopLevelEntity = new ElementNames("activeTabTopLevelEntity", 369);
        elementToId.put("activeTabTopLevelEntity", activeTabTopLevelEntity);
        idToElement.add(activeTabTopLevelEntity);

        ElementNames activeWritingStyle = new ElementNames("activeWritingStyle", 370);
        elementToId.put("activeWritingStyle", activeWritingStyle);
        idToElement.add(activeWritingStyle);

        ElementNames additionalCharacteristics = new ElementNames("additionalCharacteristics", 371);
        elementToId.put("additionalCharacteristics", additionalCharacteristics);
        idToElement.add(additionalCharacteristics);

        ElementNames addressFieldName = new ElementNames("addressFieldName", 372);
        elementToId.put("addressFieldName", addressFieldName);
        idToElement.add(addressFieldName);

        ElementNames adj = new ElementNames("adj", 373);
        elementToId.put("adj", adj);
        idToElement.add(adj);

        ElementNames adjLst = new ElementNames("adjLst", 374);
        elementToId.put("adjLst", adjLst);
        idToElement.add(adjLst);

        ElementNames adjustLineHeightInTable = new ElementNames("adjustLineHeightInTable", 375);
        elementToId.put("adjustLineHeightInTable", adjustLineHeightInTable);
        idToElement.add(adjustLineHeightInTable);

        ElementNames adjustRightInd = new ElementNames("adjustRightInd", 376);
        elementToId.put("adjustRightInd", adjustRightInd);
        idToElement.add(adjustRightInd);

        ElementNames aggregation = new ElementNames("aggregation", 377);
        elementToId.put("aggregation", aggregation);
        idToElement.add(aggregation);

        ElementNames ahLst = new ElementNames("ahLst", 378);
        elementToId.put("ahLst", ahLst);
        idToElement.add(ahLst);

        ElementNames ahPolar = new ElementNames("ahPolar", 379);
        elementToId.put("ahPolar", ahPolar);
        idToElement.add(ahPolar);

        ElementNames ahXY = new ElementNames("ahXY", 380);
        elementToId.put("ahXY", ahXY);
        idToElement.add(ahXY);

        ElementNames alg = new ElementNames("alg", 381);
        elementToId.put("alg", alg);
        idToElement.add(alg);

        ElementNames alias = new ElementNames("alias", 382);
        elementToId.put("alias", alias);
        idToElement.add(alias);

        ElementNames aliases = new ElementNames("aliases", 383);
        elementToId.put("aliases", aliases);
        idToElement.add(aliases);

        ElementNames align = new ElementNames("align", 384);
        elementToId.put("align", align);
        idToElement.add(align);

        ElementNames alignBordersAndEdges = new ElementNames("alignBordersAndEdges", 385);
        elementToId.put("alignBordersAndEdges", alignBordersAndEdges);
        idToElement.add(alignBordersAndEdges);

        ElementNames alignTablesRowByRow = new ElementNames("alignTablesRowByRow", 386);
        elementToId.put("alignTablesRowByRow", alignTablesRowByRow);
        idToElement.add(alignTablesRowByRow);

        ElementNames alignment = new ElementNames("alignment", 387);
        elementToId.put("alignment", alignment);
        idToElement.add(alignment);

        ElementNames allowPNG = new ElementNames("allowPNG", 388);
        elementToId.put("allowPNG", allowPNG);
        idToElement.add(allowPNG);

        ElementNames allowSpaceOfSameStyleInTable = new ElementNames("allowSpaceOfSameStyleInTable", 389);
        elementToId.put("allowSpaceOfSameStyleInTable", allowSpaceOfSameStyleInTable);
        idToElement.add(allowSpaceOfSameStyleInTable);

        ElementNames aln = new ElementNames("aln", 390);
        elementToId.put("aln", aln);
        idToElement.add(aln);

        ElementNames alnScr = new ElementNames("alnScr", 391);
        elementToId.put("alnScr", alnScr);
        idToElement.add(alnScr);

        ElementNames alpha = new ElementNames("alpha", 392);
        elementToId.put("alpha", alpha);
        idToElement.add(alpha);

        ElementNames alphaBiLevel = new ElementNames("alphaBiLevel", 393);
        elementToId.put("alphaBiLevel", alphaBiLevel);
        idToElement.add(alphaBiLevel);

        ElementNames alphaCeiling = new ElementNames("alphaCeiling", 394);
        elementToId.put("alphaCeiling", alphaCeiling);
        idToElement.add(alphaCeiling);

        ElementNames alphaFloor = new ElementNames("alphaFloor", 395);
        elementToId.put("alphaFloor", alphaFloor);
        idToElement.add(alphaFloor);

        ElementNames alphaInv = new ElementNames("alphaInv", 396);
        elementToId.put("alphaInv", alphaInv);
        idToElement.add(alphaInv);

        ElementNames alphaMod = new ElementNames("alphaMod", 397);
        elementToId.put("alphaMod", alphaMod);
        idToElement.add(alphaMod);

        ElementNames alphaModFix = new ElementNames("alphaModFix", 398);
        elementToId.put("alphaModFix", alphaModFix);
        idToElement.add(alphaModFix);

        ElementNames alphaOff = new ElementNames("alphaOff", 399);
        elementToId.put("alphaOff", alphaOff);
        idToElement.add(alphaOff);

    }
}
