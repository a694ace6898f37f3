/*
 * Defines two protocol buffer message types, Sleep and SleepDetail, each with an immutable message
 * class, a mutable Builder and a read-only OrBuilder interface the two share. A Sleep holds an
 * ordered list of SleepDetail entries as field 1 and a string mac as field 2. A SleepDetail holds
 * a 64-bit time as field 1 and a 32-bit status as field 2. Bytes come in through the static
 * parseFrom methods, which pass them to each class's PARSER and then to a private constructor that
 * reads tags until input ends. Builders go the other way, producing messages through buildPartial.
 * Both classes get their descriptor and reflection table from static fields of the outer class,
 * which are set when it initializes.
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

/**
 * Holds the two message types and the descriptor state they share; the private constructor below
 * leaves it with static members only.
 */
public final class SleepProto {
    private SleepProto() {
    }

    /**
     * The body is empty, so a registry passed here comes back unchanged; callers can still call it
     * uniformly alongside other schemas' registration methods.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    /**
     * Widens the full registry to its lite form and forwards, so both overloads run the same empty
     * body above.
     */
    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }

    /**
     * Read-only view implemented by both Sleep and Sleep.Builder, so code that only reads detail
     * and mac can accept either a finished message or one still being built.
     */
    public interface SleepOrBuilder extends
            // @@protoc_insertion_point(interface_extends:Sleep)
            MessageOrBuilder {

        /**
         * <code>repeated .SleepDetail detail = 1;</code>
         */
        List<SleepDetail>
        getDetailList();

        /**
         * <code>repeated .SleepDetail detail = 1;</code>
         */
        SleepDetail getDetail(int index);

        /**
         * <code>repeated .SleepDetail detail = 1;</code>
         */
        int getDetailCount();

        /**
         * <code>repeated .SleepDetail detail = 1;</code>
         */
        List<? extends SleepDetailOrBuilder>
        getDetailOrBuilderList();

        /**
         * <code>repeated .SleepDetail detail = 1;</code>
         */
        SleepDetailOrBuilder getDetailOrBuilder(
                int index);

        /**
         * <code>string mac = 2;</code>
         */
        String getMac();

        /**
         * <code>string mac = 2;</code>
         */
        ByteString
        getMacBytes();
    }

    /**
     * Protobuf type {@code Sleep}
     */
    public static final class Sleep extends
            GeneratedMessageV3 implements
            // @@protoc_insertion_point(message_implements:Sleep)
            SleepOrBuilder {
        /**
         * Wire field numbers. A tag on the wire is field number times 8 plus the wire type, so
         * detail (1, length-delimited type 2) arrives as tag 10 and mac (2, type 2) as tag 18,
         * matching the cases in the parsing constructor.
         */
        public static final int DETAIL_FIELD_NUMBER = 1;
        public static final int MAC_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0L;
        /**
         * Shared empty message with no details and mac "". toBuilder and mergeFrom compare against
         * it by identity to skip needless copying.
         */
        private static final Sleep DEFAULT_INSTANCE;
        /**
         * Stateless parser shared by every static parseFrom. Each call constructs a new Sleep from
         * the stream, and a failure attaches whatever was read to the thrown exception instead of
         * returning it.
         */
        private static final Parser<Sleep>
                PARSER = new AbstractParser<Sleep>() {
            @Override
            public Sleep parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new Sleep(input, extensionRegistry);
            }
        };

        static {
            // Set in a static block so the shared empty instance exists before any parse or
            // builder call can compare against it.
            DEFAULT_INSTANCE = new Sleep();
        }

        /**
         * Assigned during construction, by the parsing constructor or by Builder.buildPartial, and
         * not changed by this class afterwards, which is why the getters below return it directly
         * without copying.
         */
        private List<SleepDetail> detail_;
        /**
         * Holds either a String or a UTF-8 ByteString. getMac and getMacBytes convert on demand
         * and store the converted form back here, and volatile makes that stored swap visible to
         * other threads reading the same message.
         */
        private volatile Object mac_;
        /**
         * Cache for isInitialized: -1 means not yet computed, 1 true, 0 false. Only isInitialized
         * writes it, and it stores 1.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Used by Builder.buildPartial, which assigns detail_ and mac_ on the new object right
         * after this returns.
         */
        private Sleep(
                GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Starts from the empty state (shared empty list and ""), which the parsing constructor
         * relies on through this() so that absent fields keep their defaults.
         */
        private Sleep() {
            detail_ = Collections.emptyList();
            mac_ = "";
        }

        /**
         * Loops reading tags until tag 0, which marks end of input, or until parseUnknownField
         * returns false. Known tags fill fields and all others are kept in unknownFields, so a
         * message with extra fields re-serializes them unchanged. The registry must be non-null or
         * a NullPointerException is thrown before any byte is read.
         */
        private Sleep(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Bit 0 records whether detail_ has already been swapped from the shared empty list to
            // a private ArrayList. The first detail allocates the list; later ones only append.
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    // Tags not matched by a case fall to default regardless of where it sits in
                    // the switch; case 0 ends the loop.
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // An unrecognised tag is copied into unknownFields. A false return from
                        // parseUnknownField ends this message, as it does for an end-group tag.
                        default: {
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 is field 1 with wire type 2 (1 * 8 + 2). Each occurrence appends
                        // one SleepDetail, so the list keeps stream order, for example two entries
                        // on the wire give getDetail(0) and getDetail(1) in that order.
                        case 10: {
                            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                                detail_ = new ArrayList<SleepDetail>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            detail_.add(
                                    input.readMessage(SleepDetail.parser(), extensionRegistry));
                            break;
                        }
                        // Tag 18 is field 2, length-delimited (2 * 8 + 2). readStringRequireUtf8
                        // throws on bytes that are not valid UTF-8, and if the field appears twice
                        // the later value overwrites the earlier one.
                        case 18: {
                            String s = input.readStringRequireUtf8();

                            mac_ = s;
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message so Builder.mergeFrom can still merge what was
                // read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Any other I/O failure is wrapped so callers see one exception type carrying the
                // unfinished message.
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure, so even the unfinished message attached to an
                // exception has a read-only detail list and built unknown fields. Skipping the
                // wrap when bit 0 is clear keeps the shared empty list as is.
                if (((mutable_bitField0_ & 0x00000001) != 0)) {
                    detail_ = Collections.unmodifiableList(detail_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Reads the outer class's static field, so the first call triggers SleepProto's static
         * initialization, which builds the descriptor.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return SleepProto.internal_static_Sleep_descriptor;
        }

        public static Sleep getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Sleep> parser() {
            return PARSER;
        }

        /**
         * Every parseFrom overload hands the input to PARSER, which also checks isInitialized on
         * the result; since isInitialized here always returns true, that check does not reject any
         * parsed Sleep.
         */
        public static Sleep parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Sleep parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Sleep parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Sleep parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Sleep parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Sleep parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * The InputStream and CodedInputStream overloads go through parseWithIOException, which
         * rethrows a wrapped I/O failure as the plain IOException rather than as
         * InvalidProtocolBufferException.
         */
        public static Sleep parseFrom(
                InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static Sleep parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, so several Sleep messages
         * written back to back on one stream can be read one per call.
         */
        public static Sleep parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static Sleep parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Sleep parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static Sleep parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Calls toBuilder on the default instance, which yields a fresh empty Builder without a
         * merge step.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Returns a builder preloaded with the prototype's non-default fields via
         * mergeFrom(Sleep).
         */
        public static Builder newBuilder(Sleep prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Returns a new empty Sleep rather than the shared default instance, so the caller gets
         * its own object.
         */
        @Override
        protected Object newInstance(
                UnusedPrivateParameter unused) {
            return new Sleep();
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * On first use, ensureFieldAccessorsInitialized binds the names listed for this type
         * ("Detail", "Mac") to the getter and setter methods of Sleep and Builder;
         * descriptor-based calls such as getField and setField go through this table.
         */
        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return SleepProto.internal_static_Sleep_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Sleep.class, Builder.class);
        }

        /**
         * <code>repeated .SleepDetail detail = 1;</code>
         */
        @Override
        public List<SleepDetail> getDetailList() {
            // Returns the stored list itself; once construction is done it is either the shared
            // empty list or a wrapper built by the parser or buildPartial.
            return detail_;
        }

        /**
         * <code>repeated .SleepDetail detail = 1;</code>
         */
        @Override
        public List<? extends SleepDetailOrBuilder>
        getDetailOrBuilderList() {
            // Same list as getDetailList, typed as the read-only interface for callers that accept
            // messages or builders alike.
            return detail_;
        }

        /**
         * <code>repeated .SleepDetail detail = 1;</code>
         */
        @Override
        public int getDetailCount() {
            return detail_.size();
        }

        /**
         * <code>repeated .SleepDetail detail = 1;</code>
         */
        @Override
        public SleepDetail getDetail(int index) {
            // Delegates to List.get, so an index outside 0 to getDetailCount() - 1 throws
            // IndexOutOfBoundsException.
            return detail_.get(index);
        }

        /**
         * <code>repeated .SleepDetail detail = 1;</code>
         */
        @Override
        public SleepDetailOrBuilder getDetailOrBuilder(
                int index) {
            return detail_.get(index);
        }

        /**
         * <code>string mac = 2;</code>
         */
        @Override
        public String getMac() {
            // If mac_ still holds bytes, for example because the builder was given them through
            // setMacBytes, the first call decodes them as UTF-8 and caches the String so later
            // calls skip the decoding.
            Object ref = mac_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                mac_ = s;
                return s;
            }
        }

        /**
         * <code>string mac = 2;</code>
         */
        @Override
        public ByteString
        getMacBytes() {
            // The reverse conversion: a String is encoded once and the ByteString cached. writeTo
            // and getSerializedSize call this, so after the first serialization mac_ holds bytes.
            Object ref = mac_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                mac_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Sleep has no required fields, so the first call stores 1 and every call returns true;
         * nothing here stores 0.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes the details in list order as field 1, then mac as field 2, then any unknown
         * fields kept from parsing. The order and conditions must stay in step with
         * getSerializedSize, which callers use to size buffers and length prefixes.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            for (int i = 0; i < detail_.size(); i++) {
                output.writeMessage(1, detail_.get(i));
            }
            // An empty mac is omitted, following the proto3 rule that default values are not
            // written; the call also leaves mac_ holding the encoded bytes that writeString then
            // uses.
            if (!getMacBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, mac_);
            }
            unknownFields.writeTo(output);
        }

        /**
         * memoizedSize is -1 until computed; because the message does not change after
         * construction, the first result is cached and reused.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            // Each detail costs its tag, its length prefix and its own encoded size, all of which
            // computeMessageSize includes; mac is counted under the same non-empty condition
            // writeTo uses.
            size = 0;
            for (int i = 0; i < detail_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(1, detail_.get(i));
            }
            if (!getMacBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, mac_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Two messages are equal when their detail lists, mac strings and unknown fields are
         * equal. An object that is not a Sleep is passed to the superclass comparison.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Sleep)) {
                return super.equals(obj);
            }
            Sleep other = (Sleep) obj;

            // List equality compares element by element in order, so the same details in a
            // different order make the messages unequal.
            if (!getDetailList()
                    .equals(other.getDetailList())) {
                return false;
            }
            if (!getMac()
                    .equals(other.getMac())) {
                return false;
            }
            if (!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        /**
         * 0 serves as "not yet computed", so a hash that really comes out as 0 is recomputed on
         * each call, with the same result.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 779;
            hash = hash + Sleep.getDescriptor().hashCode();
            // The detail list is mixed in only when non-empty, while mac is mixed in every time;
            // each field's number is folded in first so equal values in different fields change
            // the hash differently.
            if (getDetailCount() > 0) {
                hash = hash * 37 + 1;
                hash = hash * 53 + getDetailList().hashCode();
            }
            hash = hash * 37 + 2;
            hash = hash * 53 + getMac().hashCode();
            hash = hash * 29 + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * The default instance has nothing to copy, so it skips the merge and returns an empty
         * Builder.
         */
        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * A builder made with a parent reports its changes to that parent, which is how a Sleep
         * builder nested inside another builder keeps the outer one up to date.
         */
        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        @Override
        public Sleep getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Mutable counterpart of Sleep. The detail list is held in one of two forms: the plain
         * list detail_ while detailBuilder_ is null, or inside detailBuilder_ once a
         * nested-builder accessor has been called, after which detail_ is null. Every detail
         * method below branches on which form is active.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:Sleep)
                SleepOrBuilder {
            /**
             * Bit 0 set means detail_ is a private ArrayList this builder may change in place.
             * Clear means it may be shared, either the empty list or a list taken from a message,
             * and must be copied before any change.
             */
            private int bitField0_;
            private List<SleepDetail> detail_
                    = Collections.emptyList();
            /**
             * Created lazily by getDetailFieldBuilder; while it is null, detail_ is the working
             * list.
             */
            private RepeatedFieldBuilderV3<
                    SleepDetail, SleepDetail.Builder, SleepDetailOrBuilder> detailBuilder_;
            /**
             * Holds a String or a ByteString, converted lazily by getMac and getMacBytes just as
             * in the message.
             */
            private Object mac_ = "";

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor
            getDescriptor() {
                return SleepProto.internal_static_Sleep_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return SleepProto.internal_static_Sleep_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                Sleep.class, Builder.class);
            }

            /**
             * When the library's alwaysUseFieldBuilders flag is set, switches to the
             * nested-builder form at once instead of waiting for the first nested-builder
             * accessor.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                    getDetailFieldBuilder();
                }
            }

            /**
             * Resets whichever detail form is active: the list form goes back to the shared empty
             * list with bit 0 cleared, and the builder form is emptied in place.
             */
            @Override
            public Builder clear() {
                super.clear();
                if (detailBuilder_ == null) {
                    detail_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    detailBuilder_.clear();
                }
                mac_ = "";

                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return SleepProto.internal_static_Sleep_descriptor;
            }

            @Override
            public Sleep getDefaultInstanceForType() {
                return Sleep.getDefaultInstance();
            }

            /**
             * buildPartial does the work; because Sleep.isInitialized always returns true, build
             * throws no uninitialized-message exception for this type.
             */
            @Override
            public Sleep build() {
                Sleep result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Freezing the list and clearing bit 0 hands the list over to the new message. A later
             * edit on this builder then goes through ensureDetailIsMutable, which copies the list
             * first, so the built message is left unchanged.
             */
            @Override
            public Sleep buildPartial() {
                Sleep result = new Sleep(this);
                if (detailBuilder_ == null) {
                    if (((bitField0_ & 0x00000001) != 0)) {
                        detail_ = Collections.unmodifiableList(detail_);
                        bitField0_ = (bitField0_ & ~0x00000001);
                    }
                    result.detail_ = detail_;
                } else {
                    result.detail_ = detailBuilder_.build();
                }
                // The message takes the same String or ByteString object; both are immutable, so
                // sharing it is fine.
                result.mac_ = mac_;
                // Lets the library mark this builder clean, so a later change again notifies a
                // parent builder.
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            /**
             * These overrides only forward to the superclass and narrow the return type to
             * Builder, so reflective calls can be chained.
             */
            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index,
                    Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            /**
             * A Sleep takes the typed merge below; any other message goes to the superclass's
             * descriptor-based merge.
             */
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof Sleep) {
                    return mergeFrom((Sleep) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Details from other are appended after this builder's own, mac is replaced only when
             * other's is non-empty, and unknown fields are merged. For example, this [a] with mac
             * "x" merged with other [b] with mac "" becomes [a, b] with mac "x".
             */
            public Builder mergeFrom(Sleep other) {
                if (other == Sleep.getDefaultInstance()) {
                    return this;
                }
                if (detailBuilder_ == null) {
                    if (!other.detail_.isEmpty()) {
                        // When this builder has no details yet, other's list is adopted without
                        // copying and bit 0 is cleared, so the first later change copies it
                        // instead of touching other.
                        if (detail_.isEmpty()) {
                            detail_ = other.detail_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                        } else {
                            ensureDetailIsMutable();
                            detail_.addAll(other.detail_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.detail_.isEmpty()) {
                        // An empty nested builder is discarded so other's list can be adopted
                        // directly; it is recreated only when the alwaysUseFieldBuilders flag
                        // requires the builder form.
                        if (detailBuilder_.isEmpty()) {
                            detailBuilder_.dispose();
                            detailBuilder_ = null;
                            detail_ = other.detail_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                            detailBuilder_ =
                                    GeneratedMessageV3.alwaysUseFieldBuilders ?
                                            getDetailFieldBuilder() : null;
                        } else {
                            detailBuilder_.addAllMessages(other.detail_);
                        }
                    }
                }
                // getMac decodes other's value only for the emptiness test; mac_ then copies
                // other's stored form, String or ByteString.
                if (!other.getMac().isEmpty()) {
                    mac_ = other.mac_;
                    onChanged();
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses a whole new Sleep and then merges it. On a parse error, the finally block
             * still merges the part read before the error, so this builder keeps those fields when
             * the IOException reaches the caller.
             */
            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                Sleep parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Sleep) e.getUnfinishedMessage();
                    // unwrapIOException rethrows the underlying IOException if the parser wrapped
                    // one, otherwise the exception itself.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Copy-on-write step for the list form: the first change after adopting a shared list
             * copies it into a new ArrayList and sets bit 0, and later changes skip the copy.
             */
            private void ensureDetailIsMutable() {
                if (!((bitField0_ & 0x00000001) != 0)) {
                    detail_ = new ArrayList<SleepDetail>(detail_);
                    bitField0_ |= 0x00000001;
                }
            }

            /**
             * <code>repeated .SleepDetail detail = 1;</code>
             */
            @Override
            public List<SleepDetail> getDetailList() {
                // Returns an unmodifiable view of the live list, so callers see later additions
                // but cannot change it without going through the methods that call onChanged.
                if (detailBuilder_ == null) {
                    return Collections.unmodifiableList(detail_);
                } else {
                    return detailBuilder_.getMessageList();
                }
            }

            /**
             * <code>repeated .SleepDetail detail = 1;</code>
             */
            @Override
            public int getDetailCount() {
                if (detailBuilder_ == null) {
                    return detail_.size();
                } else {
                    return detailBuilder_.getCount();
                }
            }

            /**
             * <code>repeated .SleepDetail detail = 1;</code>
             */
            @Override
            public SleepDetail getDetail(int index) {
                if (detailBuilder_ == null) {
                    return detail_.get(index);
                } else {
                    return detailBuilder_.getMessage(index);
                }
            }

            /**
             * <code>repeated .SleepDetail detail = 1;</code>
             */
            public Builder setDetail(
                    int index, SleepDetail value) {
                // The list form checks for null itself before changing the list; List.set throws
                // for an index outside the current size.
                if (detailBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureDetailIsMutable();
                    detail_.set(index, value);
                    onChanged();
                } else {
                    detailBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .SleepDetail detail = 1;</code>
             */
            public Builder setDetail(
                    int index, SleepDetail.Builder builderForValue) {
                // The given builder is built at this point, so later changes to it do not reach
                // this list.
                if (detailBuilder_ == null) {
                    ensureDetailIsMutable();
                    detail_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    detailBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .SleepDetail detail = 1;</code>
             */
            public Builder addDetail(SleepDetail value) {
                // Appends at the end, keeping the order in which details are added, which is also
                // the order writeTo uses.
                if (detailBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureDetailIsMutable();
                    detail_.add(value);
                    onChanged();
                } else {
                    detailBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * <code>repeated .SleepDetail detail = 1;</code>
             */
            public Builder addDetail(
                    int index, SleepDetail value) {
                // Inserts at index and shifts later entries right; index equal to getDetailCount()
                // appends.
                if (detailBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureDetailIsMutable();
                    detail_.add(index, value);
                    onChanged();
                } else {
                    detailBuilder_.addMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .SleepDetail detail = 1;</code>
             */
            public Builder addDetail(
                    SleepDetail.Builder builderForValue) {
                if (detailBuilder_ == null) {
                    ensureDetailIsMutable();
                    detail_.add(builderForValue.build());
                    onChanged();
                } else {
                    detailBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .SleepDetail detail = 1;</code>
             */
            public Builder addDetail(
                    int index, SleepDetail.Builder builderForValue) {
                if (detailBuilder_ == null) {
                    ensureDetailIsMutable();
                    detail_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    detailBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .SleepDetail detail = 1;</code>
             */
            public Builder addAllDetail(
                    Iterable<? extends SleepDetail> values) {
                // Appends the values in iteration order after the current entries.
                if (detailBuilder_ == null) {
                    ensureDetailIsMutable();
                    AbstractMessageLite.Builder.addAll(
                            values, detail_);
                    onChanged();
                } else {
                    detailBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * <code>repeated .SleepDetail detail = 1;</code>
             */
            public Builder clearDetail() {
                // In the list form this returns to the shared empty list and clears bit 0 instead
                // of emptying a list that may be shared.
                if (detailBuilder_ == null) {
                    detail_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                    onChanged();
                } else {
                    detailBuilder_.clear();
                }
                return this;
            }

            /**
             * <code>repeated .SleepDetail detail = 1;</code>
             */
            public Builder removeDetail(int index) {
                // Removes the entry at index and shifts later entries left, so indexes above it
                // drop by one.
                if (detailBuilder_ == null) {
                    ensureDetailIsMutable();
                    detail_.remove(index);
                    onChanged();
                } else {
                    detailBuilder_.remove(index);
                }
                return this;
            }

            /**
             * <code>repeated .SleepDetail detail = 1;</code>
             */
            public SleepDetail.Builder getDetailBuilder(
                    int index) {
                // Switches this builder to the nested-builder form; edits made through the
                // returned SleepDetail.Builder change this builder's detail at that index.
                return getDetailFieldBuilder().getBuilder(index);
            }

            /**
             * <code>repeated .SleepDetail detail = 1;</code>
             */
            @Override
            public SleepDetailOrBuilder getDetailOrBuilder(
                    int index) {
                if (detailBuilder_ == null) {
                    return detail_.get(index);
                } else {
                    return detailBuilder_.getMessageOrBuilder(index);
                }
            }

            /**
             * <code>repeated .SleepDetail detail = 1;</code>
             */
            @Override
            public List<? extends SleepDetailOrBuilder>
            getDetailOrBuilderList() {
                // Unlike getDetailList, the builder form returns entries as builders where they
                // exist, so callers see edits made through getDetailBuilder.
                if (detailBuilder_ != null) {
                    return detailBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(detail_);
                }
            }

            /**
             * <code>repeated .SleepDetail detail = 1;</code>
             */
            public SleepDetail.Builder addDetailBuilder() {
                // Appends an empty SleepDetail and returns its builder for editing in place; the
                // entry stays in the list even if the returned builder is left unchanged.
                return getDetailFieldBuilder().addBuilder(
                        SleepDetail.getDefaultInstance());
            }

            /**
             * <code>repeated .SleepDetail detail = 1;</code>
             */
            public SleepDetail.Builder addDetailBuilder(
                    int index) {
                return getDetailFieldBuilder().addBuilder(
                        index, SleepDetail.getDefaultInstance());
            }

            /**
             * <code>repeated .SleepDetail detail = 1;</code>
             */
            public List<SleepDetail.Builder>
            getDetailBuilderList() {
                return getDetailFieldBuilder().getBuilderList();
            }

            /**
             * Passes the current list, whether this builder owns it (bit 0) and the parent link to
             * a new RepeatedFieldBuilderV3, then sets detail_ to null so no code path can keep
             * using the list form. Only mergeFrom sets detailBuilder_ back to null, and only when
             * adopting another message's list.
             */
            private RepeatedFieldBuilderV3<
                    SleepDetail, SleepDetail.Builder, SleepDetailOrBuilder>
            getDetailFieldBuilder() {
                if (detailBuilder_ == null) {
                    detailBuilder_ = new RepeatedFieldBuilderV3<
                            SleepDetail, SleepDetail.Builder, SleepDetailOrBuilder>(
                            detail_,
                            ((bitField0_ & 0x00000001) != 0),
                            getParentForChildren(),
                            isClean());
                    detail_ = null;
                }
                return detailBuilder_;
            }

            /**
             * <code>string mac = 2;</code>
             */
            @Override
            public String getMac() {
                // Same lazy decoding as Sleep.getMac: bytes set through setMacBytes are decoded
                // and cached on the first read.
                Object ref = mac_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    mac_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string mac = 2;</code>
             */
            @Override
            public ByteString
            getMacBytes() {
                Object ref = mac_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    mac_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string mac = 2;</code>
             */
            public Builder setMac(
                    String value) {
                // Null is rejected with NullPointerException; any String is accepted as given, and
                // "" makes writeTo omit the field.
                if (value == null) {
                    throw new NullPointerException();
                }

                mac_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string mac = 2;</code>
             */
            public Builder clearMac() {

                // Resets to the default instance's mac, which is "".
                mac_ = getDefaultInstance().getMac();
                onChanged();
                return this;
            }

            /**
             * <code>string mac = 2;</code>
             */
            public Builder setMacBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Rejects bytes that are not valid UTF-8, the same rule the parser enforces with
                // readStringRequireUtf8, so a built message always decodes in getMac.
                checkByteStringIsUtf8(value);

                mac_ = value;
                onChanged();
                return this;
            }

            /**
             * Final overrides that only forward to the superclass and keep the Builder return
             * type.
             */
            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

        }

    }

    /**
     * Read-only view implemented by both SleepDetail and its Builder.
     */
    public interface SleepDetailOrBuilder extends
            // @@protoc_insertion_point(interface_extends:SleepDetail)
            MessageOrBuilder {

        /**
         * <code>int64 time = 1;</code>
         */
        long getTime();

        /**
         * <code>int32 status = 2;</code>
         */
        int getStatus();
    }

    /**
     * Protobuf type {@code SleepDetail}
     */
    public static final class SleepDetail extends
            GeneratedMessageV3 implements
            // @@protoc_insertion_point(message_implements:SleepDetail)
            SleepDetailOrBuilder {
        /**
         * time is field 1 and status field 2, both varints (wire type 0), so they arrive as tags 8
         * and 16.
         */
        public static final int TIME_FIELD_NUMBER = 1;
        public static final int STATUS_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0L;
        /**
         * Shared instance with time 0 and status 0; newBuilder, toBuilder and mergeFrom compare
         * against it by identity.
         */
        private static final SleepDetail DEFAULT_INSTANCE;
        private static final Parser<SleepDetail>
                PARSER = new AbstractParser<SleepDetail>() {
            @Override
            public SleepDetail parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new SleepDetail(input, extensionRegistry);
            }
        };

        static {
            DEFAULT_INSTANCE = new SleepDetail();
        }

        /**
         * Plain primitives starting at 0, which proto3 treats as "not set" when writing.
         */
        private long time_;
        private int status_;
        private byte memoizedIsInitialized = -1;

        private SleepDetail(
                GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private SleepDetail() {
        }

        /**
         * Same loop as the Sleep parsing constructor, but with no repeated fields there is no list
         * to freeze, so the finally block only builds the unknown fields. A field that appears
         * twice keeps its last value.
         */
        private SleepDetail(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 8 is field 1 as a varint (1 * 8 + 0), read as a signed 64-bit value.
                        case 8: {

                            time_ = input.readInt64();
                            break;
                        }
                        // Tag 16 is field 2 as a varint (2 * 8 + 0), read as a signed 32-bit
                        // value.
                        case 16: {

                            status_ = input.readInt32();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and failure alike, so the unfinished message attached to an
                // exception still carries the unknown fields read so far.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return SleepProto.internal_static_SleepDetail_descriptor;
        }

        public static SleepDetail getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<SleepDetail> parser() {
            return PARSER;
        }

        public static SleepDetail parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SleepDetail parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SleepDetail parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SleepDetail parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SleepDetail parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SleepDetail parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SleepDetail parseFrom(
                InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static SleepDetail parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static SleepDetail parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static SleepDetail parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static SleepDetail parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static SleepDetail parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(SleepDetail prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        protected Object newInstance(
                UnusedPrivateParameter unused) {
            return new SleepDetail();
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return SleepProto.internal_static_SleepDetail_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            SleepDetail.class, Builder.class);
        }

        /**
         * <code>int64 time = 1;</code>
         */
        @Override
        public long getTime() {
            // Returns 0 when the field was absent on the wire, the same as when it was written as
            // 0.
            return time_;
        }

        /**
         * <code>int32 status = 2;</code>
         */
        @Override
        public int getStatus() {
            return status_;
        }

        /**
         * SleepDetail has no required fields, so this stores 1 on the first call and returns true
         * every time.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Zero values are skipped. For example, time 0 and status 3 writes only field 2, a
         * one-byte tag 16 followed by the one-byte value 3, two bytes in all.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (time_ != 0L) {
                output.writeInt64(1, time_);
            }
            if (status_ != 0) {
                output.writeInt32(2, status_);
            }
            unknownFields.writeTo(output);
        }

        /**
         * Applies the same zero checks as writeTo and caches the result. For example, time 1000
         * and status 0 gives 1 byte of tag plus a 2-byte varint for 1000 (under 16384), 3 bytes in
         * all.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (time_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(1, time_);
            }
            if (status_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(2, status_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Compares the raw values, so a message that spells out time 0 on the wire equals one that
         * omits it.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof SleepDetail)) {
                return super.equals(obj);
            }
            SleepDetail other = (SleepDetail) obj;

            if (getTime()
                    != other.getTime()) {
                return false;
            }
            if (getStatus()
                    != other.getStatus()) {
                return false;
            }
            if (!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        /**
         * Unlike Sleep's hash, both fields are mixed in whatever their value; Internal.hashLong
         * folds the 64-bit time into an int first.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 779;
            hash = hash + SleepDetail.getDescriptor().hashCode();
            hash = hash * 37 + 1;
            hash = hash * 53 + Internal.hashLong(
                    getTime());
            hash = hash * 37 + 2;
            hash = hash * 53 + getStatus();
            hash = hash * 29 + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        @Override
        public SleepDetail getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Mutable counterpart of SleepDetail; its two scalar fields need no nested builders or
         * ownership bits.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:SleepDetail)
                SleepDetailOrBuilder {
            private long time_;
            private int status_;

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor
            getDescriptor() {
                return SleepProto.internal_static_SleepDetail_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return SleepProto.internal_static_SleepDetail_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                SleepDetail.class, Builder.class);
            }

            /**
             * The flag check has an empty body because this type has no message fields that could
             * need a nested builder.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder clear() {
                // Resets the inherited state first, then both scalars to their proto3 default of
                // 0.
                super.clear();
                time_ = 0L;

                status_ = 0;

                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return SleepProto.internal_static_SleepDetail_descriptor;
            }

            @Override
            public SleepDetail getDefaultInstanceForType() {
                return SleepDetail.getDefaultInstance();
            }

            @Override
            public SleepDetail build() {
                SleepDetail result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public SleepDetail buildPartial() {
                // Copies both values into the new message; the builder stays usable and later
                // changes do not affect the built result.
                SleepDetail result = new SleepDetail(this);
                result.time_ = time_;
                result.status_ = status_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index,
                    Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                // A SleepDetail takes the typed merge below; any other message goes to the
                // superclass's descriptor-based merge.
                if (other instanceof SleepDetail) {
                    return mergeFrom((SleepDetail) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * A zero in other counts as unset, so merging cannot reset a field to 0. For example,
             * this with time 5 and status 2 merged with other with time 0 and status 7 becomes
             * time 5, status 7.
             */
            public Builder mergeFrom(SleepDetail other) {
                if (other == SleepDetail.getDefaultInstance()) {
                    return this;
                }
                if (other.getTime() != 0L) {
                    setTime(other.getTime());
                }
                if (other.getStatus() != 0) {
                    setStatus(other.getStatus());
                }

                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses a full SleepDetail and merges it. On error the finally block still merges
             * whatever was read before the IOException goes up to the caller.
             */
            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                SleepDetail parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (SleepDetail) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * <code>int64 time = 1;</code>
             */
            @Override
            public long getTime() {
                return time_;
            }

            /**
             * <code>int64 time = 1;</code>
             */
            public Builder setTime(long value) {

                // Any long is accepted, including 0, which writeTo then leaves out.
                time_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>int64 time = 1;</code>
             */
            public Builder clearTime() {

                time_ = 0L;
                onChanged();
                return this;
            }

            /**
             * <code>int32 status = 2;</code>
             */
            @Override
            public int getStatus() {
                return status_;
            }

            /**
             * <code>int32 status = 2;</code>
             */
            public Builder setStatus(int value) {

                // Any int is accepted, including negatives; a status of 0 is not written.
                status_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>int32 status = 2;</code>
             */
            public Builder clearStatus() {

                status_ = 0;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

        }

    }

    /**
     * Returns the schema descriptor built in the static block below; the per-message getDescriptor
     * methods read values derived from it.
     */
    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    /**
     * Static initializers run in source order, so this field is assigned in the block below before
     * the descriptor fields after it call getDescriptor(). Moving those fields above the block
     * would make them read null.
     */
    private static Descriptors.FileDescriptor descriptor;
    static {
        // Serialized schema for both message types; the field names and numbers it holds must
        // agree with the accessors and tag cases in the classes above for reflection and parsing
        // to match.
        String[] descriptorData = {
            "\n\013Sleep.proto\"2\n\005Sleep\022\034\n\006detail\030\001 \003(\0132" +
            "\014.SleepDetail\022\013\n\003mac\030\002 \001(\t\"+\n\013SleepDeta" +
            "il\022\014\n\004time\030\001 \001(\003\022\016\n\006status\030\002 \001(\005B)\n\033com." +
            "gm.watch.user.model.dtoB\nSleepProtob\006pro" +
            "to3"
        };
        // Builds the descriptor from the serialized data with an empty dependency array, since the
        // schema imports no other file.
        descriptor = Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[] {
                        });
    }

    /**
     * Sleep is taken as message type 0 and SleepDetail as type 1, so these indexes must follow the
     * order of the types in descriptorData.
     */
    private static final Descriptors.Descriptor
            internal_static_Sleep_descriptor = getDescriptor().getMessageTypes().get(0);
    /**
     * Reflection names, in field order, from which accessor methods such as getDetailList and
     * getMac are found; they must line up with the field order in the descriptor.
     */
    private static final GeneratedMessageV3.FieldAccessorTable
            internal_static_Sleep_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_Sleep_descriptor,
            new String[] {"Detail", "Mac"});
    private static final Descriptors.Descriptor
            internal_static_SleepDetail_descriptor = getDescriptor().getMessageTypes().get(1);
    /**
     * Same table for SleepDetail; "Time" and "Status" resolve to getTime, setTime, getStatus and
     * setStatus on the message and its Builder.
     */
    private static final GeneratedMessageV3.FieldAccessorTable
            internal_static_SleepDetail_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_SleepDetail_descriptor,
            new String[] {"Time", "Status"});
}
