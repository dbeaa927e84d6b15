package com.ralnoro.svcs.jobmonitor.impl.dao;

import com.ralnoro.jobmonitor.common.spring.annotations.Log;
import com.ralnoro.svcs.jobmonitor.model.LogBlock;
import com.ralnoro.svcs.jobmonitor.model.UpdateResult;

import java.util.List;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * DAO used to create, update and read job log blocks.
 *
 */
public class JobLogsDAO {
   
   /**
    * Initial capacity of the buffer for assembled log text (16384 chars); it grows past this when
    * needed.
    */
   public static final int BUFFER_SIZE = 4096 * 4;
   
   @Log private Logger log;

   @Autowired private IJobLogsMapper  _mapper;

   /**
    * Zero or less turns off pruning of old logs.
    */
   private int _maxLogLogsPerJobID = 0;
   
   public void setMaxLogsPerJobID(int count) {
      _maxLogLogsPerJobID = count;
   }
   
   public int getMaxLogsPerJobID() {
      return _maxLogLogsPerJobID;
   }
   
   /**
    * Create or update a log block.
    * @param block Block of log lines to add to existing Job Log.
    * @return whether the block was created or updated.
    */
   public UpdateResult updateLogBlock(LogBlock block) {
      
      LogBlock existingLog = _mapper.getLogBlock(block.getExecutionID(), block.getBlockIndex());
      if (existingLog == null) {
         
    	 // Pruning happens only when a new block is added, never on an update.
    	 deleteOldLogs(block.getJobID(), block.getExecutionID()); // delete logs before adding new ones.
    	 
         // create new log block.
         _mapper.createLogBlock(block);
         log.info("Log block created:" + block.toString());
         return UpdateResult.Create;
      }
      else {
         // update existing log block.
         _mapper.updateLogBlock(block);
         log.info("Log block updated:" + block.toString());
         return UpdateResult.Update;
      }
   }

   /**
    * Get the log block for the specified execution ID and block index.
    * @param executionID executionID of the log.
    * @param blockIndex index of the block.
    */
   public LogBlock getLogBlock(int executionID, int blockIndex) {
      
      return _mapper.getLogBlock(executionID, blockIndex);
   }
   
   public LogBlock getLogLines(int executionID, int startLineNumber, int lineCount) {
      
      log.debug("Log lines requested from " + startLineNumber + " for " + lineCount + " lines");
      // Line range is inclusive; for example, start 10 with count 5 asks for lines 10 to 14.
      List<LogBlock> blocks = _mapper.getLogBlocks(executionID, startLineNumber, startLineNumber+lineCount-1);
      if (blocks.isEmpty()) {
         log.debug("No log lines found.");
         return null;
      }
      
      StringBuilder text = new StringBuilder(BUFFER_SIZE);
      int readLineCount = 0;
      for (LogBlock block : blocks) {

         String blockText = block.getText();
         int blockStartLineNumber = block.getStartLineNumber();
         int blockLineCount = block.getLineCount();
         // Lines taken from this block, reduced below for lines skipped at the front and lines cut
         // at the end.
         int blockLinesRead = blockLineCount;

         // first block may need to skip lines.
         int startIndex = 0;
         if (startLineNumber > blockStartLineNumber) {

            int nLinesToSkip = startLineNumber - blockStartLineNumber;
            // For example, a block starting at line 8 with a request from line 10 skips 2 lines,
            // so the text starts after the second newline.
            startIndex = getLineStartIndex(blockText, nLinesToSkip);

            blockLinesRead -= nLinesToSkip;
         }

         int endIndex;

         // last block may need to cut down to requested num of lines.
         if (startLineNumber+lineCount < blockStartLineNumber+blockLineCount) {

            // Cuts at the start of the first unwanted line. For example, the request ends before
            // line 15 and the block holds lines 12 to 19 (8 lines). That keeps 3 lines (15-12) and
            // drops 5 (20-15).
            endIndex = getLineStartIndex(blockText, (startLineNumber+lineCount) - blockStartLineNumber);
            
            blockLinesRead -= (blockStartLineNumber + blockLineCount) - (startLineNumber + lineCount);
         }
         else {
            
            endIndex = blockText.length();
         }

         text.append(blockText.substring(startIndex, endIndex));
         
         readLineCount += blockLinesRead;
      }

      LogBlock block = new LogBlock();
      // Job ID comes from the first block returned.
      block.setJobID(blocks.get(0).getJobID());
      block.setExecutionID(executionID);
      // -1 marks an assembled result rather than a stored block.
      block.setBlockIndex(-1);
      block.setStartLineNumber(startLineNumber);
      block.setLineCount(readLineCount);
      block.setText(text.toString());
      
      log.debug("Log lines returned:" + block.toString());
      return block;
   }
   
   public LogBlock getLogLinesToEnd(int executionID, int startLineNumber) {
      log.debug("Log lines requested from " + startLineNumber + " to end.");
      List<LogBlock> blocks = _mapper.getLogBlocksToEnd(executionID, startLineNumber);
      if (blocks.isEmpty()) {
         log.debug("No log lines found.");
         return null;
      }
      
      StringBuilder text = new StringBuilder(BUFFER_SIZE);
      int lineCount = 0;
      for (int i=0; i < blocks.size(); i++) {
         
         LogBlock block = blocks.get(i);
         String blockText = block.getText();
         int blockStartLineNumber = block.getStartLineNumber();
         
         int startIndex = 0;
         if (startLineNumber > blockStartLineNumber) {
            // we will skip some lines in the first block.
            
            int nLinesToSkip = startLineNumber - blockStartLineNumber;            
            startIndex = getLineStartIndex(blockText, nLinesToSkip);

            lineCount += block.getLineCount() - nLinesToSkip;
         }
         else {
        	 
            lineCount += block.getLineCount();   
         }
         
         text
            .append(blockText.substring(startIndex));
      }

      LogBlock block = new LogBlock();
      block.setJobID(blocks.get(0).getJobID());
      block.setExecutionID(executionID);
      block.setBlockIndex(-1);
      block.setStartLineNumber(startLineNumber);
      block.setLineCount(lineCount);
      block.setText(text.toString());
      
      log.debug("Log lines returned:" + block.toString());
      return block;
   }
   
   /**
    * Returns the index just after the lineCount-th newline, or 0 when lineCount is 0. Throws when
    * the text has fewer newlines, for example when asking for 3 in text with 2.
    */
   private int getLineStartIndex(String text, int lineCount) {
      
      int index = 0;      
      for (int i=0; i<lineCount; i++) {
         
         index = text.indexOf('\n', index) + 1;
         if (index <= 0) {
            throw new IllegalArgumentException("Can not find line start index: lineCount=" + lineCount);
         }
      }
      
      return index;
   }
   
   private void deleteOldLogs(int jobID, int executionID) {
	   
	   if (_maxLogLogsPerJobID <= 0) {
		   return;
	   }
	   
	   // get all execution ID's for jobID so they can be deleted.
	   List<Integer> executionIDs = _mapper.getExecutionIDsForJobID(jobID);
	   
	   if (executionIDs.size() == 0) {
		   return; // no logs
	   }
	   
	   // When the first listed execution is the current one, nothing is deleted.
	   Integer firstExecutionID = executionIDs.get(0);
	   if (firstExecutionID != executionID) {
		   
		   // delete the oldest logs.
		   // keep "maxLogsForJobID" logs including the current one.. delete the rest.
		   int start = _maxLogLogsPerJobID-1;
		   
		   for (int i=start; i<executionIDs.size(); i++) {
			   
			   _mapper.deleteLogBlocksByExecutionID(executionIDs.get(i));
		   }
	   }
   }
}
