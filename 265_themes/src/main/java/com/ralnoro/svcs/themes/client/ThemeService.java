package com.ralnoro.svcs.themes.client;

import java.util.List;

/**
 * Reads and changes the registered themes.
 */
public interface ThemeService
{
	/** @return the theme of the name, or null */
	Theme getTheme(String name);

	List<Theme> getAll();

	void updateTheme(Theme theme);
}
