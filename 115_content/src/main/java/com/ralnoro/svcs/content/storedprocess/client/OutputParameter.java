/*
 * Serializable bean that describes one output parameter of a stored process. It has plain getters
 * and setters with no checks, so each field stays null until it is set.
 */
package com.ralnoro.svcs.content.storedprocess.client;

import java.io.Serializable;

/**
 * An output parameter of a stored process: its name, label, description and the type of its value.
 */
public class OutputParameter implements Serializable
{
   private static final long serialVersionUID = 1L;

   /**
    * The value types an output parameter can declare. getType returns null until setType is
    * called.
    */
   public enum Type
   {
      DATE, DOUBLE, INTEGER, STRING, TIME, TIMESTAMP
   }

   private String _name;
   private String _label;
   private String _description;
   private Type _type;

   public String getName()
   {
      return _name;
   }

   public void setName(String name)
   {
      _name = name;
   }

   public String getLabel()
   {
      return _label;
   }

   public void setLabel(String label)
   {
      _label = label;
   }

   public String getDescription()
   {
      return _description;
   }

   public void setDescription(String description)
   {
      _description = description;
   }

   public Type getType()
   {
      return _type;
   }

   public void setType(Type type)
   {
      _type = type;
   }
}
