/*
 * Static helpers: path and classpath separators and the user's working and home directories, read
 * once from system properties at class load; first-letter capitalization; wildcard-to-regex
 * conversion; and appending one Vector to another.
 */
package com.syvinex.zmps.util;

import java.util.Vector;

public class Util {

    public final static String _fs_ = System.getProperty("file.separator");
    /**
     * Picks ":" when the file separator is "/" and ";" otherwise.
     */
    public final static String _ps_ = _fs_.equals("/") ? ":" : ";";
    public final static String userDir = System.getProperty("user.dir");
    public final static String userHome = System.getProperty("user.home");

    /**
     * An empty string makes charAt(0) throw, and null throws too.
     */
    static public String capitalize( String s ) {
        return Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    /**
     * Example: "a*.t?t" becomes "a.*\.t.t", since "*" gives ".*", "?" gives "." and the dot is
     * escaped.
     */
    static public String getWildcardRE( String wildcard ) {
        final StringBuffer re = new StringBuffer( wildcard.length() );
        for( int wildIndex = 0; wildIndex < wildcard.length(); wildIndex++ ) {
            final char ch = wildcard.charAt(wildIndex);
            switch( ch ) {
                case '*': re.append( ".*" );
                    break;
                case '?': re.append( "." );
                    break;
                case '\\':
                case '+':
                case '|':
                case '(':
                case ')':
                case '.':
                case '[':
                    // regex metacharacter: escape it, then fall through to append it literally
                    re.append( '\\' );
                default:
                    re.append( ch );
            }
        }
        return re.toString();
    }
    
    /**
     * Appends each element of inList to the end of inVect in order, keeping duplicates and leaving
     * inList unchanged.
     */
    static public void insertList(Vector inList, Vector inVect) {
        for (int counter = 0; counter < inList.size(); counter++) {
            Object o = inList.elementAt(counter);
            inVect.addElement(o);
        }
    }
}
