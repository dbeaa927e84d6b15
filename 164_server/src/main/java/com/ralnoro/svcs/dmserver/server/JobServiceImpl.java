/*
 * Abstract base for job services that read a job's log, its statistics file or another named file,
 * delete a job's log, and ask the server to end a job. The three readers share one chunked
 * protocol over the same SOAP request type: send the job id and a chunk index starting at 0,
 * append any data in the reply, take the next index from the reply, and stop when it is -1. They
 * differ only in the statistics flag and in whether a file path is sent. Every call builds its own
 * template and ObjectFactory, and the only shared state is two constant flags.
 */
package com.ralnoro.svcs.dmserver.server;

import com.ralnoro.svcs.dmserver.client.Credentials;
import com.ralnoro.svcs.dmserver.client.DMServerServiceException;
import com.ralnoro.svcs.dmserver.client.JobLog;
import com.ralnoro.svcs.dmserver.client.JobService;
import com.ralnoro.svcs.dmserver.client.JobStatisticsFile;
import com.ralnoro.svcs.dmserver.client.JobSystemFile;
import com.ralnoro.svcs.dmserver.client.ProxyInfo;
import com.ralnoro.svcs.dmserver.client.impl.JobLogImpl;
import com.ralnoro.svcs.dmserver.client.impl.JobStatisticsFileImpl;
import com.ralnoro.svcs.dmserver.client.impl.JobSystemFileImpl;
import com.ralnoro.svcs.dmserver.server.soap.GetJobLogResponseType;
import com.ralnoro.svcs.dmserver.server.soap.ObjectFactory;
import com.ralnoro.svcs.dmserver.server.soap.SendDeleteJobLogRequestType;
import com.ralnoro.svcs.dmserver.server.soap.SendJobLogRequestType;
import com.ralnoro.svcs.dmserver.server.soap.SendTerminateJobRequestType;
import com.ralnoro.svcs.dmserver.server.util.BasicAuthWebServiceTemplate;
import com.ralnoro.svcs.dmserver.server.util.ConversionUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URL;

import javax.xml.bind.JAXBElement;

import org.apache.log4j.Logger;
import org.springframework.ws.client.WebServiceClientException;

/**
 * A runtime implementation of {@link JobService}.
 * <p>
 * This implementation is thread safe.
 * </p>
 * 
 */
public abstract class JobServiceImpl extends AbstractService implements JobService {

	/**
	 * Values for the request's getStats flag: false is sent by getJobLog and getJobSystemFile,
	 * true only by getStatisticsFile.
	 */
	private static final boolean GET_FILE_LOG = false;
	private static final boolean GET_STATISTICS_FILE = true;
	
	/**
	 * Collects the whole log in memory before returning, so its size is bounded only by the heap;
	 * the result carries the bytes and the file name the server reported.
	 */
	public JobLog getJobLog(String jobId, URL serviceUrl, ProxyInfo proxyInfo, int credentialsTimeoutInMillis, Credentials credentials) throws DMServerServiceException {
		BasicAuthWebServiceTemplate webServiceTemplate = getWebServiceTemplate(serviceUrl, proxyInfo, credentials, credentialsTimeoutInMillis);
		try {
			ObjectFactory objectFactory = new ObjectFactory();
			// chunkIdx is the index sent in the next request; it starts at 0 and is replaced each
			// pass by the index the server returns, never incremented here.
			int chunkIdx = 0;
			int nextChunkIdx = 0;
			ByteArrayOutputStream log = new ByteArrayOutputStream();

			String logPath = null;
			// Example: chunk 0 returns data and next index 1, chunk 1 returns data and -1; the
			// loop exits after two requests with both chunks concatenated in order. A fresh
			// request bean is built each pass.
			do {
				SendJobLogRequestType requestBean = objectFactory.createSendJobLogRequestType();
				requestBean.setJobId(jobId);
				requestBean.setChunkIdx(chunkIdx);
				requestBean.setGetStats(ConversionUtil.asServerBoolean(GET_FILE_LOG));
				JAXBElement<SendJobLogRequestType> request = objectFactory.createSendJobLogRequest(requestBean);

				JAXBElement<GetJobLogResponseType> response = (JAXBElement<GetJobLogResponseType>) webServiceTemplate.marshalSendAndReceive(serviceUrl.toExternalForm(), request);
				GetJobLogResponseType responseBean = response.getValue();
				// The path comes from the first reply with a non-null file name and is kept for
				// all later chunks.
				if (logPath == null) {
					logPath = responseBean.getFileName(); //TODO: assuming this comes back with the first chunk always!
				}
				// A reply without data appends nothing but still advances to the next index.
				if (responseBean.getData() != null) {
					log.write(responseBean.getData());
				}
				
				// The loop condition tests this value, so -1 from the server is the only exit
				// other than an exception; a server that never sends -1 keeps the loop requesting
				// chunks.
				nextChunkIdx = responseBean.getNextchunkIdx();
				chunkIdx = nextChunkIdx;
			} while (nextChunkIdx != -1);
			// Closing a ByteArrayOutputStream has no effect, and toByteArray still works after it.
			log.close();
			
			JobLogImpl jobLog = new JobLogImpl();
			jobLog.setBytes(log.toByteArray());
			jobLog.setLogFilePath(logPath);
			return jobLog;
		} catch (WebServiceClientException wsce) {
			Logger.getLogger(getClass()).debug("An error occurred during getJobLog", wsce);
			throw new DMServerServiceException(wsce.getMessage(), wsce);
		} catch (IOException ioe) {
			Logger.getLogger(getClass()).debug("An error occurred during getJobLog", ioe);
			throw new DMServerServiceException(ioe.getMessage(), ioe);
		}
	}

	/**
	 * Same chunk loop as getJobLog but with getStats set to true; the reported file name becomes
	 * the statistics file path.
	 */
	public JobStatisticsFile getStatisticsFile(String jobId, URL serviceUrl, ProxyInfo proxyInfo, int credentialsTimeoutInMillis, Credentials credentials) throws DMServerServiceException {
		BasicAuthWebServiceTemplate webServiceTemplate = getWebServiceTemplate(serviceUrl, proxyInfo, credentials, credentialsTimeoutInMillis);
		try {
			ObjectFactory objectFactory = new ObjectFactory();
			int chunkIdx = 0;
			int nextChunkIdx = 0;
			String logPath = null;
			ByteArrayOutputStream log = new ByteArrayOutputStream();

			do {
				SendJobLogRequestType requestBean = objectFactory.createSendJobLogRequestType();
				requestBean.setJobId(jobId);
				requestBean.setChunkIdx(chunkIdx);
				requestBean.setGetStats(ConversionUtil.asServerBoolean(GET_STATISTICS_FILE));
				JAXBElement<SendJobLogRequestType> request = objectFactory.createSendJobLogRequest(requestBean);

				JAXBElement<GetJobLogResponseType> response = (JAXBElement<GetJobLogResponseType>) webServiceTemplate.marshalSendAndReceive(serviceUrl.toExternalForm(), request);
				GetJobLogResponseType responseBean = response.getValue();
				if (logPath == null) {
					logPath = responseBean.getFileName(); //TODO: assuming this comes back with the first chunk always!
				}
				if (responseBean.getData() != null) {
					log.write(responseBean.getData());
				}
				
				nextChunkIdx = responseBean.getNextchunkIdx();
				chunkIdx = nextChunkIdx;
			} while (nextChunkIdx != -1);
			log.close();

			JobStatisticsFileImpl statisticsFile = new JobStatisticsFileImpl();
			statisticsFile.setBytes(log.toByteArray());
			statisticsFile.setStatisticsFilePath(logPath);
			return statisticsFile;
		} catch (WebServiceClientException wsce) {
			Logger.getLogger(getClass()).debug("An error occurred during getStatisticsFile", wsce);
			throw new DMServerServiceException(wsce.getMessage(), wsce);
		} catch (IOException ioe) {
			Logger.getLogger(getClass()).debug("An error occurred during getStatisticsFile", ioe);
			throw new DMServerServiceException(ioe.getMessage(), ioe);
		}
	}

	/**
	 * Like getJobLog, but the requested path is also sent in every chunk request, and the returned
	 * file's path is the caller's path argument.
	 */
	public JobSystemFile getJobSystemFile(String jobId, String path, URL serviceUrl, ProxyInfo proxyInfo, int credentialsTimeoutInMillis, Credentials credentials) throws DMServerServiceException {
		BasicAuthWebServiceTemplate webServiceTemplate = getWebServiceTemplate(serviceUrl, proxyInfo, credentials, credentialsTimeoutInMillis);
		try {
			ObjectFactory objectFactory = new ObjectFactory();
			int chunkIdx = 0;
			int nextChunkIdx = 0;
			String filePath = null;
			ByteArrayOutputStream log = new ByteArrayOutputStream();

			do {
				SendJobLogRequestType requestBean = objectFactory.createSendJobLogRequestType();
				requestBean.setJobId(jobId);
				requestBean.setFilePath(path);
				requestBean.setChunkIdx(chunkIdx);
				requestBean.setGetStats(ConversionUtil.asServerBoolean(GET_FILE_LOG));
				JAXBElement<SendJobLogRequestType> request = objectFactory.createSendJobLogRequest(requestBean);

				JAXBElement<GetJobLogResponseType> response = (JAXBElement<GetJobLogResponseType>) webServiceTemplate.marshalSendAndReceive(serviceUrl.toExternalForm(), request);
				GetJobLogResponseType responseBean = response.getValue();
				if (filePath == null) {
					filePath = responseBean.getFileName(); //TODO: assuming this comes back with the first chunk always!
				}
				if (responseBean.getData() != null) {
					log.write(responseBean.getData());
				}
				
				nextChunkIdx = responseBean.getNextchunkIdx();
				chunkIdx = nextChunkIdx;
			} while (nextChunkIdx != -1);
			log.close();
			
			JobSystemFileImpl jobSystemFile = new JobSystemFileImpl();
			jobSystemFile.setBytes(log.toByteArray());
			jobSystemFile.setPath(path);
			return jobSystemFile;
		} catch (WebServiceClientException wsce) {
			Logger.getLogger(getClass()).debug("An error occurred during getJobLog", wsce);
			throw new DMServerServiceException(wsce.getMessage(), wsce);
		} catch (IOException ioe) {
			Logger.getLogger(getClass()).debug("An error occurred during getJobLog", ioe);
			throw new DMServerServiceException(ioe.getMessage(), ioe);
		}
	}

	/**
	 * Sends one delete request for the job's log and ignores the reply; success means no
	 * WebServiceClientException was thrown.
	 */
	public void deleteJobLog(String jobId, URL serviceUrl, ProxyInfo proxyInfo, int credentialsTimeoutInMillis, Credentials credentials) throws DMServerServiceException {
		BasicAuthWebServiceTemplate webServiceTemplate = getWebServiceTemplate(serviceUrl, proxyInfo, credentials, credentialsTimeoutInMillis);
		try {
			ObjectFactory objectFactory = new ObjectFactory();
			SendDeleteJobLogRequestType requestBean = objectFactory.createSendDeleteJobLogRequestType();
			requestBean.setJobId(jobId);
			JAXBElement<SendDeleteJobLogRequestType> request = objectFactory.createSendDeleteJobLogRequest(requestBean);

			webServiceTemplate.marshalSendAndReceive(serviceUrl.toExternalForm(), request);
		} catch (WebServiceClientException wsce) {
			Logger.getLogger(getClass()).debug("An error occurred during deleteProcessJobLog", wsce);
			throw new DMServerServiceException(wsce.getMessage(), wsce);
		}
	}

	/**
	 * Sends kill converted by ConversionUtil.asServerBoolean and timeToWait as given, so a null
	 * wait time reaches the request as null; the reply is ignored.
	 */
	public void terminateJob(String jobId, boolean kill, Integer timeToWait, URL serviceUrl, ProxyInfo proxyInfo, int credentialsTimeoutInMillis, Credentials credentials) throws DMServerServiceException {
		BasicAuthWebServiceTemplate webServiceTemplate = getWebServiceTemplate(serviceUrl, proxyInfo, credentials, credentialsTimeoutInMillis);
		try {
			ObjectFactory objectFactory = new ObjectFactory();
			SendTerminateJobRequestType requestBean = objectFactory.createSendTerminateJobRequestType();
			requestBean.setJobId(jobId);
			requestBean.setKillProc(ConversionUtil.asServerBoolean(kill));
			requestBean.setWaitTime(timeToWait);
			JAXBElement<SendTerminateJobRequestType> request = objectFactory.createSendTerminateJobRequest(requestBean);

			webServiceTemplate.marshalSendAndReceive(serviceUrl.toExternalForm(), request);
		} catch (WebServiceClientException wsce) {
			Logger.getLogger(getClass()).debug("An error occurred during terminateProcessJob", wsce);
			throw new DMServerServiceException(wsce.getMessage(), wsce);
		}
	}
}
