/*
 * Exposes a scheduling service as SOAP operations through Spring Web Services, with one handler
 * method per operation. Spring-WS picks a handler by matching the request payload's root element
 * name and namespace, or its WS-Addressing action, against the method's annotations. Each handler
 * then follows the same path: it unwraps the JAXB parameter object, copies its fields into locals,
 * and forwards them unchanged to the injected SchedulingServiceInterface. It then wraps the
 * delegate's return value in a response built by ObjectFactory. The only shared state is that
 * delegate reference, which must be set before the first request. Checked
 * SchedulingExceptionHolder failures from the delegate are not caught, so they leave the handler
 * before any response object exists.
 */
package com.ralnoro.svcs.scheduling.server.impl.endpoint;

import com.ralnoro.scheduler.model.BatchServerInfo;
import com.ralnoro.scheduler.model.DirectoryInfo;
import com.ralnoro.scheduler.model.DisplayInfo;
import com.ralnoro.scheduler.model.FlowHistory;
import com.ralnoro.scheduler.model.FlowInfo;
import com.ralnoro.scheduler.model.JobInfo;
import com.ralnoro.scheduler.model.PreferenceInfo;
import com.ralnoro.scheduler.model.SASFolder;
import com.ralnoro.scheduler.model.SchedulerResultSet;
import com.ralnoro.scheduler.model.SchedulerServerInfo;
import com.ralnoro.scheduler.model.TriggerEventInfo;
import com.ralnoro.scheduler.model.lsf.JFJob;
import com.ralnoro.svcs.scheduling.client.SchedulingExceptionHolder;
import com.ralnoro.svcs.scheduling.client.SchedulingServiceInterface;
import com.ralnoro.svcs.scheduling.client.types.ConnectToSchedulingServer2Parameters;
import com.ralnoro.svcs.scheduling.client.types.ConnectToSchedulingServer2Response;
import com.ralnoro.svcs.scheduling.client.types.ConnectToSchedulingServerParameters;
import com.ralnoro.svcs.scheduling.client.types.ConnectToSchedulingServerResponse;
import com.ralnoro.svcs.scheduling.client.types.CreateDataStepDeployedJobParameters;
import com.ralnoro.svcs.scheduling.client.types.CreateDataStepDeployedJobResponse;
import com.ralnoro.svcs.scheduling.client.types.CreateDeployedJob2Parameters;
import com.ralnoro.svcs.scheduling.client.types.CreateDeployedJob2Response;
import com.ralnoro.svcs.scheduling.client.types.CreateDeployedJobParameters;
import com.ralnoro.svcs.scheduling.client.types.CreateDeployedJobResponse;
import com.ralnoro.svcs.scheduling.client.types.CreateFlowParameters;
import com.ralnoro.svcs.scheduling.client.types.CreateFlowParameters2;
import com.ralnoro.svcs.scheduling.client.types.CreateFlowResponse;
import com.ralnoro.svcs.scheduling.client.types.DeleteDeployedJobParameters;
import com.ralnoro.svcs.scheduling.client.types.DeleteDeployedJobResponse;
import com.ralnoro.svcs.scheduling.client.types.DeleteFlowParameters;
import com.ralnoro.svcs.scheduling.client.types.DeleteFlowResponse;
import com.ralnoro.svcs.scheduling.client.types.DisconnectFromSchedulingServerParameters;
import com.ralnoro.svcs.scheduling.client.types.DisconnectFromSchedulingServerResponse;
import com.ralnoro.svcs.scheduling.client.types.GetAllDeployedJobsAndFlowsParameters;
import com.ralnoro.svcs.scheduling.client.types.GetAllDeployedJobsAndFlowsResponse;
import com.ralnoro.svcs.scheduling.client.types.GetBatchServersParameters;
import com.ralnoro.svcs.scheduling.client.types.GetBatchServersResponse;
import com.ralnoro.svcs.scheduling.client.types.GetDeployedJobsForFlowParameters;
import com.ralnoro.svcs.scheduling.client.types.GetDeployedJobsForFlowResponse;
import com.ralnoro.svcs.scheduling.client.types.GetDeployedJobsInFlowParameters;
import com.ralnoro.svcs.scheduling.client.types.GetDeployedJobsInFlowResponse;
import com.ralnoro.svcs.scheduling.client.types.GetDeployedJobsNotInFlowParameters;
import com.ralnoro.svcs.scheduling.client.types.GetDeployedJobsNotInFlowResponse;
import com.ralnoro.svcs.scheduling.client.types.GetDeployedJobsParameters;
import com.ralnoro.svcs.scheduling.client.types.GetDeployedJobsResponse;
import com.ralnoro.svcs.scheduling.client.types.GetFlowByNameParameters;
import com.ralnoro.svcs.scheduling.client.types.GetFlowByNameResponse;
import com.ralnoro.svcs.scheduling.client.types.GetFlowDataParameters;
import com.ralnoro.svcs.scheduling.client.types.GetFlowDataResponse;
import com.ralnoro.svcs.scheduling.client.types.GetFlowEventDisplayNameParameters;
import com.ralnoro.svcs.scheduling.client.types.GetFlowEventDisplayNameResponse;
import com.ralnoro.svcs.scheduling.client.types.GetFlowHistoryParameters;
import com.ralnoro.svcs.scheduling.client.types.GetFlowHistoryResponse;
import com.ralnoro.svcs.scheduling.client.types.GetFlowInfoParameters;
import com.ralnoro.svcs.scheduling.client.types.GetFlowInfoResponse;
import com.ralnoro.svcs.scheduling.client.types.GetFlowsByPartyParameters;
import com.ralnoro.svcs.scheduling.client.types.GetFlowsByPartyResponse;
import com.ralnoro.svcs.scheduling.client.types.GetFlowsParameters;
import com.ralnoro.svcs.scheduling.client.types.GetFlowsResponse;
import com.ralnoro.svcs.scheduling.client.types.GetHolidaysParameters;
import com.ralnoro.svcs.scheduling.client.types.GetHolidaysResponse;
import com.ralnoro.svcs.scheduling.client.types.GetJCLTemplateParameters;
import com.ralnoro.svcs.scheduling.client.types.GetJCLTemplateResponse;
import com.ralnoro.svcs.scheduling.client.types.GetJobInfoParameters;
import com.ralnoro.svcs.scheduling.client.types.GetJobInfoResponse;
import com.ralnoro.svcs.scheduling.client.types.GetLSFJobFromPlatformPMParameters;
import com.ralnoro.svcs.scheduling.client.types.GetLSFJobFromPlatformPMResponse;
import com.ralnoro.svcs.scheduling.client.types.GetNextScheduledDatesParameters;
import com.ralnoro.svcs.scheduling.client.types.GetNextScheduledDatesResponse;
import com.ralnoro.svcs.scheduling.client.types.GetOutagesParameters;
import com.ralnoro.svcs.scheduling.client.types.GetOutagesResponse;
import com.ralnoro.svcs.scheduling.client.types.GetPreferenceParameters;
import com.ralnoro.svcs.scheduling.client.types.GetPreferenceResponse;
import com.ralnoro.svcs.scheduling.client.types.GetScheduledFlowsParameters;
import com.ralnoro.svcs.scheduling.client.types.GetScheduledFlowsResponse;
import com.ralnoro.svcs.scheduling.client.types.GetSchedulingServersParameters;
import com.ralnoro.svcs.scheduling.client.types.GetSchedulingServersResponse;
import com.ralnoro.svcs.scheduling.client.types.IsValidBatchServerParameters;
import com.ralnoro.svcs.scheduling.client.types.IsValidBatchServerResponse;
import com.ralnoro.svcs.scheduling.client.types.IsValidSchedulerParameters;
import com.ralnoro.svcs.scheduling.client.types.IsValidSchedulerResponse;
import com.ralnoro.svcs.scheduling.client.types.MapType;
import com.ralnoro.svcs.scheduling.client.types.ObjectFactory;
import com.ralnoro.svcs.scheduling.client.types.RescheduleFlowParameters;
import com.ralnoro.svcs.scheduling.client.types.RescheduleFlowResponse;
import com.ralnoro.svcs.scheduling.client.types.RowData;
import com.ralnoro.svcs.scheduling.client.types.ScheduleFlowParameters;
import com.ralnoro.svcs.scheduling.client.types.ScheduleFlowResponse;
import com.ralnoro.svcs.scheduling.client.types.ScheduleServiceEventParameters;
import com.ralnoro.svcs.scheduling.client.types.ScheduleServiceEventResponse;
import com.ralnoro.svcs.scheduling.client.types.UnscheduleFlowParameters;
import com.ralnoro.svcs.scheduling.client.types.UnscheduleFlowResponse;
import com.ralnoro.svcs.scheduling.client.types.UpdateDeployedJobParameters;
import com.ralnoro.svcs.scheduling.client.types.UpdateDeployedJobResponse;
import com.ralnoro.svcs.scheduling.client.types.UpdateFlowParameters;
import com.ralnoro.svcs.scheduling.client.types.UpdateFlowResponse;
import com.ralnoro.svcs.scheduling.client.types.UpdatePreferenceParameters;
import com.ralnoro.svcs.scheduling.client.types.UpdatePreferenceResponse;

import java.util.Calendar;
import java.util.List;

import javax.xml.bind.JAXBElement;

import org.springframework.ws.server.endpoint.annotation.Endpoint;
import org.springframework.ws.server.endpoint.annotation.PayloadRoot;
import org.springframework.ws.soap.addressing.server.annotation.Action;

/**
 * Acts as a pure adapter between XML messages and the delegate. It performs no validation, no
 * conversion beyond JAXB unwrapping, and no caching. Any rule about allowed values, existence of
 * flows or jobs, or connection state lives behind schedulingServiceInterface. When adding an
 * operation, copy the existing pattern: annotate the method, unwrap the parameters, delegate, then
 * build the response bean and wrap it.
 */
@Endpoint
public class SchedulingServiceInterfaceEndpoint {
	/**
	 * Every handler calls through this single reference. Nothing in this class assigns it except
	 * the setter, so it stays null until wiring calls setSchedulingServiceInterface. Any request
	 * handled before then would throw a NullPointerException at the delegate call.
	 */
	private SchedulingServiceInterface schedulingServiceInterface;
	
	/**
	 * Setter injection point used to supply the delegate. Calling it again swaps the delegate that
	 * all later requests use, because handlers read the field on each call rather than keeping a
	 * copy.
	 */
	public void setSchedulingServiceInterface(SchedulingServiceInterface schedulingServiceInterface) {
		this.schedulingServiceInterface = schedulingServiceInterface;
	}
	
	/**
	 * Lists scheduling servers of the requested type. Only the type field of the request is read.
	 * The list the delegate returns is stored in the response's schedulerServer property
	 * unchanged, so an empty list from the delegate produces a response with no server entries.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3/wsdl/SchedulingServiceInterface/getSchedulingServers")
	@PayloadRoot(localPart="GetSchedulingServers", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3")
	public JAXBElement<GetSchedulingServersResponse> getSchedulingServers(JAXBElement<GetSchedulingServersParameters> paramElem) throws SchedulingExceptionHolder {
		// getValue strips the JAXBElement wrapper. The mapping annotations have already matched
		// the element's name, so only the bound value is needed from here on.
		GetSchedulingServersParameters param = paramElem.getValue();
		
		int type = param.getType();
		
		// The int is forwarded as is. This class applies no range check, so filtering or rejecting
		// unknown type codes is left entirely to the delegate.
		List<SchedulerServerInfo> ret = schedulingServiceInterface.getSchedulingServers(type);
		
		// Every handler builds its response in two ObjectFactory steps. This first step creates
		// the bare response bean, which the next setter fills with the delegate's result.
		GetSchedulingServersResponse retArg = new ObjectFactory().createGetSchedulingServersResponse();
		retArg.setSchedulerServer(ret);
		
		// The second step wraps the bean in a JAXBElement that carries the response element's
		// qualified name, which the marshaller writes as the reply's payload root. A fresh factory
		// is created at each step, so nothing is held between calls.
		JAXBElement<GetSchedulingServersResponse> retArgElem = new ObjectFactory().createGetSchedulingServersResponse(retArg);
		return retArgElem;
	}

	/**
	 * Passes credentials and connection settings from the request to the delegate. It returns the
	 * SchedulerServerInfo the delegate produces. That is the same type
	 * disconnectFromSchedulingServer and isValidScheduler accept, so a client can send the
	 * returned descriptor back in those requests.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3/wsdl/SchedulingServiceInterface/connectToSchedulingServer")
	@PayloadRoot(localPart="ConnectToSchedulingServer", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3")
	public JAXBElement<ConnectToSchedulingServerResponse> connectToSchedulingServer(JAXBElement<ConnectToSchedulingServerParameters> paramElem) throws SchedulingExceptionHolder {
		ConnectToSchedulingServerParameters param = paramElem.getValue();
		
		SchedulerServerInfo schedulerServer = param.getSchedulerServer();
		String user = param.getUser();
		// The password travels from the request straight into the delegate call as a plain String;
		// this handler neither stores it in a field nor writes it anywhere else.
		String password = param.getPassword();
		String timezone = param.getTimezone();
		String stdout = param.getStdout();
		String stderr = param.getStderr();
		String flowDefDir = param.getFlowDefDir();
		// The two history limits are held as Integer rather than int, so these lines do no
		// unboxing and a null returned by the getters reaches the delegate as null.
		Integer maxHistory = param.getMaxHistory();
		Integer maxHistoryPerFlow = param.getMaxHistoryPerFlow();
		
		// user, password, timezone, stdout, stderr and flowDefDir are all Strings. Swapping any
		// two in this argument list would still compile but send the wrong values, so the order
		// must be checked against the delegate signature.
		SchedulerServerInfo ret = schedulingServiceInterface.connectToSchedulingServer(schedulerServer, user, password, timezone, stdout, stderr, flowDefDir, maxHistory, maxHistoryPerFlow);
		
		ConnectToSchedulingServerResponse retArg = new ObjectFactory().createConnectToSchedulingServerResponse();
		retArg.setSchedulerServer(ret);
		
		JAXBElement<ConnectToSchedulingServerResponse> retArgElem = new ObjectFactory().createConnectToSchedulingServerResponse(retArg);
		return retArgElem;
	}

	/**
	 * Same flow as connectToSchedulingServer with one extra input, the scoping flag. The flag is
	 * forwarded to a separate delegate method, connectToSchedulingServer2. Both operations put the
	 * returned descriptor in a schedulerServer property, but on different response types.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3/wsdl/SchedulingServiceInterface/connectToSchedulingServer2")
	@PayloadRoot(localPart="ConnectToSchedulingServer2", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3")
	public JAXBElement<ConnectToSchedulingServer2Response> connectToSchedulingServer2(JAXBElement<ConnectToSchedulingServer2Parameters> paramElem) throws SchedulingExceptionHolder {
		ConnectToSchedulingServer2Parameters param = paramElem.getValue();
		
		SchedulerServerInfo schedulerServer = param.getSchedulerServer();
		String user = param.getUser();
		String password = param.getPassword();
		String timezone = param.getTimezone();
		String stdout = param.getStdout();
		String stderr = param.getStderr();
		// scoping is read into a primitive boolean, so the delegate always receives true or false
		// and never null.
		boolean scoping = param.isScoping();
		String flowDefDir = param.getFlowDefDir();
		Integer maxHistory = param.getMaxHistory();
		Integer maxHistoryPerFlow = param.getMaxHistoryPerFlow();
		
		// scoping sits between stderr and flowDefDir in this call. All other arguments keep the
		// order used by connectToSchedulingServer, so code shared between the two must account for
		// the shift.
		SchedulerServerInfo ret = schedulingServiceInterface.connectToSchedulingServer2(schedulerServer, user, password, timezone, stdout, stderr, scoping, flowDefDir, maxHistory, maxHistoryPerFlow);
		
		ConnectToSchedulingServer2Response retArg = new ObjectFactory().createConnectToSchedulingServer2Response();
		retArg.setSchedulerServer(ret);
		
		JAXBElement<ConnectToSchedulingServer2Response> retArgElem = new ObjectFactory().createConnectToSchedulingServer2Response(retArg);
		return retArgElem;
	}

	/**
	 * Tells the delegate to disconnect from the given server and returns an empty reply. The reply
	 * is built only after the delegate call returns normally. Receiving it therefore means the
	 * call raised no SchedulingExceptionHolder.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3/wsdl/SchedulingServiceInterface/disconnectFromSchedulingServer")
	@PayloadRoot(localPart="DisconnectFromSchedulingServer", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3")
	public JAXBElement<DisconnectFromSchedulingServerResponse> disconnectFromSchedulingServer(JAXBElement<DisconnectFromSchedulingServerParameters> paramElem) throws SchedulingExceptionHolder {
		DisconnectFromSchedulingServerParameters param = paramElem.getValue();
		
		SchedulerServerInfo schedulerServer = param.getSchedulerServer();
		
		schedulingServiceInterface.disconnectFromSchedulingServer(schedulerServer);
		
		// No property is set on this bean; it exists so the operation has a reply element to
		// marshal.
		DisconnectFromSchedulingServerResponse retArg = new ObjectFactory().createDisconnectFromSchedulingServerResponse();
		
		JAXBElement<DisconnectFromSchedulingServerResponse> retArgElem = new ObjectFactory().createDisconnectFromSchedulingServerResponse(retArg);
		return retArgElem;
	}

	/**
	 * Returns the delegate's verdict for a scheduler server descriptor. This handler does no
	 * checking of its own.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3/wsdl/SchedulingServiceInterface/isValidScheduler")
	@PayloadRoot(localPart="IsValidScheduler", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3")
	public JAXBElement<IsValidSchedulerResponse> isValidScheduler(JAXBElement<IsValidSchedulerParameters> paramElem) throws SchedulingExceptionHolder {
		IsValidSchedulerParameters param = paramElem.getValue();
		
		SchedulerServerInfo schedulerServer = param.getSchedulerServer();
		
		boolean ret = schedulingServiceInterface.isValidScheduler(schedulerServer);
		
		IsValidSchedulerResponse retArg = new ObjectFactory().createIsValidSchedulerResponse();
		// The result is a primitive boolean, so the valid property is always set to true or false.
		retArg.setValid(ret);
		
		JAXBElement<IsValidSchedulerResponse> retArgElem = new ObjectFactory().createIsValidSchedulerResponse(retArg);
		return retArgElem;
	}

	/**
	 * Lists batch servers selected by two integer codes, type and subType, forwarded in that
	 * order. For example, a request carrying type 2 and subType 0 leads to the delegate call
	 * getBatchServers(2, 0).
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3/wsdl/SchedulingServiceInterface/getBatchServers")
	@PayloadRoot(localPart="GetBatchServers", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3")
	public JAXBElement<GetBatchServersResponse> getBatchServers(JAXBElement<GetBatchServersParameters> paramElem) throws SchedulingExceptionHolder {
		GetBatchServersParameters param = paramElem.getValue();
		
		int type = param.getType();
		int subType = param.getSubType();
		
		// Both arguments are ints. Reversing them here would compile without complaint and
		// silently change which servers the delegate is asked for.
		List<BatchServerInfo> ret = schedulingServiceInterface.getBatchServers(type, subType);
		
		GetBatchServersResponse retArg = new ObjectFactory().createGetBatchServersResponse();
		retArg.setBatchServer(ret);
		
		JAXBElement<GetBatchServersResponse> retArgElem = new ObjectFactory().createGetBatchServersResponse(retArg);
		return retArgElem;
	}

	/**
	 * Batch-server counterpart of isValidScheduler. It takes a BatchServerInfo, typically one
	 * obtained from getBatchServers since the types match, and returns the delegate's verdict in
	 * the valid property.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3/wsdl/SchedulingServiceInterface/isValidBatchServer")
	@PayloadRoot(localPart="IsValidBatchServer", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3")
	public JAXBElement<IsValidBatchServerResponse> isValidBatchServer(JAXBElement<IsValidBatchServerParameters> paramElem) throws SchedulingExceptionHolder {
		IsValidBatchServerParameters param = paramElem.getValue();
		
		BatchServerInfo batchServer = param.getBatchServer();
		
		boolean ret = schedulingServiceInterface.isValidBatchServer(batchServer);
		
		IsValidBatchServerResponse retArg = new ObjectFactory().createIsValidBatchServerResponse();
		retArg.setValid(ret);
		
		JAXBElement<IsValidBatchServerResponse> retArgElem = new ObjectFactory().createIsValidBatchServerResponse(retArg);
		return retArgElem;
	}

	/**
	 * Fetches the template text for a batch server from the delegate and returns it unchanged in
	 * the template property. A null from the delegate is passed to the setter as is.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3/wsdl/SchedulingServiceInterface/getJCLTemplate")
	@PayloadRoot(localPart="GetJCLTemplate", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3")
	public JAXBElement<GetJCLTemplateResponse> getJCLTemplate(JAXBElement<GetJCLTemplateParameters> paramElem) throws SchedulingExceptionHolder {
		GetJCLTemplateParameters param = paramElem.getValue();
		
		BatchServerInfo batchServer = param.getBatchServer();
		
		String ret = schedulingServiceInterface.getJCLTemplate(batchServer);
		
		GetJCLTemplateResponse retArg = new ObjectFactory().createGetJCLTemplateResponse();
		retArg.setTemplate(ret);
		
		JAXBElement<GetJCLTemplateResponse> retArgElem = new ObjectFactory().createGetJCLTemplateResponse(retArg);
		return retArgElem;
	}

	/**
	 * Returns every deployed job the delegate reports. The request element is accepted but never
	 * unwrapped, so any content a client puts in it has no effect on the result.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3/wsdl/SchedulingServiceInterface/getDeployedJobs")
	@PayloadRoot(localPart="GetDeployedJobs", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3")
	public JAXBElement<GetDeployedJobsResponse> getDeployedJobs(JAXBElement<GetDeployedJobsParameters> paramElem) throws SchedulingExceptionHolder {
		// paramElem.getValue() is not called, so a request whose parameters element is empty still
		// reaches the delegate.
		List<JobInfo> ret = schedulingServiceInterface.getDeployedJobs();
		
		GetDeployedJobsResponse retArg = new ObjectFactory().createGetDeployedJobsResponse();
		retArg.setJob(ret);
		
		JAXBElement<GetDeployedJobsResponse> retArgElem = new ObjectFactory().createGetDeployedJobsResponse(retArg);
		return retArgElem;
	}

	/**
	 * Parameterless like getDeployedJobs. It calls the delegate's in-flow query and puts the jobs
	 * in the response's job property, the same property name the other job-list responses use.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3/wsdl/SchedulingServiceInterface/getDeployedJobsInFlow")
	@PayloadRoot(localPart="GetDeployedJobsInFlow", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3")
	public JAXBElement<GetDeployedJobsInFlowResponse> getDeployedJobsInFlow(JAXBElement<GetDeployedJobsInFlowParameters> paramElem) throws SchedulingExceptionHolder {
        List<JobInfo> ret = schedulingServiceInterface.getDeployedJobsInFlow();
        
		GetDeployedJobsInFlowResponse retArg = new ObjectFactory().createGetDeployedJobsInFlowResponse();
		retArg.setJob(ret);
		
		JAXBElement<GetDeployedJobsInFlowResponse> retArgElem = new ObjectFactory().createGetDeployedJobsInFlowResponse(retArg);
		return retArgElem;
	}

	/**
	 * Parameterless companion of getDeployedJobsInFlow. It calls the delegate's not-in-flow query.
	 * Which jobs each query returns is decided by the delegate, not here.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3/wsdl/SchedulingServiceInterface/getDeployedJobsNotInFlow")
	@PayloadRoot(localPart="GetDeployedJobsNotInFlow", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3")
	public JAXBElement<GetDeployedJobsNotInFlowResponse> getDeployedJobsNotInFlow(JAXBElement<GetDeployedJobsNotInFlowParameters> paramElem) throws SchedulingExceptionHolder {
		List<JobInfo> ret = schedulingServiceInterface.getDeployedJobsNotInFlow();
        
		GetDeployedJobsNotInFlowResponse retArg = new ObjectFactory().createGetDeployedJobsNotInFlowResponse();
		retArg.setJob(ret);
		
		JAXBElement<GetDeployedJobsNotInFlowResponse> retArgElem = new ObjectFactory().createGetDeployedJobsNotInFlowResponse(retArg);
		return retArgElem;
	}

	/**
	 * Unlike the two parameterless job queries above, this one reads a FlowInfo from the request.
	 * It asks the delegate for that flow's jobs.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3/wsdl/SchedulingServiceInterface/getDeployedJobsForFlow")
	@PayloadRoot(localPart="GetDeployedJobsForFlow", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3")
	public JAXBElement<GetDeployedJobsForFlowResponse> getDeployedJobsForFlow(JAXBElement<GetDeployedJobsForFlowParameters> paramElem) throws SchedulingExceptionHolder {
		GetDeployedJobsForFlowParameters param = paramElem.getValue();
		
		FlowInfo flow = param.getFlow();
		
		List<JobInfo> ret = schedulingServiceInterface.getDeployedJobsForFlow(flow);
        
		GetDeployedJobsForFlowResponse retArg = new ObjectFactory().createGetDeployedJobsForFlowResponse();
		retArg.setJob(ret);
		
		JAXBElement<GetDeployedJobsForFlowResponse> retArgElem = new ObjectFactory().createGetDeployedJobsForFlowResponse(retArg);
		return retArgElem;
	}

	/**
	 * Reads both a job and a flow and obtains a JFJob for the pair from the delegate. The result
	 * goes into the response's PMLSFJob property.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3/wsdl/SchedulingServiceInterface/getLSFJobFromPlatformPM")
	@PayloadRoot(localPart="GetLSFJobFromPlatformPM", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3")
	public JAXBElement<GetLSFJobFromPlatformPMResponse> getLSFJobFromPlatformPM(JAXBElement<GetLSFJobFromPlatformPMParameters> paramElem) throws SchedulingExceptionHolder {
		GetLSFJobFromPlatformPMParameters param = paramElem.getValue();
		
		JobInfo job = param.getJob();
		FlowInfo flow = param.getFlow();
		
		// Argument order is job first, then flow. The two have different types, so a swap here
		// would fail to compile.
		JFJob ret = schedulingServiceInterface.getLSFJobFromPlatformPM(job, flow);
        
		GetLSFJobFromPlatformPMResponse retArg = new ObjectFactory().createGetLSFJobFromPlatformPMResponse();
		retArg.setPMLSFJob(ret);
		
		JAXBElement<GetLSFJobFromPlatformPMResponse> retArgElem = new ObjectFactory().createGetLSFJobFromPlatformPMResponse(retArg);
		return retArgElem;
	}

	/**
	 * Looks up row data for a flow identified by its string id. The RowData object from the
	 * delegate is placed in the rowData property.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3/wsdl/SchedulingServiceInterface/getFlowData")
	@PayloadRoot(localPart="GetFlowData", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3")
	public JAXBElement<GetFlowDataResponse> getFlowData(JAXBElement<GetFlowDataParameters> paramElem) throws SchedulingExceptionHolder {
		GetFlowDataParameters param = paramElem.getValue();
		
		String flowId = param.getFlowId();
		
		RowData ret = schedulingServiceInterface.getFlowData(flowId);
        
		GetFlowDataResponse retArg = new ObjectFactory().createGetFlowDataResponse();
		retArg.setRowData(ret);
		
		JAXBElement<GetFlowDataResponse> retArgElem = new ObjectFactory().createGetFlowDataResponse(retArg);
		return retArgElem;
	}

	/**
	 * Asks the delegate for the display text of a flow event in a given language and region. It
	 * returns that text in the displayString property.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3/wsdl/SchedulingServiceInterface/getFlowEventDisplayName")
	@PayloadRoot(localPart="GetFlowEventDisplayName", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3")
	public JAXBElement<GetFlowEventDisplayNameResponse> getFlowEventDisplayName(JAXBElement<GetFlowEventDisplayNameParameters> paramElem) throws SchedulingExceptionHolder {
		GetFlowEventDisplayNameParameters param = paramElem.getValue();
		
		DisplayInfo flowEvent = param.getFlowEvent();
		// Language and region are kept as separate Strings and no Locale is built here.
		// Interpreting them is the delegate's job.
		String language = param.getLanguage();
		String region = param.getRegion();
		
		// language and region are adjacent String parameters, so their order must match the
		// delegate signature exactly.
		String ret = schedulingServiceInterface.getFlowEventDisplayName(flowEvent, language, region);
		
		GetFlowEventDisplayNameResponse retArg = new ObjectFactory().createGetFlowEventDisplayNameResponse();
		retArg.setDisplayString(ret);
		
		JAXBElement<GetFlowEventDisplayNameResponse> retArgElem = new ObjectFactory().createGetFlowEventDisplayNameResponse(retArg);
		return retArgElem;
	}

	/**
	 * Returns the recorded history entries the delegate holds for one flow, as a list of
	 * FlowHistory in the flowHistory property.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3/wsdl/SchedulingServiceInterface/getFlowHistory")
	@PayloadRoot(localPart="GetFlowHistory", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3")
	public JAXBElement<GetFlowHistoryResponse> getFlowHistory(JAXBElement<GetFlowHistoryParameters> paramElem) throws SchedulingExceptionHolder {
		GetFlowHistoryParameters param = paramElem.getValue();
		
		FlowInfo flow = param.getFlow();
		
		List<FlowHistory> ret = schedulingServiceInterface.getFlowHistory(flow);
        
		GetFlowHistoryResponse retArg = new ObjectFactory().createGetFlowHistoryResponse();
		retArg.setFlowHistory(ret);
		
		JAXBElement<GetFlowHistoryResponse> retArgElem = new ObjectFactory().createGetFlowHistoryResponse(retArg);
		return retArgElem;
	}

	/**
	 * Reads the current PreferenceInfo from the delegate. Like the other parameterless handlers,
	 * it never unwraps the request element.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3/wsdl/SchedulingServiceInterface/getPreference")
	@PayloadRoot(localPart="GetPreference", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3")
	public JAXBElement<GetPreferenceResponse> getPreference(JAXBElement<GetPreferenceParameters> paramElem) throws SchedulingExceptionHolder {
		PreferenceInfo ret = schedulingServiceInterface.getPreference();
		
		GetPreferenceResponse retArg = new ObjectFactory().createGetPreferenceResponse();
		retArg.setPreference(ret);
		
		JAXBElement<GetPreferenceResponse> retArgElem = new ObjectFactory().createGetPreferenceResponse(retArg);
		return retArgElem;
	}

	/**
	 * Write counterpart of getPreference. It takes the same PreferenceInfo type, so a client can
	 * fetch, edit and send it back. An empty reply is built only after the delegate accepts the
	 * update without throwing.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3/wsdl/SchedulingServiceInterface/updatePreference")
	@PayloadRoot(localPart="UpdatePreference", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3")
	public JAXBElement<UpdatePreferenceResponse> updatePreference(JAXBElement<UpdatePreferenceParameters> paramElem) throws SchedulingExceptionHolder {
		UpdatePreferenceParameters param = paramElem.getValue();
		
		PreferenceInfo preference = param.getPreference();
		
		schedulingServiceInterface.updatePreference(preference);
		
		UpdatePreferenceResponse retArg = new ObjectFactory().createUpdatePreferenceResponse();
		
		JAXBElement<UpdatePreferenceResponse> retArgElem = new ObjectFactory().createUpdatePreferenceResponse(retArg);
		return retArgElem;
	}

	/**
	 * Returns the holiday dates the delegate reports between two calendars. The handler does not
	 * check that the start precedes the end, or that either is non-null; range rules belong to the
	 * delegate.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3/wsdl/SchedulingServiceInterface/getHolidays")
	@PayloadRoot(localPart="GetHolidays", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3")
	public JAXBElement<GetHolidaysResponse> getHolidays(JAXBElement<GetHolidaysParameters> paramElem) throws SchedulingExceptionHolder {
		GetHolidaysParameters param = paramElem.getValue();
		
		Calendar startCalendar = param.getStartCalendar();
		Calendar endCalendar = param.getEndCalendar();
		
		List<Calendar> ret = schedulingServiceInterface.getHolidays(startCalendar, endCalendar);
        
		GetHolidaysResponse retArg = new ObjectFactory().createGetHolidaysResponse();
		retArg.setCalendar(ret);
		
		JAXBElement<GetHolidaysResponse> retArgElem = new ObjectFactory().createGetHolidaysResponse(retArg);
		return retArgElem;
	}

	/**
	 * Same shape as getHolidays but calls the delegate's outage query. Both responses carry their
	 * dates in a property named calendar, so client code must not tell them apart by property name
	 * alone.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3/wsdl/SchedulingServiceInterface/getOutages")
	@PayloadRoot(localPart="GetOutages", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3")
	public JAXBElement<GetOutagesResponse> getOutages(JAXBElement<GetOutagesParameters> paramElem) throws SchedulingExceptionHolder {
		GetOutagesParameters param = paramElem.getValue();
		
		Calendar startCalendar = param.getStartCalendar();
		Calendar endCalendar = param.getEndCalendar();
		
		List<Calendar> ret = schedulingServiceInterface.getOutages(startCalendar, endCalendar);
        
		GetOutagesResponse retArg = new ObjectFactory().createGetOutagesResponse();
		retArg.setCalendar(ret);
		
		JAXBElement<GetOutagesResponse> retArgElem = new ObjectFactory().createGetOutagesResponse(retArg);
		return retArgElem;
	}

	/**
	 * Asks the delegate for upcoming run dates of one flow within a calendar range. The count
	 * limits how many dates are requested.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3/wsdl/SchedulingServiceInterface/getNextScheduledDates")
	@PayloadRoot(localPart="GetNextScheduledDates", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3")
	public JAXBElement<GetNextScheduledDatesResponse> getNextScheduledDates(JAXBElement<GetNextScheduledDatesParameters> paramElem) throws SchedulingExceptionHolder {
		GetNextScheduledDatesParameters param = paramElem.getValue();
		
		FlowInfo flow = param.getFlow();
		Calendar startCalendar = param.getStartCalendar();
		Calendar endCalendar = param.getEndCalendar();
		// count is a primitive int passed through untouched. A request with count 3 asks the
		// delegate for 3 dates, and any cap or handling of zero or negative values happens in the
		// delegate.
		int count = param.getCount();
		
		// Argument order is flow, start, end, count. start and end are both Calendars, so a swap
		// would compile and invert the range.
		List<Calendar> ret = schedulingServiceInterface.getNextScheduledDates(flow, startCalendar, endCalendar, count);
        
		GetNextScheduledDatesResponse retArg = new ObjectFactory().createGetNextScheduledDatesResponse();
		retArg.setNextDate(ret);
		
		JAXBElement<GetNextScheduledDatesResponse> retArgElem = new ObjectFactory().createGetNextScheduledDatesResponse(retArg);
		return retArgElem;
	}

	/**
	 * Looks up a single flow by its string id and returns the FlowInfo the delegate finds in the
	 * flow property.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3/wsdl/SchedulingServiceInterface/getFlowInfo")
	@PayloadRoot(localPart="GetFlowInfo", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3")
	public JAXBElement<GetFlowInfoResponse> getFlowInfo(JAXBElement<GetFlowInfoParameters> paramElem) throws SchedulingExceptionHolder {
		GetFlowInfoParameters param = paramElem.getValue();
		
		String flowId = param.getFlowId();
		
		FlowInfo ret = schedulingServiceInterface.getFlowInfo(flowId);
        
		GetFlowInfoResponse retArg = new ObjectFactory().createGetFlowInfoResponse();
		retArg.setFlow(ret);
		
		JAXBElement<GetFlowInfoResponse> retArgElem = new ObjectFactory().createGetFlowInfoResponse(retArg);
		return retArgElem;
	}

	/**
	 * Lists all flows known to the delegate. The request element is not unwrapped.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3/wsdl/SchedulingServiceInterface/getFlows")
	@PayloadRoot(localPart="GetFlows", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3")
	public JAXBElement<GetFlowsResponse> getFlows(JAXBElement<GetFlowsParameters> paramElem) throws SchedulingExceptionHolder {
		List<FlowInfo> ret = schedulingServiceInterface.getFlows();
        
		GetFlowsResponse retArg = new ObjectFactory().createGetFlowsResponse();
		retArg.setFlow(ret);
		
		JAXBElement<GetFlowsResponse> retArgElem = new ObjectFactory().createGetFlowsResponse(retArg);
		return retArgElem;
	}

	/**
	 * Looks up a flow by name instead of by id. It fills the same flow property as getFlowInfo.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3/wsdl/SchedulingServiceInterface/getFlowByName")
	@PayloadRoot(localPart="GetFlowByName", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3")
	public JAXBElement<GetFlowByNameResponse> getFlowByName(JAXBElement<GetFlowByNameParameters> paramElem) throws SchedulingExceptionHolder {
		GetFlowByNameParameters param = paramElem.getValue();
		
		String flowName = param.getFlowName();
		
		FlowInfo ret = schedulingServiceInterface.getFlowByName(flowName);
        
		GetFlowByNameResponse retArg = new ObjectFactory().createGetFlowByNameResponse();
		retArg.setFlow(ret);
		
		JAXBElement<GetFlowByNameResponse> retArgElem = new ObjectFactory().createGetFlowByNameResponse(retArg);
		return retArgElem;
	}

	/**
	 * Lists flows associated with the given party string. The list comes from the delegate
	 * unchanged.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3/wsdl/SchedulingServiceInterface/getFlowsByParty")
	@PayloadRoot(localPart="GetFlowsByParty", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3")
	public JAXBElement<GetFlowsByPartyResponse> getFlowsByParty(JAXBElement<GetFlowsByPartyParameters> paramElem) throws SchedulingExceptionHolder {
		GetFlowsByPartyParameters param = paramElem.getValue();
		
		String party = param.getParty();
		
		List<FlowInfo> ret = schedulingServiceInterface.getFlowsByParty(party);
        
		GetFlowsByPartyResponse retArg = new ObjectFactory().createGetFlowsByPartyResponse();
		retArg.setFlow(ret);
		
		JAXBElement<GetFlowsByPartyResponse> retArgElem = new ObjectFactory().createGetFlowsByPartyResponse(retArg);
		return retArgElem;
	}

	/**
	 * Parameterless list of the flows the delegate reports as scheduled. The result is stored in
	 * the flow property like the other flow lists.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3/wsdl/SchedulingServiceInterface/getScheduledFlows")
	@PayloadRoot(localPart="GetScheduledFlows", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3")
	public JAXBElement<GetScheduledFlowsResponse> getScheduledFlows(JAXBElement<GetScheduledFlowsParameters> paramElem) throws SchedulingExceptionHolder {
		List<FlowInfo> ret = schedulingServiceInterface.getScheduledFlows();
        
		GetScheduledFlowsResponse retArg = new ObjectFactory().createGetScheduledFlowsResponse();
		retArg.setFlow(ret);
		
		JAXBElement<GetScheduledFlowsResponse> retArgElem = new ObjectFactory().createGetScheduledFlowsResponse(retArg);
		return retArgElem;
	}

	/**
	 * Looks up one job by its string id and returns the delegate's JobInfo in the job property.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3/wsdl/SchedulingServiceInterface/getJobInfo")
	@PayloadRoot(localPart="GetJobInfo", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3")
	public JAXBElement<GetJobInfoResponse> getJobInfo(JAXBElement<GetJobInfoParameters> paramElem) throws SchedulingExceptionHolder {
		GetJobInfoParameters param = paramElem.getValue();
		
		String jobId = param.getJobId();
		
		JobInfo ret = schedulingServiceInterface.getJobInfo(jobId);
        
		GetJobInfoResponse retArg = new ObjectFactory().createGetJobInfoResponse();
		retArg.setJob(ret);
		
		JAXBElement<GetJobInfoResponse> retArgElem = new ObjectFactory().createGetJobInfoResponse(retArg);
		return retArgElem;
	}

	/**
	 * Despite the name, the delegate returns a single List of JobInfo. That list is the only
	 * content of the response, in its job property, and no separate flow list is built here.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3/wsdl/SchedulingServiceInterface/getAllDeployedJobsAndFlows")
	@PayloadRoot(localPart="GetAllDeployedJobsAndFlows", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3")
	public JAXBElement<GetAllDeployedJobsAndFlowsResponse> getAllDeployedJobsAndFlows(JAXBElement<GetAllDeployedJobsAndFlowsParameters> paramElem) throws SchedulingExceptionHolder {
		List<JobInfo> ret = schedulingServiceInterface.getAllDeployedJobsAndFlows();
        
		GetAllDeployedJobsAndFlowsResponse retArg = new ObjectFactory().createGetAllDeployedJobsAndFlowsResponse();
		retArg.setJob(ret);
		
		JAXBElement<GetAllDeployedJobsAndFlowsResponse> retArgElem = new ObjectFactory().createGetAllDeployedJobsAndFlowsResponse(retArg);
		return retArgElem;
	}

	/**
	 * Creates a deployed job from individual fields: name, uniqueness flag, batch server, folder,
	 * associated job and argument string. It returns the JobInfo the delegate creates. Any name
	 * the delegate assigns, including one altered because modifyNameForUniqueness is true, is
	 * visible only in that returned object.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3/wsdl/SchedulingServiceInterface/createDeployedJob")
	@PayloadRoot(localPart="CreateDeployedJob", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3")
	public JAXBElement<CreateDeployedJobResponse> createDeployedJob(JAXBElement<CreateDeployedJobParameters> paramElem) throws SchedulingExceptionHolder {
		CreateDeployedJobParameters param = paramElem.getValue();
		
		String jobName = param.getJobName();
		boolean modifyNameForUniqueness = param.isModifyNameForUniqueness();
		BatchServerInfo batchServer = param.getBatchServer();
		// The local keeps the getter-derived name sASFolder. It is passed fourth in the delegate
		// call, after batchServer.
		SASFolder sASFolder = param.getSASFolder();
		DisplayInfo associatedJob = param.getAssociatedJob();
		String jobArgs = param.getJobArgs();
		
		// jobName and jobArgs are both Strings at the first and last positions, so the argument
		// order here must stay aligned with the delegate signature.
		JobInfo ret = schedulingServiceInterface.createDeployedJob(jobName, modifyNameForUniqueness, batchServer, sASFolder, associatedJob, jobArgs);
        
		CreateDeployedJobResponse retArg = new ObjectFactory().createCreateDeployedJobResponse();
		retArg.setJob(ret);
		
		JAXBElement<CreateDeployedJobResponse> retArgElem = new ObjectFactory().createCreateDeployedJobResponse(retArg);
		return retArgElem;
	}

	/**
	 * Variant of createDeployedJob that takes a whole JobInfo instead of separate fields. The
	 * delegate's result goes into the same job property.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3/wsdl/SchedulingServiceInterface/createDeployedJob2")
	@PayloadRoot(localPart="CreateDeployedJob2", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3")
	public JAXBElement<CreateDeployedJob2Response> createDeployedJob2(JAXBElement<CreateDeployedJob2Parameters> paramElem) throws SchedulingExceptionHolder {
		CreateDeployedJob2Parameters param = paramElem.getValue();
		
		JobInfo job = param.getJob();
		boolean modifyNameForUniqueness = param.isModifyNameForUniqueness();
		
		JobInfo ret = schedulingServiceInterface.createDeployedJob2(job, modifyNameForUniqueness);
        
		CreateDeployedJob2Response retArg = new ObjectFactory().createCreateDeployedJob2Response();
		retArg.setJob(ret);
		
		JAXBElement<CreateDeployedJob2Response> retArgElem = new ObjectFactory().createCreateDeployedJob2Response(retArg);
		return retArgElem;
	}

	/**
	 * Another job-creation variant. It keeps name, uniqueness flag, batch server and folder, but
	 * replaces associatedJob and jobArgs with a source file name and a DirectoryInfo for
	 * deployment.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3/wsdl/SchedulingServiceInterface/createDataStepDeployedJob")
	@PayloadRoot(localPart="CreateDataStepDeployedJob", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3")
	public JAXBElement<CreateDataStepDeployedJobResponse> createDataStepDeployedJob(JAXBElement<CreateDataStepDeployedJobParameters> paramElem) throws SchedulingExceptionHolder {
		CreateDataStepDeployedJobParameters param = paramElem.getValue();
		
		String jobName = param.getJobName();
		boolean modifyNameForUniqueness = param.isModifyNameForUniqueness();
		BatchServerInfo batchServer = param.getBatchServer();
		SASFolder sASFolder = param.getSASFolder();
		String sourceFileName = param.getSourceFileName();
		DirectoryInfo deploymentDirectory = param.getDeploymentDirectory();
		
		// The sixth argument is a DirectoryInfo, not a String, so it cannot be confused with
		// sourceFileName at compile time.
		JobInfo ret = schedulingServiceInterface.createDataStepDeployedJob(jobName, modifyNameForUniqueness, batchServer, sASFolder, sourceFileName, deploymentDirectory);
        
		CreateDataStepDeployedJobResponse retArg = new ObjectFactory().createCreateDataStepDeployedJobResponse();
		retArg.setJob(ret);
		
		JAXBElement<CreateDataStepDeployedJobResponse> retArgElem = new ObjectFactory().createCreateDataStepDeployedJobResponse(retArg);
		return retArgElem;
	}

	/**
	 * Forwards a service name, a method name and an argument map to the delegate. It returns the
	 * delegate's boolean outcome in the eventResponse property.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3/wsdl/SchedulingServiceInterface/scheduleServiceEvent")
	@PayloadRoot(localPart="ScheduleServiceEvent", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3")
	public JAXBElement<ScheduleServiceEventResponse> scheduleServiceEvent(JAXBElement<ScheduleServiceEventParameters> paramElem) throws SchedulingExceptionHolder {
		ScheduleServiceEventParameters param = paramElem.getValue();
		
		String serviceName = param.getServiceName();
		String serviceMethod = param.getServiceMethod();
		// The arguments stay in their JAXB MapType form and are not converted to a java.util.Map
		// here, so the delegate receives the bound type directly.
		MapType argMap = param.getArgMap();
		
		boolean ret = schedulingServiceInterface.scheduleServiceEvent(serviceName, serviceMethod, argMap);
        
		ScheduleServiceEventResponse retArg = new ObjectFactory().createScheduleServiceEventResponse();
		retArg.setEventResponse(ret);
		
		JAXBElement<ScheduleServiceEventResponse> retArgElem = new ObjectFactory().createScheduleServiceEventResponse(retArg);
		return retArgElem;
	}

	/**
	 * Sends an edited JobInfo to the delegate. The reply is empty and is built only if the
	 * delegate returns without throwing.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3/wsdl/SchedulingServiceInterface/updateDeployedJob")
	@PayloadRoot(localPart="UpdateDeployedJob", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3")
	public JAXBElement<UpdateDeployedJobResponse> updateDeployedJob(JAXBElement<UpdateDeployedJobParameters> paramElem) throws SchedulingExceptionHolder {
		UpdateDeployedJobParameters param = paramElem.getValue();
		
		JobInfo job = param.getJob();
		
		schedulingServiceInterface.updateDeployedJob(job);
		
		UpdateDeployedJobResponse retArg = new ObjectFactory().createUpdateDeployedJobResponse();
		
		JAXBElement<UpdateDeployedJobResponse> retArgElem = new ObjectFactory().createUpdateDeployedJobResponse(retArg);
		return retArgElem;
	}

	/**
	 * Asks the delegate to delete the given job. As with the other void operations, the empty
	 * reply is produced only after the delegate call returns normally.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3/wsdl/SchedulingServiceInterface/deleteDeployedJob")
	@PayloadRoot(localPart="DeleteDeployedJob", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3")
	public JAXBElement<DeleteDeployedJobResponse> deleteDeployedJob(JAXBElement<DeleteDeployedJobParameters> paramElem) throws SchedulingExceptionHolder {
		DeleteDeployedJobParameters param = paramElem.getValue();
		
		JobInfo job = param.getJob();
		
		schedulingServiceInterface.deleteDeployedJob(job);
		
		DeleteDeployedJobResponse retArg = new ObjectFactory().createDeleteDeployedJobResponse();
		
		JAXBElement<DeleteDeployedJobResponse> retArgElem = new ObjectFactory().createDeleteDeployedJobResponse(retArg);
		return retArgElem;
	}

	/**
	 * Creates a flow from a name, uniqueness flag, scheduler server, folder, job list and trigger
	 * event. It returns the FlowInfo the delegate creates.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3/wsdl/SchedulingServiceInterface/createFlow")
	@PayloadRoot(localPart="CreateFlow", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3")
	public JAXBElement<CreateFlowResponse> createFlow(JAXBElement<CreateFlowParameters> paramElem) throws SchedulingExceptionHolder {
		CreateFlowParameters param = paramElem.getValue();
		
		String flowName = param.getFlowName();
		boolean modifyNameForUniqueness = param.isModifyNameForUniqueness();
		SchedulerServerInfo schedulerServer = param.getSchedulerServer();
		SASFolder sASFolder = param.getSASFolder();
		// The local is named job although it holds the whole list returned by getJobs. It is
		// passed fifth, between the folder and the trigger event.
		List<JobInfo> job = param.getJobs();
		TriggerEventInfo triggerEvent = param.getTriggerEvent();
		
		FlowInfo ret = schedulingServiceInterface.createFlow(flowName, modifyNameForUniqueness, schedulerServer, sASFolder, job, triggerEvent);
        
		CreateFlowResponse retArg = new ObjectFactory().createCreateFlowResponse();
		retArg.setFlow(ret);
		
		JAXBElement<CreateFlowResponse> retArgElem = new ObjectFactory().createCreateFlowResponse(retArg);
		return retArgElem;
	}

	/**
	 * Flow-creation variant that takes a complete FlowInfo. Its request type is
	 * CreateFlowParameters2, but it replies with the same CreateFlowResponse type as createFlow.
	 * Changing that response type therefore affects both operations.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3/wsdl/SchedulingServiceInterface/createFlow2")
	@PayloadRoot(localPart="CreateFlow2", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3")
	public JAXBElement<CreateFlowResponse> createFlow2(JAXBElement<CreateFlowParameters2> paramElem) throws SchedulingExceptionHolder {
		CreateFlowParameters2 param = paramElem.getValue();
		
		FlowInfo flowInformation = param.getFlowInformation();
		boolean modifyNameForUniqueness = param.isModifyNameForUniqueness();
		
		FlowInfo ret = schedulingServiceInterface.createFlow2(flowInformation, modifyNameForUniqueness);
        
		CreateFlowResponse retArg = new ObjectFactory().createCreateFlowResponse();
		retArg.setFlow(ret);
		
		JAXBElement<CreateFlowResponse> retArgElem = new ObjectFactory().createCreateFlowResponse(retArg);
		return retArgElem;
	}

	/**
	 * Sends an updated FlowInfo to the delegate and returns an empty reply once the update returns
	 * normally.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3/wsdl/SchedulingServiceInterface/updateFlow")
	@PayloadRoot(localPart="UpdateFlow", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3")
	public JAXBElement<UpdateFlowResponse> updateFlow(JAXBElement<UpdateFlowParameters> paramElem) throws SchedulingExceptionHolder {
		UpdateFlowParameters param = paramElem.getValue();
		
		FlowInfo flow = param.getFlow();
		
		schedulingServiceInterface.updateFlow(flow);
		
		UpdateFlowResponse retArg = new ObjectFactory().createUpdateFlowResponse();
		
		JAXBElement<UpdateFlowResponse> retArgElem = new ObjectFactory().createUpdateFlowResponse(retArg);
		return retArgElem;
	}

	/**
	 * Deletes a flow. The removeFromScheduler flag, read as a primitive boolean, is forwarded so
	 * the delegate decides whether the scheduler side is touched as well.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3/wsdl/SchedulingServiceInterface/deleteFlow")
	@PayloadRoot(localPart="DeleteFlow", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3")
	public JAXBElement<DeleteFlowResponse> deleteFlow(JAXBElement<DeleteFlowParameters> paramElem) throws SchedulingExceptionHolder {
		DeleteFlowParameters param = paramElem.getValue();
		
		FlowInfo flow = param.getFlow();
		boolean removeFromScheduler = param.isRemoveFromScheduler();
		
		schedulingServiceInterface.deleteFlow(flow, removeFromScheduler);
		
		DeleteFlowResponse retArg = new ObjectFactory().createDeleteFlowResponse();
		
		JAXBElement<DeleteFlowResponse> retArgElem = new ObjectFactory().createDeleteFlowResponse(retArg);
		return retArgElem;
	}

	/**
	 * Asks the delegate to schedule the given flow. The SchedulerResultSet it returns is placed in
	 * the response's schedulerResultSet property.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3/wsdl/SchedulingServiceInterface/scheduleFlow")
	@PayloadRoot(localPart="ScheduleFlow", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3")
	public JAXBElement<ScheduleFlowResponse> scheduleFlow(JAXBElement<ScheduleFlowParameters> paramElem) throws SchedulingExceptionHolder {
		ScheduleFlowParameters param = paramElem.getValue();
		
		FlowInfo flow = param.getFlow();
		
		SchedulerResultSet ret = schedulingServiceInterface.scheduleFlow(flow);
        
		ScheduleFlowResponse retArg = new ObjectFactory().createScheduleFlowResponse();
		retArg.setSchedulerResultSet(ret);
		
		JAXBElement<ScheduleFlowResponse> retArgElem = new ObjectFactory().createScheduleFlowResponse(retArg);
		return retArgElem;
	}

	/**
	 * Like scheduleFlow, but it also forwards errorOnDeleteFailureFromScheduler. How the flag
	 * affects the outcome is decided by the delegate, and the result set is returned the same way.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3/wsdl/SchedulingServiceInterface/rescheduleFlow")
	@PayloadRoot(localPart="RescheduleFlow", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3")
	public JAXBElement<RescheduleFlowResponse> rescheduleFlow(JAXBElement<RescheduleFlowParameters> paramElem) throws SchedulingExceptionHolder {
		RescheduleFlowParameters param = paramElem.getValue();
		
		FlowInfo flow = param.getFlow();
		boolean errorOnDeleteFailureFromScheduler = param.isErrorOnDeleteFailureFromScheduler();
		
		SchedulerResultSet ret = schedulingServiceInterface.rescheduleFlow(flow, errorOnDeleteFailureFromScheduler);
        
		RescheduleFlowResponse retArg = new ObjectFactory().createRescheduleFlowResponse();
		retArg.setSchedulerResultSet(ret);
		
		JAXBElement<RescheduleFlowResponse> retArgElem = new ObjectFactory().createRescheduleFlowResponse(retArg);
		return retArgElem;
	}

	/**
	 * Asks the delegate to unschedule a flow. Unlike scheduleFlow and rescheduleFlow, it returns a
	 * FlowInfo in the flow property rather than a result set.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3/wsdl/SchedulingServiceInterface/unscheduleFlow")
	@PayloadRoot(localPart="UnscheduleFlow", namespace="http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3")
	public JAXBElement<UnscheduleFlowResponse> unscheduleFlow(JAXBElement<UnscheduleFlowParameters> paramElem) throws SchedulingExceptionHolder {
		UnscheduleFlowParameters param = paramElem.getValue();
		
		FlowInfo flow = param.getFlow();
		
		FlowInfo ret = schedulingServiceInterface.unscheduleFlow(flow);
        
		UnscheduleFlowResponse retArg = new ObjectFactory().createUnscheduleFlowResponse();
		retArg.setFlow(ret);
		
		JAXBElement<UnscheduleFlowResponse> retArgElem = new ObjectFactory().createUnscheduleFlowResponse(retArg);
		return retArgElem;
	}

}
