/*
 * Runs one of two jobs over the DownloadRequest list in the first argument, chosen by the mode
 * byte given at construction. Mode 0 extracts each downloaded archive into a sibling folder and
 * deletes the archive. It then re-packs every non-empty extracted file as its own uncompressed zip
 * one directory up and removes the folder. Mode 0 answers true only if every archive was
 * processed. Any other mode answers true only when AppUtils.isUnzipped accepts every request's
 * path. onNext passes the Boolean result to callback when one is set.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;

public final class UnzipLevelAssetsTask extends SubscriberBase {
    /**
     * Optional receiver of the result; onNext does nothing while it is null.
     */
    public ResultCallback callback;
    public final byte mode;

    public UnzipLevelAssetsTask(byte b) {
        super();
        this.mode = b;
    }

    public final Object execute(Object[] objArr) {
        switch (this.mode) {
            case 0:
                ArrayList[] arrayListArr = (ArrayList[]) objArr;
                // An empty argument array counts as success here but as failure in the other mode.
                // An empty list succeeds in both modes.
                if (arrayListArr.length <= 0) return true;
                int sizeOfList = arrayListArr[0].size();
                int i = 0;
                boolean archiveFound;
                do {
                    if (i >= sizeOfList) return true;
                    Object obj = arrayListArr[0].get(i++);

                    DownloadRequest downloadRequest = (DownloadRequest) obj;

                    File file = downloadRequest.getFile();

                    String absolutePath = file.getAbsolutePath();
                    archiveFound = true;
                    try {
                        file = new File(absolutePath);
                        // For /d/pack.zip the archive is extracted into /d/pack/, and the folder
                        // path below is rebuilt from the same name.
                        String nameWithoutZip = file.getName().replace(".zip", "");
                        ZipFile zipFile = new ZipFile(absolutePath);
                        String archivePath = zipFile.archivePath;
                        File archiveFile = new File(archivePath);
                        // The archive must exist and be non-empty. Otherwise archiveFound turns
                        // false, and the loop stops after the cleanup below.
                        if (archiveFile.exists() && new File(archivePath).length() > 0) {
                            if (zipFile.isEncrypted()) {
                                zipFile.setPassword(MediaCache.getArchivePassword());
                            }
                            String extractPath = new File(absolutePath).getParent() + "/" + nameWithoutZip + "/";
                            zipFile.extract(extractPath);
                        } else {
                            archiveFound = false;
                        }
                        // The downloaded zip is deleted whether or not it was extracted.
                        if (file.exists()) {
                            file.delete();
                        }
                        String extractedFolderPath = new File(absolutePath).getParent() + "/" + nameWithoutZip;
                        File extractedFolder = new File(extractedFolderPath);
                        if (extractedFolder.isDirectory()) {
                            File[] fileArray = extractedFolder.listFiles();
                            if (fileArray != null && fileArray.length > 0) {
                                for (File innerFile : fileArray) {
                                    if (innerFile.length() > 0) {
                                        // Example: /d/pack/pic.png is stored uncompressed in
                                        // /d/pack/pic.png.zip, which is then moved to /d/pic.zip,
                                        // with the last extension replaced by .zip.
                                        String zipFilePath = innerFile.getAbsolutePath() + ".zip";
                                        ZipFile innerZipFile = new ZipFile(zipFilePath);
                                        ZipParameters zipParameters = new ZipParameters();
                                        zipParameters.compressionLevel = 0;
                                        innerZipFile.add(new File(innerFile.getAbsolutePath()), zipParameters);

                                        String[] parts = innerFile.getName().split("\\.");

                                        String extension = parts[parts.length - 1];
                                        String archivePathInner = innerZipFile.archivePath;
                                        File archiveFileInner = new File(archivePathInner);
                                        archiveFileInner.renameTo(new File(extractedFolder.getAbsoluteFile().getParent() + "/" + innerFile.getName().replace("." + extension, ".zip")));

                                        // Zero-length files are skipped and kept. File.delete only
                                        // removes an empty directory, so the folder delete below
                                        // leaves the folder in place in that case.
                                        innerFile.delete();
                                    }
                                }
                            }
                            extractedFolder.delete();
                        }
                    } catch (Exception e5) {
                        archiveFound = false;
                        // Reports the path and the exception message, or NULL when the exception
                        // has none.
                        Logger2.getInstance().report(new Throwable("unzipLevelAssets2:" + absolutePath + "=" + (e5.getMessage() != null ? e5.getMessage() : "NULL")));
                    }
                    // a missing, empty or unreadable archive ends the whole batch with failure
                } while (archiveFound);
                return false;

            default:
                ArrayList<?>[] arrayListArr2 = (ArrayList[]) objArr;
                if (arrayListArr2.length <= 0) return false;
                int sizeOfList2 = arrayListArr2[0].size();
                int j = 0;
                do {
                    if (j >= sizeOfList2) return true;
                    Object obj2 = arrayListArr2[0].get(j++);
                    DownloadRequest downloadRequest2 = (DownloadRequest) obj2;
                    File file2 = downloadRequest2.getFile();
                    String absolutePath2 = file2.getAbsolutePath();
                    // Returns false at the first path that is not unzipped; reaching the end of
                    // the list returns true.
                    if (AppUtils.isUnzipped(absolutePath2)) continue;
                    return false;
                } while (true);
        }
    }

    @Override
    public final void onNext(Object obj) {
        // Both modes deliver their Boolean result in the same way.
        switch (this.mode) {
            case 0:
                Boolean bool = (Boolean) obj;
                ResultCallback resultCallback = this.callback;
                if (resultCallback == null) return;
                resultCallback.onResult(bool);
                return;
            default:
                Boolean bool2 = (Boolean) obj;
                ResultCallback resultCallback2 = this.callback;
                if (resultCallback2 == null) return;
                resultCallback2.onResult(bool2);
                return;
        }
    }
}
