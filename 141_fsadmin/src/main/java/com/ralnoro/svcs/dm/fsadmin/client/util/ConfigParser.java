package com.ralnoro.svcs.dm.fsadmin.client.util;

import com.ralnoro.svcs.dm.fsadmin.client.model.ConfigKeyValue;
import com.ralnoro.svcs.dm.fsadmin.client.model.ConfigValue;
import com.ralnoro.svcs.dm.fsadmin.client.model.IConfigKeyValue;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *  |------------|    |----------------------|    |-------------------------------|
 *  |            |    |                      |    | KeyValue  Key    Value        |
 *  | Config     |--->| List<IConfigKeyValue>|--->| structure of the config info  |
 *  | string     |    |                      |    |                               |
 *  |            |    |----------------------|    |-------------------------------|
 *  |------------|  
 *  
 *   Usage:
 *     ConfigParser parser = new ConfigParser();
 *     parser.parse( configStr );
 *     List<IConfigKeyValue> config = parser.getResults();
 */
public class ConfigParser {
  private static final String REGEX_COLLAPSE_WHITESPACE = "\\s+";

  /**
   * Group 1 is the key, made of word characters. Group 2 is everything after an optional '=' up to
   * the end of input, across newlines. Because '=' is optional, "KEY VALUE" also matches.
   * "DRIVER=BASE; X=1" gives the key DRIVER and the value "BASE; X=1".
   */
  private static final String REGEX_ASSIGNMENT = "(?s)\\s*([\\w\\d]+)\\s*=?\\s*(.*)\\z(?-s)";
  
  // Separators are...
  //  * whitespace, comma, or semicolon surrounded by optional whitespace 
  private static final String REGEX_SEPARATOR = "\\s*(?:,|;|\\s)\\s*";
  
  private static final int CHAR_FANCY_SINGLE_QUOTE = 8217; // just here for readability

  /**
   * Stays null until parse or parseMultipleDelim runs. Each call replaces it, so one instance must
   * not serve concurrent parses.
   */
  private List<IConfigKeyValue> results = null;
  
  private Pattern _assignmentPattern = Pattern.compile(REGEX_ASSIGNMENT);
  
  private Pattern _separatorPattern = Pattern.compile(REGEX_SEPARATOR);
  
  public List<IConfigKeyValue> getResults() {
    return results;
  }

  /**
   * A null configStr gives an empty list, not null. If an exception is thrown, results keeps the
   * entries added before the failure.
   */
  public void parse(String configStr) throws BadFormatDataException {
    results = new ArrayList<IConfigKeyValue>();
    parseMultiDelim(configStr, results);
  }
  
  public void parseMultipleDelim(String configStr) throws BadFormatDataException {
    results = new ArrayList<IConfigKeyValue>();
    parseMultiDelim(configStr, results);
  }

  /**
   * Parses the string. 
   */
  private void parseMultiDelim(String configStr,List<IConfigKeyValue> parsedItems) throws BadFormatDataException {
    String[] keyValPair;
    String key;
    String val;

    if (configStr == null) {
      return;
    }
    // Whitespace runs are collapsed everywhere, including inside quotes, so 'a  b' is read as 'a
    // b' and newlines become spaces.
    String tempConfigStr = configStr.replaceAll(REGEX_COLLAPSE_WHITESPACE, " ");
    // Each pass consumes one key and its value, then continues on the remainder. Whitespace-only
    // input fails the assignment match and throws.
    while (tempConfigStr.length() > 0) {
      // Split into key and value.
      Matcher assignmentMatcher = _assignmentPattern.matcher(tempConfigStr);
      boolean matchFound = assignmentMatcher.matches();
      
      keyValPair = null;
      // groupCount is fixed at 2 by the pattern, so only matchFound decides which branch runs.
      if (matchFound && assignmentMatcher.groupCount() == 2) 
      {
        keyValPair = new String[2];
        keyValPair[0] = assignmentMatcher.group(1);
        keyValPair[1] = assignmentMatcher.group(2);
      }
      else {
        keyValPair = new String[1];
        keyValPair[0] = tempConfigStr;
      }

      if (keyValPair.length != 2) {
        throw new BadFormatDataException("Invalid format.  Missing '='.",
            tempConfigStr);
      }

      key = keyValPair[0].trim();
      val = keyValPair[1].trim();
      // If the val has a '(' then it is part of a sub-list.
      // Find the accompanying close paren and create a KeyValue list.
      {
        // The entry is added before its value is parsed, so a later exception leaves it in the
        // list with an incomplete value.
        IConfigKeyValue keyVal = new ConfigKeyValue();
        keyVal.setName(key);
        keyVal.setValue(new ConfigValue());
        parsedItems.add(keyVal);
        int valLen = val.length();
        // A value starting with '(' is a nested list. A lone "(" falls through and is stored as a
        // plain value.
        if (valLen > 1 && val.charAt(0) == '(') 
        {
            // Nested parens are counted. In "(A=1,B=(C=2)),D=3", endIndex is 12, the list is
            // "A=1,B=(C=2)", and parsing continues at "D=3".
            int endIndex = findMatchingDelim(val, 0, '(', ')');
            if (endIndex > 0) {
                String listStr = val.substring(1, endIndex).trim();
                if (endIndex + 1 < valLen) {
                    // Continue with what follows the closing paren.
                    tempConfigStr = val.substring(endIndex + 1);
                    tempConfigStr = removeLeadingDelimiters( tempConfigStr );
                }
                else {
                    tempConfigStr = "";
                }
                // Recursion.
                keyVal.getValue().setValues(new ArrayList<IConfigKeyValue>());
                parseMultiDelim(listStr, keyVal.getValue().getValues());
            } else {
                // Only an unclosed '(' throws. An unclosed quote is stored as the whole remaining
                // value.
                throw new BadFormatDataException(
                        "Invalid format.  Unclosed parentheses.", tempConfigStr);
            }
        }
        else 
        {
            //next identify if this is a single or multiple delimiter
            if (val.length()>0)
            {
                // A quoted value keeps its quotes. A value in braces loses both braces, so
                // "{BASE};X=1" gives BASE and then X=1.
                char firstChar = val.charAt( 0 );
                boolean keepRightDelim = true;
                boolean keepLeftDelim = true;
                        //the delimit will be this for the else
                        char delim=' ';
                        if (firstChar == '"') 
                        {
                            delim = '"';
                        }
                        else if (firstChar == '\'') 
                        {
                            delim = '\'';
                        }
                        else if (firstChar == '{') 
                        {
                            delim = '}';
                            keepRightDelim = false;
                            keepLeftDelim= false;
                        }
                        else if (firstChar == '`') 
                        {
                            delim = '`';
                        }
                        else if (firstChar == CHAR_FANCY_SINGLE_QUOTE) 
                        {
                            delim = (char)CHAR_FANCY_SINGLE_QUOTE;
                        }
                        
                        int delimIndex = -1;
                        if (delim == ' ')
                        {
                            // An unquoted value ends at the first whitespace, comma or semicolon.
                            // If there is none, it runs to the end of input.
                            delimIndex = findDelim(val, 0);
                            keepRightDelim = false;
                            //the string ends here
                        }
                        else
                        {
                            //find matching
                            delimIndex = findMatchingDelim( val, 0, firstChar, delim );
                        }
                        String[] valAndRemainder;
                        // -1 means no separator or closing delimiter was found. The whole val then
                        // becomes the value, and parsing stops.
                        if (delimIndex>=0)
                        {
                            int rightEndPosition = 0;
                            int leftEndPosition = 0;
                            if (keepRightDelim)
                            {
                                ++rightEndPosition;
                            }
                            if (!keepLeftDelim)
                            {
                                ++leftEndPosition;
                            }
                            String delimitedVal   =  val.substring( leftEndPosition, delimIndex+rightEndPosition ).trim(); //get the value included str
                            String remainder = "";
                            // For quotes, the one character right after the closing quote is
                            // skipped as the separator. "'a b',X=1" gives 'a b' and then X=1.
                            if (delimIndex+1+rightEndPosition < val.length())
                            {
                                remainder = val.substring( delimIndex+1+rightEndPosition ); //get the rest
                            }
                            remainder = removeLeadingDelimiters( remainder );
                            valAndRemainder = new String[2];
                            valAndRemainder[0] = delimitedVal;
                            valAndRemainder[1] = remainder;                             
                        }
                        else
                        {
                          valAndRemainder = new String[1];
                          valAndRemainder[0] = val;
                        }
                        String valueToSet = valAndRemainder[0].trim();
                        
                        keyVal.getValue().setValue( valueToSet.trim() );
                        String remainingConfigStr = "";
                        if (valAndRemainder.length>1)
                        {
                            remainingConfigStr = valAndRemainder[1].trim();
                        }
                        
                        // Prepare for the next pass.
                        tempConfigStr = remainingConfigStr;
                }
                else
                {
                    // val runs to the end of input, so an empty value can only be the last one.
                    keyVal.getValue().setValue( "" );
                    tempConfigStr = "";
                }
        }
      }
    }
    return;
  }
  
  /**
   * Returns the start of the first separator run at or after startIndex, or -1.
   */
  private int findDelim( String str, int startIndex ) 
  {
      int             delimIndex = -1;
      
      Matcher delimMatcher = _separatorPattern.matcher(str);
      boolean isMatched = delimMatcher.find( startIndex );
      if (isMatched)
      {
          delimIndex = delimMatcher.start();
      }
      return delimIndex;
  } 
  
  
  
  /**
   * Removes a leading delimiter from the string.  This does a 
   * regex solution to find an optional comma or semicolon surrounded by
   * spaces at the beginning.
   * @param str String to work on.
   * @return String with the removal completed.
   */
  private static String removeLeadingDelimiters( String str ) 
  {
      // Strips leading whitespace and at most one comma or semicolon, so " ;, X" becomes ", X".
      return str.replaceAll( "^\\s*(;|,)?\\s*", "" );
  }
  
  /**
   * Removes specified characters at the end of the string.
   * @param str String to work on.
   * @return String with the removal completed.
   */
  private static String removeTrailingDelimiters( String str ) 
  {
      String result = null;
      result = str.replaceAll( "\\s*(;|,)?\\s*$", "" );
      
      return result;
  }
  
  /**
   * Splits the supplied string into two at the position specified by severIndex.
   * @param stringToSever - the string to split
   * @param severIndex - the index at which to split the string
   * @return two strings in the front and back of this string
   */
  private static String[] severString( String stringToSever, int severIndex )
  {
      String[] severed = null;
      
      //only split if we have meaningful in a substring.
      if ( severIndex>0 && severIndex<stringToSever.length())
      {
          severed = new String[2];
          severed[0] =  stringToSever.substring( 0, severIndex );
          severed[1] =  stringToSever.substring( severIndex+1 );
      }
      else
      {
          severed = new String[1];
          severed[0] = stringToSever;
      }
      return severed;
  }
  
  private static boolean isStringDelimiter( char whichChar )
  {
      boolean isDelim = false;
      
      // Parentheses are not in this set, so they are never checked for doubling or escaping.
      if (whichChar =='\'' || whichChar =='"' || whichChar =='`' || whichChar =='}' || whichChar =='{') 
      {
          isDelim = true;
      }
      return isDelim;
  }
  
  /**
   * Checks whether the character at the given index is escaped by the
   * preceding character.
   * @param contextString
   * @param escapeChar
   * @param index
   * @return true if the character is escaped
   */
  private static boolean isEscaped( String contextString, char escapeChar, int index )
  {
      boolean result = false;
      
      if (index>=1)
      {
          char previousChar = contextString.charAt( index-1 );
          if (previousChar == escapeChar)
          {
              //duplicate number of previous chars to see if not escaped itself
              if (!isEscaped( contextString, escapeChar, index-1 ))
              {
                  result = true;
              }
          }
      }
      return result;
  }
  
  /**
   * True when the next character equals subjectChar. The last index always gives false.
   */
  private static boolean isEscaping( String contextString, char subjectChar, int index )
  {
      boolean result = false;
      
      if (index>=0 && index < contextString.length()-1)
      {
          char nextChar = contextString.charAt( index+1 );
          if (nextChar == subjectChar)
          {
              result = true;
          }
      }
      return result;
  }
  
  /**
   * Finds the index of the matching delimiter.
   * @param searchStr - the string containing the delimiters
   * @param openDelimIndex - the index of the open delimiter in the string.
   * @param closeDelim - it is possible to call the method where the delimiters 
   * (open'(' and close')') are different or the same characters.
   * @return the index of the matching close delimiter, or -1 if none is found
   */
  private static int findMatchingDelim( String searchStr, int openDelimIndex, char openDelim, char closeDelim )
  {
      int index = -1;
      int nStartIndex = openDelimIndex;
      int nOpenCount = 0;
      // nOpenCount tracks nested opens, and a close matches only when it is zero.
      int nCurrentIndex = nStartIndex+1; //there can not be another open paren
                                                //until after the first has been found
      int nSearchStrLen = searchStr.length();
      while ((nCurrentIndex<nSearchStrLen)) 
      {
          char curChar = searchStr.charAt( nCurrentIndex );
          // Within a list, a quoted value is skipped whole so parentheses inside it are not counted.
          if (openDelim == '(' && (curChar == '"' || curChar == '\'' || curChar == '`' || curChar == CHAR_FANCY_SINGLE_QUOTE)
                  && (searchStr.charAt( nCurrentIndex-1 ) == '=' || Character.isWhitespace( searchStr.charAt( nCurrentIndex-1 ) )))
          {
              int quoteEnd = findMatchingDelim( searchStr, nCurrentIndex, curChar, curChar );
              if (quoteEnd > 0)
              {
                  nCurrentIndex = quoteEnd + 1;
                  continue;
              }
          }
          boolean isOpenDelim = (curChar == openDelim);
          boolean isEscaped = false;
          boolean isEscaping = false;
          
          // Opens of quotes, braces, or identical open and close chars are never counted, so
          // braces do not nest: "{a{b}c}" closes at index 4.
          if (isOpenDelim && (isStringDelimiter(curChar) || openDelim==closeDelim))
          {
              isOpenDelim = false;            
          }
          if (isOpenDelim)
          {
              if (isStringDelimiter(curChar))
              {
                  isEscaped = isEscaped(searchStr, curChar, nCurrentIndex);
                  isEscaping = isEscaping( searchStr, curChar, nCurrentIndex );
              }
              if (!isEscaped && !isEscaping)
              {
                  ++nOpenCount;
              }
          }
          else if (curChar == closeDelim)
          {
              if (isStringDelimiter( curChar ))
              {
                  // A doubled close delimiter, as in '' or }}, is skipped as a literal rather than
                  // taken as the match.
                  isEscaped = nCurrentIndex > nStartIndex + 1 && isEscaped(searchStr, curChar, nCurrentIndex);
                  isEscaping = isEscaping( searchStr, curChar, nCurrentIndex );
              }
            
              if (!isEscaped && !isEscaping)
              {
                  if (nOpenCount==0)
                  {
                    index = nCurrentIndex;
                    break;
                  }
                  else
                  {              
                      --nOpenCount;
                  }
              }
          }
          ++nCurrentIndex;
      }
      return index;
  }
  
}
