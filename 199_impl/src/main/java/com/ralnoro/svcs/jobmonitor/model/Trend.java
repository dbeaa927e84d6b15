package com.ralnoro.svcs.jobmonitor.model;

/**
 * The trend of a run's elapsed time against the earlier successful runs.
 */
public enum Trend
{
    NotCalculated, None, Up, Down
}
