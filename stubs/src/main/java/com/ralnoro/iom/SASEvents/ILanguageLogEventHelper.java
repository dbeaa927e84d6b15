/*
 * Stand-in for the IOM helper of the language service's log events: their interface id.
 */
package com.ralnoro.iom.SASEvents;

public final class ILanguageLogEventHelper
{
    private ILanguageLogEventHelper()
    {
    }

    public static String id()
    {
        return "IDL:SASEvents/ILanguageLogEvent:1.0";
    }
}
