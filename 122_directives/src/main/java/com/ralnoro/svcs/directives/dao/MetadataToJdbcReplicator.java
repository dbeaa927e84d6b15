/*
 * Copies directives that are in the metadata store but not in the JDBC store into the JDBC store,
 * on a schedule. Both DAOs are injected through setters and must be set before replicate runs.
 * Each run reads every directive from both stores and builds name..owningComponent keys from the
 * JDBC side. It then passes every metadata directive whose key is absent to createDirectives in
 * one call.
 */
package com.ralnoro.svcs.directives.dao;

import com.ralnoro.svcs.directives.client.Directive;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.scheduling.annotation.Scheduled;

public class MetadataToJdbcReplicator {

	private static final Logger logger = Logger.getLogger(MetadataToJdbcReplicator.class);

	DirectiveDAOInterface jdbcDao;

	DirectiveDAOInterface metadataDao;

	public DirectiveDAOInterface getJdbcDao() {
		return jdbcDao;
	}

	public void setJdbcDao(DirectiveDAOInterface jdbcDao) {
		this.jdbcDao = jdbcDao;
	}

	public DirectiveDAOInterface getMetadataDao() {
		return metadataDao;
	}

	public void setMetadataDao(DirectiveDAOInterface metadataDao) {
		this.metadataDao = metadataDao;
	}

	/**
	 * The next run starts 600000 ms (ten minutes) after the previous one finishes. Synchronized
	 * keeps two calls on the same instance from overlapping.
	 */
	@Scheduled(fixedDelay = 600000)
	public synchronized void replicate() {

		final boolean debugEnabled = logger.isDebugEnabled();
		if (debugEnabled) {
			logger.debug("Starting metadata to jdbc application configuration replication");
		}

		List<Directive> jdbcDirectives = jdbcDao.getAll();
		List<Directive> metaDataDirectives = metadataDao.getAll();

		List<String> jdbcDirectiveInfo = new ArrayList<String>();
		List<Directive> toAddToJdbc = new ArrayList<Directive>();

		// Entries are compared whenever metadata holds any directive. With no metadata directives
		// the run returns before any entry is looked at.
		if (metaDataDirectives.isEmpty()) {
			if (debugEnabled) {
				logger.debug("Directive metadata to jdbc replication complete; no metadata Directives");
			}
			return;
		}

		for (Directive directive : jdbcDirectives) {
			if (debugEnabled) {
				logger.debug("Processing jdbc Directive " + directive.getName());
			}
			// The key joins the name and the owning component with "..", so a name stored under
			// one component still counts as missing under another. For example, "home..portal"
			// does not match "home..admin".
			jdbcDirectiveInfo.add(directive.getName() + ".." + directive.getOwningComponent());

		}

		for (Directive directive : metaDataDirectives) {
			if (debugEnabled) {
				logger.debug("Processing metadata directive " + directive.getName());
			}
			// List.contains scans linearly, so this loop costs about jdbcCount × metadataCount
			// string comparisons.
			if (!jdbcDirectiveInfo.contains(directive.getName() + ".." + directive.getOwningComponent())) {
				if (debugEnabled) {
					logger.debug("Will replicate directive '" + directive.getName() + "' from metadata to jdbc");
				}
				toAddToJdbc.add(directive);
			}
		}

		// When every metadata key is already present, createDirectives is not called, so a run
		// over matching stores writes nothing.
		if (!toAddToJdbc.isEmpty()) {
			if (debugEnabled) {
				logger.debug("Replicating " + toAddToJdbc.size() + " directives from metadata to jdbc");
			}
			jdbcDao.createDirectives(toAddToJdbc);
		}
		if (debugEnabled) {
			logger.debug("Directive metadata to jdbc replication complete");
		}
	}
}
