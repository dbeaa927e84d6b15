/*
 * Runs an external program as a worker over pipes: input pairs are converted and framed onto its
 * stdin, and frames read back from its stdout go to a DMPProcessOutput. The constructor resolves
 * the program, its environment and an optional per-task work directory. The first putPair builds
 * the input converter and calls crankUp, which starts the child, a stderr thread and a stdout
 * thread, and sends the START and CONFIGURATION messages. cleanUp sends DONE, waits for the child
 * and both threads, deletes the work directory and reports a non-zero exit status.
 */
package com.ralnoro.datamanagement.mapreduce.impl;

import com.ralnoro.datamanagement.mapreduce.ConvertFromPipes;
import com.ralnoro.datamanagement.mapreduce.ConvertToPipes;
import com.ralnoro.datamanagement.mapreduce.DMPProcessOutput;
import com.ralnoro.datamanagement.mapreduce.Submitter;
import com.ralnoro.datamanagement.mapreduce.io.PipeWritable;
import com.ralnoro.datamanagement.mapreduce.io.PipeWritableFactory;
import com.ralnoro.datamanagement.mapreduce.io.impl.ProtobufPipeWritable;
import com.ralnoro.datamanagement.mapreduce.util.LoggerUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.io.NullWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.io.WritableUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DMPProcess<Ki, Vi, Ko, Vo> {

    /**
     * Codes written as the first variable-length int of each frame: START and CONFIGURATION are
     * only sent to the child, DONE and KV are both sent and read.
     */
    enum MessageIdentifier {
        START (0x00),
        CONFIGURATION (0x01),
        DONE (0x02),
        KV (0x03);

        private final int mCode;

        MessageIdentifier(final int code) {
            mCode = code;
        }
    }

    /**
     * Keeps the tasks directory out of the links made in a new work subdirectory, which would
     * otherwise get a link to the directory that contains it.
     */
    class NotEqualsFilenameFilter implements FilenameFilter {

        private final String mFilterName;

        NotEqualsFilenameFilter(final String filterName) {
            mFilterName = filterName;
        }

        @Override
        public boolean accept(File dir, String name) {
            return !name.equals(mFilterName);
        }
    }

    /**
     * Drains the child's stderr, logging each line at error level and queueing it so cleanUp can
     * put some of it into its failure message.
     */
    class ProcessStderr
            extends Thread {

        private final BufferedReader mReader;

        private final ConcurrentLinkedQueue<String> mQueue = new ConcurrentLinkedQueue<>();

        ProcessStderr(final InputStream stderr) {
            super();

            mReader = new BufferedReader(new InputStreamReader(stderr));
        }

        /**
         * Polls at most ten lines, each prefixed with a tab and separated by the line separator;
         * polling removes them, so a second call returns the following lines. For example, a queue
         * holding a and b gives a tab, a, a line separator, a tab and b.
         */
        public String getContents() {
            StringBuilder contents = new StringBuilder();

            for (int i = 0; i < 10; ++i) {
                String line = mQueue.poll();

                if (null == line) {
                    break;
                }
                else {
                    if (0 < i) {
                        contents.append(System.lineSeparator());
                    }

                    contents.append("\t");
                    contents.append(line);
                }
            }

            return contents.toString();
        }

        @Override
        public void run() {
            try {
                String line;

                // Ends when the child closes stderr; a read error also ends the thread without any
                // report.
                while (null != (line = mReader.readLine())) {
                    mLogger.error("{}", line);
                    mQueue.add(line);
                }
            }
            catch (IOException ignored) {
            }
        }

    }

    /**
     * Reads frames from the child's stdout until a DONE frame or an error, passing each record to
     * the output and finally calling done or failed so a waiting task thread wakes.
     */
    class ProcessStdout
            extends Thread {
        private final DataInputStream mProcessStdout;

        private final DMPProcessOutput<Ko, Vo> mOutput;

        ProcessStdout(final InputStream stdout, final DMPProcessOutput<Ko, Vo> output) {
            super();

            mProcessStdout = new DataInputStream(stdout);
            mOutput = output;
        }

        @Override
        public void run() {
            boolean more = true;

            byte[] bytes = null;
            // The buffer grows to 1.5 times the needed length so slowly growing values do not
            // reallocate on every frame; -1 forces an allocation on the first frame. For example,
            // a 1000-byte value allocates 1500 bytes, and later values up to 1500 bytes reuse it.
            int capacity = -1;

            while (more) {
                try {
                    int command = WritableUtils.readVInt(mProcessStdout);

                    mLogger.debug("Read command {}", command);

                    if (MessageIdentifier.KV.mCode == command) {
                        int numBytes = WritableUtils.readVInt(mProcessStdout); // key length
                        // Frames must carry an empty key, matching what putPair writes.
                        if (0 != numBytes) {
                            throw new IOException("Expecting zero length key, received " + numBytes);
                        }

                        numBytes = WritableUtils.readVInt(mProcessStdout); // value length
                        if (numBytes > capacity) {
                            capacity = numBytes * 3 / 2;

                            // A zero-length first value gives 0 * 3 / 2 = 0, so a 1024-byte buffer
                            // is allocated instead.
                            if (0 == capacity) {
                                capacity = 1024;
                            }

                            bytes = new byte[capacity];
                        }

                        // Reads exactly the value length. The bytes then go into the shared
                        // mPipeValueIn, which is overwritten on every frame, so the output has to
                        // be finished with it before the next frame is read.
                        mProcessStdout.readFully(bytes, 0, numBytes);
                        ((ProtobufPipeWritable) mPipeValueIn).set(bytes, 0, numBytes);

                        mOutput.output(mPipeValueIn);
                    }
                    else if (MessageIdentifier.DONE.mCode == command) {
                        mLogger.debug("Child process has finished");

                        mRunning.set(false);

                        mOutput.done();
                        more = false;
                    }
                    else {
                        throw new IOException("Bad command code: " + command);
                    }
                }
                catch (Exception e) {
                    // Any error ends reading and is reported through failed. This includes end of
                    // stream before DONE, a bad code or an exception thrown by the output itself.
                    mRunning.set(false);

                    more = false;
                    mOutput.failed(e);
                }
            }
        }
    }

    /**
     * Sent right after the START code as the second int of the handshake.
     */
    private static final int PROTOCOL_VERSION = 1;

    private static final Logger mLogger = LoggerFactory.getLogger(DMPProcess.class.getName());

    private final AtomicBoolean mRunning = new AtomicBoolean(true);

    protected final Class<Ko> mKoClass;

    protected final Class<Vo> mVoClass;

    protected final org.apache.hadoop.conf.Configuration mConfig;

    private ConvertToPipes<Ki, Vi> mConvertTo = null;

    protected ConvertFromPipes<Ko, Vo> mConvertFrom = null;

    private DataOutputStream mProcessStdin = null;

    /**
     * Holds the record read from the child: created in the constructor, then refilled by the
     * stdout thread for each KV frame.
     */
    protected volatile PipeWritable mPipeValueIn = null;

    /**
     * Holds each converted input pair; created by the first putPair and replaced by whatever the
     * converter returns.
     */
    private PipeWritable mPipeValueOut = null;

    private volatile Process mProcess = null;

    private ProcessBuilder mProcessBuilder = null;

    private ProcessStderr mThreadStderr = null;

    private final String mPrefix;

    /**
     * Relative path under tasks, set whenever separate work is enabled, even if the directory
     * could not be created; cleanUp deletes it whenever it is set.
     */
    private String mWorkDir = null;

    private volatile Thread mThreadStdout = null;

    private final DMPProcessOutput<Ko, Vo> mOutput;

    public DMPProcess(final Configuration conf, final DMPProcessOutput<Ko, Vo> output, final Class<Ko> koClass, final Class<Vo> voClass, final String prefix)
            throws IOException {
        super();

        // For example, prefix a.b gives the name a_b_PW_Output; the input side in putPair uses
        // PW_Input the same way.
        String writableName = prefix.concat(".PW.Output").replace('.', '_');

        mConfig = conf;
        mPrefix = prefix;

        mOutput = output;

        LoggerUtil.checkLogLevel(mConfig, getClass().getName());

        mLogger.debug(">> DMPProcess(Output, {}, {})",
                      null == koClass ? "null" : koClass.getName(),
                      null == voClass ? "null" : voClass.getName());

        mConvertFrom = new ConvertFromPipes<>(mConfig, prefix, koClass, voClass);

        // The key and value classes come from the converter, not from the arguments, which the
        // logging above allows to be null.
        mKoClass = mConvertFrom.getKeyClass();
        mVoClass = mConvertFrom.getValueClass();

        PipeWritableFactory.describePipeWritable(mConfig,
                                                 writableName,
                                                 mConvertFrom.getJobFields());

        mPipeValueIn = PipeWritableFactory.newPipeWritable(mConfig, writableName);

        // The output receives its key and value objects here, before the stdout thread can deliver
        // any record.
        mOutput.init(this, mConvertFrom, mKoClass, mVoClass);

        // Resolve DFEXEC_HOME from the configured environment variables,
        // system properties or the process environment.
        //
        String dfexecHome = resolveEnvironmentVariable("DFEXEC_HOME", "");

        // When no program is configured, dmpsvc under the bin directory of DFEXEC_HOME is used.
        String program = Submitter.getProgram(mConfig, mPrefix);

        if (null == program) {
            program = dfexecHome + "/bin/dmpsvc";
        }

        mProcessBuilder = new ProcessBuilder(program);

        // Pass the configured environment variables to the child process
        //
        Map<String, String> envVars = Submitter.getEnvironmentVariables(mConfig, mPrefix);

        if (null != envVars) {
            if (mLogger.isDebugEnabled()) {
                for (Map.Entry<String, String> entry : envVars.entrySet()) {
                    mLogger.debug("   EnvVar: {}={}", entry.getKey(), null == entry.getValue() ? "null" : entry.getValue());
                }
            }

            // Configured variables override same-named ones the child would otherwise inherit from
            // this JVM's environment.
            mProcessBuilder.environment().putAll(envVars);
        }

        // We just set an indicator that we are running in the cluster
        //
        mProcessBuilder.environment().put("SAS_DATAMANAGEMENT_IN_CLUSTER", prefix);

        // We just quickly see if we need to set up and use a separate work
        // subdirectory.  It's predicated on the configuration item
        // and the ${cwd}/tasks directory being creatable...
        //
        if (Submitter.getSeparateWork(mConfig, mPrefix)) {
            // A random UUID keeps tasks that share the same current directory from colliding.
            mWorkDir = "tasks" + File.separator + UUID.randomUUID().toString();

            File currentDir = new File(".");
            File taskDir    = new File(mWorkDir);

            FilenameFilter filter = new NotEqualsFilenameFilter("tasks");

            // If the directory cannot be created, no links are made and the child runs in the
            // current directory.
            if (taskDir.mkdirs()) {
                // Every entry except tasks is linked by its absolute path, so the child sees the
                // task's files from inside its own work directory.
                for (String file : currentDir.list(filter)) {
                    File curFile = new File(currentDir, file);
                    createSymbolicLink(curFile, new File(mWorkDir + File.separator + curFile.getName()));
                }

                mProcessBuilder.directory(new File(mWorkDir));
            }
        }

        mLogger.debug("<< DMPProcess()");
    }

    /**
     * Returns rather than throws: null for exit status 0, otherwise a NoSuchElementException with
     * the status and up to ten stderr lines. An interrupt restarts the loop, and each finished
     * step nulls its field, so a retry resumes after that step instead of waiting twice. It is
     * also usable when the child never started, since every step checks for null first.
     */
    public NoSuchElementException cleanUp() {
        boolean exited     = false;
        int     exitStatus = 0;
        NoSuchElementException exc = null;
        String  stderrContents = null;

        mLogger.debug(">> cleanUp()");

        while (!exited) {
            try {
                if (null != mProcess) {
                    mLogger.debug("   Waiting for child process to exit");

                    // DONE is sent and stdin closed before waitFor, so a child that reads until
                    // end of input can exit.
                    endOfInput();

                    exitStatus = mProcess.waitFor();

                    // Ensure we do not invoke waitFor again on mProcess if there's an exception on the next statements.
                    //
                    mProcess    = null;
                }

                // When the child has exited, the threads should be able to finish
                //
                mRunning.set(false);

                if (null != mThreadStderr) {
                    mLogger.debug("   Waiting for stderr thread to exit");

                    // Joining before reading the queue ensures every line the child wrote to
                    // stderr has been queued.
                    mThreadStderr.join();
                    stderrContents = mThreadStderr.getContents();

                    // Ensure we do not invoke join again on mThreadStderr
                    // if there's an exception on the next statements.
                    //
                    mThreadStderr = null;
                }

                if (null != mThreadStdout) {
                    mLogger.debug("   Waiting for stdout thread to exit");

                    mThreadStdout.join();

                    // Ensure we do not invoke join again on mThreadStdout
                    // if there's an exception on the next statements.
                    //
                    mThreadStdout = null;
                }
                // Reached only when no step was interrupted; an InterruptedException below
                // restarts the loop and the interrupt is not restored.
                exited = true;
            }
            catch (InterruptedException e) {
                mLogger.debug("   Caught InterruptedException");
            }
        }

        // A failed deletion is only logged, so it does not affect the returned result.
        if (null != mWorkDir) {
            try {
                deleteRecursively(new File(mWorkDir));
            }
            catch (IOException ex) {
                mLogger.warn("Failed to delete work directory '" + ex.getLocalizedMessage() + "'.");
            }
        }

        if (0 != exitStatus) {
            exc = new NoSuchElementException("Child process exited with status " +
                                             exitStatus + System.lineSeparator() +
                                             stderrContents);
        }

        mLogger.debug("<< {}=cleanUp()", exitStatus);

        return exc;
    }

    /**
     * Must run before any KV frame is written, because it creates mProcessStdin. Stdin and stdout
     * use 128 << 10 = 131072-byte buffers. The configuration goes as a count of strings followed
     * by alternating keys and values, only for keys starting with sas.dataflow; two matching
     * entries send the count 4. Nothing is flushed here, so the handshake reaches the child when
     * the buffer fills or at endOfInput.
     */
    private void crankUp()
            throws IOException {
        mLogger.debug("Starting child process");

        try {
            mProcess   = mProcessBuilder.start();
        }
        catch (IOException e) {
            // No child, so no stdout thread reports the end: the output fails here, or the
            // task's cleanup would wait for it for ever.
            mOutput.failed(e);
            throw e;
        }
        mThreadStderr  = new ProcessStderr(mProcess.getErrorStream());
        mProcessStdin  = new DataOutputStream(new BufferedOutputStream(mProcess.getOutputStream(), 128 << 10));
        mThreadStdout  = new ProcessStdout(new BufferedInputStream(mProcess.getInputStream(), 128 << 10), mOutput);

        mThreadStderr.start();
        mThreadStdout.start();

        mLogger.debug("Protocol handshake");

        WritableUtils.writeVInt(mProcessStdin, MessageIdentifier.START.mCode);
        WritableUtils.writeVInt(mProcessStdin, PROTOCOL_VERSION);

        // Identify and prepare the configuration items of interest
        //

        List<String> confItems = new ArrayList<String>();

        // Iterating a Hadoop Configuration visits every key/value entry it holds.
        for (Map.Entry<String, String> entry : mConfig) {
            String key = entry.getKey();

            if (!key.startsWith("sas.dataflow")) {
                continue;
            }

            confItems.add(key);
            confItems.add(entry.getValue());
        }

        mLogger.debug("Sending configuration (count={})", confItems.size());

        WritableUtils.writeVInt(mProcessStdin, MessageIdentifier.CONFIGURATION.mCode);

        WritableUtils.writeVInt(mProcessStdin, confItems.size());

        for (String entry : confItems) {
            Text.writeString(mProcessStdin, entry);
        }

        mLogger.debug("Sent configuration items");
    }

    private void createSymbolicLink(File src, File dst) throws IOException {
        // This string is used only for logging and error text; the command actually runs with
        // separate arguments.
        String builtCommand = "ln -sf " + src.getAbsolutePath() + " " + dst.getPath();

        mLogger.debug(">><< createSymbolicLink({})", builtCommand);

        // Pass the paths as separate arguments so names with whitespace stay intact
        Process ln = Runtime.getRuntime().exec(new String[] {"ln", "-sf", src.getAbsolutePath(), dst.getPath()});

        try {
            // Closing the child's stdin tells ln no input follows; waitFor then blocks until it
            // exits.
            ln.getOutputStream().close();
            ln.waitFor();
        }
        catch (InterruptedException e) {
            // Restores the interrupt flag before wrapping, so callers can still see the interrupt.
            Thread.currentThread().interrupt();
            throw new IOException("Interrupted while creating link: " + builtCommand, e);
        }
        finally {
            ln.getInputStream().close();
            ln.getErrorStream().close();
        }
    }

    /**
     * Deletes children before their directory. A symbolic link to a directory is deleted as a link
     * and never followed, so the linked task files outside the work directory remain. The last
     * child failure is rethrown after every sibling has been tried, and the finally block still
     * attempts to delete this entry.
     */
    private void deleteRecursively(File file) throws IOException {
        IOException    savedIOException = null;

        try {
            if (file.isDirectory() && !isSymlink(file)) {
                for (File child : listFilesSafely(file)) {
                    try {
                        deleteRecursively(child);
                    } catch (IOException ex) {
                        // Keep the last failure and rethrow it once all children were tried
                        savedIOException = ex;
                    }
                }

                if (null != savedIOException) {
                    throw savedIOException;
                }
            }
        } finally {
            // A missing file makes delete fail but exists return false, so no error is raised; an
            // earlier child failure takes precedence over this one.
            if (!file.delete()) {
                // Delete can also fail if the file simply did not exist.
                if (file.exists() && null == savedIOException) {
                    throw new IOException("Failed to delete: " + file.getAbsolutePath());
                }
            }
        }
    }

    /**
     * Repeat calls are harmless: after the first one mProcessStdin is null, so the call from
     * cleanUp does nothing. The flush also delivers any handshake and frames still buffered, and
     * write errors are logged rather than thrown.
     */
    public synchronized void endOfInput() {
        mLogger.debug(">> endOfInput()");

        try {
            if (null != mProcessStdin) {
                mLogger.debug("   Closing child process stdin");

                WritableUtils.writeVInt(mProcessStdin, MessageIdentifier.DONE.mCode);

                mProcessStdin.flush();
                mProcessStdin.close();

                mProcessStdin = null;
            }
        }
        catch (IOException e) {
            mLogger.error("Error writing End Of Input", e);
        }
        finally {
            mLogger.debug("<< endOfInput()");
        }
    }

    /**
     * Detects a link by canonicalizing only the parent and then comparing the entry's canonical
     * and absolute forms, so links higher up the path do not count. For example, tasks/x/lib
     * pointing to /opt/lib canonicalizes to /opt/lib, which differs, so it is a link.
     */
    private boolean isSymlink(File file) throws IOException {
        if (null == file) {
            throw new NullPointerException("File must be non-null.");
        }

        File fileInCanonicalDir;

        if (null == file.getParent()) {
            fileInCanonicalDir = file;
        } else {
            fileInCanonicalDir = new File(file.getParentFile().getCanonicalFile(), file.getName());
        }

        return !fileInCanonicalDir.getCanonicalFile().equals(fileInCanonicalDir.getAbsoluteFile());
    }

    /**
     * Returns an empty array for a file that does not exist, so the loop in deleteRecursively has
     * nothing to visit.
     */
    private File[] listFilesSafely(File file) {
        File[] files;

        if (file.exists()) {
            files = file.listFiles();
        } else {
            files = new File[0];
        }

        return files;
    }

    /**
     * The first call builds the converter from the runtime classes of the first pair, using
     * NullWritable for a null key or value, and starts the child; later pairs go through the same
     * converter. Each pair is written as a KV frame but not flushed.
     */
    public void putPair(final Ki k, final Vi v)
            throws IOException {
        mLogger.trace(">> putPair()");

        if (null == mProcess) {
            if (null == mConvertTo) {
                String writableName = mPrefix.concat(".PW.Input").replace('.', '_');

                @SuppressWarnings("unchecked")
                Class<Ki> kClass = null == k ? (Class<Ki>) NullWritable.class : (Class<Ki>) k.getClass();
                @SuppressWarnings("unchecked")
                Class<Vi> vClass = null == v ? (Class<Vi>)NullWritable.class : (Class<Vi>) v.getClass();

                mConvertTo = new ConvertToPipes<>(mConfig, mPrefix, kClass, vClass);

                PipeWritableFactory.describePipeWritable(mConfig,
                                                         writableName,
                                                         mConvertTo.getJobFields());

                // Instantiate our singleton PipeWritable for conversions
                mPipeValueOut = PipeWritableFactory.newPipeWritable(mConfig, writableName);
            }

            crankUp();
        }

        mLogger.trace("   writing row");

        // convert java objects into pipe writable format
        mPipeValueOut = mConvertTo.convert(k, v, mPipeValueOut);

        // write the row out to the child Process
        WritableUtils.writeVInt(mProcessStdin, MessageIdentifier.KV.mCode);       // command =KV
        WritableUtils.writeVInt(mProcessStdin, 0);         // key length=0
        // The frame layout is a KV code, a zero key length, the value length and then the bytes,
        // exactly as the stdout thread reads it.
        WritableUtils.writeVInt(mProcessStdin, ((ProtobufPipeWritable) mPipeValueOut).getLength()); // payload size

        mPipeValueOut.write(mProcessStdin);        // payload

        mLogger.trace("<< putPair()");
    }

    /**
     * Resolves only when configured environment variables exist, otherwise returning null. The
     * order is the configured value, then the system property, then the process environment, then
     * defValue; a result found outside the configuration is stored back into it.
     */
    private String resolveEnvironmentVariable(final String key, final String defValue) {
        String value = null;

        mLogger.debug(">> resolveEnvironmentVariable({}, {})", key, defValue);

        Map<String, String> envVars = Submitter.getEnvironmentVariables(mConfig, mPrefix);

        if (null != envVars) {
            value = envVars.get(key);

            if (null == value || 0 == value.length()) {
                // Check the system properties first with the base key name
                //
                value = System.getProperty(key);

                if (null == value || 0 == value.length()) {
                    // Fall back to the environment variable in case it was not set through -D
                    //
                    value = System.getenv(key);
                }

                // If we still did not receive a value, then use the default provided
                //
                if (null == value || 0 == value.length()) {
                    value = defValue;
                }

                // Set the environment variable in the configuration
                //
                Submitter.setEnvironmentVariable(mConfig, mPrefix, key, value);
            }
        }

        mLogger.debug("<< {}=resolveEnvironmentVariable()", value);

        return value;
    }

}
