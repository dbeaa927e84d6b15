/*
 * Stand-in for the platform's default cross-site scripting sanitizer: a value that holds markup
 * or script (a tag, a "javascript:" URL, an event handler attribute) is escaped as HTML text.
 */
package com.ralnoro.framework.webapp.servlet.sanitizers;

import com.ralnoro.framework.commons.util.Sanitizer;

import java.util.regex.Pattern;

import org.apache.commons.lang.StringEscapeUtils;

public class DefaultCrossSiteScriptingSanitizer implements Sanitizer
{
    private static final Pattern SCRIPT = Pattern.compile(
            "(<\\s*/?\\s*[a-z!])|(javascript\\s*:)|(\\bon[a-z]+\\s*=)", Pattern.CASE_INSENSITIVE);

    public boolean matches(String value)
    {
        return null != value && SCRIPT.matcher(value).find();
    }

    public String sanitize(String name, String value)
    {
        return StringEscapeUtils.escapeHtml(value);
    }
}
