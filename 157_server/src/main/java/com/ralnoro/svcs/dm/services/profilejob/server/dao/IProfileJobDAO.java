package com.ralnoro.svcs.dm.services.profilejob.server.dao;

import com.ralnoro.svcs.dm.profile.model.job.Dmprofilejob;
import com.ralnoro.svcs.dm.services.profilejob.spi.exception.ProfileJobException;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileJobParams;

/**
 * Profiling Job data access interface
 */
public interface IProfileJobDAO
{

   /**
    * Retrieve one profile job.
    *
    * @param jobId
    * @return
    */
   public Dmprofilejob get(String jobId)
      throws ProfileJobException;

   /**
    * Creates a new profile job.
    *
    * @param params
    * @return the job id
    */
   public int create(IProfileJobParams params)
      throws ProfileJobException;

   /**
    * Delete a profile job.
    *
    * @param jobId
    */
   public void delete(String jobId)
      throws ProfileJobException;

   /**
    * Update an existing profile job.
    *
    * @param params
    */
   public void update(IProfileJobParams params)
      throws ProfileJobException;

}
