// Stand-in for the maker's workflow engine behind its client: an in-memory engine that runs the
// definitions of every classpath*:workflow/*.properties. A definition file names the definition
// (name, label, description, version, tags), its data objects (dataObjects=name:TEXT|NUMBER,...) and
// its steps in order (steps=a,b); each step has a label, its potential owners (users), its business
// administrators and its transitions (transitions=path:nextStep,...; the next step "end" finishes
// the workflow). A workflow is a root task whose subtasks are its steps: starting it starts the first
// step, performing a transition finishes the step and starts the next.
package com.ralnoro.workflow.framework.client;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;

import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;

public class WorkflowEngine implements WorkflowDefinitionService, WorkflowTaskService, WorkflowTaskQueryService
{
	private final Map<String, Properties> definitions = new LinkedHashMap<String, Properties>();
	/** every task by id, and the definition of each workflow (root task) */
	private final Map<String, Task> tasks = new LinkedHashMap<String, Task>();
	private final Map<String, Properties> definitionOfRoot = new LinkedHashMap<String, Properties>();

	public WorkflowEngine() throws IOException
	{
		for (Resource resource : new PathMatchingResourcePatternResolver().getResources("classpath*:workflow/*.properties"))
		{
			Properties definition = new Properties();
			try (InputStream in = resource.getInputStream())
			{
				definition.load(in);
			}
			definitions.put(definition.getProperty("name"), definition);
		}
	}

	@Override
	public synchronized Set<ProcessDefinitionInfo> getWorkflowDefinitions(QueryOptions options)
	{
		Set<ProcessDefinitionInfo> infos = new LinkedHashSet<ProcessDefinitionInfo>();
		for (Properties definition : definitions.values())
		{
			if (isSelected(definition, options) && (options.getMaxItems() <= 0 || infos.size() < options.getMaxItems()))
			{
				ProcessDefinitionInfo info = new ProcessDefinitionInfo(definition.getProperty("name"), definition.getProperty("label"),
						definition.getProperty("description"), definition.getProperty("version"));
				for (String name : definition.stringPropertyNames())
				{
					info.setAttribute(name, definition.getProperty(name));
				}
				infos.add(info);
			}
		}
		return infos;
	}

	@Override
	public synchronized String createWorkflow(String definitionName, String title) throws WorkflowServiceException
	{
		Properties definition = definitions.get(definitionName);
		if (definition == null)
		{
			throw new WorkflowServiceException("No workflow definition " + definitionName);
		}
		Task root = newTask(null, definition.getProperty("label"), definition);
		root.setTitle(title);
		root.setOwner(currentUser());
		for (String dataObject : list(definition, "dataObjects"))
		{
			String[] nameAndType = dataObject.split(":");
			root.getDataObjects().put(nameAndType[0], new DataObject(nameAndType[0], DataObject.ObjectType.valueOf(nameAndType[1])));
		}
		definitionOfRoot.put(root.getId(), definition);
		return root.getId();
	}

	@Override
	public synchronized Task getDetails(String taskId)
	{
		return tasks.get(taskId);
	}

	@Override
	public synchronized void start(String workflowId, TaskDataMap data) throws WorkflowServiceException
	{
		Task root = task(workflowId);
		if (root.getState() != null)
		{
			throw new WorkflowServiceException("The workflow " + workflowId + " has been started");
		}
		setData(root.getDataObjects(), data);
		root.setState(TaskInfo.TaskState.STARTED);
		root.setStartDate(new Date());
		startStep(root, list(definitionOfRoot.get(workflowId), "steps").get(0));
	}

	@Override
	public synchronized void stop(String workflowId) throws WorkflowServiceException
	{
		Task root = task(workflowId);
		for (TaskInfo step : root.getSubtasks().values())
		{
			if (step.getState() == TaskInfo.TaskState.STARTED)
			{
				end(tasks.get(step.getId()), TaskInfo.TaskState.TERMINATED);
			}
		}
		end(root, TaskInfo.TaskState.TERMINATED);
	}

	@Override
	public synchronized void claim(String taskId) throws WorkflowServiceException
	{
		Task task = startedStep(taskId);
		String user = currentUser();
		if (task.getOwner() != null && !task.getOwner().equals(user))
		{
			throw new WorkflowServiceException("The task " + taskId + " is claimed by " + task.getOwner());
		}
		if (!isParticipantAssigned(taskId, new Participant(user, Participant.ParticipantType.USER, Participant.WorkflowRole.POTENTIAL_OWNER))
				&& !isParticipantAssigned(taskId, new Participant(user, Participant.ParticipantType.USER, Participant.WorkflowRole.BUSINESS_ADMINISTRATOR)))
		{
			throw new WorkflowServiceException(user + " may not work on the task " + taskId);
		}
		task.setOwner(user);
		task.getParticipants().add(new Participant(user, Participant.ParticipantType.USER, Participant.WorkflowRole.ACTUAL_OWNER));
	}

	@Override
	public synchronized void release(String taskId) throws WorkflowServiceException
	{
		Task task = startedStep(taskId);
		task.getParticipants().remove(new Participant(task.getOwner(), Participant.ParticipantType.USER, Participant.WorkflowRole.ACTUAL_OWNER));
		task.setOwner(null);
	}

	@Override
	public synchronized void perform(String taskId, TaskDataMap data, String transitionPath) throws WorkflowServiceException
	{
		Task task = startedStep(taskId);
		if (!currentUser().equals(task.getOwner()))
		{
			throw new WorkflowServiceException("The task " + taskId + " is not claimed by " + currentUser());
		}
		Transition transition = null;
		for (Transition t : task.getTransitions().values())
		{
			if (t.getPath().equals(transitionPath))
			{
				transition = t;
			}
		}
		if (transition == null)
		{
			throw new WorkflowServiceException("The task " + taskId + " has no transition " + transitionPath);
		}
		Task root = tasks.get(task.getRootId());
		if (data != null)
		{
			setData(root.getDataObjects(), data);
		}
		end(task, TaskInfo.TaskState.FINISHED);
		if ("end".equals(transition.getId()))
		{
			end(root, TaskInfo.TaskState.FINISHED);
		}
		else
		{
			startStep(root, transition.getId());
		}
	}

	@Override
	public synchronized boolean isParticipantAssigned(String taskId, Participant participant)
	{
		Task task = tasks.get(taskId);
		return task != null && task.getParticipants().contains(participant);
	}

	@Override
	public synchronized List<TaskInfo> queryInfo(QueryOptions options, boolean rootsOnly, QueryArguments<TaskInfo.TaskState> states,
			QueryArguments<String> owners, QueryArguments<String> participants, QueryArguments<String> definitionNames)
	{
		List<TaskInfo> infos = new ArrayList<TaskInfo>();
		for (Task task : select(options, rootsOnly, states, owners, definitionNames))
		{
			if (participants == null || task.getParticipants().stream().anyMatch(p -> participants.matches(p.getName())))
			{
				infos.add(task);
			}
		}
		return infos;
	}

	/** The steps that the current user owns or may work on. */
	@Override
	public synchronized List<Task> queryWorkListDetails(QueryOptions options, QueryFilter filter, QueryArguments<TaskInfo.TaskState> states,
			QueryArguments<String> owners, QueryArguments<String> definitionNames)
	{
		String user = currentUser();
		List<Task> workList = new ArrayList<Task>();
		for (Task task : select(options, false, states, owners, definitionNames))
		{
			if (task.getRootId() != null && task.getParticipants().stream().anyMatch(p -> p.getName().equals(user)))
			{
				workList.add(task);
			}
		}
		return workList;
	}

	private List<Task> select(QueryOptions options, boolean rootsOnly, QueryArguments<TaskInfo.TaskState> states,
			QueryArguments<String> owners, QueryArguments<String> definitionNames)
	{
		List<Task> selected = new ArrayList<Task>();
		int skipped = 0;
		for (Task task : tasks.values())
		{
			Properties definition = definitionOfRoot.get(task.getRootId() == null ? task.getId() : task.getRootId());
			if ((rootsOnly && task.getRootId() != null) || !isSelected(definition, options)
					|| (states != null && !states.matches(task.getState()))
					|| (owners != null && !owners.matches(task.getOwner()))
					|| (definitionNames != null && !definitionNames.matches(definition.getProperty("name"))))
			{
				continue;
			}
			if (skipped++ < options.getFirstItem())
			{
				continue;
			}
			if (options.getMaxItems() > 0 && selected.size() == options.getMaxItems())
			{
				break;
			}
			selected.add(task);
		}
		return selected;
	}

	private static boolean isSelected(Properties definition, QueryOptions options)
	{
		if (!options.isOnlyTaggedFlows())
		{
			return true;
		}
		for (String tag : list(definition, "tags"))
		{
			if (options.getTags().contains(tag))
			{
				return true;
			}
		}
		return false;
	}

	private void startStep(Task root, String step)
	{
		Properties definition = definitionOfRoot.get(root.getId());
		Task task = newTask(root.getId(), definition.getProperty(step + ".label", step), definition);
		task.setState(TaskInfo.TaskState.STARTED);
		task.setStartDate(new Date());
		for (String user : list(definition, step + ".potentialOwners"))
		{
			task.getParticipants().add(new Participant(user, Participant.ParticipantType.USER, Participant.WorkflowRole.POTENTIAL_OWNER));
		}
		for (String user : list(definition, step + ".businessAdministrators"))
		{
			task.getParticipants().add(new Participant(user, Participant.ParticipantType.USER, Participant.WorkflowRole.BUSINESS_ADMINISTRATOR));
		}
		for (String transition : list(definition, step + ".transitions"))
		{
			String[] pathAndNext = transition.split(":");
			task.getTransitions().put(pathAndNext[0], new Transition(pathAndNext[1], pathAndNext[0], pathAndNext[0], pathAndNext[0]));
		}
		root.getSubtasks().put(task.getId(), task);
	}

	private Task newTask(String rootId, String label, Properties definition)
	{
		Task task = new Task();
		task.setId(UUID.randomUUID().toString());
		task.setRootId(rootId);
		task.setLabel(label);
		task.setDescription(definition.getProperty("description"));
		task.setVersion(definition.getProperty("version"));
		tasks.put(task.getId(), task);
		return task;
	}

	private static void setData(Map<String, DataObject> dataObjects, TaskDataMap data) throws WorkflowServiceException
	{
		for (Map.Entry<String, Object> entry : data.entrySet())
		{
			DataObject dataObject = dataObjects.get(entry.getKey());
			if (dataObject != null)
			{
				try
				{
					dataObject.setValue(entry.getValue());
				}
				catch (DataFormatException e)
				{
					throw new WorkflowServiceException(e.getMessage(), e);
				}
			}
		}
	}

	private static void end(Task task, TaskInfo.TaskState state)
	{
		task.setState(state);
		task.setEndDate(new Date());
	}

	private Task task(String taskId) throws WorkflowServiceException
	{
		Task task = tasks.get(taskId);
		if (task == null)
		{
			throw new WorkflowServiceException("No workflow task " + taskId);
		}
		return task;
	}

	private Task startedStep(String taskId) throws WorkflowServiceException
	{
		Task task = task(taskId);
		if (task.getRootId() == null || task.getState() != TaskInfo.TaskState.STARTED)
		{
			throw new WorkflowServiceException("The task " + taskId + " is not a started step");
		}
		return task;
	}

	private static List<String> list(Properties definition, String name)
	{
		List<String> values = new ArrayList<String>();
		for (String value : definition.getProperty(name, "").split(","))
		{
			if (!value.trim().isEmpty())
			{
				values.add(value.trim());
			}
		}
		return values;
	}

	private static String currentUser()
	{
		Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
		return authentication == null ? "" : authentication.getName();
	}
}
