/*
 * Holds a protobuf-lite message whose only field is a repeated list of VersionRequirement
 * messages, plus the bytes of any fields it does not recognise. Messages come from three paths:
 * PARSER reads one from a CodedInputStream, Builder assembles one through
 * mergeVersionRequirementTable and buildPartialTable, and defaultInstance stands for the empty
 * table. Once a message is parsed or built, its list is wrapped as unmodifiable, so messages and
 * builders can share it. A Builder copies that list into a fresh ArrayList before its first
 * change. The serialized size is computed once and cached, and writing always fills that cache
 * first.
 */
package metadata;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.VersionRequirement;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$VersionRequirementTableOrBuilder;
import kotlin.reflect.jvm.internal.impl.protobuf.AbstractParser;
import kotlin.reflect.jvm.internal.impl.protobuf.ByteString;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.Parser;

public final class VersionRequirementTable extends GeneratedMessageLite implements ProtoBuf$VersionRequirementTableOrBuilder {
    /**
     * Each call to b parses one complete table through the stream constructor, and Builder.B
     * relies on it for parsing.
     */
    public static Parser PARSER = new AbstractParser() {
        @Override
        public VersionRequirementTable parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new VersionRequirementTable(input, extensionRegistry);
        }
    };
    /**
     * Built with the constructor that skips field setup, so the static block below must give it an
     * empty list; afterwards its getters never see null. mergeVersionRequirementTable compares
     * against this instance by identity.
     */
    private static final VersionRequirementTable defaultInstance = new VersionRequirementTable(true);
    /**
     * Cache for i(): -1 means not yet checked, 1 means initialized and 0 means not initialized.
     */
    private byte memoizedIsInitialized;
    /**
     * Cached result of f(), where -1 means not yet computed. Nothing in this class changes a
     * message's list once the message is handed out, so the cached value stays valid.
     */
    private int memoizedSerializedSize;
    private List versionRequirements_;
    private final ByteString unknownFields;

    static {
        defaultInstance.initFields();
    }

    /**
     * Used only by buildPartialTable. It leaves versionRequirements_ null, and the caller assigns
     * the list right after construction.
     */
    private VersionRequirementTable(GeneratedMessageLite.Builder builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }

    private VersionRequirementTable(boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = ByteString.EMPTY;
    }

    public static VersionRequirementTable getDefaultInstance() {
        return defaultInstance;
    }

    private VersionRequirementTable(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        // Starts from the empty list, so a stream with no field-1 entries still yields a message
        // with a usable list.
        this.initFields();
        boolean done = false;
        // Bit 0 records that versionRequirements_ was replaced by a private ArrayList during this
        // parse. The finally block wraps the list only in that case and otherwise leaves the
        // shared empty list untouched.
        int mutableBitField = 0;
        ByteString.Output unknownFieldsOutput = ByteString.newOutput();
        CodedOutputStream unknownFieldsStream = CodedOutputStream.newInstance(unknownFieldsOutput, 1);

        try {
            while(!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10:
                        // Field 1, length-delimited: one version requirement.
                        if ((mutableBitField & 1) != 1) {
                            // The immutable empty list is replaced only on the first entry, and
                            // later entries append to the same list. Example: three field-1
                            // entries give one ArrayList of size 3.
                            this.versionRequirements_ = new ArrayList();
                            mutableBitField |= 1;
                        }

                        this.versionRequirements_.add(input.readMessage(VersionRequirement.PARSER, extensionRegistry));
                        break;
                    default:
                        // Any other tag goes to o together with the stream for unrecognised
                        // fields, and a false result ends the loop.
                        if (!this.parseUnknownField(input, unknownFieldsStream, extensionRegistry, tag)) {
                            done = true;
                        }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
        } finally {
            // The finally block runs on success and on failure, so even a partly parsed message
            // carries an unmodifiable list and an assigned unknownFields.
            if ((mutableBitField & 1) == 1) {
                this.versionRequirements_ = Collections.unmodifiableList(this.versionRequirements_);
            }

            // An IOException from H is ignored, and the nested finally still assigns the final
            // field unknownFields on every path.
            try {
                unknownFieldsStream.flush();
            } catch (IOException ignored) {
            } finally {
                this.unknownFields = unknownFieldsOutput.toByteString();
            }

            this.makeExtensionsImmutable();
        }

    }

    private void initFields() {
        this.versionRequirements_ = Collections.emptyList();
    }

    @Override
    public final boolean isInitialized() {
        // There are no required fields to check, so an unknown state is resolved to true and
        // cached. The 0 branch is never reached by code in this class.
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        } else if (isInitialized == 0) {
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Calls f() first so the serialized size is computed and cached before anything is
        // written; its return value is not needed here.
        this.getSerializedSize();

        // Entries are written in list order under field number 1, followed by the stored
        // unknown-field bytes, which matches what f() counts.
        for(int index = 0; index < this.versionRequirements_.size(); ++index) {
            output.writeMessage(1, (MessageLite)this.versionRequirements_.get(index));
        }

        output.writeRawBytes(this.unknownFields);
    }

    @Override
    public int getSerializedSize() {
        // Example: if CodedOutputStream.r gives 5 and 7 for two entries and there are 3 unknown
        // bytes, the size is 15. That total is stored, so later calls return it directly.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;

            for(int index = 0; index < this.versionRequirements_.size(); ++index) {
                size += CodedOutputStream.computeMessageSize(1, (MessageLite)this.versionRequirements_.get(index));
            }

            size += this.unknownFields.size();
            this.memoizedSerializedSize = size;
            return size;
        }
    }

    @Override
    public Builder toBuilder() {
        return newBuilderFrom(this);
    }

    public static Builder newBuilder() {
        return Builder.newBuilderInstance();
    }

    /**
     * Starts from an empty builder and merges the prototype into it, so the builder shares the
     * prototype's list until its first change.
     */
    public static Builder newBuilderFrom(VersionRequirementTable prototype) {
        return newBuilder().mergeVersionRequirementTable(prototype);
    }

    public int getVersionRequirementCount() {
        return this.versionRequirements_.size();
    }

    /**
     * Returns the stored list itself. After parsing or building it is unmodifiable, and for the
     * default instance it is the empty list.
     */
    public List getVersionRequirements() {
        return this.versionRequirements_;
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public VersionRequirementTable getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final class Builder extends GeneratedMessageLite.Builder implements ProtoBuf$VersionRequirementTableOrBuilder {
        /**
         * When bit 0 is set, versionRequirements_ is a private ArrayList this builder may change.
         * When it is clear, the list may be shared with a message and must be copied first.
         */
        private int bitField;
        private List versionRequirements_ = Collections.emptyList();

        private Builder() {
            this.maybeForceBuilderInitialization();
        }

        private static Builder newBuilderInstance() {
            return new Builder();
        }

        /**
         * Copy-on-write step: copies the current list once and sets bit 0, so later additions
         * never touch a list that a message shares.
         */
        private void ensureVersionRequirementsMutable() {
            if ((this.bitField & 1) != 1) {
                this.versionRequirements_ = new ArrayList(this.versionRequirements_);
                this.bitField |= 1;
            }

        }

        private void maybeForceBuilderInitialization() {
        }

        @Override
        public VersionRequirementTable getDefaultInstanceForType() {
            return VersionRequirementTable.getDefaultInstance();
        }

        // No required fields, so a builder is always initialized.
        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite message) {
            return this.mergeVersionRequirementTable((VersionRequirementTable)message);
        }

        @Override
        public VersionRequirementTable build() {
            VersionRequirementTable result = this.buildPartialTable();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            } else {
                return result;
            }
        }

        /**
         * Freezes the builder's list and clears bit 0 (1 & -2 is 0) before handing the same list
         * to the result. Any later change through this builder therefore copies first, and the
         * built message stays unchanged.
         */
        public VersionRequirementTable buildPartialTable() {
            VersionRequirementTable result = new VersionRequirementTable(this);
            if ((this.bitField & 1) == 1) {
                this.versionRequirements_ = Collections.unmodifiableList(this.versionRequirements_);
                this.bitField &= -2;
            }

            result.versionRequirements_ = this.versionRequirements_;
            return result;
        }

        @Override
        public Builder clone() {
            // Goes through buildPartialTable, which also freezes this builder's list. Both
            // builders then share that list until one of them changes it.
            return newBuilderInstance().mergeVersionRequirementTable(this.buildPartialTable());
        }

        public Builder mergeVersionRequirementTable(VersionRequirementTable other) {
            // Identity check: merging the default instance adds nothing and skips the
            // unknown-field step.
            if (other == VersionRequirementTable.getDefaultInstance()) {
                return this;
            } else {
                if (!other.versionRequirements_.isEmpty()) {
                    // An empty builder adopts the other list without copying and clears bit 0 to
                    // mark it as shared; otherwise it copies its own list and appends. Example: a
                    // builder holding [a] merged with [b, c] ends up with a private [a, b, c].
                    if (this.versionRequirements_.isEmpty()) {
                        this.versionRequirements_ = other.versionRequirements_;
                        this.bitField &= -2;
                    } else {
                        this.ensureVersionRequirementsMutable();
                        this.versionRequirements_.addAll(other.versionRequirements_);
                    }
                }

                // Runs for every non-default message, even one whose list is empty.
                this.setUnknownFields(this.getUnknownFields().concat(other.unknownFields));
                return this;
            }
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            // Whenever parsed ends up non-null, it is merged in the finally block, and this also
            // happens when the exception is rethrown.
            VersionRequirementTable parsed = null;

            try {
                parsed = (VersionRequirementTable)VersionRequirementTable.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsed = (VersionRequirementTable)e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsed != null) {
                    this.mergeVersionRequirementTable(parsed);
                }

            }

            return this;
        }
    }
}
