/*
 * An interface that adds nothing to FilterSpec, so FilterSpec's contract applies unchanged.
 */
package jaltalio;

public interface FilterDefinition extends FilterSpec {	
}
