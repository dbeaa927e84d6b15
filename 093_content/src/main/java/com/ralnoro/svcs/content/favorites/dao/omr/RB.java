/*
 * Gives static access to string resources through one shared instance built on RBBase with the
 * name Resources. A resource is found either by a plain key or by a class-name prefix joined to a
 * key, optionally for a given locale.
 */
package com.ralnoro.svcs.content.favorites.dao.omr;

import com.ralnoro.util.RBBase;

import java.util.Locale;
import java.util.ResourceBundle;

public final class RB extends RBBase
{
   
   /**
    * Created once when the class loads and used by every static method. The public constructor can
    * still build further instances.
    */
   private static RB rb = new RB();
   
   public RB()
   {
      
      super( "Resources" ); //$NON-NLS-1$
      
   }
   
   // The next 2 methods join a class string and a key into one resource key.
   
   public static String getStringResource( String class_name ,String key )
   {
      
      return rb._getStringResource( class_name + key ); 
      
   }
   
   public static String getStringResource( String class_name ,String key, Locale locale )
   {
      
      return rb._getStringResource( class_name + key , locale ); 
      
   }
   
   /**
    * Passes the key as given, without any class-name prefix.
    */
   public static String getStringResource( String key)
   {
      
      return rb._getStringResource( key ); 
      
   }
   
   public static String getStringResource( String key, Locale locale )
   {
      
      return rb._getStringResource( key , locale ); 
      
   }
   
   /**
    * Returns what the shared instance's _getResources gives back.
    */
   public static ResourceBundle getResources()
   {
      
      return rb._getResources();
      
   }
   
}
