package com.ralnoro.svcs.saslog.impl.iom;

import com.ralnoro.codepolicy.SASScope;
import com.ralnoro.iom.SAS.ILanguageService;
import com.ralnoro.iom.SAS.ILanguageServicePackage.CarriageControlSeqHolder;
import com.ralnoro.iom.SAS.ILanguageServicePackage.LineTypeSeqHolder;
import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;
import com.ralnoro.svcs.saslog.SASListingReaderInterface;
import com.ralnoro.svcs.saslog.SASLogException;
import com.ralnoro.svcs.saslog.client.types.CarriageControlEnum;
import com.ralnoro.svcs.saslog.client.types.LineTypeEnum;
import com.ralnoro.svcs.saslog.client.types.LogLineItem;
import com.ralnoro.svcs.saslog.client.types.LogMessageTypeEnum;
import com.ralnoro.svcs.saslog.client.types.SASLogSummary;
import com.ralnoro.svcs.saslog.client.types.TaskLineItem;
import com.ralnoro.svcs.saslog.client.types.TaskLineItemList;
import com.ralnoro.svcs.saslog.impl.AbstractSASLogReader;
import com.ralnoro.svcs.saslog.impl.CarriageControlUtil;
import com.ralnoro.svcs.saslog.impl.LineTypeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Retrieves the content of a SAS log or listing using the language service.
 */
@SASScope
public class LanguageServiceSASLogReader extends AbstractSASLogReader implements SASListingReaderInterface
{
	// instance variables
	private ILanguageService _languageService;
	/**
	 * Default factory; setHolderFactory can replace it, for instance to supply prepared holders.
	 */
	private LanguageServiceHolderFactoryInterface _holderFactory = new LanguageServiceHolderFactory();

	/**
	 * Constructor.
	 *
	 * @param logSummary a SASLogSummary that encapsulates the log from the server.
	 * @param languageService the current instance of the SAS Language Service.
	 */
	public LanguageServiceSASLogReader(SASLogSummary logSummary, ILanguageService languageService)
	{
		super(logSummary);

		setLanguageService(languageService);
	}

	/**
	 * Constructor.
	 *
	 * @param logSummary a SASLogSummary that encapsulates the log from the server.
	 * @param languageService the current instance of the SAS Language Service.
	 * @param taskName the name of the task.
	 */
	public LanguageServiceSASLogReader(SASLogSummary logSummary, ILanguageService languageService, String taskName)
	{
		super(logSummary, taskName);

		setLanguageService(languageService);
	}

	/**
	 * Sets the language service used to fetch log and listing lines.
	 *
	 * @param languageService the current instance of the SAS Language Service.
	 */
	public void setLanguageService(ILanguageService languageService)
	{
		_languageService = languageService;
	}

	/**
	 * Sets the helper class that constructs holder instances.
	 *
	 * @param holderFactory a LanguageServiceHolderFactoryInterface implementation.
	 */
	public void setHolderFactory(LanguageServiceHolderFactoryInterface holderFactory)
	{
		// Both read loops call the factory on every batch, so null is rejected here rather than
		// failing partway through a read.
		if (holderFactory == null)
		{
			throw new IllegalArgumentException("A LanguageServiceHolderFactoryInterface must be specified.");
		}

		_holderFactory = holderFactory;
	}

	/**
	 * Retrieves and processes the SAS log using the language service.
	 */
	public void readLog(String taskID) throws SASLogException
	{
		int numLogLines = 0;
		int logLineNumber = 0;
		boolean isFinished = false;

		try
		{
			// Reading stops after the first batch shorter than requested. With a buffer of 100 and
			// 237 lines the batches are 100, 100, 37; with exactly 200 lines a third call returns
			// 0 lines and ends the loop.
			while(!isFinished)
			{
				/*
				 * Instantiate the holders and initialize.
				 */
				CarriageControlSeqHolder ccList = _holderFactory.newCarriageControlSeqHolder(null);
				LineTypeSeqHolder ltList = _holderFactory.newLineTypeSeqHolder(null);
				StringSeqHolder lineArray = _holderFactory.newStringSeqHolder(null);

				/*
				 * Flush part of the SASLog and get the data.
				 */
				int preferredNumberOfReturnedRecords = getBufferSize();

				// The three holders come back as parallel arrays, so index i in each describes the
				// same line.
				_languageService.FlushLogLines(preferredNumberOfReturnedRecords, ccList, ltList, lineArray);

				int numLines = lineArray.value.length;

				if(numLines < preferredNumberOfReturnedRecords)
				{
					isFinished = true;
				}

				numLogLines += numLines;

				// An empty final batch passes nothing on to processLogLines.
				if (0 < numLines)
				{
					/*
					 * Create a list of LogLineItem objects.
					 */
					List<LogLineItem> lineItems = new ArrayList<LogLineItem>(numLines);

					for (int i = 0; i < numLines; i++)
					{
						String line = replaceNonUnicodeCharacters(lineArray.value[i]);
						LineTypeEnum lineType = LineTypeUtil.toLineTypeEnum(ltList.value[i]);
						CarriageControlEnum carriageControl = CarriageControlUtil.toCarriageControlEnum(ccList.value[i]);

						// Numbering is 1-based and continues across batches, so the first line of
						// a second 100-line batch is 101.
						logLineNumber++;

						LogLineItem item = newLogLineItem(line, lineType, carriageControl, logLineNumber, LogMessageTypeEnum.SAS_LOG);

						lineItems.add(item);
					}

					processLogLines(taskID, lineItems);
				}
			}
		}
		catch (GenericError e)
		{
			// Batches handed on before the failure stay processed, but the total line count is not
			// recorded.
			throw new SASLogException("Unable to flush the SAS log.", e);
		}

		// Set only after the final, short batch has been read.
		setNumLogLines(numLogLines);
	}

	/**
	 * Retrieves and processes the SAS listing using the language service.
	 */
	public void readListing(String taskID) throws SASLogException
	{
		int numListingLines = 0;
		int listingLineNumber = 0;
		boolean isFinished = false;

		try
		{
			while(!isFinished)
			{
				/*
				 * Instantiate the holders and initialize.
				 */
				CarriageControlSeqHolder ccList = _holderFactory.newCarriageControlSeqHolder(null);
				LineTypeSeqHolder ltList = _holderFactory.newLineTypeSeqHolder(null);
				StringSeqHolder lineArray = _holderFactory.newStringSeqHolder(null);

				/*
				 * Flush part of the SASListing and get the data.
				 */
				int preferredNumberOfReturnedRecords = getBufferSize();

				_languageService.FlushListLines(preferredNumberOfReturnedRecords, ccList, ltList, lineArray);

				int numLines = lineArray.value.length;

				if(numLines < _bufferSize)
				{
					isFinished = true;
				}

				numListingLines += numLines;

				if( 0 < numLines )
				{
					/*
					 * Create a list of TaskLineItem objects.
					 */
					List<TaskLineItem> lineItems = new ArrayList<TaskLineItem>(numLines);

					for (int i = 0; i < numLines; i++)
					{
						// Incremented before the item is built, so listing numbers also start at 1
						// and run on across batches.
						listingLineNumber++;

						String line = replaceNonUnicodeCharacters( lineArray.value[i] );
						LineTypeEnum lineType = LineTypeUtil.toLineTypeEnum(ltList.value[i]);
						CarriageControlEnum carriageControl = CarriageControlUtil.toCarriageControlEnum(ccList.value[i]);

						TaskLineItem item = newListingLineItem(taskID, line, lineType, carriageControl, listingLineNumber);

						lineItems.add(item);
					}

					TaskLineItemList lineItemList = new TaskLineItemList();
					lineItemList.setItems(lineItems);

					insertTaskListEntries(lineItemList);
				}
			}
		}
		catch (GenericError e)
		{
			throw new SASLogException("Unable to flush the SAS program listing.", e);
		}

		// As with the log, the count is recorded only when every flush succeeds.
		setNumListingLines(numListingLines);
	}
}
