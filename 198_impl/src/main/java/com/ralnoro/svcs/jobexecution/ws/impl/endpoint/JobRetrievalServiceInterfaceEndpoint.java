/*
 * Exposes the job retrieval operations as SOAP endpoint methods. Each request is routed by its
 * WS-Addressing action and payload root element to one method, which unwraps the JAXB request,
 * passes its fields to the injected JobRetrievalServiceInterface, and wraps the returned object in
 * the matching response element. The delegate is the only state and all operations share it, so it
 * must be injected before requests arrive. Exceptions from the delegate are not caught here; they
 * propagate to the framework, where resolvers such as JobRetrievalExceptionResolver can turn them
 * into SOAP faults.
 */
package com.ralnoro.svcs.jobexecution.ws.impl.endpoint;

import com.ralnoro.svcs.jobexecution.ws.client.ArrayOfJobNameType;
import com.ralnoro.svcs.jobexecution.ws.client.ArrayOfKeywordType;
import com.ralnoro.svcs.jobexecution.ws.client.GetJobPathsForFolderResponseType;
import com.ralnoro.svcs.jobexecution.ws.client.GetJobPathsForFolderType;
import com.ralnoro.svcs.jobexecution.ws.client.GetJobPathsResponseType;
import com.ralnoro.svcs.jobexecution.ws.client.GetJobPathsType;
import com.ralnoro.svcs.jobexecution.ws.client.GetTaskPathsForFolderResponseType;
import com.ralnoro.svcs.jobexecution.ws.client.GetTaskPathsForFolderType;
import com.ralnoro.svcs.jobexecution.ws.client.GetTaskPathsResponseType;
import com.ralnoro.svcs.jobexecution.ws.client.GetTaskPathsType;
import com.ralnoro.svcs.jobexecution.ws.client.JobExceptionHolder;
import com.ralnoro.svcs.jobexecution.ws.client.JobRetrievalExceptionHolder;
import com.ralnoro.svcs.jobexecution.ws.client.JobRetrievalServiceInterface;
import com.ralnoro.svcs.jobexecution.ws.client.JobType;
import com.ralnoro.svcs.jobexecution.ws.client.NewJobFromDefinitionResponseType;
import com.ralnoro.svcs.jobexecution.ws.client.NewJobFromDefinitionType;
import com.ralnoro.svcs.jobexecution.ws.client.NewJobResponseType;
import com.ralnoro.svcs.jobexecution.ws.client.NewJobType;
import com.ralnoro.svcs.jobexecution.ws.client.NewTaskFromDefinitionResponseType;
import com.ralnoro.svcs.jobexecution.ws.client.NewTaskFromDefinitionType;
import com.ralnoro.svcs.jobexecution.ws.client.NewTaskFromStoredProcessDefinitionResponseType;
import com.ralnoro.svcs.jobexecution.ws.client.NewTaskFromStoredProcessDefinitionType;
import com.ralnoro.svcs.jobexecution.ws.client.NewTaskResponseType;
import com.ralnoro.svcs.jobexecution.ws.client.NewTaskType;
import com.ralnoro.svcs.jobexecution.ws.client.ObjectFactory;
import com.ralnoro.svcs.jobexecution.ws.client.StoredProcessTaskType;
import com.ralnoro.svcs.jobexecution.ws.client.TaskType;
import com.ralnoro.svcs.jobexecution.ws.client.TaskTypeType;

import javax.xml.bind.JAXBElement;

import org.springframework.ws.server.endpoint.annotation.Endpoint;
import org.springframework.ws.server.endpoint.annotation.PayloadRoot;
import org.springframework.ws.soap.addressing.server.annotation.Action;

/**
 * Holds no per-request state: every method reads only its argument and the delegate field.
 */
@Endpoint
public class JobRetrievalServiceInterfaceEndpoint {

	/**
	 * Delegate that does the actual work; if it is never set, every operation fails with a
	 * NullPointerException at its call to it.
	 */
	private JobRetrievalServiceInterface jobRetrievalServiceInterface;

	/**
	 * Setter injection point; replacing the delegate changes the target of all operations at once.
	 */
	public void setJobRetrievalServiceInterface(
			JobRetrievalServiceInterface jobRetrievalServiceInterface) {
		this.jobRetrievalServiceInterface = jobRetrievalServiceInterface;
	}

	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobRetrievalServiceInterface/newJob")
	@PayloadRoot(localPart = "NewJob", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice")
	public JAXBElement<NewJobResponseType> newJob(
			JAXBElement<NewJobType> objElem) throws JobRetrievalExceptionHolder {
		// The request element is never read: the delegate's newJob takes no arguments, so any
		// content sent inside NewJob has no effect.
		JobType ret = jobRetrievalServiceInterface.newJob(
			);
		// Response pattern shared by every method: one ObjectFactory builds the response type, the
		// delegate's result is set on it, and a second ObjectFactory wraps it in the root element
		// that Spring-WS marshals back.
		NewJobResponseType retArg = (new ObjectFactory())
				.createNewJobResponseType();
		retArg.setJob(ret);
		return (new ObjectFactory()).createNewJobResponse(retArg);
	}

	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobRetrievalServiceInterface/newJobFromDefinition")
	@PayloadRoot(localPart = "NewJobFromDefinition", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice")
	public JAXBElement<NewJobFromDefinitionResponseType> newJobFromDefinition(
			JAXBElement<NewJobFromDefinitionType> objElem

	) throws JobRetrievalExceptionHolder {

		// Unwrapping the JAXB element gives the request fields; the fully qualified name refers to
		// the same imported type.
		com.ralnoro.svcs.jobexecution.ws.client.NewJobFromDefinitionType obj =
				objElem.getValue();

		String jobName = obj.getJobName();

		// A JobRetrievalExceptionHolder thrown here leaves the method as declared, and it is the
		// type JobRetrievalExceptionResolver converts into a fault.
		JobType ret = jobRetrievalServiceInterface.newJobFromDefinition(
				jobName);

		NewJobFromDefinitionResponseType retArg = (new ObjectFactory())
				.createNewJobFromDefinitionResponseType();
		retArg.setJob(ret);

		return (new ObjectFactory()).createNewJobFromDefinitionResponse(retArg);

	}

	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobRetrievalServiceInterface/newTask")
	@PayloadRoot(localPart = "NewTask", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice")
	public JAXBElement<NewTaskResponseType> newTask(
			JAXBElement<NewTaskType> objElem

	) throws JobRetrievalExceptionHolder {

		com.ralnoro.svcs.jobexecution.ws.client.NewTaskType obj =
				objElem.getValue();

		// The task type is handed to the delegate as read, with no check in this method.
		TaskTypeType taskType = obj.getTaskType();

		TaskType ret = jobRetrievalServiceInterface.newTask(
				taskType);

		NewTaskResponseType retArg = (new ObjectFactory())
				.createNewTaskResponseType();
		// The result goes into the task slot of the response, not a job slot, matching the
		// TaskType returned.
		retArg.setTask(ret);

		return (new ObjectFactory()).createNewTaskResponse(retArg);

	}

	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobRetrievalServiceInterface/newTaskFromDefinition")
	@PayloadRoot(localPart = "NewTaskFromDefinition", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice")
	public JAXBElement<NewTaskFromDefinitionResponseType> newTaskFromDefinition(
			JAXBElement<NewTaskFromDefinitionType> objElem

	) throws JobRetrievalExceptionHolder {

		com.ralnoro.svcs.jobexecution.ws.client.NewTaskFromDefinitionType obj =
				objElem.getValue();

		// Only the task name is taken from the request and passed on unchanged.
		String taskName = obj.getTaskName();

		TaskType ret = jobRetrievalServiceInterface.newTaskFromDefinition(
				taskName);

		NewTaskFromDefinitionResponseType retArg = (new ObjectFactory())
				.createNewTaskFromDefinitionResponseType();
		retArg.setTask(ret);

		return (new ObjectFactory())
				.createNewTaskFromDefinitionResponse(retArg);

	}

	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobRetrievalServiceInterface/newTaskFromStoredProcessDefinition")
	@PayloadRoot(localPart = "NewTaskFromStoredProcessDefinition", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice")
	public JAXBElement<NewTaskFromStoredProcessDefinitionResponseType> newTaskFromStoredProcessDefinition(
			JAXBElement<NewTaskFromStoredProcessDefinitionType> objElem

	) throws JobRetrievalExceptionHolder {

		com.ralnoro.svcs.jobexecution.ws.client.NewTaskFromStoredProcessDefinitionType obj =
				objElem.getValue();

		// The stored process path is passed as received; the delegate returns the more specific
		// StoredProcessTaskType, which the response stores through setStoredProcessTask.
		String storedProcessPath = obj.getStoredProcessPath();

		StoredProcessTaskType ret =
				jobRetrievalServiceInterface.newTaskFromStoredProcessDefinition(
						storedProcessPath);

		NewTaskFromStoredProcessDefinitionResponseType retArg = (new ObjectFactory())
				.createNewTaskFromStoredProcessDefinitionResponseType();
		retArg.setStoredProcessTask(ret);

		return (new ObjectFactory())
				.createNewTaskFromStoredProcessDefinitionResponse(retArg);

	}

	/**
	 * This operation and the three path queries below declare JobExceptionHolder rather than
	 * JobRetrievalExceptionHolder, a type JobRetrievalExceptionResolver does not test for.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobRetrievalServiceInterface/getJobPaths")
	@PayloadRoot(localPart = "GetJobPaths", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice")
	public JAXBElement<GetJobPathsResponseType> getJobPaths(
			JAXBElement<GetJobPathsType> objElem

	) throws JobExceptionHolder {

		com.ralnoro.svcs.jobexecution.ws.client.GetJobPathsType obj =
				objElem.getValue();

		String jobName = obj.getJobName();

		ArrayOfKeywordType keywords = obj.getKeywords();

		// Name and keywords go to the delegate together, in this order; the matches come back as
		// an ArrayOfJobNameType and are set on the response's jobNames.
		ArrayOfJobNameType ret = jobRetrievalServiceInterface.getJobPaths(
				jobName, keywords);

		GetJobPathsResponseType retArg = (new ObjectFactory())
				.createGetJobPathsResponseType();
		retArg.setJobNames(ret);

		return (new ObjectFactory()).createGetJobPathsResponse(retArg);

	}

	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobRetrievalServiceInterface/getJobPathsForFolder")
	@PayloadRoot(localPart = "GetJobPathsForFolder", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice")
	public JAXBElement<GetJobPathsForFolderResponseType> getJobPathsForFolder(
			JAXBElement<GetJobPathsForFolderType> objElem

	) throws JobExceptionHolder {

		com.ralnoro.svcs.jobexecution.ws.client.GetJobPathsForFolderType obj =
				objElem.getValue();

		String jobName = obj.getJobName();

		ArrayOfKeywordType keywords = obj.getKeywords();

		String jobFolder = obj.getJobFolder();

		// The flag is held in a primitive boolean, so the value passed on is always true or false.
		boolean searchingSubfolders = obj.isSearchingSubfolders();

		// Takes the same name and keywords as getJobPaths, followed by the folder and the
		// subfolder flag, in that argument order.
		ArrayOfJobNameType ret = jobRetrievalServiceInterface
				.getJobPathsForFolder(jobName, keywords, jobFolder,
						searchingSubfolders);

		GetJobPathsForFolderResponseType retArg = (new ObjectFactory())
				.createGetJobPathsForFolderResponseType();
		retArg.setJobNames(ret);

		return (new ObjectFactory()).createGetJobPathsForFolderResponse(retArg);

	}

	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobRetrievalServiceInterface/getTaskPaths")
	@PayloadRoot(localPart = "GetTaskPaths", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice")
	public JAXBElement<GetTaskPathsResponseType> getTaskPaths(
			JAXBElement<GetTaskPathsType> objElem

	) throws JobExceptionHolder {

		com.ralnoro.svcs.jobexecution.ws.client.GetTaskPathsType obj =
				objElem.getValue();

		String taskName = obj.getTaskName();

		ArrayOfKeywordType keywords = obj.getKeywords();

		// Task path searches reuse ArrayOfJobNameType and the response's jobNames slot for their
		// results.
		ArrayOfJobNameType ret = jobRetrievalServiceInterface.getTaskPaths(
				taskName, keywords);

		GetTaskPathsResponseType retArg = (new ObjectFactory())
				.createGetTaskPathsResponseType();
		retArg.setJobNames(ret);

		return (new ObjectFactory()).createGetTaskPathsResponse(retArg);

	}

	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobRetrievalServiceInterface/getTaskPathsForFolder")
	@PayloadRoot(localPart = "GetTaskPathsForFolder", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice")
	public JAXBElement<GetTaskPathsForFolderResponseType> getTaskPathsForFolder(
			JAXBElement<GetTaskPathsForFolderType> objElem

	) throws JobExceptionHolder {

		com.ralnoro.svcs.jobexecution.ws.client.GetTaskPathsForFolderType obj =
				objElem.getValue();

		String taskName = obj.getTaskName();

		ArrayOfKeywordType keywords = obj.getKeywords();

		// The folder field is named jobFolder even in this task search; it is passed as the third
		// argument.
		String jobFolder = obj.getJobFolder();

		boolean searchingSubfolders = obj.isSearchingSubfolders();

		// Argument order mirrors getJobPathsForFolder: name, keywords, folder, then the subfolder
		// flag.
		ArrayOfJobNameType ret = jobRetrievalServiceInterface
				.getTaskPathsForFolder(taskName, keywords, jobFolder,
						searchingSubfolders);

		GetTaskPathsForFolderResponseType retArg = (new ObjectFactory())
				.createGetTaskPathsForFolderResponseType();
		retArg.setJobNames(ret);

		return (new ObjectFactory()).createGetTaskPathsForFolderResponse(retArg);

	}

}
