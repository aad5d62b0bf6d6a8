package com.syvinex.java.util;

public class Format {

	private static class Param {
		private int i;
		private double d;
		private String s = "";
		final static String sFloatFormat = "%f";

		Param() {
		}

		String intToString(char pad, int len, int radix) {
			return Integer.toString(i, radix);
		}

		String doubleToString(char pad, int len, int precision) {
			String ans = String.format(sFloatFormat, new Double(d)); // 6
																		// chars
																		// after
																		// the
																		// decimal
																		// point
			if (precision < 0)
				precision = 14;

			if (precision >= 0) {
				int pi = ans.indexOf('.');
				if (pi > 0 && (pi + 1 + precision) < ans.length())
					ans = ans.substring(0, pi + 1 + precision);
			}
			return ans;
		}

		String myString(int len) {
			return s;
		}
	};

	private Param[] params = new Param[10]; // 10 Params enough?

	private int pcount = 0;

	private static char charAt(String s, int k) {
		return k < s.length() ? s.charAt(k) : '\0';
	}

	public void add(int i) {
		Param p = new Param();
		p.i = i;
		params[pcount++] = p;
	}

	public void add(double d) {
		Param p = new Param();
		p.d = d;
		params[pcount++] = p;
	}

	public void add(String s) {
		Param p = new Param();
		p.s = s;
		params[pcount++] = p;
	}

	/**
	 * 
	 * @param format
	 *            a subset of C-like formatting strings including %Nd %0Nd %Nx
	 *            %0Nx %N.Mf %0N.Mf %s %0s where %N minimum integer length %0N
	 *            pad with zero
	 */
	// ** This method will not work in every case for % formatting, but
	// ** it works well for this subset. For general-purchase, you should
	// ** replace it.
	public String convert(String format) {
		int pi = 0; // Param index
		StringBuffer ans = new StringBuffer();
		int i = 0; // Index in format String
		while (i < format.length()) {
			int j = i; // local index
			char c = format.charAt(j++);
			if (c == '%') {
				char pad = ' ';
				int len = -1;
				int precision = -1;
				char type = '?'; // 's', 'd', 'x' or 'f'

				c = charAt(format, j++);
				if (c == '0') { // zero-filled integers
					pad = c; // ** Not fully implemented
					c = charAt(format, j++);
				}
				if (c >= '0' && c <= '9') { // length
					len = c - '0';
					c = charAt(format, j++);
				}
				if (c == '.') {
					c = charAt(format, j++);
					if (c >= '0' && c <= '9') {
						precision = c - '0';
						c = charAt(format, j++);
					}
				}
				if (c == 's' || c == 'd' || c == 'x' || c == 'f') {
					type = c;
					if (pi < pcount) {
						final Param prm = params[pi++];
						String str = "";
						switch (type) {
						case 's':
							str = prm.myString(len);
							break;
						case 'd':
							str = prm.intToString(pad, len, 10);
							break;
						case 'x':
							str = prm.intToString(pad, len, 16);
							break;
						case 'f':
							str = prm.doubleToString(pad, len, precision);
							break;
						default:
							break;
						}
						ans.append(str);
						i = j;
						continue;
					}
				}
			}
			// Any bad formats are just copied as is. Accepted formats are
			// deleted
			// Anything else gets copied
			c = format.charAt(i++);
			ans.append(c);
		}
		return ans.toString();
	}

	public String parseWord(String inString) {
		int i, len; i = len = 0;
		boolean done;
		done = false;
		String aString = "";

		if (inString != null)
			len = inString.length();
		while (i < len && !done) {
			char c = inString.charAt(i);
			if (c == ' ' || c == '\u000b')
				aString += inString.charAt(i++);
			else
				done = true;
		}

		done = false;
		while (i < len && !done) {
			char c = inString.charAt(i);
			if (c == ' ' || c == '\u000b')
				done = true;
			else
				aString += inString.charAt(i++);
		}

		return aString;

	}

	public int trailingSpaces(String aString) {
		int count = 0;
		int i = aString.length();
		boolean done = false;
		char aChar;
		while (i > 0 && !done) {

			aChar = aString.charAt(i - 1);
			if (aChar == ' ') {
				count++;
			} else
				break;
			i--;
		}
		return count;
	}

	public int leadingSpaces(String aString) {
		int count = 0;
		char aChar;

		int i = 0;
		boolean done = false;
		while (i < aString.length() && !done) {
			aChar = aString.charAt(i);
			if (aChar == ' ') {
				count++;
			} else
				break;
			i++;
		}
		return count;
	}

	public static void main(String[] args) {
		Format ff = new Format();
		ff.add(101.0);
		ff.add(77);
		ff.add("foo");
		String str = ff.convert("aa%06.2fbb aa%4dbb aa%sbb aa%06.2fbb aa%4qbb\n");
		System.out.printf("Got: %s\n", str);
	}
}
