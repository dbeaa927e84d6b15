package com.ralnoro.svcs.resultsetviewing.util;

import com.ralnoro.svcs.resultsetviewing.types.WarningListType;
import com.ralnoro.svcs.resultsetviewing.types.WarningType;

import java.util.Collections;
import java.util.List;

/**
 * This is a helper class. It provides utilities to deal with update result messages.
 */
public class UpdateHelper {

    public static final String TAG = "update result";
    public static final String DELIM = ": ";
    
    /**
     * Returns a warning message containing an update result from the given parameters.
     * @param update The {@link String String} containing the update text.
     * @param index The following types are possible values for this parameter:
     * <UL>
     * <LI><CODE>i</CODE>, where <CODE>i</CODE> is a nonegative integer that represents 
     * the zero-based index of the update within an ordered collection.
     * <LI>A negative integer if the code has no knowledge of the order in which an update was received.  
     * </UL>
     * @param result The update result.
     * @return A {@link String String} containing the warning message.
     * 
     * @see #getUpdateResultsFromWarnings(List, WarningListType)
     */
    public static String createUpdateWarningMessage(
            String update, int index, int result) {
        
        // For example, ("DELETE FROM t", 2, 5) gives "update result: 2: 5: DELETE FROM t". The
        // update text goes last so it may itself contain the delimiter.
        return TAG + DELIM + index + DELIM + result + DELIM + update; 
    }
    
    /**
     * Returns an array of update results extracted from the given update text and 
     * list of warnings.
     * <p>
     * <CODE>createUpdateWarningMessage()</CODE> can be employed to store update results
     * as warnings.  The current method retrieves these results based on
     * the update text and the given warnings.
     * @param updates An ordered {@link List <CODE>List</CODE>} of updates.
     * @param warnings A {@link WarningListType <CODE>WarningListType</CODE>} instance
     * containing the warnings that include the update result for the given update.
     * @return An array of results.  The elements of the array are matched in order to
     * the <CODE>List</CODE> <CODE>updates</CODE>.  If a result cannot be found, its corresponding
     * entry in the array is 0.
     * 
     * @see #createUpdateWarningMessage(String, int, int)
     */
    public static int[] getUpdateResultsFromWarnings(List<String> updates, 
            WarningListType warnings) {
        
        // updates must not be null. An empty list yields an empty array.
        int updateLstL = updates.size();
        int[] resultArr = new int[updateLstL];
        
        List<WarningType> warningLst = null;
        if (warnings != null) {
            warningLst = warnings.getWarnings();
        }
        else {
            // When there are no warnings, every result stays 0.
            warningLst = Collections.emptyList();
        }
        
        for (int i=0; i<updateLstL; i++) {
            String update = updates.get(i);
            for (WarningType warning : warningLst) {      
                String message = warning.getWarningMessage();
                if (message == null) continue;
                // The limit of 4 keeps any further delimiters in the update text inside the last
                // part. The delimiter is read as a regular expression, which matches literally
                // because it has no special characters.
                String[] messageArr = message.split(DELIM, 4);
                if (messageArr.length == 4) {
                    String tag = messageArr[0];
                    if (TAG.equals(tag)) {
                        String indexStr = messageArr[1];
                        int curIndex = parseIndex(indexStr);
                        // The index must equal the position in updates. A negative or unparseable
                        // index never matches, so such warnings are skipped here.
                        if (curIndex == i) {
                            String sql = messageArr[3];
                            if (update.equals(sql)) {
                                String resultStr = messageArr[2];
                                try {
                                    // When several warnings match, the last one wins. An
                                    // unparseable result leaves the earlier value, or 0.
                                    resultArr[i] = Integer.parseInt(resultStr);
                                }
                                catch (NumberFormatException nfe) {
                                    // ignore
                                }
                            }
                        }
                    }
                }
            }
        }
        
        return resultArr;
    }
    
    /**
     * Returns a {@link String String} that contains an update result message from 
     * the given parameters: the tag followed by each result, separated by the delimiter.
     *  
     * @param results An array of update results
     * @return The {@link String String} containing the message.
     * 
     * @see #parseUpdateResultsMessage(String)
     */
    public static String createUpdateResultsMessage(int[] results) {
        
        // Capacity allows 10 characters per result plus the delimiter. With 3 results this is 13 +
        // 12*3 = 49. A negative result takes 11 characters, and the buffer grows as needed.
        int msgBufL = TAG.length() + (DELIM.length() + 10)*results.length;
        StringBuffer msgBuf = new StringBuffer(msgBufL);
        // For example, {1, 0, -3} gives "update result: 1: 0: -3", and an empty array gives the
        // tag alone.
        msgBuf.append(TAG);
        for (int i=0; i<results.length; i++) {
            msgBuf.append(DELIM);
            msgBuf.append(results[i]);
        }
        
        return msgBuf.toString();
    }
    
    /**
     * Returns the values of an update result message in an array of integers.
     * @param message The {@link String String} containing the message.
     * @return An array containing each update result from the message or 
     * <CODE>null</CODE> if the message is not valid.
     * 
     * @see #createUpdateResultsMessage(int[])
     */
    public static int[] parseUpdateResultsMessage(String message) {

        if (message == null) return null;
            
        String[] messageArr = message.split(DELIM);
        // A message holding only the tag, or not starting with it, yields null.
        if (messageArr.length == 1 || !TAG.equals(messageArr[0])) return null;
        
        int[] resultArr = new int[messageArr.length-1];
        for (int i=1; i<messageArr.length; i++) {
            try {
                resultArr[i-1] = Integer.parseInt(messageArr[i]);
            }
            catch (NumberFormatException nfe) {
                // One non-integer part rejects the whole message instead of returning partial
                // results.
                resultArr = null;
                break;
            }
        }
        
        return resultArr;
    }
    
    
    private static int parseIndex(String msg) {
        try {
            return Integer.parseInt(msg);
        }
        catch (NumberFormatException nfe) {
            // -1 never equals a loop index in getUpdateResultsFromWarnings.
            return -1;
        }
    }
}
