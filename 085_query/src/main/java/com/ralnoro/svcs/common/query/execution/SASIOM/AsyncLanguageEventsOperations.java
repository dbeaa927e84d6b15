/*
 * Relays events from a SAS language service to an AsyncLanguageServiceListener. connect wraps this
 * object in a POA tie servant and registers it with EventUtil.advise under the event interface id,
 * returning the handle. destroy must be given that same handle to unregister, and it also drops
 * the listener. Each event callback reads the listener once and forwards the call to it, or only
 * logs the event at debug level when there is no listener, as after destroy.
 */
package com.ralnoro.svcs.common.query.execution.SASIOM;

import com.ralnoro.iom.SAS.ILanguageService;
import com.ralnoro.iom.SASEvents.ILanguageEvents_1_1Helper;
import com.ralnoro.iom.SASEvents.ILanguageEvents_1_1Operations;
import com.ralnoro.iom.SASEvents.ILanguageEvents_1_1POATie;
import com.ralnoro.iom.orb.EventUtil;
import com.ralnoro.services.ServiceException;

import org.apache.log4j.Logger;

class AsyncLanguageEventsOperations implements ILanguageEvents_1_1Operations {

  private Logger logger = Logger.getLogger(this.getClass());

  /**
   * The same id is used for both advise and unadvise, so registration and removal always refer to
   * the same event interface.
   */
  static final String eventID = ILanguageEvents_1_1Helper.id();

  private AsyncLanguageServiceListener listener = null;

  private boolean monitorList = true;

  public AsyncLanguageEventsOperations(final AsyncLanguageServiceListener listener, final boolean monitorList) {
    this.monitorList = monitorList;
    this.listener = listener;
  }

  /**
   * Any Throwable from servant creation or advise, errors included, is wrapped in a
   * ServiceException; on success the int handle is boxed for the caller to keep for destroy.
   */
  public Integer connect(final ILanguageService sasLanguage) throws ServiceException {
    try {
      ILanguageEvents_1_1POATie eventServant = new ILanguageEvents_1_1POATie(this);
      int handle = EventUtil.advise(sasLanguage, eventID, eventServant);
      return handle;
    } 
    //* Catch EventUtil.advise Exceptions.
    catch (final Throwable t) {
      throw new ServiceException(t);
    }
  }

  /**
   * A null handle means nothing was registered, so nothing is unadvised and the listener is kept.
   * Otherwise the listener is cleared even when unadvise fails, so later events are only logged.
   */
  public void destroy(final ILanguageService sasLanguage, final Integer handle) {
    //* Unregister from SAS Language Service.
    if (null != handle) {
      try {
        EventUtil.unadvise(sasLanguage, eventID, handle);
      } 

      //* Log and otherwise ignore any unadvise Exception.
      catch (Throwable t) {
        logger.warn("Could not unregister SAS Language Events listener.", t);
      }
      this.listener = null;
    }
  }

  public void SubmitComplete(final int sasrc) {
    // Reading the field once means the null check and the call use the same reference, even if
    // destroy clears the field between them.
    final AsyncLanguageServiceListener current = this.listener;
    if (null == current) logger.debug(this + "> LanguageEventsListener.SubmitComplete: sasrc=\"" + sasrc + "\"");
    else current.SubmitComplete(sasrc);
  }

  public void ProcStart(final String procname) {
    final AsyncLanguageServiceListener current = this.listener;
    if (null == current) logger.debug(this + "> LanguageEventsListener.ProcStart: procname=\"" + procname + "\"");
    else current.ProcStart(procname);
  }

  public void ProcComplete(final String procname) {
    final AsyncLanguageServiceListener current = this.listener;
    if (null == current) logger.debug(this + "> LanguageEventsListener.ProcComplete: procname=\"" + procname + "\"");
    else current.ProcComplete(procname);
  }

  public void DatastepStart() {
    final AsyncLanguageServiceListener current = this.listener;
    if (null == current) logger.debug(this + "> LanguageEventsListener.DatastepStart");
    else current.DatastepStart();
  }

  public void DatastepComplete() {
    final AsyncLanguageServiceListener current = this.listener;
    if (null == current) logger.debug(this + "> LanguageEventsListener.DatastepComplete");
    else current.DatastepComplete();
  }

  public void StepError() {
    final AsyncLanguageServiceListener current = this.listener;
    if (null == current) logger.debug(this + "> LanguageEventsListener.StepError");
    else current.StepError();
  }

  public void GlobalstmtComplete(final String stmt) {
    final AsyncLanguageServiceListener current = this.listener;
    if (null == current) logger.debug(this + "> LanguageEventsListener.GlobalstmtComplete: stmt=\"" + stmt + "\"");
    else current.GlobalstmtComplete(stmt);
  }

  public void GlobalstmtError(final String stmt) {
    final AsyncLanguageServiceListener current = this.listener;
    if (null == current) logger.debug(this + "> LanguageEventsListener.GlobalstmtError: stmt=\"" + stmt + "\"");
    else current.GlobalstmtError(stmt);
  }


}
