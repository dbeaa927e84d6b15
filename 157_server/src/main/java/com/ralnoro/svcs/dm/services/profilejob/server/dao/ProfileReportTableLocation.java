package com.ralnoro.svcs.dm.services.profilejob.server.dao;

import com.ralnoro.svcs.dm.services.profilejob.spi.model.ProfileReportTable;

import java.util.Date;

/**
 * A profiled table of a location, with the report that profiled it last and that report's end time.
 */
public class ProfileReportTableLocation extends ProfileReportTable {

    private static final long serialVersionUID = 1L;

    private Date endTime;

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }
}
