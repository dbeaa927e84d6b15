/*
 * Stand-in for the platform's ORB of the IOM bridge protocol. Its callers only make Anys with it, to
 * send values to the federation-server admin stand-in (com.ralnoro.iom.SASIOMCommon); it reaches no
 * server. Its Anys hold a Java value (Integer, Long, Double, String, Boolean, UUID or a sequence);
 * an extraction of another type fails with BAD_OPERATION. Every other ORB or Any call answers
 * NO_IMPLEMENT.
 */
package com.ralnoro.iom.orb.brg;

public class ORBImpl extends org.omg.CORBA.ORB
{
    @Override
    protected void set_parameters(java.lang.String[] args, java.util.Properties props)
    {
        // ORB.init(String[], Properties) calls set_parameters on the ORB it makes, so naming this
        // class to ORB.init fails here with NO_IMPLEMENT, where a real ORB takes its arguments and
        // properties; only a direct constructor call gives a working instance.
        throw new org.omg.CORBA.NO_IMPLEMENT("set_parameters");
    }

    @Override
    protected void set_parameters(java.applet.Applet app, java.util.Properties props)
    {
        // The applet form of ORB.init fails here in the same way.
        throw new org.omg.CORBA.NO_IMPLEMENT("set_parameters");
    }

    @Override
    public java.lang.String[] list_initial_services()
    {
        throw new org.omg.CORBA.NO_IMPLEMENT("list_initial_services");
    }

    @Override
    public org.omg.CORBA.Object resolve_initial_references(java.lang.String object_name)
    {
        throw new org.omg.CORBA.NO_IMPLEMENT("resolve_initial_references");
    }

    @Override
    public java.lang.String object_to_string(org.omg.CORBA.Object obj)
    {
        throw new org.omg.CORBA.NO_IMPLEMENT("object_to_string");
    }

    @Override
    public org.omg.CORBA.Object string_to_object(java.lang.String str)
    {
        throw new org.omg.CORBA.NO_IMPLEMENT("string_to_object");
    }

    @Override
    public org.omg.CORBA.NVList create_list(int count)
    {
        throw new org.omg.CORBA.NO_IMPLEMENT("create_list");
    }

    @Override
    public org.omg.CORBA.NamedValue create_named_value(java.lang.String s, org.omg.CORBA.Any any, int flags)
    {
        throw new org.omg.CORBA.NO_IMPLEMENT("create_named_value");
    }

    @Override
    public org.omg.CORBA.ExceptionList create_exception_list()
    {
        throw new org.omg.CORBA.NO_IMPLEMENT("create_exception_list");
    }

    @Override
    public org.omg.CORBA.ContextList create_context_list()
    {
        throw new org.omg.CORBA.NO_IMPLEMENT("create_context_list");
    }

    @Override
    public org.omg.CORBA.Context get_default_context()
    {
        throw new org.omg.CORBA.NO_IMPLEMENT("get_default_context");
    }

    @Override
    public org.omg.CORBA.Environment create_environment()
    {
        throw new org.omg.CORBA.NO_IMPLEMENT("create_environment");
    }

    @Override
    public org.omg.CORBA.portable.OutputStream create_output_stream()
    {
        throw new org.omg.CORBA.NO_IMPLEMENT("create_output_stream");
    }

    @Override
    public void send_multiple_requests_oneway(org.omg.CORBA.Request[] req)
    {
        throw new org.omg.CORBA.NO_IMPLEMENT("send_multiple_requests_oneway");
    }

    @Override
    public void send_multiple_requests_deferred(org.omg.CORBA.Request[] req)
    {
        throw new org.omg.CORBA.NO_IMPLEMENT("send_multiple_requests_deferred");
    }

    @Override
    public boolean poll_next_response()
    {
        throw new org.omg.CORBA.NO_IMPLEMENT("poll_next_response");
    }

    @Override
    public org.omg.CORBA.Request get_next_response()
    {
        throw new org.omg.CORBA.NO_IMPLEMENT("get_next_response");
    }

    @Override
    public org.omg.CORBA.TypeCode get_primitive_tc(org.omg.CORBA.TCKind tcKind)
    {
        throw new org.omg.CORBA.NO_IMPLEMENT("get_primitive_tc");
    }

    @Override
    public org.omg.CORBA.TypeCode create_struct_tc(java.lang.String id, java.lang.String name, org.omg.CORBA.StructMember[] members)
    {
        throw new org.omg.CORBA.NO_IMPLEMENT("create_struct_tc");
    }

    @Override
    public org.omg.CORBA.TypeCode create_union_tc(java.lang.String id, java.lang.String name, org.omg.CORBA.TypeCode discriminator_type, org.omg.CORBA.UnionMember[] members)
    {
        throw new org.omg.CORBA.NO_IMPLEMENT("create_union_tc");
    }

    @Override
    public org.omg.CORBA.TypeCode create_enum_tc(java.lang.String id, java.lang.String name, java.lang.String[] members)
    {
        throw new org.omg.CORBA.NO_IMPLEMENT("create_enum_tc");
    }

    @Override
    public org.omg.CORBA.TypeCode create_alias_tc(java.lang.String id, java.lang.String name, org.omg.CORBA.TypeCode original_type)
    {
        throw new org.omg.CORBA.NO_IMPLEMENT("create_alias_tc");
    }

    @Override
    public org.omg.CORBA.TypeCode create_exception_tc(java.lang.String id, java.lang.String name, org.omg.CORBA.StructMember[] members)
    {
        throw new org.omg.CORBA.NO_IMPLEMENT("create_exception_tc");
    }

    @Override
    public org.omg.CORBA.TypeCode create_interface_tc(java.lang.String id, java.lang.String name)
    {
        throw new org.omg.CORBA.NO_IMPLEMENT("create_interface_tc");
    }

    @Override
    public org.omg.CORBA.TypeCode create_string_tc(int bound)
    {
        throw new org.omg.CORBA.NO_IMPLEMENT("create_string_tc");
    }

    @Override
    public org.omg.CORBA.TypeCode create_wstring_tc(int bound)
    {
        throw new org.omg.CORBA.NO_IMPLEMENT("create_wstring_tc");
    }

    @Override
    public org.omg.CORBA.TypeCode create_sequence_tc(int bound, org.omg.CORBA.TypeCode element_type)
    {
        throw new org.omg.CORBA.NO_IMPLEMENT("create_sequence_tc");
    }

    @Override
    public org.omg.CORBA.TypeCode create_recursive_sequence_tc(int bound, int offset)
    {
        throw new org.omg.CORBA.NO_IMPLEMENT("create_recursive_sequence_tc");
    }

    @Override
    public org.omg.CORBA.TypeCode create_array_tc(int length, org.omg.CORBA.TypeCode element_type)
    {
        throw new org.omg.CORBA.NO_IMPLEMENT("create_array_tc");
    }

    @Override
    public org.omg.CORBA.Any create_any()
    {
        return new AnyImpl();
    }

    /** An Any of this ORB: a Java value. */
    public static final class AnyImpl extends org.omg.CORBA.Any
    {
        private static final long serialVersionUID = 1L;

        private Object value;

        /** An Any that holds the given value. */
        public static org.omg.CORBA.Any of(Object value)
        {
            AnyImpl any = new AnyImpl();
            any.value = value;
            return any;
        }

        /** The value that the given Any holds. */
        public static Object value(org.omg.CORBA.Any any)
        {
            return ((AnyImpl) any).value;
        }

        /** Puts the given value in the given Any. */
        public static void insert(org.omg.CORBA.Any any, Object value)
        {
            ((AnyImpl) any).value = value;
        }

        private Object typed(Class<?> type)
        {
            if (!type.isInstance(value))
            {
                throw new org.omg.CORBA.BAD_OPERATION("the Any holds no " + type.getSimpleName() + ": " + value);
            }
            return value;
        }

        @Override
        public String toString()
        {
            return String.valueOf(value);
        }

        @Override
        public boolean equal(org.omg.CORBA.Any a)
        {
            // A CORBA Any compares the TypeCode and the value here; this stub cannot compare Anys
            // at all.
            throw new org.omg.CORBA.NO_IMPLEMENT("equal");
        }

        @Override
        public org.omg.CORBA.TypeCode type()
        {
            // A CORBA Any reports the TypeCode of the value it holds (tk_null when it holds none);
            // this stub keeps no TypeCode, so callers that call type().kind() get a
            // NullPointerException.
            return null;
        }

        @Override
        public void type(org.omg.CORBA.TypeCode t)
        {
            throw new org.omg.CORBA.NO_IMPLEMENT("type");
        }

        @Override
        public void read_value(org.omg.CORBA.portable.InputStream is, org.omg.CORBA.TypeCode t)
        {
            throw new org.omg.CORBA.NO_IMPLEMENT("read_value");
        }

        @Override
        public void write_value(org.omg.CORBA.portable.OutputStream os)
        {
            throw new org.omg.CORBA.NO_IMPLEMENT("write_value");
        }

        @Override
        public org.omg.CORBA.portable.OutputStream create_output_stream()
        {
            throw new org.omg.CORBA.NO_IMPLEMENT("create_output_stream");
        }

        @Override
        public org.omg.CORBA.portable.InputStream create_input_stream()
        {
            throw new org.omg.CORBA.NO_IMPLEMENT("create_input_stream");
        }

        @Override
        public short extract_short()
        {
            throw new org.omg.CORBA.NO_IMPLEMENT("extract_short");
        }

        @Override
        public void insert_short(short s)
        {
            throw new org.omg.CORBA.NO_IMPLEMENT("insert_short");
        }

        @Override
        public int extract_long()
        {
            return (Integer) typed(Integer.class);
        }

        @Override
        public void insert_long(int l)
        {
            // Unlike a CORBA Any, inserting sets only the Java value and no TypeCode, so type()
            // stays null; the matching extraction checks only the value's Java class, here
            // Integer.
            value = Integer.valueOf(l);
        }

        @Override
        public long extract_longlong()
        {
            return (Long) typed(Long.class);
        }

        @Override
        public void insert_longlong(long l)
        {
            value = Long.valueOf(l);
        }

        @Override
        public short extract_ushort()
        {
            throw new org.omg.CORBA.NO_IMPLEMENT("extract_ushort");
        }

        @Override
        public void insert_ushort(short s)
        {
            throw new org.omg.CORBA.NO_IMPLEMENT("insert_ushort");
        }

        @Override
        public int extract_ulong()
        {
            throw new org.omg.CORBA.NO_IMPLEMENT("extract_ulong");
        }

        @Override
        public void insert_ulong(int l)
        {
            throw new org.omg.CORBA.NO_IMPLEMENT("insert_ulong");
        }

        @Override
        public long extract_ulonglong()
        {
            throw new org.omg.CORBA.NO_IMPLEMENT("extract_ulonglong");
        }

        @Override
        public void insert_ulonglong(long l)
        {
            throw new org.omg.CORBA.NO_IMPLEMENT("insert_ulonglong");
        }

        @Override
        public float extract_float()
        {
            throw new org.omg.CORBA.NO_IMPLEMENT("extract_float");
        }

        @Override
        public void insert_float(float f)
        {
            throw new org.omg.CORBA.NO_IMPLEMENT("insert_float");
        }

        @Override
        public double extract_double()
        {
            return (Double) typed(Double.class);
        }

        @Override
        public void insert_double(double d)
        {
            value = Double.valueOf(d);
        }

        @Override
        public boolean extract_boolean()
        {
            return (Boolean) typed(Boolean.class);
        }

        @Override
        public void insert_boolean(boolean b)
        {
            value = Boolean.valueOf(b);
        }

        @Override
        public char extract_char()
        {
            throw new org.omg.CORBA.NO_IMPLEMENT("extract_char");
        }

        @Override
        public void insert_char(char c)
        {
            throw new org.omg.CORBA.NO_IMPLEMENT("insert_char");
        }

        @Override
        public char extract_wchar()
        {
            throw new org.omg.CORBA.NO_IMPLEMENT("extract_wchar");
        }

        @Override
        public void insert_wchar(char c)
        {
            throw new org.omg.CORBA.NO_IMPLEMENT("insert_wchar");
        }

        @Override
        public byte extract_octet()
        {
            throw new org.omg.CORBA.NO_IMPLEMENT("extract_octet");
        }

        @Override
        public void insert_octet(byte b)
        {
            throw new org.omg.CORBA.NO_IMPLEMENT("insert_octet");
        }

        @Override
        public org.omg.CORBA.Any extract_any()
        {
            throw new org.omg.CORBA.NO_IMPLEMENT("extract_any");
        }

        @Override
        public void insert_any(org.omg.CORBA.Any a)
        {
            throw new org.omg.CORBA.NO_IMPLEMENT("insert_any");
        }

        @Override
        public org.omg.CORBA.Object extract_Object()
        {
            throw new org.omg.CORBA.NO_IMPLEMENT("extract_Object");
        }

        @Override
        public void insert_Object(org.omg.CORBA.Object o)
        {
            throw new org.omg.CORBA.NO_IMPLEMENT("insert_Object");
        }

        @Override
        public java.io.Serializable extract_Value()
        {
            throw new org.omg.CORBA.NO_IMPLEMENT("extract_Value");
        }

        @Override
        public void insert_Value(java.io.Serializable v)
        {
            throw new org.omg.CORBA.NO_IMPLEMENT("insert_Value");
        }

        @Override
        public void insert_Value(java.io.Serializable v, org.omg.CORBA.TypeCode t)
        {
            throw new org.omg.CORBA.NO_IMPLEMENT("insert_Value");
        }

        @Override
        public void insert_Object(org.omg.CORBA.Object o, org.omg.CORBA.TypeCode t)
        {
            throw new org.omg.CORBA.NO_IMPLEMENT("insert_Object");
        }

        @Override
        public java.lang.String extract_string()
        {
            return (String) typed(String.class);
        }

        @Override
        public void insert_string(java.lang.String s)
        {
            value = s;
        }

        @Override
        public java.lang.String extract_wstring()
        {
            throw new org.omg.CORBA.NO_IMPLEMENT("extract_wstring");
        }

        @Override
        public void insert_wstring(java.lang.String s)
        {
            throw new org.omg.CORBA.NO_IMPLEMENT("insert_wstring");
        }

        @Override
        public org.omg.CORBA.TypeCode extract_TypeCode()
        {
            throw new org.omg.CORBA.NO_IMPLEMENT("extract_TypeCode");
        }

        @Override
        public void insert_TypeCode(org.omg.CORBA.TypeCode t)
        {
            throw new org.omg.CORBA.NO_IMPLEMENT("insert_TypeCode");
        }
    }
}
