/*
 * Writes PostScript that marks animated shapes, and dumps a timing part to disk, but does either
 * only when DOSettings.emitAnimation is set. emitHeader emits a prologue that defines 'shape' and
 * 'timing' procedures. These either call the printer's systemdict versions or fall back to running
 * the shape once and discarding its argument. For each animated shape, emitShapeStart opens a
 * dictionary holding ID, GroupID, a bounding box and optional paragraph boxes, then opens a
 * procedure brace. The shape's drawing code follows, and emitShapeEnd closes the brace and invokes
 * 'shape'. The header must come before any shape so that 'shape' is defined when it runs.
 */
package com.syvinex.zmps.conversion.pptx;

import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.OPC.IOpcPart;
import com.syvinex.zmps.conversion.emitterapi.IEmitter;
import com.syvinex.zmps.conversion.layout.Coords;
import com.syvinex.zmps.conversion.layout.DrawingProperties;
import com.syvinex.zmps.conversion.parserx.ParseDrawingsX;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Animation related code
 */
public class AnimationX {

	static void emitHeader(IEmitter emitter_ps) {
		if (DOSettings.emitAnimation)
		{
			Log.logPrintf(10, "Animate Header\n");
			emitter_ps.comment("Animate Header");
			
			// do_animations is defined only when not already defined. A caller can therefore set
			// it to false beforehand to force animations off, and the final block then replaces
			// both procedures with the single-run versions.
			String AnimationHeader =
				"% Start of DO animation header\n" +
			"% If this file is sent to a printer that defines 'shape' in systemdict,\n" +
			"% define a 'shape' procedure in userdict that lets do_animations turn\n" +
			"% animation processing on or off.\n" +
			"% If this file file is sent to a printer that does not define 'shape'\n" +
			"% in systemdict, define a 'shape' procedure that pops the dictionary\n" +
			"% and runs the procedure exactly once.\n" +
			"/do_animations where { pop } { /do_animations true def } def\n" +
			"systemdict /shape known\n" +
			"{\n" +
			      "    /shape { do_animations { systemdict /shape get exec } { exch pop gsave newpath exec grestore } ifelse } def\n" +
			"}\n" +
			"{\n" +
			   "    /shape { exch pop gsave newpath exec grestore } def\n" +
			"}\n" +
			"ifelse\n" +
			"systemdict /timing known\n" +
			"{\n" +
			   "    /timing { do_animations { systemdict /timing get exec } { pop } ifelse } def\n" +
			"}\n" +
			"{\n" +
			   "    /timing { pop } def\n" +
			"}\n" +
			"ifelse\n" +
			"% If do_animations is still undefined, we support animations\n" +
			"% and are not forcing them off, so set do_animations to TRUE.\n" +
			"/do_animations where { pop } { /do_animations true def } ifelse\n" +
			"% If we are not doing animations, we define a dummy 'timing'\n" +
			"% procedure that pops and ignores its argument, and a 'shape'\n" +
			"% procedure that executes the animated element exactly once.\n" +
			"do_animations not {\n" +
			"    /timing { pop } def\n" +
			"    /shape   { exch pop gsave newpath exec grestore } \n" +
			"} if\n" +
			"% End of DO animation header\n";			
			emitter_ps.printRaw(AnimationHeader);
		}
	}
	
	/**
	 * Copies the whole timing part into a file in the working directory, named after the last
	 * segment of the part name. It notes the file's canonical path in a PostScript comment; no
	 * PostScript is generated from the part's content.
	 */
	static void emitTiming(IOpcPart part, IEmitter emitter_ps) {
		if (DOSettings.emitAnimation)
		{
			InputStream dumper = part.getPartInputStream();
			OutputStream os = null;
		
			try
			{
				// The part is read to its end, so the buffer holds exactly the bytes of the part.
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				byte[] chunk = new byte[8192];
				int n;
				while ((n = dumper.read(chunk, 0, chunk.length)) != -1)
				{
					bos.write(chunk, 0, n);
				}
				byte[] buf = bos.toByteArray();
				
				int len = buf.length;
				// Setting the reference to null tells the error handler that the input stream is
				// already closed.
				dumper.close();
				dumper = null;
				String path = part.getName();
				// For a part name "/ppt/slides/slide1.xml" the file is "slide1.xml"; a name with
				// no slash is used whole.
				int i = path.lastIndexOf('/');
				String file;
				if (i >= 0)
				{
					file = path.substring(i+1);
				}
				else
				{
					file = path;
				}
				// write the file to the current directory
				File of = new File(file);
				os = new FileOutputStream(of);
				String cp = of.getCanonicalPath();
				
				Log.logPrintf(1, "Dumping XML to file %s\n", 
						cp);
				emitter_ps.comment("Animate Timing " + cp);		

				// An empty part still creates an empty file, because the stream was opened above.
				if (len > 0)
				{
					os.write(buf);
				}
				os.close();
			}
			catch(IOException e)
			{
				// Any I/O error ends the dump silently. Whichever streams are still open are
				// closed, and errors from closing them are ignored.
				if (dumper != null)
				{
					try { dumper.close(); }
					catch(IOException e1) {}
				}
				if (os != null)
				{
					try { os.close(); }
					catch(IOException e2) {}
				}				
			}		
		}
	}

	public static void emitShapeStart(DrawingProperties dp, IEmitter emitter_ps) 
	{
		if (DOSettings.emitAnimation) 
		{
			// A negative spid marks a shape that is not animated, and no output is made for it.
			if (dp.animationSpid >= 0) 
			{
				// If the shape is rotated then allow 1st rotation to get 
				// a possible non rotated Ext, Off.
				// Emit to animation file.
				Coords leftTop = new Coords(dp.getNonRotatedScaledLeft(), dp.getNonRotatedScaledTop());
				Coords rightBot = new Coords(dp.getNonRotatedScaledRight(), dp.getNonRotatedScaledBottom());
				dp.calcRotatedShapeBounds(leftTop, rightBot, true, true); 
				
				// Grow the bounds by the line width
				int left = (int) (leftTop.x - dp.line.lineWidth/1270.0);
				// The line width is divided by 1270 to pad the box on every side. The y values are
				// negated because the output y axis points the other way. Example: leftTop.y 100
				// and lineWidth 12700 give top = -(100 - 10) = -90.
				int top = (int) -(leftTop.y - dp.line.lineWidth/1270.0); // y axis is flipped
				int right = (int) (rightBot.x + dp.line.lineWidth/1270.0);
				int bottom = (int) -(rightBot.y + dp.line.lineWidth/1270.0);
				Log.logPrintf(10, "Animate Start Spid %d\n", dp.animationSpid);
				emitter_ps.comment("Animate Group Id " + dp.animationGroupId);
				emitter_ps.comment("Animate Start Spid " + dp.animationSpid);
				// BBox is written as left, bottom, right, top, using the negated y values computed
				// above.
				String shapeBBOx = "% Create the 'shape' dictionary\n"+
					"<<\n" +
					"    /ID " + dp.animationSpid + "\n" +
					"    /GroupID " + dp.animationGroupId + "\n" + 
					"    /BBox [ " + left + " " + bottom + " " + right + " " + top +
					" ]\n";
					emitter_ps.printRaw(shapeBBOx);
					
					// A TextBBoxArray is written for each txBoxBArray entry that has this spid and
					// sendTB set. Each array lists [paraId left bottom right top] for the
					// paragraphs of this shape on this slide, with y negated as above.
					if (dp.txBoxBArray != null) {
						for (int i = 0; i < dp.txBoxBArray.size(); i++) {
			
							SendTxBBoxArry send = (SendTxBBoxArry) dp.txBoxBArray.get(i);
							
							if (dp.animationSpid == send.spid && send.sendTB) {
								emitter_ps.printRaw("    /TextBBoxArray\n");
								emitter_ps.printRaw("    [\n");
			
								if (dp.paragraphList != null) {
									for (int x = 0; x < dp.paragraphList.size(); x++) {
										
										ParseDrawingsX.AnimateParagraph ppr = (ParseDrawingsX.AnimateParagraph) dp.paragraphList.get(x);
			
										if (ppr.phId == dp.animationSpid && ppr.slideNumber == dp.slideNumber) {
											emitter_ps.printRaw("     [ "+ppr.paraId+" "+ ppr.ppLeft + " " + -ppr.ppBottom + " " + ppr.ppRight + " " + -ppr.ppTop + " ]" + " "+"\n");
										}
									}
								}					
								emitter_ps.printRaw("    ]\n");
							}
						}
					}
				// The dictionary is closed and a procedure brace is left open. emitShapeEnd must
				// close it after the shape's drawing code.
				emitter_ps.printRaw(">>\n% Create the 'shape' procedure\n{\n");
			}
		}
	}
	
	public static void emitShapeEnd(DrawingProperties dp, IEmitter emitter_ps)
	{
		if (DOSettings.emitAnimation)
		{
			if (dp.animationSpid >= 0)
			{
				Log.logPrintf(10, "Animate End Spid %d\n", dp.animationSpid);
				emitter_ps.comment("Animate End Spid " + dp.animationSpid);				
				// Closes the brace opened by emitShapeStart, so both calls must be made for the
				// same animated shapes, in that order.
				String pathForm = "}\n" +
				"% Run the 'shape' operator\n" +
				"shape\n";
				emitter_ps.printRaw(pathForm);
				
				// Image bytes are written only when the buffer exists and its size is positive,
				// and are followed by a '>' character.
				if (dp.animatedImageBuf != null) {
					if (dp.animatedImageSize > 0) {
						emitter_ps.imageBytes(dp.animatedImageBuf, dp.animatedImageSize);
						emitter_ps.printRaw(">\n");
					}
				}
			}
		}
	}
}
