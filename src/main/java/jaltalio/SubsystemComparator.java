/*
 * Scores subsystem items mostly by name similarity, with a small structural share.
 */
package jaltalio;

class SubsystemComparator extends BaseComparator implements ElementComparator {

   @Override
   public float compare(ModelElement element1, ModelElement element2) {
		SubsystemItem item1 = (SubsystemItem) element1;
		SubsystemItem item2 = (SubsystemItem) element2;

      float nameSim = nameSimilarity(item1.getNames(), item2.getNames());
      float structSim = structuralSimilarity(item1, item2);

      // For example, identical names (1.0) with structural similarity 0 give 0.9, and name
      // similarity 0.8 with structural similarity 1 give 0.82.
      float nameFactor = 0.9f;
      return nameFactor * nameSim + 0.1f * structSim;
   }
}
