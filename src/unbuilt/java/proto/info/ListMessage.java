/*
 * Implements a protobuf-lite message with two repeated fields: items (field 1, ListItem messages)
 * and numbers (field 5, int32 values). The parsing constructor reads tags until the end of input,
 * accepts numbers either one per tag or packed, and keeps unrecognized fields as raw bytes.
 * getSerializedSize computes and caches the encoded length, along with the packed byte count that
 * writeTo needs, so writeTo calls it first. Parsed lists always end up unmodifiable.
 */
package proto.info;

import carproto.MessageParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import messageio.MessageWriter;
import protolite.ByteData;
import protolite.ByteDataOutput;
import protolite.ExtensionLookup;
import protolite.InvalidMessageException;
import protolite.LiteMessage;
import protolite.MessageBase;
import protolite.MessageBuilder;
import protolite.MessageReader;

public final class ListMessage extends LiteMessage {
    public ListMessage() {
        this.unknownFields = ByteData.EMPTY;
    }

    public ListMessage(ListMessageBuilder builder) {
        this.unknownFields = builder.unknownFields;
    }

    public ListMessage(MessageReader codedInputStream, ExtensionLookup extensionRegistryLite) {
        // Both lists start as shared immutable empty lists and are replaced by an ArrayList only
        // when a first element arrives.
        List<MessageBase> emptyItems = Collections.emptyList();
        this.items = emptyItems;
        this.numbers = Collections.emptyList();
        ByteDataOutput unknownFieldsOutput = new ByteDataOutput();
        MessageWriter codedOutputStream = MessageWriter.newInstance(unknownFieldsOutput, 1);
        boolean done = false;
        // Bit set of the lists already replaced by a mutable ArrayList: 1 for items, 2 for
        // numbers.
        int lastFieldNumber = 0;
        try {
            try {
                while(!done) {
                    try {
                        int lastFieldTag = codedInputStream.readTag();
                        switch(lastFieldTag) {
                            // Tag 0 marks the end of input.
                            case 0: {
                                done = true;
                                break;
                            }
                            // Tag 10 is field 1 with length-delimited wire type (1 << 3 | 2), an
                            // embedded ListItem.
                            case 10: {
                                if((lastFieldNumber & 1) != 1) {
                                    this.items = new ArrayList();
                                    lastFieldNumber |= 1;
                                }
                                this.items.add(codedInputStream.readMessage(ListItem.parser, extensionRegistryLite));
                                break;
                            }
                            // Tag 40 is field 5 as a single varint (5 << 3 | 0).
                            case 40: {
                                if((lastFieldNumber & 2) != 2) {
                                    this.numbers = new ArrayList();
                                    lastFieldNumber |= 2;
                                }
                                this.numbers.add(codedInputStream.readInt32());
                                break;
                            }
                            // Tag 42 is field 5 packed (5 << 3 | 2): a byte length, then varints
                            // up to that limit, after which popLimit restores the outer limit. An
                            // empty run leaves numbers untouched.
                            case 42: {
                                int limit = codedInputStream.pushLimit(codedInputStream.readInt32());
                                if((lastFieldNumber & 2) != 2 && codedInputStream.getBytesUntilLimit() > 0) {
                                    this.numbers = new ArrayList();
                                    lastFieldNumber |= 2;
                                }
                                while(codedInputStream.getBytesUntilLimit() > 0) {
                                    this.numbers.add(codedInputStream.readInt32());
                                }
                                codedInputStream.popLimit(limit);
                                break;
                            }
                            default: {
                                // Unrecognized fields are copied into the unknown-fields output; a
                                // false result, as for an end-group tag, stops parsing.
                                if(!codedInputStream.skipField(lastFieldTag, codedOutputStream)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                    catch(InvalidMessageException e) {
                        // Attaches the partly filled message to the exception before rethrowing.
                        e.unfinishedMessage = this;
                        throw e;
                    }
                    catch(IOException ioException) {
                        // Plain I/O errors are rewrapped the same way, keeping only the message
                        // text.
                        InvalidMessageException wrapped = new InvalidMessageException(ioException.getMessage());
                        wrapped.unfinishedMessage = this;
                        throw wrapped;
                    }
                }
            }
            finally {
                // Runs even when parsing fails, so any filled list is sealed as unmodifiable and
                // unknownFields is always assigned, even if flush throws.
                if((lastFieldNumber & 1) == 1) {
                    this.items = Collections.unmodifiableList(this.items);
                }
                if((lastFieldNumber & 2) == 2) {
                    this.numbers = Collections.unmodifiableList(this.numbers);
                }
                try {
                    codedOutputStream.flush();
                }
                catch(IOException unused_ex) {
                }
                finally {
                    this.unknownFields = unknownFieldsOutput.toByteData();
                }
            }
        }
        catch(Throwable throwable) {
            // sneakyThrow rethrows the throwable unchanged, checked or not, without a throws
            // clause.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final int getSerializedSize() {
        // -1 means not yet computed; the cached size goes stale if items or numbers are reassigned
        // afterwards.
        int size = this.memoizedSize;
        if(size != -1) {
            return size;
        }
        int itemsSize = 0;
        for(int index = 0; index < this.items.size(); ++index) {
            MessageBase item = (MessageBase)this.items.get(index);
            itemsSize += MessageWriter.computeMessageSize(1, item);
        }
        int dataSize = 0;
        for(int index = 0; index < this.numbers.size(); ++index) {
            Integer number = (Integer)this.numbers.get(index);
            dataSize += MessageWriter.computeInt32SizeNoTag(number.intValue());
        }
        int total = itemsSize + dataSize;
        // Example: numbers [1, 300] give a dataSize of 1 + 2 = 3, plus one tag byte and one length
        // byte, for 5 in total. An empty list adds nothing.
        if(!this.numbers.isEmpty()) {
            total = total + 1 + MessageWriter.computeInt32SizeNoTag(dataSize);
        }
        // Saved for writeTo, which writes it as the packed length.
        this.repeatedIntDataSize = dataSize;
        int result = total + this.unknownFields.size();
        this.memoizedSize = result;
        return result;
    }

    @Override
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if(b == 1) {
            return true;
        }
        if(b == 0) {
            return false;
        }
        // No required fields exist, so the first call caches 1 and returns true.
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final MessageBuilder newBuilderForType() {
      return ListMessageBuilder.create();
    }

    @Override
    public final MessageBuilder toBuilder() {
      ListMessageBuilder builder = ListMessageBuilder.create();
      builder.mergeFrom(this);
      return builder;
    }

    @Override
    public final void writeTo(MessageWriter codedOutputStream) {
        // Called for its side effect of filling repeatedIntDataSize before the packed length is
        // written.
        this.getSerializedSize();
        for(int index = 0; index < this.items.size(); ++index) {
            codedOutputStream.writeMessage(1, (MessageBase)this.items.get(index));
        }
        if(this.numbers.size() > 0) {
            // Packed numbers go out as tag 42, then the byte length, then each value without a
            // tag; unknown fields follow last, byte for byte.
            codedOutputStream.writeUInt32NoTag(42);
            codedOutputStream.writeUInt32NoTag(this.repeatedIntDataSize);
        }
        for(int index = 0; index < this.numbers.size(); ++index) {
            codedOutputStream.writeInt32NoTag(((Integer)this.numbers.get(index)).intValue());
        }
        codedOutputStream.writeBytes(this.unknownFields);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final MessageParser descriptor;
    public static final ListMessage defaultInstance;
    /**
     * Byte length of the packed numbers payload, -1 until getSerializedSize runs.
     */
    public int repeatedIntDataSize = -1;
    public byte memoizedIsInitialized = -1;
    public int memoizedSize = -1;
    public final ByteData unknownFields;
    public List items;
    public List numbers;

    static  {
        descriptor = new MessageParser(27);
        defaultInstance = new ListMessage();
        // The no-arg constructor does not set the lists, so the default instance gets immutable
        // empty ones here.
        ListMessage.defaultInstance.items = Collections.emptyList();
        ListMessage.defaultInstance.numbers = Collections.emptyList();
    }
}
