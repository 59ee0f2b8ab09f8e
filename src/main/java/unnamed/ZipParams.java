/*
 * A plain settings holder whose defaults are deflate at level 5 with no encryption; the password
 * is kept as a char array.
 */
package unnamed;

/**
 * How files go into a zip archive: compression method (0 stored, 8 deflate) and level (0 to 9),
 * and encryption (method 0 standard, 99 AES; -1 none) with its password.
 */
public class ZipParams {
    public byte compressionMethod = 8;
    public byte compressionLevel = 5;
    public boolean encrypt;
    public int encryptionMethod = -1;
    public char[] password;
}
