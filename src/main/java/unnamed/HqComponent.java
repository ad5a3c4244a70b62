/*
 * Component interface for CardReviewDetailsFragment, with a nested builder tied to the same
 * fragment.
 */
package unnamed;

public interface HqComponent extends ComponentBase2<CardReviewDetailsFragment> {

    interface HqComponentBuilder extends Builder<CardReviewDetailsFragment> {

    }

}
