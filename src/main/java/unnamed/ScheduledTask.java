/*
 * Runnable that, when run, asks the downloader for a sounds directory keyed by level and type,
 * prepares a download of the path into that directory and attaches the callback to the resulting
 * task.
 */
package unnamed;

public final class ScheduledTask implements Runnable {
   public final ResourceDownloader downloader;
   public final int levelId;
   public final String path;
   public final ImageFetchCallback callback;
   public final byte type;

   /**
    * type is narrowed to a byte, so values above 127 wrap around.
    */
   public ScheduledTask(ResourceDownloader downloader, String path, int levelId, int reserved, int type, ImageFetchCallback callback) {
      this.downloader = downloader;
      this.path = path;
      this.levelId = levelId;
      this.type = (byte)type;
      this.callback = callback;
   }

   @Override
   public final void run() {
      Integer level = this.levelId;
      Integer typeValue = (int)this.type;
      String directory = this.downloader.getSoundsDirectory(level, typeValue);
      FileDownloadRequest request = new FileDownloadRequest(this.path, directory);
      request.prepare();
      request.task().addCallback(this.callback);
   }
}
