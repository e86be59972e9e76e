package jaltalio;

/**
 * Matches references only when their paths are equal, scoring 1, and scores 0 otherwise.
 */
class ReferenceComparator implements ElementComparator {

   @Override
   public float compare(ModelElement element1, ModelElement element2) {

		// Non-Reference arguments throw ClassCastException.
		Reference reference1 = (Reference) element1;
		Reference reference2 = (Reference) element2;

      var path1 = reference1.getPath();
      var path2 = reference2.getPath();

      return EqualityUtils.areEqual(path1, path2) ? 1.0f : 0.0f;
   }
}
