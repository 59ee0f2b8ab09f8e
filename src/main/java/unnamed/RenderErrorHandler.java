/*
 * Maps a playback failure onto a render error category: messages containing "Failed to decode"
 * become IMAGE_UNSUPPORTED_FORMAT, anything else UNSPECIFIED_RENDER_ERROR.
 */
package unnamed;

import java.util.Objects;

public final class RenderErrorHandler {
  public final MediaRenderer renderer;
  public final RenderErrorListener errorListener;

  public RenderErrorHandler(MediaRenderer renderer, RenderErrorListener errorListener) {
    this.renderer = renderer;
    this.errorListener = errorListener;
  }

  public final void handleError(PlaybackFailure error) {
    error.getMessage();
    Objects.toString(error.getCause());
    Diagnostics.trace();
    // Nothing is reported unless both renderer and listener are set; the listener must also be a
    // RenderErrorReporter or the cast throws.
    if (renderer != null && errorListener != null) {
      if (error.getLocalizedMessage().contains("Failed to decode")) {
        ((RenderErrorReporter) errorListener).onRenderError(RenderErrorType.IMAGE_UNSUPPORTED_FORMAT);
      } else {
        ((RenderErrorReporter) errorListener).onRenderError(RenderErrorType.UNSPECIFIED_RENDER_ERROR);
      }
    }
  }

}
