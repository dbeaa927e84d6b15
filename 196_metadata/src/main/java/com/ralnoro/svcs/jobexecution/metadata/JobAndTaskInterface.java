/*
 * Declares remote accessors for a metadata object that holds a list of tasks, a task type, a
 * source string, named parameters, output parameter names, controls and a set of containing job
 * strings. Because it extends MetadataInterface, any implementation is also a generic metadata
 * object. Every method declares RemoteException, ServiceException and MdException, so callers must
 * handle remote, service and metadata failures on each get or set.
 */
package com.ralnoro.svcs.jobexecution.metadata;

import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.jobexecution.client.TaskInterface;
import com.ralnoro.svcs.jobexecution.client.TaskType;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface JobAndTaskInterface extends MetadataInterface
{
	List<TaskInterface> getTasks() throws java.rmi.RemoteException,com.ralnoro.services.ServiceException, com.ralnoro.metadata.remote.MdException;

	/**
	 * Unlike the other setters, replacing the task list also requires the caller's user context.
	 */
	void setTasks(List<TaskInterface> tasks, final UserContextInterface userContext) throws java.rmi.RemoteException,com.ralnoro.services.ServiceException, com.ralnoro.metadata.remote.MdException;

	TaskType getTaskType() throws java.rmi.RemoteException,com.ralnoro.services.ServiceException, com.ralnoro.metadata.remote.MdException;

	void setTaskType(TaskType type, boolean synchronize) throws java.rmi.RemoteException,com.ralnoro.services.ServiceException, com.ralnoro.metadata.remote.MdException;

	String getSource() throws java.rmi.RemoteException,com.ralnoro.services.ServiceException, com.ralnoro.metadata.remote.MdException;

	/**
	 * Like setTaskType, this setter takes a boolean flag next to the value, here named
	 * synchronizeType.
	 */
	void setSource(String source, boolean synchronizeType) throws java.rmi.RemoteException,com.ralnoro.services.ServiceException, com.ralnoro.metadata.remote.MdException;

	/**
	 * Each parameter name maps to an array of strings, so one name can carry several values;
	 * getControls uses the same shape.
	 */
	Map<String, String[]> getParameters() throws java.rmi.RemoteException,com.ralnoro.services.ServiceException, com.ralnoro.metadata.remote.MdException;

	void setParameters(Map<String, String[]> parameters) throws java.rmi.RemoteException,com.ralnoro.services.ServiceException, com.ralnoro.metadata.remote.MdException;

	/**
	 * Output parameters are a set of names without values, so a name appears at most once.
	 */
	Set<String> getOutputParameters() throws java.rmi.RemoteException,com.ralnoro.services.ServiceException, com.ralnoro.metadata.remote.MdException;

	void setOutputParameters(Set<String> parameters) throws java.rmi.RemoteException,com.ralnoro.services.ServiceException, com.ralnoro.metadata.remote.MdException;

	Map<String, String[]> getControls() throws java.rmi.RemoteException,com.ralnoro.services.ServiceException, com.ralnoro.metadata.remote.MdException;

	void setControls(Map<String, String[]> controls) throws java.rmi.RemoteException,com.ralnoro.services.ServiceException, com.ralnoro.metadata.remote.MdException;

    Set<String>getContainingJobs() throws java.rmi.RemoteException,com.ralnoro.services.ServiceException, com.ralnoro.metadata.remote.MdException;
}
