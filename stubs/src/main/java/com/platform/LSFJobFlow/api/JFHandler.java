/*
 * Stand-in for the process manager's job flow API (LSF job flow): an exception handler: on its
 * event, after a delay, its action (1: rerun, the number of times given; 2: run the alarm job;
 * 3: stop the flow).
 */
package com.platform.LSFJobFlow.api;

public class JFHandler
{
    private int action;

    private int delay;

    private int numberRerun;

    private JFEvent event;

    private JFJob alarmJob;

    public int getAction()
    {
        return action;
    }

    public void setAction(int action) throws JFException
    {
        if (action < 1 || action > 3)
        {
            throw new JFException("Unknown handler action " + action);
        }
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

    public void setAlarmJob(JFJob alarmJob) throws JFException
    {
        if (alarmJob == null || alarmJob.getName() == null)
        {
            throw new JFException("An alarm job needs a name.");
        }
        this.alarmJob = alarmJob;
    }
}
