/*
 * Plain data holder for one entry in a term's history, returned by getHistoryListForTerm and
 * passed back to restoreTerm.
 */
package com.ralnoro.svcs.dm.businessdata.client.model;

import java.util.Date;

/**
 * Contains a term history item.
 *
 */
public class HistoryItem {
    public int versionId;
    public int version;
    public int minorVersion;
    public String label;
    public String enabled;
    public Date termVersionCreateDate;
    public String userId;
    public String userName;
}
