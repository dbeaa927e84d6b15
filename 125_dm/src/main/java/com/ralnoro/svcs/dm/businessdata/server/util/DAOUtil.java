/*
 * Static helpers shared by the business-data DAO layer. They build QueryResult success and failure
 * objects and throw them as DAORuntimeException, convert terms into lock status, write and read
 * version-history labels of the form "~Action=X|~Tokens=a,b", split lists into chunks, truncate
 * strings, and validate term names. Spring builds one instance through the autowired constructor,
 * which stores the message utility in a static field and builds the two label maps.
 * fromVersionLabel reads those maps, so it depends on that construction having run. Name
 * validation and its invalid-character list belong to the instance, while the maximum name length
 * is static and shared.
 */
package com.ralnoro.svcs.dm.businessdata.server.util;

import com.ralnoro.svcs.dm.businessdata.client.model.QueryResult;
import com.ralnoro.svcs.dm.businessdata.client.model.Term;
import com.ralnoro.svcs.dm.businessdata.client.model.TermDraftStatus;
import com.ralnoro.svcs.dm.businessdata.client.model.TermLockStatus;
import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbTermVersion;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * Utility class containing various static helper functions.
 * 
 */
public final class DAOUtil {
    /**
     * Profiling logger named "com.ralnoro.bdn.performance.logger".
     */
    public final static Logger profilerLogger = LoggerFactory.getLogger("com.ralnoro.bdn.performance.logger");

    /**
     * These static fields are assigned only by the autowired constructor; before it runs, label
     * lookups hit a null map and throw NullPointerException.
     */
    private static IMessageSourceUtil s_messagesUtil;
    /**
     * Keys are upper-cased by toKey, which makes lookups case-insensitive.
     */
    private static Map<String, String> s_actionIdToLabelMap;
    private static Map<String, String> s_tokenIdToLabelMap;
    /**
     * Static, so one value applies to every instance and caller until setMaxTermNameLength
     * replaces it.
     */
    private static int maxTermNameLength = 100; //Default value.
    private static final int TOKEN_KEY_ID = 0;
    private static final int TOKEN_VALUE_ID = 1;
    /**
     * TOKEN_VALUE_ID and TOKEN_PAIR_ID are both 1: index 1 is the value half of a "key=value"
     * split and the tokens half of an "action|tokens" split.
     */
    private static final int TOKEN_PAIR_ID = 1;

    /**
     * s_messagesUtil must be assigned before the map builders run, because they call it; every
     * construction rebuilds the shared static maps.
     */
    @Autowired
    public DAOUtil(@Qualifier("BDNMessageSourceUtil") IMessageSourceUtil messages) {
        s_messagesUtil = messages;
        s_actionIdToLabelMap = createActionIdToLabelMap();
        s_tokenIdToLabelMap = createTokenIdToLabelMap();
    }

    /**
     * Requires an authentication in the current thread's security context and returns its
     * principal name.
     */
    public static String getCurrentUserId() {
        return SecurityContextHolder.getContext().getAuthentication().getName();
    }

    public static QueryResult createSuccessQueryResult() {
        return createSuccessQueryResult(null);
    }

    /**
     * A success result carries code 0, the shared success message and the given data.
     */
    public static QueryResult createSuccessQueryResult(Object data) {
        QueryResult qr = new QueryResult();

        qr.code = 0;
        qr.message = DAOConstants.ResultsInfo.SUCCESS.message;
        qr.data = data;

        return createQueryResult(0, DAOConstants.ResultsInfo.SUCCESS.message, data);
    }

    /**
     * Every failure overload funnels into createQueryResult: a missing message becomes the
     * unknown-failure text except in the (int, Object) overload, which leaves it null. A call like
     * (5, "text") binds to the String overload, so "text" becomes the message, not the data.
     */
    public static QueryResult createFailureQueryResult() {
        return createFailureQueryResult(DAOConstants.ResultsInfo.UNKNOWN_FAILURE.code,
                DAOConstants.ResultsInfo.UNKNOWN_FAILURE.message);
    }

    public static QueryResult createFailureQueryResult(int code) {
        return createFailureQueryResult(code, DAOConstants.ResultsInfo.UNKNOWN_FAILURE.message);
    }

    public static QueryResult createFailureQueryResult(DAOConstants.ResultInfo resultInfo) {
        return createFailureQueryResult(resultInfo.code, resultInfo.message);
    }

    public static QueryResult createFailureQueryResult(DAOConstants.ResultInfo resultInfo, Object data) {
        return createQueryResult(resultInfo.code, resultInfo.message, data);
    }

    public static QueryResult createFailureQueryResult(int code, Object data) {
        return createQueryResult(code, null, data);
    }

    public static QueryResult createFailureQueryResult(int code, String msg) {
        return createQueryResult(code, msg, null);
    }

    public static QueryResult createQueryResult(int code, String msg, Object data) {
        QueryResult qr = new QueryResult();

        qr.code = code;
        qr.message = msg;
        qr.data = data;

        return qr;
    }

    /**
     * Returns quietly unless the result reports failure.
     */
    public static void throwIf(QueryResult qr) {
        if (qr.failed())
            throw new DAORuntimeException(qr);
    }

    public static void throwDAORuntimeException(QueryResult qr) {
        throw new DAORuntimeException(qr);
    }

    public static void throwDAORuntimeException(QueryResult[] qrs) {
        throw new DAORuntimeException(qrs);
    }

    public static void throwDAORuntimeException(List<QueryResult> qrs) {
        throw new DAORuntimeException(qrs.toArray(new QueryResult[0]));
    }

    /**
     * Goes through MbTermVersion so both inputs share one mapping; the lock flag is written in
     * DAOConstants' string form and read back by the "Y" test below.
     */
    public static TermLockStatus toTermLockStatus(Term term) {
        MbTermVersion mbTermVer = new MbTermVersion();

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

        // Matches "Y" in either case; null or any other value means unlocked.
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
     * Tokens are joined with commas, so action "Modified" with [Desc, Tags] gives
     * "~Action=Modified|~Tokens=Desc,Tags".
     */
    public static String toTokenizedVersionLabel(String action, List<String> tokens) {
        String tokensString = StringUtils.join(tokens, ",");
        return toVersionLabel(action, tokensString);
    }

    public static String toVersionLabel(String action, String token) {
        String label = new StringBuilder().append("~Action=").append(action).append("|").append("~Tokens").append("=")
                .append(token).toString();
        return label;
    }

    /**
     * Collects token ids across labels in first-seen order without repeats. For example,
     * "~Action=Modified|~Tokens=Desc,Tags" and "~Action=Published|~Tokens=Tags,Links" give [Desc,
     * Tags, Links]. A label is skipped if it lacks the ~Action prefix (checked
     * case-insensitively), does not split into exactly two parts, or has a second part not keyed
     * ~Tokens. StringUtils.split drops empty pieces, so "a,,b" yields a and b.
     */
    public static List<String> mergeVersionLabelsToList(List<String> versionLabels) {
        String prefix = "~Action";
        Set<String> uniqueTokens = new HashSet<String>();
        List<String> tokensList = new ArrayList<String>();

        for (String label : versionLabels) {
            if (StringUtils.startsWithIgnoreCase(label, prefix)) {
                String[] arrPairs = StringUtils.split(label, "|");

                // action | token
                if (arrPairs.length == 2) {
                    String[] splitTokensKVP = StringUtils.split(arrPairs[TOKEN_PAIR_ID], "=");
                    // key=value
                    if (splitTokensKVP.length == 2 && "~Tokens".equalsIgnoreCase(splitTokensKVP[TOKEN_KEY_ID])) {
                        String[] tokenIds = StringUtils.split(splitTokensKVP[TOKEN_VALUE_ID], ",");
                        for (String tokenId : tokenIds) {
                            // HashSet.add returns false for an id already seen, which keeps the
                            // first occurrence's position.
                            if (uniqueTokens.add(tokenId)) {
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
     * Turns a stored label into display text. "~Action=Modified|~Tokens=Desc,Tags" becomes the
     * localized Modified label followed by ": " and the localized Description and Tags labels
     * joined by ", ". An action-only label like "~Action=Published" becomes just the action label.
     * Anything else comes back unchanged, and a null input comes back as the string "null" because
     * of the concatenation below.
     */
    public static String fromVersionLabel(String token) {
        String prefix = "~Action";
        String label = token + "";

        // convert only action labels
        if (StringUtils.startsWithIgnoreCase(token, prefix)) {
            String[] arr = StringUtils.split(token, "|");

            // action | token
            if (arr.length == 2) {
                // key=value
                String actionKVP = arr[0];
                String tokensKVP = arr[1];

                String[] splitActionKVP = StringUtils.split(actionKVP, "=");
                if (splitActionKVP.length == 2) {
                    // Only the value after "=" is used; the key text of the action part is not
                    // checked.
                    String actionId = splitActionKVP[TOKEN_VALUE_ID];
                    String localizedActionLabel = toLocalizedActionLabel(actionId);

                    // Split Tokens into parts
                    String[] splitTokensKVP = StringUtils.split(tokensKVP, "=");

                    // key=value
                    if (splitTokensKVP.length == 2 && StringUtils.equalsIgnoreCase("~Tokens", splitTokensKVP[TOKEN_KEY_ID])) {
                        String tokenIdsString = splitTokensKVP[TOKEN_VALUE_ID];
                        String[] tokenIds = StringUtils.split(tokenIdsString, ",");
                        ArrayList<String> localizedTokens = new ArrayList<String>();

                        for (String tokenId : tokenIds) {
                            // An id missing from the map is shown as the raw id.
                            String localizedToken = toLocalizedTokenLabel(tokenId);
                            localizedTokens.add(localizedToken);
                        }

                        label = localizedActionLabel + ": " + StringUtils.join(localizedTokens, ", ");
                    }
                }
            } else if (arr.length == 1) {
                String actionKVP = arr[0];
                String[] splitActionKVP = StringUtils.split(actionKVP, "=");
                if (splitActionKVP.length == 2) {
                    label = toLocalizedActionLabel(splitActionKVP[TOKEN_VALUE_ID]);
                }
            }
        }

        return label;
    }

    /**
     * Splits the list into copied chunks of sublistSize, the last one possibly shorter: 7 elements
     * with size 3 give sizes 3, 3 and 1, and the initial capacity is 7/3 plus 1 for the remainder,
     * which is 3. An empty list gives an empty result, and the chunks are independent of the
     * source list.
     */
    public static <T> List<List<T>> partition(List<T> list, int sublistSize) {
        if (sublistSize < 1) {
            throw new IllegalArgumentException("sublistSize=" + sublistSize);
        }

        int numElems = list.size();
        int bit = ((numElems % sublistSize) > 0) ? 1 : 0;
        List<List<T>> parts = new ArrayList<List<T>>((numElems / sublistSize) + bit);
        for (int i = 0; i < numElems; i += sublistSize) {
            parts.add(new ArrayList<T>(list.subList(i, Math.min(numElems, i + sublistSize))));
        }
        return parts;
    }

    public static int getMaxTermNameLength() {
        return maxTermNameLength;
    }

    public static void setMaxTermNameLength(int value){
        maxTermNameLength = value;
    }
    /**
     * len is the maximum output length including the ellipsis. For example, "abcdef" with 4 gives
     * "abc…". A string already within len is returned as is, len 1 or less gives "", and a null
     * str throws.
     */
    public static String truncate(String str, int len) {
        //Return right away if we have enough space
        if(str.length() <= len) return str;
        //Truncate and add ellipsis at end
        if(--len <= 0) return "";
        // Backs off one char so the cut never leaves a lone high surrogate from a split pair.
        if(Character.isHighSurrogate(str.charAt(len-1))) len--;
        String result = str.substring(0, len);
        // The ellipsis is added only when at least one char was kept.
        if(!result.isEmpty() && result.length() < str.length()){
            result += "\u2026";
        }
        return result;
    }

    /**
     * Null-safe text for logging a draft status; null gives "<null>".
     */
    public static String toString(TermDraftStatus draftStatus) {
        String str = "<null>";
        if(draftStatus != null) {
            str = "realTermID=" + draftStatus.realTermID +  ", draftID=" + draftStatus.draftID +  ", draftOwnerID='" + draftStatus.draftOwnerID +
                    "', workflowInstanceID='" + draftStatus.workflowInstanceID + "', hasDraft=" + draftStatus.hasDraft +
                    ", isDraft=" + draftStatus.isDraft;
        }
        return str;
    }

    /**
     * Per-instance list, by default only the backslash, replaced as a whole by the setter.
     */
    private String[] invalidTermNameCharacters = {"\\"};

    public List<String> getInvalidTermNameCharacters(){
        return Arrays.asList(invalidTermNameCharacters);
    }

    public void setInvalidTermNameCharacters(List<String> invalidTermNameCharacterList){
        this.invalidTermNameCharacters = invalidTermNameCharacterList.toArray(new String[0]);
    }

    public QueryResult validateTermNameFormat(String name) {
        return validateTermNameFormat(name, maxTermNameLength);
    }

    /**
     * Checks run in order and the first failure wins. A null or empty name gives code 54, and a
     * name longer than maxLength in UTF-16 chars gives 55 with the name as data. A name containing
     * an invalid string gives 61, with the single char at the earliest match as data, so "a\b"
     * fails with data "\". Otherwise the result is success.
     */
    public QueryResult validateTermNameFormat(String name, int maxLength) {

        if (StringUtils.isEmpty(name)) return new QueryResult(54, "Term name cannot be null or empty", null);

        if (name.length() > maxLength) return new QueryResult(55, "Term name exceeds maximum length of " + maxLength, name);

        int idx = StringUtils.indexOfAny(name, invalidTermNameCharacters);
        if (idx >= 0) {
            return new QueryResult(61, "Term name contains invalid character", name.substring(idx, idx + 1));
        }

        return QueryResult.createSuccessResult();
    }


    private static String toLocalizedActionLabel(String actionId) {
        return getMapValue(s_actionIdToLabelMap, actionId);
    }

    private static String toLocalizedTokenLabel(String tokenId) {
        return getMapValue(s_tokenIdToLabelMap, tokenId);
    }

    /**
     * An unknown key comes back unchanged instead of null, so unmapped ids show as they are.
     */
    private static String getMapValue(Map<String, String> map, String key) {
        String val = map.get(toKey(key));
        return val != null ? val : key;
    }

    private static String toKey(String key) {
        return key != null ? key.toUpperCase() : null;
    }

    /**
     * Labels are resolved once, when the map is built, and are not looked up again later.
     */
    private static Map<String, String> createActionIdToLabelMap() {
        HashMap<String, String> map = new HashMap<String, String>();

        map.put(toKey("Published"), s_messagesUtil.getLocalizedMessage("History.Action.Published.Label"));
        map.put(toKey("Modified"), s_messagesUtil.getLocalizedMessage("History.Action.Modified.Label"));

        return map;
    }

    private static Map<String, String> createTokenIdToLabelMap() {
        HashMap<String, String> map = new HashMap<String, String>();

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

    /**
     * Not used by Spring, which calls the autowired constructor that fills the static state.
     */
    private DAOUtil() {
    }

}
