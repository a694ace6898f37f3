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
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ActivityProto {
    private static final Descriptors.Descriptor internal_static_Activity_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_Activity_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_ActivityDetail_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_ActivityDetail_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_ActivityRecord_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_ActivityRecord_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u000eActivity.proto\"8\n\bActivity\u0012\u001f\n\u0006record\u0018\u0001 \u0003(\u000b2\u000f.ActivityRecord\u0012\u000b\n\u0003mac\u0018\u0002 \u0001(\t\"\u00e5\u0004\n\u000eActivityRecord\u0012*\n\u0004type\u0018\u0001 \u0001(\u000e2\u001c.ActivityRecord.ActivityType\u0012\u0010\n\bdistance\u0018\u0002 \u0001(\u0003\u0012\u000b\n\u0003cal\u0018\u0003 \u0001(\u0005\u0012\u0010\n\bduration\u0018\u0004 \u0001(\u0003\u0012\r\n\u0005steps\u0018\u0005 \u0001(\u0003\u0012\u0011\n\tstartTime\u0018\u0006 \u0001(\u0003\u0012\u000f\n\u0007endTime\u0018\u0007 \u0001(\u0003\u0012\u000f\n\u0007maxPace\u0018\b \u0001(\u0005\u0012\u0013\n\u000bfastestPace\u0018\t \u0001(\u0005\u0012\u000e\n\u0006kmPace\u0018\n \u0001(\u0005\u0012\u0015\n\ravgStrideFreq\u0018\u000b \u0001(\u0005\u0012\u0011\n\tavgStride\u0018\f \u0001(\u0005\u0012\r\n\u0005avgHr\u0018\r \u0001(\u0005\u0012\u001f\n\u0006detail\u0018\u000e \u0003(\u000b2\u000f.ActivityDetail\"\u00b2\u0002\n\fActivityType\u0012\u000b\n\u0007RUNNING\u0010\u0000\u0012\b\n\u0004WALK\u0010\u0001\u0012\n\n\u0006BIKING\u0010\u0002\u0012\r\n\tTREADMILL\u0010\u0003\u0012#\n\u001fFREE_TRAINING_FOR_SPINNING_BIKE\u0010\u0004\u0012\u001e\n\u001aRUNNING_FOR_MOUNTAINEERING\u0010\u0005\u0012\u0017\n\u0013RUNNING_FOR_ON_FOOT\u0010\u0006\u0012\u0011\n\rFREE_TRAINING\u0010\u0007\u0012\u001e\n\u001aFREE_TRAINING_FOR_FOOTBALL\u0010\b\u0012 \n\u001cFREE_TRAINING_FOR_BASKETBALL\u0010\t\u0012\u001c\n\u0018FREE_TRAINING_FOR_TENNIS\u0010\n\u0012\u001f\n\u001bFREE_TRAINING_FOR_BADMINTON\u0010\u000b\"\u008f\u0001\n\u000eActivityDetail\u0012\f\n\u0004time\u0018\u0001 \u0001(\u0003\u0012\u000b\n\u0003lon\u0018\u0002 \u0001(\u0001\u0012\u000b\n\u0003lat\u0018\u0003 \u0001(\u0001\u0012\u000b\n\u0003cal\u0018\u0004 \u0001(\u0005\u0012\n\n\u0002hr\u0018\u0005 \u0001(\u0005\u0012\u0010\n\bdistance\u0018\u0006 \u0001(\u0003\u0012\r\n\u0005speed\u0018\u0007 \u0001(\u0005\u0012\r\n\u0005steps\u0018\b \u0001(\u0005\u0012\f\n\u0004pace\u0018\t \u0001(\u0005B,\n\u001bcom.gm.watch.user.model.dtoB\rActivityProtob\u0006proto3"}, new Descriptors.FileDescriptor[0]);

    static {
        Descriptors.Descriptor activityDescriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_Activity_descriptor = activityDescriptor;
        internal_static_Activity_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(activityDescriptor, new String[]{"Record", "Mac"});
        Descriptors.Descriptor recordDescriptor = getDescriptor().getMessageTypes().get(1);
        internal_static_ActivityRecord_descriptor = recordDescriptor;
        internal_static_ActivityRecord_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(recordDescriptor, new String[]{"Type", "Distance", "Cal", "Duration", "Steps", "StartTime", "EndTime", "MaxPace", "FastestPace", "KmPace", "AvgStrideFreq", "AvgStride", "AvgHr", "Detail"});
        Descriptors.Descriptor detailDescriptor = getDescriptor().getMessageTypes().get(2);
        internal_static_ActivityDetail_descriptor = detailDescriptor;
        internal_static_ActivityDetail_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(detailDescriptor, new String[]{"Time", "Lon", "Lat", "Cal", "Hr", "Distance", "Speed", "Steps", "Pace"});
    }

    private ActivityProto() {
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
    }

    public interface ActivityOrBuilder extends MessageOrBuilder {
        String getMac();

        ByteString getMacBytes();

        ActivityRecord getRecord(int i);

        int getRecordCount();

        List<ActivityRecord> getRecordList();

        ActivityRecordOrBuilder getRecordOrBuilder(int i);

        List<? extends ActivityRecordOrBuilder> getRecordOrBuilderList();
    }

    public interface ActivityRecordOrBuilder extends MessageOrBuilder {
        int getAvgHr();

        int getAvgStride();

        int getAvgStrideFreq();

        int getCal();

        ActivityDetail getDetail(int i);

        int getDetailCount();

        List<ActivityDetail> getDetailList();

        ActivityDetailOrBuilder getDetailOrBuilder(int i);

        List<? extends ActivityDetailOrBuilder> getDetailOrBuilderList();

        long getDistance();

        long getDuration();

        long getEndTime();

        int getFastestPace();

        int getKmPace();

        int getMaxPace();

        long getStartTime();

        long getSteps();

        ActivityRecord.ActivityType getType();

        int getTypeValue();
    }

    public interface ActivityDetailOrBuilder extends MessageOrBuilder {
        int getCal();

        long getDistance();

        int getHr();

        double getLat();

        double getLon();

        int getPace();

        int getSpeed();

        int getSteps();

        long getTime();
    }

    public static final class Activity extends GeneratedMessageV3 implements ActivityOrBuilder {
        public static final int MAC_FIELD_NUMBER = 2;
        public static final int RECORD_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        private static final Activity DEFAULT_INSTANCE = new Activity();
        private static final Parser<Activity> PARSER = new AbstractParser<Activity>() {
            @Override
            public Activity parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Activity(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized = -1;
        private volatile Object mac_;
        private List<ActivityRecord> record_;

        private Activity(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private Activity() {
            this.record_ = Collections.emptyList();
            this.mac_ = "";
        }

        @Override
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new Activity();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private Activity(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            int mutable_bitField0_ = 0;
            Objects.requireNonNull(extensionRegistry);
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                if ((mutable_bitField0_ & 1) == 0) {
                                    this.record_ = new ArrayList<>();
                                    mutable_bitField0_ |= 1;
                                }
                                this.record_.add(input.readMessage(ActivityRecord.parser(), extensionRegistry));
                            } else if (tag != 18) {
                                if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                    done = true;
                                }
                            } else {
                                this.mac_ = input.readStringRequireUtf8();
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                } catch (Throwable t) {
                    if ((mutable_bitField0_ & 1) != 0) {
                        this.record_ = Collections.unmodifiableList(this.record_);
                    }
                    this.unknownFields = unknownFieldsBuilder.build();
                    makeExtensionsImmutable();
                    throw t;
                }
            }
            if ((mutable_bitField0_ & 1) != 0) {
                this.record_ = Collections.unmodifiableList(this.record_);
            }
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ActivityProto.internal_static_Activity_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ActivityProto.internal_static_Activity_fieldAccessorTable.ensureFieldAccessorsInitialized(Activity.class, Builder.class);
        }

        @Override
        public List<ActivityRecord> getRecordList() {
            return this.record_;
        }

        @Override
        public List<? extends ActivityRecordOrBuilder> getRecordOrBuilderList() {
            return this.record_;
        }

        @Override
        public int getRecordCount() {
            return this.record_.size();
        }

        @Override
        public ActivityRecord getRecord(int index) {
            return this.record_.get(index);
        }

        @Override
        public ActivityRecordOrBuilder getRecordOrBuilder(int index) {
            return this.record_.get(index);
        }

        @Override
        public String getMac() {
            Object ref = this.mac_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.mac_ = s;
            return s;
        }

        @Override
        public ByteString getMacBytes() {
            Object ref = this.mac_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.mac_ = b;
            return b;
        }

        @Override
        public final boolean isInitialized() {
            byte initialized = this.memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            }
            if (initialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            for (int i = 0; i < this.record_.size(); i++) {
                output.writeMessage(1, this.record_.get(i));
            }
            if (!getMacBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, this.mac_);
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            for (int i = 0; i < this.record_.size(); i++) {
                size2 += CodedOutputStream.computeMessageSize(1, this.record_.get(i));
            }
            if (!getMacBytes().isEmpty()) {
                size2 += GeneratedMessageV3.computeStringSize(2, this.mac_);
            }
            int size3 = size2 + this.unknownFields.getSerializedSize();
            this.memoizedSize = size3;
            return size3;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Activity)) {
                return super.equals(obj);
            }
            Activity other = (Activity) obj;
            return getRecordList().equals(other.getRecordList()) && getMac().equals(other.getMac()) && this.unknownFields.equals(other.unknownFields);
        }

        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = 779 + getDescriptor().hashCode();
            if (getRecordCount() > 0) {
                hash = (((hash * 37) + 1) * 53) + getRecordList().hashCode();
            }
            int hash2 = (((((hash * 37) + 2) * 53) + getMac().hashCode()) * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash2;
            return hash2;
        }

        public static Activity parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Activity parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Activity parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Activity parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Activity parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Activity parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Activity parseFrom(InputStream input) throws IOException {
            return (Activity) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Activity parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Activity) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Activity parseDelimitedFrom(InputStream input) throws IOException {
            return (Activity) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static Activity parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Activity) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Activity parseFrom(CodedInputStream input) throws IOException {
            return (Activity) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Activity parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Activity) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Activity prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static Activity getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Activity> parser() {
            return PARSER;
        }

        @Override
        public Parser<Activity> getParserForType() {
            return PARSER;
        }

        @Override
        public Activity getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ActivityOrBuilder {
            private int bitField0_;
            private Object mac_;
            private RepeatedFieldBuilderV3<ActivityRecord, ActivityRecord.Builder, ActivityRecordOrBuilder> recordBuilder_;
            private List<ActivityRecord> record_;

            public static final Descriptors.Descriptor getDescriptor() {
                return ActivityProto.internal_static_Activity_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return ActivityProto.internal_static_Activity_fieldAccessorTable.ensureFieldAccessorsInitialized(Activity.class, Builder.class);
            }

            private Builder() {
                this.record_ = Collections.emptyList();
                this.mac_ = "";
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.record_ = Collections.emptyList();
                this.mac_ = "";
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (Activity.alwaysUseFieldBuilders) {
                    getRecordFieldBuilder();
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                if (this.recordBuilder_ == null) {
                    this.record_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                } else {
                    this.recordBuilder_.clear();
                }
                this.mac_ = "";
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return ActivityProto.internal_static_Activity_descriptor;
            }

            @Override
            public Activity getDefaultInstanceForType() {
                return Activity.getDefaultInstance();
            }

            @Override
            public Activity build() {
                Activity result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public Activity buildPartial() {
                Activity result = new Activity(this);
                if (this.recordBuilder_ == null) {
                    if ((this.bitField0_ & 1) != 0) {
                        this.record_ = Collections.unmodifiableList(this.record_);
                        this.bitField0_ &= -2;
                    }
                    result.record_ = this.record_;
                } else {
                    result.record_ = this.recordBuilder_.build();
                }
                result.mac_ = this.mac_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof Activity) {
                    return mergeFrom((Activity) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(Activity other) {
                if (other == Activity.getDefaultInstance()) {
                    return this;
                }
                if (this.recordBuilder_ == null) {
                    if (!other.record_.isEmpty()) {
                        if (this.record_.isEmpty()) {
                            this.record_ = other.record_;
                            this.bitField0_ &= -2;
                        } else {
                            ensureRecordIsMutable();
                            this.record_.addAll(other.record_);
                        }
                        onChanged();
                    }
                } else if (!other.record_.isEmpty()) {
                    if (this.recordBuilder_.isEmpty()) {
                        this.recordBuilder_.dispose();
                        this.recordBuilder_ = null;
                        this.record_ = other.record_;
                        this.bitField0_ &= -2;
                        this.recordBuilder_ = Activity.alwaysUseFieldBuilders ? getRecordFieldBuilder() : null;
                    } else {
                        this.recordBuilder_.addAllMessages(other.record_);
                    }
                }
                if (!other.getMac().isEmpty()) {
                    this.mac_ = other.mac_;
                    onChanged();
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Activity unfinishedMessage = null;
                Activity parsedMessage;
                try {
                    try {
                        parsedMessage = Activity.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        unfinishedMessage = (Activity) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable t) {
                    // Keep whatever was parsed before the failure
                    if (unfinishedMessage != null) {
                        mergeFrom(unfinishedMessage);
                    }
                    throw t;
                }
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
                return this;
            }

            private void ensureRecordIsMutable() {
                if ((this.bitField0_ & 1) == 0) {
                    this.record_ = new ArrayList<>(this.record_);
                    this.bitField0_ |= 1;
                }
            }

            @Override
            public List<ActivityRecord> getRecordList() {
                RepeatedFieldBuilderV3<ActivityRecord, ActivityRecord.Builder, ActivityRecordOrBuilder> repeatedFieldBuilderV3 = this.recordBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return Collections.unmodifiableList(this.record_);
                }
                return repeatedFieldBuilderV3.getMessageList();
            }

            @Override
            public int getRecordCount() {
                RepeatedFieldBuilderV3<ActivityRecord, ActivityRecord.Builder, ActivityRecordOrBuilder> repeatedFieldBuilderV3 = this.recordBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.record_.size();
                }
                return repeatedFieldBuilderV3.getCount();
            }

            @Override
            public ActivityRecord getRecord(int index) {
                RepeatedFieldBuilderV3<ActivityRecord, ActivityRecord.Builder, ActivityRecordOrBuilder> repeatedFieldBuilderV3 = this.recordBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.record_.get(index);
                }
                return repeatedFieldBuilderV3.getMessage(index);
            }

            public Builder setRecord(int index, ActivityRecord value) {
                RepeatedFieldBuilderV3<ActivityRecord, ActivityRecord.Builder, ActivityRecordOrBuilder> repeatedFieldBuilderV3 = this.recordBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    Objects.requireNonNull(value);
                    ensureRecordIsMutable();
                    this.record_.set(index, value);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.setMessage(index, value);
                }
                return this;
            }

            public Builder setRecord(int index, ActivityRecord.Builder builderForValue) {
                RepeatedFieldBuilderV3<ActivityRecord, ActivityRecord.Builder, ActivityRecordOrBuilder> repeatedFieldBuilderV3 = this.recordBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureRecordIsMutable();
                    this.record_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addRecord(ActivityRecord value) {
                RepeatedFieldBuilderV3<ActivityRecord, ActivityRecord.Builder, ActivityRecordOrBuilder> repeatedFieldBuilderV3 = this.recordBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    Objects.requireNonNull(value);
                    ensureRecordIsMutable();
                    this.record_.add(value);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(value);
                }
                return this;
            }

            public Builder addRecord(int index, ActivityRecord value) {
                RepeatedFieldBuilderV3<ActivityRecord, ActivityRecord.Builder, ActivityRecordOrBuilder> repeatedFieldBuilderV3 = this.recordBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    Objects.requireNonNull(value);
                    ensureRecordIsMutable();
                    this.record_.add(index, value);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(index, value);
                }
                return this;
            }

            public Builder addRecord(ActivityRecord.Builder builderForValue) {
                RepeatedFieldBuilderV3<ActivityRecord, ActivityRecord.Builder, ActivityRecordOrBuilder> repeatedFieldBuilderV3 = this.recordBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureRecordIsMutable();
                    this.record_.add(builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addRecord(int index, ActivityRecord.Builder builderForValue) {
                RepeatedFieldBuilderV3<ActivityRecord, ActivityRecord.Builder, ActivityRecordOrBuilder> repeatedFieldBuilderV3 = this.recordBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureRecordIsMutable();
                    this.record_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllRecord(Iterable<? extends ActivityRecord> values) {
                RepeatedFieldBuilderV3<ActivityRecord, ActivityRecord.Builder, ActivityRecordOrBuilder> repeatedFieldBuilderV3 = this.recordBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureRecordIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.record_);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addAllMessages(values);
                }
                return this;
            }

            public Builder clearRecord() {
                RepeatedFieldBuilderV3<ActivityRecord, ActivityRecord.Builder, ActivityRecordOrBuilder> repeatedFieldBuilderV3 = this.recordBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    this.record_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.clear();
                }
                return this;
            }

            public Builder removeRecord(int index) {
                RepeatedFieldBuilderV3<ActivityRecord, ActivityRecord.Builder, ActivityRecordOrBuilder> repeatedFieldBuilderV3 = this.recordBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureRecordIsMutable();
                    this.record_.remove(index);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.remove(index);
                }
                return this;
            }

            public ActivityRecord.Builder getRecordBuilder(int index) {
                return getRecordFieldBuilder().getBuilder(index);
            }

            @Override
            public ActivityRecordOrBuilder getRecordOrBuilder(int index) {
                RepeatedFieldBuilderV3<ActivityRecord, ActivityRecord.Builder, ActivityRecordOrBuilder> repeatedFieldBuilderV3 = this.recordBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.record_.get(index);
                }
                return repeatedFieldBuilderV3.getMessageOrBuilder(index);
            }

            @Override
            public List<? extends ActivityRecordOrBuilder> getRecordOrBuilderList() {
                RepeatedFieldBuilderV3<ActivityRecord, ActivityRecord.Builder, ActivityRecordOrBuilder> repeatedFieldBuilderV3 = this.recordBuilder_;
                if (repeatedFieldBuilderV3 != null) {
                    return repeatedFieldBuilderV3.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.record_);
            }

            public ActivityRecord.Builder addRecordBuilder() {
                return getRecordFieldBuilder().addBuilder(ActivityRecord.getDefaultInstance());
            }

            public ActivityRecord.Builder addRecordBuilder(int index) {
                return getRecordFieldBuilder().addBuilder(index, ActivityRecord.getDefaultInstance());
            }

            public List<ActivityRecord.Builder> getRecordBuilderList() {
                return getRecordFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<ActivityRecord, ActivityRecord.Builder, ActivityRecordOrBuilder> getRecordFieldBuilder() {
                if (this.recordBuilder_ == null) {
                    this.recordBuilder_ = new RepeatedFieldBuilderV3<>(this.record_, (this.bitField0_ & 1) != 0, getParentForChildren(), isClean());
                    this.record_ = null;
                }
                return this.recordBuilder_;
            }

            @Override
            public String getMac() {
                Object ref = this.mac_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.mac_ = s;
                return s;
            }

            @Override
            public ByteString getMacBytes() {
                Object ref = this.mac_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.mac_ = b;
                return b;
            }

            public Builder setMac(String value) {
                Objects.requireNonNull(value);
                this.mac_ = value;
                onChanged();
                return this;
            }

            public Builder clearMac() {
                this.mac_ = Activity.getDefaultInstance().getMac();
                onChanged();
                return this;
            }

            public Builder setMacBytes(ByteString value) {
                Objects.requireNonNull(value);
                Activity.checkByteStringIsUtf8(value);
                this.mac_ = value;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }
        }
    }

    public static final class ActivityRecord extends GeneratedMessageV3 implements ActivityRecordOrBuilder {
        public static final int AVGHR_FIELD_NUMBER = 13;
        public static final int AVGSTRIDEFREQ_FIELD_NUMBER = 11;
        public static final int AVGSTRIDE_FIELD_NUMBER = 12;
        public static final int CAL_FIELD_NUMBER = 3;
        public static final int DETAIL_FIELD_NUMBER = 14;
        public static final int DISTANCE_FIELD_NUMBER = 2;
        public static final int DURATION_FIELD_NUMBER = 4;
        public static final int ENDTIME_FIELD_NUMBER = 7;
        public static final int FASTESTPACE_FIELD_NUMBER = 9;
        public static final int KMPACE_FIELD_NUMBER = 10;
        public static final int MAXPACE_FIELD_NUMBER = 8;
        public static final int STARTTIME_FIELD_NUMBER = 6;
        public static final int STEPS_FIELD_NUMBER = 5;
        public static final int TYPE_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        private static final ActivityRecord DEFAULT_INSTANCE = new ActivityRecord();
        private static final Parser<ActivityRecord> PARSER = new AbstractParser<ActivityRecord>() {
            @Override
            public ActivityRecord parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ActivityRecord(input, extensionRegistry);
            }
        };
        private int avgHr_;
        private int avgStrideFreq_;
        private int avgStride_;
        private int cal_;
        private List<ActivityDetail> detail_;
        private long distance_;
        private long duration_;
        private long endTime_;
        private int fastestPace_;
        private int kmPace_;
        private byte memoizedIsInitialized = -1;
        private int maxPace_;
        private long startTime_;
        private long steps_;
        private int type_;

        private ActivityRecord(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private ActivityRecord() {
            this.type_ = 0;
            this.detail_ = Collections.emptyList();
        }

        @Override
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new ActivityRecord();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private ActivityRecord(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            int mutable_bitField0_ = 0;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                this.type_ = input.readEnum();
                                break;
                            case 16:
                                this.distance_ = input.readInt64();
                                break;
                            case 24:
                                this.cal_ = input.readInt32();
                                break;
                            case 32:
                                this.duration_ = input.readInt64();
                                break;
                            case 40:
                                this.steps_ = input.readInt64();
                                break;
                            case 48:
                                this.startTime_ = input.readInt64();
                                break;
                            case 56:
                                this.endTime_ = input.readInt64();
                                break;
                            case 64:
                                this.maxPace_ = input.readInt32();
                                break;
                            case 72:
                                this.fastestPace_ = input.readInt32();
                                break;
                            case 80:
                                this.kmPace_ = input.readInt32();
                                break;
                            case 88:
                                this.avgStrideFreq_ = input.readInt32();
                                break;
                            case 96:
                                this.avgStride_ = input.readInt32();
                                break;
                            case 104:
                                this.avgHr_ = input.readInt32();
                                break;
                            case 114:
                                if ((mutable_bitField0_ & 1) == 0) {
                                    this.detail_ = new ArrayList<>();
                                    mutable_bitField0_ |= 1;
                                }
                                this.detail_.add(input.readMessage(ActivityDetail.parser(), extensionRegistry));
                                break;
                            default:
                                if (parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                    break;
                                } else {
                                    done = true;
                                    break;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                } catch (Throwable t) {
                    if ((mutable_bitField0_ & 1) != 0) {
                        this.detail_ = Collections.unmodifiableList(this.detail_);
                    }
                    this.unknownFields = unknownFieldsBuilder.build();
                    makeExtensionsImmutable();
                    throw t;
                }
            }
            if ((mutable_bitField0_ & 1) != 0) {
                this.detail_ = Collections.unmodifiableList(this.detail_);
            }
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ActivityProto.internal_static_ActivityRecord_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ActivityProto.internal_static_ActivityRecord_fieldAccessorTable.ensureFieldAccessorsInitialized(ActivityRecord.class, Builder.class);
        }

        @Override
        public int getTypeValue() {
            return this.type_;
        }

        @Override
        public ActivityType getType() {
            ActivityType result = ActivityType.valueOf(this.type_);
            return result == null ? ActivityType.UNRECOGNIZED : result;
        }

        @Override
        public long getDistance() {
            return this.distance_;
        }

        @Override
        public int getCal() {
            return this.cal_;
        }

        @Override
        public long getDuration() {
            return this.duration_;
        }

        @Override
        public long getSteps() {
            return this.steps_;
        }

        @Override
        public long getStartTime() {
            return this.startTime_;
        }

        @Override
        public long getEndTime() {
            return this.endTime_;
        }

        @Override
        public int getMaxPace() {
            return this.maxPace_;
        }

        @Override
        public int getFastestPace() {
            return this.fastestPace_;
        }

        @Override
        public int getKmPace() {
            return this.kmPace_;
        }

        @Override
        public int getAvgStrideFreq() {
            return this.avgStrideFreq_;
        }

        @Override
        public int getAvgStride() {
            return this.avgStride_;
        }

        @Override
        public int getAvgHr() {
            return this.avgHr_;
        }

        @Override
        public List<ActivityDetail> getDetailList() {
            return this.detail_;
        }

        @Override
        public List<? extends ActivityDetailOrBuilder> getDetailOrBuilderList() {
            return this.detail_;
        }

        @Override
        public int getDetailCount() {
            return this.detail_.size();
        }

        @Override
        public ActivityDetail getDetail(int index) {
            return this.detail_.get(index);
        }

        @Override
        public ActivityDetailOrBuilder getDetailOrBuilder(int index) {
            return this.detail_.get(index);
        }

        @Override
        public final boolean isInitialized() {
            byte initialized = this.memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            }
            if (initialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.type_ != ActivityType.RUNNING.getNumber()) {
                output.writeEnum(1, this.type_);
            }
            long distance = this.distance_;
            if (distance != 0) {
                output.writeInt64(2, distance);
            }
            int cal = this.cal_;
            if (cal != 0) {
                output.writeInt32(3, cal);
            }
            long duration = this.duration_;
            if (duration != 0) {
                output.writeInt64(4, duration);
            }
            long steps = this.steps_;
            if (steps != 0) {
                output.writeInt64(5, steps);
            }
            long startTime = this.startTime_;
            if (startTime != 0) {
                output.writeInt64(6, startTime);
            }
            long endTime = this.endTime_;
            if (endTime != 0) {
                output.writeInt64(7, endTime);
            }
            int maxPace = this.maxPace_;
            if (maxPace != 0) {
                output.writeInt32(8, maxPace);
            }
            int fastestPace = this.fastestPace_;
            if (fastestPace != 0) {
                output.writeInt32(9, fastestPace);
            }
            int kmPace = this.kmPace_;
            if (kmPace != 0) {
                output.writeInt32(10, kmPace);
            }
            int avgStrideFreq = this.avgStrideFreq_;
            if (avgStrideFreq != 0) {
                output.writeInt32(11, avgStrideFreq);
            }
            int avgStride = this.avgStride_;
            if (avgStride != 0) {
                output.writeInt32(12, avgStride);
            }
            int avgHr = this.avgHr_;
            if (avgHr != 0) {
                output.writeInt32(13, avgHr);
            }
            for (int i = 0; i < this.detail_.size(); i++) {
                output.writeMessage(14, this.detail_.get(i));
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if (this.type_ != ActivityType.RUNNING.getNumber()) {
                size2 = 0 + CodedOutputStream.computeEnumSize(1, this.type_);
            }
            long distance = this.distance_;
            if (distance != 0) {
                size2 += CodedOutputStream.computeInt64Size(2, distance);
            }
            int cal = this.cal_;
            if (cal != 0) {
                size2 += CodedOutputStream.computeInt32Size(3, cal);
            }
            long duration = this.duration_;
            if (duration != 0) {
                size2 += CodedOutputStream.computeInt64Size(4, duration);
            }
            long steps = this.steps_;
            if (steps != 0) {
                size2 += CodedOutputStream.computeInt64Size(5, steps);
            }
            long startTime = this.startTime_;
            if (startTime != 0) {
                size2 += CodedOutputStream.computeInt64Size(6, startTime);
            }
            long endTime = this.endTime_;
            if (endTime != 0) {
                size2 += CodedOutputStream.computeInt64Size(7, endTime);
            }
            int maxPace = this.maxPace_;
            if (maxPace != 0) {
                size2 += CodedOutputStream.computeInt32Size(8, maxPace);
            }
            int fastestPace = this.fastestPace_;
            if (fastestPace != 0) {
                size2 += CodedOutputStream.computeInt32Size(9, fastestPace);
            }
            int kmPace = this.kmPace_;
            if (kmPace != 0) {
                size2 += CodedOutputStream.computeInt32Size(10, kmPace);
            }
            int avgStrideFreq = this.avgStrideFreq_;
            if (avgStrideFreq != 0) {
                size2 += CodedOutputStream.computeInt32Size(11, avgStrideFreq);
            }
            int avgStride = this.avgStride_;
            if (avgStride != 0) {
                size2 += CodedOutputStream.computeInt32Size(12, avgStride);
            }
            int avgHr = this.avgHr_;
            if (avgHr != 0) {
                size2 += CodedOutputStream.computeInt32Size(13, avgHr);
            }
            for (int i = 0; i < this.detail_.size(); i++) {
                size2 += CodedOutputStream.computeMessageSize(14, this.detail_.get(i));
            }
            int size3 = size2 + this.unknownFields.getSerializedSize();
            this.memoizedSize = size3;
            return size3;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ActivityRecord)) {
                return super.equals(obj);
            }
            ActivityRecord other = (ActivityRecord) obj;
            return this.type_ == other.type_ && getDistance() == other.getDistance() && getCal() == other.getCal() && getDuration() == other.getDuration() && getSteps() == other.getSteps() && getStartTime() == other.getStartTime() && getEndTime() == other.getEndTime() && getMaxPace() == other.getMaxPace() && getFastestPace() == other.getFastestPace() && getKmPace() == other.getKmPace() && getAvgStrideFreq() == other.getAvgStrideFreq() && getAvgStride() == other.getAvgStride() && getAvgHr() == other.getAvgHr() && getDetailList().equals(other.getDetailList()) && this.unknownFields.equals(other.unknownFields);
        }

        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = ((((((((((((((((((((((((((((((((((((((((((((((((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + this.type_) * 37) + 2) * 53) + Internal.hashLong(getDistance())) * 37) + 3) * 53) + getCal()) * 37) + 4) * 53) + Internal.hashLong(getDuration())) * 37) + 5) * 53) + Internal.hashLong(getSteps())) * 37) + 6) * 53) + Internal.hashLong(getStartTime())) * 37) + 7) * 53) + Internal.hashLong(getEndTime())) * 37) + 8) * 53) + getMaxPace()) * 37) + 9) * 53) + getFastestPace()) * 37) + 10) * 53) + getKmPace()) * 37) + 11) * 53) + getAvgStrideFreq()) * 37) + 12) * 53) + getAvgStride()) * 37) + 13) * 53) + getAvgHr();
            if (getDetailCount() > 0) {
                hash = (((hash * 37) + 14) * 53) + getDetailList().hashCode();
            }
            int hash2 = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash2;
            return hash2;
        }

        public static ActivityRecord parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ActivityRecord parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ActivityRecord parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ActivityRecord parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ActivityRecord parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ActivityRecord parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ActivityRecord parseFrom(InputStream input) throws IOException {
            return (ActivityRecord) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ActivityRecord parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ActivityRecord) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ActivityRecord parseDelimitedFrom(InputStream input) throws IOException {
            return (ActivityRecord) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static ActivityRecord parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ActivityRecord) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static ActivityRecord parseFrom(CodedInputStream input) throws IOException {
            return (ActivityRecord) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ActivityRecord parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ActivityRecord) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ActivityRecord prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static ActivityRecord getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ActivityRecord> parser() {
            return PARSER;
        }

        @Override
        public Parser<ActivityRecord> getParserForType() {
            return PARSER;
        }

        @Override
        public ActivityRecord getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ActivityRecordOrBuilder {
            private int avgHr_;
            private int avgStrideFreq_;
            private int avgStride_;
            private int bitField0_;
            private int cal_;
            private RepeatedFieldBuilderV3<ActivityDetail, ActivityDetail.Builder, ActivityDetailOrBuilder> detailBuilder_;
            private List<ActivityDetail> detail_;
            private long distance_;
            private long duration_;
            private long endTime_;
            private int fastestPace_;
            private int kmPace_;
            private int maxPace_;
            private long startTime_;
            private long steps_;
            private int type_;

            public static final Descriptors.Descriptor getDescriptor() {
                return ActivityProto.internal_static_ActivityRecord_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return ActivityProto.internal_static_ActivityRecord_fieldAccessorTable.ensureFieldAccessorsInitialized(ActivityRecord.class, Builder.class);
            }

            private Builder() {
                this.type_ = 0;
                this.detail_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.type_ = 0;
                this.detail_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (ActivityRecord.alwaysUseFieldBuilders) {
                    getDetailFieldBuilder();
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                this.type_ = 0;
                this.distance_ = 0;
                this.cal_ = 0;
                this.duration_ = 0;
                this.steps_ = 0;
                this.startTime_ = 0;
                this.endTime_ = 0;
                this.maxPace_ = 0;
                this.fastestPace_ = 0;
                this.kmPace_ = 0;
                this.avgStrideFreq_ = 0;
                this.avgStride_ = 0;
                this.avgHr_ = 0;
                if (this.detailBuilder_ == null) {
                    this.detail_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                } else {
                    this.detailBuilder_.clear();
                }
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return ActivityProto.internal_static_ActivityRecord_descriptor;
            }

            @Override
            public ActivityRecord getDefaultInstanceForType() {
                return ActivityRecord.getDefaultInstance();
            }

            @Override
            public ActivityRecord build() {
                ActivityRecord result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public ActivityRecord buildPartial() {
                ActivityRecord result = new ActivityRecord(this);
                result.type_ = this.type_;
                result.distance_ = this.distance_;
                result.cal_ = this.cal_;
                result.duration_ = this.duration_;
                result.steps_ = this.steps_;
                result.startTime_ = this.startTime_;
                result.endTime_ = this.endTime_;
                result.maxPace_ = this.maxPace_;
                result.fastestPace_ = this.fastestPace_;
                result.kmPace_ = this.kmPace_;
                result.avgStrideFreq_ = this.avgStrideFreq_;
                result.avgStride_ = this.avgStride_;
                result.avgHr_ = this.avgHr_;
                if (this.detailBuilder_ == null) {
                    if ((this.bitField0_ & 1) != 0) {
                        this.detail_ = Collections.unmodifiableList(this.detail_);
                        this.bitField0_ &= -2;
                    }
                    result.detail_ = this.detail_;
                } else {
                    result.detail_ = this.detailBuilder_.build();
                }
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof ActivityRecord) {
                    return mergeFrom((ActivityRecord) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(ActivityRecord other) {
                if (other == ActivityRecord.getDefaultInstance()) {
                    return this;
                }
                if (other.type_ != 0) {
                    setTypeValue(other.getTypeValue());
                }
                if (other.getDistance() != 0) {
                    setDistance(other.getDistance());
                }
                if (other.getCal() != 0) {
                    setCal(other.getCal());
                }
                if (other.getDuration() != 0) {
                    setDuration(other.getDuration());
                }
                if (other.getSteps() != 0) {
                    setSteps(other.getSteps());
                }
                if (other.getStartTime() != 0) {
                    setStartTime(other.getStartTime());
                }
                if (other.getEndTime() != 0) {
                    setEndTime(other.getEndTime());
                }
                if (other.getMaxPace() != 0) {
                    setMaxPace(other.getMaxPace());
                }
                if (other.getFastestPace() != 0) {
                    setFastestPace(other.getFastestPace());
                }
                if (other.getKmPace() != 0) {
                    setKmPace(other.getKmPace());
                }
                if (other.getAvgStrideFreq() != 0) {
                    setAvgStrideFreq(other.getAvgStrideFreq());
                }
                if (other.getAvgStride() != 0) {
                    setAvgStride(other.getAvgStride());
                }
                if (other.getAvgHr() != 0) {
                    setAvgHr(other.getAvgHr());
                }
                if (this.detailBuilder_ == null) {
                    if (!other.detail_.isEmpty()) {
                        if (this.detail_.isEmpty()) {
                            this.detail_ = other.detail_;
                            this.bitField0_ &= -2;
                        } else {
                            ensureDetailIsMutable();
                            this.detail_.addAll(other.detail_);
                        }
                        onChanged();
                    }
                } else if (!other.detail_.isEmpty()) {
                    if (this.detailBuilder_.isEmpty()) {
                        this.detailBuilder_.dispose();
                        this.detailBuilder_ = null;
                        this.detail_ = other.detail_;
                        this.bitField0_ &= -2;
                        this.detailBuilder_ = ActivityRecord.alwaysUseFieldBuilders ? getDetailFieldBuilder() : null;
                    } else {
                        this.detailBuilder_.addAllMessages(other.detail_);
                    }
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ActivityRecord unfinishedMessage = null;
                ActivityRecord parsedMessage;
                try {
                    try {
                        parsedMessage = ActivityRecord.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        unfinishedMessage = (ActivityRecord) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable t) {
                    // Keep whatever was parsed before the failure
                    if (unfinishedMessage != null) {
                        mergeFrom(unfinishedMessage);
                    }
                    throw t;
                }
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
                return this;
            }

            @Override
            public int getTypeValue() {
                return this.type_;
            }

            public Builder setTypeValue(int value) {
                this.type_ = value;
                onChanged();
                return this;
            }

            @Override
            public ActivityType getType() {
                ActivityType result = ActivityType.valueOf(this.type_);
                return result == null ? ActivityType.UNRECOGNIZED : result;
            }

            public Builder setType(ActivityType value) {
                Objects.requireNonNull(value);
                this.type_ = value.getNumber();
                onChanged();
                return this;
            }

            public Builder clearType() {
                this.type_ = 0;
                onChanged();
                return this;
            }

            @Override
            public long getDistance() {
                return this.distance_;
            }

            public Builder setDistance(long value) {
                this.distance_ = value;
                onChanged();
                return this;
            }

            public Builder clearDistance() {
                this.distance_ = 0;
                onChanged();
                return this;
            }

            @Override
            public int getCal() {
                return this.cal_;
            }

            public Builder setCal(int value) {
                this.cal_ = value;
                onChanged();
                return this;
            }

            public Builder clearCal() {
                this.cal_ = 0;
                onChanged();
                return this;
            }

            @Override
            public long getDuration() {
                return this.duration_;
            }

            public Builder setDuration(long value) {
                this.duration_ = value;
                onChanged();
                return this;
            }

            public Builder clearDuration() {
                this.duration_ = 0;
                onChanged();
                return this;
            }

            @Override
            public long getSteps() {
                return this.steps_;
            }

            public Builder setSteps(long value) {
                this.steps_ = value;
                onChanged();
                return this;
            }

            public Builder clearSteps() {
                this.steps_ = 0;
                onChanged();
                return this;
            }

            @Override
            public long getStartTime() {
                return this.startTime_;
            }

            public Builder setStartTime(long value) {
                this.startTime_ = value;
                onChanged();
                return this;
            }

            public Builder clearStartTime() {
                this.startTime_ = 0;
                onChanged();
                return this;
            }

            @Override
            public long getEndTime() {
                return this.endTime_;
            }

            public Builder setEndTime(long value) {
                this.endTime_ = value;
                onChanged();
                return this;
            }

            public Builder clearEndTime() {
                this.endTime_ = 0;
                onChanged();
                return this;
            }

            @Override
            public int getMaxPace() {
                return this.maxPace_;
            }

            public Builder setMaxPace(int value) {
                this.maxPace_ = value;
                onChanged();
                return this;
            }

            public Builder clearMaxPace() {
                this.maxPace_ = 0;
                onChanged();
                return this;
            }

            @Override
            public int getFastestPace() {
                return this.fastestPace_;
            }

            public Builder setFastestPace(int value) {
                this.fastestPace_ = value;
                onChanged();
                return this;
            }

            public Builder clearFastestPace() {
                this.fastestPace_ = 0;
                onChanged();
                return this;
            }

            @Override
            public int getKmPace() {
                return this.kmPace_;
            }

            public Builder setKmPace(int value) {
                this.kmPace_ = value;
                onChanged();
                return this;
            }

            public Builder clearKmPace() {
                this.kmPace_ = 0;
                onChanged();
                return this;
            }

            @Override
            public int getAvgStrideFreq() {
                return this.avgStrideFreq_;
            }

            public Builder setAvgStrideFreq(int value) {
                this.avgStrideFreq_ = value;
                onChanged();
                return this;
            }

            public Builder clearAvgStrideFreq() {
                this.avgStrideFreq_ = 0;
                onChanged();
                return this;
            }

            @Override
            public int getAvgStride() {
                return this.avgStride_;
            }

            public Builder setAvgStride(int value) {
                this.avgStride_ = value;
                onChanged();
                return this;
            }

            public Builder clearAvgStride() {
                this.avgStride_ = 0;
                onChanged();
                return this;
            }

            @Override
            public int getAvgHr() {
                return this.avgHr_;
            }

            public Builder setAvgHr(int value) {
                this.avgHr_ = value;
                onChanged();
                return this;
            }

            public Builder clearAvgHr() {
                this.avgHr_ = 0;
                onChanged();
                return this;
            }

            private void ensureDetailIsMutable() {
                if ((this.bitField0_ & 1) == 0) {
                    this.detail_ = new ArrayList<>(this.detail_);
                    this.bitField0_ |= 1;
                }
            }

            @Override
            public List<ActivityDetail> getDetailList() {
                RepeatedFieldBuilderV3<ActivityDetail, ActivityDetail.Builder, ActivityDetailOrBuilder> repeatedFieldBuilderV3 = this.detailBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return Collections.unmodifiableList(this.detail_);
                }
                return repeatedFieldBuilderV3.getMessageList();
            }

            @Override
            public int getDetailCount() {
                RepeatedFieldBuilderV3<ActivityDetail, ActivityDetail.Builder, ActivityDetailOrBuilder> repeatedFieldBuilderV3 = this.detailBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.detail_.size();
                }
                return repeatedFieldBuilderV3.getCount();
            }

            @Override
            public ActivityDetail getDetail(int index) {
                RepeatedFieldBuilderV3<ActivityDetail, ActivityDetail.Builder, ActivityDetailOrBuilder> repeatedFieldBuilderV3 = this.detailBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.detail_.get(index);
                }
                return repeatedFieldBuilderV3.getMessage(index);
            }

            public Builder setDetail(int index, ActivityDetail value) {
                RepeatedFieldBuilderV3<ActivityDetail, ActivityDetail.Builder, ActivityDetailOrBuilder> repeatedFieldBuilderV3 = this.detailBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    Objects.requireNonNull(value);
                    ensureDetailIsMutable();
                    this.detail_.set(index, value);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.setMessage(index, value);
                }
                return this;
            }

            public Builder setDetail(int index, ActivityDetail.Builder builderForValue) {
                RepeatedFieldBuilderV3<ActivityDetail, ActivityDetail.Builder, ActivityDetailOrBuilder> repeatedFieldBuilderV3 = this.detailBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureDetailIsMutable();
                    this.detail_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addDetail(ActivityDetail value) {
                RepeatedFieldBuilderV3<ActivityDetail, ActivityDetail.Builder, ActivityDetailOrBuilder> repeatedFieldBuilderV3 = this.detailBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    Objects.requireNonNull(value);
                    ensureDetailIsMutable();
                    this.detail_.add(value);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(value);
                }
                return this;
            }

            public Builder addDetail(int index, ActivityDetail value) {
                RepeatedFieldBuilderV3<ActivityDetail, ActivityDetail.Builder, ActivityDetailOrBuilder> repeatedFieldBuilderV3 = this.detailBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    Objects.requireNonNull(value);
                    ensureDetailIsMutable();
                    this.detail_.add(index, value);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(index, value);
                }
                return this;
            }

            public Builder addDetail(ActivityDetail.Builder builderForValue) {
                RepeatedFieldBuilderV3<ActivityDetail, ActivityDetail.Builder, ActivityDetailOrBuilder> repeatedFieldBuilderV3 = this.detailBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureDetailIsMutable();
                    this.detail_.add(builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addDetail(int index, ActivityDetail.Builder builderForValue) {
                RepeatedFieldBuilderV3<ActivityDetail, ActivityDetail.Builder, ActivityDetailOrBuilder> repeatedFieldBuilderV3 = this.detailBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureDetailIsMutable();
                    this.detail_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllDetail(Iterable<? extends ActivityDetail> values) {
                RepeatedFieldBuilderV3<ActivityDetail, ActivityDetail.Builder, ActivityDetailOrBuilder> repeatedFieldBuilderV3 = this.detailBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureDetailIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.detail_);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addAllMessages(values);
                }
                return this;
            }

            public Builder clearDetail() {
                RepeatedFieldBuilderV3<ActivityDetail, ActivityDetail.Builder, ActivityDetailOrBuilder> repeatedFieldBuilderV3 = this.detailBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    this.detail_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.clear();
                }
                return this;
            }

            public Builder removeDetail(int index) {
                RepeatedFieldBuilderV3<ActivityDetail, ActivityDetail.Builder, ActivityDetailOrBuilder> repeatedFieldBuilderV3 = this.detailBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureDetailIsMutable();
                    this.detail_.remove(index);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.remove(index);
                }
                return this;
            }

            public ActivityDetail.Builder getDetailBuilder(int index) {
                return getDetailFieldBuilder().getBuilder(index);
            }

            @Override
            public ActivityDetailOrBuilder getDetailOrBuilder(int index) {
                RepeatedFieldBuilderV3<ActivityDetail, ActivityDetail.Builder, ActivityDetailOrBuilder> repeatedFieldBuilderV3 = this.detailBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.detail_.get(index);
                }
                return repeatedFieldBuilderV3.getMessageOrBuilder(index);
            }

            @Override
            public List<? extends ActivityDetailOrBuilder> getDetailOrBuilderList() {
                RepeatedFieldBuilderV3<ActivityDetail, ActivityDetail.Builder, ActivityDetailOrBuilder> repeatedFieldBuilderV3 = this.detailBuilder_;
                if (repeatedFieldBuilderV3 != null) {
                    return repeatedFieldBuilderV3.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.detail_);
            }

            public ActivityDetail.Builder addDetailBuilder() {
                return getDetailFieldBuilder().addBuilder(ActivityDetail.getDefaultInstance());
            }

            public ActivityDetail.Builder addDetailBuilder(int index) {
                return getDetailFieldBuilder().addBuilder(index, ActivityDetail.getDefaultInstance());
            }

            public List<ActivityDetail.Builder> getDetailBuilderList() {
                return getDetailFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<ActivityDetail, ActivityDetail.Builder, ActivityDetailOrBuilder> getDetailFieldBuilder() {
                if (this.detailBuilder_ == null) {
                    this.detailBuilder_ = new RepeatedFieldBuilderV3<>(this.detail_, (this.bitField0_ & 1) != 0, getParentForChildren(), isClean());
                    this.detail_ = null;
                }
                return this.detailBuilder_;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }
        }

        public enum ActivityType implements ProtocolMessageEnum {
            RUNNING(0),
            WALK(1),
            BIKING(2),
            TREADMILL(3),
            FREE_TRAINING_FOR_SPINNING_BIKE(4),
            RUNNING_FOR_MOUNTAINEERING(5),
            RUNNING_FOR_ON_FOOT(6),
            FREE_TRAINING(7),
            FREE_TRAINING_FOR_FOOTBALL(8),
            FREE_TRAINING_FOR_BASKETBALL(9),
            FREE_TRAINING_FOR_TENNIS(10),
            FREE_TRAINING_FOR_BADMINTON(11),
            UNRECOGNIZED(-1);

            public static final int BIKING_VALUE = 2;
            public static final int FREE_TRAINING_FOR_BADMINTON_VALUE = 11;
            public static final int FREE_TRAINING_FOR_BASKETBALL_VALUE = 9;
            public static final int FREE_TRAINING_FOR_FOOTBALL_VALUE = 8;
            public static final int FREE_TRAINING_FOR_SPINNING_BIKE_VALUE = 4;
            public static final int FREE_TRAINING_FOR_TENNIS_VALUE = 10;
            public static final int FREE_TRAINING_VALUE = 7;
            public static final int RUNNING_FOR_MOUNTAINEERING_VALUE = 5;
            public static final int RUNNING_FOR_ON_FOOT_VALUE = 6;
            public static final int RUNNING_VALUE = 0;
            public static final int TREADMILL_VALUE = 3;
            public static final int WALK_VALUE = 1;
            private static final Internal.EnumLiteMap<ActivityType> internalValueMap = new Internal.EnumLiteMap<ActivityType>() {
                @Override
                public ActivityType findValueByNumber(int number) {
                    return ActivityType.forNumber(number);
                }
            };
            private static final ActivityType[] VALUES = values();
            private final int value;

            @Override
            public final int getNumber() {
                if (this != UNRECOGNIZED) {
                    return this.value;
                }
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }

            @Deprecated
            public static ActivityType valueOf(int number) {
                return forNumber(number);
            }

            public static ActivityType forNumber(int number) {
                switch (number) {
                    case 0:
                        return RUNNING;
                    case 1:
                        return WALK;
                    case 2:
                        return BIKING;
                    case 3:
                        return TREADMILL;
                    case 4:
                        return FREE_TRAINING_FOR_SPINNING_BIKE;
                    case 5:
                        return RUNNING_FOR_MOUNTAINEERING;
                    case 6:
                        return RUNNING_FOR_ON_FOOT;
                    case 7:
                        return FREE_TRAINING;
                    case 8:
                        return FREE_TRAINING_FOR_FOOTBALL;
                    case 9:
                        return FREE_TRAINING_FOR_BASKETBALL;
                    case 10:
                        return FREE_TRAINING_FOR_TENNIS;
                    case 11:
                        return FREE_TRAINING_FOR_BADMINTON;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<ActivityType> internalGetValueMap() {
                return internalValueMap;
            }

            @Override
            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return getDescriptor().getValues().get(ordinal());
            }

            @Override
            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            public static final Descriptors.EnumDescriptor getDescriptor() {
                return ActivityRecord.getDescriptor().getEnumTypes().get(0);
            }

            public static ActivityType valueOf(Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() == getDescriptor()) {
                    return desc.getIndex() == -1 ? UNRECOGNIZED : VALUES[desc.getIndex()];
                }
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            }

            private ActivityType(int value) {
                this.value = value;
            }
        }
    }

    public static final class ActivityDetail extends GeneratedMessageV3 implements ActivityDetailOrBuilder {
        public static final int CAL_FIELD_NUMBER = 4;
        public static final int DISTANCE_FIELD_NUMBER = 6;
        public static final int HR_FIELD_NUMBER = 5;
        public static final int LAT_FIELD_NUMBER = 3;
        public static final int LON_FIELD_NUMBER = 2;
        public static final int PACE_FIELD_NUMBER = 9;
        public static final int SPEED_FIELD_NUMBER = 7;
        public static final int STEPS_FIELD_NUMBER = 8;
        public static final int TIME_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        private static final ActivityDetail DEFAULT_INSTANCE = new ActivityDetail();
        private static final Parser<ActivityDetail> PARSER = new AbstractParser<ActivityDetail>() {
            @Override
            public ActivityDetail parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ActivityDetail(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized = -1;
        private int pace_;
        private int steps_;
        private int speed_;
        private long distance_;
        private int hr_;
        private int cal_;
        private double lat_;
        private double lon_;
        private long time_;

        private ActivityDetail(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private ActivityDetail() {
        }

        @Override
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new ActivityDetail();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private ActivityDetail(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                this.time_ = input.readInt64();
                                break;
                            case 17:
                                this.lon_ = input.readDouble();
                                break;
                            case 25:
                                this.lat_ = input.readDouble();
                                break;
                            case 32:
                                this.cal_ = input.readInt32();
                                break;
                            case 40:
                                this.hr_ = input.readInt32();
                                break;
                            case 48:
                                this.distance_ = input.readInt64();
                                break;
                            case 56:
                                this.speed_ = input.readInt32();
                                break;
                            case 64:
                                this.steps_ = input.readInt32();
                                break;
                            case 72:
                                this.pace_ = input.readInt32();
                                break;
                            default:
                                if (parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                    break;
                                } else {
                                    done = true;
                                    break;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                } catch (Throwable t) {
                    this.unknownFields = unknownFieldsBuilder.build();
                    makeExtensionsImmutable();
                    throw t;
                }
            }
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ActivityProto.internal_static_ActivityDetail_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ActivityProto.internal_static_ActivityDetail_fieldAccessorTable.ensureFieldAccessorsInitialized(ActivityDetail.class, Builder.class);
        }

        @Override
        public long getTime() {
            return this.time_;
        }

        @Override
        public double getLon() {
            return this.lon_;
        }

        @Override
        public double getLat() {
            return this.lat_;
        }

        @Override
        public int getCal() {
            return this.cal_;
        }

        @Override
        public int getHr() {
            return this.hr_;
        }

        @Override
        public long getDistance() {
            return this.distance_;
        }

        @Override
        public int getSpeed() {
            return this.speed_;
        }

        @Override
        public int getSteps() {
            return this.steps_;
        }

        @Override
        public int getPace() {
            return this.pace_;
        }

        @Override
        public final boolean isInitialized() {
            byte initialized = this.memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            }
            if (initialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            long time = this.time_;
            if (time != 0) {
                output.writeInt64(1, time);
            }
            double lon = this.lon_;
            if (lon != 0.0d) {
                output.writeDouble(2, lon);
            }
            double lat = this.lat_;
            if (lat != 0.0d) {
                output.writeDouble(3, lat);
            }
            int cal = this.cal_;
            if (cal != 0) {
                output.writeInt32(4, cal);
            }
            int hr = this.hr_;
            if (hr != 0) {
                output.writeInt32(5, hr);
            }
            long distance = this.distance_;
            if (distance != 0) {
                output.writeInt64(6, distance);
            }
            int speed = this.speed_;
            if (speed != 0) {
                output.writeInt32(7, speed);
            }
            int steps = this.steps_;
            if (steps != 0) {
                output.writeInt32(8, steps);
            }
            int pace = this.pace_;
            if (pace != 0) {
                output.writeInt32(9, pace);
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            long time = this.time_;
            if (time != 0) {
                size2 = 0 + CodedOutputStream.computeInt64Size(1, time);
            }
            double lon = this.lon_;
            if (lon != 0.0d) {
                size2 += CodedOutputStream.computeDoubleSize(2, lon);
            }
            double lat = this.lat_;
            if (lat != 0.0d) {
                size2 += CodedOutputStream.computeDoubleSize(3, lat);
            }
            int cal = this.cal_;
            if (cal != 0) {
                size2 += CodedOutputStream.computeInt32Size(4, cal);
            }
            int hr = this.hr_;
            if (hr != 0) {
                size2 += CodedOutputStream.computeInt32Size(5, hr);
            }
            long distance = this.distance_;
            if (distance != 0) {
                size2 += CodedOutputStream.computeInt64Size(6, distance);
            }
            int speed = this.speed_;
            if (speed != 0) {
                size2 += CodedOutputStream.computeInt32Size(7, speed);
            }
            int steps = this.steps_;
            if (steps != 0) {
                size2 += CodedOutputStream.computeInt32Size(8, steps);
            }
            int pace = this.pace_;
            if (pace != 0) {
                size2 += CodedOutputStream.computeInt32Size(9, pace);
            }
            int size3 = size2 + this.unknownFields.getSerializedSize();
            this.memoizedSize = size3;
            return size3;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ActivityDetail)) {
                return super.equals(obj);
            }
            ActivityDetail other = (ActivityDetail) obj;
            return getTime() == other.getTime() && Double.doubleToLongBits(getLon()) == Double.doubleToLongBits(other.getLon()) && Double.doubleToLongBits(getLat()) == Double.doubleToLongBits(other.getLat()) && getCal() == other.getCal() && getHr() == other.getHr() && getDistance() == other.getDistance() && getSpeed() == other.getSpeed() && getSteps() == other.getSteps() && getPace() == other.getPace() && this.unknownFields.equals(other.unknownFields);
        }

        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = ((((((((((((((((((((((((((((((((((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + Internal.hashLong(getTime())) * 37) + 2) * 53) + Internal.hashLong(Double.doubleToLongBits(getLon()))) * 37) + 3) * 53) + Internal.hashLong(Double.doubleToLongBits(getLat()))) * 37) + 4) * 53) + getCal()) * 37) + 5) * 53) + getHr()) * 37) + 6) * 53) + Internal.hashLong(getDistance())) * 37) + 7) * 53) + getSpeed()) * 37) + 8) * 53) + getSteps()) * 37) + 9) * 53) + getPace()) * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static ActivityDetail parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ActivityDetail parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ActivityDetail parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ActivityDetail parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ActivityDetail parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ActivityDetail parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ActivityDetail parseFrom(InputStream input) throws IOException {
            return (ActivityDetail) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ActivityDetail parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ActivityDetail) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ActivityDetail parseDelimitedFrom(InputStream input) throws IOException {
            return (ActivityDetail) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static ActivityDetail parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ActivityDetail) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static ActivityDetail parseFrom(CodedInputStream input) throws IOException {
            return (ActivityDetail) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ActivityDetail parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ActivityDetail) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ActivityDetail prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static ActivityDetail getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ActivityDetail> parser() {
            return PARSER;
        }

        @Override
        public Parser<ActivityDetail> getParserForType() {
            return PARSER;
        }

        @Override
        public ActivityDetail getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ActivityDetailOrBuilder {
            private int cal_;
            private long distance_;
            private int hr_;
            private double lat_;
            private double lon_;
            private int pace_;
            private int speed_;
            private int steps_;
            private long time_;

            public static final Descriptors.Descriptor getDescriptor() {
                return ActivityProto.internal_static_ActivityDetail_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return ActivityProto.internal_static_ActivityDetail_fieldAccessorTable.ensureFieldAccessorsInitialized(ActivityDetail.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean unused = ActivityDetail.alwaysUseFieldBuilders;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.time_ = 0;
                this.lon_ = 0.0d;
                this.lat_ = 0.0d;
                this.cal_ = 0;
                this.hr_ = 0;
                this.distance_ = 0;
                this.speed_ = 0;
                this.steps_ = 0;
                this.pace_ = 0;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return ActivityProto.internal_static_ActivityDetail_descriptor;
            }

            @Override
            public ActivityDetail getDefaultInstanceForType() {
                return ActivityDetail.getDefaultInstance();
            }

            @Override
            public ActivityDetail build() {
                ActivityDetail result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public ActivityDetail buildPartial() {
                ActivityDetail result = new ActivityDetail(this);
                result.time_ = this.time_;
                result.lon_ = this.lon_;
                result.lat_ = this.lat_;
                result.cal_ = this.cal_;
                result.hr_ = this.hr_;
                result.distance_ = this.distance_;
                result.speed_ = this.speed_;
                result.steps_ = this.steps_;
                result.pace_ = this.pace_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof ActivityDetail) {
                    return mergeFrom((ActivityDetail) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(ActivityDetail other) {
                if (other == ActivityDetail.getDefaultInstance()) {
                    return this;
                }
                if (other.getTime() != 0) {
                    setTime(other.getTime());
                }
                if (other.getLon() != 0.0d) {
                    setLon(other.getLon());
                }
                if (other.getLat() != 0.0d) {
                    setLat(other.getLat());
                }
                if (other.getCal() != 0) {
                    setCal(other.getCal());
                }
                if (other.getHr() != 0) {
                    setHr(other.getHr());
                }
                if (other.getDistance() != 0) {
                    setDistance(other.getDistance());
                }
                if (other.getSpeed() != 0) {
                    setSpeed(other.getSpeed());
                }
                if (other.getSteps() != 0) {
                    setSteps(other.getSteps());
                }
                if (other.getPace() != 0) {
                    setPace(other.getPace());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ActivityDetail unfinishedMessage = null;
                ActivityDetail parsedMessage;
                try {
                    try {
                        parsedMessage = ActivityDetail.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        unfinishedMessage = (ActivityDetail) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable t) {
                    // Keep whatever was parsed before the failure
                    if (unfinishedMessage != null) {
                        mergeFrom(unfinishedMessage);
                    }
                    throw t;
                }
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
                return this;
            }

            @Override
            public long getTime() {
                return this.time_;
            }

            public Builder setTime(long value) {
                this.time_ = value;
                onChanged();
                return this;
            }

            public Builder clearTime() {
                this.time_ = 0;
                onChanged();
                return this;
            }

            @Override
            public double getLon() {
                return this.lon_;
            }

            public Builder setLon(double value) {
                this.lon_ = value;
                onChanged();
                return this;
            }

            public Builder clearLon() {
                this.lon_ = 0.0d;
                onChanged();
                return this;
            }

            @Override
            public double getLat() {
                return this.lat_;
            }

            public Builder setLat(double value) {
                this.lat_ = value;
                onChanged();
                return this;
            }

            public Builder clearLat() {
                this.lat_ = 0.0d;
                onChanged();
                return this;
            }

            @Override
            public int getCal() {
                return this.cal_;
            }

            public Builder setCal(int value) {
                this.cal_ = value;
                onChanged();
                return this;
            }

            public Builder clearCal() {
                this.cal_ = 0;
                onChanged();
                return this;
            }

            @Override
            public int getHr() {
                return this.hr_;
            }

            public Builder setHr(int value) {
                this.hr_ = value;
                onChanged();
                return this;
            }

            public Builder clearHr() {
                this.hr_ = 0;
                onChanged();
                return this;
            }

            @Override
            public long getDistance() {
                return this.distance_;
            }

            public Builder setDistance(long value) {
                this.distance_ = value;
                onChanged();
                return this;
            }

            public Builder clearDistance() {
                this.distance_ = 0;
                onChanged();
                return this;
            }

            @Override
            public int getSpeed() {
                return this.speed_;
            }

            public Builder setSpeed(int value) {
                this.speed_ = value;
                onChanged();
                return this;
            }

            public Builder clearSpeed() {
                this.speed_ = 0;
                onChanged();
                return this;
            }

            @Override
            public int getSteps() {
                return this.steps_;
            }

            public Builder setSteps(int value) {
                this.steps_ = value;
                onChanged();
                return this;
            }

            public Builder clearSteps() {
                this.steps_ = 0;
                onChanged();
                return this;
            }

            @Override
            public int getPace() {
                return this.pace_;
            }

            public Builder setPace(int value) {
                this.pace_ = value;
                onChanged();
                return this;
            }

            public Builder clearPace() {
                this.pace_ = 0;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }
        }
    }
}
