package com.ralnoro.svcs.workspace.client.types;

import com.ralnoro.svcs.workspace.client.xmlschema.Adapter1;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.math.BigInteger;
import java.util.Calendar;

import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the com.ralnoro.svcs.workspace.client.types
 * package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	private final static QName _FormatCharacterValuesResponse_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"FormatCharacterValuesResponse");
	private final static QName _ListFilesInParentPath_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"ListFilesInParentPath");
	private final static QName _OpenDataset_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"OpenDataset");
	private final static QName _GetLibrefWorkspaceEventsResponse_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"GetLibrefWorkspaceEventsResponse");
	private final static QName _FlushList_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"FlushList");
	private final static QName _UpdateResult_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"UpdateResult");
	private final static QName _ListMembers_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"ListMembers");
	private final static QName _ConnectionException_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"ConnectionException");
	private final static QName _LanguageServiceInfo_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"LanguageServiceInfo");
	private final static QName _IllegalArgumentException_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"IllegalArgumentException");
	private final static QName _LibrefServiceInfo_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"LibrefServiceInfo");
	private final static QName _LibrefName_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"LibrefName");
	private final static QName _FormatDateTimeValues_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"FormatDateTimeValues");
	private final static QName _FileServiceInfo_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"FileServiceInfo");
	private final static QName _SubmitCompleteLanguageEvent_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"SubmitCompleteLanguageEvent");
	private final static QName _SetSuspendOnError_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"SetSuspendOnError");
	private final static QName _FlushLogPerStep_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"FlushLogPerStep");
	private final static QName _FormatServiceInfo_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"FormatServiceInfo");
	private final static QName _RecordCount_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"RecordCount");
	private final static QName _LanguageLogEvent_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"LanguageLogEvent");
	private final static QName _SecondsUntilTimeout_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"SecondsUntilTimeout");
	private final static QName _DataMemberEvent_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"DataMemberEvent");
	private final static QName _SourceLine_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"SourceLine");
	private final static QName _FieldInclusionMask_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"FieldInclusionMask");
	private final static QName _GeneralServiceException_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"GeneralServiceException");
	private final static QName _GetSuspendOnErrorResponse_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"GetSuspendOnErrorResponse");
	private final static QName _ServiceID_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"ServiceID");
	private final static QName _Submit_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", "Submit");
	private final static QName _FlushLogLines_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"FlushLogLines");
	private final static QName _DatasetServiceInfo_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"DatasetServiceInfo");
	private final static QName _GetOption_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"GetOption");
	private final static QName _AssignLibref_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"AssignLibref");
	private final static QName _FlushLogLinesResponse_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"FlushLogLinesResponse");
	private final static QName _GetLanguageEventsResponse_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"GetLanguageEventsResponse");
	private final static QName _SetOption_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"SetOption");
	private final static QName _FlushListLinesResponse_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"FlushListLinesResponse");
	private final static QName _DataEvent_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"DataEvent");
	private final static QName _LibrefWorkspaceEvent_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"LibrefWorkspaceEvent");
	private final static QName _IllegalStateException_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"IllegalStateException");
	private final static QName _DataServiceInfo_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"DataServiceInfo");
	private final static QName _ListFilesInRoot_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"ListFilesInRoot");
	private final static QName _FormatNumericValues_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"FormatNumericValues");
	private final static QName _Async_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", "Async");
	private final static QName _GetOptionResponse_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"GetOptionResponse");
	private final static QName _LevelInfoResponse_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"LevelInfoResponse");
	private final static QName _SubmitLines_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"SubmitLines");
	private final static QName _FormatNumericValuesResponse_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"FormatNumericValuesResponse");
	private final static QName _CreateDataset_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"CreateDataset");
	private final static QName _DeassignLibref_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"DeassignLibref");
	private final static QName _DataServiceEventsProfile_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"DataServiceEventsProfile");
	private final static QName _SetLineSeparator_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"SetLineSeparator");
	private final static QName _LevelInfo_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"LevelInfo");
	private final static QName _StreamEncoding_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"StreamEncoding");
	private final static QName _CallerEncoding_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"CallerEncoding");
	private final static QName _ListFilesInPath_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"ListFilesInPath");
	private final static QName _WorkspaceServiceInfo_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"WorkspaceServiceInfo");
	private final static QName _UtilitiesServiceInfo_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"UtilitiesServiceInfo");
	private final static QName _GetLineSeparatorResponse_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"GetLineSeparatorResponse");
	private final static QName _LanguageServiceEventsProfile_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"LanguageServiceEventsProfile");
	private final static QName _ListeningForEvents_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"ListeningForEvents");
	private final static QName _ProcLanguageEvent_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"ProcLanguageEvent");
	private final static QName _GetDataServiceEventsResponse_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"GetDataServiceEventsResponse");
	private final static QName _FlushListLines_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"FlushListLines");
	private final static QName _WorkspaceFactoryServiceInfo_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"WorkspaceFactoryServiceInfo");
	private final static QName _ListFilesInUserRoot_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"ListFilesInUserRoot");
	/**
	 * This local part starts with a lowercase letter, unlike every other name in this class. XML
	 * names are case-sensitive, so it must stay character for character equal to the name in the
	 * annotation on createGetFilerefNameResponse. Changing only one of the two makes the element
	 * this factory writes differ from the one it reads.
	 */
	private final static QName _GetFilerefNameResponse_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"getFilerefNameResponse");
	private final static QName _OptionError_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"OptionError");
	private final static QName _FilerefServiceInfo_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"FilerefServiceInfo");
	private final static QName _LanguageEvent_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"LanguageEvent");
	private final static QName _ExecuteSQL_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"ExecuteSQL");
	private final static QName _ReconnectURI_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"ReconnectURI");
	private final static QName _GetHostServerTimeResponse_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"GetHostServerTimeResponse");
	private final static QName _FormatDateTimeValuesResponse_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"FormatDateTimeValuesResponse");
	private final static QName _DataConnectionServiceInfo_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"DataConnectionServiceInfo");
	private final static QName _NewWorkspaceByLogicalName_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"NewWorkspaceByLogicalName");
	private final static QName _GetHostDNSNameResponse_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"GetHostDNSNameResponse");
	private final static QName _FlushLog_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"FlushLog");
	/**
	 * This constant is used only by createUpdatableStatementOptions.
	 */
	private final static QName _UpdatableStatementOptions_QNAME = new QName(
			"http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice",
			"UpdatableStatementOptions");
	
	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package: com.ralnoro.svcs.workspace.client.types
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link ArrayOfIFTypesType }
	 * 
	 */
	public ArrayOfIFTypesType createArrayOfIFTypesType() {
		// Every plain create method returns a new object on each call. The factory has no instance
		// fields, so one ObjectFactory can be shared by any number of threads.
		return new ArrayOfIFTypesType();
	}

	/**
	 * Create an instance of {@link ListFilesResponse }
	 * 
	 */
	public ListFilesResponse createListFilesResponse() {
		return new ListFilesResponse();
	}

	/**
	 * Create an instance of {@link ArrayOfODSFileWorkspaceEvents }
	 * 
	 */
	public ArrayOfODSFileWorkspaceEvents createArrayOfODSFileWorkspaceEvents() {
		return new ArrayOfODSFileWorkspaceEvents();
	}

	/**
	 * Create an instance of {@link ArrayOfFormatInfoType }
	 * 
	 */
	public ArrayOfFormatInfoType createArrayOfFormatInfoType() {
		return new ArrayOfFormatInfoType();
	}

	/**
	 * Create an instance of {@link ProcLanguageWorkspaceEvent }
	 * 
	 */
	public ProcLanguageWorkspaceEvent createProcLanguageWorkspaceEvent() {
		return new ProcLanguageWorkspaceEvent();
	}

	/**
	 * Create an instance of {@link HardwareInfoType }
	 * 
	 */
	public HardwareInfoType createHardwareInfoType() {
		return new HardwareInfoType();
	}

	/**
	 * Create an instance of {@link GetOptionsResponse }
	 * 
	 */
	public GetOptionsResponse createGetOptionsResponse() {
		return new GetOptionsResponse();
	}

	/**
	 * Create an instance of {@link FlushLogResponse }
	 * 
	 */
	public FlushLogResponse createFlushLogResponse() {
		return new FlushLogResponse();
	}

	/**
	 * Create an instance of {@link GetHostInfoResponse }
	 * 
	 */
	public GetHostInfoResponse createGetHostInfoResponse() {
		return new GetHostInfoResponse();
	}

	/**
	 * Create an instance of {@link DatasetList }
	 * 
	 */
	public DatasetList createDatasetList() {
		return new DatasetList();
	}

	/**
	 * Create an instance of {@link RowOfSASDatesType.Cells }
	 * 
	 */
	public RowOfSASDatesType.Cells createRowOfSASDatesTypeCells() {
		// Cells is created without an enclosing RowOfSASDatesType instance, so it must remain a
		// static nested class. As an inner class, this line would not compile.
		return new RowOfSASDatesType.Cells();
	}

	/**
	 * Create an instance of {@link RenameFile }
	 * 
	 */
	public RenameFile createRenameFile() {
		return new RenameFile();
	}

	/**
	 * Create an instance of {@link ArrayOfDataServiceEventsType }
	 * 
	 */
	public ArrayOfDataServiceEventsType createArrayOfDataServiceEventsType() {
		return new ArrayOfDataServiceEventsType();
	}

	/**
	 * Create an instance of {@link HierarchyODSWorkspaceEvent }
	 * 
	 */
	public HierarchyODSWorkspaceEvent createHierarchyODSWorkspaceEvent() {
		return new HierarchyODSWorkspaceEvent();
	}

	/**
	 * Create an instance of {@link RenameMember }
	 * 
	 */
	public RenameMember createRenameMember() {
		return new RenameMember();
	}

	/**
	 * Create an instance of {@link OpenDatasetType }
	 * 
	 */
	public OpenDatasetType createOpenDatasetType() {
		return new OpenDatasetType();
	}

	/**
	 * Create an instance of {@link DataWorkspaceEvent }
	 * 
	 */
	public DataWorkspaceEvent createDataWorkspaceEvent() {
		return new DataWorkspaceEvent();
	}

	/**
	 * Create an instance of {@link DeleteFile }
	 * 
	 */
	public DeleteFile createDeleteFile() {
		return new DeleteFile();
	}

	/**
	 * Create an instance of {@link OutputODSWorkspaceEvent }
	 * 
	 */
	public OutputODSWorkspaceEvent createOutputODSWorkspaceEvent() {
		return new OutputODSWorkspaceEvent();
	}

	/**
	 * Create an instance of {@link GetFormatsResponse }
	 * 
	 */
	public GetFormatsResponse createGetFormatsResponse() {
		return new GetFormatsResponse();
	}

	/**
	 * Create an instance of {@link CreateDataConnection }
	 * 
	 */
	public CreateDataConnection createCreateDataConnection() {
		return new CreateDataConnection();
	}

	/**
	 * Create an instance of {@link YearCutoffType }
	 * 
	 */
	public YearCutoffType createYearCutoffType() {
		return new YearCutoffType();
	}

	/**
	 * Create an instance of {@link LevelInfoType }
	 * 
	 */
	public LevelInfoType createLevelInfoType() {
		return new LevelInfoType();
	}

	/**
	 * Create an instance of {@link InformatNumericValues }
	 * 
	 */
	public InformatNumericValues createInformatNumericValues() {
		return new InformatNumericValues();
	}

	/**
	 * Create an instance of {@link DataMemberWorkspaceEvent }
	 * 
	 */
	public DataMemberWorkspaceEvent createDataMemberWorkspaceEvent() {
		return new DataMemberWorkspaceEvent();
	}

	/**
	 * Create an instance of {@link LevelInfoResponseType }
	 * 
	 */
	public LevelInfoResponseType createLevelInfoResponseType() {
		return new LevelInfoResponseType();
	}

	/**
	 * Create an instance of {@link FileServiceInfo }
	 * 
	 */
	public FileServiceInfo createFileServiceInfo() {
		// This returns a bare bean. The one-argument createFileServiceInfo below attaches the
		// FileServiceInfo element name when the bean must be written as that element. The other
		// *ServiceInfo classes follow the same pairing.
		return new FileServiceInfo();
	}

	/**
	 * Create an instance of {@link LanguageLogWorkspaceEvent }
	 * 
	 */
	public LanguageLogWorkspaceEvent createLanguageLogWorkspaceEvent() {
		return new LanguageLogWorkspaceEvent();
	}

	/**
	 * Create an instance of {@link FullNameResponse }
	 * 
	 */
	public FullNameResponse createFullNameResponse() {
		return new FullNameResponse();
	}

	/**
	 * Create an instance of {@link FormatInfoType }
	 * 
	 */
	public FormatInfoType createFormatInfoType() {
		return new FormatInfoType();
	}

	/**
	 * Create an instance of {@link GetOptions }
	 * 
	 */
	public GetOptions createGetOptions() {
		return new GetOptions();
	}

	/**
	 * Create an instance of {@link UtilitiesServiceInfo }
	 * 
	 */
	public UtilitiesServiceInfo createUtilitiesServiceInfo() {
		return new UtilitiesServiceInfo();
	}

	/**
	 * Create an instance of {@link ListMembersOutputControlType }
	 * 
	 */
	public ListMembersOutputControlType createListMembersOutputControlType() {
		return new ListMembersOutputControlType();
	}

	/**
	 * Create an instance of {@link ArrayOfTypeCatsType }
	 * 
	 */
	public ArrayOfTypeCatsType createArrayOfTypeCatsType() {
		return new ArrayOfTypeCatsType();
	}

	/**
	 * Create an instance of {@link InformatDateTimeValues }
	 * 
	 */
	public InformatDateTimeValues createInformatDateTimeValues() {
		return new InformatDateTimeValues();
	}

	/**
	 * Create an instance of {@link InformatCharacterValues }
	 * 
	 */
	public InformatCharacterValues createInformatCharacterValues() {
		return new InformatCharacterValues();
	}

	/**
	 * Create an instance of {@link LanguageWorkspaceEvent }
	 * 
	 */
	public LanguageWorkspaceEvent createLanguageWorkspaceEvent() {
		return new LanguageWorkspaceEvent();
	}

	/**
	 * Create an instance of {@link DisconnectInfo }
	 * 
	 */
	public DisconnectInfo createDisconnectInfo() {
		return new DisconnectInfo();
	}

	/**
	 * Create an instance of {@link FormatCharacterValues }
	 * 
	 */
	public FormatCharacterValues createFormatCharacterValues() {
		return new FormatCharacterValues();
	}

	/**
	 * Create an instance of {@link FlushListType }
	 * 
	 */
	public FlushListType createFlushListType() {
		return new FlushListType();
	}

	/**
	 * Create an instance of {@link FlushLogType }
	 * 
	 */
	public FlushLogType createFlushLogType() {
		return new FlushLogType();
	}

	/**
	 * Create an instance of {@link TableOfDatesType }
	 * 
	 */
	public TableOfDatesType createTableOfDatesType() {
		return new TableOfDatesType();
	}

	/**
	 * Create an instance of {@link OutputElementODSFileWorkspaceEvent }
	 * 
	 */
	public OutputElementODSFileWorkspaceEvent createOutputElementODSFileWorkspaceEvent() {
		return new OutputElementODSFileWorkspaceEvent();
	}

	/**
	 * Create an instance of {@link FilerefMemberType }
	 * 
	 */
	public FilerefMemberType createFilerefMemberType() {
		return new FilerefMemberType();
	}

	/**
	 * Create an instance of {@link GetHostEnvVariableResponse }
	 * 
	 */
	public GetHostEnvVariableResponse createGetHostEnvVariableResponse() {
		return new GetHostEnvVariableResponse();
	}

	/**
	 * Create an instance of {@link HTMLODSWorkspaceEvent }
	 * 
	 */
	public HTMLODSWorkspaceEvent createHTMLODSWorkspaceEvent() {
		return new HTMLODSWorkspaceEvent();
	}

	/**
	 * Create an instance of {@link SplitName }
	 * 
	 */
	public SplitName createSplitName() {
		return new SplitName();
	}

	/**
	 * Create an instance of {@link DataConnectionServiceInfo }
	 * 
	 */
	public DataConnectionServiceInfo createDataConnectionServiceInfo() {
		return new DataConnectionServiceInfo();
	}

	/**
	 * Create an instance of {@link WorkspaceOptions }
	 * 
	 */
	public WorkspaceOptions createWorkspaceOptions() {
		return new WorkspaceOptions();
	}

	/**
	 * Create an instance of {@link LibrefWorkspaceEvent }
	 * 
	 */
	public LibrefWorkspaceEvent createLibrefWorkspaceEvent() {
		return new LibrefWorkspaceEvent();
	}

	/**
	 * Create an instance of {@link DatasetServiceInfo }
	 * 
	 */
	public DatasetServiceInfo createDatasetServiceInfo() {
		return new DatasetServiceInfo();
	}

	/**
	 * Create an instance of {@link ArrayOfFormattingMethodsType }
	 * 
	 */
	public ArrayOfFormattingMethodsType createArrayOfFormattingMethodsType() {
		return new ArrayOfFormattingMethodsType();
	}

	/**
	 * Create an instance of {@link FormatNumericValuesType }
	 * 
	 */
	public FormatNumericValuesType createFormatNumericValuesType() {
		return new FormatNumericValuesType();
	}

	/**
	 * Create an instance of {@link OptionsErrorType }
	 * 
	 */
	public OptionsErrorType createOptionsErrorType() {
		return new OptionsErrorType();
	}

	/**
	 * Create an instance of {@link ArrayOfAssignmentContextsType }
	 * 
	 */
	public ArrayOfAssignmentContextsType createArrayOfAssignmentContextsType() {
		return new ArrayOfAssignmentContextsType();
	}

	/**
	 * Create an instance of {@link FileInfo }
	 * 
	 */
	public FileInfo createFileInfo() {
		return new FileInfo();
	}

	/**
	 * Create an instance of {@link HTMLAnchorODSWorkspaceEvent }
	 * 
	 */
	public HTMLAnchorODSWorkspaceEvent createHTMLAnchorODSWorkspaceEvent() {
		return new HTMLAnchorODSWorkspaceEvent();
	}

	/**
	 * Create an instance of {@link RowOfDatesType }
	 * 
	 */
	public RowOfDatesType createRowOfDatesType() {
		return new RowOfDatesType();
	}

	/**
	 * Create an instance of {@link DataServiceInfo }
	 * 
	 */
	public DataServiceInfo createDataServiceInfo() {
		return new DataServiceInfo();
	}

	/**
	 * Create an instance of {@link FlushLinesInputType }
	 * 
	 */
	public FlushLinesInputType createFlushLinesInputType() {
		return new FlushLinesInputType();
	}

	/**
	 * Create an instance of {@link ODSEventsProfile }
	 * 
	 */
	public ODSEventsProfile createODSEventsProfile() {
		return new ODSEventsProfile();
	}

	/**
	 * Create an instance of {@link GetFormats }
	 * 
	 */
	public GetFormats createGetFormats() {
		return new GetFormats();
	}

	/**
	 * Create an instance of {@link FormatFilterType }
	 * 
	 */
	public FormatFilterType createFormatFilterType() {
		return new FormatFilterType();
	}

	/**
	 * Create an instance of {@link InformatDateTimeValuesResponse }
	 * 
	 */
	public InformatDateTimeValuesResponse createInformatDateTimeValuesResponse() {
		return new InformatDateTimeValuesResponse();
	}

	/**
	 * Create an instance of {@link LibrefServiceInfo }
	 * 
	 */
	public LibrefServiceInfo createLibrefServiceInfo() {
		return new LibrefServiceInfo();
	}

	/**
	 * Create an instance of {@link FormattedValuesType }
	 * 
	 */
	public FormattedValuesType createFormattedValuesType() {
		return new FormattedValuesType();
	}

	/**
	 * Create an instance of {@link AssignLibrefType }
	 * 
	 */
	public AssignLibrefType createAssignLibrefType() {
		return new AssignLibrefType();
	}

	/**
	 * Create an instance of {@link ListFilerefs }
	 * 
	 */
	public ListFilerefs createListFilerefs() {
		return new ListFilerefs();
	}

	/**
	 * Create an instance of {@link WorkspaceFactoryServiceInfo }
	 * 
	 */
	public WorkspaceFactoryServiceInfo createWorkspaceFactoryServiceInfo() {
		return new WorkspaceFactoryServiceInfo();
	}

	/**
	 * Create an instance of {@link ArrayOfDatesType }
	 * 
	 */
	public ArrayOfDatesType createArrayOfDatesType() {
		return new ArrayOfDatesType();
	}

	/**
	 * Create an instance of {@link ExceptionType }
	 * 
	 */
	public ExceptionType createExceptionType() {
		return new ExceptionType();
	}

	/**
	 * Create an instance of {@link ArrayOfDateTimeTypesType }
	 * 
	 */
	public ArrayOfDateTimeTypesType createArrayOfDateTimeTypesType() {
		return new ArrayOfDateTimeTypesType();
	}

	/**
	 * Create an instance of {@link OptionType }
	 * 
	 */
	public OptionType createOptionType() {
		return new OptionType();
	}

	/**
	 * Create an instance of {@link SearchPathType }
	 * 
	 */
	public SearchPathType createSearchPathType() {
		return new SearchPathType();
	}

	/**
	 * Create an instance of {@link FileOutputControlType }
	 * 
	 */
	public FileOutputControlType createFileOutputControlType() {
		return new FileOutputControlType();
	}

	/**
	 * Create an instance of {@link FullName }
	 * 
	 */
	public FullName createFullName() {
		return new FullName();
	}

	/**
	 * Create an instance of {@link SetAsync }
	 * 
	 */
	public SetAsync createSetAsync() {
		return new SetAsync();
	}

	/**
	 * Create an instance of {@link ListMembersResponse }
	 * 
	 */
	public ListMembersResponse createListMembersResponse() {
		return new ListMembersResponse();
	}

	/**
	 * Create an instance of {@link SubmitType }
	 * 
	 */
	public SubmitType createSubmitType() {
		return new SubmitType();
	}

	/**
	 * Create an instance of {@link TableOfLongsType }
	 * 
	 */
	public TableOfLongsType createTableOfLongsType() {
		return new TableOfLongsType();
	}

	/**
	 * Create an instance of {@link RowOfNumericsType }
	 * 
	 */
	public RowOfNumericsType createRowOfNumericsType() {
		return new RowOfNumericsType();
	}

	/**
	 * Create an instance of {@link MakeDirectoryResponse }
	 * 
	 */
	public MakeDirectoryResponse createMakeDirectoryResponse() {
		return new MakeDirectoryResponse();
	}

	/**
	 * Create an instance of {@link FormatLoadParmsType }
	 * 
	 */
	public FormatLoadParmsType createFormatLoadParmsType() {
		return new FormatLoadParmsType();
	}

	/**
	 * Create an instance of {@link TableOfNumericsType }
	 * 
	 */
	public TableOfNumericsType createTableOfNumericsType() {
		return new TableOfNumericsType();
	}

	/**
	 * Create an instance of {@link AssignMember }
	 * 
	 */
	public AssignMember createAssignMember() {
		return new AssignMember();
	}

	/**
	 * Create an instance of {@link DirectoryEndODSFileWorkspaceEvent }
	 * 
	 */
	public DirectoryEndODSFileWorkspaceEvent createDirectoryEndODSFileWorkspaceEvent() {
		return new DirectoryEndODSFileWorkspaceEvent();
	}

	/**
	 * Create an instance of {@link SubmitLinesType }
	 * 
	 */
	public SubmitLinesType createSubmitLinesType() {
		return new SubmitLinesType();
	}

	/**
	 * Create an instance of {@link FileInfo.Properties }
	 * 
	 */
	public FileInfo.Properties createFileInfoProperties() {
		// Properties is built without a FileInfo instance, so it must stay a static nested class
		// of FileInfo.
		return new FileInfo.Properties();
	}

	/**
	 * Create an instance of {@link LoadFormats.FormatParms }
	 * 
	 */
	public LoadFormats.FormatParms createLoadFormatsFormatParms() {
		// FormatParms is created with no enclosing LoadFormats, so it must remain static nested.
		return new LoadFormats.FormatParms();
	}

	/**
	 * Create an instance of {@link RowOfIntsType }
	 * 
	 */
	public RowOfIntsType createRowOfIntsType() {
		return new RowOfIntsType();
	}

	/**
	 * Create an instance of {@link DeleteMember }
	 * 
	 */
	public DeleteMember createDeleteMember() {
		return new DeleteMember();
	}

	/**
	 * Create an instance of {@link AssignMemberResponse }
	 * 
	 */
	public AssignMemberResponse createAssignMemberResponse() {
		return new AssignMemberResponse();
	}

	/**
	 * Create an instance of {@link TableOfIntsType }
	 * 
	 */
	public TableOfIntsType createTableOfIntsType() {
		return new TableOfIntsType();
	}

	/**
	 * Create an instance of {@link FlushListResponse }
	 * 
	 */
	public FlushListResponse createFlushListResponse() {
		return new FlushListResponse();
	}

	/**
	 * Create an instance of {@link SetOptions }
	 * 
	 */
	public SetOptions createSetOptions() {
		return new SetOptions();
	}

	/**
	 * Create an instance of {@link LanguageServiceInfo }
	 * 
	 */
	public LanguageServiceInfo createLanguageServiceInfo() {
		return new LanguageServiceInfo();
	}

	/**
	 * Create an instance of {@link LinesResponseType }
	 * 
	 */
	public LinesResponseType createLinesResponseType() {
		return new LinesResponseType();
	}

	/**
	 * Create an instance of {@link NameValuePair }
	 * 
	 */
	public NameValuePair createNameValuePair() {
		return new NameValuePair();
	}

	/**
	 * Create an instance of {@link RowOfMissingsType }
	 * 
	 */
	public RowOfMissingsType createRowOfMissingsType() {
		return new RowOfMissingsType();
	}

	/**
	 * Create an instance of {@link RowOfSASDatesType }
	 * 
	 */
	public RowOfSASDatesType createRowOfSASDatesType() {
		return new RowOfSASDatesType();
	}

	/**
	 * Create an instance of {@link TableOfStringsType }
	 * 
	 */
	public TableOfStringsType createTableOfStringsType() {
		return new TableOfStringsType();
	}

	/**
	 * Create an instance of {@link WorkspaceServiceInfo }
	 * 
	 */
	public WorkspaceServiceInfo createWorkspaceServiceInfo() {
		return new WorkspaceServiceInfo();
	}

	/**
	 * Create an instance of {@link ArrayOfBooleansType }
	 * 
	 */
	public ArrayOfBooleansType createArrayOfBooleansType() {
		return new ArrayOfBooleansType();
	}

	/**
	 * Create an instance of {@link ArrayOfBaseTypesType }
	 * 
	 */
	public ArrayOfBaseTypesType createArrayOfBaseTypesType() {
		return new ArrayOfBaseTypesType();
	}

	/**
	 * Create an instance of {@link GetHostEnvVariable }
	 * 
	 */
	public GetHostEnvVariable createGetHostEnvVariable() {
		return new GetHostEnvVariable();
	}

	/**
	 * Create an instance of {@link GetAsyncResponse }
	 * 
	 */
	public GetAsyncResponse createGetAsyncResponse() {
		return new GetAsyncResponse();
	}

	/**
	 * Create an instance of {@link ArrayOfImplTypesType }
	 * 
	 */
	public ArrayOfImplTypesType createArrayOfImplTypesType() {
		return new ArrayOfImplTypesType();
	}

	/**
	 * Create an instance of {@link LanguageServiceEventsProfileType }
	 * 
	 */
	public LanguageServiceEventsProfileType createLanguageServiceEventsProfileType() {
		return new LanguageServiceEventsProfileType();
	}

	/**
	 * Create an instance of {@link AssignFileref }
	 * 
	 */
	public AssignFileref createAssignFileref() {
		return new AssignFileref();
	}

	/**
	 * Create an instance of {@link DatasetColumnType }
	 * 
	 */
	public DatasetColumnType createDatasetColumnType() {
		return new DatasetColumnType();
	}

	/**
	 * Create an instance of {@link ArrayOfStringsType }
	 * 
	 */
	public ArrayOfStringsType createArrayOfStringsType() {
		return new ArrayOfStringsType();
	}

	/**
	 * Create an instance of {@link InformatCharacterValuesResponse }
	 * 
	 */
	public InformatCharacterValuesResponse createInformatCharacterValuesResponse() {
		return new InformatCharacterValuesResponse();
	}

	/**
	 * Create an instance of {@link ArrayOfLongsType }
	 * 
	 */
	public ArrayOfLongsType createArrayOfLongsType() {
		return new ArrayOfLongsType();
	}

	/**
	 * Create an instance of {@link DataServiceEventsProfileType }
	 * 
	 */
	public DataServiceEventsProfileType createDataServiceEventsProfileType() {
		return new DataServiceEventsProfileType();
	}

	/**
	 * Create an instance of {@link FilesInPathType }
	 * 
	 */
	public FilesInPathType createFilesInPathType() {
		return new FilesInPathType();
	}

	/**
	 * Create an instance of {@link ListFilerefsResponse }
	 * 
	 */
	public ListFilerefsResponse createListFilerefsResponse() {
		return new ListFilerefsResponse();
	}

	/**
	 * Create an instance of {@link SetOptionsException }
	 * 
	 */
	public SetOptionsException createSetOptionsException() {
		return new SetOptionsException();
	}

	/**
	 * Create an instance of {@link UseFileref }
	 * 
	 */
	public UseFileref createUseFileref() {
		return new UseFileref();
	}

	/**
	 * Create an instance of {@link MakeDirectory }
	 * 
	 */
	public MakeDirectory createMakeDirectory() {
		return new MakeDirectory();
	}

	/**
	 * Create an instance of {@link SASFile }
	 * 
	 */
	public SASFile createSASFile() {
		return new SASFile();
	}

	/**
	 * Create an instance of {@link FileInfo.Status }
	 * 
	 */
	public FileInfo.Status createFileInfoStatus() {
		// Status is built without a FileInfo instance, so it must stay a static nested class of
		// FileInfo.
		return new FileInfo.Status();
	}

	/**
	 * Create an instance of {@link UseLibref }
	 * 
	 */
	public UseLibref createUseLibref() {
		return new UseLibref();
	}

	/**
	 * Create an instance of {@link FileODSFileWorkspaceEvent }
	 * 
	 */
	public FileODSFileWorkspaceEvent createFileODSFileWorkspaceEvent() {
		return new FileODSFileWorkspaceEvent();
	}

	/**
	 * Create an instance of {@link WorkspaceEvent }
	 * 
	 */
	public WorkspaceEvent createWorkspaceEvent() {
		return new WorkspaceEvent();
	}

	/**
	 * Create an instance of {@link ArrayOfODSWorkspaceEvents }
	 * 
	 */
	public ArrayOfODSWorkspaceEvents createArrayOfODSWorkspaceEvents() {
		return new ArrayOfODSWorkspaceEvents();
	}

	/**
	 * Create an instance of {@link AnchorElementODSFileWorkspaceEvent }
	 * 
	 */
	public AnchorElementODSFileWorkspaceEvent createAnchorElementODSFileWorkspaceEvent() {
		return new AnchorElementODSFileWorkspaceEvent();
	}

	/**
	 * Create an instance of {@link DirectoryCloseODSWorkspaceEvent }
	 * 
	 */
	public DirectoryCloseODSWorkspaceEvent createDirectoryCloseODSWorkspaceEvent() {
		return new DirectoryCloseODSWorkspaceEvent();
	}

	/**
	 * Create an instance of {@link SubmitCompleteLanguageWorkspaceEvent }
	 * 
	 */
	public SubmitCompleteLanguageWorkspaceEvent createSubmitCompleteLanguageWorkspaceEvent() {
		return new SubmitCompleteLanguageWorkspaceEvent();
	}

	/**
	 * Create an instance of {@link TableOfMissingsType }
	 * 
	 */
	public TableOfMissingsType createTableOfMissingsType() {
		return new TableOfMissingsType();
	}

	/**
	 * Create an instance of {@link FormatServiceInfo }
	 * 
	 */
	public FormatServiceInfo createFormatServiceInfo() {
		return new FormatServiceInfo();
	}

	/**
	 * Create an instance of {@link DeassignLibrefType }
	 * 
	 */
	public DeassignLibrefType createDeassignLibrefType() {
		return new DeassignLibrefType();
	}

	/**
	 * Create an instance of {@link ODSFileWorkspaceEvent }
	 * 
	 */
	public ODSFileWorkspaceEvent createODSFileWorkspaceEvent() {
		return new ODSFileWorkspaceEvent();
	}

	/**
	 * Create an instance of {@link HTMLFileODSWorkspaceEvent }
	 * 
	 */
	public HTMLFileODSWorkspaceEvent createHTMLFileODSWorkspaceEvent() {
		return new HTMLFileODSWorkspaceEvent();
	}

	/**
	 * Create an instance of {@link SplitNameResponse }
	 * 
	 */
	public SplitNameResponse createSplitNameResponse() {
		return new SplitNameResponse();
	}

	/**
	 * Create an instance of {@link ListLibrefsResponse }
	 * 
	 */
	public ListLibrefsResponse createListLibrefsResponse() {
		return new ListLibrefsResponse();
	}

	/**
	 * Create an instance of {@link ServiceInfo }
	 * 
	 */
	public ServiceInfo createServiceInfo() {
		return new ServiceInfo();
	}

	/**
	 * Create an instance of {@link ArrayOfLibrefWorkspaceEventsType }
	 * 
	 */
	public ArrayOfLibrefWorkspaceEventsType createArrayOfLibrefWorkspaceEventsType() {
		return new ArrayOfLibrefWorkspaceEventsType();
	}

	/**
	 * Create an instance of {@link GetOutputVariables }
	 * 
	 */
	public GetOutputVariables createGetOutputVariables() {
		return new GetOutputVariables();
	}

	/**
	 * Create an instance of {@link CreateDatasetType }
	 * 
	 */
	public CreateDatasetType createCreateDatasetType() {
		// This builds the value for the CreateDataset element. Wrap it with createCreateDataset to
		// send it under that name.
		return new CreateDatasetType();
	}

	/**
	 * Create an instance of {@link InformatNumericValuesResponse }
	 * 
	 */
	public InformatNumericValuesResponse createInformatNumericValuesResponse() {
		return new InformatNumericValuesResponse();
	}

	/**
	 * Create an instance of {@link HierarchyCloseODSWorkspaceEvent }
	 * 
	 */
	public HierarchyCloseODSWorkspaceEvent createHierarchyCloseODSWorkspaceEvent() {
		return new HierarchyCloseODSWorkspaceEvent();
	}

	/**
	 * Create an instance of {@link ODSWorkspaceEvent }
	 * 
	 */
	public ODSWorkspaceEvent createODSWorkspaceEvent() {
		return new ODSWorkspaceEvent();
	}

	/**
	 * Create an instance of {@link UnloadFormats }
	 * 
	 */
	public UnloadFormats createUnloadFormats() {
		return new UnloadFormats();
	}

	/**
	 * Create an instance of {@link DeassignFileref }
	 * 
	 */
	public DeassignFileref createDeassignFileref() {
		return new DeassignFileref();
	}

	/**
	 * Create an instance of {@link GetOutputVariablesResponse }
	 * 
	 */
	public GetOutputVariablesResponse createGetOutputVariablesResponse() {
		return new GetOutputVariablesResponse();
	}

	/**
	 * Create an instance of {@link LoadFormats }
	 * 
	 */
	public LoadFormats createLoadFormats() {
		return new LoadFormats();
	}

	/**
	 * Create an instance of {@link RowOfLongsType }
	 * 
	 */
	public RowOfLongsType createRowOfLongsType() {
		return new RowOfLongsType();
	}

	/**
	 * Create an instance of {@link RowOfStringsType }
	 * 
	 */
	public RowOfStringsType createRowOfStringsType() {
		return new RowOfStringsType();
	}

	/**
	 * Create an instance of {@link ArrayOfIntsType }
	 * 
	 */
	public ArrayOfIntsType createArrayOfIntsType() {
		return new ArrayOfIntsType();
	}

	/**
	 * Create an instance of {@link TableOfSASDatesType }
	 * 
	 */
	public TableOfSASDatesType createTableOfSASDatesType() {
		return new TableOfSASDatesType();
	}

	/**
	 * Create an instance of {@link OpenDatasetType.Passwords }
	 * 
	 */
	public OpenDatasetType.Passwords createOpenDatasetTypePasswords() {
		// Passwords is created with no enclosing OpenDatasetType, so it must remain static nested.
		return new OpenDatasetType.Passwords();
	}

	/**
	 * Create an instance of {@link DatasetFormatDescription }
	 * 
	 */
	public DatasetFormatDescription createDatasetFormatDescription() {
		return new DatasetFormatDescription();
	}

	/**
	 * Create an instance of {@link ArrayOfLanguageEventsType }
	 * 
	 */
	public ArrayOfLanguageEventsType createArrayOfLanguageEventsType() {
		return new ArrayOfLanguageEventsType();
	}

	/**
	 * Create an instance of {@link FormatDateTimeValuesType }
	 * 
	 */
	public FormatDateTimeValuesType createFormatDateTimeValuesType() {
		return new FormatDateTimeValuesType();
	}

	/**
	 * Create an instance of {@link DirectoryODSWorkspaceEvent }
	 * 
	 */
	public DirectoryODSWorkspaceEvent createDirectoryODSWorkspaceEvent() {
		return new DirectoryODSWorkspaceEvent();
	}

	/**
	 * Create an instance of {@link SoftwareInfoType }
	 * 
	 */
	public SoftwareInfoType createSoftwareInfoType() {
		return new SoftwareInfoType();
	}

	/**
	 * Create an instance of {@link DirectoryBeginODSFileWorkspaceEvent }
	 * 
	 */
	public DirectoryBeginODSFileWorkspaceEvent createDirectoryBeginODSFileWorkspaceEvent() {
		return new DirectoryBeginODSFileWorkspaceEvent();
	}

	/**
	 * Create an instance of {@link LoadFormatsResponse }
	 * 
	 */
	public LoadFormatsResponse createLoadFormatsResponse() {
		return new LoadFormatsResponse();
	}

	/**
	 * Create an instance of {@link FilerefServiceInfo }
	 * 
	 */
	public FilerefServiceInfo createFilerefServiceInfo() {
		return new FilerefServiceInfo();
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link FormattedValuesType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "FormatCharacterValuesResponse")
	public JAXBElement<FormattedValuesType> createFormatCharacterValuesResponse(
			FormattedValuesType value) {
		// FormattedValuesType backs three responses: this one, FormatNumericValuesResponse and
		// FormatDateTimeValuesResponse. The value's class cannot say which operation produced it,
		// so the QName passed here decides the element that is written. Callers must pick the
		// factory method that matches the operation.
		return new JAXBElement<FormattedValuesType>(
				_FormatCharacterValuesResponse_QNAME,
				FormattedValuesType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link FilesInPathType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "ListFilesInParentPath")
	public JAXBElement<FilesInPathType> createListFilesInParentPath(
			FilesInPathType value) {
		// FilesInPathType backs both ListFilesInParentPath and ListFilesInPath. The same request
		// object can be sent under either name, and only this QName chooses the operation.
		return new JAXBElement<FilesInPathType>(_ListFilesInParentPath_QNAME,
				FilesInPathType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link OpenDatasetType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "OpenDataset")
	public JAXBElement<OpenDatasetType> createOpenDataset(
			OpenDatasetType value) {
		// A null scope makes the JAXBElement constructor use JAXBElement.GlobalScope. That agrees
		// with @XmlElementDecl, whose default scope is also global. Every wrapper in this class
		// passes null here for the same reason.
		return new JAXBElement<OpenDatasetType>(_OpenDataset_QNAME,
				OpenDatasetType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link ArrayOfLibrefWorkspaceEventsType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "GetLibrefWorkspaceEventsResponse")
	public JAXBElement<ArrayOfLibrefWorkspaceEventsType> createGetLibrefWorkspaceEventsResponse(
			ArrayOfLibrefWorkspaceEventsType value) {
		// The whole event list travels as one wrapper object. A null wrapper marshals as a nil
		// element rather than one with no children.
		return new JAXBElement<ArrayOfLibrefWorkspaceEventsType>(
				_GetLibrefWorkspaceEventsResponse_QNAME,
				ArrayOfLibrefWorkspaceEventsType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link FlushListType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "FlushList")
	public JAXBElement<FlushListType> createFlushList(FlushListType value) {
		// The JAXBElement constructor rejects a null name or declared type with
		// IllegalArgumentException. Both come from a static constant and a class literal here, so
		// the only argument that can be null is the caller's value.
		return new JAXBElement<FlushListType>(_FlushList_QNAME,
				FlushListType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "UpdateResult")
	public JAXBElement<Integer> createUpdateResult(Integer value) {
		// A null Integer is accepted. JAXBElement then reports isNil() as true, and the element is
		// marshalled as nil rather than left out.
		return new JAXBElement<Integer>(_UpdateResult_QNAME, Integer.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link ListMembersOutputControlType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "ListMembers")
	public JAXBElement<ListMembersOutputControlType> createListMembers(
			ListMembersOutputControlType value) {
		// The ListMembers element carries a ListMembersOutputControlType, not a class named
		// ListMembers. ListMembersResponse is a separate bean with its own plain create method.
		return new JAXBElement<ListMembersOutputControlType>(_ListMembers_QNAME,
				ListMembersOutputControlType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link ExceptionType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "ConnectionException")
	public JAXBElement<ExceptionType> createConnectionException(ExceptionType value) {
		// ExceptionType backs four elements: ConnectionException, IllegalArgumentException,
		// GeneralServiceException and IllegalStateException. getValue() returns the same class for
		// all of them, so after unmarshalling only getName() on the JAXBElement tells which fault
		// arrived. Wrapping a fault with the wrong one of these four methods sends a different
		// fault name with identical content.
		return new JAXBElement<ExceptionType>(_ConnectionException_QNAME,
				ExceptionType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link LanguageServiceInfo }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "LanguageServiceInfo")
	public JAXBElement<LanguageServiceInfo> createLanguageServiceInfo(
			LanguageServiceInfo value) {
		// This overloads the no-argument createLanguageServiceInfo. Pass the bean that method
		// returns to get it written under the LanguageServiceInfo element.
		return new JAXBElement<LanguageServiceInfo>(_LanguageServiceInfo_QNAME,
				LanguageServiceInfo.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link ExceptionType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "IllegalArgumentException")
	public JAXBElement<ExceptionType> createIllegalArgumentException(ExceptionType value) {
		// Same ExceptionType as ConnectionException and the other two faults. Only this QName
		// marks the value as an IllegalArgumentException element.
		return new JAXBElement<ExceptionType>(_IllegalArgumentException_QNAME,
				ExceptionType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link LibrefServiceInfo }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "LibrefServiceInfo")
	public JAXBElement<LibrefServiceInfo> createLibrefServiceInfo(
			LibrefServiceInfo value) {
		// This overloads the no-argument createLibrefServiceInfo. The element name and class name
		// are the same.
		return new JAXBElement<LibrefServiceInfo>(_LibrefServiceInfo_QNAME,
				LibrefServiceInfo.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "LibrefName")
	public JAXBElement<String> createLibrefName(String value) {
		// Many elements in this class carry a plain String: LibrefName, SourceLine, ServiceID,
		// GetOption, SetLineSeparator, StreamEncoding, CallerEncoding, ExecuteSQL, ReconnectURI
		// and several responses. An unmarshalled JAXBElement<String> can only be identified by
		// getName(). A null String marshals as a nil element.
		return new JAXBElement<String>(_LibrefName_QNAME, String.class, null,
				value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link FormatDateTimeValuesType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "FormatDateTimeValues")
	public JAXBElement<FormatDateTimeValuesType> createFormatDateTimeValues(
			FormatDateTimeValuesType value) {
		return new JAXBElement<FormatDateTimeValuesType>(
				_FormatDateTimeValues_QNAME, FormatDateTimeValuesType.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link FileServiceInfo }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "FileServiceInfo")
	public JAXBElement<FileServiceInfo> createFileServiceInfo(
			FileServiceInfo value) {
		// This overloads the no-argument createFileServiceInfo. That one builds a bare bean, and
		// this one attaches the FileServiceInfo element name so the bean can be written as that
		// element. The element name and class name coincide here, unlike the event elements.
		return new JAXBElement<FileServiceInfo>(_FileServiceInfo_QNAME,
				FileServiceInfo.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link SubmitCompleteLanguageWorkspaceEvent }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "SubmitCompleteLanguageEvent")
	public JAXBElement<SubmitCompleteLanguageWorkspaceEvent> createSubmitCompleteLanguageEvent(
			SubmitCompleteLanguageWorkspaceEvent value) {
		// The element name SubmitCompleteLanguageEvent drops "Workspace" from its class name. The
		// QName, not the class, is what appears in the document.
		return new JAXBElement<SubmitCompleteLanguageWorkspaceEvent>(
				_SubmitCompleteLanguageEvent_QNAME,
				SubmitCompleteLanguageWorkspaceEvent.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "SetSuspendOnError")
	public JAXBElement<Boolean> createSetSuspendOnError(Boolean value) {
		// A boxed Boolean lets the value be null, which marshals as a nil element rather than
		// false.
		return new JAXBElement<Boolean>(_SetSuspendOnError_QNAME,
				Boolean.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "FlushLogPerStep")
	public JAXBElement<Boolean> createFlushLogPerStep(Boolean value) {
		// Boxed like the other flags here: null becomes a nil element, not false.
		return new JAXBElement<Boolean>(_FlushLogPerStep_QNAME,
				Boolean.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link FormatServiceInfo }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "FormatServiceInfo")
	public JAXBElement<FormatServiceInfo> createFormatServiceInfo(
			FormatServiceInfo value) {
		// This overloads the no-argument createFormatServiceInfo, wrapping the bean under its
		// element name.
		return new JAXBElement<FormatServiceInfo>(_FormatServiceInfo_QNAME,
				FormatServiceInfo.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "RecordCount")
	public JAXBElement<BigInteger> createRecordCount(BigInteger value) {
		// BigInteger has no upper bound, so a count above Long.MAX_VALUE (9223372036854775807)
		// still round-trips intact. A caller that narrows it with longValue() silently keeps only
		// the low 64 bits past that point.
		return new JAXBElement<BigInteger>(_RecordCount_QNAME, BigInteger.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link LanguageLogWorkspaceEvent }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "LanguageLogEvent")
	public JAXBElement<LanguageLogWorkspaceEvent> createLanguageLogEvent(
			LanguageLogWorkspaceEvent value) {
		// The element is named LanguageLogEvent, but its class is LanguageLogWorkspaceEvent.
		// Anything matching on element names must use this QName, not the class name.
		return new JAXBElement<LanguageLogWorkspaceEvent>(_LanguageLogEvent_QNAME,
				LanguageLogWorkspaceEvent.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "SecondsUntilTimeout")
	public JAXBElement<Integer> createSecondsUntilTimeout(Integer value) {
		// Integer caps this at 2147483647 seconds, about 68 years (2147483647 / 31536000 ≈ 68.1).
		// A null value marshals as a nil element.
		return new JAXBElement<Integer>(_SecondsUntilTimeout_QNAME, Integer.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link DataMemberWorkspaceEvent }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "DataMemberEvent")
	public JAXBElement<DataMemberWorkspaceEvent> createDataMemberEvent(
			DataMemberWorkspaceEvent value) {
		// The element name DataMemberEvent differs from its class DataMemberWorkspaceEvent. Match
		// on this QName when reading.
		return new JAXBElement<DataMemberWorkspaceEvent>(_DataMemberEvent_QNAME,
				DataMemberWorkspaceEvent.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "SourceLine")
	public JAXBElement<String> createSourceLine(String value) {
		return new JAXBElement<String>(_SourceLine_QNAME, String.class, null,
				value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link ArrayOfBooleansType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "FieldInclusionMask")
	public JAXBElement<ArrayOfBooleansType> createFieldInclusionMask(ArrayOfBooleansType value) {
		// The mask is carried as an ArrayOfBooleansType under this element name.
		return new JAXBElement<ArrayOfBooleansType>(_FieldInclusionMask_QNAME,
				ArrayOfBooleansType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link ExceptionType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "GeneralServiceException")
	public JAXBElement<ExceptionType> createGeneralServiceException(ExceptionType value) {
		// Shares ExceptionType with the other three fault elements. The QName alone makes this a
		// GeneralServiceException on the wire.
		return new JAXBElement<ExceptionType>(_GeneralServiceException_QNAME,
				ExceptionType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "GetSuspendOnErrorResponse")
	public JAXBElement<Boolean> createGetSuspendOnErrorResponse(Boolean value) {
		// The reply is a boxed Boolean. A nil element unmarshals to a null value, so unboxing it
		// without a check throws NullPointerException.
		return new JAXBElement<Boolean>(_GetSuspendOnErrorResponse_QNAME,
				Boolean.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "ServiceID")
	public JAXBElement<String> createServiceID(String value) {
		return new JAXBElement<String>(_ServiceID_QNAME, String.class, null,
				value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link SubmitType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "Submit")
	public JAXBElement<SubmitType> createSubmit(SubmitType value) {
		return new JAXBElement<SubmitType>(_Submit_QNAME, SubmitType.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link FlushLinesInputType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "FlushLogLines")
	public JAXBElement<FlushLinesInputType> createFlushLogLines(FlushLinesInputType value) {
		// FlushLinesInputType serves both FlushLogLines and FlushListLines. The element name
		// decides whether the log or the list output is flushed.
		return new JAXBElement<FlushLinesInputType>(_FlushLogLines_QNAME,
				FlushLinesInputType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link DatasetServiceInfo }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "DatasetServiceInfo")
	public JAXBElement<DatasetServiceInfo> createDatasetServiceInfo(
			DatasetServiceInfo value) {
		// This overloads the no-argument createDatasetServiceInfo. It wraps rather than builds.
		return new JAXBElement<DatasetServiceInfo>(_DatasetServiceInfo_QNAME,
				DatasetServiceInfo.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "GetOption")
	public JAXBElement<String> createGetOption(String value) {
		// The request carries only a String, while the matching GetOptionResponse carries an
		// OptionType. Do not reuse this wrapper for the reply.
		return new JAXBElement<String>(_GetOption_QNAME, String.class, null,
				value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link AssignLibrefType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "AssignLibref")
	public JAXBElement<AssignLibrefType> createAssignLibref(AssignLibrefType value) {
		return new JAXBElement<AssignLibrefType>(_AssignLibref_QNAME,
				AssignLibrefType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link LinesResponseType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "FlushLogLinesResponse")
	public JAXBElement<LinesResponseType> createFlushLogLinesResponse(
			LinesResponseType value) {
		// LinesResponseType is the reply type for both FlushLogLinesResponse and
		// FlushListLinesResponse. Read getName() to know which stream the lines came from.
		return new JAXBElement<LinesResponseType>(_FlushLogLinesResponse_QNAME,
				LinesResponseType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link ArrayOfLanguageEventsType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "GetLanguageEventsResponse")
	public JAXBElement<ArrayOfLanguageEventsType> createGetLanguageEventsResponse(
			ArrayOfLanguageEventsType value) {
		// The response is a single ArrayOfLanguageEventsType. Null marshals as a nil element.
		return new JAXBElement<ArrayOfLanguageEventsType>(
				_GetLanguageEventsResponse_QNAME,
				ArrayOfLanguageEventsType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link NameValuePair }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "SetOption")
	public JAXBElement<NameValuePair> createSetOption(NameValuePair value) {
		// A single option is set from a NameValuePair. GetOption sends only a String and gets an
		// OptionType back. The three elements take different value types and cannot be swapped for
		// one another.
		return new JAXBElement<NameValuePair>(_SetOption_QNAME, NameValuePair.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link LinesResponseType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "FlushListLinesResponse")
	public JAXBElement<LinesResponseType> createFlushListLinesResponse(
			LinesResponseType value) {
		// Same LinesResponseType as FlushLogLinesResponse, told apart only by this QName.
		return new JAXBElement<LinesResponseType>(_FlushListLinesResponse_QNAME,
				LinesResponseType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link DataWorkspaceEvent }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "DataEvent")
	public JAXBElement<DataWorkspaceEvent> createDataEvent(DataWorkspaceEvent value) {
		// The element DataEvent wraps DataWorkspaceEvent. The names differ, so match on this
		// QName.
		return new JAXBElement<DataWorkspaceEvent>(_DataEvent_QNAME,
				DataWorkspaceEvent.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link LibrefWorkspaceEvent }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "LibrefWorkspaceEvent")
	public JAXBElement<LibrefWorkspaceEvent> createLibrefWorkspaceEvent(
			LibrefWorkspaceEvent value) {
		// Unlike the other event elements, this element's name equals its class name,
		// LibrefWorkspaceEvent. It also overloads the no-argument createLibrefWorkspaceEvent
		// above.
		return new JAXBElement<LibrefWorkspaceEvent>(_LibrefWorkspaceEvent_QNAME,
				LibrefWorkspaceEvent.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link ExceptionType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "IllegalStateException")
	public JAXBElement<ExceptionType> createIllegalStateException(ExceptionType value) {
		// Shares ExceptionType with the other fault elements. Check getName() before treating a
		// received ExceptionType as this one.
		return new JAXBElement<ExceptionType>(_IllegalStateException_QNAME,
				ExceptionType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link DataServiceInfo }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "DataServiceInfo")
	public JAXBElement<DataServiceInfo> createDataServiceInfo(DataServiceInfo value) {
		// This overloads the no-argument createDataServiceInfo. It attaches the DataServiceInfo
		// element name to an existing bean.
		return new JAXBElement<DataServiceInfo>(_DataServiceInfo_QNAME,
				DataServiceInfo.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link FileOutputControlType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "ListFilesInRoot")
	public JAXBElement<FileOutputControlType> createListFilesInRoot(
			FileOutputControlType value) {
		// FileOutputControlType backs both ListFilesInRoot and ListFilesInUserRoot. Nothing in the
		// value tells the two apart, only the element name does.
		return new JAXBElement<FileOutputControlType>(_ListFilesInRoot_QNAME,
				FileOutputControlType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link FormatNumericValuesType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "FormatNumericValues")
	public JAXBElement<FormatNumericValuesType> createFormatNumericValues(
			FormatNumericValuesType value) {
		return new JAXBElement<FormatNumericValuesType>(_FormatNumericValues_QNAME,
				FormatNumericValuesType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "Async")
	public JAXBElement<Boolean> createAsync(Boolean value) {
		// The flag is boxed, so null marshals as nil. Unboxing an unmarshalled nil value throws
		// NullPointerException.
		return new JAXBElement<Boolean>(_Async_QNAME, Boolean.class, null,
				value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link OptionType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "GetOptionResponse")
	public JAXBElement<OptionType> createGetOptionResponse(OptionType value) {
		// The reply type differs from the String sent in GetOption. Unmarshalling yields
		// JAXBElement<OptionType> under this QName.
		return new JAXBElement<OptionType>(_GetOptionResponse_QNAME, OptionType.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link LevelInfoResponseType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "LevelInfoResponse")
	public JAXBElement<LevelInfoResponseType> createLevelInfoResponse(
			LevelInfoResponseType value) {
		// This takes LevelInfoResponseType, not the LevelInfoType used by the LevelInfo element.
		return new JAXBElement<LevelInfoResponseType>(_LevelInfoResponse_QNAME,
				LevelInfoResponseType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link SubmitLinesType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "SubmitLines")
	public JAXBElement<SubmitLinesType> createSubmitLines(SubmitLinesType value) {
		return new JAXBElement<SubmitLinesType>(_SubmitLines_QNAME, SubmitLinesType.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link FormattedValuesType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "FormatNumericValuesResponse")
	public JAXBElement<FormattedValuesType> createFormatNumericValuesResponse(
			FormattedValuesType value) {
		// Same FormattedValuesType as the character and date-time responses. Only the QName
		// separates a numeric result from the other two.
		return new JAXBElement<FormattedValuesType>(
				_FormatNumericValuesResponse_QNAME, FormattedValuesType.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link CreateDatasetType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "CreateDataset")
	public JAXBElement<CreateDatasetType> createCreateDataset(CreateDatasetType value) {
		// The name repeats "Create" because the element itself is called CreateDataset. The value
		// comes from createCreateDatasetType, not from a CreateDataset class.
		return new JAXBElement<CreateDatasetType>(_CreateDataset_QNAME,
				CreateDatasetType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link DeassignLibrefType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "DeassignLibref")
	public JAXBElement<DeassignLibrefType> createDeassignLibref(DeassignLibrefType value) {
		return new JAXBElement<DeassignLibrefType>(_DeassignLibref_QNAME,
				DeassignLibrefType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link DataServiceEventsProfileType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "DataServiceEventsProfile")
	public JAXBElement<DataServiceEventsProfileType> createDataServiceEventsProfile(
			DataServiceEventsProfileType value) {
		return new JAXBElement<DataServiceEventsProfileType>(
				_DataServiceEventsProfile_QNAME, DataServiceEventsProfileType.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "SetLineSeparator")
	public JAXBElement<String> createSetLineSeparator(String value) {
		// The separator travels as the text of a String element. Null marshals as a nil element.
		return new JAXBElement<String>(_SetLineSeparator_QNAME,String.class,null,
				value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link LevelInfoType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "LevelInfo")
	public JAXBElement<LevelInfoType> createLevelInfo(LevelInfoType value) {
		// LevelInfo and LevelInfoResponse use different classes, LevelInfoType and
		// LevelInfoResponseType. Wrap each with its own method.
		return new JAXBElement<LevelInfoType>(_LevelInfo_QNAME, LevelInfoType.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "StreamEncoding")
	public JAXBElement<String> createStreamEncoding(String value) {
		return new JAXBElement<String>(_StreamEncoding_QNAME, String.class, null,
				value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "CallerEncoding")
	public JAXBElement<String> createCallerEncoding(String value) {
		return new JAXBElement<String>(_CallerEncoding_QNAME, String.class, null,
				value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link FilesInPathType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "ListFilesInPath")
	public JAXBElement<FilesInPathType> createListFilesInPath(FilesInPathType value) {
		// Shares FilesInPathType with ListFilesInParentPath, so one populated value can be wrapped
		// by either method. Choose the method, not the value, to pick the listing.
		return new JAXBElement<FilesInPathType>(_ListFilesInPath_QNAME,
				FilesInPathType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link WorkspaceServiceInfo }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "WorkspaceServiceInfo")
	public JAXBElement<WorkspaceServiceInfo> createWorkspaceServiceInfo(
			WorkspaceServiceInfo value) {
		// This overloads the no-argument createWorkspaceServiceInfo, wrapping the bean it returns.
		return new JAXBElement<WorkspaceServiceInfo>(_WorkspaceServiceInfo_QNAME,
				WorkspaceServiceInfo.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link UtilitiesServiceInfo }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "UtilitiesServiceInfo")
	public JAXBElement<UtilitiesServiceInfo> createUtilitiesServiceInfo(
			UtilitiesServiceInfo value) {
		// This overloads the no-argument createUtilitiesServiceInfo, wrapping the bean under the
		// element of the same name.
		return new JAXBElement<UtilitiesServiceInfo>(_UtilitiesServiceInfo_QNAME,
				UtilitiesServiceInfo.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "GetLineSeparatorResponse")
	public JAXBElement<String> createGetLineSeparatorResponse(String value) {
		return new JAXBElement<String>(_GetLineSeparatorResponse_QNAME,
				String.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link LanguageServiceEventsProfileType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "LanguageServiceEventsProfile")
	public JAXBElement<LanguageServiceEventsProfileType> createLanguageServiceEventsProfile(
			LanguageServiceEventsProfileType value) {
		return new JAXBElement<LanguageServiceEventsProfileType>(
				_LanguageServiceEventsProfile_QNAME,
				LanguageServiceEventsProfileType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "ListeningForEvents")
	public JAXBElement<Boolean> createListeningForEvents(Boolean value) {
		// The flag is boxed. Check for null before unboxing a received value.
		return new JAXBElement<Boolean>(_ListeningForEvents_QNAME, Boolean.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link ProcLanguageWorkspaceEvent }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "ProcLanguageEvent")
	public JAXBElement<ProcLanguageWorkspaceEvent> createProcLanguageEvent(
			ProcLanguageWorkspaceEvent value) {
		// The element is ProcLanguageEvent, while the class is ProcLanguageWorkspaceEvent. Keep
		// the two names apart when routing events.
		return new JAXBElement<ProcLanguageWorkspaceEvent>(_ProcLanguageEvent_QNAME,
				ProcLanguageWorkspaceEvent.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link ArrayOfDataServiceEventsType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "GetDataServiceEventsResponse")
	public JAXBElement<ArrayOfDataServiceEventsType> createGetDataServiceEventsResponse(
			ArrayOfDataServiceEventsType value) {
		// One ArrayOfDataServiceEventsType per response. Null marshals as nil.
		return new JAXBElement<ArrayOfDataServiceEventsType>(
				_GetDataServiceEventsResponse_QNAME,
				ArrayOfDataServiceEventsType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link FlushLinesInputType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "FlushListLines")
	public JAXBElement<FlushLinesInputType> createFlushListLines(FlushLinesInputType value) {
		// Shares FlushLinesInputType with FlushLogLines. Wrapping with this method rather than
		// that one is what selects the list stream.
		return new JAXBElement<FlushLinesInputType>(_FlushListLines_QNAME,
				FlushLinesInputType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link WorkspaceFactoryServiceInfo }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "WorkspaceFactoryServiceInfo")
	public JAXBElement<WorkspaceFactoryServiceInfo> createWorkspaceFactoryServiceInfo(
			WorkspaceFactoryServiceInfo value) {
		// This overloads the no-argument createWorkspaceFactoryServiceInfo, wrapping the bean it
		// returns.
		return new JAXBElement<WorkspaceFactoryServiceInfo>(
				_WorkspaceFactoryServiceInfo_QNAME,
				WorkspaceFactoryServiceInfo.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link FileOutputControlType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "ListFilesInUserRoot")
	public JAXBElement<FileOutputControlType> createListFilesInUserRoot(
			FileOutputControlType value) {
		// Same FileOutputControlType as ListFilesInRoot. This QName is the only difference between
		// the two requests.
		return new JAXBElement<FileOutputControlType>(_ListFilesInUserRoot_QNAME,
				FileOutputControlType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "getFilerefNameResponse")
	public JAXBElement<String> createGetFilerefNameResponse(String value) {
		// The element name here is "getFilerefNameResponse" with a lowercase g, matching the QName
		// constant. Capitalising it in either place alone splits the declaration from the
		// instances this method builds.
		return new JAXBElement<String>(_GetFilerefNameResponse_QNAME,
				String.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link OptionsErrorType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "OptionError")
	public JAXBElement<OptionsErrorType> createOptionError(OptionsErrorType value) {
		return new JAXBElement<OptionsErrorType>(_OptionError_QNAME,
				OptionsErrorType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link FilerefServiceInfo }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "FilerefServiceInfo")
	public JAXBElement<FilerefServiceInfo> createFilerefServiceInfo(
			FilerefServiceInfo value) {
		// This overloads the no-argument createFilerefServiceInfo, wrapping the bean under the
		// element of the same name.
		return new JAXBElement<FilerefServiceInfo>(_FilerefServiceInfo_QNAME,
				FilerefServiceInfo.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link LanguageWorkspaceEvent }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "LanguageEvent")
	public JAXBElement<LanguageWorkspaceEvent> createLanguageEvent(
			LanguageWorkspaceEvent value) {
		// The element LanguageEvent carries the base LanguageWorkspaceEvent class. Its name
		// differs from the class in the same way as the other event elements.
		return new JAXBElement<LanguageWorkspaceEvent>(_LanguageEvent_QNAME,
				LanguageWorkspaceEvent.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "ExecuteSQL")
	public JAXBElement<String> createExecuteSQL(String value) {
		return new JAXBElement<String>(_ExecuteSQL_QNAME, String.class, null,
				value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "ReconnectURI")
	public JAXBElement<String> createReconnectURI(String value) {
		return new JAXBElement<String>(_ReconnectURI_QNAME, String.class, null,
				value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link Calendar }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "GetHostServerTimeResponse")
	@XmlJavaTypeAdapter(Adapter1 .class)
	public JAXBElement<Calendar> createGetHostServerTimeResponse(Calendar value) {
		// Because @XmlJavaTypeAdapter sits on this method, JAXB passes the element's value through
		// Adapter1 when reading and writing. The declared type given here is the Java-side
		// Calendar, matching the method's generic type. It is not the XML-side type that Adapter1
		// converts from.
		return new JAXBElement<Calendar>(_GetHostServerTimeResponse_QNAME,
				Calendar.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link FormattedValuesType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "FormatDateTimeValuesResponse")
	public JAXBElement<FormattedValuesType> createFormatDateTimeValuesResponse(
			FormattedValuesType value) {
		// Third element backed by FormattedValuesType. Readers must branch on getName(), not on
		// the value's class.
		return new JAXBElement<FormattedValuesType>(
				_FormatDateTimeValuesResponse_QNAME, FormattedValuesType.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link DataConnectionServiceInfo }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "DataConnectionServiceInfo")
	public JAXBElement<DataConnectionServiceInfo> createDataConnectionServiceInfo(
			DataConnectionServiceInfo value) {
		// This overloads the no-argument createDataConnectionServiceInfo, wrapping the bean under
		// its element name.
		return new JAXBElement<DataConnectionServiceInfo>(
				_DataConnectionServiceInfo_QNAME, DataConnectionServiceInfo.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "NewWorkspaceByLogicalName")
	public JAXBElement<String> createNewWorkspaceByLogicalName(String value) {
		return new JAXBElement<String>(_NewWorkspaceByLogicalName_QNAME,
				String.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "GetHostDNSNameResponse")
	public JAXBElement<String> createGetHostDNSNameResponse(String value) {
		return new JAXBElement<String>(_GetHostDNSNameResponse_QNAME,
				String.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link FlushLogType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "FlushLog")
	public JAXBElement<FlushLogType> createFlushLog(FlushLogType value) {
		// FlushLog takes FlushLogType, and FlushList takes the separate FlushListType. The two
		// request types are not interchangeable.
		return new JAXBElement<FlushLogType>(_FlushLog_QNAME, FlushLogType.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link UpdatableStatementOptionsType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice", name = "UpdatableStatementOptions")
	public JAXBElement<UpdatableStatementOptionsType> createUpdatableStatementOptions(
			UpdatableStatementOptionsType value) {
		return new JAXBElement<UpdatableStatementOptionsType>(
				_UpdatableStatementOptions_QNAME,
				UpdatableStatementOptionsType.class, null, value);
	}

}
