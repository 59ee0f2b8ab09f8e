package unnamed

/**
 * A request to a Router; a new one asks for its default place.
 */
class RouteRequest
