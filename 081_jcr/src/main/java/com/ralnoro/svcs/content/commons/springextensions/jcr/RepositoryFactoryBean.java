package com.ralnoro.svcs.content.commons.springextensions.jcr;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.jcr.Repository;
import javax.jcr.Session;
import javax.jcr.SimpleCredentials;

import org.apache.commons.io.FileUtils;
import org.apache.jackrabbit.commons.cnd.CndImporter;
import org.apache.jackrabbit.core.RepositoryImpl;
import org.apache.jackrabbit.core.config.RepositoryConfig;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.FactoryBean;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.core.io.Resource;

/**
 * Starts the content repository that the {@link JcrTemplate} works on: a repository of the
 * configuration in its home directory (a new temporary directory, removed at the end, where no home
 * is set), with the node types of the given definitions registered. The repository stops with the
 * application context.
 */
public class RepositoryFactoryBean implements FactoryBean<Repository>, InitializingBean, DisposableBean
{
	private static final Logger log = Logger.getLogger(RepositoryFactoryBean.class);

	private Resource configuration;

	private String homeDir;

	private Resource nodeTypes;

	private SimpleCredentials credentials;

	private File home;

	private boolean temporaryHome;

	private RepositoryImpl repository;

	@Override
	public void afterPropertiesSet() throws Exception
	{
		temporaryHome = null == homeDir || homeDir.trim().length() == 0;
		home = temporaryHome ? Files.createTempDirectory("content-repository").toFile() : new File(homeDir);
		try (InputStream in = configuration.getInputStream())
		{
			repository = RepositoryImpl.create(RepositoryConfig.create(in, home.getAbsolutePath()));
		}
		log.info("Content repository started in " + home);
		if (null != nodeTypes)
		{
			final Session session = repository.login(credentials);
			try (Reader cnd = new InputStreamReader(nodeTypes.getInputStream(), StandardCharsets.UTF_8))
			{
				CndImporter.registerNodeTypes(cnd, session, true);
			}
			finally
			{
				session.logout();
			}
		}
	}

	@Override
	public void destroy() throws Exception
	{
		if (null != repository)
		{
			repository.shutdown();
		}
		if (temporaryHome && null != home)
		{
			FileUtils.deleteQuietly(home);
		}
	}

	@Override
	public Repository getObject()
	{
		return repository;
	}

	@Override
	public Class<?> getObjectType()
	{
		return Repository.class;
	}

	@Override
	public boolean isSingleton()
	{
		return true;
	}

	public void setConfiguration(final Resource configuration)
	{
		this.configuration = configuration;
	}

	public void setHomeDir(final String homeDir)
	{
		this.homeDir = homeDir;
	}

	public void setNodeTypes(final Resource nodeTypes)
	{
		this.nodeTypes = nodeTypes;
	}

	/** The credentials with which the node types are registered. */
	public void setCredentials(final SimpleCredentials credentials)
	{
		this.credentials = credentials;
	}
}
