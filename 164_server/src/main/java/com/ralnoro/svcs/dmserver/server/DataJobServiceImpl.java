/*
 * Runs and manages data jobs on a remote server through SOAP calls: executing a job with input
 * rows and variables, querying its parameters or variable names, and preloading or unloading job
 * processes. Each public method takes a configured template from the inherited
 * getWebServiceTemplate and fills a JAXB request built by ObjectFactory. It sends the request to
 * the URL's external form and copies the unmarshalled response into a client-side implementation
 * object, converting collections through ConversionUtil. Any WebServiceClientException is logged
 * at debug level and rethrown as DMServerServiceException.
 */
package com.ralnoro.svcs.dmserver.server;

import com.ralnoro.svcs.dmserver.client.Credentials;
import com.ralnoro.svcs.dmserver.client.DMServerServiceException;
import com.ralnoro.svcs.dmserver.client.DataJobParameters;
import com.ralnoro.svcs.dmserver.client.DataJobService;
import com.ralnoro.svcs.dmserver.client.DataJobVariables;
import com.ralnoro.svcs.dmserver.client.DataRow;
import com.ralnoro.svcs.dmserver.client.FieldDefinition;
import com.ralnoro.svcs.dmserver.client.PreloadDataJobResponse;
import com.ralnoro.svcs.dmserver.client.ProxyInfo;
import com.ralnoro.svcs.dmserver.client.RunDataJobResponse;
import com.ralnoro.svcs.dmserver.client.UnloadDataJobResponse;
import com.ralnoro.svcs.dmserver.client.impl.DataJobParametersImpl;
import com.ralnoro.svcs.dmserver.client.impl.DataJobVariablesImpl;
import com.ralnoro.svcs.dmserver.client.impl.PreloadDataJobResponseImpl;
import com.ralnoro.svcs.dmserver.client.impl.RunDataJobResponseImpl;
import com.ralnoro.svcs.dmserver.client.impl.UnloadDataJobResponseImpl;
import com.ralnoro.svcs.dmserver.server.soap.GetArchSvcVariablesResponseType;
import com.ralnoro.svcs.dmserver.server.soap.GetArchitectServiceParamResponseType;
import com.ralnoro.svcs.dmserver.server.soap.GetArchitectServicePreloadResponseType;
import com.ralnoro.svcs.dmserver.server.soap.GetArchitectServiceResponseType;
import com.ralnoro.svcs.dmserver.server.soap.GetArchitectServiceUnloadResponseType;
import com.ralnoro.svcs.dmserver.server.soap.ObjectFactory;
import com.ralnoro.svcs.dmserver.server.soap.PreloadServiceDefinition;
import com.ralnoro.svcs.dmserver.server.soap.SendArchSvcVariablesRequestType;
import com.ralnoro.svcs.dmserver.server.soap.SendArchitectServiceParamRequestType;
import com.ralnoro.svcs.dmserver.server.soap.SendArchitectServicePreloadRequestType;
import com.ralnoro.svcs.dmserver.server.soap.SendArchitectServiceRequestType;
import com.ralnoro.svcs.dmserver.server.soap.SendArchitectServiceUnloadRequestType;
import com.ralnoro.svcs.dmserver.server.soap.UnloadServiceDefinition;
import com.ralnoro.svcs.dmserver.server.util.BasicAuthWebServiceTemplate;
import com.ralnoro.svcs.dmserver.server.util.ConversionUtil;

import java.net.URL;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBElement;

import org.apache.log4j.Logger;
import org.springframework.ws.client.WebServiceClientException;

public class DataJobServiceImpl extends AbstractService implements DataJobService {

	/**
	 * Executes the job at aPath with the given field definitions, rows and variables. It returns
	 * the service id as a string, the log file path, and the output rows, field definitions and
	 * variables converted back to client types.
	 */
	@Override
	public RunDataJobResponse runDataJob(String aPath,
			List<FieldDefinition> aFieldDefinitions, List<DataRow> aRowList,
			Map<String, String> aVarList, String aLicenseHash,
			int aMaxRuntime, URL aUrl, ProxyInfo aProxyInfo,
			int aTimeoutInMillis, Credentials aCredentials)
					throws DMServerServiceException {

		BasicAuthWebServiceTemplate theWebServiceTemplate =
				this.getWebServiceTemplate(aUrl, aProxyInfo, aCredentials, aTimeoutInMillis);

		try {
			ObjectFactory theFactory = new ObjectFactory();
			SendArchitectServiceRequestType theSendServiceRequest =
				theFactory.createSendArchitectServiceRequestType();
			// The job path goes in as the service name, and the license hash travels in the
			// reserved1 field after ConversionUtil.asNormalizedString.
			theSendServiceRequest.setServiceName(aPath);
			theSendServiceRequest.setReserved1(ConversionUtil.asNormalizedString(aLicenseHash));
			// A non-positive maximum runtime is sent as zero: -1 and 0 both become 0, while 60
			// stays 60.
			theSendServiceRequest.setTimeout((aMaxRuntime > 0) ? aMaxRuntime : 0);
			// Variables, rows and field definitions are converted by ConversionUtil and appended
			// to the lists the request's getters return.
			theSendServiceRequest.getVarValue().addAll(ConversionUtil.asServerVariables(aVarList));
			theSendServiceRequest.getDataRows().addAll(ConversionUtil.asServerDataRows(aRowList));
			theSendServiceRequest.getFieldDefinitions().addAll(ConversionUtil.asServerFieldDefinitions(aFieldDefinitions));

			JAXBElement<SendArchitectServiceRequestType> theInputElement =
				theFactory.createSendArchitectServiceRequest(theSendServiceRequest);

			// The untyped reply of marshalSendAndReceive is cast to the expected wrapper; a
			// mismatch would raise ClassCastException, which is not translated.
			@SuppressWarnings("unchecked")
			JAXBElement<GetArchitectServiceResponseType> theOutputElement =
					(JAXBElement<GetArchitectServiceResponseType>)
						theWebServiceTemplate.marshalSendAndReceive(
								aUrl.toExternalForm(), theInputElement);

			// The response is unwrapped once and every output field is read from it; the converted
			// lists are assigned to the client response as ConversionUtil returns them.
			GetArchitectServiceResponseType theResponse = theOutputElement.getValue();

			RunDataJobResponseImpl theJobResponse = new RunDataJobResponseImpl();
			// The numeric service id is turned into a string, so an id of 42 is reported as "42".
			theJobResponse.setId(Integer.toString(theResponse.getSvcId()));
			theJobResponse.setLogFilePath(theResponse.getLogFile());
			theJobResponse.setOutputDataRows(ConversionUtil.asClientDataRows(theResponse.getDataRows()));
			theJobResponse.setOutputFieldDefinitions(ConversionUtil.asClientFieldDefinitions(theResponse.getFieldDefinitions()));
			theJobResponse.setOutputVariables(ConversionUtil.asClientVariables(theResponse.getVarValue()));
			return theJobResponse;
		} catch (WebServiceClientException theThrowable) {
			Logger.getLogger(this.getClass()).
				debug("An error occurred during runDataJob", theThrowable);
			throw new DMServerServiceException(theThrowable.getMessage(), theThrowable);
		}
	}

	/**
	 * Asks the server to describe the job at aPath. It sends the same service name, license hash
	 * and variables as runDataJob, but no rows, field definitions or runtime limit.
	 */
	@Override
	public DataJobParameters getDataJobParameters(String aPath,
			Map<String, String> aVarList, String aLicenseHash, URL aUrl,
			ProxyInfo aProxyInfo, int aTimeoutInMillis, Credentials aCredentials)
				throws DMServerServiceException {

		BasicAuthWebServiceTemplate theWebServiceTemplate =
				this.getWebServiceTemplate(aUrl, aProxyInfo, aCredentials, aTimeoutInMillis);

		try {
			ObjectFactory theFactory = new ObjectFactory();
			SendArchitectServiceParamRequestType theSendServiceParamRequest =
				theFactory.createSendArchitectServiceParamRequestType();
			theSendServiceParamRequest.setServiceName(aPath);
			theSendServiceParamRequest.setReserved1(ConversionUtil.asNormalizedString(aLicenseHash));
			theSendServiceParamRequest.getVarValue().addAll(ConversionUtil.asServerVariables(aVarList));

			JAXBElement<SendArchitectServiceParamRequestType> theInputElement =
				theFactory.createSendArchitectServiceParamRequest(theSendServiceParamRequest);

			@SuppressWarnings("unchecked")
			JAXBElement<GetArchitectServiceParamResponseType> theOutputElement =
					(JAXBElement<GetArchitectServiceParamResponseType>)
						theWebServiceTemplate.marshalSendAndReceive(
								aUrl.toExternalForm(), theInputElement);

			GetArchitectServiceParamResponseType theResponse = theOutputElement.getValue();

			DataJobParametersImpl theJobResponse = new DataJobParametersImpl();
			// The response supplies the service id, log file, and input and output variable names,
			// which are passed on as returned.
			theJobResponse.setId(Integer.toString(theResponse.getSvcId()));
			theJobResponse.setLogFile(theResponse.getLogFile());
			theJobResponse.setInputVariableNames(theResponse.getInputName());
			theJobResponse.setOutputVariableNames(theResponse.getOutputName());
			// Input and output field definitions, job properties and external data provider
			// properties each go through ConversionUtil; both property sets use the same
			// asClientJobProperties conversion.
			theJobResponse.setInputFieldDefinitions(ConversionUtil.asClientFieldDefinitions(theResponse.getInFldDefs()));
			theJobResponse.setOutputFieldDefinitions(ConversionUtil.asClientFieldDefinitions(theResponse.getOutFldDefs()));
			theJobResponse.setJobProperties(ConversionUtil.asClientJobProperties(theResponse.getPropsJob()));
			theJobResponse.setExternalDataProviderProperties(ConversionUtil.asClientJobProperties(theResponse.getPropsEDP()));
			return theJobResponse;
		} catch (WebServiceClientException theThrowable) {
			Logger.getLogger(this.getClass()).
				debug("An error occurred during getDataJobParameters", theThrowable);
			throw new DMServerServiceException(theThrowable.getMessage(), theThrowable);
		}
	}

	/**
	 * Sends one preload definition naming the job at aPath with aCount as its count, and reports
	 * how many processes started and how many did not.
	 */
	@Override
	public PreloadDataJobResponse preloadDataJob(String aPath, int aCount,
			URL aUrl, ProxyInfo aProxyInfo, int aTimeoutInMillis,
			Credentials aCredentials) throws DMServerServiceException {

		BasicAuthWebServiceTemplate theWebServiceTemplate =
				this.getWebServiceTemplate(aUrl, aProxyInfo, aCredentials, aTimeoutInMillis);

		try {
			ObjectFactory theFactory = new ObjectFactory();
			PreloadServiceDefinition thePreloadDef = theFactory.createPreloadServiceDefinition();
			// The job path and count are placed in the definition without any range check, so a
			// zero or negative aCount reaches the server as given.
			thePreloadDef.setName(aPath);
			thePreloadDef.setCount(aCount);

			SendArchitectServicePreloadRequestType theSendServicePreloadRequest =
				theFactory.createSendArchitectServicePreloadRequestType();
			// The request holds a list of preload definitions, but this method sends exactly one.
			theSendServicePreloadRequest.getPreloadSvc().add(thePreloadDef);

			JAXBElement<SendArchitectServicePreloadRequestType> theInputElement =
				theFactory.createSendArchitectServicePreloadRequest(theSendServicePreloadRequest);

			@SuppressWarnings("unchecked")
			JAXBElement<GetArchitectServicePreloadResponseType> theOutputElement =
					(JAXBElement<GetArchitectServicePreloadResponseType>)
						theWebServiceTemplate.marshalSendAndReceive(
								aUrl.toExternalForm(), theInputElement);

			GetArchitectServicePreloadResponseType theResponse = theOutputElement.getValue();

			PreloadDataJobResponseImpl theJobResponse = new PreloadDataJobResponseImpl();
			// Started and not-started counts are copied straight from the response.
			theJobResponse.setProcessesStarted(theResponse.getNumberStarted());
			theJobResponse.setProcessesNotStarted(theResponse.getNumberNotStarted());
			return theJobResponse;
		} catch (WebServiceClientException theThrowable) {
			Logger.getLogger(this.getClass()).
				debug("An error occurred during preloadDataJob", theThrowable);
			throw new DMServerServiceException(theThrowable.getMessage(), theThrowable);
		}
	}

	/**
	 * Delegates to the overload below, passing -1 as anId and every other argument unchanged.
	 */
	@Override
	public UnloadDataJobResponse unloadDataJob(String aPath,
			boolean anUnloadWhenIdle, URL aUrl, ProxyInfo aProxyInfo,
			int aTimeoutInMillis, Credentials aCredentials)
					throws DMServerServiceException {
		return this.unloadDataJob(aPath, anUnloadWhenIdle,
				-1, aUrl, aProxyInfo,
					aTimeoutInMillis, aCredentials);
	}

	/**
	 * Sends a single unload definition for the job at aPath and the given service id. It then
	 * reports the counts of processes killed, failed to stop and scheduled to unload.
	 */
	@Override
	public UnloadDataJobResponse unloadDataJob(String aPath,
			boolean anUnloadWhenIdle, int anId, URL aUrl, ProxyInfo aProxyInfo,
			int aTimeoutInMillis, Credentials aCredentials)
					throws DMServerServiceException {

		BasicAuthWebServiceTemplate theWebServiceTemplate =
				this.getWebServiceTemplate(aUrl, aProxyInfo, aCredentials, aTimeoutInMillis);

		try {
			ObjectFactory theFactory = new ObjectFactory();
			UnloadServiceDefinition theUnloadServiceDef = theFactory.createUnloadServiceDefinition();
			theUnloadServiceDef.setName(aPath);
			theUnloadServiceDef.setSvcId(anId);
			// The flag is the inverse of anUnloadWhenIdle: true is sent as the server form of
			// false and false as the server form of true, both produced by
			// ConversionUtil.asServerBoolean.
			theUnloadServiceDef.setFlag(ConversionUtil.asServerBoolean(!anUnloadWhenIdle));

			SendArchitectServiceUnloadRequestType theUnloadRequest =
				theFactory.createSendArchitectServiceUnloadRequestType();
			theUnloadRequest.getUnloadSvc().add(theUnloadServiceDef);

			JAXBElement<SendArchitectServiceUnloadRequestType> theInputElement =
				theFactory.createSendArchitectServiceUnloadRequest(theUnloadRequest);

			@SuppressWarnings("unchecked")
			JAXBElement<GetArchitectServiceUnloadResponseType> theOutputElement =
					(JAXBElement<GetArchitectServiceUnloadResponseType>)
						theWebServiceTemplate.marshalSendAndReceive(
								aUrl.toExternalForm(), theInputElement);

			GetArchitectServiceUnloadResponseType theResponse = theOutputElement.getValue();

			UnloadDataJobResponseImpl theJobResponse = new UnloadDataJobResponseImpl();
			theJobResponse.setProcessesKilled(theResponse.getNumberKilled());
			// The failed-to-stop value comes from the response's getSomeFailed and is copied as
			// is.
			theJobResponse.setProcessesFailedToStop(theResponse.getSomeFailed());
			theJobResponse.setProcessesScheduledToUnload(theResponse.getNumberSchedToUnload());
			return theJobResponse;
		} catch (WebServiceClientException theThrowable) {
			Logger.getLogger(this.getClass()).
				debug("An error occurred during unloadDataJob", theThrowable);
			throw new DMServerServiceException(theThrowable.getMessage(), theThrowable);
		}
	}

	/**
	 * Fetches only the input and output variable names of the job at aPath, sending its name and
	 * normalized license hash but no variables.
	 */
	@Override
	public DataJobVariables getDataJobVariables(String aPath,
			String aLicenseHash, URL aUrl, ProxyInfo aProxyInfo,
			int aTimeoutInMillis, Credentials aCredentials)
					throws DMServerServiceException {

		BasicAuthWebServiceTemplate theWebServiceTemplate =
				this.getWebServiceTemplate(aUrl, aProxyInfo, aCredentials, aTimeoutInMillis);

		try {
			ObjectFactory theFactory = new ObjectFactory();
			SendArchSvcVariablesRequestType theVarsRequest =
				theFactory.createSendArchSvcVariablesRequestType();
			theVarsRequest.setServiceName(aPath);
			theVarsRequest.setReserved1(ConversionUtil.asNormalizedString(aLicenseHash));

			JAXBElement<SendArchSvcVariablesRequestType> theInputElement =
				theFactory.createSendArchSvcVariablesRequest(theVarsRequest);

			@SuppressWarnings("unchecked")
			JAXBElement<GetArchSvcVariablesResponseType> theOutputElement =
					(JAXBElement<GetArchSvcVariablesResponseType>)
						theWebServiceTemplate.marshalSendAndReceive(
								aUrl.toExternalForm(), theInputElement);

			GetArchSvcVariablesResponseType theResponse = theOutputElement.getValue();

			DataJobVariablesImpl theJobResponse = new DataJobVariablesImpl();
			// The variable name lists from the response are handed to DataJobVariablesImpl
			// unchanged, without a ConversionUtil step.
			theJobResponse.setInputVariableNames(theResponse.getInputName());
			theJobResponse.setOutputVariableNames(theResponse.getOutputName());
			return theJobResponse;
		} catch (WebServiceClientException theThrowable) {
			Logger.getLogger(this.getClass()).
				debug("An error occurred during getDataJobVariables", theThrowable);
			throw new DMServerServiceException(theThrowable.getMessage(), theThrowable);
		}
	}

}
