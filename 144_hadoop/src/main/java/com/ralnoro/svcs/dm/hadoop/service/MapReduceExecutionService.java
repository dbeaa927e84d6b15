/*
 * Runs a CSV conversion as a map-only Hadoop job and reports how it ended. executeCSVConversion
 * copies the injected base configuration and adds the optional CSV settings from the parameters.
 * On Windows it also adjusts settings for cross-platform submission. It then builds the job around
 * SmartCSVMapper, clears the output path, submits the job and blocks until it finishes.
 * createExecutionStatusFromJob turns the finished job into a status, and addTPJToJobClassPath can
 * put every file in a resource directory on a job's class path.
 */
package com.ralnoro.svcs.dm.hadoop.service;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.dm.mapreduce.jobs.SmartCSVMapper;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.dm.hadoop.spi.model.ExecutionStatus;
import com.ralnoro.svcs.dm.hadoop.spi.model.IExecutionParameters;
import com.ralnoro.svcs.dm.hadoop.spi.model.IExecutionStatus;
import com.ralnoro.svcs.dm.hadoop.spi.service.IMapReduceExecutionService;
import com.ralnoro.svcs.dm.hadoop.util.HadoopConfigurationBean;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;

import javax.annotation.Resource;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.NullWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.mapreduce.JobStatus;
import org.apache.hadoop.mapreduce.TaskReport;
import org.apache.hadoop.mapreduce.TaskType;
import org.apache.hadoop.mapreduce.lib.input.FileInputFormat;
import org.apache.hadoop.mapreduce.lib.input.TextInputFormat;
import org.apache.hadoop.mapreduce.lib.output.FileOutputFormat;
import org.apache.hadoop.mapreduce.lib.output.TextOutputFormat;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Value;

/**
 * MapReduceExecutionService for executing MapReduce Jobs.
 */
@Publishable
public class MapReduceExecutionService implements IMapReduceExecutionService {

	/**
	 * Set once at injection by evaluating the os.name system property; true only when that name
	 * starts with "Windows".
	 */
	@Value("#{ systemProperties['os.name'].startsWith(\"Windows\")}")
	private boolean isWindows;

    @Resource
    private HadoopConfigurationBean _configBean;

    @Log
    private Logger _logger;

    /**
     * {@inheritDoc}
     */
    @Override
    public IExecutionStatus executeCSVConversion(IExecutionParameters params) {

        String inputPath = params.getInputPath();
        String outputPath = params.getOutputPath();

        Configuration envConf = _configBean.getConfiguration();
        // Works on a copy so that settings for one call do not change the shared configuration
        // returned by the bean.
        Configuration conf = new Configuration(envConf);

        // Each CSV setting is written only when supplied; otherwise the key keeps whatever the
        // base configuration holds.
        if(params.getInputFieldDelimiter() != null){
        	conf.set("dm.csv.input.delim", params.getInputFieldDelimiter());
        }
        if(params.getOutputFieldDelimiter() != null){
            conf.set("dm.csv.output.delim", params.getOutputFieldDelimiter());
        }
        // A column count of zero or below is treated as not given and is not written.
        if(params.getInputColumnCount() > 0){
            conf.setInt("dm.csv.columns.count", params.getInputColumnCount());
        }
        if(params.getInputEscapeCharacter() != null){
            conf.set("dm.csv.input.escape", params.getInputEscapeCharacter());
        }
        if(params.getOutputEscapeCharacter() != null){
            conf.set("dm.csv.output.escape", params.getOutputEscapeCharacter());
        }
        if(params.getInputHeader() != null){
            // Supplying a header always turns dm.csv.removeHeader on as well; this method cannot
            // set one without the other.
            conf.set("dm.csv.header", params.getInputHeader().trim());
            conf.setBoolean("dm.csv.removeHeader", true);
        }
        
        
      //Turn on cross platform submission if running on Windows.
        if(isWindows){
        	// Only runs when isWindows is true; on other systems the submission settings are left
        	// as they are.
        	conf.set("mapreduce.app-submission.cross-platform", "true");
        	//On Windows replace ":" with "," for the classpath separator.
        	String classpath = conf.get("mapreduce.application.classpath");
        	if (classpath != null) {
        	    // Every colon becomes a comma, so "a:b:c" becomes "a,b,c"; if no classpath is
        	    // configured, nothing is set.
        	    conf.set("mapreduce.application.classpath", classpath.replace(":", ","));
        	}
        }
        
        try {
        	
            // Job.getInstance copies conf, so any later change must go through
            // job.getConfiguration(), as the unset below does.
            Job job = Job.getInstance(conf);
            job.setJobName("SAS CSV to Hive conversion");
            job.setJarByClass(SmartCSVMapper.class);
            job.setMapperClass(SmartCSVMapper.class);
            job.setOutputKeyClass(NullWritable.class);
            job.setOutputValueClass(Text.class);
            job.setInputFormatClass(TextInputFormat.class);
            job.setOutputFormatClass(TextOutputFormat.class);
            // With zero reducers the mapper output is written directly by TextOutputFormat; a
            // NullWritable key means each output line holds only the Text value.
            job.setNumReduceTasks(0);
            FileInputFormat.addInputPath(job, new Path(inputPath));
            FileOutputFormat.setOutputPath(job, new Path(outputPath));

            // FileOutputFormat refuses to submit when the output directory exists, so it is
            // deleted recursively first, and any data already there is lost.
            FileSystem fs = null;
            try {
                // newInstance returns a separate FileSystem, so closing it in the finally block
                // leaves other cached instances open.
                fs = FileSystem.newInstance(conf);
                fs.delete(new Path(outputPath), true);
            } finally {
                if (fs != null) {
                    fs.close();
                }
            }

            //clear the encryption key provider setting before submitting the job
        	job.getConfiguration().unset("dfs.encryption.key.provider.uri");

            // Blocks until the job ends; the boolean is only logged, and the returned status is
            // built from the job state.
            boolean success = job.waitForCompletion(true);
            _logger.info("{} {}", job.getJobID().toString(), success ? "successfully completed." : "failed.");
            IExecutionStatus status = createExecutionStatusFromJob(job);
            return status;
        } catch (Exception e) {
            // Any checked or runtime failure during setup, deletion or submission is rethrown
            // wrapped in a RuntimeException.
            throw new RuntimeException(e);
        }
    }

    /**
     * Copies the job ID into a new status and marks success only for the SUCCEEDED state. On
     * failure, the first diagnostic of the first map task report plus the tracking URL becomes the
     * info text, for example "diag\nmore information at: url\n". An error while querying the job
     * forces success to false and is logged only at trace level.
     */
    protected IExecutionStatus createExecutionStatusFromJob(Job job){
        IExecutionStatus status = createExecutionStatus();
        status.setId(job.getJobID().toString());
        try {
            status.setSuccess(
                job.getJobState() == JobStatus.State.SUCCEEDED);
            if (!status.getSuccess()) {
                TaskReport[] taskReports = job.getTaskReports(TaskType.MAP);
                if (taskReports.length > 0 && taskReports[0] != null) {
                    String[] diagnostics = taskReports[0].getDiagnostics();
                    if (diagnostics != null && diagnostics.length > 0) {
                        StringBuilder sb = new StringBuilder(diagnostics[0]);
                        sb.append("\nmore information at: ")
                            .append(job.getTrackingURL())
                            .append("\n");
                        status.setInfo(sb.toString());
                        _logger.warn(status.getInfo());
                    }
                }
            }
		} catch (Exception e) {
		    status.setSuccess(false);
            _logger.trace("error while querying job state", e);
		}
        return status;
    }

    /**
     * Factory hook that subclasses can override to supply a different status type.
     */
    protected IExecutionStatus createExecutionStatus(){
        return new ExecutionStatus();
    }

    /**
     * adds all the JARs in pathToTPJDir to the class path of the job.
     *  
     * @param job the job to add third party JARs for.
     * @param mapperClass a class defined in the same JAR as pathToTPJDir.
     * @param pathToTPJDir path to the third party JARs, resolved as a resource of mapperClass.
     */
    protected void addTPJToJobClassPath(Job job, Class<?> mapperClass, String pathToTPJDir){
        
        // The path is resolved relative to mapperClass; if no resource is found, a warning is
        // logged and the job is left unchanged.
        URL tpjUrl = mapperClass.getResource(pathToTPJDir);
        if(tpjUrl == null){
            _logger.warn("Unable to find any third party libraries. No resources was found at {}",
                    pathToTPJDir);
            return;
        }
        File tpjDir;
        try {
            // Converting the URL to a File requires a URI that names a directory on the local file
            // system.
            tpjDir = new File(tpjUrl.toURI());
            // listFiles returns null when tpjDir is not a directory, in which case nothing is
            // added; every entry is added, not only JARs.
            File[] fileList = tpjDir.listFiles();
            if(fileList != null){
                for(File jarFile : fileList){
                    try {
                        _logger.info("adding {} to classpath", jarFile.getName());
                        job.addFileToClassPath(new Path(jarFile.toURI()));
                    } catch (IOException e) {
                        // A failure on one file is logged and the loop continues with the
                        // remaining files.
                        _logger.warn("Unable to add {} to classpath", jarFile.getPath(), e);
                    }
                }
            }
        } catch (URISyntaxException e) {
            _logger.warn("Unable to add third party libraries to classpath", e);
        }
    }

}
