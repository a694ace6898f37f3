/*
 * Defines two protocol buffer message types on top of GeneratedMessageV3: HeartRateDetail, which
 * holds an int64 time and the int32 values heartRate and interval as fields 1 to 3, and HeartRate,
 * which holds a repeated list of HeartRateDetail entries as field 1 and a UTF-8 string mac as
 * field 2. A static initializer builds the file descriptor from the embedded serialized schema,
 * along with the reflection accessor tables that both messages and their builders look up. A
 * message is created in one of two ways: each type's PARSER runs a private constructor that reads
 * tags from a CodedInputStream, or a Builder's buildPartial copies its fields into a new immutable
 * message. Each message skips fields that hold their default value when it writes or sizes itself,
 * and it caches its size and hash once computed. The HeartRate builder keeps its detail list
 * either as a plain list, with copy-on-write ownership tracked in one bit, or inside a
 * RepeatedFieldBuilderV3 once nested builders are requested.
 */
package com.gm.watch.user.model.dto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Holds the schema descriptors and the nested message, builder and read-only interface types; the
 * private constructor means the outer class is never instantiated.
 */
public final class HeartRateProto
{
  /**
   * File-level descriptor, assigned once in the static block; every message descriptor below is
   * taken from it by index.
   */
  private static Descriptors.FileDescriptor descriptor;
  /**
   * Descriptor at index 0 of the file's message types, bound to HeartRate; the index must match
   * the declaration order inside the serialized schema.
   */
  private static final Descriptors.Descriptor internal_static_HeartRate_descriptor;
  /**
   * Reflection table for HeartRate, whose field names must line up with the descriptor's fields so
   * getters and setters can be found by name.
   */
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_HeartRate_fieldAccessorTable;
  /**
   * Descriptor at index 1 of the file's message types, bound to HeartRateDetail.
   */
  private static final Descriptors.Descriptor internal_static_HeartRateDetail_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_HeartRateDetail_fieldAccessorTable;

  private HeartRateProto()
  {
  }

  /**
   * Forwards to the lite overload, whose body is empty, so calling either overload leaves the
   * registry unchanged.
   */
  public static void registerAllExtensions(ExtensionRegistry registry)
  {
    registerAllExtensions((ExtensionRegistryLite)registry);
  }

  public static Descriptors.FileDescriptor getDescriptor()
  {
    return descriptor;
  }

  public static void registerAllExtensions(ExtensionRegistryLite registry)
  {
  }

  /**
   * Runs when the class loads, before any message type can return a descriptor. The file
   * descriptor must be built first, because both message descriptors and both accessor tables are
   * derived from it.
   */
  static
  {
    // Serialized descriptor of HeartRate.proto
    String[] descriptorData = { "\n\017HeartRate.proto\":\n\tHeartRate\022 \n\006detail\030\001 \003(\0132\020.HeartRateDetail\022\013\n\003mac\030\002 \001(\t\"D\n\017HeartRateDetail\022\f\n\004time\030\001 \001(\003\022\021\n\theartRate\030\002 \001(\005\022\020\n\binterval\030\003 \001(\005B-\n\033com.gm.watch.user.model.dtoB\016HeartRateProtob\006proto3" };

    // The empty dependency array means no other schema file is resolved while building this
    // descriptor.
    descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0]);

    internal_static_HeartRate_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);

    // The names "Detail" and "Mac" are matched in order to the descriptor's fields. When
    // ensureFieldAccessorsInitialized first runs, they are turned into method names such as
    // getDetailList and getMac, so renaming those methods would break reflective access.
    internal_static_HeartRate_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_HeartRate_descriptor, new String[] { "Detail", "Mac" });

    internal_static_HeartRateDetail_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(1);

    // The names map to getTime, getHeartRate and getInterval, in the same order as the
    // descriptor's fields 1, 2 and 3.
    internal_static_HeartRateDetail_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_HeartRateDetail_descriptor, new String[] { "Time", "HeartRate", "Interval" });
  }

  /**
   * Immutable message with three numeric fields; once constructed its fields never change, which
   * is what lets its size and hash be cached.
   */
  public static final class HeartRateDetail extends GeneratedMessageV3
    implements HeartRateProto.HeartRateDetailOrBuilder
  {
    private static final long serialVersionUID = 0L;
    public static final int TIME_FIELD_NUMBER = 1;
    private long time_;
    public static final int HEARTRATE_FIELD_NUMBER = 2;
    private int heartRate_;
    public static final int INTERVAL_FIELD_NUMBER = 3;
    private int interval_;
    /**
     * Cache for isInitialized: -1 means not yet computed and 1 means initialized.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * All-zero instance shared by getDefaultInstance, newBuilder and the builders' default checks;
     * toBuilder and mergeFrom compare against it by identity.
     */
    private static final HeartRateDetail DEFAULT_INSTANCE = new HeartRateDetail();
    /**
     * The base AbstractParser's parseFrom methods call parsePartialFrom, which runs the
     * stream-reading constructor below, and then check that the result is initialized.
     */
    private static final Parser<HeartRateDetail> PARSER = new AbstractParser<HeartRateDetail>()
    {
      public HeartRateProto.HeartRateDetail parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException
      {
        return new HeartRateProto.HeartRateDetail(input, extensionRegistry);
      }
    };

    /**
     * Used by buildPartial, which copies the field values in right after this call.
     */
    private HeartRateDetail(GeneratedMessageV3.Builder<?> builder)
    {
      super(builder);
    }

    private HeartRateDetail()
    {
    }

    /**
     * Gives the base class a fresh instance with every field at zero.
     */
    protected Object newInstance(UnusedPrivateParameter unused)
    {
      return new HeartRateDetail();
    }

    public final UnknownFieldSet getUnknownFields()
    {
      return this.unknownFields;
    }

    /**
     * Reads fields until end of input. A field that appears more than once keeps the last value
     * read, so two tag-16 entries of 70 and 80 leave heartRate_ at 80. Empty input leaves every
     * field at zero.
     */
    private HeartRateDetail(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      // The registry is required even though the message has no extensions, because it is passed
      // on to parseUnknownField.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Collects fields with unrecognized tags, so that writeTo can emit them again and a round
      // trip keeps them.
      UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
      try {
        int done = 0;
        while (done == 0) {
          // readTag returns 0 when the input is exhausted, which ends the loop through case 0.
          int tag = input.readTag();
          switch (tag) {
          case 0:
            done = 1;
            break;
          // A tag is the field number shifted left by 3, ORed with the wire type: field 1 as a
          // varint gives 1<<3|0 = 8.
          case 8:
            this.time_ = input.readInt64();
            break;
          // Field 2 as a varint gives 2<<3|0 = 16; a negative heartRate is read back as a
          // sign-extended 32-bit value.
          case 16:
            this.heartRate_ = input.readInt32();
            break;
          // Field 3 as a varint gives 3<<3|0 = 24.
          case 24:
            this.interval_ = input.readInt32();
            break;
          // Unknown numbers, and known numbers that arrive with another wire type (such as tag 10
          // for field 1), go into the unknown set. When parseUnknownField returns false, for
          // example on an end-group tag, parsing stops.
          default:
            if (parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) break; done = 1;
          }
        }
      }
      catch (InvalidProtocolBufferException e)
      {
        // Attaches the partly filled message to the exception, so that Builder.mergeFrom can still
        // merge the fields read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Any other I/O failure is wrapped so that callers only see
        // InvalidProtocolBufferException, again carrying the partial message.
        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure alike, so unknownFields is always set, even on a partial
        // message.
        this.unknownFields = unknownFieldsBuilder.build();
        makeExtensionsImmutable();
      }
    }

    public static final Descriptors.Descriptor getDescriptor()
    {
      return HeartRateProto.internal_static_HeartRateDetail_descriptor;
    }

    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
    {
      // Accessors are resolved lazily on first reflective use and reused afterwards.
      return HeartRateProto.internal_static_HeartRateDetail_fieldAccessorTable.ensureFieldAccessorsInitialized(HeartRateDetail.class, HeartRateDetail.Builder.class);
    }

    public long getTime()
    {
      return this.time_;
    }

    public int getHeartRate()
    {
      return this.heartRate_;
    }

    public int getInterval()
    {
      return this.interval_;
    }

    /**
     * No field is required, so the first call stores 1 and returns true; later calls return the
     * cached value.
     */
    public final boolean isInitialized()
    {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      this.memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Fields are written in ascending number order, and a field at zero is left out entirely. For
     * example, time_ = 0, heartRate_ = 72 and interval_ = 0 writes just the tag byte 16 and the
     * varint 72. Unknown fields follow the known fields.
     */
    public void writeTo(CodedOutputStream output) throws IOException
    {
      if (this.time_ != 0L) {
        output.writeInt64(1, this.time_);
      }
      if (this.heartRate_ != 0) {
        output.writeInt32(2, this.heartRate_);
      }
      if (this.interval_ != 0) {
        output.writeInt32(3, this.interval_);
      }
      this.unknownFields.writeTo(output);
    }

    /**
     * The skip conditions must mirror writeTo exactly, or length prefixes written by an enclosing
     * HeartRate would not match the bytes that follow. Example: only heartRate_ = 72 gives
     * computeInt32Size(2, 72) = 1 tag byte + 1 value byte = 2; a negative int32 takes 10 value
     * bytes because it is sign-extended to 64 bits.
     */
    public int getSerializedSize()
    {
      // memoizedSize starts at -1; the cached value stays valid because the fields are fixed after
      // construction.
      int memoized = this.memoizedSize;
      if (memoized != -1) {
        return memoized;
      }

      int size = 0;
      if (this.time_ != 0L) {
        size += CodedOutputStream.computeInt64Size(1, this.time_);
      }
      if (this.heartRate_ != 0) {
        size += CodedOutputStream.computeInt32Size(2, this.heartRate_);
      }
      if (this.interval_ != 0) {
        size += CodedOutputStream.computeInt32Size(3, this.interval_);
      }
      size += this.unknownFields.getSerializedSize();
      this.memoizedSize = size;
      return size;
    }

    /**
     * Two details are equal when all three fields and their unknown fields match. An object of
     * another class is handed to the base class comparison.
     */
    public boolean equals(Object obj)
    {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof HeartRateDetail)) {
        return super.equals(obj);
      }
      HeartRateDetail other = (HeartRateDetail)obj;

      if (getTime() != other.getTime()) return false;
      if (getHeartRate() != other.getHeartRate()) return false;
      if (getInterval() != other.getInterval()) return false;
      if (!this.unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    /**
     * Mixes the descriptor hash, then each field number and its value with fixed multipliers, then
     * the unknown fields. A memoized 0 counts as not yet computed, so a hash that happens to be 0
     * is recomputed on each call.
     */
    public int hashCode()
    {
      if (this.memoizedHashCode != 0) {
        return this.memoizedHashCode;
      }
      int hash = 41;
      hash = 19 * hash + getDescriptor().hashCode();
      hash = 37 * hash + 1;
      // Internal.hashLong folds the upper and lower 32 bits of the long together, so both halves
      // of time affect the hash.
      hash = 53 * hash + Internal.hashLong(getTime());
      hash = 37 * hash + 2;
      hash = 53 * hash + getHeartRate();
      hash = 37 * hash + 3;
      hash = 53 * hash + getInterval();
      hash = 29 * hash + this.unknownFields.hashCode();
      this.memoizedHashCode = hash;
      return hash;
    }

    /**
     * Every parseFrom overload goes through PARSER; malformed bytes raise
     * InvalidProtocolBufferException.
     */
    public static HeartRateDetail parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException
    {
      return (HeartRateDetail)PARSER.parseFrom(data);
    }

    public static HeartRateDetail parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
    {
      return (HeartRateDetail)PARSER.parseFrom(data, extensionRegistry);
    }

    public static HeartRateDetail parseFrom(ByteString data) throws InvalidProtocolBufferException
    {
      return (HeartRateDetail)PARSER.parseFrom(data);
    }

    public static HeartRateDetail parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
    {
      return (HeartRateDetail)PARSER.parseFrom(data, extensionRegistry);
    }

    public static HeartRateDetail parseFrom(byte[] data) throws InvalidProtocolBufferException
    {
      return (HeartRateDetail)PARSER.parseFrom(data);
    }

    public static HeartRateDetail parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
    {
      return (HeartRateDetail)PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The stream variants unwrap an underlying IOException instead of reporting it as a protocol
     * error.
     */
    public static HeartRateDetail parseFrom(InputStream input) throws IOException
    {
      return (HeartRateDetail)GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static HeartRateDetail parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
    {
      return (HeartRateDetail)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can share
     * one stream; at a clean end of stream it returns null rather than throwing.
     */
    public static HeartRateDetail parseDelimitedFrom(InputStream input)
      throws IOException
    {
      return (HeartRateDetail)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static HeartRateDetail parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
    {
      return (HeartRateDetail)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static HeartRateDetail parseFrom(CodedInputStream input) throws IOException
    {
      return (HeartRateDetail)GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static HeartRateDetail parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
    {
      return (HeartRateDetail)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType()
    {
      return newBuilder();
    }

    /**
     * Going through the default instance's toBuilder yields a fresh, empty Builder with no merge.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * The builder starts at zero and mergeFrom copies only non-zero fields, so the result ends up
     * holding the prototype's values.
     */
    public static Builder newBuilder(HeartRateDetail prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * The default instance gets a plain new Builder, because merging an all-zero message would
     * change nothing.
     */
    public Builder toBuilder()
    {
      return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * A builder created with a parent reports its changes to that parent through onChanged, which
     * is how nested detail builders inside HeartRate.Builder stay in sync.
     */
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent)
    {
      Builder builder = new Builder(parent);
      return builder;
    }

    public static HeartRateDetail getDefaultInstance()
    {
      return DEFAULT_INSTANCE;
    }

    public static Parser<HeartRateDetail> parser()
    {
      return PARSER;
    }

    public Parser<HeartRateDetail> getParserForType()
    {
      return PARSER;
    }

    public HeartRateDetail getDefaultInstanceForType()
    {
      return DEFAULT_INSTANCE;
    }

    /**
     * Mutable counterpart of HeartRateDetail; its three fields are copied into a new message on
     * every buildPartial, so the builder can be reused after building.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder>
      implements HeartRateProto.HeartRateDetailOrBuilder
    {
      private long time_;
      private int heartRate_;
      private int interval_;

      public static final Descriptors.Descriptor getDescriptor()
      {
        return HeartRateProto.internal_static_HeartRateDetail_descriptor;
      }

      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
      {
        return HeartRateProto.internal_static_HeartRateDetail_fieldAccessorTable.ensureFieldAccessorsInitialized(HeartRateDetail.class, Builder.class);
      }

      private Builder()
      {
        maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
        if (HeartRateProto.HeartRateDetail.alwaysUseFieldBuilders);
      }

      /**
       * super.clear resets the unknown fields, while the three numeric fields are reset here to
       * their zero defaults.
       */
      public Builder clear()
      {
        super.clear();
        this.time_ = 0L;

        this.heartRate_ = 0;

        this.interval_ = 0;

        return this;
      }

      public Descriptors.Descriptor getDescriptorForType()
      {
        return HeartRateProto.internal_static_HeartRateDetail_descriptor;
      }

      public HeartRateProto.HeartRateDetail getDefaultInstanceForType()
      {
        return HeartRateProto.HeartRateDetail.getDefaultInstance();
      }

      /**
       * Because isInitialized always reports true, the exception branch is not reached for this
       * type.
       */
      public HeartRateProto.HeartRateDetail build()
      {
        HeartRateProto.HeartRateDetail result = buildPartial();
        if (!(result.isInitialized())) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public HeartRateProto.HeartRateDetail buildPartial()
      {
        // The message is created first and its private fields are filled in afterwards, which
        // works because the builder is nested inside the message class.
        HeartRateProto.HeartRateDetail result = new HeartRateProto.HeartRateDetail(this);
        result.time_ = this.time_;
        result.heartRate_ = this.heartRate_;
        result.interval_ = this.interval_;
        // onBuilt lets a parent builder know that this builder has produced a message.
        onBuilt();
        return result;
      }

      public Builder clone()
      {
        return ((Builder)super.clone());
      }

      public Builder setField(Descriptors.FieldDescriptor field, Object value)
      {
        return ((Builder)super.setField(field, value));
      }

      public Builder clearField(Descriptors.FieldDescriptor field) {
        return ((Builder)super.clearField(field));
      }

      public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
        return ((Builder)super.clearOneof(oneof));
      }

      public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
        return ((Builder)super.setRepeatedField(field, index, value));
      }

      public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
        return ((Builder)super.addRepeatedField(field, value));
      }

      /**
       * A message of the same type takes the typed fast path; any other Message is merged field by
       * field through its descriptor in the base class.
       */
      public Builder mergeFrom(Message other)
      {
        if (other instanceof HeartRateProto.HeartRateDetail) {
          return mergeFrom((HeartRateProto.HeartRateDetail)other);
        }
        super.mergeFrom(other);
        return this;
      }

      /**
       * Only non-zero fields overwrite, so a merge can never reset a field to zero. If this
       * builder has time 5, merging time 0 keeps 5, while merging time 9 gives 9. Unknown fields
       * are combined.
       */
      public Builder mergeFrom(HeartRateProto.HeartRateDetail other) {
        if (other == HeartRateProto.HeartRateDetail.getDefaultInstance()) return this;
        if (other.getTime() != 0L) {
          setTime(other.getTime());
        }
        if (other.getHeartRate() != 0) {
          setHeartRate(other.getHeartRate());
        }
        if (other.getInterval() != 0) {
          setInterval(other.getInterval());
        }
        mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      public final boolean isInitialized()
      {
        return true;
      }

      /**
       * If parsing fails, the partial message carried by the exception is still merged in the
       * finally block before the error is rethrown, so the builder holds whatever was read before
       * the failure.
       */
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        HeartRateProto.HeartRateDetail parsedMessage = null;
        try {
          parsedMessage = (HeartRateProto.HeartRateDetail)HeartRateProto.HeartRateDetail.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (HeartRateProto.HeartRateDetail)e.getUnfinishedMessage();
          // unwrapIOException rethrows the original IOException when the failure came from the
          // stream rather than from bad data.
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      public long getTime()
      {
        return this.time_;
      }

      /**
       * onChanged tells a parent builder, if there is one, that this value changed.
       */
      public Builder setTime(long value)
      {
        this.time_ = value;
        onChanged();
        return this;
      }

      /**
       * Resets to 0, the value that writeTo and getSerializedSize leave out of the output.
       */
      public Builder clearTime() {
        this.time_ = 0L;
        onChanged();
        return this;
      }

      public int getHeartRate() {
        return this.heartRate_;
      }

      public Builder setHeartRate(int value)
      {
        this.heartRate_ = value;
        onChanged();
        return this;
      }

      public Builder clearHeartRate() {
        this.heartRate_ = 0;
        onChanged();
        return this;
      }

      public int getInterval() {
        return this.interval_;
      }

      public Builder setInterval(int value)
      {
        this.interval_ = value;
        onChanged();
        return this;
      }

      public Builder clearInterval() {
        this.interval_ = 0;
        onChanged();
        return this;
      }

      public final Builder setUnknownFields(UnknownFieldSet unknownFields)
      {
        return ((Builder)super.setUnknownFields(unknownFields));
      }

      public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return ((Builder)super.mergeUnknownFields(unknownFields));
      }
    }
  }

  /**
   * Read-only view that both the message and its builder implement, so code can read fields
   * without knowing which one it holds.
   */
  public static abstract interface HeartRateDetailOrBuilder extends MessageOrBuilder
  {
    public abstract long getTime();

    public abstract int getHeartRate();

    public abstract int getInterval();
  }

  /**
   * Immutable message holding an ordered list of detail entries and a mac string; the list it
   * exposes is never modifiable after construction.
   */
  public static final class HeartRate extends GeneratedMessageV3
    implements HeartRateProto.HeartRateOrBuilder
  {
    private static final long serialVersionUID = 0L;
    public static final int DETAIL_FIELD_NUMBER = 1;
    /**
     * Always either the shared empty list or an unmodifiable list, never a list that can change
     * after construction.
     */
    private List<HeartRateProto.HeartRateDetail> detail_;
    public static final int MAC_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString, converting lazily between them and keeping the latest
     * form; volatile so that a form cached by one thread's getter is seen by other threads.
     */
    private volatile Object mac_;
    private byte memoizedIsInitialized = -1;
    private static final HeartRate DEFAULT_INSTANCE = new HeartRate();
    private static final Parser<HeartRate> PARSER = new AbstractParser<HeartRate>()
    {
      public HeartRateProto.HeartRate parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException
      {
        return new HeartRateProto.HeartRate(input, extensionRegistry);
      }
    };

    private HeartRate(GeneratedMessageV3.Builder<?> builder)
    {
      super(builder);
    }

    /**
     * Defaults: an empty list and an empty mac, both of which writeTo leaves out.
     */
    private HeartRate()
    {
      this.detail_ = Collections.emptyList();

      this.mac_ = "";
    }

    protected Object newInstance(UnusedPrivateParameter unused)
    {
      return new HeartRate();
    }

    public final UnknownFieldSet getUnknownFields()
    {
      return this.unknownFields;
    }

    /**
     * Parses the wire form; detail entries keep the order in which they appear on the wire, and a
     * repeated mac tag keeps the last value.
     */
    private HeartRate(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Bit 0 records whether detail_ has been swapped for a private ArrayList during this parse.
      int mutableBitField0_ = 0;
      UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
      try
      {
        int done = 0;
        while (done == 0)
        {
          int tag = input.readTag();
          switch (tag)
          {
          case 0:
            done = 1;
            break;
          // Field 1 as a length-delimited value gives 1<<3|2 = 10. The first occurrence replaces
          // the shared empty list with a new ArrayList, and every later occurrence appends to it.
          case 10:
            if ((mutableBitField0_ & 0x1) != 1) {
              this.detail_ = new ArrayList<>();
              mutableBitField0_ |= 1;
            }
            // readMessage reads a length prefix and parses that many bytes as a nested
            // HeartRateDetail with its own parser.
            this.detail_.add(input.readMessage(HeartRateProto.HeartRateDetail.parser(), extensionRegistry));
            break;
          // Field 2 as a length-delimited value gives 2<<3|2 = 18; readStringRequireUtf8 rejects
          // bytes that are not valid UTF-8 with an InvalidProtocolBufferException.
          case 18:
            this.mac_ = input.readStringRequireUtf8();

            break;
          default:
            if (parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) break; done = 1;
          }
        }
      }
      catch (InvalidProtocolBufferException e)
      {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
      } finally {
        // The list is frozen even when parsing fails, so a partial message handed out through the
        // exception is read-only as well.
        if ((mutableBitField0_ & 0x1) == 1) {
          this.detail_ = Collections.unmodifiableList(this.detail_);
        }
        this.unknownFields = unknownFieldsBuilder.build();
        makeExtensionsImmutable();
      }
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return HeartRateProto.internal_static_HeartRate_descriptor;
    }

    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
    {
      return HeartRateProto.internal_static_HeartRate_fieldAccessorTable.ensureFieldAccessorsInitialized(HeartRate.class, Builder.class);
    }

    /**
     * Returns the internal list itself, which needs no copy because it cannot be modified.
     */
    public List<HeartRateProto.HeartRateDetail> getDetailList()
    {
      return this.detail_;
    }

    public List<? extends HeartRateProto.HeartRateDetailOrBuilder> getDetailOrBuilderList()
    {
      return this.detail_;
    }

    public int getDetailCount() {
      return this.detail_.size();
    }

    /**
     * An index outside 0 to getDetailCount()-1 throws from the list.
     */
    public HeartRateProto.HeartRateDetail getDetail(int index)
    {
      return this.detail_.get(index);
    }

    public HeartRateProto.HeartRateDetailOrBuilder getDetailOrBuilder(int index)
    {
      return this.detail_.get(index);
    }

    /**
     * A ByteString form is decoded once and cached as a String, so later calls skip decoding.
     */
    public String getMac()
    {
      Object ref = this.mac_;
      if ((ref instanceof String)) {
        return (String)ref;
      }
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      this.mac_ = s;
      return s;
    }

    /**
     * The String form is encoded to UTF-8 once and cached as a ByteString, which writeTo and
     * getSerializedSize then reuse.
     */
    public ByteString getMacBytes()
    {
      Object ref = this.mac_;
      if ((ref instanceof String)) {
        ByteString b = ByteString.copyFromUtf8((String)ref);
        this.mac_ = b;
        return b;
      }
      return (ByteString)ref;
    }

    public final boolean isInitialized()
    {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      this.memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Each detail is written as field 1 with its own length prefix, in list order. The getMacBytes
     * call leaves mac_ in ByteString form, so writeString writes the cached bytes; an empty mac is
     * left out.
     */
    public void writeTo(CodedOutputStream output) throws IOException
    {
      for (int i = 0; i < this.detail_.size(); ++i) {
        output.writeMessage(1, this.detail_.get(i));
      }
      if (!(getMacBytes().isEmpty())) {
        GeneratedMessageV3.writeString(output, 2, this.mac_);
      }
      this.unknownFields.writeTo(output);
    }

    /**
     * Must mirror writeTo. Example: one detail holding only heartRate 72 has an inner size of 2,
     * so it costs 1 tag byte + 1 length byte + 2 = 4; a mac of "ab" adds 1 + 1 + 2 = 4, for 8 in
     * total.
     */
    public int getSerializedSize()
    {
      int memoized = this.memoizedSize;
      if (memoized != -1) {
        return memoized;
      }

      int size = 0;
      for (int i = 0; i < this.detail_.size(); ++i) {
        size += CodedOutputStream.computeMessageSize(1, this.detail_.get(i));
      }
      if (!(getMacBytes().isEmpty())) {
        size += GeneratedMessageV3.computeStringSize(2, this.mac_);
      }
      size += this.unknownFields.getSerializedSize();
      this.memoizedSize = size;
      return size;
    }

    /**
     * The lists are compared element by element using HeartRateDetail.equals, and mac is compared
     * as a String, so a String form and an equal ByteString form count as equal.
     */
    public boolean equals(Object obj)
    {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof HeartRate)) {
        return super.equals(obj);
      }
      HeartRate other = (HeartRate)obj;

      if (!(getDetailList().equals(other.getDetailList()))) return false;
      if (!(getMac().equals(other.getMac()))) return false;
      if (!this.unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    /**
     * The detail list is mixed in only when it is non-empty, while mac is always mixed in; an
     * empty mac contributes the hash of "", which is 0.
     */
    public int hashCode()
    {
      if (this.memoizedHashCode != 0) {
        return this.memoizedHashCode;
      }
      int hash = 41;
      hash = 19 * hash + getDescriptor().hashCode();
      if (getDetailCount() > 0) {
        hash = 37 * hash + 1;
        hash = 53 * hash + getDetailList().hashCode();
      }
      hash = 37 * hash + 2;
      hash = 53 * hash + getMac().hashCode();
      hash = 29 * hash + this.unknownFields.hashCode();
      this.memoizedHashCode = hash;
      return hash;
    }

    /**
     * Every parseFrom overload goes through PARSER; the nested details are parsed by
     * HeartRateDetail's parser.
     */
    public static HeartRate parseFrom(ByteBuffer data) throws InvalidProtocolBufferException
    {
      return ((HeartRate)PARSER.parseFrom(data));
    }

    public static HeartRate parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
    {
      return ((HeartRate)PARSER.parseFrom(data, extensionRegistry));
    }

    public static HeartRate parseFrom(ByteString data) throws InvalidProtocolBufferException
    {
      return ((HeartRate)PARSER.parseFrom(data));
    }

    public static HeartRate parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
    {
      return ((HeartRate)PARSER.parseFrom(data, extensionRegistry));
    }

    public static HeartRate parseFrom(byte[] data) throws InvalidProtocolBufferException
    {
      return ((HeartRate)PARSER.parseFrom(data));
    }

    public static HeartRate parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
    {
      return ((HeartRate)PARSER.parseFrom(data, extensionRegistry));
    }

    public static HeartRate parseFrom(InputStream input) throws IOException
    {
      return ((HeartRate)GeneratedMessageV3.parseWithIOException(PARSER, input));
    }

    public static HeartRate parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
    {
      return ((HeartRate)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry));
    }

    /**
     * Reads a varint length prefix and then that many bytes; at a clean end of stream it returns
     * null.
     */
    public static HeartRate parseDelimitedFrom(InputStream input)
      throws IOException
    {
      return ((HeartRate)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input));
    }

    public static HeartRate parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
    {
      return ((HeartRate)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry));
    }

    public static HeartRate parseFrom(CodedInputStream input) throws IOException
    {
      return ((HeartRate)GeneratedMessageV3.parseWithIOException(PARSER, input));
    }

    public static HeartRate parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
    {
      return ((HeartRate)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry));
    }

    public Builder newBuilderForType()
    {
      return newBuilder();
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(HeartRate prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * The default instance gets a plain new Builder; any other message is merged into a fresh one.
     */
    public Builder toBuilder()
    {
      return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent)
    {
      Builder builder = new Builder(parent);
      return builder;
    }

    public static HeartRate getDefaultInstance()
    {
      return DEFAULT_INSTANCE;
    }

    public static Parser<HeartRate> parser() {
      return PARSER;
    }

    public Parser<HeartRate> getParserForType()
    {
      return PARSER;
    }

    public HeartRate getDefaultInstanceForType()
    {
      return DEFAULT_INSTANCE;
    }

    /**
     * Mutable counterpart of HeartRate. The detail list has two modes: a plain list while
     * detailBuilder_ is null, and a RepeatedFieldBuilderV3 once nested builders are requested.
     * Every list method checks which mode is active.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder>
      implements HeartRateProto.HeartRateOrBuilder
    {
      /**
       * Bit 0 set means detail_ is a private ArrayList this builder may change in place. Clear
       * means the list may be shared with a built or merged message, or may be the empty list, and
       * must be copied before any change.
       */
      private int bitField0_;
      private List<HeartRateProto.HeartRateDetail> detail_ = Collections.emptyList();

      /**
       * Null until getDetailFieldBuilder runs; from then on detail_ is null and all list
       * operations go through this field builder.
       */
      private RepeatedFieldBuilderV3<HeartRateProto.HeartRateDetail, HeartRateProto.HeartRateDetail.Builder, HeartRateProto.HeartRateDetailOrBuilder> detailBuilder_;
      /**
       * Holds either a String or a ByteString, like the message's mac_.
       */
      private Object mac_ = "";

      public static final Descriptors.Descriptor getDescriptor() {
        return HeartRateProto.internal_static_HeartRate_descriptor;
      }

      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
      {
        return HeartRateProto.internal_static_HeartRate_fieldAccessorTable.ensureFieldAccessorsInitialized(HeartRateProto.HeartRate.class, Builder.class);
      }

      private Builder()
      {
        maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      /**
       * alwaysUseFieldBuilders is a base class flag; when it is set, the builder enters
       * field-builder mode as soon as it is constructed.
       */
      private void maybeForceBuilderInitialization() {
        if (HeartRateProto.HeartRate.alwaysUseFieldBuilders)
          getDetailFieldBuilder();
      }

      /**
       * Clears the list in whichever mode is active; ANDing with -2 (all ones except bit 0) marks
       * the empty list as not owned.
       */
      public Builder clear()
      {
        super.clear();
        if (this.detailBuilder_ == null) {
          this.detail_ = Collections.emptyList();
          this.bitField0_ &= -2;
        } else {
          this.detailBuilder_.clear();
        }
        this.mac_ = "";

        return this;
      }

      public Descriptors.Descriptor getDescriptorForType()
      {
        return HeartRateProto.internal_static_HeartRate_descriptor;
      }

      public HeartRateProto.HeartRate getDefaultInstanceForType()
      {
        return HeartRateProto.HeartRate.getDefaultInstance();
      }

      public HeartRateProto.HeartRate build()
      {
        HeartRateProto.HeartRate result = buildPartial();
        if (!(result.isInitialized())) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * In plain-list mode an owned list is wrapped as unmodifiable and the ownership bit is
       * cleared. The built message then shares that list, and the next edit on this builder copies
       * it instead of changing the message. In field-builder mode, build() produces the list of
       * built entries.
       */
      public HeartRateProto.HeartRate buildPartial()
      {
        HeartRateProto.HeartRate result = new HeartRateProto.HeartRate(this);
        int fromBitField0_ = this.bitField0_;
        if (this.detailBuilder_ == null) {
          if ((fromBitField0_ & 0x1) == 1) {
            this.detail_ = Collections.unmodifiableList(this.detail_);
            this.bitField0_ &= -2;
          }
          result.detail_ = this.detail_;
        } else {
          result.detail_ = this.detailBuilder_.build();
        }
        // Sharing mac_ is fine because both String and ByteString are immutable.
        result.mac_ = this.mac_;
        onBuilt();
        return result;
      }

      public Builder clone()
      {
        return ((Builder)super.clone());
      }

      public Builder setField(Descriptors.FieldDescriptor field, Object value)
      {
        return ((Builder)super.setField(field, value));
      }

      public Builder clearField(Descriptors.FieldDescriptor field) {
        return ((Builder)super.clearField(field));
      }

      public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
        return ((Builder)super.clearOneof(oneof));
      }

      public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
        return ((Builder)super.setRepeatedField(field, index, value));
      }

      public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
        return ((Builder)super.addRepeatedField(field, value));
      }

      /**
       * A HeartRate takes the typed merge; any other Message is merged through its descriptor in
       * the base class.
       */
      public Builder mergeFrom(Message other)
      {
        if (other instanceof HeartRateProto.HeartRate) {
          return mergeFrom((HeartRateProto.HeartRate)other);
        }
        super.mergeFrom(other);
        return this;
      }

      /**
       * Appends the other message's details after this builder's own, so [a] merged with [b, c]
       * gives [a, b, c]. The mac is replaced only when the other's mac is non-empty, and unknown
       * fields are combined.
       */
      public Builder mergeFrom(HeartRateProto.HeartRate other) {
        if (other == HeartRateProto.HeartRate.getDefaultInstance()) return this;
        if (this.detailBuilder_ == null) {
          if (!(other.detail_.isEmpty())) {
            // When this list is empty, the other message's immutable list is taken over without
            // copying, and the cleared bit forces a copy before any later change.
            if (this.detail_.isEmpty()) {
              this.detail_ = other.detail_;
              this.bitField0_ &= -2;
            } else {
              ensureDetailIsMutable();
              this.detail_.addAll(other.detail_);
            }
            onChanged();
          }
        } else if (!(other.detail_.isEmpty())) {
          // An empty field builder is discarded in favour of the other message's list, and is
          // rebuilt straight away only when alwaysUseFieldBuilders is set.
          if (this.detailBuilder_.isEmpty()) {
            this.detailBuilder_.dispose();
            this.detailBuilder_ = null;
            this.detail_ = other.detail_;
            this.bitField0_ &= -2;
            this.detailBuilder_ = (HeartRateProto.HeartRate.alwaysUseFieldBuilders) ? getDetailFieldBuilder() : null;
          } else {
            this.detailBuilder_.addAllMessages(other.detail_);
          }
        }
        if (!(other.getMac().isEmpty())) {
          this.mac_ = other.mac_;
          onChanged();
        }
        mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      public final boolean isInitialized()
      {
        return true;
      }

      /**
       * Merges whatever was parsed, even on failure, then rethrows the error, unwrapping an
       * underlying IOException.
       */
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        HeartRateProto.HeartRate parsedMessage = null;
        try {
          parsedMessage = (HeartRateProto.HeartRate)HeartRateProto.HeartRate.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (HeartRateProto.HeartRate)e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Copies the list into a new ArrayList at most once per period of ownership; every in-place
       * change in plain-list mode calls this first.
       */
      private void ensureDetailIsMutable()
      {
        if ((this.bitField0_ & 0x1) != 1) {
          this.detail_ = new ArrayList<>(this.detail_);
          this.bitField0_ |= 1;
        }
      }

      /**
       * In plain-list mode this is an unmodifiable view of the current list object. Once a
       * copy-on-write replaces detail_, the view no longer follows the builder.
       */
      public List<HeartRateProto.HeartRateDetail> getDetailList()
      {
        if (this.detailBuilder_ == null) {
          return Collections.unmodifiableList(this.detail_);
        }
        return this.detailBuilder_.getMessageList();
      }

      public int getDetailCount()
      {
        if (this.detailBuilder_ == null) {
          return this.detail_.size();
        }
        return this.detailBuilder_.getCount();
      }

      public HeartRateProto.HeartRateDetail getDetail(int index)
      {
        if (this.detailBuilder_ == null) {
          return this.detail_.get(index);
        }
        return this.detailBuilder_.getMessage(index);
      }

      /**
       * Replaces the entry at index; a null value is rejected before the list is touched.
       */
      public Builder setDetail(int index, HeartRateProto.HeartRateDetail value) {
        if (this.detailBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureDetailIsMutable();
          this.detail_.set(index, value);
          onChanged();
        } else {
          this.detailBuilder_.setMessage(index, value);
        }
        return this;
      }

      /**
       * The given builder is built right away, so later changes to builderForValue do not reach
       * this list.
       */
      public Builder setDetail(int index, HeartRateProto.HeartRateDetail.Builder builderForValue)
      {
        if (this.detailBuilder_ == null) {
          ensureDetailIsMutable();
          this.detail_.set(index, builderForValue.build());
          onChanged();
        } else {
          this.detailBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }

      /**
       * Appends to the end of the list; null is rejected before any copy is made.
       */
      public Builder addDetail(HeartRateProto.HeartRateDetail value) {
        if (this.detailBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureDetailIsMutable();
          this.detail_.add(value);
          onChanged();
        } else {
          this.detailBuilder_.addMessage(value);
        }
        return this;
      }

      public Builder addDetail(int index, HeartRateProto.HeartRateDetail value) {
        if (this.detailBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureDetailIsMutable();
          this.detail_.add(index, value);
          onChanged();
        } else {
          this.detailBuilder_.addMessage(index, value);
        }
        return this;
      }

      /**
       * The given builder is built here, so the list holds a snapshot of its state at this moment.
       */
      public Builder addDetail(HeartRateProto.HeartRateDetail.Builder builderForValue)
      {
        if (this.detailBuilder_ == null) {
          ensureDetailIsMutable();
          this.detail_.add(builderForValue.build());
          onChanged();
        } else {
          this.detailBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }

      public Builder addDetail(int index, HeartRateProto.HeartRateDetail.Builder builderForValue)
      {
        if (this.detailBuilder_ == null) {
          ensureDetailIsMutable();
          this.detail_.add(index, builderForValue.build());
          onChanged();
        } else {
          this.detailBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }

      /**
       * AbstractMessageLite.Builder.addAll appends every element of values to the owned list.
       */
      public Builder addAllDetail(Iterable<? extends HeartRateProto.HeartRateDetail> values) {
        if (this.detailBuilder_ == null) {
          ensureDetailIsMutable();
          AbstractMessageLite.Builder.addAll(values, this.detail_);
          onChanged();
        } else {
          this.detailBuilder_.addAllMessages(values);
        }
        return this;
      }

      /**
       * Goes back to the shared empty list and drops ownership instead of clearing the old list,
       * which may be shared with a built message.
       */
      public Builder clearDetail() {
        if (this.detailBuilder_ == null) {
          this.detail_ = Collections.emptyList();
          this.bitField0_ &= -2;
          onChanged();
        } else {
          this.detailBuilder_.clear();
        }
        return this;
      }

      /**
       * An index outside the list throws from the list after the copy-on-write has happened.
       */
      public Builder removeDetail(int index) {
        if (this.detailBuilder_ == null) {
          ensureDetailIsMutable();
          this.detail_.remove(index);
          onChanged();
        } else {
          this.detailBuilder_.remove(index);
        }
        return this;
      }

      /**
       * Switches the builder into field-builder mode for good and returns the live builder for
       * that entry; edits to it show up in this builder.
       */
      public HeartRateProto.HeartRateDetail.Builder getDetailBuilder(int index)
      {
        return getDetailFieldBuilder().getBuilder(index);
      }

      public HeartRateProto.HeartRateDetailOrBuilder getDetailOrBuilder(int index)
      {
        if (this.detailBuilder_ == null) {
          return this.detail_.get(index); }
        return this.detailBuilder_.getMessageOrBuilder(index);
      }

      public List<? extends HeartRateProto.HeartRateDetailOrBuilder> getDetailOrBuilderList()
      {
        if (this.detailBuilder_ != null) {
          return this.detailBuilder_.getMessageOrBuilderList();
        }
        return Collections.unmodifiableList(this.detail_);
      }

      /**
       * Appends a new entry whose builder starts from the default all-zero detail, and switches to
       * field-builder mode.
       */
      public HeartRateProto.HeartRateDetail.Builder addDetailBuilder() {
        return getDetailFieldBuilder().addBuilder(HeartRateProto.HeartRateDetail.getDefaultInstance());
      }

      public HeartRateProto.HeartRateDetail.Builder addDetailBuilder(int index)
      {
        return getDetailFieldBuilder().addBuilder(index, HeartRateProto.HeartRateDetail.getDefaultInstance());
      }

      /**
       * Switches to field-builder mode and returns the builders for all entries.
       */
      public List<HeartRateProto.HeartRateDetail.Builder> getDetailBuilderList()
      {
        return getDetailFieldBuilder().getBuilderList();
      }
      /**
       * Hands the current list to the field builder, along with whether this builder owns it, so
       * the field builder knows whether it must copy before changing it. getParentForChildren
       * routes change notifications from nested builders back here. Clearing detail_ afterwards
       * keeps a single source of truth.
       */
      private RepeatedFieldBuilderV3<HeartRateProto.HeartRateDetail, HeartRateProto.HeartRateDetail.Builder, HeartRateProto.HeartRateDetailOrBuilder> getDetailFieldBuilder() {
        if (this.detailBuilder_ == null) {
          this.detailBuilder_ = new RepeatedFieldBuilderV3<>(this.detail_, (this.bitField0_ & 0x1) == 1, getParentForChildren(), isClean());

          this.detail_ = null;
        }
        return this.detailBuilder_;
      }

      /**
       * Decodes a ByteString form once and caches the resulting String.
       */
      public String getMac()
      {
        Object ref = this.mac_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString)ref;
          String s = bs.toStringUtf8();
          this.mac_ = s;
          return s;
        }
        return ((String)ref);
      }

      /**
       * Encodes a String form once and caches the resulting ByteString.
       */
      public ByteString getMacBytes()
      {
        Object ref = this.mac_;
        if ((ref instanceof String)) {
          ByteString b = ByteString.copyFromUtf8((String)ref);
          this.mac_ = b;
          return b;
        }
        return ((ByteString)ref);
      }

      /**
       * The value is stored as a String; null is rejected so that mac_ always holds an object that
       * getMac can read.
       */
      public Builder setMac(String value)
      {
        if (value == null) {
          throw new NullPointerException();
        }

        this.mac_ = value;
        onChanged();
        return this;
      }

      /**
       * Resets to the default instance's mac, the empty string, which writeTo leaves out.
       */
      public Builder clearMac() {
        this.mac_ = HeartRateProto.HeartRate.getDefaultInstance().getMac();
        onChanged();
        return this;
      }

      /**
       * checkByteStringIsUtf8 rejects bytes that are not valid UTF-8 with an
       * IllegalArgumentException, so mac_ only ever holds decodable text.
       */
      public Builder setMacBytes(ByteString value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        HeartRateProto.HeartRate.checkByteStringIsUtf8(value);

        this.mac_ = value;
        onChanged();
        return this;
      }

      public final Builder setUnknownFields(UnknownFieldSet unknownFields)
      {
        return ((Builder)super.setUnknownFields(unknownFields));
      }

      public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return ((Builder)super.mergeUnknownFields(unknownFields));
      }
    }
  }

  /**
   * Read-only view that both HeartRate and its builder implement, covering the detail list and the
   * mac in its String and ByteString forms.
   */
  public static abstract interface HeartRateOrBuilder extends MessageOrBuilder
  {
    public abstract List<HeartRateProto.HeartRateDetail> getDetailList();

    public abstract HeartRateProto.HeartRateDetail getDetail(int index);

    public abstract int getDetailCount();

    public abstract List<? extends HeartRateProto.HeartRateDetailOrBuilder> getDetailOrBuilderList();

    public abstract HeartRateProto.HeartRateDetailOrBuilder getDetailOrBuilder(int index);

    public abstract String getMac();

    public abstract ByteString getMacBytes();
  }
}
