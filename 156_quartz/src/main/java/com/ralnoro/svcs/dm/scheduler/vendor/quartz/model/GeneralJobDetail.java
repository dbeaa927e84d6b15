/*
 * Adapts a Quartz JobDetailImpl to the IJobDetail interface. Name and group calls pass straight
 * through to the wrapped detail. Job properties are copied between a java.util.Properties and the
 * detail's JobDataMap in each direction, so the Properties returned by getJobProperties is a
 * separate object from the map.
 */
package com.ralnoro.svcs.dm.scheduler.vendor.quartz.model;

import com.ralnoro.svcs.dm.scheduler.client.model.IJobDetail;

import java.util.Enumeration;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.quartz.JobDataMap;
import org.quartz.JobDetail;
import org.quartz.impl.JobDetailImpl;

public class GeneralJobDetail implements IJobDetail 
{
	private JobDetailImpl quartzJobDetail;
	
    public GeneralJobDetail(JobDetail detail)
    {        
        // The argument must be a JobDetailImpl; any other JobDetail implementation throws
        // ClassCastException here.
        quartzJobDetail = (JobDetailImpl)detail;
    }

    //JOB ID'S
    public String getGroup()
    {
      return quartzJobDetail.getGroup();
    }
    public void setGroup(String group)
    {
    	quartzJobDetail.setGroup(group);
    }
    public String getName()
    {
      return quartzJobDetail.getName();
    }
    public void setName(String name)
    {
    	quartzJobDetail.setName(name);
    }
    

    private Properties mapToProperties(JobDataMap map)
    {
        Properties p = new Properties();
        // Properties is a Hashtable, so a JobDataMap entry with a null value throws
        // NullPointerException during this copy.
        Set<Map.Entry<String,Object>> set = map.entrySet();
        for (Map.Entry<String,Object> entry : set)
        {
            p.put(entry.getKey(), entry.getValue());
        }
        return p;    
    }
    
    private void propertiesToMap(Properties props)
    {
        JobDataMap jobDataMap = quartzJobDetail.getJobDataMap();
        // Clearing first makes the map an exact replacement of the given properties rather than a
        // merge; every key must be a String or the cast below throws ClassCastException.
        jobDataMap.clear();
        
        for (Enumeration<Object> e = props.keys(); e.hasMoreElements();) 
        {
            String s = (String)e.nextElement();
            jobDataMap.put(s, props.get(s));
        }
       
    }

    //JOB PROPERTIES    
    public Properties getJobProperties()
    {
      return mapToProperties(quartzJobDetail.getJobDataMap());
    }
    public void setJobProperties(Properties jobMap)
    {
        propertiesToMap(jobMap);
    }
    public void setJobType(int iJobType)
    {
    }

    public boolean isQuartzJobDetail()
    {
        return ((quartzJobDetail == null) ? false : true);
    }

    public JobDetail getQuartzJobDetail()
    {
        return quartzJobDetail;
    }
}
