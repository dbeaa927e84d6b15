/*
 * Stand-in for the platform's scheduling model: an exception handler of a process manager flow: on its event, after a delay, its action (rerun, alarm job).
 */
package com.ralnoro.scheduler.model.lsf;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class JFHandler implements java.io.Serializable
{
    private static final long serialVersionUID = 1L;

    private int action;

    private int delay;

    private int numberRerun;

    private JFEvent event;

    private JFJob alarmJob;

    public int getAction()
    {
        return action;
    }

    public void setAction(int action)
    {
        this.action = action;
    }

    public int getDelay()
    {
        return delay;
    }

    public void setDelay(int delay)
    {
        this.delay = delay;
    }

    public int getNumberRerun()
    {
        return numberRerun;
    }

    public void setNumberRerun(int numberRerun)
    {
        this.numberRerun = numberRerun;
    }

    public JFEvent getEvent()
    {
        return event;
    }

    public void setEvent(JFEvent event)
    {
        this.event = event;
    }

    public JFJob getAlarmJob()
    {
        return alarmJob;
    }

    public void setAlarmJob(JFJob alarmJob)
    {
        this.alarmJob = alarmJob;
    }
}
