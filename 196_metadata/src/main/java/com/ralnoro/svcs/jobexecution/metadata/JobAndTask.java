package com.ralnoro.svcs.jobexecution.metadata;

import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.Job;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.PrimaryType;
import com.ralnoro.metadata.remote.Property;
import com.ralnoro.metadata.remote.PropertySet;
import com.ralnoro.metadata.remote.Text;
import com.ralnoro.metadata.remote.TextStore;
import com.ralnoro.metadata.remote.TransformationActivity;
import com.ralnoro.metadata.remote.TransformationStep;
import com.ralnoro.metadata.remote.impl.JobImpl;
import com.ralnoro.metadata.remote.impl.JobImpl_Stub;
import com.ralnoro.prompts.PromptUtil;
import com.ralnoro.prompts.PromptValues;
import com.ralnoro.prompts.PromptValuesInterface;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.OMIRepository;
import com.ralnoro.services.information.OMIRepositoryInterface;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.VersionIncompatibleException;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.Metadata;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.jobexecution.client.SASTaskInterface;
import com.ralnoro.svcs.jobexecution.client.StoredProcessTaskMethodsInterface;
import com.ralnoro.svcs.jobexecution.client.TaskInterface;
import com.ralnoro.svcs.jobexecution.client.TaskType;
import com.ralnoro.svcs.jobexecution.client.impl.SASTask;
import com.ralnoro.svcs.jobexecution.client.impl.StoredProcessTask;
import com.ralnoro.svcs.jobexecution.client.impl.Task;
import com.ralnoro.svcs.jobexecution.metadata.i18n.RB;
import com.ralnoro.text.Message;
import com.ralnoro.util.UsageVersion;
import com.ralnoro.util.log.log4j.Log4JFactory;
import com.ralnoro.util.xmlpersist.PromptsReadingContext;
import com.ralnoro.util.xmlpersist.PromptsWritingContext;
import com.ralnoro.util.xmlpersist.XmlUtil;
import com.ralnoro.util.xmlpersist.impl.AbstractPersistence;
import com.ralnoro.util.xmlpersist.impl.PersistenceFactory;

import java.io.IOException;
import java.io.StringReader;
import java.rmi.RemoteException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.prefs.BackingStoreException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.log4j.Level;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

public class JobAndTask extends Metadata implements JobAndTaskInterface
{
    /*
     * Version number to versions supported. Encoded with 'major' in the first double word and 'minor' in the second double word.
     */
    public static final UsageVersion OLDEST_VERSION = new UsageVersion(0, 0);
    public static final UsageVersion CURRENT_VERSION = new UsageVersion(1, 0); // version 1 has source code as text store

    /*
     * Public type names for jobs and tasks.
     */
    public static final String PUBLIC_TYPE_JOB = "Job.ExecutionService";
    public static final String PUBLIC_TYPE_TASK = "Task.ExecutionService";

    private static final long serialVersionUID = -1L;

    /** Description: task type used internally for tasks in jobs, to save metadata. */
    private static final String SAS_TASK_TYPE_NAME = "wks";

    /** Description: task type used internally for stored processes in jobs, to save metadata. */
    private static final String STORED_PROCESS_TASK_TYPE_NAME = "stp";

    /** Description: Name for task type metadata. */
    private static final String TASK_TYPE_PROPERTY_NAME = "Job Execution Service Task Type";

    /** Description: Metadata name to hold task source. */
    private static final String SOURCE_METADATA_NAME = "Job Execution Service Task Source";

    /** Description: Metadata name for transform activity used to hold the task. */
    private static final String ACTIVITY_METADATA_NAME = "Job Execution Service Activity";

    /** Description: Metadata name for transform step used to hold the task. */
    private static final String STEP_METADATA_NAME = "Job Execution Service Step";

    /** Description: Metadata name to hold input parameter values. */
    private static final String INPUT_METADATA_NAME = "Job Execution Service Input Parameters";

    /** Description: Metadata name to hold output parameter names. */
    private static final String OUTPUT_METADATA_NAME = "Job Execution Service Output Parameters";

    /** Description: Metadata name to hold control values. */
    private static final String CONTROL_METADATA_NAME = "Job Execution Service Controls";

    /** Description: Metadata role for job input parameters. */
    private static final String INPUT_METADATA_ROLE = "input";

    /** Description: Metadata role for job output parameters. */
    private static final String OUTPUT_METADATA_ROLE = "output";

    /** Description: Metadata role for job controls. */
    private static final String CONTROL_METADATA_ROLE = "control";

    /**
     * Description: Name to hold prompt values in metadata associated with a task. This value is not allowed in the output from int getParameters(). Prompts and input parameters are saved
     * together in a single property set.
     */
    private static final String PARM_HOLDING_PROMPTS = "_JESInternalPrompts";

    /** Description: Property sets will always appear in a set order (inputs, outputs, controls), so put constants around the index. */
    private static final int INPUT_SET_INDEX = 0;
    /** Description: @see INPUT_SET_INDEX */
    private static final int OUTPUT_SET_INDEX = 1;
    /** Description: @see INPUT_SET_INDEX */
    private static final int CONTROL_SET_INDEX = 2;

    /**
     * The alternation lists "\r\n" before the single-character class, so a CRLF pair counts as one
     * terminator rather than two. With this, "a\r\nb" yields the lines "a" and "b", not "a", "",
     * "b".
     */
    private static final String LINE_TERMINATOR_PATTERN = "\r\n|[\r\n\u2028\u2029\u0085]";

    /**
     * Constructor.
     * 
     * @exception RemoteException
     *                if a communications error looking up a suitable version of this class
     */
    public JobAndTask() throws RemoteException
    {
    }

    /**
     * Constructor.
     * 
     * @param job
     *            the (SAS Integration Metadata server) Job object to use
     * @exception java.rmi.RemoteException
     *                if any communications problems
     */
    public JobAndTask(Job job) throws RemoteException
    {
        super(job);

        // Records the accepted version range. Writers below check _isCompatible and readers check
        // _isReadCompatible before touching the metadata.
        setCompatibility(OLDEST_VERSION, CURRENT_VERSION);
    }

    /**
     * Constructor.
     * 
     * @param job JobImpl object to use.
     *            
     * @exception java.rmi.RemoteException
     *                if any communications problems
     */
    public JobAndTask(JobImpl job) throws RemoteException
    {
        super(job);

        setCompatibility(OLDEST_VERSION, CURRENT_VERSION);
    }

    /**
     * Constructor.
     * 
     * @param job JobStub object to use.
     *            
     * @exception java.rmi.RemoteException
     *                if any communications problems
     */
    public JobAndTask(JobImpl_Stub job) throws RemoteException
    {
        super(job);

        setCompatibility(OLDEST_VERSION, CURRENT_VERSION);
    }

    /**
     * Constructor.
     * 
     * @param repos
     *            parent repository
     * @param name
     *            name of object to create
     * @param parent
     *            parent metadata folder, or null if no parent
     * @exception RemoteException
     *                if there is a communications error
     */
    public JobAndTask(RepositoryInterface repos, String name, FolderInterface parent) throws RemoteException
    {
        if (null == repos)
        {
            throw new IllegalArgumentException("repos is null");
        }

        if (null == name)
        {
            throw new IllegalArgumentException("name is null");
        }

        // The repository must be an OMI repository; any other implementation fails this cast with
        // a ClassCastException.
        OMIRepositoryInterface omirepository = (OMIRepositoryInterface) repos;
        try
        {
            // A newly created job is stamped with the current usage version, so it is marked both
            // read- and write-compatible without a version check.
            Job jobMetadata = (Job) omirepository.createMetadata(name, "Job");
            jobMetadata.setUsageVersion(CURRENT_VERSION.encode());

            _isCompatible = true;
            _isReadCompatible = true;
            _repositoryObject = jobMetadata;
            _repositoryFlag = 2;
            setRepository(repos);

            // If attaching the object to the folder fails, the object is still kept. The failure
            // is only logged.
            if (null != parent)
            {
                try
                {
                    parent.addItem(this);
                }
                catch (ServiceException ex)
                {
                    // Not critical if this fails, just log it
                    logMessage(Level.WARN, "Exception adding Job or Task named: " + name, JobAndTask.class.getName(), ex);
                }
            }
        }
        catch (ServiceException ex)
        {
            // Without the repository object this instance is unusable, so report the failure
            throw new RemoteException(ex.getMessage(), ex);
        }
    }

    /**
     * Determine if this is a job or task.
     * 
     * @return string with public type of object
     * @exception RemoteException
     *                if there is a communications error
     */
    public String getType() throws RemoteException
    {
        // Null when no repository object was ever set, for example after a failed create in the
        // constructor.
        return (null == _repositoryObject) ? null : ((PrimaryType) _repositoryObject).getPublicType();
    }

    /*
     * @see JobAndTaskInterface.setSource
     */
    @Override
    public void setSource(final String source, final boolean isCreate)
        throws RemoteException, ServiceException, MdException
    {
        checkPulse(true);

        if (!_isCompatible)
        {
            throw new VersionIncompatibleException(getClass().getName(), CURRENT_VERSION, getUsageVersion());
        }

        OMIRepositoryInterface omirepository = (OMIRepositoryInterface) _repository;
        Job jobMetadata = (Job) _repositoryObject;
        TextStore text = null;

        // With isCreate true a new TextStore is made and attached. Otherwise the job must already
        // have one, because the existing store is overwritten in place.
        if (isCreate)
        {
            text = (TextStore) omirepository.createMetadata(SOURCE_METADATA_NAME, "TextStore");
            jobMetadata.setSourceCode(text);
        }
        else
        {
            text = (TextStore) jobMetadata.getSourceCode();
        }
        text.setStoredText(source);
    }

    /*
     * @see JobAndTaskInterface.getSource
     */
    @Override
    public String getSource() throws RemoteException, ServiceException, MdException
    {
        checkPulse(true);

        if (!_isReadCompatible)
        {
            throw new VersionIncompatibleException(getClass().getName(), CURRENT_VERSION, getUsageVersion());
        }

        Job jobMetadata = (Job) _repositoryObject;
        // The job must already have a source TextStore; setSource with isCreate true is what
        // creates it.
        return ((TextStore) jobMetadata.getSourceCode()).getStoredText();
    }

    /*
     * @see JobAndTaskInterface.setTaskType
     */
    @Override
    public void setTaskType(final TaskType taskType, final boolean isCreate)
        throws RemoteException, MdException, ServiceException
    {
        checkPulse(true);

        if (!_isCompatible)
        {
            throw new VersionIncompatibleException(getClass().getName(), CURRENT_VERSION, getUsageVersion());
        }

        String taskTypeString = null;
        // A null task type marks the object as a job. It gets the job public type and no task-type
        // property or property sets.
        if (null == taskType)
        {
            if (null != _repositoryObject)
            {
                PrimaryType primaryType = (PrimaryType) _repositoryObject;
                primaryType.setPublicType(PUBLIC_TYPE_JOB);
            }
            return; // jobs don't have types
        }
        else
        {
            if (null != _repositoryObject)
            {
                PrimaryType primaryType = (PrimaryType) _repositoryObject;
                primaryType.setPublicType(PUBLIC_TYPE_TASK);
            }
        }

        if (TaskType.SAS_CODE.equals(taskType))
        {
            taskTypeString = SAS_TASK_TYPE_NAME;
        }
        else if (TaskType.STORED_PROCESS.equals(taskType))
        {
            taskTypeString = STORED_PROCESS_TASK_TYPE_NAME;
        }
        else
        {
            throw new IllegalArgumentException("Task type " + taskType.getType() + " is not supported. Supported task types are: " + TaskType.SAS_CODE.getType() + " and "
                    + TaskType.STORED_PROCESS.getType());
        }

        Job jobMetadata = (Job) _repositoryObject;
        OMIRepositoryInterface omirepository = (OMIRepositoryInterface) _repository;
        AssociationList props = jobMetadata.getProperties();
        Property property = null;
        // When not creating, an existing task-type property is reused if one is found, and a new
        // one is added only if none exists. This avoids duplicate type properties.
        if (!isCreate)
        {
            boolean taskTypeFound = false;
            Iterator<Property> iter = props.iterator();
            while (iter.hasNext())
            {
                property = iter.next();

                String propName = property.getName();
                if (propName.equals(TASK_TYPE_PROPERTY_NAME))
                {
                    taskTypeFound = true;
                    break;
                }
            }
            if (!taskTypeFound)
            {
                property = (Property) omirepository.createMetadata(TASK_TYPE_PROPERTY_NAME, "Property");
                props.add(property);
            }
        }
        else
        {

            property = (Property) omirepository.createMetadata(TASK_TYPE_PROPERTY_NAME, "Property");
            props.add(property);
        }
        // At this point the property is either the one found or the one just created, and never
        // null.
        property.setDefaultValue(taskTypeString);

        if (isCreate)
        {
            // Since these are strongly typed, force order
            AssociationList propertySets = jobMetadata.getPropertySets();
            PropertySet propSet = (PropertySet) omirepository.createMetadata(INPUT_METADATA_NAME, "PropertySet");
            propSet.setSetRole(INPUT_METADATA_ROLE);
            // The three property sets are inserted at fixed positions 0, 1 and 2, matching
            // INPUT_SET_INDEX, OUTPUT_SET_INDEX and CONTROL_SET_INDEX. Every parameter, output and
            // control accessor finds its set by position only, never by role or name. Jobs return
            // before this point, so only tasks get these sets.
            propertySets.add(INPUT_SET_INDEX, propSet);

            propSet = (PropertySet) omirepository.createMetadata(OUTPUT_METADATA_NAME, "PropertySet");
            propSet.setSetRole(OUTPUT_METADATA_ROLE);
            propertySets.add(OUTPUT_SET_INDEX, propSet);

            propSet = (PropertySet) omirepository.createMetadata(CONTROL_METADATA_NAME, "PropertySet");
            propSet.setSetRole(CONTROL_METADATA_ROLE);
            propertySets.add(CONTROL_SET_INDEX, propSet);
        }
    }

    /*
     * @see JobAndTaskInterface.getTaskType
     */
    @Override
    public TaskType getTaskType() throws RemoteException, ServiceException, MdException
    {
        checkPulse(true);

        if (!_isReadCompatible)
        {
            throw new VersionIncompatibleException(getClass().getName(), CURRENT_VERSION, getUsageVersion());
        }

        String taskTypeString = null;
        Job jobMetadata = (Job) _repositoryObject;
        AssociationList props = jobMetadata.getProperties();
        Property property = null;

        boolean taskTypeFound = false;
        Iterator<Property> iter = props.iterator();
        while (iter.hasNext())
        {
            property = iter.next();

            String propName = property.getName();
            if (propName.equals(TASK_TYPE_PROPERTY_NAME))
            {
                taskTypeFound = true;
                break;
            }
        }
        if (!taskTypeFound)
        {
            return null; // jobs don't have types
        }
        taskTypeString = property.getDefaultValue();

        // The match is by substring, and "wks" is tested first. Any stored value containing "wks"
        // is read as SAS code, even if it also contains "stp".
        if (-1 != taskTypeString.indexOf(SAS_TASK_TYPE_NAME))
        {
            return TaskType.SAS_CODE;
        }
        else if (-1 != taskTypeString.indexOf(STORED_PROCESS_TASK_TYPE_NAME))
        {
            return TaskType.STORED_PROCESS;
        }
        else
        {
            throw new ServiceException(Message.format(RB.getResources(), "JobAndTask.illegalTaskTypeString.ex.fmt.txt", taskTypeString));
        }
    }

    /*
     * @see JobAndTaskInterface.getTasks
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<TaskInterface> getTasks() throws RemoteException, ServiceException, MdException
    {
        checkPulse(true);

        if (!_isReadCompatible)
        {
            throw new VersionIncompatibleException(getClass().getName(), CURRENT_VERSION, getUsageVersion());
        }

        Job jobMetadata = (Job) _repositoryObject;
        AssociationList jobActivities = jobMetadata.getJobActivities();
        List<TaskInterface> taskList = new ArrayList<>(jobActivities.size());
        Task newTask = null;
        RepositoryInterface repos = _repository;
        Iterator<TransformationActivity> itor = jobActivities.iterator();
        while (itor.hasNext())
        {
            TransformationActivity activity = itor.next();
            // Each activity is expected to hold one step, and that step one transformation; only
            // the first of each is read.
            TransformationStep step = (TransformationStep) activity.getSteps().get(0);
            JobAndTaskInterface taskSmartObject = (JobAndTaskInterface) repos.factoryProcess(step.getTransformations().get(0));
            TaskType taskType = taskSmartObject.getTaskType();

            newTask = null;
            String source = null;
            String publicName = null;
            Map<String, String[]> inputs = null;
            Set<String> outputs = null;
            Map<String, String[]> controls = null;

            // First, let's see if there's anything hiding underneath...
            Job taskMetadata = (Job) taskSmartObject.getRepositoryEntity();
            AssociationList taskActivities = taskMetadata.getJobActivities();
            // A task whose own activity list is not empty stores only the values that differ from
            // a shared task it references. The shared task's values are loaded first, and the
            // private task's stored differences are laid over them. This reverses the differencing
            // done in setTasks.
            if (0 < taskActivities.size())
            {
                // There's a public task underneath.
                TransformationActivity taskActivity = (TransformationActivity) taskActivities.get(0);
                TransformationStep taskStep = (TransformationStep) taskActivity.getSteps().get(0);
                JobAndTaskInterface publicTaskSmartObject = (JobAndTaskInterface) repos.factoryProcess(taskStep.getTransformations().get(0));
                source = publicTaskSmartObject.getSource();
                publicName = publicTaskSmartObject.getIdentifier();

                inputs = publicTaskSmartObject.getParameters();
                outputs = publicTaskSmartObject.getOutputParameters();
                controls = publicTaskSmartObject.getControls();

                // The order matters: the private values are applied after the shared ones so they
                // win on equal keys. For example, shared inputs {x=[1], y=[2]} with stored private
                // differences {y=[3]} give {x=[1], y=[3]}.
                inputs.putAll(taskSmartObject.getParameters());
                outputs.addAll(taskSmartObject.getOutputParameters());
                controls.putAll(taskSmartObject.getControls());
            }
            else
            {
                source = taskSmartObject.getSource();
                inputs = taskSmartObject.getParameters();
                outputs = taskSmartObject.getOutputParameters();
                controls = taskSmartObject.getControls();
            }

            switch (taskType)
            {
                case SAS_CODE:
                    SASTask sasTask = new SASTask(taskSmartObject.getName(), taskSmartObject.getDescription());
                    // The stored source is one string joined with the platform line separator;
                    // this pattern lets it be split back into lines whatever separator was used
                    // when it was written.
                    sasTask.setSASCode(source, LINE_TERMINATOR_PATTERN);
                    newTask = sasTask;
                    break;
                case STORED_PROCESS:
                    StoredProcessTask storedProcessTask = new StoredProcessTask(taskSmartObject.getName(), taskSmartObject.getDescription());
                    storedProcessTask.setStoredProcessPath(source);
                    newTask = storedProcessTask;
                    break;
            }

            // Task types not handled by the switch leave newTask null, and the entry is skipped
            // rather than returned.
            if (null == newTask)
            {
                continue;
            }

            if (publicName != null)
            {
                newTask.setPublicName(publicName);
            }

            // Inputs are stored as string arrays, while interface allows strings or collections to be set
            // Regardless of how many values a parameter has, there's no difference, so just construct a list for each set of values
            Map<String, List<String>> parametersMap = new HashMap<>();
            for (Map.Entry<String, String[]> entry : inputs.entrySet())
            {
                // This reserved key carries the prompt values, serialized as XML in the first
                // array element. It is turned back into prompt values and kept out of the
                // parameter map the caller sees.
                if (entry.getKey().equals(PARM_HOLDING_PROMPTS))
                {
                    // Only the first element holds the XML; any further elements are ignored.
                    newTask.setPromptValues(getPromptValuesFromXML(entry.getValue()[0]));
                }
                else
                {
                    parametersMap.put(entry.getKey(), Arrays.asList(entry.getValue()));
                }
            }
            newTask.setParameters(parametersMap);

            newTask.setOutputParameters(outputs);

            Map<String, List<String>> controlsMap = new HashMap<>();
            for (Map.Entry<String, String[]> entry : controls.entrySet())
            {
                controlsMap.put(entry.getKey(), Arrays.asList(entry.getValue()));
            }
            newTask.setControls(controlsMap);

            taskList.add(newTask);
        }

        return taskList;
    }

    /*
     * @see JobAndTaskInterface.setTasks
     */
    @Override
    public void setTasks(final List<TaskInterface> taskList, UserContextInterface user) throws RemoteException, ServiceException, MdException
    {
        checkPulse(true);

        if (!_isCompatible)
        {
            throw new VersionIncompatibleException(getClass().getName(), CURRENT_VERSION, getUsageVersion());
        }

        RepositoryInterface repos = _repository;
        InformationServiceInterface infoService = OMIRepository.getInformationService();
        Job jobMetadata = (Job) _repositoryObject;
        AssociationList jobActivities = jobMetadata.getJobActivities();
        JobAndTaskInterface taskSmartObject = null;
        // setTasks replaces the job's task list as a whole. Existing activities and the tasks they
        // own are deleted before the new ones are built.
        if ((null != jobActivities) && !jobActivities.isEmpty())
        {
            deleteTasks(jobActivities);
        }
        Iterator<TaskInterface> itor = taskList.iterator();
        Task task;
        while (itor.hasNext())
        {
            task = (Task) itor.next();
            // Each task becomes a new metadata object with the task public type; its name and
            // description are copied from the task.
            taskSmartObject = (JobAndTaskInterface) infoService.newMetadata(null, task.getName(), repos, PUBLIC_TYPE_TASK);
            taskSmartObject.setDescription(task.getDescription());
            switch (task.getType())
            {
                case SAS_CODE:
                    // Passing true creates the task-type property and the three positional
                    // property sets. The setParameters, setControls and setOutputParameters calls
                    // below index into those sets.
                    taskSmartObject.setTaskType(TaskType.SAS_CODE, true);
                    break;
                case STORED_PROCESS:
                    taskSmartObject.setTaskType(TaskType.STORED_PROCESS, true);
                    break;
            }

            /*
             * Need to test whether the task has a public name or not. If it does, need to enclose task in an activity referencing the called job.
             */
            String publicName = task.getPublicName();
            JobAndTaskInterface publicTaskSmartObject = null;
            // A task with a public name is stored hierarchically. The new private task gets an
            // activity, then a step, then a transformation that references the shared task. Only
            // inputs, controls and outputs that differ from the shared task are saved. No source
            // is stored on the private task, and getTasks reads the source from the shared task
            // instead.
            if (null != publicName)
            {
                publicTaskSmartObject = getTaskSmartObjectForID(publicName);
                // The lookup returns null unless exactly one task matches the identifier, so both
                // zero and several matches end up here.
                if (null == publicTaskSmartObject)
                {
                    throw new MdException(Message.format(RB.getResources(), "JobAndTask.publicTaskNotFound.ex.fmt.txt", publicName));
                }
                TransformationActivity activity = null;
                TransformationStep step = null;
                AssociationList transformations = null;
                activity = (TransformationActivity) repos.newMetadata(null, ACTIVITY_METADATA_NAME, "TransformationActivity").getRepositoryEntity();
                step = (TransformationStep) repos.newMetadata(null, STEP_METADATA_NAME, "TransformationStep").getRepositoryEntity();
                activity.getSteps().add(step);
                transformations = step.getTransformations();
                transformations.add(publicTaskSmartObject.getRepositoryEntity());
                Job taskMetadata = (Job) taskSmartObject.getRepositoryEntity();
                taskMetadata.getJobActivities().add(activity);

                // And now to compute differentials...
                Map<String, String[]> parametersMap = new HashMap<>();
                if (null != task.getPromptValues())
                {
                    // Prompt values are saved as XML under a reserved input name, because the
                    // property set only holds strings. If serializing fails, an exception is
                    // thrown.
                    parametersMap.put(PARM_HOLDING_PROMPTS, new String[]
                        { getXMLFromPromptValues(task.getPromptValues()) });
                }

                //
                // Original Inputs are stored as string lists, convert to string array, which is what metadata wants.
                //
                for (Map.Entry<String, List<String>> entry : task.getParameters().entrySet())
                {
                    parametersMap.put(entry.getKey(), entry.getValue().toArray(new String[0]));
                }

                //
                // This is where extra private task properties are reduced, by differencing against the public task
                //
                taskSmartObject.setParameters(mapDifference(parametersMap, publicTaskSmartObject.getParameters()));

                // Original Controls are stored as string lists, convert to string array, which is what metadata wants.
                Map<String, String[]> controlsMap = new HashMap<>();
                for (Map.Entry<String, List<String>> entry : task.getControls().entrySet())
                {
                    controlsMap.put(entry.getKey(), entry.getValue().toArray(new String[0]));
                }
                taskSmartObject.setControls(mapDifference(controlsMap, publicTaskSmartObject.getControls()));

                // Outputs the shared task already declares are dropped, leaving only the ones this
                // task adds. For example, task {a, b} and shared {b} store {a}.
                Set<String> set = task.getOutputParameters();
                set.removeAll(publicTaskSmartObject.getOutputParameters());

                taskSmartObject.setOutputParameters(set);
            }
            else
            {
                // This is the simple, non-hierarchical JES job
                String source = null;
                switch (task.getType())
                {
                    case SAS_CODE:
                        source = linesArrayToString(((SASTaskInterface) task).getSASCode());
                        break;
                    case STORED_PROCESS:
                        source = ((StoredProcessTaskMethodsInterface) task).getStoredProcessPath();
                        break;
                }
                taskSmartObject.setSource(source, true);

                Map<String, String[]> parametersMap = new HashMap<>();
                if (null != task.getPromptValues())
                {
                    parametersMap.put(PARM_HOLDING_PROMPTS, new String[]
                        { getXMLFromPromptValues(task.getPromptValues()) });
                }

                // Original Inputs are stored as string lists, convert to string array, which is what metadata wants.
                for (Map.Entry<String, List<String>> entry : task.getParameters().entrySet())
                {
                    parametersMap.put(entry.getKey(), entry.getValue().toArray(new String[0]));
                }

                taskSmartObject.setParameters(parametersMap);

                // Original Controls are stored as string lists, convert to string array, which is what metadata wants.
                Map<String, String[]> controlsMap = new HashMap<>();
                for (Map.Entry<String, List<String>> entry : task.getControls().entrySet())
                {
                    controlsMap.put(entry.getKey(), entry.getValue().toArray(new String[0]));
                }
                taskSmartObject.setControls(controlsMap);

                taskSmartObject.setOutputParameters(task.getOutputParameters());
            }

            // Now construct the activities needed to link into the JES job
            TransformationActivity activity = null;
            TransformationStep step = null;
            AssociationList transformations = null;
            activity = (TransformationActivity) repos.newMetadata(null, ACTIVITY_METADATA_NAME, "TransformationActivity").getRepositoryEntity();
            step = (TransformationStep) repos.newMetadata(null, STEP_METADATA_NAME, "TransformationStep").getRepositoryEntity();
            activity.getSteps().add(step);
            transformations = step.getTransformations();
            transformations.add(taskSmartObject.getRepositoryEntity());
            jobMetadata.getJobActivities().add(activity);
        }
    }

    /*
     * @see JobAndTaskInterface.getParameters
     */
    @Override
    public Map<String, String[]> getParameters() throws RemoteException, ServiceException, MdException
    {
        checkPulse(true);

        if (!_isReadCompatible)
        {
            throw new VersionIncompatibleException(getClass().getName(), CURRENT_VERSION, getUsageVersion());
        }

        return getPropertyValues(INPUT_SET_INDEX);
    }

    /*
     * @see JobAndTaskInterface.setParameters
     */
    @Override
    public void setParameters(final Map<String, String[]> parameters) throws RemoteException, ServiceException, MdException
    {
        checkPulse(true);

        if (!_isCompatible)
        {
            throw new VersionIncompatibleException(getClass().getName(), CURRENT_VERSION, getUsageVersion());
        }

        setPropertyValues(parameters, INPUT_SET_INDEX);
    }

    /*
     * @see JobAndTaskInterface.getControls
     */
    @Override
    public Map<String, String[]> getControls() throws RemoteException, ServiceException, MdException
    {
        checkPulse(true);

        if (!_isReadCompatible)
        {
            throw new VersionIncompatibleException(getClass().getName(), CURRENT_VERSION, getUsageVersion());
        }

        return getPropertyValues(CONTROL_SET_INDEX);
    }

    /*
     * @see JobAndTaskInterface.setControls
     */
    @Override
    public void setControls(final Map<String, String[]> controls) throws RemoteException, ServiceException, MdException
    {
        checkPulse(true);

        if (!_isCompatible)
        {
            throw new VersionIncompatibleException(getClass().getName(), CURRENT_VERSION, getUsageVersion());
        }

        setPropertyValues(controls, CONTROL_SET_INDEX);
    }

    /*
     * @see JobAndTaskInterface.getOutputParameters
     */
    @Override
    public Set<String> getOutputParameters() throws RemoteException, ServiceException, MdException
    {
        checkPulse(true);

        if (!_isReadCompatible)
        {
            throw new VersionIncompatibleException(getClass().getName(), CURRENT_VERSION, getUsageVersion());
        }

        Job jobMetadata = (Job) _repositoryObject;
        AssociationList propertySets = jobMetadata.getPropertySets();
        // The output names live in the second positional set. Outputs keep only names, so just
        // property names are collected.
        PropertySet propSet = (PropertySet) propertySets.get(OUTPUT_SET_INDEX);
        AssociationList props = propSet.getSetProperties();
        Set<String> set = new HashSet<>(props.size());
        Iterator<Property> iter = props.iterator();
        while (iter.hasNext())
        {
            Property prop = iter.next();
            set.add(prop.getName());
        }

        return set;
    }

    /*
     * @see JobAndTaskInterface.setOutputParameters
     */
    @Override
    public void setOutputParameters(final Set<String> parameters) throws RemoteException, ServiceException, MdException
    {
        checkPulse(true);

        if (!_isCompatible)
        {
            throw new VersionIncompatibleException(getClass().getName(), CURRENT_VERSION, getUsageVersion());
        }

        OMIRepositoryInterface omirepository = (OMIRepositoryInterface) _repository;
        Job jobMetadata = (Job) _repositoryObject;
        AssociationList propertySets = jobMetadata.getPropertySets();
        PropertySet propSet = (PropertySet) propertySets.get(OUTPUT_SET_INDEX);
        AssociationList props = propSet.getSetProperties();

        Property prop = null;
        String item = null;
        Iterator<String> iter = parameters.iterator();
        while (iter.hasNext())
        {
            item = iter.next();
            // Only the names are recorded, each as a VARCHAR property with no value. Properties
            // already in the output set are not removed by this method.
            prop = (Property) omirepository.createMetadata(item, "Property");
            prop.setSQLType(Types.VARCHAR);
            props.add(prop);
        }
    }

    /*
     * Method: getContainingJobs
     * 
     * @see com.ralnoro.svcs.jobexecution.metadata.JobAndTaskInterface#getContainingJobs()
     */
    @Override
    public Set<String> getContainingJobs() throws RemoteException, ServiceException, MdException
    {
        checkPulse(true);

        if (!_isCompatible)
        {
            throw new VersionIncompatibleException(getClass().getName(), CURRENT_VERSION, getUsageVersion());
        }

        Job jobMetadata = null;
        Job taskMetadata = null;
        TransformationStep step = null;
        TransformationActivity activity = null;

        Set<String> jobSet = new HashSet<>();

        // This walks two levels up. The task is the step of an activity in a private task, which
        // in turn is the step of an activity in a job. Only the first activity and the first job
        // are followed at each level. Jobs with the same name collapse into one entry in the set.
        taskMetadata = (Job) _repositoryObject;
        AssociationList steps = taskMetadata.getSteps();
        for (Iterator<TransformationStep> iter = steps.iterator(); iter.hasNext();)
        {
            step = iter.next();
            activity = (TransformationActivity) step.getActivities().get(0);
            taskMetadata = (Job) activity.getJobs().get(0);
            step = (TransformationStep) taskMetadata.getSteps().get(0);
            activity = (TransformationActivity) step.getActivities().get(0);
            jobMetadata = (Job) activity.getJobs().get(0);

            String jobName = jobMetadata.getName();
            jobSet.add(jobName);
        }
        return jobSet;
    }

    /**
     * Get property values from job metadata. Used to get input paramaters and controls. NOTE: Prompts and input parameters are saved in same property set. PARM_HOLDING_PROMPTS exists for
     * prompt definition.
     * 
     * @param setIndex
     *            index of property set to access
     * @return Map of Name/Value pair
     * @throws RemoteException
     *             if any communications problems
     * @throws ServiceException
     *             if any Service errors
     * @throws MdException
     *             if any Metadata errors
     */
    private Map<String, String[]> getPropertyValues(int setIndex) throws RemoteException, ServiceException, MdException
    {
        checkPulse(true);

        if (!_isReadCompatible)
        {
            throw new VersionIncompatibleException(getClass().getName(), CURRENT_VERSION, getUsageVersion());
        }

        Job jobMetadata = (Job) _repositoryObject;
        AssociationList propertySets = jobMetadata.getPropertySets();
        // The set is chosen by position; see the order fixed when the task was created in
        // setTasks.
        PropertySet propSet = (PropertySet) propertySets.get(setIndex);
        AssociationList props = propSet.getSetProperties();
        Map<String, String[]> map = new HashMap<>(props.size());
        Iterator<Property> iter = props.iterator();
        while (iter.hasNext())
        {
            Property prop = iter.next();
            if (0 != prop.getDefaultValueState()) //  non-zero means a single default value, 0 means nested properties
            {
                map.put(prop.getName(), new String[]
                    { prop.getDefaultValue() });
            }
            else
            {
                AssociationList innerPropList = prop.getProperties();
                int length = innerPropList.size();
                String[] values = new String[length];
                for (int i = 0; i < length; i++)
                {
                    Property innerProp = (Property) innerPropList.get(i);
                    values[i] = innerProp.getDefaultValue();
                }
                map.put(prop.getName(), values);
            }
        }
        return map;
    }

    /**
     * Set Property values in metadata. Used to set input parameters and controls. NOTE: Prompts and input parameters are saved in same property set. PARM_HOLDING_PROMPTS exists for prompt
     * definition.
     * 
     * @param parameters
     *            Map containing NameValue pairs
     * @param setIndex
     *            index of property set to access
     * @exception RemoteException
     *                if a communications error occurs
     * @exception ServiceException
     *                if a service error occurs
     * @exception MdException
     *                if a metadata error occurs
     */
    private void setPropertyValues(final Map<String, String[]> parameters, int setIndex) throws RemoteException, ServiceException, MdException
    {
        checkPulse(true);

        if (!_isCompatible)
        {
            throw new VersionIncompatibleException(getClass().getName(), CURRENT_VERSION, getUsageVersion());
        }

        OMIRepositoryInterface omirepository = (OMIRepositoryInterface) _repository;
        Job jobMetadata = (Job) _repositoryObject;
        AssociationList propertySets = jobMetadata.getPropertySets();
        PropertySet propSet = (PropertySet) propertySets.get(setIndex);
        AssociationList props = propSet.getSetProperties();
        Property prop = null;
        Map.Entry<String, String[]> entry = null;
        String[] values = null;
        String propName ;
        int length = 0;
        // Existing properties, including nested ones, are removed first, so the set ends up
        // holding exactly the given map.
        deleteProperties(props); // get rid of current set
        for (Iterator<Map.Entry<String, String[]>> iter = parameters.entrySet().iterator(); iter.hasNext();)
        {
            entry = iter.next();
            values = entry.getValue(); // values is String[]
            length = values.length;
            // A parameter with an empty value array is not stored at all, so it is missing after a
            // round trip through getPropertyValues.
            if (0 < length)
            {
                propName = entry.getKey();
                prop = (Property) omirepository.createMetadata(propName, "Property");
                prop.setSQLType(Types.VARCHAR);
                // One value is stored as the property's default value. Two or more values become
                // nested properties that each carry the parameter's own name. For example, {a=[1]}
                // gives property a with default 1, while {b=[1,2]} gives property b holding two
                // nested properties named b with defaults 1 and 2. getPropertyValues tells the two
                // shapes apart by the default value state.
                if (1 == length) // single value name pair
                {
                    prop.setDefaultValue(values[0]);
                }
                else
                // multi-value name pair
                {
                    AssociationList innerPropList = prop.getProperties();
                    for (int i = 0; i < length; i++)
                    {
                        Property innerProp = (Property) omirepository.createMetadata(propName, "Property");
                        innerProp.setSQLType(Types.VARCHAR);
                        innerProp.setDefaultValue(values[i]);
                        innerPropList.add(innerProp);
                    }
                }
                props.add(prop);
            }
        }
    }

    /**
     * Delete SAS Integration Metadata server item. It may be a job or a task. Must delete contained metadata (activity, step, property sets, sub-tasks), then delete this instance.
     * 
     * @exception ServiceException
     *                if a service error occurs
     * @exception RemoteException
     *                if a communications error occurs
     */
    @Override
    public void delete() throws ServiceException, RemoteException
    {
        checkPulse(true);

        if (!_isCompatible)
        {
            throw new VersionIncompatibleException(getClass().getName(), CURRENT_VERSION, getUsageVersion());
        }

        // Delete the JobImpl view of the object and it and all its contained objects in remaining metadata structure (activities, steps, etc.)
        OMIRepositoryInterface omirepository = (OMIRepositoryInterface) _repository;
        Job jobMetadata = (Job) _repositoryObject;
        try
        {
            AssociationList jobActivities = jobMetadata.getJobActivities();

            if ((null != jobActivities) && !jobActivities.isEmpty())
            {
                deleteTasks(jobActivities); // handles deletes for hierarchical, at least one level

            }

            // Text store
            Text sourceCode = jobMetadata.getSourceCode();
            // The text store is absent on a private task that references a shared task, because
            // setTasks never stores source for it.
            if (sourceCode != null)
            {
                omirepository.deleteEntity(sourceCode);
            }

            AssociationList propertySets = jobMetadata.getPropertySets();
            Iterator<PropertySet> iterator = propertySets.iterator();
            while (iterator.hasNext())
            {
                PropertySet propSet = iterator.next();
                AssociationList props = propSet.getSetProperties();
                // Each set is emptied before the sets themselves are deleted, so nested value
                // properties are removed as well.
                deleteProperties(props); // delete all properties of the set, including nested ones
            }
            omirepository.deleteEntities(propertySets);
        }
        catch (MdException ex)
        {
            // Metadata errors are rethrown as ServiceException, because delete() declares only
            // ServiceException and RemoteException.
            throw new ServiceException(ex, ex.getMessage());
        }

        // Now we've cleared all the property metadata (even sub-metadata), clear the top
        super.delete();
    }

    /**
     * Delete task metadata. Needed for delete() and setTasks()
     */
    private void deleteTasks(AssociationList jobActivities) throws ServiceException, RemoteException, MdException
    {
        OMIRepositoryInterface omirepository = (OMIRepositoryInterface) _repository;
        AssociationList taskList;
        JobAndTaskInterface taskSmartObject;
        // A null task type means this object is a job. Only a job deletes the tasks its activities
        // point to. A task's activity points at a shared task that it does not own, so for a task
        // only the linking step and activity are removed.
        TaskType taskType = getTaskType();
        // The loop walks a copy of the association list, so that deleting steps and activities
        // inside the loop does not change the list being iterated.
        Iterator<TransformationActivity> itor = new ArrayList<>(jobActivities).iterator();
        while (itor.hasNext())
        {
            TransformationActivity activity = itor.next();
            // Only the first step of each activity is used, matching the shape built in setTasks.
            TransformationStep step = (TransformationStep) activity.getSteps().get(0);
            if (null == taskType)
            {
                taskList = step.getTransformations();
                if (0 < taskList.size())
                {
                    taskSmartObject = (JobAndTaskInterface) omirepository.factoryProcess(taskList.get(0));
                    // Deleting a task runs this same delete(), which in turn clears that task's
                    // own linking activities, text store and property sets.
                    taskSmartObject.delete(); // recursive for hierarchical  
                }
            }
            // The step is deleted before the activity that holds it.
            omirepository.deleteEntity(step);
            omirepository.deleteEntity(activity);
        }
    }

    /**
     * Delete property metadata. Needed for delete() and setXXX() methods. Removes nested properties first, if any, then the top-level properties.
     */
    private void deleteProperties(AssociationList props) throws ServiceException, RemoteException, MdException
    {
        OMIRepositoryInterface omirepository = (OMIRepositoryInterface) _repository;
        Property prop = null;
        Iterator<Property> iter = props.iterator();
        while (iter.hasNext())
        {
            prop = iter.next();

            // Nested value properties are deleted before their parents, so none are left behind
            // once the parents go.
            if (0 == prop.getDefaultValueState()) //  0 means nested properties, non-zero means a single default value
            {
                AssociationList innerPropList = prop.getProperties();
                omirepository.deleteEntities(innerPropList); // remove sub-levels
            }
        }
        omirepository.deleteEntities(props); // remove top-level properties
    }

    /**
     * Differential between two maps. Computes difference between two maps. The resulting map contains only name/value pairs not found in the public task from name/value pairs for the private
     * task: For a private map task [x=1], public map task [ ], result[x=1]. For a private map [x=1], public map[x=1], result[ ].
     * 
     * @param privateMap
     *            private map (task)
     * @param publicMap
     *            public map (task)
     * @return map containing only values not found in public map
     */
    private Map<String, String[]> mapDifference(final Map<String, String[]> privateMap, final Map<String, String[]> publicMap)
    {
        Map<String, String[]> map = new HashMap<>();
        String[] values = null;
        String key = null;

        // Only keys present in the private map can appear in the result. A key the shared task has
        // but the private task lacks is not recorded, so getTasks brings it back when it merges.
        for (Map.Entry<String, String[]> entry : privateMap.entrySet())
        {
            key = entry.getKey();
            values = entry.getValue();

            if (publicMap.containsKey(key))
            {
                // Arrays.equals is order-sensitive. Private [1,2] against shared [2,1] is kept as
                // a difference.
                if (!Arrays.equals(values, publicMap.get(key))) // if values are equal, don't add
                {
                    map.put(key, values); // if values are not equal, add
                }
            }
            else
            {
                map.put(key, values); // name/value not in public map, so add
            }
        }

        return map;
    }

    /**
     * Convert a string list into a single string. Used to store the code of a SAS Code task as a single string.
     * 
     * @return string constructed from String list.
     */
    private String linesArrayToString(final List<String> linesArray)
    {
        String lines = null;

        if (null != linesArray)
        {
            // 80 characters per line is only an initial capacity estimate; the builder grows past
            // it if needed.
            StringBuilder stringBuilder = new StringBuilder(80 * linesArray.size());
            String lineSeparator = System.getProperty("line.separator");

            for (String logLine : linesArray)
            {
                // Every line is followed by a separator, including the last one. A null list gives
                // null, and an empty list gives an empty string.
                stringBuilder.append(logLine).append(lineSeparator);
            }
            lines = stringBuilder.toString();
        }

        return lines;
    }

    /**
     * Get JobAndTaskInterface SmartObject for task with specified identifier. Uses filter ID as Identifier
     * 
     * @param taskID
     *            identifier for desired task
     * @return SmartObject for task, or null if not found
     * @exception RemoteException
     *                if a communications error occurred
     * @exception ServiceException
     *                if a service error occurs
     */
    private JobAndTaskInterface getTaskSmartObjectForID(final String taskID) throws RemoteException, ServiceException
    {
        List<JobAndTaskInterface> tasks = _repository.search(new TaskFilter(taskID));
        // Exactly one match is required. Two or more matching tasks are treated the same as none.
        return (1 == tasks.size()) ? tasks.get(0) : null;
    }

    /**
     * Obtain PromptValues object from a JPS object persisted as XML. Used to obtain prompt values from XML persisted as a parameter string value.
     * 
     * @return PromptValues object with XML prompts, or null if XML was null, could not be read, or did not describe prompt values
     */
    private PromptValuesInterface getPromptValuesFromXML(final String xml)
    {
        PromptValuesInterface promptValues = null;
        if (null != xml)
        {
            try
            {
                PromptsReadingContext readingContext = PersistenceFactory.newReadingContext(new Log4JFactory());
                StringReader rdr = new StringReader(xml);
                // Any object read from the XML that is not a set of prompt values is ignored, and
                // null is returned.
                Object object = PromptUtil.newObjectFromXML(rdr, null, readingContext);
                if (object instanceof PromptValuesInterface)
                {
                    promptValues = (PromptValuesInterface) object;

                }
            }
            catch (ParserConfigurationException e)
            {
            }
            catch (IOException e)
            {
            }
            catch (SAXException e)
            {
            }
        }
        return promptValues;
    }

    /**
     * Obtain XML string corresponding to a PromptValues object. Used to persist query parameter values as strings, which can contain prompts.
     * 
     * @return XML string for PromptValues object, or null if promptValues is null.
     */
    private String getXMLFromPromptValues(final PromptValuesInterface promptValues)
    {
        String xml = null;
        if (null != promptValues)
        {
            try
            {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                DocumentBuilder documentBuilder = factory.newDocumentBuilder();
                Document doc = documentBuilder.newDocument();
                PromptsWritingContext writingContext = PersistenceFactory.newWritingContext((PromptValues) promptValues, new Log4JFactory());
                // The prompt values must be an AbstractPersistence implementation to be written;
                // any failure while building the document is thrown as an IllegalStateException.
                Element element = ((AbstractPersistence) promptValues).write(doc, writingContext);
                xml = XmlUtil.documentToString(element);
            }
            catch (ParserConfigurationException e)
            {
                throw new IllegalStateException(e);
            }
            catch (BackingStoreException e)
            {
                throw new IllegalStateException(e);
            }
        }
        return xml;
    }
}
