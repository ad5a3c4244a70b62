package unnamed;

/**
 * The view model of the onboarding host and the language slide, and of the screens whose work
 * lives in their fragments: it holds no state of its own.
 */
public class LanguageSelectViewModel extends SubscriptionPresenter {
}
