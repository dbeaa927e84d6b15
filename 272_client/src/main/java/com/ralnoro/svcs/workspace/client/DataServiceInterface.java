/*
 * Declares the remote calls of a workspace data service whose server side keeps state between
 * calls. Annotations mark the three calls that hand back another stateful service, a libref
 * service or a data connection service, and the one call that ends this service. Every call may
 * fail with GeneralServiceExceptionHolder.
 */
package com.ralnoro.svcs.workspace.client;

import com.ralnoro.framework.annotation.services.DeletesStateful;
import com.ralnoro.framework.annotation.services.ReturnsStateful;
import com.ralnoro.framework.annotation.services.Stateful;
import com.ralnoro.svcs.workspace.client.types.ArrayOfDataServiceEventsType;
import com.ralnoro.svcs.workspace.client.types.AssignLibrefType;
import com.ralnoro.svcs.workspace.client.types.CreateDataConnection;
import com.ralnoro.svcs.workspace.client.types.DataServiceEventsProfileType;
import com.ralnoro.svcs.workspace.client.types.DataServiceInfo;
import com.ralnoro.svcs.workspace.client.types.DeassignLibrefType;
import com.ralnoro.svcs.workspace.client.types.GetOutputVariables;
import com.ralnoro.svcs.workspace.client.types.GetOutputVariablesResponse;
import com.ralnoro.svcs.workspace.client.types.UseLibref;

import java.util.List;

/**
 * The stateful data service of a workspace: its librefs, and connections that query their data.
 */
@Stateful
public interface DataServiceInterface {

	public DataServiceInfo getInfo()
		throws GeneralServiceExceptionHolder;

	/**
	 * Carries DeletesStateful, the marker for the call that ends this stateful service.
	 */
	@DeletesStateful
	public String destroy()
		throws GeneralServiceExceptionHolder;

	public List<String> listLibrefs()
		throws GeneralServiceExceptionHolder;

	/**
	 * assignLibref and useLibref both yield a stateful LibrefServiceInterface, from an
	 * AssignLibrefType and a UseLibref argument respectively; deassignLibref below creates nothing
	 * and returns nothing.
	 */
	@ReturnsStateful
	public LibrefServiceInterface assignLibref(AssignLibrefType assignLibref)
		throws GeneralServiceExceptionHolder;

	public void deassignLibref(DeassignLibrefType deassignLibref)
		throws GeneralServiceExceptionHolder;

	@ReturnsStateful
	public LibrefServiceInterface useLibref(UseLibref useLibref)
		throws GeneralServiceExceptionHolder;

	/**
	 * The events profile is set with a DataServiceEventsProfileType, and getDataEvents returns its
	 * events as an ArrayOfDataServiceEventsType.
	 */
	public void setEventsProfile(DataServiceEventsProfileType dataServiceEventsProfile)
		throws GeneralServiceExceptionHolder;

	public ArrayOfDataServiceEventsType getDataEvents()
		throws GeneralServiceExceptionHolder;

	public GetOutputVariablesResponse getOutputVariables(GetOutputVariables getOutputVariables)
		throws GeneralServiceExceptionHolder;

	/**
	 * The third call that returns a stateful service, here a DataConnectionServiceInterface.
	 */
	@ReturnsStateful
	public DataConnectionServiceInterface createDataConnection(CreateDataConnection createDataConnection)
		throws GeneralServiceExceptionHolder;
}
