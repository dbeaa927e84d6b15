/*
 * Stores messages for job and step executions, and reads them back by step execution or by job
 * execution. A message is identified by its execution ID, step execution ID and index, and
 * updateMessage uses that triple to decide between an insert and an update.
 */
package com.ralnoro.svcs.jobmonitor.impl.dao;

import com.ralnoro.jobmonitor.common.spring.annotations.Log;
import com.ralnoro.svcs.jobmonitor.model.Message;
import com.ralnoro.svcs.jobmonitor.model.UpdateResult;

import java.util.List;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * DAO used to create and update Messages.
 *
 */
public class MessagesDAO {
    @Log private Logger log;

   @Autowired private IMessagesMapper _mapper;

   public MessagesDAO() { }
   
   public UpdateResult updateMessage(Message message) {
      
      log.info("udpate:"  + message.toString());
      
      // get message by execution, step execution and index.
      Message existingMessage = _mapper.getUniqueMessage(message.getExecutionID(), 
                                                         message.getStepExecutionID(), 
                                                         message.getIndex());
      
      // No stored message with the same triple means this is a new message; otherwise the stored
      // one is overwritten.
      if (existingMessage == null) {
         // create new message
         _mapper.createMessage(message);
         return UpdateResult.Create;
      }
      else {
         // update existing message
         _mapper.updateMessage(message);
         return UpdateResult.Update;
      }
   }
   
   public List<Message> getMessagesForStepExecution(int stepExecutionID) {
       return _mapper.getMessagesByStepExecutionID(stepExecutionID);
   }

   /**
    * The deep flag goes to the mapper unchanged, and the mapper query decides what it includes.
    */
   public List<Message> getMessagesForJobExecution(int executionID, boolean deep) {
       return _mapper.getMessagesByExecutionID(executionID, deep);
    }
}
