/*
 * MyBatis mapper for the log blocks of job executions: one block is fetched by execution ID and
 * block index, and lists are queried by start line number, with or without an end line number.
 */
package com.ralnoro.svcs.jobmonitor.impl.dao;

import com.ralnoro.svcs.jobmonitor.model.LogBlock;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface IJobLogsMapper {
	void createLogBlock(LogBlock logBlock);
	void updateLogBlock(LogBlock logBlock);
	LogBlock getLogBlock(@Param("executionID") int executionID, @Param("blockIndex") int blockIndex);
	List<LogBlock> getLogBlocks(@Param("executionID") int executionID, @Param("startLineNumber") int startLineNumber, @Param("endLineNumber") int endLineNumber);
	List<LogBlock> getLogBlocksToEnd(@Param("executionID") int executionID, @Param("startLineNumber") int startLineNumber);
	List<Integer> getExecutionIDsForJobID(@Param("jobID") int jobID);
	int deleteLogBlocksByExecutionID(@Param("executionID") int executionID);
}
