package com.ralnoro.datamanagement.mapreduce;

import com.ralnoro.datamanagement.mapreduce.impl.DMPProcess;
import com.ralnoro.datamanagement.mapreduce.io.PipeWritable;

import java.io.IOException;

/**
 * <h1>Dataflow Process Output</h1>
 * <p>
 * This interface defines the methods that might be used
 * as part of Mapper/Reducer or Combiner processing.
 * </p>
 * 
 * @param <Ko> Key output class type.
 * @param <Vo> Value output class type.
 */
public interface DMPProcessOutput<Ko,Vo> {

	/**
	 * Output interface is done with record(s)
	 * per request.
	 * @throws IOException Upon I/O error
	 */
	public void done() throws IOException;

	/**
	 * Output interface has failed, stop processing
	 * @param thw Failure
	 */
	public void failed(Throwable thw);

	/**
	 * Initialize the interface.
	 * @param process DataFlow process link
	 * @param converter Incoming value converter
	 * @param keyClass Key output class type.
	 * @param valueClass Value output class type.
	 * @throws IOException Upon I/O error
	 */
	public void init(DMPProcess process, ConvertFromPipes<Ko, Vo> converter,
			Class<Ko> keyClass, Class<Vo> valueClass) throws IOException;

	/**
	 * Provide row output to Hadoop
	 * @param value Outgoing value
	 * @throws InterruptedException Upon interruption
	 * @throws IOException Upon I/O error
	 */
	public void output(final PipeWritable value) throws InterruptedException, IOException;
}
