/*
 * Job record that also carries its most recent report, built on ProfileJobMeta and bound by JAXB
 * as profilejobmetareport.
 */
package com.ralnoro.svcs.dm.services.profilejob.spi.model;

import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

@XmlRootElement(name = "profilejobmetareport")
@XmlSeeAlso({ ProfileReportMeta.class })
public class ProfileJobMetaReport extends ProfileJobMeta implements IProfileJobMetaReport {

    private static final long serialVersionUID = 3737587102575453137L;

    private IProfileReportMeta lastReport;

    @Override
    @XmlAnyElement
    public IProfileReportMeta getLastReport() {
        return lastReport;
    }

    @Override
    public void setLastReport(IProfileReportMeta lastReport) {
        this.lastReport = lastReport;
    }

}
