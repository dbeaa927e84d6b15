/*
 * Stand-in for the platform's stored process service, on the metadata-server stand-in: a stored
 * process is a ClassifierMap whose PublicType is StoredProcess; its program is the StoredText of
 * the TextStore in its SourceCode association. Like the workspace-server stand-in it runs nothing
 * of the maker's language: an execution logs each parameter as an assignment and the program's
 * lines, and ends; it writes no output stream, as no program ran. A stored process without a
 * program fails.
 */
package com.ralnoro.services.storedprocess;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.prompts.InvalidPromptValueException;
import com.ralnoro.prompts.PromptValuesInterface;
import com.ralnoro.services.ServiceException;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StoredProcess2 implements StoredProcess2Interface
{
    private final MdRecord record;
    private final int serverType;
    private final Map<String, Object> parameters = new LinkedHashMap<String, Object>();
    private boolean destroyed;

    public StoredProcess2(MdRecord record)
    {
        this(record, 1);
    }

    /** @param serverType 1 for a stored process server, 2 for a workspace server */
    public StoredProcess2(MdRecord record, int serverType)
    {
        this.record = record;
        this.serverType = serverType;
    }

    @Override
    public boolean isPackageCapable()
    {
        return "true".equalsIgnoreCase(record.attribute("IsPackageCapable"));
    }

    /** The stand-in holds no prompt definitions. */
    @Override
    public PromptValuesInterface getPromptValues()
    {
        return null;
    }

    /** The output parameters are the names of the stored process's OutputParameters. */
    @Override
    public List<OutputParameterInterface> getOutputParameters()
    {
        List<OutputParameterInterface> outputs = new ArrayList<OutputParameterInterface>();
        for (final MdRecord output : record.association("OutputParameters"))
        {
            outputs.add(new OutputParameterInterface()
            {
                public String getName()
                {
                    return output.getName();
                }
            });
        }
        return outputs;
    }

    @Override
    public int getServerType()
    {
        return serverType;
    }

    @Override
    public void setParameterValues(Map<String, Object> values) throws InvalidPromptValueException
    {
        checkAlive();
        for (Map.Entry<String, Object> e : values.entrySet())
        {
            if (e.getKey() == null || e.getKey().isEmpty())
            {
                throw new InvalidPromptValueException("A parameter needs a name.");
            }
        }
        parameters.putAll(values);
    }

    /** The stand-in holds no prompt definitions: the values set are the ones it takes. */
    @Override
    public void validatePromptValues()
    {
        checkAlive();
    }

    @Override
    public Execution2Interface execute(boolean synchronous, Map<String, Object> inputStreams, boolean persistOutput,
            Map<String, Object> options) throws ServiceException
    {
        checkAlive();
        List<String> log = new ArrayList<String>();
        for (Map.Entry<String, Object> e : parameters.entrySet())
        {
            log.add("%let " + e.getKey() + "=" + e.getValue() + ";");
        }
        List<MdRecord> sources = record.association("SourceCode");
        String program = sources.isEmpty() ? null : sources.get(0).attribute("StoredText");
        if (program == null)
        {
            return new Execution(ExecutionStatus.failed(log, "The stored process " + record.getName() + " has no program."));
        }
        log.addAll(Arrays.asList(program.split("\r?\n")));
        return new Execution(ExecutionStatus.completed(log));
    }

    @Override
    public void destroy()
    {
        destroyed = true;
    }

    private void checkAlive()
    {
        if (destroyed)
        {
            throw new IllegalStateException("The stored process was destroyed.");
        }
    }

    private static final class ExecutionStatus
    {
        final int status;
        final List<String> log;
        final ExecutionException[] exceptions;

        private ExecutionStatus(int status, List<String> log, ExecutionException[] exceptions)
        {
            this.status = status;
            this.log = log;
            this.exceptions = exceptions;
        }

        static ExecutionStatus completed(List<String> log)
        {
            return new ExecutionStatus(Execution2Interface.STATUS_COMPLETED, log, new ExecutionException[0]);
        }

        static ExecutionStatus failed(List<String> log, String message)
        {
            return new ExecutionStatus(Execution2Interface.STATUS_FAILED, log, new ExecutionException[] { new ExecutionException(message) });
        }
    }

    private static final class Execution implements Execution2Interface
    {
        private final ExecutionStatus result;
        private boolean destroyed;
        private int logRead;

        Execution(ExecutionStatus result)
        {
            this.result = result;
        }

        @Override
        public int getStatus()
        {
            return result.status;
        }

        @Override
        public ExecutionException[] getExceptions()
        {
            return result.exceptions;
        }

        @Override
        public String readSASLog(int first, int count)
        {
            int from = Math.max(first - 1, 0);
            int to = count < 0 ? result.log.size() : Math.min(result.log.size(), from + count);
            return from >= to ? "" : String.join("\n", result.log.subList(from, to));
        }

        /** The next block of log lines, each a normal line (type 0, carriage control 0). */
        @Override
        public synchronized SASLog getSASLog(int maxLines)
        {
            int to = Math.min(result.log.size(), logRead + Math.max(maxLines, 0));
            String[] lines = result.log.subList(logRead, to).toArray(new String[0]);
            logRead = to;
            return new SASLog(lines, new int[lines.length], new int[lines.length]);
        }

        /** The execution writes no listing. */
        @Override
        public SASLog getSASListing(int maxLines)
        {
            return new SASLog(new String[0], new int[0], new int[0]);
        }

        @Override
        public InputStream getInputStream(String name)
        {
            if (destroyed)
            {
                throw new IllegalStateException("The execution was destroyed.");
            }
            return null;
        }

        @Override
        public void destroy()
        {
            if (destroyed)
            {
                throw new IllegalStateException("The execution was destroyed already.");
            }
            destroyed = true;
        }
    }
}
