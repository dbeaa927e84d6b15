/*
 * Adds process job operations on top of the JobServiceImpl log and file methods: starting a
 * process job with input variables and data tables, reading a process job's declared inputs and
 * outputs, and fetching information on an executing job. Each method builds a template from the
 * URL, proxy, credentials and timeout, sends one JAXB request and maps the reply into a
 * client-side impl bean. Client errors are logged at debug level and rethrown as
 * DMServerServiceException with the same message.
 */
package com.ralnoro.svcs.dmserver.server;

import com.ralnoro.svcs.dmserver.client.ActiveJobInfo;
import com.ralnoro.svcs.dmserver.client.Credentials;
import com.ralnoro.svcs.dmserver.client.DMServerServiceException;
import com.ralnoro.svcs.dmserver.client.DataTable;
import com.ralnoro.svcs.dmserver.client.ProcessJobParameters;
import com.ralnoro.svcs.dmserver.client.ProcessJobService;
import com.ralnoro.svcs.dmserver.client.ProxyInfo;
import com.ralnoro.svcs.dmserver.client.RunProcessJobResponse;
import com.ralnoro.svcs.dmserver.client.impl.ActiveJobInfoImpl;
import com.ralnoro.svcs.dmserver.client.impl.ProcessJobParametersImpl;
import com.ralnoro.svcs.dmserver.client.impl.RunProcessJobResponseImpl;
import com.ralnoro.svcs.dmserver.server.soap.GetExecutingJobInfoResponseType;
import com.ralnoro.svcs.dmserver.server.soap.GetRunArchitectJobResponseType;
import com.ralnoro.svcs.dmserver.server.soap.GetWorkFlowJobParamsResponseType;
import com.ralnoro.svcs.dmserver.server.soap.ObjectDefinition;
import com.ralnoro.svcs.dmserver.server.soap.ObjectFactory;
import com.ralnoro.svcs.dmserver.server.soap.ObjectType;
import com.ralnoro.svcs.dmserver.server.soap.SendExecutingJobInfoRequestType;
import com.ralnoro.svcs.dmserver.server.soap.SendRunArchitectJobRequestType;
import com.ralnoro.svcs.dmserver.server.soap.SendWorkFlowJobParamsRequestType;
import com.ralnoro.svcs.dmserver.server.util.BasicAuthWebServiceTemplate;
import com.ralnoro.svcs.dmserver.server.util.ConversionUtil;

import java.net.URL;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBElement;

import org.apache.log4j.Logger;
import org.springframework.ws.client.WebServiceClientException;

/**
 * A runtime implementation of {@link ProcessJobService}.
 * <p>
 * This implementation is thread safe.
 * </p>
 * 
 */
public class ProcessJobServiceImpl extends JobServiceImpl implements ProcessJobService {

	/**
	 * Returns a response holding only the job id and log file path from the server's reply; other
	 * reply fields are not read.
	 */
	public RunProcessJobResponse runProcessJob(String processJobPath, String jobId, Map<String,String> inputVariableNameValuePairs, List<DataTable> inputDataTableValues, boolean generateStats, String licenseCode, URL serviceUrl, ProxyInfo proxyInfo, int credentialsTimeoutInMillis, Credentials credentials)  throws DMServerServiceException {
		// Built before the try, so failures in getWebServiceTemplate are not wrapped.
		BasicAuthWebServiceTemplate webServiceTemplate = getWebServiceTemplate(serviceUrl, proxyInfo, credentials, credentialsTimeoutInMillis);
		try {
			ObjectFactory objectFactory = new ObjectFactory();
			SendRunArchitectJobRequestType requestBean = objectFactory.createSendRunArchitectJobRequestType();
			requestBean.setGenStats(ConversionUtil.asServerBoolean(generateStats));
			requestBean.setJob(processJobPath);
			// The license code goes through ConversionUtil.asNormalizedString before it is set on
			// the reserved1 field.
			requestBean.setReserved1(ConversionUtil.asNormalizedString(licenseCode));
			// Converted tables and variables are appended to the bean's own lists, so table order
			// follows the caller's list and variable order is whatever ConversionUtil produces
			// from the map.
			requestBean.getInDataTables().addAll(ConversionUtil.asServerDataTables(inputDataTableValues));
			// jobId is not set as a field of its own; it is handed to
			// ConversionUtil.asServerVariables together with the name-value map, which decides how
			// it is sent.
			requestBean.getVarValue().addAll(ConversionUtil.asServerVariables(jobId, inputVariableNameValuePairs));
			JAXBElement<SendRunArchitectJobRequestType> request = objectFactory.createSendRunArchitectJobRequest(requestBean);

			// The cast assumes a run-job response element; a ClassCastException is not among the
			// exceptions caught below.
			JAXBElement<GetRunArchitectJobResponseType> response = (JAXBElement<GetRunArchitectJobResponseType>) webServiceTemplate.marshalSendAndReceive(serviceUrl.toExternalForm(), request);
			GetRunArchitectJobResponseType responseBean = response.getValue();
			RunProcessJobResponseImpl jobResponse = new RunProcessJobResponseImpl();
			jobResponse.setId(responseBean.getJobId());
			jobResponse.setLogFilePath(responseBean.getLogFile());
			return jobResponse;
		} catch (WebServiceClientException wsce) {
			Logger.getLogger(getClass()).debug("An error occurred during runProcessJob", wsce);
			throw new DMServerServiceException(wsce.getMessage(), wsce);
		}
	}

	/**
	 * Reads the declared input and output variable names and the input and output data tables of
	 * the object at path.
	 */
	public ProcessJobParameters getProcessJobParameters(String path, String licenseCode,  URL serviceUrl, ProxyInfo proxyInfo, int credentialsTimeoutInMillis, Credentials credentials) throws DMServerServiceException {
		BasicAuthWebServiceTemplate webServiceTemplate = getWebServiceTemplate(serviceUrl, proxyInfo, credentials, credentialsTimeoutInMillis);
		try {
			ObjectFactory objectFactory = new ObjectFactory();

			ObjectDefinition objectDefinition = objectFactory.createObjectDefinition();
			objectDefinition.setObjectName(path);
			// The object type is fixed to ARCHITECT, so path is always looked up as that kind of
			// object.
			objectDefinition.setObjectType(ObjectType.ARCHITECT);
			SendWorkFlowJobParamsRequestType requestBean = objectFactory.createSendWorkFlowJobParamsRequestType();
			requestBean.setObject(objectDefinition);
			requestBean.setReserved1(ConversionUtil.asNormalizedString(licenseCode));
			JAXBElement<SendWorkFlowJobParamsRequestType> request = objectFactory.createSendWorkFlowJobParamsRequest(requestBean);
			JAXBElement<GetWorkFlowJobParamsResponseType> response = (JAXBElement<GetWorkFlowJobParamsResponseType>) webServiceTemplate.marshalSendAndReceive(serviceUrl.toExternalForm(), request);
			GetWorkFlowJobParamsResponseType responseBean = response.getValue();
			ProcessJobParametersImpl jobResponse = new ProcessJobParametersImpl();
			// Name lists are passed on as the response returns them, while data tables are
			// converted to client types with ConversionUtil.asClientDataTables.
			jobResponse.setInputVariableNames(responseBean.getInputName());
			jobResponse.setOutputVariableNames(responseBean.getOutputName());
			jobResponse.setInputDataTables(ConversionUtil.asClientDataTables(responseBean.getInDataTables()));
			jobResponse.setOutputDataTables(ConversionUtil.asClientDataTables(responseBean.getOutDataTables()));
			return jobResponse;
		} catch (WebServiceClientException wsce) {
			Logger.getLogger(getClass()).debug("An error occurred during getProcessJobParameters", wsce);
			throw new DMServerServiceException(wsce.getMessage(), wsce);
		}
	}

	/**
	 * Returns the server's info XML as a plain string; no parsing is done here.
	 */
	public ActiveJobInfo getActiveJobInfo(String jobId, URL serviceUrl, ProxyInfo proxyInfo, int credentialsTimeoutInMillis, Credentials credentials) throws DMServerServiceException {
		BasicAuthWebServiceTemplate webServiceTemplate = getWebServiceTemplate(serviceUrl, proxyInfo, credentials, credentialsTimeoutInMillis);
		try {
			ObjectFactory objectFactory = new ObjectFactory();
			SendExecutingJobInfoRequestType requestBean = objectFactory.createSendExecutingJobInfoRequestType();
			requestBean.setJobId(jobId);
			// Fixed at 0 on every call; callers cannot choose another value.
			requestBean.setInfoFlag(0);
			JAXBElement<SendExecutingJobInfoRequestType> request = objectFactory.createSendExecutingJobInfoRequest(requestBean);
			JAXBElement<GetExecutingJobInfoResponseType> response = (JAXBElement<GetExecutingJobInfoResponseType>) webServiceTemplate.marshalSendAndReceive(serviceUrl.toExternalForm(), request);
			GetExecutingJobInfoResponseType responseBean = response.getValue();
			ActiveJobInfoImpl activeJobInfo = new ActiveJobInfoImpl();
			activeJobInfo.setInfoXML(responseBean.getInfoXML());
			return activeJobInfo;
		} catch (WebServiceClientException wsce) {
			Logger.getLogger(getClass()).debug("An error occurred during getProcessJobParameters", wsce);
			throw new DMServerServiceException(wsce.getMessage(), wsce);
		}
	}
}
