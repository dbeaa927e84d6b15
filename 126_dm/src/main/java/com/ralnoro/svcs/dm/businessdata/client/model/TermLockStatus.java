/*
 * Plain public-field record of a term's lock state: who holds the lock, since when, and which term
 * version.
 */
package com.ralnoro.svcs.dm.businessdata.client.model;

import java.util.Date;

public class TermLockStatus {
    public boolean isLocked;
    public String lockedByID;
    public String lockedByName;
    public Date lockedDate;
    public int termID;
    public int termVersionID;
    public int version;
    public int minorVersion;
}
