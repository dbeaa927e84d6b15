package com.ralnoro.svcs.admin.rest.templates.util;

import java.io.UnsupportedEncodingException;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

/**
 * Utility class used to facilitate the functionality of the Notification Template editor.
 */
public class NotificationTemplateEditorUtils {

    private NotificationTemplateEditorUtils(){
    } // utility class - prevent instantiation

    // List of reserved words of the template language
    private static final String[] RESERVED_WORDS = { "default", "first", "group", "if", "implements", "interface",
            "last", "length", "optional", "rest", "strip", "super", "trunc", "else", "endif", "elseif" };

    /**
     * Method to provide empty head section for Notification template editor based on locale type
     * 
     * @param type
     *            Locale for which to get the section header.
     * @return Empty head section for the Notification Template string.
     */
    private static String getEmptyHeadSection(String type){
        if (StringUtils.isNotBlank(type)){
            StringBuilder emptySection = new StringBuilder();

            // For type "en" this yields the comment line "$!===...en...===!$" and then
            // "$if(_SAS_TEMPLATE_en)$". The caller adds the content and the closing $endif$.
            emptySection.append("$!========================").append(type).append("======================================!$\n")
                        .append("$if(_SAS_TEMPLATE_").append(type).append(")$\n");
            return emptySection.toString();
        }
        return null;
    }

    /**
     * Edit the notification template body and replace the selected locale section with new content. If the selected
     * locale is not present, it will append the whole section at the end.
     * 
     * @param template
     *            Notification Template body
     * @param newContent
     *            New content to be added in template for selected locale
     * @param type
     *            Selected Locale
     * @return Newly replaced template section in the Notification Template body.
     */
    public static String editTemplateStr(String template, String newContent, String type){
        // Returns null when template or type is null. When both are set, newContent must not be
        // null, because equals is called on it.
        StringBuffer newTemplate = null;
        String templateStr = null;
        String footer = null;

        // Check if template section is present in the body.
        if (template != null && type != null){
            // The section is compared in trimmed form. An equal section returns the input
            // untouched and untrimmed.
            if (newContent.equals(getTemplateByType(template, type))){
                // No need to edit the section if the content is same.
                return template;
            }
            newTemplate = new StringBuffer();
            // regex to fetch the active template section from template body
            String regex1 = "(.*\\$if\\(_SAS_TEMPLATE_" + type + "\\)\\$)(.*)";

            // Build regular expression that is used to check if the locale section is already available
            Matcher m1 = Pattern.compile(regex1, Pattern.DOTALL | Pattern.MULTILINE).matcher(template);
            if (m1.find()){
                // Get the template section for selected locale
                templateStr = m1.group(2);

                // Append the replaced template section in original template body
                newTemplate.append(m1.group(1)).append("\n").append(newContent).append("\n");

                // regex to fetch the next $if(_SAS_TEMPLATE..* locale to see if it has another $if() locale further
                // down
                String regex2 = "(\\$if\\(_SAS_TEMPLATE_)(.*)";
                Matcher m2 = Pattern.compile(regex2, Pattern.DOTALL | Pattern.MULTILINE).matcher(templateStr);

                // If it has, split the following sections off as footer
                if (m2.find()){
                    // The footer starts at the next section's "$if(" marker. That section's
                    // "$!===...!$" line stays in templateStr after the old $endif$ and is kept by
                    // the substring below.
                    footer = templateStr.substring(m2.start());
                    templateStr = templateStr.substring(0, m2.start());
                }

                // regex to find the last occurrence of $endif$
                String regex3 = "\\$endif\\$(?!.*\\$endif\\$)";

                // Takes the last $endif$ before the next section, so $if$/$endif$ pairs nested
                // inside the old content are replaced with it.
                Matcher m3 = Pattern.compile(regex3, Pattern.DOTALL | Pattern.MULTILINE).matcher(templateStr);

                // Get the last occurrence of $endif$ and append the remaining
                // template to newTemplate
                if (m3.find()){
                    templateStr = templateStr.substring(m3.start());
                    newTemplate.append(templateStr);

                    // if there are more $if()$ related to other locales then append it back as that is unchanged
                    if (StringUtils.isNotBlank(footer)){
                        newTemplate.append(footer);
                    }
                }
            } else{
                // Locale section is previously not available, append a new section at the end
                newTemplate.append(template).append(getEmptyHeadSection(type)).append(newContent)
                            .append("\n$endif$\n");
            }
            // newTemplate is always set on this path. The result is trimmed.
            return (newTemplate == null) ? null : newTemplate.toString().trim();
        }
        return null;
    }

    /**
     * Given a list of available locales and a target locale, this method
     * returns the first available locale that matches either the target's
     * language alone or its language and country.
     * 
     * @param locales
     *            the list of available locales
     * @param locale
     *            the target locale we want to match
     * @return the found locale, otherwise null
     */
    public static Locale getLocale(List<Locale> locales, Locale locale){
        // Compares against Locale.toString(). For target fr_CA, the first list entry equal to "fr"
        // or "fr_CA" wins. A target without a country gives "fr_", which no entry matches, so only
        // a language-only entry can match then.
        String lang = locale.getLanguage();
        String l = lang + "_" + locale.getCountry();
        for (Locale s : locales){
            if ((s.toString().equals(lang)) || (s.toString().equals(l))){
                return s;
            }
        }
        return null;
    }

    /**
     * Method to obtain the valid variable names used in the notification template
     * 
     * @param template
     * @return Set of valid variable names in the template
     */
    public static Set<String> getMergeVariables(String template){
        Set<String> vars = new HashSet<String>();

        // a word surrounded with $ and $
        String regex = "(\\${1}((\\w+)\\.?(\\w+))+\\${1})";

        // Build regular expression that is used to fetch valid merge variables
        Matcher m1 = Pattern.compile(regex).matcher(template);

        // A null template throws here.
        while (m1.find()){
            // strip off the first and last chars ($ and $)
            String val = template.substring(m1.start() + 1, m1.end() - 1);

            // This is one we want.
            if (!isReservedWord(val) && !vars.contains(val)){
                // add to the set of vars
                vars.add(val);
            }
        }

        return vars;
    }

    /**
     * Returns the template section for a particular locale/type
     * 
     * @param template
     * @param type
     * @return Template for the selected type/locale
     */
    public static String getTemplateByType(String template, String type) {
        String templateStr = null;

        if (StringUtils.isNotBlank(template) && StringUtils.isNotBlank(type)){

            // Unlike editTemplateStr, find() stops at the first marker for this type.
            String regex1 = "(\\$if\\(_SAS_TEMPLATE_" + type + "\\)\\$)(.*)";

            // Build regular expression that is used to check if the locale section is already available
            Matcher m1 = Pattern.compile(regex1, Pattern.DOTALL | Pattern.MULTILINE).matcher(template);

            if (m1.find()){
                // Get the template section for selected locale
                templateStr = m1.group(2);

                // Reluctant match up to and including the next "$if(_SAS_TEMPLATE_". That trailing
                // marker text is then removed by the $endif$ cut below.
                String regex2 = "(.*?\\$if\\(_SAS_TEMPLATE_)";

                Matcher m2 = Pattern.compile(regex2, Pattern.DOTALL | Pattern.MULTILINE).matcher(templateStr);

                // Has following sections, keep only up to the next section start
                if (m2.find()){
                    templateStr = m2.group(1);
                }

                // regex to find the last occurrence of $endif$
                String regex3 = "\\$endif\\$(?!.*\\$endif\\$)";

                Matcher m3 = Pattern.compile(regex3, Pattern.DOTALL | Pattern.MULTILINE).matcher(templateStr);

                // Cut the section off at the last occurrence of $endif$
                if (m3.find()){
                    // When no $endif$ is present, the text is kept uncut.
                    templateStr = templateStr.substring(0, m3.start());
                }
            }

        }

        // Returns null for a blank template or type, or when no section exists for the type.
        return (templateStr == null) ? null : templateStr.trim();
    }

    /**
     * This method checks to see if the given value is a reserved word within the template
     * 
     * @param val
     * @return True if the val is a reserved word otherwise false
     */
    private static boolean isReservedWord(String val){
        for (String reserved : RESERVED_WORDS){
            if (val.equalsIgnoreCase(reserved)){
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the formatted string using the given bytes[] and the encoding type
     * 
     * @param contentStream
     * @param encoding
     * @return the formatted string
     */
    public static String getTemplateContent(byte[] contentStream, String encoding) {
        String content = null;
        try {
            // An unknown encoding name falls back to the platform default charset rather than
            // failing.
            content = new String(contentStream, encoding);
        } catch (UnsupportedEncodingException e) {
            content = new String(contentStream);
        }
        return content;
    }

    /**
     * Returns the equivalent byte[] content for the input string and the type of encoding
     * 
     * @param content
     * @param encoding
     * @return byte[] equivalent of input string and encoding type.
     */
    public static byte[] getTemplateContentStream(String content, String encoding) {
        byte[] contentStream;
        try {
            contentStream = content.getBytes(encoding);
        } catch (UnsupportedEncodingException e) {
            // Falls back to the platform default charset, so the bytes may not round-trip with
            // getTemplateContent under the requested name.
            contentStream = content.getBytes();
        }
        return contentStream;
    }
}
