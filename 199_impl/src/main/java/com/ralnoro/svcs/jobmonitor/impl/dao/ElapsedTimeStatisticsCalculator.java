/*
 * Derives elapsed-time statistics for a job or step execution from the earlier run times its
 * adapter supplies: the mean of those times, whether the current time is an outlier, and an up or
 * down trend. Both public update methods wrap the execution in an adapter and hand it to one
 * routine, which computes only what is still null and writes the results back through the
 * adapter's setters. The single SummaryStatistics and SimpleRegression instances are cleared and
 * refilled on every call, so calculateOutlier depends on calculateSummaryStatistics having just
 * run.
 */
package com.ralnoro.svcs.jobmonitor.impl.dao;

import com.ralnoro.svcs.jobmonitor.model.JobExecution;
import com.ralnoro.svcs.jobmonitor.model.StepExecution;
import com.ralnoro.svcs.jobmonitor.model.Trend;

import java.util.List;

import org.apache.commons.math3.stat.descriptive.SummaryStatistics;
import org.apache.commons.math3.stat.regression.SimpleRegression;
import org.springframework.beans.factory.annotation.Autowired;

public class ElapsedTimeStatisticsCalculator {
	public void setExecutionsLimitForMean(int value) {
		_executionsLimitForMean = value;
	}
	
	public int getExecutionsLimitForMean() {
		return _executionsLimitForMean;
	}
	
	public void updateJobExecutionElapsedTimeStatistics(JobExecution job) {
		updateElapsedTimeStatistics(new JobExecutionElapsedTimesStatisticsAdapter(job, _jobExecutionsDAO));
	}
	
	public void updateStepExecutionElapsedTimeStatistics(StepExecution step) {
		updateElapsedTimeStatistics(new StepExecutionElapsedTimesStatisticsAdapter(step, _stepExecutionsDAO));
	}	
	
	/**
	 * A value already set is never recomputed, and outlier and trend also need a current elapsed
	 * time; an execution with a stored mean and no elapsed time returns at once, without querying
	 * previous times.
	 */
	private void updateElapsedTimeStatistics(IElapsedTimeStatisticsAdapter adapter) {
		boolean hasElapsedTime = (adapter.getElapsedTime() != null);
		boolean calculateMean = (adapter.getPreviousElapsedTimesMean() == null);
		boolean calculateOutlier = (hasElapsedTime && (adapter.isOutlier() == null));
		boolean calculateTrend = (hasElapsedTime && (adapter.getTrend() == null));
		if ((!calculateMean) && (!calculateOutlier) && (!calculateTrend))
			return;

		List<Long> previousTimes = adapter.getPreviousElapsedTimes();
		// With fewer than two previous times there are too few points for a deviation or a
		// regression, so outlier becomes false and trend NotCalculated, overwriting any stored
		// value; a mean is still taken from a single previous time, so one earlier run of 120
		// gives a mean of 120.
		if (previousTimes.size() < 2) {
			// Calculate default values
			calculateOutlier = calculateTrend = false;
			adapter.setOutlier(false);
			adapter.setTrend(Trend.NotCalculated);
			
			if ((!calculateMean) || (previousTimes.isEmpty()))
				return;
		}
		
		if ((calculateMean) || (calculateOutlier)) {
			calculateSummaryStatistics(previousTimes);
			if (calculateMean)
				adapter.setPreviousElapsedTimesMean(Math.round(_statistics.getMean()));
			if (calculateOutlier)
				calculateOutlier(adapter);
		}
		
		if (calculateTrend) {
			calculateTrend(adapter, previousTimes);
		}
	}
	
	private void calculateSummaryStatistics(List<Long> previousTimes) {
		_statistics.clear();
		
		// Only the first executionsLimitForMean entries count: with 25 previous times and a limit
		// of 10, entries 0 to 9 form the sample.
		int n = Math.min(previousTimes.size(), _executionsLimitForMean);
		for (int i = 0; i < n; i++)
			_statistics.addValue(previousTimes.get(i));
	}
	
	private void calculateOutlier(IElapsedTimeStatisticsAdapter adapter) {
		// Determine if the last run is an outlier using a normal distribution to .95 significance
		// note there is no standard deviation method on SimpleRegression, so we won't use that
		double nDeviations = (adapter.getElapsedTime() - _statistics.getMean()) / _statistics.getStandardDeviation();
		// Example: previous times 100 and 200 give a mean of 150 and a sample standard deviation
		// of about 70.7, so a current time of 400 lies about 3.5 deviations away and is flagged.
		adapter.setOutlier(Math.abs(nDeviations) > 2.0);
	}
	
	public void calculateTrend(IElapsedTimeStatisticsAdapter adapter, List<Long> previousTimes) {
		// Determine if the job exhibits a trend
		_regression.clear();
		int n = Math.min(previousTimes.size(), _executionsLimitForMean);
		for (int i = 0; i < n; i++) {
			// Go backwards so that the most recent job is at the far right of the graph
			_regression.addData(n - i, previousTimes.get(i));
		}
		// The current time sits at n + 1, right of the newest previous point; with three previous
		// times the points lie at x = 3, 2 and 1, and the current at 4.
		_regression.addData(n + 1, adapter.getElapsedTime());

		Trend trend;
		// getSignificance is the p-value of the slope; above 0.05 the slope is not told apart from
		// zero, so the trend is None.
		if (_regression.getSignificance() > NINETY_FIVE_PERCENT_CONFIDENCE)
			trend = Trend.None;
		else {
			if (_regression.getSlope() > 0.0)
				trend = Trend.Up;
			else if (_regression.getSlope() < 0.0)
				trend = Trend.Down;
			else
				trend = Trend.None;
		}
		
		adapter.setTrend(trend) ;
	}
	
	private int _executionsLimitForMean;
	
	private static final double NINETY_FIVE_PERCENT_CONFIDENCE = 0.05;
	
	@Autowired
	private JobExecutionsDAO _jobExecutionsDAO;

	@Autowired
	private StepExecutionsDAO _stepExecutionsDAO;

	@Autowired
	private SimpleRegression _regression;
	
	@Autowired
	private SummaryStatistics _statistics;
}
