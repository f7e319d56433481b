package app.startup;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

/**
 * Immutable value holding two ints and two longs.
 * Serialized as two ints followed by two longs in a fixed-width binary format.
 */
public final class FileStamp {

    /**
     * The field names carry no checks; any int or long value is stored and round-trips as is.
     */
    public final int versionMajor;
    public final int versionMinor;
    public final long fileSize;
    public final long lastModified;

    /**
     * Creates a FileStamp with the given values.
     *
     * @param versionMajor first int value
     * @param versionMinor second int value
     * @param fileSize     first long value
     * @param lastModified second long value
     */
    public FileStamp(int versionMajor, int versionMinor, long fileSize, long lastModified) {
        this.versionMajor = versionMajor;
        this.versionMinor = versionMinor;
        this.fileSize = fileSize;
        this.lastModified = lastModified;
    }

    /**
     * Reads a FileStamp from a binary file.
     *
     * @param file the stamp file to read from
     * @return the parsed FileStamp
     * @throws IOException if reading fails
     */
    public static FileStamp readFrom(File file) throws IOException {
        try (DataInputStream dis = new DataInputStream(new FileInputStream(file))) {
            // Fields are read in the order writeTo writes them: two ints, then two longs,
            // big-endian, 24 bytes in all. A shorter file throws EOFException, and trailing bytes
            // are ignored.
            return new FileStamp(dis.readInt(), dis.readInt(), dis.readLong(), dis.readLong());
        }
    }

    /**
     * Writes this stamp to a file (deletes existing file first).
     *
     * @param file the file to write to
     * @throws IOException if writing fails
     */
    public final void writeTo(File file) throws IOException {
        // The result of delete is ignored. If the stream cannot be opened, it throws IOException
        // instead.
        file.delete();
        try (DataOutputStream dos = new DataOutputStream(new FileOutputStream(file))) {
            dos.writeInt(versionMajor);
            dos.writeInt(versionMinor);
            dos.writeLong(fileSize);
            dos.writeLong(lastModified);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof FileStamp)) {
            return false;
        }
        FileStamp other = (FileStamp) obj;
        // All four fields take part. The order of the comparisons does not change the result.
        return versionMinor == other.versionMinor
                && fileSize == other.fileSize
                && versionMajor == other.versionMajor
                && lastModified == other.lastModified;
    }

    @Override
    public final int hashCode() {
        // This hashes the same four fields as equals, so equal stamps always hash equally.
        return Objects.hash(versionMinor, fileSize, versionMajor, lastModified);
    }
}
