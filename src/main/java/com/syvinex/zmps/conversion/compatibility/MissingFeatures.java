package com.syvinex.zmps.conversion.compatibility;

import com.syvinex.zmps.conversion.Log;

/*
 * MissingFeatures log missing features : counts that clients (like filter or emitter) provide.
 */
public class MissingFeatures
{
	/**
	 * Fixed capacity. A registration beyond 20 clients throws ArrayIndexOutOfBoundsException.
	 */
	static final int MAXCLIENTS = 20; // maximum number of registered clients
	
	static class MFDetail {
		public int counts[];
		public String names[];
		
		private MFDetail() {
			// no default construction
		}
		
		/**
		 * Stores the caller's name array itself, not a copy, and makes one zeroed counter for each
		 * name.
		 */
		public MFDetail(String missing_features[]) {
			int i;
			names = missing_features;
			i =  missing_features.length;
			counts = new int[i];
			while (i-->0)
				counts[i] = 0;
		}
	}
	
	static MFDetail [] mfDetail = new MFDetail[MAXCLIENTS];
	
	static int clients = 0; // number of registered clients.
	
	/**
	 * initializes.
	 */
	public static void init() {
		// Drops all registrations. Counter arrays that clients already hold stop being reported.
		for (int i=0; i<MAXCLIENTS; i++)
			mfDetail[i] = null;
		clients = 0;
	}
	
	/**
	 * Resets all registered counts to zero.
	 */
	public static void reset() {
		// Zeroes the counters in place, so arrays already returned to clients keep working.
		for (int i=0; i<MAXCLIENTS; i++) {
			MFDetail mfd = mfDetail[i];
			if (mfd != null) {
				for (int j=0; j<mfDetail[i].counts.length; j++)
					mfd.counts[j] = 0;
			}
		}
	}
	
	/**
	 * This function can be called to register a set of counters and their names that get counted in your client code.
	 * Declare an array of counter names with strings being suitable short, and prefixed with one word tag that categorizes it.
	 * <p>
	 * When a missing feature comes up in your processing, you can simply increment its counter.
	 * @return an array of counts, you can access these from your client, initialized 0.
	 */
	public static int [] registerUnimplemented(String [] missing_features)
	{
		// The returned array is the live counter storage. A client increments its elements
		// directly, and the index of each counter matches its position in missing_features.
		mfDetail[clients] = new MFDetail(missing_features);
		return mfDetail[clients++].counts;
	}
	
	/**
 	 * Logs the nonzero counts of all clients.
 	 * It does not reset the counts.
	 */
	public static void reportAll()
	{
		boolean summary = true;
		
		for (int c=0; c<clients; c++) {
			for (int i=0; i<mfDetail[c].counts.length; i++) {
				int count = mfDetail[c].counts[i];
				if (count != 0) {
					if (summary) {
						Log.logPrintf(1, "!!! Missing Features and Occurences:\n");
						summary = false;
					}
					// The name is concatenated into the format string, so a '%' in a name would be
					// read as a format specifier.
					Log.logPrintf(1, "  "+mfDetail[c].names[i]+": %d\n", count);
				}
			}
		}
	}
};
