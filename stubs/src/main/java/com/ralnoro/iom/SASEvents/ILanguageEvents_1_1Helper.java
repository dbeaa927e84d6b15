/*
 * Stand-in for the IOM helper of the language events: their interface id.
 */
package com.ralnoro.iom.SASEvents;

public final class ILanguageEvents_1_1Helper
{
    private ILanguageEvents_1_1Helper()
    {
    }

    public static String id()
    {
        return "IDL:SASEvents/ILanguageEvents_1_1:1.0";
    }
}
