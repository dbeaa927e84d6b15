/*
 * Fetches job status history from the server over SOAP, filtered and paged by a
 * JobStatusQueryOptions. Each call builds its own web service template through AbstractService
 * from the URL, proxy, credentials and timeout, fills JAXB beans from an ObjectFactory, sends them
 * to the same URL and converts the reply with ConversionUtil. The current query nests the base
 * status request inside a second request that adds streamed job id and status code filters. The
 * deprecated query sends the base request alone and converts without metadata.
 */
package com.ralnoro.svcs.dmserver.server;

import com.ralnoro.svcs.dmserver.client.Credentials;
import com.ralnoro.svcs.dmserver.client.DMServerServiceException;
import com.ralnoro.svcs.dmserver.client.JobHistoryService;
import com.ralnoro.svcs.dmserver.client.JobStatusQueryOptions;
import com.ralnoro.svcs.dmserver.client.ProcessJobStatus;
import com.ralnoro.svcs.dmserver.client.ProxyInfo;
import com.ralnoro.svcs.dmserver.server.soap.GetJobStatus2ResponseType;
import com.ralnoro.svcs.dmserver.server.soap.GetJobStatusResponseType;
import com.ralnoro.svcs.dmserver.server.soap.ObjectFactory;
import com.ralnoro.svcs.dmserver.server.soap.SendJobStatus2RequestType;
import com.ralnoro.svcs.dmserver.server.soap.SendJobStatusRequestType;
import com.ralnoro.svcs.dmserver.server.util.BasicAuthWebServiceTemplate;
import com.ralnoro.svcs.dmserver.server.util.ConversionUtil;

import java.net.URL;
import java.util.List;

import javax.xml.bind.JAXBElement;

import org.apache.log4j.Logger;
import org.springframework.ws.client.WebServiceClientException;

/**
 * A runtime implementation of {@link JobHistoryService}.
 * <p>
 * This implementation is thread safe.
 * </p>
 * 
 */
public class JobHistoryServiceImpl extends AbstractService implements
		JobHistoryService {

	/**
	 * Returns the converted status list from the response; the template is built before the try,
	 * so anything getWebServiceTemplate throws reaches the caller unwrapped rather than as
	 * DMServerServiceException.
	 */
	public List<ProcessJobStatus> queryJobHistory(JobStatusQueryOptions options,
			URL serviceUrl, ProxyInfo proxyInfo, int credentialsTimeoutInMillis, Credentials credentials) throws DMServerServiceException {
		BasicAuthWebServiceTemplate webServiceTemplate = getWebServiceTemplate(serviceUrl, proxyInfo, credentials, credentialsTimeoutInMillis);
		try {
			ObjectFactory objectFactory = new ObjectFactory();
			// The base request holds paging and the common filters; startIdx and numItems pass the
			// caller's index and count through unchanged, so paging rules are the server's.
			SendJobStatusRequestType oldRequestBean = objectFactory.createSendJobStatusRequestType();
			oldRequestBean.setFilterAccId(options.getAccountId());
			oldRequestBean.setJobId(options.getJobId());
			oldRequestBean.setFilterJobName(options.getJobName());
			oldRequestBean.setStartIdx(options.getStartIndex());
			oldRequestBean.setNumItems(options.getMaxItems());
			// All four date bounds go through the same ConversionUtil.asServerDateTime conversion,
			// so before and after pairs are expressed alike.
			oldRequestBean.setFilterStartedBefore(ConversionUtil.asServerDateTime(options.getStartedBefore()));
			oldRequestBean.setFilterStartedAfter(ConversionUtil.asServerDateTime(options.getStartedAfter()));
			oldRequestBean.setFilterEndedBefore(ConversionUtil.asServerDateTime(options.getEndedBefore()));
			oldRequestBean.setFilterEndedAfter(ConversionUtil.asServerDateTime(options.getEndedAfter()));
			
			// The base request is nested, not copied, so every filter set above still applies and
			// the outer bean only adds the streamed job id, its filter and the status filter.
			SendJobStatus2RequestType requestBean = objectFactory.createSendJobStatus2RequestType();
			requestBean.setStatusRequest(oldRequestBean);
			requestBean.setUserJobId(options.getStreamedJobId());
			requestBean.setFilterUserJobId(options.getFilterStreamedJobId());
			// A null job status means no status filter: options with getJobStatus() null send
			// filterStatusCode null, while a set status sends its getStatusCode().
			requestBean.setFilterStatusCode(options.getJobStatus() != null ? options.getJobStatus().getStatusCode() : null);
			JAXBElement<SendJobStatus2RequestType> request = objectFactory.createSendJobStatus2Request(requestBean);

			// The cast assumes the server answers with a GetJobStatus2 response element; a
			// ClassCastException is not among the exceptions caught below.
			JAXBElement<GetJobStatus2ResponseType> response = (JAXBElement<GetJobStatus2ResponseType>) webServiceTemplate.marshalSendAndReceive(serviceUrl.toExternalForm(), request);
			GetJobStatus2ResponseType responseBean = response.getValue();
			return ConversionUtil.asClientProcessJobStatus(responseBean.getStatus());
		} catch (WebServiceClientException wsce) {
			// Only the message and cause survive in the rethrown exception; the full trace goes to
			// the debug log.
			Logger.getLogger(getClass()).debug("An error occurred during queryProcessJobHistory", wsce);
			throw new DMServerServiceException(wsce.getMessage(), wsce);
		}
	}

	/**
	 * Same filters and paging as queryJobHistory, but the base request is sent on its own, so no
	 * streamed job id or status filters reach the server.
	 */
	@Deprecated
	public List<ProcessJobStatus> queryJobHistoryWithoutMetadata(JobStatusQueryOptions options,
			URL serviceUrl, ProxyInfo proxyInfo, int credentialsTimeoutInMillis, Credentials credentials) throws DMServerServiceException {
		BasicAuthWebServiceTemplate webServiceTemplate = getWebServiceTemplate(serviceUrl, proxyInfo, credentials, credentialsTimeoutInMillis);
		try {
			ObjectFactory objectFactory = new ObjectFactory();
			SendJobStatusRequestType requestBean = objectFactory.createSendJobStatusRequestType();
			requestBean.setFilterAccId(options.getAccountId());
			requestBean.setJobId(options.getJobId());
			requestBean.setFilterJobName(options.getJobName());
			requestBean.setStartIdx(options.getStartIndex());
			requestBean.setNumItems(options.getMaxItems());
			requestBean.setFilterStartedBefore(ConversionUtil.asServerDateTime(options.getStartedBefore()));
			requestBean.setFilterStartedAfter(ConversionUtil.asServerDateTime(options.getStartedAfter()));
			requestBean.setFilterEndedBefore(ConversionUtil.asServerDateTime(options.getEndedBefore()));
			requestBean.setFilterEndedAfter(ConversionUtil.asServerDateTime(options.getEndedAfter()));
			
			JAXBElement<SendJobStatusRequestType> request = objectFactory.createSendJobStatusRequest(requestBean);

			JAXBElement<GetJobStatusResponseType> response = (JAXBElement<GetJobStatusResponseType>) webServiceTemplate.marshalSendAndReceive(serviceUrl.toExternalForm(), request);
			GetJobStatusResponseType responseBean = response.getValue();
			return ConversionUtil.asClientProcessJobStatusWithoutMetadata(responseBean.getStatus());
		} catch (WebServiceClientException wsce) {
			Logger.getLogger(getClass()).debug("An error occurred during queryProcessJobHistory", wsce);
			throw new DMServerServiceException(wsce.getMessage(), wsce);
		}
	}
}
