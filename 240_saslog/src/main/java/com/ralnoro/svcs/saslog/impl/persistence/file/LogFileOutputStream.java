/*
 * Pairs one persistence file with the ObjectOutputStream that writes it, and opens that stream
 * lazily on the first getObjectOutputStream call. closeOutputStream releases the stream but keeps
 * the file, while destroy closes the stream and then deletes the file. After destroy the object
 * holds neither, and getObjectOutputStream returns null.
 */
package com.ralnoro.svcs.saslog.impl.persistence.file;

import com.ralnoro.codepolicy.SASScope;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

import org.apache.log4j.Logger;

@SASScope
final class LogFileOutputStream
{
	private File _file;    
	private ObjectOutputStream _outputStream;
	
/* ------------------------------------------------------------------ */
	LogFileOutputStream( final File file, final ObjectOutputStream objectOutputStream )
	{
		setFile( file );
		setObjectOutputStream( objectOutputStream );
	}
	
/* ------------------------------------------------------------------ */	
	File getFile()
	{
		return _file;
	}
	
/* ------------------------------------------------------------------ */
	ObjectOutputStream getObjectOutputStream()
		throws IOException
	{
		// Opens a stream only when none is open and the file has not been deleted; otherwise it
		// returns the current stream, which may be null.
		if( (_outputStream == null) && (_file != null) )
		{
			final FileOutputStream fileStream = new FileOutputStream(_file);
			try						{_outputStream = new ObjectOutputStream( fileStream );}
			catch( IOException e )
			{
				// The ObjectOutputStream constructor writes a header and can fail, so the file
				// stream is closed before the exception is rethrown.
				try						{fileStream.close();}
				catch( IOException ce )	{Logger.getLogger(LogFileOutputStream.class).debug( "An exception was encountered attempting to close the file stream.", ce );}
				throw e;
			}
		}
		
		return _outputStream;
	}
	
/* ------------------------------------------------------------------ */	
	void setFile( final File file )
	{
		_file = file;
	}
	
/* ------------------------------------------------------------------ */
	void setObjectOutputStream( final ObjectOutputStream objectOutputStream )
	{
		_outputStream = objectOutputStream;
	}
	
/* ------------------------------------------------------------------ */	
	void destroy()
	{
		try						{closeOutputStream();}
		catch( IOException e )	{Logger.getLogger(LogFileOutputStream.class).debug( "An exception was encountered attempting to close the output stream.", e );}
		finally					{deleteFile();}
	}

/* ------------------------------------------------------------------ */	
	void closeOutputStream()
		throws IOException
	{
		if( _outputStream != null )
		{
			// The field is cleared even when close fails, so a closed stream is never handed out
			// again.
			try	 	{_outputStream.close();}
			finally	{_outputStream = null;}
		}
	}
	
/* ------------------------------------------------------------------ */	
	void deleteFile()
	{
		if( _file != null )
		{
			// Clearing the file afterward makes later deletes do nothing and stops
			// getObjectOutputStream from opening a stream.
			try	 	{_file.delete();}
			finally	{_file = null;}
		}
	}	
}
