/*
 * Reads shape definitions from ShapeDefs.txt in this package's source directory and writes them
 * out as generated Java source. generateShapes parses the file line by line with a small state
 * machine. A "SID" line picks one of 203 GeometryProperties slots, a "Name:" line fills its basic
 * attributes, and a section header (Path, Guide, Adjustment, Text, Limo) makes the next line be
 * parsed for that section. The helpers getOp, getPar, getGuide and getVar share the fields line
 * and ind as a cursor: each skips leading spaces and leaves ind after what it consumed. After
 * reading, it writes AutoShapes.java with a 0/1 table of defined SIDs, then two pairs of files
 * covering SIDs 0–100 and 101–202, built by generateShape, where constructor calls in
 * AutoShapes1/2 refer to per-shape arrays in AutoShapes1Data/2Data.
 */
package com.syvinex.zmps.conversion.autoshapes;

import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.layout.GeometryProperties;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;

/**
 * This class is used to automatically generate the auto shape definitions from the shapes definition file (ShapeDefs.txt). 
 * The class is not to be used at runtime.
 */
public class ShapeGenerator 
{
	/**
	 * Parse modes for the read loop. A section header sets one of the section modes, that
	 * section's branch consumes exactly the next line, and the mode then drops back to
	 * SG_STATE_LOOP, where lines matching no keyword are ignored.
	 */
	private class State
	{
		private static final byte SG_STATE_LOOP	= 0;
		private static final byte SG_STATE_PATH	= 1;
		private static final byte SG_STATE_GUIDE	= 2;
		private static final byte SG_STATE_ADJ	= 3;
		private static final byte SG_STATE_TEXT	= 4;
		private static final byte SG_STATE_LIMO	= 5;
	}
	
	/**
	 * Written as the first line of every generated file.
	 */
	String copyrightText	= "/* Copyright (c) 2011-2018 Acme Graphics Ltd. */";
	/**
	 * Current input line, read by all parse helpers; it is replaced on each readLine call in
	 * generateShapes.
	 */
	String line				= null;
	/**
	 * Cursor into line; every parse helper starts at ind and advances it past the characters it
	 * consumed, so calls must run in token order.
	 */
	int ind;
	/**
	 * Used both as the data file's base name and as the class qualifier in the references varStart
	 * writes into AutoShapes1.java.
	 */
	static final String AutoShapes1Data = "AutoShapes1Data";
	static final String AutoShapes2Data = "AutoShapes2Data";
	/**
	 * Counter bumped once for each array generateShape emits; it keeps counting across all shapes
	 * and both output pairs.
	 */
	int varIx = 0;
	/**
	 * Inserted by generateShape to wrap long array initializers onto a new, indented line.
	 */
	static final String SPLIT_LINE = "\n\t\t\t\t\t\t\t";
	
	/**
	 * This is the function that does the generation.
	 * It reads the definitions of the shapes and outputs them into the representation which is used internally by the AutoShapes registry.
	 */
	public void generateShapes ()
	{
		// get directory for file i/o
		String fileSeparator			= System.getProperty("file.separator");
		
		// create string with package name for the shapes
		String packageName				= this.getClass().getPackage().getName();
		
		// convert package name into directory path (i.e. replace '.' with '/')
		String dirPackage				= packageName.replace('.',fileSeparator.charAt(0));
		
		// create string with package name of the layout classes
		String layoutPackageName		= packageName.substring(0,packageName.lastIndexOf('.')) + ".layout";

		// If DO_PROJECT is set then use it as project directory
		String dirProject = DOSettings.DO_PROJECT; 
		// With no configured project directory, the working directory is used. If it does not
		// already contain the package path, its last folder is dropped, so running from a
		// subfolder of the project still finds the sources.
		if (dirProject == null)
		{
			// otherwise use user.dir as project directory
			dirProject = System.getProperty("user.dir");
			// if package path is not already part of user.dir, trim user.dir of last folder
			if (!(new File(dirProject + fileSeparator + dirPackage).isDirectory()))
			{
				// Finds the last separator, e.g. "/home/u/proj/sub" gives the index before "sub"
				// and yields "/home/u/proj". The lastFS > 0 test leaves a path like "/proj", whose
				// only separator is at 0, unchanged.
				int lastFS = dirProject.lastIndexOf(fileSeparator, dirProject.length() - 1);
				if (lastFS > 0)
					dirProject = dirProject.substring(0, lastFS);
			}
		}

		// finally add package path
		String dirName = dirProject + fileSeparator + dirPackage + fileSeparator;
		
		// initialize file pointers
		System.out.printf("Writing into autoshapes dir = %s\n",dirName);
		String inFileName				= dirName + "ShapeDefs.txt";
		FileInputStream inStream;

		BufferedReader reader;
	    
		// Counted per line read so that a parse exception can report where it happened.
		int linenum						= 0;
		boolean[] predef;
		GeometryProperties[] shapes;

		// array to store booleans, which indicate whether a SID is defined
		predef							= new boolean[203];
		// array to store the data for all defined shape SIDs
		shapes 							= new GeometryProperties[203];
		
		// initialize array
		int i;
		for (i = 0; i < 203; i++)
		{
			predef[i] = false;
		}
	
		// open file for reading
		try
		{
			// If the definition file cannot be opened, the error is printed and no output file is
			// written at all.
			File inFile					= new File(inFileName);
			inStream					= new FileInputStream(inFile);
			reader						= new BufferedReader(new InputStreamReader(inStream));
	
		}
		catch (Exception e)
		{
			System.err.println("Error reading from file " + inFileName + "\n" + e);
			return;
		}

		// start state machine for reading state 
    	int mode						= State.SG_STATE_LOOP;
    	
		try
		{
    		// Each line is handled by the first branch that matches. SID and Name lines are tested
    		// before section headers, and section payloads are parsed only when the line starts
    		// with none of those keywords.
    		while ((line = reader.readLine()) != null )
    		{
    			linenum++;
    			// Parses the number after '=', skipping spaces and stopping at the first
    			// non-digit, e.g. "SID = 37" gives i = 37. i then stays the current shape for
    			// every following line until the next SID line.
    			if (line.startsWith("SID"))
    			{
    				// new shape: initialize number
    				ind				= line.indexOf('=') + 1;
    				while (line.charAt(ind) == ' ')
    					ind++;
    				i				= 0;
    				while (ind < line.length())
    				{
    					char cn		= line.charAt(ind);
    					if ((cn >= '0') && (cn <= '9'))
    					{
    						i		= i * 10 + (cn - '0');
    						ind++;
    					}
    					else
    						break;
    				}
    				if ((i < 0) && (i > 201))
    					return;
    				// A repeated SID gets a fresh GeometryProperties, replacing anything parsed
    				// for it earlier.
    				predef[i] = true;
    				shapes[i] = new GeometryProperties();
    				mode = State.SG_STATE_LOOP;
    				System.out.printf("\nReading SID=%d ", new Integer(i));
    				
    			}
    			
    			else if (line.contains("Name:"))
    			{
    				// read basic properties
    				ind				= line.indexOf("Internal Name: ") + 15;
    				int indsp		= line.indexOf(' ', ind);
    				shapes[i].name	= line.substring(ind, indsp);
    				
    				// Fill "Yes" is stored as 1 and "No" as 0; generateShape maps these to the
    				// concentric and rectangular fill constants. Any other value only prints a
    				// warning showing the next five characters.
    				ind				= line.indexOf("Fill: ") + 6;
    				if (line.substring(ind).startsWith("Yes"))
    					shapes[i].shapeGradFill = 1;
    				else if (line.substring(ind).startsWith("No"))
    					shapes[i].shapeGradFill = 0;
    				else
    					System.out.printf("Unexpected fill: %s", line.substring(ind, ind + 5));
    				
    				// Mitered is stored as 1 and Rounded as 2; generateShape maps exactly these
    				// two codes back to line-join constant names.
    				ind				= line.indexOf("Joins: ") + 7;
    				if (line.substring(ind).startsWith("Mitered"))
    					shapes[i].joins	= 1;
    				else if (line.substring(ind).startsWith("Rounded"))
    					shapes[i].joins	= 2;
    				else
    					System.out.printf("Unexpected join: %s", line.substring(ind, ind + 5));
    				
    				// Flat is stored as 2 and Rounded as 0, the codes generateShape checks when
    				// choosing the line-cap constant.
    				ind				= line.indexOf("Endcaps: ") + 9;
    				if (line.substring(ind).startsWith("Flat"))
    					shapes[i].caps	= 2;
    				else if (line.substring(ind).startsWith("Rounded"))
    					shapes[i].caps	= 0;
    				else
    					System.out.printf("Unexpected cap: %s", line.substring(ind, ind + 5));
    				
    				mode = State.SG_STATE_LOOP;
    				System.out.print("Name ");
    			}
	
    			// read start of new section: set state
    			else if (line.startsWith("Path"))
    				mode = State.SG_STATE_PATH;
    			else if (line.startsWith("Guide"))
    				mode = State.SG_STATE_GUIDE;
    			else if (line.startsWith("Adjustment"))
    				mode = State.SG_STATE_ADJ;
    			else if (line.startsWith("Text"))
    				mode = State.SG_STATE_TEXT;
    			else if (line.startsWith("Limo"))
    				mode = State.SG_STATE_LIMO;
	
    			// parse the path
    			else if (mode == State.SG_STATE_PATH)
    			{
    				// lastop starts at 127, the same "no operator" code getOp returns, and
    				// afterwards holds the previous command so bare parameter groups can repeat
    				// it.
    				short currop;
    				short lastop = 127;
    				// Command and parameter positions start from the counts already stored on the
    				// shape. The arrays allocated below allow 200 commands and 500 parameters.
    				int opind		= shapes[i].nPathCommands;
    				int parind		= shapes[i].nPathParams;
    				shapes[i].pathCommands = new short[200];
    				shapes[i].pathSteps = new short[200];
    				for (int j = 0; j < 100; j++)
    					shapes[i].pathSteps[j]	= 0;
    				shapes[i].pathParams = new int[500];
    				ind = 0;
    				
    				while (ind < line.length())
    				{
   						// When getOp finds no operator letter, the parameters repeat the previous
   						// command. opind is stepped back so the same command slot is rewritten and
   						// its pathSteps count grows. For example "m 0,0 l 10,0 20,5" gives
   						// commands M, L with steps 1, 2 and params 0,0,10,0,20,5.
   						currop	= getOp();
   						// no operator: the parameters continue the last one
   						if (currop == 127)
   						{
   							currop = lastop;
   							opind--;
   						}
   						shapes[i].pathCommands[opind]		= currop;
   						shapes[i].pathSteps[opind]++;
   						
    					// Each command code decides how many parameters getPar reads: 2 for L, M,
    					// R, T, QX and QY; 6 for C, V, AE and AL; 8 for AT, AR, WA and WR. Other
    					// codes, such as X, E, NF or FL, take none.
    					switch (currop)
    					{
    					case 0:	// L
    					case 2:	// M
    					case 10:	// R
    					case 12:	// T
    					case 27:	// QX
    					case 28:	// QY
    						for (int j = 0; j < 2; j++)
    							shapes[i].pathParams[parind++] = getPar();
    						break;

    					case 1:	// C
    					case 11:	// V
    					case 21:	// AE
    					case 22:	// AL
    						for (int j = 0; j < 6; j++)
    							shapes[i].pathParams[parind++] = getPar();
    						break;

    					case 23:	// AT
    					case 24:	// AR
    					case 25:	// WA
    					case 26:	// WR
    						for (int j = 0; j < 8; j++)
    							shapes[i].pathParams[parind++] = getPar();
    						break;

    					default:
    						break;
    					}
    					opind++;
    					lastop	= currop;
    				}
    				// Counts are stored so generateShape writes only the filled part of the
    				// fixed-size arrays.
    				shapes[i].nPathCommands				= opind;
    				shapes[i].nPathParams				= parind;
    				mode = State.SG_STATE_LOOP;
    				System.out.print("Path ");
    			}
	
    			// parse the formulas
    			else if (mode == State.SG_STATE_GUIDE)
    			{
    				// A Guide line is a sequence of formulas, each a name from getGuide followed
    				// by its arguments. getArgs stores the formula and its arguments in slot
    				// guideind of four parallel 100-entry arrays.
    				short currguide;
    				int guideind					= shapes[i].nGuides;
    				shapes[i].guidesSG				= new int[100];
    				shapes[i].guidesValue			= new int[100];
    				shapes[i].guidesPar1			= new int[100];
    				shapes[i].guidesPar2			= new int[100];
    				ind								= 0;
    				while (ind < line.length())
					{	
   						currguide	= getGuide();
   						switch (currguide)
   						{
   						case 0:	// sum: a + b - c
   						case 1:	// prod: a * b / c
   						case 6:	// if: a ? b : c
   						case 7:	// mod: sqrt(a^2+b^2+c^2)
   						case 11:	// cosatan2: a * cos(atan2(c,b))
   						case 12:	// sinatan2: a * sin(atan2(c,b))
   						case 14:	// sumangle
   						case 15:	// ellipse: a * sqrt(1-(b/c)^2)
   							// Three-argument formulas fill value, par1 and par2; the two- and
   							// one-argument cases below stop after par1 or value, and getArgs
   							// leaves the unused parameters at 0.
   							getArgs(shapes[i], 3, guideind, currguide);
   							break;

   						case 2:	// mid: (a + b) / 2
   						case 4:	// min: min(a, b)
   						case 5:	// max: max(a, b)
   						case 8:	// atan2: atan2(b,a)
   						case 9:	// sin: a * sin(B pi/10800)
   						case 10:	// cos: a * cos(B pi/10800)
   						case 16:	// tan: a * tan(B pi/10800)
   							getArgs(shapes[i], 2, guideind, currguide);
   							break;

   						case 3:	// abs: abs(a)
   						case 13:	// sqrt: sqrt(a)
   						case 17:	// val: a
   							getArgs(shapes[i], 1, guideind, currguide);
   							break;

   						default:
   							break;
   						}
    					guideind++;
    				}
    				// nGuides counts every formula read on the line, and generateShape writes
    				// exactly that many entries for each of the four guide arrays.
    				shapes[i].nGuides			= guideind;
    				mode = State.SG_STATE_LOOP;
    				System.out.printf("Guide(%d) ", new Integer(guideind));
    			}
	
    			// parse the adjustments
    			else if (mode == State.SG_STATE_ADJ)
    			{
    				// Values are assigned in order to adjust1 to adjust10, e.g. "5400,10800" sets
    				// adjust1 = 5400 and adjust2 = 10800. Values past the tenth are read but match
    				// no case and are dropped.
    				int value;
    				int adjnum	= 0;
    				ind			= 0;
    				while (ind < line.length())
					{	
   						value	= getPar();
   						switch (adjnum)
   						{
   						case 0: shapes[i].adjust1	= value; break;
   						case 1: shapes[i].adjust2	= value; break;
   						case 2: shapes[i].adjust3	= value; break;
   						case 3: shapes[i].adjust4	= value; break;
   						case 4: shapes[i].adjust5	= value; break;
   						case 5: shapes[i].adjust6	= value; break;
   						case 6: shapes[i].adjust7	= value; break;
   						case 7: shapes[i].adjust8	= value; break;
   						case 8: shapes[i].adjust9	= value; break;
   						case 9: shapes[i].adjust10	= value; break;
   						}
   						adjnum++;
    				}
    				mode = State.SG_STATE_LOOP;
    				System.out.print("Adjust ");
    			}
	
    			// parse the textboxes
    			else if (mode == State.SG_STATE_TEXT)
    			{
    				// Each x/y pair read by getPar becomes one inscribe entry; the arrays hold 20
    				// entries.
    				int boxind	= shapes[i].nInscribe;
    				shapes[i].inscribeX	= new int[20];
    				shapes[i].inscribeY	= new int[20];
    				ind			= 0;
    				while (ind < line.length())
					{	
   						shapes[i].inscribeX[boxind] = getPar();
   						shapes[i].inscribeY[boxind] = getPar();
   						boxind++;
    				}
    				shapes[i].nInscribe = boxind;
    				mode = State.SG_STATE_LOOP;
    				System.out.print("Textbox ");
    			}
	
    			// parse the limos
    			else if (mode == State.SG_STATE_LIMO)
    			{
    				// A Limo line holds exactly two parameters, read from the start of the line as
    				// x then y.
    				ind					= 0;
    				shapes[i].xLimo		= getPar();
    				shapes[i].yLimo		= getPar();
    				mode = State.SG_STATE_LOOP;
    				System.out.print("Limo ");
    			}
	
    		}
    		// Any exception while parsing, including index errors from a malformed line, jumps to
    		// the catch below. That catch prints the line number, and generation then continues
    		// with whatever was parsed so far.
    		reader.close();
		}
		catch (Exception e)
		{
			System.err.println("Error reading from file " + inFileName + " in line " + Integer.toString(linenum) + "\n" + e);
		}
	
		// now write the output files
    	// open file for header output
		PrintWriter emitFile;
		FileOutputStream outStream;
		File outFile;
		// Writes only the predef table; the geometries themselves go into the two class pairs
		// written afterwards.
		String outFileName = dirName + "AutoShapes.java";
		try
		{
			outFile		= new File(outFileName);
			outStream	= new FileOutputStream(outFile);
			emitFile	= new PrintWriter(outStream);
		}
		catch (Exception e)
		{
			System.err.println("Error writing to file " + outFileName + "\n" + e);
			return;
		}
	
		// write AutoShapes header
		emitFile.println(copyrightText);
		emitFile.println("// Do not change this file, automatically generated by ShapeGenerator.java.");
		emitFile.println("package\t" + packageName + ";\n");
		emitFile.println("public class AutoShapes {");
		emitFile.println("\t// This array says whether the given shape is defined.");
		emitFile.print  ("\tpublic static final byte predef[] = {");
		for (i = 0; i < 203; i++)
		{
			// Starts a new indented row every 32 entries; each entry is written as 1 if the SID
			// was defined, else 0.
			if (i % 32 == 0)
				emitFile.print("\n\t\t");
			emitFile.printf("%1d,", new Integer(predef[i]?1:0));
		}
		emitFile.println("\n\t};");
		emitFile.println("}");
		emitFile.close();
	
		// open files for main part output
		outFileName = dirName + "AutoShapes1.java";
		// Each half produces two files: the array of constructor calls and a companion data class
		// holding the per-shape arrays those calls reference.
		String outDataFileName = dirName + AutoShapes1Data + ".java";
		
		PrintWriter emitDataFile;
		try
		{
			outFile			= new File(outFileName);
			outStream		= new FileOutputStream(outFile);
			emitFile		= new PrintWriter(outStream);
			emitDataFile	= new PrintWriter (new FileOutputStream(outDataFileName));
		}
		catch (Exception e)
		{
			System.err.println("Error writing to file " + outFileName + "\n" + e);
			return;
		}
		
		emitFile.println(copyrightText);
		emitFile.println("// Do not change this file, automatically generated by ShapeGenerator.java.");
		emitFile.println("package\t" + packageName + ";\n");
		// The generated code uses the short constant names PC, GF, VT and GV, so the nested types
		// of DrawTypes are imported wholesale.
		emitFile.println("import\t" + layoutPackageName + ".DrawTypes.*;");
		emitFile.println("import\t" + layoutPackageName + ".GeometryProperties;\n");
		
		emitFile.println("public class AutoShapes1 {");
		emitFile.println("\t// This is the array with the precompiled geometries");
		emitFile.println("\tpublic static final GeometryProperties shapes1[] = {");

		emitDataFile.println(copyrightText);
		emitDataFile.println("// Do not change this file, automatically generated by ShapeGenerator.java.");
		emitDataFile.println("package\t" + packageName + ";\n");
		emitDataFile.println("import\t" + layoutPackageName + ".DrawTypes.*;\n");
		emitDataFile.println("public class " + AutoShapes1Data);
		emitDataFile.println("{"); 
		
		// write first half of shapes
		for (i = 0; i < 101; i++)
		{
			// An undefined SID still gets a null element, so the index in shapes1 equals the SID.
			if (!predef[i])
			{
				emitFile.printf("\t\tnull, // SID=%d\n", new Integer(i));
				continue;
			}
			
			emitFile.printf("\t\t// SID=%d\n", new Integer(i));
			// generateShape writes the constructor call into emitFile and the arrays it references
			// into emitDataFile, so both writers must be positioned inside their class bodies.
			generateShape(shapes[i], i, AutoShapes1Data, emitFile, emitDataFile);
		}
		
		// terminate initialization code of array shapes1
		emitFile.println("\t};");

		// terminate array definitions of define file
		emitFile.println("}");
		// Both writers of the first pair are closed before being reassigned to the second pair.
		emitFile.close();
		
	
		emitDataFile.println("}");
		emitDataFile.close();
		
		// open files for main part output
		outFileName = dirName + "AutoShapes2.java";
		outDataFileName = dirName + AutoShapes2Data + ".java";
		
		try
		{
			outFile			= new File(outFileName);
			outStream		= new FileOutputStream(outFile);
			emitFile			= new PrintWriter(outStream);
			emitDataFile		= new PrintWriter (new FileOutputStream(outDataFileName));
		}
		catch (Exception e)
		{
			System.err.println("Error writing to file " + outFileName + "\n" + e);
			return;
		}
		
		emitFile.println(copyrightText);
		emitFile.println("// Do not change this file, automatically generated by ShapeGenerator.java.");
		emitFile.println("package\t" + packageName + ";\n");
		emitFile.println("import\t" + layoutPackageName + ".DrawTypes.*;");
		emitFile.println("import\t" + layoutPackageName + ".GeometryProperties;\n");
		
		emitFile.println("public class AutoShapes2 {");
		emitFile.println("\t// This is the array with the precompiled geometries");
		emitFile.println("\tpublic static final GeometryProperties shapes2[] = {");
		
		emitDataFile.println(copyrightText);
		emitDataFile.println("// Do not change this file, automatically generated by ShapeGenerator.java.");
		emitDataFile.println("package\t" + packageName + ";\n");
		emitDataFile.println("import\t" + layoutPackageName + ".DrawTypes.*;\n");
		emitDataFile.println("public class " + AutoShapes2Data);
		emitDataFile.println("{"); 
		
		// write second half of shapes
		for (i = 101; i < 203; i++)
		{
			// Nulls keep the positions aligned, so shapes2[k] holds SID 101 + k.
			if (!predef[i])
			{
				emitFile.printf("\t\tnull, // SID=%d\n", new Integer(i));
				continue;
			}
			
			emitFile.printf("\t\t// SID=%d\n", new Integer(i));
			generateShape(shapes[i], i, AutoShapes2Data, emitFile, emitDataFile);
		}
		
		// terminate shapes2 array
		emitFile.println("\t};");

		// terminate array definitions of define file
		emitFile.println("}");
		emitFile.close();
		
		emitDataFile.println("}");
		emitDataFile.close();

	}
	
	/**
	 * Writes a reference such as "AutoShapes1Data.sid5Commands \t," as the next constructor
	 * argument and opens the matching array declaration in the data file. The padding inside
	 * varName only aligns the output; Java ignores the whitespace between the name and the comma.
	 */
	private void varStart(PrintWriter emitFile, PrintWriter emitDataFile, String className, String type, String varName, int varIx) 
	{
		emitFile.println("\t\t\t" +  className + "." + varName + ",");

		emitDataFile.print("\tfinal static " + type + " " + varName + " [] = { ");

	}

	/**
	 * Closes only the array initializer in the data file; nothing is written to emitFile.
	 */
	private void varEnd(PrintWriter emitFile, PrintWriter emitVarsFile) 
	{
		emitVarsFile.println(" };");
	}
	
	/**
	 * Emits one constructor call in a fixed argument order: name, fill, join, cap, then the
	 * command, step, parameter and four guide arrays, ten adjustments, the two inscribe arrays and
	 * finally the two limo values. Each array argument is a reference into the data class, and the
	 * array body is written there in step.
	 */
	private void generateShape(GeometryProperties s, int sidNum, String className, PrintWriter emitFile, PrintWriter emitDataFile)
	{
		emitFile.println("\t\tnew GeometryProperties (");
		emitFile.printf ("\t\t\t\"%s\",\n", s.name);
		
		if (s.shapeGradFill == 1)
			emitFile.println("\t\t\tShapeFill.MSO_SHAPE_CONCENTRIC_FILL\t,");
		else if (s.shapeGradFill == 0)
			emitFile.println("\t\t\tShapeFill.MSO_SHAPE_RECT_FILL\t,");
		else
		{	
			// An unknown fill code still emits the rectangular fill constant, so the argument list
			// keeps its length, and records the raw code as a comment in the output.
			emitFile.println("\t\t\tShapeFill.MSO_SHAPE_RECT_FILL\t,");
			emitFile.printf ("// Unexpected fill: %d\n", new Byte(s.shapeGradFill));
		}
		
		
		if (s.joins == 1)
			emitFile.println("\t\t\tLineJoin.MSO_LINE_JOIN_MITER\t,");
		else if (s.joins == 2)
			emitFile.println("\t\t\tLineJoin.MSO_LINE_JOIN_ROUND\t,");

		if (s.caps == 0)
			emitFile.println("\t\t\tLineCap.MSO_LINE_END_CAP_ROUND\t,");
		else if (s.caps == 2)
			emitFile.println("\t\t\tLineCap.MSO_LINE_END_CAP_FLAT\t,");
	
		// write Path
		emitDataFile.println();
		// Translates each stored command code back to its PC constant name, 16 per output line.
		// Codes with no case below print nothing.
		varStart(emitFile, emitDataFile, className, "short", "sid" + sidNum + "Commands \t", varIx++);

		for (int j = 0; j < s.nPathCommands; j++)
		{
			if (j != 0 && j % 16 == 0)
				emitDataFile.print(SPLIT_LINE);
			
			switch (s.pathCommands[j])
			{	
			case 0:
				emitDataFile.print("PC.L,");
				break;
			case 1:
				emitDataFile.print("PC.C,");
				break;
			case 2:
				emitDataFile.print("PC.M,");
				break;
			case 3:
				emitDataFile.print("PC.X,");
				break;
			case 4:
				emitDataFile.print("PC.E,");
				break;
			case 10:
				emitDataFile.print("PC.R,");
				break;
			case 11:
				emitDataFile.print("PC.V,");
				break;
			case 12:
				emitDataFile.print("PC.T,");
				break;
			case 21:
				emitDataFile.print("PC.AE,");
				break;
			case 22:
				emitDataFile.print("PC.AL,");
				break;
			case 23:
				emitDataFile.print("PC.AT,");
				break;
			case 24:
				emitDataFile.print("PC.AR,");
				break;
			case 25:
				emitDataFile.print("PC.WA,");
				break;
			case 26:
				emitDataFile.print("PC.WR,");
				break;
			case 27:
				emitDataFile.print("PC.QX,");
				break;
			case 28:
				emitDataFile.print("PC.QY,");
				break;
			case 29:
				emitDataFile.print("PC.QB,");
				break;
			case 30:
				emitDataFile.print("PC.NF,");
				break;
			case 31:
				emitDataFile.print("PC.NS,");
				break;
			case 52:
				emitDataFile.print("PC.FL,");
				break;
			case 53:
				emitDataFile.print("PC.FK,");
				break;
			case 54:
				emitDataFile.print("PC.FD,");
				break;
			case 55:
				emitDataFile.print("PC.FC,");
				break;
			case 100:
				emitDataFile.print("PC.XA,");
				break;
			}
		}
		varEnd(emitFile, emitDataFile);
		varStart(emitFile, emitDataFile, className, "short", "sid" + sidNum + "Steps    \t", varIx++);
		
		for (int j = 0; j < s.nPathCommands; j++)
		{
			if (j != 0 && j % 16 == 0)
				emitDataFile.print(SPLIT_LINE);

			// Step counts are printed three characters wide, 16 per line, in the same order as the
			// commands they belong to.
			emitDataFile.printf("%3d,",new Short(s.pathSteps[j]));
		}
		varEnd(emitFile, emitDataFile);
		varStart(emitFile, emitDataFile, className, "int  ", "sid" + sidNum + "Params   \t", varIx++);
	
		for (int j = 0; j < s.nPathParams; j++)
		{
			if (j != 0 && j % 16 == 0)
				emitDataFile.print(SPLIT_LINE);
			
			// Values are emitted 16 per line.
			int value	= s.pathParams[j];
			if (value > 0)
			{
				// Only positive values can carry the reference flag; negatives are printed as they
				// are. The mask 0x7ffffff clears the reference flag, so "@5" (0x08000005) prints as
				// "VT.G+5,".
				if ((value & 0x8000000) != 0)
					emitDataFile.print("VT.G+");
				emitDataFile.printf("%d,", new Integer(value & 0x7ffffff));
			}
			else
				emitDataFile.printf("%d,", new Integer(value));
		}
		varEnd(emitFile, emitDataFile);
		varStart(emitFile, emitDataFile, className, "int  ", "sid" + sidNum + "Guides   \t", varIx++);
	
		// write guides
		for (int j = 0; j < s.nGuides; j++)
		{
			// Guide codes are wrapped every 8 entries because each entry can carry several flag
			// prefixes.
			if (j != 0 && j % 8 == 0)
				emitDataFile.print(SPLIT_LINE);
			
			int value	= s.guidesSG[j];
			// guidesSG packs the formula code in its low bits with flags set by getArgs:
			// 0x10000000 marks value, 0x20000000 par1 and 0x40000000 par2 as a variable or
			// reference. For example 1 + 0x10000000 + 0x40000000 prints "VT.V+VT.P2+GF.FPROD,".
			if ((value & 0x8000000) != 0)
				emitDataFile.print("VT.G+");
			if ((value & 0x10000000) != 0)
				emitDataFile.print("VT.V+");
			if ((value & 0x20000000) != 0)
				emitDataFile.print("VT.P1+");
			if ((value & 0x40000000) != 0)
				emitDataFile.print("VT.P2+");

			// Masking with 0x7ffffff clears bit 27 and all higher flag bits, leaving only the
			// formula code for the switch.
			value		= value & 0x7ffffff;
			switch (value)
			{
			case 0:
				emitDataFile.print	("GF.FSUM,");			// a + b - c
				break;
			case 1:
				emitDataFile.print	("GF.FPROD,");			// a * b / c
				break;
			case 2:
				emitDataFile.print	("GF.FMID,");			// (a + b) / 2
				break;
			case 3:
				emitDataFile.print	("GF.FABS,");			// abs(a)
				break;
			case 4:
				emitDataFile.print	("GF.FMIN,");			// min(a, b)
				break;
			case 5:
				emitDataFile.print	("GF.FMAX,");			// max(a, b)
				break;
			case 6:
				emitDataFile.print	("GF.FIF,");			// a ? b : c
				break;
			case 7:
				emitDataFile.print	("GF.FMOD,");			// sqrt(a^2+b^2+c^2)
				break;
			case 8:
				emitDataFile.print	("GF.FATAN2,");		// atan2(b,a)
				break;
			case 9:
				emitDataFile.print	("GF.FSIN,");			// a * sin(B pi/10800)
				break;
			case 10:
				emitDataFile.print	("GF.FCOS,");			// a * cos(B pi/10800)
				break;
			case 11:
				emitDataFile.print	("GF.FCOSATAN2,");		// a * cos(atan2(c,b))
				break;
			case 12:
				emitDataFile.print	("GF.FSINATAN2,");		// a * sin(atan2(c,b))
				break;
			case 13:
				emitDataFile.print	("GF.FSQRT,");			// sqrt(a)
				break;
			case 14:
				emitDataFile.print	("GF.FSUMANGLE,");
				break;
			case 15:
				emitDataFile.print	("GF.FELLIPSE,");		// a * sqrt(1-(b/c)^2)
				break;
			case 16:
				emitDataFile.print	("GF.FTAN,");			// a * tan(B pi/10800)
				break;
			case 17:
				emitDataFile.print	("GF.FVAL,");			// a
				break;
			case 18:
				emitDataFile.print	("GF.FADDDIV,");
				break;
			case 19:
				emitDataFile.print	("GF.FPIN,");			// pin(a, b, c)
				break;
			}
		}
		varEnd(emitFile, emitDataFile);
		varStart(emitFile, emitDataFile, className, "int  ", "sid" + sidNum + "Value    \t", varIx++);
		
		for (int j = 0; j < s.nGuides; j++)
		{
			if (j != 0 && j % 16 == 0)
				emitDataFile.print(SPLIT_LINE);

			int value	= s.guidesSG[j];
			// A flagged value of 320 or more is a named shape variable and is printed as its GV
			// constant. Flagged values below 320 are guide references and are printed as plain
			// numbers. For example, "width" becomes 322 and prints "GV.WIDTH,", while "@3" prints
			// "3,".
			if ((value & 0x10000000) != 0 && s.guidesValue[j] >= 320)
			{	
				switch (s.guidesValue[j])
				{
				case 320:
					emitDataFile.print("GV.XCENTER,");
					break;
				case 321:
					emitDataFile.print("GV.YCENTER,");
					break;
				case 322:
					emitDataFile.print("GV.WIDTH,");
					break;
				case 323:
					emitDataFile.print("GV.HEIGHT,");
					break;
				case 327:
					emitDataFile.print("GV.ADJUST0,");
					break;
				case 328:
					emitDataFile.print("GV.ADJUST1,");
					break;
				case 329:
					emitDataFile.print("GV.ADJUST2,");
					break;
				case 330:
					emitDataFile.print("GV.ADJUST3,");
					break;
				case 331:
					emitDataFile.print("GV.ADJUST4,");
					break;
				case 332:
					emitDataFile.print("GV.ADJUST5,");
					break;
				case 333:
					emitDataFile.print("GV.ADJUST6,");
					break;
				case 334:
					emitDataFile.print("GV.ADJUST7,");
					break;
				case 335:
					emitDataFile.print("GV.ADJUST8,");
					break;
				case 336:
					emitDataFile.print("GV.ADJUST9,");
					break;
				case 339:
					emitDataFile.print("GV.XLIMO,");
					break;
				case 340:
					emitDataFile.print("GV.YLIMO,");
					break;
				}
			}
			else
				emitDataFile.printf("%d,",new Integer(s.guidesValue[j]));
		}
		varEnd(emitFile, emitDataFile);
		varStart(emitFile, emitDataFile, className, "int  ", "sid" + sidNum + "Parameter1\t", varIx++);
		
		for (int j = 0; j < s.nGuides; j++)
		{
			if (j != 0 && j % 16 == 0)
				emitDataFile.print(SPLIT_LINE);

			int value	= s.guidesSG[j];
			// Same decoding as the value column, but keyed on the 0x20000000 flag and reading
			// par1.
			if ((value & 0x20000000) != 0 && s.guidesPar1[j] >= 320)
			{	
				switch (s.guidesPar1[j])
				{
				case 320:
					emitDataFile.print("GV.XCENTER,");
					break;
				case 321:
					emitDataFile.print("GV.YCENTER,");
					break;
				case 322:
					emitDataFile.print("GV.WIDTH,");
					break;
				case 323:
					emitDataFile.print("GV.HEIGHT,");
					break;
				case 327:
					emitDataFile.print("GV.ADJUST0,");
					break;
				case 328:
					emitDataFile.print("GV.ADJUST1,");
					break;
				case 329:
					emitDataFile.print("GV.ADJUST2,");
					break;
				case 330:
					emitDataFile.print("GV.ADJUST3,");
					break;
				case 331:
					emitDataFile.print("GV.ADJUST4,");
					break;
				case 332:
					emitDataFile.print("GV.ADJUST5,");
					break;
				case 333:
					emitDataFile.print("GV.ADJUST6,");
					break;
				case 334:
					emitDataFile.print("GV.ADJUST7,");
					break;
				case 335:
					emitDataFile.print("GV.ADJUST8,");
					break;
				case 336:
					emitDataFile.print("GV.ADJUST9,");
					break;
				case 339:
					emitDataFile.print("GV.XLIMO,");
					break;
				case 340:
					emitDataFile.print("GV.YLIMO,");
					break;
				}
			}
			else
				emitDataFile.printf("%d,",new Integer(s.guidesPar1[j]));
		}
		varEnd(emitFile, emitDataFile);
		varStart(emitFile, emitDataFile, className, "int  ", "sid" + sidNum + "Parameter2\t", varIx++);
		
		for (int j = 0; j < s.nGuides; j++)
		{
			if (j != 0 && j % 16 == 0)
				emitDataFile.print(SPLIT_LINE);

			int value	= s.guidesSG[j];
			// Same decoding again, keyed on the 0x40000000 flag and reading par2.
			if ((value & 0x40000000) != 0 && s.guidesPar2[j] >= 320)
			{	
				switch (s.guidesPar2[j])
				{
				case 320:
					emitDataFile.print("GV.XCENTER,");
					break;
				case 321:
					emitDataFile.print("GV.YCENTER,");
					break;
				case 322:
					emitDataFile.print("GV.WIDTH,");
					break;
				case 323:
					emitDataFile.print("GV.HEIGHT,");
					break;
				case 327:
					emitDataFile.print("GV.ADJUST0,");
					break;
				case 328:
					emitDataFile.print("GV.ADJUST1,");
					break;
				case 329:
					emitDataFile.print("GV.ADJUST2,");
					break;
				case 330:
					emitDataFile.print("GV.ADJUST3,");
					break;
				case 331:
					emitDataFile.print("GV.ADJUST4,");
					break;
				case 332:
					emitDataFile.print("GV.ADJUST5,");
					break;
				case 333:
					emitDataFile.print("GV.ADJUST6,");
					break;
				case 334:
					emitDataFile.print("GV.ADJUST7,");
					break;
				case 335:
					emitDataFile.print("GV.ADJUST8,");
					break;
				case 336:
					emitDataFile.print("GV.ADJUST9,");
					break;
				case 339:
					emitDataFile.print("GV.XLIMO,");
					break;
				case 340:
					emitDataFile.print("GV.YLIMO,");
					break;
				}
			}
			else
				emitDataFile.printf("%d,",new Integer(s.guidesPar2[j]));
		}
		varEnd(emitFile, emitDataFile);
		
	
		// write adjustments
		emitFile.println("\t\t\t// adjustments");
		// The ten adjustments are written as literal constructor arguments rather than as a
		// data-class array, five per printf.
		emitFile.printf ("\t\t\t%d,%d,%d,%d,%d,",
						new Integer(s.adjust1) ,new Integer(s.adjust2), new Integer(s.adjust3), new Integer(s.adjust4), new Integer(s.adjust5));
		emitFile.printf ("%d,%d,%d,%d,%d,\n",
						new Integer(s.adjust6), new Integer(s.adjust7), new Integer(s.adjust8), new Integer(s.adjust9), new Integer(s.adjust10));
	
		// write text boxes
		varStart(emitFile, emitDataFile, className, "int  ", "sid" + sidNum + "InscribeX\t", varIx++);
		
		for (int j = 0; j < s.nInscribe; j++)
		{
			int value	= s.inscribeX[j];
			if ((value & 0x8000000) != 0)
				emitDataFile.print("VT.G+");
			emitDataFile.printf("%d,", new Integer(value & 0xffff));
		}
		varEnd(emitFile, emitDataFile);
		varStart(emitFile, emitDataFile, className, "int  ", "sid" + sidNum + "InscribeY\t", varIx++);
		
		for (int j = 0; j < s.nInscribe; j++)
		{
			int value	= s.inscribeY[j];
			if ((value & 0x8000000) != 0)
				emitDataFile.print("VT.G+");
			emitDataFile.printf("%d,", new Integer(value & 0xffff));
		}
		varEnd(emitFile, emitDataFile);
	

		// write limos
		emitFile.print("\t\t\t// limos\n\t\t\t");
		// Limo coordinates are written inline as the last two constructor arguments, with the same
		// reference flag and 16-bit mask as the inscribe values.
		if ((s.xLimo & 0x8000000) != 0)
			emitFile.print("VT.G+");
		emitFile.printf("%d,", new Integer(s.xLimo & 0xffff));
		if ((s.yLimo & 0x8000000) != 0)
			emitFile.print("VT.G+");
		emitFile.printf("%d\n", new Integer(s.yLimo & 0xffff));
		// The trailing comma lets consecutive shapes and null entries form one array initializer.
		emitFile.println("\t\t),");
	}
	
	/**
	 * Parse an operator from the input line starting at the current index
	 * @return The operator's code or 127, if no operator could be parsed.
	 */
	private short getOp()
	{
		// Requires a non-space character ahead; single letters map directly to command codes, and
		// q, n, f, a and w start two-letter operators.
		while (line.charAt(ind) == ' ')
			ind++;

		char sub;
		switch (line.charAt(ind++))
		{
		case 'l':
			return 0;
		case 'c':
			return 1;
		case 'm':
			return 2;
		case 'x':
			return 3;
		case 'e':
			return 4;
		case 'r':
			return 10;
		case 'v':
			return 11;
		case 't':
			return 12;

		case 'q':
			// The second letter is consumed too, e.g. "qx" gives 27 and leaves ind after the 'x'.
			sub = line.charAt(ind++);
			switch (sub)
			{
			case 'x':
				return 27;
			case 'y':
				return 28;
			}
			break;
			
		case 'n':
			sub = line.charAt(ind++);
			switch (sub)
			{
			case 'f':
				return 30;
			case 's':
				return 31;
			}
			break;
			
		case 'f':
			sub = line.charAt(ind++);
			switch (sub)
			{
			case 'l':
				return 52;
			case 'k':
				return 53;
			case 'd':
				return 54;
			case 'c':
				return 55;
			}
			break;
			
		case 'a':
			sub = line.charAt(ind++);
			switch (sub)
			{
			case 'e':
				return 21;
			case 'l':
				return 22;
			case 't':
				return 23;
			case 'r':
				return 24;
			}
			break;
			
		case 'w':
			sub = line.charAt(ind++);
			switch (sub)
			{
			case 'a':
				return 25;
			case 'r':
				return 26;
			}
			break;
			
		}
		// Steps back one character so a digit or sign that is not an operator is left for getPar
		// to read as a parameter.
		ind--;
		return 127;
	}
	
	/**
	 * Parse a single parameter from the input line starting at the current index
	 * @return the parameter's value; references starting with '@' get the flag 0x08000000 added
	 */
	private int getPar()
	{
		// Reads either "@n", a reference that gets the 0x08000000 flag, or an optional '-'
		// followed by digits. A following ',' or ';' is consumed, so "-250," returns -250 with ind
		// after the comma. A space separator is left in place and skipped by the next call.
		boolean spec	= false;
		int value		= 0;
		int sign		= 1;
		char c;
	
		
		while (line.charAt(ind) == ' ')
			ind++;
		c = line.charAt(ind);

		if (c == '@')
		{
			ind++;
			spec	= true;
			while (ind < line.length())
			{
				c = line.charAt(ind);
				if ((c >= '0') && (c <= '9'))
				{
					value = value * 10 + (c - '0');
					ind++;
				}
				else
					break;
			}
		}
	
		else
		{
			if (c == '-')
			{
				sign = -1;
				ind++;
			}
			while (ind < line.length())
			{
				c = line.charAt(ind);
				if ((c >= '0') && (c <= '9'))
				{
					value = value * 10 + (c - '0');
					ind++;
				}
				else
					break;
			}
		}
		// c is the last character looked at; if the digits ran to the end of the line, c is a
		// digit and nothing more is consumed.
		if ((c == ',') || (c == ';'))
			ind++;

		// add sign
		value = value * sign;
	
		// shrink value range from -2^28 ... 2^28 to -2^27 ... 2^27 to make
		// space for variable flag
		if ((value > 0x7ffffff) || (spec && (value < 0)))
			System.out.printf("Too big parameter: %d!\n", new Integer(value));
		// The flag is added after the warning check, e.g. "@12" returns 0x0800000C.
		if (spec)
			value += 0x08000000;
		return value;
	}
	
	/**
	 * Parse a formula type (e.g. "sqrt") from the input line starting at the current index
	 * @return the formula type's code (e.g. 13 for "sqrt"), or 20 if unknown
	 */
	private short getGuide()
	{
		// Prefix tests run in a set order: "sumangle" is tried before "sum", "sinatan2" before
		// "sin" and "cosatan2" before "cos". Otherwise the shorter name would match first and
		// leave the rest of the word as a bogus argument.
		while (line.charAt(ind) == ' ')
			ind++;

		if (line.substring(ind).startsWith("sumangle"))
		{
			ind += 8;
			return 14;
		}

		else if (line.substring(ind).startsWith("sum"))
		{
			ind += 3;
			return 0;
		}
		else if (line.substring(ind).startsWith("prod"))
		{
			ind += 4;
			return 1;
		}
		else if (line.substring(ind).startsWith("mid"))
		{
			ind += 3;
			return 2;
		}
		else if (line.substring(ind).startsWith("abs"))
		{
			ind += 3;
			return 3;
		}
		else if (line.substring(ind).startsWith("min"))
		{
			ind += 3;
			return 4;
		}
		else if (line.substring(ind).startsWith("max"))
		{
			ind += 3;
			return 5;
		}
		else if (line.substring(ind).startsWith("if"))
		{
			ind += 2;
			return 6;
		}
		else if (line.substring(ind).startsWith("sqrt"))
		{
			ind += 4;
			return 13;
		}
		else if (line.substring(ind).startsWith("mod"))
		{
			ind += 3;
			return 7;
		}
		else if (line.substring(ind).startsWith("sinatan2"))
		{
			ind += 8;
			return 12;
		}
		else if (line.substring(ind).startsWith("sin"))
		{
			ind += 3;
			return 9;
		}
		else if (line.substring(ind).startsWith("cosatan2"))
		{
			ind += 8;
			return 11;
		}
		else if (line.substring(ind).startsWith("cos"))
		{
			ind += 3;
			return 10;
		}
		else if (line.substring(ind).startsWith("tan"))
		{
			ind += 3;
			return 16;
		}
		else if (line.substring(ind).startsWith("atan2"))
		{
			ind += 5;
			return 8;
		}
		else if (line.substring(ind).startsWith("ellipse"))
		{
			ind += 7;
			return 15;
		}
		else if (line.substring(ind).startsWith("val"))
		{
			ind += 3;
			return 17;
		}
		// An unknown name skips just one character and returns 20, which no case in the guide
		// switch handles.
		ind++;
		return 20;
	}
	
	/**
	 * Parse an AutoText Variable (e.g. "width") from the input line starting at the current index
	 * @return the variable's value; variables and references get the flag 0x08000000 added
	 */
	private int getVar()
	{
		// Guide arguments must be separated by spaces: this method skips only leading spaces and
		// never consumes a comma.
		int sign = 1;
		while (line.charAt(ind) == ' ')
			ind++;
	
		// Named variables map to fixed codes plus the flag: xcenter 320, ycenter 321, width 322,
		// height 323, xlimo 339, ylimo 340. generateShape prints these codes as the matching GV
		// constants.
		if (line.substring(ind).startsWith("width"))
		{
			ind += 5;
			return 322 + 0x08000000;
		}
		else if (line.substring(ind).startsWith("height"))
		{
			ind += 6;
			return 323 + 0x08000000;
		}
		else if (line.substring(ind).startsWith("xcenter"))
		{
			ind += 7;
			return 320 + 0x08000000;
		}
		else if (line.substring(ind).startsWith("ycenter"))
		{
			ind += 7;
			return 321 + 0x08000000;
		}
		else if (line.substring(ind).startsWith("xlimo"))
		{
			ind += 5;
			return 339 + 0x08000000;
		}
		else if (line.substring(ind).startsWith("ylimo"))
		{
			ind += 5;
			return 340 + 0x08000000;
		}
		
		else if (line.charAt(ind) == '#')
		{
			// adjustment value: 327 is the first one
			ind++;
			// Only a single digit is read after '#', so "#2" gives 329 (printed as GV.ADJUST2) and
			// "#12" would leave the '2' unread.
			int num = line.charAt(ind++) - '0';
			return 327 + num + 0x08000000;
		}
	
		else if (line.charAt(ind) == '@')
		{
			int value	= 0;
			ind++;
			while (ind < line.length())
			{
				char c = line.charAt(ind);
				if ((c >= '0') && (c <= '9'))
				{
					value = value * 10 + (c - '0');
					ind++;
				}
				else
					break;
			}
			// "@n" refers to guide n: the bare index plus the flag, which generateShape prints as
			// a plain number because it is below 320.
			return value + 0x08000000;
		}
	
		else {
			char c = line.charAt(ind);
			if (c == '-')
			{
				sign = -1;
				ind++;
				c = line.charAt(ind);
			}
			// A plain number carries no flag, so getArgs stores it as a literal; negatives keep
			// their sign.
			if ((c >= '0') && (c <= '9'))
			{
				int value = c - '0';
				ind++;
				while (ind < line.length())
				{
					c = line.charAt(ind);
					if ((c >= '0') && (c <= '9'))
					{
						value = value * 10 + (c - '0');
						ind++;
					}
					else
						break;
				}
	
				// shrink value range from -2^28 ... 2^28 to -2^27 ... 2^27 to make
				// space for variable flag
				if (value > 0x7ffffff)
					System.out.printf("Too big positive value in formula: %d!\n", new Integer(value));
				
				// add sign
				value = value * sign;
				return value;
			}
			// Any other character yields -1 without moving ind past it.
			System.out.printf("Incorrect guide parameter starting with %c at index=%d\n", new Character(c), new Integer(ind));
			return -1;
		}
	}
	
	/**
	 * Set the given formula's parameters
	 * @param shape	The shape's properties
	 * @param num		The number of parameters to be parsed
	 * @param ind		The index we are currently at
	 * @param guide	The guide we are currently parsing
	 */
	private void getArgs (GeometryProperties shape, int num, int ind, int guide)
	{
		// The ind parameter is the guide slot and hides the cursor field, but getVar still
		// advances the field. Each argument with flag bit 27 set (and not negative) sets the V, P1
		// or P2 bit in guidesSG and is stored without the flag. For example "prod @1 21600 #0"
		// gives SG = 1 + 0x10000000 + 0x40000000, value 1, par1 21600 and par2 327.
		int	var;
		shape.guidesSG[ind]			= guide;
		// Both parameters are cleared first, so formulas with fewer arguments leave 0 in the slots
		// they do not use.
		shape.guidesPar1[ind] = shape.guidesPar2[ind]						= 0;
		var								= getVar();
		if (var >= 0 &&(var & 0x8000000) != 0)
		{
			shape.guidesSG[ind]		+= 0x10000000;
			var							&= 0x7ffffff;
		}
		shape.guidesValue[ind]		= var;
		if (num == 1)
			return;
	
		var								= getVar();
		if (var >= 0 && (var & 0x8000000) != 0)
		{
			shape.guidesSG[ind]  += 0x20000000;
			var                  &= 0x7ffffff;
		}
		shape.guidesPar1[ind]		= var;
		if (num == 2)
			return;
	
		var								= getVar();
		if (var >= 0 && (var & 0x8000000) != 0)
		{
			shape.guidesSG[ind] += 0x40000000;
			var                    &= 0x7ffffff;
		}
		shape.guidesPar2[ind]		= var;
	}
	
	/**
	 * This is the main entry point into the generator main routine.
	 */
	public static void main(String[] args) 
	{
		// Runs the whole generation once, reading ShapeDefs.txt and overwriting the generated
		// files in the package directory.
		ShapeGenerator generator = new ShapeGenerator();
		generator.generateShapes();
	}

}
