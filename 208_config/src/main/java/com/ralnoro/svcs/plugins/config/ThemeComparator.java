/*
 * Orders themes by name for sorting, treating a null name as an empty string.
 */
package com.ralnoro.svcs.plugins.config;

import com.ralnoro.svcs.themes.client.Theme;

import java.util.Comparator;

/**
 * Orders themes alphabetically by name.
 */
final class ThemeComparator implements Comparator<Theme> {
  public int compare(Theme theme0, Theme theme1) {
    int rv = 0;
    // Themes equal by equals compare as 0 without looking at names; an empty or null name sorts
    // first.
    if (!theme0.equals(theme1)) {
      String name0 = theme0.getName();
      if (null == name0) {
        name0 = "";
      }

      String name1 = theme1.getName();
      if (null == name1) {
        name1 = "";
      }
      rv = name0.compareTo(name1);
    }
    return rv;
  }
}
