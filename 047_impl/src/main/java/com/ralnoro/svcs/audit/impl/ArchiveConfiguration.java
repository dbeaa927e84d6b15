package com.ralnoro.svcs.audit.impl;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;

/**
 * The configuration parameters to use with the archive job
 *
 */
@Configuration
public class ArchiveConfiguration implements DisposableBean
{
   private static final Logger LOGGER = Logger.getLogger(ArchiveConfiguration.class);

   private static final int DEFAULT_NUM_DAYS_PER_ARCHIVE_BATCH = 1;
   private static final long DEFAULT_ARCHIVE_POLL_SECONDS = 30;
   private volatile boolean _isArchiveDisabled;

   /**
    * The hours calculated for the DEFAULT_NUM_DAYS_PER_ARCHIVE_BATCH that is specified.
    */
   private int _batchDurationHours = (int) TimeUnit.DAYS.toHours(DEFAULT_NUM_DAYS_PER_ARCHIVE_BATCH);
   
   /**
    * The default matches the 1000 default of the property below. The trace in setLimit reports
    * only positive values.
    */
   private int _limit = 1000;

   /**
    * The maximum number of records that should be in a transaction.
    */
   private long _maxRecordsPerTransaction = 10000L;

   /**
    * The poll interval in seconds to wait before checking on the status of the archive.
    */
   private long _archivePollSec = DEFAULT_ARCHIVE_POLL_SECONDS;

   /**
    * @param maxRecordsPerTransaction the maximum number of records per transaction.
    */
   @Value("@{sas.svcs.audit.archive.txn.limit:10000}")
   public void setMaxRecordsPerTransaction(long maxRecordsPerTransaction)
   {
	  _maxRecordsPerTransaction = maxRecordsPerTransaction;
   }

   /**
    * Gets the maximum number of records per transaction.
    * @return the maximum number of records per transaction.
    */
   public long getMaxRecordsPerTransaction()
   {
	  return _maxRecordsPerTransaction;
   }

   /**
    * Gets the number of seconds to poll for archive results.
    * @return the number of seconds to poll for archive results.
    */
   public long getArchivePollSec()
   {
	  return _archivePollSec;
   }
   
   /**
    * Sets the number of seconds to poll for archive results.
    * @param archivePollSec the number of seconds to poll for archive results.
    */
   @Value("@{sas.svcs.audit.archive.poll.sec:30}")
   public void setArchivePollSec(long archivePollSec)
   {
      // Zero or negative is rejected because the job sleeps this many seconds between completion
      // checks, and a 0 ms sleep would make that loop spin.
      if (0 >= archivePollSec)
      {
         throw new IllegalArgumentException("The minimum archive poll interval is 1 second.");
      }
	  _archivePollSec = archivePollSec;
   }
   
   /**
    * Gets the number of records that should be queried at one time.
    * @return the number of records that should be queried at one time.
    */
   public int getLimit()
   {
      return _limit;
   }
   
   /**
    * Sets the number of records that should be queried at one time.
    * @param limit
    *           the number of audit records that should be queried at one time. Specify 0 or
    *           a value less than 0 to not limit the database query.
    */
   @Value("@{sas.svcs.audit.archive.sql.limit:1000}")
   public void setLimit(String limit)
   {
      try
      {
         // The failure is logged and rethrown, so an unparsable value fails the property instead
         // of quietly keeping the 1000 default.
         _limit = Integer.parseInt(limit);
      }
      catch (NumberFormatException e)
      {
         LOGGER.error(String.format("Unable to set maximum count of rows to query since '%s' could not be parsed as an integer.", limit));
         throw e;
      }
      if (LOGGER.isTraceEnabled())
      {
         if (0 < _limit)
         {
            LOGGER.trace(String.format("Query at most %d records.", _limit));
         }
      }
   }

   /**
    * Returns true if archive has been disabled.
    *
    * @return true if archive has been disabled
    */
   public boolean isArchiveDisabled()
   {
      return _isArchiveDisabled;
   }

   /**
    * Enables or disables archive.
    *
    * @param isDisabled specify true to disable archive
    */
   @Value("@{sas.svcs.audit.archive.disabled:false}")
   public void setIsArchiveDisabled(String isDisabled)
   {
      // Anything other than "true" in any letter case, including null, gives false, which leaves
      // archiving enabled.
      _isArchiveDisabled = Boolean.parseBoolean(isDisabled);
      if (LOGGER.isTraceEnabled())
      {
         LOGGER.trace(String.format("Audit archiving disabled: %b", _isArchiveDisabled));
      }
   }

   /**
    * Gets the number of hours in a batch that will be used to set the value
    * of one batchEnd duration to another.
    * @return the number of hours in a batch.
    */
   public int getBatchDuration()
   {
      return _batchDurationHours;
   }

   /**
    * Sets the number of hours to archive within a single batch.
    *
    * @param duration the number of hours in a batch.
    */
   @Value("@{sas.svcs.audit.archive.batchduration:" + DEFAULT_NUM_DAYS_PER_ARCHIVE_BATCH + "d}")
   public void setBatchDuration(String duration)
   {
      if (null == duration)
      {
         throw new IllegalArgumentException("A batch duration must be specified as '<N><unit>' where the <unit> is 'h' (hours) or 'd' (days).");
      }

      // The pattern accepts a positive whole number with no leading zero followed by a lowercase d
      // or h, e.g. "12h" or "7d". It rejects "0h", "1.5d", "7D" and " 7d". The ^ and $ anchors
      // make find() match the whole string.
      final String regex = "^([1-9][0-9]*)([dh])$";
      Pattern pattern = Pattern.compile(regex);
      Matcher matcher = pattern.matcher(duration);
      if (!matcher.find())
      {
         throw new IllegalArgumentException(String.format("The time duration unit '%s' is invalid. Express the time duration as '<N><unit>' where the <unit> is 'h' (hours) or 'd' (days) where the <unit> is 'h' (hours) or 'd' (days).", duration));
      }
      // Digits beyond Integer.MAX_VALUE, e.g. "3000000000h", still fail here with
      // NumberFormatException.
      int n = Integer.parseInt(matcher.group(1));
      String unit = matcher.group(2);
      if ("h".equals(unit))
      {
         _batchDurationHours = n;
      }
      else
      {
         // Days are multiplied in long so the result cannot wrap, e.g. "7d" gives 168. The largest
         // accepted day count is Integer.MAX_VALUE / 24 = 89478485.
         long hours = 24L * n;
         if (hours <= 0 || hours > Integer.MAX_VALUE)
         {
            throw new IllegalArgumentException(String.format("The time duration '%s' is invalid. Specify a value that is less than or equal to '%d' days.", duration, Integer.MAX_VALUE / 24));
         }
         _batchDurationHours = (int) hours;
      }

      if (LOGGER.isTraceEnabled())
      {
         LOGGER.trace(String.format("Query audit records to archive using time durations of %d hours.", _batchDurationHours));
      }
   }

   /**
    * Adds the specified number of hours to the specified calendar.
    * @param calendar a calendar object to update the hours of.
    *
    * @return true if the duration was added to the current calendar. If the value of the batchDuration is 0 then this method will not modify the calendar object.
    */
   public boolean addBatchDuration(Calendar calendar)
   {
      boolean wasUpdated = false;
      //  Check if the batch duration is equal to 0. If it is equal to 0 then the batch duration will not be set.
      if (0 < _batchDurationHours)
      {
         // Adding whole hours carries into the day and month fields, e.g. 24 hours moves the
         // calendar to the same time on the next day.
         calendar.add(Calendar.HOUR, _batchDurationHours);
         wasUpdated = true;
      }
      return wasUpdated;
   }

   /*
    * (non-Javadoc)
    * @see org.springframework.beans.factory.DisposableBean#destroy()
    */
   @Override
   public void destroy() throws Exception
   {
      // Marks archiving disabled on shutdown. A running archive thread checks this flag after each
      // batch and stops there instead of requesting another.
      setIsArchiveDisabled(Boolean.TRUE.toString());
   }
}
