/*
 * Stand-in for the platform's theme service: a theme by name, or null.
 */
package com.ralnoro.framework.themes.client;

public interface ThemeServiceInterface
{
    Theme getTheme(String name);
}
