/*
 * The rules that pair configuration set references one to one.
 */
package jaltalio;

/**
 * One-to-one rules for configuration set references.
 */
public interface ConfigPolicy extends MatchPredicate {
}
