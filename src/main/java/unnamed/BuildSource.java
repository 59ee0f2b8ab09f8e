package unnamed;

/**
 * What an encoder is configured from (DispatchTask3.buildResult, which begins an encoder builder,
 * TaggedHolder kind 29, and stops: nothing builds one here).
 */
public interface BuildSource {
}
