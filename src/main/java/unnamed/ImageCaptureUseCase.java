package unnamed;

/**
 * The camera use case that takes pictures.
 */
public class ImageCaptureUseCase extends UseCase {
}
