package com.ralnoro.svcs.jobexecution.client;

/**
 * Enumerates the possible completion codes following a job or task execution.
 * 
 */
public enum CompletionCode
{
    UNAVAILABLE("unavailable"),
    NORMAL("normal"),
    CANCELED("canceled"),
    SIGABORT("sigabort"),
    TIMEOUT("timeout"),
    EXCEPTION("exception");

    /**
     * Lowercase value returned by getCompletionCodeValue and matched exactly by fromValue.
     */
    private final String _completionCode;

    CompletionCode(final String completionCode)
    {
        _completionCode = completionCode;
    }

    /**
     * Returns the value of the completion code.
     * 
     * @return the value of the completion code.
     */
    public String getCompletionCodeValue()
    {
        return _completionCode;
    }

    /**
     * Returns the CompletionCode enumeration corresponding to the specified completion code.
     * 
     * @param completionCode a completion code whose CompletionCode enumeration is to be returned.
     * @return the CompletionCode enumeration corresponding to the specified completion code.
     * @throws IllegalArgumentException thrown if the completion code does not correspond to a
     *         CompletionCode enumeration.
     */
    public static CompletionCode fromValue(final String completionCode)
    {
        CompletionCode code = null;

        // Match is exact and case-sensitive: "normal" gives NORMAL, but "Normal" or null match
        // nothing and end in the exception below.
        for (CompletionCode aCompletionCode : CompletionCode.values())
        {
            if (aCompletionCode._completionCode.equals(completionCode))
            {
                code = aCompletionCode;
                break;
            }
        }
        if (null == code)
        {
            throw new IllegalArgumentException("A CompletionCode is not defined for " + completionCode);
        }
        return code;
    }
}
