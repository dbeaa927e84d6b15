/*
 * MyBatis mapper that creates and updates messages, finds one by execution, step execution and
 * index, and lists them by step execution or by job execution.
 */
package com.ralnoro.svcs.jobmonitor.impl.dao;

import com.ralnoro.svcs.jobmonitor.model.Message;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface IMessagesMapper {
	void createMessage(Message message);
	void updateMessage(Message message);
	Message getUniqueMessage(@Param("executionID")Integer executionID, @Param("stepExecutionID") Integer stepExecutionID, @Param("index") Integer index);
	List<Message> getMessagesByStepExecutionID(int stepExecutionID);
	List<Message> getMessagesByExecutionID(@Param("executionID")int executionID, @Param("deep") boolean deep);
}
