/*
 * Stand-in for the management console's plug-in API (not rebuilt), which hosts 208's plug-in:
 * called members only (see README, "Stand-ins in stubs/").
 */
package com.ralnoro.console.plugins;

import com.ralnoro.console.ConsoleInterface;

import java.util.List;

/** A plug-in with a node in the console's navigation tree. */
public interface PluginNavigationInterface {
    String getName();

    ConsoleInterface getConsole();

    NodeInterface getRootNode();

    /** Tells the console that children of a node changed (3: inserted, 4: removed). */
    void firePluginChange(int type, NodeInterface node, List<IntObjPair> children);
}
