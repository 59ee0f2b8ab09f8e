/*
 * Stand-in for datatransport's Encoding (not served by Maven Central): the name of the format
 * events are sent in ("proto").
 */
package unnamed;

public final class ProtoEncoding {
    public final String name;

    public ProtoEncoding(String name) {
        this.name = name;
    }
}
