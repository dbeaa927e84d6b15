package com.ralnoro.svcs.scheduling.server.dao;

import com.ralnoro.filter.model.FilterRule;
import com.ralnoro.filter.model.FilterSelector;
import com.ralnoro.net.crypto.SealedString;
import com.ralnoro.scheduler.model.BatchServerInfo;
import com.ralnoro.scheduler.model.DeployedJobCodeGenerationInterface;
import com.ralnoro.scheduler.model.DirectoryInfo;
import com.ralnoro.scheduler.model.DisplayInfo;
import com.ralnoro.scheduler.model.FileEventInfo;
import com.ralnoro.scheduler.model.FlowColumnSelectorModel;
import com.ralnoro.scheduler.model.FlowHistory;
import com.ralnoro.scheduler.model.FlowInfo;
import com.ralnoro.scheduler.model.GroupingEventInfo;
import com.ralnoro.scheduler.model.JobDeployerInterface;
import com.ralnoro.scheduler.model.JobEventInfo;
import com.ralnoro.scheduler.model.JobInfo;
import com.ralnoro.scheduler.model.JobRendererInfo;
import com.ralnoro.scheduler.model.PreferenceInfo;
import com.ralnoro.scheduler.model.PromptCallbackInterface;
import com.ralnoro.scheduler.model.RunHistory;
import com.ralnoro.scheduler.model.SASFolder;
import com.ralnoro.scheduler.model.ScheduledFlowInfo;
import com.ralnoro.scheduler.model.SchedulerException;
import com.ralnoro.scheduler.model.SchedulerResultSet;
import com.ralnoro.scheduler.model.SchedulerServerInfo;
import com.ralnoro.scheduler.model.TimeEventInfo;
import com.ralnoro.scheduler.model.TriggerEventInfo;
import com.ralnoro.scheduler.model.lsf.JFHandler;
import com.ralnoro.scheduler.model.lsf.JFJob;
import com.ralnoro.scheduler.server.ServerFlowInfo;
import com.ralnoro.scheduler.server.ServerJobInfo;
import com.ralnoro.scheduler.server.ServerUtilities;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.transport.client.ContentItem;
import com.ralnoro.svcs.scheduling.client.SchedulingException;
import com.ralnoro.svcs.scheduling.client.types.ColumnData;
import com.ralnoro.svcs.scheduling.client.types.RowData;
import com.ralnoro.svcs.scheduling.server.impl.SecurityContextHelper;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.SortedSet;
import java.util.Vector;

import org.springframework.util.Assert;

/**
 * 
 * DAO to return scheduling data from metadata repository
 *         
 */
public class MetadataDAO implements SchedulingDAOInterface {

	public static String getObjectId(ObjectIdentity objectIdentity) {
		String id = objectIdentity.getId();
		// A null id fails here with IllegalArgumentException before any parsing.
		Assert.notNull(id, "Object id is null.");

		// Everything from the first '/' onward is removed, so "A5X/B7" becomes "A5X". An id that
		// starts with '/' (index 0) or has no '/' is returned unchanged.
		int i = id.indexOf("/");
		if (i > 0) {
			id = id.substring(0, i);
		}
		return id;
	}

	public static void updateContentItems(List<ContentItem> localList,
			List<ContentItem> packageList) {
		// Local items are matched to package items by name, and the matching local item takes the
		// package item's id and object type. If several package items share a name, the last one
		// wins. Local items with no match are left as they are. A package item with a null name
		// throws NullPointerException when it is compared.
		for (ContentItem nextContent : localList) {
			String nextName = nextContent.getName();
			for (ContentItem packageContent : packageList) {
				if (packageContent.getName().equals(nextName)) {
					nextContent.setId(packageContent.getId());
					nextContent.setObjectType(packageContent.getObjectType());
				}
			}
		}
	}

	/**
	 * A new ServerUtilities is built for each call from the helper's local session and user
	 * contexts. Nothing is cached between calls. The SchedulerException is attached as the cause.
	 */
	private ServerUtilities getServerUtilities(
			SecurityContextHelper securityContextHelper)
			throws SchedulingException {
		try {
			ServerUtilities serverUtilities = new ServerUtilities(
					securityContextHelper.getLocalSessionContext(),
					securityContextHelper.getLocalUserContext());
			return serverUtilities;
		} catch (SchedulerException e) {
			throw new SchedulingException(e);
		}

	}

	/**
	 * Gets the scheduling servers of the given type.
	 * 
	 * @param type
	 *            the type of scheduling server to look up.
	 * @return List<SchedulerServerInfo>
	 */
	@Override
	public List<SchedulerServerInfo> getSchedulingServers(
			SecurityContextHelper securityContextHelper, int type)
			throws SchedulingException {
		// Each lookup uses a fresh ServerUtilities for the given security context.
		return getServerUtilities(securityContextHelper)
				.getSchedulingServers(type);
	}

	/**
	 * This method is used to test whether or not the connection information
	 * contained in the SchedulerServerInfo is valid.
	 * 
	 * @param sinfo
	 *            the scheduler server information to validate.
	 * @return true if valid, false if not
	 */
	@Override
	public boolean isValidScheduler(
			SecurityContextHelper securityContextHelper,
			SchedulerServerInfo sinfo) throws SchedulingException {
		boolean isValid = false;
		try {
			isValid = getServerUtilities(securityContextHelper).isValidScheduler(
					sinfo);
		} catch (SchedulerException e) {
			// Only the message is carried over. The original exception is not attached as the
			// cause here, and the same holds wherever getMessage() is passed on.
			throw new SchedulingException(e.getMessage());
		}
		return isValid;
	}

	/**
	 * Connects to a scheduler using the connection information in
	 * SchedulerServerInfo, with scoping disabled.
	 * 
	 * @param sinfo
	 *            a SchedulerServerInfo object that contains the scheduler
	 *            connection information
	 * @param user
	 *            the user name to be used for the connection
	 * @param password
	 *            the password to be used for the connection, or null
	 * @param timeZone
	 *            the time zone to use for resolving date/time objects
	 * @param stdout
	 *            the name of standard output file for the Scheduler PM task
	 * @param stderr
	 *            the name of standard error file for the Scheduler PM task
	 * @param flowDefDir
	 *            the name of the directory where flows will be stored
     * @param maxHistory
     *            the number of history entries to be retained
     * @param maxHistoryPerFlow
     *            the number of history entries per flow to be retained
	 * @return true if successful, false if not
	 */
	@Override
	public boolean connectToSchedulingServer(
			SecurityContextHelper securityContextHelper,
			SchedulerServerInfo sinfo, String user, String password,
			String timeZone, String stdout, String stderr, String flowDefDir, int maxHistory, int maxHistoryPerFlow)
			throws SchedulingException {
		// Delegates with scoping turned off. All other arguments are passed through unchanged.
		return connectToSchedulingServer2(securityContextHelper, sinfo, user,
				password, timeZone, stdout, stderr, false,
				flowDefDir, maxHistory, maxHistoryPerFlow);
	}

	/**
	 * This is an overloaded method that adds support for scoping.
	 */
	@Override
	public boolean connectToSchedulingServer2(
			SecurityContextHelper securityContextHelper,
			SchedulerServerInfo sinfo, String user, String password,
			String timeZone, String stdout, String stderr, boolean scoping,
			String flowDefDir, int maxHistory, int maxHistoryPerFlow)
			throws SchedulingException {
		boolean success = false;
		try {
			int rc = getServerUtilities(securityContextHelper)
					.makeSchedulerConnection(
							sinfo,
							user,
							password != null ? new SealedString(password)
									: null, timeZone, stdout, stderr, scoping,
							flowDefDir, maxHistory, maxHistoryPerFlow);
			// Only a return code of exactly 1 counts as a connection. Every other code gives false
			// rather than an exception.
			if (rc == 1) {
				success = true;
			}
		} catch (SchedulerException e) {
			throw new SchedulingException(e.getMessage());
		}
		return success;
	}

	/**
	 * Disconnects from the scheduler.
	 */
	@Override
	public void disconnectFromSchedulingServer(
			SecurityContextHelper securityContextHelper,
			SchedulerServerInfo sinfo) throws SchedulingException {
		getServerUtilities(securityContextHelper)
				.disconnectFromSchedulingServer(sinfo);
	}

	/**
	 * Gets the batch servers of the given type and subtype.
	 * 
	 * @param type
	 *            the type of batch server to look up.
	 * @param subtype
	 *            the subtype of batch server to look up.
	 * @return List<BatchServerInfo>
	 */
	@SuppressWarnings("deprecation")
	@Override
	public List<BatchServerInfo> getBatchServers(
			SecurityContextHelper securityContextHelper, int type, int subtype)
			throws SchedulingException {
		List<BatchServerInfo> sinfoList = getServerUtilities(
				securityContextHelper).getBatchServers(type, subtype);
		return sinfoList;
	}

	@Override
	public boolean isValidBatchServer(
			SecurityContextHelper securityContextHelper, BatchServerInfo bsinfo)
			throws SchedulingException {
		boolean isValid = getServerUtilities(securityContextHelper)
				.isValidBatchServer(bsinfo);
		return isValid;
	}

	/**
	 * Used to get JCL template from batch server.
	 * 
	 * @param bsinfo
	 * @return String
	 */
	@Override
	public String getJCLTemplate(SecurityContextHelper securityContextHelper,
			BatchServerInfo bsinfo) throws SchedulingException {
		String template = "";
		ServerUtilities serverUtil = getServerUtilities(securityContextHelper);
		// The deployed-job utilities are requested with no prompt callback and no code generator;
		// only the JCL template is read from them.
		PromptCallbackInterface prompt = null;
		DeployedJobCodeGenerationInterface codegen = null;
		JobDeployerInterface jdi = serverUtil.getDeployedJobUtilities(prompt,
				codegen);
		template = jdi.getJCLTemplate(bsinfo);
		return template;
	}

	/**
	 * Fills a List<> with JobInfo(S) based on what has been previously
	 * deployed.
	 * 
	 * @return List<JobInfo>
	 */
	@Override
	public List<JobInfo> getDeployedJobs(
			SecurityContextHelper securityContextHelper)
			throws SchedulingException {
		List<JobInfo> jinfoList = null;
		try {
			jinfoList = getServerUtilities(securityContextHelper)
					.getDeployedJobs(null);
		} catch (SchedulerException e) {
			throw new SchedulingException(e.getMessage());
		}
		return jinfoList;
	}

	/**
	 * Fills a List<> with JobInfo(S) that are deployed and used in a flow.
	 * 
	 * @return List<JobInfo>
	 */
	@SuppressWarnings("deprecation")
	@Override
	public List<JobInfo> getDeployedJobsInFlow(
			SecurityContextHelper securityContextHelper)
			throws SchedulingException {
		List<JobInfo> jinfoList = null;
		try {
			ServerUtilities serverUtilities = getServerUtilities(securityContextHelper);
			List<JobInfo> allJobs = serverUtilities.getDeployedJobs(null);
			jinfoList = new ArrayList<JobInfo>(allJobs.size());
			// Builds a ServerJobInfo for every deployed job to look up its flows, so there is one
			// flow lookup per job. This method and getDeployedJobsNotInFlow split the same job
			// list into two disjoint parts.
			for (JobInfo jinfo : allJobs) {
				ServerJobInfo sjinfo = new ServerJobInfo(jinfo, null,
						serverUtilities);
				List<ServerFlowInfo> sfinfoList = sjinfo.getListOfFlows();
				if (sfinfoList.size() > 0) {
					// job is used in a flow
					jinfoList.add(jinfo);
				}
			}
		} catch (SchedulerException | RemoteException e) {
			throw new SchedulingException(e.getMessage());
		}
		return jinfoList;
	}

	/**
	 * Fills a List<> with JobInfo(S) that are deployed but not used in a flow.
	 * 
	 * @return List<JobInfo>
	 */
	@SuppressWarnings("deprecation")
	@Override
	public List<JobInfo> getDeployedJobsNotInFlow(
			SecurityContextHelper securityContextHelper)
			throws SchedulingException {
		List<JobInfo> jinfoList = null;
		try {
			ServerUtilities serverUtilities = getServerUtilities(securityContextHelper);
			List<JobInfo> allJobs = serverUtilities.getDeployedJobs(null);
			jinfoList = new ArrayList<JobInfo>(allJobs.size());
			for (JobInfo jinfo : allJobs) {
				ServerJobInfo sjinfo = new ServerJobInfo(jinfo, null,
						serverUtilities);
				List<ServerFlowInfo> sfinfoList = sjinfo.getListOfFlows();
				// Exact complement of the check in getDeployedJobsInFlow. A job counts as unused
				// only when its flow list is empty.
				if (sfinfoList.size() == 0) {
					// job is *NOT* used in a flow
					jinfoList.add(jinfo);
				}
			}
		} catch (SchedulerException | RemoteException e) {
			throw new SchedulingException(e.getMessage());
		}
		return jinfoList;
	}

	/**
	 * Fills a List<> with JobInfo(S) that are used in a given flow.
	 * 
	 * @param finfo
	 *            the flow whose jobs are returned
	 * @return List<JobInfo>
	 */
	@Override
	public List<JobInfo> getDeployedJobsForFlow(
			SecurityContextHelper securityContextHelper, FlowInfo finfo)
			throws SchedulingException {
		FilterSelector filter = new FilterSelector("getJobsForFlow");
		// Two separate ServerUtilities instances are created here: one runs the query and one
		// backs the ServerFlowInfo.
		List<DisplayInfo> dinfoList = getServerUtilities(securityContextHelper)
				.getJobsForFlow(
						filter,
						new ServerFlowInfo(finfo,
								getServerUtilities(securityContextHelper), null));
		List<JobInfo> jinfoList = new ArrayList<JobInfo>(dinfoList.size());
		for (DisplayInfo dinfo : dinfoList) {
			// Only ServerJobInfo entries are kept. Other display entries returned for the flow are
			// dropped.
			if ((Object) dinfo instanceof ServerJobInfo) {
				ServerJobInfo sjinfo = (ServerJobInfo) (Object) dinfo;
				JobInfo jinfo = (JobInfo) ((sjinfo.getJobInfo()));
				jinfoList.add(jinfo);
			}
		}
		return jinfoList;
	}

	/**
	 * From the LSF Platform Process Manager, constructs an LSF job object for
	 * the provided JobInfo object.
	 * 
	 * @param job
	 *            the JobInfo object for which to construct an LSF job
	 * @param flow
	 *            the flow in which the job participates
	 * @return an LSF job object
	 */
	@SuppressWarnings("deprecation")
	@Override
	public JFJob getLSFJobFromPlatformPM(SecurityContextHelper securityContextHelper,
			JobInfo job, FlowInfo flow) throws SchedulingException {
		try {
			ServerUtilities server = getServerUtilities(securityContextHelper);
			ServerFlowInfo info = new ServerFlowInfo(flow, server, null);
			JFJob lsfjob = info.getLSFJobFromPlatformPM(job);
			return lsfjob;
		} catch (SchedulerException e) {
			throw new SchedulingException(e.getMessage());
		}
	}

	/**
	 * From the LSF Platform Process Manager, retrieves a List<> of flow handler
	 * JFHandler(S) for a given flow.
	 * 
	 * @param flow
	 *            the flow
	 * @return List<JFHandler>
	 */
	@SuppressWarnings("deprecation")
	@Override
	public List<JFHandler> getFlowHandlersFromPlatformPM(
			SecurityContextHelper securityContextHelper, FlowInfo flow)
			throws SchedulingException {
		try {
			ServerUtilities server = getServerUtilities(securityContextHelper);
			ServerFlowInfo info = new ServerFlowInfo(flow, server, null);
			List<JFHandler> handlers = info.getFlowHandlersFromPlatformPM();
			return handlers;
		} catch (SchedulerException e) {
			throw new SchedulingException(e.getMessage());
		}
	}

	/**
	 * Gets the data for a requested flow.
	 * 
	 * @param flowId
	 *            the flow ID
	 * @return the column header row followed by the flow data rows
	 */
	@SuppressWarnings("unchecked")
	@Override
	public RowData getFlowData(SecurityContextHelper securityContextHelper,
			String flowId) throws SchedulingException {

		RowData rowData = new RowData();
		ServerFlowInfo flow = getServerUtilities(securityContextHelper)
				.getFlow(flowId);
		// When the flow id is unknown, an empty RowData is returned with no rows set.
		if (flow != null) {
			FlowInfo info = flow.getInfo();
			List<ColumnData> rows = new ArrayList<ColumnData>();

			// The first row holds the column names. Every row after it has exactly numCols cells.
			// Data columns beyond numCols are dropped, and missing ones are filled in.
			Vector<?> columnVector = FlowInfo.getColumns();
			int numCols = columnVector.size();
			ColumnData columnData;
			columnData = new ColumnData();
			
			// Scheduler flow columns names.
			String[] header = new String[numCols];
			for (int i = 0; i < numCols; i++) {
				try {
					// A column name that cannot be read or is not a String is replaced by its
					// index as text, for example "3", so the header always has numCols entries.
					header[i] = (String) columnVector.get(i);
				} catch (Exception e) {
					e.printStackTrace();
					header[i] = String.valueOf(i);
				}
			}
			columnData.setColumns(Arrays.asList(header));
			rows.add(columnData);
			// All rows of data and all columns for each row for each flow in
			// this selected library.
			Vector<?> finfoData = info.getData(false);
			Iterator<?> rowIter = finfoData.iterator();
			while (rowIter.hasNext()) {
				// Each data row is cast to a Vector. A row of any other type throws
				// ClassCastException here, and that exception is not caught.
				columnVector = (Vector<String>) rowIter.next();
				columnData = new ColumnData();
				String[] array = new String[numCols];
				for (int i = 0; i < numCols; i++) {
					try {
						// A null cell becomes "". A short row or a non-String cell also yields ""
						// after the stack trace is printed, so one bad cell does not drop the row.
						String arg = (String) columnVector.get(i);
						array[i] = arg != null ? arg : "";
					} catch (Exception e) {
						e.printStackTrace();
						array[i] = "";
					}
				}

				columnData.setColumns(Arrays.asList(array));
				rows.add(columnData);
			}

			rowData.setRows(rows);
		}
		return rowData;
	}

	/**
	 * Gets a locale-converted display name for a time, file, grouping, or job
	 * event.
	 * 
	 * @param info
	 *            the time, file, grouping, or job event info object.
	 * @param language
	 *            the language to use for the conversion. If null or the length
	 *            of the language string is zero, the display name is calculated
	 *            based on the default locale.
	 * @param country
	 *            the country to use for the conversion. If null, the display
	 *            name is calculated without taking the country into
	 *            consideration.
	 * @return The language-converted display name.
	 */
	@Override
	public String getFlowEventDisplayName(
			SecurityContextHelper securityContextHelper, DisplayInfo info,
			String language, String country) throws SchedulingException {
		String display = null;

		Locale locale = null;
		// A null country is treated as no country.
		if (country == null) {
			country = "";
		}
		// A null or empty language selects the default locale, and any country given is then
		// ignored.
		if (language == null || language.length() == 0) {
			locale = Locale.getDefault();
		} else {
			locale = new Locale(language, country);
		}
		// Only the four event types get a locale-aware string. Any other type falls back to its
		// plain toString(). A null info reaches that fallback and throws NullPointerException.
		if ((Object) info instanceof TimeEventInfo) {
			display = ((TimeEventInfo) (Object) info).toString(locale);
		} else if ((Object) info instanceof FileEventInfo) {
			display = ((FileEventInfo) (Object) info).toString(locale);
		} else if ((Object) info instanceof GroupingEventInfo) {
			display = ((GroupingEventInfo) (Object) info).toString(locale);
		} else if ((Object) info instanceof JobEventInfo) {
			display = ((JobEventInfo) (Object) info).toString(locale);
		} else {
			display = info.toString();
		}
		return display;
	}

	/**
	 * Update some server preferences.
	 */
	@Override
	public void updatePreference(
			SecurityContextHelper securityContextHelper, PreferenceInfo pinfo)
			throws SchedulingException {
		ServerUtilities server = getServerUtilities(securityContextHelper);
		// Each preference is applied only when it is non-null, so a null field leaves the current
		// server setting unchanged.
		if (pinfo.isJobLogfilePrefixedDataBinding() != null) {
			server.setAllowFlowPrefixForLogfile(pinfo
					.isJobLogfilePrefixedDataBinding());
		}
		if (pinfo.isJobOutputfileDataBinding() != null) {
			server.setOutputfile(pinfo.isJobOutputfileDataBinding());
		}
		if (pinfo.isSchedulerPMAppServerResourceDataBinding() != null) {
			server.setAppServerResource(pinfo
					.isSchedulerPMAppServerResourceDataBinding());
		}
	}

	/**
	 * Queries the Scheduler's database looking for Holidays in the designated
	 * range of dates.
	 * 
	 * @param startQuery
	 *            the start of the query range (inclusive).
	 * @param endQuery
	 *            the end of the query range (exclusive).
	 */
	@SuppressWarnings("deprecation")
	@Override
	public List<Calendar> getHolidays(
			SecurityContextHelper securityContextHelper, Calendar startQuery,
			Calendar endQuery) throws SchedulingException {
		ServerUtilities server = getServerUtilities(securityContextHelper);
		List<Calendar> dates = server.getHolidays(startQuery, endQuery);
		return dates;
	}

	/**
	 * Queries the Scheduler's database looking for Outages in the designated
	 * range of dates.
	 * 
	 * @param startQuery
	 *            the start of the query range (inclusive).
	 * @param endQuery
	 *            the end of the query range (exclusive).
	 */
	@Override
	public List<Calendar> getOutages(
			SecurityContextHelper securityContextHelper, Calendar startQuery,
			Calendar endQuery) throws SchedulingException {
		ServerUtilities server = getServerUtilities(securityContextHelper);
		List<Calendar> dates = server.getOutages(startQuery, endQuery);
		return dates;
	}

	/**
	 * Determines a list of next scheduled start dates for the given flow.
	 * 
	 * @param finfo
	 *            the flow to query.
	 * @param startQuery
	 *            the start of the query range (inclusive).
	 * @param endQuery
	 *            the end of the query range (exclusive).
	 * @param count
	 *            the maximum number of dates to return.
	 */
	@Override
	public List<Calendar> getNextScheduledDates(
			SecurityContextHelper securityContextHelper, FlowInfo finfo,
			Calendar startQuery, Calendar endQuery, int count)
			throws SchedulingException {
		List<Calendar> dates = null;
		ServerUtilities server = getServerUtilities(securityContextHelper);
		try {
			dates = server.getNextScheduledDates(finfo, startQuery, endQuery,
					count);
		} catch (SchedulerException e) {
			throw new SchedulingException(e.getMessage());
		}
		return dates;
	}

	/**
	 * Retrieves the list of Flow History objects for a requested flow. If no
	 * instances found, list will be empty.
	 * 
	 * @param finfo
	 *            the flow to query
	 */
	@Override
	public List<FlowHistory> getFlowHistory(
			SecurityContextHelper securityContextHelper, FlowInfo finfo)
			throws SchedulingException {
		// The returned list is never null. It is empty when the flow has no history.
		List<FlowHistory> history = new ArrayList<FlowHistory>();
		ServerFlowInfo flow = new ServerFlowInfo(finfo,
				getServerUtilities(securityContextHelper), null);
		if (flow != null) {
			try {
				history.addAll(flow.getHistory());
			} catch (RemoteException e) {
				throw new SchedulingException(e.getMessage());
			} catch (SchedulerException e) {
				throw new SchedulingException(e.getMessage());
			}
		}
		return history;
	}

	/**
	 * Gets the flow definition for a requested flow.
	 * 
	 * @param schId
	 *            Scheduler identifier.
	 * @param flowDefinitionId
	 *            the flow definition id.
	 * @return String
	 */
	@Override
	public String getFlowDefinitionByScheduler(
			SecurityContextHelper securityContextHelper, String schId,
			String flowDefinitionId) throws SchedulingException {
		String flow = null;
		ServerUtilities server = getServerUtilities(securityContextHelper);
		if (server != null) {
			try {
				flow = server.getFlowDefinition(schId, flowDefinitionId);
			} catch (SchedulerException e) {
				throw new SchedulingException(e.getMessage());
			}
		}

		return flow;

	}

	/**
	 * @param schId
	 *            Scheduler identifier.
	 * @param user
	 *            User who ran the flow instances.
	 * @param count
	 *            Number of queries.
	 * 
	 * @return List of Flow history.
	 */
	@Override
	public List<FlowHistory> getFlowHistoryByScheduler(
			SecurityContextHelper securityContextHelper, String schId,
			String user, int count) throws SchedulingException {
		List<FlowHistory> history = null;
		ServerUtilities server = getServerUtilities(securityContextHelper);
		if (server != null) {
			try {
				history = server.getFlowHistoryList(schId, user, count);
			} catch (SchedulerException e) {
				throw new SchedulingException(e.getMessage());
			}
		}

		return history;
	}

	/**
	 * 
	 * Placed flow on hold.
	 * 
	 * @param schId
	 *            Scheduler identifier.
	 * @param flowDefinition
	 *            flow definition.
	 */
	@Override
	public boolean holdFlow(SecurityContextHelper securityContextHelper,
			String schId, String flowDefinition) throws SchedulingException {

		ServerUtilities server = getServerUtilities(securityContextHelper);
		if (server != null) {
			try {
				return server.holdFlow(schId, flowDefinition);
			} catch (SchedulerException e) {
				throw new SchedulingException(e.getMessage());
			}
		}

		return false;
	}

	/**
	 * * Removed the hold from flow definition
	 * 
	 * @param schId
	 *            Scheduler identifier.
	 * @param flowDefinition
	 *            flow definition.
	 */
	@Override
	public boolean releaseFlow(SecurityContextHelper securityContextHelper,
			String schId, String flowDefinition) throws SchedulingException {
		ServerUtilities server = getServerUtilities(securityContextHelper);
		if (server != null) {
			try {
				return server.releaseFlow(schId, flowDefinition);
			} catch (SchedulerException e) {
				throw new SchedulingException(e.getMessage());
			}
		}

		return false;
	}

	/**
	 * Trigger flow definition
	 * 
	 * @param schId
	 *            Scheduler identifier.
	 * @param flowDefinition
	 *            flow definition.
	 */
	@Override
	public boolean triggerFlow(SecurityContextHelper securityContextHelper,
			String schId, String flowDefinition) throws SchedulingException {
		ServerUtilities server = getServerUtilities(securityContextHelper);
		if (server != null) {
			try {
				return server.triggerFlow(schId, flowDefinition);
			} catch (SchedulerException e) {
				throw new SchedulingException(e.getMessage());
			}
		}

		return false;
	}

	/**
	 * Kills flow or job instance
	 * 
	 * @param schId
	 *            Scheduler identifier.
	 * @param flowInstance
	 *            flow instance.
	 * @param itemInstance
	 *            Item instance
	 */
	@Override
	public boolean killItemInstance(SecurityContextHelper securityContextHelper,
			String schId, String flowInstance, String itemInstance)
			throws SchedulingException {
		ServerUtilities server = getServerUtilities(securityContextHelper);
		if (server != null) {
			try {
				return server.killItemInstance(schId, flowInstance,
						itemInstance);
			} catch (SchedulerException e) {
				throw new SchedulingException(e.getMessage());
			}
		}

		return false;

	}

	/**
	 * Kills flow instance.
	 * 
	 * @param schId
	 *            Scheduler identifier.
	 * @param flowInstance
	 *            flow instance.
	 */
	@Override
	public boolean killFlowInstance(
			SecurityContextHelper securityContextHelper, String schId,
			String flowInstance) throws SchedulingException {
		ServerUtilities server = getServerUtilities(securityContextHelper);
		if (server != null) {
			try {
				return server.killFlowInstance(schId, flowInstance);
			} catch (SchedulerException e) {
				throw new SchedulingException(e.getMessage());
			}
		}

		return false;
	}

	/**
	 * Pause flow instance
	 * 
	 * @param schId
	 *            Scheduler identifier.
	 * @param flowInstance
	 *            flow instance.
	 */
	@Override
	public boolean pauseFlowInstance(
			SecurityContextHelper securityContextHelper, String schId,
			String flowInstance) throws SchedulingException {
		ServerUtilities server = getServerUtilities(securityContextHelper);
		if (server != null) {
			try {
				return server.pauseFlowInstance(schId, flowInstance);
			} catch (SchedulerException e) {
				throw new SchedulingException(e.getMessage());
			}
		}

		return false;
	}

	/**
	 * Resume flow instance
	 * 
	 * @param schId
	 *            Scheduler identifier.
	 * @param flowInstance
	 *            flow instance.
	 */
	@Override
	public boolean resumeFlowInstance(
			SecurityContextHelper securityContextHelper, String schId,
			String flowInstance) throws SchedulingException {
		ServerUtilities server = getServerUtilities(securityContextHelper);
		if (server != null) {
			try {
				return server.resumeFlowInstance(schId, flowInstance);
			} catch (SchedulerException e) {
				throw new SchedulingException(e.getMessage());
			}
		}

		return false;
	}

	/**
	 * Get standard output for the given item
	 * 
	 * @param schId
	 *            Scheduler identifier.
	 * @param flowInstance
	 *            flow instance.
	 * 
	 * @param jobInstance
	 *            job instance.
	 */
	@Override
	public StringBuffer getStandardOutput(
			SecurityContextHelper securityContextHelper, String schId,
			String flowInstance, String jobInstance)
			throws SchedulingException {
		StringBuffer buffer = null;
		ServerUtilities server = getServerUtilities(securityContextHelper);
		if (server != null) {
			try {
				return server.getStandardOutput(schId, flowInstance,
						jobInstance);
			} catch (SchedulerException e) {
				throw new SchedulingException(e.getMessage());
			}
		}

		return buffer;
	}

	/**
	 * Get standard error for the given item
	 * 
	 * @param schId
	 *            Scheduler identifier.
	 * @param flowInstance
	 *            flow instance.
	 * 
	 * @param jobInstance
	 *            job instance.
	 */
	@Override
	public StringBuffer getStandardError(
			SecurityContextHelper securityContextHelper, String schId,
			String flowInstance, String jobInstance)
			throws SchedulingException {
		StringBuffer buffer = null;
		ServerUtilities server = getServerUtilities(securityContextHelper);
		if (server != null) {
			try {
				return server.getStandardErr(schId, flowInstance, jobInstance);
			} catch (SchedulerException e) {
				throw new SchedulingException(e.getMessage());
			}
		}

		return buffer;
	}

	/**
	 * Get Job Renderers from scheduler.
	 * 
	 * 
	 * @param schId
	 *            Scheduler identifier.
	 * 
	 */
	@Override
	public List<JobRendererInfo> getJobRenderers(
			SecurityContextHelper securityContextHelper, String schId)
			throws SchedulingException {

		List<JobRendererInfo> result = null;
		ServerUtilities server = getServerUtilities(securityContextHelper);
		if (server != null) {
			try {
				return server.getJobrenderers(schId);
			} catch (SchedulerException e) {
				throw new SchedulingException(e.getMessage());
			}
		}

		return result;
	}

	/**
	 * 
	 * @param sinfo
	 *            The scheduler server info object.
	 * @param userid
	 *            User who ran the flows.
	 * @param flowNames
	 *            List of flows.
	 * @param count
	 *            Number of query counts
	 * @return history List of FlowHistory.
	 */
	@Override
	public List<FlowHistory> getFlowHistoryList(
			SecurityContextHelper securityContextHelper,
			SchedulerServerInfo sinfo, String userid, List<FlowInfo> flowNames,
			int count) throws SchedulingException {
		ServerUtilities server = getServerUtilities(securityContextHelper);
		if (server != null) {
			try {
				return server.getFlowHistoryList(sinfo, userid, flowNames,
						count);
			} catch (SchedulerException e) {
				throw new SchedulingException(e.getMessage());
			}
		}

		return new ArrayList<FlowHistory>();
	}

	/**
	 * Gets a FlowInfo when given a flow id.
	 * 
	 * @param flowId
	 *            unique identifier for a flow
	 * @return FlowInfo
	 */
	@Override
	public FlowInfo getFlowInfo(SecurityContextHelper securityContextHelper,
			String flowId) throws SchedulingException {
		// Returns null when no flow has the given id.
		FlowInfo info = null;
		ServerFlowInfo flow = getServerUtilities(securityContextHelper)
				.getFlow(flowId);
		if (flow != null) {
			info = flow.getInfo();
		}
		return info;
	}

	/**
	 * Fills a List<> with FlowInfo(S) based on what has been previously
	 * deployed.
	 * 
	 * @return List<FlowInfo>
	 */
	@SuppressWarnings("deprecation")
	@Override
	public List<FlowInfo> getFlows(SecurityContextHelper securityContextHelper)
			throws SchedulingException {
		ServerUtilities serverUtil = getServerUtilities(securityContextHelper);
		// Entries that are not FlowInfo are skipped. The job list of each kept flow is filled in
		// before the flow is returned.
		SortedSet<?> set = serverUtil.getFlowsFromRepository(0, true);
		List<FlowInfo> finfoList = new ArrayList<FlowInfo>(set.size());
		for (Object o : set) {
			if (o instanceof FlowInfo) {
				FlowInfo finfo = (FlowInfo) o;
				serverUtil.setJobListInFlow(finfo);
				finfoList.add(finfo);
			}
		}
		return finfoList;
	}

	/**
	 * Fills a FlowInfo which matches the name given
	 * 
	 * @return FlowInfo
	 */
	@Override
	public FlowInfo getFlowByName(SecurityContextHelper securityContextHelper,
			String flowName) throws SchedulingException {
		ServerUtilities serverUtilities = getServerUtilities(securityContextHelper);
		FilterSelector filter = new FilterSelector("");
		// Filters on the column with key 0, using flowName as the value to match.
		FilterRule rule = new FilterRule(
				FlowColumnSelectorModel
						.getColumnNameForKey(0), 0,
				flowName);
		filter.addRule(rule);
		SortedSet<FlowInfo> flows = null;
		try {
			// A SchedulerException is rethrown as a SchedulingException carrying only its
			// message.
			flows = serverUtilities.getFlowsFromRepository(filter, false);
		} catch (SchedulerException e) {
			throw new SchedulingException(e.getMessage());
		}
		FlowInfo flow = null;
		if (flows != null && !flows.isEmpty()) {
			// When several flows match, the first in the set's sort order is returned. This method
			// never returns null.
			flow = flows.first();
		}
		
		if (null == flow) {
			throw new SchedulingException("Failed to retrieve flow.");
		}

		
		return flow;
	}
	
	/**
	 * Get the flows from metadata repository using the given party name.
	 * 
	 * @param party The party name.
	 * @return The list of flows which matches the party name.
	 */
	@Override
	public List<FlowInfo> getFlowsByParty(SecurityContextHelper securityContextHelper, String party) throws SchedulingException {
		ServerUtilities serverUtilities = getServerUtilities(securityContextHelper);
		List<FlowInfo> flows = null;
        try
        {
        	// Any SchedulerException is rethrown as a SchedulingException carrying only its
        	// message.
        	flows = serverUtilities.getFlowsByParty(party);
        }
        catch (SchedulerException e)
        {
        	throw new SchedulingException(e.getMessage());
        }
		return flows;
	}

	/**
	 * Fills a List<> with FlowInfo(S) from scheduler.
	 * 
	 * @return List<FlowInfo>
	 */
	@Override
	public List<FlowInfo> getScheduledFlows(
			SecurityContextHelper securityContextHelper)
			throws SchedulingException {
		List<FlowInfo> finfoList = null;
		try {
			finfoList = getServerUtilities(securityContextHelper)
					.getSubmittedFlows("", "", null);
		} catch (SchedulerException e) {
			throw new SchedulingException(e.getMessage());
		}
		return finfoList;
	}

	/**
	 * 
	 * Gets a current list of running jobs.
	 * 
	 * @param schId
	 *            The scheduler Id to query.
	 * @param user
	 *            The user id to query.
	 */
	@Override
	public List<RunHistory> getRunningJobsByScheduler(
			SecurityContextHelper securityContextHelper, String schId,
			String user) throws SchedulingException {
		List<RunHistory> infoList = null;
		try {
			infoList = getServerUtilities(securityContextHelper)
					.getRunningJobs(schId, user);
		} catch (SchedulerException e) {
			throw new SchedulingException(e.getMessage());
		}
		return infoList;
	}

	/**
	 * 
	 * Gets the list of scheduled flows.
	 * 
	 * @param schId
	 *            The scheduler Id to query.
	 * @param user
	 *            The user id to query.
	 */
	@Override
	public List<ScheduledFlowInfo> getScheduledFlowsByScheduler(
			SecurityContextHelper securityContextHelper, String schId,
			String user) throws SchedulingException {
		List<ScheduledFlowInfo> finfoList = null;
		try {
			finfoList = getServerUtilities(securityContextHelper)
					.getScheduledFlowsByScheduler(schId, user);
		} catch (SchedulerException e) {
			throw new SchedulingException(e.getMessage());
		}
		return finfoList;
	}

	/**
	 * Fills a List<> with JobInfo(S) based on what has been previously deployed
	 * and included in flows.
	 * 
	 * @return List<JobInfo>
	 */
	@SuppressWarnings("deprecation")
	@Override
	public List<JobInfo> getAllDeployedJobsAndFlows(
			SecurityContextHelper securityContextHelper)
			throws SchedulingException {
		List<JobInfo> jinfoList = null;
		List<?> list = getServerUtilities(securityContextHelper)
				.getAllJobsAndFlows(true);
		jinfoList = new ArrayList<JobInfo>(list.size());
		for (Object o : list) {
			// Only JobInfo entries are kept. Other entries in the combined jobs-and-flows list are
			// skipped.
			if (o instanceof JobInfo) {
				JobInfo jinfo = (JobInfo) o;
				jinfoList.add(jinfo);
			}
		}
		return jinfoList;
	}

	/**
	 * Gets a JobInfo when given a job id.
	 * 
	 * @param jobId
	 *            unique identifier for a job
	 * @return JobInfo
	 */
	@Override
	public JobInfo getJobInfo(SecurityContextHelper securityContextHelper,
			String jobId) throws SchedulingException {
		JobInfo info = null;
		ServerJobInfo job = getServerUtilities(securityContextHelper).getJob(
				jobId);
		// Returns null when the job is unknown or when its info is not a JobInfo.
		if (job != null) {
			DisplayInfo di = job.getJobInfo();
			if (di instanceof JobInfo) {
				info = (JobInfo) di;
			}
		}
		return info;
	}

	/**
	 * Creates a deployed job.
	 * 
	 * @param jobName
	 *            the name of the job
	 * @param modifyNameForUniqueness
	 *            If true, ensure that the name used for the job is unique in
	 *            Repository
	 * @param bsinfo
	 *            the batch server information
	 * @param sasFolder
	 *            the SAS folder object
	 * @param associatedJob
	 *            object to use for job command
	 * @param jobArgs
	 *            job arguments
	 * @return job
	 */
	@Override
	public JobInfo createDeployedJob(
			SecurityContextHelper securityContextHelper, String jobName,
			boolean modifyNameForUniqueness, BatchServerInfo bsinfo,
			SASFolder sasFolder, DisplayInfo associatedJob, String jobArgs)
			throws SchedulingException {
		ServerUtilities serverUtilities = getServerUtilities(securityContextHelper);
		JobInfo jinfo = null;
		Exception ex = null;
		try {
			String nameOfJob = jobName;
			// No scheduler is passed when checking a job name, unlike flow names, which are
			// checked against their scheduler.
			if (modifyNameForUniqueness) {
				nameOfJob = createUniqueName(serverUtilities, jobName,
						serverUtilities.getUserID(securityContextHelper
								.getLocalUserContext()), null);
			}

			jinfo = serverUtilities.createDeployedJob(nameOfJob, bsinfo,
					sasFolder, associatedJob, jobArgs);
		} catch (SchedulerException e) {
			// The exception is kept and rethrown after the try block with only its message.
			ex = e;
		}
		if (null != ex) {
			throw new SchedulingException(ex.getMessage());
		}

		return jinfo;
	}

	@Deprecated
	@Override
	public JobInfo createDataStepDeployedJob(
			SecurityContextHelper securityContextHelper, String jobName,
			boolean modifyNameForUniqueness, BatchServerInfo bsinfo,
			SASFolder sasFolder, String sourceFileName,
			DirectoryInfo deploymentDir) throws SchedulingException {
		ServerUtilities serverUtilities = getServerUtilities(securityContextHelper);
		JobInfo jinfo = null;
		Exception ex = null;
		try {
			String nameOfJob = jobName;
			if (modifyNameForUniqueness) {
				nameOfJob = createUniqueName(serverUtilities, jobName,
						serverUtilities.getUserID(securityContextHelper
								.getLocalUserContext()), null);
			}

			jinfo = serverUtilities.createDataStepDeployedJob(nameOfJob,
					bsinfo, sasFolder, sourceFileName, deploymentDir);
		} catch (SchedulerException e) {
			ex = e;
		}
		if (null != ex) {
			throw new SchedulingException(ex.getMessage());
		}

		return jinfo;
	}

	/**
	 * Creates a deployed job based on the input job.
	 * 
	 * @param job
	 *            the original job object to copy as the new job to be created.
	 * @param modifyNameForUniqueness
	 *            if true, the job is given a unique name first.
	 */
	@Override
	public JobInfo createDeployedJob2(
			SecurityContextHelper securityContextHelper, JobInfo job,
			boolean modifyNameForUniqueness) throws SchedulingException {
		ServerUtilities serverUtilities = getServerUtilities(securityContextHelper);
		JobInfo jinfo = null;
		Exception ex = null;
		try {
			String nameOfJob = job.getName();
			if (modifyNameForUniqueness) {
				// The caller's job object is renamed before creation. That renaming stays in place
				// even if creation then fails.
				nameOfJob = createUniqueName(serverUtilities, job.getName(),
						serverUtilities.getUserID(securityContextHelper
								.getLocalUserContext()), null);
				job.setName(nameOfJob);
			}

			jinfo = serverUtilities.createDeployedJob(job);
		} catch (SchedulerException e) {
			ex = e;
		}
		if (null != ex) {
			throw new SchedulingException(ex.getMessage());
		}

		return jinfo;
	}

	/**
	 * Updates a given deployed JobInfo.
	 * 
	 * @param jinfo
	 *            the JobInfo object to deploy
	 */
	@Override
	public void updateDeployedJob(
			SecurityContextHelper securityContextHelper, JobInfo jinfo)
			throws SchedulingException {
		// Delegates with no flow name.
		updateDeployedJob(securityContextHelper, jinfo, null);
	}

	/**
	 * Updates a given deployed JobInfo.
	 * 
	 * @param jinfo
	 *            the JobInfo object to deploy
	 * @param flowname
	 *            the flow name, or null
	 */
	public void updateDeployedJob(
			SecurityContextHelper securityContextHelper, JobInfo jinfo,
			String flowname) throws SchedulingException {
		try {
			ServerUtilities serverUtilities = getServerUtilities(securityContextHelper);
			serverUtilities.updateDeployedJob(jinfo, flowname);
		} catch (SchedulerException e) {
			throw new SchedulingException(e.getMessage());
		}
	}

	/**
	 * Deletes a deployed job.
	 * 
	 * @param jinfo
	 *            the deployed job to delete.
	 */
	@Override
	public void deleteDeployedJob(
			SecurityContextHelper securityContextHelper, JobInfo jinfo)
			throws SchedulingException {
		try {
			ServerUtilities serverUtilities = getServerUtilities(securityContextHelper);
			serverUtilities.deleteDeployedJob(jinfo);
		} catch (SchedulerException e) {
			throw new SchedulingException(e.getMessage());
		}
	}

	/**
	 * Creates a flow.
	 * 
	 * @param flowname
	 *            the name of the flow
	 * @param modifyNameForUniqueness
	 *            indicates whether or not the name used for the flow should be
	 *            made unique.
	 * @param sinfo
	 *            the scheduler server information
	 * @param sasfolder
	 *            the SAS folder object
	 * @param jobs
	 *            the jobs contained within the flow.
	 * @param triggerEvent
	 *            the trigger event of the flow
	 * @return the created flow
	 */
	@Override
	public FlowInfo createFlow(SecurityContextHelper securityContextHelper,
			String flowname, boolean modifyNameForUniqueness,
			SchedulerServerInfo sinfo, SASFolder sasfolder, List<?> jobs,
			TriggerEventInfo triggerEvent) throws SchedulingException {
		ServerUtilities serverUtilities = getServerUtilities(securityContextHelper);
		FlowInfo finfo = null;

		Exception ex = null;
		try {
			String nameOfFlow = flowname;
			if (modifyNameForUniqueness) {
				nameOfFlow = createUniqueName(serverUtilities, flowname,
						serverUtilities.getUserID(securityContextHelper
								.getLocalUserContext()), sinfo);
			}

			finfo = serverUtilities.createFlow(nameOfFlow, sinfo, sasfolder,
					jobs, triggerEvent);
		} catch (SchedulerException e) {
			ex = e;
		}
		if (null != ex) {
			throw new SchedulingException(ex.getMessage());
		}

		// A null result without an exception is still reported as a failure, so a successful
		// return is never null.
		if (null == finfo) {
			throw new SchedulingException("Failed to create flow.");
		}

		return finfo;
	}

	/**
	 * Same as the other createFlow overload, but without a trigger event.
	 */
	public FlowInfo createFlow(SecurityContextHelper securityContextHelper,
			String flowname, boolean modifyNameForUniqueness,
			SchedulerServerInfo sinfo, SASFolder sasfolder, List<?> jobs)
			throws SchedulingException {
		ServerUtilities serverUtilities = getServerUtilities(securityContextHelper);
		FlowInfo finfo = null;

		Exception ex = null;
		try {
			String nameOfFlow = flowname;
			if (modifyNameForUniqueness) {
				nameOfFlow = createUniqueName(serverUtilities, flowname,
						serverUtilities.getUserID(securityContextHelper
								.getLocalUserContext()), sinfo);
			}

			finfo = serverUtilities
					.createFlow(nameOfFlow, sinfo, sasfolder, jobs);
		} catch (SchedulerException e) {
			ex = e;
		}
		if (null != ex) {
			throw new SchedulingException(ex.getMessage());
		}

		if (null == finfo) {
			throw new SchedulingException("Failed to create flow.");
		}

		return finfo;
	}

	/**
	 * Creates a flow based on the input flow.
	 * 
	 * @param info
	 *            the original flow object to copy as the new flow to be
	 *            created.
	 * @param modifyNameForUniqueness
	 *            if true, the flow is given a unique name first.
	 */
	@Override
	public FlowInfo createFlow2(
			SecurityContextHelper securityContextHelper, FlowInfo info,
			boolean modifyNameForUniqueness) throws SchedulingException {
		ServerUtilities serverUtilities = getServerUtilities(securityContextHelper);
		FlowInfo finfo = null;

		Exception ex = null;
		try {
			String nameOfFlow = info.getName();
			if (modifyNameForUniqueness) {
				// The uniqueness check uses the flow's own scheduler. The caller's FlowInfo is
				// renamed in place before creation and keeps the new name if creation fails.
				nameOfFlow = createUniqueName(serverUtilities, info.getName(),
						serverUtilities.getUserID(securityContextHelper
								.getLocalUserContext()), info.getScheduler());
				info.setName(nameOfFlow);
			}

			finfo = serverUtilities.createFlow(info);
		} catch (SchedulerException e) {
			ex = e;
		}
		if (null != ex) {
			throw new SchedulingException(ex.getMessage());
		}

		if (null == finfo) {
			throw new SchedulingException("Failed to create flow.");
		}

		return finfo;
	}

	/**
	 * Updates a given deployed flow.
	 * 
	 * @param finfo
	 *            the FlowInfo object to deploy
	 */
	@Override
	public void updateFlow(SecurityContextHelper securityContextHelper,
			FlowInfo finfo) throws SchedulingException {
		try {
			ServerUtilities serverUtilities = getServerUtilities(securityContextHelper);
			serverUtilities.updateDeployedFlow(new ServerFlowInfo(finfo,
					serverUtilities, null));
		} catch (SchedulerException e) {
			throw new SchedulingException(e.getMessage());
		}
	}

	/**
	 * Deletes a flow, scheduled or not.
	 * 
	 * @param finfo
	 *            the flow to delete
	 */
	@Override
	public void deleteFlow(SecurityContextHelper securityContextHelper,
			FlowInfo finfo) throws SchedulingException {
		ServerUtilities serverUtilities = getServerUtilities(securityContextHelper);
		ServerFlowInfo sfinfo = new ServerFlowInfo(finfo, serverUtilities, null);
		int rc = 0;
		// Submitted flows go through the scheduled-flow delete. All others go through the
		// unscheduled-flow delete.
		if (finfo.isFlowSubmitted()) {
			rc = serverUtilities.deleteScheduledFlow(sfinfo);
		} else {
			rc = serverUtilities.deleteUnscheduledFlow(sfinfo);
		}
		// A return code of 0 means success. Code 2 means the flow is still in persistent storage,
		// code 1 means it is still on the scheduler, and any other non-zero code gives a generic
		// failure.
		if (rc != 0) {
			if (rc == 2) {
				throw new SchedulingException(
						"Flow was not removed from persistent storage.");
			}
			if (rc == 1) {
				throw new SchedulingException(
						"Flow was not removed from scheduler.");
			}

			throw new SchedulingException("Failed to delete flow.");

		}
	}

	/**
	 * Deletes a given deployed flow from storage (does not unschedule first).
	 * 
	 * @param finfo
	 *            the deployed flow object to delete.
	 */
	@Override
	public void deleteFlowFromStorage(
			SecurityContextHelper securityContextHelper, FlowInfo finfo)
			throws SchedulingException {
		ServerUtilities serverUtilities = getServerUtilities(securityContextHelper);
		boolean rc = serverUtilities.deleteFlowFromMetadata(new ServerFlowInfo(
				finfo, serverUtilities, null));
		// A false result is turned into an exception, so a normal return means the flow was
		// deleted.
		if (!rc) {
			throw new SchedulingException("Failed to delete flow.");
		}
	}

	/**
	 * Schedules the flow.
	 * 
	 * @param finfo
	 *            the FlowInfo object to schedule
	 * @return the result set of the submission.
	 */
	@Override
	public SchedulerResultSet scheduleFlow(
			SecurityContextHelper securityContextHelper, FlowInfo finfo)
			throws SchedulingException {
		ServerUtilities serverUtilities = getServerUtilities(securityContextHelper);
		ServerFlowInfo sfinfo = new ServerFlowInfo(finfo, serverUtilities, null);
		SchedulerResultSet resultSet = null;
		try {
			// Submits the flow. The false flag is passed through unchanged.
			resultSet = serverUtilities.batchSubmit(sfinfo, false);
		} catch (SchedulerException e) {
			throw new SchedulingException(e.getMessage());
		}
		return resultSet;
	}

	/**
	 * Re-schedules a previously scheduled flow.
	 * 
	 * @param finfo
	 *            the FlowInfo object to save and reschedule
	 * @param errorOnDelete
	 *            indicates whether or not it is permissible for the deletion of
	 *            a previously scheduled flow to fail.
	 * @return the result set of the resubmission.
	 */
	@Override
	public SchedulerResultSet rescheduleFlow(
			SecurityContextHelper securityContextHelper, FlowInfo finfo,
			boolean errorOnDelete) throws SchedulingException {
		ServerUtilities serverUtilities = getServerUtilities(securityContextHelper);
		ServerFlowInfo sfinfo = new ServerFlowInfo(finfo, serverUtilities, null);
		SchedulerResultSet resultSet = null;
		try {
			// errorOnDelete is passed through as-is to control how a failed delete of the earlier
			// schedule is handled.
			resultSet = serverUtilities.batchResubmit(sfinfo, errorOnDelete);
		} catch (SchedulerException e) {
			throw new SchedulingException(e.getMessage());
		}
		return resultSet;
	}

	/**
	 * Remove the flow from the Scheduler.
	 * 
	 * @return the flow information after removal
	 */
	@Override
	public FlowInfo unscheduleFlow(
			SecurityContextHelper securityContextHelper, FlowInfo finfo)
			throws SchedulingException {
		ServerUtilities serverUtilities = getServerUtilities(securityContextHelper);
		ServerFlowInfo serverFlowInfo = new ServerFlowInfo(finfo,
				serverUtilities, null);
		int rc = serverUtilities.removeScheduledFlow(serverFlowInfo);
		// A return code of 0 means success, and code 1 means the flow is still on the scheduler.
		// Any other non-zero code gives a generic failure.
		if (rc != 0) {
			if (rc == 1) {
				throw new SchedulingException(
						"Flow was not removed from scheduler.");
			}
			throw new SchedulingException("Failed to unschedule flow.");
		}
		// Returns the FlowInfo held by the wrapper used for the removal, not the caller's
		// argument.
		return serverFlowInfo.getInfo();
	}

	/**
	 * Deletes a deployed flow.
	 * 
	 * @param id
	 *            the full id of the flow to delete
	 */
	@Override
	public void deleteDeployedFlowObject(
			SecurityContextHelper securityContextHelper, String id)
			throws SchedulingException {
		ServerUtilities serverUtilities = getServerUtilities(securityContextHelper);
		try {
			int result = serverUtilities.deleteDeployedFlow(id);
			// Codes follow deleteFlow: 2 means storage was not cleaned up, 1 means the scheduler
			// was not cleaned up, and any other non-zero code is a generic failure.
			if (result != 0) {
				if (result == 2) {
					throw new SchedulingException(
							"Deployed flow was not removed from persistent storage.");
				}
				if (result == 1) {
					throw new SchedulingException(
							"Deployed flow was not removed from scheduler.");
				}

				throw new SchedulingException("Failed to delete deployed flow.");
			}
		} catch (SchedulerException e) {
			// Here the SchedulerException is wrapped with its cause kept, unlike the message-only
			// wrapping used elsewhere.
			throw new SchedulingException(e);
		}
	}

	/**
	 * Renames a deployed flow.
	 * 
	 * @param id
	 *            the full id of the flow object to rename
	 * @param newName
	 *            the new name
	 */
	@Override
	public void renameDeployedFlowObject(
			SecurityContextHelper securityContextHelper, String id,
			String newName) throws SchedulingException {
		ServerUtilities serverUtilities = getServerUtilities(securityContextHelper);
		try {
			FlowInfo finfo = serverUtilities.getFlowInfoFromId(id);
			ServerFlowInfo sfinfo = new ServerFlowInfo(finfo, serverUtilities,
					null);
			// Both the wrapper and the wrapped FlowInfo get the new name, so they agree when the
			// update runs.
			sfinfo.setName(newName);
			sfinfo.getInfo().setName(newName);
			serverUtilities.updateDeployedFlow(sfinfo);
		} catch (SchedulerException e) {
			throw new SchedulingException(e);
		}
	}

	/**
	 * Copies a deployed flow.
	 * 
	 * @param id
	 *            the full id of the flow to copy
	 * @param location
	 *            the location in which to make the copy
	 * @return the copied flow, with its id cleared
	 */
	@Override
	public DisplayInfo copyDeployedFlowObject(
			SecurityContextHelper securityContextHelper, String id,
			String location) throws SchedulingException {
		ServerUtilities serverUtilities = getServerUtilities(securityContextHelper);
		DisplayInfo dinfo = null;
		try {
			FlowInfo finfo = serverUtilities.getFlowInfoFromId(id);
			// The id is cleared and the location replaced on the fetched object. Nothing is stored
			// here; the caller gets an unsaved copy.
			finfo.setId(null);
			finfo.setLocation(location);
			dinfo = (DisplayInfo) (Object) finfo;
		} catch (SchedulerException e) {
			throw new SchedulingException(e);
		}

		return dinfo;
	}

	/**
	 * Deletes a deployed job.
	 * 
	 * @param id
	 *            the full id of the job to delete
	 */
	@Override
	public void deleteDeployedJobObject(
			SecurityContextHelper securityContextHelper, String id)
			throws SchedulingException {
		ServerUtilities serverUtilities = getServerUtilities(securityContextHelper);
		try {
			boolean result = serverUtilities.deleteDeployedJob(id);
			// A false result is reported as a failure, so a normal return means the job was
			// deleted.
			if (!result) {
				throw new SchedulingException("Failed to delete deployed job.");
			}
		} catch (SchedulerException e) {
			throw new SchedulingException(e);
		}
	}

	/**
	 * Renames a deployed job.
	 * 
	 * @param id
	 *            the full id of the job to rename
	 * @param newName
	 *            the new name
	 */
	@Override
	public void renameDeployedJobObject(
			SecurityContextHelper securityContextHelper, String id,
			String newName) throws SchedulingException {
		ServerUtilities serverUtilities = getServerUtilities(securityContextHelper);
		try {
			JobInfo jinfo = serverUtilities.getJobInfoFromId(id);
			jinfo.setName(newName);
			// The rename is saved with no flow name.
			serverUtilities.updateDeployedJob(jinfo, null);
		} catch (SchedulerException e) {
			throw new SchedulingException(e);
		}
	}

	/**
	 * Copies a deployed job.
	 * 
	 * @param id
	 *            the full id of the job to copy
	 * @param location
	 *            the location in which to make the copy
	 * @return the copied job, with its id cleared
	 */
	@Override
	public DisplayInfo copyDeployedJobObject(
			SecurityContextHelper securityContextHelper, String id,
			String location) throws SchedulingException {
		ServerUtilities serverUtilities = getServerUtilities(securityContextHelper);
		DisplayInfo dinfo = null;
		try {
			JobInfo jinfo = serverUtilities.getJobInfoFromId(id);
			// As with flows, the id is cleared and the location replaced, and the copy is returned
			// without being stored.
			jinfo.setId(null);
			jinfo.setLocation(location);
			dinfo = jinfo;
		} catch (SchedulerException e) {
			throw new SchedulingException(e);
		}
		return dinfo;
	}

	/**
	 * Builds a name for a flow or job from the local user name, the given
	 * name and the current time.
	 * 
	 * @param serverUtilities
	 *            the ServerUtilities object to use for the name verification
	 * 
	 */
	private synchronized String createUniqueName(
			ServerUtilities serverUtilities, String name, String userName,
			SchedulerServerInfo sinfo) throws SchedulerException {
		// Builds "user_name_millis" after reducing the user name to its local part. When a
		// backslash is present, only the text after the last backslash is kept, so
		// "DOM\jsmith@srv" keeps "jsmith@srv". Otherwise everything before the last '@' is kept,
		// so "jsmith@srv" becomes "jsmith". A name with neither character is used whole. A name
		// that starts with '@' leaves an empty user part.
		int cutPosition = userName.lastIndexOf('\\');
		int nameStartPos = 0;
		int nameEndPos = 0;
		if (cutPosition < 0) {
			cutPosition = userName.lastIndexOf('@');
			nameStartPos = 0;
			nameEndPos = cutPosition;
		} else {
			nameStartPos = cutPosition + 1;
			nameEndPos = userName.length();
		}
		String localUserName = userName;
		if (cutPosition >= 0) {
			// strip off both the domain name and the '\' or "@server" name
			localUserName = userName.substring(nameStartPos, nameEndPos);
		}
		int len = localUserName.length();
		// The user part is capped at 18 characters and the given name at 30. Names already shorter
		// pass through unchanged.
		localUserName = localUserName.substring(0, Math.min(18, len));

		String truncatedName = name;
		len = name.length();
		truncatedName = name.substring(0, Math.min(30, len));

		// Worked example: user "jsmith", name "NightlyLoad" and millis 123456789 give
		// "jsmith_NightlyLoad_123456789". The timestamp is the only part that varies between two
		// calls with the same user and name.
		String seedString = localUserName + '_' + truncatedName + '_'
				+ System.currentTimeMillis();
		// The seed is first checked against the given scheduler. If that returns null, it is
		// checked with no scheduler. If that also returns null, the raw seed is used, so this
		// method never returns null.
		String codeString = serverUtilities.makeValidFlowName(seedString,
				sinfo);
		if (codeString == null) {
			codeString = serverUtilities.makeValidFlowName(seedString, null);
		}
		if (codeString == null) {
			codeString = seedString;
		}

		return codeString;
	}

}
