/*
 * Stand-in for the management console's plug-in API (not rebuilt), which hosts 208's plug-in:
 * called members only (see README, "Stand-ins in stubs/").
 */
package com.ralnoro.console.plugins;

import java.util.List;

import javax.swing.Icon;

/** An element shown in the console's tree or list view. */
public interface ElementInterface {
    Icon getIcon(int size);

    String getName();

    void setName(String name);

    NodeInterface getNode();

    List getPropertyTabs();

    void persist();

    void delete();
}
