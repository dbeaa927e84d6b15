/*
 * Stand-in for the platform's Messages: the error and information messages that a page shows,
 * each list with its title.
 */
package com.ralnoro.framework.webapp.util;

import java.util.ArrayList;
import java.util.List;

public class Messages
{
    private String errorTitle;
    private String infoTitle;
    private final List<String> errors = new ArrayList<String>();
    private final List<String> infos = new ArrayList<String>();

    public void setErrorTitle(String title)
    {
        errorTitle = title;
    }

    public String getErrorTitle()
    {
        return errorTitle;
    }

    public void addError(String message)
    {
        errors.add(message);
    }

    public List<String> getErrors()
    {
        return errors;
    }

    public void setInfoTitle(String title)
    {
        infoTitle = title;
    }

    public String getInfoTitle()
    {
        return infoTitle;
    }

    public void addInfo(String message)
    {
        infos.add(message);
    }

    public List<String> getInfos()
    {
        return infos;
    }

    public int getErrorCount()
    {
        return errors.size();
    }

    public int getInfoCount()
    {
        return infos.size();
    }

    /** The page keeps no warnings of its own. */
    public int getWarningCount()
    {
        return 0;
    }
}
