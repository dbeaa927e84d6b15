package com.ralnoro.svcs.audit.client;

import java.io.Serializable;
import java.util.Calendar;

/**
 * The criteria of an audit search. A criterion that is not set (null) does not restrict the
 * search; the start date is inclusive, the end date exclusive. A limit of 0 or less returns every
 * match from the start position on.
 */
public class AuditSearchCriteria implements Serializable {
    private static final long serialVersionUID = 1L;

    private Calendar startDate;
    private Calendar endDate;
    private Long actionType;
    private Long objectType;
    private String objectId;
    private String user;
    private int limit;
    private int startPosition;

    public Calendar getStartDate() {
        return startDate;
    }

    public void setStartDate(Calendar startDate) {
        this.startDate = startDate;
    }

    public Calendar getEndDate() {
        return endDate;
    }

    public void setEndDate(Calendar endDate) {
        this.endDate = endDate;
    }

    /**
     * The action type identifier.
     */
    public Long getActionType() {
        return actionType;
    }

    public void setActionType(Long actionType) {
        this.actionType = actionType;
    }

    /**
     * The object type identifier.
     */
    public Long getObjectType() {
        return objectType;
    }

    public void setObjectType(Long objectType) {
        this.objectType = objectType;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    /**
     * The user identifier.
     */
    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    /**
     * The position of the first match to return, from 0.
     */
    public int getStartPosition() {
        return startPosition;
    }

    public void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }
}
