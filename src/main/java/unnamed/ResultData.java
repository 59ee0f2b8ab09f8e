/*
 * Result backed by a mutable list whose size is the reported size, so getSize never returns null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A result that carries values; its size is their count.
 */
public class ResultData extends ResultBase {
    public final List<Object> values = new ArrayList<>();

    @Override
    public Integer getSize() {
        return values.size();
    }
}
