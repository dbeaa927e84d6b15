package com.ralnoro.dm.datadirector.util;

import com.ralnoro.svcs.dm.shared.util.CSVParserUtil;

import java.util.Random;

import org.apache.commons.lang.StringUtils;

public class MiscUtils {
    
	/**
	 * The double backslash keeps the escape as literal text (backslash, 001) rather than the
	 * control character itself.
	 */
	public static final String HIVE_FIELD_TERMINATOR = "\\001";
	CSVParserUtil parser = new CSVParserUtil();
	
    public String generateRandomAlpha( int length ) {
        StringBuilder randomString = new StringBuilder();
        Random rand = new Random();
        
        for( int i = 0; i < length; i++ ) {
            String randomChar = "";
            // Values 0 to 25 map to 'A' to 'Z', and 26 to 51 map to 'a' to 'z'; for example, 30
            // gives 97 + 4 = 101, which is 'e'.
            int myRandom = rand.nextInt( 52 );
            int asciiValue = 65; // ascii code for uppercase A
            if( myRandom >= 26 ) {
                asciiValue = 97 + myRandom - 26; // ascii code for lowercase a - 26 plus the random number
            } else {
                asciiValue = 65 + myRandom; // ascii code for uppercase A plus the random number 
            }
            randomChar = Character.toString( (char)asciiValue );
            randomString.append( randomChar );
        }
        return randomString.toString();
    }
    
    /**
     * Get the hive equivalent of the passed in token
     */
    public String getHiveDelimiterFromToken( String delimiterToken ) {
        String retval = null;
        // Null or empty tokens return null, and so does "hive". Tab, space and ';' become
        // backslash-octal text (011 = 9, 040 = 32, 073 = 59). ";" is matched case-sensitively, and
        // unknown tokens pass through unchanged.
        if( StringUtils.isNotEmpty( delimiterToken ) ) {
            //
            // i'm not sure whether hive can have null delimiters.  in any case tolerate this by doing so.
            //
            if( delimiterToken.equalsIgnoreCase("hive")) {
                retval = null;
            } else if( delimiterToken.equalsIgnoreCase("comma")) {
                retval = ",";
            } else if( delimiterToken.equalsIgnoreCase("tab")) {
                retval = "\\011";
            } else if( delimiterToken.equalsIgnoreCase("space")) {
                retval = "\\040";
            } else if( delimiterToken.equals(";")) {
            	retval = "\\073";
            } else {
                retval = delimiterToken;
            }
        }
        return retval;
    }
    
    /**
     * Map a delimiter token to its delimiter using the CSV parser.
     */
	public String getDelimiterFromToken(String delimiterToken){        
		return parser.getDelimiterFromToken(delimiterToken);
	}
	
}
