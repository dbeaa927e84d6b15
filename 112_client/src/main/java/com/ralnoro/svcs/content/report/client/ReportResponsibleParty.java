/*
 * Describes one person tied to a report by user name and user id, as a serializable
 * ContentComponent with plain accessors; Report keeps these in its ReferenceList of responsible
 * parties.
 */
package com.ralnoro.svcs.content.report.client;

import com.ralnoro.svcs.content.framework.client.ContentComponent;

import java.io.Serializable;

public class ReportResponsibleParty extends ContentComponent implements Serializable {
    private static final long serialVersionUID = 1L;

    protected String userName;

    protected String userid;
    
    public String getUserName() {
        return userName;
    }

    public void setUserName(String value) {
        userName = value;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String value) {
        userid = value;
    }

}
