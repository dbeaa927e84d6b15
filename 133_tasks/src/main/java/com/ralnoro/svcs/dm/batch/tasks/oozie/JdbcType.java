/*
 * Maps a JDBC driver class name to a kind of database. fromDriverClass compares names exactly and
 * case-sensitively, and returns OTHER when no constant matches.
 */
package com.ralnoro.svcs.dm.batch.tasks.oozie;

enum JdbcType {
    TERADATA("com.teradata.jdbc.TeraDriver"),
    ORACLE("oracle.jdbc.OracleDriver"),
    FEDSERVER("com.ralnoro.tkts.TKTSDriver"),
    OTHER("");

    private String driverClass;
    public String getDriverClass() { return this.driverClass; }
    
    JdbcType(String driverClass) {
        this.driverClass = driverClass;
    }

    /**
     * Scans constants in declaration order; null input matches none and falls through to OTHER.
     */
    public static JdbcType fromDriverClass(String driverClass) {
        for(JdbcType t : JdbcType.values()) {
            if(t.getDriverClass().equals(driverClass)) {
                return t;
            }
        }

        return OTHER;
    }
}
