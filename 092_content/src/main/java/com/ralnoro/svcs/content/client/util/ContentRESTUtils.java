package com.ralnoro.svcs.content.client.util;

import com.ralnoro.svcs.commons.ObjectIdentity;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The ids of content objects in the paths of the content REST services. An id may hold characters
 * that one path segment can't carry, such as the slash of "A0000001.LS000001/LogicalServer", and the
 * web container and its firewall refuse encoded slashes and percent signs in a path. So a link
 * carries every byte of the id's UTF-8 form other than a letter, a digit, '.', '-' or '_' as '~'
 * and two hex digits ("A0000001.LS000001~2FLogicalServer"), and a controller takes the id back from
 * such a path variable; an id without '~' is its own link form.
 */
public final class ContentRESTUtils
{
    private static final String HEX = "0123456789ABCDEF";

    private ContentRESTUtils()
    {
    }

    /** @return the id as one path segment of a link */
    public static String getIdForLink(String id)
    {
        StringBuilder link = new StringBuilder();
        for (byte b : id.getBytes(StandardCharsets.UTF_8))
        {
            char c = (char) (b & 0xFF);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == '.' || c == '-'
                    || c == '_')
            {
                link.append(c);
            }
            else
            {
                link.append('~').append(HEX.charAt((b >> 4) & 0xF)).append(HEX.charAt(b & 0xF));
            }
        }
        return link.toString();
    }

    /** @return the id that the link form of a path variable (or query parameter) names */
    public static String getIdFromLink(String link)
    {
        ByteArrayOutputStream id = new ByteArrayOutputStream();
        int i = 0;
        while (i < link.length())
        {
            if (link.charAt(i) == '~' && i + 2 < link.length() && HEX.indexOf(link.charAt(i + 1)) >= 0
                    && HEX.indexOf(link.charAt(i + 2)) >= 0)
            {
                id.write(HEX.indexOf(link.charAt(i + 1)) * 16 + HEX.indexOf(link.charAt(i + 2)));
                i += 3;
            }
            else
            {
                int c = link.codePointAt(i);
                byte[] bytes = new String(Character.toChars(c)).getBytes(StandardCharsets.UTF_8);
                id.write(bytes, 0, bytes.length);
                i += Character.charCount(c);
            }
        }
        return new String(id.toByteArray(), StandardCharsets.UTF_8);
    }

    /** @return the path of an object under the content services: its type, then its id */
    public static String createContentUri(ObjectIdentity identity)
    {
        return identity.getObjectType() + "/" + getIdForLink(identity.getId());
    }
}
