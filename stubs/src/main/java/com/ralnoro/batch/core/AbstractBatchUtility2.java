/*
 * Stand-in for the platform's AbstractBatchUtility2: the base of command-line batch tools. It
 * parses the command line against the tool's options (with a help option that prints them and
 * stops), logs the start, failures and completion of the run, and keeps its return code (0: done,
 * 4: done with warnings, 8: failed).
 */
package com.ralnoro.batch.core;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.GnuParser;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.MissingOptionException;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class AbstractBatchUtility2
{
    protected static final String OPTION_HELP = "help";

    protected final Logger logger = LogManager.getLogger(getClass());

    protected CommandLine commandLine;

    protected int returnCode;

    private long started;

    /** The tool's options; subclasses add theirs to these. */
    protected Options getCommandLineOptions(boolean forHelpText)
    {
        Options options = new Options();
        options.addOption(new Option(OPTION_HELP, false, "Prints the options of the tool."));
        return options;
    }

    /** Parses the arguments; false (after printing the options) when help was asked for. */
    protected boolean parse(String[] args) throws ParseException, MissingOptionException
    {
        commandLine = new GnuParser().parse(getCommandLineOptions(false), args);
        if (commandLine.hasOption(OPTION_HELP))
        {
            new HelpFormatter().printHelp(getClass().getSimpleName(), getCommandLineOptions(true));
            return false;
        }
        return true;
    }

    protected void initializeBatchLogging()
    {
        started = System.currentTimeMillis();
    }

    protected void terminateBatchLogging()
    {
        LogManager.shutdown();
    }

    protected void logStart()
    {
        logger.info(getClass().getSimpleName() + " started.");
    }

    protected void logException(Exception e)
    {
        logger.error(e.getMessage(), e);
        returnCode = 8;
    }

    protected void logCompletion()
    {
        logger.info(getClass().getSimpleName() + " ended with return code " + returnCode + " after "
                + (System.currentTimeMillis() - started) + " ms.");
    }

    protected boolean isLogDecorations()
    {
        return true;
    }

    public int getReturnCode()
    {
        return returnCode;
    }
}
