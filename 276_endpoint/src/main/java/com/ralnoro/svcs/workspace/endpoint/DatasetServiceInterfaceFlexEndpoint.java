/*
 * Adapts DatasetServiceInterface for callers that name the target stateful instance with an
 * explicit id argument on every call. Each public method first binds that id in
 * StatefulServiceIdHolder. It then looks the id up in the session and, when a string is stored
 * there, parses it as a URI and gives it to StickyRandomPolicy as the selection target. Only then
 * does it call the matching no-id method of the wrapped service, passing the remaining arguments
 * unchanged, and it clears the id binding in a finally block whether the delegate returns or
 * throws. The wrapped service is injected once through setService and shared by all methods; apart
 * from that field the class keeps no state of its own.
 */
package com.ralnoro.svcs.workspace.endpoint;

import com.ralnoro.svcs.cluster.balance.StickyRandomPolicy;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.SessionUtils;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceIdHolder;
import com.ralnoro.svcs.resultsetviewing.client.IllegalArgumentExceptionHolder;
import com.ralnoro.svcs.resultsetviewing.client.ResultSetViewingServiceExceptionHolder;
import com.ralnoro.svcs.resultsetviewing.types.DataSourceType;
import com.ralnoro.svcs.resultsetviewing.types.DatabaseMetadataType;
import com.ralnoro.svcs.resultsetviewing.types.DoubleAnnotationType;
import com.ralnoro.svcs.resultsetviewing.types.ResultSetMetadataType;
import com.ralnoro.svcs.resultsetviewing.types.ResultSetViewType;
import com.ralnoro.svcs.resultsetviewing.types.RowDataType;
import com.ralnoro.svcs.resultsetviewing.types.SortByColumnType;
import com.ralnoro.svcs.resultsetviewing.types.WarningListType;
import com.ralnoro.svcs.workspace.client.DatasetServiceInterface;
import com.ralnoro.svcs.workspace.client.DatasetServiceInterfaceFlex;
import com.ralnoro.svcs.workspace.client.types.DatasetServiceInfo;

import java.math.BigInteger;
import java.net.URI;
import java.net.URISyntaxException;

/**
 * Flex-facing wrapper around {@link DatasetServiceInterface}. Each call binds the given
 * stateful service id and, if the session holds a URI for that id, pins the call to it.
 */
public class DatasetServiceInterfaceFlexEndpoint
    implements DatasetServiceInterfaceFlex
{
  /**
   * Delegate that receives every call. It stays null until setService runs, so the setter must be
   * called before any endpoint method. Otherwise the delegate line throws NullPointerException
   * after the id has been bound and any target set, and the finally block still clears the id.
   */
  private DatasetServiceInterface service;

  /**
   * Injection point for the delegate; calling it again replaces the service used by every later
   * call on this instance.
   */
  public void setService(DatasetServiceInterface service)
  {
    this.service= service;
  }

  /**
   * Routing sequence that every method below repeats: bind the id, optionally pin the target from
   * the session, delegate, then clear the id. Here the delegate is destroy(), and its String
   * result is returned unchanged. ResultSetViewingServiceExceptionHolder from the delegate passes
   * straight through, because no code here catches it.
   */
  public String destroy(String resultSetViewerInterfaceId)
      throws ResultSetViewingServiceExceptionHolder
  {
    // Bound before the try, so if setId itself throws, the finally never runs and there is nothing
    // to clear. Once setId returns, every exit path below clears the id.
    StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);

    // Assigned only inside the try. Any exception there leaves the method before the return, so
    // Java's definite-assignment rule is met without an initial value.
    String retArg;
    try {
    // The session value under the same id must be a String. Any other stored type fails this cast
    // with ClassCastException, which still runs the finally block.
    String uriStr= (String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
    // A missing entry means no pinning: the call goes on with whatever StickyRandomPolicy picks
    // without an explicit target.
    if (uriStr != null)
    {
      try
      {
        // The string is read from the session and parsed again on every call, not cached, so a
        // changed session value takes effect on the next call. A stored value such as "a b" fails
        // here because a space is not a legal URI character.
        URI uri= new URI(uriStr);
        // Set only after parsing succeeds, so a malformed string never reaches the policy.
        StickyRandomPolicy.setSelectionTarget(uri);
      }
      catch (URISyntaxException e)
      {
        // Wraps the checked URISyntaxException in an unchecked one, so the method's throws clause
        // stays as declared. With the value "a b" the message reads "Syntax error in URI: a b",
        // and the delegate is never called.
        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
      }
    }
    // The id argument is not passed to the delegate. It is only bound in StatefulServiceIdHolder
    // for the duration of this call.
    retArg = this.service.destroy();
    } finally {
        // Runs on a normal return and on any exception from the lookup, the cast, the parse or the
        // delegate, so a later call does not find this id still bound.
        StatefulServiceIdHolder.clear();
    }

    return retArg;
  }

  /**
   * Same sequence as destroy, delegating to getInfo() and returning its DatasetServiceInfo as is.
   * A malformed stored URI surfaces as RuntimeException, not as the declared holder exception.
   */
  public DatasetServiceInfo getInfo(String resultSetViewerInterfaceId)
      throws ResultSetViewingServiceExceptionHolder
  {
    StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);

    DatasetServiceInfo retArg;
    try {
    String uriStr= (String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
    if (uriStr != null)
    {
      try
      {
        URI uri= new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      }
      catch (URISyntaxException e)
      {
        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
      }
    }
    // Reached only after routing succeeded; an exception from getInfo skips the return but still
    // clears the id.
    retArg = this.service.getInfo();
    } finally {
        StatefulServiceIdHolder.clear();
    }

    return retArg;
  }

  /**
   * Forwards viewAnchor and rowData untouched to the delegate's updateRow and returns its boolean.
   * Both declared holder exceptions can only come from the delegate, since routing failures here
   * are unchecked.
   */
  public boolean updateRow(String resultSetViewerInterfaceId, BigInteger viewAnchor, RowDataType rowData)
      throws ResultSetViewingServiceExceptionHolder, IllegalArgumentExceptionHolder
  {
    StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);

    boolean retArg;
    try {
    String uriStr= (String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
    if (uriStr != null)
    {
      try
      {
        URI uri= new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      }
      catch (URISyntaxException e)
      {
        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
      }
    }
    retArg = this.service.updateRow(viewAnchor, rowData);
    } finally {
        StatefulServiceIdHolder.clear();
    }

    return retArg;
  }

  /**
   * Void form of the sequence: no result local is needed, rowData goes to appendRow unchanged, and
   * the bare return at the end behaves like falling off the end of the method.
   */
  public void appendRow(String resultSetViewerInterfaceId, RowDataType rowData)
      throws ResultSetViewingServiceExceptionHolder
  {
    StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);

    try {
    String uriStr= (String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
    if (uriStr != null)
    {
      try
      {
        URI uri= new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      }
      catch (URISyntaxException e)
      {
        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
      }
    }
    this.service.appendRow(rowData);
    } finally {
        StatefulServiceIdHolder.clear();
    }

    return ;
  }

  /**
   * Deletes through the delegate at viewAnchor and returns its boolean. This method does not check
   * the anchor for null or range; whatever the caller sends reaches deleteRow.
   */
  public boolean deleteRow(String resultSetViewerInterfaceId, BigInteger viewAnchor)
      throws ResultSetViewingServiceExceptionHolder, IllegalArgumentExceptionHolder
  {
    StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);

    boolean retArg;
    try {
    String uriStr= (String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
    if (uriStr != null)
    {
      try
      {
        URI uri= new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      }
      catch (URISyntaxException e)
      {
        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
      }
    }
    retArg = this.service.deleteRow(viewAnchor);
    } finally {
        StatefulServiceIdHolder.clear();
    }

    return retArg;
  }

  /**
   * Clears one named annotation on columnNumber through the delegate. columnNumber and
   * annotationName are forwarded without any range or null check here.
   */
  public void clearAnnotation(String resultSetViewerInterfaceId, BigInteger columnNumber, String annotationName)
      throws ResultSetViewingServiceExceptionHolder
  {
    StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);

    try {
    String uriStr= (String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
    if (uriStr != null)
    {
      try
      {
        URI uri= new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      }
      catch (URISyntaxException e)
      {
        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
      }
    }
    this.service.clearAnnotation(columnNumber, annotationName);
    } finally {
        StatefulServiceIdHolder.clear();
    }

    return ;
  }

  /**
   * Column-wide variant of clearAnnotation. Only columnNumber is forwarded, after the same
   * session-based pinning.
   */
  public void clearAnnotations(String resultSetViewerInterfaceId, BigInteger columnNumber)
      throws ResultSetViewingServiceExceptionHolder
  {
    StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);

    try {
    String uriStr= (String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
    if (uriStr != null)
    {
      try
      {
        URI uri= new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      }
      catch (URISyntaxException e)
      {
        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
      }
    }
    this.service.clearAnnotations(columnNumber);
    } finally {
        StatefulServiceIdHolder.clear();
    }

    return ;
  }

  /**
   * Sends a whole ResultSetViewType as the annotations for columnNumber. This method passes the
   * caller's object reference straight to the delegate.
   */
  public void setAnnotations(String resultSetViewerInterfaceId, BigInteger columnNumber, ResultSetViewType resultSetView)
      throws ResultSetViewingServiceExceptionHolder
  {
    StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);

    try {
    String uriStr= (String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
    if (uriStr != null)
    {
      try
      {
        URI uri= new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      }
      catch (URISyntaxException e)
      {
        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
      }
    }
    this.service.setAnnotations(columnNumber, resultSetView);
    } finally {
        StatefulServiceIdHolder.clear();
    }

    return ;
  }

  /**
   * Stores a DoubleAnnotationType under annotationName for the column. All three arguments go
   * straight to the delegate's setDoubleAnnotation in the same order.
   */
  public void setDoubleAnnotation(String resultSetViewerInterfaceId, BigInteger columnNumber, String annotationName, DoubleAnnotationType doubleAnnotation)
      throws ResultSetViewingServiceExceptionHolder
  {
    StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);

    try {
    String uriStr= (String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
    if (uriStr != null)
    {
      try
      {
        URI uri= new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      }
      catch (URISyntaxException e)
      {
        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
      }
    }
    this.service.setDoubleAnnotation(columnNumber, annotationName, doubleAnnotation);
    } finally {
        StatefulServiceIdHolder.clear();
    }

    return ;
  }

  /**
   * String-valued sibling of setDoubleAnnotation, with the same routing and cleanup and the same
   * argument order.
   */
  public void setStringAnnotation(String resultSetViewerInterfaceId, BigInteger columnNumber, String annotationName, String stringAnnotation)
      throws ResultSetViewingServiceExceptionHolder
  {
    StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);

    try {
    String uriStr= (String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
    if (uriStr != null)
    {
      try
      {
        URI uri= new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      }
      catch (URISyntaxException e)
      {
        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
      }
    }
    this.service.setStringAnnotation(columnNumber, annotationName, stringAnnotation);
    } finally {
        StatefulServiceIdHolder.clear();
    }

    return ;
  }

  /**
   * Declares no checked exception, so a caller can only see unchecked failures from the cast, the
   * URI parse or the delegate. The DataSourceType result is returned unchanged.
   */
  public DataSourceType getDataSource(String resultSetViewerInterfaceId)
  {
    StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);

    DataSourceType retArg;
    try {
    String uriStr= (String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
    if (uriStr != null)
    {
      try
      {
        URI uri= new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      }
      catch (URISyntaxException e)
      {
        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
      }
    }
    retArg = this.service.getDataSource();
    } finally {
        StatefulServiceIdHolder.clear();
    }

    return retArg;
  }

  /**
   * Returns the delegate's DatabaseMetadataType after the bind, pin and delegate sequence. The
   * declared holder exception can only come from getDatabaseMetadata.
   */
  public DatabaseMetadataType getDatabaseMetadata(String resultSetViewerInterfaceId)
      throws ResultSetViewingServiceExceptionHolder
  {
    StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);

    DatabaseMetadataType retArg;
    try {
    String uriStr= (String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
    if (uriStr != null)
    {
      try
      {
        URI uri= new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      }
      catch (URISyntaxException e)
      {
        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
      }
    }
    retArg = this.service.getDatabaseMetadata();
    } finally {
        StatefulServiceIdHolder.clear();
    }

    return retArg;
  }

  /**
   * Returns the delegate's getQuery() string. Like getDataSource, it declares no checked
   * exception.
   */
  public String getQuery(String resultSetViewerInterfaceId)
  {
    StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);

    String retArg;
    try {
    String uriStr= (String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
    if (uriStr != null)
    {
      try
      {
        URI uri= new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      }
      catch (URISyntaxException e)
      {
        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
      }
    }
    retArg = this.service.getQuery();
    } finally {
        StatefulServiceIdHolder.clear();
    }

    return retArg;
  }

  /**
   * Returns the delegate's ResultSetMetadataType. A stored URI that fails to parse stops the call
   * before the delegate runs.
   */
  public ResultSetMetadataType getResultSetMetadata(String resultSetViewerInterfaceId)
      throws ResultSetViewingServiceExceptionHolder
  {
    StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);

    ResultSetMetadataType retArg;
    try {
    String uriStr= (String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
    if (uriStr != null)
    {
      try
      {
        URI uri= new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      }
      catch (URISyntaxException e)
      {
        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
      }
    }
    retArg = this.service.getResultSetMetadata();
    } finally {
        StatefulServiceIdHolder.clear();
    }

    return retArg;
  }

  /**
   * Returns the delegate's string annotation for the given column and name. Whatever the delegate
   * returns, null included, is passed back unchanged.
   */
  public String getStringAnnotation(String resultSetViewerInterfaceId, BigInteger columnNumber, String annotationName)
      throws ResultSetViewingServiceExceptionHolder
  {
    StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);

    String retArg;
    try {
    String uriStr= (String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
    if (uriStr != null)
    {
      try
      {
        URI uri= new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      }
      catch (URISyntaxException e)
      {
        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
      }
    }
    retArg = this.service.getStringAnnotation(columnNumber, annotationName);
    } finally {
        StatefulServiceIdHolder.clear();
    }

    return retArg;
  }

  /**
   * Read counterpart of setDoubleAnnotation. The DoubleAnnotationType is returned exactly as the
   * delegate delivers it.
   */
  public DoubleAnnotationType getDoubleAnnotation(String resultSetViewerInterfaceId, BigInteger columnNumber, String annotationName)
      throws ResultSetViewingServiceExceptionHolder
  {
    StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);

    DoubleAnnotationType retArg;
    try {
    String uriStr= (String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
    if (uriStr != null)
    {
      try
      {
        URI uri= new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      }
      catch (URISyntaxException e)
      {
        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
      }
    }
    retArg = this.service.getDoubleAnnotation(columnNumber, annotationName);
    } finally {
        StatefulServiceIdHolder.clear();
    }

    return retArg;
  }

  /**
   * Returns the annotations of columnNumber as a ResultSetViewType, the same type that
   * setAnnotations accepts.
   */
  public ResultSetViewType getAnnotations(String resultSetViewerInterfaceId, BigInteger columnNumber)
      throws ResultSetViewingServiceExceptionHolder
  {
    StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);

    ResultSetViewType retArg;
    try {
    String uriStr= (String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
    if (uriStr != null)
    {
      try
      {
        URI uri= new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      }
      catch (URISyntaxException e)
      {
        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
      }
    }
    retArg = this.service.getAnnotations(columnNumber);
    } finally {
        StatefulServiceIdHolder.clear();
    }

    return retArg;
  }

  /**
   * The BigInteger from the delegate's getAnnotationType is returned without any interpretation
   * here.
   */
  public BigInteger getAnnotationType(String resultSetViewerInterfaceId, BigInteger columnNumber, String annotationName)
      throws ResultSetViewingServiceExceptionHolder
  {
    StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);

    BigInteger retArg;
    try {
    String uriStr= (String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
    if (uriStr != null)
    {
      try
      {
        URI uri= new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      }
      catch (URISyntaxException e)
      {
        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
      }
    }
    retArg = this.service.getAnnotationType(columnNumber, annotationName);
    } finally {
        StatefulServiceIdHolder.clear();
    }

    return retArg;
  }

  /**
   * Returns the delegate's boolean for one named annotation on the column. No extra check is made
   * here.
   */
  public boolean hasAnnotation(String resultSetViewerInterfaceId, BigInteger columnNumber, String annotationName)
      throws ResultSetViewingServiceExceptionHolder
  {
    StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);

    boolean retArg;
    try {
    String uriStr= (String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
    if (uriStr != null)
    {
      try
      {
        URI uri= new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      }
      catch (URISyntaxException e)
      {
        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
      }
    }
    retArg = this.service.hasAnnotation(columnNumber, annotationName);
    } finally {
        StatefulServiceIdHolder.clear();
    }

    return retArg;
  }

  /**
   * Column-level counterpart of hasAnnotation, forwarding only columnNumber to the delegate.
   */
  public boolean hasAnnotations(String resultSetViewerInterfaceId, BigInteger columnNumber)
      throws ResultSetViewingServiceExceptionHolder
  {
    StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);

    boolean retArg;
    try {
    String uriStr= (String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
    if (uriStr != null)
    {
      try
      {
        URI uri= new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      }
      catch (URISyntaxException e)
      {
        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
      }
    }
    retArg = this.service.hasAnnotations(columnNumber);
    } finally {
        StatefulServiceIdHolder.clear();
    }

    return retArg;
  }

  /**
   * Forwards cellContentVersion to the delegate and declares no checked exception, so only
   * unchecked failures can escape.
   */
  public void setCellContentVersion(String resultSetViewerInterfaceId, BigInteger cellContentVersion)
  {
    StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);

    try {
    String uriStr= (String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
    if (uriStr != null)
    {
      try
      {
        URI uri= new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      }
      catch (URISyntaxException e)
      {
        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
      }
    }
    this.service.setCellContentVersion(cellContentVersion);
    } finally {
        StatefulServiceIdHolder.clear();
    }

    return ;
  }

  /**
   * Read side of setCellContentVersion, returning the delegate's BigInteger unchanged.
   */
  public BigInteger getCellContentVersion(String resultSetViewerInterfaceId)
  {
    StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);

    BigInteger retArg;
    try {
    String uriStr= (String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
    if (uriStr != null)
    {
      try
      {
        URI uri= new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      }
      catch (URISyntaxException e)
      {
        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
      }
    }
    retArg = this.service.getCellContentVersion();
    } finally {
        StatefulServiceIdHolder.clear();
    }

    return retArg;
  }

  /**
   * The declared IllegalArgumentExceptionHolder can only come from the delegate, because this
   * method checks nothing. A zero, negative or null viewSize is passed through as given.
   */
  public void setViewSize(String resultSetViewerInterfaceId, BigInteger viewSize)
      throws IllegalArgumentExceptionHolder
  {
    StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);

    try {
    String uriStr= (String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
    if (uriStr != null)
    {
      try
      {
        URI uri= new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      }
      catch (URISyntaxException e)
      {
        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
      }
    }
    this.service.setViewSize(viewSize);
    } finally {
        StatefulServiceIdHolder.clear();
    }

    return ;
  }

  /**
   * Returns the delegate's view size, with no checked exception declared.
   */
  public BigInteger getViewSize(String resultSetViewerInterfaceId)
  {
    StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);

    BigInteger retArg;
    try {
    String uriStr= (String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
    if (uriStr != null)
    {
      try
      {
        URI uri= new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      }
      catch (URISyntaxException e)
      {
        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
      }
    }
    retArg = this.service.getViewSize();
    } finally {
        StatefulServiceIdHolder.clear();
    }

    return retArg;
  }

  /**
   * viewByRow is a primitive, so unlike the BigInteger setters it can never arrive as null.
   */
  public void setViewByRow(String resultSetViewerInterfaceId, boolean viewByRow)
  {
    StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);

    try {
    String uriStr= (String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
    if (uriStr != null)
    {
      try
      {
        URI uri= new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      }
      catch (URISyntaxException e)
      {
        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
      }
    }
    this.service.setViewByRow(viewByRow);
    } finally {
        StatefulServiceIdHolder.clear();
    }

    return ;
  }

  /**
   * Returns the delegate's row-orientation flag after the usual routing.
   */
  public boolean isViewByRow(String resultSetViewerInterfaceId)
  {
    StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);

    boolean retArg;
    try {
    String uriStr= (String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
    if (uriStr != null)
    {
      try
      {
        URI uri= new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      }
      catch (URISyntaxException e)
      {
        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
      }
    }
    retArg = this.service.isViewByRow();
    } finally {
        StatefulServiceIdHolder.clear();
    }

    return retArg;
  }

  /**
   * The row and column flags are set by separate delegate calls, and this class does not keep them
   * in step with each other.
   */
  public void setViewByColumn(String resultSetViewerInterfaceId, boolean viewByColumn)
  {
    StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);

    try {
    String uriStr= (String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
    if (uriStr != null)
    {
      try
      {
        URI uri= new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      }
      catch (URISyntaxException e)
      {
        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
      }
    }
    this.service.setViewByColumn(viewByColumn);
    } finally {
        StatefulServiceIdHolder.clear();
    }

    return ;
  }

  /**
   * Returns the delegate's column-orientation flag after the usual routing.
   */
  public boolean isViewByColumn(String resultSetViewerInterfaceId)
  {
    StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);

    boolean retArg;
    try {
    String uriStr= (String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
    if (uriStr != null)
    {
      try
      {
        URI uri= new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      }
      catch (URISyntaxException e)
      {
        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
      }
    }
    retArg = this.service.isViewByColumn();
    } finally {
        StatefulServiceIdHolder.clear();
    }

    return retArg;
  }

  /**
   * Returns the delegate's row count as a BigInteger, so a count beyond the long range passes
   * through without loss.
   */
  public BigInteger getResultSetRowCount(String resultSetViewerInterfaceId)
      throws ResultSetViewingServiceExceptionHolder
  {
    StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);

    BigInteger retArg;
    try {
    String uriStr= (String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
    if (uriStr != null)
    {
      try
      {
        URI uri= new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      }
      catch (URISyntaxException e)
      {
        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
      }
    }
    retArg = this.service.getResultSetRowCount();
    } finally {
        StatefulServiceIdHolder.clear();
    }

    return retArg;
  }

  /**
   * Positions the view at viewAnchor through the delegate and returns the resulting
   * ResultSetViewType. Both declared holder exceptions can only come from viewAbsolute.
   */
  public ResultSetViewType viewAbsolute(String resultSetViewerInterfaceId, BigInteger viewAnchor)
      throws ResultSetViewingServiceExceptionHolder, IllegalArgumentExceptionHolder
  {
    StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);

    ResultSetViewType retArg;
    try {
    String uriStr= (String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
    if (uriStr != null)
    {
      try
      {
        URI uri= new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      }
      catch (URISyntaxException e)
      {
        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
      }
    }
    retArg = this.service.viewAbsolute(viewAnchor);
    } finally {
        StatefulServiceIdHolder.clear();
    }

    return retArg;
  }

  /**
   * Takes no argument beyond the id, and this class keeps no per-id state, so any position that
   * this call moves from is held outside this class.
   */
  public ResultSetViewType viewNext(String resultSetViewerInterfaceId)
      throws ResultSetViewingServiceExceptionHolder
  {
    StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);

    ResultSetViewType retArg;
    try {
    String uriStr= (String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
    if (uriStr != null)
    {
      try
      {
        URI uri= new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      }
      catch (URISyntaxException e)
      {
        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
      }
    }
    retArg = this.service.viewNext();
    } finally {
        StatefulServiceIdHolder.clear();
    }

    return retArg;
  }

  /**
   * Mirror of viewNext, delegating to viewPrevious with the same routing and cleanup.
   */
  public ResultSetViewType viewPrevious(String resultSetViewerInterfaceId)
      throws ResultSetViewingServiceExceptionHolder
  {
    StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);

    ResultSetViewType retArg;
    try {
    String uriStr= (String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
    if (uriStr != null)
    {
      try
      {
        URI uri= new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      }
      catch (URISyntaxException e)
      {
        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
      }
    }
    retArg = this.service.viewPrevious();
    } finally {
        StatefulServiceIdHolder.clear();
    }

    return retArg;
  }

  /**
   * Returns the delegate's current view and declares no checked exception.
   */
  public ResultSetViewType getCurrentView(String resultSetViewerInterfaceId)
  {
    StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);

    ResultSetViewType retArg;
    try {
    String uriStr= (String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
    if (uriStr != null)
    {
      try
      {
        URI uri= new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      }
      catch (URISyntaxException e)
      {
        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
      }
    }
    retArg = this.service.getCurrentView();
    } finally {
        StatefulServiceIdHolder.clear();
    }

    return retArg;
  }

  /**
   * Passes the caller's view and sort specification to the delegate by reference and returns the
   * ResultSetViewType that the delegate gives back.
   */
  public ResultSetViewType sortView(String resultSetViewerInterfaceId, ResultSetViewType resultSetView, SortByColumnType sortByColumn)
      throws IllegalArgumentExceptionHolder
  {
    StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);

    ResultSetViewType retArg;
    try {
    String uriStr= (String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
    if (uriStr != null)
    {
      try
      {
        URI uri= new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      }
      catch (URISyntaxException e)
      {
        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
      }
    }
    retArg = this.service.sortView(resultSetView, sortByColumn);
    } finally {
        StatefulServiceIdHolder.clear();
    }

    return retArg;
  }

  /**
   * Void call with no argument besides the id; the declared holder exception can only come from
   * the delegate's beforeFirst.
   */
  public void beforeFirst(String resultSetViewerInterfaceId)
      throws ResultSetViewingServiceExceptionHolder
  {
    StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);

    try {
    String uriStr= (String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
    if (uriStr != null)
    {
      try
      {
        URI uri= new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      }
      catch (URISyntaxException e)
      {
        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
      }
    }
    this.service.beforeFirst();
    } finally {
        StatefulServiceIdHolder.clear();
    }

    return ;
  }

  /**
   * Same shape as beforeFirst, delegating to afterLast.
   */
  public void afterLast(String resultSetViewerInterfaceId)
      throws ResultSetViewingServiceExceptionHolder
  {
    StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);

    try {
    String uriStr= (String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
    if (uriStr != null)
    {
      try
      {
        URI uri= new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      }
      catch (URISyntaxException e)
      {
        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
      }
    }
    this.service.afterLast();
    } finally {
        StatefulServiceIdHolder.clear();
    }

    return ;
  }

  /**
   * Returns the delegate's isBeforeFirst flag, with no checked exception declared.
   */
  public boolean isBeforeFirst(String resultSetViewerInterfaceId)
  {
    StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);

    boolean retArg;
    try {
    String uriStr= (String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
    if (uriStr != null)
    {
      try
      {
        URI uri= new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      }
      catch (URISyntaxException e)
      {
        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
      }
    }
    retArg = this.service.isBeforeFirst();
    } finally {
        StatefulServiceIdHolder.clear();
    }

    return retArg;
  }

  /**
   * Returns the delegate's isAfterLast flag, with no checked exception declared.
   */
  public boolean isAfterLast(String resultSetViewerInterfaceId)
  {
    StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);

    boolean retArg;
    try {
    String uriStr= (String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
    if (uriStr != null)
    {
      try
      {
        URI uri= new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      }
      catch (URISyntaxException e)
      {
        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
      }
    }
    retArg = this.service.isAfterLast();
    } finally {
        StatefulServiceIdHolder.clear();
    }

    return retArg;
  }

  /**
   * Returns the delegate's WarningListType unchanged after the usual routing.
   */
  public WarningListType getWarnings(String resultSetViewerInterfaceId)
      throws ResultSetViewingServiceExceptionHolder
  {
    StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);

    WarningListType retArg;
    try {
    String uriStr= (String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
    if (uriStr != null)
    {
      try
      {
        URI uri= new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      }
      catch (URISyntaxException e)
      {
        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
      }
    }
    retArg = this.service.getWarnings();
    } finally {
        StatefulServiceIdHolder.clear();
    }

    return retArg;
  }

  /**
   * Delegates to clearWarnings; the declared holder exception can only come from that call.
   */
  public void clearWarnings(String resultSetViewerInterfaceId)
      throws ResultSetViewingServiceExceptionHolder
  {
    StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);

    try {
    String uriStr= (String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
    if (uriStr != null)
    {
      try
      {
        URI uri= new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      }
      catch (URISyntaxException e)
      {
        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
      }
    }
    this.service.clearWarnings();
    } finally {
        StatefulServiceIdHolder.clear();
    }

    return ;
  }

  /**
   * timeoutMillis is forwarded as a BigInteger without conversion, so a value beyond the long
   * range reaches the delegate intact. The delegate's String result is returned as is.
   */
  public String store(String resultSetViewerInterfaceId, BigInteger timeoutMillis)
      throws ResultSetViewingServiceExceptionHolder
  {
    StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);

    String retArg;
    try {
    String uriStr= (String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
    if (uriStr != null)
    {
      try
      {
        URI uri= new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      }
      catch (URISyntaxException e)
      {
        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
      }
    }
    retArg = this.service.store(timeoutMillis);
    } finally {
        StatefulServiceIdHolder.clear();
    }

    return retArg;
  }

  /**
   * Void wrapper around close. Nothing here removes the session entry for the id, so a later call
   * with the same id is pinned to the same stored URI again.
   */
  public void close(String resultSetViewerInterfaceId)
      throws ResultSetViewingServiceExceptionHolder
  {
    StatefulServiceIdHolder.setId(resultSetViewerInterfaceId);

    try {
    String uriStr= (String) SessionUtils.getObjectFromSession(resultSetViewerInterfaceId);
    if (uriStr != null)
    {
      try
      {
        URI uri= new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      }
      catch (URISyntaxException e)
      {
        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
      }
    }
    this.service.close();
    } finally {
        StatefulServiceIdHolder.clear();
    }

    return ;
  }

}
