/*
 * Stand-in for the IOM helper of the language events (version 1.0): their interface id.
 */
package com.ralnoro.iom.SASEvents;

public final class ILanguageEventsHelper
{
    private ILanguageEventsHelper()
    {
    }

    public static String id()
    {
        return "IDL:SASEvents/ILanguageEvents:1.0";
    }
}
