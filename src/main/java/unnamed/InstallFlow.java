/*
 * Bundles a request, a file and a repository. Constructing one also adds the file to the
 * repository's files.
 */
package unnamed;

/**
 * The install of a downloaded file: the request that brought it, the file, and the repository
 * it is kept in until installed.
 */
public class InstallFlow {
    public final DownloadRequest request;
    public final DownloadedFile file;
    public final DownloadRepository repository;

    public InstallFlow(DownloadRequest request, DownloadedFile file, DownloadRepository repository) {
        this.request = request;
        this.file = file;
        this.repository = repository;
        repository.files.add(file);
    }
}
