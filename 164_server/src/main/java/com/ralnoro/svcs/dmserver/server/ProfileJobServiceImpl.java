/*
 * Starts a profile job on the data management server with one SOAP request and returns the job id
 * and log file path from the reply. Report settings, input data tables, variables and the
 * normalized license hash are copied into a JAXB request built by a fresh ObjectFactory. The
 * request goes through a template from the inherited getWebServiceTemplate. A
 * WebServiceClientException becomes a DMServerServiceException.
 */
package com.ralnoro.svcs.dmserver.server;

import com.ralnoro.svcs.dmserver.client.Credentials;
import com.ralnoro.svcs.dmserver.client.DMServerServiceException;
import com.ralnoro.svcs.dmserver.client.DataTable;
import com.ralnoro.svcs.dmserver.client.ProfileJobService;
import com.ralnoro.svcs.dmserver.client.ProxyInfo;
import com.ralnoro.svcs.dmserver.client.RunProfileJobResponse;
import com.ralnoro.svcs.dmserver.client.impl.RunProfileJobResponseImpl;
import com.ralnoro.svcs.dmserver.server.soap.GetRunProfileJobResponseType;
import com.ralnoro.svcs.dmserver.server.soap.ObjectFactory;
import com.ralnoro.svcs.dmserver.server.soap.SendRunProfileJobRequestType;
import com.ralnoro.svcs.dmserver.server.util.BasicAuthWebServiceTemplate;
import com.ralnoro.svcs.dmserver.server.util.ConversionUtil;

import java.net.URL;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBElement;

import org.apache.log4j.Logger;
import org.springframework.ws.client.WebServiceClientException;

/**
 * A DataManagementService for JobService operations
 */
public class ProfileJobServiceImpl extends AbstractService implements ProfileJobService {

    /**
     * Report name, description and the append flag say where the profile results go. Only the id
     * and log path are read from the reply.
     */
    @Override
    public RunProfileJobResponse runProfileJob(String jobName, String reportName, String reportDescription,
            boolean appendToReport, List<DataTable> inputDataTables, Map<String, String> inputVariables,
            String licenseHash, URL dmserverUrl, ProxyInfo proxyInformation, int timeoutInMillis,
            Credentials credentials) throws DMServerServiceException {
        BasicAuthWebServiceTemplate template = getWebServiceTemplate(dmserverUrl, proxyInformation, credentials,
                timeoutInMillis);

        try {
            ObjectFactory objectFactory = new ObjectFactory();

            SendRunProfileJobRequestType runJob = objectFactory.createSendRunProfileJobRequestType();
            // The Java boolean is converted by ConversionUtil into the server's boolean
            // representation, not set directly.
            runJob.setAppend(ConversionUtil.asServerBoolean(appendToReport));
            runJob.setJobName(jobName);
            runJob.setReportName(reportName);
            runJob.setReserved1(ConversionUtil.asNormalizedString(licenseHash));
            runJob.setDescription(reportDescription);
            // Input data tables and variables are converted and appended to the request's live
            // lists, not assigned as new lists.
            runJob.getInDataTables().addAll(ConversionUtil.asServerDataTables(inputDataTables));
            runJob.getVarValue().addAll(ConversionUtil.asServerVariables(inputVariables));

            JAXBElement<SendRunProfileJobRequestType> request = objectFactory.createSendRunProfileJobRequest(runJob);

            @SuppressWarnings("unchecked")
            GetRunProfileJobResponseType response = ((JAXBElement<GetRunProfileJobResponseType>) template
                    .marshalSendAndReceive(dmserverUrl.toExternalForm(), request)).getValue();

            RunProfileJobResponseImpl profileJobResponse = new RunProfileJobResponseImpl();
            // The job id is copied as returned, with no conversion, unlike the process service id.
            profileJobResponse.setId(response.getJobId());
            profileJobResponse.setLogFilePath(response.getLogFile());

            return profileJobResponse;
        } catch (WebServiceClientException e) {
            Logger.getLogger(getClass()).debug("An error occurred during runProcessJob", e);
            throw new DMServerServiceException(e.getMessage(), e);
        }
    }
}
