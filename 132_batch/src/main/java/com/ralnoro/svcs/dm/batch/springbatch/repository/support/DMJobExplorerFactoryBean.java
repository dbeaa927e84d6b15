/*
 * Builds a Spring Batch job explorer whose execution-context DAO is a DMJdbcExecutionContextDao
 * wrapped around the DAO the base factory creates. A serializer and a LOB handler can be injected,
 * but neither is required. afterPropertiesSet installs an XStream serializer when none is set.
 * createExecutionContextDao uses a DefaultLobHandler when no handler is given.
 */
package com.ralnoro.svcs.dm.batch.springbatch.repository.support;

import org.springframework.batch.core.explore.support.JobExplorerFactoryBean;
import org.springframework.batch.core.repository.ExecutionContextSerializer;
import org.springframework.batch.core.repository.dao.DMJdbcExecutionContextDao;
import org.springframework.batch.core.repository.dao.ExecutionContextDao;
import org.springframework.batch.core.repository.dao.JdbcExecutionContextDao;
import org.springframework.batch.core.repository.dao.XStreamExecutionContextStringSerializer;
import org.springframework.jdbc.support.lob.DefaultLobHandler;
import org.springframework.jdbc.support.lob.LobHandler;

public class DMJobExplorerFactoryBean extends JobExplorerFactoryBean {

	protected LobHandler _lobHandler = null;
	protected ExecutionContextSerializer _serializer = null;

	public void setSerializer(ExecutionContextSerializer serializer) {
		this._serializer = serializer;
	}

	public ExecutionContextSerializer getSerializer() {
		return this._serializer;
	}

	public void setLobHandler(LobHandler lobHandler) {
		this._lobHandler = lobHandler;
	}

	protected ExecutionContextDao createExecutionContextDao() throws Exception {
		// The cast throws ClassCastException if the base factory returns a DAO that is not a
		// JdbcExecutionContextDao.
		JdbcExecutionContextDao dao = (JdbcExecutionContextDao) super.createExecutionContextDao();
		JdbcExecutionContextDao dmDao = new DMJdbcExecutionContextDao(dao);
		dmDao.setSerializer(getSerializer());
		if (this._lobHandler != null) {
	        dmDao.setLobHandler(this._lobHandler);
		}
		else {
	        dmDao.setLobHandler(new DefaultLobHandler());
		}
		// The wrapper is initialized only after its serializer and LOB handler are set, and the
		// short context length of 2500 is applied after that call.
		dmDao.afterPropertiesSet();
		dmDao.setShortContextLength(2500);

		return dmDao;
	}

	public void afterPropertiesSet() throws Exception {
		// The default serializer is set before the base initialization runs, so the DAO built
		// later gets a serializer even when none was injected.
		if (getSerializer() == null) {
			XStreamExecutionContextStringSerializer defaultSerializer = new XStreamExecutionContextStringSerializer();
			defaultSerializer.afterPropertiesSet();
			setSerializer(defaultSerializer);
		}
		super.afterPropertiesSet();
	}

}
