/*
 * Builds the Java objects and named XML elements that a JAXB context needs to read and write
 * scheduling-service messages, all in one shared XML namespace. The no-argument methods return
 * fresh, empty request, response and helper beans. The one-argument methods wrap a value in a
 * JAXBElement whose name comes from one of the static QName constants; that is how a global
 * element such as UpdateFlow or Password gets its tag when marshalled, and how an unmarshaller
 * maps a tag back to a Java type. The class keeps no instance state, so instances are
 * interchangeable and the methods can be called in any order. A typical request path is
 * createUpdateFlowParameters(), filling the bean, then createUpdateFlow(bean) to get the element a
 * marshaller writes.
 */
package com.ralnoro.svcs.scheduling.client.types;

import com.ralnoro.scheduler.model.DirectoryInfo;
import com.ralnoro.scheduler.model.DisplayInfo;
import com.ralnoro.scheduler.model.FlowInfo;
import com.ralnoro.scheduler.model.lsf.JFJob;
import com.ralnoro.svcs.commons.webservice.jaxb.JaxbCalendarXmlAdapter;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.util.Calendar;

import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _GetLSFJobFromPlatformPMResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetLSFJobFromPlatformPMResponse");
    /**
     * ServiceName is a text element: its factory method takes a plain String rather than a bean,
     * so this constant and the annotation on createServiceName are the only places its name
     * appears.
     */
    private final static QName _ServiceName_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "ServiceName");
    /**
     * The GetDeployedJobsNotInFlow element carries a GetDeployedJobsNotInFlowParameters bean.
     * Request element names in this class drop the Parameters suffix that their Java types keep,
     * so the XML tag is set by the constant, not by the class name.
     */
    private final static QName _GetDeployedJobsNotInFlow_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetDeployedJobsNotInFlow");
    private final static QName _UpdateDeployedJob_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "UpdateDeployedJob");
    private final static QName _UpdateFlow_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "UpdateFlow");
    /**
     * ModifyNameForUniqueness is not paired with a bean type. createModifyNameForUniqueness
     * declares it with java.lang.Boolean, so the element holds a single true or false value, or no
     * value when null is passed.
     */
    private final static QName _ModifyNameForUniqueness_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "ModifyNameForUniqueness");
    private final static QName _GetSchedulingServers_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetSchedulingServers");
    private final static QName _GetDeployedJobs_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetDeployedJobs");
    private final static QName _Password_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "Password");
    private final static QName _GetHolidays_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetHolidays");
    private final static QName _ConnectToSchedulingServerResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "ConnectToSchedulingServerResponse");
    /**
     * PMLSFJob names the element for a JFJob object from the scheduler model's lsf package. The
     * local part matches neither the Java class name nor the Parameters or Response pattern, so
     * the link between the two exists only through this constant and createPMLSFJob.
     */
    private final static QName _PMLSFJob_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "PMLSFJob");
    private final static QName _GetBatchServers_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetBatchServers");
    private final static QName _GetNextScheduledDatesResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetNextScheduledDatesResponse");
    private final static QName _DisconnectFromSchedulingServer_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "DisconnectFromSchedulingServer");
    private final static QName _GetFlowsByPartyResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetFlowsByPartyResponse");
    private final static QName _SubType_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "SubType");
    private final static QName _IsValidBatchServer_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "IsValidBatchServer");
    private final static QName _ServiceMethod_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "ServiceMethod");
    private final static QName _Language_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "Language");
    private final static QName _GetJobInfoResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetJobInfoResponse");
    private final static QName _ScheduleServiceEventResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "ScheduleServiceEventResponse");
    private final static QName _GetFlowDataResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetFlowDataResponse");
    /**
     * EventResponse ends in Response, but createEventResponse declares it with a Boolean value, so
     * it is not one of the response beans. Code that reads reply elements cannot assume that every
     * name ending in Response maps to a class of the same name.
     */
    private final static QName _EventResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "EventResponse");
    private final static QName _CreateFlowResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "CreateFlowResponse");
    private final static QName _JobName_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "JobName");
    /**
     * AssociatedJob and FlowEvent are two element names that both carry DisplayInfo, so the Java
     * type alone cannot tell them apart. When marshalling, the QName inside the JAXBElement picks
     * the tag; when unmarshalling, the tag picks which declaration applies.
     */
    private final static QName _AssociatedJob_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "AssociatedJob");
    private final static QName _Message_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "Message");
    private final static QName _UpdateDeployedJobResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "UpdateDeployedJobResponse");
    private final static QName _GetFlowsByParty_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetFlowsByParty");
    /**
     * Used by createFlowEvent. Wrapping the same DisplayInfo value with createAssociatedJob
     * instead would emit an AssociatedJob tag with identical content, so the caller's choice of
     * factory method is what decides the element name.
     */
    private final static QName _FlowEvent_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "FlowEvent");
    private final static QName _DisplayString_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "DisplayString");
    private final static QName _GetFlowEventDisplayName_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetFlowEventDisplayName");
    private final static QName _Timezone_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "Timezone");
    /**
     * ConnectToSchedulingServer2 and ConnectToSchedulingServer are separate element names, each
     * with its own parameter and response types. The trailing digit is part of the local name and
     * must be kept exactly in both the constant and the annotation.
     */
    private final static QName _ConnectToSchedulingServer2_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "ConnectToSchedulingServer2");
    private final static QName _IsValidSchedulerResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "IsValidSchedulerResponse");
    private final static QName _GetFlowDefinitionByScheduler_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetFlowDefinitionByScheduler");
    private final static QName _GetFlowHistoryList_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetFlowHistoryList");
    private final static QName _GetFlowHistoryResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetFlowHistoryResponse");
    private final static QName _CreateDeployedJobResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "CreateDeployedJobResponse");
    private final static QName _RemoveFromScheduler_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "RemoveFromScheduler");
    private final static QName _SourceFileName_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "SourceFileName");
    private final static QName _UpdatePreferenceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "UpdatePreferenceResponse");
    private final static QName _Stderr_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "Stderr");
    private final static QName _User_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "User");
    /**
     * MaxHistoryPerFlow and MaxHistory are distinct Integer-valued elements. Each name is written
     * literally both here and in its annotation, so changing the text in only one of the two
     * places would make them disagree.
     */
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
    private final static QName _GetFlowDefinitionBySchedulerResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetFlowDefinitionBySchedulerResponse");
    private final static QName _GetFlowHistoryListResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetFlowHistoryListResponse");
    /**
     * ArgMap names an element whose value type is MapType, the same class that createMapType()
     * instantiates. JobArgs, declared just after it, takes a plain String value instead.
     */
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
    /**
     * FlowInformation is the element name for a FlowInfo value from the scheduler model package.
     * As with PMLSFJob, the local part differs from the Java class name.
     */
    private final static QName _FlowInformation_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "FlowInformation");
    private final static QName _RescheduleFlowResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "RescheduleFlowResponse");
    private final static QName _GetOutages_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetOutages");
    private final static QName _Region_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "Region");
    private final static QName _GetPreference_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetPreference");
    private final static QName _UnscheduleFlow_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "UnscheduleFlow");
    private final static QName _GetBatchServersResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetBatchServersResponse");
    private final static QName _ScheduleFlowResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "ScheduleFlowResponse");
    /**
     * Type and SubType are both declared with Integer values but are separate elements. A caller
     * that wraps a number with the wrong one of the two methods gets a valid element under the
     * other name.
     */
    private final static QName _Type_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "Type");
    /**
     * In CreateFlow2 the digit follows the operation name, while the Java type it wraps,
     * CreateFlowParameters2, puts the digit after the suffix. The two naming schemes are linked
     * only through createCreateFlow2.
     */
    private final static QName _CreateFlow2_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "CreateFlow2");
    private final static QName _Count_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "Count");
    private final static QName _DeleteDeployedJob_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "DeleteDeployedJob");
    private final static QName _CreateDeployedJob2Response_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "CreateDeployedJob2Response");
    private final static QName _GetDeployedJobsNotInFlowResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetDeployedJobsNotInFlowResponse");
    private final static QName _GetFlows_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetFlows");
    private final static QName _GetOutagesResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetOutagesResponse");
    /**
     * FlowDefDir is a String-valued element. Its factory method wraps the text as given, without
     * checking or normalising it as a directory path.
     */
    private final static QName _FlowDefDir_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "FlowDefDir");
    private final static QName _GetJCLTemplateResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetJCLTemplateResponse");
    private final static QName _CreateDeployedJob2_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "CreateDeployedJob2");
    private final static QName _GetFlowHistory_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetFlowHistory");
    private final static QName _GetFlowHistoryByScheduler_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetFlowHistoryByScheduler");
    private final static QName _KillFlowInstance_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "KillFlowInstance");
    private final static QName _KillItemInstance_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "KillItemInstance");
    private final static QName _HoldFlow_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "HoldFlow");
    private final static QName _ReleaseFlow_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "ReleaseFlow");
    private final static QName _TriggerFlow_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "TriggerFlow");
    private final static QName _PauseFlowInstance_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "PauseFlowInstance");
    private final static QName _ResumeFlowInstance_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "ResumeFlowInstance");
    private final static QName _GetStandardOutput_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetStandardOutput");
    private final static QName _GetStandardError_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetStandardError");
    private final static QName _GetJobRenderers_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetJobRenderers");
    private final static QName _GetMessageQueues_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetMessageQueues");
    private final static QName _GetMessages_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetMessages");
    private final static QName _FlowId_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "FlowId");
    private final static QName _GetAllDeployedJobsAndFlowsResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetAllDeployedJobsAndFlowsResponse");
    /**
     * The element whose local name is Calendar holds a java.util.Calendar value. The constant only
     * shares its text with the imported class; it refers to the XML name, not the Java type.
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
    /**
     * DeploymentDirectory carries a DirectoryInfo value from the scheduler model package, another
     * case where the element name and the Java class name differ.
     */
    private final static QName _DeploymentDirectory_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "DeploymentDirectory");
    private final static QName _JobId_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "JobId");
    private final static QName _GetAllDeployedJobsAndFlows_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetAllDeployedJobsAndFlows");
    private final static QName _GetDeployedJobsForFlow_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetDeployedJobsForFlow");
    private final static QName _GetFlowsResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetFlowsResponse");
    /**
     * Like the response elements, RowData has the same local name as its Java type. That is why
     * createRowData exists in two overloads: one builds the bean, the other wraps a bean in a
     * RowData element.
     */
    private final static QName _RowData_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "RowData");
    private final static QName _EndCalendar_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "EndCalendar");
    private final static QName _CreateDataStepDeployedJobResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "CreateDataStepDeployedJobResponse");
    private final static QName _ScheduleServiceEvent_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "ScheduleServiceEvent");
    private final static QName _ScheduleFlow_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "ScheduleFlow");
    private final static QName _DeleteFlow_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "DeleteFlow");
    /**
     * Valid is a Boolean-valued element. Because the factory method takes a Boolean wrapper rather
     * than a primitive, null is accepted and produces an element with no value.
     */
    private final static QName _Valid_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "Valid");
    private final static QName _IsValidBatchServerResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "IsValidBatchServerResponse");
    private final static QName _GetJobInfo_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetJobInfo");
    private final static QName _CreateFlow_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "CreateFlow");
    private final static QName _CreateDeployedJob_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "CreateDeployedJob");
    private final static QName _GetPreferenceResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetPreferenceResponse");
    private final static QName _UpdatePreference_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "UpdatePreference");
    private final static QName _GetFlowInfoResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetFlowInfoResponse");
    private final static QName _GetScheduledFlows_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetScheduledFlows");
    private final static QName _GetScheduledFlowsByScheduler_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetScheduledFlowsByScheduler");
    private final static QName _GetRunningJobsByScheduler_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetRunningJobsByScheduler");
    private final static QName _UnscheduleFlowResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "UnscheduleFlowResponse");
    private final static QName _GetFlowByName_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetFlowByName");
    /**
     * MaxHistory is the Integer element that sits alongside MaxHistoryPerFlow. Neither this class
     * nor its factory method restricts the range, so zero or a negative number is wrapped
     * unchanged.
     */
    private final static QName _MaxHistory_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "MaxHistory");
    private final static QName _GetFlowEventDisplayNameResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetFlowEventDisplayNameResponse");
    private final static QName _GetDeployedJobsForFlowResponse_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetDeployedJobsForFlowResponse");
    private final static QName _GetFlowInfo_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetFlowInfo");
    private final static QName _IsValidScheduler_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "IsValidScheduler");
    /**
     * The last constant. The order of these fields does not matter, because none of them refers to
     * another and each is built from string literals when the class initialises.
     */
    private final static QName _GetNextScheduledDates_QNAME = new QName("http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", "GetNextScheduledDates");


    /**
     * Sets nothing, since the only shared data are the static QName constants. The public
     * no-argument constructor lets callers create the factory directly; any instance behaves the
     * same as any other.
     */
    public ObjectFactory() {
    }

    /**
     * Returns a new, unpopulated bean on every call, with nothing cached. For example,
     * createGetDeployedJobsInFlowParameters() followed by setting fields and then
     * createGetDeployedJobsInFlow(bean) yields an element named GetDeployedJobsInFlow that wraps
     * that bean.
     */
    public GetDeployedJobsInFlowParameters createGetDeployedJobsInFlowParameters() {
        return new GetDeployedJobsInFlowParameters();
    }

    /**
     * Response beans created here start out empty. Their content comes from setters or from an
     * unmarshaller filling a fresh instance; this method adds no defaults.
     */
    public RescheduleFlowResponse createRescheduleFlowResponse() {
        return new RescheduleFlowResponse();
    }

    public GetJobInfoParameters createGetJobInfoParameters() {
        return new GetJobInfoParameters();
    }

    /**
     * Pairs with createCreateDeployedJob2 further down, which wraps the bean built here in the
     * CreateDeployedJob2 element. It is distinct from CreateDeployedJobParameters, which pairs
     * with the CreateDeployedJob element.
     */
    public CreateDeployedJob2Parameters createCreateDeployedJob2Parameters() {
        return new CreateDeployedJob2Parameters();
    }

    public GetFlowHistoryParameters createGetFlowHistoryParameters() {
        return new GetFlowHistoryParameters();
    }

    /**
     * Pairs with createGetFlowHistoryByScheduler, which wraps it in the GetFlowHistoryByScheduler
     * element. GetFlowHistoryParameters, just above, pairs with the separate GetFlowHistory
     * element.
     */
    public GetFlowHistoryBySchedulerParameters createGetFlowHistoryBySchedulerParameters() {
        return new GetFlowHistoryBySchedulerParameters();
    }

    /**
     * The parameter beans from HoldFlowParameters through GetMessagesParameters each have a
     * matching one-argument method further down (HoldFlow, ReleaseFlow, TriggerFlow,
     * KillItemInstance, KillFlowInstance, PauseFlowInstance, ResumeFlowInstance,
     * GetStandardOutput, GetStandardError, GetJobRenderers, GetMessageQueues, GetMessages). That
     * method turns the bean into a global element.
     */
    public HoldFlowParameters createHoldFlowParameters() {
        return new HoldFlowParameters();
    }

    public ReleaseFlowParameters createReleaseFlowParameters() {
        return new ReleaseFlowParameters();
    }

    public TriggerFlowParameters createTriggerFlowParameters() {
        return new TriggerFlowParameters();
    }

    public KillItemInstanceParameters createKillItemInstanceParameters() {
        return new KillItemInstanceParameters();
    }

    /**
     * KillFlowInstanceParameters and KillItemInstanceParameters are separate types, wrapped under
     * the KillFlowInstance and KillItemInstance element names respectively. Mixing them up would
     * pass the wrong bean type, which the generic parameter of the wrapper method rejects at
     * compile time.
     */
    public KillFlowInstanceParameters createKillFlowInstanceParameters() {
        return new KillFlowInstanceParameters();
    }

    public PauseFlowInstanceParameters createPauseFlowInstanceParameters() {
        return new PauseFlowInstanceParameters();
    }

    public ResumeFlowInstanceParameters createResumeFlowInstanceParameters() {
        return new ResumeFlowInstanceParameters();
    }

    public GetStandardOutputParameters createGetStandardOutputParameters() {
        return new GetStandardOutputParameters();
    }

    public GetStandardErrorParameters createGetStandardErrorParameters() {
        return new GetStandardErrorParameters();
    }

    /**
     * Builds an empty GetJobRenderersParameters. Like the other no-argument methods, it is a plain
     * constructor call, so any checks on field values happen elsewhere, if at all, and not here.
     */
    public GetJobRenderersParameters createGetJobRenderersParameters() {
        return new GetJobRenderersParameters();
    }

    public GetMessageQueuesParameters createGetMessageQueuesParameters() {
        return new GetMessageQueuesParameters();
    }

    public GetMessagesParameters createGetMessagesParameters() {
        return new GetMessagesParameters();
    }

    /**
     * Overloaded with the one-argument createGetJobInfoResponse. Java picks the overload by
     * argument count: calling with no arguments builds the bean, and calling with a bean wraps it
     * as the GetJobInfoResponse element.
     */
    public GetJobInfoResponse createGetJobInfoResponse() {
        return new GetJobInfoResponse();
    }

    public GetDeployedJobsParameters createGetDeployedJobsParameters() {
        return new GetDeployedJobsParameters();
    }

    public GetBatchServersResponse createGetBatchServersResponse() {
        return new GetBatchServersResponse();
    }

    public GetScheduledFlowsResponse createGetScheduledFlowsResponse() {
        return new GetScheduledFlowsResponse();
    }

    public GetFlowsParameters createGetFlowsParameters() {
        return new GetFlowsParameters();
    }

    public CreateDataStepDeployedJobParameters createCreateDataStepDeployedJobParameters() {
        return new CreateDataStepDeployedJobParameters();
    }

    public IsValidBatchServerParameters createIsValidBatchServerParameters() {
        return new IsValidBatchServerParameters();
    }

    public GetLSFJobFromPlatformPMParameters createGetLSFJobFromPlatformPMParameters() {
        return new GetLSFJobFromPlatformPMParameters();
    }

    public GetOutagesResponse createGetOutagesResponse() {
        return new GetOutagesResponse();
    }

    public ConnectToSchedulingServerParameters createConnectToSchedulingServerParameters() {
        return new ConnectToSchedulingServerParameters();
    }

    public ConnectToSchedulingServer2Parameters createConnectToSchedulingServer2Parameters() {
        return new ConnectToSchedulingServer2Parameters();
    }

    public GetPreferenceParameters createGetPreferenceParameters() {
        return new GetPreferenceParameters();
    }

    /**
     * The Java type name here puts the digit after Parameters, while the element it is wrapped in
     * is called CreateFlow2. CreateFlowParameters and CreateFlowParameters2 are different classes
     * and are not interchangeable.
     */
    public CreateFlowParameters2 createCreateFlowParameters2() {
        return new CreateFlowParameters2();
    }

    public GetAllDeployedJobsAndFlowsResponse createGetAllDeployedJobsAndFlowsResponse() {
        return new GetAllDeployedJobsAndFlowsResponse();
    }

    public DeleteFlowParameters createDeleteFlowParameters() {
        return new DeleteFlowParameters();
    }

    public DeleteDeployedJobResponse createDeleteDeployedJobResponse() {
        return new DeleteDeployedJobResponse();
    }

    public ConnectToSchedulingServerResponse createConnectToSchedulingServerResponse() {
        return new ConnectToSchedulingServerResponse();
    }

    public CreateDataStepDeployedJobResponse createCreateDataStepDeployedJobResponse() {
        return new CreateDataStepDeployedJobResponse();
    }

    public DeleteFlowResponse createDeleteFlowResponse() {
        return new DeleteFlowResponse();
    }

    public UpdateFlowParameters createUpdateFlowParameters() {
        return new UpdateFlowParameters();
    }

    public GetDeployedJobsInFlowResponse createGetDeployedJobsInFlowResponse() {
        return new GetDeployedJobsInFlowResponse();
    }

    /**
     * Creates an empty RowData bean. The one-argument createRowData overload then wraps it under
     * the RowData element name when it has to be written as a top-level element.
     */
    public RowData createRowData() {
        return new RowData();
    }

    public GetSchedulingServersResponse createGetSchedulingServersResponse() {
        return new GetSchedulingServersResponse();
    }

    public GetFlowByNameParameters createGetFlowByNameParameters() {
        return new GetFlowByNameParameters();
    }

    public GetNextScheduledDatesParameters createGetNextScheduledDatesParameters() {
        return new GetNextScheduledDatesParameters();
    }

    public GetDeployedJobsResponse createGetDeployedJobsResponse() {
        return new GetDeployedJobsResponse();
    }

    public GetFlowDefinitionBySchedulerParameters createGetFlowDefinitionBySchedulerParameters() {
        return new GetFlowDefinitionBySchedulerParameters();
    }

    public GetFlowHistoryListParameters createGetFlowHistoryListParameters() {
        return new GetFlowHistoryListParameters();
    }

    public GetFlowInfoParameters createGetFlowInfoParameters() {
        return new GetFlowInfoParameters();
    }

    public GetJCLTemplateParameters createGetJCLTemplateParameters() {
        return new GetJCLTemplateParameters();
    }

    public GetLSFJobFromPlatformPMResponse createGetLSFJobFromPlatformPMResponse() {
        return new GetLSFJobFromPlatformPMResponse();
    }

    public GetNextScheduledDatesResponse createGetNextScheduledDatesResponse() {
        return new GetNextScheduledDatesResponse();
    }

    public GetFlowByNameResponse createGetFlowByNameResponse() {
        return new GetFlowByNameResponse();
    }

    public IsValidBatchServerResponse createIsValidBatchServerResponse() {
        return new IsValidBatchServerResponse();
    }

    /**
     * MapType is the declared value type of the ArgMap element, so the instance built here is what
     * createArgMap expects.
     */
    public MapType createMapType() {
        return new MapType();
    }

    public GetSchedulingServersParameters createGetSchedulingServersParameters() {
        return new GetSchedulingServersParameters();
    }

    public GetFlowHistoryResponse createGetFlowHistoryResponse() {
        return new GetFlowHistoryResponse();
    }

    public CreateDeployedJob2Response createCreateDeployedJob2Response() {
        return new CreateDeployedJob2Response();
    }

    public GetFlowDefinitionBySchedulerResponse createGetFlowDefinitionBySchedulerResponse() {
        return new GetFlowDefinitionBySchedulerResponse();
    }

    public GetFlowHistoryListResponse createGetFlowHistoryListResponse() {
        return new GetFlowHistoryListResponse();
    }

    public UpdatePreferenceResponse createUpdatePreferenceResponse() {
        return new UpdatePreferenceResponse();
    }

    public UnscheduleFlowParameters createUnscheduleFlowParameters() {
        return new UnscheduleFlowParameters();
    }

    public IsValidSchedulerResponse createIsValidSchedulerResponse() {
        return new IsValidSchedulerResponse();
    }

    public GetFlowsByPartyResponse createGetFlowsByPartyResponse() {
        return new GetFlowsByPartyResponse();
    }

    public SchedulingException createSchedulingException() {
        return new SchedulingException();
    }

    public CreateDeployedJobResponse createCreateDeployedJobResponse() {
        return new CreateDeployedJobResponse();
    }

    public RescheduleFlowParameters createRescheduleFlowParameters() {
        return new RescheduleFlowParameters();
    }

    public GetDeployedJobsNotInFlowParameters createGetDeployedJobsNotInFlowParameters() {
        return new GetDeployedJobsNotInFlowParameters();
    }

    public ScheduleFlowParameters createScheduleFlowParameters() {
        return new ScheduleFlowParameters();
    }

    public GetDeployedJobsNotInFlowResponse createGetDeployedJobsNotInFlowResponse() {
        return new GetDeployedJobsNotInFlowResponse();
    }

    public ScheduleServiceEventResponse createScheduleServiceEventResponse() {
        return new ScheduleServiceEventResponse();
    }

    public GetHolidaysParameters createGetHolidaysParameters() {
        return new GetHolidaysParameters();
    }

    public GetOutagesParameters createGetOutagesParameters() {
        return new GetOutagesParameters();
    }

    public ScheduleServiceEventParameters createScheduleServiceEventParameters() {
        return new ScheduleServiceEventParameters();
    }

    public DisconnectFromSchedulingServerResponse createDisconnectFromSchedulingServerResponse() {
        return new DisconnectFromSchedulingServerResponse();
    }

    public CreateFlowResponse createCreateFlowResponse() {
        return new CreateFlowResponse();
    }

    public ScheduleFlowResponse createScheduleFlowResponse() {
        return new ScheduleFlowResponse();
    }

    public GetFlowDataParameters createGetFlowDataParameters() {
        return new GetFlowDataParameters();
    }

    /**
     * No element declaration in this class uses MapItemType as its value type, so this no-argument
     * method is the only place it appears in the factory.
     */
    public MapItemType createMapItemType() {
        return new MapItemType();
    }

    public GetHolidaysResponse createGetHolidaysResponse() {
        return new GetHolidaysResponse();
    }

    public GetFlowsResponse createGetFlowsResponse() {
        return new GetFlowsResponse();
    }

    public UpdateFlowResponse createUpdateFlowResponse() {
        return new UpdateFlowResponse();
    }

    public DeleteDeployedJobParameters createDeleteDeployedJobParameters() {
        return new DeleteDeployedJobParameters();
    }

    public UpdateDeployedJobParameters createUpdateDeployedJobParameters() {
        return new UpdateDeployedJobParameters();
    }

    public DisconnectFromSchedulingServerParameters createDisconnectFromSchedulingServerParameters() {
        return new DisconnectFromSchedulingServerParameters();
    }

    public UpdateDeployedJobResponse createUpdateDeployedJobResponse() {
        return new UpdateDeployedJobResponse();
    }

    public IsValidSchedulerParameters createIsValidSchedulerParameters() {
        return new IsValidSchedulerParameters();
    }

    public GetAllDeployedJobsAndFlowsParameters createGetAllDeployedJobsAndFlowsParameters() {
        return new GetAllDeployedJobsAndFlowsParameters();
    }

    public GetFlowDataResponse createGetFlowDataResponse() {
        return new GetFlowDataResponse();
    }

    public CreateDeployedJobParameters createCreateDeployedJobParameters() {
        return new CreateDeployedJobParameters();
    }

    public GetPreferenceResponse createGetPreferenceResponse() {
        return new GetPreferenceResponse();
    }

    public GetBatchServersParameters createGetBatchServersParameters() {
        return new GetBatchServersParameters();
    }

    public GetFlowInfoResponse createGetFlowInfoResponse() {
        return new GetFlowInfoResponse();
    }

    public UpdatePreferenceParameters createUpdatePreferenceParameters() {
        return new UpdatePreferenceParameters();
    }

    public ConnectToSchedulingServer2Response createConnectToSchedulingServer2Response() {
        return new ConnectToSchedulingServer2Response();
    }

    public GetDeployedJobsForFlowResponse createGetDeployedJobsForFlowResponse() {
        return new GetDeployedJobsForFlowResponse();
    }

    public GetDeployedJobsForFlowParameters createGetDeployedJobsForFlowParameters() {
        return new GetDeployedJobsForFlowParameters();
    }

    public GetFlowEventDisplayNameParameters createGetFlowEventDisplayNameParameters() {
        return new GetFlowEventDisplayNameParameters();
    }

    /**
     * ColumnData is in the same position as MapItemType: it has a no-argument factory method here
     * but is not the declared type of any element name in this class.
     */
    public ColumnData createColumnData() {
        return new ColumnData();
    }

    public GetFlowEventDisplayNameResponse createGetFlowEventDisplayNameResponse() {
        return new GetFlowEventDisplayNameResponse();
    }

    public GetScheduledFlowsParameters createGetScheduledFlowsParameters() {
        return new GetScheduledFlowsParameters();
    }

    /**
     * Pairs with createGetRunningJobsByScheduler, which wraps the bean in the
     * GetRunningJobsByScheduler element.
     */
    public GetRunningJobsBySchedulerParameters createGetRunningJobsBySchedulerParameters() {
        return new GetRunningJobsBySchedulerParameters();
    }

    public GetScheduledFlowsBySchedulerParameters createGetScheduledFlowsBySchedulerParameters() {
        return new GetScheduledFlowsBySchedulerParameters();
    }

    public GetJCLTemplateResponse createGetJCLTemplateResponse() {
        return new GetJCLTemplateResponse();
    }

    public GetFlowsByPartyParameters createGetFlowsByPartyParameters() {
        return new GetFlowsByPartyParameters();
    }

    /**
     * CreateFlowParameters pairs with the CreateFlow element, while CreateFlowParameters2 pairs
     * with CreateFlow2. Choosing a bean also fixes which element name can carry it, because each
     * wrapper method is typed to exactly one of the two.
     */
    public CreateFlowParameters createCreateFlowParameters() {
        return new CreateFlowParameters();
    }

    /**
     * The last of the no-argument builders. From here on, every method takes a value and returns a
     * JAXBElement around it.
     */
    public UnscheduleFlowResponse createUnscheduleFlowResponse() {
        return new UnscheduleFlowResponse();
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetLSFJobFromPlatformPMResponse")
    public JAXBElement<GetLSFJobFromPlatformPMResponse> createGetLSFJobFromPlatformPMResponse(GetLSFJobFromPlatformPMResponse value) {
        // The name and declared type are constants, so the constructor's null checks on them
        // cannot fail here; only the value may be null.
        return new JAXBElement<GetLSFJobFromPlatformPMResponse>(_GetLSFJobFromPlatformPMResponse_QNAME, GetLSFJobFromPlatformPMResponse.class, null, value);
    }

    /**
     * A bare String is not a root element, so a marshaller can write text such as a service name
     * as its own element only when it is wrapped like this. createServiceName("x") yields an
     * element ServiceName in the shared namespace, with content x.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "ServiceName")
    public JAXBElement<String> createServiceName(String value) {
        return new JAXBElement<String>(_ServiceName_QNAME, String.class, null, value);
    }

    /**
     * An example of the naming split: the parameter is a GetDeployedJobsNotInFlowParameters bean,
     * but the returned element is named GetDeployedJobsNotInFlow, because it uses
     * _GetDeployedJobsNotInFlow_QNAME.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetDeployedJobsNotInFlow")
    public JAXBElement<GetDeployedJobsNotInFlowParameters> createGetDeployedJobsNotInFlow(GetDeployedJobsNotInFlowParameters value) {
        return new JAXBElement<GetDeployedJobsNotInFlowParameters>(_GetDeployedJobsNotInFlow_QNAME, GetDeployedJobsNotInFlowParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "UpdateDeployedJob")
    public JAXBElement<UpdateDeployedJobParameters> createUpdateDeployedJob(UpdateDeployedJobParameters value) {
        return new JAXBElement<UpdateDeployedJobParameters>(_UpdateDeployedJob_QNAME, UpdateDeployedJobParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "UpdateFlow")
    public JAXBElement<UpdateFlowParameters> createUpdateFlow(UpdateFlowParameters value) {
        return new JAXBElement<UpdateFlowParameters>(_UpdateFlow_QNAME, UpdateFlowParameters.class, null, value);
    }

    /**
     * Boolean.class is the declared type, so createModifyNameForUniqueness(Boolean.TRUE) produces
     * an element with content true. Passing null produces a nil element instead of false.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "ModifyNameForUniqueness")
    public JAXBElement<Boolean> createModifyNameForUniqueness(Boolean value) {
        return new JAXBElement<Boolean>(_ModifyNameForUniqueness_QNAME, Boolean.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetSchedulingServers")
    public JAXBElement<GetSchedulingServersParameters> createGetSchedulingServers(GetSchedulingServersParameters value) {
        return new JAXBElement<GetSchedulingServersParameters>(_GetSchedulingServers_QNAME, GetSchedulingServersParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetDeployedJobs")
    public JAXBElement<GetDeployedJobsParameters> createGetDeployedJobs(GetDeployedJobsParameters value) {
        return new JAXBElement<GetDeployedJobsParameters>(_GetDeployedJobs_QNAME, GetDeployedJobsParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "Password")
    public JAXBElement<String> createPassword(String value) {
        return new JAXBElement<String>(_Password_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetHolidays")
    public JAXBElement<GetHolidaysParameters> createGetHolidays(GetHolidaysParameters value) {
        return new JAXBElement<GetHolidaysParameters>(_GetHolidays_QNAME, GetHolidaysParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "ConnectToSchedulingServerResponse")
    public JAXBElement<ConnectToSchedulingServerResponse> createConnectToSchedulingServerResponse(ConnectToSchedulingServerResponse value) {
        return new JAXBElement<ConnectToSchedulingServerResponse>(_ConnectToSchedulingServerResponse_QNAME, ConnectToSchedulingServerResponse.class, null, value);
    }

    /**
     * Wraps a JFJob from the scheduler model's lsf package under the PMLSFJob name. The generic
     * type JAXBElement<JFJob> keeps callers from passing any other bean here.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "PMLSFJob")
    public JAXBElement<JFJob> createPMLSFJob(JFJob value) {
        return new JAXBElement<JFJob>(_PMLSFJob_QNAME, JFJob.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetBatchServers")
    public JAXBElement<GetBatchServersParameters> createGetBatchServers(GetBatchServersParameters value) {
        return new JAXBElement<GetBatchServersParameters>(_GetBatchServers_QNAME, GetBatchServersParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetNextScheduledDatesResponse")
    public JAXBElement<GetNextScheduledDatesResponse> createGetNextScheduledDatesResponse(GetNextScheduledDatesResponse value) {
        return new JAXBElement<GetNextScheduledDatesResponse>(_GetNextScheduledDatesResponse_QNAME, GetNextScheduledDatesResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "DisconnectFromSchedulingServer")
    public JAXBElement<DisconnectFromSchedulingServerParameters> createDisconnectFromSchedulingServer(DisconnectFromSchedulingServerParameters value) {
        return new JAXBElement<DisconnectFromSchedulingServerParameters>(_DisconnectFromSchedulingServer_QNAME, DisconnectFromSchedulingServerParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetFlowsByPartyResponse")
    public JAXBElement<GetFlowsByPartyResponse> createGetFlowsByPartyResponse(GetFlowsByPartyResponse value) {
        return new JAXBElement<GetFlowsByPartyResponse>(_GetFlowsByPartyResponse_QNAME, GetFlowsByPartyResponse.class, null, value);
    }

    /**
     * Integer-valued element. createSubType(3) yields SubType with content 3; no range or
     * enumeration check is done here, so any int, including zero or negative values, passes
     * through.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "SubType")
    public JAXBElement<Integer> createSubType(Integer value) {
        return new JAXBElement<Integer>(_SubType_QNAME, Integer.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "IsValidBatchServer")
    public JAXBElement<IsValidBatchServerParameters> createIsValidBatchServer(IsValidBatchServerParameters value) {
        return new JAXBElement<IsValidBatchServerParameters>(_IsValidBatchServer_QNAME, IsValidBatchServerParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "ServiceMethod")
    public JAXBElement<String> createServiceMethod(String value) {
        return new JAXBElement<String>(_ServiceMethod_QNAME, String.class, null, value);
    }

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
     * Despite its name, this wraps a Boolean, not a response bean. createEventResponse(false)
     * gives an EventResponse element with content false.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "EventResponse")
    public JAXBElement<Boolean> createEventResponse(Boolean value) {
        return new JAXBElement<Boolean>(_EventResponse_QNAME, Boolean.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "CreateFlowResponse")
    public JAXBElement<CreateFlowResponse> createCreateFlowResponse(CreateFlowResponse value) {
        return new JAXBElement<CreateFlowResponse>(_CreateFlowResponse_QNAME, CreateFlowResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "JobName")
    public JAXBElement<String> createJobName(String value) {
        return new JAXBElement<String>(_JobName_QNAME, String.class, null, value);
    }

    /**
     * The value type is DisplayInfo, shared with FlowEvent below. The tag written for a given
     * DisplayInfo object depends only on which of the two methods wraps it.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "AssociatedJob")
    public JAXBElement<DisplayInfo> createAssociatedJob(DisplayInfo value) {
        return new JAXBElement<DisplayInfo>(_AssociatedJob_QNAME, DisplayInfo.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "Message")
    public JAXBElement<String> createMessage(String value) {
        return new JAXBElement<String>(_Message_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "UpdateDeployedJobResponse")
    public JAXBElement<UpdateDeployedJobResponse> createUpdateDeployedJobResponse(UpdateDeployedJobResponse value) {
        return new JAXBElement<UpdateDeployedJobResponse>(_UpdateDeployedJobResponse_QNAME, UpdateDeployedJobResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetFlowsByParty")
    public JAXBElement<GetFlowsByPartyParameters> createGetFlowsByParty(GetFlowsByPartyParameters value) {
        return new JAXBElement<GetFlowsByPartyParameters>(_GetFlowsByParty_QNAME, GetFlowsByPartyParameters.class, null, value);
    }

    /**
     * Same declared type as createAssociatedJob. On unmarshalling, a FlowEvent tag resolves to
     * this declaration and produces a JAXBElement whose getName() is the FlowEvent QName, so
     * readers can tell the two apart by name.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "FlowEvent")
    public JAXBElement<DisplayInfo> createFlowEvent(DisplayInfo value) {
        return new JAXBElement<DisplayInfo>(_FlowEvent_QNAME, DisplayInfo.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "DisplayString")
    public JAXBElement<String> createDisplayString(String value) {
        return new JAXBElement<String>(_DisplayString_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetFlowEventDisplayName")
    public JAXBElement<GetFlowEventDisplayNameParameters> createGetFlowEventDisplayName(GetFlowEventDisplayNameParameters value) {
        return new JAXBElement<GetFlowEventDisplayNameParameters>(_GetFlowEventDisplayName_QNAME, GetFlowEventDisplayNameParameters.class, null, value);
    }

    /**
     * Wraps the time zone text exactly as given. The method does not parse it into a
     * java.util.TimeZone or validate it.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "Timezone")
    public JAXBElement<String> createTimezone(String value) {
        return new JAXBElement<String>(_Timezone_QNAME, String.class, null, value);
    }

    /**
     * Wraps ConnectToSchedulingServer2Parameters. The element name ConnectToSchedulingServer2
     * differs from ConnectToSchedulingServer by its final digit, so each connect variant resolves
     * to its own parameter type when unmarshalled.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "ConnectToSchedulingServer2")
    public JAXBElement<ConnectToSchedulingServer2Parameters> createConnectToSchedulingServer2(ConnectToSchedulingServer2Parameters value) {
        return new JAXBElement<ConnectToSchedulingServer2Parameters>(_ConnectToSchedulingServer2_QNAME, ConnectToSchedulingServer2Parameters.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "IsValidSchedulerResponse")
    public JAXBElement<IsValidSchedulerResponse> createIsValidSchedulerResponse(IsValidSchedulerResponse value) {
        return new JAXBElement<IsValidSchedulerResponse>(_IsValidSchedulerResponse_QNAME, IsValidSchedulerResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetFlowDefinitionByScheduler")
    public JAXBElement<GetFlowDefinitionBySchedulerParameters> createGetFlowDefinitionByScheduler(GetFlowDefinitionBySchedulerParameters value) {
        return new JAXBElement<GetFlowDefinitionBySchedulerParameters>(_GetFlowDefinitionByScheduler_QNAME, GetFlowDefinitionBySchedulerParameters.class, null, value);
    }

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
     * Boolean element. A null value yields a nil RemoveFromScheduler element, which is not the
     * same as false.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "RemoveFromScheduler")
    public JAXBElement<Boolean> createRemoveFromScheduler(Boolean value) {
        return new JAXBElement<Boolean>(_RemoveFromScheduler_QNAME, Boolean.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "SourceFileName")
    public JAXBElement<String> createSourceFileName(String value) {
        return new JAXBElement<String>(_SourceFileName_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "UpdatePreferenceResponse")
    public JAXBElement<UpdatePreferenceResponse> createUpdatePreferenceResponse(UpdatePreferenceResponse value) {
        return new JAXBElement<UpdatePreferenceResponse>(_UpdatePreferenceResponse_QNAME, UpdatePreferenceResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "Stderr")
    public JAXBElement<String> createStderr(String value) {
        return new JAXBElement<String>(_Stderr_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "User")
    public JAXBElement<String> createUser(String value) {
        return new JAXBElement<String>(_User_QNAME, String.class, null, value);
    }

    /**
     * The Integer wrapper lets null through as a nil element, and the method places no limit on
     * the number, for example createMaxHistoryPerFlow(-1) is wrapped unchanged.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "MaxHistoryPerFlow")
    public JAXBElement<Integer> createMaxHistoryPerFlow(Integer value) {
        return new JAXBElement<Integer>(_MaxHistoryPerFlow_QNAME, Integer.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "ConnectToSchedulingServer")
    public JAXBElement<ConnectToSchedulingServerParameters> createConnectToSchedulingServer(ConnectToSchedulingServerParameters value) {
        return new JAXBElement<ConnectToSchedulingServerParameters>(_ConnectToSchedulingServer_QNAME, ConnectToSchedulingServerParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "ConnectToSchedulingServer2Response")
    public JAXBElement<ConnectToSchedulingServer2Response> createConnectToSchedulingServer2Response(ConnectToSchedulingServer2Response value) {
        return new JAXBElement<ConnectToSchedulingServer2Response>(_ConnectToSchedulingServer2Response_QNAME, ConnectToSchedulingServer2Response.class, null, value);
    }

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

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "CreateDataStepDeployedJob")
    public JAXBElement<CreateDataStepDeployedJobParameters> createCreateDataStepDeployedJob(CreateDataStepDeployedJobParameters value) {
        return new JAXBElement<CreateDataStepDeployedJobParameters>(_CreateDataStepDeployedJob_QNAME, CreateDataStepDeployedJobParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "Stdout")
    public JAXBElement<String> createStdout(String value) {
        return new JAXBElement<String>(_Stdout_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "FlowName")
    public JAXBElement<String> createFlowName(String value) {
        return new JAXBElement<String>(_FlowName_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetJCLTemplate")
    public JAXBElement<GetJCLTemplateParameters> createGetJCLTemplate(GetJCLTemplateParameters value) {
        return new JAXBElement<GetJCLTemplateParameters>(_GetJCLTemplate_QNAME, GetJCLTemplateParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetFlowDefinitionBySchedulerResponse")
    public JAXBElement<GetFlowDefinitionBySchedulerResponse> createGetFlowDefinitionBySchedulerResponse(GetFlowDefinitionBySchedulerResponse value) {
        return new JAXBElement<GetFlowDefinitionBySchedulerResponse>(_GetFlowDefinitionBySchedulerResponse_QNAME, GetFlowDefinitionBySchedulerResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetFlowHistoryListResponse")
    public JAXBElement<GetFlowHistoryListResponse> createGetFlowHistoryListResponse(GetFlowHistoryListResponse value) {
        return new JAXBElement<GetFlowHistoryListResponse>(_GetFlowHistoryListResponse_QNAME, GetFlowHistoryListResponse.class, null, value);
    }

    /**
     * Wraps a MapType under the ArgMap name. This is the only element declaration here whose value
     * type is MapType.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "ArgMap")
    public JAXBElement<MapType> createArgMap(MapType value) {
        return new JAXBElement<MapType>(_ArgMap_QNAME, MapType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "JobArgs")
    public JAXBElement<String> createJobArgs(String value) {
        return new JAXBElement<String>(_JobArgs_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "Party")
    public JAXBElement<String> createParty(String value) {
        return new JAXBElement<String>(_Party_QNAME, String.class, null, value);
    }

    /**
     * Boolean element, like RemoveFromScheduler. The two are separate names and must be wrapped
     * with their own methods, even though both take the same type.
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

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetFlowData")
    public JAXBElement<GetFlowDataParameters> createGetFlowData(GetFlowDataParameters value) {
        return new JAXBElement<GetFlowDataParameters>(_GetFlowData_QNAME, GetFlowDataParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetDeployedJobsResponse")
    public JAXBElement<GetDeployedJobsResponse> createGetDeployedJobsResponse(GetDeployedJobsResponse value) {
        return new JAXBElement<GetDeployedJobsResponse>(_GetDeployedJobsResponse_QNAME, GetDeployedJobsResponse.class, null, value);
    }

    /**
     * The adapter annotation sits on the factory method, so conversion of this element's Calendar
     * value goes through JaxbCalendarXmlAdapter rather than the default Calendar mapping. The text
     * written and accepted is therefore whatever that adapter produces and parses.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "NextDate")
    @XmlJavaTypeAdapter(JaxbCalendarXmlAdapter.class)
    public JAXBElement<Calendar> createNextDate(Calendar value) {
        // The declared type is java.util.Calendar, which is abstract, so callers pass a concrete
        // instance such as one from Calendar.getInstance(). The reference is stored, not cloned,
        // so later changes to that object show up in the element.
        return new JAXBElement<Calendar>(_NextDate_QNAME, Calendar.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetLSFJobFromPlatformPM")
    public JAXBElement<GetLSFJobFromPlatformPMParameters> createGetLSFJobFromPlatformPM(GetLSFJobFromPlatformPMParameters value) {
        return new JAXBElement<GetLSFJobFromPlatformPMParameters>(_GetLSFJobFromPlatformPM_QNAME, GetLSFJobFromPlatformPMParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "UpdateFlowResponse")
    public JAXBElement<UpdateFlowResponse> createUpdateFlowResponse(UpdateFlowResponse value) {
        return new JAXBElement<UpdateFlowResponse>(_UpdateFlowResponse_QNAME, UpdateFlowResponse.class, null, value);
    }

    /**
     * Wraps a FlowInfo from the scheduler model package under the FlowInformation name.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "FlowInformation")
    public JAXBElement<FlowInfo> createFlowInformation(FlowInfo value) {
        return new JAXBElement<FlowInfo>(_FlowInformation_QNAME, FlowInfo.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "RescheduleFlowResponse")
    public JAXBElement<RescheduleFlowResponse> createRescheduleFlowResponse(RescheduleFlowResponse value) {
        return new JAXBElement<RescheduleFlowResponse>(_RescheduleFlowResponse_QNAME, RescheduleFlowResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetOutages")
    public JAXBElement<GetOutagesParameters> createGetOutages(GetOutagesParameters value) {
        return new JAXBElement<GetOutagesParameters>(_GetOutages_QNAME, GetOutagesParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "Region")
    public JAXBElement<String> createRegion(String value) {
        return new JAXBElement<String>(_Region_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetPreference")
    public JAXBElement<GetPreferenceParameters> createGetPreference(GetPreferenceParameters value) {
        return new JAXBElement<GetPreferenceParameters>(_GetPreference_QNAME, GetPreferenceParameters.class, null, value);
    }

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
     * Integer element named Type. It is distinct from SubType even though both carry Integer
     * values.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "Type")
    public JAXBElement<Integer> createType(Integer value) {
        return new JAXBElement<Integer>(_Type_QNAME, Integer.class, null, value);
    }

    /**
     * Wraps CreateFlowParameters2 as the CreateFlow2 element. Passing a CreateFlowParameters
     * instead will not compile, because the two classes are separate.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "CreateFlow2")
    public JAXBElement<CreateFlowParameters2> createCreateFlow2(CreateFlowParameters2 value) {
        return new JAXBElement<CreateFlowParameters2>(_CreateFlow2_QNAME, CreateFlowParameters2.class, null, value);
    }

    /**
     * Integer element. createCount(0) yields Count with content 0, while createCount(null) yields
     * a nil Count element.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "Count")
    public JAXBElement<Integer> createCount(Integer value) {
        return new JAXBElement<Integer>(_Count_QNAME, Integer.class, null, value);
    }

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

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetFlows")
    public JAXBElement<GetFlowsParameters> createGetFlows(GetFlowsParameters value) {
        return new JAXBElement<GetFlowsParameters>(_GetFlows_QNAME, GetFlowsParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetOutagesResponse")
    public JAXBElement<GetOutagesResponse> createGetOutagesResponse(GetOutagesResponse value) {
        return new JAXBElement<GetOutagesResponse>(_GetOutagesResponse_QNAME, GetOutagesResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "FlowDefDir")
    public JAXBElement<String> createFlowDefDir(String value) {
        return new JAXBElement<String>(_FlowDefDir_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetJCLTemplateResponse")
    public JAXBElement<GetJCLTemplateResponse> createGetJCLTemplateResponse(GetJCLTemplateResponse value) {
        return new JAXBElement<GetJCLTemplateResponse>(_GetJCLTemplateResponse_QNAME, GetJCLTemplateResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "CreateDeployedJob2")
    public JAXBElement<CreateDeployedJob2Parameters> createCreateDeployedJob2(CreateDeployedJob2Parameters value) {
        return new JAXBElement<CreateDeployedJob2Parameters>(_CreateDeployedJob2_QNAME, CreateDeployedJob2Parameters.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetFlowHistory")
    public JAXBElement<GetFlowHistoryParameters> createGetFlowHistory(GetFlowHistoryParameters value) {
        return new JAXBElement<GetFlowHistoryParameters>(_GetFlowHistory_QNAME, GetFlowHistoryParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetFlowHistoryByScheduler")
    public JAXBElement<GetFlowHistoryBySchedulerParameters> createGetFlowHistoryByScheduler(GetFlowHistoryBySchedulerParameters value) {
        return new JAXBElement<GetFlowHistoryBySchedulerParameters>(_GetFlowHistoryByScheduler_QNAME, GetFlowHistoryBySchedulerParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "HoldFlow")
    public JAXBElement<HoldFlowParameters> createHoldFlow(HoldFlowParameters value) {
        return new JAXBElement<HoldFlowParameters>(_HoldFlow_QNAME, HoldFlowParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "ReleaseFlow")
    public JAXBElement<ReleaseFlowParameters> createReleaseFlow(ReleaseFlowParameters value) {
        return new JAXBElement<ReleaseFlowParameters>(_ReleaseFlow_QNAME, ReleaseFlowParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "TriggerFlow")
    public JAXBElement<TriggerFlowParameters> createTriggerFlow(TriggerFlowParameters value) {
        return new JAXBElement<TriggerFlowParameters>(_TriggerFlow_QNAME, TriggerFlowParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "KillItemInstance")
    public JAXBElement<KillItemInstanceParameters> createKillItemInstance(KillItemInstanceParameters value) {
        return new JAXBElement<KillItemInstanceParameters>(_KillItemInstance_QNAME, KillItemInstanceParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "KillFlowInstance")
    public JAXBElement<KillFlowInstanceParameters> createKillFlowInstance(KillFlowInstanceParameters value) {
        return new JAXBElement<KillFlowInstanceParameters>(_KillFlowInstance_QNAME, KillFlowInstanceParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "PauseFlowInstance")
    public JAXBElement<PauseFlowInstanceParameters> createPauseFlowInstance(PauseFlowInstanceParameters value) {
        return new JAXBElement<PauseFlowInstanceParameters>(_PauseFlowInstance_QNAME, PauseFlowInstanceParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "ResumeFlowInstance")
    public JAXBElement<ResumeFlowInstanceParameters> createResumeFlowInstance(ResumeFlowInstanceParameters value) {
        return new JAXBElement<ResumeFlowInstanceParameters>(_ResumeFlowInstance_QNAME, ResumeFlowInstanceParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetStandardError")
    public JAXBElement<GetStandardErrorParameters> createGetStandardError(GetStandardErrorParameters value) {
        return new JAXBElement<GetStandardErrorParameters>(_GetStandardError_QNAME, GetStandardErrorParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetStandardOutput")
    public JAXBElement<GetStandardOutputParameters> createGetStandardOutput(GetStandardOutputParameters value) {
        return new JAXBElement<GetStandardOutputParameters>(_GetStandardOutput_QNAME, GetStandardOutputParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetJobRenderers")
    public JAXBElement<GetJobRenderersParameters> createGetJobRenderers(GetJobRenderersParameters value) {
        return new JAXBElement<GetJobRenderersParameters>(_GetJobRenderers_QNAME, GetJobRenderersParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetMessageQueues")
    public JAXBElement<GetMessageQueuesParameters> createGetMessageQueues(GetMessageQueuesParameters value) {
        return new JAXBElement<GetMessageQueuesParameters>(_GetMessageQueues_QNAME, GetMessageQueuesParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetMessages")
    public JAXBElement<GetMessagesParameters> createGetMessages(GetMessagesParameters value) {
        return new JAXBElement<GetMessagesParameters>(_GetMessages_QNAME, GetMessagesParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "FlowId")
    public JAXBElement<String> createFlowId(String value) {
        return new JAXBElement<String>(_FlowId_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetAllDeployedJobsAndFlowsResponse")
    public JAXBElement<GetAllDeployedJobsAndFlowsResponse> createGetAllDeployedJobsAndFlowsResponse(GetAllDeployedJobsAndFlowsResponse value) {
        return new JAXBElement<GetAllDeployedJobsAndFlowsResponse>(_GetAllDeployedJobsAndFlowsResponse_QNAME, GetAllDeployedJobsAndFlowsResponse.class, null, value);
    }

    /**
     * The element named Calendar wraps a java.util.Calendar and uses the same adapter as NextDate,
     * StartCalendar and EndCalendar, so all four share one date format.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "Calendar")
    @XmlJavaTypeAdapter(JaxbCalendarXmlAdapter.class)
    public JAXBElement<Calendar> createCalendar(Calendar value) {
        return new JAXBElement<Calendar>(_Calendar_QNAME, Calendar.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "RescheduleFlow")
    public JAXBElement<RescheduleFlowParameters> createRescheduleFlow(RescheduleFlowParameters value) {
        return new JAXBElement<RescheduleFlowParameters>(_RescheduleFlow_QNAME, RescheduleFlowParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "Template")
    public JAXBElement<String> createTemplate(String value) {
        return new JAXBElement<String>(_Template_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "Scoping")
    public JAXBElement<Boolean> createScoping(Boolean value) {
        return new JAXBElement<Boolean>(_Scoping_QNAME, Boolean.class, null, value);
    }

    /**
     * Like EndCalendar further down, StartCalendar goes through JaxbCalendarXmlAdapter. Nothing
     * here checks that a start calendar comes before an end calendar; each is wrapped on its own.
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
     * Wraps a DirectoryInfo from the scheduler model package under the DeploymentDirectory name.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "DeploymentDirectory")
    public JAXBElement<DirectoryInfo> createDeploymentDirectory(DirectoryInfo value) {
        return new JAXBElement<DirectoryInfo>(_DeploymentDirectory_QNAME, DirectoryInfo.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "JobId")
    public JAXBElement<String> createJobId(String value) {
        return new JAXBElement<String>(_JobId_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetAllDeployedJobsAndFlows")
    public JAXBElement<GetAllDeployedJobsAndFlowsParameters> createGetAllDeployedJobsAndFlows(GetAllDeployedJobsAndFlowsParameters value) {
        return new JAXBElement<GetAllDeployedJobsAndFlowsParameters>(_GetAllDeployedJobsAndFlows_QNAME, GetAllDeployedJobsAndFlowsParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetDeployedJobsForFlow")
    public JAXBElement<GetDeployedJobsForFlowParameters> createGetDeployedJobsForFlow(GetDeployedJobsForFlowParameters value) {
        return new JAXBElement<GetDeployedJobsForFlowParameters>(_GetDeployedJobsForFlow_QNAME, GetDeployedJobsForFlowParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetFlowsResponse")
    public JAXBElement<GetFlowsResponse> createGetFlowsResponse(GetFlowsResponse value) {
        return new JAXBElement<GetFlowsResponse>(_GetFlowsResponse_QNAME, GetFlowsResponse.class, null, value);
    }

    /**
     * Overloads the no-argument createRowData. With a RowData argument it returns the element
     * form, and without one it returns a new empty bean.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "RowData")
    public JAXBElement<RowData> createRowData(RowData value) {
        return new JAXBElement<RowData>(_RowData_QNAME, RowData.class, null, value);
    }

    /**
     * Uses the Calendar adapter as well. A null Calendar yields a nil EndCalendar element, and the
     * adapter has no value to convert.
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

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "ScheduleServiceEvent")
    public JAXBElement<ScheduleServiceEventParameters> createScheduleServiceEvent(ScheduleServiceEventParameters value) {
        return new JAXBElement<ScheduleServiceEventParameters>(_ScheduleServiceEvent_QNAME, ScheduleServiceEventParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "ScheduleFlow")
    public JAXBElement<ScheduleFlowParameters> createScheduleFlow(ScheduleFlowParameters value) {
        return new JAXBElement<ScheduleFlowParameters>(_ScheduleFlow_QNAME, ScheduleFlowParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "DeleteFlow")
    public JAXBElement<DeleteFlowParameters> createDeleteFlow(DeleteFlowParameters value) {
        return new JAXBElement<DeleteFlowParameters>(_DeleteFlow_QNAME, DeleteFlowParameters.class, null, value);
    }

    /**
     * Boolean element named Valid. A null value produces a nil element, distinct from an explicit
     * false.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "Valid")
    public JAXBElement<Boolean> createValid(Boolean value) {
        return new JAXBElement<Boolean>(_Valid_QNAME, Boolean.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "IsValidBatchServerResponse")
    public JAXBElement<IsValidBatchServerResponse> createIsValidBatchServerResponse(IsValidBatchServerResponse value) {
        return new JAXBElement<IsValidBatchServerResponse>(_IsValidBatchServerResponse_QNAME, IsValidBatchServerResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetJobInfo")
    public JAXBElement<GetJobInfoParameters> createGetJobInfo(GetJobInfoParameters value) {
        return new JAXBElement<GetJobInfoParameters>(_GetJobInfo_QNAME, GetJobInfoParameters.class, null, value);
    }

    /**
     * Wraps CreateFlowParameters as the CreateFlow element. The bean usually comes from
     * createCreateFlowParameters() earlier in the class.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "CreateFlow")
    public JAXBElement<CreateFlowParameters> createCreateFlow(CreateFlowParameters value) {
        return new JAXBElement<CreateFlowParameters>(_CreateFlow_QNAME, CreateFlowParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "CreateDeployedJob")
    public JAXBElement<CreateDeployedJobParameters> createCreateDeployedJob(CreateDeployedJobParameters value) {
        return new JAXBElement<CreateDeployedJobParameters>(_CreateDeployedJob_QNAME, CreateDeployedJobParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetPreferenceResponse")
    public JAXBElement<GetPreferenceResponse> createGetPreferenceResponse(GetPreferenceResponse value) {
        return new JAXBElement<GetPreferenceResponse>(_GetPreferenceResponse_QNAME, GetPreferenceResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "UpdatePreference")
    public JAXBElement<UpdatePreferenceParameters> createUpdatePreference(UpdatePreferenceParameters value) {
        return new JAXBElement<UpdatePreferenceParameters>(_UpdatePreference_QNAME, UpdatePreferenceParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetFlowInfoResponse")
    public JAXBElement<GetFlowInfoResponse> createGetFlowInfoResponse(GetFlowInfoResponse value) {
        return new JAXBElement<GetFlowInfoResponse>(_GetFlowInfoResponse_QNAME, GetFlowInfoResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetScheduledFlows")
    public JAXBElement<GetScheduledFlowsParameters> createGetScheduledFlows(GetScheduledFlowsParameters value) {
        return new JAXBElement<GetScheduledFlowsParameters>(_GetScheduledFlows_QNAME, GetScheduledFlowsParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetRunningJobsByScheduler")
    public JAXBElement<GetRunningJobsBySchedulerParameters> createGetRunningJobsByScheduler(GetRunningJobsBySchedulerParameters value) {
        return new JAXBElement<GetRunningJobsBySchedulerParameters>(_GetRunningJobsByScheduler_QNAME, GetRunningJobsBySchedulerParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetScheduledFlowsByScheduler")
    public JAXBElement<GetScheduledFlowsBySchedulerParameters> createGetScheduledFlowsByScheduler(GetScheduledFlowsBySchedulerParameters value) {
        return new JAXBElement<GetScheduledFlowsBySchedulerParameters>(_GetScheduledFlowsByScheduler_QNAME, GetScheduledFlowsBySchedulerParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "UnscheduleFlowResponse")
    public JAXBElement<UnscheduleFlowResponse> createUnscheduleFlowResponse(UnscheduleFlowResponse value) {
        return new JAXBElement<UnscheduleFlowResponse>(_UnscheduleFlowResponse_QNAME, UnscheduleFlowResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetFlowByName")
    public JAXBElement<GetFlowByNameParameters> createGetFlowByName(GetFlowByNameParameters value) {
        return new JAXBElement<GetFlowByNameParameters>(_GetFlowByName_QNAME, GetFlowByNameParameters.class, null, value);
    }

    /**
     * Integer element named MaxHistory. Like MaxHistoryPerFlow, the value is not range-checked
     * here.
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

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetFlowInfo")
    public JAXBElement<GetFlowInfoParameters> createGetFlowInfo(GetFlowInfoParameters value) {
        return new JAXBElement<GetFlowInfoParameters>(_GetFlowInfo_QNAME, GetFlowInfoParameters.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "IsValidScheduler")
    public JAXBElement<IsValidSchedulerParameters> createIsValidScheduler(IsValidSchedulerParameters value) {
        return new JAXBElement<IsValidSchedulerParameters>(_IsValidScheduler_QNAME, IsValidSchedulerParameters.class, null, value);
    }

    /**
     * The last element factory. It completes the GetNextScheduledDates pair:
     * createGetNextScheduledDatesParameters() builds the bean, this method names the request
     * element, and createGetNextScheduledDatesResponse wraps the reply.
     */
    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/schedulingservice-9.3", name = "GetNextScheduledDates")
    public JAXBElement<GetNextScheduledDatesParameters> createGetNextScheduledDates(GetNextScheduledDatesParameters value) {
        return new JAXBElement<GetNextScheduledDatesParameters>(_GetNextScheduledDates_QNAME, GetNextScheduledDatesParameters.class, null, value);
    }

}
