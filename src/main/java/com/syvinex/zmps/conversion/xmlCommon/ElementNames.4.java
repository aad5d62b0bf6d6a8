package com.syvinex.zmps.conversion.xmlCommon;

import java.util.ArrayList;
import java.util.HashMap;

// Registers the known XML element names in lookup tables.
public class ElementNames {

	// elementToId maps XML element-name Strings to their corresponding ElementNames object.
	private static HashMap<String, ElementNames> elementToId = new HashMap<String, ElementNames>(2856);
	private static ArrayList<ElementNames> idToElement = new ArrayList<ElementNames>(2856);
	private static void peNamesInit1() {
		// Create ElementNames objects.
		{ // Enclose the code in a block.  
			//  1.	AbbreviatedCaseNumber;
			{ ElementNames pe = new ElementNames(	"AbbreviatedCaseNumber",	0);
				elementToId.put(							"AbbreviatedCaseNumber", pe);
				idToElement.add(pe);
			}
			//  2.	Accel;
			{ ElementNames pe = new ElementNames(	"Accel",					1);
				elementToId.put(							"Accel", pe);
				idToElement.add(pe);
			}
			//  3.	Accel2;
			{ ElementNames pe = new ElementNames(	"Accel2",					2);
				elementToId.put(							"Accel2", pe);
				idToElement.add(pe);
			}
			//  4.	AlbumTitle;
			{ ElementNames pe = new ElementNames(	"AlbumTitle",				3);
				elementToId.put(							"AlbumTitle", pe);
				idToElement.add(pe);
			}
			//  5.	Anchor;
			{ ElementNames pe = new ElementNames(	"Anchor",					4);
				elementToId.put(							"Anchor", pe);
				idToElement.add(pe);
			}
			//  6.	AppVersion;
			{ ElementNames pe = new ElementNames(	"AppVersion",				5);
				elementToId.put(							"AppVersion", pe);
				idToElement.add(pe);
			}
			//  7.	Application;
			{ ElementNames pe = new ElementNames(	"Application",				6);
				elementToId.put(							"Application", pe);
				idToElement.add(pe);
			}
			//  8.	Artist;
			{ ElementNames pe = new ElementNames(	"Artist",					7);
				elementToId.put(							"Artist", pe);
				idToElement.add(pe);
			}
			//  9.	Author;
			{ ElementNames pe = new ElementNames(	"Author",					8);
				elementToId.put(							"Author", pe);
				idToElement.add(pe);
			}
			// 10.	AutoFill;
			{ ElementNames pe = new ElementNames(	"AutoFill",					9);
				elementToId.put(							"AutoFill", pe);
				idToElement.add(pe);
			}
			// 11.	AutoLine;
			{ ElementNames pe = new ElementNames(	"AutoLine",					10);
				elementToId.put(							"AutoLine", pe);
				idToElement.add(pe);
			}
			// 12.	AutoPict;
			{ ElementNames pe = new ElementNames(	"AutoPict",					11);
				elementToId.put(							"AutoPict", pe);
				idToElement.add(pe);
			}
			// 13.	AutoScale;
			{ ElementNames pe = new ElementNames(	"AutoScale",				12);
				elementToId.put(							"AutoScale", pe);
				idToElement.add(pe);
			}
			// 14.	BookAuthor;
			{ ElementNames pe = new ElementNames(	"BookAuthor",				13);
				elementToId.put(							"BookAuthor", pe);
				idToElement.add(pe);
			}
			// 15.	BookTitle;
			{ ElementNames pe = new ElementNames(	"BookTitle",				14);
				elementToId.put(							"BookTitle", pe);
				idToElement.add(pe);
			}
			// 16.	BroadcastTitle;
			{ ElementNames pe = new ElementNames(	"BroadcastTitle",	15);
				elementToId.put(							"BroadcastTitle", pe);
				idToElement.add(pe);
			}
			// 17.	Broadcaster;
			{ ElementNames pe = new ElementNames(	"Broadcaster",				16);
				elementToId.put(							"Broadcaster", 	pe);
				idToElement.add(pe);		
			}
			// 18.	CF;
			{ ElementNames pe = new ElementNames(	"CF",						17);
				elementToId.put(							"CF", pe);
				idToElement.add(pe);	
			}
			// 19.	Camera;
			{ ElementNames pe = new ElementNames(	"Camera",					18);
				elementToId.put(							"Camera", 	pe);
				idToElement.add(pe);	
			}
			// 20.	Cancel;
			{ ElementNames pe = new ElementNames(	"Cancel",					19);
				elementToId.put(							"Cancel", pe);
				idToElement.add(pe);	
			}
			// 21.	CaseNumber;
			{ ElementNames pe = new ElementNames(	"CaseNumber",				20);
				elementToId.put(							"CaseNumber", 	pe);
				idToElement.add(pe);	
			}
			// 22.	ChapterNumber;
			{ ElementNames pe = new ElementNames(	"ChapterNumber",			21);
				elementToId.put(							"ChapterNumber", pe);
				idToElement.add(pe);	
			}
			// 23.	Characters;
			{ ElementNames pe = new ElementNames(	"Characters",				22);
				elementToId.put(							"Characters", 	pe);
				idToElement.add(pe);	
			}
			// 24.	CharactersWithSpaces;
			{ ElementNames pe = new ElementNames(	"CharactersWithSpaces",		23);
				elementToId.put(							"CharactersWithSpaces", pe);
				idToElement.add(pe);	
			}
			// 25.	Checked;
			{ ElementNames pe = new ElementNames(	"Checked",					24);
				elementToId.put(							"Checked", 	pe);
				idToElement.add(pe);	
			}
			// 26.	City;
			{ ElementNames pe = new ElementNames(	"City",						25);
				elementToId.put(							"City", 		pe);
				idToElement.add(pe);	
			}
			// 27.	ClientData;
			{ ElementNames pe = new ElementNames(	"ClientData",			26);
				elementToId.put(							"ClientData", 	pe);
				idToElement.add(pe);	
			}
			// 28.	ColHidden;
			{ ElementNames pe = new ElementNames(	"ColHidden",				27);
				elementToId.put(							"ColHidden", 	pe);
				idToElement.add(pe);	
			}
			// 29.	Colored;
			{ ElementNames pe = new ElementNames(	"Colored",					28);
				elementToId.put(							"Colored", 		pe);
				idToElement.add(pe);	
			}
			// 30.	Column;
			{ ElementNames pe = new ElementNames(	"Column",					29);
				elementToId.put(							"Column", 		pe);
				idToElement.add(pe);	
			}
			// 31.	Comments;
			{ ElementNames pe = new ElementNames(	"Comments",					30);
				elementToId.put(							"Comments", 	pe);
				idToElement.add(pe);	
			}
			// 32.	Company;
			{ ElementNames pe = new ElementNames(	"Company",					31);
				elementToId.put(							"Company", 		pe);
				idToElement.add(pe);	
			}
			// 33.	Compiler;
			{ ElementNames pe = new ElementNames(	"Compiler",					32);
				elementToId.put(							"Compiler", 	pe);
				idToElement.add(pe);
			}
			// 34.	Composer;
			{ ElementNames pe = new ElementNames(	"Composer",					33);
				elementToId.put(							"Composer", 	pe);
				idToElement.add(pe);	
			}
			// 35.	Conductor;
			{ ElementNames pe = new ElementNames(	"Conductor",				34);
				elementToId.put(							"Conductor", 	pe);
				idToElement.add(pe);	
			}
			// 36.	ConferenceName;
			{ ElementNames pe = new ElementNames(	"ConferenceName",			35);
				elementToId.put(							"ConferenceName", 	pe);
				idToElement.add(pe);	
			}
			// 37.	Corporate;
			{ ElementNames pe = new ElementNames(	"Corporate",				36);
				elementToId.put(							"Corporate", 	pe);
				idToElement.add(pe);	
			}
			// 38.	Counsel;
			{ ElementNames pe = new ElementNames(	"Counsel",					37);
				elementToId.put(							"Counsel", 		pe);
				idToElement.add(pe);	
			}
			// 39.	CountryRegion;
			{ ElementNames pe = new ElementNames(	"CountryRegion",			38);
				elementToId.put(							"CountryRegion", 	pe);
				idToElement.add(pe);	
			}
			// 40.	Court;
			{ ElementNames pe = new ElementNames(	"Court",					39);
				elementToId.put(							"Court", 		pe);
				idToElement.add(pe);	
			}
			// 41.	DDE;
			{ ElementNames pe = new ElementNames(	"DDE",					40);
				elementToId.put(							"DDE", 		pe);
				idToElement.add(pe);	
			}
			// 42.	DataBinding;
			{ ElementNames pe = new ElementNames(	"DataBinding",				41);
				elementToId.put(							"DataBinding", 		pe);
				idToElement.add(pe);	
			}
			// 43.	Day;
			{ ElementNames pe = new ElementNames(	"Day",						42);
				elementToId.put(							"Day", 		pe);
				idToElement.add(pe);	
			}
			// 44.	DayAccessed;
			{ ElementNames pe = new ElementNames(	"DayAccessed",				43);
				elementToId.put(							"DayAccessed", 		pe);
				idToElement.add(pe);	
			}
			// 45.	Default;
			{ ElementNames pe = new ElementNames(	"Default",					44);
				elementToId.put(							"Default", 		pe);
				idToElement.add(pe);	
			}
			// 46.	DefaultSize;
			{ ElementNames pe = new ElementNames(	"DefaultSize",				45);
				elementToId.put(							"DefaultSize", 		pe);
				idToElement.add(pe);	
			}
			// 47.	Department;
			{ ElementNames pe = new ElementNames(	"Department",				46);
				elementToId.put(							"Department", 		pe);
				idToElement.add(pe);	
			}
			// 48.	DigSig;
			{ ElementNames pe = new ElementNames(	"DigSig",					47);
				elementToId.put(							"DigSig", 		pe);
				idToElement.add(pe);	
			}
			// 49.	Director;
			{ ElementNames pe = new ElementNames(	"Director",					48);
				elementToId.put(							"Director", 		pe);
				idToElement.add(pe);	
			}
			// 50.	Disabled;
			{ ElementNames pe = new ElementNames(	"Disabled",					49);
				elementToId.put(							"Disabled", 		pe);
				idToElement.add(pe);	
			}
			// 51.	Dismiss;
			{ ElementNames pe = new ElementNames(	"Dismiss",					50);
				elementToId.put(							"Dismiss", 		pe);
				idToElement.add(pe);	
			}
			// 52.	Distributor;
			{ ElementNames pe = new ElementNames(	"Distributor",				51);
				elementToId.put(							"Distributor", 		pe);
				idToElement.add(pe);	
			}
			// 53.	DocSecurity;
			{ ElementNames pe = new ElementNames(	"DocSecurity",				52);
				elementToId.put(							"DocSecurity", 		pe);
				idToElement.add(pe);	
			}
			// 54.	DropLines;
			{ ElementNames pe = new ElementNames(	"DropLines",				53);
				elementToId.put(							"DropLines", 		pe);
				idToElement.add(pe);	
			}
			// 55.	DropStyle;
			{ ElementNames pe = new ElementNames(	"DropStyle",				54);
				elementToId.put(							"DropStyle", 		pe);
				idToElement.add(pe);	
			}
			// 56.	Dx;
			{ ElementNames pe = new ElementNames(	"Dx",						55);
				elementToId.put(							"Dx", 		pe);
				idToElement.add(pe);	
			}
			// 57.	Edition;
			{ ElementNames pe = new ElementNames(	"Edition",					56);
				elementToId.put(							"Edition", 		pe);
				idToElement.add(pe);	
			}
			// 58.	Editor;
			{ ElementNames pe = new ElementNames(	"Editor",					57);
				elementToId.put(							"Editor", 		pe);
				idToElement.add(pe);	
			}
			// 59.	FieldCodes;
			{ ElementNames pe = new ElementNames(	"FieldCodes",				58);
				elementToId.put(							"FieldCodes", 		pe);
				idToElement.add(pe);	
			}
			// 60.	First;
			{ ElementNames pe = new ElementNames(	"First",					59);
				elementToId.put(							"First", 		pe);
				idToElement.add(pe);	
			}
			// 61.	FirstButton;
			{ ElementNames pe = new ElementNames(	"FirstButton",				60);
				elementToId.put(							"FirstButton", 		pe);
				idToElement.add(pe);	
			}
			// 62.	FmlaGroup;
			{ ElementNames pe = new ElementNames(	"FmlaGroup",				61);
				elementToId.put(							"FmlaGroup", 		pe);
				idToElement.add(pe);	
			}
			// 63.	FmlaLink;
			{ ElementNames pe = new ElementNames(	"FmlaLink",					62);
				elementToId.put(							"FmlaLink", 		pe);
				idToElement.add(pe);	
			}
			// 64.	FmlaMacro;
			{ ElementNames pe = new ElementNames(	"FmlaMacro",				63);
				elementToId.put(							"FmlaMacro", 		pe);
				idToElement.add(pe);	
			}
			// 65.	FmlaPict;
			{ ElementNames pe = new ElementNames(	"FmlaPict",					64);
				elementToId.put(							"FmlaPict", 		pe);
				idToElement.add(pe);	
			}
			// 66.	FmlaRange;
			{ ElementNames pe = new ElementNames(	"FmlaRange",				65);
				elementToId.put(							"FmlaRange", 		pe);
				idToElement.add(pe);	
			}
			// 67.	FmlaTxbx;
			{ ElementNames pe = new ElementNames(	"FmlaTxbx",					66);
				elementToId.put(							"FmlaTxbx", 		pe);
				idToElement.add(pe);	
			}
			// 68.	Format;
			{ ElementNames pe = new ElementNames(	"Format",					67);
				elementToId.put(							"Format", 		pe);
				idToElement.add(pe);	
			}
			// 69.	Guid;
			{ ElementNames pe = new ElementNames(	"Guid",						68);
				elementToId.put(							"Guid", 		pe);
				idToElement.add(pe);	
			}
			// 70.	HLinks;
			{ ElementNames pe = new ElementNames(	"HLinks",					69);
				elementToId.put(							"HLinks", 		pe);
				idToElement.add(pe);	
			}
			// 71.	HeadingPairs;
			{ ElementNames pe = new ElementNames(	"HeadingPairs",				70);
				elementToId.put(							"HeadingPairs", 		pe);
				idToElement.add(pe);	
			}
			// 72.	Help;
			{ ElementNames pe = new ElementNames(	"Help",						71);
				elementToId.put(							"Help", 		pe);
				idToElement.add(pe);	
			}
			// 73.	HiddenSlides;
			{ ElementNames pe = new ElementNames(	"HiddenSlides",				72);
				elementToId.put(							"HiddenSlides", 		pe);
				idToElement.add(pe);	
			}
			// 74.	Horiz;
			{ ElementNames pe = new ElementNames(	"Horiz",					73);
				elementToId.put(							"Horiz", 		pe);
				idToElement.add(pe);	
			}
			// 75.	HyperlinkBase;
			{ ElementNames pe = new ElementNames(	"HyperlinkBase",			74);
				elementToId.put(							"HyperlinkBase", 		pe);
				idToElement.add(pe);	
			}
			// 76.	HyperlinksChanged;
			{ ElementNames pe = new ElementNames(	"HyperlinksChanged",	75);
				elementToId.put(							"HyperlinksChanged", 	pe);
				idToElement.add(pe);	
			}
			// 77.	Inc;
			{ ElementNames pe = new ElementNames(	"Inc",						76);
				elementToId.put(							"Inc", 		pe);
				idToElement.add(pe);	
			}
			// 78.	Institution;
			{ ElementNames pe = new ElementNames(	"Institution",				77);
				elementToId.put(							"Institution", 		pe);
				idToElement.add(pe);	
			}
			// 79.	InternetSiteTitle;
			{ ElementNames pe = new ElementNames(	"InternetSiteTitle",	78);
				elementToId.put(							"InternetSiteTitle", 	pe);
				idToElement.add(pe);	
			}
			// 80.	Interviewee;
			{ ElementNames pe = new ElementNames(	"Interviewee",				79);
				elementToId.put(							"Interviewee", 		pe);
				idToElement.add(pe);	
			}
			// 81.	Interviewer;
			{ ElementNames pe = new ElementNames(	"Interviewer",				80);
				elementToId.put(							"Interviewer", 		pe);
				idToElement.add(pe);	
			}
			// 82.	Inventor;
			{ ElementNames pe = new ElementNames(	"Inventor",					81);
				elementToId.put(							"Inventor", 		pe);
				idToElement.add(pe);	
			}
			// 83.	Issue;
			{ ElementNames pe = new ElementNames(	"Issue",					82);
				elementToId.put(							"Issue", 		pe);
				idToElement.add(pe);	
			}
			// 84.	JournalName;
			{ ElementNames pe = new ElementNames(	"JournalName",				83);
				elementToId.put(							"JournalName", 		pe);
				idToElement.add(pe);	
			}
			// 85.	JustLastX;
			{ ElementNames pe = new ElementNames(	"JustLastX",				84);
				elementToId.put(							"JustLastX", 		pe);
				idToElement.add(pe);	
			}
			// 86.	LCID;
			{ ElementNames pe = new ElementNames(	"LCID",						85);
				elementToId.put(							"LCID", 		pe);
				idToElement.add(pe);	
			}
			// 87.	LCT;
			{ ElementNames pe = new ElementNames(	"LCT",						86);
				elementToId.put(							"LCT", 		pe);
				idToElement.add(pe);	
			}
			// 88.	Last;
			{ ElementNames pe = new ElementNames(	"Last",						87);
				elementToId.put(							"Last", 		pe);
				idToElement.add(pe);	
			}
			// 89.	Lines;
			{ ElementNames pe = new ElementNames(	"Lines",					88);
				elementToId.put(							"Lines", 		pe);
				idToElement.add(pe);	
			}
			// 90.	LinkType;
			{ ElementNames pe = new ElementNames(	"LinkType",					89);
				elementToId.put(							"LinkType", 		pe);
				idToElement.add(pe);	
			}
			// 91.	LinksUpToDate;
			{ ElementNames pe = new ElementNames(	"LinksUpToDate",			90);
				elementToId.put(							"LinksUpToDate", 		pe);
				idToElement.add(pe);	
			}
			// 92.	ListItem;
			{ ElementNames pe = new ElementNames(	"ListItem",					91);
				elementToId.put(							"ListItem", 		pe);
				idToElement.add(pe);	
			}
			// 93.	LockText;
			{ ElementNames pe = new ElementNames(	"LockText",					92);
				elementToId.put(							"LockText", 		pe);
				idToElement.add(pe);	
			}
			// 94.	Locked;
			{ ElementNames pe = new ElementNames(	"Locked",					93);
				elementToId.put(							"Locked", 		pe);
				idToElement.add(pe);	
			}
			// 95.	LockedField;
			{ ElementNames pe = new ElementNames(	"LockedField",				94);
				elementToId.put(							"LockedField", 		pe);
				idToElement.add(pe);	
			}
			// 96.	MMClips;
			{ ElementNames pe = new ElementNames(	"MMClips",					95);
				elementToId.put(							"MMClips", 		pe);
				idToElement.add(pe);	
			}
			// 97.	Manager;
			{ ElementNames pe = new ElementNames(	"Manager",					96);
				elementToId.put(							"Manager", 		pe);
				idToElement.add(pe);	
			}
			// 98.	Map;
			{ ElementNames pe = new ElementNames(	"Map",						97);
				elementToId.put(							"Map", 		pe);
				idToElement.add(pe);	
			}
			// 99.	MapInfo;
			{ ElementNames pe = new ElementNames(	"MapInfo",					98);
				elementToId.put(							"MapInfo", 		pe);
				idToElement.add(pe);	
			}
			//100.	MapOCX;
			{ ElementNames pe = new ElementNames(	"MapOCX",					99);
				elementToId.put(							"MapOCX", 		pe);
				idToElement.add(pe);	
			}
			//101.	Max;
			{ ElementNames pe = new ElementNames(	"Max",						100);
				elementToId.put(							"Max", 		pe);
				idToElement.add(pe);	
			}
			//102.	Medium;
			{ ElementNames pe = new ElementNames(	"Medium",					101);
				elementToId.put(							"Medium", 		pe);
				idToElement.add(pe);	
			}
			//103.	Middle;
			{ ElementNames pe = new ElementNames(	"Middle",					102);
				elementToId.put(							"Middle", 		pe);
				idToElement.add(pe);	
			}
			//104.	Min;
			{ ElementNames pe = new ElementNames(	"Min",						103);
				elementToId.put(							"Min", 		pe);
				idToElement.add(pe);	
			}
			//105.	Month;
			{ ElementNames pe = new ElementNames(	"Month",					104);
				elementToId.put(							"Month", 		pe);
				idToElement.add(pe);	
			}
			//106.	MonthAccessed;
			{ ElementNames pe = new ElementNames(	"MonthAccessed",			105);
				elementToId.put(							"MonthAccessed", 		pe);
				idToElement.add(pe);	
			}
			//107.	MoveWithCells;
			{ ElementNames pe = new ElementNames(	"MoveWithCells",		106);
				elementToId.put(							"MoveWithCells", 		pe);
				idToElement.add(pe);	
			}
			//108.	MultiLine;
			{ ElementNames pe = new ElementNames(	"MultiLine",				107);
				elementToId.put(							"MultiLine", 		pe);
				idToElement.add(pe);	
			}
			//109.	MultiSel;
			{ ElementNames pe = new ElementNames(	"MultiSel",					108);
				elementToId.put(							"MultiSel", 		pe);
				idToElement.add(pe);	
			}
			//110.	NameList;
			{ ElementNames pe = new ElementNames(	"NameList",					109);
				elementToId.put(							"NameList", 		pe);
				idToElement.add(pe);	
			}
			//111.	NoThreeD;
			{ ElementNames pe = new ElementNames(	"NoThreeD",					110);
				elementToId.put(							"NoThreeD", 		pe);
				idToElement.add(pe);	
			}
			//112.	NoThreeD2;
			{ ElementNames pe = new ElementNames(	"NoThreeD2",				111);
				elementToId.put(							"NoThreeD2", 		pe);
				idToElement.add(pe);	
			}
			//113.	Notes;
			{ ElementNames pe = new ElementNames(	"Notes",					112);
				elementToId.put(							"Notes", 		pe);
				idToElement.add(pe);	
			}
			//114.	NumberVolumes;
			{ ElementNames pe = new ElementNames(	"NumberVolumes",	113);
				elementToId.put(							"NumberVolumes", 		pe);
				idToElement.add(pe);	
			}
			//115.	OLEObject;
			{ ElementNames pe = new ElementNames(	"OLEObject",				114);
				elementToId.put(							"OLEObject", 		pe);
				idToElement.add(pe);	
			}
			//116.	Override;
			{ ElementNames pe = new ElementNames(	"Override",					115);
				elementToId.put(							"Override", 		pe);
				idToElement.add(pe);	
			}
			//117.	Page;
			{ ElementNames pe = new ElementNames(	"Page",						116);
				elementToId.put(							"Page", 		pe);
				idToElement.add(pe);	
			}
			//118.	Pages;
			{ ElementNames pe = new ElementNames(	"Pages",					117);
				elementToId.put(							"Pages", 		pe);
				idToElement.add(pe);	
			}
			//119.	Paragraphs;
			{ ElementNames pe = new ElementNames(	"Paragraphs",				118);
				elementToId.put(							"Paragraphs", 		pe);
				idToElement.add(pe);	
			}
			//120.	PatentNumber;
			{ ElementNames pe = new ElementNames(	"PatentNumber",				119);
				elementToId.put(							"PatentNumber", 		pe);
				idToElement.add(pe);	
			}
			//121.	Performer;
			{ ElementNames pe = new ElementNames(	"Performer",				120);
				elementToId.put(							"Performer", 		pe);
				idToElement.add(pe);	
			}
			//122.	PeriodicalTitle;
			{ ElementNames pe = new ElementNames(	"PeriodicalTitle",			121);
				elementToId.put(							"PeriodicalTitle", 		pe);
				idToElement.add(pe);	
			}
			//123.	Person;
			{ ElementNames pe = new ElementNames(	"Person",					122);
				elementToId.put(							"Person", 		pe);
				idToElement.add(pe);	
			}
			//124.	PivotStyleDark1;
			{ ElementNames pe = new ElementNames(	"PivotStyleDark1",		123);
				elementToId.put(							"PivotStyleDark1", 		pe);
				idToElement.add(pe);	
			}
			//125.	PivotStyleDark10;
			{ ElementNames pe = new ElementNames(	"PivotStyleDark10",		124);
				elementToId.put(							"PivotStyleDark10", 		pe);
				idToElement.add(pe);	
			}
			//126.	PivotStyleDark11;
			{ ElementNames pe = new ElementNames(	"PivotStyleDark11",		125);
				elementToId.put(							"PivotStyleDark11", 		pe);
				idToElement.add(pe);	
			}
			//127.	PivotStyleDark12;
			{ ElementNames pe = new ElementNames(	"PivotStyleDark12",		126);
				elementToId.put(							"PivotStyleDark12", 		pe);
				idToElement.add(pe);	
			}
			//128.	PivotStyleDark13;
			{ ElementNames pe = new ElementNames(	"PivotStyleDark13",		127);
				elementToId.put(							"PivotStyleDark13", 	pe);
				idToElement.add(pe);	
			}
			//129.	PivotStyleDark14;
			{ ElementNames pe = new ElementNames(	"PivotStyleDark14",		128);
				elementToId.put(							"PivotStyleDark14", 	pe);
				idToElement.add(pe);	
			}
			//130.	PivotStyleDark15;
			{ ElementNames pe = new ElementNames(	"PivotStyleDark15",		129);
				elementToId.put(							"PivotStyleDark15", 	pe);
				idToElement.add(pe);	
			}
			//131.	PivotStyleDark16;
			{ ElementNames pe = new ElementNames(	"PivotStyleDark16",		130);
				elementToId.put(							"PivotStyleDark16", 	pe);
				idToElement.add(pe);	
			}
			//132.	PivotStyleDark17;
			{ ElementNames pe = new ElementNames(	"PivotStyleDark17",		131);
				elementToId.put(							"PivotStyleDark17", 	pe);
				idToElement.add(pe);	
			}
			//133.	PivotStyleDark18;
			{ ElementNames pe = new ElementNames(	"PivotStyleDark18",		132);
				elementToId.put(							"PivotStyleDark18", 	pe);
				idToElement.add(pe);	
			}
			//134.	PivotStyleDark19;
			{ ElementNames pe = new ElementNames(	"PivotStyleDark19",		133);
				elementToId.put(							"PivotStyleDark19", 	pe);
				idToElement.add(pe);	
			}
			//135.	PivotStyleDark2;
			{ ElementNames pe = new ElementNames(	"PivotStyleDark2",			134);
				elementToId.put(							"PivotStyleDark2", 		pe);
				idToElement.add(pe);	
			}
			//136.	PivotStyleDark20;
			{ ElementNames pe = new ElementNames(	"PivotStyleDark20",		135);
				elementToId.put(							"PivotStyleDark20", 	pe);
				idToElement.add(pe);	
			}
			//137.	PivotStyleDark21;
			{ ElementNames pe = new ElementNames(	"PivotStyleDark21",		136);
				elementToId.put(							"PivotStyleDark21", 	pe);
				idToElement.add(pe);	
			}
			//138.	PivotStyleDark22;
			{ ElementNames pe = new ElementNames(	"PivotStyleDark22",		137);
				elementToId.put(							"PivotStyleDark22", 	pe);
				idToElement.add(pe);	
			}
			//139.	PivotStyleDark23;
			{ ElementNames pe = new ElementNames(	"PivotStyleDark23",		138);
				elementToId.put(							"PivotStyleDark23", 	pe);
				idToElement.add(pe);	
			}
			//140.	PivotStyleDark24;
			{ ElementNames pe = new ElementNames(	"PivotStyleDark24",		139);
				elementToId.put(							"PivotStyleDark24", 	pe);
				idToElement.add(pe);	
			}
			//141.	PivotStyleDark25;
			{ ElementNames pe = new ElementNames(	"PivotStyleDark25",		140);
				elementToId.put(							"PivotStyleDark25", 	pe);
				idToElement.add(pe);	
			}
			//142.	PivotStyleDark26;
			{ ElementNames pe = new ElementNames(	"PivotStyleDark26",		141);
				elementToId.put(							"PivotStyleDark26", 	pe);
				idToElement.add(pe);	
			}
			//143.	PivotStyleDark27;
			{ ElementNames pe = new ElementNames(	"PivotStyleDark27",		142);
				elementToId.put(							"PivotStyleDark27", 	pe);
				idToElement.add(pe);	
			}
			//144.	PivotStyleDark28;
			{ ElementNames pe = new ElementNames(	"PivotStyleDark28",		143);
				elementToId.put(							"PivotStyleDark28", 	pe);
				idToElement.add(pe);	
			}
			//145.	PivotStyleDark3;
			{ ElementNames pe = new ElementNames(	"PivotStyleDark3",			144);
				elementToId.put(							"PivotStyleDark3", 		pe);
				idToElement.add(pe);	
			}
			//146.	PivotStyleDark4;
			{ ElementNames pe = new ElementNames(	"PivotStyleDark4",			145);
				elementToId.put(							"PivotStyleDark4", 		pe);
				idToElement.add(pe);	
			}
			//147.	PivotStyleDark5;
			{ ElementNames pe = new ElementNames(	"PivotStyleDark5",			146);
				elementToId.put(							"PivotStyleDark5", 		pe);
				idToElement.add(pe);	
			}
			//148.	PivotStyleDark6;
			{ ElementNames pe = new ElementNames(	"PivotStyleDark6",			147);
				elementToId.put(							"PivotStyleDark6", 		pe);
				idToElement.add(pe);	
			}
			//149.	PivotStyleDark7;
			{ ElementNames pe = new ElementNames(	"PivotStyleDark7",			148);
				elementToId.put(							"PivotStyleDark7", 		pe);
				idToElement.add(pe);	
			}
			//150.	PivotStyleDark8;
			{ ElementNames pe = new ElementNames(	"PivotStyleDark8",			149);
				elementToId.put(							"PivotStyleDark8", 		pe);
				idToElement.add(pe);	
			}
			//151.	PivotStyleDark9;
			{ ElementNames pe = new ElementNames(	"PivotStyleDark9",			150);
				elementToId.put(							"PivotStyleDark9", 		pe);
				idToElement.add(pe);	
			}
			//152.	PivotStyleLight1;
			{ ElementNames pe = new ElementNames(	"PivotStyleLight1",		151);
				elementToId.put(							"PivotStyleLight1", 	pe);
				idToElement.add(pe);	
			}
			//153.	PivotStyleLight10;
			{ ElementNames pe = new ElementNames(	"PivotStyleLight10",		152);
				elementToId.put(							"PivotStyleLight10", 	pe);
				idToElement.add(pe);	
			}
			//154.	PivotStyleLight11;
			{ ElementNames pe = new ElementNames(	"PivotStyleLight11",		153);
				elementToId.put(							"PivotStyleLight11", 	pe);
				idToElement.add(pe);	
			}
			//155.	PivotStyleLight12;
			{ ElementNames pe = new ElementNames(	"PivotStyleLight12",		154);
				elementToId.put(							"PivotStyleLight12", 	pe);
				idToElement.add(pe);	
			}
			//156.	PivotStyleLight13;
			{ ElementNames pe = new ElementNames(	"PivotStyleLight13",		155);
				elementToId.put(							"PivotStyleLight13", 	pe);
				idToElement.add(pe);	
			}
			//157.	PivotStyleLight14;
			{ ElementNames pe = new ElementNames(	"PivotStyleLight14",		156);
				elementToId.put(							"PivotStyleLight14", 	pe);
				idToElement.add(pe);	
			}
			//158.	PivotStyleLight15;
			{ ElementNames pe = new ElementNames(	"PivotStyleLight15",		157);
				elementToId.put(							"PivotStyleLight15", 	pe);
				idToElement.add(pe);	
			}
			//159.	PivotStyleLight16;
			{ ElementNames pe = new ElementNames(	"PivotStyleLight16",		158);
				elementToId.put(							"PivotStyleLight16", 	pe);
				idToElement.add(pe);	
			}
			//160.	PivotStyleLight17;
			{ ElementNames pe = new ElementNames(	"PivotStyleLight17",		159);
				elementToId.put(							"PivotStyleLight17", 	pe);
				idToElement.add(pe);	
			}
			//161.	PivotStyleLight18;
			{ ElementNames pe = new ElementNames(	"PivotStyleLight18",		160);
				elementToId.put(							"PivotStyleLight18", 	pe);
				idToElement.add(pe);	
			}
			//162.	PivotStyleLight19;
			{ ElementNames pe = new ElementNames(	"PivotStyleLight19",		161);
				elementToId.put(							"PivotStyleLight19", 	pe);
				idToElement.add(pe);	
			}
			//163.	PivotStyleLight2;
			{ ElementNames pe = new ElementNames(	"PivotStyleLight2",		162);
				elementToId.put(							"PivotStyleLight2", 	pe);
				idToElement.add(pe);	
			}
			//164.	PivotStyleLight20;
			{ ElementNames pe = new ElementNames(	"PivotStyleLight20",		163);
				elementToId.put(							"PivotStyleLight20", 	pe);
				idToElement.add(pe);	
			}
			//165.	PivotStyleLight21;
			{ ElementNames pe = new ElementNames(	"PivotStyleLight21",		164);
				elementToId.put(							"PivotStyleLight21", 	pe);
				idToElement.add(pe);	
			}
			//166.	PivotStyleLight22;
			{ ElementNames pe = new ElementNames(	"PivotStyleLight22",		165);
				elementToId.put(							"PivotStyleLight22", 	pe);
				idToElement.add(pe);	
			}
			//167.	PivotStyleLight23;
			{ ElementNames pe = new ElementNames(	"PivotStyleLight23",		166);
				elementToId.put(							"PivotStyleLight23", 	pe);
				idToElement.add(pe);	
			}
			//168.	PivotStyleLight24;
			{ ElementNames pe = new ElementNames(	"PivotStyleLight24",		167);
				elementToId.put(							"PivotStyleLight24", 	pe);
				idToElement.add(pe);	
			}
			//169.	PivotStyleLight25;
			{ ElementNames pe = new ElementNames(	"PivotStyleLight25",		168);
				elementToId.put(							"PivotStyleLight25", 	pe);
				idToElement.add(pe);	
			}
			//170.	PivotStyleLight26;
			{ ElementNames pe = new ElementNames(	"PivotStyleLight26",		169);
				elementToId.put(							"PivotStyleLight26", 	pe);
				idToElement.add(pe);	
			}
			//171.	PivotStyleLight27;
			{ ElementNames pe = new ElementNames(	"PivotStyleLight27",		170);
				elementToId.put(							"PivotStyleLight27", 	pe);
				idToElement.add(pe);	
			}
			//172.	PivotStyleLight28;
			{ ElementNames pe = new ElementNames(	"PivotStyleLight28",		171);
				elementToId.put(							"PivotStyleLight28", 	pe);
				idToElement.add(pe);	
			}
			//173.	PivotStyleLight3;
			{ ElementNames pe = new ElementNames(	"PivotStyleLight3",		172);
				elementToId.put(							"PivotStyleLight3", 	pe);
				idToElement.add(pe);	
			}
			//174.	PivotStyleLight4;
			{ ElementNames pe = new ElementNames(	"PivotStyleLight4",		173);
				elementToId.put(							"PivotStyleLight4", 	pe);
				idToElement.add(pe);	
			}
			//175.	PivotStyleLight5;
			{ ElementNames pe = new ElementNames(	"PivotStyleLight5",		174);
				elementToId.put(							"PivotStyleLight5", 	pe);
				idToElement.add(pe);	
			}
			//176.	PivotStyleLight6;
			{ ElementNames pe = new ElementNames(	"PivotStyleLight6",		175);
				elementToId.put(							"PivotStyleLight6", 	pe);
				idToElement.add(pe);	
			}
			//177.	PivotStyleLight7;
			{ ElementNames pe = new ElementNames(	"PivotStyleLight7",		176);
				elementToId.put(							"PivotStyleLight7", 	pe);
				idToElement.add(pe);	
			}
			//178.	PivotStyleLight8;
			{ ElementNames pe = new ElementNames(	"PivotStyleLight8",		177);
				elementToId.put(							"PivotStyleLight8", 	pe);
				idToElement.add(pe);	
			}
			//179.	PivotStyleLight9;
			{ ElementNames pe = new ElementNames(	"PivotStyleLight9",		178);
				elementToId.put(							"PivotStyleLight9", 	pe);
				idToElement.add(pe);	
			}
			//180.	PivotStyleMedium1;
			{ ElementNames pe = new ElementNames(	"PivotStyleMedium1",		179);
				elementToId.put(							"PivotStyleMedium1", 	pe);
				idToElement.add(pe);			
			}
			//181.	PivotStyleMedium10;
			{ ElementNames pe = new ElementNames(	"PivotStyleMedium10",		180);
				elementToId.put(							"PivotStyleMedium10", 	pe);
				idToElement.add(pe);			
			}
			//182.	PivotStyleMedium11;
			{ ElementNames pe = new ElementNames(	"PivotStyleMedium11",		181);
				elementToId.put(							"PivotStyleMedium11", 	pe);
				idToElement.add(pe);			
			}
			//183.	PivotStyleMedium12;
			{ ElementNames pe = new ElementNames(	"PivotStyleMedium12",		182);
				elementToId.put(							"PivotStyleMedium12", 	pe);
				idToElement.add(pe);			
			}
			//184.	PivotStyleMedium13;
			{ ElementNames pe = new ElementNames(	"PivotStyleMedium13",		183);
				elementToId.put(							"PivotStyleMedium13", 	pe);
				idToElement.add(pe);			
			}
			//185.	PivotStyleMedium14;
			{ ElementNames pe = new ElementNames(	"PivotStyleMedium14",		184);
				elementToId.put(							"PivotStyleMedium14", 	pe);
				idToElement.add(pe);			
			}
			//186.	PivotStyleMedium15;
			{ ElementNames pe = new ElementNames(	"PivotStyleMedium15",		185);
				elementToId.put(							"PivotStyleMedium15", 	pe);
				idToElement.add(pe);			
			}
			//187.	PivotStyleMedium16;
			{ ElementNames pe = new ElementNames(	"PivotStyleMedium16",		186);
				elementToId.put(							"PivotStyleMedium16", 	pe);
				idToElement.add(pe);			
			}
			//188.	PivotStyleMedium17;
			{ ElementNames pe = new ElementNames(	"PivotStyleMedium17",		187);
				elementToId.put(							"PivotStyleMedium17", 	pe);
				idToElement.add(pe);			
			}
			//189.	PivotStyleMedium18;
			{ ElementNames pe = new ElementNames(	"PivotStyleMedium18",		188);
				elementToId.put(							"PivotStyleMedium18", 	pe);
				idToElement.add(pe);			
			}
			//190.	PivotStyleMedium19;
			{ ElementNames pe = new ElementNames(	"PivotStyleMedium19",		189);
				elementToId.put(							"PivotStyleMedium19", 	pe);
				idToElement.add(pe);			
			}
			//191.	PivotStyleMedium2;
			{ ElementNames pe = new ElementNames(	"PivotStyleMedium2",			190);
				elementToId.put(							"PivotStyleMedium2", 	pe);
				idToElement.add(pe);			
			}
			//192.	PivotStyleMedium20;
			{ ElementNames pe = new ElementNames(	"PivotStyleMedium20",		191);
				elementToId.put(							"PivotStyleMedium20", 	pe);
				idToElement.add(pe);			
			}
			//193.	PivotStyleMedium21;
			{ ElementNames pe = new ElementNames(	"PivotStyleMedium21",		192);
				elementToId.put(							"PivotStyleMedium21", 	pe);
				idToElement.add(pe);			
			}
			//194.	PivotStyleMedium22;
			{ ElementNames pe = new ElementNames(	"PivotStyleMedium22",		193);
				elementToId.put(							"PivotStyleMedium22", 	pe);
				idToElement.add(pe);			
			}
			//195.	PivotStyleMedium23;
			{ ElementNames pe = new ElementNames(	"PivotStyleMedium23",		194);
				elementToId.put(							"PivotStyleMedium23", 	pe);
				idToElement.add(pe);			
			}
			//196.	PivotStyleMedium24;
			{ ElementNames pe = new ElementNames(	"PivotStyleMedium24",		195);
				elementToId.put(							"PivotStyleMedium24", 	pe);
				idToElement.add(pe);			
			}
			//197.	PivotStyleMedium25;
			{ ElementNames pe = new ElementNames(	"PivotStyleMedium25",		196);
				elementToId.put(							"PivotStyleMedium25", 	pe);
				idToElement.add(pe);			
			}
			//198.	PivotStyleMedium26;
			{ ElementNames pe = new ElementNames(	"PivotStyleMedium26",		197);
				elementToId.put(							"PivotStyleMedium26", 	pe);
				idToElement.add(pe);			
			}
			//199.	PivotStyleMedium27;
			{ ElementNames pe = new ElementNames(	"PivotStyleMedium27",		198);
				elementToId.put(							"PivotStyleMedium27", 	pe);
				idToElement.add(pe);			
			}
			//200.	PivotStyleMedium28;
			{ ElementNames pe = new ElementNames(	"PivotStyleMedium28",		199);
				elementToId.put(							"PivotStyleMedium28", 	pe);
				idToElement.add(pe);			
			}
		}
	}

}
