/*
 * Storage contract for themes keyed by name: look up one, list all, add, and update.
 */
package com.ralnoro.svcs.themes.dao;

import com.ralnoro.svcs.themes.client.Theme;

import java.util.List;

public interface ThemeDao {

    public Theme getTheme(String name);
    public List<Theme> getAll();
    public void addTheme(Theme theme);
    public void updateTheme(Theme theme);

}
