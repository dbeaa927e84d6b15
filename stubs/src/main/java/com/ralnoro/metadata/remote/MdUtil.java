/*
 * Stand-in for the platform's MdUtil: the output and log streams of a metadata factory.
 */
package com.ralnoro.metadata.remote;

import java.io.PrintStream;

public class MdUtil
{
    private PrintStream outputStream = System.out;

    private PrintStream logStream = System.out;

    public void setOutputStream(PrintStream outputStream)
    {
        this.outputStream = outputStream;
    }

    public void setLogStream(PrintStream logStream)
    {
        this.logStream = logStream;
    }

    void log(String message)
    {
        logStream.println(message);
    }
}
