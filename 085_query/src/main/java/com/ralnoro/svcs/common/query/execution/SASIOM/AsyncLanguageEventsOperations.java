package com.ralnoro.svcs.common.query.execution.SASIOM;

import com.ralnoro.iom.SAS.ILanguageService;
import com.ralnoro.iom.SASEvents.ILanguageEvents_1_1Helper;
import com.ralnoro.iom.SASEvents.ILanguageEvents_1_1Operations;
import com.ralnoro.iom.SASEvents.ILanguageEvents_1_1POATie;
import com.ralnoro.iom.orb.EventUtil;
import com.ralnoro.services.ServiceException;

import org.apache.log4j.Logger;

/**
 * Adapter that forwards SAS language events to a listener; once no listener is set, each event is
 * only written to the debug log.
 */
class AsyncLanguageEventsOperations implements ILanguageEvents_1_1Operations {

  private Logger logger = Logger.getLogger(this.getClass());

  static final String eventID = ILanguageEvents_1_1Helper.id();

  private AsyncLanguageServiceListener listener = null;

  private boolean monitorList = true;

  public AsyncLanguageEventsOperations(final AsyncLanguageServiceListener listener, final boolean monitorList) {
    this.monitorList = monitorList;
    this.listener = listener;
  }

  /**
   * Registers this object, wrapped in a POA tie servant, for the language events. The returned
   * handle is needed later by destroy to unregister. Any failure is rethrown as a
   * ServiceException.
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
   * With a null handle nothing happens and the listener stays attached.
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
      // Cleared even when unadvise failed, so any late events are only logged.
      this.listener = null;
    }
  }

  public void SubmitComplete(final int sasrc) {
    if (null == this.listener) logger.debug(this + "> LanguageEventsListener.SubmitComplete: sasrc=\"" + sasrc + "\"");
    else this.listener.SubmitComplete(sasrc);
  }

  public void ProcStart(final String procname) {
    if (null == this.listener) logger.debug(this + "> LanguageEventsListener.ProcStart: procname=\"" + procname + "\"");
    else this.listener.ProcStart(procname);
  }

  public void ProcComplete(final String procname) {
    if (null == this.listener) logger.debug(this + "> LanguageEventsListener.ProcComplete: procname=\"" + procname + "\"");
    else this.listener.ProcComplete(procname);
  }

  public void DatastepStart() {
    if (null == this.listener) logger.debug(this + "> LanguageEventsListener.DatastepStart");
    else this.listener.DatastepStart();
  }

  public void DatastepComplete() {
    if (null == this.listener) logger.debug(this + "> LanguageEventsListener.DatastepComplete");
    else this.listener.DatastepComplete();
  }

  public void StepError() {
    if (null == this.listener) logger.debug(this + "> LanguageEventsListener.StepError");
    else this.listener.StepError();
  }

  public void GlobalstmtComplete(final String stmt) {
    if (null == this.listener) logger.debug(this + "> LanguageEventsListener.GlobalstmtComplete: stmt=\"" + stmt + "\"");
    else this.listener.GlobalstmtComplete(stmt);
  }

  public void GlobalstmtError(final String stmt) {
    if (null == this.listener) logger.debug(this + "> LanguageEventsListener.GlobalstmtError: stmt=\"" + stmt + "\"");
    else this.listener.GlobalstmtError(stmt);
  }


}
