/*
 * Quartz job that runs a SQL statement, taken from the job's merged data map, over a JDBC
 * connection and records the outcome as one row in the SCHED_JOBSTAT table. execute resets the
 * per-run status with initializeJobStatus. It then resolves credentials, either from the data map
 * or from the primary identity of a trusted user context, opens the connection, runs the statement
 * and records the result through saveJobStatus. Its finally block closes the JDBC resources,
 * zeroes the password characters and clears the connection properties. The user factory and the
 * JdbcTemplate for the status row are both looked up by bean name through SpringBeanProvider.
 */
package com.ralnoro.svcs.dm.scheduler.vendor.quartz.model;

import com.ibm.icu.util.Calendar;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserIdentityInterface;
import com.ralnoro.svcs.authentication.helper.TrustedAuthenticationException;
import com.ralnoro.svcs.authentication.helper.TrustedUserFactory;
import com.ralnoro.svcs.dm.scheduler.client.model.JobStatus;
import com.ralnoro.svcs.dm.scheduler.vendor.quartz.util.SpringBeanProvider;
import com.ralnoro.util.SasPasswordEncodingException;
import com.ralnoro.util.SasPasswordString;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Properties;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * This class is used to schedule the CACHE REFRESH JOB ON ANY DBMS
 *
 */
public class GenericCacheRefreshJob implements Job
{
    // max length of job name, trigger name and group name
    public static final int MAX_NAME_LENGTH = 200;
    
    /**
     * Longest error message stored in the status row; saveJobStatus keeps only the tail of longer
     * messages.
     */
    public static final int MAX_ERROR_MESSAGE_LENGTH = 256;
    
    /**
     * JDBC driver class loaded by the constructor so that DriverManager can resolve the connection
     * URL.
     */
    public static final String FED_SERVER_JDBC_DRIVER_CLASS_NAME = "com.ralnoro.tkts.TKTSDriver";
    
    protected Logger _log;
    protected JobStatus _jobStatus;
    protected Connection _connFedServer = null;
    protected Connection _connStatusTable = null;
    /**
     * Both times are re-read at the start of each execute call, and their difference becomes the
     * stored duration.
     */
    protected long _lStartTimeInMillis = System.currentTimeMillis();
    protected long _lEndTimeInMillis = System.currentTimeMillis();
    /**
     * Formats the stored start and end timestamps as text with a 12-hour clock, an AM/PM marker,
     * milliseconds and US month names.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM d, yyyy hh:mm:ss:SSS a",Locale.US);
    

    public GenericCacheRefreshJob()
    {
        super();
        _log = LoggerFactory.getLogger(this.getClass());
        _log.debug("------------------Instantiating Generic DBMS job");
        try
        {
            // A failure to load the driver is only logged, so the job is still created and any
            // problem appears when execute tries to connect.
            Class.forName(FED_SERVER_JDBC_DRIVER_CLASS_NAME);
        } catch (ClassNotFoundException e)
        {
            _log.error("Unable to load Fed Server JDBC driver for scheduling.", e);
        }
        
    }

    public void execute(JobExecutionContext context)
    {
        _log.debug("---Starting execution of job");
        PreparedStatement statement = null;
        char [] password = null;
        Properties prop = new Properties();

        try
        {
    
            _jobStatus = new JobStatus();
            _lStartTimeInMillis = System.currentTimeMillis();
            _lEndTimeInMillis = _lStartTimeInMillis;
            // Only the names and defaults are set here; no row is written until saveJobStatus.
            initializeJobStatus
            (
                context.getJobDetail().getKey().getName(),  // Job Name
                context.getJobDetail().getKey().getGroup(), // Group NAme
                context.getTrigger().getKey().getName()     // Trigger Name
            );
            
            // userName, password, constring, URL and CODETORUN are all read from the merged map,
            // so trigger data can override job data for each of them.
            String userId = (String) context.getMergedJobDataMap().get("userName");
            String sas002PWD = (String) context.getMergedJobDataMap().get("password");
            if (sas002PWD != null) {
            	// The encoded form is recognized only when {sas002} starts the string; if decoding
            	// fails, the exception is dropped and the still-encoded text is used as the
            	// password.
            	int pi = sas002PWD.indexOf("{sas002}");
            	if (pi == 0) {
            		try {
            			sas002PWD = SasPasswordString.decode(sas002PWD);
            		} catch (SasPasswordEncodingException pwde) {
            		}
            	}
        		password = sas002PWD.toCharArray();
            }
            
            // Only a missing password entry switches to the trusted-user path, which then replaces
            // both the user ID and the password.
            boolean usingOTP = password == null;
            if (usingOTP) {
            	//Get the OTP from OMR
            	TrustedUserFactory tuFactory = 
	            	SpringBeanProvider.getInstance().getBean("trustedUserFactory", TrustedUserFactory.class);
            	
                _log.info("--- start to query OTP from OMR for job");	            	
	        	UserContextInterface uci = tuFactory.create(userId);
	            UserIdentityInterface otp = null;
	            // Objects that are not identities are skipped, and the first primary identity
	            // wins; its principal and credential become the connection user and password.
	            for (Object obj: uci.getIdentities()) {
	            	if (!(obj instanceof UserIdentityInterface))
	            		continue;
	            	
	            	UserIdentityInterface userIdentity;
	            	userIdentity = (UserIdentityInterface)obj;
	            	if (userIdentity.isPrimary()) {
	            		otp = userIdentity;
	            		break;
	            	}
	            }
	            if (otp != null) {
	        		userId = otp.getPrincipal().toString();
	        		password = otp.getCredential().toString().toCharArray();
	            } else {
	            	_log.error("No primary identity found for the job user.");
	            	// Without a primary identity the job records return code 1 with both times 0,
	            	// giving a duration of 0, and returns; the finally block still runs.
	            	saveJobStatus("No primary identity found for the job user.", 1, 0, 0);
	            	return;
	            }
	            _log.info("--- end to query OTP from OMR for job");
            }

            
            // connect to the fed server to run the job
            prop.put("constring",  context.getMergedJobDataMap().get("constring"));
            // The properties carry the connect string and the resolved credentials, while the URL
            // is passed separately to getConnection.
            prop.put("userName",  userId);
            prop.put("password",  new String(password));
            _log.debug("---- opening fed server connection.");
            _connFedServer = DriverManager.getConnection((String) context.getMergedJobDataMap().get("URL"), prop);
            
            String codeToRun = (String) context.getMergedJobDataMap().get("CODETORUN");
            // CODETORUN is executed as a single statement with no parameters bound, and any
            // results it produces are not read.
            statement = _connFedServer.prepareStatement(codeToRun);
            _log.debug("---- FS Job Start time: " + Calendar.getInstance().getTime());
            _log.debug("---- FS running code " + codeToRun);
            statement.execute();
            _lEndTimeInMillis = System.currentTimeMillis();
            // Success is recorded with an empty message, return code 0 and the measured elapsed
            // time.
            saveJobStatus("", 0, _lStartTimeInMillis, _lEndTimeInMillis);        
        }
        catch (SQLException sqlEx){
            _log.debug("Fed Server Cache Refresh error  failed. Server URL: {} SQL ex: {}", context.getMergedJobDataMap().get("URL"), sqlEx.getMessage());
            _log.debug("Exception is: ", sqlEx );
            _log.debug("Result: " + sqlEx.getMessage());
            _lEndTimeInMillis = System.currentTimeMillis();
            // A SQL failure records the driver's message and vendor error code, along with the
            // time elapsed up to the failure.
            saveJobStatus(sqlEx.getMessage(), sqlEx.getErrorCode(), _lStartTimeInMillis, _lEndTimeInMillis);        
        }
        catch (TrustedAuthenticationException e) {
            _log.error("Failed to create user context interface.", e);
            // Credential lookup failures record return code 1 with zero times, before any
            // connection is attempted.
            saveJobStatus(e.getMessage(), 1, 0, 0);        
        }
        catch (RemoteException e) {
            _log.error("Failed to generate the OTP due remote exeption.", e);
            saveJobStatus(e.getMessage(), 1, 0, 0);        
        }
        finally     // in case of exception, make sure we clean up
        {
            if (statement != null)
            {
                try
                {
                    statement.close();
                } catch (SQLException sqlEx){}
                statement = null;
            }

            if (_connFedServer != null)
            {
                try
                {
                    _log.debug("---- closing fed server connection"); 
                    _connFedServer.close();
                    _connFedServer = null;
                } catch (SQLException sqlEx){
                    _log.debug("SQL connection close for fed server failed. Server URL: " + (String) context.getMergedJobDataMap().get("URL") + " SQL ex: " + sqlEx.getMessage());
                    _log.debug("SQL connection close for fed server failed: ", sqlEx);
                }
            }

            if (_connStatusTable != null)
            {
                try
                {
                    _log.debug("---- closing status table");
                    _connStatusTable.close();
                    _connStatusTable = null;
                } catch (SQLException sqlEx){
                    _log.debug("SQL connection close for status table failed: SQL ex: " + sqlEx.getMessage());
                    _log.debug("SQL Exception was: ", sqlEx );
                    
                }
            }
            // Zeroing the array and clearing the properties drops this method's own copies of the
            // credentials once the run ends.
            if (password != null) {
            	Arrays.fill(password, '\0');
            	password = null;
            }
            if (prop != null) {
            	prop.clear();
            }
        }
        
    }    

    private void initializeJobStatus(String strJobName, String strGroupName, String strTriggerName)
    {
        // Uses a fresh clock read rather than _lStartTimeInMillis, so the text start time and the
        // stored duration come from separate readings.
        _jobStatus.strStartDateTime = simpleDateFormat.format(new java.util.Date());
        _jobStatus.strEndDateTime = _jobStatus.strStartDateTime;
        _jobStatus.lJobDurationInMilliseconds = 0;
        _jobStatus.iJobRC = 0;
        _jobStatus.strErrorMessage = "";
        
        // make sure names are not longer than MAX_NAME_LENGTH
        if (strJobName.length() > MAX_NAME_LENGTH)
        {
            _jobStatus.strJobName = (strJobName.substring(0, MAX_NAME_LENGTH - 1));
        }
        else
        {
            _jobStatus.strJobName = strJobName;
        }
        if (strGroupName.length() > MAX_NAME_LENGTH)
        {
            _jobStatus.strGroupName = (strGroupName.substring(0, MAX_NAME_LENGTH - 1));
        }
        else
        {
            _jobStatus.strGroupName = strGroupName;
        }
        if (strTriggerName.length() > MAX_NAME_LENGTH)
        {
            _jobStatus.strTriggerName = (strTriggerName.substring(0, MAX_NAME_LENGTH - 1));
        }
        else
        {
            _jobStatus.strTriggerName = strTriggerName;
        }
    }

    /**
     * strJobErrMessage must not be null, because its length is read to decide on truncation.
     */
    private void saveJobStatus(String strJobErrMessage, int iJobRC, long lStartTimeInMillis, long lEndTimeInMillis)
    {
        _jobStatus.strEndDateTime = simpleDateFormat.format(new java.util.Date());
        // Failure paths pass 0 for both times, giving a stored duration of 0.
        _jobStatus.lJobDurationInMilliseconds = lEndTimeInMillis - lStartTimeInMillis;
        
        if (strJobErrMessage.length() > MAX_ERROR_MESSAGE_LENGTH)
        {
            _log.warn("Message too long for insertion into quartz database.  The message will be truncated. {}", strJobErrMessage);
            // Keeps the tail of the message: for a 300-character message, substring(44, 299)
            // stores the 255 characters at indices 44 through 298.
            _jobStatus.strErrorMessage = (strJobErrMessage.substring(strJobErrMessage.length() - MAX_ERROR_MESSAGE_LENGTH, strJobErrMessage.length() - 1));
        }
        else
        {
            _jobStatus.strErrorMessage = strJobErrMessage;     
        }
        _jobStatus.iJobRC = iJobRC;

        
    	JdbcTemplate jdbcTemplate = SpringBeanProvider.getInstance().getBean("jobStatusTemplate", JdbcTemplate.class);

    	// The SQL names no columns, so values are bound by position and their order must match the
    	// SCHED_JOBSTAT column order: job, group, trigger, start, end, duration, return code,
    	// message.
    	jdbcTemplate.update("insert into SCHED_JOBSTAT values ( ?, ?, ?, ?, ?, ?, ?, ?)",
        new Object[] {   _jobStatus.strJobName,
	                          _jobStatus.strGroupName,
		                      _jobStatus.strTriggerName,
			                  _jobStatus.strStartDateTime,
				              _jobStatus.strEndDateTime,
					          _jobStatus.lJobDurationInMilliseconds,
						      _jobStatus.iJobRC,
							  _jobStatus.strErrorMessage});

		_log.debug(">>>>>  inserted JobName {}", _jobStatus.strJobName);
    }
}
