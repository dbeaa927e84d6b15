package com.ralnoro.svcs.dmserver.server.soap;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private static final QName _GetRepositoryListResponse_QNAME = new QName("archserver.xsd.dataflux.com", "GetRepositoryListResponse");
    private static final QName _SendArchitectServiceUnloadRequest_QNAME = new QName("archserver.xsd.dataflux.com", "SendArchitectServiceUnloadRequest");
    private static final QName _GetJobLogResponse_QNAME = new QName("archserver.xsd.dataflux.com", "GetJobLogResponse");
    private static final QName _GetPostObjectResponse_QNAME = new QName("archserver.xsd.dataflux.com", "GetPostObjectResponse");
    private static final QName _SendGenerateWsdlRequest_QNAME = new QName("archserver.xsd.dataflux.com", "SendGenerateWsdlRequest");
    private static final QName _SendJobStatusRequest_QNAME = new QName("archserver.xsd.dataflux.com", "SendJobStatusRequest");
    private static final QName _GetListAccountsResponse_QNAME = new QName("archserver.xsd.dataflux.com", "GetListAccountsResponse");
    private static final QName _SendArchitectServiceParamRequest_QNAME = new QName("archserver.xsd.dataflux.com", "SendArchitectServiceParamRequest");
    private static final QName _GetJobStatusResponse_QNAME = new QName("archserver.xsd.dataflux.com", "GetJobStatusResponse");
    private static final QName _GetArchSvcVariablesResponse_QNAME = new QName("archserver.xsd.dataflux.com", "GetArchSvcVariablesResponse");
    private static final QName _SendDeleteObjectRequest_QNAME = new QName("archserver.xsd.dataflux.com", "SendDeleteObjectRequest");
    private static final QName _GetObjFileResponse_QNAME = new QName("archserver.xsd.dataflux.com", "GetObjFileResponse");
    private static final QName _GetDeleteJobLogResponse_QNAME = new QName("archserver.xsd.dataflux.com", "GetDeleteJobLogResponse");
    private static final QName _GetGetACLResponse_QNAME = new QName("archserver.xsd.dataflux.com", "GetGetACLResponse");
    private static final QName _SendArchitectServiceRequest_QNAME = new QName("archserver.xsd.dataflux.com", "SendArchitectServiceRequest");
    /**
     * This element and SendObjectListRequest both carry ObjectType. The value's class therefore
     * cannot tell the two requests apart; only the element name held by the JAXBElement can. Code
     * that dispatches on an unmarshalled request must read getName() rather than test the value's
     * type.
     */
    private static final QName _SendLoadedObjectListRequest_QNAME = new QName("archserver.xsd.dataflux.com", "SendLoadedObjectListRequest");
    private static final QName _GetServerVersionResponse_QNAME = new QName("archserver.xsd.dataflux.com", "GetServerVersionResponse");
    private static final QName _SendWorkFlowJobParamsRequest_QNAME = new QName("archserver.xsd.dataflux.com", "SendWorkFlowJobParamsRequest");
    private static final QName _SendWorkFlowServiceRequest_QNAME = new QName("archserver.xsd.dataflux.com", "SendWorkFlowServiceRequest");
    private static final QName _SendObjFileRequest_QNAME = new QName("archserver.xsd.dataflux.com", "SendObjFileRequest");
    /**
     * This element, UnloadProcessesRequest, UnloadProcessesResponse and GetServerVersionRequest
     * are bound to plain String, not to generated classes. Their whole body is text content, and
     * they have no create method for an empty instance.
     */
    private static final QName _SendRepositoryListRequest_QNAME = new QName("archserver.xsd.dataflux.com", "SendRepositoryListRequest");
    private static final QName _GetObjectListResponse_QNAME = new QName("archserver.xsd.dataflux.com", "GetObjectListResponse");
    private static final QName _SendObjectListRequest_QNAME = new QName("archserver.xsd.dataflux.com", "SendObjectListRequest");
    private static final QName _GetArchitectServiceParamResponse_QNAME = new QName("archserver.xsd.dataflux.com", "GetArchitectServiceParamResponse");
    private static final QName _SendPostObjectRequest_QNAME = new QName("archserver.xsd.dataflux.com", "SendPostObjectRequest");
    private static final QName _SendListAccountsRequest_QNAME = new QName("archserver.xsd.dataflux.com", "SendListAccountsRequest");
    private static final QName _SendArchSvcVariablesRequest_QNAME = new QName("archserver.xsd.dataflux.com", "SendArchSvcVariablesRequest");
    private static final QName _SendJobStatus2Request_QNAME = new QName("archserver.xsd.dataflux.com", "SendJobStatus2Request");
    private static final QName _GetExecutingJobInfoResponse_QNAME = new QName("archserver.xsd.dataflux.com", "GetExecutingJobInfoResponse");
    private static final QName _SendDeleteAccountRequest_QNAME = new QName("archserver.xsd.dataflux.com", "SendDeleteAccountRequest");
    private static final QName _GetLoadedObjectListResponse_QNAME = new QName("archserver.xsd.dataflux.com", "GetLoadedObjectListResponse");
    private static final QName _GetGenerateWsdlResponse_QNAME = new QName("archserver.xsd.dataflux.com", "GetGenerateWsdlResponse");
    private static final QName _GetRunArchitectJobResponse_QNAME = new QName("archserver.xsd.dataflux.com", "GetRunArchitectJobResponse");
    private static final QName _GetMaxNumJobsResponse_QNAME = new QName("archserver.xsd.dataflux.com", "GetMaxNumJobsResponse");
    private static final QName _GetDeleteObjectResponse_QNAME = new QName("archserver.xsd.dataflux.com", "GetDeleteObjectResponse");
    private static final QName _SendDeleteJobLogRequest_QNAME = new QName("archserver.xsd.dataflux.com", "SendDeleteJobLogRequest");
    private static final QName _UnloadProcessesRequest_QNAME = new QName("archserver.xsd.dataflux.com", "UnloadProcessesRequest");
    private static final QName _GetArchitectServiceUnloadResponse_QNAME = new QName("archserver.xsd.dataflux.com", "GetArchitectServiceUnloadResponse");
    private static final QName _GetJobNodesStatusResponse_QNAME = new QName("archserver.xsd.dataflux.com", "GetJobNodesStatusResponse");
    private static final QName _SendJobLogRequest_QNAME = new QName("archserver.xsd.dataflux.com", "SendJobLogRequest");
    private static final QName _GetArchitectServiceResponse_QNAME = new QName("archserver.xsd.dataflux.com", "GetArchitectServiceResponse");
    private static final QName _GetJobStatus2Response_QNAME = new QName("archserver.xsd.dataflux.com", "GetJobStatus2Response");
    private static final QName _SendArchitectServicePreloadRequest_QNAME = new QName("archserver.xsd.dataflux.com", "SendArchitectServicePreloadRequest");
    private static final QName _SendGetACLRequest_QNAME = new QName("archserver.xsd.dataflux.com", "SendGetACLRequest");
    private static final QName _SendMaxNumJobsRequest_QNAME = new QName("archserver.xsd.dataflux.com", "SendMaxNumJobsRequest");
    private static final QName _SendExecutingJobInfoRequest_QNAME = new QName("archserver.xsd.dataflux.com", "SendExecutingJobInfoRequest");
    private static final QName _GetArchitectServicePreloadResponse_QNAME = new QName("archserver.xsd.dataflux.com", "GetArchitectServicePreloadResponse");
    private static final QName _GetDeleteAccountResponse_QNAME = new QName("archserver.xsd.dataflux.com", "GetDeleteAccountResponse");
    private static final QName _SendRunArchitectJobRequest_QNAME = new QName("archserver.xsd.dataflux.com", "SendRunArchitectJobRequest");
    private static final QName _GetWorkFlowJobParamsResponse_QNAME = new QName("archserver.xsd.dataflux.com", "GetWorkFlowJobParamsResponse");
    private static final QName _SendSetACLRequest_QNAME = new QName("archserver.xsd.dataflux.com", "SendSetACLRequest");
    private static final QName _SendSetPermissionsRequest_QNAME = new QName("archserver.xsd.dataflux.com", "SendSetPermissionsRequest");
    private static final QName _SendJobNodesStatusRequest_QNAME = new QName("archserver.xsd.dataflux.com", "SendJobNodesStatusRequest");
    private static final QName _SendRunProfileJobRequest_QNAME = new QName("archserver.xsd.dataflux.com", "SendRunProfileJobRequest");
    private static final QName _GetSetPermissionsResponse_QNAME = new QName("archserver.xsd.dataflux.com", "GetSetPermissionsResponse");
    private static final QName _UnloadProcessesResponse_QNAME = new QName("archserver.xsd.dataflux.com", "UnloadProcessesResponse");
    private static final QName _GetWorkFlowServiceResponse_QNAME = new QName("archserver.xsd.dataflux.com", "GetWorkFlowServiceResponse");
    private static final QName _GetRunProfileJobResponse_QNAME = new QName("archserver.xsd.dataflux.com", "GetRunProfileJobResponse");
    private static final QName _GetSetACLResponse_QNAME = new QName("archserver.xsd.dataflux.com", "GetSetACLResponse");
    private static final QName _SendTerminateJobRequest_QNAME = new QName("archserver.xsd.dataflux.com", "SendTerminateJobRequest");
    private static final QName _GetTerminateJobResponse_QNAME = new QName("archserver.xsd.dataflux.com", "GetTerminateJobResponse");
    /**
     * The request counterpart to GetServerVersionResponse. The name does not follow the
     * Send...Request pattern of the other requests, so lookups by that pattern will miss it.
     */
    private static final QName _GetServerVersionRequest_QNAME = new QName("archserver.xsd.dataflux.com", "GetServerVersionRequest");

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package: com.ralnoro.svcs.dmserver.server.soap
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link GetJobStatus2ResponseType }
     * 
     */
    public GetJobStatus2ResponseType createGetJobStatus2ResponseType() {
        // Each no-argument create method returns a new, empty instance. Nothing is cached or
        // shared, so the caller owns the object and may fill it. JAXB also learns of the class
        // through this method's return type. Removing a create method can drop the class from a
        // package-built context when no other bound class refers to it.
        return new GetJobStatus2ResponseType();
    }

    /**
     * Create an instance of {@link SendArchitectServicePreloadRequestType }
     * 
     */
    public SendArchitectServicePreloadRequestType createSendArchitectServicePreloadRequestType() {
        return new SendArchitectServicePreloadRequestType();
    }

    /**
     * Create an instance of {@link SendGetACLRequestType }
     * 
     */
    public SendGetACLRequestType createSendGetACLRequestType() {
        return new SendGetACLRequestType();
    }

    /**
     * Create an instance of {@link SendMaxNumJobsRequestType }
     * 
     */
    public SendMaxNumJobsRequestType createSendMaxNumJobsRequestType() {
        return new SendMaxNumJobsRequestType();
    }

    /**
     * Create an instance of {@link SendExecutingJobInfoRequestType }
     * 
     */
    public SendExecutingJobInfoRequestType createSendExecutingJobInfoRequestType() {
        return new SendExecutingJobInfoRequestType();
    }

    /**
     * Create an instance of {@link GetArchitectServicePreloadResponseType }
     * 
     */
    public GetArchitectServicePreloadResponseType createGetArchitectServicePreloadResponseType() {
        return new GetArchitectServicePreloadResponseType();
    }

    /**
     * Create an instance of {@link GetDeleteAccountResponseType }
     * 
     */
    public GetDeleteAccountResponseType createGetDeleteAccountResponseType() {
        return new GetDeleteAccountResponseType();
    }

    /**
     * Create an instance of {@link SendRunArchitectJobRequestType }
     * 
     */
    public SendRunArchitectJobRequestType createSendRunArchitectJobRequestType() {
        return new SendRunArchitectJobRequestType();
    }

    /**
     * Create an instance of {@link GetWorkFlowJobParamsResponseType }
     * 
     */
    public GetWorkFlowJobParamsResponseType createGetWorkFlowJobParamsResponseType() {
        return new GetWorkFlowJobParamsResponseType();
    }

    /**
     * Create an instance of {@link SendSetACLRequestType }
     * 
     */
    public SendSetACLRequestType createSendSetACLRequestType() {
        return new SendSetACLRequestType();
    }

    /**
     * Create an instance of {@link SendSetPermissionsRequestType }
     * 
     */
    public SendSetPermissionsRequestType createSendSetPermissionsRequestType() {
        return new SendSetPermissionsRequestType();
    }

    /**
     * Create an instance of {@link SendJobNodesStatusRequestType }
     * 
     */
    public SendJobNodesStatusRequestType createSendJobNodesStatusRequestType() {
        return new SendJobNodesStatusRequestType();
    }

    /**
     * Create an instance of {@link GetSetPermissionsResponseType }
     * 
     */
    public GetSetPermissionsResponseType createGetSetPermissionsResponseType() {
        return new GetSetPermissionsResponseType();
    }

    /**
     * Create an instance of {@link SendRunProfileJobRequestType }
     * 
     */
    public SendRunProfileJobRequestType createSendRunProfileJobRequestType() {
        return new SendRunProfileJobRequestType();
    }

    /**
     * Create an instance of {@link GetWorkFlowServiceResponseType }
     * 
     */
    public GetWorkFlowServiceResponseType createGetWorkFlowServiceResponseType() {
        return new GetWorkFlowServiceResponseType();
    }

    /**
     * Create an instance of {@link GetSetACLResponseType }
     * 
     */
    public GetSetACLResponseType createGetSetACLResponseType() {
        return new GetSetACLResponseType();
    }

    /**
     * Create an instance of {@link GetRunProfileJobResponseType }
     * 
     */
    public GetRunProfileJobResponseType createGetRunProfileJobResponseType() {
        return new GetRunProfileJobResponseType();
    }

    /**
     * Create an instance of {@link SendTerminateJobRequestType }
     * 
     */
    public SendTerminateJobRequestType createSendTerminateJobRequestType() {
        return new SendTerminateJobRequestType();
    }

    /**
     * Create an instance of {@link GetTerminateJobResponseType }
     * 
     */
    public GetTerminateJobResponseType createGetTerminateJobResponseType() {
        return new GetTerminateJobResponseType();
    }

    /**
     * Create an instance of {@link SendDeleteAccountRequestType }
     * 
     */
    public SendDeleteAccountRequestType createSendDeleteAccountRequestType() {
        return new SendDeleteAccountRequestType();
    }

    /**
     * Create an instance of {@link GetGenerateWsdlResponseType }
     * 
     */
    public GetGenerateWsdlResponseType createGetGenerateWsdlResponseType() {
        return new GetGenerateWsdlResponseType();
    }

    /**
     * Create an instance of {@link GetLoadedObjectListResponseType }
     * 
     */
    public GetLoadedObjectListResponseType createGetLoadedObjectListResponseType() {
        return new GetLoadedObjectListResponseType();
    }

    /**
     * Create an instance of {@link GetRunArchitectJobResponseType }
     * 
     */
    public GetRunArchitectJobResponseType createGetRunArchitectJobResponseType() {
        return new GetRunArchitectJobResponseType();
    }

    /**
     * Create an instance of {@link GetMaxNumJobsResponseType }
     * 
     */
    public GetMaxNumJobsResponseType createGetMaxNumJobsResponseType() {
        return new GetMaxNumJobsResponseType();
    }

    /**
     * Create an instance of {@link GetDeleteObjectResponseType }
     * 
     */
    public GetDeleteObjectResponseType createGetDeleteObjectResponseType() {
        return new GetDeleteObjectResponseType();
    }

    /**
     * Create an instance of {@link SendDeleteJobLogRequestType }
     * 
     */
    public SendDeleteJobLogRequestType createSendDeleteJobLogRequestType() {
        return new SendDeleteJobLogRequestType();
    }

    /**
     * Create an instance of {@link GetArchitectServiceUnloadResponseType }
     * 
     */
    public GetArchitectServiceUnloadResponseType createGetArchitectServiceUnloadResponseType() {
        return new GetArchitectServiceUnloadResponseType();
    }

    /**
     * Create an instance of {@link GetJobNodesStatusResponseType }
     * 
     */
    public GetJobNodesStatusResponseType createGetJobNodesStatusResponseType() {
        return new GetJobNodesStatusResponseType();
    }

    /**
     * Create an instance of {@link SendJobLogRequestType }
     * 
     */
    public SendJobLogRequestType createSendJobLogRequestType() {
        return new SendJobLogRequestType();
    }

    /**
     * Create an instance of {@link GetArchitectServiceResponseType }
     * 
     */
    public GetArchitectServiceResponseType createGetArchitectServiceResponseType() {
        return new GetArchitectServiceResponseType();
    }

    /**
     * Create an instance of {@link SendWorkFlowJobParamsRequestType }
     * 
     */
    public SendWorkFlowJobParamsRequestType createSendWorkFlowJobParamsRequestType() {
        return new SendWorkFlowJobParamsRequestType();
    }

    /**
     * Create an instance of {@link SendWorkFlowServiceRequestType }
     * 
     */
    public SendWorkFlowServiceRequestType createSendWorkFlowServiceRequestType() {
        return new SendWorkFlowServiceRequestType();
    }

    /**
     * Create an instance of {@link SendObjFileRequestType }
     * 
     */
    public SendObjFileRequestType createSendObjFileRequestType() {
        return new SendObjFileRequestType();
    }

    /**
     * Create an instance of {@link GetObjectListResponseType }
     * 
     */
    public GetObjectListResponseType createGetObjectListResponseType() {
        return new GetObjectListResponseType();
    }

    /**
     * Create an instance of {@link GetArchitectServiceParamResponseType }
     * 
     */
    public GetArchitectServiceParamResponseType createGetArchitectServiceParamResponseType() {
        return new GetArchitectServiceParamResponseType();
    }

    /**
     * Create an instance of {@link SendPostObjectRequestType }
     * 
     */
    public SendPostObjectRequestType createSendPostObjectRequestType() {
        return new SendPostObjectRequestType();
    }

    /**
     * Create an instance of {@link SendListAccountsRequestType }
     * 
     */
    public SendListAccountsRequestType createSendListAccountsRequestType() {
        return new SendListAccountsRequestType();
    }

    /**
     * Create an instance of {@link SendArchSvcVariablesRequestType }
     * 
     */
    public SendArchSvcVariablesRequestType createSendArchSvcVariablesRequestType() {
        return new SendArchSvcVariablesRequestType();
    }

    /**
     * Create an instance of {@link SendJobStatus2RequestType }
     * 
     */
    public SendJobStatus2RequestType createSendJobStatus2RequestType() {
        return new SendJobStatus2RequestType();
    }

    /**
     * Create an instance of {@link GetExecutingJobInfoResponseType }
     * 
     */
    public GetExecutingJobInfoResponseType createGetExecutingJobInfoResponseType() {
        return new GetExecutingJobInfoResponseType();
    }

    /**
     * Create an instance of {@link GetRepositoryListResponseType }
     * 
     */
    public GetRepositoryListResponseType createGetRepositoryListResponseType() {
        return new GetRepositoryListResponseType();
    }

    /**
     * Create an instance of {@link SendArchitectServiceUnloadRequestType }
     * 
     */
    public SendArchitectServiceUnloadRequestType createSendArchitectServiceUnloadRequestType() {
        return new SendArchitectServiceUnloadRequestType();
    }

    /**
     * Create an instance of {@link GetJobLogResponseType }
     * 
     */
    public GetJobLogResponseType createGetJobLogResponseType() {
        return new GetJobLogResponseType();
    }

    /**
     * Create an instance of {@link GetPostObjectResponseType }
     * 
     */
    public GetPostObjectResponseType createGetPostObjectResponseType() {
        return new GetPostObjectResponseType();
    }

    /**
     * Create an instance of {@link SendGenerateWsdlRequestType }
     * 
     */
    public SendGenerateWsdlRequestType createSendGenerateWsdlRequestType() {
        return new SendGenerateWsdlRequestType();
    }

    /**
     * Create an instance of {@link GetListAccountsResponseType }
     * 
     */
    public GetListAccountsResponseType createGetListAccountsResponseType() {
        return new GetListAccountsResponseType();
    }

    /**
     * Create an instance of {@link SendJobStatusRequestType }
     * 
     */
    public SendJobStatusRequestType createSendJobStatusRequestType() {
        return new SendJobStatusRequestType();
    }

    /**
     * Create an instance of {@link SendArchitectServiceParamRequestType }
     * 
     */
    public SendArchitectServiceParamRequestType createSendArchitectServiceParamRequestType() {
        return new SendArchitectServiceParamRequestType();
    }

    /**
     * Create an instance of {@link GetJobStatusResponseType }
     * 
     */
    public GetJobStatusResponseType createGetJobStatusResponseType() {
        return new GetJobStatusResponseType();
    }

    /**
     * Create an instance of {@link GetArchSvcVariablesResponseType }
     * 
     */
    public GetArchSvcVariablesResponseType createGetArchSvcVariablesResponseType() {
        return new GetArchSvcVariablesResponseType();
    }

    /**
     * Create an instance of {@link SendDeleteObjectRequestType }
     * 
     */
    public SendDeleteObjectRequestType createSendDeleteObjectRequestType() {
        return new SendDeleteObjectRequestType();
    }

    /**
     * Create an instance of {@link GetObjFileResponseType }
     * 
     */
    public GetObjFileResponseType createGetObjFileResponseType() {
        return new GetObjFileResponseType();
    }

    /**
     * Create an instance of {@link GetGetACLResponseType }
     * 
     */
    public GetGetACLResponseType createGetGetACLResponseType() {
        return new GetGetACLResponseType();
    }

    /**
     * Create an instance of {@link GetDeleteJobLogResponseType }
     * 
     */
    public GetDeleteJobLogResponseType createGetDeleteJobLogResponseType() {
        return new GetDeleteJobLogResponseType();
    }

    /**
     * Create an instance of {@link SendArchitectServiceRequestType }
     * 
     */
    public SendArchitectServiceRequestType createSendArchitectServiceRequestType() {
        return new SendArchitectServiceRequestType();
    }

    /**
     * Create an instance of {@link GetServerVersionResponseType }
     * 
     */
    public GetServerVersionResponseType createGetServerVersionResponseType() {
        return new GetServerVersionResponseType();
    }

    /**
     * Create an instance of {@link ACElement }
     * 
     */
    public ACElement createACElement() {
        // This type and the others from here to createJobNodeStatusItem have no @XmlElementDecl
        // method in this class. This factory therefore cannot wrap them as a document root; they
        // are only created empty for the caller to fill.
        return new ACElement();
    }

    /**
     * Create an instance of {@link ACList }
     * 
     */
    public ACList createACList() {
        return new ACList();
    }

    /**
     * Create an instance of {@link JobPropertyDefinition }
     * 
     */
    public JobPropertyDefinition createJobPropertyDefinition() {
        return new JobPropertyDefinition();
    }

    /**
     * Create an instance of {@link DataTable }
     * 
     */
    public DataTable createDataTable() {
        return new DataTable();
    }

    /**
     * Create an instance of {@link DisAccount }
     * 
     */
    public DisAccount createDisAccount() {
        return new DisAccount();
    }

    /**
     * Create an instance of {@link ObjectDefinition }
     * 
     */
    public ObjectDefinition createObjectDefinition() {
        return new ObjectDefinition();
    }

    /**
     * Create an instance of {@link DateTime }
     * 
     */
    public DateTime createDateTime() {
        // DateTime is the class of this package, since no import names another DateTime. It is
        // built by its own constructor and has no link to the JDK date types.
        return new DateTime();
    }

    /**
     * Create an instance of {@link RepositoryInfo }
     * 
     */
    public RepositoryInfo createRepositoryInfo() {
        return new RepositoryInfo();
    }

    /**
     * Create an instance of {@link JobStatusDefinition }
     * 
     */
    public JobStatusDefinition createJobStatusDefinition() {
        return new JobStatusDefinition();
    }

    /**
     * Create an instance of {@link ArchitectVarValueType }
     * 
     */
    public ArchitectVarValueType createArchitectVarValueType() {
        return new ArchitectVarValueType();
    }

    /**
     * Create an instance of {@link UnloadServiceDefinition }
     * 
     */
    public UnloadServiceDefinition createUnloadServiceDefinition() {
        return new UnloadServiceDefinition();
    }

    /**
     * Create an instance of {@link FieldDefinition }
     * 
     */
    public FieldDefinition createFieldDefinition() {
        return new FieldDefinition();
    }

    /**
     * Create an instance of {@link PreloadServiceDefinition }
     * 
     */
    public PreloadServiceDefinition createPreloadServiceDefinition() {
        return new PreloadServiceDefinition();
    }

    /**
     * Create an instance of {@link JobStatus2Definition }
     * 
     */
    public JobStatus2Definition createJobStatus2Definition() {
        return new JobStatus2Definition();
    }

    /**
     * Create an instance of {@link LoadedObjectDefinition }
     * 
     */
    public LoadedObjectDefinition createLoadedObjectDefinition() {
        return new LoadedObjectDefinition();
    }

    /**
     * Create an instance of {@link CmdPermElement }
     * 
     */
    public CmdPermElement createCmdPermElement() {
        return new CmdPermElement();
    }

    /**
     * Create an instance of {@link DataRow }
     * 
     */
    public DataRow createDataRow() {
        return new DataRow();
    }

    /**
     * Create an instance of {@link JobNodeStatusItem }
     * 
     */
    public JobNodeStatusItem createJobNodeStatusItem() {
        return new JobNodeStatusItem();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetRepositoryListResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "archserver.xsd.dataflux.com", name = "GetRepositoryListResponse")
    public JAXBElement<GetRepositoryListResponseType> createGetRepositoryListResponse(GetRepositoryListResponseType value) {
        // The null third argument sets global scope, which matches a top-level element
        // declaration. The class argument is the declared type. If value is a subclass instance,
        // the marshaller adds xsi:type so the receiver can tell it apart. A null value yields an
        // element that JAXBElement reports as nil.
        return new JAXBElement<GetRepositoryListResponseType>(_GetRepositoryListResponse_QNAME, GetRepositoryListResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SendArchitectServiceUnloadRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "archserver.xsd.dataflux.com", name = "SendArchitectServiceUnloadRequest")
    public JAXBElement<SendArchitectServiceUnloadRequestType> createSendArchitectServiceUnloadRequest(SendArchitectServiceUnloadRequestType value) {
        // The element name is stored twice, in the annotation and in the QName constant. Rename
        // both or neither, or marshalled output and unmarshalling will disagree.
        return new JAXBElement<SendArchitectServiceUnloadRequestType>(_SendArchitectServiceUnloadRequest_QNAME, SendArchitectServiceUnloadRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetJobLogResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "archserver.xsd.dataflux.com", name = "GetJobLogResponse")
    public JAXBElement<GetJobLogResponseType> createGetJobLogResponse(GetJobLogResponseType value) {
        // JAXBElement keeps the value reference it is given. Changes made to the value after
        // wrapping still appear when the element is marshalled.
        return new JAXBElement<GetJobLogResponseType>(_GetJobLogResponse_QNAME, GetJobLogResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetPostObjectResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "archserver.xsd.dataflux.com", name = "GetPostObjectResponse")
    public JAXBElement<GetPostObjectResponseType> createGetPostObjectResponse(GetPostObjectResponseType value) {
        // The declared type is the element name plus the Type suffix. This pairing holds for every
        // wrapper except the String and ObjectType ones.
        return new JAXBElement<GetPostObjectResponseType>(_GetPostObjectResponse_QNAME, GetPostObjectResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SendGenerateWsdlRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "archserver.xsd.dataflux.com", name = "SendGenerateWsdlRequest")
    public JAXBElement<SendGenerateWsdlRequestType> createSendGenerateWsdlRequest(SendGenerateWsdlRequestType value) {
        // The generic type restricts value at compile time to SendGenerateWsdlRequestType, so a
        // response object cannot be passed here by mistake.
        return new JAXBElement<SendGenerateWsdlRequestType>(_SendGenerateWsdlRequest_QNAME, SendGenerateWsdlRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SendJobStatusRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "archserver.xsd.dataflux.com", name = "SendJobStatusRequest")
    public JAXBElement<SendJobStatusRequestType> createSendJobStatusRequest(SendJobStatusRequestType value) {
        // SendJobStatusRequest and SendJobStatus2Request are separate elements with separate
        // types. Neither wrapper accepts the other's value.
        return new JAXBElement<SendJobStatusRequestType>(_SendJobStatusRequest_QNAME, SendJobStatusRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetListAccountsResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "archserver.xsd.dataflux.com", name = "GetListAccountsResponse")
    public JAXBElement<GetListAccountsResponseType> createGetListAccountsResponse(GetListAccountsResponseType value) {
        // Wrapping does not check or fill the value's fields. An empty GetListAccountsResponseType
        // from the matching create method is marshalled as it stands.
        return new JAXBElement<GetListAccountsResponseType>(_GetListAccountsResponse_QNAME, GetListAccountsResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SendArchitectServiceParamRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "archserver.xsd.dataflux.com", name = "SendArchitectServiceParamRequest")
    public JAXBElement<SendArchitectServiceParamRequestType> createSendArchitectServiceParamRequest(SendArchitectServiceParamRequestType value) {
        // Each call returns a new JAXBElement. The wrapper is not reused between calls, so setting
        // nil or a new value on one does not affect another.
        return new JAXBElement<SendArchitectServiceParamRequestType>(_SendArchitectServiceParamRequest_QNAME, SendArchitectServiceParamRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetJobStatusResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "archserver.xsd.dataflux.com", name = "GetJobStatusResponse")
    public JAXBElement<GetJobStatusResponseType> createGetJobStatusResponse(GetJobStatusResponseType value) {
        // Same declared-type rule as the other wrappers: the class literal must stay equal to the
        // generic argument. Otherwise the declared type and the value's real type disagree and the
        // marshaller adds xsi:type.
        return new JAXBElement<GetJobStatusResponseType>(_GetJobStatusResponse_QNAME, GetJobStatusResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetArchSvcVariablesResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "archserver.xsd.dataflux.com", name = "GetArchSvcVariablesResponse")
    public JAXBElement<GetArchSvcVariablesResponseType> createGetArchSvcVariablesResponse(GetArchSvcVariablesResponseType value) {
        // Global scope from the null argument means this element is matched by name alone,
        // wherever it appears as a document root.
        return new JAXBElement<GetArchSvcVariablesResponseType>(_GetArchSvcVariablesResponse_QNAME, GetArchSvcVariablesResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SendDeleteObjectRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "archserver.xsd.dataflux.com", name = "SendDeleteObjectRequest")
    public JAXBElement<SendDeleteObjectRequestType> createSendDeleteObjectRequest(SendDeleteObjectRequestType value) {
        // A null value here still produces an element named SendDeleteObjectRequest, reported as
        // nil. It does not produce an absent element.
        return new JAXBElement<SendDeleteObjectRequestType>(_SendDeleteObjectRequest_QNAME, SendDeleteObjectRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetObjFileResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "archserver.xsd.dataflux.com", name = "GetObjFileResponse")
    public JAXBElement<GetObjFileResponseType> createGetObjFileResponse(GetObjFileResponseType value) {
        // The response for object file content uses the same wrapping as every other element. Any
        // size or encoding rules live in GetObjFileResponseType, not here.
        return new JAXBElement<GetObjFileResponseType>(_GetObjFileResponse_QNAME, GetObjFileResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetDeleteJobLogResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "archserver.xsd.dataflux.com", name = "GetDeleteJobLogResponse")
    public JAXBElement<GetDeleteJobLogResponseType> createGetDeleteJobLogResponse(GetDeleteJobLogResponseType value) {
        // Unmarshalling this root returns a JAXBElement, not the bare type. Callers unwrap it with
        // getValue().
        return new JAXBElement<GetDeleteJobLogResponseType>(_GetDeleteJobLogResponse_QNAME, GetDeleteJobLogResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetGetACLResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "archserver.xsd.dataflux.com", name = "GetGetACLResponse")
    public JAXBElement<GetGetACLResponseType> createGetGetACLResponse(GetGetACLResponseType value) {
        // The ACL elements come in four: SendGetACLRequest, GetGetACLResponse, SendSetACLRequest
        // and GetSetACLResponse. Each has its own type and wrapper.
        return new JAXBElement<GetGetACLResponseType>(_GetGetACLResponse_QNAME, GetGetACLResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SendArchitectServiceRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "archserver.xsd.dataflux.com", name = "SendArchitectServiceRequest")
    public JAXBElement<SendArchitectServiceRequestType> createSendArchitectServiceRequest(SendArchitectServiceRequestType value) {
        // SendArchitectServiceRequest and SendWorkFlowServiceRequest are distinct elements with
        // distinct types. A value of one cannot be sent under the other's name.
        return new JAXBElement<SendArchitectServiceRequestType>(_SendArchitectServiceRequest_QNAME, SendArchitectServiceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ObjectType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "archserver.xsd.dataflux.com", name = "SendLoadedObjectListRequest")
    public JAXBElement<ObjectType> createSendLoadedObjectListRequest(ObjectType value) {
        // This wrapper and createSendObjectListRequest take the same ObjectType. Calling the wrong
        // one still compiles but sends the other request name, so the choice of method is the only
        // thing that selects the operation.
        return new JAXBElement<ObjectType>(_SendLoadedObjectListRequest_QNAME, ObjectType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetServerVersionResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "archserver.xsd.dataflux.com", name = "GetServerVersionResponse")
    public JAXBElement<GetServerVersionResponseType> createGetServerVersionResponse(GetServerVersionResponseType value) {
        // Response counterpart of the String-typed GetServerVersionRequest. Unlike the request, it
        // has its own generated type.
        return new JAXBElement<GetServerVersionResponseType>(_GetServerVersionResponse_QNAME, GetServerVersionResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SendWorkFlowJobParamsRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "archserver.xsd.dataflux.com", name = "SendWorkFlowJobParamsRequest")
    public JAXBElement<SendWorkFlowJobParamsRequestType> createSendWorkFlowJobParamsRequest(SendWorkFlowJobParamsRequestType value) {
        // Wraps SendWorkFlowJobParamsRequestType. The value is not copied, so the caller should
        // finish setting fields before marshalling.
        return new JAXBElement<SendWorkFlowJobParamsRequestType>(_SendWorkFlowJobParamsRequest_QNAME, SendWorkFlowJobParamsRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SendWorkFlowServiceRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "archserver.xsd.dataflux.com", name = "SendWorkFlowServiceRequest")
    public JAXBElement<SendWorkFlowServiceRequestType> createSendWorkFlowServiceRequest(SendWorkFlowServiceRequestType value) {
        // The marshaller writes the element name from the QName constant, not from the method
        // name. The method name plays no part in the output.
        return new JAXBElement<SendWorkFlowServiceRequestType>(_SendWorkFlowServiceRequest_QNAME, SendWorkFlowServiceRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SendObjFileRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "archserver.xsd.dataflux.com", name = "SendObjFileRequest")
    public JAXBElement<SendObjFileRequestType> createSendObjFileRequest(SendObjFileRequestType value) {
        // Paired in name with createGetObjFileResponse. Both use the shared namespace string,
        // which must match the schema's target namespace.
        return new JAXBElement<SendObjFileRequestType>(_SendObjFileRequest_QNAME, SendObjFileRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "archserver.xsd.dataflux.com", name = "SendRepositoryListRequest")
    public JAXBElement<String> createSendRepositoryListRequest(String value) {
        // The String is written as the element's text. An empty string gives an empty element,
        // while null gives an element that JAXBElement reports as nil. The receiver sees these as
        // two different messages.
        return new JAXBElement<String>(_SendRepositoryListRequest_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetObjectListResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "archserver.xsd.dataflux.com", name = "GetObjectListResponse")
    public JAXBElement<GetObjectListResponseType> createGetObjectListResponse(GetObjectListResponseType value) {
        // Global element for the object list answer. Its body is described by
        // GetObjectListResponseType, while the two list requests use ObjectType.
        return new JAXBElement<GetObjectListResponseType>(_GetObjectListResponse_QNAME, GetObjectListResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ObjectType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "archserver.xsd.dataflux.com", name = "SendObjectListRequest")
    public JAXBElement<ObjectType> createSendObjectListRequest(ObjectType value) {
        // The second of the two ObjectType elements. Only the QName differs from
        // createSendLoadedObjectListRequest, and the compiler cannot catch a mix-up between them.
        return new JAXBElement<ObjectType>(_SendObjectListRequest_QNAME, ObjectType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetArchitectServiceParamResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "archserver.xsd.dataflux.com", name = "GetArchitectServiceParamResponse")
    public JAXBElement<GetArchitectServiceParamResponseType> createGetArchitectServiceParamResponse(GetArchitectServiceParamResponseType value) {
        // Same pattern as every typed wrapper: a fixed QName, a matching class literal, null scope
        // and the caller's value.
        return new JAXBElement<GetArchitectServiceParamResponseType>(_GetArchitectServiceParamResponse_QNAME, GetArchitectServiceParamResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SendPostObjectRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "archserver.xsd.dataflux.com", name = "SendPostObjectRequest")
    public JAXBElement<SendPostObjectRequestType> createSendPostObjectRequest(SendPostObjectRequestType value) {
        // A subclass of SendPostObjectRequestType passed here is marshalled with xsi:type. The
        // receiver then sees the subclass name, not just the element name.
        return new JAXBElement<SendPostObjectRequestType>(_SendPostObjectRequest_QNAME, SendPostObjectRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SendListAccountsRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "archserver.xsd.dataflux.com", name = "SendListAccountsRequest")
    public JAXBElement<SendListAccountsRequestType> createSendListAccountsRequest(SendListAccountsRequestType value) {
        // No validation happens in this method. Missing required content in the value surfaces
        // only when the marshaller or the receiver checks it.
        return new JAXBElement<SendListAccountsRequestType>(_SendListAccountsRequest_QNAME, SendListAccountsRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SendArchSvcVariablesRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "archserver.xsd.dataflux.com", name = "SendArchSvcVariablesRequest")
    public JAXBElement<SendArchSvcVariablesRequestType> createSendArchSvcVariablesRequest(SendArchSvcVariablesRequestType value) {
        // The element name ends in Request while the type ends in RequestType. Both suffixes are
        // kept, as in every generated pair here.
        return new JAXBElement<SendArchSvcVariablesRequestType>(_SendArchSvcVariablesRequest_QNAME, SendArchSvcVariablesRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SendJobStatus2RequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "archserver.xsd.dataflux.com", name = "SendJobStatus2Request")
    public JAXBElement<SendJobStatus2RequestType> createSendJobStatus2Request(SendJobStatus2RequestType value) {
        return new JAXBElement<SendJobStatus2RequestType>(_SendJobStatus2Request_QNAME, SendJobStatus2RequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetExecutingJobInfoResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "archserver.xsd.dataflux.com", name = "GetExecutingJobInfoResponse")
    public JAXBElement<GetExecutingJobInfoResponseType> createGetExecutingJobInfoResponse(GetExecutingJobInfoResponseType value) {
        // As elsewhere, an unmarshalled document with this root yields this exact declared type in
        // the wrapper.
        return new JAXBElement<GetExecutingJobInfoResponseType>(_GetExecutingJobInfoResponse_QNAME, GetExecutingJobInfoResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SendDeleteAccountRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "archserver.xsd.dataflux.com", name = "SendDeleteAccountRequest")
    public JAXBElement<SendDeleteAccountRequestType> createSendDeleteAccountRequest(SendDeleteAccountRequestType value) {
        // Deleting an account is one element with one type. The wrapper adds only the element name
        // around the value.
        return new JAXBElement<SendDeleteAccountRequestType>(_SendDeleteAccountRequest_QNAME, SendDeleteAccountRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetLoadedObjectListResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "archserver.xsd.dataflux.com", name = "GetLoadedObjectListResponse")
    public JAXBElement<GetLoadedObjectListResponseType> createGetLoadedObjectListResponse(GetLoadedObjectListResponseType value) {
        // Loaded object list answer. Its request is one of the two ObjectType elements above, so
        // only this response has its own type.
        return new JAXBElement<GetLoadedObjectListResponseType>(_GetLoadedObjectListResponse_QNAME, GetLoadedObjectListResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetGenerateWsdlResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "archserver.xsd.dataflux.com", name = "GetGenerateWsdlResponse")
    public JAXBElement<GetGenerateWsdlResponseType> createGetGenerateWsdlResponse(GetGenerateWsdlResponseType value) {
        // Response element for WSDL generation, wrapped under the shared namespace like every
        // other global element.
        return new JAXBElement<GetGenerateWsdlResponseType>(_GetGenerateWsdlResponse_QNAME, GetGenerateWsdlResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetRunArchitectJobResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "archserver.xsd.dataflux.com", name = "GetRunArchitectJobResponse")
    public JAXBElement<GetRunArchitectJobResponseType> createGetRunArchitectJobResponse(GetRunArchitectJobResponseType value) {
        // Distinct from GetRunProfileJobResponse. Each run operation has its own response element
        // and type.
        return new JAXBElement<GetRunArchitectJobResponseType>(_GetRunArchitectJobResponse_QNAME, GetRunArchitectJobResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetMaxNumJobsResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "archserver.xsd.dataflux.com", name = "GetMaxNumJobsResponse")
    public JAXBElement<GetMaxNumJobsResponseType> createGetMaxNumJobsResponse(GetMaxNumJobsResponseType value) {
        // The wrapper holds whatever value it is given. A null value makes the element nil.
        return new JAXBElement<GetMaxNumJobsResponseType>(_GetMaxNumJobsResponse_QNAME, GetMaxNumJobsResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetDeleteObjectResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "archserver.xsd.dataflux.com", name = "GetDeleteObjectResponse")
    public JAXBElement<GetDeleteObjectResponseType> createGetDeleteObjectResponse(GetDeleteObjectResponseType value) {
        // Uses the QName constant, so the name in the written output always equals the
        // annotation's name while the two strings stay in step.
        return new JAXBElement<GetDeleteObjectResponseType>(_GetDeleteObjectResponse_QNAME, GetDeleteObjectResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SendDeleteJobLogRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "archserver.xsd.dataflux.com", name = "SendDeleteJobLogRequest")
    public JAXBElement<SendDeleteJobLogRequestType> createSendDeleteJobLogRequest(SendDeleteJobLogRequestType value) {
        // Request to delete a job log. Its response element is GetDeleteJobLogResponse, wrapped by
        // its own method.
        return new JAXBElement<SendDeleteJobLogRequestType>(_SendDeleteJobLogRequest_QNAME, SendDeleteJobLogRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "archserver.xsd.dataflux.com", name = "UnloadProcessesRequest")
    public JAXBElement<String> createUnloadProcessesRequest(String value) {
        // A String-typed request like SendRepositoryListRequest. It has no structure to validate
        // on this side, so any text passed in is sent as given.
        return new JAXBElement<String>(_UnloadProcessesRequest_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetArchitectServiceUnloadResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "archserver.xsd.dataflux.com", name = "GetArchitectServiceUnloadResponse")
    public JAXBElement<GetArchitectServiceUnloadResponseType> createGetArchitectServiceUnloadResponse(GetArchitectServiceUnloadResponseType value) {
        // Unload response with its own type. Its request, SendArchitectServiceUnloadRequest, is
        // wrapped separately.
        return new JAXBElement<GetArchitectServiceUnloadResponseType>(_GetArchitectServiceUnloadResponse_QNAME, GetArchitectServiceUnloadResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetJobNodesStatusResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "archserver.xsd.dataflux.com", name = "GetJobNodesStatusResponse")
    public JAXBElement<GetJobNodesStatusResponseType> createGetJobNodesStatusResponse(GetJobNodesStatusResponseType value) {
        // The node status response type is separate from the job status types, so it needs its own
        // wrapper.
        return new JAXBElement<GetJobNodesStatusResponseType>(_GetJobNodesStatusResponse_QNAME, GetJobNodesStatusResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SendJobLogRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "archserver.xsd.dataflux.com", name = "SendJobLogRequest")
    public JAXBElement<SendJobLogRequestType> createSendJobLogRequest(SendJobLogRequestType value) {
        // The job log request is wrapped like any other typed element. The element name alone
        // identifies the operation.
        return new JAXBElement<SendJobLogRequestType>(_SendJobLogRequest_QNAME, SendJobLogRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetArchitectServiceResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "archserver.xsd.dataflux.com", name = "GetArchitectServiceResponse")
    public JAXBElement<GetArchitectServiceResponseType> createGetArchitectServiceResponse(GetArchitectServiceResponseType value) {
        // Answer element for the architect service request, typed by
        // GetArchitectServiceResponseType.
        return new JAXBElement<GetArchitectServiceResponseType>(_GetArchitectServiceResponse_QNAME, GetArchitectServiceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetJobStatus2ResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "archserver.xsd.dataflux.com", name = "GetJobStatus2Response")
    public JAXBElement<GetJobStatus2ResponseType> createGetJobStatus2Response(GetJobStatus2ResponseType value) {
        // The "2" variant is a separate element. Its value type is not interchangeable with
        // GetJobStatusResponseType.
        return new JAXBElement<GetJobStatus2ResponseType>(_GetJobStatus2Response_QNAME, GetJobStatus2ResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SendArchitectServicePreloadRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "archserver.xsd.dataflux.com", name = "SendArchitectServicePreloadRequest")
    public JAXBElement<SendArchitectServicePreloadRequestType> createSendArchitectServicePreloadRequest(SendArchitectServicePreloadRequestType value) {
        // Preload request wrapper. Like every wrapper, it takes the value reference as given.
        return new JAXBElement<SendArchitectServicePreloadRequestType>(_SendArchitectServicePreloadRequest_QNAME, SendArchitectServicePreloadRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SendGetACLRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "archserver.xsd.dataflux.com", name = "SendGetACLRequest")
    public JAXBElement<SendGetACLRequestType> createSendGetACLRequest(SendGetACLRequestType value) {
        // Request side of the ACL read. An empty SendGetACLRequestType is sent as an element with
        // no child content.
        return new JAXBElement<SendGetACLRequestType>(_SendGetACLRequest_QNAME, SendGetACLRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SendMaxNumJobsRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "archserver.xsd.dataflux.com", name = "SendMaxNumJobsRequest")
    public JAXBElement<SendMaxNumJobsRequestType> createSendMaxNumJobsRequest(SendMaxNumJobsRequestType value) {
        // Wrapping adds no default. Whatever SendMaxNumJobsRequestType holds is what gets
        // marshalled.
        return new JAXBElement<SendMaxNumJobsRequestType>(_SendMaxNumJobsRequest_QNAME, SendMaxNumJobsRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SendExecutingJobInfoRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "archserver.xsd.dataflux.com", name = "SendExecutingJobInfoRequest")
    public JAXBElement<SendExecutingJobInfoRequestType> createSendExecutingJobInfoRequest(SendExecutingJobInfoRequestType value) {
        // Request for executing job information, wrapped under its own QName constant.
        return new JAXBElement<SendExecutingJobInfoRequestType>(_SendExecutingJobInfoRequest_QNAME, SendExecutingJobInfoRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetArchitectServicePreloadResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "archserver.xsd.dataflux.com", name = "GetArchitectServicePreloadResponse")
    public JAXBElement<GetArchitectServicePreloadResponseType> createGetArchitectServicePreloadResponse(GetArchitectServicePreloadResponseType value) {
        // Preload response. It is the counterpart of SendArchitectServicePreloadRequest under the
        // same namespace.
        return new JAXBElement<GetArchitectServicePreloadResponseType>(_GetArchitectServicePreloadResponse_QNAME, GetArchitectServicePreloadResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetDeleteAccountResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "archserver.xsd.dataflux.com", name = "GetDeleteAccountResponse")
    public JAXBElement<GetDeleteAccountResponseType> createGetDeleteAccountResponse(GetDeleteAccountResponseType value) {
        // Response to account deletion. A null value gives a nil element rather than an empty one.
        return new JAXBElement<GetDeleteAccountResponseType>(_GetDeleteAccountResponse_QNAME, GetDeleteAccountResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SendRunArchitectJobRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "archserver.xsd.dataflux.com", name = "SendRunArchitectJobRequest")
    public JAXBElement<SendRunArchitectJobRequestType> createSendRunArchitectJobRequest(SendRunArchitectJobRequestType value) {
        // Run request for an architect job. SendRunProfileJobRequest is a different element and
        // type.
        return new JAXBElement<SendRunArchitectJobRequestType>(_SendRunArchitectJobRequest_QNAME, SendRunArchitectJobRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetWorkFlowJobParamsResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "archserver.xsd.dataflux.com", name = "GetWorkFlowJobParamsResponse")
    public JAXBElement<GetWorkFlowJobParamsResponseType> createGetWorkFlowJobParamsResponse(GetWorkFlowJobParamsResponseType value) {
        // Workflow job parameters response, typed by GetWorkFlowJobParamsResponseType.
        return new JAXBElement<GetWorkFlowJobParamsResponseType>(_GetWorkFlowJobParamsResponse_QNAME, GetWorkFlowJobParamsResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SendSetACLRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "archserver.xsd.dataflux.com", name = "SendSetACLRequest")
    public JAXBElement<SendSetACLRequestType> createSendSetACLRequest(SendSetACLRequestType value) {
        // ACL write request. SendSetPermissionsRequest is a separate element with its own type.
        return new JAXBElement<SendSetACLRequestType>(_SendSetACLRequest_QNAME, SendSetACLRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SendSetPermissionsRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "archserver.xsd.dataflux.com", name = "SendSetPermissionsRequest")
    public JAXBElement<SendSetPermissionsRequestType> createSendSetPermissionsRequest(SendSetPermissionsRequestType value) {
        // Permissions request wrapper, distinct from the ACL elements.
        return new JAXBElement<SendSetPermissionsRequestType>(_SendSetPermissionsRequest_QNAME, SendSetPermissionsRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SendJobNodesStatusRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "archserver.xsd.dataflux.com", name = "SendJobNodesStatusRequest")
    public JAXBElement<SendJobNodesStatusRequestType> createSendJobNodesStatusRequest(SendJobNodesStatusRequestType value) {
        // Node status request. Its answer is wrapped by createGetJobNodesStatusResponse.
        return new JAXBElement<SendJobNodesStatusRequestType>(_SendJobNodesStatusRequest_QNAME, SendJobNodesStatusRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SendRunProfileJobRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "archserver.xsd.dataflux.com", name = "SendRunProfileJobRequest")
    public JAXBElement<SendRunProfileJobRequestType> createSendRunProfileJobRequest(SendRunProfileJobRequestType value) {
        // Profile job run request. Its declared type must stay SendRunProfileJobRequestType to
        // match the generic argument.
        return new JAXBElement<SendRunProfileJobRequestType>(_SendRunProfileJobRequest_QNAME, SendRunProfileJobRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetSetPermissionsResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "archserver.xsd.dataflux.com", name = "GetSetPermissionsResponse")
    public JAXBElement<GetSetPermissionsResponseType> createGetSetPermissionsResponse(GetSetPermissionsResponseType value) {
        // Permissions response. As with all responses, callers get the typed value through
        // getValue().
        return new JAXBElement<GetSetPermissionsResponseType>(_GetSetPermissionsResponse_QNAME, GetSetPermissionsResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "archserver.xsd.dataflux.com", name = "UnloadProcessesResponse")
    public JAXBElement<String> createUnloadProcessesResponse(String value) {
        // A response carried as bare text. Unmarshalling yields a JAXBElement<String> rather than
        // a generated response class, so callers read getValue() directly.
        return new JAXBElement<String>(_UnloadProcessesResponse_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetWorkFlowServiceResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "archserver.xsd.dataflux.com", name = "GetWorkFlowServiceResponse")
    public JAXBElement<GetWorkFlowServiceResponseType> createGetWorkFlowServiceResponse(GetWorkFlowServiceResponseType value) {
        // Workflow service response, distinct from GetWorkFlowJobParamsResponse.
        return new JAXBElement<GetWorkFlowServiceResponseType>(_GetWorkFlowServiceResponse_QNAME, GetWorkFlowServiceResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetRunProfileJobResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "archserver.xsd.dataflux.com", name = "GetRunProfileJobResponse")
    public JAXBElement<GetRunProfileJobResponseType> createGetRunProfileJobResponse(GetRunProfileJobResponseType value) {
        // Profile job run response under its own QName.
        return new JAXBElement<GetRunProfileJobResponseType>(_GetRunProfileJobResponse_QNAME, GetRunProfileJobResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetSetACLResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "archserver.xsd.dataflux.com", name = "GetSetACLResponse")
    public JAXBElement<GetSetACLResponseType> createGetSetACLResponse(GetSetACLResponseType value) {
        // ACL write response, the counterpart of SendSetACLRequest.
        return new JAXBElement<GetSetACLResponseType>(_GetSetACLResponse_QNAME, GetSetACLResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SendTerminateJobRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "archserver.xsd.dataflux.com", name = "SendTerminateJobRequest")
    public JAXBElement<SendTerminateJobRequestType> createSendTerminateJobRequest(SendTerminateJobRequestType value) {
        // Terminate request. The element name alone tells the receiver which operation is meant.
        return new JAXBElement<SendTerminateJobRequestType>(_SendTerminateJobRequest_QNAME, SendTerminateJobRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetTerminateJobResponseType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "archserver.xsd.dataflux.com", name = "GetTerminateJobResponse")
    public JAXBElement<GetTerminateJobResponseType> createGetTerminateJobResponse(GetTerminateJobResponseType value) {
        // Terminate response, typed by GetTerminateJobResponseType. A null value marshals as nil.
        return new JAXBElement<GetTerminateJobResponseType>(_GetTerminateJobResponse_QNAME, GetTerminateJobResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "archserver.xsd.dataflux.com", name = "GetServerVersionRequest")
    public JAXBElement<String> createGetServerVersionRequest(String value) {
        // This is a request element despite the Get prefix used by the response names. It is the
        // only "...Request" name here with that prefix. It is String-typed like the other
        // text-only elements.
        return new JAXBElement<String>(_GetServerVersionRequest_QNAME, String.class, null, value);
    }

}
