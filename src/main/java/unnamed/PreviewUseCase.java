package unnamed;

/**
 * The camera use case that shows the preview.
 */
public class PreviewUseCase extends UseCase {
}
