package unnamed;

/**
 * The use case that shares one camera stream among several others.
 */
public class StreamSharingUseCase extends UseCase {
}
