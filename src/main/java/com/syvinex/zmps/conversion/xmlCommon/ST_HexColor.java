/*
 * Stores a color as 0-255 red, green and blue channels plus an "auto" flag. parseColor turns hex
 * or named text into the packed 0xBBGGRR form that setColor(int) splits and getInt rebuilds, so
 * red is the low byte. darken and lighten rescale the channels in place, and the string-and-base
 * constructor uses them for values such as "darken(n)".
 */
package com.syvinex.zmps.conversion.xmlCommon;

public class ST_HexColor {
	public int r = 0, g = 0, b = 0;
	public boolean autoColor = false;

	public ST_HexColor() {
		super();
	}

	public ST_HexColor(String val) {
		setColor(val);
	}

	public static ST_HexColor fromValue(String value) {
		return new ST_HexColor(value);
	}

	public ST_HexColor(String val, int rgbBase) {
		autoColor = val.equals("auto");

		if (autoColor == false) {
			int rgbVal = parseColor(val);

			if (rgbVal < 0) {
				// Text that parseColor rejects is read as darken(n) or lighten(n) applied to
				// rgbBase; any other text leaves black, and a non-numeric n makes Integer.parseInt
				// throw.
				int p, oparenIndex = val.indexOf('(') + 1;

				if (oparenIndex > 0) {
					int cparenIndex = val.indexOf(')', oparenIndex);

					if (cparenIndex > oparenIndex) {
						p = Integer.parseInt(val.substring(oparenIndex,
								cparenIndex));

						if (val.contains("darken")) {
							setColor(rgbBase);
							darken(p);
						} else if (val.contains("lighten")) {
							setColor(rgbBase);
							lighten(p);
						}
					}
				}
			} else {
				setColor(rgbVal);
			}
		}
	}

	public ST_HexColor(boolean autoValue) {
		autoColor = autoValue;
	}

	public ST_HexColor(int r, int g, int b) {
		this.r = r & 0xFF;
		this.g = g & 0xFF;
		this.b = b & 0xFF;
	}

	public ST_HexColor(String r, String g, String b) {
		this.r = Integer.parseInt(r) & 0xFF;
		this.g = Integer.parseInt(g) & 0xFF;
		this.b = Integer.parseInt(b) & 0xFF;
	}

	public ST_HexColor(int rgb) {
		setColor(rgb);
	}

	public final void setColor(int rgb) {
		r = rgb & 0xFF;
		g = (rgb & 0xFF00) >> 8;
		b = (rgb & 0xFF0000) >> 16;
	}

	public final void setColor(String val) {
		autoColor = val.equals("auto");

		if (autoColor == false) {
			int rgbVal = parseColor(val);

			// Only a positive result is applied, so black, empty and unrecognised text all keep
			// the current channels.
			if (rgbVal > 0) {
				setColor(rgbVal);
			}

		}
	}

	public final void darken(int amount) {
		if (amount < 0 || amount > 255)
			return;

		// Scales each channel by amount/255: red 200 with amount 128 gives 25600/255 = 100.
		r = (r * amount) / 255;
		g = (g * amount) / 255;
		b = (b * amount) / 255;
	}

	public int getInt() {
		// -1 marks auto; channels of 0-255 never pack to it.
		return autoColor ? -1 : r | (g << 8) | (b << 16);
	}

	public final void lighten(int amount) {
		if (amount < 0 || amount > 255)
			return;

		// Moves each channel toward 255: red 100 with amount 128 gives 255 - 19840/255 = 255 - 77
		// = 178.
		r = 255 - ((255 - r) * amount) / 255;
		g = 255 - ((255 - g) * amount) / 255;
		b = 255 - ((255 - b) * amount) / 255;
	}

	/*
	 * Parses a hex or named color into 0xBBGGRR; returns -1 when the
	 * color is not recognised and 0 for a null or empty string.
	 */
	public static int parseColor(String color) {
		int c, chIndex, rgbVal = -1;

		if (color == null || color.length() == 0)
			return 0;

		// Non-hex text is matched by substring in the order below, so "navyblue" gives navy.
		if (color.matches("^#?[0-9A-Fa-f]{3,6}(\\s*\\[[0-9]*\\])*")) {
			// Starts one before the first digit, skipping a '#'; the loop stops at any non-hex
			// character, such as a "[n]" suffix.
			chIndex = color.charAt(0) == '#' ? 0 : -1;
			while (++chIndex < color.length()) {
				c = color.charAt(chIndex);
				c = Character.toLowerCase(c);

				if (Character.isDigit(c)) {
					// Starting from -1 leaves high bits set, which the repacking below masks off.
					rgbVal <<= 4;
					rgbVal += c - '0';
				} else if (c >= 'a' && c <= 'f') {
					rgbVal <<= 4;
					rgbVal += 10 + (c - 'a');
				} else {
					break;
				}
			}

			// A '#' with three digits ends at index 4, and each digit is doubled: "#abc" becomes
			// 0xaabbcc.
			if (chIndex == 4) {
				rgbVal =
						((rgbVal << 8) & 0xF0000) | ((rgbVal << 4) & 0xF00)
								| (rgbVal & 0xF);
				rgbVal |= rgbVal << 4;
			}

			// Swaps the written RRGGBB order into 0xBBGGRR: "#FF8000" becomes 0x0080FF, red 255 in
			// the low byte.
			rgbVal =
					((rgbVal & 0xFF) << 16) | (rgbVal & 0xFF00)
							| ((rgbVal >> 16) & 0xFF);
		} else if (color.contains("black")) {
			rgbVal = 0x00000000;
		} else if (color.contains("silver")) {
			rgbVal = 0x00c0c0c0;
		} else if (color.contains("gray")) {
			rgbVal = 0x00808080;
		} else if (color.contains("white")) {
			rgbVal = 0x00ffffff;
		} else if (color.contains("maroon")) {
			rgbVal = 0x00000080;
		} else if (color.contains("red")) {
			rgbVal = 0x000000ff;
		} else if (color.contains("purple")) {
			rgbVal = 0x00800080;
		} else if (color.contains("fuchsia")) {
			rgbVal = 0x00ff00ff;
		} else if (color.contains("green")) {
			rgbVal = 0x00008000;
		} else if (color.contains("lime")) {
			rgbVal = 0x0000ff00;
		} else if (color.contains("olive")) {
			rgbVal = 0x00008080;
		} else if (color.contains("yellow")) {
			rgbVal = 0x0000ffff;
		} else if (color.contains("navy")) {
			rgbVal = 0x00800000;
		} else if (color.contains("blue")) {
			rgbVal = 0x00ff0000;
		} else if (color.contains("teal")) {
			rgbVal = 0x00808000;
		} else if (color.contains("aqua")) {
			rgbVal = 0x00ffff00;
		}

		return rgbVal;
	}
}
