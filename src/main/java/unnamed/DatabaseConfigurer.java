/*
 * A one-method interface, so it can be given as a lambda: it takes a ScriptValue and returns a
 * Database.
 */
package unnamed;

/**
 * Binds a script value in a scope and gives the scope back.
 */
public interface DatabaseConfigurer {
    Database configure(ScriptValue value);
}
