/*
 * One method; animate turns the screen animation on or off.
 */
package unnamed

/**
 * Takes the app to where a request leads (animate: with the screen animation).
 */
interface Router {
    fun route(request: RouteRequest, animate: Boolean)
}
