/*
 * Builds maps from a group name to creator instances, using a properties resource on the
 * classpath. getEntryCreatorMap and getTypeCreatorMap each read the resource lazily, under
 * double-checked locking on their own lock object, and keep the property keys that end in their
 * own suffix. The other getters return static maps, or look a Method up by group in them, and load
 * nothing.
 */
package com.ralnoro.svcs.reportrepository.impl;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

/**
 * This class contains a list of classes
 * which create types needed by the Report Repository Service.
 **/

public class DependentTypesHelper
    {

    /**
     * The leading slash makes getResourceAsStream resolve this path from the classpath root rather
     * than relative to this class's package.
     */
    private static final String PROPS_FILE =
                                    "/com/ralnoro/svcs/reportrepository/impl/dependentTypes.properties";
    /*
     * Entry Instantiators
     */
    private static Map entryInstantiatorClassesMap = null;
    /**
     * These three maps hold a Method for each group name; the getters at the bottom read them.
     */
    private static Map tryCreateEntryInstantiatorMethodsMap = null;
    private static Map tryEntryExistsInstantiatorMethodsMap = null;
    private static Map tryCreateEntryMethodsMap = null;
    private static Map fileFilterCreatorImplMap = null;
    /**
     * Volatile, so a thread that passes the unlocked null check sees a map that was fully built
     * before it was assigned.
     */
    private static volatile Map entryCreatorImplMap = null;
    private static volatile Map typeCreatorImplMap = null;

    /*
     * Singleton
     */
    private static DependentTypesHelper self = new DependentTypesHelper( );

    // private constructor...
    private DependentTypesHelper( )
        {
        }

    /**
     * Each map has its own lock object, so loading one never waits on the other.
     */
    private static Object entryCreatorImplMapToken = new Object( );
    private static Object typeCreatorImplMapToken = new Object( );

    public static Map getFileFilterCreatorMap( )
        {
        // Returned as held, which can be null.
        return fileFilterCreatorImplMap;
        }

    public static Map getEntryCreatorMap( )
        {
        // Unlocked fast path; the lock is taken only while the map is still null.
        if ( entryCreatorImplMap == null )
            {
            synchronized ( entryCreatorImplMapToken )
                {
                // Checked again under the lock, because another thread may have finished loading
                // while this one waited.
                if ( entryCreatorImplMap == null || entryCreatorImplMap.size( ) == 0 )
                    {
                    // A missing resource gives null here, so the map stays null and the next call
                    // tries again.
                    InputStream inStream = DependentTypesHelper.class.getResourceAsStream( PROPS_FILE );
                    if ( inStream != null )
                        {
                        Properties props = new Properties( );
                        try
                            {
                            props.load( inStream );
                            Map map = null;

                            for ( Iterator itor = props.entrySet( ).iterator( ); itor.hasNext( );)
                                {
                                Map.Entry entry = (Map.Entry) itor.next( );
                                String prop = (String) entry.getKey( );
                                String value = (String) entry.getValue( );

                                /*
                                 * The properties file has only the concrete type names in it
                                 * so automatically create instances of their type creators.
                                 */
                                if ( prop.endsWith( ".EntryCreatorClass" ) )
                                    {
                                    // The group is the text before the first dot, so
                                    // a.EntryCreatorClass and a.x.EntryCreatorClass both give
                                    // group a, and whichever comes later in iteration order
                                    // replaces the other.
                                    String group = prop.substring( 0, prop.indexOf( '.' ) );

                                    // The map is created only when a matching key appears, so a
                                    // file without such keys leaves the result null and the load
                                    // runs again on the next call.
                                    if ( map == null )
                                        {
                                        map = new HashMap( );
                                        }
                                    try
                                        {
                                        // Loading needs the class on the classpath and a
                                        // no-argument constructor; any failure is printed and only
                                        // that group is skipped.
                                        Class clazz = Class.forName( value );

                                        if ( clazz != null )
                                            {
                                            map.put( group, clazz.newInstance( ) );
                                            }
                                        }
                                    catch ( Exception e )
                                        {
                                        e.printStackTrace( );
                                        }
                                    }
                                }
                            // Published only after the loop has finished, so readers never see a
                            // half-filled map.
                            entryCreatorImplMap = map;
                            }
                        catch ( IOException e )
                            {
                            // If the read fails, nothing is assigned and a later call repeats the
                            // whole load.
                            e.printStackTrace( );
                            }
                        finally
                            {
                            try
                                {
                                // The stream is closed in finally, whether or not the load
                                // succeeded.
                                inStream.close( );
                                }
                            catch ( IOException e )
                                {
                                e.printStackTrace( );
                                }
                            }
                        }
                    }
                }
            }
        return entryCreatorImplMap;
        }

    public static Map getTypeCreatorMap( )
        {
        if ( typeCreatorImplMap == null )
            {
            synchronized ( typeCreatorImplMapToken )
                {
                // Same double check as for entry creators, but only a null map causes a reload.
                if ( typeCreatorImplMap == null )
                    {
                    InputStream inStream = DependentTypesHelper.class.getResourceAsStream( PROPS_FILE );
                    if ( inStream != null )
                        {
                        Properties props = new Properties( );
                        try
                            {
                            props.load( inStream );
                            Map map = null;

                            for ( Iterator itor = props.entrySet( ).iterator( ); itor.hasNext( );)
                                {
                                Map.Entry entry = (Map.Entry) itor.next( );
                                String prop = (String) entry.getKey( );
                                String value = (String) entry.getValue( );

                                /*
                                 * The properties file has only the concrete type names in it
                                 * so automatically create instances of their type creators.
                                 */
                                if ( prop.endsWith( ".TypeCreatorClass" ) )
                                    {
                                    // The group is derived the same way as above: the text before
                                    // the first dot of a key ending in .TypeCreatorClass.
                                    String group = prop.substring( 0, prop.indexOf( '.' ) );

                                    if ( map == null )
                                        {
                                        map = new HashMap( );
                                        }
                                    try
                                        {
                                        Class clazz = Class.forName( value );

                                        if ( clazz != null )
                                            {
                                            map.put( group, clazz.newInstance( ) );
                                            }
                                        }
                                    catch ( Exception e )
                                        {
                                        e.printStackTrace( );
                                        }
                                    }
                                }
                            // Published after the loop has finished, under the same rule as the
                            // entry creator map.
                            typeCreatorImplMap = map;
                            }
                        catch ( IOException e )
                            {
                            e.printStackTrace( );
                            }
                        finally
                            {
                            try
                                {
                                inStream.close( );
                                }
                            catch ( IOException e )
                                {
                                e.printStackTrace( );
                                }
                            }
                        }
                    }
                }
            }
        return typeCreatorImplMap;
        }

    /*
     * Entry Instantiators
     */

    public static Map getEntryInstantiatorClasses( )
        {
        return entryInstantiatorClassesMap;
        }

    public static Method getEntryExistsInstantiatorMethod( String group )
        {
        // The map returns null for a group it does not hold, and the cast passes that null
        // through.
        return (Method) tryEntryExistsInstantiatorMethodsMap.get( group );
        }

    public static Method getCreateEntryMethod( String group )
        {
        return (Method) tryCreateEntryMethodsMap.get( group );
        }

    public static Method getCreateEntryInstantiatorMethod( String group )
        {
        return (Method) tryCreateEntryInstantiatorMethodsMap.get( group );
        }
    }
