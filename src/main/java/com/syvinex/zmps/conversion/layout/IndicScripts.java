/*
 * Reorders and substitutes Devanagari characters (U+0900 to U+097F), choosing behaviour from the
 * requested target font name in TextProperties. indicShapingEngine scans the input one character
 * at a time with up to two characters of lookahead. It uses small predicates to classify code
 * points and helper methods to build replacement characters. Sign swapping applies only for two
 * named fonts, and half, full and ligature substitutions apply only for a third, so the same input
 * can shape differently depending on the font.
 */
package com.syvinex.zmps.conversion.layout;

 /**
 * Shapes Devanagari text: repositions non spacing signs relative to their
 * consonants and, for supported fonts, maps characters to font specific
 * code points.
 */

public class IndicScripts {


	/**
	 *
	 * This method is the shaping engine for Indic script. This method takes a string and
	 * returns the shaped string where the non spacing signs are correctly positioned
	 * in respect to matching consonant. It also includes font specific changes for a given string.
	 */

    static String indicShapingEngine(String in, TextProperties textProps){

		String out = in;
		boolean apply = false;
		int len = in.length();
		int i=0;
		char c,nextChar=0,nextCharPlus=0;
		boolean applied;
		boolean isAkhandForm;
		char newChar;
		boolean addSignNukta;
		boolean addSignVirama;
		boolean addDottedCir;
		// signs
		char signNukta = 0x093c;
		char signVirama = 0x094d;

		// Text with no Devanagari character is returned as is and textProps is not touched;
		// otherwise containsHindi is set as a side effect.
		for(i =0; i < in.length(); i++){
			if(charIsIndicScript(in.charAt(i))) {
				apply = true;
				break;
			}
		}

		if(!apply) return in;

		textProps.containsHindi = true;

		out = "";
		// Each pass writes output for the character at i and may advance i past characters it
		// consumed, so out can be shorter or longer than in.
		for(i =0 ;i <len ;i++) {
			c = in.charAt(i);
			newChar= c;
			nextChar = 0;
			nextCharPlus = 0;
			applied = false;
			addDottedCir=true;
			addSignNukta=false;
			addSignVirama = false;
			isAkhandForm = false;

			if(i+1 <len ) {
				nextChar = in.charAt(i+1);
				// A consonant followed by U+093F is written with the sign first and both
				// characters consumed, so U+0915 U+093F becomes U+093F U+0915.
				if (isConsonant(c) && isVowelLeftMatra(nextChar)) {
					out += nextChar;
					out += c;
					i++;
					applied = true;
					addDottedCir = false;
				}else if (swapChar(textProps , nextChar) && ((nonSpacingSigns(c) && isBindu(nextChar)) || (!nonSpacingSigns(c) && nonSpacingSigns(nextChar) && !isVowelLeftMatra(c)  && !isVowelRightMatra(c)))){ //sup non spacing
					out += nextChar;
					out += c;
					i++;
					applied = true;
					addDottedCir=false;
				}

				/*begin checking before*/
               if (i >=1) {
					char prevChar = in.charAt(i-1);
                    if(((anyNonSpacingSign(c) && !anyNonSpacingSign(nextChar)) || (!anyNonSpacingSign(c) && anyNonSpacingSign(nextChar)) || (isConsonant(prevChar) && anyNonSpacingSign(c))) && !isDigits(nextChar)) {
						addDottedCir = false;
                    }
               }
			}
			//apply dottedCircle
    		if(((i<len) && addDottedCir && anyNonSpacingSign(nextChar)) || (isDigits(nextChar))) {
	    		if (nonSpacingSigns(c) || isVowelLeftMatra(c) || isVowelRightMatra(c)) {
	    			out += applyDottedCircle(c);
					applied = true;
	    		}
			}

			if(isFontSupported(textProps)) {
    			// A ligature needs two more characters, so it is tried only while i + 2 is inside
    			// the string.
    			if (i + 2 <len){
    				nextCharPlus = in.charAt(i+2);
					if (newChar != switchToAkhandForm(newChar, nextChar, nextCharPlus, textProps)){
    					isAkhandForm = true;
					}
				}

    			if (!isAkhandForm){
    				// U+0929 and U+0934 are split into their base letter plus a trailing nukta
    				// U+093C.
    				addSignNukta = !applied && isAlveolar(newChar);
    				newChar = switchFullForm(newChar);

    				// A consonant followed by a virama is replaced by its half form and the virama
    				// is consumed. U+091B has no half form entry, so it stays and the virama is
    				// written back after it.
    				if (isConsonant(newChar) && isVirama(nextChar)) {
    					newChar = setDevanagariHalfForm(newChar, textProps);
						addSignVirama = addViramaAfter(newChar);
						i++;
					}
				}
				// The ligature replaces c and the two characters after it, so i advances by two.
				if (isAkhandForm){
    				newChar = switchToAkhandForm(newChar, nextChar, nextCharPlus, textProps);
					i=i+2;
				}
			}
			// applied means the character was already written by a reorder or dotted circle step.
			if(!applied) out+= newChar ;
			if(addSignNukta) out += signNukta;
			if(addSignVirama) out += signVirama;
		}
		return out;
	}

	/**
	 *
	 * @param c char
	 * @return boolean
	 */
	private static boolean charIsIndicScript(int c) {
		boolean isDevanagari = false;
		if(c>=0x0900 && c<= 0x097f) { isDevanagari = true; }
		return isDevanagari;
	}

	/**
	 * @param c char
	 */
	private static boolean isConsonant(int c) {
		boolean isConst = false;
		if((c>=0x0915) && (c<=0x0939)) {isConst = true;}
		return isConst;

	}

	private static boolean isBindu(int c) {
		boolean isBinduSign = false;
		if((c>=0x0900) && (c<=0x0902)) {isBinduSign = true;}
		return isBinduSign;
	}
	private static boolean isVirama(int c) {
		boolean isViramaSign = false;
		if(c==0x094D) {isViramaSign = true;}
		return isViramaSign;
	}
	private static boolean nonSpacingSigns(int c) {
		boolean isNonSpacing = false;
		if (((c>=0x0900) && (c<=0x0903)) || ((c>=0x0941) && (c<=0x0948)) || (c==0x094D) || (c>=0x0951 && c<=0x0957) || (c==0x093A) || (c==0x093C)){isNonSpacing = true;}
		return isNonSpacing;

	}


	private static boolean isVowelLeftMatra(int c) {
		boolean isLeftVowel = false;
		if(c==0x093f) {isLeftVowel = true;}
		return isLeftVowel;

	}
	private static boolean isVowelRightMatra(int c) {
		boolean isRightVowel = false;
		if((c==0x0940) || (c==0x093B) || (c==0x093E) || ((c>=0x0949) && (c<=0x94C))) {isRightVowel = true;}
		return isRightVowel;
	}


	private static boolean anyNonSpacingSign(int c) {
		boolean isAnyNonSpacing = false;
		if(nonSpacingSigns(c) || isVowelLeftMatra(c) || isVowelRightMatra(c)) {isAnyNonSpacing = true;}
		return isAnyNonSpacing;

	}


	/**
	 * @param c char
	 */
	private static boolean isDigits(int c) {
		boolean isDigits = false;
		if(c>=0x0966 && (c<=0x096F)) {isDigits = true;}
		return isDigits;

	}


	private static boolean isAlveolar(int c) {
		boolean isDravidianAlveolar = false;
		if(c==0x0929|| c==0x0934) {isDravidianAlveolar = true;}
		return isDravidianAlveolar;
	}

	private static boolean addViramaAfter(int c) {
		if (c==0x091B) {return true;}
		return false;
	}


	private static char switchFullForm(char requestedUni) {
		char out = requestedUni;
		switch(requestedUni) {
			case 0x0929 /* NNNA */ : out = 0x0928; break;
			case 0x0934 /*LLLA */  : out = 0x0933; break;
		}
		return out;
	}

	/**
	 * Only for the supported font: U+0915 virama U+0937 and U+091C virama U+091E each map to one
	 * private use character. Anything else returns newChar unchanged, which is how the caller
	 * detects that no ligature applies.
	 */
	private static char switchToAkhandForm(char newChar, char nextChar, char nextCharPlus, TextProperties textProps) {
		char out = newChar;

		if(!isFontSupported(textProps)) return out;

		if(isVirama(nextChar)) {
			if (newChar== 0x0915 && nextCharPlus==0x0937) {out = 0xf026;}
			if (newChar== 0x091C && nextCharPlus==0x091E) {out = 0xf027;}
		}
		return out;
	}

	/**
	 * The left-side vowel sign stays before the circle; every other sign follows the circle.
	 */
	private static String applyDottedCircle(char requestedUni) {
		char addChar = requestedUni;
		char dottedCir = 0x25CC;
		String addString = "";
		if(isVowelLeftMatra(addChar)){
			addString += addChar;
			addString += dottedCir;
		}	else  {
			addString += dottedCir;
			addString += addChar;
		}
		return addString;
	}


	/**
	 *
	 * @param requestedUni char
	 * @param textProps TextProperties
	 * @return char
	 */
	private static char setDevanagariHalfForm(char requestedUni, TextProperties textProps) {
		char out = requestedUni;

		if(!isFontSupported(textProps)) return out;

		// Consonants missing from this table, such as U+091B, come back unchanged; U+0929 and
		// U+0934 share the targets of U+0928 and U+0933.
		switch(requestedUni) {
			case 0x0915 /*KKKA */           : out = 0xF000; break;
			case 0x0916 /* KKHHA */  		: out = 0xF001; break;
			case 0x0917 /*GGA */   		    : out = 0xF002; break;
			case 0x0918 /*GGHHA*/    	    : out = 0xF003; break;
			case 0x0919 /*NGNGA/NGA */      : out = 0xF004; break;
			case 0x091A /* CCA */  		    : out = 0xf005; break;
			case 0x091C /* JJA */           : out = 0xf007; break;
			case 0x091D /* JJHHA */         : out = 0xf008; break;
			case 0x091E /* NGNHA*/   		: out = 0xf009; break;
			case 0x091F /* TTTA */  		    : out = 0xf00a; break;
			case 0x0920 /* TTTHHA */ 		: out = 0xf00b; break;
			case 0x0921 /* DDDA */  		    : out = 0xf00c; break;
			case 0x0922 /* DDDHHA */  		: out = 0xf00d; break;
			case 0x0923 /* NNNNA/NANA */    : out = 0xf00e; break;
			case 0x0924 /* TTA */           : out = 0xf00f; break;
			case 0x0925 /* TTHHA */  		: out = 0xf010; break;
			case 0x0926 /* DDA */ 		    : out = 0xf011; break;
			case 0x0927 /* DDHHA */ 		: out = 0xf012; break;
			case 0x0928 /* NNA */        	: out = 0xf013; break;
			case 0x0929 /* NNNA */ 		    : out = 0xf013; break;
			case 0x092A /* PPA */  		    : out = 0xf015; break;
			case 0x092B /* PPHHA */         : out = 0xf016; break;
			case 0x092C /* BBA */   		: out = 0xf017; break;
			case 0x092D /* BBHHA */  		: out = 0xf018; break;
			case 0x092E /* MMA */           : out = 0xf019; break;
			case 0x092F /* YYA */ 		    : out = 0xf01a; break;
			case 0x0930 /* RRA */    		: out = 0xf01b; break;
			case 0x0931 /* RRDDA */ 		    : out = 0xf01c; break;
			case 0x0932 /* LLA */        	: out = 0xf01d; break;
			case 0x0933 /* LLLA */ 		: out = 0xf01e; break;
			case 0x0934 /* LLLA */ 		: out = 0xf01e; break;
			case 0x0935 /* VVA */  	    	: out = 0xf020; break;
			case 0x0936 /* SSHA */          : out = 0xf021; break;
			case 0x0937 /* SSA */   		: out = 0xf022; break;
			case 0x0938 /* SA */        	: out = 0xf023; break;
			case 0x0939 /* HHA */          	: out = 0xf024; break;
		}
		return out;
	}

	private static  boolean swapChar(TextProperties textProps, int c) {
		// True only when c is a non-spacing sign and the target font is one of the two listed
		// names.
		if(!nonSpacingSigns(c)) return false;
		boolean swap = false;
		String targetFont = textProps.getRequestedTargetFontName();

		if(targetFont.equals("Aparajita") || targetFont.equals("Kokila")) {swap = true;}
		return swap;
	}

    private static boolean isFontSupported(TextProperties textProps){
		// only this target font gets the private use half and akhand forms
        boolean supported = false;

		String targetFont = textProps.getRequestedTargetFontName();

		if(targetFont.equals("Mangal")) {
            supported = true;
        }				
        return supported;
	}
}
