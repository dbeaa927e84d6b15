/*
 * Serves /joblogs by reading a job execution's log either as one stored block chosen by index or
 * as a range of lines, and passes log block updates straight to IJobMonitorService, returning the
 * service's UpdateResult.
 */
package com.ralnoro.svcs.jobmonitor.rest;

import com.ralnoro.jobmonitor.common.spring.annotations.Log;
import com.ralnoro.jobmonitor.common.webservice.BadRequestException;
import com.ralnoro.jobmonitor.common.webservice.NotFoundException;
import com.ralnoro.jobmonitor.common.webservice.RequestedRangeNotSatisfiableException;
import com.ralnoro.svcs.jobmonitor.IJobMonitorService;
import com.ralnoro.svcs.jobmonitor.model.LogBlock;
import com.ralnoro.svcs.jobmonitor.model.UpdateResult;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/joblogs")
public class JobLogsRestController
{
    @Log
    private Logger log;
    
    @Autowired
    private IJobMonitorService _jobMonitorSvc;
    
    /**
     * The defaults mean: blockIndex -1 selects no block, start 1 is the first line, and limit 0
     * reads to the end of the log.
     */
    @RequestMapping
    @ResponseBody
    public LogBlock getLogLines(@RequestParam(value="executionID", required=true) int executionID,
        @RequestParam(value="blockIndex", defaultValue="-1") int blockIndex, @RequestParam(value="start", defaultValue="1") int start, 
        @RequestParam(value="limit", defaultValue="0") int limit) 
        throws BadRequestException, RequestedRangeNotSatisfiableException, NotFoundException
    {
        LogBlock block;
        
        log.info("REST:getLogLines called: executionID=" + executionID + ", blockIndex=" + blockIndex + ", start=" + start + 
            ", limit=" + limit);
        // Error check
        if (blockIndex >= 0 && (start > 1 || limit > 0)) {
           // start is compared with 1, not 0, because 1 is its default, so a blockIndex sent with
           // a defaulted start and limit is allowed; a start of 0 also passes the range check
           // below.
           throw new BadRequestException("A blockIndex AND a start or limit value cannot be specified at the same time.");
        }
        if (start < 0 || limit < 0) {
            throw new RequestedRangeNotSatisfiableException();
        }
        
        // Retrieve the requested block from the service
        block = (blockIndex != -1) 
            ? _jobMonitorSvc.getLogBlock(executionID, blockIndex) 
            :  ((limit != 0) ? _jobMonitorSvc.getLogLines(executionID, start, limit) 
                : _jobMonitorSvc.getLogLinesToEnd(executionID, start));
                
        // Any blockIndex other than -1 reads that block. Otherwise a non-zero limit reads that
        // many lines from start, e.g. start=5 with limit=20, and a limit of 0 reads from start to
        // the last line. Whichever call ran, a null result becomes NotFoundException.
        if (block == null) {
            throw new NotFoundException("The specified log block for the specified job execution does not exist");
        }
        return block;
    }
    
    
    @RequestMapping(method=RequestMethod.PUT)
    @ResponseBody
    public UpdateResult updateLogBlock(@RequestBody LogBlock block)
    {
        log.info("REST: updateLogBlock called:" + block.toString());
        return _jobMonitorSvc.updateLogBlock(block);
    }
}
