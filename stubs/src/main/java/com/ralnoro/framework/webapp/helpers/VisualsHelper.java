/*
 * Stand-in for the platform's VisualsHelper: what a page shows besides its content, kept in the
 * request for the page and dialog templates: the title and its add-on, the messages and the path
 * of the content page.
 */
package com.ralnoro.framework.webapp.helpers;

import com.ralnoro.framework.webapp.util.Messages;

import javax.servlet.http.HttpServletRequest;

public final class VisualsHelper
{
    public static final String PAGE_TITLE = "sas_page_title";
    public static final String TITLE_ADD_ON = "sas_title_addon";
    public static final String MESSAGES = "sas_messages";
    public static final String CONTENT = "sas_content";

    private VisualsHelper()
    {
    }

    public static void setPageTitle(String title, HttpServletRequest request)
    {
        request.setAttribute(PAGE_TITLE, title);
    }

    public static void setTitleAddOn(String addOn, HttpServletRequest request)
    {
        request.setAttribute(TITLE_ADD_ON, addOn);
    }

    public static Messages getMessages(HttpServletRequest request)
    {
        Messages messages = (Messages) request.getAttribute(MESSAGES);
        if (null == messages)
        {
            messages = new Messages();
            request.setAttribute(MESSAGES, messages);
        }
        return messages;
    }

    /**
     * @param path the context-relative path of the page the template includes as its content
     */
    public static void setContent(String path, HttpServletRequest request)
    {
        request.setAttribute(CONTENT, path);
    }
}
