/*
 * Stand-in for the platform's scheduling model: orders shown objects by name, then id.
 */
package com.ralnoro.scheduler.model;

import java.util.Comparator;

public class CompareDisplayInfoObjects implements Comparator<DisplayInfo>
{
    @Override
    public int compare(DisplayInfo a, DisplayInfo b)
    {
        int byName = String.valueOf(a.getName()).compareToIgnoreCase(String.valueOf(b.getName()));
        return byName != 0 ? byName : String.valueOf(a.getId()).compareTo(String.valueOf(b.getId()));
    }
}
