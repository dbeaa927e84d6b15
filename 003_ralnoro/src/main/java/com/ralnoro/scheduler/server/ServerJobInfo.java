package com.ralnoro.scheduler.server;

import com.ralnoro.iom.SAS.IFileService;
import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.metadata.remote.Directory;
import com.ralnoro.metadata.remote.File;
import com.ralnoro.metadata.remote.JFJob;
import com.ralnoro.metadata.remote.Job;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdObjectListener;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.MdStore;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.ServerComponent;
import com.ralnoro.metadata.remote.ServerContext;
import com.ralnoro.metadata.remote.TCPIPConnection;
import com.ralnoro.metadata.remote.TransformationActivity;
import com.ralnoro.metadata.remote.TransformationStep;
import com.ralnoro.scheduler.api.oma.CommandUtilities;
import com.ralnoro.scheduler.api.oma.DeployedFlow;
import com.ralnoro.scheduler.api.oma.DeployedJob;
import com.ralnoro.scheduler.api.oma.MetaUtilities;
import com.ralnoro.scheduler.api.servers.IWorkspaceServer;
import com.ralnoro.scheduler.model.BatchServerInfo;
import com.ralnoro.scheduler.model.DisplayInfo;
import com.ralnoro.scheduler.model.FlowInfo;
import com.ralnoro.scheduler.model.JobInfo;
import com.ralnoro.scheduler.model.SchedulerException;
import com.ralnoro.scheduler.visuals.swing.IconUtil;
import com.ralnoro.services.connection.FatalConnectionFactoryException;
import com.ralnoro.services.connection.InvalidCredentialsException;

import java.net.PasswordAuthentication;
import java.rmi.RemoteException;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.ResourceBundle;

import javax.swing.Icon;

/**
 * The Class ServerJobInfo contains all of the information related to a scheduled Job
 * (regardless if it is associated with a flow or as an individual Job).
 * All information for a job is stored in itself as well as the underlying
 * <code>DeployedJob</code> class and the <code>JobInfo</code> model class.
 * 
 * <b>Connection</b>
 * {@linkplain JobInfo}
 * {@linkplain DeployedJob}
 * {@linkplain DisplayInfo}
 */
public class ServerJobInfo extends DisplayInfo implements ServerInfoInterface {

    /** Serialization support.*/
    private static final long serialVersionUID = 1L;

    /**
     * The Resource Bundle - all Strings user-visible should be in this Bundle, not
     * hard-coded in the code.
     */
    private static final ResourceBundle m_bundle = MetaUtilities.getMyResourceBundle(ServerJobInfo.class);

    /** Key DisplayInfo (Model) for ServerJobInfo. */
    private DisplayInfo m_info = null;

    /** ServerFlowInfo (Model) that this Job is associated with. */
    private ServerFlowInfo m_flow = null;

    /**
     * ServerUtilities and Connection to the MetaData Server.
     */
    private ServerUtilities m_serverUtil = null;

    /** Deployed Job for this information. */
    private DeployedJob m_djob = null;

    /** Metadata Object, editable/local. */
    private Root m_localJFJobObject;

    /** Metadata Object, readonly/cached. */
    private JFJob m_JFJobObject;

    /** Icon for this ServerJobInfo. */
    private Icon m_icon;

    /** The time that this Object was modified. */
    private String m_modifiedTimeStr = null;

    /** The time that this Object was modified. */
    private Date m_modifiedTimeObj = null;

    /** The time when this Object was created. */
    private String m_createdTimeStr = null;

    /** The time when this Object was created. */
    private Date m_createdTimeObj = null;

    /** The full log filename for this Job, if available. */
    private String m_logfile = null;

    /** Connection to the workspace server used to read the log file. */
    private IWorkspaceServer m_iworkserver = null;

    /** True if Log File location is available. */
    private boolean m_logfileAvailable = false;

    /** The name change event. */
    public static final String NAMECHANGE_EVENT = "NAME";

    /** The write event. */
    public static final String WRITE_EVENT = "WRITECHANGE";

    /** The gather full metadata event. */
    public static final String GATHER_FULL_METADATA = "GATHERMETADATA";

    /**
     * Constructor for this class.
     *
     * @param info the information (Model)
     * @param flow the flow that this object is associated with
     * @param serverUtil the server utilities
     */
    public ServerJobInfo(DisplayInfo info, ServerFlowInfo flow, ServerUtilities serverUtil) {
        // Name, description, icon name, id and location are copied from the model. m_flow may be
        // null, and later methods check for that.
        super(info.getName(), info.getDescription(), info.getIconName());
        m_info = info;
        m_flow = flow;
        m_serverUtil = serverUtil;
        setId(info.getId());
        setLocation(info.getLocation());
    }

    /**
     * Gets the utilities (non-UI code).
     *
     * @return the server utilities
     */
    public ServerUtilities getServerUtil() {
        return m_serverUtil;
    }

    /**
     * Persistence is not supported; does nothing.
     */
    public void persist() {
    }

    /**
     * Get the time this information was created.
     *
     * @param localformat if set to true, then format the return for the locale
     *
     * @return the date created
     */
    public String getDateCreated(boolean localformat) {
        // The first result is cached, so localformat takes effect only on the first call after
        // construction or refresh(). Later calls return the cached string whatever flag they pass.
        if (m_createdTimeStr == null) {
            if (m_djob != null) {
                m_createdTimeStr = m_djob.getDateCreated(localformat);
            } else {
                m_createdTimeStr = DeployedJob.getDateCreated(getJFJob(), localformat);
            }
        }

        return m_createdTimeStr;
    }

    /**
     * Gets the last time that this job was run in the given flow.
     * Not implemented; always returns a fixed marker string.
     *
     * @param flow the flow
     * @param localformat if set to true, then format the return for the locale
     *
     * @return the marker string
     */
    public String getLastExecuted(Root flow, boolean localformat) {
        return "NOT IMPLEMENTED";
    }

    /**
     * Gets the last time that this job was run in the given flow, as a Date object.  See
     * {@linkplain #getLastExecuted(Root, boolean)}.  Not implemented; always returns null.
     *
     * @param flow the flow
     *
     * @return null
     */
    public Date getLastExecuted(Root flow) {
        return null;
    }

    /**
     * The filename (and path) for the JCL associated with this name.
     *
     * @return The full filepath or null.
     */
    public String getJCLFile() {

        try {
            final DeployedJob job = getDeployedJob();
            final File jclFile = job.getJCL();
            if (jclFile == null) {
                return null;
            }
            String jclName = jclFile.getFileName();
            final String jclExt = jclFile.getFileExtension();

            // Adds the extension with exactly one dot. For example, name "job" with "sas" or
            // ".sas" gives "job.sas", and a null or empty extension leaves "job".
            if ((jclExt != null) && (jclExt.length() > 0)) {
                if (jclExt.startsWith(".")) {
                    jclName += jclExt;
                } else {
                    jclName += "." + jclExt;
                }
            }

            // Get the first directory
            String directory = null;
            // Only the first directory associated with the file is used. With no directory, null
            // is passed as the directory.
            if (jclFile.getDirectories().size() != 0) {
                directory = ((Directory) jclFile.getDirectories().get(0)).getDirectoryName();
            }
            return CommandUtilities.createFullPath(directory, jclName, 2);
        } catch (MdException mde) {
            return null;
        } catch (RemoteException ex) {
            return null;
        }
    }

    /**
     * Checks if the log file is located/available.
     *
     * @return true, if available
     */
    public boolean isLogFileAvailable() {
        return m_logfileAvailable;
    }

    /**
     * The location of the last log file for this instance of the job.
     *
     * @return the log file
     */
    public String getLogFile() {
        return m_logfile;
    }

    /**
     * Gets the log file path, if it can be properly determined.
     *
     * @return the log file path, if available
     */
    public String getLogFilePath() {
        // Returns null for a missing log and for any stored text that begins with the bundle's
        // error prefix. Only such text is treated as a message rather than a path.
        if ((m_logfile != null)
                && !m_logfile.startsWith(
                        m_bundle.getString("ServerJobInfo.UnableToDetermineLogFile.ERROR.Prefix.txt"))) {
            return m_logfile;
        }
        return null;
    }

    /**
     * The location of the last log file for this instance of the job.
     *
     * If not yet known, and the Job is a JobInfo instance, it is looked up
     * through the batch server's workspace server.
     *
     * @param flow the flow to use
     *
     * @return the log file
     */
    public String genLogFile(ServerFlowInfo flow) {
        // Only JobInfo models have a log file. Others get an empty string rather than null.
        if (!(m_info instanceof JobInfo)) {
            return "";
        }

        if (m_logfile != null) {
            return m_logfile;
        }

        // Every failure path stores a message text in m_logfile instead of a path. Because a
        // non-null m_logfile is returned as is above, that text is reported until refresh() clears
        // it.
        try {
            getDeployedJob();
            final ServerComponent sc = m_djob.getBatchServer();
            m_iworkserver = checkConnectionToServer(sc);
            if (m_iworkserver != null) {
                final TransformationStep step = m_djob.getLogicalJob(DeployedFlow.getTA(flow.getJFJob()));
                m_logfile = m_djob.getLogFile(step, m_iworkserver);
            } else {
                m_logfile = m_bundle.getString("ServerJobInfo.UnableToDetermineLogFile.FailedToCreateWorkspace.txt");
            }
        } catch (InvalidParameterException ipe) {

            // Inconsistent metadata
            m_logfile = m_bundle.getString("ServerJobInfo.UnableToDetermineLogFile.DueToMetadataException.txt"); //$NON-NLS-1$
        } catch (RemoteException re) {

            // Indicate failure on the operation
            m_logfile = m_bundle.getString("ServerJobInfo.UnableToDetermineLogFile.DueToException.txt"); //$NON-NLS-1$
        } catch (MdException mde) {

            // Indicate failure on the metadata access
            m_logfile = m_bundle.getString("ServerJobInfo.UnableToDetermineLogFile.DueToException.txt"); //$NON-NLS-1$
        } catch (SchedulerException se) {

            // Indicate failure on the operation
            m_logfile = m_bundle.getString("ServerJobInfo.UnableToDetermineLogFile.DueToException.txt"); //$NON-NLS-1$
        }
        // This flag is set after a failure as well, so it tells only that a lookup was made.
        // getLogFilePath() is the method that filters out the error prefix.
        m_logfileAvailable = true;
        return m_logfile;
    }

    /**
     * Reads a Log File, if it is located/available.
     *
     * If not yet known, and the Job is a JobInfo instance, the log file
     * location is generated first.
     *
     * @param flow the flow (for connection)
     *
     * @return the contents of the Log File
     */
    public StringBuffer readLogfile(ServerFlowInfo flow) {

        // Only JobInfo entries have a log file
        StringBuffer buffer = null;
        if (!(m_info instanceof JobInfo)) {
            return buffer;
        }

        // If no log file found - generate it
        if (m_logfile == null) {
            genLogFile(flow);
        }

        // Do the read
        if (m_iworkserver != null) {
            final IFileService rio = m_iworkserver.getWorkspace().FileService();
            try {
                // A GenericError from the remote read leaves buffer null, so callers see the same
                // result as when no log exists.
                buffer = CommandUtilities.readFromRemoteFile(rio, m_logfile);
            } catch (final GenericError ge) {
                // Eat the exception
            }
        }
        return buffer;
    }

    /**
     * Check connection to server.
     *
     * @param bc the ServerComponent
     *
     * @return the workspace server, or null if no connection could be made
     *
     * @throws RemoteException the remote exception
     * @throws MdException the md exception
     * @throws SchedulerException the scheduler exception
     */
    private static IWorkspaceServer checkConnectionToServer(ServerComponent bc)
            throws RemoteException, MdException,
            SchedulerException {

        // The same identifier string is passed to the TCP/IP lookup, the server constructor and
        // the workspace lookup, so all three must stay identical.
        final ServerContext sc = IWorkspaceServer.getServerContext(bc);
        final TCPIPConnection tcpip =
                IWorkspaceServer.getTCPIPConnection(bc, "440196D4-90F0-11D0-9F41-00A024BB830C");
        IWorkspaceServer iworkserver = new IWorkspaceServer(sc,
                "440196D4-90F0-11D0-9F41-00A024BB830C", tcpip.getHostName(),
                tcpip.getPort());
        String user = null;
        String pass = null;
        final ServerComponent wsc = IWorkspaceServer.getWorkspace(sc, "440196D4-90F0-11D0-9F41-00A024BB830C");
        final PasswordAuthentication pw = MetaUtilities.getLoginIdentity(wsc);
        if (pw != null) {
            user = pw.getUserName();
            pass = new String(pw.getPassword());
        }

        // The credential map of the metadata connection is consulted only when the workspace
        // server component gave no login identity. Its "Username" and "Password" entries are used
        // as they stand.
        if (user == null) {
            final Map<?, ?> map = bc.getObjectStore()
                    .getFactory().getConnection().getCredentialMap();
            if (map != null) {
                user = (String) map.get("Username");
                pass = (String) map.get("Password");
            }
        }

        // A null result means no connection: no user was found, makeConnection returned false, or
        // it threw one of the two caught exceptions. Any other exception reaches the caller.
        if (user != null) {
            try {
                if (iworkserver.makeConnection(user, pass) == false) {
                    iworkserver = null;
                }
            } catch (InvalidCredentialsException e) {
                iworkserver = null;
            } catch (FatalConnectionFactoryException e) {
                iworkserver = null;
            }
        } else {
            iworkserver = null;
        }
        return iworkserver;

    }

    /**
     * Date created.
     *
     * @return the date
     */
    public Date getDateCreated() {

        if (m_createdTimeObj == null) {
            if (m_djob != null) {
                m_createdTimeObj = m_djob.getDateCreated();
            } else {
                m_createdTimeObj = DeployedJob.getDateCreated(getJFJob());
            }
        }
        return m_createdTimeObj;
    }

    /**
     * Gets the date/time when the object was last modified.
     *
     * @param localformat If true, then use the local format
     *
     * @return the date modified, as a formated string
     */
    public String getDateModified(boolean localformat) {

        // The string and Date caches are filled independently. As with getDateCreated(boolean),
        // only the first localformat value is used until refresh().
        if (m_modifiedTimeStr == null) {
            if (m_djob != null) {
                m_modifiedTimeStr = m_djob.getDateModified(localformat);
            } else {
                m_modifiedTimeStr = DeployedJob.getDateModified(getJFJob(), localformat);
            }
        }
        return m_modifiedTimeStr;
    }

    /**
     * Gets the date/time when the object was last modified.
     *
     * @return the date modified
     */
    public Date getDateModified() {

        if (m_modifiedTimeObj == null) {
            if (m_djob != null) {
                m_modifiedTimeObj = m_djob.getDateModified();
            } else {
                m_modifiedTimeObj = DeployedJob.getDateModified(getJFJob());
            }
        }
        return m_modifiedTimeObj;
    }

    /**
     * Gets the name of the application.
     *
     * @return the application name
     */
    public String getApplicationName() {
        return "NOT IMPLEMENTED YET";
    }

    /**
     * Get the name of the batch server.
     *
     * @return the batch server name
     */
    public String getBatchServerName() {
        // The model's batch server name wins. Next comes the DeployedJob's server component, and
        // only when no DeployedJob exists is the server read from the JFJob.
        if (!(m_info instanceof JobInfo)) {
            return null;
        }

        final JobInfo info = (JobInfo) m_info;
        final BatchServerInfo binfo = info.getBatchServer();
        if ((binfo != null) && (binfo.getName() != null)) {
            return info.getBatchServer().getName();
        }

        if (m_djob != null) {
            try {
                final ServerComponent sc = m_djob.getBatchServer();
                if (sc != null) {
                    return sc.getName();
                }
                // With a DeployedJob present, a missing server gives the unknown text without
                // trying the JFJob lookup.
                return m_bundle.getString("ServerJobInfo.BatchServerUnknown.txt");
            } catch (RemoteException ex) {
                return m_bundle.getString("ServerJobInfo.BatchServerUnknown.txt");
            } catch (RuntimeException ex) {
                return m_bundle.getString("ServerJobInfo.BatchServerUnknown.txt");
            }
        }

        try {
            return (DeployedJob.getBatchServer(getJFJob())).getName();
        } catch (RemoteException ex) {
            return m_bundle.getString("ServerJobInfo.BatchServerUnknown.txt");
        } catch (RuntimeException ex) {
            return m_bundle.getString("ServerJobInfo.BatchServerUnknown.txt");
        }
    }

    /**
     * Returns the responsible party for this object
     *
     * @return the username, or the unknown-user text
     */
    public String getDeployedBy() {

        // As with the batch server, the DeployedJob answers when present, and the JFJob is
        // consulted only without one. Any failure yields the unknown-user text.
        if (m_djob != null) {
            try {
                final String user = m_djob.getResponsiblePartyForDeployment();
                if (user != null) {
                    return user;
                }
                return m_bundle.getString("ServerJobInfo.UsernameUnknown.txt");
            } catch (RemoteException ex) {
                return m_bundle.getString("ServerJobInfo.UsernameUnknown.txt");
            } catch (MdException ex) {
                return m_bundle.getString("ServerJobInfo.UsernameUnknown.txt");
            } catch (RuntimeException ex) {
                return m_bundle.getString("ServerJobInfo.UsernameUnknown.txt");
            }

        }

        try {
            final String user = (DeployedJob.getResponsiblePartyForDeployment(getJFJob()));
            if (user != null) {
                return user;
            }
            return m_bundle.getString("ServerJobInfo.UsernameUnknown.txt");
        } catch (MdException ex) {
            return m_bundle.getString("ServerJobInfo.UsernameUnknown.txt");
        } catch (RemoteException ex) {
            return m_bundle.getString("ServerJobInfo.UsernameUnknown.txt");
        } catch (RuntimeException ex) {
            return m_bundle.getString("ServerJobInfo.UsernameUnknown.txt");
        }
    }

    /**
     * Is this re-deployable?
     *
     * @return true, if redeployable
     */
    public boolean isRedeployable() {

        try {
            final JFJob jfjob = getJFJob();
            final Job job = jfjob.getAssociatedJob();
            // A JFJob with no associated job cannot be redeployed.
            if (job == null) {
                return false;
            }

            final String role = job.getTransformRole();

            // Only these can be redeployed
            if (((role.compareTo("SCHEDULER_JOB") == 0) && job.getIsUserDefined() != 0)
                    || (role.compareTo("UserWrittenSourceCode") == 0)) {
                if (job.getSourceCodes().size() > 0) {
                    return true;
                }
                return false;
            }

            if (role.compareTo("SCHEDULER_TERMINAL_JOB") == 0) {
                return true;
            }

        } catch (RemoteException ex) {
            return false;
        } catch (MdException ex) {
            return false;
        }
        return false;
    }

    /**
     * The userid/username to execute this job as.
     *
     * @return the run as
     *
     * @see DeployedJob#getRunAs()
     * @see DeployedJob#getRunAs(JFJob)
     */
    public String getRunAs() {
        // The DeployedJob answers when present, and the JFJob is consulted only without one. Any
        // failure yields the run-as-unknown text.
        if (m_djob != null) {
            try {
                return m_djob.getRunAs();
            } catch (MdException ex) {
                return m_bundle.getString("ServerJobInfo.RunAsUnknown.txt");
            } catch (RemoteException ex) {
                return m_bundle.getString("ServerJobInfo.RunAsUnknown.txt");
            } catch (RuntimeException ex) {
                return m_bundle.getString("ServerJobInfo.RunAsUnknown.txt");
            }

        }

        try {
            return (DeployedJob.getRunAs(getJFJob()));
        } catch (MdException ex) {
            return m_bundle.getString("ServerJobInfo.RunAsUnknown.txt");
        } catch (RemoteException ex) {
            return m_bundle.getString("ServerJobInfo.RunAsUnknown.txt");
        } catch (RuntimeException ex) {
            return m_bundle.getString("ServerJobInfo.RunAsUnknown.txt");
        }
    }

    /**
     * Gets the underling (Metadata) JFJob.
     *
     * @return the JFJob
     */
    public JFJob getJFJob() {
        try {
            // Pick up JFJob
            if (m_JFJobObject == null) {
                // The JFJob is loaded lazily and cached. A failure leaves it null, so the next
                // call tries again.
                final MdStore store = m_serverUtil.getDefaultMdStore();
                final String repos = m_serverUtil.getDefaultMdRepository();
                // The template names the associations retrieved together with the JFJob.
                final String tpl = "<Templates><JFJob><JobActivities/><ComputeLocations/><TargetSpecifications/>"
                        + "<Properties/><Trees/><AssociatedJob/><SourceCode/><SourceSpecifications/></JFJob></Templates>";
                m_JFJobObject = MetaUtilities.getJFJob(getId(), tpl, store, repos);
            }
        } catch (SchedulerException ex) {
            m_JFJobObject = null;
        } catch (MdException ex) {
            m_JFJobObject = null;
        } catch (RemoteException ex) {
            m_JFJobObject = null;
        }
        return m_JFJobObject;
    }

    /**
     * Sets the job.
     *
     * @param info the information about the job
     *
     * @return true, if successful
     *
     * @throws RemoteException the remote exception
     * @throws SchedulerException the scheduler exception
     */
    public boolean setJob(DisplayInfo info)
            throws RemoteException, SchedulerException {
        try {
            final DeployedJob djob = getDeployedJob();
            // The Job is looked up by the id of the given info, attached to the deployed JFJob,
            // and committed. The commit result is returned.
            final Job job = MetaUtilities.getAssociatedJob(info.getId(), djob.getStore(),
                    m_serverUtil.getDefaultMdRepository());
            djob.getDeployedJobObject().setAssociatedJob(job);
            return djob.commitChanges();
        } catch (MdException ex) {
            // Metadata failures are rethrown as SchedulerException with the original as the cause.
            // updateChanges(), refresh() and delete() do the same.
            final SchedulerException se = new SchedulerException(ex.getLocalizedMessage());
            se.initCause(ex);
            throw se;
        }
    }

    /**
     * Gets an editable copy of the metadata object for this Job.
     *
     * @param serverUtil the server utilities providing the metadata store
     *
     * @return the metadata object, or null on failure
     */
    public Root getMetadataObject(ServerUtilities serverUtil) {
        try {
            // A new editable copy is made when none exists or when the existing copy no longer has
            // an object store.
            if ((m_localJFJobObject == null) || (m_localJFJobObject.getObjectStore() == null)) {
                m_localJFJobObject = MetaUtilities.createNewEditableObject(getDeployedJob().getDeployedJobObject(),
                        serverUtil.getDefaultMdStore());
            }

        } catch (MdException ex) {
            m_localJFJobObject = null;
            // ignore, default returns will be used
        } catch (RemoteException ex) {
            m_localJFJobObject = null;
            // ignore, default returns will be used
        } catch (RuntimeException ex) {
            m_localJFJobObject = null;
            // ignore, default returns will be used
        }
        return m_localJFJobObject;
    }

    /**
     * Checks if the Deployed Job has been set yet?
     *
     * @return true, if is deployed job set
     */
    public boolean isDeployedJobSet() {
        return (m_djob != null);
    }

    /**
     * Gets the icon; the size is ignored.
     *
     * @param size the requested size
     *
     * @return the icon
     */
    public Icon getIcon(int size) {
        return getIcon();
    }

    /**
     * Gets the icon, reflecting the current error state.
     *
     * @return the icon
     */
    public Icon getIcon() {
        // Recomputed on every call so the icon follows the current error state.
        m_icon = IconUtil.getIcon(JobInfo.getIconName(hasErrors()));
        return m_icon;
    }

    /**
     * Gets the name of the source code file, with suffix.
     *
     * @return the source file name
     *
     * @throws RemoteException the remote exception
     */
    public String getSourceFileName() throws RemoteException {

        try {
            // A metadata failure yields null instead of an exception.
            return (getDeployedJob().getSourceCode()).getFileName();
        } catch (MdException ex) {
            // just ignore, return null
            return null;
        }

    }

    /**
     * Verify that the Source File does not contain Invalid Characters.
     * If it does - throw a InvalidParameterException.
     *
     * @param filename The Filename to verify
     *
     * @throws InvalidParameterException the invalid characters in filename
     */
    public void checkSourcFileName(String filename)
            throws InvalidParameterException {
        // The message names this job and lists the characters that are not allowed.
        if (!MetaUtilities.isValidFilename(filename)) {
            String errorMessage =
                    MetaUtilities.messageString(
                            m_bundle.getString("ServerJobInfo.SourceFile.InvalidChars.Message.fmt"),
                            getName(), MetaUtilities.INVALIDFILENAMECHARACTERS);
            throw new InvalidParameterException(errorMessage);
        }
    }

    /**
     * Checks whether this job has errors.
     *
     * @return true, if errors were found or the state is unknown
     */
    public boolean hasErrors() {
        // The DeployedJob's view takes precedence. The model's flag is used only while no
        // DeployedJob exists, and an unrecognised model type counts as having errors.
        if (m_djob != null) {
            return m_djob.hasErrors();
        }

        // At this point m_djob is null, so fall back to the model's error flag
        if (m_info instanceof JobInfo) {
            return ((JobInfo) m_info).hasErrors();
        } else if ((Object) m_info instanceof FlowInfo) {
            return ((FlowInfo) (Object) m_info).hasErrors();
        }

        return true;
    }

    /**
     * Access the embedded/associated JobInfo.
     *
     * @return the JobInfo
     */
    public DisplayInfo getJobInfo() {
        return m_info;
    }

    /**
     * This generates a new (Display) Job Info if there is a new DeployedJob to go
     * along with it.
     *
     * @param alwaysgenerate the always generate
     *
     * @return the deployed job
     */
    public DeployedJob generateAllInformation(boolean alwaysgenerate) {
        // The existing DeployedJob is reused unless regeneration is forced. Any failure leaves
        // m_djob null, which callers test for.
        if (!alwaysgenerate && (m_djob != null)) {
            return m_djob;
        }

        try {
            m_djob = new DeployedJob(getJFJob());
            String flowname = (m_flow != null) ? m_flow.getName() : null;

            // m_info is replaced by the model built for this object's flow, or for no flow when
            // m_flow is null.
            m_info = m_djob.getInfo(flowname);
            if (m_djob.hasErrors()) {
                reevaluateErrors();
            }
        } catch (MdException ex) {
            // Eat Exception
            m_djob = null;
        } catch (RemoteException ex) {
            // Eat Exception
            m_djob = null;
        } catch (RuntimeException ex) {
            // Eat Exception
            m_djob = null;
        }

        // Reset Icon
        m_icon = null;

        return m_djob;
    }

    /**
     * Get the list of flows this Job is associated with.
     *
     * @return a list of the scheduling flows this associated with, or null
     */
    public List<ServerFlowInfo> getListOfFlows() throws RemoteException {

        final List<ServerFlowInfo> flows = new ArrayList<ServerFlowInfo>();

        // Generate the DeployedJob
        getDeployedJob();
        if (m_djob != null) {
            try {

                // An empty list means the job is in no flow. A null result means the DeployedJob
                // or its metadata could not be read.
                final Iterator<?> i = m_djob.getListofFlows().iterator();
                while (i.hasNext()) {
                    final JFJob jfjob = (JFJob) i.next();
                    // Each flow is wrapped with only its name, submission state, scheduled user
                    // and queue.
                    final FlowInfo info = new FlowInfo(jfjob.getName(), null, null);
                    info.setFlowSubmitted(DeployedFlow.isFlowSubmitted(jfjob),
                            DeployedFlow.getScheduledUser(jfjob));
                    info.setSchedulerQueue(DeployedFlow.getQueue(jfjob));
                    final ServerFlowInfo flow = new ServerFlowInfo(info, m_serverUtil, null);

                    flows.add(flow);
                }
                return flows;
            } catch (MdException ex) {
                return null;
            }
        }
        return null;
    }

    /**
     * Delete the Job from ALL flows and perform a full delete.
     *
     * @return true, if successful
     */
    public boolean removeAll() {

        // Generate the DeployedJob
        getDeployedJob();

        if (m_djob != null) {
            try {
                m_djob.removeAll();

                // Regenerate DisplayInfo
                m_info = m_djob.getInfo();
                return true;
            } catch (Exception ex) {
                return false;
            }
        }
        return false;
    }

    /**
     * Delete the Job from the flow.
     *
     * @param flow the flow
     *
     * @return true, if successful
     */
    public boolean remove(ServerFlowInfo flow) {

        // Generate the DeployedJob
        getDeployedJob();

        if (m_djob != null) {
            try {

                // The DeployedJob is generated before this check, so a null flow still costs a
                // metadata lookup.
                if (flow == null) {
                    return false;
                }

                // The flow performs the removal. The model is then rebuilt for that flow, and any
                // exception from either step gives false.
                boolean rc = flow.removeJob(this);

                // Reset DisplayInfo
                final String flowname = flow.getName();
                m_info = m_djob.getInfo(flowname);
                return rc;
            } catch (Exception ex) {
                return false;
            }
        }
        return false;
    }

    /**
     * Access the <code>DeployedJob</code> Class associated with this
     * ServerJobInfo.  If not set - it will be refreshed.
     *
     * @return the deployed job
     */
    public DeployedJob getDeployedJob() {
        // If generation fails, this returns null, and every later call retries the metadata
        // lookup.
        if (m_djob == null) {
            generateAllInformation(true);
        }
        return m_djob;
    }

    /**
     * Set the DeployedJob with this instance. This checks to see if
     * it is compatible and would belong as an instance of this.
     *
     * @param djob The DeployedJob to work with
     *
     * @return true, if successful
     */
    public boolean setDeployedJob(DeployedJob djob)
            throws RemoteException {

        // If no ID set - setDeployedJob is like runtime binding
        final String id = m_info.getId();
        // With no id on the model, any DeployedJob is accepted. Otherwise its id must match
        // exactly.
        if ((id == null) || (id.length() <= 0)) {
            m_djob = djob;
            return true;
        }

        // Test via the returned Id
        if (id.compareTo(djob.getId()) == 0) {
            m_djob = djob;
            return true;
        }
        return false;
    }

    /**
     * If deployedjob set, and changes are available to be committed, then
     * commit them to the Metadata.
     *
     * @return true, if successful
     */
    public boolean commitChangesToOMR() {
        if (m_djob != null) {
            try {
                return m_djob.commitChanges();
            } catch (MdException e) {
                return false;
            } catch (RemoteException e) {
                return false;
            }
        }
        // Without a DeployedJob there is nothing to commit, which counts as success.
        return true;
    }

    /**
     * Clears the cached icon.
     */
    public void refreshIcon() {
        m_icon = null;
    }

    /**
     * Refresh all information and model for this object.
     *
     * @throws SchedulerException the scheduler exception
     * @throws RemoteException the remote exception
     */
    public void refresh() throws SchedulerException, RemoteException {

        // Reset Various Fields
        m_icon = null;
        // All cached dates and the log file are cleared, so the next calls read fresh values and
        // search for the log again.
        m_createdTimeStr = null;
        m_createdTimeObj = null;
        m_modifiedTimeStr = null;
        m_modifiedTimeObj = null;
        m_logfileAvailable = false;
        m_logfile = null;
        if (m_djob != null) {
            try {
                m_djob.refresh();

                // Reset m_info after refresh to pick up changes
                m_info = m_djob.getInfo((m_flow != null) ? m_flow.getName() : null);
            } catch (MdException ex) {
                final SchedulerException se = new SchedulerException(ex.getLocalizedMessage());
                se.initCause(ex);
                throw se;
            }
        }
    }

    /**
     * Reevaluate the (fatal) error conditions - without regenerating
     * it all.
     */
    public void reevaluateErrors() {
        m_icon = null;
        if (m_djob != null) {
            m_djob.reevaluateErrors();
        }
    }

    /**
     * Is Job Association an error?
     *
     * @return true, if job association error
     */
    public boolean isJobAssociationError() {
        if (m_djob != null) {
            // Only the lowest bit of the error flag is tested. A job without a DeployedJob never
            // reports this error.
            return ((m_djob.getErrorFlag() & 1) != 0);
        }
        return false;
    }

    /**
     * The list of error found in this object, or the empty string.
     *
     * @return the <code>String</code> containing the error list
     */
    public String errorConditions() throws RemoteException {
        return ((m_djob != null) ? m_djob.errorConditions() : "");
    }

    /**
     * Delete this ServerJobInfo.
     *
     * @throws SchedulerException the scheduler exception
     */
    public void delete() throws SchedulerException {
        // Involved in the process of being deleted
        if (m_info instanceof JobInfo) {
            JobInfo info = (JobInfo) m_info;
            // The job is first removed from the server-wide job and flow lists, which is done only
            // when the model is a JobInfo.
            m_serverUtil.deleteFromListForAllJobsAndFlows(info);
        }
        // Cleared before the metadata delete. Methods that dereference m_info must not be called
        // on this object afterwards.
        m_info = null;
        m_localJFJobObject = null;
        m_icon = null;
        if (m_djob != null) {
            try {
                m_djob.removeAll();
                m_djob.delete();
            } catch (MdException ex) {
                final SchedulerException se = new SchedulerException(ex.getLocalizedMessage());
                se.initCause(ex);
                throw se;
            } catch (RemoteException ex) {
                final SchedulerException se = new SchedulerException(ex.getLocalizedMessage());
                se.initCause(ex);
                throw se;
            } finally {
                // Cleared even when the delete fails, so a failed delete cannot be retried through
                // this object.
                m_djob = null;
            }
        }
    }

    /**
     * Sets the name, without a flow.
     *
     * @param name the name
     */
    @Override
    public void setName(String name) {
        try {
            // A RemoteException is printed and swallowed, because the overridden signature cannot
            // declare it.
            setName(name, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the name of the ServerJobInfo to match the passed in string.
     * Also sets (if necessary) the Job Name (and other properties) in
     * the UnderlyingJob and the m_info fields.
     *
     * @param name the name
     * @param flow the flow
     *
     * @throws RemoteException the remote exception
     */
    public void setName(String name, DeployedFlow flow) throws RemoteException {
        // The model name is changed before the metadata. With a flow, the DeployedJob is renamed
        // in that flow's context.
        nameDataBinding = name;
        m_info.setName(name);
        if (m_djob != null) {
            try {
                if (flow != null) {
                    m_djob.setName(name, flow);
                } else {
                    m_djob.setName(name);
                }
            } catch (MdException ex) {
                // Eat this exception
                // Leaves the name changed
            }
        }
    }

    /**
     * Sets the batch server specify/associated with this Job.
     *
     * @param batchserver the BatchServer
     *
     * @return true, if successful
     */
    public boolean setBatchServer(BatchServerInfo batchserver) {
        try {
            // The model is updated before the metadata lookup. If that lookup fails, the model
            // keeps the new server while the DeployedJob keeps the old one.
            if (m_info instanceof JobInfo) {
                ((JobInfo) m_info).setBatchServer(batchserver);
            }
            // Pick up deployedjob
            getDeployedJob();
            final ServerComponent sc = MetaUtilities.getBatchServerComponent(batchserver, m_djob.getStore(),
                    m_serverUtil.getDefaultMdRepository());
            m_djob.setBatchServer(sc);
            return true;
        } catch (MdException ex) {
            return false;
        } catch (RemoteException ex) {
            return false;
        }
    }

    /**
     * Reset the JobInfo.  This resets and regenerates the underlying
     * DeployedJob, which means the original info (model) has been modified.
     *
     * @param info the Job Information (Model)
     *
     * @return true, if successful
     */
    public boolean resetInfo(JobInfo info) {

        // Identity is checked first. A different instance is accepted only when its id equals the
        // current one, and two null ids count as equal.
        if (info != m_info) {

            // Verify that ids are the same
            if (!Objects.equals(info.getId(), m_info.getId())) {
                return false;
            }
            // m_info is replaced before the DeployedJob is built. If construction then fails, the
            // new model is kept alongside the previous m_djob.
            m_info = info;
        }

        final MdObjectStore store = m_serverUtil.getDefaultMdStore();
        final String repos = m_serverUtil.getDefaultMdRepository();

        try {
            String flowname = (m_flow != null) ? m_flow.getName() : null;
            // Replaces any existing DeployedJob with one built from the model, in the context of
            // this object's flow when there is one.
            m_djob = new DeployedJob(info, flowname, store, repos);
            return true;
        } catch (RemoteException e) {
            return false;
        } catch (MdException e) {
            return false;
        }
    }

    /**
     * Recalculate the command line from what is in the Metadata.
     * Reset the command line.
     *
     * @return the command line
     */
    public String resetCommandLine() {
        String sascommand;

        // Without a flow, both the activity and the flow name stay null, and the command line is
        // derived with no flow context.
        TransformationActivity ta = null;
        String flowname = null;
        if (m_flow != null) {
            ta = m_flow.getDeployedFlow().getTA();
            flowname = m_flow.getName();
        }

        try {
            final TransformationStep step = m_djob.getLogicalJob(ta);
            if (step != null) {
                // An explicit command-line property on the step is removed. The model's command
                // line is then rebuilt from metadata and flagged as derived.
                String cmd = DeployedJob.getCmdLineProperty(step);
                if (cmd != null) {
                    DeployedJob.removeCmdLineProperty(step);

                    if (m_info instanceof JobInfo) {
                        JobInfo j = (JobInfo) m_info;
                        j.setCommandLine(CommandUtilities.getCommandLine(getJFJob(), flowname));

                        // Tell the UI - "the command line is auto-derived"
                        j.setCommandLineDerived(true);
                    }
                }
            }

            sascommand = CommandUtilities.getCommandLine(getJFJob(), flowname, " ");
            if (m_flow != null) {
                MetaUtilities.getSchedulingServer(m_flow.getInfo().getScheduler());
            }
        } catch (SchedulerException ex) {
            return "";
        } catch (MdException ex) {
            return "";
        } catch (RemoteException ex) {
            return "";
        }

        return sascommand;
    }

    /**
     * Update-changes - the private properties are not committed to metadata
     * until either this method is called, or an explicit "Build" call is made.
     *
     * @throws SchedulerException the scheduler exception
     * @throws RemoteException the remote exception
     */
    public void updateChanges() throws SchedulerException, RemoteException {
        if (m_djob != null) {
            try {
                m_djob.updateChanges();
            } catch (MdException ex) {
                final SchedulerException se = new SchedulerException(ex.getLocalizedMessage());
                se.initCause(ex);
                throw se;
            }
        }
    }

    /**
     * Allows for the retrieving of metadata updates.
     *
     * @param mol the metadata object listener
     *
     * @throws RemoteException the remote exception
     */
    public void addMetaDataListener(MdObjectListener mol) throws RemoteException {
        // Needs an editable object created by getMetadataObject() first, since m_localJFJobObject
        // is null until then.
        m_localJFJobObject.addMdObjectListener(mol);
    }

    /**
     * No property tabs are provided.
     *
     * @return null
     */
    public List<?> getPropertyTabs() {
        return null;
    }
}
