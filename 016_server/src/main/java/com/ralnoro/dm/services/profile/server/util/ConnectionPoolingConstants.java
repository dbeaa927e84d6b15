/*
 * Holds the property names, as string keys, for configuring connection pooling. The class has no
 * behaviour; it only gives shared spellings so code that sets these properties and code that reads
 * them use the same keys.
 */
package com.ralnoro.dm.services.profile.server.util;

/**
 * <strong>Purpose:</strong>
 * <p>
 * This class serves to hold the property names used by the connection pooling implementation.
 * 
 */
public class ConnectionPoolingConstants {
    /**
     * Each value is the exact camelCase key text, and each constant name is the same words in
     * upper case without separators. Changing a value changes the key that is written or looked
     * up, so a key stored under the old spelling would no longer match.
     */
    public static final String DEFAULTAUTOCOMMIT = "defaultAutoCommit";
    public static final String DEFAULTREADONLY = "defaultReadOnly";
    public static final String DEFAULTTRANSACTIONISOLATION = "defaultTransactionIsolation";
    public static final String DEFAULTCATALOG = "defaultCatalog";
    public static final String INITIALSIZE = "initialSize";
    public static final String MAXACTIVE = "maxActive";
    public static final String MAXIDLE = "maxIdle";
    public static final String MAXWAIT = "maxWait";
    public static final String MINIDLE = "minIdle";
    public static final String VALIDATIONQUERY = "validationQuery";
    public static final String TESTONBORROW = "testOnBorrow";
    public static final String TESTONRETURN = "testOnReturn";
    public static final String TESTWHILEIDLE = "testWhileIdle";
    public static final String TIMEBETWEENEVICTIONRUNSMILLIS = "timeBetweenEvictionRunsMillis";
    public static final String NUMTESTSPEREVICTIONRUN = "numTestsPerEvictionRun";
    public static final String MINEVICTABLEIDLETIMEMILLIS = "minEvictableIdleTimeMillis";
    public static final String POOLPREPAREDSTATEMENTS = "poolPreparedStatements";
    public static final String MAXOPENPREPAREDSTATEMENTS = "maxOpenPreparedStatements";
    public static final String REMOVEABANDONED = "removeAbandoned";
    public static final String REMOVEABANDONEDTIMEOUT = "removeAbandonedTimeout";
    public static final String LOGABANDONED = "logAbandoned";
    public static final String ACCESSTOUNDERLYINGCONNECTIONALLOWED = "accessToUnderlyingConnectionAllowed";
    public static final String CONNECTIONPROPERTIES = "connectionProperties";
}
