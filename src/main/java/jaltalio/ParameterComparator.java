/*
 * Scores two parameters as 1 only when their runtime classes, values and units are all equal, and
 * as 0 otherwise.
 */
package jaltalio;

class ParameterComparator implements ElementComparator {

   @Override
   public float compare(ModelElement element1, ModelElement element2) {
		// Either argument that is not a Parameter throws ClassCastException, so callers must pass
		// parameters only.
		Parameter parameter1 = (Parameter) element1;
		Parameter parameter2 = (Parameter) element2;

      boolean sameValue = EqualityUtils.areEqual(parameter1.getValue(), parameter2.getValue());
      boolean sameUnit = EqualityUtils.areEqual(parameter1.getUnit(), parameter2.getUnit());
		if (parameter1.getClass().equals(parameter2.getClass()) && sameValue && sameUnit) {
         return 1.0f;
      }
      return 0.0f;
   }
}
