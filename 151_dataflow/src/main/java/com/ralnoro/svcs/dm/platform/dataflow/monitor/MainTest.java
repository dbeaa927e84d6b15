package com.ralnoro.svcs.dm.platform.dataflow.monitor;

import java.util.ArrayList;

/*
 * This is a test class.  It will read in a managed directory of files, list the jobs, tasks, and rules
 * from the found files.  It will then write out all jobs, tasks, and rules back to the same directories.
 */
public class MainTest {
    public static void main(String[] args)
    {
        System.out.println("Hello");
        
        // Each of the three directories is added before anything is listed, so every listing sees
        // all of them.
        Monitor obj = new Monitor();
        
        obj.init();
        
        obj.addDirectory("u:/java_projects/mon_files/jobs");
        obj.addDirectory("u:/java_projects/mon_files/tasks");
        obj.addDirectory("u:/java_projects/mon_files/rules");
        
        ArrayList<MonJob> jobs = obj.listJobs();
        
        System.out.println("Jobs");
        for (MonJob job : jobs)
        { 
            System.out.println(job.mId);
            // The output name is built from the id, e.g. id 7 becomes job_7_out.xml in the jobs
            // directory; tasks and rules below follow the same pattern.
            job.save("U:/java_projects/mon_files/jobs/job_" + job.mId + "_out.xml");
        }
        
        ArrayList<MonTask> tasks = obj.listTasks();
        
        System.out.println("Tasks");
        for (MonTask task : tasks)
        { 
            System.out.println(task.mId);
            task.save("U:/java_projects/mon_files/tasks/task_" + task.mId + "_out.xml");
        }
        
        ArrayList<MonRule> rules = obj.listRules();
        
        System.out.println("Rules");     
        for (MonRule rule : rules)
        { 
            System.out.println(rule.mId);
            rule.save("U:/java_projects/mon_files/rules/rule_" + rule.mId + "_out.xml");
        } 
    }
}
