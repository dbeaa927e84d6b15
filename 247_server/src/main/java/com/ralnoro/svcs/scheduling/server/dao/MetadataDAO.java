/*
 * Maps the scheduling service's DAO interface onto the scheduler server library. Each operation
 * builds a new ServerUtilities from the caller's session and user contexts, passes the work to it,
 * and turns SchedulerException into SchedulingException. Jobs and flows travel as model objects.
 * ServerFlowInfo or ServerJobInfo wrappers are built around them when the library needs
 * server-side behaviour, such as listing a job's flows or deleting a scheduled flow. Integer and
 * boolean status codes from the library become SchedulingException messages. The class has no
 * fields, so the only state shared between calls is the instance lock that createUniqueName takes.
 */
package com.ralnoro.svcs.scheduling.server.dao;

import com.ralnoro.filter.model.FilterRule;
import com.ralnoro.filter.model.FilterSelector;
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
import com.ralnoro.scheduler.model.PreferenceInfo;
import com.ralnoro.scheduler.model.PromptCallbackInterface;
import com.ralnoro.scheduler.model.SASFolder;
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

public class MetadataDAO implements SchedulingDAOInterface {


	/**
	 * Returns the part of the identity's id before the first slash, so "abc/def" gives "abc". A
	 * slash at index 0 fails the i > 0 test, so "/x" is returned whole. A null id makes Spring's
	 * Assert throw IllegalArgumentException.
	 */
	public static String getObjectId(ObjectIdentity objectIdentity) {
		String id = objectIdentity.getId();
		Assert.notNull(id, "Object id is null.");
		int i = id.indexOf("/");
		if (i > 0) {
			id = id.substring(0, i);
		}
		return id;
	}

	/**
	 * Copies the id and object type onto each local item from every package item with the same
	 * name, comparing names in a nested loop. If several package items share a name, the last one
	 * in packageList wins. A local item with no match keeps its own values. Local names that are
	 * null match nothing.
	 */
	public static void updateContentItems(List<ContentItem> localList, List<ContentItem> packageList) {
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
	 * Builds a new ServerUtilities on every call, so no connection or setting object is cached
	 * between DAO calls. Here the SchedulerException itself is wrapped, keeping its cause; most
	 * methods below pass on only its message.
	 */
	private ServerUtilities getServerUtilities(SecurityContextHelper securityContextHelper) throws SchedulingException {
		try {
			com.ralnoro.scheduler.server.ServerUtilities serverUtilities = new ServerUtilities(securityContextHelper.getLocalSessionContext(), securityContextHelper.getLocalUserContext());
			return serverUtilities;
		} catch (SchedulerException e) {
			throw new SchedulingException(e);
		}           
	}

	@Override
	public List<SchedulerServerInfo> getSchedulingServers(SecurityContextHelper securityContextHelper, int type)
	throws SchedulingException {		
		return getServerUtilities(securityContextHelper).getSchedulingServers(type);
	}

	/**
	 * Any SchedulerException from the validity check is rethrown with its message only, so the
	 * caller loses the original stack.
	 */
	@Override
	public boolean isValidScheduler(SecurityContextHelper securityContextHelper, SchedulerServerInfo sinfo)
	throws SchedulingException {
		boolean isValid = false;
		try {
			isValid = getServerUtilities(securityContextHelper).isValidScheduler(sinfo);
		} catch (SchedulerException e) {
			throw new SchedulingException(e.getMessage());
		}

		return isValid;
	}

	/**
	 * Delegates to connectToSchedulingServer2 with scoping set to false. All other arguments pass
	 * through unchanged.
	 */
	@Override
	public boolean connectToSchedulingServer(SecurityContextHelper securityContextHelper, SchedulerServerInfo sinfo,				
			String user, String password,
			String timeZone, String stdout, String stderr,
			String flowDefDir, int maxHistory, int maxHistoryPerFlow)
	throws SchedulingException {
		return connectToSchedulingServer2(securityContextHelper, sinfo, user, password, timeZone, stdout, stderr, false, flowDefDir, maxHistory, maxHistoryPerFlow);
	}

	/**
	 * Returns true only when makeSchedulerConnection returns 1. Any other return code gives false
	 * rather than an exception. Exceptions thrown by the library are rethrown as
	 * SchedulingException carrying the message.
	 */
	@Override
	public boolean connectToSchedulingServer2(SecurityContextHelper securityContextHelper, SchedulerServerInfo sinfo,				
			String user, String password,
			String timeZone, String stdout, String stderr, boolean scoping,
			String flowDefDir, int maxHistory, int maxHistoryPerFlow)
	throws SchedulingException {
		boolean success = false;
		int rc;
		try {			
			rc = getServerUtilities(securityContextHelper).makeSchedulerConnection(sinfo, user, password, timeZone, stdout, stderr, scoping, flowDefDir, maxHistory, maxHistoryPerFlow);
			// 1 means the connection was established
			if (rc == 1)
				success = true;
		} catch (SchedulerException e) {
			throw new SchedulingException(e.getMessage());
		}

		return success;
	}

	@Override
	public void disconnectFromSchedulingServer(SecurityContextHelper securityContextHelper, SchedulerServerInfo sinfo)
	throws SchedulingException {
		getServerUtilities(securityContextHelper).disconnectFromSchedulingServer(sinfo);		
	}

	@Override
	public java.util.List<BatchServerInfo> getBatchServers(
			SecurityContextHelper securityContextHelper, int type, int subtype)
	throws SchedulingException {

		List<BatchServerInfo> sinfoList = getServerUtilities(securityContextHelper).getBatchServers(type, subtype);
		return sinfoList;
	}

	@Override
	public boolean isValidBatchServer(SecurityContextHelper securityContextHelper, BatchServerInfo bsinfo)
	throws SchedulingException {
		boolean isValid = getServerUtilities(securityContextHelper).isValidBatchServer(bsinfo);
		return isValid;
	}

	/**
	 * Asks the deployed-job utilities for the JCL template of the given batch server. The
	 * utilities are obtained with both a null prompt callback and a null code generator, so this
	 * path must not need either. The initial empty string is always replaced by whatever
	 * getJCLTemplate returns.
	 */
	@Override
	public String getJCLTemplate(SecurityContextHelper securityContextHelper, BatchServerInfo bsinfo)
	throws SchedulingException {
		String template = "";

		com.ralnoro.scheduler.server.ServerUtilities serverUtil = getServerUtilities(securityContextHelper);

		PromptCallbackInterface prompt = null;
		JobDeployerInterface jdi;
		DeployedJobCodeGenerationInterface codegen = null;
		jdi = serverUtil.getDeployedJobUtilities(prompt, codegen);
		template = jdi.getJCLTemplate(bsinfo);

		return template;

	}

	@Override
	public List<JobInfo> getDeployedJobs(SecurityContextHelper securityContextHelper)
	throws SchedulingException {
		List<JobInfo> jinfoList = null;
		try {
			jinfoList = getServerUtilities(securityContextHelper).getDeployedJobs(null); 
		} catch (SchedulerException e) {
			throw new SchedulingException(e.getMessage());
		}

		return jinfoList;
	}

	/**
	 * Keeps each deployed job that belongs to at least one flow. Each job is wrapped in a
	 * ServerJobInfo so its flows can be listed. The result list is sized for all jobs, even though
	 * only some are added. Together with getDeployedJobsNotInFlow, this splits every deployed job
	 * into exactly one of the two lists.
	 */
	@Override
	public List<JobInfo> getDeployedJobsInFlow(SecurityContextHelper securityContextHelper)
	throws SchedulingException {		
		List<JobInfo> jinfoList = null;
		List<ServerFlowInfo> sfinfoList;
		try {
			com.ralnoro.scheduler.server.ServerUtilities serverUtilities = getServerUtilities(securityContextHelper);
			List<JobInfo> allJobs = serverUtilities.getDeployedJobs(null);
			jinfoList = new ArrayList<JobInfo>(allJobs.size());
			for (JobInfo jinfo : allJobs) {
				ServerJobInfo sjinfo = new ServerJobInfo(jinfo, null, serverUtilities);
				sfinfoList = sjinfo.getListOfFlows();
				if (sfinfoList.size() > 0) {
					jinfoList.add(jinfo);
				}
			}
		} catch (SchedulerException e) {
			throw new SchedulingException(e.getMessage());
		}
		return jinfoList;
	}

	/**
	 * Same walk as getDeployedJobsInFlow, but keeps only the jobs whose ServerJobInfo reports zero
	 * flows.
	 */
	@Override
	public List<JobInfo> getDeployedJobsNotInFlow(SecurityContextHelper securityContextHelper)
	throws SchedulingException {		
		List<JobInfo> jinfoList = null;
		List<ServerFlowInfo> sfinfoList;
		try {
			com.ralnoro.scheduler.server.ServerUtilities serverUtilities = getServerUtilities(securityContextHelper);
			List<JobInfo> allJobs = serverUtilities.getDeployedJobs(null);
			jinfoList = new ArrayList<JobInfo>(allJobs.size());
			for (JobInfo jinfo : allJobs) {
				ServerJobInfo sjinfo = new ServerJobInfo(jinfo, null, serverUtilities);
				sfinfoList = sjinfo.getListOfFlows();
				if (sfinfoList.size() == 0) {
					jinfoList.add(jinfo);
				}
			}
		} catch (SchedulerException e) {
			throw new SchedulingException(e.getMessage());
		}
		return jinfoList;
	}

	/**
	 * Lists the jobs of one flow. The filter is named "getJobsForFlow" and has no rules. The
	 * ServerFlowInfo wrapper is built with a second, separate ServerUtilities instance, not the
	 * one that runs the query. Only ServerJobInfo entries are kept and unwrapped to their JobInfo,
	 * so any other DisplayInfo in the result is dropped.
	 */
	@Override
	public List<JobInfo> getDeployedJobsForFlow(SecurityContextHelper securityContextHelper, FlowInfo finfo)
	throws SchedulingException {
		List<JobInfo> jinfoList = null;
		FilterSelector filter = new FilterSelector("getJobsForFlow");
		List<DisplayInfo> dinfoList = getServerUtilities(securityContextHelper).getJobsForFlow(filter, new ServerFlowInfo(finfo, getServerUtilities(securityContextHelper), null));
		jinfoList = new ArrayList<JobInfo>(dinfoList.size());
		for (DisplayInfo dinfo : dinfoList){
			if( (Object) dinfo instanceof  ServerJobInfo ) {
				ServerJobInfo sjinfo = (ServerJobInfo) (Object) dinfo;
				JobInfo jinfo = (JobInfo) (sjinfo.getJobInfo());
				jinfoList.add(jinfo);
			}
		}
		return jinfoList;
	}

	/**
	 * Wraps the flow in a ServerFlowInfo so the job can be looked up in the flow's LSF definition.
	 */
	@Override
	public com.ralnoro.scheduler.model.lsf.JFJob getLSFJobFromPlatformPM(
			SecurityContextHelper securityContextHelper, JobInfo job, FlowInfo flow)
	throws SchedulingException {				
		try {
			com.ralnoro.scheduler.server.ServerUtilities server = getServerUtilities(securityContextHelper);
			ServerFlowInfo info = new ServerFlowInfo(flow, server, null );
			com.ralnoro.scheduler.model.lsf.JFJob lsfjob = info.getLSFJobFromPlatformPM(job);
			return lsfjob;
		} catch (SchedulerException e) {
			throw new SchedulingException(e.getMessage());
		}			
	}

	/**
	 * Same wrapping as getLSFJobFromPlatformPM. Returns the flow's handler list exactly as
	 * ServerFlowInfo produces it.
	 */
	@Override
	public java.util.List<com.ralnoro.scheduler.model.lsf.JFHandler> getFlowHandlersFromPlatformPM(
			SecurityContextHelper securityContextHelper, FlowInfo flow)
	throws SchedulingException {
		
		try {
			List<com.ralnoro.scheduler.model.lsf.JFHandler> handlers;
			com.ralnoro.scheduler.server.ServerUtilities server = getServerUtilities(securityContextHelper);
			ServerFlowInfo info = new ServerFlowInfo(flow, server, null );
			handlers = info.getFlowHandlersFromPlatformPM();
			return handlers;
		} catch (SchedulerException e) {
			throw new SchedulingException(e.getMessage());
		}			
	}

	/**
	 * Builds a table for one flow. Row 0 holds the column headers from FlowInfo.getColumns(), and
	 * each later row is one vector from info.getData(false). If the flow id is unknown, an empty
	 * RowData with no rows set is returned.
	 */
	@Override
	public RowData getFlowData(SecurityContextHelper securityContextHelper, String flowId) throws SchedulingException {
		RowData rowData = new RowData();
		ServerFlowInfo flow = getServerUtilities(securityContextHelper).getFlow(flowId);
		if (flow != null) {
			FlowInfo info = flow.getInfo();
			List<ColumnData> rows = new ArrayList<ColumnData>();
			Vector<?> columnVector = FlowInfo.getColumns();
			int numCols = columnVector.size();
			ColumnData columnData = new ColumnData();
			String[] header = new String[numCols];
			// A header entry that is not a String is logged and replaced by its index. For
			// example, a bad entry at position 2 becomes "2", so the header keeps numCols cells.
			for (int i = 0; i < numCols; i++) {
				try {
					header[i] = (String) columnVector.get(i);
				} catch (Exception e) {
					e.printStackTrace();
					header[i] = String.valueOf(i);
				}
			}
			columnData.setColumns(Arrays.asList(header));
			rows.add(columnData);

			Vector<?> finfoData = info.getData(false);
			for (final Iterator<?> rowIter = finfoData.iterator(); rowIter.hasNext();) {

				columnVector = (Vector<?>) rowIter.next();
				columnData = new ColumnData();
				String[] array = new String[numCols];
				// Each row is padded or cut to numCols cells. A null cell becomes "". A cell that
				// is not a String, or a row shorter than numCols (the get throws), is logged and
				// becomes "". For example, a two-element row under three headers yields [a, b,
				// ""].
				for (int i = 0; i < numCols; i++) {
					try {
						final String arg = (String) columnVector.get(i);
						array[i] = (arg != null) ? arg : "";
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
	 * Builds a display string for a flow event in the requested locale. The instanceof checks run
	 * in a fixed order and the first match wins. Any other DisplayInfo falls back to its plain
	 * toString().
	 */
	@Override
	public String getFlowEventDisplayName(
			SecurityContextHelper securityContextHelper,
			DisplayInfo info, String language, String country) throws SchedulingException {
		String display = null;
		java.util.Locale locale = null;
		if (country == null) country = "";
		// A null or empty language selects the JVM default locale and ignores country. Otherwise
		// language "fr" with a null country becomes new Locale("fr", "").
		if (language == null || language.length() == 0) {
			locale = java.util.Locale.getDefault(); 
		} else { 
			locale = new java.util.Locale(language, country);
		}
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
	 * Applies each of the three preference flags only when its Boolean is non-null, so a null
	 * field leaves that server setting as it was. The setters act on the ServerUtilities built for
	 * this call.
	 */
	@Override
	public void updatePreference(SecurityContextHelper securityContextHelper,
			PreferenceInfo pinfo) throws SchedulingException {
		com.ralnoro.scheduler.server.ServerUtilities server = getServerUtilities(securityContextHelper);
		if (pinfo.isJobLogfilePrefixedDataBinding() != null) {
			server.setAllowFlowPrefixForLogfile(pinfo.isJobLogfilePrefixedDataBinding());
		}
		if (pinfo.isJobOutputfileDataBinding() != null) {
			server.setOutputfile(pinfo.isJobOutputfileDataBinding());
		}		
		if (pinfo.isSchedulerPMAppServerResourceDataBinding() != null) {
			server.setAppServerResource(pinfo.isSchedulerPMAppServerResourceDataBinding());
		}

	}

	/**
	 * Passes the query range straight to the server utilities. Any range checking is left to them.
	 */
	@Override
	public List<java.util.Calendar> getHolidays(
			SecurityContextHelper securityContextHelper,
			java.util.Calendar startQuery,
			java.util.Calendar endQuery)
	throws SchedulingException {
		com.ralnoro.scheduler.server.ServerUtilities server = getServerUtilities(securityContextHelper);
		List<Calendar> dates = server.getHolidays(startQuery, endQuery);	
		return dates;
	}

	@Override
	public List<java.util.Calendar> getOutages(
			SecurityContextHelper securityContextHelper,
			java.util.Calendar startQuery,
			java.util.Calendar endQuery)
	throws SchedulingException {
		List<Calendar> dates = null;
		com.ralnoro.scheduler.server.ServerUtilities server = getServerUtilities(securityContextHelper);
		dates = server.getOutages(startQuery, endQuery);	
		return dates;
	}

	/**
	 * The count argument goes to the server unchanged along with the range. A SchedulerException
	 * is rethrown with its message only.
	 */
	@Override
	public List<java.util.Calendar> getNextScheduledDates(
			SecurityContextHelper securityContextHelper, FlowInfo finfo,
			java.util.Calendar startQuery,
			java.util.Calendar endQuery, int count)
	throws SchedulingException {
		List<Calendar> dates = null;
		com.ralnoro.scheduler.server.ServerUtilities server = getServerUtilities(securityContextHelper);
		try {
			dates = server.getNextScheduledDates(finfo, startQuery, endQuery, count);	
		} catch (SchedulerException e) {
			throw new SchedulingException(e.getMessage());
		}
		return dates;
	}

	/**
	 * Copies the flow's history into a new list. Both RemoteException and SchedulerException from
	 * getHistory are turned into SchedulingException carrying only the message.
	 */
	@Override
	public List<FlowHistory> getFlowHistory(
			SecurityContextHelper securityContextHelper, FlowInfo finfo)
	throws SchedulingException {

		List<FlowHistory> history = new ArrayList<FlowHistory>();
		ServerFlowInfo flow = new ServerFlowInfo(finfo, getServerUtilities(securityContextHelper), null);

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
	 * Returns the server's history list for the given flows and user. The empty-list return is
	 * reached only when getServerUtilities returns null.
	 */
	@Override
	public List<FlowHistory> getFlowHistoryList(
			SecurityContextHelper securityContextHelper, SchedulerServerInfo sinfo,
			String userid, List<FlowInfo> flowNames, int count)
	throws SchedulingException {
		com.ralnoro.scheduler.server.ServerUtilities server = getServerUtilities(securityContextHelper);

		if (server != null) {
			try {
				return server.getFlowHistoryList(sinfo, userid, flowNames, count);
			} catch (SchedulerException e) {
				throw new SchedulingException(e.getMessage());
			}
		}

		return new ArrayList<FlowHistory>();
	}

	/**
	 * Returns null, rather than throwing, when no flow has the given id.
	 */
	@Override
	public FlowInfo getFlowInfo(SecurityContextHelper securityContextHelper, String flowId) throws SchedulingException {
		FlowInfo info = null;
		ServerFlowInfo flow = getServerUtilities(securityContextHelper).getFlow(flowId);
		if (flow != null) {
			info = flow.getInfo();
		}
		return info;
	}

	/**
	 * Reads flows from the repository and skips any set element that is not a FlowInfo.
	 * setJobListInFlow is called on each flow before it is added, so each returned flow has its
	 * job list filled in. This costs one extra server call per flow.
	 */
	@Override
	public List<FlowInfo> getFlows(
			SecurityContextHelper securityContextHelper) throws SchedulingException {
		ServerUtilities serverUtil = getServerUtilities(securityContextHelper);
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
	 * Never returns null. A missing flow ends as "Failed to retrieve flow.", and when several
	 * flows match, the first of the sorted set is returned.
	 */
	@Override
	public FlowInfo getFlowByName(SecurityContextHelper securityContextHelper, String flowName)
	throws SchedulingException {
		// Builds a one-rule filter on the flow-name column and queries the repository with it. The
		// name is used as given, with no trimming.
		ServerUtilities serverUtilities = getServerUtilities(securityContextHelper);
		FilterSelector filter = new FilterSelector("");
		// match the flow name column against the given name
		FilterRule rule = new FilterRule(FlowColumnSelectorModel.getColumnNameForKey(0),
				0,
				flowName);
		filter.addRule(rule);
		SortedSet<FlowInfo> flows = null;
		try
		{
			flows = serverUtilities.getFlowsFromRepository(filter, false);
		}
		catch (SchedulerException e)
		{
			throw new SchedulingException(e.getMessage());
		}
		FlowInfo flow = null;
		if ((flows != null) && (!(flows.isEmpty()))) {
			flow = flows.first();
		}
		if (flow == null) {
			throw new SchedulingException("Failed to retrieve flow.");
		}
		return flow;
	}

	/**
	 * Passes the party straight to getFlowsByParty. The returned list comes back as the server
	 * produced it.
	 */
	@Override
	public java.util.List<FlowInfo> getFlowsByParty(SecurityContextHelper securityContextHelper, String party) throws SchedulingException {
		ServerUtilities serverUtilities = getServerUtilities(securityContextHelper);
		List<FlowInfo> flows = null;
		try
		{
			flows = serverUtilities.getFlowsByParty(party);
		}
		catch (SchedulerException e)
		{
			throw new SchedulingException(e.getMessage());
		}
		return flows;
	}

	/**
	 * Asks for submitted flows with two empty strings and a null third argument, and returns that
	 * list unchanged.
	 */
	@Override
	public java.util.List<FlowInfo> getScheduledFlows(
			SecurityContextHelper securityContextHelper)
	throws SchedulingException {		
		List<FlowInfo> finfoList = null;
		try {
			finfoList = getServerUtilities(securityContextHelper).getSubmittedFlows("", "", null); 
		} catch (SchedulerException e) {
			throw new SchedulingException(e.getMessage());
		}		
		return finfoList;
	}

	/**
	 * getAllJobsAndFlows returns a mixed list. Only its JobInfo elements are kept, so any other
	 * element type is dropped from the result.
	 */
	@Override
	public List<JobInfo> getAllDeployedJobsAndFlows(SecurityContextHelper securityContextHelper)
	throws SchedulingException {
		List<JobInfo> jinfoList = null;
		List<?> list = getServerUtilities(securityContextHelper).getAllJobsAndFlows(true);
		jinfoList = new ArrayList<JobInfo>(list.size());
		for (Object o : list) {
			if (o instanceof JobInfo) {
				JobInfo jinfo = (JobInfo) o;
				jinfoList.add(jinfo);
			}
		}
		return jinfoList;
	}

	/**
	 * Returns null when the id is unknown or when the job's display info is not a JobInfo.
	 */
	@Override
	public JobInfo getJobInfo(SecurityContextHelper securityContextHelper, String jobId) throws SchedulingException {
		JobInfo info = null;
		ServerJobInfo job = getServerUtilities(securityContextHelper).getJob(jobId);
		if (job != null) {
			DisplayInfo di = job.getJobInfo();
			if (di instanceof JobInfo) {
				info = (JobInfo) di; 				
			}
		}
		return info;
	}

	/**
	 * When modifyNameForUniqueness is set, the requested name is replaced by one from
	 * createUniqueName, built from the caller's user id. A null scheduler is passed there, so the
	 * name is checked without scheduler-specific rules. A failure is stored and rethrown after the
	 * try block, which has the same effect as throwing inside the catch.
	 */
	@Override
	public JobInfo createDeployedJob(SecurityContextHelper securityContextHelper, String jobName,
			boolean modifyNameForUniqueness, BatchServerInfo bsinfo, SASFolder sasFolder, DisplayInfo associatedJob, String jobArgs)
	throws SchedulingException {
		ServerUtilities serverUtilities = getServerUtilities(securityContextHelper);
		JobInfo jinfo = null;
		Exception ex = null;
		try {
			String nameOfJob = jobName;
			if (modifyNameForUniqueness) {
				nameOfJob = createUniqueName(serverUtilities, jobName, serverUtilities.getUserID(securityContextHelper.getLocalUserContext()), null);
			}

			jinfo = serverUtilities.createDeployedJob(nameOfJob, bsinfo, sasFolder, associatedJob, jobArgs);
		} catch (SchedulerException e) {
			ex = e;

		}
		if (ex != null) {
			throw new SchedulingException(ex.getMessage());
		}

		return jinfo;		
	}

	/**
	 * Same naming and error flow as createDeployedJob, but creates the job from a source file and
	 * deployment directory.
	 */
	@Override
	@Deprecated
	public JobInfo createDataStepDeployedJob(SecurityContextHelper securityContextHelper, String jobName,
			boolean modifyNameForUniqueness, BatchServerInfo bsinfo, SASFolder sasFolder, String sourceFileName, DirectoryInfo deploymentDir)
	throws SchedulingException {
		ServerUtilities serverUtilities = getServerUtilities(securityContextHelper);
		JobInfo jinfo = null;
		Exception ex = null;
		try {
			String nameOfJob = jobName;
			if (modifyNameForUniqueness) {
				nameOfJob = createUniqueName(serverUtilities, jobName, serverUtilities.getUserID(securityContextHelper.getLocalUserContext()), null);
			}

			jinfo = serverUtilities.createDataStepDeployedJob(nameOfJob, bsinfo, sasFolder, sourceFileName, deploymentDir);
		} catch (SchedulerException e) {

			ex = e;
		}

		if (ex != null) {
			throw new SchedulingException(ex.getMessage());
		}

		return jinfo;		


	}

	/**
	 * When renaming for uniqueness, the caller's JobInfo is changed in place before creation. The
	 * caller sees the new name even if createDeployedJob then fails.
	 */
	@Override
	public JobInfo createDeployedJob2(
			SecurityContextHelper securityContextHelper, JobInfo job, boolean modifyNameForUniqueness)
	throws SchedulingException {
		ServerUtilities serverUtilities = getServerUtilities(securityContextHelper);
		JobInfo jinfo = null;
		Exception ex = null;
		try {
			String nameOfJob = job.getName();
			if (modifyNameForUniqueness) {
				nameOfJob = createUniqueName(serverUtilities, job.getName(), serverUtilities.getUserID(securityContextHelper.getLocalUserContext()), null);
				job.setName(nameOfJob);
			}

			jinfo = serverUtilities.createDeployedJob(job);
		} catch (SchedulerException e) {

			ex = e;
		}
		if (ex != null) {
			throw new SchedulingException(ex.getMessage());
		}

		return jinfo;		
	}


	/**
	 * Delegates with a null flow name.
	 */
	@Override
	public void updateDeployedJob(SecurityContextHelper securityContextHelper, JobInfo jinfo)
	throws SchedulingException {
		updateDeployedJob(securityContextHelper, jinfo, null);
	}
	public void updateDeployedJob(SecurityContextHelper securityContextHelper, JobInfo jinfo, String flowname)
	throws SchedulingException {
		try {
			ServerUtilities serverUtilities = getServerUtilities(securityContextHelper);
			serverUtilities.updateDeployedJob(jinfo, flowname);
		} catch (SchedulerException e) {
			throw new SchedulingException(e.getMessage());
		}
	}

	@Override
	public void deleteDeployedJob(SecurityContextHelper securityContextHelper, JobInfo jinfo)
	throws SchedulingException {
		try {
			ServerUtilities serverUtilities = getServerUtilities(securityContextHelper);
			serverUtilities.deleteDeployedJob(jinfo);
		} catch (SchedulerException e) {
			throw new SchedulingException(e.getMessage());
		}
	}

	/**
	 * Unlike job creation, the target scheduler is passed to createUniqueName, so the generated
	 * name is first checked against that scheduler's rules. A null FlowInfo from the server is
	 * treated as a failure, so a successful call never returns null.
	 */
	@Override
	public FlowInfo createFlow(
			SecurityContextHelper securityContextHelper,
			String flowname, boolean modifyNameForUniqueness, SchedulerServerInfo sinfo,
			SASFolder sasfolder, List<?> jobs, TriggerEventInfo triggerEvent)
	throws SchedulingException {		
		ServerUtilities serverUtilities = getServerUtilities(securityContextHelper);
		FlowInfo finfo = null;
		Exception ex = null;
		try {
			String nameOfFlow = flowname;
			if (modifyNameForUniqueness) {
				nameOfFlow = createUniqueName(serverUtilities, flowname, serverUtilities.getUserID(securityContextHelper.getLocalUserContext()), sinfo);
			}
			finfo = serverUtilities.createFlow(nameOfFlow, sinfo, sasfolder, jobs, triggerEvent);
		} catch (SchedulerException e) {
			ex = e;
		}
		if (ex != null) {
			throw new SchedulingException(ex.getMessage());			
		}
		if (finfo == null) {
			throw new SchedulingException("Failed to create flow.");
		}
		return finfo;
	}

	/**
	 * Same as the overload above but without a trigger event. It calls the four-argument
	 * createFlow on the server.
	 */
	public FlowInfo createFlow(
			SecurityContextHelper securityContextHelper,
			String flowname, boolean modifyNameForUniqueness, SchedulerServerInfo sinfo,
			SASFolder sasfolder, List<?> jobs)
	throws SchedulingException {

		ServerUtilities serverUtilities = getServerUtilities(securityContextHelper);
		FlowInfo finfo = null;
		Exception ex = null;
		try {
			String nameOfFlow = flowname;
			if (modifyNameForUniqueness) {
				nameOfFlow = createUniqueName(serverUtilities, flowname, serverUtilities.getUserID(securityContextHelper.getLocalUserContext()), sinfo);
			}
			finfo = serverUtilities.createFlow(nameOfFlow, sinfo, sasfolder, jobs);
		} catch (SchedulerException e) {
			ex = e;
		}
		if (ex != null) {
			throw new SchedulingException(ex.getMessage());			
		}
		if (finfo == null) {
			throw new SchedulingException("Failed to create flow.");
		}
		return finfo;
	}

	/**
	 * Uses the flow's own scheduler for the uniqueness check and writes the generated name back
	 * into the caller's FlowInfo before creating it. A null result becomes "Failed to create
	 * flow.".
	 */
	@Override
	public FlowInfo createFlow2(
			SecurityContextHelper securityContextHelper,
			FlowInfo info, boolean modifyNameForUniqueness)
	throws SchedulingException {
		ServerUtilities serverUtilities = getServerUtilities(securityContextHelper);
		FlowInfo finfo = null;
		Exception ex = null;
		try {
			String nameOfFlow = info.getName();
			if (modifyNameForUniqueness) {
				nameOfFlow = createUniqueName(serverUtilities, info.getName(), serverUtilities.getUserID(securityContextHelper.getLocalUserContext()), info.getScheduler());
				info.setName(nameOfFlow);
			}
			finfo = serverUtilities.createFlow(info);
		} catch (SchedulerException e) {
			ex = e;
		}
		if (ex != null) {
			throw new SchedulingException(ex.getMessage());			
		}
		if (finfo == null) {
			throw new SchedulingException("Failed to create flow.");
		}
		return finfo;
	}

	/**
	 * The flow is wrapped in a ServerFlowInfo because updateDeployedFlow takes the server-side
	 * form.
	 */
	@Override
	public void updateFlow(SecurityContextHelper securityContextHelper, FlowInfo finfo) throws SchedulingException {
		try {
			ServerUtilities serverUtilities = getServerUtilities(securityContextHelper);
			serverUtilities.updateDeployedFlow(new ServerFlowInfo(finfo, serverUtilities, null));
		} catch (SchedulerException e) {
			throw new SchedulingException(e.getMessage());
		}
	}

	/**
	 * A submitted flow is removed through deleteScheduledFlow and an unsubmitted one through
	 * deleteUnscheduledFlow. Both return the same codes, so one check covers both paths. Any code
	 * other than 0, 1 or 2 gives the generic "Failed to delete flow.".
	 */
	@Override
	public void deleteFlow(SecurityContextHelper securityContextHelper, FlowInfo finfo) throws SchedulingException {
		ServerUtilities serverUtilities = getServerUtilities(securityContextHelper);
		ServerFlowInfo sfinfo = new ServerFlowInfo(finfo, serverUtilities, null);
		int rc = 0;
		if (finfo.isFlowSubmitted()) {
			rc = serverUtilities.deleteScheduledFlow(sfinfo);
		} else {
			rc = serverUtilities.deleteUnscheduledFlow(sfinfo);
		}
		// 0 = success, 2 = still in persistent storage, 1 = still in scheduler
		if (rc != 0) {
			if (rc == 2) {
				throw new SchedulingException("Flow was not removed from persistent storage.");
			} else if (rc == 1) {
				throw new SchedulingException("Flow was not removed from scheduler.");
			} else {
				throw new SchedulingException("Failed to delete flow.");
			}
		}

	}

	/**
	 * Removes only the flow's stored metadata entry. A false result from the server becomes an
	 * exception.
	 */
	@Override
	public void deleteFlowFromStorage(SecurityContextHelper securityContextHelper, FlowInfo finfo)
	throws SchedulingException {		
		ServerUtilities serverUtilities = getServerUtilities(securityContextHelper);
		boolean rc = serverUtilities.deleteFlowFromMetadata(new ServerFlowInfo(finfo, serverUtilities, null));
		if (!rc) {
			throw new SchedulingException("Failed to delete flow.");
		}
	}

	/**
	 * Submits the flow with false as the second argument and returns the server's result set
	 * unchanged.
	 */
	@Override
	public SchedulerResultSet scheduleFlow(SecurityContextHelper securityContextHelper, FlowInfo finfo)
	throws SchedulingException {
		ServerUtilities serverUtilities = getServerUtilities(securityContextHelper);
		ServerFlowInfo sfinfo = new ServerFlowInfo(finfo, serverUtilities, null);
		SchedulerResultSet resultSet = null;
		try {
			resultSet = serverUtilities.batchSubmit(sfinfo, false);
		} catch (SchedulerException e) {
			throw new SchedulingException(e.getMessage());
		}
		return resultSet;
	}

	/**
	 * errorOnDelete goes unchanged to batchResubmit, which decides how a failure to remove the
	 * earlier submission is handled.
	 */
	@Override
	public SchedulerResultSet rescheduleFlow(SecurityContextHelper securityContextHelper, FlowInfo finfo, boolean errorOnDelete)
	throws SchedulingException {
		ServerUtilities serverUtilities = getServerUtilities(securityContextHelper);
		ServerFlowInfo sfinfo = new ServerFlowInfo(finfo, serverUtilities, null);
		SchedulerResultSet resultSet = null;
		try {
			resultSet = serverUtilities.batchResubmit(sfinfo, errorOnDelete);
		} catch (SchedulerException e) {
			throw new SchedulingException(e.getMessage());
		}
		return resultSet;
	}

	/**
	 * A code of 1 means the flow is still in the scheduler. Any other non-zero code gives a
	 * generic message. On success, the FlowInfo held by the wrapper is returned.
	 */
	@Override
	public FlowInfo unscheduleFlow(SecurityContextHelper securityContextHelper, FlowInfo finfo)
	throws SchedulingException {
		ServerUtilities serverUtilities = getServerUtilities(securityContextHelper);
		ServerFlowInfo serverFlowInfo = new ServerFlowInfo(finfo, serverUtilities, null);
		int rc = serverUtilities.removeScheduledFlow(serverFlowInfo);
		if (rc != 0) {
			if (rc == 1) {
				throw new SchedulingException("Flow was not removed from scheduler.");
			} else {
				throw new SchedulingException("Failed to unschedule flow.");
			}
		}
		return serverFlowInfo.getInfo();
	}

	/**
	 * Maps the server's code to a message: 2 means still in persistent storage, 1 means still in
	 * the scheduler, and any other non-zero code is a generic failure.
	 */
	@Override
	public void deleteDeployedFlowObject(SecurityContextHelper securityContextHelper, String id)
	throws SchedulingException {
		ServerUtilities serverUtilities = getServerUtilities(securityContextHelper);
		try {
			int result = serverUtilities.deleteDeployedFlow(id);
			if (result != 0) {
				if (result == 2) {
					throw new SchedulingException("Deployed flow was not removed from persistent storage.");
				} else if (result == 1) {
					throw new SchedulingException("Deployed flow was not removed from scheduler.");
				} else {
					throw new SchedulingException("Failed to delete deployed flow.");
				}
			}
		} catch (SchedulerException e) {
			throw new SchedulingException(e);
		}
	}

	/**
	 * The new name is set on both the ServerFlowInfo and the FlowInfo inside it, so both agree
	 * before updateDeployedFlow saves the flow.
	 */
	@Override
	public void renameDeployedFlowObject(SecurityContextHelper securityContextHelper, String id,
			String newName) throws SchedulingException {
		ServerUtilities serverUtilities = getServerUtilities(securityContextHelper);
		try {
			FlowInfo finfo = serverUtilities.getFlowInfoFromId(id);
			ServerFlowInfo sfinfo = new ServerFlowInfo(finfo, serverUtilities, null);
			sfinfo.setName(newName);
			sfinfo.getInfo().setName(newName);
			serverUtilities.updateDeployedFlow(sfinfo);
		} catch (SchedulerException e) {
			throw new SchedulingException(e);
		}

	}

	/**
	 * Nothing is written here. The flow is loaded by id, its id is cleared and its location
	 * replaced, and it is returned for the caller to store.
	 */
	@Override
	public DisplayInfo copyDeployedFlowObject(SecurityContextHelper securityContextHelper, String id,
			String location) throws SchedulingException {
		ServerUtilities serverUtilities = getServerUtilities(securityContextHelper);
		DisplayInfo dinfo = null;
		FlowInfo finfo;
		try {
			finfo = serverUtilities.getFlowInfoFromId(id);
			finfo.setId(null);
			finfo.setLocation(location);
			dinfo = (DisplayInfo) (Object) finfo;
			return dinfo;
		} catch (SchedulerException e) {
			throw new SchedulingException(e);
		}
	}

	/**
	 * A false result from the server becomes "Failed to delete deployed job.".
	 */
	@Override
	public void deleteDeployedJobObject(SecurityContextHelper securityContextHelper, String id)
	throws SchedulingException {
		ServerUtilities serverUtilities = getServerUtilities(securityContextHelper);
		try {
			boolean result = serverUtilities.deleteDeployedJob(id);
			if (result == false) {
				throw new SchedulingException("Failed to delete deployed job.");
			}
		} catch (SchedulerException e) {
			throw new SchedulingException(e);
		}

	}

	/**
	 * Loads the job, renames it and saves it with a null flow name, the same as the two-argument
	 * updateDeployedJob.
	 */
	@Override
	public void renameDeployedJobObject(SecurityContextHelper securityContextHelper, String id,
			String newName) throws SchedulingException {
		ServerUtilities serverUtilities = getServerUtilities(securityContextHelper);
		JobInfo jinfo;
		try {
			jinfo = serverUtilities.getJobInfoFromId(id);
			jinfo.setName(newName);
			serverUtilities.updateDeployedJob(jinfo, null);
		} catch (SchedulerException e) {
			throw new SchedulingException(e);
		}
	}

	/**
	 * Like copyDeployedFlowObject, this saves nothing. The loaded job comes back with a null id
	 * and the new location.
	 */
	@Override
	public DisplayInfo copyDeployedJobObject(SecurityContextHelper securityContextHelper, String id,
			String location) throws SchedulingException {
		ServerUtilities serverUtilities = getServerUtilities(securityContextHelper);
		DisplayInfo dinfo = null;
		JobInfo jinfo;
		try {
			jinfo = serverUtilities.getJobInfoFromId(id);
			jinfo.setId(null);
			jinfo.setLocation(location);
			dinfo = jinfo;
			return dinfo;
		} catch (SchedulerException e) {
			throw new SchedulingException(e);
		}
	}

	/**
	 * Synchronized on this DAO, so calls on one instance build their names one at a time. The name
	 * is the user name cut to 18 characters, an underscore, the requested name cut to 30
	 * characters, another underscore, and the current millisecond count.
	 */
	private synchronized String createUniqueName(com.ralnoro.scheduler.server.ServerUtilities serverUtilities, String name, String userName, SchedulerServerInfo sinfo) throws SchedulerException {

		// strip a "DOMAIN\" prefix, or failing that an "@host" suffix, from the user name
		int cutPosition = userName.lastIndexOf(92);
		int nameStartPos = 0;
		int nameEndPos = 0;
		if (cutPosition < 0) {
			cutPosition = userName.lastIndexOf(64);
			nameStartPos = 0;
			nameEndPos = cutPosition;
		} else {
			nameStartPos = cutPosition + 1;
			nameEndPos = userName.length();
		}
		String localUserName = userName;
		if (cutPosition >= 0) {
			localUserName = userName.substring(nameStartPos, nameEndPos);
		}

		int len = localUserName.length();
		localUserName = localUserName.substring(0, Math.min(18, len));
		String truncatedName = name;
		len = name.length();
		truncatedName = name.substring(0, Math.min(30, len));
		String seedString = localUserName + '_' + truncatedName + '_' + System.currentTimeMillis();
		// The seed is validated against the given scheduler first, then with no scheduler. If both
		// return null, the raw seed is used, so the result is never null. For example, user
		// "user1" and name "NightlyLoad" seed "user1_NightlyLoad_" followed by the millisecond
		// count.
		String codeString = serverUtilities.makeValidFlowName(seedString, sinfo);
		if (codeString == null) {
			codeString = serverUtilities.makeValidFlowName(seedString, null);
		}
		if (codeString == null) {
			codeString = seedString;
		}
		return codeString;
	}

}
