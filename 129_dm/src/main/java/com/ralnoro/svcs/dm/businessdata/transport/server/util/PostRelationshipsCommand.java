/*
 * Loads the tags and terms for a batch of imported terms from the business data service, builds a
 * relationships model from them and saves it, timing each step to the profiler log. execute
 * collects the terms' DB IDs and the caller's security context, wraps the work in a Runnable and
 * hands it to run. run executes it inline or on a new thread pool, depending on async. The public
 * fields must be set before execute is called.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.util;

import com.ralnoro.svcs.dm.businessdata.client.IBusinessDataService;
import com.ralnoro.svcs.dm.businessdata.client.model.Tag;
import com.ralnoro.svcs.dm.businessdata.client.model.Term;
import com.ralnoro.svcs.dm.businessdata.relationships.server.BDNRelationshipsModel;
import com.ralnoro.svcs.dm.businessdata.relationships.server.BDNRelationshipsModelFactory;
import com.ralnoro.svcs.dm.businessdata.server.util.DAOUtil;
import com.ralnoro.svcs.dm.businessdata.transport.client.model.ImportExportTerm;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * Posts the tag and term relationships of the given terms, either in the calling thread
 * or asynchronously on a separate executor.
 *
 */
public class PostRelationshipsCommand implements Command {

	private static final Logger	_logger	= LoggerFactory.getLogger(PostRelationshipsCommand.class);
	public BDNRelationshipsModelFactory modelFactory;
	public IBusinessDataService bdn;
	public String schema;
	public List<ImportExportTerm> terms;
	public List<String> toUserIds;
	/**
	 * Defaults to false, so unless it is set, execute blocks until the save has finished.
	 */
	public boolean async = false;

	/**
	 * Loads the tags and terms for the configured terms and saves their relationships.
	 */
	@Override
	public void execute() {

		// Captured in the calling thread because SecurityContextHolder is thread-bound by default.
		// The runnable sets it again so that service calls made on a pool thread run as the same
		// user.
		final SecurityContext securityContext = SecurityContextHolder.getContext();

		// The IDs are copied into an int array before the runnable is built, so it uses the values
		// present when execute ran. An empty terms list gives a zero-length array.
		final int[] termIdsToRelSvcArr = new int[terms.size()];
		for(int i = 0; i < terms.size(); i++){
			termIdsToRelSvcArr[i] = terms.get(i).getDbId();
		}

		Runnable runnable = new Runnable() {

			@Override
			public void run() {

				_logger.debug("populateTagsAndTerms is running");

				try {

					long numMs = 0L;
					Date startTime = null;
					Date endTime = null;

					startTime = new Date();
					SecurityContextHolder.setContext(securityContext);

					Date getTagsForTermsStartTime = new Date();
					final Tag[] tags = bdn.getTagsForTerms(schema, termIdsToRelSvcArr);
					Date getTagsForTermsEndTime = new Date();
					numMs = getTagsForTermsEndTime.getTime() - getTagsForTermsStartTime.getTime();
					DAOUtil.profilerLogger.trace("PostRelationshipsCommand.run:bdn.getTagsForTerms took {} ms",
							numMs);

					Date getTermsStartTime = new Date();
					final Term[] termsToRelSvcArr = bdn.getTerms(schema, termIdsToRelSvcArr);
					Date getTermsEndTime = new Date();
					numMs = getTermsEndTime.getTime() - getTermsStartTime.getTime();
					DAOUtil.profilerLogger.trace("PostRelationshipsCommand.run:bdn.getTerms took {} ms",
							numMs);

					final BDNRelationshipsModel relationshipsModel = modelFactory.createModel();
					relationshipsModel.setUseRelationshipDAOGet(false);

					Date populateTagsAndTermsStartTime = new Date();
					relationshipsModel.populateTagsAndTerms(tags, termsToRelSvcArr, true);
					Date populateTagsAndTermsEndTime = new Date();
					numMs = populateTagsAndTermsEndTime.getTime() - populateTagsAndTermsStartTime.getTime();
					DAOUtil.profilerLogger.trace("PostRelationshipsCommand.run:relationshipsModel.populateTagsAndTerms took {} ms",
							numMs);
					//this is the call to rel svcs
					Date restSaveStartTime = new Date();
					relationshipsModel.restSave();
					Date restSaveEndTime = new Date();
					numMs = restSaveEndTime.getTime() - restSaveStartTime.getTime();
					DAOUtil.profilerLogger.trace("PostRelationshipsCommand.run:relationshipsModel.restSave took {} ms",
							numMs);
					endTime = new Date();
					numMs = endTime.getTime() - startTime.getTime();
					DAOUtil.profilerLogger.trace("PostRelationshipsCommand.run took {} ms", numMs);

				} catch (Exception e) {
					// A failure is logged by its message only and is not rethrown, so callers
					// never see an exception from the lookups or the save, even in synchronous
					// mode.
					_logger.error(e.getMessage());
				}
				_logger.debug("populateTagsAndTerms is finishing");
			}
		};

		run(runnable);

	}

	protected void run(Runnable runnable){

		_logger.debug("Start run");

		if (async){
			// A new executor is created for each call and shut down right after the task is
			// submitted. Shutdown lets the queued task finish but accepts no new work, so execute
			// returns before the save completes and the pool's threads end afterwards.
			ThreadPoolTaskExecutor taskExecutor = new ThreadPoolTaskExecutor();
			taskExecutor.initialize();
			taskExecutor.execute(runnable);
			taskExecutor.getThreadPoolExecutor().shutdown();
		}
		else{
			runnable.run();
		}

		_logger.debug("Finished run");

	}

}
