/*
 * Stores each entity as a Java-serialized file under a base directory, one file per id, named from
 * the id and this DAO's object-type number so that several DAOs can share one directory. create
 * assigns a fresh id from the inherited generator before writing. update and delete require the
 * file to exist and otherwise throw ObjectNotFoundException, while find returns null for a missing
 * file. Each operation brackets its work with the inherited pre/post listener callbacks, and I/O
 * failures are rethrown as unchecked exceptions.
 */
package com.ralnoro.svcs.data.dao.filesystem;

import com.ralnoro.svcs.commons.Identifiable;
import com.ralnoro.svcs.commons.ObjectNotFoundException;
import com.ralnoro.svcs.data.dao.GenericDAOBase;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.util.Collection;

public class FileSystemGenericDAO<T extends Identifiable> extends GenericDAOBase<T>
{
	/**
	 * Placed between the id and the object type in every file name.
	 */
	private final static String SEPARATOR = "---SEP---";
	private File baseDir = new File("/temp");
  /**
   * Part of every file name, so changing it after objects were written makes find, update and
   * delete look for different files.
   */
  private long objectType;

  public FileSystemGenericDAO(final long ot)
  {
    objectType = ot;
  }

	/**
	 * Creates the directory, including missing parents, when it does not exist yet.
	 */
	public void setBaseDir(final File bd)
  {
	  baseDir = bd;
	  if(!baseDir.exists())
	  {
	    baseDir.mkdirs();
  	}
  }

  public void setObjectType(final long objType)
  {
    objectType = objType;
  }

	private String getFileName(final T obj)
	{
		return getFileName(obj.getId());
	}

	// id + SEPARATOR + objectType
	private String getFileName(final String id)
	{
		// For id "abc" and object type 7 this gives "abc---SEP---7".
		return id + SEPARATOR + objectType;
	}

	@Override
	public T create(final T obj)
	{
	  firePreCreate(obj);
		// The id must be set before the file name is built, because the name is derived from it.
		String id = getIdGenerator().generateId();
		obj.setId(id);

		File newFile = new File(baseDir, getFileName(obj));
		try
		{
      newFile.createNewFile();
			ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(newFile));
			try
			{
				oos.writeObject(obj);
				oos.flush();
			}
			finally
			{
				oos.close();
			}
		}
		catch(FileNotFoundException e)
		{
			throw new RuntimeException("Shouldn't get here");
		}
		catch(IOException e)
		{
			throw new RuntimeException(e);
		}
		firePostCreate(obj);
		return obj;
	}

	@Override
	public void delete(final T obj) throws ObjectNotFoundException
	{
	  firePreDelete(obj);
		File file = new File(baseDir, getFileName(obj));
		if(!file.exists())
		{
			throw new ObjectNotFoundException("Object doesn't exist: " + obj);
		}
    file.delete();
	  firePostDelete(obj);
	}

	@SuppressWarnings("unchecked")
	@Override
	public T find(final String id)
	{
		T ret = null;
		File file = new File(baseDir, getFileName(id));
    if(!file.exists()) return null;

    try (ObjectInputStream ois = new ObjectInputStream(new FileInputStream(file)) {

      // The stored object, whose class is resolved first, must implement Identifiable; the
      // objects it holds are of their own classes
      private boolean first = true;

      @Override
      protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
        Class<?> c = super.resolveClass(desc);
        // Rejecting the top-level class happens while its descriptor is read, before any instance
        // data, so readObject fails with ClassNotFoundException, which is rethrown as a
        // RuntimeException below.
        if(first && !Identifiable.class.isAssignableFrom(c))
				{
					throw new ClassNotFoundException("Unsupported Class: " + desc.getName());
				}
         first = false;
         return c;
      }
    })
		{
			// Only Identifiable is checked during resolution, not T, so this cast is unchecked.
			ret = (T)ois.readObject();
		}
		catch(FileNotFoundException e)
		{
			throw new RuntimeException("Shouldn't get here");
		}
		catch(IOException e)
		{
			throw new RuntimeException(e);
		}
		catch(ClassNotFoundException e)
		{
			throw new RuntimeException(e);
		}
	  // Reached only after a successful read; a missing file returns earlier without firing
	  // postFind.
	  firePostFind(ret);
		return ret;
	}

	@Override
	public T update(final T obj) throws ObjectNotFoundException
	{
	  firePreUpdate(obj);
		File file = new File(baseDir, getFileName(obj));
		if(!file.exists())
		{
			throw new ObjectNotFoundException("Object doesn't exist: " + obj);
		}
		// The old file is removed and a new one is written under the same name, so the object's id
		// must not change between find and update.
		file.delete();
		try
		{
			file.createNewFile();
			ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(file));
			try
			{
				oos.writeObject(obj);
				oos.flush();
			}
			finally
			{
				oos.close();
			}
		}
		catch(FileNotFoundException e)
		{
			throw new RuntimeException("Shouldn't get here");
		}
		catch(IOException e)
		{
			throw new RuntimeException(e);
		}
	  firePostUpdate(obj);
		return obj;
	}

  @Override
  public Collection<T> findAll()
  {
    throw new RuntimeException("NOT YET IMPLEMENTED");
  }
}
