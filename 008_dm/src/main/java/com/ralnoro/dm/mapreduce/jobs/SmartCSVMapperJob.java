package com.ralnoro.dm.mapreduce.jobs;

import com.ralnoro.dm.csv.util.Constants;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.conf.Configured;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.NullWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.mapreduce.lib.input.FileInputFormat;
import org.apache.hadoop.mapreduce.lib.input.TextInputFormat;
import org.apache.hadoop.mapreduce.lib.output.FileOutputFormat;
import org.apache.hadoop.mapreduce.lib.output.TextOutputFormat;
import org.apache.hadoop.util.ExitUtil;
import org.apache.hadoop.util.Tool;
import org.apache.hadoop.util.ToolRunner;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class is used to run the SmartCSVMapper class on the HadoopCluster's job tracker.
 * <p/>
 * Arguments are input and output paths
 */
public class SmartCSVMapperJob extends Configured implements Tool {

    private static final String JAR_RESOURCE_DIRECTORY = "/jars";

    private Logger _logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Creates a new instance for this class and runs the Mapred job
     * @param args
     * @throws Exception
     */
    public static void main(String[] args) throws Exception {
        Configuration conf = new Configuration();
        int returnCode = ToolRunner.run(conf, new SmartCSVMapperJob(), args);
        // terminate ends the JVM with the result of run as the exit status.
        ExitUtil.terminate(returnCode);
    }

    /**
     * Uses the Configuration from getConf(), so options ToolRunner placed there reach the
     * job.
     */
    public int run(String[] args) throws Exception {

        //Use the configuration prepared by ToolRunner
        Configuration conf = getConf();

        //Override the input delimiter
        conf.set(Constants.CONFIG_OPTION_KEY_CSVINPUTDELIMITER, ",");

        //Set the column count
        conf.setInt(Constants.CONFIG_OPTION_KEY_COLUMNCOUNT, 5);


        // Job.getInstance copies conf, so every job setting above must be made before this call.
        Job job = Job.getInstance(conf);

        job.setJarByClass(SmartCSVMapperJob.class);
        job.setMapperClass(SmartCSVMapper.class);

        job.setOutputKeyClass(NullWritable.class);
        job.setOutputValueClass(Text.class);

        job.setInputFormatClass(TextInputFormat.class);
        job.setOutputFormatClass(TextOutputFormat.class);

        //No need for a reducer here...
        job.setNumReduceTasks(0);

        addTPJToJobClassPath(job, JAR_RESOURCE_DIRECTORY);

        // args needs at least two entries: the input path, then the output path.
        FileInputFormat.addInputPath(job, new Path(args[0]));
        FileOutputFormat.setOutputPath(job, new Path(args[1]));

        FileSystem fs = null;
        try {
            // The output path is deleted recursively first, since FileOutputFormat fails the job
            // when it already exists.
            fs = FileSystem.newInstance(conf);
            fs.delete(new Path(args[1]), true);
        } finally {
            if (fs != null) {
                fs.close();
            }
        }

        // run returns 0 only when the job succeeds, and 1 otherwise.
        return job.waitForCompletion(true) ? 0 : 1;
    }

    /**
     * Any third party libraries needed to be distributed across the Map Reduce tasks need to be added to the job's
     * classpath in the job's configuration
     * <p/>
     * This method examines the resource directory given by pathToTPJDir for any third-party jars and adds them to the
     * job configuration.  If no resource is found at pathToTPJDir then a warning is logged.  If there was an issue
     * adding a file to the classpath, then a warning is logged with some extra details.
     *
     * @param job          Job configuration
     * @param pathToTPJDir path to where 3rd party jars should be located
     */
    protected void addTPJToJobClassPath(Job job, String pathToTPJDir) {
        // The resource must resolve to a directory on the local file system; otherwise listFiles
        // gives null and nothing is added.
        URL tpjUrl = this.getClass().getResource(pathToTPJDir);
        if (tpjUrl == null) {
            _logger.warn("Unable to find any third party libraries. No resources was found at {}", pathToTPJDir);
            return;
        }

        File tpjDir;
        try {
            tpjDir = new File(tpjUrl.toURI());

            //Iterate over the files and add each one to the job's classpath
            File[] fileList = tpjDir.listFiles();
            if (fileList != null) {
                for (File jarFile : fileList) {
                    try {
                        _logger.info("adding {} to classpath", jarFile.getName());
                        // Every file in the directory is added, not only jar files.
                        job.addFileToClassPath(new Path(jarFile.toURI()));
                    } catch (IOException e) {
                        _logger.warn("Unable to add {} to classpath", jarFile.getPath(), e);
                    }
                }
            }
        } catch (URISyntaxException e) {
            _logger.warn("Unable to add third party libraries to classpath", e);
        }
    }
}
