package com.ralnoro.svcs.dm.businessdata.server.util;

import com.ralnoro.svcs.dm.businessdata.client.model.QueryResult;

/**
 * The DAORuntimeException.java
 * This exception may be used around any DAO method to propagate error information when necessary.
 * Typically, any DAO methods are expected to return a QueryResult whereby the executing code can
 * determine whether the execution was successfully executed. However in some cases, a DAO method
 * may be deeply nested within the execution flow. As such, one might use this runtime exception to
 * capture and obtain error information from a failed operation.
 */
public class DAORuntimeException extends RuntimeException {

  /**
   * Callers must pass a non-empty array to the array constructors, since getQueryResult and
   * toString both read element 0.
   */
  private QueryResult[] _queryResults;

  private static final long serialVersionUID = -6650227330317401777L;

  // Available constructors.
  public DAORuntimeException(QueryResult qr)
  {
    this._queryResults = new QueryResult[] { qr };
  }

  public DAORuntimeException(QueryResult qr, Throwable cause)
  {
    super(cause);

    this._queryResults = new QueryResult[] { qr };
  }

  public DAORuntimeException(QueryResult[] qrs)
  {
    // Cloned so later writes to the caller's array do not change the results this exception
    // carries.
    this._queryResults = qrs.clone();
  }

  public DAORuntimeException(QueryResult[] qrs, Throwable cause)
  {
    super(cause);

    this._queryResults = qrs.clone();
  }

  // Public method for retrieving the query result of this exception.
  public QueryResult getQueryResult() { return this._queryResults[0]; }
  /**
   * Returns a copy, so callers cannot replace the elements held here.
   */
  public QueryResult[] getQueryResults() { return this._queryResults.clone(); }

  @Override
  public String toString()
  {
    return String.format("message=%s|_queryResult=%s", getMessage(), this._queryResults[0]);
  }

  // Protected constructors that build a query result carrying the UNKNOWN_FAILURE code.
  protected DAORuntimeException()
  {
    super();
    // The message and code both come from UNKNOWN_FAILURE, so the result never has a null message.
    initializeQueryResult(DAOConstants.ResultsInfo.UNKNOWN_FAILURE.message, DAOConstants.ResultsInfo.UNKNOWN_FAILURE.code);
  }

  protected DAORuntimeException(String message)
  {
    super(message);
    initializeQueryResult(message, DAOConstants.ResultsInfo.UNKNOWN_FAILURE.code);
  }

  protected DAORuntimeException(Throwable cause)
  {
    super(cause);
    // cause must be non-null. Its message, which may itself be null, becomes the result message.
    initializeQueryResult(cause.getMessage(), DAOConstants.ResultsInfo.UNKNOWN_FAILURE.code);
  }

  protected DAORuntimeException(String message, Throwable cause)
  {
    super(message, cause);
    initializeQueryResult(message, DAOConstants.ResultsInfo.UNKNOWN_FAILURE.code);
  }

  ///////////////////////////////////////////////////////////////////////
  /////////////////////////// Helper methods ////////////////////////////
  ///////////////////////////////////////////////////////////////////////
  
  // Private method for initializing a query result.
  private void initializeQueryResult(String msg, int code, Object data)
  {
    QueryResult queryResult = new QueryResult();
    queryResult.code = code;
    queryResult.message = msg;
    queryResult.data = data;
    this._queryResults = new QueryResult[] { queryResult };
  }
  
  private void initializeQueryResult(String msg, int code)
  {
    initializeQueryResult(msg, code, null);
  }
}
