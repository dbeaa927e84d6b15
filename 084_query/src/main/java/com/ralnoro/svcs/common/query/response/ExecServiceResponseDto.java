package com.ralnoro.svcs.common.query.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.ralnoro.svcs.federation.rest.model.Result;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * The answer of a code execution: the result sets it retrieved, its log, and whether the
 * embedded process was found installed (1) or not (0) when that was asked.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
public class ExecServiceResponseDto extends ServiceResponseDto {

    private static final long serialVersionUID = 1L;

    private Result result;
    private String log;
    private int epInstalled;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public String getLog() {
        return log;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public int getEpInstalled() {
        return epInstalled;
    }

    public void setEpInstalled(int epInstalled) {
        this.epInstalled = epInstalled;
    }
}
