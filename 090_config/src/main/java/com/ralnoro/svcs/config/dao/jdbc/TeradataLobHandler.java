package com.ralnoro.svcs.config.dao.jdbc;

import java.io.InputStream;
import java.sql.Blob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.support.lob.DefaultLobHandler;
import org.springframework.jdbc.support.lob.LobCreator;

/**
 * Lob handler for TERADATA that turns off the "wrapAsLob" behaviour when blob data is
 * inserted as bytes.
 */
public class TeradataLobHandler extends DefaultLobHandler
{
   /**
    * Gets the input stream representing the BLOB.
    *
    * @param rs           the result set containing the blob
    * @param columnIndex  the column that has the blob data
    * @return the binary input stream for the blob data
    * @throws java.sql.SQLException  if the blob could not be read
    */
   public InputStream getBlobAsBinaryStream(ResultSet rs, int columnIndex) throws SQLException
   {
      Blob blob = rs.getBlob(columnIndex);

      // A SQL NULL column gives a null stream instead of an exception.
      if (null == blob)
         return null;

      return blob.getBinaryStream();
   }

   /**
    * Returns the specialized LOB creator for TERADATA
    *
    * @return the lob creator
    */
   public LobCreator getLobCreator()
   {
      // Each call returns a new creator, so the Teradata byte binding applies every time.
      return new TeradataLobCreator();
   }

   /**
    * Lob creator implementation for TERADATA
    */
   protected class TeradataLobCreator extends DefaultLobCreator
   {
      protected TeradataLobCreator()
      {
         super();
      }

      /**
       * Sets the blob as the provided bytes
       *
       * @param ps  my prepared statement
       * @param paramIndex  index of the parameter for the blob data
       * @param content     the blob data
       * @throws java.sql.SQLException if the blob could not be set
       */
      @Override
      public void setBlobAsBytes(PreparedStatement ps, int paramIndex, byte[] content)
         throws SQLException
      {
         // This clears the flag on the enclosing handler before the parent reads it. The bytes are
         // then bound directly instead of wrapped in a Blob, and the setting stays off for all
         // later creators from this handler.
         setWrapAsLob(false);
         super.setBlobAsBytes(ps, paramIndex, content);
      }
   }
}
