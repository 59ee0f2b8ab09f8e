/*
 * Reads and writes zip archives by path with java.util.zip streams. isEncrypted peeks at the first
 * local header and guards extractAll, which streams every entry into a directory and refuses
 * entries whose path leads outside it. add rebuilds the archive in a .part file beside it, copying
 * the old entries and then the new file, and then swaps that file in. copy moves the bytes for
 * both.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * A zip archive on disk, read and written with java.util.zip. That package cannot decrypt, so an
 * encrypted archive fails to extract with a ZipException whatever password is set.
 */
public final class ZipFile {
    public final String archivePath;
    public String password;

    public ZipFile(File file) {
        this(file.getPath());
    }

    public ZipFile(String archivePath) {
        this.archivePath = archivePath;
    }

    /**
     * Whether the first entry's header has the encryption flag (bit 0 of its general purpose
     * flags). A missing or empty archive is not encrypted.
     */
    public final boolean isEncrypted() throws IOException {
        File file = new File(archivePath);
        // Fewer than 8 bytes cannot hold both the signature and the flags, so such a file counts
        // as not encrypted.
        if (!file.isFile() || file.length() < 8) {
            return false;
        }
        byte[] header = new byte[8];
        try (InputStream in = new FileInputStream(file)) {
            if (in.read(header) < 8) {
                return false;
            }
        }
        // Bytes 0 to 3 are the zip local file header signature and bytes 6 and 7 the little-endian
        // general purpose flags, so byte 6 holds bit 0; a file that does not start with a local
        // header reports false.
        boolean localHeader = header[0] == 'P' && header[1] == 'K' && header[2] == 3 && header[3] == 4;
        return localHeader && (header[6] & 1) != 0;
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    /**
     * Writes every entry under directory, keeping the paths inside the archive.
     */
    public final void extractAll(String directory) throws IOException {
        // ZipInputStream cannot decrypt, so the check runs first and fails with a clear message
        // before any output file is created.
        if (isEncrypted()) {
            // The import makes this java.util.zip.ZipException, an IOException, rather than this
            // package's own ZipException, so the throws IOException clause covers it.
            throw new ZipException("encrypted archive: " + archivePath);
        }
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(new FileInputStream(archivePath)))) {
            ZipEntry entry;
            // Canonical paths resolve .. segments and symbolic links, so the check below compares
            // where files really land.
            String root = new File(directory).getCanonicalPath();
            while ((entry = in.getNextEntry()) != null) {
                File target = new File(directory, entry.getName());
                String canonical = target.getCanonicalPath();
                // With root /data/out, an entry named ../x resolves to /data/x and is refused; the
                // separator is appended so that /data/outside, which starts with /data/out, is
                // refused too.
                if (!canonical.equals(root) && !canonical.startsWith(root + File.separator)) {
                    throw new ZipException("entry outside target directory: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    // Directory entries only create folders, and no file entry needs its directory
                    // entry to come first.
                    target.mkdirs();
                    continue;
                }
                // Parents are made for every file, so entries may come in any order; an existing
                // file of the same name is truncated and overwritten.
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    // The try closes only the output file; the zip stream stays open and
                    // getNextEntry moves it to the next entry.
                    copy(in, out);
                }
            }
        }
    }

    /**
     * Does exactly what extractAll does.
     */
    public final void extract(String directory) throws IOException {
        extractAll(directory);
    }

    /**
     * Adds file at the archive's root, under its own name, with the parameters' compression
     * level (0 stores it uncompressed). The entries already in the archive stay.
     */
    public final void add(File file, ZipParameters parameters) throws IOException {
        File archive = new File(archivePath);
        // The new archive is written to a sibling .part file so the old one can still be read as
        // input while it is built.
        File written = new File(archivePath + ".part");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(written))) {
            // The level applies to copied entries as well as the new one, since old entries are
            // decompressed and compressed again.
            out.setLevel(parameters.compressionLevel);
            // A missing or empty archive has nothing to copy, so the first add creates an archive
            // holding only this file.
            if (archive.isFile() && archive.length() > 0) {
                try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(new FileInputStream(archive)))) {
                    ZipEntry entry;
                    while ((entry = in.getNextEntry()) != null) {
                        // An old entry with the new file's name is dropped, so adding the same
                        // name twice replaces it; ZipOutputStream would refuse a duplicate entry
                        // name.
                        if (!entry.getName().equals(file.getName())) {
                            // Only the name is carried over; this write gives the new ZipEntry its
                            // own sizes, CRC and time.
                            out.putNextEntry(new ZipEntry(entry.getName()));
                            copy(in, out);
                            out.closeEntry();
                        }
                    }
                }
            }
            // The new file is written after all copied entries, so it ends up as the archive's
            // last entry.
            out.putNextEntry(new ZipEntry(file.getName()));
            try (InputStream in = new FileInputStream(file)) {
                copy(in, out);
            }
            out.closeEntry();
        }
        // The old archive is deleted first because File.renameTo may fail onto an existing target;
        // if the rename still fails, the IOException is thrown and the new content remains in the
        // .part file.
        archive.delete();
        if (!written.renameTo(archive)) {
            throw new IOException("cannot write " + archivePath);
        }
    }

    /**
     * Moves bytes in 8 KB chunks until read returns -1 and closes neither stream; on a
     * ZipInputStream, -1 marks the end of the current entry only.
     */
    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
