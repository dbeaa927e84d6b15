/*
 * Stand-in for the platform's scheduling model: a file event that triggers a flow: the file whose
 * appearance starts it.
 */
package com.ralnoro.scheduler.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

import java.util.Locale;

@XmlAccessorType(XmlAccessType.FIELD)
public class FileEventInfo extends TriggerEventInfo
{
    private static final long serialVersionUID = 1L;

    private String fileNameDataBinding;

    public String getFileNameDataBinding()
    {
        return fileNameDataBinding;
    }

    public void setFileNameDataBinding(String fileName)
    {
        this.fileNameDataBinding = fileName;
    }

    public String toString(Locale locale)
    {
        return "File " + fileNameDataBinding + " exists";
    }
}
