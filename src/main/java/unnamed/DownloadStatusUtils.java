/*
 * Works out a download's state as a small integer code: getFileStatus compares the repository's
 * history record for the request id with files on disk, and getQueueStatus adds the dispatcher's
 * queued and running calls on top of that. Codes 3, 4 and 5 come from file checks, while 1 and 2
 * come from the call lists. getMapValue reads a sorted int-keyed map by binary search, treating
 * the MISSING_VALUE sentinel as absent.
 */
package unnamed;

public abstract class DownloadStatusUtils {
    /**
     * Sentinel for IntKeyMap value slots; getMapValue compares by identity and returns null for
     * it, so a slot holding it reads the same as a key that is not there.
     */
    public static final Object MISSING_VALUE = new Object();

    public static int getFileStatus(DownloadRequest request) {
        DownloadRepository repo = (DownloadRepository) Dispatcher2.getInstance().repository;
        DownloadedFile fileHistory = repo.get(request.id);

        String expectedMd5 = request.fileInfo.name;
        java.io.File targetDir = request.parentDir;
        java.io.File finalFile = request.getFile();
        // With a history record the answer depends on the record's lengths and file; without one
        // it depends only on the repository's flags and on whether the final file or a temp file
        // exists.
        if (fileHistory != null) {
            // A non-chunked record whose total length is zero or less cannot be compared against
            // its completed length, so it gives 5 before any file is looked at.
            if (!fileHistory.chunked && fileHistory.getTotalLength() <= 0) {

                return 5;
            }


            // 3 needs all of these: the request's target is the same file the record points at, it
            // exists on disk, and completed length equals total length.
            if (finalFile != null && finalFile.equals(fileHistory.getFile()) && finalFile.exists() && fileHistory.getCompletedLength() == fileHistory.getTotalLength()) {

                return 3;
            }

            // 4 covers a file on disk that failed the length check: either the record's own file
            // exists and the request's fileInfo has no name, or the request's target matches the
            // record and exists.
            if ((expectedMd5 == null && fileHistory.getFile() != null && fileHistory.getFile().exists()) || (finalFile != null && finalFile.equals(fileHistory.getFile()) && finalFile.exists())) {

                return 4;
            }

            return 5;
        } else {
            // Without a record, an unavailable repository or one marked dirty for this id gives 5
            // even if a file exists.
            if (repo.isUnavailable() || repo.isDirty(request.id)) {

                return 5;
            }

            if (finalFile != null && finalFile.exists()) {

                return 3;
            }

            // Fallback: the repository maps the URL to a file name inside parentDir, and that file
            // existing also counts as 3.
            String tempMd5 = repo.getFileName(request.url);
            if (tempMd5 != null) {
                java.io.File tempFile = new java.io.File(targetDir, tempMd5);
                if (tempFile.exists()) return 3;
            }

            return 5;
        }
    }

    /**
     * A 3 from getFileStatus wins outright. Otherwise queued calls are checked before running and
     * sync calls, skipping canceled ones, so a request in both lists gives 1; with no live call
     * the file status is returned.
     */
    public static int getQueueStatus(DownloadRequest request) {
        int fileState = getFileStatus(request);
        if (fileState == 3) return 3;

        DispatchQueues dispatcher = ((DispatchQueues) Dispatcher2.getInstance().callDispatcher);
        // The call lists are only iterated while holding the dispatcher's monitor.
        synchronized (dispatcher) {
            for (DownloadEntry call : dispatcher.queuedCalls) {
                if (!call.canceled && call.request.equals(request)) return 1;
            }
        }

        synchronized (dispatcher) {
            for (DownloadEntry call : dispatcher.runningCalls) {
                if (!call.canceled && call.request.equals(request)) return 2;
            }
            for (DownloadEntry call : dispatcher.runningSyncCalls) {
                if (!call.canceled && call.request.equals(request)) return 2;
            }
        }

        return fileState;
    }

    /**
     * binarySearch looks at the first size entries of keys, which must be sorted. A negative index
     * means the key is absent and gives null; for keys {2, 5, 9}, key 5 returns values[1] unless
     * that slot holds MISSING_VALUE.
     */
    public static final Object getMapValue(IntKeyMap intKeyMap, int key) {
        Object value;
        int[] keys = intKeyMap.keys;
        Object result = null;
        int index = ArrayUtils.binarySearch(intKeyMap.size, key, keys);
        if (index >= 0) {
            value = intKeyMap.values[index];
        } else {
            value = null;
        }
        if (value != MISSING_VALUE) {
            result = value;
        }
        return result;
    }
}
