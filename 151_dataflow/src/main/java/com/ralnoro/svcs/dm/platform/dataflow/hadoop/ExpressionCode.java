package com.ralnoro.svcs.dm.platform.dataflow.hadoop;

import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ExpressionCode contains a lookup table that maps the predicate name to the correct dfData code
 * that will be used in the data flow execution.
 * There may be more than one dfData program needed when string comparisons have be done in a case-sensitive
 * and case in-sensitive manor.
 * There are a few things that need to be taken care of in the code.  These are substituted by name and
 * replaced based on the correct predicate being used.
 *   %%FIELD%%       - This will contain the field name.  It may also contain multiple fields
 *   %%VALUE1%%      - This will contain the first value specified in the predicate
 *   %%VALUE2%%      - This will contain the second value specified in the predicate
 *   %%LIST%%        - This will contain a list of values.  In dfData these are just a
 *                       comma-delimited string surrounded by double-quotes.
 *   %%LIKE%%        - This will contain a quoted regex string created from a LIKE or NOT LIKE predicate
 *   %%VARIABLE%%    - This is name of a variable that is created in the pre-expression
 */
public class ExpressionCode {
  private static Logger mLogger = LoggerFactory.getLogger(ExpressionCode.class);

  /**
   * Filled once in the static block and never changed afterwards. Lookups by predicate type are
   * case-sensitive.
   */
  private static final HashMap<String, ExpressionItem> mItems;
  
  static final String REPLACE_FIELD           = "%%FIELD%%";
  static final String REPLACE_VALUE1          = "%%VALUE1%%";
  static final String REPLACE_VALUE2          = "%%VALUE2%%";
  static final String REPLACE_LIST            = "%%LIST%%";
  static final String REPLACE_LIKE            = "%%LIKE%%";
  static final String REPLACE_VARIALBE        = "%%VARIABLE%%";

  /**
   * Expression item contains the string version of the expression as well as any 'initialization'
   * expression that needs to be made
   */
  private static class ExpressionItem {
    final String mType;
    final int mNumOperands;
    final String mPreExpressionBase;
    final String mExpressionBase;
    final String mExpressionString;
    final String mExpressionStringIgnoreCase;
    final String mExpressionDate;

    /**
     * num_operands is the second argument even though it is assigned last. When the string,
     * ignore-case or date form is null, getExpression falls back to the base form.
     */
    ExpressionItem(String type, int num_operands, String preExpressionBase, String expressionBase, String expressionString, String expressionStringIgnoreCase, String expressionDate) {
      mType = type;
      mPreExpressionBase = preExpressionBase;
      mExpressionBase = expressionBase;
      mExpressionString = expressionString;
      mExpressionStringIgnoreCase = expressionStringIgnoreCase;
      mExpressionDate = expressionDate;
      mNumOperands = num_operands;
    }

  }

  static {
    
    HashMap<String, ExpressionItem> local_map = new HashMap<String, ExpressionItem>();
    
    // Container entries hold only a joining operator ("" for Parens) and no field template. Null
    // checks and containers take no operand.
    local_map.put("Parens",                 new ExpressionItem("Parens"                 , 0, null, "", null, null, null));
    local_map.put("AllOf",                  new ExpressionItem("AllOf"                  , 0, null, " AND ", null, null, null));
    local_map.put("AnyOf",                  new ExpressionItem("AnyOf"                  , 0, null, " OR ", null, null, null));
    local_map.put("IsNull",                 new ExpressionItem("IsNull"                 , 0, null, "isnull(`" + REPLACE_FIELD + "`) == true", null, null, null));
    local_map.put("IsNotNull",              new ExpressionItem("IsNotNull"              , 0, null, "isnull(`" + REPLACE_FIELD + "`) == false", null, null, null));
    local_map.put("IsMissing",              new ExpressionItem("IsMissing"              , 0, null, "isnull(`" + REPLACE_FIELD + "`) == true", null, null, null));
    local_map.put("IsNotMissing",           new ExpressionItem("IsNotMissing"           , 0, null, "isnull(`" + REPLACE_FIELD + "`) == false", null, null, null));
    // The ignore-case form upper-cases the field but not %%LIST%%, so it only matches list values
    // that are already upper case.
    local_map.put("In",                     new ExpressionItem("In"                     , 1, null, "inlist(`" + REPLACE_FIELD + "`, " + REPLACE_LIST + ") == true", null, "inlist(upper(`" + REPLACE_FIELD + "`), " + REPLACE_LIST + ") == true", null));
    local_map.put("NotIn",                  new ExpressionItem("NotIn"                  , 1, null, "inlist(`" + REPLACE_FIELD + "`, " + REPLACE_LIST + ") == false", null, "inlist(upper(`" + REPLACE_FIELD + "`), " + REPLACE_LIST + ") == false", null));
    // The date form compares floor of the field, which drops any fractional part. The two string
    // forms differ only in compare's last argument.
    local_map.put("IsEqual",                new ExpressionItem("IsEqual"                , 1, null, "`" + REPLACE_FIELD + "` == " + REPLACE_VALUE1 , "compare(`" + REPLACE_FIELD + "`, " + REPLACE_VALUE1 + ", false) == 0", "compare(`" + REPLACE_FIELD + "`, " + REPLACE_VALUE1 + ", true) == 0", "floor(`" + REPLACE_FIELD + "`) == " + REPLACE_VALUE1
                                                                                                                                                                                                                                                               ));
    local_map.put("IsNotEqual",             new ExpressionItem("IsNotEqual"             , 1, null, "`" + REPLACE_FIELD + "` != " + REPLACE_VALUE1 , "compare(`" + REPLACE_FIELD + "`, " + REPLACE_VALUE1 + ", false) != 0", "compare(`" + REPLACE_FIELD + "`, " + REPLACE_VALUE1 + ", true) != 0", "floor(`" + REPLACE_FIELD + "`) != " + REPLACE_VALUE1
                                                                                                                                                                                                                                                               ));
    local_map.put("IsGreaterThan",          new ExpressionItem("IsGreaterThan"          , 1, null, "`"  + REPLACE_FIELD + "` > " + REPLACE_VALUE1, null, "upper(`" + REPLACE_FIELD + "`) > upper(" + REPLACE_VALUE1 + ")", "floor(`" + REPLACE_FIELD + "`) > " + REPLACE_VALUE1
                                                                                                                                                                                                                                                               ));
    local_map.put("IsGreaterThanOrEqual",   new ExpressionItem("IsGreaterThanOrEqual"   , 1, null, "`" + REPLACE_FIELD + "` >= " + REPLACE_VALUE1 , null, "upper(`" + REPLACE_FIELD + "`) >= upper(" + REPLACE_VALUE1 + ")", "floor(`" + REPLACE_FIELD + "`) >= " + REPLACE_VALUE1
                                                                                                                                                                                                                                                               ));
    local_map.put("IsLessThan",             new ExpressionItem("IsLessThan"             , 1, null, "`" + REPLACE_FIELD + "` < " + REPLACE_VALUE1 , null, "upper(`" + REPLACE_FIELD + "`) < upper(" + REPLACE_VALUE1 + ")", "floor(`" + REPLACE_FIELD + "`) < " + REPLACE_VALUE1
                                                                                                                                                                                                                                                               ));
    local_map.put("IsLessThanOrEqual",      new ExpressionItem("IsLessThanOrEqual"      , 1, null, "`" + REPLACE_FIELD + "` <= " + REPLACE_VALUE1 , null, "upper(`" + REPLACE_FIELD + "`) <= upper(" + REPLACE_VALUE1 + ")", "floor(`" + REPLACE_FIELD + "`) <= " + REPLACE_VALUE1
                                                                                                                                                                                                                                                               ));
    // The pre-expression declares and compiles a regex under the %%VARIABLE%% name that the
    // expression then calls, so both must be given the same name. There is no base form, so Like
    // on a non-string type gets null.
    local_map.put("Like",                   new ExpressionItem("Like"                   , 1, "regex " + REPLACE_VARIALBE + ";\n" + REPLACE_VARIALBE + ".compile(" + REPLACE_LIKE + ");\n", null, REPLACE_VARIALBE + ".findfirst(`" + REPLACE_FIELD + "`) == true", REPLACE_VARIALBE + ".findfirst(upper(`" + REPLACE_FIELD + "`)) == true", null));
    // There is no base form, so non-string types get null from getExpression and "" from
    // getPreExpression.
    local_map.put("Contains",               new ExpressionItem("Contains"               , 1, null, null, "instr(`" + REPLACE_FIELD + "`, " + REPLACE_VALUE1 + ") != 0", "instr(upper(`" + REPLACE_FIELD + "`), upper(" + REPLACE_VALUE1 + ")) != 0", null));
    local_map.put("NotContains",            new ExpressionItem("NotContains"            , 1, null, null, "instr(`" + REPLACE_FIELD + "`, " + REPLACE_VALUE1 + ") == 0", "instr(upper(`" + REPLACE_FIELD + "`), upper(" + REPLACE_VALUE1 + ")) == 0", null));
    local_map.put("FreeformExpression",     new ExpressionItem("FreeformExpression"     , 1, null, "(" + REPLACE_VALUE1 + ")", null, null, null));
    local_map.put("Between",                new ExpressionItem("Between"                , 2, null, "`" + REPLACE_FIELD + "` >= " + REPLACE_VALUE1 + " AND `" + REPLACE_FIELD + "` <= " + REPLACE_VALUE2, null, "upper(`" + REPLACE_FIELD + "`) >= upper(" + REPLACE_VALUE1 + ") AND upper(`" + REPLACE_FIELD + "`) <= upper(" + REPLACE_VALUE2 + ")", "floor(`" + REPLACE_FIELD + "`) >= " + REPLACE_VALUE1 + " AND floor(`" + REPLACE_FIELD + "`) <= " + REPLACE_VALUE2));
    local_map.put("NotBetween",             new ExpressionItem("NotBetween"             , 2, null, "`" + REPLACE_FIELD + "` < " + REPLACE_VALUE1 + " OR `" + REPLACE_FIELD + "` > " + REPLACE_VALUE2, null, "upper(`" + REPLACE_FIELD + "`) < upper(" + REPLACE_VALUE1 + ") OR upper(`" + REPLACE_FIELD + "`) > upper(" + REPLACE_VALUE2 + ")", "floor(`" + REPLACE_FIELD + "`) < " + REPLACE_VALUE1 + " OR floor(`" + REPLACE_FIELD + "`) > " + REPLACE_VALUE2));

    mItems = new HashMap<String, ExpressionItem>(local_map);
  }

  private ExpressionCode() {
    // Do nothing here
  }

  /**
   * Returns the number of expression operands for a given predicate type
   * @param predicateType
   * @return the number of operands, or 0 for an unknown predicate type
   */
  public static int getNumOperands(String predicateType)
  {
    mLogger.debug("--> getNumOperands(Predicate type: {})", predicateType);
    // IsNull and the container types also give 0, so this result cannot tell them apart from an
    // unknown type.
    int ret_val = 0;
    ExpressionItem item = mItems.get(predicateType);
    if (item == null)
    {
      mLogger.warn("Predicate type: {} not found list of supported predicates, returning 0", predicateType);
    }
    else
    {
      ret_val = item.mNumOperands;
    }
    mLogger.debug("<-- getNumOperands(), returning {}", ret_val);
    return ret_val;
  }

  /**
   * Returns the pre-expression template of a predicate type with its place holders still in it,
   * or "" when the predicate type has no expression for the given type
   * @param predicateType
   * @param dfbType
   * @param caseSensitive
   */
  public static String getPreExpression(String predicateType, DfbType dfbType, boolean caseSensitive)
  {
    mLogger.debug("--> getPreExpression(Predicate type: {}, DfbType: {}, Case Sensitive: {})", predicateType, dfbType, caseSensitive);
    ExpressionItem item = mItems.get(predicateType);
    if (item == null)
    {
      throw new RuntimeException("Predicate type: " + predicateType + " not found in expression map");
    }

    // This is just a dummy call to make sure that the type has been 'translated' correctly
    String exp = getExpression(predicateType, dfbType, caseSensitive);
    // When the type has no expression for this dfbType, "" is returned even if a pre-expression
    // exists, e.g. Like on REAL. Unknown types and dfbTypes throw from getExpression first.
    if (exp == null || exp.length() == 0)
    {
      return "";
    }

    mLogger.debug("<-- getPreExpression(), returning {}", item.mPreExpressionBase);
    // Only Like has a pre-expression, so every other type returns null here, not "".
    return item.mPreExpressionBase;
  }

  /**
   * Returns the expression template of a predicate type with its place holders still in it
   * @param predicateType
   * @param dfbType
   * @param caseSensitive
   */
  public static String getExpression(String predicateType, DfbType dfbType, boolean caseSensitive)
  {
    mLogger.debug("--> getExpression(Predicate type: {}, DfbType: {}, Case Sensitive: {})", predicateType, dfbType, caseSensitive);
    ExpressionItem item = mItems.get(predicateType);
    if (item == null)
    {
      throw new RuntimeException("Predicate type: " + predicateType + " not found in expression map");
    }
    // Every key equals its entry's mType, so this fails only if an entry is added under a
    // mismatched key.
    if (!item.mType.equals(predicateType))
    {
      throw new RuntimeException("Predicate type: " + predicateType + " does not match Expression Code map: " + item.mType);
    }
    String ret_val;

    // Freeform skips the type switch, so any dfbType is accepted, even one the switch would
    // reject.
    if (predicateType.equalsIgnoreCase("FreeformExpression"))
    {
      ret_val = item.mExpressionBase;
    }
    else
    {
      // A null dfbType throws NullPointerException here.
      switch (dfbType)
      {
        case STRING:
          // String has some addon items
          if (caseSensitive)
          {
            if (item.mExpressionString != null)
            {
              ret_val = item.mExpressionString;
            }
            else
            {
              ret_val = item.mExpressionBase;
            }
          }
          else
          {
            // Ignore-case falls back to the case-sensitive form, then to the base. Example:
            // IsGreaterThan has no case-sensitive form, so case-sensitive use gets "`f` > v",
            // while ignore-case use gets the upper() form.
            if (item.mExpressionStringIgnoreCase != null)
            {
              ret_val = item.mExpressionStringIgnoreCase;
            }
            else if (item.mExpressionString != null)
            {
              ret_val = item.mExpressionString;
            }
            else
            {
              ret_val = item.mExpressionBase;
            }
          }
          break;
        case REAL:
        case INTEGER:
        case BOOL:
          // These are fine as is
          ret_val = item.mExpressionBase;
          break;
        case DATE:
          if (item.mExpressionDate != null)
          {
            ret_val = item.mExpressionDate;
          }
          else
          {
            ret_val = item.mExpressionBase;
          }
          break;
        default:
          throw new IllegalArgumentException("No expression for this type: " + dfbType.getTypeName());
      }
    }
    mLogger.debug("<-- getExpression(), returning {}", ret_val);
    return ret_val;
  }

  /**
   * Takes a string and encodes, so that is will be valid to be used in data flow
   * @param input
   * @return the quoted string with single-quotes written as chr(39)
   */
  public static String encodeString(String input)
  {
    mLogger.debug("--> encodeString(Input: {})", input);
    // The result is wrapped in single quotes, and each single quote becomes chr(39) joined with "
    // & ". Examples: "it's" gives "'it' & chr(39) & 's'", "'a'" gives "chr(39) & 'a' & chr(39)",
    // and "" gives "''". Other characters are copied unchanged.
    StringBuilder builder = new StringBuilder();

    String replace_str = "chr(39)";

    String concat_str = " & ";

    // find all single-quotes
    boolean has_first_quote = false;
    boolean has_last_quote = false;
    boolean has_previous = false;
    for (int i = 0; i < input.length(); i++)
    {
      char val = input.charAt(i);

      if (val == '\'')
      {
        if (i == 0)
        {
          has_first_quote = true;
        }

        if (i == input.length()-1)
        {
          has_last_quote = true;
        }
        // Closes the open literal before the first quote of a run. This is skipped at the start,
        // where no literal is open.
        if (!has_previous && i != 0)
        {
          builder.append('\'');
          builder.append(concat_str);
        }

        builder.append(replace_str);

        if (i != input.length()-1)
        {
          builder.append(concat_str);
        }

        has_previous = true;
      }
      else
      {
        // Reopens a literal after a run of quotes. Example: "''" yields "chr(39) & chr(39)" with
        // no literal at all.
        if (has_previous)
        {
          builder.append('\'');
        }

        builder.append(val);
        has_previous = false;
      }
    }

    // A leading or trailing quote already produced chr(39) at that end, so no enclosing quote is
    // added there.
    if (!has_first_quote)
    {
      builder.insert(0, '\'');
    }

    if (!has_last_quote)
    {
      builder.append('\'');
    }
    mLogger.debug("<-- encodeString(), returning {}", builder.toString());
    return builder.toString();
  }

  /**
   * Converts a LIKE pattern into a regex to be used for SAS like functionality
   * @param like_str example: "A%"
   * @param escape_char the LIKE escape character, may be null or empty
   * @return example: "^A.*$"
   */
  public static String convertLike(String like_str, String escape_char)
  {
    mLogger.debug("--> convertLike(Input: {})", like_str);
    // Regex characters are escaped before _ and % are translated. A literal "." in the pattern
    // stays literal, while the "." and ".*" added afterwards are left unescaped.
    String regex = escapeRegexChars(like_str);
    regex = regex.replace("_", ".");
    regex = regex.replace("%", ".*");
    // Escaped wildcards are turned back into literals after translation. ".*" is replaced before
    // ".", because replacing "!." first would turn "!.*" into "_*". Example with escape "!":
    // "10!%" gives "^10%".
    if (escape_char != null && escape_char.length() > 0)
    {
      regex = regex.replace(escape_char + ".*", "%");
      regex = regex.replace(escape_char + ".", "_");
    }
    mLogger.debug("<-- convertLike(), returning {}", regex.toString());
    // Both the start and the end are anchored.
    return "^" + regex.toString() + "$";
  }


  /**
   * Takes a input string and escapes any regex chars with a backslash
   *
   * @param str
   * @return the escaped string
   */
  public static String escapeRegexChars(String str)
  {
    mLogger.debug("--> escapeRegexChars(Input: {})", str);

    // Callers of convertLike get this exception too.
    if (str == null)
    {
      throw new IllegalArgumentException("String cannot be null");
    }
    int len = str.length();
    if (len == 0)
    {
      return "";
    }
    // Sized for the worst case, where every character is escaped.
    StringBuilder sb = new StringBuilder(len * 2);

    for (int i = 0; i < len; i++)
    {
      char c = str.charAt(i);
      if ("[](){}.*+?$^|#\\".indexOf(c) != -1)
      {
        sb.append("\\");
      }
      sb.append(c);
    }
    mLogger.debug("<-- escapeRegexChars(), returning {}", sb.toString());
    return sb.toString();
  }
}
