// Stand-in for androidx.work's internal Room database (androidx.work.impl.WorkDatabase, work-runtime),
// which the build does not include; its callers add the members they use.
package androidx.work.impl;

public abstract class WorkDatabase {
}
