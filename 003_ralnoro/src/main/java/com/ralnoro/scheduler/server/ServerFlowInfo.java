/*
 * Wraps a FlowInfo for server-side display and editing, pairing it when needed with a DeployedFlow
 * built from the metadata repository and with a JFJob fetched by the flow's id. Most reads prefer
 * the DeployedFlow when one exists and otherwise fall back to the FlowInfo or the JFJob, so the
 * repository object is built only when a caller needs it. Most setters write to the FlowInfo, then
 * to the DeployedFlow if built, and raise m_dirty. generateAllInformation either rebuilds the
 * DeployedFlow from edited info or rebuilds the info from the JFJob, and commitChangesToOMR writes
 * through the DeployedFlow. The LSF methods convert handlers between the LSFJobFlow API types and
 * the model's lsf types using semicolon-separated name=value attribute strings.
 */
package com.ralnoro.scheduler.server;

import com.platform.LSFJobFlow.api.JFEvent;
import com.platform.LSFJobFlow.api.JFException;
import com.platform.LSFJobFlow.api.JFFlowEvent;
import com.platform.LSFJobFlow.api.JFHandler;
import com.platform.LSFJobFlow.api.JFJobEvent;
import com.ralnoro.filter.model.FilterSelector;
import com.ralnoro.metadata.remote.JFJob;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdObjectListener;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.MdStore;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.ServerComponent;
import com.ralnoro.scheduler.api.oma.DeployedFlow;
import com.ralnoro.scheduler.api.oma.DeployedJob;
import com.ralnoro.scheduler.api.oma.MetaUtilities;
import com.ralnoro.scheduler.api.oma.SubmitFlow;
import com.ralnoro.scheduler.api.servers.Scheduler;
import com.ralnoro.scheduler.api.servers.lsf.LSFScheduler;
import com.ralnoro.scheduler.model.CompareDisplayInfoObjects;
import com.ralnoro.scheduler.model.DisplayInfo;
import com.ralnoro.scheduler.model.FlowHistory;
import com.ralnoro.scheduler.model.FlowInfo;
import com.ralnoro.scheduler.model.JobInfo;
import com.ralnoro.scheduler.model.PromptCallbackInterface;
import com.ralnoro.scheduler.model.SchedulerException;
import com.ralnoro.scheduler.model.SchedulerServerInfo;
import com.ralnoro.scheduler.visuals.swing.IconUtil;

import java.net.PasswordAuthentication;
import java.rmi.RemoteException;
import java.security.InvalidParameterException;
import com.ralnoro.scheduler.api.oma.NotOwnerException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.Icon;

/**
 * A server-side wrapper around a FlowInfo implementing ServerInfoInterface.
 */
public class ServerFlowInfo extends DisplayInfo implements ServerInfoInterface
{
    private static final long serialVersionUID = 1L;
    /**
     * Localized bundle for every user-facing string built here; each key is looked up when the
     * message is needed, so a missing key surfaces then as ResourceBundle's
     * MissingResourceException.
     */
    private static final ResourceBundle m_bundle=MetaUtilities.getMyResourceBundle(ServerFlowInfo.class);

	/**
	 * The editable flow model that setters write to first; reset, resetInfo, refresh,
	 * generateAllInformation and the remove methods can swap in a different instance, so other
	 * code should not hold on to the old one.
	 */
	private FlowInfo m_info = null;
	private ServerUtilities m_serverUtil = null;
	private PromptCallbackInterface m_prompt = null;
	/**
	 * Set by the setters that change the flow. While it is true, setDeployedFlow refuses a new
	 * DeployedFlow and generateAllInformation rebuilds the DeployedFlow from m_info rather than
	 * from the repository. It is cleared by reset, by the dirty branch of generateAllInformation
	 * and by the mismatched-id branch of resetInfo.
	 */
	private boolean m_dirty = false;

	/**
	 * Repository-backed form of the flow, created on demand by getDeployedFlow; being transient, a
	 * deserialized copy starts without one and builds it again on first use.
	 */
	private transient DeployedFlow m_dflow = null;

	/**
	 * Editable copy returned by getMetadataObject; addMetaDataListener uses it directly, so
	 * getMetadataObject must have returned a non-null object first.
	 */
	private transient Root m_localJFJobObject;
    private transient JFJob m_JFJobObject; // The JFJob Object with deployed properties

	/**
	 * Cached job count where -1 means unknown; getJobCount recomputes it and reset, resetInfo,
	 * setJobs and refresh set it back to -1.
	 */
	private int m_numJobs = -1; 
	private Icon m_icon;
	/**
	 * Last-execution and date caches in string and Date form, each filled on first request and
	 * cleared by refresh; an empty string in m_lastExecuteStr is a valid cached answer for a flow
	 * that has no finish time.
	 */
	private String m_lastExecuteStr = null;
	private Date m_lastExecuteObj = null;
	private String m_modifiedTimeStr = null;
	private Date m_modifiedTimeObj = null;
	private String m_createdTimeStr = null;
	private Date m_createdTimeObj = null;

	public static final String NAMECHANGE_EVENT = "NAME";
	public static final String WRITE_EVENT = "WRITECHANGE";
	public static final String GATHER_FULL_METADATA = "GATHERMETADATA";

	/**
	 * ServerFlowInfo constructor
	 * @param info - the flow information
	 * @param server - the server utilities
	 * @param prompt - the prompt callback
	 */
	public ServerFlowInfo(FlowInfo info, ServerUtilities server, PromptCallbackInterface prompt)
	{
		// Name, description and icon name are taken from the FlowInfo once; later changes to
		// m_info reach these display fields only through reset, resetInfo or refresh.
		super(info.getName(), info.getDescription(), info.getIconName());

		m_info = info;
		m_serverUtil = server;
		m_prompt = prompt;

		//Store some useful information
		setId(info.getId());
		setLocation(info.getLocation());
		// Seeding the count from the FlowInfo's job list lets getJobCount answer without touching
		// the repository until the cache is set back to -1.
		m_numJobs = info.getJobs().size();

	}

	/**
	 * Returns the ServerUtilities
	 */
	public ServerUtilities getServerUtil()
	{
		return m_serverUtil;
	}

	/**
	 * Deletes this Flow from the metadata repository.
	 */
	public void delete()
	{
		// The deployed flow is generated first because deletion works on it. A failure is thrown
		// on to the caller.
		getDeployedFlow(); //generate Deployed Object if needed
		// getDeployedFlow prints and swallows its own errors and leaves m_dflow null, so deletion
		// does nothing when the flow could not be built.
		if (m_dflow != null)
		{
			try
			{
				m_dflow.delete();
			}
			catch (Exception ex)
			{
				// Checked repository and remote errors are wrapped in a RuntimeException with the
				// original as cause, keeping the plain void signature.
				throw new RuntimeException(ex);
			}
		}
	}
	
	/**
	 * Writes out the changes of this Flow to the metadata repository.
	 */
	public void persist()
	{
		// A commit failure is thrown on to the caller.
		getDeployedFlow(); //generate Deployed Object if needed
		if (m_dflow != null)
		{
			try
			{
				// Only what has been applied to the DeployedFlow is committed; edits made while it
				// existed were written to it by the setters as well.
				m_dflow.commitChanges();
			}
			catch (Exception ex)
			{
				throw new RuntimeException(ex);
			}
		}
	}

	/**
	 * Returns a cached editable copy of the flow's metadata object in the store of serverUtil,
	 * recreating it when none exists or when its object store has been cleared. Any repository,
	 * remote or runtime failure sets the cache to null and returns null, so the next call tries
	 * again.
	 */
	public Root getMetadataObject(ServerUtilities serverUtil)
	{
		try
		{
			// It might have been marked as "old" so we need to recreate a new object
			if (m_localJFJobObject == null || m_localJFJobObject.getObjectStore() == null)
			{
				// The copy is made from the DeployedFlow's metadata object, so this may build the
				// DeployedFlow; if that build fails, the null result leads into the
				// RuntimeException branch below.
				m_localJFJobObject = MetaUtilities.createNewEditableObject(getDeployedFlow().getMetadataObject(), serverUtil.getDefaultMdStore());
			}
		}
		catch ( MdException ex )
		{
			m_localJFJobObject = null;
		}
		catch ( RemoteException ex )
		{
			m_localJFJobObject = null;
		}catch ( RuntimeException ex )
		{
			m_localJFJobObject = null;
		}
		return m_localJFJobObject;
	}

	/**
	 * Fetches the flow's JFJob by id from the default store and repository on first use, with a
	 * template naming the associations to load alongside it, such as activities, steps,
	 * dependencies, events and properties. A failure leaves the field null, so each later call
	 * retries and callers must handle a null result.
	 */
	public JFJob getJFJob()
	{
		if (m_JFJobObject == null)
		{
			try
			{
				MdStore store = m_serverUtil.getDefaultMdStore();
				String repos = m_serverUtil.getDefaultMdRepository();
				
	            // Retrieve the JFJob metadata object 
	            m_JFJobObject = MetaUtilities.getJFJob(
	   						   getId(),
	                           "<Templates><JFJob><JobActivities/><ComputeLocations/><TargetSpecifications/><Properties/><Trees/><Steps/><AssociatedJob/><SourceCode/><SourceSpecifications/></JFJob><TransformationActivity><Steps/></TransformationActivity><SyncStep><SuccessorDependencies/><PredecessorDependencies/><TriggeredEvents/><TriggeringEvents/></SyncStep><Event><Properties/></Event><TransformationStep><Properties/><SuccessorDependencies/><PredecessorDependencies/><Transformations/></TransformationStep></Templates>",
	                           store, repos );

			}
			catch (SchedulerException ex)
			{
				m_JFJobObject = null;
			}catch (MdException ex)
			{
				m_JFJobObject = null;
			}catch (RemoteException ex)
			{
				m_JFJobObject = null;
			}
		}
		return m_JFJobObject;
	}

	/**
	 * Returns the icon for the flow; the size is ignored.
	 * @return Icon object
	 */
	public Icon getIcon(int size){ return getIcon(); }
			
	/**
	 * Tells whether the DeployedFlow has been built, without building it.
	 */
	public boolean isDeployedFlowSet()
	{
		return (m_dflow != null);
	}
	
	/**
	 * Converts each scheduler-side history record into the model FlowHistory, copying id, state,
	 * status, names and error code, and turning the start and finish Dates into GregorianCalendars
	 * in the default time zone.
	 */
	public List<FlowHistory> getHistory() throws RemoteException, SchedulerException
	{
		List<FlowHistory> returnList = new ArrayList<FlowHistory>();
		Scheduler scheduler = m_serverUtil.getSchedulingServer(m_info.getScheduler());
		List<com.ralnoro.scheduler.api.servers.FlowHistory> histories = scheduler.getFlowHistoryList(m_info);
		Iterator<com.ralnoro.scheduler.api.servers.FlowHistory> i = histories.iterator();
		while (i.hasNext())
		{
			com.ralnoro.scheduler.api.servers.FlowHistory item = i.next();
			FlowHistory record = new FlowHistory();
			record.setIdDataBinding((int) item.getID());
			Calendar start;
			Date date;
			date = item.getStartTime();
			// A null time leaves that binding unset rather than storing an empty calendar; the
			// finish time is handled the same way.
			if (date != null)
			{
				start = new GregorianCalendar();
				start.setTime(date);
				record.setStartTimeDataBinding(start);
			}
			date = item.getFinishTime();
			if (date != null)
			{
				start = new GregorianCalendar();
				start.setTime(date);
				record.setFinishTimeDataBinding(start);
			}
			record.setStateDataBinding(item.getState());
			record.setStatusDataBinding(item.getStatus());
			record.setInstanceNameDataBinding(item.getInstanceName());
			record.setFlowNameDataBinding(item.getFlowName());
			record.setSchedulerFlowNameDataBinding(item.getSchedulerFlowName());
			record.setErrorCodeDataBinding(item.getErrorCode());
			returnList.add(record);
		}
		return returnList;
	}

	
	/**
	 * Recomputes the icon on each call from the submitted flag and the current error state, which
	 * hasErrors takes from the DeployedFlow when one is built.
	 */
	public Icon getIcon()
	{	
		m_icon = IconUtil.getIcon(FlowInfo.getIconName(isFlowSubmitted(), hasErrors()));
		return m_icon;
	}

	/**
	 * Returns the cached count when known; otherwise asks the DeployedFlow if it exists, else
	 * counts the jobs the repository lists for this id without building the DeployedFlow. On
	 * failure the trace is printed and -1 is returned with the cache left unset, so the next call
	 * retries.
	 */
	public int getJobCount()
	{
		if (m_numJobs !=-1)
			return m_numJobs; 

		try
		{
			if (m_dflow != null)
			{
				m_numJobs = m_dflow.getNumofJobs();
			}
			else
			{
				// Count the jobs in the repository without generating the DeployedFlow
				MdStore store = m_serverUtil.getDefaultMdStore();
				String repos = m_serverUtil.getDefaultMdRepository();
				List<?> list = MetaUtilities.getJobsFromRepository(getId(), store, repos, true);
				m_numJobs = list.size();
			}
		}
		catch(MdException mde)
		{
			mde.printStackTrace();
		}
		catch(RemoteException re)
		{
			re.printStackTrace();
		}
		catch(RuntimeException rte)
		{
			rte.printStackTrace();
		}
		return m_numJobs;
	}

	/**
	 * Builds and caches a display string for the last finish time: the short date and time in the
	 * given locale plus the numeric GMT offset, joined by a bundle format, or an empty string for
	 * a flow that was never submitted. Scheduler and parameter problems become explanatory text
	 * that is cached too. Once cached, the same string is returned whatever locale a later call
	 * passes.
	 */
	public String getLastExecutedDateTime(Locale locale)
	{
		if (m_lastExecuteStr != null)
		return m_lastExecuteStr;

		try
		{
			Date timestamp = getLastExecutedDateTime();
			if (timestamp == null)
			{
				m_lastExecuteStr = "";
			}
			else
			{
				DateFormat dateTime = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, locale);
				String localetime = dateTime.format(timestamp);
				// Pattern Z prints the default time zone's RFC 822 offset, such as -0500 or +0100,
				// so the reader can tell which zone the local time refers to.
				SimpleDateFormat javadate = new SimpleDateFormat();
				javadate.applyPattern("Z"); //$NON-NLS-1$
                m_lastExecuteStr = MetaUtilities.messageString(m_bundle.getString("ServerFlowInfo.LocalTimeFormatWithGMTOffset.fmt"), localetime, javadate.format(timestamp)); //$NON-NLS-1$
			}
		}
		catch (NotOwnerException ex)
		{
            m_lastExecuteStr = MetaUtilities.messageString(m_bundle.getString("ServerFlowInfo.Undetermined.fmt"), m_bundle.getString("ServerFlowInfo.UndeterminedReason.ScheduledByAnotherUser.txt")); //$NON-NLS-1$ //$NON-NLS-2$
		}
		catch (SchedulerException ex)
		{
		    m_lastExecuteStr = ex.getLocalizedMessage();
		}
		catch (InvalidParameterException ex)
		{
			String message = ex.getLocalizedMessage();
			// Messages that already start with the bundle's error prefix are shown as they are;
			// any other message is wrapped in the undetermined format.
			if ( message.startsWith(m_bundle.getString("ServerFlowInfo.ERROR.PrefixTag.txt")))//$NON-NLS-1$
				m_lastExecuteStr = message;
	        else 
	            m_lastExecuteStr = MetaUtilities.messageString(m_bundle.getString("ServerFlowInfo.Undetermined.fmt"), message); //$NON-NLS-1$
		}
	    catch ( RuntimeException ex )
	    {
	        // Reached only for runtime failures other than InvalidParameterException, which
	        // extends RuntimeException and so must be caught above this branch; nothing is cached
	        // here or in the two branches below, so a later call retries.
	        return "";
	    }
	    catch ( MdException ex )
	    {
	        return "";
	    }
	    catch ( RemoteException ex )
	    {
	        return "";
	    }
		return m_lastExecuteStr;
	}

	/**
	 * Asks the scheduler, through SubmitFlow, for the flow's finish time and caches the Date; a
	 * flow that is not submitted gives null. The DeployedFlow must name a scheduler component that
	 * supports history, otherwise InvalidParameterException is thrown. A null finish time becomes
	 * a SchedulerException with the undetermined-unknown message, and NotOwnerException reaches
	 * the caller unchanged for it to word.
	 */
	public Date getLastExecutedDateTime() throws NotOwnerException, SchedulerException, InvalidParameterException, MdException,
	RemoteException
	{
		Date timestamp;
		if (m_lastExecuteObj != null)
		return m_lastExecuteObj;

		// getDeployedFlow builds m_dflow when needed; the field is used from here on rather than
		// the return value.
		getDeployedFlow();

		// Only a flow submitted to the scheduler has a finish time; otherwise return null.
		if (m_dflow.isFlowSubmitted())
		{
			ServerComponent sc = m_dflow.getSchedulerComponent();
			if (sc == null)
                throw new InvalidParameterException(m_bundle.getString("ServerFlowInfo.MissingSchedulerInfo.txt")); //$NON-NLS-1$

			if (!isHistorySupported())
			throw new InvalidParameterException(m_bundle.getString("ServerFlowInfo.LastExecutedDateTime.ScheduleNotSupportHistory.txt")); //$NON-NLS-1$

			String user = null;
			String pass = null;
			PasswordAuthentication l = MetaUtilities.getLoginIdentity(m_dflow.getSchedulerComponent());
			if (l != null)
			{
				user = l.getUserName();
				pass = new String(l.getPassword());
			}

			// The credential map of the scheduler component's connection is read only when no
			// login identity supplied a user name; if the map exists, its password then replaces
			// any password taken from the identity.
			if (user == null)
			{
				Map<?, ?> map = m_dflow.getSchedulerComponent().getObjectStore().getFactory().getConnection().getCredentialMap();
				if (map != null)
				{	
					user = (String) map.get("Username"); //$NON-NLS-1$
					pass = (String) map.get("Password"); //$NON-NLS-1$
				}
			}

			try
			{
				SubmitFlow submitter = new SubmitFlow(m_dflow);
				timestamp = submitter.getFinishTime(user, pass);
				if (timestamp == null)
	                throw new SchedulerException(MetaUtilities.messageString(m_bundle.getString("ServerFlowInfo.Undetermined.fmt"), m_bundle.getString("ServerFlowInfo.UndeterminedReason.unknown.txt"))); //$NON-NLS-1$ //$NON-NLS-2$

				m_lastExecuteObj = timestamp;
				return m_lastExecuteObj;
			}
			catch (NotOwnerException ex)
			{
				throw ex;
			}
		}

		return null;
	}

	/**
	 * Caches the creation date string; when no DeployedFlow exists the JFJob is read instead, so a
	 * listing need not build the full DeployedFlow. The first call's localformat decides the
	 * cached string until refresh clears it.
	 */
	public String getDateCreated(boolean localformat)
	{
		if (m_createdTimeStr == null)
		{
			// Use deployed flow if needed, if not, use JFJob object
			if (m_dflow != null)
				m_createdTimeStr = m_dflow.getDateCreated(localformat);
			else
				m_createdTimeStr = DeployedFlow.getDateCreated(getJFJob(), localformat);
		}
		return m_createdTimeStr;
	}

	/**
	 * Same choice of source as the string form, with the Date cached in its own field.
	 */
	public Date getDateCreated()
	{
		if (m_createdTimeObj == null)
		{
			// Use deployed flow if needed, if not, use JFJob object
			if (m_dflow != null)
				m_createdTimeObj = m_dflow.getDateCreated();
			else
				m_createdTimeObj = DeployedFlow.getDateCreated(getJFJob());
		}
		return m_createdTimeObj;
	}

	/**
	 * Like getDateCreated, the first call's localformat decides the cached string; the static
	 * helper gets null as its second argument.
	 */
	public String getDateModified(boolean localformat)
	{
		if (m_modifiedTimeStr == null)
		{
			// don't generate deployed flow just to retrieve the Modified Date
			if (m_dflow != null)
				m_modifiedTimeStr = m_dflow.getDateModified(localformat);
			else
				m_modifiedTimeStr = DeployedFlow.getDateModified(getJFJob(), null, localformat);
		}
		return m_modifiedTimeStr;
	}

	/**
	 * Date form of the modified time, cached separately from the string and read from the JFJob
	 * when no DeployedFlow is built.
	 */
	public Date getDateModified()
	{
		if (m_modifiedTimeObj == null)
		{
			if (m_dflow != null)
			{
				m_modifiedTimeObj = m_dflow.getDateModified();
			}
			else
			{
				// don't generate deployed flow just to retrieve the Modified Date
				m_modifiedTimeObj = DeployedFlow.getDateModified(getJFJob(), null);
			}
		}
		return m_modifiedTimeObj;
	}
	
	/**
	 * Asks this flow's scheduler whether it keeps history, and returns false when no scheduler is
	 * found. When the scheduler throws InvalidParameterException, the DeployedFlow's scheduler
	 * component decides instead: any other class identifier, or any version other than major 9
	 * minor 1, gives true. For example, a component of the matching class at version 9.2 gives
	 * true, and at 9.1 gives false.
	 */
	public boolean isHistorySupported() throws SchedulerException
	{
		Scheduler scheduler = MetaUtilities.getSchedulingServer(m_info.getScheduler());
		try
		{
			if (scheduler == null)
				return false;
			return scheduler.isHistorySupported();
		}
		catch (InvalidParameterException ex)
		{
			// Only a scheduler of this class identifier at version 9.1 lacks history support
			try
			{
				ServerComponent sc = m_dflow.getSchedulerComponent();
				String classid = sc.getClassIdentifier();
				if (classid.compareTo( "b379c9c1-89e0-4e72-ba43-6a416899b5dd") != 0 ) //$NON-NLS-1$
					return true;
				int major = sc.getMajor();
				int minor = sc.getMinor();
				if ((major != 9) || (minor != 1))
					return true;
			}
			catch (MdException e)
			{
				// Repository and remote failures are rethrown as SchedulerException with the
				// original kept as cause, matching the declared exception; the remote branch below
				// does the same.
				SchedulerException se = new SchedulerException(e.toString());
				se.initCause(e);
				throw se;
			}
			catch (RemoteException e)
			{
				SchedulerException se = new SchedulerException(e.toString());
				se.initCause(e);
				throw se;
			}
			return false;
		}
	}

	/**
	 * Builds the DeployedFlow if needed and defers to MetaUtilities with both it and this flow's
	 * scheduler; an MdException is rethrown as SchedulerException with its cause.
	 */
	public boolean isDependenciesEnabled() throws RemoteException, SchedulerException
	{
		Scheduler scheduler = MetaUtilities.getSchedulingServer(m_info.getScheduler());

		// Generate DeployedFlow if needed
		if (m_dflow == null)
		{
			getDeployedFlow();
		}

		try
		{
			return MetaUtilities.isDependenciesEnabled(scheduler, m_dflow);
		}
		catch (MdException ex)
		{
			SchedulerException se = new SchedulerException(ex.getLocalizedMessage());
			se.initCause(ex);
			throw se;
		}
	}

	// Dependencies are enabled for a job only if the job has no complex dependencies
	public boolean isDependenciesEnabled(ServerJobInfo job) throws RemoteException, SchedulerException
	{
		// The flow-level check runs first, so the job is inspected only when the flow has
		// dependencies enabled.
		if (isDependenciesEnabled())
		{
			return !hasComplexDependencies(job); 
		}
		else
		{
			return false; 
		}	
	}

	/**
	 * With a DeployedFlow built, the scheduler component stored there decides and a lookup error
	 * means false; otherwise the FlowInfo's scheduler decides. The DeployedFlow is not built here.
	 */
	public boolean hasScheduler()
	{		
		if (m_dflow != null)
		{
			try
			{
				return m_dflow.getSchedulerComponent() != null;
			}
			catch (MdException ex)
			{
				return false;
			}
			catch (RemoteException ex)
			{
				return false;
			}
		}
		
		return m_info.getScheduler() != null;
	}
	
	/**
	 * Looks for a scheduler name in order: the FlowInfo's scheduler, the DeployedFlow's scheduler
	 * component, then the component read from the JFJob. A DeployedFlow without a component yields
	 * null, while the JFJob path yields an empty string; lookup failures give the bundle's
	 * unknown-scheduler text.
	 */
	public String getServerName()
	{	
		if (m_info.getScheduler() != null)
		{
			return m_info.getScheduler().getName();
		}
		
		if (m_dflow != null) {
			try {
				ServerComponent sc = m_dflow.getSchedulerComponent();
				if (sc == null) return null;
				return sc.getName();
			} catch (MdException e) {
				return m_bundle.getString("ServerFlowInfo.SchedulerUnknown.txt"); //$NON-NLS-1$
			} catch (RemoteException e) {
				return m_bundle.getString("ServerFlowInfo.SchedulerUnknown.txt"); //$NON-NLS-1$
			}catch (RuntimeException e) {
                return m_bundle.getString("ServerFlowInfo.SchedulerUnknown.txt"); //$NON-NLS-1$
            }
		}
		
		try {				
				ServerComponent sc = DeployedFlow.getSchedulerComponent(getJFJob());
				return sc!=null?sc.getName():""; //$NON-NLS-1$
		} catch (MdException e) {
            return m_bundle.getString("ServerFlowInfo.SchedulerUnknown.txt"); //$NON-NLS-1$
		} catch (RemoteException e) {
            return m_bundle.getString("ServerFlowInfo.SchedulerUnknown.txt"); //$NON-NLS-1$
		}catch (RuntimeException e) {
            return m_bundle.getString("ServerFlowInfo.SchedulerUnknown.txt"); //$NON-NLS-1$
        }
	}

	/**
	 * Resolves the chosen scheduler's server component by id in the DeployedFlow's store, attaches
	 * the matching Scheduler to the DeployedFlow and records a SchedulerServerInfo in m_info. When
	 * no Scheduler can be made for the component, a bare SchedulerServerInfo is built from its
	 * name, class identifier and id. The final reset re-binds the same flow and info, forcing a
	 * recount of jobs and dropping the pending dirty state.
	 */
	public boolean setScheduler(SchedulerServerInfo scheduler)
	{
		try 
		{
			getDeployedFlow();
			ServerComponent sc = MetaUtilities.getSchedulerServer(scheduler.getId(),
																  m_dflow.getStore(),
																  m_serverUtil.getDefaultMdRepository());
			Scheduler s = MetaUtilities.getSchedulingServer(sc);
			m_dflow.setScheduleServer(s);
			
			SchedulerServerInfo sinfo = null;
			if (s != null)
			{
				sinfo = s.getServerComponent();
			}
			else
			{
				sinfo = new SchedulerServerInfo(sc.getName(), sc.getClassIdentifier());
				sinfo.setId(sc.getId());
			}
			
			m_info.setScheduler(sinfo);
			reset(m_dflow, m_info); // clears the dirty flag as well
			
			return true;
		} 
		catch (MdException ex)
		{
			return false;
		} 
		catch (RemoteException ex)
		{
			return false;
		}
	}

	public String getApplicationName()
	{
		return "NOT IMPLEMENTED YET"; //$NON-NLS-1$
	}

	/**
	 * Only a submitted flow has a scheduled user, and reading it builds the DeployedFlow; a
	 * missing value or any failure gives the bundle's unknown-user text, and an unsubmitted flow
	 * gives an empty string.
	 */
	public String getUsername()
	{
		String username = null;
		
		if (isFlowSubmitted())
		{
			getDeployedFlow();
			try
			{
				username = m_dflow.getScheduledUser();
				if (username == null)
	                username = m_bundle.getString("ServerFlowInfo.UsernameUnknown.txt"); //$NON-NLS-1$
			}
			catch (MdException ex)
			{
				username = m_bundle.getString("ServerFlowInfo.UsernameUnknown.txt"); //$NON-NLS-1$
			}
			catch (RemoteException ex)
			{
				username = m_bundle.getString("ServerFlowInfo.UsernameUnknown.txt"); //$NON-NLS-1$
			}
            catch ( RuntimeException ex )
            {
                username = m_bundle.getString("ServerFlowInfo.UsernameUnknown.txt"); //$NON-NLS-1$
            }
		}
		else
		{
			username = "";
		}
		
		return username;
	}

	/**
	 * Registers on the editable copy made by getMetadataObject; the field starts null, so that
	 * method must have succeeded first.
	 */
	public void addMetaDataListener(MdObjectListener mol) throws RemoteException
	{
		m_localJFJobObject.addMdObjectListener(mol);
	}

	/**
	 * Read from the FlowInfo without asking the scheduler; verifyFlowSubmitted asks the scheduler
	 * instead.
	 */
	public boolean isFlowSubmitted()
	{
		return m_info.isFlowSubmitted();
	}
	
	/**
	 * Asks the DeployedFlow's scheduler whether the flow is scheduled. A SchedulerException is
	 * taken to mean it is not, and the DeployedFlow's submitted flag is cleared to match; other
	 * failures propagate to the caller.
	 */
	public boolean verifyFlowSubmitted()
	{
		try {
			DeployedFlow flow = getDeployedFlow();
			Scheduler sch = flow.getSchedulingServer();
			return sch.verifyFlowScheduled(m_info);
		} catch (SchedulerException e) {
			DeployedFlow flow = getDeployedFlow();
			flow.setFlowSubmitted(false);
			return false;
		}
		
	}

	public boolean removeFromScheduler() throws SchedulerException 
	{
		// ServerUtilities reports success as return code 0; any other code gives false.
		int rc = m_serverUtil.removeScheduledFlow(this);
		return rc==0?true:false;
	}
	
	/**
	 * Sets the flow's metadata object name to flowname, then asks the scheduler described by sinfo
	 * to remove the flow. The submitted flag is cleared and the trigger event removed only when
	 * removal succeeds; remote and repository errors give false.
	 */
	public boolean removeFromScheduler(String flowname, SchedulerServerInfo sinfo) throws SchedulerException
	{
		try {
			DeployedFlow flow = getDeployedFlow();
			flow.getMetadataObject().setName(flowname);
			Scheduler sch = MetaUtilities.getSchedulingServer(sinfo,flow.getStore());
			boolean rc = sch.removeFlow(m_info);
			if (rc) {
				flow.setFlowSubmitted(false);
				flow.removeTriggerEvent();
			}
			
			return rc;
		} catch (RemoteException e) {
				return false;
			} catch (MdException e) {
				return false;
			}
	}

	/**
	 * A plain JobInfo is checked by the FlowInfo; a subflow given as a FlowInfo always counts as
	 * complex, and any other kind counts as not complex.
	 */
	public boolean hasComplexDependencies(ServerJobInfo job)
	{
		DisplayInfo jobinfo = job.getJobInfo();
		if (jobinfo instanceof JobInfo)
		{
			return m_info.hasComplexDependencies((JobInfo) jobinfo);
		}
		else if ((Object) jobinfo instanceof FlowInfo )
		{
			return true;
		}

		return false;            
	}
	
	public FlowInfo getInfo()
	{
		return m_info;
	}
	
	/**
	 * A level of -1 in the given info means off, so notification is disabled with no address; any
	 * other level enables it with that level and address. m_info is updated before the
	 * DeployedFlow, so on a false return m_info can already hold the new setting.
	 */
	public boolean setEmailNotification(FlowInfo info)
	{
		try
		{
			if (info.emailNotificationLevel() != -1)
			{
				m_info.setEmailNotification(true, info.emailNotificationLevel(), info.emailAddress());
				if (m_dflow != null) m_dflow.setEmailNotification(true, info.emailNotificationLevel(), info.emailAddress());
			}
			else
			{
				m_info.setEmailNotification(false, -1, null);
				if (m_dflow != null) m_dflow.setEmailNotification(false, -1, null);
			}
			m_dirty = true;
			return true;
		}
		catch (MdException ex)
		{
			return false;
		}
		catch (RemoteException ex)
		{
			return false;
		}
	}
	
	/**
	 * Here 0 is the off value, not -1: level 0 disables completion and clears the selected jobs,
	 * any other level enables it with the given jobs.
	 */
	public boolean setCompletionLevel(FlowInfo info)
	{
		try
		{
			if (info.completionLevel() != 0)
			{ 
				m_info.setCompletion(true, info.completionLevel(), info.completionSelectedJobs());
				if (m_dflow != null) m_dflow.setCompletion(true, info.completionLevel(), info.completionSelectedJobs());
			}
			else
			{
				m_info.setCompletion(false, 0, null);
				if (m_dflow != null) m_dflow.setCompletion(false, 0, null);
			}
			
			m_dirty = true;			
			return true;
		}
		catch (MdException ex)
		{
			return false;
		}
		catch (RemoteException ex)
		{
			return false;
		}
	}
	
	/**
	 * Same write-through order: m_info, then the DeployedFlow if built, then the dirty flag.
	 */
	public boolean setExclusive(boolean value)
	{
		try
		{
			m_info.setExclusive(value);
			if (m_dflow != null) m_dflow.setExclusive(value);
			m_dirty = true;
			return true;
		}
		catch (MdException ex)
		{
			return false;
		}
		catch (RemoteException ex)
		{
			return false;
		}
	}
	
	/**
	 * Job defaults use -1 as the off value, as the flow-level email setting does.
	 */
	public boolean setJobDefaultEmailNotification(FlowInfo info)
	{
		try
		{
			if (info.jobDefaultEmailNotificationLevel() != -1)
			{
				m_info.setJobDefaultEmailNotification(true, info.jobDefaultEmailNotificationLevel(),info.jobDefaultEmailAddress());
				if (m_dflow != null) m_dflow.setJobDefaultEmailNotification(true, info.jobDefaultEmailNotificationLevel(),info.jobDefaultEmailAddress());
			}
			else
			{
				m_info.setJobDefaultEmailNotification(false, -1,null);
				if (m_dflow != null) m_dflow.setJobDefaultEmailNotification(false, -1,null);
			}
			m_dirty = true;
			return true;
		}
		catch (MdException ex)
		{
			return false;
		}
		catch (RemoteException ex)
		{
			return false;
		}
	}

	/**
	 * The priority is passed on unchanged; any range rule is applied by FlowInfo or DeployedFlow.
	 */
	public boolean setJobDefaultPriority(int priority)
	{
		try
		{
			m_info.setJobDefaultPriority(priority);
			if (m_dflow != null) m_dflow.setJobDefaultPriority(priority);
			m_dirty = true;
			return true;
		}
		catch (MdException ex)
		{
			return false;
		}
		catch (RemoteException ex)
		{
			return false;
		}
	}
	
	/**
	 * The variables string is stored as given in both m_info and the DeployedFlow.
	 */
	public boolean setJobDefaultEnvironmentVariables(String vars)
	{
		try
		{
			m_info.setJobDefaultEnvironmentVariables(vars);
			if (m_dflow != null) m_dflow.setJobDefaultEnvironmentVariables(vars);
			m_dirty = true;
			return true;
		}
		catch (MdException ex)
		{
			return false;
		}
		catch (RemoteException ex)
		{
			return false;
		}
	}
	
	  /**
     * Clear the PFD DOM for a Flow.  
     * @return the result of clearing the PFD, false on error
     */ 
    public boolean resetPFD()
    {
    	try {
			// Needs a built DeployedFlow; remote and repository errors are printed and reported as
			// false.
			return m_dflow.setPFD(null);
		} catch (RemoteException e) {
			e.printStackTrace();
		} catch (MdException e) {
			e.printStackTrace();
		}
		
		return false;
    }
    
	/**
	 * Finds the job in m_info whose id matches exactly, case included, and copies the given job's
	 * editable fields onto it in place; the matching entry must be a JobInfo for the cast. Returns
	 * false when no id matches, and leaves the dirty flag untouched either way.
	 */
	public boolean resetJobInfo(JobInfo job)
	{
		Iterator<DisplayInfo> i = m_info.getJobs().iterator();
		while(i.hasNext())
		{
			DisplayInfo d = i.next();
			String jId = d.getId();
			String id = job.getId();
			if (jId.compareTo(id) == 0)
			{
				JobInfo j = (JobInfo) d;
				j.setBatchServer(job.getBatchServer());
				j.setJob(job.getJob());
				j.setOriginalSourceFileDataBinding(job.getOriginalSourceFileDataBinding());
				j.setSourceDir(job.getSourceDir());
				j.setSourceFile(job.getSourceFile());
				j.setCommandLine(job.getCommandLine(),job.getRawCommandLine(),job.isCommandLineDerived());
				j.setDescription(job.getDescription());
				j.setDisplayOnly(job.isDisplayOnly());
				j.setEncodedArgs(job.getEncodedArgs());
				j.setJCL(job.getJCL());
				j.setResponsiblePartyDataBinding(job.getResponsiblePartyDataBinding());
				j.setLocation(job.getLocation());
				j.setSchedulerProperties(job.getSchedulerProperties());
				j.setSchedulerResources(job.getSchedulerResources());
				j.setUserId(job.getUserId());
				return true;
			}
		}
		return false;
	}
	
	public boolean reset(DeployedFlow flow, FlowInfo info) throws RemoteException
	{
		// Adopts flow and info only when both ids equal this object's id, ignoring case; otherwise
		// nothing changes and false is returned.
		if (info.getId().compareToIgnoreCase(getId()) == 0)
		{
			if (flow.getId().compareToIgnoreCase(getId()) == 0)
			{
				// Display fields follow the new info, the job count will be recomputed, and both
				// this object's and the info's dirty marks are cleared, so pending edits count as
				// saved.
				setName(info.getName());
				setDescription(info.getDescription());
				m_dflow = flow;
				m_info = info;
				m_numJobs = -1; // Force a recalculation of jobs count
				m_dirty = false;
				m_info.resetDirty(m_info.getId());
				return true;
			}
			else
			{
				return false;
			}
		}
		return false;
	}

	/**
	 * Re-applies the DeployedFlow's own FlowInfo through resetInfo(FlowInfo); any failure,
	 * including one thrown by that method, gives false.
	 */
	public boolean resetInfo()
	{
		try
		{
			DeployedFlow dflow = getDeployedFlow();
			return resetInfo(dflow.getInfo());
		}
		catch (Exception ex)
		{
		}
		return false;
	}
	
	/**
	 * For a matching id, adopts info, pushes it into the DeployedFlow with the scheduler named in
	 * info and commits without validation, returning the commit result. A scheduler, remote or
	 * repository failure clears m_dflow so the next getDeployedFlow rebuilds it, then surfaces as
	 * SchedulerException. For a different id nothing is adopted, but the current info's dirty
	 * marks and m_dirty are cleared.
	 */
	public boolean resetInfo(FlowInfo info) throws SchedulerException
	{
		if (info.getId().compareToIgnoreCase(getId()) == 0)
		{
			setName(info.getName());
			setDescription(info.getDescription());
			m_info = info;
			m_numJobs = -1; // Force a recalculation of jobs count
			
			try
			{
				if (m_JFJobObject == null)
				{
					getJFJob();
				}
	
				// The scheduler Stored in the flowinfo is what we want.
				SchedulerServerInfo schinfo = m_info.getScheduler();
				
	            Scheduler scheduler = MetaUtilities.getSchedulingServer(schinfo, m_serverUtil.getDefaultMdStore());
				m_dflow.resetFromInfo(m_info, m_prompt, scheduler);
				return m_dflow.commitChangesWithNoValidation();
			}
			catch(SchedulerException se)
			{
				m_dflow = null;
				throw se;
			}
			catch(RemoteException re)
			{
				m_dflow = null;
				SchedulerException se = new SchedulerException(re.getLocalizedMessage());
				se.initCause(re);
				throw se;
			}
			catch(MdException mde)
			{
				m_dflow = null;
				SchedulerException se = new SchedulerException(mde.getLocalizedMessage()); 
				se.initCause(mde);
				throw se;
			}
		}
		else
		{
			m_info.resetDirty(m_info.getId());
			m_dirty = false;
			return false;	
		}
		
	}

	/**
	 * Refuses a replacement while edits are pending, so they are not overwritten. A flow whose
	 * info has no id yet accepts any DeployedFlow; otherwise the ids must match exactly, case
	 * included.
	 */
	public boolean setDeployedFlow(DeployedFlow dflow) throws RemoteException
	{
		if (m_dirty)
		{
			return false;
		}
		
		String id = m_info.getId();
		if (id==null || id.length() <= 0)
		{
			m_dflow = dflow;
			return true;
		}
		else if (id.compareTo(dflow.getId()) == 0 )
		{
			m_dflow = dflow;
			return true;
		}

		return false;
	}
	
	/**
	 * With no pending edits, always false and a DeployedFlow already built, returns that one. When
	 * dirty, m_info wins: an existing DeployedFlow is reset from it if the scheduler id is
	 * unchanged, else a new one is built from it. When not dirty, a fresh DeployedFlow is loaded
	 * from the JFJob and m_info is replaced by its info. Afterwards jobs and subflows already
	 * reporting errors are re-checked by the DeployedFlow.
	 */
	public DeployedFlow generateAllInformation(boolean always)
	throws RemoteException, SchedulerException
	{
		if (!m_dirty && !always && m_dflow != null) return m_dflow; 
				
		try
		{
			// Fetched in both branches; the non-dirty branch builds the DeployedFlow from this
			// object.
			getJFJob();
			
    		if (m_dirty) 
    		{
    			// Utilize the default Repository.
    	   	    String repos = m_serverUtil.getDefaultMdRepository();
    	        // A repository string longer than eight characters has its first nine characters
    	        // dropped, so a 12-character value keeps its last three; eight characters or fewer
    	        // pass unchanged.
    	        if (repos.length() >8)
    	            repos = repos.substring(9);

                if (m_dflow != null)
    	        {
    	        	Scheduler sch = m_dflow.getSchedulingServer();
    	        	String oldId = (sch != null && sch.getServerComponent() != null) ? sch.getServerComponent().getId() : null;
    	        	String newId = m_info.getScheduler() != null ? m_info.getScheduler().getId() : null;
    	        	// Both ids must be known and equal; a missing id on either side counts as a
    	        	// scheduler change and a new DeployedFlow is built.
    	        	if (newId != null && oldId != null &&  newId.compareTo(oldId) == 0)
    	        	{ 
    	        		m_dflow.resetFromInfo(m_info, m_prompt, sch);
    	        	}
    	        	else
    	        	{
    	        		m_dflow = new DeployedFlow(m_info, m_serverUtil.getDefaultMdStore(), repos);
    	        	}
    	        }
    	        else
    	        {
            		Scheduler scheduler = null;
            		if (m_info != null && m_info.getScheduler() != null)
                		scheduler = m_serverUtil.getSchedulingServer(m_info.getScheduler());
    	        	
    	        	m_dflow = new DeployedFlow(m_info, null, scheduler, m_serverUtil.getDefaultMdStore(), repos);
    	        }
    			
    			m_dirty = false;
    		}
    		else
    		{
        		Scheduler scheduler = null;
        		if (m_info != null && m_info.getScheduler() != null)
            		scheduler = m_serverUtil.getSchedulingServer(m_info.getScheduler());
    			
    			// The DeployedFlow is built in the JFJob's own object store, and m_info is then
    			// replaced so it matches what the repository holds.
    			m_dflow = new DeployedFlow(m_JFJobObject, (MdObjectStore)m_JFJobObject.getObjectStore(), scheduler);
    			m_info = m_dflow.getInfo();
    		}
    		
    		// Dirty marks on the info are cleared after either branch, since it now matches the
    		// DeployedFlow.
    		m_info.resetDirty(m_info.getId());
    		List<?> jobs = m_dflow.getJobs(); 
    		// A null job list leaves the count at -1, so getJobCount looks it up later.
    		m_numJobs = (jobs != null) ? jobs.size() : -1;
    		if (jobs != null)
    		{
    			Iterator<?> i = jobs.iterator();
    			while(i.hasNext())
    			{
    				Object obj = i.next();
    				// Jobs and subflows are told apart by type; only those already reporting
    				// errors are re-checked, and other element types are skipped.
    				if (obj instanceof DeployedJob)
    				{
    					DeployedJob job = (DeployedJob) obj;
    					if (job.hasErrors())
    					{
    						m_dflow.checkAssociatedJobForErrors(job);
    					}
    				}
    				else if (obj instanceof DeployedFlow)
    				{
    					DeployedFlow flow = (DeployedFlow) obj;
    					if (flow.hasErrors())
    					{
    						m_dflow.checkAssociatedSubflowForErrors(flow);
    					}
    				}
    			}
    		}
		}
        catch(MdException ex)
        {
            // Only repository errors are wrapped as SchedulerException here; remote and scheduler
            // errors propagate as declared.
            SchedulerException se = new SchedulerException(ex.getLocalizedMessage()); 
			se.initCause(ex);
			throw se;
        }
        return m_dflow;
	}
	
	/**
	 * Builds a FlowInfo for each JFJob the DeployedFlow lists, creating a DeployedFlow per entry
	 * in that entry's own store and skipping entries that throw SchedulerException. Returns null
	 * when no DeployedFlow can be built or the listing fails, and an empty list when there are no
	 * flows.
	 */
	public List<FlowInfo> getListOfFlows() throws RemoteException
	{
		List<FlowInfo> flows = new ArrayList<FlowInfo>();
		
		getDeployedFlow();
		if (m_dflow != null)
		{
			try
			{
				Iterator<?> i = m_dflow.getListofFlows().iterator();
				while(i.hasNext())
				{
					JFJob jfjob = (JFJob) i.next();
					try
					{
						flows.add((new DeployedFlow(jfjob, (MdObjectStore)jfjob.getObjectStore())).getInfo());
					}
					catch(SchedulerException se)
					{
						// Flows that cannot be read are skipped
					}
				}
			}
			catch (MdException e)
			{
				return null;
			}
			
			return flows;
		}
		return null;
	}
	
	/**
	 * Converts each scheduler server component found by MetaUtilities into a SchedulerServerInfo
	 * whose id is the component's FQID. A repository error yields an empty list rather than a
	 * partial one.
	 */
	public List<SchedulerServerInfo> getListOfSchedulers() throws RemoteException
	{
		List<SchedulerServerInfo> list = new ArrayList<SchedulerServerInfo>();
		SchedulerServerInfo sinfo;
		try
		{
			Iterator<?> i = MetaUtilities.getSchedulerServers(100,m_serverUtil.getDefaultMdStore(),
                                                              m_serverUtil.getDefaultMdRepository()).iterator();
			while(i.hasNext())
			{
				ServerComponent s = (ServerComponent) i.next();
				sinfo = new SchedulerServerInfo(s.getName(), s.getClassIdentifier());
				sinfo.setId(s.getFQID());
				list.add(sinfo);
			}
		}
		catch(MdException mde)
		{
			list.clear();
		}
		return list;
	}
	
	/**
	 * This method returns a sorted set of the jobs and subflows of this flow.
	 * 
	 * @param filter
	 *            not used
	 * 
	 * @return the jobs and subflows sorted by CompareDisplayInfoObjects
	 */
	public SortedSet<DisplayInfo> getListOfJobs(int filter) throws RemoteException, SchedulerException
	{		
		List<DisplayInfo> returnList = new ArrayList<DisplayInfo>();

		// Passing false brings the DeployedFlow up to date with pending edits without rebuilding
		// one that is already current.
		generateAllInformation(false); // makes sure "deployment" stuff is done
		DeployedFlow dflow = getDeployedFlow();
		
		Vector<DisplayInfo> infoList = new Vector<DisplayInfo>();
		
		// Entries come from the DeployedFlow's info, which after a non-dirty build is the same
		// object as m_info.
		List<?> list = dflow.getInfo().getJobs(); 
		Iterator<?> i = list.iterator();
		while(i.hasNext())
		{
			DisplayInfo obj = (DisplayInfo) i.next();
			
			// Each entry becomes a display wrapper: a FlowInfo or a subflow JobInfo becomes a
			// ServerFlowInfo, any other JobInfo a ServerJobInfo. A subflow JobInfo is first turned
			// into a minimal FlowInfo holding only name, id and location, and its wrapper loads
			// the rest from the repository by that id.
			if ((Object) obj instanceof FlowInfo)
			{
				FlowInfo subflow = (FlowInfo) (Object) obj;
				((Vector) infoList).add(subflow);  
				ServerFlowInfo flow = new ServerFlowInfo(subflow, m_serverUtil, m_prompt);
				// Building the subflow's DeployedFlow first makes the wrapper's hasErrors consult
				// that DeployedFlow rather than the bare info.
				DeployedFlow sflow = flow.getDeployedFlow();
				
				if (flow.hasErrors())
				{
					checkAssociatedSubflowForErrors(sflow);
				}
				returnList.add(flow);	
			}
			else if (obj instanceof JobInfo)
			{
				JobInfo job = (JobInfo) obj;
				if (job.isSubflow())
				{
					FlowInfo subflow = new FlowInfo();
					subflow.setName(job.getName());
					subflow.setId(job.getId());
					subflow.setLocation(job.getLocation());
					infoList.add(job);  
					ServerFlowInfo flow = new ServerFlowInfo(subflow, m_serverUtil, m_prompt);
					DeployedFlow sflow = flow.getDeployedFlow();
					if (flow.hasErrors())
					{
						checkAssociatedSubflowForErrors(sflow);
					}
					returnList.add(flow);	
				}
				else
				{
					infoList.add(obj);  
					ServerJobInfo jobinfo = new ServerJobInfo(obj, this, m_serverUtil);
					// A job is re-checked when it reports errors itself or when the flow reports
					// errors in any of its jobs.
					if (job.hasErrors() || dflow.hasErrorsInJobs())
					{
						checkAssociatedJobForErrors(jobinfo.getDeployedJob());
					}
					returnList.add(jobinfo);
				}
			}
		}
		setJobs(infoList); // Set the collected list to the Flow information. 
		
		// The TreeSet orders entries by CompareDisplayInfoObjects, and entries that comparator
		// ranks as equal are kept only once.
		TreeSet<DisplayInfo> jobList = new TreeSet<DisplayInfo>(new CompareDisplayInfoObjects());
        jobList.addAll(returnList);
		
        return jobList;
	}

	public boolean removeJob(ServerJobInfo job)
	{
		getDeployedFlow();
		if (m_dflow != null)
		{
			try
			{
				// The flag is raised before the removal, so it stays set even if the removal
				// throws; afterwards m_info is replaced by the DeployedFlow's regenerated info.
				m_dirty = true;
				boolean rc = m_dflow.removeJob(job.getDeployedJob());
				m_info = m_dflow.getInfo();
				return rc;
			}
			catch (Exception ex)
			{
				return false;
			}
		}
		return false;
	}

	/**
	 * Same steps as the job form, but passes the subflow's DeployedFlow, which that wrapper builds
	 * if needed.
	 */
	public boolean removeJob(ServerFlowInfo subflow)
	{
		getDeployedFlow();
		if (m_dflow != null)
		{
			try
			{
				m_dirty = true;
				boolean rc = m_dflow.removeJob(subflow.getDeployedFlow());
				m_info = m_dflow.getInfo();
				return rc;
			}
			catch (Exception ex)
			{
				return false;
			}
		}
		return false;
	}

	/**
	 * Uses DeployedFlow.remove rather than removeJob; any exception gives false, and without a
	 * DeployedFlow nothing is removed.
	 */
	public boolean remove(ServerFlowInfo flow)
	{
		getDeployedFlow();
		if (m_dflow != null)
		{
			try
			{
				m_dirty = true;
				boolean rc = m_dflow.remove(flow.getDeployedFlow());
				m_info = m_dflow.getInfo();
				return rc;
			}
			catch (Exception ex)
			{
			}
		}
		return false;
	}

	public void removeThisSubFlowFromAllFlows()
	{
        // Removes the links from this subflow to the flows that contain it.
		getDeployedFlow();
		// Nothing happens when the DeployedFlow cannot be built; exceptions from the removal are
		// ignored and the dirty flag stays raised.
		if (m_dflow != null)
        {
			try
            {
            	m_dirty = true;
            	m_dflow.removeThisSubFlowFromAllFlows();
            }
            catch (Exception ex)
            {
            }
        }
	}

	/*
	 * Returns the DeployedFlow of this object, generating it if needed.
	 */
	public DeployedFlow getDeployedFlow() 
	{
		// Passing true forces a build even when nothing is dirty; a failure is printed and m_dflow
		// stays null, so callers test the result.
		if (m_dflow == null)
		{
			try
			{
				generateAllInformation(true);
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
		}
		return m_dflow;
	}
	
	/**
	 * Queues come from the scheduler described by sinfo, which need not be this flow's current
	 * scheduler.
	 */
	public List<String> getQueues(SchedulerServerInfo sinfo) throws SchedulerException
	{
		Scheduler scheduler =  MetaUtilities.getSchedulingServer(sinfo, m_serverUtil.getDefaultMdStore());
		return scheduler.getQueues();
	}
	
	/**
	 * Taken from the DeployedFlow when built, otherwise from the FlowInfo; setDefaultQueue writes
	 * m_info in both cases.
	 */
	public String getDefaultQueue()
	{
		if (m_dflow != null)
		{
			return m_dflow.getQueue();
		}
		else
		{
			return m_info.getSchedulerQueue();
		}
	}
	
	/**
	 * Marks the flow dirty in both cases; with a DeployedFlow, m_info is updated too and the
	 * DeployedFlow's setQueue result is returned.
	 */
	public boolean setDefaultQueue(String queueName)
	{
		if (m_dflow != null)
		{
			m_dirty = true;
			m_info.setSchedulerQueue(queueName);
			return m_dflow.setQueue(queueName);
		}
	    else
		{
		    m_dirty = true;
		    return m_info.setSchedulerQueue(queueName);
		}
	}
	
	/**
	 * Verify if the name is valid.
	 * @param jobname The name for the job object.
	 * @throws InvalidParameterException
	 */
	public void checkJobname(String jobname) throws InvalidParameterException
	{
		// With a DeployedFlow its own name rules apply, called with 1; otherwise DeployedJob's
		// static rules apply, and either way the message lists the invalid characters.
		if (m_dflow != null)
		{
			if (!m_dflow.isValidName(jobname, 1))
			{
				String errorMessage = MetaUtilities.messageString(m_bundle.getString("ServerFlowInfo.JobName.InvalidChars.Message.fmt"), jobname, m_dflow.getInvalidChars(1)); //$NON-NLS-1$
				throw new InvalidParameterException(errorMessage);
			}
		}
		else
		{
			if (!DeployedJob.isValidName(jobname))
			{
				String errorMessage = MetaUtilities.messageString(m_bundle.getString("ServerFlowInfo.JobName.InvalidChars.Message.fmt"), jobname, DeployedJob.getInvalidChars()); //$NON-NLS-1$
				throw new InvalidParameterException(errorMessage);
			}
		}
	}
	
	public boolean updateTriggers() throws SchedulerException 
	{
		// Let the deployed flow check the info after the triggers were selected, then commit
		if (m_dflow != null)
			m_dflow.checkInfoAfterSelectingTriggers(m_info); 
		// commitChangesToOMR builds the DeployedFlow if needed, so one may be created here even
		// when the trigger check above was skipped.
		return commitChangesToOMR();
	}
	
	/**
	 * Decides dirtiness before committing: an existing true m_dirty is kept, otherwise a dirty
	 * FlowInfo or an m_info unequal to the DeployedFlow's info raises it. The DeployedFlow is then
	 * obtained, built from m_info when dirty and missing, and committed; the commit result is
	 * returned, or false on error or when no DeployedFlow exists.
	 */
	public boolean commitChangesToOMR() 
	{
		try
		{
			// if either one marks as dirty preserve that
			if (!m_dirty)
			{
				if (m_info.isDirty())
				{
					m_dirty = true;
				}
				else if (m_dflow != null)
				{
					// compare the user edited info with the one generated from the deployed flow
					FlowInfo info = m_dflow.getInfo();
					m_dirty = !m_info.equals(info);
				}
			} 

			DeployedFlow dflow = getDeployedFlow();

			if (dflow == null)
				return false;
			
			return dflow.commitChanges();
		}
		catch (RemoteException ex)
		{
			return false;
		} catch (SchedulerException e) {
			return false;
		}
	}
	
	public void refreshIcon()
	{
		m_icon = null;  // clear the icon to force an update
	}
	
	/**
	 * Clears every cached display value and, when a DeployedFlow is built, reloads it from the
	 * repository and takes its info, name and description as current with the info's dirty marks
	 * cleared. m_dirty itself is left as it was.
	 */
	public void refresh() throws RemoteException
	{
		// Set all the cache parameters to null -- forcing a recalculation
		m_icon = null; 
		m_numJobs = -1;
		m_lastExecuteStr = null;
		m_lastExecuteObj = null;
		m_modifiedTimeStr = null;
		m_modifiedTimeObj = null;
		m_createdTimeStr = null;
		m_createdTimeObj = null;

		if (m_dflow != null)
		{
	        try
	        {
	    		m_dflow.refresh();
	    		m_info = m_dflow.getInfo();
	    		m_info.resetDirty(m_info.getId());
	    		setName(m_info.getName());
	    		setDescription(m_info.getDescription());
	         }
	         catch(SchedulerException ex)
	         {
	         	ex.printStackTrace();
	         }
			 catch (MdException e)
			 {
	         	e.printStackTrace();
			 }
		}
	}

	/**
	 * Does this flow contain jobs
	 * @return true if contains jobs, false otherwise.
	 */
	public boolean areJobs() 
	{
		// With a DeployedFlow, a null or empty job list means no jobs; from the FlowInfo a null
		// list counts as having jobs and an empty one as not.
		List<?> list = null;
		if (m_dflow != null)
		{
			list = m_dflow.getJobs();
			return (list != null && list.size() > 0 );
		}
		list = m_info.getJobs();
		return list == null? true:list.size() > 0;
	}

	// Returns the jobs of the deployed flow if present, otherwise those of the flow information.
	public List<?> getJobs()
	{
		// getJobNames expects DeployedJob or DeployedFlow elements from the DeployedFlow and
		// DisplayInfo elements from the FlowInfo.
		if (m_dflow != null)
		{
			return m_dflow.getJobs();
		}
		return m_info.getJobs();
	}
	
	/**
	 * Copies the DeployedFlow's job infos into a new list when one is built; a failure while
	 * copying prints the trace and returns the entries copied so far. Without a DeployedFlow the
	 * FlowInfo's list is returned as is.
	 */
	public List<DisplayInfo> getJobInfos()
	{
		if (m_dflow != null)
		{
			List<DisplayInfo> list = new ArrayList<DisplayInfo>();
			try
			{
				Iterator<?> i = m_dflow.getInfo().getJobs().iterator();
		        while (i.hasNext()) 
				{
					DisplayInfo obj = (DisplayInfo) i.next();
					list.add(obj);
				}
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
			return list;
		}
		return m_info.getJobs();
	}
	
	/**
	 * Names are collected by element type; a remote error on one element prints the trace and
	 * skips that name, and elements of other types are ignored.
	 */
	public List<String> getJobNames()
	{
		List<String> flowjoblist = new ArrayList<String>();

		Iterator<?> it = getJobs().iterator();
		while (it.hasNext()) {
            Object obj =  it.next();
			if (obj instanceof DeployedJob)
			{
				try
				{
					flowjoblist.add(((DeployedJob) obj).getName());
				}
				catch(RemoteException ex)
				{
					ex.printStackTrace();
				}
			}
			else if (obj instanceof DeployedFlow )
			{
				try
				{
					flowjoblist.add(((DeployedFlow) obj).getName());
				}
				catch(RemoteException ex)
				{
					ex.printStackTrace();
				}
			}
			else if (obj instanceof DisplayInfo )
			{
			    flowjoblist.add(((DisplayInfo) obj).getName());
			}
		}
		
		return flowjoblist;
	}
	
	/**
	 * The job is added to m_info first in every case. With a DeployedFlow, a subflow, given as a
	 * subflow JobInfo or a FlowInfo, is loaded from the repository by id and linked as a subflow,
	 * anything else is added as a job, and the count is refreshed. Without one, the flow is only
	 * marked dirty so the next build picks up the job.
	 */
	public boolean addJob(ServerJobInfo job) throws RemoteException
	{
		boolean rc = true;
		m_info.addJob(job.getJobInfo());
		
		if (m_dflow != null)
		{			
			try
			{
        	
				DisplayInfo jinfo = job.getJobInfo();
				if ((jinfo instanceof JobInfo && ((JobInfo) jinfo).isSubflow()) || (Object) jinfo instanceof FlowInfo)
				{
					// The store and repository come from the job's own ServerUtilities, not from
					// this flow's.
					MdObjectStore store = job.getServerUtil().getDefaultMdStore();
					String reposID = job.getServerUtil().getDefaultMdRepository();
	    			// Retrieve the JFJob metadata object 
	    			JFJob sf_jfjob = MetaUtilities.getJFJob(jinfo.getId(), store, reposID);
	    			DeployedFlow sflow = new DeployedFlow(sf_jfjob, store);
					rc = m_dflow.addSubFlowToFlow(sflow);
				}
				else
				{
					rc = m_dflow.addJobToFlow(job.getDeployedJob());
				}
				
				m_numJobs = m_dflow.getNumofJobs();
			}
	        catch(MdException ex)
	        {
	        	rc = false;
	        }
			catch (SchedulerException e) {
				rc = false;
			}
		}
		else
		{
			m_dirty = true;
		}
		return rc;
	}
	
    /**
     * Replaces the jobs only while no DeployedFlow exists, marking the flow dirty and forcing a
     * recount; with one it returns false and changes nothing.
     */
    public boolean setJobs(List<DisplayInfo> jobs)
    {
        if (m_dflow == null)
    	{
    		m_numJobs = -1;
    		m_dirty = true;
    		return m_info.setJobs(jobs);
    	}
        return false;
    
    }
    
    
	public List<?> getJobsForFlow(FilterSelector filter)
	{
		return m_serverUtil.getJobsForFlow(filter, this);
	}
	
	/**
	 * The DeployedFlow's view wins when built; otherwise the first JobInfo or FlowInfo entry
	 * reporting errors gives true, entries of other types are ignored, and a null list gives
	 * false.
	 */
	public boolean hasErrors()
	{
		if (m_dflow != null)
			return m_dflow.hasErrors();
		
		List<?> list = m_info.getJobs();
		if (list != null)
		{
			Iterator<?> i = m_info.getJobs().iterator();
			while(i.hasNext())
			{
				Object obj = i.next(); 
				if (obj instanceof JobInfo)
				{
					JobInfo jinfo = (JobInfo) obj;
					if (jinfo.hasErrors())
					{
						return true;
					}
				}
				else if (obj instanceof FlowInfo)
				{
					FlowInfo sfinfo = (FlowInfo) obj;
					if (sfinfo.hasErrors())
					{
						return true;
					}
				}
			}
		}
		return false;
	}

   /**
    * Critical errors are known only through the DeployedFlow; without one the answer is false.
    */
   public boolean hasCriticalErrors()
   {
		if (m_dflow != null)
			return m_dflow.hasCriticalErrors();
		
		return false;
   }

	/**
	 * Clears the cached icon and, when a DeployedFlow is built, lets it re-check the given job.
	 */
	public void checkAssociatedJobForErrors(DeployedJob job)
	{
		m_icon = null; // force recalculation of the icon
		if (m_dflow != null) m_dflow.checkAssociatedJobForErrors(job);
	}

	public void checkAssociatedSubflowForErrors(DeployedFlow sflow)
	{
		m_icon = null; // force a recalculation of the icon
		if (m_dflow != null) m_dflow.checkAssociatedSubflowForErrors(sflow);
	}

	/**
	 * Re-evaluates all errors on the DeployedFlow, if built, after clearing the cached icon.
	 */
	public void reevaluateErrors()
	{
		m_icon = null;
		if (m_dflow != null) m_dflow.reevaluateErrors();
	}
	
	/**
	 * Builds the DeployedFlow if needed; the grouping is read only from it.
	 */
	public int getDefaultGrouping()
    {
		DeployedFlow flow = getDeployedFlow();
		return flow.getDefaultGrouping();
    }
	
	public List<?> getPropertyTabs() {
		return null;
	}
	
	/**
	 * Reads the job's LSF definition through the flow's scheduler, which must be an LSFScheduler
	 * for the cast, and copies it into the model's lsf types. For each handler the action, delay,
	 * rerun count, event attributes and alarm job are copied, and attribute maps are carried as
	 * their toString form.
	 */
	public com.ralnoro.scheduler.model.lsf.JFJob getLSFJobFromPlatformPM(JobInfo job) throws SchedulerException
	{
		com.ralnoro.scheduler.model.lsf.JFJob pmJFJob = new com.ralnoro.scheduler.model.lsf.JFJob();
		
		SchedulerServerInfo scheduler = m_info.getScheduler();
		LSFScheduler sch = (LSFScheduler) m_serverUtil.getSchedulingServer(scheduler);
		com.platform.LSFJobFlow.api.JFJob lsfJFJob = sch.getJFJob(job, m_info);
		
		pmJFJob.setAttributes(lsfJFJob.getAttributes().toString());
		pmJFJob.setExecutionType(lsfJFJob.getExecutionType());
		
        JFHandler[] handlers = lsfJFJob.getHandlers();
        
        int count = handlers.length;
        List<com.ralnoro.scheduler.model.lsf.JFHandler> pmHandlers = new ArrayList<com.ralnoro.scheduler.model.lsf.JFHandler>();
        for (int i=0; i < count; i++)
        {
        	JFHandler handler = handlers[i];
        	
        	com.ralnoro.scheduler.model.lsf.JFHandler pmJFHandler = new com.ralnoro.scheduler.model.lsf.JFHandler();
        	pmJFHandler.setAction(handler.getAction());
        	pmJFHandler.setDelay(handler.getDelay());
        	pmJFHandler.setNumberRerun(handler.getNumberRerun());
        	JFEvent event = handler.getEvent();
        	com.ralnoro.scheduler.model.lsf.JFEvent pmevent = new com.ralnoro.scheduler.model.lsf.JFEvent();
        	pmevent.setAttributes(event.getAttributes().toString());
        	pmJFHandler.setEvent(pmevent);
        	
        	// Each handler must carry an event and an alarm job, since both are read without a
        	// null test.
        	com.platform.LSFJobFlow.api.JFJob alarmjob = handler.getAlarmJob();
        	com.ralnoro.scheduler.model.lsf.JFJob ajob = new com.ralnoro.scheduler.model.lsf.JFJob();
        	ajob.setExecutionType(alarmjob.getExecutionType());
        	ajob.setName(alarmjob.getName());
        	ajob.setUserName(alarmjob.getUserName());
        	ajob.setUserPassword(alarmjob.getUserPassword());
        	
        	pmJFHandler.setAlarmJob(ajob);
        	
        	pmHandlers.add(pmJFHandler);
        }
        
		pmJFJob.setName(lsfJFJob.getName());
		pmJFJob.setAttributes(lsfJFJob.getAttributes().toString());
		pmJFJob.setHandlers(pmHandlers);
		pmJFJob.setUserName(lsfJFJob.getUserName());
		pmJFJob.setUserPassword(lsfJFJob.getUserPassword());
		
		return pmJFJob;
	}
	
	/**
	 * Loads the job's current LSF definition, overlays the name, execution type, attributes and
	 * user from pmJFJob, and adds one handler per model handler. The generated definition is then
	 * stored as the job's scheduler properties in m_info and the flow is marked dirty. The JobInfo
	 * returned is the one held in m_info for that id, not the argument.
	 */
	public JobInfo setLSFJobFromPlatformPM(JobInfo job, com.ralnoro.scheduler.model.lsf.JFJob pmJFJob) throws SchedulerException
	{
		SchedulerServerInfo scheduler = m_info.getScheduler();
		LSFScheduler sch = (LSFScheduler) m_serverUtil.getSchedulingServer(scheduler);
		com.platform.LSFJobFlow.api.JFJob lsfJFJob = sch.getJFJob(job, m_info);
		
		lsfJFJob.setExecutionType(pmJFJob.getExecutionType());
		lsfJFJob.setName(pmJFJob.getName());
		// Keys with values separated by semicolon.
		String[] attributes = pmJFJob.getAttributes().split(";");
		int num = attributes.length;
		for (int i = 0; i < num; i++)
		{
			String attr = attributes[i];
			int pos = attr.indexOf("=");
			// Parts without '=' are skipped and only the first '=' splits, so 'a=b=c' sets a to
			// 'b=c'; String.split also drops empty parts left by a trailing ';'.
			if (pos < 0) continue;
			String name = attr.substring(0,pos);
			String value = attr.substring(pos+1);
			lsfJFJob.setAttribute(name, value);
		}
        lsfJFJob.setUserName(pmJFJob.getUserName());
        lsfJFJob.setUserPassword(pmJFJob.getUserPassword());
        
		List<com.ralnoro.scheduler.model.lsf.JFHandler> pmHandlers = pmJFJob.getHandlers();
		int count = pmHandlers.size();
		for (int i=0; i < count; i++)
		{
			com.ralnoro.scheduler.model.lsf.JFHandler pmJFHandler = pmHandlers.get(i);
        	com.platform.LSFJobFlow.api.JFHandler handler = new JFHandler();
        	try
			{
        		// An action the LSF API rejects is printed and the handler is still added with its
        		// other values.
        		handler.setAction(pmJFHandler.getAction());
        	}
        	catch (JFException e)
			{
				e.printStackTrace();
			}
			handler.setDelay(pmJFHandler.getDelay());
			handler.setNumberRerun(pmJFHandler.getNumberRerun());
			
        	com.ralnoro.scheduler.model.lsf.JFEvent pmevent = pmJFHandler.getEvent();
        	// Job handlers use a JFJobEvent, while flow handlers below use JFFlowEvent.
        	JFEvent event = new JFJobEvent();
        	
        	String[] attrs = pmevent.getAttributes().split(";");
    		int n = attrs.length;
    		for (int j = 0; j < n; j++)
    		{
    			String attr = attrs[j];
    			int pos = attr.indexOf("=");
    			if (pos < 0) continue;
    			String name = attr.substring(0,pos);
    			String value = attr.substring(pos+1);
    			event.setAttribute(name, value);
    		}
    		
			handler.setEvent(event);
        	
        	com.ralnoro.scheduler.model.lsf.JFJob alarmjob = pmJFHandler.getAlarmJob();
        	com.platform.LSFJobFlow.api.JFJob ajob = new com.platform.LSFJobFlow.api.JFJob();
        	ajob.setExecutionType(alarmjob.getExecutionType());
        	ajob.setName(alarmjob.getName());
        	ajob.setUserName(alarmjob.getUserName());
        	ajob.setUserPassword(alarmjob.getUserPassword());
			
        	try
			{
				handler.setAlarmJob(ajob);
			}
			catch (JFException e)
			{
				e.printStackTrace();
			}
			
			lsfJFJob.addHandler(handler);
		}
		
		// The target is looked up in m_info by id, so the job must already belong to this flow.
		JobInfo info = m_info.getJob(job.getId());
		info.setSchedulerProperties(lsfJFJob.generateDefinition());
		
        m_dirty = true;
		return info;
	}
	
	/**
	 * Reads the exception-handler XML stored on the flow's JFJob, has the LSFScheduler parse it
	 * and copies the action, delay, rerun count and event attributes into the model type; alarm
	 * jobs are not copied here. On error the trace is printed and the handlers collected so far
	 * are returned, possibly none.
	 */
	public List<com.ralnoro.scheduler.model.lsf.JFHandler> getFlowHandlersFromPlatformPM() throws SchedulerException
	{
		List<com.ralnoro.scheduler.model.lsf.JFHandler> pmHandlers = new ArrayList<com.ralnoro.scheduler.model.lsf.JFHandler>();
		
		try
		{
			JFJob jfjob = MetaUtilities.getJFJob(m_info.getId(), m_serverUtil.getDefaultMdStore(), m_serverUtil.getDefaultMdRepository());
			String xml = DeployedFlow.getExceptionHandlers(jfjob);
			
			SchedulerServerInfo scheduler = m_info.getScheduler();
			LSFScheduler sch = (LSFScheduler) m_serverUtil.getSchedulingServer(scheduler);
			JFHandler[] handlers = sch.getFlowHandlers(xml);
			
	        // A null handler array is treated as no handlers.
	        int count = (handlers != null) ? handlers.length : 0;
			for (int i=0; i < count; i++)
			{
	        	JFHandler handler = handlers[i];
	        	com.ralnoro.scheduler.model.lsf.JFHandler pmJFHandler = new com.ralnoro.scheduler.model.lsf.JFHandler();
	        	pmJFHandler.setAction(handler.getAction());
	        	pmJFHandler.setDelay(handler.getDelay());
	        	pmJFHandler.setNumberRerun(handler.getNumberRerun());
	        	JFEvent event = handler.getEvent();
	        	com.ralnoro.scheduler.model.lsf.JFEvent pmevent = new com.ralnoro.scheduler.model.lsf.JFEvent();
	        	pmevent.setAttributes(event.getAttributes().toString());
	        	pmJFHandler.setEvent(pmevent);
	        	
	        	pmHandlers.add(pmJFHandler);
			}
		}
		catch (SchedulerException ex)
		{
			ex.printStackTrace();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
		catch (MdException e)
		{
			e.printStackTrace();
		}
		return pmHandlers;
	}
	
	/**
	 * Turns the model handlers into LSF handlers with JFFlowEvent events, has the scheduler
	 * generate the handler XML and stores it, on the DeployedFlow when built, else on the
	 * repository JFJob. A null list produces XML for no handlers. Errors print the trace and
	 * return false, and the dirty flag is raised only after the XML is generated.
	 */
	public boolean setFlowHandlersFromPlatformPM(List<com.ralnoro.scheduler.model.lsf.JFHandler> pmhandlers) throws SchedulerException
	{
		try
		{
			SchedulerServerInfo scheduler = m_info.getScheduler();
			LSFScheduler sch = (LSFScheduler) m_serverUtil.getSchedulingServer(scheduler);
			
			int count = (pmhandlers != null)? pmhandlers.size(): 0;
			JFHandler[] handlers = new JFHandler[count];
			
			for (int i=0; i < count; i++)
			{
	        	com.platform.LSFJobFlow.api.JFHandler handler = new JFHandler();
	        	com.ralnoro.scheduler.model.lsf.JFHandler pmJFHandler = pmhandlers.get(i);
	        	handler.setAction(pmJFHandler.getAction());
	        	handler.setDelay(pmJFHandler.getDelay());
	        	handler.setNumberRerun(pmJFHandler.getNumberRerun());
	        	com.ralnoro.scheduler.model.lsf.JFEvent pmevent = pmJFHandler.getEvent();
	        	JFEvent event = new JFFlowEvent();
	        	// Keys with values separated by semicolon.
	    		String[] attrs = pmevent.getAttributes().split(";");
	    		int n = attrs.length;
	    		for (int j = 0; j < n; j++)
	    		{
	    			String attr = attrs[j];
	    			int pos = attr.indexOf("=");
	    			if (pos < 0) continue;
	    			String name = attr.substring(0,pos);
	    			String value = attr.substring(pos+1);
	    			event.setAttribute(name, value);
	    		}
	    		
	        	
	    		handler.setEvent(event);
	    		handlers[i] = handler;
			}
			
			String xml = sch.genFlowHandlersXML(handlers);
			m_dirty = true;
			
			if (m_dflow!=null)
			{
				m_dflow.setExceptionHandlers(xml);
				return true;
			}
			else
			{
				// Without a DeployedFlow the XML is written to the repository at once by
				// updateMetadataAll, rather than waiting for commitChangesToOMR.
				JFJob jfjob = MetaUtilities.getJFJob(m_info.getId(), m_serverUtil.getDefaultMdStore(), m_serverUtil.getDefaultMdRepository());
				DeployedFlow.setExceptionHandlers(jfjob, xml);
				jfjob.updateMetadataAll();
				return true;
			}
			
		}
		catch (SchedulerException ex)
		{
			ex.printStackTrace();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
		catch (MdException e)
		{
			e.printStackTrace();
		}
		catch (JFException e)
		{
			e.printStackTrace();
		}
		return false;
	}
}
