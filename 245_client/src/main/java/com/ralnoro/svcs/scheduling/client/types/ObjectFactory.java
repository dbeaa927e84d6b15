/*
 * Registers with JAXB the Java types of the scheduling client and the XML element names under
 * which they are sent and received. The no-argument create methods return fresh, empty instances
 * of the generated request (Parameters), response and helper classes, which callers then fill
 * through those classes' own setters. The one-argument create methods are each tied to a global
 * element by @XmlElementDecl. They wrap a value in a JAXBElement that carries one of the shared
 * QName constants, so the marshaller knows which tag to write. On unmarshalling, JAXB uses the
 * same declarations to turn a top-level element back into a JAXBElement of the declared type. The
 * class keeps no state beyond its immutable static QNames, so one instance can be shared or a new
 * one made for each call.
 */
package com.ralnoro.svcs.scheduling.client.types;

import com.ralnoro.scheduler.model.DirectoryInfo;
import com.ralnoro.scheduler.model.DisplayInfo;
import com.ralnoro.scheduler.model.FlowInfo;
import com.ralnoro.scheduler.model.lsf.JFJob;
import com.ralnoro.svcs.commons.webservice.jaxb.JaxbCalendarXmlAdapter;

import java.util.Calendar;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _GetLSFJobFromPlatformPMResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetLSFJobFromPlatformPMResponse");
    private final static QName _ServiceName_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "ServiceName");
    private final static QName _GetDeployedJobsNotInFlow_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetDeployedJobsNotInFlow");
    private final static QName _UpdateDeployedJob_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "UpdateDeployedJob");
    private final static QName _UpdateFlow_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "UpdateFlow");
    private final static QName _ModifyNameForUniqueness_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "ModifyNameForUniqueness");
    private final static QName _GetSchedulingServers_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetSchedulingServers");
    private final static QName _GetDeployedJobs_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetDeployedJobs");
    /**
     * Password is declared as a plain String element. The wrapper adds nothing of its own, so
     * whatever createPassword receives is exactly what the marshaller writes as the element text.
     */
    private final static QName _Password_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "Password");
    private final static QName _GetHolidays_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetHolidays");
    private final static QName _ConnectToSchedulingServerResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "ConnectToSchedulingServerResponse");
    /**
     * Unlike most names in this list, this one is bound to a model class from another package (see
     * createPMLSFJob) rather than to a generated Parameters or Response type.
     */
    private final static QName _PMLSFJob_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "PMLSFJob");
    private final static QName _GetBatchServers_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetBatchServers");
    private final static QName _GetNextScheduledDatesResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetNextScheduledDatesResponse");
    private final static QName _DisconnectFromSchedulingServer_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "DisconnectFromSchedulingServer");
    private final static QName _GetFlowsByPartyResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetFlowsByPartyResponse");
    /**
     * SubType, Type, Count, MaxHistory and MaxHistoryPerFlow are the Integer-valued elements.
     * Their values travel boxed, so each of them can also be sent as a nil element.
     */
    private final static QName _SubType_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "SubType");
    private final static QName _IsValidBatchServer_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "IsValidBatchServer");
    private final static QName _ServiceMethod_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "ServiceMethod");
    private final static QName _Language_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "Language");
    private final static QName _GetJobInfoResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetJobInfoResponse");
    private final static QName _ScheduleServiceEventResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "ScheduleServiceEventResponse");
    private final static QName _GetFlowDataResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetFlowDataResponse");
    private final static QName _EventResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "EventResponse");
    private final static QName _CreateFlowResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "CreateFlowResponse");
    private final static QName _JobName_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "JobName");
    private final static QName _AssociatedJob_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "AssociatedJob");
    private final static QName _Message_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "Message");
    private final static QName _UpdateDeployedJobResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "UpdateDeployedJobResponse");
    private final static QName _GetFlowsByParty_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetFlowsByParty");
    private final static QName _FlowEvent_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "FlowEvent");
    private final static QName _DisplayString_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "DisplayString");
    private final static QName _GetFlowEventDisplayName_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetFlowEventDisplayName");
    private final static QName _Timezone_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "Timezone");
    private final static QName _ConnectToSchedulingServer2_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "ConnectToSchedulingServer2");
    private final static QName _IsValidSchedulerResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "IsValidSchedulerResponse");
    private final static QName _GetFlowHistoryList_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetFlowHistoryList");
    private final static QName _GetFlowHistoryResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetFlowHistoryResponse");
    private final static QName _CreateDeployedJobResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "CreateDeployedJobResponse");
    private final static QName _RemoveFromScheduler_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "RemoveFromScheduler");
    private final static QName _SourceFileName_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "SourceFileName");
    private final static QName _UpdatePreferenceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "UpdatePreferenceResponse");
    private final static QName _Stderr_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "Stderr");
    private final static QName _User_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "User");
    private final static QName _MaxHistoryPerFlow_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "MaxHistoryPerFlow");
    private final static QName _ConnectToSchedulingServer_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "ConnectToSchedulingServer");
    private final static QName _ConnectToSchedulingServer2Response_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "ConnectToSchedulingServer2Response");
    private final static QName _GetDeployedJobsInFlow_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetDeployedJobsInFlow");
    private final static QName _GetDeployedJobsInFlowResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetDeployedJobsInFlowResponse");
    private final static QName _DeleteDeployedJobResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "DeleteDeployedJobResponse");
    private final static QName _CreateDataStepDeployedJob_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "CreateDataStepDeployedJob");
    private final static QName _Stdout_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "Stdout");
    private final static QName _FlowName_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "FlowName");
    private final static QName _GetJCLTemplate_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetJCLTemplate");
    private final static QName _GetFlowHistoryListResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetFlowHistoryListResponse");
    private final static QName _ArgMap_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "ArgMap");
    private final static QName _JobArgs_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "JobArgs");
    private final static QName _Party_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "Party");
    private final static QName _ErrorOnDeleteFailureFromScheduler_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "ErrorOnDeleteFailureFromScheduler");
    private final static QName _GetScheduledFlowsResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetScheduledFlowsResponse");
    private final static QName _DisconnectFromSchedulingServerResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "DisconnectFromSchedulingServerResponse");
    private final static QName _GetFlowData_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetFlowData");
    private final static QName _GetDeployedJobsResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetDeployedJobsResponse");
    private final static QName _NextDate_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "NextDate");
    private final static QName _GetLSFJobFromPlatformPM_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetLSFJobFromPlatformPM");
    private final static QName _UpdateFlowResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "UpdateFlowResponse");
    private final static QName _FlowInformation_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "FlowInformation");
    private final static QName _RescheduleFlowResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "RescheduleFlowResponse");
    private final static QName _GetOutages_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetOutages");
    private final static QName _Region_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "Region");
    private final static QName _GetPreference_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetPreference");
    private final static QName _UnscheduleFlow_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "UnscheduleFlow");
    private final static QName _GetBatchServersResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetBatchServersResponse");
    private final static QName _ScheduleFlowResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "ScheduleFlowResponse");
    private final static QName _Type_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "Type");
    private final static QName _CreateFlow2_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "CreateFlow2");
    private final static QName _Count_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "Count");
    private final static QName _DeleteDeployedJob_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "DeleteDeployedJob");
    private final static QName _CreateDeployedJob2Response_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "CreateDeployedJob2Response");
    private final static QName _GetDeployedJobsNotInFlowResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetDeployedJobsNotInFlowResponse");
    private final static QName _GetFlows_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetFlows");
    private final static QName _GetOutagesResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetOutagesResponse");
    private final static QName _FlowDefDir_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "FlowDefDir");
    private final static QName _GetJCLTemplateResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetJCLTemplateResponse");
    private final static QName _CreateDeployedJob2_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "CreateDeployedJob2");
    private final static QName _GetFlowHistory_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetFlowHistory");
    private final static QName _FlowId_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "FlowId");
    private final static QName _GetAllDeployedJobsAndFlowsResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetAllDeployedJobsAndFlowsResponse");
    /**
     * The local name Calendar belongs to an element whose Java type is also java.util.Calendar.
     * Its constant is the only thing that distinguishes it from NextDate, StartCalendar and
     * EndCalendar, which share that type.
     */
    private final static QName _Calendar_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "Calendar");
    private final static QName _RescheduleFlow_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "RescheduleFlow");
    private final static QName _Template_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "Template");
    private final static QName _Scoping_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "Scoping");
    private final static QName _StartCalendar_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "StartCalendar");
    private final static QName _GetSchedulingServersResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetSchedulingServersResponse");
    private final static QName _DeleteFlowResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "DeleteFlowResponse");
    private final static QName _GetFlowByNameResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetFlowByNameResponse");
    private final static QName _GetHolidaysResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetHolidaysResponse");
    private final static QName _DeploymentDirectory_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "DeploymentDirectory");
    private final static QName _JobId_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "JobId");
    private final static QName _GetAllDeployedJobsAndFlows_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetAllDeployedJobsAndFlows");
    private final static QName _GetDeployedJobsForFlow_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetDeployedJobsForFlow");
    private final static QName _GetFlowsResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetFlowsResponse");
    private final static QName _RowData_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "RowData");
    private final static QName _EndCalendar_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "EndCalendar");
    private final static QName _CreateDataStepDeployedJobResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "CreateDataStepDeployedJobResponse");
    private final static QName _ScheduleServiceEvent_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "ScheduleServiceEvent");
    private final static QName _ScheduleFlow_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "ScheduleFlow");
    private final static QName _DeleteFlow_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "DeleteFlow");
    private final static QName _Valid_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "Valid");
    private final static QName _IsValidBatchServerResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "IsValidBatchServerResponse");
    private final static QName _GetJobInfo_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetJobInfo");
    private final static QName _CreateFlow_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "CreateFlow");
    private final static QName _CreateDeployedJob_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "CreateDeployedJob");
    private final static QName _GetPreferenceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetPreferenceResponse");
    private final static QName _UpdatePreference_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "UpdatePreference");
    private final static QName _GetFlowInfoResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetFlowInfoResponse");
    private final static QName _GetScheduledFlows_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetScheduledFlows");
    private final static QName _UnscheduleFlowResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "UnscheduleFlowResponse");
    private final static QName _GetFlowByName_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetFlowByName");
    private final static QName _MaxHistory_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "MaxHistory");
    private final static QName _GetFlowEventDisplayNameResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetFlowEventDisplayNameResponse");
    private final static QName _GetDeployedJobsForFlowResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetDeployedJobsForFlowResponse");
    private final static QName _GetFlowInfo_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetFlowInfo");
    private final static QName _IsValidScheduler_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "IsValidScheduler");
    private final static QName _GetNextScheduledDates_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetNextScheduledDates");

    /**
     * Public no-argument constructor. JAXB can instantiate the registry reflectively, and since
     * the class has no instance fields, constructing it has no side effects.
     */
    public ObjectFactory() {
    }

    /**
     * Each no-argument create method returns a new instance with nothing set. Nothing here
     * validates or preloads the object, so any property the service expects must be set by the
     * caller before the object is wrapped and marshalled.
     */
    public UpdatePreferenceParameters createUpdatePreferenceParameters() {
        return new UpdatePreferenceParameters();
    }

    /**
     * Builds the content for the GetDeployedJobsForFlow request element. After filling it, pass it
     * to createGetDeployedJobsForFlow to get an object that the marshaller can write as a document
     * root.
     */
    public GetDeployedJobsForFlowParameters createGetDeployedJobsForFlowParameters() {
        return new GetDeployedJobsForFlowParameters();
    }

    public GetNextScheduledDatesParameters createGetNextScheduledDatesParameters() {
        return new GetNextScheduledDatesParameters();
    }

    /**
     * A one-argument overload with the same name appears below. This form builds the object and
     * that form wraps it. For example,
     * createConnectToSchedulingServer2Response(createConnectToSchedulingServer2Response()) yields
     * a ConnectToSchedulingServer2Response element with empty content.
     */
    public ConnectToSchedulingServer2Response createConnectToSchedulingServer2Response() {
        return new ConnectToSchedulingServer2Response();
    }

    public UnscheduleFlowResponse createUnscheduleFlowResponse() {
        return new UnscheduleFlowResponse();
    }

    public UpdateFlowResponse createUpdateFlowResponse() {
        return new UpdateFlowResponse();
    }

    /**
     * This is the content class for the GetDeployedJobs element. Its class name carries the
     * Parameters suffix, so this method never clashes with the element method
     * createGetDeployedJobs.
     */
    public GetDeployedJobsParameters createGetDeployedJobsParameters() {
        return new GetDeployedJobsParameters();
    }

    public IsValidBatchServerResponse createIsValidBatchServerResponse() {
        return new IsValidBatchServerResponse();
    }

    /**
     * Paired with the overload further down that wraps the instance under the
     * GetLSFJobFromPlatformPMResponse element. Calling that overload with null, which is
     * unambiguous because only one single-argument form exists, gives a nil element instead.
     */
    public GetLSFJobFromPlatformPMResponse createGetLSFJobFromPlatformPMResponse() {
        return new GetLSFJobFromPlatformPMResponse();
    }

    public DeleteFlowResponse createDeleteFlowResponse() {
        return new DeleteFlowResponse();
    }

    /**
     * This registry declares no element method for this type, unlike the response classes. The
     * factory only builds bare instances of it.
     */
    public SchedulingException createSchedulingException() {
        return new SchedulingException();
    }

    public CreateDeployedJobResponse createCreateDeployedJobResponse() {
        return new CreateDeployedJobResponse();
    }

    /**
     * The content for the UnscheduleFlow request element. Its wrapper, createUnscheduleFlow,
     * appears near the end of the class.
     */
    public UnscheduleFlowParameters createUnscheduleFlowParameters() {
        return new UnscheduleFlowParameters();
    }

    public GetHolidaysResponse createGetHolidaysResponse() {
        return new GetHolidaysResponse();
    }

    public GetDeployedJobsResponse createGetDeployedJobsResponse() {
        return new GetDeployedJobsResponse();
    }

    public GetDeployedJobsNotInFlowResponse createGetDeployedJobsNotInFlowResponse() {
        return new GetDeployedJobsNotInFlowResponse();
    }

    public RescheduleFlowResponse createRescheduleFlowResponse() {
        return new RescheduleFlowResponse();
    }

    public UpdatePreferenceResponse createUpdatePreferenceResponse() {
        return new UpdatePreferenceResponse();
    }

    public GetJCLTemplateResponse createGetJCLTemplateResponse() {
        return new GetJCLTemplateResponse();
    }

    /**
     * The content class for the GetDeployedJobsNotInFlow element. Three sibling query variants,
     * InFlow, NotInFlow and ForFlow, each have their own Parameters class here, so they cannot be
     * mixed up at compile time.
     */
    public GetDeployedJobsNotInFlowParameters createGetDeployedJobsNotInFlowParameters() {
        return new GetDeployedJobsNotInFlowParameters();
    }

    public ScheduleFlowResponse createScheduleFlowResponse() {
        return new ScheduleFlowResponse();
    }

    public DeleteFlowParameters createDeleteFlowParameters() {
        return new DeleteFlowParameters();
    }

    public GetAllDeployedJobsAndFlowsParameters createGetAllDeployedJobsAndFlowsParameters() {
        return new GetAllDeployedJobsAndFlowsParameters();
    }

    public RescheduleFlowParameters createRescheduleFlowParameters() {
        return new RescheduleFlowParameters();
    }

    public GetDeployedJobsInFlowResponse createGetDeployedJobsInFlowResponse() {
        return new GetDeployedJobsInFlowResponse();
    }

    public MapItemType createMapItemType() {
        return new MapItemType();
    }

    /**
     * In this class name the 2 comes after Parameters, unlike CreateDeployedJob2Parameters and
     * ConnectToSchedulingServer2Parameters. Its element is CreateFlow2, which is wrapped by
     * createCreateFlow2.
     */
    public CreateFlowParameters2 createCreateFlowParameters2() {
        return new CreateFlowParameters2();
    }

    public GetFlowsByPartyResponse createGetFlowsByPartyResponse() {
        return new GetFlowsByPartyResponse();
    }

    /**
     * No element method exists for ColumnData in this registry, so this is the only creation path
     * it offers for the type.
     */
    public ColumnData createColumnData() {
        return new ColumnData();
    }

    public GetJobInfoResponse createGetJobInfoResponse() {
        return new GetJobInfoResponse();
    }

    public GetFlowsParameters createGetFlowsParameters() {
        return new GetFlowsParameters();
    }

    public GetAllDeployedJobsAndFlowsResponse createGetAllDeployedJobsAndFlowsResponse() {
        return new GetAllDeployedJobsAndFlowsResponse();
    }

    public IsValidBatchServerParameters createIsValidBatchServerParameters() {
        return new IsValidBatchServerParameters();
    }

    public GetOutagesResponse createGetOutagesResponse() {
        return new GetOutagesResponse();
    }

    /**
     * The content for the ScheduleFlow request. The matching reply has its own class,
     * ScheduleFlowResponse, with both a no-argument form and a wrapping form.
     */
    public ScheduleFlowParameters createScheduleFlowParameters() {
        return new ScheduleFlowParameters();
    }

    public GetFlowsByPartyParameters createGetFlowsByPartyParameters() {
        return new GetFlowsByPartyParameters();
    }

    public GetHolidaysParameters createGetHolidaysParameters() {
        return new GetHolidaysParameters();
    }

    public GetPreferenceResponse createGetPreferenceResponse() {
        return new GetPreferenceResponse();
    }

    public GetScheduledFlowsParameters createGetScheduledFlowsParameters() {
        return new GetScheduledFlowsParameters();
    }

    public UpdateDeployedJobParameters createUpdateDeployedJobParameters() {
        return new UpdateDeployedJobParameters();
    }

    public CreateFlowResponse createCreateFlowResponse() {
        return new CreateFlowResponse();
    }

    public IsValidSchedulerResponse createIsValidSchedulerResponse() {
        return new IsValidSchedulerResponse();
    }

    /**
     * The content for the first of three job-creation requests; CreateDeployedJob2Parameters and
     * CreateDataStepDeployedJobParameters are the others. Each has its own element and its own
     * response class.
     */
    public CreateDeployedJobParameters createCreateDeployedJobParameters() {
        return new CreateDeployedJobParameters();
    }

    public GetFlowEventDisplayNameParameters createGetFlowEventDisplayNameParameters() {
        return new GetFlowEventDisplayNameParameters();
    }

    public DisconnectFromSchedulingServerParameters createDisconnectFromSchedulingServerParameters() {
        return new DisconnectFromSchedulingServerParameters();
    }

    public GetSchedulingServersResponse createGetSchedulingServersResponse() {
        return new GetSchedulingServersResponse();
    }

    public GetFlowDataResponse createGetFlowDataResponse() {
        return new GetFlowDataResponse();
    }

    public IsValidSchedulerParameters createIsValidSchedulerParameters() {
        return new IsValidSchedulerParameters();
    }

    public GetDeployedJobsForFlowResponse createGetDeployedJobsForFlowResponse() {
        return new GetDeployedJobsForFlowResponse();
    }

    /**
     * The content for the CreateDeployedJob2 element. Its response counterpart is
     * CreateDeployedJob2Response, with no Parameters-style renaming.
     */
    public CreateDeployedJob2Parameters createCreateDeployedJob2Parameters() {
        return new CreateDeployedJob2Parameters();
    }

    public GetFlowInfoParameters createGetFlowInfoParameters() {
        return new GetFlowInfoParameters();
    }

    public GetScheduledFlowsResponse createGetScheduledFlowsResponse() {
        return new GetScheduledFlowsResponse();
    }

    /**
     * The content for the second connect request. It is kept separate from
     * ConnectToSchedulingServerParameters, and each connect variant has its own response wrapper.
     */
    public ConnectToSchedulingServer2Parameters createConnectToSchedulingServer2Parameters() {
        return new ConnectToSchedulingServer2Parameters();
    }

    public GetBatchServersResponse createGetBatchServersResponse() {
        return new GetBatchServersResponse();
    }

    public GetFlowHistoryParameters createGetFlowHistoryParameters() {
        return new GetFlowHistoryParameters();
    }

    public GetLSFJobFromPlatformPMParameters createGetLSFJobFromPlatformPMParameters() {
        return new GetLSFJobFromPlatformPMParameters();
    }

    /**
     * Like the response classes, RowData's class name equals its element name, so createRowData is
     * overloaded. This form builds an instance and the one-argument form wraps it as a RowData
     * element.
     */
    public RowData createRowData() {
        return new RowData();
    }

    public GetFlowHistoryResponse createGetFlowHistoryResponse() {
        return new GetFlowHistoryResponse();
    }

    public CreateDataStepDeployedJobResponse createCreateDataStepDeployedJobResponse() {
        return new CreateDataStepDeployedJobResponse();
    }

    public ScheduleServiceEventParameters createScheduleServiceEventParameters() {
        return new ScheduleServiceEventParameters();
    }

    public CreateDataStepDeployedJobParameters createCreateDataStepDeployedJobParameters() {
        return new CreateDataStepDeployedJobParameters();
    }

    public GetJobInfoParameters createGetJobInfoParameters() {
        return new GetJobInfoParameters();
    }

    public GetFlowHistoryListParameters createGetFlowHistoryListParameters() {
        return new GetFlowHistoryListParameters();
    }

    public UpdateDeployedJobResponse createUpdateDeployedJobResponse() {
        return new UpdateDeployedJobResponse();
    }

    public UpdateFlowParameters createUpdateFlowParameters() {
        return new UpdateFlowParameters();
    }

    public GetFlowByNameParameters createGetFlowByNameParameters() {
        return new GetFlowByNameParameters();
    }

    public CreateFlowParameters createCreateFlowParameters() {
        return new CreateFlowParameters();
    }

    /**
     * The content class for the ArgMap element. Here the class name and element name differ, so it
     * is wrapped through createArgMap and not through an overload of this method.
     */
    public MapType createMapType() {
        return new MapType();
    }

    public ConnectToSchedulingServerResponse createConnectToSchedulingServerResponse() {
        return new ConnectToSchedulingServerResponse();
    }

    public GetFlowInfoResponse createGetFlowInfoResponse() {
        return new GetFlowInfoResponse();
    }

    public CreateDeployedJob2Response createCreateDeployedJob2Response() {
        return new CreateDeployedJob2Response();
    }

    public DeleteDeployedJobParameters createDeleteDeployedJobParameters() {
        return new DeleteDeployedJobParameters();
    }

    public GetSchedulingServersParameters createGetSchedulingServersParameters() {
        return new GetSchedulingServersParameters();
    }

    public GetJCLTemplateParameters createGetJCLTemplateParameters() {
        return new GetJCLTemplateParameters();
    }

    /**
     * The content for the first connect request, which is wrapped by
     * createConnectToSchedulingServer.
     */
    public ConnectToSchedulingServerParameters createConnectToSchedulingServerParameters() {
        return new ConnectToSchedulingServerParameters();
    }

    public GetNextScheduledDatesResponse createGetNextScheduledDatesResponse() {
        return new GetNextScheduledDatesResponse();
    }

    public GetBatchServersParameters createGetBatchServersParameters() {
        return new GetBatchServersParameters();
    }

    public ScheduleServiceEventResponse createScheduleServiceEventResponse() {
        return new ScheduleServiceEventResponse();
    }

    public GetDeployedJobsInFlowParameters createGetDeployedJobsInFlowParameters() {
        return new GetDeployedJobsInFlowParameters();
    }

    public GetPreferenceParameters createGetPreferenceParameters() {
        return new GetPreferenceParameters();
    }

    public GetFlowByNameResponse createGetFlowByNameResponse() {
        return new GetFlowByNameResponse();
    }

    public GetFlowsResponse createGetFlowsResponse() {
        return new GetFlowsResponse();
    }

    public DeleteDeployedJobResponse createDeleteDeployedJobResponse() {
        return new DeleteDeployedJobResponse();
    }

    /**
     * The content for the GetFlowData request. The reply type GetFlowDataResponse has both a
     * no-argument factory and a wrapping factory in this class.
     */
    public GetFlowDataParameters createGetFlowDataParameters() {
        return new GetFlowDataParameters();
    }

    public GetFlowHistoryListResponse createGetFlowHistoryListResponse() {
        return new GetFlowHistoryListResponse();
    }

    public GetOutagesParameters createGetOutagesParameters() {
        return new GetOutagesParameters();
    }

    public DisconnectFromSchedulingServerResponse createDisconnectFromSchedulingServerResponse() {
        return new DisconnectFromSchedulingServerResponse();
    }

    public GetFlowEventDisplayNameResponse createGetFlowEventDisplayNameResponse() {
        return new GetFlowEventDisplayNameResponse();
    }

    /**
     * Every element method follows this same shape: it builds a JAXBElement from the matching
     * QName constant, the declared Java type, a null scope and the given value. The JAXBElement
     * constructor turns the null scope into JAXBElement.GlobalScope, which marks the element as
     * top-level rather than local to an enclosing type.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetLSFJobFromPlatformPMResponse")
    public JAXBElement<GetLSFJobFromPlatformPMResponse> createGetLSFJobFromPlatformPMResponse(GetLSFJobFromPlatformPMResponse value) {
        return new JAXBElement<GetLSFJobFromPlatformPMResponse>(_GetLSFJobFromPlatformPMResponse_QNAME, GetLSFJobFromPlatformPMResponse.class, null, value);
    }

    /**
     * String elements carry no type information of their own. For example, marshalling
     * createServiceName("x") writes a ServiceName element in the service namespace whose text is
     * x. The QName is the only thing that tells it apart from other String elements such as
     * JobName or FlowName.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "ServiceName")
    public JAXBElement<String> createServiceName(String value) {
        return new JAXBElement<String>(_ServiceName_QNAME, String.class, null, value);
    }

    /**
     * Request elements use a different class name from their element name. The
     * GetDeployedJobsNotInFlow element holds a GetDeployedJobsNotInFlowParameters, which is why
     * there is no clash with the no-argument factory of that class.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetDeployedJobsNotInFlow")
    public JAXBElement<GetDeployedJobsNotInFlowParameters> createGetDeployedJobsNotInFlow(GetDeployedJobsNotInFlowParameters value) {
        return new JAXBElement<GetDeployedJobsNotInFlowParameters>(_GetDeployedJobsNotInFlow_QNAME, GetDeployedJobsNotInFlowParameters.class, null, value);
    }

    /**
     * Wraps a filled UpdateDeployedJobParameters as the UpdateDeployedJob request root. The
     * instance comes from createUpdateDeployedJobParameters or from its constructor.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "UpdateDeployedJob")
    public JAXBElement<UpdateDeployedJobParameters> createUpdateDeployedJob(UpdateDeployedJobParameters value) {
        return new JAXBElement<UpdateDeployedJobParameters>(_UpdateDeployedJob_QNAME, UpdateDeployedJobParameters.class, null, value);
    }

    /**
     * The JAXBElement keeps a reference to the value rather than a copy. Any change made to the
     * parameters object after wrapping but before marshalling still appears in the output.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "UpdateFlow")
    public JAXBElement<UpdateFlowParameters> createUpdateFlow(UpdateFlowParameters value) {
        return new JAXBElement<UpdateFlowParameters>(_UpdateFlow_QNAME, UpdateFlowParameters.class, null, value);
    }

    /**
     * Boolean is boxed, so null is accepted. createModifyNameForUniqueness(null) gives an element
     * whose isNil() is true, which differs from passing Boolean.FALSE, where the element text is
     * false.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "ModifyNameForUniqueness")
    public JAXBElement<Boolean> createModifyNameForUniqueness(Boolean value) {
        return new JAXBElement<Boolean>(_ModifyNameForUniqueness_QNAME, Boolean.class, null, value);
    }

    /**
     * The request root for the scheduling-server listing. Its content comes from
     * createGetSchedulingServersParameters, and the reply is wrapped by
     * createGetSchedulingServersResponse.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetSchedulingServers")
    public JAXBElement<GetSchedulingServersParameters> createGetSchedulingServers(GetSchedulingServersParameters value) {
        return new JAXBElement<GetSchedulingServersParameters>(_GetSchedulingServers_QNAME, GetSchedulingServersParameters.class, null, value);
    }

    /**
     * Compare this method with createGetDeployedJobsNotInFlow, createGetDeployedJobsInFlow and
     * createGetDeployedJobsForFlow. Each query variant has its own element and Parameters class,
     * so the choice of wrapper fixes which request the marshalled document names.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetDeployedJobs")
    public JAXBElement<GetDeployedJobsParameters> createGetDeployedJobs(GetDeployedJobsParameters value) {
        return new JAXBElement<GetDeployedJobsParameters>(_GetDeployedJobs_QNAME, GetDeployedJobsParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "Password")
    public JAXBElement<String> createPassword(String value) {
        return new JAXBElement<String>(_Password_QNAME, String.class, null, value);
    }

    /**
     * The request and reply for holidays use separate wrappers. This one takes
     * GetHolidaysParameters, while createGetHolidaysResponse takes the Response class.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetHolidays")
    public JAXBElement<GetHolidaysParameters> createGetHolidays(GetHolidaysParameters value) {
        return new JAXBElement<GetHolidaysParameters>(_GetHolidays_QNAME, GetHolidaysParameters.class, null, value);
    }

    /**
     * Wraps the reply to the first connect request. When unmarshalled, a reply with this tag comes
     * back as a JAXBElement whose getValue() is a ConnectToSchedulingServerResponse.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "ConnectToSchedulingServerResponse")
    public JAXBElement<ConnectToSchedulingServerResponse> createConnectToSchedulingServerResponse(ConnectToSchedulingServerResponse value) {
        return new JAXBElement<ConnectToSchedulingServerResponse>(_ConnectToSchedulingServerResponse_QNAME, ConnectToSchedulingServerResponse.class, null, value);
    }

    /**
     * The declared type here is JFJob, from the model package, and is not a class generated in
     * this package. Through this declaration, JFJob is pulled into the JAXB context, so its own
     * mapping decides what the element's content looks like.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "PMLSFJob")
    public JAXBElement<JFJob> createPMLSFJob(JFJob value) {
        return new JAXBElement<JFJob>(_PMLSFJob_QNAME, JFJob.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetBatchServers")
    public JAXBElement<GetBatchServersParameters> createGetBatchServers(GetBatchServersParameters value) {
        return new JAXBElement<GetBatchServersParameters>(_GetBatchServers_QNAME, GetBatchServersParameters.class, null, value);
    }

    /**
     * Wraps the reply type as a whole. A single date travels under the separate NextDate element,
     * whose Calendar goes through JaxbCalendarXmlAdapter.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetNextScheduledDatesResponse")
    public JAXBElement<GetNextScheduledDatesResponse> createGetNextScheduledDatesResponse(GetNextScheduledDatesResponse value) {
        return new JAXBElement<GetNextScheduledDatesResponse>(_GetNextScheduledDatesResponse_QNAME, GetNextScheduledDatesResponse.class, null, value);
    }

    /**
     * The request root for disconnecting. The paired reply element is
     * DisconnectFromSchedulingServerResponse, which is declared further down.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "DisconnectFromSchedulingServer")
    public JAXBElement<DisconnectFromSchedulingServerParameters> createDisconnectFromSchedulingServer(DisconnectFromSchedulingServerParameters value) {
        return new JAXBElement<DisconnectFromSchedulingServerParameters>(_DisconnectFromSchedulingServer_QNAME, DisconnectFromSchedulingServerParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetFlowsByPartyResponse")
    public JAXBElement<GetFlowsByPartyResponse> createGetFlowsByPartyResponse(GetFlowsByPartyResponse value) {
        return new JAXBElement<GetFlowsByPartyResponse>(_GetFlowsByPartyResponse_QNAME, GetFlowsByPartyResponse.class, null, value);
    }

    /**
     * Integer elements accept null, just as the Boolean ones do. createSubType(null) produces a
     * nil SubType element, while createSubType(0) produces a SubType element with the text 0.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "SubType")
    public JAXBElement<Integer> createSubType(Integer value) {
        return new JAXBElement<Integer>(_SubType_QNAME, Integer.class, null, value);
    }

    /**
     * Wraps the batch-server check request. Its reply comes back under IsValidBatchServerResponse,
     * and a separate Boolean element named Valid is also declared in this class.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "IsValidBatchServer")
    public JAXBElement<IsValidBatchServerParameters> createIsValidBatchServer(IsValidBatchServerParameters value) {
        return new JAXBElement<IsValidBatchServerParameters>(_IsValidBatchServer_QNAME, IsValidBatchServerParameters.class, null, value);
    }

    /**
     * ServiceMethod and ServiceName are distinct String elements with their own QNames. Passing a
     * value to the wrong one compiles fine but writes the other tag.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "ServiceMethod")
    public JAXBElement<String> createServiceMethod(String value) {
        return new JAXBElement<String>(_ServiceMethod_QNAME, String.class, null, value);
    }

    /**
     * Language is a free String element. Nothing in this class restricts or checks its content.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "Language")
    public JAXBElement<String> createLanguage(String value) {
        return new JAXBElement<String>(_Language_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetJobInfoResponse")
    public JAXBElement<GetJobInfoResponse> createGetJobInfoResponse(GetJobInfoResponse value) {
        return new JAXBElement<GetJobInfoResponse>(_GetJobInfoResponse_QNAME, GetJobInfoResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "ScheduleServiceEventResponse")
    public JAXBElement<ScheduleServiceEventResponse> createScheduleServiceEventResponse(ScheduleServiceEventResponse value) {
        return new JAXBElement<ScheduleServiceEventResponse>(_ScheduleServiceEventResponse_QNAME, ScheduleServiceEventResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetFlowDataResponse")
    public JAXBElement<GetFlowDataResponse> createGetFlowDataResponse(GetFlowDataResponse value) {
        return new JAXBElement<GetFlowDataResponse>(_GetFlowDataResponse_QNAME, GetFlowDataResponse.class, null, value);
    }

    /**
     * Despite its name, this element carries a Boolean rather than a Response class. It is
     * distinct from ScheduleServiceEventResponse, which wraps a generated class.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "EventResponse")
    public JAXBElement<Boolean> createEventResponse(Boolean value) {
        return new JAXBElement<Boolean>(_EventResponse_QNAME, Boolean.class, null, value);
    }

    /**
     * Both CreateFlow and CreateFlow2 request elements are declared, but this registry has only
     * this one CreateFlowResponse element for replies.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "CreateFlowResponse")
    public JAXBElement<CreateFlowResponse> createCreateFlowResponse(CreateFlowResponse value) {
        return new JAXBElement<CreateFlowResponse>(_CreateFlowResponse_QNAME, CreateFlowResponse.class, null, value);
    }

    /**
     * JobName, JobId and JobArgs are three separate String elements. Because they share a declared
     * type, only the QName distinguishes them in the XML and in unmarshalled JAXBElements.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "JobName")
    public JAXBElement<String> createJobName(String value) {
        return new JAXBElement<String>(_JobName_QNAME, String.class, null, value);
    }

    /**
     * Two element names share DisplayInfo as their declared type: AssociatedJob here and FlowEvent
     * below. On unmarshalling, getName() on the returned JAXBElement is the only way to tell which
     * of the two was read.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "AssociatedJob")
    public JAXBElement<DisplayInfo> createAssociatedJob(DisplayInfo value) {
        return new JAXBElement<DisplayInfo>(_AssociatedJob_QNAME, DisplayInfo.class, null, value);
    }

    /**
     * Message is a String element. A null value yields a nil element rather than an empty one.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "Message")
    public JAXBElement<String> createMessage(String value) {
        return new JAXBElement<String>(_Message_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "UpdateDeployedJobResponse")
    public JAXBElement<UpdateDeployedJobResponse> createUpdateDeployedJobResponse(UpdateDeployedJobResponse value) {
        return new JAXBElement<UpdateDeployedJobResponse>(_UpdateDeployedJobResponse_QNAME, UpdateDeployedJobResponse.class, null, value);
    }

    /**
     * The request root for the flows-by-party query. Its content is built with
     * createGetFlowsByPartyParameters.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetFlowsByParty")
    public JAXBElement<GetFlowsByPartyParameters> createGetFlowsByParty(GetFlowsByPartyParameters value) {
        return new JAXBElement<GetFlowsByPartyParameters>(_GetFlowsByParty_QNAME, GetFlowsByPartyParameters.class, null, value);
    }

    /**
     * This element has the same declared type as AssociatedJob. Swapping createFlowEvent for
     * createAssociatedJob still compiles, but it renames the element that is written.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "FlowEvent")
    public JAXBElement<DisplayInfo> createFlowEvent(DisplayInfo value) {
        return new JAXBElement<DisplayInfo>(_FlowEvent_QNAME, DisplayInfo.class, null, value);
    }

    /**
     * DisplayString is a String element, separate from the DisplayInfo-typed elements above
     * despite the similar name.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "DisplayString")
    public JAXBElement<String> createDisplayString(String value) {
        return new JAXBElement<String>(_DisplayString_QNAME, String.class, null, value);
    }

    /**
     * The request root for looking up a flow event's display name. The reply is wrapped by
     * createGetFlowEventDisplayNameResponse.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetFlowEventDisplayName")
    public JAXBElement<GetFlowEventDisplayNameParameters> createGetFlowEventDisplayName(GetFlowEventDisplayNameParameters value) {
        return new JAXBElement<GetFlowEventDisplayNameParameters>(_GetFlowEventDisplayName_QNAME, GetFlowEventDisplayNameParameters.class, null, value);
    }

    /**
     * The time zone is a plain String element, separate from the Calendar elements. Nothing in
     * this class parses it or applies it to them.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "Timezone")
    public JAXBElement<String> createTimezone(String value) {
        return new JAXBElement<String>(_Timezone_QNAME, String.class, null, value);
    }

    /**
     * The second connect request has its own element, distinct from ConnectToSchedulingServer. The
     * two are not interchangeable, because their declared Parameters classes differ.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "ConnectToSchedulingServer2")
    public JAXBElement<ConnectToSchedulingServer2Parameters> createConnectToSchedulingServer2(ConnectToSchedulingServer2Parameters value) {
        return new JAXBElement<ConnectToSchedulingServer2Parameters>(_ConnectToSchedulingServer2_QNAME, ConnectToSchedulingServer2Parameters.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "IsValidSchedulerResponse")
    public JAXBElement<IsValidSchedulerResponse> createIsValidSchedulerResponse(IsValidSchedulerResponse value) {
        return new JAXBElement<IsValidSchedulerResponse>(_IsValidSchedulerResponse_QNAME, IsValidSchedulerResponse.class, null, value);
    }

    /**
     * The request root for the flow history list. It is distinct from GetFlowHistory, which has
     * its own Parameters and Response classes.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetFlowHistoryList")
    public JAXBElement<GetFlowHistoryListParameters> createGetFlowHistoryList(GetFlowHistoryListParameters value) {
        return new JAXBElement<GetFlowHistoryListParameters>(_GetFlowHistoryList_QNAME, GetFlowHistoryListParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetFlowHistoryResponse")
    public JAXBElement<GetFlowHistoryResponse> createGetFlowHistoryResponse(GetFlowHistoryResponse value) {
        return new JAXBElement<GetFlowHistoryResponse>(_GetFlowHistoryResponse_QNAME, GetFlowHistoryResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "CreateDeployedJobResponse")
    public JAXBElement<CreateDeployedJobResponse> createCreateDeployedJobResponse(CreateDeployedJobResponse value) {
        return new JAXBElement<CreateDeployedJobResponse>(_CreateDeployedJobResponse_QNAME, CreateDeployedJobResponse.class, null, value);
    }

    /**
     * RemoveFromScheduler and ErrorOnDeleteFailureFromScheduler are separate Boolean elements.
     * This registry treats each independently and does not link their values.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "RemoveFromScheduler")
    public JAXBElement<Boolean> createRemoveFromScheduler(Boolean value) {
        return new JAXBElement<Boolean>(_RemoveFromScheduler_QNAME, Boolean.class, null, value);
    }

    /**
     * SourceFileName is a String element. No path handling or checking happens here, so the text
     * written is exactly the value passed in.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "SourceFileName")
    public JAXBElement<String> createSourceFileName(String value) {
        return new JAXBElement<String>(_SourceFileName_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "UpdatePreferenceResponse")
    public JAXBElement<UpdatePreferenceResponse> createUpdatePreferenceResponse(UpdatePreferenceResponse value) {
        return new JAXBElement<UpdatePreferenceResponse>(_UpdatePreferenceResponse_QNAME, UpdatePreferenceResponse.class, null, value);
    }

    /**
     * Stderr and Stdout are separate String elements, so each stream keeps its own tag when
     * marshalled.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "Stderr")
    public JAXBElement<String> createStderr(String value) {
        return new JAXBElement<String>(_Stderr_QNAME, String.class, null, value);
    }

    /**
     * User is a String element declared next to Password. Like every wrapper here, it stores the
     * value unchanged.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "User")
    public JAXBElement<String> createUser(String value) {
        return new JAXBElement<String>(_User_QNAME, String.class, null, value);
    }

    /**
     * MaxHistoryPerFlow and MaxHistory are two distinct Integer elements. Nothing in this registry
     * relates their values or bounds them.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "MaxHistoryPerFlow")
    public JAXBElement<Integer> createMaxHistoryPerFlow(Integer value) {
        return new JAXBElement<Integer>(_MaxHistoryPerFlow_QNAME, Integer.class, null, value);
    }

    /**
     * The first connect request. Its content class is ConnectToSchedulingServerParameters, and it
     * is answered under ConnectToSchedulingServerResponse.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "ConnectToSchedulingServer")
    public JAXBElement<ConnectToSchedulingServerParameters> createConnectToSchedulingServer(ConnectToSchedulingServerParameters value) {
        return new JAXBElement<ConnectToSchedulingServerParameters>(_ConnectToSchedulingServer_QNAME, ConnectToSchedulingServerParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "ConnectToSchedulingServer2Response")
    public JAXBElement<ConnectToSchedulingServer2Response> createConnectToSchedulingServer2Response(ConnectToSchedulingServer2Response value) {
        return new JAXBElement<ConnectToSchedulingServer2Response>(_ConnectToSchedulingServer2Response_QNAME, ConnectToSchedulingServer2Response.class, null, value);
    }

    /**
     * Wraps the in-flow job query. The reply wrapper for it follows immediately.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetDeployedJobsInFlow")
    public JAXBElement<GetDeployedJobsInFlowParameters> createGetDeployedJobsInFlow(GetDeployedJobsInFlowParameters value) {
        return new JAXBElement<GetDeployedJobsInFlowParameters>(_GetDeployedJobsInFlow_QNAME, GetDeployedJobsInFlowParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetDeployedJobsInFlowResponse")
    public JAXBElement<GetDeployedJobsInFlowResponse> createGetDeployedJobsInFlowResponse(GetDeployedJobsInFlowResponse value) {
        return new JAXBElement<GetDeployedJobsInFlowResponse>(_GetDeployedJobsInFlowResponse_QNAME, GetDeployedJobsInFlowResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "DeleteDeployedJobResponse")
    public JAXBElement<DeleteDeployedJobResponse> createDeleteDeployedJobResponse(DeleteDeployedJobResponse value) {
        return new JAXBElement<DeleteDeployedJobResponse>(_DeleteDeployedJobResponse_QNAME, DeleteDeployedJobResponse.class, null, value);
    }

    /**
     * The job-creation variant with its own Parameters class and its own
     * CreateDataStepDeployedJobResponse reply element.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "CreateDataStepDeployedJob")
    public JAXBElement<CreateDataStepDeployedJobParameters> createCreateDataStepDeployedJob(CreateDataStepDeployedJobParameters value) {
        return new JAXBElement<CreateDataStepDeployedJobParameters>(_CreateDataStepDeployedJob_QNAME, CreateDataStepDeployedJobParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "Stdout")
    public JAXBElement<String> createStdout(String value) {
        return new JAXBElement<String>(_Stdout_QNAME, String.class, null, value);
    }

    /**
     * FlowName and FlowId are separate String elements, so a flow reference written through one is
     * not read back through the other.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "FlowName")
    public JAXBElement<String> createFlowName(String value) {
        return new JAXBElement<String>(_FlowName_QNAME, String.class, null, value);
    }

    /**
     * The request root for fetching a JCL template. The reply is GetJCLTemplateResponse, and a
     * separate String element named Template also exists here.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetJCLTemplate")
    public JAXBElement<GetJCLTemplateParameters> createGetJCLTemplate(GetJCLTemplateParameters value) {
        return new JAXBElement<GetJCLTemplateParameters>(_GetJCLTemplate_QNAME, GetJCLTemplateParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetFlowHistoryListResponse")
    public JAXBElement<GetFlowHistoryListResponse> createGetFlowHistoryListResponse(GetFlowHistoryListResponse value) {
        return new JAXBElement<GetFlowHistoryListResponse>(_GetFlowHistoryListResponse_QNAME, GetFlowHistoryListResponse.class, null, value);
    }

    /**
     * ArgMap's declared type is MapType, whose instances come from createMapType. The map entries
     * use MapItemType, which has no element of its own in this class.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "ArgMap")
    public JAXBElement<MapType> createArgMap(MapType value) {
        return new JAXBElement<MapType>(_ArgMap_QNAME, MapType.class, null, value);
    }

    /**
     * JobArgs is a String element, distinct from ArgMap, whose declared type is MapType.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "JobArgs")
    public JAXBElement<String> createJobArgs(String value) {
        return new JAXBElement<String>(_JobArgs_QNAME, String.class, null, value);
    }

    /**
     * Party is a String element. It is declared apart from the GetFlowsByParty request, which has
     * its own Parameters class.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "Party")
    public JAXBElement<String> createParty(String value) {
        return new JAXBElement<String>(_Party_QNAME, String.class, null, value);
    }

    /**
     * Being a boxed Boolean, this element can be sent as true, as false, or as nil when null is
     * passed.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "ErrorOnDeleteFailureFromScheduler")
    public JAXBElement<Boolean> createErrorOnDeleteFailureFromScheduler(Boolean value) {
        return new JAXBElement<Boolean>(_ErrorOnDeleteFailureFromScheduler_QNAME, Boolean.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetScheduledFlowsResponse")
    public JAXBElement<GetScheduledFlowsResponse> createGetScheduledFlowsResponse(GetScheduledFlowsResponse value) {
        return new JAXBElement<GetScheduledFlowsResponse>(_GetScheduledFlowsResponse_QNAME, GetScheduledFlowsResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "DisconnectFromSchedulingServerResponse")
    public JAXBElement<DisconnectFromSchedulingServerResponse> createDisconnectFromSchedulingServerResponse(DisconnectFromSchedulingServerResponse value) {
        return new JAXBElement<DisconnectFromSchedulingServerResponse>(_DisconnectFromSchedulingServerResponse_QNAME, DisconnectFromSchedulingServerResponse.class, null, value);
    }

    /**
     * The request root for GetFlowData. Its content comes from createGetFlowDataParameters.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetFlowData")
    public JAXBElement<GetFlowDataParameters> createGetFlowData(GetFlowDataParameters value) {
        return new JAXBElement<GetFlowDataParameters>(_GetFlowData_QNAME, GetFlowDataParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetDeployedJobsResponse")
    public JAXBElement<GetDeployedJobsResponse> createGetDeployedJobsResponse(GetDeployedJobsResponse value) {
        return new JAXBElement<GetDeployedJobsResponse>(_GetDeployedJobsResponse_QNAME, GetDeployedJobsResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "NextDate")
    @XmlJavaTypeAdapter(JaxbCalendarXmlAdapter.class)
    public JAXBElement<Calendar> createNextDate(Calendar value) {
        return new JAXBElement<Calendar>(_NextDate_QNAME, Calendar.class, null, value);
    }

    /**
     * Wraps the request whose reply, GetLSFJobFromPlatformPMResponse, has both a bare factory and
     * a wrapping factory at the top of the class.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetLSFJobFromPlatformPM")
    public JAXBElement<GetLSFJobFromPlatformPMParameters> createGetLSFJobFromPlatformPM(GetLSFJobFromPlatformPMParameters value) {
        return new JAXBElement<GetLSFJobFromPlatformPMParameters>(_GetLSFJobFromPlatformPM_QNAME, GetLSFJobFromPlatformPMParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "UpdateFlowResponse")
    public JAXBElement<UpdateFlowResponse> createUpdateFlowResponse(UpdateFlowResponse value) {
        return new JAXBElement<UpdateFlowResponse>(_UpdateFlowResponse_QNAME, UpdateFlowResponse.class, null, value);
    }

    /**
     * FlowInformation is the only element here whose declared type is FlowInfo. Unmarshalling that
     * tag returns a JAXBElement whose getValue() is a FlowInfo.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "FlowInformation")
    public JAXBElement<FlowInfo> createFlowInformation(FlowInfo value) {
        return new JAXBElement<FlowInfo>(_FlowInformation_QNAME, FlowInfo.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "RescheduleFlowResponse")
    public JAXBElement<RescheduleFlowResponse> createRescheduleFlowResponse(RescheduleFlowResponse value) {
        return new JAXBElement<RescheduleFlowResponse>(_RescheduleFlowResponse_QNAME, RescheduleFlowResponse.class, null, value);
    }

    /**
     * The request root for the outages query. Its reply is GetOutagesResponse.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetOutages")
    public JAXBElement<GetOutagesParameters> createGetOutages(GetOutagesParameters value) {
        return new JAXBElement<GetOutagesParameters>(_GetOutages_QNAME, GetOutagesParameters.class, null, value);
    }

    /**
     * Region is a free String element. Nothing here restricts its value.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "Region")
    public JAXBElement<String> createRegion(String value) {
        return new JAXBElement<String>(_Region_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetPreference")
    public JAXBElement<GetPreferenceParameters> createGetPreference(GetPreferenceParameters value) {
        return new JAXBElement<GetPreferenceParameters>(_GetPreference_QNAME, GetPreferenceParameters.class, null, value);
    }

    /**
     * The request root for removing a flow's schedule. Its content is UnscheduleFlowParameters,
     * and its reply is UnscheduleFlowResponse.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "UnscheduleFlow")
    public JAXBElement<UnscheduleFlowParameters> createUnscheduleFlow(UnscheduleFlowParameters value) {
        return new JAXBElement<UnscheduleFlowParameters>(_UnscheduleFlow_QNAME, UnscheduleFlowParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetBatchServersResponse")
    public JAXBElement<GetBatchServersResponse> createGetBatchServersResponse(GetBatchServersResponse value) {
        return new JAXBElement<GetBatchServersResponse>(_GetBatchServersResponse_QNAME, GetBatchServersResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "ScheduleFlowResponse")
    public JAXBElement<ScheduleFlowResponse> createScheduleFlowResponse(ScheduleFlowResponse value) {
        return new JAXBElement<ScheduleFlowResponse>(_ScheduleFlowResponse_QNAME, ScheduleFlowResponse.class, null, value);
    }

    /**
     * Type is an Integer element, separate from SubType. Each one is wrapped and nil-checked
     * independently.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "Type")
    public JAXBElement<Integer> createType(Integer value) {
        return new JAXBElement<Integer>(_Type_QNAME, Integer.class, null, value);
    }

    /**
     * The element name is CreateFlow2, while the content class is CreateFlowParameters2, so the
     * suffix order differs between the two.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "CreateFlow2")
    public JAXBElement<CreateFlowParameters2> createCreateFlow2(CreateFlowParameters2 value) {
        return new JAXBElement<CreateFlowParameters2>(_CreateFlow2_QNAME, CreateFlowParameters2.class, null, value);
    }

    /**
     * Count is an Integer element. A null value gives a nil element, while 0 gives the text 0.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "Count")
    public JAXBElement<Integer> createCount(Integer value) {
        return new JAXBElement<Integer>(_Count_QNAME, Integer.class, null, value);
    }

    /**
     * The request root for deleting a deployed job. Its reply is DeleteDeployedJobResponse.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "DeleteDeployedJob")
    public JAXBElement<DeleteDeployedJobParameters> createDeleteDeployedJob(DeleteDeployedJobParameters value) {
        return new JAXBElement<DeleteDeployedJobParameters>(_DeleteDeployedJob_QNAME, DeleteDeployedJobParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "CreateDeployedJob2Response")
    public JAXBElement<CreateDeployedJob2Response> createCreateDeployedJob2Response(CreateDeployedJob2Response value) {
        return new JAXBElement<CreateDeployedJob2Response>(_CreateDeployedJob2Response_QNAME, CreateDeployedJob2Response.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetDeployedJobsNotInFlowResponse")
    public JAXBElement<GetDeployedJobsNotInFlowResponse> createGetDeployedJobsNotInFlowResponse(GetDeployedJobsNotInFlowResponse value) {
        return new JAXBElement<GetDeployedJobsNotInFlowResponse>(_GetDeployedJobsNotInFlowResponse_QNAME, GetDeployedJobsNotInFlowResponse.class, null, value);
    }

    /**
     * The request root for listing flows, built from createGetFlowsParameters.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetFlows")
    public JAXBElement<GetFlowsParameters> createGetFlows(GetFlowsParameters value) {
        return new JAXBElement<GetFlowsParameters>(_GetFlows_QNAME, GetFlowsParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetOutagesResponse")
    public JAXBElement<GetOutagesResponse> createGetOutagesResponse(GetOutagesResponse value) {
        return new JAXBElement<GetOutagesResponse>(_GetOutagesResponse_QNAME, GetOutagesResponse.class, null, value);
    }

    /**
     * FlowDefDir is a String element. Any path it holds is written exactly as passed in.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "FlowDefDir")
    public JAXBElement<String> createFlowDefDir(String value) {
        return new JAXBElement<String>(_FlowDefDir_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetJCLTemplateResponse")
    public JAXBElement<GetJCLTemplateResponse> createGetJCLTemplateResponse(GetJCLTemplateResponse value) {
        return new JAXBElement<GetJCLTemplateResponse>(_GetJCLTemplateResponse_QNAME, GetJCLTemplateResponse.class, null, value);
    }

    /**
     * Wraps the second job-creation request. Its content class name ends in 2Parameters, unlike
     * CreateFlowParameters2.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "CreateDeployedJob2")
    public JAXBElement<CreateDeployedJob2Parameters> createCreateDeployedJob2(CreateDeployedJob2Parameters value) {
        return new JAXBElement<CreateDeployedJob2Parameters>(_CreateDeployedJob2_QNAME, CreateDeployedJob2Parameters.class, null, value);
    }

    /**
     * The request root for a single flow's history. It is distinct from GetFlowHistoryList.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetFlowHistory")
    public JAXBElement<GetFlowHistoryParameters> createGetFlowHistory(GetFlowHistoryParameters value) {
        return new JAXBElement<GetFlowHistoryParameters>(_GetFlowHistory_QNAME, GetFlowHistoryParameters.class, null, value);
    }

    /**
     * FlowId is a String element. The element name alone separates it from JobId and FlowName.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "FlowId")
    public JAXBElement<String> createFlowId(String value) {
        return new JAXBElement<String>(_FlowId_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetAllDeployedJobsAndFlowsResponse")
    public JAXBElement<GetAllDeployedJobsAndFlowsResponse> createGetAllDeployedJobsAndFlowsResponse(GetAllDeployedJobsAndFlowsResponse value) {
        return new JAXBElement<GetAllDeployedJobsAndFlowsResponse>(_GetAllDeployedJobsAndFlowsResponse_QNAME, GetAllDeployedJobsAndFlowsResponse.class, null, value);
    }

    /**
     * This method carries the same adapter annotation as NextDate. The element name Calendar
     * matches its Java type name, but it is an ordinary element like the others.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "Calendar")
    @XmlJavaTypeAdapter(JaxbCalendarXmlAdapter.class)
    public JAXBElement<Calendar> createCalendar(Calendar value) {
        return new JAXBElement<Calendar>(_Calendar_QNAME, Calendar.class, null, value);
    }

    /**
     * The request root for rescheduling a flow. Its content comes from
     * createRescheduleFlowParameters.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "RescheduleFlow")
    public JAXBElement<RescheduleFlowParameters> createRescheduleFlow(RescheduleFlowParameters value) {
        return new JAXBElement<RescheduleFlowParameters>(_RescheduleFlow_QNAME, RescheduleFlowParameters.class, null, value);
    }

    /**
     * Template is a String element, distinct from the GetJCLTemplate request and response
     * elements.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "Template")
    public JAXBElement<String> createTemplate(String value) {
        return new JAXBElement<String>(_Template_QNAME, String.class, null, value);
    }

    /**
     * Scoping is a boxed Boolean, so null produces a nil element rather than false.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "Scoping")
    public JAXBElement<Boolean> createScoping(Boolean value) {
        return new JAXBElement<Boolean>(_Scoping_QNAME, Boolean.class, null, value);
    }

    /**
     * StartCalendar uses the same Calendar adapter as NextDate, Calendar and EndCalendar.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "StartCalendar")
    @XmlJavaTypeAdapter(JaxbCalendarXmlAdapter.class)
    public JAXBElement<Calendar> createStartCalendar(Calendar value) {
        return new JAXBElement<Calendar>(_StartCalendar_QNAME, Calendar.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetSchedulingServersResponse")
    public JAXBElement<GetSchedulingServersResponse> createGetSchedulingServersResponse(GetSchedulingServersResponse value) {
        return new JAXBElement<GetSchedulingServersResponse>(_GetSchedulingServersResponse_QNAME, GetSchedulingServersResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "DeleteFlowResponse")
    public JAXBElement<DeleteFlowResponse> createDeleteFlowResponse(DeleteFlowResponse value) {
        return new JAXBElement<DeleteFlowResponse>(_DeleteFlowResponse_QNAME, DeleteFlowResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetFlowByNameResponse")
    public JAXBElement<GetFlowByNameResponse> createGetFlowByNameResponse(GetFlowByNameResponse value) {
        return new JAXBElement<GetFlowByNameResponse>(_GetFlowByNameResponse_QNAME, GetFlowByNameResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetHolidaysResponse")
    public JAXBElement<GetHolidaysResponse> createGetHolidaysResponse(GetHolidaysResponse value) {
        return new JAXBElement<GetHolidaysResponse>(_GetHolidaysResponse_QNAME, GetHolidaysResponse.class, null, value);
    }

    /**
     * DeploymentDirectory is the only element here whose declared type is DirectoryInfo.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "DeploymentDirectory")
    public JAXBElement<DirectoryInfo> createDeploymentDirectory(DirectoryInfo value) {
        return new JAXBElement<DirectoryInfo>(_DeploymentDirectory_QNAME, DirectoryInfo.class, null, value);
    }

    /**
     * JobId is a String element. It shares its type with FlowId, so only the QName distinguishes
     * the two.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "JobId")
    public JAXBElement<String> createJobId(String value) {
        return new JAXBElement<String>(_JobId_QNAME, String.class, null, value);
    }

    /**
     * The request root for fetching all deployed jobs and flows together. Its reply is
     * GetAllDeployedJobsAndFlowsResponse.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetAllDeployedJobsAndFlows")
    public JAXBElement<GetAllDeployedJobsAndFlowsParameters> createGetAllDeployedJobsAndFlows(GetAllDeployedJobsAndFlowsParameters value) {
        return new JAXBElement<GetAllDeployedJobsAndFlowsParameters>(_GetAllDeployedJobsAndFlows_QNAME, GetAllDeployedJobsAndFlowsParameters.class, null, value);
    }

    /**
     * Wraps the for-flow job query. It is distinct from GetDeployedJobsInFlow, which has its own
     * element and Parameters class.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetDeployedJobsForFlow")
    public JAXBElement<GetDeployedJobsForFlowParameters> createGetDeployedJobsForFlow(GetDeployedJobsForFlowParameters value) {
        return new JAXBElement<GetDeployedJobsForFlowParameters>(_GetDeployedJobsForFlow_QNAME, GetDeployedJobsForFlowParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetFlowsResponse")
    public JAXBElement<GetFlowsResponse> createGetFlowsResponse(GetFlowsResponse value) {
        return new JAXBElement<GetFlowsResponse>(_GetFlowsResponse_QNAME, GetFlowsResponse.class, null, value);
    }

    /**
     * This is the wrapping overload of createRowData. For example, createRowData(createRowData())
     * yields a RowData element with empty content.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "RowData")
    public JAXBElement<RowData> createRowData(RowData value) {
        return new JAXBElement<RowData>(_RowData_QNAME, RowData.class, null, value);
    }

    /**
     * Nothing in this class ties EndCalendar to StartCalendar. Each is wrapped on its own, so the
     * ordering of the two dates is left to the caller and the service.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "EndCalendar")
    @XmlJavaTypeAdapter(JaxbCalendarXmlAdapter.class)
    public JAXBElement<Calendar> createEndCalendar(Calendar value) {
        return new JAXBElement<Calendar>(_EndCalendar_QNAME, Calendar.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "CreateDataStepDeployedJobResponse")
    public JAXBElement<CreateDataStepDeployedJobResponse> createCreateDataStepDeployedJobResponse(CreateDataStepDeployedJobResponse value) {
        return new JAXBElement<CreateDataStepDeployedJobResponse>(_CreateDataStepDeployedJobResponse_QNAME, CreateDataStepDeployedJobResponse.class, null, value);
    }

    /**
     * The request root for the service-event scheduling call. Its reply is
     * ScheduleServiceEventResponse.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "ScheduleServiceEvent")
    public JAXBElement<ScheduleServiceEventParameters> createScheduleServiceEvent(ScheduleServiceEventParameters value) {
        return new JAXBElement<ScheduleServiceEventParameters>(_ScheduleServiceEvent_QNAME, ScheduleServiceEventParameters.class, null, value);
    }

    /**
     * The request root for scheduling a flow. Its content is ScheduleFlowParameters, built by the
     * matching no-argument factory.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "ScheduleFlow")
    public JAXBElement<ScheduleFlowParameters> createScheduleFlow(ScheduleFlowParameters value) {
        return new JAXBElement<ScheduleFlowParameters>(_ScheduleFlow_QNAME, ScheduleFlowParameters.class, null, value);
    }

    /**
     * The request root for deleting a flow. Its reply wrapper, createDeleteFlowResponse, appears
     * earlier in this class.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "DeleteFlow")
    public JAXBElement<DeleteFlowParameters> createDeleteFlow(DeleteFlowParameters value) {
        return new JAXBElement<DeleteFlowParameters>(_DeleteFlow_QNAME, DeleteFlowParameters.class, null, value);
    }

    /**
     * Valid is a Boolean element. A null value yields a nil element rather than a false one.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "Valid")
    public JAXBElement<Boolean> createValid(Boolean value) {
        return new JAXBElement<Boolean>(_Valid_QNAME, Boolean.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "IsValidBatchServerResponse")
    public JAXBElement<IsValidBatchServerResponse> createIsValidBatchServerResponse(IsValidBatchServerResponse value) {
        return new JAXBElement<IsValidBatchServerResponse>(_IsValidBatchServerResponse_QNAME, IsValidBatchServerResponse.class, null, value);
    }

    /**
     * The request root for job information. Its reply comes back under GetJobInfoResponse.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetJobInfo")
    public JAXBElement<GetJobInfoParameters> createGetJobInfo(GetJobInfoParameters value) {
        return new JAXBElement<GetJobInfoParameters>(_GetJobInfo_QNAME, GetJobInfoParameters.class, null, value);
    }

    /**
     * The first flow-creation request. Its content class is CreateFlowParameters, not
     * CreateFlowParameters2.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "CreateFlow")
    public JAXBElement<CreateFlowParameters> createCreateFlow(CreateFlowParameters value) {
        return new JAXBElement<CreateFlowParameters>(_CreateFlow_QNAME, CreateFlowParameters.class, null, value);
    }

    /**
     * The first of the three job-creation request elements; CreateDeployedJob2 and
     * CreateDataStepDeployedJob are the others. Each takes its own Parameters class.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "CreateDeployedJob")
    public JAXBElement<CreateDeployedJobParameters> createCreateDeployedJob(CreateDeployedJobParameters value) {
        return new JAXBElement<CreateDeployedJobParameters>(_CreateDeployedJob_QNAME, CreateDeployedJobParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetPreferenceResponse")
    public JAXBElement<GetPreferenceResponse> createGetPreferenceResponse(GetPreferenceResponse value) {
        return new JAXBElement<GetPreferenceResponse>(_GetPreferenceResponse_QNAME, GetPreferenceResponse.class, null, value);
    }

    /**
     * The request root for updating a preference. Its reply is UpdatePreferenceResponse, and it is
     * paired with GetPreference.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "UpdatePreference")
    public JAXBElement<UpdatePreferenceParameters> createUpdatePreference(UpdatePreferenceParameters value) {
        return new JAXBElement<UpdatePreferenceParameters>(_UpdatePreference_QNAME, UpdatePreferenceParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetFlowInfoResponse")
    public JAXBElement<GetFlowInfoResponse> createGetFlowInfoResponse(GetFlowInfoResponse value) {
        return new JAXBElement<GetFlowInfoResponse>(_GetFlowInfoResponse_QNAME, GetFlowInfoResponse.class, null, value);
    }

    /**
     * The request root for the scheduled-flows query. Its content comes from
     * createGetScheduledFlowsParameters.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetScheduledFlows")
    public JAXBElement<GetScheduledFlowsParameters> createGetScheduledFlows(GetScheduledFlowsParameters value) {
        return new JAXBElement<GetScheduledFlowsParameters>(_GetScheduledFlows_QNAME, GetScheduledFlowsParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "UnscheduleFlowResponse")
    public JAXBElement<UnscheduleFlowResponse> createUnscheduleFlowResponse(UnscheduleFlowResponse value) {
        return new JAXBElement<UnscheduleFlowResponse>(_UnscheduleFlowResponse_QNAME, UnscheduleFlowResponse.class, null, value);
    }

    /**
     * The request root for looking up a flow by name. Its reply is GetFlowByNameResponse.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetFlowByName")
    public JAXBElement<GetFlowByNameParameters> createGetFlowByName(GetFlowByNameParameters value) {
        return new JAXBElement<GetFlowByNameParameters>(_GetFlowByName_QNAME, GetFlowByNameParameters.class, null, value);
    }

    /**
     * MaxHistory is an Integer element, separate from MaxHistoryPerFlow.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "MaxHistory")
    public JAXBElement<Integer> createMaxHistory(Integer value) {
        return new JAXBElement<Integer>(_MaxHistory_QNAME, Integer.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetFlowEventDisplayNameResponse")
    public JAXBElement<GetFlowEventDisplayNameResponse> createGetFlowEventDisplayNameResponse(GetFlowEventDisplayNameResponse value) {
        return new JAXBElement<GetFlowEventDisplayNameResponse>(_GetFlowEventDisplayNameResponse_QNAME, GetFlowEventDisplayNameResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetDeployedJobsForFlowResponse")
    public JAXBElement<GetDeployedJobsForFlowResponse> createGetDeployedJobsForFlowResponse(GetDeployedJobsForFlowResponse value) {
        return new JAXBElement<GetDeployedJobsForFlowResponse>(_GetDeployedJobsForFlowResponse_QNAME, GetDeployedJobsForFlowResponse.class, null, value);
    }

    /**
     * The request root for flow information. Its reply is GetFlowInfoResponse, which has both a
     * no-argument factory and a wrapping factory.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetFlowInfo")
    public JAXBElement<GetFlowInfoParameters> createGetFlowInfo(GetFlowInfoParameters value) {
        return new JAXBElement<GetFlowInfoParameters>(_GetFlowInfo_QNAME, GetFlowInfoParameters.class, null, value);
    }

    /**
     * The request root for the scheduler validity check. Its reply is IsValidSchedulerResponse.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "IsValidScheduler")
    public JAXBElement<IsValidSchedulerParameters> createIsValidScheduler(IsValidSchedulerParameters value) {
        return new JAXBElement<IsValidSchedulerParameters>(_IsValidScheduler_QNAME, IsValidSchedulerParameters.class, null, value);
    }

    /**
     * The request root for the next-scheduled-dates query. Its reply wrapper is
     * createGetNextScheduledDatesResponse, and single dates use the adapted NextDate element.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetNextScheduledDates")
    public JAXBElement<GetNextScheduledDatesParameters> createGetNextScheduledDates(GetNextScheduledDatesParameters value) {
        return new JAXBElement<GetNextScheduledDatesParameters>(_GetNextScheduledDates_QNAME, GetNextScheduledDatesParameters.class, null, value);
    }

}
