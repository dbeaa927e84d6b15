/*
 * Converts a request's Lang value to a Locale, falling back to the default locale when the value
 * is blank.
 */
package com.ralnoro.svcs.prompts;

import com.ralnoro.util.xmlpersist.XmlUtil;

import java.util.Locale;

/**
* PromptsServiceUtil
*/
public class PromptsServiceUtil
{
    // -------------------------------------------------------------------------
    // -------------------------------------------------------------------------

    /*
     * CONSTRUCTOR
     */
    private PromptsServiceUtil()
    {
    }

    // -------------------------------------------------------------------------
    // -------------------------------------------------------------------------

    public static Locale getLocale(String langValue)
    {
        Locale locale = null;
        // Null, empty or whitespace-only values give Locale.getDefault(). Any other value is
        // passed to XmlUtil.xmlToLocale untrimmed, so " en " keeps its spaces.
        if(langValue != null && !langValue.trim().equals(""))
        {
            locale = XmlUtil.xmlToLocale(langValue);
        }
        else
        {
            locale = Locale.getDefault();
        }

        return locale;
    }

}
