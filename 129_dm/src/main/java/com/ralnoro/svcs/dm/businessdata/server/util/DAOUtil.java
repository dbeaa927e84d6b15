package com.ralnoro.svcs.dm.businessdata.server.util;

import com.ralnoro.svcs.dm.businessdata.client.model.QueryResult;
import com.ralnoro.svcs.dm.businessdata.client.model.Term;
import com.ralnoro.svcs.dm.businessdata.client.model.TermDraftStatus;
import com.ralnoro.svcs.dm.businessdata.client.model.TermLockStatus;
import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbTermVersion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * DAOUtil.java
 * Data Access Object utility class that provides the following:
 * - Centralize all common, localized data access constants
 * - Provide all centralized/common method for use throughout the data access component
 */
public final class DAOUtil {
  ///////////////////////////////////////////////////////////////////
  ///////////////////////////// Class fields ////////////////////////
  ///////////////////////////////////////////////////////////////////
  private static IMessageSourceUtil s_messagesUtil;
  // Map instance for mapping action token into label.
  private static Map<String, String> s_actionIdToLabelMap;
  // Map instance for mapping data item token into label.
  private static Map<String, String> s_tokenIdToLabelMap;
  // Indexes into a split key=value pair.
  private final static int TOKEN_KEY_ID = 0;
  /**
   * Index of the value after splitting "key=value" on '='. For example, "~Tokens=Desc,Notes"
   * splits into ["~Tokens", "Desc,Notes"].
   */
  private final static int TOKEN_VALUE_ID = 1;
  private final static int TOKEN_PAIR_ID = 1;

  ///////////////////////////////////////////////////////////////////
  /////////////////////////// Public Constructor ////////////////////
  ///////////////////////////////////////////////////////////////////
  @Autowired
  public DAOUtil(@Qualifier("BDNMessageSourceUtil") IMessageSourceUtil messages) {
    // Ensure a reference to the messages service is made.
    s_messagesUtil = messages;

    // Keep references to the localized metadata on NVPs.
    s_actionIdToLabelMap = createActionIdToLabelMap();
    // Both maps read s_messagesUtil, so they must be built after it is assigned. Labels are looked
    // up once here and reused by every later static call, so the static label methods need this
    // constructor to have run first.
    s_tokenIdToLabelMap = createTokenIdToLabelMap();
  }

  ///////////////////////////////////////////////////////////////////
  ///////////////////////////// Public Methods //////////////////////
  ///////////////////////////////////////////////////////////////////
  /**
   * Creates a query result to hold a successful result which has no optional data object.
   * <p>
   * Example usage:
   * {@code
   *   {@code
   *   // This example demonstrates usage with no data object.
   *   QueryResult result = DAOUtil.createSuccessQueryResult();
   *   // This example demonstrates usage with data object.
   *   User user = <retrieved httpSession for current user>;
   *   QueryResult result = DAOUtil.createSuccessQueryResult(user);
   * }
   * }
   * @return a query result object describing the state of the method writer.
   */
  public static QueryResult createSuccessQueryResult() {
    // Code 0 marks success, and the data is left null.
    return createSuccessQueryResult(null);
  }


  /**
   * A success result always carries code 0 and the SUCCESS message; data may be null.
   */
  public static QueryResult createSuccessQueryResult(Object data) {
    QueryResult qr = new QueryResult();
    qr.code = 0;
    qr.message = DAOConstants.ResultsInfo.SUCCESS.message;
    qr.data = data;
    return createQueryResult(0, DAOConstants.ResultsInfo.SUCCESS.message, data);
  }


  /**
   * Creates a query result to hold a failure result. The message code will default to UNKNOWN_FAILURE.
   * <p>
   * Example usage:
   * <code>
   *   {
   *     QueryResult queryResult = DAOUtil.createFailureQueryResult();
   *   }
   * </code>
   * @return a query result object describing the method's failure.
   */
  public static QueryResult createFailureQueryResult() {
    // Both the code and the message default to UNKNOWN_FAILURE.
    return createFailureQueryResult(DAOConstants.ResultsInfo.UNKNOWN_FAILURE.code, DAOConstants.ResultsInfo.UNKNOWN_FAILURE.message);
  }


  /**
   * Creates a query result to hold a failure result. The message will have no optional data object.
   * <p>
   * Example usage:
   * {@code
   *   {
   *     int code = -100;
   *
   *     // This example demonstrates usage with no data object.
   *     QueryResult queryResult = DAOUtil.createFailureQueryResult(code);
   *     // This example demonstrates usage with data object.
   *     User user = <retrieved httpSession for current user>;
   *     QueryResult result = DAOUtil.createFailureQueryResult(code, user);
   *   }
   * }
   * @param code - the message code that uniquely identifies the reason for failure.
   * @return a query result object describing the method's failure.
   */
  public static QueryResult createFailureQueryResult(int code) {
    // Only the code varies; the message stays the UNKNOWN_FAILURE text.
    return createFailureQueryResult(code, DAOConstants.ResultsInfo.UNKNOWN_FAILURE.message);
  }


  /**
   * Creates a query result to hold a failure result.
   * Example usage with the creation of a new failure warning:
   * public static final ResultInfo BAD_INPUT_FAILURE = new ResultInfo(-100, "Invalid input.");
   * ...
   * {@code
   *   {
   *     QueryResult result = DAOUtil.createFailureQueryResult(BAD_INPUT_FAILURE);
   *   }
   * }
   * @param resultInfo - the result info object that provides a message code and message text.
   * @return a query result object describing the method's failure.
   */
  public static QueryResult createFailureQueryResult(DAOConstants.ResultInfo resultInfo) {
    // resultInfo must be non-null. No data object is attached.
    return createFailureQueryResult(resultInfo.code, resultInfo.message);
  }


  /**
   * Creates a query result to hold a failure result together with an optional data object.
   * <p>
   * Example usage:
   * <code>
   *   {
   *     object session = <get it somehow...>;
   *
   *     QueryResult result = DAOUtil.createFailureQueryResult(resultInfo, session);
   *   }
   * </code>
   *
   * @param resultInfo - the resultInfo that describes the nature of the failure
   * @param data - the optional data object to assign to the failure query result
   * @return a query result object describing the method's failure.
   */
  public static QueryResult createFailureQueryResult(DAOConstants.ResultInfo resultInfo, Object data) {
    return createQueryResult(resultInfo.code, resultInfo.message, data);
  }


  /**
   * Creates a query result to hold a failure result with a data object and no message.
   * <p>
   * Example usage:
   * {@code
   *   {
   *     int code = -100;
   *     object session = <get it somehow...>;
   *
   *     QueryResult result = DAOUtil.createFailureQueryResult(code, session);
   *   }
   * }
   * @param code - the message code that uniquely identifies the reason for failure.
   * @param data - the data object of interest to the method writer.
   * @return a query result object describing the method's failure.
   */
  public static QueryResult createFailureQueryResult(int code, Object data) {
    // This overload leaves the message null. A bare null second argument picks the (int, String)
    // overload instead, because String is more specific than Object.
    return createQueryResult(code, null, data);
  }


  /**
   * Creates a query result to hold a failure result. The message will have no optional data object.
   * <p>
   * Example usage:
   * {@code
   *   {
   *     int code = -100;
   *     String msg = "Invalid input.";
   *
   *     QueryResult result = DAOUtil.createFailureQueryResult(code, msg);
   *   }
   * }
   * @param code - the message code that uniquely identifies the reason for failure.
   * @param msg - the contextual message describing the reason for failure.
   * @return a query result object describing the method's failure.
   */
  public static QueryResult createFailureQueryResult(int code, String msg) {
    // No data object is attached.
    return createQueryResult(code, msg, null);
  }


  /**
   * Creates a query result.
   * <p>
   * Example usage:
   * {@code
   *   {
   *     int code = -100;
   *     String msg = "Invalid input.";
   *     Object session = <get session somehow...>;
   *
   *     QueryResult result = DAOUtil.createQueryResult(code, msg, session);
   *   }
   * }
   * @param code - the message code that uniquely identifies the reason for the method's result.
   * @param msg - the contextual message describing the reason for the method's result.
   * @param data - the data object of interest to the method writer.
   * @return a query result object describing the state of the method writer.
   */
  public static QueryResult createQueryResult(int code, String msg, Object data)
  {
    // A plain holder with no checks: any code, a null message and null data are all stored as
    // given.
    QueryResult qr = new QueryResult();
    qr.code = code;
    qr.message = msg;
    qr.data = data;
    return qr;
  }


  /**
   * Returns a version label describing the duplication of a term.
   * @param srcTerm - the source/original term being duplicated.
   * @param tgtTerm - the target term created as the duplicate.
   * @return the version label text.
   */
  public static String createDuplicateTermVersionLabel(Term srcTerm, Term tgtTerm)
  {
    // For example, source id 12 duplicated to id 40 named Revenue gives "Duplicated termId=12 to
    // 40 using name=Revenue".
    return String.format("Duplicated termId=%d to %s using name=%s", srcTerm.id, tgtTerm.id, tgtTerm.name);
  }


  /**
   * Throws a DAORuntimeException if the query result is a failure.
   * @parameter qr - the query result object being interrogated.
   */
  public static void throwIf(QueryResult qr) {
    // qr must be non-null. A result that has not failed returns without effect.
    if (qr.failed())
      throw new DAORuntimeException(qr);
  }


  /**
   * Throws a DAORuntimeException with the query result object provided.
   * @parameter qr - the query result object to be thrown.
   */
  public static void throwDAORuntimeException(QueryResult qr)
  {
    // Always throws. Callers in methods that return a value still need a return or throw statement
    // after this call.
    throw new DAORuntimeException(qr);
  }


  /**
   * Throws a DAORuntimeException with the query result objects provided.
   * @parameter qrs - the query result objects to be thrown.
   */
  public static void throwDAORuntimeException(QueryResult[] qrs)
  {
    throw new DAORuntimeException(qrs);
  }

  /**
   * Throws a DAORuntimeException with the query result objects provided.
   * @parameter qrs - the query result objects to be thrown.
   */
  public static void throwDAORuntimeException(List<QueryResult> qrs)
  {
    // The list must be non-empty for getQueryResult on the thrown exception to work. toArray with
    // a zero-length array allocates one of the right size.
    throw new DAORuntimeException(qrs.<QueryResult>toArray(new QueryResult[0]));
  }


  public static TermLockStatus toTermLockStatus(Term term) {
    // Rewrite the mapper model instance.
    MbTermVersion mbTermVer = new MbTermVersion();
    // Routed through the mapper model so both overloads share one conversion. The lock reads as
    // true only if toBooleanString yields "Y" in any case.
    mbTermVer.isLocked = DAOConstants.toBooleanString(term.isLocked);
    mbTermVer.lockedByID = term.lockedByID;
    mbTermVer.lockedDate = term.lockedDate;
    mbTermVer.termID = term.id;
    mbTermVer.termVersionID = term.versionID;
    mbTermVer.version = term.version;
    mbTermVer.minorVersion = term.minorVersion;

    return toTermLockStatus(mbTermVer);
  }


  public static TermLockStatus toTermLockStatus(MbTermVersion mbTermVer) {
    TermLockStatus status = new TermLockStatus();
    // "Y" in any case means locked; null or any other value means unlocked.
    status.isLocked = "Y".equalsIgnoreCase(mbTermVer.isLocked);
    status.lockedByID = mbTermVer.lockedByID;
    status.lockedDate = mbTermVer.lockedDate;
    status.termID = mbTermVer.termID;
    status.termVersionID = mbTermVer.termVersionID;
    status.version = mbTermVer.version;
    status.minorVersion = mbTermVer.minorVersion;
    return status;
  }


  /**
   * Method used to create a tokenized version label.
   * @param action - the action performed that will mark this version label item unique.
   * @param tokens - the pre-delimited tokens of the metadata item that was changed.
   * @return a string representing the version label, with tokens, which shows changes made.
   */
  public static String toTokenizedVersionLabel(String action, List<String> tokens)
  {
    // For example, ["Desc", "Tags"] joins to "Desc,Tags". Tokens must not contain ',', '|' or '=',
    // because the parsers split on those characters.
    String tokensString = StringUtils.join(tokens, ",");
    return toVersionLabel(action, tokensString);
  }


  /**
   * Method used to prepare a version label string, in a format that is easily parsable.
   * @param action - a constant denoting the basic type of action that was performed.
   * @param token - a string that is delimited and represents the different pieces of metadata that were effected.
   * @return a version label string embedded with the action and any tokenized constants.
   */
  public static String toVersionLabel(String action, String token)
  {
    // For example, ("Modified", "Desc,Tags") gives "~Action=Modified|~Tokens=Desc,Tags".
    // mergeVersionLabelsToList and fromVersionLabel parse this exact layout, so the keys and
    // delimiters must change together.
    String label = "~Action=" + action + "|" + "~Tokens" + "=" + token;
    return label;
  }


  /**
   * Method used to merge tokenized version label strings into distinct list with no duplicates.
   * @param versionLabels - a list of labels, regardless of the dissimilarity of its action id.
   * @return a list of labels that do not duplicate.
   */
  public static List<String> mergeVersionLabelsToList(List<String> versionLabels)
  {
    // Get the prefix to check.
    final String prefix = "~Action";
    // Cache a set of unique strings.
    Set<String> uniqueTokens = new HashSet<>();
    // Create instance of destination list.
    List<String> tokensList = new ArrayList<>();
    // Iterate over all strings/labels provided, extract its tokens and add those to the set.
    for (String label : versionLabels)
    {
      // Ensure that it starts with the prefix to qualify.
      if (StringUtils.startsWithIgnoreCase(label, prefix))
      {
        // Extract the substring after the pipe.
        String[] arrPairs = StringUtils.split(label, "|");
        // Ensure we have exactly two pairs produced.
        if (arrPairs.length == 2)
        {
          // StringUtils.split drops empty pieces, so "~Tokens=" yields one piece and the label is
          // skipped. A token list containing '=' yields three pieces and is skipped too.
          String[] splitTokensKVP = StringUtils.split(arrPairs[1], "=");
          if (splitTokensKVP.length == 2)
          {
            // Double check that it has the tokens equal sign in it. Good for validation.
            if ("~Tokens".equalsIgnoreCase(splitTokensKVP[TOKEN_KEY_ID]))
            {
              // Split the tokens and iterate over each.
              String[] tokenIds = StringUtils.split(splitTokensKVP[TOKEN_VALUE_ID], ",");
              // Keeps first-seen order and matches case-sensitively. For example, labels with
              // "Desc,Tags" and "Tags,Notes" give [Desc, Tags, Notes]. Labels that are null or
              // malformed contribute nothing, and the action part is not used.
              for (String tokenId : tokenIds)
              {
                // Add only the tokens not seen before, keeping their order.
                if (uniqueTokens.add(tokenId))
                  tokensList.add(tokenId);
              }
            }
          }
        }
      }
    }

    return tokensList;
  }


  /**
   * Method used to translate a tokenized version label string into its localized value.
   * It expects the token to be formatted in the following manner:
   * <code>
   *   // Token string may be of the following format:
   *   // ~Action=<action identifier [IDENTIFIER]> | ~Tokens=term property tokens [string, comma-delimited]
   *   private static final String token1 = "~Action=Published|~Tokens=Desc,OtherProp,AnotherProp";
   *   private static final String token2 = "<violates prefix>|~Language=EN";
   *   private static final String token3 = "~Action=Published|<violates format>|~Language=EN";
   *   private static final String token4 = "~Action=Published|~Language=EN";
   *   private static final String token5 = "~Action|~Language=EN";
   *   private static final String token6 = "~Bogus";
   *   
   *   // The following will return label with format: <Action label>: <Item1 label><, ItemN label>
   *   String label1 = fromVersionLabel(token1);
   *   // The following will return a similar tokenized string.
   *   String label2 = fromVersionLabel(token2);
   *   // A similar string will be returned.
   *   String label3 = fromVersionLabel(token3);
   *   // The following will return a label with the action in english translated to locale.
   *   String label4 = fromVersionLabel(token4);
   *   // A similar string to original will be returned.
   *   String label5 = fromVersionLabel(token5);
   *   // A similar string to original will be returned.
   *   String label6 = fromVersionLabel(token6);
   * </code>
   * @param token - the version label pre-formatted string.
   * @return the assumed label-formatted string if properly formatted then a prettied-up string, otherwise the original string is returned.
   */
  public static String fromVersionLabel(String token)
  {
    final String prefix = "~Action";
    // Concatenation turns a null input into the string "null", which is then returned unchanged.
    String label = token + "";
    if (StringUtils.startsWithIgnoreCase(token, prefix))
    {
      // Split the string into the pair of actions and tokens.
      // actionKVP will be of format ~Action=<action id token>
      // the tokensKVP will be of format ~Tokens=<tokens delimited by ',' (comma)>
      String[] arr = StringUtils.split(token,  "|");
      // Empty pieces are dropped, so "~Action=Published|" counts as a single piece and takes the
      // action-only branch.
      if (arr.length == 2)
      {
        String actionKVP = arr[0];
        String tokensKVP = arr[1];

        // Further, split the action key value pair element into its split tokens tokens and retrieve them and format, accordingly. 
        String[] splitActionKVP = StringUtils.split(actionKVP, "=");
        if (splitActionKVP.length == 2)
        {
          // The action text is not checked for the "~Action" key beyond the prefix test, and
          // "~Action=A=B" splits into three pieces and is left as is.
          String actionId = splitActionKVP[TOKEN_VALUE_ID];
          // An unknown action id falls back to the raw id rather than failing.
          String localizedActionLabel = toLocalizedActionLabel(actionId);

          // Do the same for tokens and their values.
          String[] splitTokensKVP = StringUtils.split(tokensKVP, "=");
          // If the second piece is not a "~Tokens" pair, label keeps the original input and the
          // localized action is discarded.
          if (splitTokensKVP.length == 2 && StringUtils.equalsIgnoreCase("~Tokens", splitTokensKVP[TOKEN_KEY_ID]))
          {
            String tokenIdsString = splitTokensKVP[TOKEN_VALUE_ID];
            String[] tokenIds = StringUtils.split(tokenIdsString, ",");
            List<String> localizedTokens = new ArrayList<>();
            for (String tokenId : tokenIds)
            {
              String localizedToken = toLocalizedTokenLabel(tokenId);
              localizedTokens.add(localizedToken);
            }
            // Create the string by joining the array of proper tokens with comma then prepend it with the localized action label.
            label = localizedActionLabel + ": " +  StringUtils.join(localizedTokens, ", ");
          }
        }
      }
      // Check for the scenario where there is only the action with no metadata tokens (i.e. items that were changed).
      else if (arr.length == 1)
      {
        String actionKVP = arr[0];
        // Further, split the action key value pair element into its split tokens tokens and retrieve them and format, accordingly. 
        String[] splitActionKVP = StringUtils.split(actionKVP, "=");
        if (splitActionKVP.length == 2)
        {
          // The result is the localized action label alone, with no colon.
          label = toLocalizedActionLabel(splitActionKVP[TOKEN_VALUE_ID]);
        }
      }
    }

    // Any shape not matched above returns the input text unchanged.
    return label;
  }


  /**
   * Method used to partition the list as specified into sublists wherein
   * the number of elements per sublist are based on partitionElementCount param.
   * The last sublist, if any, will contain the remainder elements that are
   * not able to divide evenly by the partition count.
   * @parameter - the list of items to be partitioned, non-null instance.
   * @param partitionElemCount - the number of elements to partition by.
   * @return the list of partitioned lists (e.g. sublists).
   */
  public static <T> List<List<T>> partition(List<T> list, int partitionElemCount)
  {
    // Get the input elements count.
    int numElements = list.size();
    // One extra partition is needed when the elements do not divide evenly.
    int numPartitions = (numElements % partitionElemCount > 0 ? 1 : 0);

    // partitionElemCount must be positive; zero throws ArithmeticException at the modulus. The
    // capacity is the ceiling: 10 elements by 4 gives 2 + 1 = 3 parts, sized 4, 4 and 2.
    List<List<T>> parts = new ArrayList<>(numElements/partitionElemCount + numPartitions);
    for (int i = 0; i < numElements; i += partitionElemCount)
    {
      // Each part is copied into its own ArrayList, so it stays valid after the source list
      // changes. An empty list yields an empty result.
      parts.add(new ArrayList<T>(list.subList(i, Math.min(numElements, i + partitionElemCount))));  
    }
    
    return parts;
  }
  
  public static String toString(TermDraftStatus draftStatus)
  {
    // Null-tolerant, so it can be used directly in log messages.
    String str = "<null>";
    if (draftStatus != null)
    {
      str = "realTermID=" + draftStatus.realTermID +
          ", draftID=" + draftStatus.draftID +
          ", draftOwnerID='" + draftStatus.draftOwnerID + "'" +
          ", workflowInstanceID='" + draftStatus.workflowInstanceID + "'" +
          ", hasDraft=" + draftStatus.hasDraft +
          ", isDraft=" + draftStatus.isDraft;
    }
    return str;
  }

  ///////////////////////////////////////////////////////////////////
  /////////////////////// Private Constructor ///////////////////////
  ///////////////////////////////////////////////////////////////////
  // Do not allow construction of DAOUtil.
  private DAOUtil() {}

  ///////////////////////////////////////////////////////////////////
  /////////////////////////// Private Methods ///////////////////////
  ///////////////////////////////////////////////////////////////////
  private static String toLocalizedActionLabel(String actionId)
  {
    return getMapValue(s_actionIdToLabelMap, actionId);
  }


  private static String toLocalizedTokenLabel(String tokenId)
  {
    return getMapValue(s_tokenIdToLabelMap, tokenId);
  }


  // Translate the key into human readable label if it could be matched, otherwise return the key passed in.
  private static String getMapValue(Map<String, String> map, String key)
  {
    // Stored keys and looked-up keys both pass through toKey, so matching ignores case. A null key
    // finds nothing and returns null.
    String val = map.get(toKey(key));
    // Unknown ids, and ids whose message lookup returned null, come back as the id itself.
    return val != null ? val : key;
  }


  // Normalize the key to upper case so that lookups ignore case.
  private static String toKey(String key)
  {
    return key != null ? key.toUpperCase() : null;
  }
  
  ///////////////////////////////////////////////////////////////////
  /////////////////////////// Helper Methods ////////////////////////
  ///////////////////////////////////////////////////////////////////
  /**
   * Sets up the actions map by providing raw constants as keys that are labeled properly with human-readable text,
   * extracted from locale properties file.
   * @return a Map instance having key, value pairs of action raw constants to human-readable endpoint.
   */
  private static Map<String, String> createActionIdToLabelMap()
  {
    Map<String, String> map = new HashMap<>();
    // Keys are the action ids written into version labels by callers of toVersionLabel.
    map.put(toKey("Published"), s_messagesUtil.getLocalizedMessage("History.Action.Published.Label"));
    map.put(toKey("Modified"), s_messagesUtil.getLocalizedMessage("History.Action.Modified.Label"));

    return map;
  }


  /**
   * Sets up the token label map with constants translating into human readable, localized label.
   * @return a Map instance having key, value pairs of data item tokens to their respective human-readable endpoint.
   */
  private static Map<String, String> createTokenIdToLabelMap()
  {
    Map<String, String> map = new HashMap<>();
    // Keys are the token ids used in version labels. An id missing here is shown raw in the
    // history text.
    map.put(toKey("Desc"), s_messagesUtil.getLocalizedMessage("History.Term.Description.Label"));
    map.put(toKey("Reqs"), s_messagesUtil.getLocalizedMessage("History.Term.Requirements.Label"));
    map.put(toKey("Status"), s_messagesUtil.getLocalizedMessage("History.Term.Status.Label"));
    map.put(toKey("Importance"), s_messagesUtil.getLocalizedMessage("History.Term.Importance.Label"));
    map.put(toKey("CommonAttrs"), s_messagesUtil.getLocalizedMessage("History.Term.CommonAttributes.Label"));
    map.put(toKey("CustomAttrs"), s_messagesUtil.getLocalizedMessage("History.Term.CustomAttributes.Label"));
    map.put(toKey("Links"), s_messagesUtil.getLocalizedMessage("History.Term.Links.Label"));
    map.put(toKey("Tags"), s_messagesUtil.getLocalizedMessage("History.Term.Tags.Label"));
    map.put(toKey("RTerms"), s_messagesUtil.getLocalizedMessage("History.Term.RelatedTerms.Label"));
    map.put(toKey("AssocItems"), s_messagesUtil.getLocalizedMessage("History.Term.AssociatedItems.Label"));
    map.put(toKey("Contacts"), s_messagesUtil.getLocalizedMessage("History.Term.Contacts.Label"));
    map.put(toKey("Notes"), s_messagesUtil.getLocalizedMessage("History.Term.Notes.Label"));

    return map;
  }
}
