/*
 * Bridges a cancel-query event to the connection recycler. The constructor captures a data
 * selection, an OLAP flag and a connection. cancelQueryPerformed then hands that connection to the
 * recycler looked up for the selection's session. The OLAP flag only shapes the debug message.
 */
package com.ralnoro.iquery.execution;

import com.ralnoro.iquery.dataservices.IQDataServicesResourceBundle;
import com.ralnoro.iquery.metadata.business.CancelQuerySupport;
import com.ralnoro.iquery.metadata.business.DataSelection;
import com.ralnoro.services.connection.ConnectionInterface;
import com.ralnoro.services.session.SessionContextInterface;

import org.apache.log4j.Logger;

/**
 * Implementation of com.ralnoro.iquery.metadata.business.CancelQuerySupport.CancelQueryListener
 * that will use the
 * com.ralnoro.iquery.execution.ConnectionRecycler service to cancel the
 * DataSelection's query.
 */
public class ConnectionCancelQueryListener implements CancelQuerySupport.CancelQueryListener {

	private DataSelection _dataSelection = null;
	private ConnectionInterface _connection = null;
	private boolean _isOLAP = false;
	private static final Logger _logger = Logger.getLogger(ConnectionCancelQueryListener.class);

	public ConnectionCancelQueryListener(DataSelection dataSelection,
			boolean isOLAP, ConnectionInterface connection) {

		_isOLAP = isOLAP;
		_connection = connection;
		_dataSelection = dataSelection;

	}

	/**
	 * Returns null when no data selection was given, so the recycler lookup in
	 * cancelQueryPerformed then receives a null session.
	 */
	public SessionContextInterface getSession() {
		if (null == _dataSelection) {
			return null;
		}

		return _dataSelection.getSession();
	}

	/**
	 * Cancels the connection of this listener through the ConnectionRecycler.
	 * Any failure while cancelling is only logged, never rethrown.
	 */
	public void cancelQueryPerformed(CancelQuerySupport.CancelQueryEvent event) {
		try {
			// The long concatenation is built only when debug logging is on. The null check inside
			// it keeps getID, getClass and hashCode from being called on a missing selection.
			if (_logger.isDebugEnabled()) {
				_logger.debug("cancelQueryPerformed on "
						+ _dataSelection
						+ (null == _dataSelection ? "" : " ["
						+ _dataSelection.getID()
						+ "] "
						+ _dataSelection.getClass().getName()
						+ "@"
						+ Integer.toHexString(_dataSelection.hashCode()))
						+ "\n   for "
						+ (_isOLAP ? "OLAP" : "Relational")
						+" connection="
						+ _connection
						+"\n    by event="
						+event);
			}

			// Without a connection there is nothing to cancel, and the method returns without
			// contacting the recycler.
			if (null != _connection) {
				ConnectionRecycler.getInstance(getSession()).cancelConnection(
						_connection,
						16);
			}
		} catch (Throwable e) {
			//there's no place to report this error to the user, so it is only logged
			String msg = null;
			// The event source picks the message. A null source gets a fixed text, while any other
			// source gets a formatted text naming the source and its class.
			Object source = event.getSource();
			if (null==source){
				msg= IQDataServicesResourceBundle
						.getStringResource("ConnectionCancelQueryListener.ErrorTryingToCancelQuery.txt");
			}
			else {
				msg= IQDataServicesResourceBundle
					.getMessageString("ConnectionCancelQueryListener.ErrorTryingToCancelQuery.fmt.txt",
							new Object[]{
								source,
								source.getClass().getName()
							});
			}

			_logger.error(msg, e);
		}
	}

}
