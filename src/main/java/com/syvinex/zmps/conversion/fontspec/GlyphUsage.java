package com.syvinex.zmps.conversion.fontspec;

import com.syvinex.java.util.SeekableInput;
import com.syvinex.zmps.conversion.DOSettings;
import com.syvinex.zmps.conversion.Log;
import com.syvinex.zmps.conversion.emitter.Encoding;
import com.syvinex.zmps.conversion.emitter.FontCodings;
import com.syvinex.zmps.conversion.emitter.FontMetrics;
import com.syvinex.zmps.conversion.emitter.PSTargetFontStyle;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

/**
 * Reports which glyphs each group of bundled TrueType fonts covers,
 * beyond those covered by the earlier groups.
 */
public class GlyphUsage{
	/**
	 * A group of Glyph usages, ready to report on or merge with
	 * another group.
	 */
	private class GlyphGroup{
		/**
		 * Glyph counts per block of 256 contiguous code points,
		 * and per code point.
		 */
		private int[] blockRefs=new int[1<<14];
		/**
		 * 1<<22 code points divided by 256 per block gives the 1<<14 block counters; code points
		 * at or above 1<<22 would overflow these arrays.
		 */
		private int[] glyphRefs=new int[1<<22];
		void report(String[] gList,GlyphGroup before){
			int totSz=0;
			for(int i=0;i<gList.length;i++){
				String ttfName=gList[i];
				String fileName=ttfName;
				// strip the collection index, e.g. uming.ttc#1
				int fontIndex=ttfName.indexOf('#');
				if(fontIndex!=-1){
					fileName=fileName.substring(0,fontIndex);
				}
				InputStream is;
				// The same resource is opened twice: one stream only for its byte size, the other
				// seekable stream for header parsing.
				is=DOSettings.getResourceAsStream("fonts/TrueType/"+fileName,true);
				SeekableInput si=SeekableInput.openResource("fonts/TrueType/"+fileName,true);
				try{
					int sz=is.available();
					Log.logPrintf(1,"  File %s",ttfName);
					Log.logPrintf(1," sz=%d bytes\n",sz);
					totSz+=sz;

					PSTargetFontStyle tfs=new PSTargetFontStyle(new FontCodings(),new FontMetrics());
					TTFHeader ttfh=new TTFHeader(ttfName,si,"",
							tfs,
							new Encoding(),
							new Vector<String>()/*warnredundantCodings*/);
					// here, ttfh.fontCodings includes char coverage.
					int nSegs=ttfh.fontCodings.mapSources32.length;
					for(int s=0;s<nSegs;s++){
						int uni=ttfh.fontCodings.mapSources32[s];
						int ct=ttfh.fontCodings.mapCounts32[s];
						for(int j=0;j<ct;j++){
							// Each cmap segment covers ct consecutive code points starting at uni.
							blockRefs[uni/256]++;
							glyphRefs[uni]++;
							uni++;
						}
					}
				}catch(IOException e){
					Log.logPrintf(1,"  Can't find file %s\n",ttfName);
				}
			}
			Log.logPrintf(1,"    total sz=%d bytes\n",totSz);
			printTable(before);
		}
		/**
		 * Print out the Blocks table.
		 * @param before -- reduce glyphRefs to glyphs not seen before otherwise.
		 */
		void printTable(GlyphGroup before){
			Log.logPrintf(1,"Glyphs:\n");
			int nGlyphs=0;
			for(int i=0;i<blockRefs.length;i++){
				boolean rpt=false;
				int bct=blockRefs[i];
				if(bct>0){
					// the block has some glyphs.
					for(int j=0;j<256;j++){
						int gct=glyphRefs[256*i+j];
						// A glyph counted in an earlier group is treated as absent, so only newly
						// covered glyphs are reported and counted.
						if(before!=null){
							if(before.glyphRefs[256*i+j]>0){
								// we've seen this glyph in a previous group.
								gct=0;
							}
						}
						if(gct>0){
							// the block has a glyph not seen before.
							rpt=true;
							break;
						}
					}
				}
				if(rpt){
					Log.logPrintf(1,"  %3Xxx:",i);
					int start=-1;
					// compress output
					for(int j=0;j<256;j++){
						int gct=glyphRefs[256*i+j];
						if(before!=null){
							if(before.glyphRefs[256*i+j]>0){
								// we've seen this glyph in a previous group.
								gct=0;
							}
						}
						if(gct>0){
							nGlyphs++;
						}
						if(gct==0&&start!=-1){
							// end of a single glyph or a contiguous range of glyphs.
							if(start<j-1){
								Log.logPrintf(1," %x-%x",start,j-1);
							}else{
								Log.logPrintf(1," %x",j-1);
							}
							start=-1;
						}
						if(gct>0&&start==-1){
							// start of a possible contiguous range.
							start=j;
						}
					}
					// maybe we fell out still inside a range.
					if(start!=-1){
						// A run still open at the end of the block ends at 255.
						if(start<255){
							Log.logPrintf(1," %x-%x",start,255);
						}else{
							Log.logPrintf(1," %x",255);
						}
						start=-1;
					}
					Log.logPrintf(1,"\n");
				}
			}
			Log.logPrintf(1,"     total %d glyphs\n",nGlyphs);
		}
		/**
		 * Add the counts from one group to another group.
		 * @param before -- the GlyphGroup to add.
		 */
		void merge(GlyphGroup before){
			for(int i=0;i<blockRefs.length;i++){
				blockRefs[i]+=before.blockRefs[i];
			}
			for(int i=0;i<glyphRefs.length;i++){
				glyphRefs[i]+=before.glyphRefs[i];
			}
		}
	}
	String[] group1={
			"CSR/WinBats.ttf",
			"WebPics.ttf",
			"DejaVuSans_0.ttf"
	};
	String[] group2={
			"DroidSansFull.ttf"
	};
	String[] group3={
			"uming.ttc#1",
			"ukai.ttc#1",
	};
	void report(){
		Log.logPrintf(1,"Group 1:\n");
		GlyphGroup gg1=new GlyphGroup();
		gg1.report(group1,null);
		Log.logPrintf(1,"Group 2 additional:\n");
		GlyphGroup gg2=new GlyphGroup();
		gg2.report(group2,gg1);
		// gg2 absorbs gg1's counts after its report, so that group 3 is compared against
		// everything in groups 1 and 2.
		gg2.merge(gg1);
		Log.logPrintf(1,"Group 3 additional:\n");
		GlyphGroup gg3=new GlyphGroup();
		gg3.report(group3,gg2);
	}
	/**
	 * Arguments, when given, replace the three groups: each a comma-separated list of font files
	 * under fonts/TrueType/ on the class path, e.g. DejaVuSans_0.ttf,WebPics.ttf.
	 */
	public static void main(String[] args) {
		Log.setStream(System.out);
		GlyphUsage gu=new GlyphUsage();
		if(args.length>0){
			gu.group1=args[0].split(",");
			gu.group2=args.length>1?args[1].split(","):new String[0];
			gu.group3=args.length>2?args[2].split(","):new String[0];
		}
		gu.report();
	}

}
