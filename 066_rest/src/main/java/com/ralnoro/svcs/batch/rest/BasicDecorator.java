package com.ralnoro.svcs.batch.rest;

import com.ralnoro.svcs.batch.rest.model.BasicResponse;
import com.ralnoro.svcs.batch.rest.model.Service;
import com.ralnoro.text.Message;

import java.io.File;
import java.io.IOException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.core.Appender;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.appender.FileAppender;
import org.apache.logging.log4j.core.config.Configuration;

/**
 * The {@code BasicDecorator} handles a response from an http call that
 * has an error status code and outputs a generic error message to the logger
 * and console
 *
 */
public class BasicDecorator implements ResponseDecorator {
	/**
	 * Headers and the raw body go only to the log at error level; the console gets just the status
	 * code and the log location.
	 */
	private static final Logger logger = LogManager.getLogger(BasicDecorator.class);

	@Override
	public void decorate(BasicResponse response, Service service) throws Exception {
		System.out.println(Message.format(RB.getStringResource("BasicDecorator.utility.failed.fmt"),
				response.getStatusCode(), getLogFileLocation()));

		logger.error(response.getHeaders());
		logger.error(response.getRawResponse());
	}

	/**
	 * @return The canonical path of the log file, or the default log file name
	 */
	private String getLogFileLocation() {
		String logFileName = "backuprestbatch.log";
		File file = null;
		LoggerContext lc = (LoggerContext) LogManager.getContext(false);
		Configuration config = lc.getConfiguration();
		// Only an appender named "R" that is a FileAppender with a non-empty file name replaces
		// the default log name.
		Appender app = config.getAppender("R");

		if (app instanceof FileAppender && ((FileAppender) app).getFileName() != null
				&& ((FileAppender) app).getFileName().length() > 0) {
			file = new File(((FileAppender) app).getFileName());
		}
		if (file != null) {
			try {
				// If the canonical path cannot be resolved, the failure is logged and the default
				// "backuprestbatch.log" is returned.
				logFileName = file.getCanonicalPath();
			} catch (IOException e1) {
				logger.error(Message.format(RB.getStringResource("BatchDriver.incorrect.filepath.fmt"), file.getName()));
			}
		}

		return logFileName;
	}
}
