/*
 * Stand-in for the platform's preference editors (used by 208's console plug-in): an editor that
 * names a separate data class (a GuiDefDataInterface).
 */
package com.ralnoro.preferences.editors;

public interface CustomEditor
{
    String getDataClassName();
}
