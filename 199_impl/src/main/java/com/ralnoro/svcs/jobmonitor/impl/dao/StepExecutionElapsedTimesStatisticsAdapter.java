/*
 * Exposes a StepExecution's elapsed-time statistics through IElapsedTimeStatisticsAdapter, so
 * shared statistics code can work on steps. The getters and setters read and write the wrapped
 * step directly, so any value the statistics code sets lands on that step. The history of earlier
 * times is loaded from the DAO on each call.
 */
package com.ralnoro.svcs.jobmonitor.impl.dao;

import com.ralnoro.svcs.jobmonitor.model.StepExecution;
import com.ralnoro.svcs.jobmonitor.model.Trend;

import java.util.ArrayList;
import java.util.List;

class StepExecutionElapsedTimesStatisticsAdapter implements IElapsedTimeStatisticsAdapter {

   private StepExecution        _step;
   private StepExecutionsDAO    _dao;
   
   public StepExecutionElapsedTimesStatisticsAdapter(StepExecution step, StepExecutionsDAO dao) {
      
      _step = step;
      _dao  = dao;
   }
   
   @Override
   public Long getElapsedTime() {
      return _step.getElapsedTime();
   }
   
   @Override
   public Long getPreviousElapsedTimesMean() {
      return _step.getPreviousElapsedTimesMean();
   }
   
   @Override
   public void setPreviousElapsedTimesMean(Long mean) {
      _step.setPreviousElapsedTimesMean(mean);
   }

   @Override
   public Boolean isOutlier() {
      return _step.isOutlier();
   }
   
   @Override
   public void setOutlier(Boolean outlier) {
      _step.setOutlier(outlier);
   }

   @Override
   public Trend getTrend() {
      return _step.getTrend();
   }

   @Override
   public void setTrend(Trend trend) {
      _step.setTrend(trend);
   }
   
   @Override
   public List<Long> getPreviousElapsedTimes() {
      // Loads the step's successfully completed executions from the DAO on every call; the result
      // is not cached.
      List<StepExecution> executions = _dao.getSuccessfullyCompletedStepExecutionsForStep(_step);
      
      List<Long> times = new ArrayList<Long>(executions.size());
      for (StepExecution execution : executions) {
         // Skips the step's own execution so its current time is not counted among the previous
         // times.
         if (!execution.getStepExecutionID().equals(_step.getStepExecutionID())) {
            times.add(execution.getElapsedTime());
         }
      }
      
      return times;
   }
}
