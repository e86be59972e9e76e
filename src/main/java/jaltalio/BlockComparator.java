/*
 * Scores two blocks by kind and structure, and sends any pair that is not two blocks to
 * DefaultComparator.
 */
package jaltalio;

class BlockComparator extends BaseElementComparator implements ElementComparator {
	@Override
	public float compare(ModelElement element1, ModelElement element2) {
      if (element1 instanceof Block && element2 instanceof Block) {
         var block1 = (Block) element1;
         var block2 = (Block) element2;
			// Blocks of different kinds score 0, so they never match.
			if (!block1.getKind().equals(block2.getKind())) {
				return 0.0f;
			}

			// The score starts at 0.75, which is the threshold used by compareChildren. Any
			// same-kind pair therefore qualifies as long as structuralSimilarity is not negative.
			return 0.75f + 0.25f * structuralSimilarity(block1, block2);

		}
      else {
         // not both blocks: fall back to the default comparison
         return new DefaultComparator().compare(element1, element2);
      }
   }
}
