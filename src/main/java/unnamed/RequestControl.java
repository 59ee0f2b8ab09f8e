/*
 * Each change comes back as a PendingResult, so a caller that needs the new parameters in force
 * waits on that result.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Changes the parameters of a camera's repeating requests; the result tells when they apply.
 */
public interface RequestControl {
    PendingResult setParameters(Map values, RequestScope scope);

    PendingResult removeParameters(List keys);
}
