/*
 * Checks a camera use case by its class name.
 */
package unnamed;

/**
 * Tells the video use cases apart (their class is named VideoCapture).
 */
public final class VideoUseCases {
    private VideoUseCases() {
    }

    public static boolean isVideoCapture(UseCase useCase) {
        // Requires an exact match on the simple name, so a subclass with another name does not
        // count.
        return useCase.getClass().getSimpleName().equals("VideoCapture");
    }
}
