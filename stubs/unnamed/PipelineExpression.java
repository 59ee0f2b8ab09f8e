/*
 * Stand-in for Cloud Firestore's internals (com.google.firebase.firestore), which no registry serves:
 * an expression of a query pipeline.
 */
package unnamed;

public abstract class PipelineExpression {
}
