/*
 * Stand-in for the management console's workspace API (not rebuilt), which hosts 208's plug-in:
 * called members only (see README, "Stand-ins in stubs/").
 */
package com.ralnoro.workspace;

public class WsStringTableColumn extends WsAbstractTableColumn {
    public WsStringTableColumn(int modelIndex, String name, int width) {
        super(modelIndex, name, width);
    }

    public Object createDefaultValue() {
        return "";
    }
}
