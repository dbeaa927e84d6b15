/*
 * Stand-in for a workspace server's language service. It runs nothing of the maker's language:
 * submitted code goes into the log as source lines, and each submission completes with return
 * code 0 for the listeners of its events. The one exception is the site's licence (proc setinit):
 * this site holds none, so the log reports that no product is licensed, as an error line, and the
 * submission completes with the return code of an error (8). Of the macro language it keeps the
 * session's macro variables (those the server gives each session, and those %let sets) and answers
 * %put with its text, references (&name) resolved, as a log line. The listing keeps what the code
 * prints: the quoted text of each put statement of a DATA step that writes to the print file (file print).
 */
package com.ralnoro.iom.SAS;

import com.ralnoro.iom.SAS.ILanguageServicePackage.CarriageControl;
import com.ralnoro.iom.SAS.ILanguageServicePackage.CarriageControlSeqHolder;
import com.ralnoro.iom.SAS.ILanguageServicePackage.LineType;
import com.ralnoro.iom.SAS.ILanguageServicePackage.LineTypeSeqHolder;
import com.ralnoro.iom.SASEvents.ILanguageEvents_1_1Operations;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LanguageServiceImpl extends org.omg.CORBA.portable.ObjectImpl implements ILanguageService_1_2
{
    private static final Pattern SETINIT = Pattern.compile("(?i)\\bproc\\s+setinit\\b");
    private static final String NO_LICENCE = "ERROR: No product is licensed at this site.";
    private static final Pattern MACRO_STATEMENT = Pattern.compile("(?is)%(let|put)\\b\\s*([^;]*);");
    private static final Pattern REFERENCE = Pattern.compile("&(\\w+)\\.?");
    private static final Pattern DATA_STEP = Pattern.compile("(?is)\\bdata\\b.*?\\brun\\s*;");
    private static final Pattern FILE_PRINT = Pattern.compile("(?i)\\bfile\\s+print\\b");
    private static final Pattern PUT_TEXT = Pattern.compile("(?i)\\bput\\s+(?:'([^']*)'|\"([^\"]*)\")");

    private final List<String> log = new ArrayList<String>();
    private final List<LineType> logTypes = new ArrayList<LineType>();
    private final List<String> list = new ArrayList<String>();
    private final Map<Integer, ILanguageEvents_1_1Operations> listeners = new LinkedHashMap<Integer, ILanguageEvents_1_1Operations>();
    private int nextHandle = 1;
    private final Map<String, String> macroVariables = new java.util.HashMap<String, String>();

    public LanguageServiceImpl()
    {
    }

    /** A session whose macro variables start as those given (by name). */
    LanguageServiceImpl(Map<String, String> macroVariables)
    {
        for (Map.Entry<String, String> variable : macroVariables.entrySet())
        {
            this.macroVariables.put(variable.getKey().toUpperCase(), variable.getValue());
        }
    }

    @Override
    public String[] _ids()
    {
        return new String[] { "IDL:SAS/ILanguageService:1.0" };
    }

    @Override
    public void Submit(String code)
    {
        List<ILanguageEvents_1_1Operations> toNotify;
        int rc = 0;
        synchronized (this)
        {
            for (String line : code.split("\r\n|\r|\n", -1))
            {
                log.add(line);
                logTypes.add(LineType.LineTypeSource);
            }
            if (SETINIT.matcher(code).find())
            {
                log.add(NO_LICENCE);
                logTypes.add(LineType.LineTypeError);
                rc = 8;
            }
            Matcher statement = MACRO_STATEMENT.matcher(code);
            while (statement.find())
            {
                String text = resolve(statement.group(2).trim());
                int equals = text.indexOf('=');
                if (statement.group(1).equalsIgnoreCase("put"))
                {
                    log.add(text);
                    logTypes.add(LineType.LineTypeNormal);
                }
                else if (equals > 0)
                {
                    macroVariables.put(text.substring(0, equals).trim().toUpperCase(), text.substring(equals + 1).trim());
                }
            }
            Matcher step = DATA_STEP.matcher(code);
            while (step.find())
            {
                if (FILE_PRINT.matcher(step.group()).find())
                {
                    for (Matcher put = PUT_TEXT.matcher(step.group()); put.find();)
                    {
                        list.add(put.group(1) != null ? put.group(1) : put.group(2));
                    }
                }
            }
            toNotify = new ArrayList<ILanguageEvents_1_1Operations>(listeners.values());
        }
        for (ILanguageEvents_1_1Operations listener : toNotify)
        {
            listener.SubmitComplete(rc);
        }
    }

    /** The text with its references to held macro variables replaced by their values; others warned of. */
    private String resolve(String text)
    {
        Matcher reference = REFERENCE.matcher(text);
        StringBuffer resolved = new StringBuffer();
        while (reference.find())
        {
            String value = macroVariables.get(reference.group(1).toUpperCase());
            if (value == null)
            {
                log.add("WARNING: Apparent symbolic reference " + reference.group(1).toUpperCase() + " not resolved.");
                logTypes.add(LineType.LineTypeWarning);
                value = reference.group();
            }
            reference.appendReplacement(resolved, Matcher.quoteReplacement(value));
        }
        return reference.appendTail(resolved).toString();
    }

    @Override
    public synchronized void FlushLogLines(int numLinesRequested, CarriageControlSeqHolder carriageControls, LineTypeSeqHolder lineTypes,
            StringSeqHolder lines)
    {
        int n = Math.min(numLinesRequested, log.size());
        lines.value = log.subList(0, n).toArray(new String[0]);
        log.subList(0, n).clear();
        lineTypes.value = logTypes.subList(0, n).toArray(new LineType[0]);
        logTypes.subList(0, n).clear();
        carriageControls.value = new CarriageControl[n];
        java.util.Arrays.fill(carriageControls.value, CarriageControl.CarriageControlNormal);
    }

    @Override
    public synchronized void FlushListLines(int numLinesRequested, CarriageControlSeqHolder carriageControls, LineTypeSeqHolder lineTypes,
            StringSeqHolder lines)
    {
        int n = Math.min(numLinesRequested, list.size());
        lines.value = list.subList(0, n).toArray(new String[0]);
        list.subList(0, n).clear();
        lineTypes.value = new LineType[n];
        java.util.Arrays.fill(lineTypes.value, LineType.LineTypeNormal);
        carriageControls.value = new CarriageControl[n];
        java.util.Arrays.fill(carriageControls.value, CarriageControl.CarriageControlNormal);
    }

    @Override
    public synchronized void Reset()
    {
        log.clear();
        logTypes.clear();
        list.clear();
    }

    @Override
    public void Cancel()
    {
    }

    public synchronized int addListener(ILanguageEvents_1_1Operations listener)
    {
        int handle = nextHandle++;
        listeners.put(handle, listener);
        return handle;
    }

    public synchronized void removeListener(int handle)
    {
        listeners.remove(handle);
    }
}
