/*
 * Runs a job on the data management server through the run-job SOAP request and returns the job id
 * and log file path from the reply. The class inherits from JobServiceImpl, from which the
 * template helper getWebServiceTemplate is used. The job name, statistics flag, normalized license
 * hash, converted data tables and variables go into a JAXB request built by a fresh ObjectFactory.
 * A WebServiceClientException becomes a DMServerServiceException.
 */
package com.ralnoro.svcs.dmserver.server;

import com.ralnoro.svcs.dmserver.client.Credentials;
import com.ralnoro.svcs.dmserver.client.DMServerServiceException;
import com.ralnoro.svcs.dmserver.client.DataTable;
import com.ralnoro.svcs.dmserver.client.ProxyInfo;
import com.ralnoro.svcs.dmserver.client.RunStreamedProcessJobResponse;
import com.ralnoro.svcs.dmserver.client.StreamedProcessJobService;
import com.ralnoro.svcs.dmserver.client.impl.RunStreamedProcessJobResponseImpl;
import com.ralnoro.svcs.dmserver.server.soap.GetRunArchitectJobResponseType;
import com.ralnoro.svcs.dmserver.server.soap.ObjectFactory;
import com.ralnoro.svcs.dmserver.server.soap.SendRunArchitectJobRequestType;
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
public class StreamedProcessJobServiceImpl extends JobServiceImpl implements StreamedProcessJobService {
    /**
     * Besides the job name, jobXml and jobId are passed; they are not set as fields but given with
     * the input variables to the conversion into server variables.
     */
    @Override
    public RunStreamedProcessJobResponse runStreamedProcessJob(String jobName, String jobXml, String jobId,
            Map<String, String> inputVariables, List<DataTable> dataTables, boolean generateStatistics,
            String licenseHash, URL dmserverUrl, ProxyInfo proxyInformation, int timeoutInMillis,
            Credentials credentials) throws DMServerServiceException {
        BasicAuthWebServiceTemplate template = getWebServiceTemplate(dmserverUrl, proxyInformation, credentials,
                timeoutInMillis);

        try {
            ObjectFactory objectFactory = new ObjectFactory();

            SendRunArchitectJobRequestType runJob = objectFactory.createSendRunArchitectJobRequestType();
            // The statistics flag is converted to the server boolean form by ConversionUtil.
            runJob.setGenStats(ConversionUtil.asServerBoolean(generateStatistics));
            // The job name goes into the request's job field, which this request type uses to name
            // the job to run.
            runJob.setJob(jobName);
            runJob.setReserved1(ConversionUtil.asNormalizedString(licenseHash));
            runJob.getInDataTables().addAll(ConversionUtil.asServerDataTables(dataTables));
            // The three-argument conversion merges jobXml, jobId and the variable map into one
            // list of server variables, which is appended to the request's live list.
            runJob.getVarValue().addAll(ConversionUtil.asServerVariables(jobXml, jobId, inputVariables));

            JAXBElement<SendRunArchitectJobRequestType> request = objectFactory.createSendRunArchitectJobRequest(runJob);

            @SuppressWarnings("unchecked")
            GetRunArchitectJobResponseType response = ((JAXBElement<GetRunArchitectJobResponseType>) template
                    .marshalSendAndReceive(dmserverUrl.toExternalForm(), request)).getValue();

            RunStreamedProcessJobResponseImpl runStreamedProcessJobResponse = new RunStreamedProcessJobResponseImpl();
            // Only the job id and log file path are read from the reply; both are copied without
            // conversion.
            runStreamedProcessJobResponse.setId(response.getJobId());
            runStreamedProcessJobResponse.setLogFilePath(response.getLogFile());

            return runStreamedProcessJobResponse;
        } catch (WebServiceClientException e) {
            Logger.getLogger(getClass()).debug("An error occurred during runProcessJob", e);
            throw new DMServerServiceException(e.getMessage(), e);
        }
    }
}
