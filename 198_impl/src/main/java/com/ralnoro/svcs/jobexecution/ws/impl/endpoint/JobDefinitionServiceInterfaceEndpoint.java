/*
 * Exposes job and task definition operations as SOAP endpoint methods. Each method unwraps the
 * JAXB request, reads its fields, passes them to the injected JobDefinitionServiceInterface, and
 * wraps the result in a new response element from ObjectFactory. Spring-WS routes a request to a
 * method by its payload root element and namespace, and @Action binds the same method to a
 * WS-Addressing action. The delegate is the only state and has to be set through its setter before
 * any request arrives. A JobDefinitionExceptionHolder from the delegate is not caught here and
 * leaves the method, where JobDefinitionExceptionResolver can turn it into a fault.
 */
package com.ralnoro.svcs.jobexecution.ws.impl.endpoint;

import com.ralnoro.svcs.jobexecution.ws.client.AddJobResponseType;
import com.ralnoro.svcs.jobexecution.ws.client.AddJobType;
import com.ralnoro.svcs.jobexecution.ws.client.AddTaskResponseType;
import com.ralnoro.svcs.jobexecution.ws.client.AddTaskType;
import com.ralnoro.svcs.jobexecution.ws.client.ArrayOfJobNameType;
import com.ralnoro.svcs.jobexecution.ws.client.GetJobsContainingTaskResponseType;
import com.ralnoro.svcs.jobexecution.ws.client.GetJobsContainingTaskType;
import com.ralnoro.svcs.jobexecution.ws.client.JobDefinitionExceptionHolder;
import com.ralnoro.svcs.jobexecution.ws.client.JobDefinitionServiceInterface;
import com.ralnoro.svcs.jobexecution.ws.client.JobType;
import com.ralnoro.svcs.jobexecution.ws.client.ObjectFactory;
import com.ralnoro.svcs.jobexecution.ws.client.RemoveJobResponseType;
import com.ralnoro.svcs.jobexecution.ws.client.RemoveJobType;
import com.ralnoro.svcs.jobexecution.ws.client.RemoveTaskResponseType;
import com.ralnoro.svcs.jobexecution.ws.client.RemoveTaskType;
import com.ralnoro.svcs.jobexecution.ws.client.TaskType;
import com.ralnoro.svcs.jobexecution.ws.client.UpdateJobResponseType;
import com.ralnoro.svcs.jobexecution.ws.client.UpdateJobType;
import com.ralnoro.svcs.jobexecution.ws.client.UpdateTaskResponseType;
import com.ralnoro.svcs.jobexecution.ws.client.UpdateTaskType;

import javax.xml.bind.JAXBElement;

import org.springframework.ws.server.endpoint.annotation.Endpoint;
import org.springframework.ws.server.endpoint.annotation.PayloadRoot;
import org.springframework.ws.soap.addressing.server.annotation.Action;

@Endpoint
public class JobDefinitionServiceInterfaceEndpoint {

	/**
	 * Set by setter injection; if it is left null, every operation fails with a
	 * NullPointerException at the delegate call.
	 */
	private JobDefinitionServiceInterface jobDefinitionServiceInterface;

	public void setJobDefinitionServiceInterface(
			JobDefinitionServiceInterface jobDefinitionServiceInterface) {
		this.jobDefinitionServiceInterface = jobDefinitionServiceInterface;
	}

	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobDefinitionServiceInterface/addJob")
	@PayloadRoot(localPart = "AddJob", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice")
	public JAXBElement<AddJobResponseType> addJob(
			JAXBElement<AddJobType> objElem) throws JobDefinitionExceptionHolder {
		// getValue unwraps the AddJob element; a null job or jobPath is passed on to the delegate
		// without a check.
		AddJobType obj = objElem.getValue();
		JobType job = obj.getJob();
		String jobPath = obj.getJobPath();
		String ret = jobDefinitionServiceInterface.addJob(job, jobPath);
		AddJobResponseType retArg = new ObjectFactory()
				.createAddJobResponseType();
		retArg.setJobId(ret);
		// The response type is wrapped again as the AddJobResponse element because the returned
		// JAXBElement is what gets marshalled as the reply payload.
		return new ObjectFactory().createAddJobResponse(retArg);
	}

	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobDefinitionServiceInterface/updateJob")
	@PayloadRoot(localPart = "UpdateJob", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice")
	public JAXBElement<UpdateJobResponseType> updateJob(
			JAXBElement<UpdateJobType> objElem) throws JobDefinitionExceptionHolder {
		UpdateJobType obj = objElem.getValue();
		JobType job = obj.getJob();
		String jobPath = obj.getJobPath();
		jobDefinitionServiceInterface.updateJob(job, jobPath);
		// The response carries no data; reaching this line only means the delegate returned
		// without throwing.
		UpdateJobResponseType retArg = new ObjectFactory()
				.createUpdateJobResponseType();
		return new ObjectFactory().createUpdateJobResponse(retArg);
	}

	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobDefinitionServiceInterface/removeJob")
	@PayloadRoot(localPart = "RemoveJob", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice")
	public JAXBElement<RemoveJobResponseType> removeJob(
			JAXBElement<RemoveJobType> objElem) throws JobDefinitionExceptionHolder {
		RemoveJobType obj = objElem.getValue();
		String jobName = obj.getJobName();
		// Removal is keyed by job name alone, unlike add and update, which send a job object plus
		// a path.
		jobDefinitionServiceInterface.removeJob(jobName);
		RemoveJobResponseType retArg = new ObjectFactory()
				.createRemoveJobResponseType();
		return new ObjectFactory().createRemoveJobResponse(retArg);
	}

	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobDefinitionServiceInterface/addTask")
	@PayloadRoot(localPart = "AddTask", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice")
	public JAXBElement<AddTaskResponseType> addTask(
			JAXBElement<AddTaskType> objElem) throws JobDefinitionExceptionHolder {
		AddTaskType obj = objElem.getValue();
		TaskType task = obj.getTask();
		String jobPath = obj.getJobPath();
		// The delegate's result for a new task is stored in the response's jobId field, the same
		// field the add-job reply fills.
		String ret = jobDefinitionServiceInterface.addTask(task, jobPath);
		AddTaskResponseType retArg = new ObjectFactory()
				.createAddTaskResponseType();
		retArg.setJobId(ret);
		return new ObjectFactory().createAddTaskResponse(retArg);
	}

	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobDefinitionServiceInterface/updateTask")
	@PayloadRoot(localPart = "UpdateTask", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice")
	public JAXBElement<UpdateTaskResponseType> updateTask(
			JAXBElement<UpdateTaskType> objElem) throws JobDefinitionExceptionHolder {
		UpdateTaskType obj = objElem.getValue();
		TaskType task = obj.getTask();
		String jobPath = obj.getJobPath();
		// As with updateJob, nothing is returned; the empty UpdateTaskResponse only confirms
		// success.
		jobDefinitionServiceInterface.updateTask(task, jobPath);
		UpdateTaskResponseType retArg = new ObjectFactory()
				.createUpdateTaskResponseType();
		return new ObjectFactory().createUpdateTaskResponse(retArg);
	}

	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobDefinitionServiceInterface/removeTask")
	@PayloadRoot(localPart = "RemoveTask", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice")
	public JAXBElement<RemoveTaskResponseType> removeTask(
			JAXBElement<RemoveTaskType> objElem) throws JobDefinitionExceptionHolder {
		RemoveTaskType obj = objElem.getValue();
		String taskName = obj.getTaskName();
		// Tasks are removed by name alone; no job path is sent.
		jobDefinitionServiceInterface.removeTask(taskName);
		RemoveTaskResponseType retArg = new ObjectFactory()
				.createRemoveTaskResponseType();
		return new ObjectFactory().createRemoveTaskResponse(retArg);
	}

	/**
	 * Both annotations must match the service's WSDL and schema; a changed localPart or namespace
	 * means requests no longer reach this method.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice/wsdl/JobDefinitionServiceInterface/getJobsContainingTask")
	@PayloadRoot(localPart = "GetJobsContainingTask", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice")
	public JAXBElement<GetJobsContainingTaskResponseType> getJobsContainingTask(
			JAXBElement<GetJobsContainingTaskType> objElem) throws JobDefinitionExceptionHolder {
		GetJobsContainingTaskType obj = objElem.getValue();
		String taskName = obj.getTaskName();
		// The ArrayOfJobNameType from the delegate goes straight to setJobNames, with no filtering
		// or null check here.
		ArrayOfJobNameType ret = jobDefinitionServiceInterface
				.getJobsContainingTask(taskName);
		GetJobsContainingTaskResponseType retArg = new ObjectFactory()
				.createGetJobsContainingTaskResponseType();
		retArg.setJobNames(ret);
		return new ObjectFactory().createGetJobsContainingTaskResponse(retArg);
	}

}
