/*
 * Stand-in for the platform's MenuHelper: the menus a page shows and the items selected in them,
 * kept in the request for the page template.
 */
package com.ralnoro.framework.webapp.helpers;

import javax.servlet.http.HttpServletRequest;

public final class MenuHelper
{
    public static final String PRIMARY_MENU = "sas_menu_primary";
    public static final String SECONDARY_MENU = "sas_menu_secondary";
    public static final String PRIMARY_SELECTED = "sas_menu_primary_selected";
    public static final String SECONDARY_SELECTED = "sas_menu_secondary_selected";
    public static final String DISABLED = "sas_menu_disabled";

    private MenuHelper()
    {
    }

    public static void setMenus(String primary, String secondary, HttpServletRequest request)
    {
        request.setAttribute(PRIMARY_MENU, primary);
        request.setAttribute(SECONDARY_MENU, secondary);
    }

    public static void setSelectedMenus(String primary, String secondary, HttpServletRequest request)
    {
        request.setAttribute(PRIMARY_SELECTED, primary);
        request.setAttribute(SECONDARY_SELECTED, secondary);
    }

    public static void disableMenus(HttpServletRequest request)
    {
        request.setAttribute(DISABLED, Boolean.TRUE);
    }
}
