/*
 * Builds protobuf message descriptors at run time from a job's column list and hands out
 * PipeWritable instances bound to them. describePipeWritable turns an array of PipeFields into a
 * one-message protobuf file, keeps the resulting descriptor and its ordered fields in a static
 * registry keyed by row name, and so must run before newPipeWritable or setDescription ask for
 * that name. Each bound writable gets its own DynamicMessage.Builder but shares the registry's
 * field array. The registry lives for the whole JVM.
 */
package com.ralnoro.datamanagement.mapreduce.io;

import com.google.protobuf.DescriptorProtos;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Type;
import com.google.protobuf.DescriptorProtos.FileDescriptorProto;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.DescriptorValidationException;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.DynamicMessage;
import com.ralnoro.datamanagement.mapreduce.io.converter.ColumnType;
import com.ralnoro.datamanagement.mapreduce.io.converter.PipeField;
import com.ralnoro.datamanagement.mapreduce.io.impl.ProtobufPipeWritable;
import com.ralnoro.datamanagement.mapreduce.util.LoggerUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.util.ReflectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Uses protocol buffers to create [dynamically-bound] row mapping.
 */
public enum PipeWritableFactory {
    /**
     * Enum singleton whose constant carries no state; every member used here is static.
     */
    INSTANCE;

    /**
     * Describe each column in a row and build internal structures to define
     * the row mapping, using Protocol buffers internally.
     */
    static class MessageDescription {
        public DescriptorProtos.DescriptorProto.Builder mDescriptionBuilder;
        public Descriptor mMessageDescription;
        /**
         * Field descriptors in the order the PipeFields were given, so position i matches
         * fields[i] of describePipeWritable and is the index bound into each writable.
         */
        public FieldDescriptor[] mFields;
    }

    private static final Logger mLogger = LoggerFactory.getLogger(PipeWritableFactory.class.getName());
    /**
     * Empty dependency list passed to FileDescriptor.buildFrom, so each generated message stands
     * alone and cannot refer to other message types.
     */
    private static final FileDescriptor[] mFileDescriptions;
    /**
     * Registry keyed by row name; describing the same name again replaces the earlier entry, while
     * writables already bound keep the descriptors they were given.
     */
    private static final Map<String,MessageDescription> mDescriptions = new HashMap<String,MessageDescription>();
    static {
        mFileDescriptions = new FileDescriptor[0];
    }

    /**
     * Create an internal row description.
     * 
     * @param conf The job configuration.
     * @param name The internal row key (at this point, typically "key" or "value") 
     * @param fields A list of PipeFields describing the job's fields.
     * @throws IOException Failure.
     */
    public static void describePipeWritable(Configuration conf, String name, PipeField[] fields) throws IOException {
        DescriptorProtos.DescriptorProto.Builder messageDescription;
        DescriptorProtos.DescriptorProto desc;
        FileDescriptor dynDesc;
        int i, count;
        MessageDescription descriptions = new MessageDescription();

        LoggerUtil.checkLogLevel(conf, PipeWritableFactory.class.getName());
        mLogger.debug("Defining message {}", name);
        // Protobuf field numbers must be positive, so numbering starts at 1; after the loop count
        // is fields.length + 1, e.g. 3 fields get numbers 1, 2 and 3 and count ends at 4.
        count = 1;

        messageDescription =
            descriptions.mDescriptionBuilder = DescriptorProtos.DescriptorProto.newBuilder();
        messageDescription.setName(name);

        for (PipeField field : fields) {
            FieldDescriptorProto.Builder fieldBuilder =
                FieldDescriptorProto.newBuilder();
            mLogger.debug("Adding envelope field {}, type {}",
                    field.getName(), ColumnType.valueOf(field.getTypeCode()).getTypeName());
            fieldBuilder.setName(field.getName());
            fieldBuilder.setNumber(count++);

            // map the column type code to a protobuf field type
            switch (field.getTypeCode()) {
                case 4:
                case 5:
            		fieldBuilder.setType(Type.TYPE_STRING);
            		break;

            	case 0:
            		fieldBuilder.setType(Type.TYPE_BYTES);
            		break;

            	case 1:
            		fieldBuilder.setType(Type.TYPE_BOOL);
            		break;

            	case 3:
            		fieldBuilder.setType(Type.TYPE_INT64);
            		break;

                case 2:
                    fieldBuilder.setType(Type.TYPE_DOUBLE);
                    break;

            	default:
            		break;
            }
            messageDescription.addField(fieldBuilder.build());
        }

        // The message is wrapped in its own file descriptor because protobuf resolves and
        // validates message types through FileDescriptor.buildFrom; a description it rejects
        // reaches the caller as an IOException.
        desc = descriptions.mDescriptionBuilder.build();
        FileDescriptorProto fileDesc =
            FileDescriptorProto.newBuilder().addMessageType(desc).build();
        try {
            dynDesc = FileDescriptor.buildFrom(fileDesc, mFileDescriptions);        	
        } catch (DescriptorValidationException ex) {
            throw new IOException(ex);
        }
        // The generated file declares no package, so the bare row name finds the message.
        descriptions.mMessageDescription = dynDesc.findMessageTypeByName(name);
        mLogger.debug("Created {} with fields:", name);
        i = 0;
        // count - 1 equals fields.length, one slot per declared field.
        descriptions.mFields = new FieldDescriptor[count - 1];
        for (FieldDescriptor field : descriptions.mMessageDescription.getFields()) {
            mLogger.debug("   [{}]: {} type {}", i, field.getFullName(), field.getJavaType());
            descriptions.mFields[i++] = field;
        }

        mDescriptions.put(name, descriptions);
    }

    /**
     * Create a new PipeWritable bound to the named row description.
     * 
     * @param conf The job configuration.
     * @param descriptionName The name of a previously described row.
     * @throws IOException The description does not exist.
     */
    public static PipeWritable newPipeWritable(Configuration conf, String descriptionName) throws IOException {
        // ReflectionUtils.newInstance passes conf to the instance if it is Configurable; the empty
        // writable is then bound to the named description.
        ProtobufPipeWritable pipeWritable = 
                ReflectionUtils.newInstance(ProtobufPipeWritable.class, conf);
        return setDescription(descriptionName, pipeWritable);
    }

    /**
     * Gives the writable a fresh DynamicMessage.Builder for the registered message type on every
     * call, so it can also rebind an existing instance to another row description. Unknown names
     * and PipeWritable implementations other than ProtobufPipeWritable both fail with IOException.
     */
    public static PipeWritable setDescription(String descriptionName, PipeWritable pipeWriter) throws IOException {
        if (pipeWriter instanceof ProtobufPipeWritable) {
            ProtobufPipeWritable pipeWritable = (ProtobufPipeWritable)pipeWriter;
            MessageDescription messageDescription = mDescriptions.get(descriptionName);
            if (null == messageDescription) {
                throw new IOException("PipeWritable description " + descriptionName + " does not exist.");
            }
            DynamicMessage.Builder builder =
                DynamicMessage.newBuilder(messageDescription.mMessageDescription);
            pipeWritable.bind(builder, messageDescription.mFields);

            return pipeWriter;
        }

        throw new IOException("PipeWritable is not an instance of ProtobufPipeWritable.");
    }

    /**
     * Exposes the concrete class that every factory method creates, for callers that need a Class
     * rather than an instance.
     */
    public static Class<?> getPipeWritableClass() {
        return ProtobufPipeWritable.class;
    }
}
