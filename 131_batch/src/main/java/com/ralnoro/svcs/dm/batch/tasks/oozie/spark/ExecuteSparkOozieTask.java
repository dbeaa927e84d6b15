/*
 * Before an Oozie workflow runs, stages its files in HDFS. After the parent's pre-execution, it
 * creates the app directory and its lib subdirectory, then writes each model input under the app
 * path, reading the input's contents from the job execution context by its uri. When publishing is
 * enabled, it also copies the hive, yarn and mapred site configs into lib. String contents become
 * UTF-8 bytes, and both write methods end in the byte-array one, which builds a ContentFileInfo
 * and hands it to the directory service.
 */
package com.ralnoro.svcs.dm.batch.tasks.oozie.spark;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.svcs.dm.batch.tasks.oozie.ExecuteOozieTask;
import com.ralnoro.svcs.dm.batch.util.FileSystemUtil;
import com.ralnoro.svcs.dm.dataflow.model.client.Input;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ContentFileInfo;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.batch.core.StepContribution;
import org.springframework.batch.core.scope.context.ChunkContext;
import org.springframework.batch.core.scope.context.StepContext;
import org.springframework.beans.factory.annotation.Autowired;

public class ExecuteSparkOozieTask extends ExecuteOozieTask {

	@Log
	protected Logger _logger;

	@Autowired
	protected FileSystemUtil fileSystemUtil;

	protected static final String OOZIE_LIB_DIRECTORY_NAME = "lib";

	@Override
	protected void preExecution(StepContribution step, ChunkContext chunk) {

		_logger.debug("start pre-execution phase: move files to hdfs");

		// The parent's pre-execution runs before any directory is made or file written here.
		super.preExecution(step, chunk);

		fileSystemUtil.getDirectoryService().makeDirectory(getOozieAppPath());

		// lib is a child of the app path, so it is created after the app directory.
		String libDirectoryPath = getOozieLibDirectoryPath();
		fileSystemUtil.getDirectoryService().makeDirectory(libDirectoryPath);

		// write necessary artifacts to hdfs.
		writeInputsToHdfs(_model, chunk.getStepContext());

		// Returns true here; subclasses can override it to skip copying the site configs.
		if (isPublishOozieConfigsToHDFSEnabled()) {
			// copy local files to hdfs.
			byte[] hiveXml = hadoopConfigService.getResource("hive-site.xml");
			// A missing config only logs a warning; staging goes on and the workflow runs without
			// that file.
			if (hiveXml != null) {
				writeFileToHDFS(appendToPath(libDirectoryPath, "hive-site.xml"), hiveXml);
			} else {
				_logger.warn("unable to locate hive-site.xml.  Execution may fail to find hive metastore");
			}

			byte[] yarnXml = hadoopConfigService.getResource("yarn-site.xml");
			if (yarnXml != null) {
				writeFileToHDFS(appendToPath(libDirectoryPath, "yarn-site.xml"), yarnXml);
			} else {
				_logger.warn("unable to locate yarn-site.xml.  Execution may fail to find yarn resource manager");
			}

			byte[] mapredXml = hadoopConfigService.getResource("mapred-site.xml");
			if (mapredXml != null) {
				writeFileToHDFS(appendToPath(libDirectoryPath, "mapred-site.xml"), mapredXml);
			} else {
				_logger.warn("unable to locate mapred-site.xml.  Execution may fail to substitue property placeholders");
			}
		}
	}

	protected void writeInputsToHdfs(final Model model, final StepContext stepContext) {
		List<Input> inputs = model.getInputs();
		if (inputs == null) {
			_logger.warn("No inputs defined for execution task. No files will be copied to hdfs.");
			return;
		}

		for (Input input : inputs) {
			if (input == null) {
				_logger.info("skipping null input");

			} else {
				// By default the target is the input's uri under the app path, e.g. "/apps/x" and
				// "job.xml" give "/apps/x/job.xml"; two input types replace it with a fixed name.
				String filename = appendToPath(getOozieAppPath(), input.getUri());

				// discover special cases...
				if (input.getType().equals("OOZIE.WORKFLOW.CODE")) {
					// the workflow input is always uploaded as workflow.xml
					filename = appendToPath(getOozieAppPath(), "workflow.xml");

				} else if (input.getType().equals("DM.SPARKRUNNER.CONFIG")) {
					// the spark runner config is always uploaded under a fixed filename
					filename = appendToPath(getOozieAppPath(), "spark-runner-config.xml");
				}

				// get the contents of the file from the step context.
				String inputContents = (String) stepContext.getJobExecutionContext().get(input.getUri());

				// Inputs whose contents are null or empty in the context are skipped with a
				// warning rather than written as empty files.
				if (StringUtils.isEmpty(filename)) {
					_logger.warn("unable to copy to hdfs an input with no associated filename: {}", input);

				} else if (StringUtils.isEmpty(inputContents)) {
					_logger.warn("skipping upload of file {} because it has no contents", filename);

				} else {
					// write it!
					writeFileToHDFS(filename, inputContents);
				}
			}
		}
	}

	protected ContentFileInfo writeFileToHDFS(final String filename, final String contents) {
		try {
			// Every Java platform must support UTF-8, so the default-charset fallback below only
			// answers the checked exception.
			return writeFileToHDFS(filename, contents.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			// default to using default charsets
			_logger.warn("Unable to write file to hdfs as UTF-8, using default character set", e);
			return writeFileToHDFS( filename, contents.getBytes());
		}
	}

	protected ContentFileInfo writeFileToHDFS(final String filename, final byte[] contents) {
		ContentFileInfo result = null;
		// The file info comes from an overridable factory so subclasses can supply their own type.
		ContentFileInfo fileInfoToUpload = createContentFileInfo();
		fileInfoToUpload.setFullName(filename);

		_logger.debug("attempting to write {} to hdfs", fileInfoToUpload);

		// The result is whatever the directory service returns for the write, passed back
		// unchanged.
		result = fileSystemUtil.getDirectoryService().writeFile(fileInfoToUpload, contents);

		_logger.debug("hdfs write of {} complete", fileInfoToUpload);

		return result;
	}

	protected ContentFileInfo createContentFileInfo() {
		return new ContentFileInfo();
	}

	protected String appendToPath(final String path, final String toAppend) {
		StringBuilder sb = new StringBuilder(path);
		// A slash is added only when missing, so "/a/" or "/a" with "b" both give "/a/b". An empty
		// path throws StringIndexOutOfBoundsException, and a null path throws
		// NullPointerException.
		if (sb.charAt(sb.length() - 1) != '/') {
			sb.append("/");
		}
		sb.append(toAppend);

		_logger.debug("newly appended path: {}", sb.toString());

		return sb.toString();
	}

	protected String getOozieLibDirectoryPath() {
		// With app path "/apps/x" this gives "/apps/x/lib".
		return appendToPath(getOozieAppPath(), OOZIE_LIB_DIRECTORY_NAME);
	}

	protected boolean isPublishOozieConfigsToHDFSEnabled() {
		return true;
	}
}
