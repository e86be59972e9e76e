/*
 * Pairs two lines when their endpoints match, as decided by the inherited endpointsMatch.
 */
package jaltalio;

class LineMatcher extends BaseElementComparator implements MatchPredicate {

	@Override
	public float threshold() {
		// Every line pair this predicate accepts is recorded with the score 1.0.
		return 1.0f;
	};

	@Override
	public boolean matches(ModelElement element1, ModelElement element2) {
		var line1 = (Line) element1;
      var line2 = (Line) element2;
      var endpoints1 = line1.getEndpoints();
      var endpoints2 = line2.getEndpoints();
      return endpointsMatch(endpoints1, endpoints2);
   }
}
