/*
 * Empty abstract class whose type distinguishes a null argument in KindedProcessor.
 */
package app.di2;

public abstract class QuestionnaireMarker {

    public QuestionnaireMarker() {
    }
}
