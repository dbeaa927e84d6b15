/*
 * Runs a process service on the data management server and reads back the inputs and outputs a
 * process service declares, each as one SOAP round trip. Both methods follow the same path: obtain
 * a template from the inherited getWebServiceTemplate, build a JAXB request through a fresh
 * ObjectFactory, send it to the server URL, unwrap the JAXB reply and copy its fields into a
 * client-side result object. No state is kept between calls, so the two methods may be called in
 * any order. Client failures of the web service call are rethrown as DMServerServiceException.
 */
package com.ralnoro.svcs.dmserver.server;

import com.ralnoro.svcs.dmserver.client.Credentials;
import com.ralnoro.svcs.dmserver.client.DMServerServiceException;
import com.ralnoro.svcs.dmserver.client.ProcessServiceParameters;
import com.ralnoro.svcs.dmserver.client.ProcessServiceService;
import com.ralnoro.svcs.dmserver.client.ProxyInfo;
import com.ralnoro.svcs.dmserver.client.RunProcessServiceResponse;
import com.ralnoro.svcs.dmserver.client.impl.ProcessServiceParametersImpl;
import com.ralnoro.svcs.dmserver.client.impl.RunProcessServiceResponseImpl;
import com.ralnoro.svcs.dmserver.server.soap.GetWorkFlowJobParamsResponseType;
import com.ralnoro.svcs.dmserver.server.soap.GetWorkFlowServiceResponseType;
import com.ralnoro.svcs.dmserver.server.soap.ObjectDefinition;
import com.ralnoro.svcs.dmserver.server.soap.ObjectFactory;
import com.ralnoro.svcs.dmserver.server.soap.ObjectType;
import com.ralnoro.svcs.dmserver.server.soap.SendWorkFlowJobParamsRequestType;
import com.ralnoro.svcs.dmserver.server.soap.SendWorkFlowServiceRequestType;
import com.ralnoro.svcs.dmserver.server.util.BasicAuthWebServiceTemplate;
import com.ralnoro.svcs.dmserver.server.util.ConversionUtil;

import java.net.URL;
import java.util.Map;

import javax.xml.bind.JAXBElement;

import org.apache.log4j.Logger;
import org.springframework.ws.client.WebServiceClientException;

/**
 * A DataManagementService for Process Service operations
 */
public class ProcessServiceServiceImpl extends AbstractService implements ProcessServiceService {

    /**
     * Sends the service path, the variables and the license hash in one request, then turns the
     * reply into a RunProcessServiceResponse with id, log file path, output variables and output
     * data tables.
     */
    @Override
    public RunProcessServiceResponse runProcessService(String servicePath, Map<String, String> variables,
            String licenseHash, URL dmserverUrl, ProxyInfo proxyInformation, int timeoutInMillis,
            Credentials credentials) throws DMServerServiceException {
        // The template is built before the try block, so an exception thrown while building it is
        // not caught below and reaches the caller without being wrapped in
        // DMServerServiceException.
        BasicAuthWebServiceTemplate template = getWebServiceTemplate(dmserverUrl, proxyInformation, credentials,
                timeoutInMillis);

        try {
            ObjectFactory objectFactory = new ObjectFactory();

            SendWorkFlowServiceRequestType runService = objectFactory.createSendWorkFlowServiceRequestType();

            // The variable map is converted by ConversionUtil into server input entries, which are
            // appended to the request's live input list.
            runService.getInputs().addAll(ConversionUtil.asServerVariables(variables));
            runService.setJobName(servicePath);
            // The license hash travels in the reserved1 field after ConversionUtil normalizes it.
            runService.setReserved1(ConversionUtil.asNormalizedString(licenseHash));

            JAXBElement<SendWorkFlowServiceRequestType> request = objectFactory
                    .createSendWorkFlowServiceRequest(runService);

            // marshalSendAndReceive returns Object, so the reply is cast to a JAXBElement. A reply
            // of another element type fails with ClassCastException, which the catch below does
            // not handle.
            @SuppressWarnings("unchecked")
            GetWorkFlowServiceResponseType response = ((JAXBElement<GetWorkFlowServiceResponseType>) template
                    .marshalSendAndReceive(dmserverUrl.toExternalForm(), request)).getValue();

            RunProcessServiceResponseImpl processServiceResponse = new RunProcessServiceResponseImpl();

            // The numeric service id is turned into text for the client result, so an id of 42
            // becomes "42".
            processServiceResponse.setId(Integer.toString(response.getSvcId()));
            processServiceResponse.setLogFilePath(response.getLogFile());
            processServiceResponse.setOutputVariables(ConversionUtil.asClientVariables(response.getOutputs()));
            processServiceResponse.setOutputDataTables(ConversionUtil.asClientDataTables(response.getOutDataTables()));

            return processServiceResponse;
        } catch (WebServiceClientException e) {
            // Only WebServiceClientException is translated; it is logged at debug level, and its
            // message and cause are kept in the new exception.
            Logger.getLogger(getClass()).debug("An error occurred during runProfileJob", e);
            throw new DMServerServiceException(e.getMessage(), e);
        }
    }

    /**
     * Asks the server which input and output variables and which input and output data tables the
     * named process service has, without running it.
     */
    @Override
    public ProcessServiceParameters getProcessServiceParameters(String servicePath, String licenseHash,
            URL dmserverUrl, ProxyInfo proxyInformation, int timeoutInMillis, Credentials credentials)
            throws DMServerServiceException {
        BasicAuthWebServiceTemplate template = getWebServiceTemplate(dmserverUrl, proxyInformation, credentials,
                timeoutInMillis);

        try {
            ObjectFactory objectFactory = new ObjectFactory();

            ObjectDefinition objectDefinition = objectFactory.createObjectDefinition();
            objectDefinition.setObjectName(servicePath);
            // The path is wrapped in an object definition typed as a process service, which is how
            // this request names the object to inspect.
            objectDefinition.setObjectType(ObjectType.PROCSERVICE);

            SendWorkFlowJobParamsRequestType serviceParamsRequest = objectFactory
                    .createSendWorkFlowJobParamsRequestType();
            serviceParamsRequest.setObject(objectDefinition);
            serviceParamsRequest.setReserved1(ConversionUtil.asNormalizedString(licenseHash));

            JAXBElement<SendWorkFlowJobParamsRequestType> request = objectFactory
                    .createSendWorkFlowJobParamsRequest(serviceParamsRequest);

            @SuppressWarnings("unchecked")
            GetWorkFlowJobParamsResponseType response = ((JAXBElement<GetWorkFlowJobParamsResponseType>) template
                    .marshalSendAndReceive(dmserverUrl.toExternalForm(), request)).getValue();

            ProcessServiceParametersImpl processServiceParams = new ProcessServiceParametersImpl();

            // Variable names come back as lists of strings and are passed through unchanged,
            // whereas data tables need converting to client types.
            processServiceParams.setInputVariableNames(response.getInputName());
            processServiceParams.setOutputVariableNames(response.getOutputName());
            processServiceParams.setInputDataTables(ConversionUtil.asClientDataTables(response.getInDataTables()));
            processServiceParams.setOutputDataTables(ConversionUtil.asClientDataTables(response.getOutDataTables()));

            return processServiceParams;
        } catch (WebServiceClientException e) {
            Logger.getLogger(getClass()).debug("An error occurred during runProfileJob", e);
            throw new DMServerServiceException(e.getMessage(), e);
        }
    }

}
