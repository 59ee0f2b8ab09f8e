package unnamed;

/**
 * The camera use case that analyses frames.
 */
public class ImageAnalysisUseCase extends UseCase {
}
