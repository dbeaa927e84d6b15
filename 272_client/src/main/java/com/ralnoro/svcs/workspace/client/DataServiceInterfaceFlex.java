/*
 * Compared with DataServiceInterface, the three calls marked ReturnsStateful there (assignLibref,
 * useLibref and createDataConnection) return a String here instead of a service interface. No
 * annotations mark state here; the id argument carries it. destroy and getInfo appear in the
 * opposite order, which has no effect on a Java interface.
 */
package com.ralnoro.svcs.workspace.client;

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
 * The calls of DataServiceInterface for Flex clients: each takes the id of the stateful service
 * first, and a call that creates a stateful service returns the new one's id.
 */
public interface DataServiceInterfaceFlex {

	/**
	 * destroy returns a String, as it does in DataServiceInterface.
	 */
	public String destroy(String dataServiceInterfaceId)
		throws GeneralServiceExceptionHolder;

	public DataServiceInfo getInfo(String dataServiceInterfaceId)
		throws GeneralServiceExceptionHolder;

	public List<String> listLibrefs(String dataServiceInterfaceId)
		throws GeneralServiceExceptionHolder;

	/**
	 * The returned String identifies the new libref service and stands in the place of the
	 * LibrefServiceInterface that DataServiceInterface returns; useLibref below does the same.
	 */
	public String assignLibref(String dataServiceInterfaceId, AssignLibrefType assignLibref)
		throws GeneralServiceExceptionHolder;

	/**
	 * deassignLibref creates no service, so it returns nothing here, as it does in
	 * DataServiceInterface.
	 */
	public void deassignLibref(String dataServiceInterfaceId, DeassignLibrefType deassignLibref)
		throws GeneralServiceExceptionHolder;

	public String useLibref(String dataServiceInterfaceId, UseLibref useLibref)
		throws GeneralServiceExceptionHolder;

	public void setEventsProfile(String dataServiceInterfaceId, DataServiceEventsProfileType dataServiceEventsProfile)
		throws GeneralServiceExceptionHolder;

	public ArrayOfDataServiceEventsType getDataEvents(String dataServiceInterfaceId)
		throws GeneralServiceExceptionHolder;

	public GetOutputVariablesResponse getOutputVariables(String dataServiceInterfaceId, GetOutputVariables getOutputVariables)
		throws GeneralServiceExceptionHolder;

	/**
	 * The id of the new data connection service is returned in place of a
	 * DataConnectionServiceInterface.
	 */
	public String createDataConnection(String dataServiceInterfaceId, CreateDataConnection createDataConnection)
		throws GeneralServiceExceptionHolder;
}
