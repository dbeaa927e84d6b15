/*
 * Runs query code and turns the outcome into an ExecServiceResponseDto, leaving the actual run to
 * subclasses. executeCode validates the wrapper and uses subclass hooks to get the output table
 * name and fetch query. It then calls the abstract execute and, in a finally block,
 * fillOutResponse, which sets the status code, error message, REST result and a text log. One
 * ExecutionStatus, made by newExecutionStatus around a master ResultDefinition, is shared by every
 * stage and carries heartbeats, the error flag, the log and the list. The monitoringList and
 * listApplicable flags decide what the log's List section shows.
 */
package com.ralnoro.svcs.common.query.execution.executors;

import com.ralnoro.framework.commons.i18n.RB;
import com.ralnoro.iom.SAS.ILanguageServicePackage.LineType;
import com.ralnoro.svcs.common.query.model.CommunicationDtoInterface;
import com.ralnoro.svcs.common.query.model.ExecutionHeartbeatListener;
import com.ralnoro.svcs.common.query.model.ExecutionStatus;
import com.ralnoro.svcs.common.query.model.SASCcLtLineUtils;
import com.ralnoro.svcs.common.query.model.SASCcLtLines;
import com.ralnoro.svcs.common.query.request.ExecutionWrapperDto;
import com.ralnoro.svcs.common.query.request.QueryExecutionWrapperDto;
import com.ralnoro.svcs.common.query.response.ExecServiceResponseDto;
import com.ralnoro.svcs.common.query.response.ResponseCodes;
import com.ralnoro.svcs.common.query.util.ResponseUtil;
import com.ralnoro.svcs.federation.data.core.DataCoreDAO;
import com.ralnoro.svcs.federation.data.model.ResultDefinition;
import com.ralnoro.svcs.federation.rest.core.FederationRestCoreDTO;
import com.ralnoro.svcs.federation.rest.model.Result;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import org.apache.log4j.Logger;

public abstract class AbstractCodeExecutor implements CodeExecutorInterface {

  protected final FederationRestCoreDTO fedRestCoreDTO;
  protected final DataCoreDAO dataCoreDAO;

  protected Logger logger = Logger.getLogger(this.getClass());

  public AbstractCodeExecutor(final FederationRestCoreDTO fedRestCoreDTO, final DataCoreDAO dataCoreDAO) {
    super();

    this.fedRestCoreDTO = fedRestCoreDTO;
    this.dataCoreDAO = dataCoreDAO;

  }

  /**
   * Called once per executeCode with the master ResultDefinition, which starts as not failed; the
   * returned status is checked for errors before execute runs.
   */
  protected abstract ExecutionStatus newExecutionStatus(ExecutionHeartbeatListener heartbeatListener, ResultDefinition result);


  /**
   * Must return at least two flags: element 0 is the execution error and element 1 the retrieval
   * error. It fills requestedResults and resultDefinitions, which fillOutResponse later writes
   * into the log.
   */
  protected abstract boolean[] execute(ExecutionStatus status, QueryExecutionWrapperDto queryWrapper, CommunicationDtoInterface communicationDto, boolean executeQueryText, String queryText, boolean retrieveResults, Map<String, String> requestedResults,
      Map<String, ResultDefinition> resultDefinitions, String outputTableName, String fetchDataQueryText, ExecServiceResponseDto responseDto);


  @Override
  public ExecServiceResponseDto executeCode(final ExecutionWrapperDto executionWrapper) {
    // With a null heartbeat listener, the start pulses are skipped and progress is reported only
    // through the status.
    return executeCode(executionWrapper, null);
  }

  /**
   * Defaults to false, so unless set, the log shows "List: not monitored." whenever the list
   * section applies.
   */
  private boolean monitoringList = false;

  public boolean isMonitoringList() {
    return monitoringList;
  }

  public void setMonitoringList(final boolean monitorList) {
    monitoringList = monitorList;
  }

  @Override
  public ExecServiceResponseDto executeCode(final ExecutionWrapperDto executionWrapper, final ExecutionHeartbeatListener heartbeatListener) {
    // This bundle supplies heartbeat texts and the pre-execution error message; fillOutResponse
    // takes its generic failure text from RB instead.
    final ResourceBundle rb = ResourceBundle.getBundle("com.ralnoro.svcs.common.query.execution.Resources", Locale.getDefault());
    
    if (null != heartbeatListener) {
      heartbeatListener.pulse(this, "Execution", new Object[] { "Start", executionWrapper });
      heartbeatListener.pulse(this, "Execution", new Object[] { "Thread=", Thread.currentThread() });
    }

    final ResultDefinition resultDefinition = this.dataCoreDAO.getDataModelFactory().createResultDefinition();
    resultDefinition.setFailure(false);

    final ExecutionStatus status = this.newExecutionStatus(heartbeatListener, resultDefinition);
    status.heartbeat(this, "Execution", new Object[] { "Status=", status });
    
    //* Create response DTO.
    final ExecServiceResponseDto responseDto =  new ExecServiceResponseDto();
    status.heartbeat(this, "Execution", new Object[] { "ExecServiceResponseDto=", responseDto });
    status.heartbeat(this, "Execution", new Object[] { "ExecutionWrapperDto=", executionWrapper });

    //* Check wrapper DTO.
    if (null == executionWrapper) {
      ResponseUtil.setErrorExecutionWrapperDtoIsNull(responseDto);
      status.setError(responseDto.getErrorMessage(), null); // no logs needed
      return responseDto;
    }      
    if (!(executionWrapper instanceof QueryExecutionWrapperDto)) {
      ResponseUtil.setErrorExecutionWrapperDtoIsWrongType(responseDto, QueryExecutionWrapperDto.class, executionWrapper);
      status.setError(responseDto.getErrorMessage(), null); // no logs needed
      return responseDto;
    }      
    
    //* Wrapper ok - get relevant parts from it.
    final QueryExecutionWrapperDto queryWrapper = (QueryExecutionWrapperDto) executionWrapper;
    final CommunicationDtoInterface communicationDto = executionWrapper.getCommunicationDto();
    if (null == communicationDto) {
      ResponseUtil.setErrorCommunicationDtoConnectionTypeIsNull(responseDto);
      status.setError(responseDto.getErrorMessage(), null); // no logs needed
      return responseDto;
    }      
    status.heartbeat(this, "Execution", new Object[] { "CommunicationDto=", communicationDto });
    

    final boolean retrieveResults = queryWrapper.isRetrieveResults();
    status.heartbeat(this, "Execution", new Object[] { "retrieveResults?", retrieveResults });
    final String outputTableName = this.getOutputTableName(queryWrapper);
    status.heartbeat(this, "Execution", new Object[] { "OutputTableName=", outputTableName });
    final String fetchDataQueryText = this.getOutputTableQuery(queryWrapper, outputTableName);
    status.heartbeat(this, "Execution", new Object[] { "OutputTableQuery=", fetchDataQueryText });
    final String queryText = queryWrapper.getQueryText();
    // Text made only of whitespace counts as absent: "  " trims to length 0, so executeQueryText
    // is false.
    final boolean executeQueryText = null != queryText && 0 != queryText.trim().length();
    status.heartbeat(this, "Execution", new Object[] { "executeQueryText?", executeQueryText });
    // Missing query text or disabled retrieval is only reported as a heartbeat, never treated as
    // an error.
    if (!executeQueryText) {
      status.heartbeat(this, "Execution", new Object[] { rb.getString("Executor.no.text.executed.txt") });
      
    }
    if (!retrieveResults) {
      status.heartbeat(this, "Execution", new Object[] { rb.getString("Executor.no.data.retrieved.txt") });
    }
    
    
    
    
    
    // The status may already be in error from newExecutionStatus or the table-name and query
    // hooks. The result definition's message is used, or a bundle text if it has none, and
    // fillOutResponse is skipped.
    if (status.isError()){
      String errorMessage = resultDefinition.getErrorMessage() == null ? rb.getString("Executor.error.before.execution.txt") : resultDefinition.getErrorMessage();
      ResponseUtil.setError(responseDto, errorMessage, ResponseCodes.QUERY_FAILED);
      return responseDto;
    }
    
    //* All clear - OK to execute logic.
    
    final Map<String, ResultDefinition> resultDefinitions = new LinkedHashMap<>();
    final Map<String, String> requestedResults = new LinkedHashMap<>();
      
    //* Error flags stay set unless execution reports otherwise;
    //* they are written into the response log.
    boolean executionError = true;
    boolean retrievalError = true;
    
    // The finally block fills out the response even if execute throws. The exception still
    // propagates, both flags then stay true in the log, and the "Finished" heartbeat is not sent.
    try {
      //* Execute the query text or not (depending upon queryText existence):
      //*   If query text does exist:
      //*      Execute the query text.
      //*   Else:
      //*      Do not execute query text.
      final boolean errorStage[] = this.execute(status, queryWrapper, communicationDto, executeQueryText, queryText, retrieveResults, requestedResults, resultDefinitions, outputTableName, fetchDataQueryText, responseDto);
      executionError = errorStage[0];
      retrievalError = errorStage[1];
    } finally {
      
      this.fillOutResponse(responseDto, resultDefinition, status, resultDefinitions, queryWrapper, executeQueryText, retrieveResults, requestedResults, outputTableName, fetchDataQueryText, executionError, retrievalError);
    }

    status.heartbeat(this, "Execution", new Object[] { "Finished", responseDto });
    return responseDto;
  }

  protected abstract String getOutputTableName(QueryExecutionWrapperDto queryWrapper);

  protected abstract String getOutputTableQuery(QueryExecutionWrapperDto queryWrapper, String outputTableName);


  /**
   * A status error takes precedence over the master result definition. Otherwise the definition is
   * converted to a REST result that sets the response code. The log text is built in both cases.
   */
  public void fillOutResponse(final ExecServiceResponseDto responseDto, final ResultDefinition masterResultDefinition, final ExecutionStatus status, final Map<String, ResultDefinition> individualResultDefinitions, final QueryExecutionWrapperDto queryWrapper, final boolean executeQueryText,
      final boolean retrieveResults, final Map<String, String> requestedResults, final String outputTableName, final String fetchDataQueryText, final boolean executionError, final boolean retrievalError) {
    if (status.isError()) {
      //* Status reports an error.
      //* Report response error IF...
      //*   NO response status code present
      //*     or:
      //*   response status code representing "OK" is present.
      final String responseStatusCode = responseDto.getResponseStatusCode();
      // A failure code already set, for example by execute, is kept; only a missing or OK code
      // becomes QUERY_FAILED. The message is then the response's own, else the result
      // definition's, else a generic one.
      if (responseStatusCode == null || responseStatusCode.equals(ResponseCodes.OK)) {
        ResponseUtil.setCode(responseDto, ResponseCodes.QUERY_FAILED);
        if (responseDto.getErrorMessage() == null || responseDto.getErrorMessage().trim().isEmpty() ) {
          //*  No message in response.
          //*  Use the result definition's message, or a generic one.
          final String resultDefMessage = masterResultDefinition.getErrorMessage();
          if (resultDefMessage != null && !resultDefMessage.trim().isEmpty()) {
            responseDto.setErrorMessage(resultDefMessage);
          } else {
            responseDto.setErrorMessage(RB.getString("Executor.query.failed.txt"));
          }
        }
      }
    } else {
      //* Get the result as a REST result.
      final Result restResult = this.fedRestCoreDTO.getRestResultFromData(masterResultDefinition);
      
      //* Add result to response.
      responseDto.setResult(restResult);
  
      // A successful status can still carry a failed REST result; it is reported as
      // SERVICE_EXCEPTION with the result's message.
      if (restResult.isFailure()) {
         ResponseUtil.setError(responseDto, restResult.getErrorMessage(), ResponseCodes.SERVICE_EXCEPTION);
      } else {
        ResponseUtil.setOk(responseDto);
      }
    }
  
    
    //* Add log info attached to response.
    final long loginTimeout = queryWrapper.getLoginTimeout();
    final long submitTimeout = queryWrapper.getSubmitTimeout();
    final SASCcLtLines log = status.getLog();
    
    final StringBuffer text = new StringBuffer();
    final String nl = SASCcLtLineUtils.getNewLine();
    
    // The log starts with an Info block of settings and flags. An Error Message line is added only
    // when the response has a non-empty message, and the log lines follow.
    text.append("Info:" + nl);

    text.append("      Execute query text = " + executeQueryText + nl);
    text.append("        Timeouts: login = " + loginTimeout + ", submit = " + submitTimeout).append(nl);
    text.append("        Execution error = " + executionError + nl); // did retrieval and/or execution fail?

    text.append("      Retrieve results = " + retrieveResults + nl);
    text.append("        Output table name = " + outputTableName + nl); 
    text.append("        Jdbc fetch data query = " + fetchDataQueryText + nl);

    //* Query text (of any kind) and the result key associated with each.
    for (Map.Entry<String, String> entry : requestedResults.entrySet()) {
      text.append("        Result Key = " + entry.getKey() 
      + ",  Query = '" + entry.getValue() + "'" + nl);
    }
    text.append("        Retrieval error = " + retrievalError + nl); // did any errors occur ONLY during a retrieval?    

    final String errorMessage = responseDto.getErrorMessage();
    text.append(
        (null == errorMessage || 0 == errorMessage.length()) 
        ? 
        "" 
        : 
        ( nl 
          + "      Error Message = " + errorMessage + nl )
      )
      .append("Log:" + nl)
      .append(SASCcLtLineUtils.format(SASCcLtLineUtils.Formats.SIMPLE, null, true, true, log));
    
    // When the list applies, the log shows one of three things: not monitored, none when the
    // status has no list, or the formatted list.
    if (this.isListApplicable()) {
      final SASCcLtLines list = status.getList();
      if (!this.isMonitoringList()) text.append(nl + "List: not monitored.");
      else if (null == list) text.append(nl + "List: none.");
      else text.append(nl + "List:" + nl
          + SASCcLtLineUtils.format(SASCcLtLineUtils.Formats.SIMPLE, null, false, false, list));
    }
    
    responseDto.setLog(text.toString());

  }
  

  /**
   * The heartbeat carries the message, the throwable's string form from ResponseUtil and the
   * throwable itself, so a listener can use either form.
   */
  protected void heartbeatException(ExecutionStatus status, String tag, String errorMsg, Throwable t) {
    status.heartbeat(this, tag, new Object[] { "ServiceException",errorMsg, ResponseUtil.toString(t), t });
  }

  /** Retrieve the part of the log that ends at the last error line and
   *  starts after the nearest earlier line that is neither an error nor a
   *  source line, once both error and source lines have been seen.
   *      
   *  Prefix the returned part with the contents of the <code>msg</code>
   *  string.
   */
  protected String getErrorFromLog(ExecutionStatus status, String msg) {  
    // The scan goes from the last line backwards. If no error line is found, the range stays 0 to
    // the last line, so the whole log is returned; an empty log gives endIndex -1.
    final SASCcLtLines log = status.getLog();
    final LineType lineTypes[] = log.getLineTypes();
    boolean error = false;
    boolean source = false;
    int endIndex = lineTypes.length - 1;
    int startIndex = 0;
    for (int i = endIndex; 0 <= i; i--) {
      final LineType lt = lineTypes[i];
      final boolean ltError = SASCcLtLineUtils.isError(lt);
      // 2 is the source line type
      final boolean ltSource = null != lt && 2 == lt.value();
      // The error guard makes endIndex mark only the last error line seen going backwards, that is
      // the highest-indexed one.
      if (!error && ltError) endIndex = i;
      error |= ltError;
      source |= ltSource;
      if (error && source && !ltError && !ltSource) {
        startIndex = i + 1;
        break;
      }
    }
    msg = SASCcLtLineUtils.format(SASCcLtLineUtils.Formats.SIMPLE, msg, true, true, log, startIndex, endIndex);
    return msg;
  }

  /**
   * Defaults to true, so fillOutResponse adds a List section unless a subclass or caller turns it
   * off.
   */
  private boolean isListApplicable = true;

  public boolean isListApplicable() {
    return isListApplicable;
  }

  public void setListApplicable(final boolean isListApplicable) {
    this.isListApplicable = isListApplicable;
  }


}
