/*
 * Static helpers for tests. One builds an object through its no-argument constructor and fills its
 * @Autowired and @Log fields by reflection, with no Spring container. Others round-trip objects
 * through JAXB XML strings, build a string of many byte values checked against the default
 * charset, and compare byte arrays with JUnit assertions. The methods share no state and can be
 * called in any order.
 */
package com.ralnoro.dm.fsadmin.testfixtures;

import com.ralnoro.dm.common.spring.annotations.Log;

import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

import org.junit.Assert;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public final class TestUtils
{
    private TestUtils()
    {
    }
    
    public static <T> T constructClass(Class<T> clazz, Object... fieldsToInject) throws Exception
    {
        Constructor<T> constructor = clazz.getDeclaredConstructor();
        // This allows a private no-argument constructor; a class with no no-argument constructor
        // at all fails earlier, with NoSuchMethodException.
        constructor.setAccessible(true);
        
        T instance = constructor.newInstance();

        Class<? super T> claz = clazz;

        // Walking superclasses also fills fields declared in base classes; getSuperclass() of
        // Object is null, which ends the loop.
        while (claz != null)
        {
            Field[] fields = claz.getDeclaredFields();
            for (Field targetField : fields)
            {
                if (targetField.isAnnotationPresent(Autowired.class))
                {
                    for (Object value : fieldsToInject)
                    {
                        if (targetField.getType().isAssignableFrom(value.getClass()))
                        {
                            targetField.setAccessible(true);
                            targetField.set(instance, value);
                            break;
                        }
                    }
                }
                else
                if (targetField.isAnnotationPresent(Log.class) && targetField.getType().equals(Logger.class))
                {
                    // The logger is named after the requested class, not the superclass that
                    // declares the field. Because this is an else branch, a field with both
                    // annotations is treated only as @Autowired.
                    Logger logger = LoggerFactory.getLogger(clazz);
                    targetField.setAccessible(true);
                    targetField.set(instance, logger);
                }
            }
            claz = claz.getSuperclass();
        }

        return instance;
    }
    
    public static String toXML(Object o) throws Exception
    {
        // A new JAXBContext is built from the object's runtime class on every call, and that class
        // must be one JAXB can marshal as a root element.
        JAXBContext context = JAXBContext.newInstance(o.getClass());
        Marshaller marshaller = context.createMarshaller();
        StringWriter sw = new StringWriter();
        marshaller.marshal(o, sw);
        return sw.toString();
    }

    public static <T> T fromXML(String xml, Class<T> clazz) throws Exception
    {
        JAXBContext context = JAXBContext.newInstance(clazz);
        Unmarshaller unmarshaller = context.createUnmarshaller();
        StringReader sr = new StringReader(xml);
        // The cast is unchecked, so if the XML root maps to another type, the mismatch shows up
        // only where the caller uses the result.
        @SuppressWarnings("unchecked")
        T result = (T)unmarshaller.unmarshal(sr);
        return result;
    }
    
    /**
     * Generates a string that contains every byte value except 129, 141, 143, 144 and 157,
     * and checks that it converts back to the same bytes with the default charset
     * @return generated string
     */
    public static String generateSpecialCharactersString()
    {
        // There are 251 slots, all 256 byte values minus the five excluded ones, so the loop fills
        // the array exactly.
        byte[] bytes = new byte[(256 - 5)];
        for(int b = 0, i = 0; i < bytes.length && b < 256; b++)
        {
            if( b != 129 &&
                b != 141 &&
                b != 143 &&
                b != 144 &&
                b != 157 )
            {
                bytes[i++] = (byte)b;
            }
        }

        // Both decoding here and re-encoding below use the JVM's default charset, so whether the
        // assertions pass depends on the platform running the test.
        String text = new String(bytes);
        
        byte[] bytes2 = text.getBytes();
        // Indexing up to bytes.length means that a shorter bytes2 ends in
        // ArrayIndexOutOfBoundsException rather than an assertion message.
        for (int i = 0; i < bytes.length; i++)
        {
            Assert.assertEquals("byte #" + i, bytes[i], bytes2[i]);
        }
        
        return text;
    }

    public static void assertArrayEquals(byte [] expectedBytes, byte [] actualBytes)
    {
        // Length is asserted first, so the loop never reads past actualBytes; a later mismatch
        // reports the two values but not their index.
        Assert.assertEquals(expectedBytes.length, actualBytes.length);
        for(int i = 0; i < expectedBytes.length; i++)
        {
            Assert.assertEquals(expectedBytes[i], actualBytes[i]);
        }
    }
}
