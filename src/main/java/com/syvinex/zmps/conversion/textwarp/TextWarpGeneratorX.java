package com.syvinex.zmps.conversion.textwarp;

import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTAdjPoint2D;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGeomGuide;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGeomGuideList;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTGeomRect;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPath2DArcTo;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPath2DClose;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPath2DCubicBezierTo;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPath2DLineTo;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPath2DList;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPath2DMoveTo;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPath2DQuadBezierTo;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.CTPresetTextWarpDefinition;
import com.qualcomm.org.openxmlformats.schemas.drawingml._2006.main.STPathFillMode;
import com.syvinex.java.util.ConversionException;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.layout.GeometryProperties;
import com.syvinex.zmps.conversion.xmlCommon.ElementHandlerDefault;
import com.syvinex.zmps.conversion.xmlCommon.ISAXEventListener;
import com.syvinex.zmps.conversion.xmlCommon.SAXContentHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.Hashtable;
import java.util.List;

/**
 * Reads the text warp presets from presetTextWarpDefinitions.xml and generates TextWarp.java,
 * TextWarpData.java and TextWarpNames.java from them. It is run through main, and
 * initTextWarpNames must be called before construction because parsing looks up each warp's number
 * in that table.
 */
public class TextWarpGeneratorX implements ISAXEventListener
{
	// Class constants

	final static int MAXWARP = 40;			// Max number of supported text warp identifiers
	/**
	 * The guide arrays of each warp are sized to this, and a warp whose guides, presets included,
	 * exceed it overflows the arrays.
	 */
	final static int MAXGUIDES = 500;		// Max number of guides per shape
	/**
	 * The command and step arrays are sized to this, and the parameter array gets four times this
	 * many slots.
	 */
	final static int MAXCMDS = 500;			// Max number of instructions per shape
	/**
	 * Returned by getVariable and getPresetVar when a token cannot be resolved. It lies outside
	 * the 0x07FFFFFF value range written to the output.
	 */
	final static int UNDEF = 0xFFFFF;		// Undefined (not found) predefined variable index
	final static String TextWarpData = "TextWarpData"; // Class name for the PPSS data variables
	/**
	 * Inserted in the data file every 16 values (8 for guide operators) to keep the generated
	 * lines short.
	 */
	final static String SPLIT_LINE  = "\n\t\t\t\t\t\t\t";	// For long defs

	/**
	 * Static so it is filled once by initTextWarpNames before any instance parses. Keys are case
	 * sensitive warp element names.
	 */
	private static Hashtable textWarpNames;	// Associate text warp names to numbers

	// Class variables

	GeometryProperties[] WarpDefs = new GeometryProperties[MAXWARP];

	/**
	 * Parallel to WarpDefs. The shown code never writes to it.
	 */
	private int[] binaryWarpIndex = new int[MAXWARP];

	/**
	 * Guide names of the warp being parsed. Index i here corresponds to guide i in the
	 * GeometryProperties guide arrays, and a guide reference is encoded as 0x8000000 + i.
	 */
	String guidesName[];	// Guides names
	/**
	 * Number of guides recorded so far for the current warp. getArgs advances it, and endElement
	 * stores it as nGuides.
	 */
	int guideInd;			// Guides counter
	/**
	 * Incremented once per emitted array. varStart takes it but does not use it.
	 */
	int varIx;				// Running index of the emitted variables
	int warpInd;			// Warp type index
	/**
	 * Used both as the package of the generated files and, with dots turned into separators, as
	 * the directory they are read from and written to.
	 */
	String packageName = getClass().getPackage().getName();	// Current package name
	// Sibling ".layout" package of the current package
	String layoutPackageName = packageName.substring(0,packageName.lastIndexOf('.')) + ".layout";

	// Define the (presets) guide names, which may be used implicitly in the text warp definitions
	// but not defined explicitly as a guide and exported in the text warp guide array.
	static final String presetName[] = // Guide names, the guide names may exceed these
	{
		"ls ", "ss ", "hc ", "hd2 ", "hd3 ", "hd4 ",
		"hd5 ", "hd6 ", "hd8 ", "ssd2 ", "ssd4 ", "ssd6 ", "ssd8 ",
		"ssd16 ", "ssd32 ", "vc ", "wd2 ", "wd3 ", "wd4 ", "wd5 ",
		"wd6 ", "wd8 ", "wd10 ", "wd12 ", "wd32 "
	};
	/**
	 * Kept index for index with presetName. addPresetVar relies on entries 0 and 1 (ls, ss) being
	 * the only two-argument formulas.
	 */
	static final String presetFmla[] =	// Formulas defining the guides
	{
		"max width height", "min width height",	// ls, ss
		"*/ width 1 2", "*/ height 1 2", "*/ height 1 3", "*/ height 1 4", // hc...hd4
		"*/ height 1 5", "*/ height 1 6", "*/ height 1 8",	// hd5...hd8
		"*/ ss 1 2", "*/ ss 1 4", "*/ ss 1 6", "*/ ss 1 8",	// ssd2...ssd8
		"*/ ss 1 16", "*/ ss 1 32",	// ssd16, ssd32
		"*/ height 1 2", "*/ width 1 2", "*/ width 1 3", "*/ width 1 4", // vc, wd2, wd3, wd4
		"*/ width 1 5", "*/ width 1 6", "*/ width 1 8", "*/ width 1 10", // wd5, wd6, wd8, wd10
		"*/ width 1 12", "*/ width 1 32" // wd12, wd32
	};
	/**
	 * Each presetName entry ends in a space. getPresetVar appends one to the token, so "ss"
	 * matches "ss " but not "ssd2 ".
	 */
	static final int presetLength = presetName.length;

	// Constructor

	public TextWarpGeneratorX(String inDirName) throws IOException
	{
		// Unsupported elements are ignored so that only the warp definitions reach this listener.
		SAXContentHandler saxHandler = new SAXContentHandler();
		saxHandler.enableUnsupportedIgnore();
		saxHandler.setListenerStartElement(this);
		InputStream is = null;
		try
		{
			// First we read the text warp defs
			String presetShapesFileName = (inDirName != null ? inDirName : getDirName()) + "presetTextWarpDefinitions.xml";
			is = new FileInputStream(presetShapesFileName);
			// Parsing drives startElement/endElement synchronously, so all WarpDefs entries are
			// filled when this returns.
			saxHandler.parse(is);
		}
		catch(Exception e)
		{
			// Any failure, including a missing file or a parse error, is reported as one
			// ConversionException. The input stream is not closed here.
			throw new ConversionException("Missing or incorrect presetTextWarpDefinitions.xml: " + e.toString() + "\n");
		}
	}

	// Methods

	// This method is invoked after the begin element, we will accept children
	// of interest and ignore other.
	@Override
	public void startElement(SAXContentHandler sch)
	{
		// Ancestor 0 is the element that just started.
		SAXContentHandler.EHTracker ehTracker = sch.getAncestor(0);

		switch(ehTracker.elementId.ordinal())
		{
			// 1987 is the ordinal of the root element in the handler's element enumeration. Moving
			// the listener to its children makes endElement fire once per warp definition.
			case 1987: 	// Root element: its children are passed to this listener
				sch.unsetListener(this);
				sch.setChildListener(this);
				break;
			default: break;
		} // switch
	} // startElement

	// This method receives the PresetTextWarpDefinition end event, the parsed PresetTextWarpDefinition
	// data structure is a child of the EHTracker object.
	@Override
	public void endElement(SAXContentHandler sch)
	{
		// Called for each child of the root. Each child is one preset text warp definition.
		SAXContentHandler.EHTracker ehTracker = sch.getAncestor(0);
		CTPresetTextWarpDefinition ptwd = (CTPresetTextWarpDefinition)ehTracker.elementHandler;

		switch(ehTracker.elementId.ordinal())
		{
			// Process all warps
			default:
			{
				// Get its type number
				String warpName = ehTracker.elementId.toString();
				Log.logPrintf(1,
					"Received end element event for text warp definition \"" + warpName + "\"\n");
	  			// The element name must be a key of textWarpNames. The result indexes WarpDefs
	  			// directly, so an unknown name gives -1 and cannot be stored.
	  			warpInd = getTextWarpType(warpName);

 	  			// Allocate arrays
 	  			WarpDefs[warpInd] = new GeometryProperties();
				WarpDefs[warpInd].name = warpName;
				// Fresh per warp, so guide names and indices never leak between warps.
				guidesName = new String[MAXGUIDES];
				WarpDefs[warpInd].guidesSG = new int[MAXGUIDES];
				WarpDefs[warpInd].guidesValue = new int[MAXGUIDES];
				WarpDefs[warpInd].guidesPar1 = new int[MAXGUIDES];
				WarpDefs[warpInd].guidesPar2 = new int[MAXGUIDES];

				// Guides counter
				guideInd = 0;

				// Children of the definition, in document order. Order matters: guides must be
				// defined before paths and rectangles refer to them by name.
				List custGeomLst = ptwd.any; // DrawML tree (CustGeom)

				for (int k = 0; k < custGeomLst.size(); k++)
				{
					Object item = custGeomLst.get(k);
					// Cast before the null check, which is fine because a cast of null does not
					// throw.
					ElementHandlerDefault eht = (ElementHandlerDefault)item;

					// Both avLst and gdLst arrive as CTGeomGuideList. The element ordinal (480 vs
					// 1321) tells them apart.
					if ( item != null && item instanceof CTGeomGuideList)
					{
						// Adjustment list
						if (eht.elementId.ordinal() == 480)
							processAvLst((CTGeomGuideList)item, WarpDefs[warpInd]);

						// Guide list
						if (eht.elementId.ordinal() == 1321)
							processGdLst((CTGeomGuideList)item, WarpDefs[warpInd]);
					}

					if ( item != null && item instanceof CTPath2DList)
						processPathLst((CTPath2DList)item, WarpDefs[warpInd]);

					if ( item != null && item instanceof CTGeomRect)
						processRect((CTGeomRect)item, WarpDefs[warpInd]);
				} // for over custom geometry commands and parameters

				// Includes preset guides that were added implicitly while resolving paths and
				// rectangles.
				WarpDefs[warpInd].nGuides = guideInd;

				break;
			} // default
		} // switch over shape type
	} // endElement

	// Processes the adjustment list, fills in shape.adjust1...adjust9 and adds the other guides
	void processAvLst(CTGeomGuideList avLst, GeometryProperties shape)
	{
		// val carries over from the previous adjustment when a formula is neither digit nor letter
		// led.
		int val, adj, pos;

		// Deal with the ValGuide object list (av_gLst)
		val = 0;
		for(int j=0; j<avLst.gd.size(); j++)
		{
			CTGeomGuide guide = avLst.gd.get(j);
			// Any name containing "adj" counts as an adjustment. Other names in the list become
			// ordinary guides.
			pos = guide.name.indexOf("adj");
			if (pos >= 0)
			{
				// This is adjustment (other guides are added as guide variables)
				char ch = '1';
				// A bare "adj" is treated as adjustment 1. Otherwise the character right after
				// "adj" gives the number, e.g. "adj2" gives 2.
				if(guide.name.length() > 3)
				{
					ch = guide.name.charAt(pos+3);
					if (!Character.isDigit(ch))
					{
						Log.logPrintf(1,
							"Wrong adjustment number=%s!\n", new Character(guide.name.charAt(pos+3)).toString());
						continue;
					}
				}
				adj = Character.digit(ch , 10);

				// Expected form is "val N". substring(pos+4) skips "val " and lands on N, e.g.
				// "val 50000" gives 50000.
				pos = guide.fmla.indexOf("val");
				if(pos < 0)
				{
					// We have adjustment which is not set to a specific value!
					Log.logPrintf(1,
						"Adjustment is not a value, we have fmla=%s!\n", guide.fmla);
				}
				else	// this adjustment is coded as a value field
				{
					// A leading digit means a literal, and a leading lower case letter means a
					// named guide. A negative literal matches neither branch and keeps the
					// previous val.
					if(guide.fmla.substring(pos+4).charAt(0) >= '0' &&
						guide.fmla.substring(pos+4).charAt(0) <= '9') 	// this is a number
					{
						val = Integer.parseInt(guide.fmla.substring(pos+4));	// This must be a value
					}
					else if(guide.fmla.substring(pos+4).charAt(0) >= 'a' &&
							guide.fmla.substring(pos+4).charAt(0) <= 'z')
					{
						// A named value resolves to an encoded guide reference (0x8000000 + index)
						// among the guides defined so far.
						val = getVariable(guide.fmla.substring(pos+4), guidesName, guideInd);
					}
					// Record the proper adj
					switch (adj){
						case 1: shape.adjust1 = val; break;
						case 2: shape.adjust2 = val; break;
						case 3: shape.adjust3 = val; break;
						case 4: shape.adjust4 = val; break;
						case 5: shape.adjust5 = val; break;
						case 6: shape.adjust6 = val; break;
						case 7: shape.adjust7 = val; break;
						case 8: shape.adjust8 = val; break;
						case 9: shape.adjust9 = val; break;
						// adj0 and digits above 9 have no field and are only logged.
						default:
							Log.logPrintf(1,
								"Incorrect value=%d!\n", val);
					} // switch
				}
			} // if
			else
			{
				// Operator
				addGuideVar(guide.name, guide.fmla, shape);
			}
		} // for j over the guides
	} // processAvList

	// Processes GdLst
	void processGdLst(CTGeomGuideList gdLst, GeometryProperties shape)
	{
		// Fill-in the guides
		for(int k=0; k<gdLst.gd.size(); k++)
		{
			// Guides are appended in list order, and later formulas may refer to earlier ones.
			CTGeomGuide gd = gdLst.gd.get(k);
			addGuideVar(gd.name, gd.fmla, shape);
		} // for k over all gdLst commands
	} // processGdLst

	// Processes Paths
	void processPathLst(CTPath2DList pathLst, GeometryProperties shape)
	{
		// Parameters get four slots per command.
		int j, l, m, n, comNum = MAXCMDS, parNum = comNum*4;
		short opInd, parInd;
		int size, size1;

		// LINE..ESCAPE share the code space with the other numeric commands (29, 30, 31, 52-55,
		// 100, 101) that generateShape turns into PC constants.
		final short LINE = 0, CURVE = 1, MOVE = 2, CLOSE = 3, ESCAPE = 4;
		int param;
		List comLst, xLst, yLst;
		String varName;
		// 127 means nothing has been emitted yet. Consecutive commands of the same kind share one
		// pathCommands slot and bump its pathSteps count, e.g. moveTo, lnTo, lnTo gives commands
		// [M, L] with steps [1, 2].
		short currop = 127, lastop = 127;	// To merge successive ops
		STPathFillMode fill;
		Object stroke;

		// opInd points at the current command slot, not past it. nPathCommands is opInd + 1 at the
		// end.
		opInd = 0; // Points after last command in commands array
		parInd = 0;	// Ponts after last parameter in the parameters array
		// Repeat pathLst processing for all paths
		size = size1 = 0;
		shape.pathCommands = new short[comNum];
		shape.pathSteps = new short[comNum];
		// Steps are counted with ++, so every slot must start at 0.
		for(j=0; j<comNum; j++) shape.pathSteps[j] = 0;
		shape.pathParams = new int[parNum];
		shape.yLimo = shape.xLimo = 0;

		for(int k1=0; k1<pathLst.path.size(); k1++)
		{
			comLst = pathLst.path.get(k1).closeOrMoveToOrLnTo;
			fill = pathLst.path.get(k1).fill;
			stroke = pathLst.path.get(k1).stroke;

			// Limos
			if(pathLst.path.get(k1).w != null && pathLst.path.get(k1).h != null)
			{
				int pathWidth = pathLst.path.get(k1).w.intValue();
				int pathHeight= pathLst.path.get(k1).h.intValue();
				// Only the first path's w/h, when seen before any command, go into the shape's
				// xLimo/yLimo. Later sizes become an NP command carrying width and height as two
				// parameters.
				if(lastop == 127)
				{
					// First path pair, we can put it in shape descriptor only
					shape.xLimo = pathWidth;
					shape.yLimo = pathHeight;
				}
				else
				{
					// At least second path
					currop = 101;	// PC.NP
					opInd++;
					shape.pathCommands[opInd] = currop;
					// Set the new path size parameters
					shape.pathParams[parInd++] = pathWidth;
					shape.pathParams[parInd++] = pathHeight;
					shape.pathSteps[opInd]++;
					lastop = currop;
				} // else at least second path
			} // if there are limos

			// Repeat pathLst->path->commands processing for all commands in the pathLst path
			for(l=0 ; l<comLst.size() ; l++)
			{
				Object command = comLst.get(l);

				if(command == null)
				{
					System.out.printf("Null command in list!\n");
					continue;
				}
				// Get the list indeed
				if (command instanceof CTPath2DMoveTo)	// MoveTo
				{
					currop = MOVE;
					// A new slot is opened only when the command kind changes, which merges runs
					// of the same command.
					if(lastop != 127 && currop != lastop) opInd++;
					shape.pathCommands[opInd] = currop;

					xLst = ((CTPath2DMoveTo)command).pt.x;
					yLst = ((CTPath2DMoveTo)command).pt.y;
					// The slot is already set before this check. Skipping leaves it with no steps
					// and no parameters.
					if(xLst == null || yLst == null)
					{
						System.out.printf("Empy x/y list in MoveTo!\n");
						continue;	// for
					}
					shape.pathSteps[opInd]++;
					size = xLst.size();
					// Only one point per MoveTo is taken. Larger lists are truncated to the first
					// point.
					if(size != 1)
					{
						System.out.printf("Bad %d points in MoveTo list!\n", new Integer(size));
						size = 1;
					}
					for(m=0 ; m<size ; m++)
					{
						// X parameters to the move command
						varName = (String)xLst.get(m);
						// Resolution order: first a defined guide, numeral or builtin name, then a
						// preset such as "hc", which is added as a new guide on first use, then 0
						// with a message.
						param = getGuideVar(varName);
						if(param == UNDEF)
						{
							int presetInd = getPresetVar(varName);
							if(presetInd == UNDEF)
							{
								System.out.printf("Bad x param value %s in MoveTo!\n", varName);
								param = 0;
							}
							else param = addPresetVar(varName, presetInd, shape);
						}
						shape.pathParams[parInd++] = param;
						// Y parameters to the move command
						varName = (String)yLst.get(m);
						param = getGuideVar(varName);
						if(param == UNDEF)
						{
							int presetInd = getPresetVar(varName);
							if(presetInd == UNDEF)
							{
								System.out.printf("Bad y param value %s in MoveTo!\n", varName);
								param = 0;
							}
							else param = addPresetVar(varName, presetInd, shape);
						}
						shape.pathParams[parInd++] = param;
					} // for m
				}
				else if (command instanceof CTPath2DLineTo)	// Line
				{
					currop = LINE;
					if(lastop != 127 && currop != lastop) opInd++;
					shape.pathCommands[opInd] = currop;

					xLst = ((CTPath2DLineTo)command).pt.x;
					yLst = ((CTPath2DLineTo)command).pt.y;
					if(xLst == null || yLst == null)
					{
						System.out.printf("Empy x/y list in LineTo!\n");
						continue;	// for
					}
					shape.pathSteps[opInd]++;
					size = xLst.size();
					if(size != 1)
					{
						System.out.printf("Bad %d points in LineTo list!\n", new Integer(size));
						size = 1;
					}
					for(m=0 ; m<size ; m++)
					{
						// X parameters to the line command
						varName = (String)xLst.get(m);
						param = getGuideVar(varName);
						if(param == UNDEF)
						{
							int presetInd = getPresetVar(varName);
							if(presetInd == UNDEF)
							{
								System.out.printf("Bad x param value %s in LineTo!\n", varName);
								param = 0;
							}
							else param = addPresetVar(varName, presetInd, shape);
						}
						shape.pathParams[parInd++] = param;
						// Y parameters to the line command
						varName = (String)yLst.get(m);
						param = getGuideVar(varName);
						if(param == UNDEF)
						{
							int presetInd = getPresetVar(varName);
							if(presetInd == UNDEF)
							{
								System.out.printf("Bad y param value %s in LineTo!\n", varName);
								param = 0;
							}
							else param = addPresetVar(varName, presetInd, shape);
						}
						shape.pathParams[parInd++] = param;
					} // for m
				}
				else if (command instanceof CTPath2DCubicBezierTo)
				{
					currop = CURVE; // Cubic Bezier Curve
					if(lastop != 127 && currop != lastop) opInd++;
					shape.pathCommands[opInd] = currop;

					List ptLst = ((CTPath2DCubicBezierTo)command).pt;
					if(ptLst == null)
					{
						System.out.printf("Empy pt list in CubicBezierTo!\n");
						continue;	// for
					}
					shape.pathSteps[opInd]++;
					size1 = ptLst.size();
					// A cubic Bezier needs exactly three points. Any other count reads just the
					// first one.
					if(size1 != 3)
					{
						System.out.printf("Bad %d points in CubicBezierTo!\n", new Integer(size1));
						size1 = 1;
					}
					for(m=0; m<size1; m++)
					{
						// For each point in the cubic Bezier, we got one point for each of the three pt items
						// in the command data input
						xLst = ((CTAdjPoint2D)ptLst.get(m)).x;
						yLst = ((CTAdjPoint2D)ptLst.get(m)).y;
						if(xLst == null || yLst == null)
						{
							System.out.printf("Empy x/y list in CubicBezierTo!\n");
							continue;	// for
						}
						size = xLst.size();
						if(size != 1)
						{
							System.out.printf("Bad %d points in CubicBezierTo list!\n", new Integer(size));
							size = 1;
						}
						for(n=0 ; n<size ; n++)
						{
							// X parameters, m selects the curve point along the bezier curve
							// and n iterates through the list elements, which are only one
							varName = (String)xLst.get(n);
							param = getGuideVar(varName);
							if(param == UNDEF)
							{
								int presetInd = getPresetVar(varName);
								if(presetInd == UNDEF)
								{
									System.out.printf("Bad x param value %s in CubicBezierTo!\n", varName);
									param = 0;
								}
								else param = addPresetVar(varName, presetInd, shape);
							}
							shape.pathParams[parInd++] = param;
							// Y parameters
							varName = (String)yLst.get(n);
							param = getGuideVar(varName);
							if(param == UNDEF)
							{
								int presetInd = getPresetVar(varName);
								if(presetInd == UNDEF)
								{
									System.out.printf("Bad y param value %s in CubicBezierTo!\n", varName);
									param = 0;
								}
								else param = addPresetVar(varName, presetInd, shape);
							}
							shape.pathParams[parInd++] = param;
						} // for n over point list elements
					} // for m over curve points
				}
				else if (command instanceof CTPath2DQuadBezierTo)
				{
					// QuadBezierTo has no local constant. 29 is the value generateShape prints as
					// PC.QB.
					currop = 29; // QuadBezierTo (PC.QB)
					if(lastop != 127 && currop != lastop) opInd++;
					shape.pathCommands[opInd] = currop;

					List ptLst = ((CTPath2DQuadBezierTo)command).pt;
					if(ptLst == null)
					{
						System.out.printf("Empy pt list in QuadBezierTo!\n");
						continue;	// for
					}
					shape.pathSteps[opInd]++;
					size1 = ptLst.size();
					// A quadratic Bezier needs exactly two points. Any other count reads just the
					// first one.
					if(size1 != 2)
					{
						System.out.printf("Bad %d points in QuadBezierTo!\n", new Integer(size1));
						size1 = 1;
					}
					for(m=0; m<size1; m++)
					{
						// For each point in the quadratic Bezier, we got one point for each of the two pt items
						// in the command data input
						xLst = ((CTAdjPoint2D)ptLst.get(m)).x;
						yLst = ((CTAdjPoint2D)ptLst.get(m)).y;
						if(xLst == null || yLst == null)
						{
							System.out.printf("Empy x/y list in QuadBezierTo!\n");
							continue;	// for
						}
						size = xLst.size();
						if(size != 1)
						{
							System.out.printf("Bad %d points in QuadBezierTo list!\n", new Integer(size));
							size = 1;
						}
						for(n=0; n<size; n++)
						{
							// X parameters, m selects the curve point along the bezier curve
							// and n iterates through the list elements, which are only one
							varName = (String)xLst.get(n);
							param = getGuideVar(varName);
							if(param == UNDEF)
							{
								int presetInd = getPresetVar(varName);
								if(presetInd == UNDEF)
								{
									System.out.printf("Bad x param value %s in QuadBezierTo!\n", varName);
									param = 0;
								}
								else param = addPresetVar(varName, presetInd, shape);
							}
							shape.pathParams[parInd++] = param;
							// Y parameters
							varName = (String)yLst.get(n);
							param = getGuideVar(varName);
							if(param == UNDEF)
							{
								int presetInd = getPresetVar(varName);
								if(presetInd == UNDEF)
								{
									System.out.printf("Bad y param value %s in QuadBezierTo!\n", varName);
									param = 0;
								}
								else param = addPresetVar(varName, presetInd, shape);
							}
							shape.pathParams[parInd++] = param;
						} // for n over point list elements
					} // for m over curve points
				}
				else if (command instanceof CTPath2DArcTo)
				{
					// 100 is printed as PC.XA. Parameters per arc are wr, hr, stAng and swAng, in
					// that order.
					currop = 100;	// Ellipse arc (PC.XA)
					if(lastop != 127 && currop != lastop) opInd++;
					shape.pathCommands[opInd] = currop;

					List hrLst = ((CTPath2DArcTo)command).hr;
					List wrLst = ((CTPath2DArcTo)command).wr;
					String stAng = ((CTPath2DArcTo)command).stAng;
					String swAng = ((CTPath2DArcTo)command).swAng;
					if(hrLst == null || wrLst == null || stAng == null || swAng == null)
					{
						System.out.printf("Empy wr/hr/stAng/swAng list in ArcTo!\n");
						continue;	// for
					}
					shape.pathSteps[opInd]++;
					if(hrLst.size() != 1 || wrLst.size() != 1)
					{
						// There will be lists of at most one element!
						System.out.printf("Bad hr=%d wr=%d points in ArcTo list!\n", new Integer(hrLst.size()), new Integer(wrLst.size()));
						// Here size is whatever the last MoveTo, LineTo or Bezier point list left,
						// because this branch does not set it when both lists hold one element.
						size = 1;
					}
					for(m=0; m<size; m++)
					{
						// Get the ellipse width and height
						varName = (String)wrLst.get(m);
						param = getGuideVar(varName);
						if(param == UNDEF)
						{
							int presetInd = getPresetVar(varName);
							if(presetInd == UNDEF)
							{
								System.out.printf("Bad wr param value %s in ArcTo!\n", varName);
								param = 0;
							}
							else param = addPresetVar(varName, presetInd, shape);
						}
						shape.pathParams[parInd++] = param;
						varName = (String)hrLst.get(m);
						param = getGuideVar(varName);
						if(param == UNDEF)
						{
							int presetInd = getPresetVar(varName);
							if(presetInd == UNDEF)
							{
								System.out.printf("Bad hr param value %s in ArcTo!\n", varName);
								param = 0;
							}
							else param = addPresetVar(varName, presetInd, shape);
						}
						shape.pathParams[parInd++] = param;
					} // for m
					// Start and sweep angles
					varName = stAng;
					param = getGuideVar(varName);
					if(param == UNDEF)
					{
						int presetInd = getPresetVar(varName);
						if(presetInd == UNDEF)
						{
							System.out.printf("Bad stAng param value %s in ArcTo!\n", varName);
							param = 0;
						}
						else param = addPresetVar(varName, presetInd, shape);
					}
					shape.pathParams[parInd++] = param;
					varName = swAng;
					param = getGuideVar(varName);
					if(param == UNDEF)
					{
						int presetInd = getPresetVar(varName);
						if(presetInd == UNDEF)
						{
							System.out.printf("Bad swAng param value %s in ArcTo!\n", varName);
							param = 0;
						}
						else param = addPresetVar(varName, presetInd, shape);
					}
					shape.pathParams[parInd++] = param;
				}
				else if (command instanceof CTPath2DClose)
				{
					// Close carries no parameters, only a step.
					currop = CLOSE;
					if(lastop != 127 && currop != lastop) opInd++;
					shape.pathCommands[opInd] = currop;

					shape.pathSteps[opInd]++;
				}
				lastop = currop;
			} // for l

			// pathLst->path fill and stroke are after the commands in the pathLst->path
			if(fill != null)
			{
				// The fill mode takes its own slot after the path's commands. Mode "norm" falls
				// through all tests and leaves the slot at 0, which is printed as PC.L.
				opInd++;
				// Fill types are part of the commands enumeration
				String fv = fill.value();
				if (fv.equals("none")) shape.pathCommands[opInd] = 30; // NoFill
				else if (fv.equals("lighten")) shape.pathCommands[opInd] = 52; // LightenFill
				else if (fv.equals("lightenLess")) shape.pathCommands[opInd] = 53; // LightenLessFill
				else if (fv.equals("darken")) shape.pathCommands[opInd] = 54; // DarkenFill
				else if (fv.equals("darkenLess")) shape.pathCommands[opInd] = 55; // DarkenLessFill
				shape.pathSteps[opInd]++;
			} // fill

			// Only stroke="false" emits NoStroke. An absent or true stroke adds nothing.
			if(stroke != null && !((Boolean)stroke).booleanValue())
			{
				opInd++;
				shape.pathCommands[opInd] = 31;	// NoStroke
				shape.pathSteps[opInd]++;
			}

			// Separate paths in the path list with an ESCAPE command
			opInd++;
			// Every path, including the last, ends with an ESCAPE slot.
			shape.pathCommands[opInd] = ESCAPE;
			shape.pathSteps[opInd]++;
		}
		// Counts the slot at opInd itself.
		shape.nPathCommands = opInd + 1;
		shape.nPathParams = parInd;
	} // processPathList

	// Proccess Rect
	void processRect(CTGeomRect rect, GeometryProperties shape)
	{
		// Traverse a given shape's rectangles, the first rectangle is the text rectangle,
		// there may be other rectangles defined too. There is a couple x,y per rectangle in
		// shape.inscribeX[] and shape.inscribeY[] respectively

		int k, param, boxNum = rect.l.size();
		// The l, r, t and b lists are indexed in step, so all four must be at least as long as l.
		List lLst, rLst, tLst, bLst;
		String varName;

		// Separate boxes are assigned in couples (internally), or separate arrays here
		shape.nInscribe = 2 * boxNum;
		// Each box takes two entries: X holds (l, r) and Y holds (t, b) at 2k and 2k+1.
		shape.inscribeX = new int[boxNum*2];
		shape.inscribeY = new int[boxNum*2];

		// For all boxes, k is a pair counter, variable parsing code as are the x and y parameters
		lLst = rect.l;
		rLst = rect.r;
		tLst = rect.t;
		bLst = rect.b;
		for(k=0 ; k<boxNum; k++)
		{
			// Get the X parameter values
			varName = (String)lLst.get(k);
			param = getGuideVar(varName);
			if(param == UNDEF)
			{
				int presetInd = getPresetVar(varName);
				if(presetInd == UNDEF)
				{
					System.out.printf("Bad l param value %s in Inscribe!\n", varName);
					param = 0;
				}
				else param = addPresetVar(varName, presetInd, shape);
			}
			shape.inscribeX[2*k] = param;
			varName = (String)rLst.get(k);
			param = getGuideVar(varName);
			if(param == UNDEF)
			{
				int presetInd = getPresetVar(varName);
				if(presetInd == UNDEF)
				{
					System.out.printf("Bad r param value %s in Inscribe!\n", varName);
					param = 0;
				}
				else param = addPresetVar(varName, presetInd, shape);
			}
			shape.inscribeX[2*k+1] = param;

			// Get the Y parameter values
			varName = (String)tLst.get(k);
			param = getGuideVar(varName);
			if(param == UNDEF)
			{
				int presetInd = getPresetVar(varName);
				if(presetInd == UNDEF)
				{
					System.out.printf("Bad t param value %s in Inscribe!\n", varName);
					param = 0;
				}
				else param = addPresetVar(varName, presetInd, shape);
			}
			shape.inscribeY[2*k] = param;
			varName = (String)bLst.get(k);
			param = getGuideVar(varName);
			if(param == UNDEF)
			{
				int presetInd = getPresetVar(varName);
				if(presetInd == UNDEF)
				{
					System.out.printf("Bad b param value %s in Inscribe!\n", varName);
					param = 0;
				}
				else param = addPresetVar(varName, presetInd, shape);
			}
			shape.inscribeY[2*k+1] = param;
		} // for k over rectangles
	} // processRect

	private String getDirName()
	{
		// Only the first character of the separator is used to turn package dots into directory
		// separators.
		String _fs_ = System.getProperty("file.separator");
		String dirPackage = packageName.replace('.', _fs_.charAt(0)); // we use directory path
		String dirProject = DOSettings.DO_PROJECT;

		// DO_PROJECT, when set, is used as given without the directory check below.
		if (dirProject == null)
		{
			// Without a configured project directory, start from the working directory
			dirProject = System.getProperty("user.dir"); // Get project directory

			if (!new File(dirProject + _fs_ + dirPackage).isDirectory())
			{
				// This matters when the directory was set by user.dir, if the package is not under user.dir, strip
				// one level (the preceding source directory)
				int lastFS = dirProject.lastIndexOf(_fs_, dirProject.length()-1);
				if (lastFS > 0) dirProject = dirProject.substring(0, lastFS);
			}
		}
		// Always ends with a separator, so callers append bare file names.
		return dirProject + _fs_ + dirPackage + _fs_;
	} // getDirName

	// Generate the files with the text warp defs
	private void generateWarps(String dirName)
	{
		// Generate the text warp definitions as in JAVA file
		String outFileName, outDataFileName;
		int i;

		// Both files are generated together. TextWarp.java refers to arrays by name in
		// TextWarpData.java, so they must come from the same run.
		outFileName = dirName + "TextWarp.java";
		outDataFileName = dirName + TextWarpData + ".java";
		PrintWriter emitFile, emitDataFile;

		// Open the file
		try
		{
			File outFile =  new File(outFileName);
			FileOutputStream outStream = new FileOutputStream(outFile);
			emitFile = new PrintWriter(outStream);
			// If this second open fails, the first stream stays open and nothing is written.
			emitDataFile = new PrintWriter(new FileOutputStream(outDataFileName));
		}
		catch(Exception e)
		{
			System.err.println("Error writing to file " + outFileName + "\n" + e);
			return;
		}

		// Come here only if the file opened successfully
		// Write header comment
		emitFile.println("/* Copyright (c) 2011-2014 Example Devices Inc.  All rights reserved. */");
		emitFile.println("// Do not change this file, automatically generated by TextWarpGeneratorX.java.");

		emitFile.println("package\t" + packageName + ";\n");
		emitFile.println("import\t" + layoutPackageName + ".DrawTypes.*;");
		emitFile.println("import\t" + layoutPackageName + ".GeometryProperties;\n");
		emitFile.println("public class TextWarp {");
		emitFile.println("\t// This is the array with the precompiled text warp definitions");
		emitFile.println("\tpublic static final GeometryProperties textWarpDefs[] = {");

		emitDataFile.println("/* Copyright (c) 2011-2014 Example Devices Inc.  All rights reserved. */");
		emitDataFile.println("// Do not change this file, automatically generated by TextWarpGeneratorX.java.");

		emitDataFile.println("package\t" + packageName + ";\n");
		emitDataFile.println("import\t" + layoutPackageName + ".DrawTypes.*;\n");
		emitDataFile.println("public class " + TextWarpData);
		emitDataFile.println("{");

		// Every one of the MAXWARP slots is written, and the table index equals the warp number,
		// so a warp missing from the XML would leave a null entry here.
		for(i=0 ; i<MAXWARP ; i++)
		{
			// Repeat for all text warps
			emitFile.printf("\t\t// SID=%d\n", new Integer(i));
			// The SID comment and the sidN array names use the same index i as textWarpNames.
			generateShape(WarpDefs[i], i, TextWarpData, emitFile, emitDataFile);
		} // for over all text warps

		// Finish the file
		emitFile.println("\t};");
		emitFile.println("}");

		emitFile.close();
		emitDataFile.println("}");
		emitDataFile.close();
	} // generateWarps

	// Generate the file with the text warp names and numbers
	private void generateWarpNames(String dirName)
	{
		// Generate the text warp names as in JAVA file
		String outFileName = dirName + "TextWarpNames.java";
		PrintWriter emitFile;

		// Open the file
		try
		{
			File outFile =  new File(outFileName);
			FileOutputStream outStream = new FileOutputStream(outFile);
			emitFile = new PrintWriter(outStream);
		}
		catch(Exception e)
		{
			System.err.println("Error writing to file " + outFileName + "\n" + e);
			return;
		}

		// Write header comment
		emitFile.println("/* Copyright (c) 2011-2014 Example Devices Inc.  All rights reserved. */");
		emitFile.println("// Do not change this file, automatically generated by TextWarpGeneratorX.java.");

		// Write package and imports
		emitFile.println("package\t" + packageName + ";\n");
		emitFile.println("import java.util.*;");
		emitFile.println("import " + layoutPackageName + ".DrawTypes.*;\n");
		emitFile.println("public class TextWarpNames {\n");

		// Write in the name
		emitFile.println("\t// This array defines the warp name and number assignments.");
		emitFile.println("\tstatic private String[] typeNames;");
		emitFile.println("\tstatic private boolean inited;");
		emitFile.println("\tstatic private void init()");
		emitFile.println("\t{");
		emitFile.println("\t\ttypeNames = new String[" + MAXWARP + "];");
		emitFile.println("\n\t\t// Text Warp names from presetTextWarpDefinitions.xml");
		for(int j = 0; j < MAXWARP; j++)
		{
			// typeNames[j] is the name of warp number j, so getType and getWarpName mirror
			// textWarpNames.
			emitFile.println("\t\ttypeNames[" + j + "] = \"" + WarpDefs[j].name + "\";");
		} // for over all warps
		emitFile.println("\t}\n");

		// Write out the method to retrieve number from names
		emitFile.println("\t// Method to get associated warp number");
		emitFile.println("\tpublic static int getType(String s)");
		emitFile.println("\t{");
		emitFile.println("\t\tint num = -1;");
		emitFile.println("\t\tif (!inited)");
		emitFile.println("\t\t{");
		emitFile.println("\t\t\tinit();");
		emitFile.println("\t\t\tinited = true;");
		emitFile.println("\t\t}");
		emitFile.println("\t\tfor(int i=0; i<typeNames.length; i++){");
		emitFile.println("\t\t\tif(typeNames[i].equalsIgnoreCase(s))");
		emitFile.println("\t\t\t{");
		emitFile.println("\t\t\t\tnum = i;");
		emitFile.println("\t\t\t\tbreak;");
		emitFile.println("\t\t\t}");
		emitFile.println("\t\t}\n");
		emitFile.println("\t\treturn num;");
		emitFile.println("\t}\n");

		// Write out the method to retrieve name from type
		emitFile.println("\t// Method to get warp name at a particular index");
		emitFile.println("\tpublic static String getWarpName(int index)");
		emitFile.println("\t{");
		emitFile.println("\t\treturn typeNames[index];");
		emitFile.println("\t}\n");

		// Write out the binary to XML index table
		emitFile.println("\t// Table to convert binary wordart index to XML");
		// 176 entries indexed by binary wordart id. Ids 0 to 135 map to -1, and 136 to 175 map to
		// warp numbers 0 to 39.
		emitFile.println("\tpublic static int warpIndexXML [] = {-1,-1,-1,-1,-1,-1,");
		emitFile.println("\t\t-1,-1,-1,-1,-1,-1,-1,-1,-1,-1, // 6-15");
		emitFile.println("\t\t-1,-1,-1,-1,-1,-1,-1,-1,-1,-1, // 16-25");
		emitFile.println("\t\t-1,-1,-1,-1,-1,-1,-1,-1,-1,-1, // 26-35");
		emitFile.println("\t\t-1,-1,-1,-1,-1,-1,-1,-1,-1,-1, // 36-45");
		emitFile.println("\t\t-1,-1,-1,-1,-1,-1,-1,-1,-1,-1, // 46-55");
		emitFile.println("\t\t-1,-1,-1,-1,-1,-1,-1,-1,-1,-1, // 56-65");
		emitFile.println("\t\t-1,-1,-1,-1,-1,-1,-1,-1,-1,-1, // 66-75");
		emitFile.println("\t\t-1,-1,-1,-1,-1,-1,-1,-1,-1,-1, // 76-85");
		emitFile.println("\t\t-1,-1,-1,-1,-1,-1,-1,-1,-1,-1, // 86-95");
		emitFile.println("\t\t-1,-1,-1,-1,-1,-1,-1,-1,-1,-1, // 96-105");
		emitFile.println("\t\t-1,-1,-1,-1,-1,-1,-1,-1,-1,-1, // 106-115");
		emitFile.println("\t\t-1,-1,-1,-1,-1,-1,-1,-1,-1,-1, // 116-125");
		emitFile.println("\t\t-1,-1,-1,-1,-1,-1,-1,-1,-1,-1, // 126-135");
		emitFile.println("\t\t29,34,35,36,10,11,30,31, 2, 0, // 136-145");
		emitFile.println("\t\t12, 4, 3, 1,13, 5,15,14, 9, 8, // 146-155");
		emitFile.println("\t\t37,38,21,39,26,16,27,17,28,20, // 156-165");
		emitFile.println("\t\t18,19,24,23,25,22,33,32, 7, 6}; // 166-175\n");

		emitFile.println("}");
		emitFile.close();
	} // generateWarpNames

	// Writes out the variable reference in the class file and the variable declaration in the data file
	private void varStart(PrintWriter emitFile, PrintWriter emitDataFile, String className, String type, String varName, int varIx)
	{
		// Provide the variable pointer and initialize it
		emitFile.println("\t\t\t" + className + "." + varName + ",");
		// The class file gets a reference to the array, and the data file gets its declaration.
		// varEnd closes the declaration.
		emitDataFile.print("\tfinal static " + type + " " + varName + " [] = { ");
	} // varStart

	// Writes out the ending in the data file
	private void varEnd(PrintWriter emitFile, PrintWriter emitVarsFile) {emitVarsFile.println(" };");}

	// Method to generate the shape data record as an element in the table
	private void generateShape(GeometryProperties s, int sidNum, String className, PrintWriter emitFile, PrintWriter emitDataFile)
	{
		// The order of the emitted arguments must match a GeometryProperties constructor in the
		// layout package: name, fill, joins and caps when set, commands, steps, params, guides,
		// values, par1, par2, adjustments, inscribeX, inscribeY, limos.
		int j;

		// Write out the shape name and update files
		emitFile.println("\t\tnew GeometryProperties (");

		emitFile.printf("\t\t\t\"%s\",\n", s.name);

		// Shape fill type
		if(s.shapeGradFill == 1)
			emitFile.println("\t\t\tShapeFill.MSO_SHAPE_CONCENTRIC_FILL,");
		else if(s.shapeGradFill == 0)
			emitFile.println("\t\t\tShapeFill.MSO_SHAPE_RECT_FILL,");
		else
		{
			emitFile.println("\t\t\tShapeFill.MSO_SHAPE_RECT_FILL,"); //Default
			emitFile.printf("// Unexpected fill: %d\n", new Byte(s.shapeGradFill));
		}

		// Now joins type
		if(s.joins == 1) emitFile.println("\t\t\tLineJoin.MSO_LINE_JOIN_MITER,");
		else if(s.joins == 2) emitFile.println("\t\t\tLineJoin.MSO_LINE_JOIN_ROUND,");

		// Now caps type
		if(s.caps == 0) emitFile.println("\t\t\tLineCap.MSO_LINE_END_CAP_ROUND,");
		else if(s.caps == 2) emitFile.println("\t\t\tLineCap.MSO_LINE_END_CAP_FLAT,");

		emitDataFile.println();	// Put them in separate lines
		// The path commands...
		varStart(emitFile, emitDataFile, className, "short", "sid" + sidNum + "Commands   \t", varIx++);
		// They are transformed into constants!
		for(j=0 ; j< s.nPathCommands ; j++)
		{
			if(j!=0 && j%16 ==0) emitDataFile.print(SPLIT_LINE);

			// Codes without a case print nothing, which shortens the array.
			switch(s.pathCommands[j])
			{
				case 0: emitDataFile.print("PC.L,"); break;
				case 1: emitDataFile.print("PC.C,"); break;
				case 2: emitDataFile.print("PC.M,"); break;
				case 3: emitDataFile.print("PC.X,"); break;
				case 4: emitDataFile.print("PC.E,"); break;
				case 10: emitDataFile.print("PC.R,"); break;
				case 11: emitDataFile.print("PC.V,"); break;
				case 12: emitDataFile.print("PC.T,"); break;
				case 21: emitDataFile.print("PC.AE,"); break;
				case 22: emitDataFile.print("PC.AL,"); break;
				case 23: emitDataFile.print("PC.AT,"); break;
				case 24: emitDataFile.print("PC.AR,"); break;
				case 25: emitDataFile.print("PC.WA,"); break;
				case 26: emitDataFile.print("PC.WR,"); break;
				case 27: emitDataFile.print("PC.QX,"); break;
				case 28: emitDataFile.print("PC.QY,"); break;
				case 29: emitDataFile.print("PC.QB,"); break;
				case 30: emitDataFile.print("PC.NF,"); break;
				case 31: emitDataFile.print("PC.NS,"); break;
				// Fill modes
				case 52: emitDataFile.print("PC.FL,"); break;
				case 53: emitDataFile.print("PC.FK,"); break;
				case 54: emitDataFile.print("PC.FD,"); break;
				case 55: emitDataFile.print("PC.FC,"); break;
				case 100: emitDataFile.print("PC.XA,"); break;
				case 101: emitDataFile.print("PC.NP,"); break;
			}
		} // for j over commands
		varEnd(emitFile, emitDataFile);

		// Steps
		varStart(emitFile, emitDataFile, className, "short", "sid" + sidNum + "Steps      \t", varIx++);
		for(j=0 ; j< s.nPathCommands ; j++)
		{
			if(j!=0 && j%16 ==0) emitDataFile.print(SPLIT_LINE);
			emitDataFile.printf("%3d,", new Short(s.pathSteps[j]));
		} // for j over steps
		varEnd(emitFile, emitDataFile);

		// Params
		varStart(emitFile, emitDataFile, className, "int  ", "sid" + sidNum + "Params     \t", varIx++);
		for(j=0 ; j< s.nPathParams ; j++)
		{
			if(j!=0 && j%16 ==0) emitDataFile.print(SPLIT_LINE);
			int value = s.pathParams[j];
			// Positive parameters may carry the 0x08000000 guide flag. It becomes "VT.G+" and the
			// index is kept in the low 27 bits, e.g. 0x8000003 is written as VT.G+3. Negative
			// literals are written unchanged.
			if(value > 0)	// map the guide range
			{
				if((value & 0x08000000) != 0)	// We must merge this one
				{
					emitDataFile.print("VT.G+");
				}
				emitDataFile.printf("%d,", new Integer(value & 0x07FFFFFF));
			}
			else emitDataFile.printf("%d,", new Integer(value));
		} // for j over params
		varEnd(emitFile, emitDataFile);

		// Guides
		varStart(emitFile, emitDataFile, className, "int  ", "sid" + sidNum + "Guides     \t", varIx++);
		for(j=0 ; j<s.nGuides ; j++)
		{
			if(j!=0 && j%8 == 0) emitDataFile.print(SPLIT_LINE);
			// The low bits hold the GF operator code from getGuide. Bits 0x10000000, 0x20000000
			// and 0x40000000 mark value, par1 and par2 as guide references, and are set by
			// getArgs.
			int value = s.guidesSG[j];
			// Operator type with the guide reference flags
			if((value & 0x08000000) != 0)
			{
				emitDataFile.print("VT.G+");
			}
			if((value & 0x10000000) != 0)	// Value is a guide
			{
				emitDataFile.print("VT.V+");
			}
			if((value & 0x20000000) != 0)	// Parameter 1 is a guide
			{
				emitDataFile.print("VT.P1+");
			}
			if((value & 0x40000000) != 0)	// Parameter 2 is a guide
			{
				emitDataFile.print("VT.P2+");
			}
			// Operator 20 (unknown) has no case and prints nothing.
			value = value & 0x07FFFFFF;
			switch(value)
			{
				case 0: emitDataFile.print("GF.FSUM,"); break;
				case 1: emitDataFile.print("GF.FPROD,"); break;
				case 2: emitDataFile.print("GF.FMID,"); break;
				case 3: emitDataFile.print("GF.FABS,"); break;
				case 4: emitDataFile.print("GF.FMIN,"); break;
				case 5: emitDataFile.print("GF.FMAX,"); break;
				case 6: emitDataFile.print("GF.FIF,"); break;
				case 7: emitDataFile.print("GF.FMOD,"); break;
				case 8: emitDataFile.print("GF.FATAN2,"); break;
				case 9: emitDataFile.print("GF.FSIN,"); break;
				case 10: emitDataFile.print("GF.FCOS,"); break;
				case 11: emitDataFile.print("GF.FCOSATAN2,"); break;
				case 12: emitDataFile.print("GF.FSINATAN2,"); break;
				case 13: emitDataFile.print("GF.FSQRT,"); break;
				case 14: emitDataFile.print("GF.FSUMANGLE,"); break;
				case 15: emitDataFile.print("GF.FELLIPSE,"); break;
				case 16: emitDataFile.print("GF.FTAN,"); break;
				case 17: emitDataFile.print("GF.FVAL,"); break;
				case 18: emitDataFile.print("GF.FADDDIV,"); break;
				case 19: emitDataFile.print("GF.FPIN,"); break;
			}
		} // for j over guides
		varEnd(emitFile, emitDataFile);

		// Values
		varStart(emitFile, emitDataFile, className, "int  ", "sid" + sidNum + "Value    \t", varIx++);
		for(j=0 ; j<s.nGuides ; j++)
		{
			if(j!=0 && j%16 == 0) emitDataFile.print(SPLIT_LINE);
			int value = s.guidesSG[j];
			// Flagged values of 0x140 and above are builtin names from getVariable. For example
			// width maps to 0x8000142, the flag is stripped, leaving 0x142, which prints as
			// GV.WIDTH. adj1 maps to 0x147 (327), which prints as GV.ADJUST0.
			if((value & 0x10000000) != 0 && s.guidesValue[j] >= 0x0140)	// Value is a guide
			{
				// It is an enumeration value, all values below 0x140 are numeric
				switch(s.guidesValue[j])
				{
					case 0x140: emitDataFile.print("GV.XCENTER,"); break;
					case 0x141: emitDataFile.print("GV.YCENTER,"); break;
					case 0x142: emitDataFile.print("GV.WIDTH,"); break;
					case 0x143: emitDataFile.print("GV.HEIGHT,"); break;
					case 327: emitDataFile.print("GV.ADJUST0,"); break;
					case 328: emitDataFile.print("GV.ADJUST1,"); break;
					case 329: emitDataFile.print("GV.ADJUST2,"); break;
					case 330: emitDataFile.print("GV.ADJUST3,"); break;
					case 331: emitDataFile.print("GV.ADJUST4,"); break;
					case 332: emitDataFile.print("GV.ADJUST5,"); break;
					case 333: emitDataFile.print("GV.ADJUST6,"); break;
					case 334: emitDataFile.print("GV.ADJUST7,"); break;
					case 335: emitDataFile.print("GV.ADJUST8,"); break;
					case 336: emitDataFile.print("GV.ADJUST9,"); break;
					case 339: emitDataFile.print("GV.XLIMO,"); break;
					case 340: emitDataFile.print("GV.YLIMO,"); break;
				} // switch
			}
			else emitDataFile.printf("%d,", new Integer(s.guidesValue[j]));
		} // for j over values
		varEnd(emitFile, emitDataFile);

		//Parameters 1
		varStart(emitFile, emitDataFile, className, "int  ", "sid" + sidNum + "Parameter1\t", varIx++);
		for(j=0 ; j<s.nGuides ; j++)
		{
			if(j!=0 && j%16 == 0) emitDataFile.print(SPLIT_LINE);
			int value = s.guidesSG[j];
			if((value & 0x20000000) != 0 && s.guidesPar1[j] >= 0x0140)	// Parameter 1 is a guide
			{
				// It is an enumeration value, all values below 0x140 are numeric
				switch(s.guidesPar1[j])
				{
					case 0x140: emitDataFile.print("GV.XCENTER,"); break;
					case 0x141: emitDataFile.print("GV.YCENTER,"); break;
					case 0x142: emitDataFile.print("GV.WIDTH,"); break;
					case 0x143: emitDataFile.print("GV.HEIGHT,"); break;
					case 327: emitDataFile.print("GV.ADJUST0,"); break;
					case 328: emitDataFile.print("GV.ADJUST1,"); break;
					case 329: emitDataFile.print("GV.ADJUST2,"); break;
					case 330: emitDataFile.print("GV.ADJUST3,"); break;
					case 331: emitDataFile.print("GV.ADJUST4,"); break;
					case 332: emitDataFile.print("GV.ADJUST5,"); break;
					case 333: emitDataFile.print("GV.ADJUST6,"); break;
					case 334: emitDataFile.print("GV.ADJUST7,"); break;
					case 335: emitDataFile.print("GV.ADJUST8,"); break;
					case 336: emitDataFile.print("GV.ADJUST9,"); break;
					case 339: emitDataFile.print("GV.XLIMO,"); break;
					case 340: emitDataFile.print("GV.YLIMO,"); break;
				} // switch
			}
			else emitDataFile.printf("%d,", new Integer(s.guidesPar1[j]));
		} // for j over par 1
		varEnd(emitFile, emitDataFile);

		// Now parameter 2
		varStart(emitFile, emitDataFile, className, "int  ", "sid" + sidNum + "Parameter2\t", varIx++);
		for(j=0 ; j<s.nGuides ; j++)
		{
			if(j!=0 && j%16 == 0) emitDataFile.print(SPLIT_LINE);
			int value = s.guidesSG[j];
			if((value & 0x40000000) != 0 && s.guidesPar2[j] >= 0x0140)	// Parameter 2 is a guide
			{
				// It is an enumeration value, all values below 0x140 are numeric
				switch(s.guidesPar2[j])
				{
					case 0x140: emitDataFile.print("GV.XCENTER,"); break;
					case 0x141: emitDataFile.print("GV.YCENTER,"); break;
					case 0x142: emitDataFile.print("GV.WIDTH,"); break;
					case 0x143: emitDataFile.print("GV.HEIGHT,"); break;
					case 327: emitDataFile.print("GV.ADJUST0,"); break;
					case 328: emitDataFile.print("GV.ADJUST1,"); break;
					case 329: emitDataFile.print("GV.ADJUST2,"); break;
					case 330: emitDataFile.print("GV.ADJUST3,"); break;
					case 331: emitDataFile.print("GV.ADJUST4,"); break;
					case 332: emitDataFile.print("GV.ADJUST5,"); break;
					case 333: emitDataFile.print("GV.ADJUST6,"); break;
					case 334: emitDataFile.print("GV.ADJUST7,"); break;
					case 335: emitDataFile.print("GV.ADJUST8,"); break;
					case 336: emitDataFile.print("GV.ADJUST9,"); break;
					case 339: emitDataFile.print("GV.XLIMO,"); break;
					case 340: emitDataFile.print("GV.YLIMO,"); break;
				} // switch
			}
			else emitDataFile.printf("%d,", new Integer(s.guidesPar2[j]));
		} // for j over par 2
		varEnd(emitFile, emitDataFile);

		// adjust values
		emitFile.println("\t\t\t// adjustments");
		// Ten adjustment slots are always written. adjust10 is never set by processAvLst.
		emitFile.printf("\t\t\t%d,%d,%d,%d,%d,", new Integer(s.adjust1), new Integer(s.adjust2), new Integer(s.adjust3),
			new Integer(s.adjust4), new Integer(s.adjust5));
		emitFile.printf("%d,%d,%d,%d,%d,\n", new Integer(s.adjust6), new Integer(s.adjust7), new Integer(s.adjust8),
			new Integer(s.adjust9), new Integer(s.adjust10));

		// Geometries
		varStart(emitFile, emitDataFile, className, "int  ", "sid" + sidNum + "InscribeX  \t", varIx++);
		for(j=0 ; j<s.nInscribe ; j++)
		{
			int value = s.inscribeX[j];
			// Inscribe values may be negative guide-free literals too. Masking with 0x07FFFFFF
			// turns a negative literal into a large positive one.
			if((value & 0x08000000) != 0)	// Guide reference
			{
				emitDataFile.print("VT.G+");
			}
			emitDataFile.printf("%d,", new Integer(value & 0x07FFFFFF));
		} // for j over geometries
		varEnd(emitFile, emitDataFile);
		varStart(emitFile, emitDataFile, className, "int  ", "sid" + sidNum + "InscribeY  \t", varIx++);
		for(j=0 ; j<s.nInscribe ; j++)
		{
			int value = s.inscribeY[j];
			if((value & 0x08000000) != 0)	// Guide reference
			{
				emitDataFile.print("VT.G+");
			}
			emitDataFile.printf("%d,", new Integer(value & 0x07FFFFFF));
		} // for j over geometries
		varEnd(emitFile, emitDataFile);

		// limos
		emitFile.print("\t\t\t// limos\n\t\t\t");
		// The limos come from the first path's w/h as literals and are masked the same way as the
		// other values.
		if((s.xLimo & 0x08000000) != 0) emitFile.print("VT.G+");	// Guide reference
		emitFile.printf("%d,", new Integer(s.xLimo & 0x07FFFFFF));
		if((s.yLimo & 0x08000000) != 0) emitFile.print("VT.G+");	// Guide reference
		emitFile.printf("%d\n", new Integer(s.yLimo & 0x07FFFFFF));

		emitFile.println("\t\t),");
	} // generateShape

	private short getGuide(String ins)
	{
		// Only the prefix is tested. "sat2" is checked before "sin", and "cat2" before "cos", and
		// all prefixes are distinct.
		String s = ins.trim().toLowerCase();

		if(s.startsWith("+-")) return 0;
		if(s.startsWith("*/")) return 1;
		if(s.startsWith("+/")) return 18;
		if(s.startsWith("mid")) return 2;
		if(s.startsWith("abs")) return 3;
		if(s.startsWith("min")) return 4;
		if(s.startsWith("max")) return 5;
		if(s.startsWith("?:")) return 6;
		if(s.startsWith("sqrt")) return 13;
		if(s.startsWith("mod")) return 7;
		if(s.startsWith("pin")) return 19;
		if(s.startsWith("sat2")) return 12;
		if(s.startsWith("sin")) return 9;
		if(s.startsWith("cat2")) return 11;
		if(s.startsWith("cos")) return 10;
		if(s.startsWith("tan")) return 16;
		if(s.startsWith("at2")) return 8;
		if(s.startsWith("val")) return 17;
		if(s.startsWith("ellipse")) return 15;
		if(s.startsWith("sumangle")) return 14;
		// Unknown operator
		return (short)20;
	} // getGuide

	// We need to determine the variable value type, we do this for pathParams types
	// or guide commands parameters, to make it simple. Needs the guides,
	// or an off-line guide like adjustment etc
	private int getVariable(String ins, String[] defNames, int defNum)
	{
		// Only the first blank-separated token of ins is examined.
		String s = ins.trim(), var;
		int endp, l;

		// Extract and process the next token
		endp = s.indexOf(' ');
		var = (endp<0)? s : s.substring(0,endp);

		// We must handle particular cases before defaulting to values!
		if(var.equals("3cd4")) return 270 * 60000;	// 3/4 of a circle
		if(var.equals("3cd8")) return 135 * 60000;	// 3/8 of a circle
		if(var.equals("5cd8")) return 225 * 60000;	// 5/8 of a circle
		if(var.equals("7cd8")) return 315 * 60000;	// 7/8 of a circle
		if(var.equals("cd2")) return 180 * 60000;	// 1/2  of a circle
		if(var.equals("cd4")) return 90 * 60000;	// 1/4  of a circle
		if(var.equals("cd8")) return 45 * 60000;	// 1/8  of a circle

		// l and t are the origin edges and resolve to literal 0.
		if(var.equals("l") || var.equals("t")) return 0;

		// Builtin references carry the guide flag plus a GV code: 0x142 is width (also w, r), and
		// 0x143 is height (also h, b).
		if(var.equals("width") || var.equals("w") || var.equals("r")) return 0x8000142;

		if(var.equals("height") || var.equals("h") || var.equals("b")) return 0x8000143;

		if(var.equals("adj") ) return 0x8000147;

		// adj1 to adj9 map to 0x147 to 0x14F, the same as a bare "adj" for adj1. This needs at
		// least four characters and a digit from '1' up.
		if(var.startsWith("adj") && var.charAt(3)-'1' >= 0 && var.charAt(3)-'1' < 10)
		{
			l = var.charAt(3)-'1';
			return l + 0x8000147;
		}
		else for(l = defNum-1; l >= 0; l--)
		{
			if(var.equals(defNames[l])) return l + 0x8000000;
		} // for over known guides

		double val;
		// We'll default to the value
		try
		{
			val = Double.parseDouble(var);
		}
		catch (Exception e)
		{
			return UNDEF;
		}

		// 134217727 is 0x07FFFFFF, the largest value that survives the masking in generateShape.
		// Larger values are only reported.
		if(val > 134217727.0)
		{
			System.out.printf("Too big parameter: %d!\n", new Integer((int)val));
		}
		// Fractions are truncated toward zero.
		return (int)val;
	} // getVariable

	// Get the guide index
	private int getGuideVar(String ins)
	{
		// Only guides defined so far for the current warp can be resolved.
		return getVariable(ins, guidesName, guideInd);
	} // getGuideVar

	private int getPresetVar(String ins)
	{
		// Returns the enumerated predefined value, or UNDEF if not found
		int n;
		String s = ins + ' ';

		for(n = 0; n < presetLength; n++)
		{
			if(s.equals(presetName[n])) break;
		} // for n over preset names
		if(n == presetLength) return UNDEF;
		return n;
	} // getPresetVar

	/**
	 * Adds the preset formula as a new guide named varName and returns its encoded reference.
	 * Callers must have seen UNDEF from getGuideVar first, or the name is defined twice.
	 */
	private int addPresetVar(String varName, int n, GeometryProperties shape)
	{
		// varName introduced by caller is the one we need to define, the preset formula should be the value
		// we need to assign to this one. Note that the processed fmla is one of the enumerated presetLength formulas belonging
		// to the recognized predefined symbols, so we must find the predefined index by handling before addPresetVar is called
		int currGuide = getGuide(presetFmla[n]);
		int numArgs = (n < 2) ? 2 : 3;	// ls and ss have two arguments
		getArgs(varName, currGuide, presetFmla[n], shape, numArgs);
		return getGuideVar(varName);
	} // addPresetVar for predefined values

	private int addGuideVar(String guideName, String fmla, GeometryProperties shape)
	{
		int currGuide = getGuide(fmla);
		int in;

		// Operator 20 (unknown) matches no case and adds no guide, so the check below reports it.
		switch(currGuide)
		{
			case 0:	//	+-
			case 1:	// */
			case 6:	// ?:
			case 7:	// mod
			case 11://	cat2
			case 12:// 	sat2
			case 14:	// sumangle
			case 15:	// ellipse
			case 18:	// +/
			case 19:	// pin
			{
				getArgs(guideName, currGuide, fmla, shape, 3);
				break;
			} // ternarys
			case 2:	// 	mid
			case 4:	// 	min
			case 5:	//	max
			case 8:	//	at2
			case 9:	// sin
			case 10:	//	cos
			case 16:	//	tan
			{
				getArgs(guideName, currGuide, fmla, shape, 2);
				break;
			} // binarys
			case 3:	//	abs
			case 13: // sqrt
			case 17: //	val
			{
				getArgs(guideName, currGuide, fmla, shape, 1);
				break;
			} // unarys
		} // switch

		// Let the user know if the name did not resolve to the guide just added
		in = getGuideVar(guideName);
		// The name should resolve to the guide just appended, i.e. 0x8000000 + guideInd - 1.
		// Anything else means no guide was added or an earlier name won.
		if(in != 0x8000000 + guideInd - 1)
		{
			System.out.printf("%s guide name redefined:", guideName);
			System.out.printf("%d returned while guideInd=%d!\n", new Integer(in), new Integer(guideInd));
		}
		return in;
	} // addGuideVar

	// Parses up to three guide arguments from the formula and stores the guide
	private void getArgs(String guideName, int guideOp, String fmla, GeometryProperties shape, int numVars)
	{
		String rest, varName;
		int var1 = -1, var2 = -1, var3 = -1;
		int epos, spos, presetInd;

		// Skip the operator
		spos = fmla.indexOf(' ');
		// The formula must contain a space after the operator. A bare operator makes spos -1 and
		// substring throws.
		rest = fmla.substring(spos).trim();
		// Extract and process the next token
		epos = rest.indexOf(' ');
		varName = (epos<0)? rest : rest.substring(0,epos);

		// Retrieve the predefined value
		var1 = getGuideVar(varName);
		// A preset argument is added as its own guide first, so it gets a lower index than the
		// guide being built.
		if(var1 == UNDEF)
		{
			// Look if it is among predefined or presets
			presetInd = getPresetVar(varName);
			if(presetInd == UNDEF)
			{
				System.out.printf("Variable %s not found in the predefined array!\n", varName);
				var1 = 0;
			}
			else var1 = addPresetVar(varName, presetInd, shape);
		} // if var1 was not defined

		// Only unaries get this
		if(numVars == 1)
		{
			// Unary guides keep only their value. Par1 stays as allocated in endElement, i.e. 0.
			guidesName[guideInd] = guideName;
			shape.guidesSG[guideInd] = guideOp;
			shape.guidesPar2[guideInd] = shape.guidesPar2[guideInd] = 0;
			// A guide reference sets the value-is-guide flag and is stored without its 0x08000000
			// bit. Literals are stored as is.
			if(var1 >= 0 && ((var1 & 0x08000000) != 0))
			{
				shape.guidesSG[guideInd] += 0x10000000;
				var1 = var1 & 0x07FFFFFF;
			}
			shape.guidesValue[guideInd] = var1;
			guideInd++;
			return ;
		}

		// Second argument
		spos = rest.indexOf(' ');
		rest = rest.substring(spos).trim();
		// Extract and process the next token
		epos = rest.indexOf(' ');
		varName = (epos<0)? rest : rest.substring(0,epos);

		// Retrieve the predefined value of the second variable argument
		var2 = getGuideVar(varName);
		if(var2 == UNDEF)
		{
			// Look if it is among predefined or presets
			presetInd = getPresetVar(varName);
			if(presetInd == UNDEF)
			{
				System.out.printf("Variable %s not found in the predefined array!\n", varName);
				var2 = 0;
			}
			else var2 = addPresetVar(varName, presetInd, shape);
		} // if var2 was not defined

		if(numVars == 2)
		{
			// Parameter 2 is not defined
			guidesName[guideInd] = guideName;
			shape.guidesSG[guideInd] = guideOp;
			shape.guidesPar2[guideInd] = 0;

			if(var1 >= 0 && ((var1 & 0x08000000) != 0))
			{
				shape.guidesSG[guideInd] += 0x10000000;
				var1 = var1 & 0x07FFFFFF;
			}
			shape.guidesValue[guideInd] = var1;

			if(var2 >= 0 && ((var2 & 0x08000000) != 0))
			{
				// The second argument goes to par1 and, when it is a guide, flag 0x20000000.
				shape.guidesSG[guideInd] += 0x20000000;
				var2 = var2 & 0x07FFFFFF;
			}
			shape.guidesPar1[guideInd] = var2;
			guideInd++;
			return ;
		}

		// Third argument
		spos = rest.indexOf(' ');
		rest = rest.substring(spos).trim();
		// Extract and process the next token
		epos = rest.indexOf(' ');
		varName = (epos<0)? rest : rest.substring(0,epos);

		// Retrieve the predefined value of the third variable argument
		var3 = getGuideVar(varName);
		if(var3 == UNDEF)
		{
			// Look if it is among predefined or presets
			presetInd = getPresetVar(varName);
			if(presetInd == UNDEF)
			{
				System.out.printf("Variable %s not found in the predefined array!\n", varName);
				var3 = 0;
			}
			else var3 = addPresetVar(varName, presetInd, shape);
		} // if var3 was not defined

		// The name is recorded only after all arguments are resolved, so any preset guides added
		// for them come first and indices stay consistent.
		guidesName[guideInd] = guideName;		// ternary
		shape.guidesSG[guideInd] = guideOp;

		if(var1 >= 0 && ((var1 & 0x08000000) != 0))
		{
			shape.guidesSG[guideInd] += 0x10000000;
			var1 = var1 & 0x07FFFFFF;
		}
		shape.guidesValue[guideInd] = var1;

		if(var2 >= 0 && ((var2 & 0x08000000) != 0))
		{
			shape.guidesSG[guideInd] += 0x20000000;
			var2 = var2 & 0x07FFFFFF;
		}
		shape.guidesPar1[guideInd] = var2;

		if(var3 >= 0 && ((var3 & 0x08000000) != 0))
		{
			// The third argument goes to par2 and, when it is a guide, flag 0x40000000.
			shape.guidesSG[guideInd] += 0x40000000;
			var3 = var3 & 0x07FFFFFF;
		}
		shape.guidesPar2[guideInd] = var3;
		guideInd++;
	} // getArgs


	// Maps the text warp names to their numbers
	public static void initTextWarpNames()
	{
		// The numbers are the indices into WarpDefs and the generated tables. They must be unique
		// and cover 0 to MAXWARP-1.
		textWarpNames = new Hashtable();

		textWarpNames.put("textArchDown",new Integer(0));
		textWarpNames.put("textArchDownPour",new Integer(1));
		textWarpNames.put("textArchUp",new Integer(2));
		textWarpNames.put("textArchUpPour",new Integer(3));
		textWarpNames.put("textButton",new Integer(4));
		textWarpNames.put("textButtonPour",new Integer(5));
		textWarpNames.put("textCanDown",new Integer(6));
		textWarpNames.put("textCanUp",new Integer(7));
		textWarpNames.put("textCascadeDown",new Integer(8));
		textWarpNames.put("textCascadeUp",new Integer(9));
		textWarpNames.put("textChevron",new Integer(10));
		textWarpNames.put("textChevronInverted",new Integer(11));
		textWarpNames.put("textCircle",new Integer(12));
		textWarpNames.put("textCirclePour",new Integer(13));
		textWarpNames.put("textCurveDown",new Integer(14));
		textWarpNames.put("textCurveUp",new Integer(15));
		textWarpNames.put("textDeflate",new Integer(16));
		textWarpNames.put("textDeflateBottom",new Integer(17));
		textWarpNames.put("textDeflateInflate",new Integer(18));
		textWarpNames.put("textDeflateInflateDeflate",new Integer(19));
		textWarpNames.put("textDeflateTop", new Integer(20));
		textWarpNames.put("textDoubleWave1", new Integer(21));
		textWarpNames.put("textFadeDown", new Integer(22));
		textWarpNames.put("textFadeLeft", new Integer(23));
		textWarpNames.put("textFadeRight", new Integer(24));
		textWarpNames.put("textFadeUp", new Integer(25));
		textWarpNames.put("textInflate", new Integer(26));
		textWarpNames.put("textInflateBottom", new Integer(27));
		textWarpNames.put("textInflateTop", new Integer(28));
		textWarpNames.put("textPlain", new Integer(29));
		textWarpNames.put("textRingInside", new Integer(30));
		textWarpNames.put("textRingOutside", new Integer(31));
		textWarpNames.put("textSlantDown", new Integer(32));
		textWarpNames.put("textSlantUp", new Integer(33));
		textWarpNames.put("textStop", new Integer(34));
		textWarpNames.put("textTriangle", new Integer(35));
		textWarpNames.put("textTriangleInverted", new Integer(36));
		textWarpNames.put("textWave1", new Integer(37));
		textWarpNames.put("textWave2", new Integer(38));
		textWarpNames.put("textWave4", new Integer(39));
	} // initTextWarpNames

	// Looks up the text warp id in the static mapping table above
	private int getTextWarpType(String s)
	{
		// Get the number for this name, returns the number or -1 (if not defined)
		Integer tn = (Integer)textWarpNames.get(s);
		// -1 for names not in the table.
		if(tn == null) return -1;

		return tn.intValue();
	} // getTextWarpType

	public static void main(String[] args) throws IOException
	{
		// Must run before the constructor, which parses and looks up warp numbers.
		initTextWarpNames();

		// Construction parses the XML; both generate calls below write into the output folder.
		// Arguments: [input folder holding presetTextWarpDefinitions.xml [output folder]]; either one
		// defaults to this package's source folder.
		TextWarpGeneratorX generator = new TextWarpGeneratorX(args.length > 0 ? args[0] + File.separator : null);
		String outDirName = args.length > 1 ? args[1] + File.separator : generator.getDirName();

		// Create the TextWarp.java and TextWarpData.java
		generator.generateWarps(outDirName);
		// Create the TextWarpNames.java
		generator.generateWarpNames(outDirName);

	} // main

} // TextWarpGeneratorX
